/*
 * Pages through GridViews, using each grid itself as the page object. setGridViews copies the
 * given grids into its own list and notifies. Because getItemPosition always returns
 * POSITION_NONE, the ViewPager then destroys and rebuilds every page instead of keeping existing
 * ones.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class NoWalletViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridViews = new ArrayList<>();

    public void setGridViews(List<GridView> data){
        if (!gridViews.isEmpty()){
            gridViews.clear();
        }
        // data must not be null.
        gridViews.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A grid must have no parent when added here; destroyItem removes it so it can be added
        // again later.
        container.addView(gridViews.get(position));
        return gridViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check is enough because instantiateItem returns the view itself.
        return view == o;
    }
}
