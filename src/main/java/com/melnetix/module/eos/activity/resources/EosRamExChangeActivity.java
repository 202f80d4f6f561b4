/*
 * Screen for buying and selling EOS RAM. It seeds prices and balances from intent extras, then
 * keeps an amount field and a bubble seek bar converting between EOS and KB through the current
 * RAM price. The isSell flag and the decimal amounts held as strings are shared state that every
 * conversion reads. confirmTrade validates the input and asks ramPresenter for a permission check.
 * The callback openBackUpPrivateKeyActivity builds a buyram or sellram action for the eosio
 * contract and hands it to transactionPresenter; returnSignedTransactionSuccess broadcasts the
 * signed result, and returnEosMarketPair and returnRamPrice refresh the lists and the buy and sell
 * limits, also on a ten-second poll.
 */
package com.melnetix.module.eos.activity.resources;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.dropdown.DropDownView;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;
import com.melnetix.module.eos.activity.adapter.EosRamAccountAdapter;
import com.melnetix.module.eos.activity.adapter.EosRamRecentAdapter;
import com.melnetix.module.eos.activity.adapter.EosRecordSelectPop;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import com.melnetix.module.common.http.rx.RxSchedulers;

import app.wallet.AppDataManager;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;

import com.wallet.module.eos.R;
import com.wallet.module.eos.R2;

import com.jakewharton.rxbinding.view.RxView;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Opened through this ARouter path; every intent extra read in initViews is optional and falls
 * back to the "0.00" field defaults.
 */
