// Stand-in for the app's PHP API server: "my coupons" endpoints for cash coupons (type 1) and
// interest tickets (type 2): counts, the ticket list, delete and use. The cash coupon list
// (center/member/coupanlist) is registered in LoanApi, answered by list below.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CouponApi {

    private CouponApi() {
    }

    static void register(StubServer s) {
        s.on("center/member/coupancounts", r -> count(r, 1));
        s.on("center/member/coupancounts2", r -> count(r, 2));
        s.on("center/member/coupanlist2", r -> list(r, 2));
        s.on("center/member/deltcoupan", r -> delete(r, 1));
        s.on("center/member/deltcoupan2", r -> delete(r, 2));
        s.on("center/member/usecoupan2", CouponApi::useTicket);
    }

    /** data: how many coupons of that type the user has, as text. */
    static JsonObject count(Request r, int type) {
        if (r.user == null) {
            return r.needLogin();
        }
        return r.ok(String.valueOf(ofType(r.user, type).size()));
    }

    /** data {page, rows}: encrypted array, that page (1 first) of the user's coupons of that type (CouponBean fields). */
    static JsonObject list(Request r, int type) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        List<Store.Coupon> list = ofType(r.user, type);
        int rows = r.integer("rows", 20);
        int from = Math.min((Math.max(r.integer("page", 1), 1) - 1) * rows, list.size());
        return r.okEncrypted(list.subList(from, Math.min(from + rows, list.size())));
    }

    /** data {id}: the user's coupon of that type is deleted. */
    static JsonObject delete(Request r, int type) {
        if (r.user == null) {
            return r.needLogin();
        }
        Store.Coupon c = find(r, type);
        if (c == null) {
            return r.fail("优惠券不存在");
        }
        r.user.coupons.remove(c);
        return r.ok("删除成功", null);
    }

    /** data {id}: the user's interest ticket is used up. */
    static JsonObject useTicket(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        Store.Coupon c = find(r, 2);
        if (c == null) {
            return r.fail("贴息券不存在");
        }
        r.user.coupons.remove(c);
        return r.ok("使用成功", null);
    }

    private static Store.Coupon find(Request r, int type) {
        for (Store.Coupon c : ofType(r.user, type)) {
            if (c.ID.equals(r.str("id"))) {
                return c;
            }
        }
        return null;
    }

    private static List<Store.Coupon> ofType(Store.User user, int type) {
        List<Store.Coupon> list = new ArrayList<>();
        for (Store.Coupon c : user.coupons) {
            if (c.type == type) {
                list.add(c);
            }
        }
        return list;
    }
}
