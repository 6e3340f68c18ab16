package cn.sirius.nga.properties;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 * Its video plays through at once: shown, completed, closed.
 */
public class NGAVideoProperties extends NGAdProperties<NGAVideoListener> {

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, appId, posId);
    }

    @Override
    public NGAdController controller() {
        return (NGAVideoController) () -> {
            Log.i("NGASDK", "play video " + mPosId);
            mListener.onShowAd();
            mListener.onCompletedAd();
            mListener.onCloseAd();
        };
    }
}
