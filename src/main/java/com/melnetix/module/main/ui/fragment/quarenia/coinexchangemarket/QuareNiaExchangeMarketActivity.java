/*
 * Shows a market screen for one trading pair: a header with the latest price, percent change, fiat
 * value and a candlestick chart, above a pull-to-refresh list of recent trades. initViews reads
 * the pair symbol, ticker and fiat rate from the launching intent, builds the header and chart,
 * then asks the injected presenter for candles, the one-day volume and the first trade page. The
 * presenter answers through returnKLineList, returnOneDayTotal and returnTradeList, which fill the
 * chart, the volume label and the trade list and close any open refresh or load-more indicator.
 * The interval tabs and the interval dialog request candles and volume again for the chosen
 * interval.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexchangemarket;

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
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeMarketDeal;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeTicker;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.utils.KLineGenerator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.kchart.BaseKChartView;
import com.melnetix.module.common.widgets.kchart.KChartAdapter;
import com.melnetix.module.common.widgets.kchart.KChartView;
import com.melnetix.module.common.widgets.kchart.formatter.DateTimeFormatter;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import app.wallet.AppDataManager;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.QuareNiaExchangeTradeAdapter;
import com.melnetix.module.main.ui.widget.TrxTargetDialog;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/coinExchangeMarket")
public class QuareNiaExchangeMarketActivity extends BaseMainActivity implements QuareNiaExchangeMarketContract.View2, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView            mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView            mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView           mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar                      mToolbar;
    @BindView(R2.id.bnb_exchange_market_rlv)
    RecyclerView                 mBriteNixMarketRlv;
    @BindView(R2.id.bnb_exchange_market_srl)
    SmartRefreshLayout           mBriteNixMarketSrl;
    /**
     * Attached in initInjector and detached in onDestroy; every data request on this screen goes
     * through it.
     */
    @Inject
    QuareNiaChangeMarketPresenter<QuareNiaExchangeMarketContract.View2> presenter;
    /**
     * Read again from the app data manager on each fiat-value update; its type decides where the
     * currency unit goes.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * None of the header views are bound by annotation: initHeader finds them in the inflated
     * header layout, so they stay null until it has run.
     */
    AppCompatTextView             priceTv;
    AppCompatTextView             moneyTv;
    AppCompatTextView             gainsTv;
    AppCompatImageView            gainsIv;
    AppCompatTextView             high24Tv;
    AppCompatTextView             low24Tv;
    AppCompatTextView             volume24Tv;
    AppCompatTextView             highTitleTv;
    AppCompatTextView             loseTitleTv;
    AppCompatTextView             successTitleTv;
    AppCompatTextView             min1Tv;
    AppCompatTextView             hoursTv;
    AppCompatTextView             dayTv;
    AppCompatTextView             moreTv;
    LinearLayout                                moreLl;
    LinearLayout                                marketViewLl;
    KChartView                    kChartView;
    AppCompatTextView             recentHeaderTitleTv;
    AppCompatTextView             recentHeaderDescTv;
    AppCompatImageView            recentHeaderIv;
    LinearLayout                                headerRecordLl;
    AppCompatTextView             tradeAmountTv;
    AppCompatTextView             tradePriceTv;
    /**
     * initHeader reads this ticker's new and old prices, so a ticker must arrive with the intent
     * before initHeader runs.
     */
    private QuareNiaExchangeTicker ticker;
    private KChartAdapter kLineAdapter;
    /**
     * Selected interval tab: 0 is one minute, 1 one hour, 2 one day and 3 the dialog row. It
     * starts at 1 to match the hourly candles requested in initViews, so a first tap on the hour
     * tab sends no request.
     */
    private int periodIndex = 1;
    private QuareNiaExchangeTradeAdapter tradeAdapter;
    /**
     * Pair in "BASE/QUOTE" form, passed to every presenter call and split in initViews into
     * baseSymbol and quoteSymbol.
     */
    private String klineSymbol;
    /**
     * Interval codes sent to the presenter; lowercase "1m" is used for the one-minute tab and
     * uppercase "1M" for the month choice, so the case must be kept.
     */
    public static final String ONEMIN  = "1m";
    public static final String THIRYMIN  = "30m";
    public static final String ONEhour  = "1h";
    public static final String FOUThour  = "4h";
    public static final String ONEday   = "1d";
    public static final String ONEweek  = "1w";
    public static final String ONEmonth = "1M";
    private String lastPrice = "0";
    private int pageIndex = 0;
    /**
     * Both stay empty when the symbol has no "/" part, because the split in initViews fails before
     * either field is assigned; the column titles then show an empty unit.
     */
    private String quoteSymbol = "";
    private String baseSymbol = "";
    /**
     * Rate from the SYMBOL_PRICE extra, multiplied by the ticker's new price in updateFiatValue to
     * produce the fiat text.
     */
    private String symbolPrice = "";

    /**
     * Must run after initHeader, because kChartView comes from the header layout inflated there
     * and is null before that.
     */
    private void setupKChart() {
        kLineAdapter = new KChartAdapter();
        kChartView.setAdapter(kLineAdapter);
        kChartView.setDateTimeFormatter(new DateTimeFormatter());
        kChartView.setGridRows(4);
        kChartView.setGridColumns(4);
        // The cast to KLineEntity holds because the adapter is only filled with KLineEntity lists
        // in returnKLineList.
        kChartView.setOnSelectedChangedListener(new BaseKChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKChartView view, Object point, int index) {
                Log.i("onSelectedChanged", "index:" + index + " closePrice:" + ((KLineEntity) point).getClosePrice());
            }
        });
    }

    /**
     * Sets the toolbar title to the pair symbol only when a ticker came with the intent; without
     * one the title keeps whatever the layout gives it.
     */
    private void readIntent() {
        klineSymbol = getIntent().getStringExtra("QUARENIA_KLINE_SYMBOL");
        ticker = (QuareNiaExchangeTicker) getIntent().getSerializableExtra("QUARENIA_TICKER");
        if (ticker != null) mToolbarTitleTv.setText(klineSymbol);
    }

    private void initHeader() {
        readIntent();
        mBriteNixMarketRlv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows, so the empty view is shown until returnTradeList supplies trades.
        tradeAdapter = new QuareNiaExchangeTradeAdapter(R.layout.bnb_exchange_trade_item, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        tradeAdapter.setEmptyView(emptyView);
        // Adding this header to the adapter makes the price, chart and tabs scroll together with
        // the trade rows instead of staying fixed.
        View headerView = LayoutInflater.from(this).inflate(R.layout.bnb_item_market_header, null, false);
        priceTv = headerView.findViewById(R.id.ram_price_tv);
        moneyTv = headerView.findViewById(R.id.ram_money_tv);
        gainsTv = headerView.findViewById(R.id.ram_gains_tv);
        gainsIv = headerView.findViewById(R.id.ram_gains_iv);
        high24Tv = headerView.findViewById(R.id.ram_24_high_tv);
        low24Tv = headerView.findViewById(R.id.ram_24_lose_tv);
        volume24Tv = headerView.findViewById(R.id.ram_24_success_tv);
        highTitleTv = headerView.findViewById(R.id.ram_high_title_tv);
        loseTitleTv = headerView.findViewById(R.id.ram_lose_title_tv);
        successTitleTv = headerView.findViewById(R.id.ram_success_title_tv);
        min1Tv = headerView.findViewById(R.id.min_tv);
        min1Tv.setOnClickListener(this);
        hoursTv = headerView.findViewById(R.id.hours_tv);
        hoursTv.setOnClickListener(this);
        dayTv = headerView.findViewById(R.id.day_tv);
        dayTv.setOnClickListener(this);
        moreTv = headerView.findViewById(R.id.more_tv);
        moreLl = headerView.findViewById(R.id.more_ll);
        moreLl.setOnClickListener(this);
        marketViewLl = headerView.findViewById(R.id.market_view_ll);
        kChartView = headerView.findViewById(R.id.ram_kchart);
        recentHeaderTitleTv = headerView.findViewById(R.id.recent_header_title_tv);
        recentHeaderDescTv = headerView.findViewById(R.id.recent_header_dec_tv);
        recentHeaderIv = headerView.findViewById(R.id.recent_header_iv);
        headerRecordLl = headerView.findViewById(R.id.header_record_ll);
        tradeAmountTv = headerView.findViewById(R.id.bnb_trade_amount_tv);
        tradePriceTv = headerView.findViewById(R.id.bnb_trade_price_tv);
        tradeAdapter.setHeaderView(headerView);
        mBriteNixMarketRlv.setAdapter(tradeAdapter);
        // Uses quoteSymbol and baseSymbol, so initViews must split the symbol before it calls
        // initHeader.
        tradePriceTv.setText(String.format(getString(R.string.price_unit), quoteSymbol));
        tradeAmountTv.setText(String.format(getString(R.string.mds_exchange_trade_record_amount1), baseSymbol));

        // Change ratio (new − old) / old, cut toward zero at two decimals. Example: new 1.057 and
        // old 1.000 give 0.057, kept as 0.05 and shown as "5.00%"; new 0.957 gives −0.043, kept as
        // −0.04 and shown as "-4.00%". Both prices must parse as numbers and old must be nonzero.
        BigDecimal change = new BigDecimal(ticker.getNew1()).subtract(new BigDecimal(ticker.getOld())).divide(new BigDecimal(ticker.getOld()), 2, BigDecimal.ROUND_DOWN);
        // Percent formatting multiplies by 100, and because the ratio already has only two
        // decimals, the two fraction digits shown are always zero.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        percentFormat.setMaximumIntegerDigits(5);
        percentFormat.setMinimumFractionDigits(2);
        percentFormat.setMinimumIntegerDigits(1);
        String change2 = percentFormat.format(change);
        // The high and low labels get the larger and smaller of the new and old prices at six
        // decimals, e.g. 1.057 and 1.000 give "1.057000" and "1.000000".
        float high = Math.max(Float.valueOf(ticker.getNew1()), Float.valueOf(ticker.getOld()));
        float low = Math.min(Float.valueOf(ticker.getNew1()), Float.valueOf(ticker.getOld()));
        high24Tv.setText(String.format("%.6f", Float.parseFloat(String.valueOf(high))));
        low24Tv.setText(String.format("%.6f", Float.parseFloat(String.valueOf(low))));
        // The colour depends on the minus sign in the formatted text, so a drop that rounds to
        // zero (for example −0.004 becomes 0.00) is shown as "0.00%" in green.
        if (change2.contains("-")) {
            gainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
            gainsIv.setImageResource(R.drawable.ic_bearish);
            priceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
        } else {
            gainsTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
            gainsIv.setImageResource(R.drawable.ic_bullish);
            priceTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
        }

        priceTv.setText(String.format("%.6f", Float.parseFloat(ticker.getNew1())));
        gainsTv.setText(change2);
        updateFiatValue(symbolPrice, ticker.getNew1(), moneyTv);
        // Hides the row that opens the interval dialog.
        moreLl.setVisibility(View.GONE);
        min1Tv.setText(getString(R.string.trx_market_1_min));
    }

    /**
     * Multiplies the rate by the price, cuts the product to eight decimals toward zero and shows
     * it to four decimals with the currency unit. Type 1 puts the unit after the number with a
     * space; any other type puts it directly in front. Any failure, such as a null or non-numeric
     * rate, is caught and logged, and the label keeps its previous text.
     */
    private void updateFiatValue(String sline, String price, AppCompatTextView ramMoneyTv) {

        try {
            BigDecimal amount = new BigDecimal(sline);
            BigDecimal cny = amount.multiply(new BigDecimal(price)).setScale(8, BigDecimal.ROUND_DOWN);
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            String cnyStr;
            if (monetaryUnit.getType() == 1) {
                cnyStr = String.format(" ≈ %s %s", NumberFormatUtils.formatWithScale(cny, 4), monetaryUnit.getUnit());
            } else {
                cnyStr = String.format(" ≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(cny, 4));
            }
            ramMoneyTv.setText(cnyStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRefresh() {
        // the casts select the refresh and the load-more overload
        mBriteNixMarketSrl.setOnRefreshListener((OnRefreshListener) this);
        mBriteNixMarketSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Lets the list content move along with the header and footer while the user pulls.
        mBriteNixMarketSrl.setEnableHeaderTranslationContent(true);
        mBriteNixMarketSrl.setEnableFooterTranslationContent(true);
        // Puts the layout into the refreshing state at once; returnKLineList and returnTradeList
        // close it when results arrive.
        mBriteNixMarketSrl.autoRefresh();
    }

    /**
     * Choosing the label already shown does nothing. Any other choice highlights the dialog row,
     * dims the three tabs, and requests 30-minute, 4-hour, one-week or one-month candles. A label
     * that matches none of these four changes the colours but sends no request.
     */
    private void showTargetDialog() {
        TrxTargetDialog builder = new TrxTargetDialog(this);
        builder.setListener(new TrxTargetDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position, String info) {
                if (!info.equals(moreTv.getText().toString())) {
                    moreTv.setText(info);
                    moreTv.setTextColor(ContextCompat.getColor(QuareNiaExchangeMarketActivity.this, R.color.text_colors_white));
                    min1Tv.setTextColor(ContextCompat.getColor(QuareNiaExchangeMarketActivity.this, R.color.text_colors_white_80));
                    hoursTv.setTextColor(ContextCompat.getColor(QuareNiaExchangeMarketActivity.this, R.color.text_colors_white_80));
                    dayTv.setTextColor(ContextCompat.getColor(QuareNiaExchangeMarketActivity.this, R.color.text_colors_white_80));
                    if (TextUtils.equals(info, getString(R.string.trx_market_30_m))) {
                        requestData(QuareNiaExchangeMarketActivity.THIRYMIN, true, 30 * 24 * 3600);
                    } else if (TextUtils.equals(info, getString(R.string.trx_market_4_h))) {
                        requestData(QuareNiaExchangeMarketActivity.FOUThour, true, 30 * 24 * 3600);
                    } else if (TextUtils.equals(info, getString(R.string.eos_market_1_week))) {
                        requestData(QuareNiaExchangeMarketActivity.ONEweek, true, 30 * 24 * 3600);
                    } else if (TextUtils.equals(info, getString(R.string.eos_market_1_mouth))) {
                        requestData(QuareNiaExchangeMarketActivity.ONEmonth, true, 30 * 24 * 3600);
                    }
                }
            }
        });
        builder.showPopupWindow(marketViewLl);
    }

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
        // Injection has to come before attachView, since the presenter field is null until the
        // component fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    /**
     * The order matters here: the symbol is split before initHeader uses it for the column titles,
     * initHeader creates kChartView before setupKChart configures it, and the first hourly request
     * is sent without the loading overlay.
     */
    @Override
    public void initViews() {
        ticker = (QuareNiaExchangeTicker) getIntent().getSerializableExtra("QUARENIA_TICKER");
        klineSymbol = getIntent().getStringExtra("QUARENIA_KLINE_SYMBOL");
        symbolPrice = getIntent().getStringExtra("SYMBOL_PRICE");
        try {
            quoteSymbol = klineSymbol.split("/")[1];
            baseSymbol = klineSymbol.split("/")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        initHeader();
        setupKChart();
        initRefresh();
        requestData(ONEhour, false, 30 * 24 * 3600);
        // Loads the first trade page with isLoadMore false, so returnTradeList replaces any
        // existing rows.
        presenter.loadTrades(klineSymbol, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.min_tv) {
            // Each tab sends a request only when it is not already selected, then highlights
            // itself, dims the others and resets the dialog row to its default label.
            if (periodIndex != 0) {
                periodIndex = 0;
                min1Tv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                requestData(ONEMIN, true, 30 * 24 * 3600);
            }
        } else if (id == R.id.hours_tv) {
            if (periodIndex != 1) {
                periodIndex = 1;
                min1Tv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                requestData(ONEhour, true, 30 * 24 * 3600);
            }
        } else if (id == R.id.day_tv) {
            if (periodIndex != 2) {
                periodIndex = 2;
                min1Tv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white));
                moreTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);
                requestData(ONEday, true, 30 * 24 * 3600);
            }
        } else if (id == R.id.more_ll) {
            // Set on every tap, so after the dialog each of the three fixed tabs requests again,
            // even for the interval that was loaded before.
            periodIndex = 3;
            showTargetDialog();
        }
    }

    /**
     * Shows the loading overlay only when showLoad is true, then requests candles for the interval
     * and the one-day total under the fixed key "OneDay". Every caller passes the same period of
     * 2,592,000 (30 × 24 × 3600).
     */
    private void requestData(String interval, boolean showLoad, int peroid) {
        if (showLoad) showLoading();
        presenter.loadKLines(klineSymbol, interval, peroid);
        presenter.loadOneDayTotal(klineSymbol, "OneDay");
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadTrades(klineSymbol, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadTrades(klineSymbol, false);
    }

    @Override
    public void returnKLineList(List<KLineEntity> mKlineList) {
        // A null or empty list keeps the previous chart, but the refresh and load-more indicators
        // are closed either way, so they do not stay open.
        if (mKlineList != null && mKlineList.size() > 0) {
            List<KLineEntity> data = KLineGenerator.cacheKLines(mKlineList);
            kLineAdapter.setData(data);
            kChartView.refreshChart();
            kChartView.setLastScaleEnable(true);
            kChartView.setLastScrollEnable(true);
            kChartView.startAnimation();
        }
        if (mBriteNixMarketSrl.isRefreshing()) mBriteNixMarketSrl.finishRefresh();
        if (!mBriteNixMarketSrl.isLoadmoreFinished()) mBriteNixMarketSrl.finishLoadMore();
    }

    @Override
    public void returnOneDayTotal(String volume) {
        // Divides the raw volume by 10^8, e.g. "250000000" becomes "2.5"; dividing by a power of
        // ten always terminates, so the divide without a scale cannot fail on a repeating result.
        volume24Tv.setText(new BigDecimal(volume).divide(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString());
    }

    @Override
    public void returnTradeList(QuareNiaExchangeMarketDeal trades, boolean isLoadMore) {
        // Null or empty data keeps the current rows; otherwise load-more results are appended and
        // refresh results replace the whole list.
        if (trades != null && !trades.getData().isEmpty()) {
            if (isLoadMore) {
                tradeAdapter.addData(trades.getData());
            } else {
                tradeAdapter.setNewData(trades.getData());
            }
        }
        if (mBriteNixMarketSrl.isRefreshing()) mBriteNixMarketSrl.finishRefresh();
        if (!mBriteNixMarketSrl.isLoadmoreFinished()) mBriteNixMarketSrl.finishLoadMore();
    }
}
