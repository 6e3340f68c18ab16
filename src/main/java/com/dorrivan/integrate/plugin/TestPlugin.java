/*
 * Answers each of its plugin hooks with one info log line under the DYB_SDK tag and does nothing
 * else. Logcat then shows which hooks the host fires and in what order. The parameters passed to
 * the hooks are never read, so nothing here depends on their content.
 */
package com.dorrivan.integrate.plugin;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class TestPlugin implements PluginInterface {

    /**
     * One shared tag, so these lines can be filtered together with other output logged under the
     * same tag.
     */
    private static final String TAG = "DYB_SDK";

    @Override
    public void onInit(Activity context, Map<String, String> params) {
        Log.i(TAG, "TestPlugin init");
    }

    @Override
    public void onResume() {
        Log.i(TAG, "TestPlugin onResume");
    }

    @Override
    public void onPaySucess(PluginPayParams params) {
        Log.i(TAG, "TestPlugin onPaySuccess");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "TestPlugin onPause");
    }

    @Override
    public void onRegister() {
        Log.i(TAG, "TestPlugin onRegister");
    }

    @Override
    public void onCreateOrder(PluginPayParams params) {
        Log.i(TAG, "TestPlugin onCreateOrder");
    }

    @Override
    public void onLoginSuccess(String uid) {
        Log.i(TAG, "TestPlugin onLoginSuccess");
    }

    @Override
    public void onLogoutSuccess() {
        Log.i(TAG, "TestPlugin onLogoutSuccess");
    }

    @Override
    public void onRoleCreate(PluginRoleParams params) {
        Log.i(TAG, "TestPlugin onRoleCreate");
    }

    @Override
    public void onRoleUpgrade(PluginRoleParams params) {
        Log.i(TAG, "TestPlugin onRoleUpgrade");
    }

    @Override
    public void onEnterGame(PluginRoleParams params) {
        Log.i(TAG, "TestPlugin onEnterGame");
    }


    @Override
    public void onExitApp() {
        Log.i(TAG, "TestPlugin onExitApp");
    }
}
