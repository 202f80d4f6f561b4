/*
 * Runs the TRON token transfer form. It reads the token, an optional contact and an optional
 * prefilled address from the intent, shows the spendable balance, and builds a TransactionExtra as
 * the user enters a recipient and an amount. Text-change streams on the address and amount fields
 * drive checkAddress and the fiat estimate. Presenter callbacks update balance, the new-account
 * prompt and the recipient header. validParams gates the Next button and, on success, routes to
 * the confirm screen. The presenter is attached in initInjector, and both it and the EventBus
 * registration are released in onDestroy.
 */
package com.melnetix.module.trx.ui.activity.transfer;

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
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import app.wallet.AppDataManager;
import app.wallet.core.trx.R;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/trx/transfer")
public class TrxTransferActivity extends BaseTrxActivity implements TrxTransferContract.View2 {

    /**
     * Injected in initInjector just before attachView, and must not be used before that call.
     */
    @Inject
    TrxTransferPresenter<TrxTransferContract.View2> presenter;
    @BindView(2131428342)
    Toolbar mToolbar;
    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428408)
    AppCompatTextView mTransferAssetethTv;
    @BindView(2131428407)
    AppCompatTextView mTransferAliasTv;
    @BindView(2131428421)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(2131428446)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(2131428426)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(2131428425)
    AppCompatButton mTransferPasteBtn;
    @BindView(2131428413)
    AppCompatImageView mTransferDetectionIv;
    @BindView(2131428414)
    LinearLayout mTransferDetectionLl;
    @BindView(2131428423)
    AppCompatButton mTransferNextBtn;
    @BindView(2131428419)
    CircleImageView mTransferHeaderCiv;
    @BindView(2131428422)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(2131428467)
    AppCompatTextView mNewAddressPromtTv;
    @BindView(2131428445)
    AppCompatTextView mTransferTonameTv;
    @BindView(2131428444)
    AutofitTextView mTransferToaddressTv;
    @BindView(2131428447)
    View mTransferAddressHeader;
    @BindView(2131428411)
    View mTransferContactHeader;
    @BindView(2131428428)
    View mTransferSeekBarLl;
    @BindView(2131428420)
    LinearLayout mMarqueeView;

    /**
     * Currency for the fiat estimate, read once from AppDataManager in initViews.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Token being sent, taken from the TOKENMARKETBEAN extra. When it is null, no balance query
     * runs, the amount watcher never sets hasAmount, and validParams does nothing.
     */
    private TokenMarketBean tokenMarket;

    /**
     * Collects sender, recipient, amount and fiat total as the form changes, and is the object
     * handed to the confirm screen.
     */
    private TransactionExtra transactionExtra;

    /**
     * True only while a token is set and the amount field holds non-empty text other than a lone
     * dot. validParams checks it before parsing the stored value, so a cleared field cannot pass
     * with a stale amount.
     */
    private boolean hasAmount;

    /**
     * Spendable amount in token units as a plain decimal string. It starts at "0", is replaced by
     * the token's balance and then by the balance callbacks, and is used by the asset-text tap and
     * the insufficient-balance check.
     */
    private String balance = "0";

    private boolean pending;

    /**
     * Set only when an address lookup returns a warning; the delayed timer starts scrolling only
     * if it is non-null.
     */
    private MarqueeView marqueeView;

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The presenter must be injected before attachView, because the field is null until then.
        getTrxActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent can close the screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        TrxWalletManager.initTrxGrpc(presenter.getPoint(7));

        mTransferSeekBarLl.setVisibility(View.GONE);
        // Created before any extra is read, because every later step writes into it.
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String resultAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Copies token details into the title, the asset label and transactionExtra. Sender fields
        // are filled only when the presenter returns an active wallet.
        if ((tokenMarket != null && transactionExtra != null)) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            balance = tokenMarket.getBalance();
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setDecimal(tokenMarket.getDecimals());
            TrxWalletInfoBean walletInfoBean = presenter.getActiveTrxWallet();
            if (walletInfoBean != null) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getAddress());
                transactionExtra.setFromName(walletInfoBean.getWalletName());
            }
        }

        // A prefilled address sets both the field and the recipient; a contact handled below then
        // overwrites the recipient with its own address.
        if (!TextUtils.isEmpty(resultAddress)) {
            mTransferPasteaddressEdit.setText(resultAddress);
            transactionExtra.setTo(resultAddress);
        }

        // With a contact, the contact header replaces address entry and the contact's address is
        // checked at once; otherwise plain address entry is shown.
        if (contactInfo != null && transactionExtra != null) {
            fillContactInfo(contactInfo);
            checkAddress(contactInfo.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscribe. That first value is skipped only when
        // both a contact and a prefilled address exist, so the prefilled text cannot replace the
        // contact as recipient. An empty field brings back the paste button and hides the warning
        // marquee.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(contactInfo != null && !TextUtils.isEmpty(resultAddress) ? 1 : 0).compose(bindLifecycle()).subscribe(s -> {
            String address = s.toString().trim();
            if (!TextUtils.isEmpty(address)) {
                handlePastedAddress(address);
            } else {
                mTransferPasteBtn.setVisibility(View.VISIBLE);
                if (mMarqueeView.getVisibility() == View.VISIBLE) {
                    mMarqueeView.setVisibility(View.GONE);
                }
            }
        });

        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle()).subscribe(s -> {
            // A lone dot is excluded because new BigDecimal(".") would throw.
            if (!TextUtils.isEmpty(s.toString().trim()) && !".".equals(s.toString().trim())) {
                if (tokenMarket != null && transactionExtra != null) {
                    hasAmount = true;

                    // The fiat total is the last price times the amount, with a missing price
                    // counted as 0.00. For example, a price of 0.05 and an amount of 200 give
                    // 10.00, which monetaryUnit formats for both the label and transactionExtra.
                    BigDecimal priceData = tokenMarket.getLast() != null ? new BigDecimal(tokenMarket.getLast()) : new BigDecimal("0.00");
                    BigDecimal totalmoney = priceData.multiply(new BigDecimal(s.toString().trim()));
                    String currency = monetaryUnit.getUnitFormat(this, totalmoney);
                    transactionExtra.setTotalMoney(currency);
                    mTransferYmoneyTv.setText(currency);
                    transactionExtra.setValue(s.toString().trim());
                    return;
                }
            }
            // Reached for empty input, a lone dot or no token. The label falls back to the bare
            // unit and hasAmount is cleared, while transactionExtra keeps its last value.
            mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
            hasAmount = false;
        });

        // Non-TRC20 tokens use the account query and TRC20 tokens use a separate balance query.
        // returnTrxAccountInfo and returnTrc20Token both overwrite balance, so the value taken
        // from tokenMarket holds only until one of them runs.
        if (tokenMarket != null) {
            if (!TextUtils.equals(tokenMarket.getSubType(), "TRC20")) {
                presenter.queryAccountInfo();
            } else {
                presenter.queryTrc20Balance(tokenMarket);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration and attachment made earlier, before the superclass tears down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Only sessions of type 8 close this screen; other types are ignored.
        if (session.getType() == 8) {
            finish();
        }
    }

    @OnClick({2131428425, 2131428423, 2131428408})
    public void onViewClicked(View view) {
        // Tapping the asset text puts balance into the amount field, which then goes through the
        // amount watcher like typed input.
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            mTransferMoneyEdit.setText(balance);
        }
    }

    @Override
    public void returnTrxAccountInfo(TrxAccountInfoBean accountInfo) {
        if (accountInfo != null) {
            // Tokens other than the one aliased TRX are found in assetV2Map by their address. If
            // no key matches, balance and the label stay unchanged.
            if (!TextUtils.equals(tokenMarket.getAlias(), "TRX")) {
                Iterator it = accountInfo.getAccount().getAssetV2Map().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Long> pair = (Map.Entry<String, Long>) it.next();
                    if (TextUtils.equals(pair.getKey(), tokenMarket.getAddress())) {
                        BigDecimal value = new BigDecimal(pair.getValue());
                        // The raw value is divided by 10^decimals and truncated to that many
                        // places, so 12345678 with 6 decimals gives 12.345678.
                        BigDecimal divideValue = new BigDecimal(Math.pow(10, tokenMarket.getDecimals()));
                        balance = value.divide(divideValue, tokenMarket.getDecimals(), RoundingMode.DOWN).toPlainString();
                        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(balance)), tokenMarket.getAlias()));
                        break;
                    }
                }

            } else {
                // The raw TRX balance is divided by 1,000,000, so 1500000 becomes "1.5". Dividing
                // by a power of ten always ends, so no scale or rounding is needed.
                balance = new BigDecimal(accountInfo.getAccount().getBalance()).divide(new BigDecimal(1e6)).toPlainString();
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(balance)), tokenMarket.getAlias()));
            }
        }
    }

    @Override
    public void returnIsNewTrxAccount(boolean isNewAccount) {
        // The prompt is hidden when the presenter reports true and shown when it reports false.
        mNewAddressPromtTv.setVisibility(isNewAccount ? View.GONE : View.VISIBLE);
    }

    @Override
    public void returnTrc20Token(String balance) {
        // Replaces balance with the reported string and redraws the asset label with at most six
        // decimals.
        this.balance = String.valueOf(balance);
        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(this.balance)), tokenMarket.getAlias()));
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The result is applied one second later through the detection icon's view, which also
        // stops the spinner that checkAddress started.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);

                if (addressInfo != null) {
                    // Warning 1 shows the marquee with the lookup message; other values leave it
                    // as it was.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(addressInfo.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }
                    // If the contact header is already showing, only its details are refreshed.
                    // Otherwise, a nonzero KYC value switches to the contact header and takes the
                    // typed address as recipient, and zero keeps plain address entry.
                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                        fillAddressInfo(addressInfo);
                    } else {
                        if (addressInfo.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            fillAddressInfo(addressInfo);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                            transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                        }
                    }
                }
            }
        }, 1000L);

        // Three seconds after the lookup, two seconds after the delayed runnable, scrolling starts
        // if a warning has set marqueeView.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (marqueeView != null) {
                    marqueeView.startScroll();
                }
            }
        });
    }

    /**
     * Runs two separate checks. A valid TRON address starts the spinner and the info lookup, and
     * an address passing AddressValidator.isValid with 8 triggers the new-account check. Invalid
     * input or any exception hides the marquee, but leaves the spinner and the prompt as they
     * were.
     */
    private void checkAddress(String address) {
        try {
            if (TrxWalletManager.isAddressValid(address)) {
                mTransferDetectionLl.setVisibility(View.VISIBLE);
                mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
                presenter.getAddressInfo(address, "TRX");
            } else {
                if (mMarqueeView.getVisibility() == View.VISIBLE) {
                    mMarqueeView.setVisibility(View.GONE);
                }
            }
            if (AddressValidator.isValid(8, address)) {
                presenter.checkIsNewAccount(address);
            }
        } catch (Exception e) {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called for every non-empty edit of the address field, including pasted and prefilled text.
     * It sets the recipient before validating.
     */
    private void handlePastedAddress(String transferResultAddress) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(transferResultAddress);
        checkAddress(transferResultAddress);
    }

    /**
     * Shows the contact header and writes the contact's avatar, name and address into both the
     * views and transactionExtra. The badge stays hidden until a lookup sets it.
     */
    private void fillContactInfo(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }

    /**
     * Only a non-empty avatar or name overwrites what is shown, so a contact's name survives a
     * lookup without one. The badge and kyc flag follow getIsKYC() == 2 and are reset for any
     * other value.
     */
    private void fillAddressInfo(AddressInfo addressInfoEntity) {
        if (!TextUtils.isEmpty(addressInfoEntity.getHeadimgUrl())) {
            Glide.with(this).load(addressInfoEntity.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfoEntity.getHeadimgUrl());
        }

        if (addressInfoEntity.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(addressInfoEntity.getName())) {
            mTransferTonameTv.setText(addressInfoEntity.getName());
            transactionExtra.setToName(addressInfoEntity.getName());
        }
    }

    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            // Navigates to the confirm route with the filled transactionExtra and the token.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trx/trxConfirmTransferPath").withParcelable("TRANSFERINFO", transactionExtra).withParcelable("TOKENMARKETBEAN", tokenMarket).navigation();
        }
    }

    private void pasteFromClipboard() {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clip != null && transactionExtra != null) {
            ClipData cd = clip.getPrimaryClip();
            if (cd != null) {
                // Only the first clip item is read. Setting the text fires the address watcher,
                // which validates it like typed input.
                ClipData.Item item = cd.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.getText();
                    String address = text != null ? text.toString() : "";
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mTransferPasteaddressEdit.setText(address);
                    }
                }
            }
        }
    }

    private void validParams() {
        if (transactionExtra != null && tokenMarket != null) {
            // Checks run in order and stop at the first failure: a valid TRON address, not the
            // active wallet's own address, an amount entered, and an amount not above balance. For
            // example, an amount of 5 with a balance of 4.2 reports insufficient balance.
            if (!TrxWalletManager.isAddressValid(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "TRON"));
            } else if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
                onError(getString(R.string.address_cant_be_yourself));
            } else if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
            } else if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) > 0) {
                onError(getString(R.string.insufficient_balance));
            } else {
                openConfirmTransfer();
            }
        }
    }

}
