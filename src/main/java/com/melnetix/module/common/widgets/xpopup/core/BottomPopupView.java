package com.melnetix.module.common.widgets.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.melnetix.module.common.widgets.xpopup.enums.PopupAnimation;

/**
 * A popup whose content sits along the bottom edge of the window and slides up into view.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
        popupAnimation = PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }
}
