/*
 * Derives login values with MD5. The token hashes the name, the hashed password, the id and val.
 * The key and the IV each take the first 16 hex characters of a hash.
 */
package cn.garrarix.app.common.md5;

/**
 * 登录令牌与加密key/iv, 都由服务器时间戳派生
 */
public class MakeToken {

    public static String getToken(String userName, String password, String id, String val) {
        return SafeUtils.md5(userName + SafeUtils.getEncryptPwd(password) + id + val);
    }

    public static String getKey(String userName, String val) {
        return SafeUtils.md5(userName + val).substring(0, 16);
    }

    public static String getIv(String password, String id) {
        return SafeUtils.md5(SafeUtils.getEncryptPwd(password) + id).substring(0, 16);
    }
}
