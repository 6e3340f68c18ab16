/*
 * onInit runs once each time initSDK loads the plugin, before the plugin joins the list, so every
 * later event follows it. Orders arrive through onCreateOrder and onPaySucess, roles through the
 * setData submit types, and logins and logouts through SDKHelper.
 */
package com.dorrivan.integrate.plugin;

import android.app.Activity;

import java.util.Map;

/**
 * A plugin named in the SDK config; DYBSDK creates it by name and tells it the SDK's events.
 */
public interface PluginInterface {
    void onInit(Activity context, Map<String, String> params);

    void onResume();

    void onPause();

    void onRegister();

    void onLoginSuccess(String uid);

    void onLogoutSuccess();

    void onCreateOrder(PluginPayParams params);

    void onPaySucess(PluginPayParams params);

    void onRoleCreate(PluginRoleParams params);

    void onRoleUpgrade(PluginRoleParams params);

    void onEnterGame(PluginRoleParams params);

    void onExitApp();
}
