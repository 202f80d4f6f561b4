/*
 * Runs the Solana send screen for SOL and for other tokens. It reads the chosen token, the contact
 * and a prefilled address from the intent, watches the address and amount fields, and shows the
 * sender's balance and the network fee. The presenter answers through the View2 callbacks:
 * returnSolanaFee replaces the fee, setAccountInfo replaces the balance and collects the sender's
 * token accounts, and getAddressInfoSuccess shows any risk warning for the recipient. The fields
 * balance, fee, rawBalance, hasAmount and transferAccounts link those callbacks to the Next path,
 * which runs validParams, then checkSplAccountAndConfirm, then isNeedCreateSplAccount, which
 * builds the confirm route's extras.
 */
package com.melnetix.module.solana.activity.transfer;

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
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.solana.SolanaTransferAccount;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import app.wallet.AppDataManager;
import app.wallet.core.solana.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through the route path below. The intent extras CONTACT_INFO, TOKENMARKETBEAN and
 * TRANSFER_RESULT_ADDRESS are read in initViews, and validParams and the amount watcher return
 * early when TOKENMARKETBEAN is absent.
 */
@Route(path = "/solana/transfer")
public class SolanaTransferActivity extends BaseSolanaActivity implements SolanaTransferContract.View2 {

    /**
     * Injected in initInjector, attached to this view there, and detached in onDestroy.
     */
    @Inject
    SolanaTransferPresenter<SolanaTransferContract.View2> presenter;

    @BindView(2131428417)
    CircleImageView      mTransferHeaderCiv;//收款人头像
    @BindView(2131428443)
    AppCompatTextView    mTransferTonameTv;//收款人昵称
    @BindView(2131428420)
    AppCompatImageView   mTransferNamebadgeTv;//收款人验证标识图
    @BindView(2131428408)
    AppCompatTextView    mTransferCollierTv;
    @BindView(2131428411)
    AppCompatImageView   mTransferDetectionIv;//安全检测动画
    @BindView(2131428412)
    LinearLayout         mTransferDetectionLl;
    @BindView(2131428442)
    AutofitTextView      mTransferToaddressTv;//转账地址
    @BindView(2131427755)
    AppCompatEditText    mEosTransferAccountEdit;//转账地址输入框
    @BindView(2131427762)
    AppCompatButton      mEosTransferPasteBtn;//粘贴按钮
    @BindView(2131427757)
    AppCompatTextView    mEosTransferAssetTv;//剩余余额文本
    @BindView(2131427760)
    AppCompatEditText    mEosTransferMoneyEdit;//转账输入框
    @BindView(2131427756)
    AppCompatTextView    mEosTransferAliasTv;//转账币种文本
    @BindView(2131427765)
    AppCompatTextView    mEosTransferYmoneyTv;
    @BindView(2131427766)
    View                 mEosTransferAddressHeader;
    @BindView(2131427945)     LinearLayout     mKsmTipLl;//tip布局
    @BindView(2131427944)
    AppCompatEditText    mKsmTipEdit;
    @BindView(2131427943)
    AppCompatTextView    mKsmTipAliasTv;
    @BindView(2131427769)
    AppCompatTextView    mSoltarixFeeTv;//费率
    @BindView(2131428210)
    AppCompatTextView    mSetDelayTimeTv;//延时设置按钮
    @BindView(2131427761)
    AppCompatButton      mEosTransferNextBtn;//下一步按钮
    @BindView(2131427758)     View mEosTransferContactHeader;
    @BindView(2131427710)      AppCompatEditText    mMemoEdit;
    @BindView(2131428426)
    View                 mTransferSeekBarLl;
    @BindView(2131428425)
    CrystalSeekbar       mTransferSeekbar;
    @BindView(2131427730)
    AppCompatTextView    mEosMenoPromtTv;
    @BindView(2131427727)
    LinearLayout         mEosMemoLl;
    @BindView(2131427729)
    AppCompatButton      mEosMemoPasteBtn;
    @BindView(2131427759) LinearLayout         mMarqueeView;//风险提示消息布局
    @BindView(2131427728)
    LinearLayout         mEosMenoPromtLl;
    @BindView(2131428341)        Toolbar              mToolbar;
    @BindView(2131428355) AppCompatTextView  mToolbarTitleTv;
    private                                 MarqueeView  marqueeView;

