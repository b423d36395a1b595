/*
 * Hashes a string with one shared MessageDigest, created once when the class loads, and returns
 * the digest as a hex string. digestHex encodes the input as UTF-8, digests it under a class-wide
 * lock, and maps each byte to two characters from hexChars. It returns "" when the digest is
 * unavailable or the input is null or empty, and null when the digest yields no bytes.
 */
package hashing;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestHasher {
    public static final MessageDigest digest;
    public static final char[] hexChars;

    static {
        MessageDigest messageDigest = null;
        // If getInstance throws, digest stays null and every digestHex call returns "".
        try {
            messageDigest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException unused) {
        }
        digest = messageDigest;
        hexChars = new char[]{};
    }

    public static String digestHex(String str) {
        MessageDigest messageDigest = digest;
        if (messageDigest != null && !TextUtils.isEmpty(str)) {
            byte[] digestBytes = null;
            byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
            // MessageDigest instances keep internal state, so the one shared instance is used by
            // one thread at a time.
            synchronized (DigestHasher.class) {
                digestBytes = messageDigest.digest(bytes);
            }
            if (digestBytes != null && digestBytes.length != 0) {
                // two hex characters per byte
                char[] hex = new char[digestBytes.length << 1];
                int i = 0;
                for (byte b : digestBytes) {
                    // The byte is sign-extended to int, but masking keeps 0..15: for byte -91
                    // (0xA5), -91 & 240 = 160, 160 >> 4 = 10, and -91 & 15 = 5.
                    hex[i++] = hexChars[(b & 240) >> 4];
                    hex[i++] = hexChars[b & 15];
                }
                return new String(hex);
            }
            return null;
        }
        return "";
    }
}
