/*
 * Runs the screen for sending either the chain's base coin or a token with a contract address. It
 * reads the token, an optional contact and an optional prefilled address from the launching
 * intent, lets the user paste or type a recipient and an amount, and checks balances before
 * opening the confirm screen. The presenter answers through the View2 callbacks with gas prices, a
 * gas limit estimate, a nonce, balances, address info and pending status. Headers, the amount
 * watcher and the EvmGasLayout listener all write into one shared transactionExtra, which is what
 * the confirm screen receives. An EventBus subscription, registered in initViews and removed in
 * onDestroy, closes the screen on a session event of type 8.
 */
package com.melnetix.module.daldalin.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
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
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import app.wallet.AppDataManager;
import app.wallet.core.daldalin.R;
import app.wallet.core.daldalin.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered under "/daldalin/transfer" for ARouter. The screen reads the extras
 * "TOKENMARKETBEAN", "CONTACT_INFO" and "TRANSFER_RESULT_ADDRESS".
 */
@Route(path = "/daldalin/transfer")
public class DaldalinTransferActivity extends BaseDaldalinActivity implements DaldalinTransferContract.View2 {
    /**
     * Extra key sent to the confirm screen. It is true only when the user picks the speed-up
     * button in the pending-transaction dialog.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";

    /**
     * Injected and attached to this view in initInjector, then detached in onDestroy.
     */
    @Inject
    DaldalinTransferPresenter<DaldalinTransferContract.View2> presenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.toolbar_title)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    /**
     * The contact header shows an avatar, name and badge. It alternates with
     * mTransferAddressHeader, and after initViews exactly one of the two is visible.
     */
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_tonameTv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    /**
     * Every change to this field goes through the amount subscription in initViews, which sets
     * hasAmount, the value and the fiat estimate.
     */
    @BindView(R2.id.transfer_moeny_edit)
    AppCompatEditText mTransferMoneyEdit;

    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    /**
     * Changes after the first emission are routed to setRecipientAddress.
     */
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;

    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;

    /**
     * The spinner is shown by detectAddress and hidden by the delayed block in
     * getAddressInfoSuccess.
     */
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;

    /**
     * Holds the warning marquee. It is shown when address info has warning 1 and hidden when the
     * recipient becomes invalid or empty.
     */
    @BindView(R2.id.marqueeview_ll)
    LinearLayout mMarqueeView;
    /**
     * The only source of gas price, gas limit, nonce and data, which arrive through the listener
     * set in initViews.
     */
    @BindView(R2.id.evm_gas_layout)
    EvmGasLayout mEvmGasLayout;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;

    /**
     * Looked up inside mMarqueeView only when a warning arrives, and null until then. The
     * three-second timer checks it before scrolling.
     */
    private MarqueeView mQueeMarqueeView;

    /**
     * Comes from the intent. When it is null, most setup is skipped and validParams returns
     * without any message.
     */
    private TokenMarketBean tokenMarket;
    /**
     * Used only for contract tokens. It supplies the base-coin balance and price that pay for and
     * value the gas.
     */
    private TokenMarketBean baseTokenMarket;

    /**
     * Set when the token's symbol differs from DaldaLinConfig.getAlias() and the token has a
     * non-empty address. It decides which balance covers the amount and whether the gas estimate
     * is scaled by 1.5.
     */
    private boolean isContractToken;
    /**
     * Base-coin balance as decimal text. It pays the fee in every case, and the amount too for
     * base-coin transfers. It starts at "0" so BigDecimal parsing works before any balance
     * arrives.
     */
    private String ethBalance = "0";
    private String tokenBalance = "0";

    /**
     * True only while the amount field holds something other than empty text or a lone ".".
     * validParams stops when it is false.
     */
    private boolean hasAmount;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources can load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created in initViews and filled piece by piece by the headers, the amount watcher and the
     * gas listener. The same object is handed as a parcel to the confirm screen.
     */
    private TransactionExtra transactionExtra;

    /**
     * Supplies the fiat unit text, the decimal places (getPoint) and the placement (type 1 puts
     * the unit after the number).
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Fiat price of one base coin, used to value the fee. It stays "0.0" until initViews copies a
     * market's last price.
     */
    private String unitPrice = "0.0";

    /**
     * For an address that passes EthAddressValidator, this records transactionExtra with the
     * presenter, starts the spinner and asks for address info on the current blockchain key; the
     * reply lands in getAddressInfoSuccess. Otherwise it only hides a warning left over from an
     * earlier address.
     */
    private void detectAddress(String address) {
        if (EthAddressValidator.isValidEthAddress(address)){
            presenter.recordTransaction(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.addContact(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called for each non-empty recipient edit and for each paste. The stored recipient is
     * lowercased, while detection gets the text as given.
     */
    private void setRecipientAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address.toLowerCase());
        detectAddress(address);
    }

    /**
     * Returns silently when there is no clipboard service or initViews has not yet created
     * transactionExtra. Only the first clip item is read.
     */
    private void pasteAddress() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard == null || transactionExtra == null) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null) {
            // non-text clips carry no text
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText == null) {
                return;
            }
            String text = clipText.toString();
            // Empty clip text changes nothing. Otherwise the text fills the edit field and becomes
            // the recipient.
            if (!TextUtils.isEmpty(text)) {
                onCompleted(getString(R.string.pasted));
                mTransferPasteaddressEdit.setText(text);
                setRecipientAddress(text);
            }
        }
    }

    /**
     * Triggered by the Next button. It checks the address, amount, gas price, gas limit, nonce
     * and, for base-coin transfers, the data, in that order, and each failure shows one error and
     * stops. Then it checks balances, stores the fee text and asks the presenter about pending
     * transactions; the answer comes back in checkPendingStatus.
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null) {
            return;
        }
        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), DaldaLinConfig.getSymbol()));
            return;
        }
        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        if (!StringUtils.isDecimal(transactionExtra.getGasPrice())) {
            onError(getString(R.string.gas_price_is_null));
            return;
        }
        if (!StringUtils.isDecimal(transactionExtra.getGasLimit())) {
            onError(getString(R.string.gas_limit_is_null));
            return;
        }
        if (TextUtils.isEmpty(transactionExtra.getNonce())) {
            onError(getString(R.string.gas_nonce_is_null));
            return;
        }
        // Data is checked only for base-coin transfers, since initViews hides the data field for
        // contract tokens. Text that web3j's Numeric.decodeQuantity cannot read as a 0x-prefixed
        // hex quantity is rejected.
        if (!isContractToken && !TextUtils.isEmpty(transactionExtra.getData())) {
            String transactionData = transactionExtra.getData();
            if (!TextUtils.isEmpty(transactionData)) {
                try {
                    Numeric.decodeQuantity(transactionData);
                } catch (Exception e) {
                    onError(getString(R.string.invalid_data));
                    return;
                }
            }
        }

        // Gas price is taken as a unit 10^9 times smaller than the coin. The fee is price × limit
        // / 10^9, rounded down to the chain's decimals. For example, price 2 and limit 100000 give
        // 0.0002. new BigDecimal throws on non-numeric text, so the checks above must come first.
        BigDecimal gas = new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(transactionExtra.getGasLimit()))
                .divide(new BigDecimal(10).pow(9), DaldaLinConfig.getDecimals(), BigDecimal.ROUND_DOWN);

        // A base-coin transfer needs amount plus fee. With balance 1 and fee 0.0002, an amount of
        // 0.9998 passes and 0.9999 fails, because 1.0001 exceeds 1.
        if (!isContractToken) {
            if (new BigDecimal(ethBalance).
                    compareTo(new BigDecimal(transactionExtra.getValue()).add(gas)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // For tokens, the amount is compared with the token balance alone, and the fee must
            // separately fit in the base-coin balance. The second error names the base coin's
            // alias.
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            if (new BigDecimal(ethBalance).compareTo(gas) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), DaldaLinConfig.getAlias()));
                return;
            }
        }
        // The fiat fee is unitPrice × gas, so price 3000 and fee 0.0002 give 0.6 before formatting
        // to getPoint() places. Here the unit always comes before the number, whatever the unit
        // type.
        String numbers = NumberFormatUtils.formatWithScale(new BigDecimal(unitPrice != null ? unitPrice : "0.00").multiply(gas), monetaryUnit.getPoint());
        String value = String.format("≈ %s%s", monetaryUnit.getUnit(), numbers);
        String valueFormat = getResources().getString(R.string.btc_cost);
        // The text combines the fee to up to eight decimals, the base alias and the fiat value. It
        // is stored on transactionExtra, which the confirm screen receives.
        transactionExtra.setAboutGasUsed(String.format(valueFormat, NumberFormatUtils.formatUpToEightDecimals(gas), DaldaLinConfig.getAlias(), value));
        //校验转账
        presenter.checkPendingTransaction(transactionExtra.getFrom());
    }

    /**
     * With a pending transaction, a dialog offers speed up (repeat true) or continue (repeat
     * false). The dialog has no cancel handler, so dismissing it opens nothing. Without a pending
     * transaction, the flow goes straight on with repeat false.
     */
    @Override
    public void checkPendingStatus(boolean isPending) {
        if (isPending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openConfirmTransfer(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openConfirmTransfer(false);
                        }
                    })
                    .create()
                    .show();
        } else {
            openConfirmTransfer(false);
        }
    }

    /**
     * The spinner stops one second after the reply. A null addressInfo only stops the spinner. If
     * the contact header is already visible, only its avatar, badge and name are refreshed.
     * Otherwise a nonzero isKYC switches to the contact header. A zero value falls back to a local
     * contact search, where the first match is shown and no match hides the contact header.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    mQueeMarqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    mQueeMarqueeView.setContent(addressInfo.getMsg());
                    mQueeMarqueeView.setTextColor(R.color.primary_colors_orange);
                    mQueeMarqueeView.setTextDistance(100);
                }
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyAddressInfo(addressInfo);
                } else {
                    if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(addressInfo);
                        // The address is read from the edit field when the delayed block runs,
                        // trimmed and lowercased, not from the value that started detection.
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // The search uses the lowercased field text. When several contacts
                            // match, the first in the list wins.
                            List<ContactAddressBean> list = presenter.searchContacts(mTransferPasteaddressEdit.getText().toString().trim()
                                    .toLowerCase());
                            if (list != null && !list.isEmpty() && transactionExtra != null) {
                                ContactAddressBean contactAddressBean = list.get(0);
                                showContact(contactAddressBean);
                            } else {
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);


        // start the warning marquee after three seconds
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The marquee view is set only after a warning has been shown. Without a
                    // warning, the tick does nothing.
                    if (mQueeMarqueeView != null) {
                        mQueeMarqueeView.startScroll();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.okex_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come first so the presenter exists before attachView. The base class runs
     * last.
     */
    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    /**
     * The order matters here. transactionExtra is created before anything writes to it, and the
     * token fields are filled before a prefilled address or contact triggers detectAddress, which
     * records transactionExtra.
     */
    @Override
    public void initViews() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        transactionExtra = new TransactionExtra();

        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setDecimal(tokenMarket.getDecimals());
            transactionExtra.setGasLimit(tokenMarket.getGasLimit());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // When the token's symbol equals the base alias, it counts as the base coin even if it
            // has an address.
            if (!DaldaLinConfig.getAlias().equals(tokenMarket.getSymbol())) {
                if (!TextUtils.isEmpty(tokenMarket.getAddress())) {
                    isContractToken = true;
                }
            }

            if (isContractToken) {
                // If no base market comes back, ethBalance stays "0" and unitPrice stays "0.0".
                // Any nonzero fee then fails the base-balance check until returnAndTokenBalance
                // updates ethBalance.
                baseTokenMarket = presenter.getTokenMarket("");
                if (baseTokenMarket != null) {
                    ethBalance = baseTokenMarket.getBalance();
                    unitPrice = baseTokenMarket.getLast();
                }
                tokenBalance = tokenMarket.getBalance();
                // Tokens get no custom data field in the gas layout.
                mEvmGasLayout.setContrctDataGone();
            } else {
                ethBalance = tokenMarket.getBalance();
                unitPrice = tokenMarket.getLast();
            }

            // Without an active wallet, "from" stays unset and no count is fetched for the sender.
            DaldalinWalletInfoBean walletInfoBean = presenter.getActiveDaldalinWallet();
            if (walletInfoBean != null) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(walletInfoBean.getWalletName());
                transactionExtra.setWalletType(walletInfoBean.getWalletType());

                presenter.fetchPendingTransactionCount(transactionExtra.getFrom());
            }
        }

        // A prefilled address is handled like a typed one, but the paste button is hidden
        // directly.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            mTransferPasteBtn.setVisibility(View.GONE);
            transactionExtra.setTo(address.toLowerCase());
            detectAddress(address);
        }

        // This block runs after the prefilled address, so a contact's address replaces that
        // address in transactionExtra through showContact.
        if (contactAddressBean != null && transactionExtra != null) {
            showContact(contactAddressBean);
            detectAddress(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the current text on subscribe. skip(1) drops that emission so a
        // prefilled address is not detected a second time. Clearing the field brings back the
        // paste button and hides any warning.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(1).compose(bindLifecycle())
                .subscribe(text -> {
                    if (!TextUtils.isEmpty(text.toString().trim())) {
                        setRecipientAddress(text.toString().trim());
                    } else {
                        mTransferPasteBtn.setVisibility(View.VISIBLE);
                        if (mMarqueeView.getVisibility() == View.VISIBLE) {
                            mMarqueeView.setVisibility(View.GONE);
                        }
                    }

                });


        // There is no skip here, so the first emission of empty text sets hasAmount false and
        // shows the bare unit. The fiat value uses the token's own last price: last 2.5 and amount
        // 4 give 10. A lone "." is excluded because BigDecimal cannot parse it.
        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle())
                .subscribe(text -> {
                    if (!(TextUtils.isEmpty(text.toString().trim()) || ".".equals(text.toString().trim())) && tokenMarket != null && transactionExtra != null) {
                        hasAmount = true;
                        BigDecimal money = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00").multiply(new BigDecimal(text.toString().trim()));
                        String monetaryUnitStr;
                        if (monetaryUnit.getType() == 1) {
                            // unit after the amount
                            monetaryUnitStr = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(money,
                                    monetaryUnit.getPoint()), monetaryUnit.getUnit());
                        } else {
                            // unit before the amount
                            monetaryUnitStr = String.format("≈ %s%s", monetaryUnit.getUnit(),
                                    NumberFormatUtils.formatWithScale(money, monetaryUnit.getPoint()));
                        }

                        transactionExtra.setTotalMoney(monetaryUnitStr);
                        mTransferYmoneyTv.setText(monetaryUnitStr);
                        transactionExtra.setValue(text.toString().trim());
                    } else {
                        mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasAmount = false;
                    }
                });

        presenter.getGasPrice();

        // Base coins reload their balance, while contract tokens refresh their token info.
        if (tokenMarket != null) {
            if (!isContractToken) {
                presenter.loadTokenBalance(tokenMarket);
            } else {
                presenter.refreshTokenInfo(tokenMarket);
            }
        }

        // Each gas change overwrites price, limit, nonce and data together. These are the fields
        // validParams checks.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null) {
                    transactionExtra.setGasPrice(activeGasBean.getGasPrice());
                    transactionExtra.setGasLimit(activeGasBean.getGasLimit());
                    transactionExtra.setNonce(activeGasBean.getNonce());
                    transactionExtra.setData(activeGasBean.getData());
                }
            }
        });
    }

    /**
     * Unregistering and detaching run before super.onDestroy, so no event or presenter callback
     * reaches this activity after teardown.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Only type 8 closes the screen. Every other session event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }

    /**
     * The ButterKnife annotation takes R2 constants, while the comparisons use R ids. Both hold
     * the same values at run time.
     */
    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();

        } else if (id == R.id.transfer_next_btn) {
            validParams();

        } else if (id == R.id.transfer_asseteth_tv) {
            // Tapping the balance text fills the amount with the full base-coin balance or the
            // full token balance. The amount watcher then recomputes the value.
            if (tokenMarket != null) {
                if (!isContractToken) {
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * An empty field in the result keeps the previous balance. The shown balance is ethBalance
     * when the token's alias equals DaldaLinConfig.getSymbol(), and tokenBalance otherwise.
     */
    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        if (ethAndTokenBalance != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
                ethBalance = ethAndTokenBalance.getEthBalance();
            }

            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
                tokenBalance = ethAndTokenBalance.getTokenBalance();
            }

            if (tokenMarket.getAlias().equals(DaldaLinConfig.getSymbol())) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                        NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), tokenMarket.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                        NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), tokenMarket.getAlias()));
            }
        }
    }

    /**
     * Contract tokens get 1.5× the estimate, truncated. For example, 60000 becomes 90000 and 33333
     * becomes 49999. Base-coin transfers use the estimate as is.
     */
    @Override
    public void returnEthEstimateGas(BigInteger gasLimit) {
        String resultG;
        if (isContractToken) {
            resultG = new BigDecimal(gasLimit).multiply(new BigDecimal("1.5")).toBigInteger().toString();
        } else {
            resultG = gasLimit.toString();
        }

        if (!TextUtils.isEmpty(resultG)) {
            mEvmGasLayout.applyGasLimit(resultG);
        }
    }

    /**
     * Each oracle string is parsed as a Float, so "5" comes back as "5.0". Float.valueOf throws on
     * non-numeric text. The recommended tier is preselected, and its price and the token's
     * configured gas limit form the starting choice. unitPrice lets the layout show the fee in
     * fiat.
     */
    @Override
    public void returnGasPrice(GasPriceOracle oracle) {
        Float gasLow = Float.valueOf(oracle.getSafeLow());
        Float gasRecommend = Float.valueOf(oracle.getStandard());
        Float gasFast = Float.valueOf(oracle.getFast());

        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(gasLow), oracle.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(gasRecommend),
                oracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(gasFast), oracle.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);

        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(gasRecommend));
        activeGasBean.setGasLimit(tokenMarket.getGasLimit());

        gasTransBean.setActiveGasBean(activeGasBean);

        mEvmGasLayout.setGasData(gasTransBean, unitPrice, DaldaLinConfig.getAlias());
    }

    /**
     * The nonce goes into the layout, which passes it back through the gas listener into
     * transactionExtra.
     */
    @Override
    public void returnOkexGetTransactionCount(BigInteger nonce) {
        mEvmGasLayout.applyNonce(nonce.toString());
    }

    /**
     * Passes transactionExtra as a parcelable under "TRANSFERINFO". Nothing opens before
     * initViews.
     */
    private void openConfirmTransfer(boolean isRepeatTransfer) {
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/daldalin/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     * The avatar changes only for a non-empty URL, and the name only for a non-empty name, so
     * earlier values stay otherwise. Only isKYC 2 sets kyc true and shows the badge.
     */
    private void applyAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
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
     * The badge is always hidden for saved contacts. The address is shown as stored but written to
     * transactionExtra in lowercase.
     */
    private void showContact(ContactAddressBean info) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(info.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);

        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", info.getName()));
        transactionExtra.setToName(info.getName());

        mTransferToaddressTv.setText(info.getAddress());
        transactionExtra.setTo(info.getAddress().toLowerCase());
        transactionExtra.setToContactImg(info.getHeaderimg());
    }
}
