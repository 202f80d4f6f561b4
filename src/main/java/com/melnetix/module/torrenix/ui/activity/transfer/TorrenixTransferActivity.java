/*
 * Runs a token transfer form. It reads the token, an optional contact and an optional prefilled
 * address from the launching intent. As the user edits the recipient, the amount and the fee, it
 * fills a TransactionExtra, then routes that object to the confirmation screen. Recipient text
 * goes through setToAddress and checkAddress to the presenter, and the address-info answer in
 * getAddressInfoSuccess updates the header and the warning banner. The fee comes either from the
 * seekbar, which interpolates between the min, mid and max gas prices that returnGasPrice sets, or
 * from a typed value in manual mode. validParams checks the fields in a fixed order before
 * navigateToConfirm converts the address and navigates.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.torrenix.TorrenixRpcResultBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.account.Account;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Validation;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;
import app.wallet.AppDataManager;
import com.wallet.module.zilliqa.R;
import com.wallet.module.zilliqa.R2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * Transfer form for Torrenix tokens. It collects the recipient, the amount and the gas price into a
 * TransactionExtra and passes it on to the confirm screen.
 */
@Route(path = "/zil/transfer")
public class TorrenixTransferActivity extends BaseTorrenixActivity implements TransferContract.View {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    /**
     * Container for the warning banner; the MarqueeView itself is looked up inside it the first
     * time a warning arrives.
     */
    @BindView(2131428419)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(2131428406)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_tonamie_tv)
    AppCompatTextView mTransferTonameTv;
    /**
     * Shows the recipient address inside the contact header, which replaces the paste header for
     * saved contacts or for KYC-flagged addresses.
     */
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(2131428446)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_assetx_eth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(2131428427)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;
    @BindView(2131428530)
    AppCompatTextView mTransferSettintTv;
    @BindView(2131428529)
    AppCompatEditText mTransferGasLimit;


    /**
     * Stays null until getAddressInfoSuccess first shows a warning, so the delayed scroll start
     * checks it for null.
     */
    private MarqueeView marqueeView;

    /**
     * Built up across the whole screen: the token fields in initViews, recipient fields from the
     * paste, contact and address-info paths, and the amount and fee from the watchers and
     * validParams.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarket;
    /**
     * Decimal string in whole token units, such as "1.5". validParams compares the entered value
     * against it, and returnTorrenixAsset replaces it.
     */
    private String balance = "0";
    /**
     * Set by the amount watcher only when the text parses as an amount. validParams refuses to
     * continue while it is false.
     */
    private boolean hasAmount;
    private MonetaryUnitBean monetaryUnit;
    //是否手动调整
    private boolean isFeeSettingMode;
    /**
     * Current seekbar gas price. validParams floors it to an int when not in manual mode.
     */
    private double gasPrice = 2;
    private double baseGasPrice = 2;
    /**
     * Token's last price as a string, copied from tokenMarket at the end of initViews. Fee lines
     * treat null as "0.00" when converting the fee to money.
     */
    private String unitPrice = "0";
    /**
     * Defaults of 4, 10 and 20 apply until returnGasPrice replaces them with the base value, twice
     * it and three times it.
     */
    private Float minGasPrice = 4f;
    private Float midGasPrice = 10f;
    private Float maxGasPrice = 20f;

    /**
     * Balance scaled by 10^decimals and truncated to a long. For example, balance "1.5" with 12
     * decimals gives 1500000000000.
     */
    private long balanceUnits = 0;  //余额最小单位


    @Inject
    TorrenixTransferPresenter<TransferContract.View> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.zil_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because the presenter field is null until the
        // component fills it.
        super.initInjector();
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Registration is paired with the unregister in onDestroy; onMessageEvent receives nothing
        // until this runs.
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();

        ContactAddressBean contacts = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        balance = tokenMarket.getBalance();

        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        tokenMarket.getBalance();
        //余额最小单位
        BigDecimal myTokenAssets = new BigDecimal(tokenMarket.getBalance());
        // Builds the scale factor as a double through Math.pow and then converts it to BigDecimal;
        // longValue below drops any fractional digits.
        myTokenAssets = myTokenAssets.multiply((new BigDecimal(Math.pow(10, tokenMarket.getDecimals()))));
        balanceUnits = myTokenAssets.longValue();

        if (tokenMarket != null && transactionExtra != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // Only the token whose alias equals this literal gets its gas limit forced to "50";
            // other tokens keep whatever gas limit they arrived with.
            if (TextUtils.equals(tokenMarket.getAlias(), "ZIL")) {
                tokenMarket.setGasLimit("50");
            }

            TorrenixWalletInfoBean info = presenter.getActiveTorrenixWallet();
            if (info != null) {
                transactionExtra.setFromHeadImg(info.getHeadImg());
                transactionExtra.setFrom(info.getAddress());
                transactionExtra.setFromName(info.getWalletName());
            }

        }

        // A prefilled address is written into the edit box and the recipient, and its check starts
        // at once. The paste button is hidden because an address is already present.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            mTransferPasteBtn.setVisibility(View.GONE);
            transactionExtra.setTo(address);
            checkAddress(address);
        }

        // A contact switches to the contact header and fills the recipient from the contact.
        // Without one, the plain address header is shown.
        if (contacts != null && transactionExtra != null) {
            showContact(contacts);
            checkAddress(contacts.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscribe; skip(1) drops that first emission so a
        // prefilled address is not checked twice. Clearing the box brings back the paste button
        // and hides any warning banner.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(1).compose(this.bindLifecycle()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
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
        // throttleFirst ignores further taps for two seconds after a handled one, so quick double
        // taps do not flip the fee mode twice.
        RxView.clicks(mTransferSettingBtnLl).throttleFirst(2, TimeUnit.SECONDS).compose(this.bindLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toggleFeeMode();
            }
        });

        /*初始化SeekBar*/
        mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        mTransferSeekbar.setMinValue(0);
        // The maximum is 101, but valueChanged clamps the progress to 0..100. Positions 0–50 map
        // linearly from minGasPrice to midGasPrice, and 50–100 map from midGasPrice to
        // maxGasPrice.
        mTransferSeekbar.setMaxValue(101.0F);
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                if (transactionExtra != null) {
                    double progress = Math.max(0, Math.min(value.doubleValue(), 100));
                    BigDecimal minGas = new BigDecimal(1);
                    if (progress >= 0 && progress <= 50) {
                        // With the defaults 4/10/20, progress 25 gives (10-4)/50*25+4 = 7, and
                        // progress 75 gives (20-10)/50*25+10 = 15.
                        gasPrice = (midGasPrice - minGasPrice) / 50 * progress + minGasPrice;
                        // The gas price is divided by 10^12, keeping 12 digits and rounding down,
                        // to give the fee in the coin unit. For example, 7 becomes 0.000000000007.
                        minGas = new BigDecimal(gasPrice).divide(new BigDecimal(Math.pow(10, 12)), 12, RoundingMode.DOWN);
                    } else if (progress > 50 && progress <= 100) {
                        gasPrice = (maxGasPrice - midGasPrice) / 50 * (progress - 50) + midGasPrice;
                        minGas = new BigDecimal(gasPrice).divide(new BigDecimal(Math.pow(10, 12)), 12, RoundingMode.DOWN);
                    }


                    BigDecimal decimal = new BigDecimal(unitPrice == null ? "0.00" : unitPrice);
                    decimal = decimal.multiply(minGas);
                    String symbo = monetaryUnit.getUnitFormat(TorrenixTransferActivity.this, decimal);
                    String gasStr = getResources().getString(R.string.btc_cost);
                    // The fee is shown cut to 8 decimals, rounded down, next to its money value.
                    // Very small fees such as 0.000000000007 display as 0.00000000.
                    mTransferCollierTv.setText(String.format(gasStr, minGas.setScale(8, RoundingMode.DOWN).toPlainString(), "ZIL", symbo));

                }
            }
        });

        // This watcher does not skip the first emission, so at startup the empty field shows only
        // the currency unit and leaves hasAmount false. A lone "." is treated as empty.
        RxTextView.textChanges(mTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                        && tokenMarket != null && transactionExtra != null) {
                    hasAmount = true;
                    // This local unitPrice shadows the field: it holds the last price times the
                    // entered amount. With a price of 0.02 and an amount of 10, it holds 0.2.
                    BigDecimal unitPrice = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                    unitPrice = unitPrice.multiply(new BigDecimal(charSequence.toString().trim()));

                    String moneyStr;
                    // A monetary unit type of 1 puts the unit after the number; every other type
                    // puts it before. Both forms are rounded to monetaryUnit.getPoint() places.
                    if (monetaryUnit.getType() == 1) {
                        moneyStr = String.format("≈ %s %s",
                                NumberFormatUtils.formatWithScale(unitPrice, monetaryUnit.getPoint()),
                                monetaryUnit.getUnit());
                    } else {
                        moneyStr = String.format("≈ %s%s",
                                monetaryUnit.getUnit(),
                                NumberFormatUtils.formatWithScale(unitPrice, monetaryUnit.getPoint()));
                    }
                    transactionExtra.setTotalMoney(moneyStr);

                    mTransferYmoneyTv.setText(moneyStr);
                    // The value is stored as the trimmed text the user typed; validParams parses
                    // it again with BigDecimal.
                    transactionExtra.setValue(charSequence.toString().trim());
                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    hasAmount = false;
                }
            }
        });

        if (tokenMarket != null) {
            // Sends the presenter an empty address change, then requests the gas price that
            // returnGasPrice receives.
            presenter.onAddressChanged("");
        }

        presenter.loadGasPrice();
        unitPrice = tokenMarket != null ? tokenMarket.getLast() : unitPrice;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter so that neither keeps delivering to
        // a finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only a WalletSession whose type equals 8 closes this screen; every other type is
        // ignored.
        if (event.getType() == 8)
            finish();
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only the paste and next buttons are bound here; any other view id does nothing.
        if (i == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (i == R.id.transfer_next_btn) {
            validParams();
        }
    }


    /**
     * 粘贴
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null && transactionExtra != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is read, and a non-text item yields null text, which is
                // skipped.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    String addressString = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(addressString)) {
                        onCompleted(getString(R.string.pasted));
                        // setText also fires the address watcher, which calls setToAddress as
                        // well, so the address passes through the check path from both calls.
                        mTransferPasteaddressEdit.setText(addressString);
                        setToAddress(addressString);
                    }
                }
            }
        }
    }


    /**
     * Shared entry for typed and pasted addresses. It hides the paste button, stores the raw
     * recipient, and starts validation.
     */
    private void setToAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE)
            mTransferPasteBtn.setVisibility(View.GONE);
        transactionExtra.setTo(address);
        checkAddress(address);
    }

    private void checkAddress(String address) {
        try {
            // A valid address shows the spinning detection row and asks the presenter for address
            // info under the "TORRENIX" tag. An invalid address, or an exception from the
            // validator, only hides any earlier warning banner.
            if (AddressValidator.isValid(13, address)) {
                mTransferDetectionLl.setVisibility(View.VISIBLE);
                mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
                presenter.loadAddressInfo(address,"TORRENIX");
            } else {
                if (mMarqueeView.getVisibility() == View.VISIBLE) {
                    mMarqueeView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取地址信息
     *
     * @param addressInfo
     */
    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {
        // The results are applied after a 1000 ms delay, posted on the detection icon, so the
        // spinner stays visible for at least that long.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (addressInfo != null) {
                    // A warning flag of 1 shows the banner with the server message; other values
                    // leave the banner as it was.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(addressInfo.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }
                    // If the contact header is already showing, only its details are refreshed.
                    // Otherwise a non-zero KYC value switches to the contact header and copies the
                    // typed address into it and into the recipient.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        showAddressInfo(addressInfo);
                    } else if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        showAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                    }
                }
            }
        }, 1000);

        // Scrolling starts three seconds after the response, independent of the one-second post.
        // Nothing scrolls if no warning has created marqueeView yet.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null) {
                    marqueeView.startScroll();
                }
            }
        });
    }


    /**
     * Fills the contact header from server address info. Empty avatar or name values leave the
     * earlier ones in place.
     */
    private void showAddressInfo(AddressInfo info) {
        //填充头像
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            Glide.with(this)
                    .load(info.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(info.getHeadimgUrl());
        }
        //填充kyc符号
        if (info.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        //联系人名字
        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transactionExtra.setToName(info.getName());
        }
    }


    /**
     * Fills the contact header and the recipient fields from a saved contact. The badge is hidden
     * because contacts carry no KYC value here.
     */
    private void showContact(ContactAddressBean contacts) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(contacts.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contacts.getName()));
        transactionExtra.setToName(contacts.getName());
        mTransferToaddressTv.setText(contacts.getAddress());
        transactionExtra.setTo(contacts.getAddress());
        transactionExtra.setToContactImg(contacts.getHeaderimg());
    }




    /**
     * Toggles between the typed-fee panel and the seekbar panel, and switches the label to the
     * string for the other mode.
     */
    private void toggleFeeMode() {
        isFeeSettingMode = !isFeeSettingMode;
        if (isFeeSettingMode) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            mTransferSettintTv.setText(R.string.btc_seekbar_fee);
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            mTransferSettintTv.setText(R.string.btc_custom_fee);
        }
    }


    /**
     * Each check shows an error and stops at the first failure: address format, not the active
     * wallet, an amount present, amount not above the balance, then the fee. An amount equal to
     * the balance passes, because only a compareTo result above zero is rejected.
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null || transactionExtra == null)
            return;

        if (!AddressValidator.isValid(13, transactionExtra.getTo())) {
            onError(getString(R.string.please_enter_the_correct_torrenix_address));
            return;
        }

        if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) > 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }

        // In manual mode, the typed gas price is stored as typed, and its cost is worked out the
        // same way as on the seekbar: divided by 10^12, then times the unit price.
        if (isFeeSettingMode) {
            if (TextUtils.isEmpty(mTransferGasLimit.getText().toString().trim())
                    || ".".equals(mTransferGasLimit.getText().toString().trim())) {
                onError(getString(R.string.gas_price_is_null));
                return;
            }

            transactionExtra.setGasPrice(mTransferGasLimit.getText().toString().trim());

            BigDecimal amount = new BigDecimal(mTransferGasLimit.getText().toString()).divide(new BigDecimal(Math.pow(10, 12)), 12, RoundingMode.DOWN);
            BigDecimal decimal = new BigDecimal(unitPrice == null ? "0.00" : unitPrice);
            decimal = decimal.multiply(amount);
            String symbo = monetaryUnit.getUnitFormat(this, decimal);
            String gasStr = getResources().getString(R.string.btc_cost);
            transactionExtra.setAboutGasUsed(String.format(gasStr, amount.setScale(8, RoundingMode.DOWN).toPlainString(), "ZIL", symbo));
        } else {
            // In seekbar mode, the gas price is floored to an int, so 7.6 is sent as "7". The cost
            // text is copied from what the seekbar last displayed.
            transactionExtra.setGasPrice(String.valueOf((int) Math.floor(gasPrice)));
            transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
        }

        navigateToConfirm();
    }

    private void navigateToConfirm() {
        try {
            if (transactionExtra != null) {

                // A non-Bech32 address is converted to checksum form, and a Bech32 address is
                // decoded to hex. The recipient is overwritten before it is handed to the confirm
                // screen.
                String toAddress = transactionExtra.getTo();
                if (!Validation.isBech32(toAddress)) {
                    String checkSum = Account.toCheckSumAddress(toAddress);
                    transactionExtra.setTo(checkSum);
                } else {
                    if (Validation.isBech32(toAddress)) {
                        String hex = Bech32.fromBech32Address(toAddress);
                        transactionExtra.setTo(hex);
                    }
                }

                // The confirm screen receives the transfer, the token and the active wallet under
                // fixed keys. Any exception in the conversion above skips navigation and is only
                // printed.
                ARouter.getInstance()
                        .build("/zil/confirmTransfer")
                        .withParcelable("TRANSFERINFO", transactionExtra)
                        .withParcelable("TOKENMARKETBEAN", tokenMarket)
                        .withParcelable("WALLETINFO", presenter.getActiveTorrenixWallet())
                        .navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取gasprice
     *
     * @param string
     */
    @Override
    public void returnGasPrice(String string) {
        // Float.valueOf throws on text that is not numeric. The base value becomes the minimum,
        // twice it the middle and three times it the maximum; for example, "1000000" gives
        // 1000000, 2000000 and 3000000.
        Float gasTemp = Float.valueOf(string);
        float medium = gasTemp * 2;
        float fast = gasTemp * 3;
        baseGasPrice = medium;
        minGasPrice = gasTemp;
        midGasPrice = medium;
        maxGasPrice = fast;
        gasPrice = baseGasPrice;
        // The seekbar position is set with setNormalizedMinValue(50); at progress 50 the
        // valueChanged mapping gives exactly midGasPrice, matching the medium price stored here.
        mTransferSeekbar.setNormalizedMinValue(50);
        transactionExtra.setGasPrice(String.valueOf(medium));

// GAS 最小单位是 10^12
        BigDecimal minGas = new BigDecimal(1);
        // Uses the same cost formula as the seekbar. A medium price of 2000000 gives 0.000002,
        // displayed as 0.00000200.
        minGas = new BigDecimal(baseGasPrice).divide(new BigDecimal(Math.pow(10, 12)), 12, RoundingMode.DOWN);
        BigDecimal decimal = new BigDecimal(unitPrice == null ? "0.00" : unitPrice);
        decimal = decimal.multiply(minGas);
        String symbo = monetaryUnit.getUnitFormat(this, decimal);
        String gasStr = getResources().getString(R.string.btc_cost);
        mTransferCollierTv.setText(String.format(gasStr, minGas.setScale(8, RoundingMode.DOWN).toPlainString(), "ZIL", symbo));


    }

    /**
     * 获取zillia资产
     *
     * @param torrenixBalance
     */
    @Override
    public void returnTorrenixAsset(TorrenixRpcResultBean torrenixBalance) {
        // Applies only when the token type is 13 and the alias matches the literal. Other tokens
        // keep the balance they arrived with.
        if (torrenixBalance != null && tokenMarket.getType() == 13 && TextUtils.equals(tokenMarket.getAlias(), "ZIL")) {
            BigDecimal result = new BigDecimal(torrenixBalance.getResult().getBalance());
            // Converts the raw balance to token units using the token's decimals, rounding down.
            // For example, 1500000000000 with 12 decimals becomes 1.500000000000.
            BigDecimal de = result.divide(new BigDecimal(Math.pow(10, tokenMarket.getDecimals())), tokenMarket.getDecimals(), RoundingMode.DOWN);
            balance = de.toPlainString();

            tokenMarket.setBalance(balance);
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance)), tokenMarket.getAlias()));

        }
    }
}
