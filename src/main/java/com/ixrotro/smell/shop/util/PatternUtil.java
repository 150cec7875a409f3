/*
 * Validates form input (phone number, verification code, password, ID card) against regex strings
 * kept in AppStr; each public check delegates to one shared helper.
 */
package com.ixrotro.smell.shop.util;

import com.ixrotro.smell.shop.app.AppStr;

import java.util.regex.Pattern;

/**
 * 正则校验，规则见 AppStr 中的 *_PATTERN。
 * Each check matches the whole input; null never matches.
 */
public class PatternUtil {

    /**
     * 是否是手机号码
     */
    public static boolean isPhoneNum(String phone) {
        return matches(AppStr.PHOEN_PATTERN, phone);
    }

    /**
     * 是否是6位数字验证码
     */
    public static boolean isVerificationCode(String code) {
        return matches(AppStr.VERIFICATION_CODE_PATTERN, code);
    }

    /**
     * 是否是8到16位的数字、字母密码
     */
    public static boolean isPassword(String password) {
        return matches(AppStr.PASSWORD_PATTERN, password);
    }

    /**
     * 是否是18位身份证号码
     */
    public static boolean isICCard(String card) {
        return matches(AppStr.IC_CARD_PATTERN, card);
    }

    private static boolean matches(String regex, String input) {
        // The null test must come first because Pattern.matches throws on null input; the regex is
        // recompiled on every call.
        return input != null && Pattern.matches(regex, input);
    }
}
