/*
 * Runs a limit-order trading screen: the presenter loads the pair list, order book, balances,
 * ticker, pair info and open orders, and each result comes back through a return* callback that
 * redraws lists and recomputes derived values. The price box, the amount box and the seek bar are
 * linked by two text-change subscriptions and a progress listener that share textWatchGuard, so a
 * value one control writes into another is not processed a second time. Picking a pair sets both
 * precisions and reloads depth and balances, and a timer reloads all trade data on a fixed
 * interval. Placing or cancelling an order fills orderMsg, asks for the pay password, and then
 * hands the message to the presenter for broadcast; returnAppLog reports the outcome and reloads.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixMsg;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeLogTrans;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeOrder;
import com.melnetix.module.common.bean.quarenia.coinexchange.QuareNiaExchangeTicker;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.common.utils.AssetNameUtils;
import com.melnetix.module.common.utils.DecimalExponentUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.dropdown.DropDownViewBnb;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.webview.ZalraLixWebView;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.BnbDepthAdapter;
import com.melnetix.module.main.ui.adpter.QuareNiaExchangeOrderAdapter;
import com.melnetix.module.main.ui.pop.EosRecordSelectPop;

import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.LockPresenter;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.wallet.core.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * QuareNia trading screen. It shows the order book, the open orders and the buy/sell form for the
 * pair picked in the drop-down, and keeps the price box, the amount box and the seek bar
 * consistent with one another.
 */
