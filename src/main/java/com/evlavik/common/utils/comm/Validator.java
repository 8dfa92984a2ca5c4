/*
 * Checks phone text against 1 followed by ten digits; null returns false rather than throwing.
 */
package com.evlavik.common.utils.comm;

import java.util.regex.Pattern;

public class Validator {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 大陆手机号：1开头的11位数字
     */
    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
