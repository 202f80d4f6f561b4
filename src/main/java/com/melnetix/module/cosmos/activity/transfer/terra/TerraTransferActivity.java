/*
 * Builds the form for sending a Terra token: it reads the token and an optional contact or address
 * from the launching intent, asks the presenter for balances, account data, tax cap, tax rate and
 * gas prices, and stores each result as its view callback arrives. Rx text watchers on the address
 * and amount fields keep addressValid, hasAmount, the tax figures and the shared TransactionExtra
 * in step as the user types, and the gas seekbar rewrites moduleFee and the transaction's gas
 * price. The next button runs validParams, which checks address, sender, amount and balances in
 * that order before routing the transaction to the confirm screen. String fields such as taxRate,
 * taxCap, balance, moduleBalance and moduleFee start at defaults, so anything computed before
 * their callbacks land uses those defaults.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.InputFilter;
import android.text.InputType;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraGasPrices;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.TerraAddressUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.R;
import com.melnetix.module.cosmos.R2;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import rx.Observable;

import rx.functions.Action1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path for opening this screen; openConfirmTransfer navigates to the sibling
 * "/terra/confirmTransfer" path.
 */
@Route(path = "/terra/transfer")
public class TerraTransferActivity extends BaseCosmosActivity implements TerraTransferContract2.TerraTransferView {


    @BindView(R2.id.toolbar)
    Toolbar                   mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView              mToolbarTitleTv;
    @BindView(R2.id.eos_transfer_asset_tv)
    AppCompatTextView              mEosTransferAssetTv;
    @BindView(R2.id.eos_transfer_alias_tv)
    AppCompatTextView              mEosTransferAliasTv;
    @BindView(R2.id.eos_transfer_account_edit)
    AppCompatEditText              mEosTransferAccountEdit;
    @BindView(R2.id.eos_transfer_money_edit)
    AppCompatEditText              mEosTransferMoneyEdit;
    @BindView(R2.id.eos_transfer_ymoney_tv)
    AppCompatTextView              mEosTransferYmoneyTv;
    @BindView(R2.id.eos_transfer_paste_btn)
    AppCompatButton                mEosTransferPasteBtn;
    @BindView(R2.id.eos_transfer_tax_tv)
    AppCompatTextView              mEosTransferTaxTv;
    @BindView(R2.id.eos_transfer_next_btn)
    AppCompatButton                mEosTransferNextBtn;
    @BindView(R2.id.eos_transfer_address_header)
    View                      mEosTransferAddressHeader;
    @BindView(R2.id.eos_transfer_contact_header)
    View                      mEosTransferContactHeader;
    @BindView(R2.id.eos_add_memo_edit)
    AppCompatEditText              mEosAddMemoEdit;
    @BindView(R2.id.most_charter_tv)
    AppCompatTextView              mMostCharterTv;
    @BindView(R2.id.eos_marquee_view)
    LinearLayout              mEosMarqueeView;
    @BindView(R2.id.marqueeview_tv)
    MarqueeView               mMarqueeviewTv;
    @BindView(R2.id.irisnet_transfer_ll)
    LinearLayout              mIrisEasySettingLl;
    @BindView(R2.id.transfer_gasprice_title)
    AutofitTextView mTransferGaspriceTitle;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText              mTransferGasprice;
    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText              mTransferGaslimit;
    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mIrisTransferSeekbar;
    @BindView(R2.id.iris_gas_tv)
    AppCompatTextView              mIrisGasTv;
    @BindView(R2.id.iris_setting_tv)
    AppCompatTextView              mIrisSettingTv;
    @BindView(R2.id.iris_gaoji_setting_ll)
    LinearLayout              mIrisGaojiSettingLl;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;

    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView          mTransferDetectionIv;

    /**
     * Null until initInjector runs inject; attached to this view there and detached in onDestroy.
     */
    @Inject
    TerraTransferPresenter2<TerraTransferContract2.TerraTransferView> presenter;

    /**
     * Created at the start of initViews, before any watcher subscribes, and filled in piece by
     * piece; the whole object is handed to the confirm screen as the "TRANSFERINFO" parcelable.
     */
    private TransactionExtra      transaction;

    /**
     * Token balance in display units, not base units; first taken from tokenMarket, then replaced
     * by setMirBalance or returnLunaBalance. It is parsed with new BigDecimal, so it must stay a
     * plain number string.
     */
    private String                balance = "0";

