/*
 * Collects a token transfer (recipient, amount, memo and gas price) into one TransactionExtra and,
 * once checked, passes it to the confirm screen. initViews reads the intent extras, fills in the
 * token, sender and recipient fields, and asks the presenter for the balance and the gas price.
 * The presenter's replies arrive in returnCurrentBalance, returnGasPrice and returnAccountIsExit.
 * Text watchers and the fee seekbar keep writing into the shared TransactionExtra as the user
 * edits. The next button runs validParams, which asks the presenter to accept the recipient and
 * then checks the amount, balance and memo before navigating.
 */
package com.melnetix.module.ft.ui.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.utils.ShortNameValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import app.callback.FlagCallback;
import app.wallet.AppDataManager;
import app.wallet.module.res.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Reached through the "/ft/transfer" route and implements the view side of the transfer contract,
 * so the presenter reports results back through the return* methods below.
 */
@Route(path = "/ft/transfer")
public class FTTransferActivity extends BaseFTActivity implements TransferContract.TransferView {

    @Inject
    TransferPresenter<TransferContract.TransferView> presenter;

    @BindView(2131428342)
    Toolbar mToolbar;
    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131427756)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(2131427757)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(2131427758)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(2131427761)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(2131427766)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(2131427711)
    AppCompatEditText mEosAddMemoEdit;
    @BindView(2131427731)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(2131428000)
    MarqueeView mMarqueeviewTv;
    @BindView(2131427763)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(2131427762)
    AppCompatButton mEosTransferNextBtn;
    @BindView(2131428412)
    AppCompatImageView mTransferDetectionIv;
    @BindView(2131428413)
    LinearLayout mTransferDetectionLl;
    @BindView(2131427760)
    LinearLayout mEosMarqueeView;
    @BindView(2131427730)
    AppCompatButton mEosMenoPasteBtn;
    @BindView(2131428418)
    CircleImageView mTransferHeaderCiv;
    @BindView(2131428421)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(2131428444)
    AppCompatTextView mTransferTonameTv;
    @BindView(2131428443)
    AutofitTextView mTransferToaddressTv;
    @BindView(2131428409)
    AppCompatTextView mTransferCollierTv;
    @BindView(2131428211)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(2131428426)
    CrystalSeekbar mTransferSeekbar;
    @BindView(2131427767)
    View mEosTransferAddressHeader;
    @BindView(2131427759)
    View mEosTransferContactHeader;

    /**
     * Set only by the amount watcher: true while the amount text is non-empty and not a lone ".";
     * validParams refuses to continue while it is false.
     */
    private boolean hasAmount;
    /**
     * Taken from AppDataManager in initViews and used to format fiat estimates for both the amount
     * and the fee.
     */
    private MonetaryUnitBean monetaryUnit;
    /**
     * Holds every field of the pending transfer and is sent as a Parcelable to the confirm route;
     * created first in initViews because every later step writes into it.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarket;
    /**
     * Snapshot of the token's last price, used as the divisor when the fee is converted; null,
     * empty or zero makes the converted fee zero.
     */
    private String unitPrice;
    /**
     * Starts at "0" so that the balance comparison and the asset-tap shortcut still work before
     * the presenter replies; replaced by returnCurrentBalance.
     */
    private String currentBalance = "0";
    /**
     * The fee in whole units for the chosen gas price, recomputed on every seekbar change from
     * price × 200000 / 10^18.
     */
    private BigDecimal gasFee;
    private MarqueeView marqueeView;
    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because the presenter field is only filled in
        // by inject.
        getFTActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent can close this screen
        // only while it is alive.
        EventBus.getDefault().register(this);

        transactionExtra = new TransactionExtra();
        ContactAddressBean addressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        // Without a token record, the title, decimals, contract and balance query are all skipped,
        // and the decimal count keeps the TransactionExtra default that the amount filter later
        // uses.
        if (null != tokenMarket) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setActionType(517);

            // The native token with this contract address is always given 18 decimals, whatever
            // the market record says.
            if ("FT".equals(tokenMarket.getSymbol()) && "ftio.token".equals(tokenMarket.getAddress())) {
                transactionExtra.setDecimal(18);
            } else {
                transactionExtra.setDecimal(tokenMarket.getDecimals());
            }
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // The balance is queried only when there is an active wallet. Its reply in
            // returnCurrentBalance reads tokenMarket, which is non-null on this path.
            FTWalletInfoBean walletInfoBean = presenter.getActiveFTWallet();
            if (null != walletInfoBean) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getWalletName());
                presenter.queryBalance(walletInfoBean.getWalletName());
            }
        }
        // An address handed back in the intent pre-fills the field and the recipient, and starts
        // the detection animation.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
            transactionExtra.setTo(address);
            checkAccount(address);
        }

        // With a contact, the contact header replaces the address header. That choice controls
        // whether the account watcher accepts text that is not a valid short name.
        if (null != addressBean && null != transactionExtra) {
            showContact(addressBean);
            startDetection(addressBean.getAddress());
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        //用户名监听
        RxTextView.textChanges(mEosTransferAccountEdit).skip(addressBean != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(this.bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            // The skip above drops the first emission, which is the field's current text, when
            // both a contact and an address extra exist. Without it, that text would overwrite the
            // lowercased contact address that showContact already stored as the recipient.
            @Override
            public void call(CharSequence sequence) {
                // The recipient is updated when the lowercased text is a valid short name, and
                // with invalid text too while the address header shows, so the check refuses it.
                String newText = sequence.toString().trim().toLowerCase();
                if (ShortNameValidator.isValidName(newText)) {
                    transactionExtra.setTo(newText);
                } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    transactionExtra.setTo(newText);
                }
            }
        });
        // Leaving the field with text re-runs the account check. Leaving it empty, or focusing it,
        // hides the marquee panel if it is visible.
        mEosTransferAccountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    String accountName = mEosTransferAccountEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(accountName)) {
                        checkAccount(accountName);
                    } else {
                        if (mEosMarqueeView.getVisibility() == View.VISIBLE)
                            mEosMarqueeView.setVisibility(View.GONE);
                    }
                } else {
                    if (mEosMarqueeView.getVisibility() == View.VISIBLE)
                        mEosMarqueeView.setVisibility(View.GONE);
                }
            }
        });
        //输入金额
        DecimalInputFilter2 inputFilter2 = new DecimalInputFilter2(transactionExtra.getDecimal());
        // The filter takes the decimal count chosen in the token block above, so it has to be
        // built after that block.
        InputFilter [] filters = {inputFilter2};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence sequence) {
                // A lone "." is excluded because new BigDecimal(".") would throw. Example: last
                // price "2.5" and amount "4" give 10.0, which is formatted by monetaryUnit and
                // stored as the total money. On clearing, value keeps its last text, but
                // hasAmount=false blocks the next step.
                if (!TextUtils.isEmpty(sequence.toString().trim()) && !".".equals(sequence.toString().trim())
                        && null != tokenMarket && null != transactionExtra) {
                    hasAmount = true;
                    String eosTo = sequence.toString().trim();
                    BigDecimal usdX = new BigDecimal(tokenMarket.getLast() != null ?
                            tokenMarket.getLast() : "0.00").multiply(new BigDecimal(eosTo));
                    String unitFormat = monetaryUnit.getUnitFormat(FTTransferActivity.this, usdX);
                    transactionExtra.setTotalMoney(unitFormat);
                    mEosTransferYmoneyTv.setText(unitFormat);
                    transactionExtra.setValue(eosTo);
                } else {
                    mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    hasAmount = false;
                }
            }
        });

        List<TokenMarketBean> marketBeans = presenter.getTokenMarketList();
        if (marketBeans != null && !marketBeans.isEmpty()) {
            TextUtils.isEmpty(marketBeans.get(0).getLast());
        }

        // Copied once here. The gas price reply arrives later in returnGasPrice, whose seekbar
        // listener reads this field.
        unitPrice = null != tokenMarket ? tokenMarket.getLast() : null;
        presenter.getGasPrice();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession sessionData) {
        // Only sessions of type 8 close the screen; every other type is ignored.
        if (sessionData.getType() == 8) {
            finish();
        }
    }


    /**
     * 开始动画检测合法账户
     */
    private void startDetection(String accountName) {
        mTransferDetectionLl.setVisibility(View.GONE);
        Animation mAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        mTransferDetectionIv.startAnimation(mAnim);

    }

    /**
     * 账号输入框检测账户合法性
     *
     * @param accountName
     */
    private void checkAccount(String accountName) {
        startDetection(accountName);
    }

    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            // The memo is read at navigation time so the latest edits are sent, and it overrides
            // any note copied from a contact.
            transactionExtra.setNote(mEosAddMemoEdit.getText().toString().trim());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }


    /**
     * 粘贴账户
     */
    private void pasteAccount() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData clipData = cmb.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    String name = item.getText() != null ? item.getText().toString() : "";
                    if (!TextUtils.isEmpty(name)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(name);
                        checkAccount(name);
                    }
                }
            }
        }
    }

    /**
     * 粘贴备注
     */
    private void pasteMemo() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData data = cmb.getPrimaryClip();
            if (data != null) {
                ClipData.Item item = data.getItemAt(0);
                if (item != null) {
                    String memo = item.getText() != null ? item.getText().toString() : "";
                    if (!TextUtils.isEmpty(memo)) {
                        onCompleted(getString(R.string.pasted));
                        mEosAddMemoEdit.setText(memo);
                    }
                }
            }
        }
    }

    /**
     * 下一步前检测参数是否合格
     */
    private void validParams() {
        if (transactionExtra == null || tokenMarket == null || transactionExtra.getTo() == null)
            return;

        presenter.checkAccount(transactionExtra.getTo(), new FlagCallback() {
            @Override
            public void setEnabled(boolean enabled) {
                if (!enabled) {
                    String name = "Fractal";
                    onError(String.format(getString(R.string.please_enter_the_correct_module_account), name));
                } else {
                    // Compared ignoring case because the recipient is stored lowercased while the
                    // sender is the raw wallet name.
                    if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                        onError(getString(R.string.address_cant_be_yourself));
                        return;
                    }
                    if (!hasAmount) {
                        onError(getString(R.string.please_enter_ammount));
                        return;
                    }
                    // compareTo returning 1 means the amount is strictly greater, so sending
                    // exactly the whole balance passes, e.g. value "5" against balance "5".
                    if (new BigDecimal(transactionExtra.getValue())
                            .compareTo(new BigDecimal(currentBalance)) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                    String memo = mEosAddMemoEdit.getText().toString().trim();
                    try {
                        // The limit is on UTF-8 bytes, not characters: 100 three-byte characters
                        // make 300 bytes and are rejected, while 256 ASCII characters pass.
                        byte[] data = memo.getBytes("utf-8");
                        if (data.length > 256) {
                            FTTransferActivity.this.onError(R.string.most_256_charter);
                            return;
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    openConfirmTransfer();
                }
            }
        });
    }

    @OnClick({2131427763, 2131427762, 2131427730, 2131427758})
    public void onViewClicked(View view) {
        // Tapping the asset text fills the amount with the full balance. The amount watcher then
        // sets hasAmount and the value as if it had been typed.
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteAccount();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_meno_paste_btn) {
            pasteMemo();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            mEosTransferMoneyEdit.setText(currentBalance);
        }
    }

    @Override
    public void returnAccountIsExit(boolean exit) {
        // A known account hides the detection row. An unknown one only hides the marquee panel if
        // it is showing.
        if (exit) {
            mTransferDetectionLl.setVisibility(View.GONE);
        } else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE)
                mEosMarqueeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnCurrentBalance(String balance) {
        // Kept as the raw string so validParams can compare it exactly as a BigDecimal;
        // tokenMarket is non-null because the balance is only queried inside the token block.
        currentBalance = balance;
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), balance, tokenMarket.getAlias()));
    }



    @Override
    public void returnGasPrice(final double gasPrice) {
        // price is the gas price divided by 10^9, the unit in which the 20 threshold below is
        // tested; gasPriceGwei is not read afterwards.
        final BigDecimal price = new BigDecimal(gasPrice).divide(new BigDecimal(BigInteger.TEN.pow(9)));
        final String gasPriceGwei = price.toPlainString();
        // Until the seekbar moves, the transfer carries the unadjusted integer gas price and a
        // fixed gas limit of 200000.
        transactionExtra.setGasPrice("" + new BigDecimal(gasPrice).toBigInteger());
        transactionExtra.setGasLimit(new BigDecimal(200000).toPlainString());
        mTransferSeekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white)
                       .apply();
        // The thumb starts at 50, the point where the gas price is left unchanged; each step away
        // from 50 moves it down (below) or up (above).
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setMinStartValue(50);
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Above 20 (in 10^9 units), each step is 20/50 = 0.4×10^9. Example: gasPrice
                // 30×10^9 at value 60 gives 30+4 = 34×10^9, so the fee is 34×10^9 × 200000 / 10^18
                // = 0.0068. At value 0 it gives 10×10^9.
                if (price.compareTo(new BigDecimal(20)) > 0) {
                    if (value.intValue() <= 50) {
                        BigDecimal ecDecimal = new BigDecimal(20).divide(new BigDecimal(50)).multiply(new BigDecimal(50 - value.intValue()));
                        BigDecimal decimal = new BigDecimal(BigInteger.TEN.pow(9)).multiply(ecDecimal);
                        gasFee =
                                new BigDecimal(gasPrice).subtract(decimal).multiply(new BigDecimal(200000)).divide(new BigDecimal(BigInteger.TEN.pow(18)));
                        transactionExtra.setGasPrice(new BigDecimal(gasPrice).subtract(decimal).setScale(0).toPlainString());

                    } else {
                        BigDecimal ecDecimal = new BigDecimal(20).divide(new BigDecimal(50)).multiply(new BigDecimal
                                (value.intValue() - 50));
                        BigDecimal decimal = new BigDecimal(BigInteger.TEN.pow(9)).multiply(ecDecimal);
                        gasFee =
                                new BigDecimal(gasPrice).add(decimal).multiply(new BigDecimal(200000)).divide(new BigDecimal(BigInteger.TEN.pow(18)));
                        transactionExtra.setGasPrice(new BigDecimal(gasPrice).add(decimal).setScale(0).toPlainString());
                    }
                } else {
                    // At or below 20, each step is only 0.2/50 = 0.004×10^9. Example: gasPrice
                    // 10×10^9 at value 0 becomes 10 − 0.2 = 9.8×10^9, a fee of 0.00196.
                    if (value.intValue() <= 50) {
                        BigDecimal ecDecimal = new BigDecimal("0.2").divide(new BigDecimal(50)).multiply(new BigDecimal(50 - value.intValue()));
                        BigDecimal decimal = new BigDecimal(BigInteger.TEN.pow(9)).multiply(ecDecimal);
                        gasFee =
                                new BigDecimal(gasPrice).subtract(decimal).multiply(new BigDecimal(200000)).divide(new BigDecimal(BigInteger.TEN.pow(18)));
                        transactionExtra.setGasPrice(new BigDecimal(gasPrice).subtract(decimal).setScale(0).toPlainString());
                    } else {
                        BigDecimal ecDecimal = new BigDecimal("0.2").divide(new BigDecimal(50)).multiply(new BigDecimal(value.intValue() - 50));
                        BigDecimal decimal = new BigDecimal(BigInteger.TEN.pow(9)).multiply(ecDecimal);
                        gasFee =
                                new BigDecimal(gasPrice).add(decimal).multiply(new BigDecimal(200000)).divide(new BigDecimal(BigInteger.TEN.pow(18)));
                        transactionExtra.setGasPrice(new BigDecimal(gasPrice).add(decimal).setScale(0).toPlainString());
                    }
                }

                // The fee is divided by the token's last price to 8 places, rounding
                // down. It is then truncated again to 4 places for display.
                final BigDecimal gasUsed = TextUtils.isEmpty(unitPrice) || new BigDecimal(unitPrice).signum() == 0
                        ? BigDecimal.ZERO : gasFee.divide(new BigDecimal(unitPrice), 8, BigDecimal.ROUND_DOWN);
                // The fee itself, not the converted amount, is formatted as the fiat estimate.
                // Example: a fee of 0.0068 with unit price 2 gives 0.0034 in the first slot.
                String unitFormat = monetaryUnit.getUnitFormat(FTTransferActivity.this, gasFee);
                String gasCost = getResources().getString(R.string.ft_gas_cost);
                // The same formatted text is stored for the confirm screen and shown under the
                // seekbar, so both always match the last seekbar position.
                transactionExtra.setAboutGasUsed(String.format(gasCost, gasUsed.setScale(4,
                        BigDecimal.ROUND_DOWN).toPlainString(), unitFormat));
                mTransferCollierTv.setText(String.format(gasCost, gasUsed.setScale(4, BigDecimal.ROUND_DOWN).toPlainString(), unitFormat));
            }
        });
    }

    /**
     * Switches to the contact header and records the contact as the recipient. The address is
     * lowercased to match what the account watcher stores, the contact's note pre-fills the memo,
     * and a failed avatar load falls back to the default portrait.
     */
    private void showContact(ContactAddressBean contactAddressBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(contactAddressBean.getHeaderimg()).error(R.drawable.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        if (!TextUtils.isEmpty(contactAddressBean.getNote())) {
            mEosAddMemoEdit.setText(contactAddressBean.getNote());
            transactionExtra.setNote(contactAddressBean.getNote());
        }
        transactionExtra.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transactionExtra.setTo(contactAddressBean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(contactAddressBean.getHeaderimg());
    }
}
