/*
 * Collects a recipient address and an amount for sending either the native Polygon coin or a
 * contract token, checks them against balances and the chosen gas, and then opens the confirmation
 * screen. initViews reads the intent extras, builds the shared TransactionExtra, subscribes to the
 * address and amount fields, and asks the presenter for gas price, balances and the pending count.
 * Presenter callbacks then feed the gas layout, the balances and the recipient header. The gas
 * layout's listener writes the chosen gas values into transactionExtra. validParams reads them
 * before checkPendingTransaction, and checkPendingStatus finally navigates.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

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
import matic.config.MaticConfig;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.polygon.R;
import com.melnetix.module.polygon.R2;
import com.melnetix.module.polygon.ui.activity.base.BasePolygonActivity;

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

/**
 * ARouter opens this screen by this path. Callers may pass CONTACT_INFO, TOKENMARKETBEAN and
 * TRANSFER_RESULT_ADDRESS extras; all are optional.
 */
@Route(path = "/polygon/transfer")
public class PolygonTransferActivity extends BasePolygonActivity implements
        PolygonTransferContract.PolygonTransferView {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton  mTransferPasteBtn;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton  mTransferNextBtn;
    @BindView(R2.id.poly_gas_layout)
    EvmGasLayout mEvmGasLayout;

    /**
     * Header shown while the recipient is a bare address; it is hidden whenever the contact header
     * takes over.
     */
    @BindView(2131428463)
    View             mTransferAddressHeader;
    @BindView(R2.id.transfer_contact_header)
    View             mTransferContactHeader;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView  mTransferHeaderCiv;
    /**
     * Row with a rotating icon, shown while an address lookup runs and cleared in
     * getAddressInfoSuccess.
     */
    @BindView(2131428430)
    LinearLayout     mTransferDetectionLl;
    @BindView(2131428429)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView  mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView    mTransferToaddressTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView  mTransferAliasTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView  mTransferAssetethTv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText  mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText  mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView  mTransferYmoneyTv;
    /**
     * Container for the scrolling warning; it is shown only when a lookup reports a warning and
     * hidden again when the address field empties or becomes invalid.
     */
    @BindView(2131428436)
    LinearLayout mMarqueeView;

    /**
     * Injected in initInjector, attached to this view there and detached in onDestroy.
     */
    @Inject
    PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView> presenter;

    /**
     * Market entry for the native coin, loaded only for token transfers; it supplies the native
     * balance and price used to value the fee.
     */
    private TokenMarketBean     chainTokenMarketBean;
    private TokenMarketBean     tokenMarketBean;
    private MonetaryUnitBean    monetaryUnitBean;
    /**
     * Created fresh in initViews and filled by the watchers, the gas listener and the lookups; it
     * is parcelled whole to the confirmation screen.
     */
    private TransactionExtra    transactionExtra;
    /**
     * Set by the amount watcher; validParams refuses to continue while it is false, even though
     * transactionExtra may still hold an older value.
     */
    private boolean             hasAmount;
    private MarqueeView         marqueeView;
    /**
     * Native balance as a decimal string; the "0" default keeps the BigDecimal parsing in
     * validParams working before any balance arrives.
     */
    private String              ethBalance   = "0";
    private String              tokenBalance = "0";
    /**
     * True only when the asset's symbol differs from the native symbol and it has a contract
     * address.
     */
    private boolean             isTokenTransfer = false;
    /**
     * Fiat price of one native coin, multiplied by the fee in validParams and passed to the gas
     * layout.
     */
    private String              gasPriceRate    = "0.0";
    /**
     * Intent key telling the confirmation screen whether the user chose to speed up a pending
     * transfer.
     */
    public static final String  PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";

    @Override
    public int getLayoutId() {
        return R.layout.polygon_activity_transfer;
    }

    @Override
    public void initInjector() {
        // Injection must come first because presenter is an injected field; attaching before it is
        // set would fail.
        this.getActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // Lets onMessageEvent receive WalletSession events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        this.transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = this.getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarketBean = this.getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = this.getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        this.monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        // All asset-dependent setup, including sender details, is skipped when no TOKENMARKETBEAN
        // extra was passed.
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string
                    .current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarketBean
                    .getBalance())), tokenMarketBean.getAlias()));
            mTransferAliasTv.setText(tokenMarketBean.getAlias());
            transactionExtra.setAlias(tokenMarketBean.getAlias());
            transactionExtra.setTokenLogo(tokenMarketBean.getImg());
            transactionExtra.setDecimal(tokenMarketBean.getDecimals());
            transactionExtra.setGasLimit(tokenMarketBean.getGasLimit());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());

            // Picks token or native mode. For a token, the fee is paid from the native balance, so
            // both balances are tracked; for the native coin, a single balance covers both value
            // and fee.
            if (!MaticConfig.getTokenSymbol().equals(tokenMarketBean.getSymbol()) && !TextUtils.isEmpty(tokenMarketBean
                    .getAddress())) {
                isTokenTransfer = true;
                // When no native entry comes back, ethBalance and gasPriceRate keep their
                // defaults, so any non-zero fee will fail the native balance check.
                chainTokenMarketBean = presenter.getTokenMarket("");
                if (chainTokenMarketBean != null) {
                    ethBalance = chainTokenMarketBean.getBalance();
                    this.gasPriceRate = chainTokenMarketBean.getLast();

                }
                tokenBalance = tokenMarketBean.getBalance();
                // Token transfers get no editable contract-data field; validParams likewise checks
                // data only for native transfers.
                mEvmGasLayout.setContrctDataGone();
            }else {
                ethBalance = tokenMarketBean.getBalance();
                this.gasPriceRate = tokenMarketBean.getLast();
            }


            // The sender is stored lowercased. The presenter is asked for its pending transaction
            // count, which is needed before a nonce can be chosen.
            PolygonWalletInfoBean walletInfoBean = presenter.getActivePolygonWallet();
            if (walletInfoBean != null) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(walletInfoBean.getWalletName());
                transactionExtra.setWalletType(walletInfoBean.getWalletType());
                presenter.getPendingTransactionCount(transactionExtra.getFrom());
            }
        }

        // An address handed in by the caller is shown and looked up at once, without waiting for
        // the field's watcher.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transactionExtra.setTo(address.toLowerCase());
            queryAddressInfo(address);
        }

        // A contact switches to the contact header and overrides the recipient with the contact's
        // address; otherwise the plain address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            fillContactHeader(contactAddressBean);
            queryAddressInfo(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }
        // RxTextView emits the field's current text on subscription. That first emission is
        // skipped only when both a contact and an address were passed, since both were already
        // looked up above. Non-blank text becomes the recipient; blank text brings back the paste
        // button and hides any warning.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferPasteaddressEdit).skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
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
        // Recomputes the fiat estimate on every edit. A lone "." is excluded so BigDecimal never
        // parses it. With price 0.5 and amount 4, y_money is 2.0: type 1 puts the unit after a
        // space, any other type puts it right before the number. Values are scaled to getPoint()
        // places.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarketBean != null && transactionExtra != null) {
                    hasAmount = true;
                    BigDecimal trxPrice = new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean
                            .getLast() : "0.00");
                    BigDecimal y_money = trxPrice.multiply(new BigDecimal(charSequence.toString().trim()));
                    String money;
                    if (monetaryUnitBean.getType() == 1) {
                        money = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(y_money, monetaryUnitBean
                                .getPoint()), monetaryUnitBean.getUnit());
                    } else {
                        money = String.format("≈ %s%s", monetaryUnitBean.getUnit(), NumberFormatUtils.formatWithScale
                                (y_money, monetaryUnitBean
                                .getPoint()));
                    }
                    transactionExtra.setTotalMoney(money);
                    mTransferYmoneyTv.setText(money);
                    transactionExtra.setValue(charSequence.toString().trim());
                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnitBean.getUnit()));
                    hasAmount = false;
                }

            }
        });
        // Both kinds of transfer fetch balances; token transfers also call fetchGasPrice with the
        // token, whose estimate arrives in returnEthEstimateGas.
        presenter.getGasPrice();
        if (tokenMarketBean != null) {
            if (!isTokenTransfer) {
                presenter.fetchBalance(tokenMarketBean);
            } else {
                presenter.fetchBalance(tokenMarketBean);
                presenter.fetchGasPrice(tokenMarketBean);
            }
        }
        // Copies every gas choice into transactionExtra, so validParams always sees what the gas
        // layout currently shows.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null){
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
        // Unregister before detaching so no event reaches a view the presenter has released.
        EventBus.getDefault().unregister(this);
        this.presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // A WalletSession whose type is 8 closes the screen; other types are ignored.
        if (session.getType() == 8) {
            finish();
        }
    }


    @OnClick({
            R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The paste button runs pasteAddress, which pastes the clipboard as the recipient.
        if (i == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (i == R.id.transfer_next_btn) {
            validParams();
        } else if (i == R.id.transfer_asseteth_tv) {
            // Tapping the balance fills the amount with the whole balance of the transferred
            // asset. For a native transfer, validParams then needs value plus fee within that
            // balance, so any non-zero fee fails the check.
            if (tokenMarketBean != null){
                if (!isTokenTransfer){
                    mTransferMoneyEdit.setText(ethBalance);
                }else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    private void queryAddressInfo(String address) {
        // Only a valid address starts a lookup. It sends transactionExtra to the presenter, starts
        // the spinner and saves the address as a contact under the current blockchain key. An
        // invalid address just hides the warning.
        if (EthAddressValidator.isValidEthAddress(address)) {
            this.presenter.sendTransaction(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim
                    .anim_rotate));
            this.presenter.saveContact(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void setToAddress(String address) {
        // Any non-blank recipient hides the paste button. The stored address is lowercased while
        // the field keeps the user's casing.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address.toLowerCase());
        queryAddressInfo(address);
    }

    /**
     * Pastes the clipboard text as the recipient address.
     */
    private void pasteAddress() {
        // Only the clipboard's first item is read, and non-text items are ignored. Setting the
        // field's text also fires the address watcher, which calls setToAddress again with the
        // trimmed text.
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null && transactionExtra != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                CharSequence text = clipData.getItemAt(0).getText();
                String address = text != null ? text.toString() : null;
                if (!TextUtils.isEmpty(address)) {
                    onCompleted(getString(R.string.pasted));
                    mTransferPasteaddressEdit.setText(address);
                    setToAddress(address);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with an error message. They are:
     * recipient address, amount, decimal gas price, decimal gas limit, nonce, optional native
     * data, balances. Only when all pass is a pending-transaction check requested.
     */
    private void validParams() {
        if (this.transactionExtra == null || tokenMarketBean == null) {
            return;
        }

        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), MaticConfig
                    .getSymbol()));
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

        // For native transfers, any data must parse as a 0x-prefixed hex quantity via web3j. For
        // example, "0x1a" passes, while "1a" or "0xzz" shows the invalid-data error.
        if (!isTokenTransfer) {
            if (!TextUtils.isEmpty(transactionExtra.getData())){
                String value = transactionExtra.getData();
                if (!TextUtils.isEmpty(value)) {
                    try {
                        Numeric.decodeQuantity(value);
                    } catch (Exception e) {
                        onError(getString(R.string.invalid_data));
                        return;
                    }
                }
            }

        }
        //计算手续费是否大于余额
        BigDecimal gasLimit = new BigDecimal(transactionExtra.getGasPrice()).multiply(
                new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(9), MaticConfig
                .getDecimals(), BigDecimal.ROUND_DOWN);
        // The local named gasLimit is really the fee in whole coins: gas price times gas limit
        // divided by 10^9, rounded down to MaticConfig.getDecimals() places. With price 30 and
        // limit 21000 that gives 0.00063. A native send of 0.9995 from balance 1 then needs
        // 1.00013 and fails.
        if (!isTokenTransfer) {
            if (new BigDecimal(ethBalance).compareTo(new BigDecimal(transactionExtra.getValue()).add(gasLimit)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        }else {
            // For a token, the token balance must cover the amount alone, while the native balance
            // must cover the fee alone.
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            if (new BigDecimal(ethBalance).compareTo(gasLimit) < 0){
                onError(String.format(getString(R.string.insufficient_module_balance), MaticConfig
                        .getTokenSymbol()));
                return;
            }
        }


        //保存手续费
        BigDecimal gasPgas = new BigDecimal(this.gasPriceRate != null ? this.gasPriceRate : "0.00");
        // Values the fee in fiat: a price of 0.8 times a fee of 0.00063 gives 0.000504 before
        // scaling. Unlike the amount estimate, this always puts the unit before the number.
        String totalUsdt = NumberFormatUtils.formatWithScale(gasPgas.multiply(gasLimit), monetaryUnitBean
                .getPoint());
        String gasUsdt = String.format("≈ %s%s", monetaryUnitBean.getUnit(), totalUsdt);

        String costFormat = getResources().getString(R.string.btc_cost);
        String s_cost = String.format(costFormat, NumberFormatUtils.formatUpToEightDecimals(gasLimit), MaticConfig
                .getTokenSymbol(), gasUsdt);
        // The fee summary string is carried in transactionExtra for the confirmation screen to
        // show.
        this.transactionExtra.setAboutGasUsed(s_cost);


        // Validation ends here without navigating; the presenter's answer arrives in
        // checkPendingStatus, which decides how to continue.
        this.presenter.checkPendingTransaction(transactionExtra.getFrom());
    }

    /**
     * Does nothing when transactionExtra is null; otherwise passes it whole along with the
     * speed-up flag.
     */
    private void navigateToConfirm(boolean isRepeatTransfer) {
        if (this.transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/polygon/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer)
                    .withParcelable("TRANSFERINFO", this.transactionExtra)
                    .navigation();
        }
    }

    /**
     * Avatar and name overwrite earlier values only when the lookup returns them. The KYC flag and
     * badge are always reset, set only when getIsKYC() is 2.
     */
    private void fillContactInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into
                    (mTransferHeaderCiv);
            this.transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
        if (addressInfo.getIsKYC() == 2) {
            this.transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            this.transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            this.transactionExtra.setToName(addressInfo.getName());
        }
    }

    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {
        // The spinner is cleared one second after the result arrives, and only then is the header
        // updated.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // A warning value of 1 shows the marquee and keeps a reference in marqueeView,
                // which the timer below scrolls.
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mMarqueeView
                            .findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                // Three cases apply. An open contact header is refreshed. A non-zero KYC value
                // switches to the contact header using the typed address. Otherwise, the first
                // saved contact matching the lowercased address fills the header, or the contact
                // header stays hidden.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    fillContactInfo(addressInfo);
                } else if (addressInfo.getIsKYC() != 0) {
                    mTransferAddressHeader.setVisibility(View.GONE);
                    mTransferContactHeader.setVisibility(View.VISIBLE);
                    fillContactInfo(addressInfo);
                    mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim()
                            .toLowerCase());
                    this.transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim()
                            .toLowerCase());
                } else if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    List<ContactAddressBean> list = this.presenter.findContacts(mTransferPasteaddressEdit.getText().toString().trim
                            ().toLowerCase());
                    if (list == null || list.isEmpty() || transactionExtra == null) {
                        mTransferContactHeader.setVisibility(View.GONE);
                    } else {
                        fillContactHeader(list.get(0));
                    }
                }
            }
        }, 1 * 1000);
        // Starts the marquee three seconds after the result, bound to DESTROY so it cannot fire on
        // a destroyed screen. It does nothing when no warning has ever been shown.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null) {
                    marqueeView.startScroll();
                }
            }
        });
    }

    /**
     * Shows a saved contact instead of the address header and copies its name, lowercased address
     * and avatar into transactionExtra. The KYC badge is always hidden here.
     */
    private void fillContactHeader(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        this.transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        this.transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        this.transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }

    @Override
    public void checkPendingStatus(boolean pending) {
        if (pending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            navigateToConfirm(true);
                        }
                    }).setPositiveButton(R.string.transfer_continue, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    navigateToConfirm(false);
                }
            }).create().show();
        } else {
            navigateToConfirm(false);
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger estimateGas) {
        String gasLimit = "";

        if (isTokenTransfer){
            gasLimit = new BigDecimal(estimateGas).multiply(new BigDecimal("1.5")).toBigInteger().toString();
        } else {
            gasLimit = estimateGas.toString();
        }

        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPrice) {
        Float gasSpeedfast = Float.valueOf(gasPrice.getSafeLow());
        Float gasSpeedinstant = Float.valueOf(gasPrice.getStandard());
        Float gasSpeedfastest = Float.valueOf(gasPrice.getFast());
        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low),
                String.valueOf(gasSpeedfast),
                gasPrice.getSafeLowTime(),
                false));

        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend),
                String.valueOf(gasSpeedinstant),
                gasPrice.getStandardTime(),
                true));

        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast),
                String.valueOf(gasSpeedfastest),
                gasPrice.getFastTime(),
                false));
        gasTransBean.setGasBeans(gasBeans);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(gasSpeedinstant));
        activeGasBean.setGasLimit(tokenMarketBean.getGasLimit());
        gasTransBean.setActiveGasBean(activeGasBean);
        mEvmGasLayout.setGasData(gasTransBean, gasPriceRate, MaticConfig.getTokenSymbol());
    }

    @Override
    public void returnPolygonGetTransactionCount(BigInteger count) {
        mEvmGasLayout.applyNonce(count.toString());
    }


    @Override
    public void returnAndTokenBalance(EthAndTokenBalance ethAndTokenBalance) {
        if (ethAndTokenBalance != null){
            if (!TextUtils.isEmpty(ethAndTokenBalance.getEthBalance())){
                this.ethBalance = ethAndTokenBalance.getEthBalance();
            }

            if (!TextUtils.isEmpty(ethAndTokenBalance.getTokenBalance())){
                this.tokenBalance = ethAndTokenBalance.getTokenBalance();
            }
            if (tokenMarketBean.getAlias().equals(MaticConfig.getSymbol())){
                mTransferAssetethTv.setText(String.format(getString(R.string
                        .current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)),
                        tokenMarketBean.getAlias()));
            }else{
                mTransferAssetethTv.setText(String.format(getString(R.string
                        .current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)),
                        tokenMarketBean.getAlias()));
            }
        }
    }
}
