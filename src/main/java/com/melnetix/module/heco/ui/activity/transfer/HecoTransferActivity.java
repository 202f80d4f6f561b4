/*
 * Android screen that sends the Heco chain's native coin or a contract token, gathering the
 * recipient, amount and gas settings into one TransactionExtra that is handed to the confirm
 * route. Intent extras supply the asset, an optional recipient and an optional contact; the
 * injected presenter does lookups and reports back through the TransferView callbacks. Recipient
 * edits run through setToAddress and checkAddress, and getAddressInfoSuccess then picks between
 * the plain address header and the contact header. The Next button runs validParams, which must
 * pass every check before checkPendingStatus2, and checkPendingStatus opens the confirm screen.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.token.heco.HecoChainConfig;
import app.wallet.AppDataManager;
import app.wallet.core.heco.R;
import app.wallet.core.heco.R2;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/heco/transfer")
public class HecoTransferActivity extends BaseHecoActivity implements TransferContract.TransferView {

    /**
     * Extra key read by the confirm route; it carries true only when the user picks the speed-up
     * button in the pending-transaction dialog.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";
    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawables from
        // resources for the whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Field-injected in initInjector; it must be set before attachView is called there.
     */
    @Inject
    HecoTransferPresenter<TransferContract.TransferView> presenter;


    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.ugas_layout)
    EvmGasLayout mEvmGasLayout;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_nameBadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_ll)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;

    /**
     * Set only when the address lookup reports a warning; the delayed timer in
     * getAddressInfoSuccess starts its scroll only if it is non-null.
     */
    private MarqueeView marquee;

    /**
     * The single record this screen fills step by step (sender, recipient, amount, gas, contact
     * details) and passes as a Parcelable to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean token;//要转账的虚拟资产，可能是主链币，也可能是通证
    /**
     * Native-coin balance as a decimal string; validParams checks it against amount plus fee for a
     * coin transfer and against the fee alone for a token transfer.
     */
    private String balance = "0";
    /**
     * Token balance, used only for contract transfers; returnAndTokenBalance overwrites it only
     * with non-empty values.
     */
    private String tokenBalance = "0";
    /**
     * Set by the amount watcher; it is true only while the field holds something other than blank
     * or a lone ".".
     */
    private boolean hasAmount;
    private boolean isContractTransfer = false;//是不是通证转账  false主链币转账  true 通证转账
    /**
     * Price per native coin, used to value the gas fee in the selected currency and handed to the
     * gas layout.
     */
    private String unitPrice = "0.0";
    private MonetaryUnitBean monetaryUnit;

    /**
     * Only looked up for contract transfers; if it is null, balance and unitPrice keep their
     * defaults of "0" and "0.0".
     */
    private TokenMarketBean contractToken;


    @Override
    public int getLayoutId() {
        return R.layout.heco_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first because presenter is an injected field; attachView then
        // links the presenter to this view before the base class runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; registering here lets WalletSession events
        // close the screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // With no token extra the header, sender and balances stay unset and validParams later
        // does nothing.
        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())), token.getAlias()));
            mTransferAliasTv.setText(token.getAlias());
            transactionExtra.setAlias(token.getAlias());
            transactionExtra.setTokenLogo(token.getImg());
            transactionExtra.setDecimal(token.getDecimals());
            transactionExtra.setGasLimit(token.getGasLimit());

            transactionExtra.setContractAddress(token.getAddress());


            // token符号与当前主链币相同或没有合约地址时，进行的是主币转账
            // 否则是通证转账
            if (HecoChainConfig.getAlias().equals(token.getSymbol()) || TextUtils.isEmpty(token.getAddress())) {
                balance = token.getBalance();
                unitPrice = token.getLast();
            } else {
                isContractTransfer = true;
                // For token transfers the native balance and price come from this separate market
                // entry, because the gas fee is still paid in the native coin.
                contractToken = presenter.getTokenMarket("");
                if (contractToken != null) {
                    balance = contractToken.getBalance();
                    unitPrice = contractToken.getLast();
                }
                tokenBalance = token.getBalance();
                // Token transfers hide the custom data field, and validParams checks data only for
                // coin transfers.
                mEvmGasLayout.setContrctDataGone();
            }
            HecoWalletInfoBean walletInfoBeans = presenter.getActiveHecoWallet();
            if (walletInfoBeans != null) {
                transactionExtra.setFromHeadImg(walletInfoBeans.getHeadImg());
                transactionExtra.setFrom(walletInfoBeans.getAddress().toLowerCase());
                transactionExtra.setFromName(walletInfoBeans.getWalletName());
                transactionExtra.setWalletType(walletInfoBeans.getWalletType());
                // The nonce comes back through returnHecoGetTransactionCount and is applied to the
                // gas layout.
                presenter.getTransactionCount(transactionExtra.getFrom());
            }
        }

        // A recipient passed in the Intent is set on the record before checkAddress, so the gas
        // estimate sees it.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transactionExtra.setTo(address.toLowerCase());
            checkAddress(address);
        }

        // A contact replaces the plain address header; without one the address header is shown and
        // the contact header hidden until an address lookup changes that.
        if (contactAddressInfo != null && transactionExtra != null) {
            fillContact(contactAddressInfo);
            checkAddress(contactAddressInfo.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the current text on subscribe; that first emission is skipped only when
        // both the contact and address extras are present, since both already went through
        // checkAddress above.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactAddressInfo != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Non-blank text becomes the new recipient; blank text brings the paste
                        // button back and hides any warning marquee.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            setToAddress(charSequence.toString().trim());
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE)
                                mMarqueeView.setVisibility(View.GONE);
                        }
                    }
                });

        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // A lone "." is excluded because BigDecimal cannot parse it; other text
                        // that is not a number would make the BigDecimal below throw.
                        if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && token != null && transactionExtra != null) {
                            hasAmount = true;
                            String balance = token.getLast();
                            if (balance == null) {
                                balance = "0.00";
                            }
                            // Example: price "2.5" and amount "4" give 10.0, formatted to
                            // monetaryUnit.getPoint() decimals; a missing price gives 0.
                            BigDecimal totalMoney = new BigDecimal(balance).multiply(new BigDecimal(charSequence.toString().trim()));
                            String money;
                            // Type 1 puts the currency unit after the number, any other type puts
                            // it in front.
                            if (monetaryUnit.getType() == 1) {
                                money = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(totalMoney, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                            } else {
                                money = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(totalMoney, monetaryUnit.getPoint()));
                            }
                            transactionExtra.setTotalMoney(money);

                            mTransferYmoneyTv.setText(money);
                            // value is stored only in this branch, so clearing the field leaves
                            // the old value on the record; hasAmount = false is what makes
                            // validParams reject it.
                            transactionExtra.setValue(charSequence.toString().trim());
                        } else {
                            mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                            hasAmount = false;
                        }
                    }
                });
        // The oracle result arrives in returnGasPrice, which builds the speed options in the gas
        // layout.
        presenter.getGasPrice();

        if (token != null) {
            // Coin transfers ask for balances; token transfers ask for gas price data for that
            // token.
            if (!isContractTransfer) {
                presenter.queryBalance(token);
            } else {
                presenter.queryGasPrice(token);
            }
        }
        // Each change in the gas layout copies price, limit, nonce and data onto the record;
        // validParams reads them only from there.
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

    /**
     * Needs transactionExtra.to set first, since estimateGas gets the whole record; the result
     * comes back in returnEthEstimateGas.
     */
    private void checkAddress(String address) {
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.estimateGas(transactionExtra);
            // The spinning detection row stays visible until getAddressInfoSuccess clears its
            // animation and hides it.
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.saveAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            // An invalid address triggers no lookup and only hides any warning left from an
            // earlier address.
            if (mMarqueeView.getVisibility() == View.VISIBLE)
                mMarqueeView.setVisibility(View.GONE);
        }
    }

    /**
     * Called on every non-blank edit, so each keystroke that forms a valid address starts a new
     * estimate and lookup.
     */
    private void setToAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE)
            mTransferPasteBtn.setVisibility(View.GONE);
        // Recipients are stored lowercase here and in fillContact and getAddressInfoSuccess.
        transactionExtra.setTo(address.toLowerCase());
        checkAddress(address);
    }

    private void pasteAddress() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && transactionExtra != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is read; a clip with no text gives an empty string and
                // nothing changes.
                CharSequence clipText = clipData.getItemAt(0).getText();
                String calc = clipText != null ? clipText.toString() : "";
                if (!TextUtils.isEmpty(calc)) {
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(calc);

                    setToAddress(calc);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own message: recipient,
     * amount, gas price, gas limit, nonce, data, then balances.
     */
    private void validParams() {
        if (transactionExtra != null && token != null) {
            if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), HecoChainConfig.getSymbol()));
                return;
            }

            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }


            // Gas price and limit must be decimal strings because both are parsed as BigDecimal
            // for the fee below.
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

            if (!isContractTransfer) {
                // For coin transfers any custom data must parse as a hex quantity; web3j's
                // decodeQuantity throws otherwise.
                if (!TextUtils.isEmpty(transactionExtra.getData())) {
                    String inputData = transactionExtra.getData();
                    if (!TextUtils.isEmpty(inputData)) {
                        try {
                            Numeric.decodeQuantity(inputData);
                        } catch (Exception e) {
                            onError(getString(R.string.invalid_data));
                            return;
                        }
                    }
                }
            }

            // Fee in native coin, treating gas price as units of 10^-9 coin and rounding down to
            // the chain's decimals. Example: price 5 and limit 21000 give 105000 / 10^9 =
            // 0.000105.
            BigDecimal bidMinum = new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(transactionExtra.getGasLimit()))
                    .divide(new BigDecimal(10).pow(9), HecoChainConfig.getDecimals(), BigDecimal.ROUND_DOWN);

            if (!isContractTransfer) {//主链币转账
                // Amount and fee together must fit: balance 1, amount 0.9999 and fee 0.000105 give
                // 1.000005, so this fails.
                if (new BigDecimal(balance).compareTo(new BigDecimal(transactionExtra.getValue()).add(bidMinum)) < 0) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {//通证转账
                // A token transfer needs enough token for the amount and, checked next, enough
                // native coin for the fee.
                if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                if (new BigDecimal(balance).compareTo(bidMinum) < 0) {
                    onError(String.format(getString(R.string.insufficient_module_balance), HecoChainConfig.getAlias()));
                    return;
                }
            }


            // Values the fee in fiat as fee times native unit price; this line always puts the
            // currency unit in front, whatever the monetary unit type.
            String value = NumberFormatUtils.formatWithScale(new BigDecimal(unitPrice != null ? unitPrice : "0.00").multiply(bidMinum), monetaryUnit.getPoint());
            String divuslt = String.format("≈ %s%s", monetaryUnit.getUnit(), value);
            String costFormat = getResources().getString(R.string.btc_cost);
            transactionExtra.setAboutGasUsed(String.format(costFormat, NumberFormatUtils.formatUpToEightDecimals(bidMinum), HecoChainConfig.getAlias(), divuslt));

            // Validation ends here; the presenter's answer arrives in checkPendingStatus, which
            // opens the confirm screen.
            presenter.checkPendingStatus2(transactionExtra.getFrom());
        }
    }

    /**
     * Opens the confirm route with the filled record as "TRANSFERINFO" and the repeat flag under
     * PARAMS_IS_REPEAT_TRANSFER.
     */
    private void openConfirm(boolean isRepeatTransfer) {
        if (transactionExtra != null)
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/heco/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initViews and detaches the presenter before the base class
        // tears down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only a session event of type 8 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (view.getId() == R.id.transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.transfer_asseteth_tv) {
            if (token == null) {
                return;
            }
            if (!isContractTransfer) {
                mTransferMoneyEdit.setText(balance);
            } else {
                mTransferMoneyEdit.setText(tokenBalance);
            }

        }
    }


    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalanceBeans) {
        // Empty fields from the presenter keep the previous value, so a partial result does not
        // reset a balance to blank.
        if (ethAndTokenBalanceBeans != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalanceBeans.getEthBalance()))
                balance = ethAndTokenBalanceBeans.getEthBalance();
            if (!TextUtils.isEmpty(ethAndTokenBalanceBeans.getTokenBalance()))
                tokenBalance = ethAndTokenBalanceBeans.getTokenBalance();


            // The header shows the balance of whatever is being sent, coin or token, with up to
            // eight decimals.
            if (!isContractTransfer) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(balance)), this.token.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), this.token.getAlias()));
            }
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger bigInteger) {
        String gas;
        // Example: an estimate of 33333 for a token transfer becomes 49999.5, truncated to 49999.
        if (isContractTransfer) {
            // 通证转账时预估的gas limit放大1.5倍
            gas = new BigDecimal(bigInteger).multiply(new BigDecimal("1.5")).toBigInteger().toString();
        } else {
            gas = bigInteger.toString();
        }
        if (!TextUtils.isEmpty(gas)) {
            mEvmGasLayout.applyGasLimit(gas);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPriceOracle) {
        // The oracle values are parsed as Float and written back with String.valueOf, so "5"
        // becomes "5.0" in the gas options.
        Float safe = Float.valueOf(gasPriceOracle.getSafeLow());
        Float stan = Float.valueOf(gasPriceOracle.getStandard());
        Float fast = Float.valueOf(gasPriceOracle.getFast());


        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gas = new ArrayList<>();
        // Three speed tiers are offered, with the standard one marked as selected.
        gas.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(safe), gasPriceOracle.getSafeLowTime(), false));
        gas.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(stan), gasPriceOracle.getStandardTime(), true));
        gas.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(fast), gasPriceOracle.getFastTime(), false));
        gasTransBean.setGasBeans(gas);

        // The preselected gas uses the standard price and the token's own gas limit until an
        // estimate replaces the limit.
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(stan));
        activeGasBean.setGasLimit(token.getGasLimit());
        gasTransBean.setActiveGasBean(activeGasBean);

        mEvmGasLayout.setGasData(gasTransBean, unitPrice, HecoChainConfig.getAlias());
    }

    @Override
    public void returnHecoGetTransactionCount(BigInteger bigInteger) {
        // Hands the nonce to the gas layout, which passes it back to the record through its change
        // listener.
        mEvmGasLayout.applyNonce(bigInteger.toString());
    }

    /**
     * Avatar and name are overwritten only when the lookup returns them; the KYC badge and flag
     * are always reset from getIsKYC(), shown only for 2.
     */
    private void applyContactInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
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
     * Switches to the contact header and fills recipient, name and avatar from the saved contact;
     * the badge stays hidden until a lookup sets it.
     */
    private void fillContact(ContactAddressBean contactAddressBeanInfo) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBeanInfo.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBeanInfo.getName()));
        transactionExtra.setToName(contactAddressBeanInfo.getName());
        mTransferToaddressTv.setText(contactAddressBeanInfo.getAddress());
        transactionExtra.setTo(contactAddressBeanInfo.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactAddressBeanInfo.getHeaderimg());
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // Runs a second later, so the detection animation shows for at least that long before the
        // result replaces it.
        mTransferDetectionIv.postDelayed(() -> {

            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                //查到地址信息时
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marquee = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marquee.setContent(addressInfo.getMsg());
                    marquee.setTextColor(R.color.primary_colors_orange);
                    marquee.setTextDistance(100);

                }
                // An already shown contact header only gets refreshed; otherwise a non-zero KYC
                // value switches to the contact header using the typed address.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyContactInfo(addressInfo);
                } else {
                    //如果地址属于已认证用户
                    if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        applyContactInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        // For an address without KYC, a saved contact with that lowercase address
                        // fills the header from the first match; with none, the contact header
                        // stays hidden.
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddresss = presenter.queryContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            if (contactAddresss != null && !contactAddresss.isEmpty() && transactionExtra != null)
                                fillContact(contactAddresss.get(0));
                            else
                                mTransferContactHeader.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, 1000L);
        // Fires three seconds after the callback, about two seconds after the delayed block above
        // may have created the marquee.
        rx.Observable.timer(3L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long l) {
                if (marquee != null) {
                    marquee.startScroll();
                }
            }
        });
    }

    @Override
    public void checkPendingStatus(boolean isPendingStatus) {
        // With a pending transaction the user chooses between speed up, which opens confirm with
        // repeat true, and continue, which uses false; otherwise confirm opens directly with
        // false.
        if (isPendingStatus) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, (dialog, which) -> openConfirm(true))
                    .setPositiveButton(R.string.transfer_continue, (dialog, which) -> openConfirm(false)).create().show();
        } else {
            openConfirm(false);
        }
    }
}
