/*
 * Imports an ONT wallet from a pasted keystore, its password and a new wallet name. initViews
 * wires Rx streams over the terms checkbox and the three text fields, so the import button is
 * enabled only while all three fields are filled and the box is checked. The same method turns
 * button taps into importWallet calls, at most one per second. importWallet rejects a name already
 * stored for OntWalletInfoBean and otherwise passes the inputs to the presenter from the base
 * class. Tapping the terms text opens the policy page.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.ont.R;
import app.wallet.core.ont.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;

import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@SuppressWarnings("ConstantConditions")
@Route(path = "/ont/ontImportByKeystorePath")
public class OntImportWalletByKeystoreActivity extends OntImportWalletBaseActivity {

	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;
	@BindView(R2.id.import_keystore_edit)
	AppCompatEditText mImportKeystoreEdit;
	@BindView(R2.id.import_keystore_password_edit)
	AppCompatEditText mImportKeystorePasswordEdit;
	@BindView(R2.id.service_checkbox)
	AppCompatCheckBox mServiceCheckbox;
	@BindView(R2.id.service_tv)
	AppCompatTextView mServiceTv;
	@BindView(R2.id.import_wallet_btn)
	AppCompatButton mImportWalletBtn;
	@BindView(R2.id.import_walletName_edit)
	AppCompatEditText mImportWalletNameEdit;
	@Override
	public int getLayoutId() {
		return R.layout.ont_activity_importbykeystore;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initViews() {
		mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);

		rx.Observable<Boolean> checkObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
		rx.Observable<CharSequence> nameObservable = RxTextView.textChanges(mImportWalletNameEdit);
		rx.Observable<CharSequence> keystoreObservable = RxTextView.textChanges(mImportKeystoreEdit);
		rx.Observable<CharSequence> passwordObservable = RxTextView.textChanges(mImportKeystorePasswordEdit);

		// combineLatest waits until each of the four sources has emitted once; the rxbinding
		// sources emit their current state on subscribe, so the button state is set at once and
		// then again on every change.
		rx.Observable.combineLatest(checkObservable, keystoreObservable, passwordObservable, nameObservable,
				new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
					@Override
					public Boolean call(Boolean check, CharSequence keystroe, CharSequence password, CharSequence name) {
						// The blank checks use trimmed text: with the box checked, keystore "abc",
						// name "w" and a password of only spaces, the result is false, while a
						// password " pw " enables the button.
						return check &&
								!TextUtils.isEmpty(keystroe.toString().trim()) &&
								!TextUtils.isEmpty(password.toString().trim())&&
								!TextUtils.isEmpty(name.toString().trim());
					}
				}
		).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
			@Override
			public void call(Boolean aBoolean) {
				com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(aBoolean);
			}
		});

		// throttleFirst passes the first tap and drops the rest for one second, so two taps 300 ms
		// apart start one import.
		com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
				.throttleFirst(1, TimeUnit.SECONDS)
				.compose(bindLifecycle())
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.functions.Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						importWallet();
					}
				});
	}

	@OnClick({R2.id.service_tv})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.service_tv) {
			openPolicyWebViewActivity();
		}
	}

	/**
	 * The name check runs first, so a taken name stops here with an error and the presenter is
	 * never called.
	 */
	private void importWallet() {
		//判断用户输入名字是否存在
		if (presenter.hasWalletRecords(OntWalletInfoBean.class, mImportWalletNameEdit.getText().toString().trim())){
			this.onError(getString(R.string.the_name_is_taken));
			return;
		}

		// The keystore and wallet name are trimmed; the password is passed exactly as typed.
		presenter.importByKeystore(mImportKeystoreEdit.getText().toString().trim(), mImportKeystorePasswordEdit.getText().toString(),mImportWalletNameEdit.getText().toString().trim());
	}
}
