/*
 * Infers a decimal exponent from a fee string written as a power of ten and checks typed amounts
 * against it.
 */
package com.melnetix.module.common.utils;

public class DecimalExponentUtils {
    public static int getDecimalExponent( String customFee){
        int decimal_exponent = 0;
        try {
            if (customFee.startsWith("0")){
                // The exponent is the count of characters before the first '1', minus one: "0.001"
                // splits to "0.00", length 4, exponent 3.
                decimal_exponent = customFee.split("1")[0].length() - 1;
            }else if (customFee.startsWith("1")){
                // Whole fees 1, 10, 100 and 1000 map to 0, -1, -2 and -3. Any other value keeps 0,
                // and so does input whose exception is printed.
                if ((double) 1 == Double.valueOf(customFee).doubleValue()){
                    decimal_exponent = 0;
                }else if ((double) 10 == Double.valueOf(customFee).doubleValue()){
                    decimal_exponent = -1;
                }else if ((double) 100 == Double.valueOf(customFee).doubleValue()){
                    decimal_exponent = -2;
                }else if ((double) 1000 == Double.valueOf(customFee).doubleValue()){
                    decimal_exponent = -3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimal_exponent;
    }

    public static boolean hasMoreDecimals(int decimal, String value){
        boolean more = false;
        try {
            String[] split = value.split("\\.");
            // True when the text after the first '.' is longer than decimal, e.g. 2 and "1.234".
            // Without a '.', split[1] throws and the result is false.
            if (split[1].length() > decimal){
                more = true;
            }else {
                more = false;
            }
        }catch (Exception e){
            more = false;
        }
        return more;
    }

    public static boolean hasSignificantDigits(int decimal, String value){
        boolean more = false;
        // For -n with n from 1 to 3, true when value is longer than n characters and doesn't end
        // in n zeros ("150" true, "1500" false); other exponents give false.
        if (decimal == -1){
            if (value.length() > 1 && !value.endsWith("0")){
                more = true;
            }else {
                more = false;
            }
        }else if (decimal == -2){
            if (value.length() > 2 && !value.endsWith("00")){
                more = true;
            }else {
                more = false;
            }
        }else if (decimal == -3){
            if (value.length() > 3 && !value.endsWith("000")){
                more = true;
            }else {
                more = false;
            }
        }
        return more;
    }
}
