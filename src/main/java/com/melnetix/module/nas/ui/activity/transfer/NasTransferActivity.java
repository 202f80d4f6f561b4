/*
 * Drives the screen for sending native NAS or a token contract's asset: it collects the recipient,
 * amount and fee, checks them, and opens a confirmation screen with the assembled transaction. The
 * intent extras fill a shared TransactionExtra, and UI watchers and presenter callbacks keep
 * updating it. Address text is checked locally and then looked up through the presenter, which
 * calls getAddressInfoSuccess to update the recipient header. Startup requests a gas limit, and
 * that callback requests a gas price, whose callback resets the slider's fee multipliers.
 * nextTransfer runs the final checks against balances that arrive asynchronously.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.nas.NasAndNrc20TokenBalance;
import com.melnetix.module.common.bean.nas.NasGasLimit;
import com.melnetix.module.common.bean.nas.NasGasPrice;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.nas.R;
import com.melnetix.module.nas.R2;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * A routed screen that acts as the presenter's view. It registers with the default EventBus in
 * initViews and unregisters in onDestroy.
 */
@Route(path = "/nas/transfer")
public class NasTransferActivity extends BaseNasActivity implements NasTransferContract2.View2{


    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    /**
     * Injected in initInjector. It is null until getNasActivityComponent().inject(this) runs, so
     * no view code may use it before then.
     */
    @Inject
    NasTransferPresenter<NasTransferContract2.View2> mPresenter;

