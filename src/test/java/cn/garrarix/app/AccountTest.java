/*
 * Drives the account screens end to end under Robolectric against the shared stub server: a
 * password reset with the SMS code, logging out from settings, and a session the server expires.
 * Each test works only through views and clicks, and uses AppTestSupport to run the main looper
 * and wait for background replies. Server state lasts across tests in the JVM, so the reset test
 * uses a number whose password it may change.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.lastToast;
import static cn.garrarix.app.AppTestSupport.server;
import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.user.activities.ForgetPwdActivity;
import cn.garrarix.app.work.ui.user.activities.LoginActivity;
import cn.garrarix.app.work.ui.user.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten password, settings with log out, and an expired login, each from its screen against
 * the stub server. 13100000003 is this class's own user (its password changes); 13900000000 only
 * logs in and out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String MOBILE = "13100000003";
    private static final String USER = "13900000000";

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = openForgetPwd();
        // With the phone field still empty, confirm has to stop at the phone check.
        confirm(forget);
        assertEquals("请输入手机号", lastToast());
        String code = sendCode(forget);
        // The two passwords differ in the last digit, so only the mismatch check can refuse this
        // attempt.
        fill(forget, code, "654321", "654320");
        confirm(forget);
        assertEquals("两次输入的密码不一致", lastToast());
        // Picks a code that surely differs from the real one: if the server made 000000 the test
        // sends 111111, otherwise it sends 000000.
        fill(forget, code.equals("000000") ? "111111" : "000000", "654321", "654321");
        confirm(forget);
        // The refusal comes from the server, so the test waits for it instead of asserting at
        // once.
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        // neither the refused repeat nor the wrong code used the code up
        assertEquals(code, server().store().smsCode(MOBILE));

        fill(forget, code, "654321", "654321");
        confirm(forget);
        // The screen closing is the sign of a successful reset.
        waitFor("reset", forget::isFinishing);
        // The old password now fails and the new one works, which shows the reset reached the
        // server's store.
        assertFalse(tryLogin(MOBILE, "123456"));
        assertEquals("用户名或密码错误", lastToast());
        assertTrue(tryLogin(MOBILE, "654321"));
    }

    @Test
    public void logOutFromSettingsLeavesTheVisitorState() {
        // Logs in through the login screen first, so the profile tab shows this user's number.
        AppTestSupport.login(USER, AppTestSupport.PASSWORD);
        ActivityController<MainActivity> controller = openProfileTab();
        MainActivity main = controller.get();

        // The gear on the profile tab starts SettingActivity, and startNext builds it from the
        // recorded intent.
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = startNext(main, SettingActivity.class);
        assertEquals("当前版本:1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        setting.findViewById(R.id.btn_logout).performClick();
        // Logging out closes the settings screen, and UserManager must then hold no session.
        waitFor("log out", setting::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());

        // Pausing and resuming the main screen stands for coming back from settings; the profile
        // must then show the login prompt where the nickname was.
        controller.pause().resume();
        assertEquals(main.getString(R.string.str_login_text), nickname(main));

        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_1);
        // Tab 1 needs a login, so a visitor's tap starts LoginActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expiredLoginShowsTheVisitorState() {
        AppTestSupport.login(USER, AppTestSupport.PASSWORD);
        ActivityController<MainActivity> controller = openProfileTab();
        // Lets the profile's first requests finish, so the resumed screen meets the expired
        // session below.
        settle();
        server().store().expireSessions(USER);
        controller.pause().resume();
        // After resuming, the screen has to meet the refused session and fall back: logged out,
        // with the login prompt as the nickname.
        waitFor("visitor state", () -> !UserManager.getInstance().isLogin()
                && nickname(controller.get()).equals(controller.get().getString(R.string.str_login_text)));
    }

    private static ForgetPwdActivity openForgetPwd() {
        // Starts the server and turns ButterKnife clicks back on before any screen is built.
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        return startNext(login, ForgetPwdActivity.class);
    }

    /** Clicks confirm once ButterKnife takes clicks again (a main-looper message turns them on). */
    private static void confirm(ForgetPwdActivity forget) {
        shadowOf(Looper.getMainLooper()).idle();
        forget.findViewById(R.id.btn_confirm).performClick();
    }

    /** Asks for a code from the screen; the countdown starts once the server has made it. */
    private static String sendCode(ForgetPwdActivity forget) {
        // Idles the main looper first, as confirm does, so the click below is taken.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(MOBILE);
        TextView countdown = forget.findViewById(R.id.cdt_countdown);
        countdown.performClick();
        waitFor("sms code", () -> !countdown.isEnabled());
        // Read from the stub server's store, where the test can see the code the screen asked for.
        String code = server().store().smsCode(MOBILE);
        assertNotNull(code);
        return code;
    }

    private static void fill(Activity a, String code, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_pwd_again)).setText(again);
    }

    /** Logs in on the login screen; true when it succeeded. */
    private static boolean tryLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Both a refused and a successful login show a toast, so any toast past this count marks
        // the reply.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login reply", () -> ShadowToast.shownToastCount() > toasts);
        // Success needs both the screen closing and a session saved in UserManager.
        return login.isFinishing() && UserManager.getInstance().isLogin();
    }

    /** MainActivity on the profile tab, showing the logged-in user. */
    private static ActivityController<MainActivity> openProfileTab() {
        // rb_3 is the profile tab; the wait ends when the nickname view shows this class's
        // logged-in number.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.rg_tab)).check(R.id.rb_3);
        waitFor("user info", () -> USER.equals(nickname(controller.get())));
        return controller;
    }

    /**
     * This view shows the user's phone number, or the login prompt for a visitor.
     */
    private static String nickname(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString();
    }
}
