/*
 * Runs a token exchange screen for a TRX wallet. It loads the supported tokens, then the DEX
 * trading pairs, and lets the user pick a pair from a drop-down and switch between buy and sell.
 * It turns the amount typed in the first field into an expected counter-amount that includes a one
 * percent fee. The presenter answers each load through the View2 callbacks, which update shared
 * state such as selectedToken, price, trxBalance and tokenBalance. While the fragment is visible,
 * a 10-second interval repeats those loads. The exchange button checks the amounts against the
 * cached balances, asks for a password and submits the trade, and onExchangeSuccess uploads an app
 * log entry built from the record kept at submission.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.MessageCallback;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.app.base.res.R;
import com.app.base.res.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.applog.AppLogParamsTrans;
import com.melnetix.module.common.bean.applog.AppLogParamsTransAction;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxDexTransactionBean;
import com.melnetix.module.common.bean.trx.TrxExchangeTransactionLogBean;
import com.melnetix.module.common.bean.trx.TrxSupportDexTokenBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.dropdown.DropDownViewTrx;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.TrxDexAllTransactionAdapter;
import com.melnetix.module.main.ui.adpter.TrxDexMineTransactionAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * TRX - exchange
 */

public class TrxExchangeFragment extends BaseMainFragment implements TrxExchangeContract.View2, DropDownViewTrx.OnDropItemSelectListener, AnalyticsContract.AnalyticsView {
    /**
     * Injected in prepareViews before attachView. It supplies every data load and the exchange
     * call, and is detached in onDestroy.
     */
    @Inject
    TrxExchangePresenter<TrxExchangeContract.View2> exchangePresenter;
    /**
     * Used only to upload the app log entry in onExchangeSuccess.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    /**
     * Hidden in initViews so that the add icon, set to a market image, takes its place.
     */
    @BindView(R2.id.toolbar_action_tv)
    AppCompatImageView mToolbarActionTv;
    @BindView(R2.id.top_snackbar)
    AppCompatTextView mTopSnackbar;
    @BindView(R2.id.buy_ram_left_tv)
    AppCompatTextView mBuyRamLeftTv;
    @BindView(R2.id.sell_ram_right_tv)
    AppCompatTextView mSellRamRightTv;
    /**
     * Shows the buy or sell caption of the current mode.
     */
    @BindView(R2.id.trx_exchange_change_tv)
    AppCompatTextView mChangeTv;
    @BindView(R2.id.buy_ram_ll)
    LinearLayout mBuyRamLl;
    @BindView(R2.id.buy_ram_empty_ll)
    LinearLayout mBuyRamEmptyLl;
    @BindView(R2.id.trx_exchange_divider_line)
    View mDividerLine;
    /**
     * Shows tokenList, and reports the user's pick back through onDropItemSelect.
     */
    @BindView(R2.id.drop_down_menu)
    DropDownViewTrx mDropDownMenu;
    @BindView(R2.id.trx_exchange_market_iv)
    AppCompatImageView mMarketIv;
    /**
     * Lists recent trades of the selected pair, with a header row added in initViews.
     */
    @BindView(R2.id.trx_recent_transaction_rlv)
    RecyclerView mTrxRecentTransactiondRlv;
    @BindView(R2.id.trx_exchange_btn)
    AppCompatButton mExcgangeBtn;
    @BindView(R2.id.first_alias_tv)
    AppCompatTextView mFirstAliasTv;
    @BindView(R2.id.second_alias_tv)
    AppCompatTextView mSecondAliasTv;
    /**
     * Holds the amount the user types; its text listener derives the counter-amount.
     */
    @BindView(R2.id.left_input_edit)
    AppCompatEditText mFirstEdit;
    /**
     * Receives the derived expected amount; the user may also edit it directly.
     */
    @BindView(R2.id.right_input_edit)
    AppCompatEditText mSecondEdit;
    @BindView(R2.id.available_amount_tv)
    AppCompatTextView mTrxAvailableTv;
    @BindView(R2.id.buy_rate_tv)
    AppCompatTextView mRateTv;
    /**
     * Caption switches between the expected cost (buy) and the expected proceeds (sell).
     */
    @BindView(R2.id.exchangeable_amount_tv)
    AppCompatTextView mPreGetTv;
    @BindView(R2.id.trx_record_header_ll)
    LinearLayout mHeaderRecordLl;
    @BindView(R2.id.trx_exchange_select_fl)
    LinearLayout mSelectLl;
    @BindView(R2.id.trx_exchange_tips_ll)
    LinearLayout mShowTipsLl;
    /**
     * Lists the active wallet's own trades, with an empty-state view when there are none.
     */
    @BindView(R2.id.eos_ram_exchange_mine_transaction)
    RecyclerView mEosRamRecordRlv;

