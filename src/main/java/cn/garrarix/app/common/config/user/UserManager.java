/*
 * Reads and writes the logged-in user's name, token and id, plus the AES key and IV, in the
 * private "user" preferences file. Every call fetches the file through MyApplication's static
 * context, so it needs the application's onCreate to have run. SafeUtils reads the key and IV from
 * here each time it builds a cipher.
 */
package cn.garrarix.app.common.config.user;

import android.content.Context;
import android.content.SharedPreferences;

import cn.garrarix.app.work.MyApplication;

/**
 * 登录用户信息(SharedPreferences)
 */
public class UserManager {

    private static final String SP_NAME = "user";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ID = "id";
    private static final String KEY_AES_KEY = "aes_key";
    private static final String KEY_AES_IV = "aes_iv";

    private static UserManager sInstance;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    /**
     * A missing token and an empty token both count as logged out.
     */
    public boolean isLogin() {
        String token = getToken();
        return token != null && token.length() > 0;
    }

    public void saveLoginData(String userName, String token, String id) {
        sp().edit().putString(KEY_USER_NAME, userName).putString(KEY_TOKEN, token).putString(KEY_ID, id).apply();
    }

    public void clearLoginData() {
        // Clears the whole file, so the saved key and IV are removed too, not just the login
        // fields.
        sp().edit().clear().apply();
    }

    public void saveKey(String key) {
        sp().edit().putString(KEY_AES_KEY, key).apply();
    }

    public void saveIv(String iv) {
        sp().edit().putString(KEY_AES_IV, iv).apply();
    }

    public String getKey() {
        return sp().getString(KEY_AES_KEY, "");
    }

    public String getIv() {
        return sp().getString(KEY_AES_IV, "");
    }
}
