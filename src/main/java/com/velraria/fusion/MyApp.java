/*
 * Sets up the Jao88 SDK when the application starts. It copies BuildConfig constants into the
 * static fields of Jao88Config and ChannelConfig, then starts Soul and calls
 * Jao88.initApplication. All the copying is done before initApplication, so the values are in
 * place when it runs, and MainActivity later reads Jao88Config.gameId. attachBaseContext and
 * onConfigurationChanged call super first and then forward to Jao88.
 */
package com.velraria.fusion;

import android.content.Context;
import android.content.res.Configuration;

import com.velraria.mid_common.Jao88;
import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.ui.CommonApplication;
import com.ys.soul.Soul;

public class MyApp extends CommonApplication {
    @Override
    public void onCreate() {
        // super.onCreate runs before any config field is written.
        super.onCreate();
        Jao88Config.gameId = com.velraria.fusion.BuildConfig.gameId;   ///游戏的id
        Jao88Config.gameFlag = com.velraria.fusion.BuildConfig.gameFlag;  ///游戏的标记
        Jao88Config.isInit = com.velraria.fusion.BuildConfig.isInit;  ///是否需要初始化
        Jao88Config.isFaInit = com.velraria.fusion.BuildConfig.isFaInit; ///是否需要CP初始化
        Jao88Config.isWCQYInit = com.velraria.fusion.BuildConfig.isWCQYInit;
        Jao88Config.project_gid = com.velraria.fusion.BuildConfig.project_gid;  ///项目的id
        Jao88Config.payPackageName = com.velraria.fusion.BuildConfig.payPackageName;

        ChannelConfig.appChannel = com.velraria.fusion.BuildConfig.appChannel;  ///渠道标识
        ChannelConfig.game_channel = com.velraria.fusion.BuildConfig.game_channel;  ///渠道标识
        ChannelConfig.cAppId = com.velraria.fusion.BuildConfig.cAppId;
        ChannelConfig.cAppKey = com.velraria.fusion.BuildConfig.cAppKey;
        ChannelConfig.cAppSecret = com.velraria.fusion.BuildConfig.cAppSecret;
        ChannelConfig.cAppPublKey = com.velraria.fusion.BuildConfig.cAppPublKey;
        ChannelConfig.cpMerchNo = com.velraria.fusion.BuildConfig.cpMerchNo;
        ChannelConfig.cpPublishKey = com.velraria.fusion.BuildConfig.cpPublishKey;
        ChannelConfig.Jao88ChannelId = com.velraria.fusion.BuildConfig.channelId;  ////渠道号
        ChannelConfig.productUnit = com.velraria.fusion.BuildConfig.product_unit;    ////产品的单位
        ChannelConfig.huawei_fenbao = com.velraria.fusion.BuildConfig.fenbao;   /////华为分包渠道
        ChannelConfig.isHWNewGame = com.velraria.fusion.BuildConfig.isHWNewGame;
        // Orientation is fixed to 0 in code instead of being taken from BuildConfig.
        ChannelConfig.screenOrientation = 0;  ////屏幕方向
        // Soul is started before Jao88.initApplication, and only after all the config fields above
        // are set.
        Soul.litBonfire(this, false);
        Jao88.getInstance().initApplication(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Jao88 receives both this application and the base context, after super has attached the
        // base context.
        Jao88.getInstance().attachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Jao88.getInstance().onConfigurationChanged(this,newConfig);
    }
}
