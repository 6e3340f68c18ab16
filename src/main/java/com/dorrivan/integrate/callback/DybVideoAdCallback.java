/*
 * Events from a video ad shown through either DYBAdComponent.showVideoAd overload.
 */
package com.dorrivan.integrate.callback;

public interface DybVideoAdCallback {
    void onAdShow();

    void onAdFailed(String message);

    void onAdComplete();

    void onAdClosed(int type);

    void onAdClicked();
}
