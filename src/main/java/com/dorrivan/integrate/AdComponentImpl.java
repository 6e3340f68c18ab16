/*
 * Bridges the project's generic ad interface to the NGA ad SDK for banner, interstitial ("insert")
 * and rewarded-video formats. init reads the app and slot ids from the SDK config, starts the NGA
 * SDK and sets isInited only when the SDK's success callback arrives. Until then every show method
 * returns without loading. Each show call stores the caller's callback in a field, builds the
 * matching NGA properties object with one of the three listener fields and asks the SDK to load.
 * That listener shows the ad once it is ready and forwards show, click, close and error events to
 * the stored callback. Each format keeps one callback field, so a newer show call of the same
 * format replaces the callback that an earlier ad reports to.
 */
package com.dorrivan.integrate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.dorrivan.integrate.adapter.DYBAdAdapter;
import com.dorrivan.integrate.api.SDKDYB;
import com.dorrivan.integrate.bean.SDKConfigData;
import com.dorrivan.integrate.callback.DybAdInitCallback;
import com.dorrivan.integrate.callback.DybBannerAdCallback;
import com.dorrivan.integrate.callback.DybInsertAdCallback;
import com.dorrivan.integrate.callback.DybVideoAdCallback;

import java.util.HashMap;
import java.util.Map;

public class AdComponentImpl extends DYBAdAdapter {

    private Activity mActivity;
    private String mAppId;
    private String mBannerId;
    private String mInsertId;
    private String mVideoId;
    /**
     * Video slot ids from the "ad_video_id" setting, split on "#"; showVideoAd(activity, position,
     * callback) picks one of them by a 1-based position.
     */
    private String[] mVideoAdParams;

    private NGABannerProperties mBannerProperties;
    private NGAInsertProperties mInsertProperties;
    private NGAVideoProperties mVideoProperties;

    private NGABannerController mBannerController;
    private NGAInsertController mInsertController;
    private NGAVideoController mVideoController;

    /**
     * The window manager and host view of the current banner window are kept so the next
     * showBannerAd can remove the previous banner before adding a new one.
     */
    private WindowManager mWindowManager;
    private RelativeLayout mBannerView;

    private DybBannerAdCallback mBannerAdCallback;
    private DybVideoAdCallback mVideoAdCallback;
    private DybInsertAdCallback mInsertAdCallback;

    // 广告SDK是否初始化成功
    private boolean isInited;

