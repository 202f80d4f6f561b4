package com.melnetix.module.common.widgets.horizontalnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of items, one of which is checked. Subclasses fill each item view
 * from their item type in {@link #bindItem}.
 */
public abstract class HorizontalNavigationBar<T> extends HorizontalScrollView {

    public interface OnItemSelectListener {
        void select(int index);
    }

    private final LinearLayout container;
    private final List<T> items = new ArrayList<>();
    private int currentCheckedInx;
    private OnItemSelectListener onItemSelectListener;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void bindItem(HorizontalNavigationItemView itemView, int inx, int currentCheckedInx);

    public T getItem(int inx) {
        return items.get(inx);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (currentCheckedInx >= items.size()) {
            currentCheckedInx = 0;
        }
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int inx = i;
            HorizontalNavigationItemView itemView = new HorizontalNavigationItemView(getContext());
            itemView.setOnClickListener(v -> {
                setCurrentChannelItem(inx);
                if (onItemSelectListener != null) {
                    onItemSelectListener.select(inx);
                }
            });
            container.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        rebind();
    }

    /**
     * Checks the item at the index and scrolls it into view; the listener is not told.
     */
    public void setCurrentChannelItem(int inx) {
        if (inx < 0 || inx >= items.size()) {
            return;
        }
        currentCheckedInx = inx;
        rebind();
        final View child = container.getChildAt(inx);
        if (child != null) {
            post(() -> smoothScrollTo(Math.max(0, child.getLeft() - (getWidth() - child.getWidth()) / 2), 0));
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    private void rebind() {
        for (int i = 0; i < container.getChildCount(); i++) {
            bindItem((HorizontalNavigationItemView) container.getChildAt(i), i, currentCheckedInx);
        }
    }
}
