/*
 * Name must start with a lowercase letter followed by 11–15 lowercase letters or digits, so 12–16
 * characters in total.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ShortNameValidator {

    public static boolean isValidName(String name) {
        if (!TextUtils.isEmpty(name)) {
            Pattern patternStr = Pattern.compile("^[a-z][0-9a-z]{11,15}$");
            return patternStr.matcher(name).matches();
        }
        return false;
    }
}
