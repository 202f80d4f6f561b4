/*
 * Draws a horizontal divider under RecyclerView items. getItemOffsets reserves dividerHeight
 * pixels below every item, and onDrawOver paints a full-width background strip and then the inset
 * divider drawable into that gap. Which adapter positions get a divider is fixed at construction:
 * startIndex trims from the top, and trailingSkipCount plus either skipLastItem or lastItemSkip
 * trims from the end. The shorter constructors chain to the seven-argument boolean constructor.
 * Where a divider is passed, null falls back to the line_divider resource, and every constructor
 * sets the background to line_bg_white.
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
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Painted across the full padded width beneath the divider, so the space left by leftInset and
     * rightInset is filled by this drawable instead of staying empty.
     */
    private Drawable divider;
    private Drawable dividerBackground;
    // 分割线高度
    private int dividerHeight;
    // 分割线左边间距
    private int leftInset;
    // 分割线上边偏移量
    private int topOffset;
    // 分割线右边间距
    private int rightInset;
    // 从尾部删除n个分隔符
    private int lastItemSkip;
    // 从顶部删除n个分隔符
    private int startIndex;
    //行尾空的单位个数
    private int trailingSkipCount = 0;
    /**
     * When true it takes precedence over lastItemSkip in onDrawOver and removes exactly one
     * trailing position.
     */
    private boolean skipLastItem;  // 忽略最后一个 item

    public DividerDecoration(Context context, Drawable divider, int dividerHeight, boolean skipLastItem) {
        this(context, divider, dividerHeight, 0, 0, 0, skipLastItem);
    }

    /**
     * Leaves every inset, offset and skip count at zero, so each adapter position from 0 up gets a
     * divider.
     */
    public DividerDecoration(Context context, int dividerHeight) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.dividerBackground = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
    }

    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, boolean skipLastItem) {
        this(context, divider, dividerHeight, leftInset, 0, 0, skipLastItem);
    }

    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int rightInset, boolean skipLastItem) {
        this(context, divider, dividerHeight, leftInset, 0, rightInset, skipLastItem);
    }

    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int topOffset, int rightInset, boolean skipLastItem) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerBackground = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.skipLastItem = skipLastItem;
    }

    /**
     * Works like the boolean constructor but trims lastItemSkip positions from the end;
     * skipLastItem stays false, so that count is the one onDrawOver uses.
     */
    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int topOffset, int rightInset, int lastItemSkip) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerBackground = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.lastItemSkip = lastItemSkip;
    }

    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int topOffset, int rightInset, int startIndex, int lastItemSkip) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerBackground = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.lastItemSkip = lastItemSkip;
        this.startIndex = startIndex;
    }

    /**
     * trailingSkipCount is subtracted before skipLastItem or lastItemSkip, so it adds to whichever
     * of them applies.
     */
    public DividerDecoration(Context context, Drawable divider, int dividerHeight, int leftInset, int topOffset, int rightInset, int startIndex, int lastItemSkip, int trailingSkipCount) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerBackground = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.lastItemSkip = lastItemSkip;
        this.startIndex = startIndex;
        this.trailingSkipCount = trailingSkipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set, and applies to every item including skipped ones;
        // onDrawOver only decides whether the reserved space gets painted.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the divider is inset; the background strip drawn below uses the raw padded edges.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
        // Counts refer to adapter positions, not attached child views.
        int childCount = state.getItemCount() - trailingSkipCount;

        // skipLastItem wins: when it is true, lastItemSkip is ignored even if it is nonzero.
        if (skipLastItem) {
            childCount = childCount - 1;
        } else if (lastItemSkip != 0) {
            childCount = childCount - lastItemSkip;
        }

        // With 10 items, trailingSkipCount 2 and lastItemSkip 1, dividers go under positions
        // startIndex through 6.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child being removed or not yet bound reports NO_POSITION (-1), which falls below
            // any non-negative startIndex and is skipped.
            int position = parent.getChildAdapterPosition(child);
            if (position < startIndex || position >= childCount) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin, shifted by topOffset; for
            // example bottom 300, margin 8, topOffset 0 and height 2 give top 308 and bottom 310.
            int top = child.getBottom() + params.bottomMargin + topOffset;
            int bottom = top + dividerHeight;

            // The background is drawn first and the divider second, so the divider stays on top.
            dividerBackground.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            dividerBackground.draw(c);

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }
}
