/*
 * Runs the screen for sending a native coin or a contract token on an EVM chain. It reads the
 * token, a recipient address and a saved contact from the launching intent, then fills one
 * TransactionExtra as the user types an address and amount or changes gas in the EvmGasLayout.
 * Work flows through the injected presenter: the activity asks it for gas prices, nonce, balances,
 * gas estimates and address info, and the View2 callbacks below take in the results. validParams
 * checks the collected transaction in a fixed order, then asks the presenter about pending
 * transactions. The routed confirm screen is opened from checkPendingStatus.
 */
package com.melnetix.module.evm.ui.activity.transfer;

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
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.evm.R;
import com.melnetix.module.evm.R2;
import com.melnetix.module.evm.ui.activity.base.BaseEvmActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Opened through ARouter; each intent extra read in initViews is null-checked, so the screen also
 * starts with no token, address or contact.
 */
@Route(path = "/evm/transfer")
public class EvmTransferActivity extends BaseEvmActivity implements EvmTransferContract.View2{

    static {
        // Lets vector drawables be loaded from resources on older platform versions; it sits in a
        // static block so it runs once, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Injected in initInjector and attached to this view there; initViews calls it right away, so
     * it must be attached before the views are set up.
     */
    @Inject
    EvmTransferPresenter<EvmTransferContract.View2> presenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_aliasname_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;

    @BindView(R2.id.evmGasLayout)
    EvmGasLayout mEvmGasLayout;

    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;

    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;

    @BindView(R2.id.transfer_toolbar_address_header)
    View mTransferAddressHeader;

    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;

    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;

    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;

    @BindView(R2.id.marqueeview)
    LinearLayout mMarqueeView;

    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;

    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;

    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;


    /**
     * The one transaction being built; address, amount and gas listeners all write into it, and it
     * is passed whole to the confirm route.
     */
    private TransactionExtra transaction;
    private TokenMarketBean token;
    private String ethBalance = "0";
    /**
     * Kept as strings and parsed with BigDecimal when compared; "0" means no balance is known yet.
     */
    private String tokenBalance = "0";
    //是否是合约代币
    private boolean isContractToken = false;

    private MarqueeView marqueeView;
    private String tokenPrice = "0.0";
    private String tokenSymbol = "";
    /**
     * Used as the scale when gas cost is converted to coin units in validParams; it keeps 18
     * unless the token or the matched active token gives another value.
     */
    private int decimals = 18;
    /**
     * Set by the amount watcher; true only while the amount field holds something other than blank
     * or a lone ".".
     */
    private boolean hasAmount;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Intent key for the confirm screen; true when the user picks speed up in the
     * pending-transaction dialog.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";

    private TokenMarketBean contractToken;

    @Override
    public int getLayoutId() {
        return R.layout.evm_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // Attaching before super.initInjector lets anything the base class triggers already reach
        // a presenter that holds this view.
        presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the WalletSession handler lives
        // exactly as long as the views.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        transaction = new TransactionExtra();
        // 初始化联系人信息
        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // Without a token, no title, balance, symbol or sender is set, and validParams returns at
        // once.
        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())), token.getAlias()));
            mTransferAliasTv.setText(token.getAlias());

            transaction.setAlias(token.getAlias());
            transaction.setTokenLogo(token.getImg());
            transaction.setDecimal(token.getDecimals());

            transaction.setGasLimit(token.getGasLimit());
            transaction.setContractAddress(token.getAddress());
            // A non-empty contract address marks a contract token. Its symbol, decimals, price and
            // subtype come from the active token found by the presenter. The balance shown and
            // checked is the token's own, and the contract-data part of the gas layout is hidden.
            if (!TextUtils.isEmpty(token.getAddress())) {
                contractToken = presenter.findActiveTokenByAddress("");
                if (contractToken!=null){
                    tokenSymbol = contractToken.getSymbol();
                    decimals  = contractToken.getDecimals();
                    tokenPrice = contractToken.getLast();
                    transaction.setEosPublicKey(contractToken.getSubType());
                }

                isContractToken = true;
                tokenBalance = token.getBalance();
                mEvmGasLayout.setContrctDataGone();
            } else {
                tokenSymbol = token.getSymbol();
                decimals = token.getDecimals();
                transaction.setEosPublicKey(token.getSubType());
                ethBalance = token.getBalance();
                tokenPrice = token.getLast();
            }

            EvmWalletInfoBean evmWalletInfoBean = presenter.getActiveEvmWallet();
            if (evmWalletInfoBean != null) {
                transaction.setFromHeadImg(evmWalletInfoBean.getHeadImg());
                // Addresses are lowercased here and on every setTo call, so sender and recipient
                // compare in one form.
                transaction.setFrom(evmWalletInfoBean.getAddress().toLowerCase());
                transaction.setFromName(evmWalletInfoBean.getWalletName());
                transaction.setWalletType(evmWalletInfoBean.getWalletType());
                // The nonce result comes back through returnEvmGetTransactionCount into the gas
                // layout.
                presenter.loadTransactionCount(transaction.getFrom());
            }
        }
        // A scanned or passed-in address fills the field and starts detection at once, without
        // waiting for the text watcher.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transaction.setTo(address.toLowerCase());
            detectAddress(address);
        }

        // A contact replaces the plain address header with the contact header. That also
        // overwrites transaction.to with the contact's address.
        if (contactInfo != null && transaction != null) {
            showContactHeader(contactInfo);
            detectAddress(contactInfo.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }
        presenter.loadGasPriceOracle(token);

        // The first emission is skipped only when both a contact and an address were passed in.
        // Otherwise the current text is handled at once. Blank input shows the paste button again
        // and hides the warning marquee.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(contactInfo != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    onAddressInput(charSequence.toString().trim());
                } else {
                    mTransferPasteBtn.setVisibility(View.VISIBLE);
                    if (mMarqueeView.getVisibility() == View.VISIBLE) {
                        mMarqueeView.setVisibility(View.GONE);
                    }

                }
            }
        });

        // Works out the fiat estimate as the last price times the amount. For example, a price of
        // 2.5 and an amount of 4 give 10, formatted with the monetary unit's point as scale. Unit
        // type 1 places the unit after the number; any other type places it before. A lone "." is
        // rejected first because new BigDecimal(".") would throw.
        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                //转账金额
                if (!TextUtils.isEmpty(charSequence.toString().trim())
                        && !".".equals(charSequence.toString().trim()) && token != null && transaction != null) {
                    hasAmount = true;
                    // A null last price is treated as "0.00", so the estimate reads zero instead
                    // of failing.
                    BigDecimal exchangeAmount = new BigDecimal(token.getLast() != null ? token.getLast() : "0.00").multiply(new BigDecimal(charSequence.toString().trim()));
                    //法币金额
                    String totalMoney;
                    if (monetaryUnit.getType() == 1) {
                        totalMoney = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(exchangeAmount, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                    } else {
                        totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(exchangeAmount, monetaryUnit.getPoint()));
                    }
                    transaction.setTotalMoney(totalMoney);
                    mTransferYmoneyTv.setText(totalMoney);
                    // Value is written only on valid input. Clearing the field leaves the last
                    // value in transaction, and hasAmount = false is what stops validParams.
                    transaction.setValue(charSequence.toString().trim());
                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    hasAmount = false;
                }
            }
        });

        presenter.loadGasPriceOracle(token);
        // Native coins fetch balances, which arrive in returnAndTokenBalance. Contract tokens ask
        // for gas price with the token's decimals.
        if (token != null) {
            if (!isContractToken) {
                presenter.loadTokenBalance(token);
            } else {
                presenter.loadGasPrice(token, decimals);
            }
        }

        // In the shown code, this listener is the only way gas price, gas limit, nonce and data
        // reach the transaction. validParams rejects the transfer until the layout has reported
        // them.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGas) {
                if (transaction != null) {
                    transaction.setGasPrice(activeGas.getGasPrice());
                    transaction.setGasLimit(activeGas.getGasLimit());
                    transaction.setNonce(activeGas.getNonce());
                    transaction.setData(activeGas.getData());

                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregisters before the presenter detaches and before super tears down, so no event or
        // callback reaches a half-destroyed view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession msgWhat) {
        // Closes the screen only for session events whose type equals 8; all other types are
        // ignored.
        if (msgWhat.getType() == 8) {
            finish();
        }

    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            if (token != null) {
                if (!isContractToken) {
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * The paste button is hidden once any address text exists. Each edit resets transaction.to and
     * runs detection again.
     */
    private void onAddressInput(String s) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transaction.setTo(s.toLowerCase());
        detectAddress(s);

    }

    private void pasteAddress() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && transaction != null) {
            // Only the first clip item is read, and only its text. Non-text or empty clips leave
            // the field unchanged and show no message.
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                CharSequence clipText = clipData.getItemAt(0).getText();
                String clipboardText = clipText != null ? clipText.toString() : null;
                if (!TextUtils.isEmpty(clipboardText)) {
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(clipboardText);
                    onAddressInput(clipboardText);
                }
            }
        }

    }

    /**
     * A valid address starts gas estimation and a rotating progress indicator, and saves the
     * address as a recent transfer under the current chain's key. getAddressInfoSuccess later
     * stops the indicator. An invalid address only hides any warning marquee.
     */
    private void detectAddress(String address) {
        if (EthAddressValidator.isValidEthAddress(address.toString())) {
            presenter.estimateGas(transaction);
            presenter.estimateGas(transaction);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.saveRecentTransfer(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void checkPendingStatus(boolean pending) {
        if (pending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirmTransfer(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirmTransfer(false);
                        }
                    })
                    .create()
                    .show();
        } else {
            openConfirmTransfer(false);
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // UI changes wait 1000 ms so the detection indicator stays visible for a moment. If the
        // contact header already shows, only its details are refreshed. A non-zero KYC value
        // switches to the contact header. Otherwise saved contacts matching the lowercased address
        // are looked up, and the first match is shown.
        this.mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // Only a warning value of 1 shows the marquee and stores marqueeView; the 3-second
                // timer below scrolls it only if it has been set.
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyAddressInfo(addressInfo);
                } else if (addressInfo.getIsKYC() != 0) {
                    mTransferAddressHeader.setVisibility(View.GONE);
                    mTransferContactHeader.setVisibility(View.VISIBLE);
                    applyAddressInfo(addressInfo);
                    mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    transaction.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                } else if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    List<ContactAddressBean> contactAddressBeans = presenter.findContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    if (contactAddressBeans != null && !contactAddressBeans.isEmpty()
                            && transaction != null) {
                        showContactHeader(contactAddressBeans.get(0));
                    } else {
                        mTransferContactHeader.setVisibility(View.GONE);
                    }
                }
            }

        }, 1000);
        // The 3-second timer fires after the 1-second delayed block, so the marquee text is set
        // before scrolling starts. It is bound to DESTROY so it cannot fire into a destroyed
        // activity.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (marqueeView != null) {
                            marqueeView.startScroll();
                        }

                    }
                });
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPriceOracle) {
        // Oracle strings pass through Float, so a price of "20" becomes "20.0" in the gas beans.
        // The standard tier is flagged as recommended and also starts as the active price, with
        // the token's gas limit.
        Float safeLow = Float.valueOf(gasPriceOracle.getSafeLow());
        Float standard = Float.valueOf(gasPriceOracle.getStandard());
        Float fast = Float.valueOf(gasPriceOracle.getFast());
        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(safeLow), gasPriceOracle.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(standard), gasPriceOracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(fast), gasPriceOracle.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(standard));
        activeGasBean.setGasLimit(token.getGasLimit());
        gasTransBean.setActiveGasBean(activeGasBean);
        mEvmGasLayout.setGasData(gasTransBean, tokenPrice, tokenSymbol);

    }

    @Override
    public void returnEvmGetTransactionCount(BigInteger ethGetTransactionCount) {
        // The nonce goes to the gas layout, not the transaction; it reaches the transaction
        // through the gas change listener.
        mEvmGasLayout.applyNonce(ethGetTransactionCount.toString());

    }

    @Override
    public void returnEthEstimateGas(BigInteger ethEstimateGas) {
        String ethEstimateGasResult;
        // Contract token estimates are raised by half and truncated. For example, 60000 becomes
        // 90000, and 33333 becomes 49999.5, then 49999.
        if (isContractToken) {
            // 合约代币转账的预估 gas 上浮 50%
            BigDecimal estimateGasResult = new BigDecimal(ethEstimateGas)
                    .multiply(new BigDecimal("1.5"));
            ethEstimateGasResult = estimateGasResult.toBigInteger().toString();
        } else {
            ethEstimateGasResult = ethEstimateGas.toString();
        }
        if (!TextUtils.isEmpty(ethEstimateGasResult)) {
            mEvmGasLayout.applyGasLimit(ethEstimateGasResult);
        }
    }

    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        // Empty fields keep the previous balance, so a partial response does not reset a known
        // value to empty.
        if (ethAndTokenBalance != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
                ethBalance = ethAndTokenBalance.getEthBalance();
            }
            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
                tokenBalance = ethAndTokenBalance.getTokenBalance();
            }

            // The shown balance follows the token type: the coin balance when there is no contract
            // address, otherwise the token balance.
            if (TextUtils.isEmpty(token.getAddress())) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), token.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), token.getAlias()));
            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message. The order is
     * recipient address, amount, gas price, gas limit, nonce, call data (native coins only), then
     * balances.
     */
    private void validParams() {
        if (transaction == null || token == null) {
            return;
        }
        if (!EthAddressValidator.isValidEthAddress(transaction.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), tokenSymbol));
            return;
        }

        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        if (!StringUtils.isDecimal(transaction.getGasPrice())) {
            onError(getString(R.string.gas_price_is_null));
            return;
        }
        if (!StringUtils.isDecimal(transaction.getGasLimit())) {
            onError(getString(R.string.gas_limit_is_null));
            return;
        }
        if (TextUtils.isEmpty(transaction.getNonce())) {
            onError(getString(R.string.gas_nonce_is_null));
            return;
        }
        // Custom call data must parse as a hex quantity; contract tokens skip this check because
        // their data field is hidden in the layout.
        if (!isContractToken && !TextUtils.isEmpty(transaction.getData())) {
            String data = transaction.getData();
            if (!TextUtils.isEmpty(data)) {
                try {

                    Numeric.decodeQuantity(data);
                } catch (Exception e) {
                    onError(getString(R.string.invalid_data));
                    return;
                }
            }
        }
        //判断余额是否足够
        // gasPrice × gasLimit 除以 10^9 换算成主币数量
        BigDecimal gasNum = new BigDecimal(transaction.getGasPrice()).multiply(new BigDecimal(transaction.getGasLimit()))
                .divide(new BigDecimal(10).pow(9), decimals, BigDecimal.ROUND_DOWN);

        // Native coins need balance ≥ amount + gas. For example, a balance of 1 covers 0.9995 +
        // 0.00042 = 0.99992. Contract tokens need the token balance to cover the amount and the
        // coin balance to cover the gas separately.
        if (!isContractToken) {
            if (new BigDecimal(ethBalance).compareTo(new BigDecimal(transaction.getValue()).add(gasNum)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transaction.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            if (new BigDecimal(ethBalance).compareTo(gasNum) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), tokenSymbol));
                return;
            }
        }
        // The gas fiat text always puts the unit before the number, unlike the amount watcher, and
        // uses "0.00" when the price is null.
        String gasMoney = NumberFormatUtils.formatWithScale(new BigDecimal(tokenPrice != null ? tokenPrice : "0.00").multiply(gasNum), monetaryUnit.getPoint());
        String totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), gasMoney);
        String costFormat = getResources().getString(R.string.btc_cost);
        transaction.setAboutGasUsed(String.format(costFormat, NumberFormatUtils.formatUpToEightDecimals(gasNum), tokenSymbol, totalMoney));
        // Navigation waits for the pending check; checkPendingStatus is the callback that opens
        // the confirm screen.
        presenter.checkPendingTransaction(transaction.getFrom());

    }

    private void openConfirmTransfer(boolean isRepeatTransfer) {
        if (transaction != null) {
            // Passes the whole transaction as a parcel under "TRANSFERINFO" along with the repeat
            // flag.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/evm/confirmTrans").withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer).withParcelable("TRANSFERINFO", transaction).navigation();
        }

    }

    /**
     * Only non-empty image and name fields overwrite what is shown, so earlier contact details
     * stay. A KYC value of exactly 2 shows the badge and sets kyc; any other value hides it.
     */
    private void applyAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transaction.setToContactImg(addressInfo.getHeadimgUrl());
        }
        if (addressInfo.getIsKYC() == 2) {
            transaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transaction.setToName(addressInfo.getName());
        }
    }

    /**
     * Besides switching headers, this sets the recipient name, image and lowercased address in the
     * transaction. A saved contact therefore overrides whatever was typed. The KYC badge is hidden
     * because contacts carry no KYC value.
     */
    private void showContactHeader(ContactAddressBean contactAddressBeans) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(contactAddressBeans.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBeans.getName()));
        transaction.setToName(contactAddressBeans.getName());
        mTransferToaddressTv.setText(contactAddressBeans.getAddress());
        transaction.setTo(contactAddressBeans.getAddress().toLowerCase());
        transaction.setToContactImg(contactAddressBeans.getHeaderimg());

    }

}
