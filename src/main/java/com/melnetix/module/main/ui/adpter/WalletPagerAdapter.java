/*
 * Supplies a fixed list of main fragments to a ViewPager. The page count and each page come
 * straight from that list, and every page reports the same fixed title text.
 */
package com.melnetix.module.main.ui.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import java.util.ArrayList;

public class WalletPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private ArrayList<BaseMainFragment> fragments;

    public WalletPagerAdapter(FragmentManager fm, ArrayList<BaseMainFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "332322";
    }

}
