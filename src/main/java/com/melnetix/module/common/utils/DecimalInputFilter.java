/*
 * Limits typed edits to digits and one decimal point and stops typing past 8 digits after the
 * point.
 */
package com.melnetix.module.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    public static final int MAX_INTEGER_VALUE = 10000;

    public static final int MAX_DECIMAL_PLACES = 8;
    Pattern pattern = Pattern.compile("[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String value = dest.toString();
        System.out.println(value);

        // An empty source is a deletion, which is accepted.
        if ("".equals(source.toString())) {
            return null;
        }
        Matcher matcher = pattern.matcher(source);
        // The field as it would be with the replaced range removed, used to tell whether a point
        // already exists outside the edit.
        String rest = value.substring(0, dstart) + value.substring(dend);
        // 限制输入的是小数
        if(rest.contains(".")){
            if(!matcher.matches()){
                return "";
            }
        }else{
            if(!matcher.matches() && !source.toString().matches("[0-9]*\\.[0-9]*")){
                return "";
            }
        }
        // Measured on the current text: in "1.1234567" the point is at 1, so typing at the end
        // (dend 9) gives 8 and is allowed, while the next keystroke at dend 10 gives 9 and is
        // refused.
        if (value.contains(".") && dend - value.indexOf(".") > MAX_DECIMAL_PLACES) {
            return dest.subSequence(dstart, dend);
        } else {
            return null;
        }
    }


}
