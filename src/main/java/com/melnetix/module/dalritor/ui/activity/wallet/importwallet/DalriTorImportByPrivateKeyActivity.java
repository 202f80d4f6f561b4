/*
 * Lets the user import a Dalritor wallet from a private key, typed in or filled from a QR scan,
 * and protect it with a new password and name. initViews wires RxBinding streams so the import
 * button is enabled only while the terms box is checked, the key and name are non-blank and the
 * password pair passes the strength helper. A tap runs importWallet. It checks the name against
 * the test or main wallet table chosen by blockChain, rejects a low-strength password, and reduces
 * the key to a 64-character string. The presenter then gets that key with the selected signature
 * type. Camera permission and the scan screen share request code REQUEST_QRCODE, and the scan
 * result returns through onActivityResult into the key field.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivity;
import androidx.appcompat.app.AlertDialog;
import codec.hex.HexUtils;
import app.dalritor.DalritorConfig;
import app.wallet.core.common.http.exception.ApiException;
import exchange.signing.ByteEncoder;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Imports a Dalritor wallet from a typed or scanned private key. The selected signature type comes
 * from mFilSelectEncryptionDialog, and the network comes from blockChain.
 */
@Route(path = "/dalritor/importByPrivateKey")
public class DalriTorImportByPrivateKeyActivity extends DalriTorImportWalletBaseActivity {

    /**
     * Serves both as the AndPermission request code and as the request code for the scan screen,
     * so onSucceed and onActivityResult each match on it.
     */
    public static final int REQUEST_QRCODE = 4000;
    @BindView(R2.id.mn_path_ll)
    LinearLayout                      mMnPathLl;
    @BindView(R2.id.mn_path_child_ll)
    LinearLayout                      mMnPathChildLl;
    @BindView(R2.id.mn_path_title_tv)
    AppCompatTextView                 mMnPathTitleTv;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText                 mMnPathEdit;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                 mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                           mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText                 mImportPrivatekeyEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText                 mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView                 mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText                 mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox                 mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView                 mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton                   mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView                mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText                 mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView                mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView                mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView                mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView                mPasswordRequireIv4;
    @BindView(R2.id.qr_import_ll)
    LinearLayout                      mQrImportLl;
    /**
     * Holds the four requirement icons in the order PasswordStrengthUtils receives them; initViews
     * fills indices 0 to 3 before any stream that uses the list is subscribed.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Hook for the base activity: the child layout of the signature-type row, whose selection
     * importWallet later reads through the inherited mFilSelectEncryptionDialog.
     */
    @Override
    public View getEncryptionDialogShowView() {
        return mMnPathChildLl;
    }

    /**
     * Hook for the base activity: the field in the signature-type row, which initViews makes
     * non-focusable by touch.
     */
    @Override
    public AppCompatEditText getEncryptionEditText() {
        return mMnPathEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public void initViews() {
        super.initViews();
        mMnPathLl.setVisibility(View.VISIBLE);
        mMnPathTitleTv.setText(getResources().getString(R.string.wallet_import_mnemonic_phrase_crypto_type_title));
        // Touching the signature-type field does not focus it, so the keyboard never opens for it.
        mMnPathEdit.setFocusableInTouchMode(false);
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        //添加需要对应匹配的控制器
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        // RxBinding emits each view's current value on subscribe, so the combineLatest calls below
        // produce a button state at once instead of waiting for every field to be edited.
        Observable<Boolean> checkObs = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> privatekeyObs = RxTextView.textChanges(mImportPrivatekeyEdit);
        Observable<CharSequence> passwordObs = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainObs = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> nameObs = RxTextView.textChanges(mSetWalletNameEdit);

        // Recomputes strength on any change to either password field; both texts are trimmed, so
        // surrounding spaces never count. The helper updates the status text, icons and match
        // image, and returns the Boolean used as passwordStatus below.
        Observable<Boolean> passwordStatusObs = Observable.combineLatest(passwordObs, passwordAgainObs,
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                        return PasswordStrengthUtils.updatePasswordStrengthViews(
                                mPasswordSatusTv,
                                passwordRequireIcons,
                                mPasswordSameIv,
                                charSequence.toString().trim(), charSequence2.toString().trim());
                    }
                });

