/*
 * Offers two ways to set up an identity, create or import, and each opens its own route through
 * ARouter. initViews reuses a shared wallet layout and replaces its title and both labels with
 * identity texts. The activity listens on EventBus from initViews until onDestroy and closes
 * itself when a WalletSession of type 55 arrives.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.kit.core.res.R;

@Route(path = "/identity/identityWallet")
public class IdentityWalletActivity extends MainLockActivity {


    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131427826)
    LinearLayout mCreateWalletLl;
    @BindView(2131428200)
    LinearLayout mImportWalletLl;
    @BindView(2131427828)
    AppCompatTextView mCreateWalletTv;
    @BindView(2131428202)
    AppCompatTextView mImportWalletTv;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_wallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(getString(R.string.math_identity));
        mCreateWalletTv.setText(getString(R.string.create_math_identity));
        mImportWalletTv.setText(getString(R.string.import_math_identity));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Every other event type is ignored.
        if (walletSession.getType() == 55) {
            finish();
        }
    }

    /**
     * Uses the same raw ids as mCreateWalletLl and mImportWalletLl, and the handler tells the two
     * rows apart by their R.id names.
     */
    @OnClick({2131427826, 2131428200})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.create_wallet_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/createIdentity").navigation();
        } else if (view.getId() == R.id.import_wallet_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/importIdentityPath").navigation();
        }
    }
}
