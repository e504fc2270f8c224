package app.codec;

import android.util.Base64;

/** Plain Base64 without line breaks, for RSA keys and signatures. */
public class Base64Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
