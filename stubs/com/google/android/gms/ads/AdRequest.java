// Stand-in for the Google Mobile Ads SDK: plain, not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    /** Every load succeeds when the device has a connected active network; else it fails with code 2. */
    static boolean canLoad(Context context, AdListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected())
            return true;
        listener.onAdFailedToLoad(2);
        return false;
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
