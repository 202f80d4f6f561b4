/*
 * Lets the user send one collection item, an NFT asset passed in the intent, to another address.
 * The screen fills a TransactionExtra from the asset. It updates the recipient as the address
 * field changes, either directly or after the presenter resolves an ENS name, and updates the gas
 * fields as EvmGasLayout reports changes. Presenter callbacks deliver the balance, gas price, gas
 * estimate, nonce and address warnings. Pressing next validates the recipient, the gas values and
 * the fee against the balance, then checks for pending transactions and asks for the password
 * before the presenter sends; success logs an event and opens the success screen.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import app.wallet.core.eth.R;
import app.wallet.core.eth.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.eth.collections.EthCollectionAsset;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.EthAddressValidator;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.image.ImageLoader;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.gas.EvmGasLayout;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import rx.Observable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/eth/collectionTransfer")
public class EthCollectionTransferActivity extends BaseEthActivity implements EthCollectionTransferContract.View2, AnalyticsContract.AnalyticsView {

    /**
     * Shared by the camera permission request and the scan screen; onActivityResult only accepts a
     * result carrying this code.
     */
    public static final int REQUEST_QRCODE = 1000;

    @Inject
    EthCollectionTransferPresenter<EthCollectionTransferContract.View2> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mScanIv;
    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;
    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;
    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;
    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;
    @BindView(R2.id.transfer_marqueeview)
    LinearLayout mMarqueeView;
    @BindView(R2.id.transfer_collection_img_iv)
    AppCompatImageView mTransferCollectionImgIv;
    @BindView(R2.id.transfer_collection_name_tv)
    AppCompatTextView mTransferCollectionNameTv;
    @BindView(R2.id.transfer_collection_id_tv)
    AppCompatTextView mTransferCollectionIdTv;
    @BindView(R2.id.evm_gas_ll)
    EvmGasLayout mEvmGasLayout;
    private MarqueeView marqueeView;
    /**
     * Built in initViews only when the intent carries an asset; while it stays null the address
     * watcher is never set up, and pasting and validation do nothing.
     */
    private TransactionExtra transactionExtra;

    /**
     * True only after the current input passed EthAddressValidator; it is set false while an ENS
     * name is being resolved or the field is empty, and next refuses to proceed while it is false.
     */
    private boolean validAddress;
    /**
     * Stays "0" until returnEth delivers a non-empty value, so until then any positive fee fails
     * the balance check in validParams.
     */
    private String balance = "0";
    /**
     * Replaced by the market's last price when a market is found, and passed to the gas layout
     * along with the gas data.
     */
    private String tokenPrice = "0";

    static {
        // Runs once when the class loads and turns on AppCompat's support for vector drawables
        // referenced from resources, for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_collection_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, since presenter and appLogPresenter are null until
        // the component fills them; the base class hook runs last.
        getEthActivityComponent().injectEthCollectionTransferActivity(this);
        presenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // The asset arrives as a Parcelable under COLLECTIONS_DETAIL; without it the screen shows
        // no asset and builds no transaction.
        EthCollectionAsset collectionAsset = getIntent().getParcelableExtra("COLLECTIONS_DETAIL");
        if (collectionAsset != null) {
            transactionExtra = new TransactionExtra();
            transactionExtra.setAlias("ETH");
            // For a collection transfer the value field carries the token ID rather than an
            // amount, and the contract schema is stored in the EOS public key field.
            transactionExtra.setValue(collectionAsset.getTokenID());
            transactionExtra.setFrom(presenter.getActiveWalletAddress());
            transactionExtra.setContractAddress(collectionAsset.getContract().getAddress());
            transactionExtra.setEosPublicKey(collectionAsset.getContract().getSchema());

            mToolbarTitleTv.setText(R.string.send_eth_collection);
            mScanIv.setVisibility(View.VISIBLE);
            mScanIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_scan_teal_white));

            ImageLoader.loadImage(this, collectionAsset.getImage(), mTransferCollectionImgIv);
            mTransferCollectionNameTv.setText(collectionAsset.getName());
            mTransferCollectionIdTv.setText(collectionAsset.getTokenID());

            // Each edit of the address field comes here, and the subscription ends with the
            // activity's lifecycle; text set by paste, scan or ENS resolution also takes this
            // path.
            RxTextView.textChanges(mTransferPasteaddressEdit)
                    .compose(bindLifecycle())
                    .subscribe(textViewTextChangeEvent -> {
                        if (!TextUtils.isEmpty(textViewTextChangeEvent.toString().trim())) {
                            // Input containing .eth is treated as an ENS name: it is marked
                            // invalid and sent for resolution, and the resolved address written
                            // back into the field re-enters this watcher as a plain address.
                            if (textViewTextChangeEvent.toString().trim().contains(".eth")) {
                                validAddress = false;
                                presenter.resolveEnsAddress(textViewTextChangeEvent.toString().trim());
                            } else {
                                setToAddress(textViewTextChangeEvent.toString().trim());
                            }
                        } else {
                            // Clearing the field invalidates the recipient, brings the paste
                            // button back and hides any address warning.
                            validAddress = false;
                            mTransferPasteBtn.setVisibility(View.VISIBLE);
                            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                                mMarqueeView.setVisibility(View.GONE);
                            }
                        }
                    });

            // Balance, gas price oracle and pending nonce are requested up front so the fee check
            // and the gas layout have data before next is pressed.
            presenter.getEthBalance();
            presenter.loadGasPriceOracle();
            presenter.getPendingNonce(transactionExtra.getFrom());
            TokenMarketBean mCurrentMarkets = presenter.getTokenMarket("");
            if (mCurrentMarkets != null) {
                tokenPrice = mCurrentMarkets.getLast();
            }
        }
        // Registered even without an asset; the listener ignores changes while transactionExtra is
        // null.
        mEvmGasLayout.setContrctDataGone();
        mEvmGasLayout.setChangeSelectGasListener(new EvmGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null) {
                    // In this class gas price, limit, nonce and data are written into the
                    // transaction only here, so validParams rejects the send until the layout has
                    // reported values.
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
        // Only a successful scan result for REQUEST_QRCODE is used; writing it into the field runs
        // the address watcher, which validates it.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_QRCODE) {
            String address = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(address)) {
                mTransferPasteaddressEdit.setText(address);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down.
        presenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.transfer_paste_btn, R2.id.transfer_next_btn, R2.id.toolbar_add_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared with R.id here while the annotation lists R2.id; both name the same
        // views.
        if (id == R.id.transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.transfer_next_btn) {
            validParams();
        } else if (id == R.id.toolbar_add_iv) {
            requestCameraAndScan();
        }
    }

    /**
     * speedUp comes from the pending-transaction dialog; the send happens only after the password
     * dialog returns a password, and errors from the dialog are shown through onError.
     */
    private void sendTransaction(final boolean speedUp) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String password) {
                presenter.unlockAndSend(password, transactionExtra, speedUp);
            }
        });
    }

    private void validateAddress(String to) {
        // Validates the raw input, while setToAddress stores a lower-cased copy in the
        // transaction.
        validAddress = EthAddressValidator.isValidEthAddress(to);
        if (validAddress) {
            // The gas estimate uses the transaction with its new recipient already set; the
            // detection row shown here is hidden again in getAddressInfoSuccess.
            presenter.estimateGas(transactionExtra);
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(animation);
            presenter.getAddressInfo(to, "ETH");
        } else {
            // An invalid address hides any warning left from an earlier valid one.
            if (mMarqueeView.getVisibility() == View.VISIBLE) {
                mMarqueeView.setVisibility(View.GONE);
            }
        }
    }

    private void setToAddress(String toAddress) {
        // The paste button is hidden once any non-ENS address is entered; only an empty field
        // shows it again.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        // Stored lower-cased, so the self-transfer check in validParams compares this lower-case
        // form with the active wallet address exactly.
        transactionExtra.setTo(toAddress.toLowerCase());
        validateAddress(toAddress);
    }

    private void pasteAddress() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService
                (Context.CLIPBOARD_SERVICE);
        // Nothing is pasted without a transaction, since the watcher that consumes the text is not
        // set up then.
        if (clipboard != null && transactionExtra != null) {
            ClipData data = clipboard.getPrimaryClip();
            if (data == null) {
                return;
            }
            // Only the first clip item is read.
            ClipData.Item item = data.getItemAt(0);
            if (item == null) {
                return;
            }
            // clips without text (e.g. a copied URI) have no text to paste
            CharSequence text = item.getText();
            if (text == null) {
                return;
            }
            String pasteContent = text.toString();
            if (!TextUtils.isEmpty(pasteContent)) {
                // The confirmation is shown before the text is set, and setting the text runs the
                // address watcher.
                onCompleted(getString(R.string.pasted));
                mTransferPasteaddressEdit.setText(pasteContent);
            }
        }
    }


    private void requestCameraAndScan() {
        // Asks for the camera permission under REQUEST_QRCODE; when a rationale is needed, a
        // dialog offers to continue or to cancel, and cancel abandons the request.
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale((requestCode, rationale) -> new AlertDialog.Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), new TransferPermissionClickListener
                                (EthCollectionTransferActivity.this, rationale))
                        .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                        .show()).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                // On a grant the scan screen opens for a result with the same request code, which
                // onActivityResult picks up.
                if (requestCode == REQUEST_QRCODE) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(EthCollectionTransferActivity.this, REQUEST_QRCODE);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        }).start();
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: a validated
     * recipient, not the sender's own address, a decimal gas price and limit, a nonce, then a fee
     * not above the balance. Passing them only starts the pending-transaction check; the send
     * itself follows in checkPendingStatus.
     */
    private void validParams() {
        if (transactionExtra != null) {
            if (!validAddress) {
                onError(String.format(getString(R.string.please_enter_the_correct_module_address),
                        "Ethereum"));
                return;
            }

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

            // fee = gasPrice × gasLimit / 10^9, truncated to 18 decimals. For example, 20 × 200000
            // / 10^9 = 0.004 in balance units.
            BigDecimal fee = new BigDecimal(transactionExtra.getGasPrice())
                    .multiply(new BigDecimal(transactionExtra.getGasLimit())).divide(new BigDecimal(10).pow(9), 18, BigDecimal.ROUND_DOWN);
            // A balance of 0.003 against the 0.004 fee above stops here; an equal balance passes.
            if (new BigDecimal(balance).compareTo(fee) < 0) {
                onError(getString(R.string.insufficient_balance));
                return;
            }
            presenter.checkPendingTransactions(transactionExtra.getFrom());
        }
    }

    @Override
    public void openTransferSuccessActivity(TransactionExtra transactionExtra) {
        // Records the transfer with its sender, hash, recipient, alias and contract before leaving
        // the screen.
        AppLogParams params = new AppLogParams(1,
                transactionExtra.getFrom(),
                transactionExtra.getHash(),
                transactionExtra.getTo(),
                transactionExtra.getAlias(),
                transactionExtra.getContractAddress(), "trans");
        params.setSource("app");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        // The success screen gets the whole transaction under TRANSFERINFO; this screen then
        // finishes, and a WalletSession event with code 8 is posted on the default EventBus.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void returnEth(String balance) {
        // An empty value is ignored and the previous balance kept.
        if (!TextUtils.isEmpty(balance)) {
            this.balance = balance;
        }
    }

    @Override
    public void checkPendingStatus(Boolean pendingStatus) {
        // With a pending transaction the user chooses: speed up sends with speedUp true, continue
        // sends with false. With none, sending starts at once without speeding up.
        if (pendingStatus) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setMessage(R.string.transfer_continue_message)
                    .setNegativeButton(R.string.transfer_speed_up,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendTransaction(true);
                                }
                            })
                    .setPositiveButton(R.string.transfer_continue,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {
        // After one second the checking animation stops and the detection row hides; a warning
        // flag of 1 shows the message in the scrolling banner.
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marqueeView = (MarqueeView) mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marqueeView.setContent(addressInfo.getMsg());
                    marqueeView.setTextColor(R.color.primary_colors_orange);
                    marqueeView.setTextDistance(100);
                }
            }
        }, 1000);

        // Scrolling starts three seconds after the response, on the main thread, and is skipped if
        // the activity is destroyed first; it uses whichever MarqueeView this or an earlier
        // response found, if any.
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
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
    public void returnENSAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
        }
    }

    @Override
    public void returnEthEstimateGas(BigInteger bigInteger) {
        // The estimate is raised by half and truncated to a whole number, so 21000 becomes 31500
        // and 33333 becomes 49999.
        BigDecimal decimal = new BigDecimal(bigInteger);
        String gasLimit = decimal.multiply(new BigDecimal("1.5")).toBigInteger().toString();
        if (!TextUtils.isEmpty(gasLimit)) {
            mEvmGasLayout.applyGasLimit(gasLimit);
        }
    }

    @Override
    public void returnEthGasPrice(GasPriceOracle ethGasPriceOracle) {
        // Oracle values are parsed as floats and written back with String.valueOf, so a price of
        // 20 becomes "20.0".
        Float safeLow = Float.valueOf(ethGasPriceOracle.getSafeLow());
        Float standard = Float.valueOf(ethGasPriceOracle.getStandard());
        Float fast = Float.valueOf(ethGasPriceOracle.getFast());
        GasTransBean gasTransBean = new GasTransBean();
        ArrayList<GasBean> gasBeans = new ArrayList<>();
        // Three speed choices are offered, and only the standard one is flagged as selected.
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_low), String.valueOf(safeLow), ethGasPriceOracle.getSafeLowTime(), false));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_recommend), String.valueOf(standard), ethGasPriceOracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getString(R.string.transaction_custom_speed_fast), String.valueOf(fast), ethGasPriceOracle.getFastTime(), false));
        gasTransBean.setGasBeans(gasBeans);

        // The initial selection is the standard price with a fixed 200000 gas limit, which an
        // estimate from returnEthEstimateGas can later replace through applyGasLimit.
        ActiveGasBean activeGasBean = new ActiveGasBean();
        activeGasBean.setGasPrice(String.valueOf(standard));
        activeGasBean.setGasLimit("200000");
        gasTransBean.setActiveGasBean(activeGasBean);
        mEvmGasLayout.setGasData(gasTransBean, tokenPrice, "ETH");
    }

    @Override
    public void returnEthGetTransactionCount(BigInteger bigInteger) {
        // The nonce goes to the gas layout as a decimal string.
        mEvmGasLayout.applyNonce(bigInteger.toString());
    }
}
