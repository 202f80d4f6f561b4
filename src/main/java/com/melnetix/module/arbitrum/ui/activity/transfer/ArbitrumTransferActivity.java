/*
 * Collects a recipient address, an amount and gas settings for an ETH or token transfer on
 * Arbitrum, and gathers them into one TransactionExtra that is finally passed to the confirmation
 * route. The intent supplies the asset, an optional contact and an optional prefilled address. The
 * presenter answers asynchronously through the TransferView callbacks with the nonce, gas prices,
 * gas estimates, balances and address details. Text-change streams on the address and amount
 * fields, and the EvmGasLayout listener, write into the shared TransactionExtra as the user edits.
 * Pressing next runs validParams, which asks the presenter about pending transactions;
 * checkPendingStatus then opens the confirmation screen, optionally marked as a repeat.
 */
package com.melnetix.module.arbitrum.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.arbitrum.ui.activity.base.BaseArbitrumActivity;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.wallet.common.res.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered with ARouter under /arbitrum/transfer, so callers open it by path with the
 * CONTACT_INFO, TOKENMARKETBEAN and TRANSFER_RESULT_ADDRESS extras that initViews reads.
 */
@Route(path = "/arbitrum/transfer")
public class ArbitrumTransferActivity extends BaseArbitrumActivity implements ArbitrumTransferContract.TransferView {


    /**
     * Boolean extra key sent to the confirmation route. It is true when the user picked the
     * speed-up option in checkPendingStatus and false otherwise.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";


    static {
        // Lets AppCompat inflate vector drawables referenced from resources. It is set once when
        // the class loads, before any activity view is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled in initInjector; every balance, gas, nonce and address lookup goes through it, and
     * the answers come back through the TransferView callbacks below.
     */
    @Inject
    ArbitrumTransferPresenter<ArbitrumTransferContract.TransferView> presenter;
    @BindView(2131428356)
    Toolbar mToolbar;