    /**
     * Sender's token accounts with their raw amounts. setAccountInfo fills this list for non-SOL
     * tokens, and isNeedCreateSplAccount reads it in order to split the amount across accounts.
     */
    private ArrayList<SolanaTransferAccount> transferAccounts;
    /**
     * Spendable amount in whole-token units. It starts as the token's stored balance, and
     * setAccountInfo replaces it with a figure rounded down to four places.
     */
    private                                 String       balance = "0";
    /**
     * Network fee in SOL, used for the label and in the SOL balance checks. returnSolanaFee
     * overwrites it only with a non-empty value.
     */
    private                                 String       fee     = "0.000005";
    private                                 BigDecimal   amountInUnits = new BigDecimal("0");
    /**
     * Set by the amount watcher. It is false while the field is empty or holds only a dot, and
     * validParams reports that case as a missing amount.
     */
    private                                 boolean      hasAmount;
    private                                 TokenMarketBean token;
    private                                 TransactionExtra transactionExtra;
    private                                 MonetaryUnitBean monetaryUnit;
    /**
     * Trimmed text of the address field, passed to the confirm screen as SHOW_TO_ADDRESS. It stays
     * null until the address watcher emits.
     */
    private                                 String           toAddress;
    /**
     * SOL balance in units of 10^9 per SOL. It comes first from the stored base token and later
     * from setAccountInfo, and the fee checks divide it back down.
     */
    private String rawBalance = "0";

