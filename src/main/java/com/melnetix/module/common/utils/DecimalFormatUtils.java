package com.melnetix.module.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtils {

    /**
     * @param bigDecimal BigDecimal number
     * @return Return amount with at least two and at most ten decimal places, cut off after that,
     * for example: 1 -> 1.00, 0.654321 -> 0.654321
     */
    public static String formatAmount(BigDecimal bigDecimal) {
        // DOWN truncates toward zero, so 2.999999999999 gives 2.9999999999 (ten nines). Optional #
        // places drop trailing zeros.
        DecimalFormat df = new DecimalFormat("#0.00########");
        df.setRoundingMode(RoundingMode.DOWN);
        String result = df.format(bigDecimal).replaceAll(",", "");

        return result;
    }

    /**
     * @param bigDecimal BigDecimal number
     * @return Return amount with at least one and at most four decimal places, cut off after that,
     * for example: 1 -> 1.0, 0.056321 -> 0.0563, 0.0000321 -> 0.0
     */
    public static String formatShortAmount(BigDecimal bigDecimal) {
        // One decimal is always kept and at most four are shown, truncated.
        DecimalFormat df = new DecimalFormat("#0.0###");
        df.setRoundingMode(RoundingMode.DOWN);
        String result = df.format(bigDecimal).replaceAll(",", "");

        return result;
    }

    /**
     * Format data based on formatAmount
     *
     * @param bigDecimal BigDecimal number
     * @return Returns a result that is retained to the specified precision and cut off
     */
    public static String formatAmount(BigDecimal bigDecimal, int decimalPlaces, int effectiveDecimalPlaces) {
        // Truncating variant of the four-argument overload.
        return formatAmount(bigDecimal, decimalPlaces, effectiveDecimalPlaces, RoundingMode.DOWN);
    }

    /**
     * Use DecimalFormat to convert
     *
     * @param bigDecimal          data
     * @param digitNum            number of decimal places always displayed
     * @param effectiveDecimalNum number of further decimal places displayed only when not zero
     *                            (the first one is always displayed if digitNum is 0)
     * @param roundingMode        model - cut
     * @return Strings after formatting
     */
    public static String formatAmount(BigDecimal bigDecimal, int digitNum, int effectiveDecimalNum, RoundingMode roundingMode) {
        // Builds the pattern: (2, 3) gives "0.00###". With digitNum 0, the first effective place
        // becomes a fixed 0, so (0, 3) gives "0.0##". (0, 0) gives "0", an integer.
        StringBuilder sb = new StringBuilder("0");
        for (int i = 0; i < digitNum; i++) {
            if (sb.toString().equals("0")) {
                sb.append(".0");
            } else {
                sb.append("0");
            }
        }
        for (int i = 0; i < effectiveDecimalNum; i++) {
            if (sb.toString().equals("0")) {
                sb.append(".0");
            } else {
                sb.append("#");
            }
        }
        DecimalFormat df = new DecimalFormat(sb.toString());
        // The caller's mode replaces the DOWN used by the other overloads.
        df.setRoundingMode(roundingMode);
        String result = df.format(bigDecimal).replaceAll(",", "");
        return result;
    }

}
