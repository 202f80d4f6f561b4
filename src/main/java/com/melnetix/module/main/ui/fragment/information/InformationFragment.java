/*
 * Hosts three child screens (newsletter, dapp info, strategy) in one container and switches
 * between them from three tab headers, so only one is visible at a time. initViews creates all
 * three children but adds only the newsletter one, through addFragment, which also stores the
 * child fragment manager that switchFragment later reuses. Each tab method updates currentTab,
 * swaps the child through switchFragment, and restyles the headers: the chosen header turns white
 * and shows its indicator image, while the other two turn grey and hide theirs. The toolbar search
 * icon opens a search screen chosen by currentTab.
 */
package com.melnetix.module.main.ui.fragment.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.fragment.information.dappinfo.DappInfoFragment;
import com.melnetix.module.main.ui.fragment.information.newsletter.NewsLetterFragment;
import com.melnetix.module.main.ui.fragment.information.strategy.StrategyFragment;

import app.wallet.core.res.R;

@Route(path = "/main/informationFragment")
public class InformationFragment extends BaseMainFragment{

    @BindView(R.id.information_news_title_tv)
    AppCompatTextView mInformationNewsTitleTv;
    @BindView(R.id.information_news_iv)
    AppCompatImageView mInformationNewsIv;
    @BindView(R.id.information_news_rl)
    RelativeLayout mInformationNewsRl;
    @BindView(R.id.information_dapp_title_tv)
    AppCompatTextView mInformationDappTitleTv;
    @BindView(R.id.information_dapp_iv)
    AppCompatImageView mInformationDappIv;
    @BindView(R.id.information_dapp_rl)
    RelativeLayout mInformationDappRl;
    @BindView(R.id.information_strategy_title_tv)
    AppCompatTextView mInformationStrategyTitleTv;
    @BindView(R.id.information_strategy_iv)
    AppCompatImageView mInformationStrategyIv;
    @BindView(R.id.information_strategy_rl)
    RelativeLayout mInformationStrategyRl;
    @BindView(R.id.toolbar_search_iv)
    AppCompatImageView mToolbarSearchIv;
    @BindView(R.id.information_fl)
    FrameLayout mInformationFl;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it so the bound widgets are
     * cleared when the view goes away.
     */
    Unbinder unbinder2;

    /**
     * Index of the visible tab: 0 news, 1 dapp, 2 strategy. It starts at 0 because initViews shows
     * the newsletter child first, so tapping the news tab at start does nothing.
     */
    private int currentTab = 0;

    private StrategyFragment strategyFragment;
    private DappInfoFragment dappInfoFragment;
    private NewsLetterFragment newsLetterFragment;
    /**
     * Child now shown in the container; switchFragment hides it before showing the next one.
     */
    private BaseMainFragment currentFragment;
    private FragmentManager fragmentManager;

    /**
     * Adds the first child without hiding anything and records both the child and the child
     * fragment manager. switchFragment uses that manager, so this must run before any tab switch.
     */
    private void addFragment(BaseMainFragment fragment) {
        fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().add(R.id.information_fl, fragment).commit();
        currentFragment = fragment;
    }

    /**
     * Returns at once when the dapp tab is already current, so repeated taps start no transaction.
     */
    private void showDappTab() {
        if(currentTab != 1) {
            currentTab = 1;
            switchFragment(dappInfoFragment);
            mInformationDappIv.setVisibility(View.VISIBLE);
            mInformationDappTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mInformationNewsTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationNewsIv.setVisibility(View.GONE);
            mInformationStrategyTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationStrategyIv.setVisibility(View.GONE);
        }
    }

    private void showNewsTab() {
        if(currentTab != 0) {
            currentTab = 0;
            switchFragment(newsLetterFragment);
            mInformationNewsIv.setVisibility(View.VISIBLE);
            mInformationNewsTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mInformationStrategyTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationStrategyIv.setVisibility(View.GONE);
            mInformationDappTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationDappIv.setVisibility(View.GONE);
        }
    }

    private void showStrategyTab() {
        if(currentTab != 2) {
            currentTab = 2;
            switchFragment(strategyFragment);
            mInformationStrategyIv.setVisibility(View.VISIBLE);
            mInformationStrategyTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mInformationNewsTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationNewsIv.setVisibility(View.GONE);
            mInformationDappTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mInformationDappIv.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the visible child in one transaction. A child not yet added is added to the container,
     * while an added one is only shown again, so each child keeps its state across switches.
     * Passing the current child does nothing. Example: the first switch from news to strategy
     * hides news and adds strategy; going back to news then hides strategy and shows news.
     */
    public void switchFragment(BaseMainFragment targetFragment) {
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!targetFragment.isAdded()) {
                transaction .hide(currentFragment).add(R.id.information_fl, targetFragment).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }

            currentFragment = targetFragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_information;
    }

    @Override
    public void initViews() {
        // All three children are created here but only the newsletter one is added; the other two
        // are added on their first tab switch.
        strategyFragment = StrategyFragment.newInstance();
        dappInfoFragment =DappInfoFragment.newInstance();
        newsLetterFragment = NewsLetterFragment.newInstance();
        addFragment(newsLetterFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handler to the inflated view; the tab methods
        // depend on these fields being set.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields and removes the click listeners, so no tap reaches
        // this fragment after its view is gone.
        unbinder2.unbind();
    }

    /**
     * One handler serves the three tab headers and the search icon, branching on the tapped view's
     * id.
     */
    @OnClick({R.id.information_news_rl, R.id.information_dapp_rl, R.id.information_strategy_rl, R.id.toolbar_search_iv})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.information_news_rl) {
            showNewsTab();
        } else if(view.getId() == R.id.information_strategy_rl) {
            showStrategyTab();
        } else if(view.getId() == R.id.information_dapp_rl) {
            showDappTab();
        } else if(view.getId() == R.id.toolbar_search_iv) {
            // The search target follows the visible tab: tabs 0 and 1 both open the newsletter
            // search route, and tab 2 opens the strategy search route, each with a fade-in and
            // fade-out animation.
            if(currentTab == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterSearch").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
            }else if(currentTab == 1) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterSearch").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
            }else if (currentTab == 2) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/strategy/strategySearch").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_fade_in, R.anim.anim_fade_out)).navigation();
            }
        }
    }
}
