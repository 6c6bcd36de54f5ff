// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): one role report.
package com.velraria.mid_common.config;

public class RoleInfo {
    public String uid;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String level;
    public String createRoleTime;
}
