/*
 * Builds a transfer for one token. initViews reads the contact, the token and a prefilled address
 * from the intent, fills a shared TransactionExtra with sender and token details, and asks the
 * presenter for account info. Two text-change streams then keep the recipient and the amount in
 * that extra as the user types. Meanwhile setAccountInfo and setCurrentBalance replace the balance
 * string that the max fill and validParams read. The next button runs validParams, whose last
 * step, openConfirmTransfer, adds the memo and routes on. EventBus registration made in initViews
 * is undone in onDestroy.
 */
package com.melnetix.module.dranovo.activity.transfer;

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
import com.melnetix.module.common.bean.dranovo.DranoVoAccountInfo;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import app.wallet.AppDataManager;
import com.melnetix.module.dranovo.R;
import com.melnetix.module.dranovo.R2;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Transfer screen for DranoVo tokens. It collects the recipient, amount and memo, checks them in
 * validParams and passes a TransactionExtra to the confirmation route.
 */
@Route(path = "/dranovo/transfer")
public class DranoVoTransferActivity extends BaseDranoVoActivity implements DranoVoTransferContract.View2 {

    /**
     * The presenter behind the View2 callbacks below. initViews reads its token list and active
     * wallet and asks it to load account info.
     */
    @Inject
    DranoVoTransferPresenter<DranoVoTransferContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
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
    AppCompatButton mEosTransferPasteBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_contactheader)
    View mEosTransferContactHeader;
    @BindView(R2.id.eos_transferaddress_header)
    View mEosTransferAddressHeader;
    @BindView(R2.id.soltarix_fee_tv)
    AppCompatTextView mSoltarixFeeTv;
    @BindView(R2.id.set_delay_time_tv)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(R2.id.eos_meno_promt_tv)
    AppCompatTextView mEosMenoPromtTv;
    @BindView(R2.id.eos_memo_ll)
    LinearLayout mEosMemoLl;
    @BindView(R2.id.eos_memo_promt_ll)
    LinearLayout mEosMenoPromtLl;
    @BindView(R2.id.ksm_tip_edit)
    AppCompatEditText mKsmTipEdit;
    @BindView(R2.id.ksm_tip_alias_tv)
    AppCompatTextView mKsmTipAliasTv;
    @BindView(R2.id.ksm_tip_ll)
    LinearLayout mKsmTipLl;
    @BindView(R2.id.eos_meno_paste_btn)
    AppCompatButton mEosMemoPasteBtn;
    @BindView(R2.id.transfer_seekbar_ll)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText mMemoEdit;
    /**
     * Spendable balance in whole token units, as a plain decimal string that starts at "0".
     * initViews sets it from the token, and later setAccountInfo or setCurrentBalance replaces it.
     * The max fill and the tokb check in validParams parse it with BigDecimal.
     */
    private String                        balance               = "0";
    /**
     * Created in initViews and filled in step by step by initViews, showContact and both text
     * streams. The confirmation route receives this same object.
     */
    private TransactionExtra              transactionExtra;
    private MonetaryUnitBean monetaryUnit;
    /**
     * True only while the amount field holds something other than empty text or a lone "." as
     * judged by the amount stream. validParams refuses to continue while it is false.
     */
    private boolean                       hasAmount;
    /**
     * Fee in whole units of tokt. It is shown in the fee label, subtracted by the max fill and
     * added to the amount in the tokb balance check.
     */
    private String fee = "0.002";
    /**
     * The typed amount scaled to the token's smallest unit and truncated to an integer by the
     * amount stream.
     */
    private BigDecimal rawAmount = new BigDecimal("0");
    private TokenMarketBean tokenMarketBean;
    private String mainTokenPrice;
    /**
     * Copied into the extra once, in initViews.
     */
    private String gasPrice = "200000";
    private double defaultRatio = 1.0;
    /**
     * Raw tokt coin amount from the latest account info, not divided by any decimals. It stays "0"
     * until setAccountInfo finds a tokt coin.
     */
    private String toktBalance = "0";

    // Stores the memo and opens the transfer confirmation screen.
    private void openConfirmTransfer() {
        if (transactionExtra != null) {
            // The memo is not watched while typing. It is read and trimmed only here, so the text
            // present at the moment of the tap is what the confirmation screen gets.
            transactionExtra.setNote(mMemoEdit.getText().toString().trim());
            // ARouter passes the extra as a Parcelable under the key "TRANSFERINFO", and the
            // confirmation route must read that same key.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dranovo/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Pastes the first clipboard item's text into the address field, and the address stream then
     * decides whether it becomes the recipient. Nothing happens when the clipboard service, the
     * extra, the clip or its first item is missing.
     */
    private void pasteAddress() {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        if (clip != null && transactionExtra != null) {

            ClipData clipData = clip.getPrimaryClip();

            if (clipData == null) {
                return;
            }
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);

                if (item == null) {
                    return;
                }
                // getText returns null for items that carry only a URI or an intent, so such clips
                // paste nothing.
                String pasteString = item.getText() != null ? item.getText().toString() : null;
                if (!TextUtils.isEmpty(pasteString)) {
                    // The pasted notice is shown before the field changes.
                    onCompleted(getString(R.string.pasted));
                    mEosTransferAccountEdit.setText(pasteString);
                }
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with an error toast. Only when all
     * pass does openConfirmTransfer open the confirmation screen. Does nothing without both the extra and
     * the token.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarketBean != null) {
            if (TextUtils.isEmpty(transactionExtra.getTo())) {
                onError(String
                        .format(getString(R.string.please_enter_the_correct_module_address), "DranoVo"));
                return;
            }

            // The comparison ignores case, so an address that differs from the sender only in
            // letter case is still refused. While from is unset, equalsIgnoreCase(null) is false
            // and this check passes.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            // This is the same validator call the address stream uses. Invalid text reaches the
            // extra only while the plain address header shows, and this check stops it.
            if (!AddressValidator.isValid(33, transactionExtra.getTo())) {
                onError(getString(R.string.invaild_address));
                return;
            }

            // hasAmount reflects the latest amount text, so clearing the field after typing a
            // value fails here.
            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }
            if (toktBalance.compareTo(fee) < 0){
                onError("手续费不足");
                return;
            }
            // For tokb only, the amount plus the fee must fit in the balance. For example, value
            // "1.5", fee "0.002" and balance "1.5" give 1.502 > 1.5, so the transfer stops. Other
            // tokens skip this comparison.
            if ("tokb".equals(tokenMarketBean.getAlias()) && new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(fee)).compareTo(new BigDecimal(balance)) > 0){
                onError(getString(R.string.insufficient_balance));
                return;
            }
            // Reached only after every earlier check has passed.
            openConfirmTransfer();
        }
    }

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
        // Injection fills the presenter field, so it must come before attachView, which
        // dereferences that field.
        getDranoVoActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy, so WalletSession events reach onMessageEvent
        // only while the screen is alive.
        EventBus.getDefault().register(this);
        // Price of the first entry in the presenter's token list.
        mainTokenPrice = presenter.getTokenList().get(0).getPrice();
        transactionExtra = new TransactionExtra();
        transactionExtra.setGasPrice(gasPrice);
        // Three intent extras are read: an optional contact, the token to send and an optional
        // prefilled address. Any of them may be absent.
        ContactAddressBean contactBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();


        mSetDelayTimeTv.setVisibility(View.GONE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mSoltarixFeeTv.setVisibility(View.VISIBLE);
        mEosMemoLl.setVisibility(View.VISIBLE);
        mEosMemoPasteBtn.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mTransferSeekBarLl.setVisibility(View.GONE);
        mKsmTipAliasTv.setText("tokb");
        // The fee label shows the fixed fee in tokt, whichever token is being sent.
        mSoltarixFeeTv.setText(
                String.format(getString(R.string.module_fee_cost), fee, "tokt"));

        if (tokenMarketBean != null) {
            mToolbarTitleTv.setText(
                    String.format(getString(R.string.token_tranfer), tokenMarketBean.getAlias()));

            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                    NumberFormatUtils.formatUpToEightDecimals(
                            new BigDecimal(tokenMarketBean.getBalance())),
                    tokenMarketBean.getSymbol()));
            // The token's stored balance is used until account info arrives and replaces it.
            balance = tokenMarketBean.getBalance();

            mEosTransferAliasTv.setText(tokenMarketBean.getAlias());
            transactionExtra.setAlias(tokenMarketBean.getAlias());
            transactionExtra.setTokenLogo(tokenMarketBean.getLogo());
            transactionExtra.setData(tokenMarketBean.getSymbol());
            transactionExtra.setContractAddress(tokenMarketBean.getAddress());
            transactionExtra.setDecimal(tokenMarketBean.getDecimal());

            // Without an active wallet, from stays unset and no account info is requested, so the
            // stored token balance stays in use.
            DranoVoWalletInfoBean activeDranoVoWalletAddress = presenter.getActiveDranoVoWallet();
            if (activeDranoVoWalletAddress != null) {
                transactionExtra.setFromHeadImg(activeDranoVoWalletAddress.getHeadImg());
                transactionExtra.setFrom(activeDranoVoWalletAddress.getAddress());
                presenter.loadAccountInfo(activeDranoVoWalletAddress.getAddress());
            }

        }

        // The prefilled address goes into the field, where the address stream picks it up when it
        // subscribes.
        if (!TextUtils.isEmpty(address)) {
            mEosTransferAccountEdit.setText(address);
        }

        // transactionExtra was created above, so in practice the contact alone picks the branch.
        // With a contact, the contact header shows and the contact supplies the recipient.
        // Otherwise the plain address header shows and the typed text decides the recipient.
        if (contactBean != null && transactionExtra != null) {
            showContact(contactBean);
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // RxBinding emits the field's current text when it subscribes. When both a contact and a
        // prefilled address came in, that first emission is skipped, so the address text cannot
        // replace the contact address that showContact set. In every other case the first emission
        // is processed.
        RxTextView.textChanges(mEosTransferAccountEdit).skip(contactBean != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // The text is trimmed, so spaces around a paste don't fail validation. While the
                // contact header shows, invalid text is ignored and the contact's address stays
                // the recipient.
                String destAddress = charSequence.toString().trim();
                // Text that validates updates the recipient; invalid text updates it too while the
                // address header shows, so validParams refuses it.
                if (AddressValidator.isValid(33, destAddress)) {
                    transactionExtra.setTo(destAddress);
                } else if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                    transactionExtra.setTo(destAddress);
                }
            }
        });

        // The filter is installed before the amount stream subscribes, so every text the stream
        // sees has already passed DecimalInputFilter2.
        InputFilter[] filters1 = {new DecimalInputFilter2(4)};
        mEosTransferMoneyEdit.setFilters(filters1);

        RxTextView.textChanges(mEosTransferMoneyEdit).compose(bindLifecycle()).subscribe(charSequence -> {

            // Empty text and a lone "." count as no amount, since new BigDecimal would throw on
            // either.
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())
                    && tokenMarketBean != null && transactionExtra != null) {
                hasAmount = true;
                String ammount = charSequence.toString().trim();
                // Example: "1.2345" with decimal 8 gives 1.2345 × 100000000 = 123450000. Any
                // digits beyond the token's decimals are dropped by RoundingMode.DOWN.
                rawAmount = new BigDecimal(ammount)
                        .multiply(new BigDecimal(Math.pow(10, transactionExtra.getDecimal())))
                        .setScale(0, RoundingMode.DOWN);

                // The fiat value is price times amount, with a missing price taken as zero. For
                // example, price "2.5" and amount "4" give 10, which monetaryUnit then formats for
                // display.
                BigDecimal money = new BigDecimal(
                        tokenMarketBean.getPrice() != null ? tokenMarketBean.getPrice() : "0.00")
                        .multiply(new BigDecimal(ammount));
                String totalMoney = monetaryUnit.getUnitFormat(this, money);
                transactionExtra.setTotalMoney(totalMoney);
                mEosTransferYmoneyTv.setText(totalMoney);
                // value keeps the typed decimal text rather than rawAmount, and validParams parses
                // this text for the tokb balance check.
                transactionExtra.setValue(ammount);
            } else {
                // With no amount, the fiat label shows only the unit. value and totalMoney keep
                // the last entry, but hasAmount false blocks validParams.
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                hasAmount = false;
            }
        });

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // detachView pairs with the attachView in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only session events of type 8 close the screen, and every other type is ignored.
        if (walletSession.getType() == 8) {
            finish();
        }
    }

    /**
     * One handler serves three views, and the binding class routes their clicks here. The branches
     * compare ids.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteAddress();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            // Max fill: a balance above the fee gives balance minus fee, so "1.5" − "0.002" =
            // "1.498". Otherwise the field gets "0". Setting the text runs the amount stream,
            // which updates hasAmount, value and the fiat label.
            if (new BigDecimal(balance).compareTo(new BigDecimal(fee)) > 0)
                mEosTransferMoneyEdit
                        .setText(new BigDecimal(balance).subtract(new BigDecimal(fee)).toPlainString());
            else
                mEosTransferMoneyEdit.setText("0");
        }
    }

    /**
     * Scans the account's coins once. The amount whose denom equals the token alias becomes the
     * balance, and the tokt amount becomes toktBalance; if a denom appears twice, the later entry
     * wins. A null bean or an empty coin list changes nothing. tokenMarketBean must be set, and
     * initViews requests account info only inside its token branch.
     */
    @Override
    public void setAccountInfo(DranoVoAccountInfo bean) {

        if (bean != null) {
            if (bean.getValue().getCoins() != null && bean.getValue().getCoins().size() > 0){
                // This local shadows the field, and a token missing from the coin list yields "0".
                String balance = "0";
                for (int i = 0; i < bean.getValue().getCoins().size(); i++){
                    if (bean.getValue().getCoins().get(i).denom.equals(tokenMarketBean.getAlias())){
                        balance = bean.getValue().getCoins().get(i).amount;
                    }
                    if (bean.getValue().getCoins().get(i).denom.equals("tokt")){
                        toktBalance = bean.getValue().getCoins().get(i).amount;
                    }
                }
                // The raw amount is divided by 10^decimal and cut to 4 places, so "123456789" with
                // decimal 8 gives 1.2345.
                BigDecimal b = new BigDecimal(balance).divide(new BigDecimal(Math.pow(10, tokenMarketBean.getDecimal())), 4, RoundingMode.DOWN);
                // The qualified name writes the field, not the local.
                DranoVoTransferActivity.this.balance = b.toPlainString();
                mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                        NumberFormatUtils.formatUpToEightDecimals(b), tokenMarketBean.getSymbol()));
            }
        }
    }

    /**
     * Takes a balance already in whole units and replaces the field used by the max fill and
     * validParams. tokenMarketBean must be set for the label.
     */
    @Override
    public void setCurrentBalance(BigDecimal balance) {
        DranoVoTransferActivity.this.balance = balance.toPlainString();
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset),
                NumberFormatUtils.formatUpToEightDecimals(balance), tokenMarketBean.getSymbol()));
    }

    @Override
    public void submitTraSuccess(String msg) {
    }

    /**
     * Switches to the contact header and makes the contact's address the recipient, copying its
     * name and image into the extra. Glide shows portrait_default when the header image fails to
     * load.
     */
    private void showContact(ContactAddressBean contactBean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);

        Glide.with(this).load(contactBean.getHeaderimg())
                .error(R.mipmap.portrait_default).dontAnimate()
                .into(mTransferHeaderCiv);

        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactBean.getName()));
        transactionExtra.setToName(contactBean.getName());
        mTransferToaddressTv.setText(contactBean.getAddress());
        transactionExtra.setTo(contactBean.getAddress());
        transactionExtra.setToContactImg(contactBean.getHeaderimg());
    }

}
