// Stand-in for the Google Mobile Ads SDK: plain, not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private Context context;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private AdListener listener;

    /**
     * Delivers count ads synchronously within this call, unlike the SDK, which loads them
     * asynchronously.
     */
    public void loadAds(AdRequest request, int count) {
        if (AdRequest.canLoad(context, listener))
            for (int i = 0; i < count; i++)
                nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) { loader.context = context; }
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }
        public AdLoader build() { return loader; }
    }
}
