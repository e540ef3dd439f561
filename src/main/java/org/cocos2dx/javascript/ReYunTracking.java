/*
 * Each method hands its arguments unchanged, in the same order, to the Tracking method of the same
 * name and returns nothing.
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;

/** Reports ad shows and clicks to the ReYun tracking SDK. */
public class ReYunTracking {
    public static void setAdShow(String adsourceId, String placementId, String isSuccess) {
        Tracking.setAdShow(adsourceId, placementId, isSuccess);
    }

    public static void setAdClick(String adsourceId, String placementId) {
        Tracking.setAdClick(adsourceId, placementId);
    }
}
