/*
 * Lists the NFT items of the collection passed in the intent as a two-column paged grid. Refresh
 * resets to page 0 and load-more moves to the next page; both ask the presenter for that page of
 * the collection's id. The presenter answers through returnNftAssets, which ends the spinners,
 * then replaces or appends data depending on the page index and toggles the empty view. Tapping an
 * item opens the detail route with the collection and that item.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;
import com.melnetix.module.heco.ui.adapter.CollectionsListAdapter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.module.heco.R;
import app.wallet.module.heco.R2;

@Route(path = "/heco/collectionsList")
public class HecoCollectionListActivity extends BaseHecoActivity implements
        CollectionListContract.CollectionListView, OnRefreshListener, OnLoadMoreListener {

    @Inject
    CollectionListPresenter<CollectionListContract.CollectionListView> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collections_rlv)
    RecyclerView mCollectionsRlv;
    @BindView(R2.id.collection_srl)
    SmartRefreshLayout mCollectionSrl;

    private BscCollectionsBean.DataBean collection;
    private View emptyView;
    /**
     * Zero-based page last requested. Refresh sets it to 0, load-more raises it, and a null
     * response on a later page lowers it again.
     */
    private int pageIndex = 0;
    private CollectionsListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collections_list;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        collection = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        // Without a collection, no adapter or listeners are set, so onRefresh and onLoadmore,
        // which read collection.getId(), never fire.
        if (collection != null) {
            // Each image is half the screen width less 16dp; on a 1080-pixel screen where 16dp is
            // 48 pixels, that gives 540 - 48 = 492.
            int width = ScreenUtils.getScreenWidth(this) / 2 - DensityUtils.dp2px(this, 16.0F);
            mToolbarTitleTv.setText(collection.getName());
            adapter = new CollectionsListAdapter(R.layout.item_collection_list, null);
            adapter.setImageSize(width);
            mCollectionsRlv.setLayoutManager(new GridLayoutManager(this, 2));
            // The adapter owns this empty view, and returnNftAssets also sets its visibility
            // directly.
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_candy_data, null, false);
            AppCompatTextView emptyTv = emptyView.findViewById(R.id.candy_empty_tv);
            emptyTv.setText(R.string.no_collections_you_can_enter_dapp_to_get_one);
            adapter.setEmptyView(emptyView);
            mCollectionsRlv.setAdapter(adapter);
            adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                // The position indexes adapter.getData() directly, since this grid sets no header.
                BscCollectionsItemBean.DataBean.ItemsBean item =
                        adapter.getData().get(position);
                ARouter.getInstance().build("/heco/collectionsDetail")
                        .withParcelable("COLLECTIONS_NAME", collection)
                        .withParcelable("COLLECTIONS_ASSETS", item)
                        .navigation();
            });

            mCollectionSrl.setOnRefreshListener(this);
            mCollectionSrl.setOnLoadMoreListener(this);
            mCollectionSrl.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request and is rolled back if that page returns null.
        pageIndex++;
        presenter.loadNftAssets(pageIndex, collection.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        if (message.getType() == 8) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to 0 makes returnNftAssets replace the whole list instead of appending to it.
        pageIndex = 0;
        presenter.loadNftAssets(pageIndex, collection.getId());
    }

    @Override
    public void returnNftAssets(List<BscCollectionsItemBean.DataBean.ItemsBean> itemsBean) {
        // Both spinners are stopped before the data is checked, so a null response still ends
        // them.
        if (mCollectionSrl.isRefreshing()) {
            mCollectionSrl.finishRefresh();
        }

        if (mCollectionSrl.isLoading()) {
            mCollectionSrl.finishLoadMore();
        }
        if (itemsBean != null) {
            // Page 0 replaces the data, and later pages append. For example, refresh shows page 0,
            // load-more appends page 1, and if page 2 returns null the index drops back to 1 so
            // the next load-more asks for page 2 again.
            if (pageIndex == 0) {
                adapter.setNewData(itemsBean);
            } else {
                adapter.getData().addAll(itemsBean);
                adapter.notifyDataSetChanged();
            }
        } else if (pageIndex > 0) {
            pageIndex--;
        }
        // Visibility follows the adapter's total item count after the merge, not the size of this
        // response.
        if (adapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
