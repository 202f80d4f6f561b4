/*
 * Screen for sending one collection item, identified by its token id, on Binance Smart Chain.
 * initViews builds a TransactionExtra from the intent extras and asks the transfer presenter for
 * balance, gas price and transaction count; the gas layout's selection listener copies gas values
 * back into that TransactionExtra. Every address source (typing, pasting, scanning, name
 * resolution) feeds one text-change subscription that validates it and starts gas estimation and
 * an address-info lookup. The next button then runs validParams, a pending-transaction check, a
 * password dialog and unlockAndTransfer, ending on the success screen.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.bsc.BscCollectionsBean;
import com.melnetix.module.common.bean.bsc.BscCollectionsItemBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.wallet.module.bsc.R;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * @Description: EVM转账
 */

@Route(path = "/bsc/collectionTransfer")
public class BscCollectionTransferActivity extends BaseBscActivity implements TransferContract.TransferView,AnalyticsContract.AnalyticsView {

    static {
        // Lets AppCompat views load vector drawables from resources; being in a static block, it
        // runs once when the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Request code shared by the camera permission request, the scan screen launch and the
     * onActivityResult check, so all three must use the same value.
     */
    public static final int REQUEST_QRCODE = 100;


    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R.id.transfer_marqueeview)
    LinearLayout mMarqueeView;

    @BindView(R.id.transfer_collection_img_iv)
    AppCompatImageView mTransferCollectionImgIv;
    @BindView(R.id.transfer_collection_name_tv)
    AppCompatTextView mTransferCollectionNameTv;
    @BindView(R.id.transfer_collection_id_tv)
    AppCompatTextView mTransferCollectionIdTv;

    /**
     * Presenter whose replies are handled by the TransferView methods implemented below.
     */
    @Inject
    TransferPresenterImpl<TransferContract.TransferView> transferPresenter;
    @BindView(R.id.evm_gas_ll)
    EvmGasLayout mEvmGasLayout;
    /**
     * Attached and detached with the activity; its one upload is made in
     * openTransferSuccessActivity.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Set by checkAddress from the address validator and cleared when the field is empty or holds
     * a name still being resolved; validParams refuses to continue while it is false.
     */
    private boolean addressValid;

