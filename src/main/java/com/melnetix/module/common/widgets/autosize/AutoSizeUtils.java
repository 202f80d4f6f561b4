package com.melnetix.module.common.widgets.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales the display metrics of some resources so that layouts designed for a screen 360dp wide
 * fill the actual screen width; text keeps the user's font scale.
 */
public class AutoSizeUtils {

    private static final float DESIGN_WIDTH_DP = 360f;

    public static void autoConvertDensity(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        int widthPixels = metrics.widthPixels;
        if (widthPixels <= 0) {
            return;
        }
        float density = widthPixels / DESIGN_WIDTH_DP;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
