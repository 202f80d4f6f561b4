/*
 * Shows a market screen for one trading pair: a header with the ticker's price, 24-hour figures
 * and a K-line chart sits above a paged list of recent trades, all inside one RecyclerView. The
 * pair and ticker come from intent extras. The activity then asks the injected presenter for
 * K-lines and trades, and the presenter answers through returnKLineList and returnTradeList.
 * Period buttons and a popup dialog pick the K-line interval, while pull-to-refresh and load-more
 * move a shared trade offset. initViews sends requests through the presenter, so initInjector must
 * already have injected and attached it, and onDestroy detaches it again.
 */
package com.melnetix.module.main.ui.fragment.bnb.bnbexchangemarket;

import android.text.TextUtils;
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
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTrade;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.KLineGenerator;
import com.melnetix.module.common.widgets.kchart.BaseKChartView;
import com.melnetix.module.common.widgets.kchart.KChartAdapter;
import com.melnetix.module.common.widgets.kchart.KChartView;
import com.melnetix.module.common.widgets.kchart.formatter.DateTimeFormatter;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadmoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import app.wallet.AppDataManager;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.BriteNixTradeAdapter;
import com.melnetix.module.main.ui.widget.TrxTargetDialog;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/exchangeMarket")
public class BriteNixMarketActivity extends BaseMainActivity implements BriteNixMarketContract.BriteNixMarketView, OnRefreshListener, OnLoadmoreListener, View.OnClickListener {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.bnb_exchange_market_rlv)
    RecyclerView mBriteNixMarketRlv;
    @BindView(R2.id.bnb_exchange_market_srl)
    SmartRefreshLayout mBriteNixMarketSrl;

    /**
     * Holds the trade rows and also carries the market header as its header view, so the ticker
     * and chart scroll together with the trade list.
     */
    private BriteNixTradeAdapter tradeAdapter;
    /**
     * Fed only by returnKLineList, which replaces its data whenever a non-empty K-line list
     * arrives.
     */
    private KChartAdapter chartAdapter;

    @Inject
    BriteNixMarketPresenter<BriteNixMarketContract.BriteNixMarketView> presenter;

    //header item
    AppCompatTextView priceTv;
    AppCompatTextView moneyTv;
    AppCompatTextView gainsTv;
    AppCompatImageView gainsIv;
    AppCompatTextView high24Tv;
    AppCompatTextView low24Tv;
    AppCompatTextView volume24Tv;
    AppCompatTextView highTitleTv;
    AppCompatTextView loseTitleTv;
    AppCompatTextView successTitleTv;
    AppCompatTextView minTv;
    AppCompatTextView hoursTv;
    AppCompatTextView dayTv;
    AppCompatTextView moreTv;
    /**
     * Selected period button: 0 minutes, 1 hours, 2 days, 3 the dialog's extra intervals. It
     * starts at 1 because initViews first loads the hourly interval, and it lets onClick ignore a
     * tap on the button that is already selected.
     */
    private int periodIndex = 1;
    LinearLayout moreLl;
    LinearLayout marketViewLl;
    KChartView kChartView;
    AppCompatTextView recentHeaderTitleTv;
    AppCompatTextView recentHeaderDecTv;
    AppCompatImageView recentHeaderIv;
    LinearLayout headerRecordLl;
    AppCompatTextView bnbTradeAmountTv;
    AppCompatTextView bnbTradePriceTv;

    /**
     * Interval codes passed unchanged to the presenter's loadKLines; each period button or dialog
     * option maps to exactly one of them.
     */
    public static final String ONEmonth = "1M";
    public static final String ONEweek = "1w";
    public static final String FOUThour = "4h";
    public static final String FIVEMIN = "5m";
    public static final String ONEday = "1d";
    public static final String ONEhour = "1h";
    public static final String THIRYMIN = "30m";

    /**
     * Read from the intent; initHeaderView takes the high, low, volume, last price and change
     * percent from it, so the header needs it to be present.
     */
    private BriteNixTicker ticker;
    /**
     * Pair symbol of the form base_quote: it is split on the underscore into baseSymbol and
     * quoteUnit, and shown in the title with a slash, e.g. a_b becomes a/b.
     */
    private String klineSymbol;
    private String pageCursor = "0";
    private int startIndex = 0;

    /**
     * Offset of the last trade page requested. It moves in steps of pageSize and is reset to 0 on
     * refresh.
     */
    private int tradeOffset = 0;
    private int pageSize = 20;

    /**
     * These stay empty when klineSymbol can't be split, and the header labels are then formatted
     * with a blank unit.
     */
    private String quoteUnit = "";
    private String baseSymbol = "";
    /**
     * Intent extra used as the amount that setConvertedValue multiplies by the last price.
     */
    private String symbolPrice = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_britenix_market;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because presenter is null until the component fills it;
        // attachView then lets the presenter call back into this view.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        ticker = (BriteNixTicker) getIntent().getSerializableExtra("BNB_TICKER");
        klineSymbol = getIntent().getStringExtra("BNB_KLINE_SYMBOL");
        symbolPrice = getIntent().getStringExtra("SYMBOL_PRICE");
        try {
            // If klineSymbol has no underscore, index 1 throws before baseSymbol is assigned, so
            // both values stay empty. A null extra throws too and is caught the same way.
            quoteUnit = klineSymbol.split("_")[1];
            baseSymbol = klineSymbol.split("_")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters. initHeaderView inflates kChartView, setupKChart then attaches
        // chartAdapter to it, and returnKLineList needs both.
        initHeaderView();
        setupKChart();
        initRefresh();
        // 30 * 24 * 60 * 60 is 2,592,000 seconds, thirty days, and every K-line request in this
        // class passes that same span. The first load is hourly and shows no loading dialog, which
        // matches periodIndex starting at 1.
        loadKLines(ONEhour, false, 30 * 24 * 60 * 60);
        presenter.loadTradeList(klineSymbol, tradeOffset, pageSize);
    }

    /**
     * Configures the K-line chart with a 4×4 grid. Selecting a point only logs it.
     */
    private void setupKChart() {
        chartAdapter = new KChartAdapter();
        kChartView.setAdapter(chartAdapter);
        kChartView.setDateTimeFormatter(new DateTimeFormatter());
        kChartView.setGridRows(4);
        kChartView.setGridColumns(4);
        kChartView.setOnSelectedChangedListener(new BaseKChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKChartView view, Object point, int index) {
                // The cast holds because the chart only ever receives KLineEntity lists through
                // chartAdapter.setData.
                KLineEntity data = (KLineEntity) point;
                Log.i("onSelectedChanged", "index:" + index + " closePrice:" + data.getClosePrice());
            }
        });
    }

    /**
     * Re-reads the symbol and ticker extras and sets the toolbar title, e.g. x_y as x/y. The title
     * is left untouched when no ticker extra was passed.
     */
    private void initIntentData() {
        klineSymbol = getIntent().getStringExtra("BNB_KLINE_SYMBOL");
        ticker = (BriteNixTicker) getIntent().getSerializableExtra("BNB_TICKER");
        if (ticker != null) {
            mToolbarTitleTv.setText(klineSymbol.replace("_", "/"));
        }
    }

    /**
     * Builds the list header, stores each header widget in a field and fills it from ticker. It
     * relies on quoteUnit, baseSymbol and symbolPrice having already been set by initViews.
     */
    private void initHeaderView() {
        initIntentData();
        mBriteNixMarketRlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view is shown until returnTradeList
        // supplies trades.
        tradeAdapter = new BriteNixTradeAdapter(R.layout.bnb_exchange_trade_item, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        tradeAdapter.setEmptyView(emptyView);

        View headerView = LayoutInflater.from(this).inflate(R.layout.bnb_item_market_header, null, false);
        priceTv = (AppCompatTextView) headerView.findViewById(R.id.ram_price_tv);
        moneyTv = (AppCompatTextView) headerView.findViewById(R.id.ram_money_tv);
        gainsTv = (AppCompatTextView) headerView.findViewById(R.id.ram_gains_tv);
        gainsIv = (AppCompatImageView) headerView.findViewById(R.id.ram_gains_iv);
        high24Tv = (AppCompatTextView) headerView.findViewById(R.id.ram_24_high_tv);
        low24Tv = (AppCompatTextView) headerView.findViewById(R.id.ram_24_lose_tv);
        volume24Tv = (AppCompatTextView) headerView.findViewById(R.id.ram_24_success_tv);

        highTitleTv = (AppCompatTextView) headerView.findViewById(R.id.ram_high_title_tv);
        loseTitleTv = (AppCompatTextView) headerView.findViewById(R.id.ram_lose_title_tv);
        successTitleTv = (AppCompatTextView) headerView.findViewById(R.id.ram_success_title_tv);
        minTv = (AppCompatTextView) headerView.findViewById(R.id.min_tv);
        minTv.setOnClickListener(this);
        hoursTv = (AppCompatTextView) headerView.findViewById(R.id.hours_tv);
        hoursTv.setOnClickListener(this);
        dayTv = (AppCompatTextView) headerView.findViewById(R.id.day_tv);
        dayTv.setOnClickListener(this);
        moreTv = (AppCompatTextView) headerView.findViewById(R.id.more_tv);
        moreLl = (LinearLayout) headerView.findViewById(R.id.more_ll);
        moreLl.setOnClickListener(this);
        marketViewLl = (LinearLayout) headerView.findViewById(R.id.market_view_ll);
        kChartView = (KChartView) headerView.findViewById(R.id.ram_kchart);

        recentHeaderTitleTv = (AppCompatTextView) headerView.findViewById(R.id.recent_header_title_tv);
        recentHeaderDecTv = (AppCompatTextView) headerView.findViewById(R.id.recent_header_dec_tv);
        recentHeaderIv = (AppCompatImageView) headerView.findViewById(R.id.recent_header_iv);
        headerRecordLl = (LinearLayout) headerView.findViewById(R.id.header_record_ll);
        bnbTradeAmountTv = (AppCompatTextView) headerView.findViewById(R.id.bnb_trade_amount_tv);
        bnbTradePriceTv = (AppCompatTextView) headerView.findViewById(R.id.bnb_trade_price_tv);
        // The header is attached before the adapter is set on the list, which makes the ticker
        // figures, the chart and the trade column titles the first row of the RecyclerView.
        tradeAdapter.setHeaderView(headerView);
        mBriteNixMarketRlv.setAdapter(tradeAdapter);

        bnbTradePriceTv.setText(String.format(getString(R.string.price_unit), quoteUnit));
        bnbTradeAmountTv.setText(String.format(getString(R.string.mds_exchange_trade_record_amount1), baseSymbol));
        // Prices arrive as strings and are parsed, then printed with six decimals, e.g. "1.5"
        // shows as 1.500000.
        high24Tv.setText(String.format("%.6f", Float.parseFloat(ticker.getHighPrice())));
        low24Tv.setText(String.format("%.6f", Float.parseFloat(ticker.getLowPrice())));
        volume24Tv.setText(String.format("%.6f", Float.parseFloat(ticker.getQuoteVolume())));
        // Direction comes only from a minus sign in the percent string. "-3.5" turns the price and
        // the change red with the bearish icon, and any other value turns them green with the
        // bullish icon.
        if (ticker.getPriceChangePercent().contains("-")) {
            gainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            gainsIv.setImageResource(R.drawable.ic_bearish);
            priceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
        } else {
            gainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
            gainsIv.setImageResource(R.drawable.ic_bullish);
            priceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
        }

        priceTv.setText(String.format("%.6f", Float.parseFloat(ticker.getLastPrice())));
        // Math.abs drops the sign because colour and icon already show it, so "-3.5" is formatted
        // as 3.5 through the _2f_percent pattern.
        gainsTv.setText(String.format(getString(R.string._2f_percent), Math.abs(Double.valueOf(ticker.getPriceChangePercent()))));
        setConvertedValue(symbolPrice, ticker.getLastPrice(), moneyTv);
    }

    /**
     * Refreshed from AppDataManager on every setConvertedValue call.
     */
    private MonetaryUnitBean monetaryUnit;

    // Shows amount * price in the user's monetary unit
    private void setConvertedValue(String amount, String price, AppCompatTextView showView) {
        try {
            // The product is truncated, not rounded, to 8 decimals, e.g. 2 × 0.123456789 =
            // 0.246913578 becomes 0.24691357. NumberFormatUtils then formats it to 4 places.
            BigDecimal convertValue = new BigDecimal(amount).multiply(new BigDecimal(price)).setScale(8, BigDecimal.ROUND_DOWN);
            this.monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // Type 1 puts the unit after the number with a space, and any other type puts it
            // directly before the number. Any failure, such as a null or non-numeric amount, is
            // caught and leaves showView unchanged.
            if (monetaryUnit.getType() == 1) {
                showView.setText(String.format(" \u2248 %s %s", NumberFormatUtils.formatWithScale(convertValue, 4), monetaryUnit.getUnit()));
            } else {
                showView.setText(String.format(" \u2248 %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(convertValue, 4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pull-to-refresh and load-more reload the trade list only; K-lines change only through the
     * period buttons and the dialog. autoRefresh starts a refresh as soon as the screen opens.
     */
    private void initRefresh() {
        mBriteNixMarketSrl.setOnRefreshListener(this);
        mBriteNixMarketSrl.setOnLoadmoreListener(this);
        mBriteNixMarketSrl.setEnableRefresh(true);
        mBriteNixMarketSrl.setEnableLoadmore(true);
        mBriteNixMarketSrl.autoRefresh();
    }

    /**
     * Offers four more intervals in a popup anchored to marketViewLl.
     */
    private void showTargetDialog() {
        TrxTargetDialog dialog = new TrxTargetDialog(this);
        dialog.setListener(new TrxTargetDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position, String timeStr) {
                // Picking the label that is already shown does nothing. Otherwise the more label
                // takes the selected colour and the three buttons are dimmed. Labels are matched
                // against string resources, so a label that matches none of the four changes the
                // text without loading anything.
                if (!timeStr.equals(moreTv.getText().toString())) {
                    moreTv.setText(timeStr);
                    moreTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white));
                    minTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                    hoursTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                    dayTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                    if (TextUtils.equals(timeStr, getString(R.string.trx_market_30_m))) {
                        loadKLines(THIRYMIN, true, 30 * 24 * 60 * 60);
                    } else if (TextUtils.equals(timeStr, getString(R.string.trx_market_4_h))) {
                        loadKLines(FOUThour, true, 30 * 24 * 60 * 60);
                    } else if (TextUtils.equals(timeStr, getString(R.string.eos_market_1_week))) {
                        loadKLines(ONEweek, true, 30 * 24 * 60 * 60);
                    } else if (TextUtils.equals(timeStr, getString(R.string.eos_market_1_mouth))) {
                        loadKLines(ONEmonth, true, 30 * 24 * 60 * 60);
                    }
                }
            }
        });
        dialog.showPopupWindow(marketViewLl);
    }

    @Override
    public void onClick(View view) {
        // A button reloads only when it isn't already selected; it then restores the more label
        // and dims the other buttons. For example, tapping hours while periodIndex is 1 does
        // nothing, but tapping it after a dialog choice (index 3) reloads hourly data.
        int i = view.getId();
        if (i == R.id.min_tv) {
            if (periodIndex != 0) {
                periodIndex = 0;
                minTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white));
                hoursTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                loadKLines(FIVEMIN, true, 30 * 24 * 60 * 60);
            }
        } else if (i == R.id.hours_tv) {
            if (periodIndex != 1) {
                periodIndex = 1;
                minTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white));
                dayTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                loadKLines(ONEhour, true, 30 * 24 * 60 * 60);
            }
        } else if (i == R.id.day_tv) {
            if (periodIndex != 2) {
                periodIndex = 2;
                minTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white));
                moreTv.setTextColor(ContextCompat.getColor(BriteNixMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                loadKLines(ONEday, true, 30 * 24 * 60 * 60);
            }
        } else if (i == R.id.more_ll) {
            // This is set before the dialog opens, so a later button tap counts as a change even
            // if the dialog closed without a choice.
            periodIndex = 3;
            showTargetDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super runs, so it stops calling back into this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The offset advances before the request, e.g. from 0 to 20 for the second page.
        // returnTradeList steps it back if that page comes back empty.
        tradeOffset += pageSize;
        presenter.loadTradeList(klineSymbol, tradeOffset, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging from the first page.
        tradeOffset = 0;
        presenter.loadTradeList(klineSymbol, tradeOffset, pageSize);
    }


    // showDialog: whether to show the loading indicator
    private void loadKLines(String interval, boolean showDialog, int second) {
        if (showDialog)
            showLoading();
        // The interval and the time span in seconds go to the presenter, and the result arrives
        // through returnKLineList.
        presenter.loadKLines(klineSymbol, interval, second);
    }

    @Override
    public void returnKLineList(List<KLineEntity> dataList) {
        // A null or empty result leaves the chart showing its previous data. Only a non-empty list
        // replaces that data and replays the chart animation.
        if (dataList != null && dataList.size() > 0) {
            dataList = KLineGenerator.cacheKLines(dataList);
            chartAdapter.setData(dataList);
            kChartView.refreshChart();
            kChartView.setLastScaleEnable(true);
            kChartView.setLastScrollEnable(true);
            kChartView.startAnimation();
        }
        // The refresh layout is settled on every K-line response, whether or not any data came
        // back.
        if (mBriteNixMarketSrl.isRefreshing()) {
            mBriteNixMarketSrl.finishRefresh();
        }
        if (!mBriteNixMarketSrl.isLoading()) {
            mBriteNixMarketSrl.finishLoadmore();
        }
    }

    @Override
    public void returnTradeList(List<BriteNixTrade.TradeBean> tradeBeans, boolean isUpPull) {
        if (tradeBeans == null || tradeBeans.isEmpty()) {
            // nothing came back: undo the page advance, or clear the list on a full reload
            if (isUpPull) {
                // For example, if load-more moved the offset from 20 to 40 and got nothing back,
                // the offset returns to 20 and the next load-more asks for 40 again.
                tradeOffset -= pageSize;
            } else {
                tradeAdapter.setNewData(tradeBeans);
            }
        } else {
            // isUpPull appends the trades as a further page; otherwise they replace the whole
            // list.
            if (isUpPull) {
                tradeAdapter.addData(tradeBeans);
            } else {
                tradeAdapter.setNewData(tradeBeans);
            }
        }
        // Both indicators are stopped whatever the content, so an empty page still ends the
        // spinner.
        if (mBriteNixMarketSrl.isRefreshing()) {
            mBriteNixMarketSrl.finishRefresh();
        }
        if (mBriteNixMarketSrl.isLoading()) {
            mBriteNixMarketSrl.finishLoadmore();
        }
    }

}
