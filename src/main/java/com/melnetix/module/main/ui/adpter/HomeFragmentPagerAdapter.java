/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry in the list given at
 * construction. The list is held by reference, so the page count follows its current size. All
 * pages get the same constant title.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import java.util.ArrayList;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseMainFragment> fragments;
    public HomeFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseMainFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "332322";
    }
}
