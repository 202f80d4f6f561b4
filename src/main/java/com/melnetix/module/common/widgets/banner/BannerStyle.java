package com.melnetix.module.common.widgets.banner;

/**
 * How a {@link Banner} marks the page on show.
 */
public enum BannerStyle {
    /** Dots, as {@link #CIRCLE_INDICATOR}. */
    DEFAULT,
    /** One dot per image, the current one filled. */
    CIRCLE_INDICATOR,
    /** The text "current/total". */
    NUM_INDICATOR,
    /** The text "current/total" at the end of a dark strip along the bottom. */
    NUM_INDICATOR_TITLE,
    /** The images alone, without any indicator. */
    IMAGE
}
