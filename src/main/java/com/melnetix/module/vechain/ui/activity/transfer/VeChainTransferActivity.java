/*
 * Collects a VeChain transfer (recipient, amount and fee) and passes it to the confirmation route.
 * A shared TransactionExtra fills up as the user acts: the address watcher and the paste button
 * call setAddress, which queries the presenter and shows recipient info in getAddressInfoSuccess.
 * The amount watcher stores the value, and the seekbar or custom gas fields set the fee.
 * validParams checks the fields in a fixed order and stops at the first error. Balances start at
 * "0" and are replaced when the presenter calls returnVeChainAndTokenBalance.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.vechain.R;
import com.melnetix.module.vechain.R2;
import com.melnetix.module.vechain.ui.activity.base.BaseVeChainActivity;

import app.extras.IntentKeys;
import app.wallet.AppDataManager;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the ARouter path; the caller must supply a TokenMarketBean extra, since
 * initViews reads its symbol before any null check.
 */
@Route(path = "/vechain/transfer")
public class VeChainTransferActivity extends BaseVeChainActivity implements TransferContract.View2 {

    /**
     * Request code for the camera permission request; onSucceed checks it before navigating.
     */
    public static final int REQUEST_CARMERACODE = 4000;

    /**
     * Request code for the screen opened after the camera permission is granted.
     */
    public static final int TRANSLOG_REQUESTCODE = 1025;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;
    @BindView(R2.id.transfer_setting_iv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_tonick_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_alias_decimal_edit)
    AppCompatEditText mTransferDecimalEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_seek_bar_ll)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.marqueeView_ll)
    LinearLayout mMarqueeView;

    /**
     * Injected in initInjector and attached to this view there; detached in onDestroy.
     */
    @Inject
    VeChainTransferPresenter<TransferContract.View2> mPresenter;

    /**
     * mTokenBean is the asset being sent. mMainTokenBean is only read from the intent when that
     * symbol is "VET", and then supplies the price used to value the fee.
     */
    private TokenMarketBean mTokenBean, mMainTokenBean;

    /**
     * Created in initViews; every later step writes recipient, amount, gas and display fields into
     * it, and it is what goToConfirm sends on.
     */
    private TransactionExtra mTransactionExtra;

    private String mMarketPrice;

    private MonetaryUnitBean mMonetaryUnit;

    /**
     * True while the custom gas panel is open; validParams uses it to choose between custom and
     * system fee handling.
     */
    private boolean isSetting;

    /**
     * Set by the amount watcher only for non-empty text other than "."; validParams refuses to
     * continue while it is false.
     */
    private boolean hasAmount;

    /**
     * Native VET balance as decimal text. It is kept as "0" unless initViews or
     * returnVeChainAndTokenBalance supplies a non-empty value, so BigDecimal parsing of it does
     * not fail.
     */
    private String mEthBalance = "0";

    /**
     * Token balance as decimal text; for a native VET transfer it is the balance the fee is
     * checked against in validParams.
     */
    private String mTokenBalance = "0";

    /**
     * Default limit, overwritten in initViews with the token's own gas limit and copied into the
     * transaction on each address query.
     */
    private String mGasLimit = "100000";

    /**
     * Last seekbar value. It stays 1.0 until the listener fires, so fee math run before then uses
     * a factor of 1.01.
     */
    private double seekBarPercent = 1.0;

    /**
     * Latest fee value, written by the seekbar listener or by custom mode in validParams, and sent
     * to the confirm screen as "gasPriceCoef".
     */
    private double gasPriceCof = 0.0;

    private  Float gasMin = 1.0F;

    private  Float gasMid = 5.0F;

    private  Float gasMax = 20.0F;

    private  Float gasCurrent = gasMax;

    /**
     * Base gas price used in system mode; the seekbar scales it and validParams writes it as the
     * transaction's gas price.
     */
    private double gasPrice = 30;

    /**
     * While false, system mode resets the gas limit to the token's default on each validation.
     */
    private boolean flag = false;

    /**
     * Set inside the delayed address-result runnable; the three-second timer only starts scrolling
     * once it is non-null.
     */
    private MarqueeView mMarqueeViewVeiw;

    static {
        // Turns on AppCompat vector drawable loading from resources for the whole process, before
        // any layout of this class is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Invalid addresses do not reach the server and only hide any earlier warning banner; valid
     * ones show the spinning detection icon until getAddressInfoSuccess hides it.
     */
    private void queryServer(String address) {
        if (EthAddressValidator.isValidEthAddress(address)) {
            // Re-applies the current gas limit, since mGasLimit may have been updated by an
            // earlier system-mode validation.
            mTransactionExtra.setGasLimit(mGasLimit);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            mPresenter.queryAddressInfo(address, "VECHAIN");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The recipient is stored lowercased, so the later comparison against the active wallet
     * address and contact lookups work on lowercase text.
     */
    private void setAddress(String toAddress) {

        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }

        mTransactionExtra.setTo(toAddress.toLowerCase());

        queryServer(toAddress);
    }

    /**
     * Rotates the settings arrow from 0 to 180 degrees over 300 ms; collapseSetting runs the
     * reverse.
     */
    private void expandSetting() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
        animator.setDuration(300);
        animator.start();
    }

    private void collapseSetting() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0f);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Sends the fee in gasPriceCof together with the filled TransactionExtra; nothing happens if
     * the extra was never created.
     */
    private void goToConfirm() {
        if (mTransactionExtra != null) {
            //跳转到确认界面
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/vechain/confirmTrans")
                    .withDouble("gasPriceCoef", gasPriceCof)
                    .withParcelable("TRANSFERINFO", mTransactionExtra).navigation();
        }
    }

    /**
     * Reads only the first clip item; clips without text become "" and are ignored.
     */
    private void pasteFromClipboard() {

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clipboardManager != null && mTransactionExtra != null) {

            ClipData clipData = clipboardManager.getPrimaryClip();

            if (clipData != null) {
                CharSequence text = clipData.getItemAt(0).getText();
                String content = text != null ? text.toString() : "";

                if (!TextUtils.isEmpty(content)) {
                    // setText also fires the address watcher set up in initViews, so setAddress
                    // runs for both the trimmed watcher text and the raw clipboard text.
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(content);
                    setAddress(content);
                }
            }
        }

    }

    /**
     * Called by the presenter after queryAddressInfo; the display work is delayed one second so
     * the detection spinner stays visible for at least that long.
     */
    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {

        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {

                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (addressInfo != null) {

                    // A warning value of 1 shows the server message in the scrolling banner;
                    // scrolling starts later from the timer below.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);    //首先显示轮播图

                        mMarqueeViewVeiw = mMarqueeView.findViewById(R.id.marqueeview_tv);
                        mMarqueeViewVeiw.setContent(addressInfo.getMsg());
                        mMarqueeViewVeiw.setTextColor(R.color.primary_colors_orange);
                        mMarqueeViewVeiw.setTextDistance(100);

                    }

                    // If a contact is already shown, the server info is just laid over it.
                    // Otherwise any non-zero KYC value switches to the contact header and re-reads
                    // the typed address. With no KYC, the first saved contact matching the typed
                    // address is shown, or the contact header is hidden.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        showAddressInfo(addressInfo);
                    } else {
                        if (addressInfo.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            showAddressInfo(addressInfo);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            mTransactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());

                        } else {
                            if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                                List<ContactAddressBean> addressBeans = mPresenter.getContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                                if (addressBeans != null && !addressBeans.isEmpty() && mTransactionExtra != null) {
                                    showContactHeader(addressBeans.get(0));
                                } else {
                                    mTransferContactHeader.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }, 1000);

        // Starts banner scrolling three seconds after the result, which falls after the one-second
        // delayed runnable that sets mMarqueeViewVeiw.
        rx.Observable.timer(3L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {

                if (mMarqueeViewVeiw != null) {
                    mMarqueeViewVeiw.startScroll();
                }

            }
        });
    }

    /**
     * Copies the server's avatar, KYC state and name into both the header views and the
     * transaction. Empty avatar or name leaves the previous values in place.
     */
    private void showAddressInfo(AddressInfo addressInfo) {

        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            mTransactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }

        // Only KYC value 2 shows the badge and marks the transaction as KYC; any other value,
        // including the 1 that switched headers above, clears it.
        if (addressInfo.getIsKYC() == 2) {
            mTransactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            mTransactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(addressInfo.getName())) {

            mTransferTonameTv.setText(addressInfo.getName());
            mTransactionExtra.setToName(addressInfo.getName());
        }
    }

    /**
     * Saved contact data overrides the recipient: its address replaces the transaction's "to"
     * field, lowercased, and the badge is hidden because contacts carry no KYC flag.
     */
    private void showContactHeader(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);

        Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        mTransactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        mTransactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        mTransactionExtra.setToContactImg(contactAddressBean.getHeaderimg());

    }

    /**
     * Opening the custom gas panel hides the seekbar and closing it shows the seekbar again, so
     * only one fee control is visible at a time.
     */
    private void toggleSettings() {

        isSetting = !isSetting;

        if (isSetting) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            expandSetting();
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            collapseSetting();
        }
    }

    /**
     * Checks run in order and stop at the first error: address format, not sending to self, amount
     * present, amount within balance, then gas fields, then gas limit minimum, then balance
     * including fee. Only a full pass calls goToConfirm. With no TransactionExtra or token bean it
     * does nothing.
     */
    private void validParams() {
        if (mTransactionExtra != null && mTokenBean != null) {

            if (!EthAddressValidator.isValidEthAddress(mTransactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "VECHAIN"));
                return;
            }

            if (mTransactionExtra.getTo().equals(mPresenter.getActiveWalletAddress())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // An empty token address means native VET, so the amount is checked against the VET
            // balance; otherwise against the token balance.
            String balance = TextUtils.isEmpty(mTokenBean.getAddress()) ? mEthBalance : mTokenBalance;
            if (new BigDecimal(mTransactionExtra.getValue()).compareTo(new BigDecimal(balance)) > 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            if (isSetting) {
                // A lone "." counts as empty, because it passes the emptiness check but cannot be
                // parsed as a number.
                if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) || ".".equals(mTransferGaslimit.getText().toString().trim())) {
                    onError(getString(R.string.gas_limit_is_null));
                    return;
                }

                if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) || ".".equals(mTransferGasprice.getText().toString().trim())) {
                    onError(getString(R.string.gas_price_is_null));
                    return;
                }

                mTransactionExtra.setGasPrice(mTransferGasprice.getText().toString().trim());
                mTransactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());

                // Custom mode scales the typed gas price by the seekbar percentage. With
                // seekBarPercent 50 and a typed price of 20: (0.5 + 1) * 20 = 30, times 100 is
                // 3000, and after dividing by 100 gasPriceCof is 30.0.
                double fenjiao = ((seekBarPercent / 100) + 1) * Double.parseDouble(mTransferGasprice.getText().toString().trim());   //自定义模式下

                fenjiao = Math.round(fenjiao * 100);

                gasPriceCof = fenjiao / 100;

                // As with the seekbar, a VET fee is priced in VTHO when that bean was passed in.
                String usd = "VET".equals(mTokenBean.getSymbol()) && mMainTokenBean != null ? mMainTokenBean.getLast() : mTokenBean.getLast();
                // Fiat value of the fee, formatted by the monetary unit for display.
                String unit = mMonetaryUnit.getUnitFormat(this, new BigDecimal(usd).multiply(new BigDecimal(gasPriceCof)));  //获取汇率

                BigDecimal gasPrice = new BigDecimal(mTokenBean.getLast()).multiply(new BigDecimal(gasPriceCof));


                String amountPrice = NumberFormatUtils.formatWithScale(gasPrice, mMonetaryUnit.getPoint());


                String btcCost = getResources().getString(R.string.btc_cost);
                // The fee is cut, not rounded, to eight decimals in the label stored for the
                // confirm screen.
                String feeText = String.format(btcCost, new BigDecimal(gasPriceCof).setScale(8, BigDecimal.ROUND_DOWN), "VTHO", unit);     //手续费显示

                mTransactionExtra.setAboutGasUsed(feeText);

            } else {
                //系统模式
                mTransactionExtra.setGasPrice(String.valueOf(gasPrice));  //GasPrice使用 30

                // With flag false the gas limit goes back to the token default, discarding any
                // custom value typed while the panel was open.
                if (!flag) {
                    mTransactionExtra.setGasLimit(mTokenBean.getGasLimit());
                }

                // Keeps mGasLimit in step so the next address query applies the same limit.
                mGasLimit = mTransactionExtra.getGasLimit();

                mTransactionExtra.setData("");

                // System mode reuses the fee label last written by the seekbar listener.
                mTransactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());

            }
            //解决vet和vtho的一些差异
            if (mTokenBean.getType() == 1 && "VET".equals(mTokenBean.getSymbol()) && "".equals(mTokenBean.getAddress())) {

                // Native VET needs a gas limit of at least 25200; other assets must reach their
                // own default gas limit from the token bean.
                if (new BigDecimal(mTransactionExtra.getGasLimit()).compareTo(new BigDecimal("25200")) < 0) {
                    onError(getString(R.string.gas_should_be_more_than_25200));
                    return;
                }
            } else {

                if (new BigDecimal(mTransactionExtra.getGasLimit()).compareTo(new BigDecimal(mTokenBean.getGasLimit())) < 0) {
                    onError(String.format(getString(R.string.gas_should_be_more_than), mTokenBean.getGasLimit()));
                    return;
                }
            }

            // Fee value for the balance check, recomputed here with the same two-decimal rounding
            // as the displayed fee.
            double round;

            if (isSetting) {
                double fenjiao = (seekBarPercent / 100 + 1) * Double.parseDouble(mTransferGasprice.getText().toString().trim());   //自定义模式下

                round = Math.round(fenjiao * 100) / 100.0;

            } else {
                // In system mode the fee is (seekBarPercent / 100 + 1) * gasPrice, rounded to two
                // decimals. With seekBarPercent 50 and gasPrice 30: (0.5 + 1) * 3000 = 4500,
                // giving 45.0.
                double fenjiao = (seekBarPercent / 100 + 1) * gasPrice * 100;

                round = Math.round(fenjiao) / 100.0;

            }
            // An empty contract address marks native VET. Then the amount must be positive and
            // within the VET balance, and the fee must fit the separate token balance, reported as
            // VTHO. For a token, amount plus fee must together fit the token balance.
            if (TextUtils.isEmpty(mTransactionExtra.getContractAddress())) {  //判断是否是VET

                if (new BigDecimal(mTransactionExtra.getValue()).doubleValue() > new BigDecimal(mEthBalance).doubleValue() ||
                        new BigDecimal(mTransactionExtra.getValue()).doubleValue() <= 0) {  //先校验vet余额
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                BigDecimal needEthBalance = new BigDecimal(round);
                if (needEthBalance.compareTo(new BigDecimal(mTokenBalance)) > 0) {
                    onError(String.format(getString(R.string.insufficient_module_balance), "VTHO"));
                    return;
                }

            } else {    //说明是其它的vip180 token
                if (new BigDecimal(mTransactionExtra.getValue()).doubleValue() + round > new BigDecimal(mTokenBalance).doubleValue()) {  //先校验其它token余额
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            goToConfirm();


        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.vechain_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must happen first, because mPresenter is null until the component fills it and
     * attachView is called on it.
     */
    @Override
    public void initInjector() {
        getVeChainActivityComponent().injectVeChainTransferActivity(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Reads the intent extras (token bean, optional contact, optional prefilled address), fills
     * the sender and token fields, then wires the watchers and requests fresh balances.
     */
    @Override
    public void initViews() {

        mTransferDecimalEdit.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy; it receives WalletSession events in
        // onMessageEvent.
        EventBus.getDefault().register(this);
        mTransactionExtra = new TransactionExtra();

        ContactAddressBean contact;
        String transferResultAddress = null;

        contact = getIntent().getParcelableExtra("CONTACT_INFO");

        mTokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");

        // For VET the fee is priced with the second bean passed under the VTHO key.
        if (mTokenBean.getSymbol().equals("VET")) {
            mMainTokenBean = getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN);
        }

        transferResultAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        mMonetaryUnit = AppDataManager.getInstance().getMonetaryUnit();  //获取汇率实体

        if (mTokenBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), mTokenBean.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(mTokenBean.getBalance())), mTokenBean.getAlias()));
            mTransferAliasTv.setText(mTokenBean.getAlias());
            mTransactionExtra.setAlias(mTokenBean.getAlias());
            mTransactionExtra.setTokenLogo(mTokenBean.getImg());
            mTransactionExtra.setDecimal(mTokenBean.getDecimals());
            mTransactionExtra.setGasLimit(mTokenBean.getGasLimit());
            mGasLimit = mTransactionExtra.getGasLimit();

            // Only a type-20 bean with symbol "VET" and an empty address is treated as native VET
            // here. Any other bean stores its balance as token balance and sets its address as the
            // contract address.
            if (mTokenBean.getType() == 20 && "VET".equals(mTokenBean.getSymbol()) && "".equals(mTokenBean.getAddress())) {
                mEthBalance = mTokenBean.getBalance();
            } else {
                mTokenBalance = mTokenBean.getBalance();
                mTransactionExtra.setContractAddress(mTokenBean.getAddress());
            }

            // Sender details come from the active VeChain wallet; with none active the "from"
            // fields stay unset.
            VeChainWalletInfoBean fromUser = mPresenter.getActiveVeChainWallet();
            if (fromUser != null) {
                mTransactionExtra.setFromHeadImg(fromUser.getHeadImg());
                mTransactionExtra.setFrom(fromUser.getAddress().toLowerCase());
                mTransactionExtra.setFromName(fromUser.getWalletName());
                mTransactionExtra.setWalletType(fromUser.getWalletType());
            }

        }

        // A prefilled address is written to the field and queried at once.
        if (transferResultAddress != null && !TextUtils.isEmpty(transferResultAddress)) {

            mTransferPasteaddressEdit.setText(transferResultAddress);
            mTransactionExtra.setTo(transferResultAddress.toLowerCase());
            queryServer(transferResultAddress);
        }

        // A passed contact overrides the prefilled recipient through showContactHeader and
        // triggers its own address query; without one the plain address header is shown.
        if (contact != null && mTransactionExtra != null) {
            showContactHeader(contact);

            queryServer(contact.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text as soon as it is subscribed. When both a contact and
        // a prefilled address exist, that first emission is skipped so the address is not set
        // again. bindLifecycle ends the subscription with the screen.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferPasteaddressEdit).skip(contact != null && !TextUtils.isEmpty(transferResultAddress) ? 1 : 0).compose(this.bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {

                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    setAddress(charSequence.toString().trim());
                } else {
                    // Clearing the field brings back the paste button and hides any warning
                    // banner.
                    mTransferPasteBtn.setVisibility(View.VISIBLE);
                    if (mMarqueeView.getVisibility() == View.VISIBLE) {
                        mMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });


        // The seekbar starts at 50, so the default fee factor is 1.5 once the listener reports
        // that value.
        mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        mTransferSeekbar.setNormalizedMinValue(50d);
        mTransferSeekbar.setMinStartValue(50);
        mTransferSeekbar.setOnSeekbarChangeListener(value -> {

            seekBarPercent = value.doubleValue();

            if (mTransactionExtra != null) {

                String amountUsd;

                // The fee is gasPrice scaled by the seekbar value and rounded to two decimals. For
                // value 100: (1 + 1) * 30 = 60, times 100 is 6000, and after dividing by 100
                // gasPriceCof is 60.0.
                double fenjiao = ((value.doubleValue() / 100) * 255 / 255 + 1) * gasPrice;

                fenjiao = Math.round(fenjiao * 100);  //精度小数点两位

                gasPriceCof = fenjiao / 100;

                // Uses the token's own last price, except for VET when the VTHO bean is present.
                String usd = mTokenBean.getLast();

                if (mTokenBean.getSymbol().equals("VET")) {
                    if (mMainTokenBean != null) {
                        usd = mMainTokenBean.getLast();
                    }
                }

                // This local shadows the gasPrice field and holds the fee cut to eight decimals
                // for the label.
                BigDecimal gasPrice = new BigDecimal(gasPriceCof).setScale(8, BigDecimal.ROUND_DOWN);

                String unit = mMonetaryUnit.getUnitFormat(VeChainTransferActivity.this, gasPrice.multiply(new BigDecimal(usd)));  //获取汇率

                BigDecimal multiply = new BigDecimal(usd).multiply(new BigDecimal(gasPriceCof));

                amountUsd = NumberFormatUtils.formatWithScale(multiply, mMonetaryUnit.getPoint()); //一次开销usd

                String btcCost = getResources().getString(R.string.btc_cost);
                String feeText = String.format(btcCost, gasPrice, "VTHO", unit);

                mTransferCollierTv.setText(feeText);
            }

        });

        // Each non-empty amount updates the fiat estimate and the transaction value. Empty text or
        // "." shows only the unit symbol and clears hasAmount, while the old value stays in the
        // transaction.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {

                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && mTokenBean != null && mTransactionExtra != null) {

                    hasAmount = true;

                    // A missing last price counts as zero, so the estimate shows a zero amount.
                    // With a price of 0.02 and an amount of 100, 2.00 is passed to getUnitFormat.
                    String usd = mTokenBean.getLast() == null ? "0.00" : mTokenBean.getLast();

                    String unit = mMonetaryUnit.getUnitFormat(VeChainTransferActivity.this, new BigDecimal(usd).multiply(new BigDecimal(charSequence.toString().trim())));  //获取汇率

                    mTransactionExtra.setTotalMoney(unit);

                    mTransferYmoneyTv.setText(unit);

                    mTransactionExtra.setValue(charSequence.toString().trim());
                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", mMonetaryUnit.getUnit()));
                    hasAmount = false;
                }
            }
        });

        // throttleFirst passes only the first tap in each two-second window, so a quick double tap
        // cannot open and close the panel in one go.
        com.jakewharton.rxbinding.view.RxView.clicks(mTransferSettingBtnLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleSettings();
                    }
                });

        // Native VET fetches balances using the VTHO bean, and tokens refresh using their own
        // bean; both answer through returnVeChainAndTokenBalance.
        if (mTokenBean != null) {
            if (TextUtils.isEmpty(mTokenBean.getAddress())) {
                //VET main
                mPresenter.fetchVeChainAndTokenBalance(mMainTokenBean);
            } else {
                mPresenter.refreshVeChainAndTokenBalance(mTokenBean);
            }
        }

        // Caches the last price of the market entry the presenter returns, if there is one.
        TokenMarketBean tokenMarketBean = mPresenter.getTokenMarket("");
        if (tokenMarketBean != null) {
            mMarketPrice = tokenMarketBean.getLast();
        }

    }

    /**
     * Undoes the EventBus registration from initViews and the presenter attach from initInjector
     * before the base teardown.
     */
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a session event of type 8 closes this screen, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        switch (walletSession.getType()) {
            case 8:
                finish();
                break;
        }
    }

    /**
     * Tapping the asset line fills the amount with the whole balance, which then passes through
     * the amount watcher like typed text.
     */
    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.transfer_next_btn) {
            //点击下一步
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            if (mTokenBean != null) {
                if (mTokenBean.getType() == 20 && "VET".equals(mTokenBean.getSymbol()) && "".equals(mTokenBean.getAddress())) {  //VET全部转账
                    mTransferMoneyEdit.setText(mEthBalance);
                } else {
                    mTransferMoneyEdit.setText(mTokenBalance);  //TOKEN全部转账
                }
            }
        }
    }

    /**
     * Asks for camera access through AndPermission. A rationale dialog lets the user resume or
     * cancel the request, and on success with the matching code the next route opens for a result.
     * Failure does nothing.
     */
    private void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale executor) {
                        new androidx.appcompat.app.AlertDialog.Builder(VeChainTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果继续，请执行此操作。
                                        executor.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 用户否决了权利，执行一些其他操作。
                                        executor.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {


                        if (requestCode == REQUEST_CARMERACODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/faceLievenss")
                                    .navigation(VeChainTransferActivity.this, TRANSLOG_REQUESTCODE);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> grantPermissions) {

                    }
                }).start();
    }

    /**
     * Only non-empty balances overwrite the stored ones, so a partial result keeps the other
     * balance. The label shows the VET balance when the alias is "VET", otherwise the token
     * balance, without the ten-decimal formatting used in initViews.
     */
    @Override
    public void returnVeChainAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        if (ethAndTokenBalance != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
                mEthBalance = ethAndTokenBalance.getEthBalance();
            }

            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
                mTokenBalance = ethAndTokenBalance.getTokenBalance();
            }

            if (mTokenBean.getAlias().equals("VET")) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(mEthBalance), mTokenBean.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(mTokenBalance), mTokenBean.getAlias()));
            }
        }
    }
}
