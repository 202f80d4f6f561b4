/*
 * Screen reached through the router path /position/wareHouseRecord that lists a ranking entry's
 * transaction records grouped by date. It supports pull-to-refresh and page-by-page loading. It
 * reads a RankDataBean.ListBean from the RANKDATA intent extra and passes its ID, with a page
 * number, to the presenter. The presenter calls back into returnWareHouseData or
 * returnMoreHareHouseData. Both callbacks flatten the response into mItems as a date header row
 * followed by one row per transaction, then hand the whole list to the adapter. mPage tracks the
 * last page requested and is rolled back when a further page comes back empty.
 */
package com.melnetix.module.position.ui.activity.warehouserecord;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.module.position.R;
import app.core.module.position.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.bean.position.WareHouse;
import com.melnetix.module.common.bean.position.WareHouseBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.WareHouseAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/position/wareHouseRecord")
public class WareHouseRecordActivity extends BasePositionActivity implements WareHouseRecordContract.View2 {

    @Inject
    WareHouseRecordPresenter<WareHouseRecordContract.View2> mPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.warehouse_rlv)
    RecyclerView mWarehouseRlv;
    @BindView(R2.id.warehouse_srl)
    SmartRefreshLayout mWarehouseSrl;

    private WareHouseAdapter mAdapter;
    /**
     * Flattened rows for every page loaded so far. Type 0 rows are date headers and type 1 rows
     * are transactions.
     */
    private List<WareHouseBean> mItems = new ArrayList<>();

    private int mPage = 1;
    /**
     * Must be present in the intent, since refresh and loadMore call getID on it.
     */
    private RankDataBean.ListBean mRankData;

    @Override
    public int getLayoutId() {
        return R.layout.position_activity_warehouse;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come first, since mPresenter is null until inject fills it and attachView
     * needs it.
     */
    @Override
    public void initInjector() {
        getPositionActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.position_position_record);
        mWarehouseRlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WareHouseAdapter(new ArrayList<>());
        mWarehouseRlv.setAdapter(mAdapter);

        // This entry's ID is the value both presenter calls receive as their nodeUrl argument.
        mRankData = getIntent().getParcelableExtra("RANKDATA");

        mWarehouseSrl.autoRefresh();
        mWarehouseSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mWarehouseSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Incremented before the request, so pages go 1, 2, 3 as the user keeps loading.
        // returnMoreHareHouseData undoes the step if the page is empty.
        mPage++;
        mPresenter.loadMoreWareHouseData(mRankData.getID(), mPage);
    }

    private void refresh() {
        // Clearing drops all earlier pages, so the first page is not appended after stale rows.
        if (mItems.size() != 0) {
            mItems.clear();
        }
        mPage = 1;
        mPresenter.loadWareHouseData(mRankData.getID(), 1);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnWareHouseData(WareHouse wareHouse) {

        // The refresh indicator is stopped before the null check, so it ends even when no data
        // came back.
        mWarehouseSrl.finishRefresh();
        if (wareHouse == null || wareHouse.getData() == null) {
            // With no data the adapter still gets mItems, which refresh has just emptied, so the
            // list shows nothing.
            mAdapter.setNewData(mItems);
            return;
        }

        for (int i = 0; i < wareHouse.getData().size(); i++) {

            WareHouseBean titleBean = new WareHouseBean();
            titleBean.setName(wareHouse.getData().get(i).getDate());
            titleBean.setType(0);
            mItems.add(titleBean);

            for (int j = 0; j < wareHouse.getData().get(i).getTrans().size(); j++) {
                WareHouseBean warehouse = new WareHouseBean();
                warehouse.setType(1);
                warehouse.setName(wareHouse.getData().get(i).getTrans().get(j).getAlias());
                warehouse.setImgUrl(wareHouse.getData().get(i).getTrans().get(j).getImg());
                warehouse.setNum(wareHouse.getData().get(i).getTrans().get(j).getNum());
                // A minus sign anywhere in the amount picks the first label, otherwise the second.
                // For example, "-5" gives the first and "5" the second.
                warehouse.setBuySell(warehouse.getNum().contains("-") ? "卖出" : "买入");
                mItems.add(warehouse);
            }
        }
        mAdapter.setNewData(mItems);
    }

    @Override
    public void returnMoreHareHouseData(WareHouse wareHouse) {

        mWarehouseSrl.finishLoadMore();
        // A missing or empty page leaves mItems unchanged.
        if (wareHouse != null && wareHouse.getData() != null && !wareHouse.getData().isEmpty()) {

            for (int i = 0; i < wareHouse.getData().size(); i++) {

                WareHouseBean titleBean = new WareHouseBean();
                titleBean.setName(wareHouse.getData().get(i).getDate());
                titleBean.setType(0);
                mItems.add(titleBean);
                for (int j = 0; j < wareHouse.getData().get(i).getTrans().size(); j++) {
                    WareHouseBean warehouse = new WareHouseBean();
                    warehouse.setType(1);
                    warehouse.setName(wareHouse.getData().get(i).getTrans().get(j).getAlias());
                    warehouse.setImgUrl(wareHouse.getData().get(i).getTrans().get(j).getImg());
                    warehouse.setNum(wareHouse.getData().get(i).getTrans().get(j).getNum());
                    warehouse.setBuySell(warehouse.getNum().contains("-") ? "卖出" : "买入");
                    mItems.add(warehouse);
                }
            }
            mAdapter.setNewData(mItems);
        } else {
            // Rolls back the increment made in loadMore. If page 3 comes back empty, mPage returns
            // to 2 and the next load-more asks for page 3 again.
            mPage--;
        }

    }
}
