/*
 * Runs a screen for trading RAM against EOS. The user picks buy or sell, then types an amount or
 * drags a seekbar, and the two inputs are kept in step through the current RAM price. On submit,
 * the entry is checked against the balance or the sellable RAM, and a permission check is
 * requested. Its callback, openBackUpPrivateKeyActivity, builds the chain actions and hands them
 * to the transfer presenter. The signed transaction returns to returnSignedTransactionSuccess for
 * broadcast, and the resulting hash reaches openTransferSuccessActivity. Price, balance and record
 * lists arrive through presenter callbacks and are re-requested every 10 seconds while the
 * fragment is shown.
 */
package com.melnetix.module.main.ui.fragment.eosramexchange;

import android.content.Intent;
import android.os.Bundle;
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

import com.melnetix.module.common.bean.SelectItem;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bancor.GetBancorPairs;
import com.melnetix.module.common.bean.bancor.GetBancorTranscation;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.KLineEntity;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.dropdown.DropDownViewEos;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.EosRamAccountAdapter;
import com.melnetix.module.main.ui.adpter.EosRamRecentAdapter;
import com.melnetix.module.main.ui.pop.EosRecordSelectPop;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Implements four presenter view contracts and two picker listeners, so each presenter and widget
 * calls straight back into this fragment.
 */
