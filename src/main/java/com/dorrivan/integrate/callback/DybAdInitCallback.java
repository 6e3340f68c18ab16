/*
 * Result of DYBAdComponent.init, carrying a failure message from the ad channel.
 */
package com.dorrivan.integrate.callback;

public interface DybAdInitCallback {
    void onSuccess();

    void onFail(String message);
}
