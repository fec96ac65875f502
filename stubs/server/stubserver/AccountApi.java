// Stand-in for the app's PHP API server: account endpoints (login, sign out, user info, avatar,
// SMS code, password reset).
package stubserver;

import com.google.gson.JsonObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.on("core/tool/timestamp", AccountApi::timestamp);
        s.on("center/login/login", AccountApi::login);
        s.on("center/Member/layout", AccountApi::signOut);
        s.on("center/member/info", AccountApi::info);
        s.on("Upload/Upload/index", AccountApi::upload);
        s.on("center/member/updhead", AccountApi::updateHead);
        s.on("core/tool/getcode", AccountApi::getCode);
        s.on("center/login/forget", AccountApi::forget);
    }

    /** Login step 1: a fresh ID/Val pair, remembered for one login. */
    static JsonObject timestamp(Request r) {
        String id = r.store.randomHex(8);
        String val = String.valueOf(System.currentTimeMillis());
        r.store.timestamps.put(id, val);
        JsonObject data = new JsonObject();
        data.addProperty("ID", id);
        data.addProperty("Val", val);
        return r.ok(data);
    }

    /** Login step 2: token must be md5(username + md5(password) + ID + Val) for an issued ID/Val. */
    static JsonObject login(Request r) {
        String username = r.str("username");
        String id = r.str("ticksid");
        String val = r.str("ticks");
        String issuedVal = r.store.timestamps.remove(id);
        Store.User user = r.store.userByMobile(username);
        if (issuedVal == null || !issuedVal.equals(val) || user == null
                || !r.str("token").equals(Crypto.md5(username + user.Pwd + id + val))) {
            return r.fail("用户名或密码错误");
        }
        String key = Crypto.md5(username + val).substring(0, 16);
        String iv = Crypto.md5(user.Pwd + id).substring(0, 16);
        Store.Session session = r.store.newSession(user, key, iv);
        JsonObject data = new JsonObject();
        data.addProperty("UserName", user.Mobile);
        data.addProperty("Token", session.token);
        data.addProperty("ID", user.ID);
        return r.ok("登录成功", data);
    }

    /** Forgets the session of the request's token. */
    static JsonObject signOut(Request r) {
        if (r.session != null) {
            r.store.endSession(r.session);
        }
        return r.ok("退出成功", null);
    }

    /** Encrypted {Mobile, HeadImg}. */
    static JsonObject info(Request r) throws Exception {
        if (r.user == null) {
            return r.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("Mobile", r.user.Mobile);
        data.addProperty("HeadImg", r.url(r.user.HeadImg));
        return r.okEncrypted(data);
    }

    /** Multipart parts token, client and the file "PicURL"; answers the stored file's path at top level. */
    static JsonObject upload(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        Multipart.Part pic = r.file("PicURL");
        if (pic == null || pic.bytes.length == 0) {
            return r.fail("请选择图片");
        }
        JsonObject reply = r.ok("上传成功", null);
        reply.addProperty("path", "files/" + r.store.saveUpload(pic.filename, pic.bytes));
        return reply;
    }

    /** Encrypted data {path}: an uploaded file's path becomes the avatar. */
    static JsonObject updateHead(Request r) {
        if (r.user == null) {
            return r.needLogin();
        }
        String path = r.str("path");
        if (path.isEmpty()) {
            return r.fail("请先上传头像");
        }
        r.user.HeadImg = path;
        return r.ok("头像修改成功", null);
    }

    /** data {mobile}: makes a 6-digit code for it (printed, as no SMS is sent). */
    static JsonObject getCode(Request r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return r.fail("请输入正确的手机号码");
        }
        r.store.newSmsCode(mobile);
        return r.ok("验证码已发送", null);
    }

    /** data {mobile, pwd, confpwd, code}; pwd and confpwd are already md5. */
    static JsonObject forget(Request r) {
        String mobile = r.str("mobile");
        String pwd = r.str("pwd");
        Store.User user = r.store.userByMobile(mobile);
        if (user == null) {
            return r.fail("该手机号未注册");
        }
        if (pwd.isEmpty() || !pwd.equals(r.str("confpwd"))) {
            return r.fail("两次输入的密码不一致");
        }
        if (!r.store.useSmsCode(mobile, r.str("code"))) {
            return r.fail("验证码错误");
        }
        user.Pwd = pwd;
        return r.ok("密码重置成功", null);
    }
}
