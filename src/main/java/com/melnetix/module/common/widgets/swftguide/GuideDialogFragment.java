/*
 * Shows a guide as a dialog with three swipeable GuideFragment pages and a row of three dot
 * indicators. onCreateView builds the pager from getGuideFragments, passing each page the current
 * language code from AppDataManager. It makes the dialog non-cancelable and titleless with a
 * transparent background, then creates the indicators. Because this fragment is the pager's page
 * listener, onPageSelected moves the selected dot. The close image dismisses the dialog.
 */
package com.melnetix.module.common.widgets.swftguide;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.wallet.AppDataManager;
import com.melnetix.resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 宣传图
 */
public class GuideDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    private DisplayMetrics displayMetrics;
    /**
     * Set in onCreateView as screen width divided by 80, in pixels; for example, 1080 wide gives
     * 13 after integer division.
     */
    private int indicatorSize;              //每个指示器的大小
    private int selectedIndicatorRes = R.drawable.gray_radius;    //选中状态的图片
    private int unselectedIndicatorRes = R.drawable.white_radius; //未选中状态的图片
    /**
     * Applied to both sides of each dot in pixels, so neighbouring dots are 16 apart.
     */
    private int indicatorMargin = 8;        //每个指示器的间距
    private List<ImageView> imageViews;    //指示器集合
    private LinearLayout indicatorLayout;           //指示器布局
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_fragment_dialog, container);
        ViewPager bannerViewPager = view.findViewById(R.id.bannerViewPager);
        ImageView cancelDialog = view.findViewById(R.id.cancel_dialog);
        indicatorLayout = view.findViewById(R.id.circleIndicator);
        List<Fragment> fragments = getGuideFragments();
        bannerViewPager.setAdapter(new GuidePagerAdapter(getChildFragmentManager(), fragments));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside taps no longer close the dialog, so the close image is the way
        // out handled here.
        this.setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        displayMetrics = getContext().getResources().getDisplayMetrics();
        // indicatorSize and imageViews must be set before buildIndicators, which reads both.
        indicatorSize = displayMetrics.widthPixels / 80;
        imageViews = new ArrayList<>();
        buildIndicators();
        bannerViewPager.addOnPageChangeListener(this);
        return view;
    }

    /**
     * Serves a fixed list of pages; FragmentPagerAdapter keeps the created page fragments in the
     * child fragment manager.
     */
    class GuidePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    }

    /**
     * 获得轮播
     */
    private List<Fragment> getGuideFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets its index, which picks its layout, and the language short code, which
        // picks its images.
        GuideFragment guideFragment1 = GuideFragment.newInstance(0, AppDataManager.getInstance().getLanguage().getLanguageSimple());
        fragments.add(guideFragment1);
        GuideFragment guideFragment2 = GuideFragment.newInstance(1, AppDataManager.getInstance().getLanguage().getLanguageSimple());
        fragments.add(guideFragment2);
        GuideFragment guideFragment3 = GuideFragment.newInstance(2, AppDataManager.getInstance().getLanguage().getLanguageSimple());
        fragments.add(guideFragment3);
        return fragments;
    }


    /**
     * 创建指示器
     */
    private void buildIndicators() {
        imageViews.clear();
        indicatorLayout.removeAllViews();
        // The count of 3 matches the three pages built in getGuideFragments and the loop in
        // onPageSelected; all three must change together.
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            // The pager starts on page 0, so the first dot starts selected.
            if (i == 0) { //默认首页选中，所以第一个指示器应该是selected状态
                imageView.setImageResource(selectedIndicatorRes);
            } else {
                imageView.setImageResource(unselectedIndicatorRes);
            }
            imageViews.add(imageView);
            indicatorLayout.addView(imageView, params);
        }
    }

    /**
     * ViewPager.OnPageChangeListener
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets all three dots on each selection; position indexes imageViews directly, so a
        // position above 2 would never be marked.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                imageViews.get(position).setImageResource(selectedIndicatorRes);
            } else {
                imageViews.get(i).setImageResource(unselectedIndicatorRes);
            }
        }
    }
}
