/*
 * Lets the user send native ETH or a contract token: it takes a recipient address and an amount,
 * collects gas settings from the presenter and the gas widget, and checks balances before moving
 * on. Every input is gathered into one shared TransactionExtra that presenter callbacks and UI
 * listeners fill in over time. initViews must run first, because it creates that object and
 * decides whether this is a token transfer. After validation, the screen either submits through
 * the presenter or opens the confirm screen, possibly after a transaction-log check and a
 * camera-based face step that returns through onActivityResult.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.eth.R;
import com.melnetix.module.eth.R2;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.web3j.utils.Numeric;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Opened through the router by this path. initViews reads the optional extras CONTACT_INFO,
 * TOKENMARKETBEAN and TRANSFER_RESULT_ADDRESS from the launching intent.
 */
@Route(path = "/eth/transfer")
public class EthTransferActivity extends BaseEthActivity implements EthTransferContract.View2 {

    static {

        // This is a process-wide AppCompat switch that lets vector drawables be loaded through
        // compat resource paths. It runs once, when the class is first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    /**
     * Injected in initInjector, attached to this view there and detached in onDestroy. Every
     * network and database query on this screen goes through it.
     */
    @Inject
    EthTransferPresenter<EthTransferContract.View2> presenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    //转账
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;
    @BindView(R2.id.transfer_aliasbtc_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;
    @BindView(R2.id.transfer_ymoney_tv)
    AppCompatTextView mTransferYmoneyTv;
    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;
    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;
    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;
    @BindView(R2.id.gas_layout)
    EvmGasLayout mEvmGasLayout;
    /**
     * Warning banner container. It is shown only when address info carries warning 1, and hidden
     * again when the address field is emptied or holds an invalid address.
     */
    @BindView(2131428442)
    LinearLayout mMarqueeView;
    /**
     * Header with avatar, name and optional badge for a known recipient. It is shown in place of
     * mTransferAddressHeader when a contact or a verified identity is found.
     */
    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;
    /**
     * Plain address-entry header. It is the default when no contact is passed in, and it is
     * swapped out for mTransferContactHeader.
     */
    @BindView(2131428469)
    View mTransferAddressHeader;

    /**
     * Collects every field of the pending transfer: sender, recipient, value, gas, nonce, data,
     * logs. It is passed as the "TRANSFERINFO" parcelable to the confirm screen.
     */
    private TransactionExtra transactionExtra;
    /**
     * Decimal strings that start at "0" so BigDecimal parsing in validParams works before any
     * presenter reply. Later updates come from the token bean or from returnEthAndTokenBalance.
     */
    private String ethBalance = "0";
    private String tokenBalance = "0";
    /**
     * True when the selected asset is not native ETH, that is, when the symbol is not "ETH" or the
     * contract address is not empty. This choice changes the balance checks, the gas-limit margin
     * and whether the data field is used.
     */
    private boolean isTokenTransfer = false;
    /**
     * ETH price in the user's currency. It is used to show the fee in fiat in validParams and is
     * passed to the gas widget.
     */
    private String ethPrice = "0.0";
    private TokenMarketBean selectedToken;
    /**
     * Native ETH market entry, looked up only for token transfers. It supplies the ETH balance
     * that must cover the fee.
     */
    private TokenMarketBean ethToken;
    public static final int REQUEST_CARMERACODE = 4000;
    /**
     * Set by the amount watcher. It is false while the field is empty or holds only ".".
     */
    private boolean hasValidAmount;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Resolved from the banner only when a warning arrives. It stays null otherwise, and the
     * delayed scroll start checks for that.
     */
    private MarqueeView marqueeView;
    /**
     * Request code for the face-liveness screen. Its result is handled in onActivityResult.
     */
    public static final int TRANSLOG_REQUESTCODE = 1025;

    @Override
    public void getAddressInfoSuccess(AddressInfo info) {
        // Waits one second before stopping the rotating detection indicator, so the check stays
        // visible briefly even when the reply is immediate.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (info != null) {
                // Only warning value 1 shows the banner. Other values leave it as it is.
                if (info.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(info.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);//字间空隙
                }
                // If a contact was already chosen, only the name, avatar and verification details
                // from the info are added to it.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    bindAddressInfo(info);
                } else {
                    // Any non-zero isKYC turns the typed address into a contact header. The
                    // address is lowercased so it matches how transactionExtra stores recipients.
                    if (info.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        bindAddressInfo(info);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transactionExtra.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        // If there is no verified identity, the local contact book is searched by
                        // lowercased address. The first match fills the header; with no match the
                        // contact header stays hidden.
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> list = presenter.queryContactAddresses(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            if (list != null && !list.isEmpty() && transactionExtra != null) {
                                showContactHeader(list.get(0));
                            } else {
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }
        }, 1000);

        // Start scrolling the warning text a little later
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The timer fires three seconds after every callback. Scrolling starts only if a
                // warning has created marqueeView by then.
                if (marqueeView != null) {
                    marqueeView.startScroll();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView, because presenter is null until the component injects
     * it. super runs last, with the presenter already wired.
     */
    @Override
    public void initInjector() {
        getEthActivityComponent().injectEthTransferActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration is paired with the unregister call in onDestroy. Without that pair, the bus
        // would keep a reference to a finished activity.
        EventBus.getDefault().register(this);
        // Created before anything else in this method, because the header helpers, watchers and
        // gas listener below all write into it.
        transactionExtra = new TransactionExtra();
        ContactAddressBean contactAddressBean = getIntent().getParcelableExtra("CONTACT_INFO");
        selectedToken = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        String transferAddress = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
        // With no token bean, no asset text, sender or gas limit is filled in. Later handlers
        // check selectedToken and stop early.
        if (selectedToken != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), selectedToken.getAlias()));
            // The balance string must parse as a number, since it goes straight into BigDecimal.
            // Up to ten decimals are shown here, while balance updates later use eight.
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(selectedToken.getBalance())), selectedToken.getAlias()));
            mTransferAliasTv.setText(selectedToken.getAlias());
            transactionExtra.setAlias(selectedToken.getAlias());
            transactionExtra.setTokenLogo(selectedToken.getImg());
            transactionExtra.setDecimal(selectedToken.getDecimals());
            transactionExtra.setGasLimit(selectedToken.getGasLimit());
            transactionExtra.setContractAddress(selectedToken.getAddress());

