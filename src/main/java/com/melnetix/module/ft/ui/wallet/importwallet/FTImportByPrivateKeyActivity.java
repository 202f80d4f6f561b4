/*
 * Lets the user import an account by typing or scanning a hex private key, choosing a password and
 * accepting the service terms. initViews wires reactive streams that enable the import button only
 * while the terms box is checked, the key field is non-blank and the password helper reports
 * success; the helper also updates the strength views. Button clicks lead to importPrivateKey,
 * which rejects a weak password, decodes the hex and derives the public key before handing
 * everything to the base activity's presenter. Tapping the QR area goes through a camera
 * permission request, then the scanner; its result comes back in onActivityResult and fills the
 * key field, which re-runs the enable check.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.Manifest;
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
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import codec.hex.HexUtils;
import com.melnetix.module.ft.R;
import com.melnetix.module.ft.R2;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;
import com.yanzhenjie.permission.PermissionListener;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bitcoinj.core.ECKey;
import org.spongycastle.util.encoders.Hex;

/**
 * The ARouter path is how other screens open this activity. The caller may supply the account name
 * as the FT_ACCOUNTNAME extra.
 */
@Route(path = "/ft/importByPrivateKey")
public class FTImportByPrivateKeyActivity extends FTImportWalletBaseActivity {
	/**
	 * This value is used both as the permission request code and as the request code for the
	 * scanner screen, so onActivityResult and onSucceed can each match it.
	 */
	public static final int REQUEST_QRCODE = 4000;

	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView  mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar            mToolbar;
	@BindView(R2.id.import_privatekey_edit)
	AppCompatEditText  mImportPrivatekeyEdit;
	@BindView(R2.id.set_wallet_password_edit)
	AppCompatEditText  mSetWalletPasswordEdit;
	@BindView(R2.id.password_satus_tv)
	AppCompatTextView  mPasswordSatusTv;
	@BindView(R2.id.set_wallet_password_again_edit)
	AppCompatEditText  mSetWalletPasswordAgainEdit;
	@BindView(R2.id.service_checkbox)
	AppCompatCheckBox  mServiceCheckbox;
	@BindView(R2.id.service_tv)
	AppCompatTextView  mServiceTv;
	@BindView(R2.id.import_wallet_btn)
	AppCompatButton    mImportWalletBtn;
	@BindView(R2.id.password_same_iv)
	AppCompatImageView mPasswordSameIv;
	@BindView(R2.id.set_walletName_edit)
	AppCompatTextView  mSetWalletNameEdit;
	@BindView(R2.id.password_require_iv1)
	AppCompatImageView mPasswordRequireIv1;
	@BindView(R2.id.password_require_iv2)
	AppCompatImageView mPasswordRequireIv2;
	@BindView(R2.id.password_require_iv3)
	AppCompatImageView mPasswordRequireIv3;
	@BindView(R2.id.password_require_iv4)
	AppCompatImageView mPasswordRequireIv4;
	@BindView(R2.id.title_name_tv)
	AppCompatTextView titleNameTv;
	@BindView(R2.id.qr_import_ll)
	LinearLayout mQrImportLl;

