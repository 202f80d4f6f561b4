/*
 * Shows one cross-chain swap record, looked up by a log id, and lets the user approve the
 * receiving token or claim the withdrawal on the receiving chain. initViews reads the current
 * chain, wallet and currency unit from AppDataManager, builds the bottom-sheet dialog and asks the
 * presenter for the record, which answers through the View2 callbacks below. Tapping the receive
 * button calls loadWithdrawData, and its gas price range opens the dialog, whose seek bar drives
 * gasSpeedRatio and the fee shown by refreshFee. Confirming checks the gas token balance, gets the
 * payment password, then doTransfer sends an approve or a withdraw depending on transactionStatus.
 * Most handlers read transLogDetail, so they rely on the record having loaded first.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.bean.AllBlockchain;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.widgets.DescriptionItemView;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.seekbar.Web3jCrystalSeekbar;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.wallet.module.main.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter path for opening this screen; initViews expects the record id in the "LogId" string
 * extra.
 */
@Route(path = "/main/crossSwapTransactionDetail")
public class CrossSwapTransactionDetailActivity extends MainLockActivity implements CrossSwapContract.View2 {

    /**
     * Attached to this view in initInjector and detached in onDestroy; every load and transaction
     * call goes through it.
     */
    @Inject
    CrossSwapPresenter<CrossSwapContract.View2> presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView toolbarActionTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView toolbarAddIv;

    @BindView(2131428802)
    ConstraintLayout sendChainCl;
    @BindView(2131428803)
    AppCompatImageView sendChainLogoIv;
    @BindView(2131428804)
    AppCompatTextView sendChainNameTv;
    @BindView(2131428805)
    AppCompatTextView sendTextTv;
    @BindView(R.id.send_address_tv)
    AppCompatTextView mSendAddressTv;

    @BindView(R.id.receiver_chain_cl)
    ConstraintLayout receiverChainCl;
    @BindView(R.id.receiver_chain_logo_iv)
    AppCompatImageView receiverChainLogoIv;
    @BindView(R.id.receiver_chain_name_tv)
    AppCompatTextView receiverChainNameTv;
    @BindView(R.id.receiver_text_tv)
    AppCompatTextView receiverTextTv;
    @BindView(R.id.receiver_address_tv)
    AppCompatTextView mReceiverAddressTv;

    @BindView(2131428933)
    AppCompatTextView mSwapTitleTv;
    @BindView(2131428924)
    AppCompatTextView mSwapAmountTv;
    @BindView(2131428930)
    AppCompatTextView mSwapMoneyTv;
    @BindView(2131428932)
    DescriptionItemView swapStatusItem;
    @BindView(2131428926)
    DescriptionItemView swapDateItem;
    @BindView(2131428927)
    DescriptionItemView swapFeeItem;
    @BindView(2131428928)
    DescriptionItemView swapGasItem;

    @BindView(R.id.receiver_btn)
    AppCompatTextView receiverBtn;

    private BottomSheetDialog confirmDialog;
    /**
     * Built once in initApproveDialog and reused for both the approve and the withdraw flow; its
     * child views are cached in the fields below.
     */
    private BottomSheetDialog approveDialog;

    // approve dialog
    private AppCompatImageView walletHeaderIv;
    private AppCompatTextView walletNameTv;
    private AppCompatTextView walletCancelTv;
    private AppCompatTextView walletBalanceTv;
    private AppCompatTextView walletMoneyTv;
    private AppCompatTextView walletToAddressTv;
    private LinearLayout feeLayout;
    private AppCompatTextView walletFeeTv;
    private Web3jCrystalSeekbar gasSeekbar;
    private AppCompatTextView gweiTv;
    private AppCompatButton transferBtn;

