/*
 * Covers repaying and renewing an order through BackMoneyActivity, PaymentActivity and the
 * ChangJie card screens, checking both what each screen shows and the order the server stores
 * afterwards. Screens are opened either from the home screen or straight through openBackMoney
 * with an order id and number. Every click goes through click, which runs the main looper after
 * it, and RecyclerView rows are clicked through clickRow, which lays the list out first.
 * serverOrder turns the Store's order into JSON, so the assertions read the server's field names.
 * A transfer ends in confirmTransfer, which requires MainActivity and then MyOrderActivity to have
 * been started.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.login;
import static cn.garrarix.app.AppTestSupport.server;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.activities.BackMoneyActivity;
import cn.garrarix.app.work.ui.loan.activities.PaymentActivity;
import cn.garrarix.app.work.ui.loan.activities.changejie.ChangJieBindActivity;
import cn.garrarix.app.work.ui.loan.activities.changejie.ChangJieCodeActivity;
import cn.garrarix.app.work.ui.loan.activities.changejie.ChangJiePayActivity;
import cn.garrarix.app.work.ui.user.activities.MyOrderActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Repaying and renewing an order: the repayment screen's two pages, the payment screen (transfer
 * types) and the bank-card payment with its signing and SMS screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RepayTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity a, int id, String expected) {
        // The match is exact, so trailing spaces and line breaks in the expected text count.
        waitFor(expected, () -> expected.equals(text(a, id)));
    }

    /** Clicks, then runs the main looper: ButterKnife takes no second click before that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Clicks row position of a shown list (bottom dialog or screen list) once it is laid out. */
    private static void clickRow(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 720x1280 before each check;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the condition holds only once the adapter has bound that row.
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static BackMoneyActivity openBackMoney(String orderId, String orderSn) {
        // Opens the repayment screen straight for one order, skipping the home screen; both extras
        // are needed, e.g. "31" with "JK201905010001".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackMoneyActivity.class)
                .putExtra("orderId", orderId).putExtra("orderSn", orderSn);
        return Robolectric.buildActivity(BackMoneyActivity.class, intent).setup().get();
    }

    /** The user's only order as the server now has it. */
    private static JsonObject serverOrder(String mobile) {
        // Gson writes the Store's order object with its own field names, which is why the tests
        // read keys such as YyFkTime, Status and paytype.
        return new Gson().toJsonTree(server().store().userByMobile(mobile).orders.get(0)).getAsJsonObject();
    }

    /** Confirms a transfer with a remark; the order list opens over the main screen. */
    private static void confirmTransfer(PaymentActivity payment, String remark) {
        click(payment.findViewById(R.id.btn_confirm));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_payment_confirm_remark)).setText(remark);
        click(confirm.findViewById(R.id.btn_payment_confirm_ok));
        waitFor("order list", () -> shadowOf(payment).peekNextStartedActivity() != null);
        // the latest started is on top
        assertEquals(MyOrderActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeRepayOpensRepaymentAndRenewalPages() {
        login("13700000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The panel shows once the home screen has loaded the user's unpaid order.
        waitFor("waiting-for-repayment panel", () -> main.findViewById(R.id.ll_wait_repayment).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.tv_back_now));
        BackMoneyActivity back = startNext(main, BackMoneyActivity.class);

        waitText(back, R.id.tv_money, "1050.00");
        // "距离还款日\n3天" reads as 3 days left to the due date, 2019-05-07.
        assertEquals("距离还款日\n3天", text(back, R.id.tv_back_days));
        assertEquals("2019-05-07", text(back, R.id.tv_date));
        click(back.findViewById(R.id.iv_jin_e_ming_xi));
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_money_details);
        // Seven amount rows: the first is the principal ("本金", 1000) and the last the total, 1050.
        assertEquals(7, rows.getChildCount());
        assertEquals("本金", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money_label)).getText().toString());
        assertEquals("1000", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money_value)).getText().toString());
        assertEquals("1050", ((TextView) rows.getChildAt(6).findViewById(R.id.tv_money_value)).getText().toString());

        // the renewal page loads only when first shown
        assertEquals("--", text(back, R.id.tv_dao_qi_money));
        click(back.findViewById(R.id.tv_tab_renew));
        assertEquals(1, ((ViewPager) back.findViewById(R.id.vp_back_money)).getCurrentItem());
        waitText(back, R.id.tv_dao_qi_money, "1050.00元");
    }

    @Test
    public void renewalPageComputesDueDateAndTotalForTheChosenTerm() {
        login("13700000000", "123456");
        BackMoneyActivity back = openBackMoney("31", "JK201905010001");
        click(back.findViewById(R.id.tv_tab_renew));
        waitText(back, R.id.tv_xu_jie_days, "7天");
        // The renewed due date is the old due date plus the term: 2019-05-07 12:00:00 + 7 days =
        // 2019-05-14 12:00:00.
        assertEquals("2019-05-14 12:00:00", text(back, R.id.tv_xu_jie_huan_kuan_date));
        assertEquals("50.00元", text(back, R.id.tv_ben_qi_xi_fei));
        assertEquals("80.00元", text(back, R.id.tv_total_money));

        click(back.findViewById(R.id.fl_choose_day));
        // Row 1 of the term sheet is the 14-day term.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 1);
        assertEquals("14天", text(back, R.id.tv_xu_jie_days));
        // 2019-05-07 12:00:00 + 14 days = 2019-05-21 12:00:00; the service fee and total change
        // with the term.
        assertEquals("2019-05-21 12:00:00", text(back, R.id.tv_xu_jie_huan_kuan_date));
        assertEquals("55.50元", text(back, R.id.tv_xu_qi_fu_wu_fei));
        assertEquals("105.50元", text(back, R.id.tv_total_money));
    }

    @Test
    public void transferRenewsThenRepaysTheOrder() {
        login("13300000000", "123456");
        BackMoneyActivity back = openBackMoney("331", "JK201905030001");
        click(back.findViewById(R.id.tv_tab_renew));
        waitText(back, R.id.tv_xu_jie_days, "7天");
        click(back.findViewById(R.id.tv_back_now));
        PaymentActivity renew = startNext(back, PaymentActivity.class);
        waitText(renew, R.id.tv_official_account, "pay@garrarix.cn");
        // The pay type loaded first is the default; the transfer remark shows the user's mobile.
        assertEquals("支付宝转账", text(renew, R.id.tv_pay_type));
        assertEquals("13300000000", text(renew, R.id.tv_pay_money_mark));
        waitText(renew, R.id.tv_need_pay_money, "130.0元");
        click(renew.findViewById(R.id.ll_choose_pay_type));
        // Row 1 is the second transfer type; its official account replaces the first one's.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 1);
        assertEquals("微信转账", text(renew, R.id.tv_pay_type));
        assertEquals("garrarix_pay", text(renew, R.id.tv_official_account));
        click(renew.findViewById(R.id.ll_copy_account));
        ClipboardManager clipboard = (ClipboardManager) renew.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the shown account on the clipboard.
        assertEquals("garrarix_pay", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        confirmTransfer(renew, "续借转账 0516");
        JsonObject order = serverOrder("13300000000");
        // After the renewal transfer the server moves the due date on, sets Status 4 and records
        // paytype 2, the chosen row 1 plus one, with the remark and the total.
        assertEquals("2019-05-23 12:00:00", order.get("YyFkTime").getAsString());
        assertEquals(4, order.get("Status").getAsInt());
        assertEquals(2, order.get("paytype").getAsInt());
        assertEquals("续借转账 0516", order.get("remark").getAsString());
        assertEquals("2000", order.get("TotalMoney").getAsString());

        BackMoneyActivity again = openBackMoney("331", "JK201905030001");
        // Opening the order again shows the new due date, 12 days away.
        waitText(again, R.id.tv_back_days, "距离还款日\n12天");
        click(again.findViewById(R.id.btn_repayment));
        PaymentActivity repay = startNext(again, PaymentActivity.class);
        // The amount to pay shows before the pay types have loaded.
        assertEquals("2000元", text(repay, R.id.tv_need_pay_money));
        waitText(repay, R.id.tv_pay_type, "支付宝转账");
        confirmTransfer(repay, "还款转账");
        order = serverOrder("13300000000");
        // Status 5 is the repaid order; it stays 4 while unpaid, as the card test also checks.
        assertEquals(5, order.get("Status").getAsInt());
        assertEquals("还款转账", order.get("remark").getAsString());
    }

    @Test
    public void payTypeAndConfirmWaitForTheLoadedPayTypes() {
        // Starts the server before the login data is cleared, so the screen's request gets an
        // answer.
        server();
        UserManager.getInstance().clearLoginData();
        PaymentActivity payment = Robolectric.setupActivity(PaymentActivity.class);
        // "请先登录" asks the user to log in first: with no login the pay types never load.
        waitFor("refusal", () -> "请先登录".equals(AppTestSupport.lastToast()));
        click(payment.findViewById(R.id.ll_choose_pay_type));
        click(payment.findViewById(R.id.btn_confirm));
        // With no pay types loaded neither click can choose one: the confirm toasts "please choose
        // a payment method" and the screen stays open.
        assertEquals("请选择支付方式", AppTestSupport.lastToast());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void cardPaymentSignsACardAndPaysWithTheSmsCode() {
        login("13200000000", "123456");
        BackMoneyActivity back = openBackMoney("321", "JK201905010002");
        // The expected text ends with a space, and waitText matches exactly: "overdue, 2 days ".
        waitText(back, R.id.tv_back_days, "您已逾期\n2天 ");
        click(back.findViewById(R.id.btn_repayment));
        PaymentActivity payment = startNext(back, PaymentActivity.class);
        waitText(payment, R.id.tv_pay_type, "支付宝转账");
        click(payment.findViewById(R.id.ll_choose_pay_type));
        // Row 2 is the card payment, which hides the transfer details.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 2);
        assertEquals(View.GONE, payment.findViewById(R.id.ll_pay_info).getVisibility());
        click(payment.findViewById(R.id.btn_confirm));
        waitFor("card payment screen", () -> shadowOf(payment).peekNextStartedActivity() != null);
        // The card screen is built from the intent the payment screen started, keeping its
        // controller so it can be paused and resumed as if covered by the signing screen.
        ActivityController<ChangJiePayActivity> payController =
                Robolectric.buildActivity(ChangJiePayActivity.class, shadowOf(payment).getNextStartedActivity()).setup();
        ChangJiePayActivity pay = payController.get();
        RecyclerView cards = pay.findViewById(R.id.banklist_rv);
        waitText(pay, R.id.ordermoney_tv, "540");
        // The user starts with one signed card.
        waitFor("signed card", () -> cards.getAdapter().getItemCount() == 1);

        // sign a second card
        click(pay.findViewById(R.id.btn_qianyue));
        ChangJieBindActivity bind = startNext(pay, ChangJieBindActivity.class);
        payController.pause();
        type(bind, R.id.bankcode_et, "6222000011112222");
        type(bind, R.id.turename_et, "张三");
        type(bind, R.id.persioncode_et, "110101199001011234");
        type(bind, R.id.bankphone_et, "13211112222");
        View countdown = bind.findViewById(R.id.cdt_countdown);
        click(countdown);
        // The countdown disables itself once the signing SMS has been requested, so its code is in
        // the Store from then on.
        waitFor("signing SMS", () -> !countdown.isEnabled());
        // The code is read from the Store for the bank phone typed above.
        type(bind, R.id.phonecode_et, server().store().smsCode("13211112222"));
        click(bind.findViewById(R.id.btn_next));
        waitFor("card signed", bind::isFinishing);
        payController.resume();
        // After resume the card list shows the new card as well: 1 + 1 = 2.
        waitFor("two cards", () -> cards.getAdapter().getItemCount() == 2);
        clickRow(cards, 1);
        TextView signed = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bankcode_tv);
        // Only the first and last four digits show: "6222000011112222" becomes "6222 **** ****
        // 2222".
        assertEquals("6222 **** **** 2222", signed.getText().toString());
        click(pay.findViewById(R.id.btn_done));
        ChangJieCodeActivity code = startNext(pay, ChangJieCodeActivity.class);
        assertEquals("540", text(code, R.id.ordermoney_tv));
        View payCountdown = code.findViewById(R.id.cdt_countdown);
        // No click was made here: the code screen requests the pay SMS by itself when it opens.
        waitFor("pay SMS", () -> !payCountdown.isEnabled());
        String right = server().store().smsCode("13211112222");
        // Whichever code is right, the typed one differs from it: "111111" if the right code is
        // "000000", "000000" otherwise.
        type(code, R.id.phonecode_et, right.equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.btn_next));
        // "验证码错误" means the code is wrong; the screen stays and the order stays at Status 4.
        waitFor("refusal", () -> "验证码错误".equals(AppTestSupport.lastToast()));
        assertFalse(code.isFinishing());
        assertEquals(4, serverOrder("13200000000").get("Status").getAsInt());

        // the card payment is a billing service: the right code still leaves the order unpaid
        type(code, R.id.phonecode_et, right);
        click(code.findViewById(R.id.btn_next));
        // "支付未完成" means the payment is not complete; with cardPaymentsPay off the right code still
        // leaves Status at 4.
        waitFor("unpaid", () -> "支付未完成".equals(AppTestSupport.lastToast()));
        assertFalse(code.isFinishing());
        assertEquals(4, serverOrder("13200000000").get("Status").getAsInt());

        // The flag is reset in finally, so a failure here cannot leave paying cards switched on in
        // the Store for later tests.
        server().store().cardPaymentsPay = true;
        try {
            // Moves the main looper 60 seconds on, so the countdown can end and be clicked for a
            // new SMS.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            // A new SMS gives a new code, read from the Store again below.
            click(payCountdown);
            waitFor("second pay SMS", () -> !payCountdown.isEnabled());
            type(code, R.id.phonecode_et, server().store().smsCode("13211112222"));
            click(code.findViewById(R.id.btn_next));
            waitFor("paid", code::isFinishing);
        } finally {
            server().store().cardPaymentsPay = false;
        }
        // As in confirmTransfer, the most recent start comes first: MainActivity was started, then
        // MyOrderActivity.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = serverOrder("13200000000");
        assertEquals(5, order.get("Status").getAsInt());
        // paytype 3 is the chosen row 2 plus one, as row 1 gave 2 for the transfer.
        assertEquals(3, order.get("paytype").getAsInt());
    }
}
