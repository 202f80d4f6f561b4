/*
 * Regex checks for several name formats; each method returns false for null or empty input and
 * compiles its pattern anew on every call.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class AccountNameValidator {

    /**
     * Accepts 1–2 characters of a–z or 1–5, or 3–12 characters with dots only inside: never
     * leading, trailing or doubled, so the lookahead rejects "ab..c" while "a.b" passes.
     */
    public static boolean isValidAccountName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() <= 12) {
                Pattern patternStr = Pattern.compile("^[a-z1-5]{1,2}$|^[a-z1-5]{1}((?!\\.\\.)[a-z1-5\\.]){1,10}[a-z1-5]{1}$");
                return patternStr.matcher(name).matches();
            }
        }
        return false;
    }

    public static boolean isValid12CharName(String name) {
        if (!TextUtils.isEmpty(name)) {
            Pattern patternStr = Pattern.compile("^[1-5a-z]{12}$");
            return patternStr.matcher(name).matches();
        }
        return false;
    }

    /**
     * Dots may lead or repeat here; only the last character must be a–z or 1–5, so ".a" passes.
     */
    public static boolean isValidShortName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() <= 12) {
                Pattern patternStr = Pattern.compile("^[a-z1-5.]{0,11}[a-z1-5]$");
                return patternStr.matcher(name).matches();
            }
        }
        return false;
    }

    /**
     * Dot-separated lowercase alphanumeric labels, 2–64 characters, with hyphen or underscore only
     * between alphanumerics: "my-site.io" passes, "a..b" fails.
     */
    public static boolean isValidDomainName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() < 2 || name.length() > 64) {
                return false;
            }
            Pattern patternStr = Pattern.compile("^(([a-z\\d]+[\\-_])*[a-z\\d]+\\.)*([a-z\\d]+[\\-_])*[a-z\\d]+$");
            return patternStr.matcher(name).matches();
        }
        return false;
    }
}
