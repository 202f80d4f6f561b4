/*
 * Menu screen that offers three ways to create an account. Each row opens a router destination
 * with a TYPE extra that tells the next screen which way was chosen. The invite-code row goes to
 * the create-account screen with 2, while the exchange and scan rows both go to the create-name
 * screen, with 0 and 1 respectively.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import v.wallet.module.eos.R;
import v.wallet.module.eos.R2;

@Route(path = "/eos/createAccountWay")
public class EosCreateAccountWayActivity extends BaseEosActivity {

    /**
     * Key for the extra, which matches the "TYPE" key that EosCreateAccountActivity reads into
     * createType.
     */
    public final static String CREATE_EOSACCOUNT_WAY = "TYPE";

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.create_account_by_invitecode_ll)
    LinearLayout mCreateAccountByInvitecodeLl;
    @BindView(R2.id.create_account_by_exchange_ll)
    LinearLayout mCreateAccountByExchangeLl;
    @BindView(R2.id.create_account_by_scan_ll)
    LinearLayout mCreateAccountByScanLl;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createway;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.eos_account_select_create_way);

    }

    @OnClick({R2.id.create_account_by_invitecode_ll,
            R2.id.create_account_by_exchange_ll,
            R2.id.create_account_by_scan_ll})
    public void onViewClicked(View view) {
        // Branches on the tapped row's id, and an id outside the three rows does nothing.
        int id = view.getId();
        if (id == R.id.create_account_by_invitecode_ll) {
           // The value 2 is what EosCreateAccountActivity finds in its TYPE extra.
           com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/createAccount").withInt(CREATE_EOSACCOUNT_WAY,2).navigation();
        } else if (id == R.id.create_account_by_exchange_ll) {
            // Exchange and scan share a destination, so the value 0 or 1 is the only thing that
            // tells them apart there.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/createName").withInt(CREATE_EOSACCOUNT_WAY,0).navigation();
        } else if (id == R.id.create_account_by_scan_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/createName").withInt(CREATE_EOSACCOUNT_WAY,1).navigation();
        }
    }
}
