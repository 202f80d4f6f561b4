/*
 * Drives the send screen for BNB or a contract token: it collects a recipient, an amount and gas
 * settings into one TransactionExtra, checks them against balances, then opens the confirm screen.
 * initViews reads the intent extras and decides between native and token mode, wires the text
 * watchers and the gas listener, then asks the presenter for the gas price, nonce and balances.
 * Presenter results come back through the TransferView callbacks and update the balances, the gas
 * layout and the recipient header. Pressing next runs validParams, which asks the presenter about
 * pending transactions; checkPendingStatus then calls openConfirm.
 */
package com.melnetix.module.bsc.ui.activity.transfer;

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
import com.melnetix.module.bsc.R;
import com.melnetix.module.bsc.R2;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import com.jakewharton.rxbinding.widget.RxTextView;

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
 * Registered with ARouter, so other screens open it by this path and pass the intent extras that
 * initViews reads.
 */
@Route(path = "/bsc/transfer")
public class BscTransferActivity extends BaseBscActivity implements TransferContracts.TransferView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.marqueeview)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.eth_gas_layout)
    EvmGasLayout mEvmGasLayout;
    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;
    @BindView(R2.id.contact_header)
    View mTransferContactHeader;

    /**
     * Only set once initInjector has run; every presenter call in this class depends on that.
     */
    @Inject
    BscTransferPresenter<TransferContracts.TransferView> presenter;

    /**
     * Fetched only in token mode; it supplies the native balance that pays gas and the price used
     * to value the fee.
     */
    private TokenMarketBean nativeTokenBean;//主链币

    /**
     * Native coin balance as a decimal string. It pays gas in both modes and is compared against
     * the fee in validParams. The "0" default keeps new BigDecimal(ethBalance) parseable before
     * any balance arrives.
     */
    private String ethBalance = "0"; //主链
    /**
     * Read only in token mode, by the send-all action and the balance checks.
     */
    private String tokenBalance = "0";  //币
    /**
     * True only when the token's symbol is not "BNB" and it has a non-empty contract address. It
     * picks the balance source, the gas limit padding, the data check and the balance rules.
     */
    private boolean isTokenTransfer = false;  //是否非主网转账
    /**
     * Intent extra key for the confirm screen; true only when the user picks speed-up in the
     * pending-transaction dialog.
     */
    public static final String PARAMS_IS_REPEAT_TRANSFER = "isRepeatTransfer";  //是否快速转账

    /**
     * Fiat price of the native coin, used only to value the gas fee. The amount itself is valued
     * with tokenBean.getLast().
     */
    private String unitPrice = "0.0";  //价格
    private MarqueeView marquee;
    /**
     * Collects the sender, recipient, amount, gas and display fields from every step; openConfirm
     * hands it to the confirm screen as a parcel.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenBean;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Set by the amount watcher. It is true only while the field holds trimmed text other than ""
     * or ".", and validParams refuses to go on without it.
     */
    private boolean hasAmount;

    static {
        // Runs in a static block so vector drawables from resources work in compat views before
        // any layout of this class is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bsc_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, otherwise the presenter field is still null when attachView
        // runs.
        getActivityComponent().injectBscTransferActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    /**
     * 初始化，处理联系人
     */
    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy, so onMessageEvent only receives events while
        // the screen exists.
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        // Any of these three extras may be absent; each is null-checked before use.
        ContactAddressBean addressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String toAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // Without a token bean the title, balances and sender stay unset, and validParams later
        // returns at once.
        if (tokenBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenBean.getAlias()));
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBean.getBalance())), tokenBean.getAlias()));
            mTransferAliasTv.setText(tokenBean.getAlias());
            transactionExtra.setAlias(tokenBean.getAlias());
            transactionExtra.setTokenLogo(tokenBean.getImg());
            transactionExtra.setDecimal(tokenBean.getDecimals());
            transactionExtra.setGasLimit(tokenBean.getGasLimit());
            transactionExtra.setContractAddress(tokenBean.getAddress());

            // Native mode when the symbol is "BNB" or there is no contract address. Both the
            // spendable balance and the fee price then come from this same bean.
            if (tokenBean.getSymbol().equals("BNB") || TextUtils.isEmpty(tokenBean.getAddress())) {
                ethBalance = tokenBean.getBalance();
                unitPrice = tokenBean.getLast();
            } else {
                isTokenTransfer = true;
                // If this lookup returns null, ethBalance stays "0" and unitPrice "0.0" until
                // returnAndTokenBalance reports a native balance.
                nativeTokenBean = presenter.getTokenMarket("");
                if (nativeTokenBean != null) {
                    ethBalance = nativeTokenBean.getBalance();
                    unitPrice = nativeTokenBean.getLast();
                }
                tokenBalance = tokenBean.getBalance();
                // 代币转账不允许使用 contractData 相关功能
                mEvmGasLayout.setContrctDataGone();
            }

            // The sender address is lowercased before it is stored, and its transaction count is
            // requested at once. The reply arrives in returnBscGetTransactionCount as the nonce.
            BscWalletInfoBean ethWalletInfoBean = presenter.getActiveBscWallet();
            if (ethWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(ethWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(ethWalletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(ethWalletInfoBean.getWalletName());
                transactionExtra.setWalletType(ethWalletInfoBean.getWalletType());
                presenter.getBscTransactionCount(transactionExtra.getFrom());
            }
        }

        // A preset recipient fills the field and hides the paste button. This setText runs before
        // the watcher below subscribes.
        if (!TextUtils.isEmpty(toAddress)) {
            mTransferPasteaddressEdit.setText(toAddress);
            mTransferPasteBtn.setVisibility(View.GONE);
            transactionExtra.setTo(toAddress.toLowerCase());
            queryAddressInfo(toAddress);
        }

        // A contact extra wins over the preset address, because showContact overwrites the
        // recipient with the contact's lowercased address.
        if (addressBean != null) {
            showContact(addressBean);
            queryAddressInfo(addressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // skip(1) drops the emission of the current text made on subscribe, so the preset address
        // set above is not looked up a second time.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(1).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Text is trimmed first. Clearing the field brings back the paste button and hides
                // any warning marquee.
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
        // There is no skip here, so the first emission at once sets the empty fiat label and
        // hasAmount = false.
        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // A lone "." is excluded because new BigDecimal(".") would throw while the user
                // starts typing a decimal.
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenBean != null && transactionExtra != null) {
                    hasAmount = true;
                    // Fiat value is the token price times the amount. For example, price "300" and
                    // amount "0.5" give 150.0, which is formatted to monetaryUnit.getPoint()
                    // decimal places. A missing price counts as 0.00.
                    BigDecimal cnyBigDecimal = new BigDecimal(tokenBean.getLast() != null ? tokenBean.getLast() : "0.00").multiply(new BigDecimal(charSequence.toString().trim()));
                    String totalMoney;
                    // Type 1 puts the unit after the number with a space; any other type puts it
                    // directly in front.
                    if (monetaryUnit.getType() == 1) {
                        totalMoney = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(cnyBigDecimal, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                    } else {
                        totalMoney = String.format("≈ %s%s", monetaryUnit.getUnit(),  NumberFormatUtils.formatWithScale(cnyBigDecimal, monetaryUnit.getPoint()));
                    }
                    transactionExtra.setTotalMoney(totalMoney);
                    mTransferYmoneyTv.setText(totalMoney);
                    // Value is only written in this branch. A cleared field keeps the old value in
                    // transactionExtra, but hasAmount = false blocks validParams.
                    transactionExtra.setValue(charSequence.toString().trim());
                } else {
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    hasAmount = false;
                }
            }
        });

        // The result arrives in returnGasPrice and fills the gas layout.
        presenter.getGasPrice();

        // Native mode asks for the balance and token mode for the token info; replies come back
        // through callbacks such as returnAndTokenBalance and returnEthEstimateGas.
        if (tokenBean != null) {
            if (!isTokenTransfer) {
                presenter.loadBalance(tokenBean);
            } else {
                presenter.loadTokenInfo(tokenBean);
            }
        }

        // This listener is the only place in this class that sets gas price, nonce and data on
        // transactionExtra. validParams fails on those fields until the layout reports a
        // selection.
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
        // Unregistering mirrors initViews; detachView stops presenter replies from reaching this
        // destroyed view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession messageEvent) {
        // Only a session event of type 8 closes the screen; every other type is ignored.
        if (messageEvent.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        // pasteAddress here reads the clipboard into the address field.
        if (i == R.id.transfer_paste_btn) { //粘贴
            pasteAddress();
        } else if (i == R.id.transfer_next_btn) { //下一步
            validParams();
        } else if (i == R.id.transfer_asseteth_tv) { //全部发送
            // Send-all copies the whole balance into the amount field. In native mode that leaves
            // nothing for gas, so validParams reports insufficient balance whenever the fee is
            // above zero.
            if (tokenBean != null) {
                if (!isTokenTransfer) {
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    @Override
    public void returnAndTokenBalance(EthAndTokenBalance balance) {
        // Empty fields keep the previous balance. The label is rebuilt from whichever balance the
        // current mode spends, shown to at most eight decimals.
        if (balance != null) {
            if (!TextUtils.isEmpty(balance.getEthBalance())) {
                ethBalance = balance.getEthBalance();
            }
            if (!TextUtils.isEmpty(balance.getTokenBalance())) {
                tokenBalance = balance.getTokenBalance();
            }
            if (!isTokenTransfer) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), tokenBean.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), tokenBean.getAlias()));
            }
        }
    }

    @Override
    public void checkPendingStatus(boolean pendingStatus) {
        // When a transaction is still pending, speed-up opens the confirm screen with the repeat
        // flag and continue opens it without; with nothing pending it goes straight on without the
        // flag.
        if (pendingStatus) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(BscTransferActivity.this, R.style.BDAlertDialog);
            builder1.setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirm(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openConfirm(false);
                        }
                    })
                    .create().show();
        } else {

            openConfirm(false);

        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger estimateGas) {
        String gasLimit;
        // Token transfers pad the estimate by half and drop the fraction, so 52001 becomes 78001.5
        // and then "78001". Native transfers use the estimate unchanged.
        if (isTokenTransfer) {
            gasLimit = new BigDecimal(estimateGas)
                    .multiply(new BigDecimal("1.5"))
                    .toBigInteger().toString();
        } else {
            gasLimit = estimateGas.toString();
        }

        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle oracle) {
        // Oracle strings pass through Float, so a price of "5" reaches the layout as "5.0". The
        // standard tier is marked selected and becomes the active price.
        Float safeLow = Float.valueOf(oracle.getSafeLow());
        Float standard = Float.valueOf(oracle.getStandard());
        Float fast = Float.valueOf(oracle.getFast());
        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(safeLow), oracle.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(standard), oracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(fast), oracle.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(standard));
        // The starting gas limit comes from tokenBean, so this relies on initViews having set it
        // from the intent.
        activeGasBean.setGasLimit(tokenBean.getGasLimit());
        gasTransBean.setActiveGasBean(activeGasBean);
        // unitPrice lets the layout value the fee in fiat; "BNB" is the fee currency label in both
        // modes.
        mEvmGasLayout.setGasData(gasTransBean, unitPrice, "BNB");
    }

    @Override
    public void returnBscGetTransactionCount(BigInteger transactionCount) {
        // The nonce goes into the layout, and the gas listener then copies it into
        // transactionExtra.
        mEvmGasLayout.applyNonce(transactionCount.toString());
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The one-second delay keeps the rotating detection indicator on screen for at least that
        // long before the result is shown.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // Only warning == 1 shows the scrolling message; it is started by the timer below.
                if (addressInfo.getWarning() == 1) { //显示警告信息
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marquee = mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marquee.setContent(addressInfo.getMsg());
                    marquee.setTextColor(R.color.primary_colors_orange);
                    marquee.setTextDistance(100);
                }
                // If a contact is already shown, the lookup only adds avatar, KYC badge and name
                // to it.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) { //如果当前显示的是联系人
                    applyAddressInfo(addressInfo);
                } else { //当前显示的是添加地址
                    // Any non-zero KYC value switches to the contact header with the typed
                    // address, lowercased, as both the shown and the stored recipient.
                    if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        //判断数据库里是否有这个地址
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddressBeans = presenter.getContacts(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transactionExtra != null) {
                                showContact(contactAddressBeans.get(0));
                            } else {
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);
        // Scrolling starts three seconds after the reply, two seconds after the delayed block
        // above, and only if a marquee has been set up by a warning.
        rx.Observable.timer(3L, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marquee != null) {
                    marquee.startScroll();
                }
            }
        });
    }

    /**
     * Every recipient typed into or pasted into the field ends up here, stored lowercased before
     * the lookup.
     */
    private void setToAddress(String pasteAddress) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(pasteAddress.toLowerCase());
        queryAddressInfo(pasteAddress);
    }

    /**
     * Only a valid address starts the detection spinner, the presenter lookup (answered in
     * getAddressInfoSuccess) and the save to recent addresses under the current chain's key.
     */
    private void queryAddressInfo(String address) {
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.showTransactionExtra(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.saveRecentAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChainKey());
        } else {
            // An invalid address removes any warning left from an earlier valid one.
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first clip item is read. Nothing happens when there is no clipboard service or
     * clip, or when the clip's text is empty.
     */
    private void pasteAddress() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            if (transactionExtra != null) {
                ClipData clip = cmb.getPrimaryClip();
                if (clip != null) {
                    // 剪贴板内容可能不是文本
                    CharSequence clipText = clip.getItemAt(0).getText();
                    String text = clipText != null ? clipText.toString() : "";
                    if (!TextUtils.isEmpty(text)) {
                        onCompleted(getString(R.string.pasted));
                        // Setting the field also triggers the address watcher, which calls
                        // setToAddress with the trimmed text.
                        mTransferPasteaddressEdit.setText(text);
                        setToAddress(text);
                    }
                }
            }
        }
    }

    /**
     * Switches to the contact header and stores the contact's name, avatar and lowercased address
     * as the recipient; the KYC badge is hidden until a lookup shows it.
     */
    private void showContact(ContactAddressBean addressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(addressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", addressBean.getName()));
        transactionExtra.setToName(addressBean.getName());
        mTransferToaddressTv.setText(addressBean.getAddress());
        transactionExtra.setTo(addressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(addressBean.getHeaderimg());

    }

    /**
     * Each field is applied only when present, so an empty avatar or name leaves what a contact
     * already set.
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
        // Only isKYC == 2 marks the recipient verified and shows the badge. Other non-zero values
        // still switch to the contact header in the caller, but without a badge.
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
     * Checks run in order, and the first failure shows its message and stops. Passing all of them
     * only hands off to the pending-transaction check.
     */
    private void validParams() {
        if (transactionExtra == null || tokenBean == null) {
            return;
        }
        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "BNB"));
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

        // Custom data is checked only for native transfers, since token mode hides it. It must
        // parse as a 0x-prefixed hex quantity for web3j's Numeric.decodeQuantity.
        if (!isTokenTransfer) {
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
        // Fee = gasPrice × gasLimit / 10^9, kept to 8 decimals and rounded down. For example, 5 ×
        // 21000 = 105000, which gives 0.000105 coin.
        BigDecimal gaslimitBigDecimal = new BigDecimal(transactionExtra.getGasPrice()).multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(9), 8, BigDecimal.ROUND_DOWN);
        if (!isTokenTransfer) {
            // Native balance must cover amount plus fee. For example, balance 1 with amount 0.9999
            // and fee 0.000105 needs 1.000005, so it fails.
            if (new BigDecimal(ethBalance).compareTo(new BigDecimal(transactionExtra.getValue()).add(gaslimitBigDecimal)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // In token mode the token balance must cover the amount, and separately the native
            // balance must cover the fee.
            if (new BigDecimal(tokenBalance).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            } else if (new BigDecimal(ethBalance).compareTo(gaslimitBigDecimal) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), "BNB"));
                return;
            }
            //判断余额是否能够转账
        }
        // Fee in fiat = native price × fee. Here the unit always goes in front, whatever the
        // monetary unit type.
        String gaslimitEthMoney = NumberFormatUtils.formatWithScale(new BigDecimal(unitPrice != null ? unitPrice : "0.00").multiply(gaslimitBigDecimal), monetaryUnit.getPoint());
        String gaslimitEthMoneyY = String.format("≈ %s%s", monetaryUnit.getUnit(), gaslimitEthMoney);
        String s = getResources().getString(R.string.btc_cost);
        // The cost text combines the fee to eight decimals, the "BNB" label and its fiat value,
        // and travels with transactionExtra to the confirm screen.
        transactionExtra.setAboutGasUsed(String.format(s, NumberFormatUtils.formatUpToEightDecimals(gaslimitBigDecimal), "BNB", gaslimitEthMoneyY));
        // The reply comes back in checkPendingStatus, which decides whether the user picks
        // speed-up before the confirm screen opens.
        presenter.checkPendingTransaction(transactionExtra.getFrom());
    }

    /**
     * The confirm screen gets the whole transactionExtra as a parcel and the repeat flag under
     * PARAMS_IS_REPEAT_TRANSFER.
     */
    private void openConfirm(boolean isRepeatTransfer) {
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/bsc/confirmTrans")
                    .withBoolean(PARAMS_IS_REPEAT_TRANSFER, isRepeatTransfer)
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }
}
