/*
 * Encrypts and decrypts request data with a cipher rebuilt on every call from the key and IV that
 * UserManager currently holds, so both must have been saved first. Keys from MakeToken are 16 hex
 * characters, which give 16 UTF-8 bytes: an AES-128 key and a full-block IV.
 */
package cn.garrarix.app.common.md5;

import android.util.Base64;

import cn.garrarix.app.common.config.user.UserManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据加解密: AES/CBC/PKCS5Padding + Base64, key和iv为登录时保存的值
 */
public class SafeUtils {

    public static String encrypt(String plain) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // encrypt turns cipher failures into an unchecked exception, while decrypt lets them
            // propagate so its caller can handle bad input.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * 密码加密(md5), 服务器只保存这个值
     */
    public static String getEncryptPwd(String pwd) {
        return md5(pwd);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a byte such as -1 into 255, printed as "ff"; the 16
                // digest bytes give 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        UserManager user = UserManager.getInstance();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(user.getKey().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(user.getIv().getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
