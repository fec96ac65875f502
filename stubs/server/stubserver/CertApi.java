// Stand-in for the app's PHP API server: certification. Each user's items and their states, the
// certifications that move an item forward (checked at once to 1 "done": card, member info, bank,
// mobile; left for review at 0: social, Alipay, Taobao), and the area tree and option lists the
// screens choose from, read from stubs/server/cert.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;

public final class CertApi {

    static final String SEED = "stubs/server/cert.json";

    /** cert.json: the province/city/district tree and the options {ID, PropertyID, Name} of every list. */
    static class Seed {
        JsonArray areas;
        JsonArray options;
    }

    private CertApi() {
    }

    static void register(StubServer s) throws IOException {
        Seed seed = Store.load(SEED, Seed.class);
        s.on("center/Renzen/getlists", CertApi::list);
        // The province/city/district tree.
        s.on("Home/home/areas", r -> r.ok(seed.areas));
        s.on("center/Renzen/itemlist", r -> options(r, seed));
        s.on("center/Renzen/cardsrz", CertApi::idCard);
        s.on("center/Renzen/memberinforz", r -> memberInfo(r, seed));
        s.on("Center/Chanpay/BankAuthSms", CertApi::bankSms);
        s.on("Center/Chanpay/BankAuthSmsComfirm", CertApi::bankConfirm);
        // Encrypted data {socialno, fundno}: both filled puts social security under review.
        s.on("center/Renzen/socialgx", r -> filled(r, "socialno", "fundno") ? moved(r, "social", 0) : r.fail("请填写社保和公积金账号"));
        // data {taskid} (from the Octopus SDK): puts Alipay, or Taobao below, under review.
        s.on("center/Renzen/alipayrz", r -> filled(r, "taskid") ? moved(r, "alipay", 0) : r.fail("授权失败"));
        s.on("center/Renzen/taobaorz", r -> filled(r, "taskid") ? moved(r, "taobao", 0) : r.fail("授权失败"));
        s.on("center/Renzen/mobilezr", CertApi::mobileUrl);
        // The operator's page (GET ?token= from the web view): the mobile item is done.
        s.on("center/Renzen/mobilezr2", r -> moved(r, "mobile", 1));
    }

    /** The user's items {codes, name, isTiJiao, isShow, isMust, imgUrl, imgUrl1}; top level also moheConfig, MhPassback, idCerKey. */
    static JsonObject list(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonArray list = new JsonArray();
        for (Store.Cert c : r.user.certs) {
            JsonObject item = Request.GSON.toJsonTree(c).getAsJsonObject();
            item.addProperty("imgUrl", r.url(c.imgUrl));
            item.addProperty("imgUrl1", r.url(c.imgUrl1));
            list.add(item);
        }
        JsonObject reply = r.ok(list);
        JsonObject mohe = new JsonObject();
        mohe.addProperty("partnerCode", "garrarix");
        mohe.addProperty("partnerKey", Crypto.md5("mohe").substring(0, 16));
        reply.add("moheConfig", mohe);
        reply.addProperty("MhPassback", "uid=" + r.user.ID);
        reply.addProperty("idCerKey", Crypto.md5("idcer" + r.user.ID).substring(0, 16));
        return reply;
    }

    /** GET ?propertyid=: that option list. */
    static JsonObject options(Request r, Seed seed) {
        JsonArray list = new JsonArray();
        for (JsonElement o : seed.options) {
            if (o.getAsJsonObject().get("PropertyID").getAsInt() == r.integer("propertyid", 0)) {
                list.add(o);
            }
        }
        return list.size() == 0 ? r.fail("选项不存在") : r.ok(list);
    }

    /** data {id_name, id_no, addr_card, ...}: a well-formed ID number certifies the card. */
    static JsonObject idCard(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        boolean ok = filled(r, "id_name", "addr_card") && r.str("id_no").matches("\\d{17}[\\dXx]");
        return ok ? moved(r, "card", 1) : r.fail("身份证信息有误，请核对");
    }

    /** Encrypted UserModelPhp: Education and ZhiYe must be option IDs of lists 1 and 2, the rest filled. */
    static JsonObject memberInfo(Request r, Seed seed) {
        if (r.user == null) {
            return r.needLogin();
        }
        boolean ok = filled(r, "InCome", "JTProvinceID", "JTCityID", "JTDisID", "JAddress", "JZTime", "CompanyName",
                "CompanyMobile", "CompanyAddress", "GZProvinceID", "GZCityID", "GZDisID");
        int chosen = 0;
        for (JsonElement o : seed.options) {
            JsonObject option = o.getAsJsonObject();
            String key = option.get("PropertyID").getAsInt() == 1 ? "Education" : "ZhiYe";
            chosen += option.get("ID").getAsString().equals(r.str(key)) ? 1 : 0;
        }
        return ok && chosen == 2 ? moved(r, "memberinfo", 1) : r.fail("请填写完整的个人信息");
    }

    /** Encrypted data {BankNo, YMobile, OpenBankName, Address, ProvinceID, CityID, CountyID}: sends the SMS code; {TrxId}. */
    static JsonObject bankSms(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        if (!r.str("BankNo").matches("\\d{12,19}") || !r.str("YMobile").matches("1\\d{10}")
                || !filled(r, "OpenBankName", "Address", "ProvinceID", "CityID", "CountyID")) {
            return r.fail("请填写正确的银行卡信息");
        }
        return r.sendCode("bankcert", r.str("YMobile"));
    }

    /** Encrypted data {TrxId, SmsCode}: the right code certifies the bank card, which joins the user's cards. */
    static JsonObject bankConfirm(Request r) {
        JsonObject t = r.trx("bankcert");
        if (t == null || !r.store.useSmsCode(t.get("phone").getAsString(), r.str("SmsCode"))) {
            return r.user == null ? r.needLogin() : r.fail(t == null ? "请先获取验证码" : "验证码错误");
        }
        r.store.trx.remove(r.str("TrxId"));
        Store.Card card = r.user.addCard(t.get("BankNo").getAsString(), t.get("phone").getAsString());
        card.OpenBankName = t.get("OpenBankName").getAsString();
        card.Address = t.get("Address").getAsString();
        return moved(r, "bank", 1);
    }

    /** {urls}: the phone operator's page, standing in for which is this server's mobilezr2 (GET ?token=). */
    static JsonObject mobileUrl(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("urls", r.hostUrl + "api.php/center/Renzen/mobilezr2?token=" + r.session.token);
        return r.ok(data);
    }

    /** For tests: sets the given items (all when none are named) of that user to state. */
    public static void setState(StubServer s, String mobile, int state, String... codes) {
        for (Store.Cert c : s.store().userByMobile(mobile).certs) {
            if (codes.length == 0 || Arrays.asList(codes).contains(c.codes)) {
                c.isTiJiao = state;
            }
        }
    }

    /** The user's item of that code goes to state: "认证成功" (1) or "提交成功，请等待审核" (0). */
    private static JsonObject moved(Request r, String code, int state) {
        if (r.user == null) {
            return r.needLogin();
        }
        for (Store.Cert c : r.user.certs) {
            if (c.codes.equals(code)) {
                c.isTiJiao = state;
            }
        }
        return r.ok(state == 1 ? "认证成功" : "提交成功，请等待审核", null);
    }

    private static boolean filled(Request r, String... keys) {
        for (String key : keys) {
            if (r.str(key).isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