@Route(path = "/eos/ramExChange")
public class EosRamExChangeActivity extends BaseEosActivity implements ExchangeContract2.View2, BackUpKeyContract.BackUpKeyView,
        TransferContract.TransferView, EosRecordSelectPop.ItemChooseListener {

    public static final String EOS = "EOS";
    public static final String KB = "KB";

    /**
     * Supplies the account, the record lists and market data, delivered back through
     * returnEosMarketPair and returnRamPrice.
     */
    @Inject
    EosResourcePresenter<ExchangeContract2.View2> presenter;
    /**
     * Packs, signs and broadcasts the action list built in openBackUpPrivateKeyActivity.
     */
    @Inject
    EosTransferPresenter2<TransferContract.TransferView> transactionPresenter;
    /**
     * Runs the permission check started by confirmTrade.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> ramPresenter;

    /**
     * false 代表买
     * true 代表卖
     */
    private boolean isSell;
    // guards against feedback between the amount input and the seek bar
    private boolean skipChange = true;

    private EosRamRecentAdapter recentAdapter;
    private EosRamAccountAdapter accountAdapter;
    /**
     * 币种显示
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Amounts are kept as plain decimal strings and parsed into BigDecimal at each use, so the
     * "0.00" defaults keep every parse valid before real data arrives.
     */
    private String eosPrice = "0.00";
    private String availableRam = "0.00";
    private String ramPrice = "0.00";
    private String eosBalance = "0.00";
    //RAM 可买最大量
    private String maxBuyableRam = "0.00";
    /**
     * EOS received for selling all available RAM, at scale 4; it becomes the seek bar maximum in
     * sell mode.
     */
    private String maxSellEos = "0.00";
    /**
     * Passed as the last argument of transfer; it starts as "active" and returnPermission
     * overwrites it.
     */
    private String permission = "active";
    private EosRecordSelectPop recordSelectPop;
    /**
     * 筛选查询字段
     */
    private String primaryRecordFilter;
    /**
     * Paired with primaryRecordFilter by chooseItem; both null means no filter, which matches the
     * first option that initViews marks selected.
     */
    private String secondaryRecordFilter;
    /**
     * Backs the record filter popup; selectFilterItem keeps exactly one entry selected.
     */
    private ArrayList<SelectItem> filterItems = new ArrayList<>();

    @BindView(R2.id.bar_menu_action_tv)
    AppCompatImageView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.dropDownMenu)
    DropDownView mDropDownMenu;
    @BindView(R2.id.eos_number_ali)
    AppCompatTextView mEosNumberAliasTv;
    @BindView(R2.id.eos_number_edit)
    AppCompatEditText mEosNumberEdit;
    @BindView(R2.id.eos_ram_btn)
    AppCompatButton mEosRamBtn;
    @BindView(R2.id.eos_current_blance_tv)
    AppCompatTextView mEosCurrentBlanceTv;
    @BindView(R2.id.eos_current_money_tv)
    AppCompatTextView mEosCurrentMoneyTv;
    @BindView(R2.id.eos_account_record_rlv)
    RecyclerView mEosAccountRecordRlv;
    @BindView(R2.id.eos_ram_record_rlv)
    RecyclerView mEosRamRecordRlv;
    @BindView(R2.id.ram_sum_tv)
    AppCompatTextView mRamSumTv;
    @BindView(R2.id.ram_progress_bsb)
    BubbleSeekBar mRamProgressBsb;
    @BindView(R2.id.buy_ram_left_tv)
    AppCompatTextView mBuyRamLeftTv;
    @BindView(R2.id.sell_ram_right_tv)
    AppCompatTextView mSellRamRightTv;
    @BindView(R2.id.tv_top_snackbar)
    AppCompatTextView mTopSnackbar;
    @BindView(R2.id.section_right_tv)
    AppCompatTextView mSectionRightTv;
    @BindView(R2.id.eos_available_tv)
    AppCompatTextView mEosAvailableTv;
    @BindView(R2.id.header_record_ll)
    LinearLayout mHeaderRecordLl;
    @BindView(R2.id.select_ll)
    LinearLayout mSelectLl;

    /**
     * In sell mode the field takes KB and the seek bar runs in EOS from 0 to maxSellEos, so both
     * conversion listeners switch direction on isSell.
     */
    private void switchToSellMode() {
        isSell = true;
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_unselect);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_select);
        mEosRamBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), "RAM"));
        mEosNumberAliasTv.setText(KB);
        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), "0.0000", EOS));
        mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), availableRam, KB));
        mEosRamBtn.setBackgroundResource(R.drawable.select_red_btn_bg);
        mRamSumTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
        // setScale without a rounding mode is exact here because maxSellEos is always written at
        // scale 4; a value with more decimals would throw ArithmeticException.
        BigDecimal max = new BigDecimal(maxSellEos).setScale(4);
        mRamProgressBsb.getConfigBuilder().sectionTextColor(ContextCompat.getColor(this, R.color.primary_colors_red))
                .secondTrackColor(ContextCompat.getColor(this, R.color.primary_colors_red))
                .max(max.floatValue())
                .min(0)
                .build();
        mSectionRightTv.setText(max.toPlainString() + " " + EOS);
        // Clearing the text emits an empty value, which the text listener ignores without touching
        // skipChange. Only after that are the filters set, allowing two KB decimals.
        mEosNumberEdit.setText(null);
        InputFilter[] inputFilter = {new DecimalInputFilter2(2)};
        mEosNumberEdit.setFilters(inputFilter);
    }

    /**
     * Rejects empty, zero or negative input, then checks the amount against the balance of the
     * current mode before starting the permission check.
     */
    private void confirmTrade() {
        if (TextUtils.isEmpty(mEosNumberEdit.getText().toString())
                || new BigDecimal(mEosNumberEdit.getText().toString()).compareTo(new BigDecimal("0")) != 1) {
            onToast(getString(R.string.eos_resource_ram_input_value_zero));
            return;
        }
        // In buy mode the typed value is EOS, so it is compared with eosBalance; for example 12
        // against a balance of 10 is refused.
        if (!isSell) {
            if (new BigDecimal(mEosNumberEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // In sell mode the typed value is KB, so it is compared with availableRam rather than
            // an EOS amount.
            if (new BigDecimal(mEosNumberEdit.getText().toString()).compareTo(new BigDecimal(availableRam)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }
        // Nothing is signed here. The trade continues only when the permission check reports back
        // through the view callbacks.
        ramPresenter.checkPermissionWithFlag(presenter.getAccount(), true);
    }

    /**
     * Buy mode takes EOS in the field, with four decimals, and runs the seek bar in KB from 0 to
     * maxBuyableRam. initViews calls it so the screen opens in buy mode.
     */
    private void switchToBuy() {
        isSell = false;
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_select);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_unselect);
        mEosRamBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), "RAM"));
        mEosNumberAliasTv.setText(EOS);
        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), "0.00", KB));
        mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), eosBalance, EOS));
        mEosRamBtn.setBackgroundResource(R.drawable.select_green_btn_bg);
        mRamSumTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_green));
        // Exact because maxBuyableRam is produced at scale 2 by a ROUND_DOWN division.
        BigDecimal max = new BigDecimal(maxBuyableRam).setScale(2);
        mRamProgressBsb.getConfigBuilder().sectionTextColor(ContextCompat.getColor(this, R.color.primary_colors_green))
                .secondTrackColor(ContextCompat.getColor(this, R.color.primary_colors_green))
                .max(max.floatValue())
                .min(0)
                .build();
        mSectionRightTv.setText(max.toPlainString() + " " + KB);
        mEosNumberEdit.setText(null);
        InputFilter[] inputFilter = {new DecimalInputFilter2(4)};
        mEosNumberEdit.setFilters(inputFilter);
    }

    /**
     * The first tick fires ten seconds after start and then every ten seconds. bindToLifecycle
     * ends the subscription with the screen, and the current filter fields are read at each tick.
     */
    private void startPolling() {
        Observable.interval(10L, 10L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    presenter.loadRecords(false);
                    presenter.loadMarketData(false, "eos_ram", primaryRecordFilter, secondaryRecordFilter);
                });
    }

    /**
     * Shows the RAM price truncated to four decimals and, when a monetary unit is set, its fiat
     * value. For example, price 0.12345678 and eosPrice 5 show 0.1234 and a value of 0.6170 before
     * unit formatting.
     */
    private void refreshBalanceDisplay() {
        BigDecimal bigDecimal = new BigDecimal(ramPrice).setScale(4, RoundingMode.DOWN);
        mEosCurrentBlanceTv.setText(bigDecimal.toPlainString());
        BigDecimal currentMoney = bigDecimal.multiply(new BigDecimal(eosPrice));
        if (monetaryUnit != null) {
            String money = monetaryUnit.getUnitFormat(this, currentMoney);
            mEosCurrentMoneyTv.setText(money);
        }
    }

    /**
     * The popup is created once and reused. It is handed the same filterItems list each time, so
     * the last selection shows again.
     */
    private void showRecordPopup() {
        if (recordSelectPop == null) {
            recordSelectPop = new EosRecordSelectPop(this);
        }
        recordSelectPop.setItems(filterItems);
        recordSelectPop.setOnChooseListener(this);
        recordSelectPop.showPopupWindow();

    }

    /**
     * Maps the option index to the two filter strings: 1 gives primary "2000"; 2 gives secondary
     * "2000" and primary "500"; 3 gives secondary "500"; any other index clears both. It then
     * reloads the market data with the new filters.
     */
    @Override
    public void chooseItem(int position, SelectItem selectItem) {
        selectFilterItem(position);
        if (position == 1) {
            secondaryRecordFilter = null;
            primaryRecordFilter = "2000";
        } else if (position == 2) {
            secondaryRecordFilter = "2000";
            primaryRecordFilter = "500";
        } else if (position == 3) {
            secondaryRecordFilter = "500";
            primaryRecordFilter = null;
        } else {
            primaryRecordFilter = null;
            secondaryRecordFilter = null;
        }
        presenter.loadMarketData(true, "eos_ram", primaryRecordFilter, secondaryRecordFilter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_ramexchange;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come first, since the presenter fields are null until inject runs. All three
     * presenters get the view before the base class continues.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        ramPresenter.attachView(this);
        transactionPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Each extra replaces its default only when non-empty, so a missing or blank extra leaves
        // "0.00".
        String price = getIntent().getStringExtra("EOSLASTPRICE");
        if (!TextUtils.isEmpty(price)) {
            eosPrice = price;
        }

        String ram = getIntent().getStringExtra("EOSAVIABLERAM");
        if (!TextUtils.isEmpty(ram)) {
            availableRam = ram;
        }

        String ramPriceStr = getIntent().getStringExtra("EOSRAMPRICE");
        if (!TextUtils.isEmpty(ramPriceStr)) {
            ramPrice = ramPriceStr;
        }

        String eosBalanceStr = getIntent().getStringExtra("EOSBALANCE");
        if (!TextUtils.isEmpty(eosBalanceStr)) {
            eosBalance = eosBalanceStr;
        }

        // The price must be above zero, or the division would throw. For example, a balance of 10
        // at price 0.3 gives 33.33 KB, rounded down to two decimals.
        if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
            maxBuyableRam = new BigDecimal(eosBalance).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toString();
        }
        // For example, price 0.3 times 20.5 KB gives 6.1500 EOS. With the defaults it stays
        // 0.0000.
        maxSellEos = new BigDecimal(ramPrice).multiply(new BigDecimal(availableRam)).setScale(4, RoundingMode.DOWN).toString();
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // The first option starts selected, matching the null filters used by the first load.
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option1),true));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option2),false));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option3),false));
        filterItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option4),false));

        mToolbarActionTv.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(R.drawable.ic_back_white);
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_market_white);
        mDropDownMenu.setText("RAM/EOS");
        mDropDownMenu.setIvVisible(false);

        mEosAccountRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        mEosAccountRecordRlv.setNestedScrollingEnabled(false);
        // This list gets a header row of column titles; returnEosMarketPair fills it with the
        // recent list, trimmed to ten.
        accountAdapter = new EosRamAccountAdapter(R.layout.eos_item_ramaccount, null);
        View headView = LayoutInflater.from(this).inflate(R.layout.eos_item_ramaccount_header, null, false);
        AppCompatTextView accountTv = headView.findViewById(R.id.account_tv);
        accountTv.setText(R.string.mds_exchange_trade_record_account);
        AppCompatTextView quotaTv = headView.findViewById(R.id.quota_tv);
        quotaTv.setText(String.format(getString(R.string.mds_exchange_trade_record_amount1), EOS));
        accountAdapter.setHeaderView(headView);
        // Opens the record screen for the account of the tapped row.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            String accountStr = accountAdapter.getData().get(position).getAccount();
            ARouter.getInstance().build("/eos/ramRecord")
                    .withString("ACCOUNT", accountStr)
                    .navigation();
        });
        mEosAccountRecordRlv.setAdapter(accountAdapter);


        mEosRamRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        mEosRamRecordRlv.setNestedScrollingEnabled(false);
        recentAdapter = new EosRamRecentAdapter(null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false);
        recentAdapter.setEmptyView(emptyView);
        // With no account loaded, the record screen is opened with a null ACCOUNT extra.
        mHeaderRecordLl.setOnClickListener(v -> {
            String accountStr = presenter.getAccount() != null ? presenter.getAccount().getAccountName() : null;
            ARouter.getInstance().build("/eos/ramRecord")
                    .withString("ACCOUNT", accountStr)
                    .navigation();
        });
        mEosRamRecordRlv.setAdapter(recentAdapter);

        // Must run after the limits are derived above, because it reads maxBuyableRam to size the
        // seek bar.
        switchToBuy();
        refreshBalanceDisplay();

        // Converts the typed amount into seek bar progress and a total label. Blank text is
        // skipped without touching skipChange, which also covers the initial empty emission.
        RxTextView.textChanges(mEosNumberEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                        // The flag holds only while each programmatic update fires the other
                        // listener exactly once. That listener sees the false flag, resets it to
                        // true and does nothing, so the two controls do not drive each other in a
                        // loop.
                        if (skipChange) {
                            skipChange = false;
                            String amount = charSequence.toString().trim();
                            if (!isSell) {
                                BigDecimal progress = new BigDecimal("0.00");
                                if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                                    // Buy: progress in KB is EOS divided by price, e.g. 3 EOS at
                                    // 0.3 gives 10.00 KB. At a zero price progress stays 0.
                                    progress = new BigDecimal(amount).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN);
                                }
                                mRamProgressBsb.setProgress(progress.floatValue());
                                // The label is clamped to the seek bar range, e.g. typing 100 EOS
                                // at 0.3 (333.33 KB) with a max of 33.33 shows the max.
                                if (progress.floatValue() > mRamProgressBsb.getMax()) {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), String.valueOf(mRamProgressBsb.getMax()), KB));
                                } else if (progress.floatValue() < mRamProgressBsb.getMin()) {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), String.valueOf(mRamProgressBsb.getMin()), KB));
                                } else {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), progress.toPlainString(), KB));
                                }
                            } else {
                                // Sell: progress in EOS is KB times price, e.g. 10 KB at 0.3 gives
                                // 3.0000 EOS, truncated to four decimals.
                                BigDecimal progress = new BigDecimal(amount).multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN);
                                mRamProgressBsb.setProgress(progress.floatValue());
                                if (progress.floatValue() > mRamProgressBsb.getMax()) {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), String.valueOf(mRamProgressBsb.getMax()), EOS));
                                } else if (progress.floatValue() < mRamProgressBsb.getMin()) {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), String.valueOf(mRamProgressBsb.getMin()), EOS));
                                } else {
                                    mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), progress.toPlainString(), EOS));
                                }
                            }
                        } else {
                            skipChange = true;
                        }
                    }

                });

        // Converts a seek bar position back into the field. Writing the field triggers the text
        // listener, whose flag check absorbs that echo.
        mRamProgressBsb.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (skipChange) {
                    skipChange = false;
                    // The float's exact binary value is kept, so every display is truncated with
                    // ROUND_DOWN; for example, 0.1f becomes 0.10 rather than a long expansion.
                    BigDecimal amount = new BigDecimal((double) progressFloat);
                    if (!isSell) {
                        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), amount.setScale(2, BigDecimal.ROUND_DOWN).toPlainString(), KB));
                        // Buy: the KB position times price fills the field in EOS, e.g. 10 KB at
                        // 0.3 gives 3.0000.
                        mEosNumberEdit.setText(amount.multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString());
                    } else {
                        BigDecimal amountEos = new BigDecimal((double) progressFloat).setScale(4, BigDecimal.ROUND_DOWN);
                        if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                            // Sell: the EOS position divided by price fills the field in KB. At a
                            // zero price the field is left unchanged.
                            mEosNumberEdit.setText(amount.divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString());

                        }
                        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), amountEos.toPlainString(), EOS));
                    }
                } else {
                    skipChange = true;
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        // throttleFirst keeps only the first tap in each two-second window, so a double tap starts
        // one trade.
        RxView.clicks(mEosRamBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    confirmTrade();
                });
        // The initial loads pass true, while the polling reloads pass false.
        presenter.loadRecords(true);
        presenter.loadMarketData(true, "eos_ram", primaryRecordFilter, secondaryRecordFilter);
        startPolling();
    }

    /**
     * Detaches all three presenters before the base teardown.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        ramPresenter.detachView();
        transactionPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The buy and sell tabs switch only when the mode actually changes, so tapping the active tab
     * keeps the typed amount.
     */
    @OnClick({R2.id.toolbar_add_iv, R2.id.dropDownMenu, R2.id.buy_ram_left_tv, R2.id.sell_ram_right_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            ARouter.getInstance().build("/eos/ramMarket")
                    .withString("RAMPRICE", ramPrice)
                    .withString("EOSPRICE", eosPrice)
                    .navigation();
        } else if (id == R.id.dropDownMenu) {
        } else if (id == R.id.buy_ram_left_tv) {
            if (isSell) {
                switchToBuy();
            }
        } else if (id == R.id.sell_ram_right_tv) {
            if (!isSell) {
                switchToSellMode();
            }
        }
    }

    /**
     * Builds one action for the current mode from the current field text and sends it with
     * transactionPresenter's account. Nothing is sent when no account is loaded.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String permission, String confirmId) {
        ArrayList<Action> actions = new ArrayList<>();
        EosAccountBean accountBean = presenter.getAccount();
        if (accountBean != null) {
            if (!isSell) {
                String EOSValue = mEosNumberEdit.getText().toString();
                // The quantity string needs four decimals and the symbol; for example, "1.5"
                // becomes "1.5000 EOS". The same account is both payer and receiver.
                String eosStr = new BigDecimal(EOSValue).setScale(4, BigDecimal.ROUND_DOWN).toPlainString() + " EOS";
                EosBuyram eosBuyram = new EosBuyram(accountBean.getAccountName(), accountBean.getAccountName(), eosStr);
                Action action = new Action("eosio", eosBuyram.getActionName());
                action.setData(eosBuyram.getAsHex());
                actions.add(action);

            } else {
                // KB is converted to bytes and the fraction truncated by longValue; for example,
                // 1.50 KB becomes 1536 bytes.
                EosSellram eosSellram = new EosSellram(accountBean.getAccountName(), new BigDecimal(mEosNumberEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue());
                Action action = new Action("eosio", eosSellram.getActionName());
                action.setData(eosSellram.getAsHex());
                actions.add(action);
            }
            // Passes both the permission from this callback and the one kept in the permission
            // field.
            transactionPresenter.transfer(transactionPresenter.getAccountBean(), actions, permission, this.permission);
        }
    }

    /**
     * An empty transaction id is ignored. Otherwise it reloads both lists and resets the field and
     * the seek bar to zero.
     */
    @Override
    public void openTransferSuccessActivity(String transferId) {
        if (!TextUtils.isEmpty(transferId)) {
            onCompleted(R.string.success);
            presenter.loadMarketData(true, "eos_ram", primaryRecordFilter, secondaryRecordFilter);
            presenter.loadRecords(true);
            mEosNumberEdit.setText(null);
            mRamProgressBsb.setProgress(0);
        }
    }

    /**
     * The account list goes to recentAdapter and the recent list to accountAdapter. A null list is
     * still passed on to its adapter.
     */
    @Override
    public void returnEosMarketPair(EosMarketPair.DataBean dataBean) {
        if (dataBean != null) {
            List<EosMarketPair.DataBean.RecentBean> accountData = dataBean.getAccount();
            if (accountData != null && !accountData.isEmpty()) {
                // A label row with action 1 is inserted at index 0 of the list received, so it
                // shows above the real entries.
                EosMarketPair.DataBean.RecentBean recentBean = new EosMarketPair.DataBean.RecentBean();
                recentBean.setAction(1);
                recentBean.setPrice(String.format(getString(R.string.mds_exchange_trade_record_price), EOS, KB));
                recentBean.setAccount(String.format(getString(R.string.mds_exchange_trade_record_amount1), EOS));
                recentBean.setTime(getString(R.string.mds_exchange_trade_record_time));
                accountData.add(0, recentBean);
            }
            recentAdapter.setNewData(accountData);
            List<EosMarketPair.DataBean.RecentBean> data = dataBean.getRecent();
            if (data != null && !data.isEmpty()) {
                // Only the first ten entries are kept, as a subList view of the received list.
                if (data.size() > 10) {
                    data = data.subList(0, 10);
                }
            }
            accountAdapter.setNewData(data);

        }
    }

    /**
     * Two groups of error codes offer to restart from the main screen, clearing the task, and then
     * open the RAM or cpuNet screen. Any other code shows a single confirm button.
     */
    @Override
    public void returnErrorCallBack(String s, String s2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(s)
                .setMessage(s2);
        if ("3080001".equals(s)) {
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/eos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        }else if ("3080002".equals(s) || "3080004".equals(s)){
            builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                ARouter.getInstance().build("/eos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        }else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    /**
     * The stored value is used by the next transfer from openBackUpPrivateKeyActivity.
     */
    @Override
    public void returnPermission(String permission, String resourceContractHash) {
        this.permission = permission;
    }

    /**
     * Broadcasting a signed transaction comes back through openTransferSuccessActivity or
     * returnErrorCallBack.
     */
    @Override
    public void returnSignedTransactionSuccess(PackedTransaction signedTransaction) {
        transactionPresenter.broadcast(signedTransaction, true);
    }

    /**
     * Recomputes price, balance, sellable RAM and both limits from the account response, then
     * updates the seek bar for the current mode only. The other mode picks its limit up in its
     * switch method.
     */
    @Override
    public void returnRamPrice(GetAccountResponse getAccountResponse) {
        if (getAccountResponse != null) {
            ramPrice = getAccountResponse.getRamCurrentPrice();
            // Only ramPrice and eosPrice are read here, so the display can refresh before the
            // balance is replaced.
            refreshBalanceDisplay();

            //eos blance
            eosBalance = getAccountResponse.getEosBalance();
            //获得可买最大ram
            if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                maxBuyableRam = new BigDecimal(eosBalance).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toString();
            }

            //ram quota
            long quota = getAccountResponse.getRam_quota();
            //ram usage
            long usage = getAccountResponse.getRam_usage();

            // Bytes become KB rounded down before subtracting, e.g. quota 8192 and usage 3000 give
            // 8.00 minus 2.92, which is 5.08 KB sellable.
            String quotaStr = new BigDecimal(quota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            String usageStr = new BigDecimal(usage).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();

            //ram可卖
            availableRam = new BigDecimal(quotaStr).subtract(new BigDecimal(usageStr)).setScale(2, RoundingMode.DOWN).toPlainString();
            maxSellEos = new BigDecimal(ramPrice).multiply(new BigDecimal(availableRam)).setScale(4, RoundingMode.DOWN).toString();

            // Only the maximum and labels change here. The current progress and the typed amount
            // are kept.
            if (!isSell) {
                mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), eosBalance, EOS));
                BigDecimal bigDecimal = new BigDecimal(maxBuyableRam);
                mRamProgressBsb.setMax(bigDecimal.floatValue());
                mSectionRightTv.setText(bigDecimal.toPlainString() + " " + KB);
            } else {
                mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), availableRam, KB));
                BigDecimal bigDecimal = new BigDecimal(maxSellEos);
                mRamProgressBsb.setMax(bigDecimal.floatValue());
                mSectionRightTv.setText(bigDecimal.toPlainString() + " " + EOS);
            }
        }
    }

    @Override
    public void returnNegativeFailed(String s) {
    }

    /**
     * Tapping the filter row opens the record filter popup.
     */
    @OnClick(R2.id.select_ll)
    public void onViewClicked() {
        showRecordPopup();
    }

    /**
     * Marks only the item at position as selected. An index outside the list clears every item.
     */
    private void selectFilterItem(int position) {
        for (int i = 0; i < filterItems.size(); i++) {
            if (i == position) {
                filterItems.get(i).setSelect(true);
            } else {
                filterItems.get(i).setSelect(false);
            }
        }
    }
}
