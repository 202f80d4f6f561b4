/*
 * Shows a market screen for one EOS trading pair: a header with the current price, its fiat value,
 * the 24-hour change, high, low and volume, a candlestick chart, and below it a paged, filterable
 * list of recent trades. Intent extras set the pair and prices in initViews, which builds the
 * header, wires the list and the refresh layout, and makes the first chart and price requests. The
 * injected presenter answers through the three return callbacks, which fill the chart, the trade
 * list and the 24-hour figures. The range buttons and the trade filter change shared state
 * (selectedRange, upperBound, lowerBound, page) and then ask the presenter for fresh data.
 */
package com.melnetix.module.eos.activity.resources;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.utils.KLineGenerator;
import com.melnetix.module.common.widgets.kchart.BaseKChartView;
import com.melnetix.module.common.widgets.kchart.KChartView;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.eos.activity.adapter.EosRamRecentAdapter;
import com.melnetix.module.eos.activity.adapter.EosRecordSelectPop;
import com.melnetix.module.eos.activity.adapter.TargetDialog;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import app.wallet.AppDataManager;
import com.wallet.module.eos.R;
import com.wallet.module.eos.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/eos/ramMarket")
public class EosRamMarketActivity extends BaseEosActivity implements EosRamContract.View2, EosRecordSelectPop.ItemChooseListener,
        OnRefreshListener, OnLoadmoreListener, View.OnClickListener {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.market_record_rlv)
    RecyclerView mMarketRecordRlv;
    @BindView(R2.id.ram_record_srl)
    SmartRefreshLayout mRamRecordSrl;
    /**
     * Injected in initInjector, which must run before any presenter call, and detached again in
     * onDestroy.
     */
    @Inject
    EosRamPresenter<EosRamContract.View2> presenter;

    /**
     * These header widgets are not bound through the annotations above; initViews looks each one
     * up in the separately inflated header view, so they stay null until initViews has run.
     */
    AppCompatTextView recentTitleTv;
    AppCompatTextView recentDecTv;
    AppCompatImageView recentHeaderIv;
    LinearLayout headerRecordLl;
    AppCompatTextView ramPriceTv;
    AppCompatTextView ramMoneyTv;
    AppCompatTextView ramGainsTv;
    AppCompatImageView ramGainsIv;
    AppCompatTextView ram24HighTv;
    AppCompatTextView ram24LoseTv;
    AppCompatTextView ram24SuccessTv;
    AppCompatTextView ramHighTitleTv;
    AppCompatTextView ramLoseTitleTv;
    AppCompatTextView ramSuccessTitleTv;
    AppCompatTextView minTv;
    AppCompatTextView hoursTv;
    AppCompatTextView dayTv;
    AppCompatTextView moreTv;
    LinearLayout moreLl;
    LinearLayout marketViewLl;
    KChartView ramKChart;

    /**
     * Chart range button that is highlighted: 0 minutes, 1 hours, 2 day, 3 the "more" dialog;
     * onClick uses it to skip a reload when the same button is tapped again.
     */
    private int selectedRange = 0;
    private EosRamRecentAdapter recentAdapter;
    private com.melnetix.module.common.widgets.kchart.KChartAdapter chartAdapter;
    private ArrayList<SelectItem> filterItems = new ArrayList<>();
    private EosRecordSelectPop filterPop;
    /**
     * Trade-size bounds sent with every trade-list request; null means no bound on that side. They
     * are changed only by chooseItem.
     */
    private String upperBound;
    private String lowerBound;
    /**
     * Next trade page to request; reset to 0 on refresh and advanced in returnEosMarketPair only
     * when a page comes back non-empty.
     */
    private int page = 0;
    /**
     * Defaults that apply only until initViews overwrites them from the intent; a missing extra
     * replaces them with null.
     */
    private String eosPrice = "0.00";
    private String pairs = "eos_ram";
    private String tokenFrom = "EOS";
    private String tokenTo = "KB";
    private MonetaryUnitBean monetaryUnit;

    /**
     * The popup is created once and reused, but its items and listener are set again before each
     * show so it reflects the current selection flags.
     */
    private void showFilterPop() {
        if (null == filterPop) {
            filterPop = new EosRecordSelectPop(this);
        }
        filterPop.setItems(filterItems);
        filterPop.setOnChooseListener(this);
        filterPop.showPopupWindow();
    }

    /**
     * A new dialog is built on each call and shown anchored to the chart area.
     */
    private void showTargetDialog() {
        TargetDialog targetDialog = new TargetDialog(this);
        targetDialog.setOnTargetSelectedListener(new TargetDialog.OnTargetSelectedListener() {
            @Override
            public void onTargetSelected(int position, String target) {
                // Choosing the target already shown does nothing, so no duplicate chart request is
                // made; otherwise the "more" label is highlighted and the three fixed range
                // buttons are dimmed.
                if (!target.equals(moreTv.getText().toString())) {
                    moreTv.setText(target);
                    moreTv.setTextColor(ContextCompat.getColor(EosRamMarketActivity.this, R.color.text_colors_white));
                    minTv.setTextColor(ContextCompat.getColor(EosRamMarketActivity.this, R.color.text_colors_white_80));
                    hoursTv.setTextColor(ContextCompat.getColor(EosRamMarketActivity.this, R.color.text_colors_white_80));
                    dayTv.setTextColor(ContextCompat.getColor(EosRamMarketActivity.this, R.color.text_colors_white_80));
                    refreshMarket(true, position);
                }
            }
        });
        targetDialog.showPopupWindow(marketViewLl);
    }

    @Override
    public void chooseItem(int position, SelectItem selectItem) {
        selectFilterItem(position);
        recentDecTv.setText(selectItem.getContent());

        // Position 1 sets only an upper bound and position 3 only a lower bound; position 0 or any
        // other value clears both bounds.
        if (position == 1) {
            lowerBound = null;
            upperBound = "2000";

        } else if (position == 2) {
            lowerBound = "2000";
            upperBound = "500";

        } else if (position == 3) {
            lowerBound = "500";
            upperBound = null;

        } else {
            lowerBound = null;
            upperBound = null;
        }
        mRamRecordSrl.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_ram_chart;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The component must inject the presenter before attachView, or the presenter field would
        // still be null.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Four filter options; the first starts selected, matching the cleared bounds the list
        // starts with.
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option1), true));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option2), false));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option3), false));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option4), false));

        // Prices and pair identity come from the caller; getStringExtra returns null for any extra
        // that was not supplied.
        String ramPrice = getIntent().getStringExtra("RAMPRICE");
        eosPrice = getIntent().getStringExtra("EOSPRICE");
        pairs = getIntent().getStringExtra("PAIRS");
        tokenFrom = getIntent().getStringExtra("TOKENFROM");
        tokenTo = getIntent().getStringExtra("TOKENTO");

        // The pair "eos_ram" gets a fixed title; any other pair is shown as tokenFrom/tokenTo,
        // which reads "null" for a missing token extra.
        mToolbarTitleTv.setText("eos_ram".equals(pairs) ? "RAM/EOS" : tokenFrom + "/" + tokenTo);

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mMarketRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first refresh supplies the rows.
        recentAdapter = new EosRamRecentAdapter(null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        recentAdapter.setEmptyView(emptyView);
        // Price, chart, range buttons and filter row all live in this header view, which becomes
        // the adapter's list header so they scroll with the trades.
        View headerView = LayoutInflater.from(this).inflate(R.layout.eos_item_market_header, null, false);

        ramPriceTv = headerView.findViewById(R.id.ram_price_tv);
        ramMoneyTv = headerView.findViewById(R.id.ram_money_tv);
        ramGainsTv = headerView.findViewById(R.id.ram_gains_tv);
        ramGainsIv = headerView.findViewById(R.id.ram_gains_iv);
        ram24HighTv = headerView.findViewById(R.id.ram_24_high_tv);
        ram24LoseTv = headerView.findViewById(R.id.ram_24_lose_tv);
        ram24SuccessTv = headerView.findViewById(R.id.ram_24_success_tv);
        ramHighTitleTv = headerView.findViewById(R.id.ram_high_title_tv);
        ramLoseTitleTv = headerView.findViewById(R.id.ram_lose_title_tv);
        ramSuccessTitleTv = headerView.findViewById(R.id.ram_success_title_tv);
        minTv = headerView.findViewById(R.id.min_tv);
        minTv.setOnClickListener(this);
        hoursTv = headerView.findViewById(R.id.hours_tv);
        hoursTv.setOnClickListener(this);
        dayTv = headerView.findViewById(R.id.day_tv);
        dayTv.setOnClickListener(this);
        moreTv = headerView.findViewById(R.id.more_tv);
        moreLl = headerView.findViewById(R.id.more_ll);
        moreLl.setOnClickListener(this);
        marketViewLl = headerView.findViewById(R.id.market_view_ll);
        ramKChart = headerView.findViewById(R.id.ram_kchart);
        recentTitleTv = headerView.findViewById(R.id.recent_header_title_tv);
        recentDecTv = headerView.findViewById(R.id.recent_header_dec_tv);
        recentHeaderIv = headerView.findViewById(R.id.recent_header_iv);
        headerRecordLl = headerView.findViewById(R.id.header_record_ll);
        recentAdapter.setHeaderView(headerView);
        recentDecTv.setText(getString(R.string.mds_exchange_trade_record_filter));
        headerRecordLl.setOnClickListener(view -> showFilterPop());

        mMarketRecordRlv.setAdapter(recentAdapter);
        // Only rows whose item type is 2 open the per-account record screen, with that row's
        // account and the current pair and token names.
        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<EosMarketPair.DataBean.RecentBean> data = recentAdapter.getData();
                if (data.get(position).getItemType() == 2) {
                    ARouter.getInstance()
                            .build("/eos/ramRecord")
                            .withString("ACCOUNT", data.get(position).getAccount())
                            .withString("PAIRS", pairs)
                            .withString("TOKENFROM", tokenFrom)
                            .withString("TOKENTO", tokenTo)
                            .navigation();
                }
            }
        });

        // The price block is filled only when both prices and a monetary unit are present.
        // Example: ramPrice "0.123456" and eosPrice "5" show 0.1234 (rounded down to 4 places) and
        // a fiat value of 0.61728 rounded up to 0.6173 before formatting. A non-numeric price
        // string makes the BigDecimal constructor throw.
        if (ramPrice != null && eosPrice != null && null != monetaryUnit) {
            ramPriceTv.setText(new BigDecimal(ramPrice).setScale(4, RoundingMode.DOWN).toPlainString());
            BigDecimal money = new BigDecimal(ramPrice).multiply(new BigDecimal(eosPrice)).setScale(4, RoundingMode.UP);
            String s = monetaryUnit.getUnitFormat(this, money);
            ramMoneyTv.setText(s);
        }

        chartAdapter = new com.melnetix.module.common.widgets.kchart.KChartAdapter();
        ramKChart.setAdapter(chartAdapter);
        ramKChart.setDateTimeFormatter(new com.melnetix.module.common.widgets.kchart.formatter.DateTimeFormatter());
        ramKChart.setGridRows(4);
        ramKChart.setGridColumns(4);
        // Selecting a candle only writes its index and close price to the log.
        ramKChart.setOnSelectedChangedListener(new BaseKChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKChartView view, Object point, int index) {
                KLineEntity data = (KLineEntity) point;

                Log.i("onSelectedChanged", "index:" + index + " closePrice:" + data.getClosePrice());
            }
        });

        // Initial chart load on the minute range (15 * 60 = 900), matching selectedRange 0; the
        // false flag separates this first load from later range switches.
        refreshMarket(false, 15 * 60);

        // Both listeners are registered before autoRefresh so the first trade page request goes
        // through onRefresh with page 0.
        mRamRecordSrl.setOnRefreshListener((OnRefreshListener) this);
        mRamRecordSrl.setOnLoadmoreListener((OnLoadmoreListener) this);
        mRamRecordSrl.setEnableHeaderTranslationContent(true);//是否启用下拉刷新功能
        mRamRecordSrl.setEnableFooterTranslationContent(true);//是否启用上拉加载功能
        mRamRecordSrl.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        // Each fixed range highlights its own button, dims the others, resets the "more" label,
        // and reloads price and chart with its granularity: 900, 3600 or 86400.
        if (view.getId() == R.id.min_tv) {
            if (selectedRange != 0) {
                selectedRange = 0;
                minTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                refreshMarket(true, 15 * 60);
            }

        } else if (view.getId() == R.id.hours_tv) {
            if (selectedRange != 1) {
                selectedRange = 1;
                minTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                refreshMarket(true, 60 * 60);
            }

        } else if (view.getId() == R.id.day_tv) {
            if (selectedRange != 2) {
                selectedRange = 2;
                minTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                refreshMarket(true, 24 * 60 * 60);
            }

        } else if (view.getId() == R.id.more_ll) {
            // Unlike the fixed ranges, "more" always opens the dialog; a reload happens only if
            // the dialog's target differs from the current label.
            selectedRange = 3;
            showTargetDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first stops the presenter from calling back into this activity while it is
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page number held in page, which returnEosMarketPair has already advanced
        // past the last page that had rows.
        presenter.loadRecentTrades(true, pairs, page, upperBound, lowerBound);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from page 0 with the current bounds; the false flag makes the
        // result replace the list rather than extend it.
        page = 0;
        presenter.loadRecentTrades(false, pairs, page, upperBound, lowerBound);
    }

    @Override
    public void returnEosMarkeKline(List<KLineEntity> lineEntities) {
        // Raw entities go through KLineGenerator.cacheKLines before the chart adapter receives them.
        List<KLineEntity> data = KLineGenerator.cacheKLines(lineEntities);
        // The chart is redrawn only after the adapter has the new data.
        chartAdapter.setData(data);
        ramKChart.refreshChart();
        ramKChart.startAnimation();
    }

    @Override
    public void returnEosMarketPair(EosMarketPair.DataBean data, boolean isLoadMore) {
        // Both the refresh and load-more indicators are stopped before the data checks, so they
        // stop even when data or its list is null.
        if (mRamRecordSrl.isRefreshing()) {
            mRamRecordSrl.finishRefresh();
        }

        if (!mRamRecordSrl.isLoadmoreFinished()) {
            mRamRecordSrl.finishLoadMore();
        }

        if (data != null) {
            List<EosMarketPair.DataBean.RecentBean> recent = data.getRecent();
            if (recent != null) {
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (!recent.isEmpty()) {
                    page++;
                }

                // On load-more the rows are appended as they are. On refresh a column-title row is
                // inserted at index 0 of the returned list, which then replaces the adapter's
                // data, so the titles always sit above the first trade.
                EosMarketPair.DataBean.RecentBean model = new EosMarketPair.DataBean.RecentBean();
                if (isLoadMore) {
                    recentAdapter.addData(recent);

                } else {
                    // column titles row shown above the records
                    model.setAction(1);
                    model.setPrice(String.format(getString(R.string.mds_exchange_trade_record_price), "EOS", "KB"));
                    model.setAccount(String.format(getString(R.string.mds_exchange_trade_record_amount1), "EOS"));
                    model.setTime(getString(R.string.mds_exchange_trade_record_account));
                    recent.add(0, model);
                    recentAdapter.setNewData(recent);
                }
            }
        }
    }

    @Override
    public void returnTradePrice(List<KLineEntity> lineEntities) {
        // Only the first entity is used; a null or empty list leaves the header figures unchanged.
        if (lineEntities != null && !lineEntities.isEmpty()) {
            KLineEntity kLineEntity = lineEntities.get(0);
            float open = kLineEntity.getOpenPrice();
            float close = kLineEntity.getClosePrice();
            // Percent change from open to close, shown without sign. Example: open 0.05, close
            // 0.055 gives 10.0, shown as "10.00%" in green with the bullish icon; a close of 0.045
            // gives -10.0, shown as "10.00%" in red. A change of exactly 0 counts as green.
            float range = ((close - open) / open) * 100;
            String number = String.format("%.2f", Math.abs(range));
            ramGainsTv.setText(number + "%");
            if (range < 0) {
                ramGainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                ramGainsIv.setImageResource(R.drawable.ic_bearish);
                ramPriceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            } else {
                ramGainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
                ramGainsIv.setImageResource(R.drawable.ic_bullish);
                ramPriceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
            }

            // High, low and volume are each formatted to 4 decimal places.
            float high = kLineEntity.getHighPrice();
            String highNumber = String.format("%.4f", high);
            ram24HighTv.setText(highNumber);

            float lose = kLineEntity.getLowPrice();
            String loseNumber = String.format("%.4f", lose);
            ram24LoseTv.setText(loseNumber);

            float success = kLineEntity.getVolume();
            String successNumber = String.format("%.4f", success);
            ram24SuccessTv.setText(successNumber);
        }
    }

    /**
     * Every chart reload also reloads the 24-hour price figures, so the header and the chart are
     * requested together for the same pair.
     */
    private void refreshMarket(boolean isRefresh, int granularity) {
        presenter.loadTradePrice(pairs);
        presenter.loadKline(isRefresh, pairs, granularity);
    }

    /**
     * 设置选择选中项
     */
    private void selectFilterItem(int selectPosition) {
        // Exactly one row ends up selected for positions 0 to 3; any other position leaves every
        // row cleared.
        for (int i = 0; i < filterItems.size(); i++) {
            if (i == selectPosition) {
                filterItems.get(i).setSelect(true);
            } else {
                filterItems.get(i).setSelect(false);
            }
        }
    }
}
