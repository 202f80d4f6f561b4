/*
 * Navigation bar over IdentityTags items: the generic base gets a binding that writes each tag's
 * title into its item view and marks only the view at the current index as checked.
 */
package com.melnetix.module.common.widgets.horizontalnavigationbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.melnetix.module.common.bean.identity.IdentityTags;

public class IdentityHorizontalNavigationBar extends HorizontalNavigationBar<IdentityTags> {

    public IdentityHorizontalNavigationBar(Context context) {
        super(context);
    }

    public IdentityHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentityHorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the view whose index equals currentCheckedInx is checked; each other view is set
     * unchecked, which clears a check left from an earlier bind.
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
