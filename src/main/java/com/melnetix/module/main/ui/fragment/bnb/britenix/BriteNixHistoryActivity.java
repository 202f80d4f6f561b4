/*
 * Shows the active wallet's trade history in a paged list. On start it asks the presenter for the
 * first page, and tapping the footer's load-more text asks for the next page, starting after the
 * rows already held. The presenter answers through returnTradeListBean, whose flag chooses between
 * appending a page and replacing the whole list. The same callback switches the footer between its
 * loading, load-more and end states. The local trades list tracks what has been loaded and
 * supplies the offset for the next request.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.BriteNixHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.main.R;
import app.wallet.core.main.R2;

@Route(path = "/main/exchangeHistory")
public class BriteNixHistoryActivity extends MainLockActivity implements BriteNixContract2.View2 {

    private BriteNixHistoryAdapter                       adapter;

    private FrameLayout     loadEndView;
    private AppCompatTextView loadMoreTextView;
    private LottieAnimationView     loadingAnimation;
    private LinearLayout loadingFooterView;

    /**
     * Rows loaded so far; its size becomes the offset of the next page request.
     */
    private List<BriteNixTrade.TradeBean> trades = new ArrayList<>();

    private int offset = 0;
    /**
     * Page size sent with every request. For example, after one full page has been appended, the
     * next request uses offset 500.
     */
    private int pageSize = 500;

    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.rec)
    RecyclerView mRecyclerView;

    @Inject
    BriteNixTradePresenter<BriteNixContract2.View2> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bnb_exchange_history;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The presenter is injected and attached here. initViews calls the presenter right away, so it
     * relies on this method having run first.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.order_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BriteNixHistoryAdapter(R.layout.item_bnb_history_rv, trades);
        mRecyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.view_cloud_bill_empty_layout, null, false);
        View footView = LayoutInflater.from(this).inflate(R.layout.include_loading_footer, null, false);
        loadMoreTextView = footView.findViewById(R.id.load_more_tv);
        loadEndView = footView.findViewById(R.id.load_more_load_end_view);
        loadingAnimation = footView.findViewById(R.id.load_more_av);
        loadingFooterView = footView.findViewById(R.id.load_more_loading_view);
        adapter.setEmptyView(emptyView);
        adapter.addFooterView(footView);
        adapter.setUserAddress(presenter.getActiveWalletAddress());
        // Hides the load-more text and shows the animation while a page is in flight.
        // returnTradeListBean later switches them back or shows the end view.
        loadMoreTextView.setOnClickListener(v -> {
            offset = trades.size();
            presenter.loadTrades(presenter.getActiveWalletAddress(), offset, pageSize);
            loadMoreTextView.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
        });
        // First request, with offset 0.
        presenter.loadTrades(presenter.getActiveWalletAddress(), offset, pageSize);
    }



    /**
     * When amount is true the page is appended: an empty page ends paging and shows the end
     * footer, and any other page re-enables load more. When amount is false the whole list is
     * replaced.
     */
    @Override
    public void returnTradeListBean(List<? extends BriteNixTrade.TradeBean> tradeList, boolean amount) {
        if (amount) {
            if (tradeList.isEmpty()) {
                adapter.loadMoreEnd();
                loadingFooterView.setVisibility(View.GONE);
                loadEndView.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreComplete();
                loadMoreTextView.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
            }
            trades.addAll(tradeList);
            adapter.addData(tradeList);
        } else {
            trades.clear();
            trades.addAll(tradeList);
            // The adapter gets a copy of tradeList, so after a replace the adapter's data and
            // trades are separate lists.
            adapter.setNewData(new ArrayList<BriteNixTrade.TradeBean>(tradeList));
        }
    }
}
