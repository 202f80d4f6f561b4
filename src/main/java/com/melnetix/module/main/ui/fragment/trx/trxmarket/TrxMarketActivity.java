/*
 * Shows a market screen for one exchange pair: a candlestick chart with period tabs, a price
 * header, and a paged list of recent trades below them. The pair and the token list arrive as
 * intent extras. initViews reads them, builds the list header that holds the chart and tabs, and
 * then asks the injected presenter for candles, the first trade page and a reference price. The
 * presenter answers through returnKLineList, returnDexAllTransaction and returnTokenPrice, which
 * fill the chart, the adapter and the price text. Pull-to-refresh and load-more move the shared
 * offset in steps of 20, and each trade answer closes the refresh layout's pending state.
 */
package com.melnetix.module.main.ui.fragment.trx.trxmarket;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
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
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.TrxDexMineTransactionAdapter;
import com.melnetix.module.main.ui.widget.TrxTargetDialog;

import app.wallet.AppDataManager;
import app.wallet.module.main.R;
import app.wallet.module.main.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/trxMarketPath")
public class TrxMarketActivity extends BaseMainActivity implements TrxMarketContract.TrxMarketView, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Period codes sent to the presenter as stepTime; the three tabs and the target dialog choose
     * among them.
     */
    public static final String FIVEMIN    = "5min";    //5分钟线
    public static final String THIRYMIN   = "30min";   //30分钟线
    public static final String ONEhour    = "1h";     //1小时线
    public static final String FOUThour   = "4h";     //4小时线
    public static final String ONEday     = "1d";      //一天线
    public static final String ONEweek    = "1w";    //1周线
    public static final String ONEmonth   = "1m";    //1月线

    @Inject
    TrxMarketPresenter<TrxMarketContract.TrxMarketView> presenter;

    @BindView(R2.id.trx_market_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.ram_record_srl)
    SmartRefreshLayout mRamRecordSrl;

    AppCompatTextView  ramPriceTv;//价格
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
    LinearLayout         moreLl;
    LinearLayout         marketViewLl;
    KChartView           kChartView;

    AppCompatTextView recentHeaderTitleTv;
    AppCompatTextView recentHeaderDecTv;
    AppCompatImageView  recentHeaderIv;
    LinearLayout         headerRecordLl;

    private TrxDexMineTransactionAdapter mineTransactionAdapter;

    private KChartAdapter kChartAdapter;

    /**
     * Starts at 0 to match the 30-minute candles loaded in initViews, so a first tap on min does
     * not reload.
     */
    private int               selectedPeriodIndex = 0 ;//当前显示的分时线 min:0 hours:1 day:2 more:3
    /**
     * Set from the pair's price in loadToken and parsed as a BigDecimal in returnTokenPrice, so it
     * must hold a plain decimal string.
     */
    private String lastPrice                    = "0";
    private MonetaryUnitBean  monetaryUnit;
    /**
     * Row offset for the next trade page; it moves in steps of 20, the page size passed to
     * getTransactions.
     */
    private int               offset            = 0;//加载数据的偏移量

    private TrxDexTokenBean      selectedToken;
    /**
     * Replaced in initViews by the intent extra, which is null when that extra is absent;
     * returnDexAllTransaction checks for both null and empty.
     */
    private List<TrxDexTokenBean> tokenList          = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_market;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * inject must run before attachView, since presenter stays null until the injector sets it.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * initHeaderView must come first: it calls loadToken, which sets the selectedToken used by
     * every later request, and it inflates the header holding kChartView, which setupKChart then
     * configures.
     */
    @Override
    public void initViews() {

        tokenList = getIntent().getParcelableArrayListExtra("trx_dex_tokenList");//兑换的token账户

        initHeaderView();
        setupKChart();
        setupRefreshLayout();
        // Three days is 24 * 3600 * 3 s, which is 144 thirty-minute bars, the same as the min tab
        // loads. Passes false, so no loading indicator for the first load.
        loadKLine(THIRYMIN, false, 24 * 3600 * 3);//加载分时线数据
        presenter.getTransactions(offset, 20, selectedToken.getExchange_id(), true);//加载最新成交数据
        presenter.getTokenPrice(selectedToken.getSecond_token_id());//获取trx的价格占比
    }

    /**
     * The selection listener only logs the touched candle's index and close price.
     */
    private void setupKChart() {
        kChartAdapter = new KChartAdapter();
        kChartView.setAdapter(kChartAdapter);
        kChartView.setDateTimeFormatter(new DateTimeFormatter());
        kChartView.setGridRows(4);
        kChartView.setGridColumns(4);
        kChartView.setOnSelectedChangedListener(new BaseKChartView.OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(BaseKChartView view, Object point, int index) {
                KLineEntity data = (KLineEntity) point;
                Log.i("onSelectedChanged", "index:" + index + " closePrice:" + data.getClosePrice());
            }
        });
    }

    private void loadToken() {
        selectedToken = getIntent().getParcelableExtra("trx_selectedToken");
        // A null or empty abbreviation leaves the title blank instead of showing a missing value.
        mToolbarTitleTv.setText(!TextUtils.isEmpty(selectedToken.getExchange_abbr_name()) ? selectedToken.getExchange_abbr_name() : "");
        lastPrice = String.valueOf(selectedToken.getPrice());
        //法币单位
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
    }

    /**
     * The chart, tabs and price rows live in a header view inflated here and handed to the
     * adapter, so they scroll with the trade list; that is why they are looked up with
     * findViewById instead of being bound like the toolbar views.
     */
    private void initHeaderView() {//头部

        loadToken();//加载交易对基本信息

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineTransactionAdapter = new TrxDexMineTransactionAdapter(R.layout.trx_item_mine, null);

        //设置为空记录时显示的视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        mineTransactionAdapter.setEmptyView(emptyView);

        //设置Header头
        View headerView = LayoutInflater.from(this).inflate(R.layout.trx_item_market_header, null, false);
        ramPriceTv = headerView.findViewById(R.id.ram_price_tv);
        ramMoneyTv = headerView.findViewById(R.id.ram_money_tv);
        ramGainsTv = headerView.findViewById(R.id.ram_gains_tv);
        ramGainsIv                =                     headerView.findViewById(R.id.ram_gains_iv);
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
        kChartView = headerView.findViewById(R.id.ram_kchart);

        recentHeaderTitleTv        =  headerView.findViewById(R.id.recent_header_title_tv);
        recentHeaderDecTv        =  headerView.findViewById(R.id.recent_header_dec_tv);
        recentHeaderIv        =  headerView.findViewById(R.id.recent_header_iv);
        headerRecordLl        =  headerView.findViewById(R.id.header_record_ll);
        mineTransactionAdapter.setHeaderView(headerView);

        mineTransactionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the exchange-record screen for the creator address of the tapped row, read
                // from the adapter's data at the given position.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/trxExchangeRecord")
                        .withString("address", mineTransactionAdapter.getData().get(position).getCreatorAddress())
                        .navigation();
            }
        });

        mRecyclerView.setAdapter(mineTransactionAdapter);

        // The sign is dropped with Math.abs because color and icon show the direction: a percent
        // of "-3.5" displays as "3.5%" in red with the bearish icon.
        ramGainsTv.setText(String.format("%s%%", Math.abs(Double.valueOf(selectedToken.getUp_down_percent()))));
        // High, low and volume are parsed as float and printed with six decimals, so "0.5" shows
        // as "0.500000".
        ram24HighTv.setText(String.format("%.6f", Float.parseFloat(selectedToken.getHigh())));
        ram24LoseTv.setText(String.format("%.6f", Float.parseFloat(selectedToken.getLow())));
        ram24SuccessTv.setText(String.format("%.6f", Float.parseFloat(selectedToken.getSvolume())));

        // Direction is decided by a minus sign anywhere in the percent string; zero and positive
        // values take the green, bullish style.
        if(selectedToken.getUp_down_percent().contains("-")){
            ramGainsTv.setTextColor(ContextCompat.getColor(this , R.color.primary_colors_red));
            ramGainsIv.setImageResource(R.drawable.ic_bearish);
            ramPriceTv.setTextColor(ContextCompat.getColor(this , R.color.primary_colors_red));
        }else{
            ramGainsTv.setTextColor(ContextCompat.getColor(this , R.color.primary_colors_green));
            ramGainsIv.setImageResource(R.drawable.ic_bullish);
            ramPriceTv.setTextColor(ContextCompat.getColor(this , R.color.primary_colors_green));
        }
    }


    /**
     * 初始化刷新控件,并注册刷新回调接口
     */
    private void setupRefreshLayout() {
        mRamRecordSrl.setOnRefreshListener((OnRefreshListener) TrxMarketActivity.this);
        mRamRecordSrl.setOnLoadMoreListener((OnLoadMoreListener) TrxMarketActivity.this);
        mRamRecordSrl.setEnableHeaderTranslationContent(true);
        mRamRecordSrl.setEnableFooterTranslationContent(true);
        // Puts the layout into its refreshing state at start; the answer handlers close it again
        // with finishRefresh.
        mRamRecordSrl.autoRefresh();
    }

    /**
     * Lets the user pick a period that has no tab. Nothing happens when the chosen title equals
     * the current label of the more tab. Otherwise the more tab is highlighted, the other three
     * are dimmed, and the title is matched against four string resources to choose the step code.
     * A title matching none of them changes the label and colors but loads no candles.
     */
    private void showTargetDialog() {
        TrxTargetDialog dialog = new TrxTargetDialog(this);
        dialog.setListener(new TrxTargetDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int index, String title) {
                if (!title.equals(moreTv.getText().toString())) {
                    moreTv.setText(title);

                    moreTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white));
                    minTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                    hoursTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                    dayTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));

                    if (TextUtils.equals(title, getString(R.string.trx_market_30_m))) {
                        // The dialog's index is forwarded unchanged as the rangeTime argument.
                        loadKLine(THIRYMIN, true, index);
                    } else if (TextUtils.equals(title, getString(R.string.trx_market_4_h))) {
                        loadKLine(FOUThour, true, index);
                    } else if (TextUtils.equals(title, getString(R.string.eos_market_1_week))) {
                        loadKLine(ONEweek, true, index);
                    } else if (TextUtils.equals(title, getString(R.string.eos_market_1_mouth))) {
                        loadKLine(ONEmonth, true, index);
                    }
                }
            }
        });
        // The popup is anchored to the header's market view row.
        dialog.showPopupWindow(marketViewLl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in initInjector.
        presenter.detachView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances to the next page before asking: from offset 20 the call asks for 20 rows
        // starting at 40, with refresh false so the rows are appended.
        offset += 20;
        presenter.getTransactions(offset, 20, selectedToken.getExchange_id(), false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at 0 and passes refresh true, so the answer replaces the adapter's list instead
        // of appending to it.
        offset = 0;
        presenter.getTransactions(offset, 20, selectedToken.getExchange_id(), true);
    }

    @Override
    public void onClick(View v) {

        // Each tab branch acts only when its tab is not already selected: it records its index,
        // highlights itself, dims the others, resets the more label and reloads candles with a
        // loading indicator.
        if (v.getId() == R.id.min_tv) {//切换到分钟线
            if (selectedPeriodIndex != 0) {
                selectedPeriodIndex = 0;

                minTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white));
                hoursTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);

                //K线历史数据加载
                loadKLine(THIRYMIN, true, 24 * 3600 * 3);//30分钟  24*3600 一天的秒数   30分钟一根，一天需要48跟   3天的  144 所以是24*3600*3
            }

        } else if (v.getId() == R.id.hours_tv) {//切换到小时线
            if (selectedPeriodIndex != 1) {
                selectedPeriodIndex = 1;
                minTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white));
                dayTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);

                //K线历史数据加载
                loadKLine(ONEhour, true, 24 * 3600 * 6);//1小时 24*3600 一天的秒数   1小时一根，一天需要24跟   6天的  144
            }

        } else if (v.getId() == R.id.day_tv) {//切换到日线
            // Asks for 30 days, which is 30 one-day candles.
            if (selectedPeriodIndex != 2) {
                selectedPeriodIndex = 2;
                minTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                hoursTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                dayTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white));
                moreTv.setTextColor(ContextCompat.getColor(TrxMarketActivity.this, R.color.text_colors_white_80));
                moreTv.setText(R.string.eos_market_more);

                //日k历史数据加载
                loadKLine(ONEday, true, 24 * 3600 * 30);//30天
            }

        } else if (v.getId() == R.id.more_ll) {//选择更多分时线
            // Set before the dialog opens, even if it is closed without a choice, so a later tap
            // on min, hours or day always counts as a change.
            selectedPeriodIndex = 3;
            showTargetDialog();
        }

    }

    /**
     * Rewrites each record's token id as the base name of a matching pair, then replaces the list
     * on refresh or appends to it on load-more.
     */
    @Override
    public void returnDexAllTransaction(List<TrxDexTransactionBean> dexRecordList, boolean refresh) {
        // A null or empty list leaves the adapter contents as they were.
        if (dexRecordList != null && dexRecordList.size() > 0) {

            // Records are matched to pairs by comparing the record's token id with each pair's
            // first token id.
            if (null != tokenList && !tokenList.isEmpty()) {
                for (int i = 0; i < dexRecordList.size(); i++) {
                    for (int j = 0; j < tokenList.size(); j++) {

                        if (TextUtils.equals(dexRecordList.get(i).getTokenID(), tokenList.get(j).getFirst_token_id())) {
                            String exchange_abbr_name = tokenList.get(j).getExchange_abbr_name();//交易所名称
                            if (!TextUtils.isEmpty(exchange_abbr_name)) {
                                // Keeps the text before the slash: a pair named "AAA/BBB" sets the
                                // id to "AAA".
                                dexRecordList.get(i).setTokenID(exchange_abbr_name.substring(0, exchange_abbr_name.indexOf("/")));
                            }
                        }
                    }
                }
            }

            if (refresh) {
                mineTransactionAdapter.setNewData(dexRecordList);
            } else {
                mineTransactionAdapter.addData(dexRecordList);
            }
        } else if (!refresh && offset >= 20) {
            // An empty page hands its offset back, so the next load-more asks for it again.
            offset -= 20;
        }

        // Runs for every answer, empty or not, so the spinner stops even when a page brings
        // nothing.
        if (mRamRecordSrl.isRefreshing()) {
            mRamRecordSrl.finishRefresh();
        }
        if (!mRamRecordSrl.isLoadmoreFinished()) {
            mRamRecordSrl.finishLoadMore();
        }
    }

    @Override
    public void returnKLineList(List<KLineEntity> data) {
        // An empty or null answer changes neither the chart nor the refresh layout.
        if (data != null && data.size() > 0) {
            // The adapter receives the list that cacheKLines returns, not the presenter's list.
            data = KLineGenerator.cacheKLines(data);
            kChartAdapter.setData(data);
            kChartView.refreshChart();
            kChartView.startAnimation();

            if (mRamRecordSrl.isRefreshing()) {
                mRamRecordSrl.finishRefresh();
            }
            if (!mRamRecordSrl.isLoadmoreFinished()) {
                mRamRecordSrl.finishLoadMore();
            }
        }
    }

    @Override
    public void returnTokenPrice(TokenMarket eosTokenMarket) {
        // Returns without changes while any input is missing; lastPrice is set in loadToken and
        // monetaryUnit comes from AppDataManager.
        if (eosTokenMarket == null || lastPrice == null || monetaryUnit == null) {
            return;
        }
        // Truncates to six decimals, so "0.0123456789" shows as "0.012345".
        ramPriceTv.setText(new BigDecimal(lastPrice).setScale(6, RoundingMode.DOWN).toPlainString());

        // The fiat value is the pair price times the first ticker's last price, truncated to six
        // decimals before the 4-scale formatting: 0.0123456789 times 2 gives 0.0246913578, kept as
        // 0.024691.
        BigDecimal money1 = new BigDecimal(lastPrice).multiply(new BigDecimal(eosTokenMarket.getTickers().get(0).getLast())).setScale(6, RoundingMode.DOWN);//计算法币
        String monetaryUnitSign;//法币单位val
        // Type 1 puts the unit after the number with a space; any other type puts it directly
        // before the number.
        if (monetaryUnit.getType() == 1) {
            monetaryUnitSign = String.format(" ≈ %s %s", NumberFormatUtils.formatWithScale(money1, 4), monetaryUnit.getUnit());//格式化法币
        } else {
            monetaryUnitSign = String.format(" ≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(money1, 4));//格式化法币
        }
        ramMoneyTv.setText(monetaryUnitSign);
    }

    /**
     * K线数据加载
     *
     * @param stepTime 5分钟线 30分钟线 1小时线 1天线
     */
    private void loadKLine(String stepTime, boolean cleanData, int rangeTime) {
        // rangeTime is the span in seconds, as the tab callers compute it. cleanData true shows
        // the loading indicator and is passed on to the presenter; initViews passes false for the
        // first load.
        if(cleanData){
            showLoading();
        }
        presenter.getKLineList(selectedToken.getExchange_id(), stepTime, cleanData, rangeTime);
    }
}
