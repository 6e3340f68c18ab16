/*
 * Immutable pair of user id and token that goes to the plugins and to the game's login callback;
 * UserManager puts the same value in both.
 */
package com.dorrivan.integrate.bean;

public class LoginResult {
    private final String mUserId;
    private final String mToken;

    public LoginResult(String userId, String token) {
        mUserId = userId;
        mToken = token;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
    }
}
