// Stand-in for the app's PHP API server: repaying and renewing a loan order (its details, the
// renewal terms and fee, pay types, the official accounts, transfer and card payments) and the
// Chanpay bank-card endpoints (signed cards, signing a card, the pay SMS). The server has no bank:
// a transfer is taken on the user's word; a card signing is done once the SMS code (printed by
// Store.newSmsCode to the card's phone) comes back with its TrxId. The card payment is a billing
// service: after the right code it answers unpaid, unless a test set Store.cardPaymentsPay.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class RepayApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The order status that waits for repayment; a repaid order gets PAID. */
    private static final int WAITING = 4;
    private static final int PAID = 5;
    private static final int CARD = 3;

    private RepayApi() {
    }

    static void register(StubServer s) {
        s.on("center/Order/hhdetails", RepayApi::details);
        s.on("center/Order/xjdetails", RepayApi::renewInfo);
        s.on("center/Order/getxjfee", RepayApi::renewFee);
        s.on("center/Order/hkpaystype", RepayApi::payTypes);
        s.on("center/member/gfaccount", RepayApi::account);
        s.on("center/Order/hkpay", RepayApi::repay);
        s.on("center/Order/xjpay", RepayApi::renew);
        s.on("Center/Chanpay/AuthedBankList", RepayApi::cards);
        s.on("Center/Chanpay/QuickpaySms", RepayApi::paySms);
        s.on("Center/Chanpay/QuickpaySmsComfirm", RepayApi::payConfirm);
        s.on("Center/Chanpay/AuthBindSms", RepayApi::bindSms);
        s.on("Center/Chanpay/AuthBindSmsComfirm", RepayApi::bindConfirm);
    }

    /** data {oid, ordersn}: encrypted LoanOrderBean of the order; isjump 1 while it waits for repayment. */
    static JsonObject details(Request r) throws Exception {
        Store.Order o = order(r, r.str("oid"));
        if (o == null) {
            return r.user == null ? r.needLogin() : r.fail("订单不存在");
        }
        JsonObject data = Request.GSON.toJsonTree(o).getAsJsonObject();
        data.addProperty("isjump", o.Status == WAITING ? 1 : 0);
        data.addProperty("errmsg", o.Status == WAITING ? "" : "该订单当前无需还款");
        return r.okEncrypted(data);
    }

    /** data {oid, ordersn}: {arrivetime (the day after the due date), xjfee (interest and fees due), termlist}. */
    static JsonObject renewInfo(Request r) {
        Store.Order o = waiting(r, r.str("oid"));
        if (o == null) {
            return refused(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("arrivetime", plusDays(o.YyFkTime, 1));
        data.addProperty("xjfee", fee(o));
        data.add("termlist", Request.GSON.toJsonTree(r.store.terms));
        return r.ok(data);
    }

    /** data {oid, ordersn, termid}: {xjfee} = the interest and fees due plus the term's service cost. */
    static JsonObject renewFee(Request r) {
        Store.Order o = waiting(r, r.str("oid"));
        Store.Term t = term(r.store, r.str("termid"));
        if (o == null || t == null) {
            return o == null ? refused(r) : r.fail("续借期限不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("xjfee", fee(o).add(BigDecimal.valueOf(t.ServiceCost)));
        return r.ok(data);
    }

    /** Encrypted list of {paytype, name}. */
    static JsonObject payTypes(Request r) throws Exception {
        return r.user == null ? r.needLogin() : r.okEncrypted(r.store.payTypes);
    }

    /** {Gfaccount, Gfaccountw, Remarkgs}: the accounts for types 1 and 2; the remark to write is the user's mobile. */
    static JsonObject account(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("Gfaccount", r.store.account.Gfaccount);
        data.addProperty("Gfaccountw", r.store.account.Gfaccountw);
        data.addProperty("Remarkgs", r.user.Mobile);
        return r.ok(data);
    }

    /** data {oid, ordersn, paytype, remark}: a transfer repays the order; type 3 answers the card payment order {id, ordersn, amt}. */
    static JsonObject repay(Request r) {
        Store.Order o = waiting(r, r.str("oid"));
        int payType = r.integer("paytype", 0);
        if (o == null || !offered(r.store, payType)) {
            return o == null ? refused(r) : r.fail("不支持的支付方式");
        }
        if (payType == CARD) {
            o.xjtermid = null;
            return r.ok("请选择银行卡支付", payOrder(o, o.TotalMoney));
        }
        repaid(o, payType, r.str("remark"));
        return r.ok("还款已提交", null);
    }

    /** data {oid, ordersn, paytype, termid, remark}: a transfer renews the order; type 3 answers the card payment order. */
    static JsonObject renew(Request r) {
        Store.Order o = waiting(r, r.str("oid"));
        Store.Term t = term(r.store, r.str("termid"));
        int payType = r.integer("paytype", 0);
        if (o == null || t == null || !offered(r.store, payType)) {
            return o == null ? refused(r) : r.fail(t == null ? "续借期限不存在" : "不支持的支付方式");
        }
        if (payType == CARD) {
            o.xjtermid = t.ID;
            return r.ok("请选择银行卡支付", payOrder(o, fee(o).add(BigDecimal.valueOf(t.ServiceCost)).toPlainString()));
        }
        renewed(o, t, payType, r.str("remark"));
        return r.ok("续借成功", null);
    }

    /** data {order_id, stype}: {order {TotalMoney}, agreeList} = the amount to pay (1 repay, 2 renew) and the user's signed cards. */
    static JsonObject cards(Request r) {
        Store.Order o = waiting(r, r.str("order_id"));
        if (o == null) {
            return refused(r);
        }
        String amount = amount(r.store, o, r.integer("stype", 1));
        if (amount == null) {
            return r.fail("请先选择续借期限");
        }
        JsonObject order = new JsonObject();
        order.addProperty("TotalMoney", amount);
        JsonObject data = new JsonObject();
        data.add("order", order);
        data.add("agreeList", Request.GSON.toJsonTree(r.user.cards));
        return r.ok(r.user.cards.isEmpty() ? "您还没有签约银行卡，请先签约" : "成功", data);
    }

    /** data {bank_no, order_id, stype}: sends the pay SMS to the card's phone; {TrxId}. */
    static JsonObject paySms(Request r) {
        Store.Order o = waiting(r, r.str("order_id"));
        Store.Card card = o == null ? null : card(r.user, r.str("bank_no"));
        if (card == null || amount(r.store, o, r.integer("stype", 1)) == null) {
            return o == null ? refused(r) : r.fail(card == null ? "请选择已签约的银行卡" : "请先选择续借期限");
        }
        return r.sendCode("pay", card.CertPhone);
    }

    /** data {TrxId, SmsCode}: with the right code the order is paid (repaid, or renewed for stype 2) if card payments pay. */
    static JsonObject payConfirm(Request r) {
        JsonObject t = r.trx("pay");
        if (t == null || !r.store.useSmsCode(t.get("phone").getAsString(), r.str("SmsCode"))) {
            return r.user == null ? r.needLogin() : r.fail(t == null ? "请先获取验证码" : "验证码错误");
        }
        r.store.trx.remove(r.str("TrxId"));
        Store.Order o = waiting(r, t.get("order_id").getAsString());
        if (o == null || !r.store.cardPaymentsPay) {
            return o == null ? refused(r) : r.fail("支付未完成");
        }
        if (t.get("stype").getAsInt() == 2) {
            renewed(o, term(r.store, o.xjtermid), CARD, "银行卡支付");
        } else {
            repaid(o, CARD, "银行卡支付");
        }
        return r.ok("支付成功", null);
    }

    /** Encrypted data {bank_no, phone}: sends the signing SMS to that phone; {TrxId}. */
    static JsonObject bindSms(Request r) {
        String bankNo = r.str("bank_no");
        String phone = r.str("phone");
        if (r.user == null) {
            return r.needLogin();
        }
        if (!bankNo.matches("\\d{12,19}") || !phone.matches("1\\d{10}")) {
            return r.fail("请输入正确的银行卡号和手机号");
        }
        if (card(r.user, bankNo) != null) {
            return r.fail("该银行卡已签约");
        }
        return r.sendCode("bind", phone);
    }

    /** data {TrxId, SmsCode}: with the right code the card is signed and joins the user's cards. */
    static JsonObject bindConfirm(Request r) {
        JsonObject t = r.trx("bind");
        if (t == null || !r.store.useSmsCode(t.get("phone").getAsString(), r.str("SmsCode"))) {
            return r.user == null ? r.needLogin() : r.fail(t == null ? "请先获取验证码" : "验证码错误");
        }
        r.store.trx.remove(r.str("TrxId"));
        r.user.addCard(t.get("bank_no").getAsString(), t.get("phone").getAsString());
        return r.ok("绑定成功", null);
    }

    // ---- helpers ----

    /** The user's order with that id, or null (also when not logged in). */
    private static Store.Order order(Request r, String id) {
        if (r.user != null) {
            for (Store.Order o : r.user.orders) {
                if (o.ID.equals(id)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The user's order with that id if it waits for repayment, else null. */
    private static Store.Order waiting(Request r, String id) {
        Store.Order o = order(r, id);
        return o != null && o.Status == WAITING ? o : null;
    }

    private static JsonObject refused(Request r) {
        return r.user == null ? r.needLogin() : r.fail("该订单当前不能还款或续借");
    }

    private static Store.Term term(Store store, String id) {
        for (Store.Term t : store.terms) {
            if (t.ID.equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static boolean offered(Store store, int payType) {
        for (Store.PayType p : store.payTypes) {
            if (p.paytype == payType) {
                return true;
            }
        }
        return false;
    }

    private static Store.Card card(Store.User user, String bankNo) {
        for (Store.Card c : user.cards) {
            if (c.BankNo.equals(bankNo)) {
                return c;
            }
        }
        return null;
    }

    /** What a renewal pays besides the term's service cost: interest, fees and overdue fee. */
    private static BigDecimal fee(Store.Order o) {
        return new BigDecimal(o.Interest).add(new BigDecimal(o.FJMoney)).add(new BigDecimal(o.famoney));
    }

    /** The card payment's amount: the total (stype 1) or the chosen renewal's (stype 2); null if no term was chosen. */
    private static String amount(Store store, Store.Order o, int stype) {
        if (stype != 2) {
            return o.TotalMoney;
        }
        Store.Term t = term(store, o.xjtermid);
        return t == null ? null : fee(o).add(BigDecimal.valueOf(t.ServiceCost)).toPlainString();
    }

    /** The payment order answered for pay type 3 (the app's FuyouPayBean). */
    private static JsonObject payOrder(Store.Order o, String amount) {
        JsonObject data = new JsonObject();
        data.addProperty("id", o.ID);
        data.addProperty("ordersn", o.OrderSn);
        data.addProperty("amt", amount);
        return data;
    }

    private static void repaid(Store.Order o, int payType, String remark) {
        o.Status = PAID;
        o.statusname = "已还款";
        o.Statusname = "已还款";
        o.paytype = payType;
        o.remark = remark;
    }

    /** The due date and the days left move on by the term's days; what the renewal paid leaves the order. */
    private static void renewed(Store.Order o, Store.Term t, int payType, String remark) {
        int days = Integer.parseInt(t.NumDays);
        o.TotalMoney = new BigDecimal(o.TotalMoney).subtract(fee(o)).toPlainString();
        o.Interest = o.FJMoney = o.famoney = "0";
        o.YyFkTime = plusDays(o.YyFkTime, days);
        int lastDay = Integer.parseInt(o.lastday) + days;
        o.lastday = String.valueOf(lastDay);
        o.IsYQ = lastDay < 0 ? 1 : 0;
        o.paytype = payType;
        o.remark = remark;
    }

    private static String plusDays(String time, int days) {
        return LocalDateTime.parse(time, TIME).plusDays(days).format(TIME);
    }
}
