/*
 * Screen that searches trade records for an account on one market pair and shows them in a paged
 * list with an amount filter. Pull-to-refresh, the Enter key and filter choices reset paging and
 * call the market presenter. The presenter answers through returnEosMarketPair, which closes the
 * refresh indicators, adds a header row on the first page and advances pageIndex for load-more.
 * Injection must run before attachView, and detachView runs in onDestroy before the superclass
 * tears down.
 */
package com.melnetix.module.eos.activity.resources;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.eos.activity.adapter.EosRamRecentAdapter;
import com.melnetix.module.eos.activity.adapter.EosRecordSelectPop;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.base.core.res.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/eos/ramRecord")
public class EosRamRecordActivity extends BaseEosActivity implements EosMarketContract.View2,EosRecordSelectPop.ItemChooseListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView               mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar                         mToolbar;
    @BindView(R.id.searchEditText)
    AppCompatEditText               mSearchEditText;
    @BindView(R.id.ram_record_rlv)
    RecyclerView                    mRamRecordRlv;
    @BindView(R.id.clearDataImg)
    AppCompatImageView              mClearDataImg;
    @BindView(R.id.ram_record_srl)
    SmartRefreshLayout              mRamRecordSrl;
    @BindView(R.id.recent_header_title_tv)
    AppCompatTextView               mRecentHeaderTitleTv;
    @BindView(R.id.recent_header_dec_tv)
    AppCompatTextView               mRecentHeaderDecTv;
    @BindView(R.id.header_record_ll)
    LinearLayout                    mHeaderRecordLl;
    @Inject
    EosMarketPresenter<EosMarketContract.View2>                  presenter;
    /**
     * Created on first use and then reused; it is given the current items and this listener each
     * time it opens.
     */
    private EosRecordSelectPop selectPop;
    private ArrayList<SelectItem> selectItems=new ArrayList<>();
    private EosRamRecentAdapter recentAdapter;
    /**
     * Amount bounds passed to the presenter, where null means no bound. They change only through
     * chooseItem and the reset paths.
     */
    private String minAmount;
    private String maxAmount;
    /**
     * Next page to request. It is reset to 0 before a fresh load and incremented only when a page
     * with an account list arrives.
     */
    private int pageIndex;
    /**
     * Defaults that initViews overwrites from intent extras; an absent extra leaves the field
     * null.
     */
    private String pair = "eos_ram";
    private String tokenFrom = "EOS";
    private String tokenTo = "KB";

    /**
     * Selects only the item at index; an index outside the list clears every item.
     */
    private void selectFilter(int index){
        for (int i=0;i<selectItems.size();i++){
            if (i==index){
                selectItems.get(i).setSelect(true);
            }else {
                selectItems.get(i).setSelect(false);
            }
        }
    }


    private void showRecordFilter(){
        if (selectPop == null){
            selectPop = new EosRecordSelectPop(this);
        }
        selectPop.setItems(selectItems);
        selectPop.setOnChooseListener(this);
        selectPop.showPopupWindow();
    }



    @Override
    public void chooseItem(int postion, SelectItem selectItem) {
        selectFilter(postion);
        mRecentHeaderDecTv.setText(selectItem.getContent());
        // Position 1 sets only an upper value and position 3 only a lower one, while 0 or any
        // other position clears both.
        if (postion==1){
            minAmount=null;
            maxAmount="2000";
        } else if (postion==2){
            // Requests pass maxAmount as start and minAmount as end, so this sends 500 to 2000.
            minAmount="2000";
            maxAmount="500";
        }
        else if (postion==3){
            minAmount="500";
            maxAmount=null;
        }else {
            minAmount=null;
            maxAmount=null;
        }
        // Triggers onRefresh, which restarts at page 0 with the new bounds.
        mRamRecordSrl.autoRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_ramrecord;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because presenter is null until the component fills it and
        // attachView would fail before that.
        getEosActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        String accountName = getIntent().getStringExtra("ACCOUNT");
        pair = getIntent().getStringExtra("PAIRS");
        tokenFrom = getIntent().getStringExtra("TOKENFROM");
        tokenTo = getIntent().getStringExtra("TOKENTO");
        mToolbarTitleTv.setText(R.string.mine_melnetix_transcations);
        // Four filter options, with the first selected initially; chooseItem maps that first
        // option to no bounds.
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option1),true));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option2),false));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option3),false));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option4),false));
        if (!TextUtils.isEmpty(accountName)) mSearchEditText.setText(accountName);
        mRamRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        recentAdapter = new EosRamRecentAdapter(null);
        View empty = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        recentAdapter.setEmptyView(empty);
        mRecentHeaderDecTv.setText(getString(R.string.mds_exchange_trade_record_filter));
        mHeaderRecordLl.setOnClickListener(view -> showRecordFilter());
        mRecentHeaderTitleTv.setText(R.string.mds_exchange_trade_record_history);

        mRamRecordRlv.setAdapter(recentAdapter);
        // Shows the clear button only while the search text is not blank
        RxTextView.textChanges(mSearchEditText).map(charSequence -> !TextUtils.isEmpty(charSequence.toString().trim()))
                .compose(bindLifecycle()).subscribe(aBoolean -> {
                    if (!aBoolean){
                        recentAdapter.setNewData(null);
                        selectFilter(0);
                        minAmount=null;
                        maxAmount=null;
                        mRecentHeaderDecTv.setText(getString(R.string.mds_exchange_trade_record_filter_option1));
                    }
                    RxView.visibility(mClearDataImg).call(aBoolean);

                });
        mSearchEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Only the key-down Enter event starts a search, so the key-up does not send a second
            // request. Returning false leaves the event to other handlers.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
                    onError(getString(R.string.search_contend_cannot_be_empty));
                    return false;
                }
                hideKeyboard();
                pageIndex = 0;
                presenter.loadMarketPair(pair, mSearchEditText.getText().toString().trim(), pageIndex, false, maxAmount, minAmount);
            }
            return false;
        });
        mRamRecordSrl.setOnRefreshListener((OnRefreshListener) this);
        mRamRecordSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        mRamRecordSrl.setEnableHeaderTranslationContent(true);
        mRamRecordSrl.setEnableFooterTranslationContent(true);
        // Starts the first load through onRefresh once the listeners are in place.
        mRamRecordSrl.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the presenter lets go of this view while the activity is
        // still intact.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.clearDataImg)
    public void onViewClicked() {
        // Clearing the text also fires the text-change subscriber, which repeats these resets and
        // hides this button.
        mSearchEditText.setText("");
        recentAdapter.setNewData(null);
        selectFilter(0);
        mRecentHeaderDecTv.setText(getString(R.string.mds_exchange_trade_record_filter_option1));
    }

    @Override
    public void returnEosMarketPair(EosMarketPair.DataBean dataBean, boolean loadmore) {
        // The indicators close before any null check, so a failed or empty response never leaves
        // the spinner running.
        if (mRamRecordSrl.isRefreshing()) mRamRecordSrl.finishRefresh();
        if (!mRamRecordSrl.isLoadmoreFinished()) mRamRecordSrl.finishLoadMore();
        if (dataBean == null) return;

        List<EosMarketPair.DataBean.RecentBean> recentBeans = dataBean.getAccount();

        if (recentBeans == null) return;
        // Advances only after a non-null account list. When a page 0 refresh succeeds, pageIndex
        // becomes 1 and the next load-more asks for page 1.
        pageIndex++;
        EosMarketPair.DataBean.RecentBean recentBean = new EosMarketPair.DataBean.RecentBean();
        if (loadmore) {
            recentAdapter.addData(recentBeans);
        } else {
            // A fresh first page gets a header row of action 1 at index 0 carrying the column
            // titles. An empty page gets none, so the adapter is left with no rows.
            if (!recentBeans.isEmpty()) {
                // Header row with the column titles
                recentBean.setAction(1);
                // The price column names KB as the unit for eos_ram and tokenTo for any other
                // pair.
                recentBean.setPrice(String.format(getString(R.string.mds_exchange_trade_record_price), tokenFrom, ("eos_ram".equals(pair) ? "KB" : tokenTo)));
                recentBean.setAccount(String.format(getString(R.string.mds_exchange_trade_record_amount1), tokenFrom));

                recentBean.setTime(getString(R.string.mds_exchange_trade_record_time));
                recentBeans.add(0, recentBean);
            }
            recentAdapter.setNewData(recentBeans);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Requests the page that returnEosMarketPair last advanced pageIndex to, with loadMore
        // true so the results append.
        presenter.loadMarketPair(pair, mSearchEditText.getText().toString().trim(), pageIndex, true, maxAmount, minAmount);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        presenter.loadMarketPair(pair, mSearchEditText.getText().toString().trim(), pageIndex, false, maxAmount, minAmount);
    }

}
