/*
 * Read-only copy of four SubmitExtraDataParams fields. One copy is built per DYBSDK.setData call
 * and shared by every plugin in that call; unset fields stay null.
 */
package com.dorrivan.integrate.plugin;

import com.dorrivan.integrate.bean.SubmitExtraDataParams;

/**
 * The role a plugin is told of.
 */
public class PluginRoleParams {
    public final String roleId;
    public final String roleName;
    public final String roleLevel;
    public final String serverId;

    public PluginRoleParams(SubmitExtraDataParams params) {
        roleId = params.getRoleId();
        roleName = params.getRoleName();
        roleLevel = params.getRoleLevel();
        serverId = params.getServerId();
    }
}