    @Override
    public int getLayoutId() {
        return R.layout.vapor_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView because presenter is null until then. Attaching
        // lets the presenter's callbacks reach this screen.
        getSolanaActivityComponent().injectTransfer(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent fires only while the
        // screen is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        transactionExtra = new TransactionExtra();
        ContactAddressBean addressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String transferAccount = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // Shows the default fee until returnSolanaFee delivers the loaded one.
        mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), fee, "SOL"));
        mSetDelayTimeTv.setVisibility(View.GONE);//隐藏延时设置
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mSoltarixFeeTv.setVisibility(View.VISIBLE);
        mEosMemoLl.setVisibility(View.GONE);
        mEosMemoPasteBtn.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mTransferSeekBarLl.setVisibility(View.GONE);
        TokenMarketBean baseToken = presenter.getTokenMarket("");
        if(baseToken!=null&&!TextUtils.isEmpty(baseToken.getBalance())){
            // Converts the stored SOL balance to raw units; for example, "1.5" times 10^9 gives
            // 1500000000. Without a stored balance, rawBalance stays "0" until setAccountInfo
            // runs.
            rawBalance = new BigDecimal(baseToken.getBalance()).multiply(BigDecimal.TEN.pow(9)).stripTrailingZeros().toPlainString();
        }
        mKsmTipAliasTv.setText("SOL");
        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer),token.getAlias()));
            mEosTransferAssetTv.setText(String
                    .format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(token.getBalance())), token
                            .getSymbol()));
            // Both the fee request and the balance request below answer later, through
            // returnSolanaFee and setAccountInfo.
            presenter.loadSolanaFee();
            balance = token.getBalance();
            mEosTransferAliasTv.setText(token.getAlias());
            transactionExtra.setAlias(token.getAlias());
            transactionExtra.setTokenLogo(token.getImg());
            transactionExtra.setData(token.getSymbol());
            transactionExtra.setContractAddress(token.getAddress());
            // The decimal count stored here scales the typed amount in the amount watcher.
            transactionExtra.setDecimal(token.getDecimals());
            SolanaWalletInfoBean defaultAccount = presenter.getActiveSolanaWallet();
            // Without an active wallet no balance is requested, so balance keeps the token's
            // stored value and transferAccounts stays unset.
            if (defaultAccount != null) {
                transactionExtra.setFromHeadImg(defaultAccount.getHeadImg());
                // 得到钱包账户信息
                presenter.loadBalance(defaultAccount.getAddress(), token.getAddress(),token.getAlias().equals("SOL"));
            }
        }

        // A prefilled address is written into the field and looked up right away.
        if (!TextUtils.isEmpty(transferAccount)) {
            mEosTransferAccountEdit.setText(transferAccount);
            presenter.getAddressInfo(transferAccount, "SOLANA");
        }
        // A chosen contact replaces the editable address header with the contact header and sets
        // the recipient from the contact.
        if (addressBean != null && transactionExtra != null) {
            showContactHeader(addressBean);
            presenter.getAddressInfo(addressBean.getAddress(), "SOLANA");
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView emits the field's current text on subscribe. When both a contact and a
        // prefilled address exist, that first emission is skipped, so the prefilled text neither
        // starts another lookup nor, if valid, replaces the contact's address as the recipient.
        RxTextView
                .textChanges(mEosTransferAccountEdit)
                .skip(addressBean != null && !TextUtils.isEmpty(transferAccount) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    toAddress = charSequence.toString().trim();
                    // Only an address that passes validation starts a lookup. Other text becomes
                    // the recipient too while the address header shows, so validParams refuses it.
                    if (AddressValidator.isValid(35,toAddress)) {
                        transactionExtra.setTo(toAddress);
                        presenter.getAddressInfo(toAddress, "SOLANA");
                    } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                        transactionExtra.setTo(toAddress);
                    }
                });
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView
                .textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // An empty field or a lone dot cannot be parsed as a BigDecimal. Such text
                    // instead resets the fiat estimate to the bare unit and clears hasAmount.
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim())
                            || token == null || transactionExtra == null) {
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasAmount = false;
                        return;
                    }
                    hasAmount = true;

                    String valueAmount = charSequence.toString().trim();
                    // Scales the amount to raw units and truncates; for example, "1.23456" with 4
                    // decimals gives 12345.6, stored as 12345.
                    amountInUnits = new BigDecimal(valueAmount).multiply
                            (BigDecimal.valueOf(Math.pow(10, transactionExtra.getDecimal()))).setScale(0,BigDecimal.ROUND_DOWN);
                    // The fiat estimate is the amount times the token's last price, or zero when
                    // no price is known; for example, 2 tokens at 1.5 give 3 before formatting.
                    BigDecimal value = new BigDecimal(token.getLast() != null ? token.getLast() : "0.00");
                    BigDecimal transfer = value.multiply(new BigDecimal(valueAmount));

                    String money = monetaryUnit.getUnitFormat(this, transfer);

                    transactionExtra.setTotalMoney(money);
                    mEosTransferYmoneyTv.setText(money);
                    // validParams and the confirm screen later read this typed text as the value,
                    // not the scaled amount.
                    transactionExtra.setValue(valueAmount);

                });

    }

    @Override
    public void onDestroy() {
        // Mirrors the EventBus registration in initViews and the attach in initInjector.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Only the first clip item is used. Setting it on the field fires the address watcher, which
     * does the validation and the lookup.
     */
    private void pasteAddress() {
        ClipboardManager managerClip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (managerClip == null) {
            return;
        }
        if (transactionExtra == null) {
            return;
        }
        ClipData clipData = managerClip.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item itemAt = clipData.getItemAt(0);
            if (itemAt != null) {
                CharSequence text = itemAt.getText();
                if (!TextUtils.isEmpty(text)) {
                    String address = text.toString();
                    onCompleted(getString(R.string.pasted));
                    mEosTransferAccountEdit.setText(address);
                }

            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure: the recipient is present, the
     * recipient is valid, an amount is present, then the balances. Confirmation starts only when
     * all of them pass.
     */
    private void validParams() {
        if (transactionExtra == null || token == null) {
            return;
        }
        if (TextUtils.isEmpty(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "SOL"));
            return;
        }

        if (!AddressValidator.isValid(35,transactionExtra.getTo())) {
            onError(getString(R.string.invaild_address));
            return;
        }

        if (!hasAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }
        // For SOL, the amount plus the fee must fit in balance. For example, a balance of 1.0 with
        // an amount of 1.0 fails, because 1.000005 exceeds 1.0.
        if ("SOL".equals(token.getAlias())) {
            if (new BigDecimal(transactionExtra.getValue())
                    .add(new BigDecimal(fee)).compareTo(new BigDecimal(balance)) > 0) {
                onError(token.getAlias() + getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // SOL 余额需足够支付手续费
            if (new BigDecimal(fee)
                    .compareTo(
                            new BigDecimal(rawBalance)
                                    .divide(BigDecimal.TEN.pow(9),9,RoundingMode.DOWN)) > 0) {
                onError("SOL" + getString(R.string.insufficient_balance));
                return;
            }
            // The token amount itself is compared with the summed token balance that
            // setAccountInfo produced.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) > 0) {
                onError(token.getAlias() + getString(R.string.insufficient_balance));
                return;
            }
        }
        checkSplAccountAndConfirm();
    }

    private void checkSplAccountAndConfirm() {
        if (transactionExtra == null) {
            return;
        }
        // The memo text is read only now, just before confirmation.
        transactionExtra.setNote(mMemoEdit.getText().toString().trim());
        // SOL needs no token-account check, so it goes straight on with no replacement address and
        // no new account. Other tokens continue only if isNeedCreateSplAccount is later called
        // with the result of the presenter's check.
        if(token.getAlias().equals("SOL")){
            isNeedCreateSplAccount(null, null);
        } else {
            presenter.checkSplAccount(transactionExtra.getTo(), token.getAddress());
        }
    }

    @Override
    public void isNeedCreateSplAccount(String address, String createAddress) {
        // For SOL, the sender is the active wallet, and the amount plus the fee is checked again
        // against rawBalance cut to four decimals.
        if (token.getAlias().equals("SOL")) {
            transactionExtra.setFrom(presenter.getActiveSolanaWallet().getAddress());
            // 判断 SOL 余额是否足够支付转账金额和手续费, 如果金额不够是不能转账成功的
            if (new BigDecimal(transactionExtra.getValue())
                    .add(new BigDecimal(fee)).compareTo(
                            new BigDecimal(rawBalance).divide(BigDecimal.valueOf(Math.pow(10,9)),4,RoundingMode.DOWN)) > 0) {
                onError("SOL" + getString(R.string.insufficient_balance));
                return;
            }
        }
        // A non-null address from the check replaces the recipient, and createAddress is forwarded
        // as NEW_SPL.
        if (address != null) {
            transactionExtra.setTo(address);
        }
        ArrayList<SolanaTransferAccount> toTransAccounts = new ArrayList<>();
        if (!token.getAlias().equals("SOL")) {
            // 按顺序从各 token 账户取款, 直到凑够转账金额
            BigDecimal amount = new BigDecimal("0");
            // Each account is taken whole while the running total stays at or below the wanted raw
            // amount. The account that pushes the total past it gives only the remainder and ends
            // the loop. For example, with accounts of 300 and 500 and an amount of 0.6 at 3
            // decimals (600), 300 is taken whole, then the total of 800 passes 600, so 500−200=300
            // is taken.
            for (SolanaTransferAccount solanaTransferAccount : transferAccounts) {
                amount = amount.add(new BigDecimal(solanaTransferAccount.amount));
                if (new BigDecimal(transactionExtra.getValue())
                        .multiply(BigDecimal.TEN.pow(token.getDecimals()))
                        .compareTo(amount) > -1) {
                    // New objects are added, so the entries in transferAccounts keep their full
                    // amounts.
                    SolanaTransferAccount s = new SolanaTransferAccount();
                    s.amount = solanaTransferAccount.amount;
                    s.pubkey = solanaTransferAccount.pubkey;
                    toTransAccounts.add(s);
                } else {
                    SolanaTransferAccount s = new SolanaTransferAccount();
                    s.amount = new BigDecimal(solanaTransferAccount.amount)
                            .subtract(amount.subtract(new BigDecimal(transactionExtra.getValue())
                                    .multiply(BigDecimal.TEN.pow(token.getDecimals())))).toPlainString();
                    s.pubkey = solanaTransferAccount.pubkey;
                    toTransAccounts.add(s);
                    break;
                }
            }
        }
        // SHOW_TO_ADDRESS carries the typed text, while the recipient inside TRANSFERINFO may
        // instead be the contact's address or the address returned by the check.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/solana/confirmTransfer")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .withBoolean("SOL", token.getAlias().equals("SOL"))
                .withString("SHOW_TO_ADDRESS", toAddress)
                .withString("NEW_SPL", createAddress)
                .withSerializable("TRASFER_ACCOUNTS", (Serializable) toTransAccounts)
                .navigation();
    }

    /**
     * Dispatches on the clicked view's resource id: paste, Next, or a tap on the balance text that
     * fills in the maximum amount.
     */
    @OnClick({2131427762, 2131427761, 2131427757})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_transfer_paste_btn) {
            pasteAddress();

        } else if (i == R.id.eos_transfer_next_btn) {
            validParams();

        } else if (i == R.id.eos_transfer_asset_tv) {
            // For SOL, the maximum leaves room for the fee; for example, a balance of 1.2345 gives
            // 1.234495, and a balance not above the fee gives 0. Tokens fill in the whole balance,
            // because the fee is paid in SOL.
            if (token.getAlias().equals("SOL")) {
                if (new BigDecimal(balance).compareTo(new BigDecimal(fee)) > 0) {
                    mEosTransferMoneyEdit.setText(new BigDecimal(balance).subtract(new BigDecimal(fee)).toPlainString());
                } else {
                    mEosTransferMoneyEdit.setText("0");
                }

            } else {

                mEosTransferMoneyEdit.setText(new BigDecimal(balance).toPlainString());
            }
        }
    }

    @Override
    public void returnSolanaFee(String fee) {
        // The label below is refreshed even when an empty fee keeps the old value.
        if (!TextUtils.isEmpty(fee)) {
            this.fee = fee;
        }
        mSoltarixFeeTv.setText(String.format(getString(R.string.module_fee_cost), this.fee, "SOL"));

    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {

        // After one second the detection animation stops. For a recipient whose warning equals 1,
        // the risk banner is shown with the returned message.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
            }
        }, 1000);
        // Three seconds after the result, scrolling starts if a banner was shown; marqueeView is
        // assigned only in the warning branch above. The timer is dropped when the screen is
        // destroyed.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }
                });

    }

    @Override
    public void setRecentBlockHash(SolanaBlockHash tepoSBlockHash, String amount) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // A session event of type 8 closes this screen; other types are ignored.
        if (session.getType() == 8) {
            finish();
        }
    }

    @Override
    public void setAccountInfo(SolanaBalance accountInfo, SolanaTokenAccounts tokenAccounts) {
        // Nothing changes unless the result carries a value.
        if (accountInfo != null && accountInfo.getResult().getValue() != null) {
            BigDecimal amount = new BigDecimal("0");
            // rawBalance takes the raw SOL value whichever token is shown.
            rawBalance = String.valueOf(accountInfo.getResult().getValue());
            if (token.getAlias().equals("SOL")) {
                transactionExtra.setFrom(presenter.getActiveSolanaWallet().getAddress());
                // SOL balance rounded down to four places; for example, 1234567890 with 9 decimals
                // gives 1.2345.
                amount = new BigDecimal(accountInfo.getResult().getValue().longValue()).divide(BigDecimal.valueOf(Math.pow(10, token.getDecimals())),4,RoundingMode.DOWN);
            } else {
                // For tokens, every token account's raw amount is summed and recorded, and the
                // first account becomes the sender. With no token accounts the balance shows 0 and
                // transferAccounts keeps its earlier value.
                if (tokenAccounts != null &&
                        tokenAccounts.getResult().getValue() != null
                        && tokenAccounts.getResult().getValue().size() > 0) {
                    transactionExtra.setFrom(tokenAccounts.getResult().getValue().get(0).getPubkey());
                    BigDecimal solAmount = new BigDecimal("0");
                    transferAccounts = new ArrayList<>();
                    for (SolanaTokenAccounts.TokenAccounts tokenAccount : tokenAccounts.getResult().getValue()) {
                        solAmount = solAmount.add(new BigDecimal(tokenAccount.getAccount()
                                .getData().getParsed().getInfo().getTokenAmount().getAmount()));
                        SolanaTransferAccount solanaTransferAccount = new SolanaTransferAccount();
                        solanaTransferAccount.amount = tokenAccount.getAccount()
                                .getData().getParsed().getInfo().getTokenAmount().getAmount();
                        solanaTransferAccount.pubkey = tokenAccount.getPubkey();
                        transferAccounts.add(solanaTransferAccount);
                    }
                    // For example, raw amounts of 300 and 500 with 3 decimals sum to 800, shown as
                    // 0.8.
                    amount = solAmount.divide(BigDecimal.valueOf
                            (Math.pow(10, token.getDecimals())),4,RoundingMode.DOWN);
                }
            }
            this.balance = amount.toPlainString();
            mEosTransferAssetTv.setText(String
                    .format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(amount), token
                            .getSymbol()));
        }
    }

    @Override
    public void submitTraSuccess(String txId) {
    }

    /**
     * Swaps the editable header for the contact header and sets the recipient, name and picture on
     * transactionExtra. A failed image load falls back to the default portrait.
     */
    private void showContactHeader(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this).load(bean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);//不显示标识
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress());
        transactionExtra.setToContactImg(bean.getHeaderimg());
    }
}
