// Stand-in for the app's PHP API server: its data. The seeded part is read from seed.json (the
// field names below are its keys); the rest (sessions, login timestamps, SMS codes, uploaded
// files) is made while the server runs. Everything lives in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** A session not used for this long is gone: requests with its token get result -1. */
    static final long SESSION_TTL_MS = 30 * 60 * 1000L;
    /** Pictures that come with the server (seed data names them "files/<name>"). */
    static final String IMG_DIR = "stubs/server/img";

    public static class User {
        String ID;
        String Mobile;
        String Pwd;                // md5 of the password
        public String HeadImg = "";       // "files/<name>" or ""
        String Edu;                // the user's own credit limit, null if none
        List<Message> messages = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();   // oldest first; the last one is the latest
        List<Cert> certs = new ArrayList<>();     // the user's certification items (CertApi)
        public List<Coupon> coupons = new ArrayList<>(); // cash coupons and interest tickets (CouponApi)
        List<Card> cards = new ArrayList<>();     // signed bank cards (RepayApi, CertApi)
        public List<String> feedbacks = new ArrayList<>(); // feedback texts sent (ProfileApi)

        /** A newly signed card of that number and phone joins the user's cards. */
        Card addCard(String bankNo, String phone) {
            Card card = new Card();
            card.BankNo = bankNo;
            card.BankNo2 = bankNo.substring(0, 4) + " **** **** " + bankNo.substring(bankNo.length() - 4);
            card.CertPhone = phone;
            cards.add(card);
            return card;
        }
    }

    static class Message {
        String ID;
        String Title;
        String Contents;
        String SendTime;
        int Status;                // 0 unread, 1 read
    }

    /** A loan order; fields as the app's LoanOrderBean and LoanOrderDetailsBean (Gson writes them as they are). */
    public static class Order {
        String CoMoney;
        String famoney;
        String ID;
        String ApplyTime;
        String OrderSn;
        String ApplyMoney;
        String ApplyDay;
        public int Status;
        String statusname;
        String OpenTime;
        String YyFkTime;
        String Statusname;
        String AdoptMoney;         // the quick review fee charged at application (LoanApi)
        String FJMoney;
        String Interest;
        String TotalMoney;
        String lastday;
        int IsYQ;
        int paytype;               // how it was last repaid or renewed (RepayApi)
        String remark;             // the transfer remark given then
        String xjtermid;           // the renewal term waiting for a card payment (RepayApi)
        String CouponID;           // the coupon used when applying, "0" if none (LoanApi)
        String Lat;                // where the user applied from, as sent (LoanApi)
        String Lng;
    }

    /** One certification item; the fields are those of the app's CertBean. */
    static class Cert {
        String codes;
        String name;
        int isTiJiao;              // -1 not done, 0 under review, 1 done, other failed
        String isShow;
        String isMust;
        String imgUrl;
        String imgUrl1;
    }

    /** A cash coupon (type 1) or an interest ticket (type 2); fields as the app's CouponBean. */
    static class Coupon {
        String ID;
        int type;
        String Money;
        double StartMoney;
    }

    /** A bank card; fields as the app's ChangJieModel.AgreeListBean and MyBankInfoBean. */
    static class Card {
        String BankNo;
        String BankNo2;
        String CertPhone;
        String OpenBankName;
        String Address;
    }

    /** A pay type offered for repayment (RepayApi); fields as the app's PayTypeBean. */
    static class PayType {
        int paytype;
        String name;
    }

    /** A renewal term (RepayApi); fields as the app's RenewInfoBean.TermlistBean. */
    static class Term {
        String ID;
        String NumDays;
        double ServiceCost;
    }

    /** The official accounts for transfers (RepayApi), pay types 1 and 2. */
    static class Account {
        String Gfaccount;
        String Gfaccountw;
    }

    static class Session {
        String token;
        User user;
        String key;
        String iv;
        volatile long lastUsed;
    }

    public static class Version {
        public String Ver;
        String Updates;
        int isForced;
        String Url;
    }

    static class Pop {
        String imgurl;
        String linkurl;
    }

    static class Service {
        String QQ;
        String Tel;
        String WeChat;
        String WeChatQR;
    }

    static class Ad {
        int aid;
        String Pic;
        String Url;
        String Name;
    }

    /** A news (stype 12), discover (stype 4) or help (other stype) item. */
    static class Guide {
        String ID;
        int stype;
        String Title;
        int UrlType;
        String Url;
        String CoverImage;
        String Contents;
    }

    static class Page {
        String ID;
        String Title;
        String Contents;
    }

    // ---- seeded from seed.json ----
    String maxMoney;               // the product maximum shown before login
    public Version version;
    Pop pop;                       // null: no pop-up picture
    Service service;
    List<Ad> ads = new ArrayList<>();
    List<Guide> guides = new ArrayList<>();
    List<Page> pages = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<PayType> payTypes = new ArrayList<>();  // RepayApi
    Account account;                             // RepayApi
    List<Term> terms = new ArrayList<>();        // RepayApi

    // ---- made while running ----
    /** Card payments (Chanpay, a billing service) answer unpaid unless a test's own call sets this. */
    public transient boolean cardPaymentsPay;
    /** Login timestamps handed out: ID -> Val, each usable once. */
    final transient Map<String, String> timestamps = new ConcurrentHashMap<>();
    private final transient Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final transient Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final transient Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Card SMS transactions waiting for their code (Request.sendCode): TrxId -> what was asked. */
    final transient Map<String, JsonObject> trx = new ConcurrentHashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    /** Reads a seed file (seed.json, cert.json, loan.json) into an object of that type. */
    static <T> T load(String seedPath, Class<T> type) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(seedPath).toPath()), StandardCharsets.UTF_8)) {
            return Request.GSON.fromJson(in, type);
        }
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.Mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A random lowercase hex string of 2 * bytes characters. */
    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) {
            hex.append(String.format("%02x", x & 0xff));
        }
        return hex.toString();
    }

    // ---- sessions ----

    Session newSession(User user, String key, String iv) {
        Session s = new Session();
        s.token = randomHex(16);
        s.user = user;
        s.key = key;
        s.iv = iv;
        s.lastUsed = System.currentTimeMillis();
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of this token, or null (unknown, signed out or expired). */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (now - s.lastUsed > SESSION_TTL_MS) {
            sessions.remove(token);
            return null;
        }
        s.lastUsed = now;
        return s;
    }

    void endSession(Session s) {
        sessions.remove(s.token);
    }

    /** Makes every session of this user expire at once, as if left unused too long (for tests). */
    public void expireSessions(String mobile) {
        for (Session s : sessions.values()) {
            if (s.user.Mobile.equals(mobile)) {
                s.lastUsed = 0;
            }
        }
    }

    // ---- SMS codes (the SMS gateway is an outside service: the code is printed instead) ----

    String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The last code sent to this mobile and not used yet, or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True if code is the one sent to this mobile; a right code is used up. */
    boolean useSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- files ----

    /** Keeps an uploaded file and returns its new name (served as files/<name>). */
    String saveUpload(String originalName, byte[] bytes) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0) {
            ext = originalName.substring(dot).toLowerCase();
        }
        String name = "upload_" + randomHex(6) + ext;
        uploads.put(name, bytes);
        return name;
    }

    /** An uploaded file or one of the server's own pictures, or null. */
    byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        File f = new File(IMG_DIR, name);
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            return null;
        }
        return Files.readAllBytes(f.toPath());
    }

    // ---- look-ups ----

    Guide guide(String id) {
        for (Guide g : guides) {
            if (g.ID.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Page page(String id) {
        for (Page p : pages) {
            if (p.ID.equals(id)) {
                return p;
            }
        }
        return null;
    }

    static Message message(User user, String id) {
        for (Message m : user.messages) {
            if (m.ID.equals(id)) {
                return m;
            }
        }
        return null;
    }
}
