/*
 * Drives a screen for sending a BNB-chain token: it reads the token, an optional saved contact and
 * an optional address from the launching intent, collects recipient, amount and memo, and fills
 * one TransactionExtra that is handed to the confirmation route. Recipient checks go through
 * checkAddress, which asks the presenter for address info; getAddressInfoSuccess then switches
 * between the plain address header and the contact header and may show a scrolling warning.
 * Balances and the fee start as defaults and are replaced by the returnBnb callbacks. validParams
 * reads these together with the addressValid and hasAmount flags kept by the text listeners. The
 * presenter is injected and attached in initInjector, and initViews calls it directly.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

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
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.utils.BnbAddressUtils;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import rx.Observable;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;
import app.wallet.AppDataManager;
import app.wallet.module.cosmos.R;

@Route(path = "/bnb/transfer")
public class BnbTransferActivity extends BaseCosmosActivity implements BnbTransferContract.View2 {

    /**
     * Injected in initInjector and null until then.
     */
    @Inject
    BnbTransferPresenter<BnbTransferContract.View2> presenter;

    @BindView(2131427755)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(2131427756)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(2131427757)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(2131427760)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(2131427729)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(2131427710)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(2131427730)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(2131427762)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(2131427766)
    View mEosTransferAddressHeader;
    @BindView(2131427765)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(2131428026)
    AppCompatTextView mMostCharterTv;
    @BindView(2131428210)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(2131427769)
    AppCompatTextView mSoltarixFeeTv;
    @BindView(2131427761)
    AppCompatButton mEosTransferNextBtn;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428411)
    AppCompatImageView mTransferDetectionIv;
    @BindView(2131428412)
    LinearLayout mTransferDetectionLl;
    @BindView(2131427759)
    LinearLayout mEosMarqueeView;
    @BindView(2131427999)
    MarqueeView mMarqueeviewTv;
    @BindView(2131428417)
    CircleImageView mTransferHeaderCiv;
    @BindView(2131428420)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(2131428443)
    AppCompatTextView mTransferTonameTv;
    @BindView(2131428442)
    AutofitTextView mTransferToaddressTv;
    @BindView(2131427758)
    View mEosTransferContactHeader;

    /**
     * Read once when the activity object is created; used for the fiat estimate and for its empty
     * placeholder.
     */
    private MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
    /**
     * Created in initViews and filled step by step by the listeners, the contact display and the
     * address lookup; it is the parcel passed to the confirmation screen.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarketBean;
    /**
     * True only while the amount field holds something other than empty text or a lone dot; kept
     * by the amount listener.
     */
    private boolean hasAmount;
    /**
     * Set to true only by checkAddress; the recipient text listener can only clear it.
     */
    private boolean addressValid;
    /**
     * Kept as strings so they can be parsed by BigDecimal; "0" keeps parsing valid before any
     * balance arrives.
     */
    private String tokenBalance = "0";
    private String bnbBalance = "0";
    /**
     * Assigned only when a lookup returns a warning, and then kept, so the delayed scroll in
     * getAddressInfoSuccess runs only once a warning has been shown.
     */
    private MarqueeView marqueeView;
    /**
     * Default BNB fee used for the fee label, the max-amount fill and the balance checks until
     * returnBnbFee replaces it.
     */
    private String fee = "0.00125";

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
        // Injection must come first, because attachView is called on the injected presenter field.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();

        // All three extras are optional; each branch below checks for null or empty.
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");

        mSetDelayTimeTv.setVisibility(View.GONE);
        mSoltarixFeeTv.setVisibility(View.VISIBLE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);

        if (tokenMarketBean != null) {

            mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), fee, "BNB"));

            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));

            // Initial balance from the intent bean, shown with up to eight decimals;
            // returnBnbTokensBalance later overwrites this text.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarketBean.getBalance())), tokenMarketBean.getAlias()));

            tokenBalance = tokenMarketBean.getBalance();

            mEosTransferAliasTv.setText(tokenMarketBean.getAlias());
            transactionExtra.setAlias(tokenMarketBean.getAlias());

            transactionExtra.setTokenLogo(tokenMarketBean.getImg());
            transactionExtra.setData(tokenMarketBean.getSymbol());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());


            // Decimals must be set before the amount input filter further down is built from them.
            transactionExtra.setDecimal(tokenMarketBean.getDecimals());

            // Sender fields and the balance request depend on an active wallet; without one, the
            // sender stays unset.
            BnbWalletInfoBean walletInfo = presenter.getActiveBnbWallet();
            if (walletInfo != null) {

                transactionExtra.setFromHeadImg(walletInfo.getHeadImg());
                transactionExtra.setFromName(walletInfo.getWalletName());
                transactionExtra.setFrom(walletInfo.getAddress());

                presenter.loadTokensBalance(walletInfo.getAddress(), tokenMarketBean.getSymbol());

                transactionExtra.setEosPublicKey(walletInfo.getKeystore());

            }
        }


        // An intent address is typed into the field and checked; if a contact is also given, the
        // contact below takes over the header and recipient.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            checkAddress(address);
        }

        // With a contact, its address becomes the recipient and is checked; otherwise the plain
        // address header is shown.
        if (contactAddressBean != null && transactionExtra != null) {
            showContact(contactAddressBean);
            checkAddress(contactAddressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the current text on subscribe; that first emission is skipped only when
        // both a contact and an intent address were passed, otherwise it runs once at once with
        // the prefilled text.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(cs -> {

                    // The recipient is updated only while the trimmed text is a valid BNB address.
                    // Invalid text marks the address invalid while the address header shows.
                    String address1 = cs.toString().trim();

                    if (BnbAddressUtils.isBnbAddress(address1)) {

                        transactionExtra.setTo(address1);
                    } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                        addressValid = false;
                    }
                });

        // The full check with its remote lookup runs only on focus loss, not on each keystroke;
        // gaining focus hides any earlier warning marquee.
        mEosTransferAccountEdit.setOnFocusChangeListener((v, hasFocus) -> {

            if (!hasFocus) {

                String address1 = mEosTransferAccountEdit.getText().toString().trim();

                if (!TextUtils.isEmpty(address1)) {

                    checkAddress(address1);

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
        });


        // Limits the fraction digits typed into the amount to the token's decimals.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle()).subscribe(s -> {

            // A lone "." is excluded because new BigDecimal(".") would throw.
            if (!TextUtils.isEmpty(s.toString().trim()) && !".".equals(s.toString().trim())
                    && tokenMarketBean != null && transactionExtra != null) {

                hasAmount = true;

                String value = s.toString().trim();

                // A missing price counts as zero. Example: price 300 and amount 2 give 600, which
                // is formatted by the monetary unit and stored as the total money.
                BigDecimal bigDecimal1 = new BigDecimal(tokenMarketBean.getLast() != null ? tokenMarketBean.getLast() : "0.00");
                BigDecimal bigDecimal2 = new BigDecimal(value);

                BigDecimal bigDecimal = bigDecimal1.multiply(bigDecimal2);

                String money = monetaryUnit.getUnitFormat(this, bigDecimal);
                transactionExtra.setTotalMoney(money);

                mEosTransferYmoneyTv.setText(money);

                transactionExtra.setValue(value);

            } else {
                // Empty or partial input shows only the unit sign and clears hasAmount; the last
                // value stays in transactionExtra, but validParams stops on hasAmount first.
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));

                hasAmount = false;
            }

        });

        // Requests the current fee; returnBnbFee applies any new value.
        presenter.loadFees();

    }

    @Override
    public void onDestroy() {
        // Balances the register call in initViews.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {

        // The result is applied after one second, which also keeps the spinner started in
        // checkAddress visible at least that long.
        mTransferDetectionIv.postDelayed(() -> {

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

                // When a contact header is already showing, only its details are refreshed from
                // the lookup; the recipient is not changed here.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {

                    showContactInfo(addressInfo);

                } else {
                    // Any nonzero KYC value switches to the contact header with the typed address
                    // as recipient; only value 2 adds the badge, in showContactInfo.
                    if (addressInfo.getIsKYC() != 0) {

                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);

                        showContactInfo(addressInfo);

                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transactionExtra.setTo(mEosTransferAccountEdit.getText().toString().trim());

                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {

                            // Without KYC, a saved contact matching the typed address is shown
                            // instead, and the first match wins.
                            List<ContactAddressBean> list = presenter.getContactAddresses(mEosTransferAccountEdit.getText().toString().trim());
                            if (list != null && !list.isEmpty() && transactionExtra != null) {

                                showContact(list.get(0));

                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);


        // Scrolling starts three seconds after the call, about two seconds after the delayed block
        // above; it is bound to DESTROY so it does not fire after teardown.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(BnbTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {

        switch (event.getType()) {

            // Event type 8 closes this screen; other types are ignored.
            case 8:
                finish();
                break;
        }
    }

    @OnClick({2131427762, 2131427761, 2131427729, 2131427757})
    public void onViewClicked(View view) {

        // The annotation lists raw ids, while the body compares against R.id constants.
        int id = view.getId();

        if (id == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (id == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (id == R.id.eos_transfer_asset_tv) {

            if (tokenMarketBean != null) {

                // For BNB the fee comes out of the same balance, so the max fill subtracts it:
                // balance 1.5 and fee 0.00125 give 1.49875, and a balance at or below the fee
                // gives "0". Other tokens fill the full balance, since their fee is checked
                // against the BNB balance.
                if ("BNB".equals(tokenMarketBean.getSymbol())) {

                    BigDecimal bigDecimal = new BigDecimal(tokenBalance);

                    if (bigDecimal.compareTo(new BigDecimal(fee)) == 1) {
                        mEosTransferMoneyEdit.setText(bigDecimal.subtract(new BigDecimal(fee)).toPlainString());
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }

                } else {
                    mEosTransferMoneyEdit.setText(tokenBalance);
                }

            }
        }
    }

    @Override
    public void returnBnbFee(String fee) {
        // Replaces the default fee; later max fills and validation use this value.
        this.fee = fee;
        mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), this.fee, "BNB"));
    }

    @Override
    public void returnBnbTokensBalance(String balance, String bnb) {

        this.tokenBalance = balance;
        this.bnbBalance = bnb;

        // The balance is shown as received, unlike the eight-decimal format used in initViews;
        // tokenMarketBean must be non-null here.
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), this.tokenBalance, tokenMarketBean.getAlias()));
    }

    /**
     * 保存备注并跳转到确认转账页面
     */
    private void openConfirmTransfer() {

        if (transactionExtra != null) {

            // The memo is read at navigation time, so it overrides any note copied from a contact.
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bnb/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();

        }

    }

    /**
     * 粘贴地址
     */
    private void pasteAddress() {

        // Only the first clip item is used, and only if it has text; setting the field also fires
        // the recipient text listener before checkAddress runs.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null) {

            if (transactionExtra != null) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        String content = item.getText() != null ? item.getText().toString() : null;

                        if (!TextUtils.isEmpty(content)) {

                            onCompleted(getString(R.string.pasted));
                            mEosTransferAccountEdit.setText(content);
                            checkAddress(content);
                        }
                    }
                }
            }
        }
    }

    /**
     * 粘贴交易Memo
     */
    private void pasteMemo() {
        // Same clipboard handling as pasteAddress, but the text goes into the memo field with no
        // check; the byte limit is enforced in validParams.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    String content = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(content)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(content);
                    }
                }
            }
        }
    }

    /**
     * 检测输入的地址是否合法
     *
     * @param address 地址
     */
    private void checkAddress(String address) {

        // Only a valid address shows the spinner and asks the presenter for address info; an
        // invalid one just hides any earlier warning.
        addressValid = BnbAddressUtils.isBnbAddress(address);

        if (addressValid) {

            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));

            presenter.getAddressInfo(address, "BINANCE");

        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE) {
                mEosMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 验证是否可以进行转账
     */
    private void validParams() {

        // Checks run in order and stop at the first failure with an error: address, not-self,
        // amount, balance and fee, memo size.
        if (transactionExtra != null && tokenMarketBean != null) {

            // addressValid is set in checkAddress, which runs on focus loss, paste, the intent
            // address or a contact. A keystroke only clears it, with invalid text.
            if (!addressValid) {

                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Binance Chain"));
                return;
            }

            // Case-insensitive, so the same address in other letter case still counts as the
            // sender.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // 监测手续费是否足够
            if ("BNB".equals(tokenMarketBean.getSymbol())) {
                // Example: amount 1 and fee 0.00125 give 1.00125, which exceeds a balance of
                // 1.001, so it fails.
                BigDecimal amountBig = new BigDecimal(transactionExtra.getValue());
                BigDecimal feeBig = new BigDecimal(fee);
                BigDecimal balanceBig = new BigDecimal(tokenBalance);

                if (amountBig.add(feeBig).compareTo(balanceBig) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                // Non-BNB tokens need two checks: the amount within the token balance, and the fee
                // within the separate BNB balance, where BNB 0.001 against fee 0.00125 fails.
                BigDecimal amountBig = new BigDecimal(transactionExtra.getValue());
                BigDecimal balanceBig = new BigDecimal(tokenBalance);

                if (amountBig.compareTo(balanceBig) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                BigDecimal bnbBalanceBig = new BigDecimal(bnbBalance);
                BigDecimal feeBig = new BigDecimal(fee);

                if (feeBig.compareTo(bnbBalanceBig) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }

            BigDecimal amountBigDecimal = new BigDecimal(transactionExtra.getValue());
            BigDecimal balanceBigDecimal = new BigDecimal(tokenBalance);

            if (amountBigDecimal.compareTo(balanceBigDecimal) == 1) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            // The limit counts UTF-8 bytes, not characters: 85 three-byte characters (255 bytes)
            // pass, and 86 (258 bytes) fail.
            String memo = mEosAddMemoEdit.getText().toString().trim();

            try {
                if (memo.getBytes("utf-8").length > 256) {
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
     * 显示联系人信息
     *
     * @param addressInfo 地址信息
     */
    private void showContactInfo(AddressInfo addressInfo) {

        // Image and name are replaced only when the lookup supplies them; otherwise earlier
        // values, such as those from a contact, remain.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {

            com.bumptech.glide.Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())//设置被加载图片
                    .error(R.mipmap.portrait_default)//占位图片
                    .dontAnimate()
                    .into(mTransferHeaderCiv);//传入imageview

            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }

        // Only value 2 marks KYC and shows the badge; any other value clears both.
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
     * 显示联系人信息
     *
     * @param bean 联系人信息
     */
    private void showContact(ContactAddressBean bean) {

        // Switches to the contact header and makes the contact's address the recipient; KYC and
        // badge are reset here and can be set again by a later showContactInfo.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);


        com.bumptech.glide.Glide.with(this)
                .load(bean.getHeaderimg())//设置被加载图片
                .error(R.mipmap.portrait_default)//占位图片
                .dontAnimate()
                .into(mTransferHeaderCiv);//传入imageview


        transactionExtra.setKyc(false);
        mTransferNamebadgeTv.setVisibility(View.GONE);

        mTransferTonameTv.setText(String.format("%s", bean.getName()));

        // A contact note prefills the memo only when non-empty; openConfirmTransfer rereads the
        // field anyway.
        if (!TextUtils.isEmpty(bean.getNote())) {
            mEosAddMemoEdit.setText(bean.getNote());
            transactionExtra.setNote(bean.getNote());
        }

        transactionExtra.setToName(bean.getName());

        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress());
        transactionExtra.setToContactImg(bean.getHeaderimg());
    }
}
