/*
 * Shows a collection's items as a two-column grid with pull-to-refresh and load-more paging. The
 * collection comes from the COLLECTIONS_NAME extra. The refresh and load-more callbacks set
 * pageIndex and ask the injected presenter for that page. The presenter answers through
 * returnNftAssets, which ends the running refresh or load, replaces or appends the data and
 * toggles the empty view. Tapping an item opens the detail route with the collection and that
 * item, and a WalletSession event of type 8 closes the screen.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.bsc.R;
import com.melnetix.module.bsc.R2;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.bsc.ui.adapter.CollectionsListAdapter;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bsc/collectionsList")
public class BscCollectionListActivity extends BaseBscActivity implements CollectionListContract.CollectionListView, OnRefreshListener,
        OnLoadMoreListener {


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

    private CollectionsListAdapter collectionsAdapter;
    /**
     * Page last requested; 0 is the first page, whose response replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 0;
    private BscCollectionsBean.DataBean collectionData;
    /**
     * The adapter's empty view; its visibility is set by hand after each response.
     */
    private View emptyView;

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
        getActivityComponent().injectBscCollectionListActivity(this);
        // Injection first: presenter is null until the component fills it.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        collectionData = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        // Without a collection extra nothing is set up and no load starts.
        if (collectionData != null) {

            // Each cell image is half the screen width minus dp2px of 16, e.g. 540 minus 48 gives
            // 492 on a 1080 px screen where dp2px returns 48.
            int itemImageSize = ScreenUtils.getScreenWidth(this) / 2 - DensityUtils.dp2px(this, 16.0F);
            mToolbarTitleTv.setText(collectionData.getName());
            collectionsAdapter = new CollectionsListAdapter(R.layout.item_collection_list, null);
            collectionsAdapter.setItemImageSize(itemImageSize);
            mCollectionsRlv.setLayoutManager(new GridLayoutManager(this, 2));
            emptyView = LayoutInflater.from(this).inflate(R.layout.empty_candy_data, null, false);
            AppCompatTextView emptyTv = emptyView.findViewById(R.id.candy_empty_tv);
            emptyTv.setText(R.string.no_collections_you_can_enter_dapp_to_get_one);
            collectionsAdapter.setEmptyView(emptyView);
            mCollectionsRlv.setAdapter(collectionsAdapter);
            collectionsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Reads the item from the adapter's current data at the clicked position and sends
                // it with the collection under the two keys the detail screen reads.
                BscCollectionsItemBean.DataBean.ItemsBean itemsBean = collectionsAdapter.getData().get(position);
                ARouter.getInstance().build("/bsc/collectionsDetail")
                        .withParcelable("COLLECTIONS_NAME", collectionData)
                        .withParcelable("COLLECTIONS_ASSETS", itemsBean)
                        .navigation();
            });

            // The casts pick the listener setters for this activity; autoRefresh then starts the
            // first load.
            mCollectionSrl.setOnRefreshListener((OnRefreshListener) this);
            mCollectionSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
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
        // Advances the page before the request; returnNftAssets steps it back if that page comes
        // back null.
        pageIndex += 1;
        presenter.loadCollections(pageIndex, collectionData.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts from page 0 so the response replaces the list.
        pageIndex = 0;
        presenter.loadCollections(pageIndex, collectionData.getId());
    }

    @Override
    public void returnNftAssets(List<BscCollectionsItemBean.DataBean.ItemsBean> assets) {
        // Both indicators are ended whichever kind of request this response answers.
        if (mCollectionSrl.isRefreshing()) {
            mCollectionSrl.finishRefresh();
        }
        if (mCollectionSrl.isLoading()) {
            mCollectionSrl.finishLoadMore();
        }
        if (assets != null) {
            // Page 0 replaces the data; later pages append to the adapter's list in place and
            // redraw it.
            if (pageIndex == 0) {
                collectionsAdapter.setNewData(assets);
            } else {
                collectionsAdapter.getData().addAll(assets);
                collectionsAdapter.notifyDataSetChanged();
            }
        } else if (pageIndex > 0) {
            // Undoes the increment so the next load-more asks for the same page again: a null page
            // 2 returns pageIndex to 1, and the retry requests 2. A null first page keeps the old
            // data.
            pageIndex -= 1;
        }
        // Visibility follows the adapter's whole data size, not just this response, so an empty
        // later page leaves the grid showing.
        if (collectionsAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
