// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): one order.
package com.velraria.mid_common.config;

public class PayInfo {
    public String money;
    public String productId;
    public String logintoken;
    public String product_num;
    public int coins;
    public int origin_money;
    public String productName;
    public String gameUid;
    public String orderId;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String callbackUrl;
    public String extra1;
    public String extra2;
}
