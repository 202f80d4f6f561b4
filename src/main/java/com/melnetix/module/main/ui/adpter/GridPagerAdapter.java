/*
 * Pages a fixed set of GridView pages inside a ViewPager. The GridViews themselves are the page
 * objects: instantiateItem attaches the stored view, destroyItem detaches it, and isViewFromObject
 * matches them by identity. setViews replaces the whole set, and the pager then rebuilds every
 * page.
 */
package com.melnetix.module.main.ui.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridPagerAdapter extends PagerAdapter {

    private List<GridView> views = new ArrayList<>();

    /**
     * Replaces the stored pages with a copy of the given list's contents, then asks the pager to
     * refresh.
     */
    public void setViews(List<GridView> views) {
        if (!this.views.isEmpty()) {
            this.views.clear();
        }
        this.views.addAll(views);
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    // forces the pager to recreate its pages after setViews
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

}
