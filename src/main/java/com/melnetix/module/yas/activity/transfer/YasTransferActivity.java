/*
 * Lets the user send a token to an account: it gathers a recipient, amount, optional memo and
 * optional delay time into one TransactionExtra and, once validParams accepts them, routes that
 * object to the confirmation screen. initViews reads the token, contact and prefilled address from
 * the intent, asks the presenter for the sender's balance, and wires text watchers that keep the
 * recipient and amount in TransactionExtra current. Recipient lookups go checkAddress →
 * presenter.getAddressInfo → getAddressInfoSuccess, which switches between the plain address
 * header and the contact header and may show a warning marquee. The presenter must be injected and
 * attached before initViews runs, and the EventBus registration made there is undone in onDestroy.
 */
package com.melnetix.module.yas.activity.transfer;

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
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener;
import com.melnetix.module.common.widgets.picker.time.TimePickerBuilder;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import app.wallet.AppDataManager;
import com.melnetix.module.yas.R;
import com.melnetix.module.yas.R2;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import rx.Observable;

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

@Route(path = "/yas/transfer")
public class YasTransferActivity extends BaseYasActivity implements YasTransferContract.View2 {
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    @BindView(R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.eos_contact_header)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;

    /**
     * Set only when a lookup returns a warning; the 3-second timer in getAddressInfoSuccess starts
     * scrolling only when this is non-null.
     */
    private MarqueeView marqueeView;

    @Inject
    YasTransferPresenter<YasTransferContract.View2> presenter;

    /**
     * Filled in step by step by the intent data, the text watchers, the address lookup and the
     * delay picker, then passed whole to the confirmation screen.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarketBean;
    /**
     * Sender balance as a decimal string; it stays "0" until returnCurrentBalance runs, so until
     * then any positive amount fails the balance check in validParams.
     */
    private String balance = "0";
    private MonetaryUnitBean monetaryUnit;
    private long startTime = 0;
    /**
     * True only while the amount field holds text other than blank or a lone "."; validParams
     * relies on this flag because clearing the field does not reset the value already stored in
     * transactionExtra.
     */
    private boolean amountEntered;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first: presenter is an injected field, so attachView on it before
        // inject would throw a NullPointerException.
        getYasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent is only delivered while
        // this screen exists.
        EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean bean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarketBean = (TokenMarketBean) getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        // Read before the amount watcher below is subscribed, because that watcher formats every
        // value with it.
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mEosMenoPromtTv.setVisibility(View.VISIBLE);

