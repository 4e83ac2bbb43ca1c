/*
 * Hashes the text's UTF-8 bytes and writes each digest byte as two hex digits.
 */
package utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The lower-case hex MD5 of a text's UTF-8 bytes, as the API's token.
 */
public class MD5 {

    public static String GetMD5Code(String text) throws UnsupportedEncodingException {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff turns the signed byte into 0 to 255, so -1 prints as ff, not ffffffff.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
