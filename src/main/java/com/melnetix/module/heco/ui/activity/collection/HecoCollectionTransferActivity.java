/*
 * Screen for sending one collection item from the active wallet to an address that is typed,
 * pasted, scanned or resolved from a .heco name. initViews builds a TransactionExtra from two
 * intent extras and asks the presenter for the balance, gas price and nonce. The presenter answers
 * through the return callbacks, which feed the gas layout, and the layout's change listener copies
 * the chosen gas values back into the TransactionExtra. Tapping next runs validParams, then the
 * presenter's pending check, a password dialog and presenter.sendTransaction. On success the
 * transfer is logged, the success screen opens and this screen finishes.
 */
package com.melnetix.module.heco.ui.activity.collection;

import android.Manifest;
import android.app.Activity;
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
import com.bumptech.glide.Glide;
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
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.heco.ui.activity.base.BaseHecoActivity;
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

import app.callback.MessageCallback;
import app.token.heco.HecoChainConfig;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.heco.R;
import app.wallet.core.heco.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered under this route so other modules can open it through ARouter, passing the two
 * parcelable extras that initViews reads.
 */
@Route(path = "/heco/collectionTransfer")
public class HecoCollectionTransferActivity extends BaseHecoActivity implements TransferContract.TransferView, AnalyticsContract.AnalyticsView {