    @BindView(R2.id.transfer_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_setting_iv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_gaslimit_edit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice_edit)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_decimal_edit)
    AppCompatEditText mTransferDecimalEdit;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.layout_transfer_seek)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;
    @BindView(R2.id.marquee_view)
    LinearLayout mMarqueeView;
    @BindView(R2.id.layout_transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.layout_transfer_addressheader)
    View mTransferAddressHeader;

    /**
     * The asset being sent, read from the "TOKENMARKETBEAN" extra. It decides between the native
     * path and the contract path, and it supplies the minimum gas limit.
     */
    private TokenMarketBean mTokenBean;
    /**
     * The balances are kept as decimal strings that default to "0", so new BigDecimal parses them
     * before any balance callback arrives. mNasBalance also pays the fee on the token path.
     */
    private String mNasBalance = "0";
    private String mTokenBalance = "0";

    /**
     * The transaction under construction. Watchers, callbacks and nextTransfer all write into it,
     * and navigateToConfirm passes it on as a Parcelable.
     */
    private TransactionExtra mTransaction;

    private BigDecimal mGasFee = new BigDecimal(0);

    /**
     * The fiat price from getTokenMarket(""). Every fee label multiplies by it and falls back to
     * "0.00" while it is unset.
     */
    private String mCurrencyPrice;

    private double seekbarValue = 1.0d;
    private double seekbarPosition = 1.0d;
    /**
     * The gas limit that queryAddress writes back into the transaction each time a well-formed
     * address is entered. nextTransfer refreshes it on the collapsed-settings path.
     */
    private String mDefaultGasLimit = "20000";
    /**
     * This is true while the manual gas fields are shown. nextTransfer then takes the gas values
     * from those fields instead of the slider.
     */
    private boolean mSettingsExpanded;
    private boolean isGasShow = false;
    /**
     * Set by the amount watcher only for non-empty input that is not just ".". nextTransfer
     * refuses to go on without it.
     */
    private boolean hasAmount;

    private MarqueeView mTextView;
    private MonetaryUnitBean mMonetaryUnit;

    /**
     * These are the slider's multiplier anchors in gwei per gas unit: position 0 gives SAFELOW, 25
     * gives AVERAGE, 50 gives FASTER, 75 gives FASTEST and 100 gives 100. returnNasGasPrice
     * overwrites them.
     */
    private Float AVERAGE = 0.5f;
    private Float FASTER = 1.0f;
    private Float FASTEST = 4.0f;
    private Float SAFELOW = 0.25f;

    static {
        // Lets AppCompat inflate vector drawables from resources. It runs once when the class
        // loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nas_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The order matters: injection has to fill mPresenter before attachView can be called on
        // it, and both happen before the base class goes on.
        getNasActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registers for WalletSession events, which onMessageEvent handles on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mTransaction = new TransactionExtra();

        // All three extras are optional except TOKENMARKETBEAN, which is used before its null
        // check. A contact and a preset address may both be present.
        ContactAddressBean contact = getIntent().getParcelableExtra("CONTACT_INFO");
        mTokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        mTokenBean.setGasLimit("20000");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        mMonetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        if (mTokenBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), mTokenBean.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(mTokenBean.getBalance())), mTokenBean.getAlias()));
            mTransferAliasTv.setText(mTokenBean.getAlias());
            mTransaction.setAlias(mTokenBean.getAlias());
            mTransaction.setTokenLogo(mTokenBean.getLogo());
            mTransaction.setDecimal(mTokenBean.getDecimal());
            mTransaction.setGasLimit(mTokenBean.getGasLimit());
            mDefaultGasLimit = mTransaction.getGasLimit();
            // Native NAS is recognised as type 1 on the "NAS" blockchain with an empty contract
            // address. Only then is the data field editable and the balance stored as the NAS
            // balance. Any other asset keeps its contract address on the transaction.
            if (mTokenBean.getType() == 1 && "NAS".equals(mTokenBean.getBlockchain()) && "".equals(mTokenBean.getAddress())) {
                mTransferDecimalEdit.setEnabled(true);
                mNasBalance = mTokenBean.getBalance();
            } else {
                mTokenBalance = mTokenBean.getBalance();
                mTransaction.setContractAddress(mTokenBean.getAddress());
                mTransferDecimalEdit.setEnabled(false);
            }
            // The sender comes from the active wallet. If there is none, from stays unset.
            NasWalletInfoBean activeNasWallet = mPresenter.getActiveNasWallet();
            if (activeNasWallet != null) {
                mTransaction.setFromHeadImg(activeNasWallet.getHeadImg());
                mTransaction.setFrom(activeNasWallet.getAddress());
                mTransaction.setFromName(activeNasWallet.getWalletName());
            }
        }
        // A preset address is written to the field and checked straight away. When a contact is
        // also given, showContact overwrites the recipient with the contact's address.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            mTransaction.setTo(address);
            queryAddress(address);
        }
        // A contact switches the recipient area to the contact header. Otherwise the plain address
        // header is shown and the contact header is hidden.
        if (contact != null && mTransaction != null) {
            showContact(contact);
            queryAddress(contact.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text as soon as it subscribes. The skip drops that first
        // emission only when both a contact and a preset address arrived. Input containing ".eth"
        // goes to the presenter for resolution, and returnENSAddress writes the result back into
        // the field, which fires this watcher again. Empty input brings back the paste button and
        // hides the warning marquee.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contact != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            if (charSequence.toString().trim().contains(".eth")) {
                                mPresenter.resolveEnsAddress(charSequence.toString().trim());

                            } else {
                                applyToAddress(charSequence.toString().trim());
                            }
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }

                    }
                });

        mTransferSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white)
                .apply();
        // The slider starts at position 50, which is the FASTER anchor, so the first fee shown
        // matches the one returnNasGasPrice computes.
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setMinStartValue(50);
        // Each slider change maps the position linearly between two anchors and stores the result
        // in gasPriceMultiplier. The fee is gasLimit × multiplier, divided by 10^9. For example,
        // with the starting anchors 0.25 and 0.5 at position 10, the multiplier is 0.25/25 × 10 +
        // 0.25 = 0.35, and a limit of 20000 gives 7000, which becomes 0.000007.
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                if (mTransaction != null) {
                    double position = value.doubleValue();
                    seekbarPosition = position;
                    BigDecimal gasFee;
                    // Dividing the anchor gap by 25 always gives a terminating decimal, so
                    // BigDecimal.divide without a rounding mode does not throw here. gasPrice0 is
                    // the fee step per slider unit.
                    if (position > 0f && position <= 25f) {
                        float priceUp = AVERAGE - SAFELOW;
                        BigDecimal gasPrice0 = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(priceUp).divide(new BigDecimal(25)));
                        BigDecimal gasPrice = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(SAFELOW));
                        BigDecimal bigDecimal = gasPrice0.multiply(new BigDecimal(position));
                        BigDecimal add = bigDecimal.add(gasPrice);
                        //gwei -> eth
                        gasFee = Convert.fromWei(add.toPlainString(), Convert.Unit.GWEI);
                        // This is the same interpolation as the BigDecimal fee above, but without
                        // the gas limit. Its result becomes the gas price that nextTransfer uses
                        // when the settings are collapsed.
                        double v = priceUp / 25f * position + SAFELOW;
                        gasPriceMultiplier = v;
                    } else if (position > 25f && position <= 50f) {
                        float priceUp = FASTER - AVERAGE;
                        BigDecimal gasPrice0 = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(priceUp).divide(new BigDecimal(25)));
                        BigDecimal gasPrice = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(AVERAGE));
                        BigDecimal bigDecimal = gasPrice0.multiply(new BigDecimal(position - 25f));
                        BigDecimal add = bigDecimal.add(gasPrice);
                        //gwei -> eth
                        gasFee = Convert.fromWei(add.toPlainString(), Convert.Unit.GWEI);
                        //get gas price multiplier
                        double v = priceUp / 25f * (position - 25f) + AVERAGE;
                        gasPriceMultiplier = v;
                    } else if (position > 50f && position <= 75f) {
                        float priceUp = FASTEST - FASTER;
                        BigDecimal gasPrice0 = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(priceUp).divide(new BigDecimal(25)));
                        BigDecimal gasPrice = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(FASTER));
                        BigDecimal bigDecimal = gasPrice0.multiply(new BigDecimal(position - 50f));
                        BigDecimal add = bigDecimal.add(gasPrice);
                        //gwei -> eth
                        gasFee = Convert.fromWei(add.toPlainString(), Convert.Unit.GWEI);
                        //get gas price multiplier
                        double v = priceUp / 25f * (position - 50f) + FASTER;
                        gasPriceMultiplier = v;
                    } else {
                        float priceUp = 100f - FASTEST;
                        BigDecimal gasPrice0 = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(priceUp).divide(new BigDecimal(25)));
                        BigDecimal gasPrice = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(FASTEST));
                        BigDecimal bigDecimal = gasPrice0.multiply(new BigDecimal(position - 75f));
                        BigDecimal add = bigDecimal.add(gasPrice);
                        //gwei -> eth
                        gasFee = Convert.fromWei(add.toPlainString(), Convert.Unit.GWEI);
                        //get gas price multiplier
                        double v = priceUp / 25f * (position - 75f) + FASTEST;
                        gasPriceMultiplier = v;
                    }

                    // The fiat amount is the fee times the market price, formatted in the user's
                    // monetary unit. The label uses the nas_gas_cost template.
                    String price = mCurrencyPrice != null ? mCurrencyPrice : "0.00";
                    BigDecimal money = new BigDecimal(price).multiply(gasFee);
                    String moneyFormat = mMonetaryUnit.getUnitFormat(NasTransferActivity.this, money);
                    String testNet = getResources().getString(R.string.nas_gas_cost);
                    // Here the fiat slot of the label gets the fee's value in the local currency.
                    // The fee is cut, not rounded, to 8 decimals.
                    mTransferCollierTv.setText(String.format(testNet, gasFee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), moneyFormat));
                }
            }
        });

        // Converts the typed amount to fiat at the asset's price, or at zero if no price is known,
        // and records the raw amount as the transaction value. A lone "." is excluded because new
        // BigDecimal(".") would throw.
        RxTextView.textChanges(mTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(charSequence -> {
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && mTokenBean != null && mTransaction != null) {
                hasAmount = true;
                BigDecimal bigDecimal = new BigDecimal(null != mTokenBean.getPrice() ? mTokenBean.getPrice() : "0.00").multiply(new BigDecimal(charSequence.toString().trim()));
                String money = mMonetaryUnit.getUnitFormat(this, bigDecimal);
                mTransaction.setTotalMoney(money);
                mTransferYmoneyTv.setText(money);
                mTransaction.setValue(charSequence.toString().trim());
            } else {
                mTransferYmoneyTv.setText("≈ " + mMonetaryUnit.getUnit());
                hasAmount = false;
            }
        });
        // throttleFirst ignores further taps for two seconds after each accepted one, so the
        // toggle and its 300 ms rotation cannot pile up.
        com.jakewharton.rxbinding.view.RxView.clicks(mTransferSettingBtnLl).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        changeSettingView();
                    }
                });

        // An empty contract address asks for the NAS balance alone. Otherwise the presenter
        // returns both the token balance and the NAS balance that pays the fee.
        if (mTokenBean != null) {
            if (TextUtils.isEmpty(mTokenBean.getAddress())) {
                mPresenter.getNasBalance();

            } else {
                mPresenter.getNrc20TokenBalance(mTokenBean);
            }
        }

        // Starts the fee chain: returnNasGasLimit stores the estimate and asks for the gas price,
        // and returnNasGasPrice then sets the default fee. The recipient may still be unset at
        // this point.
        mPresenter.getNasGasLimit(mTransaction.getFrom(), mTransaction.getTo());
        // The price of the entry looked up with an empty key is used to convert fees to fiat. It
        // stays null when the entry or its price is missing.
        TokenMarketBean tokenMarketBean = mPresenter.getTokenMarket("");
        if (tokenMarketBean != null && !TextUtils.isEmpty(tokenMarketBean.getPrice())) {
            mCurrencyPrice = tokenMarketBean.getPrice();
        }
    }

    /**
     * Unregisters from the event bus and detaches the view before the base teardown, so that late
     * callbacks and events no longer reach this screen.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Only input that starts with "n1" and is exactly 35 characters long is looked up. Such input
     * also resets the gas limit to the default and starts the spinning check icon until
     * getAddressInfoSuccess clears it. Any other input just hides the warning marquee.
     */
    private void queryAddress(String address) {
        String result = address;
        if (result.startsWith("n1") && result.length() == 35) {
            mTransaction.setGasLimit(mDefaultGasLimit);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            mPresenter.getAddressInfo(address, "NAS");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the screen when a WalletSession event of type 8 is posted. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        if (message.getType() == 8) {
            finish();
        }
    }

    /**
     * The asset label also acts as a "send all" control. It fills the amount field with the stored
     * balance that matches the asset kind, and that fills the transaction value through the amount
     * watcher.
     */
    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int getId = view.getId();
        if (getId == R.id.transfer_paste_btn) {
            PasteAddress();
        } else if (getId == R.id.transfer_next_btn) {
            nextTransfer();
        } else if (getId == R.id.transfer_asseteth_tv) {
            //全部按钮
            if (mTokenBean != null) {
                if (mTokenBean.getType() == 1 && "NAS".equals(mTokenBean.getBlockchain()) && "".equals(mTokenBean.getAddress())) {
                    mTransferMoneyEdit.setText(mNasBalance);
                } else {
                    mTransferMoneyEdit.setText(mTokenBalance);
                }

            }
        }

    }

    /****************协议请求区******************/

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // 查询地址
        mTransferDetectionIv.postDelayed(() -> {
                    // The lookup result is applied one second after the callback. A warning flag
                    // of 1 shows the scrolling message. If the contact header is already visible,
                    // only its details are refreshed. Otherwise a KYC value other than 0 switches
                    // to the contact header and sets the recipient. In all remaining cases, the
                    // first saved contact with this address is shown; when there is none, the
                    // contact header is hidden.
                    mTransferDetectionIv.clearAnimation();
                    mTransferDetectionLl.setVisibility(View.GONE);
                    if (addressInfo != null) {
                        if (addressInfo.getWarning() == 1) {
                            mMarqueeView.setVisibility(View.VISIBLE);
                            mTextView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                            mTextView.setContent(addressInfo.getMsg());
                            mTextView.setTextColor(R.color.primary_colors_orange);
                            mTextView.setTextDistance(100);
                        }
                        if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                            showAddressInfo(addressInfo);
                        } else {
                            if (addressInfo.getIsKYC() != 0) {
                                mTransferAddressHeader.setVisibility(View.GONE);
                                mTransferContactHeader.setVisibility(View.VISIBLE);
                                showAddressInfo(addressInfo);
                                mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                                mTransaction.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                            } else {
                                if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                                    List<ContactAddressBean> contactAddressList = mPresenter.getContactAddressList(mTransferPasteaddressEdit.getText().toString().trim());
                                    if (contactAddressList != null && !contactAddressList.isEmpty() && mTransaction != null) {
                                        showContact(contactAddressList.get(0));

                                    } else {
                                        mTransferContactHeader.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
                , 1000);
        // Three seconds after the callback this starts the marquee, but only if a marquee view was
        // ever bound, which can also be by an earlier lookup.
        rx.Observable.timer(3, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (mTextView != null) {
                    mTextView.startScroll();
                }

            }
        });
    }


    /**
     * An empty result keeps the previous balance. The label is redrawn truncated to four decimals,
     * while initViews shows up to eight.
     */
    @Override
    public void returnNasBalance(String result) {
        if (!TextUtils.isEmpty(result)) {
            mNasBalance = result;
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(mNasBalance)), mTokenBean.getAlias()));
        }
    }

    /**
     * Each part is updated only when it is non-empty. The NAS part is stored without being
     * displayed, because nextTransfer checks the fee against it on the token path.
     */
    @Override
    public void returnNrc20TokenBalance(NasAndNrc20TokenBalance tokenBalanceInfo) {
        if (tokenBalanceInfo != null) {
            if (!TextUtils.isEmpty(tokenBalanceInfo.getNasBalance())) {
                mNasBalance = tokenBalanceInfo.getNasBalance();
            }
            if (!TextUtils.isEmpty(tokenBalanceInfo.getNrc20okenBalance())) {
                mTokenBalance = tokenBalanceInfo.getNrc20okenBalance();
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(mTokenBalance)), mTokenBean.getAlias()));
            }
        }

    }

    /**
     * Stores the network's gas estimate as the transaction's gas limit, then asks for the gas
     * price. This is the second step of the chain started in initViews.
     */
    @Override
    public void returnNasGasLimit(NasGasLimit gasLimit) {
        mTransaction.setGasLimit(gasLimit.getResult().getGas().toString());
        mPresenter.getNasGasPrice();
    }

    /**
     * After these assignments the anchors are SAFELOW 1, AVERAGE 0, FASTER 1 and FASTEST 2,
     * because the zero SAFELOW is replaced by FASTER. The multiplier starts at FASTER, which
     * matches slider position 50. The slider's maximum is set to 100.
     */
    @Override
    public void returnNasGasPrice(NasGasPrice ethGasPrice) {
        // the returned price is not used, fixed multipliers are applied instead
        AVERAGE = SAFELOW = 0f;
        FASTER = 1f;
        FASTEST = 2f;
        gasPriceMultiplier = FASTER;
        if (SAFELOW <= 0) {
            SAFELOW = FASTER;
        }
        mTransferSeekbar.setMinValue(SAFELOW);
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setMaxValue(100f);

        if (mTransaction != null) {
            //gwei -> eth
            BigDecimal bigDecimal = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(FASTER));
            // The default fee is gasLimit × 1 divided by 10^9. For example, an estimate of 20000
            // shows 0.00002 in the label.
            mGasFee = Convert.fromWei(bigDecimal.toPlainString(), Convert.Unit.GWEI);
            seekbarValue = 50d;

            String price = mCurrencyPrice != null ? mCurrencyPrice : "0.00";
            BigDecimal value = new BigDecimal(price).multiply(mGasFee);
            String format = mMonetaryUnit.getUnitFormat(this, value);
            String testNet = getString(R.string.nas_gas_cost);

            mTransferCollierTv.setText(String.format(testNet, mGasFee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), format));
            Log.d("mTransferCollierT", "returnEthGasPrice:++++++++ " + mTransferCollierTv.getText());
        }

    }

    /**
     * Writes the resolved address into the field. The address watcher then applies and checks it,
     * and an empty result leaves the field untouched.
     */
    @Override
    public void returnENSAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
        }
    }

    /**
     * Set once a contract estimate has raised the gas limit. It stops nextTransfer from putting
     * the token default back on the collapsed path.
     */
    private boolean isContractGasLimitSet = false;
    /**
     * The current gas price in gwei per unit. The slider updates it, and returnNasGasPrice resets
     * it to FASTER.
     */
    private double gasPriceMultiplier = 1;

    /**
     * The estimate is adopted only when it is larger than the token's default limit. For example,
     * with a default of 20000 and an estimate of 30000, the limit becomes 30000 and the fee at
     * multiplier 1 is 30000 / 10^9 = 0.00003. This label uses the gas_cost template rather than
     * nas_gas_cost.
     */
    @Override
    public void returnContractGasLimit(BigInteger bigInteger) {
        String gasLimit = mTokenBean.getGasLimit();
        if (new BigInteger(gasLimit).compareTo(bigInteger) < 0) {
            isContractGasLimitSet = true;
            mTransaction.setGasLimit(bigInteger.toString());
            if (mTransaction != null) {

                BigDecimal mGasFee = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(gasPriceMultiplier));
                //gwei -> eth
                mGasFee = Convert.fromWei(mGasFee.toPlainString(), Convert.Unit.GWEI);

                String price = mCurrencyPrice != null ? mCurrencyPrice : "0.00";
                BigDecimal value = new BigDecimal(price).multiply(mGasFee);
                String format = mMonetaryUnit.getUnitFormat(this, value);
                mTransferCollierTv.setText(String.format(getString(R.string.gas_cost), mGasFee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), format));
                Log.d("mTransferCollierT", "returnContractGasLimit: ////" + mTransferCollierTv.getText());
            }
        }

    }

    /**************点击事件区****************/

    /**
     * 根据交易校检参数
     */
    private void nextTransfer() {
        // The checks run in this order: address shape, not the sender's own address, an amount
        // present, the amount within the balance, the gas inputs, the minimum gas limit, and
        // finally the fee plus amount against the balances. The first check that fails shows its
        // message and stops.
        if (null == mTransaction || null == mTokenBean) {
            return;
        }
        // The recipient is the same shape check as in queryAddress: it must start with "n1" and be
        // 35 characters long.
        String mToAddresses = mTransaction.getTo();
        // 校检地址合法性
        if (mToAddresses == null || !(mToAddresses.startsWith("n1") && mToAddresses.length() == 35)) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Nebulas"));
            return;
        }
        // 校检接收地址和钱包地址不能相同
        if (mTransaction.getTo().equals(mPresenter.getActiveWalletAddress())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        //校检输入的金额
        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        // 校检金额余额是否充足
        BigDecimal transferMoney = new BigDecimal(mTransaction.getValue());
        String balance = TextUtils.isEmpty(mTokenBean.getAddress()) ? mNasBalance : mTokenBalance;
        if (transferMoney.compareTo(new BigDecimal(balance)) == 1) {
            onError(getString(R.string.insufficient_balance));
            return;
        }
        if (mSettingsExpanded) {
            // With the settings expanded, both manual gas fields must hold something other than an
            // empty value or a lone ".". The data field must be empty or decode as a hex quantity
            // through Numeric.decodeQuantity.
            if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) || ".".equals(mTransferGaslimit.getText().toString().trim())) {
                onError(getString(R.string.gas_limit_is_null));
                return;
            }

            if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) || ".".equals(mTransferGasprice.getText().toString().trim())) {
                onError(getString(R.string.gas_price_is_null));
                return;
            }

            //校检备注基础正确性
            mTransaction.setData(mTransferDecimalEdit.getText().toString().trim());
            if (!TextUtils.isEmpty(mTransaction.getData())) {
                try {
                    Numeric.decodeQuantity(mTransaction.getData());
                } catch (Exception e) {
                    onError(getString(R.string.invalid_data));
                    return;
                }
            }
            mTransaction.setGasPrice(mTransferGasprice.getText().toString().trim());
            mTransaction.setGasLimit(mTransferGaslimit.getText().toString().trim());

            //gwei -> eth
            BigDecimal mGasFee = new BigDecimal(mTransferGasprice.getText().toString()).multiply(new BigDecimal(mTransferGaslimit.getText().toString()));
            // The manual fee is price × limit in gwei, divided by 10^9. For example, a price of 2
            // and a limit of 30000 give 60000, which becomes 0.00006. The same formatted label is
            // stored as the fee text for the next screen.
            mGasFee = Convert.fromWei(mGasFee.toPlainString(), Convert.Unit.GWEI);

            String price = mCurrencyPrice != null ? mCurrencyPrice : "0.00";
            BigDecimal value = new BigDecimal(price).multiply(mGasFee);
            String format = mMonetaryUnit.getUnitFormat(this, value);
            String testNet = getResources().getString(R.string.gas_cost);
            mTransferCollierTv.setText(String.format(testNet, mGasFee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), format));
            Log.d("mTransferCollierT", "valueChanged: ======" + mTransferCollierTv.getText());
            mTransaction.setAboutGasUsed(String.format(testNet, mGasFee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), format));
            mTransaction.setData(mTransferDecimalEdit.getText().toString().trim());

        } else {
            // When the settings are collapsed, the slider's multiplier becomes the gas price as a
            // double string, such as "1.0". The limit is the token default unless a contract
            // estimate raised it. The data field is cleared.
            mTransaction.setGasPrice(String.valueOf(gasPriceMultiplier));
            if (!isContractGasLimitSet) {
                mTransaction.setGasLimit(mTokenBean.getGasLimit());
            }
            mDefaultGasLimit = mTransaction.getGasLimit();
            mTransaction.setData("");
            mTransaction.setAboutGasUsed(mTransferCollierTv.getText().toString());
        }


        //校检输入的GasLimit和InputData
        if (mTokenBean.getType() == 1 && "ETH".equals(mTokenBean.getBlockchain()) && "".equals(mTokenBean.getAddress())) {
            // The limit floor is 25200 when the asset is marked as native on the "ETH" blockchain.
            // Otherwise it is the token's default limit, and compareTo returning -1 means the
            // limit is below that floor.
            if (new BigDecimal(mTransaction.getGasLimit()).compareTo(new BigDecimal("25200")) == -1) {
                onError(getString(R.string.gas_should_be_more_than_25200));
                return;
            }
        } else {
            if (new BigDecimal(mTransaction.getGasLimit()).compareTo(new BigDecimal(mTokenBean.getGasLimit())) == -1) {
                onError(String.format(getString(R.string.gas_should_be_more_than), mTokenBean.getGasLimit()));
                return;
            }
        }

        //合约金额是否充足（主代币， NAS余额）
        BigDecimal mGasFee = new BigDecimal(mTransaction.getGasLimit()).multiply(new BigDecimal(mTransaction.getGasPrice()));
        mGasFee = Convert.fromWei(mGasFee.toPlainString(), Convert.Unit.GWEI);

        if (TextUtils.isEmpty(mTransaction.getContractAddress())) {
            if (mGasFee.add(new BigDecimal(mTransaction.getValue())).compareTo(new BigDecimal(mNasBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // On the token path, the amount must fit the token balance and the fee must fit the
            // NAS balance, each checked on its own.
            if (new BigDecimal(mTransaction.getValue()).compareTo(new BigDecimal(mTokenBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            if (mGasFee.compareTo(new BigDecimal(mNasBalance)) == 1) {
                onError(String.format(getString(R.string.insufficient_module_balance), "NAS"));
                return;
            }
        }

        navigateToConfirm();

    }

    /**
     * 跳转交易确认界面
     */
    private void navigateToConfirm() {
        // Hands the transaction to the confirmation screen as a Parcelable under "TRANSFERINFO".
        if (mTransaction != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/nas/nasConfirmTransPath").withParcelable("TRANSFERINFO", mTransaction).navigation();
        }
    }

    /**
     * 粘贴操作
     */
    private void PasteAddress() {
        // Reads only the first clipboard item, and stops quietly when there is no clipboard, clip,
        // item or text. Setting the field also notifies the address watcher.
        ClipboardManager cm = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        if (cm == null) return;
        if (mTransaction != null) {
            ClipData data = cm.getPrimaryClip();
            if (data == null) return;
            ClipData.Item item = data.getItemAt(0);
            if (item == null) return;
            String content = item.getText() != null ? item.getText().toString() : null;
            if (!TextUtils.isEmpty(content)) {
                onCompleted(getString(R.string.pasted));
                mTransferPasteaddressEdit.setText(content);
                applyToAddress(content);
            }
        }
    }

    /**
     * 替换为粘贴操作
     */
    private void applyToAddress(String address) {
        // Hides the paste button, records the recipient and runs the local shape check, which may
        // start a lookup.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        mTransaction.setTo(address);
        queryAddress(address);
    }

    /******************扩展区域*********************/

    private void rotateSettingsIcon() {
        // Rotates the settings icon to 180 degrees over 300 ms when the panel opens.
        // animateSettingIconBack reverses it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
        anim.setDuration(300);
        anim.start();
    }

    private void animateSettingIconBack() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0f);
        anim.setDuration(300);
        anim.start();
    }

    /**
     * The expanded state shows the manual gas fields and hides the slider. This same flag makes
     * nextTransfer read the fields instead of gasPriceMultiplier.
     */
    private void changeSettingView() {
        mSettingsExpanded = !mSettingsExpanded;

        if (mSettingsExpanded) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            rotateSettingsIcon();
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            animateSettingIconBack();
        }
    }


    /**
     * Overwrites the image and the name only when the lookup supplies them, so a contact's details
     * survive blank fields. A KYC value of exactly 2 sets the transaction's KYC flag and shows the
     * badge.
     */
    private void showAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            mTransaction.setToContactImg(addressInfo.getHeadimgUrl());
        }
        if (addressInfo.getIsKYC() == 2) {
            mTransaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            mTransaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            mTransaction.setToName(addressInfo.getName());
        }
    }

    /**
     * Switches to the contact header, hides the badge, and makes the contact's address, name and
     * image the transaction's recipient.
     */
    private void showContact(ContactAddressBean contact) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this).load(contact.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contact.getName()));
        mTransaction.setToName(contact.getName());
        mTransferToaddressTv.setText(contact.getAddress());
        mTransaction.setTo(contact.getAddress());
        mTransaction.setToContactImg(contact.getHeaderimg());
    }

}
