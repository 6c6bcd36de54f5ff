// Stand-in for the Jao88 channel SDK (a sign-in and billing service, not rebuilt here). Its screens are plain dialogs,
// its billing answers unpaid, and every other call is logged with its values, so a run shows that it arrived.
package com.velraria.mid_common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.velraria.mid_common.bean.Jao88UserInfo;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.callback.UserListener;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.config.RoleInfo;
import com.velraria.mid_common.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

public class Jao88 {
    private static final Jao88 INSTANCE = new Jao88();
    private UserListener userListener;
    private Jao88UserInfo user;

    public static Jao88 getInstance() {
        return INSTANCE;
    }

    private static void log(String call, Object... values) {
        LogUtil.e(values.length == 0 ? call : call + " " + Arrays.deepToString(values));
    }

    /** Logs the call with every public field of the object that it got. */
    private static void logFields(String call, Object info) {
        StringBuilder text = new StringBuilder(call);
        for (Field field : info.getClass().getFields()) {
            try {
                text.append(' ').append(field.getName()).append('=').append(field.get(info));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        LogUtil.e(text.toString());
    }

    public void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public void init(Activity activity, MidCallback callback) {
        log("init");
        callback.onSuccess(new Bundle());
    }

    public void initApplication(Application application) {
        log("initApplication", application.getClass().getName());
    }

    public void attachBaseContext(Application application, Context base) {
        log("attachBaseContext", base != null);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        log("onCreate", savedInstanceState);
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        log("onSaveInstanceState", outState);
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
        log("onConfigurationChanged", context.getClass().getSimpleName(), newConfig.orientation);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged", hasFocus);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    /** Asks for an account name: OK with a name signs it in with a fresh token; an empty name or Cancel fails. */
    public void login(Activity activity) {
        log("login");
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("Jao88 login").setView(account)
                .setPositiveButton("OK", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        userListener.loginFail(1, "no account name");
                        return;
                    }
                    user = new Jao88UserInfo();
                    user.id = name;
                    user.token = UUID.randomUUID().toString();
                    userListener.loginSuccess(user);
                })
                .setNegativeButton("Cancel", (dialog, which) -> userListener.loginFail(2, "cancelled"))
                .show();
    }

    public void logout(Activity activity) {
        log("logout", user == null ? null : user.id);
        user = null;
        userListener.logout();
    }

    /** The billing stand-in: it never answers paid. */
    public void recharge(Activity activity, PayInfo payInfo, MidCallback callback) {
        logFields("recharge", payInfo);
        callback.onFail(3, "unpaid");
    }

    public void loadGameInfo(Activity activity, RoleInfo roleInfo) {
        logFields("loadGameInfo", roleInfo);
    }

    public void createRoleInfo(Activity activity, RoleInfo roleInfo) {
        logFields("createRoleInfo", roleInfo);
    }

    public void upgradeRoleInfo(Activity activity, RoleInfo roleInfo) {
        logFields("upgradeRoleInfo", roleInfo);
    }

    public void showUserAgrement(Activity activity) {
        log("showUserAgrement");
    }

    public void showHelpService(String uid, String serverId, String roleName, String roleId, Activity activity) {
        log("showHelpService", uid, serverId, roleName, roleId);
    }

    public void SDKShowCancelAccount(Activity activity) {
        log("SDKShowCancelAccount");
    }

    public void onBackPressed(Activity activity) {
        log("onBackPressed");
        showExit(activity);
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        log("onKeyDown", keyCode);
        showExit(activity);
        return true;
    }

    /** The exit prompt: Exit finishes the activity, Cancel hands back to the game through UserListener.resume. */
    private void showExit(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", (dialog, which) -> userListener.resume())
                .show();
    }
}
