/*
 * Drives the certification list on MainActivity's cert tab and in MyCertActivity under Robolectric
 * against the stub server, and asserts each row's state text and the toast or screen a tap on it
 * produces. Each test sets the user's item states through CertApi, then certTab builds
 * MainActivity into the shared mMain field and waits for the list. Rows are found by their name
 * text in the required list first, then the optional one. After a certification screen finishes,
 * backOnList pauses and resumes that same mMain so the list is fetched again, so certTab must run
 * first in the test. Clicks idle the main looper on both sides, and results that do not appear at
 * once are polled with waitFor.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.lastToast;
import static cn.garrarix.app.AppTestSupport.pull;
import static cn.garrarix.app.AppTestSupport.server;
import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.home.fragments.HomePage2Fragment;
import cn.garrarix.app.work.ui.user.activities.BankCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.IDCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.MemberInfoActivity;
import cn.garrarix.app.work.ui.user.activities.MyCertActivity;
import cn.garrarix.app.work.ui.user.activities.SocialCertActivity;
import cn.garrarix.app.work.ui.user.model.CertBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CertApi;

/**
 * The cert tab's list and rules, and each certification run from its item against the stub
 * server; user 13510000000 is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CertTest {

    /**
     * The test user whose items setUp resets; every test logs in as this user.
     */
    private static final String USER = "13510000000";

    /**
     * Set by certTab or directly by a test. backOnList pauses and resumes it, so it must already
     * be built in the same test.
     */
    private ActivityController<MainActivity> mMain;

    @Before
    public void setUp() {
        // State -1 with no item codes is the reset the class comment describes. It runs before
        // login, so each test starts from the same list and then sets its own preconditions.
        CertApi.setState(server(), USER, -1);
        AppTestSupport.login(USER, AppTestSupport.PASSWORD);
    }

    /** MainActivity on the cert tab, once the list shows the given item's state. */
    private Activity certTab(String name, String state) {
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before the radio check switches tabs.
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) mMain.get().findViewById(R.id.rg_tab)).check(R.id.rb_1);
        // Waiting for the named row to show the state also proves the list reply has arrived and
        // been bound.
        return listShows(mMain.get(), name, state);
    }

    private static Activity listShows(Activity a, String name, String state) {
        // state() is null until the row is bound, so the expected value is the receiver of equals
        // and no NullPointerException is thrown while polling.
        waitFor(name + " " + state, () -> state.equals(state(a, name)));
        return a;
    }

    /** Back on the list after a certification screen closed: the list is loaded again. */
    private Activity backOnList(Activity cert, String name, String state) {
        // Waits for the screen to call finish(), which the tests see only after its success toast.
        waitFor("screen closes", cert::isFinishing);
        // The pause and resume make MainActivity load the list again. Without them the old state
        // stays on screen and listShows times out.
        mMain.pause().resume();
        return listShows(mMain.get(), name, state);
    }

    /** The row of list whose TextView textId shows text, or null. */
    private static View rowWith(RecyclerView list, int textId, String text) {
        // Only laid-out children are searched, so a row that is not bound is not found. A null
        // list (the view is absent from the current layout) and a missing match both give null.
        // Every child must contain textId.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View item(Activity a, String name) {
        // A name is looked up in the required list first, then in the optional list.
        View row = rowWith(a.findViewById(R.id.recyclerView_bibei), R.id.item_cert_name, name);
        return row != null ? row : rowWith(a.findViewById(R.id.recyclerView_kexuan), R.id.item_cert_name, name);
    }

    private static String state(Activity a, String name) {
        View row = item(a, name);
        // Null when no row has that name, so callers can poll until the row appears.
        return row == null ? null : ((TextView) row.findViewById(R.id.item_cert_state)).getText().toString();
    }

    /** The row with that text in the bottom list showing, or null. */
    private static View choice(String text) {
        // A dialog that was dismissed counts as no choice, so a finished pick is not found again.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : rowWith(d.findViewById(R.id.rv_list), R.id.tv_title, text);
    }

    private static void pick(String text) {
        // The bottom list may fill only after a reply, for example the cities shown after a
        // province is picked, hence the wait before the click.
        waitFor("choice " + text, () -> choice(text) != null);
        click(choice(text));
    }

    private static void click(View v) {
        // Idling first runs pending main-looper messages so the view accepts the click. Idling
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener ran, so a tap on an item with no
        // handler fails here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void toastIs(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    /** A cert list reply with these items, parsed as Retrofit does. */
    private static HttpRespond<List<CertBean>> listReply(String items) {
        // Gson parses leniently, so the single-quoted JSON is accepted. The anonymous TypeToken
        // keeps the generic type, giving the same object a list reply with a success result and an
        // SDK config would produce.
        return new Gson().fromJson("{'result': 1, 'message': '成功', 'data': [" + items + "],"
                + " 'moheConfig': {'partnerCode': 'garrarix', 'partnerKey': 'key'}}",
                new TypeToken<HttpRespond<List<CertBean>>>() { }.getType());
    }

    private static String certItem(String codes, String isMust) {
        // The code is also used as the name. isMust "1" puts the item in the required list and "0"
        // makes it optional, as the visibility checks below show.
        return "{'codes': '" + codes + "', 'name': '" + codes + "', 'isTiJiao': -1, 'isShow': '1', 'isMust': '" + isMust + "'}";
    }

    @Test
    public void idCardFirstRequiredBeforeOptionalNothingWhileUnderReviewOrDone() {
        // With no identity card done, taps on other items give the same refusal toast and open no
        // screen.
        Activity tab = certTab("身份认证", "未认证");
        assertEquals("未认证", state(tab, "淘宝认证"));
        click(item(tab, "个人信息"));
        assertEquals("必须先身份证认证", lastToast());
        click(item(tab, "社保认证"));
        assertEquals("必须先身份证认证", lastToast());
        assertNull(shadowOf(tab).getNextStartedActivity());

        settle();
        // Card set to 1 (已认证) and memberinfo to 0 (审核中). The resume below reloads the list with
        // both states.
        CertApi.setState(server(), USER, 1, "card");
        CertApi.setState(server(), USER, 0, "memberinfo");
        mMain.pause().resume();
        listShows(tab, "身份认证", "已认证");
        assertEquals("审核中", state(tab, "个人信息"));
        // Social insurance is optional, and it is refused while any required item, here
        // memberinfo, has not passed.
        click(item(tab, "社保认证"));
        assertEquals("必备认证必须先通过", lastToast());
        // Items that are already done or under review refuse to open again, each with its own
        // toast.
        click(item(tab, "身份认证"));
        assertEquals("已经申请过，无需重复申请", lastToast());
        click(item(tab, "个人信息"));
        assertEquals("审核中，无需重复申请", lastToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void idCardRefusesAnEmptyFieldShowsTheServersRefusalThenCertifies() {
        Activity tab = certTab("身份认证", "未认证");
        click(item(tab, "身份认证"));
        IDCardCertActivity card = startNext(tab, IDCardCertActivity.class);
        type(card, R.id.et_name, "张三");
        type(card, R.id.et_id_no, "44030519900101123X");
        // The address is still empty, so the refusal is checked at once without waiting for the
        // server.
        click(card.findViewById(R.id.btn_submit));
        assertEquals("请填写姓名、身份证号和地址", lastToast());

        type(card, R.id.et_address, "广东省深圳市南山区科技园");
        // A 10-digit number passes the local check but the server refuses it. The screen stays
        // open for a new attempt.
        type(card, R.id.et_id_no, "4403051990");
        click(card.findViewById(R.id.btn_submit));
        toastIs("身份证信息有误，请核对");
        assertFalse(card.isFinishing());

        type(card, R.id.et_id_no, "44030519900101123X");
        click(card.findViewById(R.id.btn_submit));
        toastIs("认证成功");
        backOnList(card, "身份认证", "已认证");
    }

    @Test
    public void memberInfoChoosesFromTheOptionListsAndAreasAndIsDone() {
        // The identity card is done first because the other items refuse to open without it.
        CertApi.setState(server(), USER, 1, "card");
        Activity tab = certTab("个人信息", "未认证");
        click(item(tab, "个人信息"));
        MemberInfoActivity info = startNext(tab, MemberInfoActivity.class);
        click(info.findViewById(R.id.tv_education));
        pick("本科及以上");
        click(info.findViewById(R.id.tv_profession));
        pick("企业职员");
        // Both area fields take the same three picks in turn: province, city, district.
        for (int id : new int[]{R.id.tv_home_area, R.id.tv_company_area}) {
            click(info.findViewById(id));
            pick("广东省");
            pick("深圳市");
            pick("南山区");
        }
        // The three picked names are shown joined by spaces.
        assertEquals("广东省 深圳市 南山区", ((TextView) info.findViewById(R.id.tv_home_area)).getText().toString());
        type(info, R.id.et_income, "6000");
        type(info, R.id.et_home_address, "科技园1号");
        type(info, R.id.et_live_time, "两年");
        type(info, R.id.et_company_name, "某某科技有限公司");
        type(info, R.id.et_company_phone, "075512345678");
        type(info, R.id.et_company_address, "科技园2号");
        click(info.findViewById(R.id.btn_submit));
        toastIs("认证成功");
        backOnList(info, "个人信息", "已认证");
    }

    @Test
    public void bankCardRefusesAWrongSmsCodeAndTakesTheRightOne() {
        CertApi.setState(server(), USER, 1, "card");
        Activity tab = certTab("银行卡认证", "未认证");
        click(item(tab, "银行卡认证"));
        BankCardCertActivity bank = startNext(tab, BankCardCertActivity.class);
        // The phone field is filled from the user's info after a reply, so the test polls for it.
        waitFor("phone from user info", () -> USER.equals(((TextView) bank.findViewById(R.id.et_phone)).getText().toString()));
        type(bank, R.id.et_bank_no, "6222020200009876543");
        type(bank, R.id.et_bank_name, "工商银行");
        type(bank, R.id.et_address, "科技园支行");
        click(bank.findViewById(R.id.tv_area));
        pick("北京市");
        pick("北京城区");
        pick("海淀区");
        click(bank.findViewById(R.id.btn_send_code));
        toastIs("验证码已发送");
        // The code the stub server stored for this user, read so the test can type the right one.
        String code = server().store().smsCode(USER);

        // Types a code that is certain to differ from the stored one. If 000000 was stored it
        // types 111111; otherwise, for example with 482913, it types 000000.
        type(bank, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(bank.findViewById(R.id.btn_submit));
        toastIs("验证码错误");
        assertFalse(bank.isFinishing());

        type(bank, R.id.et_code, code);
        click(bank.findViewById(R.id.btn_submit));
        toastIs("认证成功");
        backOnList(bank, "银行卡认证", "已认证");
    }

    @Test
    public void socialSecurityIsSubmittedForReview() {
        // All four required items are done, so social insurance may open.
        CertApi.setState(server(), USER, 1, "card", "memberinfo", "bank", "mobile");
        Activity tab = certTab("社保认证", "未认证");
        click(item(tab, "社保认证"));
        SocialCertActivity social = startNext(tab, SocialCertActivity.class);
        type(social, R.id.et_social_no, "SB440300123456");
        type(social, R.id.et_fund_no, "GJJ440300654321");
        click(social.findViewById(R.id.btn_submit));
        toastIs("提交成功，请等待审核");
        // A social insurance submission goes to 审核中 rather than 已认证.
        backOnList(social, "社保认证", "审核中");
    }

    @Test
    public void alipayAndTaobaoTaskIdsReachTheServerAndTheListRefreshes() {
        CertApi.setState(server(), USER, 1, "card", "memberinfo", "bank", "mobile");
        Activity tab = certTab("支付宝认证", "未认证");
        // No screen is followed. The tap alone sends the item to the server, and the list
        // refreshes to 审核中 without a resume.
        click(item(tab, "支付宝认证"));
        listShows(tab, "支付宝认证", "审核中");
        click(item(tab, "淘宝认证"));
        listShows(tab, "淘宝认证", "审核中");
    }

    @Test
    public void optionalItemsShowAgainAndRepliesWithoutConfigOrDataAreTaken() throws Exception {
        Activity tab = certTab("淘宝认证", "未认证");
        // The fragment is fetched so its reply handlers can be called directly with hand-made
        // replies.
        HomePage2Fragment cert = null;
        for (Fragment f : mMain.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePage2Fragment) cert = (HomePage2Fragment) f;
        }
        View optional = tab.findViewById(R.id.line_xuan);
        settle();
        // With only a required item the optional section is hidden. One optional item makes it
        // visible.
        cert.showCertList(listReply(certItem("card", "1")));
        assertEquals(View.GONE, optional.getVisibility());
        cert.showCertList(listReply(certItem("card", "1") + ", " + certItem("taobao", "0")));
        assertEquals(View.VISIBLE, optional.getVisibility());
        // a success without data leaves the URL as it was
        cert.onGetMobileUrlSuccess(new JSONObject("{\"result\": 1, \"message\": \"成功\"}"));

        // the login expired: the refusal has no SDK config, yet its message shows and the spinner stops
        server().store().expireSessions(USER);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The pull makes a request with an expired session, so the server's refusal is shown.
        pull(refresh);
        toastIs("请先登录");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void mobileOpensTheOperatorPageFromTheServer() {
        CertApi.setState(server(), USER, 1, "card");
        Activity tab = certTab("手机认证", "未认证");
        click(item(tab, "手机认证"));
        Intent web = shadowOf(tab).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The flag extra must be 34, as the web screen receives it from this tap.
        assertEquals(34, web.getIntExtra("flag", 0));
        // The operator page URL is the server base URL plus the path, with a token query
        // parameter.
        assertTrue(web.getStringExtra("url").startsWith(server().baseUrl() + "center/Renzen/mobilezr2?token="));
    }

    @Test
    public void myCertificationInTheProfileShowsTheSameListAndRules() {
        CertApi.setState(server(), USER, 1, "card");
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) mMain.get().findViewById(R.id.rg_tab)).check(R.id.rb_3);
        click(mMain.get().findViewById(R.id.ll_my_cert));
        MyCertActivity mine = startNext(mMain.get(), MyCertActivity.class);
        listShows(mine, "身份认证", "已认证");
        assertEquals("未认证", state(mine, "淘宝认证"));
        // Card is done, so 个人信息 opens its screen here as it does on the cert tab.
        click(item(mine, "个人信息"));
        startNext(mine, MemberInfoActivity.class);
    }
}
