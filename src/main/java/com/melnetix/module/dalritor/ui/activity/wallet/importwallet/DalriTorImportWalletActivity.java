/*
 * Offers the Dalritor import methods as tappable rows and forwards the blockchain extra it was
 * opened with to the chosen import screen through ARouter. initViews reads the extra once. Each
 * row's click routes to the keystore, private-key or mnemonic import path, passing that same value
 * under the key "blockchain".
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

@Route(path = "/dalritor/importWallet")
public class DalriTorImportWalletActivity extends BaseDalriTorActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView  mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout       mKeystoreItemLl;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout       mPrivatekeyItemLl;
    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout       mMnenonicItemLl;

    /**
     * Read once in initViews; it is null when the caller passed no extra, and it is forwarded
     * unchanged.
     */
    private String blockchain;
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importwallet;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_wallet);
        // Hides the keystore row and shows the mnemonic row; the private-key row keeps its
        // visibility from the layout.
        mKeystoreItemLl.setVisibility(View.GONE);
        mMnenonicItemLl.setVisibility(View.VISIBLE);
        // Only the "blockchain" extra is read; the value is forwarded unchecked to whichever
        // import screen is chosen.
        blockchain = getIntent().getStringExtra("blockchain");
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Each id maps to one route; a view with any other id does nothing.
     */
    @OnClick({
            R2.id.keystore_item_ll, R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.keystore_item_ll) {
            openKeystoreImport(blockchain);
        } else if (i == R.id.privatekey_item_ll) {
            openPrivateKeyImport(blockchain);
        } else if (i == R.id.mnenonic_item_ll) {
            openMnemonicImport(blockchain);
        }
    }


    private void openKeystoreImport(String blockchain) {
        ARouter
                .getInstance()
                .build("/dalritor/importByKeystore")
                .withString("blockchain", blockchain)
                .navigation();
    }

    private void openPrivateKeyImport(String blockchain) {
        // Opens DalriTorImportByPrivateKeyActivity, whose @Route is
        // "/dalritor/importByPrivateKey".
        ARouter
                .getInstance()
                .build("/dalritor/importByPrivateKey")
                .withString("blockchain", blockchain)
                .navigation();
    }

    private void openMnemonicImport(String blockchain) {
        ARouter
                .getInstance()
                .build("/dalritor/importByMn")
                .withString("blockchain", blockchain)
                .navigation();
    }

}
