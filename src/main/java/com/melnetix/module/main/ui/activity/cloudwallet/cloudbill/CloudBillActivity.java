/*
 * Shows cloud wallet transaction history in three tabs (all, transfer and receive), each with its
 * own adapter, page counter and load-more footer, while one RecyclerView displays the selected
 * tab's adapter. initViews reads the token list and selection from the intent, builds the adapters
 * and footers, and requests page 0 of every tab. The presenter answers through
 * returnTransactionRecord, which fills the adapter of the tab named in the reply. Pull-to-refresh
 * reloads the current tab from page 0, the footer fetches the next page, and a token picked in the
 * dialog resets every counter and reloads all tabs.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean;
import com.melnetix.module.common.widgets.dialog.ChooseTokenDialog;
import com.melnetix.module.common.utils.ScreenUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.CloudTransactionAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vendor.kit.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opened by this route; initViews reads the token list extra and an optional selected token from
 * the launching intent.
 */
@Route(path = "/main/cloudWalletBill")
public class CloudBillActivity extends MainLockActivity implements TransactionRecordContract.View2, OnRefreshListener {

    @BindView(2131429073)
    Toolbar mTool;
    @BindView(2131429093)
    AppCompatTextView mTitleTv;
    @BindView(2131427729)
    LinearLayout mLinearLayout;
    @BindView(2131427725)
    AppCompatTextView mAllTv;
    @BindView(2131427724)
    RecyclerView mAllRecyclerView;

    @BindView(2131427727)
    RelativeLayout mFilterLl;
    @BindView(2131427726)
    AppCompatTextView mTokenNameTv;
    @BindView(2131427732)
    AppCompatImageView mTokenIv;
    @BindView(2131427728)
    AppCompatTextView mFilterTv;
    @BindView(2131427734)
    AppCompatTextView mTransferTv;
    @BindView(2131427733)
    RecyclerView mTransferRecyclerView;
    @BindView(2131427731)
    AppCompatTextView mReceiveTv;
    @BindView(2131427730)
    RecyclerView mReceiveRecyclerView;
    @BindView(2131427563)
    SmartRefreshLayout mSmartRefreshLayout;

    @Inject
    TransactionRecordPresenter<TransactionRecordContract.View2> presenter;
    /**
     * Each tab owns one adapter; all three use the same item layout and the same click behaviour.
     */
    private CloudTransactionAdapter allAdapter, transferAdapter, receiveAdapter;

    //tab
    private int tabIndex = 0;
    /**
     * Zero-based page index per tab (0 all, 1 transfer, 2 receive), raised before a load-more
     * request and lowered again if that request returns nothing.
     */
    int allPage = 0, transferPage = 0, receivePage = 0;

    /**
     * Views taken from each tab's footer: the load-more text, the end-of-list view, the animation
     * shown while a page loads, and the loading view shown until the end is reached.
     */
    private AppCompatTextView allLoadMoreTv,transferLoadMoreTv,receiveLoadMoreTv;
    private FrameLayout allLoadEndView,transferLoadEndView,receiveLoadEndView;
    private LottieAnimationView allLoadMoreAnim,transferLoadMoreAnim,receiveLoadMoreAnim;
    private LinearLayout allLoadingView, transferLoadingView, receiveLoadingView;
    /**
     * In initViews this list is replaced by the intent's list, with an "All" entry put in front.
     */
    private List<CloudTokenBean> tokenList = new ArrayList<>();
    /**
     * Null until the caller passes a token or the dialog returns a choice; while it is null,
     * requests pass null for both token and token id.
     */
    private CloudTokenBean selectedToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_bill;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // The presenter exists only after injection, so attachView must follow this call;
        // onDestroy detaches it again.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mTitleTv.setText(R.string.bill);
        this.selectedToken = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // The intent must carry this list, because an entry is inserted into it on the next lines.
        tokenList = getIntent().getParcelableArrayListExtra("cloudTokenListBean");
        // This bean, named "All", becomes the first choice in the token dialog; no token, token id
        // or icon is set on it here.
        CloudTokenBean bean = new CloudTokenBean();
        bean.setName("All");
        tokenList.add(0,bean);
        // Even with a token passed in, the label shows the all-tokens text and the all icon is set
        // as the placeholder of an empty load.
        if (selectedToken != null) {
            mTokenNameTv.setText(R.string.cloud_all);
            Glide.with(this)
                    .load("")
                    .placeholder(R.drawable.ic_cloud_wallet_all_icon)
                    .into(mTokenIv);
        }