    static {
        // Lets AppCompat inflate vector drawables referenced from resources, which the scan icon
        // set in initViews may rely on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView  mToolbarTitleTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton   mTransferPasteBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout       mTransferDetectionLl;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton    mTransferNextBtn;
    @BindView(R2.id.transfer_marqueeview)
    LinearLayout       mMarqueeView;
    @BindView(R2.id.transfer_collection_img_iv)
    AppCompatImageView   mTransferCollectionImgIv;
    @BindView(R2.id.transfer_collection_name_tv)
    AppCompatTextView  mTransferCollectionNameTv;
    @BindView(R2.id.transfer_collection_id_tv)
    AppCompatTextView  mTransferCollectionIdTv;
    @BindView(R2.id.evm_gas_ll)
    EvmGasLayout mEvmGasLayout;

    /**
     * Null until initInjector runs, so no presenter call may happen before it.
     */
    @Inject
    CollectionTransferPresenter<TransferContract.TransferView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * Serves both as the permission request code in scanQrCode and as the activity result code
     * that onActivityResult matches.
     */
    public static final int REQUEST_QRCODE = 100;

    /**
     * Looked up only when an address warning is shown, so it stays null otherwise and the
     * three-second scroll timer then does nothing.
     */
    private MarqueeView   marqueeView;

    /**
     * Stays null when the intent has no COLLECTIONS_DETAIL extra. validParams, pasteAddress and
     * the gas listener check for null, and the text watcher that reaches setRecipientAddress is
     * only installed when this object exists.
     */
    private TransactionExtra             transactionExtra;
    private BscCollectionsBean.DataBean  collectionBean;

    /**
     * Parsed as a BigDecimal in validParams. It keeps "0" until returnBalance delivers a non-empty
     * value, so any positive fee fails the balance check before then.
     */
    private String balance      = "0";
    /**
     * Handed to the gas layout with the gas data. It stays "0" when the presenter has no market
     * record.
     */
    private String tokenPrice   = "0";

    /**
     * Gate checked first in validParams. It is false while the field is empty, while a .heco name
     * is being resolved, or when the validator rejects the text.
     */
    private boolean addressValid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because both presenter fields are null until the
        // component fills them. The superclass step runs last.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarAddIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_scan_teal_white));
        mToolbarAddIv.setVisibility(View.VISIBLE);

        // The item to send comes from one extra and its collection, which supplies the contract
        // address, comes from another.
        BscCollectionsItemBean.DataBean.ItemsBean dataBean = getIntent().getParcelableExtra("COLLECTIONS_DETAIL");
        collectionBean = getIntent().getParcelableExtra("COLLECTIONS_NAME");
        if (dataBean != null) {
            transactionExtra = new TransactionExtra();
            transactionExtra.setAlias(HecoChainConfig.getSymbol());
            // The token id travels in the value field, and an empty id becomes an empty string
            // rather than null.
            transactionExtra.setValue(TextUtils.isEmpty(dataBean.getToken_id()) ? "" : dataBean.getToken_id());
            transactionExtra.setFrom(presenter.getActiveWalletAddress());
            transactionExtra.setContractAddress(collectionBean.getContract());
            transactionExtra.setEosPublicKey("ERC721");

            mToolbarTitleTv.setText(R.string.send_eth_collection);

            if (!TextUtils.isEmpty(dataBean.getImage())) {
                Glide.with(this).load(dataBean.getImage())
                        .placeholder(R.drawable.nft_default)
                        .error(R.drawable.nft_default)
                        .fallback(R.drawable.nft_default)
                        .dontAnimate()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(mTransferCollectionImgIv);
            }
            mTransferCollectionNameTv.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
            mTransferCollectionIdTv.setText(TextUtils.isEmpty(dataBean.getToken_id()) ? "" : dataBean.getToken_id());

            // Every edit, including the text set programmatically by paste, scan and name
            // resolution, flows through this watcher. The subscription ends with the activity
            // lifecycle.
            RxTextView.textChanges(mTransferPasteaddressEdit)
                    .compose(this.bindLifecycle())
                    .subscribe(charSequence -> {
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            // Names containing .heco are sent to the presenter for resolution, and
                            // the result comes back through returnENSAddress.
                            if (charSequence.toString().trim().contains(".heco")) {
                                addressValid = false;
                                presenter.resolveEnsAddress(charSequence.toString().trim());
                            } else {
                                setRecipientAddress(charSequence.toString().trim());
                            }
                        } else {
                            // Clearing the field shows the paste button again and hides any
                            // warning marquee from an earlier address.
                            addressValid = false;
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    });
            // These three requests complete asynchronously through returnBalance, returnGasPrice
            // and returnEthGetTransactionCount.
            presenter.getBalance();
            presenter.getGasPrice();
            presenter.getTransactionCount(transactionExtra.getFrom());
            TokenMarketBean dbCurrentToken = presenter.getTokenMarket("");
            if (dbCurrentToken != null) {
                tokenPrice = dbCurrentToken.getLast();
            }
        }

        mEvmGasLayout.setContrctDataGone();
        // This listener is the only place in this class where the gas price, gas limit, nonce and
        // data of transactionExtra are set.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful scan started by scanQrCode with a non-null intent is handled.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && intent != null) {
            String scanResult = intent.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(scanResult)) {
                // Setting the text sends the scanned value through the watcher, so it is validated
                // like typed input.
                mTransferPasteaddressEdit.setText(scanResult);
            }
        }
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.toolbar_add_iv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transfer_paste_btn) {
            // pasteAddress is the clipboard paste action.
            pasteAddress();
        } else if (i == R.id.transfer_next_btn) {
            validParams();
        } else if (i == R.id.toolbar_add_iv) {
            scanQrCode();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The text the password dialog delivers through showMessage becomes the first argument of
     * presenter.sendTransaction. The speedUp flag comes from checkPendingStatus.
     */
    private void sendTransaction(boolean speedUp) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String message) {
                presenter.sendTransaction(message, transactionExtra, speedUp);
            }
        });
    }

    private void setRecipientAddress(String address) {
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        // The recipient is stored lowercased, but checkAddress validates the text as given.
        transactionExtra.setTo(address.toLowerCase());

        checkAddress(address);
    }

    private void checkAddress(String address) {
        // Every keystroke revalidates, so a partly typed address sets the flag false until it
        // becomes valid.
        addressValid = EthAddressValidator.isValidEthAddress(address);

        if (addressValid) {
            // For a valid address, gas is re-estimated and a spinning indicator is shown while
            // address info loads. getAddressInfoSuccess stops the indicator later.
            presenter.estimateGas(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            mTransferDetectionIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_rotate));
            presenter.getAddressInfo(address, "HECO");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void pasteAddress() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // With no clipboard service, or when no transaction was built, the paste does nothing.
        if (clipboard == null || transactionExtra == null) {
            return;
        }

        ClipData pasteData = clipboard.getPrimaryClip();
        if (pasteData == null) {
            return;
        }

        // Only the first clip item is used.
        ClipData.Item item = pasteData.getItemAt(0);
        if (item == null) {
            return;
        }

        // the clip may hold only a URI or an intent
        CharSequence pasteText = item.getText();
        if (pasteText == null) {
            return;
        }

        String pasteString = pasteText.toString();
        if (TextUtils.isEmpty(pasteString)) {
            return;
        }

        // Confirms the paste, then sets the text so that the watcher runs the address checks.
        onCompleted(getString(R.string.pasted));
        mTransferPasteaddressEdit.setText(pasteString);
    }

    /**
     * Camera permission is requested under REQUEST_QRCODE. On a rationale, confirm calls
     * rationale.resume() and cancel calls rationale.cancel(). The denied callback is empty, so denial
     * does nothing.
     */
    private void scanQrCode() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(HecoCollectionTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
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
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                // Launches the scan screen for a result under the same code that onActivityResult
                // checks.
                if (REQUEST_QRCODE == requestCode) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(HecoCollectionTransferActivity.this, REQUEST_QRCODE);
                }
            }
        }).start();
    }

    /**
     * The checks run in order: address validity, sending to itself, numeric gas price, numeric gas
     * limit, non-empty nonce and balance against fee. The first failure shows its message and
     * stops. Only if all pass does the pending-transaction check start, and that check leads to
     * sending.
     */
    private void validParams() {
        if (transactionExtra == null) {
            return;
        }

        if (!addressValid) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Huobi Eco Chain"));
            return;
        }
        // The stored recipient is lowercased, and this is an exact string comparison with the
        // presenter's active address.
        if (transactionExtra.getTo().equals(presenter.getActiveWalletAddress())) {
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

        // With a gas price of 5 and a gas limit of 200000, the product 1000000 divided by 10^9
        // gives a fee of 0.001, kept to 18 decimal places and rounded down. The BigDecimal parsing
        // relies on the two decimal checks above having passed.
        BigDecimal gasFee = new BigDecimal(transactionExtra.getGasPrice())
                .multiply(new BigDecimal((transactionExtra.getGasLimit())))
                .divide(new BigDecimal(10).pow(9), 18, BigDecimal.ROUND_DOWN); // 以主币为单位

        BigDecimal currentBalance = new BigDecimal(balance);

        // A balance exactly equal to the fee passes, and only a smaller balance is rejected.
        if (currentBalance.compareTo(gasFee) < 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }
        // The result arrives in checkPendingStatus, which continues to sending.
        presenter.checkPendingStatus(transactionExtra.getFrom());
    }

    @Override
    public void returnBalance(String balance) {
        // An empty report is ignored, so the previous balance is kept.
        if (!TextUtils.isEmpty(balance)) {
            this.balance = balance;
        }
    }

    @Override
    public void returnGasPrice(GasPriceOracle nodeFeeBean) {
        // Converting to Float and back changes the form of the text, so a price of "5" reaches the
        // gas beans as "5.0".
        Float safeLowPrice = Float.valueOf(nodeFeeBean.getSafeLow());
        Float standardPrice = Float.valueOf(nodeFeeBean.getStandard());
        Float fastPrice = Float.valueOf(nodeFeeBean.getFast());

        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        // Three speed options are built in the order low, recommended, fast, and only the
        // recommended one is marked as selected.
        gasBeans.add(new GasBean(
                getString(R.string.transaction_custom_speed_low),
                String.valueOf(safeLowPrice),
                nodeFeeBean.getSafeLowTime(),
                false
        ));
        gasBeans.add(new GasBean(
                getString(R.string.transaction_custom_speed_recommend),
                String.valueOf(standardPrice),
                nodeFeeBean.getStandardTime(),
                true
        ));
        gasBeans.add(new GasBean(
                getString(R.string.transaction_custom_speed_fast),
                String.valueOf(fastPrice),
                nodeFeeBean.getFastTime(),
                false
        ));
        gasTransBean.setGasBeans(gasBeans);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        // The initial active gas uses the standard price with a fixed limit of 200000, until an
        // estimate replaces the limit through applyGasLimit.
        activeGasBean.setGasPrice(String.valueOf(standardPrice));
        activeGasBean.setGasLimit("200000");
        gasTransBean.setActiveGasBean(activeGasBean);

        mEvmGasLayout.setGasData(gasTransBean, tokenPrice, "BNB");
    }

    @Override
    public void returnEstimateGas(BigInteger estimateGas) {
        BigDecimal decimal = new BigDecimal(estimateGas);
        // The estimate is raised by half and truncated. For example, 21000 becomes 31500, and
        // 50001 becomes 75001.5, which is cut to 75001.
        String s = decimal.multiply(new BigDecimal("1.5")).toBigInteger().toString();
        if (!TextUtils.isEmpty(s)) {
            mEvmGasLayout.applyGasLimit(s);
        }
    }

    @Override
    public void returnEthGetTransactionCount(BigInteger ethGetTransactionCount) {
        // The account's transaction count is passed to the gas layout as the nonce.
        mEvmGasLayout.applyNonce(ethGetTransactionCount.toString());
    }

    @Override
    public void checkPendingStatus(Boolean hasPending) {
        // When a transaction is pending, the user chooses between speeding it up (the negative
        // button, speedUp true) and continuing (the positive button). With nothing pending,
        // sending starts directly without speed-up.
        if (hasPending) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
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
                    })
                    .create()
                    .show();
        } else {
            sendTransaction(false);
        }
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Records the sent transfer, with its sender, hash, recipient, alias and contract, as a
        // transfer event before leaving the screen.
        AppLogParams appLogParams = new AppLogParams(
                1008,
                transactionExtra.getFrom(),
                transactionExtra.getHash(),
                transactionExtra.getTo(),
                transactionExtra.getAlias(),
                transactionExtra.getContractAddress(),
                "trans");
        appLogParams.setSource("app");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), appLogParams));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();

        // The screen finishes before the session event is posted to the EventBus.
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {
        // After one second the indicator stops and its row hides. The warning marquee is shown
        // only when the info is non-null and its warning flag equals 1.
        mTransferDetectionIv.postDelayed(() -> {
                    mTransferDetectionIv.clearAnimation();
                    mTransferDetectionLl.setVisibility(View.GONE);
                    if (addressInfo != null && addressInfo.getWarning() == 1) {
                        mMarqueeView.setVisibility(View.VISIBLE);
                        marqueeView = mMarqueeView.findViewById(R.id.marqueeview_tv);
                        marqueeView.setContent(addressInfo.getMsg());
                        marqueeView.setTextColor(R.color.primary_colors_orange);
                        marqueeView.setTextDistance(100);
                    }
                }
                , 1000);

        // Scrolling starts three seconds after the result, on the main thread. The timer is
        // dropped if the activity is destroyed first, and it does nothing if no warning was ever
        // shown.
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    if (marqueeView != null) {
                        marqueeView.startScroll();
                    }
                });
    }

    @Override
    public void returnENSAddress(String address) {
        // The resolved address is written back to the field, and the watcher then validates it as
        // an ordinary address.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
        }
    }
}