        // The button is enabled only when all four hold; for example, box checked, key "abc",
        // passwordStatus true and name "w1" gives true, and changing the name to spaces turns it
        // false.
        Observable.combineLatest(checkObs, privatekeyObs, passwordStatusObs,
                nameObs, new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence mnemonics,
                                     Boolean passwordStatus, CharSequence name) {
                        return aBoolean && !TextUtils.isEmpty(mnemonics.toString().trim()) && passwordStatus &&
                                !TextUtils.isEmpty(name.toString().trim());
                    }
                })
                .compose(this.bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });
        // throttleFirst passes the first tap and drops any others within the next two seconds, so
        // a double tap starts one import.
        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });

        // The scan row uses the same two-second throttle before asking for the camera.
        RxView.clicks(mQrImportLl).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> requestCameraScan());
    }

    /**
     * Accepts only strings shorter than 64 characters that ByteEncoder decodes to exactly 32
     * bytes; the && means strings of 64 or more characters are never decoded and take the other
     * branch in importWallet.
     */
    private boolean isValidPrivateKey(String str) {
        return str.length() < 64 && ByteEncoder.getInstance().decode(str).length == 32;
    }
    /**
     * Runs the whole import: name uniqueness, password strength, key
     * parsing, then presenter.importWallet.
     */
    private void importWallet() {
        // The name must be unique within the table for the current network: test networks are
        // checked against DalriTorTestWalletInfoBean records, others against
        // DalriTorWalletInfoBean.
        if (DalritorConfig.isTestNetId(blockChain)) {
            if (presenter.hasWalletRecords(DalriTorTestWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
                onError(getString(R.string.the_name_is_taken));
                return;
            }
        } else {
            if (presenter.hasWalletRecords(DalriTorWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
                onError(getString(R.string.the_name_is_taken));
                return;
            }
        }
        // Strength is read back from the status text that PasswordStrengthUtils wrote, so this
        // check depends on that text equalling the password_strength_low string exactly.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // Observable.just delivers the trimmed key synchronously; a RuntimeException thrown inside
        // onNext is routed by RxJava to the subscriber's error path instead of escaping
        // importWallet.
        Observable.just(mImportPrivatekeyEdit.getText().toString().trim())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        // Only the private_key_not_match message thrown by extractPrivateKey is
                        // shown as is; any other message is replaced with the generic
                        // privatekey_error text.
                        if (e.getMessage() != null && e.getMessage().equals(getString(R.string.private_key_not_match))) {
                            DalriTorImportByPrivateKeyActivity.this.onError(e.getMessage());
                        } else {
                            DalriTorImportByPrivateKeyActivity.this.onError(getString(R.string.privatekey_error));
                        }
                    }

                    @Override
                    public void onNext(String privateKeyString) {
                        String privateKey;
                        // Short encoded form: the decoded 32 bytes are re-encoded with
                        // ByteStringCodec, and the result must still pass the 64-character check
                        // below.
                        if (isValidPrivateKey(privateKeyString)) {
                            privateKey = new String(ByteStringCodec.encode(ByteEncoder.getInstance().decode(privateKeyString)));
                        } else {
                            // If what remains after HexUtils.stripHexPrefix is 64 characters it is
                            // used unchanged; any other length is treated as an encoded key export
                            // and handed to extractPrivateKey.
                            privateKey = HexUtils.stripHexPrefix(privateKeyString);
                            if (privateKey.length() != 64) {
                                privateKey = extractPrivateKey(privateKey, mFilSelectEncryptionDialog.getSelectedType());
                            }
                        }
                        // Every branch must end at exactly 64 characters; extractPrivateKey
                        // returns a zero-length string when the export has no PrivateKey field, so
                        // that case fails here.
                        if (privateKey.length() != 64) {
                            throw new RuntimeException(getString(R.string.privatekey_error));
                        }

                        // Passes the checked key with the trimmed password and name, the network
                        // in blockChain and the signature type chosen in the row.
                        presenter.importByPrivateKey(privateKey, mSetWalletPasswordEdit.getText().toString().trim(),
                                mSetWalletNameEdit.getText().toString().trim(), blockChain,
                                mFilSelectEncryptionDialog.getSelectedType());
                    }
                });
    }

    /**
     * Asks for the camera permission through AndPermission; when a rationale is needed, a dialog
     * lets the user resume or cancel the request.
     */
    private void requestCameraScan() {
                AndPermission.with(this).requestCode(REQUEST_QRCODE)
                        .permission(new String[]{"android.permission.CAMERA"})
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale executor) {
                                new AlertDialog.Builder(DalriTorImportByPrivateKeyActivity.this, R.style.BDAlertDialog)
                                        .setTitle(R.string.request_permission_camera)
                                        .setMessage(R.string.request_permission_qr_warming)
                                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                executor.resume();
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                executor.cancel();
                                            }
                                        }).show();
                            }
                        })
                        .callback(new PermissionListener() {
                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> grantedPermissions) {

                            }

                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> deniedPermissions) {
                                // Opens the scan route for a result with REQUEST_QRCODE, which
                                // onActivityResult then matches.
                                if (requestCode == REQUEST_QRCODE) {
                                    ARouter
                                            .getInstance()
                                            .build("/main/scan")
                                            .navigation(DalriTorImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                                }

                            }

                        }).start();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a non-empty SCAN_RESULT replaces the key field; setting the
        // text fires the key's textChanges stream, so the button state is recomputed.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (null != data) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    mImportPrivatekeyEdit.setText(result);
                }
            }
        }
    }

    /**
     * Click target registered by the _ViewBinding class: the terms text opens the policy page and
     * the import button runs the same importWallet as the throttled Rx stream.
     */
    @OnClick({
            R2.id.service_tv, R2.id.import_wallet_btn
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (i == R.id.import_wallet_btn) {
            importWallet();
        }
    }

    /**
     * Decodes the input with ByteStringCodec into a JSON export and takes its PrivateKey field.
     * That field is decoded with ByteEncoder and re-encoded with ByteStringCodec, the same
     * conversion as the short-key branch in importWallet. When Type is secp256k1 or bls and
     * differs from the selected signature type, it throws with private_key_not_match, which
     * onApiError shows as is; a missing or other Type skips the check.
     */
    private String extractPrivateKey(String privateKey, SignatureType signatureType) {
        String pkStr = new String(
                ByteStringCodec.decode(privateKey));

        JsonObject keystoreObj = new Gson().fromJson(pkStr, JsonObject.class);
        String pk = "";

        if (keystoreObj.get("PrivateKey") != null) {
            String privateKey64 = keystoreObj.get("PrivateKey").getAsString();
            pk = new String(ByteStringCodec.encode(ByteEncoder.getInstance().decode(privateKey64)));
        }
        // The type check runs after the key is extracted, so a mismatch throws even when a
        // PrivateKey was found.
        if (keystoreObj.get("Type") != null) {
            String keyType = keystoreObj.get("Type").getAsString();
            if (keyType.equals("secp256k1") && signatureType != SignatureType.SigTypeSecp256k1) {
                throw new RuntimeException(getString(R.string.private_key_not_match));
            }
            if (keyType.equals("bls") && signatureType != SignatureType.SigTypeBLS) {
                throw new RuntimeException(getString(R.string.private_key_not_match));
            }
        }
        return pk;
    }
}
