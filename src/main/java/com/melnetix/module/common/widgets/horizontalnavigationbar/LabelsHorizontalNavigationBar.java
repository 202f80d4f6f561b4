/*
 * Navigation bar over LabelsBean items: the binding copies each label's title into its item view
 * and checks just the view at the current index, with constructors forwarding to the base.
 */
package com.melnetix.module.common.widgets.horizontalnavigationbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.melnetix.module.common.bean.dapp.GetLabels;

public class LabelsHorizontalNavigationBar extends HorizontalNavigationBar<GetLabels.LabelsBean> {

    public LabelsHorizontalNavigationBar(Context context) {
        super(context);
    }

    public LabelsHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsHorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Comparing inx with currentCheckedInx checks at most one view; every other view is explicitly
     * unchecked, so reused views lose any stale check.
     */
    @Override
    public void bindItem(HorizontalNavigationItemView itemView, int inx, int currentCheckedInx) {
        itemView.setChannelTitle(getItem(inx).getTitle());
        itemView.setChecked(inx == currentCheckedInx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
