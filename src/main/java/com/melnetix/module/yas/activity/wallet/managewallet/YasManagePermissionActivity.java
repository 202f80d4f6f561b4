/*
 * Lists each permission of one account as a card showing its keys, linked accounts and waits, and
 * decides which permissions the local key may edit. initViews reads the account from WALLETINFO
 * and asks the presenter to load it. The presenter answers through returnAccount, which rebuilds
 * the cards, sets keyMatched and localPermission, and asks the presenter to delete the account
 * when the local public key appears in no permission. Edits go through openUpdatePermission, which
 * opens the update screen only for permissions under localPermission. Type 34 events rebuild the
 * list, and type 17 closes the screen.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.AccountPermission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RequiredAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Waits;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/yas/managePermission")
public class YasManagePermissionActivity extends BaseYasActivity implements ManagePermissionContract.ManagePermissionView {

    /**
     * These keys name the extras sent to the update permission screen; ACTIVE and OWNER are the
     * permission names that get their own buckets when sorting.
     */
    public static final String PERM_NAME = "PERM_NAME";
    public static final String KEYSLIST = "KEYSLIST";
    public static final String PERMISSIONLIST = "PERMISSIONLIST";
    public static final String PARENT = "PARENT";
    public static final String THRESHOLD = "THRESHOLD";
    public static final String EOSKEYSINFO = "EOSKEYSINFO";

    public static final String ACTIVE = "active";
    public static final String OWNER = "owner";
    public static final String LOCALPERMISSION = "LOCALPERMISSION";
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView            mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                      mToolbar;
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;

    @Inject
    ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView> presenter;

    private YasAccountBean account;
    /**
     * Becomes true once the account's public key is found among any permission's keys, whatever
     * its weight. It is reset at the start of each returnAccount.
     */
    private boolean             keyMatched;
    /**
     * Permissions from the last load, ordered other, then active, then owner.
     * isUnderLocalPermission searches this list by name to walk up through parents.
     */
    private List<Permissions> permissionList = new ArrayList<>();

    /**
     * Name of the first permission, in display order, where the local key's weight reaches the
     * threshold. It is null when no permission qualifies, and then every existing permission shows
     * the warning instead of opening for edit.
     */
    private String localPermission;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_permission;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getYasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        this.account = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        // The result comes back through returnAccount.
        presenter.loadAccount(account);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // 34: permissions changed, reload them; 17: wallet deleted
        if (event.getType() == 34) {
            // The cards are removed at once, so the old list is not shown next to the reloaded
            // one.
            mAccountPermissionLl.removeAllViews();
            // The reload waits 300 ms. bindToLifecycle ends the timer subscription along with the
            // activity, so a closed screen is not reloaded.
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(this.bindToLifecycle())
                    .subscribe(new rx.functions.Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            presenter.loadAccount(account);
                        }
                    });
        } else if (event.getType() == 17) {
            finish();
        }
    }



    @Override
    public void returnAccount(GetAccountResponse account) {

        // Without both the chain data and the local account there is nothing to compare the key
        // against, so the view stays as it is.
        if(account == null || this.account == null){
            return;
        }
        // Both values are recomputed from scratch on every load, because a reload after a type 34
        // event may change which permission the key controls.
        keyMatched = false;
        localPermission = null;
        List<Permissions> permissions = account.getPermissions();
        ArrayList<String> permissionListName = new ArrayList<>();
        ArrayList<Permissions> ownerPermissions = new ArrayList<>();
        ArrayList<Permissions> activePermissions = new ArrayList<>();
        ArrayList<Permissions> otherPermissions = new ArrayList<>();
        if (permissions != null && !permissions.isEmpty()) {
            permissionList.clear();
            for (Permissions permission : permissions) {
                // Sorts by name into three buckets, so the order of the response does not matter.
                if (OWNER.equals(permission.getPerm_name())) {
                    ownerPermissions.add(permission);
                } else if (ACTIVE.equals(permission.getPerm_name())) {
                    activePermissions.add(permission);
                } else {
                    otherPermissions.add(permission);
                }
            }
        }
        permissionList.addAll(otherPermissions);
        permissionList.addAll(activePermissions);
        permissionList.addAll(ownerPermissions);
        // walked backwards so that owner comes first, then active, then the rest
        for (int i = permissionList.size() - 1; i >= 0; i--) {
            Permissions permission = permissionList.get(i);
            String permissionName = permission.getPerm_name();
            permissionListName.add(permissionName);
            String parentName = permission.getParent();
            RequiredAuth requiredAuth = permission.getRequired_auth();
            List<Keys> keys = requiredAuth.getKeys();
            int threshold = requiredAuth.getThreshold();
            ArrayList<EosRequiredAuthBean> eosKeys = new ArrayList<>();
            // Key matching stops once localPermission is set, so the first permission in walk
            // order whose key weight reaches its threshold wins. Example: owner has threshold 1
            // and the key has weight 1, so localPermission becomes owner and active is never
            // checked. A match below the threshold still sets keyMatched, and matching moves on to
            // the next permission.
            if(TextUtils.isEmpty(localPermission)){
                for(Keys keys1 : keys){
                    if(this.account.getPublicKey().equals(keys1.getKey())){
                        keyMatched = true;
                        if(keys1.getWeight() >= threshold){
                            localPermission = permissionName;
                        }
                        break;
                    }
                }
            }

            // Each card lists keys first, then linked accounts, then waits. Each entry is wrapped
            // in an EosRequiredAuthBean with the other two slots set to null.
            for (Keys keys1 : keys) {
                EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(keys1, null, null);
                eosKeys.add(eosRequiredAuthBean);
            }

            List<AccountPermission> accountPermissions = requiredAuth.getAccounts();
            if (accountPermissions != null && !accountPermissions.isEmpty()) {
                for (AccountPermission accountPermission : accountPermissions) {
                    EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(null, accountPermission, null);
                    eosKeys.add(eosRequiredAuthBean);
                }
            }
            List<Waits> waits = requiredAuth.getWaits();
            if (waits != null && !waits.isEmpty()) {
                for (Waits wait : waits) {
                    EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(null, null, wait);
                    eosKeys.add(eosRequiredAuthBean);
                }
            }

            // Inflated without a parent; it is attached to mAccountPermissionLl at the end of this
            // iteration.
            View view = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);
            // Both 16 dp values are converted to pixels for the current screen density before they
            // reach the divider.
            DividerDecoration decoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16f), DensityUtils.dp2px(this, 16f), true);
            RecyclerView recyclerView = view.findViewById(R.id.account_rlv);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(decoration);

            BaseQuickAdapter baseAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys, eosKeys);
            View headerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header, null, false);
            AppCompatTextView title = headerView.findViewById(R.id.permission_title_tv);
            // The title reads account@permission, for example myaccount@active.
            title.setText(String.format("%s@%s", this.account.getAccountName(), permissionName));

            AppCompatTextView weight_tv = headerView.findViewById(R.id.permission_weight_tv);
            weight_tv.setText(String.format(getString(R.string.permission_threshold), requiredAuth.getThreshold()));
            baseAdapter.addHeaderView(headerView);

            View footView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);
            AppCompatTextView updatePermissionTv = (AppCompatTextView) footView.findViewById(R.id.update_permission_tv);

            // Each card's listener captures that permission's own data. permissionListName is the
            // same list object for every card and keeps growing as the loop runs.
            PermissionUpdateListener updateListener = new PermissionUpdateListener(this, permission, permissionListName, threshold, permissionName, parentName, eosKeys);

            updatePermissionTv.setOnClickListener(updateListener);
            baseAdapter.addFooterView(footView);
            recyclerView.setNestedScrollingEnabled(false);
            // Only taps on account_tv children are handled; each such tap copies that text to the
            // clipboard.
            baseAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                int id = view1.getId();
                if (id == R.id.account_tv) {
                    copyText((AppCompatTextView) view1);
                }
            });

            recyclerView.setAdapter(baseAdapter);
            mAccountPermissionLl.addView(view);
        }
        // The local key appeared in no permission at all, so the presenter is asked to delete the
        // account.
        if(!keyMatched){
            presenter.deleteAccount(this.account);
        }


        // A single add-permission footer goes below all the cards. It passes true for the branch
        // check, so whenever keyMatched holds it opens the update screen with no name, parent or
        // keys and a threshold of 0.
        View footView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2, null, false);
        mAccountPermissionLl.addView(footView);
        LinearLayout footView2 = (LinearLayout) footView.findViewById(R.id.add_permission_ll);
        footView2.setVisibility(View.VISIBLE);
        footView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUpdatePermission(true,  permissionListName, 0, null, null, null);
            }
        });
    }

    @Override
    public void returnDeleteSuccess(final int type, final YasAccountBean yasAccount) {
        // The dialog cannot be cancelled, so the user must confirm. The type then picks where to
        // go; a type outside 0 to 3 only closes the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            // Type 0 also posts event 17, which closes this screen and the manage
                            // account screen, before the yas wallet list opens.
                            EventBus.getDefault().post(new WalletSession(17, yasAccount));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "yas").navigation();
                            finish();
                        } else if (type == 1) {
                            // Main starts on a cleared task, and the yas wallet list then opens on
                            // top of it.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "yas").navigation();
                        } else if (type == 2) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                })
                .create()
                .show();
    }


    public void onUpdatePermissionClick(Permissions permissions, ArrayList<String> permissionList, int threshold, String permis, String parent, ArrayList<EosRequiredAuthBean> eosKeys, View v) {

        openUpdatePermission(isUnderLocalPermission(permissions), permissionList, threshold, permis, parent, eosKeys);

    }



    // true when the permission or one of its ancestors is the locally held permission
    private boolean isUnderLocalPermission(Permissions permissions){
        // Matches when this permission or its direct parent is localPermission. Otherwise it finds
        // the parent by name in permissionList and repeats the check on it. Example:
        // localPermission is owner, custom has parent active, and active has parent owner. custom
        // fails, active is found, and active's parent matches, so the result is true. An empty
        // parent, or a parent not in the list, ends with false.
        if(permissions.getPerm_name().equals(localPermission) || permissions.getParent().equals(localPermission)){
            return true;
        }else{
            String parent = permissions.getParent();
            if(TextUtils.isEmpty(parent)){
                return false;
            }else{
                for(Permissions permissions1 : permissionList){
                    if(permissions1.getPerm_name().equals(parent)){
                        return isUnderLocalPermission(permissions1);
                    }
                }
            }
        }
        return false;
    }

    private void openUpdatePermission(boolean branchUnderLocalPermission, ArrayList<String> permissionList, int threshold, String permis, String parent, ArrayList<EosRequiredAuthBean> eosKeys) {
        // Without a matching key no edit is allowed, and the presenter is asked to delete the
        // account instead, as at the end of returnAccount.
        if(keyMatched){
            if(branchUnderLocalPermission){
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/updatePermission")
                        .withParcelableArrayList(KEYSLIST, eosKeys)
                        .withString(PERM_NAME, permis)
                        .withStringArrayList(PERMISSIONLIST, permissionList)
                        .withString(PARENT, parent)
                        .withInt(THRESHOLD, threshold)
                        .withParcelable("WALLETINFO", this.account)
                        .withString(LOCALPERMISSION, localPermission)
                        .navigation();
            }else{
                // The warning names the permission the local key holds and the permission that was
                // tapped.
                showMessageDialog(String.format(getString(R.string.eos_account_permission_import_operation_warning), localPermission, permis));
            }

        }else{
            presenter.deleteAccount(this.account);
        }

    }

    private void showMessageDialog(String text){
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(text)
                .setPositiveButton(R.string.know, null)
                .create().show();
    }

    private void copyText(AppCompatTextView view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("title", view.getText());
        // When the clipboard service is unavailable, the copy is skipped and no confirmation
        // appears.
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }
    }

}
