package com.melnetix.module.common.widgets.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetix.module.common.widgets.xpopup.interfaces.OnCancelListener;
import com.melnetix.module.common.widgets.xpopup.interfaces.OnInputConfirmListener;

/**
 * A centred card with a title, a message, one text field and cancel / confirm buttons.
 * Confirm hands the typed text to the listener and closes the card; cancel closes it too.
 */
public class InputConfirmPopupView extends BasePopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence hint;
    private final boolean hideInput;
    private final OnInputConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 CharSequence hint, boolean hideInput,
                                 OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.hideInput = hideInput;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        card.setBackground(bg);
        card.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            card.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextColor(Color.DKGRAY);
            contentView.setPadding(0, pad / 2, 0, 0);
            card.addView(contentView);
        }
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setInputType(hideInput
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        card.addView(editText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        Button confirm = new Button(context, null, android.R.attr.borderlessButtonStyle);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(editText.getText().toString());
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        card.addView(buttons);
        return card;
    }
}
