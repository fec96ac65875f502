/*
 * Exercises the main screen's jobs under Robolectric against the shared stub server: tabs gated by
 * login, back to exit, the pop-up picture and update prompt, a visitor's pages, login, and the
 * request envelope's token and encryption. The tests find views by id, click them, and wait
 * through AppTestSupport until replies reach the screens. The update test edits the server's
 * stored version and restores it in a finally block, because the server and its store live for the
 * whole JVM.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.PASSWORD;
import static cn.garrarix.app.AppTestSupport.USER;
import static cn.garrarix.app.AppTestSupport.server;
import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.user.activities.LoginActivity;
import cn.garrarix.app.work.ui.user.activities.MyBankCardActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.security.GeneralSecurityException;
import java.util.Collections;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs of the app's shell: tabs, update and pop-up dialogs, the visitor's pages and login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Calls server() before each activity is built, which turns ButterKnife clicks back on and
     * resets the watched requests for a new test.
     */
    private MainActivity startMain() {
        server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabTwoNeedsLoginAndBackTwiceExits() {
        MainActivity main = startMain();
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // A visitor's tap on tab 1 starts LoginActivity and leaves both the radio group and the
        // pager on the first tab.
        tabs.check(R.id.rb_1);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(R.id.rb_0, tabs.getCheckedRadioButtonId());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_fragment)).getCurrentItem());

        // The first back press does not finish the activity; the second, given right after with no
        // time passing on the paused clock, does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static boolean updateDialogShown(String version) {
        // Scans every dialog shown so far for one still showing with a matching title, for example
        // 发现新版本1.0.1 for version 1.0.1; dialogs without the update layout give a null title view
        // and are skipped.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_update_title);
            if (dialog.isShowing() && title != null && title.getText().toString().equals("发现新版本" + version)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndPopPictureShows() {
        MainActivity main = startMain();
        // The pop-up picture is a fragment added with the tag "pic".
        waitFor("pop-up picture", () -> main.getSupportFragmentManager().findFragmentByTag("pic") != null);
        ImageView picture = main.getSupportFragmentManager().findFragmentByTag("pic").getView().findViewById(R.id.iv_pic);
        // Waits for Glide to set the image and for layout to finish, so the image matrix is final.
        waitFor("the picture drawn", () -> picture.getDrawable() != null && !picture.isLayoutRequested());
        // The drawable's bounds mapped through the image matrix give the size as drawn; at density
        // 2 the expected width is 560 px, with 2 px allowed either way.
        RectF shown = new RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(shown);
        // the layout's 280dp
        assertEquals(280 * main.getResources().getDisplayMetrics().density, shown.width(), 2);
        // Lets the version check finish, so a missing dialog means none was shown for an equal
        // version, not that the reply is still on its way.
        settle();
        assertFalse(updateDialogShown("1.0.0"));

        // The server now reports 1.0.1 against the app's 1.0.0, so the next main screen has to
        // prompt.
        server().store().version.Ver = "1.0.1";
        try {
            startMain();
            waitFor("update dialog", () -> updateDialogShown("1.0.1"));
            // newer, though with fewer segments
            server().store().version.Ver = "2.0";
            startMain();
            waitFor("update dialog for 2.0", () -> updateDialogShown("2.0"));
        } finally {
            // Restored whatever happens, since later tests start main screens against the same
            // server store.
            server().store().version.Ver = "1.0.0";
        }
    }

    @Test
    public void visitorSeesHomeDiscoverAndProfileFromTheServer() {
        MainActivity main = startMain();
        // ConvenientBanner keeps its pages in a ViewPager as its first child, and the stub data
        // gives two banner pages.
        ConvenientBanner<?> banner = main.findViewById(R.id.cb_banner);
        waitFor("banner pages", () -> {
            ViewPager pager = (ViewPager) banner.getChildAt(0);
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        });
        // 5000 is the maximum amount from the stub server's home data.
        waitFor("maximum amount", () -> "5000".equals(((TextView) main.findViewById(R.id.tv_max_money)).getText().toString()));
        waitFor("news ticker", () -> ((TextView) main.findViewById(R.id.lp_text)).getText().length() > 0);

        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_2);
        // The discover tab's list counts as filled once its adapter holds at least one item.
        RecyclerView discover = main.findViewById(R.id.rv_list);
        waitFor("discover list", () -> discover.getAdapter() != null && discover.getAdapter().getItemCount() > 0);

        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_3);
        // With no login, the profile's nickname view shows the login prompt and the footer shows
        // the app version.
        assertEquals(main.getString(R.string.str_login_text), ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("- 软件版本:1.0.0 -", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void loginRefusesAWrongPasswordThenTheProfileShowsPhoneAndAvatar() {
        server();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(USER);
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        // A wrong password has to be refused with a toast and no session saved.
        login.findViewById(R.id.btn_login).performClick();
        waitFor("refusal", () -> "用户名或密码错误".equals(AppTestSupport.lastToast()));
        assertFalse(UserManager.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // A correct login closes the screen; the next main screen then loads the profile from the
        // server.
        waitFor("login", login::isFinishing);
        assertTrue(UserManager.getInstance().isLogin());
        MainActivity main = startMain();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_3);
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // The nickname view shows the user's phone number.
        waitFor("phone number", () -> USER.equals(nickname.getText().toString()));
        ImageView avatar = main.findViewById(R.id.iv_avatar);
        // the server's avatar replaces the layout's default head
        waitFor("avatar from the server", () -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.img_deafault_head);
    }

    @Test
    public void envelopeCarriesTheTokenAndOnlyTheSessionKeyOpensItsData() throws Exception {
        AppTestSupport.login(USER, PASSWORD);
        // With true, the map is encrypted: isaes is 1, the token goes in clear, and data is cipher
        // text that SafeUtils.decrypt opens with the session key saved at login.
        JSONObject envelope = Global.generateJsonData(Collections.<String, Object>singletonMap("path", "files/a.png"), true);
        assertEquals(1, envelope.getInt("isaes"));
        assertEquals(UserManager.getInstance().getToken(), envelope.getString("token"));
        String data = envelope.getString("data");
        assertEquals("files/a.png", new JSONObject(SafeUtils.decrypt(data)).getString("path"));
        // With false, the same map goes as a plain JSON object and isaes is 0.
        JSONObject plain = Global.generateJsonData(Collections.<String, Object>singletonMap("path", "files/a.png"), false);
        assertEquals(0, plain.getInt("isaes"));
        assertEquals("files/a.png", plain.getJSONObject("data").getString("path"));
        // neither the token nor a field's value is written to the device log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("files/a.png") || item.msg.contains(envelope.getString("token")));
        }

        // Replaces the session key with a different one, so decrypting the same data has to either
        // throw or give text without the field.
        UserManager.getInstance().saveKey("0000000000000000");
        try {
            assertFalse(SafeUtils.decrypt(data).contains("files/a.png"));
        } catch (GeneralSecurityException expected) {
            // a wrong key mostly breaks the padding
        }
    }

    @Test
    public void aReplyThatCannotBeDecryptedReachesOnNetworkError() {
        // Logs in as another user and then replaces the key, so the bank card screen's encrypted
        // reply cannot be opened.
        AppTestSupport.login("13700000000", PASSWORD);
        UserManager.getInstance().saveKey("0000000000000000");
        Robolectric.setupActivity(MyBankCardActivity.class);
        // The failure reaches the screen as the network error toast, and the session stays: a
        // reply that cannot be decrypted does not log the user out.
        waitFor("network error", () -> "网络异常".equals(AppTestSupport.lastToast()));
        assertTrue(UserManager.getInstance().isLogin());
    }
}
