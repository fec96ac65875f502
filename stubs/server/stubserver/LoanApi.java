// Stand-in for the app's PHP API server: applying for a loan (the amounts and terms on offer, the
// total due of a choice, placing the order) and the user's cash coupons. The loan products are
// read from stubs/server/loan.json.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class LoanApi {

    static final String PRODUCTS = "stubs/server/loan.json";

    /** A loan amount on offer; fields as the app's ApplyMoneyBean. */
    static class Money {
        String ID;
        double SalePrice;
        double Interest;
        double Fastmoney;
        double GuanliCost;
        int CashCoupon;            // 1: a cash coupon may be used with this amount
    }

    /** A loan term on offer; fields as the app's ApplyTimeBean. */
    static class Term {
        String ID;
        String NumDays;
        double Applyfee;
        double Fastmoney;
        double GuanliCost;
    }

    /** The products file, as sent: {moneylist, termlist}. */
    static class Products {
        List<Money> moneylist;
        List<Term> termlist;
    }

    /** The amount, term and coupon (null if none) a request names. */
    private static class Choice {
        Money money;
        Term term;
        Store.Coupon coupon;

        BigDecimal couponMoney() {
            return coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.Money);
        }

        /** The fees taken off the amount paid out: quick-apply fee and management fee. */
        BigDecimal fees() {
            return sum(money.Fastmoney, term.Fastmoney, money.GuanliCost, term.GuanliCost);
        }

        BigDecimal interest() {
            return sum(money.Interest, term.Applyfee);
        }

        /** Due at the end: the amount plus interest, less the coupon. */
        BigDecimal totalDue() {
            return BigDecimal.valueOf(money.SalePrice).add(interest()).subtract(couponMoney());
        }
    }

    private LoanApi() {
    }

    static void register(StubServer s) throws IOException {
        Products products = Store.load(PRODUCTS, Products.class);
        s.on("center/Order/getjkparater", r -> products(r, products));
        s.on("center/Order/gethkmoney", r -> totalDue(r, products));
        s.on("center/Order/downorder", r -> placeOrder(r, products));
        // {page (1-based), rows, stype}: the user's coupons of type stype (1 cash), as CouponApi lists them.
        s.on("center/member/coupanlist", r -> CouponApi.list(r, r.integer("stype", 1)));
    }

    /** Encrypted {moneylist, termlist}: the loan amounts and terms on offer. */
    static JsonObject products(Request r, Products products) throws Exception {
        return r.user == null ? r.needLogin() : r.okEncrypted(products);
    }

    /** {gid, termid, juanid}: {hkmoney}, the total due for that amount, term and coupon ("0": none). */
    static JsonObject totalDue(Request r, Products products) {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("hkmoney", choice(r, products).totalDue());
        return r.ok(data);
    }

    /** {gid, termid, juanid, Lat, Lng, CurrentSite}: a new order of the user in status 2 "审核中"; the coupon is used up. */
    static JsonObject placeOrder(Request r, Products products) {
        if (r.user == null) {
            return r.needLogin();
        }
        Choice c = choice(r, products);
        int id = 1;
        for (Store.User u : r.store.users) {
            for (Store.Order o : u.orders) {
                id = Math.max(id, Integer.parseInt(o.ID) + 1);
            }
        }
        Date now = new Date();
        Store.Order o = new Store.Order();
        o.ID = String.valueOf(id);
        o.OrderSn = "JK" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id);
        o.ApplyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        o.ApplyMoney = text(BigDecimal.valueOf(c.money.SalePrice));
        o.AdoptMoney = text(sum(c.money.Fastmoney, c.term.Fastmoney));
        o.ApplyDay = c.term.NumDays;
        o.Status = 2;
        o.statusname = "审核中";
        o.Statusname = "审核中";
        o.FJMoney = text(c.fees());
        o.Interest = text(c.interest());
        o.CoMoney = text(c.couponMoney());
        o.famoney = "0";
        o.TotalMoney = text(c.totalDue());
        o.IsYQ = 0;
        o.CouponID = c.coupon == null ? "0" : c.coupon.ID;
        o.Lat = r.str("Lat");
        o.Lng = r.str("Lng");
        r.user.orders.add(o);
        r.user.coupons.remove(c.coupon);
        return r.ok("借款申请已提交，请等待审核", null);
    }

    /** The amount, term and coupon named by gid, termid and juanid; a bad one is refused with its reason. */
    private static Choice choice(Request r, Products products) {
        Choice c = new Choice();
        for (Money m : products.moneylist) {
            if (m.ID.equals(r.str("gid"))) {
                c.money = m;
            }
        }
        for (Term t : products.termlist) {
            if (t.ID.equals(r.str("termid"))) {
                c.term = t;
            }
        }
        if (c.money == null || c.term == null) {
            throw new IllegalArgumentException("借款金额或期限不存在");
        }
        String juanid = r.str("juanid");
        if (!juanid.isEmpty() && !juanid.equals("0")) {
            for (Store.Coupon k : r.user.coupons) {
                if (k.type == 1 && k.ID.equals(juanid)) {
                    c.coupon = k;
                }
            }
            if (c.coupon == null || c.money.CashCoupon != 1 || c.coupon.StartMoney > c.money.SalePrice) {
                throw new IllegalArgumentException("该优惠券不可用");
            }
        }
        return c;
    }

    private static BigDecimal sum(double... values) {
        BigDecimal s = BigDecimal.ZERO;
        for (double v : values) {
            s = s.add(BigDecimal.valueOf(v));
        }
        return s;
    }

    /** An amount as the orders keep it, e.g. "1000" or "15.3". */
    private static String text(BigDecimal amount) {
        return amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
    }
}
