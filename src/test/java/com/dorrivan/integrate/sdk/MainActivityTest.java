/*
 * Drives MainActivity under Robolectric and checks each demo job by the toast, log line, dialog or
 * window view it leaves behind. Each test either clicks a button through press() or calls SDKImpl
 * or DYBAdComponent directly. UCGameSdk and NGASDK post every answer to the main looper, so the
 * main looper must be drained with idle() before asserting. fire() injects raw UC event ids to
 * reach handlers that no button triggers. UCGameSdk.defaultSdk() holds one static instance, so
 * state a test changes on it is reset in a finally.
 */
package com.dorrivan.integrate.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSdk;

import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.callback.DybAdInitCallback;
import com.dorrivan.integrate.callback.DybInsertAdCallback;
import com.dorrivan.integrate.manager.DYBAdComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The demo game screen's jobs, through DYBSDK, SDKImpl and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so a test can drive the lifecycle past setup; mActivity is the activity it built.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and init has been requested.
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        // Delivers the posted init answers, so every test starts with both init toasts already
        // shown.
        idle();
    }

    /**
     * Runs the main-looper tasks that are due; since UCGameSdk.fire and the NGASDK calls only post
     * through a Handler, no callback lands before this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with that id, then idles so the posted SDK answer, usually a toast, is in
     * place for the next assertion.
     */
    private void press(int id) {
        mActivity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sends the event to every receiver still registered, e.g. 5 for a failed login, then idles to
     * deliver it.
     */
    private static void fire(int event, Object data) {
        UCGameSdk.defaultSdk().fire(event, data);
        idle();
    }

    /**
     * Returns the message of every captured Log line for the tag, oldest first, so get(size - 1)
     * is the latest.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    @Test
    public void initShowsSdkThenAdToast() {
        // The SDK toast only has to have been shown at some point, while the ad toast must be the
        // latest, so the ad init answer has to come after it.
        assertTrue(ShadowToast.showedToast("DYBSDK 初始化成功！"));
        assertEquals("DYBSDK 广告初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginShowsTokenAsUserAndEvent5Fails() {
        press(R.id.login);
        // The \1 backreference requires the same token twice, joined by an underscore;
        // UCGameSdk.login sends a dashless UUID, 32 hex characters, which \w+ matches, e.g.
        // "ab12…_ab12…".
        assertTrue(ShadowToast.getTextOfLatestToast().matches("DYBSDK 登录成功！ (\\w+)_\\1"));
        fire(5, "denied");
        assertEquals("DYBSDK 登录失败！", ShadowToast.getTextOfLatestToast());
        // Cleared first so that the earlier failure toast cannot satisfy the next check.
        ShadowToast.reset();
        // The test expects a null argument to end in the same failure toast rather than in an
        // exception.
        SDKImpl.getInstance().login(null);
        idle();
        assertEquals("DYBSDK 登录失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountLogsInAgain() {
        press(R.id.switchAccount);
        // Only the prefix is checked, because the token after it is random for each login.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("DYBSDK 登录成功！ "));
    }

    @Test
    public void logoutAnswersGameAndEvent23Switches() {
        press(R.id.logout);
        assertEquals("DYBSDK 账号退出成功!", ShadowToast.getTextOfLatestToast());
        // UCGameSdk never sends 23 itself, so only fire() reaches this handler.
        fire(23, "sid");
        assertEquals("DYBSDK 切换账号!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payFailsUnpaidAndSucceedsPaidWithAttachInfo() {
        // mPaid starts false, so UCGameSdk.pay answers with event 8 and the failure toast.
        press(R.id.pay);
        assertEquals("DYBSDK 支付失败！", ShadowToast.getTextOfLatestToast());
        UCGameSdk.defaultSdk().setPaid(true);
        // The finally puts the shared singleton back to unpaid even if the click throws.
        try {
            press(R.id.pay);
        } finally {
            UCGameSdk.defaultSdk().setPaid(false);
        }
        assertEquals("DYBSDK 支付成功！", ShadowToast.getTextOfLatestToast());
        // When paid, UCGameSdk.pay copies every parameter into a Bundle as strings and sends event
        // 7; the logged order must carry a numeric attach_info.
        assertTrue(logs("DYB_SDK").stream().anyMatch(l -> l.matches("uc pay success.*attach_info=\\d+.*")));
        ShadowToast.reset();
        // A bare PayParams is expected to end in the failure toast rather than an exception
        // escaping the call.
        SDKImpl.getInstance().pay(mActivity, new PayParams());
        idle();
        assertEquals("DYBSDK 支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleDataFailsLoggedOutAndSucceedsLoggedIn() {
        press(R.id.logout);
        // Upload while logged out; the test expects failure with the role event name appended.
        press(R.id.entry);
        assertEquals("DYBSDK 用户信息上传失败！ ENTER_GAME", ShadowToast.getTextOfLatestToast());
        press(R.id.login);
        press(R.id.levelup);
        assertEquals("DYBSDK 用户信息上传成功！ LEVEL_UP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitConfirmAndCancelKeepsRunning() {
        // Only a key-down is sent; it is expected to open the exit confirmation.
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button's answer is posted, so the test idles before checking that the
        // dialog is gone and the activity is still running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void destroyUnregistersTheChannelReceiver() {
        // After destroy, an event 23 that would otherwise toast must show nothing; the reset makes
        // a null latest toast prove that.
        mController.pause().stop().destroy();
        ShadowToast.reset();
        fire(23, "sid");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pluginHearsInitLoginAndEnterGame() {
        press(R.id.login);
        press(R.id.entry);
        List<String> lines = logs("DYB_SDK");
        assertTrue(lines.contains("TestPlugin init"));
        assertTrue(lines.contains("TestPlugin onLoginSuccess"));
        assertTrue(lines.contains("TestPlugin onEnterGame"));
    }

    @Test
    public void tapTapOpensItsPageOnlyForItsSubChannel() throws Exception {
        // Installs a package and an activity that accept ACTION_VIEW taptap: URIs, so the started
        // intent resolves in the Robolectric package manager.
        PackageInfo tapTap = new PackageInfo();
        tapTap.packageName = "com.taptap";
        shadowOf(mActivity.getPackageManager()).installPackage(tapTap);
        ComponentName page = new ComponentName("com.taptap", "com.taptap.Page");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("taptap");
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(page, filter);

        TapSdk.updata(mActivity);
        String uri = shadowOf(mActivity).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("taptap://taptap.com/app?&app_id=100001&"));

        // This changes the shared params map in place; with a subChannel other than TapTap's,
        // updata is expected to throw.
        SDKDYB.getInstance().getSDKParams().getParams().put("subChannel", "other");
        assertThrows(Exception.class, () -> TapSdk.updata(mActivity));
    }

    @Test
    public void bannerEndsVisibleWithTheAd() {
        press(R.id.bannerAd);
        // The banner is expected to be the last view added through the window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(mActivity.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        ViewGroup banner = (ViewGroup) views.get(views.size() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // NGABannerProperties adds a TextView reading "广告 " plus the position id, so this pins the
        // banner position to 2000001.
        assertEquals("广告 2000001", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void videoCompletesAndPicksIdByPosition() {
        press(R.id.videoAd);
        assertEquals("Video  play complete", ShadowToast.getTextOfLatestToast());
        // Position 2 must pick 4000002 and position 4 must pick 4000001; NGAVideoProperties logs
        // "play video " plus the id under NGASDK.
        DYBAdComponent.getInstance().showVideoAd(mActivity, 2, null);
        idle();
        List<String> plays = logs("NGASDK");
        assertEquals("play video 4000002", plays.get(plays.size() - 1));
        DYBAdComponent.getInstance().showVideoAd(mActivity, 4, null);
        idle();
        plays = logs("NGASDK");
        assertEquals("play video 4000001", plays.get(plays.size() - 1));
    }

    @Test
    public void insertShowsAd() {
        // A one-element array lets the anonymous callback write a result that the test can read.
        final boolean[] shown = new boolean[1];
        DYBAdComponent.getInstance().showInsertAd(mActivity, new DybInsertAdCallback() {
            @Override
            public void onAdShow() {
                shown[0] = true;
            }

            @Override
            public void onAdFailed(String message) {
            }

            @Override
            public void onAdClosed(int type) {
            }

            @Override
            public void onAdClicked() {
            }
        });
        // NGASDK.loadAd posts its callbacks, so onAdShow cannot have run before this.
        idle();
        assertTrue(shown[0]);
    }

    @Test
    public void adInitWithoutAppIdFails() {
        Map<String, String> config = SDKDYB.getInstance().getSDKParams().getParams();
        // This edits the shared config map itself, so ad_app_id stays removed for later use of
        // that map.
        config.remove("ad_app_id");
        final String[] failure = new String[1];
        DYBAdComponent.getInstance().init(mActivity, new DybAdInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String message) {
                failure[0] = message;
            }
        });
        // This is checked without idling, so the failure must arrive inside init; its text also
        // differs from NGASDK's "appId is empty".
        assertEquals("appid is null", failure[0]);
    }
}
