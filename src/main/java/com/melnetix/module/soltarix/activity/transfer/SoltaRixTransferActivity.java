/*
 * Drives the screen for sending a token to another account: recipient, amount, memo and an
 * optional delay time. A single TransactionExtra is built in initViews and filled in step by step
 * by text-change subscriptions, clipboard pastes, the delay picker and the presenter's callbacks.
 * The next button runs validParams, which checks the recipient, the amount against the loaded
 * balances and the memo size before handing the TransactionExtra to the confirm route. Recipient
 * lookups go out through the presenter and come back in getAddressInfoSuccess, which switches
 * between the plain-address header and the contact header. initInjector must attach the presenter
 * before initViews uses it, and an EventBus session event of type 8 closes the screen.
 */
package com.melnetix.module.soltarix.activity.transfer;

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
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.picker.time.OnTimeSelectListener;
import com.melnetix.module.common.widgets.picker.time.TimePickerBuilder;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.soltarix.R;
import com.melnetix.module.soltarix.R2;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferContract;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransferPresenter;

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

/**
 * ARouter path that other screens use to open this one; initViews reads the extras
 * "TOKENMARKETBEAN", "CONTACT_INFO" and "TRANSFER_RESULT_ADDRESS".
 */
@Route(path = "/soltarix/transfer")
public class SoltaRixTransferActivity extends BaseSoltaRixActivity implements SoltaRixTransferContract.View {

    /**
     * Recipient field; its text changes feed transactionExtra.setTo through the subscription in
     * initViews, and losing focus starts a lookup.
     */
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText          mEosTransferAccountEdit;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText          mEosAddMemoEdit;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView          mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView          mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText          mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView          mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton            mEosTransferNextBtn;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton            mEosMenoPasteBtn;
    @BindView(R2.id.soltarix_fee_tv)
    AppCompatTextView          mSoltarixFeeTv;
    /**
     * Header shown for a typed address; at any time either this one or the contact header is
     * visible, and the visible one decides how lookup results and typed text are applied.
     */
    @BindView(R2.id.eos_transfer_address_header)
    View                       mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View                       mEosTransferContactHeader;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton            mEosTransferPasteBtn;

    //check account
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout                   mTransferDetectionLl;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView             mTransferDetectionIv;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout                   mEosMarqueeView;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView                    mMarqueeviewTv;
    //contact
    @BindView(R2.id.transfer_headerCiv)
    CircleImageView    mTransferHeaderCiv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView  mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView    mTransferToaddressTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView  mSetDelayTimeTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;

    /**
     * Injected and attached in initInjector and detached in onDestroy; it answers through the
     * getAddressInfoSuccess and return... callbacks.
     */
    @Inject
    public SoltaRixTransferPresenter<SoltaRixTransferContract.View> presenter;


    /**
     * Token being sent, taken from the intent; while it is null, setup, validation and the
     * fill-balance click all skip their work.
     */
    private TokenMarketBean tokenMarketBean;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Accumulates recipient, amount, memo, delay and display data, and is passed as a parcelable
     * to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    /**
     * Set only when a lookup returns a warning; the 3-second timer in getAddressInfoSuccess
     * scrolls it only when it is non-null.
     */
    private MarqueeView marqueeView;
    /**
     * True only while the amount field holds text other than empty or a lone ".".
     */
    private boolean hasAmount;
    /**
     * Parsed with new BigDecimal in validParams, so it must stay numeric text; it stays "0" until
     * a presenter balance callback replaces it.
     */
    private String tokenBalance = "0";
    private String ethBalance   = "0";

    /**
     * Only names that pass the short-name check start a lookup and the spinning indicator; the
     * result arrives in getAddressInfoSuccess. Any other input just hides an old warning marquee.
     */
    private void queryAddressInfo(String address) {
        if (AccountNameValidator.isValidShortName(address)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "SOLTARIX");
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void checkAddressInput(String address) {
        queryAddressInfo(address);
    }

    /**
     * The memo is read again here so that edits made after a contact prefilled it are what gets
     * sent.
     */
    private void startConfirmTransfer() {
        if (transactionExtra != null) {
            String memo = mEosAddMemoEdit.getText().toString().trim();
            transactionExtra.setNote(memo);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/soltarix/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Does nothing until transactionExtra exists and reads only the first clip item. Setting the
     * text also fires the recipient text-change subscription before the lookup runs.
     */
    private void pasteAccount() {
        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (copy != null && transactionExtra != null) {
            ClipData clip = copy.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    String address = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(address);
                        checkAddressInput(address);
                    }
                }
            }
        }
    }

