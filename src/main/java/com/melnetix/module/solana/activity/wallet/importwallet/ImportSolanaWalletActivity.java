/*
 * Entry screen that lists the ways to import a Solana wallet. initViews sets the title, hides the
 * keystore row and its divider and shows the private-key row, while the other rows keep their
 * layout visibility. A tap on the private-key row opens the private-key import route with
 * "blockchain" set to "solana", and a tap on the mnemonic row opens the mnemonic import route with
 * no extras.
 */
package com.melnetix.module.solana.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import app.wallet.module.solana.R;
import app.wallet.module.solana.R2;

@Route(path = "/solana/importWallet")
public class ImportSolanaWalletActivity extends BaseSolanaActivity {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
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
    View mViewLine;
    @BindView(R2.id.view_line2)
    View mViewLine2;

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
        mToolbarTitleTv.setText(R.string.import_wallet);
        // Keystore import is not offered here, so that row and the divider bound as mViewLine are
        // hidden together.
        mKeystoreItemLl.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mPrivatekeyItemLl.setVisibility(View.VISIBLE);
    }

    /**
     * Only these two rows are wired to clicks; the wif row is bound but gets no handler.
     */
    @OnClick({R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.privatekey_item_ll) {


            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/solana/importByPrivateKey")
                    .withString("blockchain", "solana")
                    .navigation();
        } else if (viewId == R.id.mnenonic_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/solana/solanaImportByMn")
                    .navigation();
        }
    }
}
