/*
 * Lists the items of one NFT collection in a two-column grid. initViews reads the collection from
 * the intent, sets up the grid adapter and pull-to-refresh, then starts an automatic refresh. Each
 * refresh asks the presenter for assets by the collection's slug, and returnNftAssets stops the
 * refresh animation and replaces the grid data. Tapping an item routes to the detail screen with
 * the collection and the tapped asset, and a WalletSession event of type 8 finishes the activity.
 */
package com.melnetix.module.eth.ui.activity.collections;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.melnetix.module.eth.ui.adpter.CollectionsListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.module.eth.R;
import app.wallet.module.eth.R2;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/eth/collectionsList")
public class EthCollectionListActivity extends BaseEthActivity implements EthCollectionListContract.View2, OnRefreshListener {

    @Inject
    EthCollectionListPresenter<EthCollectionListContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collections_rlv)
    RecyclerView mCollectionsRlv;

    @BindView(R2.id.collection_srl)
    SmartRefreshLayout mCollectionSrl;

    private CollectionsListAdapter adapter;

    /**
     * The collection is null when the extra is missing, but the refresh listener is only
     * registered when it is non-null, so onRefresh never sees null.
     */
    private EthCollections.CollectionsBean collection;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_collections_list;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getEthActivityComponent().injectEthCollectionListActivity(this);
        // Injection must run before attachView because the presenter is null until the component
        // fills it.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        collection = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        if (collection != null) {
            // Each cell is half the screen width minus 16dp. For example, a 1080-pixel screen at
            // density 3 gives 540 − 48 = 492 pixels.
            int itemW = ScreenUtils.getScreenWidth(this) / 2 - DensityUtils.dp2px(this, 16.0F);
            mToolbarTitleTv.setText(collection.getName());
            adapter = new CollectionsListAdapter(R.layout.eth_item_collection_list, null);
            adapter.setItemImageSize(itemW);
            mCollectionsRlv.setLayoutManager(new GridLayoutManager(this, 2));
            mCollectionsRlv.setAdapter(adapter);
            // This adapter has no header, so position indexes getData directly.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                List<EthCollectionAsset> data = adapter.getData();
                EthCollectionAsset collectionsAsset = data.get(position);
                // The detail screen reads only COLLECTIONS_ASSETS, so the collection is passed
                // along without being used there.
                ARouter.getInstance().build("/eth/collectionsDetail")
                        .withParcelable("COLLECTIONS_NAME", collection)
                        .withParcelable("COLLECTIONS_ASSETS", collectionsAsset).navigation();
            });
            mCollectionSrl.setOnRefreshListener(this);
            // autoRefresh invokes onRefresh, so the first load follows the same path as a manual
            // pull.
            mCollectionSrl.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        switch (event.getType()) {
            case 8: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadNftAssets(collection.getSlug());
    }

    @Override
    public void returnNftAssets(List<EthCollectionAsset> collectionsAssets) {
        // The refresh is finished only while it is still running.
        if (mCollectionSrl.isRefreshing()) {
            mCollectionSrl.finishRefresh();
        }
        adapter.setNewData(collectionsAssets);
    }
}
