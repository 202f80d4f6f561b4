/*
 * Collects a recipient address, an amount and gas settings for a CKB or token transfer, and builds
 * a TransactionExtra that is handed to the confirm screen. initViews reads the intent extras,
 * fills TransactionExtra from the token and the active wallet, and wires reactive listeners on the
 * address field, amount field, gas seekbar and settings button. Address edits flow through
 * updateAddress and detectAddress to presenter.getAddressInfo, whose answer comes back in
 * getAddressInfoSuccess; balances come back in returnAndTokenBalance. The Next button runs
 * validParams, which checks shared state (balances, gasPrice, gasLimitValue, settingsExpanded)
 * before navigateToConfirm. initInjector must run before initViews, because initViews calls the
 * injected presenter.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.ckb.R;
import com.melnetix.module.ckb.R2;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import rx.Observable;
import rx.functions.Action1;

/**
 * Registered with ARouter under this path, so other screens open it by route rather than by class.
 */
@Route(path = "/nervos/transfer")
public class CkbTransferActivity extends BaseCkbActivity implements CkbTransferContract.CkbTransferView {

    public static final int TRANSLOG_REQUESTCODE = 0x401;
    public static final int REQUEST_CARMERACODE = 4000;
    /**
     * Injected and attached in initInjector; serves local lookups (wallet, contacts, market
     * entries) and the balance and address-info requests whose results return through the view
     * callbacks.
     */
    @Inject
    CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_tonameTv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.marqueeView)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_setting_iv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_decimal_edit)
    AppCompatEditText mTransferDecimalEdit;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_aliasTv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_seekbar_ll)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;

    /**
     * Native CKB balance as a decimal string; starts at "0" so the BigDecimal parses in
     * validParams work before any balance has arrived.
     */
    private String ethBalance = "0";
    /**
     * Token balance as a decimal string, filled from the token in initViews and refreshed by
     * returnAndTokenBalance.
     */
    private String tokenBalance = "0";

    /**
     * Gas limit used in fee maths; replaced by the token's gas limit in initViews and re-synced
     * from transactionExtra in validParams.
     */
    private String gasLimitValue = "25000";
    /**
     * Multiplier on the seekbar rate when gasPrice is derived; at 1 the gas price equals the rate.
     */
    private double exchangeRate = 1;
    /**
     * Current gas price string; written by the seekbar listener and, when manual settings are
     * open, by validParams from the gas price field.
     */
    private String gasPrice = "3";

    /**
     * True only while the amount field holds something other than empty text or a lone ".";
     * validParams refuses to continue without it.
     */
    private boolean hasAmount;
    /**
     * Chooses the gas source: true means the manual gas limit and price fields, false means the
     * seekbar.
     */
    private boolean settingsExpanded;
    /**
     * Set in initViews when the token symbol is not "CKB"; picks the balance request and the price
     * used for fee conversion.
     */
    private boolean isTokenTransfer = false;
    private TransactionExtra transactionExtra;
    private TokenMarketBean token;
    /**
     * Market entry fetched with an empty key for token transfers; its price converts the fee to
     * money and its balance must cover the fee.
     */
    private TokenMarketBean moduleToken;
    /**
     * Cached only when the address info carries a warning, so the delayed scroll start can check
     * it for null.
     */
    private MarqueeView marqueeView;
    private MonetaryUnitBean monetaryUnit;


    static {

        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources work on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Presenter callback for the address lookup; decides whether the recipient is shown as a
     * contact and whether a warning marquee appears.
     */
    @Override
    public void getAddressInfoSuccess(final AddressInfo info) {

        // Keeps the detection spinner running one more second after the answer, then hides it and
        // applies the info on the UI thread.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (info != null) {
                    // A warning value of 1 shows the server message in the scrolling marquee; the
                    // scroll itself starts from the timer below.
                    if (info.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(info.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }

                    // When a contact is already shown, only the name, avatar and KYC badge are
                    // refreshed from the info.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        showAddressInfo(info);
                    } else {

                        // A non-zero KYC value promotes a plain address to the contact header,
                        // showing the typed address lowercased and storing it as the recipient.
                        if (info.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            showAddressInfo(info);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        } else {
                            if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                                // Otherwise falls back to saved contacts matching the lowercased
                                // address; the first match is shown, and no match keeps the
                                // contact header hidden.
                                List<ContactAddressBean> addressBeanList = presenter.getContactAddresses(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                                if (addressBeanList != null && !addressBeanList.isEmpty() && transactionExtra != null) {
                                    showContact(addressBeanList.get(0));
                                } else {
                                    mTransferContactHeader.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
            }
        }, 1000);

        // Starts the marquee three seconds after the answer, later than the one-second delayed
        // block that sets marqueeView; binding to DESTROY drops the timer if the screen closes
        // first.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(CkbTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null) {
                    marqueeView.startScroll();

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ckb_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come first so presenter exists before attachView; the base class setup runs
     * afterwards.
     */
    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mTransferDecimalEdit.setVisibility(View.GONE);
        // Registers for WalletSession events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);

        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // Any symbol other than "CKB" is treated as a token transfer, and the CKB market entry is
        // looked up for fee pricing.
        if (!token.getSymbol().equals("CKB")) {
            moduleToken = presenter.getTokenMarket("");
            isTokenTransfer = true;
        }
        // Address handed over by a scan or another screen; it prefills the address field below.
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();


        if (token != null) {

            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));

            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())), token.getAlias()));

            mTransferAliasTv.setText(token.getAlias());

            transactionExtra.setAlias(token.getAlias());
            transactionExtra.setTokenLogo(token.getImg());
            // The token's gas limit becomes both the stored limit and gasLimitValue, so the
            // seekbar fee text uses it from the first change.
            transactionExtra.setDecimal(token.getDecimals());
            transactionExtra.setGasLimit(token.getGasLimit());
            gasLimitValue = transactionExtra.getGasLimit();

            // Only a type 28 entry with symbol "CKB" and an empty address counts as native; its
            // balance goes to ethBalance, and every other entry fills tokenBalance and the
            // contract address.
            if (token.getType() == 28 && "CKB".equals(token.getSymbol()) && "".equals(token.getAddress())){
                ethBalance = token.getBalance();
            }else {
                tokenBalance = token.getBalance();
                transactionExtra.setContractAddress(token.getAddress());
            }

            // Sender details come from the active wallet; the address is lowercased so the
            // self-transfer check compares like with like.
            CkbWalletInfoBean walletInfoBean = presenter.getActiveCkbWallet();
            if (walletInfoBean != null) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(walletInfoBean.getWalletName());
                transactionExtra.setWalletType(walletInfoBean.getWalletType());
            }

        }

        // A passed-in address is stored lowercased as the recipient and checked at once.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transactionExtra.setTo(address.toLowerCase());
            detectAddress(address);

        }

        // A contact passed in replaces the plain address header with the contact header; without
        // one the plain header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            showContact(contactAddressBean);
            detectAddress(contactAddressBean.getAddress());

        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscribe; skipping one emission when both a
        // contact and an address were passed avoids a second update for the prefilled value.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Non-empty text updates the recipient and starts detection; empty text
                        // brings back the paste button and hides any warning marquee.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            updateAddress(charSequence.toString().trim());
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }

                    }
                });

        // Seekbar Gas
        mTransferSeekbar.setThumbDrawable(R.drawable.oval_white)
                .setThumbHighlightDrawable(R.drawable.oval_white)
                .apply();

        // Seekbar runs from 1 to 10 and starts at 1.
        mTransferSeekbar.setNormalizedMinValue(1);
        mTransferSeekbar.setMaxValue(10.0f);
        mTransferSeekbar.setMinStartValue(1);

        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number minNumber) {
                // A position of 1 gives rate 1, while larger positions are divided by 10, so 5
                // gives 0.5 and 10 gives 1.0.
                double rate = minNumber.doubleValue();
                if (minNumber.doubleValue() > 1) {
                    rate = minNumber.doubleValue() / 10.0;
                }
                gasPrice = BigDecimal.valueOf(rate * exchangeRate).toPlainString();

                // Fee in base units is price times limit; with price 1 and limit 25000 that is
                // 25000, which divided by 10^8 below becomes 0.00025 CKB, rounded down to 8
                // places.
                BigDecimal amountFinal = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimitValue));

                // amount gas
                if (transactionExtra != null) {
                    // format about gas used
                    BigDecimal ckbDecimal = amountFinal.divide(new BigDecimal(10).pow(8), 8, BigDecimal.ROUND_DOWN);

                    // Tokens price the fee with the CKB market entry when it exists, since the fee
                    // is labelled in CKB; a null price counts as 0.00.
                    String tokenPrice  = token.getLast();

                    if (isTokenTransfer){
                        if (moduleToken != null)
                        {
                            tokenPrice = moduleToken.getLast();
                        }
                    }

                    String converAmount = NumberFormatUtils.formatWithScale(new BigDecimal(tokenPrice == null ? "0.00" : tokenPrice).multiply(ckbDecimal), monetaryUnit.getPoint());
                    String stringAmount = String.format("≈ %s%s", monetaryUnit.getUnit(), converAmount);
                    String aboutGas = getResources().getString(R.string.btc_cost);
                    // This label text is copied into transactionExtra as the fee description when
                    // the manual settings are closed.
                    mTransferCollierTv.setText(String.format(aboutGas, NumberFormatUtils.formatUpToEightDecimals(ckbDecimal), "CKB", stringAmount));
                }
            }
        });

        // Listen EditText money
        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {

                    @Override
                    public void call(CharSequence charSequence) {
                        // Empty text and a lone "." are skipped, since either would fail to parse
                        // as a BigDecimal.
                        if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                                && token != null && transactionExtra != null) {

                            hasAmount = true;
                            String webusdtAmount = "0.00";
                            if (token.getLast() != null) {
                                webusdtAmount = token.getLast();
                            }

                            BigDecimal webusdtBuy = new BigDecimal(webusdtAmount);
                            // Money value is market price times amount; a price of 0.01 and an
                            // amount of 100 give 1.
                            BigDecimal multiplied = webusdtBuy.multiply(new BigDecimal(charSequence.toString().trim()));
                            String stringAmount = "";
                            // Monetary unit type 1 places the unit after the number with a space;
                            // any other type places it before the number.
                            if (monetaryUnit.getType() == 1) {
                                stringAmount = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(multiplied, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                            } else {
                                stringAmount = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(multiplied, monetaryUnit.getPoint()));
                            }
                            transactionExtra.setTotalMoney(stringAmount);

                            mTransferYmoneyTv.setText(stringAmount);
                            transactionExtra.setValue(charSequence.toString().trim());
                        } else {
                            mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                            hasAmount = false;
                        }
                    }
                });

        // throttleFirst ignores further taps for two seconds after one is taken, so the toggle and
        // its 300 ms rotation cannot be fired twice in quick succession.
        RxView.clicks(mTransferSettingBtnLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleSettings();
                    }
                });



        // Native CKB asks for getBalance2 and tokens for getBalanceWithToken; either answer
        // arrives in returnAndTokenBalance.
        if (token != null){
            if (!isTokenTransfer) {
                presenter.getBalance2(token);
            }else {
                presenter.getBalanceWithToken(token);
            }
        }
    }

    /**
     * Unregisters and detaches before the base teardown so no event or presenter callback reaches
     * a destroyed view.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a WalletSession of type 8 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();

        } else if (id == R.id.transfer_next_btn) {
            validParams();

        } else if (id == R.id.transfer_asseteth_tv) {
            if (token != null){
                if (token.getType() == 28 && "CKB".equals(token.getSymbol()) && "".equals(token.getAddress())){
                    mTransferMoneyEdit.setText(ethBalance);
                }else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * Balance answers may come off the UI thread, so the fields and label are updated inside
     * runOnUiThread.
     */
    @Override
    public void returnAndTokenBalance(final EthAndTokenBalance balances) {
        CkbTransferActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (balances != null) {
                    // Only non-empty values overwrite the stored balances, so a partial answer
                    // keeps the earlier figure.
                    if (!TextUtils.isEmpty(balances.getEthBalance())) {
                        ethBalance = balances.getEthBalance();
                    }
                    if (!TextUtils.isEmpty(balances.getTokenBalance())) {
                        tokenBalance = balances.getTokenBalance();

                    }
                    // Picks the balance to display by alias, showing ethBalance for alias "CKB"
                    // and tokenBalance otherwise.
                    if (token.getAlias().equals("CKB")) {
                        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), token.getAlias()));
                    } else {
                        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), token.getAlias()));
                    }
                }
            }
        });

    }

    private void rotateSettingsIcon() {
        // Turns the settings icon from 0 to 180 degrees over 300 ms; collapseSettingIcon plays the
        // reverse.
        ObjectAnimator animation = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
        animation.setDuration(300);
        animation.start();
    }

    private void collapseSettingIcon() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0f);
        animation.setDuration(300);
        animation.start();
    }

    /**
     * Hands the native balance and the filled TransactionExtra to the confirm route; nothing is
     * sent from this screen.
     */
    private void navigateToConfirm() {
        if (transactionExtra != null) {
            ARouter.getInstance().build("/nervos/confirmTrans")
                    .withString("totalBalance", ethBalance)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     * Reads the first item of the primary clip; a missing manager, clip, item or text returns
     * without any message.
     */
    private void pasteFromClipboard() {

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clipboardManager == null || transactionExtra == null) {
            return;
        }
        if (clipboardManager.getPrimaryClip() != null) {

            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            if (item == null) {
                return;
            }
            CharSequence clipText = item.getText();
            if (clipText == null) {
                return;
            }
            String pastecontent = clipText.toString();

            if (!TextUtils.isEmpty(pastecontent)) {

                onCompleted(getString(R.string.pasted));

                // setText also emits through the address watcher, which calls updateAddress again
                // with the trimmed text.
                mTransferPasteaddressEdit.setText(pastecontent);
                updateAddress(pastecontent);
            }
        }
    }

    /**
     * Opening shows the manual gas limit and price fields and hides the seekbar; closing does the
     * reverse, and the flag decides which gas source validParams uses.
     */
    private void toggleSettings() {
        settingsExpanded = !settingsExpanded;
        if (settingsExpanded) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            rotateSettingsIcon();
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            collapseSettingIcon();
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with an error message; only when all
     * pass does it open the confirm screen.
     */
    private void validParams() {
        if (transactionExtra == null || token == null) {
            return;
        }

        // valid address
        if (!AddressValidator.isValid(28, transactionExtra.getTo())) {

            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "CKB"));
            return;
        }

        // address is itself
        if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }

        if (!hasAmount) {

            onError(getString(R.string.please_enter_ammount));
            return;

        }

        // amount more than balance
        BigDecimal balanceBigDecimal = new BigDecimal(transactionExtra.getValue());
        // An empty token address compares against ethBalance, any other against tokenBalance.
        BigDecimal surplusBigDecimal = new BigDecimal(TextUtils.isEmpty(token.getAddress()) == true ? ethBalance : tokenBalance);

        if (balanceBigDecimal.compareTo(surplusBigDecimal) > 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }

        // The amount must be at least 61; then ethBalance minus the amount must also stay at or
        // above 61, so a balance of 200 allows at most 139.
        if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(61)) < 0) {

            onError(getString(R.string.please_enter_a_value_not_less_than_61ckb));
            return;
        }

        if (new BigDecimal(ethBalance).subtract(new BigDecimal(transactionExtra.getValue())).compareTo(new BigDecimal(61)) < 0) {
            onError(getString(R.string.you_need_to_have_enough_balance_at_least_61ckbytes));
            return;
        }

        // Manual mode: empty or "." fields are rejected, the entered values are stored, and the
        // fee text is recomputed with the seekbar formula; price 2 and limit 30000 give 60000 /
        // 10^8 = 0.0006 CKB.
        if (settingsExpanded) {
            // empty check
            if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) || ".".equals(mTransferGaslimit.getText().toString().trim())) {
                onError(getString(R.string.gas_limit_is_null));
                return;
            }
            if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) || ".".equals(mTransferGasprice.getText().toString().trim())) {
                onError(getString(R.string.gas_price_is_null));
                return;
            }
            transactionExtra.setGasPrice(mTransferGasprice.getText().toString().trim());
            transactionExtra.setGasLimit(mTransferGaslimit.getText().toString().trim());

            // format about gas used

            gasPrice = new BigDecimal(transactionExtra.getGasPrice()).toPlainString();
            gasLimitValue = new BigDecimal(transactionExtra.getGasLimit()).toPlainString();
            BigDecimal ckbDecimal = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimitValue)).divide(new BigDecimal(10).pow(8), 8, BigDecimal.ROUND_DOWN);

            String tokenPrice  = token.getLast();

            if (isTokenTransfer){
                if (moduleToken != null)
                {
                    tokenPrice = moduleToken.getLast();
                }
            }

            String converAmount = NumberFormatUtils.formatWithScale(new BigDecimal(tokenPrice == null ? "0.00" : tokenPrice).multiply(ckbDecimal), monetaryUnit.getPoint());
            String stringAmount = String.format("≈ %s%s", monetaryUnit.getUnit(), converAmount);
            String aboutGas = getResources().getString(R.string.btc_cost);
            transactionExtra.setAboutGasUsed(String.format(aboutGas, NumberFormatUtils.formatUpToEightDecimals(ckbDecimal), "CKB", stringAmount));
        } else {

            // Seekbar mode: the seekbar gas price is stored, and only native transfers reset the
            // gas limit to the token's own value.
            transactionExtra.setGasPrice(new BigDecimal(gasPrice).toPlainString());
            if (!isTokenTransfer){

                transactionExtra.setGasLimit(token.getGasLimit());

            }

            // Re-syncing gasLimitValue here keeps the fee checks below using the same limit that
            // goes to the confirm screen.
            gasLimitValue = transactionExtra.getGasLimit();
            transactionExtra.setData("");
            transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
        }

        // Native transfers need a gas limit of at least 25200, so 25000 is rejected; other entries
        // need at least the token's own gas limit.
        if (token.getType() == 28 && "CKB".equals(token.getSymbol()) && "".equals(token.getAddress())){
            if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal("25200")) < 0){

                onError(getString(R.string.gas_should_be_more_than_25200));
                return;
            }

        }
        else {


            if (new BigDecimal(transactionExtra.getGasLimit()).compareTo(new BigDecimal(token.getGasLimit())) < 0) {
                onError(String.format(getString(R.string.gas_should_be_more_than), token.getGasLimit()));
                return;
            }
        }

        // A contract address marks a token transfer: the amount must fit the token balance, and
        // the fee must fit the CKB market entry's balance when that entry exists.
        if (!TextUtils.isEmpty(transactionExtra.getContractAddress())){

            // gas fee

            BigDecimal gasFee = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimitValue)).divide(new BigDecimal(10).pow(8), 8, BigDecimal.ROUND_DOWN);
            if (new BigDecimal(token.getBalance()).compareTo(new BigDecimal(mTransferMoneyEdit.getText().toString())) < 0){

                onError(getString(R.string.insufficient_balance));
                return;
            }else {

                if (moduleToken != null )
                {

                    if (new BigDecimal(moduleToken.getBalance()).compareTo(gasFee) < 0){

                        onError(String.format(getString(R.string.insufficient_module_balance), "CKB"));
                        return;
                    }
                }
            }

        }
        else {

            // Native transfers must cover amount plus fee, so a balance of 100 with amount 99.9999
            // and fee 0.00025 (total 100.00015) is rejected.
            BigDecimal gasFee = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimitValue)).divide(new BigDecimal(10).pow(8), 8, BigDecimal.ROUND_DOWN);

            if (new BigDecimal(token.getBalance()).compareTo(new BigDecimal(mTransferMoneyEdit.getText().toString()).add(gasFee)) < 0){
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }
        navigateToConfirm();
    }

    /**
     * A valid address resets the stored gas limit, starts the spinner and asks the presenter with
     * the current chain key; getAddressInfoSuccess stops the spinner later. An invalid address
     * only hides the warning.
     */
    private void detectAddress(String address) {
        if (AddressValidator.isValid(28, address)) {
            transactionExtra.setGasLimit(gasLimitValue);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(animation);
            presenter.getAddressInfo(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());

        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the recipient lowercased but passes the original text to detection.
     */
    private void updateAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }

        transactionExtra.setTo(address.toLowerCase());
        detectAddress(address);
    }

    /**
     * Fills recipient details from lookup info; an empty image URL or name leaves the earlier
     * value in place.
     */
    private void showAddressInfo(AddressInfo info) {
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            Glide.with(this).load(info.getHeadimgUrl()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(info.getHeadimgUrl());
        }
        // Only a KYC value of 2 marks the recipient as verified and shows the badge; every other
        // value clears both.
        if (info.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transactionExtra.setToName(info.getName());
        }
    }

    /**
     * Switches to the contact header and copies the contact's name, avatar and address into
     * transactionExtra; the address is shown as saved but stored lowercased.
     */
    private void showContact(ContactAddressBean contactInfo) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactInfo.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactInfo.getName()));
        transactionExtra.setToName(contactInfo.getName());
        mTransferToaddressTv.setText(contactInfo.getAddress());
        transactionExtra.setTo(contactInfo.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactInfo.getHeaderimg());

    }

}
