/*
 * Drives the app end to end in Robolectric and prints each step. It builds the launcher activity,
 * clicks the positive button of its dialog, builds the activity the launcher then starts, lists
 * that activity's buttons, and presses the requested ones in order. After every step, show runs
 * the queued main-looper work and prints only output that is new since the previous call, tracked
 * by mDialog, mToasts and mLogs.
 */
package com.dorrivan.integrate.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.dorrivan.integrate.PrivacyAgreementActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric as Android does: the launcher, its privacy prompt agreed, then the
 * game screen, pressing the buttons named by -Dpress (onClick names, and back) and printing what
 * is shown. Run: mvn -q test -Dtest=AppRunner -Dpress=login,pay,entry
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /**
     * The last dialog already printed; show prints a dialog only when it is a different one and is
     * showing.
     */
    private AlertDialog mDialog;
    /**
     * Number of toasts already printed; show skips that many. mLogs does the same for log lines.
     */
    private int mToasts;
    private int mLogs;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the run starts from whatever activity the app
        // declares as its entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity entry = Robolectric.buildActivity(PrivacyAgreementActivity.class, launch).setup().get();
        show();
        // Clicks agree on the dialog captured by the previous show; if the launcher showed no
        // dialog, mDialog is null and this throws.
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        System.out.println("[按下] " + mDialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        show();
        // The run expects the agree click to start the game activity. Robolectric records started
        // intents instead of launching them, so the activity is built here from the recorded
        // intent.
        Intent next = shadowOf(entry).getNextStartedActivity();
        Class<? extends Activity> gameClass = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity game = Robolectric.buildActivity(gameClass, next).setup().get();
        System.out.println("[界面] " + gameClass.getName());
        // Buttons are found through the parent of R.id.login, so the game layout must keep them
        // all in that one parent; a child that is not a Button fails the cast.
        ViewGroup buttons = (ViewGroup) game.findViewById(R.id.login).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("[按钮] " + ((Button) buttons.getChildAt(i)).getText());
        }
        show();
        // For example, -Dpress=login,,back gives "login", "" and "back", and the empty name is
        // skipped. With no -Dpress at all, the split yields one empty name and nothing is pressed.
        for (String name : System.getProperty("press", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            System.out.println("[按下] " + name);
            if (name.equals("back")) {
                // back is delivered as a key event through the activity instead of as a view
                // click.
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                // Every other name is looked up as a view id in the app's package, so it must
                // match an android:id in the game's layout.
                game.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()))
                        .performClick();
            }
            show();
        }
    }

    // 执行主线程任务，打印新的 Toast、对话框和 DYB_SDK 日志
    private void show() {
        // Runs everything posted to the main looper, so the dialogs, toasts and log lines caused
        // by the last action exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The toast's text is read from a field of its shadow by reflection.
        toasts.stream().skip(mToasts).forEach(toast -> System.out.println(
                "[Toast] " + ReflectionHelpers.getField(Shadow.extract(toast), "text")));
        mToasts = toasts.size();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // isShowing filters out a dialog that has already been dismissed, such as the privacy
        // prompt after agree.
        if (dialog != null && dialog != mDialog && dialog.isShowing()) {
            mDialog = dialog;
            System.out.println("[对话框] " + shadowOf(dialog).getMessage()
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        // ShadowLog keeps every DYB_SDK line since the run started; skipping mLogs of them prints
        // only the new ones.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DYB_SDK");
        logs.stream().skip(mLogs).forEach(item -> System.out.println("[DYB_SDK] " + item.msg));
        mLogs = logs.size();
    }
}
