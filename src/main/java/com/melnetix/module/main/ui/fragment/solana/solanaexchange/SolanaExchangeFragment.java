/*
 * Runs a Solana order-book trading screen: the user picks a token pair from a drop-down, and the
 * injected presenter loads the market's decoded account, the wallet's balances and token accounts,
 * the order book, the user's orders and the unsettled amounts. Each presenter callback fills
 * shared fields such as decodedAccountInfo, baseDecimals, quoteDecimals, the selected base and
 * quote accounts and the available amounts. The price field, the size field and the seek bar read
 * those fields to keep size, progress and total in step. Loading runs as a chain: showAccountInfo
 * requests balances, and showBalances then requests the order book, placeOrder and open orders.
 * Order, settle and cancel actions all verify the pay password first and then hand the password to
 * the presenter. A timer repeats the pair selection and the ticker load while the fragment is
 * alive.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaExchangeDecodedAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeOpenOrderBean;
import com.melnetix.module.common.bean.solana.SolanaExchangeOrderInfo;
import com.melnetix.module.common.bean.solana.SolanaExchangeTokenPairBean;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DecimalExponentUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.widgets.dropdown.DropDownViewBnb;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.SolanaAsksOrderAdapter;
import com.melnetix.module.main.ui.adpter.SolanaBidsOrderAdapter;
import com.melnetix.module.main.ui.adpter.SolanaExchangeOrderAdapter;
import com.melnetix.module.main.ui.pop.EosRecordSelectPop;
import com.melnetix.module.main.ui.pop.SolanaChooseAccountPop;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.PayPasswordManager;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

import rx.Observable;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as an analytics view, and as the drop-down's selection listener;
 * onItemSelect is where a pair switch resets the screen.
 */
public class SolanaExchangeFragment extends BaseMainFragment implements SolanaExchangeContract.SolanaExchangeView, AnalyticsContract.AnalyticsView, DropDownViewBnb.OnItemSelectListener {


    @BindView(R2.id.mAppbar)
    AppBarLayout               mAppbar;
    @BindView(R2.id.solana_exchange_left_account_ll)
    LinearLayout               mSolanaLeftExchangeAccountLl;
    @BindView(R2.id.solana_exchange_left_account_name_tv)
    AppCompatTextView          mSolanaExchangeLeftAccountNameTv;
    @BindView(R2.id.solana_exchange_left_account_tv)
    AppCompatTextView          mSolanaExchangeLeftAccountTv;
    @BindView(R2.id.solana_exchange_dropDownMenu)
    DropDownViewBnb            mSolanaExchangeDropDownMenu;
    @BindView(R2.id.solana_right_exchange_account_ll)
    LinearLayout               mSolanaRightExchangeAccountLl;
    @BindView(R2.id.solana_exchange_right_account_name_tv)
    AppCompatTextView          mSolanaExchangeRightAccountNameTv;
    @BindView(R2.id.solana_exchange_right_account_tv)
    AppCompatTextView          mSolanaExchangeRightAccountTv;
    @BindView(R2.id.solana_exchange_marketIv)
    AppCompatImageView         mSolanaExchangeMarketIv;
    @BindView(R2.id.bids_rlv)
    RecyclerView               mSolanaBidsRlv;
    @BindView(R2.id.asks_rlv)
    RecyclerView               mSolanaAsksRlv;
    @BindView(R2.id.solana_exchange_currnet_money_tv)
    AppCompatTextView          mSolanaExchangeCurrnetMoney;
    @BindView(R2.id.solana_exchange_current_price)
    AppCompatTextView          mSolanaExchangeCurrentPrice;
    @BindView(R2.id.solana_exchange_dividerline_v)
    View                       mSolanaExchangeDividerlineV;


    /**
     * Left side tab; tapping it switches the form to buy mode in bindClicks.
     */
    @BindView(R2.id.section_left_tv)
    AppCompatTextView          mBuyTokenLeftTv;
    /**
     * Right side tab; tapping it switches the form to sell mode in bindClicks.
     */
    @BindView(R2.id.sell_token_right_tv)
    AppCompatTextView          mSellTokenRightTv;
    /**
     * Shows the available quote amount, or the base amount when the base is native SOL, as set in
     * showBalances.
     */
    @BindView(R2.id.solana_available_tv)
    AppCompatTextView          mSolanaAvailableTv;
    @BindView(R2.id.solana_current_money_tv)
    AppCompatTextView          mSolanaCurrentMoneyTv;
    /**
     * Price input; its text-change listener cuts entries that have more than priceScale decimals
     * and recomputes the affordable size and the total.
     */
    @BindView(R2.id.solana_current_price_edit)
    AppCompatEditText          mSolanaCurrentPriceEdit;
    /**
     * Holds the base symbol; its lower-cased text is compared with "sol" throughout to choose
     * between the native lamport balance and an SPL token account.
     */
    @BindView(R2.id.solana_number_alias_tv)
    AppCompatTextView          mSolanaNumberAliasTv;
    @BindView(R2.id.tv_depth)
    AppCompatTextView          mTvDepth;
    @BindView(R2.id.tv_figure)
    AppCompatTextView          mTvFigure;
    @BindView(R2.id.decimal_unit_iv)
    AppCompatImageView         mDecimalUnitIv;
    @BindView(R2.id.solana_token_size_edit)
    AppCompatEditText          mSolanaTokenSizeEdit;
    /**
     * Holds the quote symbol; it plays the same native-or-token role for the quote side and is
     * appended to the total text.
     */
    @BindView(R2.id.solana_price_unit_tv)
    AppCompatTextView          mSolanaPriceUnitTv;
    @BindView(R2.id.solana_progress_bsb)
    BubbleSeekBar              mSolanaProgressBsb;
    @BindView(R2.id.solana_sum_tv)
    AppCompatTextView          mSolanaSumTv;
    @BindView(R2.id.solana_apply_tv)
    AppCompatTextView          mSolanaApplyTv;
    @BindView(R2.id.solana_exchange_btn)
    AppCompatButton            mSolanaExchangeBtn;
    /**
     * Shows the largest buyable size in buy mode, or the full base balance in sell mode.
     */
    @BindView(R2.id.section_right_tv)
    AppCompatTextView          mSectionRightTv;



    @BindView(R2.id.open_record_tv)
    AppCompatTextView          mRecentHeaderRecordTv;
    @BindView(R2.id.open_record_title_tv)
    AppCompatTextView          mRecentHeaderTitleTv;


    @BindView(R2.id.solana_record_rlv)
    RecyclerView               mSolanaRecordRlv;



    /**
     * Settle action for the base side; showOpenOrders enables it when orders arrive and
     * onItemSelect disables it on a pair switch.
     */
    @BindView(R2.id.left_settle_tv)
    AppCompatTextView          mLeftSettleTv;
    @BindView(R2.id.left_un_settle_title_tv)
    AppCompatTextView          mLeftUnSettleNameTv;
    /**
     * settle() reads this label's text and skips the action when both labels read exactly "0".
     */
    @BindView(R2.id.left_un_settle_amount_tv)
    AppCompatTextView          mLeftUnSettletAmountTv;
    @BindView(R2.id.right_settle_tv)
    AppCompatTextView          mRightSettleTv;
    @BindView(R2.id.right_un_settle_title_tv)
    AppCompatTextView          mRightUnSettleNameTv;
    @BindView(R2.id.right_un_settle_amount_tv)
    AppCompatTextView          mRightUnSettletAmountTv;




    /**
     * Injected in prepareViews before attachView, so it is ready before initViews runs.
     */
    @Inject
    SolanaExchangePresenterImpl<SolanaExchangeContract.SolanaExchangeView> presenter;


