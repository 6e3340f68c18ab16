/*
 * Events from an ad shown through DYBAdComponent.showInsertAd.
 */
package com.dorrivan.integrate.callback;

public interface DybInsertAdCallback {
    void onAdShow();

    void onAdFailed(String message);

    void onAdClosed(int type);

    void onAdClicked();
}
