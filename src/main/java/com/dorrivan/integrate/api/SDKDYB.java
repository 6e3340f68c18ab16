/*
 * Process-wide state shared by the SDK: the config read from assets, the channel's lifecycle
 * listener, the plugin list, the game's latest callbacks and the current order. DYBSDK writes the
 * callbacks and the order before calling the channel. SDKHelper reads them back when the channel
 * reports a result, so each slot holds only the callback from the most recent call. loadConfig
 * must run before initPlugins and before getSDKParams returns anything useful.
 */
package com.dorrivan.integrate.api;

import android.app.Activity;

import com.dorrivan.integrate.adapter.ActivityListenerAdapter;
import com.dorrivan.integrate.bean.PayParams;
import com.dorrivan.integrate.bean.SDKConfigData;
import com.dorrivan.integrate.callback.GameInitCallBack;
import com.dorrivan.integrate.callback.GameLoginCallBack;
import com.dorrivan.integrate.callback.GameLogoutCallback;
import com.dorrivan.integrate.callback.GameNewPayCallBack;
import com.dorrivan.integrate.callback.SDKSwitchCallBack;
import com.dorrivan.integrate.plugin.PluginInterface;
import com.dorrivan.integrate.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Holds the SDK config, the channel's activity callback, the plugins and the game's callbacks.
 */
public class SDKDYB {
    // assets 中的配置文件
    private static final String CONFIG_FILE = "dyb_sdk_config.properties";
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static SDKDYB mInstance;
    private SDKConfigData mSDKParams;
    /**
     * Starts as the empty base adapter, so lifecycle forwarding works before a channel sets its
     * own adapter.
     */
    private ActivityListenerAdapter mActivityCallback = new ActivityListenerAdapter();
    /**
     * Filled only by initPlugins. getPlugins hands out this same list object, so callers see any
     * later reload.
     */
    private final List<PluginInterface> mPlugins = new ArrayList<>();
    private GameInitCallBack mInitCallBack;
    private GameLoginCallBack mLoginCallBack;
    private GameLogoutCallback mLogoutCallback;
    private SDKSwitchCallBack mSwitchCallBack;
    private GameNewPayCallBack mPayCallBack;
    /**
     * The last order passed to startPay, which SDKHelper.paySuccess reads back.
     */
    private PayParams mPayParams;

    public static SDKDYB getInstance() {
        if (mInstance == null) {
            mInstance = new SDKDYB();
        }
        return mInstance;
    }

    public void loadConfig(Activity activity) {
        Properties properties = new Properties();
        // try-with-resources closes the asset stream even when loading fails.
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            // Reading through a UTF-8 reader lets the file hold non-Latin values directly;
            // Properties.load on a raw stream would decode them as ISO-8859-1.
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A missing or unreadable file is fatal. The exception leaves initSDK before the
            // channel or the plugins start, and mSDKParams keeps its earlier value, which is null
            // on the first run.
            throw new RuntimeException("DYBSDK 配置读取失败: " + CONFIG_FILE, e);
        }
        mSDKParams = new SDKConfigData(properties);
    }

    // 按配置 plugins（逗号分隔的类名）创建插件并初始化
    public void initPlugins(Activity activity) {
        // Clearing first makes a second initSDK replace the plugins instead of adding duplicates.
        mPlugins.clear();
        String names = mSDKParams.getValue("plugins");
        // With no plugins key the list stays empty, so every plugin loop in DYBSDK and SDKHelper
        // does nothing.
        if (names == null) {
            return;
        }
        // For example, "a.B, c.D" splits into "a.B" and " c.D", and trim turns the second into
        // "c.D". An empty name, such as one left by a trailing comma, fails in Class.forName and
        // is logged like any other bad name.
        for (String name : names.split(",")) {
            try {
                // Each plugin class needs an accessible no-argument constructor; otherwise a
                // ReflectiveOperationException is thrown and caught below.
                PluginInterface plugin = (PluginInterface) Class.forName(name.trim())
                        .getDeclaredConstructor().newInstance();
                // A plugin joins the list only after onInit returns. An exception from onInit that
                // is not reflective or a cast failure propagates out of initPlugins and stops the
                // remaining plugins from loading.
                plugin.onInit(activity, mSDKParams.getParams());
                mPlugins.add(plugin);
            } catch (ReflectiveOperationException | ClassCastException e) {
                LogUtil.d("plugin init fail: " + name + " " + e);
            }
        }
    }

    public SDKConfigData getSDKParams() {
        return mSDKParams;
    }

    public List<PluginInterface> getPlugins() {
        return mPlugins;
    }

    public ActivityListenerAdapter getActivityCallback() {
        return mActivityCallback;
    }

    public void setActivityCallback(ActivityListenerAdapter activityCallback) {
        mActivityCallback = activityCallback;
    }

    public GameInitCallBack getInitCallBack() {
        return mInitCallBack;
    }

    public void setInitCallBack(GameInitCallBack initCallBack) {
        mInitCallBack = initCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return mLoginCallBack;
    }

    public void setLoginCallBack(GameLoginCallBack loginCallBack) {
        mLoginCallBack = loginCallBack;
    }

    public GameLogoutCallback getLogoutCallback() {
        return mLogoutCallback;
    }

    public void setLogoutCallback(GameLogoutCallback logoutCallback) {
        mLogoutCallback = logoutCallback;
    }

    public SDKSwitchCallBack getSwitchCallBack() {
        return mSwitchCallBack;
    }

    public void setSwitchCallBack(SDKSwitchCallBack switchCallBack) {
        mSwitchCallBack = switchCallBack;
    }

    public GameNewPayCallBack getPayCallBack() {
        return mPayCallBack;
    }

    public void setPayCallBack(GameNewPayCallBack payCallBack) {
        mPayCallBack = payCallBack;
    }

    public PayParams getPayParams() {
        return mPayParams;
    }

    public void setPayParams(PayParams payParams) {
        mPayParams = payParams;
    }
}
