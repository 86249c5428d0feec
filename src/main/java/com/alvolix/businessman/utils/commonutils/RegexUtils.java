package com.alvolix.businessman.utils.commonutils;

import java.util.regex.Pattern;

/**
 * 正则校验.
 */
public class RegexUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
