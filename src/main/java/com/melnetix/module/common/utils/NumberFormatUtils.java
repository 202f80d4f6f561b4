/*
 * Formats BigDecimal and Double amounts as strings with commas grouping digits in threes and a
 * fixed or bounded count of fraction digits. Every method builds a new DecimalFormat per call with
 * English symbols and '.' as decimal separator, so output does not depend on the device locale.
 * All use the default half-even rounding except formatFourDecimalsTruncated, which truncates.
 */
package com.melnetix.module.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * Appends one '0' per unit of scale, so scale 3 gives ",##0.000" and 1234.5 prints as
     * "1,234.500"; every fraction place is mandatory.
     */
    public static String formatWithScale(BigDecimal bigDecimal,int scale) {
        StringBuilder formatRule = new StringBuilder(",##0.");
        for (int i = 0; i < scale; i++) {
            formatRule.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(formatRule.toString());
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }

    public static String formatTwoDecimals(BigDecimal bigDecimal) {
        // Half-even rounding applies, so 2.345 prints as "2.34" and 2.355 as "2.36"; 1234567.891
        // prints as "1,234,567.89".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }

    public static String formatFourDecimalsTruncated(BigDecimal bigDecimal) {
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000");
        // DOWN drops extra digits toward zero instead of rounding, e.g. 1.23459 gives "1.2345" and
        // -1.23459 gives "-1.2345".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }
    public static String formatUpToSixDecimals(BigDecimal bigDecimal) {
        // At least four and at most six fraction digits: 1.5 prints as "1.5000" and 1.1234567 as
        // "1.123457".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }

    public static String formatUpToEightDecimals(BigDecimal bigDecimal) {
        // Four to eight fraction digits; zeros after the fourth place are dropped, e.g.
        // 0.123450000 prints as "0.12345".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000####");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }

    /**
     * Exactly four fraction digits with half-even rounding, unlike formatFourDecimalsTruncated.
     */
    public static String formatFourDecimals(Double db) {
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(db);
        return amountStr;
    }

    public static String formatUpToSixDecimalsDouble(Double db) {
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(db);
        return amountStr;
    }

    /**
     * Two-decimal counterpart of formatTwoDecimals for Double input.
     */
    public static String formatTwoDecimalsDouble(Double db) {
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(db);
        return amountStr;
    }

    public static String formatUpToTenDecimals(BigDecimal bigDecimal) {
        // Four to ten fraction digits, e.g. 0.00000000012 prints as "0.0000000001".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.0000######");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        String amountStr = decimalFormat.format(bigDecimal);
        return amountStr;
    }
}
