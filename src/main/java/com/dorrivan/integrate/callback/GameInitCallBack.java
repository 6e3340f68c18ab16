/*
 * SDKHelper uses it to tell the game whether the channel SDK started during DYBSDK.initSDK.
 */
package com.dorrivan.integrate.callback;

public interface GameInitCallBack {
    void initSuccess();

    void initFail();
}
