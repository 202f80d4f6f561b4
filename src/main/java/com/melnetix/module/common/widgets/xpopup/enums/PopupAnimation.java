package com.melnetix.module.common.widgets.xpopup.enums;

public enum PopupAnimation {
    /** The popup appears and goes at once. */
    NoAnimation,
    /** The popup fades in and out. */
    ScaleAlphaFromCenter,
    /** The popup slides up from the bottom edge. */
    TranslateFromBottom
}