    private BlockChainBean blockChain;
    private BaseWalletAbstract wallet;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Keeps at most four fraction digits; with the DOWN rounding set in initViews, 1.23456 is
     * shown as 1.2345.
     */
    private DecimalFormat shortFormat = new DecimalFormat("0.####");
    /**
     * Up to nine fraction digits, also rounded down, used for gas prices and fee estimates.
     */
    private final DecimalFormat preciseFormat = new DecimalFormat("#0.#########");
    /**
     * Starts at 9, which returnTransactionStatus shows as an unknown status; 10 selects the
     * approve path in approveToken and doTransfer, any other value the withdraw path.
     */
    private int transactionStatus = 9;
    private List<AllBlockchain.DataBean> allChains;
    /**
     * Seek bar position that presenter.percentToAmount turns into a gas price within
     * gasPriceRange; setWithDrawData resets it from the range's middle value.
     */
    private double gasSpeedRatio = 1;
    /**
     * Decimal string compared with the fee estimate in confirm; while it is still "0", any
     * positive estimate is rejected as insufficient balance.
     */
    private String gasTokenBalance = "0";
    private TransLogDetailBean transLogDetail;
    /**
     * Stays "0" when no market alias matches the source token, so the fiat amount then shows zero.
     */
    private String fromTokenPrice = "0";
    /**
     * Default range until setWithDrawData stores the one loaded for the current chain; the first
     * and third values bound the seek bar, the second is its starting point.
     */
    private Triple<BigDecimal, BigDecimal, BigDecimal> gasPriceRange = new Triple<>(new BigDecimal(1), new BigDecimal(50),
            new BigDecimal(100));
    /**
     * Empty until returnTransLogDetailBean stores the markets; refreshFee does nothing while it is
     * empty.
     */
    private List<MarketBean> marketList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.cross_swap_activity_transaction_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Rounding modes are set before any formatting, and the dialog is built before the record is
     * requested so its views exist when the callbacks arrive.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(getString(R.string.transaction_details));
        String logId = getIntent().getStringExtra("LogId");
        preciseFormat.setRoundingMode(RoundingMode.DOWN);
        shortFormat.setRoundingMode(RoundingMode.DOWN);
        blockChain = AppDataManager.getInstance().getBlockChain();
        wallet = AppDataManager.getInstance().getWallet();
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        initApproveDialog();
        presenter.loadTransLogDetail(logId);
    }

    /**
     * Gas price comes from the seek bar ratio, the fee from the receiving chain's gas limit and
     * decimals, and the fiat value from the market entry whose alias equals that chain's name.
     * Returns early because the seek bar can fire before the record and markets have loaded.
     */
    @SuppressLint("SetTextI18n")
    private void refreshFee() {
        if (transLogDetail == null || marketList.isEmpty()) return;
        BigDecimal gasPrice = presenter.percentToAmount(gasPriceRange, gasSpeedRatio);
        BigDecimal gasLimit = new BigDecimal(transLogDetail.getToTokenGasLimit());
        int decimal = presenter.getChainDecimals(Integer.parseInt(transLogDetail.getToChainType()));
        BigDecimal estimate = presenter.calculateAmount(transLogDetail.getToChainType(), gasLimit, gasPrice, decimal);

        String chainName = presenter.getChainNameById(Integer.parseInt(transLogDetail.getToChainType()));
        String last = "0";
        for (MarketBean it : marketList) {
            if (it.getAlias().equals(chainName)) {
                last = it.getLast();
                break;
            }
        }

        // The fiat value is the market price times the estimate, for example a last price of 1500
        // and an estimate of 0.002 give 3 in the selected unit; with no matching market it is 0.
        String unitStr = monetaryUnit.getUnitFormat(this, new BigDecimal(last).multiply(estimate));
        gweiTv.setText(preciseFormat.format(presenter.percentToAmount(gasPriceRange, gasSpeedRatio)) + " gwei");
        walletFeeTv.setText(preciseFormat.format(estimate) + " " + chainName + " " + unitStr);
    }

    /**
     * The null check keeps a second call from inflating the layout again and adding duplicate
     * click subscriptions.
     */
    private void initApproveDialog() {
        if (approveDialog == null) {
            approveDialog = new BottomSheetDialog(this);
            approveDialog.setContentView(R.layout.cross_swap_approve_dialog_layout);
            walletHeaderIv = approveDialog.findViewById(R.id.bottom_wallet_header_iv);
            walletNameTv = approveDialog.findViewById(R.id.bottom_wallet_name_tv);
            walletCancelTv = approveDialog.findViewById(R.id.bottom_wallet_cancle_tv);
            walletBalanceTv = approveDialog.findViewById(R.id.bottom_wallet_balance_tv);
            walletMoneyTv = approveDialog.findViewById(R.id.bottom_wallet_money_tv);
            walletToAddressTv = approveDialog.findViewById(R.id.bottom_wallet_toaddress_tv);
            feeLayout = approveDialog.findViewById(R.id.eth_bottom_fee_ll);
            walletFeeTv = approveDialog.findViewById(R.id.bottom_wallet_fee_tv);
            gasSeekbar = approveDialog.findViewById(R.id.bottom_wallet_seekbar);
            gweiTv = approveDialog.findViewById(R.id.bottom_wallet_gwei_tv);
            transferBtn = approveDialog.findViewById(R.id.bottom_transfer_btn);
            transferBtn.setText(getString(R.string.receipt));

            gasSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white).apply();
            // Initial thumb position only; setWithDrawData moves it to the position of the range's
            // middle value before the dialog is shown.
            gasSeekbar.setMinStartValue(50);
            gasSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
                @Override
                public void valueChanged(Number value) {
                    gasSpeedRatio = value.doubleValue();
                    refreshFee();
                }
            });

            // throttleFirst drops any further taps within one second of the first, so a quick
            // double tap cannot dismiss twice or start two password prompts.
            com.jakewharton.rxbinding.view.RxView.clicks(walletCancelTv)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                        approveDialog.dismiss();
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(transferBtn)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                        confirm();
                    });
        }
    }

    /**
     * Fallback used when the wallet has no stored payment password: the typed password arrives in
     * showMessage and goes to doTransfer, and error resources are forwarded to onError.
     */
    private void verifyPassword() {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int message) {
                onError(message);
            }

            @Override
            public void showMessage(String password) {
                doTransfer(password);
            }
        });
    }

    /**
     * Gas price is recomputed from the current seek bar ratio. Status 10 builds an approve request
     * from the record's receiving address, token contract and gas limit; any other status sends
     * the whole record to presenter.withDraw.
     */
    private void doTransfer(String password) {
        BigDecimal gasPrice = presenter.percentToAmount(gasPriceRange, gasSpeedRatio);
        if (transactionStatus == 10) {
            CrossSwapTransferBean transferBean = new CrossSwapTransferBean();
            transferBean.setFromChainName(transLogDetail.getFromChain());
            transferBean.setFromChainAddress(transLogDetail.getToAddr());
            transferBean.setFromContractAddress(transLogDetail.getToTokenAddress());
            transferBean.setGasPrice(gasPrice);
            transferBean.setGasLimit(new BigDecimal(transLogDetail.getToTokenGasLimit()));
            presenter.approve(transLogDetail.getToChainType(), transferBean, password);
        } else {
            presenter.withDraw(transLogDetail, gasPrice, password);
        }
    }

    /**
     * Asks PayPasswordManager for the current wallet's password; onNoPassword falls back to the
     * manual dialog, and both routes end in doTransfer.
     */
    private void unlockWallet() {
        PayPasswordManager.getInstance().verifyPassword(this, wallet.getBlockchain(), wallet.getAddress(), wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
            @Override
            public void onNoPassword() {
                verifyPassword();
            }

            @Override
            public void onError3(String message) {
                onError(message);
            }

            @Override
            public void onPassword(String password) {
                doTransfer(password);
            }
        });
    }

    /**
     * Only proceeds when the wallet's current chain type equals the record's receiving chain type,
     * since the approve or withdraw is sent from that chain. The button label is set before
     * loading, and loadWithdrawData with a zero amount answers through setWithDrawData, which
     * opens the dialog.
     */
    private void approveToken() {
        if (blockChain.getBlockChainType() != Integer.parseInt(transLogDetail.getToChainType())) {
            onError(R.string.please_switch_wallet_to_operate);
            return;
        }

        if (transactionStatus == 10) {
            transferBtn.setText(getString(R.string.approve));
        } else {
            transferBtn.setText(getString(R.string.receipt));
        }
        presenter.loadWithdrawData(String.valueOf(blockChain.getBlockChainType()), new BigDecimal(0));
    }

    /**
     * The estimate uses the current wallet chain type together with the receiving chain's gas
     * limit and decimals. For example, an estimate of 0.01 against a gas balance of 0.005 shows
     * the insufficient-balance message naming the receiving chain and keeps the dialog open.
     * Otherwise the dialog closes before the password step.
     */
    public void confirm() {
        BigDecimal gasPrice = presenter.percentToAmount(gasPriceRange, gasSpeedRatio);
        BigDecimal gasLimit = new BigDecimal(transLogDetail.getToTokenGasLimit());
        int decimal = presenter.getChainDecimals(Integer.parseInt(transLogDetail.getToChainType()));
        BigDecimal estimate = presenter.calculateAmount(String.valueOf(blockChain.getBlockChainType()), gasLimit, gasPrice, decimal);

        if (estimate.compareTo(new BigDecimal(gasTokenBalance)) > 0) {
            onError(String.format(getString(R.string.insufficient_module_balance), presenter.getChainNameById(Integer.parseInt(transLogDetail.getToChainType()))));
            return;
        }

        approveDialog.dismiss();
        unlockWallet();
    }

    /**
     * Button taps start the approve or withdraw flow; taps on either address open that side's
     * block explorer.
     */
    @OnClick({R.id.receiver_btn,
            R.id.send_address_tv,
            R.id.receiver_address_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.receiver_btn) {
            approveToken();
        } else if (view.getId() == R.id.send_address_tv) {
            openExplorer(true);
        } else if (view.getId() == R.id.receiver_address_tv) {
            openExplorer(false);
        }
    }

    /**
     * Needs both the record and the chain list; a missing one is reported as a network problem.
     * The chain name is matched without regard to case, and the address replaces the "{$addr}"
     * placeholder in that chain's explorer URL. An unknown chain leaves the URL empty and is
     * reported as not supported.
     */
    private void openExplorer(boolean isSender) {
        if (transLogDetail == null || allChains == null || allChains.size() <= 0) {
            onError(R.string.please_check_network_connection);
            return;
        }

        String chain = isSender ? transLogDetail.getFromChain() : transLogDetail.getToChain();
        String addr = isSender ? transLogDetail.getFromAddr() : transLogDetail.getToAddr();

        String url = "";
        for (AllBlockchain.DataBean it : allChains) {
            if (it.getName().equalsIgnoreCase(chain)) {
                url = it.getExplorer_url().replace("{$addr}", addr);
                break;
            }
        }

        if (TextUtils.isEmpty(url)) {
            onError(R.string.not_supported);
            return;
        }

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", url)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Cached only for openExplorer; until it arrives, explorer taps show the network error.
     */
    @Override
    public void returnAllBlockChains(List<AllBlockchain.DataBean> list) {
        allChains = list;
    }

    /**
     * Stores the approve hash in the node config under the current chain type, wallet address and
     * token contract, then shows "approve in progress" locally without waiting for the next status
     * poll.
     */
    @Override
    public void returnApproveHash(String hash) {
        onCompleted(getString(R.string.authorized_transaction_has_been_sent));
        ApproveHashBean approveHashBean = new ApproveHashBean();
        approveHashBean.setChainType(String.valueOf(blockChain.getBlockChainType()));
        approveHashBean.setChainAddress(wallet.getAddress());
        approveHashBean.setTokenContractAddress(transLogDetail.getToTokenAddress());
        approveHashBean.setApproveHash(hash);
        presenter.getNodeConfig().saveApproveHash(approveHashBean);
        swapStatusItem.setRightText(getString(R.string.approve_in_progress));
    }

    /**
     * An empty balance keeps the previous value rather than clearing it.
     */
    @Override
    public void returnGasTokenBalance(String balance) {
        if (!TextUtils.isEmpty(balance)) {
            gasTokenBalance = balance;
        }
    }

    /**
     * Ignores the response unless both the record and a non-empty market list are present, so
     * nothing on screen changes in that case. Gas token balances are requested for both chains,
     * each flagged with whether it is the wallet's current chain.
     */
    @Override
    public void returnTransLogDetailBean(TransLogDetailBean responseBean, List<MarketBean> markets) {
        if (markets == null || markets.size() <= 0) return;
        if (responseBean == null) return;
        marketList = markets;

        String chainType = String.valueOf(AppDataManager.getInstance().getBlockChain().getBlockChainType());
        presenter.queryGasTokenBalance(responseBean.getFromChainType(), responseBean.getFromChainType().equals(chainType));
        presenter.queryGasTokenBalance(responseBean.getToChainType(), responseBean.getToChainType().equals(chainType));

        swapStatusItem.setRightText(getString(R.string.receiving));
        transLogDetail = responseBean;
        MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        // Converts the raw integer amount using the token's decimals, e.g. 1500000 with 6 decimals
        // gives 1.5; dividing by a power of ten always terminates, so divide without a scale does
        // not throw here.
        BigDecimal amount = new BigDecimal(responseBean.getFromAmount()).divide(new BigDecimal(10).pow(Integer.parseInt(responseBean.getFromTokenDecimals())));
        // When the source chain is the wallet's current chain, the record is shown as an outgoing
        // transfer with a minus sign; otherwise as a receipt.
        if (responseBean.getFromChain().equalsIgnoreCase(blockChain.getBlockChainName())) {
            mSwapTitleTv.setText(getString(R.string.tranfer));
            mSwapAmountTv.setText(String.format("%1$s %2$s", "- " + shortFormat.format(amount), responseBean.getFromTokenAlias()));
        } else {
            mSwapTitleTv.setText(getString(R.string.receipt));
            mSwapAmountTv.setText(String.format("%1$s %2$s", shortFormat.format(amount), responseBean.getFromTokenAlias()));
        }

        for (MarketBean marketBean : markets) {
            if (marketBean.getAlias().equals(responseBean.getFromTokenAlias())) {
                fromTokenPrice = marketBean.getLast();
                break;
            }
        }
        String monetaryUnitStr = monetaryUnitBean.getUnitFormat(this, new BigDecimal(fromTokenPrice).multiply(amount));
        mSwapMoneyTv.setText(monetaryUnitStr);

        String view = getString(R.string.view_details);
        String sendAddress = responseBean.getFromAddr();
        // Addresses longer than 50 characters are cut to their first 50 plus "..."; the "view
        // details" label is appended and only that label is colored, because the span starts at
        // the total length minus the label's length.
        if (responseBean.getFromAddr().length() > 50) {
            sendAddress = responseBean.getFromAddr().substring(0, 50) + "..." + " " + view;
        } else {
            sendAddress += " " + view;
        }
        SpannableString SSB = new SpannableString(sendAddress);
        SSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), SSB.length() - view.length(), SSB.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSendAddressTv.setText(SSB);

        // The chain logo and name are hidden when the registry has no entry for this chain type.
        BlockChainBean fromBlockChainBean = BlockChainRegistry.getInstance().findByChainType(Integer.parseInt(responseBean.getFromChainType()));
        if (fromBlockChainBean != null) {
            sendChainLogoIv.setVisibility(View.VISIBLE);
            sendChainNameTv.setVisibility(View.VISIBLE);

            sendChainLogoIv.setImageResource(fromBlockChainBean.getBlockChainIconLogo());
            sendChainNameTv.setText(fromBlockChainBean.getBlockChainName());
        } else {
            sendChainLogoIv.setVisibility(View.GONE);
            sendChainNameTv.setVisibility(View.GONE);
        }

        String receiverAddress = responseBean.getToAddr();
        // Same truncation and colored label as the sender address above.
        if (responseBean.getToAddr().length() > 50) {
            receiverAddress = responseBean.getToAddr().substring(0, 50) + "..." + " " + view;
        } else {
            receiverAddress += " " + view;
        }
        SpannableString SSB1 = new SpannableString(receiverAddress);
        SSB1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), SSB1.length() - view.length(), SSB1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mReceiverAddressTv.setText(SSB1);

        BlockChainBean toBlockChainBean = BlockChainRegistry.getInstance().findByChainType(Integer.parseInt(responseBean.getToChainType()));
        if (toBlockChainBean != null) {
            receiverChainLogoIv.setVisibility(View.VISIBLE);
            receiverChainNameTv.setVisibility(View.VISIBLE);

            receiverChainLogoIv.setImageResource(toBlockChainBean.getBlockChainIconLogo());
            receiverChainNameTv.setText(toBlockChainBean.getBlockChainName());
        } else {
            receiverChainLogoIv.setVisibility(View.GONE);
            receiverChainNameTv.setVisibility(View.GONE);
        }

        swapFeeItem.setRightText(String.format("%1$s %2$s", responseBean.getFee(), responseBean.getFeeToken()));
        // The gas fee is labeled with the source chain's name, since it was paid on that chain.
        swapGasItem.setRightText(String.format("%1$s %2$s", responseBean.getGasFee(), presenter.getChainNameById(Integer.parseInt(responseBean.getFromChainType()))));
        swapDateItem.setRightText(responseBean.getCreateDate());

        // presenter.isValidAddress is given the receiving chain type here, and only when it
        // returns true does presenter.approveToken run for the receiving address and token
        // contract.
        if (presenter.isValidAddress(transLogDetail.getToChainType())) {
            presenter.approveToken(transLogDetail.getToChainType(), transLogDetail.getToAddr(), transLogDetail.getToTokenAddress());
        }

        // transLogDetail has already been stored above, which matters because
        // returnTransactionStatus reads it for every polled status.
        presenter.loadAllBlockChains();
        presenter.pollTransactionStatus(transLogDetail);
    }

    /**
     * Stores the status at once so doTransfer and approveToken see it, then updates the views on
     * the main thread via Observable.just and observeOn, so this can be called from a background
     * thread.
     */
    @Override
    public void returnTransactionStatus(Integer integer) {
        transactionStatus = integer;
        rx.Observable.just(integer).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Integer>() {

            @Override
            public void onError(ApiException e) {
                CrossSwapTransactionDetailActivity.this.onError(e.getMessage());
            }

            @Override
            public void onNext(Integer status) {
                // Only statuses 2, 4, 8 and 10 make the action button eligible to appear; 0 and 4
                // are shown in red.
                boolean visible = false;
                if (integer == 0) {
                    swapStatusItem.setRightText(getString(R.string.transfer_status_fail));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.primary_colors_red));
                } else if (integer == 1) {
                    swapStatusItem.setRightText(getString(R.string.transfer_wait_confirm));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 2) {
                    visible = true;
                    swapStatusItem.setRightText(getString(R.string.acrosschain_waits_withdraw));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 3) {
                    swapStatusItem.setRightText(getString(R.string.withdrawl_in_progress));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 4) {
                    visible = true;
                    swapStatusItem.setRightText(getString(R.string.withdrawal_failed));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.primary_colors_red));
                } else if (integer == 5) {
                    swapStatusItem.setRightText(getString(R.string.transfer_status_success));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 6) {
                    swapStatusItem.setRightText(getString(R.string.waiting_for_blockchain_confirm));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 7) {
                    swapStatusItem.setRightText(getString(R.string.transfer_cancel));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 8) {  // 未知
                    visible = true;
                    swapStatusItem.setRightText(getString(R.string.unknown_status));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 9) {  // 未知
                    swapStatusItem.setRightText(getString(R.string.unknown_status));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                } else if (integer == 10) { //待授权
                    visible = true;
                    swapStatusItem.setRightText(getString(R.string.acrosschain_waits_withdraw));
                    swapStatusItem.setRightTextColor(getResources().getColor(R.color.text_colors_black));
                }

                // The button also needs presenter.isValidAddress to return true for either chain
                // type; its label is approve for status 10 and receipt for the others.
                if ((presenter.isValidAddress(transLogDetail.getFromChainType()) || presenter.isValidAddress(transLogDetail.getToChainType())) && visible) {
                    receiverBtn.setVisibility(View.VISIBLE);
                    if (integer == 10) {
                        receiverBtn.setText(getString(R.string.approve));
                    } else {
                        receiverBtn.setText(getString(R.string.receipt));
                    }
                } else {
                    receiverBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports the new withdrawal hash to the backend along with the record's token ids, addresses,
     * amount, source transaction, fees and extra data, then shows "withdrawal in progress"
     * locally.
     */
    @Override
    public void returnWithDrawHash(String hash) {
        onCompleted(getString(R.string.withdrawal_transaction_has_been_sent));
        String fromTokenID = transLogDetail.getFromTokenID();
        String toTokenID = transLogDetail.getToTokenID();
        String fromAddr = transLogDetail.getFromAddr();
        String fromAmount = transLogDetail.getFromAmount();
        String toAddr = transLogDetail.getToAddr();
        String fromTxn = transLogDetail.getFromTxn();
        String fee = transLogDetail.getFee();
        String feeToken = transLogDetail.getFeeToken();
        String extra = transLogDetail.getExtra();
        String gasFee = transLogDetail.getGasFee();
        presenter.submitSwap(fromTokenID, toTokenID, fromAddr, fromTxn, fromAmount, toAddr, hash, fee, feeToken, gasFee, extra);

        swapStatusItem.setRightText(getString(R.string.withdrawl_in_progress));
    }

    /**
     * Fills the dialog header with the wallet's image and name, falling back to the default
     * portrait when the image fails to load. Balance and fiat lines show fixed zero values.
     */
    @Override
    public void setWithDrawData(Triple<BigDecimal, BigDecimal, BigDecimal> gasPriceRange) {
        Glide.with(this)
                .load(wallet.getHeadImg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(walletHeaderIv);

        walletNameTv.setText(wallet.getWalletName());

        walletBalanceTv.setText("0.0" + " " + transLogDetail.getFromTokenSymbol());
        String monetaryUnitStr = monetaryUnit.getUnitFormat(this, "0.0");
        walletMoneyTv.setText(monetaryUnitStr);

        String toAddrStr = "0x0123456789abcdef0123456789abcdef01234567";
        walletToAddressTv.setText(toAddrStr);

        // Must be stored before amountToPercent and refreshFee run, since both read the field. The
        // seek bar then starts at the range's middle value, so the default fee uses that gas
        // price.
        this.gasPriceRange = gasPriceRange;
        gasSpeedRatio = presenter.amountToPercent(this.gasPriceRange, this.gasPriceRange.second);
        gasSeekbar.setNormalizedMinValue(gasSpeedRatio);
        refreshFee();
        approveDialog.show();
    }
}
