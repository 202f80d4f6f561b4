/*
 * Shows the import-wallet menu screen at route /trx/importWallet. Once the base activity has set
 * the layout and bound the fields, initViews sets the title and hides three divider views. A click
 * on any of the four option rows is dispatched by view id to a method that opens the matching
 * import screen through ARouter.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import app.wallet.module.trx.R;

@Route(path = "/trx/importWallet")
public class ImportTrxWalletActivity extends BaseTrxActivity {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.keystore_item_ll)
    LinearLayout mKeystoreItemLl;
    @BindView(R.id.privatekey_item_ll)
    LinearLayout mPrivatekeyItemLl;
    @BindView(R.id.mnenonic_item_ll)
    LinearLayout mMnenonicItemLl;
    @BindView(R.id.wif_item_ll)
    LinearLayout mWifItemLl;
    @BindView(R.id.view_line1)
    View mLine1;
    @BindView(R.id.view_line2)
    View mLine2;
    @BindView(R.id.view_line3)
    View mLine3;

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_importwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_wallet);
        // The three dividers are hidden every time this screen initialises its views.
        mLine1.setVisibility(View.GONE);
        mLine2.setVisibility(View.GONE);
        mLine3.setVisibility(View.GONE);
    }

    @OnClick({R.id.keystore_item_ll, R.id.privatekey_item_ll, R.id.mnenonic_item_ll, R.id.wif_item_ll})
    public void onViewClicked(View view) {

        // An id outside the four listed matches no branch, and nothing happens.
        int id = view.getId();

        if(id == R.id.keystore_item_ll){
            openKeystoreImport();
        }else if(id == R.id.privatekey_item_ll){
            openPrivateKeyImport();
        }else if(id == R.id.mnenonic_item_ll){
            openMnemonicImport();
        }else if(id == R.id.wif_item_ll){
            openWifImport();
        }
    }

    /**
     * Each open method only builds a route and navigates to it, without extras or a request code,
     * so no result comes back to this screen.
     */
    private void openKeystoreImport(){
        ARouter.getInstance()
                .build("/ont/ontImportByKeystorePath")
                .navigation();
    }


    private void openMnemonicImport(){
        ARouter.getInstance()
                .build("/ont/ontImportWalletByMnPath")
                .navigation();
    }

    private void openPrivateKeyImport(){
        // This path equals the @Route path of ImportTrxWalletByPrivateKeyActivity, so this row
        // opens that screen.
        ARouter.getInstance()
                .build("/trx/trxImportByPrivateKeyPath")
                .navigation();
    }

    private void openWifImport(){
        ARouter.getInstance()
                .build("/ont/ontImportWalletByWIFPath")
                .navigation();
    }
}
