/*
 * Gathers a Telos token transfer (recipient account, amount, memo and an optional delay time) into
 * one TransactionExtra, checks it, then opens the "/telos/confirmTrans" route with it. Intent
 * extras seed the form, text watchers keep the recipient and amount in the TransactionExtra
 * current, and the presenter answers later through returnCurrentBalance and getAddressInfoSuccess.
 * Two recipient headers, a plain address header and a contact header, take turns being visible,
 * and which one shows decides how later address lookups and typed text are applied. The activity
 * is registered on EventBus in initViews and unregistered in onDestroy.
 */
package com.melnetix.module.telos.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener;
import com.melnetix.module.common.widgets.picker.time.TimePickerBuilder;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.telos.R;
import com.melnetix.module.telos.R2;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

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

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/telos/transfer")
public class TelosTransferActivity extends BaseTelosActivity implements TelosTransferContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;

    /**
     * Created in initViews and then changed by the text watchers, the lookup callback, contact
     * filling and the time picker; it is the object handed to the confirm screen.
     */
    private TransactionExtra transactionExtra;

    /**
     * True only while the amount field holds text other than empty or a lone "."; validParams
     * checks this flag instead of parsing the field again.
     */
    private boolean amountEntered;

    /**
     * Read once in initViews; it formats the fiat estimate and supplies the unit shown when no
     * amount is entered.
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Comes from the intent; while it is null, no title, decimal, contract or balance is set and
     * validParams does nothing.
     */
    private TokenMarketBean tokenMarket;

    /**
     * Assigned only when a lookup returns a warning, so the delayed scroll start does nothing when
     * no warning has arrived.
     */
    private MarqueeView marqueeView;

    /**
     * Stays "0" until the presenter reports a balance, so until then any positive amount fails the
     * balance check in validParams.
     */
    private String balance = "0";

    private long lastUpdateTime = 0;

    @Inject
    TelosTransferPresenter<TelosTransferContract.View2> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to run before attachView, because the presenter field is only filled by
     * injectTransfer.
     */
    @Override
    public void initInjector() {
        getTelosActivityComponent().injectTransfer(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // The matching unregister is in onDestroy; while registered, onMessageEvent can close this
        // screen.
        EventBus.getDefault().register(this);

        transactionExtra = new TransactionExtra();
        // Three optional intent inputs: a saved contact, the token to send, and a recipient
        // address passed in from elsewhere.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String toaddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mEosMenoPromtTv.setVisibility(View.VISIBLE);
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getTokenLogo());
            if ("TLOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                //如果是TLOS 需要单独设置decimal为4
                transactionExtra.setDecimal(4);
            } else {
                // Any token other than native TLOS on eosio.token uses the decimal count stored in
                // its market bean.
                transactionExtra.setDecimal(tokenMarket.getDecimal());
            }
            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            // Without an active account, "from" stays unset and no balance is requested, so
            // balance remains "0".
            TelosAccountBean accountBean = presenter.getActiveTelosWallet();
            if (accountBean != null) {
                transactionExtra.setFromHeadImg(accountBean.getHeadImg());
                transactionExtra.setFrom(accountBean.getAccountName());
                presenter.getCurrentBalance(accountBean.getAccountName(), tokenMarket);
            }
        }
        // A passed-in address fills the field and starts the same lookup that runs when the field
        // loses focus.
        if (!TextUtils.isEmpty(toaddress)) {
            mEosTransferAccountEdit.setText(toaddress);
            checkAddress(toaddress);
        }

        // A contact switches to the contact header, fills "to" from the contact and looks its
        // address up; otherwise the plain address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            fillContact(contactAddressBean);
            queryAddress(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the current text right away on subscribe. When both a contact and a
        // passed-in address exist, that first emission is skipped so the field text does not
        // replace the contact's address in "to".
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(toaddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // The address is trimmed and lowercased before validation. A valid name
                        // overwrites "to"; invalid text overwrites it too while the address header
                        // shows, so validation fails.
                        String address = charSequence.toString().trim().toLowerCase();
                        // Invalid text while the contact header is visible leaves "to" unchanged.
                        // For example, with a contact filled and the field empty, "to" keeps the
                        // contact's address.
                        if (AccountNameValidator.isValidAccountName(address)) {
                            transactionExtra.setTo(address);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(address);
                        }
                    }
                });

        // Leaving the field runs a lookup on non-empty text; focusing it, or leaving it empty,
        // hides any warning banner from an earlier lookup.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {// 失去焦点
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        checkAddress(address);
                    } else {
                        if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                            mEosMarqueeView.setVisibility(View.GONE);
                        }
                    }
                } else {// 获取焦点
                    if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                        mEosMarqueeView.setVisibility(View.GONE);
                    }

                }
            }
        });
        // The filter takes the decimal count set in the tokenMarket block above, so it has to be
        // installed after that block has run.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // A lone "." is rejected here because new BigDecimal(".") would throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarket != null && transactionExtra != null) {
                        amountEntered = true;
                        String amount = charSequence.toString().trim();
                        // A missing price counts as zero. For example, price "2.5" and amount "4"
                        // give a total of 10.0, which the monetary unit then formats.
                        BigDecimal price = new BigDecimal(tokenMarket.getPrice() != null ? tokenMarket.getPrice() : "0.00");
                        BigDecimal total = price.multiply(new BigDecimal(amount));
                        String money = monetaryUnit.getUnitFormat(this, total);
                        transactionExtra.setTotalMoney(money);
                        mEosTransferYmoneyTv.setText(money);
                        transactionExtra.setValue(amount);
                    } else {
                        // Clearing the amount leaves the old value in transactionExtra, but the
                        // false flag stops validParams from using it.
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        amountEntered = false;
                    }
                });
    }

    /**
     * Only names that pass the validator reach the presenter, tagged with chain "TELOS"; the
     * spinner shown here is hidden by getAddressInfoSuccess.
     */
    private void queryAddress(String address) {
        if (AccountNameValidator.isValidAccountName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "TELOS");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it calls finish(); a session event of type 8 closes the
     * screen and every other type is ignored.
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
     * The binding uses R2 ids and the comparisons below use R ids, so the two must stay in step.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_meno_paste_btn, R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteAccount();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            // Setting the text runs the decimal filter and the amount watcher, which updates the
            // value, the fiat estimate and amountEntered.
            mEosTransferMoneyEdit.setText(balance);
        } else if (view.getId() == R.id.set_delay_time_tv) {
            showDelayTimePicker();
        }
    }

    /**
     * Only requested from the tokenMarket block in initViews, so tokenMarket is non-null whenever
     * this runs.
     */
    @Override
    public void returnCurrentBalance(String currentBalance) {
        this.balance = currentBalance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, tokenMarket.getAlias()));
    }

    /**
     * The result is applied after 1 s so the detection spinner stays visible. A warning of 1 shows
     * the scrolling banner. With the contact header up, the info only adds to it. Otherwise a
     * non-zero isKYC switches to the contact header and takes the typed text as "to". If isKYC is
     * zero, the typed address is matched against saved contacts and the first match is used.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo info) {
        //1s后隐藏检测动画
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (info != null) {
                if (info.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(info.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                // fillAddressInfo only replaces the avatar and the name when the info carries
                // them, so the contact's own values stay for empty fields.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    fillAddressInfo(info);
                } else {
                    if (info.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        fillAddressInfo(info);
                        // The shown address and "to" both use the trimmed, lowercased field text,
                        // matching what the text watcher stores.
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactList = presenter.getContactList(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                            // When there is no matching contact, the contact header is only
                            // hidden; the address header stays as it was.
                            if (contactList == null || contactList.isEmpty() || transactionExtra == null) {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            } else {
                                fillContact(contactList.get(0));
                            }
                        }
                    }
                }
            }
        }, 1000);
        // Starts the banner scroll 3 s after the callback, which is 2 s after the delayed block
        // has made the banner visible; it is tied to DESTROY so it never fires on a finished
        // activity.
        rx.Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
            if (marqueeView != null) {
                marqueeView.startScroll();
            }
        });
    }

    // 检测地址正确性
    private void checkAddress(String address) {
        // Every path that checks an address comes through here: the focus listener, pasting and a
        // passed-in address.
        queryAddress(address);
    }

    private void toConfirmTransfer() {
        if (transactionExtra != null) {
            // The memo is read again at this point, so edits made after a contact filled the memo
            // are the ones that get sent.
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Only the first clip item is used; setting the field also runs the recipient watcher before
     * the lookup starts.
     */
    private void pasteAccount() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String address = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(address);
                        checkAddress(address);
                    }
                }
            }
        }
    }

    /**
     * Same clipboard handling as pasteAccount, but the text only fills the memo field, with no
     * validation or lookup.
     */
    private void pasteMemo() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String meno = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(meno)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(meno);
                    }
                }
            }
        }
    }

    /**
     * The allowed range runs from now to 45 days ahead; the chosen time is stored as epoch
     * milliseconds. If nothing is picked, the delay time stays as TransactionExtra left it.
     */
    private void showDelayTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 45);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                transactionExtra.setDelayTime(date.getTime());
                mSetDelayTimeTv.setText(TimeUtils.formatDate(date));
            }
        }).setSubCalSize(12)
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
                .build().show();
    }

    /**
     * Checks run in order and stop at the first failure with an error message: account name,
     * self-transfer, amount entered, balance, then memo size.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarket != null) {
            if (!AccountNameValidator.isValidAccountName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), "Telos"));
                return;
            } else if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            } else if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            } else if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            String note = mEosAddMemoEdit.getText().toString().trim();
            try {
                // The limit counts UTF-8 bytes, not characters. For example, 100 three-byte
                // characters make 300 bytes and are rejected.
                if (note.getBytes("utf-8").length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            toConfirmTransfer();
        }
    }

    /**
     * Fills the contact header and transactionExtra from lookup info. The avatar and name are
     * written only when present, so values shown earlier stay otherwise.
     */
    private void fillAddressInfo(AddressInfo info) {
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            Glide.with(this)
                    .load(info.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(info.getHeadimgUrl());
        }

        // Only isKYC == 2 shows the badge and sets kyc; other non-zero values still switch headers
        // in the callback but show no badge.
        if (info.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transactionExtra.setToName(info.getName());
        }
    }

    /**
     * Shows a saved contact in the contact header and copies its name, avatar and address into
     * transactionExtra; the address is lowercased for "to" but displayed as stored.
     */
    private void fillContact(ContactAddressBean addressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(addressBean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        // The badge is always hidden and kyc is left as it was; a later lookup result can show the
        // badge again.
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", addressBean.getName()));
        // A contact memo fills the field only when present, so memo text that is already typed is
        // kept when the contact has no memo.
        if (!TextUtils.isEmpty(addressBean.getNote())) {
            mEosAddMemoEdit.setText(addressBean.getNote());
            transactionExtra.setNote(addressBean.getNote());
        }
        transactionExtra.setToName(addressBean.getName());
        mTransferToaddressTv.setText(addressBean.getAddress());
        transactionExtra.setTo(addressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(addressBean.getHeaderimg());
    }
}
