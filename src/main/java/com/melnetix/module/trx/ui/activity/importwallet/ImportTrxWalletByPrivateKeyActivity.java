/*
 * Imports a TRX wallet from a raw private key, typed in or scanned from a QR code, protected by a
 * new password and given a user-chosen name. initViews first sets up the TRX gRPC client from the
 * presenter. It then wires reactive streams: the password fields drive the strength and match
 * views, and the agreement checkbox, key, password result and name together enable the import
 * button. A tap runs importWallet, which checks that the name is free, reads the password strength
 * shown on screen and checks the key length before handing the trimmed values to the presenter.
 * Scanning first asks for the camera permission and returns the key through onActivityResult.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.android.schedulers.AndroidSchedulers;

import app.wallet.module.trx.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/trx/trxImportByPrivateKeyPath")
public class ImportTrxWalletByPrivateKeyActivity extends ImportTrxWalletBaseActivity {

    /**
     * Serves both as the permission request code and as the scan screen's request code, so both
     * onSucceed and onActivityResult match on it.
     */
    public static final int REQUEST_QRCODE = 4000;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R.id.qr_import_ll)
    LinearLayout mQrImportLl;
    /**
     * A second import presenter handle, used here for the node lookup and detached in this class's
     * onDestroy; importWallet uses the inherited presenterInjector instead.
     */
    @Inject
    ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView> presenterInjector2;
    @BindView(R.id.set_wallet_name_edit)
    AppCompatEditText mSetWalletNameEdit;
    /**
     * Requirement icons in a fixed order from 0 to 3, filled in initViews before the first
     * strength update runs.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<AppCompatImageView>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injects and attaches the second presenter first, then lets the base class inject and
        // attach its own two.
        getTrxActivityComponent().inject(this);
        presenterInjector2.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);
        // Sets up the TRX gRPC client from presenterInjector2.getPoint(7) before any stream is
        // wired, so it is ready by the first import tap.
        TrxWalletManager.initTrxGrpc(presenterInjector2.getPoint(7));
        // RxBinding emits each widget's current state on subscription, so the combineLatest calls
        // below produce a first value at once and the button starts in the matching state.
        Observable<Boolean> isCheckService = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> importPrivatekey = RxTextView.textChanges(mImportPrivatekeyEdit);
        Observable<CharSequence> setPasswordObservable = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> setPasswordAgainObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> setWalletNameObservable = RxTextView.textChanges(mSetWalletNameEdit);

        // Besides returning the Boolean that feeds the enable check, this call updates the
        // strength label, the four requirement icons and the match icon; importWallet later reads
        // that label.
        Observable<Boolean> isSame = Observable.combineLatest(setPasswordObservable, setPasswordAgainObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence password, CharSequence passwordAgain) {
                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv,
                        password.toString().trim(), passwordAgain.toString().trim());
            }
        });
        Observable.combineLatest(isCheckService, importPrivatekey, isSame, setWalletNameObservable, new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
            @Override
            public Boolean call(Boolean isServiceCheck, CharSequence privateKey, Boolean aBoolean, CharSequence charSequence) {
                // The button is enabled only when all four hold. For example, a checked box, a key
                // of only spaces, passing passwords and a name give false, because the trimmed key
                // is empty.
                return isServiceCheck && !TextUtils.isEmpty(privateKey.toString().trim()) && aBoolean && !TextUtils.isEmpty(charSequence.toString().trim());
            }
        }).compose(this.bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mImportWalletBtn).call(aBoolean);
            }
        });
        // throttleFirst lets the first tap through and drops the others for one second, so a
        // double tap starts one import; the click stream is subscribed on the main thread, where
        // view listeners must be set.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });

        // Repeated scanner taps within two seconds open at most one permission flow.
        RxView.clicks(mQrImportLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openQrScanner());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The field is filled only for a successful result with this request code, non-null data
        // and a non-empty SCAN_RESULT; setting the text fires the key stream, so the button state
        // is checked again.
        if(RESULT_OK == resultCode){
            if(REQUEST_QRCODE == requestCode){
                if(data !=  null){
                    String privateKey = data.getStringExtra("SCAN_RESULT");
                    if(!TextUtils.isEmpty(privateKey)){
                        mImportPrivatekeyEdit.setText(privateKey);
                    }
                }
            }
        }
    }

    @OnClick({R.id.service_tv, R.id.import_wallet_btn})
    public void onViewClicked(View view) {

        int id = view.getId();
        if(id == R.id.service_tv){
            openPolicyWebViewActivity();
        }else if(id == R.id.import_wallet_btn){
            importWallet();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches only the second presenter; the base onDestroy detaches the inherited two.
        presenterInjector2.detachView();
        super.onDestroy();
    }

    private void importWallet(){
        // Checks run in this order and stop at the first failure: a taken name, then a weak
        // password, then a wrong key length.
        if(presenterInjector.hasWalletRecords(TrxWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())){
            onError(getString(R.string.the_name_is_taken));
        }else if(getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())){
            onError(getString(R.string.password_is_too_weak));
        } else if(mImportPrivatekeyEdit.getText().toString().trim().length() != 64){
            // a raw private key is expected as 64 characters
            onError(R.string.privatekey_error);
        }else {
            // Values are passed trimmed, as in the checks; for example, a pasted 64-character key
            // followed by a space passes the length test and is sent without the space.
            presenterInjector.importWallet(
                    mImportPrivatekeyEdit.getText().toString().trim(),
                    mSetWalletPasswordEdit.getText().toString().trim(),
                    mSetWalletNameEdit.getText().toString().trim());
        }
    }

    private void openQrScanner(){

        // The rationale dialog lets the user resume or cancel the pending camera request. Once
        // permission is granted, the scan screen starts for a result under REQUEST_QRCODE, and a
        // denial leaves the screen as it was.
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{Manifest.permission.CAMERA}).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale executor) {
                new androidx.appcompat.app.AlertDialog.Builder(ImportTrxWalletByPrivateKeyActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera).setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.resume();
                            }
                        }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                }).show();
            }
        }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Only the camera request issued above opens the scan screen; a grant under any
                // other code does nothing.
                if (requestCode == REQUEST_QRCODE) {
                    ARouter.getInstance()
                            .build("/main/scan")
                            .navigation(ImportTrxWalletByPrivateKeyActivity.this, REQUEST_QRCODE);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        }).start();
    }
}
