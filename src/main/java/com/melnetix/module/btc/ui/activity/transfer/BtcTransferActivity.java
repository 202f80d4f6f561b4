/*
 * Runs the BTC send screen. It gathers a recipient address from the intent, a contact, the
 * clipboard or typing, then an amount, a fee rate from a seekbar and optional OP_RETURN hex, and
 * routes the result to a confirm screen. The injected presenter loads the balance, fee rates with
 * unspent output values, and recipient info, and calls back into returnBtcAsset, returnGasPrice
 * and getAddressInfoSuccess. Every step writes into one shared transactionExtra, while balanceSat,
 * unspentValues, inputCount, gasPrice, txFee and handingFee feed the fee figures. Tapping next
 * runs validParams, then submitTransfer, then openConfirmTransfer, in that order.
 */
package com.melnetix.module.btc.ui.activity.transfer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.melnetix.module.btc.R;
import com.melnetix.module.btc.R2;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeConfig;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeEstimator;
import com.melnetix.module.common.utils.btc.btcutils.send.TxSizeCalculator;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.btc.btcutils.util.PreferenceStore;
import app.util.hex.HexCodec;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/btc/transfer")
public class BtcTransferActivity extends BaseBtcActivity implements BtcTransferContract.View2 {

    /**
     * Per-input and fixed sizes in the fee formula rate × (inputCount × 148 + 68 + 10); for
     * example, one input at rate 2 gives 2 × 226 = 452 sats.
     */
    private static final int EACH_INPUT_SIZE = 148;
    private static final int BASE_TX_SIZE = 68;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_headerCiv)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_colliertv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;
    @BindView(R2.id.transfer_setting_tv)
    AppCompatTextView mTransferSettintTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout mTransferSettingBtnLl;
    @BindView(2131428437)
    LinearLayout mMarqueeView;
    @BindView(R2.id.op_return_ll)
    LinearLayout mOpReturnLl;
    @BindView(R2.id.op_return_hex_et)
    AppCompatEditText mOpReturnHexEt;
    @BindView(R2.id.op_return_setting_tv)
    AppCompatTextView mOpReturnSettingTv;
    @BindView(R2.id.op_return_ascii_tv)
    AppCompatTextView mOpReturnAsciiTv;
    @BindView(2131428435)
    AppCompatTextView mNewTransferHandingFeeTv;

    @BindView(2131428464)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_seekbar_ll)
    View mTransferSeekBarLl;
    @BindView(2131428052)
    AppCompatTextView mTransferHandingFeeTv;

    @Inject
    BtcTransferPresenter<BtcTransferContract.View2> presenter;

    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarket;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Fee in BTC, rounded down to 8 decimals, or zero when there is no last price. It stays null
     * until the amount watcher, the seekbar or returnGasPrice first computes a fee.
     */
    private BigDecimal handingFee;
    /**
     * Recipient address handed to the confirm screen along with transactionExtra.
     */
    private String realAddress;
    /**
     * Looked up only when a warning first arrives; the 3-second timer stops its scrolling if it is
     * set.
     */
    private MarqueeView marqueeView;
    /**
     * Set by the amount watcher in the same pass that sets handingFee; validParams refuses to
     * continue while it is false.
     */
    private boolean amountEntered; // 是否输入金额

    /**
     * Balance as a decimal BTC string, taken from tokenMarket and later replaced by
     * returnBtcAsset.
     */
    private String balance = "0";
    /**
     * OP_RETURN hex with its prefix stripped; validParams checks that it decodes before it is
     * attached.
     */
    private String opReturnData;

    /**
     * Rate picked on the seekbar, or the half-hour rate after returnGasPrice; validParams stores
     * it truncated to an int.
     */
    private double gasPrice = 2;
    /**
     * Rate the amount watcher and returnGasPrice always use, whatever the seekbar position.
     */
    private double halfHourFeeRate = 2;
    private String tokenPrice = "0";

    /**
     * Defaults for the three seekbar anchor rates until returnGasPrice replaces them.
     */
    private Float minFee = 4f;
    private Float midFee = 10f;
    private Float maxFee = 20f;

    /**
     * Balance in satoshis; submitTransfer's final balance check compares against it.
     */
    private long balanceSat = 0;
    /**
     * Unspent output values in satoshis, walked in list order to estimate how many inputs the
     * amount needs.
     */
    private List<Long> unspentValues = new ArrayList<>();
    /**
     * Kept from the last estimate when the unspent values never exceed the amount.
     */
    private int inputCount = 1;
    /**
     * Estimated fee in satoshis; it is 1 until the first fee computation.
     */
    private BigDecimal txFee = new BigDecimal(1);

    /**
     * Passes the transfer data, recipient address, token and active wallet to the confirm route;
     * it does nothing without transactionExtra.
     */
    private void openConfirmTransfer() {
        if (transactionExtra == null) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/btc/confirmTransferPath")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .withString("REALADDRESS", realAddress)
                .withParcelable("TOKENMARKETBEAN", tokenMarket)
                .withParcelable("WALLETINFO", presenter.getActiveBtcWallet())
                .navigation();
    }

    /**
     * Reads text from the first clipboard item, and stops silently if the clipboard, the clip or
     * the text is missing or empty. Setting the edit text also reaches the address watcher from
     * initViews, and updateToAddress then runs directly as well.
     */
    private void pasteAddress() {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || transactionExtra == null) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item == null) {
            return;
        }
        String share = item.getText() == null ? null : item.getText().toString();
        if (TextUtils.isEmpty(share)) {
            return;
        }
        onCompleted(getString(R.string.pasted));
        mTransferPasteaddressEdit.setText(share);
        updateToAddress(share);
    }

    /**
     * Final satoshi-level balance check before confirmation. It turns the chosen rate into a
     * per-kB default fee, for example "7" becomes 7000, and converts the amount to satoshis, for
     * example 0.0005 becomes 50000. It then estimates the fee by recipient address type and stops
     * if fee + amount + dust exceeds balanceSat.
     */
    private void submitTransfer() {
        String value = transactionExtra.getValue();
        String gasPrice = transactionExtra.getGasPrice();

        FeeConfig feeConfig = new FeeConfig();
        feeConfig.setCongested(false);
        feeConfig.setValid(true);
        feeConfig.setFeePerKb(BigInteger.valueOf((long) (Double.valueOf(gasPrice) * 1000)));
        FeeEstimator.getInstance().setDefaultFee(feeConfig);

        long valueLong = Math.round(Double.valueOf(value) * 1.0e8);

        String address = transactionExtra.getTo();

        // the address checks run here, their result is not used
        if (AddressTypeChecker.getInstance().isBech32Address(address)
                || LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()
                || !PreferenceStore.getInstance(this).getBoolean("useLikeTypedChange", true)) {
            AddressTypeChecker.getInstance().isBech32Address(address);
        }
        new HashMap<String, BigInteger>().put(address, BigInteger.valueOf(valueLong));

        // FEE
        long fee;
        // Bech32 is tested first, so LegacyAddress.fromBase58 only ever parses non-bech32
        // addresses. P2SH and legacy addresses each get their own estimator call.
        if (AddressTypeChecker.getInstance().isBech32Address(address)) {
            fee = FeeEstimator.getInstance().estimateFeeSegwit(0, 0, TxSizeCalculator.getInstance()
                    .getP2wpkhInputCount(), 4).longValue();
        } else if (LegacyAddress.fromBase58(WalletManager.getInstance().getParams(), address).isP2SHAddress()) {
            fee = FeeEstimator.getInstance().estimateFeeSegwit(0, TxSizeCalculator.getInstance()
                    .getP2shInputCount(), 0, 4).longValue();
        } else {
            fee = FeeEstimator.getInstance().estimateFee(TxSizeCalculator.getInstance()
                    .getP2pkhInputCount(), 0, 4).longValue();
        }

        if (fee + valueLong + WalletManager.DUST.longValue() > balanceSat) {
            this.onError(getString(R.string.insufficient_balance));
            return;
        }

        // The OP_RETURN payload is attached only when one was entered and the balance check
        // passed.
        if (!TextUtils.isEmpty(opReturnData)) {
            transactionExtra.setOpReturnString(opReturnData);
        }
        openConfirmTransfer();
    }

    /**
     * Checks run in order: address format, recipient not being the wallet's own address, an
     * entered amount, the amount fitting the balance minus the fee, and decodable OP_RETURN hex.
     * The first failure shows its error and stops.
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null || transactionExtra == null) {
            return;
        }
        if (!AddressTypeChecker.isValidAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "BTC"));
            return;
        }
        if (transactionExtra.getTo().equals(this.presenter
                .getActiveWalletAddress())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }
        if (!amountEntered) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        // The amount may be at most balance − handingFee; for example, 0.001 − 0.00001582 allows
        // up to 0.00098418.
        if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance).subtract(handingFee)) > 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }
        if (!TextUtils.isEmpty(opReturnData)) {
            try {
                Hex.decode(opReturnData);
            } catch (Exception e) {
                onError(getString(R.string.op_return_invalid));
                return;
            }
        }
        // Truncates the rate, so 7.6 is stored as "7", and copies the displayed fee text before
        // submitting.
        transactionExtra.setGasPrice(String.valueOf((int)gasPrice));
        transactionExtra.setAboutGasUsed(mTransferCollierTv.getText().toString());
        submitTransfer();
    }

    /**
     * Result of detectAddress. After 1 second it stops the spinner, shows a scrolling warning when
     * warning is 1, and fills in recipient info. When no contact header is shown yet, a non-zero
     * KYC value switches to the contact header and sets the trimmed typed address as the
     * recipient.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (addressInfo != null) {
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(addressInfo.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        showAddressInfo(addressInfo);
                    } else {
                        if (addressInfo.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            showAddressInfo(addressInfo);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                            transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                        }
                    }
                }

            }
        }, 1000);

        //3秒后停止滚动
        rx.Observable.timer(3, TimeUnit.SECONDS)
                .compose(BtcTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null) {
                    marqueeView.stopScroll();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Attaches the presenter that initViews uses for the wallet, balance and fee loads.
     */
    @Override
    public void initInjector() {
        super.initInjector();
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // Registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mNewTransferHandingFeeTv.setVisibility(View.GONE);
        mTransferCollierTv.setVisibility(View.GONE);

        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        balance = tokenMarket.getBalance();
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Starts balanceSat from the token balance string, for example "0.5" gives 50000000 after
        // the cast truncates; returnBtcAsset replaces it later.
        balanceSat = (long) (Double.valueOf(tokenMarket.getBalance()) * Math.pow(10.0, 8.0));

        // submitTransfer reads these network params when parsing base58 addresses.
        WalletManager.getInstance().init(MainNetParams.get());

        if (tokenMarket != null && transactionExtra != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarket.getBalance()))
                    , tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            BtcWalletInfoBean btcWalletInfoBean = presenter.getActiveBtcWallet();
            if (btcWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(btcWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(btcWalletInfoBean.getAddress());
                transactionExtra.setFromName(btcWalletInfoBean.getWalletName());
            }
        }


        // An address passed in the intent becomes the recipient and is checked at once.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transactionExtra.setTo(address);
            realAddress = address;
            detectAddress(address);
        }

        // A contact passed in the intent replaces the header and sets the recipient to the
        // contact's address; without one, the plain address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            showContactInfo(contactAddressBean);
            detectAddress(contactAddressBean.getAddress());
            realAddress = contactAddressBean.getAddress();
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }
        // RxBinding emits the current text on subscribe. That first emission is skipped only when
        // both a contact and an intent address were given. Empty text shows the paste button and
        // hides any warning but leaves the recipient unchanged.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            updateToAddress(charSequence.toString().trim());
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // Toggles the OP_RETURN section, with repeated taps within 1 second ignored.
        com.jakewharton.rxbinding.view.RxView.clicks(mOpReturnSettingTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOpReturnLl.getVisibility() == View.GONE) {
                            mOpReturnLl.setVisibility(View.VISIBLE);
                        } else {
                            mOpReturnLl.setVisibility(View.GONE);
                        }
                    }
                });

        mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white)
                .setThumbHighlightDrawable(R.mipmap.oval_white)
                .apply();
        mTransferSeekbar.setMinValue(0);
        // The range is 0 to 101, but only values above 0 and up to 100 change the rate.
        mTransferSeekbar.setMaxValue((float) 100 + 1);
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                if (transactionExtra == null) {
                    return;
                }
                double valueDouble = value.doubleValue();

                float rate0 = 0;
                float rate1 = 0;

                rate0 = midFee - minFee;
                rate1 = maxFee - midFee;
                // Maps 0–50 linearly from minFee to midFee and 50–100 from midFee to maxFee. With
                // the defaults 4/10/20, position 25 gives 6/50 × 25 + 4 = 7, so txFee = 7 × 226 =
                // 1582 sats for one input; position 75 gives 15.
                if (valueDouble > 0 && valueDouble <= 50) {
                    gasPrice = rate0 / 50 * valueDouble + minFee;
                    txFee = new BigDecimal((gasPrice * (inputCount * EACH_INPUT_SIZE + BASE_TX_SIZE + 10)));
                } else if (valueDouble > 50 && valueDouble <= 100) {
                    gasPrice = rate1 / 50 * (valueDouble - 50) + midFee;
                    txFee = new BigDecimal(gasPrice * (inputCount * EACH_INPUT_SIZE + BASE_TX_SIZE + 10));
                }

                // Converts the sat fee to BTC, multiplies by the price for a fiat figure, then
                // divides back by the last price to get handingFee; 1582 sats gives 0.00001582 BTC
                // when tokenPrice equals the last price.
                BigDecimal tokenP = new BigDecimal(tokenPrice != null ? tokenPrice : "0.00");
                BigDecimal txFeeValue = txFee.divide(new BigDecimal(Math.pow(10.0, 8.0)));
                BigDecimal cryptoMoney = tokenP.multiply(txFeeValue);
                String transferHandingFeeValue = monetaryUnit.getUnitFormat(BtcTransferActivity.this, cryptoMoney);

                String handingFeeString = getResources().getString(R.string.btc_cost);
                mTransferCollierTv.setText(txFee.setScale(8, RoundingMode.DOWN).toPlainString() + "sat/B");

                handingFee = tokenMarket.getLast() == null ? BigDecimal.ZERO
                        : cryptoMoney.divide(new BigDecimal(tokenMarket.getLast()), 8, RoundingMode.DOWN);
                mTransferHandingFeeTv.setText(String.format(handingFeeString, handingFee.toPlainString(), "BTC", transferHandingFeeValue));
            }
        });

        // Empty text or a lone "." clears the fiat estimate and marks no amount. Any other amount
        // updates the fiat total, the value and the fee estimate.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (TextUtils.isEmpty(charSequence.toString().trim())
                                || ".".equals(charSequence.toString().trim())
                                || tokenMarket == null
                                || transactionExtra == null) {
                            mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                            amountEntered = false;
                            return;
                        }
                        amountEntered = true;
                        BigDecimal money = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")
                                .multiply(new BigDecimal(charSequence.toString().trim()));
                        String price = monetaryUnit.getUnitFormat(BtcTransferActivity.this, money);
                        transactionExtra.setTotalMoney(price);
                        mTransferYmoneyTv.setText(price);
                        transactionExtra.setValue(charSequence.toString().trim());

                        float sum = 0;
                        // Counts inputs until their running sum exceeds the amount in satoshis;
                        // for example, values [30000, 50000] and amount 0.0005 (50000 sats) give
                        // inputCount 2.
                        for (int i = 0; i < unspentValues.size(); i++) {
                            sum += unspentValues.get(i);
                            if (sum > Float.valueOf(new BigDecimal(charSequence.toString().trim()).multiply(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString())) {
                                inputCount = i + 1;
                                break;
                            }
                        }

                        // Uses the half-hour rate rather than the seekbar rate, then repeats the
                        // seekbar's fee display steps.
                        txFee = new BigDecimal(halfHourFeeRate * (inputCount * EACH_INPUT_SIZE + BASE_TX_SIZE + 10));
                        //以下复制到 mTransferSeekbar.setOnSeekbarChangeListener 内
                        BigDecimal tokenP = new BigDecimal(tokenPrice != null ? tokenPrice : "0.00");
                        BigDecimal txFeeValue = txFee.divide(new BigDecimal(Math.pow(10.0, 8.0)));

                        BigDecimal cryptoMoney = tokenP.multiply(txFeeValue);
                        String transferHandingFeeValue = monetaryUnit.getUnitFormat(BtcTransferActivity.this, cryptoMoney);

                        String handingFeeString = getResources().getString(R.string.btc_cost);
                        mTransferCollierTv.setText(txFee.setScale(8, RoundingMode.DOWN).toPlainString() + "sat/B");

                        handingFee = tokenMarket.getLast() == null ? BigDecimal.ZERO
                                : cryptoMoney.divide(new BigDecimal(tokenMarket.getLast()), 8, RoundingMode.DOWN);
                        mTransferHandingFeeTv.setText(String.format(handingFeeString, handingFee.toPlainString(), "BTC", transferHandingFeeValue));
                    }
                });

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mOpReturnHexEt)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // opReturnData is updated before the text conversion, so it keeps the hex
                        // even when hexToText throws and the error is shown.
                        try {
                            opReturnData = HexCodec.stripHexPrefix(charSequence.toString().trim());
                            mOpReturnAsciiTv.setText(HexCodec.hexToText(opReturnData));
                        } catch (Exception e) {
                            onError(e.getMessage());
                        }
                    }
                });

        // The balance load needs the token; the fee rates and unspent values are always requested.
        if (tokenMarket != null) {
            presenter.loadBtcAsset();
        }
        presenter.loadGasPrice();

        if (tokenMarket != null) {
            // tokenPrice drives every fiat fee figure; while it stays "0", those figures and
            // handingFee are zero.
            tokenPrice = tokenMarket.getLast();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession msg) {
        // Only session events of type 8 close this screen.
        if (msg.getType() == 8) {
            finish();
        }
    }

    /**
     * The asset label fills the amount with the balance minus handingFee, or 0 when that is not
     * positive. Taps on it are ignored until a fee has been computed.
     */
    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();

        } else if (id == R.id.transfer_next_btn) {
            validParams();

        } else if (id == R.id.transfer_asseteth_tv) {
            if (handingFee == null) {
                return;
            }
            double remaining = new BigDecimal(tokenMarket.getBalance()).subtract(handingFee).doubleValue();
            mTransferMoneyEdit.setText(NumberFormatUtils.formatUpToEightDecimals(remaining > 0 ? new BigDecimal(tokenMarket.getBalance()).subtract(handingFee) : new BigDecimal(0))
            );
        }
    }

    /**
     * Only a type 6 token with symbol "BTC" takes the remote balance. final_balance sets
     * balanceSat and a decimal string with 8 places, for example 123456 becomes "0.00123456",
     * which is written back to tokenMarket. The label is refreshed in every case.
     */
    @Override
    public void returnBtcAsset(BtcBalanceBean btcBalanceBean) {
        if (btcBalanceBean != null && btcBalanceBean.getWallet() != null
                && tokenMarket.getType() == 6
                && "BTC".equals(tokenMarket.getSymbol())) {
            long final_balance = btcBalanceBean.getWallet().getFinal_balance();
            balanceSat = final_balance;
            balance = new BigDecimal(final_balance).divide(new BigDecimal(Math.pow(10, 8)), 8, RoundingMode.HALF_DOWN)
                    .toPlainString();
            tokenMarket.setBalance(balance);
        }
        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance))
                , tokenMarket.getAlias()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void returnGasPrice(BtcGasPriceBean gasPriceBean, List<Long> unspentValues) {
        if (gasPriceBean == null) {
            return;
        }
        this.unspentValues = unspentValues;

        halfHourFeeRate = gasPriceBean.getHalfHourFee();

        minFee = gasPriceBean.getHourFee();
        // When half-hour equals fastest, max gets +10 so the upper half of the seekbar still spans
        // a range; for example, 12 and 12 give mid 12 and max 22.
        if (gasPriceBean.getHalfHourFee() == gasPriceBean.getFastestFee()) {
            midFee = gasPriceBean.getHalfHourFee();
            maxFee = gasPriceBean.getFastestFee() + 10;
        } else {
            midFee = gasPriceBean.getHalfHourFee();
            maxFee = gasPriceBean.getFastestFee();
        }
        FeeConfig feeLowestConfig = new FeeConfig();
        FeeConfig feeMediumConfig = new FeeConfig();
        FeeConfig feeHighestConfig = new FeeConfig();

        feeLowestConfig.setFeePerKb(BigInteger.valueOf((long) (minFee * 1000)));
        feeMediumConfig.setFeePerKb(BigInteger.valueOf((long) (midFee * 1000)));
        feeHighestConfig.setFeePerKb(BigInteger.valueOf((long) (maxFee * 1000)));
        FeeEstimator.getInstance().setSlowFee(feeLowestConfig);
        FeeEstimator.getInstance().setNormalFee(feeMediumConfig);
        FeeEstimator.getInstance().setFastFee(feeHighestConfig);

        gasPrice = halfHourFeeRate;
        mTransferSeekbar.setNormalizedMinValue(50d);

        transactionExtra.setGasPrice(String.valueOf(gasPriceBean.getHalfHourFee()));

        txFee = new BigDecimal(halfHourFeeRate * (inputCount * EACH_INPUT_SIZE + BASE_TX_SIZE + 10));

        BigDecimal tokenP = new BigDecimal(tokenPrice != null ? tokenPrice : "0.00");
        BigDecimal txFeeValue = txFee.divide(new BigDecimal(Math.pow(10.0, 8.0)));
        BigDecimal cryptoMoney = tokenP.multiply(txFeeValue);
        String transferHandingFeeValue = monetaryUnit.getUnitFormat(BtcTransferActivity.this, cryptoMoney);

        String handingFeeString = getResources().getString(R.string.btc_cost);
        mTransferCollierTv.setText(txFee.setScale(8, RoundingMode.DOWN).toPlainString() + "sat/B");

        handingFee = tokenMarket.getLast() == null ? BigDecimal.ZERO
                : cryptoMoney.divide(new BigDecimal(tokenMarket.getLast()), 8, RoundingMode.DOWN);
        mTransferHandingFeeTv.setText(String.format(handingFeeString, handingFee.toPlainString(), "BTC", transferHandingFeeValue));
    }

    /**
     * Valid addresses start the spinner and the presenter lookup that answers in
     * getAddressInfoSuccess. Invalid addresses, or an exception from the check, only hide the
     * warning.
     */
    private void detectAddress(String address) {
        try {
            if (AddressTypeChecker.isValidAddress(address)) {
                mTransferDetectionLl.setVisibility(View.VISIBLE);
                mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
                presenter.getAddressInfo(address, "BTC");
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
     * Hides the paste button and makes the address both the recipient and realAddress before
     * detecting it.
     */
    private void updateToAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address);
        realAddress = address;
        detectAddress(address);
    }

    /**
     * KYC value 2 alone shows the badge and marks the transfer as KYC; every other value clears
     * both. The avatar and name change only when present.
     */
    private void showAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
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
     * Switches to the contact header and copies the contact's name, avatar and address into both
     * the views and the transfer data.
     */
    private void showContactInfo(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress());

        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());


    }
}
