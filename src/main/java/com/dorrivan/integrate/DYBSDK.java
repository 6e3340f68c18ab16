/*
 * Static facade the game calls. Each call first stores the game's callback in the SDKDYB
 * singleton, then hands the work to the channel's SDKImpl. The channel later reports results
 * through SDKHelper, which calls those stored callbacks. Pay and role-data calls also tell every
 * loaded plugin. The lifecycle methods forward to the channel's ActivityListenerAdapter, and
 * onResume and onPause also reach the plugins. initSDK must run first: it loads the config that
 * SDKImpl and the plugins read, and it builds the plugin list that the other methods loop over.
 */
package com.dorrivan.integrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivan.integrate.adapter.ActivityListenerAdapter;
import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.api.UserManager;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SubmitExtraDataParams;
import com.dorrivan.integrate.callback.GameExitCallBack;
import com.dorrivan.integrate.callback.GameInitCallBack;
import com.dorrivan.integrate.callback.GameLoginCallBack;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.callback.GameNewPayCallBack;
import com.dorrivan.integrate.callback.GameSetDataBack;
import com.dorrivan.integrate.callback.SDKSwitchCallBack;
import com.dorrivan.integrate.plugin.PluginInterface;
import com.dorrivan.integrate.plugin.PluginPayParams;
import com.dorrivan.integrate.plugin.PluginRoleParams;
import com.dorrivan.integrate.sdk.SDKImpl;
import com.dorrivan.integrate.util.LifecycleCallbacks;

/**
 * The game's entry to the SDK. Results come back later through the callbacks given here.
 */
public class DYBSDK {

    // 读取配置，初始化渠道 SDK 和插件
    public static void initSDK(Activity activity, GameInitCallBack callBack) {
        // The callback is stored before the channel starts, so an init result has a target.
        // loadConfig must come before both SDKImpl.initSDK and initPlugins, because both read
        // getSDKParams, which is null until the config is loaded.
        SDKDYB sdk = SDKDYB.getInstance();
        // Registering here lets LifecycleCallbacks track this activity and every activity created
        // after it.
        LifecycleCallbacks.getInstance().register(activity);
        sdk.setInitCallBack(callBack);
        sdk.loadConfig(activity);
        SDKImpl.getInstance().initSDK(activity, sdk.getSDKParams());
        sdk.initPlugins(activity);
    }

    public static void login(Activity activity, String params, GameLoginCallBack callBack) {
        // Storing the callback replaces any earlier one, so only the latest login or switch call
        // hears SDKHelper.loginSuccess or loginFail.
        SDKDYB.getInstance().setLoginCallBack(callBack);
        SDKImpl.getInstance().login(activity);
    }

    public static void switchAccount(Activity activity, GameLoginCallBack callBack) {
        // Uses the same slot as login, so the account chosen in a switch is reported through the
        // same loginSuccess path.
        SDKDYB.getInstance().setLoginCallBack(callBack);
        SDKImpl.getInstance().switchAccount(activity);
    }

    public static void logout(Activity activity, GameLogoutCallback callback) {
        // SDKHelper.onLogout calls this callback once and then clears it; a logout that arrives
        // with the slot empty is passed to the switch callback instead.
        SDKDYB.getInstance().setLogoutCallback(callback);
        SDKImpl.getInstance().logout(activity);
    }

    // SDK 自己切换账号时回调
    public static void switchListener(Activity activity, SDKSwitchCallBack callBack) {
        // Only stores the callback; SDKHelper.onLogout calls it when a logout arrives and no game
        // logout callback is pending.
        SDKDYB.getInstance().setSwitchCallBack(callBack);
    }

    public static void startPay(Activity activity, PayParams params, GameNewPayCallBack callBack) {
        SDKDYB sdk = SDKDYB.getInstance();
        sdk.setPayCallBack(callBack);
        // The order is kept so SDKHelper.paySuccess can rebuild it for the plugins when the
        // channel reports success; a second startPay before that overwrites it.
        sdk.setPayParams(params);
        // A single snapshot of orderId, productName and money is shared by all plugins, and it is
        // made before the channel's pay starts.
        PluginPayParams order = new PluginPayParams(params);
        for (PluginInterface plugin : sdk.getPlugins()) {
            plugin.onCreateOrder(order);
        }
        SDKImpl.getInstance().pay(activity, params);
    }

    // 上传角色信息，type：1 进入游戏，2 创建角色，3 升级，4 退出；未登录时失败
    public static void setData(Activity activity, SubmitExtraDataParams params, GameSetDataBack callBack) {
        // The channel receives the role data whether or not a user is logged in; only the plugin
        // calls and the success callback depend on login.
        SDKImpl.getInstance().setData(activity, params);
        if (!UserManager.getInstance().isLogin()) {
            callBack.setDataFail();
            return;
        }
        PluginRoleParams role = new PluginRoleParams(params);
        for (PluginInterface plugin : SDKDYB.getInstance().getPlugins()) {
            // Types other than 1 to 4 reach no plugin, but the game is still told of success. For
            // example, type 5 with a logged-in user calls no plugin and then calls setDataSuccess.
            switch (params.getSubmitType()) {
                case 1:
                    plugin.onEnterGame(role);
                    break;
                case 2:
                    plugin.onRoleCreate(role);
                    break;
                case 3:
                    plugin.onRoleUpgrade(role);
                    break;
                case 4:
                    plugin.onExitApp();
                    break;
            }
        }
        callBack.setDataSuccess();
    }

    public static void exit(Activity activity, GameExitCallBack callBack) {
        SDKImpl.getInstance().exit(activity);
    }

    private static ActivityListenerAdapter channel() {
        // Until a channel sets its own adapter, this is the base adapter whose methods are empty,
        // so lifecycle calls before that do nothing.
        return SDKDYB.getInstance().getActivityCallback();
    }

    public static void onCreate(Bundle savedInstanceState) {
        channel().onCreate(savedInstanceState);
    }

    public static void onStart() {
        channel().onStart();
    }

    public static void onResume() {
        channel().onResume();
        // The channel hears resume before the plugins, and onPause below keeps the same order.
        for (PluginInterface plugin : SDKDYB.getInstance().getPlugins()) {
            plugin.onResume();
        }
    }

    public static void onPause() {
        channel().onPause();
        for (PluginInterface plugin : SDKDYB.getInstance().getPlugins()) {
            plugin.onPause();
        }
    }

    public static void onStop() {
        channel().onStop();
    }

    public static void onRestart() {
        channel().onRestart();
    }

    public static void onDestroy() {
        channel().onDestroy();
    }

    public static void onBackPressed() {
        channel().onBackPressed();
    }

    public static void onNewIntent(Intent intent) {
        channel().onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        channel().onActivityResult(requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        channel().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