    @BindView(2131428370)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428436)
    LinearLayout mMarqueeView;
    @BindView(2131428435)
    CircleImageView mTransferHeaderCiv;
    @BindView(2131428438)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(2131428427)
    View mTransferContactHeader;
    @BindView(2131428461)
    AppCompatTextView mTransferTonameTv;
    @BindView(2131428460)
    AutofitTextView mTransferToaddressTv;
    @BindView(2131428441)
    AppCompatButton mTransferPasteBtn;
    @BindView(2131428463)
    View mTransferAddressHeader;
    @BindView(2131428442)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(2131428429)
    AppCompatImageView mTransferDetectionIv;
    @BindView(2131428430)
    LinearLayout mTransferDetectionLl;
    @BindView(2131428437)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(2131428420)
    AppCompatTextView mTransferAliasTv;
    @BindView(2131428462)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(2131428421)
    AppCompatTextView mTransferAssetethTv;
    @BindView(2131428439)
    AppCompatButton mTransferNextBtn;
    @BindView(2131427792)
    EvmGasLayout mEvmGasLayout;


    /**
     * True only while the amount field holds something other than blank text or a lone dot;
     * validParams refuses to continue when it is false.
     */
    private boolean hasAmount;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Shared draft of the transfer. It is filled from the intent, the wallet, the address and
     * amount listeners and the gas listener, then validated and passed on to confirmation.
     */
    private TransactionExtra transactionExtra;
    /**
     * Set only when an address check returns a warning; the timer in getAddressInfoSuccess starts
     * it scrolling when it is non-null.
     */
    private MarqueeView marqueeView;

    /**
     * Entry read for the ETH balance and price when the selected asset is a token, because the gas
     * fee is checked and valued in ETH.
     */
    private TokenMarketBean ethTokenMarket;
    private TokenMarketBean tokenMarket;
    /**
     * Balances and price start as zero strings, so the BigDecimal parsing in validParams works
     * before the presenter reports real values.
     */
    private String ethBalance = "0";
    private String tokenBalance = "0";
    /**
     * True when the asset symbol is not ETH and the asset has a contract address. It decides which
     * balance checks apply, whether the gas estimate is scaled and whether call data is validated.
     */
    private boolean isTokenTransfer = false;
    private String lastPrice = "0.0";


    @Override
    public int getLayoutId() {
        return R.layout.arbitrum_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The presenter field is only filled by this injection, so attachView must come after it;
        // the super call runs last.
        getActivityComponent().injectTransfer(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Pairs with the unregister in onDestroy; while registered, a WalletSession event can
        // close this screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        this.transactionExtra = new TransactionExtra();

        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String transferResultAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // All asset-dependent setup is skipped when no TOKENMARKETBEAN extra is given, which
        // leaves the balances at zero.
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarket.getBalance())),
                    tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setDecimal(tokenMarket.getDecimals());
            // The asset's stored gas limit is only a starting value; the gas layout listener
            // overwrites it with the selected limit.
            transactionExtra.setGasLimit(tokenMarket.getGasLimit());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            if (!tokenMarket.getSymbol().equals("ETH") && !TextUtils.isEmpty(tokenMarket.getAddress())) {
                isTokenTransfer = true;
                // The result is used only as the ETH entry for gas balance and fiat price. If it
                // is null, ethBalance and lastPrice keep their zero defaults.
                ethTokenMarket = presenter.getTokenMarket("");
                if (ethTokenMarket != null) {
                    ethBalance = ethTokenMarket.getBalance();
                    lastPrice = ethTokenMarket.getLast();
                }
                tokenBalance = tokenMarket.getBalance();
                //合约不显示data区域
                mEvmGasLayout.setContrctDataGone();
            } else {
                // For plain ETH the asset itself supplies both the spendable balance and the price
                // used to value gas.
                ethBalance = tokenMarket.getBalance();
                lastPrice = tokenMarket.getLast();
            }

            ArbitrumWalletInfoBean activeArbitrumWallet = presenter.getActiveArbitrumWallet();
            if (activeArbitrumWallet != null) {
                transactionExtra.setFromHeadImg(activeArbitrumWallet.getHeadImg());
                // Sender and recipient addresses are stored lowercased throughout this class.
                transactionExtra.setFrom(activeArbitrumWallet.getAddress().toLowerCase());
                transactionExtra.setFromName(activeArbitrumWallet.getWalletName());
                transactionExtra.setWalletType(activeArbitrumWallet.getWalletType());
                // The nonce arrives later through returnArbitrumGetTransactionCount, which pushes
                // it into the gas layout.
                presenter.loadTransactionCount(transactionExtra.getFrom());
            }
        }

        // A prefilled address is written to the field and checked at once, before the text-change
        // stream is subscribed.
        if (!TextUtils.isEmpty(transferResultAddress)) {

            mTransferPasteaddressEdit.setText(transferResultAddress);
            transactionExtra.setTo(transferResultAddress.toLowerCase());
            checkAddress(transferResultAddress);

        }

        // A contact takes precedence over a prefilled address, because showContactHeader sets the
        // recipient to the contact's address after the step above. Without a contact, the plain
        // address header is shown instead.
        if (contactAddressBean != null) {
            showContactHeader(contactAddressBean);
            checkAddress(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the field's current text on subscribe. That first emission is dropped
        // only when both a contact and a prefilled address were supplied; otherwise the current
        // text is handled like any later edit.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(contactAddressBean != null && !TextUtils.isEmpty(transferResultAddress) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {

                // Trimmed non-empty text becomes the recipient and is checked. Clearing the field
                // brings back the paste button and hides any warning marquee.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    setToAddress(charSequence.toString().trim());
                } else {
                    mTransferPasteBtn.setVisibility(View.VISIBLE);
                    if (mMarqueeView.getVisibility() == View.VISIBLE) {
                        mMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });

        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Blank input and a lone dot count as no amount, because new BigDecimal cannot
                // parse them; the fiat hint then shows only the unit.
                if (TextUtils.isEmpty(charSequence.toString().trim()) ||
                        ".".equals(charSequence.toString().trim()) || tokenMarket == null || transactionExtra == null) {
                    mTransferYmoneyTv.setText(String.format("\u2248 %s", monetaryUnit.getUnit()));
                    hasAmount = false;
                } else {
                    hasAmount = true;
                    // The fiat value is last price times amount, with a missing price counted as
                    // 0.00. For example, a price of 2000 and an amount of 0.5 give 1000, formatted
                    // to monetaryUnit.getPoint() decimals.
                    BigDecimal conversion = new BigDecimal((tokenMarket.getLast() != null ?
                            tokenMarket.getLast() : "0.00")).multiply(new BigDecimal(charSequence.toString().trim()));
                    String unitvalue;
                    // Unit type 1 places the unit after the number with a space; any other type
                    // puts the unit directly before the number.
                    if (monetaryUnit.getType() == 1) {
                        unitvalue = String.format("\u2248 %s %s",
                                NumberFormatUtils.formatWithScale(conversion, monetaryUnit.getPoint()),
                                monetaryUnit.getUnit());
                    } else {
                        unitvalue = String.format("\u2248 %s%s", monetaryUnit.getUnit(),
                                NumberFormatUtils.formatWithScale(conversion, monetaryUnit.getPoint()));
                    }
                    transactionExtra.setTotalMoney(unitvalue);
                    mTransferYmoneyTv.setText(unitvalue);
                    transactionExtra.setValue(charSequence.toString().trim());
                }
            }
        });

        // Gas prices are requested for every asset. ETH balances are loaded directly, while tokens
        // use refreshTokenInfo instead.
        presenter.getGasPrice();
        if (tokenMarket != null) {
            if (!isTokenTransfer) {
                presenter.loadTokenBalance(tokenMarket);
            } else {
                presenter.refreshTokenInfo(tokenMarket);
            }
        }

        // Each gas selection in the layout replaces price, limit, nonce and data together; these
        // are the values validParams later checks.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null) {
                    transactionExtra.setGasPrice(activeGasBean.getGasPrice());
                    transactionExtra.setGasLimit(activeGasBean.getGasLimit());
                    transactionExtra.setNonce(activeGasBean.getNonce());
                    transactionExtra.setData(activeGasBean.getData());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initViews, then detaches the presenter before the base
        // teardown.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletChange) {
        // Only WalletSession events of type 8 close the screen; events of any other type are
        // ignored.
        if (walletChange.getType() == 8) {
            finish();
        }
    }


    /**
     * Hides the paste button once an address is present, stores the lowercased address as the
     * recipient and then validates it.
     */
    private void setToAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address.toLowerCase());
        checkAddress(address);
    }

    private void checkAddress(String address) {
        // Only a syntactically valid address triggers the presenter call, the rotating detection
        // indicator that getAddressInfoSuccess later clears, and saving the address as recent
        // under the current chain's key. An invalid address only hides the warning marquee.
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.submitTransaction(this.transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.saveRecentAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 从剪切板中获取数据
     */
    private void pasteFromClipboard() {
        // Only the text of the first clip item is used, and empty or non-text clips do nothing.
        // Setting the field also fires the text-change stream, and setToAddress is called directly
        // as well.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && transactionExtra != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                CharSequence clipText = clipData.getItemAt(0).getText();
                String text = clipText != null ? clipText.toString() : null;
                if (!TextUtils.isEmpty(text)) {
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(text);
                    setToAddress(text);
                }
            }
        }
    }

    /**
     * 校验各参数合法性
     */
    private void validParams() {
        // Without an asset or a draft, validation does nothing and shows no message.
        if (transactionExtra == null || tokenMarket == null) {
            return;
        }
        // Checks run in a fixed order and stop at the first failure, showing one error: recipient,
        // amount, gas price, gas limit, nonce, call data, then balances.
        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "ETH"));
            return;
        }
        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        if (!StringUtils.isDecimal(transactionExtra.getGasPrice())) {
            onError(getString(R.string.gas_price_is_null));
            return;
        }

        if (!StringUtils.isDecimal(transactionExtra.getGasLimit())) {
            onError(getString(R.string.gas_limit_is_null));
            return;
        }
        if (TextUtils.isEmpty(transactionExtra.getNonce())) {
            onError(getString(R.string.gas_nonce_is_null));
            return;
        }
        // Call data is checked only for plain ETH transfers. Non-empty data must be accepted by
        // web3j's Numeric.decodeQuantity, otherwise invalid_data is shown.
        if (!isTokenTransfer &&
                !TextUtils.isEmpty(transactionExtra.getData())) {
            String data = transactionExtra.getData();
            if (!TextUtils.isEmpty(data)) {
                try {
                    Numeric.decodeQuantity(data);
                } catch (Exception e) {
                    onError(getString(R.string.invalid_data));
                    return;
                }
            }
        }
        // The fee in ETH is gas price times gas limit divided by 10^9, truncated to 18 decimals,
        // which treats the price as gwei. For example, 0.1 × 21000 / 10^9 = 0.0000021.
        BigDecimal gasFee = new BigDecimal(transactionExtra.getGasPrice())
                .multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(9), 18, BigDecimal.ROUND_DOWN);

        // ETH transfers need balance ≥ amount + fee; for example, 1 covers 0.9 + 0.0000021. Token
        // transfers need token balance ≥ amount and, separately, ETH balance ≥ fee.
        if (!isTokenTransfer) {
            if (new BigDecimal(ethBalance).compareTo(new BigDecimal(transactionExtra.getValue()).add(gasFee)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            if (new BigDecimal(ethBalance).compareTo(gasFee) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), "ETH"));
                return;
            }
        }

        // The fiat gas cost is ETH price times fee. Unlike the amount hint, the unit is always
        // placed before the number here.
        BigDecimal gasMONEY = new BigDecimal(lastPrice).multiply(gasFee);

        String value = NumberFormatUtils.formatWithScale(gasMONEY, monetaryUnit.getPoint());

        String aboutUp = String.format("\u2248 %s%s", monetaryUnit.getUnit(), value);

        String moneyFormat = getResources().getString(R.string.btc_cost);
        // The gas summary combines the fee shown to at most eight decimals, the ETH label and the
        // fiat estimate, using the btc_cost format.
        this.transactionExtra.setAboutGasUsed(String.format(moneyFormat,
                NumberFormatUtils.formatUpToEightDecimals(gasFee), "ETH", aboutUp));

        // Confirmation is not opened here; it waits for checkPendingStatus after the presenter
        // checks the sender's pending transactions.
        presenter.checkPendingTransaction(this.transactionExtra.getFrom());
    }

    @Override
    public void returnArbitrumGetTransactionCount(BigInteger transactionCount) {
        // The sender's transaction count becomes the nonce shown in the gas layout.
        mEvmGasLayout.applyNonce(transactionCount.toString());
    }

    @Override
    public void checkPendingStatus(boolean isUsePending) {
        // When a transaction is pending, the user chooses. The negative button speeds it up and
        // opens confirmation as a repeat, while the positive button continues as a new transfer.
        // With nothing pending, confirmation opens directly.
        if (isUsePending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openConfirmTransfer(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openConfirmTransfer(false);
                        }
                    }).create().show();
        } else {
            openConfirmTransfer(false);
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger estimateGas) {
        String num;
        // Token estimates are raised by half and truncated, so 33333 becomes 49999; ETH estimates
        // are applied unchanged.
        if (isTokenTransfer) {
            BigDecimal value = new BigDecimal(estimateGas).multiply(new BigDecimal("1.5"));
            num = value.toBigInteger().toString();
        } else {
            num = estimateGas.toString();
        }

        if (!TextUtils.isEmpty(num)) {
            mEvmGasLayout.applyGasLimit(num);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPriceOracle) {
        // Oracle values are parsed as floats and turned back into strings, so a standard price of
        // "5" becomes "5.0". A non-numeric value throws NumberFormatException.
        Float safeLow = Float.valueOf(gasPriceOracle.getSafeLow());
        Float average = Float.valueOf(gasPriceOracle.getStandard());
        Float fast = Float.valueOf(gasPriceOracle.getFast());
        GasTransBean gasTransBean = new GasTransBean();

        // Three tiers are listed in the order low, recommended, fast. Only the recommended tier is
        // marked selected, and its price becomes the initial active gas price.
        ArrayList<GasBean> gasBeen = new ArrayList<>();
        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(safeLow),
                gasPriceOracle.getSafeLowTime(), false));
        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(average),
                gasPriceOracle.getStandardTime(), true));
        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(fast),
                gasPriceOracle.getFastTime(), false));

        gasTransBean.setGasBeans(gasBeen);

        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(average));
        // The starting limit comes from the asset, so this callback needs tokenMarket to be set.
        activeGasBean.setGasLimit(tokenMarket.getGasLimit());

        gasTransBean.setActiveGasBean(activeGasBean);
        // The layout receives the ETH price so it can value the fee in fiat.
        mEvmGasLayout.setGasData(gasTransBean, lastPrice, "ETH");
    }

    /**
     * 进入交易确认界面
     */
    private void openConfirmTransfer(boolean isRepeat) {
        // Passes the whole draft as TRANSFERINFO together with the repeat flag.
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/arbitrum/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeat)
                    .withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Bound to the paste button, the next button and the balance label. Tapping the balance label
     * fills the amount field with the full balance of the selected asset.
     */
    @OnClick({2131428441, 2131428439, 2131428421})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            if (tokenMarket != null) {
                if (!isTokenTransfer) {
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The result is handled after a one-second delay, which also stops the detection animation
        // and hides its row.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // Warning 1 shows the message in the marquee; scrolling starts from the separate
                // three-second timer below.
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                // If a contact header is already showing, the lookup only adds an avatar, name and
                // verification badge to it.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showAddressInfo(addressInfo);
                } else {
                    // A non-zero isKYC swaps to the contact header and re-sets the recipient from
                    // the lowercased field text. Otherwise, the first saved local contact for that
                    // address, if any, supplies the header.
                    if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        showAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> nameContact = presenter.queryContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            // 显示地址联系人
                            if (nameContact == null || nameContact.isEmpty() || transactionExtra == null) {
                                mTransferContactHeader.setVisibility(View.GONE);
                            } else {
                                showContactHeader(nameContact.get(0));
                            }
                        }
                    }
                }
            }
        },1000);
        // Fires three seconds after each lookup on the main thread and is dropped when the
        // activity is destroyed.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new
                                                    rx.functions.Action1<Long>() {
                                                        @Override
                                                        public void call(Long i) {
                                                            if (marqueeView != null) {
                                                                marqueeView.startScroll();
                                                            }
                                                        }
                                                    });
    }

    private void showAddressInfo(AddressInfo addressInfo) {
        // Only non-empty avatar and name values overwrite the header, so a missing name keeps
        // whatever was shown before.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
        // isKYC 2 is the only value that shows the badge and marks the draft as verified. Other
        // non-zero values still show the contact header, but without the badge.
        if (addressInfo.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transactionExtra.setToName(addressInfo.getName());
        }
    }


    /**
     * Switches to the contact header and fills both the header and the draft from a saved contact;
     * the badge is always hidden here. The address is shown as stored but kept lowercased in the
     * draft.
     */
    private void showContactHeader(ContactAddressBean contactInfo) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(contactInfo.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactInfo.getName()));
        transactionExtra.setToName(contactInfo.getName());
        mTransferToaddressTv.setText(contactInfo.getAddress());
        transactionExtra.setTo(contactInfo.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactInfo.getHeaderimg());
    }

    @Override
    public void returnAndTokenBalance(EthAndTokenBalance balance) {
        // Empty fields leave the previous balance in place. The label shows the balance of
        // whichever asset is being sent, to at most eight decimals.
        if (balance != null) {
            if (!TextUtils.isEmpty(balance.getEthBalance())) {
                ethBalance = balance.getEthBalance();
            }
            if (!TextUtils.isEmpty(balance.getTokenBalance())) {
                tokenBalance = balance.getTokenBalance();
            }

            if (!isTokenTransfer) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                        NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)),
                        tokenMarket.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                        NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)),
                        tokenMarket.getAlias()));
            }
        }


    }
}
