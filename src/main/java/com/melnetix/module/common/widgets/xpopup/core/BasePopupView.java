package com.melnetix.module.common.widgets.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.melnetix.module.common.widgets.xpopup.enums.PopupAnimation;
import com.melnetix.module.common.widgets.xpopup.interfaces.SimpleCallback;

/**
 * A popup drawn over the whole activity window: a dimmed backdrop with the popup's content
 * (the layout of {@link #getImplLayoutId()}) placed at {@link #getContentGravity()}.
 */
public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;

    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean autoOpenSoftInput = false;
    private boolean isDestroyOnDismiss = false;
    protected PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    private SimpleCallback popupCallback;

    private View contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /**
     * Takes the settings of an XPopup.Builder; a null leaves that setting as it is.
     */
    public void configure(Boolean dismissOnBackPressed, Boolean dismissOnTouchOutside,
                          Boolean autoOpenSoftInput, boolean isDestroyOnDismiss, PopupAnimation popupAnimation,
                          SimpleCallback popupCallback) {
        if (dismissOnBackPressed != null) {
            this.dismissOnBackPressed = dismissOnBackPressed;
        }
        if (dismissOnTouchOutside != null) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
        }
        if (autoOpenSoftInput != null) {
            this.autoOpenSoftInput = autoOpenSoftInput;
        }
        this.isDestroyOnDismiss = isDestroyOnDismiss;
        if (popupAnimation != null) {
            this.popupAnimation = popupAnimation;
        }
        this.popupCallback = popupCallback;
    }

    /**
     * The layout of the popup's content; 0 when a subclass builds its content in code.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * Builds the content view when {@link #getImplLayoutId()} gives none.
     */
    protected View createContentView() {
        return null;
    }

    /**
     * Runs once, after the content view is in place.
     */
    protected void onCreate() {
    }

    /**
     * Runs once, after {@link #onCreate()}.
     */
    protected void initPopupContent() {
    }

    private void ensureCreated() {
        if (created) {
            return;
        }
        created = true;
        int layoutId = getImplLayoutId();
        contentView = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, this, false)
                : createContentView();
        if (contentView != null) {
            LayoutParams lp = new LayoutParams(
                    contentView.getLayoutParams() != null ? contentView.getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                    contentView.getLayoutParams() != null ? contentView.getLayoutParams().height : LayoutParams.WRAP_CONTENT,
                    getContentGravity());
            addView(contentView, lp);
            contentView.setClickable(true);
        }
        onCreate();
        initPopupContent();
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

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        ensureCreated();
        if (popupCallback != null) {
            popupCallback.beforeShow();
        }
        setBackgroundColor(SHADOW_COLOR);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupAnimation != PopupAnimation.NoAnimation) {
            setAlpha(0f);
            if (contentView != null && popupAnimation == PopupAnimation.TranslateFromBottom) {
                contentView.setTranslationY(getResources().getDisplayMetrics().heightPixels / 3f);
                contentView.animate().translationY(0).setDuration(250).start();
            }
            animate().alpha(1f).setDuration(250).start();
        }
        if (!autoOpenSoftInput || contentView == null || !contentView.requestFocus()) {
            requestFocus();
        }
        if (autoOpenSoftInput) {
            View focus = findFocus();
            if (focus != null && focus != this) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (isDestroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
        }
        if (popupCallback != null) {
            popupCallback.onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            boolean outside = contentView == null
                    || event.getX() < contentView.getLeft() || event.getX() > contentView.getRight()
                    || event.getY() < contentView.getTop() || event.getY() > contentView.getBottom();
            if (outside) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