            // Native ETH is recognised by the symbol "ETH" together with an empty contract
            // address. An "ETH" symbol with any contract address counts as a token.
            if ("ETH".equals(selectedToken.getSymbol()) && "".equals(selectedToken.getAddress())) {
                ethBalance = selectedToken.getBalance();
                ethPrice = selectedToken.getLast();
            } else {
                isTokenTransfer = true;
                // The empty address is the same key that identifies native ETH above, so this
                // fetches the ETH entry whose balance and price pay the token transfer's fee.
                ethToken = presenter.getTokenMarket("");
                if (ethToken != null) {
                    ethBalance = ethToken.getBalance();
                    ethPrice = ethToken.getLast();
                }
                tokenBalance = selectedToken.getBalance();
                // Token transfers hide the contract-data input. Matching this, validParams checks
                // the data field only for plain ETH transfers.
                mEvmGasLayout.setContrctDataGone();
            }
            EthWalletInfoBean activeEthWalletInfoBean = presenter.getActiveEthWallet();
            if (activeEthWalletInfoBean != null) {
                transactionExtra.setFromHeadImg(activeEthWalletInfoBean.getHeadImg());
                transactionExtra.setFrom(activeEthWalletInfoBean.getAddress().toLowerCase());
                transactionExtra.setFromName(activeEthWalletInfoBean.getWalletName());
                transactionExtra.setWalletType(activeEthWalletInfoBean.getWalletType());
                // Looks up info for the sender's own lowercased address.
                presenter.queryAddressInfo(transactionExtra.getFrom());
            }
        }
        // An address handed over by the previous screen is prefilled and checked right away,
        // before the text watcher is subscribed.
        if (!TextUtils.isEmpty(transferAddress)) {
            mTransferPasteaddressEdit.setText(transferAddress);
            transactionExtra.setTo(transferAddress.toLowerCase());
            checkAddressAndDetect(transferAddress);
        }
        // A passed contact takes priority. showContactHeader overwrites the recipient with the
        // contact's address, even if an address extra was also given.
        if (contactAddressBean != null && transactionExtra != null) {
            showContactHeader(contactAddressBean);
            checkAddressAndDetect(contactAddressBean.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }
        // RxTextView emits the field's current text as soon as it is subscribed. skip(1) drops
        // that first emission only when both a contact and an address extra arrived, since both
        // were already checked above.
        RxTextView.textChanges(mTransferPasteaddressEdit)
                .skip(contactAddressBean != null && !TextUtils.isEmpty(transferAddress) ? 1 : 0)
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // The text is trimmed before the suffix test, so surrounding spaces from a
                        // paste do not matter.
                        String address = charSequence.toString().trim();
                        if (!TextUtils.isEmpty(address)) {
                            String lowAddress = address.toLowerCase();
                            // Domain names are resolved to an address by the presenter
                            if (lowAddress.contains(".eth") ||
                                    lowAddress.contains(".kred") ||
                                    lowAddress.contains(".xyz") ||
                                    lowAddress.contains(".crypto") ||
                                    lowAddress.contains(".zil")
                            ) {
                                // The lookup is by substring anywhere in the text, so "name.eth"
                                // is sent for resolution. returnENSAddress then writes the
                                // resolved hex address back into this field, which fires this
                                // watcher again and reaches setToAddress.
                                presenter.queryENSAddress(address);
                            } else {
                                setToAddress(address);
                            }
                        } else {
                            // An empty field brings back the paste button and hides any warning
                            // banner left from the previous address.
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // Turns each amount edit into a fiat estimate and stores the raw amount string as the
        // transfer value.
        RxTextView.textChanges(mTransferMoneyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    // An empty field, a lone ".", or missing token/transaction state shows only
                    // the currency unit and marks the amount invalid.
                    if (TextUtils.isEmpty(charSequence.toString().trim()) || ".".equals(charSequence.toString().trim()) || selectedToken == null || transactionExtra == null) {
                        mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasValidAmount = false;
                        return;
                    }
                    hasValidAmount = true;
                    // Fiat is the last price times the amount, with a null price treated as zero.
                    // For example, a price of 2000 and an amount of 0.5 give 1000, which
                    // monetaryUnit then formats.
                    BigDecimal money = new BigDecimal(selectedToken.getLast() != null ? selectedToken.getLast() : "0.00")
                            .multiply(new BigDecimal(charSequence.toString().trim()));
                    String result = monetaryUnit.getUnitFormat(EthTransferActivity.this, money);
                    transactionExtra.setTotalMoney(result);
                    mTransferYmoneyTv.setText(result);
                    // The value is kept in token units as typed, for example "0.5", not converted
                    // to the smallest unit.
                    transactionExtra.setValue(charSequence.toString().trim());
                });

        // Gas price levels arrive later in returnEthGasPrice, which fills the gas widget.
        presenter.loadGasPriceOracle();

        // Refreshes the balance that matters for the asset: the ETH balance for ETH, or the token
        // market entry for a token.
        if (selectedToken != null) {
            if (isTokenTransfer == false) {
                presenter.queryEthBalance(selectedToken);
            } else {
                presenter.updateTokenMarket(selectedToken);
            }
        }

        // The gas widget is the only place on this screen that sets gas price, nonce and data.
        // Until it reports a choice, validParams stops at the gas-price check.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null) {
                    transactionExtra.setGasPrice(activeGasBean.getGasPrice());
                    transactionExtra.setGasLimit(activeGasBean.getGasLimit());
                    transactionExtra.setNonce(activeGasBean.getNonce());
                    transactionExtra.setData(activeGasBean.getData());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the face-liveness screen goes on. The image from the
        // "BESTFACEIMAGE" extra is passed to the presenter together with the sender address.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TRANSLOG_REQUESTCODE) {
                if (transactionExtra != null) {
                    presenter.queryTransactionCount(data.getStringExtra("BESTFACEIMAGE"), transactionExtra.getFrom());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and detaches the presenter before super, so late replies and
        // events no longer reach this activity.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only WalletSession events of type 8 close this screen. Other types are ignored.
        if (event.getType() == 8) {
            finish();
        }
    }

    /**
     * Dispatches by view id. The paste button fills the recipient, the next button runs
     * validation, and tapping the balance text copies the full balance into the amount field.
     */
    @OnClick({R2.id.transfer_asseteth_tv, R2.id.transfer_paste_btn, R2.id.transfer_next_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.transfer_paste_btn) {
            pasteFromClipboard();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.transfer_asseteth_tv) {
            if (selectedToken != null) {
                if (isTokenTransfer == false) {
                    // For ETH this copies the whole ETH balance. validParams then also adds the
                    // fee to it.
                    mTransferMoneyEdit.setText(ethBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * A valid address starts gas estimation using the current transactionExtra, shows the rotating
     * indicator that getAddressInfoSuccess later stops, and requests ETH and token balances for
     * that address.
     */
    private void checkAddressAndDetect(String address) {
        if (EthAddressValidator.isValidEthAddress(address)) {
            presenter.queryEthEstimateGas(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.queryEthAndTokenBalance(address, "ETH");
        } else {
            // An invalid address removes any banner left from a previously checked address.
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every recipient is stored lowercased, so contact lookups and comparisons see one spelling.
     * Validation runs on the original spelling.
     */
    private void setToAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transactionExtra.setTo(address.toLowerCase());
        checkAddressAndDetect(address);
    }

    private void goConfirmTransfer() {
        if (transactionExtra != null) {
            // Hands the whole TransactionExtra to the confirm screen. Nothing happens if it has
            // not been created.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/confirmTrans").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        }
    }

    /**
     * Reads the text of the clipboard's first item. If the clipboard is empty or holds no text,
     * nothing is changed and no toast appears.
     */
    private void pasteFromClipboard() {
        String contractAddress = "";
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && transactionExtra != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence charSequence = item.getText();
                    if (charSequence != null) {
                        contractAddress = charSequence.toString();
                    }
                }
            }
        }
        // A toast confirms the paste, then the address is written into the field and stored as the
        // recipient.
        if (!TextUtils.isEmpty(contractAddress)) {
            onCompleted(getString(R.string.pasted));
            mTransferPasteaddressEdit.setText(contractAddress);
            setToAddress(contractAddress);
        }
    }

    /**
     * Asks for camera permission under REQUEST_CARMERACODE, showing a confirm/cancel dialog first
     * when a rationale is needed. Once granted, it opens the face-liveness screen for a result
     * under TRANSLOG_REQUESTCODE.
     */
    private void requestCameraPermission() {
        AndPermission.with(this).requestCode(REQUEST_CARMERACODE).permission(new String[]{Manifest.permission.CAMERA}).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                new AlertDialog.Builder(EthTransferActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_camera_warming)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Continues the pending permission request, while cancel below
                                // abandons it.
                                rationale.resume();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                rationale.cancel();
                            }
                        }).show();
            }
        }).callback(new PermissionListener() {

            @Override
            public void onFailed(int requestCode, @NonNull List<String> permissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                // Only the camera request code opens the liveness screen. Other codes are ignored.
                switch (requestCode) {
                    case REQUEST_CARMERACODE:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/faceLievenss").navigation(EthTransferActivity.this, TRANSLOG_REQUESTCODE);
                        break;
                }
            }
        }).start();
    }

    private void showFaceDialog() {
        // The dialog cannot be dismissed and has only a confirm button, so the only way on is the
        // camera permission request.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestCameraPermission();
                    }
                }).create().show();
    }

    /**
     * Checks run in this order and stop at the first failure with an error: recipient address,
     * amount, gas price, gas limit, nonce, data, then balances. Only then is the fee text built
     * and handed to the presenter.
     */
    private void validParams() {
        if (transactionExtra == null || selectedToken == null) {
            return;
        }
        // The recipient is the lowercased address stored by setToAddress or showContactHeader, not
        // the raw field text.
        if (!EthAddressValidator.isValidEthAddress(transactionExtra.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Ethereum"));
            return;
        }
        if (!hasValidAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // Gas price and limit must be decimal strings, because both are parsed into BigDecimal
        // below.
        if (!StringUtils.isDecimal(transactionExtra.getGasPrice())) {
            onError(getString(R.string.gas_price_is_null));
            return;
        }

        if (!StringUtils.isDecimal(transactionExtra.getGasLimit())) {
            onError(getString(R.string.gas_limit_is_null));
            return;
        }

        if (TextUtils.isEmpty(transactionExtra.getNonce())) {
            onError(getString(R.string.gas_nonce_is_null));
            return;
        }

        if (!isTokenTransfer) {
            if (!TextUtils.isEmpty(transactionExtra.getData())) {
                String data = transactionExtra.getData();
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // web3j accepts only hex quantities starting with 0x here. Any other text
                        // throws and is reported as invalid data.
                        Numeric.decodeQuantity(data);
                    } catch (Exception e) {
                        onError(getString(R.string.invalid_data));
                        return;
                    }
                }
            }
        }

        // Gas price is in gwei, so the fee in ETH is price * limit / 10^9
        BigDecimal customGas = new BigDecimal(transactionExtra.getGasPrice())
                .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                .divide(new BigDecimal(10).pow(9), 18, BigDecimal.ROUND_DOWN);

        // For ETH, the balance must cover the value plus the fee. For example, a balance of 1 with
        // a value of 0.9996 and a fee of 0.00042 needs 1.00002, so it fails.
        if (!isTokenTransfer) {
            if ((new BigDecimal(ethBalance)).compareTo(new BigDecimal(transactionExtra.getValue()).add(customGas)) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
        } else {
            // For a token, the token balance must cover the value, and the separate ETH balance
            // must cover the whole fee.
            if ((new BigDecimal(tokenBalance)).compareTo(new BigDecimal(transactionExtra.getValue())) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            } else if ((new BigDecimal(ethBalance)).compareTo(customGas) < 0) {
                onError(String.format(getString(R.string.insufficient_module_balance), "ETH"));
                return;
            }
        }

        // The fiat fee is the ETH price times the fee, rounded to the currency's decimal places.
        // For example, 2000 × 0.00042 gives 0.84.
        String ethPay = NumberFormatUtils.formatWithScale(new BigDecimal(ethPrice).multiply(customGas), monetaryUnit.getPoint());

        ethPay = String.format("\u2248 %s%s",
                monetaryUnit.getUnit(),
                ethPay);

        String s = getResources().getString(R.string.btc_cost);
        // The fee is shown with up to eight decimals, together with the asset symbol and the fiat
        // estimate. The confirm screen receives it through aboutGasUsed.
        s = String.format(s, NumberFormatUtils.formatUpToEightDecimals(customGas), "ETH", ethPay);
        transactionExtra.setAboutGasUsed(s);
        presenter.calculateTransferCount(transactionExtra);
    }

    @Override
    public void returnCaluteTransferCount(TransactionExtra extra) {
        // Uses the activity's own transactionExtra rather than the extra argument. Wallet type 0
        // submits through the presenter, with empty data sent as "", and every other type goes
        // straight to the confirm screen.
        int walletType = transactionExtra.getWalletType();
        if (walletType == 0) {
            presenter.submitTransaction(transactionExtra.getFrom(),
                    transactionExtra.getTo(),
                    transactionExtra.getAlias(),
                    transactionExtra.getContractAddress(),
                    TextUtils.isEmpty(transactionExtra.getData()) ? "" : transactionExtra.getData(),
                    transactionExtra.getValue());
        } else {
            goConfirmTransfer();
        }
    }

    @Override
    public void returnEthAndTokenBalance(EthAndTokenBalance balance) {
        // Only non-empty values replace the stored balances, so a partial reply keeps the earlier
        // figure. The label then shows the balance of the asset being sent.
        if (balance != null) {
            if (!TextUtils.isEmpty(balance.getEthBalance())) {
                ethBalance = balance.getEthBalance();
            }
            if (!TextUtils.isEmpty(balance.getTokenBalance())) {
                tokenBalance = balance.getTokenBalance();
            }
            if (isTokenTransfer == false) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(ethBalance)), selectedToken.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(tokenBalance)), selectedToken.getAlias()));
            }
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger bigInteger) {
        String gasLimit;
        // Token transfers get a 1.5x margin on the estimated gas
        if (isTokenTransfer) {
            // Token estimates get 50% more, truncated to a whole number. For example, 52001 × 1.5
            // = 78001.5 becomes 78001, while ETH uses the estimate as it is.
            gasLimit = new BigDecimal(bigInteger).multiply(new BigDecimal("1.5")).toBigInteger().toString();
        } else {
            gasLimit = bigInteger.toString();
        }
        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnEthGasPrice(GasPriceOracle priceRecommend) {
        // Oracle values are parsed as Float and turned back into strings, so "20" becomes "20.0".
        Float lowGasPrice = Float.valueOf(priceRecommend.getSafeLow());
        Float recommendGasPrice = Float.valueOf(priceRecommend.getStandard());
        Float highGasPrice = Float.valueOf(priceRecommend.getFast());
        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeen = new ArrayList<>();

        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(lowGasPrice), priceRecommend.getSafeLowTime(), false));
        // The standard speed is the only option marked selected. It is also placed in the active
        // gas settings.
        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(recommendGasPrice), priceRecommend.getStandardTime(), true));
        gasBeen.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(highGasPrice), priceRecommend.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeen);

        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(recommendGasPrice));
        // The starting gas limit comes from the token's configured limit. Estimates applied
        // through applyGasLimit can replace it later.
        activeGasBean.setGasLimit(selectedToken.getGasLimit());
        gasTransBean.setActiveGasBean(activeGasBean);
        mEvmGasLayout.setGasData(gasTransBean, ethPrice, "ETH");
    }

    @Override
    public void returnEthGetTransactionCount(BigInteger bigInteger) {
        // Passes the presenter's transaction count to the gas widget as the nonce.
        mEvmGasLayout.applyNonce(bigInteger.toString());
    }

    @Override
    public void returnTransLog(TransLog log) {
        if (null != transactionExtra) {
            // A safe log stores its id and then asks for the face step when needed. An unsafe one
            // only shows its message, yet still goes on to the confirm screen.
            if (log.isSafe()) {
                TransactionExtra.TransLogs translogs = new TransactionExtra.TransLogs();
                translogs.setLogID(log.getLogID());
                transactionExtra.setTransLogs(translogs);
                if (log.isNeedFace()) {
                    showFaceDialog();
                } else {
                    goConfirmTransfer();
                }
            } else {
                onToast(log.getMessage());
                goConfirmTransfer();
            }
        }
    }

    @Override
    public void returnENSAddress(String address) {
        // Writing the resolved address into the field re-runs the address watcher. An empty result
        // leaves the field and the recipient unchanged.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
        }
    }

    @Override
    public void returnGenerateFace(String bestFaceImage) {
        if (transactionExtra != null) {
            // Expects the TransLogs object that the safe branch of returnTransLog stored before
            // the face step.
            TransactionExtra.TransLogs translogs = transactionExtra.getTransLogs();
            translogs.setFaseHash(bestFaceImage);
            transactionExtra.setTransLogs(translogs);
            goConfirmTransfer();
        }
    }

    private void bindAddressInfo(AddressInfo info) {
        // The avatar and contact image are replaced only when a URL is present, which keeps any
        // image set earlier from a contact.
        if (!TextUtils.isEmpty(info.getHeadimgUrl())) {
            Glide.with(this).load(info.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transactionExtra.setToContactImg(info.getHeadimgUrl());
        }
        // Only isKYC 2 shows the badge and marks the transfer as verified. For example, isKYC 1
        // still switches to the contact header in getAddressInfoSuccess, but without a badge.
        if (info.getIsKYC() == 2) {
            this.transactionExtra.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            this.transactionExtra.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            mTransferTonameTv.setText(info.getName());
            transactionExtra.setToName(info.getName());
        }
    }

    /**
     * Fills the contact header from a stored contact, with the badge always hidden, and makes the
     * contact's lowercased address the recipient.
     */
    private void showContactHeader(ContactAddressBean bean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(this).load(bean.getHeaderimg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mTransferHeaderCiv);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", bean.getName()));
        transactionExtra.setToName(bean.getName());
        mTransferToaddressTv.setText(bean.getAddress());
        transactionExtra.setTo(bean.getAddress().toLowerCase());
        transactionExtra.setToContactImg(bean.getHeaderimg());
    }
}
