/*
 * Runs the cross-chain swap screen. The user picks a source token (CrossSwapBean) and a target
 * (TargetBean), enters an amount and a receiving address, and then either approves the token's
 * allowance, transfers it, or opens the target's web page. Pulling to refresh calls refreshBalance
 * on the presenter. The presenter answers through the View2 callbacks: showSwapList, showGasInfo,
 * showTransferResult, showFeeInfo, showEstimateResult, returnApproveHash and showTokenPair. Those
 * callbacks and the click handlers share mutable state: selectedBean, selectedTarget,
 * approvalPair, gasPriceRange, seekValue, tokenBalance and gasBalance. Both the approve dialog and
 * the order dialog lead to a pay-password check, which ends in submitTransfer; the branch it takes
 * depends on the approval status.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.DecimalFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.UrlUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.OnSeekbarChangeListener;
import com.melnetix.module.common.widgets.seekbar.Web3jCrystalSeekbar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.DappSearchPresenter;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.SelectItemBottomDialogAdapter;

import rx.functions.Func2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.crypto.Keys;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.SelectableItem;
import app.remote.api.PayPasswordManager;
import wallet.kit.core.res.R;

@Route(path = "/main/crossSwapFragmentPath")
public class CrossSwapFragment extends BaseMainFragment
        implements CrossSwapContract.View2, AnalyticsContract.AnalyticsView, OnRefreshListener, ChooseWalletBottomDialog.WalletSelectListener {

    /**
     * ButterKnife binds these views. mTopView, mContentCl and mEmptyIv are switched together, so
     * that each branch that toggles them shows either the swap form or the empty image.
     */
    @BindView(2131429103)
    View mTopView;
    @BindView(2131427954)
    AppCompatImageView mEmptyIv;
    @BindView(2131427543)
    AppCompatTextView mBalanceTv;
    @BindView(2131427513)
    AppCompatTextView mAllTransferTv;

    /**
     * Handles balances, allowance, fee estimates and transfers, and reports back through the
     * CrossSwapContract.View2 methods of this fragment.
     */
    @Inject
    CrossSwapPresenter<CrossSwapContract.View2> walletPresenter;

    /**
     * Used here only to upload an app log entry after a cross-chain transfer has been sent.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> swapPresenter;

    /**
     * Amount in whole token units. It is multiplied by 10^fromTokenDecimals before any comparison
     * with allowance, min or max, which are held in smallest units.
     */
    @BindView(2131428227)
    AppCompatEditText mInputTokenValueEt;

    @BindView(2131428794)
    FrameLayout mSelectTokenFl;
    @BindView(2131428100)
    AppCompatImageView mFromChainLogoIv;
    @BindView(2131428101)
    AppCompatTextView mFromChainNameTv;
    @BindView(2131429070)
    AppCompatImageView mTokenLogoIv;
    @BindView(2131429071)
    AppCompatTextView mTokenNameTv;

    /**
     * Receiving address. Its hint, text and enabled state are reset by selectTargetBean, and the
     * field is filled by chooseWallet.
     */
    @BindView(2131429062)
    AppCompatEditText mToAddressEt;
    @BindView(2131428788)
    AppCompatImageView mSelectContactsIv;
    @BindView(2131429063)
    ConstraintLayout mToChainCl;
    @BindView(2131429064)
    AppCompatImageView mToChainLogoIv;
    @BindView(2131429065)
    AppCompatTextView mToChainNameTv;

    @BindView(2131428925)
    AppCompatButton mSwapChangeBtn;
    @BindView(2131428049)
    AppCompatTextView mEspeciallyHintTv;

    @BindView(2131429121)
    AppCompatImageView mTransactionRecordIv;

    @BindView(2131429069)
    AppCompatTextView mToTextTv;

    @BindView(2131429067)
    AppCompatImageView mToIconIv;

    @BindView(2131429060)
    AppCompatImageView mToAccountAvatarIv;
    @BindView(2131429061)
    AppCompatTextView mToAccountNameTv;

    @BindView(2131427795)
    SmartRefreshLayout mContentRefreshLayout;
    @BindView(2131427793)
    ConstraintLayout mContentCl;
    @BindView(2131427528)
    AppCompatTextView mAttentionTv;

    /**
     * Taken from AppDataManager in initViews and again when a matching WalletSession event
     * arrives; most presenter calls are keyed by currentChain's type and currentWallet's address.
     */
    private BlockChainBean currentChain;
    private BaseWalletAbstract currentWallet;

    /**
     * Each dialog is built once, lazily, by the init methods called from initDialogs, and reused
     * for every show.
     */
    private BottomSheetDialog tokenDialog;
    private BottomSheetDialog chainDialog;
    private BottomSheetDialog approveDialog;
    private BottomSheetDialog orderDialog;

    private SelectItemBottomDialogAdapter tokenAdapter;
    private SelectItemBottomDialogAdapter chainAdapter;

    /**
     * Formats amounts with up to ten fraction digits; initViews sets RoundingMode.DOWN, so
     * 1.23456789019 is displayed as 1.2345678901 and a displayed amount is never rounded up.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.##########");
    private final DecimalFormat shortAmountFormat = new DecimalFormat("#0.####");

    /**
     * Spendable token balance as a decimal string. It is reset to "0" on every token selection and
     * set only by a showTransferResult reply that matches the current wallet and token.
     */
    private String tokenBalance = "0";
    /**
     * Balance available for gas. It is compared with the computed fee in verifyAndSubmit and
     * confirmOrder, and an empty reply in returnGasTokenBalance leaves it unchanged.
     */
    private String gasBalance = "0";
    public CrystalSeekbar transferSeekbar;
    private MonetaryUnitBean monetaryUnit;
    private Web3jCrystalSeekbar walletSeekbar;
    /**
     * Current seekbar position, shared by the approve dialog and the order dialog. Together with
     * gasPriceRange, calculateAmountByPercent turns it into the gas price used for fees and
     * transfers.
     */
    private double seekValue = 1d;

    /**
     * Fee estimate from the last order dialog. In submitTransfer, status 2 subtracts it from the
     * input amount to get the receiver value.
     */
    private BigDecimal fee = BigDecimal.ZERO;
    /**
     * The bean built by the last submitTransfer call; showTokenPair reads its amount, decimals,
     * fee and gas values to record the sent transfer.
     */
    private CrossSwapTransferBean transferBean;

    /**
     * Chain-specific data received with the fee estimate; submitTransfer passes it to
     * buildSwapParams.
     */
    private Map<String, Object> chainInfoMap = new HashMap<>();
    /**
     * Gas price range used by both seekbars; showFeeInfo and showOrderDialog replace it, and its
     * second value sets the seekbar's starting position.
     */
    private Triple<BigDecimal, BigDecimal, BigDecimal> gasPriceRange = new Triple<>(BigDecimal.valueOf(1), BigDecimal.valueOf(50), BigDecimal.valueOf(100));
    // first: approved allowance; second: 1 needs approval, 2 ready to transfer, 3 limited by the allowance, 4 approval pending
    private Pair<BigInteger, Integer> approvalPair = new Pair<>(BigInteger.ZERO, 0);
    /**
     * True while the selected target carries a URL. The swap button then opens that URL and shows
     * "next", instead of approving or transferring.
     */
    private boolean isDappTarget = false;

    /**
     * marketList supplies the price used to show fees in the user's currency. While it is null,
     * both fee updaters return without doing anything.
     */
    private List<CrossSwapBean> swapBeans;
    private List<MarketBean> marketList;
    private AppCompatTextView walletGweiTv;

    private AppCompatTextView walletNameTv;
    private AppCompatTextView walletCancelTv;
    private AppCompatTextView walletBalanceTv;
    private AppCompatTextView walletMoneyTv;
    private AppCompatTextView walletToAddressTv;
    private AppCompatTextView walletFeeTv;

    private AppCompatButton approveTransferBtn;
    public AppCompatTextView gweiTv;
    private AppCompatImageView walletHeaderIv;

    public AppCompatTextView gasFeeTv;
    public AppCompatTextView gasFeeMoneyTv;

    public AppCompatTextView orderValueTv;
    public AppCompatTextView orderFeeTv;
    public AppCompatTextView receiverValueTv;
    public AppCompatTextView receiverAddressTv;
    public AppCompatImageView receiverChainLogoIv;
    public AppCompatTextView receiverChainNameTv;

    private LinearLayout ethFeeLayout;
    public AppCompatButton confirmBtn;
    public AppCompatImageView sendChainLogoIv;
    public AppCompatTextView sendChainNameTv;
    public AppCompatTextView orderCancelTv;

    public AppCompatTextView sendAddressTv;
    /**
     * Both stay null until the user chooses. Selecting a token that has targets clears
     * selectedTarget, so each check that requires both fields fails until a target is picked
     * again.
     */
    private CrossSwapBean selectedBean;
    private CrossSwapBean.TargetBean selectedTarget;


    /**
     * Starts the approval step: the presenter gets a zero amount, the current status code, an
     * empty receiver and an empty map, together with the selected token and target.
     */
    private void requestApprove() {
        walletPresenter.fetchSwapQuote(
                String.valueOf(currentChain.getBlockChainType()),
                BigDecimal.ZERO,
                approvalPair.second,
                currentWallet.getAddress(),
                "",
                selectedBean,
                selectedTarget,
                new HashMap<>()
        );
    }

    /**
     * Runs the checks in order and stops at the first failure, reporting it through onError or an
     * alert. Passing input is sent to prepareCrossSwap in smallest units.
     */
    @SuppressLint("SetTextI18n")
    private void validateAndTransfer() {
        if (selectedBean == null || selectedTarget == null) {
            onError(R.string.please_select_the_target_chain);
            return;
        }
        String inputValue = mInputTokenValueEt.getText().toString();
        String address = mToAddressEt.getText().toString();
        // Rejects an empty amount or one at or below zero before it is compared with the balance.
        if (TextUtils.isEmpty(inputValue) || new BigDecimal(inputValue).compareTo(BigDecimal.ZERO) <= 0) {
            onError(R.string.please_enter_ammount);
            return;
        }
        // tokenBalance is in whole units, like the input, so the two can be compared without
        // scaling.
        if (new BigDecimal(inputValue).compareTo(new BigDecimal(tokenBalance)) > 0) {
            onError(R.string.insufficient_balance);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            onError(R.string.address_cannot_be_empty);
            return;
        }
        // The address format is checked only when the target chain type is a numeric string; a
        // non-numeric or empty type skips the check.
        if (!TextUtils.isEmpty(selectedTarget.getToChainType())
                && StringUtils.isNumeric(selectedTarget.getToChainType())) {
            if (!AddressValidator.isValid(Integer.parseInt(selectedTarget.getToChainType()),
                    address)) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address),
                        selectedTarget.getToChainName()));
                return;
            }
        }
        // Status 3 means the allowance limits the amount. Example: decimals 6 and input 2.5 give
        // 2,500,000; if the allowance is 2,000,000, an alert reports 2 as the authorized amount
        // and the transfer stops.
        if (approvalPair.second == 3
                && (new BigDecimal(inputValue)).multiply(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals()))).compareTo(new BigDecimal(approvalPair.first)) > 0) {
            // Dividing by a power of ten always has a terminating result, so the divide without a
            // scale cannot throw here.
            BigDecimal approvedAmountBD = new BigDecimal(approvalPair.first).divide(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals())));
            String alertMessage = String.format(getString(R.string.the_current_authorized), amountFormat.format(approvedAmountBD));
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog);
            builder.setTitle(R.string.insufficient_authorization_amount);
            builder.setMessage(alertMessage);
            builder.setPositiveButton(getString(R.string.confirm), null);
            builder.create().show();
            return;
        }
        // Minimum check in smallest units. The minimum is shown rounded down to getToTokenPoint
        // digits; for example, min 1,500,000 with 6 decimals and 2 points is shown as 1.5.
        if (new BigDecimal(inputValue).multiply(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals()))).compareTo(new BigDecimal(selectedTarget.getMin())) < 0) {
            BigDecimal minAmount = new BigDecimal(selectedTarget.getMin())
                    .divide(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals())), Integer.parseInt(selectedTarget.getToTokenPoint()), BigDecimal.ROUND_DOWN);
            String minMessage = String.format(getString(R.string.swft_tooLow), amountFormat.format(minAmount));
            onError(minMessage);
            return;
        }
        // Same scaling as the minimum check, but rejects amounts above the target's maximum.
        if (new BigDecimal(inputValue).multiply(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals()))).compareTo(new BigDecimal(selectedTarget.getMax())) > 0) {
            BigDecimal maxAmount = new BigDecimal(selectedTarget.getMax())
                    .divide(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals())), Integer.parseInt(selectedTarget.getToTokenPoint()), BigDecimal.ROUND_DOWN);
            String maxMessage = String.format(getString(R.string.swft_tooHigh), amountFormat.format(maxAmount));
            onError(maxMessage);
            return;
        }
        // The amount passed on is already scaled to smallest units; the current status code lets
        // the presenter choose the path.
        walletPresenter.prepareCrossSwap(
                currentChain.getBlockChainType(),
                currentWallet.getAddress(),
                address,
                new BigDecimal(inputValue).multiply(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals()))),
                approvalPair.second,
                selectedBean,
                selectedTarget
        );
    }

    /**
     * Fallback when the wallet has no pay password. The wallet dialog either reports an error
     * resource or returns the typed password, which goes straight to submitTransfer.
     */
    private void checkPassword() {
        DialogUtils.showCurrentWalletDialog(getActivity(), new MessageCallback() {
            @Override
            public void showMessageRes(int messageId) {
                onError(messageId);
            }

            @Override
            public void showMessage(String password) {
                submitTransfer(password);
            }
        });
    }

    /**
     * The adapter is refreshed before showing, so that a selection or item list changed by
     * selectSwapBean is displayed.
     */
    private void showChainDialog() {
        chainAdapter.notifyDataSetChanged();
        chainDialog.show();
    }

    private void showTokenDialog() {
        tokenAdapter.notifyDataSetChanged();
        tokenDialog.show();
    }

    /**
     * Both successful paths end in submitTransfer with a password. onNoPassword falls back to the
     * wallet password dialog, and errors are shown as messages.
     */
    private void verifyWalletAuth() {
        PayPasswordManager.getInstance().verifyPassword(getActivity(), currentWallet.getBlockchain(), currentWallet.getAddress(), currentWallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
            @Override
            public void onNoPassword() {
                checkPassword();
            }

            @Override
            public void onError3(String error) {
                onError(error);
            }

            @Override
            public void onPassword(String password) {
                submitTransfer(password);
            }
        });
    }

    /**
     * A dapp target opens its URL and status 1 starts the approval. Every other status, including
     * 0 and 4, goes through validateAndTransfer, whose checks decide whether the transfer can go
     * ahead.
     */
    private void onSwapButtonClick() {
        if (selectedBean == null || selectedTarget == null) {
            onError(R.string.please_select_the_target_chain);
            return;
        }
        if (isDappTarget) {
            handleDappUrl(selectedTarget.getUrl());
        } else if (approvalPair.second == 1) {
            requestApprove();
        } else if (approvalPair.second == 2) {
            validateAndTransfer();
        } else if (approvalPair.second == 3) {
            validateAndTransfer();
        } else {
            validateAndTransfer();
        }
    }

    /**
     * Opens the transaction list screen for the current wallet address.
     */
    private void openTransactionList() {
        ARouter.getInstance()
                .build("/main/crossSwapTransactionList")
                .withString("address", currentWallet.getAddress())
                .navigation();
    }

    /**
     * Setting the text fires the amount text watcher, so the swap button's enabled state is
     * evaluated again.
     */
    private void fillAllBalance() {
        mInputTokenValueEt.setText(tokenBalance);
    }

    /**
     * Computes the approval fee from the token's gas limit, the gas price at the current seek
     * position and the chain's decimals, and shows it in the approve dialog in chain units and in
     * the user's currency.
     */
    private void updateApproveFee() {
        if (selectedBean == null || marketList == null) return;
        BigDecimal totalFee = walletPresenter.calculateSwapAmount(String.valueOf(currentChain.getBlockChainType()),
                new BigDecimal(selectedBean.getFromTokenGasLimit()),
                walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue),
                walletPresenter.getChainDecimals(currentChain.getBlockChainType()));
        // The price is taken from the first market whose alias matches the chain key, or the chain
        // unit ignoring case. If none matches, "0.00" is used and the currency amount shows zero.
        String chainSymbol = "0.00";
        for (MarketBean market : marketList) {
            if (market.getAlias().equals(currentChain.getBlockChainKey()) || walletPresenter.getChainUnit(currentChain.getBlockChainType()).equalsIgnoreCase(market.getAlias())) {
                chainSymbol = market.getLast();
                break;
            }
        }
        // Currency value = price × fee; for example, a price of 2000 and a fee of 0.003 give 6
        // before formatting.
        String formattedFee = monetaryUnit.getUnitFormat(getContext(), new BigDecimal(chainSymbol).multiply(totalFee));
        walletGweiTv.setText(amountFormat.format(walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue)) + " gwei");
        this.walletFeeTv.setText(amountFormat.format(totalFee) + " " + walletPresenter.getChainUnit(currentChain.getBlockChainType()) + " " + formattedFee);
    }

    /**
     * Same calculation as updateApproveFee, but it fills the order dialog: the gas price is shown
     * with the chain's own gas unit and the currency value has its own view.
     */
    private void updateOrderFee() {
        if (selectedBean == null || marketList == null) return;
        BigDecimal totalFee = walletPresenter.calculateSwapAmount(String.valueOf(currentChain.getBlockChainType()),
                new BigDecimal(selectedBean.getFromTokenGasLimit()),
                walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue),
                walletPresenter.getChainDecimals(currentChain.getBlockChainType()));
        String chainSymbol = "0.00";
        for (MarketBean market : marketList) {
            if (market.getAlias().equals(currentChain.getBlockChainKey()) || walletPresenter.getChainUnit(currentChain.getBlockChainType()).equalsIgnoreCase(market.getAlias())) {
                chainSymbol = market.getLast();
                break;
            }
        }
        String formattedFee = monetaryUnit.getUnitFormat(getContext(), new BigDecimal(chainSymbol).multiply(totalFee));
        this.gweiTv.setText(amountFormat.format(walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue)) + " " + walletPresenter.getGasUnit(currentChain.getBlockChainType()));
        this.gasFeeTv.setText(amountFormat.format(totalFee) + " " + walletPresenter.getChainUnit(currentChain.getBlockChainType()));
        this.gasFeeMoneyTv.setText(formattedFee);
    }

    /**
     * Builds the approve sheet once. Moving its seekbar updates the shared seekValue and the fee
     * text, and the transfer button leads to verifyAndSubmit.
     */
    private void initApproveDialog() {
        if (approveDialog == null) {
            approveDialog = new BottomSheetDialog(getContext());
            approveDialog.setContentView(R.layout.cross_swap_approve_dialog_layout);
            walletHeaderIv = approveDialog.findViewById(R.id.bottom_wallet_header_iv);
            walletNameTv = approveDialog.findViewById(R.id.bottom_wallet_name_tv);
            walletCancelTv = approveDialog.findViewById(R.id.bottom_wallet_cancle_tv);
            walletBalanceTv = approveDialog.findViewById(R.id.bottom_wallet_balance_tv);
            walletMoneyTv = approveDialog.findViewById(R.id.bottom_wallet_money_tv);
            walletToAddressTv = approveDialog.findViewById(R.id.bottom_wallet_toaddress_tv);

            ethFeeLayout = approveDialog.findViewById(R.id.eth_bottom_fee_ll);
            walletFeeTv = approveDialog.findViewById(R.id.bottom_wallet_fee_tv);
            walletSeekbar = approveDialog.findViewById(R.id.bottom_wallet_seekbar);
            walletGweiTv = approveDialog.findViewById(R.id.bottom_wallet_gwei_tv);
            approveTransferBtn = approveDialog.findViewById(R.id.bottom_transfer_btn);

            walletSeekbar
                    .setThumbDrawable(R.mipmap.oval_white)
                    .setThumbHighlightDrawable(R.mipmap.oval_white)
                    .apply();
            // Starts the thumb at 50 until showFeeInfo moves it to the position of the range's
            // second value.
            walletSeekbar.setMinStartValue(50);
            walletSeekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                @Override
                public void valueChanged(Number number) {
                    seekValue = number.doubleValue();
                    updateApproveFee();
                }
            });
            // throttleFirst drops any further taps within one second, so a quick double tap cannot
            // dismiss or submit twice.
            RxView.clicks(walletCancelTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> approveDialog.dismiss());
            RxView.clicks(approveTransferBtn)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> verifyAndSubmit());
        }
    }

    /**
     * Creates the adapters and dialogs that showSwapList, selectSwapBean and the fee callbacks
     * use; those callbacks need them to exist already.
     */
    private void initDialogs() {
        initTokenDialog();
        initChainDialog();
        initApproveDialog();
        initOrderDialog();
    }

    /**
     * Sets up the two text watchers. RxTextView emits the current text on subscribe, so both run
     * once at setup and then on every edit.
     */
    private void bindInputListeners() {
        Observable<CharSequence> amountInput = RxTextView.textChanges(mInputTokenValueEt);
        Observable<CharSequence> addressInput = RxTextView.textChanges(mToAddressEt);
        // If the typed address matches, ignoring case, a local wallet of the target chain type,
        // that wallet's avatar and name are shown. Otherwise both are made invisible, which keeps
        // their layout space.
        addressInput.subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence input) {
                BaseWalletAbstract matchingWallet = null;
                if (selectedTarget != null && !TextUtils.isEmpty(selectedTarget.getToChainType()) && StringUtils.isNumeric(selectedTarget.getToChainType())){
                    int toChainType = Integer.parseInt(selectedTarget.getToChainType());
                    if (toChainType > 0) {
                        List<? extends BaseWalletAbstract> wallets = walletPresenter.getWalletsOfType(WalletClassResolver.getWalletClassById(toChainType));
                        for (BaseWalletAbstract wallet : wallets) {
                            if (input.toString().equalsIgnoreCase(wallet.getAddress())) {
                                matchingWallet = wallet;
                                break;
                            }
                        }
                    }
                }
                if (matchingWallet != null) {
                    mToAccountAvatarIv.setVisibility(View.VISIBLE);
                    mToAccountNameTv.setVisibility(View.VISIBLE);
                    Glide.with(CrossSwapFragment.this).load(matchingWallet.getHeadImg()).error(R.mipmap.portrait_default).dontAnimate().into(mToAccountAvatarIv);
                    mToAccountNameTv.setText(matchingWallet.getWalletName());
                } else {
                    mToAccountAvatarIv.setVisibility(View.INVISIBLE);
                    mToAccountNameTv.setVisibility(View.INVISIBLE);
                }
            }
        });
        // combineLatest fires after both fields have emitted and then on every change of either
        // one; each emission reruns updateSwapButtonEnabled, which reads both fields itself.
        Observable.combineLatest(amountInput, addressInput, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence amount, CharSequence address) {
                return !TextUtils.isEmpty(amount.toString().trim()) && !TextUtils.isEmpty(address.toString().trim());
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean valid) {
                updateSwapButtonEnabled();
            }
        });
    }

    /**
     * Token picker. "0" is the initial selected id; a tap marks the item, selects the token if it
     * is a CrossSwapBean, and closes the sheet.
     */
    private void initTokenDialog() {
        if (tokenDialog == null) {
            tokenDialog = new BottomSheetDialog(getContext());
            tokenDialog.setContentView(R.layout.pop_coinlist);
            RecyclerView tokenRecyclerView = tokenDialog.findViewById(R.id.swft_coinList_rlv);
            AppCompatTextView titleTv = tokenDialog.findViewById(R.id.select_title_tv);
            titleTv.setText(R.string.swft_chooseCoin);
            tokenAdapter = new SelectItemBottomDialogAdapter(new ArrayList<>(), "0");
            tokenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectableItem item = tokenAdapter.getItem(position);
                    if (item != null) {
                        tokenAdapter.setSelectedId(item.getItemId());
                        if (item instanceof CrossSwapBean) {
                            selectSwapBean((CrossSwapBean) item);
                        }
                    }
                    tokenDialog.dismiss();
                }
            });
            tokenRecyclerView.setAdapter(tokenAdapter);
        }
    }

    /**
     * Opens the receiver wallet picker only for a positive numeric target chain type. The chosen
     * wallet comes back through chooseWallet.
     */
    private void chooseReceiverWallet() {
        if (selectedBean == null || selectedTarget == null) {
            onError(R.string.please_select_the_target_chain);
            return;
        }
        if (!TextUtils.isEmpty(selectedTarget.getToChainType()) && StringUtils.isNumeric(selectedTarget.getToChainType())) {
            int toChainType = Integer.parseInt(selectedTarget.getToChainType());
            if (toChainType > 0) {
                List<? extends BaseWalletAbstract> wallets = walletPresenter.getWalletsOfType(WalletClassResolver.getWalletClassById(toChainType));
                // With no local wallet of that chain, a warning names the chain. It is shown only
                // if BlockChainRegistry knows that chain type; otherwise nothing appears.
                if (wallets == null || wallets.isEmpty()) {
                    BlockChainBean chain = BlockChainRegistry.getInstance().findByChainType(toChainType);
                    if (chain != null) {
                        String errorMessage = String.format(getString(R.string.simplewallet_no_wallet_warning), chain.getBlockChainName());
                        onError(errorMessage);
                    }
                } else {
                    ChooseWalletBottomDialog dialog = new ChooseWalletBottomDialog(getContext());
                    // The current address text is passed so the picker can mark the matching
                    // wallet.
                    dialog.setWallets(wallets, mToAddressEt.getText().toString());
                    dialog.setListener(this);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Sets the label from the status code: 1 shows approve and enables the button, and 4 shows in
     * progress and disables it. For 2 and other codes only the label changes; the enabled state is
     * left to updateSwapButtonEnabled.
     */
    private void updateSwapButtonText() {
        if (approvalPair.second == 2) {
            mSwapChangeBtn.setText(R.string.cross_chain_trasfer);
        } else if (approvalPair.second == 1) {
            mSwapChangeBtn.setText(R.string.approve);
            mSwapChangeBtn.setEnabled(true);
        } else if (approvalPair.second == 4) {
            mSwapChangeBtn.setText(R.string.approve_in_progress);
            mSwapChangeBtn.setEnabled(false);
        } else {
            mSwapChangeBtn.setText(R.string.cross_chain_trasfer);
        }
    }

    /**
     * Decides whether the swap button is enabled. Dapp mode always enables it and relabels it
     * "next". Statuses 0 and 4, and any unknown code, disable it.
     */
    private void updateSwapButtonEnabled() {
        if (isDappTarget) {
            RxView.enabled(mSwapChangeBtn).call(true);
            mSwapChangeBtn.setText(R.string.next);
        } else if (approvalPair.second == 1) {
            // Approval needs only a selected token and target; the amount and address can still be
            // empty.
            RxView.enabled(mSwapChangeBtn).call(selectedBean != null && selectedTarget != null);
        } else if (approvalPair.second == 2) {
            RxView.enabled(mSwapChangeBtn).call(!TextUtils.isEmpty(mToAddressEt.getText().toString().trim())
                    && !TextUtils.isEmpty(mInputTokenValueEt.getText().toString().trim())
                    && selectedBean != null && selectedTarget != null);
        } else if (approvalPair.second == 3) {
            // Status 3 requires the scaled amount to be strictly below the allowance. With
            // allowance 1,000,000 and 6 decimals, 0.5 enables the button and 1 disables it.
            // Non-numeric text is caught and disables it.
            try {
                if (!TextUtils.isEmpty(mInputTokenValueEt.getText())
                        && !TextUtils.isEmpty(mToAddressEt.getText())
                        && new BigDecimal(mInputTokenValueEt.getText().toString()).multiply(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals()))).compareTo(new BigDecimal(approvalPair.first)) < 0) {
                    RxView.enabled(mSwapChangeBtn).call(selectedBean != null && selectedTarget != null);
                } else {
                    RxView.enabled(mSwapChangeBtn).call(false);
                }
            } catch (NumberFormatException e) {
                RxView.enabled(mSwapChangeBtn).call(false);
            }
        } else {
            RxView.enabled(mSwapChangeBtn).call(false);
        }
    }

    /**
     * Fills the address from the picked wallet and shows its avatar and name. The address watcher
     * also fires and shows them again if the wallet matches.
     */
    @Override
    public void chooseWallet(BaseWalletAbstract wallet) {
        if (wallet != null) {
            mToAddressEt.setText(wallet.getAddress());
            mToAccountAvatarIv.setVisibility(View.VISIBLE);
            mToAccountNameTv.setVisibility(View.VISIBLE);
            Glide.with(CrossSwapFragment.this).load(wallet.getHeadImg()).error(R.mipmap.portrait_default).dontAnimate().into(mToAccountAvatarIv);
            mToAccountNameTv.setText(wallet.getWalletName());
        }
    }

    /**
     * Builds the order confirmation sheet once. Its seekbar shares seekValue with the approve
     * sheet and updates the order fee, and confirm leads to confirmOrder.
     */
    public void initOrderDialog() {
        if (orderDialog == null) {
            orderDialog = new BottomSheetDialog(getContext());
            orderDialog.setContentView(R.layout.cross_swap_order_dialog_layout);
            orderCancelTv = orderDialog.findViewById(R.id.cancel_tv);
            orderValueTv = orderDialog.findViewById(R.id.value_tv);
            sendAddressTv = orderDialog.findViewById(R.id.send_address_tv);
            sendChainLogoIv = orderDialog.findViewById(R.id.send_chain_logo_iv);
            sendChainNameTv = orderDialog.findViewById(R.id.send_chain_name_tv);
            orderFeeTv = orderDialog.findViewById(R.id.order_fee_tv);
            receiverValueTv = orderDialog.findViewById(R.id.receiver_value_tv);
            receiverAddressTv = orderDialog.findViewById(R.id.receiver_address_tv);
            receiverChainLogoIv = orderDialog.findViewById(R.id.receiver_chain_logo_iv);
            receiverChainNameTv = orderDialog.findViewById(R.id.receiver_chain_name_tv);
            gasFeeTv = orderDialog.findViewById(R.id.gas_fee_tv);
            gasFeeMoneyTv = orderDialog.findViewById(R.id.gas_fee_money_tv);
            transferSeekbar = orderDialog.findViewById(R.id.transfer_seekbar);
            gweiTv = orderDialog.findViewById(R.id.gwei_tv);
            confirmBtn = orderDialog.findViewById(R.id.confirm_btn);

            transferSeekbar
                    .setThumbDrawable(R.mipmap.oval_white)
                    .setThumbHighlightDrawable(R.mipmap.oval_white)
                    .apply();
            transferSeekbar.setMinStartValue(50);
            transferSeekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                @Override
                public void valueChanged(Number number) {
                    seekValue = number.doubleValue();
                    updateOrderFee();
                }
            });
            RxView.clicks(orderCancelTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> orderDialog.dismiss());
            RxView.clicks(confirmBtn)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> confirmOrder());
        }
    }

    /**
     * Detaches both presenters and unregisters from EventBus, so that neither keeps a reference to
     * the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        walletPresenter.detachView();
        swapPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the two listed session event types cause a reload. They trigger a refresh and re-read
     * the active chain and wallet from AppDataManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 58 ||
                event.getType() == 17) {
            this.mContentRefreshLayout.autoRefresh();
            this.currentChain = AppDataManager.getInstance().getBlockChain();
            this.currentWallet = AppDataManager.getInstance().getWallet();
        }
    }

    /**
     * Resets the label and the amount, then asks for the balance and swap list of the current
     * chain. The result arrives in showSwapList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mSwapChangeBtn.setText(R.string.cross_chain_trasfer);
        mInputTokenValueEt.setText("");
        mInputTokenValueEt.setText("");
        walletPresenter.refreshBalance(String.valueOf(currentChain.getBlockChainType()));
    }

    /**
     * The numeric ids in the annotation must refer to the same views as the R.id constants
     * compared below; a click on any other id does nothing.
     */
    @OnClick({2131428794, 2131427513, 2131428788, 2131429063, 2131428925, 2131429121})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.select_token_fl) {
            showTokenDialog();
        } else if (view.getId() == R.id.all_transfer_tv) {
            fillAllBalance();
        } else if (view.getId() == R.id.select_contacts_iv) {
            chooseReceiverWallet();
        } else if (view.getId() == R.id.to_chain_cl) {
            showChainDialog();
        } else if (view.getId() == R.id.swap_change_btn) {
            onSwapButtonClick();
        } else if (view.getId() == R.id.transaction_record_iv) {
            openTransactionList();
        }
    }

    /**
     * Target chain picker. It reuses the list layout with its own title, and a tap selects the
     * item when it is a TargetBean.
     */
    public void initChainDialog() {
        if (chainDialog == null) {
            chainDialog = new BottomSheetDialog(getContext());
            chainDialog.setContentView(R.layout.pop_coinlist);
            AppCompatTextView titleTv = chainDialog.findViewById(R.id.select_title_tv);
            titleTv.setText(R.string.select_target_chain);
            RecyclerView tokenRecyclerView = chainDialog.findViewById(R.id.swft_coinList_rlv);
            chainAdapter = new SelectItemBottomDialogAdapter(new ArrayList<>(), "0");
            chainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SelectableItem item = chainAdapter.getItem(position);
                    if (item != null) {
                        chainAdapter.setSelectedId(item.getItemId());
                        if (item instanceof CrossSwapBean.TargetBean) {
                            selectTargetBean((CrossSwapBean.TargetBean) item);
                        }
                    }
                    chainDialog.dismiss();
                }
            });
            tokenRecyclerView.setAdapter(chainAdapter);
        }
    }

    /**
     * The hash is saved under the chain type, the wallet and the token contract. The button stays
     * locked as in progress, and approvalPair moves to status 4 with the same allowance.
     */
    @Override
    public void returnApproveHash(String hash) {
        onCompleted(getString(R.string.authorized_transaction_has_been_sent));
        ApproveHashBean approveHashBean = new ApproveHashBean();
        approveHashBean.setChainType(String.valueOf(currentChain.getBlockChainType()));
        approveHashBean.setChainAddress(currentWallet.getAddress());
        approveHashBean.setTokenContractAddress(selectedBean.getFromTokenAddress());
        approveHashBean.setApproveHash(hash);
        walletPresenter.getNodeConfig().saveApproveHash(approveHashBean);
        // Pair is immutable, so a new pair keeps the same allowance and only changes the status to
        // 4.
        approvalPair = new Pair<>(approvalPair.first, 4);
        mSwapChangeBtn.setText(R.string.approve_in_progress);
        mSwapChangeBtn.setEnabled(false);
    }

    /**
     * An empty reply keeps the previous value, which is "0" right after a token is selected.
     */
    @Override
    public void returnGasTokenBalance(String balance) {
        if (!TextUtils.isEmpty(balance)) {
            gasBalance = balance;
        }
    }

    /**
     * Builds the transfer bean according to the status. Status 1 sends a bean with zero amounts to
     * estimateTransferGas, status 2 sends a full bean to sendTransfer, and any other status does
     * nothing.
     */
    private void submitTransfer(String password) {
        Map<String, Object> params = walletPresenter.buildSwapParams(String.valueOf(currentChain.getBlockChainType()), selectedTarget.getToChainType(), chainInfoMap);
        BigDecimal gasPrice = walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue);
        BigDecimal gasLimit = new BigDecimal(selectedBean.getFromTokenGasLimit());
        String fromAddress = currentWallet.getAddress();
        String toAddress = mToAddressEt.getText().toString();
        String inputAmount = mInputTokenValueEt.getText().toString();

        BigDecimal inputValue = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(inputAmount)) {
            inputValue = new BigDecimal(inputAmount);
        }
        // The approval bean carries zero values, an empty receiver address and the current gas
        // limit and price; the source token decimals fill both the source and the swap decimal
        // fields.
        if (approvalPair.second == 1) {
            transferBean = new CrossSwapTransferBean(
                    new BigDecimal(0),
                    currentChain.getBlockChainKey(),
                    fromAddress,
                    selectedBean.getFromTokenAddress(),
                    new BigDecimal(0),
                    new BigDecimal(0),
                    selectedTarget.getToChainName(),
                    "",
                    selectedTarget.getToTokenAddress(),
                    gasLimit,
                    gasPrice,
                    Integer.parseInt(selectedBean.getFromTokenDecimals()),
                    Integer.parseInt(selectedTarget.getToTokenDecimals()),
                    Integer.parseInt(selectedBean.getFromTokenDecimals()),
                    params
            );
            walletPresenter.estimateTransferGas(String.valueOf(currentChain.getBlockChainType()), transferBean, password);
        } else if (approvalPair.second == 2) {
            transferBean = new CrossSwapTransferBean();
            // Receiver value = input − fee, floored at zero: 10 with a 0.3 fee gives 9.7, and 0.2
            // with a 0.3 fee gives 0.
            BigDecimal receiverValue = inputValue.subtract(fee);
            transferBean.setSendValue(inputValue);
            transferBean.setFromChainName(currentChain.getBlockChainKey());
            transferBean.setFromChainAddress(fromAddress);
            transferBean.setFromContractAddress(selectedBean.getFromTokenAddress());
            transferBean.setFee(fee);
            transferBean.setReceiverValue(receiverValue.compareTo(BigDecimal.ZERO) <= 0 ? BigDecimal.ZERO : receiverValue);
            transferBean.setToChainName(selectedTarget.getToChainName());
            transferBean.setToChainAddress(toAddress);
            transferBean.setToContractAddress(selectedTarget.getToTokenAddress());
            transferBean.setGasPrice(gasPrice);
            transferBean.setGasLimit(gasLimit);
            transferBean.setFromTokenDecimal(Integer.parseInt(selectedBean.getFromTokenDecimals()));
            transferBean.setToTokenDecimal(Integer.parseInt(selectedTarget.getToTokenDecimals()));
            transferBean.setSwapDecimal(Integer.parseInt(selectedBean.getFromTokenDecimals()));
            transferBean.setTokenName(selectedBean.getFromTokenSymbol());
            transferBean.setChainInfoMap(params);
            transferBean.setSelectCrossSwapBean(selectedBean);
            transferBean.setSelectTargetBean(selectedTarget);
            transferBean.setTokenBalance(tokenBalance);
            walletPresenter.sendTransfer(String.valueOf(currentChain.getBlockChainType()), transferBean, password);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_swap;
    }

    /**
     * Registers for EventBus and loads the chain, wallet and currency. The form is shown only when
     * isFeeChain accepts the current chain, and then a refresh starts and the dialogs and input
     * watchers are built.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        this.currentChain = AppDataManager.getInstance().getBlockChain();
        this.currentWallet = AppDataManager.getInstance().getWallet();
        this.monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // DOWN rounding makes displayed balances and limits truncate instead of round up.
        this.amountFormat.setRoundingMode(RoundingMode.DOWN);
        this.shortAmountFormat.setRoundingMode(RoundingMode.DOWN);
        if (walletPresenter.isFeeChain(currentChain.getBlockChainType())) {
            mContentCl.setVisibility(View.VISIBLE);
            mTopView.setVisibility(View.VISIBLE);
            mEmptyIv.setVisibility(View.GONE);
            Glide.with(this).load(currentChain.getBlcckChainIconHighlight()).into(mFromChainLogoIv);
            mFromChainNameTv.setText(currentChain.getBlockChainName());
        } else {
            mContentCl.setVisibility(View.GONE);
            mTopView.setVisibility(View.GONE);
            mTransactionRecordIv.setVisibility(View.GONE);
            mEmptyIv.setVisibility(View.VISIBLE);
        }
        mContentRefreshLayout.setOnRefreshListener(this);
        mContentRefreshLayout.autoRefresh();
        this.initDialogs();
        this.bindInputListeners();
    }

    /**
     * The presenters are injected here and this view is attached; every presenter call elsewhere
     * depends on this having run.
     */
    @Override
    public void prepareViews() {
        super.prepareViews();
        this.getActivityComponent().inject(this);
        walletPresenter.attachView(this);
        swapPresenter.attachView(this);
    }

    /**
     * Approval path: the fee for the current seek position must not exceed gasBalance. For
     * example, a fee of 0.003 against "0.002" shows the gas error and the sheet stays open.
     */
    public void verifyAndSubmit() {
        BigDecimal fee = walletPresenter.calculateSwapAmount(String.valueOf(currentChain.getBlockChainType()),
                new BigDecimal(selectedBean.getFromTokenGasLimit()),
                walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue),
                walletPresenter.getChainDecimals(currentChain.getBlockChainType()));
        if (fee.compareTo(new BigDecimal(gasBalance)) > 0) {
            onError(String.format(getString(R.string.insufficient_module_balance), "gas"));
            return;
        }
        approveDialog.dismiss();
        verifyWalletAuth();
    }

    /**
     * Order path: checks the funds again with the fee at the current seek position before asking
     * for the password.
     */
    public void confirmOrder() {
        BigDecimal inputValue = new BigDecimal(mInputTokenValueEt.getText().toString());
        BigDecimal fee = walletPresenter.calculateSwapAmount(String.valueOf(currentChain.getBlockChainType()),
                new BigDecimal(selectedBean.getFromTokenGasLimit()),
                walletPresenter.calculateAmountByPercent( gasPriceRange, seekValue),
                walletPresenter.getChainDecimals(currentChain.getBlockChainType()));
        // When validateAddress accepts the token alias, the amount and the fee both come out of
        // gasBalance: 1 + 0.01 against 1.005 fails. Otherwise only the fee is checked.
        if (walletPresenter.validateAddress(currentChain.getBlockChainType(), selectedBean.getFromTokenAlias())) {
            if (fee.add(inputValue).compareTo(new BigDecimal(gasBalance)) > 0) {
                onError(R.string.insufficient_balance);
                return;
            }
        } else {
            if (fee.compareTo(new BigDecimal(gasBalance)) > 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), "gas"));
                return;
            }
        }
        orderDialog.dismiss();
        verifyWalletAuth();
    }

    /**
     * The refresh spinner stops before anything else. A null list or null market data shows the
     * empty state and hides the attention text.
     */
    @Override
    public void showSwapList(List<CrossSwapBean> swapBeans, List<MarketBean> marketList) {
        mContentRefreshLayout.finishRefresh();
        this.swapBeans = swapBeans;
        this.marketList = marketList;
        if (swapBeans == null || marketList == null) {
            mContentCl.setVisibility(View.GONE);
            mTopView.setVisibility(View.GONE);
            mTransactionRecordIv.setVisibility(View.GONE);
            mEmptyIv.setVisibility(View.VISIBLE);
            mAttentionTv.setVisibility(View.GONE);
            return;
        }
        if (swapBeans.size() > 0) {
            mContentCl.setVisibility(View.VISIBLE);
            mTopView.setVisibility(View.VISIBLE);
            mEmptyIv.setVisibility(View.GONE);
            // The first token is preselected, which also loads its targets and starts its balance
            // and allowance queries.
            tokenAdapter.setItemsAndSelected(swapBeans, swapBeans.get(0).getItemId());
            selectSwapBean(swapBeans.get(0));
        } else {
            mContentCl.setVisibility(View.GONE);
            mTopView.setVisibility(View.GONE);
            mTransactionRecordIv.setVisibility(View.GONE);
            mEmptyIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only the confirm button runs the
     * listener.
     */
    private void showConfirmDialog(String message, DappSearchPresenter.ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BDAlertDialog);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.cancle, null)
                .create()
                .show();
    }

    /**
     * Records the token pair and protocol before navigating, so the click is logged even if the
     * page fails to load.
     */
    private void openWebView(String url) {
        walletPresenter.recordClick(selectedBean.getFromTokenID(), selectedTarget.getToTokenID(), selectedTarget.getProtocol());
        ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", url)
                .navigation();
    }

    /**
     * Resets the status to 1 with zero allowance, shows the token's chain and logo, clears the
     * target if the token has targets, and zeroes both balances until the presenter's replies
     * arrive.
     */
    private void selectSwapBean(CrossSwapBean bean) {
        approvalPair = new Pair<>(BigInteger.ZERO, 1);
        if (bean != null) {
            selectedBean = bean;
            Glide.with(this).load(selectedBean.getFromChainLogo()).error(R.mipmap.portrait_default).dontAnimate().into(mFromChainLogoIv);
            mFromChainNameTv.setText(selectedBean.getFromChainName());
            Glide.with(this).load(selectedBean.getFromTokenLogo()).error(R.mipmap.portrait_default).dontAnimate().into(mTokenLogoIv);
            mTokenNameTv.setText(selectedBean.getFromTokenAlias());
            // The target list is loaded with an empty selected id, so no target is marked until
            // the user picks one.
            if (bean.getTarget() != null && bean.getTarget().size() > 0) {
                approvalPair = new Pair<>(BigInteger.ZERO, 1);
                selectTargetBean((CrossSwapBean.TargetBean) null);
                chainAdapter.setItemsAndSelected(bean.getTarget(), "");
            }
            tokenBalance = "0";
            gasBalance = "0";
            // Which presenter queries run depends on isFeeChain and validateAddress; their results
            // arrive through showGasInfo, showTransferResult and the other callbacks.
            walletPresenter.queryAllowance(selectedBean.getFromChainType());
            if (walletPresenter.isFeeChain(currentChain.getBlockChainType())){
                walletPresenter.approveToken(selectedBean.getFromChainType(), currentWallet.getAddress(), selectedBean.getFromTokenAddress(), selectedBean.getFromTokenDecimals());
                if (!walletPresenter.validateAddress(currentChain.getBlockChainType(), selectedBean.getFromTokenAlias())) {
                    walletPresenter.checkTransactionResult(selectedBean.getFromChainType(), currentWallet.getAddress(), selectedBean.getFromTokenAddress());
                }
            } else {
                walletPresenter.queryTransferFee(selectedBean.getFromChainType(), currentWallet.getAddress(), selectedBean.getFromTokenAddress(), selectedBean.getFromTokenDecimals(), selectedBean.getFromTokenSymbol());
            }
        }
    }

    /**
     * Updates the balance on the UI thread through runOnUiThread, so it can be called from any
     * thread.
     */
    @Override
    public void showTransferResult(String balance, String address, String tokenAddress) {
        Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies for another wallet or token are ignored, so a late answer for a
                // previously selected token cannot overwrite the balance.
                if (!(TextUtils.isEmpty(balance)) && currentWallet.getAddress().equalsIgnoreCase(address) && selectedBean.getFromTokenAddress().equalsIgnoreCase(tokenAddress)) {
                    tokenBalance = balance;
                    CrossSwapFragment.this.mBalanceTv.setText(String.format(getString(R.string.balance_avaiable_token), amountFormat.format(new BigDecimal(tokenBalance)), selectedBean.getFromTokenSymbol()));
                    if (walletPresenter.validateAddress(currentChain.getBlockChainType(), selectedBean.getFromTokenAlias())) {
                        gasBalance = balance;
                    }
                }
            }
        });
    }

    /**
     * Fills the order sheet from the estimate, keeps the estimate as fee and the transfer info as
     * chainInfoMap, moves the seekbar to the range's second value, and then shows the sheet.
     */
    public void showOrderDialog(BigDecimal estimate, Triple<BigDecimal, BigDecimal, BigDecimal> gasPriceRange, Map<String, Object> transferInfo) {
        String transferAmount = mInputTokenValueEt.getText().toString();
        String receiverAddress = mToAddressEt.getText().toString();
        chainInfoMap = transferInfo;
        this.fee = estimate;
        String orderValue = String.format("%1$s %2$s", transferAmount, selectedBean.getFromTokenSymbol());
        orderValueTv.setText(orderValue);
        sendAddressTv.setText(currentWallet.getAddress());
        Glide.with(this).load(selectedBean.getFromChainLogo()).error(R.mipmap.portrait_default).dontAnimate().into(this.sendChainLogoIv);
        sendChainNameTv.setText(selectedBean.getFromChainName());
        String orderFee = String.format("%1$s %2$s", DecimalFormatUtils.formatAmount(estimate, 4, 4), selectedBean.getFromTokenSymbol());
        orderFeeTv.setText(orderFee);
        // Received amount = typed amount − estimate; for example, 10 with an estimate of 0.25 is
        // shown as 9.75 in the target token's symbol.
        String receivedValue = String.format("%1$s %2$s", DecimalFormatUtils.formatAmount(new BigDecimal(transferAmount).subtract(estimate), 4, 14), selectedTarget.getToTokenSymbol());
        receiverValueTv.setText(receivedValue);
        receiverAddressTv.setText(receiverAddress);
        Glide.with(this).load(selectedTarget.getToChainLogo()).error(R.mipmap.portrait_default).dontAnimate().into(receiverChainLogoIv);
        receiverChainNameTv.setText(selectedTarget.getToChainName());
        this.gasPriceRange = gasPriceRange;
        this.seekValue = walletPresenter.calculatePercent( gasPriceRange, gasPriceRange.second);
        transferSeekbar.setNormalizedMinValue(seekValue);
        updateOrderFee();
        // The seekbar and gas price text appear only for chains where isGasPriceChain is true.
        if (walletPresenter.isGasPriceChain(currentChain.getBlockChainType())){
            transferSeekbar.setVisibility(View.VISIBLE);
            gweiTv.setVisibility(View.VISIBLE);
        } else {
            transferSeekbar.setVisibility(View.GONE);
            gweiTv.setVisibility(View.GONE);
        }
        orderDialog.show();
    }

    /**
     * The first visit to a host shows a risk disclaimer, and confirming saves the normalized host.
     * Later visits to that host open the page directly.
     */
    private void handleDappUrl(String url) {
        List<SimpleContactBean> contacts = walletPresenter.getNodeConfig().findWalletRecords("", UrlUtils.normalizeHost(url));
        if (contacts == null || contacts.isEmpty()) {
            showConfirmDialog(getContext().getString(R.string.dapps_open_risk_disclaimer), () -> {
                SimpleContactBean contact = new SimpleContactBean();
                contact.setAddress(UrlUtils.normalizeHost(url));
                walletPresenter.getNodeConfig().saveDappRecord(contact);
                openWebView(url);
            });
        } else {
            openWebView(url);
        }
    }

    /**
     * Applies a target, or resets the placeholder state when it is null. It always re-evaluates
     * the button label and enabled state at the end.
     */
    private void selectTargetBean(CrossSwapBean.TargetBean targetBean) {
        isDappTarget = false;
        selectedTarget = targetBean;
        if (targetBean != null) {
            if (!TextUtils.isEmpty(targetBean.getAttention())) {
                mAttentionTv.setText(targetBean.getAttention());
            } else {
                mAttentionTv.setText("");
            }
            // When the target chain type is "1", the address is cleared and typing is disabled, so
            // it can only be filled from the wallet picker or by the rule below.
            if (targetBean.getToChainType().equals(String.valueOf(1))) {
                mToAddressEt.setText("");
                mToAddressEt.setHint(R.string.select_wallet_address);
                mToAddressEt.setEnabled(false);
            } else {
                mToAddressEt.setText("");
                mToAddressEt.setHint(R.string.fill_in_or_select_wallet_address);
                mToAddressEt.setEnabled(true);
            }
            // For these two pairs of chain types, the receiver is forced to the user's own address
            // and the wallet picker is turned off.
            if ((targetBean.getToChainType().equals(String.valueOf(1))
                    && selectedBean.getFromChainType().equals(String.valueOf(1005)))
                    || (targetBean.getToChainType().equals(String.valueOf(1005))
                    && selectedBean.getFromChainType().equals(String.valueOf(1)))) {
                mToAddressEt.setText(currentWallet.getAddress());
                mToAddressEt.setEnabled(false);
                mSelectContactsIv.setEnabled(false);
                mSelectContactsIv.setClickable(false);
            } else {
                mSelectContactsIv.setEnabled(true);
                mSelectContactsIv.setClickable(true);
            }
            mToChainNameTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            mToChainLogoIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(selectedTarget.getToChainLogo()).error(R.mipmap.portrait_default).dontAnimate().into(mToChainLogoIv);
            String toChainName = !TextUtils.isEmpty(selectedTarget.getToChainName()) ? selectedTarget.getToChainName() : "";
            mToChainNameTv.setText(toChainName);
            // A target with a URL switches on dapp mode: the record icon is hidden, and the
            // prompt, or a default notice, is shown.
            if (!TextUtils.isEmpty(targetBean.getUrl()) && !TextUtils.isEmpty(targetBean.getUrl())) {
                mTransactionRecordIv.setVisibility(View.GONE);
                isDappTarget = true;
                mEspeciallyHintTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(targetBean.getPrompt())) {
                    mEspeciallyHintTv.setText(targetBean.getPrompt());
                } else {
                    mEspeciallyHintTv.setText(R.string.this_cross_chain_transaction_will_take);
                }
            } else {
                mTransactionRecordIv.setVisibility(View.VISIBLE);
                // The button stays disabled until updateSwapButtonEnabled runs at the end of this
                // method.
                RxView.enabled(mSwapChangeBtn).call(false);
                // Hint range in whole units, rounded down to getToTokenPoint digits; min 1,000,000
                // and max 500,000,000 with 6 decimals show 1 and 500.
                String minAmountStr = amountFormat.format(new BigDecimal(selectedTarget.getMin())
                        .divide(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals())), Integer.parseInt(selectedTarget.getToTokenPoint()), BigDecimal.ROUND_DOWN));
                String maxAmountStr = amountFormat.format(new BigDecimal(selectedTarget.getMax())
                        .divide(BigDecimal.TEN.pow(Integer.parseInt(selectedBean.getFromTokenDecimals())), Integer.parseInt(selectedTarget.getToTokenPoint()), BigDecimal.ROUND_DOWN));
                mInputTokenValueEt.setHint(minAmountStr + " \uff5e " + maxAmountStr);
                // Passes the target's maximum in smallest units and its comment to
                // sendSwapTransaction together with the wallet, target chain and token address.
                walletPresenter.sendSwapTransaction(String.valueOf(currentChain.getBlockChainType()), currentWallet.getAddress(), selectedTarget.getToChainName(), selectedBean.getFromTokenAddress(), new BigInteger(targetBean.getMax()), selectedTarget.getComment());
                if (!TextUtils.isEmpty(targetBean.getPrompt())) {
                    mEspeciallyHintTv.setVisibility(View.VISIBLE);
                    mEspeciallyHintTv.setText(targetBean.getPrompt());
                } else {
                    mEspeciallyHintTv.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // With no target, the chain row shows the prompt colour and text, and the amount hint
            // falls back to the default placeholder.
            mToChainLogoIv.setVisibility(View.INVISIBLE);
            mToChainNameTv.setText(R.string.select_target_chain);
            mToChainNameTv.setTextColor(getResources().getColor(R.color.colorAccent));
            mInputTokenValueEt.setHint(R.string.transaction_to_value_placeholder);
            mEspeciallyHintTv.setVisibility(View.INVISIBLE);
            mEspeciallyHintTv.setText("");
        }
        // These branches set the same label as updateSwapButtonText; in dapp mode, the later
        // updateSwapButtonEnabled relabels the button "next".
        if (approvalPair.second == 2) {
            mSwapChangeBtn.setText(R.string.cross_chain_trasfer);
        } else if (approvalPair.second == 1) {
            mSwapChangeBtn.setText(R.string.approve);
            mSwapChangeBtn.setEnabled(true);
        } else if (approvalPair.second == 4) {
            mSwapChangeBtn.setText(R.string.approve_in_progress);
            mSwapChangeBtn.setEnabled(false);
        } else {
            mSwapChangeBtn.setText(R.string.cross_chain_trasfer);
        }
        updateSwapButtonText();
        updateSwapButtonEnabled();
    }

    /**
     * Stores the presenter's allowance and status, and then updates the button.
     */
    @Override
    public void showGasInfo(Pair<BigInteger, Integer> info) {
        approvalPair = info;
        // A token with no contract address skips approval: it becomes status 2 with zero
        // allowance.
        if (TextUtils.isEmpty(selectedBean.getFromTokenAddress())) {
            approvalPair = new Pair<>(BigInteger.ZERO, 2);
        }
        updateSwapButtonText();
        updateSwapButtonEnabled();
    }

    /**
     * Forwards the estimate, the price range and the chain data to the order sheet.
     */
    @Override
    public void showEstimateResult(BigDecimal totalFee, Triple<BigDecimal, BigDecimal, BigDecimal> gasPrices, Map<String, Object> chainData) {
        showOrderDialog(totalFee, gasPrices, chainData);
    }

    /**
     * Fills the approve sheet with the wallet header, sets the price range, moves the seekbar to
     * the range's second value, recomputes the fee and shows the sheet.
     */
    @Override
    public void showFeeInfo(Triple<BigDecimal, BigDecimal, BigDecimal> gasPrices) {
        Glide.with(CrossSwapFragment.this).load(currentWallet.getHeadImg()).error(R.mipmap.portrait_default).dontAnimate().into(walletHeaderIv);
        walletNameTv.setText(currentWallet.getWalletName());
        walletBalanceTv.setText("0.0" + " " + selectedBean.getFromTokenSymbol());
        String balanceInMoney = "0.0";
        balanceInMoney = monetaryUnit.getUnitFormat(getContext(), balanceInMoney);
        walletMoneyTv.setText(balanceInMoney);
        walletToAddressTv.setText("0xeae57ce9cc1984f202e15e038b964bb8bdf7229a");
        gasPriceRange = gasPrices;
        seekValue = walletPresenter.calculatePercent( gasPriceRange, gasPriceRange.second);
        walletSeekbar.setNormalizedMinValue(seekValue);
        updateApproveFee();
        approveDialog.show();
    }

    /**
     * Called after a transfer is sent. pair.first is recorded as the transaction hash and
     * pair.second as the gas limit, in both the swap record and the app log.
     */
    @Override
    public void showTokenPair(Pair<String, String> pair) {
        onCompleted(getString(R.string.transaction_has_been_sent));
        System.out.println("\u4ea4\u6613hash\uff1a " + pair);
        String fromTokenId = selectedBean.getFromTokenID();
        String toTokenId = selectedTarget.getToTokenID();
        String fromAddress = currentWallet.getAddress();
        // On chains that isGweiChain accepts, web3j Keys.toChecksumAddress gives the address its
        // mixed-case checksum form before it is recorded.
        if (walletPresenter.isGweiChain(Integer.parseInt(selectedBean.getFromChainType()))) {
            fromAddress = Keys.toChecksumAddress(fromAddress);
        }
        // The amount is scaled back to smallest units and truncated; 2.5 with 6 decimals becomes
        // "2500000".
        String sendValue = transferBean.getSendValue().multiply(BigDecimal.TEN.pow(transferBean.getFromTokenDecimal())).toBigInteger().toString();
        String toAddress = transferBean.getToChainAddress();
        if (walletPresenter.isGweiChain(Integer.parseInt(selectedTarget.getToChainType()))) {
            toAddress = Keys.toChecksumAddress(toAddress);
        }
        String fee = DecimalFormatUtils.formatAmount(transferBean.getFee(), 0, transferBean.getFromTokenDecimal());
        String tokenName = transferBean.getTokenName();
        String gasLimit = pair.second;
        // This value is the total from calculateSwapAmount, using the bean's gas limit and price,
        // formatted with the chain's decimals.
        String gasPrice = DecimalFormatUtils.formatAmount(walletPresenter.calculateSwapAmount(String.valueOf(currentChain.getBlockChainType()), transferBean.getGasLimit(), transferBean.getGasPrice(), walletPresenter.getChainDecimals(currentChain.getBlockChainType())), 0, walletPresenter.getChainDecimals(currentChain.getBlockChainType()));
        walletPresenter.submitSwapRecord(fromTokenId, toTokenId, fromAddress, pair.first, sendValue, toAddress, "", fee, tokenName, gasPrice, gasLimit);
        // The log entry carries the chain type, both addresses, the hash and the token alias and
        // address, tagged "app_cross".
        swapPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), new AppLogParams(currentChain.getBlockChainType(), fromAddress, pair.first, toAddress, selectedBean.getFromTokenAlias(), selectedBean.getFromTokenAddress(), "app_cross")));
    }
}
