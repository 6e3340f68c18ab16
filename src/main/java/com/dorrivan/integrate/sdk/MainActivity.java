/*
 * Demo activity that drives the DYBSDK facade through View-taking handlers. onCreate starts SDK
 * init, and the ad component is initialised only after init reports success. The account, payment,
 * role-report and ad handlers each call one SDK entry with fixed sample data and show the outcome
 * as a toast posted to the UI thread. Each lifecycle and result override forwards to the DYBSDK
 * static method of the same name. The back key is routed to the SDK exit flow instead of closing
 * the screen.
 */
package com.dorrivan.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dorrivan.integrate.DYBSDK;
import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SubmitExtraDataParams;
import com.dorrivan.integrate.callback.DybAdInitCallback;
import com.dorrivan.integrate.callback.DybBannerAdCallback;
import com.dorrivan.integrate.callback.DybInsertAdCallback;
import com.dorrivan.integrate.callback.DybVideoAdCallback;
import com.dorrivan.integrate.callback.GameExitCallBack;
import com.dorrivan.integrate.callback.GameInitCallBack;
import com.dorrivan.integrate.callback.GameLoginCallBack;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.callback.GameNewPayCallBack;
import com.dorrivan.integrate.callback.GameSetDataBack;
import com.dorrivan.integrate.callback.SDKSwitchCallBack;
import com.dorrivan.integrate.manager.DYBAdComponent;

