// Stand-in for the game's main activity (the host program, not rebuilt here): it declares the SDK hooks that the game
// calls and com.velraria.fusion.MainActivity overrides, and keeps the game's current user.
package com.cqsj.lhcs;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class MainActivity extends Activity {
    /** The game's current user: uid, token, gid, versionCode, versionName; null while nobody is logged in. */
    public Object[] user;

    public void setUser(String uid, String token, String gid, int versionCode, String versionName) {
        user = new Object[] {uid, token, gid, versionCode, versionName};
        Log.i("Game", "setUser " + Arrays.toString(user));
    }

    public void logout() {
        Log.i("Game", "logout " + Arrays.toString(user));
        user = null;
    }

    public void SDKLogin() {}

    public void SDKLogout() {}

    public void SDKPay(int rmb, String SDKUid, String roleName, String itemId, String productName, String roleId,
                       int serverId, String orderId, String callbackUrl, String extra1, String extra2,
                       String serverName, String roleGrade, String loginToken, String product_num, int coins, int origin_money) {}

    public void SDKLoginGame(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                             String roleGrade, String currentBalance, String VIP, String partyName, String roleCTime, String roleLevelMTime) {}

    public void SDKCreateRole(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                              String roleGrade, String currentBalance, String VIP, String partyName, String roleCTime, String roleLevelMTime) {}

    public void SDKPlayerInfo(String SDKUid, String serverId, String roleId, String roleName, String serverName,
                              String roleGrade, String currentBalance, String VIP, String partyName, String roleCTime, String roleLevelMTime) {}

    public void showUserAgrement() {}

    public void helpService(String SDKUid, String serverId, String roleName, String roleId) {}

    public void SDKShowCancelAccount() {}

    public String SDKChannelId() {
        return null;
    }
}
