/*
 * Role data the game passes to DYBSDK.setData. The channel receives the whole object, submitType
 * chooses which plugin event fires, and PluginRoleParams copies the role id, name, level and
 * server id for the plugins.
 */
package com.dorrivan.integrate.bean;

public class SubmitExtraDataParams {
    /**
     * The level is kept as text, so plugins receive it exactly as the game wrote it.
     */
    private String mRoleLevel;
    private String mRoleId;
    private String mRoleName;
    private String mRoleVIPLevel;
    private String mRoleBalance;
    /**
     * Defaults to 0 when unset. That matches none of the cases 1 to 4 in DYBSDK.setData, so no
     * plugin hears anything, but a logged-in game still gets setDataSuccess.
     */
    private int mSubmitType;
    private String mServerName;
    private String mServerId;
    private String mSociety;
    private String mRExInfo;

    public String getRoleLevel() {
        return mRoleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        mRoleLevel = roleLevel;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public void setRoleId(String roleId) {
        mRoleId = roleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public void setRoleVIPLevel(String roleVIPLevel) {
        mRoleVIPLevel = roleVIPLevel;
    }

    public void setRoleBalance(String roleBalance) {
        mRoleBalance = roleBalance;
    }

    public int getSubmitType() {
        return mSubmitType;
    }

    public void setSubmitType(int submitType) {
        mSubmitType = submitType;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public void setSociety(String society) {
        mSociety = society;
    }

    public void setrExInfo(String rExInfo) {
        mRExInfo = rExInfo;
    }
}
