/*
 * Shows the current identity's settings as a RecyclerView. A header holds rows for renaming,
 * changing the password, backing up the mnemonic, adding wallets and a status row, and the list
 * items are the identity's added wallets. Backup and wallet deletion both start with
 * decodeIdentity on the presenter, and the operation field records which one was asked for so
 * decodeSuccess can pick the follow-up. Presenters are attached in initInjector and detached in
 * onDestroy. The EventBus registration made in initViews is removed in onDestroy, and in between,
 * name, identity and wallet-list events update the screen.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.IdentityManagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mvp.IdentityStatusPresenter;
import app.kit.core.res.R;

/**
 * Opened through this ARouter path; as the contract view it receives decode, delete and navigation
 * results from the identity presenter.
 */
@Route(path = "/main/identityManager")
public class IdentityManagerActivity extends MainLockActivity implements IdentityManagerContract.IdentityContractView {

    /**
     * Bound fields are package-private so that the binding class in this package can assign them.
     */
    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429074)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131429075)
    AppCompatImageView mToolbarAddIv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131428177)
    RecyclerView mIdentityManagerRlv;

    /**
     * Found in the header rather than bound, so it stays null until initViews builds the header
     * for a non-null identity.
     */
    private AppCompatTextView walletNameTv;

    @Inject
    IdentityPresenter<IdentityManagerContract.IdentityContractView> identityPresenter;
    @Inject
    IdentityStatusPresenter<BaseView> statusPresenter;
    /**
     * Read from the node config; when it is null, initViews skips all list and header setup.
     */
    private IdentityDb identityDb;
    private IdentityManagerAdapter identityManagerAdapter;
    // What to do once the identity is decoded: 1 back up the mnemonic, 2 delete the selected wallet
    private int operation = 0;
    /**
     * The wallet item tapped last; decodeSuccess passes it to deleteWallet once a decode for
     * deletion succeeds.
     */
    private IdentityInfo identityInfo;

    /**
     * Offers delete and cancel as a list with no item checked at the start (-1).
     */
    private void showDeleteDialog() {
        String[] items = new String[]{getString(R.string.identity_delete), getString(R.string.cancle)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        builder.setSingleChoiceItems(new ArrayAdapter(this, android.R.layout.simple_list_item_1, items), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped index, so only index 0 sets operation to 2 and starts the
                // decode; both choices close the dialog.
                if (which == 0) {
                    operation = 2;
                    identityPresenter.decodeIdentity(identityDb);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void decodeSuccess(String walletName, String data) {
        // Called by the presenter after decodeIdentity. Example: tapping the mnemonic row sets
        // operation to 1, so data opens the backup screen under the extra "MN". Confirming delete
        // sets 2, so data goes with identityInfo and identityDb to deleteWallet. The starting
        // value 0 does nothing.
        switch (operation) {
            case 0: {
                break;
            }
            case 1: {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", data).navigation();
                break;
            }
            case 2: {
                identityPresenter.deleteWallet(identityInfo, identityDb, data);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_manager;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenters are null until the
        // component fills them.
        getMainActivityComponent().inject(this);
        identityPresenter.attachView(this);
        statusPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered before the null check, so the screen receives events even when there is no
        // identity; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        identityDb = identityPresenter.getNodeConfig().getIdentityDb();
        if (identityDb != null) {
            mToolbarTitleTv.setText(R.string.math_identity);
            mIdentityManagerRlv.setLayoutManager(new LinearLayoutManager(this));
            // The adapter shows the identity's added wallets, and tapping one stores it in
            // identityInfo and opens the delete dialog.
            identityManagerAdapter = new IdentityManagerAdapter(R.layout.item_identity_manager, identityDb.getAddedWallets());
            mIdentityManagerRlv.setAdapter(identityManagerAdapter);
            identityManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    identityInfo = (IdentityInfo) adapter.getData().get(position);
                    showDeleteDialog();
                }
            });
            // The header is inflated without a parent and later given to the adapter as its header
            // view, so it scrolls with the list.
            View view = LayoutInflater.from(this).inflate(R.layout.identity_manager_header, null, false);
            LinearLayout identityManager = view.findViewById(R.id.added_wallet_ll);
            // The added_wallet_ll section and a grey footer appear only when the list has items; a
            // null list counts as empty.
            if (identityDb.getAddedWallets() != null && !identityDb.getAddedWallets().isEmpty()) {
                identityManager.setVisibility(View.VISIBLE);
                View grey = LayoutInflater.from(this).inflate(R.layout.view_grey, null, false);
                identityManagerAdapter.setFooterView(grey);
            } else {
                identityManager.setVisibility(View.GONE);
            }
            LinearLayout walletNameItemLl = view.findViewById(R.id.walletname_item_ll);
            LinearLayout walletPasswordItemLl = view.findViewById(R.id.walletpassword_item_ll);
            LinearLayout copyMnemonicItemLl = view.findViewById(R.id.copy_mnenonic_item_ll);
            LinearLayout addWalletItemLl = view.findViewById(R.id.add_wallet_item_ll);
            AppCompatTextView noSecertTv = view.findViewById(R.id.no_secert_pay_tv);
            LinearLayout noSecertLl = view.findViewById(R.id.no_secert_pay_ll);
            // Hands the header's no_secert_pay text and row to the status presenter together with
            // this identity.
            statusPresenter.bindIdentity(IdentityManagerActivity.this, identityDb, noSecertTv, noSecertLl);
            walletNameTv = view.findViewById(R.id.manage_walletaname_tv);
            walletNameTv.setText(identityDb.getWalletName());
            walletNameItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyIdentityName").withParcelable("identity", identityDb).navigation();
                }
            });
            // The 16 dp values are converted to pixels for the screen density before they reach
            // the divider.
            mIdentityManagerRlv.addItemDecoration(new DividerDecoration(this,
                    null,
                    RecyclerView.VERTICAL, DensityUtils.dp2px(this, (float) 16),
                    0,
                    DensityUtils.dp2px(this, (float) 16),
                    RecyclerView.VERTICAL,
                    0));
            identityManagerAdapter.setHeaderView(view);
            walletPasswordItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyIdentityPs").withParcelable("identity", identityDb).navigation();
                }
            });
            copyMnemonicItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation = 1;
                    identityPresenter.decodeIdentity(identityDb);
                }
            });
            // Passes the identity name and the added wallets; the cast requires getAddedWallets to
            // return an ArrayList, or a ClassCastException is thrown.
            addWalletItemLl.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/addIdentity").withString("walletName", identityDb.getWalletName()).withParcelableArrayList("addedWallet", (ArrayList) identityDb.getAddedWallets()).navigation());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1050 with RESULT_OK refreshes the status; every other result is
        // ignored.
        if (requestCode == 1050 && resultCode == Activity.RESULT_OK) {
            statusPresenter.refreshIdentityStatus();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching here pairs with attachView in initInjector.
        identityPresenter.detachView();
        statusPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 48) {
            // identity name changed
            walletNameTv.setText(walletSession.getLabel());
        } else if (walletSession.getType() == 49) {
            // identity changed: reload it and refresh its status
            identityDb = identityPresenter.getNodeConfig().getIdentityDb();
            // The reloaded identity is given to the status presenter before the refresh, so the
            // refresh works on it.
            statusPresenter.setIdentity(identityDb);
            statusPresenter.refreshIdentityStatus();
        } else if (walletSession.getType() == 51) {
            // added wallets changed: reload the list
            try {
                identityDb = identityPresenter.getNodeConfig().getIdentityDb();
                if (identityDb != null) {
                    identityManagerAdapter.setNewData(identityDb.getAddedWallets());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK leaves the no-wallet screen as the only activity in
        // its task.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(BaseWalletAbstract wallet) {
        // Posts a type 17 WalletSession that carries the deleted wallet for other subscribers,
        // then closes this screen.
        EventBus.getDefault().post(new WalletSession(17, wallet));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Starts the main screen in a fresh task, which discards this one.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }
}
