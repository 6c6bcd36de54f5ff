// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the game's settings.
package com.velraria.mid_common.config;

public class Jao88Config {
    public static String gameId;
    public static String gameFlag;
    public static boolean isInit;
    public static boolean isFaInit;
    public static boolean isWCQYInit;
    public static String project_gid;
    public static String payPackageName;
    /** "0" blocks login and pay; anything else allows them. */
    public static String is_login = "1";
    public static String is_pay = "1";
}
