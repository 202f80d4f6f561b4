/*
 * Collects a recipient address and an amount for a token transfer, checks them, and hands a filled
 * TransactionExtra to the confirmation route. initViews builds that TransactionExtra from the
 * intent extras and the active wallet, and asks the presenter to load the balance. It also
 * subscribes to both edit fields, so typing keeps the recipient, the value, the fiat estimate and
 * amountValid up to date. The presenter reports the loaded balance back through setCurrentBalance,
 * and the Next button runs validParams, which opens the confirm screen only if every check passes.
 * EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.melnetix.module.flow.activity.transfer;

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
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.HexKeyUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import app.flow.FlowConfig;
import app.wallet.AppDataManager;
import app.wallet.module.flow.R;
import app.wallet.module.flow.R2;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/flow/transfer")
public class FlowTransferActivity extends BaseFlowActivity implements FlowTransferContract.TransferView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;

    /**
     * Injected in initInjector, attached to this view there and detached in onDestroy.
     */
    @Inject
    FlowTransferPresenter<FlowTransferContract.TransferView> presenter;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton   mEosTransferPasteBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout      mTransferDetectionLl;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton   mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_contactheader)
    View              mEosTransferContactHeader;
    @BindView(R2.id.eos_transferaddress_header)
    View              mEosTransferAddressHeader;
    @BindView(R2.id.soltarix_fee_tv)
    AppCompatTextView mSoltarixFeeTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_memo_ll)
    LinearLayout      mEosMemoLl;
    @BindView(R2.id.eos_memo_promt_ll)
    LinearLayout      mEosMenoPromtLl;
    @BindView(R2.id.ksm_tip_edit)
    AppCompatEditText mKsmTipEdit;
    @BindView(R2.id.ksm_tip_alias_tv)
    AppCompatTextView mKsmTipAliasTv;
    @BindView(R2.id.ksm_tip_ll)
    LinearLayout      mKsmTipLl;
    @BindView(R2.id.transfer_setting_btn_ll)
    LinearLayout      mTransferSettingBtnLl;


    /**
     * Created in initViews and then changed by showContact and both text subscribers; it is null
     * until initViews runs, which is why the helpers check it first.
     */
    private TransactionExtra transactionExtra;
    /**
     * Read from the intent extra in initViews; if that extra is missing, the token setup is
     * skipped and validParams returns without doing anything.
     */
    private TokenMarketBean  tokenMarket;

    /**
     * Kept as text and parsed with BigDecimal when needed; it starts at "0", then takes the
     * token's stored balance and finally the value the presenter loads.
     */
    private String          balance = "0";
    /**
     * Becomes true only once the amount text is non-empty, is not a lone ".", and both tokenMarket
     * and transactionExtra exist.
     */
    private boolean         amountValid;
    private MonetaryUnitBean monetaryUnit;




    private void openConfirmTransfer(){
        if (transactionExtra != null) {

            // Opens the confirmation screen with the collected transfer info
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     * Only the first clip item's text is used, and empty or non-text clips do nothing; writing it
     * into the address edit fires the address subscriber, which decides whether the recipient
     * changes.
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager == null || transactionExtra == null) {
            return;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                CharSequence text = item.getText();
                String paste = text != null ? text.toString() : null;
                if (!TextUtils.isEmpty(paste)) {
                    onCompleted(getString(R.string.pasted));
                    mEosTransferAccountEdit.setText(paste);
                }
            }
        }
    }

    /**
     * Runs the checks in a fixed order: recipient present, not the sender (ignoring case), passes
     * isHexKey16, amount entered, then a balance check for the native coin only. The first failure
     * shows one error and stops; otherwise the confirm screen opens.
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null) {
            return;
        }
        if (TextUtils.isEmpty(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), FlowConfig.getName()));
            return;
        }
        if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
            onError(getString(R.string.address_cant_be_yourself));
            return;
        }
        if (!HexKeyUtils.isHexKey16(transactionExtra.getTo())) {
            onError(getString(R.string.invaild_address));
            return;
        }
        if (!amountValid) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // Tokens whose symbol differs from FlowConfig.getCode() skip the balance comparison.
        if (FlowConfig.getCode().equals(tokenMarket.getSymbol())) {
            if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                // compareTo returning 1 means the value is strictly larger, so sending exactly the
                // balance passes; for example value "2" against balance "1.5" is refused.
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
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection comes first so the presenter is non-null before attachView.
     */
    @Override
    public void initInjector() {
        getFlowActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactbean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        // Hides the delay, fee, memo, tip and settings rows, leaving only the address and amount
        // inputs.
        mSetDelayTimeTv.setVisibility(View.GONE);
        mSoltarixFeeTv.setVisibility(View.GONE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mEosMemoLl.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mKsmTipLl.setVisibility(View.GONE);
        mTransferSettingBtnLl.setVisibility(View.GONE);

        mKsmTipAliasTv.setText(FlowConfig.getCode());

        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            // Throws if the stored balance is not a decimal number.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils
                    .formatUpToSixDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getSymbol()));
            balance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            transactionExtra.setDecimal(tokenMarket.getDecimals());

            // The sender and the balance request depend on an active wallet; without one,
            // setCurrentBalance is not triggered from here and the stored balance stays in use.
            FlowWalletInfoBean flowWalletInfoBean = presenter.getActiveFlowWallet();
            if (flowWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(flowWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(flowWalletInfoBean.getAddress());
                presenter.loadBalance(tokenMarket.getSymbol());
            }
        }

        // The prefilled address only reaches transactionExtra through the address subscriber
        // below.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
        }
        // A contact switches to the contact header and sets the recipient directly; otherwise the
        // free address header is shown.
        if (contactbean != null && transactionExtra != null) {
            showContact(contactbean);
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the current text on subscribe. When a contact and an address both
        // arrived, that first emission is skipped so the prefilled text does not replace the
        // contact's address just set by showContact.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactbean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Text that fails isHexKey16 updates the recipient only while the address
                        // header shows, so validParams refuses it.
                        String to = charSequence.toString().trim();
                        // A well-formed address always becomes the recipient. Other text does so
                        // only while the address header is visible. For example, typing "abc"
                        // under a shown contact keeps the contact's address.
                        if (HexKeyUtils.isHexKey16(to)) {
                            transactionExtra.setTo(to);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(to);
                        }
                    }
                });

        // The amount filter uses the token's decimals, which is why it is set up after the token
        // block above.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Blank input or a lone "." clears the fiat estimate to just the unit and
                    // blocks Next through amountValid.
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim())
                            || tokenMarket == null || transactionExtra == null) {
                        mEosTransferYmoneyTv.setText("≈ " + monetaryUnit.getUnit());
                        amountValid = false;
                        return;
                    }
                    amountValid = true;
                    String amount = charSequence.toString().trim();
                    // The fiat estimate is last price times amount, with a missing price treated
                    // as 0.00; for example a last price of "2.5" and an amount of "4" give 10.0
                    // before getUnitFormat formats it.
                    BigDecimal economic = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                    BigDecimal economicCount = economic.multiply(new BigDecimal(amount));
                    String totalMoney = monetaryUnit.getUnitFormat(this, economicCount);
                    transactionExtra.setTotalMoney(totalMoney);
                    mEosTransferYmoneyTv.setText(totalMoney);
                    // The value is only updated on valid input, so after the field is cleared the
                    // old value remains but amountValid stops validParams.
                    transactionExtra.setValue(amount);

                });


    }

    @Override
    public void submitTraSuccess(String hash) {
    }


    /**
     * The event bus and presenter are released before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a WalletSession of type 8 closes this screen and every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        switch (event.getType()) {
            case 8:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves three views and dispatches on the view id.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_transfer_asset_tv) {
            // Tapping the asset text fills in the whole balance, or "0" when the balance is zero
            // or below. The new text runs the amount subscriber like typed input.
            if (new BigDecimal(balance).compareTo(new BigDecimal(0)) > 0) {
                mEosTransferMoneyEdit.setText(new BigDecimal(balance).toPlainString());
            } else {
                mEosTransferMoneyEdit.setText("0");
            }

        }
    }



    /**
     * Receives the balance from the presenter and stores it as plain text, avoiding exponent
     * notation, for later BigDecimal parsing, then refreshes the asset label.
     */
    @Override
    public void setCurrentBalance(BigDecimal balance) {
        this.balance = balance.toPlainString();
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(balance), tokenMarket.getSymbol()));
    }

    /**
     * Loads the contact avatar, falling back to the default portrait on error, then writes the
     * contact's name, address and image into both the views and transactionExtra.
     */
    private void showContact(ContactAddressBean contactinfo) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(FlowTransferActivity.this)
                .load(contactinfo.getHeaderimg())
                .error(R.mipmap.portrait_default).dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactinfo.getName()));
        transactionExtra.setToName(contactinfo.getName());
        mTransferToaddressTv.setText(contactinfo.getAddress());
        transactionExtra.setTo(contactinfo.getAddress());
        transactionExtra.setToContactImg(contactinfo.getHeaderimg());
    }

}
