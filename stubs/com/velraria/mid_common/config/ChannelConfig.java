// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here): the channel's settings.
package com.velraria.mid_common.config;

public class ChannelConfig {
    public static String appChannel;
    public static String game_channel;
    public static String cAppId;
    public static String cAppKey;
    public static String cAppSecret;
    public static String cAppPublKey;
    public static String cpMerchNo;
    public static String cpPublishKey;
    public static String Jao88ChannelId;
    public static String productUnit;
    public static boolean huawei_fenbao;
    public static boolean isHWNewGame;
    public static int screenOrientation;
}
