package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' interstitial. There is no ad network here: every load fails,
 * answered later on the main looper to the listener set by then.
 */
public class InterstitialAd {
    /** The network error code: no ad network can be reached. */
    private static final int ERROR_NETWORK = 2;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NETWORK);
                }
            }
        });
    }

    public boolean isLoaded() {
        // This stub always returns false, while the real class returns true after a load succeeds.
        return false;
    }

    public void show() {
    }
}
