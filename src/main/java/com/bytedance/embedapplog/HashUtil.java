/*
 * Turns bytes into a lowercase hex MD5 string, with the platform MessageDigest doing the hashing
 * and a StringBuilder the formatting.
 */
package com.bytedance.embedapplog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class HashUtil {
    private HashUtil() {
    }

    /**
     * The lowercase hex MD5 of the bytes.
     */
    static String hash(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // %02x keeps a leading zero, so the 16 digest bytes always give 32 characters, and
                // a negative byte such as -1 prints as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }
}
