// Stand-in for the app's PHP API server: profile-tab endpoints (my orders, order details, my bank
// card, feedback). The avatar endpoints are in AccountApi.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StubServer s) {
        s.on("center/Order/orderlist", ProfileApi::orders);
        s.on("center/Order/orderdetails", ProfileApi::orderDetails);
        s.on("center/member/getbankinfos", ProfileApi::bankCard);
        s.on("Center/Message/create", ProfileApi::feedback);
    }

    /** Encrypted array of the user's orders (LoanOrderBean fields), newest first. */
    static JsonObject orders(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        List<Store.Order> list = new ArrayList<>(r.user.orders);
        Collections.reverse(list);
        return r.okEncrypted(list);
    }

    /** data {oid, ordersn}: that order of the user, encrypted (the LoanOrderDetailsBean keys are among its fields). */
    static JsonObject orderDetails(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        for (Store.Order o : r.user.orders) {
            if (o.ID.equals(r.str("oid")) && o.OrderSn.equals(r.str("ordersn"))) {
                return r.okEncrypted(o);
            }
        }
        return r.fail("订单不存在");
    }

    /** Encrypted {BankNo, YMobile, OpenBankName, Address} of the bank-card certification's latest card. */
    static JsonObject bankCard(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        Store.Card card = null;
        for (Store.Card c : r.user.cards) {
            // cards signed for card payments carry no bank name
            if (c.OpenBankName != null) {
                card = c;
            }
        }
        if (card == null) {
            return r.fail("您还没有绑定银行卡");
        }
        JsonObject data = new JsonObject();
        data.addProperty("BankNo", card.BankNo);
        data.addProperty("YMobile", card.CertPhone);
        data.addProperty("OpenBankName", card.OpenBankName);
        data.addProperty("Address", card.Address);
        return r.okEncrypted(data);
    }

    /** data {lead}: the feedback text is kept with the user. */
    static JsonObject feedback(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        String lead = r.str("lead").trim();
        if (lead.isEmpty()) {
            return r.fail("请输入反馈内容");
        }
        r.user.feedbacks.add(lead);
        return r.ok("提交成功，感谢您的反馈", null);
    }
}
