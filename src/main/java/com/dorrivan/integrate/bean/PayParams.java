/*
 * Mutable order that the game fills and passes to DYBSDK.startPay. SDKDYB keeps it as the current
 * order and the channel's pay reads it. PluginPayParams copies only orderId, productName and money
 * for the plugins; the other fields have setters only in this class.
 */
package com.dorrivan.integrate.bean;

public class PayParams {
    /**
     * Copied into PluginPayParams.orderId for both onCreateOrder and onPaySucess; it is null if
     * the game never set it.
     */
    private String mOrderId;
    private String mServerId;
    private String mServerName;
    private String mRoleId;
    private String mRoleLevel;
    private String mRoleName;
    private String mExchangeRate;
    private String mRoleBalance;
    private String mRoleVIPLevel;
    private String mRoleParty;
    /**
     * Kept as text and passed to the plugins unchanged; nothing in this class parses or checks it.
     */
    private String mMoney;
    private String mCoinType;
    private String mProductId;
    private String mProductName;
    private String mProductDesc;
    /**
     * A primitive int, so it is 0 when setCount is never called.
     */
    private int mCount;
    private String mRExInfo;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }

    public void setRoleId(String roleId) {
        mRoleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        mRoleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public void setExchangeRate(String exchangeRate) {
        mExchangeRate = exchangeRate;
    }

    public void setRoleBalance(String roleBalance) {
        mRoleBalance = roleBalance;
    }

    public void setRoleVIPLevel(String roleVIPLevel) {
        mRoleVIPLevel = roleVIPLevel;
    }

    public void setRoleParty(String roleParty) {
        mRoleParty = roleParty;
    }

    public String getMoney() {
        return mMoney;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public void setCoinType(String coinType) {
        mCoinType = coinType;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setProductDesc(String productDesc) {
        mProductDesc = productDesc;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public String getrExInfo() {
        return mRExInfo;
    }

    public void setrExInfo(String rExInfo) {
        mRExInfo = rExInfo;
    }
}
