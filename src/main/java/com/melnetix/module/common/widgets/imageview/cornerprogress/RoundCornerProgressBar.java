/*
 * Sizes and styles the progress strip of a corner progress bar whose layout comes from
 * getLayoutId. styleProgressLayout gives the strip a background from createBackgroundDrawable in
 * the given color, with all corners rounded equally, then sets its pixel width to the current/max
 * share of the track left after removing two text sizes; the three init hooks do nothing.
 */
package com.melnetix.module.common.widgets.imageview.cornerprogress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.resources.R;

public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onInitAttrs(Context context, AttributeSet attrs) {
    }

    @Override protected void onInitViews() {
    }

    @Override protected void onInitListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_round_corner_progress_bar;
    }

    @Override
    protected void styleProgressLayout(LinearLayout progressLl, float max, float current,
                                       float totalWidth, int arcRadius, int descriptionTextSize, int color,
                                       boolean hasSymbol) {
        GradientDrawable bgProgressShape = createBackgroundDrawable(color);
        // Integer division drops any half: arcRadius 20 with text size 15 gives 20 - 7 = 13.
        float topLeftRadius = arcRadius - (descriptionTextSize / 2);
        bgProgressShape.setCornerRadii(
                new float[] { topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius,
                        topLeftRadius, topLeftRadius });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            progressLl.setBackground(bgProgressShape);
        } else {
            progressLl.setBackgroundDrawable(bgProgressShape);
        }
        // Dividing by max/current is the same as multiplying by current/max: width 300, text 20,
        // max 100, current 50 gives 260 / 2 = 130. A current of 0 makes the divisor infinite and
        // the width 0.
        int firstWidth = (int) ((totalWidth - descriptionTextSize * 2) / (max / current));
        ViewGroup.LayoutParams lpProgress = progressLl.getLayoutParams();
        lpProgress.width = firstWidth;
        progressLl.setLayoutParams(lpProgress);
    }

}
