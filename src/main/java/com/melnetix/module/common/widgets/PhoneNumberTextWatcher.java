/*
 * Reformats a phone number in an EditText as the user types, using libphonenumber's as-you-type
 * formatter for one region. Each edit runs afterTextChanged, which feeds the whole text, with a
 * numeric prefix, through formatInput, strips the prefix again, replaces dashes with spaces and
 * moves the cursor to the matching digit. The formatting, pendingChange and replacingText flags
 * stop the watcher from reacting to its own rewrites, and they pause formatting once the user
 * edits a separator. setCountry switches the region and resets the shown text to bare digits.
 */
package com.melnetix.module.common.widgets;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class PhoneNumberTextWatcher implements TextWatcher{
    private final static String LOG_TAG = "Int'l Phone TextWatcher";
    private int countryCode;
    private String regionCode;
    private EditText editText;
    PhoneNumberUtil phoneUtil;
    private AsYouTypeFormatter formatter;
    private boolean pendingChange;
    private boolean formatting = false;
    Editable currentEditable = null;
    private boolean replacingText = false;

    /**
     * The String argument is used as the region code and countryCodeLenth as the numeric prefix; a
     * null or empty region throws IllegalArgumentException before any formatter is created.
     */
    public PhoneNumberTextWatcher(Context context, EditText editText, String countryCode, int countryCodeLenth) {
        super();

        this.editText = editText;

        if (countryCode == null || countryCode.length() == 0) {
            throw new IllegalArgumentException();
        }
        phoneUtil = PhoneNumberUtil.createInstance(context);
        setCountry(countryCode, countryCodeLenth);

    }

    public void setCountry(String regionCode, int countryCode) {
        this.regionCode = regionCode;
        this.countryCode = countryCode;
        this.formatter = phoneUtil.getAsYouTypeFormatter(regionCode);
        formatter.clear();
        if(currentEditable != null) {
            // replacingText stops beforeTextChanged from treating the removed separators as a user
            // edit; the inserted text is digits only, so onTextChanged ignores the change anyway.
            replacingText = true;
            String currentInternational = PhoneNumberUtil.normalizeDigitsOnly(currentEditable);
            currentEditable.replace(0, currentEditable.length(), currentInternational, 0, currentInternational.length());
            replacingText = false;
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // After a separator edit, formatting stays paused until the field is emptied, because each
        // callback keeps pendingChange true while the length is non-zero.
        if (pendingChange) {
            pendingChange = s.length() != 0;
            return;
        }

        if (formatting) {
            return;
        }
        int start = Selection.getSelectionEnd(s);
        final boolean selectionAtEnd = start == s.length();

        String formatted = formatInput(s);

        // Cursor example: if the old text "4155 55" has the cursor at 6, there are 5
        // non-separators before it; if the formatted text is "415-555", the scan stops at index 6
        // once the count reaches 5, so the cursor stays after the same digit.
        if (!formatted.equals(s.toString())) {
            // Format did something
            if (selectionAtEnd) {
                start = formatted.length();
            } else {
                //Count non-separators before cursor
                int nonSeparatorCount = 0;
                for (int x = 0; x < s.length() && x < start; ++x) {
                    if (PhoneNumberUtils.isNonSeparator(s.charAt(x))) {
                        nonSeparatorCount++;
                    }
                }

                //ignore separators before cursor
                int newPos = 0;
                int newPosNonSepCount = 0;
                for (; newPos < formatted.length(); ++newPos) {
                    if (newPosNonSepCount == nonSeparatorCount) {
                        break;
                    }
                    if (PhoneNumberUtils.isNonSeparator(formatted.charAt(newPos))) {
                        newPosNonSepCount++;
                    }
                }
                // no matching position found
                start = newPos < formatted.length() ? newPos : 0;
            }
        }

        if (selectionAtEnd == false) {
            int pos = start;
            // Moves the cursor back over separators so it sits right after a digit; the pos - 1 >
            // 0 bound stops it at index 1.
            while (pos - 1 > 0 && !PhoneNumberUtils.isNonSeparator(formatted.charAt(pos - 1))) {
                --pos;
            }
            start = pos;
        }

        if(formatted != null){
            formatting = true;
            // Replacing '-' with ' ' keeps the length the same, so the cursor index worked out on
            // formatted still fits the shown text.
            editText.setText(formatted.replaceAll("-"," "));
            formatting = false;
            currentEditable = editText.getText();

            editText.setSelection(start);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deleting or overwriting text that contains a separator counts as a manual edit;
        // replacingText leaves out setCountry's own reset.
        if (!formatting && !pendingChange && count > 0 && containsSeparator(s, start, count) && replacingText == false) {
            markChanged();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!formatting && !pendingChange && count > 0 && containsSeparator(s, start, count)) {
            markChanged();
        }
    }

    // -------------- Helper methods ------------------

    private String formatInput(CharSequence s) {
        // The formatter keeps state, so it is cleared and the whole text is fed in again on every
        // call.
        formatter.clear();

        String countryCodeText = "" + countryCode;
        String result = "";

        // The numeric prefix lets the formatter see a full international number: with code 1 and
        // input "4155552671" it is fed "14155552671", and a result of "1 415-555-2671" is cut
        // after "1 " to give "415-555-2671".
        String internationalS = countryCodeText + s;
        char lastNonSeparator = 0;
        for (int i = 0; i < internationalS.length(); ++i) {
            char c = internationalS.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != 0) {
                    result = formatter.inputDigit(lastNonSeparator);
                }
                lastNonSeparator = c;
            }
        }
        if (lastNonSeparator != 0) {
            result = formatter.inputDigit(lastNonSeparator);
            String new_result = result.trim();

            // strip the country code prefix from the formatted number
            if(new_result.length() > countryCodeText.length()){
                if(new_result.charAt(countryCodeText.length()) == ' '){
                    new_result = new_result.substring(countryCodeText.length()+1);
                }else{
                    new_result = new_result.substring(countryCodeText.length());
                }
            }else{
                // If the output is no longer than the prefix, nothing beyond the code was typed,
                // so the field becomes empty.
                new_result = "";
            }

            if(TextUtils.isEmpty(new_result)){
                new_result = "";
            }
            return new_result;
        }
        return result;
    }

    private void markChanged() {
        pendingChange = true;
        formatter.clear();
    }

    private boolean containsSeparator(CharSequence s, int start, int count) {
        for (int i = start; i < start + count; ++i) {
            char c = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) {
                return true;
            }
        }
        return false;
    }

}
