/*
 * Shortens long address strings for display by keeping a fixed number of characters at each end,
 * joined by three dots, with optional text before or after. Each setter uses its own keep count k
 * and only shortens input of at least 2k characters, so the two kept ends never overlap; shorter
 * or empty input is shown unchanged.
 */
package com.melnetix.module.common.widgets.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AddressTextView extends AppCompatTextView {

    public AddressTextView(Context context) {
        this(context , null);
    }

    public AddressTextView(Context context,
                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressTextView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps 6 characters at each end once the length reaches 12. A 14-character value
     * 0123456789abcd becomes 012345...89abcd.
     */
    public void setAddressText(CharSequence address) {

        setText(TextUtils.isEmpty(address)  ? address :
                address.length() < 12 ? address
                                           : String.format("%s...%s",
                                                address.toString().substring(0 , 6) ,
                                                address.toString().substring(address.length() - 6 , address.length())));

    }

    /**
     * Same 6-character shortening as setAddressText with subTxt appended. String.format writes a
     * null address or subTxt as the text null.
     */
    public void setAddressTextExtra(CharSequence address , String subTxt) {

        setText(String.format("%s%s" , (TextUtils.isEmpty(address)  ? address :
                address.length() < 12 ? address
                                       : String.format("%s...%s",
                        address.toString().substring(0 , 6) ,
                        address.toString().substring(address.length() - 6 , address.length()))), subTxt));

    }

    /**
     * Puts extra in front, then keeps 9 characters at each end once the address reaches 18
     * characters.
     */
    public void setExtraAddressText(CharSequence address , String extra) {

        setText(extra + (TextUtils.isEmpty(address)  ? address :
                address.length() < 18 ? address
                        : String.format("%s...%s",
                        address.toString().substring(0 , 9) ,
                        address.toString().substring(address.length() - 9 , address.length()))));

    }

    /**
     * Puts text before the address and keeps 10 characters at each end from 20 characters up.
     */
    public void setAddressText_10(String text , CharSequence address) {
        setText(String.format("%s%s", text, (TextUtils.isEmpty(address)  ? address :
                address.length() < 20 ? address
                        : String.format("%s...%s",
                        address.toString().substring(0 , 10) ,
                        address.toString().substring(address.length() - 10 , address.length())))));
    }

    /**
     * Keeps 12 characters at each end from 24 characters up.
     */
    public void setAddressText_12(CharSequence address) {

        setText((TextUtils.isEmpty(address)  ? address :
                address.length() < 24 ? address
                        : String.format("%s...%s",
                        address.toString().substring(0 , 12) ,
                        address.toString().substring(address.length() - 12 , address.length()))));

    }

    /**
     * Keeps 8 characters at each end from 16 characters up. A 16-character address gives 8 + 3 + 8
     * = 19 characters.
     */
    public void setAddressText_8(CharSequence address) {

        setText((TextUtils.isEmpty(address)  ? address :
                address.length() < 16 ? address
                        : String.format("%s...%s",
                        address.toString().substring(0 , 8) ,
                        address.toString().substring(address.length() - 8 , address.length()))));

    }
}
