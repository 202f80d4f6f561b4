/*
 * Lets the user send IRIS or another IRIS-chain token. The screen collects a recipient address, an
 * amount, an optional memo and a fee setting, and builds them into a TransactionExtra. The
 * presenter does the slow work and answers through callbacks: a balance lookup started in
 * initViews returns in returnIrisTokensBalance, and a remote address check started in checkAddress
 * returns in getAddressInfoSuccess. The fee comes either from the simple seekbar or from the
 * advanced gas limit and price fields, and every path ends in updateGasFee. validParams checks the
 * collected state before handing the extra to the confirmation route.
 */
package com.melnetix.module.cosmos.activity.transfer.iris;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.IaaAddressUtils;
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

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Route path under which ARouter opens this screen.
 */
@Route(path = "/iris/transfer")
public class IrisTransferActivity extends BaseCosmosActivity implements IrisTransferContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;

    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;

    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;

    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;

    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;

    @BindView(R2.id.transfer_tonameTv)
    AppCompatTextView mTransferTonameTv;

    @BindView(R2.id.transfer_toaddressTv)
    AutofitTextView mTransferToaddressTv;

    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;

    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;

    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView mMostCharterTv;

    @BindView(R2.id.eos_marqueeView)
    LinearLayout mEosMarqueeView;

    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;

    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;

    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;

    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;

    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;

    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;

    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;

    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;

    @BindView(R2.id.transfer_gasprice_title)
    AutofitTextView mTransferGaspriceTitle;

    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;

    @BindView(R2.id.iris_setting_tv)
    AppCompatTextView mIrisSettingTv;
    @BindView(R2.id.iris_easy_setting_ll)
    LinearLayout mIrisEasySettingLl;
    @BindView(R2.id.iris_transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_gaoji_setting_ll)
    LinearLayout mIrisGaojiSettingLl;

    @BindView(R2.id.iris_transfer_gas_tv)
    AppCompatTextView mIrisGasTv;

    /**
     * Injected in initInjector and attached there; it is detached again in onDestroy.
     */
    @Inject
    IrisTransferPresenter<IrisTransferContract.View2> presenter;

    private MonetaryUnitBean monetaryUnit;

    private TokenMarketBean token;

    private TransactionExtra transactionExtra;

    /**
     * Set by the amount watcher; false while the field is empty or holds only ".".
     */
    private boolean hasValidAmount;

    /**
     * Balances start at "0" and are replaced when returnIrisTokensBalance arrives, so a check made
     * earlier compares against zero.
     */
    private String tokenBalance = "0";
    private String irisBalance = "0";
    /**
     * Fee in IRIS as a plain decimal string. It starts at 0.0175, which is what the default
     * seekbar position of 50 gives with the default limit 70000, and updateGasFee replaces it on
     * every fee change.
     */
    private String gasFee = "0.0175";


    /**
     * Set only by checkAddress from the format test, and cleared by the text watcher when the
     * typed text stops being a valid address.
     */
    private boolean isAddressValid;

    private MarqueeView marqueeView;

    /**
     * These two handles are kept so that each switch into advanced mode can unsubscribe the
     * earlier watchers before adding new ones.
     */
    private Subscription gasLimitSubscription;

    private Subscription gasPriceSubscription;

    /**
     * Limit used in simple mode, and the starting value of the advanced limit field.
     */
    private String defaultGasLimit = "70000";

    private String defaultGasPrice = "0.25";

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
        // Injection must run before attachView, because presenter is null until the component
        // fills it.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the WalletSession subscriber only
        // lives while the screen exists.
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        // Intent extras: an optional saved contact, the token to send, and an optional address to
        // prefill.
        ContactAddressBean addressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mMostCharterTv.setText(R.string.maximum_30_characters);
        mTransferGaspriceTitle.setText("Gas Price（uiris）");

        // Every fee formula reads the limit from transactionExtra, so it is seeded before the
        // seekbar listener can fire.
        transactionExtra.setGasLimit(defaultGasLimit);
        mMostCharterTv.setText(R.string.most_30_charter);

        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);

        mIrisTransferSeekbar.setThumbDrawable(R.drawable.oval_white)
                .setThumbHighlightDrawable(R.drawable.oval_white)
                .apply();
        // The seekbar runs from 1 to 100, and 50 is the point where the fee formula changes slope.
        mIrisTransferSeekbar.setMinValue(1);
        mIrisTransferSeekbar.setNormalizedMinValue(50);
        mIrisTransferSeekbar.setMaxValue(100);

        // Converts a seekbar position to a price, then multiplies by the limit. For 1 to 49 the
        // price is 0.1 + 0.003 × (v − 1), and for 50 and above it is 0.25 + 0.015 × (v − 50). With
        // the limit at 70000: v=1 gives 0.1 → 7000 → fee 0.007; v=50 gives 0.25 → 17500 → 0.0175;
        // v=100 gives 1.0 → 70000 → 0.07.
        mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                if (transactionExtra != null) {
                    BigDecimal gasprice = new BigDecimal("0");
                    double doubleValue = value.doubleValue();
                    if (doubleValue >= 1 && doubleValue < 50) {
                        gasprice = new BigDecimal("0.003").multiply(new BigDecimal(doubleValue - 1)).add(new BigDecimal("0.1"));
                    } else {
                        gasprice = (new BigDecimal("0.015").multiply(new BigDecimal(doubleValue - 50))).add(new BigDecimal(defaultGasPrice));
                    }
                    // The value named gasLimit is really price × limit, truncated to a whole
                    // number. updateGasFee divides it by 1000000 to get the fee.
                    BigDecimal gasLimit = gasprice.multiply(new BigDecimal(transactionExtra.getGasLimit())).setScale(0, BigDecimal.ROUND_DOWN);
                    updateGasFee(gasLimit);
                }
            }
        });

        // Toggles between the simple panel and the advanced panel. Whichever panel is hidden when
        // the user taps becomes the visible one.
        mIrisSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIrisGaojiSettingLl.getVisibility() == View.GONE) {
                    mIrisSettingTv.setText(R.string.iris_simple_setting);
                    mIrisGaojiSettingLl.setVisibility(View.VISIBLE);
                    mIrisEasySettingLl.setVisibility(View.GONE);

                    // Empty advanced fields get the defaults, so that the BigDecimal parsing just
                    // below has a number to work with.
                    if (TextUtils.isEmpty(mTransferGaslimit.getText().toString())) {
                        mTransferGaslimit.setText(defaultGasLimit);
                    }

                    if (TextUtils.isEmpty(mTransferGasprice.getText().toString())) {
                        mTransferGasprice.setText(defaultGasPrice);
                    }
                    transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());
                    BigDecimal gasLimit = (new BigDecimal(mTransferGasprice.getText().toString().trim()).multiply(new BigDecimal(transactionExtra.getGasLimit()))).setScale(0, BigDecimal.ROUND_DOWN);
                    updateGasFee(gasLimit);

                    // Unsubscribing first stops a second entry into advanced mode from stacking
                    // duplicate watchers on the same fields.
                    if (gasLimitSubscription != null) {
                        gasLimitSubscription.unsubscribe();
                    }
                    if (gasPriceSubscription != null) {
                        gasPriceSubscription.unsubscribe();
                    }
                    // RxTextView emits the current text right away and then each edit. Empty input
                    // and a lone "." are skipped, because new BigDecimal would throw on them. The
                    // fee is recomputed only when the price field also holds a number.
                    gasLimitSubscription = RxTextView.textChanges(mTransferGaslimit).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())) {
                                transactionExtra.setGasLimit(charSequence.toString().trim());
                                String price = mTransferGasprice.getText().toString().trim();
                                if (!TextUtils.isEmpty(price) && !".".equals(price)) {
                                    BigDecimal gasLimit = (new BigDecimal(price).multiply(new BigDecimal(transactionExtra.getGasLimit()))).setScale(0, BigDecimal.ROUND_DOWN);
                                    updateGasFee(gasLimit);
                                }
                            }

                        }
                    });

                    // Price edits reuse the limit last stored in transactionExtra, so the limit
                    // and price watchers stay in sync without reading each other's fields.
                    gasPriceSubscription = RxTextView.textChanges(mTransferGasprice).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())) {
                                BigDecimal gasLimit = (new BigDecimal(mTransferGasprice.getText().toString().trim()).multiply(new BigDecimal(transactionExtra.getGasLimit()))).setScale(0, BigDecimal.ROUND_DOWN);
                                updateGasFee(gasLimit);

                            }

                        }
                    });

                } else if (mIrisEasySettingLl.getVisibility() == View.GONE) {
                    // Going back to simple mode restores the default limit of 70000 and recomputes
                    // the fee from the seekbar's current position. Any limit typed in advanced
                    // mode is discarded.
                    mIrisSettingTv.setText(R.string.iris_advance_setting);
                    mIrisGaojiSettingLl.setVisibility(View.GONE);
                    mIrisEasySettingLl.setVisibility(View.VISIBLE);

                    transactionExtra.setGasLimit(defaultGasLimit);
                    double doubleValue = mIrisTransferSeekbar.getSelectedMinValue().doubleValue();
                    BigDecimal gasprice = new BigDecimal("0");
                    if (doubleValue >= 1 && doubleValue < 50) {
                        gasprice = new BigDecimal("0.003").multiply(new BigDecimal(doubleValue - 1)).add(new BigDecimal("0.1"));
                    } else {
                        gasprice = (new BigDecimal("0.015").multiply(new BigDecimal(doubleValue - 50))).add(new BigDecimal(defaultGasPrice));
                    }
                    BigDecimal gasLimit = gasprice.multiply(new BigDecimal(transactionExtra.getGasLimit())).setScale(0, BigDecimal.ROUND_DOWN);
                    updateGasFee(gasLimit);
                }
            }
        });

        // Without a token the title, balance and wallet fields stay unset, and later handlers that
        // need token do nothing.
        if (token != null) {

            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));
            // The starting balance shown comes from the intent token, formatted to at most six
            // decimals. returnIrisTokensBalance later overwrites it with the fetched values.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(token.getBalance())),
                    token.getAlias()));

            tokenBalance = token.getBalance();

            mEosTransferAliasTv.setText(token.getAlias());
            transactionExtra.setAlias(token.getAlias());
            transactionExtra.setTokenLogo(token.getImg());
            transactionExtra.setData(token.getSymbol());
            transactionExtra.setContractAddress(token.getAddress());
            transactionExtra.setDecimal(token.getDecimals());
            // The active wallet supplies the sender address and keystore. It also starts the
            // asynchronous balance lookup, which fills tokenBalance and irisBalance.
            IrisWalletInfoBean walletInfo = presenter.getActiveIrisWallet();
            if (walletInfo != null) {
                transactionExtra.setFromHeadImg(walletInfo.getHeadImg());
                transactionExtra.setFrom(walletInfo.getAddress());
                presenter.getIrisTokensBalance(walletInfo.getAddress(), token.getSymbol(), token.getDecimals());
                transactionExtra.setEosPublicKey(walletInfo.getKeystore());
            }
        }

        // A prefilled address runs the same format and remote check that a pasted address gets.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            recheckAddress(address);
        }


        // A saved contact replaces the raw address header with the contact card. Otherwise the
        // address header is shown and the contact card is hidden.
        if (addressBean != null && transactionExtra != null) {
            showContact(addressBean);
            checkAddress(addressBean.getAddress());

        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }


        // The initial emission of the current text is skipped only when both a contact and a
        // prefilled address were given. A valid address updates the recipient but does not set
        // isAddressValid. Only checkAddress sets it, which happens on focus loss or paste. Any
        // non-empty invalid text clears it.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(addressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String address = charSequence.toString().trim();
                        if (IaaAddressUtils.isIaaAddress(address)) {
                            transactionExtra.setTo(address);
                        } else if (!TextUtils.isEmpty(address)) {
                            isAddressValid = false;
                        }
                    }
                });

        // Losing focus with text present triggers the full check. Gaining focus, or leaving the
        // field empty, hides any earlier warning banner.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String account = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(account)) {
                        recheckAddress(account);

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

        // Limits typed decimals to the token's decimals. That value was copied into
        // transactionExtra above only when a token was passed in.
        InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(inputFilters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Empty input and a lone "." are treated as no amount, since new BigDecimal
                    // would throw on them.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                            && token != null && transactionExtra != null) {
                        hasValidAmount = true;
                        String money = charSequence.toString().trim();

                        // Fiat value is last price × amount, and a missing price counts as 0. For
                        // example, a price of 0.5 with 10 entered gives 5, formatted in the user's
                        // monetary unit.
                        BigDecimal tokenPrice = new BigDecimal(token.getLast() != null ? token.getLast() : "0.00");
                        BigDecimal total = tokenPrice.multiply(new BigDecimal(money));
                        String totalFormat = monetaryUnit.getUnitFormat(this, total);
                        transactionExtra.setTotalMoney(totalFormat);
                        mEosTransferYmoneyTv.setText(totalFormat);
                        transactionExtra.setValue(money);
                    } else {
                        // With no valid amount the fiat line shows only "≈" and the unit.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasValidAmount = false;
                    }
                });
    }

    /**
     * Sets isAddressValid from the local format test straight away. A valid address then shows the
     * spinning detector and asks the presenter for remote info on the IRIS chain, which comes back
     * in getAddressInfoSuccess. An invalid address hides any warning banner.
     */
    private void checkAddress(String address) {
        isAddressValid = IaaAddressUtils.isIaaAddress(address);

        if (isAddressValid) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            Animation refresh = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(refresh);
            presenter.getAddressInfo(address, "IRIS");

        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used by the intent address, paste and focus loss. It runs exactly the check in checkAddress.
     */
    private void recheckAddress(String address) {
        checkAddress(address);
    }

    /**
     * Presenter callback for checkAddress. The UI work waits one second so the detector animation
     * stays visible before it is cleared.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);

            if (addressInfo != null) {
                // A warning value of 1 shows the scrolling banner with the server message. The
                // 3-second timer below starts it scrolling.
                if (addressInfo.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                // If a contact card is already shown, only its details are refreshed from the
                // server info.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showAddressInfo(addressInfo);

                } else {
                    // A nonzero KYC value switches to the contact card, fills it from the server
                    // and also sets the recipient from the field.
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        showAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim());

                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            String account = mEosTransferAccountEdit.getText().toString().trim();
                            // If there is no KYC, a saved contact matching the typed address is
                            // looked up, and the first match is shown as the card.
                            List<ContactAddressBean> contactAddressBeans = presenter.getContactAddresses(account);
                            if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transactionExtra != null) {
                                showContact(contactAddressBeans.get(0));

                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        // Starts the banner scrolling 3 seconds after the callback, but only if a banner was set
        // up. This is on the main thread and stops when the activity is destroyed.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(IrisTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null)
                    marqueeView.startScroll();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Closes this screen when a WalletSession event of type 8 is posted. EventBus delivers it on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession eventbus) {
        if (eventbus.getType() == 8) {
            finish();

        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_transfer_paste_btn) {//Paste
            pasteFromClipboard();

        } else if (i == R.id.eos_transfer_next_btn) {//Next Step
            validParams();

        } else if (i == R.id.eos_transfer_asset_tv) {//All
            // "All" fills the whole balance. For IRIS the current fee is held back first. For
            // example, 1.5 − 0.0175 gives 1.4825. If the balance is not strictly greater than the
            // fee, the amount becomes "0".
            if (token != null) {
                if ("IRIS".equals(token.getSymbol())) {
                    BigDecimal tokenB = new BigDecimal(tokenBalance);
                    BigDecimal feeB = new BigDecimal(gasFee);
                    if (tokenB.compareTo(feeB) == 1) {
                        mEosTransferMoneyEdit.setText(tokenB.subtract(feeB).toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }

                } else {
                    // Other tokens pay the fee from the IRIS balance, so the full token balance is
                    // used.
                    mEosTransferMoneyEdit.setText(tokenBalance);
                }
            }

        }
    }

    /**
     * Copies the memo in last, then passes the filled extra to the confirmation route under the
     * key TRANSFERINFO.
     */
    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            ARouter.getInstance().build("/iris/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Only the first clip item is used, and only if it has non-empty text. The text goes into the
     * address field and is checked at once, without waiting for a focus change.
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (transactionExtra != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    ClipData.Item clipText = clipData.getItemAt(0);
                    if (clipText != null) {
                        String text = clipText.getText() != null ? clipText.getText().toString() : null;
                        if (!TextUtils.isEmpty(text)) {
                            onCompleted(getString(R.string.pasted));
                            mEosTransferAccountEdit.setText(text);
                            recheckAddress(text);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: address format, sending to one's own
     * address, amount present, balances, then memo length. Only when all pass does the
     * confirmation screen open.
     */
    private void validParams() {
        if (transactionExtra != null && token != null) {

            if (!isAddressValid) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "IRIS"));
                return;
            }

            // The self-send comparison ignores case.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!hasValidAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // For IRIS the amount plus fee must fit in the balance. For example, a balance of 1
            // with 0.99 entered and a fee of 0.0175 needs 1.0075, so it is rejected.
            if ("IRIS".equals(token.getSymbol())) {
                if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(gasFee)).compareTo(new BigDecimal(tokenBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

            } else {
                // For other tokens the amount is checked against the token balance, and the fee
                // separately against the IRIS balance.
                if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                if (new BigDecimal(gasFee).compareTo(new BigDecimal(irisBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            String memo = mEosAddMemoEdit.getText().toString().trim();

            try {
                // The limit is 30 UTF-8 bytes, not 30 characters. Ten three-byte characters pass,
                // and eleven (33 bytes) are rejected.
                int bytelength = memo.getBytes("utf-8").length;
                if (bytelength > 30) {
                    onError(R.string.most_30_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            openConfirmTransfer();
        }
    }

    /**
     * Presenter callback for the balance lookup. It replaces both cached balances, which the "All"
     * button and validParams then use, and shows the token balance as returned, without
     * six-decimal formatting.
     */
    @Override
    public void returnIrisTokensBalance(String tokenBalance, String irisBalance) {
        this.tokenBalance = tokenBalance;
        this.irisBalance = irisBalance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), tokenBalance, token.getAlias()));
    }

    /**
     * Fills the contact card from server address info. The avatar is loaded only when a URL is
     * present. The verified badge and the kyc flag are set only when the KYC value is exactly 2,
     * and the name is set only when non-empty.
     */
    private void showAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {

            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.drawable.portrait_default).dontAnimate()
                    .into(mTransferHeaderCiv);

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
     * Takes the truncated price × limit product and divides it by 1000000, rounding down to 6
     * decimals. For example, 17500 gives 0.0175. The fee in fiat is the token's last price × fee.
     * The shared string resource mentions ETH, so ETH is replaced with IRIS.
     */
    private void updateGasFee(BigDecimal gasLimit) {

        BigDecimal gasfeeBigDecimal = gasLimit.divide(new BigDecimal("1000000"), 6, BigDecimal.ROUND_DOWN);
        gasFee = gasfeeBigDecimal.toPlainString();
        BigDecimal gasfeeUnitBigDecimal = new BigDecimal(token != null && token.getLast() != null ? token.getLast() : "0.00").multiply(gasfeeBigDecimal);
        String formatGasfeeUnit = monetaryUnit.getUnitFormat(this, gasfeeUnitBigDecimal);

        String gasCost = getResources().getString(R.string.gas_cost);
        mIrisGasTv.setText(String.format(gasCost, gasFee, formatGasfeeUnit).replace("ETH", "IRIS"));

        // transactionExtra stores the undivided product as its gas price, not the fee in IRIS.
        transactionExtra.setGasPrice(gasLimit.toPlainString());

    }

    /**
     * Fills the contact card and the recipient fields from a saved contact, and hides the verified
     * badge. A saved note is also copied into the memo field.
     */
    private void showContact(ContactAddressBean addressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(addressBean.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(addressBean.getNote())) {
            mEosAddMemoEdit.setText(addressBean.getNote());
            transactionExtra.setNote(addressBean.getNote());
        }
        mTransferTonameTv.setText(String.format("%s", addressBean.getName()));
        transactionExtra.setToName(addressBean.getName());
        mTransferToaddressTv.setText(addressBean.getAddress());
        transactionExtra.setTo(addressBean.getAddress());
        transactionExtra.setToContactImg(addressBean.getHeaderimg());
    }
}
