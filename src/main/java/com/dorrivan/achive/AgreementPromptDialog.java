/*
 * Asks once for privacy consent in an AlertDialog that the back key cannot dismiss. canShow reads
 * a boolean flag from private SharedPreferences, and show writes that flag when the user agrees,
 * then tells the listener. show never checks the flag itself, so callers check canShow before
 * calling show.
 */
package com.dorrivan.achive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivan.integrate.callback.PrivacyAgreementListener;
import com.dorrivan.integrate.sdk.R;

/**
 * The privacy prompt. Agreeing is recorded, so later launches need no prompt; declining closes the
 * activity.
 */
public class AgreementPromptDialog {
    /**
     * Name of the SharedPreferences file that holds the flag; clearing the app's data removes the
     * flag and brings the prompt back.
     */
    private static final String PREFS = "dyb_privacy";
    private static final String KEY_AGREED = "agreed";
    private final Activity mActivity;
    private final PrivacyAgreementListener mListener;

    public AgreementPromptDialog(Activity activity, PrivacyAgreementListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    // 未同意过隐私协议时需要弹出
    public static boolean canShow(Context context) {
        // The default is false, so a fresh install with no stored key returns true and the prompt
        // shows.
        return !prefs(context).getBoolean(KEY_AGREED, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // apply writes to disk later but updates the in-memory prefs now, so a canShow
                    // call right after this already returns false.
                    prefs(mActivity).edit().putBoolean(KEY_AGREED, true).apply();
                    mListener.onAgreePrivacy();
                })
                .setNegativeButton(R.string.privacy_decline, (dialog, which) -> mActivity.finish())
                .show();
    }
}
