/*
 * Drives a transfer screen for Ontology-chain tokens. It reads the token, an optional contact, a
 * prefilled address and the ONG balance from the launching intent. As the user enters a recipient
 * and amount it fills a TransactionExtra, then hands that to the confirm route. Presenter calls
 * fetch the ONT/ONG asset, an OEP-4 balance, the network gas price and recipient address info, and
 * their results come back through the View methods below. Those results update mBalance, the fee
 * text and the recipient header. Gas comes either from a seekbar scaled off mBaseGasPrice or from
 * typed limit and price fields when the settings panel is open, and validParams reads whichever is
 * active.
 */
package com.melnetix.module.ont.ui.transfer;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.ont.OntGasPriceBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.neoutils.NeoWalletHelper;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import app.wallet.AppDataManager;
import app.wallet.module.ont.R;
import app.wallet.module.ont.R2;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Convert;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered with ARouter under /ont/transfer, so it is opened by route path and fed through the
 * intent keys declared below.
 */
@Route(path = "/ont/transfer")
public class OntTransferActivity extends BaseOntActivity implements OntTransferContract.View {


    /**
     * Intent key for a ContactAddressBean; when present the contact header is shown and the
     * contact's address becomes the recipient.
     */
    static final String CONTACT_INFO = "CONTACT_INFO";
    /**
     * 获取 Token 信息
     */
    static final String TOKENMARKETBEAN = "TOKENMARKETBEAN";

    /**
     * Intent key for a prefilled recipient address string, which is checked and copied into the
     * transaction on start.
     */
    static final String TRANSFER_RESULT_ADDRESS = "TRANSFER_RESULT_ADDRESS";


    /**
     * Intent key for the wallet's ONG balance as a double; validParams compares it against 0.01
     * for tokens other than the ONT and ONG entries.
     */
    static final String ONG_BALANCE = "ONG_BALANCE";

    private static final int MAX_DECIMAL_SCALE = 9;


