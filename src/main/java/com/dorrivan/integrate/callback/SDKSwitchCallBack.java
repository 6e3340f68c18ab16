package com.dorrivan.integrate.callback;

/**
 * SDKHelper calls it when a logout arrives that the game did not request.
 */
public interface SDKSwitchCallBack {
    void doSwitch();
}