public class QuareNiaExchangeFragment extends BaseMainFragment implements QuareNiaExchangeContract.View2, AnalyticsContract.AnalyticsView,
        DropDownViewBnb.OnItemSelectListener, FingerprintContract.FingerprintView {

    /**
     * ButterKnife fills these fields from the inflated layout by resource id. They are null until
     * binding has run, so any code that touches them has to run after that point.
     */
    @BindView(2131427585)
    AppCompatImageView mBriteNixMarketIv;
    @BindView(2131427655)
    AppCompatTextView mBuyTokenLeftTv;
    @BindView(2131428798)
    AppCompatTextView mSellTokenRightTv;
    @BindView(2131427577)
    AppCompatTextView mBriteNixCurrentPriceTv;
    @BindView(2131427578)
    AppCompatTextView mBriteNixCurrentMoneyTv;
    @BindView(2131427579)
    View mBriteNixDividerlineV;
    @BindView(2131427582)
    DropDownViewBnb mBriteNixDropDownMenu;
    @BindView(2131427569)
    RecyclerView mBnbAsksRlv;
    @BindView(2131427571)
    RecyclerView mBnbBidsRlv;
    @BindView(2131427573)
    AppCompatEditText mBnbCurrentPriceEdit;
    @BindView(2131427595)
    AppCompatTextView mBnbNumberAliasTv;
    @BindView(2131427572)
    AppCompatTextView mBnbCurrentMoneyTv;
    @BindView(2131427597)
    AppCompatTextView mBnbQuoteTv;
    @BindView(2131427600)
    AppCompatEditText mBnbTokenBalanceEdit;
    @BindView(2131427596)
    BubbleSeekBar mBnbProgressBsb;
    @BindView(2131428782)
    AppCompatTextView mSectionRightTv;
    @BindView(2131427599)
    AppCompatTextView mBnbSumTv;
    @BindView(2131427570)
    AppCompatTextView mBnbAvailableTv;
    @BindView(2131427568)
    AppCompatTextView mBnbApplyTv;
    @BindView(2131427576)
    AppCompatButton mBriteNixBtn;
    @BindView(2131427598)
    RecyclerView mBnbRecordRlv;
    @BindView(2131428698)
    AppCompatTextView mRecentHeaderTitleTv;
    @BindView(2131428697)
    AppCompatTextView mRecordTv;
    @BindView(2131427804)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(2131429229)
    AppCompatTextView tvFigure;
    @BindView(2131429227)
    AppCompatTextView tvDepth;

    /**
     * Only the cancel handler in initOrderRecords reads this value. The submit button has its own
     * two-second throttle in initViews.
     */
    private static final int CLICK_INTERVAL_MS = 1000; // 防止连续点击的时间间隔（毫秒）
    /**
     * Each row in both depth adapters is a two-element list: index 0 holds the price text and
     * index 1 holds the quantity text.
     */
    private BnbDepthAdapter asksAdapter;
    private BnbDepthAdapter bidsAdapter;
    /**
     * The main data source. Its results reach this fragment through the View2 callbacks, and
     * initInjector attaches it before any load starts.
     */
    @Inject
    QuareNiaExchangePresenter<QuareNiaExchangeContract.View2> tradePresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @Inject
    LockPresenter<BaseView> accountPresenter;
    @Inject
    FingerprintVerifyPresenter<FingerprintContract.FingerprintView> marketPresenter;
    /**
     * Holds only the open orders that returnTradeListBean filters out: orders that were created
     * and are neither filled nor cancelled.
     */
    QuareNiaExchangeOrderAdapter orderAdapter;

    private String baseSymbol;
    private String quoteSymbol;
    /**
     * Alias of the selected pair. It starts empty, and loadTradeData skips the depth, market and
     * pair-info loads while it stays empty. showMessage takes the text before the first "/" as the
     * unit of the minimum amount.
     */
    private String currentAlias = "";

    /**
     * Tab headers of the pair drop-down. Each one also carries the currency rate that
     * updateTotalValue multiplies by. The field is null until returnDropDownData sets it.
     */
    List<DropBean.HorizontalData> tabList;
    /**
     * Pair items for each tab; selectedTab and selectedItem index into this map and into tabList.
     */
    Map<DropBean.HorizontalData, List<DropBean>> tabItemsMap;

    /**
     * Symbols and balances of the current pair. TransPair0 is the asset spent on a buy (balance0),
     * and TransPair1 is the asset bought or sold (balance1). setTradePair replaces this object,
     * and so does each returnTransPairAccount that brings a non-null pair.
     */
    private BnbTransPair transPair;
    /**
     * When this is true, the next change from the amount box or the seek bar is handled. A handler
     * that acts sets it to false before it writes to the other control. A handler that finds it
     * false only sets it back to true and does nothing else. This way the amount written by the
     * seek bar, or the progress set by the amount box, is not recomputed back into the control it
     * came from.
     */
    private boolean textWatchGuard = true;
    /**
     * Reloaded when a WalletSession event of type 20 arrives. updateTotalValue reads it to decide
     * whether the unit goes before or after the number.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * The last order book received. The buy and sell mode switches read its best ask and best bid,
     * and the precision picker re-renders from it.
     */
    private BriteNixDepth depth;
    /**
     * The last ticker. The market icon opens the chart screen only after this has been set.
     */
    private QuareNiaExchangeTicker ticker;
    private int selectedTab = 0;
    private int selectedItem = 0;
    /**
     * Set to true when a new pair is chosen from the item list. The next returnExchangeDepth then
     * fills in the best price once and clears the flag.
     */
    private boolean firstDepthLoad = true;

    // 动态精度管理
    private int pricePrecision = 2;         // 价格小数位
    /**
     * The number of amount decimals, derived as 8 minus the pair's lot balance and raised to 0 if
     * that is negative. For example, a lot balance of 6 gives 2 decimals and a lot balance of 10
     * gives 0.
     */
    private int balancePrecision = 0;       // 数量小数位
    /**
     * The display pattern passed to both depth adapters. setDecimalScale turns it into
     * decimalScale, which is used to truncate depth prices. The eight-decimal default matches the
     * picker entry that is preselected.
     */
    private String decimalPattern =",##0.00000000";  // 动态小数形式
    private int pageSize = 20;
    /**
     * Eight picker entries for 1 to 8 decimals, so the chosen index plus one is the number of
     * decimals. markPrecisionSelected keeps exactly one entry selected.
     */
    private ArrayList<SelectItem> precisionItems= new ArrayList<>();
    private EosRecordSelectPop precisionPop;
    /**
     * The scale used to truncate depth prices in renderAsks and renderBids. It is recomputed from
     * decimalPattern at the start of each render.
     */
    private int decimalScale = 8;
    // 最小下单数量
    private String minAmount = "10";
    //是否是卖出模式，false 是买入 true 是卖出
    private boolean isSell;
    public ZalraLixWebView webView;
    /**
     * The last order or cancel message that was built. logTransaction reads it after a successful
     * order, so it must still hold the submitted order when returnAppLog runs.
     */
    private BriteNixMsg orderMsg;
    private Lock lock;

    // 防止连续点击
    private long lastClickTime = 0;
    /**
     * The last order response. The history screen receives it as a navigation argument.
     */
    private QuareNiaExchangeOrder orderInfo;
    /**
     * Account data from returnTransPairAccount. Every broadcast receives it together with
     * orderMsg.
     */
    private QuareNiaAccount accountInfo;
    private BigDecimal maxBuyAmount; // 最大可买数量
    private BigDecimal totalBuyAmount; // 总花费
    /**
     * Set only in updateSellInfo. The sell branches of the amount watcher and the seek bar
     * listener divide by it or multiply by it.
     */
    private BigDecimal maxSellAmount; // 最大可卖数量
    private BigDecimal totalSellAmount; // 卖出总额

    /**
     * 填充盘口价格到输入框
     * 固定约定：List.get(0)=价格，List.get(1)=数量
     */
    private void fillPriceFromList(List<String> item) {
        // Setting the price text fires the price watcher, which recomputes the maximum buy amount
        // for the new price.
        mBnbCurrentPriceEdit.setText(item.get(0));
        // Clears the amount so that an amount chosen at the old price is not kept with the new
        // one.
        mBnbTokenBalanceEdit.setText("");
        refreshTradePrice();
    }

    /**
     * The fragment_tag argument carries the value "quarenia_exchange_fg".
     */
    public static QuareNiaExchangeFragment newInstance() {
        // Creates a fragment that carries only the tag argument. All other state is set up in
        // initViews.
        QuareNiaExchangeFragment fragment = new QuareNiaExchangeFragment();
        Bundle args = new Bundle();
        args.putString("fragment_tag", "quarenia_exchange_fg");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bnb_fragment_exchange;
    }

    @Override
    public void showMessage(String message) {
        // For a "cet" base symbol the minimum is fixed at 10. For other symbols the message is
        // read as a price, and the minimum amount is 10 divided by that price, truncated to
        // balancePrecision decimals. For example, a price of 0.25 at 2 decimals gives 40.00, and a
        // price of 3 at 0 decimals gives 3.
        if ("cet".equals(currentAlias.split("/")[0])){
            minAmount = "10";
            mBnbApplyTv.setText(String.format(getString(R.string.min_amount), minAmount, currentAlias.split("/")[0]));
            return;
        }
        if (Float.valueOf(message) > 0f ){
            minAmount = new BigDecimal(10).divide(new BigDecimal(message), balancePrecision, RoundingMode.DOWN).toPlainString();
            mBnbApplyTv.setText(String.format(getString(R.string.min_amount), minAmount, currentAlias.split("/")[0]));
        }else {
            // A price of zero or less cannot be a divisor, so the minimum falls back to 10.
            minAmount = "10";
            mBnbApplyTv.setText(String.format(getString(R.string.min_amount), minAmount, currentAlias.split("/")[0]));
        }

    }

    @Override
    public void initViews() {
        // The eighth entry starts out selected so that it matches the default eight-decimal
        // decimalPattern.
        precisionItems.add(new SelectItem(getString(R.string.one_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.two_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.three_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.four_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.five_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.six_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.seven_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.eight_decimal_places), true));

        this.lock = AppDataManager.getInstance().getLock();
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // The matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);
        // Starts the chain of loads: the pair list arrives in returnDropDownData, which chooses
        // the first pair and requests its depth, market and pair info.
        tradePresenter.loadMarkets();
        mBriteNixDropDownMenu.setOnDropItemSelectListener(this);
        initDepthLists();
        initOrderRecords();

        // Fires on every change to the price box, including setText calls made in code. RxTextView
        // also emits the current text when the subscription starts. Any parse error, a zero price,
        // or a null transPair throws, and the catch block below swallows it, so nothing on screen
        // is updated for that change.
        RxTextView.textChanges(mBnbCurrentPriceEdit)
                .compose(bindLifecycle())
                .subscribe(s -> {
                    try {
                        //下单价格输入框监听
                        String trim = s.toString().trim();
                        // The truncated price is used only for the totals. The maximum buy amount
                        // below divides by the untruncated text.
                        BigDecimal price = new BigDecimal(trim).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
                        if (!isSell) {
                            //最大可买数量
                            maxBuyAmount = new BigDecimal(transPair.getTransPairBalance0()).divide(new BigDecimal(trim), balancePrecision, BigDecimal.ROUND_DOWN);
                            mSectionRightTv.setText(String.format(getString(R.string.double_params), maxBuyAmount.toPlainString(),
                                    AssetNameUtils.format(transPair.getTransPair1())));
                            String amountText = mBnbTokenBalanceEdit.getText().toString().trim();
                            if (!TextUtils.isEmpty(amountText) && !".".equals(amountText)) {
                                // Progress and totals are recomputed only when the maximum is
                                // positive, so the amount is never divided by zero.
                                if (maxBuyAmount.compareTo(BigDecimal.ZERO) == 1) {
                                    // Progress is amount / max ×
                                    // 100, so 16.66 of 33.33 gives about 49.98.
                                    float v = (new BigDecimal(amountText)).divide(maxBuyAmount, 8, BigDecimal.ROUND_DOWN).floatValue();
                                    mBnbProgressBsb.setProgress(v * 100);
                                    //转换 总花费，真实数量 * 下单价格,购买时币的花费
                                    totalBuyAmount = price.multiply(new BigDecimal(amountText)).setScale(8, BigDecimal.ROUND_DOWN);
                                    // The total is price times amount. It is kept at 8 decimals
                                    // and shown truncated to 4 decimals, in units of TransPair0.
                                    mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalBuyAmount), transPair.getTransPair0()));
                                }
                            }
                        } else {
                            // In sell mode the maximum depends only on the balance and not on the
                            // price, so a price change only recomputes the total.
                            String amountText = mBnbTokenBalanceEdit.getText().toString().trim();
                            if (!TextUtils.isEmpty(amountText) && !".".equals(amountText)) {
                                //出售时币的总价,真实数量 * 下单价格
                                totalSellAmount = price.multiply(new BigDecimal(amountText)).setScale(8, BigDecimal.ROUND_DOWN);
                                mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalSellAmount), transPair.getTransPair0()));
                            }
                        }
                        // Converts the typed price into the display currency using the rate of the
                        // selected tab. For example, a rate of 6.5 and a price of 2 show about
                        // 13.0000.
                        String currencyPrice = tabList.get(selectedTab).getPrice();
                        updateTotalValue(currencyPrice, mBnbCurrentPriceEdit.getText().toString(), mBnbCurrentMoneyTv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        //数量输入框的监听
        RxTextView.textChanges(mBnbTokenBalanceEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    try {

                        // Handles every change to the amount box. It trims the text to the allowed
                        // decimals first, then updates the progress and the total unless
                        // textWatchGuard shows that the change came from the seek bar.
                        String amount = charSequence.toString().trim();
                        // 根据精度格式化输入，限制小数位数
                        if (amount.contains(".") && balancePrecision > 0 && DecimalExponentUtils.hasMoreDecimals(balancePrecision, amount)) {
                            String truncated = amount.substring(0, amount.length() - 1); // 删除最后一位
                            // setText runs this watcher again, so a pasted value with several
                            // extra decimals loses one character per pass until it fits. For
                            // example, with 2 decimals, 1.2345 becomes 1.234 and then 1.23.
                            mBnbTokenBalanceEdit.setText(truncated);
                            // Keeps the cursor at the end of the shortened text.
                            mBnbTokenBalanceEdit.setSelection(truncated.length());
                            return;
                        }
                        if (balancePrecision < 0 && DecimalExponentUtils.hasSignificantDigits(balancePrecision, amount)) {
                            BigDecimal bigDecimal = new BigDecimal(amount);
                            String s1 = bigDecimal.setScale(balancePrecision, BigDecimal.ROUND_DOWN).toPlainString();
                            mBnbTokenBalanceEdit.setText(s1);
                            mBnbTokenBalanceEdit.setSelection(amount.length() + balancePrecision);
                            return;
                        }
                        // When no decimals are allowed, a typed dot is removed by dropping the
                        // last character; for example, "12." becomes "12". setText then runs this
                        // watcher again with the shorter text.
                        if (balancePrecision <= 0 && amount.contains(".")) {
                            // 当精度<=0时不允许输入小数点
                            mBnbTokenBalanceEdit.setText(amount.substring(0, amount.length() - 1));
                            mBnbTokenBalanceEdit.setSelection(amount.length() - 1);
                            return;
                        }

                        // Empty text and a lone dot are skipped because BigDecimal cannot parse
                        // either of them.
                        if (!TextUtils.isEmpty(amount.toString().trim()) && !".".equals(amount.toString().trim())) {
                            //下单数量输入框监听
                            if (textWatchGuard) {
                                // Cleared before setProgress is called. If the seek bar echoes the
                                // change, its listener only sets this back to true.
                                textWatchGuard = false;
                                BigDecimal amound = new BigDecimal(amount);
                                String priceStr = mBnbCurrentPriceEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(priceStr) || ".".equals(priceStr)) {
                                    return;
                                }
                                BigDecimal price = new BigDecimal(mBnbCurrentPriceEdit.getText().toString().trim()).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
                                if (!isSell) {
                                    if (price.compareTo(BigDecimal.ZERO) == 1) {
                                        // Same maximum as in the price watcher, but this one
                                        // divides by the price after it has been truncated to
                                        // pricePrecision.
                                        maxBuyAmount = new BigDecimal(transPair.getTransPairBalance0()).divide(price, balancePrecision, BigDecimal.ROUND_DOWN);
                                        if (maxBuyAmount.compareTo(BigDecimal.ZERO) == 1) {
                                            mSectionRightTv.setText(String.format(getString(R.string.double_params), maxBuyAmount.toPlainString(),
                                                    AssetNameUtils.format(transPair.getTransPair1())));
                                            // Progress is the amount divided by the maximum at 6
                                            // decimals, times 100. For example, 16.66 of 33.33
                                            // gives 0.499849, which shows as about 49.98.
                                            float v = amound.divide(maxBuyAmount, 6, BigDecimal.ROUND_DOWN).floatValue();
                                            mBnbProgressBsb.setProgress(v * 100);
                                            //总价，
                                            totalBuyAmount = price.multiply(amound).setScale(8, BigDecimal.ROUND_DOWN);
                                            mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalBuyAmount), transPair.getTransPair0()));
                                        }
                                    }
                                } else {
                                    // The sell-side ratio uses the balance-based maximum. For
                                    // example, a balance of 50 and an amount of 12.5 give a
                                    // progress of 25. If updateSellInfo has not run yet,
                                    // maxSellAmount is null and the call throws, which the catch
                                    // block below swallows.
                                    if (maxSellAmount.compareTo(BigDecimal.ZERO) == 1) {
                                        float v = amound.divide(maxSellAmount, 8, BigDecimal.ROUND_DOWN).floatValue();
                                        totalSellAmount = price.multiply(amound).setScale(8, BigDecimal.ROUND_DOWN);
                                        mBnbProgressBsb.setProgress(v * 100);
                                        mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalSellAmount), transPair.getTransPair0()));
                                    }
                                }
                            } else {
                                // This change was written by the seek bar listener, so the guard
                                // is only restored.
                                textWatchGuard = true;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


        // The bar runs from 0 to 100; selectBuyMode and selectSellMode both set that range. When
        // the guard allows, a move here rewrites the amount box and the total.
        mBnbProgressBsb.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean fromUser) {
                try {
                    if (textWatchGuard) {
                        textWatchGuard = false;
                        // Built from the float progress value, so it carries that float's exact
                        // binary value. The division by 100 below truncates the result to the
                        // allowed decimals.
                        BigDecimal valueProgress = new BigDecimal(v);
                        String priceText = mBnbCurrentPriceEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(priceText) || ".".equals(priceText)) {
                            return;
                        }
                        BigDecimal itemPrice = new BigDecimal(priceText);
                        if (!isSell) {
                            //买入的限制数量
                            if (itemPrice.compareTo(BigDecimal.ZERO) == 1) {
                                // The buy maximum is recomputed against the current price, so the
                                // amount scales with whatever the price box holds right now.
                                maxBuyAmount = new BigDecimal(transPair.getTransPairBalance0()).divide(itemPrice, balancePrecision, BigDecimal.ROUND_DOWN);
                                mSectionRightTv.setText(String.format(getString(R.string.double_params), maxBuyAmount.toPlainString(),
                                        AssetNameUtils.format(transPair.getTransPair1())));

                                // The amount is progress times the maximum divided by 100,
                                // truncated to balancePrecision decimals. For example, 50 of 33.33
                                // at 2 decimals gives 16.66. The amount watcher fires on this
                                // setText, sees the cleared guard and only restores it.
                                mBnbTokenBalanceEdit.setText((valueProgress.multiply(maxBuyAmount)).divide(new BigDecimal(100), balancePrecision, BigDecimal.ROUND_DOWN).toPlainString());
                                //转换总价
                                totalBuyAmount = itemPrice.multiply(new BigDecimal(mBnbTokenBalanceEdit.getText().toString())).setScale(8, BigDecimal.ROUND_DOWN);
                                mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalBuyAmount), transPair.getTransPair0()));
                            }

                        } else {
                            // Sell amount for the same progress. For example, 25 percent of a
                            // maximum of 50 at 2 decimals gives 12.50.
                            mBnbTokenBalanceEdit.setText((valueProgress.multiply(maxSellAmount)).divide(new BigDecimal(100), balancePrecision, BigDecimal.ROUND_DOWN).toPlainString());
                            totalSellAmount = itemPrice.multiply(new BigDecimal(mBnbTokenBalanceEdit.getText().toString())).setScale(8, BigDecimal.ROUND_DOWN);
                            mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatFourDecimalsTruncated(totalSellAmount), transPair.getTransPair0()));
                        }
                    } else {
                        // The progress was set by the amount watcher, so the guard is only
                        // restored.
                        textWatchGuard = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean fromUser) {
            }
        });
        // Only the first click in each two-second window reaches submitOrder, so a double tap
        // cannot send two orders.
        RxView.clicks(mBriteNixBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    submitOrder();
                });


        // Starts the periodic reload of depth, balances, orders and pair info.
        startRefreshTimer();

        mBnbApplyTv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up both order-book lists. Tapping a row copies its price into the price box.
     */
    private void initDepthLists() {
        LinearLayoutManager asksLayoutManager = new LinearLayoutManager(getActivity());
        // The asks list uses a reversed layout stacked from the end, so the first ask is drawn at
        // the bottom, next to the bids. returnExchangeDepth scrolls to that row.
        asksLayoutManager.setReverseLayout(true);
        asksLayoutManager.setStackFromEnd(true);
        mBnbAsksRlv.setLayoutManager(asksLayoutManager);
        mBnbBidsRlv.setLayoutManager(new LinearLayoutManager(getActivity()));

        asksAdapter = new BnbDepthAdapter(R.layout.bnb_depth_item, new ArrayList<>());
        asksAdapter.setSellSide(true);
        bidsAdapter = new BnbDepthAdapter(R.layout.bnb_depth_item, new ArrayList<>());
        mBnbAsksRlv.setAdapter(asksAdapter);
        mBnbBidsRlv.setAdapter(bidsAdapter);
        mBnbAsksRlv.setNestedScrollingEnabled(false);
        mBnbBidsRlv.setNestedScrollingEnabled(false);
        asksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> item = asksAdapter.getData().get(position);
                // Only rows with both a price and a quantity fill the form, so a placeholder row
                // does not overwrite the price box.
                if (!TextUtils.isEmpty(item.get(0)) && !TextUtils.isEmpty(item.get(1))) {
                    fillPriceFromList(item);
                }
            }
        });

        bidsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> item = bidsAdapter.getData().get(position);
                if (!TextUtils.isEmpty(item.get(0)) && !TextUtils.isEmpty(item.get(1))) {
                    fillPriceFromList(item);
                }
            }
        });

    }
    /**
     * 买入模式
     */
    private void selectBuyMode() {
        // isSell is set first so that updateBuyInfo and the price watcher fired by the setText
        // below both follow the buy rules.
        isSell = false;
        mBuyTokenLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_select);
        mSellTokenRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_unselect);
        mBriteNixBtn.setBackgroundResource(R.drawable.select_green_btn_bg);
        int color = ContextCompat.getColor(getActivity(), R.color.primary_colors_green);
        mBnbSumTv.setTextColor(color);
        // Refreshes the button label and the available balance, and recomputes the maximum buy
        // amount from the price currently in the box.
        updateBuyInfo();
        mBnbProgressBsb.getConfigBuilder().secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green)).thumbColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green))
                .max(100.0F).min(0.0F).build();
        // If the last depth has a best ask, it becomes the buy price. Each check on the way guards
        // against a missing list or an empty row before get(0) is called.
        if (depth != null && depth.getAsks() != null && !depth.getAsks().isEmpty() && depth.getAsks().get(0) != null && !depth.getAsks().get(0).isEmpty()) {
            mBnbCurrentPriceEdit.setText(depth.getAsks().get(0).get(0));
            refreshTradePrice();
        }
        // Dropping focus from both boxes after a mode switch keeps the keyboard from staying on a
        // value that was just replaced.
        mBnbCurrentPriceEdit.clearFocus();
        mBnbTokenBalanceEdit.clearFocus();
    }

    /**
     * 卖出模式
     */
    private void selectSellMode() {
        // isSell is set first so that updateSellInfo sets maxSellAmount before the price watcher
        // and the seek bar read it.
        isSell = true;
        mBuyTokenLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_unselect);
        mSellTokenRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_select);
        mBriteNixBtn.setBackgroundResource(R.drawable.select_red_btn_bg);
        int color = ContextCompat.getColor(getActivity(), R.color.primary_colors_red);
        mBnbSumTv.setTextColor(color);
        updateSellInfo();
        mBnbProgressBsb.getConfigBuilder().secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red)).thumbColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .min(0.0F).max(100.0F).build();
        // If the last depth has a best bid, it becomes the sell price, with the same guards as the
        // buy side.
        if (depth != null && depth.getBids() != null && !depth.getBids().isEmpty() && depth.getBids().get(0) != null && !depth.getBids().get(0).isEmpty()) {
            mBnbCurrentPriceEdit.setText(depth.getBids().get(0).get(0));
            refreshTradePrice();
        }
        mBnbCurrentPriceEdit.clearFocus();
        mBnbTokenBalanceEdit.clearFocus();
    }
    private void startRefreshTimer() {
        // The first reload runs after 5 seconds and the next ones every 10 seconds.
        // bindToLifecycle ends the ticks together with the fragment.
        Observable.interval(5L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    loadTradeData();
                });

    }
    /**
     * 验证下单输入
     *
     * @return boolean
     */
    private boolean validateOrderInput() {
        // The checks run in order and stop at the first failure, which is reported through
        // onError. Parse errors inside the try block are reported as "error".
        String price = mBnbCurrentPriceEdit.getText().toString();
        String amount = mBnbTokenBalanceEdit.getText().toString();
        if (TextUtils.isEmpty(price)) {
            onError(R.string.transaction_data_error);
            return false;
        }
        // An amount below minAmount is rejected. For example, with a minimum of 40.00, an amount
        // of 39.9 fails here.
        if (TextUtils.isEmpty(amount) || ".".equals(amount) || (Float.valueOf(amount) < Float.valueOf(minAmount))) {
            onError(R.string.transaction_data_error);
            return false;
        }
        try {
            // Both values are truncated before the zero check. For example, an amount of 0.004
            // with 2 allowed decimals becomes 0.00 and is rejected.
            BigDecimal priceWrap = new BigDecimal(price).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
            BigDecimal volume = new BigDecimal(amount).setScale(balancePrecision, BigDecimal.ROUND_DOWN);
            if (volume.doubleValue() == 0 || priceWrap.doubleValue() == 0) {
                onError(R.string.transaction_data_error);
                return false;
            }
            // A sell needs balance1 to cover the volume. A buy needs balance0 to cover
            // totalBuyAmount, which is the total last computed by a watcher or the seek bar and is
            // not recomputed here. If no total has been computed yet, the check throws and ends in
            // the catch block.
            if (isSell) {
                if (Double.valueOf(transPair.getTransPairBalance1()).doubleValue() == 0 ||
                    (Double.valueOf(transPair.getTransPairBalance1()) < volume.doubleValue())) {
                    onError(getString(R.string.insufficient_balance));
                    return false;
                }
            } else {
                if (Double.valueOf(transPair.getTransPairBalance0()).doubleValue() == 0 ||
                        (Double.valueOf(transPair.getTransPairBalance0()) < totalBuyAmount.doubleValue())) {
                    onError(getString(R.string.insufficient_balance));
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            onError("error");
            return false;
        }
    }

    private void loadTradeData() {
        // Depth and market rates are loaded only once a pair has been chosen. Balances and orders
        // are reloaded on every call.
        if (!TextUtils.isEmpty(currentAlias)) {
            tradePresenter.loadDepth(currentAlias);
            tradePresenter.loadTokenMarket(tabList);
        }
        tradePresenter.updateBalances(transPair);
        // 重置数据 重新加载
        tradePresenter.loadOrders(false);
        if (!"".equals(currentAlias)) {
            tradePresenter.loadPairInfo(currentAlias);
        }
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because the presenters this method attaches are null until
        // then.
        getActivityComponent().inject(this);
        tradePresenter.attachView(this);
        appLogPresenter.attachView(this);
        accountPresenter.attachView(this);
        marketPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * 渲染卖出单列表
     * @param data 深度
     */
    private void renderAsks(BriteNixDepth data) {
        // setDecimalScale runs first so that prices are truncated to the scale of the current
        // pattern. Empty prices and quantities become eight zeros.
        setDecimalScale(decimalPattern);
        if (data == null || data.getAsks() == null) {
            return;
        }
        List<List<String>> asks = new ArrayList<>();
        for (int i = 0; i < data.getAsks().size(); i++) {
            List<String> item = new ArrayList<>();
            String price = TextUtils.isEmpty(data.getAsks().get(i).get(0)) ? "0.00000000" : new BigDecimal(data.getAsks().get(i).get(0)).setScale(decimalScale, RoundingMode.DOWN).toPlainString();
            item.add(price);
            String quantity = TextUtils.isEmpty(data.getAsks().get(i).get(1)) ? "0.00000000" : data.getAsks().get(i).get(1);
            item.add(quantity);
            asks.add(item);
        }
        // 合并相同价格的条目
        List<List<String>> mergedAsks = new ArrayList<>();
        for (List<String> ask : asks) {
            boolean merged = false;
            for (List<String> mergedAsk : mergedAsks) {
                if (mergedAsk.get(0).equals(ask.get(0))) {
                    // The sum goes through doubles and is then truncated to 8 decimals for
                    // display.
                    mergedAsk.set(1, new BigDecimal(Double.valueOf(ask.get(1)) + Double.valueOf(mergedAsk.get(1)))
                            .setScale(8, RoundingMode.DOWN).toPlainString());
                    merged = true;
                }
            }
            if (!merged) {
                mergedAsks.add(ask);
            }
        }
        // The adapter formats its rows with this pattern, so it has to match the scale used above.
        asksAdapter.setDecimalPattern(decimalPattern);
        asksAdapter.setNewData(mergedAsks);
    }

    /**
     * 渲染买入单列表
     * @param data 深度
     */
    private void renderBids(BriteNixDepth data) {
        // Same steps as renderAsks, applied to the bid side of the book.
        setDecimalScale(decimalPattern);
        if (data == null || data.getBids() == null) {
            return;
        }
        List<List<String>> bids = new ArrayList<>();
        for (int i = 0; i < data.getBids().size(); i++) {
            List<String> item = new ArrayList<>();
            String price = TextUtils.isEmpty(data.getBids().get(i).get(0)) ? "0.00000000" : new BigDecimal(data.getBids().get(i).get(0)).setScale(decimalScale, RoundingMode.DOWN).toPlainString();
            item.add(price);
            String quantity = TextUtils.isEmpty(data.getBids().get(i).get(1)) ? "0.00000000" : data.getBids().get(i).get(1);
            item.add(quantity);
            bids.add(item);
        }
        // 合并相同价格的条目
        List<List<String>> mergedBids = new ArrayList<>();
        for (List<String> bid : bids) {
            boolean merged = false;
            for (List<String> mergedBid : mergedBids) {
                // Equal truncated prices are merged by summing their quantities, in the same way
                // as on the ask side.
                if (mergedBid.get(0).equals(bid.get(0))) {
                    mergedBid.set(1, new BigDecimal(Double.valueOf(bid.get(1)) + Double.valueOf(mergedBid.get(1)))
                            .setScale(8, RoundingMode.DOWN).toPlainString());
                    merged = true;
                }
            }
            if (!merged) {
                mergedBids.add(bid);
            }
        }
        bidsAdapter.setDecimalPattern(decimalPattern);
        bidsAdapter.setNewData(mergedBids);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads right away when the screen returns to the front, instead of waiting for the next
        // timer tick.
        loadTradeData();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the EventBus unregisters and before the base class tears
        // down the fragment.
        tradePresenter.detachView();
        appLogPresenter.detachView();
        accountPresenter.detachView();
        marketPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only sessions of type 20 refresh the monetary unit; the fragment ignores sessions of
        // every other type.
        if(session.getType() == 20){
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        }
    }
    /**
     * Clicks on the bound views are dispatched by view id. A view with no matching branch below
     * does nothing.
     */
    @OnClick({2131427655, 2131428798, 2131427585, 2131428697, 2131429229, 2131429227})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.buy_token_left_tv) {
            // Switching modes only happens on a real change, so tapping the tab that is already
            // active does not reset the price.
            if (isSell) {
                selectBuyMode();
            }

        } else if (i == R.id.sell_token_right_tv) {
            if (!isSell) {
                selectSellMode();
            }
        } else if (i == R.id.bnb_exchange_market_iv) {
            // The chart screen receives the pair as Pair1/Pair0, together with the ticker and the
            // rate of the current tab.
            if (ticker != null) {
                ARouter.getInstance().build("/main/coinExchangeMarket")
                        .withString("QUARENIA_KLINE_SYMBOL", transPair.getTransPair1() + "/" + transPair.getTransPair0())
                        .withSerializable("QUARENIA_TICKER", ticker)
                        .withString("SYMBOL_PRICE", tabList.get(selectedTab).getPrice())
                        .navigation();
            }
        } else if (i == R.id.recent_header_record_tv) {
            ARouter.getInstance().build("/main/coinExchangeHistory")
                    .withObject("QUARENIA_ORDER", orderInfo)
                    .navigation();
        }else if (i == R.id.tv_figure){
            // The only caller of the picker. It passes true, so each choice re-renders the order
            // book.
            showPrecisionPicker(precisionItems,true, getString(R.string.precision));
        }
    }
    /**
     * Maps each known pattern to its number of decimals. A pattern with no match leaves
     * decimalScale unchanged.
     */
    private void setDecimalScale(String decimalPattern){
        if (",##0.000000".equals(decimalPattern)) {
            decimalScale = 6;
        } else if (",##0.00000".equals(decimalPattern)) {
            decimalScale = 5;
        } else if (",##0.0000".equals(decimalPattern)) {
            decimalScale = 4;
        } else if (",##0.000".equals(decimalPattern)) {
            decimalScale = 3;
        } else if (",##0.00".equals(decimalPattern)) {
            decimalScale = 2;
        } else if (",##0.0".equals(decimalPattern)) {
            decimalScale = 1;
        } else if (",##0.0000000".equals(decimalPattern)) {
            decimalScale = 7;
        } else if (",##0.00000000".equals(decimalPattern)) {
            decimalScale = 8;
        }
    }

    /**
     * 执行交易下单
     */
    private void submitOrder() {

        // Builds the order only after validation. Price and quantity are sent as typed and are not
        // truncated to the precisions.
        if (validateOrderInput()) {
            // 实例化交易所订单
            orderMsg = new BriteNixMsg();
            // 设置价格
            orderMsg.setPrice(mBnbCurrentPriceEdit.getText().toString());
            // 设置交易对
            orderMsg.setSymbol(transPair.getTransPair1() + "/" + transPair.getTransPair0());
            // 设置数量
            orderMsg.setQuantity(mBnbTokenBalanceEdit.getText().toString());
            // 设置签名人
            orderMsg.setSender(this.tradePresenter.getWalletAddress());
            // 挂单映射  1:买入 2:卖出
            int side = isSell ? 2 : 1;
            // Side 1 is a buy and side 2 is a sell, taken from the current mode.
            orderMsg.setSide(side);
            // 有效性
            int timeinforce = 1;
            orderMsg.setTimeinforce(timeinforce);
            // The price precision travels with the order, and the same field is set on cancel
            // messages.
            orderMsg.setPrice_precision(pricePrecision);
            mBnbCurrentPriceEdit.clearFocus();
            mBnbTokenBalanceEdit.clearFocus();
            // false marks this as a new order. Cancels pass true from initOrderRecords.
            onOrderSettled(false);
        }
    }
    /**
     * Both new orders and cancels go through this method, and isCancel tells the presenter which
     * one is meant. Nothing happens when there is no current wallet.
     */
    private void onOrderSettled(boolean isCancel){
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet != null) {
            PayPasswordManager.getInstance().verifyPassword(getContext(), wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
                @Override
                public void onNoPassword() {
                    // This callback runs when PayPasswordManager asks for a password to be
                    // entered. A bottom sheet collects it, and a non-empty value is passed on to
                    // onPassword.
                    WalletBottomSheetDialog sheetDialog = new WalletBottomSheetDialog(getContext());
                    sheetDialog.setWalletInfo(getActivity(), wallet);
                    sheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
                        @Override
                        public void onConfirm(String password) {
                            if (TextUtils.isEmpty(password)) {
                                onError(R.string.password_cannot_be_empty);
                                return;
                            }
                            onPassword(password);
                        }

                        @Override
                        public void onCancel2(String password) {
                        }
                    });
                    sheetDialog.show();
                }

                @Override
                public void onError3(String error) {
                    QuareNiaExchangeFragment.this.onError(error);
                }

                @Override
                public void onPassword(String password) {
                    // Shows the loading view, sets logging according to isCancel, and hands the
                    // password, the message and the account to the presenter.
                    showLoading();
                    tradePresenter.setLogDisabled(isCancel);
                    tradePresenter.broadcastOrder(password, isCancel, orderMsg, accountInfo);
                }
            });
        }
    }

    /**
     * Sets up the open-order list. A tap on a child view of a row builds a cancel message from
     * that order.
     */
    private void initOrderRecords() {
        mBnbRecordRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new QuareNiaExchangeOrderAdapter(R.layout.bnb_open_order_item, new ArrayList<>());
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 防止连续点击
                long currentTime = System.currentTimeMillis();
                // A second tap within CLICK_INTERVAL_MS of the last accepted one is ignored.
                if (currentTime - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = currentTime;
                orderMsg = new BriteNixMsg();
                QuareNiaExchangeOrder.Order_Data openOrder = orderAdapter.getData().get(position);
                orderMsg.setSymbol(openOrder.getTrading_pair());
                orderMsg.setSender(openOrder.getSender());
                // The order id becomes the reference of the cancel, and the symbol and sender are
                // copied from the order row.
                orderMsg.setRefid(openOrder.getOrder_id());
                orderMsg.setPrice_precision(pricePrecision);
                onOrderSettled(true);
            }
        });
        // The empty view is shown whenever the filtered open-order list holds no rows.
        orderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.bnb_item_empty_open_order, null, false));
        mBnbRecordRlv.setAdapter(orderAdapter);
        // Loads the first page of orders as soon as the list exists, before the timer's first
        // tick.
        tradePresenter.loadOrders(false);
    }
    @Override
    public void fingerVerifySuccess(boolean isSuccess, String txHex, boolean isCancel) {
    }

    @Override
    public void fingerVerifyCancle() {
    }

    /**
     * 弹出深度价格精度选择框，选中后按新精度重新渲染深度列表
     */
    private void showPrecisionPicker(ArrayList<SelectItem> list, boolean obtainMinQuant, String unit) {
        // Creates a new popup on every call; both branches do this. It shows precisionItems, whose
        // selection flags come from markPrecisionSelected.
        if (precisionPop == null) {
            precisionPop = new EosRecordSelectPop(getContext());
        } else {
            precisionPop = null;
            precisionPop = new EosRecordSelectPop(getContext());
        }
        precisionPop.setItems(list);
        precisionPop.setHeaderText(unit);
        precisionPop.setListener(new EosRecordSelectPop.ItemChooseListener() {
            @Override
            public void chooseItem(int postion, SelectItem item) {

                // Marks the chosen entry so the next opening of the picker highlights it.
                if (obtainMinQuant) {
                    markPrecisionSelected(postion, true);
                }
                // Positions 0 to 6 choose 1 to 7 decimals, and any other position chooses 8. Each
                // branch updates the label, sets decimalPattern and redraws both sides from the
                // stored depth.
                if (postion == 0) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.one_decimal_places));
                        decimalPattern = ",##0.0";
                        // renderAsks and renderBids skip a depth or side that has not loaded
                        // yet.
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else if (postion == 1) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.two_decimal_places));
                        decimalPattern = ",##0.00";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else if (postion == 2) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.three_decimal_places));
                        decimalPattern = ",##0.000";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else if (postion == 3) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.four_decimal_places));
                        decimalPattern = ",##0.0000";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else if (postion == 4) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.five_decimal_places));
                        decimalPattern = ",##0.00000";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else if (postion == 5) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.six_decimal_places));
                        decimalPattern = ",##0.000000";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                }else if (postion == 6) {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.seven_decimal_places));
                        decimalPattern = ",##0.0000000";
                        renderAsks(depth);
                        renderBids(depth);
                    }

                } else {
                    if (obtainMinQuant) {
                        tvFigure.setText(getString(R.string.eight_decimal_places));
                        decimalPattern = ",##0.00000000";
                        renderAsks(depth);
                        renderBids(depth);
                    }
                }

                // The popup closes after every choice, including one that changes nothing.
                precisionPop.dismiss();
            }
        });
        precisionPop.showPopupWindow();
    }

    /**
     * Sets exactly one entry as selected. The list is shared with the popup, so the change shows
     * the next time it opens.
     */
    private void markPrecisionSelected(int postion, boolean bol) {
        if (bol) {
            for (int i = 0; i < precisionItems.size(); i++) {
                if (i == postion) {
                    precisionItems.get(i).setSelect(true);
                } else {
                    precisionItems.get(i).setSelect(false);
                }
            }
        }
    }
    /**
     * Called when a pair is picked. It sets the alias and both precisions, reloads depth and
     * balances, and reapplies the current mode.
     */
    @Override
    public void onItemSelect(int tabPosition, int itemPosition, DropBean dropBean) {
        // The submit button stays disabled until returnExchangeDepth delivers a book for the new
        // pair.
        if (mBriteNixBtn.isEnabled()) {
            mBriteNixBtn.setEnabled(false);
        }
        // With a DropBean, its fields are used directly. Without one, the item is looked up in
        // tabItemsMap by position, and firstDepthLoad is reset so the best price fills in again.
        if(dropBean!=null){
            selectedTab = tabPosition;
            selectedItem = itemPosition;
            currentAlias = dropBean.getAlias();
            pricePrecision = Integer.valueOf(dropBean.getLotPrice());
            // For example, a lot balance of 4 allows 4 amount decimals, and a lot balance of 9 is
            // raised to 0.
            balancePrecision = (8 - Integer.valueOf(dropBean.getLotBalance()) < 0) ? 0 : 8 - Integer.valueOf(dropBean.getLotBalance());
            tradePresenter.loadDepth(currentAlias);
            setTradePair(tabList.get(tabPosition).getTabString(),dropBean.getName());
            mBnbCurrentMoneyTv.setText(dropBean.getPrice());

        }else {
            firstDepthLoad = true;
            selectedTab = tabPosition;
            selectedItem = itemPosition;
            // 设置价格精度
            currentAlias=tabItemsMap.get(tabList.get(tabPosition)).get(itemPosition).getAlias();

            pricePrecision = Integer.valueOf(tabItemsMap.get(tabList.get(tabPosition)).get(itemPosition).getLotPrice());
            // 设置数量精度
            balancePrecision = (8 - Integer.valueOf(tabItemsMap.get(tabList.get(tabPosition)).get(itemPosition).getLotBalance()) < 0) ? 0 :
                                            8 - Integer.valueOf(tabItemsMap.get(tabList.get(tabPosition)).get(itemPosition).getLotBalance());

            tradePresenter.loadDepth(currentAlias);

            setTradePair(tabList.get(tabPosition).getTabString(), tabItemsMap.get(tabList.get(tabPosition)).get(selectedItem).getName());
            mBnbCurrentMoneyTv.setText(tabList.get(selectedTab).getPrice());
        }
        // Calling the mode method again refreshes the button label, the available balance, the
        // maximum and the default price for the new pair.
        if (isSell) {
            mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), AssetNameUtils.format(transPair.getTransPair1())));
            selectSellMode();
        }else {
            mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), AssetNameUtils.format(transPair.getTransPair1())));
            selectBuyMode();
        }
    }

    /**
     * 首次加载深度后，自动填充买一/卖一价格
     */
    private void fillDefaultPrice(BriteNixDepth depth) {
        // 获取卖一（售价最低）和买一（出价最高）的价格
        String askPrice = (depth.getAsks() != null && !depth.getAsks().isEmpty()
                && depth.getAsks().get(0) != null && !depth.getAsks().get(0).isEmpty())
                ? depth.getAsks().get(0).get(0) : "";
        String bidPrice = (depth.getBids() != null && !depth.getBids().isEmpty()
                && depth.getBids().get(0) != null && !depth.getBids().get(0).isEmpty())
                ? depth.getBids().get(0).get(0) : "";

        // Sell mode uses the best bid, then the best ask, and then "0". Buy mode uses the reverse
        // order. For example, a book with no bids fills the best ask in sell mode.
        if (isSell) {
            // 卖出模式：填入买一价（出价最高）
            mBnbCurrentPriceEdit.setText(TextUtils.isEmpty(bidPrice)
                    ? (TextUtils.isEmpty(askPrice) ? "0" : askPrice) : bidPrice);
        } else {
            // 买入模式：填入卖一价（售价最低）
            mBnbCurrentPriceEdit.setText(TextUtils.isEmpty(askPrice)
                    ? (TextUtils.isEmpty(bidPrice) ? "0" : bidPrice) : askPrice);
        }
    }

    /**
     * Pair0 is set to the tab symbol and Pair1 to the item name. The new object starts with no
     * balances set, so updateBalances is requested at once.
     */
    private void setTradePair(String baseSymbol, String quoteSymbol) {

        mBnbQuoteTv.setText(AssetNameUtils.format(baseSymbol));
        mBnbNumberAliasTv.setText(AssetNameUtils.format(quoteSymbol));
        transPair = new BnbTransPair();
        transPair.setTransPair0(baseSymbol);
        transPair.setTransPair1(quoteSymbol);
        tradePresenter.updateBalances(transPair);

    }

    /**
     * Chooses the first item of the first tab by default, and then requests its depth, market
     * rates and pair info.
     */
    @Override
    public void returnDropDownData(List<DropBean.HorizontalData> tabList, Map<DropBean.HorizontalData, List<DropBean>> tabItems) {
        tabItemsMap = tabItems;
        // Runs before this.tabList is assigned. setTradePair does not read tabList.
        setTradePair(tabList.get(0).getTabString(), tabItems.get(tabList.get(0)).get(0).getName());
        this.tabList = tabList;
        mBriteNixDropDownMenu.setData(tabList, tabItems);
        // 设置价格精度
        currentAlias = tabItems.get(tabList.get(0)).get(0).getAlias();

        pricePrecision = Integer.valueOf(tabItemsMap.get(tabList.get(0)).get(0).getLotPrice());
        // 设置数量精度
        balancePrecision = (8 - Integer.valueOf(tabItemsMap.get(tabList.get(0)).get(0).getLotBalance()) < 0) ? 0 :
                8 - Integer.valueOf(tabItemsMap.get(tabList.get(0)).get(0).getLotBalance());
        tradePresenter.loadDepth(currentAlias);
        tradePresenter.loadTokenMarket(tabList);
        tradePresenter.loadPairInfo(currentAlias);
    }

    @Override
    public void returnExchangeDepth(BriteNixDepth data) {
        // Kept so that mode switches and the precision picker can read the newest book.
        this.depth = data;
        // 清空深度列表
        asksAdapter.setNewData(new ArrayList<List<String>>());
        bidsAdapter.setNewData(new ArrayList<List<String>>());
        if (data.getAsks() != null && !data.getAsks().isEmpty()){
            renderAsks(data);
            // Scrolls to the first ask, which the reversed layout draws at the bottom.
            mBnbAsksRlv.smoothScrollToPosition(0);
        }
        if (data.getBids() != null && !data.getBids().isEmpty()){
            renderBids(data);
        }
        // 首次加载深度数据后，自动填充当前模式的默认价格
        if (firstDepthLoad) {
            firstDepthLoad = false;
            // Filled only once per pair choice, so later timer refreshes do not overwrite a price
            // the user typed.
            fillDefaultPrice(data);
        }
        // Re-enables the button that onItemSelect disabled.
        if (!mBriteNixBtn.isEnabled()) {
            mBriteNixBtn.setEnabled(true);
        }
    }

    @Override
    public void returnTicker(QuareNiaExchangeTicker data) {
        if (data != null) {
            this.ticker = data;
            try {
                // Shows the latest price truncated to the pair's price precision. If it does not
                // parse, the raw text is shown instead.
                BigDecimal priceWrap = new BigDecimal(data.getNew1()).setScale(pricePrecision,BigDecimal.ROUND_DOWN);
                mBriteNixCurrentPriceTv.setText(priceWrap.toPlainString());
            }catch (Exception e) {
                e.printStackTrace();
                mBriteNixCurrentPriceTv.setText(data.getNew1());
            }
            int color;
            // This part is outside the try. getNew1 and getOld must both parse. A zero getOld
            // gives a change of zero.
            BigDecimal new1 = new BigDecimal(data.getNew1());
            BigDecimal old = new BigDecimal(data.getOld());
            BigDecimal range = new1.subtract(old);
            // Change ratio is (new − old) / old, truncated to 2 decimals. For example, old 2.00
            // and new 2.10 give 0.05, which shows as 5.00%. The color follows the sign of
            // new − old, so a fall under 1% still colors red.
            range = old.signum() == 0 ? BigDecimal.ZERO : range.divide(old, 2, BigDecimal.ROUND_DOWN);
            NumberFormat instance = NumberFormat.getPercentInstance();
            instance.setMaximumFractionDigits(2);
            instance.setMaximumIntegerDigits(5);
            instance.setMinimumFractionDigits(2);
            instance.setMinimumIntegerDigits(1);
            // 跌幅显示红色，否则显示绿色
            if (new1.compareTo(old) < 0) {
                color = ContextCompat.getColor(getActivity(), R.color.primary_colors_red);
            } else {
                color = ContextCompat.getColor(getActivity(), R.color.primary_colors_green);

            }
            mBriteNixCurrentPriceTv.setTextColor(color);
            mBriteNixCurrentMoneyTv.setTextColor(color);
            // Both money views are converted with the rate of the selected tab: the price in the
            // box and the latest ticker price.
            String currencyPrice = tabList.get(selectedTab).getPrice();

            updateTotalValue(currencyPrice, mBnbCurrentPriceEdit.getText().toString(), mBnbCurrentMoneyTv);
            updateTotalValue(currencyPrice, data.getNew1(), mBriteNixCurrentMoneyTv);
        }
    }

    /**
     * Shows balance0 as available. When the price box holds a positive number, it also recomputes
     * the maximum buy amount as balance0 divided by that price.
     */
    private void updateBuyInfo() {
        //买入
        mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), AssetNameUtils.format(transPair.getTransPair1())));
        mBnbAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount),
                transPair.getTransPairBalance0(), transPair.getTransPair0()));
        //最大可买数量
        String amount = mBnbCurrentPriceEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            // The price text is parsed as typed. A zero price is skipped by the check below.
            BigDecimal amound = new BigDecimal(amount);
            if(amound.compareTo(BigDecimal.ZERO) == 1){
                maxBuyAmount = new BigDecimal(transPair.getTransPairBalance0()).divide(amound, balancePrecision, BigDecimal.ROUND_DOWN);
                mSectionRightTv.setText(String.format(getString(R.string.double_params), maxBuyAmount.toPlainString(),
                        AssetNameUtils.format(transPair.getTransPair1())));
            }
        }

    }

    private void updateSellInfo() {
        //卖出
        mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name),
                AssetNameUtils.format(transPair.getTransPair1())));
        // The maximum sell amount is the whole balance1, truncated to balancePrecision. For
        // example, 12.3456 at 2 decimals gives 12.34.
        maxSellAmount = new BigDecimal(transPair.getTransPairBalance1()).setScale(balancePrecision, BigDecimal.ROUND_DOWN);
        mBnbAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount),
                transPair.getTransPairBalance0(), transPair.getTransPair0()));
        mSectionRightTv.setText(String.format(getString(R.string.double_params), maxSellAmount.toPlainString(),
                AssetNameUtils.format(transPair.getTransPair1())));
    }

    private void refreshTradePrice() {
        // Asks only for the pair info of the current alias. The result is handled outside this
        // method.
        tradePresenter.loadPairInfo(currentAlias);
    }
    @Override
    public void returnAppLog(boolean isCancel, AppLogParams appLogParams) {
        // A cancel shows its own message and writes no transaction log. An order is logged from
        // orderMsg.
        if (isCancel) {
            onCompleted(R.string.cancel_order_success);
        } else {
            onCompleted(R.string.success);
            logTransaction(appLogParams);
        }
        tradePresenter.loadDepth(currentAlias);
        tradePresenter.loadOrders(false);
        // Rebuilds transPair from the current selection, and that call requests fresh balances
        // after the trade.
        setTradePair(tabList.get(selectedTab).getTabString(), tabItemsMap.get(tabList.get(selectedTab)).get(selectedItem).getName());
    }

    /**
     * 记录用户发送交易
     */
    private void logTransaction(AppLogParams appLogParams) {
        // Builds the TRANSFER log entry: amount, price and side from orderMsg, with one action
        // whose data is the JSON of those fields.
        AppLogParamsTrans trans = new AppLogParamsTrans();
        AppLogParamsTransAction action = new AppLogParamsTransAction();

        QuareNiaExchangeLogTrans quareNiaExchangeLogTrans = new QuareNiaExchangeLogTrans();
        quareNiaExchangeLogTrans.setAmount(orderMsg.getQuantity());
        quareNiaExchangeLogTrans.setPrice(orderMsg.getPrice());
        quareNiaExchangeLogTrans.setIsBuy(orderMsg.getSide() == 1);
        // 订单交易 tokenName From
        quareNiaExchangeLogTrans.setFrom_trade_name(orderMsg.getSymbol().split("/")[0]);
        // 订单交易 tokenName To
        quareNiaExchangeLogTrans.setTo_trade_name(orderMsg.getSymbol().split("/")[1]);
        String content = new Gson().toJson(quareNiaExchangeLogTrans);
        action.setData(content);
        trans.setActions(Collections.singletonList(action));
        appLogParams.setTransaction(trans);
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
    }
    @Override
    public void returnTokenMarket(TokenMarket data) {
        // Nothing happens while monetaryUnit is null.
        if (data != null && monetaryUnit != null) {
            for (int i = 0; i < tabList.size(); i++) {
                // Tickers are matched to tabs by index, not by lookup, so the i-th ticker must
                // describe the i-th tab.
                if (data.getBaseCoin() != null && tabList.get(i).getTabString().equalsIgnoreCase(data.getTickers().get(i).getAlias())) {
                    // The tab rate is the last price divided by the base-coin price, truncated to
                    // 10 decimals. For example, a last price of 6.5 over a base of 1 gives
                    // 6.5000000000.
                    tabList.get(i).setPrice(new BigDecimal(data.getTickers().get(i).getLast() != null ?
                            data.getTickers().get(i).getLast() : "0.00")
                            .divide(new BigDecimal(data.getBaseCoin() != null ? data.getBaseCoin() : "0.00"),
                                    10, BigDecimal.ROUND_DOWN).toPlainString());
                }
            }
        }
    }

    @Override
    public void returnTransPairAccount(BnbTransPair pairWrap, QuareNiaAccount accountBalanceWrap) {
        // A null pair leaves the current balances in place. The account info is replaced in every
        // case.
        if (pairWrap != null) {
            this.transPair = pairWrap;
            // Redraws the side that is active, so the maximum and the available balance reflect
            // the new balances.
            if (isSell) {
                updateSellInfo();
            }else {
                updateBuyInfo();
            }
        }

        this.accountInfo = accountBalanceWrap;
        refreshTradePrice();
    }
    /**
     * 更新总价值
     *
     * @param price  单价
     * @param amount 数量
     * @param view   显示控件
     */
    private void updateTotalValue(String price, String amount, AppCompatTextView view) {
        // The value is price times amount, truncated to 8 decimals and shown with 4. For example,
        // 6.5 times 2 shows " ≈ 13.0000" followed by the unit when the unit type is 1, and with
        // the unit in front otherwise. A parse failure, such as an empty price box, leaves the
        // view's old text in place.
        try {
            BigDecimal totalValue = (new BigDecimal(price)).multiply(new BigDecimal(amount)).setScale(8, BigDecimal.ROUND_DOWN);
            view.setText(monetaryUnit.getType() == 1
                    ? String.format(" ≈ %s %s", NumberFormatUtils.formatWithScale(totalValue, 4), monetaryUnit.getUnit())
                    : String.format(" ≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(totalValue, 4)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void returnTradeListBean(QuareNiaExchangeOrder data, boolean showLoadMore) {
        // A null response is ignored, and the current list and orderInfo stay as they are.
        if (data != null) {
            this.orderInfo = data;
            List<QuareNiaExchangeOrder.Order_Data> create_order = new ArrayList<>();
            List<QuareNiaExchangeOrder.Order_Data> fill_order = new ArrayList<>();
            List<QuareNiaExchangeOrder.Order_Data> cancel_order = new ArrayList<>();
            List<QuareNiaExchangeOrder.Order_Data> new_order = new ArrayList<>();
            List<String> create_order_ids = new ArrayList<>();
            List<String> other_order_ids = new ArrayList<>();
            // Each of the three sections is copied only when its data list is present and not
            // empty.
            if(this.orderInfo.getCancel_order_info().getData()!=null && !this.orderInfo.getCancel_order_info().getData().isEmpty()){
                cancel_order.addAll(this.orderInfo.getCancel_order_info().getData());
            }
            if(this.orderInfo.getFill_order_info().getData()!=null && !this.orderInfo.getFill_order_info().getData().isEmpty()){
                fill_order.addAll(this.orderInfo.getFill_order_info().getData());
            }
            if(this.orderInfo.getCreate_order_info().getData()!=null && !this.orderInfo.getCreate_order_info().getData().isEmpty()){
                create_order.addAll(this.orderInfo.getCreate_order_info().getData());
            }
            for (QuareNiaExchangeOrder.Order_Data create : create_order){
                create_order_ids.add(create.getOrder_id());
            }
            for (QuareNiaExchangeOrder.Order_Data fill : fill_order){
                other_order_ids.add(fill.getOrder_id());
            }
            for (QuareNiaExchangeOrder.Order_Data cancel : cancel_order){
                other_order_ids.add(cancel.getOrder_id());
            }
            // 只保留未成交且未撤销的挂单
            for (String id : create_order_ids){
                if (!other_order_ids.contains(id)){
                    for (QuareNiaExchangeOrder.Order_Data create : create_order){
                        if (id.equals(create.getOrder_id())){
                            new_order.add(create);
                        }
                    }
                }
            }
            // 更新订单信息
            orderAdapter.setNewData(new_order);

        }

    }



}
