/*
 * Follows the loan flow under Robolectric against the stub server: the required-certification
 * screen, ApplyLoanActivity's fee figures, coupon choice and the submitted order. Amounts and
 * terms are picked through choose, which opens a row's bottom list and taps an item by index.
 * Totals are polled with waitFor because each choice leads to a new server reply. The submit test
 * reads the user's orders straight from the stub store and compares the new one's fields with what
 * the screen offered.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.PASSWORD;
import static cn.garrarix.app.AppTestSupport.lastToast;
import static cn.garrarix.app.AppTestSupport.login;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.activities.ApplyLoanActivity;
import cn.garrarix.app.work.ui.loan.activities.CertContainerActivity;
import cn.garrarix.app.work.ui.loan.activities.ChooseCouponActivity;
import cn.garrarix.app.work.ui.loan.fragments.CertFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * From the home tab's "apply" through the required certifications and the loan application
 * (products from stubs/server/loan.json, coupons) to a submitted order. User 13400000000 has all
 * certifications done and no order; 13800000000 has none done.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanApplyTest {

    /**
     * The user with every certification done and no order.
     */
    private static final String USER = "13400000000";

    @Before
    public void setUp() {
        // Coarse location is granted before each test; the order check compares the saved location
        // with ApplyLoanActivity's static lat and lng.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void applyShowsRequiredCertsAndNextOpensApplyLoanOnlyWhenAllAreDone() throws Exception {
        // A different user, whose first required item is still 未认证.
        login(AppTestSupport.USER, PASSWORD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_apply_loan).performClick();
        CertContainerActivity certs = startNext(main, CertContainerActivity.class);
        assertEquals("未认证", firstState(certs));
        certs.findViewById(R.id.btn_next).performClick();
        // Next refuses while any required item has not passed. The screen stays open and nothing
        // starts.
        assertEquals("认证尚未全部通过", lastToast());
        assertFalse(certs.isFinishing());
        assertNull(shadowOf(certs).getNextStartedActivity());
        // a refused operator-page request (result -1, no data) is no URL
        ((CertFragment) certs.getSupportFragmentManager().getFragments().get(0))
                .onGetMobileUrlSuccess(new JSONObject("{\"result\":-1,\"message\":\"请先登录\"}"));

        // Logs in as the fully certified user and builds a fresh certification screen for them.
        login(USER, PASSWORD);
        CertContainerActivity done = Robolectric.setupActivity(CertContainerActivity.class);
        assertEquals("已认证", firstState(done));
        done.findViewById(R.id.btn_next).performClick();
        // With all items done, Next closes this screen and opens ApplyLoanActivity.
        assertTrue(done.isFinishing());
        assertEquals(ApplyLoanActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyLoanShowsFeesAndTheServersTotalForTheChosenAmountAndTerm() {
        login(USER, PASSWORD);
        ApplyLoanActivity apply = Robolectric.setupActivity(ApplyLoanActivity.class);
        // first product 500 for 7 days: 500 + interest 5 + 7
        waitFor("the total due", () -> text(apply, R.id.tv_dao_qi_money).equals("512.00元"));
        // Index 1 in both lists picks 1000 and 14 days.
        choose(apply, R.id.ll_choose_money, 1);
        choose(apply, R.id.ll_choose_day, 1);
        // 1000 for 14 days: fees 20 + 3 and 10 + 1, interest 10 + 14
        waitFor("the new total", () -> text(apply, R.id.tv_dao_qi_money).equals("1024.00元"));
        assertEquals("1000.00元", text(apply, R.id.tv_apply_money));
        assertEquals("14天", text(apply, R.id.tv_apply_days));
        // The fees come from the figures in the comment above: 23 = 20 + 3, 11 = 10 + 1, and 24 =
        // 10 + 14 for interest. The total due is 1000 + 24 = 1024, and the amount received is 1000
        // - 23 - 11 = 966.
        assertEquals("快速申请费：23.00元", text(apply, R.id.tv_fast_apply_fee));
        assertEquals("用户管理费：11.00元", text(apply, R.id.tv_user_manage_fee));
        assertEquals("息费：24.00元", text(apply, R.id.tv_interest));
        assertEquals("966.00元", text(apply, R.id.tv_shi_ji_money));
    }

    @Test
    public void chosenCouponLowersTheTotalAndIsDroppedBelowItsStartMoney() {
        login(USER, PASSWORD);
        ApplyLoanActivity apply = Robolectric.setupActivity(ApplyLoanActivity.class);
        waitFor("the total due", () -> text(apply, R.id.tv_dao_qi_money).equals("512.00元"));
        choose(apply, R.id.ll_choose_money, 1);
        // 1000 for the default 7 days: 1000 + 10 + 7 = 1017.
        waitFor("the total for 1000", () -> text(apply, R.id.tv_dao_qi_money).equals("1017.00元"));

        apply.findViewById(R.id.ll_choose_coupon).performClick();
        Intent pick = shadowOf(apply).getNextStartedActivity();
        ChooseCouponActivity coupons = Robolectric.buildActivity(ChooseCouponActivity.class, pick).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // of the user's 2 cash coupons only the one from 1000 on is listed (the other starts at 3000)
        waitFor("the coupons", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ShadowActivity picked = shadowOf(coupons);
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        // The picked coupon is handed back to ApplyLoanActivity by hand, as Robolectric does not
        // deliver the result itself.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, picked.getResultIntent());

        // 1017 less the 50 coupon gives 967.
        waitFor("the total less the coupon", () -> text(apply, R.id.tv_dao_qi_money).equals("967.00元"));
        assertEquals("优惠券：50.00元", text(apply, R.id.tv_coupon));
        // Going back to 500 falls below the coupon's 1000 start. The coupon is dropped with a
        // toast, and the total returns to 512.
        choose(apply, R.id.ll_choose_money, 0);
        waitFor("the total without the coupon", () -> text(apply, R.id.tv_dao_qi_money).equals("512.00元"));
        assertEquals("优惠券：0.00元", text(apply, R.id.tv_coupon));
        assertEquals("优惠券不符合条件已取消选择", lastToast());
    }

    @Test
    public void submitCreatesTheOrderAndHomeShowsItUnderReview() {
        login(USER, PASSWORD);
        List<Store.Order> orders = AppTestSupport.server().store().userByMobile(USER).orders;
        int before = orders.size();
        ApplyLoanActivity apply = Robolectric.setupActivity(ApplyLoanActivity.class);
        waitFor("the total due", () -> text(apply, R.id.tv_dao_qi_money).equals("512.00元"));
        apply.findViewById(R.id.tv_apply).performClick();
        // Without the agreement switch on, the application is refused and nothing is sent.
        assertEquals("需同意协议", lastToast());
        // Idled so the next click is taken, as the comment in choose explains.
        shadowOf(Looper.getMainLooper()).idle();

        ((Switch) apply.findViewById(R.id.sw_agree)).setChecked(true);
        apply.findViewById(R.id.tv_apply).performClick();
        // The one-slot array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(apply).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("借款申请已提交，请等待审核", lastToast());
        assertEquals(before + 1, orders.size());
        // The order is turned into a JSON tree so its fields are read by their JSON names and
        // compared as strings.
        JsonObject order = new Gson().toJsonTree(orders.get(before)).getAsJsonObject();
        assertEquals("500", order.get("ApplyMoney").getAsString());
        assertEquals("7", order.get("ApplyDay").getAsString());
        assertEquals("512", order.get("TotalMoney").getAsString());
        assertEquals("0", order.get("CouponID").getAsString());
        // The location must match ApplyLoanActivity's static values exactly (delta 0).
        assertEquals(ApplyLoanActivity.lat, order.get("Lat").getAsDouble(), 0);
        assertEquals(ApplyLoanActivity.lng, order.get("Lng").getAsDouble(), 0);

        // MainActivity is built from the intent the submission started. The new order shows the
        // applying panel.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        View applying = main.findViewById(R.id.ll_loan_applying);
        waitFor("the applying panel", () -> applying.getVisibility() == View.VISIBLE);
    }

    /** The state of the first of the required items, once the 4 required of the user's 7 are shown. */
    private static String firstState(CertContainerActivity certs) {
        RecyclerView list = certs.findViewById(R.id.recyclerView_bibei);
        // Both the adapter count and the laid-out children must reach 4, so getChildAt(0) is
        // bound.
        waitFor("the required items", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_cert_state)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a bottom-sheet list with its row and picks item index. */
    private static void choose(Activity activity, int rowId, int index) {
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again after a main-looper message
        activity.findViewById(rowId).performClick();
        // The list is taken from the latest dialog, which the click just opened.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Waits until the row at the index is laid out before tapping it.
        waitFor("the choices", () -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
    }
}
