/*
 * Rates a password as weak or strong and pairs each rating with a label string and a button
 * background drawable for display.
 */
package com.melnetix.module.common.utils;

import androidx.annotation.StringRes;

import app.kit.res.R;

public enum PasswordStrength {
    WEAK(R.string.password_strength_low,
            R.drawable.shape_red_cn6_btn_bg),
    STRONG(R.string.password_strength_high, R.drawable.shape_green_cn6_btn_bg);

    /**
     * Resource ids from the app's resource class. colorRes holds a drawable resource id, not a
     * color value.
     */
    int labelRes;
    int colorRes;
    /**
     * This field is not final, so any code in this package can change the length threshold that
     * evaluate uses.
     */
    static int MIN_LENGTH = 8;

    private PasswordStrength(int labelRes, int colorRes) {
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Strong only when the password is long enough and has a digit, an upper- and a lowercase letter.
     */
    public static PasswordStrength evaluate(String password) {
        // Each flag is set once. After that, the else-if chain lets a later character of the same
        // kind be tested for the next category. The password must not be null.
        boolean digit = false;
        boolean upper = false;
        boolean lower = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (!digit && Character.isDigit(c)) {
                digit = true;
            } else if (!upper && Character.isUpperCase(c)) {
                upper = true;
            } else if (!lower && Character.isLowerCase(c)) {
                lower = true;
            }
        }
        // One point each for length, uppercase, lowercase and digit, and only all four give
        // STRONG. "Abcdefg1" scores 4; "abcdefgh1" scores 3 and is WEAK.
        int strength = 0;
        if (password.length() >= MIN_LENGTH) strength++;
        if (upper) strength++;
        if (lower) strength++;
        if (digit) strength++;
        switch (strength) {
            case 0:
            case 1:
                return WEAK;
            case 2:
            case 3:
                return WEAK;
            case 4:
                return STRONG;
            default:
                return WEAK;
        }
    }

    /**
     * Character.isLowerCase is Unicode-aware, so letters outside ASCII also count, and the same
     * holds for the uppercase and digit helpers.
     */
    public static boolean hasLowercase(String password) {
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLowerCase(c)) return true;
        }
        return false;
    }

    public static boolean hasUppercase(String password) {
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isUpperCase(c)) return true;
        }
        return false;
    }

    public static boolean hasDigit(String password) {
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c)) return true;
        }
        return false;
    }
}
