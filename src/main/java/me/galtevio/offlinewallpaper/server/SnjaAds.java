/*
 * Wraps the AdMob and StartApp SDKs behind one object. The constructor stores the context, opens
 * the "adstimer" preferences and runs restart(), which initialises the SDKs and preloads an
 * interstitial. banner() fills a container with an AdView. show() displays an interstitial no more
 * often than every INTERVAL seconds. admob_native() gathers native ads and passes them to a
 * callback. The last-shown time lives in a field and is mirrored to preferences under the key
 * "ads".
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {

    private static final String ADMOB_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000001";
    private static final String ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000002";
    private static final String ADMOB_NATIVE = "ca-app-pub-0000000000000000/0000000003";
    private static final String STARTAPP_INTERSTITIAL = "";

    Context context;
    SharedPreferences preferences;
    /**
     * Epoch milliseconds of the last interstitial attempt; show() measures the gap from it.
     */
    private long last_showing;
    /**
     * Minimum gap in seconds between interstitials, set in restart().
     */
    private int INTERVAL;
    InterstitialAd interstitialAd;

    public SnjaAds(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart() ;
    }

    private void restart() {
        last_showing = preferences.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // Backdate the last showing so the first show() call can display an ad.
        last_showing = new Date("01/01/2018").getTime();
        preferences.edit().putLong("ads", last_showing).apply();
        MobileAds.initialize(context);
        // Each network is only set up when its unit ID is not blank, and show() repeats the same
        // checks before using it.
        if(!ADMOB_INTERSTITIAL.trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests the next interstitial as soon as the shown one closes, so a later
                    // show() can find it loaded.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if(!STARTAPP_INTERSTITIAL.trim().isEmpty()) {
            StartAppSDK.init(context, STARTAPP_INTERSTITIAL, false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(ViewGroup group) {
        banner(group, AdSize.SMART_BANNER);
    }
    public void banner(ViewGroup group, AdSize size) {
        if(ADMOB_BANNER.trim().isEmpty())
            return;
        // Clears the container first, so repeated calls leave at most one banner in it.
        group.removeAllViews();
        final AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(ADMOB_BANNER);
        mAdView.setAdSize(size);
        group.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Removes the empty AdView so a failed banner takes up no space.
                group.removeAllViews();
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }
    public void show() {
        Date now = new Date();
        // Seconds since the last interstitial was shown
        long diff = (now.getTime() - last_showing)/1000;
        // The test is strictly greater. With INTERVAL 10, a call 10 s after the last one (diff 10)
        // shows nothing, while one at 11 s goes ahead.
        if(diff > INTERVAL) {
            // The timestamp moves forward even when no ad ends up shown, so the next attempt waits
            // a full interval.
            last_showing = now.getTime();
            preferences.edit().putLong("ads", last_showing).apply();
            boolean fail = true;
            if(!ADMOB_INTERSTITIAL.trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    fail = false;
                }
                // A new ad is requested whether or not one was shown, so an ad that was not yet
                // loaded gets another request.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            // StartApp is used only as a fallback when AdMob had nothing loaded.
            if(!STARTAPP_INTERSTITIAL.trim().isEmpty() && fail)
                StartAppAd.showAd(context);

        }

    }

    public void admob_native(final int limit, final NativeAdListener listener) {
        if(ADMOB_NATIVE.trim().isEmpty())
            return;
        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_NATIVE);
        builder.forUnifiedNativeAd(
            new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                // OnUnifiedNativeAdLoadedListener implementation.
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    natives.add(unifiedNativeAd);
                    // The callback fires when the count equals limit; for example, limit 3 calls
                    // back on the third ad.
                    if(natives.size() == limit)
                        listener.onNativeAds(natives);
                }
            });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the callback gets whatever ads arrived so far, which may be an empty
                // list.
                listener.onNativeAds(natives);
            }
        }).build();
        adLoader.loadAds(new AdRequest.Builder().build(), limit);
    }
    /**
     * Receives the list built up in admob_native().
     */
    public interface NativeAdListener {
        public void onNativeAds(ArrayList<UnifiedNativeAd> ads);
    }
}
