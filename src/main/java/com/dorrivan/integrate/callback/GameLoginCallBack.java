/*
 * SDKHelper uses it to report a login or switch; loginSuccess carries the LoginResult.
 */
package com.dorrivan.integrate.callback;

import com.dorrivan.integrate.bean.LoginResult;

public interface GameLoginCallBack {
    void loginSuccess(LoginResult result);

    void loginFail();
}
