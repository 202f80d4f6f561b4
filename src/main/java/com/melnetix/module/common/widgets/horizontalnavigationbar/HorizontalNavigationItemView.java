/*
 * One checkable tab of a horizontal navigation bar: it inflates its own layout into itself, shows
 * a title, and recolors that title each time its checked state is set.
 */
package com.melnetix.module.common.widgets.horizontalnavigationbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.module.resources.R;

public class HorizontalNavigationItemView extends LinearLayout implements Checkable {

    private View rootView;
    private TextView titleView;
    private boolean checked;

    public HorizontalNavigationItemView(Context context) {
        this(context, null);
    }

    public HorizontalNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with a non-null root attaches the layout to this view and returns that root,
        // so rootView is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_bar_layout, this);
        titleView = (TextView) rootView.findViewById(R.id.horizontal_bar_channel_title);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChannelTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Text color is applied only here, so until the first setChecked call the title keeps the
     * layout's color even though checked starts false.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            titleView.setTextColor(Color.parseColor("#000000"));
        }else{
            titleView.setTextColor(Color.parseColor("#8a8a8f"));
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
