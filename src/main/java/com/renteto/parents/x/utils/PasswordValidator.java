package com.renteto.parents.x.utils;

import java.util.regex.Pattern;

/**
 * The rule for a login password: 6 to 16 characters, each a letter or a digit.
 */
public final class PasswordValidator {
    private static final Pattern RULE = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private PasswordValidator() {
    }

    /**
     * False for null, empty, too short or too long input, or any other character (spaces,
     * symbols, Chinese characters).
     */
    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
