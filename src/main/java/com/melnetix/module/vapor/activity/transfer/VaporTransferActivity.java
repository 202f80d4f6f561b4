/*
 * Lets the user enter a recipient address and an amount for a token transfer, shows the amount's
 * fiat value and an estimated fee, and then passes the collected data on to the confirm screen.
 * initViews copies intent extras and wallet info into a shared TransactionExtra and asks the
 * presenter for a balance. It also wires two text watchers and a fee slider that keep that object
 * current. setCurrentBalance stores the balance and the UTXO set it receives, and updateGasFee
 * builds a transaction from those UTXOs to work out a base gas price. validParams checks the
 * collected fields before openConfirmTransfer routes on with the TransactionExtra and the UTXO
 * set.
 */
package com.melnetix.module.vapor.activity.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.api.BIPProtocol;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.api.Output;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.api.SpendInput;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.api.Transaction;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.common.Address;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.common.KeyPair;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.util.Strings;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;
import app.util.hex.HexCodec;
import app.wallet.AppDataManager;
import wallet.base.core.res.R;

/**
 * The screen is opened through this route string. It leaves for "/vapor/confirmTransfer" in
 * openConfirmTransfer.
 */
@Route(path = "/vapor/transfer")
public class VaporTransferActivity extends BaseVaporActivity implements TransferContract.TransferView {

