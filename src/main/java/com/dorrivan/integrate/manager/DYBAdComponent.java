/*
 * Single shared entry point for ads. init builds the channel's AdComponentImpl and starts it. The
 * show methods forward to the adapter once it is set. Calling init again replaces the adapter and
 * starts the new one.
 */
package com.dorrivan.integrate.manager;

import android.app.Activity;

import com.dorrivan.integrate.AdComponentImpl;
import com.dorrivan.integrate.adapter.DYBAdAdapter;
import com.dorrivan.integrate.callback.DybAdInitCallback;
import com.dorrivan.integrate.callback.DybBannerAdCallback;
import com.dorrivan.integrate.callback.DybInsertAdCallback;
import com.dorrivan.integrate.callback.DybVideoAdCallback;

/**
 * The game's entry to ads: init creates the channel's AdComponentImpl, and each show call is
 * handed on to it. Show calls before init do nothing.
 */
public class DYBAdComponent {
    private static DYBAdComponent mInstance;
    /**
     * Set as soon as init runs, before the channel reports its init result, so show calls made in
     * that window already reach the adapter.
     */
    private DYBAdAdapter mAdapter;

    public static DYBAdComponent getInstance() {
        if (mInstance == null) {
            mInstance = new DYBAdComponent();
        }
        return mInstance;
    }

    public void init(Activity activity, DybAdInitCallback callback) {
        // A new adapter is created on every init call, and the previous one is no longer
        // referenced here.
        mAdapter = new AdComponentImpl(activity);
        mAdapter.init(activity, callback);
    }

    public void showBannerAd(Activity activity, DybBannerAdCallback callback) {
        if (mAdapter != null) {
            mAdapter.showBannerAd(activity, callback);
        }
    }

    public void showInsertAd(Activity activity, DybInsertAdCallback callback) {
        if (mAdapter != null) {
            mAdapter.showInsertAd(activity, callback);
        }
    }

    public void showVideoAd(Activity activity, DybVideoAdCallback callback) {
        if (mAdapter != null) {
            mAdapter.showVideoAd(activity, callback);
        }
    }

    /**
     * The position is passed to the adapter unchanged; nothing in this class checks its range.
     */
    public void showVideoAd(Activity activity, int position, DybVideoAdCallback callback) {
        if (mAdapter != null) {
            mAdapter.showVideoAd(activity, position, callback);
        }
    }
}