        // Paging is driven by the footer buttons, so the refresh layout's own load-more is off and
        // it only handles pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableHeaderTranslationContent(true);
        mAllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTransferRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReceiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each adapter gets its own empty view and footer view, because an Android view can have
        // only one parent at a time.
        View allEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View transferEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View receiveEmptyView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View allFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        View transferFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        View receiveFooterView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        allLoadMoreTv = allFooterView.findViewById(R.id.load_more_tv);
        transferLoadMoreTv = transferFooterView.findViewById(R.id.load_more_tv);
        receiveLoadMoreTv = receiveFooterView.findViewById(R.id.load_more_tv);
        allLoadEndView = allFooterView.findViewById(R.id.load_more_load_end_view);
        transferLoadEndView = transferFooterView.findViewById(R.id.load_more_load_end_view);
        receiveLoadEndView = receiveFooterView.findViewById(R.id.load_more_load_end_view);
        allLoadMoreAnim = allFooterView.findViewById(R.id.load_more_av);
        transferLoadMoreAnim = transferFooterView.findViewById(R.id.load_more_av);
        receiveLoadMoreAnim = receiveFooterView.findViewById(R.id.load_more_av);
        allLoadingView = allFooterView.findViewById(R.id.load_more_loading_view);
        transferLoadingView = transferFooterView.findViewById(R.id.load_more_loading_view);
        receiveLoadingView = receiveFooterView.findViewById(R.id.load_more_loading_view);

        allAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);
        transferAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);
        receiveAdapter = new CloudTransactionAdapter(R.layout.item_bill_buy_adapter, null);

        allAdapter.setEmptyView(allEmptyView);
        transferAdapter.setEmptyView(transferEmptyView);
        receiveAdapter.setEmptyView(receiveEmptyView);

        allAdapter.setFooterView(allFooterView);
        transferAdapter.setFooterView(transferFooterView);
        receiveAdapter.setFooterView(receiveFooterView);

        allAdapter.setOnItemClickListener(createItemClickListener());
        transferAdapter.setOnItemClickListener(createItemClickListener());
        receiveAdapter.setOnItemClickListener(createItemClickListener());
        // Only mAllRecyclerView ever receives an adapter; tab clicks swap which of the three
        // adapters it shows.
        mAllRecyclerView.setAdapter(allAdapter);
        // The counter is raised before the request so that the next page is asked for, e.g.
        // allPage 0 becomes 1 and page 1 is requested. The button hides and the animation shows
        // until returnTransactionRecord resets them. The current tabIndex is sent, which is this
        // footer's tab while its adapter is on screen.
        allLoadMoreTv.setOnClickListener(view -> {
            allPage++;
            presenter.loadTransactionRecords(selectedToken != null ? selectedToken.getToken() : null,selectedToken != null ? selectedToken.getTokenID() : null,tabIndex,allPage,false);
            allLoadMoreTv.setVisibility(View.GONE);
            allLoadMoreAnim.setVisibility(View.VISIBLE);
        });
        transferLoadMoreTv.setOnClickListener(view -> {
            transferPage++;
            presenter.loadTransactionRecords(selectedToken != null ? selectedToken.getToken() : null,selectedToken != null ? selectedToken.getTokenID() : null,tabIndex,transferPage,false);
            transferLoadMoreTv.setVisibility(View.GONE);
            transferLoadMoreAnim.setVisibility(View.VISIBLE);
        });
        receiveLoadMoreTv.setOnClickListener(view -> {
            receivePage++;
            presenter.loadTransactionRecords(selectedToken != null ? selectedToken.getToken() : null,selectedToken != null ? selectedToken.getTokenID() : null,tabIndex,receivePage,false);
            receiveLoadMoreTv.setVisibility(View.GONE);
            receiveLoadMoreAnim.setVisibility(View.VISIBLE);
        });

        // Initial load: page 0 of all three tabs with no token filter, each sent as a refresh so
        // that it replaces the adapter's data.
        presenter.loadTransactionRecords(null,null,0,allPage,true);
        presenter.loadTransactionRecords(null,null,1, transferPage,true);
        presenter.loadTransactionRecords(null,null,2, receivePage,true);
    }

    private BaseQuickAdapter.OnItemClickListener createItemClickListener() {

        return (adapter, view, position) -> {
            // Items are cast to OrdersBean, so the adapters must hold only orders; the order's id
            // and entry go to the detail route as extras.
            CloudTransactionRecordListBean.OrdersBean orderBean = (CloudTransactionRecordListBean.OrdersBean) adapter.getData().get(position);
            ARouter.getInstance()
                    .build("/main/cloudWalletBillDetail")
                    .withString("orderId", orderBean.getID())
                    .withString("entry",orderBean.getEntry())
                    .navigation();
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the current tab's counter is reset, since only the current tab is reloaded from page 0.
        if (tabIndex == 0) {
            allPage = 0;
            allLoadingView.setVisibility(View.VISIBLE);
            allLoadEndView.setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            transferPage = 0;
            transferLoadingView.setVisibility(View.VISIBLE);
            transferLoadEndView.setVisibility(View.GONE);
        } else if (tabIndex == 2) {
            receivePage = 0;
            receiveLoadingView.setVisibility(View.VISIBLE);
            receiveLoadEndView.setVisibility(View.GONE);
        }
        // Always requests page 0 as a refresh, for the current tab and with the selected token's
        // filter, if any.
        presenter.loadTransactionRecords(selectedToken != null ? selectedToken.getToken() : null,selectedToken != null ? selectedToken.getTokenID() : null,tabIndex,0,true);
    }

    @OnClick({2131427725, 2131427734, 2131427731, 2131427727})
    public void onViewClick(View view) {
        // A tab click sets tabIndex, colours that tab's label black and the other two grey, and
        // shows that tab's adapter. No request is made, since each adapter keeps its loaded data.
        // The filter row opens the token dialog with action 2.
        int id = view.getId();
        if (id == R.id.cloud_bill_all_tv) {
            tabIndex = 0;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mAllRecyclerView.setAdapter(allAdapter);
        } else if (id == R.id.cloud_bill_transfer_tv) {
            tabIndex = 1;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mAllRecyclerView.setAdapter(transferAdapter);
        } else if (id == R.id.cloud_bill_receive_tv) {
            tabIndex = 2;
            mAllTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mTransferTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            mReceiveTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mAllRecyclerView.setAdapter(receiveAdapter);
        } else if (id == R.id.cloud_bill_filter_ll) {
            showChooseDialog(2);
        }
    }

    @Override
    public void returnTransactionRecord(CloudTransactionRecordListBean beans, int tabIndex, boolean shouldRefresh) {
        // A null result (a failed request) changes no list; a failed load-more gives back its
        // page and its load-more text. The call below still runs.
        if (beans != null) {
            // The tabIndex parameter, not the field, picks the adapter, so a reply lands in the
            // tab it was requested for even if the user has switched tabs meanwhile.
            if (tabIndex == 0) {
                // A refresh replaces the adapter's list, and a load-more appends to it.
                if (shouldRefresh) {
                    allAdapter.setNewData(beans.getOrders());
                } else {
                    allAdapter.addData(beans.getOrders());
                }
                // An empty page ends paging: the footer's loading view hides and its end view
                // shows. A non-empty page brings back the load-more text so the next page can be
                // asked for.
                if (beans.getOrders().isEmpty()) {
                    allAdapter.loadMoreEnd();
                    allLoadingView.setVisibility(View.GONE);
                    allLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    allAdapter.loadMoreComplete();
                    allLoadMoreTv.setVisibility(View.VISIBLE);
                    allLoadMoreAnim.setVisibility(View.GONE);
                }
            } else if (tabIndex == 1) {
                if (shouldRefresh) {
                    transferAdapter.setNewData(beans.getOrders());
                } else {
                    transferAdapter.addData(beans.getOrders());
                }
                if (beans.getOrders().isEmpty()) {
                    transferAdapter.loadMoreEnd();
                    transferLoadingView.setVisibility(View.GONE);
                    transferLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    transferAdapter.loadMoreComplete();
                    transferLoadMoreTv.setVisibility(View.VISIBLE);
                    transferLoadMoreAnim.setVisibility(View.GONE);
                }
            } else if (tabIndex == 2) {
                if (shouldRefresh) {
                    receiveAdapter.setNewData(beans.getOrders());
                } else {
                    receiveAdapter.addData(beans.getOrders());
                }
                if (beans.getOrders().isEmpty()) {
                    receiveAdapter.loadMoreEnd();
                    receiveLoadingView.setVisibility(View.GONE);
                    receiveLoadEndView.setVisibility(View.VISIBLE);
                } else {
                    receiveAdapter.loadMoreComplete();
                    receiveLoadMoreTv.setVisibility(View.VISIBLE);
                    receiveLoadMoreAnim.setVisibility(View.GONE);
                }
            }
        } else if (!shouldRefresh) {
            // Example: a click raised allPage from 0 to 1; a null reply takes it back to 0, so the
            // next click asks for page 1 again.
            if (tabIndex == 0) {
                allPage--;
                allLoadMoreTv.setVisibility(View.VISIBLE);
                allLoadMoreAnim.setVisibility(View.GONE);
            } else if (tabIndex == 1) {
                transferPage--;
                transferLoadMoreTv.setVisibility(View.VISIBLE);
                transferLoadMoreAnim.setVisibility(View.GONE);
            } else if (tabIndex == 2) {
                receivePage--;
                receiveLoadMoreTv.setVisibility(View.VISIBLE);
                receiveLoadMoreAnim.setVisibility(View.GONE);
            }
        }
        // Every reply ends the pull-to-refresh state, including the replies to the initial and
        // reload requests.
        mSmartRefreshLayout.finishRefresh();
    }

    public void showChooseDialog(int action) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog is looked up by its tag first, so an instance already held by the fragment
        // manager is reused rather than built again.
        ChooseTokenDialog chooseTokenDialog = (ChooseTokenDialog) fragmentManager.findFragmentByTag("cloudWalletfg");
        if (chooseTokenDialog == null) {
            chooseTokenDialog = new ChooseTokenDialog();
        }
        // The dialog height is two thirds of the screen height, e.g. 2400 px gives 1600; the
        // multiplication runs before the integer division.
        chooseTokenDialog.setMode(ScreenUtils.getScreenSize(this).y * 2 / 3);
        chooseTokenDialog.show(fragmentManager, "cloudWalletfg");
        chooseTokenDialog.setTokens(this.tokenList);
        chooseTokenDialog.setAction(action);
        chooseTokenDialog.setListener(s -> {

            // A null choice changes nothing. A real choice resets every tab to page 0, since the
            // filter has changed and the pages loaded so far no longer apply.
            if (s != null) {
                this.selectedToken = s;
                this.receivePage = 0;
                this.transferPage = 0;
                this.allPage = 0;
                mTokenNameTv.setText(this.selectedToken.getName());
                // The "All" entry has no icon set, so it gets the placeholder; any other token
                // loads its own icon.
                if (!TextUtils.equals(this.selectedToken.getName(), "All")) {
                    Glide.with(this)
                            .load(this.selectedToken.getIcon())
                            .into(mTokenIv);
                } else {
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.ic_cloud_wallet_all_icon)
                            .into(mTokenIv);
                }
                // The refresh indicator starts, and then every tab reloads its first page for the
                // new token, not only the current tab.
                mSmartRefreshLayout.autoRefresh();
                reloadTransactionRecords();
            }
        });
    }

    // Reloads the first page of all three tabs for the selected token.
    private void reloadTransactionRecords() {
        // Needs a non-null selectedToken; its one caller runs it only after storing the dialog's
        // non-null choice.
        presenter.loadTransactionRecords(selectedToken.getToken(),selectedToken.getTokenID(),0,allPage, true);
        presenter.loadTransactionRecords(selectedToken.getToken(),selectedToken.getTokenID(),1, transferPage, true);
        presenter.loadTransactionRecords(selectedToken.getToken(),selectedToken.getTokenID(),2, receivePage, true);
    }
}
