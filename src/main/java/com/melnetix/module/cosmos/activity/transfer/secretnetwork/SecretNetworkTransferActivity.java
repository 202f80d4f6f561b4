/*
 * Runs a token transfer screen for a Secret Network wallet. It collects the recipient address, the
 * amount, a memo and gas settings, checks them against the token and SCRT balances, then passes a
 * filled TransactionExtra to the confirm route. The presenter supplies the active wallet, token
 * balances, address lookups and local contact matches, and its results come back through
 * returnEnigmaTokensBalance and getAddressInfoSuccess. Text listeners, gas callbacks and lookup
 * results all write into the one transactionExtra, while the validity flags and the balance and
 * fee strings decide what validParams accepts. The simple seekbar and the advanced gas fields both
 * end in updateGasFee.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.PrefixUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.R;
import com.melnetix.module.cosmos.R2;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/secretnetwork/transfer")
public class SecretNetworkTransferActivity extends BaseCosmosActivity implements SecretNetworkTransferContract.TransferView {

    /**
     * Injected in initInjector, which attaches this view to it; it is detached in onDestroy.
     */
    @Inject
    SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView> presenter;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131427999)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;

    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(2131427759)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;

    @BindView(2131427766)
    View mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_tailorview_btv)
    AutofitTextView mTransferToaddressTv;

    @BindView(R2.id.transfer_tongname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView mMostCharterTv;


    /**
     * Set by queryAddress from the prefix check and cleared by the address text listener when the
     * typed text loses its prefix; validParams refuses to continue while it is false.
     */
    private boolean isAddressValid;
    /**
     * True only while the amount field holds something other than empty text or a lone ".", and a
     * token was passed in.
     */
    private boolean isAmountValid;
    /**
     * Token balance as a decimal string. It starts at "0", is taken from the passed token, and is
     * replaced when the presenter returns the queried balance.
     */
    private String balance = "0";
    /**
     * SCRT balance from the presenter, used to check that the fee can be paid when the token being
     * sent is not SCRT.
     */
    private String contractBalance = "0";
    /**
     * Current fee in SCRT as a plain decimal string. It is shown before any gas input and is
     * overwritten by every updateGasFee call; the max-amount button and validParams both read it.
     */
    private String gasFee = "0.002";


    private MarqueeView marqueeView;

    private TransactionExtra transactionExtra;

    private TokenMarketBean selectedToken;
    private MonetaryUnitBean monetaryUnit;

    @BindView(R2.id.iris_setting_tv)
    AppCompatTextView mIrisSettingTv;
    @BindView(R2.id.iris_transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_gas_tv)
    AppCompatTextView mIrisGasTv;
    @BindView(R2.id.iris_easy_setting_ll)
    LinearLayout mIrisEasySettingLl;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice_title)
    AutofitTextView mTransferGaspriceTitle;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.iris_gaoji_setting_ll)
    LinearLayout mIrisGaojiSettingLl;

    /**
     * Kept so the advanced gas listeners can be cancelled before new ones are made, each time the
     * advanced panel is opened.
     */
    private Subscription gasLimitSubscription;

    private Subscription gasPriceSubscription;

    /**
     * Default gas limit. Simple mode always resets the transaction to it, and the advanced field
     * is filled with it when empty.
     */
    private String gasLimit = "100000";
    /**
     * Base gas price in USCRT. The seekbar raises it, and the advanced price field is filled with
     * it when empty.
     */
    private String gasPrice = "0.25";

    @Override
    public int getLayoutId() {
        return R.layout.iris_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The presenter field is filled by this injection, so attachView must come after it.
        getCosmosActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy so WalletSession events reach onMessageEvent on the
        // main thread only while the screen exists.
        EventBus.getDefault().register(this);
        this.transactionExtra = new TransactionExtra();
        // The contact, token and scanned address are all optional extras; each is null-checked
        // before use below.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        selectedToken = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        //最大30个字符
        mMostCharterTv.setText(R.string.maximum_30_characters);

        //先设置最低的
        mTransferGaspriceTitle.setText("Gas Price（USCRT）");
        // The first gas text shows the default gasFee with a blank fiat part, because no fee has
        // been computed yet.
        String strGasCost = getResources().getString(R.string.gas_cost);
        mIrisGasTv.setText(String.format(strGasCost, gasFee, " ").replace("ETH", "SCRT"));
        // The transaction starts with the default limit, which the seekbar formula multiplies by.
        transactionExtra.setGasLimit(gasLimit);
        mTransferGaslimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTransferGasprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //最大30个字符
        mMostCharterTv.setText(R.string.most_30_charter);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        this.mIrisTransferSeekbar
                .setThumbDrawable(R.drawable.oval_white)
                .setThumbHighlightDrawable(R.drawable.oval_white)
                .apply();
        // The seekbar runs from 1 to 10; at 1 the base price is used unchanged.
        this.mIrisTransferSeekbar.setMinValue(1f);
        this.mIrisTransferSeekbar.setNormalizedMinValue(1);
        this.mIrisTransferSeekbar.setMaxValue(10f);
        this.mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Above 1, the price grows by base × 9 × value/100. For example, value 10 gives
                // 0.25 + 0.25 × 9 × 0.1 = 0.475, times the limit 100000 = 47500 USCRT, which
                // updateGasFee turns into 0.047500 SCRT. At value 1 the fee is 25000 USCRT, or
                // 0.025000 SCRT.
                if (transactionExtra != null) {
                    BigDecimal etherUnit = new BigDecimal(gasPrice);
                    double percent = value.doubleValue() / 100;
                    BigDecimal unit = (value.doubleValue() > 1) ?
                            new BigDecimal(gasPrice)
                                    .add(
                                            new BigDecimal(gasPrice)
                                                    .multiply(new BigDecimal(9))
                                                    .multiply(new BigDecimal(percent))) :
                            new BigDecimal(gasPrice);
                    BigDecimal inputGasFee = unit.multiply(new BigDecimal(transactionExtra.getGasLimit()));
                    updateGasFee(inputGasFee);
                }
            }
        });
        // Toggles between the advanced and simple gas panels, recomputing the fee on each switch
        // so gasFee always matches the visible panel.
        this.mIrisSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIrisGaojiSettingLl.getVisibility() == View.GONE) {
                    //显示高级设置
                    mIrisSettingTv.setText(R.string.iris_simple_setting);
                    mIrisGaojiSettingLl.setVisibility(View.VISIBLE);
                    mIrisEasySettingLl.setVisibility(View.GONE);

                    // Empty advanced fields are filled with the defaults so the fee below can be
                    // parsed.
                    if (TextUtils.isEmpty(mTransferGaslimit.getText().toString())) {
                        mTransferGaslimit.setText(gasLimit);
                    }
                    if (TextUtils.isEmpty(mTransferGasprice.getText().toString())) {
                        mTransferGasprice.setText(gasPrice);
                    }
                    transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());
                    BigDecimal inputGasFee = null;
                    // Advanced fee = price × limit, cut to whole USCRT. For example, 0.25 × 100000
                    // = 25000.
                    inputGasFee = new BigDecimal(mTransferGasprice.getText().toString().trim())
                            .multiply(new BigDecimal(transactionExtra.getGasLimit())).setScale(0, RoundingMode.DOWN);
                    updateGasFee(inputGasFee);

                    // Cancelling the previous pair stops listeners from piling up when the panel
                    // is opened again; both new ones also end at DESTROY.
                    if (gasLimitSubscription != null) {
                        gasLimitSubscription.unsubscribe();
                    }
                    if (gasPriceSubscription != null) {
                        gasPriceSubscription.unsubscribe();
                    }
                    gasLimitSubscription = RxTextView.textChanges(mTransferGaslimit).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            // Empty text or a lone "." cannot be parsed as BigDecimal, so it is
                            // skipped and the last fee stays in place.
                            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                                if (".".equals(charSequence.toString().trim())) {
                                    return;
                                }
                                // The limit is stored before the price is checked, so a later
                                // price edit multiplies by the newest limit.
                                transactionExtra.setGasLimit(charSequence.toString().trim());
                                String price = mTransferGasprice.getText().toString().trim();
                                if (TextUtils.isEmpty(price) || ".".equals(price)) {
                                    return;
                                }
                                BigDecimal inputGasFee = null;
                                inputGasFee = new BigDecimal(price)
                                        .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                                        .setScale(0, RoundingMode.DOWN);
                                updateGasFee(inputGasFee);
                            }
                        }
                    });
                    gasPriceSubscription = RxTextView.textChanges(mTransferGasprice).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                                if (".".equals(charSequence.toString().trim())) {
                                    return;
                                }
                                // Uses the limit last stored by the limit listener or by the panel
                                // switch.
                                BigDecimal inputGasFee = new BigDecimal(mTransferGasprice.getText().toString().trim())
                                        .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                                        .setScale(0, RoundingMode.DOWN);
                                updateGasFee(inputGasFee);
                            }
                        }
                    });
                } else if (mIrisEasySettingLl.getVisibility() == View.GONE) {
                    //显示普通设置
                    mIrisSettingTv.setText(R.string.iris_advance_setting);
                    mIrisGaojiSettingLl.setVisibility(View.GONE);
                    mIrisEasySettingLl.setVisibility(View.VISIBLE);
                    // Simple mode always goes back to the default limit and ignores the advanced
                    // field values.
                    transactionExtra.setGasLimit(gasLimit);
                    // Reads the seekbar's current value and applies the same formula as its change
                    // listener, so switching back shows the seekbar's fee again.
                    double percent = mIrisTransferSeekbar.getSelectedMinValue().doubleValue();
                    BigDecimal etherUnit = new BigDecimal(gasPrice);
                    BigDecimal unit = (percent > 1) ?
                            new BigDecimal(gasPrice)
                                    .add(new BigDecimal(gasPrice).multiply(new BigDecimal(9)).multiply(new BigDecimal(percent / 100))) :
                            new BigDecimal(gasPrice);
                    BigDecimal inputGasFee = unit.multiply(new BigDecimal(transactionExtra.getGasLimit()));
                    updateGasFee(inputGasFee);
                }
            }
        });


        //判断对象是否为空 ，不为空则设置代币信息
        if (selectedToken != null) {
            // Shows the passed balance formatted to at most six decimals until the presenter
            // returns a fresh one.
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), selectedToken.getAlias()));
            mEosTransferAssetTv.setText(
                    String.format(getString(R.string.current_asset),
                            NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(selectedToken.getBalance())), selectedToken.getSymbol())
            );
            balance = selectedToken.getBalance();
            mEosTransferAliasTv.setText(selectedToken.getAlias());
            this.transactionExtra.setAlias(selectedToken.getAlias());

            this.transactionExtra.setTokenLogo(selectedToken.getImg());
            this.transactionExtra.setData(selectedToken.getSymbol());
            this.transactionExtra.setContractAddress(selectedToken.getAddress());
            // The decimals set here are read below when the amount input filter is built, so this
            // must run first.
            this.transactionExtra.setDecimal(selectedToken.getDecimals());
            // Sender details and the balance query are set only when the active wallet is a
            // SecretNetworkWalletInfoBean.
            if (this.presenter.getActiveWalletAbstract() instanceof SecretNetworkWalletInfoBean) {
                SecretNetworkWalletInfoBean w = (SecretNetworkWalletInfoBean) this.presenter.getActiveWalletAbstract();
                if (w != null) {
                    this.transactionExtra.setFromHeadImg(w.getHeadImg());
                    this.transactionExtra.setFrom(w.getAddress());
                    // Answered through returnEnigmaTokensBalance, which replaces balance and
                    // contractBalance.
                    this.presenter.queryEnigmaTokensBalance(w.getAddress(), selectedToken.getSymbol(), selectedToken.getDecimals());
                    this.transactionExtra.setEosPublicKey(w.getKeystore());
                }
            }


        }

        //扫码对象不为空，设置address为扫码结果
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            // A scanned address is written into the field and looked up at once.
            handleAddress(address);
        }

        //联系人对象不为空，设置界面和地址
        if (contactAddressBean != null && transactionExtra != null) {
            // A passed contact fills the recipient header directly, and its address is also looked
            // up for warnings and KYC details.
            showContact(contactAddressBean);
            queryAddress(contactAddressBean.getAddress());
        } else {
            // With no contact, the plain address input header is shown.
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView.textChanges also emits the current text on subscribe; that first emission is
        // skipped only when both a contact and a scanned address were passed.
        RxTextView.textChanges(mEosTransferAccountEdit).skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String address = charSequence.toString().trim();

                        // The target is only updated when the text has a recognised prefix;
                        // otherwise the address counts as invalid while the address header shows.
                        if (PrefixUtils.hasPrefix(address)) {
                            transactionExtra.setTo(address);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            isAddressValid = false;
                        }
                    }
                });

        //地址输入框失去焦点时，若有输入地址则开始查询，否则隐藏提示
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain hides any earlier warning. Focus loss runs a lookup on non-empty
                // text, or hides the warning when the field is empty.
                if (hasFocus) {
                    if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }
                } else {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        handleAddress(address);
                    } else if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });

        //限制金额的小数位数
        InputFilter[] filters = new InputFilter[1];
        // Limits typed decimals to the token's decimals set above.
        DecimalInputFilter2 decimalDigitsInputFilter = new DecimalInputFilter2(transactionExtra.getDecimal());
        filters[0] = decimalDigitsInputFilter;
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // The fiat value is last price × amount, with a missing price taken as 0. For
                    // example, a last price of 2 and amount 1.5 give 3 in the user's currency
                    // unit.
                    if (!TextUtils.isEmpty(charSequence.toString().trim())
                            && !".".equals(charSequence.toString().trim())
                            && selectedToken != null && this.transactionExtra != null) {
                        isAmountValid = true;
                        String coin = charSequence.toString().trim();
                        BigDecimal lastCount = new BigDecimal(selectedToken.getLast() != null ? selectedToken.getLast() : "0.00");
                        BigDecimal totalAmount = lastCount.multiply(new BigDecimal(coin));
                        String total = monetaryUnit.getUnitFormat(this, totalAmount);
                        this.transactionExtra.setTotalMoney(total);
                        mEosTransferYmoneyTv.setText(total);
                        this.transactionExtra.setValue(coin);
                    } else {
                        // Empty or "." input shows only the currency unit and marks the amount
                        // invalid.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        isAmountValid = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters before detaching the presenter, which mirrors the setup order.
        EventBus.getDefault().unregister(this);
        this.presenter.detachView();
        super.onDestroy();
    }

    // 类型为8的事件关闭本界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }


    /**
     * Handles the paste, next and asset-balance clicks; tapping the asset text fills the amount
     * field with the maximum that can be sent.
     */
    @OnClick({R2.id.eos_transfer_next_btn, R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            if (selectedToken != null) {
                // For SCRT the fee is paid from the same balance. For example, a balance of 1.5
                // with a fee of 0.025 fills in 1.475; if the balance is not above the fee, it
                // fills in "0".
                if ("SCRT".equals(selectedToken.getSymbol())) {
                    // 主链币需扣除手续费
                    BigDecimal maxNum = new BigDecimal(balance);
                    if (maxNum.compareTo(new BigDecimal(gasFee)) == 1) {
                        mEosTransferMoneyEdit.setText(maxNum.subtract(new BigDecimal(gasFee)).toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }
                } else {
                    // Other tokens can be sent in full, because their fee comes from the SCRT
                    // balance.
                    mEosTransferMoneyEdit.setText(balance);
                }


            }
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo info) {
        // Result handling waits one second before it stops the rotating detection icon and applies
        // the result.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (info != null) {
                // A warning of 1 shows the scrolling warning bar; marqueeView keeps the reference
                // so the timer below can start it.
                if (info.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = ((MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv));
                    marqueeView.setContent(info.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                // If a contact is already shown, only its avatar, KYC badge and name are updated.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    //联系人头部已显示，只更新信息
                    applyAddressInfo(info);
                } else {
                    // A non-zero isKYC switches the screen to the contact header and makes the
                    // typed address the recipient.
                    if (info.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(info);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim());
                    } else { // 查看地址是否为联系人地址
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // Otherwise, the first saved contact matching the typed address is
                            // shown; with no match, the contact header stays hidden.
                            List<ContactAddressBean> contactAddressBeanList = presenter.queryContacts(mEosTransferAccountEdit.getText().toString().trim());
                            if (contactAddressBeanList != null
                                    && !contactAddressBeanList.isEmpty()
                                    && transactionExtra != null) {
                                showContact(contactAddressBeanList.get(0));
                            } else {
                                //加载空界面 默认状态
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        // Three seconds after the result, so two seconds after it is applied, the warning bar
        // starts scrolling if one was ever set up; the timer ends at DESTROY.
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
            if (marqueeView != null) {
                marqueeView.startScroll();
            }
        });
    }

    @Override
    public void returnEnigmaTokensBalance(String tokenBalance, String scrtBalance) {
        // The token balance replaces the one from the passed token, and the SCRT balance feeds the
        // fee check in validParams.
        balance = tokenBalance;
        contractBalance = scrtBalance;
        // This text shows the returned string as it came, without the six-decimal formatting used
        // at startup.
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, selectedToken.getSymbol()));
    }

    private void queryAddress(String address) {
        // The address counts as valid when PrefixUtils accepts its prefix; only such addresses are
        // sent to the server lookup.
        isAddressValid = PrefixUtils.hasPrefix(address);
        if (isAddressValid) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            // The result comes back through getAddressInfoSuccess, which stops the rotation
            // started here.
            presenter.queryAddressInfo(address, "SECRETNETWORK");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void handleAddress(String address) {
        queryAddress(address);
    }

    private void startConfirmTransfer() {
        if (transactionExtra != null) {
            this.transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            // The memo is read at this point, so the confirm screen gets the field's final text.
            ARouter.getInstance().build("/secretnetwork/confirmTrans").withParcelable("TRANSFERINFO", this.transactionExtra).navigation();
        }
    }

    private void pasteFromClipboard() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null && transactionExtra != null) {
            ClipData cData = cmb.getPrimaryClip();
            if (cData != null) {
                // Only the first clip item is used; non-text clips become "" and are ignored.
                ClipData.Item item = cData.getItemAt(0);
                if (item != null) {
                    String content = item.getText() != null ? item.getText().toString() : "";
                    if (!TextUtils.isEmpty(content)) {
                        onCompleted(getString(R.string.pasted));
                        // Setting the text also fires the address text listener, and then the
                        // lookup runs.
                        mEosTransferAccountEdit.setText(content);
                        handleAddress(content);
                    }
                }
            }
        }
    }


    private void validParams() {
        // Checks run in a fixed order and the first failure shows its message and stops: address,
        // self-transfer, amount, balances, then memo length.
        if (transactionExtra == null || selectedToken == null) {
            return;
        }
        if (!isAddressValid) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Secret Network"));
            return;
        }

        // The comparison ignores case, so an address that differs only in case from the sender
        // still counts as the sender's own.
        if (this.transactionExtra.getTo().equalsIgnoreCase(this.transactionExtra.getFrom())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        if (!isAmountValid) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        // 主链币需加上手续费
        if ("SCRT".equals(selectedToken.getSymbol())) {
            // For SCRT, amount + fee must not go above the balance. For example, a balance of 1
            // and a fee of 0.025 accept 0.975 but reject 0.98.
            BigDecimal value = new BigDecimal(this.transactionExtra.getValue());
            if (value.add(new BigDecimal(gasFee)).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            //如果转账额大于余额，说明余额不足
            if (new BigDecimal(this.transactionExtra.getValue())
                    .compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            // 如果Gas值大于 SCRT 余额，说明余额不足
            if (new BigDecimal(gasFee)
                    .compareTo(new BigDecimal(contractBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }

        BigDecimal transferValue = new BigDecimal(this.transactionExtra.getValue());

        // Repeats the amount-against-balance check for every token.
        if (transferValue.compareTo(new BigDecimal(balance)) == 1) {
            onError(getString(R.string.insufficient_balance));
            return;
        }
        String memo = mEosAddMemoEdit.getText().toString().trim();
        try {
            // The limit is on UTF-8 bytes, not characters: 30 ASCII letters pass, but 11
            // three-byte characters (33 bytes) fail.
            if (memo.getBytes("utf-8").length > 30) {
                onError(R.string.most_30_charter);
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startConfirmTransfer();
    }

    /**
     * Takes a fee in USCRT, stores it as SCRT, refreshes the fee text and writes the fee to the
     * transaction.
     */
    private void updateGasFee(BigDecimal inputGasFee) {
        // Divides by 10^6 with six decimals, rounding down. For example, 47500 becomes 0.047500.
        BigDecimal fee = inputGasFee.divide(new BigDecimal(Math.pow(10, 6)), 6, RoundingMode.DOWN);
        gasFee = fee.toPlainString();
        // The fiat cost of the fee uses the token's last price, or 0 when there is none.
        BigDecimal lastCount = new BigDecimal(
                selectedToken != null && selectedToken.getLast() != null ? selectedToken.getLast() : "0.00");
        BigDecimal totalAmount = lastCount.multiply(fee);
        String total = monetaryUnit.getUnitFormat(this, totalAmount);
        String strGasCost = getResources().getString(R.string.gas_cost);

        mIrisGasTv.setText(String.format(strGasCost, gasFee, total).replace("ETH", "SCRT"));
        // The transaction's gas price gets the total fee in whole USCRT; intValue drops any
        // fraction.
        transactionExtra.setGasPrice(String.valueOf(inputGasFee.intValue()));
    }


    /**
     * Copies avatar, KYC state and name from a lookup result into both the header and the
     * transaction. Empty avatar or name values leave the previous ones in place.
     */
    private void applyAddressInfo(AddressInfo info) {
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(info.getHeadimgUrl())
                    .error(R.drawable.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            this.transactionExtra.setToContactImg(info.getHeadimgUrl());
        }
        // Only isKYC 2 sets the KYC flag and shows the badge; any other value clears both.
        if (info.getIsKYC() == 2) {
            this.transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            this.transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            this.transactionExtra.setToName(info.getName());
        }
    }

    /**
     * Switches to the contact header and takes the recipient address, name, avatar and memo from
     * the saved contact.
     */
    private void showContact(ContactAddressBean contactAddressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this)
                .load(contactAddressBean.getHeaderimg())
                .error(R.drawable.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv); // 头像
        //kyc标志先隐藏
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName())); // 名称
        this.transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress()); // address
        this.transactionExtra.setTo(contactAddressBean.getAddress()); // address
        this.transactionExtra.setToContactImg(contactAddressBean.getHeaderimg()); // 联系人头像
        // The contact's saved note replaces any memo already typed.
        mEosAddMemoEdit.setText(contactAddressBean.getNote());
    }

}
