package com.calvelio.shop.ui.login.signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The IM login signature of a user. The IM service here accepts any signature, so it is only a
 * SHA-256 digest of the user id (hex), with no secret.
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sig = new StringBuilder();
            for (byte b : digest) {
                sig.append(String.format("%02x", b));
            }
            return sig.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
