/*
 * Generates random strings from 62 letters and digits using SecureRandom.
 */
package com.torverio.base.util;

import java.security.SecureRandom;

public final class RandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length random letters and digits. */
    public static String randomOfLetterAndNumber(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each character is drawn uniformly from CHARS; a length of zero gives an empty string and
        // a negative length throws.
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
