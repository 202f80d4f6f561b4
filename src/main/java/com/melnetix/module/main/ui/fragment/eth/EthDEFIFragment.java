/*
 * Shows the active wallet's DeFi apps in a pull-to-refresh list and opens a detail route when an
 * app is tapped. prepareViews registers with EventBus, injects the presenter and attaches itself
 * before calling the base class. initViews sets up the list and starts an automatic refresh, whose
 * onRefresh calls loadDefi. The presenter answers through showDefiList, a wallet-session event of
 * type 17 refreshes the list again, and onDestroy unregisters and detaches the presenter.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.widget.FrameLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.DefiAdapter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kit.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/ethDEFIFragment")
public class EthDEFIFragment extends BaseMainFragment implements OnRefreshListener,
        EthDEFIContract.View2 {

    @Inject
    EthDEFIPresenter<EthDEFIContract.View2> presenter;
    @BindView(R.id.wallet_fl)
    FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;
    private DefiAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data, and rows come only from showDefiList.
        adapter = new DefiAdapter(null);
        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(adapter);
        mWalletLsitRlv.setBackgroundColor(getResources().getColor(R.color.transparent));
        mWalletSrl.setEnableHeaderTranslationContent(true);
        mWalletSrl.setEnableLoadMore(false);
        mWalletSrl.setOnRefreshListener(this);
        mWalletSrl.autoRefresh();
        adapter.setOnAppClickListener(new DefiAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(EthDEFIBean.ListBean.AppsBean appsBean) {
                // A null app is ignored, so the detail route never receives a null Parcelable.
                if (appsBean == null) {
                    return;
                }
                Postcard postcard = ARouter.getInstance().build("/main/ethDefiDetail")
                        .withParcelable("appsBean", appsBean);
                // The slide-in animation needs a Context. Without one, the route still opens,
                // using the default transition.
                if (getContext() != null) {
                    postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out));
                }
                postcard.navigation();
            }
        });
    }

    @Override
    public void prepareViews() {
        // Registration happens here, before injection, and is undone in onDestroy.
        EventBus.getDefault().register(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void showDefiList(EthDEFIBean ethDEFIBean) {
        // Both refresh and load-more are finished on every call, so the null sent after an error
        // also stops the indicator.
        mWalletSrl.finishRefresh();
        mWalletSrl.finishLoadMore();
        // A null bean clears the list; otherwise the bean's list becomes the adapter data.
        if (ethDEFIBean == null) {
            adapter.setNewData(null);
        } else {
            adapter.setNewData(ethDEFIBean.getList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Unlike the collections screen, this screen keeps the current items visible while the new
        // load runs.
        if (walletSession.getType() == 17) {
            mWalletSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadDefi();
    }
}
