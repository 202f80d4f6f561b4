/*
 * Collects a recipient address and an amount for a transfer of either the native coin or a
 * contract token, checks them against balances and gas settings, and sends a filled
 * TransactionExtra to the confirmation route. initViews reads the token, the contact and an
 * optional address from the Intent, seeds transactionExtra, wires the text watchers and the gas
 * widget, and starts presenter requests. The presenter answers through the View2 callbacks, which
 * update balances, gas price tiers, gas limit, nonce and recipient details. transactionExtra is
 * the shared record that the watchers, callbacks and helpers all write into. Pressing next runs
 * validParams, and the pending-status answer in checkPendingStatus then opens the confirmation
 * screen, optionally as a repeat transfer.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import meldavel.MovrConfig;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.movr.R;
import com.melnetix.module.movr.R2;
import com.melnetix.module.movr.ui.activity.base.BaseMovrActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered with ARouter under this path so other modules can open it by route;
 * openConfirmTransfer navigates onward the same way.
 */
@Route(path = "/meldavel/transfer")
public class MovrTransferActivity extends BaseMovrActivity implements TransferContract.View2 {

    static {
        // Runs once when the class loads, so vector drawables from resources are enabled before
        // any of this screen's views are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Extra key under which openConfirmTransfer sends the repeat flag; checkPendingStatus passes
     * true only when the user picks speed-up.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";
    @Inject
    TransferPresenter<TransferContract.View2> presenter;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_tonames_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    /**
     * Plain address header, shown whenever no contact or identified recipient is displayed; it is
     * always toggled opposite mTransferContactHeader.
     */
    @BindView(2131428446)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_aliase_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    /**
     * Container of the address warning marquee; it is hidden when the address is cleared or
     * invalid, and shown when a lookup returns warning 1.
     */
    @BindView(2131428419)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.evm_gas_layout)
    EvmGasLayout mEvmGasLayout;
    /**
     * Asset being sent, taken from the Intent; when it is null, most of the setup is skipped and
     * validParams returns at once.
     */
    private TokenMarketBean token;
    /**
     * Set only for contract-token transfers; it supplies the native coin balance and price that
     * are used for gas.
     */
    private TokenMarketBean baseToken;
    /**
     * Written by the amount watcher; it is true only while the amount field holds something other
     * than blank text or a lone dot.
     */
    private boolean hasAmount;
    private TransactionExtra transactionExtra;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Native coin balance as a decimal string in both modes. It must cover value plus fee for coin
     * transfers and the fee alone for token transfers. It starts at "0" so BigDecimal parsing
     * works before any balance arrives.
     */
    private String ethBalance = "0";
    /**
     * Contract token balance; it is compared against the amount only when isErc20Transfer is true.
     */
    private String tokenBalance = "0";
    /**
     * True when the token has a contract address and a symbol other than the chain coin. It
     * decides the balance checks, the gas-limit margin and which presenter loader runs.
     */
    private boolean isErc20Transfer = false;
    /**
     * In token transfers this is the native coin's price, not the sent token's price; it values
     * the gas fee and is handed to the gas widget.
     */
    private String tokenPrice = "0.0";
    /**
     * Assigned only when a lookup returns a warning; the timer in getAddressInfoSuccess starts
     * scrolling only if it is non-null.
     */
    private MarqueeView marqueeTextView;

    @Override
    public int getLayoutId() {
        return R.layout.movr_activity_transfer;
    }

