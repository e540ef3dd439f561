// Stand-in for the ReYun tracking SDK: each report is written to the log instead of sent.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    public static void setAdShow(String adsourceId, String placementId, String isSuccess) {
        Log.i("Tracking", "setAdShow " + adsourceId + " " + placementId + " " + isSuccess);
    }

    public static void setAdClick(String adsourceId, String placementId) {
        Log.i("Tracking", "setAdClick " + adsourceId + " " + placementId);
    }
}