    /**
     * Last non-empty balance from returnBalance, kept as a decimal string; starting at "0" means
     * the fee check in validParams fails for any fee above zero until a balance arrives.
     */
    private String balance = "0";
    /**
     * Value from getLast of the token market bean, handed to the gas layout together with the gas
     * options; stays "0" when getTokenMarket returns null.
     */
    private String tokenPrice = "0";
    /**
     * Transaction being assembled. It stays null when the intent has no COLLECTIONS_DETAIL extra,
     * and then the gas listener, pasteAddress and validParams all do nothing.
     */
    private TransactionExtra transactionExtra;
    /**
     * Text view found inside mMarqueeView; assigned only when an address lookup carries a warning,
     * which is why the scroll timer checks it for null.
     */
    private MarqueeView marqueeView;
    /**
     * Collection summary from the COLLECTIONS_NAME extra; its contract becomes the transaction's
     * contract address.
     */
    private BscCollectionsBean.DataBean collectionsData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_transfer;
    }

    @Override
    public void initInjector() {

        // Injection must come before attachView, because both presenters are null until the
        // component fills them.
        getActivityComponent().injectBscCollectionTransferActivity(this);

        this.transferPresenter.attachView(this);

        this.appLogPresenter.attachView(this);

        super.initInjector();
    }

    @Override
    public void initViews() {


        // The toolbar action icon becomes the scan button; its clicks reach scanQrCode through
        // onViewClicked.
        mToolbarAddIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_scan_teal_white));
        mToolbarAddIv.setVisibility(View.VISIBLE);

        // Two parcelable extras: the item being sent and its collection; everything in the block
        // below depends on the item being present.
        BscCollectionsItemBean.DataBean.ItemsBean collectionDetailBean = getIntent().getParcelableExtra("COLLECTIONS_DETAIL");
        collectionsData = getIntent().getParcelableExtra("COLLECTIONS_NAME");


        if (collectionDetailBean != null) {
            transactionExtra = new TransactionExtra();
            transactionExtra.setAlias("BNB");
            // The token id is stored as the transaction value and also shown in
            // mTransferCollectionIdTv; a null or empty id becomes an empty string in both places.
            transactionExtra.setValue(TextUtils.isEmpty(collectionDetailBean.getToken_id()) ? "" : collectionDetailBean.getToken_id());
            // The sender is the active wallet; validParams later rejects a recipient equal to this
            // same address.
            transactionExtra.setFrom(this.transferPresenter.getActiveWalletAddress());
            transactionExtra.setContractAddress(collectionsData.getContract());
            transactionExtra.setEosPublicKey("ERC721");

            mToolbarTitleTv.setText(R.string.send_eth_collection);

            // The image is requested only when the item has a URL. Glide shows nft_default while
            // loading, on error and for a null model, skips the fade-in and caches the fetched
            // source data on disk.
            if (!TextUtils.isEmpty(collectionDetailBean.getImage())){
                Glide.with(this)
                        .load(collectionDetailBean.getImage())
                        .placeholder(R.drawable.nft_default)
                        .error(R.drawable.nft_default)
                        .fallback(R.drawable.nft_default)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(mTransferCollectionImgIv);
            }

            mTransferCollectionNameTv.setText(TextUtils.isEmpty(collectionDetailBean.getName()) ? "" : collectionDetailBean.getName());
            mTransferCollectionIdTv.setText(TextUtils.isEmpty(collectionDetailBean.getToken_id()) ? "" : collectionDetailBean.getToken_id());

            // Each change to the address field, whether typed, pasted, scanned or written back
            // after name resolution, passes through this subscription, which bindLifecycle ties to
            // the activity's lifecycle.
            RxTextView.textChanges(mTransferPasteaddressEdit)
                    .compose(bindLifecycle())
                    .subscribe(new Action1<CharSequence>() {
                        @Override
                        public void call(CharSequence charSequence) {
                            if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                                // Text containing .bsc is treated as a name: addressValid drops
                                // until the presenter resolves it. returnENSAddress then writes
                                // the address into the field, and that text comes back through
                                // this subscription as a plain address.
                                if (charSequence.toString().trim().contains(".bsc")) {
                                    addressValid = false;
                                    transferPresenter.resolveEnsName(charSequence.toString().trim());
                                } else {
                                    onAddressInput(charSequence.toString().trim());
                                }
                            } else {
                                // An empty field invalidates the address, shows the paste button
                                // again and hides any warning left from an earlier address.
                                addressValid = false;
                                mTransferPasteBtn.setVisibility(View.VISIBLE);
                                if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                    mMarqueeView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });


            // Balance, gas price and the sender's transaction count are requested here; their
            // results are expected through the matching view callbacks further down.
            transferPresenter.getBalance();

            transferPresenter.getGasPrice();

            transferPresenter.fetchTransactionCount(transactionExtra.getFrom());

            // The lookup is made with an empty symbol; when it returns null, tokenPrice keeps its
            // "0" default.
            TokenMarketBean tokenMarketBean = this.transferPresenter.getTokenMarket("");

            if (tokenMarketBean != null) {
                tokenPrice = tokenMarketBean.getLast();
            }

        }

        // This and the listener below run even when no item was passed, so the gas layout is set
        // up in every case.
        mEvmGasLayout.setContrctDataGone();

        // Each gas selection is reported here. Copying all four values into transactionExtra is
        // what gives validParams a gas price, limit and nonce to check. Selections made while no
        // transaction exists are ignored.
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null){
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
        // Only a successful return from the scan screen with a non-empty SCAN_RESULT is used;
        // writing it into the address field sends it through the text-change subscription.
        if (RESULT_OK == resultCode) {
            if (REQUEST_QRCODE == requestCode) {
                if (data != null) {
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(result)) {
                        mTransferPasteaddressEdit.setText(result);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        this.transferPresenter.detachView();
        this.appLogPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.transfer_paste_btn, R.id.transfer_next_btn, R.id.toolbar_add_iv})
    public void onViewClicked(View view) {
        // One handler for the three bound clicks; the binding class wires each of these views to
        // it through a debouncing listener.
        int i = view.getId();

        if (i == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (i == R.id.transfer_next_btn) {
            validParams();
        } else if (i == R.id.toolbar_add_iv) {
            scanQrCode();
        }

    }

    private void checkAddress(String address) {
        // Only an address the validator accepts goes further: gas is estimated from
        // transactionExtra, whose recipient onAddressInput has just set. A spinning detection icon
        // is shown, and the address info is requested for BSC.
        this.addressValid = EthAddressValidator.isValidEthAddress(address);
        if (this.addressValid) {
            this.transferPresenter.estimateGas(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            this.transferPresenter.loadAddressInfo(address, "BSC");
        } else {
            // An invalid address hides any warning left over from a previous address.
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void onAddressInput(String str) {
        // Once something is entered, the paste button is hidden; the empty-field branch of the
        // subscription shows it again.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }

        // The recipient is stored lowercased but validated as entered. It must be set before
        // checkAddress, because estimateGas reads it from transactionExtra.
        transactionExtra.setTo(str.toLowerCase());
        checkAddress(str);
    }

    private void validParams() {
        if (transactionExtra != null) {
            // The checks run in order and stop at the first failure, each with its own error: a
            // valid address, a recipient other than the active wallet, a decimal gas price and
            // limit, a nonce, and a balance that covers the fee.
            if (!addressValid) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address),
                        "Binance Smart Chain"));
                return;
            }

            if (transactionExtra.getTo().equals(this.transferPresenter.getActiveWalletAddress())){
                onError(getString(R.string.address_cant_be_yourself));
                return;
            }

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

            // Fee = gasPrice × gasLimit / 10^9, kept to 18 decimals and rounded down. For example,
            // price 5 and limit 200000 give 1000000 / 1000000000 = 0.001, and the balance must be
            // at least that.
            BigDecimal fee = new BigDecimal(transactionExtra.getGasPrice())
                    .multiply(new BigDecimal(transactionExtra.getGasLimit()))
                    .divide(new BigDecimal(10).pow(9), 18, BigDecimal.ROUND_DOWN);
            if (new BigDecimal(balance).compareTo(fee) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }

            // All checks passed; the pending-transaction answer comes back in checkPendingStatus,
            // which leads to the password step.
            transferPresenter.checkPendingTransactions(transactionExtra.getFrom());
        }
    }

    private void sendTransaction(final boolean isSpeedUp) {

        // The dialog reports its problems through showMessageRes, shown as errors, and passes the
        // entered password to showMessage, which unlocks and sends with the chosen speed-up flag.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String password) {
                transferPresenter.unlockAndTransfer(password, transactionExtra, isSpeedUp);
            }
        });

    }

    @Override
    public void returnEstimateGas(BigInteger gas) {
        // The estimate is raised by half and truncated to a whole number before it is applied as
        // the gas limit: 21000 becomes 31500, and 100001 becomes 150001 (from 150001.5).
        BigDecimal bigDecimal = new BigDecimal(gas).multiply(new BigDecimal("1.5"));
        String result = bigDecimal.toBigInteger().toString();
        if (!TextUtils.isEmpty(result)) {
            mEvmGasLayout.applyGasLimit(result);
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle gasPrice) {
        // Each tier is parsed to Float and turned back into a string, so "5" is shown as "5.0"; a
        // tier that is not a number throws NumberFormatException here.
        Float gasPriceSlow = Float.valueOf(gasPrice.getSafeLow());
        Float gasPriceNormal = Float.valueOf(gasPrice.getStandard());
        Float gasPriceFast = Float.valueOf(gasPrice.getFast());

        GasTransBean gasTransBean = new GasTransBean();

        ArrayList<GasBean> gasBeans = new ArrayList<>();
        // There are three options: low, recommended and fast. Only recommended is flagged true,
        // and its price also seeds the active selection below, together with a fixed default limit
        // of 200000.
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low),
                String.valueOf(gasPriceSlow), gasPrice.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend),
                String.valueOf(gasPriceNormal), gasPrice.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast),
                String.valueOf(gasPriceFast), gasPrice.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);

        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(gasPriceNormal));
        activeGasBean.setGasLimit("200000");
        gasTransBean.setActiveGasBean(activeGasBean);
        mEvmGasLayout.setGasData(gasTransBean, tokenPrice,"BNB");
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // After one second the detection spinner stops, and if the info has warning 1 its message
        // goes into the marquee. The three-second timer then starts scrolling; it is bound to
        // DESTROY so it cannot fire on a destroyed activity, and the null check skips it when no
        // warning has ever been shown.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);

            if (null != addressInfo && addressInfo.getWarning() == 1) {
                mMarqueeView.setVisibility(View.VISIBLE);
                marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
                marqueeView.setContent(addressInfo.getMsg());
                marqueeView.setTextColor(R.color.primary_colors_orange);
                marqueeView.setTextDistance(100);
            }
        }, 1000);
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(BscCollectionTransferActivity.this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (marqueeView != null) {
                            marqueeView.startScroll();
                        }
                    }
                });
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Builds the transfer log entry from the sent transaction (sender, hash, recipient, alias,
        // contract), marks its source as app, and uploads it before leaving the screen.
        AppLogParams params = new AppLogParams(1005,
                transactionExtra.getFrom(),
                transactionExtra.getHash(),
                transactionExtra.getTo(),
                transactionExtra.getAlias(),
                transactionExtra.getContractAddress(),"trans");
        params.setSource("app");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));

        // Opens the success screen with the transaction and finishes this screen, so back does not
        // return to it, then posts a WalletSession event on EventBus.
        ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnBalance(String balance) {
        // An empty reply keeps the last known balance instead of clearing it.
        if (!TextUtils.isEmpty(balance)) {
            this.balance = balance;
        }
    }

    @Override
    public void returnENSAddress(String address) {
        // Writing the resolved address into the field re-runs the text subscription, which now
        // checks it as a plain address. An empty result leaves the name in the field and
        // addressValid false.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
        }
    }

    @Override
    public void returnEthGetTransactionCount(BigInteger bigInteger) {
        // The sender's transaction count is handed to the gas layout as its nonce, in decimal
        // form.
        mEvmGasLayout.applyNonce(bigInteger.toString());
    }

    @Override
    public void checkPendingStatus(Boolean isPending) {
        // With a pending transaction the user chooses: speed-up sends with isSpeedUp true and
        // continue sends with false. Without one, the flow goes straight to the password dialog
        // with false.
        if (isPending) {
            AlertDialog alertDialog = new AlertDialog
                    .Builder(BscCollectionTransferActivity.this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendTransaction(true);
                        }
                    })
                    .setPositiveButton(R.string.transfer_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendTransaction(false);
                        }
                    }).create();
            alertDialog.show();
        } else {
            sendTransaction(false);
        }
    }

    private void pasteAddress() {
        // Any missing piece (clipboard service, transaction, clip, first item or its text) ends
        // the paste without a message; only the first clip item is read.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }

        if (this.transactionExtra == null) {

            return;
        }

        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }

        ClipData.Item item = clip.getItemAt(0);
        if (item == null) {
            return;
        }
        // Non-text clips (e.g. images or URIs) have no text
        CharSequence clipText = item.getText();
        if (clipText == null) {
            return;
        }
        String clipString = clipText.toString();

        if (TextUtils.isEmpty(clipString)) {
            return;
        }

        // After the pasted notice, the text goes into the field and so through the text-change
        // subscription, like typed input.
        onCompleted(getString(R.string.pasted));
        mTransferPasteaddressEdit.setText(clipString);

    }

    private void scanQrCode() {
        // Asks for camera permission under REQUEST_QRCODE, with a rationale dialog whose confirm
        // resumes the request and whose cancel abandons it. Once permission is granted, the scan
        // screen opens for a result with the same code, which onActivityResult reads.
        AndPermission.with(BscCollectionTransferActivity.this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(BscCollectionTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera).setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                }).show();
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                if (requestCode == REQUEST_QRCODE) {
                    ARouter.getInstance()
                            .build("/main/scan")
                            .navigation(BscCollectionTransferActivity.this, REQUEST_QRCODE);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        }).start();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

}
