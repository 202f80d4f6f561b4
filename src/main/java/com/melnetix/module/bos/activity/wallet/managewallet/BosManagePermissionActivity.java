/*
 * Lists every permission of a BOS account as a card and decides which of them this device may
 * edit. fetchAccount is asynchronous; returnAccount receives the chain account and sorts its
 * permissions. It finds the first one whose matching local key alone meets the threshold and
 * builds one card per permission, listing its keys, accounts and waits. If no permission holds the
 * local public key, the presenter deletes the account, and returnDeleteSuccess then shows a dialog
 * and navigates by a type code. An update or add request opens the editor only when the local
 * permission is the target itself or one of its ancestors; otherwise a warning is shown.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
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

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res.R;
import app.res.R2;
import com.melnetix.module.common.http.rx.RxSchedulers;

@Route(path = "/bos/managePermission")
public class BosManagePermissionActivity extends BaseBosActivity implements BosAccountContract.BosAccountView
{

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @Inject
    BosAccountPresenterImpl<BosAccountContract.BosAccountView> bosAccountPresenter;
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;
    private BosAccountBean bosAccount;

    /**
     * Becomes true in returnAccount when the account's public key appears in any permission's key
     * list; while it is false, update requests delete the account instead.
     */
    private boolean hasLocalKey;

    /**
     * Name of the first permission visited whose matching key weight alone reaches its threshold;
     * it stays null when no single local key suffices.
     */
    private String localPermission;

    /**
     * Holds custom permissions, then active, then owner; canUpdatePermission searches it to find
     * parent permissions.
     */
    private List<Permissions> permissionList = new ArrayList<>();

    public static final String OWNER = "owner";

    public static final String ACTIVE = "active";

    /**
     * Extra keys read by the "/bos/updatePermission" screen.
     */
    public static final String KEYSLIST = "KEYSLIST";

    public static final String PERMISSIONLIST = "PERMISSIONLIST";

    public static final String PERM_NAME = "PERM_NAME";

    public static final String PARENT = "PARENT";

    public static final String THRESHOLD = "THRESHOLD";

    public static final String EOSKEYSINFO = "EOSKEYSINFO";

    public static final String LOCALPERMISSION = "LOCALPERMISSION";

    @Override
    public int getLayoutId()
    {
        return R.layout.eos_activity_permission;
    }

    @Override
    public Toolbar getToolbar()
    {
        return mToolbar;
    }

    @Override
    public void initInjector()
    {
        getBosActivityComponent().inject(this);
        bosAccountPresenter.attachView(this);
        super.initInjector();

    }

    @Override
    public void initViews()
    {
        EventBus.getDefault().register(this);
        // Taken straight from the intent; if it is null, returnAccount returns early and nothing
        // is drawn.
        bosAccount = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        // The answer arrives later through returnAccount, and every call adds a full set of cards
        // to the container.
        bosAccountPresenter.fetchAccount(bosAccount);
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        bosAccountPresenter.detachView();
        super.onDestroy();
    }

    // 34: permissions were changed and are reloaded, 17: the account was deleted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession)
    {
        if (walletSession.getType() == 34)
        {
            // Old cards are removed first, otherwise the reload would add a second set below the
            // first.
            mAccountPermissionLl.removeAllViews();
            // Refetches after 300 ms; bindToLifecycle drops the subscription if the screen is
            // destroyed before the timer fires.
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.scheduler())
                    .compose(bindToLifecycle())
                    .subscribe(aLong -> {
                        bosAccountPresenter.fetchAccount(bosAccount);
                    });
        }else if (walletSession.getType() == 17){
            finish();
        }
    }

    private void showAlert(String msg){
        new AlertDialog.Builder(BosManagePermissionActivity.this, R.style.BDAlertDialog)
                .setMessage(msg)
                .setPositiveButton(R.string.know, null)
                .create()
                .show();
    }

    @Override
    public void returnAccount(GetAccountResponse accountResponse)
    {
        if (null == accountResponse || bosAccount==null) return;
        // Reset on every load, so the results come only from the latest account response.
        hasLocalKey = false;
        localPermission = null;
        List<Permissions> permissions = accountResponse.getPermissions();
        ArrayList<String> permStringList = new ArrayList<>();
        List<Permissions> ownerPermission = new ArrayList<>();
        List<Permissions> activePermission = new ArrayList<>();
        List<Permissions> customPermission = new ArrayList<>();

        // Sorts permissions by name into owner, active and everything else.
        if (null!=permissions&&!permissions.isEmpty())
        {
            permissionList.clear();
            for (Permissions permission : permissions)
            {
                if (OWNER.equals(permission.getPerm_name()))
                {
                    ownerPermission.add(permission);
                }else if (ACTIVE.equals(permission.getPerm_name()))
                {
                    activePermission.add(permission);
                }else
                {
                    customPermission.add(permission);
                }
            }

        }

        // Stored as custom, active, owner, and the loop below walks backwards, so owner is checked
        // first. For example, [active, owner, trade] is stored as [trade, active, owner] and
        // visited owner, active, trade.
        permissionList.addAll(customPermission);
        permissionList.addAll(activePermission);
        permissionList.addAll(ownerPermission);

        for (int i = permissionList.size() -1; i >= 0; i--)
        {
            Permissions permissionsItem = permissionList.get(i);
            String perm_name = permissionsItem.getPerm_name();
            // The same list object goes to every card's listener and to the add button, so by
            // click time it holds every permission name.
            permStringList.add(perm_name);
            String parent = permissionsItem.getParent();
            RequiredAuth required_auth = permissionsItem.getRequired_auth();
            List<Keys> keys = required_auth.getKeys();
            // Declared final because it is passed to each card's update listener.
            final int threshold = required_auth.getThreshold();
            ArrayList<EosRequiredAuthBean> datas = new ArrayList<>();
            // only the first key matching the local public key is considered
            if (TextUtils.isEmpty(localPermission))
            {
                for (Keys key : keys)
                {
                    // Example: a matching key with weight 1 and threshold 1 sets localPermission
                    // to this name. With threshold 2, hasLocalKey becomes true but localPermission
                    // stays null, and the next permission is checked.
                    if (bosAccount.getPublicKey().equals(key.getKey()))
                    {
                        hasLocalKey = true;

                        if (key.getWeight() >= threshold)
                        {
                            localPermission = perm_name;
                        }
                        // Stops at the first matching key, so a duplicate key entry is never
                        // weighed.
                        break;
                    }
                }
            }

            // Rows list keys first, then linked accounts, then waits; each bean carries exactly
            // one non-null part.
            for (Keys key : keys)
            {
                datas.add(new EosRequiredAuthBean(key, null, null));
            }

            List<AccountPermission> accounts = required_auth.getAccounts();
            if (null != accounts && !accounts.isEmpty())
            {
                for (AccountPermission accountPermission : accounts)
                {
                    datas.add(new EosRequiredAuthBean(null, accountPermission, null));
                }

            }

            List<Waits> waits = required_auth.getWaits();
            if (null != waits && !waits.isEmpty())
            {
                for (Waits wait : waits)
                {
                    datas.add(new EosRequiredAuthBean(null, null, wait));
                }
            }
            // One card is inflated per permission and added to the container in the order visited.
            View view = LayoutInflater.from(BosManagePermissionActivity.this).inflate(R.layout.eos_item_permission, null, false);
            DividerDecoration itemDecoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px
                    (this, 16.0F), true);
            RecyclerView accountRlv = view.findViewById(R.id.account_rlv);
            accountRlv.setLayoutManager(new LinearLayoutManager(this));
            accountRlv.addItemDecoration(itemDecoration);
            UpdateAuthAdapter adapter = new UpdateAuthAdapter(R.layout.eos_item_keys, datas);
            View headerView = LayoutInflater.from(BosManagePermissionActivity.this).inflate(R.layout.eos_item_permission_header, null, false);
            AppCompatTextView permissionTitleTv = headerView.findViewById(R.id.permission_title_tv);
            // The header shows account@permission, for example "alice@active".
            permissionTitleTv.setText(String.format("%s@%s", bosAccount.getAccountName(), perm_name));
            AppCompatTextView permissionWeightTv = headerView.findViewById(R.id.permission_weight_tv);
            permissionWeightTv.setText(String.format(getString(R.string.permission_threshold), required_auth.getThreshold()));
            adapter.addHeaderView(headerView);

            View footView = LayoutInflater.from(BosManagePermissionActivity.this).inflate(R.layout.eos_item_permission_footer, null, false);
            AppCompatTextView updatePermissionTv = footView.findViewById(R.id.update_permission_tv);
            // The footer's update button carries this permission's data, its threshold and the
            // shared name list.
            updatePermissionTv.setOnClickListener(new PermissionUpdateListener(this, permissionsItem, permStringList, threshold, perm_name, parent,
                    datas));
            adapter.addFooterView(footView);

            accountRlv.setNestedScrollingEnabled(false);
            // Tapping a row's account_tv copies its text to the clipboard.
            adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                if (view1.getId() == R.id.account_tv)
                {
                    copyText((AppCompatTextView) view1);
                }
            });
            accountRlv.setAdapter(adapter);
            mAccountPermissionLl.addView(view);
        }
        // No permission lists the local public key, so the presenter removes the account and
        // reports back through returnDeleteSuccess.
        if (!hasLocalKey)
        {
            bosAccountPresenter.deleteAccount(bosAccount);
        }
        // The add-permission row always comes last; it opens the editor with isUpdate true,
        // threshold 0 and no name, parent or keys.
        View addPermissionView = LayoutInflater.from(BosManagePermissionActivity.this).inflate(R.layout.eos_item_permission_footer2, null, false);
        mAccountPermissionLl.addView(addPermissionView);
        LinearLayout addPermissionLl = addPermissionView.findViewById(R.id.add_permission_ll);
        addPermissionLl.setVisibility(View.VISIBLE);
        final ArrayList<String> finalPermStringList = permStringList;
        addPermissionLl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openUpdatePermission(true, finalPermStringList, 0, null, null, null);
            }
        });
    }

    @Override
    public void returnDeleteSuccess(int type, BosAccountBean bosAccountBean)
    {
        // The dialog cannot be cancelled, so the user must confirm. Type 0 posts a type 17 event,
        // opens the BOS wallet list and finishes. Type 1 restarts Main and then opens the wallet
        // list. Type 2 goes to the no-wallet screen. Type 3 restarts Main. Any other type only
        // closes the dialog.
        new AlertDialog.Builder(BosManagePermissionActivity.this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (type == 0){
                            EventBus.getDefault().post(new WalletSession(17, bosAccountBean));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "bos").navigation();
                            finish();
                        }else if (type == 1)
                        {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "bos").navigation();
                        }else if (type == 2){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/noWallet")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }else if (type == 3)
                        {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }
                    }
                })
                .create()
                .show();
    }

    public void updatePermission(Permissions permissions, ArrayList<String> permStringList, int threshold, String perm_name, String parent,
                                 ArrayList<EosRequiredAuthBean> datas, View footView)
    {
        // Checks the ancestry first, then either opens the editor or shows the warning.
        boolean canUpdate = canUpdatePermission(permissions);
            openUpdatePermission(canUpdate, permStringList, threshold, perm_name, parent, datas);
    }

    // a permission can be updated if it or one of its ancestors is the local permission
    private boolean canUpdatePermission(Permissions permissions)
    {
        String permName = permissions.getPerm_name();
        String permissionParent = permissions.getParent();
        
        // Example: with localPermission "active", a permission "trade" whose parent is "active"
        // returns true here. A child "sub" of "trade" returns true by recursing to "trade".
        if (permName.equals(localPermission) || permissionParent.equals(localPermission))
        {
            return true;
        }

        // Climbs one parent per call and uses the first name match in permissionList; it returns
        // false when the parent is not listed, as with owner when only active is local.
        if (!TextUtils.isEmpty(permissionParent)){
            for (Permissions permissionItem : permissionList)
            {
                if (permissionItem.getPerm_name().equals(permissionParent))
                {
                    return canUpdatePermission(permissionItem);
                }
            }
        }
        
        return false;
    }

    private void openUpdatePermission(boolean isUpdate, ArrayList<String> permStringList, int threshold, String perm_name, String parent,
                                      ArrayList<EosRequiredAuthBean> datas)
    {
        // Without a local key no editing is offered; the account is deleted instead.
        if (hasLocalKey)
        {
            if (isUpdate){
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/updatePermission").withParcelableArrayList(KEYSLIST, datas).withString(PERM_NAME, perm_name).withStringArrayList(PERMISSIONLIST,
                        permStringList).withString(PARENT, parent).withInt(THRESHOLD, threshold).withParcelable("WALLETINFO",bosAccount).withString(LOCALPERMISSION,
                        localPermission).navigation();
            }else
            {
                // The warning names the local permission and the permission the user tried to
                // change.
                showAlert(String.format(getString(R.string.eos_account_permission_import_operation_warning), localPermission, perm_name));
            }
        } else
        {
            bosAccountPresenter.deleteAccount(bosAccount);
        }
    }

    private void copyText(AppCompatTextView view)
    {
        // Copies the row's text as plain text and reports R.string.copied through onCompleted only
        // when the clipboard service is available.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("title", view.getText());
        //把clip对象放在剪贴板中
        if (null != cmb)
        {
            cmb.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }
    }
}
