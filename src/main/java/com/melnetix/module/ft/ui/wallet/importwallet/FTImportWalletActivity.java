/*
 * Shows three import choices and routes each to the same verification screen, passing a different
 * import_type: 2 for keystore, 1 for private key and 3 for mnemonic. Clicks on the three rows
 * reach onViewClicked through Butter Knife, which maps the view id to the matching navigation
 * method.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.ft.R;
import com.melnetix.module.ft.R2;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

@Route(path = "/ft/importWallet")
public class FTImportWalletActivity extends BaseFTActivity {


	@BindView(R2.id.toolbar_title_tv)
	AppCompatTextView mToolbarTitleTv;
	@BindView(R2.id.toolbar)
	Toolbar           mToolbar;
	@BindView(R2.id.keystore_item_ll)
	LinearLayout mKeystoreItemLl;
	@BindView(R2.id.privatekey_item_ll)
	LinearLayout mPrivatekeyItemLl;
	@BindView(R2.id.mnenonic_item_ll)
	LinearLayout mMnenonicItemLl;

	@Override
	public int getLayoutId() {
		return R.layout.common_activity_importwallet;
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initViews() {
		mToolbarTitleTv.setText(R.string.import_ft_account);
	}

	/**
	 * The only difference between these three navigation methods is the import_type value, so the
	 * receiving screen must read that extra to know which import to run.
	 */
	private void openKeystoreImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/VerificationAccount")
				.withInt("import_type", 2)
				.navigation();
	}

	private void openMnemonicImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/VerificationAccount")
				.withInt("import_type", 3)
				.navigation();
	}

	private void openPrivateKeyImport() {
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/VerificationAccount")
				.withInt("import_type", 1)
				.navigation();
	}

	@OnClick({R2.id.keystore_item_ll, R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.keystore_item_ll) {
			openKeystoreImport();
		} else if (id == R.id.privatekey_item_ll) {
			openPrivateKeyImport();
		} else if (id == R.id.mnenonic_item_ll) {
			openMnemonicImport();
		}
	}
}