        // With no token in the intent, the title, decimals and balance are never set, the amount
        // watcher takes its else branch, and validParams does nothing.
        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));
            mEosTransferAliasTv.setText(tokenMarketBean.getAlias());
            transactionExtra.setAlias(tokenMarketBean.getAlias());
            transactionExtra.setTokenLogo(tokenMarketBean.getLogo());
            // the native YAS token always uses 4 decimals
            if ("YAS".equals(tokenMarketBean.getBlockchain()) && "eosio.token".equals(tokenMarketBean.getAddress())) {
                transactionExtra.setDecimal(4);
            } else {
                transactionExtra.setDecimal(tokenMarketBean.getDecimals());
            }
            // The token's blockchain name is carried in the data field, and its contract address
            // alongside it, for the confirmation step.
            transactionExtra.setData(tokenMarketBean.getBlockchain());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());
            // With no active wallet, the sender stays unset and no balance is requested, so
            // balance remains "0".
            YasAccountBean account = presenter.getActiveYasWallet();
            if (account != null) {
                transactionExtra.setFromHeadImg(account.getHeadImg());
                transactionExtra.setFrom(account.getAccountName());
                presenter.getCurrentBalance(account.getAccountName(), tokenMarketBean);
            }

        }

        // An address passed in the intent is shown in the field and looked up straight away, as if
        // the user had typed it.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            onAddressEntered(address);
        }

        // A contact from the intent fills the contact header and sets the recipient at once;
        // otherwise the plain address header is shown for typing.
        if (bean != null && transactionExtra != null) {
            fillContactHeader(bean);
            checkAddress(bean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }
        // Text that passes isValidShortName, after trimming and lowercasing, is stored as the
        // recipient. Other text is stored too while the address header shows, so validation fails.
        RxTextView.textChanges(mEosTransferAccountEdit).skip(bean != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String address = charSequence.toString().trim().toLowerCase();
                if (AccountNameValidator.isValidShortName(address)) {
                    transactionExtra.setTo(address);
                } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    transactionExtra.setTo(address);
                }
            }
        });

        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field with text triggers a lookup; leaving it empty, or gaining
                // focus, hides any warning left from an earlier lookup.
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        onAddressEntered(address);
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

        // Built after the token block so the decimal count (4 for the native token, else the
        // token's own) limits the digits the user may type after the point.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            // Blank input and a lone "." are treated as no amount, which also keeps new BigDecimal
            // from being given text it cannot parse.
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarketBean != null && transactionExtra != null) {
                amountEntered = true;
                String amount = charSequence.toString().trim();
                // A missing price counts as zero; for example a price of "2.5" and an amount of
                // "4" give 2.5 × 4 = 10.0 before monetaryUnit formats it.
                BigDecimal price = new BigDecimal(tokenMarketBean.getPrice() != null ? tokenMarketBean.getPrice() : "0.00");
                BigDecimal yMoney = price.multiply(new BigDecimal(amount));
                String money = monetaryUnit.getUnitFormat(this, yMoney);
                transactionExtra.setTotalMoney(money);
                mEosTransferYmoneyTv.setText(money);
                transactionExtra.setValue(amount);
            } else {
                // Shows only the currency unit and clears the flag, but leaves the previous value
                // in transactionExtra untouched.
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                amountEntered = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes the registration and attachment made in initViews and initInjector before the
        // base class tears down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession messageEvent) {
        // Only a WalletSession event of type 8 closes this screen; other types are ignored.
        if (messageEvent.getType() == 8) {
            finish();
        }
    }

    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_meno_paste_btn, R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (id == R.id.eos_transfer_asset_tv) {
            // Tapping the balance copies it into the amount field, which the amount watcher then
            // stores as the value and marks as entered.
            mEosTransferMoneyEdit.setText(balance);
        } else if (id == R.id.set_delay_time_tv) {
            showDelayPicker();
        }
    }

    @Override
    public void returnCurrentBalance(String balance) {
        // Kept as a string so validParams can compare it with the amount as BigDecimal;
        // tokenMarketBean is non-null here because the balance is requested only inside the token
        // block.
        this.balance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, tokenMarketBean.getAlias()));
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The result is applied one second after it arrives, on the main thread, after which the
        // spinning detection icon is stopped and hidden.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // A warning flag of 1 shows the lookup message in a scrolling marquee above the
                // form.
                if (addressInfo.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
                // When a contact header is already shown, the lookup only adds avatar,
                // verification badge and name to it.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    fillAddressInfo(addressInfo);
                } else {
                    // Any non-zero KYC value switches to the contact header and sets the recipient
                    // from the typed text, trimmed and lowercased; only a value of 2 shows the
                    // badge, inside fillAddressInfo.
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        fillAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            // With no KYC match, the typed account is looked up in saved contacts,
                            // and the first match, if any, fills the contact header.
                            List<ContactAddressBean> list = presenter.queryContacts(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                            if (list != null && !list.isEmpty() && transactionExtra != null) {
                                fillContactHeader(list.get(0));
                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000L);


        // Runs independently of the one-second delay above, so scrolling starts about two seconds
        // after the marquee appears; the subscription ends when the activity is destroyed.
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }

                });


    }

    private void checkAddress(String address) {
        // Only names that pass isValidShortName are sent for lookup, against the "YAS" chain;
        // other text just hides the warning marquee.
        if (AccountNameValidator.isValidShortName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "YAS");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void fillAddressInfo(AddressInfo addressInfo) {
        // The avatar is loaded and stored only when a URL is present, so a contact's existing
        // image is otherwise kept.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);

            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
        // Only a KYC value of exactly 2 marks the recipient as verified and shows the badge; every
        // other value clears both.
        if (addressInfo.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        // An empty name leaves the contact's current name on screen and in transactionExtra.
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transactionExtra.setToName(addressInfo.getName());
        }
    }

    /**
     * Shows a saved contact as the recipient: the avatar falls back to the default portrait on
     * error and the badge is hidden until a lookup sets it.
     */
    private void fillContactHeader(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this)
                .load(bean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        // A contact's note prefills the memo; navigateToConfirm later replaces the note with
        // whatever the memo field holds.
        if (!TextUtils.isEmpty(bean.getNote())) {
            mEosAddMemoEdit.setText(bean.getNote());
            transactionExtra.setNote(bean.getNote());
        }
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        // The address is displayed as saved but stored lowercased, matching how typed addresses
        // are stored.
        transactionExtra.setTo(bean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(bean.getHeaderimg());
    }

    private void onAddressEntered(String address) {
        checkAddress(address);
    }

    private void navigateToConfirm() {
        if (transactionExtra != null) {
            // The memo is read only here, trimmed, so edits made after pasting or prefilling are
            // included.
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/confirmTrans")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    private void pasteAddress() {
        // Each missing link (clipboard service, clip, first item or its text) ends the paste
        // silently.
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item == null || item.getText() == null) {
            return;
        }
        String copyAddress = item.getText() != null ? item.getText().toString() : null;
        if (!TextUtils.isEmpty(copyAddress)) {
            onCompleted(getString(R.string.pasted));
            // Setting the text fires the recipient watcher, which stores the trimmed, lowercased
            // name; the lookup then runs on the pasted text.
            mEosTransferAccountEdit.setText(copyAddress);
            onAddressEntered(copyAddress);
        }
    }

    private void pasteMemo() {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item == null || item.getText() == null) {
            return;
        }
        String copyText = item.getText() != null ? item.getText().toString() : null;
        if (!TextUtils.isEmpty(copyText)) {
            onCompleted(getString(R.string.pasted));
            // The pasted memo only fills the field; it reaches transactionExtra in
            // navigateToConfirm.
            mEosAddMemoEdit.setText(copyText);
        }
    }

    // the delay can be picked from now up to 45 days ahead
    private void showDelayPicker() {
        // Both bounds are taken at the moment the picker opens, so the range starts from the
        // current time.
        Calendar now = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, 45);
        TimePickerBuilder mBuilder = new TimePickerBuilder(YasTransferActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The delay is stored as milliseconds since the epoch, and the chosen date is
                // shown on the button.
                transactionExtra.setDelayTime(date.getTime());
                mSetDelayTimeTv.setText(TimeUtils.formatDate(date));
            }
        })
                .setSubCalSize(Calendar.MINUTE)
                .setSubmitColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancle))
                .setContentTextSize(14)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_colors_black))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_colors_grey))
                .setRangDate(now, maxDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.neutral_colors_grey_15))
                .isDialog(false);
        mBuilder.build().show();
    }

    private void validParams() {
        // Checks run in a fixed order (recipient format, not self, amount present, amount within
        // balance, memo size), and the first failure shows an error and stops.
        if (transactionExtra != null && tokenMarketBean != null) {
            if (!AccountNameValidator.isValidShortName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), "YAS"));
                return;
            }
            // The comparison ignores case, so a recipient equal to the sender in any casing is
            // rejected.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            // Only an amount above the balance fails: a balance of "10.0000" rejects "10.5" but
            // accepts "10", since compareTo ignores scale.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) == 1) {
                onError(getString(R.string.insufficient_balance));

                return;
            }
            String memo = mEosAddMemoEdit.getText().toString().trim();
            try {
                // The limit is on UTF-8 bytes, not characters: 100 characters of three bytes each
                // make 300 bytes and are rejected.
                if (memo.getBytes("utf-8").length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            navigateToConfirm();

        }
    }

}
