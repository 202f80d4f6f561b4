/*
 * Builds the screen for sending one token from the active QuareNia wallet: it collects a recipient
 * address, an amount, a memo and a network fee, checks them, and passes the filled
 * TransactionExtra to the "/quarenia/confirmTransfer" route. initViews reads the intent extras,
 * seeds the shared transaction object and wires the Rx and click listeners, and those listeners
 * keep writing into the same object. The presenter reports back through getAddressInfoSuccess,
 * which fills in recipient details, and through returnCosmosTokensBalance, which supplies the
 * balance, account number and sequence. The balance, gasFee, addressValid and amountValid fields
 * are written by these callbacks and read by validParams when the next button is pressed.
 * initViews calls the presenter, so initInjector must have injected and attached it first.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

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
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.utils.QuareniaAddressUtils;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.R;
import com.melnetix.module.cosmos.R2;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at "/quarenia/transfer"; the intent may carry "TOKENMARKETBEAN",
 * "CONTACT_INFO" and "TRANSFER_RESULT_ADDRESS".
 */
@Route(path = "/quarenia/transfer")
public class QuareNiaTransferActivity extends BaseCosmosActivity implements QuareNiaTransferContract.TransferView {

    @BindView(R2.id.eos_transfer_address_placeholder_tv)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    /**
     * Rotating icon and its row shown while an address lookup is in progress;
     * getAddressInfoSuccess hides them again.
     */
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView mMostCharterTv;
    /**
     * Simple fee slider, ranging from 1 to 100; its value is multiplied by the gas limit to give
     * the fee in smallest units.
     */
    @BindView(R2.id.iris_transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_setting_tv)
    AppCompatTextView mIrisSettingTv;
    @BindView(R2.id.iris_gas_tv)
    AppCompatTextView mIrisGasTv;
    @BindView(R2.id.transfer_gasprice_title)
    AutofitTextView mTransferGaspriceTitle;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    /**
     * The simple (slider) and advanced (price and limit fields) fee panels; the setting toggle
     * keeps exactly one of them visible.
     */
    @BindView(R2.id.iris_easy_setting_ll)
    LinearLayout mIrisEasySettingLl;
    @BindView(R2.id.iris_gaojisetting_ll)
    LinearLayout mIrisGaojiSettingLl;

    /**
     * Injected in initInjector and attached to this view there; detached in onDestroy.
     */
    @Inject
    QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView> presenter;
    /**
     * Spendable balance of the chosen token in whole-token units, as a decimal string; it starts
     * from the intent's token data and is replaced when returnCosmosTokensBalance finds a matching
     * coin.
     */
    private String balance = "0";
    /**
     * Balance checked against the fee when the token is not "cet"; it is set only in
     * returnCosmosTokensBalance and stays "0" until then.
     */
    private String fullBalance = "0";
    /**
     * The one transfer object every listener writes into and that is handed on to the confirm
     * screen; it is created at the start of initViews.
     */
    private TransactionExtra transaction;
    /**
     * Fee in whole-token units as a plain string. The value given here applies only until
     * updateGasFee first runs, after which it holds the fee divided by 10^8.
     */
    private String gasFee = "0.015";
    private MarqueeView addressMarquee;
    /**
     * True only after checkAddress has accepted an address; validParams refuses to continue while
     * it is false.
     */
    private boolean addressValid;
    private MonetaryUnitBean monetaryUnit;
    private TokenMarketBean tokenMarket;
    /**
     * Set by the amount watcher: true while the amount field holds a parseable number, false when
     * it is empty or just ".".
     */
    private boolean amountValid;
    /**
     * Kept so that each opening of the advanced panel can cancel the previous text-change
     * subscriptions before creating new ones; otherwise every toggle would add another listener.
     */
    private rx.Subscription gasLimitSubscription;

    private rx.Subscription gasPriceSubscription;

    /**
     * Advanced-mode defaults, copied into empty fields; 50 × 200000 gives a fee of 10000000
     * smallest units, shown as 0.100000.
     */
    private String defaultGasLimit = "200000";
    private String defaultGasPrice = "50";

