/*
 * Lets the user send a cloud-wallet token to an address. It reads the token's balance, fee and
 * limits from an intent extra, converts them from base units to display units, and checks the
 * input each time it changes. Edits to the address or memo ask the presenter whether the address
 * is internal, and the answer switches the fee between zero and the token fee. The transfer button
 * opens a confirm sheet whose callbacks turn the amount back into base units for the presenter.
 * The presenter can also call back into this view for a face check, a captcha or an image code
 * before a withdraw code is generated. The tokenBean, balance and fee fields are shared by all
 * these paths; initViews fills tokenBean from the intent.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.AppDataManager;
import app.chain.api.ApiUrls;
import com.app.core.main.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.bean.cloud.CloudIsInternalAddress;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.dialog.ChooseWalletBottomDialog;
import com.melnetix.module.common.pop.CaptchaFragment;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.xpopup.XPopup;
import com.melnetix.module.common.widgets.xpopup.interfaces.SimpleCallback;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.captchasdk.TCaptchaDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Opened through this router path, and callers put a CloudTokenBean under the "TOKENMARKETBEAN"
 * extra, which initViews reads.
 */
@Route(path = "/main/cloudTransfer")
public class CloudTransferActivity extends MainLockActivity implements WithdrawContract.View, ChooseWalletBottomDialog.WalletSelectListener {

    /**
     * Serves as the request code for both the camera permission request and the scan screen, and
     * onActivityResult matches it to read the scanned text.
     */
    public static final int REQUEST_QRCODE = 1000;

    /**
     * Views are bound by raw resource ids, while onViewClick compares against R.id constants, so
     * both must refer to the same views.
     */
    @BindView(2131429073)
    Toolbar              mTool;
    @BindView(2131427738)
    AppCompatEditText    mAddressEt;
    @BindView(2131427739)
    AppCompatTextView    mAllTransferTv;
    @BindView(2131427740)
    AppCompatEditText    mAmountEt;
    @BindView(2131427741)
    AppCompatTextView    mAvaiableTv;
    @BindView(2131427742)
    AppCompatButton      mTransferBt;
    @BindView(2131427685)
    AppCompatTextView    mCheckSettingsTv;
    @BindView(2131427743)
    AppCompatTextView    mChooseWalletTv;
    @BindView(2131427744)
    AppCompatTextView    mFeeTv;
    @BindView(2131427746)
    AppCompatButton      mPasteBt;
    @BindView(2131427747)
    AppCompatTextView    mReceiveAmountTv;
    @BindView(2131427749)
    AppCompatTextView    mWarningTv;
    @BindView(2131427748)
    AppCompatTextView    mTokenNameTv;
    @BindView(2131429093)
    AppCompatTextView    mTitleTv;
    @BindView(2131429075)
    AppCompatImageView   mScanIv;
    @BindView(2131427736)
    AppCompatEditText mCloudTransferAddMemoEdit;
    @BindView(2131427745)
    AppCompatButton mCloudTransferMenoPasteBtn;

    @BindView(2131427705)
    AppCompatTextView mCloudAccountTv;
    @BindView(2131427703)
    CircleImageView mCloudAccountImg;
    @BindView(2131427704)
    LinearLayout mCloudAccountLl;
    @BindView(2131427737)
    LinearLayout mCloudTransferAddMemoLl;

    /**
     * Injected in initInjector, which also attaches this view; onDestroy detaches it.
     */
    @Inject
    WithdrawPresenter<WithdrawContract.View> presenter;

    /**
     * Available balance in display units, truncated to six places by initViews; the amount watcher
     * and validParams compare the typed amount against it.
     */
    private BigDecimal balance = new BigDecimal(0);
    /**
     * Fee in display units; initViews sets it from the token, and returnIsInternalAddress sets it
     * to zero for an internal address or back to the token fee otherwise.
     */
    private BigDecimal fee = new BigDecimal(0);

