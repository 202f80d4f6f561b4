/*
 * Screen offering four ways to import a wallet: keystore, private key, mnemonic and WIF. It is
 * registered under the route /zil/importWallet. initViews sets the title and hides three separator
 * views. onViewClicked maps the tapped row's id to a helper that opens the matching screen through
 * ARouter by path string. The private key path matches the route declared on
 * ImportTorrenixWalletByPrivateKeyActivity.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import lib.wallet.core.zilliqa.R;
import lib.wallet.core.zilliqa.R2;

@Route(path = "/zil/importWallet")
public class ImportTorrenixWalletActivity extends BaseTorrenixActivity {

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
    @BindView(R2.id.view_line1)
    View mLine1;
    @BindView(R2.id.view_line2)
    View mLine2;
    @BindView(R2.id.view_line3)
    View mLine3;

    @Override
    public int getLayoutId() {
        // Every view id bound by the annotations above must exist in this layout, since the
        // generated binding looks each one up as required.
        return R.layout.trx_activity_importwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_wallet);
        mLine1.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);
        mLine3.setVisibility(View.GONE);
    }

    @OnClick({R2.id.keystore_item_ll, R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll, R2.id.wif_item_ll})
    public void onViewClicked(View view) {
        // Compares against R.id rather than R2.id: R2 constants exist for the annotations, while R
        // values are the ids the views report at runtime.
        int id = view.getId();
        if (id == R.id.keystore_item_ll) {
            importByKeystore();
        } else if (id == R.id.privatekey_item_ll) {
            importByPrivateKey();
        } else if (id == R.id.mnenonic_item_ll) {
            importByMnemonic();
        } else if (id == R.id.wif_item_ll) {
            importByWif();
        }
    }

    private void importByKeystore() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/ont/ontImportByKeystorePath")
                .navigation();
    }

    private void importByMnemonic() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/ont/ontImportWalletByMnPath")
                .navigation();
    }

    private void importByPrivateKey() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/zil/importByPrivateKey")
                .navigation();
    }

    private void importByWif() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/ont/ontImportWalletByWIFPath")
                .navigation();
    }
}
