/*
 * Collects a BOS token transfer (recipient account, amount, memo and an optional delay time) into
 * one TransactionExtra and sends it to the confirm screen through ARouter. initViews reads the
 * intent extras, fills the token fields and asks the presenter for the active account's balance,
 * which comes back through returnCurrentBalance. Text-change streams on the recipient and amount
 * fields keep transactionExtra up to date. Recipient checks go from presenter.queryAddressInfo to
 * getAddressInfoSuccess, which switches between the address header and the contact header and may
 * show a warning marquee. The Next button runs validParams, and only when every check passes does
 * openConfirmTransfer navigate.
 */
package com.melnetix.module.bos.activity.transfer;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.R;
import com.melnetix.module.common.R2;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener;
import com.melnetix.module.common.widgets.picker.time.TimePickerBuilder;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.AppDataManager;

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

@Route(path = "/bos/transfer")
public class BosTransferActivity extends BaseBosActivity implements BosTransferContract.View2 {

    /**
     * Attached to this activity in initInjector and detached in onDestroy, so presenter calls are
     * expected only between those two points.
     */
    @Inject
    BosTransferPresenter<BosTransferContract.View2> presenter;

    @BindView(com.melnetix.module.common.R2.id.eos_transfer_account_edit)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_paste_btn)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(com.melnetix.module.common.R2.id.eos_add_memo_edit)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(com.melnetix.module.common.R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(com.melnetix.module.common.R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(com.melnetix.module.common.R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(com.melnetix.module.common.R2.id.marqueeview_tv)
    MarqueeView mMarqueeviewTv;
    /**
     * Set only when a lookup returns warning 1. The three-second timer in getAddressInfoSuccess
     * starts it scrolling only if it is non-null, and once set it stays set for later lookups.
     */
    private MarqueeView activeMarquee;
    @BindView(com.melnetix.module.common.R2.id.eos_marquee_view)
    LinearLayout mEosMarqueeView;
    @BindView(com.melnetix.module.common.R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(com.melnetix.module.common.R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(com.melnetix.module.common.R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_contact_header)
    View mEosTransferContactHeader;
    @BindView(com.melnetix.module.common.R2.id.eos_transfer_address_header)
    View mEosTransferAddressHeader;
    @BindView(com.melnetix.module.common.R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.melnetix.module.common.R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(com.melnetix.module.common.R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(com.melnetix.module.common.R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;

    /**
     * Created in initViews and changed by the text listeners, the lookup callback, fillContact and
     * the delay picker; it is then handed whole, as a parcelable, to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean          tokenMarket;
    private MonetaryUnitBean         monetaryUnit;
    /**
     * Stays "0" until returnCurrentBalance stores the queried amount. validParams parses it with
     * BigDecimal, and tapping the asset text copies it into the amount field.
     */
    private String                   balance = "0";
    private long                     delayMillis = 0;
    /**
     * Written only by the amount text stream: true when the trimmed text is non-empty and not a
     * lone ".". validParams refuses to continue while it is false.
     */
    private boolean amountEntered;    /** 转账数量是否已输入 */

    /**
     * For a valid account name, shows the detection row with a spinning icon;
     * getAddressInfoSuccess later stops the icon and hides the row. For any other text, only a
     * warning left by an earlier name is hidden, and no lookup is made.
     */
    private void showAddressDetection(String address) {
        // 该方法判断是否是账户
        if (AccountNameValidator.isValidAccountName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            // 查询地址信息
            presenter.queryAddressInfo(address, "BOS");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared entry point for the intent address, pasted text and focus loss; it runs the same
     * check as showAddressDetection.
     */
    private void refreshAddressDetection(String address) {
        showAddressDetection(address);
    }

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
        // Injection has to come first, because the presenter field is null until the component
        // fills it, and attachView is called on it right after.
        getBosActivityComponent().inject(this);

        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy. While registered, onMessageEvent receives
        // WalletSession events on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Built before any listener below is subscribed, because every listener writes into it.
        transactionExtra = new TransactionExtra();

        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String transferAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mEosMenoPromtTv.setVisibility(View.VISIBLE);

        // With no token in the intent, the title, alias, decimals, contract and balance query are
        // all skipped, and the amount stream never computes a fiat estimate.
        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mEosTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());

            // Native BOS on the eosio.token contract is fixed at 4 decimals whatever getDecimals
            // reports; every other token uses its own value. The DecimalInputFilter2 built further
            // down reads this decimal count, so it must be set first.
            if ("BOS".equals(tokenMarket.getSymbol()) && "eosio.token".equals(tokenMarket.getAddress())) {
                transactionExtra.setDecimal(4);
            } else {
                transactionExtra.setDecimal(tokenMarket.getDecimals());
            }

            transactionExtra.setData(tokenMarket.getSymbol());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // If there is no active account, the sender stays unset, no balance is queried and
            // balance stays "0".
            BosAccountBean activeBosWallet = presenter.getActiveBosWallet();

            if(activeBosWallet!=null){
                transactionExtra.setFromHeadImg(activeBosWallet.getHeadImg());
                transactionExtra.setFrom(activeBosWallet.getAccountName());
                presenter.queryCurrentBalance(activeBosWallet.getAccountName(), tokenMarket);
            }
        }

        // A scanned or passed address is written into the edit field and checked at once, before
        // the text stream below is subscribed.
        if (!TextUtils.isEmpty(transferAddress)) {
            mEosTransferAccountEdit.setText(transferAddress);
            refreshAddressDetection(transferAddress);
        }

        // A contact from the intent switches to the contact header and sets the recipient through
        // fillContact, and its address is then checked. Without a contact, the plain address
        // header is shown.
        if (contactInfo != null && transactionExtra != null) {
            fillContact(contactInfo);
            showAddressDetection(contactInfo.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactInfo != null && !TextUtils.isEmpty(transferAddress) ? 1 : 0)
                .compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // A valid trimmed, lowercased name replaces the recipient; invalid text
                        // replaces it too while the address header shows, so validation fails.
                        String trim = charSequence.toString().trim().toLowerCase();
                        if (AccountNameValidator.isValidAccountName(trim)) {
                            transactionExtra.setTo(trim);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(trim);
                        }
                    }
                });

        // Losing focus with text re-runs the lookup, which gives the one check after typing ends.
        // Losing focus with empty text, or gaining focus, only hides any warning marquee still
        // showing.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        refreshAddressDetection(address);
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


        // Limits typed amounts to the token's decimal places, using the value chosen above.
        InputFilter[] filters2 = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters2);

        // Recomputes the fiat estimate on each change as last price times amount. For example, a
        // last price of "2.5" and an input of "4" give 10.0, formatted by the monetary unit. A
        // lone "." is excluded because new BigDecimal(".") would throw. The else branch resets the
        // estimate and the flag but leaves the earlier value in transactionExtra; validParams
        // relies on amountEntered to ignore it.
        RxTextView.textChanges(mEosTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(charSequence -> {
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarket != null && transactionExtra != null) {
                amountEntered = true;
                String value = charSequence.toString().trim();

                BigDecimal price = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                BigDecimal amount = new BigDecimal(value);
                BigDecimal multiply = price.multiply(amount);
                String totalMoney = monetaryUnit.getUnitFormat(this, multiply);
                transactionExtra.setTotalMoney(totalMoney);
                mEosTransferYmoneyTv.setText(totalMoney);
                transactionExtra.setValue(value);
            } else {
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                amountEntered = false;
            }
        });

    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initViews, then detaches the presenter so no callbacks
        // reach this destroyed view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Closes this screen when a WalletSession event with type 8 arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    @OnClick({com.melnetix.module.common.R2.id.eos_transfer_paste_btn, com.melnetix.module.common.R2.id.eos_transfer_next_btn,
            com.melnetix.module.common.R2.id.eos_meno_paste_btn, com.melnetix.module.common.R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View v) {
        // ButterKnife binds with the R2 constants in a library module, but the id returned at
        // runtime is compared here against the matching R constants.
        int i = v.getId();
        if (i == R.id.eos_transfer_paste_btn) {
            pasteAddress();

        } else if (i == R.id.eos_transfer_next_btn) {
            validParams();

        } else if (i == R.id.eos_meno_paste_btn) {
            pasteMemo();

        } else if (i == R.id.eos_transfer_asset_tv) {
            // Fills in the full balance; the amount stream then sets the value, the estimate and
            // amountEntered.
            mEosTransferMoneyEdit.setText(balance);

        } else if (i == R.id.set_delay_time_tv) {
            showDelayPicker();

        }
    }

    @Override
    public void returnCurrentBalance(String amount) {
        // Keeps the raw string for the balance comparison in validParams; only the label adds the
        // token alias.
        balance = amount;
        mEosTransferAssetTv.setText (String.format(getString(R.string.current_asset), amount, tokenMarket.getAlias()));
    }

    /** 展示联系人信息 */
    private void showContactInfo(AddressInfo addressInfo) {
        // The avatar and contact image are replaced only when the lookup has a URL, so an image
        // set earlier stays otherwise.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }
        // Only isKYC 2 sets the flag and shows the badge; any other value clears both.
        if (addressInfo.getIsKYC() == 2) {
            transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        // The name is overwritten only when the lookup returns one, so a contact name from
        // fillContact survives an empty result.
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transactionExtra.setToName(addressInfo.getName());
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The UI update is posted 1000 ms later on the main thread, so the detection spinner stays
        // visible for at least a second.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // Only warning 1 shows the marquee. Other values leave it as it is;
                // showAddressDetection and the focus listener are what hide it.
                if (addressInfo.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    activeMarquee = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    activeMarquee.setContent(addressInfo.getMsg());
                    activeMarquee.setTextColor(R.color.primary_colors_orange);
                    activeMarquee.setTextDistance(100);
                }
                // With the contact header already showing, the server data is merged into it.
                // Otherwise a non-zero isKYC switches to the contact header, taking the edit text
                // as recipient. With isKYC 0, local contacts are searched by the lowercased text:
                // the first match fills the header, and no match keeps the contact header hidden.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    showContactInfo(addressInfo);
                } else {
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);

                        showContactInfo(addressInfo);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddressBeans = presenter.queryContacts(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                            if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transactionExtra != null) {

                                fillContact(contactAddressBeans.get(0));

                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        // Fires three seconds after the callback, about two seconds after the delayed UI update,
        // so the marquee starts once its content is set. Binding to DESTROY drops the timer if the
        // activity is destroyed first.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(BosTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
            if (activeMarquee != null) {
                activeMarquee.startScroll();
            }
        });
    }

    /** 填入联系人信息 */
    private void fillContact(ContactAddressBean contactAddressBean) {

        // Hiding the address header also changes the recipient listener: from now on, invalid
        // typed text no longer replaces the recipient.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);

        // A failed or empty load falls back to the default portrait.
        com.bumptech.glide.Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        // The badge starts hidden; a later lookup can show it through showContactInfo.
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        if (!TextUtils.isEmpty(contactAddressBean.getNote())) {
            mEosAddMemoEdit.setText(contactAddressBean.getNote());
            // The note is copied only when non-empty, and openConfirmTransfer later replaces it with the
            // memo field's text.
            transactionExtra.setNote(contactAddressBean.getNote());
        }
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        // Lowercased like the text stream's value, so the self-transfer and format checks see the
        // same form.
        transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }


    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            // The memo field's current text replaces any note fillContact copied in, so the user's
            // edits win.
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());

            // Sends transactionExtra as "TRANSFERINFO". This screen stays open; it is closed only
            // by onMessageEvent or normal back navigation.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/confirmTrans")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .navigation();
        }
    }

    /**
     *  粘贴地址
     */
    private void pasteAddress() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                // Only the first clip item is read, and a clip with no text yields null and
                // changes nothing.
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null) {
                    String pastAddress = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(pastAddress)) {
                        // Shows a confirmation before setting the text. The setText call also
                        // fires the recipient text stream, so transactionExtra.to is updated
                        // before the check runs.
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(pastAddress);
                        refreshAddressDetection(pastAddress);
                    }
                }
            }
        }
    }

    /**
     *  粘贴备注
     */
    private void pasteMemo() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null) {
                    String pastMemo = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(pastMemo)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(pastMemo);
                    }
                }
            }
        }
    }

    /** 选择延迟时间 */
    private void showDelayPicker() {
        // Limits the selectable delay to between now and 45 days ahead.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 45);

        TimePickerBuilder tpb = new TimePickerBuilder(BosTransferActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as epoch milliseconds in transactionExtra; only the label shows the
                // formatted date.
                transactionExtra.setDelayTime(date.getTime());
                mSetDelayTimeTv.setText(TimeUtils.formatDate(date));
            }
        });
        tpb.setSubCalSize(12)
                .setSubmitColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancle))
                .setContentTextSize(14)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_colors_black))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_colors_grey))
                .setRangDate(startDate, endDate)
                .setDividerColor(ContextCompat.getColor(this, R.color.neutral_colors_grey_15))
                .isCyclic(false)
                .build().show();
    }

    /**
     * 参数校验
     */
    private void validParams () {
        // With no token, none of the checks run and Next does nothing.
        if (transactionExtra != null && tokenMarket != null) {
            // Checks run in a fixed order, recipient format first, and each failure shows one
            // error and stops there.
            if (!AccountNameValidator.isValidAccountName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account),"BOS"));
                return;
            }
            // Compared case-insensitively, so a recipient that differs from the sender only in
            // letter case is still refused.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            // Checked before the BigDecimal parse below, so getValue holds a number the amount
            // stream accepted.
            if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            BigDecimal value = new BigDecimal(transactionExtra.getValue());
            BigDecimal total = new BigDecimal(balance);

            // Only a strictly larger value is refused. For example, balance "10.0000" and value
            // "10" compare as 0 and pass.
            if (value.compareTo(total) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            String eosMenoStr = mEosAddMemoEdit.getText().toString().trim();
            try {
                // The limit is counted in UTF-8 bytes, not characters: 100 Chinese characters at
                // three bytes each make 300 bytes and are refused.
                if (eosMenoStr.getBytes("utf-8").length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            openConfirmTransfer();
        }
    }
}