    /**
     * Injected and attached in initInjector; every presenter call below relies on that having run.
     */
    @Inject
    OntTransferPresenter<OntTransferContract.View> mPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_root)
    Toolbar mToolbar;


    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;

    @BindView(R2.id.transfer_nameBadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;


    @BindView(R2.id.transfer_marqueeView)
    LinearLayout mMarqueeView;

    /**
     * Header shown for a plain typed address; it is swapped out for mTransferContactHeader when a
     * contact or KYC info is bound.
     */
    @BindView(2131428450)
    View mTransferAddressHeader;
    /**
     * Header for contact-style display; its visibility decides in getAddressInfoSuccess whether
     * lookup info is merged into it.
     */
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_assetoth_tv)
    AppCompatTextView mTransferAssetethTv;

    @BindView(R2.id.transfer_aliasoth_tv)
    AppCompatTextView mTransferAliasTv;


    @BindView(R2.id.transfer_moneyeth_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoneyeth_tv)
    AppCompatTextView mTransferYmoneyTv;

    /**
     * Holds the estimated fee from the seekbar or the gas price callback; its text is copied into
     * the transaction when the settings panel is closed.
     */
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    /**
     * Manual gas fields are read only while mGasSettingsOpen is true.
     */
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_setting_iv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;

    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;

    @BindView(R2.id.transfer_seekbar_included)
    View mTransferSeekBarLl;


    /**
     * Spendable balance as a plain decimal string in token units; it stays "0" until an asset
     * callback arrives, so validParams rejects any positive amount before then.
     */
    private String mBalance = "0";
    /**
     * ONG balance passed in by the caller; it defaults to 0.0 when the extra is absent.
     */
    private Double mOngBalance = 0.0;

    private TransactionExtra mTransactionExtra;
    private TokenMarketBean mToken;
    private MonetaryUnitBean mMonetaryUnit;
    /**
     * True while the manual gas panel is shown; only toggleGasSettings flips it, and it decides
     * which gas source validParams uses.
     */
    private boolean mGasSettingsOpen;
    /**
     * Set by the amount watcher when the field holds something other than empty text or a lone
     * dot; validParams refuses to continue while it is false.
     */
    private boolean mHasAmount;

    /**
     * Recipient as last entered, pasted or taken from a contact; passed to the confirm screen as
     * REALADDRESS.
     */
    private String mRealAddress;
    /**
     * Gas price currently picked on the seekbar; floored to a whole-number string when the
     * transfer uses the seekbar.
     */
    private double mGasPrice = 500;

    /**
     * Base for the seekbar formula; replaced by the network gas price only when that price is at
     * least 2500.
     */
    private double mBaseGasPrice = 500;


    /**
     * Overwritten with the token's gas limit when validParams runs with the settings panel closed.
     */
    private String mGasLimit = "20000";

    /**
     * Looked up inside mMarqueeView only when a warning arrives; it stays null until then, which
     * the delayed scroll checks.
     */
    private MarqueeView mMarqueeTextView;
    /**
     * Per-unit fiat price from getTokenMarket(""), used to value the fee; it can become null from
     * that call, so readers fall back to "0.00".
     */
    private String mTokenPrice = "0";


    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Component injection fills mPresenter, so attachView has to follow it.
        getOntActivityComponent().injectOntTransferActivity(this);
        mPresenter.attachView(this);
    }


    @SuppressLint("CheckResult")
    @Override
    public void initViews() {

        // Registration lets onMessageEvent receive WalletSession events; it is paired with the
        // unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Created before any extras are read so every later step can write into it.
        mTransactionExtra = new TransactionExtra();
        ContactAddressBean contactInfo = getIntent().getParcelableExtra(CONTACT_INFO);
        mToken = getIntent().getParcelableExtra(TOKENMARKETBEAN);

        String walletAddress = getIntent().getStringExtra(TRANSFER_RESULT_ADDRESS);

        mOngBalance = getIntent().getDoubleExtra(ONG_BALANCE, 0.0);


        // Currency settings used to format every fiat value on this screen.
        mMonetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        if (mToken != null && mTransactionExtra != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), mToken.getAlias()));
            // Shows the balance carried in the intent's token right away; returnOntAsset or
            // returnOepAsset later replace it with the fetched balance.
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(mToken.getBalance())), mToken.getAlias()));

            mTransferAliasTv.setText(mToken.getAlias());
            mTransactionExtra.setAlias(mToken.getAlias());
            mTransactionExtra.setTokenLogo(mToken.getImg());
            mTransactionExtra.setContractAddress(mToken.getAddress());

            if (mToken.getType() == 5 && "ONT".equals(mToken.getSymbol()) && AppConfigUtils.getContractHashTwo().equals(mToken.getAddress())) {
            } else if (mToken.getType() == 5 && "ONG".equals(mToken.getSymbol()) && AppConfigUtils.getContractHashOne().equals(mToken.getAddress())) {
            }

            // Only digits are accepted, so these fields hold whole numbers for the BigDecimal math
            // in validParams.
            mTransferGaslimit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//设置只能输入数字
            mTransferGasprice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//设置只能输入数字
            mTransactionExtra.setContractAddress(mToken.getAddress());

            // Sender fields come from the presenter's active wallet and are left unset if there is
            // none.
            OntWalletInfoBean ontWalletInfoBean = mPresenter.getActiveOntWallet();
            if (ontWalletInfoBean != null) {
                mTransactionExtra.setFromHeadImg(ontWalletInfoBean.getHeadImg());
                mTransactionExtra.setFrom(ontWalletInfoBean.getAddress());
                mTransactionExtra.setFromName(ontWalletInfoBean.getWalletName());
            }
        }


        // A prefilled address is treated as if it were typed: it becomes the recipient and is
        // checked right away.
        if (!TextUtils.isEmpty(walletAddress)) {
            mTransferPasteaddressEdit.setText(walletAddress);
            mTransactionExtra.setTo(walletAddress);
            mRealAddress = walletAddress;
            checkAddress(walletAddress);
        }

        // A contact wins over the prefilled address, because bindContactInfo and the mRealAddress
        // assignment run after the block above.
        if (contactInfo != null && mTransactionExtra != null) {
            //绑定联系人
            bindContactInfo(contactInfo);
            checkAddress(contactInfo.getAddress());
            mRealAddress = contactInfo.getAddress();
        } else {
            // Without a contact the plain address header shows until address info with a nonzero
            // KYC flag switches it.
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscribe, so when both a contact and a prefilled
        // address are given that first value is skipped and the contact stays the recipient. Later
        // edits go through setToAddress, and clearing the field brings back the paste button and
        // hides the warning.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactInfo != null && !TextUtils.isEmpty(walletAddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        setToAddress(s.toString().trim());
                    } else {
                        mTransferPasteBtn.setVisibility(View.VISIBLE);
                        if (mMarqueeView.getVisibility() == View.VISIBLE) {
                            mMarqueeView.setVisibility(View.GONE);
                        }
                    }
                });

        // throttleFirst drops repeat taps within one second, so the panel and its rotation
        // animation are toggled once per burst.
        RxView.clicks(mTransferSettingBtnLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribe(aVoid -> toggleGasSettings());

        mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        mTransferSeekbar.setMinStartValue(0);
        // Seekbar range is 0 to 101, and each step above 1 adds 45 to the base gas price in
        // valueChanged.
        mTransferSeekbar.setMaxValue(101);
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                if (mTransactionExtra != null) {
                    BigDecimal gasPrice = new BigDecimal(1);
                    if (number.doubleValue() != 100) {
                        // Fee in ONG is price times the token's gas limit over 10^9; with base
                        // 500, position 3 and limit 20000 this gives 500 + 2*45 = 590 and
                        // 590*20000/10^9 = 0.0118.
                        mGasPrice = mBaseGasPrice + (number.doubleValue() - 1) * 45.0;
                        gasPrice = new BigDecimal(mGasPrice * Double.valueOf(mToken.getGasLimit()) / Math.pow(10, 9));
                    } else {
                        // At exactly 100 the full position is used instead of position minus one,
                        // so base 500 gives 500 + 100*45 = 5000.
                        mGasPrice = mBaseGasPrice + number.doubleValue() * 45.0;
                        gasPrice = new BigDecimal(mGasPrice * Double.valueOf(mToken.getGasLimit()) / Math.pow(10, 9));
                    }
                    // Fiat cost is the ONG fee times mTokenPrice, and the fee is cut down to 8
                    // decimals only for display.
                    BigDecimal mTotolMoney = new BigDecimal(mTokenPrice != null ? mTokenPrice : "0.00").multiply(gasPrice);
                    String totalMoney = mMonetaryUnit.getUnitFormat(OntTransferActivity.this, mTotolMoney);
                    String aboutGasUsed = getResources().getString(R.string.ont_cost);
                    mTransferCollierTv.setText(String.format(aboutGasUsed, gasPrice.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), totalMoney));
                }
            }
        });

        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(s -> {
                    // Each amount change resets the transaction's gas limit and price to 20000 and
                    // 2500; validParams later overwrites both from the active gas source.
                    if (mToken.getAddress().equals(AppConfigUtils.getContractHashTwo())) {
                        mTransactionExtra.setGasLimit("20000");
                        mTransactionExtra.setGasPrice("2500");
                    } else {
                        mTransactionExtra.setGasLimit("20000");
                        mTransactionExtra.setGasPrice("2500");
                    }

                    // Empty text or a lone dot cannot be parsed by BigDecimal, so those cases
                    // clear the fiat text and mark the amount as missing.
                    if (!TextUtils.isEmpty(s.toString().trim()) && !".".equals(s.toString().trim()) && mToken != null && mTransactionExtra != null) {
                        mHasAmount = true;

                        // Fiat value is the token's last price times the amount, for example last
                        // 2 and amount 1.5 give 3, shown with getPoint() decimals.
                        BigDecimal numberPrice = new BigDecimal(mToken.getLast() != null ? mToken.getLast() : "0.00");
                        BigDecimal price = numberPrice.multiply(new BigDecimal(s.toString().trim()));
                        String currency;
                        // Unit type 1 puts the unit after the number with a space between them;
                        // other types put it in front.
                        if (mMonetaryUnit.getType() == 1) {
                            currency = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(price, mMonetaryUnit.getPoint()), mMonetaryUnit.getUnit());
                        } else {
                            currency = String.format("≈ %s%s", mMonetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(price, mMonetaryUnit.getPoint()));
                        }

                        mTransactionExtra.setTotalMoney(currency);
                        mTransferYmoneyTv.setText(currency);
                        mTransactionExtra.setValue(s.toString().trim());
                    } else {
                        mTransferYmoneyTv.setText(String.format("≈ %s", mMonetaryUnit.getUnit()));
                        mHasAmount = false;
                    }
                });

        // The ONT/ONG asset request runs for any token; OEP-4 tokens also fetch their own balance,
        // which returnOepAsset stores.
        if (mToken != null) {
            mPresenter.getOntAsset();
            if (TextUtils.equals(mToken.getSubType(), "OEP-4")) {
                mPresenter.getOepAsset(mToken);
            }
        }

        // Its result seeds mBaseGasPrice and the fee text through returnGasPrice.
        mPresenter.getGasPrice();

        // Fee valuations read mTokenPrice, which stays "0" if no market entry is returned.
        TokenMarketBean tokenMarketBean = mPresenter.getTokenMarket("");
        if (tokenMarketBean != null) {
            mTokenPrice = tokenMarketBean.getLast();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from initViews and the presenter attach from
        // initInjector.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // A WalletSession of type 8 closes this screen; other types are ignored.
        if (session.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        if (view.getId() == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (view.getId() == R.id.transfer_next_btn) {
            validParams();
        }
    }


    private void checkAddress(String address) {
        // Only a valid NEO-format address starts the spinner and the lookup, whose result arrives
        // in getAddressInfoSuccess; an invalid one just hides any earlier warning.
        if (NeoWalletHelper.isVaildNeoAddress(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            mPresenter.getAddressInfo(address, "ONT");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 验证填入地址
     */
    private void setToAddress(String address) {
        // Typing or pasting hides the paste button, which reappears when the field is emptied.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        mTransactionExtra.setTo(address);
        mRealAddress = address;
        checkAddress(address);
    }

    private void rotateSettingsIcon(){
        // Turns the settings icon from 0 to 180 degrees in 300 ms when the panel opens;
        // animateSettingsIconClose runs the reverse.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
        anim.setDuration(300);
        anim.start();
    }

    private void animateSettingsIconClose(){
        ObjectAnimator anim = ObjectAnimator.ofFloat(mTransferSettingIv,"rotation",180f,0f);
        anim.setDuration(300);
        anim.start();
    }

    private void navigateToConfirm(){
        if (mTransactionExtra != null) {
            // Passes the filled transaction, the entered address and the token to the confirm
            // route under the keys that screen reads.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/ont/ontConfirmTransferPath")
                    .withParcelable("TRANSFERINFO", mTransactionExtra)
                    .withString("REALADDRESS", mRealAddress)
                    .withParcelable("TOKENMARKETBEAN", mToken)
                    .navigation();
        }
    }

    private void pasteFromClipboard(){
        // Only the first clip item is used, and null or empty text leaves the field unchanged.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cm != null && mTransactionExtra != null) {
            ClipData clip = cm.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.getText();
                    String address = text != null ? text.toString() : "";
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mTransferPasteaddressEdit.setText(address);
                        setToAddress(address);
                    }
                }
            }
        }
    }

    private void toggleGasSettings(){
        // Opening shows the manual gas fields and hides the seekbar; closing does the reverse.
        mGasSettingsOpen = !mGasSettingsOpen;
        if (mGasSettingsOpen) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            rotateSettingsIcon();
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            animateSettingsIconClose();
        }
    }
    /**
     * 检测参数
     */
    private void validParams() {

        // The checks run in order and stop at the first failure, each showing its own error.
        if (mTransactionExtra == null || mToken == null) {
            return;
        }
        if (mTransactionExtra == null)
            return;


        // The recipient must be a valid NEO-format address, the same test checkAddress uses.
        if (!NeoWalletHelper.isVaildNeoAddress(mTransactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Ontology"));
            return;
        }

        // Sending to the active wallet's own address is refused.
        if (mTransactionExtra.getTo().equals(mPresenter.getActiveWalletAddress())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        if (!mHasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // The amount is compared with mBalance in token units, so an amount of 2 against a balance
        // of 1.5 fails.
        if (new BigDecimal(mTransactionExtra.getValue()).compareTo(new BigDecimal(mBalance)) > 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }

        // With the panel open the typed gas values are used, and the fee text is rebuilt from
        // them.
        if (mGasSettingsOpen) {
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
            // Fee is price times limit scaled down by 10^9 through Convert.fromWei with GWEI;
            // price 2500 and limit 20000 give 50000000 and a fee of 0.05.
            BigDecimal oat = new BigDecimal(mTransferGasprice.getText().toString()).multiply(new BigDecimal(mTransferGaslimit.getText().toString()));
            BigDecimal gasPrice = Convert.fromWei(oat.toPlainString(), Convert.Unit.GWEI);
            BigDecimal mTotolMoney = new BigDecimal(mTokenPrice == null ? "0.00" : mTokenPrice).multiply(gasPrice);
            String totalMoney = mMonetaryUnit.getUnitFormat(OntTransferActivity.this, mTotolMoney);
            String aboutGasUsed = getResources().getString(R.string.ont_cost);
            mTransactionExtra.setAboutGasUsed(String.format(aboutGasUsed, gasPrice.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), totalMoney));

        } else {
            // With the panel closed the seekbar price is floored to a whole number, so 590.0
            // becomes "590", and the token's gas limit and the displayed fee text are taken as
            // they are.
            mTransactionExtra.setGasPrice(String.valueOf((int) Math.floor(mGasPrice)));
            mTransactionExtra.setGasLimit(mToken.getGasLimit());
            this.mGasLimit = mTransactionExtra.getGasLimit();
            mTransactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
        }


        // ONT or ONG entries that match their contract hashes always proceed; any other token
        // needs at least 0.01 ONG from the caller, or the not-enough-gas error is shown.
        if (((mToken.getType() == 5 && "ONT".equals(mToken.getSymbol()) && AppConfigUtils.getContractHashTwo().equals(mToken.getAddress()))
                || (mToken.getType() == 5 && "ONG".equals(mToken.getSymbol()) && AppConfigUtils.getContractHashOne().equals(mToken.getAddress())))
                || mOngBalance >= 0.01) {
            navigateToConfirm();
        } else {
            onError(R.string.ont_gas_notenough);
            return;
        }

    }

    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {

        // The spinner stop and the header updates run one second after this callback.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);

                if (addressInfo != null) {
                    // A warning flag of 1 shows the marquee with the message returned for the
                    // address.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        mMarqueeTextView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                        mMarqueeTextView.setContent(addressInfo.getMsg());
                        mMarqueeTextView.setTextColor(R.color.primary_colors_orange);
                        mMarqueeTextView.setTextDistance(100);

                    }

                    // If the contact header is already showing, the lookup only refreshes its
                    // avatar, KYC badge and name. Otherwise a nonzero KYC flag switches to the
                    // contact header and fills it from the typed address.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        bindAddressInfo(addressInfo);
                    } else if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        bindAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                        mTransactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                    }
                }
            }
        }, 1000);

        // Three seconds after the callback the marquee starts scrolling if a warning set it up;
        // the subscription ends on DESTROY.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> mMarqueeView.post(() -> {
                    if (mMarqueeTextView != null) {
                        mMarqueeTextView.startScroll();
                    }
                }));


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnGasPrice(OntGasPriceBean ontGasPriceBean) {
        if (ontGasPriceBean != null) {
            // The network price replaces the base only when it is at least 2500, otherwise the
            // current base is kept; the raw network value is still stored in the transaction.
            if (ontGasPriceBean.getResult().getGasprice() >= 2500) {
                mBaseGasPrice = ontGasPriceBean.getResult().getGasprice();
            }

            mGasPrice = mBaseGasPrice;
            mTransactionExtra.setGasPrice(String.valueOf(ontGasPriceBean.getResult().getGasprice()));
            BigDecimal gasPrice = new BigDecimal(1);
            // Fee at the base price; for example 2500 times a limit of 20000 over 10^9 gives 0.05.
            gasPrice = new BigDecimal(mBaseGasPrice * Double.valueOf(mToken.getGasLimit()) / Math.pow(10, 9));
            BigDecimal mTotolMoney = new BigDecimal(mTokenPrice != null ? mTokenPrice : "0.00").multiply(gasPrice);
            String totalMoney = mMonetaryUnit.getUnitFormat(OntTransferActivity.this, mTotolMoney);
            String aboutGasUsed = getResources().getString(R.string.ont_cost);
            mTransferCollierTv.setText(String.format(aboutGasUsed, gasPrice.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), totalMoney));
        }
    }

    @Override
    public void returnOntAsset(OntAssetBean ontAssetBean) {
        if (ontAssetBean == null || ontAssetBean.getResult() == null) {
            return;
        }
        // Raw ONT is divided by 10^9 and raw ONG by 10^18, cut down to 8 decimals with trailing
        // zeros removed, so 1500000000 raw ONT becomes "1.5". Other tokens keep the current
        // mBalance.
        if (mToken.getType() == 5 && "ONT".equals(mToken.getSymbol())) {
            mBalance = new BigDecimal(ontAssetBean.getResult().getOnt()).divide(BigDecimal.TEN.pow(9), 8, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString();
        } else if (mToken.getType() == 5 && "ONG".equals(mToken.getSymbol())) {
            mBalance = new BigDecimal(ontAssetBean.getResult().getOng()).divide(BigDecimal.TEN.pow(18), 8, RoundingMode.DOWN)
                    .stripTrailingZeros().toPlainString();
        }

        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(mBalance)), mToken.getAlias()));
    }

    @Override
    public void returnOepAsset(TokenMarketBean tokenMarketBean) {
        if (tokenMarketBean != null) {
            // The OEP-4 balance is taken as the string already held in the returned bean.
            mBalance = tokenMarketBean.getBalance();
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(mBalance)), mToken.getAlias()));
        }
    }

    /**
     * Avatar and name are only overwritten when the info has them, so a contact's values stay if
     * the lookup returns none. The badge shows and the KYC flag is set only for KYC value 2.
     */
    private void bindAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            mTransactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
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
     * 绑定联系人界面
     */
    private void bindContactInfo(ContactAddressBean contactInfo) {
        // Shows the contact header in place of the plain address header; the KYC badge stays
        // hidden until address info sets it.
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);

        Glide.with(this).load(contactInfo.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactInfo.getName()));
        mTransactionExtra.setToName(contactInfo.getName());

        mTransferToaddressTv.setText(contactInfo.getAddress());
        // The contact's address becomes the recipient, replacing any prefilled one.
        mTransactionExtra.setTo(contactInfo.getAddress());

        mTransactionExtra.setToContactImg(contactInfo.getHeaderimg());

    }
}
