/*
 * Shows a paged list of DEX transactions for an address that is typed into the search box or
 * passed in the intent. initViews wires the search box, the clear button and the pull-to-refresh
 * layout, and each of them calls the presenter's loadTransactions with an offset and a page size
 * of 20. The presenter answers through returnDexAddressTransaction, which replaces the list on a
 * refresh and appends to it on a load-more. The offset and address fields hold the paging state: a
 * new search or a refresh resets offset to 0, and a load-more advances it by 20. The presenter is
 * attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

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
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.TrxDexMineTransactionAdapter;

import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.widget.RxTextView;
import v.wallet.core.res.R;

@Route(path = "/main/trxExchangeRecord")
public class TrxExchangeRecordActivity extends BaseMainActivity implements TrxExchangeRecordContract.ExchangeRecordView,
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by the component in initInjector, which also attaches this activity to it as its view.
     */
    @Inject
    TrxExchangeRecordPresenter<TrxExchangeRecordContract.ExchangeRecordView> presenter;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar          mToolbar;
    private TrxDexMineTransactionAdapter adapter;
    @BindView(R.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R.id.ram_record_rlv)
    RecyclerView      mExchangeRecordRlv;
    @BindView(R.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R.id.ram_record_srl)
    SmartRefreshLayout mRamRecordSrl;
    @BindView(R.id.recent_header_title_tv)
    AppCompatTextView  mRecentHeaderTitleTv;
    @BindView(R.id.recent_header_dec_tv)
    AppCompatTextView  mRecentHeaderDecTv;
    @BindView(R.id.header_record_ll)
    LinearLayout       mHeaderRecordLl;

    /**
     * Index of the first record in the next request: 0 for the first page, then 20, 40 and so on
     * as pages load.
     */
    private int offset = 0;

    /**
     * Starts as the "address" intent extra and is replaced by each non-empty search, so later
     * refreshes and load-mores ask for the address last searched.
     */
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_exchangerecord;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(TrxExchangeRecordActivity.this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Null when the screen is opened without the extra; the search box then starts empty.
        address = getIntent().getStringExtra("address");
        mToolbarTitleTv.setText(R.string.mine_melnetix_transcations);
        mExchangeRecordRlv.setLayoutManager(new LinearLayoutManager(this));

        View view = LayoutInflater.from(this).inflate(R.layout.trx_item_mine_header, null, false);

        mExchangeRecordRlv.setNestedScrollingEnabled(false);
        // Created with no rows; rows arrive only through returnDexAddressTransaction.
        adapter = new TrxDexMineTransactionAdapter(R.layout.trx_item_mine, null);
        adapter.setHeaderView(view);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);

        // The empty view appears whenever the adapter holds no rows, for example after the search
        // box is cleared.
        adapter.setEmptyView(emptyView);
        mExchangeRecordRlv.setAdapter(adapter);
        mExchangeRecordRlv.setNestedScrollingEnabled(false);

        // Maps the search text to "has text"; the clear button is shown only while there is text
        RxTextView.textChanges(mSearchEditText).map(charSequence -> !TextUtils.isEmpty(charSequence.toString().trim()))
                .compose(this.bindLifecycle()).subscribe(changed -> {
                    // An empty or whitespace-only box drops the listed rows and resets the header
                    // description, so rows for an earlier address are not left on screen.
                    if (!changed) {
                        adapter.setNewData(null);
                        mRecentHeaderDecTv.setText(getString(R.string.mds_exchange_trade_record_filter_option1));
                    }
                    com.jakewharton.rxbinding.view.RxView.visibility(mClearDataImg).call(changed);
                });

        // Runs after the subscription above, so a prefilled address also makes the clear button
        // visible.
        mSearchEditText.setText(!TextUtils.isEmpty(address) ? address : "");

        // A search runs only on the Enter key-down; the listener returns false in every case, so
        // the edit text still handles the key itself.
        mSearchEditText.setOnKeyListener((view1, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String address = mSearchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    onError(getString(R.string.search_contend_cannot_be_empty));
                    return false;
                }
                hideKeyboard();

                // Stored so that later pages use this address, and offset is reset so the new
                // address starts at its first page.
                this.address = address;
                offset = 0;
                presenter.loadTransactions(offset, 20, this.address, true);
            }
            return false;
        });

        mRamRecordSrl.setOnRefreshListener(this);
        mRamRecordSrl.setOnLoadMoreListener(this);
        mRamRecordSrl.setEnableHeaderTranslationContent(true);
        mRamRecordSrl.setEnableFooterTranslationContent(true);
        mRamRecordSrl.autoRefresh();


        presenter.loadTransactions(offset, 20, this.address, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before the request is sent: the second page starts at 20 and the third at 40.
        offset += 20;
        presenter.loadTransactions(offset, 20, address, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offset = 0;
        presenter.loadTransactions(offset, 20, address, true);
    }

    @Override
    public void returnDexAddressTransaction(List<TrxDexTransactionBean> beans, boolean refresh) {
        // Both indicators are stopped before the data check, so they also stop when the page comes
        // back empty.
        if (mRamRecordSrl.isRefreshing()) {
            mRamRecordSrl.finishRefresh();
        }
        if (!mRamRecordSrl.isLoadmoreFinished()) {
            mRamRecordSrl.finishLoadMore();

        }
        // A null or empty page leaves the adapter untouched: a refresh that returns nothing keeps
        // the earlier rows, and a load-more past the end adds none.
        if (beans != null && beans.size() > 0) {
            if (refresh) {
                adapter.setNewData(beans);
            } else {
                adapter.addData(beans);
            }
        }

    }


    @OnClick(R.id.clearDataImg)
    public void onViewClicked() {
        // Setting empty text also fires the text-change subscription, which hides this button and
        // clears the rows as well.
        mSearchEditText.setText("");
        adapter.setNewData(null);
        mRecentHeaderDecTv.setText(getString(R.string.mds_exchange_trade_record_filter_option1));
    }
}
