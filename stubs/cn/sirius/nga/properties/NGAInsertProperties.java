package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 */
public class NGAInsertProperties extends NGAdProperties<NGAInsertListener> {

    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
    }

    @Override
    public NGAdController controller() {
        return (NGAInsertController) () -> mListener.onShowAd();
    }
}
