// Stand-in for the app's PHP API server: the md5 and AES code it shares with the app
// (cn.garrarix.app.common.md5.SafeUtils / MakeToken): md5 hex, AES/CBC/PKCS5Padding with Base64.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {

    private Crypto() {
    }

    /** Lowercase hex MD5 of the UTF-8 bytes. */
    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 (no line breaks) of AES/CBC/PKCS5Padding over the UTF-8 bytes; key and iv are 16-char strings. */
    static String encrypt(String plain, String key, String iv) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    /** The inverse of encrypt; line breaks in the Base64 text are tolerated. */
    static String decrypt(String base64, String key, String iv) throws GeneralSecurityException {
        byte[] in = Base64.getMimeDecoder().decode(base64);
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
