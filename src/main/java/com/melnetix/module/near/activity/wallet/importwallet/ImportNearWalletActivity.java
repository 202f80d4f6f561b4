/*
 * A screen reached by the route "/near/importWallet" that offers ways to import a NEAR wallet. It
 * reuses the common import layout, hides the keystore and private key rows plus the first divider,
 * and opens the "/near/createName" route when the mnemonic row is tapped.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.near.R2;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import wallet.kit.common.res.R;

@Route(path = "/near/importWallet")
public class ImportNearWalletActivity extends BaseNearActivity {

    /**
     * The field names must match the activity's view binding class, which assigns and clears each
     * of them by name.
     */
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
        // Leaves the mnemonic and wif rows visible; the second divider stays visible too.
        mKeystoreItemLl.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mPrivatekeyItemLl.setVisibility(View.GONE);

    }

    @OnClick({R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The first test is redundant, so only the mnemonic row navigates; a tap on the private
        // key row, which initViews already hides, does nothing.
        if (id != R.id.privatekey_item_ll && id == R.id.mnenonic_item_ll) {
            ARouter.getInstance().build("/near/createName").navigation();
        }

    }

}
