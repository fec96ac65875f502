// Stand-in for the app's PHP API server: home-screen endpoints (version, pop-up picture, banners,
// news/discover/help lists, single pages, credit limit, messages, loan status, customer service).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("Home/home/version", HomeApi::version);
        s.on("center/member/gettancinfo", HomeApi::popInfo);
        s.on("Home/home/ListAds", HomeApi::ads);
        s.on("News/index/guidelist", HomeApi::guideList);
        s.on("News/index/guidedetails", HomeApi::guideDetails);
        s.on("News/index/single", HomeApi::singlePage);
        s.on("Home/home/getedunolog", HomeApi::eduNoLogin);
        s.on("center/member/getedu", HomeApi::edu);
        s.on("Center/Message/isnoread", HomeApi::isNoRead);
        s.on("Center/Message/index", HomeApi::messages);
        s.on("Center/Message/msgdetail", HomeApi::messageDetail);
        s.on("center/member/homepages", HomeApi::homeStatus);
        s.on("center/member/getlianxi", HomeApi::service);
    }

    /** The newest version; the app offers the update when Ver is above its own. */
    static JsonObject version(Request r) {
        Store.Version v = r.store.version;
        JsonObject data = new JsonObject();
        data.addProperty("Ver", v.Ver);
        data.addProperty("Updates", v.Updates);
        data.addProperty("isForced", v.isForced);
        data.addProperty("Url", r.url(v.Url));
        return r.ok(data);
    }

    /** {imgurl, linkurl}; result 0 with empty values when there is no pop-up picture. */
    static JsonObject popInfo(Request r) {
        Store.Pop pop = r.store.pop;
        JsonObject data = new JsonObject();
        data.addProperty("imgurl", pop == null ? "" : r.url(pop.imgurl));
        data.addProperty("linkurl", pop == null ? "" : r.url(pop.linkurl));
        return r.reply(pop == null ? 0 : 1, pop == null ? "暂无弹窗" : "成功", data);
    }

    /** data {aid, num}: up to num banners of ad category aid. */
    static JsonObject ads(Request r) {
        int aid = r.integer("aid", 1);
        int num = r.integer("num", 10);
        JsonArray list = new JsonArray();
        for (Store.Ad ad : r.store.ads) {
            if (ad.aid == aid && list.size() < num) {
                JsonObject item = new JsonObject();
                item.addProperty("Pic", r.url(ad.Pic));
                item.addProperty("Url", r.url(ad.Url));
                item.addProperty("Name", ad.Name);
                list.add(item);
            }
        }
        return r.ok(list);
    }

    /** data {stype, page, rows}: items of that stype, page 0 being the first rows items. */
    static JsonObject guideList(Request r) {
        int stype = r.integer("stype", 0);
        int page = r.integer("page", 0);
        int rows = r.integer("rows", 20);
        List<Store.Guide> matching = new ArrayList<>();
        for (Store.Guide g : r.store.guides) {
            if (g.stype == stype) {
                matching.add(g);
            }
        }
        JsonArray list = new JsonArray();
        for (Store.Guide g : slice(matching, page * rows, rows)) {
            list.add(guideItem(r, g));
        }
        return r.ok(list);
    }

    /** data {id}: one news/discover/help item. */
    static JsonObject guideDetails(Request r) {
        Store.Guide g = r.store.guide(r.str("id"));
        return g == null ? r.fail("内容不存在") : r.ok(guideItem(r, g));
    }

    /** data {id}: a single page {ID, Title, Contents} (e.g. 22, the loan protocol). */
    static JsonObject singlePage(Request r) {
        Store.Page p = r.store.page(r.str("id"));
        return p == null ? r.fail("内容不存在") : r.ok(p);
    }

    /** Before login: the product maximum. */
    static JsonObject eduNoLogin(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("showmoney", r.store.maxMoney);
        return r.ok(data);
    }

    /** After login: the user's own credit limit. */
    static JsonObject edu(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("showmoney", r.user.Edu == null ? "0" : r.user.Edu);
        return r.ok(data);
    }

    /** Encrypted {isnoread}: 1 if the user has an unread message, else 0 (the app's ReadBean tests == 1). */
    static JsonObject isNoRead(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        int unread = 0;
        for (Store.Message m : r.user.messages) {
            if (m.Status == 0) {
                unread++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isnoread", unread > 0 ? 1 : 0);
        return r.okEncrypted(data);
    }

    /** data {page (1-based), row (default 20)}: encrypted list of {ID, Title, Contents, SendTime, Status}. */
    static JsonObject messages(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        int rows = r.integer("row", 20);
        int page = Math.max(r.integer("page", 1), 1);
        return r.okEncrypted(slice(r.user.messages, (page - 1) * rows, rows));
    }

    /** data {id}: encrypted {ID, Title, Contents, SendTime}; the message is read from now on. */
    static JsonObject messageDetail(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        Store.Message m = Store.message(r.user, r.str("id"));
        if (m == null) {
            return r.fail("消息不存在");
        }
        m.Status = 1;
        JsonObject data = new JsonObject();
        data.addProperty("ID", m.ID);
        data.addProperty("Title", m.Title);
        data.addProperty("Contents", m.Contents);
        data.addProperty("SendTime", m.SendTime);
        return r.okEncrypted(data);
    }

    /** {status, statusname, id, ordersn} of the user's latest order; status 0 when there is none. */
    static JsonObject homeStatus(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        List<Store.Order> orders = r.user.orders;
        Store.Order latest = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        JsonObject data = new JsonObject();
        data.addProperty("status", latest == null ? 0 : latest.Status);
        data.addProperty("statusname", latest == null ? "未申请" : latest.statusname);
        data.addProperty("id", latest == null ? "" : latest.ID);
        data.addProperty("ordersn", latest == null ? "" : latest.OrderSn);
        return r.ok(data);
    }

    /** Customer-service contacts {QQ, Tel, WeChat, WeChatQR}. */
    static JsonObject service(Request r) {
        Store.Service s = r.store.service;
        JsonObject data = new JsonObject();
        data.addProperty("QQ", s.QQ);
        data.addProperty("Tel", s.Tel);
        data.addProperty("WeChat", s.WeChat);
        data.addProperty("WeChatQR", r.url(s.WeChatQR));
        return r.ok(data);
    }

    private static JsonObject guideItem(Request r, Store.Guide g) {
        JsonObject item = new JsonObject();
        item.addProperty("ID", g.ID);
        item.addProperty("Title", g.Title);
        item.addProperty("UrlType", g.UrlType);
        item.addProperty("Url", r.url(g.Url));
        item.addProperty("CoverImage", r.url(g.CoverImage));
        item.addProperty("Contents", g.Contents);
        return item;
    }

    /** Items [from, from + count) of list, cut to what exists. */
    private static <T> List<T> slice(List<T> list, int from, int count) {
        int start = Math.min(Math.max(from, 0), list.size());
        return list.subList(start, Math.min(start + Math.max(count, 0), list.size()));
    }
}
