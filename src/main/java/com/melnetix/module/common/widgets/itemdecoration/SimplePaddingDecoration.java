/*
 * Adds empty space around RecyclerView items: each item gets padding pixels below it, plus half
 * that on each side when sideMode is 1. The int constructors pass padding through
 * DensityUtils.dp2px, while the context-only constructor reads the spacing_s dimension as pixels.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.res.R;

import com.melnetix.module.common.utils.DensityUtils;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private int padding;
    private int sideMode;

    public SimplePaddingDecoration(Context context, int padding) {
        this.padding = DensityUtils.dp2px(context, padding);
    }

    public SimplePaddingDecoration(Context context, int padding, int sideMode) {
        this.padding = DensityUtils.dp2px(context, padding);
        this.sideMode = sideMode;
    }

    public SimplePaddingDecoration(Context context) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_s);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = padding;
        if (sideMode == 1) {
            // Integer halving drops an odd pixel; for example 15 gives 7 on each side.
            outRect.left = padding/2;
            outRect.right = padding/2;
        }
    }
}