    private static final String                      TAG              = "SolanaExchangeFragment";
    private              SolanaExchangeOrderAdapter  orderAdapter;
    private              SolanaBidsOrderAdapter      bidsAdapter;
    private              SolanaAsksOrderAdapter      asksAdapter;
    private              List<SolanaExchangeTokenPairBean> tokenPairs;
    private              MonetaryUnitBean                  monetaryUnit;
    /**
     * Side flag: true means buy (size limited by quote balance divided by price), false means sell
     * (size limited by base balance).
     */
    boolean isBuy = true;
    /**
     * Shared by the size-field listener and the seek-bar listener. Whichever fires first flips the
     * flag to false and writes the other widget. The echoed event from that widget finds false,
     * flips it back to true and does nothing, which breaks the feedback loop.
     */
    private boolean ignoreChange = true; // avoid recursive call
    /**
     * Decimal limit for the size input. Positive values trim extra decimals, negative values round
     * to baseDecimals, and zero or negative values reject a decimal point; it is also the
     * sell-side rounding fallback in updateByProgress.
     */
    private int tokenSizeScale = 8;
    /**
     * Maximum number of decimals accepted in the price input.
     */
    private int priceScale = 8;
    /**
     * Precision choices filled by presenter.buildSelectItems; in showDepthPicker, positions 0 to 6
     * map to 1 to 7 decimals and any other position maps to 8.
     */
    private ArrayList<SelectItem> depthItems = new ArrayList<>();
    /**
     * DecimalFormat pattern used to display book prices and prefilled prices; the default of eight
     * decimals matches the initial depth label set in initViews.
     */
    private String pricePattern = "##0.00000000";

    /**
     * Base balance in sell mode, converted from raw units to decimal by dividing by ten to the
     * token's decimals.
     */
    private BigDecimal sellBalance = BigDecimal.ZERO;
    /**
     * Largest base size the quote balance can buy at the current price, equal to quote balance
     * divided by price and rounded down.
     */
    private BigDecimal buyBalance = BigDecimal.ZERO;
    /**
     * Last computed buy total (price times size), shown in the sum label.
     */
    private BigDecimal totalAmount = BigDecimal.ZERO;

    /**
     * Decimals of the base side, set in showBalances: nine when the base is native SOL, otherwise
     * the selected token account's decimals.
     */
    int baseDecimals;
    /**
     * Decimals of the quote side, resolved in showBalances the same way as baseDecimals.
     */
    int quoteDecimals;

    /**
     * Decoded market account from showAccountInfo; it provides the lot sizes, the bids, the asks,
     * the event queue and the mints used by validation and loading.
     */
    SolanaExchangeDecodedAccountInfo decodedAccountInfo;
    /**
     * Native SOL balance result in lamports, read by dividing by 10^9.
     */
    private SolanaBalance balance;
    private BigDecimal quoteAvailable;
    private SolanaTokenAccounts baseAccounts;
    private SolanaTokenAccounts quoteAccounts;
    private SolanaTokenAccounts.TokenAccounts baseAccount;
    private SolanaTokenAccounts.TokenAccounts quoteAccount;
    /**
     * Base amount that can be sold; a null value makes validParams report insufficient balance for
     * any sell.
     */
    private BigDecimal baseAvailable;
    /**
     * Currently selected drop-down entry; its token pair bean supplies the market address, the
     * program id and the name.
     */
    DropBean selectedDrop;
    /**
     * Created once and reused; showAccountPicker replaces its accounts and listener on every
     * opening.
     */
    private SolanaChooseAccountPop               chooseAccountPop;
    private EosRecordSelectPop depthPop;




