/*
 * Describes the currency used to show amounts: a type that decides where the unit goes, a symbol
 * code, the unit text and the number of decimal places. Both getUnitFormat overloads scale the
 * amount with NumberFormatUtils.formatWithScale using point, then fill the two slots of the
 * show_unit string resource with the unit and the number.
 */
package com.melnetix.module.common.bean.configs;

import android.content.Context;

import com.melnetix.module.common.utils.NumberFormatUtils;

import java.math.BigDecimal;

import app.resources.R;

public class MonetaryUnitBean {

    private int type;
    private String symbol;
    private String unit;
    /**
     * The initial 2 is always replaced, since the only constructor assigns point from its
     * argument.
     */
    private int point = 2;


    public MonetaryUnitBean(int type, String symbol, String unit, int point) {
        this.type = type;
        this.symbol = symbol;
        this.unit = unit;
        this.point = point;
    }

    public static MonetaryUnitBean defInit() {
        return new MonetaryUnitBean(0, "USD", "$", 2);
    }

    public int getPoint() {
        return point;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitFormat(Context context,String amount){
        if(getType() == 0){
            // Type 0 puts the unit first: the default, with "$" and point 2, fills show_unit with
            // "$" and then 1234.5 scaled to 2 places. A non-numeric amount makes new BigDecimal
            // throw NumberFormatException.
            return String.format(context.getString(R.string.show_unit),getUnit(),NumberFormatUtils.formatWithScale(new BigDecimal(amount),getPoint()));
        } else {
            // Any other type swaps the order: the number fills the first slot, and the unit, given
            // a leading space, fills the second, so unit X becomes " X".
            return String.format(context.getString(R.string.show_unit),NumberFormatUtils.formatWithScale(new BigDecimal(amount),getPoint()),String.format(" %s",getUnit()));
        }
    }

    /**
     * Same layout as the String overload, but takes the value directly, so no string parsing
     * happens here.
     */
    public String getUnitFormat(Context context,BigDecimal bigDecimal){
        if(getType() == 0){
            return String.format(context.getString(R.string.show_unit),getUnit(),NumberFormatUtils.formatWithScale(bigDecimal,getPoint()));
        } else {
            return String.format(context.getString(R.string.show_unit),NumberFormatUtils.formatWithScale(bigDecimal,getPoint()),String.format(" %s",getUnit()));
        }
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
