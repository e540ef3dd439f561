// Stand-in for the TopOn (AnyThink) ad SDK's splash ad: a local ad network with no server; a shown splash is a
// plain "Ad" placeholder, dismissed 5 s after it shows.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;
    private boolean destroyed;

    /**
     * Ignores requestInfo and fetchAdTimeout, so a load here never times out, while the real SDK
     * ends a load that runs past fetchAdTimeout.
     */
    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in has no default config to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Object requestInfo) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId.isEmpty()) {
                listener.onNoAdError(new AdError("1001", "placement id is empty", ""));
            } else {
                ready = true;
                listener.onAdLoaded();
            }
        });
    }

    /** Puts the ad under the container's own views, so that they stay on top of it. */
    public void show(Activity activity, ViewGroup container) {
        if (!ready || destroyed) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF37474F);
        ad.setOnClickListener(v -> {
            if (!destroyed) {
                listener.onAdClick(info);
            }
        });
        container.addView(ad, 0, new ViewGroup.LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        listener.onAdShow(info);
        handler.postDelayed(() -> {
            if (!destroyed) {
                listener.onAdDismiss(info);
            }
        }, 5000);
    }

    public void onDestory() {
        destroyed = true;
    }
}
