/*
 * Robolectric tests check how the ad helper fills banner containers, limits interstitials in time
 * and gathers native ads, using stubbed ad SDK classes that succeed only when a connected network
 * is present. Calling offline() removes that network, so the next load reports failure. A shown ad
 * appears as an activity started on the application, and the last show time is read back from the
 * "adstimer" preferences.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With no active network, the stub's AdRequest.canLoad reports error 2 to the listener and
     * returns false.
     */
    private void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Gives 0 when no show time has been saved yet.
     */
    private long savedTimer() {
        return app.getSharedPreferences("adstimer", Context.MODE_PRIVATE).getLong("ads", 0);
    }

    @Test
    public void bannerReplacesTheContainersViewsAndAFailedLoadEmptiesIt() {
        SnjaAds ads = new SnjaAds(app);
        FrameLayout container = new FrameLayout(app);
        container.addView(new View(app));
        // The placeholder view must be gone, leaving only the AdView.
        ads.banner(container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/0000000002", banner.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());

        AdSize size = new AdSize();
        // The container still holds one child, so the new banner replaces the old one instead of
        // being added beside it.
        ads.banner(container, size);
        assertEquals(1, container.getChildCount());
        assertSame(size, ((AdView) container.getChildAt(0)).getAdSize());

        offline();
        ads.banner(container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void firstShowDisplaysTheInterstitialAndASecondWithinTenSecondsDoesNot() {
        SnjaAds ads = new SnjaAds(app);
        // Precondition: no show in the last ten seconds; a fresh app reads 0.
        assertTrue(savedTimer() < System.currentTimeMillis() - 10_000);
        long before = System.currentTimeMillis();
        // The stub interstitial starts an activity carrying its unit id, then reports closed at
        // once.
        ads.show();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals("ca-app-pub-0000000000000000/0000000001", shown.getStringExtra("ad_unit_id"));
        assertTrue(savedTimer() >= before);
        // The stub's show clears the loaded flag, so true here means another load ran after the ad
        // closed.
        assertTrue(ads.interstitialAd.isLoaded());

        ads.show();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showWithNoAdLoadedShowsNothingButRestartsTheTimer() {
        // Going offline before construction makes the first interstitial load fail.
        offline();
        SnjaAds ads = new SnjaAds(app);
        long before = System.currentTimeMillis();
        ads.show();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(savedTimer() >= before);
    }

    @Test
    public void nativeAdsArriveOnceWhenTheLimitIsReachedAndAFailedLoadHandsOverWhatCame() {
        List<ArrayList<UnifiedNativeAd>> calls = new ArrayList<>();
        SnjaAds ads = new SnjaAds(app);
        // The stub loader delivers all three ads during this call, so the callback runs once with
        // the full list.
        ads.admob_native(3, calls::add);
        assertEquals(1, calls.size());
        assertEquals(3, calls.get(0).size());

        offline();
        ads.admob_native(3, calls::add);
        assertEquals(2, calls.size());
        assertTrue(calls.get(1).isEmpty());
    }
}