    public AdComponentImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void init(final Activity context, final DybAdInitCallback callback) {
        this.mActivity = context;
        // A null or empty id makes the related show method return without loading anything,
        // because each one checks it with TextUtils.isEmpty.
        SDKConfigData configData = SDKDYB.getInstance().getSDKParams();
        this.mAppId = configData.getValue("ad_app_id");
        this.mBannerId = configData.getValue("ad_banner_id");
        this.mInsertId = configData.getValue("ad_insert_id");
        String videoIds = configData.getValue("ad_video_id");
        if (!TextUtils.isEmpty(videoIds)) {
            mVideoAdParams = videoIds.split("#");
            // A single entry keeps the whole string as the default id. With several entries, e.g.
            // "a#b#c", the first entry "a" is the default until a positioned call picks another.
            if (mVideoAdParams.length <= 1) {
                this.mVideoId = videoIds;
            } else {
                this.mVideoId = mVideoAdParams[0];
            }
        }

        // With no app id isInited stays false, and the caller is told of the failure.
        if (TextUtils.isEmpty(mAppId)) {
            System.out.println("uc ad init fail: appid is null");
            if (callback != null) {
                callback.onFail("appid is null");
            }
            return;
        }
        // Init is asynchronous, so show calls only work once callback.onSuccess has fired, since
        // isInited is set only inside success(). Debug mode is switched off.
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", mAppId);
        params.put("debugMode", false);
        ngasdk.init(context,
                params, new NGASDK.InitCallback() {

                    @Override
                    public void fail(Throwable throwable) {
                        System.out.println("uc ad init fail: " + throwable.getLocalizedMessage());
                        // A later failed init also clears a flag that an earlier success may have
                        // set.
                        isInited = false;
                        if (callback != null) {
                            callback.onFail(throwable.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void success() {
                        System.out.println("uc ad init success");
                        isInited = true;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    @Override
    public void showVideoAd(Activity activity, int position, DybVideoAdCallback callback) {
        System.out.println("video_ad: " + position + "_" + mVideoId);
        System.out.println("video_ad length: " + (mVideoAdParams == null ? 0 : mVideoAdParams.length));


        // Positions are 1-based, and out-of-range ones fall back to the first id: with "a#b#c",
        // position 2 gives "b", while 0 or 4 give "a". The chosen id stays in mVideoId, so a later
        // call to the two-argument showVideoAd reuses it.
        if (mVideoAdParams != null && mVideoAdParams.length <= 1) {
            this.mVideoId = mVideoAdParams[0];
        } else if (mVideoAdParams != null) {
            int index = position;
            if (index - 1 < 0 || index - 1 >= mVideoAdParams.length) {
                index = 1;
            }
            this.mVideoId = mVideoAdParams[index - 1];
        }
        // Delegates to the two-argument overload, which applies the init and empty-id checks.
        showVideoAd(activity, callback);
    }

    @Override
    public void showBannerAd(Activity activity, DybBannerAdCallback callback) {
        if (!this.isInited) {
            return;
        }
        if (TextUtils.isEmpty(this.mBannerId)) {
            return;
        }
        this.mBannerAdCallback = callback;
        // A banner that is still attached is removed first, so repeated calls do not stack banner
        // windows. mWindowManager here is the one saved by the previous call.
        if (this.mBannerView != null && this.mBannerView.getParent() != null) {
            this.mWindowManager.removeView(mBannerView);
        }
        // A fresh empty layout becomes its own window at the bottom centre of the screen, sized to
        // its content, and the SDK renders the banner into it.
        mBannerView = new RelativeLayout(activity);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        //不获取焦点，按键事件交给下层窗口处理
        params.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, params);

        // The properties use the activity stored by init, while the window above was created from
        // the activity argument.
        mBannerProperties = new NGABannerProperties(this.mActivity, this.mAppId, this.mBannerId, mBannerView);
        mBannerProperties.setListener(mBannerListener);
        NGASDKFactory.getNGASDK().loadAd(mBannerProperties);
        // The banner window stays hidden until the listener's onReadyAd shows the ad and makes it
        // visible. onCloseAd hides it again.
        mBannerView.setVisibility(View.GONE);
    }

    @Override
    public void showInsertAd(Activity activity, DybInsertAdCallback callback) {
        if (!isInited) {
            return;
        }
        if (TextUtils.isEmpty(mInsertId)) {
            return;
        }
        mInsertAdCallback = callback;
        // No container view is passed for the interstitial, unlike the banner.
        mInsertProperties = new NGAInsertProperties(activity, mAppId, mInsertId, null);
        mInsertProperties.setListener(mInsertListener);
        NGASDKFactory.getNGASDK().loadAd(mInsertProperties);
    }

    @Override
    public void showVideoAd(Activity activity, DybVideoAdCallback callback) {
        if (!this.isInited) {
            return;
        }
        if (TextUtils.isEmpty(mVideoId)) {
            return;
        }
        this.mVideoAdCallback = callback;
        // Loads whatever id mVideoId holds: either the default from init or the one last picked by
        // position.
        this.mVideoProperties = new NGAVideoProperties(activity, this.mAppId, this.mVideoId);
        this.mVideoProperties.setListener(this.mVideoListener);
        NGASDKFactory.getNGASDK().loadAd(this.mVideoProperties);
    }

    /**
     * Receives banner events from the SDK and relays them to mBannerAdCallback. Request events are
     * only logged.
     */
    NGABannerListener mBannerListener = new NGABannerListener() {
        @Override
        public void onRequestAd() {
            System.out.println("onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T ad) {
            // The generic controller is cast to the banner type. This relies on the listener being
            // registered only with banner properties, as showBannerAd does.
            mBannerController = (NGABannerController) ad;
            System.out.println("onReadyAd");
            System.out.println("banner ad onReadyAd");
            if (mBannerController != null) {
                mBannerController.showAd();
                mBannerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorAd(int code, String message) {
            System.out.println("banner ad onErrorAd" + code + "_" + message);
            if (mBannerAdCallback != null) {
                mBannerAdCallback.onAdFailed(message);
            }
        }

        @Override
        public void onClickAd() {
            System.out.println("onClickAd");
            if (mBannerAdCallback != null) {
                mBannerAdCallback.onAdClicked();
            }
        }

        @Override
        public void onCloseAd() {
            // Closing drops both the controller and the callback, so banner events after a close
            // reach no caller until showBannerAd sets a new callback.
            mBannerController = null;
            mBannerView.setVisibility(View.GONE);
            System.out.println("onCloseAd");
            if (mBannerAdCallback != null) {
                mBannerAdCallback.onAdClosed(1);
            }
            mBannerAdCallback = null;
        }

        @Override
        public void onShowAd() {
            System.out.println("banner ad onShowAd");
            if (mBannerAdCallback != null) {
                mBannerAdCallback.onAdShow();
            }
        }
    };

    /**
     * Relays video events to mVideoAdCallback. onCompletedAd is the only path to onAdComplete;
     * close and error never report it.
     */
    NGAVideoListener mVideoListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {
            System.out.println("onShowAd");
            if (mVideoAdCallback != null) {
                mVideoAdCallback.onAdShow();
            }
        }

        @Override
        public void onClickAd() {
            System.out.println("onClickAd");
            if (mVideoAdCallback != null) {
                mVideoAdCallback.onAdClicked();
            }
        }

        @Override
        public void onCloseAd() {
            // Unlike the banner listener, this keeps the video callback after close, so it still
            // receives events until the next showVideoAd replaces it.
            mVideoController = null;
            System.out.println("onCloseAd");
            if (mVideoAdCallback != null) {
                mVideoAdCallback.onAdClosed(1);
            }
        }

        @Override
        public void onErrorAd(int code, String message) {
            System.out.println("onErrorAd " + code + "_" + message);
            mVideoController = null;
            if (mVideoAdCallback != null) {
                mVideoAdCallback.onAdFailed(message);
            }
        }

        @Override
        public void onCompletedAd() {
            System.out.println("onCompletedAd");
            if (mVideoAdCallback != null) {
                mVideoAdCallback.onAdComplete();
            }
        }

        @Override
        public void onRequestAd() {
            System.out.println("onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T ad) {
            mVideoController = (NGAVideoController) ad;
            // The video plays as soon as the SDK reports it ready, with no separate show step for
            // the caller.
            mVideoController.showAd();
            System.out.println("onReadyAd");
        }
    };
    /**
     * Relays interstitial events to mInsertAdCallback. Like the video listener, it shows the ad
     * the moment the SDK reports it ready.
     */
    NGAInsertListener mInsertListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {
            System.out.println("onShowAd");
            if (mInsertAdCallback != null) {
                mInsertAdCallback.onAdShow();
            }
        }

        @Override
        public void onRequestAd() {
            System.out.println("onRequestAd");

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T ad) {
            mInsertController = (NGAInsertController) ad;
            mInsertController.showAd();
            System.out.println("onReadyAd");
        }

        @Override
        public void onErrorAd(int code, String message) {
            System.out.println("onErrorAd " + code + "_" + message);
            if (mInsertAdCallback != null) {
                mInsertAdCallback.onAdFailed(message);
            }
        }

        @Override
        public void onCloseAd() {
            System.out.println("onCloseAd ");
            if (mInsertAdCallback != null) {
                mInsertAdCallback.onAdClosed(1);
            }
        }

        @Override
        public void onClickAd() {
            System.out.println("onClickAd ");
            if (mInsertAdCallback != null) {
                mInsertAdCallback.onAdClicked();
            }
        }
    };

    /**
     * Toasts must be created on the UI thread, so the toast is posted through runOnUiThread.
     * Nothing is shown when activity is null, and the toast's context is the activity stored by
     * init.
     */
    private void showToast(final Activity activity, final String msg) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
