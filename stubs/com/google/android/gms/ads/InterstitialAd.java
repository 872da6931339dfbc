// Stand-in for the Google Mobile Ads SDK: plain, not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { this.context = context; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return loaded; }
    public void loadAd(AdRequest request) { loaded = AdRequest.canLoad(context, listener); }

    /** Nobody can close a stand-in's ad screen, so it reports closed at once. */
    public void show() {
        if (!loaded)
            return;
        loaded = false;
        context.startActivity(new Intent().putExtra("ad_unit_id", adUnitId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        listener.onAdClosed();
    }
}
