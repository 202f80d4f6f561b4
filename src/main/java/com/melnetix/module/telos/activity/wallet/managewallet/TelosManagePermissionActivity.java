/*
 * Lists every permission of a Telos account and starts edits to them. initViews reads the account
 * from "WALLETINFO" and asks the presenter for on-chain data. returnAccount renders one card per
 * permission and, while doing so, sets keyMatched and localPermName from the local public key.
 * These two fields gate every edit; when no permission holds the key, the presenter deletes the
 * local wallet and returnDeleteSuccess picks the next screen by result type. A type 34 session
 * clears the cards and reloads them.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.AccountPermission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RequiredAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Waits;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.core.telos.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter route that the account screen opens with the account under "WALLETINFO".
 */
@Route(path = "/telos/managePermission")
public class TelosManagePermissionActivity extends BaseTelosActivity implements TelosWalletManageContract
        .TelosWalletManageView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;

    /**
     * Taken straight from the intent extra, not reloaded from storage; its public key is compared
     * with every permission's keys.
     */
    private TelosAccountBean mEosAccountBean;

    /**
     * Permissions from the last load, in custom, active, owner order. isLocalOrLocalChild walks
     * parent names through this list.
     */
    private List<Permissions> permissionList = new ArrayList<>();

    /**
     * Extra keys for the update-permission screen. ACTIVE and OWNER are the exact perm_name values
     * that returnAccount sorts on.
     */
    public static final String EOSKEYSINFO = "EOSKEYSINFO";
    public static final String KEYSLIST = "KEYSLIST";
    public static final String PERM_NAME = "PERM_NAME";
    public static final String PERMISSIONLIST = "PERMISSIONLIST";
    public static final String PARENT = "PARENT";
    public static final String THRESHOLD = "THRESHOLD";
    public static final String ACTIVE = "active";
    public static final String OWNER = "owner";
    public static final String LOCALPERMISSION = "LOCALPERMISSION";

    /**
     * The first scanned permission in which the local key's weight alone reaches the threshold;
     * reset to null on each load.
     */
    private String localPermName;
    /**
     * True once the local public key appears in any scanned permission, whatever its weight.
     */
    private boolean keyMatched = false;

    /**
     * Single-button dialog whose button only dismisses it.
     */
    private void showAlert(String msg) {
        new AlertDialog.Builder(TelosManagePermissionActivity.this,R.style.BDAlertDialog)
                .setMessage(msg)
                .setPositiveButton(R.string.know,null)
                .create()
                .show();
    }
    @Inject
    TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView> presenter;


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
        getTelosActivityComponent().injectManagePermission(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mEosAccountBean = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        // The result arrives asynchronously in returnAccount.
        presenter.getAccount(mEosAccountBean);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // 34: permissions changed, reload them; 17: account deleted
        if (session.getType() == 34) {
            // returnAccount only appends views, so the old cards must be removed before the
            // reload.
            mAccountPermissionLl.removeAllViews();
            // The reload runs once after a 300 ms timer on the main thread. bindToLifecycle ties
            // it to this activity's lifecycle.
            rx.Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new rx.functions.Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            presenter.getAccount(mEosAccountBean);
                        }
                    });
        } else if (session.getType() == 17) {
            finish();
        }
    }

    @Override
    public void returnAccount(GetAccountResponse accountBean) {
        // With a null response or account, nothing is drawn and the previous state remains.
        if(accountBean != null && mEosAccountBean != null) {
            // Reset for each load, so a match found in an earlier response does not carry over.
            keyMatched = false;
            localPermName = null;
            List<Permissions> permissions = accountBean.getPermissions();
            ArrayList<String> permList = new ArrayList<>();
            ArrayList<Permissions> owner=new ArrayList<>();
            ArrayList<Permissions> active=new ArrayList<>();
            ArrayList<Permissions> customize=new ArrayList<>();
            // Sorting uses exact names: "owner" and "active" go to their own lists, and every
            // other name counts as custom.
            if (permissions!=null&&!permissions.isEmpty()){
                permissionList.clear();
                for (Permissions permission:permissions) {
                    if (OWNER.equals(permission.getPerm_name())){
                        owner.add(permission);
                    }else if (ACTIVE.equals(permission.getPerm_name())){
                        active.add(permission);
                    }else {
                        customize.add(permission);
                    }
                }

            }
            // The loop below runs from the end. For a response [active, owner, transfer, vote] the
            // list is [transfer, vote, active, owner], so the cards show owner, active, vote,
            // transfer, and owner is checked for the key first.
            permissionList.addAll(customize);
            permissionList.addAll(active);
            permissionList.addAll(owner);
            for (int i = permissionList.size() - 1; i >= 0; i--){
                Permissions permission = permissionList.get(i);
                String perm_name = permission.getPerm_name();
                // A single permList is shared by every footer listener and the add row, so by
                // click time each of them sees all the names.
                permList.add(perm_name);
                String parent = permission.getParent();
                RequiredAuth required_auth = permission.getRequired_auth();
                List<Keys> keys = required_auth.getKeys();
                int threshold = required_auth.getThreshold();
                ArrayList<EosRequiredAuthBean> keysList = new ArrayList<>();

                // only the first key matching the local public key is checked
                if (TextUtils.isEmpty(localPermName)) {
                    for (Keys key : keys) {
                        if (mEosAccountBean.getPublicKey().equals(key.getKey())) {
                            keyMatched = true;
                            if (key.getWeight() >= threshold) {
                                localPermName = perm_name;
                            }
                            break;
                        }
                    }
                }

                // Rows are keys, then linked accounts, then waits. Each bean carries exactly one
                // of the three and nulls for the others.
                for (Keys key : keys) {
                    keysList.add(new EosRequiredAuthBean(key, null, null));
                }
                List<AccountPermission> accounts = required_auth.getAccounts();
                if (accounts != null && !accounts.isEmpty()) {
                    for (AccountPermission account : accounts) {
                        keysList.add(new EosRequiredAuthBean(null, account, null));
                    }
                }

                List<Waits> waits = required_auth.getWaits();
                if (waits != null && !waits.isEmpty()) {
                    for (Waits wait : waits) {
                        keysList.add(new EosRequiredAuthBean(null, null, wait));
                    }
                }

                View permissonV = LayoutInflater.from(this).inflate(R.layout.eos_item_permission,
                        null, false);
                // Divider with 16 dp insets on both sides, converted to pixels for this screen's
                // density.
                DividerDecoration divider = new DividerDecoration(this, null, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true);

                RecyclerView listView = permissonV.findViewById(R.id.account_rlv);
                listView.setLayoutManager(new LinearLayoutManager(this));
                listView.addItemDecoration(divider);

                UpdateAuthAdapter adapter = new UpdateAuthAdapter(R.layout.eos_item_keys, keysList);
                View headerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header, null, false);
                AppCompatTextView permissionTitleTv = headerView.findViewById(R.id.permission_title_tv);
                // The header reads like "myaccount@active", followed by the threshold formatted
                // into the permission_threshold string.
                permissionTitleTv.setText(String.format("%s@%s", mEosAccountBean.getAccountName(), perm_name));

                AppCompatTextView permissionWeight = headerView.findViewById(R.id.permission_weight_tv);
                permissionWeight.setText(String.format(getString(R.string.permission_threshold), required_auth.getThreshold()));

                adapter.addHeaderView(headerView);
                View footerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);
                AppCompatTextView footerTv = footerView.findViewById(R.id.update_permission_tv);

                // The listener keeps this card's permission, name, parent, threshold and rows
                // until its footer is tapped.
                footerTv.setOnClickListener(new UpdatePermissionListener(permission, permList, threshold, perm_name, parent, keysList));
                adapter.addFooterView(footerView);

                // Scrolling is left to the outer container, since each card's list sits inside
                // mAccountPermissionLl.
                listView.setNestedScrollingEnabled(false);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only taps on the account_tv child copy anything; other child clicks are
                        // ignored.
                        if (view.getId() == R.id.account_tv) {
                            AppCompatTextView mAccountTv = (AppCompatTextView) view;
                            copyToClipboard(mAccountTv);
                        }
                    }
                });
                listView.setAdapter(adapter);
                mAccountPermissionLl.addView(permissonV);
            }
            // No permission holds the local key, so the presenter deletes the local wallet, and
            // its outcome comes back in returnDeleteSuccess.
            if (!keyMatched) {
                presenter.deleteWallet(mEosAccountBean);
            }

            // The add-permission row comes after all cards. It always calls openUpdatePermission
            // with true, threshold 0, and no name, parent or rows.
            View addPerMissionV = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2,
                    null, false);
            mAccountPermissionLl.addView(addPerMissionV);

            LinearLayout addPerMissionLL = addPerMissionV.findViewById(R.id.add_permission_ll);
            addPerMissionLL.setVisibility(View.VISIBLE);
            addPerMissionLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUpdatePermission(true,permList,0,null,null,null);
                }
            });

        }
    }

    /**
     * The dialog cannot be cancelled, so only Confirm closes it. Type 0 posts a type 17 session,
     * opens commonWallet for telos and finishes. Type 1 clears the task to Main and opens
     * commonWallet on top of it. Type 2 clears the task to the no-wallet screen, and type 3 clears
     * it to Main. Any other type just dismisses.
     */
    @Override
    public void returnDeleteSuccess(final int type, final TelosAccountBean bean) {
        AlertDialog dialog = new AlertDialog.Builder(TelosManagePermissionActivity.this,R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0){
                            EventBus.getDefault().post(new WalletSession(17,bean));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain","telos").navigation();
                            finish();
                        } else if (type == 1){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain","telos").navigation();
                        } else if (type == 2){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Editing opens only for the local permission or a permission under it; otherwise the warning
     * dialog is shown. The view argument is not used.
     */
    public void updatePermission(Permissions per, ArrayList<String> permList, int threshold, String name, String parent, ArrayList<EosRequiredAuthBean> requiredAuthBeanArrayList, View view) {
        openUpdatePermission(isLocalOrLocalChild(per),permList,threshold,name,parent,requiredAuthBeanArrayList);
    }

    /**
     * Returns true if per is the local permission or its direct parent is. Otherwise it follows
     * parent names upward through permissionList. Example: with local "active", "transfer" has
     * parent "vote" and "vote" has parent "active", so the call on vote returns true. With
     * localPermName null, every equals check fails and the walk ends false.
     */
    private boolean isLocalOrLocalChild(Permissions per) {
        if (per.getPerm_name().equals(localPermName) || per.getParent().equals(localPermName)) {
            return true;
        }
        String parentName = per.getParent();
        if (TextUtils.isEmpty(parentName)) {
            return false;
        }
        for (Permissions permissions : permissionList) {
            if(permissions.getPerm_name().equals(parentName)) {
                return isLocalOrLocalChild(permissions);
            }
        }
        return false;
    }

    /**
     * Stores one card's values so the footer tap can call updatePermission with them.
     */
    private class UpdatePermissionListener implements View.OnClickListener{
        private Permissions per;
        private ArrayList<String> permList;
        private int threshold;
        private String name;
        private String parent;
        private ArrayList<EosRequiredAuthBean> requiredAuthBeanArrayList;

        public UpdatePermissionListener(Permissions per, ArrayList<String> permList, int threshold, String name, String parent, ArrayList<EosRequiredAuthBean> requiredAuthBeanArrayList) {
            this.per = per;
            this.permList = permList;
            this.threshold = threshold;
            this.name = name;
            this.parent = parent;
            this.requiredAuthBeanArrayList = requiredAuthBeanArrayList;
        }

        @Override
        public void onClick(View v) {
            updatePermission(per,permList,threshold,name,parent,requiredAuthBeanArrayList,v);
        }
    }

    /**
     * 修改权限
     */
    private void openUpdatePermission(boolean isNewPer,ArrayList<String> permList,int threshold,String name,String parent,ArrayList<EosRequiredAuthBean> requiredAuthBeanArrayList) {
        // Without a key match, an edit attempt triggers wallet deletion instead. With a match,
        // true opens the update screen with all the extras, and false warns, naming localPermName
        // and the target.
        if(keyMatched) {
            if(isNewPer) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/updatePermission").withParcelableArrayList(KEYSLIST, requiredAuthBeanArrayList)
                        .withString(PERM_NAME, name)
                        .withStringArrayList(PERMISSIONLIST, permList)
                        .withString(PARENT, parent)
                        .withInt(THRESHOLD, threshold)
                        .withParcelable("WALLETINFO", mEosAccountBean)
                        .withString(LOCALPERMISSION,localPermName)
                        .navigation();
            }else {
                showAlert(String.format(getString(R.string
                        .eos_account_permission_import_operation_warning), localPermName, name));
            }
        } else {
            presenter.deleteWallet(mEosAccountBean);
        }
    }

    /**
     * The clip is labelled "title". The copied toast appears only when the clipboard service is
     * available.
     */
    private void copyToClipboard(AppCompatTextView tv){
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title",
                tv.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
            onCompleted(R.string.copied);
        }
    }
}