    /**
     * Network fee in LUNC, which updateGasPrice recomputes as the gas price divided by 10^6;
     * validParams uses whatever value is current.
     */
    private String moduleFee = "0.015";

    private String defaultGasLimit = "200000";

    /**
     * Base gas price in uluna units; returnGasPrices replaces it with the fetched price times
     * 10^6, and the seekbar adds its offset to this value.
     */
    private String gasPrice = "50";

    private MonetaryUnitBean      monetaryUnit;

    private TokenMarketBean       tokenMarket;

    /**
     * Set only by the amount watcher; validParams refuses to continue while it is false.
     */
    private boolean               hasAmount;
    private boolean               addressValid;

    /**
     * Assigned only when an address lookup returns a warning; the three-second timer in
     * getAddressInfoSuccess scrolls it only when it is non-null.
     */
    private MarqueeView contentMarquee;

    @BindView(R2.id.layout_transfer_detection_iv)
    LinearLayout                mTransferDetectionLl;

    @BindView(R2.id.transfer_nameBadge_tv)
    AppCompatImageView          mTransferNamebadgeTv;

    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;

    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView              mTransferTonameTv;

    //税费相关
    private String taxRate = "0";//tax gas 中可变部分
    /**
     * In base units (amount × rate × 10^decimals, rounded down) and clamped to taxCap; for uluna
     * transfers it is added to the gas price.
     */
    private String taxAmount = "0";//terra 转账总税费
    /**
     * The account's uluna balance divided by 10^6, used for non-uluna transfers to check that the
     * network fee can be paid.
     */
    private String moduleBalance = "0";
    private String taxValue = "0";//tax gas 中税费的显示值
    /**
     * Compared against taxAmount, which is in base units, so the cap from returnTaxCap must use
     * the same units. While it stays "0", any positive tax is clamped to zero.
     */
    private String taxCap = "0";//tax gas 中的最大值

    @Override
    public int getLayoutId() {
        return R.layout.iris_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because the presenter field is empty until then.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }



    @Override
    public void initViews() {

        // Registration lets onMessageEvent receive WalletSession posts; onDestroy undoes it.
        EventBus.getDefault().register(this);

        mIrisSettingTv.setVisibility(View.GONE);
        mEosTransferTaxTv.setVisibility(View.VISIBLE);

        transaction = new TransactionExtra();
        ContactAddressBean item = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String addressname = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        // tokenMarket is dereferenced here before the null check below, so the screen expects the
        // "TOKENMARKETBEAN" extra.
        transaction.setSymbol(tokenMarket.getSymbol());

        // monetaryUnit's type chooses whether the unit follows the number or precedes it; the
        // amount estimate and the gas-cost label both use it.
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        mMostCharterTv.setText(R.string.maximum_30_characters);
        mTransferGaspriceTitle.setText("Gas Price（lunc）");
        transaction.setGasLimit(defaultGasLimit);
        transaction.setContractAddress(tokenMarket.getAddress());
        transaction.setDecimal(tokenMarket.getDecimals());
        mTransferGaslimit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mTransferGasprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        mMostCharterTv.setText(R.string.most_30_charter);

        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);

        // The seekbar changes no fee until returnGasPrices installs its listener.
        mIrisTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        mIrisTransferSeekbar.setSteps(1);
        mIrisTransferSeekbar.setNormalizedMinValue(50);
        mIrisTransferSeekbar.setMaxValue(100);

        // Shows taxRate (initially "0") until an amount is typed, after which the amount watcher
        // shows taxValue instead.
        mEosTransferTaxTv.setText(String.format(getString(R.string.tax_gas), taxRate, tokenMarket.getAlias()));

        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            this.balance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            transaction.setAlias(tokenMarket.getAlias());
            transaction.setTokenLogo(tokenMarket.getImg());
            transaction.setData(tokenMarket.getSymbol());
            transaction.setContractAddress(tokenMarket.getAddress());
            transaction.setDecimal(tokenMarket.getDecimals());

