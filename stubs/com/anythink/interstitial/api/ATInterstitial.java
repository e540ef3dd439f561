// Stand-in for the TopOn (AnyThink) ad SDK's interstitial: a local ad network with no server; a shown ad is
// watched and closed at once.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onInterstitialAdLoadFail(new AdError("1001", "placement id is empty", ""));
            } else {
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    /**
     * Ignores the activity and displays nothing; show and close fire at once, while the TopOn SDK
     * closes when the user dismisses the ad.
     */
    public void show(Activity activity) {
        if (ready) {
            ready = false;
            ATAdInfo info = new ATAdInfo(placementId);
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
