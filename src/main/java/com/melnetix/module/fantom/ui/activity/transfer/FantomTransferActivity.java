/*
 * Runs the send screen for the chain's native coin or one of its tokens, collecting recipient,
 * amount and gas into one shared TransactionExtra. initViews reads the token and any preset
 * recipient from the intent, then asks the presenter for the sender's nonce and gas prices.
 * Presenter callbacks fill the gas layout, balances and recipient header. Address edits and pastes
 * go through onAddressInput to queryAddressInfo. The next button runs validParams, which checks
 * the fields and balances, prices the fee and asks about pending transactions. checkPendingStatus
 * then opens the confirm screen with the TransactionExtra.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;

import app.wallet.AppDataManager;
import app.remote.api.chain.evm.NetworkConstants;
import app.wallet.modules.fantom.R;
import app.wallet.modules.fantom.R2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/fantom/transfer")
public class FantomTransferActivity extends BaseFantomActivity implements TransferContract.TransferView {
    /**
     * Boolean extra for the confirm screen; goToConfirm sets it to true only when the user picks
     * speed-up in the pending-transaction dialog.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";
    /**
     * Injected in initInjector, attached to this view there and detached in onDestroy.
     */
    @Inject
    FantomTransferPresenter<TransferContract.TransferView> presenter;
    @BindView(R2.id.toolbar)
    Toolbar                                                mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                                      mToolbarTitleTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView                                        mTransferHeaderCiv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView                                      mTransferAssetethTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView                                     mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout                                           mTransferDetectionLl;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText                                      mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton                                        mTransferPasteBtn;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText                                      mTransferMoneyEdit;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView                                      mTransferAliasTv;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView                                      mTransferYmoneyTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton                                        mTransferNextBtn;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView                                     mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView                                      mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView                                        mTransferToaddressTv;
    @BindView(R2.id.transfer_contact_header)
    View                                                   mTransferContactHeader;
    @BindView(R2.id.transfer_address_header)
    View                                                   mTransferAddressHeader;
    @BindView(R2.id.evm_gas_layout)
    EvmGasLayout                                           mEvmGasLayout;
    @BindView(R2.id.marquee_view)
    LinearLayout                                           mMarqueeView;
    /**
     * Set only when looked-up address info carries warning 1; the three-second timer in
     * getAddressInfoSuccess starts scrolling it only if it is non-null.
     */
    private MarqueeView                                    marquee;
    /**
     * Native coin balance as a decimal string; the "0" default lets validParams and the asset tap
     * parse it before any balance arrives.
     */
    private String                                         balance      = "0";
    /**
     * Token-side balance, read only when isTokenTransfer is true, in onViewClicked and
     * validParams.
     */
    private String                                         tokenBalance = "0";
    /**
     * Comes from the intent; returnAndTokenBalance and returnGasPrice use it without a null check.
     */
    private TokenMarketBean                                tokenMarket;
    /**
     * Looked up only in token mode, to supply the native balance and price that gas is paid and
     * valued in.
     */
    private TokenMarketBean                                nativeTokenMarket;
    private MonetaryUnitBean                               monetaryUnit;
    private TransactionExtra                               transactionExtra;
    /**
     * Price of the native coin, used to value the gas fee in fiat, both in the gas layout and in
     * validParams.
     */
    private String                                         tokenPrice   = "0";
    /**
     * True only while the amount field holds something other than blank text or a lone ".";
     * validParams refuses to continue while it is false.
     */
    private boolean                                        amountEntered;
    /**
     * Set once in initViews and never cleared; it selects which balance is checked and whether the
     * gas estimate is raised.
     */
    private boolean                                        isTokenTransfer = false;

    static {
        // Runs once when the class loads, so vector drawables work from resources before any
        // instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        // Empty values from the presenter keep the previous balances rather than overwriting them
        // with blanks.
        if (ethAndTokenBalance != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance()))
                balance = ethAndTokenBalance.getEthBalance();
            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance()))
                tokenBalance = ethAndTokenBalance.getTokenBalance();
            // The shown balance follows the alias test here, not the symbol and contract test that
            // sets isTokenTransfer.
            if (tokenMarket.getAlias().equals(NetworkConstants.getAlias()))
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(
                        new BigDecimal(balance)), tokenMarket.getAlias()));
            else
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(
                        new BigDecimal(tokenBalance)), tokenMarket.getAlias()));
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPrice) {
        // Each tier is parsed through Float, so a non-numeric value throws NumberFormatException,
        // and whole numbers come back as, for example, "12.0".
        Float aFloat = Float.valueOf(gasPrice.getSafeLow());
        Float aFloat1 = Float.valueOf(gasPrice.getStandard());
        Float aFloat2 = Float.valueOf(gasPrice.getFast());
        GasTransBean t = new GasTransBean();
        ArrayList<GasBean> list = new ArrayList<>();
        list.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(aFloat), gasPrice.getSafeLowTime(), false));
        // The standard tier is the one marked selected, and it also becomes the active gas price
        // below.
        list.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(aFloat1), gasPrice.getStandardTime(), true));
        list.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(aFloat2), gasPrice.getFastTime(), false));
        t.setGasBeans(list);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(aFloat1));
        // The starting gas limit is the token's stored default; returnEthEstimateGas can replace
        // it later through applyGasLimit.
        activeGasBean.setGasLimit(tokenMarket.getGasLimit());
        t.setActiveGasBean(activeGasBean);
        // The native price and symbol let the layout show the fee in both coin and fiat.
        mEvmGasLayout.setGasData(t, tokenPrice, NetworkConstants.getSymbol());
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The one-second delay keeps the rotating detection indicator on screen for at least that
        // long before it is cleared and hidden.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marquee = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marquee.setContent(addressInfo.getMsg());
                    marquee.setTextColor(R.color.primary_colors_orange);
                    marquee.setTextDistance(100);
                }
                // A visible contact header means a contact is already shown, so only the avatar,
                // KYC badge and name are overlaid.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyAddressInfo(addressInfo);
                } else {
                    // A non-zero isKYC makes the typed address a known recipient: the header
                    // switches and the lower-cased address becomes the destination.
                    if (addressInfo.getIsKYC() != 0x0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // With no KYC info, the local contact list for the lower-cased address
                            // is checked, and its first match is shown.
                            List<ContactAddressBean> list = presenter.queryContactsByAddress(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            if (list != null && !list.isEmpty() && transactionExtra != null) {
                                showContact(list.get(0x0));
                            } else {
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000L);
        // Fires once, on the main thread, three seconds after the result, about two seconds after
        // the header update. It is bound to DESTROY so it cannot touch a destroyed activity.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (marquee != null) {
                            marquee.startScroll();
                        }
                    }
                });
    }


    @Override
    public void returnEthEstimateGas(BigInteger ethGasLimit) {
        String gasLimit;
        // 代币转账时预估的 gas limit 上浮 50%
        if (isTokenTransfer) {
            gasLimit = new BigDecimal(ethGasLimit).multiply(new BigDecimal("1.5")).toBigInteger().toString();
        }else {
            gasLimit = ethGasLimit.toString();
        }
        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnFantomGetTransactionCount(BigInteger nonce) {
        // The sender's transaction count is passed to the gas layout as the nonce, and the layout
        // reports it back through onGasChanged.
        mEvmGasLayout.applyNonce(nonce.toString());
    }

    /**
     * Copies avatar, KYC state and name into both the header and transactionExtra. Only isKYC 2
     * shows the badge. An empty avatar or name keeps the previous value.
     */
    private void applyAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
        if (addressInfo.getIsKYC() == 0x2) {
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
     * Makes the contact the recipient. The address is shown as stored but saved lower-cased in
     * transactionExtra, and the KYC badge is always hidden for contacts.
     */
    private void showContact(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBean.getHeaderimg())
                .error(R.drawable.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }

    private void queryAddressInfo(String address) {

        // Only a valid address starts the lookup, the rotating indicator (stopped in
        // getAddressInfoSuccess) and saving the address as a contact under the current chain's
        // key.
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.submitTransaction(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(rotateAnimation);
            presenter.saveContact(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            // An invalid address hides any warning left from an earlier valid one.
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fantom_activity_transfer;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView so the presenter field is set; the base class runs
        // its own setup after.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registers for WalletSession events handled in onMessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Created first because every later step and presenter callback writes into it.
        transactionExtra = new TransactionExtra();
        // 判断是否有联系人传入
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // 判断是否有地址传入
        String resultAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // With no token in the intent, the title, balances and sender stay unset, and validParams
        // does nothing.
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(
                    new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getLogo());
            transactionExtra.setDecimal(tokenMarket.getDecimal());
            transactionExtra.setGasLimit(tokenMarket.getGasLimit());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            // Token mode needs both a symbol other than the native one and a non-empty contract
            // address. A native entry with a blank address stays in native mode.
            if (!NetworkConstants.getSymbol().equals(tokenMarket.getSymbol()) && !TextUtils.isEmpty(tokenMarket.getAddress())) {
                isTokenTransfer = true;
                // The empty key returns the native entry if there is one; without it, balance and
                // tokenPrice keep their "0" defaults.
                nativeTokenMarket = presenter.getTokenMarket("");
                if (nativeTokenMarket != null) {
                    balance = nativeTokenMarket.getBalance();
                    tokenPrice = nativeTokenMarket.getPrice();
                }
                tokenBalance = tokenMarket.getBalance();
                // The contract-data field is hidden in token mode; validParams also checks data
                // only in native mode.
                mEvmGasLayout.setContrctDataGone();
            }else {
                balance = tokenMarket.getBalance();
                tokenPrice = tokenMarket.getPrice();
            }
            FantomWalletInfoBean fantomWalletInfoBean = presenter.getActiveFantomWallet();
            if (fantomWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(fantomWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(fantomWalletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(fantomWalletInfoBean.getWalletName());
                transactionExtra.setWalletType(fantomWalletInfoBean.getWalletType());
                // The nonce request needs the sender address, so it runs only when an active
                // wallet exists. Otherwise the nonce stays empty and validParams stops at it.
                presenter.loadTransactionCount(transactionExtra.getFrom());
            }
        }

        // 传入的地址不为空的处理
        if (!TextUtils.isEmpty(resultAddress)) {
            // This text is set before the text-change subscription below exists, so it reaches the
            // lookup only through the explicit call that follows.
            mTransferPasteaddressEdit.setText(resultAddress);
            mTransferPasteBtn.setVisibility(View.GONE);
            transactionExtra.setTo(resultAddress.toLowerCase());
            queryAddressInfo(resultAddress);
        }


        // 联系人不为空的处理
        if (contactAddressBean != null) {
            // Runs after the resultAddress branch, so a contact from the intent overrides any
            // preset address as the recipient.
            showContact(contactAddressBean);
            queryAddressInfo(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // 监听地址框的内容
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(1).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Clearing the field brings back the paste button and hides the warning, but
                // leaves the last recipient in transactionExtra.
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

        // 监听金额框的内容
        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // A lone "." is excluded because BigDecimal cannot parse it.
                if (!TextUtils.isEmpty(charSequence.toString().trim())
                        && !".".equals(charSequence.toString().trim()) && tokenMarket != null
                        && transactionExtra != null) {
                    amountEntered = true;
                    // Fiat value is price times amount, with a missing price treated as zero.
                    // Example: price 2.5 and amount 4 give 10.
                    BigDecimal money = new BigDecimal(tokenMarket.getPrice() != null ?
                            tokenMarket.getPrice() : "0.00").multiply(new BigDecimal(charSequence.toString().trim()));
                    String ymoney;
                    // Type 1 puts the unit after the number, as "≈ 10.00 unit"; any other type
                    // puts it first, as "≈ unit10.00". The unit's point value sets the scale.
                    if (monetaryUnit.getType() == 0x1) {
                        ymoney = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()),
                                monetaryUnit.getUnit());
                    } else {
                        ymoney = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(money, monetaryUnit
                                .getPoint()));
                    }

                    transactionExtra.setTotalMoney(ymoney);
                    mTransferYmoneyTv.setText(ymoney);
                    // The amount is stored as the trimmed text; validParams parses it when
                    // checking balances.
                    transactionExtra.setValue(charSequence.toString().trim());

                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    amountEntered = false;
                }
            }
        });
        // The result arrives in returnGasPrice, which seeds the gas layout.
        presenter.getGasPrice();
        TokenMarketBean tokenMarketBean = tokenMarket;
        // Each gas change in the layout updates the four fields that validParams checks and the
        // confirm screen receives.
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
    public void checkPendingStatus(boolean isPending) {
        // Answers presenter.checkPendingTransaction. With a pending transaction the user chooses
        // speed-up (repeat flag true) or continue (false); otherwise the flow goes straight on as
        // a normal transfer.
        if (isPending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToConfirm(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToConfirm(false);
                        }
                    }).create().show();
        } else {
            goToConfirm(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches before the base teardown so no event or presenter result
        // reaches a finished screen.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Passes the whole TransactionExtra as a parcel along with the repeat flag; nothing happens if
     * it is null.
     */
    private void goToConfirm(boolean isTrue) {
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/fantom/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isTrue)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     * Reads only the first clip item. A non-text clip becomes an empty string, and nothing is
     * pasted.
     */
    private void pasteAddress() {
        ClipboardManager cmp = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmp == null || transactionExtra == null) return;
        if (cmp.getPrimaryClip() != null) {
            ClipData data = cmp.getPrimaryClip();
            CharSequence clipText = data.getItemAt(0).getText();
            String pasteString = clipText == null ? "" : clipText.toString();
            if (!TextUtils.isEmpty(pasteString)) {
                onCompleted(getString(R.string.pasted));
                mTransferPasteaddressEdit.setText(pasteString);
                onAddressInput(pasteString);
            }
        }
    }

    /**
     * The recipient is stored lower-cased before validation, so an invalid address stays in
     * transactionExtra until validParams rejects it.
     */
    private void onAddressInput(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address.toLowerCase());
        queryAddressInfo(address);
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            // Tapping the balance line fills the amount with the whole native balance in native
            // mode, or the token balance in token mode.
            if (tokenMarket != null)
                if (!isTokenTransfer)
                    mTransferMoneyEdit.setText(balance);
                else
                    mTransferMoneyEdit.setText(tokenBalance);
        }
    }

    /**
     * Checks run in a fixed order: address, amount, gas price, gas limit, nonce, data, then
     * balances. The first failure shows its error and stops.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarket != null) {
            if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), NetworkConstants.getAlias()));
            } else if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
            } else if (!StringUtils.isDecimal(transactionExtra.getGasPrice())) {
                onError(getString(R.string.gas_price_is_null));
            } else if (!StringUtils.isDecimal(transactionExtra.getGasLimit())) {
                onError(getString(R.string.gas_limit_is_null));
            } else if (TextUtils.isEmpty(transactionExtra.getNonce())) {
                onError(getString(R.string.gas_nonce_is_null));
            } else {
                // Custom data is checked only in native mode and must decode as a hex quantity;
                // anything Numeric.decodeQuantity rejects stops the transfer.
                if (!isTokenTransfer && !TextUtils.isEmpty(transactionExtra.getData())) {
                    String input = transactionExtra.getData();
                    if (!TextUtils.isEmpty(input)) {
                        try {
                            Numeric.decodeQuantity(input);
                        } catch (Exception e) {
                            onError(getString(R.string.invalid_data));
                            return;
                        }
                    }
                }
                // gas price × gas limit，除以 10^9 换算成主币数量
                BigDecimal gasFee = new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(9), NetworkConstants.getDecimals(), BigDecimal.ROUND_DOWN);
                // In native mode one balance must cover amount plus fee. In token mode the token
                // balance covers the amount and the native balance covers the fee, each checked
                // separately.
                if (!isTokenTransfer) {
                    if (new BigDecimal(balance).compareTo(new BigDecimal(transactionExtra.getValue()).add(gasFee)) < 0) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                } else {
                    if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                    if (new BigDecimal(balance).compareTo(gasFee) < 0) {
                        onError(String.format(getString(R.string.insufficient_module_balance), NetworkConstants.getSymbol()));
                        return;
                    }
                }

                // The fee is valued at the native price and always formatted with the unit first,
                // whatever the currency type, unlike the amount line.
                BigDecimal cost = new BigDecimal(tokenPrice != null ? tokenPrice : "0.00").multiply(gasFee);
                String moneyString = NumberFormatUtils.formatWithScale(cost, monetaryUnit.getPoint());
                moneyString = String.format("≈ %s%s", monetaryUnit.getUnit(), moneyString);
                String aboutCost = getResources().getString(R.string.btc_cost);
                aboutCost = String.format(aboutCost,
                        NumberFormatUtils.formatUpToEightDecimals(gasFee),
                        NetworkConstants.getSymbol(),
                        moneyString);
                // The fee summary is stored for the confirm screen, and the pending check then
                // continues in checkPendingStatus.
                transactionExtra.setAboutGasUsed(aboutCost);
                presenter.checkPendingTransaction(transactionExtra.getFrom());
            }
        }
    }

    /**
     * Runs on the main thread and closes this screen only for a session event of type 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        if (session.getType() == 8) {
            finish();
        }
    }
}