public class EosRamExChangeFragment extends BaseMainFragment implements EosRamExChangeContract.EosRamExChangeView, BackUpKeyContract.BackUpKeyView,
        TransferContract.TransferView, EosRecordSelectPop.ItemChooseListener, DropDownViewEos.OnItemSelectListener, AnalyticsContract.AnalyticsView {


    /**
     * Supplies the account, RAM price, trade records, drop-down and bancor data; it is attached in
     * prepareViews and detached in onDestroy.
     */
    @Inject
    EosRamExchangePresenter<EosRamExChangeContract.EosRamExChangeView> ramPresenter;

    /**
     * Builds, signs and broadcasts the trade transaction; its results come back through
     * returnSignedTransactionSuccess and openTransferSuccessActivity.
     */
    @Inject
    EosTransferPresenter2<TransferContract.TransferView> eosPresenter;
    /**
     * Used here only for checkPermissionWithFlag; its answers arrive through the BackUpKeyView
     * callbacks such as openBackUpPrivateKeyActivity.
     */
    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> ramPricePresenter;
    /**
     * Uploads one log event after each trade that returns a non-empty hash.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatImageView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.eos_buy_ram_empty_ll)
    LinearLayout mBuyRamEmptyLl;
    @BindView(R2.id.top_snackbar)
    AppCompatTextView mTopSnackbar;
    @BindView(R2.id.divider_line)
    View mDividerLine;
    @BindView(R2.id.drop_down_menu)
    DropDownViewEos mDropDownMenu;
    @BindView(R2.id.buy_ram_left_tv)
    AppCompatTextView mBuyRamLeftTv;
    @BindView(R2.id.sell_ram_right_tv)
    AppCompatTextView mSellRamRightTv;
    /**
     * Shows the unit of the amount field: tokenFrom in buy mode, tokenTo in sell mode.
     */
    @BindView(R2.id.eos_number_text_iv)
    AppCompatTextView mEosNumberAliasTv;
    /**
     * Holds the current RAM price, truncated to 4 decimals by updatePriceDisplay.
     */
    @BindView(R2.id.eos_current_balance_tv)
    AppCompatTextView mEosCurrentBlanceTv;
    @BindView(R2.id.eos_current_money_tv)
    AppCompatTextView mEosCurrentMoneyTv;
    @BindView(R2.id.eos_buy_ram_ll)
    LinearLayout mBuyRamLl;
    /**
     * Shows eosBalance with tokenFrom in buy mode, and availableRam with tokenTo in sell mode.
     */
    @BindView(R2.id.usd_available_tv)
    AppCompatTextView mEosAvailableTv;
    /**
     * In buy mode this holds the EOS amount to spend; in sell mode it holds the RAM amount to
     * sell.
     */
    @BindView(R2.id.eos_number_edit)
    AppCompatEditText mEosNumberEdit;
    @BindView(R2.id.section_right_tv)
    AppCompatTextView mSectionRightTv;
    /**
     * In buy mode the range is 0 to maxBuyableRam in RAM units; in sell mode it is 0 to maxSellEos
     * in EOS.
     */
    @BindView(R2.id.ram_progress_bsb)
    BubbleSeekBar mRamProgressBsb;
    /**
     * Shows the converted side of the trade, clamped to the seekbar range when the typed value
     * falls outside it.
     */
    @BindView(R2.id.ram_sum_tv)
    AppCompatTextView mRamSumTv;
    @BindView(R2.id.eos_ram_btn)
    AppCompatButton mEosRamBtn;
    @BindView(R2.id.header_record_ll)
    LinearLayout mHeaderRecordLl;
    @BindView(R2.id.eos_ram_market_iv)
    AppCompatImageView mMarketIv;
    @BindView(R2.id.eos_account_record_rlv)
    RecyclerView mEosAccountRecordRlv;
    @BindView(R2.id.eos_ram_record_rlv)
    RecyclerView mEosRamRecordRlv;
    @BindView(R2.id.select_ll)
    LinearLayout mSelectLl;

    private EosRamAccountAdapter accountAdapter;
    private EosRamRecentAdapter recentAdapter;
    private AppCompatTextView quotaTv;
    private EosRecordSelectPop recordSelectPop;
    private int selectedDropIndex;//选中的币种列表索引

    /**
     * One-shot guard shared by the text watcher and the seekbar listener. A handler acts only
     * while this is true and sets it false before updating the other control. The echo event from
     * that control sees false, sets it back to true and returns, so the two handlers don't keep
     * triggering each other.
     */
    private boolean suppressTextChange = true;
    /**
     * Fiat price of one EOS, set by showMessage; it must parse as a BigDecimal because
     * updatePriceDisplay multiplies by it.
     */
    private String eosPriceText = "0.00";
    /**
     * These amount fields are kept as strings and re-parsed with BigDecimal at each use, so every
     * assignment must be a valid decimal; each starts at "0.00".
     */
    private String availableRam = "0.00";//可出售ram数量
    private String ramPrice = "0.00";//RAM的价格，以eos计算
    /**
     * Computed in returnRamPrice as eosBalance / ramPrice, truncated to 2 decimals.
     */
    private String maxBuyableRam = "0.00";//能购买的ram的数量
    private String eosBalance = "0.00";//eos账户余额
    /**
     * Computed in returnRamPrice as ramPrice × availableRam, truncated to 4 decimals.
     */
    private String maxSellEos = "0.00";//能出售的eos的数量
    /**
     * Replaced by returnPermission, then passed to the transfer and to the bancor transaction
     * loads.
     */
    private String permission = "active";//用户权限

    private String tokenFrom = "EOS";//交易对前缀
    private String tokenTo = "KB";//交易对后缀
    public String ramSymbol = "RAM";//RAM显示符号
    /**
     * "eos_ram" selects the buyram/sellram path in openBackUpPrivateKeyActivity and turns on the
     * loading flag in loadRecords; any other code goes through the bancor loads.
     */
    private String pairCode = "eos_ram";//交易对

    /**
     * False means buy mode, true means sell mode; it is set only by showBuyMode and showSellMode.
     */
    private boolean sellMode;
    /**
     * Holds the polling subscription so onHiddenChanged can stop it when the fragment is hidden.
     */
    private rx.Subscription refreshSubscription;
    /**
     * Amount filter bounds chosen in chooseItem, where null means unbounded; they are passed to
     * checkRamTrade with rangeEnd before rangeStart.
     */
    private String rangeStart;
    private String rangeEnd;
    /**
     * Four filter options, built in initViews; their indices match the positions handled in
     * chooseItem.
     */
    private ArrayList<SelectItem> selectItems = new ArrayList<>();
    private MonetaryUnitBean monetaryUnit;
    /**
     * Drop-down entries. setupDefaultPair puts the RAM/EOS entry at index 0, and showBancorPairs
     * inserts bancor pairs ahead of it.
     */
    private List<DropBean> dropItems = new ArrayList<>();

    /**
     * Switches the UI to sell mode: the user types RAM (tokenTo), the seekbar runs in EOS up to
     * maxSellEos, and the total is shown in tokenFrom.
     */
    private void showSellMode() {
        //左右按钮状态变化
        sellMode = true;
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_unselect);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_select);
        //买卖按钮状态变化
        mEosRamBtn.setText(String.format(getString(R.string.mds_exchange_trade_sell_name), ramSymbol));
        //资产显示变化
        mEosNumberAliasTv.setText(tokenTo);
        //总额切换
        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), "0.0000", tokenFrom));
        //可卖
        mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), availableRam, tokenTo));
        //卖的按钮变化
        mEosRamBtn.setBackgroundResource(R.drawable.select_red_btn_bg);
        //颜色变化
        mRamSumTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red));
        //seekbar变化
        BigDecimal maxEos = new BigDecimal(maxSellEos).setScale(4);
        // setScale(4) above has no rounding mode, so maxSellEos must have at most 4 decimals;
        // returnRamPrice sets it at scale 4, and the initial "0.00" also passes.
        mRamProgressBsb.getConfigBuilder()
                .trackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_red))
                .max(maxEos.floatValue())
                .min(0f)
                .build();
        mSectionRightTv.setText(maxEos.toPlainString() + " " + tokenFrom);
        //清除之前的输入状态
        mEosNumberEdit.setText(null);
        // Sell input passes 2 to DecimalInputFilter2 where buy mode passes 4, matching the
        // 2-decimal RAM and 4-decimal EOS scales used in the conversions.
        InputFilter[] filterArray1 = new InputFilter[1];
        filterArray1[0] = new DecimalInputFilter2(2);
        mEosNumberEdit.setFilters(filterArray1);

    }

    /**
     * Validates the entered amount, then starts the permission check; the trade itself is built
     * later in openBackUpPrivateKeyActivity.
     */
    private void submitOrder() {
        // compareTo returns 1 only for a positive value, so empty, zero and negative entries all
        // show the toast.
        if (TextUtils.isEmpty(mEosNumberEdit.getText().toString()) || new BigDecimal(mEosNumberEdit.getText().toString()).compareTo(new BigDecimal("0")) != 1) {
            onToast(getString(R.string.eos_resource_ram_input_value_zero));
            return;
        }
        // Buy compares the EOS amount with eosBalance, and sell compares the RAM amount with
        // availableRam. Only a strictly larger value fails: with a balance of 1.5000, an input of
        // 1.5 gives compareTo 0 and is allowed.
        if (!sellMode) {//买
            if (new BigDecimal(mEosNumberEdit.getText().toString())
                    .compareTo(new BigDecimal(eosBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {//卖
            if (new BigDecimal(mEosNumberEdit.getText().toString())
                    .compareTo(new BigDecimal(availableRam)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }
        // The outcome of this check reaches openBackUpPrivateKeyActivity, together with the
        // account name and password used to sign.
        ramPricePresenter.checkPermissionWithFlag(ramPresenter.getAccount(), true);
    }


    @Override
    public void chooseItem(int position, SelectItem item) {
        // Marks only the chosen option as selected, so the popup shows the new choice the next
        // time it opens.
        selectFilter(position);

        // Position 0, and any unlisted position, clears both bounds; positions 1 to 3 set the
        // bounds shown.
        switch (position) {
            default:

                rangeStart = rangeEnd = null;
                break;
            case 1:
                rangeStart = null;
                rangeEnd = "2000";
                break;
            case 2:
                rangeStart = "2000";
                rangeEnd = "500";
                break;
            case 3:
                rangeStart = "500";
                rangeEnd = null;
                break;
        }

        // Reloads records with the loading flag set, using the new bounds.
        ramPresenter.checkRamTrade(true, pairCode, rangeEnd, rangeStart);//过滤
    }

    @Override
    public void showMessage(String price) {
        // Stored as given; it is read by the next updatePriceDisplay call and passed as EOSPRICE
        // to the market screen.
        eosPriceText = price;
    }

    /**
     * Stores a fixed fragment tag in the arguments bundle.
     */
    public static EosRamExChangeFragment newInstance() {

        Bundle args = new Bundle();
        args.putString("fragment_tag", "eosramexchange_fg");
        EosRamExChangeFragment fragment = new EosRamExChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_fragment_ramexchange;
    }

    /**
     * Builds the screen. When isHardwareWallet is false it returns at once, leaving the empty
     * layout visible with no adapters, listeners or polling set up.
     */
    @Override
    public void initViews() {
        //条件不满足时直接展示空布局
        if (!ramPresenter.isHardwareWallet()) {
            return;
        }
        mBuyRamEmptyLl.setVisibility(View.GONE);
        mBuyRamLl.setVisibility(View.VISIBLE);
        // May be null; updatePriceDisplay then skips the fiat text.
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Must run before updatePriceDisplay, which reads dropItems.get(0) and would fail on an
        // empty list.
        setupDefaultPair();

        //初始化筛选列表
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option1), true));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option2), false));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option3), false));
        selectItems.add(new SelectItem(getString(R.string.mds_exchange_trade_record_filter_option4), false));

        mToolbarActionTv.setVisibility(View.GONE);
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_market_white);

        //账户列表
        mEosAccountRecordRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEosAccountRecordRlv.setNestedScrollingEnabled(false);
        // Starts with no data; returnEosMarketPair fills it.
        accountAdapter = new EosRamAccountAdapter(R.layout.eos_item_ramaccount, null);
        View accountHeader = LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_ramaccount_header, null, false);
        ((AppCompatTextView) accountHeader.findViewById(R.id.account_tv)).setText(R.string.mds_exchange_trade_record_account);
        quotaTv = accountHeader.findViewById(R.id.quota_tv);
        quotaTv.setText(String.format(getString(R.string.mds_exchange_trade_record_amount1), tokenFrom));
        accountAdapter.setHeaderView(accountHeader);
        // Opens the record screen for the tapped row's account, passing the current pair and
        // tokens.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ramRecord")
                    .withString("ACCOUNT", accountAdapter.getData().get(position).getAccount())
                    .withString("PAIRS", pairCode)
                    .withString("TOKENFROM", tokenFrom)
                    .withString("TOKENTO", tokenTo)
                    .navigation();
        });

        mEosAccountRecordRlv.setAdapter(accountAdapter);

        //私人账户trade列表
        mEosRamRecordRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEosRamRecordRlv.setNestedScrollingEnabled(false);
        // Starts with no data, and the empty view is shown until returnEosMarketPair supplies
        // rows.
        recentAdapter = new EosRamRecentAdapter(null);
        View ramEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.eos_item_empty_record, null, false);
        recentAdapter.setEmptyView(ramEmptyView);
        // Opens the record screen for the current account, or with a null account if the presenter
        // has none yet.
        mHeaderRecordLl.setOnClickListener(view -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ramRecord")
                    .withString("ACCOUNT", ramPresenter.getAccount() != null ?
                            ramPresenter.getAccount().getAccountName() : null)
                    .withString("PAIRS", pairCode)
                    .withString("TOKENFROM", tokenFrom)
                    .withString("TOKENTO", tokenTo)
                    .navigation();
        });
        mEosRamRecordRlv.setAdapter(recentAdapter);


        //设置默认买模式
        showBuyMode();

        //设置默认价格
        updatePriceDisplay();

        //输入框变化实时演算比例事件
        RxTextView.textChanges(mEosNumberEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            // The empty text produced by clearing the field is skipped without touching the guard.
            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                if (suppressTextChange) {
                    suppressTextChange = false;
                    BigDecimal ratio;
                    if (!sellMode) {
                        ratio = new BigDecimal("0.00");
                        // With a zero price the ratio stays 0.00, which avoids dividing by zero.
                        if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                            ratio = new BigDecimal(charSequence.toString().trim())
                                    .divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN);
                        }
                        mRamProgressBsb.setProgress(ratio.floatValue());
                        // The seekbar clamps its own progress, so the total is clamped the same
                        // way to match the bar.
                        if (ratio.floatValue() > mRamProgressBsb.getMax()) {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    String.valueOf(mRamProgressBsb.getMax()), tokenTo));
                        } else if (ratio.floatValue() < mRamProgressBsb.getMin()) {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    String.valueOf(mRamProgressBsb.getMin()), tokenTo));
                        } else {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    ratio.toPlainString(), tokenTo));
                        }
                    } else {
                        ratio = new BigDecimal(charSequence.toString().trim())
                                .multiply(new BigDecimal(ramPrice))
                                .setScale(4, BigDecimal.ROUND_DOWN);
                        mRamProgressBsb.setProgress(ratio.floatValue());
                        if (ratio.floatValue() > mRamProgressBsb.getMax()) {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    String.valueOf(mRamProgressBsb.getMax()), tokenFrom));
                        } else if (ratio.floatValue() < mRamProgressBsb.getMin()) {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    String.valueOf(mRamProgressBsb.getMin()), tokenFrom));
                        } else {
                            mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                    ratio.toPlainString(), tokenFrom));
                        }

                    }

                } else {
                    // This branch consumes the echo of the seekbar listener's setText and re-arms
                    // the guard.
                    suppressTextChange = true;
                }
            }
        });

        //滚动条变化实时演算比例事件
        mRamProgressBsb.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                if (suppressTextChange) {
                    suppressTextChange = false;
                    if (!sellMode) {
                        // In buy mode the progress is RAM. new BigDecimal(double) keeps the
                        // float's full binary expansion, so both values are truncated: progress 50
                        // at price 0.03 shows 50.00 RAM and writes 1.5000 EOS.
                        BigDecimal ramDec = new BigDecimal((double) progressFloat);
                        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                ramDec.setScale(2, BigDecimal.ROUND_DOWN).toPlainString(), tokenTo));
                        BigDecimal eosDec = ramDec.multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN);
                        mEosNumberEdit.setText(eosDec.toPlainString());

                    } else {

                        // In sell mode the progress is EOS, and RAM = EOS / price truncated to 2
                        // decimals. With a zero price only the total is updated and the field is
                        // left as it is.
                        BigDecimal eosDec = new BigDecimal((double) progressFloat).setScale(4, BigDecimal.ROUND_DOWN);
                        if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                            BigDecimal ramDec = new BigDecimal((double) progressFloat)
                                    .divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN);
                            mEosNumberEdit.setText(ramDec.toPlainString());
                        }
                        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount),
                                eosDec.toPlainString(), tokenFrom));

                    }
                } else {
                    // This branch consumes the echo of the text watcher's setProgress and re-arms
                    // the guard.
                    suppressTextChange = true;
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }
        });

        //交易点击事件
        com.jakewharton.rxbinding.view.RxView.clicks(mEosRamBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> {
            submitOrder();
        });

        // Loads account data and starts polling once the views and listeners exist.
        refreshAccount();
    }

    @Override
    public void prepareViews() {

        // Presenters are injected and attached before the base class runs, so later view code can
        // call them.
        getActivityComponent().inject(this);

        ramPresenter.attachView(this);
        ramPricePresenter.attachView(this);
        eosPresenter.attachView(this);
        appLogPresenter.attachView(this);

        super.prepareViews();
    }

    @Override
    public void onDestroy() {

        // Detaches all four presenters, so their callbacks stop reaching this fragment.
        ramPresenter.detachView();
        ramPricePresenter.detachView();
        eosPresenter.detachView();
        appLogPresenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onDropItemSelect(int position) {
        // Records the index, marks only that entry as chosen and shows its name; position must be
        // a valid index into dropItems.
        selectedDropIndex = position;
        MainActivity mainActivity = (MainActivity) getActivity();
        for (DropBean item : dropItems) {
            item.setChoiced(false);
        }
        dropItems.get(position).setChoiced(true);
        mDropDownMenu.setText(dropItems.get(position).getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, the list is cleared before the default entry is re-added, so entries don't
        // accumulate and RAM/EOS is again at index 0; refreshAccount then starts a new polling
        // subscription.
        if (!hidden) {
            dropItems.clear();
            setupDefaultPair();
            refreshAccount();
        } else {
            // On hide, polling stops until the fragment is shown again.
            if (refreshSubscription != null) {
                refreshSubscription.unsubscribe();
            }
        }
    }

    @Override
    public void returnNegativeFailed(String err) {

    }

    /**
     * The toolbar icon and the market icon open the same market screen with the same extras.
     */
    @OnClick({R2.id.toolbar_add_iv, R2.id.buy_ram_left_tv, R2.id.sell_ram_right_tv, R2.id.eos_ram_market_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_add_iv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ramMarket")
                    .withString("RAMPRICE", ramPrice)
                    .withString("EOSPRICE", eosPriceText)
                    .withString("PAIRS", pairCode)
                    .withString("TOKENFROM", tokenFrom)
                    .withString("TOKENTO", tokenTo)
                    .navigation();
        } else if (view.getId() == R.id.buy_ram_left_tv) {
            // Switches only when the mode actually changes, so tapping the active tab doesn't
            // clear the entered amount.
            if (sellMode) {
                showBuyMode();
            }
        } else if (view.getId() == R.id.sell_ram_right_tv) {
            if (!sellMode) {
                showSellMode();
            }
        } else if (view.getId() == R.id.eos_ram_market_iv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ramMarket")
                    .withString("RAMPRICE", ramPrice)
                    .withString("EOSPRICE", eosPriceText)
                    .withString("PAIRS", pairCode)
                    .withString("TOKENFROM", tokenFrom)
                    .withString("TOKENTO", tokenTo)
                    .navigation();
        }
    }

    //筛选弹窗
    @OnClick(R2.id.select_ll)
    public void onViewClicked() {
        // The popup is created once and reused; its items are passed again on each open so they
        // reflect the latest selection.
        if (recordSelectPop == null) {
            recordSelectPop = new EosRecordSelectPop(getActivity());
        }
        recordSelectPop.setItems(selectItems);
        recordSelectPop.setHeaderText("过滤");
        recordSelectPop.setListener(this);
        recordSelectPop.showPopupWindow();
    }

    /**
     * Builds the trade actions once the permission check succeeds, then hands them to the transfer
     * presenter. It does nothing when the presenter has no account.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String accountName, String password) {

        ArrayList<Action> actions = new ArrayList<>();
        EosAccountBean accountBean = ramPresenter.getAccount();
        if (accountBean != null) {
            if ("eos_ram".equals(pairCode)) {
                if (!sellMode) {

                    // Buy sends one buyram action in which the account pays for itself. The amount
                    // is truncated to 4 decimals and suffixed with tokenFrom, so "1.5" becomes
                    // "1.5000 EOS".
                    String eosAmount = new BigDecimal(mEosNumberEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    EosBuyram buyram = new EosBuyram(accountBean.getAccountName(),
                            accountBean.getAccountName(), eosAmount + " " + tokenFrom);
                    Action action = new Action("eosio", buyram.getActionName());
                    action.setData(buyram.getAsHex());
                    actions.add(action);
                } else {

                    // Sell converts the RAM amount into a byte count by multiplying by 1024, and
                    // longValue drops any fraction: 50.5 gives 51712.
                    EosSellram sellram = new EosSellram(accountBean.getAccountName(),
                            new BigDecimal(mEosNumberEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue());
                    Action action = new Action("eosio", sellram.getActionName());
                    action.setData(sellram.getAsHex());
                    actions.add(action);
                }
            } else {
                // For non-RAM pairs the presenter fetches a prepared transaction, and each action
                // it contains is copied into the list with its account, name and data.
                String eosAmount = new BigDecimal(mEosNumberEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                if (!sellMode) {
                    ramPresenter.loadBancorSell(pairCode, eosAmount, permission, transcation -> {
                        if (transcation != null) {
                            List<GetBancorTranscation.TranscationBean> transcationBeans = transcation.getTranscation();
                            if (transcationBeans != null && !transcationBeans.isEmpty()) {
                                for (GetBancorTranscation.TranscationBean t : transcationBeans) {
                                    Action action = new Action(t.getAccount(), t.getName());
                                    action.setData(t.getData());
                                    actions.add(action);
                                }
                            }
                        }
                    });
                } else {
                    ramPresenter.loadBancorBuy(pairCode, eosAmount, permission, transcation -> {
                        if (transcation != null) {
                            List<GetBancorTranscation.TranscationBean> transcationBeans = transcation.getTranscation();
                            if (transcationBeans != null && !transcationBeans.isEmpty()) {
                                for (GetBancorTranscation.TranscationBean t : transcationBeans) {
                                    Action action = new Action(t.getAccount(), t.getName());
                                    action.setData(t.getData());
                                    actions.add(action);
                                }
                            }
                        }
                    });
                }
            }
            // Signing uses the presenter's account, the account name passed to this callback and
            // the permission from returnPermission.
            eosPresenter.transfer(eosPresenter.getAccountBean(), actions, accountName, permission);
        }
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction signedTransaction) {
        // The true flag is passed through to broadcast as given.
        eosPresenter.broadcast(signedTransaction, true);
    }

    @Override
    public void openTransferSuccessActivity(String txHash) {
        // An empty hash is ignored. A non-empty hash logs a type 3 event on the "exchange"
        // channel, shows success, reloads records with the loading flag set and resets the input
        // and seekbar.
        if (!TextUtils.isEmpty(txHash)) {

            EosAccountBean accountBean = eosPresenter.getAccountBean();
            if (accountBean != null) {
                AppLogParams params = new AppLogParams();
                params.setChannel("exchange");
                params.setHash(txHash);
                params.setType(3);
                params.setAddress(accountBean.getAccountName());
                appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
            }

            onCompleted(R.string.success);
            ramPresenter.checkRamTrade(true, pairCode, rangeEnd, rangeStart);
            ramPresenter.setLoading(true);
            mEosNumberEdit.setText(null);
            mRamProgressBsb.setProgress(0f);
        }

    }

    /**
     * Feeds both record lists from one response. The account rows get a label row inserted at
     * index 0 when non-empty and go to recentAdapter. The recent rows are cut to their first 10
     * and go to accountAdapter.
     */
    @Override
    public void returnEosMarketPair(EosMarketPair.DataBean bean) {
        //更新个人交易记录
        if (bean != null) {
            List<EosMarketPair.DataBean.RecentBean> accountBeans = bean.getAccount();
            if (accountBeans != null && !accountBeans.isEmpty()) {
                // The label row uses action 1 and localized column titles in place of real values.
                EosMarketPair.DataBean.RecentBean recentBeans = new EosMarketPair.DataBean.RecentBean();
                recentBeans.setAction(1);
                recentBeans.setPrice(String.format(getString(R.string.mds_exchange_trade_record_price), tokenFrom, tokenTo));
                recentBeans.setAccount(String.format(getString(R.string.mds_exchange_trade_record_amount1), tokenFrom));
                recentBeans.setTime(getString(R.string.mds_exchange_trade_record_time));
                // Inserting modifies the list held by the response bean itself.
                accountBeans.add(0, recentBeans);

            }
            recentAdapter.setNewData(accountBeans);

            //更新全网交易记录
            List<EosMarketPair.DataBean.RecentBean> recentBeans = bean.getRecent();
            if (recentBeans != null && !recentBeans.isEmpty() && recentBeans.size() > 10) {
                // subList returns a view of the first 10 items of the original list.
                recentBeans = recentBeans.subList(0, 10);
            }
            accountAdapter.setNewData(recentBeans);
        }
    }

    /**
     * Shows the error code as the dialog title and the message as its body.
     */
    @Override
    public void returnErrorCallBack(String code, String message) {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(getActivity(), R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(message);
        // For the listed codes, confirming restarts the main task, clearing the back stack, then
        // opens a follow-up screen: "/eos/ram" for the first code and "/eos/cpuNet" for the other
        // two. Every other code gets a plain confirm button.
        if ("3080001".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(code) || "3080004".equals(code)) {
            builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/cpuNet").navigation();
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnPermission(String permission, String showPermission) {
        // Only the first argument is kept; showPermission is not used here.
        this.permission = permission;
    }

    /**
     * Derives every limit from the account. For example, quota 10240 and usage 5120 give 10.00 and
     * 5.00 after dividing by 1024, so availableRam is 5.00. At a price of 0.03 that makes
     * maxSellEos 0.1500, and a balance of 1.5 makes maxBuyableRam 50.00.
     */
    @Override
    public void returnRamPrice(GetAccountResponse response) {
        if (response != null) {
            ramPrice = response.getRamCurrentPrice();
            // Runs before eosBalance is replaced; it uses only the new price and eosPriceText.
            updatePriceDisplay();
            eosBalance = response.getEosBalance();
            // With a zero price, maxBuyableRam keeps its previous value.
            if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                maxBuyableRam = new BigDecimal(eosBalance).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toString();
            }
            long quota = response.getRam_quota();
            long ram_usage = response.getRam_usage();
            String q = new BigDecimal(quota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            String u = new BigDecimal(ram_usage).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            //可出售ram数量
            availableRam = new BigDecimal(q).subtract(new BigDecimal(u)).setScale(2, RoundingMode.DOWN).toPlainString();
            maxSellEos = new BigDecimal(ramPrice).multiply(new BigDecimal(availableRam))
                    .setScale(4, RoundingMode.DOWN).toString();
            // Only the current mode's seekbar maximum is set here; the other mode picks up its
            // maximum from the stored strings when it is shown.
            if (!sellMode) {//买
                mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), eosBalance, tokenFrom));
                BigDecimal maxRam = new BigDecimal(maxBuyableRam);
                mRamProgressBsb.setMax(maxRam.floatValue());
                mSectionRightTv.setText(String.format("%s %s", maxRam.toPlainString(), tokenTo));
            } else {
                mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), availableRam, tokenTo));
                BigDecimal maxEos = new BigDecimal(maxSellEos);
                mRamProgressBsb.setMax(maxEos.floatValue());
                mSectionRightTv.setText(String.format("%s %s", maxEos.toPlainString(), tokenFrom));
            }
        }
    }

    /**
     * Adds bancor pairs to the drop-down and requests a k-line for each one.
     */
    @Override
    public void showBancorPairs(GetBancorPairs response) {
        if (response != null && response.getList() != null && !response.getList().isEmpty()) {
            List<GetBancorPairs.ListBean> items = response.getList();
            //倒序插入到列表最前
            for (int i = items.size() - 1; i >= 0; i--) {
                GetBancorPairs.ListBean item = items.get(i);
                DropBean dropBean = new DropBean(item.getName());
                dropBean.setPairs(item.getPairs());
                dropBean.setTokenFrom(item.getTokenFrom());
                dropBean.setTokenTo(item.getTokenTo());
                dropBean.setType(item.getType());
                dropBean.setAlias(item.getTokenTo());
                // Placeholder change text until showKLines replaces it.
                dropBean.setApplies("+0.00%");
                dropItems.add(0, dropBean);
                ramPresenter.loadKLine(i, item.getPairs());
            }
        }
    }

    @Override
    public void showKLines(int position, List<KLineEntity> data) {
        // Uses the first entry's open and close prices. Open 2.0 and close 2.1 give 5.00 and
        // "+5.00%"; close 1.9 gives "-5.00%". A change that is not above zero gets a minus sign,
        // so no change shows "-0.00%".
        if (data != null && !data.isEmpty()) {
            KLineEntity dto = data.get(0);
            float open = dto.getOpenPrice();
            float close = dto.getClosePrice();
            float apply = ((close - open) / open) * 100;
            String amountStr = String.format("%.2f", Math.abs(apply));
            String applyStr = (apply > 0 ? "+" + amountStr : "-" + amountStr) + "%";
            dropItems.get(position).setApplies(applyStr);
        }
    }

    /**
     * Puts the default RAM/EOS entry at index 0, marks it as chosen, and passes the list and
     * divider to the drop-down along with this fragment as its listener.
     */
    private void setupDefaultPair() {
        //下拉列表 默认选中币种
        DropBean defaultRam = new DropBean("RAM/EOS");
        defaultRam.setPrice("0.00");
        defaultRam.setApplies("+0.00%");
        dropItems.add(0, defaultRam);
        dropItems.get(0).setChoiced(true);
        mDropDownMenu.setDataForEosRamExchange(dropItems, 0, mDividerLine);
        mDropDownMenu.setOnDropItemSelectListener(this);
    }

    private void updatePriceDisplay() {
        // The price is truncated to 4 decimals: 0.034567 becomes 0.0345. That value is shown and
        // also written into dropItems index 0.
        BigDecimal currentPrice = new BigDecimal(ramPrice).setScale(4, RoundingMode.DOWN);
        mEosCurrentBlanceTv.setText(currentPrice.toPlainString());
        if (dropItems.get(0) != null) {
            dropItems.get(0).setPrice(currentPrice.toPlainString());
        }
        // Fiat value = truncated price × eosPriceText; at 0.0345 and 5.00 this gives 0.17250,
        // which the monetary unit then formats.
        BigDecimal currency = currentPrice.multiply(new BigDecimal(eosPriceText));
        if (monetaryUnit != null) {
            String cnyStr = monetaryUnit.getUnitFormat(getContext(), currency);
            mEosCurrentMoneyTv.setText(cnyStr);
        }
    }

    /**
     * Selects exactly the item at position; a position outside the list leaves every item
     * unselected.
     */
    private void selectFilter(int position) {
        for (int i = 0; i < selectItems.size(); i++) {
            if (i == position) {
                selectItems.get(i).setSelect(true);
            } else {
                selectItems.get(i).setSelect(false);
            }
        }
    }

    /**
     * Switches the UI to buy mode: the user types EOS (tokenFrom), the seekbar runs in RAM up to
     * maxBuyableRam, and the total is shown in tokenTo.
     */
    private void showBuyMode() {
        //左右按钮状态变化
        sellMode = false;
        mBuyRamLeftTv.setBackgroundResource(R.drawable.shape_left_buy_ram_select);
        mSellRamRightTv.setBackgroundResource(R.drawable.shape_right_sell_ram_unselect);
        //买卖按钮状态变化
        mEosRamBtn.setText(String.format(getString(R.string.mds_exchange_trade_buy_name), ramSymbol));
        //资产显示变化
        mEosNumberAliasTv.setText(tokenFrom);
        //总额切换
        mRamSumTv.setText(String.format(getString(R.string.mds_exchange_trade_total_amount), "0.00", tokenTo));
        //可买
        mEosAvailableTv.setText(String.format(getString(R.string.mds_exchange_trade_avaiable_amount), eosBalance, tokenFrom));
        //买的按钮变化
        mEosRamBtn.setBackgroundResource(R.drawable.select_green_btn_bg);
        //颜色变化
        mRamSumTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green));
        //seekbar变化
        BigDecimal maxRam = new BigDecimal(maxBuyableRam).setScale(2);
        // setScale(2) above has no rounding mode, so maxBuyableRam must have at most 2 decimals;
        // returnRamPrice sets it at scale 2.
        mRamProgressBsb.getConfigBuilder()
                .trackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green))
                .secondTrackColor(ContextCompat.getColor(getActivity(), R.color.primary_colors_green))
                .max(maxRam.floatValue())
                .min(0f)
                .build();
        mSectionRightTv.setText(String.format("%s %s", maxRam.toPlainString(), tokenTo));
        //清除之前的输入状态
        mEosNumberEdit.setText(null);
        // Buy input passes 4 to DecimalInputFilter2, in line with the 4-decimal EOS amount built
        // in openBackUpPrivateKeyActivity.
        InputFilter[] filterArray1 = new InputFilter[1];
        filterArray1[0] = new DecimalInputFilter2(4);
        mEosNumberEdit.setFilters(filterArray1);

    }

    /**
     * Syncs the presenter's account with the active wallet, replacing it only when the names
     * differ or no account is set, then loads and starts polling. Without an active wallet nothing
     * is loaded and no polling starts.
     */
    private void refreshAccount() {
        //账号验证
        EosAccountBean accountBean = ramPresenter.getActiveEosWallet();
        if (accountBean != null) {

            EosAccountBean account = ramPresenter.getAccount();
            if (account != null) {
                if (!accountBean.getAccountName().equals(account.getAccountName())) {
                    ramPresenter.setAccount(accountBean);
                }
            } else {
                ramPresenter.setAccount(accountBean);
            }
            loadRecords();
            startPolling();
        }
    }

    /**
     * The first load shows the loading indicator for the RAM pair; polling passes false to
     * checkRamTrade instead.
     */
    private void loadRecords() {
        if ("eos_ram".equals(pairCode)) {
            ramPresenter.setLoading(true);
        }
        ramPresenter.checkRamTrade(true, pairCode, rangeEnd, rangeStart);
        ramPresenter.loadRamPrice();
        ramPresenter.updateDropDown(dropItems);
    }

    //每10秒刷新一次
    private void startPolling() {
        // The first tick comes after 10 seconds, then one every 10 seconds. Setting the loading
        // flag to false keeps background refreshes quiet. The subscription is bound to the
        // lifecycle and also stored so that hiding the fragment stops it.
        refreshSubscription = Observable.interval(10L, 10L, TimeUnit.SECONDS).compose(RxSchedulers.io()).compose(bindToLifecycle()).subscribe(aLong -> {
            if ("eos_ram".equals(pairCode)) {
                ramPresenter.setLoading(false);
            }
            ramPresenter.checkRamTrade(false, pairCode, rangeEnd, rangeStart);
            ramPresenter.loadRamPrice();
            ramPresenter.updateDropDown(dropItems);
        });
    }
}
