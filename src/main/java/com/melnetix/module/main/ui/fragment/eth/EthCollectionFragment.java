/*
 * Shows the active wallet's collections in a pull-to-refresh list and opens a collections-list
 * route when a row is tapped. prepareViews injects and attaches the presenter before calling the
 * base class, and initViews sets up the list and starts an automatic refresh. That refresh reaches
 * onRefresh, which asks the presenter to load, and showCollections ends the refresh and replaces
 * the adapter data. A wallet-session event of type 17 clears the list and refreshes again, and
 * onDestroy unregisters from EventBus and detaches the presenter.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.EthCollectionsAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kit.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/ethCollectionFragment")
public class EthCollectionFragment extends BaseMainFragment implements OnRefreshListener,
        EthCollectionContract2.View2 {

    @Inject
    EthCollectionPresenter<EthCollectionContract2.View2> presenter;

    @BindView(R.id.wallet_fl)
    FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;
    private EthCollectionsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {
        // This is undone in onDestroy, and onMessageEvent receives wallet-session events only
        // while it is registered.
        EventBus.getDefault().register(this);
        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data, so rows appear only once showCollections supplies a
        // list.
        adapter = new EthCollectionsAdapter(R.layout.eth_item_collection, null);
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The position comes from the click listener, and a null entry at that position is
            // ignored instead of being navigated with.
            EthCollections.CollectionsBean bean = adapter.getData().get(position);
            if (bean != null) {
                // The tapped bean is passed whole, as a Parcelable under COLLECTIONS_NAME.
                ARouter.getInstance().build("/eth/collectionsList").withParcelable("COLLECTIONS_NAME", bean).navigation();
            }

        });


        mWalletSrl.setEnableHeaderTranslationContent(true);
        // loadCollections takes no page argument, so only pull-down refresh is wired.
        mWalletSrl.setEnableLoadMore(false);
        mWalletSrl.setOnRefreshListener(this);
        // This starts the refresh, which leads to onRefresh, so the first load takes the same path
        // as a manual pull.
        mWalletSrl.autoRefresh();
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView because presenter is null until the activity
        // component fills it.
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
    public void showCollections(List<EthCollections.CollectionsBean> data) {
        // finishRefresh is called only while a refresh is running, so data delivered outside a
        // pull still updates the list.
        if (mWalletSrl.isRefreshing()) {
            mWalletSrl.finishRefresh();
        }
        adapter.setNewData(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 17 is acted on. The list is emptied first so that old items are not shown
        // while the new load runs.
        if (walletSession.getType() == 17) {
            adapter.setNewData(null);
            mWalletSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadCollections();
    }
}
