/*
 * Robolectric tests that start a full AppActivity and check, through its view tree and the log,
 * what its TopOn does with splash, banner, interstitial, full-screen video and rewarded ads. Loads
 * and JS events are posted to the main looper, so tests idle it before asserting. Tracking reports
 * and JS scripts are read back as log lines and matched as exact text.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup runs onCreate, so the static AppActivity.topOn gets a fresh instance for every
        // test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Runs every main-looper task already due, such as posted loads and JS events, but leaves
     * delayed tasks waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts only lines equal to the whole report, so another placement or success flag is not
     * counted.
     */
    private static int tracked(String report) {
        return Collections.frequency(logs("Tracking"), report);
    }

    /** What only the ad network starts is fired on what TopOn handed to the stand-in. */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void startShowsSplashAndBanner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content view is the layout set by the engine activity, so child 1 is the
        // banner's bottom container.
        ViewGroup bottom = (ViewGroup) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
        assertTrue(bottom.getChildAt(0) instanceof ATBannerView);
        View close = activity.findViewById(R.id.toponTextView);
        ViewGroup splash = (ViewGroup) close.getParent();
        assertEquals(content, splash.getParent());

        idle();
        // Two children after idle: the loaded splash ad at index 0 and the close view above it.
        assertEquals(2, splash.getChildCount());
        assertTrue(logs("Tracking").contains("setAdShow local b6088fa5f38cc7 1"));
    }

    @Test
    public void splashShowsAtScreenSizeAndClosesAgainAfterShowSplashAd() {
        idle();
        ViewGroup splash = (ViewGroup) activity.findViewById(R.id.toponTextView).getParent();
        View ad = splash.getChildAt(0);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The ad's size comes from the screen's display metrics, in pixels.
        assertEquals(screen.widthPixels, ad.getLayoutParams().width);
        assertEquals(screen.heightPixels, ad.getLayoutParams().height);
        ad.performClick();
        assertEquals(1, tracked("setAdClick local b6088fa5f38cc7"));
        activity.findViewById(R.id.toponTextView).performClick();
        assertNull(activity.findViewById(R.id.toponTextView));

        // A second showSplashAd must load and show a new splash, giving a second show report.
        AppActivity.topOn.showSplashAd();
        idle();
        assertEquals(2, tracked("setAdShow local b6088fa5f38cc7 1"));
        activity.findViewById(R.id.toponTextView).performClick();
        assertNull(activity.findViewById(R.id.toponTextView));
    }

    @Test
    public void splashEndsOnDismissAndOnNoAdError() throws Exception {
        idle();
        // Advancing the clock 5000 ms runs the delayed dismiss, so the splash goes without a
        // click.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertNull(activity.findViewById(R.id.toponTextView));

        AppActivity.topOn.showSplashAd();
        ((ATSplashAdListener) field(field(AppActivity.topOn, "splashAd"), "listener")).onNoAdError(new AdError("1001", "no ad", ""));
        idle();
        assertNull(activity.findViewById(R.id.toponTextView));
        // The count stays at the first show, so the pending load never led to a second splash.
        assertEquals(1, tracked("setAdShow local b6088fa5f38cc7 1"));
    }

    @Test
    public void bannerComesBackAfterCloseAndHide() throws Exception {
        idle();
        ATBannerView banner = (ATBannerView) field(AppActivity.topOn, "mBannerView");
        ViewGroup bottom = (ViewGroup) banner.getParent();
        banner.getChildAt(0).performClick();
        assertEquals(1, tracked("setAdClick local b6088fa5f4b23b"));
        ((ATBannerListener) field(banner, "listener")).onBannerClose(null);
        assertNull(banner.getParent());
        AppActivity.topOn.showBannerAd();
        idle();
        AppActivity.topOn.hideBannerAd();
        assertNull(banner.getParent());
        AppActivity.topOn.showBannerAd();
        idle();
        assertEquals(bottom, banner.getParent());
        // Three reports: the first load, then one after each showBannerAd that put the banner
        // back, after the close and after the hide.
        assertEquals(3, tracked("setAdShow local b6088fa5f4b23b 1"));
    }

    @Test
    public void interstitialAndFullScreenVideoShow() {
        idle();
        AppActivity.topOn.showInterstitialAd();
        // The interstitial stays unready after a show, so this idle lets a new load finish before
        // the full-screen video call, which reports on the same placement.
        idle();
        AppActivity.topOn.showFullScreenVideoAd();
        assertEquals(2, tracked("setAdShow local b6088fa5f9eada 1"));
    }

    @Test
    public void rewardVideoRewardsJsThenFailsAtOnceWithNoneReady() {
        idle();
        // Back to back with no idle between, so the second call finds no ad ready.
        AppActivity.topOn.showRewardAd();
        AppActivity.topOn.showRewardAd();
        idle();
        // Both events reach the bridge only after idle, in call order: the first rewarded, the
        // second failed at once.
        assertEquals(List.of("cc.game.emit(\"playADSuccess\")", "cc.game.emit(\"playADFailed\")"), logs("Cocos2dxJavascriptJavaBridge"));
        assertEquals(1, tracked("setAdShow local b6088fa5f8ce70 1"));
    }

    @Test
    public void rewardLoadFailureSendsSuccessFor4004Only() throws Exception {
        // Fires load failures by hand: a 4004 code must send success, and any other code, here
        // 1001, nothing.
        ATRewardVideoListener listener = (ATRewardVideoListener) field(field(AppActivity.topOn, "mRewardVideoAd"), "listener");
        listener.onRewardedVideoAdFailed(new AdError("4004", "", ""));
        listener.onRewardedVideoAdFailed(new AdError("1001", "", ""));
        idle();
        assertEquals(List.of("cc.game.emit(\"playADSuccess\")"), logs("Cocos2dxJavascriptJavaBridge"));
    }
}
