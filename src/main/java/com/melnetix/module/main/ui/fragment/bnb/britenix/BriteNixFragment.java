/*
 * Runs a limit-order trading screen for a selected token pair, with an order book, a buy and sell
 * form, open orders and order cancelling. A market list from the presenter fills the drop-down
 * menu. Each pick sets the pair, its price and amount precisions and a depth request, and the
 * depth reply fills the book and enables the trade button. The price field, quantity field and
 * percentage seekbar keep each other in step through a shared one-shot flag. Submitting or
 * cancelling checks the pay password and asks the presenter to build a transaction, which is then
 * signed by a script in a web view and broadcast. A five-then-ten-second poll and every resume
 * reload depth, market prices, balances and open orders.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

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
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.bnb.BnbbroadcastTx;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixDepth;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixLogTrans;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixMsg;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixOrder;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;
import com.melnetix.module.common.bean.bnb.britenix.BnbTransPair;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.zalralix.BaseZalraLix;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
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
import com.melnetix.module.main.ui.adpter.BriteNixOrderAdapter;
import com.melnetix.module.main.ui.pop.EosRecordSelectPop;

import app.callback.ProgressCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for two injected presenters: the trading presenter, which supplies markets,
 * depth, balances, tickers, orders and broadcasts, and the analytics presenter, which only uploads
 * the trade log. It also receives the drop-down menu's item selections.
 */
