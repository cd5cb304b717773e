package com.bradelor.commen.kit;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Codec {
    public static class MD5 {
        /**
         * MD5 of the bytes as 32 lowercase hex digits.
         */
        public static String getMessageDigest(byte[] buffer) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
    }
}