    /**
     * Views are bound by the numeric ids in these annotations, while onViewClicked compares clicks
     * against R.id constants. Each id listed there must equal the constant it is compared with, or
     * the click falls through every branch.
     */
    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131427762)
    AppCompatButton mEosTransferPasteBtn;
    @BindView(2131427755)
    AppCompatEditText mEosTransferAccountEdit;
    @BindView(2131427761)
    AppCompatButton mEosTransferNextBtn;
    @BindView(2131427756)
    AppCompatTextView mEosTransferAliasTv;
    @BindView(2131427757)
    AppCompatTextView mEosTransferAssetTv;
    @BindView(2131427760)
    AppCompatEditText mEosTransferMoneyEdit;
    @BindView(2131427765)
    AppCompatTextView mEosTransferYmoneyTv;
    @BindView(2131428210)
    AppCompatTextView mSetDelayTimeTv;
    @BindView(2131427769)
    AppCompatTextView mSoltarixFeeTv;
    @BindView(2131427766)
    View mEosTransferAddressHeader;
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
    @BindView(2131427727)//memo布局
    LinearLayout mEosMemoLl;
    @BindView(2131427728)//memo提示布局
    LinearLayout mEosMenoPromtLl;
    @BindView(2131427730)//memo提示文字
    AppCompatTextView mEosMenoPromtTv;

    @Inject
    VaporTransferPresenter<TransferContract.TransferView> presenter;

    /**
     * Shared transfer record. The intent data, both text watchers, the slider, fillContact and
     * updateGasFee all write into it, and it is passed whole to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    private TokenMarketBean tokenMarket;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Last price of the first entry in the presenter's market list. Only fee pricing uses it; the
     * amount watcher uses the selected token's own price.
     */
    private String tokenPrice;
    /**
     * Balance as a decimal string. It starts at "0", is replaced by the intent token's balance and
     * then again by setCurrentBalance.
     */
    private String currentBalance = "0";
    /**
     * Fee in whole units at three decimals. It stays 0.01 until updateGasFee or the slider
     * recomputes it.
     */
    private String feeAmount = "0.01";
    /**
     * Amount in smallest units: the typed amount times 10^decimal, rounded down. setCurrentBalance
     * passes it to updateGasFee, and it is 0 when nothing has been typed yet.
     */
    private BigDecimal amountValue = new BigDecimal("0");

    @BindView(2131427943)
    AppCompatTextView mKsmTipAliasTv;//币名称
    @BindView(2131427945)
    LinearLayout mKsmTipLl;
    @BindView(2131427944)
    AppCompatEditText mKsmTipEdit;

    @BindView(2131428408)
    AppCompatTextView mTransferCollierTv;//消耗文字
    @BindView(2131428425)
    CrystalSeekbar mTransferSeekbar;//gas手续费拖动条
    @BindView(2131428426)
    View mTransferSeekBarLl;
    @BindView(2131428411)
    AppCompatImageView mTransferDetectionIv;
    @BindView(2131428412)
    LinearLayout mTransferDetectionLl;

    /**
     * True once the amount field holds something other than empty text or a lone dot. validParams
     * refuses to continue while it is false.
     */
    private boolean hasValidAmount;
    /**
     * Slider position. Its maximum is 100, set in initViews.
     */
    private double seekbarRatio = 1.0;
    /**
     * Base gas price in smallest units. It is 1000000 unless updateGasFee derives a higher value,
     * and the slider scales its fee from this base.
     */
    private String gasPriceValue = "1000000";

    private Transaction transaction;
    private VaporUtxoAsset utxoAsset;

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
        // Injecting first gives a non-null presenter. Attaching it here lets initViews call
        // presenter methods.
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy so the event bus stops delivering to a finished
        // activity.
        EventBus.getDefault().register(this);
        // Reads element 0 with no size check, so an empty market list throws here.
        tokenPrice = presenter.getTokenMarketList().get(0).getLast();
        transactionExtra = new TransactionExtra();
        ContactAddressBean cacContactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();

        mSetDelayTimeTv.setVisibility(View.GONE);
        mEosMenoPromtTv.setVisibility(View.INVISIBLE);
        //哪一个币进来需要修改提示语
        mEosTransferAccountEdit.setHint(R.string.transaction_to_address_placeholder);
        mSoltarixFeeTv.setVisibility(View.GONE);
        mEosMemoLl.setVisibility(View.GONE);
        mEosMenoPromtLl.setVisibility(View.GONE);
        mKsmTipAliasTv.setText("BTM");

        if (tokenMarket != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            // The balance string is parsed as a BigDecimal, so a null or non-numeric balance
            // throws.
            mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getSymbol()));
            currentBalance = tokenMarket.getBalance();
            mEosTransferAliasTv.setText(tokenMarket.getAlias());
            //不为空，设置币种信息
            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setData(tokenMarket.getSymbol());//币种名
            transactionExtra.setContractAddress(tokenMarket.getAddress());
            // The decimal count set here sets the amount field's input filter and the
            // smallest-unit conversion of the typed amount.
            transactionExtra.setDecimal(tokenMarket.getDecimals());

            VaporWalletInfoBean walletInfoBean = presenter.getVaporWalletInfo();

            // Without wallet info no balance is requested, so utxoAsset stays null and
            // updateGasFee never changes the 0.01 default fee.
            if (walletInfoBean != null) {
                transactionExtra.setFromHeadImg(walletInfoBean.getHeadImg());
                transactionExtra.setFrom(walletInfoBean.getAddress());

                presenter.requestBalance(tokenMarket.getSymbol(),tokenMarket.getDecimals());
            }
        }

        if (!TextUtils.isEmpty(address)) {
            if (address.startsWith("bytom:")) {
                // Drops the 6-character "bytom:" prefix and keeps at most the next 42 characters,
                // as AddressValidator does. A shorter rest is kept whole.
                String subAddress = address.substring(6, Math.min(address.length(), 48));
                mEosTransferAccountEdit.setText(subAddress);
            } else {
                mEosTransferAccountEdit.setText(address);
            }
        }
        // transactionExtra was just created, so only the contact extra decides the branch: a
        // contact fills the contact header, otherwise the plain address header shows.
        if (cacContactAddressBean != null && transactionExtra != null) {
            fillContact(cacContactAddressBean);
        } else {
            mEosTransferAddressHeader.setVisibility(View.VISIBLE);
            mEosTransferContactHeader.setVisibility(View.GONE);
        }

        // textChanges emits the current text on subscribe. That first emission is skipped only
        // when both a contact and an address came in, so the address set into the field above does
        // not replace the contact's address.
        RxTextView.textChanges(mEosTransferAccountEdit)
                .skip(cacContactAddressBean != null && !TextUtils.isEmpty(address) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence editable) {
                        String address = editable.toString().trim();
                        // An empty field keeps a recipient set by fillContact; other edits overwrite it.
                        if (address.isEmpty() && cacContactAddressBean != null) {
                            return;
                        }
                        // Every other emission, including a kept first one, makes the trimmed
                        // field text the recipient.
                        transactionExtra.setTo(address);
                    }
                });

        // Limits digits after the point to the decimal count stored above.
        InputFilter[] filters = {new DecimalInputFilter2(transactionExtra.getDecimal())};
        mEosTransferMoneyEdit.setFilters(filters);

        RxTextView.textChanges(mEosTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Empty text or a lone dot cannot be parsed, so the amount is marked invalid
                    // and only the currency sign is shown.
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim())
                            || tokenMarket == null || transactionExtra == null) {
                        mEosTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasValidAmount = false;
                        return;
                    }
                    hasValidAmount = true;
                    String amount = charSequence.toString().trim();
                    // Worked example: 1.5 with 8 decimals gives 150000000. Digits beyond the
                    // decimal count are dropped by rounding down.
                    amountValue = new BigDecimal(amount).multiply(new BigDecimal(Math.pow(10, transactionExtra.getDecimal()))).setScale(0, RoundingMode.DOWN);

                    // The fiat value uses the selected token's last price, or 0 when it has none.
                    BigDecimal tokenPrice = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00");
                    BigDecimal moneyNum = tokenPrice.multiply(new BigDecimal(amount));

                    String money_amount = monetaryUnit.getUnitFormat(VaporTransferActivity.this, moneyNum);
                    transactionExtra.setTotalMoney(money_amount);
                    mEosTransferYmoneyTv.setText(money_amount);
                    transactionExtra.setValue(amount);

                    // Re-estimates the fee with the amount scaled by 10^8, so 2 becomes 200000000.
                    updateGasFee(new BigDecimal(amount).multiply(new BigDecimal(BigInteger.TEN.pow(8))));
                });

        mTransferSeekbar
                .setThumbDrawable(R.drawable.oval_white)
                .setThumbHighlightDrawable(R.drawable.oval_white)
                .apply();
        mTransferSeekbar.setDataType(1);
        // With a maximum of 100, the slider's position can multiply the 9% step below up to 100
        // times.
        mTransferSeekbar.setMaxValue(100f);
        mTransferSeekbar.setOnSeekbarChangeListener((Number number) -> {
            if (transactionExtra == null)
                return;
            seekbarRatio = number.doubleValue();

            // The step is 9% of the base, rounded down. Example: base 1000000 gives 90000, and
            // position 50 gives 1000000 + 4500000 = 5500000. At position 100 the price is ten
            // times the base.
            String plusValue = new BigDecimal(gasPriceValue).multiply(new BigDecimal(9)).divide(new BigDecimal(100)).setScale(0, RoundingMode.DOWN).toPlainString();
            String gasPrice = new BigDecimal(gasPriceValue).add(new BigDecimal(plusValue).multiply(new BigDecimal(seekbarRatio))).toPlainString();

            // Converts to whole units at three decimals: 5500000 / 10^8 gives 0.055.
            feeAmount = new BigDecimal(gasPrice).divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(3, RoundingMode.DOWN).toPlainString();
            transactionExtra.setGasPrice(new BigDecimal(gasPrice).toPlainString());

            // The fee is priced with the first market entry's price, or 0 when that is null.
            BigDecimal btcFee = new BigDecimal(tokenPrice == null ? "0.00" : tokenPrice).multiply(new BigDecimal(feeAmount));

            String feeMoney = monetaryUnit.getUnitFormat(VaporTransferActivity.this, btcFee);

            String textFormat = getResources().getString(R.string.btc_cost);
            mTransferCollierTv.setText(String.format(textFormat, feeAmount, "BTM", feeMoney));
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters and detaches before the base teardown runs.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 8) {
            finish();
        }
    }


    /**
     * These numeric ids must match the R.id constants tested below for each click to reach its
     * branch.
     */
    @OnClick({
            2131427762,
            2131427761,
            2131427757})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.eos_transfer_paste_btn) {
            pasteFromClipboard();
        } else if (i == R.id.eos_transfer_next_btn) {
            validParams();
        } else if (i == R.id.eos_transfer_asset_tv) {
            // For BTM, fills the amount with balance minus fee, e.g. 5 and 0.01 give 4.99. Uses 0
            // when the fee is equal to or above the balance. Other tokens fill the whole balance.
            if (tokenMarket != null && !"BTM".equals(tokenMarket.getSymbol())) {
                mEosTransferMoneyEdit.setText(new BigDecimal(currentBalance).toPlainString());
            } else if (new BigDecimal(currentBalance).compareTo(new BigDecimal(feeAmount)) > 0) {
                mEosTransferMoneyEdit.setText(new BigDecimal(currentBalance).subtract(new BigDecimal(feeAmount)).toPlainString());
            } else {
                mEosTransferMoneyEdit.setText("0");
            }
        }
    }

    @Override
    public void submitTraSuccess(String txId) {

    }

    /**
     * Stores the fetched balance and UTXO set, then re-estimates the fee for the amount already
     * typed. The symbol is read from tokenMarket, which initViews sets before it requests a
     * balance.
     */
    @Override
    public void setCurrentBalance(BigDecimal balance, VaporUtxoAsset utxoAsset) {
        currentBalance = balance.toPlainString();
        mEosTransferAssetTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(balance), tokenMarket.getSymbol()));
        this.utxoAsset = utxoAsset;
        updateGasFee(amountValue);
    }

    //填充联系人
    private void fillContact(ContactAddressBean contactBean) {
        // Swaps to the contact header and copies the name, address and avatar into
        // transactionExtra. The address stays the recipient until a non-empty edit of the address
        // field replaces it.
        mEosTransferAddressHeader.setVisibility(View.GONE);
        mEosTransferContactHeader.setVisibility(View.VISIBLE);
        // Shows the default portrait if the contact's avatar fails to load.
        Glide.with(VaporTransferActivity.this)
                .load(contactBean.getHeaderimg())
                .error(R.drawable.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactBean.getName()));
        transactionExtra.setToName(contactBean.getName());
        mTransferToaddressTv.setText(contactBean.getAddress());
        transactionExtra.setTo(contactBean.getAddress());
        transactionExtra.setToContactImg(contactBean.getHeaderimg());
    }

    private void pasteFromClipboard() {
        // Reads only the first clip item's text, and empty text leaves the field unchanged.
        // Setting the field text fires the address watcher, which stores the text as the
        // recipient.
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null && transactionExtra != null) {
            ClipData clip = myClipboard.getPrimaryClip();
            if (clip == null) {
                return;
            }
            if (clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    String address = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(address)) {
                        onCompleted(getString(R.string.pasted));
                        mEosTransferAccountEdit.setText(address);
                    }
                }
            }
        }
    }

    // Builds a transaction from the UTXOs to estimate the fee for the given amount
    private void updateGasFee(BigDecimal value) {
        // Does nothing until setCurrentBalance has supplied the UTXO set.
        if (utxoAsset != null) {
            BigDecimal sum = new BigDecimal(0);

            Transaction.Builder txB = new Transaction.Builder();
            int fee_source_index = 0;
            // Adds UTXOs in list order until their sum exceeds the amount plus 1000000, keeping
            // the index where that happened. Example: amount 5000000 with UTXOs of 3000000 and
            // 4000000 reaches 7000000 > 6000000 at the second UTXO, so the index is 1.
            for (int i = 0; i < this.utxoAsset.getData().size(); i++) {
                SpendInput in = new SpendInput();
                in.setAssetId(this.utxoAsset.getData().get(i).getAsset_id());
                in.setAmount(this.utxoAsset.getData().get(i).getAmount());
                in.setProgram(this.utxoAsset.getData().get(i).getProgram());
                in.setSourcePosition(this.utxoAsset.getData().get(i).getSource_pos());
                in.setSourceID(this.utxoAsset.getData().get(i).getSource_id());
                in.setChange(this.utxoAsset.getData().get(i).isChange());
                in.setControlProgramIndex(this.utxoAsset.getData().get(i).getControl_program_index());

                in.setBipProtocol(BIPProtocol.BIP44);
                in.setKeyIndex(1);
                in.setRootPrivateKey("ROOT_PRIVATE_KEY_HEX_PLACEHOLDER");
                txB.addInput(in);

                sum = sum.add(new BigDecimal(this.utxoAsset.getData().get(i).getAmount()));
                if (sum.compareTo(value.add(new BigDecimal("1000000"))) >= 1) {
                    fee_source_index = i;
                    break;
                }
            }

            // When even the sum of all UTXOs does not exceed the amount plus 1000000, every UTXO
            // stays as an input and the index is set to 1.
            if (sum.compareTo(value.add(new BigDecimal("1000000"))) < 1) {
                fee_source_index = 1;
            }

            KeyPair root = new KeyPair(Strings.hex2Bytes("ROOT_PRIVATE_KEY_HEX_PLACEHOLDER"));
            KeyPair key;
            try {
                // The change output's address comes from a BIP44 child of the root key pair. A
                // derivation failure is caught below and leaves the fee as it was.
                key = root.bip44ChildKeyPair(1, true, 1);

                // Change is the input sum minus the amount, for example 7000000 - 5000000 =
                // 2000000. Both output amounts are parsed as long, so a fractional value or one
                // beyond long range throws and is caught below.
                String changeAmount = sum.subtract(value).toPlainString();
                String changeAddr = HexCodec.bytesToHex(key.getAddress().getProgram());
                key.getAddress();
                // The receiving output uses this fixed address, not the typed recipient.
                String receiverAddr = HexCodec.bytesToHex(Address.getProgramFromAddress("vp1qm0r28knjeeqnys4fhux9yu46hhgtxwwvjstwrm"));
                // Both outputs take their asset id from the first UTXO.
                transaction = txB.addOutput(new Output(this.utxoAsset.getData().get(0).getAsset_id(), new Long(value.toPlainString()), receiverAddr))
                        .addOutput(new Output(this.utxoAsset.getData().get(0).getAsset_id(), new Long(changeAmount), changeAddr))
                        .setTimeRange(0).build();

                // Takes the transaction's gas figure at the kept index, but never less than
                // 1000000.
                if (new BigDecimal(1000000).compareTo(new BigDecimal(transaction.getGasPrise(fee_source_index))) >= 0) {
                    gasPriceValue = "1000000";
                } else {
                    gasPriceValue = transaction.getGasPrise(fee_source_index);
                }

                // Example: 2500000 / 10^8 gives 0.025.
                feeAmount = new BigDecimal(gasPriceValue).divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(3, RoundingMode.DOWN).toPlainString();
                transactionExtra.setGasPrice(new BigDecimal(gasPriceValue).toPlainString());

                BigDecimal btcFee = new BigDecimal(tokenPrice != null ? tokenPrice : "0.00").multiply(new BigDecimal(feeAmount));

                String feeMoney = monetaryUnit.getUnitFormat(VaporTransferActivity.this, btcFee);

                String textFormat = getResources().getString(R.string.btc_cost);
                mTransferCollierTv.setText(String.format(textFormat, feeAmount, "BTM", feeMoney));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //判断参数
    private void validParams() {
        // Checks run in order and stop at the first failure with an error message. Nothing happens
        // at all when tokenMarket is null.
        if (transactionExtra != null && tokenMarket != null) {
            if (TextUtils.isEmpty(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Vapor"));
                return;
            }
            // The comparison ignores case, so the wallet's own address in another case still
            // counts as yourself.
            if (transactionExtra.getTo().equalsIgnoreCase(transactionExtra.getFrom())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }
            if (!Address.isValidAddress(transactionExtra.getTo())) {
                onError(getString(R.string.invaild_address));
                return;
            }
            if (!hasValidAmount) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // Only BTM compares amount plus fee against the balance. Example: balance 5, fee 0.01
            // and amount 4.995 total 5.005 > 5, so the transfer is refused. A non-empty nonce is
            // added to that total as well.
            if ("BTM".equals(tokenMarket.getSymbol())) {
                if (!TextUtils.isEmpty(transactionExtra.getNonce())) {
                    if (new BigDecimal(transactionExtra.getValue())
                            .add(new BigDecimal(feeAmount))
                            .add(new BigDecimal(transactionExtra.getNonce())).compareTo(new BigDecimal(currentBalance)) == 1) {
                        onError(getString(R.string.insufficient_balance));
                        return;
                    }
                } else if (new BigDecimal(transactionExtra.getValue()).add(new BigDecimal(feeAmount))
                        .compareTo(new BigDecimal(currentBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }
            openConfirmTransfer();
        }
    }

    private void openConfirmTransfer() {
        // tokenMarket is not null here, because validParams checks it before calling this method.
        if (transactionExtra != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/vapor/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .withSerializable("UTXO", utxoAsset)
                    .withString("type", tokenMarket.getAlias())
                    .navigation();
        }
    }
}
