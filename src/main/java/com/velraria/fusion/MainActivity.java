/*
 * Connects a game activity to the Jao88 singleton. Each lifecycle callback is forwarded to it, and
 * the SDK* hooks called by the game turn their arguments into PayInfo or RoleInfo objects and pass
 * them on. Login results come back through mUserListener, which is registered in onCreate before
 * init; it hands the account id and token to setUser along with the game id and version. Login and
 * payment both return early on a fast repeat click, and return with a toast when their Jao88Config
 * flag is "0".
 */
package com.velraria.fusion;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velraria.mid_common.Jao88;
import com.velraria.mid_common.bean.Jao88UserInfo;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.callback.UserListener;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.config.RoleInfo;
import com.velraria.mid_common.utils.Jao88Util;
import com.velraria.mid_common.utils.LogUtil;
import com.ys.soul.Soul;

import org.json.JSONObject;

public class MainActivity extends com.cqsj.lhcs.MainActivity{
    /**
     * Holds the incoming bundle so that the same bundle can be passed to Jao88.onCreate after init
     * has been requested.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e("SDKOnCreate");
        mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // The listener is set before init and before any login, so login and logout events always
        // have a receiver.
        Jao88.getInstance().setUserListener(mUserListener);
        Soul.getUserAgent(getApplication());
        // Both init callbacks are empty, so neither success nor failure of initialization is acted
        // on here.
        Jao88.getInstance().init(MainActivity.this, new MidCallback() {
            @Override
            public void onSuccess(Bundle data) {
            }
            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
        Jao88.getInstance().onCreate(this, mSavedInstanceState);
        LogUtil.e("SDKOnCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Jao88.getInstance().onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Jao88.getInstance().onStart(this);
    }

    @Override
    public void onPause() {
        // Unlike onResume and onStart, Jao88 is notified before super here, the same order used in
        // onDestroy.
        Jao88.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Jao88.getInstance().onRestart(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Jao88.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        Jao88.getInstance().onStop(this);
    }

    @Override
    public void onDestroy() {
        Jao88.getInstance().onDestroy(this);
        LogUtil.e("SDKOnDestroy");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Jao88.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Jao88.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Jao88.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Jao88.getInstance().onSaveInstanceState(this, outState);
    }

    /**
     * super.onBackPressed is not called, so the back press is handled only by Jao88.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        LogUtil.e("onBackPressed");
        Jao88.getInstance().onBackPressed(this);
    }

    @Override
    public void SDKLogin() {
        LogUtil.e("SDKLogin");
        // When Jao88Util.isFastClick() returns true, the call is dropped with no feedback.
        if(Jao88Util.isFastClick())
            return;
        // Only the exact value "0" blocks login. Every other value of is_login goes on to
        // Jao88.login.
        if(Jao88Config.is_login.equals("0")) {
            Toast.makeText(this, "该游戏已限制登陆了，谢谢！", Toast.LENGTH_LONG).show();

        }else {
            Jao88.getInstance().login(this);
        }
    }

    @Override
    public void SDKLogout() {
        LogUtil.e("SDKLogout");
        Jao88.getInstance().logout(this);
    }

    /**
     * Set on every loginSuccess and overwritten by each later login.
     */
    String token;
    private UserListener mUserListener = new UserListener() {
        @Override
        public void loginSuccess(Jao88UserInfo userInfo) {
            // The JSON is built only for the log line below. setUser receives the raw fields, not
            // this object.
            JSONObject response = new JSONObject();
            try{
                response.put("userId", userInfo.id);
                response.put("gid", Jao88Config.gameId);
            }catch (Exception e){
                LogUtil.e(e.getLocalizedMessage());
            }
            token = userInfo.token;
            LogUtil.e("loginSuccess = "+ response.toString());
            // Jao88Config.gameId was copied from BuildConfig.gameId in MyApp.onCreate. The version
            // passed is code 2 and name "1.2" from BuildConfig.
            setUser(userInfo.id,userInfo.token, Jao88Config.gameId,com.velraria.fusion.BuildConfig.VERSION_CODE,com.velraria.fusion.BuildConfig.VERSION_NAME);
        }

        @Override
        public void loginFail(int errCode, String errMsg) {
            LogUtil.e("loginFail errCode: "+errCode+"||msg: "+errMsg);
            Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void logout() {
            LogUtil.e("logout = ");
            // Routes the SDK's logout event to the game's own logout through the override further
            // down.
            MainActivity.this.logout();
        }

        @Override
        public void resume() {
            // Calls this activity's onResume, which calls super and then Jao88.onResume again.
            MainActivity.this.onResume();
        }
    };

    @Override
    public void SDKPay(int rmb, String SDKUid, String roleName, String itemId, String productName, String roleId,
                       int serverId, String orderId, String callbackUrl, String extra1, String extra2,
                       String serverName, String roleGrade, String loginToken, String product_num, int coins, int origin_money) {
        LogUtil.e("SDKPay");
        // rmb is divided by 100 to get the whole-yuan amount that PayInfo.money holds. Integer
        // division truncates, so 650 becomes 6 and 99 becomes 0.
        int yuan = rmb/100;
        LogUtil.e("SDKPay rmb: "+yuan);
        LogUtil.e("SDKPay SDKUid: "+SDKUid);
        LogUtil.e("SDKPay roleId: "+roleId);
        LogUtil.e("SDKPay roleName: "+roleName);
        LogUtil.e("SDKPay itemId: "+itemId);
        LogUtil.e("SDKPay serverId: "+serverId);
        LogUtil.e("SDKPay orderId: "+orderId);
        LogUtil.e("SDKPay callbackUrl: "+callbackUrl);
        LogUtil.e("SDKPay extra1: "+extra1);
        LogUtil.e("SDKPay extra2: "+extra2);
        LogUtil.e("SDKPay product_num: "+product_num);
        LogUtil.e("SDKPay coins: "+coins);
        LogUtil.e("SDKPay origin_money: "+origin_money);

        // The fast-click check comes after the logging, so every call is logged even when it is
        // dropped.
        if(Jao88Util.isFastClick())
            return;

        // Same rule as is_login in SDKLogin: exactly "0" blocks the payment with a toast.
        if(Jao88Config.is_pay.equals("0")) {
            Toast.makeText(this, "该游戏已限制支付，谢谢！", Toast.LENGTH_LONG).show();
        }
        else {
            PayInfo payInfo = new PayInfo();
            payInfo.money = yuan+""; // 支付金额(单位:元)
            payInfo.productId = itemId; // 商品ID
            payInfo.logintoken = loginToken; // 登录token
            payInfo.product_num = product_num; // 商品数量
            payInfo.coins = coins;
            payInfo.origin_money = origin_money;
            payInfo.productName = productName; // 商品描述
            payInfo.gameUid = SDKUid; // 当前登录用户在本游戏中的唯一标识
            payInfo.orderId = orderId; // 订单号
            payInfo.serverId = ""+serverId; // 当前玩家角色所在服务器ID
            payInfo.serverName = serverName; // 当前玩家角色所在服务器名称
            payInfo.roleId = roleId; // 当前玩家角色ID
            payInfo.roleName = roleName; // 当前玩家角色名称
            payInfo.roleLevel = roleGrade; // 当前玩家角色等级
            payInfo.callbackUrl = callbackUrl; // 服务器回调地址
            // A null, empty or literal "null" extra1 becomes "", while extra2 is passed through
            // unchanged.
            if (TextUtils.isEmpty(extra1)||extra1.equals("null")){
                extra1 = "";
            }
            payInfo.extra1 = extra1;
            payInfo.extra2 = extra2;

            // Both recharge callbacks are empty, so the payment outcome is not handled in this
            // class.
            Jao88.getInstance().recharge(MainActivity.this,payInfo, new MidCallback() {
                @Override
                public void onSuccess(Bundle data) {
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                }
            });

        }
    }

    /**
     * SDKLoginGame, SDKCreateRole and SDKPlayerInfo build the same RoleInfo. They differ only in
     * the Jao88 method they call. currentBalance, VIP, partyName and roleLevelMTime are not copied
     * into it.
     */
    @Override
    public void SDKLoginGame(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                             String roleGrade, String currentBalance, String VIP, String partyName,String roleCTime,String roleLevelMTime) {
        LogUtil.e("SDKLoginGame");
        LogUtil.e("SDKLoginGame     uid="+SDKUid);
        LogUtil.e("SDKLoginGame     sid="+serverId);
        LogUtil.e("SDKLoginGame  roleId="+roleId);

        RoleInfo role = new RoleInfo();
        role.uid = SDKUid;
        role.serverId = serverId;  //当前玩家角色所在的服务器ID
        role.serverName = serverName; //当前玩家角色所在的服务器名称
        role.roleId = roleId;  //当前玩家在游戏内的角色ID
        role.roleName = roleName;  //当前玩家在游戏内的角色名称
        role.level = roleGrade;  //当前玩家在游戏内的角色等级
        role.createRoleTime = roleCTime;
        // Reports entering the game with the role through loadGameInfo.
        Jao88.getInstance().loadGameInfo(this,role);
    }

    @Override
    public void SDKCreateRole(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                              String roleGrade, String currentBalance, String VIP, String partyName,String roleCTime,String roleLevelMTime) {
        LogUtil.e("SDKCreateRole");
        LogUtil.e("SDKCreateRole  uid="+SDKUid);
        LogUtil.e("SDKCreateRole  sid="+serverId);
        LogUtil.e("SDKCreateRole  roleId="+roleId);
        LogUtil.e("SDKCreateRole  roleName="+roleName);

        RoleInfo role = new RoleInfo();
        role.uid = SDKUid;
        role.serverId = serverId;  //当前玩家角色所在的服务器ID
        role.serverName = serverName; //当前玩家角色所在的服务器名称
        role.roleId = roleId;  //当前玩家在游戏内的角色ID
        role.roleName = roleName;  //当前玩家在游戏内的角色名称
        role.level = roleGrade;  //当前玩家在游戏内的角色等级
        role.createRoleTime = roleCTime;
        // Sends the same role fields as SDKLoginGame, but through createRoleInfo.
        Jao88.getInstance().createRoleInfo(this, role);
    }

    @Override
    public void SDKPlayerInfo(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                              String roleGrade, String currentBalance, String VIP, String partyName,String roleCTime,String roleLevelMTime) {
        LogUtil.e("SDKPlayerInfo");
        LogUtil.e("SDKPlayerInfo   serverId="+serverId);
        LogUtil.e("SDKPlayerInfo   area="+serverName);
        LogUtil.e("SDKPlayerInfo   role="+roleName);
        LogUtil.e("SDKPlayerInfo   rank="+roleGrade);
        // VIP is only logged here, under the label "sociaty", and is not part of the RoleInfo.
        LogUtil.e("SDKPlayerInfo   sociaty="+VIP);

        RoleInfo role = new RoleInfo();
        role.uid = SDKUid;
        role.serverId = serverId;  //当前玩家角色所在的服务器ID
        role.serverName = serverName; //当前玩家角色所在的服务器名称
        role.roleId = roleId;  //当前玩家在游戏内的角色ID
        role.roleName = roleName;  //当前玩家在游戏内的角色名称
        role.level = roleGrade;  //当前玩家在游戏内的角色等级
        role.createRoleTime = roleCTime;
        // Sends the same role fields through upgradeRoleInfo.
        Jao88.getInstance().upgradeRoleInfo(this, role);
    }

    @Override
    public void showUserAgrement() {
        Jao88.getInstance().showUserAgrement(this);
        LogUtil.e("Jao88   SDKCallUserAgreement");
    }

    @Override
    public void helpService(String SDKUid, String serverId, String roleName, String roleId) {
        LogUtil.e("Jao88   helpService " +"SDKUid:"+SDKUid+"||sid:"+serverId+"||roleName:"+roleName+"||roleId:"+roleId);
        // The argument order changes: Jao88 takes the ids and name first and the activity last.
        Jao88.getInstance().showHelpService(SDKUid,serverId,roleName,roleId,MainActivity.this);
    }

    @Override
    public void logout() {
        // Only delegates to super. It is reached from mUserListener.logout when the SDK reports a
        // logout.
        super.logout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only an ACTION_DOWN of the back key goes to Jao88, and its return value decides whether
        // the event is consumed. Every other key returns false without calling super.
        if(keyCode== KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            return Jao88.getInstance().onKeyDown(this,keyCode,event);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then Jao88 gets the same request code, result code and data.
        Jao88.getInstance().onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    public void SDKShowCancelAccount() {
        Jao88.getInstance().SDKShowCancelAccount(this);
        LogUtil.e("jaosdk   SDKShowCancelAccount");
    }

    @Override
    public String SDKChannelId() {
        LogUtil.e("jaosdk   SDKChannelId");
        // Returns the build's appChannel constant directly rather than a value from Jao88 or
        // ChannelConfig.
        return com.velraria.fusion.BuildConfig.appChannel;
    }

}
