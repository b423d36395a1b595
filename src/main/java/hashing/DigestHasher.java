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
            byte[] bArr = null;
            byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
            synchronized (DigestHasher.class) {
                bArr = messageDigest.digest(bytes);
            }
            if (bArr != null && bArr.length != 0) {
                // two hex characters per byte
                char[] cArr = new char[bArr.length << 1];
                int i = 0;
                for (byte b : bArr) {
                    int i2 = i + 1;
                    char[] cArr2 = hexChars;
                    cArr[i] = cArr2[(b & 240) >> 4];
                    i = i2 + 1;
                    cArr[i2] = cArr2[b & 15];
                }
                return new String(cArr);
            }
            return null;
        }
        return "";
    }
}
