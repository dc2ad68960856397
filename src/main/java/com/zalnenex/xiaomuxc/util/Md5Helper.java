/*
 * Hashes bytes with the platform's MD5 and writes the 16-byte digest as 32 lower-case hex
 * characters.
 */
package com.zalnenex.xiaomuxc.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {

    /**
     * The MD5 digest of the bytes as lower-case hex.
     */
    public static String md5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes a signed byte 0 to 255, so each byte yields exactly two digits:
                // -1 becomes 255, "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