    /**
     * Created on the first confirm and reused after that; showGoogleAutoDialog dismisses it and
     * generateWithdrawCodeSuccess starts its countdown.
     */
    private SafeAutoBottomDialog bottomDialog;
    /**
     * Wallets of the token's wallet type, loaded by updateWalletVisibility; null until a non-null
     * list has been loaded.
     */
    private List<? extends BaseWalletAbstract> walletList;
    private BaseWalletAbstract selectedWallet;
    /**
     * Package-private because CodeDialogShowListener reads it to hook the positive button of the
     * image-code dialog.
     */
    AlertDialog generateCodeDialog;
    /**
     * Keeps the image view of the open image-code dialog, so a later call only reloads the
     * picture.
     */
    private AppCompatImageView qrCodeImageView;

    /**
     * Package-private so CodeConfirmClickListener can read the token's id and decimals.
     */
    CloudTokenBean tokenBean;

    /**
     * The all-amount text copies the six-place balance into the amount field, and that fires the
     * amount watcher. The choose-wallet text makes sure the wallet list is loaded, then opens the
     * picker with the current address marked.
     */
    @OnClick({2131429075, 2131427739, 2131427746, 2131427743, 2131427745})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            scanQrCode();
        } else if (id == R.id.cloud_transfer_all_amount_tv) {
            mAmountEt.setText(balance.toPlainString());
        } else if (id == R.id.cloud_transfer_paste_btn) {
            pasteAddress();
        } else if (id == R.id.cloud_transfer_meno_paste_btn) {
            pasteMemo();
        } else if (id == R.id.cloud_transfer_choose_wallet_tv) {
            // Passing false loads walletList if it is still null, without changing the visibility
            // of the choose-wallet text.
            updateWalletVisibility(false);

            ChooseWalletBottomDialog dialog = new ChooseWalletBottomDialog(this);
            dialog.setListener(this);
            // An empty string means no wallet has been chosen yet, so nothing is marked in the
            // picker.
            dialog.setWallets(walletList, selectedWallet != null ? selectedWallet.getAddress() : "");
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view that initInjector attached, after the base class has run its own
        // teardown.
        presenter.detachView();
    }

    /**
     * Chooses a help page by app language: Korean is checked first, then Chinese, and every other
     * language gets the last page. The page opens in the in-app web view route.
     */
    private void showBlogPage() {
        String url;
        if (AppDataManager.getInstance().getLanguage().isKo()) {
            url = "https://blog.naver.com/example-account/222130958603";
        } else if (AppDataManager.getInstance().getLanguage().isCn()) {
            url = "http://blog.site-cn.example/?p=2283";
        } else {
            url = "http://blog.site-global.example/?p=961";
        }

        ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", url)
                .navigation();
    }

    /**
     * Puts the text of the first clipboard item into the address field. It returns without a
     * change when the clipboard service, the clip or its text is missing or empty.
     */
    private void pasteAddress() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData == null) {
                return;
            }
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                if (!TextUtils.isEmpty(item.getText())) {
                    String content = item.getText() != null ? item.getText().toString() : null;
                    if (!TextUtils.isEmpty(content)) {
                        onCompleted(getString(R.string.pasted));
                        // Setting the text fires the address watcher from initViews, which may
                        // start an internal-address check.
                        mAddressEt.setText(content);
                        // The paste button is hidden after a successful paste and is not shown
                        // again on this screen.
                        if (mPasteBt.getVisibility() == View.VISIBLE) {
                            mPasteBt.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like pasteAddress but fills the memo field and leaves its paste button visible.
     */
    private void pasteMemo() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData == null) {
                return;
            }
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                String content = item.getText() != null ? item.getText().toString() : null;
                if (!TextUtils.isEmpty(content)) {
                    onCompleted(getString(R.string.pasted));
                    // Fires the memo watcher, which checks the internal address again with the new
                    // memo.
                    mCloudTransferAddMemoEdit.setText(content);
                }
            }
        }
    }

    /**
     * Asks for camera permission first. Once it is granted, opens the scan route for a result
     * under REQUEST_QRCODE. When a rationale is needed, a dialog lets the user resume through
     * PermissionRationaleListener or cancel. A denied request does nothing.
     */
    private void scanQrCode() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale((requestCode, rationale) -> {
                    new AlertDialog.Builder(this, R.style.BDAlertDialog)
                            .setTitle(R.string.request_permission_camera)
                            .setMessage(R.string.request_permission_qr_warming)
                            .setPositiveButton(getString(R.string.confirm), new PermissionRationaleListener(this, rationale))
                            .setNegativeButton(getString(R.string.cancle), (dialog, which) -> {
                                rationale.cancel();
                            }).show();
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Only this request code opens the scanner, because the callback also
                        // receives the code it was started with.
                        if (requestCode == REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan").navigation(CloudTransferActivity.this, REQUEST_QRCODE);
                        }
                    }
                })
                .start();
    }

    /**
     * Asks for camera and storage permission under 10086, then opens the liveness route for result
     * 1035. onActivityResult passes the face image from that result to the presenter.
     */
    protected void startFaceVerify() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(10086)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(CloudTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // resume continues the pending permission request and
                                        // cancel ends it, so one of the two must be called for the
                                        // request to finish.
                                        rationale.resume();
                                    }
                                }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.cancel();
                            }
                        }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        if (requestCode == 10086) {
                            ARouter.getInstance().build("/eth/faceLievenss").navigation(CloudTransferActivity.this, 1035);
                        }
                    }
                })
                .start();
    }

    /**
     * Called by the presenter when a face check is required, and goes through the same
     * permission-gated flow.
     */
    @Override
    public void openFaceActivity() {
        startFaceVerify();
    }

    /**
     * Shows the confirm sheet. The sheet is built once, with the isGoogleAuthStatus() value read
     * at that moment, and then reused. isDestroyOnDismiss is set on the popup.
     */
    private void showTransferConfirm() {
        if (bottomDialog == null){
            bottomDialog = new SafeAutoBottomDialog(this,presenter.getUserData() != null && presenter.getUserData().isGoogleAuthStatus());
        }

        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        super.beforeShow();
                        // The callback is set each time before the popup shows, so it always reads the
                        // current field values.
                        bottomDialog.setCallback(new SafeAutoBottomDialog.Callback() {
                            @Override
                            public void onSendCode() {
                                if (tokenBean != null) {
                                    // Converts the display amount to base units. With decimal 6,
                                    // "1,5" becomes 1.5 × 10^6 = 1500000, and setScale(0,
                                    // ROUND_DOWN) drops any fraction smaller than one base unit.
                                    BigDecimal count = new BigDecimal(mAmountEt.getText().toString().trim().replace(",","."))
                                            .multiply(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))));
                                    // The three leading nulls mean no face order and no captcha
                                    // result; the captcha dialogs below pass those values in the
                                    // same slots.
                                    presenter.generateWithdrawCode(null,null,null,tokenBean.getTokenID(),mAddressEt.getText().toString().trim(),mCloudTransferAddMemoEdit.getText().toString().trim(),count.setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
                                }
                            }

                            @Override
                            public void onConfirm(String password, String googlePass, String message) {
                                BigDecimal count = new BigDecimal(mAmountEt.getText().toString().trim().replace(",","."))
                                        .multiply(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))));

                                // Hashes the PIN with AppConfigUtils before it goes to the
                                // presenter; googlePass and message are passed as given, with the
                                // amount in base units.
                                presenter.withdraw(tokenBean.getTokenID(),count.setScale(0, BigDecimal.ROUND_DOWN).toPlainString(),mAddressEt.getText().toString().trim(),AppConfigUtils.hashPinCode(password),googlePass,message,mCloudTransferAddMemoEdit.getText().toString().trim());
                            }
                        });
                    }
                })
                .autoOpenSoftInput(false)
                .asCustom(bottomDialog)
                .show();
    }

    @Override
    public void chooseWallet(BaseWalletAbstract wallet) {
        if (wallet != null){
            selectedWallet = wallet;
            mAddressEt.setText(selectedWallet.getAddress());
        }
    }

    /**
     * Loads walletList from the presenter for the wallet class that matches the token's numeric
     * walletType. Calls do nothing once a non-null list is held. Only a loading call with init
     * true changes visibility, hiding the choose-wallet text when the list is null or empty.
     */
    private void updateWalletVisibility(boolean init) {
        if (walletList == null) {
            int walletType = Integer.parseInt(tokenBean.getWalletType());
            walletList = presenter.getWallets(WalletClassResolver.getWalletClassById(walletType));
            if (init) {
                if (walletList == null || walletList.isEmpty()) {
                    mChooseWalletTv.setVisibility(View.GONE);
                } else {
                    mChooseWalletTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mTool;
    }

    @Override
    public void initInjector() {
        // Injection has to come first because presenter stays null until inject runs, and
        // attachView needs it; super runs last.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    /**
     * Reads the token, sets the title and scan icon, works out balance and fee, and then wires the
     * text watchers and throttled clicks, all composed with bindLifecycle.
     */
    @Override
    public void initViews() {
        tokenBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        if (tokenBean != null){
            // The memo row is shown only when supportMemo is nonzero.
            mCloudTransferAddMemoLl.setVisibility(tokenBean.getSupportMemo() == 0 ? View.GONE :View.VISIBLE);
        }
        mTitleTv.setText(String.format(getString(R.string.token_tranfer),tokenBean.getName()));
        mScanIv.setVisibility(View.VISIBLE);
        mScanIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_scan_teal_white));

        // Converts base units to display units and truncates to six places. A balance of "1234567"
        // with decimal "6" gives 1.234567; with decimal "8" it gives 0.012345.
        balance = new BigDecimal(tokenBean.getBalance()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                6, RoundingMode.DOWN);
        mAvaiableTv.setText(String.format(getString(R.string.available_amount),balance.toPlainString(),tokenBean.getName()));
        mTokenNameTv.setText(tokenBean.getName());

        // Uses the same six-place conversion for the fee, which the receive amount subtracts and
        // returnIsInternalAddress may replace.
        fee = new BigDecimal(tokenBean.getFee()).divide(new BigDecimal(Math.pow(10,Double.parseDouble(tokenBean.getDecimal()))),
                6, RoundingMode.DOWN);
        mFeeTv.setText(String.format(getString(R.string.double_params),fee.toPlainString(),tokenBean.getName()));
        // On every address change, including the first emission of the current text, checks the
        // format for the token's wallet type. When the address is valid, asks the presenter
        // whether it is internal, sending the memo with it. Nothing is checked when walletType is
        // empty.
        RxTextView.textChanges(mAddressEt)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence charSequence) -> {
                    if (!TextUtils.isEmpty(tokenBean.getWalletType())) {
                        int walletType = Integer.parseInt(tokenBean.getWalletType());
                        boolean valid = AddressValidator.isValid(walletType, mAddressEt.getText().toString().trim());
                        if (valid) {
                            presenter.checkInternalAddress(mAddressEt.getText().toString().trim(),tokenBean.getTokenID(),mCloudTransferAddMemoEdit.getText().toString().trim());
                        }
                    }
                });

        // Memo edits run the same check, so the internal-address lookup always uses the current
        // address and memo together.
        RxTextView.textChanges(mCloudTransferAddMemoEdit)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence charSequence) -> {
                    if (!TextUtils.isEmpty(tokenBean.getWalletType())) {
                        int walletType = Integer.parseInt(tokenBean.getWalletType());
                        boolean valid = AddressValidator.isValid(walletType, mAddressEt.getText().toString().trim());
                        if (valid) {
                            presenter.checkInternalAddress(mAddressEt.getText().toString().trim(),tokenBean.getTokenID(),mCloudTransferAddMemoEdit.getText().toString().trim());
                        }
                    }
                });


        RxTextView.textChanges(mAmountEt)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // A lone "." or "," is skipped because BigDecimal cannot parse it. An empty field
                    // shows a receive amount of 0.
                    if (!TextUtils.isEmpty(charSequence) && !".".equals(charSequence.toString().trim().replace(",", "."))){
                        // The comma is changed to a dot so a decimal comma parses. An amount above
                        // the balance shows an error and leaves the last receive amount as it was.
                        if (new BigDecimal(charSequence.toString().trim().replace(",", ".")).compareTo(balance) > 0){
                            onError(getString(R.string.insufficient_balance));
                        }else {
                            // The receive amount is the amount minus the current fee; 2.5 with a
                            // fee of 0.1 shows 2.4.
                            BigDecimal receiveCount = new BigDecimal(charSequence.toString().trim().replace(",", ".")).subtract(fee);
                            mReceiveAmountTv.setText(String.format(getString(R.string.double_params),receiveCount.toPlainString(),tokenBean.getName()));
                        }
                    }else {
                        mReceiveAmountTv.setText(String.format(getString(R.string.double_params),"0",tokenBean.getName()));
                    }
                });
        // throttleFirst lets only the first tap in each two-second window through, so one tap
        // validates and opens one confirm sheet.
        RxView.clicks(mTransferBt)
                .compose(bindLifecycle())
                .throttleFirst(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (validParams()) {
                        showTransferConfirm();
                    }
                });

        RxView.clicks(mCheckSettingsTv)
                .compose(bindLifecycle())
                .throttleFirst(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> showBlogPage());
        // Runs after tokenBean is set, because loading the wallets reads its walletType. This
        // first call also decides whether the choose-wallet text is shown.
        updateWalletVisibility(true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message: the address
     * is present, the amount is present and not a lone separator, the amount is within the
     * balance, within withdrawMin and withdrawMax, then the verification threshold, and last the
     * address format. The limits keep full token precision, while balance is cut to six places.
     */
    private boolean validParams() {
        String address = mAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            onError(R.string.address_cannot_be_empty);
            return false;
        }
        if (TextUtils.isEmpty(mAmountEt.getText().toString().trim())
                || ".".equals(mAmountEt.getText().toString().trim().replace(",", "."))) {
            onError(R.string.please_enter_ammount);
            return false;
        }

        if (new BigDecimal(mAmountEt.getText().toString().replace(",",".").trim()).compareTo(balance) > 0){
            onError(R.string.insufficient_balance);
            return false;
        }

        // withdrawMin "5000000" with decimal 6 gives 5.000000, so an amount of 4.9 fails and the
        // message shows that minimum.
        if(new BigDecimal(mAmountEt.getText().toString().replace(",",".").trim()).compareTo(new BigDecimal(tokenBean.getWithdrawMin()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                Integer.parseInt(tokenBean.getDecimal()), RoundingMode.DOWN)) < 0){
            onError(String.format(getString(R.string.withdraw_mini_amount),new BigDecimal(tokenBean.getWithdrawMin()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                    Integer.parseInt(tokenBean.getDecimal()), RoundingMode.DOWN)));
            return false;
        }

        if (new BigDecimal(mAmountEt.getText().toString().replace(",",".").trim()).compareTo(new BigDecimal(tokenBean.getWithdrawMax()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                Integer.parseInt(tokenBean.getDecimal()), RoundingMode.DOWN)) > 0){
            onError(String.format(getString(R.string.withdraw_too_large_tips),new BigDecimal(tokenBean.getWithdrawMax()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                    Integer.parseInt(tokenBean.getDecimal()), RoundingMode.DOWN)));
            return false;
        }

        // Runs only when user data is present and isGoogleAuthStatus() is false. An amount above
        // the verifyThreshold, converted the same way, opens the setup prompt instead of an error.
        // When user data is null this check is skipped.
        if(presenter.getUserData() != null && !presenter.getUserData().isGoogleAuthStatus() && new BigDecimal(mAmountEt.getText().toString().replace(",",".").trim()).compareTo(new BigDecimal(tokenBean.getVerifyThreshold()).divide(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))),
                Integer.parseInt(tokenBean.getDecimal()), RoundingMode.DOWN)) > 0){
            showGoogleAutoDialog();
            return false;
        }

        // The address format is checked last, so amount errors are reported before format errors.
        int walletType = Integer.parseInt(tokenBean.getWalletType());
        boolean valid = AddressValidator.isValid(walletType, address);
        if (!valid) {
            onError(getString(R.string.invalid_address));
            return false;
        }

        return true;
    }

    /**
     * Handles only RESULT_OK results that carry data. Scan results fill the address field, and
     * result 1035 from startFaceVerify sends the face image to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_QRCODE) {
                String content = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(content)) {
                    // For a token named "EOS", the scan is first parsed as JSON into
                    // EosScanProtocol and its address is used; if parsing throws, the raw text is
                    // used instead.
                    if (tokenBean != null && "EOS".equals(tokenBean.getName())){
                        try {
                            Gson gson = new Gson();
                            EosScanProtocol protocol = gson.fromJson(content, EosScanProtocol.class);
                            // A parse that yields null or has no address leaves the field
                            // unchanged.
                            if (protocol != null && protocol.getAddress() != null) {
                                mAddressEt.setText(protocol.getAddress());
                            }
                        }catch (Exception e){
                            mAddressEt.setText(content);
                        }
                    }else {
                        mAddressEt.setText(content);
                    }

                }

            }else if (requestCode == 1035) {
                String bestfaceimage = data.getStringExtra("BESTFACEIMAGE");
                presenter.submitFaceImage(bestfaceimage);
            }
        }
    }

    @Override
    public void returnIsInternalAddress(CloudIsInternalAddress cloudIsInternalAddress) {
        if (cloudIsInternalAddress != null){
            mCloudAccountLl.setVisibility(View.VISIBLE);
            mCloudAccountTv.setText(cloudIsInternalAddress.getInfo());
            if (!TextUtils.isEmpty(cloudIsInternalAddress.getHeadImg())){
                Glide.with(this)
                        .load(cloudIsInternalAddress
                        .getHeadImg())
                        .into(mCloudAccountImg);
            }

            // The six-place zero keeps the fee text as "0.000000", in line with the other
            // six-place values.
            fee = new BigDecimal("0.000000");
        }else {
            mCloudAccountLl.setVisibility(View.GONE);
            fee = new BigDecimal(tokenBean.getFee()).divide(new BigDecimal(Math.pow(10,Double.parseDouble(tokenBean.getDecimal()))),
                    6, RoundingMode.DOWN);
        }
        String charSequence = mAmountEt.getText().toString().trim();
        if (!TextUtils.isEmpty(charSequence) && !".".equals(charSequence.replace(",", "."))){

            // Unlike the amount watcher, this does not compare against the balance; it only
            // subtracts the new fee.
            BigDecimal receiveCount = new BigDecimal(charSequence.replace(",", ".")).subtract(fee);
            mReceiveAmountTv.setText(String.format(getString(R.string.double_params),receiveCount.toPlainString(),tokenBean.getName()));
        }
        mFeeTv.setText(String.format(getString(R.string.double_params),fee.toPlainString(),tokenBean.getName()));

    }

    @Override
    public void returnWithdrawTokenResult(@Nullable String orderNumber) {
        if (!TextUtils.isEmpty(orderNumber)){

            EventBus.getDefault().post(new WalletSession(47,orderNumber));
            finish();
        }

    }

    @Override
    public void showTencentVerifyDialog(Context context,String faceOrderNo) {
        TCaptchaDialog verifyCodeDialog = new TCaptchaDialog(context, "YOUR_TCAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        String ticket = jsonObject.getString("ticket");
                        String appId = jsonObject.getString("appid");
                        String randstr = jsonObject.getString("randstr");
                        HumanTencentCheckParams params = new HumanTencentCheckParams(appId, ticket, randstr);
                        if (tokenBean != null){

                            BigDecimal count = new BigDecimal(mAmountEt.getText().toString().trim().replace(",","."))
                                    .multiply(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))));
                            // The captcha result goes in the second slot; the third, used for the
                            // other captcha, stays null.
                            presenter.generateWithdrawCode(faceOrderNo,params,null,tokenBean.getTokenID(),mAddressEt.getText().toString().trim(),mCloudTransferAddMemoEdit.getText().toString().trim(),count.setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
                        }
                    } else if (ret == -1001) {

                        onError(jsonObject.getString("info"));
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        },null);
        verifyCodeDialog.show();
    }



    @Override
    public void showAliyunVerifyDialog(Context context,String faceOrderNo) {
        final CaptchaFragment captchaFragment = new CaptchaFragment();
        captchaFragment.setListener(new CaptchaFragment.CaptchaResultListener() {
            @Override
            public void onResult(String params) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    if (jsonObject.optBoolean("success")) {
                        captchaFragment.dismiss();
                        //验证通过
                        HumanAliyunCheckParams checkParams = new HumanAliyunCheckParams();
                        checkParams.setCsessionid(jsonObject.optString("sessionid"));
                        checkParams.setPlatform(1);
                        checkParams.setScene("nc_register_h5");
                        checkParams.setSig(jsonObject.optString("sig"));
                        checkParams.setToken(jsonObject.optString("nc_token"));
                        if (tokenBean != null){
                            BigDecimal count = new BigDecimal(mAmountEt.getText().toString().trim().replace(",","."))
                                    .multiply(new BigDecimal(Math.pow(10, Double.parseDouble(tokenBean.getDecimal()))));
                            presenter.generateWithdrawCode(faceOrderNo,null,checkParams,tokenBean.getTokenID(),mAddressEt.getText().toString().trim(),mCloudTransferAddMemoEdit.getText().toString().trim(),count.setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
                        }
                    } else {
                        onError(jsonObject.optString("message"));
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        captchaFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showGoogleAutoDialog() {

        if (bottomDialog != null) {

            bottomDialog.dismiss();
        }
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.cloud_security_google_auth_prompt)
                .setPositiveButton(getString(R.string.cloud_security_google_auth_set), (dialog, which) ->
                        ARouter.getInstance().build("/account/accountGooglePath").navigation()
                )
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void showGeneratePhoto() {
        if (generateCodeDialog == null || !generateCodeDialog.isShowing() || qrCodeImageView == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_generatecode, null, false);
            EditText editText = view.findViewById(R.id.generatecode_edit);
            qrCodeImageView = view.findViewById(R.id.generatecode_iv);
            Glide.with(this)
                    .load(ApiUrls.getVerifyPhotoUrl(String.format("%s&time=%d", presenter.getDeviceId(), System.currentTimeMillis())))
                    .into(qrCodeImageView);

            // Tapping the image loads a new one the same way.
            qrCodeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(CloudTransferActivity.this)
                            .load(ApiUrls.getVerifyPhotoUrl(presenter.getDeviceId() + "&time=" + System.currentTimeMillis()))
                            .into(qrCodeImageView);
                }
            });

            generateCodeDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setView(view)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .setNegativeButton(getString(R.string.cancle), null)
                    .create();

            // The positive button is given its own handler when the dialog shows, so a confirm
            // runs CodeConfirmClickListener instead of the dialog's default dismiss.
            generateCodeDialog.setOnShowListener(new CodeDialogShowListener(this,editText));
            generateCodeDialog.show();

            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = generateCodeDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.height = (int) (d.getHeight() * 0.35); //高度设置为屏幕的0.35
            p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕的0.7
            Window dialogWindow = generateCodeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setAttributes(p);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the code field take the soft keyboard, and
                // the input mode keeps the keyboard showing.
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

        } else {
            Glide.with(this)
                    .load(ApiUrls.getVerifyPhotoUrl(presenter.getDeviceId() + "&time=" + System.currentTimeMillis()))
                    .into(qrCodeImageView);
        }

    }

    @Override
    public void generateWithdrawCodeSuccess() {
        if (bottomDialog != null) {

            bottomDialog.startCountdown();
        }
    }

}
