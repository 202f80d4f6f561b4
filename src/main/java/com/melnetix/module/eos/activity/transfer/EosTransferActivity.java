/*
 * Collects the details of a token transfer on the EOS chain and passes them to the confirmation
 * route. It reads the token, an optional saved contact, a scanned payment request and a prefilled
 * address from the launching intent. From these and from user input it fills one TransactionExtra
 * with the sender, recipient, amount, fiat value, memo and delay. Valid recipient names are looked
 * up through the presenter, and the result callback picks between the plain address header and the
 * contact header and may show a scrolling warning. The presenter is attached in initInjector and
 * detached in onDestroy, and the activity is on the default EventBus from initViews until
 * onDestroy so that a session event can close it.
 */
package com.melnetix.module.eos.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.InputFilter;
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
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import app.wallet.AppDataManager;
import app.wallet.modules.eos.R;
import app.wallet.modules.eos.R2;

import rx.Observable;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/eos/transfer")
public class EosTransferActivity extends BaseEosActivity implements EosTransferContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_tonername_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.eos_transfer_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;

    @Inject
    EosTransferPresenter<EosTransferContract.View2> presenter;
    /**
     * Set from the intent in initViews. When present, its memo and amount prefill the form.
     */
    private EosScanProtocol scanProtocol;
    private TokenMarketBean tokenMarket;
    private MonetaryUnitBean monetaryUnit;
    private TransactionExtra transactionExtra;
    private MarqueeView marqueeView;
    /**
     * The spendable balance as a decimal string. It stays "0" until returnCurrentBalance runs, so
     * until then the fill-all button enters 0 and any positive amount fails the balance check.
     */
    private String balance = "0";
    /**
     * True only while the amount field holds something other than blank or a lone "."; validParams
     * refuses to go on without it.
     */
    private boolean amountEntered;
    private long delayTime = 0;


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to run before attachView, because the presenter field is null until the
     * component fills it.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent can receive events only
        // while the screen exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        scanProtocol = getIntent().getParcelableExtra("EOS_SCAN_PROTOCOL");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mEosMenoPromtTv.setVisibility(View.VISIBLE);
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mEosTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getLogo());
            // eosio.token 合约下的 EOS 固定 4 位精度
            if("EOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())){
                transactionExtra.setDecimal(4);
            }else{
                // This value is read when the amount filter is built further down, so it must be
                // set before that point.
                transactionExtra.setDecimal(tokenMarket.getDecimals());
            }
            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // Sender fields are filled and the balance query is sent only when an active wallet
            // exists. Otherwise the sender stays unset and the balance stays "0".
            EosAccountBean EosAccountBean = presenter.getActiveEosWallet();
            if (EosAccountBean != null) {
                transactionExtra.setFromHeadImg(EosAccountBean.getHeadImg());
                transactionExtra.setFrom(EosAccountBean.getAccountName());
                presenter.queryCurrentBalance(EosAccountBean.getAccountName(), tokenMarket);
            }
        }

        // A prefilled address goes into the recipient field and is looked up at once, without
        // waiting for the field to lose focus.
        if (!android.text.TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            onAddressChanged(address);
        }

        // With a contact, the contact header replaces the address header and the contact's address
        // is looked up, which can bring up a warning for it.
        if (contactInfo != null && transactionExtra != null) {
            showContact(contactInfo);
            queryAddressInfo(contactInfo.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the field's current text when subscribed. That first emission is
        // skipped when both a contact and an address were passed, so the recipient that
        // showContact stored is not replaced by the field text.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactInfo != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence addr) {
                        // 作赋值操作
                        String btmAddress = addr.toString().trim().toLowerCase();
                        // A valid account name is stored as the recipient. Invalid text is stored
                        // too while the address header shows, and validParams checks the stored
                        // value again.
                        if (AccountNameValidator.isValidAccountName(btmAddress)){
                            transactionExtra.setTo(btmAddress);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(btmAddress);
                        }
                    }
                });

        // Leaving a non-empty recipient field starts a lookup. Entering the field, or leaving it
        // empty, hides any warning from an earlier lookup.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!android.text.TextUtils.isEmpty(address)) {
                        onAddressChanged(address);
                    } else {
                        if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                            mEosMarqueeView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The amount field accepts only as many fraction digits as the token's decimal setting,
        // for example 4 for EOS on eosio.token.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(this.<CharSequence>bindLifecycle())
                .subscribe(charSequence -> {
                    // Blank input and a lone "." are skipped because new BigDecimal would reject
                    // them. Example: with price "2.5" and input "10", 2.5 × 10 = 25, formatted by
                    // the monetary unit. A missing price counts as "0.00", so the fiat value is
                    // zero.
                    if (!android.text.TextUtils.isEmpty(charSequence.toString().trim()) &&
                            !".".equals(charSequence.toString().trim()) && tokenMarket != null && transactionExtra != null) {
                        amountEntered = true;
                        String value = charSequence.toString().trim();
                        BigDecimal price;
                        price = new BigDecimal(tokenMarket.getPrice() != null ? tokenMarket.getPrice() : "0.00");
                        BigDecimal amount = price.multiply(new BigDecimal(value));
                        String totalMoney = monetaryUnit.getUnitFormat(this, amount);
                        transactionExtra.setTotalMoney(totalMoney);
                        mEosTransferYmoneyTv.setText(totalMoney);
                        transactionExtra.setValue(value);
                    } else {
                        // Clearing the field does not reset the stored value, but amountEntered
                        // becomes false, so validParams stops before it reads that value.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        amountEntered = false;
                    }
                });

        // These fields are filled only after the amount listener has subscribed, so a scanned
        // amount also gets its fiat value and sets amountEntered.
        if (scanProtocol != null) {
            //解析二维码信息
            mEosAddMemoEdit.setText(scanProtocol.getMemo());
            mEosTransferMoneyEdit.setText(scanProtocol.getAmount());
        }
    }


    private void onAddressChanged(String address) {
        queryAddressInfo(address);
    }

    /**
     * Only names that pass the account-name check start the spinner and the presenter lookup on
     * the "EOS" chain. Other text just hides the warning bar and sends no request.
     */
    private void queryAddressInfo(String address) {
        if (AccountNameValidator.isValidAccountName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(EosTransferActivity.this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "EOS");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs when the presenter returns the lookup result. The header and recipient updates wait one
     * second, and a timer bound to the activity's destroy event starts the warning scroll after
     * three seconds.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo info) {
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (info != null) {
                // A warning flag of 1 shows the warning message in the marquee and keeps a
                // reference to it, which the delayed scroll depends on.
                if (info.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(info.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                // When the contact header is already showing, only its picture, badge and name are
                // refreshed, and the recipient address stays as it is.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showContactInfo(info);
                } else {
                    // Any non-zero KYC value moves to the contact header and takes the lowercased
                    // field text as the recipient. Only a value of 2 shows the badge in
                    // showContactInfo, so a value of 1 switches the header without a badge.
                    if (info.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        showContactInfo(info);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // Without KYC data, a saved contact whose address matches the
                            // lowercased field text is shown instead, and the first match wins.
                            List<ContactAddressBean> contactAddressBeens = presenter.getContactAddresses(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                            if (contactAddressBeens == null || contactAddressBeens.isEmpty() || transactionExtra == null) {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            } else {
                                showContact(contactAddressBeens.get(0));
                            }
                        }
                    }
                }
            }
        }, 1000);

        // 3 秒后开始滚动提示信息
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
            // marqueeView is set only after a warning has been shown, so results without a warning
            // never scroll. The three-second timer starts after the one-second delay that sets the
            // marquee up.
            if (marqueeView != null) marqueeView.startScroll();
        });

    }


    /**
     * Sends each bound view to its action by comparing view ids.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_meno_paste_btn, R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.eos_transfer_paste_btn) {//粘贴到账地址
            pasteToAccount();
        } else if (v.getId() == R.id.eos_transfer_next_btn) {//下一步  进入转账确认页面
            validParams();
        } else if (v.getId() == R.id.eos_meno_paste_btn) {//粘贴备注信息
            pasteMemo();
        } else if (v.getId() == R.id.eos_transfer_asset_tv) {//全部金额填充
            // The balance text goes through the same decimal filter and amount listener as typed
            // input, so it also sets the fiat value and amountEntered.
            mEosTransferMoneyEdit.setText(balance);
        } else if (v.getId() == R.id.set_delay_time_tv) {
            showDelayTimePicker();
        }
    }

    /**
     * Called with the result of the query sent in initViews. That query runs only when tokenMarket
     * is non-null, which the alias lookup here needs.
     */
    @Override
    public void returnCurrentBalance(String balance) {
        this.balance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, tokenMarket.getAlias()));
    }

    /**
     * Reads only the first clipboard item. Non-empty text replaces the recipient field, shows a
     * pasted notice and starts a lookup right away.
     */
    private void pasteToAccount() {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (systemService != null) {
            ClipData data = systemService.getPrimaryClip();
            if (data != null) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String address = item.getText().toString();
                    if (!android.text.TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(address);
                        onAddressChanged(address);
                    }
                }
            }
        }
    }

    /**
     * Pasted text fills the memo field as it is. Its length is checked only when validParams runs.
     */
    private void pasteMemo() {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (systemService != null) {
            ClipData data = systemService.getPrimaryClip();
            if (data != null) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String address = item.getText().toString();
                    if (!android.text.TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(address);
                    }
                }
            }
        }
    }

    /**
     * Dates can be picked from now up to 45 days ahead. The chosen moment is stored on the
     * transaction as epoch milliseconds and shown formatted. Cancelling leaves the earlier delay
     * unchanged.
     */
    private void showDelayTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 45);
        new com.melnetix.module.common.widgets.picker.time.TimePickerBuilder(this, new com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                transactionExtra.setDelayTime(date.getTime());
                mSetDelayTimeTv.setText(TimeUtils.formatDate(date));
            }
        })
                .setSubCalSize(12)
                .setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancle))
                .setContentTextSize(14)
                .setTextColorCenter(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_black))
                .setTextColorOut(androidx.core.content.ContextCompat.getColor(this, R.color.text_colors_grey))
                .setRangDate(selectedDate, endDate)
                .setDividerColor(androidx.core.content.ContextCompat.getColor(this, R.color.neutral_colors_grey_15))
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Checks run in this order, and the first one that fails shows its error and stops: recipient
     * name, self-transfer, amount present, amount within balance, memo size. Nothing happens when
     * no token was passed in.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarket != null) {
            // Checked again here because the text listener may store invalid text as the recipient
            // while the address header shows.
            if (!AccountNameValidator.isValidAccountName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), "EOS"));
                return;
            }
            // The comparison ignores case, so "Alice12345" counts as the sender "alice12345".
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            // compareTo returns 1 only when the amount is greater, so sending the whole balance
            // passes. For example, "5.0000" against "5" compares as 0.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            String memo = mEosAddMemoEdit.getText().toString().trim();
            try {
                // The limit counts UTF-8 bytes, not characters. Each CJK character takes three
                // bytes, so 86 of them (258 bytes) are rejected while 85 (255 bytes) pass.
                if (memo.getBytes("utf-8").length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is unavailable, the error is only logged and the transfer continues
                // without the size check.
                e.printStackTrace();
            }
            goToConfirm();
        }
    }

    /**
     * The memo is read again here, after validation, so the note sent on is the same trimmed text
     * that was measured.
     */
    private void goToConfirm() {
        if (transactionExtra != null) {
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            //跳转到转账确认界面
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/confirmTrans")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     * Fills the contact header from lookup data. The picture and name change only when they are
     * non-empty, so earlier values stay when a field is missing.
     */
    private void showContactInfo(AddressInfo info) {
        if (!android.text.TextUtils.isEmpty(info.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this).load(info.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(info.getHeadimgUrl());
        }
        // Only the value 2 marks the recipient as verified and shows the badge. Every other value
        // clears both.
        if (info.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!android.text.TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transactionExtra.setToName(info.getName());
        }
    }

    /**
     * Shows a saved contact in place of the address header and stores its name, lowercased address
     * and picture on the transaction. It also overwrites the memo with the contact's note, or with
     * an empty string when the note is null.
     */
    private void showContact(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(EosTransferActivity.this).load(bean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(bean.getHeaderimg());
        mEosAddMemoEdit.setText(bean.getNote() == null ? "" : bean.getNote());
    }


    /**
     * Runs on the main thread. Only session events of type 8 close this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }

    /**
     * Unregisters from EventBus and detaches the presenter before the base class finishes
     * destroying the activity.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
