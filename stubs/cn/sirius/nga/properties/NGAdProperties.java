package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 * One ad request: the activity, the app and ad position ids, and the listener.
 */
public abstract class NGAdProperties<L extends NGAdListener> {
    protected final Activity mActivity;
    protected final String mPosId;
    protected L mListener;

    NGAdProperties(Activity activity, String appId, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void setListener(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }

    /** The controller handed to onReadyAd; its showAd shows the ad. */
    public abstract NGAdController controller();
}
