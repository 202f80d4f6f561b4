/*
 * Draws a floating section header over a RecyclerView and reserves room for it above the item at
 * adapter position 1. Each onDrawOver pass asks the SectionViewProvider for a view for the second
 * attached child. It then measures and lays out that view at sectionHeight, renders it to a
 * drawing-cache bitmap, and paints the bitmap just above that child, or pinned at the top once the
 * child scrolls up. Instances are made only through Builder, which sets the height and the
 * alignment.
 */
package com.melnetix.module.common.widgets.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * description: 自定义带Header的条目分割线
 */


public class LabsSectionDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "SectionDecoration";
    private SectionViewProvider viewProvider;
    /**
     * Height in pixels, used both for the gap left above position 1 and for the drawn header
     * bitmap; the default is 80.
     */
    private int sectionHeight = 80;

    /**
     * When false, the bitmap is shifted right so its measured width ends at the right padding
     * edge.
     */
    private boolean leftAligned = true;

    private LabsSectionDecoration(SectionViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 1 gets the top gap; every other item keeps whatever offsets super
        // leaves.
        int position = parent.getChildAdapterPosition(view);
        /**
         * 空出头部
         */
        if (position == 1) {
            outRect.top = sectionHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        int parentLeft = parent.getPaddingLeft();
        int parentRight = parent.getWidth() - parent.getPaddingRight();

        // Reads the child at index 1, the second attached view, so at least two children are
        // required; that child is not necessarily adapter position 1.
        if (childCount > 1) {
            View iview = parent.getChildAt(1);
            int pos = parent.getChildAdapterPosition(iview);
            int bottom = iview.getBottom();
            int top = iview.getTop();
            // Example with sectionHeight 80: if the child's top is 200, the header is drawn at
            // y=120, directly above it; once its top scrolls to 30, offset becomes 80 and the
            // header stays pinned at y=0.
            int offset = Math.max(sectionHeight, top);
            /**
             * 获取子布局
             */
            View sectionView = getSectionView(pos);
            // Nothing is drawn when there is no provider or when the provider returns null for
            // this position.
            if (sectionView == null) {
                return;
            }
            sectionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sectionHeight));
            sectionView.setDrawingCacheEnabled(true);
            // An UNSPECIFIED measure gives the view's natural width, which right alignment needs;
            // layout then fixes the drawn area to parentRight by sectionHeight.
            sectionView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            /**
             * 设定绘制区域
             */
            sectionView.layout(0, 0, parentRight, sectionHeight);
            /**
             * 缓存处理
             */

            sectionView.buildDrawingCache();
            // Example: parentLeft 16, parentRight 1064, measured width 300 gives left 748, so the
            // bitmap starts at x=764 and ends at the right padding edge.
            int left = leftAligned ? 0 : parentRight - parentLeft - sectionView.getMeasuredWidth();
            canvas.drawBitmap(sectionView.getDrawingCache(), parentLeft + left, offset - sectionHeight, null);
        }
    }

    private View getSectionView(int pos) {
        if (viewProvider != null) {
            return viewProvider.getSectionView(pos);
        }
        return null;
    }


    /**
     * Receives the adapter position of the second attached child and is called on every draw pass,
     * so it should return quickly.
     */
    public interface SectionViewProvider {
        /**
         * 返回要显示的自定义View
         * @param pos item的位置
         * @return 返回要显示的View
         */
        View getSectionView(int pos);
    }

    public static class Builder {


        /**
         * Setters change this single instance and build returns the same object, so calls made
         * after build still affect the decoration they returned.
         */
        LabsSectionDecoration decoration;

        private Builder(SectionViewProvider provider) {
            decoration = new LabsSectionDecoration(provider);
        }

        public static Builder newBuilder(SectionViewProvider provider) {
            return new Builder(provider);
        }

        /**
         * 设置高度
         *
         * @param sectionHeight section高度
         * @return 自己的对象
         */
        public Builder setSectionHeight(int sectionHeight) {
            decoration.sectionHeight = sectionHeight;
            return this;
        }

        /**
         * 设置浮动view是否是居左还是居右
         *
         * @param leftAligned 浮动view是否居左，true为居左，false为居右。
         * @return 自己的对象
         */
        public Builder setLeftAligned(boolean leftAligned) {
            decoration.leftAligned = leftAligned;
            return this;
        }

        /**
         * 创建SectionDecoration
         *
         * @return SectionDecoration对象
         */
        public LabsSectionDecoration build() {
            return decoration;
        }
    }
}
