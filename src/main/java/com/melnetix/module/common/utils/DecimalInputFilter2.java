package com.melnetix.module.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take digits and one decimal point, with at most the given number of
 * digits after the point. A point typed first becomes "0.".
 */
public class DecimalInputFilter2 implements InputFilter {

    private final int decimalPlaces;

    public DecimalInputFilter2(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String insert = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (".".equals(result)) {
            return "0" + insert;
        }
        int point = result.indexOf('.');
        if (point != result.lastIndexOf('.')) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        if (point >= 0) {
            if (decimalPlaces <= 0) {
                return "";
            }
            if (result.length() - point - 1 > decimalPlaces) {
                return "";
            }
        }
        return null;
    }
}
