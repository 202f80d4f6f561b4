/*
 * Shows the filled-order history of the active wallet in a list with a load-more footer.
 * initInjector injects the presenter and attaches this activity as its view. initViews then builds
 * the adapter, empty view and footer and asks for the first page. Tapping the footer text asks for
 * the next page and swaps the text for an animation. Each page comes back through
 * returnTradeListBean, which replaces the list on a first load and appends on a load-more, keeping
 * the orders field in step with the adapter.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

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
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.QuareNiaExchangeHistoryAdapter;
import com.melnetix.module.main.ui.fragment.bnb.britenix.QuareNiaContract;
import com.melnetix.module.main.ui.fragment.bnb.britenix.QuareNiaExchangePresenter;

import app.kit.core.main.R;
import app.kit.core.main.R2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Route path under which the navigation router opens this activity.
 */
@Route(path = "/main/coinExchangeHistory")
public class QuareNiaExchangeHistoryActivity extends MainLockActivity implements QuareNiaContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.bnb_exchange_record_rv)
    RecyclerView mRecyclerView;

    private QuareNiaExchangeHistoryAdapter adapter;

    private LinearLayout loadingView;
    private FrameLayout loadEndView;
    private AppCompatTextView loadMoreTv;
    private LottieAnimationView loadMoreAnimView;

    /**
     * Filled in by the component's inject call. It is null until initInjector runs.
     */
    @Inject
    QuareNiaExchangePresenter<QuareNiaContract.View2> presenter;

    /**
     * Handed to the adapter at construction and then kept in step by returnTradeListBean.
     */
    private List<QuareNiaExchangeOrder.Order_Data> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bnb_exchange_history;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        // Attaching after inject matters, because the presenter field is null before it.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.order_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuareNiaExchangeHistoryAdapter(R.layout.item_bnb_history_rv,orders);
        mRecyclerView.setAdapter(adapter);
        // Inflated with no parent, so layout params on the layout's root are not applied.
        View spaceView = LayoutInflater.from(this).inflate(R.layout.view_cloud_bill_empty_layout,null,false);

        View loadMoreLayout = LayoutInflater.from(this).inflate(R.layout.include_loading_footer,null,false);
        loadMoreTv = loadMoreLayout.findViewById(R.id.load_more_tv);
        loadEndView = loadMoreLayout.findViewById(R.id.load_more_load_end_view);
        loadMoreAnimView = loadMoreLayout.findViewById(R.id.load_more_av);
        loadingView = loadMoreLayout.findViewById(R.id.load_more_loading_view);

        adapter.setEmptyView(spaceView);
        adapter.addFooterView(loadMoreLayout);
        // The adapter gets the wallet address used for the order requests.
        adapter.setUserAddress(presenter.getActiveWalletAddress());

        // A tap requests the next page with the load-more flag and shows the animation until the
        // response resets the footer.
        loadMoreTv.setOnClickListener(v -> {
            presenter.loadOrders(presenter.getActiveWalletAddress(),true);
            loadMoreTv.setVisibility(View.GONE);
            loadMoreAnimView.setVisibility(View.VISIBLE);

        });
        // The first page is requested without the load-more flag, so its result replaces the list.
        presenter.loadOrders(presenter.getActiveWalletAddress(),false);
    }

    @Override
    public void returnTradeListBean(QuareNiaExchangeOrder orderBean, boolean isLoadeMore) {
        List<QuareNiaExchangeOrder.Order_Data> orders1 =new ArrayList<>();
        // A null bean, or a null or empty data list, yields an empty page.
        if (orderBean != null && orderBean.getFill_order_info().getData() != null && !orderBean.getFill_order_info().getData().isEmpty()) {
            orders1.addAll(orderBean.getFill_order_info().getData());
        }
        if(isLoadeMore){
            // On a load-more, an empty page of filled orders switches the footer to its end
            // state. Otherwise the load-more text is shown again.
            if (orders1.isEmpty()) {
                adapter.loadMoreEnd();
                loadingView.setVisibility(View.GONE);
                loadEndView.setVisibility(View.VISIBLE);
            }else {
                adapter.loadMoreComplete();
                loadMoreTv.setVisibility(View.VISIBLE);
                loadMoreAnimView.setVisibility(View.GONE);
            }
            // Appended to both the local list and the adapter so the two hold the same rows.
            orders.addAll(orders1);
            adapter.addData(orders1);
        }else {
            // A first load clears the local list and gives the adapter the new page as its whole
            // data set.
            orders.clear();
            orders.addAll(orders1);
            adapter.setNewData(orders1);
        }
    }

}
