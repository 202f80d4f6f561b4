/*
 * Builds the main dapp screen from two banners, three three-column grids for recent, favorite and
 * recommended dapps, and a label tab bar kept in step with a ViewPager of DappRNChildFragment
 * pages. initViews wires the views and starts every load. The injected presenters answer through
 * the show and return callbacks, which fill the grids and keep up to twelve entries per list for
 * the popup that opens when a grid is tapped. Pull-to-refresh reloads banners and lists and posts
 * a WalletSession event of type 50 so the child pages reload. The shareExtra from the labels
 * response is passed to child pages, detail opening and the search and ranking routes.
 */
package com.melnetix.module.main.ui.fragment.dapp;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.horizontalnavigationbar.HorizontalNavigationBar;
import com.melnetix.module.common.widgets.horizontalnavigationbar.LabelsHorizontalNavigationBar;
import com.melnetix.module.common.widgets.itemdecoration.SimplePaddingDecoration;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.activity.DappContract;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;
import com.melnetix.module.main.ui.adpter.DappUseAdapter;
import com.melnetix.module.main.ui.pop.DappUsePop;
import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import vendor.wallet.core.ui.R;
import app.wallet.dapp.RecyclerClickHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/dappFragment")
public class DappRNFragment extends BaseMainFragment implements DappRNContract.View2, DappContract.DappView,
        HorizontalNavigationBar.OnItemSelectListener, AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    @Inject
    DappRNPresenter<DappRNContract.View2> presenter;
    @Inject
    DappSearchPresenter<DappContract.DappView> labelPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;
    @Inject
    BannerPresenter<BannerContract.BannerView> bannerPresenter;


    @BindView(2131429088)
    AppCompatTextView mToolbarRankingTv;
    @BindView(2131429090)
    AppCompatImageView mToolbarSearchIv;
    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131427804)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(2131428741)
    CardView mHeaderCardView;
    @BindView(2131428699)
    RecyclerView mRecentRlv;
    @BindView(2131428521)
    RecyclerView mNewRlv;
    @BindView(2131428622)
    RecyclerView mPrecentRlv;
    @BindView(2131429016)
    LabelsHorizontalNavigationBar mTablayout;
    @BindView(2131429254)
    ViewPager mViewPager;
    @BindView(2131427889)
    SmartRefreshLayout mDapprnSrl;
    @BindView(2131428739)
    Banner mRlvDapprnHeaderBanner;
    @BindView(2131428740)
    Banner mRlvDapprnHeaderBanner2;

    /**
     * Grid adapters for the recent, favorite and recommended sections, in that order.
     * showDappPopup's tags 0, 1 and 2 select the matching lists below.
     */
    private DappUseAdapter recentAdapter;
    private DappUseAdapter newAdapter;
    private DappUseAdapter recommendAdapter;

    /**
     * Popup sources, filled by the show callbacks. Each list is cleared only when a non-empty list
     * arrives, so an empty or null response keeps the previous popup entries while the grid is
     * emptied.
     */
    private List<GetList.DappsBean> recentDapps = new ArrayList<>();
    private List<GetList.DappsBean> favoriteDapps = new ArrayList<>();
    private List<GetList.DappsBean> recommendDapps = new ArrayList<>();

    private GetLabels.ShareExtraBean shareExtra;
    /**
     * Time the last popup was opened, used by showDappPopup to drop repeated taps.
     */
    private long lastPopupTime = 0;
    private static final int POP_INTERVAL_MS = 1000;

    /**
     * One child page per label, in label order, filled by showLabels and handed to the pager
     * adapter.
     */
    private ArrayList<DappRNChildFragment> childFragments = new ArrayList<>();

    // the grid shows at most 6 entries, the popup keeps at most 12
    @Override
    public void showMyDapps(List<GetList.DappsBean> dapps) {
        if (dapps != null && !dapps.isEmpty()) {
            recentDapps.clear();
            int len = dapps.size();
            // Example: 9 items put the first 6 in the grid and all 9 in recentDapps. 15 items put
            // 6 in the grid and the first 12 in recentDapps. 4 items skip this branch and reach
            // the setNewData call below with the full list.
            if (len > 6) {
                recentAdapter.setNewData(dapps.subList(0, 6));
                if (len > 12) {
                    recentDapps.addAll(dapps.subList(0, 12));
                } else {
                    recentDapps.addAll(dapps);
                }
                // Returns early because the grid already got its six-item sub-list; falling
                // through would replace it with the whole list.
                return;
            } else {
                recentDapps.addAll(dapps);
            }
        }
        // Also reached with a null or empty list, which empties the grid.
        recentAdapter.setNewData(dapps);
    }

    @Override
    public void showFavoriteDapps(List<GetList.DappsBean> dapps) {
        // Same capping as showMyDapps, applied to the favorite grid and popup list.
        if (dapps != null && !dapps.isEmpty()) {
            favoriteDapps.clear();
            int len = dapps.size();
            if (len > 6) {
                newAdapter.setNewData(dapps.subList(0, 6));
                if (len > 12) {
                    favoriteDapps.addAll(dapps.subList(0, 12));
                } else {
                    favoriteDapps.addAll(dapps);
                }
                return;
            } else {
                favoriteDapps.addAll(dapps);
            }
        }
        newAdapter.setNewData(dapps);
    }

    @Override
    public void showDapps(List<GetList.DappsBean> dapps, boolean isLoadMore) {
        // Same capping for the recommended section, which is fed by the 12-item request in
        // initViews and the refresh listener.
        if (dapps != null && !dapps.isEmpty()) {
            recommendDapps.clear();
            int len = dapps.size();
            if (len > 6) {
                recommendAdapter.setNewData(dapps.subList(0, 6));
                if (len > 12) {
                    recommendDapps.addAll(dapps.subList(0, 12));
                } else {
                    recommendDapps.addAll(dapps);
                }
                return;
            } else {
                recommendDapps.addAll(dapps);
            }
        }
        recommendAdapter.setNewData(dapps);
    }

    @Override
    public void showLabels(GetLabels labels) {
        if (labels != null) {
            // shareExtra is updated even when the response carries no labels.
            shareExtra = labels.getShareExtra();
        }
        if (labels == null || labels.getLabels() == null ||
                labels.getLabels().isEmpty()) {return;}
        List<GetLabels.LabelsBean> labelsBean = labels.getLabels();
        mTablayout.setItems(labelsBean);
        // Highlights the first tab, which matches the pager starting at page 0.
        mTablayout.setCurrentChannelItem(0);
        for (GetLabels.LabelsBean item : labelsBean) {
            // Each page gets the label's ID as its tag and the shareExtra current at this moment.
            DappRNChildFragment fg = DappRNChildFragment.newInstance(item.getID(), shareExtra);
            childFragments.add(fg);
        }
        // Keeps every label page alive off-screen, so each page stays registered for the refresh
        // event once it is created.
        mViewPager.setOffscreenPageLimit(labelsBean.size());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new DappPagerAdapter(getChildFragmentManager(), childFragments, labelsBean));
    }

    @Override
    public void returnSearchDapps(List<GetList.DappsBean> getList) {

    }

    @Override
    public void returnDappHotSearch(GetHotSearch getHotSearch) {

    }

    @Override
    public void returnRanking(List<GetRanking.DappsBean> ranking, boolean hasMore) {

    }

    @Override
    public void showBanner(GetBanner banner) {
        if (banner != null && banner.getBanners() != null && !banner.getBanners().isEmpty()) {
            // The header card is shown only when this banner has entries and is hidden otherwise.
            mHeaderCardView.setVisibility(View.VISIBLE);
            mRlvDapprnHeaderBanner2.setImageLoader(new GlideBannerLoader())
                    .setImages(banner.getBanners()).setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener((index) -> {
                        GetBanner.BannersBean bannersBean = banner.getBanners().get(index);
                        // Banners without an open URL do nothing. Other clicks are logged with the
                        // banner ID before any navigation.
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            analyticsPresenter.logClickEvent("mds_banner_" +
                                    bannersBean.getID());
                            // "inner" opens the URL in the app's web view route, and "outer" hands
                            // it to any app that handles ACTION_VIEW in a new task. Other open
                            // types only log the click. A failure to start the external activity,
                            // such as no handler, is printed and swallowed.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
        } else {
            mHeaderCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetBanner(GetBanner banner) {
        // The only place the pull-to-refresh spinner is stopped, so a refresh ends when this
        // banner response arrives.
        if (mDapprnSrl.isRefreshing()) {mDapprnSrl.finishRefresh();}
        // Click handling matches showBanner: log the click, then open inner URLs in the web view
        // route or outer URLs through ACTION_VIEW.
        mRlvDapprnHeaderBanner.setImageLoader(new GlideBannerLoader())
                .setImages(banner.getBanners()).setStartPosition(1)
                .setBannerStyle(BannerStyle.DEFAULT).setOnBannerListener((index) -> {
                    GetBanner.BannersBean bannersBean = banner.getBanners().get(index);
            if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                analyticsPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                if ("inner".equals(bannersBean.getOpenType())) {
                    ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                } else if ("outer".equals(bannersBean.getOpenType())) {
                    try {
                        Uri uri = Uri.parse(bannersBean.getOpenUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void select(int index) {
        // Called when a tab is chosen and switches the page without animation. onPageSelected
        // below does the reverse, so tab and page stay in step.
        mViewPager.setCurrentItem(index, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dapprn;
    }

    @Override
    public void initViews() {
        // Both toolbar actions read shareExtra at click time, so they use whatever the labels
        // response stored.
        mToolbarRankingTv.setOnClickListener((v) -> {
            ARouter.getInstance().build("/main/dappRanking")
                    .withParcelable("SHAREEXTRA", shareExtra).navigation();
        });
        mToolbarSearchIv.setOnClickListener((v) -> {
            ARouter.getInstance().build("/main/dappSearch")
                    .withParcelable("SHAREEXTRA", shareExtra).navigation();
        });

        mToolbarRankingTv.setVisibility(View.GONE);

        mRecentRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecentRlv.addItemDecoration(new SimplePaddingDecoration(getContext(), 6));
        recentAdapter = new DappUseAdapter(R.layout.item_dappuse, null);
        mRecentRlv.setAdapter(recentAdapter);
        // Any click this helper reports on the grid opens the popup for the whole recent list (tag
        // 0), not for a single entry.
        mRecentRlv.addOnItemTouchListener(new RecyclerClickHelper(getContext(), mRecentRlv, new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onClick(View v) {
                showDappPopup(0);
            }
        }));

        mNewRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mNewRlv.addItemDecoration(new SimplePaddingDecoration(getContext(), 6));
        newAdapter = new DappUseAdapter(R.layout.item_dappuse, null);
        mNewRlv.setAdapter(newAdapter);
        mNewRlv.addOnItemTouchListener(new RecyclerClickHelper(getContext(), mNewRlv, new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onClick(View v) {
                showDappPopup(1);
            }
        }));

        mPrecentRlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPrecentRlv.addItemDecoration(new SimplePaddingDecoration(getContext(), 6));
        recommendAdapter = new DappUseAdapter(R.layout.item_dappuse, null);
        mPrecentRlv.setAdapter(recommendAdapter);
        mPrecentRlv.addOnItemTouchListener(new RecyclerClickHelper(getContext(), mPrecentRlv, new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onClick(View v) {
                showDappPopup(2);
            }
        }));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTablayout.setCurrentChannelItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mDapprnSrl.setEnableLoadMore(false);
        mDapprnSrl.setEnableLoadMore(false);
        mDapprnSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout v) {
                bannerPresenter.loadBanner("1");
                presenter.loadBanner();
                presenter.loadMyDapps();
                presenter.loadFavoriteDapps();
                // Same request as the initial load: the first 12 recommended dapps, which is the
                // number the popup list keeps.
                presenter.loadDapps("0", 0, 12, 0, 1, false);
                // tells the child pages to reload their first page
                EventBus.getDefault().post(new WalletSession(50));
            }
        });

        mTablayout.setOnItemSelectListener(this);
        bannerPresenter.loadBanner("1");
        presenter.loadBanner();
        // Labels load only here, so the refresh listener never rebuilds the child pages.
        presenter.loadLabels();
        presenter.loadMyDapps();
        presenter.loadFavoriteDapps();
        presenter.loadDapps("0", 0, 12, 0, 1, false);
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView because the presenter fields are null until then.
        // All four presenters are attached before the base class continues.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        labelPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        bannerPresenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        // Every presenter attached in prepareViews is detached here. This fragment only posts to
        // the event bus and never registers, so there is nothing to unregister.
        presenter.detachView();
        labelPresenter.detachView();
        analyticsPresenter.detachView();
        bannerPresenter.detachView();
        super.onDestroy();
    }

    private void showDappPopup(int tag) {
        // ignore repeated taps within POP_INTERVAL_MS
        if ((System.currentTimeMillis() - lastPopupTime) < POP_INTERVAL_MS) {return;}
        // Example with the 1000 ms interval: a tap at 0 ms opens the popup, a tap at 600 ms is
        // dropped, and a tap at 1100 ms opens another. Dropped taps do not move the timestamp.
        lastPopupTime = System.currentTimeMillis();
        DappUsePop pop = new DappUsePop(getContext());
        // Tag 0 shows recent, 1 favorite and 2 recommended dapps. Any other tag shows the popup
        // without setting a list.
        if (tag == 0) {
            pop.setDappList(recentDapps, getString(R.string.dapps_item_recently_title));
        } else if (tag == 1) {
            pop.setDappList(favoriteDapps, getString(R.string.dapp_favorite_title));
        } else if (tag == 2) {
            pop.setDappList(recommendDapps, getString(R.string.dapps_item_recommend_title));
        }
        pop.setListener(new DappUsePop.DappSelectListener() {
            @Override
            public void onDappSelected(GetList.DappsBean item) {
                // Choosing an entry opens its detail with the same analytics presenter and
                // shareExtra that the child pages use.
                labelPresenter.openDappDetail(analyticsPresenter, item, shareExtra);
            }
        });
        pop.showPopupWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the two user-specific lists every time the fragment resumes.
        presenter.loadMyDapps();
        presenter.loadFavoriteDapps();
    }

    public class DappPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<DappRNChildFragment> fragments;
        private List<GetLabels.LabelsBean> labels;

        public DappPagerAdapter(FragmentManager fm, ArrayList<DappRNChildFragment> fragments, List<GetLabels.LabelsBean> labels) {
            super(fm);
            this.fragments = fragments;
            this.labels = labels;
        }

        @Override
        public int getCount() {
            // The page count and the titles come from two lists built from the same labels in the
            // same order, so position n is both the nth page and the nth title.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labels.get(position).getTitle();
        }
    }
}
