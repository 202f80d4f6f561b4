/*
 * Draws a horizontal line under items of a vertical RecyclerView. getItemOffsets reserves
 * dividerHeight below every item. onDrawOver first paints a background drawable across the full
 * padded width, then the divider drawable inset by leftInset and rightInset, offset by topOffset.
 * The constructors choose which adapter positions are excluded: leading headers, trailing footers,
 * and either the last item or a count of bottom items. A null divider argument falls back to the
 * default line drawable.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnetix.resources.R;

public class NormalDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The background is drawn under the divider across the whole padded width, so the inset areas
     * beside the line show the background instead of the empty gap.
     */
    private Drawable divider, background;
    //分割线高度
    private int dividerHeight, leftInset, topOffset, rightInset;

    /**
     * When true this takes precedence in onDrawOver, and bottomSkipCount is ignored.
     */
    private boolean skipLastItem;
    //Item距离底部多少个跳过分割线
    private int bottomSkipCount;
    //头部多少个不绘制分割线
    private int headerCount = 0, footerCount = 0;


    /**
     * Uses the default drawables with no insets or skipping, so a line is drawn under every item.
     */
    public NormalDividerItemDecoration(Context context, int dividerHeight) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        background = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
    }

    /**
     * The shorter constructors delegate with 0 for any inset or offset they do not take.
     */
    public NormalDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, boolean skipLastItem) {
        this(context, drawable, dividerHeight, 0, 0, 0, skipLastItem);
    }

    public NormalDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, int leftInset, boolean skipLastItem) {
        this(context, drawable, dividerHeight, leftInset, 0, 0, skipLastItem);
    }

    public NormalDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, int leftInset, int rightInset, boolean skipLastItem) {
        this(context, drawable, dividerHeight, leftInset, 0, rightInset, skipLastItem);
    }

    public NormalDividerItemDecoration(Context context, Drawable divider, int dividerHeight, int leftInset,
                                       int topOffset, int rightInset, boolean skipLastItem) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        background = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.skipLastItem = skipLastItem;
    }

    /**
     * Skips a count of bottom items instead of using the flag; skipLastItem stays false so
     * bottomSkipCount applies.
     */
    public NormalDividerItemDecoration(Context context, Drawable divider, int dividerHeight,
                                       int leftInset, int topOffset, int rightInset, int bottomSkipCount) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        background = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.bottomSkipCount = bottomSkipCount;
    }

    /**
     * Adds headerCount: adapter positions below it get no line.
     */
    public NormalDividerItemDecoration(Context context, Drawable divider, int dividerHeight,
                                       int leftInset, int topOffset, int rightInset, int headerCount,
                                       int bottomSkipCount) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        background = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.bottomSkipCount = bottomSkipCount;
        this.headerCount = headerCount;
    }

    /**
     * Adds footerCount, which is subtracted from the item count before the bottom skip rule.
     */
    public NormalDividerItemDecoration(Context context, Drawable divider, int dividerHeight,
                                       int leftInset, int topOffset, int rightInset, int headerCount,
                                       int bottomSkipCount, int footerCount) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        background = ContextCompat.getDrawable(context, R.drawable.line_bg_white);
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.bottomSkipCount = bottomSkipCount;
        this.headerCount = headerCount;
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved for every item, including skipped ones, so a skipped position still
        // leaves an empty dividerHeight gap.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
        // Counts refer to adapter positions, not attached child views. Example: 10 items,
        // footerCount 1, bottomSkipCount 2, headerCount 1 draws below positions 1 through 6.
        int innerLast = state.getItemCount() - footerCount;
        // Exactly one extra item is removed when the flag is set; otherwise bottomSkipCount items
        // are removed, and 0 removes none.
        if (skipLastItem) {
            innerLast -= 1;
        } else if (bottomSkipCount != 0) {
            innerLast -= bottomSkipCount;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child without an adapter position (-1) is skipped whenever headerCount is 0 or
            // more.
            if (position < headerCount || position >= innerLast) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin; a positive topOffset moves it
            // lower, and since only dividerHeight is reserved, it then overlaps the following
            // item.
            int top = child.getBottom() + params.bottomMargin + topOffset;
            int bottom = top + dividerHeight;
            background.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            background.draw(c);
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
