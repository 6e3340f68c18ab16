package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the UC game SDK (see README), a sign-in and billing service that is not rebuilt
 * here. Every result comes later on the main thread, as an event to the @Subscribe(event = N)
 * methods of the registered receivers: init 1/2, login 4/5, pay 7/8, logout 13, exit 15/16.
 * Pay answers unpaid (8) unless a test calls setPaid(true).
 */
public class UCGameSdk {
    private static UCGameSdk mInstance;
    private final List<SDKEventReceiver> mReceivers = new CopyOnWriteArrayList<>();
    private boolean mInited;
    private boolean mPaid;

    public static UCGameSdk defaultSdk() {
        if (mInstance == null) {
            mInstance = new UCGameSdk();
        }
        return mInstance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!mReceivers.contains(receiver)) {
            mReceivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        mReceivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        checkActivity(activity);
        ParamInfo info = (ParamInfo) params.get("gameParams");
        mInited = info != null && info.getGameId() > 0;
        if (mInited) {
            fire(1, null);
        } else {
            fire(2, "no game id");
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        fire(4, UUID.randomUUID().toString().replace("-", ""));
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        fire(13, "logout");
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        if (TextUtils.isEmpty((CharSequence) params.get("cp_order_id"))
                || TextUtils.isEmpty((CharSequence) params.get("order_amount"))) {
            throw new IllegalArgumentException("cp_order_id and order_amount are required");
        }
        if (!mPaid) {
            fire(8, "unpaid");
            return;
        }
        Bundle order = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            order.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        fire(7, order);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        checkActivity(activity);
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> fire(15, "exit"))
                .setNegativeButton("取消", (dialog, which) -> fire(16, "cancel"))
                .show();
    }

    /** Only a test's own call sets the next pays paid. */
    public void setPaid(boolean paid) {
        mPaid = paid;
    }

    /** Posts the event to the @Subscribe(event = id) methods of every registered receiver. */
    public void fire(final int id, final Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : mReceivers) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != id) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        if (method.getParameterCount() == 0) {
                            method.invoke(receiver);
                        } else {
                            method.invoke(receiver, data);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    private void checkActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private void checkReady(Activity activity) throws AliLackActivityException, AliNotInitException {
        checkActivity(activity);
        if (!mInited) {
            throw new AliNotInitException();
        }
    }
}
