package com.melnetix.module.common.widgets.toast.topmessage;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.melnetix.module.common.utils.AppUtils;

/**
 * A message in a colored strip at the top of the screen.
 */
public class TopMessageToast {

    public enum TopMessageDuration {
        SHORT(Toast.LENGTH_SHORT),
        LONG(Toast.LENGTH_LONG);

        final int toastDuration;

        TopMessageDuration(int toastDuration) {
            this.toastDuration = toastDuration;
        }
    }

    private String message;
    private int color = Color.WHITE;
    private TopMessageDuration duration = TopMessageDuration.SHORT;
    private Toast toast;

    /**
     * @param color the text color, an ARGB value
     */
    public void setMessage(String message, int color) {
        this.message = message;
        this.color = color;
    }

    public void setDuration(TopMessageDuration duration) {
        this.duration = duration;
        if (toast != null) {
            toast.setDuration(duration.toastDuration);
        }
    }

    public void show(TopMessageDuration duration) {
        this.duration = duration;
        show();
    }

    public void show(String message, int color) {
        setMessage(message, color);
        show();
    }

    private void show() {
        if (message == null) {
            return;
        }
        android.content.Context context = AppUtils.getAppContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        view.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(6 * density);
        view.setBackground(bg);
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration.toastDuration);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, (int) (24 * density));
        toast.show();
    }
}
