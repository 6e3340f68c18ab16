/*
 * Adapts the UC game SDK behind a shared instance. initSDK(activity, config) stores the activity,
 * reads game_id, gameName and orientation, then registers one event receiver and starts UC init.
 * login, pay, logout and exit only start UC operations; their outcomes arrive as numbered events
 * on the receiver. The receiver passes them to SDKHelper, or hands the login token to UserManager
 * together with the stored activity. The config-taking initSDK must run first, because the other
 * paths read the fields it sets. The receiver is unregistered on activity destroy or on event 15.
 */
package com.dorrivan.integrate.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.dorrivan.integrate.adapter.ActivityListenerAdapter;
import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.api.UserManager;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SDKConfigData;
import com.dorrivan.integrate.bean.SubmitExtraDataParams;
import com.dorrivan.integrate.helper.SDKHelper;
import com.dorrivan.integrate.util.LifecycleCallbacks;
import com.dorrivan.integrate.util.LogUtil;

public class SDKImpl {
    private static SDKImpl mInstance;
    private Activity mActivity;
    private String mGameId;
    private String mGameName;
    private String mOrientation;

    public SDKImpl() {

    }

    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static SDKImpl getInstance() {
        if (mInstance == null) {
            mInstance = new SDKImpl();
        }
        return mInstance;
    }

    public void initSDK(Activity activity, SDKConfigData params) {
        mActivity = activity;
        parseSDKParams(params);
        initSDK(activity);
    }

    /**
     * Values are read as strings. initSDK(Activity) needs game_id to parse as an int and
     * orientation to be non-null.
     */
    private void parseSDKParams(SDKConfigData params) {
        mGameId = params.getValue("game_id");
        mGameName = params.getValue("gameName");
        mOrientation = params.getValue("orientation");

    }

    //初始化UC的SDK
    public void initSDK(Activity activity) {
        // Registered before initSdk, so events 1 and 2 already have a receiver when init reports
        // back.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(mEventReceiver);

        try {
            ParamInfo gameParams = new ParamInfo();
            gameParams.setGameId(Integer.parseInt(this.mGameId));
            // Orientation "0" selects landscape; any other value, e.g. "1", selects portrait.
            if (mOrientation.equals("0")) {
                gameParams.setOrientation(UCOrientation.LANDSCAPE);
            } else {
                gameParams.setOrientation(UCOrientation.PORTRAIT);
            }
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("gameParams", gameParams);
            //告知SDK游戏已自行申请过权限
            sdkParams.put("game_had_request_permission", true);
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            SDKHelper.initFail();
        }

        // Unregisters the receiver when the host activity is destroyed, so no later UC events
        // reach these handlers.
        SDKDYB.getInstance().setActivityCallback(new ActivityListenerAdapter() {
            @Override
            public void onDestroy() {
                UCGameSdk.defaultSdk()
                        .unregisterSDKEventReceiver(mEventReceiver);
            }
        });
    }

    //调用SDK登陆
    public void login(Activity activity) {
        try {
            // The outcome comes through events 4 and 5, or as a failure when the call throws.
            UCGameSdk.defaultSdk().login(activity,null);
        } catch (AliNotInitException e) {
            SDKHelper.loginFail();
        } catch (AliLackActivityException e) {
            SDKHelper.loginFail();
        }
    }

    //调用SDK支付界面
    public void pay(Activity activity, PayParams data) {

        // order_amount takes the money string as given, e.g. "1". attach_info carries rExInfo and
        // cp_order_id carries the game's order id.
        SDKParams sdkParams = new SDKParams();

        sdkParams.put("app_name", this.mGameName);
        sdkParams.put("product_name", data.getProductName());
        sdkParams.put("order_amount", data.getMoney());
        sdkParams.put("notify_url", "");
        sdkParams.put("attach_info", data.getrExInfo());
        sdkParams.put("cp_order_id", data.getOrderId());
        try {
            // The outcome comes through events 7 and 8, or as a failure when the call throws.
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (IllegalArgumentException | AliNotInitException | AliLackActivityException e) {
            SDKHelper.payFail();
        }
    }

    //上传上报信息
    public void setData(Activity activity, SubmitExtraDataParams params) {
    }

    //调用退出接口
    public void exit(Activity activity){
        try{
            // The handlers for events 15 and 16 react to the result; an exception here is only
            // printed.
            UCGameSdk.defaultSdk().exit(activity,null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showToast(final Activity activity, final String msg) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    public void switchAccount(Activity context) {
        // Reuses login, so a switched account reports back through events 4 and 5.
        login(context);
    }


    public void logout(Activity context) {
        // Failures are only printed, with no callback; a successful logout arrives as event 13.
        try {
            UCGameSdk.defaultSdk().logout(context, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }


    private final SDKEventReceiver mEventReceiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {

            LogUtil.d("uc init success..");
            SDKHelper.initSuccess();
            System.out.println("c init success..");
        }

        @Subscribe(event = 2)
        private void onInitFailed(String desc) {
            SDKHelper.initFail();
            LogUtil.d("uc init fail..");
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String token) {
            System.out.println(token);
            LogUtil.d("uc login token.. " + token);
            // Uses the activity stored by initSDK(Activity, config), not the one passed to login.
            UserManager.getInstance().login(token, mActivity);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {
            LogUtil.d("uc login failed.. " + desc);
            SDKHelper.loginFail();
        }

        // Events 13 and 23 both call SDKHelper.onLogout, so the host sees an account switch
        // request as a logout.
        @Subscribe(event = 13)
        private void onLogout(String desc) {
            //退出登陆
            SDKHelper.onLogout();
        }

        // Unregisters first, then closes the activities and exits the process. If closing throws,
        // the message is logged and System.exit is skipped.
        @Subscribe(event = 15)
        private void onExit(String desc) {
            //游戏退出
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(mEventReceiver);
            try{
                //关闭所有activity
                LifecycleCallbacks.getInstance().closeAllActivity();
                System.exit(0);
            }catch (Exception e){
                LogUtil.d(e.getMessage());
            }
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String desc) {
            //取消退出操作
        }

        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {
            LogUtil.d("uc pay success... " + data.toString());
            // SDKHelper.paySuccess receives null, not this bundle.
            data.putString("result", "00");
            SDKHelper.paySuccess(null);
        }

        @Subscribe(event = 8)
        private void onPayFailed(String msg) {
            LogUtil.d("uc pay failed... " + msg);
            SDKHelper.payFail();
        }

        //切换帐号请求，按登出处理
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String sid) {
            System.out.println("uc onAccountSwitchRequest: "+sid);
            SDKHelper.onLogout();
        }

    };


}
