/*
 * Reserves dividerHeight below every item of a vertical RecyclerView, but draws the divider line
 * only between adjacent attached children whose view types are both 1. The last attached child
 * gets a line regardless of its type unless noLastDivider is set. The checks walk attached
 * children in index order, not adapter positions.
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

public class UnitDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    //分割线高度
    private int dividerHeight, leftInset, topOffset, rightInset;

    /**
     * Refers to the last attached child, the bottom visible view, not necessarily the adapter's
     * last item.
     */
    private boolean noLastDivider;


    public UnitDividerItemDecoration(Context context, int dividerHeight) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.dividerHeight = dividerHeight;
    }

    public UnitDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, boolean noLastDivider) {
        this(context, drawable, dividerHeight, 0, 0, 0, noLastDivider);
    }

    public UnitDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, int leftInset, boolean noLastDivider) {
        this(context, drawable, dividerHeight, leftInset, 0, 0, noLastDivider);
    }

    public UnitDividerItemDecoration(Context context, Drawable drawable, int dividerHeight, int leftInset, int rightInset, boolean noLastDivider) {
        this(context, drawable, dividerHeight, leftInset, 0, rightInset, noLastDivider);
    }

    public UnitDividerItemDecoration(Context context, Drawable divider, int dividerHeight, int leftInset,
                                     int topOffset, int rightInset, boolean noLastDivider) {
        if (divider == null) {
            this.divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.divider = divider;
        }
        this.dividerHeight = dividerHeight;
        this.leftInset = leftInset;
        this.topOffset = topOffset;
        this.rightInset = rightInset;
        this.noLastDivider = noLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item reserves the gap even when no line is drawn under it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight() - rightInset;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            int type = parent.getChildViewHolder(parent.getChildAt(i)).getItemViewType();
            // Example: attached types 1,1,0,1 draw a line only under child 0; child 1 is followed
            // by type 0, child 2 is type 0, and child 3 depends on noLastDivider.
            if (i < childCount - 1) {
                int nextType = parent.getChildViewHolder(parent.getChildAt(i + 1)).getItemViewType();
                if (type == 1 && nextType == 1) {
                    drawDivider(c, parent, left, right, i);
                }
            } else {
                if (!noLastDivider) {
                    drawDivider(c, parent, left, right, i);
                }
            }


        }
    }

    /**
     * Places the line from the child's bottom margin plus topOffset, dividerHeight tall, between
     * the inset left and right edges.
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
