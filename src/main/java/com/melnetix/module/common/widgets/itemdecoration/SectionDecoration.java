/*
 * Draws one floating header over a RecyclerView, taking the header view from a
 * SectionHeaderProvider supplied through the Builder. getItemOffsets pushes adapter position 1
 * down by headerHeight to leave room. onDrawOver asks the provider for the header that matches the
 * second attached child, lays it out at headerHeight and renders it to its drawing cache. It then
 * paints that bitmap directly above the child, stopping at the top edge. The Builder writes
 * straight into a single instance, so setters called after build() still change the returned
 * decoration.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 绘制 Header View 的 ItemDecoration
 * <p>
 * <p>
 * SectionDecoration decoration = SectionDecoration.Builder
 * .of(provider)
 * .setHeaderHeight(80)
 * .setAlignLeft(true)
 * .build();
 * RecyclerView.addItemDecoration(decoration);
 * </p>
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SectionDecoration";

    /**
     * Header View 的提供者
     */
    private SectionHeaderProvider headerProvider;

    /**
     * Header 高度
     */
    private int headerHeight = 80;
    /**
     * Header View 靠左绘制(false 靠右绘制)
     */
    private boolean alignLeft = true;

    private SectionDecoration(SectionHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position == 1) { // 适配器位置 1 的 item 顶部留出 Header 高度
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        state.getItemCount();

        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // 只根据第二个可见 item 绘制 Header
        if (childCount > 1) {
            // Index 1 is the second attached child, not adapter position 1; with fewer than two
            // attached children nothing is drawn.
            View child = parent.getChildAt(1);
            int headerPos = parent.getChildAdapterPosition(child);

            final int top = child.getBottom();

            // Header 的底边不高于 headerHeight
            final int topOfLayoutBottom = Math.max(headerHeight, child.getTop());
            final int headerLeft = left;
            final int headerRight = right;

            // The provider maps this adapter position to a header view; when it returns null,
            // nothing is drawn.
            View itemHeaderView = getHeaderView(headerPos);

            if (itemHeaderView == null) {
                return;
            }

            // The height is forced to headerHeight, replacing any layout params the view already
            // had.
            itemHeaderView.setLayoutParams(new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, headerHeight));
            itemHeaderView.setDrawingCacheEnabled(true);
            // Measuring unconstrained makes getMeasuredWidth the view's natural width, which the
            // right-alignment offset below depends on.
            itemHeaderView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            itemHeaderView.layout(0, 0, headerRight, headerHeight);
            itemHeaderView.buildDrawingCache();
            // When alignLeft is false, the bitmap is shifted right by the space left after its
            // measured width; for example a span of 1000 and a width of 300 give an offset of 700.
            int w = !alignLeft ? (headerRight - headerLeft - itemHeaderView.getMeasuredWidth()) : 0;
            // With headerHeight 80, a child top of 200 draws the header at y 120, just above the
            // child, while a top of 50 gives max 80 and y 0, pinning it at the top.
            c.drawBitmap(itemHeaderView.getDrawingCache(), headerLeft + w, topOfLayoutBottom - headerHeight, null);
        }
    }

    public interface SectionHeaderProvider {
        View getHeaderView(int pos);
    }

    /**
     * Lets the decoration run without a provider, in which case onDrawOver receives null and draws
     * nothing.
     */
    private View getHeaderView(int pos) {
        if (headerProvider != null)
            return headerProvider.getHeaderView(pos);
        return null;
    }

    /**
     * Builder class
     */
    public static class Builder {
        SectionDecoration decoration;

        private Builder(SectionHeaderProvider provider) {
            decoration = new SectionDecoration(provider);
        }

        /**
         * The only way to obtain a SectionDecoration, because its constructor is private.
         */
        public static Builder of(SectionHeaderProvider provider) {
            return new Builder(provider);
        }

        public Builder setHeaderHeight(int headerHeight) {
            decoration.headerHeight = headerHeight;
            return this;
        }

        public Builder setAlignLeft(boolean alignLeft) {
            decoration.alignLeft = alignLeft;
            return this;
        }

        public SectionDecoration build() {
            return decoration;
        }
    }
}