import java.util.Random;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ad init is nested inside initSuccess, so the ad component starts only after the core SDK
        // reports success. On initFail no ad init is attempted.
        DYBSDK.initSDK(MainActivity.this, new GameInitCallBack() {
            @Override
            public void initSuccess() {
                toast("DYBSDK 初始化成功！");
                DYBAdComponent.getInstance().init(MainActivity.this, new DybAdInitCallback() {
                    @Override
                    public void onSuccess() {
                        toast("DYBSDK 广告初始化成功");
                    }

                    @Override
                    public void onFail(String message) {
                        toast("DYBSDK 广告初始化失败" + message);
                    }
                });
            }
            @Override
            public void initFail() {
                toast("DYBSDK 初始化失败，请退出重试！");
            }
        });
        // Runs right after initSDK is started, not after it succeeds, so the SDK gets the saved
        // state whether or not init has finished.
        DYBSDK.onCreate(savedInstanceState);

        // The switch listener only shows a toast; this activity keeps no session state that would
        // need clearing.
        DYBSDK.switchListener(this, new SDKSwitchCallBack() {
            @Override
            public void doSwitch() {
                toast("DYBSDK 切换账号!");
            }
        });
    }

    public void logout(View v) {
        DYBSDK.logout(MainActivity.this, new GameLogoutCallback() {
            @Override
            public void onLogout() {
                toast("DYBSDK 账号退出成功!");
            }
        });
    }

    public void login(View v) {
        DYBSDK.login(this, "", new GameLoginCallBack() {
            @Override
            public void loginFail() {
                toast("DYBSDK 登录失败！");
            }

            @Override
            public void loginSuccess(LoginResult result) {
                // The toast joins user id and token with an underscore, e.g. id 42 and token abc
                // show as 42_abc.
                toast("DYBSDK 登录成功！ " + result.getUserId() + "_" + result.getToken());
            }
        });
    }

    public void switchAccount(View v) {
        // Reuses GameLoginCallBack, so the account chosen in a switch reports back exactly like a
        // fresh login.
        DYBSDK.switchAccount(MainActivity.this, new GameLoginCallBack() {
            @Override
            public void loginSuccess(LoginResult result) {
                toast("DYBSDK 登录成功！ " + result.getUserId() + "_" + result.getToken());
            }

            @Override
            public void loginFail() {
                toast("DYBSDK 登录失败！");
            }
        });
    }

    public void pay(View v) {
        final PayParams param = new PayParams();
        // nextInt can return any int, including negatives, so the order id is random sample data,
        // e.g. "-1534" is as possible as "88".
        param.setOrderId(String.valueOf(new Random().nextInt()));
        param.setServerId("2018");//服务器id
        param.setServerName("班德尔城");//服务器名
        param.setRoleId("666");//角色id
        param.setRoleLevel("999");//角色等级
        param.setRoleName("李青");//角色名
        // Amounts, levels and rates are all passed as strings; only the count below is numeric.
        param.setExchangeRate("10");//游戏内货币与人民币的充值比例
        param.setRoleBalance("100");//角色游戏内余额
        param.setRoleVIPLevel("10");//角色VIP等级
        param.setRoleParty("艾欧尼亚");//角色所在帮派
        param.setMoney("1"); //此次充值的金额
        param.setCoinType("人民币");//充值购买的货币类型
        param.setProductId("15044");//价格档位代码
        param.setProductName("60元宝");
        param.setProductDesc("获得10点劵");//档位描述信息
        param.setCount(1); //充值数量
        // Extra info carries the current Unix time in seconds, e.g. 1700000000123 ms becomes
        // "1700000000".
        param.setrExInfo(String.valueOf(System.currentTimeMillis() / 1000));
        // Four separate callbacks: the transaction id is reported through its own method, apart
        // from the success, failure or cancel result.
        DYBSDK.startPay(MainActivity.this, param, new GameNewPayCallBack() {
            @Override
            public void paySuccess() {
                toast("DYBSDK 支付成功！");
            }
            @Override
            public void payFail() {
                toast("DYBSDK 支付失败！");
            }
            @Override
            public void payCancel() {
                toast("DYBSDK 支付取消！");
            }
            @Override
            public void payTransactionId(String transactionId) {
                toast("DYBSDK 交易流水号：" + transactionId);
            }
        });
    }

    /**
     * The four handlers map to setData types: entry 1, create 2, levelup 3, exitGame 4, matching
     * the comment on setData.
     */
    public void entry(View v) {
        setData(1);
    }

    public void levelup(View v) {
        setData(3);
    }

    public void create(View v) {
        setData(2);
    }

    public void exitGame(View v) {
        setData(4);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the SDK exit flow decides. didExit kills the
        // process with System.exit(0), while cancelExit leaves the activity running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DYBSDK.exit(this, new GameExitCallBack() {
                @Override
                public void didExit() {
                    System.exit(0);
                }

                @Override
                public void cancelExit() {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 上传角色信息，type：1 进入游戏，2 创建角色，3 升级，4 退出
    public void setData(final int type) {
        // An exception while building or submitting the report is caught and shown as a toast
        // instead of escaping the click handler.
        try {
            SubmitExtraDataParams params = new SubmitExtraDataParams();
            params.setRoleLevel("999"); //角色等级
            params.setRoleId("666"); //角色id
            params.setRoleName("李青");
            params.setRoleVIPLevel("10"); //角色VIP等级
            params.setRoleBalance("100"); //角色余额
            // The type is passed through unchanged; for a value outside 1–4 the report is still
            // sent, but neither callback shows a toast because neither switch has a default
            // branch.
            params.setSubmitType(type);
            params.setServerName("班德尔城");
            params.setServerId("2018");
            params.setSociety("艾欧尼亚"); //帮会名
            // Same seconds timestamp as in pay, built here by string concatenation.
            params.setrExInfo(System.currentTimeMillis() / 1000 + "");
            DYBSDK.setData(this, params, new GameSetDataBack() {
                @Override
                public void setDataSuccess() {
                    switch (type) {
                        case 1:
                            toast("DYBSDK 用户信息上传成功！ ENTER_GAME");
                            break;
                        case 2:
                            toast("DYBSDK 用户信息上传成功！CREATE_ROLE");
                            break;
                        case 3:
                            toast("DYBSDK 用户信息上传成功！ LEVEL_UP");
                            break;
                        case 4:
                            toast("DYBSDK 用户信息上传成功！ EXIT");
                            break;
                    }
                }

                @Override
                public void setDataFail() {
                    switch (type) {
                        case 1:
                            toast("DYBSDK 用户信息上传失败！ ENTER_GAME");
                            break;
                        case 2:
                            toast("DYBSDK 用户信息上传失败！ CREATE_ROLE");
                            break;
                        case 3:
                            toast("DYBSDK 用户信息上传失败！ LEVEL_UP");
                            break;
                        case 4:
                            toast("DYBSDK 用户信息上传失败！ EXIT");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            toast(e.toString());
        }
    }

    /**
     * Posting through runOnUiThread lets any thread call this helper, since a Toast has to be
     * shown from the main thread.
     */
    private void toast(final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void bannerAd(View v) {
        // Only a failed banner is reported; show, close and click events are ignored.
        DYBAdComponent.getInstance().showBannerAd(this, new DybBannerAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String message) {
                toast("Banner load failed: " + message);
            }

            @Override
            public void onAdClosed(int typeClose) {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    public void videoAd(View v) {
        // Only completion produces a toast; a failed video ad stays silent.
        DYBAdComponent.getInstance().showVideoAd(this, new DybVideoAdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(String message) {

            }

            @Override
            public void onAdComplete() {
                toast("Video  play complete");
            }

            @Override
            public void onAdClosed(int type) {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    public void insertAd(View v) {
        // Mirrors the banner handler: a failure toast, and the other events ignored.
        DYBAdComponent.getInstance().showInsertAd(this, new DybInsertAdCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String message) {
                toast("Insert load failed: " + message);
            }

            @Override
            public void onAdClosed(int type) {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Each forward below runs after the superclass method, so the SDK sees the activity already in
     * the new state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DYBSDK.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DYBSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DYBSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DYBSDK.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        DYBSDK.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DYBSDK.onDestroy();
    }

    /**
     * Here the default back handling runs first, then the SDK is told, so the activity may already
     * be finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DYBSDK.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DYBSDK.onNewIntent(intent);

    }

    /**
     * Forwarded so that results of screens started by the SDK reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DYBSDK.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission answers are passed on so the SDK can act on requests it made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DYBSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