    @Override
    public void initInjector() {
        // Injection must come first because attachView is called on the injected presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives WalletSession
        // events only while this screen exists.
        EventBus.getDefault().register(this);

        transactionExtra = new TransactionExtra();

        // All three extras are optional. When both a contact and an address are given, the
        // contact's address ends up as the recipient, because applyContact runs after the address
        // is stored.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String toAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias
                    ()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())),
                    token.getAlias()));
            mTransferAliasTv.setText(token.getAlias());
            transactionExtra.setAlias(token.getAlias());
            transactionExtra.setTokenLogo(token.getImg());
            transactionExtra.setDecimal(token.getDecimals());
            transactionExtra.setGasLimit(token.getGasLimit());
            transactionExtra.setContractAddress(token.getAddress());
            // A token counts as the native coin when its symbol matches the chain coin or it has
            // no contract address; in that case its own balance and price serve for both the value
            // and the fee.
            if (MovrConfig.getCoinSymbol().equals(token.getSymbol()) || TextUtils.isEmpty(token
                    .getAddress())) {
                ethBalance = token.getBalance();
                tokenPrice = token.getLast();
            } else {
                isErc20Transfer = true;
                // For token transfers the fee is paid in the native coin, so that balance and
                // price come from a second market entry; if none is found they keep their defaults
                // of "0" and "0.0".
                baseToken = presenter.getTokenMarket("");
                if (baseToken != null) {
                    ethBalance = baseToken.getBalance();
                    tokenPrice = baseToken.getLast();
                }
                tokenBalance = token.getBalance();
                // Hides the gas widget's contract-data entry for token transfers; validParams
                // likewise checks data only for coin transfers.
                mEvmGasLayout.setContrctDataGone();
            }
            MovrWalletInfoBean movrWalletInfoBean = presenter.getActiveMovrWallet();
            if (movrWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(movrWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(movrWalletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(movrWalletInfoBean.getWalletName());
                transactionExtra.setWalletType(movrWalletInfoBean.getWalletType());
                // Asks the presenter for the sender's pending transaction count; this needs the
                // lowercased from address stored just above.
                presenter.getPendingTransactionCount(transactionExtra.getFrom());
            }
        }

        // An address passed in the Intent fills the edit field, is stored lowercased and is
        // checked at once.
        if (!TextUtils.isEmpty(toAddress)) {
            mTransferPasteaddressEdit.setText(toAddress);
            transactionExtra.setTo(toAddress.toLowerCase());
            detectAddress(toAddress);
        }

        // transactionExtra was created at the top of this method, so only the contact test decides
        // this branch; without a contact the plain address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            applyContact(contactAddressBean);
            detectAddress(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // RxBinding emits the current text as soon as it is subscribed. When both a contact and an
        // Intent address exist, that first emission is skipped so it does not rerun
        // onAddressChanged and overwrite the contact's recipient. The subscription ends with the
        // activity lifecycle.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(toAddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Blank input brings back the paste button and hides any warning marquee,
                        // but leaves the last recipient stored in transactionExtra.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            onAddressChanged(charSequence.toString().trim());
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence amount) {
                        // The lone-dot check keeps new BigDecimal from failing on an amount that
                        // is still being typed.
                        if (!TextUtils.isEmpty(amount.toString().trim()) && !".".equals(amount
                                .toString().trim()) && token != null && transactionExtra != null) {
                            hasAmount = true;
                            // The fiat value is the sent token's last price times the amount, with
                            // a missing price taken as zero; for example, price 2.5 and amount 4
                            // give 10, formatted to monetaryUnit's point digits.
                            BigDecimal bigDecimalMoney = new BigDecimal(token.getLast() != null ?
                                    token.getLast() : "0.00")
                                    .multiply(new BigDecimal(amount.toString().trim()));
                            String totalMoney;
                            // Unit type 1 puts the unit after the number, as in "≈ 10.00 unit";
                            // any other type puts it in front, as in "≈ unit10.00".
                            if (monetaryUnit.getType() == 1) {
                                totalMoney = String.format("≈ %s %s", NumberFormatUtils
                                                .formatWithScale
                                                        (bigDecimalMoney,
                                                                monetaryUnit.getPoint()),
                                        monetaryUnit.getUnit());
                            } else {
                                totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(),
                                        NumberFormatUtils.formatWithScale(bigDecimalMoney,
                                                monetaryUnit.getPoint()));
                            }
                            transactionExtra.setTotalMoney(totalMoney);
                            mTransferYmoneyTv.setText(totalMoney);
                            // The value is stored only when the amount is accepted. Emptying the
                            // field clears hasAmount but keeps the old value here, so validParams
                            // relies on hasAmount to reject it.
                            transactionExtra.setValue(amount.toString().trim());
                        } else {
                            mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit
                                    ()));
                            hasAmount = false;
                        }
                    }
                });

        // Gas price tiers are requested for every transfer; coin transfers then load balances,
        // while token transfers start loadGasPrice instead.
        presenter.getGasPrice();
        if (token != null) {
            if (!isErc20Transfer) {
                presenter.loadTokenBalance(token);
            } else {
                presenter.loadGasPrice(token);
            }
        }

        // Each gas selection in the widget overwrites price, limit, nonce and data on
        // transactionExtra, and validParams reads only these copies.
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

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from initViews and detaches the presenter before the
        // base class finishes destruction.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Closes the screen when a session event of type 8 is delivered on the main thread.
        if (session.getType() == 8) {
            finish();
        }
    }

    /**
     * Only a well-formed address triggers work: the current transactionExtra goes to the
     * presenter, the spinner starts, and a lookup for the address on the current chain begins;
     * getAddressInfoSuccess stops the spinner. An invalid address only hides a visible warning.
     */
    private void detectAddress(String address) {
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.sendTransaction(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.anim_rotate));
            presenter.transferTo(address, AppDataManager.getInstance().getBlockChain()
                    .getBlockChainKey());
        } else if (mMarqueeView.getVisibility() == View.VISIBLE) {
            mMarqueeView.setVisibility(View.GONE);
        }
    }

    private void onAddressChanged(String address) {
        // The paste button stays visible only while the address field is empty.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        // The recipient is stored lowercased, the same way initViews stores the sender.
        transactionExtra.setTo(address.toLowerCase());

        detectAddress(address);
    }

    private void pasteAddress() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && transactionExtra != null) {
            ClipData primaryClip = cmb.getPrimaryClip();
            if (primaryClip != null) {
                // Only the first clip item is read; a clip whose text is null or empty changes
                // nothing.
                CharSequence clipText = primaryClip.getItemAt(0).getText();
                String text = clipText != null ? clipText.toString() : null;
                if (!TextUtils.isEmpty(text)) {
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(text);
                    onAddressChanged(text);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own error:
     * recipient, amount, gas price, gas limit, nonce, optional data, then balances. Only when all
     * of them pass is the fee text stored and pending status requested.
     */
    private void validParams() {
        if (transactionExtra == null || token == null) {
            return;
        }

        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address),
                    MovrConfig.getSymbol()));
            return;
        }

        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // Gas price and limit must be decimal strings because both are parsed into BigDecimal for
        // the fee below.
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

        // For coin transfers, any custom data must parse with web3j's Numeric.decodeQuantity; the
        // decoded number is discarded, and only a parse failure matters.
        if (!isErc20Transfer) {
            if (!TextUtils.isEmpty(transactionExtra.getData())) {
                String data = transactionExtra.getData();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        Numeric.decodeQuantity(data);
                    } catch (Exception e) {
                        onError(getString(R.string.invalid_data));
                        return;
                    }
                }
            }
        }

        // fee in coin units: gas price (gwei) * gas limit / 10^9
        BigDecimal moneyGasUseBigDecimal = new BigDecimal(transactionExtra.getGasPrice())
                .multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal
                        (10).pow(9), MovrConfig.getDecimals(), BigDecimal.ROUND_DOWN);

        // Coin transfers need balance ≥ value + fee. For example, 2 gwei × 21000 gives a fee of
        // 0.000042; with balance 1 and value 0.99996 the sum is 1.000002, so this check fails.
        if (!isErc20Transfer) {
            if (new BigDecimal(ethBalance).compareTo(new BigDecimal
                    (transactionExtra.getValue()).add(moneyGasUseBigDecimal)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // Token transfers check the token amount and the coin fee separately, because the fee
            // is paid from ethBalance; the second error names the coin symbol.
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue()
            )) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            if (new BigDecimal(ethBalance).compareTo(moneyGasUseBigDecimal) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance),
                        MovrConfig.getCoinSymbol()));
                return;
            }
        }

        // The fee's fiat value uses tokenPrice, which is the native coin's price; for example, a
        // fee of 0.000042 at price 50 gives 0.0021 before it is scaled to the point digits.
        String aboutMoney = NumberFormatUtils.formatWithScale(new BigDecimal(tokenPrice != null ? tokenPrice : "0.00")
                        .multiply(moneyGasUseBigDecimal), monetaryUnit.getPoint());
        String aboutTotalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(), aboutMoney);
        String gasCost = getResources().getString(R.string.btc_cost);
        gasCost = String.format(gasCost, NumberFormatUtils.formatUpToEightDecimals
                (moneyGasUseBigDecimal), MovrConfig.getCoinSymbol(), aboutTotalMoney);
        // The formatted fee text travels inside transactionExtra to the confirmation screen.
        transactionExtra.setAboutGasUsed(gasCost);

        // No result is returned here; the flow continues in checkPendingStatus, the View2 callback
        // that opens the confirmation screen.
        presenter.getPendingStatus(transactionExtra.getFrom());
    }

    @Override
    public void checkPendingStatus(boolean isPending) {
        // With a pending transaction, the user chooses speed-up, which is sent as a repeat
        // transfer, or continue, which is sent as a new one; with none pending, the screen opens
        // directly as new.
        if (isPending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirmTransfer(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirmTransfer(false);
                        }
                    }).create().show();
        } else {
            openConfirmTransfer(false);
        }
    }

    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {
        // The lookup result is applied one second later, on the detection icon's message queue,
        // and the spinner is stopped at that point.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (addressInfo != null) {
                    // Warning 1 shows the marquee with the returned message; any other value
                    // leaves the marquee as it was.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeTextView = (MarqueeView) mMarqueeView.findViewById(R.id
                                .marqueeview_tv);
                        marqueeTextView.setContent(addressInfo.getMsg());
                        marqueeTextView.setTextColor(R.color.primary_colors_orange);
                        marqueeTextView.setTextDistance(100);
                    }

                    // If the contact header is already showing, only its avatar, badge and name
                    // are refreshed. Otherwise a nonzero KYC value switches to the contact header
                    // using the edit field's address. A zero value falls back to saved contacts
                    // matching that address and takes the first match.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        applyAddressInfo(addressInfo);
                    } else {
                        if (addressInfo.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            applyAddressInfo(addressInfo);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText()
                                    .toString().trim().toLowerCase());
                            transactionExtra.setTo(mTransferPasteaddressEdit.getText()
                                    .toString().trim().toLowerCase());
                        } else if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddressBeanList = presenter
                                    .getContacts(mTransferPasteaddressEdit.getText()
                                    .toString().trim().toLowerCase());
                            if (contactAddressBeanList != null && !contactAddressBeanList.isEmpty()
                                    && transactionExtra != null) {
                                applyContact(contactAddressBeanList.get(0));
                            } else {
                                // With no matching contact, only the plain address header remains
                                // visible.
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        // Three seconds after each lookup, the marquee starts scrolling if one was set up; the
        // timer ends with the activity's destroy event and fires on the main thread.
        rx.Observable.timer(3, TimeUnit.SECONDS)
                .compose(MovrTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (marqueeTextView != null) {
                            marqueeTextView.startScroll();
                        }

                    }
                });
    }

    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        // Empty fields keep the previous balances, and the header shows the balance that matches
        // the transfer kind.
        if (ethAndTokenBalance != null) {
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())) {
                ethBalance = ethAndTokenBalance.getEthBalance();
            }

            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())) {
                tokenBalance = ethAndTokenBalance.getTokenBalance();
            }

            if (!isErc20Transfer) {
                mTransferAssetethTv.setText(String.format(getString(R.string
                        .current_asset), NumberFormatUtils.formatUpToEightDecimals
                        (new BigDecimal(ethBalance)), this.token.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string
                        .current_asset), NumberFormatUtils.formatUpToEightDecimals
                        (new BigDecimal(tokenBalance)), this.token.getAlias()));
            }
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger gas) {
        // Coin transfers use the estimate unchanged. Token transfers scale it and then truncate
        // with toBigInteger, so an estimate of 21001 becomes 31501.
        String gasLimit;
        if (isErc20Transfer) {
            // token transfers get a 1.5x margin on the estimate
            gasLimit = new BigDecimal(gas).multiply(new BigDecimal("1.5")).toBigInteger()
                    .toString();
        } else {
            gasLimit = gas.toString();
        }

        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPriceOracle) {
        // The oracle values are strings; they are parsed as Float and turned back into strings for
        // the widget.
        Float low = Float.valueOf(gasPriceOracle.getSafeLow());
        Float average = Float.valueOf(gasPriceOracle.getStandard());
        Float fast = Float.valueOf(gasPriceOracle.getFast());

        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        // The three tiers are listed as low, recommended and fast, and only the recommended tier
        // is passed true.
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low),
                String.valueOf(low), gasPriceOracle.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend),
                String.valueOf(average),
                gasPriceOracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast),
                String.valueOf(fast), gasPriceOracle.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);

        ActiveGasBean activeGasBean = new ActiveGasBean();
        // The first selection is the standard price with the token's configured gas limit;
        // returnEthEstimateGas and returnMovrGetTransactionCount later push a limit and a nonce
        // into the widget.
        activeGasBean.setGasPrice(String.valueOf(average));
        activeGasBean.setGasLimit(token.getGasLimit());

        gasTransBean.setActiveGasBean(activeGasBean);

        mEvmGasLayout.setGasData(gasTransBean, tokenPrice, MovrConfig.getCoinSymbol());
    }

    @Override
    public void returnMovrGetTransactionCount(BigInteger count) {
        // The nonce is handed to the gas widget as a decimal string.
        mEvmGasLayout.applyNonce(count.toString());
    }

    /**
     * Sends the whole transactionExtra as a parcelable, together with the repeat flag, to the
     * confirmation route.
     */
    private void openConfirmTransfer(boolean isRepeatTransfer) {
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/meldavel/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }

    }

    /**
     * Avatar and name are written only when present. A KYC value of exactly 2 sets kyc to true and
     * shows the badge; any other value clears both.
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
     * Switches to the contact header and copies the name, avatar and lowercased address into
     * transactionExtra. The badge is always hidden for saved contacts, and the address text shows
     * the address in its stored case.
     */
    private void applyContact(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(contactAddressBean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());

        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }

    /**
     * Tapping the balance text fills the amount field with the whole balance for the transfer
     * kind, and the amount watcher then prices it.
     */
    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        final int vId = view.getId();
        if (vId == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (vId == R.id.transfer_next_btn) {
            validParams();
        } else if (vId == R.id.transfer_asseteth_tv) {
            if (token != null) {
                if (!isErc20Transfer) {
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }
}
