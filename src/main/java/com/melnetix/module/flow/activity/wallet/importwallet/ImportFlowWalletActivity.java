/*
 * Shows the choice of Flow import methods and routes the chosen one to /flow/createName. initViews
 * shows the keystore and private key rows and hides the mnemonic row. onViewClicked maps the
 * tapped row to an IMPORT_TYPE value and forwards the incoming blockchain extra unchanged.
 * CreateFlowNameActivity later compares that value with the constants declared here to pick the
 * final import screen.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.res.common.flow.R;
import app.res.common.flow.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

/**
 * <p>描述：选择FLOW导入方式界面 </p>
 */
@Route(path = "/flow/importWallet")
public class ImportFlowWalletActivity extends BaseFlowActivity {

    /**
     * Extra key read by CreateFlowNameActivity.initViews; the two values below are the only ones
     * it routes on.
     */
    public static final String IMPORT_TYPE = "import_type";
    public static final String IMPORT_TYPE_PRIVATEKEY = "import_type_privateKey";
    public static final String IMPORT_TYPE_KEYSTORE = "import_type_keystore";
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
        // Visibility is set here at runtime, overriding whatever the layout declares for these
        // three rows.
        mToolbarTitleTv.setText(R.string.import_wallet);
        mKeystoreItemLl.setVisibility(View.VISIBLE);
        mPrivatekeyItemLl.setVisibility(View.VISIBLE);
        mMnenonicItemLl.setVisibility(View.GONE);
    }

    @OnClick({R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll, R2.id.keystore_item_ll})
    public void onViewClicked(View view) {
        // Compared with R.id values at runtime, while the annotation above uses R2 ids; both must
        // name the same three rows.
        int i = view.getId();
        if (i == R.id.privatekey_item_ll) {
            // Both routed rows open the same address screen and differ only in the IMPORT_TYPE
            // value they pass.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/createName")
                    .withString(IMPORT_TYPE, IMPORT_TYPE_PRIVATEKEY)
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        } else if (i == R.id.mnenonic_item_ll) {
            // Flow不提供助记词导入，该入口已隐藏
        } else if (i == R.id.keystore_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/createName")
                    .withString(IMPORT_TYPE, IMPORT_TYPE_KEYSTORE)
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        }
    }
}
