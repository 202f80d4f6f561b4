/*
 * Shows the active wallet's collections in a pull-to-refresh list. A refresh calls
 * presenter.fetchCollections. showCollections fills the adapter, then calls fetchCount for every
 * row using its position, and updateCount writes each answer back into that row. A WalletSession
 * event of type 17 clears the list and starts a new refresh. Tapping a row opens the collection
 * list route with the row's bean passed as a Parcelable.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.BscCollectionsAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.lib.core.resources.R;

@Route(path = "/main/bscCollectionFragment")
public class BscCollectionFragment extends BaseMainFragment implements OnRefreshListener, BscCollectionContract.BscCollectionView {

    @BindView(R.id.wallet_fl)
    FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;

    private BscCollectionsAdapter adapter;

    @Inject
    BscCollectionPresenter<BscCollectionContract.BscCollectionView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {
        // The subscription is paired with the unregister in onDestroy. EventBus throws if the same
        // object registers twice without unregistering in between.
        EventBus.getDefault().register(this);

        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list starts with no data. The item animator is removed so that notifyItemChanged
        // from updateCount redraws a row in place, without a change animation.
        adapter = new BscCollectionsAdapter(R.layout.eth_item_collection, null);
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, so the qualified field is used to
            // get the typed DataBean list.
            BscCollectionsBean.DataBean bean = BscCollectionFragment.this.adapter.getData().get(position);
            if (bean != null) {
                ARouter.getInstance()
                        .build("/bsc/collectionsList")
                        .withParcelable("COLLECTIONS_NAME", bean)
                        .navigation();
            }
        });

        mWalletSrl.setEnableRefresh(true);
        mWalletSrl.setEnableLoadMore(false);
        mWalletSrl.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull.
        mWalletSrl.autoRefresh();
    }

    @Override
    public void prepareViews() {
        // Injection must run before attachView, because presenter is null until inject sets it.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession value) {
        if (value.getType() == 17) {
            // Old rows are removed before the reload starts, so they are not shown while the new
            // data loads.
            adapter.setNewData(null);
            mWalletSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.fetchCollections();
    }

    @Override
    public void showCollections(List<BscCollectionsBean.DataBean> collections) {
        // The spinner is stopped on both paths, because the presenter also calls this method, with
        // null, when a request fails.
        if (mWalletSrl.isRefreshing())
            mWalletSrl.finishRefresh();
        adapter.setNewData(collections);
        if (collections != null && collections.size() > 0) {
            // Each row gets its own count request, keyed by its position. Answers may arrive in
            // any order, because each one carries its index.
            for (int i = 0; i < collections.size(); i++) {
                BscCollectionsBean.DataBean item = collections.get(i);
                presenter.fetchCount(i, item.getContract());
            }
        }
    }

    @Override
    public void updateCount(int index, String count) {
        // Drops answers whose index is outside the current list. For example, a late answer for
        // index 5 after a reload has left 3 rows is ignored.
        if (index < 0 || index >= adapter.getItemCount()) return;
        adapter.getData().get(index).setCount(count);
        adapter.notifyItemChanged(index);
    }
}
