/*
 * Drives each job of MainActivity under Robolectric and checks it by the lines written under
 * LogUtil.TAG, by toasts, by alert dialogs and by the game's user array. launch() gives every test
 * a fresh resumed activity. The log helpers read the joined log, and click() presses a button on
 * the newest dialog, which the login and exit tests depend on. State that outlives a test is reset
 * in two places: the static Jao88Config switches in resetConfig, and the fast-click guard by
 * moving the clock in launch. A test that calls the same guarded job twice must move the clock in
 * between.
 */
package com.velraria.fusion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.utils.LogUtil;
import com.ys.soul.Soul;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.Collectors;

/** Each job of the app, run from its start: MyApp from the manifest, MainActivity launched. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Expected tail of every role report: a leading space, then each field as name=value. level
     * comes from roleGrade "30" and createRoleTime from roleCTime, while the balance, VIP, party
     * name and last time never show up.
     */
    private static final String ROLE =
            " uid=uid1 serverId=12 serverName=S12 roleId=r1 roleName=role level=30 createRoleTime=1700000000";
    /**
     * Static, so it grows over the run. The third test moves 3 days, past where the second test (2
     * days plus a few seconds) left the guard.
     */
    private static int runs;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // The clock starts anew in each test, the fast-click guard's last time stays: move well past it.
        ShadowSystemClock.advanceBy(Duration.ofDays(++runs));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void resetConfig() {
        // These switches are static, so a test that set "0" would otherwise block login or pay in
        // every later test.
        Jao88Config.is_login = "1";
        Jao88Config.is_pay = "1";
    }

    /**
     * Joins messages oldest first with newlines, so a multi-line expectation checks that the lines
     * came back to back in that order.
     */
    private static String log() {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Matches whole lines, unlike assertLogged's substring match, so "login" does not count a
     * "logout [...]" line.
     */
    private static long count(String line) {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().filter(item -> item.msg.equals(line)).count();
    }

    private static void assertLogged(String line) {
        assertTrue(line + " not in\n" + log(), log().contains(line));
    }

    /**
     * The button's listener runs from a message queued on the main looper, so idling it is what
     * lets the toast, user or finish happen before the assertions.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void login(String name) {
        activity.SDKLogin();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        click(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The amount in fen goes in twice, as rmb and as origin_money. Every other order value is
     * fixed.
     */
    private void pay(int fen, String extra1, String extra2) {
        activity.SDKPay(fen, "uid1", "role", "item9", "Gems", "r1", 12, "order1", "http://cb", extra1, extra2,
                "S12", "30", "tok", "1", 60, fen);
    }

    // App start
    @Test
    public void appStartFillsConfigAndReachesSdk() {
        // The application is created before launch() runs, so these values must already be set
        // without any call from a test.
        assertEquals("1000076", Jao88Config.gameId);
        assertEquals("wcqy", Jao88Config.gameFlag);
        assertEquals("11", Jao88Config.project_gid);
        assertEquals("com.srxs.jylw.mi", Jao88Config.payPackageName);
        assertTrue(Jao88Config.isWCQYInit);
        assertEquals("1037", ChannelConfig.Jao88ChannelId);
        assertEquals("xiaomi", ChannelConfig.appChannel);
        assertEquals("元", ChannelConfig.productUnit);
        assertTrue(ChannelConfig.isHWNewGame);
        assertSame(RuntimeEnvironment.getApplication(), Soul.context);
        assertLogged("attachBaseContext [true]");
        assertLogged("initApplication [com.velraria.fusion.MyApp]");
    }

    // Activity start
    @Test
    public void activityStartInitsSdkWithSavedBundle() {
        Bundle saved = new Bundle();
        saved.putString("scene", "town");
        Robolectric.buildActivity(MainActivity.class).setup(saved);
        // All five lines must be adjacent and in this order. Lines from the launch() activity come
        // earlier in the log and do not disturb the match.
        assertLogged("init\nonCreate [Bundle[{scene=town}]]\nSDKOnCreate\nonStart\nonResume");
    }

    // Lifecycle forwarding, from the activity and the app
    @Test
    public void lifecycleReachesSdkWithArguments() {
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().newIntent(new Intent("open.mail")).saveInstanceState(new Bundle())
                .windowFocusChanged(false);
        activity.onConfigurationChanged(landscape);
        RuntimeEnvironment.getApplication().onConfigurationChanged(landscape);
        activity.onRequestPermissionsResult(7, new String[] {"android.permission.CAMERA"}, new int[] {0});
        activity.onActivityResult(9, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // Each line is matched on its own, so order is free here. 2 is ORIENTATION_LANDSCAPE, -1
        // is RESULT_OK and 0 is PERMISSION_GRANTED. The saved state is matched only up to
        // "Bundle[" because the framework fills it.
        for (String line : new String[] {"onPause", "onStop", "onRestart", "onNewIntent [Intent { act=open.mail }]",
                "onSaveInstanceState [Bundle[", "onWindowFocusChanged [false]", "onConfigurationChanged [MainActivity, 2]",
                "onConfigurationChanged [MyApp, 2]", "onRequestPermissionsResult [7, [android.permission.CAMERA], [0]]",
                "onActivityResult [9, -1, null]", "onDestroy"}) {
            assertLogged(line);
        }
    }

    // Login, and the rules it rests on
    @Test
    public void loginHandsUserToGame() {
        login("alice");
        assertNotNull(activity.token);
        // The order is uid, token, gid, versionCode, versionName, and the token must be the same
        // one the activity kept.
        assertArrayEquals(new Object[] {"alice", activity.token, "1000076", 2, "1.2"}, activity.user);
    }

    @Test
    public void loginBlockedWhenIsLoginIsZero() {
        Jao88Config.is_login = "0";
        activity.SDKLogin();
        assertEquals("该游戏已限制登陆了，谢谢！", ShadowToast.getTextOfLatestToast());
        // The blocked call must not open the login dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelledLoginToastsAndSetsNoUser() {
        activity.SDKLogin();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(activity.user);
    }

    @Test
    public void secondTapWithinFastClickWindowStartsNothing() {
        activity.SDKLogin();
        // 300 ms later counts as a fast click, so the second login does nothing. After 5 s the
        // first pay passes, and the immediate second one is blocked.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        activity.SDKLogin();
        assertEquals(1, count("login"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        pay(600, "", "");
        pay(600, "", "");
        // Splitting on "recharge " yields one more piece than there are matches: one recharge line
        // gives 2 pieces, which gives 1.
        assertEquals(1, log().split("recharge ").length - 1);
    }

    // Logout
    @Test
    public void logoutClearsGameUser() {
        login("alice");
        activity.SDKLogout();
        assertNull(activity.user);
    }

    // Pay, and the rules it rests on
    @Test
    public void payReachesRechargeInWholeYuan() {
        // 600 fen becomes money=6 while origin_money keeps 600. An extra1 given as the text "null"
        // is sent empty.
        pay(600, "null", "x2");
        assertLogged("recharge money=6 productId=item9 logintoken=tok product_num=1 coins=60 origin_money=600"
                + " productName=Gems gameUid=uid1 orderId=order1 serverId=12 serverName=S12 roleId=r1 roleName=role"
                + " roleLevel=30 callbackUrl=http://cb extra1= extra2=x2");
    }

    @Test
    public void payTurnsEmptyExtra1IntoEmptyTextAndPassesTheRest() {
        // Each row is the extra1 given, then the extra1 expected.
        String[][] cases = {{null, ""}, {"", ""}, {"e1", "e1"}};
        for (String[] extra1 : cases) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            pay(650, extra1[0], null);
            // 650 fen also gives money=6, not 7, so the half yuan is dropped rather than rounded.
            assertLogged("money=6 ");
            // Relies on the newest recharge line being the last one logged. extra2 stays null and
            // prints as "null".
            assertTrue(log().endsWith(" extra1=" + extra1[1] + " extra2=null"));
        }
    }

    @Test
    public void payBlockedWhenIsPayIsZero() {
        Jao88Config.is_pay = "0";
        pay(600, "", "");
        assertEquals("该游戏已限制支付，谢谢！", ShadowToast.getTextOfLatestToast());
        assertFalse(log().contains("recharge"));
    }

    // Role reports
    @Test
    public void enterGameReportsRole() {
        activity.SDKLoginGame("uid1", "12", "r1", "role", "S12", "30", "100", "2", "guild", "1700000000", "1700000100");
        assertLogged("loadGameInfo" + ROLE);
    }

    @Test
    public void createRoleReportsRole() {
        activity.SDKCreateRole("uid1", "12", "r1", "role", "S12", "30", "100", "2", "guild", "1700000000", "1700000100");
        assertLogged("createRoleInfo" + ROLE);
    }

    @Test
    public void levelUpReportsRole() {
        activity.SDKPlayerInfo("uid1", "12", "r1", "role", "S12", "30", "100", "2", "guild", "1700000000", "1700000100");
        assertLogged("upgradeRoleInfo" + ROLE);
    }

    // The SDK's own screens
    @Test
    public void userAgreementReachesSdk() {
        activity.showUserAgrement();
        assertEquals(1, count("showUserAgrement"));
    }

    @Test
    public void helpServiceGetsItsFourValues() {
        activity.helpService("uid1", "12", "role", "r1");
        assertLogged("showHelpService [uid1, 12, role, r1]");
    }

    @Test
    public void cancelAccountReachesSdk() {
        activity.SDKShowCancelAccount();
        assertEquals(1, count("SDKShowCancelAccount"));
    }

    // Back and exit
    @Test
    public void backThenExitFinishesActivity() {
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyThenCancelResumesAgain() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        click(DialogInterface.BUTTON_NEGATIVE);
        // One onResume comes from the launch and one from Cancel, which must hand a resume back
        // without finishing the activity.
        assertEquals(2, count("onResume"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherKeyReturnsFalse() {
        // Other keys must be neither consumed nor passed to the SDK's onKeyDown.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(log().contains("onKeyDown"));
    }

    // Channel id
    @Test
    public void channelIdIsXiaomi() {
        assertEquals("xiaomi", activity.SDKChannelId());
    }
}
