/*
 * Contract that an ad channel implements. DYBAdComponent creates the AdComponentImpl subclass and
 * calls init once. It then forwards each show request with the game's callback, through which the
 * channel reports show, failure, click and close.
 */
package com.dorrivan.integrate.adapter;

import android.app.Activity;

import com.dorrivan.integrate.callback.DybAdInitCallback;
import com.dorrivan.integrate.callback.DybBannerAdCallback;
import com.dorrivan.integrate.callback.DybInsertAdCallback;
import com.dorrivan.integrate.callback.DybVideoAdCallback;

/**
 * The ad channel behind DYBAdComponent.
 */
public abstract class DYBAdAdapter {

    /**
     * The base constructor keeps nothing; a subclass stores the activity if it needs it.
     */
    public DYBAdAdapter(Activity activity) {
    }

    public abstract void init(Activity context, DybAdInitCallback callback);

    public abstract void showBannerAd(Activity activity, DybBannerAdCallback callback);

    public abstract void showInsertAd(Activity activity, DybInsertAdCallback callback);

    public abstract void showVideoAd(Activity activity, DybVideoAdCallback callback);

    // position 从 1 开始，选 ad_video_id 中的第几个
    public abstract void showVideoAd(Activity activity, int position, DybVideoAdCallback callback);
}
