package com.melnetix.module.common.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import vendor.kit.base.R;

/**
 * Utility class for password strength evaluation and UI updates
 */
public class PasswordStrengthUtils {


    /**
     * Update password strength and requirement indicators
     * @param strengthView AppCompatTextView to display password strength
     * @param requirementViews ImageViews to display password requirements (4 items)
     * @param confirmationImage ImageView to display password confirmation status
     * @param password The password to evaluate
     * @param confirmPassword The password confirmation to validate
     * @return true if the password has at least 8 characters and matches the confirmation
     */
    public static Boolean updatePasswordStrengthViews(AppCompatTextView strengthView, List<AppCompatImageView> requirementViews, AppCompatImageView confirmationImage,  String password, String confirmPassword) {
        // Update strength indicator
        if (!TextUtils.isEmpty(password)) {
            PasswordStrength strength = PasswordStrength.evaluate(password);
            strengthView.setText(strength.getLabelRes());
            strengthView.setBackgroundResource(strength.getColorRes());
            strengthView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's layout space while the password is empty.
            strengthView.setVisibility(View.INVISIBLE);
        }

        // A mismatch shows the red cross as soon as anything is typed in the confirmation.
        if (TextUtils.isEmpty(confirmPassword)){
            confirmationImage.setVisibility(View.INVISIBLE);
        }else {
            confirmationImage.setVisibility(View.VISIBLE);

            if (confirmPassword.equals(password)){
                confirmationImage.setImageResource(R.drawable.ic_checked_white);
                confirmationImage.setBackgroundResource(R.drawable.shape_green_cn6_btn_bg);
            }else {
                confirmationImage.setImageResource(R.drawable.ic_close_white);
                confirmationImage.setBackgroundResource(R.drawable.shape_red_cn6_btn_bg);
            }
        }


        // requirementViews needs at least four entries: 0 for a length of 8 or more, 1 uppercase,
        // 2 lowercase, 3 digit. password must be non-null here even though the empty check above
        // accepts null.
        if (password.length() >= 8) {
            requirementViews.get(0).setImageResource(R.drawable.ic_checked_blue);
        }else {
            requirementViews.get(0).setImageResource(R.drawable.ic_checked_grey);
        }

        if (PasswordStrength.hasUppercase(password)){
            requirementViews.get(1).setImageResource(R.drawable.ic_checked_blue);
        }else {
            requirementViews.get(1).setImageResource(R.drawable.ic_checked_grey);
        }


        if (PasswordStrength.hasLowercase(password)){
            requirementViews.get(2).setImageResource(R.drawable.ic_checked_blue);
        }else {
            requirementViews.get(2).setImageResource(R.drawable.ic_checked_grey);
        }


        if (PasswordStrength.hasDigit(password)){
            requirementViews.get(3).setImageResource(R.drawable.ic_checked_blue);
        }else {
            requirementViews.get(3).setImageResource(R.drawable.ic_checked_grey);
        }

        // Only length and a match decide the result, while the uppercase, lowercase and digit
        // checks change icons only. A null confirmPassword throws here.
        return password.length() >= 8 && confirmPassword.equals(password);
    }

}
