/*
 * Shows the import-wallet menu and sends each of four tappable rows to its own import screen
 * through ARouter path strings. Butter Knife binds the views and the click handling. initViews
 * sets the title and makes the divider view visible. onViewClicked picks the navigation helper
 * from the clicked view's id.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.ont.R;
import app.wallet.core.ont.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

@Route(path = "/ont/importWallet")
public class OntImportWalletActivity extends BaseOntActivity {

	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;

	@BindView(R2.id.keystore_item_ll)
	LinearLayout mKeystoreItemLl;
	@BindView(R2.id.privatekey_item_ll)
	LinearLayout mPrivatekeyItemLl;
	@BindView(R2.id.mnenonic_item_ll)
	LinearLayout mMnenonicItemLl;
	@BindView(R2.id.wif_item_ll)
	LinearLayout mWifItemLl;
	@BindView(R2.id.view_line3)
	View mLine;


	@Override
	public int getLayoutId() {
		return R.layout.ont_activity_importwallet;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initViews() {
		mToolbarTitleTv.setText(R.string.import_wallet);
		mLine.setVisibility(View.VISIBLE);
	}

	private void openKeystoreImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontImportByKeystorePath").navigation();
	}


	private void navigateToMnemonicImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontImportWalletByMnPath").navigation();
	}

	private void navigateToPrivateKeyImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontImportByPrivateKeyPath").navigation();
	}

	private void navigateToWifImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ont/ontImportWalletByWIFPath").navigation();
	}

	@OnClick({R2.id.keystore_item_ll,R2.id.privatekey_item_ll,R2.id.mnenonic_item_ll,
			  R2.id.wif_item_ll})
	public void onViewClicked(View view) {
		// The ids are compared with if/else against R values because R fields in a library module
		// are not compile-time constants, so they cannot be switch labels; the annotations use R2
		// for the same reason.
		int i = view.getId();
		if (i == R.id.keystore_item_ll) {
			openKeystoreImport();

		} else if (i == R.id.privatekey_item_ll) {
			navigateToPrivateKeyImport();

		} else if (i == R.id.mnenonic_item_ll) {
			navigateToMnemonicImport();

		} else if (i == R.id.wif_item_ll) {//导入钱包/WIF登录
			navigateToWifImport();
		}
	}
}
