/*
 * Runs the screen where the user enters a token transfer: recipient account, amount, memo and an
 * optional delay time, all gathered into one TransactionExtra that initViews builds from the
 * intent extras and the presenter's active account. Text watchers, paste buttons and the delay
 * picker write into that shared object as the user types. The presenter answers through
 * getAddressInfoSuccess, which swaps the recipient header between the plain address view and the
 * contact view, and through returnCurrentBalance, which sets the balance that limits the amount.
 * The next button runs validParams, which opens the confirm screen only when every check passes.
 * The EventBus registration made in initViews is undone in onDestroy.
 */
package com.melnetix.module.enu.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.picker.time.TimePickerBuilder;
import com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import app.wallet.AppDataManager;
import app.wallet.modules.enu.resources.R;
import app.wallet.modules.enu.resources.R2;

import rx.Observable;
import rx.functions.Action1;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached by route path; initViews reads the optional extras CONTACT_INFO, TOKENMARKETBEAN and
 * TRANSFER_RESULT_ADDRESS from the launching intent.
 */
@Route(path = "/enu/transfer")
public class EnuTransferActivity extends BaseEnuActivity implements TransferContract.TransferView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    /**
     * Plain recipient header, shown when no contact or identity data is known; it and the contact
     * header are toggled so that one of them shows at a time.
     */
    @BindView(2131427766)
    View mEosTransferAddressHeader;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    /**
     * Recipient header with avatar, name and badge, filled by showContact or showAddressInfo.
     */
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    /**
     * Container for the scrolling warning, shown by getAddressInfoSuccess when the address info
     * warning equals 1 and hidden again by checkAddress or the focus listener.
     */
    @BindView(2131427759)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;

    @Inject
    EnuTransferPresenter<TransferContract.TransferView> presenter;

    /**
     * Shared transfer draft that every listener writes into and that is passed to the confirm
     * screen; it is recreated in initViews.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarketBean;
    /**
     * True only while the amount field holds something other than blank or a lone "."; validParams
     * refuses to continue without it.
     */
    private boolean hasAmount;
    /**
     * Latest balance from returnCurrentBalance. It starts at "0" so the BigDecimal parse in
     * validParams works before any balance arrives, and so any positive amount counts as
     * insufficient until then.
     */
    private String balance = "0";
    /**
     * Looked up only when a warning arrives, so it stays null otherwise and the delayed scroll in
     * getAddressInfoSuccess does nothing.
     */
    private MarqueeView marqueeView;
    private MonetaryUnitBean monetaryUnit;

    /**
     * Only a valid account name starts the spinning detection indicator and records the address as
     * a recent transfer; getAddressInfoSuccess is the one place that stops the spin. Invalid text
     * just hides any visible warning.
     */
    private void checkAddress(String address) {
        if (AccountNameValidator.isValidAccountName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(animation);
            presenter.saveRecentTransfer(address, "ENU");
        } else if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
            mEosMarqueeView.setVisibility(View.GONE);
        }
    }

    private void checkAddressInput(String account) {
        checkAddress(account);
    }

    /**
     * The memo is read at this moment so edits made after pasting or typing are included; the
     * whole draft travels as a parcelable under TRANSFERINFO.
     */
    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            ARouter.getInstance()
                    .build("/enu/confirmTrans")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    private long lastTimestamp = 0;


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to come first, because the presenter field is null until the component fills
     * it and attachView would fail.
     */
    @Override
    public void initInjector() {
        getEnuActivityComponent().injectTransfer(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // A fresh draft per call, so values from an earlier pass are discarded before the extras
        // are applied.
        this.transactionExtra = new TransactionExtra();
        ContactAddressBean bean = getIntent().getParcelableExtra("CONTACT_INFO");
        this.tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String addr = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mEosMenoPromtTv.setVisibility(View.VISIBLE);
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));
            mEosTransferAliasTv.setText(tokenMarketBean.getAlias());
            transactionExtra.setAlias(tokenMarketBean.getAlias());
            transactionExtra.setTokenLogo(tokenMarketBean.getLogo());
            if ("ENU".equals(tokenMarketBean.getSymbol()) && "enu.token".equals(tokenMarketBean.getAddress())) {
                transactionExtra.setDecimal(4);
            } else {
                transactionExtra.setDecimal(tokenMarketBean.getDecimal());
            }
            transactionExtra.setData(tokenMarketBean.getSymbol());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());
            // Without an active account the sender stays unset, so the self-transfer check in
            // validParams compares against null and always passes.
            EnuAccountBean enuAccountBean = presenter.getActiveEnuWallet();
            if (enuAccountBean != null) {
                transactionExtra.setFromHeadImg(enuAccountBean.getHeadImg());
                transactionExtra.setFrom(enuAccountBean.getAccountName());
                presenter.requestAddressInfo(enuAccountBean.getAccountName(), tokenMarketBean);
            }
        }
        // A recipient handed over by the caller is typed into the field and checked at once, which
        // starts the detection spinner when the name is valid.
        if (!TextUtils.isEmpty(addr)) {
            mEosTransferAccountEdit.setText(addr);
            checkAddressInput(addr);
        }

        // A contact overrides the plain header and supplies the recipient, memo and name.
        if (bean != null && transactionExtra != null) {
            showContact(bean);
            checkAddress(bean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(bean != null && !TextUtils.isEmpty(addr) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // A valid lowercased account name replaces the recipient; invalid text
                        // replaces it too while the address header shows. validParams checks it
                        // again.
                        String account = charSequence.toString().trim().toLowerCase();
                        if (AccountNameValidator.isValidAccountName(account)) {
                            transactionExtra.setTo(account);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(account);
                        }
                    }
                });

        // Losing focus with text re-runs the address check. Losing it with an empty field, or
        // gaining focus, only hides the warning banner so a stale warning does not stay on screen
        // while editing.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String account = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(account)) {
                        checkAddressInput(account);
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

        // The filter uses the decimal count settled above, so the amount field accepts at most
        // that precision.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter2(transactionExtra.getDecimal());
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Blank input or a lone "." resets the fiat estimate to just the unit symbol
                    // and clears hasAmount. The previously stored value is left in the draft, but
                    // hasAmount blocks it from being used.
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim())
                            || tokenMarketBean == null || transactionExtra == null) {
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasAmount = false;
                    } else {
                        hasAmount = true;
                        String value = charSequence.toString().trim();
                        // A missing price counts as zero. For example, price "2.5" and input "3"
                        // give 7.5, which the monetary unit then formats for both the label and
                        // the draft's total.
                        BigDecimal btcTotalValue = new BigDecimal(tokenMarketBean.getPrice() != null ? tokenMarketBean.getPrice() : "0.00")
                                .multiply(new BigDecimal(value));

                        String btcTotalString = monetaryUnit.getUnitFormat(this, btcTotalValue);
                        transactionExtra.setTotalMoney(btcTotalString);
                        mEosTransferYmoneyTv.setText(btcTotalString);
                        transactionExtra.setValue(value);
                    }
                });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a session event of type 8 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_meno_paste_btn, R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View view) {
        // Dispatch compares against R ids, while the annotation above uses R2 ids.
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteAccount();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            // Fills the amount with the full balance; the amount watcher then sets value, total
            // and hasAmount as if the user had typed it.
            mEosTransferMoneyEdit.setText(balance);
        } else if (view.getId() == R.id.set_delay_time_tv) {
            showDelayPicker();
        }
    }

    /**
     * Uses only the first clip item and ignores empty or non-text clips. Setting the field text
     * fires the watcher that updates the recipient, then the detection check runs.
     */
    private void pasteAccount() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    String account = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(account)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(account);
                        checkAddressInput(account);
                    }
                }
            }
        }
    }

    /**
     * Only fills the memo field; the draft's note is taken from the field later, in
     * openConfirmTransfer.
     */
    private void pasteMemo() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    String account = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(account)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(account);
                    }
                }
            }
        }
    }

    /**
     * The selectable range runs from now to 45 days ahead; the chosen moment is stored in the
     * draft as epoch milliseconds and shown formatted.
     */
    private void showDelayPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 45);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                transactionExtra.setDelayTime(date.getTime());
                mSetDelayTimeTv.setText(TimeUtils.formatDate(date));
            }
        })
                .setSubCalSize(12)
                .setSubmitColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancle))
                .setContentTextSize(14)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_colors_black))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_colors_grey))
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.neutral_colors_grey_15))
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Checks run in a fixed order: valid recipient name, recipient not the sender
     * (case-insensitive), amount present, amount not above balance, memo at most 256 UTF-8 bytes.
     * The first failure shows an error and stops. If the token bean is missing, nothing happens at
     * all.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarketBean != null) {
            if (!AccountNameValidator.isValidAccountName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), "Enumivo"));
                return;
            }

            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // Safe to parse here, because hasAmount guarantees the value came from non-blank input
            // that passed the decimal filter.
            BigDecimal bigDecimal = new BigDecimal(transactionExtra.getValue());

            // BigDecimal comparison ignores scale. With balance "10.0000", an amount of "10" gives
            // 0 and passes, while "10.5" gives 1 and is rejected.
            if (bigDecimal.compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            String meno = mEosAddMemoEdit.getText().toString().trim();
            try {
                // Bytes are counted rather than characters, so 100 characters that each take three
                // UTF-8 bytes (300 bytes) are rejected.
                if (meno.getBytes("utf-8").length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            openConfirmTransfer();
        }
    }

    /**
     * The UI update is posted one second later, so the spinner is visible for at least that long.
     * The recipient display then depends on three cases: a contact header already showing only
     * gets the new details, a nonzero KYC value switches to the contact header using the
     * lowercased typed name, and otherwise the typed name is searched in saved contacts.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {//风控
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showAddressInfo(addressInfo);
                } else {
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        showAddressInfo(addressInfo);
                        // The displayed and stored recipient both use the trimmed, lowercased
                        // field text, matching what the text watcher stores.
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // Only the first matching contact is used; with no match the contact
                            // header stays hidden.
                            List<ContactAddressBean> contactAdressList = presenter.searchContacts(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                            if (contactAdressList != null && !contactAdressList.isEmpty() && transactionExtra != null) {
                                showContact(contactAdressList.get(0));
                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        // The three-second timer starts when the callback arrives, not when the posted block runs,
        // so scrolling begins about two seconds after the warning text is set. It is unsubscribed
        // on destroy.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(EnuTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }
                });
    }

    /**
     * Stores the balance used by the amount check and by the asset tap, and shows it with the
     * token alias; this relies on tokenMarketBean being set.
     */
    @Override
    public void returnCurrentBalance(String balance) {
        this.balance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, tokenMarketBean.getAlias()));
    }

    /**
     * Avatar and name overwrite the recipient only when non-empty, so values already set from a
     * contact survive blank fields. The badge and kyc flag are set only for a KYC value of 2, and
     * any other value clears both.
     */
    private void showAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .placeholder(R.mipmap.portrait_default)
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
     * Switches to the contact header and copies the contact into the draft. The address is stored
     * lowercased to match the watcher's format. The memo is taken from the contact only when its
     * note is non-empty, and the verification badge is always hidden for saved contacts.
     */
    private void showContact(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(bean.getHeaderimg())
                .placeholder(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        if (!TextUtils.isEmpty(bean.getNote())) {
            mEosAddMemoEdit.setText(bean.getNote());
            transactionExtra.setNote(bean.getNote());
        }
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(bean.getHeaderimg());

    }
}