    /**
     * Amount column caption in the header of the recent-trades list.
     */
    private AppCompatTextView quotaTv;
    private TrxDexAllTransactionAdapter allTransactionAdapter;
    private TrxDexMineTransactionAdapter mineTransactionAdapter;
    private AlertDialog confirmDialog;

    /**
     * tokenList and allTokenList are both refilled from the same list in showDexTokens. tokenList
     * backs the drop-down and selection by index; allTokenList maps token ids to symbols and is
     * passed to the market screen.
     */
    private List<TrxDexTokenBean> tokenList = new ArrayList<>();
    /**
     * Last non-empty list from showSupportTokens; each loadDexTokens call receives it. The refresh
     * tick reloads pairs only when it has entries.
     */
    private List<TrxSupportDexTokenBean> supportTokenList = new ArrayList<>();
    private List<TrxDexTokenBean> allTokenList = new ArrayList<>();
    private List<TrxDexTransactionBean> allTransactionList = new ArrayList<>();
    private List<TrxDexTransactionBean> mineTransactionList = new ArrayList<>();
    /**
     * Null until the first showDexTokens; while null, labels fall back to firstTokenId.
     */
    private TrxDexTokenBean selectedToken;

    /**
     * TRX balance in whole TRX with six decimals, as a plain string set by returnTrxAccountInfo.
     */
    private String trxBalance = "0";
    private BigDecimal zeroAmount = new BigDecimal(0);
    private BigDecimal zeroAmountAlt = new BigDecimal(0);
    /**
     * Raw asset-map value for firstTokenId, stored without scaling. It keeps its previous value
     * when the account has no such asset.
     */
    private String tokenBalance = "0";
    /**
     * Price of the selected pair. While it is 0, maxBuyAmount is not recomputed, so no division by
     * zero occurs.
     */
    private float price = 0;

    /**
     * Index into tokenList. It is reset to 0 when the fragment is shown and may be replaced by the
     * sticky WalletSession event.
     */
    private int selectedIndex = 0;
    /**
     * trxBalance divided by price, truncated to 2 decimals; for example 10 TRX at price 3 gives
     * 3.33.
     */
    private String maxBuyAmount = "0";
    /**
     * tokenBalance times price, truncated to 6 decimals; for example 50 at price 0.2 gives
     * 10.000000.
     */
    private String maxSellAmount = "0";
    /**
     * Key looked up in the account's asset map; it is replaced by the selected pair's first token
     * id.
     */
    private String firstTokenId = "dice";
    /**
     * Second token of the pair, with "_" shown as TRX.
     */
    private String secondTokenId = "TRX";
    /**
     * False means buy and true means sell; only the two tab clicks change it.
     */
    private boolean isSellMode;

    /**
     * Both amounts are strings taken from the edit fields and hold "0" when a field is empty. The
     * button handler parses them with BigDecimal.
     */
    private String inputAmount = "0";
    private String expectedAmount = "0";
    /**
     * Built by submitExchange, then serialized into the app log by onExchangeSuccess.
     */
    private TrxExchangeTransactionLogBean transactionLog;

    /**
     * Kept so the polling can be stopped when the fragment is hidden.
     */
    private Subscription refreshSubscription;

