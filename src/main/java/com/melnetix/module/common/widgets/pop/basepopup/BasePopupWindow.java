package com.melnetix.module.common.widgets.pop.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A popup covering the whole window. Subclasses build its view in {@link #onCreatePopupView()}
 * (called from the constructor), name the part that animates in {@link #initAnimaView()} and
 * the part whose tap closes the popup in {@link #getClickToDismissView()}. The back key and
 * taps outside go through {@link #onBackPressed()}.
 */
public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final View popupView;
    private final InnerPopupWindow popupWindow;
    private OnDismissListener onDismissListener;
    private boolean dismissWhenTouchOutside = true;
    private boolean backPressEnable = true;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        this.popupView = onCreatePopupView();
        popupWindow = new InnerPopupWindow(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    /**
     * The view whose tap closes the popup; by default the whole popup view.
     */
    public View getClickToDismissView() {
        return popupView;
    }

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animation initExitAnimation() {
        return null;
    }

    /**
     * Runs each time the popup has been put on screen.
     */
    public void onShowPopup(Context context, int width, int height) {
    }

    /**
     * A back key press or a tap outside: closes the popup when back presses are enabled.
     *
     * @return true, as the press is used up
     */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
        }
        return true;
    }

    public Context getContext() {
        return context;
    }

    public View getPopupWindowView() {
        return popupView;
    }

    public <T extends View> T findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void setDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    protected Animation createAlphaAnimation(float from, float to, long duration) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void showPopupWindow() {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || popupWindow.isShowing() || popupView == null) {
            return;
        }
        show(activity.getWindow().getDecorView(), false);
    }

    /**
     * Shows the popup as a drop-down below anchorView.
     */
    public void showPopupWindow(View anchorView) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || popupWindow.isShowing() || popupView == null) {
            return;
        }
        show(anchorView, true);
    }

    private void show(View anchor, boolean dropDown) {
        View dismissView = getClickToDismissView();
        View animaView = initAnimaView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> {
                if (dismissWhenTouchOutside) {
                    onBackPressed();
                }
            });
        }
        if (animaView != null && animaView != dismissView) {
            animaView.setClickable(true);
        }
        if (dropDown) {
            popupWindow.showAsDropDown(anchor);
        } else {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        }
        Animation show = initShowAnimation();
        if (show != null && animaView != null) {
            animaView.startAnimation(show);
        }
        onShowPopup(context, popupView.getWidth(), popupView.getHeight());
    }

    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        Animation exit = initExitAnimation();
        View animaView = initAnimaView();
        if (exit != null && animaView != null) {
            dismissing = true;
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animaView.post(() -> {
                        dismissing = false;
                        popupWindow.dismissNow();
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animaView.startAnimation(exit);
        } else {
            popupWindow.dismissNow();
        }
    }

    private class InnerPopupWindow extends PopupWindow {

        InnerPopupWindow(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            setOutsideTouchable(true);
        }

        /**
         * The window's own closing (back key, touch outside) asks the popup first.
         */
        @Override
        public void dismiss() {
            onBackPressed();
        }

        void dismissNow() {
            super.dismiss();
        }
    }
}
