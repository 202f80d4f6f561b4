/*
 * Runs the send screen for a Cosmos-chain token and collects the recipient, amount, memo and
 * network fee into one TransactionExtra that the Next button checks and then hands to the
 * confirmation route. The recipient comes from the intent, the clipboard or typing. Valid
 * addresses are sent to the presenter for a label lookup, whose answer arrives in
 * getAddressInfoSuccess and may swap the plain address header for a contact header. The fee comes
 * either from the seekbar (simple mode) or from the gas limit and gas price fields (advanced
 * mode). Both paths end in updateGasFee, which rewrites transactionFee. Balances start at "0" and
 * are replaced when the presenter calls returnCosmosTokensBalance.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.utils.CosmosAddressUtils;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import app.wallet.AppDataManager;
import app.wallet.core.resources.R;
import app.wallet.core.resources.R2;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * Screen reached through the "/cosmos/transfer" route. It also acts as the presenter's view, so
 * the presenter's address lookup and balance query report back through getAddressInfoSuccess and
 * returnCosmosTokensBalance.
 */
@Route(path = "/cosmos/transfer")
public class CosmosTransferActivity extends BaseCosmosActivity implements CosmosTransferContract.CosmosTransferView {

    /**
     * Filled by the component in initInjector. It is attached there and detached in onDestroy, so
     * any view callback it makes can only arrive between those two points.
     */
    @Inject
    CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView> presenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.eos_marqueeview)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_account_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.iris_setting_tv)
    AppCompatTextView mIrisSettingTv;
    /**
     * Simple fee panel holding the seekbar. Only one of this panel and mIrisGaojiSettingLl is
     * shown at a time; the click handler on mIrisSettingTv flips them.
     */
    @BindView(R2.id.iris_easy_setting_ll)
    LinearLayout mIrisEasySettingLl;
    @BindView(R2.id.iris_transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_gas_tv)
    AppCompatTextView mIrisGasTv;
    /**
     * Advanced fee panel with the editable gas limit and gas price. Its visibility is the switch
     * the settings click handler reads to decide which way to toggle.
     */
    @BindView(R2.id.iris_gaoji_setting_ll)
    LinearLayout mIrisGaojiSettingLl;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView mMostCharterTv;
    @BindView(R2.id.transfer_gasprice_title)
    AutofitTextView mTransferGaspriceTitle;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;

    //转账代币信息
    private TokenMarketBean tokenMarket;
    /**
     * Used to format fiat values for the amount preview and the fee line. It is read in
     * text-change callbacks, so it must be set before those subscriptions are made.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Set true only when the amount field holds something other than empty text or a lone ".";
     * validParams refuses to continue while it is false.
     */
    private boolean amountEntered;

    /**
     * Shared draft of the transfer. initViews, the text watchers, the contact views and
     * updateGasFee all write into it, and openConfirmTransfer passes it on as the parcel.
     */
    private TransactionExtra transactionExtra;//转账信息

    /**
     * Balance of the token being sent, as a decimal string. It starts at "0" and is replaced first
     * from the intent's token and later by the presenter's balance result.
     */
    private String tokenBalance = "0";

    /**
     * Balance of the fee coin. validParams checks it only for tokens whose symbol is not "ATOM";
     * for ATOM the fee is taken out of tokenBalance instead.
     */
    private String nativeBalance = "0";

    /**
     * Fee in coin units, rewritten by updateGasFee. The start value equals the default settings:
     * 80000 × 0.025 = 2000, and 2000 / 1,000,000 = 0.002.
     */
    private String transactionFee = "0.002";

    /**
     * Kept so that reopening the advanced panel can unsubscribe the earlier watcher. Without this,
     * each toggle would stack another listener that recomputes the fee.
     */
    private Subscription gasLimitSubscription;

    private Subscription gasPriceSubscription;

    /**
     * Shared by both fee modes. The seekbar formula and the advanced fields both multiply a price
     * by this limit when no other limit has been entered.
     */
    private String defaultGasLimit = "80000";

    private String defaultGasPrice = "0.025";

    /**
     * Stays null until an address warning is shown. The 3-second timer in getAddressInfoSuccess
     * checks it before starting the scroll.
     */
    private MarqueeView marqueeView;

    @Override
    public int getLayoutId() {
        return R.layout.iris_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The presenter must be injected before attachView is called on it; calling them in the other
     * order would hit a null field.
     */
    @Override
    public void initInjector() {
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    /**
     * Builds all screen behaviour in one pass: fee controls, token info from the intent, recipient
     * handling, address focus checks and amount watching. Several steps depend on earlier ones;
     * for example, the decimal filter reads the token decimals stored further up.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mMostCharterTv.setText(R.string.maximum_30_characters);
        mTransferGaspriceTitle.setText("Gas Price（UATOM）");
        // Seeds the gas limit before any fee computation, because the seekbar and advanced paths
        // both parse transactionExtra.getGasLimit() with new BigDecimal.
        transactionExtra.setGasLimit(defaultGasLimit);
        // Restricts the gas fields to digits and a decimal point. The text watchers still skip
        // empty text and a lone "." because BigDecimal cannot parse those.
        mTransferGaslimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTransferGasprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mMostCharterTv.setText(R.string.most_30_charter);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mIrisTransferSeekbar.setThumbDrawable(R.mipmap.oval_white)
                .setThumbHighlightDrawable(R.mipmap.oval_white)
                .apply();
        // Seekbar factors run from 1 to 100, with 50 as the standard point. Below 50 the price
        // grows slowly and from 50 up it grows faster, as the listener below computes.
        mIrisTransferSeekbar.setMinValue(1.0F);
        mIrisTransferSeekbar.setNormalizedMinValue(50.0);
        mIrisTransferSeekbar.setMaxValue(100.0F);
        mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {

            @Override
            public void valueChanged(Number value) {
                if (transactionExtra != null) {

                    // Maps the factor to a gas price. For example, factor 1 gives 0.025; factor 49
                    // gives 0.0005×48+0.025 = 0.049; factor 50 gives 0.025; factor 100 gives
                    // 0.004×50+0.025 = 0.225.
                    double currenrFactorNum = value.doubleValue();
                    BigDecimal initGasPrice = new BigDecimal("0");
                    if (currenrFactorNum >= 1 && currenrFactorNum < 50) {
                        //小于标准值
                        initGasPrice = new BigDecimal("0.0005").multiply(new BigDecimal(currenrFactorNum - 1)).add
                                (new BigDecimal(defaultGasPrice));
                    } else {
                        //大于标准值
                        initGasPrice = new BigDecimal("0.004").multiply(new BigDecimal(value.doubleValue() - 50)).add(new
                                BigDecimal(defaultGasPrice));
                    }
                    // Price × limit, with the fraction cut off. At factor 100 this is 0.225 ×
                    // 80000 = 18000, which updateGasFee turns into a fee of 0.018.
                    BigDecimal gas = initGasPrice.multiply(new BigDecimal(transactionExtra.getGasLimit())).setScale(0,
                            RoundingMode.DOWN);
                    updateGasFee(gas);
                }
            }
        });

        // Toggles between the simple and advanced fee panels. Each direction recomputes the fee
        // immediately, so the shown fee and transactionExtra always match the panel now in view.
        mIrisSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIrisGaojiSettingLl.getVisibility() == View.GONE) {
                    mIrisSettingTv.setText(R.string.iris_simple_setting);
                    mIrisGaojiSettingLl.setVisibility(View.VISIBLE);
                    mIrisEasySettingLl.setVisibility(View.GONE);

                    // Blank fields are filled with the defaults before they are parsed below.
                    // Otherwise new BigDecimal("") would throw the first time the panel opens.
                    if (TextUtils.isEmpty(mTransferGaslimit.getText().toString())) {
                        mTransferGaslimit.setText(defaultGasLimit);
                    }
                    if (TextUtils.isEmpty(mTransferGasprice.getText().toString())) {
                        mTransferGasprice.setText(defaultGasPrice);
                    }

                    // The advanced limit replaces the stored one. With the defaults, 0.025 × 80000
                    // = 2000, which becomes a fee of 0.002.
                    transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());
                    BigDecimal gas = new BigDecimal(mTransferGasprice.getText()
                            .toString()
                            .trim())
                            .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                            .setScale(0, RoundingMode.DOWN);
                    updateGasFee(gas);

                    // Drops any watchers left from an earlier visit to this panel, so only one
                    // pair drives the fee.
                    if (gasLimitSubscription != null) {
                        gasLimitSubscription.unsubscribe();
                    }
                    if (gasPriceSubscription != null) {
                        gasPriceSubscription.unsubscribe();
                    }
                    // Gas limit watcher, cancelled on destroy. A new limit is stored only if it is
                    // neither blank nor "."; the fee is recomputed only when the price field can
                    // also be parsed.
                    gasLimitSubscription = RxTextView.textChanges(mTransferGaslimit).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence
                                    .toString()
                                    .trim())) {
                                transactionExtra.setGasLimit(charSequence.toString().trim());
                                String gasPrice = mTransferGasprice.getText().toString().trim();
                                // 手续费单价未填写完整时不计算
                                if (!TextUtils.isEmpty(gasPrice) && !".".equals(gasPrice)) {
                                    BigDecimal gas = new BigDecimal(gasPrice)
                                            .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                                            .setScale(0, RoundingMode.DOWN);
                                    updateGasFee(gas);
                                }
                            }
                        }
                    });

                    // Gas price watcher. It reads the price field itself and multiplies it by the
                    // limit last stored from the limit watcher or from the defaults.
                    gasPriceSubscription = RxTextView.textChanges(mTransferGasprice).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence
                                    .toString()
                                    .trim())) {
                                BigDecimal gas = new BigDecimal(mTransferGasprice.getText().toString().trim())
                                        .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                                        .setScale(0, RoundingMode.DOWN);
                                updateGasFee(gas);
                            }
                        }
                    });

                } else if (mIrisEasySettingLl.getVisibility() == View.GONE) {
                    // Returns to simple mode and resets the limit to the default, so a limit typed
                    // in the advanced panel does not carry into the seekbar formula.
                    mIrisSettingTv.setText(R.string.iris_advance_setting);
                    mIrisGaojiSettingLl.setVisibility(View.GONE);
                    mIrisEasySettingLl.setVisibility(View.VISIBLE);

                    transactionExtra.setGasLimit(defaultGasLimit);

                    // Repeats the listener's mapping for the current thumb position, so the fee
                    // shows the seekbar value right away rather than waiting for the next drag.
                    double currenrFactorNum = mIrisTransferSeekbar.getSelectedMinValue().doubleValue();
                    BigDecimal initGasPrice = new BigDecimal(0);
                    if (currenrFactorNum >= 1 && currenrFactorNum < 50) {
                        //小于标准值
                        initGasPrice = new BigDecimal("0.0005").multiply(new BigDecimal(currenrFactorNum - 1)).add
                                (new BigDecimal(defaultGasPrice));
                    } else {
                        //大于标准值
                        initGasPrice = new BigDecimal("0.004").multiply(new BigDecimal(mIrisTransferSeekbar
                                .getSelectedMinValue()
                                .doubleValue() - 50)).add(new BigDecimal(defaultGasPrice));
                    }
                    BigDecimal gas = initGasPrice.multiply(new BigDecimal(transactionExtra.getGasLimit())).setScale(0,
                            RoundingMode.DOWN);
                    updateGasFee(gas);
                }
            }
        });

        // Everything token-specific depends on the intent's token. Without it, the title, the
        // balance text, the token fields of transactionExtra and the balance query are all
        // skipped.
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            // The starting balance text is rounded to at most six decimals; a later presenter
            // result replaces it with the raw balance string.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(tokenMarket.getBalance())),
                    tokenMarket.getSymbol()));
            tokenBalance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setDecimal(tokenMarket.getDecimals());
            //获取钱包信息
            CosmosWalletInfoBean wallet = presenter.getActiveCosmosWallet();
            // Sender data and the balance query need an active wallet. The query's result arrives
            // later in returnCosmosTokensBalance.
            if (wallet != null) {
                transactionExtra.setFromHeadImg(wallet.getHeadImg());
                transactionExtra.setFrom(wallet.getAddress());
                // Asks for both the token balance and the fee coin balance, passing the token
                // symbol and decimals.
                presenter.getTokensBalance(wallet.getAddress(),
                        tokenMarket.getSymbol(),tokenMarket.getDecimals());
                // Copies the wallet's keystore into the transfer under the field name the
                // TransactionExtra type provides.
                transactionExtra.setEosPublicKey(wallet.getKeystore());
            }
        }

        // A scanned or passed-in address fills the field and is checked at once, without waiting
        // for a focus change.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            handleAddressInput(address);
        }

        // A contact passed in replaces the address header with the contact header and starts the
        // address label lookup. Without a contact, only the plain address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            showContact(contactAddressBean);
            detectAddress(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // Skips the first emission only when both a contact and an address came in. RxBinding's
        // textChanges emits the current text on subscribe, and that would overwrite the recipient
        // the contact set.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // For example, typing a partial address while the contact header is up
                        // leaves the contact's address as the recipient. Once the text is a valid
                        // Cosmos address, it takes over.
                        String address = charSequence.toString().trim();
                        // The recipient in transactionExtra follows the text; while a contact
                        // header is shown, only a valid Cosmos address replaces it.
                        if (CosmosAddressUtils.isCosmosAddress(address)) {
                            transactionExtra.setTo(address);
                        } else if (mEosTransferContactHeader.getVisibility() != View.VISIBLE) {
                            transactionExtra.setTo(address);
                        }
                    }
                });


        // Losing focus with text runs address detection; losing focus with an empty field, or
        // gaining focus, hides any address warning left over from an earlier check.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String mAmountStr = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(mAmountStr)) {
                        handleAddressInput(mAmountStr);
                    } else if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }
                } else if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                    mEosMarqueeView.setVisibility(View.GONE);
                }
            }
        });

        // 转账数量限制小数点后小数
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        // The filter is built after transactionExtra got the token's decimals, so the amount can't
        // take more fraction digits than the token allows. Without a token, getDecimal() returns
        // whatever TransactionExtra's default is.
        mEosTransferMoneyEdit.setFilters(filters);
        // Updates the fiat preview and the stored amount on each edit. Blank text or a lone "."
        // clears amountEntered and shows only the currency unit.
        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence
                    .toString()
                    .trim()) && tokenMarket != null && transactionExtra != null) {
                amountEntered = true;
                String amount = charSequence.toString().trim();
                // A token with no last price is valued at zero. Otherwise, for example, an amount
                // of 2 at a price of 5.5 gives 11 for the formatter.
                BigDecimal usdPrice = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                BigDecimal amountBigdecimal = new BigDecimal(amount);
                // The same formatted fiat text goes both into the preview and into
                // transactionExtra's total.
                String manyCnyUnit = monetaryUnit.getUnitFormat(this, usdPrice.multiply(amountBigdecimal));
                transactionExtra.setTotalMoney(manyCnyUnit);
                mEosTransferYmoneyTv.setText(manyCnyUnit);
                transactionExtra.setValue(amount);

            } else {
                amountEntered = false;
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter before the base teardown, so no
        // session event or presenter callback reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    /**
     * 检查转账信息是否符合标准
     */
    private void validParams() {
        // Checks run in order and stop at the first failure with an error message: recipient
        // format, sending to yourself, amount entered, balance against amount and fee, memo size.
        // Only if all pass does the confirmation screen open.
        if (transactionExtra != null && tokenMarket != null) {
            // transactionExtra.getTo() follows the address field or the chosen contact, so this
            // checks whichever recipient is in effect.
            if (!CosmosAddressUtils.isCosmosAddress(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "ATOM"));
                return;
            }

            // Case is ignored when comparing. If no wallet was found, getFrom() is null,
            // equalsIgnoreCase returns false, and the check passes.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }


            // For ATOM the fee is paid from the same balance. For example, a balance of 1, a fee
            // of 0.002 and an amount of 0.999 sum to 1.001, and that is rejected.
            if ("ATOM".equals(tokenMarket.getSymbol())) {
                int monneyAndFeeRet = new BigDecimal(transactionExtra.getValue())
                        .add(new BigDecimal(transactionFee))
                        .compareTo(new BigDecimal(tokenBalance));
                if (monneyAndFeeRet == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {

                // For other tokens the amount and the fee are checked against separate balances:
                // the token balance and nativeBalance.
                if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                if (new BigDecimal(transactionFee).compareTo(new BigDecimal(nativeBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            //代币余额是否足够
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                // The amount is compared with the token balance once more here, whatever the
                // symbol.
                onError(getString(R.string.insufficient_balance));
                return;
            }
            // The memo limit counts UTF-8 bytes, not characters. Ten characters of three bytes
            // each fit exactly; eleven of them (33 bytes) are rejected.
            String mEosAddMemoEditStr = mEosAddMemoEdit.getText().toString().trim();
            try {
                if (mEosAddMemoEditStr.getBytes("utf-8").length > 30) {
                    onError(R.string.most_30_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // openConfirmTransfer stores the memo and opens the confirmation route with transactionExtra.
            openConfirmTransfer();
        }
    }

    /**
     * 检测地址
     *
     * @param address
     */
    private void detectAddress(String address) {
        // Only a valid Cosmos address starts the spinner and the "COSMOS" label lookup. An invalid
        // one just hides any earlier warning.
        if (CosmosAddressUtils.isCosmosAddress(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            //地址合法开始检测地址标签
            presenter.getAddressInfo(address, "COSMOS");
        } else if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
            mEosMarqueeView.setVisibility(View.GONE);
        }
    }

    /**
     * 地址匹配结果处理
     *
     * @param addressInfo
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // Waits 1000 ms so the detection spinner stays visible for a moment before the result
        // replaces it.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            // A null result only stops the spinner; the headers and recipient stay unchanged.
            if (addressInfo != null) {
                //地址预警
                if (addressInfo.getWarning() == 1) {
                    // A warning value of 1 shows the scrolling warning text and keeps a reference,
                    // so the timer below can start its scroll.
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                // A contact header already shown only gets its image, badge and name updated from
                // the lookup. A non-zero isKYC switches from the address header to the contact
                // header and sets the recipient to the typed address.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showContactInfo(addressInfo);
                } else if (addressInfo.getIsKYC() != 0) {
                    mEosTransferAddressHeader.setVisibility(View.GONE);
                    mEosTransferContactHeader.setVisibility(View.VISIBLE);
                    showContactInfo(addressInfo);
                    mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                    transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim());
                } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    // With no label found, falls back to the local contact list and shows the
                    // first match for the typed address.
                    List<ContactAddressBean> contactAddresses = presenter.getContactAddresses(mEosTransferAccountEdit
                            .getText()
                            .toString()
                            .trim());
                    // No match hides the contact header. The address header is left as it is.
                    if (contactAddresses == null || contactAddresses.isEmpty() || transactionExtra == null) {
                        mEosTransferContactHeader.setVisibility(View.GONE);
                    } else {
                        showContact(contactAddresses.get(0));
                    }
                }
            }
        }, 1000);


        // Three seconds after the result, starts scrolling any warning. The timer is cancelled if
        // the screen is destroyed first.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(CosmosTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // marqueeView is kept across lookups, so a warning found earlier can be scrolled
                // again here.
                if (marqueeView != null){
                    marqueeView.startScroll();
                }
            }
        });
    }

    /**
     * 跳转确认转账页面
     */
    private void openConfirmTransfer() {
        // Stores the memo as the last step, so the parcel carries what the memo field holds at the
        // moment Next is pressed.
        if (transactionExtra != null) {
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            // The whole transfer goes to the confirmation screen under the "TRANSFERINFO" key.
            ARouter.getInstance()
                    .build("/cosmos/confirmTrans")
                    .withParcelable("TRANSFERINFO",
                            transactionExtra)
                    .navigation();
        }
    }


    /**
     * 粘贴地址
     */
    private void pasteAddress() {
        // Takes only the first clip item and pastes it only if it has non-empty text.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null && transactionExtra != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item listItem = clipData.getItemAt(0);
                if (listItem != null) {
                    // 剪贴板内容可能不是文本
                    CharSequence text = listItem.getText();
                    // Clips without text become "", which the empty check below then ignores.
                    String address = text != null ? text.toString() : "";
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        // Setting the text also fires the address watcher, which updates the
                        // recipient; detection then runs straight away.
                        mEosTransferAccountEdit.setText(address);
                        handleAddressInput(address);
                    }
                }
            }
        }
    }

    /**
     * 输入框地址处理
     *
     * @param address 输入框地址
     */
    private void handleAddressInput(String address) {
        // Single entry point for checking entered, pasted or passed-in addresses; today it only
        // runs detectAddress.
        detectAddress(address);
    }

    /**
     * Runs on the main thread because it may call finish. A session event whose type is 8 closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    /**
     * One handler for paste, Next and the balance text. Tapping the balance fills the amount field
     * with the largest amount allowed.
     */
    @OnClick({
            R2.id.eos_transfer_paste_btn,
            R2.id.eos_transfer_next_btn,
            R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_transfer_asset_tv) {
            if (tokenMarket != null) {
                // For ATOM the fee is reserved. For example, a balance of 1.5 with a fee of 0.002
                // fills in 1.498; a balance no greater than the fee fills in "0".
                if ("ATOM".equals(tokenMarket.getSymbol())) {
                    BigDecimal tokenBalan = new BigDecimal(tokenBalance);
                    if (tokenBalan.compareTo(new BigDecimal(transactionFee)) == 1) {
                        mEosTransferMoneyEdit.setText(tokenBalan.subtract(new BigDecimal(transactionFee)).toPlainString
                                ());
                    } else {
                        mEosTransferMoneyEdit.setText(("0"));
                    }
                } else {
                    // Other tokens pay the fee from the other balance, so the full token balance
                    // is filled in.
                    mEosTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * 余额查询结果处理
     *
     * @param balance       代币余额
     * @param feeBalanceEth 手续费币种余额
     */
    @Override
    public void returnCosmosTokensBalance(String balance, String feeBalanceEth) {
        // Both balances are replaced as given. The balance text shows the raw string rather than
        // the six-decimal format used in initViews.
        tokenBalance = balance;
        nativeBalance = feeBalanceEth;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                tokenBalance,
                tokenMarket.getSymbol()));
    }

    /**
     * Copies the lookup's image, verification and name into the contact header and
     * transactionExtra. An empty image or name leaves the earlier value in place, but the badge is
     * always reset.
     */
    private void showContactInfo(AddressInfo addressInfo) {
        //头像显示
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }

        //认证标识显示
        if (addressInfo.getIsKYC() == 2) {
            // Only an isKYC value of 2 shows the badge and marks the transfer; every other value
            // clears both.
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }

        //名称显示
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transactionExtra.setToName(addressInfo.getName());

        }
    }

    /**
     * 转账GasFee信息显示
     *
     * @param gas
     */
    private void updateGasFee(BigDecimal gas) {
        // Turns the truncated gas product into the fee with six decimals, rounding down. For
        // example, 2000 becomes 0.002000, and that plain string becomes transactionFee.
        BigDecimal ethValue = gas.divide(new BigDecimal(1000000), 6, RoundingMode.DOWN);
        transactionFee = ethValue.toPlainString();
        // Without a token or a last price the fiat part is zero.
        BigDecimal usdPrice = new BigDecimal(tokenMarket != null && tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
        BigDecimal usdValue = usdPrice.multiply(ethValue);
        String manyCnyUnit = monetaryUnit.getUnitFormat(this, usdValue);
        String gasCost = getResources().getString(R.string.gas_cost);
        // The gas_cost resource is filled with the fee and the fiat text, then every "ETH" in the
        // result is replaced with "ATOM".
        mIrisGasTv.setText(String.format(gasCost, transactionFee, manyCnyUnit).replace("ETH", "ATOM"));
        // Stores the integer product of price and limit, for example "2000", not the per-unit
        // price.
        transactionExtra.setGasPrice(gas.toPlainString());
    }


    /**
     * 显示交易人联系信息
     *
     * @param contactAddressBean
     */
    private void showContact(ContactAddressBean contactAddressBean) {
        // Shows the contact view in place of the address view and makes the contact's address the
        // recipient. The verification badge is hidden until a lookup says otherwise.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(CosmosTransferActivity.this)
                .load(contactAddressBean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
        // The contact's saved note overwrites whatever memo is already in the field.
        mEosAddMemoEdit.setText(contactAddressBean.getNote());
    }
}