	/**
	 * The list holds the four requirement icons in order 1 to 4, in the shape the password
	 * strength helper expects.
	 */
	List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.ft_activity_importbyprivatekey;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initViews() {
		titleNameTv.setText(getString(R.string.account_name));
		// A missing extra yields null, so the name field is simply left empty.
		String accountName = getIntent().getStringExtra("FT_ACCOUNTNAME");
		mSetWalletNameEdit.setText(accountName);

		mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

		passwordRequireIvs.add(0, mPasswordRequireIv1);
		passwordRequireIvs.add(1, mPasswordRequireIv2);
		passwordRequireIvs.add(2, mPasswordRequireIv3);
		passwordRequireIvs.add(3, mPasswordRequireIv4);

		// combineLatest emits only after each source has emitted once. RxBinding's checked and
		// text streams emit their current value on subscribe, so the button state is set at once
		// and then recomputed on every change to any of the four inputs.
		Observable
				.combineLatest(
						RxCompoundButton.checkedChanges(mServiceCheckbox),
						RxTextView.textChanges(mImportPrivatekeyEdit),
						Observable.combineLatest(
								RxTextView.textChanges(mSetWalletPasswordEdit),
								RxTextView.textChanges(mSetWalletPasswordAgainEdit),
								new Func2<CharSequence, CharSequence, Boolean>() {
									@Override
									public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
										// Both passwords are trimmed before the helper sees them,
										// so leading or trailing spaces never count toward
										// strength or matching.
										return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, charSequence.toString().trim(), charSequence2.toString().trim());
									}
								}),
						new Func3<Boolean, CharSequence, Boolean, Boolean>() {
							@Override
							public Boolean call(Boolean aBoolean, CharSequence charSequence, Boolean aBoolean2) {
								// For example, with the box checked, a key of only spaces and a
								// valid password the result is false, because the trimmed key is
								// empty.
								return aBoolean && !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean2;
							}
						})
				.compose(bindLifecycle())
				.subscribe(new rx.functions.Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {
						// The combined flag is the only thing that sets the button's enabled state
						// here.
						com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(aBoolean);
					}
				});

		// throttleFirst passes the first click and ignores further clicks for two seconds, so a
		// quick double tap starts only one import.
		com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
				.throttleFirst(2, TimeUnit.SECONDS)
				.compose(bindLifecycle())
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.functions.Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						importPrivateKey();
					}
				});

		// The QR area uses the same two-second throttle, so repeated taps do not stack permission
		// requests.
		com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl)
				.throttleFirst(2, TimeUnit.SECONDS)
				.compose(bindLifecycle())
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(aVoid -> requestScanPermission());

	}

	private void importPrivateKey() {
		// Weakness is detected by comparing the status label's text with the low-strength string
		// that the helper displays, so the two must stay worded identically.
		if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
			onError(getString(R.string.password_is_too_weak));
			return;
		}

		String privateKey = mImportPrivatekeyEdit.getText().toString().trim();

		// For example, "0xab12…" becomes "ab12…" before decoding. stripHexPrefix is then applied
		// to the result as well.
		if (privateKey.startsWith("0x")) {
			privateKey = privateKey.substring(2);
		}
		byte[] privateKeyBytes;
		try {
			privateKey = HexUtils.stripHexPrefix(privateKey);
			// Any exception from prefix handling or hex decoding reports an invalid key and stops
			// the import.
			privateKeyBytes = Hex.decode(privateKey);
		} catch (Exception e) {
			onError(R.string.private_key_invalid);
			return;
		}
		ECKey ecKey;
		try {
			// Passing false builds an uncompressed key. An exception here, for example from an
			// out-of-range key value, is reported as an invalid key.
			ecKey = ECKey.fromPrivate(privateKeyBytes, false);
		} catch (Exception e) {
			onError(R.string.private_key_invalid);
			return;
		}
		// The public key is sent as hex with a 0x prefix, while the private key below is sent as
		// the unprefixed hex string that was decoded.
		String publicKey = "0x" + ecKey.getPublicKeyAsHex();
		presenter.verifyOwnerAndImport(
				publicKey,
				mSetWalletNameEdit.getText().toString().trim(),
				mSetWalletPasswordEdit.getText().toString().trim(),
				privateKey);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the scanner request is handled. A cancelled scan or an
		// empty result leaves the key field unchanged.
		if (RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
			if (data != null) {
				String result = data.getStringExtra("SCAN_RESULT");
				if (!TextUtils.isEmpty(result)) {
					// Setting the text fires textChanges, so the button's enabled state is
					// re-evaluated for the scanned key.
					mImportPrivatekeyEdit.setText(result);
				}
			}
		}
	}

	@OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
	public void onViewClicked(View view) {
		int id = view.getId();
		// This branches on the clicked view's id, because one method serves both bound views.
		if (id == R.id.service_tv) {
			openPolicyWebViewActivity();
		} else if (id == R.id.import_wallet_btn) {
			importPrivateKey();
		}
	}


	/**
	 * 请求相机权限
	 */
	private void requestScanPermission() {
		// In the rationale dialog, confirm calls rationale.resume() and cancel calls
		// rationale.cancel().
		com.yanzhenjie.permission.AndPermission.with(this)
				.requestCode(REQUEST_QRCODE)
				.permission(new String[]{Manifest.permission.CAMERA})// 声明需要申请的权限。
				.rationale((requestCode, rationale) -> {
					// The dialog holds the request until the user chooses: confirm resumes it,
					// cancel abandons it.
					new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BDAlertDialog)
							.setTitle(R.string.request_permission_camera)
							.setMessage(R.string.request_permission_qr_warming)
							.setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
							.setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
							.show();
				})
				.callback(new PermissionListener() {
					@Override
					public void onFailed(int requestCode, @NonNull List<String> permissions) {

					}

					@Override
					public void onSucceed(int requestCode, @NonNull List<String> permissions) {
						if (requestCode == REQUEST_QRCODE) {
							// The scanner is opened for a result with the same request code, which
							// onActivityResult checks.
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(FTImportByPrivateKeyActivity.this, REQUEST_QRCODE);
						}
					}
				})
				.start();
	}
}
