/*
 * Android screen that collects a recipient address, an amount and a memo for a token transfer,
 * estimates the fee, checks the inputs and hands a filled TransactionExtra to the confirmation
 * route. initViews reads the token, a contact and a scanned address from the intent, fills the
 * shared transaction object and wires the listeners, while the presenter answers through
 * returnTortariaTokensBalance and getAddressInfoSuccess. Address checks go through queryAddress,
 * and their result switches the view between the plain address header and the contact header. The
 * seekbar and the plugin balance callback both feed updateGasCost, which sets gasFee; validParams
 * compares amount and gasFee with the balances before goConfirm opens the next screen.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.remote.api.RemoteDataSource;
import app.wallet.js.JsParams;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.SubstrateAddressUtils;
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
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

@Route(path = "/tortaria/transfer")
public class TortariaTransferActivity extends BaseCosmosActivity implements TortariaTransferContract.View2 {


    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView mMostCharterTv;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.iris_transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_gas_tv)
    AppCompatTextView mIrisGasTv;
    @BindView(R2.id.iris_easy_setting_ll)
    LinearLayout mIrisEasySettingLl;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gaspriceTitle)
    AutofitTextView mTransferGaspriceTitle;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.iris_gaoji_setting_ll)
    LinearLayout mIrisGaojiSettingLl;

    /**
     * Filled by getCosmosActivityComponent().inject in initInjector, so it is null until that
     * call.
     */
    @Inject
    TortariaTransferPresenter<TortariaTransferContract.View2> presenter;

    private MarqueeView marqueeView;

    /**
     * Set only by queryAddress; validParams refuses to continue while it is false.
     */
    private boolean addressValid;
    /**
     * Set by the amount text listener: false for empty text or a lone ".", true otherwise.
     */
    private boolean amountValid;

    private MonetaryUnitBean monetaryUnit;
    private TokenMarketBean token;
    private TransactionExtra transaction;
    /**
     * Decimal strings parsed with BigDecimal; tokenBalance is the amount being sent and feeBalance
     * is the balance the fee is checked against for tokens other than "PCX".
     */
    private String tokenBalance = "0";
    private String feeBalance = "0";
    private String gasFee = "0.0015";
    private String tortariaBalance = "25100";
    /**
     * Fee level from the seekbar, from 1 to 10; it multiplies tortariaBalance and is stored as the
     * transaction's gas price.
     */
    int gasLevel = 1;


    @Override
    public int getLayoutId() {
        return R.layout.tortaria_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy so WalletSession events reach onMessageEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);

        transaction = new TransactionExtra();

        // All three extras are optional: a saved contact, the token to send and an address string,
        // typically from a scan.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String result = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();


        mMostCharterTv.setText(R.string.maximum_30_characters);

        mTransferGaspriceTitle.setText("Gas Price（UATOM）");

        mTransferGaslimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTransferGasprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        mMostCharterTv.setText(R.string.most_30_charter);

        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);

        mIrisTransferSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white).apply();
        // The selectable range is 10 to 100, which valueChanged maps to gasLevel 1 to 10.
        mIrisTransferSeekbar.setMinValue(10.0F);
        mIrisTransferSeekbar.setNormalizedMinValue(10.0);
        mIrisTransferSeekbar.setMaxValue(100.0F);
        mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                if (transaction != null) {
                    BigDecimal totalGasCost = new BigDecimal("0");
                    // Integer division gives one level per ten steps: 10 gives 1, 55 gives 5 and
                    // 100 gives 10; with tortariaBalance 25100, level 5 gives 125500, which
                    // updateGasCost turns into a fee of 0.00125500.
                    if (value.intValue() <= 10) {
                        gasLevel = 1;
                    } else {
                        gasLevel = value.intValue() / 10;
                    }
                    Log.d("valueChanged", "valueChanged: " + gasLevel + "   " + mIrisTransferSeekbar.getSelectedMinValue() + "  " + mIrisTransferSeekbar.getSelectedMaxValue());
                    // tortariaBalance is the per-level base, in smallest units. It stays at its
                    // initial value until the plugin callback in loadBalance replaces it.
                    totalGasCost = new BigDecimal(gasLevel).multiply(new BigDecimal(tortariaBalance));
                    updateGasCost(totalGasCost);
                }
            }


        });

        // Without a token the title, balance text and transaction fields stay empty, and the
        // amount listener and validParams both stop early.
        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(token.getBalance())), token.getAlias()));
            tokenBalance = token.getBalance();
            mEosTransferAliasTv.setText(token.getAlias());
            transaction.setSymbol(token.getSymbol());
            transaction.setAlias(token.getAlias());
            transaction.setTokenLogo(token.getImg());
            transaction.setData(token.getSymbol());
            transaction.setContractAddress(token.getAddress());
            transaction.setDecimal(token.getDecimals());
            // The active wallet supplies the sender address, avatar and keystore; the balance
            // query answers later through returnTortariaTokensBalance.
            TortariaWalletInfoBean wallet = presenter.getActiveTortariaWallet();
            if (wallet != null) {
                transaction.setFromHeadImg(wallet.getHeadImg());
                transaction.setFrom(wallet.getAddress());
                presenter.queryTortariaBalance(wallet.getAddress(), token.getSymbol(), token.getDecimals());
                transaction.setEosPublicKey(wallet.getKeystore());
            }
        }



        // An address passed in the intent is put in the field and checked right away, as if the
        // user had left the field.
        if (!TextUtils.isEmpty(result)) {
            mEosTransferAccountEdit.setText(result);
            onAddressInput(result);
        }
        // A contact fills the recipient directly through showContact and is still sent to
        // queryAddress, so addressValid and the warning come from the same check as typed input.
        if (contactAddressBean != null&&transaction!=null) {
            showContact(contactAddressBean);
            queryAddress(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // Runs after the wallet section so transaction.getFrom() is already set when the plugin is
        // asked for the fee base.
        loadBalance();


        //监听地址输入
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(result) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Runs for each change of the address field; RxTextView emits the current
                        // text on subscribe, and the skip above drops that first value when both a
                        // contact and an address came in. Only valid addresses overwrite
                        // transaction.to, so invalid text leaves the previous recipient.
                        String address = charSequence.toString().trim();
                        if (SubstrateAddressUtils.isValidAddress(address)){
                            transaction.setTo(address);
                        }
                    }
                });

        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field with text starts the full address check; leaving it empty, or
                // focusing it, hides any earlier address warning.
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        onAddressInput(address);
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

        // Must follow the token setup, since transaction.getDecimal() is only filled from the
        // token there.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter2(transaction.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);

        // 监听第二个输入框（转账数量）
        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            // Empty text, a lone "." or a missing token resets the fiat line to "≈" plus the unit
            // symbol and marks the amount as not valid.
            if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim()) || token == null || transaction == null) {
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                amountValid = false;
                return;
            }
            amountValid = true;

            String value = charSequence.toString().trim();
            // Fiat value is amount times the token's last price, with "0.00" when there is no
            // price; for example 2.5 at price 4 gives 10 in the chosen unit.
            BigDecimal price = new BigDecimal(token.getLast() != null ? token.getLast() : "0.00");
            BigDecimal money = price.multiply(new BigDecimal(value));
            String moneyStr = monetaryUnit.getUnitFormat(TortariaTransferActivity.this, money);
            transaction.setTotalMoney(moneyStr);
            mEosTransferYmoneyTv.setText(moneyStr);
            transaction.setValue(value);
        });

    }

    @Override
    public void onDestroy() {
        // Undoes the registration and presenter attachment made in initViews and initInjector.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // A WalletSession event of type 8 closes this screen; every other type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_transfer_asset_tv) {
            if (token != null) {
                // Tapping the balance fills the largest amount: for "PCX" the fee is taken off, so
                // balance 2.5 with gasFee 0.0015 fills 2.4985, and a balance not above the fee
                // fills "0".
                if ("PCX".equals(token.getSymbol())) {
                    BigDecimal balance = new BigDecimal(tokenBalance);
                    if (balance.compareTo(new BigDecimal(gasFee)) == 1) {
                        mEosTransferMoneyEdit.setText(balance.subtract(new BigDecimal(gasFee)).toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }
                } else {
                    // For other tokens the whole balance is used, since their fee is checked
                    // against feeBalance instead.
                    mEosTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    @Override
    public void returnTortariaTokensBalance(String ct_balance, String balance) {
        // ct_balance replaces the token balance for the amount checks and balance becomes the fee
        // balance; this text shows the raw value with the token symbol, not the six-decimal form
        // used in initViews.
        this.tokenBalance = ct_balance;
        this.feeBalance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), tokenBalance, token.getSymbol()));
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo baseBean) {
        // The one-second delay keeps the rotating detection icon visible before the result is
        // applied on the UI thread.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);

            if (baseBean != null) {
                // A warning value of 1 shows the message in the marquee; the scroll itself starts
                // from the three-second timer below.
                if (baseBean.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(baseBean.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                // If the contact header is already showing, only the avatar, badge and name are
                // refreshed and transaction.to is left as it is.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showAddressInfo(baseBean);
                } else {
                    // 地址认证
                    if (baseBean.getIsKYC() != 0) {
                        // A nonzero isKYC swaps in the contact header and takes the recipient from
                        // the trimmed field text.
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        showAddressInfo(baseBean);

                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transaction.setTo(mEosTransferAccountEdit.getText().toString().trim());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            String address = mEosTransferAccountEdit.getText().toString().trim();
                            // Otherwise the address is looked up among saved contacts and the
                            // first match is shown; with no match the contact header stays hidden.
                            List<ContactAddressBean> list = presenter.getContactAddresses(address);
                            if (list == null || list.isEmpty() || transaction == null) {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            } else {
                                ContactAddressBean addressList = list.get(0);
                                showContact(addressList);
                            }
                        }
                    }
                }

            }
        }, 1000L);

        // Reads marqueeView when the timer fires, so it scrolls whichever marquee the delayed
        // block above found; the subscription ends when the activity is destroyed.
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
            if (marqueeView != null) {
                marqueeView.startScroll();
            }
        });

    }


    private void queryAddress(String address) {
        // Format check only; a valid address then waits for the server answer, which arrives in
        // getAddressInfoSuccess.
        addressValid = SubstrateAddressUtils.isValidAddress(address);
        if (addressValid) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            // The spinner started here is stopped in getAddressInfoSuccess.
            presenter.queryAddressInfo(address,"TORTARIA");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }


    private void onAddressInput(String address) {
        queryAddress(address);
    }

    private void showAddressInfo(AddressInfo baseBean) {
        // The avatar is loaded and stored only when the server gives a URL, so an earlier contact
        // image stays otherwise.
        if (!TextUtils.isEmpty(baseBean.getHeadimgUrl())) {
            Glide.with(this).load(baseBean.getHeadimgUrl()).error(R.drawable.portrait_default)
                    .dontAnimate().into(mTransferHeaderCiv);
            transaction.setToContactImg(baseBean.getHeadimgUrl());
        }
        // Only isKYC 2 shows the badge and marks the transaction; other nonzero values still
        // switch headers in getAddressInfoSuccess, but without the badge.
        if (baseBean.getIsKYC() == 2) {
            transaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(baseBean.getName())) {
            mTransferTonameTv.setText(baseBean.getName());
            transaction.setToName(baseBean.getName());
        }

    }


    private void loadBalance() {
        // Without the "tortaria" plugin no fee base is fetched, the error is shown and gasFee
        // keeps its initial value.
        PluginApi iPluginApi = presenter.getPluginConfig().getPlugin("tortaria");
        if (iPluginApi != null) {
            HashMap<String, Object> cacheData = JsParams.buildApiAddressParams(RemoteDataSource.cacheKeyR, transaction.getFrom());
            iPluginApi.getBalance(cacheData, new ZalraLixBalanceCallBack() {
                @Override
                public void getBalance(String balance) {
                    TortariaTransferActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The returned value becomes the per-level base for later seekbar
                            // moves, but the fee shown now uses it without the gasLevel factor.
                            tortariaBalance = balance;
                            BigDecimal totalGasCost = new BigDecimal(balance);
                            updateGasCost(totalGasCost);
                        }
                    });

                }

                @Override
                public void errorException(ApiException e) {
                    // Errors go to the shared error handling; tortariaBalance and gasFee stay
                    // unchanged.
                    hideLoading();
                    TortariaTransferActivity.this.onError(e);

                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }


    }

    private void updateGasCost(BigDecimal value) {
        // the fee arrives in the chain's smallest unit (8 decimals)
        BigDecimal gasCost = value.divide(new BigDecimal("100000000"), 8, RoundingMode.DOWN);
        // RoundingMode.DOWN cuts off digits past the eighth; for example 75300 gives 0.00075300.
        gasFee = gasCost.toPlainString();
        // Fee in fiat is gasCost times the token's last price, or zero when the price is missing.
        BigDecimal costDolar = new BigDecimal(token != null && token.getLast() != null ? token.getLast() : "0.00").multiply(gasCost);
        String costDolarStr = monetaryUnit.getUnitFormat(TortariaTransferActivity.this, costDolar);
        String gasString = getResources().getString(R.string.gas_cost);
        // The gas_cost text names "ETH", which is replaced with "PCX" before display.
        mIrisGasTv.setText(String.format(gasString, gasFee, costDolarStr).replace("ETH", "PCX"));
        // The level, not an amount, is what the confirmation screen receives as the gas price.
        transaction.setGasPrice(gasLevel + "");
    }

    private void goConfirm() {
        if (transaction != null) {
            // The memo is read again here, so edits after showContact set a note still reach the
            // transaction.
            transaction.setNote(mEosAddMemoEdit.getText().toString().trim());
            ARouter.getInstance().build("/tortaria/confirmTrans")
                    .withParcelable("TRANSFERINFO", transaction)
                    .navigation();
        }
    }

    private void pasteAddress() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null || transaction == null) return;
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) return;
        // Only the first clip item is used, and an empty or missing text ends the paste quietly.
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null || item.getText() == null) return;
        String address = item.getText().toString();
        if (!TextUtils.isEmpty(address)) {
            // Pasting counts as finished input and goes through the same address check as leaving
            // the field.
            onCompleted(getString(R.string.pasted));
            mEosTransferAccountEdit.setText(address);
            onAddressInput(address);
        }
    }

    private void validParams() {
        if (transaction == null || token == null) {
            return;
        }

        // addressValid is updated only by queryAddress, which runs on focus loss, paste, a scanned
        // result or a contact. Text typed while the field still has focus is format-checked here.
        String typedAddress = mEosTransferAccountEdit.getText().toString().trim();
        // Fails when the last check found no valid address, or when the field holds text that is
        // not a valid address; an empty field passes once addressValid is true, as after choosing
        // a contact, since showContact fills transaction.to without touching the field.
        if (!addressValid || (!TextUtils.isEmpty(typedAddress) && !SubstrateAddressUtils.isValidAddress(typedAddress))) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address),"PCX"));
            return;
        }

        // Case is ignored, so the same address in a different case still counts as the sender.
        if (transaction.getTo().equalsIgnoreCase(transaction.getFrom())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        if (!amountValid) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // For "PCX" the fee comes from the same balance, so amount plus fee must fit: with balance
        // 1, amount 0.999 and fee 0.0015 the total 1.0005 is rejected.
        if ("PCX".equals(token.getSymbol())) {
            BigDecimal balance = new BigDecimal(transaction.getValue()).add(new BigDecimal(gasFee));
            if (balance.compareTo(new BigDecimal(tokenBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // For other tokens the amount is checked against tokenBalance and the fee separately
            // against feeBalance.
            if (new BigDecimal(transaction.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            if (new BigDecimal(gasFee).compareTo(new BigDecimal(feeBalance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }

        if (new BigDecimal(transaction.getValue()).compareTo(new BigDecimal(tokenBalance)) == 1) {
            onError(getString(R.string.insufficient_balance));
            return;
        }

        String memo = mEosAddMemoEdit.getText().toString().trim();
        try {
            byte[] bytes = memo.getBytes("utf-8");
            // The limit is 30 UTF-8 bytes, not characters: 30 ASCII letters fit, but characters
            // that take three bytes each stop at 10.
            if (bytes.length > 30) {
                onError(R.string.most_30_charter);
                return;

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after every check above passed.
        goConfirm();
    }


    private void showContact(ContactAddressBean addressList) {
        // Choosing a contact always shows the contact header with no badge; the badge can return
        // only from a later showAddressInfo call.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(addressList.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", addressList.getName()));
        transaction.setToName(addressList.getName());
        // A contact's note fills the memo field only when set, so an empty note keeps whatever the
        // user typed.
        if (!TextUtils.isEmpty(addressList.getNote())) {
            mEosAddMemoEdit.setText(addressList.getNote());
            transaction.setNote(addressList.getNote());
        }
        mTransferToaddressTv.setText(addressList.getAddress());
        transaction.setTo(addressList.getAddress());
        transaction.setToContactImg(addressList.getHeaderimg());
    }


}
