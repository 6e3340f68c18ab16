package cn.sirius.nga;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.sirius.nga.properties.NGAdListener;
import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 * Every callback comes later on the main thread, never inside the call.
 */
public class NGASDK {
    private boolean mInited;

    public interface InitCallback {
        void fail(Throwable throwable);

        void success();
    }

    public void init(Context context, final Map<String, Object> params, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mInited = !TextUtils.isEmpty((CharSequence) params.get("appId"));
            if (mInited) {
                callback.success();
            } else {
                callback.fail(new IllegalArgumentException("appId is empty"));
            }
        });
    }

    public void loadAd(final NGAdProperties<?> properties) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NGAdListener listener = properties.getListener();
            if (!mInited) {
                listener.onErrorAd(1, "NGASDK is not initialised");
                return;
            }
            listener.onRequestAd();
            listener.onReadyAd(properties.controller());
        });
    }
}
