/*
 * Shows the active wallet's collections in a pull-to-refresh list and fills in a count for each
 * row. A refresh calls the presenter's loadCollections. The result arrives in showCollections,
 * which fills the adapter and asks for one count per row by its index, and each count arrives in
 * setCollectionCount and updates that row. A wallet event of type 17 empties the list and starts
 * the cycle again. Tapping a row opens a detail screen that gets that collection as a parcelable.
 */
package com.melnetix.module.main.ui.fragment.heco;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.BscCollectionsAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.main.R;

@Route(path = "/main/hecoCollectionFragment")
public class HecoCollectionFragment extends BaseMainFragment implements OnRefreshListener, HecoCollectionContract.View2 {


    @BindView(R.id.wallet_fl)
    FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;

    @Inject
    HecoPresenter<HecoCollectionContract.View2> presenter;


    private BscCollectionsAdapter adapter;

    /**
     * This ends the refresh spinner on success and on failure, since the presenter passes null
     * when loading fails; with null or an empty list, no count requests are made.
     */
    @Override
    public void showCollections(List<BscCollectionsBean.DataBean> collectionsBeans) {
        if (mWalletSrl.isRefreshing()) {
            mWalletSrl.finishRefresh();
        }
        adapter.setNewData(collectionsBeans);
        if (collectionsBeans != null && collectionsBeans.size() > 0) {
            for (int i = 0; i < collectionsBeans.size(); i++) {
                presenter.loadCollectionCount(i, collectionsBeans.get(i).getContract());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts with no data; rows come only from showCollections.
        adapter = new BscCollectionsAdapter(R.layout.eth_item_collection, null);
        // With no item animator, the notifyItemChanged calls from setCollectionCount redraw rows
        // without a change animation.
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BscCollectionsBean.DataBean collectionsBean = this.adapter.getData().get(position);
            if (collectionsBean != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/heco/collectionsList").withParcelable("COLLECTIONS_NAME", collectionsBean).navigation();
            }
        });
        mWalletSrl.setEnableRefresh(true);
        mWalletSrl.setEnableLoadMore(false);
        mWalletSrl.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, so the first load starts as soon as the views are set up.
        mWalletSrl.autoRefresh();
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView, because presenter is null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaching makes the presenter's isViewAttached checks fail, so replies that arrive later
        // do not reach this fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // event type 17 clears the list and reloads the collections
        if (event.getType() == 17) {
            adapter.setNewData(null);
            mWalletSrl.autoRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadCollections();
    }

    @Override
    public void setCollectionCount(int index, String count) {
        // The bounds check drops counts whose row no longer exists, such as replies for a list
        // that a type 17 event emptied before they arrived; with three rows, for example, index 3
        // is ignored.
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.getData().get(index).setCount(count);
            adapter.notifyItemChanged(index);
        }
    }
}
