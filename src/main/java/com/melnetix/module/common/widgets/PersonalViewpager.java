/*
 * A ViewPager whose touch interception is switched by a flag, and which forwards its scroll
 * changes to an optional listener. While canScroll is false, which is the default, it never
 * intercepts, so touches are left to the page contents. onScrollChanged calls the listener after
 * the superclass has handled the change.
 */
package com.melnetix.module.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PersonalViewpager extends ViewPager {

    private boolean canScroll = false;
    private ScrollViewListener scrollViewListener;

    public PersonalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalViewpager(Context context) {
        super(context);
    }

    public ScrollViewListener getScrollViewListener() {
        return scrollViewListener;
    }

    /**
     * Returns canScroll directly, without consulting ViewPager's own interception logic.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /** 是否拦截事件 如果拦截事件 则到本类的onTouchEvent响应*/
        return canScroll ? true : false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null){
            scrollViewListener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Receives the new and old scroll offsets in the order that onScrollChanged passes them.
     */
    public interface ScrollViewListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
