package com.melnetix.module.common.widgets.xpopup;

import android.content.Context;

import com.melnetix.module.common.widgets.xpopup.core.BasePopupView;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.module.common.widgets.xpopup.enums.PopupAnimation;
import com.melnetix.module.common.widgets.xpopup.interfaces.OnCancelListener;
import com.melnetix.module.common.widgets.xpopup.interfaces.OnInputConfirmListener;
import com.melnetix.module.common.widgets.xpopup.interfaces.SimpleCallback;

/**
 * Entry point for popups: collect the settings on a {@link Builder}, then build a popup with
 * one of its as... methods and show it.
 */
public class XPopup {

    public static class Builder {

        private final Context context;
        private Boolean dismissOnBackPressed;
        private Boolean dismissOnTouchOutside;
        private Boolean autoOpenSoftInput;
        private boolean isDestroyOnDismiss;
        private PopupAnimation popupAnimation;
        private SimpleCallback popupCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        /**
         * When true, the popup drops its content on dismiss and builds it anew on the next show.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            this.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            this.popupAnimation = animation;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.popupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return apply(popupView);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener confirmListener) {
            return asInputConfirm(title, content, hint, confirmListener, null);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
            return apply(new InputConfirmPopupView(context, title, content, hint, false, confirmListener, cancelListener));
        }

        /**
         * @param hideInput whether the typed text is masked, as for a password
         */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            boolean hideInput, OnInputConfirmListener confirmListener) {
            return apply(new InputConfirmPopupView(context, title, content, hint, hideInput, confirmListener, null));
        }

        private BasePopupView apply(BasePopupView popupView) {
            popupView.configure(dismissOnBackPressed, dismissOnTouchOutside,
                    autoOpenSoftInput, isDestroyOnDismiss, popupAnimation, popupCallback);
            return popupView;
        }
    }
}