    /**
     * Same clipboard steps as pasteAccount, but nothing is looked up; the memo reaches
     * transactionExtra only when startConfirmTransfer reads the field.
     */
    private void pasteMemo() {
        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (copy != null) {
            ClipData clip = copy.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    String address = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(address);
                    }
                }
            }
        }
    }

    /**
     * The picker allows times from now up to 45 days ahead; the chosen time is stored as epoch
     * milliseconds from Date.getTime.
     */
    private void showDelayPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 45);
        new TimePickerBuilder(SoltaRixTransferActivity.this, new OnTimeSelectListener() {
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
     * Checks run in order and the first failure shows an error and stops. If transactionExtra or
     * tokenMarketBean is null, nothing happens at all.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarketBean != null) {
            if (!AccountNameValidator.isValidShortName(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_account), "EOS FORCE"));
                return;
            }
            // Sending to the sender's own account is refused regardless of letter case.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            // For the native token the amount plus a 0.01 reserve must not exceed the balance:
            // with a balance of 10, an amount of 9.995 gives 10.005 and is refused, while 9.99
            // gives exactly 10 and passes, because compareTo == 1 means strictly greater.
            if ("EOS".equals(tokenMarketBean.getSymbol()) && "eosio".equals(tokenMarketBean.getAddress())) {
                BigDecimal balance = new BigDecimal(tokenBalance);
                if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal("0.01")).compareTo(balance) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // Other tokens compare the amount alone with the token balance; the fee reserve is
                // checked separately against ethBalance below.
                BigDecimal balance = new BigDecimal(tokenBalance);
                if (new BigDecimal(transactionExtra.getValue()).compareTo(balance) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                // Other tokens also need at least 0.01 in ethBalance. That field starts as "0" and
                // is set only by returnSoltaRixAndTokenBalance, so until that callback runs this
                // check fails.
                BigDecimal ethBig = new BigDecimal(ethBalance);
                BigDecimal minGas = new BigDecimal("0.01");
                if (minGas.compareTo(ethBig) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            //token
            BigDecimal tokenBalanceInfo = new BigDecimal(tokenBalance);
            // Runs for both branches; for the native token it cannot fail once the stricter check
            // above has passed.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(tokenBalanceInfo) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            // The limit counts UTF-8 bytes, not characters: 100 characters of three bytes each
            // make 300 bytes and are refused.
            String memo = mEosAddMemoEdit.getText().toString().trim();
            try {
                byte[] memoBytes = memo.getBytes("utf-8");
                if (memoBytes.length > 256) {
                    onError(R.string.most_256_charter);
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            startConfirmTransfer();
        }
    }

    /**
     * UI changes wait 1000 ms so the spinner stays visible for at least a second; then a warning
     * marquee is shown and the result is applied according to which header is visible.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {

        mTransferDetectionIv.postDelayed(()->{
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }

                // With the contact header already visible, only avatar, badge and name are
                // refreshed from the lookup.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyAddressInfo(addressInfo);
                } else {
                    // Any nonzero KYC value switches to the contact header and pins the recipient
                    // to the lowercased field text.
                    if (addressInfo.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                    } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                        List<ContactAddressBean> contactAddressBeans = presenter.getContacts(mEosTransferAccountEdit.getText().toString().trim().toLowerCase());
                        if (contactAddressBeans != null
                                && !contactAddressBeans.isEmpty()
                                && transactionExtra != null) {
                            applyContact(contactAddressBeans.get(0));
                        } else {
                            mEosTransferContactHeader.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, 1000);
        // Scrolling starts 3 seconds after the callback, which is after the 1-second UI update,
        // and the subscription is bound to DESTROY so it does not fire once the activity is
        // destroyed.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(l -> {
                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }
                });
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
     * Attaching here, before the base call, is what lets initViews call getActiveSoltaRixWallet
     * and queryBalance.
     */
    @Override
    public void initInjector() {
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; onMessageEvent receives the session events.
        EventBus.getDefault().register(this);

        mSoltarixFeeTv.setVisibility(View.VISIBLE);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        if (tokenMarketBean != null) {
            // The native token is fixed at 4 decimals, other tokens use their own count; this
            // value also sizes the amount input filter below, so it must be set first.
            if ("EOS".equals(tokenMarketBean.getSymbol()) && "eosio".equals(tokenMarketBean.getAddress())) {
                transactionExtra.setDecimal(4);
            } else {
                transactionExtra.setDecimal(tokenMarketBean.getDecimals());
            }
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));
            // Shows the balance cached in the bean, truncated to four decimals, until a presenter
            // callback replaces it with the queried value.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(tokenMarketBean.getBalance())), tokenMarketBean.getAlias()));
            mEosTransferAliasTv.setText(tokenMarketBean.getAlias());

            transactionExtra.setAlias(tokenMarketBean.getAlias());
            transactionExtra.setTokenLogo(tokenMarketBean.getImg());
            transactionExtra.setData(tokenMarketBean.getSymbol());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());
            // Without an active wallet, "from" stays unset and no balance is queried, so
            // tokenBalance stays "0" and every amount above zero fails validation.
            SoltaRixAccountBean eosAccountBean = presenter.getActiveSoltaRixWallet();
            if (eosAccountBean != null) {
                transactionExtra.setFromHeadImg(eosAccountBean.getHeadImg());
                transactionExtra.setFrom(eosAccountBean.getAccountName());

                presenter.queryBalance(eosAccountBean.getAccountName(), tokenMarketBean);
            }
        }

        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            checkAddressInput(address);
        }

        // A contact passed in fills the contact header, and its address is looked up as well.
        if (contactAddressBean != null && transactionExtra != null) {
            applyContact(contactAddressBean);
            queryAddressInfo(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscription; when both a contact and an address
        // were passed in, that first emission is skipped.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        String address = charSequence.toString().trim().toLowerCase();
                        // Valid account names replace the recipient. While the address header
                        // shows, an invalid name replaces it too, so validParams refuses it.
                        if (AccountNameValidator.isValidShortName(address)) {
                            transactionExtra.setTo(address);
                        } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            transactionExtra.setTo(address);
                        }
                    }
                });
        // Losing focus with text starts a lookup; gaining focus, or losing it while the field is
        // empty, hides the warning marquee.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String address = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        checkAddressInput(address);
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

        // Limits typed decimals to the count set above.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // The fiat estimate is price times amount: a last price of 2.5 and an amount
                    // of 4 give 10, formatted by the monetary unit. A missing price counts as 0.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                            && tokenMarketBean != null && transactionExtra != null) {
                        hasAmount = true;
                        String money = charSequence.toString().trim();
                        BigDecimal price = tokenMarketBean.getLast() != null ? new BigDecimal(tokenMarketBean.getLast()) : new BigDecimal("0.00");
                        BigDecimal ymoney = price.multiply(new BigDecimal(money));
                        String finalYmoney = monetaryUnit.getUnitFormat(this, ymoney);
                        transactionExtra.setTotalMoney(finalYmoney);

                        mEosTransferYmoneyTv.setText(finalYmoney);
                        transactionExtra.setValue(money);
                    } else {
                        // Clearing the field resets the estimate and hasAmount; transactionExtra
                        // keeps its last value, but validParams refuses to continue while
                        // hasAmount is false.
                        mEosTransferYmoneyTv.setText(String.format("\u2248 %s", monetaryUnit.getUnit()));
                        hasAmount = false;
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
     * Runs on the main thread; only session type 8 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession result) {
        if (result.getType() == 8) {
            finish();
        }
    }

    /**
     * Dispatches by view id; the annotation lists R2 ids while the comparisons below use the
     * matching R ids.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_meno_paste_btn, R2.id.eos_transfer_asset_tv, R2.id.set_delay_time_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_transfer_paste_btn) {
            pasteAccount();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (id == R.id.eos_transfer_asset_tv) {// fill in the whole balance
            if (tokenMarketBean != null) {
                // The native token keeps 0.01 back: a balance of 5.2 fills 5.19, and a balance of
                // 0.01 or less fills "0". The new text then goes through the amount subscription,
                // which sets the value.
                if ("EOS".equals(tokenMarketBean.getSymbol()) && "eosio".equals(tokenMarketBean.getAddress())) {
                    BigDecimal eosBig = new BigDecimal(tokenBalance);
                    BigDecimal gas = new BigDecimal("0.01");
                    if (eosBig.compareTo(gas) == 1) {
                        BigDecimal trueEos = eosBig.subtract(gas);
                        mEosTransferMoneyEdit.setText(trueEos.toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }
                } else {
                    mEosTransferMoneyEdit.setText(tokenBalance);
                }

            }
        } else if (id == R.id.set_delay_time_tv) {
            showDelayPicker();
        }
    }

    /**
     * Replaces the balance used by validation and shows it unformatted; it reads the alias from
     * tokenMarketBean, so it relies on the bean being set.
     */
    @Override
    public void returnCurrentBalance(String balance) {
        tokenBalance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), tokenBalance,
                tokenMarketBean.getAlias()));
    }

    /**
     * Also stores ethBalance, which the non-native fee check in validParams reads.
     */
    @Override
    public void returnSoltaRixAndTokenBalance(EthAndTokenBalance balance) {
        tokenBalance = balance.getTokenBalance();
        ethBalance = balance.getEthBalance();

        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), tokenBalance,
                tokenMarketBean.getAlias()));
    }

    /**
     * Avatar and name change only when the lookup provides them, so otherwise earlier values
     * remain. The badge shows only for KYC level 2, while any nonzero level switches headers in
     * getAddressInfoSuccess.
     */
    private void applyAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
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
     * Switches to the contact header and copies the contact's name, avatar, note and lowercased
     * address into transactionExtra; the contact's address must be non-null because toLowerCase is
     * called on it.
     */
    private void applyContact(ContactAddressBean contactAddressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);

        // Contacts start without the badge; a later lookup through applyAddressInfo may show it.
        mTransferNamebadgeTv.setVisibility(View.GONE);

        // A contact note prefills the memo only when it is non-empty, so an existing memo is kept
        // otherwise.
        if (!TextUtils.isEmpty(contactAddressBean.getNote())) {
            mEosAddMemoEdit.setText(contactAddressBean.getNote());
            transactionExtra.setNote(contactAddressBean.getNote());
        }
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }
}