    /**
     * Tags the fragment through the "fragment_tag" argument before it is attached.
     */
    public static SolanaExchangeFragment newInstance() {
        SolanaExchangeFragment fragment = new SolanaExchangeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("fragment_tag","solana_exchange_fg");
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Withdraws unsettled funds by calling presenter.submitOrder after password verification. The
     * guard relies on showOpenOrders writing zero as "0" (pattern "###,##0.########"), so a market
     * with no open orders skips the request.
     */
    private void settle() {
        if (TextUtils.equals(mLeftUnSettletAmountTv.getText().toString(), "0") &&
                TextUtils.equals(mRightUnSettletAmountTv.getText().toString(), "0")) {
            return;
        }
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();

        if (bwa != null) {
            // Both password paths end in the same submit call: onNoPassword collects the password
            // in a dialog, and onPassword receives it directly.
            PayPasswordManager.getInstance()
                    .verifyPassword(getContext(),bwa.getBlockchain(),
                            bwa.getAddress(),
                            bwa.getWalletType(), new PayPasswordManager.PasswordCallback() {
                        @Override
                        public void onNoPassword() {
                            DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
                                @Override
                                public void showMessageRes(int res) {
                                    onError(res);
                                }

                                @Override
                                public void showMessage(String password) {
                                    showLoading();
                                    // A SOL side resolves to the wallet address, and a token side
                                    // resolves to the selected token account's pubkey.
                                    Pair<String, String> pair = getAccountPubkeys();
                                    presenter.submitOrder(selectedDrop.getSolanaExchangeTokenPairBean().getAddress(),
                                            selectedDrop.getSolanaExchangeTokenPairBean().getProgramId(),decodedAccountInfo,
                                            pair.first, pair.second, password, baseDecimals, quoteDecimals);
                                }
                            });
                        }

                        // Verification errors are passed straight to the fragment's error display.
                        @Override
                        public void onError3(String error) {
                            onError(error);
                        }

                        @Override
                        public void onPassword(String password) {
                            showLoading();
                            Pair<String, String> pair = getAccountPubkeys();
                            presenter.submitOrder(selectedDrop.getSolanaExchangeTokenPairBean().getAddress(),
                                    selectedDrop.getSolanaExchangeTokenPairBean().getProgramId(),decodedAccountInfo,
                                    pair.first, pair.second, password, baseDecimals, quoteDecimals);
                        }
                    });
        }
    }

    /**
     * Checks run in order: both fields must be non-empty and not a lone ".", then strictly
     * positive, then within the side's balance, then whole multiples of one lot and one price
     * tick. The first failure shows its message and returns false.
     */
    private boolean validParams() {
        String amount = mSolanaTokenSizeEdit.getText().toString();
        String price = mSolanaCurrentPriceEdit.getText().toString();

        if(TextUtils.isEmpty(price) || ".".equals(price)){
            onError(R.string.transaction_data_error);
            return false;
        }
        if(TextUtils.isEmpty(amount) || ".".equals(amount)) {
            onError(R.string.transaction_data_error);
            return false;
        }
        // The empty and "." cases are rejected earlier, so these parses only see text the fields
        // produced.
        if(new BigDecimal(amount).compareTo(BigDecimal.ZERO) <= 0 ||
                new BigDecimal(price).compareTo(BigDecimal.ZERO) <= 0) {
            onError(R.string.transaction_data_error);
            return false;
        }

        // In buy mode the size is compared with buyBalance, which was last computed at the price
        // in effect when a listener or updateByProgress ran.
        if (isBuy) {
            if (new BigDecimal(amount).compareTo(buyBalance) > 0) {
                onError(R.string.insufficient_balance);
                return false;
            }
        } else {
            if (baseAvailable == null || new BigDecimal(amount).compareTo(baseAvailable) > 0) {
                onError(R.string.insufficient_balance);
                return false;
            }
        }

        // minSize is one base lot expressed in base units, and minPrice is the smallest price step
        // derived from the quote and base lot sizes; both come from the presenter's conversion of
        // raw lot values.
        BigDecimal minSize = presenter.multiplyToDecimal(1.0, decodedAccountInfo.getBaseLotSize(), baseDecimals);
        BigDecimal minPrice = presenter.toDecimalAmount(1.0, baseDecimals, quoteDecimals, decodedAccountInfo.getQuoteLotSize(), decodedAccountInfo.getBaseLotSize());
        Log.i(TAG, "validParams: +" + minSize + "---" + minPrice);
        // The multiple test uses doubles, so it tolerates float error. For example, 0.3 / 0.1
        // gives 2.9999999999999996, whose fractional part 0.9999999999999996 passes through
        // isMultiple's "minus 1" clause.
        if (!isMultiple(Double.valueOf(Double.parseDouble(amount)), Double.valueOf(minSize.doubleValue())) ||
                new BigDecimal(amount).compareTo(minSize) < 0) {
            // The error text shows the limit with trailing zeros stripped, for example 0.1 rather
            // than 0.100000000.
            onError(String.format(getString(R.string.solana_exchange_size_limit), minSize.stripTrailingZeros().toPlainString()));
            return false;
        }

        if (!isMultiple(Double.valueOf(Double.parseDouble(price)), Double.valueOf(minPrice.doubleValue())) ||
                new BigDecimal(price).compareTo(minPrice) < 0) {
            onError(String.format(getString(R.string.solana_exchange_price_limit), minPrice.stripTrailingZeros().toPlainString()));
            return false;
        }

        return true;
    }

    /**
     * Replaces the order list when both the list and the adapter exist, and always re-enables the
     * exchange button that onItemSelect disabled.
     */
    @Override
    public void showOrders(List<SolanaExchangeOrderInfo> allOrder) {
        if (allOrder != null && orderAdapter != null) {
            orderAdapter.setNewData(allOrder);
        }
        mSolanaExchangeBtn.setEnabled(true);
    }

    /**
     * Undoes what prepareViews and initViews set up: it detaches the presenter and unregisters
     * from EventBus.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solana_exchange;
    }



    /**
     * Only WalletSession events of type 20 refresh the cached monetary unit from AppDataManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 20) {
            monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        }
    }

    /**
     * Runs after the size field changes and recomputes the side's balance, the slider progress and
     * the total from the current price text. Any exception, such as dividing by a zero balance or
     * reading an account that is not yet loaded, is caught and only printed.
     */
    private void refreshAmounts() {
        try {
        String priceText = mSolanaCurrentPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(priceText) || ".".equals(priceText)) {
            return;
        }
        BigDecimal price = new BigDecimal(priceText);
            if (isBuy) {
                if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) {// native
                    // Lamports are divided by 10^9 and set to nine decimals, then divided by price
                    // with ROUND_DOWN, which keeps the dividend's scale. For example,
                    // 2,500,000,000 lamports gives 2.500000000, and at a price of 0.5 this becomes
                    // 5.000000000.
                    buyBalance = new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(new BigDecimal(1E9)).setScale(9, RoundingMode.DOWN).divide(price, BigDecimal.ROUND_DOWN);
                } else {
                    int decimals = quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    // Raw token amount divided by 10^decimals, rounded down. For example,
                    // 1,500,000 with 6 decimals gives 1.500000 quote, which is then divided by
                    // price to give a base size.
                    buyBalance = new BigDecimal(String.valueOf(quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(decimals), decimals, RoundingMode.DOWN).divide(price, BigDecimal.ROUND_DOWN);
                }

                // total
                totalAmount = price.multiply(new BigDecimal(mSolanaTokenSizeEdit.getText().toString())).setScale(quoteDecimals, BigDecimal.ROUND_DOWN);

                // set progress value
                float f = new BigDecimal(mSolanaTokenSizeEdit.getText().toString()).divide(buyBalance, 4, RoundingMode.HALF_DOWN)
                        .multiply(BigDecimal.TEN.pow(2)).floatValue();
                // Progress is size divided by buyBalance to four places, times 100; for example, a
                // size of 1.25 against 5 gives 25.0. Setting it echoes into the seek-bar listener,
                // which only resets ignoreChange.
                mSolanaProgressBsb.setProgress(f);
                // The buy total was truncated to quoteDecimals above, then formatted by
                // NumberFormatUtils with the quote symbol.
                mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                        NumberFormatUtils.formatFourDecimalsTruncated(totalAmount), mSolanaPriceUnitTv.getText().toString()));

                // Shows the maximum buyable base size at this price next to the base symbol.
                mSectionRightTv.setText(String.format(getString(R.string.double_params),
                        buyBalance, mSolanaNumberAliasTv.getText().toString()));
            } else {
                // In sell mode the limit is the base balance itself, with no division by price.
                if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {// native
                    sellBalance = new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(new BigDecimal(1E9)).setScale(9, RoundingMode.DOWN);
                } else {
                    int decimals = baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    sellBalance = new BigDecimal(String.valueOf(baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(decimals), decimals, RoundingMode.DOWN);
                }

                // The sell total is price times size, cut to eight decimals.
                BigDecimal total = price.multiply(new BigDecimal(mSolanaTokenSizeEdit.getText().toString())).setScale(8, BigDecimal.ROUND_DOWN);

                // set progress value
                float f = new BigDecimal(mSolanaTokenSizeEdit.getText().toString()).divide(sellBalance, 4, RoundingMode.HALF_DOWN).multiply(BigDecimal.TEN.pow(2)).floatValue();
                // Sell progress is the size as a percentage of sellBalance; a zero balance throws
                // here and lands in the catch.
                mSolanaProgressBsb.setProgress(f);
                // Shows the full base balance, formatted without trailing zeros.
                if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {
                    mSectionRightTv.setText(String.format(getString(R.string.double_params), new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(new BigDecimal(1E9)).setScale(9, RoundingMode.DOWN).stripTrailingZeros().toPlainString(), mSolanaNumberAliasTv.getText().toString()));
                } else {
                    int decimals = baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    mSectionRightTv.setText(String.format(getString(R.string.double_params), new BigDecimal(String.valueOf(baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(new BigDecimal(Math.pow(10, decimals))).setScale(decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString(), mSolanaNumberAliasTv.getText().toString()));
                }
                // The total is followed by the quote symbol text.
                mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                        NumberFormatUtils.formatFourDecimalsTruncated(total), mSolanaPriceUnitTv.getText()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each click stream takes the first click per second. The text listeners start emitting as
     * soon as they are subscribed.
     */
    private void bindClicks() {
        // The exchange button validates first; only then does it verify the password through
        // SolanaExchangeCallback, which receives this fragment.
        RxView.clicks(mSolanaExchangeBtn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            if (!validParams()) return;
            BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
            if (bwa != null) {
                PayPasswordManager.getInstance().verifyPassword(getContext(), bwa.getBlockchain(), bwa.getAddress(),
                        bwa.getWalletType(), new SolanaExchangeCallback(this));
            }
        });

        // Empty unsettled text blocks settling; onItemSelect clears it to "" until showOpenOrders
        // fills it again.
        RxView.clicks(mLeftSettleTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                if (!TextUtils.isEmpty(mLeftUnSettletAmountTv.getText().toString())) {
                    settle();
                }
            }
        });

        RxView.clicks(mRightSettleTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                if (!TextUtils.isEmpty(mRightUnSettletAmountTv.getText().toString())) {
                    settle();
                }
            }
        });

        // A native SOL base has no token account list to choose from, so the picker opens only for
        // SPL bases whose accounts are already loaded.
        RxView.clicks(mSolanaLeftExchangeAccountLl).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) return;
            if (baseAccounts != null) {
                showAccountPicker(baseAccounts, true);
            }
        });

        RxView.clicks(mSolanaRightExchangeAccountLl).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) return;
            if (quoteAccounts != null) {
                showAccountPicker(quoteAccounts, false);
            }
        });

        // Rebuilds the side's UI only on a real change, so tapping the active tab does nothing.
        RxView.clicks(mBuyTokenLeftTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            if (!isBuy) {
                isBuy = true;
                updateSideUi();
            }
        });
        RxView.clicks(mSellTokenRightTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            if (isBuy) {
                isBuy = false;
                updateSideUi();
            }
        });

        // Opens the market's recent-trades route with the pair address and name; it needs
        // selectedDrop to be set.
        RxView.clicks(mSolanaExchangeMarketIv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            ARouter.getInstance().build("/main/solanaRecentRecordAddress")
                    .withString("data", selectedDrop.getSolanaExchangeTokenPairBean().getAddress())
                    .withString("ACTION", selectedDrop.getSolanaExchangeTokenPairBean().getName()).navigation();
        });

        // Opens the user's records route with the event queue, the program id and both decimals,
        // so it needs decodedAccountInfo as well as selectedDrop.
        RxView.clicks(mRecentHeaderRecordTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(click -> {
            ARouter.getInstance().build("/main/solanaMineRecordAddress")
                    .withString("data", selectedDrop.getSolanaExchangeTokenPairBean().getAddress())
                    .withString("ACTION", decodedAccountInfo.getEventQueue())
                    .withString("programId", selectedDrop.getSolanaExchangeTokenPairBean().getProgramId())
                    .withInt("solanaBaseDecimals", baseDecimals)
                    .withInt("solanaQuoteDecimals", quoteDecimals)
                    .withString("solanaTokenPair", selectedDrop.getSolanaExchangeTokenPairBean().getName()).navigation();
        });

        // Price listener: it ignores empty text and a lone ".", removes grouping commas, and
        // recomputes the affordable size, the progress and the total for the new price.
        RxTextView.textChanges(mSolanaCurrentPriceEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String s = charSequence.toString().trim();
                if (TextUtils.isEmpty(s) || ".".equals(s)) return;
                s = s.replace(",", "");
                // When the text has more than priceScale decimals, the last typed character is
                // dropped; setText then fires this listener again with the shorter text. For
                // example, "0.123456789" with a scale of 8 becomes "0.12345678".
                if (s.contains(".") && DecimalExponentUtils.hasMoreDecimals(priceScale, s)) {
                    mSolanaCurrentPriceEdit.setText(s.substring(0, s.length() - 1));
                    mSolanaCurrentPriceEdit.setSelection(s.length() - 1);
                    return;
                }

                BigDecimal b = new BigDecimal(s);

                try {
                    if (isBuy) {
                        // buyBalance is recomputed only when the needed balance or account has
                        // loaded; otherwise the previous value stays and is shown.
                        if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol") && balance != null) {// native
                            buyBalance = (new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.DOWN)).divide(b, BigDecimal.ROUND_DOWN);
                        } else if (quoteAccount != null) {
                            int decimals = quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                            buyBalance = (new BigDecimal(String.valueOf(quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(decimals), decimals, RoundingMode.DOWN)).divide(b, BigDecimal.ROUND_DOWN);
                        }
                        mSectionRightTv.setText(String.format(getString(R.string.double_params),
                                buyBalance.stripTrailingZeros().toPlainString(), mSolanaNumberAliasTv.getText().toString()));
                        String s1 = mSolanaTokenSizeEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(s1) || ".".equals(s1)) return;
                        // Progress and total are updated only for a positive buyBalance, which
                        // avoids dividing by zero; the progress quotient keeps eight places before
                        // the multiplication by 100.
                        if (buyBalance.compareTo(BigDecimal.ZERO) > 0) {
                            float f = new BigDecimal(s1).divide(buyBalance, 8, BigDecimal.ROUND_DOWN).floatValue() * 100;
                            mSolanaProgressBsb.setProgress(f);

                            // This path cuts the total to eight decimals, while refreshAmounts
                            // cuts it to quoteDecimals.
                            totalAmount = b.multiply(new BigDecimal(s1)).setScale(8, BigDecimal.ROUND_DOWN);
                            mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    NumberFormatUtils.formatFourDecimalsTruncated(totalAmount), mSolanaPriceUnitTv.getText().toString()));
                        }
                    } else {
                        // In sell mode the progress depends on size and balance, not on price, so
                        // only the total is refreshed.
                        String s1 = mSolanaTokenSizeEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(s1) || ".".equals(s1)) {
                            return;
                        }
                        BigDecimal total = b.multiply(new BigDecimal(s1)).setScale(8, BigDecimal.ROUND_DOWN);
                        mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                NumberFormatUtils.formatFourDecimalsTruncated(total), mSolanaPriceUnitTv.getText().toString()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Size listener: depending on the sign of tokenSizeScale it trims the decimals, and when
        // the text passes that check it calls refreshAmounts, guarded by ignoreChange.
        RxTextView.textChanges(mSolanaTokenSizeEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String s = charSequence.toString().trim();
                if (TextUtils.isEmpty(s)) return;
                // With a positive scale, one character past the allowed decimals is removed, as in
                // the price listener.
                if (s.contains(".") && tokenSizeScale > 0 &&
                        DecimalExponentUtils.hasMoreDecimals(tokenSizeScale, s)) {
                    mSolanaTokenSizeEdit.setText(s.substring(0, s.length() - 1));
                    mSolanaTokenSizeEdit.setSelection(s.length() - 1);
                    return;
                } else if (tokenSizeScale < 0 && DecimalExponentUtils.hasSignificantDigits(baseDecimals, s)) {
                    mSolanaTokenSizeEdit.setText(new BigDecimal(s).setScale(baseDecimals, RoundingMode.DOWN).toPlainString());
                    mSolanaTokenSizeEdit.setSelection(s.length() + tokenSizeScale);
                    return;
                } else if (tokenSizeScale <= 0 && s.contains(".")) {
                    mSolanaTokenSizeEdit.setText(s.substring(0, s.length() - 1));
                    mSolanaTokenSizeEdit.setSelection(s.length() - 1);
                    return;
                }
                // When ignoreChange is false, the change came from updateByProgress, so the
                // listener only resets the flag instead of recomputing.
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())) {
                    if (ignoreChange) {
                        ignoreChange = false;

                        refreshAmounts();
                    } else {
                        ignoreChange = true;
                    }
                }
            }
        });
        // Opens the precision picker built from depthItems.
        RxView.clicks(mTvDepth).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void click) {
                showDepthPicker(depthItems, getString(R.string.precision));
            }
        });
    }

    /**
     * Sets up the bid list, the ask list and the user's order list; taps on the book copy a price
     * into the form, and the cancel child view cancels an order.
     */
    private void setupRecyclerViews() {
        mSolanaBidsRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSolanaBidsRlv.setNestedScrollingEnabled(false);
        bidsAdapter = new SolanaBidsOrderAdapter(R.layout.item_solana_bids, new ArrayList<>());
        bidsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped level's price, formatted with pricePattern, then recomputes
                // the size from the current slider percentage.
                SolanaExchangeOrderInfo order = (SolanaExchangeOrderInfo) adapter.getItem(position);
                if (order != null) {
                    mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(new BigDecimal(String.valueOf(order.getPrice()))));
                    updateByProgress(mSolanaProgressBsb.getProgressFloat());
                }
            }
        });

        // A reverse layout places ask item 0 at the bottom of its list.
        mSolanaAsksRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        mSolanaAsksRlv.setNestedScrollingEnabled(false);
        asksAdapter = new SolanaAsksOrderAdapter(R.layout.item_solana_asks, new ArrayList<>());
        asksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SolanaExchangeOrderInfo order = (SolanaExchangeOrderInfo) adapter.getItem(position);
                if (order != null) {
                    mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(new BigDecimal(String.valueOf(order.getPrice()))));
                    updateByProgress(mSolanaProgressBsb.getProgressFloat());
                }
            }
        });

        mSolanaBidsRlv.setAdapter(bidsAdapter);
        mSolanaAsksRlv.setAdapter(asksAdapter);
        mSolanaRecordRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderAdapter = new SolanaExchangeOrderAdapter(R.layout.bnb_open_order_item, new ArrayList<>());
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cancel view triggers cancellation; the order is passed with the decoded
                // market and the verified password, and showTokenBalance later removes the
                // cancelled row.
                if (view.getId() == R.id.order_cancel_tv) {
                    SolanaExchangeOrderInfo orderInfo = (SolanaExchangeOrderInfo) adapter.getItem(position);
                    if (orderInfo != null) {
                        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
                        if (bwa != null) {
                            PayPasswordManager.getInstance().verifyPassword(getContext(), bwa.getBlockchain(), bwa.getAddress(),
                                    bwa.getWalletType(), new PayPasswordManager.PasswordCallback() {
                                @Override
                                public void onNoPassword() {
                                    DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
                                        @Override
                                        public void showMessageRes(int res) {
                                            onError(res);
                                        }

                                        @Override
                                        public void showMessage(String password) {
                                            showLoading();
                                            presenter.cancelOrder(decodedAccountInfo, orderInfo, password);
                                        }
                                    });
                                }

                                @Override
                                public void onError3(String error) {
                                    onError(error);
                                }

                                @Override
                                public void onPassword(String password) {
                                    showLoading();
                                    presenter.cancelOrder(decodedAccountInfo, orderInfo, password);
                                }
                            });
                        }
                    }
                }
            }
        });
        mSolanaRecordRlv.setAdapter(orderAdapter);
    }


    /**
     * Recolors the tabs, the slider and the button for the current side and prefills the price
     * with the side's first book level. It then runs updateByProgress to refresh balances and the
     * right-hand text, and afterwards clears the size and the total so the new side starts empty.
     */
    private void updateSideUi() {
        mBuyTokenLeftTv.setBackgroundResource(isBuy ? R.drawable.shape_left_buy_ram_select : R.drawable.shape_left_buy_ram_unselect);
        mSellTokenRightTv.setBackgroundResource(isBuy ? R.drawable.shape_right_sell_ram_unselect : R.drawable.shape_right_sell_ram_select);
        mSolanaSumTv.setTextColor(isBuy ? ContextCompat.getColor(getActivity(), R.color.primary_colors_green)
                : ContextCompat.getColor(getActivity(), R.color.primary_colors_red));
        mSolanaExchangeBtn.setBackgroundResource(isBuy ? R.drawable.select_green_btn_bg : R.drawable.select_red_btn_bg);
        mSolanaExchangeBtn.setText(String.format(isBuy ? getString(R.string.mds_exchange_trade_buy_name)
                : getString(R.string.mds_exchange_trade_sell_name), mSolanaNumberAliasTv.getText().toString()));

        // Rebuilds the slider with a range of 0 to 100 so its value matches the percentage
        // arithmetic in updateByProgress and refreshAmounts.
        mSolanaProgressBsb.getConfigBuilder()
                .secondTrackColor(isBuy ? ContextCompat.getColor(getActivity(), R.color.primary_colors_green) : ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .thumbColor(isBuy ? ContextCompat.getColor(getActivity(), R.color.primary_colors_green) : ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .max(100.0F).min(0.0F).build();

        if (isBuy) {
            // BaseQuickAdapter.getItem returns null out of range, so an empty book leaves the
            // price field unchanged.
            if (bidsAdapter.getItem(0) != null) {
                BigDecimal currentPrice = new BigDecimal(String.valueOf(bidsAdapter.getItem(0).getPrice()));
                mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(currentPrice));
            }

        } else {
            if (asksAdapter.getItem(0) != null) {
                BigDecimal currentPrice = new BigDecimal(String.valueOf(asksAdapter.getItem(0).getPrice()));
                mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(currentPrice));
            }
        }

        // Clearing the size afterwards fires the size listener with empty text, which returns at
        // once.
        updateByProgress(mSolanaProgressBsb.getProgressFloat());
        mSolanaSumTv.setText("");
        mSolanaTokenSizeEdit.setText("");
        mSolanaCurrentPriceEdit.clearFocus();
        mSolanaTokenSizeEdit.clearFocus();
    }

    /**
     * Order matters: the adapters must exist before bindClicks and the polling reach them, and the
     * depth label matches the default eight-decimal pricePattern.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        setupRecyclerViews();

        bindClicks();
        mTvFigure.setVisibility(View.GONE);
        mDecimalUnitIv.setVisibility(View.GONE);
        mTvDepth.setText(getString(R.string.eight_decimal_places));
        presenter.buildSelectItems(depthItems);
        // The first tick comes after 5 s and then every 10 s, on IO and then the main thread,
        // bound to the lifecycle. Each tick re-selects the pair and reloads the ticker keyed by
        // base plus quote symbol, for example "ABC"+"XYZ" gives "ABCXYZ".
        Observable.interval(5L, 10L, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain()).compose(bindToLifecycle()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long l) {
                if (selectedDrop != null)
                presenter.selectTokenPair(selectedDrop.getSolanaExchangeTokenPairBean());
                if (!TextUtils.isEmpty(mSolanaNumberAliasTv.getText()) && !TextUtils.isEmpty(mSolanaPriceUnitTv.getText()))
                presenter.loadMarket(mSolanaNumberAliasTv.getText().toString() + mSolanaPriceUnitTv.getText().toString());
            }
        });

        // Starts the presenter's initial load.
        presenter.refreshAccounts();

        // Only onProgressChanged acts. It follows the same ignoreChange handshake as the size
        // listener, so a drag rewrites the size once and the echoed text change is swallowed.
        mSolanaProgressBsb.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {
                if (ignoreChange) {
                    ignoreChange = false;

                    updateByProgress(progressFloat);
                } else {
                    ignoreChange = true;
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean b) {

            }
        });
        mSolanaExchangeDropDownMenu.setOnDropItemSelectListener(this);
    }

    /**
     * The injection must come before attachView, and attachView before the base class prepares the
     * views.
     */
    @Override
    public void prepareViews() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    /**
     * Returns the base and quote pubkeys for orders: the wallet address for a native SOL side,
     * otherwise the chosen token account's pubkey, or null when none is chosen.
     */
    public Pair<String,String> getAccountPubkeys() {
        final String baseAccountPubkey;
        if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {
            baseAccountPubkey = presenter.getActiveWalletAddress();
        } else {
            baseAccountPubkey = baseAccount != null ? baseAccount.getPubkey() : null;
        }
        final String quoteAccountPubkey;
        if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) {
            quoteAccountPubkey = presenter.getActiveWalletAddress();
        } else {
            quoteAccountPubkey = quoteAccount != null ? quoteAccount.getPubkey() : null;
        }

        return new Pair<>(baseAccountPubkey, quoteAccountPubkey);
    }


    /**
     * Marks exactly the chosen position as selected when b is true; with b false nothing changes.
     */
    private void setDepthSelected(int position, boolean b) {
        if (b) {
            for (int i = 0; i < depthItems.size(); i++) {
                if (i == position) {
                    depthItems.get(i).setSelect(true);
                } else {
                    depthItems.get(i).setSelect(false);
                }
            }
        }
    }
    /**
     * Re-sets each adapter's own data list so the rows redraw with the new price pattern.
     */
    private void setPricePattern(String pricePattern) {
        bidsAdapter.setPattern(pricePattern);
        bidsAdapter.setNewData(bidsAdapter.getData());
        asksAdapter.setPattern(pricePattern);
        asksAdapter.setNewData(asksAdapter.getData());
    }

    /**
     * Writes the pair's symbols and the button text for the current side. A native SOL side shows
     * the wallet address as its account name, while token sides get their account names later from
     * showBalances.
     */
    @SuppressLint("DefaultLocale")
    private void updateSymbols(String priceUnit, String numberAlias) {
        mSolanaPriceUnitTv.setText(priceUnit);
        mSolanaNumberAliasTv.setText(numberAlias);
        mSectionRightTv.setText(numberAlias);
        if (isBuy) {
            mSolanaExchangeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_green_btn_bg));
            mSolanaExchangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), numberAlias));
        } else {
            mSolanaExchangeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_red_btn_bg));
            mSolanaExchangeBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), numberAlias));
        }
        mSolanaExchangeLeftAccountTv.setText(String.format("%s %s", numberAlias, getResources().getString(R.string.position_Amount_amount)));
        mSolanaExchangeRightAccountTv.setText(String.format("%s %s", priceUnit, getResources().getString(R.string.position_Amount_amount)));
        if (TextUtils.equals(priceUnit.toLowerCase(), "sol")) {
            mSolanaExchangeRightAccountNameTv.setText(presenter.getActiveWalletInfo().getAddress());
            mSolanaExchangeRightAccountNameTv.setTextColor(getResources().getColor(R.color.background_colors_white));
        }
        if (TextUtils.equals(numberAlias.toLowerCase(), "sol")) {
            mSolanaExchangeLeftAccountNameTv.setText(presenter.getActiveWalletInfo().getAddress());
            mSolanaExchangeLeftAccountNameTv.setTextColor(getResources().getColor(R.color.background_colors_white));
        }
    }

    /**
     * Only the first open-orders entry is read. Amounts show up to eight decimals with grouping,
     * so 1234.5 prints "1,234.5" and zero prints "0", the value settle() treats as nothing to
     * settle.
     */
    @Override
    public void showOpenOrders(List<SolanaExchangeOpenOrderBean> openOrders) {
        mLeftUnSettleNameTv.setText(String.format(getString(R.string.double_params), mSolanaNumberAliasTv.getText().toString(), getString(R.string.solana_exchange_unsettled)));
        mRightUnSettleNameTv.setText(String.format(getString(R.string.double_params), mSolanaPriceUnitTv.getText().toString(), getString(R.string.solana_exchange_unsettled)));

        // An empty list writes zeros but leaves the settle buttons in their previous enabled
        // state.
        if (openOrders == null || openOrders.isEmpty()) {
            mLeftUnSettletAmountTv.setText(new DecimalFormat("###,##0.########").format(BigDecimal.ZERO));
            mRightUnSettletAmountTv.setText(new DecimalFormat("###,##0.########").format(BigDecimal.ZERO));
            return;
        }
        SolanaExchangeOpenOrderBean orderBean = openOrders.get(0);
        // A null first entry leaves the amount labels as they were.
        if (orderBean == null) {
            return;
        }
        mLeftSettleTv.setEnabled(true);
        mRightSettleTv.setEnabled(true);
        BigDecimal baseUnSettleAmount = orderBean.getBaseUnSettleAmount();
        BigDecimal quoteUnSettleAmount = orderBean.getQuoteUnSettleAmount();
        mLeftUnSettletAmountTv.setText(new DecimalFormat("###,##0.########").format(baseUnSettleAmount.stripTrailingZeros()));
        mRightUnSettletAmountTv.setText(new DecimalFormat("###,##0.########").format(quoteUnSettleAmount.stripTrailingZeros()));
    }

    /**
     * Returns true when v1 / v2 is within 1e-5 of a whole number, checking both a remainder near 0
     * and a remainder near 1. If v2 is zero the remainder is NaN, so both tests fail and the
     * result is false.
     */
    boolean isMultiple(Double v1, Double v2){
        return Math.abs(v1 / v2 % 1) < 0.00001 || Math.abs(v1 / v2 % 1 - 1) < 0.00001;
    }

    /**
     * Builds a new popup on every call. The chosen position sets the label and pricePattern,
     * updates both book adapters, and reformats the current price with the new pattern.
     */
    private void showDepthPicker(ArrayList<SelectItem> depthItems, String header) {
        if (depthPop != null) {
            depthPop = null;
        }
        depthPop = new EosRecordSelectPop(getContext());
        depthPop.setItems(depthItems);
        depthPop.setHeaderText(header);

        depthPop.setListener(new EosRecordSelectPop.ItemChooseListener() {
            @Override
            public void chooseItem(int position, SelectItem item) {
                setDepthSelected(position, true);
                if (position == 0) {
                    mTvDepth.setText(getString(R.string.one_decimal_places));
                    pricePattern = "##0.0";
                } else if (position == 1) {
                    mTvDepth.setText(getString(R.string.two_decimal_places));
                    pricePattern = "##0.00";
                } else if (position == 2) {
                    mTvDepth.setText(getString(R.string.three_decimal_places));
                    pricePattern = "##0.000";
                } else if (position == 3) {
                    mTvDepth.setText(getString(R.string.four_decimal_places));
                    pricePattern = "##0.0000";
                } else if (position == 4) {
                    mTvDepth.setText(getString(R.string.five_decimal_places));
                    pricePattern = "##0.00000";
                } else if (position == 5) {
                    mTvDepth.setText(getString(R.string.six_decimal_places));
                    pricePattern = "##0.000000";
                } else if (position == 6) {
                    mTvDepth.setText(getString(R.string.seven_decimal_places));
                    pricePattern = "##0.0000000";
                } else {
                    mTvDepth.setText(getString(R.string.eight_decimal_places));
                    pricePattern = "##0.00000000";
                }
                setPricePattern(pricePattern);
                // DecimalFormat rounds half-even, so "0.123456" with three decimals becomes
                // "0.123". The new text fires the price listener, which recomputes the balance and
                // the total.
                if (!TextUtils.isEmpty(mSolanaCurrentPriceEdit.getText().toString())) {
                    mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(new BigDecimal(mSolanaCurrentPriceEdit.getText().toString())));
                }
                depthPop.dismiss();
            }
        });
        depthPop.showPopupWindow();
    }

    /**
     * Sets the size field to progress percent of the side's maximum, rounded down to the decimals
     * of one base lot. For example, at 25 percent of 5.000000000 with a lot of 0.01 (2 places) the
     * size is 1.25.
     */
    private void updateByProgress(float progress) {
        try {
            // BigDecimal(float) keeps the float's exact binary value; for example, 33.3f becomes
            // 33.299999237060546875, and the later round-down can drop the last unit.
            BigDecimal f = new BigDecimal(progress);
            String s = mSolanaCurrentPriceEdit.getText().toString().trim();
            if (TextUtils.isEmpty(s) || ".".equals(s)) {
                return;
            }
            BigDecimal price = new BigDecimal(s);
            BigDecimal total = BigDecimal.ZERO;

            // -1 means no market has loaded yet; in that case the buy side rounds to baseDecimals
            // and the sell side rounds to tokenSizeScale.
            int decimals = -1;
            if (decodedAccountInfo != null) {
                // Counts the decimal places of one base lot so the size never carries finer digits
                // than a lot allows.
                BigDecimal size = presenter.multiplyToDecimal(1.0, decodedAccountInfo.getBaseLotSize(), baseDecimals);
                decimals = presenter.countDecimalPlaces(Double.valueOf(size.doubleValue()));
            }
            if (isBuy) {
                if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) {// native
                    buyBalance = new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(new BigDecimal(1E9)).setScale(9, RoundingMode.DOWN).divide(price, BigDecimal.ROUND_DOWN);
                } else {
                    int quoteDecimal = quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    buyBalance = new BigDecimal(String.valueOf(quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(quoteDecimal), quoteDecimal, RoundingMode.DOWN).divide(price, BigDecimal.ROUND_DOWN);
                }
                // This setText fires the size listener. When the call came from the slider,
                // ignoreChange is already false and the listener only resets it; callers such as
                // item taps run refreshAmounts as well.
                mSolanaTokenSizeEdit.setText(f.multiply(buyBalance).divide(new BigDecimal(100), decimals == -1 ? baseDecimals : decimals, RoundingMode.DOWN).toPlainString());
                if (!TextUtils.isEmpty(mSolanaTokenSizeEdit.getText().toString())){
                    mSolanaTokenSizeEdit.setSelection(mSolanaTokenSizeEdit.getText().toString().length());
                }
                // The total uses the size text just written, cut to eight decimals.
                totalAmount = price.multiply(new BigDecimal(mSolanaTokenSizeEdit.getText().toString())).setScale(8, BigDecimal.ROUND_DOWN);
                mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                        NumberFormatUtils.formatFourDecimalsTruncated(totalAmount), mSolanaPriceUnitTv.getText().toString()));
                mSectionRightTv.setText(String.format(getString(R.string.double_params),
                        buyBalance, mSolanaNumberAliasTv.getText().toString()));
            } else {
                if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {// native
                    sellBalance = new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(new BigDecimal(1E9)).setScale(9, RoundingMode.DOWN);
                } else {
                    int decimals1 = baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    sellBalance = new BigDecimal(String.valueOf(baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(decimals1), decimals1, RoundingMode.DOWN);
                }
                // The sell size is the percentage of sellBalance, rounded down the same way as the
                // buy size.
                mSolanaTokenSizeEdit.setText(f.multiply(sellBalance).divide(new BigDecimal(100), decimals == -1 ? tokenSizeScale : decimals, RoundingMode.DOWN).toPlainString());
                if (!TextUtils.isEmpty(mSolanaTokenSizeEdit.getText().toString())){
                    mSolanaTokenSizeEdit.setSelection(mSolanaTokenSizeEdit.getText().toString().length());
                }
                total = price.multiply(new BigDecimal(mSolanaTokenSizeEdit.getText().toString())).setScale(8, BigDecimal.ROUND_DOWN);

                // The right-hand label shows the full base balance, from lamports when the base is
                // SOL, otherwise from the selected token account.
                if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {
                    mSectionRightTv.setText(String.format(getString(R.string.double_params),
                            new BigDecimal(String.valueOf(balance.getResult().getValue())).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.DOWN).stripTrailingZeros().toPlainString(), mSolanaNumberAliasTv.getText().toString()));
                } else {
                    int decimals1 = baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                    mSectionRightTv.setText(String.format(getString(R.string.double_params),
                            new BigDecimal(String.valueOf(baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(decimals1), decimals1, RoundingMode.DOWN).stripTrailingZeros().toPlainString(),
                            mSolanaNumberAliasTv.getText().toString()));
                }
                mSolanaSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                        NumberFormatUtils.formatFourDecimalsTruncated(total), mSolanaPriceUnitTv.getText()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the side's token accounts with the side's symbol; choosing one stores it and its
     * available amount, marks it selected in the shared list, and recomputes the size for the same
     * slider position.
     */
    private void showAccountPicker(SolanaTokenAccounts bean, boolean isBase) {
        if (chooseAccountPop == null) {
            chooseAccountPop = new SolanaChooseAccountPop(getContext());
        }
        chooseAccountPop.setHeaderText(getString(R.string.solana_exchange_choose_account));
        chooseAccountPop.setAccounts(bean.getResult().getValue(),(isBase ? mSolanaNumberAliasTv : mSolanaPriceUnitTv).getText().toString());

        chooseAccountPop.setListener(new SolanaChooseAccountPop.AccountChooseListener() {
            @Override
            public void onAccountChosen(int position, SolanaTokenAccounts.TokenAccounts accounts) {
                if (accounts != null) {
                    if (isBase) {
                        mSolanaExchangeLeftAccountNameTv.setText(accounts.getPubkey());
                        baseAccount = accounts;
                        // The chosen amount is scaled by the fragment's current baseDecimals;
                        // quoteAvailable below is scaled by quoteDecimals in the same way.
                        baseAvailable = new BigDecimal(String.valueOf(accounts.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(baseDecimals), baseDecimals, RoundingMode.DOWN);
                    } else {
                        mSolanaExchangeRightAccountNameTv.setText(accounts.getPubkey());
                        quoteAccount = accounts;
                        quoteAvailable = new BigDecimal(String.valueOf(accounts.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(quoteDecimals), quoteDecimals, RoundingMode.DOWN);
                    }
                    // Selection flags live on the account objects, so exactly one entry is flagged
                    // for the next time the picker opens.
                    for (int i = 0; i < bean.getResult().getValue().size(); i++) {
                        bean.getResult().getValue().get(i).setSelected(position == i);
                    }
                    updateByProgress(mSolanaProgressBsb.getProgressFloat());
                }
            }
        });
        chooseAccountPop.showPopupWindow();
    }
    /**
     * Installs the drop-down and preselects the first item of the first tab; the tab string is the
     * quote symbol and the item name is the base symbol. It expects at least one tab with one
     * item.
     */
    @Override
    public void showDropDownData(List<SolanaExchangeTokenPairBean> mds, List<DropBean.HorizontalData> tabs, Map<DropBean.HorizontalData, List<DropBean>> dataMap) {
        mSolanaExchangeDropDownMenu.setData(tabs, dataMap);
        tokenPairs = mds;
        selectedDrop = dataMap.get(tabs.get(0)).get(0);
        String priceUnit = tabs.get(0).getTabString();
        String numberAlias = dataMap.get(tabs.get(0)).get(0).getName();
        updateSymbols(priceUnit, numberAlias);
        // Starts the pair's loading chain and the ticker load for the preselected pair.
        presenter.selectTokenPair(dataMap.get(tabs.get(0)).get(0).getSolanaExchangeTokenPairBean());

        presenter.loadMarket(numberAlias + priceUnit);
    }

    /**
     * A null result is ignored, so the previous market and its data stay in use.
     */
    @Override
    public void showAccountInfo(SolanaExchangeDecodedAccountInfo decodedAccountInfo) {
        if (decodedAccountInfo != null) {
            this.decodedAccountInfo = decodedAccountInfo;
            presenter.loadTokenBalances(decodedAccountInfo.getBaseMint(), decodedAccountInfo.getQuoteMint());
        }
    }

    /**
     * Merges the native balance and the base and quote token account lists into the shared fields,
     * then requests the book, placeOrder and open orders with the resolved decimals. Any exception
     * is caught and printed.
     */
    @Override
    public void showBalances(Triple<SolanaBalance, SolanaTokenAccounts, SolanaTokenAccounts> triple, int baseDecimals, int quoteDecimals) {
        try {
            mSolanaExchangeBtn.setEnabled(true);
            // True when neither account is chosen, which happens on the first load and after
            // onItemSelect clears them; in that case the slider-based size is recalculated once
            // below.
            boolean initAccount = baseAccount == null && quoteAccount == null;
            if (triple != null) {
                this.baseDecimals = baseDecimals;
                this.quoteDecimals = quoteDecimals;
                if (triple.first != null) {
                    balance = triple.first;
                    // Native SOL uses nine decimals; whichever side is SOL overrides that side's
                    // decimals and available amount. The quote side is checked first.
                    if (TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) {
                        this.quoteDecimals = 9;
                        quoteAvailable = new BigDecimal(String.valueOf(triple.first.getResult().getValue())).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.DOWN);
                        mSolanaAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount),
                                quoteAvailable.stripTrailingZeros().toPlainString(), mSolanaPriceUnitTv.getText().toString()));
                    } else if (TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")){
                        this.baseDecimals = 9;
                        baseAvailable = new BigDecimal(String.valueOf(triple.first.getResult().getValue())).divide(BigDecimal.TEN.pow(9), 9, RoundingMode.DOWN);
                        mSolanaAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount),
                                baseAvailable.stripTrailingZeros().toPlainString(), mSolanaNumberAliasTv.getText().toString()));
                    }

                }

                if (triple.second != null) {
                    // base account
                    baseAccounts = triple.second;
                    if (!TextUtils.equals(mSolanaNumberAliasTv.getText().toString().toLowerCase(), "sol")) {

                        // An empty or null list clears the base selection, so any sell fails the
                        // baseAvailable check in validParams.
                        if (triple.second.getResult().getValue() == null || triple.second.getResult().getValue().isEmpty()) {
                            this.baseAccount = null;
                            baseAvailable = null;
                            mSolanaExchangeLeftAccountNameTv.setText("");
                        } else {
                            // A previous choice is kept by matching pubkeys against the refreshed
                            // list; if it is gone or none was chosen, the first account is used.
                            if (this.baseAccount != null) {
                                boolean selected = false;
                                for (int i = 0; i < triple.second.getResult().getValue().size(); i++) {
                                    SolanaTokenAccounts.TokenAccounts accounts = triple.second.getResult().getValue().get(i);
                                    if (TextUtils.equals(accounts.getPubkey(), baseAccount.getPubkey())) {
                                        this.baseAccount = accounts;
                                        selected = true;
                                        break;
                                    }
                                }
                                if (!selected) {
                                    this.baseAccount = triple.second.getResult().getValue().get(0);
                                }
                            } else {
                                this.baseAccount = triple.second.getResult().getValue().get(0);
                            }
                            // The account's own token decimals replace the value the presenter
                            // passed in.
                            this.baseDecimals = this.baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                            baseAvailable = new BigDecimal(String.valueOf(this.baseAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(this.baseDecimals), this.baseDecimals, RoundingMode.DOWN);

                            // Flags the account so the picker shows it as checked.
                            this.baseAccount.setSelected(true);
                            mSolanaExchangeLeftAccountNameTv.setText(this.baseAccount.getPubkey());
                            mSolanaExchangeLeftAccountNameTv.setTextColor(getResources().getColor(R.color.background_colors_white));

                        }
                    }
                }

                if (triple.third != null) {
                    // quote account
                    quoteAccounts = triple.third;
                    if (!TextUtils.equals(mSolanaPriceUnitTv.getText().toString().toLowerCase(), "sol")) {

                        // An empty quote list clears the selection but leaves quoteAvailable as it
                        // was.
                        if (triple.third.getResult().getValue() == null || triple.third.getResult().getValue().isEmpty()) {
                            this.quoteAccount = null;
                            mSolanaExchangeRightAccountNameTv.setText("");
                        } else {
                            if (this.quoteAccount != null) {
                                boolean selected = false;
                                for (int i = 0; i < triple.third.getResult().getValue().size(); i++) {
                                    SolanaTokenAccounts.TokenAccounts accounts = triple.third.getResult().getValue().get(i);
                                    if (TextUtils.equals(this.quoteAccount.getPubkey(), accounts.getPubkey())) {
                                        this.quoteAccount = accounts;
                                        selected = true;
                                        break;
                                    }
                                }
                                if (!selected) {
                                    this.quoteAccount = triple.third.getResult().getValue().get(0);
                                }
                            } else {
                                this.quoteAccount = triple.third.getResult().getValue().get(0);
                            }

                            this.quoteAccount.setSelected(true);
                            mSolanaExchangeRightAccountNameTv.setText(this.quoteAccount.getPubkey());
                            mSolanaExchangeRightAccountNameTv.setTextColor(getResources().getColor(R.color.background_colors_white));

                            // The quote decimals and available amount come from the chosen
                            // account, and the available label switches to the quote amount.
                            this.quoteDecimals = quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getDecimals();
                            quoteAvailable = new BigDecimal(String.valueOf(quoteAccount.getAccount().getData().getParsed().getInfo().getTokenAmount().getAmount())).divide(BigDecimal.TEN.pow(this.quoteDecimals), this.quoteDecimals, RoundingMode.DOWN);

                            mSolanaAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount),
                                    quoteAvailable.stripTrailingZeros().toPlainString(), mSolanaPriceUnitTv.getText().toString()));
                        }
                    }
                }

                // Book and order loads need the decoded market and a pair with both an address and
                // a program id.
                if (decodedAccountInfo != null && selectedDrop != null && selectedDrop.getSolanaExchangeTokenPairBean() != null) {
                    if (initAccount) {
                        updateByProgress(mSolanaProgressBsb.getProgressFloat());
                    }
                    String address = selectedDrop.getSolanaExchangeTokenPairBean().getAddress();
                    String programId = selectedDrop.getSolanaExchangeTokenPairBean().getProgramId();
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(programId)) {
                        presenter.loadOrderBook(decodedAccountInfo, decodedAccountInfo.getBids(), decodedAccountInfo.getAsks(), address, programId, this.baseDecimals, this.quoteDecimals);
                        presenter.placeOrder(decodedAccountInfo, decodedAccountInfo.getBids(), decodedAccountInfo.getAsks(), address, programId, this.baseDecimals, this.quoteDecimals);
                        presenter.loadOpenOrders(address, programId, this.baseDecimals, this.quoteDecimals);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a cancel succeeds: it removes every row whose key equals the cancelled key, using
     * the iterator so removal during the loop does not throw, then refreshes the list and reports
     * success.
     */
    @Override
    public void showTokenBalance(String serializedTxn, BigInteger key) {
        Iterator<SolanaExchangeOrderInfo> iterator = orderAdapter.getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().compareTo(key) == 0) {
                iterator.remove();
            }
        }
        orderAdapter.notifyDataSetChanged();

        onCompleted(R.string.cancel_order_success);
    }

    /**
     * A null list keeps the adapter's current data. The price is prefilled from index 0 of the
     * side's list only when the field is empty, so polling never overwrites a price the user
     * typed.
     */
    @Override
    public void showOrderBook(List<SolanaExchangeOrderInfo> bids, List<SolanaExchangeOrderInfo> asks) {
        if (bids != null) {
            bidsAdapter.setNewData(bids);
        }

        if (asks != null) {
            asksAdapter.setNewData(asks);
        }

        if (!TextUtils.isEmpty(mSolanaCurrentPriceEdit.getText())) return;

        if (isBuy) {
            if (bids == null || bids.isEmpty()) return;
            BigDecimal currentPrice = new BigDecimal(String.valueOf(bids.get(0).getPrice()));
            mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(currentPrice));
        } else {
            if (asks == null || asks.isEmpty()) return;
            BigDecimal currentPrice = new BigDecimal(String.valueOf(asks.get(0).getPrice()));
            mSolanaCurrentPriceEdit.setText(new DecimalFormat(pricePattern).format(currentPrice));
        }
    }

    /**
     * Shows the ticker price, green when the side is "buy" and red otherwise.
     */
    @Override
    public void showTokenPair(SolanaExchangeTokenPairBean bean) {
        if (bean != null) {
            if (TextUtils.equals(bean.getSide(),"buy")) {
                mSolanaExchangeCurrentPrice.setTextColor(getResources().getColor(R.color.primary_colors_green));
            } else {
                mSolanaExchangeCurrentPrice.setTextColor(getResources().getColor(R.color.primary_colors_red));
            }
            mSolanaExchangeCurrentPrice.setText(String.valueOf(bean.getPrice()));
        }
    }

    /**
     * On a pair switch, the labels are reset and the price, amounts, lists and account choices are
     * cleared. The action buttons are disabled until showBalances or showOrders re-enables the
     * exchange button and showOpenOrders re-enables the settle buttons; then the new pair's
     * loading chain and ticker start.
     */
    @Override
    public void onItemSelect(int tabPosition, int itemPosition, DropBean selectedData) {
        if (selectedData != null) {
            String priceUnit = mSolanaExchangeDropDownMenu.getHorizontalList().get(tabPosition).getTabString();
            String numberAlias = selectedData.getName();
            selectedDrop = selectedData;
            updateSymbols(priceUnit, numberAlias);
            mLeftUnSettleNameTv.setText(String.format(getString(R.string.double_params), numberAlias, getString(R.string.solana_exchange_unsettled)));
            mRightUnSettleNameTv.setText(String.format(getString(R.string.double_params), priceUnit, getString(R.string.solana_exchange_unsettled)));
            // Empty unsettled text blocks the settle click handlers until showOpenOrders writes
            // the new amounts.
            mLeftUnSettletAmountTv.setText("");
            mRightUnSettletAmountTv.setText("");
            // Clearing the price lets the next showOrderBook prefill it from the new book.
            mSolanaCurrentPriceEdit.setText("");
            mSolanaExchangeCurrentPrice.setText("");
            showLoading();
            orderAdapter.setNewData(null);
            asksAdapter.setNewData(null);
            bidsAdapter.setNewData(null);
            // Clearing the accounts makes showBalances pick the first account of each new list and
            // run the one-time size recalculation.
            baseAccount = null;
            quoteAccount = null;
            baseAvailable = null;
            mSolanaExchangeBtn.setEnabled(false);
            mLeftSettleTv.setEnabled(false);
            mRightSettleTv.setEnabled(false);
            presenter.selectTokenPair(selectedData.getSolanaExchangeTokenPairBean());

            presenter.loadMarket(numberAlias + priceUnit);
        }
    }
}
