/*
 * Holds the login state for the process. login builds a LoginResult whose user id and token are
 * both the channel token, then relays it through SDKHelper. logout clears it, and isLogin decides
 * whether DYBSDK.setData succeeds.
 */
package com.dorrivan.integrate.api;

import android.app.Activity;

import com.dorrivan.integrate.bean.LoginResult;
import com.dorrivan.integrate.helper.SDKHelper;

/**
 * Who is logged in. The channel gives only a session token, which stands as the user id too.
 */
public class UserManager {
    private static UserManager mInstance;
    private LoginResult mLoginResult;

    public static UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    public void login(String token, Activity activity) {
        // The result is stored before it is relayed, so isLogin is already true inside the
        // plugins' and the game's login callbacks.
        mLoginResult = new LoginResult(token, token);
        SDKHelper.loginSuccess(mLoginResult);
    }

    public void logout() {
        mLoginResult = null;
    }

    public boolean isLogin() {
        return mLoginResult != null;
    }
}
