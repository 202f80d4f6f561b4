/*
 * Shows a dialog that cannot be cancelled, holding three guide pages in a ViewPager, a close
 * button and a row of dots marking the current page. onCreateView builds the page fragments, sets
 * up the dialog window, sizes the dots from the screen width and registers this class as the page
 * listener, so onPageSelected moves the highlight. The page count of 3 appears in createFragments,
 * buildIndicators and onPageSelected, and all three must agree. A gray dot marks the current page.
 */
package com.melnetix.module.common.widgets.guide;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.wallet.AppDataManager;
import app.wallet.res.R;

public class GuideDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * Dot views in page order, so a page position indexes its dot directly.
     */
    private List<ImageView> indicators;
    private int dotSize;
    private int grayDotRes = R.drawable.gray_radius;
    private int whiteDotRes = R.drawable.white_radius;
    /**
     * Gap in pixels on each side of every dot.
     */
    private int dotMargin = 8;
    private DisplayMetrics metrics;
    private LinearLayout indicatorLayout;


    // One dot per guide page; the first page starts highlighted.
    private void buildIndicators() {
        // Clearing first keeps a repeated call from doubling the dots.
        indicators.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ImageView point = new ImageView(getContext());
            point.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            linearParams.leftMargin = linearParams.rightMargin = dotMargin;
            if (i == 0) {
                point.setImageResource(grayDotRes);
            } else {
                point.setImageResource(whiteDotRes);
            }
            indicators.add(point);
            indicatorLayout.addView(point, linearParams);
        }
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page gets its index and the current language code from AppDataManager.
        fragmentList.add(GuideFragment.newInstance(0, AppDataManager.getInstance().getLanguage().getLanguageSimple()));
        fragmentList.add(GuideFragment.newInstance(1, AppDataManager.getInstance().getLanguage().getLanguageSimple()));
        fragmentList.add(GuideFragment.newInstance(2, AppDataManager.getInstance().getLanguage().getLanguageSimple()));
        return fragmentList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_fragment_dialog, container);
        ViewPager mViewPager = view.findViewById(R.id.bannerViewPager);
        ImageView cancel = view.findViewById(R.id.cancel_dialog);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.circleIndicator);

        List<Fragment> mList = createFragments();
        GuidePagerAdapter mHomeBannerAdapter = new GuidePagerAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mHomeBannerAdapter);
        // Runs before DialogFragment installs the returned view as the dialog content, which
        // requestFeature requires.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside do not close the dialog; only the cancel image does.
        setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        metrics = getContext().getResources().getDisplayMetrics();
        // Each dot is one eightieth of the screen width, e.g. 1080 / 80 gives 13 px with integer
        // division.
        dotSize = metrics.widthPixels / 80;
        // The list and dotSize must be ready before buildIndicators runs.
        indicators = new ArrayList<>();
        buildIndicators();

        mViewPager.addOnPageChangeListener(this);
        return view;
    }

    class GuidePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected page's dot turns gray and the rest white, e.g. position 1 gives white,
        // gray, white.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                indicators.get(position).setImageResource(grayDotRes);
            } else {
                indicators.get(i).setImageResource(whiteDotRes);

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
