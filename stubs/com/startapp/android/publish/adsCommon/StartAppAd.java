// Stand-in for the StartApp SDK: plain, not rebuilt.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.content.Intent;

public class StartAppAd {
    /**
     * Empty here; the SDK turns off its splash ad.
     */
    public static void disableSplash() {}

    public static void showAd(Context context) {
        if (StartAppSDK.appId != null)
            context.startActivity(new Intent().putExtra("app_id", StartAppSDK.appId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
