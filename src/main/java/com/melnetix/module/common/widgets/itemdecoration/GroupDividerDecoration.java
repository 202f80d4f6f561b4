/*
 * Draws dividers only between consecutive RecyclerView items of view type 1. getItemOffsets
 * reserves dividerHeight below every item, and onDrawOver walks the attached children pairwise,
 * painting into that gap through drawDivider. The last attached child gets a divider whenever
 * skipLastItem is false, whatever its type. The shorter constructors chain to the seven-argument
 * one, which falls back to the line_divider resource when divider is null.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.res.R;

/**
 * RecyclerView 分割线的 ItemDecoration
 */
public class GroupDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    // 分割线高度
    private int dividerHeight;
    // 分割线左边间距
    private int leftInset;
    // 分割线上边偏移量
    private int topOffset;
    // 分割线右边间距
    private int rightInset;
    private boolean skipLastItem;  // 忽略最后一个 item

    public GroupDividerDecoration(Context context, Drawable divider, int dividerHeight, boolean skipLastItem) {
        this(context, divider, dividerHeight, 0, 0, 0, skipLastItem);
    }


    /**
     * Leaves insets and offset at zero and skipLastItem false, so the last attached child always
     * gets a divider.
     */
    public GroupDividerDecoration(Context context, int dividerHeight) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.dividerHeight = dividerHeight;
    }

    public GroupDividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, boolean skipLastItem) {
        this(context, divider, dividerHeight, leftInset, 0, 0, skipLastItem);
    }

    public GroupDividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int rightInset, boolean skipLastItem) {
        this(context, divider, dividerHeight, leftInset, 0, rightInset, skipLastItem);
    }

    public GroupDividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int topOffset, int rightInset, boolean skipLastItem) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.skipLastItem = skipLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved under every item even where no divider is drawn, so items of other
        // types still get a dividerHeight gap.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
        final int childCount = parent.getChildCount();

        // View types are read from each attached child's ViewHolder. A divider is drawn under child i only when
        // it and the next child are both type 1.
        for (int i = 0; i < childCount; i++) {
            int adapterType = parent.getChildViewHolder(parent.getChildAt(i)).getItemViewType();
            // The last attached child has no next child to compare with and is judged only by
            // skipLastItem; with skipLastItem true it gets no divider even when it is not the last
            // adapter item.
            if (i < childCount - 1) {
                int adapterType1 = parent.getChildViewHolder(parent.getChildAt(i + 1)).getItemViewType();
                if (adapterType == 1 && adapterType1 == 1) {
                    drawDivider(c, parent, left, right, i);
                }
            } else {
                if (!skipLastItem) {
                    drawDivider(c, parent, left, right, i);
                }
            }
        }
    }

    /**
     * Looks the child up again by index i, so i must be an attached-child index and not an adapter
     * position; the strip sits below the child's bottom margin, shifted by topOffset.
     */
    private void drawDivider(Canvas c, RecyclerView parent, int left, int right, int i) {
        View child = parent.getChildAt(i);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + topOffset;
        int bottom = top + dividerHeight;

        divider.setBounds(left, top, right, bottom);
        divider.draw(c);

    }
}