public class BriteNixFragment extends BaseMainFragment implements BriteNixContract.View2,AnalyticsContract.AnalyticsView,
        DropDownViewBnb.OnItemSelectListener {
    @BindView(2131427655)
    AppCompatTextView mBuyTokenLeftTv;
    @BindView(2131428798)
    AppCompatTextView mSellTokenRightTv;
    @BindView(2131427573)
    AppCompatEditText mBnbCurrentPriceEdit;
    @BindView(2131427577)
    AppCompatTextView mBriteNixCurrentPriceTv;
    @BindView(2131427578)
    AppCompatTextView mBriteNixCurrentMoneyTv;
    @BindView(2131427572)
    AppCompatTextView mBnbCurrentMoneyTv;
    @BindView(2131427597)
    AppCompatTextView mBnbQuoteTv;
    @BindView(2131427595)
    AppCompatTextView mBnbNumberAliasTv;
    @BindView(2131427600)
    AppCompatEditText mBnbTokenBalanceEdit;
    @BindView(2131427570)
    AppCompatTextView mBnbAvailableTv;
    @BindView(2131427599)
    AppCompatTextView mBnbSumTv;
    @BindView(2131427596)
    BubbleSeekBar mBnbProgressBsb;
    @BindView(2131427576)
    AppCompatButton mBriteNixBtn;
    @BindView(2131427579)
    View mBriteNixDividerlineV;
    @BindView(2131428697)
    AppCompatTextView mRecordTv;
    @BindView(2131427598)
    RecyclerView mBnbRecordRlv;
    @BindView(2131428782)
    AppCompatTextView mSectionRightTv;
    @BindView(2131427585)
    AppCompatImageView mBriteNixMarketIv;
    @BindView(2131427582)
    DropDownViewBnb mBriteNixDropDownMenu;
    @BindView(2131428698)
    AppCompatTextView mRecentHeaderTitleTv;
    @BindView(2131427804)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(2131427569)
    RecyclerView mBnbAsksRlv;
    @BindView(2131427571)
    RecyclerView mBnbBidsRlv;
    /**
     * The message most recently prepared for signing, either a new order from submitOrder or a
     * cancel request from the order list; logTransaction reads it again after a successful
     * broadcast.
     */
    private BriteNixMsg orderMsg;
    /**
     * Quote-currency tabs from showDropList; selectedTabIndex indexes into this list, and
     * showTokenMarket writes a fiat price into each entry.
     */
    List<DropBean.HorizontalData> horizontalDataList;
    /**
     * Tradable tokens for each tab, keyed by the tab object; the remembered tab and item indexes
     * select the current token from it.
     */
    Map<DropBean.HorizontalData, List<DropBean>> dropDataMap;
    /**
     * Adapter for the sell side of the book; it is flagged as the sell side in initDepthLists and
     * refilled by updateAsks.
     */
    private BnbDepthAdapter asksAdapter;
    private BnbDepthAdapter bidsAdapter;
    @BindView(2131429227)
    AppCompatTextView tvDepth;
    @BindView(2131429229)
    AppCompatTextView tvFigure;
    /**
     * The list last passed to the order adapter, kept so that showOrders can clear it in place.
     */
    List<BriteNixOrder.OrderBean> orderBeans;
    BriteNixOrderAdapter orderAdapter;
    @Inject
    BriteNixPresenter<BriteNixContract.View2> presenter;
    /**
     * Hidden web view that runs the signing script; its callback from initWebView receives the
     * signed result.
     */
    public ZalraLixWebView webView;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> depthPresenter;
    /**
     * Random id of the pending signing request; replies that carry any other id are ignored.
     */
    private String signRequestId;
    private String alias = "";
    // true: 下一次输入变化需要处理；联动设置文本时置为false以跳过回调
    private boolean ignoreTextChange = true;
    /**
     * Position of the selected quote tab, used to read the tab's fiat price and to rebuild the
     * pair after a broadcast.
     */
    private int selectedTabIndex = 0;
    /**
     * Current form side: true for sell, false for buy. It decides which balance limits the
     * quantity and which book side supplies the default price.
     */
    private boolean isSell;
    /**
     * The pair being traded: transPair0 is the quote asset and transPair1 is the token, along with
     * their balances once showTransPair has delivered them.
     */
    private BnbTransPair transPair;
    private BriteNixTicker ticker;
    /**
     * Last depth reply; selectSell and selectBuy take their default price from it, and a precision
     * change redraws it.
     */
    private BriteNixDepth depth;
    /**
     * Price times quantity for the sell side, truncated to 8 decimals; it is recomputed by the
     * price watcher, the quantity watcher and the seekbar.
     */
    private BigDecimal sellTotal;
    /**
     * Price times quantity for the buy side; checkInput compares it with the quote balance.
     */
    private BigDecimal buyTotal;
    /**
     * How many tokens the quote balance buys at the current price, truncated to amountPrecision;
     * it is the 100% mark of the seekbar on the buy side.
     */
    private BigDecimal buyableAmount;
    /**
     * Token balance truncated to amountPrecision; it is the 100% mark of the seekbar on the sell
     * side.
     */
    private BigDecimal sellableAmount;
    private int selectedItemIndex = 0;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Set on every pair selection so that only the first depth reply after it overwrites the price
     * field with a default. Later polled replies leave the user's price alone.
     */
    private boolean firstDepthPending = true;

    /**
     * Copies a clicked book row's price into the price field and clears the quantity. The price
     * watcher then recalculates the amounts that depend on the price.
     */
    private void fillPriceFromDepth(List<String> priceDepth) {
        mBnbCurrentPriceEdit.setText(priceDepth.get(0));
        mBnbTokenBalanceEdit.setText("");
    }

    /**
     * Creates the fragment with a tag argument under the "fragment_tag" key.
     */
    public static BriteNixFragment newInstance() {

        Bundle args = new Bundle();
        args.putString("fragment_tag", "bnb_exchange_fg");
        BriteNixFragment fragment = new BriteNixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the two order-book lists. Their click handlers copy a row's price into the form, and
     * only rows whose price and amount fields are both non-empty respond to clicks.
     */
    private void initDepthLists() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        // With a reversed layout, adapter position 0 is drawn at the bottom, so the first ask row
        // sits next to the bids list below it.
        layoutManager1.setReverseLayout(true);
        layoutManager1.setStackFromEnd(true);
        mBnbAsksRlv.setLayoutManager(layoutManager1);
        mBnbBidsRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        asksAdapter = new BnbDepthAdapter(R.layout.bnb_depth_item, new ArrayList<>());
        asksAdapter.setSellSide(true);
        bidsAdapter = new BnbDepthAdapter(R.layout.bnb_depth_item, new ArrayList<>());
        mBnbAsksRlv.setAdapter(asksAdapter);
        mBnbBidsRlv.setAdapter(bidsAdapter);
        // Nested scrolling is switched off for both lists, so they do not hand their scroll
        // gestures to the surrounding coordinator layout.
        mBnbAsksRlv.setNestedScrollingEnabled(false);
        mBnbBidsRlv.setNestedScrollingEnabled(false);
        asksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> depth = asksAdapter.getData().get(position);
                if (!TextUtils.isEmpty(depth.get(0)) && !TextUtils.isEmpty(depth.get(1))) {
                    fillPriceFromDepth(depth);
                }
            }
        });
        bidsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> depth = bidsAdapter.getData().get(position);
                if (!TextUtils.isEmpty(depth.get(0)) && !TextUtils.isEmpty(depth.get(1))) {
                    fillPriceFromDepth(depth);
                }
            }
        });
    }

    /**
     * Builds the web view that signs transactions. Its showMessage callback parses the script's
     * JSON reply, checks that the reply belongs to the current request, and then either broadcasts
     * the signed transaction or shows the error.
     */
    private void initWebView() {
        webView = new ZalraLixWebView(getActivity(), new ProgressCallback() {
            @Override
            public void showMessage(String s) {
                BaseZalraLix chain = BaseZalraLix.fromJson(s, BnbbroadcastTx.class);
                // The id check drops replies that belong to an earlier or a different signing
                // request.
                if (signRequestId.equals(chain.getId())) {
                    // Only code 100000 leads to a broadcast. Any other code hides the loading
                    // indicator and shows the chain's own error text.
                    if (chain.getCode() == 100000) {
                        showLoading();
                        BnbbroadcastTx broadcastTx = (BnbbroadcastTx) chain.getData();
                        presenter.broadcastTx(broadcastTx.getSignedTxString());
                    } else {
                        hideLoading();
                        onError(chain.showErrorMessage(getActivity()));
                    }
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Switches the form to the sell side. It recolours the tabs, button, total and seekbar red,
     * refreshes the token balance limits, and pre-fills the price with the best bid when the depth
     * has one.
     */
    private void selectSell() {
        isSell = true;
        mBuyTokenLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_unselect);
        mSellTokenRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_select);
        mBriteNixBtn.setBackgroundResource(R.drawable.select_red_btn_bg);
        mBnbSumTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red));
        updateSellInfo();
        // The seekbar always runs from 0 to 100, so its value is a percentage of sellableAmount or
        // buyableAmount.
        mBnbProgressBsb.getConfigBuilder()
                .secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .thumbColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .min(0.f)
                .max(100.f)
                .build();
        // Each level of the null and empty checks guards the next call, so a missing or empty bid
        // list leaves the price field as it was.
        if (depth != null && depth.getBids() != null && !depth.getBids().isEmpty() && depth.getBids().get(0) != null
                && !depth.getBids().get(0).isEmpty()) {
            mBnbCurrentPriceEdit.setText(depth.getBids().get(0).get(0));
        }
        mBnbCurrentPriceEdit.clearFocus();
        mBnbTokenBalanceEdit.clearFocus();
    }

    /**
     * Starts the refresh loop. The first tick comes after 5 seconds and then one comes every 10
     * seconds, and bindToLifecycle stops the loop when the fragment ends.
     */
    private void startPolling() {
        Observable.interval(5, 10, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(l -> {
                    loadData();
                });
    }

    /**
     * Checks the form before an order is built. Both fields must be filled, both must be non-zero
     * after truncation to their precisions, and the relevant balance must be non-zero and cover
     * the order; any parse failure is reported as a generic error.
     */
    private boolean checkInput() {
        String price = mBnbCurrentPriceEdit.getText().toString();
        String quantity = mBnbTokenBalanceEdit.getText().toString();
        if (TextUtils.isEmpty(price)) {
            onError(R.string.transaction_data_error);
            return false;
        }
        if (TextUtils.isEmpty(quantity)) {
            onError(R.string.transaction_data_error);
            return false;
        }
        try {
            // Truncation happens before the zero test. For example, a price of "0.0004" at
            // pricePrecision 3 becomes 0.000 and is rejected as zero.
            BigDecimal bigPrice = new BigDecimal(price).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
            BigDecimal bigQuantity = new BigDecimal(quantity).setScale(amountPrecision, BigDecimal.ROUND_DOWN);
            if (bigQuantity.doubleValue() == 0 || bigPrice.doubleValue() == 0) {
                onError(R.string.transaction_data_error);
                return false;
            }
            // A sell compares the quantity with the token balance, while a buy compares the
            // buyTotal last computed by the watchers with the quote balance.
            if (isSell) {
                if (Double.valueOf(transPair.getTransPairBalance1()).doubleValue() == 0|| Double.valueOf(transPair.getTransPairBalance1()) < bigQuantity.doubleValue()) {
                    onError(getString(R.string.insufficient_balance));
                    return false;
                }
            } else {
                if (Double.valueOf(transPair.getTransPairBalance0()).doubleValue() == 0 || Double.valueOf(transPair.getTransPairBalance0()) < buyTotal.doubleValue()) {
                    onError(getString(R.string.insufficient_balance));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError("error");
            return false;
        }
        return true;
    }

    /**
     * Refreshes the screen's data. Depth and token-market prices are requested only once a pair
     * alias has been set; the balances and the first page of open orders are requested on every
     * call.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(alias)) {
            presenter.loadDepth(alias);
            presenter.loadTokenMarket(horizontalDataList);
        }
        presenter.loadTransPair(transPair);
        presenter.loadOrders(0, pageSize);
    }

    /**
     * Shows the buy button label and the quote balance. When the price field holds a positive
     * number, it recomputes buyableAmount as the quote balance divided by the price.
     */
    private void updateBuyInfo() {
        mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), AssetNameUtils.format(transPair.getTransPair1())));
        mBnbAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), transPair.getTransPairBalance0(), transPair.getTransPair0()));
        String price = mBnbCurrentPriceEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(price)) {
            BigDecimal bigDecimal = new BigDecimal(price);
            if (bigDecimal.compareTo(BigDecimal.ZERO) == 1) {
                BigDecimal amount = new BigDecimal(transPair.getTransPairBalance0());
                // For example, a quote balance of 10 at price 2.5 with amountPrecision 2 gives
                // 4.00, and any remainder is dropped.
                buyableAmount = amount.divide(bigDecimal, amountPrecision, BigDecimal.ROUND_DOWN);
                mSectionRightTv.setText(String.format(getString(R.string.double_params),
                        buyableAmount.toPlainString(), AssetNameUtils.format(transPair.getTransPair1())));
            }
        }
    }

    /**
     * Shows the sell button label and recomputes sellableAmount from the token balance, truncated
     * to amountPrecision.
     */
    private void updateSellInfo() {
        mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), AssetNameUtils.format(transPair.getTransPair1())));
        // For example, "3.14159" at precision 2 gives 3.14. At precision -2, "1234" becomes
        // 1.2E+3, which toPlainString shows as 1200.
        sellableAmount = new BigDecimal(transPair.getTransPairBalance1()).setScale(amountPrecision, BigDecimal.ROUND_DOWN);
        mBnbAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), transPair.getTransPairBalance0(),
                transPair.getTransPair0()));
        mSectionRightTv.setText(String.format(getString(R.string.double_params), sellableAmount.toPlainString(), AssetNameUtils.format(transPair.getTransPair1())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.bnb_fragment_exchange;
    }

    /**
     * Undoes the setup done in prepareViews and initViews: both presenters are detached and the
     * EventBus registration is removed before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        depthPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * When a session event of type 20 arrives, it reloads the fiat unit used by showTotalValue.
     * The next price change or ticker update then shows values in that unit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 20) {
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        }
    }

    /**
     * Every return to the foreground triggers an immediate reload, in addition to the polling
     * loop.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * A single click handler serves the buy tab, sell tab, market chart, history and precision
     * controls, and it tells them apart by view id.
     */
    @OnClick({2131427655, 2131428798, 2131427585, 2131428697, 2131429229, 2131429227})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.buy_token_left_tv) {
            // The side is switched only when it actually changes, so tapping the active tab does
            // not reset the price.
            if (isSell) {
                selectBuy();
            }
        } else if (id == R.id.sell_token_right_tv) {
            if (!isSell) {
                selectSell();
            }
        } else if (id == R.id.bnb_exchange_market_iv) {
            // The chart screen needs the ticker, so the icon does nothing until a ticker has
            // arrived. The symbol is passed as token_quote.
            if (ticker != null) {
                ARouter.getInstance().build("/main/exchangeMarket")
                        .withString("BNB_KLINE_SYMBOL", transPair.getTransPair1() + "_" + transPair.getTransPair0())
                        .withSerializable("BNB_TICKER", ticker)
                        .withString("SYMBOL_PRICE", horizontalDataList.get(selectedTabIndex).getPrice())
                        .navigation();
            }
        } else if (id == R.id.recent_header_record_tv) {
            ARouter.getInstance().build("/main/exchangeHistory").navigation();
        } else if (id == R.id.tv_figure) {
            // 选择精度dialog
            showPrecisionPop(precisionItems, true, getString(R.string.precision));
        }
    }

    /**
     * Receives a built transaction and the password. It signs the transaction in the web view with
     * the active wallet's address and keystore, under a fresh request id.
     */
    @Override
    public void returnZalraLixTxStruct(ZalraLixTxSign txSign, String password) {
        BnbWalletInfoBean bnbWallet = presenter.getActiveBnbWallet();
        // A new UUID is created for each request, so the web view callback can match the reply to
        // this request only.
        this.signRequestId = UUID.randomUUID().toString();
        String script = JsParams.signTransactionScript(signRequestId, "bnb", txSign, bnbWallet.getAddress(), bnbWallet.getKeystore(), password);
        webView.loadUrlAsync(script);
    }

    /**
     * Asks for the password in a bottom sheet. Once a password is confirmed, the same transaction
     * build as in the stored-password path runs, with the given cancel flag.
     */
    private void showPasswordDialog(final boolean isCancel) {
        WalletBottomSheetDialog sheetDialog = new WalletBottomSheetDialog(getContext());
        sheetDialog.setWalletInfo(getActivity(), AppDataManager.getInstance().getWallet());
        sheetDialog.setListener(new WalletBottomSheetDialog.PasswordListener() {
            @Override
            public void onConfirm(String password) {
                // An empty password is rejected here, before any loading indicator is shown or the
                // presenter is called.
                if (TextUtils.isEmpty(password)) {
                    onError(R.string.password_cannot_be_empty);
                    return;
                }
                showLoading();
                presenter.buildTxStruct(password, isCancel, orderMsg);
            }

            @Override
            public void onCancel2(String password) {

            }
        });
        sheetDialog.show();
    }


    /**
     * Turns a valid form into an order message and starts the password and signing flow. Invalid
     * input stops at checkInput, which has already shown the error.
     */
    private void submitOrder() {

        if (checkInput()) {
            orderMsg = new BriteNixMsg();
            orderMsg.setPrice(mBnbCurrentPriceEdit.getText().toString());
            orderMsg.setSymbol(transPair.getTransPair1() + "_" + transPair.getTransPair0());
            orderMsg.setQuantity(mBnbTokenBalanceEdit.getText().toString());
            orderMsg.setSender(presenter.getAddress2());
            // Side 1 is a buy and side 2 a sell; logTransaction reads the side back to set isBuy.
            orderMsg.setSide(isSell ? 2 : 1);
            orderMsg.setTimeinforce(1);
            mBnbCurrentPriceEdit.clearFocus();
            mBnbTokenBalanceEdit.clearFocus();

            checkWalletAndSign(false);
        }
    }

    /**
     * Sets up the open-orders list with an empty-state view. A child click on a row cancels that
     * order, and the first page of orders is loaded right away.
     */
    private void initOrderList() {
        mBnbRecordRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new BriteNixOrderAdapter(R.layout.bnb_open_order_item, new ArrayList<>());
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks less than CLICK_INTERVAL_MS after the last accepted click are dropped, so
                // one tap cannot start two cancel flows.
                if ((System.currentTimeMillis() - lastClickTime) < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // A cancel message needs only the symbol, the owner and the order id as refid. It
                // replaces any pending order message.
                orderMsg = new BriteNixMsg();
                BriteNixOrder.OrderBean orderBean = orderAdapter.getData().get(position);
                orderMsg.setSymbol(orderBean.getSymbol());
                orderMsg.setSender(orderBean.getOwner());
                orderMsg.setRefid(orderBean.getOrderId());
                checkWalletAndSign(true);
            }
        });
        orderAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.bnb_item_empty_open_order, null, false));
        mBnbRecordRlv.setAdapter(orderAdapter);
        presenter.loadOrders(0, pageSize);
    }

    /**
     * Switches the form to the buy side, mirroring selectSell. It uses green styling, the
     * quote-balance limits and, when the depth has one, the best ask as the default price.
     */
    private void selectBuy() {
        isSell = false;
        mBuyTokenLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_select);
        mSellTokenRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_unselect);
        mBriteNixBtn.setBackgroundResource(R.drawable.select_green_btn_bg);
        mBnbSumTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green));
        updateBuyInfo();
        mBnbProgressBsb.getConfigBuilder()
                .secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green))
                .thumbColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green))
                .max(100.f)
                .min(0.f)
                .build();
        if (depth != null && depth.getAsks() != null && !depth.getAsks().isEmpty() && depth.getAsks().get(0) != null
                && !depth.getAsks().get(0).isEmpty()) {
            mBnbCurrentPriceEdit.setText(depth.getAsks().get(0).get(0));
        }
        mBnbCurrentPriceEdit.clearFocus();
        mBnbTokenBalanceEdit.clearFocus();
    }

    /**
     * Runs the password step for a new order (isCancel false) or a cancellation (isCancel true),
     * using the current orderMsg. Nothing happens when no wallet is active.
     */
    public void checkWalletAndSign(final boolean isCancel) {
        BaseWalletAbstract currentWallet = AppDataManager.getInstance().getWallet();
        if (currentWallet != null) {
            //检测是否需要设置密码
            PayPasswordManager.getInstance().verifyPassword(getContext(), currentWallet.getBlockchain(), currentWallet.getAddress(), currentWallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
                @Override
                public void onNoPassword() {
                    // If the wallet has no stored password, the dialog asks the user to enter one.
                    showPasswordDialog(isCancel);
                }

                @Override
                public void onError3(String error) {
                    BriteNixFragment.this.onError(error);
                }

                @Override
                public void onPassword(String password) {
                    // If the password is already available, the transaction is built right away
                    // without a dialog.
                    showLoading();
                    presenter.buildTxStruct(password, isCancel, orderMsg);
                }
            });


        }
    }

    /**
     * Wires up the screen in order. It sets up the precision choices, fiat unit, event
     * subscription and market request, then the signing web view and lists, then the three linked
     * inputs, and finally starts the throttled trade button and the polling loop.
     */
    @Override
    public void initViews() {

        // Entries one to eight decimal places map to popup positions 0 to 7. The eighth entry
        // starts selected to match the initial 8-decimal pricePattern.
        precisionItems.add(new SelectItem(getString(R.string.one_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.two_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.three_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.four_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.five_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.six_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.seven_decimal_places), false));
        precisionItems.add(new SelectItem(getString(R.string.eight_decimal_places), true));
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // Registration here is paired with the unregister in onDestroy; it lets onMessageEvent
        // receive session events on the main thread.
        EventBus.getDefault().register(this);
        presenter.loadMarkets();
        mBriteNixDropDownMenu.setOnDropItemSelectListener(this);
        initWebView();
        // 深度列表与订单列表配置
        initDepthLists();
        initOrderList();
        // Price watcher. It caps the number of decimals, then recomputes buyableAmount, progress
        // and total on the buy side or the total on the sell side, and the fiat value of the
        // price. Any parse failure, such as an empty field, is caught and skips the update.
        RxTextView.textChanges(mBnbCurrentPriceEdit)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe((price) -> {
                    try {
                        String priceString = price.toString().trim();
                        // When the helper reports more decimals than pricePrecision allows, the
                        // last typed character is removed and the cursor moved to the end. The
                        // resulting text change runs this watcher again.
                        if (priceString.contains(".") && (DecimalExponentUtils.hasMoreDecimals(pricePrecision, priceString))) {
                            mBnbCurrentPriceEdit.setText(priceString.substring(0, priceString.length() - 1));
                            mBnbCurrentPriceEdit.setSelection(priceString.length() - 1);
                            return;
                        }
                        // The price is truncated for totals; an empty or malformed string throws
                        // here, and nothing below runs.
                        BigDecimal newValue = new BigDecimal(priceString).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
                        if (transPair != null) {
                            // On the buy side a new price changes how much the quote balance can
                            // buy, so both the maximum and the progress percentage are
                            // recalculated.
                            if (!isSell) {
                                BigDecimal value = new BigDecimal(transPair.getTransPairBalance0());
                                buyableAmount = value.divide(new BigDecimal(priceString), amountPrecision, BigDecimal.ROUND_DOWN);
                                mSectionRightTv.setText(String.format(getString(R.string.double_params),
                                        buyableAmount.toPlainString(), AssetNameUtils.format(transPair.getTransPair1())));
                                String quantity = mBnbTokenBalanceEdit.getText().toString().trim();
                                if (!TextUtils.isEmpty(quantity) && !".".equals(quantity)) {
                                    if ((buyableAmount.compareTo(BigDecimal.ZERO)) == 1) {
                                        BigDecimal currentBuyAmount = new BigDecimal(quantity);
                                        // For example, quantity 1 with buyableAmount 4.00 gives
                                        // 0.25, so the seekbar moves to 25.
                                        float percent = currentBuyAmount.divide(buyableAmount, 8, BigDecimal.ROUND_DOWN).floatValue();
                                        mBnbProgressBsb.setProgress(percent * 100);
                                        buyTotal = newValue.multiply(currentBuyAmount).setScale(8, BigDecimal.ROUND_DOWN);
                                        mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                                NumberFormatUtils.formatUpToEightDecimals(buyTotal),
                                                transPair.getTransPair0()));
                                    }
                                }
                            } else {
                                // On the sell side the maximum depends only on the token balance,
                                // so only the total is recalculated.
                                String quantity = mBnbTokenBalanceEdit.getText().toString().trim();
                                if (!TextUtils.isEmpty(quantity) && !".".equals(quantity)) {
                                    sellTotal = newValue.multiply(new BigDecimal(quantity)).setScale(8, BigDecimal.ROUND_DOWN);
                                    mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                            NumberFormatUtils.formatUpToEightDecimals(sellTotal),
                                            transPair.getTransPair0()));
                                }
                            }
                        }
                        // The fiat value shown is the tab's fiat price multiplied by the entered
                        // price.
                        showTotalValue(horizontalDataList.get(selectedTabIndex).getPrice(), mBnbCurrentPriceEdit.getText().toString(), mBnbCurrentMoneyTv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // Quantity watcher. It enforces amountPrecision, including precisions of zero or below,
        // and then updates progress and totals from the quantity and price. It runs its update
        // only when the shared flag allows.
        RxTextView.textChanges(mBnbTokenBalanceEdit)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe(token -> {
                    try {
                        String tokenString = token.toString().trim();
                        // For positive precisions, a quantity with too many decimals loses its
                        // last typed character.
                        if (tokenString.contains(".") && amountPrecision > 0 && (DecimalExponentUtils.hasMoreDecimals(amountPrecision, tokenString))) {
                            mBnbTokenBalanceEdit.setText(tokenString.substring(0, tokenString.length() - 1));
                            mBnbTokenBalanceEdit.setSelection(tokenString.length() - 1);
                            return;
                        }
                        // A negative precision rounds whole numbers down to that power of ten. For
                        // example, at -2 the input "1234" becomes "1200" and the cursor is placed
                        // at 4 + (-2) = 2.
                        if (amountPrecision < 0 && DecimalExponentUtils.hasSignificantDigits(amountPrecision, tokenString)) {
                            BigDecimal quantity_bnb = new BigDecimal(tokenString).setScale(amountPrecision, BigDecimal.ROUND_DOWN);
                            mBnbTokenBalanceEdit.setText(quantity_bnb.toPlainString());
                            mBnbTokenBalanceEdit.setSelection(tokenString.length() + amountPrecision);
                            return;
                        }
                        // At precision zero or below no decimal point is allowed, so a trailing
                        // character of input such as "12." is removed to give "12".
                        if (amountPrecision <= 0 && (tokenString.contains("."))) {
                            mBnbTokenBalanceEdit.setText(tokenString.substring(0, tokenString.length() - 1));
                            mBnbTokenBalanceEdit.setSelection(tokenString.length() - 1);
                            return;
                        }
                        if (!TextUtils.isEmpty(token.toString().trim()) && !".".equals(token.toString().trim())) {
                            // The flag is consumed once. When this handler runs with it true, it
                            // clears it before moving the seekbar, so a reaction that arrives with
                            // the flag false only resets it to true and does nothing more.
                            if (ignoreTextChange) {
                                ignoreTextChange = false;
                                BigDecimal currentSellAmount = new BigDecimal(tokenString);
                                if (TextUtils.isEmpty(mBnbCurrentPriceEdit.getText().toString().trim()) || ".".equals(mBnbCurrentPriceEdit.getText().toString().trim())) {
                                    return;
                                }
                                // Nothing is computed while the price is empty or just ".",
                                // because the price is needed for totals and for the buy maximum.
                                BigDecimal currentSellPirce = new BigDecimal(mBnbCurrentPriceEdit.getText().toString().trim()).setScale(pricePrecision, BigDecimal.ROUND_DOWN);
                                if (!isSell) {
                                    if ((currentSellPirce.compareTo(BigDecimal.ZERO)) == 1) {
                                        BigDecimal bnbAmount = new BigDecimal(transPair.getTransPairBalance0());
                                        buyableAmount = bnbAmount.divide(currentSellPirce, amountPrecision, BigDecimal.ROUND_DOWN);
                                        if ((buyableAmount.compareTo(BigDecimal.ZERO)) == 1) {
                                            mSectionRightTv.setText(String.format(getString(R.string.double_params),
                                                    buyableAmount.toPlainString(), AssetNameUtils.format(transPair.getTransPair1())));
                                            // This ratio uses 6 decimals before it is scaled to a
                                            // percentage; for example, 1 ÷ 3 gives 0.333333, which
                                            // is about 33.33 on the seekbar.
                                            float percent = currentSellAmount.divide(buyableAmount, 6, BigDecimal.ROUND_DOWN).floatValue();
                                            mBnbProgressBsb.setProgress(percent * 100);
                                            buyTotal = currentSellPirce.multiply(currentSellAmount).setScale(8, BigDecimal.ROUND_DOWN);
                                            mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                                    NumberFormatUtils.formatUpToEightDecimals(buyTotal),
                                                    transPair.getTransPair0()));
                                        }
                                    }
                                } else {
                                    // The sell percentage is computed only when the token balance
                                    // is positive, which avoids a divide-by-zero exception.
                                    if ((sellableAmount.compareTo(BigDecimal.ZERO)) == 1) {
                                        float percent = currentSellAmount.divide(sellableAmount, 8, BigDecimal.ROUND_DOWN).floatValue();
                                        sellTotal = currentSellPirce.multiply(currentSellAmount).setScale(8, BigDecimal.ROUND_DOWN);
                                        mBnbProgressBsb.setProgress(percent * 100);
                                        mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), NumberFormatUtils.formatUpToEightDecimals(sellTotal),
                                                transPair.getTransPair0()));
                                    }
                                }

                            } else {
                                // Reached when the flag was already false, meaning the text came
                                // from the seekbar or the quantity handler. The change is skipped
                                // and the flag is re-armed.
                                ignoreTextChange = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // Seekbar listener. It turns the percentage v into a quantity of the current maximum,
        // writes it into the quantity field and updates the total. The same flag prevents the
        // quantity watcher from writing the value straight back.
        mBnbProgressBsb.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                try {
                    if (ignoreTextChange) {
                        ignoreTextChange = false;
                        // The float is converted exactly, so 33.3f becomes 33.2999992…, and with
                        // sellableAmount 10 at precision 2 the result rounds down to 3.32.
                        BigDecimal percent = new BigDecimal(v);
                        String pirceString = mBnbCurrentPriceEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(pirceString) || ".".equals(pirceString)) {
                            return;
                        }
                        BigDecimal pirceBd = new BigDecimal(pirceString);
                        if (!isSell) {
                            if ((pirceBd.compareTo(BigDecimal.ZERO)) == 1) {
                                BigDecimal tokenBubble = new BigDecimal(transPair.getTransPairBalance0());
                                buyableAmount = tokenBubble.divide(pirceBd, amountPrecision, BigDecimal.ROUND_DOWN);

                                mSectionRightTv.setText(String.format(getString(R.string.double_params),
                                        buyableAmount.toPlainString(), AssetNameUtils.format(transPair.getTransPair1())));
                                // For example, a thumb at 50 with buyableAmount 4.00 and
                                // amountPrecision 2 gives 50 × 4.00 ÷ 100 = 2.00.
                                BigDecimal quantity = (percent.multiply(buyableAmount)).divide(new BigDecimal(100), amountPrecision, RoundingMode.DOWN);

                                mBnbTokenBalanceEdit.setText(quantity.toPlainString());

                                buyTotal = pirceBd.multiply(new BigDecimal(mBnbTokenBalanceEdit.getText().toString())).setScale(8,
                                        BigDecimal.ROUND_DOWN);

                                mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                        NumberFormatUtils.formatUpToEightDecimals(buyTotal),
                                        transPair.getTransPair0()));
                            }
                        } else {
                            // The sell quantity uses sellableAmount as set by updateSellInfo; the
                            // price does not change the maximum on this side.
                            BigDecimal quantity = (percent.multiply(sellableAmount)).divide(new BigDecimal(100), amountPrecision, RoundingMode.DOWN);
                            mBnbTokenBalanceEdit.setText(quantity.toPlainString());

                            sellTotal = pirceBd.multiply(new BigDecimal(mBnbTokenBalanceEdit.getText().toString())).setScale(8,
                                    BigDecimal.ROUND_DOWN);

                            mBnbSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    NumberFormatUtils.formatUpToEightDecimals(sellTotal),
                                    transPair.getTransPair0()));
                        }
                    } else {
                        ignoreTextChange = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });

        // throttleFirst accepts one tap per 2 seconds and drops the rest, so repeated taps cannot
        // submit the same order more than once in that window.
        RxView.clicks(mBriteNixBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Object>bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(bnb -> {
            submitOrder();
        });

        startPolling();


    }


    /**
     * Field injection must run before attachView, because the presenter fields are filled by
     * inject. The base class setup runs after both presenters are attached.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        depthPresenter.attachView(this);
        super.prepareViews();
    }

    /**
     * Minimum gap between accepted cancel clicks in the order list.
     */
    private static final int CLICK_INTERVAL_MS = 1000;

    /**
     * Time of the last accepted cancel click, in epoch milliseconds.
     */
    private long lastClickTime = 0;

    /**
     * Display pattern for book prices. setDecimalScale turns it into depthScale, and the precision
     * popup replaces it.
     */
    private String pricePattern = ",##0.00000000";

    /**
     * Number of decimals allowed in prices, taken from the selected token's lot price. It defaults
     * to 2 until a market is chosen.
     */
    private int pricePrecision = 2;

    /**
     * Number of open orders requested per load; every shown call asks for page 0.
     */
    private int pageSize = 20;

    /**
     * Precision choices for the book popup; their selected state is kept by selectPrecisionItem.
     */
    private ArrayList<SelectItem> precisionItems = new ArrayList<>();

    /**
     * Rebuilds the asks list. Each price is truncated to depthScale, empty fields are shown as
     * zeros, and rows that end up with the same truncated price are merged by adding their
     * amounts.
     */
    private void updateAsks(BriteNixDepth models) {

        if (models == null || models.getAsks() == null) {
            return;
        }
        // depthScale must follow the current pattern before the prices are truncated below.
        setDecimalScale(pricePattern);
        List<List<String>> list = new ArrayList<>();

        for (int i = 0; i < models.getAsks().size(); i++) {
            List<String> temps = new ArrayList<>();
            // For example, at depthScale 2 the price "1.239" becomes "1.23"; truncation always
            // rounds down, never up.
            String price = TextUtils.isEmpty(models.getAsks().get(i).get(0)) ? "0.00000000" : new BigDecimal(models.getAsks().get(i).get(0)).setScale(depthScale, RoundingMode.DOWN).toPlainString();
            temps.add(price);
            String amount = TextUtils.isEmpty(models.getAsks().get(i).get(1)) ? "0.00000000" : models.getAsks().get(i).get(1);
            temps.add(amount);
            list.add(temps);
        }

        List<List<String>> tempLists = new ArrayList<>();

        // Merging keeps the order of first appearance. For example, rows 1.231 and 1.238 with
        // amounts 5 and 3 become a single 1.23 row with amount 8.00000000, summed as doubles.
        boolean currUpdate = false;
        for (List<String> row : list) {
            for (List<String> mergedRow : tempLists) {
                if (mergedRow.get(0).equals(row.get(0))) {
                    mergedRow.set(1, new BigDecimal(Double.valueOf(row.get(1)) + Double.valueOf(mergedRow.get(1))).setScale(8, RoundingMode.DOWN).toPlainString());
                    currUpdate = true;
                }
            }

            if (!currUpdate) {
                tempLists.add(row);
            }

            currUpdate = false;
        }

        asksAdapter.setDecimalPattern(pricePattern);
        asksAdapter.setNewData(tempLists);
    }

    /**
     * Number of decimals kept when truncating book prices; it starts at 8 to match the initial
     * pattern.
     */
    private int depthScale = 8;

    /**
     * Maps each known price pattern to its number of decimals. An unknown pattern leaves
     * depthScale unchanged.
     */
    private void setDecimalScale(String pricePattern) {
        if (",##0.000000".equals(pricePattern)) {
            depthScale = 6;
        } else if (",##0.00000".equals(pricePattern)) {
            depthScale = 5;
        } else if (",##0.0000".equals(pricePattern)) {
            depthScale = 4;
        } else if (",##0.000".equals(pricePattern)) {
            depthScale = 3;
        } else if (",##0.00".equals(pricePattern)) {
            depthScale = 2;
        } else if (",##0.0".equals(pricePattern)) {
            depthScale = 1;
        } else if (",##0.0000000".equals(pricePattern)) {
            depthScale = 7;
        } else if (",##0.00000000".equals(pricePattern)) {
            depthScale = 8;
        }
    }

    /**
     * Marks only the item at index as selected and clears all others. With select false, nothing
     * changes.
     */
    private void selectPrecisionItem(int index, boolean select) {
        if (select) {
            for (int i = 0; i < precisionItems.size(); i++) {
                if (i == index) {
                    precisionItems.get(i).setSelect(true);
                } else {
                    precisionItems.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Rebuilds the bids list with the same truncate-and-merge steps as updateAsks, applied to the
     * bid side.
     */
    private void updateBids(BriteNixDepth models) {

        if (models == null || models.getBids() == null) {
            return;
        }
        setDecimalScale(pricePattern);
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < models.getBids().size(); i++) {
            List<String> temps = new ArrayList<>();
            String price = TextUtils.isEmpty(models.getBids().get(i).get(0)) ? "0.00000000" : new BigDecimal(models.getBids().get(i).get(0)).setScale(depthScale, RoundingMode.DOWN).toPlainString();
            temps.add(price);

            String amount = TextUtils.isEmpty(models.getBids().get(i).get(1)) ? "0.00000000" : models.getBids().get(i).get(1);
            temps.add(amount);
            list.add(temps);
        }
        List<List<String>> tempLists = new ArrayList<>();
        boolean currUpdate = false;
        for (List<String> row : list) {
            for (List<String> mergedRow : tempLists) {
                if (mergedRow.get(0).equals(row.get(0))) {
                    mergedRow.set(1, new BigDecimal(Double.valueOf(row.get(1)) + Double.valueOf(mergedRow.get(1))).setScale(8, RoundingMode.DOWN).toPlainString());
                    currUpdate = true;
                }
            }

            if (!currUpdate) {
                tempLists.add(row);
            }

            currUpdate = false;
        }

        bidsAdapter.setDecimalPattern(pricePattern);
        bidsAdapter.setNewData(tempLists);
    }

    /**
     * Precision popup; a new one is created each time it is shown.
     */
    private EosRecordSelectPop recordSelectPop;

    /**
     * Number of decimals allowed in quantities, taken from the token's lot balance. It can be zero
     * or negative, which the quantity watcher handles separately.
     */
    private int amountPrecision = 0;

    /**
     * Shows the precision list. A choice updates the selection marks, the label, pricePattern and
     * both book sides, and then the popup closes.
     */
    private void showPrecisionPop(ArrayList<SelectItem> items, boolean decides, String title) {
        // Both branches end with a new popup, so the listener and items are always attached to a
        // fresh instance.
        if (recordSelectPop == null) {
            recordSelectPop = new EosRecordSelectPop(getContext());
        } else {
            recordSelectPop = null;
            recordSelectPop = new EosRecordSelectPop(getContext());
        }
        recordSelectPop.setItems(items);
        recordSelectPop.setHeaderText(title);
        recordSelectPop.setListener(new EosRecordSelectPop.ItemChooseListener() {
            @Override
            public void chooseItem(int position, SelectItem item) {
                if (decides) {
                    selectPrecisionItem(position, true);
                }
                // Positions 0 to 6 select 1 to 7 decimals; any other position falls through to 8
                // decimals.
                if (position == 0) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.one_decimal_places));
                        pricePattern = ",##0.0";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else if (position == 1) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.two_decimal_places));
                        pricePattern = ",##0.00";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else if (position == 2) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.three_decimal_places));
                        pricePattern = ",##0.000";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else if (position == 3) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.four_decimal_places));
                        pricePattern = ",##0.0000";
                        updateAsks(depth);
                        updateBids(depth);
                    }

                } else if (position == 4) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.five_decimal_places));
                        pricePattern = ",##0.00000";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else if (position == 5) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.six_decimal_places));
                        pricePattern = ",##0.000000";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else if (position == 6) {
                    if (decides) {
                        tvFigure.setText(getString(R.string.seven_decimal_places));
                        pricePattern = ",##0.0000000";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                } else {
                    if (decides) {
                        tvFigure.setText(getString(R.string.eight_decimal_places));
                        pricePattern = ",##0.00000000";
                        updateAsks(depth);
                        updateBids(depth);
                    }
                }

                recordSelectPop.dismiss();
            }
        });
        recordSelectPop.showPopupWindow();
    }

    /**
     * Sets the price field after the first depth reply for a pair. A sell uses the best bid and a
     * buy the best ask, each falling back to the other side, and to "0" when both are missing.
     */
    private void fillDefaultPrice(BriteNixDepth models) {
        String currentAskPrice = "";
        String currentBidPrice = "";
        if (models.getAsks() != null && !models.getAsks().isEmpty() && models.getAsks().get(0) != null &&
                !models.getAsks().get(0).isEmpty()) {
            currentAskPrice = models.getAsks().get(0).get(0);
        }
        if (models.getBids() != null && !models.getBids().isEmpty() && models.getBids().get(0) != null &&
                !models.getBids().get(0).isEmpty()) {
            currentBidPrice = models.getBids().get(0).get(0);
        }
        if (isSell) {
            mBnbCurrentPriceEdit.setText(TextUtils.isEmpty(currentBidPrice) ? (TextUtils.isEmpty(currentAskPrice) ? "0" : currentAskPrice) : currentBidPrice);
        } else {
            mBnbCurrentPriceEdit.setText(TextUtils.isEmpty(currentAskPrice) ? (TextUtils.isEmpty(currentBidPrice) ? "0" : currentBidPrice) : currentAskPrice);
        }
    }

    /**
     * Handles a token pick from the drop-down. It stores the selection, precisions and alias,
     * requests depth, rebuilds the pair, and reapplies the current side. A null item means the
     * menu gave only indexes, so the token is looked up in dropDataMap.
     */
    @Override
    public void onItemSelect(int position, int itemPosition, DropBean item) {

        // 币种选择时禁用Trade按钮，直至深度数据返回
        if (mBriteNixBtn.isEnabled()) {
            mBriteNixBtn.setEnabled(false);
        }
        if (item != null) {
            // Re-arming this makes the next depth reply fill in a default price for the new pair.
            firstDepthPending = true;
            selectedTabIndex = position;
            selectedItemIndex = itemPosition;
            alias = item.getAlias();
            pricePrecision = DecimalExponentUtils.getDecimalExponent(item.getLotPrice());
            amountPrecision = DecimalExponentUtils.getDecimalExponent(item.getLotBalance());
            presenter.loadDepth(alias);
            setTransPair(horizontalDataList.get(position).getTabString(), item.getName());
            mBnbCurrentMoneyTv.setText(item.getPrice());
        } else {
            firstDepthPending = true;
            selectedTabIndex = position;
            selectedItemIndex = itemPosition;
            alias = dropDataMap.get(horizontalDataList.get(position)).get(itemPosition).getAlias();
            pricePrecision = DecimalExponentUtils.getDecimalExponent(dropDataMap.get(horizontalDataList.get(position)).get(itemPosition).getLotPrice());
            amountPrecision = DecimalExponentUtils.getDecimalExponent(dropDataMap.get(horizontalDataList.get(position)).get(itemPosition).getLotBalance());
            presenter.loadDepth(alias);
            setTransPair(horizontalDataList.get(position).getTabString(), dropDataMap.get(horizontalDataList.get(position)).get(selectedItemIndex).getName());
            mBnbCurrentMoneyTv.setText(horizontalDataList.get(selectedTabIndex).getPrice());
        }
        // Reapplying the current side refreshes the button text, the limits and the default price
        // for the new pair.
        if (isSell) {
            mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), AssetNameUtils.format(transPair.getTransPair1())));
            selectSell();
        } else {
            mBriteNixBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), AssetNameUtils.format(transPair.getTransPair1())));
            selectBuy();
        }
    }

    /**
     * Shows the quote and token names and replaces the pair with one that has only names. The
     * balances arrive later through showTransPair after the request made here.
     */
    private void setTransPair(String quotaName, String tokenName) {
        mBnbQuoteTv.setText(AssetNameUtils.format(quotaName));
        mBnbNumberAliasTv.setText(AssetNameUtils.format(tokenName));
        transPair = new BnbTransPair();
        transPair.setTransPair0(quotaName);
        transPair.setTransPair1(tokenName);
        presenter.loadTransPair(transPair);
    }

    /**
     * First market list from the presenter. It fills the menu and selects the first token of the
     * first tab, with its precisions, pair and alias, then requests its depth and tab prices.
     */
    @Override
    public void showDropList(List<DropBean.HorizontalData> datas, Map<DropBean.HorizontalData, List<DropBean>> dataMap) {
        this.dropDataMap = dataMap;
        setTransPair(datas.get(0).getTabString(), dataMap.get(datas.get(0)).get(0).getName());
        this.horizontalDataList = datas;
        mBriteNixDropDownMenu.setData(datas, dataMap);
        alias = dataMap.get(datas.get(0)).get(0).getAlias();
        pricePrecision = DecimalExponentUtils.getDecimalExponent(dropDataMap.get(horizontalDataList.get(0)).get(0).getLotPrice());
        amountPrecision = DecimalExponentUtils.getDecimalExponent(dropDataMap.get(horizontalDataList.get(0)).get(0).getLotBalance());
        presenter.loadDepth(alias);
        presenter.loadTokenMarket(horizontalDataList);
    }

    /**
     * Applies a depth reply. It clears both book lists, pads the asks up to ten rows with empty
     * entries, redraws both sides, fills a default price once per pair, and re-enables the trade
     * button.
     */
    @Override
    public void showDepth(BriteNixDepth models) {
        depth = models;
        asksAdapter.setNewData(new ArrayList<>());
        bidsAdapter.setNewData(new ArrayList<>());
        // Padding rows are appended to the reply's own ask list, after the real rows, so the first
        // ask stays the best ask for selectBuy and fillDefaultPrice.
        if (models.getAsks() != null && !models.getAsks().isEmpty()) {
            if (models.getAsks().size() < 10) {
                for (int i = models.getAsks().size(); i < 10; i++) {
                    List<String> temp = new ArrayList<>();
                    temp.add("");
                    temp.add("");
                    models.getAsks().add(temp);
                }
            }
            updateAsks(models);
            // Because the ask layout is reversed, position 0 is at the bottom, next to the bids.
            mBnbAsksRlv.smoothScrollToPosition(0);
        }
        if (models.getBids() != null && !models.getBids().isEmpty()) {
            updateBids(models);
        }
        if (firstDepthPending) {
            firstDepthPending = false;
            fillDefaultPrice(models);
        }
        // 请求返回，Trade按钮可点击
        if (!mBriteNixBtn.isEnabled()) {
            mBriteNixBtn.setEnabled(true);
        }
    }

    /**
     * Shows the last price truncated to pricePrecision, or the raw text when it does not parse.
     * The price and fiat views are coloured red when the change percent starts with "-" and green
     * otherwise.
     */
    @Override
    public void showTicker(BriteNixTicker ticker) {
        if (ticker != null) {
            this.ticker = ticker;
            try {
                mBriteNixCurrentPriceTv.setText(new BigDecimal(ticker.getLastPrice()).setScale(pricePrecision, BigDecimal.ROUND_DOWN).toPlainString());
            } catch (Exception e) {
                e.printStackTrace();
                mBriteNixCurrentPriceTv.setText(ticker.getLastPrice());
            }
            int color;
            if (ticker.getPriceChangePercent().startsWith("-")) { // 跌=红色
                color = ContextCompat.getColor(getActivity(), R.color.primary_colors_red);
            } else {  // 涨=绿色
                color = ContextCompat.getColor(getActivity(), R.color.primary_colors_green);
            }
            mBriteNixCurrentPriceTv.setTextColor(color);
            mBriteNixCurrentMoneyTv.setTextColor(color);
            // Two fiat values are updated: one for the entered price and one for the ticker's last
            // price, both based on the tab's fiat price.
            showTotalValue(horizontalDataList.get(selectedTabIndex).getPrice(), mBnbCurrentPriceEdit.getText().toString(), mBnbCurrentMoneyTv);
            showTotalValue(horizontalDataList.get(selectedTabIndex).getPrice(), ticker.getLastPrice(), mBriteNixCurrentMoneyTv);
        }
    }

    /**
     * Stores the pair with fresh balances and refreshes the limits of the active side. A null
     * reply keeps the previous pair.
     */
    @Override
    public void showTransPair(BnbTransPair transPair) {
        if (transPair != null) {
            this.transPair = transPair;
            if (isSell) {
                updateSellInfo();
            } else {
                updateBuyInfo();
            }
        }
    }

    /**
     * Sets each tab's fiat price to the ticker's last price divided by the base coin value, at 10
     * decimals. Tabs are matched to tickers by the same index and a case-insensitive alias
     * compare.
     */
    @Override
    public void showTokenMarket(TokenMarket tokenMarket) {
        if (tokenMarket != null && monetaryUnit != null) {
            for (int i = 0; i < horizontalDataList.size(); i++) {
                // For example, a last price of 300 with a base coin value of 600 gives
                // 0.5000000000.
                if (tokenMarket.getBaseCoin() != null && horizontalDataList.get(i).getTabString().equalsIgnoreCase(tokenMarket.getTickers().get(i).getAlias())) {
                    horizontalDataList.get(i).setPrice(new BigDecimal(tokenMarket.getTickers().get(i).getLast() != null ?
                            tokenMarket.getTickers().get(i).getLast() : "0.00").divide(new BigDecimal(tokenMarket.getBaseCoin() != null ? tokenMarket.getBaseCoin() : "0.00"), 10, BigDecimal.ROUND_DOWN).toPlainString());
                }
            }
        }
    }

    /**
     * 显示折合法币价格，price*amount
     */
    private void showTotalValue(String price, String amount, AppCompatTextView tv) {
        try {
            // For example, a price of 6.5 and an amount of 2 give 13.00000000, shown with 4
            // decimals; empty or malformed input throws and leaves the view unchanged.
            BigDecimal bigDecimal = new BigDecimal(price).multiply(new BigDecimal(amount)).setScale(8, BigDecimal.ROUND_DOWN);
            // Fiat unit type 1 puts the unit after the number; any other type puts it before the
            // number with no space.
            tv.setText(monetaryUnit.getType() == 1 ?
                    String.format(" ≈ %s %s", NumberFormatUtils.formatWithScale(bigDecimal, 4), monetaryUnit.getUnit()) :
                    String.format(" ≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(bigDecimal, 4)));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * A non-null list replaces the open orders. A null list clears them only when isSameToken is
     * true, and otherwise the shown orders stay as they are.
     */
    @Override
    public void showOrders(List<BriteNixOrder.OrderBean> orders, boolean isSameToken) {
        if (orders != null) {
            orderBeans = orders;
            orderAdapter.setNewData(orderBeans);
        } else if (isSameToken) {
            if (orderBeans == null) {
                orderBeans = new ArrayList<>();
            }
            if (!orderBeans.isEmpty()) {
                orderBeans.clear();
            }
            orderAdapter.setNewData(orderBeans);
        }
    }

    /**
     * Shows success, logs only new orders (not cancellations), then reloads depth and orders and
     * rebuilds the pair so that the balances are fetched again.
     */
    @Override
    public void showBroadcastResult(boolean cancelOrder, AppLogParams appLogParams) {
        if (cancelOrder) {
            onCompleted(R.string.cancel_order_success);
        } else {
            onCompleted(R.string.success);
            logTransaction(appLogParams);
        }
        // 交易成功刷新深度和订单
        presenter.loadDepth(alias);
        presenter.loadOrders(0, pageSize);
        // The pair is rebuilt from the remembered tab and item indexes rather than from the
        // existing transPair object.
        setTransPair(horizontalDataList.get(selectedTabIndex).getTabString(), dropDataMap.get(horizontalDataList.get(selectedTabIndex)).get(selectedItemIndex).getName());
    }

    /**
     * Uploads a transfer event for a placed order. The order's amount, price, side and the two
     * asset names are written as JSON into a single action.
     */
    private void logTransaction(AppLogParams appLogParams) {
        AppLogParamsTrans appLogParamsTrans;
        AppLogParamsTransAction action;
        BriteNixLogTrans trans;
        appLogParamsTrans = new AppLogParamsTrans();
        action = new AppLogParamsTransAction();
        trans = new BriteNixLogTrans();
        trans.setAmount(orderMsg.getQuantity());
        trans.setPrice(orderMsg.getPrice());
        trans.setIsBuy(orderMsg.getSide() == 1);
        // The symbol is built as token_quote, so for "ABC_XYZ" the from-name is ABC and the
        // to-name is XYZ.
        trans.setFrom_trade_name(orderMsg.getSymbol().split("_")[0]);
        trans.setTo_trade_name(orderMsg.getSymbol().split("_")[1]);
        action.setData(new Gson().toJson(trans));
        appLogParamsTrans.setActions(Collections.singletonList(action));
        appLogParams.setTransaction(appLogParamsTrans);
        depthPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
    }
}