            // Without an active wallet, the sender, avatar and public key stay unset and no
            // balances are requested.
            TerraWalletInfoBean from = presenter.getActiveTerraWallet();
            if (from != null) {
                transaction.setFromHeadImg(from.getHeadImg());
                transaction.setFrom(from.getAddress());
                presenter.loadAccountBalances(from.getAddress(), tokenMarket.getSymbol(),tokenMarket.getDecimals());
                transaction.setEosPublicKey(from.getAddress());
            }
        }

        // Checking the intent's address is the only route that reaches checkAddress and its remote
        // lookup; typed or pasted addresses only go through the format check in the watcher below.
        if (!TextUtils.isEmpty(addressname)) {
            mEosTransferAccountEdit.setText(addressname);
            onAddressInput(addressname);
        }
        // A contact from the intent switches to the contact header and fills the recipient;
        // otherwise the plain address header is shown.
        if (item != null && transaction != null) {
            showContact(item);
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // A matching address sets addressValid and the recipient. A non-matching one clears
        // addressValid and leaves the recipient as it was.
        RxTextView.textChanges(mEosTransferAccountEdit).compose(this.bindLifecycle()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String address = charSequence.toString().trim();
                if (TerraAddressUtils.isTerraAddress(address)) {
                    addressValid = true;
                    transaction.setTo(address);
                } else {
                    addressValid = false;
                }
            }
        });

        //小数点位数过滤器
        InputFilter[] filters = {new DecimalInputFilter2(transaction.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);
        RxTextView.textChanges(mEosTransferMoneyEdit).compose(this.bindLifecycle()).subscribe(charSequence -> {
            // Empty text and a lone "." are rejected first, because new BigDecimal would throw on
            // either of them.
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim()) && tokenMarket != null && transaction != null) {
                hasAmount = true;

                String money = charSequence.toString().trim();
                // The fiat estimate is last price × amount; for example, price 0.5 and amount 10
                // give 5, formatted to monetaryUnit's point places. A missing price gives 0.
                BigDecimal getprice = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                BigDecimal multiply = getprice.multiply(new BigDecimal(money));
                String total = "";
                if (monetaryUnit.getType() == 1) {
                    total = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(multiply, monetaryUnit.getPoint()), monetaryUnit.getUnit());
                } else {
                    total = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(multiply, monetaryUnit.getPoint()));
                }
                transaction.setTotalMoney(total);
                mEosTransferYmoneyTv.setText(total);
                transaction.setValue(money);

                // Example: rate 0.005, amount 100 and 6 decimals give 0.5 × 10^6 = 500000 base
                // units for taxAmount, and taxValue becomes 0.500000.
                taxAmount = new BigDecimal(taxRate).multiply(
                        new BigDecimal(money)).multiply(new BigDecimal(BigInteger.TEN.pow(tokenMarket.getDecimals()))).setScale(0,
                        RoundingMode.DOWN).toPlainString();//terra 转账总税费

                taxValue = new BigDecimal(taxRate).multiply(
                        new BigDecimal(money)).setScale(tokenMarket.getDecimals(),
                        RoundingMode.DOWN).toPlainString();//terra 转账总税费

                // With a cap of 300000, taxAmount becomes 300000 and taxValue 0.300000. Dividing
                // by a power of ten always terminates, so the unscaled divide cannot throw.
                if (new BigDecimal(taxAmount).compareTo(new BigDecimal(taxCap)) > 0) {
                    taxAmount = taxCap;
                    taxValue = new BigDecimal(taxAmount).divide(new BigDecimal(BigInteger.TEN.pow(tokenMarket.getDecimals()))).setScale(6,RoundingMode.DOWN).toPlainString();//terra 转账总税费
                }

                transaction.setTerraTax(taxAmount);

                // For uluna the tax is folded into the gas price; updateGasPrice applies the same
                // rule, so the result agrees whichever of the two runs last.
                if ("uluna".equals(tokenMarket.getSymbol())) {
                    transaction.setGasPrice(new BigDecimal(taxAmount).add(new BigDecimal(gasPrice)).toPlainString());
                } else {
                    transaction.setGasPrice(gasPrice);
                }

                mEosTransferTaxTv.setText(String.format(getString(R.string.tax_gas), taxValue, tokenMarket.getAlias()));
            } else {
                // An empty amount resets only the estimate and hasAmount; taxAmount, taxValue and
                // the transaction's value keep their last computed values.
                mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                hasAmount = false;
            }
        });

        // combineLatest waits for all three fields, and each textChanges emits its current text on
        // subscribe, so the button state is set at once. The memo is ignored, and an enabled
        // button does not mean the input is valid.
        Observable.combineLatest(RxTextView.textChanges(mEosTransferAccountEdit), RxTextView.textChanges(mEosTransferMoneyEdit), RxTextView.textChanges(mEosAddMemoEdit), (charSequence, charSequence2, charSequence3) -> {
            if (!TextUtils.isEmpty(charSequence.toString().trim()) && !TextUtils.isEmpty(charSequence2.toString().trim())) {
                return true;
            }
            return false;
        }).compose(this.bindLifecycle()).subscribe(aBoolean -> {
            RxView.enabled(mEosTransferNextBtn).call(aBoolean);
        });

        // The results come back through returnTaxCap, returnTaxRate and returnGasPrices. The tax
        // ones are only stored, so they affect the tax on the next amount edit.
        presenter.loadTaxCap(tokenMarket.getSymbol());
        presenter.loadTaxRate();
        presenter.loadGasPrices();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Any WalletSession event with type 8 closes this screen; other types are ignored.
        if (session.getType() == 8) {
            this.finish();
        }
    }

    /**
     * A well-formed address shows the rotating indicator and asks the presenter for address info
     * under "TERRA", with the result arriving in getAddressInfoSuccess. A malformed one only hides
     * a visible warning marquee.
     */
    private void checkAddress(String address) {
        addressValid = TerraAddressUtils.isTerraAddress(address);
        if (addressValid) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "TERRA");
        }else {
            if (mEosMarqueeView.getVisibility() == View.VISIBLE){
                mEosMarqueeView.setVisibility(View.GONE);
            }

        }

    }


    private void onAddressInput(String address) {

        checkAddress(address);
    }

    /**
     * Handles paste, next, and the asset label; tapping the asset label fills in the largest
     * sendable amount.
     */
    @OnClick({R2.id.eos_transfer_paste_btn, R2.id.eos_transfer_next_btn, R2.id.eos_transfer_asset_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        } else if (view.getId() == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (view.getId() == R.id.eos_transfer_asset_tv) {
            if (tokenMarket != null) {
                BigDecimal bigDecimal = new BigDecimal(balance);
                if ("uluna".equals(tokenMarket.getSymbol())) {
                    // Example: balance 10, fee 0.015 and rate 0.005 give 9.985 / 1.005, rounded
                    // down to 6 decimals, which is 9.935323. A balance not above the fee gives
                    // "0".
                    if (bigDecimal.compareTo(new BigDecimal(moduleFee)) > 0) {
                        //是uluna (amount + amount* tax ≤ balance - 转账费)
                        String all = bigDecimal.subtract(new BigDecimal(moduleFee))
                                .divide(new BigDecimal(taxRate).add(new BigDecimal(1)), tokenMarket.getDecimals(), RoundingMode.DOWN)
                                .stripTrailingZeros().toPlainString();

                        mEosTransferMoneyEdit.setText(all);
                    } else {
                        mEosTransferMoneyEdit.setText("0");
                    }
                } else {

                    //不是uluna (amount + amount* tax ≤ balance)
                    String all = bigDecimal.divide(new BigDecimal(taxRate).add(new BigDecimal(1)), tokenMarket.getDecimals(), RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString();
                    mEosTransferMoneyEdit.setText(all);
                }

            }
        }
    }

    private void openConfirmTransfer() {
        if (transaction != null) {
            // The memo is read once, at navigation time, because no watcher copies it into the
            // transaction.
            transaction.setNote(mEosAddMemoEdit.getText().toString().trim());

            ARouter.getInstance()
                    .build("/terra/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transaction)
                    .navigation();
        }
    }

    private void pasteFromClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null && transaction != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is used. Setting the text fires the address watcher,
                // which decides addressValid, so a non-address paste is stored as the recipient
                // but still rejected by validParams.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // 剪贴板内容可能不是文本
                    CharSequence text = item.getText();
                    String paste = text == null ? "" : text.toString();
                    if (!TextUtils.isEmpty(paste)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText((paste));
                        transaction.setTo(paste);
                    }
                }
            }
        }
    }

    /**
     * Checks run in order (address format, not the sender, amount present, balances) and the first
     * failure shows an error and stops.
     */
    private void validParams() {
        if (transaction != null && tokenMarket != null) {

            //地址无效
            if (!addressValid) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "LUNC"));
                return;
            }

            if (transaction.getTo().equalsIgnoreCase(transaction.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            //金额未输入
            if (!hasAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            if ("uluna".equals(tokenMarket.getSymbol())) {

                // For uluna, amount + tax + fee must not exceed the balance; for example, 5 +
                // 0.025 + 0.015 = 5.04 passes with a balance of 5.04 and fails with 5.03.
                if(new BigDecimal(transaction.getValue()).add(new BigDecimal(taxValue)).add(new BigDecimal(moduleFee)).compareTo(new BigDecimal(balance)) > 0) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            } else {
                //uluna 与交易币种不同 在uluna不足的情况下 无法启动转账
                 //amount + tax <= balance
                if(new BigDecimal(transaction.getValue()).add(new BigDecimal(taxValue)).compareTo(new BigDecimal(balance)) > 0) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

                if(new BigDecimal(moduleFee).compareTo(new BigDecimal(moduleBalance)) > 0) {
                    onError(getString(R.string.insufficient_module_balance, "lunc"));
                    return;
                }
            }

            openConfirmTransfer();
        }
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo info) {

        // Waits one second before stopping the indicator and applying the result.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);

            if (info != null) {
                if (info.getWarning() == 1) {
                    mEosMarqueeView.setVisibility(View.VISIBLE);
                    contentMarquee = mEosMarqueeView.findViewById(R.id.marqueeview_tv);
                    contentMarquee.setContent(info.getMsg());
                    contentMarquee.setTextColor(R.color.primary_colors_orange);
                    contentMarquee.setTextDistance(100);
                }

                // A contact header that is already shown is refreshed in place. Otherwise, a
                // non-zero isKYC switches to the contact header, and a zero value falls back to
                // the first saved contact whose address matches.
                if (mEosTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyContactInfo(info);
                } else {
                    if (info.getIsKYC() != 0) {
                        mEosTransferAddressHeader.setVisibility(View.GONE);
                        mEosTransferContactHeader.setVisibility(View.VISIBLE);

                        applyContactInfo(info);

                        mTransferToaddressTv.setText(mEosTransferAccountEdit.getText().toString().trim());
                        transaction.setTo(mEosTransferAccountEdit.getText().toString().trim());
                    } else {
                        if (mEosTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> list = presenter.loadContacts(mEosTransferAccountEdit.getText().toString().trim());
                            if (list != null && !list.isEmpty() && transaction != null) {
                                ContactAddressBean bean = list.get(0);
                                showContact(bean);
                            } else {
                                mEosTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        }, 1000);
        // Starts the warning scroll three seconds after the result, and is unsubscribed if the
        // activity is destroyed first.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(TerraTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong1) {
                if (contentMarquee != null) {
                    contentMarquee.startScroll();
                }
            }
        });

    }

    @Override
    public void returnCosmosTokensBalance(TerraAccountInfo accountInfo) {
        // The account number and sequence are copied onto the transaction for the confirm screen;
        // the asset label is redrawn from whatever balance is current.
        transaction.setAccountNumber(accountInfo.getResult().getValue().getAccount_number());
        transaction.setNonce(accountInfo.getResult().getValue().getSequence());

        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(balance)), tokenMarket.getAlias()));
    }

    @Override
    public void returnGasPrices(TerraGasPrices obj) {

        String uluna = obj.getUluna();
        // Locale.US keeps a dot as the decimal separator so BigDecimal can parse the string. For
        // example, "28.325" / 5 gives 5.665000, and times 10^6 that is 5665000.
        String uluna_price = TextUtils.isEmpty(uluna) ? "1.133" : String.format(Locale.US, "%.6f", Double.valueOf(uluna)/Double.valueOf(5));
        // The fee is paid in uluna, so this is scaled by 10^6, matching updateGasPrice.
        gasPrice = new BigDecimal(uluna_price).multiply(new BigDecimal(BigInteger.TEN.pow(6))).toPlainString();

        updateGasPrice(new BigDecimal(gasPrice));
        mIrisTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number number) {
                if (transaction != null) {

                    BigDecimal gas = new BigDecimal("0");
                    double velocity = number.doubleValue();
                    // The slider value × 100 is added to the fetched price and rounded down; for
                    // example, 50 on top of 5665000 gives 5670000, which is a fee of 5.670000.
                    gas = new BigDecimal(velocity).multiply(new BigDecimal(100)).add(
                            new BigDecimal(gasPrice)).setScale(0, RoundingMode.DOWN);

                    updateGasPrice(gas);
                }
            }
        });
    }

    /**
     * Divides by 10^6 to six places, rounding down, to get moduleFee in LUNC, then shows that fee
     * with its fiat estimate and writes the transaction's gas price.
     */
    private void updateGasPrice(BigDecimal gasprice) {
        BigDecimal divide = gasprice.divide(new BigDecimal(BigInteger.TEN.pow(6)), 6,
                RoundingMode.DOWN);
        moduleFee = divide.toPlainString();
        BigDecimal getprice = new BigDecimal(tokenMarket != null && tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
        BigDecimal multiply = getprice.multiply(divide);
        String total;
        if (monetaryUnit.getType() == 1) {
            total = String.format("≈ %s %s", NumberFormatUtils.formatWithScale(multiply, monetaryUnit.getPoint()), monetaryUnit.getUnit());
        } else {
            total = String.format("≈ %s%s", monetaryUnit.getUnit(), NumberFormatUtils.formatWithScale(multiply, monetaryUnit.getPoint()));
        }

        String format = getResources().getString(R.string.gas_cost);
        // The gas_cost string is post-processed so any "ETH" in it reads "LUNC".
        mIrisGasTv.setText(String.format(format, moduleFee, total).replace("ETH", "LUNC"));

        if ("uluna".equals(tokenMarket.getSymbol())) {
            transaction.setGasPrice(gasprice.add(new BigDecimal(taxAmount)).toPlainString());
        } else {
            transaction.setGasPrice(gasprice.toPlainString());
        }

    }

    /**
     * Fills both the header and the transaction from a saved contact. Setting the address text
     * fires the address watcher, which sets addressValid if the address is well-formed.
     */
    private void showContact(ContactAddressBean bean) {
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(this).load(bean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        transaction.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transaction.setTo(bean.getAddress());
        transaction.setToContactImg(bean.getHeaderimg());
        mEosTransferAccountEdit.setText(bean.getAddress());
    }

    /**
     * The avatar and name are overwritten only when present, so earlier values survive an empty
     * field. Only isKYC 2 marks the recipient and shows the badge.
     */
    private void applyContactInfo(AddressInfo info) {
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            com.bumptech.glide.Glide.with(this).load(info.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transaction.setToContactImg(info.getHeadimgUrl());
        }

        if (info.getIsKYC() == 2) {
            transaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transaction.setToName(info.getName());
        }
    }

    @Override
    public void setMirBalance(String balance) {
        // Replaces the balance used by the max-amount button and validParams, and redraws the
        // asset label.
        this.balance = balance;

        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(this.balance)), tokenMarket.getAlias()));
    }

    @Override
    public void returnLunaBalance(TerraBalance terraBalance) {
        // Scans every denomination returned. For a uluna token, both balance and moduleBalance are
        // set from the same entry. An empty or null result changes nothing, and the asset label is
        // not redrawn here.
        if (terraBalance.getResult() != null && terraBalance.getResult().size() > 0) {
            for (TerraBalance.LunaBalance balance : terraBalance.getResult()) {
                if (tokenMarket.getSymbol().equals(balance.getDenom())) {
                    // Chain amounts are in base units. For example, 12345678 with 6 decimals
                    // becomes 12.345678. The division is exact. The uluna amount is scaled by
                    // uluna's 6 decimals.
                    this.balance = new BigDecimal(balance.getAmount().longValue()).divide(new BigDecimal(BigInteger.TEN.pow(tokenMarket.getDecimals()))).toPlainString();
                }

                if ("uluna".equals(balance.getDenom())) {
                    this.moduleBalance = new BigDecimal(balance.getAmount().longValue()).divide(new BigDecimal(BigInteger.TEN.pow(6))).toPlainString();
                }
            }
        }
    }

    @Override
    public void returnTaxCap(String amount) {
        // Stored as given, in the same base units as taxAmount. A tax already computed is not
        // recapped until the amount changes.
        taxCap = amount;
    }

    @Override
    public void returnTaxRate(String rate) {
        // Stored as a fraction of the amount; both the amount watcher and the max-amount button
        // read it.
        taxRate = rate;
    }

}
