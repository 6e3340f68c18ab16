package com.dorrivan.integrate.plugin;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Implements every PluginInterface callback by writing one info line under the DYB_SDK tag. It
 * keeps no state and never reads its parameters.
 */
public class TestPlugin implements PluginInterface {

    private static final String tag = "DYB_SDK";

    @Override
    public void onInit(Activity context, Map<String, String> params) {
        Log.i(tag, "TestPlugin init");
    }

    @Override
    public void onResume() {
        Log.i(tag, "TestPlugin onResume");
    }

    @Override
    public void onPaySucess(PluginPayParams params) {
        Log.i(tag, "TestPlugin onPaySuccess");
    }

    @Override
    public void onPause() {
        Log.i(tag, "TestPlugin onPause");
    }

    @Override
    public void onRegister() {
        Log.i(tag, "TestPlugin onRegister");
    }

    @Override
    public void onCreateOrder(PluginPayParams params) {
        Log.i(tag, "TestPlugin onCreateOrder");
    }

    @Override
    public void onLoginSuccess(String uid) {
        Log.i(tag, "TestPlugin onLoginSuccess");
    }

    @Override
    public void onLogoutSuccess() {
        Log.i(tag, "TestPlugin onLogoutSuccess");
    }

    @Override
    public void onRoleCreate(PluginRoleParams params) {
        Log.i(tag, "TestPlugin onRoleCreate");
    }

    @Override
    public void onRoleUpgrade(PluginRoleParams params) {
        Log.i(tag, "TestPlugin onRoleUpgrade");
    }

    @Override
    public void onEnterGame(PluginRoleParams params) {
        Log.i(tag, "TestPlugin onEnterGame");
    }


    @Override
    public void onExitApp() {
        Log.i(tag, "TestPlugin onExitApp");
    }
}