    /**
     * addressValid is set here, which runs on paste, on focus loss and for addresses passed in;
     * invalid text typed clears it. validParams relies on it.
     */
    private void checkAddress(String address) {
        // The result is stored before any branching, so an invalid address clears the flag even
        // when it was set by an earlier valid one.
        addressValid = QuareniaAddressUtils.isValidQuareniaAddress(address);
        if (addressValid) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            // Animation and lookup start together; getAddressInfoSuccess stops the animation once
            // the result arrives.
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "QUARENIA");
        } else {
            // A warning banner left over from a previous address is hidden once the address no
            // longer checks out.
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sole entry point for text-driven checks (paste, focus loss, address passed in); it delegates
     * to checkAddress unchanged.
     */
    private void checkAddressInput(String s) {
        checkAddress(s);
    }

    private void openConfirmTransfer() {
        if(transaction != null) {
            // The memo is read at navigation time, so edits made after validation are still
            // carried over.
            transaction.setNote(mEosAddMemoEdit.getText().toString().trim());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/quarenia/confirmTransfer").withParcelable("TRANSFERINFO", transaction).navigation();
        }
    }

    private void pasteFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Nothing happens when there is no transaction yet, so a paste before initViews has no
        // effect.
        if (clipboardManager != null && transaction != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is used; an item without text turns into "" and is
                // ignored.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    String text = item.getText() == null ? "" : item.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        onCompleted(getString(R.string.pasted));
                        // Setting the text fires the address text watcher, which writes a valid
                        // address into transaction.to; the explicit check below then sets
                        // addressValid and starts the lookup.
                        mEosTransferAccountEdit.setText(text);
                        checkAddressInput(text);
                    }
                }
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with one error message:
     * valid address, not the sender's own address, amount entered, enough balance, memo of at most
     * 30 bytes; only when all pass does it open the confirm screen.
     */
    private void validParams() {
        if (transaction != null && tokenMarket != null) {
            if (!addressValid) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "CET"));
                return;
            }

            // Compared case-insensitively, so the same address in a different letter case still
            // counts as the sender.
            if (transaction.getTo().equalsIgnoreCase(transaction.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!amountValid) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // For "cet" the fee comes out of the same balance: amount 1.5 plus fee 0.1 is 1.6,
            // which is greater than a balance of 1.55, so the transfer is rejected. Equal totals
            // pass, because only a compareTo result of 1 fails.
            if ("cet".equals(tokenMarket.getSymbol())) {
                if (new BigDecimal(transaction.getValue()).add(new BigDecimal(gasFee))
                        .compareTo(new BigDecimal(balance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                if (new BigDecimal(transaction.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                // For other tokens the amount and the fee are checked separately, the fee against
                // fullBalance.
                if (new BigDecimal(gasFee).compareTo(new BigDecimal(fullBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            if (new BigDecimal(transaction.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            String memo = mEosAddMemoEdit.getText().toString().trim();

            try {
                // The limit counts UTF-8 bytes, not characters: ten 3-byte characters (30 bytes)
                // pass, eleven (33 bytes) fail.
                if (memo.getBytes("utf-8").length > 30) {
                    onError(R.string.most_30_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            openConfirmTransfer();
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The result is applied one second later, on the detection icon's view queue, so the
        // rotating animation stays visible for at least that long.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // A warning value of 1 shows the orange scrolling banner with the message from the
                // lookup.
                if (addressInfo.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    addressMarquee = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    addressMarquee.setContent(addressInfo.getMsg());
                    addressMarquee.setTextColor(R.color.primary_colors_orange);
                    addressMarquee.setTextDistance(100);
                }

                // When the contact header is already showing (for a saved contact or an earlier
                // lookup), only its details are refreshed.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    fillContactInfo(addressInfo);
                } else {
                    // A non-zero isKYC switches to the contact header and writes the typed address
                    // into transaction.to; the badge itself appears only when the value is 2, as
                    // decided in fillContactInfo.
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);

                        fillContactInfo(addressInfo);

                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transaction.setTo(mEosTransferAccountEdit.getText().toString().trim());
                    } else {
                        // With no KYC data, the local contacts are searched by the typed address
                        // and the first match is shown; if none is found the contact header stays
                        // hidden.
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddressBeans = presenter.queryContacts(mEosTransferAccountEdit.getText()
                                    .toString()
                                    .trim());
                            if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transaction != null) {
                                showContact(contactAddressBeans.get(0));
                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        }, 1000L);

        // Fires three seconds after the callback, two seconds after the delayed block has set the
        // banner content, and starts scrolling only if a banner was created.
        rx.Observable.timer(3L, TimeUnit.SECONDS).subscribe(aLong -> {
            if (addressMarquee != null) {
                addressMarquee.startScroll();
            }
        });
    }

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
        // Injection has to come before attachView, because the presenter field is null until then.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; WalletSession events go to
        // onMessageEvent.
        EventBus.getDefault().register(this);
        mIrisSettingTv.setVisibility(View.GONE);

        // Created before any listener is attached, since every listener below writes into it.
        transaction = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // An address passed in by the opening screen is placed in the address field and checked
        // further down.
        String outAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        transaction.setSymbol(tokenMarket.getSymbol());
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mMostCharterTv.setText(R.string.maximum_30_characters);
        mTransferGaspriceTitle.setText("Gas Price（UATOM）");
        // Simple mode is the default, so the transaction starts with the default gas limit.
        transaction.setGasLimit(defaultGasLimit);
        mTransferGaslimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTransferGasprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mMostCharterTv.setText(R.string.most_30_charter);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);

        mIrisTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        // The slider runs from 1 to 100; its value is the multiplier applied to the gas limit.
        mIrisTransferSeekbar.setMinValue(1.0F);
        mIrisTransferSeekbar.setNormalizedMinValue(50.0);
        mIrisTransferSeekbar.setMaxValue(100.0F);
        mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                // Example: slider value 50 × gas limit 200000 = 10000000 smallest units, truncated
                // to a whole number, which updateGasFee shows as 0.100000; slider value 1 gives
                // 200000, shown as 0.002000.
                if (transaction != null) {
                    BigDecimal gasPrice = new BigDecimal("0");
                    double sliderValue = number.doubleValue();
                    BigDecimal minFee = new BigDecimal(sliderValue);
                    BigDecimal gasFee = minFee.multiply(new BigDecimal(transaction.getGasLimit()))
                            .setScale(0, RoundingMode.DOWN);
                    updateGasFee(gasFee);
                }
            }
        });

        mIrisSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the two fee panels; opening the advanced panel fills empty
                // fields with the defaults so that BigDecimal parsing below does not fail on "".
                if (mIrisGaojiSettingLl.getVisibility() == View.GONE) {
                    mIrisSettingTv.setText(R.string.iris_simple_setting);
                    mIrisGaojiSettingLl.setVisibility(View.VISIBLE);
                    mIrisEasySettingLl.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(mTransferGaslimit.getText().toString())) {
                        mTransferGaslimit.setText(defaultGasLimit);
                    }

                    if (TextUtils.isEmpty(mTransferGasprice.getText().toString())) {
                        mTransferGasprice.setText(defaultGasPrice);
                    }

                    // The advanced limit replaces the default, and the fee is recalculated right
                    // away from the field values.
                    transaction.setGasLimit(mTransferGaslimit.getText()
                            .toString()
                            .trim());

                    BigDecimal gasFee = new BigDecimal(mTransferGasprice.getText()
                            .toString()
                            .trim()).multiply(new BigDecimal(transaction.getGasLimit()))
                            .setScale(0, RoundingMode.DOWN);
                    updateGasFee(gasFee);

                    // Older subscriptions are cancelled first, so reopening the panel leaves only
                    // one watcher on each field; all are ended on DESTROY in any case.
                    if (gasLimitSubscription != null) {
                        gasLimitSubscription.unsubscribe();
                    }
                    if (gasPriceSubscription != null) {
                        gasPriceSubscription.unsubscribe();
                    }
                    // RxTextView emits the current text as soon as it subscribes, so the fee is
                    // recalculated once straight away. Empty text or a lone "." is skipped because
                    // new BigDecimal would throw on it.
                    gasLimitSubscription = RxTextView.textChanges(mTransferGaslimit).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new rx.functions.Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim())
                                    && !".".equals(charSequence.toString().trim())) {
                                transaction.setGasLimit(charSequence.toString()
                                        .trim());
                                // A limit change is stored even when the price field can't be
                                // parsed, but the fee is recalculated only when both values are
                                // numbers.
                                String price = mTransferGasprice.getText().toString().trim();
                                if (TextUtils.isEmpty(price) || ".".equals(price)) {
                                    return;
                                }
                                BigDecimal gasFee1 = new BigDecimal(price).multiply(new BigDecimal(transaction.getGasLimit()))
                                        .setScale(0, RoundingMode.DOWN);
                                updateGasFee(gasFee1);
                            }
                        }
                    });

                    // A price change uses the limit last stored in the transaction, so both
                    // watchers calculate with the same limit.
                    gasPriceSubscription = RxTextView.textChanges(mTransferGasprice).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new rx.functions.Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim())
                                    && !".".equals(charSequence.toString().trim())) {
                                BigDecimal gasFee1 = new BigDecimal(mTransferGasprice.getText()
                                        .toString()
                                        .trim()).multiply(new BigDecimal(transaction.getGasLimit()))
                                        .setScale(0, RoundingMode.DOWN);
                                updateGasFee(gasFee1);
                            }
                        }
                    });
                } else if (mIrisEasySettingLl.getVisibility() == View.GONE) {
                    mIrisSettingTv.setText(R.string.iris_advance_setting);
                    mIrisGaojiSettingLl.setVisibility(View.GONE);
                    mIrisEasySettingLl.setVisibility(View.VISIBLE);

                    transaction.setGasLimit(defaultGasLimit);
                    double minFee = mIrisTransferSeekbar.getSelectedMinValue()
                            .doubleValue();
                    BigDecimal gasPrice = new BigDecimal("0");
                    BigDecimal gasFee = new BigDecimal(minFee).multiply(new BigDecimal(transaction.getGasLimit()))
                            .setScale(0, RoundingMode.DOWN);
                    updateGasFee(gasFee);
                }
            }
        });

        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            balance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transaction.setAlias(tokenMarket.getAlias());
            transaction.setTokenLogo(tokenMarket.getImg());
            transaction.setData(tokenMarket.getSymbol());
            transaction.setContractAddress(tokenMarket.getAddress());
            transaction.setDecimal(tokenMarket.getDecimals());
            // With an active wallet, its address is used as both the sender and the key field, and
            // the presenter is asked to record the transfer for this address and token.
            QuareNiaWalletInfoBean quareNiaWalletInfoBean = presenter.getActiveQuareNiaWallet();
            if (quareNiaWalletInfoBean != null) {
                transaction.setFromHeadImg(quareNiaWalletInfoBean.getHeadImg());
                transaction.setFrom(quareNiaWalletInfoBean.getAddress());
                presenter.recordTransfer(quareNiaWalletInfoBean.getAddress(), tokenMarket.getSymbol(), tokenMarket.getDecimals());
                transaction.setEosPublicKey(quareNiaWalletInfoBean.getAddress());
            }
        }

        // A passed-in address goes through the same check as typed text, which sets addressValid
        // and starts the lookup.
        if (!TextUtils.isEmpty(outAddress)) {
            mEosTransferAccountEdit.setText(outAddress);
            checkAddressInput(outAddress);
        }

        // A contact passed in replaces the address header with the contact header and is checked
        // like a typed address; with no contact the plain address header is shown.
        if (contactAddressBean != null && transaction != null) {
            showContact(contactAddressBean);
            checkAddress(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // The first emission is the field's current text. When both a contact and a passed-in
        // address are given, that emission is skipped so the passed-in text doesn't overwrite the
        // contact address that showContact wrote into transaction.to.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(outAddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String address = charSequence.toString().trim();
                        // Only valid text updates the recipient. Invalid text typed while the
                        // address header shows marks the address invalid.
                        if (QuareniaAddressUtils.isValidQuareniaAddress(address)) {
                            transaction.setTo(address);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            addressValid = false;
                        }
                    }
                });

        // Leaving the field runs the full check on its text; gaining focus, or leaving it empty,
        // hides any warning banner.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        checkAddressInput(address);
                    } else {
                        if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                            mEosMarqueeView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });


        // The amount filter is built from the token's decimals, which were copied into the
        // transaction above.
        final InputFilter[] filters = {new DecimalInputFilter2(transaction.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Empty text or a lone "." marks the amount invalid; otherwise the amount is
                    // stored in the transaction and its fiat value is shown.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString()
                            .trim()) && tokenMarket != null && transaction != null) {
                        amountValid = true;
                        String amount = charSequence.toString().trim();
                        // Fiat value = last price × amount, with a missing price treated as 0.00;
                        // for example 2.5 × 4 = 10, formatted to the unit's number of decimal
                        // places.
                        BigDecimal money = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")
                                .multiply(new BigDecimal(amount));
                        String totalMoney;
                        // Type 1 puts the unit after the number, separated by a space; any other
                        // type puts it directly before the number.
                        if (monetaryUnit.getType() == 1) {
                            totalMoney = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                        } else {
                            totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()));
                        }
                        transaction.setTotalMoney(totalMoney);
                        mEosTransferYmoneyTv.setText(totalMoney);
                        transaction.setValue(amount);
                    } else {
                        // With no usable amount only the unit is shown, and the previous value and
                        // total stay in the transaction, but amountValid blocks validParams.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        amountValid = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both registrations made during setup are undone here, before the base class tears down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only a WalletSession of type 8 closes this screen; other types are ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ButterKnife needs the R2 constants in the annotation, but the view's own id is compared
        // against R ids here.
        if (id == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_transfer_asset_tv) {
            if (tokenMarket != null) {
                // the fee is paid in CET, so keep it out of the maximum amount
                if ("cet".equals(tokenMarket.getSymbol())) {
                    // The maximum amount is the balance minus the fee; with balance 2.0 and fee
                    // 0.1 it is 1.9, and a balance equal to or below the fee gives "0".
                    BigDecimal balance = new BigDecimal(this.balance);
                    if (balance.compareTo(new BigDecimal(gasFee)) == 1) {
                        BigDecimal newBalance = balance.subtract(new BigDecimal(gasFee));

                        mEosTransferMoneyEdit.setText(newBalance.toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }
                } else {
                    mEosTransferMoneyEdit.setText(balance);
                }
            }
        }
    }

    @Override
    public void returnCosmosTokensBalance(QuareNiaAccount quareNiaGetSigAccountMsg) {
        // Nothing is updated when the account has no coins, so the balance from the intent and the
        // transaction's account number and sequence stay as they were.
        if (quareNiaGetSigAccountMsg.getResult().getCoins() != null && quareNiaGetSigAccountMsg.getResult().getCoins().size() > 0) {
            // coin amounts are given with 8 decimals
            for (QuareNiaAccount.Coins coins : quareNiaGetSigAccountMsg.getResult().getCoins()) {
                // Only the coin whose denom equals the token symbol is used; if there are
                // duplicate denoms, the last one wins.
                if (tokenMarket.getSymbol().equals(coins.getDenom())) {
                    // Dividing by a power of ten always ends in a finite decimal, so divide
                    // without a scale cannot throw; 123456789 becomes 1.23456789.
                    balance = new BigDecimal(coins.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString();
                    fullBalance = new BigDecimal(coins.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString();
                }
            }

            // Account number and sequence go into the transaction together with the balance.
            transaction.setAccountNumber(quareNiaGetSigAccountMsg.getResult().getAccount_number());
            transaction.setNonce(quareNiaGetSigAccountMsg.getResult().getSequence());
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(balance)), tokenMarket.getSymbol()));
        }
    }


    private void fillContactInfo(AddressInfo addressInfo) {
        // The avatar and contact image URL are set only when the lookup returns one, so an earlier
        // image stays otherwise.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transaction.setToContactImg(addressInfo.getHeadimgUrl());
        }

        // Only an isKYC value of 2 shows the badge and marks the transaction as KYC; any other
        // value clears both.
        if (addressInfo.getIsKYC() == 2) {
            transaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }

        // An empty name from the lookup leaves the displayed name and the transaction's toName
        // unchanged.
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transaction.setToName(addressInfo.getName());
        }
    }

    private void updateGasFee(BigDecimal gasFee) {
        // gasFee is in the smallest unit; shown with 8 decimals shifted, cut to 6 places
        BigDecimal fee = gasFee.divide(new BigDecimal(BigInteger.TEN.pow(8)), 6, RoundingMode.DOWN);
        this.gasFee = fee.toPlainString();

        // The fiat fee uses the same price lookup and unit placement as the amount's fiat value.
        BigDecimal money = new BigDecimal(tokenMarket != null && tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00").multiply(fee);
        String totalMoney;
        if (monetaryUnit.getType() == 1) {
            totalMoney = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()), monetaryUnit.getUnit());
        } else {
            totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()));
        }
        String fee_gas = getResources().getString(R.string.gas_cost);
        // The "ETH" in the formatted gas-cost text is swapped for "CET" after formatting.
        mIrisGasTv.setText(String.format(fee_gas, this.gasFee, totalMoney).replace("ETH", "CET"));
        // The transaction receives the total fee in smallest units (for example 10000000), not the
        // per-gas price or the shifted display value.
        transaction.setGasPrice(gasFee.toPlainString());
    }

    private void showContact(ContactAddressBean contactAddressBean) {
        // Replaces the address header with the contact's avatar and name and sets the contact as
        // the recipient; the KYC badge is always hidden for saved contacts.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(contactAddressBean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transaction.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        // The recipient comes straight from the saved contact without an address check;
        // checkAddress is called separately in initViews.
        transaction.setTo(contactAddressBean.getAddress());
        transaction.setToContactImg(contactAddressBean.getHeaderimg());
    }
}
