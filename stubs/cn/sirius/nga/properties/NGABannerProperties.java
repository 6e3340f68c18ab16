package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the NGA ad SDK (see README), an ad service that is not rebuilt here.
 * Its ad is a plain placeholder view put into the container.
 */
public class NGABannerProperties extends NGAdProperties<NGABannerListener> {
    private final ViewGroup mContainer;

    public NGABannerProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId);
        mContainer = container;
    }

    @Override
    public NGAdController controller() {
        return (NGABannerController) () -> {
            TextView ad = new TextView(mActivity);
            ad.setText("广告 " + mPosId);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(0x1a, 0x4f, 0x8b));
            ad.setPadding(24, 12, 24, 12);
            mContainer.addView(ad);
            mListener.onShowAd();
        };
    }
}
