/*
 * Screen that lists wallet import methods and sends the user to the one they pick. initViews hides
 * the keystore and private key rows, so only the mnemonic row is shown. Each row click goes
 * through ARouter to its import route and passes the "blockchain" string extra from this screen's
 * intent unchanged.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;

import app.core.common.res.R;

/**
 * Route through which this chooser screen is opened.
 */
@Route(path = "/nervos/importWallet")
public class CkbImportWalletActivity extends BaseCkbActivity {
    @BindView(R.id.keystore_item_ll)
    LinearLayout mKeystoreItemLl;
    @BindView(R.id.privatekey_item_ll)
    LinearLayout mPrivatekeyItemLl;
    @BindView(R.id.mnenonic_item_ll)
    LinearLayout mMnenonicItemLl;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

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
        // Hiding a row with GONE also removes it from the layout, so only the mnemonic row takes
        // space and taps. The click handlers for the hidden rows stay bound.
        mToolbarTitleTv.setText(R.string.import_wallet);
        mKeystoreItemLl.setVisibility(View.GONE);
        mPrivatekeyItemLl.setVisibility(View.GONE);
    }


    /**
     * Maps the id of each row to one navigation method. A click on any other id does nothing.
     */
    @OnClick({R.id.keystore_item_ll, R.id.privatekey_item_ll, R.id.mnenonic_item_ll})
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

    /**
     * Builds the keystore route and carries over the blockchain extra. If this screen got none,
     * the value passed on is null.
     */
    private void openKeystoreImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/nervos/importByKeystore")
                .withString("blockchain", getIntent().getStringExtra("blockchain"))
                .navigation();
    }

    /**
     * Forwards to CkbImportByPrivateKeyActivity's route with the same blockchain extra this screen
     * received.
     */
    private void openPrivateKeyImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/nervos/importByPrivateKey")
                .withString("blockchain", getIntent().getStringExtra("blockchain"))
                .navigation();
    }

    /**
     * Mnemonic import. This is the only row left visible by initViews.
     */
    private void openMnemonicImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/nervos/importByMn")
                .withString("blockchain", getIntent().getStringExtra("blockchain"))
                .navigation();
    }
}