    /**
     * Styles the tabs and button for selling and labels them with the pair's base symbol, the text
     * before "/" in exchange_abbr_name (for example "ABC/TRX" gives "ABC"). The name must contain
     * "/", or substring receives -1 and throws.
     */
    private void setSellMode() {
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_unselect);
        mExcgangeBtn.setBackgroundResource(R.drawable.select_red_btn_bg);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_select);
        mChangeTv.setText(R.string.trx_sell);
        mPreGetTv.setText(R.string.trx_pre_get);
        mExcgangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        mTrxAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), tokenBalance, selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        // Clearing the first field fires its text listener, which resets inputAmount and
        // expectedAmount to "0" and clears the second field.
        mFirstEdit.setText(null);

        // A pair whose token has zero decimals limits both fields to digits, so no decimal point
        // can be typed.
        if (selectedToken != null && TextUtils.equals(selectedToken.getDecimals(), "0")) {
            mFirstEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            mSecondEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        mSecondEdit.setText(null);
    }

    /**
     * Polls the presenter: the first tick fires after 5 seconds, later ticks every 10, and the
     * subscription is bound to the fragment lifecycle. Each tick reloads account info and the
     * wallet's own trades. Pairs and pair trades are reloaded only once support tokens and a
     * selected token exist.
     */
    private void startRefresh() {
        refreshSubscription = Observable.interval(5, 10, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe((Long aLong) -> {
                    exchangePresenter.loadAccountInfo();
                    if (supportTokenList != null && supportTokenList.size() > 0 && selectedToken != null) {
                        exchangePresenter.loadDexTokens(supportTokenList);
                        exchangePresenter.loadTransactions(0, 10, selectedToken.getExchange_id());
                    }
                    // Loads the first 10 trades of the active wallet address.
                    exchangePresenter.loadAccountTransactions(0, 10, exchangePresenter.getActiveTrxWallet().getAddress());
                });
    }

    /**
     * Creates the fragment with a "fragment_tag" argument of "trx_fg".
     */
    public static TrxExchangeFragment newInstance() {
        TrxExchangeFragment fragment = new TrxExchangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_tag", "trx_fg");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the password dialog. An entered password goes straight to submitExchange, and an error
     * arrives as a string resource for onError.
     */
    private void requestPasswordConfirm() {
        DialogUtils.showPasswordDialog(getActivity(), new MessageCallback() {
            @Override
            public void showMessageRes(int m) {
                onError(m);
            }

            @Override
            public void showMessage(String s) {
                submitExchange(s);
            }
        });
    }

    /**
     * A null or empty list is ignored, so the previous rows stay. Each trade whose token id equals
     * a pair's first token id is renamed in place to that pair's base symbol before the list is
     * handed to the adapter.
     */
    @Override
    public void showAccountTransactions(List<TrxDexTransactionBean> list) {
        if (list != null && list.size() > 0) {
            mineTransactionList.clear();
            if (allTokenList != null && !allTokenList.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < allTokenList.size(); j++) {
                        if (TextUtils.equals(list.get(i).getTokenID(), allTokenList.get(j).getFirst_token_id())) {
                            String name = allTokenList.get(j).getExchange_abbr_name();
                            if (!TextUtils.isEmpty(name)) {
                                list.get(i).setTokenID(name.substring(0, name.indexOf("/")));
                            }
                        }
                    }
                }
            }
            mineTransactionList.addAll(list);
            mineTransactionAdapter.setNewData(mineTransactionList);
        }
    }

    /**
     * Refills both token lists and marks the entry at selectedIndex as chosen. From that entry it
     * derives the token ids, the price and the rate text. The list must have an entry at
     * selectedIndex, which is 0 after the fragment is shown but can come from the sticky event.
     */
    @Override
    public void showDexTokens(List<TrxDexTokenBean> list) {
        if (list != null) {
            tokenList.clear();
            allTokenList.clear();
            allTokenList.addAll(list);
            tokenList.addAll(list);
            tokenList.get(selectedIndex).setChoiced(true);
            selectedToken = tokenList.get(selectedIndex);
            firstTokenId = selectedToken.getFirst_token_id();
            secondTokenId = TextUtils.equals(selectedToken.getSecond_token_id(), "_") ? "TRX" : selectedToken.getSecond_token_id();
            mDropDownMenu.setDataForEosRamExchange(tokenList, selectedIndex, mDividerLine);
            price = selectedToken.getPrice();
            // price is a float, and new BigDecimal(float) keeps its exact binary value, so
            // truncating to 6 decimals turns 0.1f into 0.100000.
            mRateTv.setText(String.format(getString(R.string.transaction_rate_possible), selectedToken.getExchange_abbr_name(), new BigDecimal(price).setScale(6, RoundingMode.DOWN).toPlainString()));

            // Buy mode refreshes its labels with isClean false, so a periodic reload does not
            // erase typed amounts. Sell mode only recomputes maxSellAmount and leaves the views
            // alone.
            if (!isSellMode) {
                //buy mode
                setBuyMode(false);

                if (price != 0) {
                    maxBuyAmount = new BigDecimal(trxBalance).divide(new BigDecimal(price), 2, RoundingMode.DOWN).toPlainString();
                }
            } else {
                maxSellAmount = new BigDecimal(tokenBalance).multiply(new BigDecimal(price)).setScale(6, RoundingMode.DOWN).toPlainString();
            }
        }
    }

    /**
     * Undoes the EventBus registration made in initViews and detaches both presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        exchangePresenter.detachView();
        appLogPresenter.detachView();
    }

    /**
     * position indexes tokenList. It updates the selection, ids, symbols and button label for the
     * current mode, then closes the menu.
     */
    @Override
    public void onDropItemSelect(int position) {
        selectedIndex = position;
        mDropDownMenu.setText(tokenList.get(position).getExchange_abbr_name());
        selectedToken = tokenList.get(position);
        firstTokenId = selectedToken.getFirst_token_id();
        secondTokenId = TextUtils.equals(selectedToken.getSecond_token_id(), "_") ? "TRX" : selectedToken.getSecond_token_id();
        mFirstAliasTv.setText(selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")));
        mSecondAliasTv.setText(secondTokenId);

        if (!isSellMode) {
            //buy mode
            mExcgangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        } else {
            mExcgangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        }
        mDropDownMenu.onDismiss();
        // Reloads the pairs so that showDexTokens refreshes price, rate and limits for the new
        // index.
        exchangePresenter.loadDexTokens(supportTokenList);
    }

    /**
     * On show it reloads support tokens and restarts polling. It also resets the selection to the
     * first pair, since tokenList is cleared and selectedIndex becomes 0. On hide it stops the
     * polling subscription.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            exchangePresenter.loadSupportTokens();
            tokenList.clear();
            selectedIndex = 0;
            startRefresh();
        } else {
            if (refreshSubscription != null) {
                refreshSubscription.unsubscribe();
            }
        }
    }

    /**
     * Sticky, so an event posted before registration is delivered when initViews registers. For
     * type 40 the label is parsed as an int into selectedIndex, with an empty label giving 0. The
     * new index takes effect at the next showDexTokens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 40) {
            int index = Integer.parseInt(!TextUtils.isEmpty(walletSession.getLabel()) ? walletSession.getLabel() : "0");
            selectedIndex = index;
        }
    }

    /**
     * The toolbar icon and the market icon both open the market screen with the selected token and
     * allTokenList. The cast holds because that list is created as an ArrayList. The buy tab
     * clears both fields; the sell tab clears them inside setSellMode.
     */
    @OnClick({R2.id.toolbar_add_iv, R2.id.buy_ram_left_tv, R2.id.sell_ram_right_tv, R2.id.trx_exchange_market_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            ARouter.getInstance()
                    .build("/main/trxMarketPath")
                    .withParcelable("trx_selectedToken", selectedToken)
                    .withParcelableArrayList("trx_dex_tokenList", (ArrayList<TrxDexTokenBean>) allTokenList)
                    .navigation();
        } else if (id == R.id.buy_ram_left_tv) {
            isSellMode = false;
            setBuyMode(true);
        } else if (id == R.id.sell_ram_right_tv) {
            isSellMode = true;
            setSellMode();
        } else if (id == R.id.trx_exchange_market_iv) {
            ARouter.getInstance()
                    .build("/main/trxMarketPath")
                    .withParcelable("trx_selectedToken", selectedToken)
                    .withParcelableArrayList("trx_dex_tokenList", (ArrayList<TrxDexTokenBean>) allTokenList)
                    .navigation();
        }
    }

    /**
     * Converts the balance from the smallest unit to TRX by dividing by 1e6. new BigDecimal(1e6)
     * is exactly 1000000, so the division always terminates; for example 12345678 gives 12.345678.
     * The token balance comes from the first asset key equal to firstTokenId.
     */
    @Override
    public void returnTrxAccountInfo(TrxAccountInfoBean bean) {
        trxBalance = new BigDecimal(bean.getAccount().getBalance()).divide(new BigDecimal(1e6)).setScale(6, RoundingMode.DOWN).toPlainString();
        for (Map.Entry<String, Long> entry : bean.getAccount().getAssetV2Map().entrySet()) {
            if (TextUtils.equals(entry.getKey(), firstTokenId)) {
                tokenBalance = String.valueOf(entry.getValue());
                break;
            }
        }

        // Buy mode recomputes the buy limit and shows the TRX balance; sell mode shows the token
        // balance with the base symbol.
        if (!isSellMode) {
            if (price != 0) {
                maxBuyAmount = new BigDecimal(trxBalance).divide(new BigDecimal(price), 2, RoundingMode.DOWN).toPlainString();
            }
            mTrxAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), trxBalance, "TRX"));
        } else {
            mTrxAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), tokenBalance, selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        }
    }

    /**
     * A null or empty list leaves the previous supported tokens in place. The dex-token load is
     * requested either way.
     */
    @Override
    public void showSupportTokens(List<TrxSupportDexTokenBean> list) {
        if (list != null && list.size() > 0) {
            supportTokenList.clear();
            supportTokenList.addAll(list);
        }
        exchangePresenter.loadDexTokens(supportTokenList);
    }

    /**
     * Sends 1 for sell or 0 for buy, together with the password, both amounts, the active wallet
     * address and the selected pair. The log bean is then rebuilt for this submission, with isBuy
     * as the inverse of isSellMode.
     */
    private void submitExchange(String password) {
        exchangePresenter.exchange(
                isSellMode ? 1 : 0
                , password
                , inputAmount
                , expectedAmount
                , exchangePresenter.getActiveTrxWallet().getAddress()
                , selectedToken);

        transactionLog = new TrxExchangeTransactionLogBean();
        transactionLog.setAmount(inputAmount);
        transactionLog.setExpectedAmount(expectedAmount);
        transactionLog.setExchangeID(String.valueOf(selectedToken.getExchange_id()));
        transactionLog.setIsBuy(!isSellMode);
        transactionLog.setExchange_abbr_name(selectedToken.getExchange_abbr_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.trx_fragment_exchange;
    }


    /**
     * Starts the support-token load and the gRPC setup, then registers for events, which also
     * delivers any sticky WalletSession. It then builds both lists, wires the button, field and
     * tip listeners, and starts polling.
     */
    @Override
    public void initViews() {
        exchangePresenter.loadSupportTokens();
        exchangePresenter.initGrpc();

        EventBus.getDefault().register(this);

        mToolbarActionTv.setVisibility(View.GONE);
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_market_white);
        mDropDownMenu.setOnDropItemSelectListener(this);
        allTransactionAdapter = new TrxDexAllTransactionAdapter(R.layout.trx_item_exchange_transaction, null);
        // Tapping a recent trade opens the record screen for that trade's creator address.
        allTransactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrxDexTransactionBean transaction = allTransactionAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/main/trxExchangeRecord")
                        .withString("address", transaction.getCreatorAddress())
                        .navigation();
            }
        });

        // Vertical scrolling is turned off on this list's layout manager, so the list does not
        // scroll by itself.
        mTrxRecentTransactiondRlv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //add head view
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_ramaccount_header, null, false);
        AppCompatTextView tvDirection = (AppCompatTextView) headView.findViewById(R.id.account_tv);
        tvDirection.setText(R.string.trx_direction);
        quotaTv = (AppCompatTextView) headView.findViewById(R.id.quota_tv);
        quotaTv.setText(R.string.trx_transaction_amount);

        allTransactionAdapter.setHeaderView(headView);
        mTrxRecentTransactiondRlv.setAdapter(allTransactionAdapter);
        //mine
        View transactionHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.trx_item_mine_header, null, false);

        mEosRamRecordRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEosRamRecordRlv.setNestedScrollingEnabled(false);


        mineTransactionAdapter = new TrxDexMineTransactionAdapter(R.layout.trx_item_mine, null);
        mineTransactionAdapter.setHeaderView(transactionHeadView);
        mineTransactionAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_empty_record, null, false));
        mEosRamRecordRlv.setAdapter(mineTransactionAdapter);

        // throttleFirst drops taps within 2 seconds of the last accepted one, so a quick double
        // tap opens only one password dialog.
        RxView.clicks(mExcgangeBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // For a buy, the input must not exceed maxBuyAmount and the cost must not
                        // exceed trxBalance. With 10 TRX at price 3 the limit is 3.33, so an input
                        // of 4 is refused.
                        if (!isSellMode) {
                            if (new BigDecimal(inputAmount).compareTo(new BigDecimal(maxBuyAmount)) > 0 || new BigDecimal(expectedAmount).compareTo(new BigDecimal(trxBalance)) > 0) {
                                onError(R.string.insufficient_balance);
                                return;
                            }
                        } else {
                            // For a sell, the input is compared with the unscaled tokenBalance.
                            if (new BigDecimal(inputAmount).compareTo(new BigDecimal(tokenBalance)) > 0) {
                                onError(R.string.insufficient_balance);
                                return;
                            }
                        }

                        // Runs after the balance checks. Empty fields hold "0", so they are
                        // refused here with the enter-amount message.
                        if (new BigDecimal(inputAmount).compareTo(new BigDecimal(0)) <= 0 || new BigDecimal(expectedAmount).compareTo(new BigDecimal(0)) <= 0) {
                            onError(R.string.please_enter_ammount);
                            return;
                        }

                        requestPasswordConfirm();
                    }
                });

        //input listener
        RxTextView.textChanges(mFirstEdit)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Changes arriving while the second field has focus are skipped, so a
                        // value the user typed there is not overwritten.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            if (mSecondEdit.isFocused()) {
                                return;
                            }
                            inputAmount = charSequence.toString().trim();
                            // The expected amount is input times price, truncated to 8 decimals,
                            // and the fee is 1% of it. A buy adds the fee to give the cost, and a
                            // sell subtracts it to give the proceeds; the result is rounded up to
                            // 6 decimals. For example, 100 at price 0.5 gives 50, a fee of 0.5,
                            // and 50.500000 to buy or 49.500000 to sell.
                            BigDecimal expected = new BigDecimal(charSequence.toString().trim()).multiply(new BigDecimal(price)).setScale(8, RoundingMode.DOWN);
                            BigDecimal fee = expected.multiply(new BigDecimal(0.01)).setScale(8, RoundingMode.DOWN);
                            String plainStr;
                            if (!isSellMode) {
                                plainStr = expected.add(fee).setScale(6, RoundingMode.UP).toPlainString();
                            } else {
                                plainStr = expected.subtract(fee).setScale(6, RoundingMode.UP).toPlainString();
                            }
                            expectedAmount = plainStr;
                            // This setText fires the second field's listener, which returns early
                            // while the first field has focus, so expectedAmount keeps the
                            // computed value.
                            mSecondEdit.setText(plainStr);
                        } else {
                            inputAmount = "0";
                            expectedAmount = "0";
                            mSecondEdit.setText(null);
                        }
                    }
                });


        // Direct edits of the second field update only expectedAmount; inputAmount is not
        // recomputed. Edits are skipped while the first field has focus, because the first
        // listener already stored the value.
        RxTextView.textChanges(mSecondEdit)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            if (mFirstEdit.isFocused()) {
                                return;
                            }
                            expectedAmount = charSequence.toString().trim();
                        } else {
                            expectedAmount = "0";
                        }
                    }
                });

        // Tapping the header opens the record screen for the active wallet's address.
        RxView.clicks(mHeaderRecordLl)
                .compose(bindLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ARouter.getInstance()
                                .build("/main/trxExchangeRecord")
                                .withString("address", exchangePresenter.getActiveTrxWallet().getAddress())
                                .navigation();

                    }
                });


        // Builds a fresh dialog on each tap, with a message for the current mode. Its confirm
        // button only dismisses it.
        RxView.clicks(mShowTipsLl)
                .compose(bindLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        confirmDialog = new AlertDialog.Builder(getActivity(), R.style.BDAlertDialog)
                                .setMessage(!isSellMode ? getString(R.string.trx_buy_tips) : getString(R.string.trx_sell_tips))
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (confirmDialog != null && confirmDialog.isShowing()) {
                                            confirmDialog.dismiss();
                                        }
                                    }
                                })
                                .create();
                        confirmDialog.show();
                    }
                });

        // Starts polling right after setup; onHiddenChanged restarts it when the fragment is shown
        // again.
        startRefresh();
    }

    /**
     * Injection must come before attachView, because the presenter fields are null until inject
     * runs.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        exchangePresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.prepareViews();
    }

    /**
     * Builds an app log entry from the presenter's code, transaction hash and token, with a single
     * "exchange" action. The action data is the JSON of transactionLog, or an empty string when no
     * trade was recorded, and the entry is uploaded under the TRANSFER event.
     */
    @Override
    public void onExchangeSuccess(String code, String transactionHash, String token) {
        AppLogParams appLogParams = new AppLogParams(8, code, transactionHash, code, token, token, "exchange");
        AppLogParamsTransAction appLogParamsTransAction = new AppLogParamsTransAction();
        appLogParamsTransAction.setAccount(code);
        appLogParamsTransAction.setName("exchange");
        appLogParamsTransAction.setData(transactionLog != null ? new Gson().toJson(transactionLog) : "");
        AppLogParamsTrans appLogParamsTrans = new AppLogParamsTrans();
        appLogParamsTrans.setActions(Collections.singletonList(appLogParamsTransAction));
        appLogParams.setTransaction(appLogParamsTrans);
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));
    }

    /**
     * isClean is true from the buy tab, which clears both fields, and false from showDexTokens,
     * which keeps them. The buy limit is recomputed only when price is non-zero.
     */
    private void setBuyMode(boolean isClean) {
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_select);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_unselect);
        mExcgangeBtn.setBackgroundResource(R.drawable.select_green_btn_bg);
        mChangeTv.setText(R.string.trx_buy);
        mFirstAliasTv.setText(selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId);
        mSecondAliasTv.setText(secondTokenId);
        mPreGetTv.setText(R.string.trx_pre_cost);
        mExcgangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), selectedToken != null ? selectedToken.getExchange_abbr_name().substring(0, selectedToken.getExchange_abbr_name().indexOf("/")) : firstTokenId));
        mTrxAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), trxBalance, secondTokenId));


        if (price != 0) {
            maxBuyAmount = new BigDecimal(trxBalance).divide(new BigDecimal(price), 2, RoundingMode.DOWN).toPlainString();
        }
        if (isClean) {
            mFirstEdit.setText(null);
            mSecondEdit.setText(null);
        }

        // Zero-decimal tokens limit both fields to digits, as in sell mode.
        if (selectedToken != null && TextUtils.equals(selectedToken.getDecimals(), "0")) {
            mFirstEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            mSecondEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        mTrxAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), trxBalance, "TRX"));
    }

    /**
     * A null or empty list is ignored. Token ids matching a pair's first token are renamed in
     * place to the base symbol, as in showAccountTransactions, and the adapter then receives the
     * incoming list itself.
     */
    @Override
    public void showTransactionRecords(List<TrxDexTransactionBean> list) {
        if (list != null && list.size() > 0) {
            allTransactionList.clear();
            if (allTokenList != null && !allTokenList.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < allTokenList.size(); j++) {
                        if (TextUtils.equals(list.get(i).getTokenID(), allTokenList.get(j).getFirst_token_id())) {
                            String name = allTokenList.get(j).getExchange_abbr_name();
                            if (!TextUtils.isEmpty(name)) {
                                list.get(i).setTokenID(name.substring(0, name.indexOf("/")));
                            }
                        }
                    }
                }
            }
            allTransactionList.addAll(list);
            allTransactionAdapter.setNewData(list);
        }
    }
}
