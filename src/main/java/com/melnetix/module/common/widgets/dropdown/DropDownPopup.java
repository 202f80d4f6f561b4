/*
 * Wraps a PopupWindow that shows a content view as a drop-down below an anchor view. setup runs
 * once from the constructor to configure the window. show sets its height and displays it, and
 * dismiss closes it only while it is visible. Every close, whether from dismiss or a tap outside,
 * goes through the window's dismiss callback to the optional DismissListener.
 */
package com.melnetix.module.common.widgets.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melnetix.module.common.R;

public class DropDownPopup {
    private View contentView;
    private Context context;
    private View anchorView;
    private PopupWindow popupWindow;
    private DismissListener listener;

    public DropDownPopup(Context context, View contentView,View anchorView) {
        this.context = context;
        this.contentView = contentView;
        this.anchorView = anchorView;
        setup();
    }
    public void setup() {
        // The last argument makes the window focusable, so it takes key and touch focus while
        // open. MATCH_PARENT here is only the starting size; show may replace the height.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable is set together with outside touch, so that a tap beyond the
        // content closes the window.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every close path runs through this callback, which lets DropDownViewTrx reset its
        // checked state however the popup was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(listener!=null){
                    listener.onDismiss();
                }
            }
        });
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    public void show() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 the popup height has to be limited to the space below the anchor
                Rect rect = new Rect();
                anchorView.getGlobalVisibleRect(rect);
                // The height is the screen height minus the anchor's bottom edge in screen
                // coordinates. For example, a 1920 px screen and an anchor ending at 400 gives a
                // 1520 px popup.
                int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
                popupWindow.showAsDropDown(anchorView);
            } else {
                popupWindow.showAsDropDown(anchorView);
            }
        }catch (Exception e){
            // If measuring or showing throws, the popup is shown once more with whatever height it
            // already has.
            popupWindow.showAsDropDown(anchorView);
        }

    }
    public void dismiss(){
        // The isShowing check makes repeated calls do nothing. This matters because the dismiss
        // callback can lead straight back into this method.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener{
        void onDismiss();
    }
}
