package com.melnetix.module.common.widgets.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnetix.module.common.widgets.tablayout.listener.ITabEntity;
import com.melnetix.module.common.widgets.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, each an icon above a title. The selected tab shows its selected
 * icon and the selected text color (attributes tl_textSelectColor and tl_textUnselectColor,
 * color resources).
 */
public class CommonTabLayout extends LinearLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final List<ITabEntity> tabEntities = new ArrayList<>();
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private int currentTab;
    private OnTabSelectListener onTabSelectListener;
    private OnTabLongClickListener onTabLongClickListener;

    public interface OnTabLongClickListener {
        void onTabLongClick(int position);
    }

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            int select = attrs.getAttributeResourceValue(NS, "tl_textSelectColor", 0);
            if (select != 0) {
                textSelectColor = ContextCompat.getColor(context, select);
            }
            int unselect = attrs.getAttributeResourceValue(NS, "tl_textUnselectColor", 0);
            if (unselect != 0) {
                textUnselectColor = ContextCompat.getColor(context, unselect);
            }
        }
    }

    /**
     * Replaces the tabs; the first one becomes selected unless the current index still fits.
     */
    public void setTabData(ArrayList<ITabEntity> tabs) {
        tabEntities.clear();
        if (tabs != null) {
            tabEntities.addAll(tabs);
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            LayoutParams iconLp = new LayoutParams((int) (22 * density), (int) (22 * density));
            tab.addView(icon, iconLp);
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> {
                if (currentTab == position) {
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelect(position);
                    }
                }
            });
            tab.setOnLongClickListener(v -> {
                if (onTabLongClickListener != null) {
                    onTabLongClickListener.onTabLongClick(position);
                    return true;
                }
                return false;
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || (currentTab >= tabEntities.size() && !tabEntities.isEmpty())) {
            return;
        }
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setOnTabLongClickListener(OnTabLongClickListener listener) {
        this.onTabLongClickListener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ITabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            if (entity.getTabTitle() != 0) {
                title.setText(entity.getTabTitle());
            }
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setSelected(selected);
        }
    }
}
