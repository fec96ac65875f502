/*
 * Checks MainActivity's home, discover and profile tabs and the screens they open, under
 * Robolectric against the stub server. main() optionally logs a user in and builds MainActivity.
 * page() returns the view of the first attached fragment of a type. row() scrolls a RecyclerView
 * until a position is bound. Screens the test follows are built with startNext or from a captured
 * intent; drain discards intents the test does not follow. One test changes an order's Status
 * directly in the stub store and sets it back to 2 in finally.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.pull;
import static cn.garrarix.app.AppTestSupport.server;
import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.home.activities.MessageActivity;
import cn.garrarix.app.work.ui.home.activities.MessageDetailsActivity;
import cn.garrarix.app.work.ui.home.activities.NewsDetailsActivity;
import cn.garrarix.app.work.ui.home.activities.NewsListActivity;
import cn.garrarix.app.work.ui.home.fragments.HomePage1Fragment;
import cn.garrarix.app.work.ui.home.fragments.HomePage3Fragment;
import cn.garrarix.app.work.ui.home.fragments.HomePage4Fragment;
import cn.garrarix.app.work.ui.loan.activities.ApplyLoanActivity;
import cn.garrarix.app.work.ui.user.activities.ServiceActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import stubserver.Store;

/**
 * Home tab, web pages, news, messages, customer service and the discover tab, against the stub
 * server. Users 13500000000 (one unread message, one order) and 13600000000 (21 messages, one
 * unread) are this class's own.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A null user skips the login step.
     */
    private static ActivityController<MainActivity> main(String user) {
        if (user != null) {
            AppTestSupport.login(user, AppTestSupport.PASSWORD);
        }
        // server() is called only for its effect; its result is unused, and the call comes before
        // the activity is built.
        server();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the first attached fragment of the type, or fails with the type's simple name when
     * that tab's fragment is not attached.
     */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks up the view through the window's decor view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.wv_web));
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout, so the holder is polled until the position is
        // bound.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int dotOf(RecyclerView messages, int position) {
        // getCreatedFromResId gives the drawable resource the dot's background came from, so it
        // can be compared with R.drawable ids.
        return shadowOf(row(messages, position).findViewById(R.id.v_state).getBackground()).getCreatedFromResId();
    }

    private static void drain(Activity a) {
        // Empties Robolectric's queue of started intents, so the next getNextStartedActivity
        // returns only what a later action starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // started screens this test does not follow
        }
    }

    @Test
    public void homeTabShowsLimitDotAndOneStatusPanelAndBannersOpenTheirLink() throws Exception {
        // The user's first order. Its Status is changed in place to drive the home panels.
        Store.Order order = server().store().userByMobile("13500000000").orders.get(0);
        MainActivity main = main("13500000000").get();
        View home = page(main, HomePage1Fragment.class);
        waitFor("the user's limit", () -> "1500".equals(text(home, R.id.tv_max_money)));
        waitFor("unread dot", () -> home.findViewById(R.id.view_new_msg).getVisibility() == View.VISIBLE);

        // Statuses pair with panels by index: 2 shows ll_loan_applying, 3 ll_loan_apply_succeed, 4
        // ll_wait_repayment and 6 ll_chang_jie_paying.
        int[] statuses = {2, 3, 4, 6};
        int[] panels = {R.id.ll_loan_applying, R.id.ll_loan_apply_succeed, R.id.ll_wait_repayment, R.id.ll_chang_jie_paying};
        try {
            for (int i = 0; i < statuses.length; i++) {
                settle();
                order.Status = statuses[i];
                pull(home.findViewById(R.id.sr_refresh));
                int shown = panels[i];
                waitFor("panel of status " + statuses[i], () -> home.findViewById(shown).getVisibility() == View.VISIBLE);
                // Exactly one of the four panels is visible: the one paired with the current
                // status.
                for (int panel : panels) {
                    assertEquals(panel == shown, home.findViewById(panel).getVisibility() == View.VISIBLE);
                }
                // Only the status 4 panel shows an amount and a date, polled because the refresh
                // fills them later.
                if (statuses[i] == 4) {
                    waitFor("amount and date", () -> text(home, R.id.tv_bank_money).equals("还款金额：1575")
                            && text(home, R.id.tv_bank_time).equals("还款时间：2019-06-08"));
                }
            }
        } finally {
            // Runs even when an assertion fails, so the order does not keep status 6.
            order.Status = 2;
        }

        // banner 1 links to "#", banner 2 to a page: only the second one opens
        drain(main);
        // The banner's first child is its ViewPager, whose pages are the clickable banners.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.cb_banner)).getChildAt(0);
        waitFor("banner pages", () -> banner.getChildCount() == 2);
        List<Intent> opened = new ArrayList<>();
        // Each page is clicked in turn and any screen it starts is collected; a page that starts
        // nothing adds nothing.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                opened.add(next);
            }
        }
        assertEquals(1, opened.size());
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, opened.get(0)).setup().get();
        assertEquals("极速到账", text(page, R.id.tv_title));
        // The expected image URL is the base URL with "api.php/" replaced by "files/banner2.png".
        assertEquals(server().baseUrl().replace("api.php/", "files/banner2.png"), web(page).getLastLoadedUrl());
    }

    @Test
    public void webPageOpensByFlagAndLoadsTheProtocolById() {
        // Coarse location is granted to the app before ApplyLoanActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ApplyLoanActivity apply = Robolectric.buildActivity(ApplyLoanActivity.class).setup().get();
        // Screens started while ApplyLoanActivity was set up are discarded, so startNext sees the
        // protocol page.
        drain(apply);
        apply.findViewById(R.id.tv_user_protocol).performClick();
        MyWebViewActivity protocol = startNext(apply, MyWebViewActivity.class);
        waitFor("protocol page", () -> "借款协议".equals(text(protocol, R.id.tv_title)));
        // The protocol is loaded as HTML data with a base URL rather than as a URL, so the data's
        // start is checked.
        assertTrue(web(protocol).getLastLoadDataWithBaseURL().data.startsWith("借款人应按约定的期限"));
    }

    @Test
    public void noticeRowOpensTheNewsListAndAnItemItsDetails() {
        MainActivity main = main(null).get();
        page(main, HomePage1Fragment.class).findViewById(R.id.ll_news_list).performClick();
        NewsListActivity list = startNext(main, NewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_news);
        // Three notices are expected. Row 1, the second one, opens the details checked below.
        waitFor("three notices", () -> rows.getAdapter().getItemCount() == 3);
        row(rows, 1).performClick();
        NewsDetailsActivity details = startNext(list, NewsDetailsActivity.class);
        waitFor("details", () -> "关于还款时间的温馨提示".equals(text(details, R.id.tv_title)));
        assertEquals("请在还款日当天 22:00 前完成还款，以免产生逾期费用。", text(details, R.id.tv_content));
    }

    @Test
    public void messagesPageByTwentyAndReadingTheLastUnreadClearsTheHomeDot() throws Exception {
        ActivityController<MainActivity> controller = main("13600000000");
        MainActivity main = controller.get();
        View home = page(main, HomePage1Fragment.class);
        View dot = home.findViewById(R.id.view_new_msg);
        waitFor("unread dot", () -> dot.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.fl_msg).performClick();
        MessageActivity messages = startNext(main, MessageActivity.class);
        RecyclerView rows = messages.findViewById(R.id.rv_msg);
        // The first page holds 20 of the user's 21 messages. Scrolling to the end loads the one
        // remaining.
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 20);
        // Row 0 is the unread message (green dot); row 1 is read (gray).
        assertEquals(R.drawable.bg_round_green, dotOf(rows, 0));
        assertEquals(R.drawable.bg_round_gray, dotOf(rows, 1));
        rows.scrollBy(0, 100000);
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 21);

        // a second tap before the list is laid out again finds no row position: it opens nothing
        View first = row(rows, 0);
        first.performClick();
        first.performClick();
        MessageDetailsActivity details = startNext(messages, MessageDetailsActivity.class);
        // Exactly one details screen was started by the two taps.
        assertNull(shadowOf(messages).getNextStartedActivity());
        // Row 0 is the newest message, number 21.
        waitFor("message", () -> "通知21".equals(text(details, R.id.tv_title)));
        assertEquals("第21条消息", text(details, R.id.tv_content));

        // read on the server too: a refresh brings page 1 back with the message read
        pull(messages.findViewById(R.id.sr_refresh));
        waitFor("page 1 again", () -> rows.getAdapter().getItemCount() == 20);
        // After the refresh the first row's dot is gray: the server now has the message as read.
        assertEquals(R.drawable.bg_round_gray, dotOf(rows, 0));

        // Resuming MainActivity refreshes the home tab, which now finds no unread message.
        controller.pause().resume();
        waitFor("no unread dot", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void serviceOpensFromHomeAndProfileAndShowsTheContacts() {
        MainActivity main = main("13600000000").get();
        page(main, HomePage1Fragment.class).findViewById(R.id.tv_service).performClick();
        ServiceActivity service = startNext(main, ServiceActivity.class);
        // The contacts arrive in a reply, so the first is polled; the others are checked once it
        // shows.
        waitFor("contacts", () -> "客服QQ：800012345".equals(text(service, R.id.tv_qq)));
        assertEquals("客服电话：400-000-0000", text(service, R.id.tv_tel));
        assertEquals("客服微信：garrarix_kefu", text(service, R.id.tv_wechat));
        ImageView qr = service.findViewById(R.id.iv_qr);
        // The QR image is loaded later, so the test polls until the ImageView has a drawable.
        waitFor("QR image", () -> qr.getDrawable() != null);

        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_3);
        // The profile tab has its own service row, which opens the same screen.
        page(main, HomePage4Fragment.class).findViewById(R.id.ll_service).performClick();
        startNext(main, ServiceActivity.class);
    }

    @Test
    public void discoverItemOpensItsUrlOrThePageById() {
        MainActivity main = main(null).get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_2);
        RecyclerView rows = page(main, HomePage3Fragment.class).findViewById(R.id.rv_list);
        waitFor("discover items", () -> rows.getAdapter().getItemCount() == 3);

        // Row 2 has a link, so the web screen loads that URL directly.
        row(rows, 2).performClick();
        MyWebViewActivity link = startNext(main, MyWebViewActivity.class);
        assertEquals("新手借款指南", text(link, R.id.tv_title));
        assertTrue(web(link).getLastLoadedUrl().endsWith("/files/banner1.png"));

        row(rows, 0).performClick();
        // Row 0 has no link. Its page is fetched by id, so the title is polled, and the content is
        // loaded as data.
        MyWebViewActivity byId = startNext(main, MyWebViewActivity.class);
        waitFor("page by id", () -> "如何提高借款额度".equals(text(byId, R.id.tv_title)));
        assertEquals("按时还款、完善认证资料可以逐步提高借款额度。", web(byId).getLastLoadDataWithBaseURL().data);
    }
}
