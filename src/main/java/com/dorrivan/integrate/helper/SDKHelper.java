/*
 * Receives the channel's results. Each method looks up the matching callback that DYBSDK stored in
 * SDKDYB, tells the plugins first where they take part, and then tells the game. Each relay
 * expects the matching DYBSDK call to have stored its callback beforehand.
 */
package com.dorrivan.integrate.helper;

import android.os.Bundle;

import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.api.UserManager;
import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.plugin.PluginInterface;
import com.dorrivan.integrate.plugin.PluginPayParams;

/**
 * Relays the channel's events to the game's callbacks and to the plugins.
 */
public class SDKHelper {

    public static void initSuccess() {
        SDKDYB.getInstance().getInitCallBack().initSuccess();
    }

    public static void initFail() {
        SDKDYB.getInstance().getInitCallBack().initFail();
    }

    public static void loginSuccess(LoginResult result) {
        // Plugins hear of the login before the game does, so their state is already set when the
        // game's callback runs.
        for (PluginInterface plugin : SDKDYB.getInstance().getPlugins()) {
            plugin.onLoginSuccess(result.getUserId());
        }
        SDKDYB.getInstance().getLoginCallBack().loginSuccess(result);
    }

    public static void loginFail() {
        SDKDYB.getInstance().getLoginCallBack().loginFail();
    }

    // 游戏请求的登出回调 onLogout，否则是 SDK 切换账号
    public static void onLogout() {
        SDKDYB sdk = SDKDYB.getInstance();
        // Login state is cleared before anyone is told, so isLogin is false inside both the plugin
        // callbacks and the game callbacks.
        UserManager.getInstance().logout();
        for (PluginInterface plugin : sdk.getPlugins()) {
            plugin.onLogoutSuccess();
        }
        GameLogoutCallback logoutCallback = sdk.getLogoutCallback();
        // Clearing the slot makes the game's logout callback fire only once. A later logout
        // without a fresh DYBSDK.logout call goes to the switch callback instead.
        sdk.setLogoutCallback(null);
        if (logoutCallback != null) {
            logoutCallback.onLogout();
        } else if (sdk.getSwitchCallBack() != null) {
            sdk.getSwitchCallBack().doSwitch();
        }
    }

    public static void paySuccess(Bundle data) {
        SDKDYB sdk = SDKDYB.getInstance();
        // Rebuilt from the PayParams stored by the latest startPay, so the plugins see the same
        // orderId, productName and money they saw in onCreateOrder.
        PluginPayParams order = new PluginPayParams(sdk.getPayParams());
        for (PluginInterface plugin : sdk.getPlugins()) {
            plugin.onPaySucess(order);
        }
        sdk.getPayCallBack().paySuccess();
    }

    public static void payFail() {
        SDKDYB.getInstance().getPayCallBack().payFail();
    }
}
