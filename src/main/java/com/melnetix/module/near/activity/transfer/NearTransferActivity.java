/*
 * Runs the NEAR transfer entry screen. It collects a recipient account and an amount, shows a fiat
 * estimate and the current balance, and when Next is tapped it checks the input and passes a
 * TransactionExtra to the confirm screen. initViews fills transactionExtra from the launching
 * intent (token, optional contact, scanned address). It also wires two text-change streams that
 * keep the recipient and value in step with the edit fields. The presenter supplies the active
 * wallet and, through setCurrentBalance, the balance that validParams and the asset tap read.
 * EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.melnetix.module.near.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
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
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.near.R;
import com.melnetix.module.near.R2;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The screen is reachable by route path, and it must be launched with a TokenMarketBean extra or
 * it stays blank. Without that extra no balance is fetched, and validParams returns without doing
 * anything.
 */
@Route(path = "/near/transfer")
public class NearTransferActivity extends BaseNearActivity implements NearTransferContract.View2 {

    @Inject
    NearTransferPresenter<NearTransferContract.View2> presenter;

    /**
     * The binding class fills these view fields once the layout is inflated, and clears them again
     * on unbind. They are null before that point and after it.
     */
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView               mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                         mToolbar;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView                 mTransferHeaderCiv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView               mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView              mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView                 mTransferToaddressTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText               mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton                 mEosTransferPasteBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView              mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout                    mTransferDetectionLl;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText               mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView               mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView               mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView               mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton                 mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_contactheader)
    View                            mEosTransferContactHeader;
    @BindView(R2.id.eos_transferaddress_header)
    View                            mEosTransferAddressHeader;
    @BindView(R2.id.soltarix_fee_tv)
    AppCompatTextView               mSoltarixFeeTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView               mSetDelayTimeTv;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView               mEosMenoPromtTv;
    @BindView(R2.id.eos_memo_ll)
    LinearLayout                    mEosMemoLl;
    @BindView(R2.id.eos_memo_promt_ll)
    LinearLayout                    mEosMenoPromtLl;
    @BindView(R2.id.ksm_tip_edit)
    AppCompatEditText               mKsmTipEdit;
    @BindView(R2.id.ksm_tip_alias_tv)
    AppCompatTextView               mKsmTipAliasTv;
    @BindView(R2.id.ksm_tip_ll)
    LinearLayout                    mKsmTipLl;

    /**
     * This flag is true only while the amount field holds text other than empty or a lone ".".
     * validParams refuses to continue when it is false.
     */
    private boolean            amountEntered;
    private MonetaryUnitBean   monetaryUnit;
    /**
     * Starts at "0" so that BigDecimal parsing works before any balance arrives. It is replaced by
     * the token balance in initViews and later by setCurrentBalance.
     */
    private String             balance = "0";
    /**
     * Created at the start of initViews and filled field by field by the listeners and
     * showContact. It stays null until initViews runs, which is why the paste and validation code
     * checks it.
     */
    private TransactionExtra   transactionExtra;
    private TokenMarketBean    tokenMarket;

    /**
     * The injector must run before attachView, because presenter is null until it is injected. The
     * base class initialisation runs only after the view is attached.
     */
    @Override
    public void initInjector() {
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    // Opens the confirm screen with the prepared transfer
    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            // The whole prepared object is handed over as a parcelable under the key
            // "TRANSFERINFO".
            ARouter.getInstance().build("/near/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    private void pasteFromClipboard() {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // transactionExtra is null only before initViews, so pasting does nothing until the screen
        // has been set up.
        if (clip == null || transactionExtra == null)
            return;
        ClipData clipData = clip.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first clip item is used. Its text goes into the account field, and that
            // fires the account listener, which decides whether the text is stored as the
            // recipient.
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                CharSequence address = item.getText();
                if (address != null && !TextUtils.isEmpty(address.toString())) {
                    onCompleted(getString(R.string.pasted));
                    mEosTransferAccountEdit.setText(address.toString());
                }

            }
        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn,
            R2.id.eos_transfer_next_btn,
            R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (i == R.id.eos_transfer_asset_tv) {
            // Tapping the balance line fills in the full balance when it is positive. Otherwise it
            // enters "0", for example when balance is still the initial "0".
            if (new BigDecimal(balance).compareTo(new BigDecimal(0)) > 0) {
                mEosTransferMoneyEdit.setText(new BigDecimal(balance).toPlainString());
            } else {
                mEosTransferMoneyEdit.setText("0");
            }

        } else if (i == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        }
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // This object must exist before the listeners below are attached, because they write into
        // it on their first emission.
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String scanResult = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mSetDelayTimeTv.setVisibility(View.GONE);
        mSoltarixFeeTv.setVisibility(View.GONE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mEosMemoLl.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mKsmTipAliasTv.setText("NEAR");
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(tokenMarket.getBalance())),
                    tokenMarket.getSymbol()));
            balance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setDecimal(tokenMarket.getDecimals());
            // Sender details and the balance request depend on an active wallet. With no wallet,
            // the from field stays unset, and so the self-transfer check in validParams never
            // matches.
            NearWalletInfoBean infoBean = presenter.getActiveNearWallet();
            if (infoBean != null) {
                transactionExtra.setFromHeadImg(infoBean.getHeadImg());
                transactionExtra.setFrom(infoBean.getAddress());
                presenter.fetchBalance(tokenMarket.getSymbol());
            }
        }

        if (!TextUtils.isEmpty(scanResult)) {
            mEosTransferAccountEdit.setText(scanResult);
        }

        // transactionExtra is never null at this point. The choice depends only on contactInfo: a
        // contact shows its own header and fixes the recipient, and otherwise the free-typed
        // address header is shown.
        if (contactInfo != null && transactionExtra != null) {
            showContact(contactInfo);
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text straight away. When a contact and a scanned address
        // are both present, that first emission (the scanned text) is skipped so it cannot
        // overwrite the contact address that showContact stored.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactInfo != null && !TextUtils.isEmpty(scanResult) ? 1 : 0)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // A valid account name is stored. Invalid text is stored too while the
                        // address header shows, so validParams refuses it.
                        String to = charSequence.toString().trim();
                        if (AccountNameValidator.isValidDomainName(to)) {
                            transactionExtra.setTo(to);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(to);
                        }
                    }
                });
        InputFilter[] inputFilters = new InputFilter[1];
        // The filter is built from the decimals copied from tokenMarket above, so it must be set
        // after that block. Without a token it uses whatever default getDecimal returns.
        inputFilters[0] = new DecimalInputFilter2(transactionExtra.getDecimal());
        mEosTransferMoneyEdit.setFilters(inputFilters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Example: last price "2.5" and typed "4" give 10, which monetaryUnit then
                        // formats. When the last price is missing, "0.00" is used, so the estimate
                        // is zero.
                        if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                                && tokenMarket != null && transactionExtra != null) {
                            amountEntered = true;
                            String moneyString = charSequence.toString().trim();
                            BigDecimal lastPirce = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                            BigDecimal money = lastPirce.multiply(new BigDecimal(moneyString));
                            String totalMoney = monetaryUnit.getUnitFormat(NearTransferActivity.this, money);
                            transactionExtra.setTotalMoney(totalMoney);
                            mEosTransferYmoneyTv.setText(totalMoney);
                            transactionExtra.setValue(moneyString);
                        } else {
                            // Empty input or a lone "." clears the estimate to just the currency
                            // unit. The previous value stays in transactionExtra, but
                            // amountEntered becomes false.
                            mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                            amountEntered = false;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in initViews. Detaching the presenter stops
        // later callbacks from touching views that are being destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Event type 8 closes this screen
        if (event.getType() == 8) {
            finish();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first one that fails, showing its error:
     * recipient present, recipient not equal to the sender (case ignored), recipient a valid
     * account name, amount entered. Last comes the balance check, which runs only for the NEAR
     * symbol.
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null) {
            return;
        }
        if (TextUtils.isEmpty(transactionExtra.getTo())) {
            onError(String.format(this.getString(R.string.please_enter_the_correct_module_address), "Near"));
            return;
        }
        if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }
        if (!AccountNameValidator.isValidDomainName(transactionExtra.getTo())) {
            onError(getString(R.string.invaild_address));
            return;
        }
        if (!amountEntered) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        if ("NEAR".equals(tokenMarket.getSymbol())) {
            if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                // The amount is refused when it is strictly greater than balance. For example, 5
                // against a balance of 5 passes, and 5.1 fails.
                if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

        }
        openConfirmTransfer();
    }

    @Override
    public void setCurrentBalance(BigDecimal amount) {
        // The stored text replaces what validParams and the asset tap compare against.
        // toPlainString keeps it free of exponent notation.
        balance = amount.toPlainString();
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(amount), tokenMarket.getSymbol()));
    }

    /**
     * Hiding the address header here also makes the account listener ignore any later text that is
     * not a valid account name, so the contact address set below is kept.
     */
    private void showContact(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(bean.getHeaderimg())
                .placeholder(R.drawable.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress());
        transactionExtra.setToContactImg(bean.getHeaderimg());
    }

    @Override
    public void setCurrentAccountNonce(NearAccountAccessKeyInfo nonce, KeypairsBean keypairs) {

    }

    @Override
    public void submitTraSuccess(String txid) {

    }
}
