/*
 * Entry screen that shows the privacy agreement dialog when AgreementPromptDialog.canShow allows
 * it, and otherwise moves on at once. Both paths end in onAgreePrivacy, which starts the game's
 * main activity with this screen's launch extras and then finishes this screen.
 */
package com.dorrivan.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivan.achive.AgreementPromptDialog;
import com.dorrivan.integrate.callback.PrivacyAgreementListener;

public class PrivacyAgreementActivity extends Activity implements PrivacyAgreementListener {

    private String gameMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏：即全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The target class is looked up by name at runtime, so this module needs no compile-time
        // link to the game activity.
        this.gameMainActivity = "org.cocos2dx.lua.AppActivity";
        if (AgreementPromptDialog.canShow(this)) {
            AgreementPromptDialog dialog = new AgreementPromptDialog(this, this);
            dialog.show();
        } else {
            onAgreePrivacy();
        }
    }

    @Override
    public void onAgreePrivacy() {
        try {
            // 获取传入Intent
            Intent preIntent = getIntent();
            Intent intent = new Intent();
            // Copying the extras passes any launch data on to the game activity.
            if (preIntent != null && preIntent.getExtras() != null) {
                intent.putExtras(preIntent.getExtras());
            }

            Class<?> mainClass = Class.forName(gameMainActivity);
            intent.setClass(PrivacyAgreementActivity.this, mainClass);
            startActivity(intent);
            // Finishing removes this screen from the back stack. If the class lookup or the start
            // fails, the exception is only printed and this screen stays open.
            PrivacyAgreementActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
