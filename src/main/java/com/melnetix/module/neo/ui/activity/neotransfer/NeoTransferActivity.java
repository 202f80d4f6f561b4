/*
 * Lets the user send a NEO-chain token. It reads the chosen token, an optional contact and an
 * optional scanned address from the launching intent. The destination and amount the user enters
 * are collected in one TransactionExtra. Each address change goes through checkAddress to the
 * presenter, and its getAddressInfoSuccess reply fills the recipient header. returnAccountState
 * refreshes the balance and gas figures that validParams checks. After validation, or after the
 * transaction-log and optional face step, goToConfirmTransfer routes on with the shared
 * transactionExtra and tokenMarket.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.neoutils.NeoWalletHelper;
import com.melnetix.module.common.neoutils.api.NeoAPI;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.neo.R;
import com.melnetix.module.neo.R2;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Reached through ARouter by this path; callers pass extras under the keys read in initViews.
 */
@Route(path = "/neo/transfer")
public class NeoTransferActivity extends BaseNeoActivity implements NeoTransferContract.NeoTransferView {
    /**
     * Injected in initInjector; null until getNeoActivityComponent().inject(this) has run.
     */
    @Inject
    NeoTransferPresenter<NeoTransferContract.NeoTransferView> presenter;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.marqueeView)
    LinearLayout mMarqueeView;

    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;
    @BindView(R2.id.transfer_seek_bar_ll)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;


    /**
     * Request code given to the camera permission request started from the face dialog.
     */
    public static final int REQUEST_CARMERACODE = 4000;
    /**
     * Only a RESULT_OK result carrying this code makes onActivityResult ask the presenter to
     * generate a face hash.
     */
    public static final int TRANSLOG_REQUESTCODE = 1025;

    /**
     * Built at the start of initViews and filled step by step (sender, recipient, amount, logs);
     * the same instance is handed to the confirmation screen.
     */
    private TransactionExtra transactionExtra;
    LinearLayout extraLayout;
    private String pastedAddress;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Starts as "0" so the BigDecimal comparison in validParams can parse it even before a balance
     * is known; replaced by the token's balance and then by returnAccountState.
     */
    private String balance = "0";
    /**
     * True only while the amount field holds text other than empty or a lone "."; validParams
     * relies on it to know that transactionExtra already holds a value.
     */
    private boolean amountEntered;
    /**
     * Gas available for fees: first taken from the GAS_BALANCE extra (0 if absent), then
     * overwritten when the account state reports the GAS asset.
     */
    private Double gasBalance = 0D;
    /**
     * Set only when the token is recognised as NEO or GAS in initViews; stays null for any other
     * token.
     */
    private NeoAPI.Asset neoAsset;
    private TokenMarketBean tokenMarket;
    /**
     * Looked up lazily inside the warning branch of getAddressInfoSuccess, so the delayed scroll
     * start checks it for null.
     */
    private MarqueeView marqueeView;
    private boolean pendingFlag;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, otherwise the presenter field would still be null
        // here.
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration is paired with the unregister in onDestroy; it lets a WalletSession event
        // close this screen.
        EventBus.getDefault().register(this);
        mTransferSeekBarLl.setVisibility(View.GONE);
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String resultAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        // Defaults to 0 when the caller passes no gas figure, which makes validParams reject
        // non-NEO/GAS tokens until the account state reports gas.
        gasBalance = getIntent().getDoubleExtra("GAS_BALANCE", 0D);

        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // transactionExtra was just created, so this block depends only on whether a token was
        // passed; without one, amount handling and validation stay inert.
        if (tokenMarket != null && transactionExtra != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), tokenMarket.getAlias()));
            balance = tokenMarket.getBalance();
            // Shows the balance with up to ten decimals; returnAccountState later redraws it with
            // up to six.
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(tokenMarket.getBalance())), tokenMarket.getAlias()));
            mTransferAliasTv.setText(tokenMarket.getAlias());

            transactionExtra.setAlias(tokenMarket.getAlias());
            transactionExtra.setTokenLogo(tokenMarket.getImg());
            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // A token counts as native NEO only if type, symbol and asset hash all match; NEO is
            // entered in whole units, so the amount field accepts digits only.
            if (tokenMarket.getType() == 2 && "NEO".equals(tokenMarket.getSymbol()) && "c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b".equals(tokenMarket.getAddress())) {
                neoAsset = NeoAPI.Asset.NEO;
                mTransferMoneyEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else if (tokenMarket.getType() == 2 && "GAS".equals(tokenMarket.getSymbol()) && "602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7".equals(tokenMarket.getAddress())) {
                neoAsset = NeoAPI.Asset.GAS;
            }

            transactionExtra.setContractAddress(tokenMarket.getAddress());

            // Fills the sender fields from the active wallet; if none is active they stay unset.
            NeoWalletInfoBean bean = presenter.getActiveNeoWallet();
            if (bean != null) {
                transactionExtra.setFromHeadImg(bean.getHeadImg());
                transactionExtra.setFrom(bean.getAddress());
                transactionExtra.setFromName(bean.getWalletName());
            }


        }

        // A scanned address is put into the field and checked straight away, before the text
        // watcher below is subscribed.
        if (!TextUtils.isEmpty(resultAddress)) {
            mTransferPasteaddressEdit.setText(resultAddress);
            transactionExtra.setTo(resultAddress);
            pastedAddress = resultAddress;
            checkAddress(resultAddress);
        }

        // A contact switches to the contact header and fills the recipient from it; otherwise the
        // typed-address header is shown.
        if (contactInfo != null && transactionExtra != null) {
            showContactInfo(contactInfo);
            checkAddress(contactInfo.getAddress());
            pastedAddress = contactInfo.getAddress();
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // RxTextView.textChanges emits the current text on subscription; that first emission is
        // skipped only when both a contact and a scanned address were passed, so in the other
        // cases the preset text is processed again.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactInfo != null && !TextUtils.isEmpty(resultAddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Trimmed non-empty text is treated as a new destination; clearing the
                        // field brings back the paste button and hides any address warning.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            onAddressInput(charSequence.toString().trim());
                        } else {
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // Re-applies the digits-only key listener on every change while the token is
                    // NEO.
                    if (neoAsset == NeoAPI.Asset.NEO) {
                        mTransferMoneyEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    }
                    // A lone "." is ignored because new BigDecimal(".") would throw.
                    if (!TextUtils.isEmpty(charSequence.toString().trim()) && !".".equals(charSequence.toString().trim())) {
                        if (tokenMarket != null && transactionExtra != null) {
                            amountEntered = true;
                            // Fiat value is last price times amount, with "0.00" used when no
                            // price is known. Example: last "2.5" and amount "4" give 10.0, which
                            // monetaryUnit formats for both the label and the extra.
                            BigDecimal total = new BigDecimal(tokenMarket.getLast() != null ? tokenMarket.getLast() : "0.00")
                                    .multiply(new BigDecimal(charSequence.toString().trim()));
                            String states = monetaryUnit.getUnitFormat(this, total);
                            transactionExtra.setTotalMoney(states);
                            mTransferYmoneyTv.setText(states);
                            transactionExtra.setValue(charSequence.toString().trim());
                            return;
                        }
                    }
                    // For empty or "." input the label falls back to "≈ " plus the currency unit
                    // and the amount counts as not entered.
                    mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                    amountEntered = false;
                });

        if (tokenMarket != null) {
            // Fetches live balances only when a token is known; the reply arrives in
            // returnAccountState.
            presenter.loadAccountState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Delivered on the main thread; a session of type 8 closes this screen and any other type
        // is ignored.
        switch (session.getType()) {
            case 8:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Uses the sender address from transactionExtra together with the face image returned
            // under BESTFACEIMAGE.
            if (requestCode == TRANSLOG_REQUESTCODE && transactionExtra != null) {
                presenter.generateFace(data.getStringExtra("BESTFACEIMAGE"), transactionExtra.getFrom());
            }
        }
    }


    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // The reply is applied one second after it arrives, so the spinning detection icon stays
        // on screen at least that long before it is cleared and hidden.
        mTransferDetectionIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTransferDetectionIv.clearAnimation();
                mTransferDetectionLl.setVisibility(View.GONE);
                if (addressInfo != null) {
                    // Only warning == 1 shows the scrolling warning with the server message; other
                    // values leave the marquee as it was.
                    if (addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(addressInfo.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }

                    if (mTransferContactHeader.getVisibility() == View.VISIBLE) {//已经选择通讯录
                        showAddressInfo(addressInfo);
                    } else {
                        // When no contact was chosen, any non-zero KYC value swaps to the contact
                        // header and copies the typed address into both the header and
                        // transactionExtra.
                        if (addressInfo.getIsKYC() != 0) {
                            mTransferAddressHeader.setVisibility(View.GONE);
                            mTransferContactHeader.setVisibility(View.VISIBLE);
                            showAddressInfo(addressInfo);
                            mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim());
                            transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim());
                        }
                    }
                }

            }
        }, 1000L);

        // Starts the warning scroll three seconds after the reply, which is two seconds after the
        // delayed UI update above has set marqueeView.
        rx.Observable.timer(3L, TimeUnit.SECONDS)
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (marqueeView != null) {
                            marqueeView.startScroll();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration from initViews and detaches the presenter before the
        // base teardown.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.transfer_asseteth_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            // Tapping the balance line copies the full balance into the amount field, which
            // triggers the amount watcher.
            mTransferMoneyEdit.setText(balance);
        }
    }

    private void checkAddress(String to) {
        // Only a valid NEO address starts the spinner and the presenter lookup; an invalid one
        // just hides any warning still on screen.
        if (NeoWalletHelper.isVaildNeoAddress(to)) {
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.queryAddressInfo(to, "NEO");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void returnAccountState(NeoAccountAssets accountAssets) {
        if (accountAssets != null) {
            // Scans every balance entry: a hash containing the token address updates the displayed
            // balance, and the GAS asset id updates gasBalance. When the token is GAS, both
            // branches match the same entry.
            List<NeoAccountAssets.BalanceBean> balances = accountAssets.getBalance();
            if (balances != null && !balances.isEmpty()) {
                for (int i = 0; i < balances.size(); i++) {
                    NeoAccountAssets.BalanceBean assets = balances.get(i);
                    if (assets.getAsset_hash().contains(tokenMarket.getAddress())) {
                        balance = assets.getAmount();
                        mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(balance)), tokenMarket.getAlias()));
                    }

                    if (assets.getAsset_hash().contains(NeoAPI.Asset.GAS.getAssetId())) {
                        gasBalance = Double.valueOf(assets.getAmount());
                    }
                }
            }
        }
    }


    @Override
    public void returnTransLog(TransLog log) {
        if (transactionExtra != null) {
            // A safe log stores its ID and goes on to confirmation, via the face dialog if a face
            // check is needed. An unsafe log shows the server message as a toast and still goes on
            // to confirmation.
            if (log.isSafe()) {
                TransactionExtra.TransLogs transLogs = new TransactionExtra.TransLogs();
                transLogs.setLogID(log.getLogID());
                transactionExtra.setTransLogs(transLogs);
                if (log.isNeedFace()) {
                    showFaceDialog();
                } else {
                    goToConfirmTransfer();
                }
            } else {
                onToast(log.getMessage());
                goToConfirmTransfer();
            }
        }
    }

    @Override
    public void returnGenerateFace(String string) {
        if (transactionExtra != null) {
            // Expects returnTransLog to have stored a TransLogs already; the face hash is added to
            // it before moving on.
            TransactionExtra.TransLogs transLogs = transactionExtra.getTransLogs();
            transLogs.setFaseHash(string);
            transactionExtra.setTransLogs(transLogs);
            goToConfirmTransfer();
        }
    }

    private void showFaceDialog() {
        // Not cancelable, so the only way out is the confirm button, which asks for camera
        // permission.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestCameraPermission();
                    }
                })
                .create().show();
    }

    private void showAddressInfo(AddressInfo addressInfo) {
        // The avatar is loaded and recorded only when the server sent a URL; otherwise whatever
        // header image is already shown stays.
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(this)
                    .load(addressInfo.getHeadimgUrl())
                    .error(R.mipmap.portrait_default)
                    .dontAnimate()
                    .into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(addressInfo.getHeadimgUrl());
        }

        // Only isKYC == 2 shows the verified badge and marks the transfer as KYC; any other value
        // clears both.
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

    private void showContactInfo(ContactAddressBean contactInfo) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);

        // Glide falls back to the default portrait if the contact image fails to load.
        Glide.with(this)
                .load(contactInfo.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        // Contacts never show the verified badge here; it can be set later by showAddressInfo from
        // the address lookup.
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactInfo.getName()));
        transactionExtra.setToName(contactInfo.getName());
        mTransferToaddressTv.setText(contactInfo.getAddress());
        transactionExtra.setTo(contactInfo.getAddress());
        transactionExtra.setToContactImg(contactInfo.getHeaderimg());
    }


    private void pasteFromClipboard() {
        //剪切版
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && transactionExtra != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                // Only the first clip item is used, and non-text clips yield null and are ignored.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    String newStr = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(newStr)) {
                        onCompleted(getString(R.string.pasted));
                        mTransferPasteaddressEdit.setText(newStr);
                        onAddressInput(newStr);
                    }
                }
            }
        }
    }


    private void onAddressInput(@NonNull String address) {
        // Any non-empty address hides the paste button; it returns only when the field is cleared.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address);
        pastedAddress = address;
        checkAddress(address);
    }

    /**
     * Checks run in order and stop at the first failure: address valid, not the sender's own,
     * amount entered, amount within balance, then gas for fees.
     */
    private void validParams() {
        if (transactionExtra != null && tokenMarket != null) {
            if (!NeoWalletHelper.isVaildNeoAddress(transactionExtra.getTo())) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address), "NEO"));
                return;
            }

            if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

            if (!amountEntered) {
                onError(getString(R.string.please_enter_ammount));
                return;
            }

            // Example: amount "12" against balance "10.5" compares as greater than zero and is
            // rejected as insufficient.
            if (new BigDecimal(transactionExtra.getValue()).compareTo(new BigDecimal(balance)) > 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            // NEO and GAS themselves skip the gas check. For any other token, a gasBalance below
            // 0.0000000001 (for instance the default 0) blocks the transfer.
            if (!(tokenMarket.getType() == 2 && "NEO".equals(tokenMarket.getSymbol()) && "c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b".equals(tokenMarket.getAddress()))
                    && !(tokenMarket.getType() == 2 && "GAS".equals(tokenMarket.getSymbol()) && "602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7".equals(tokenMarket.getAddress()))
                    && gasBalance < 0.0000000001) {
                onError(R.string.neo_gas_notenough);
                return;
            }

            goToConfirmTransfer();
        }
    }

    private void goToConfirmTransfer() {
        if (transactionExtra != null) {
            // Passes the shared transactionExtra and tokenMarket under the keys the confirm route
            // reads.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/neo/confirmTransfer")
                    .withParcelable("TRANSFERINFO", transactionExtra)
                    .withParcelable("TOKENMARKETBEAN", tokenMarket)
                    .navigation();
        }

    }

    private void requestCameraPermission() {
        // The rationale dialog lets the user resume or cancel the pending camera request.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final com.yanzhenjie.permission.Rationale request) {
                        new AlertDialog.Builder(NeoTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(NeoTransferActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.resume();
                                    }
                                })
                                .setNegativeButton(NeoTransferActivity.this.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        request.cancel();
                                    }
                                })
                                .show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {

                    }
                })
                .start();
    }
}
