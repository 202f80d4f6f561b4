/*
 * Shows the on-chain permissions of an EOS account loaded by the presenter, as one card per
 * permission listing its keys, accounts and waits, and works out which permission the wallet's
 * local keys can sign for. initViews reads the account and asks the presenter for it, and the
 * presenter answers through returnAccount. returnAccount rebuilds the cards and sets keyFound,
 * keysInfo and localPermission. In navigateToUpdatePermission those three fields decide whether an
 * update opens the update screen, shows a warning or asks the presenter to delete the account. A
 * WalletSession event of type 34 clears and reloads the cards, and type 17 closes the screen.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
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
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.melnetix.module.common.http.rx.RxSchedulers;

/**
 * Reached through the /eos/managePermission route. Callers must supply the account as a parcelable
 * WALLETINFO extra, which initViews reads.
 */
@Route(path = "/eos/managePermission")
public class EosManagePermissionActivity extends BaseEosActivity implements EosManagePermissionContract.View2 {

    /**
     * Filled in initInjector, which must attach it before initViews calls getAccount on it.
     */
    @Inject
    EosManagePermissionPresenter<EosManagePermissionContract.View2> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;


    /**
     * Extra keys for the /eos/updatePermission route, filled in navigateToUpdatePermission; the
     * update screen must read the same names.
     */
    public final static String KEYSLIST = "KEYSLIST";
    public final static String PERM_NAME = "PERM_NAME";
    public final static String PARENT = "PARENT";
    public final static String PERMISSIONLIST = "PERMISSIONLIST";
    public final static String THRESHOLD = "THRESHOLD";
    public final static String EOSKEYSINFO = "EOSKEYSINFO";
    public final static String LOCALPERMISSION = "LOCALPERMISSION";

    /**
     * Names of the two built-in permissions, used to put the owner card first and the active card
     * second.
     */
    public final static String OWNER = "owner";
    public final static String ACTIVE = "active";


    private EosAccountBean account;

    /**
     * Local key that alone meets the threshold of localPermission, or else the last local key
     * found in any required_auth.
     */
    private EosKeysInfoBean keysInfo;
    /**
     * Name of the first permission, in card order, for which one local key's weight alone reaches
     * the threshold. It stays null when no local key does, even if keyFound is true.
     */
    private String localPermission;
    /**
     * True when any local public key appears among any permission's keys. When false, the screen
     * treats the account as not imported and asks the presenter to delete it.
     */
    private boolean keyFound;
    /**
     * Permissions in the order others, active, owner. returnAccount walks it backwards, and
     * isLocalAuthorized searches it to climb parent chains.
     */
    private List<Permissions> permissions = new ArrayList<>();

    /**
     * Single-button dialog with no click handling; the positive button only dismisses it.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        builder.setMessage(message).setPositiveButton(R.string.know, null).create().show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_permission;
    }


    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because presenter is null until the component
        // fills it.
        getEosActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }


    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only runs while this
        // screen exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        this.account = getIntent().getParcelableExtra("WALLETINFO");
        this.mToolbarTitleTv.setText(R.string.manager_permission);


        this.presenter.getAccount(this.account, true);
    }


    @Override
    public void onDestroy() {

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        this.presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 34) {
            // The old cards are removed first, because returnAccount appends new cards rather than
            // replacing them.
            mAccountPermissionLl.removeAllViews();

            // reload the permissions after a short delay
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(this.bindToLifecycle())
                    .subscribe(new rx.functions.Action1<Long>() {
                        @Override
                        public void call(Long aLong) {

                            // compose(bindToLifecycle()) ties the timer to this screen's
                            // lifecycle, so the reload is meant to be dropped if the screen goes
                            // away within the 500 ms.
                            presenter.getAccount(account, true);

                        }
                    });
        }else if (event.getType() == 17) {
            // Type 17 closes this screen; returnDeleteSuccess posts that same type before leaving.
            finish();
        }
    }

    /**
     * Rebuilds every card from the chain response and the wallet's local keys. The call is ignored
     * if either argument is null, and the cards already shown stay in place.
     */
    @Override
    public void returnAccount(GetAccountResponse accountResponse, List<EosKeysInfoBean> keysInfoBeans) {
        if (accountResponse != null && keysInfoBeans != null) {
            // Reset so that a reload works out the key match from scratch instead of keeping the
            // previous answer.
            this.keyFound = false;
            this.keysInfo = null;
            this.localPermission = null;


            List<Permissions> permissionsLists = accountResponse.getPermissions();
            // One list is shared by every card's update listener and by the add button. The loop
            // fills it, so by the time any click happens it holds every permission name in card
            // order.
            ArrayList<String> permissionList = new ArrayList<>();
            List<Permissions> permissionsOwner = new ArrayList<>();
            List<Permissions> permissionsActive = new ArrayList<>();
            List<Permissions> permissionsOthers = new ArrayList<>();
            if (permissionsLists != null && !permissionsLists.isEmpty()) {
                this.permissions.clear();
                for (Permissions permission : permissionsLists) {
                    if (OWNER.equals(permission.getPerm_name())) {
                        permissionsOwner.add(permission);
                    } else if (ACTIVE.equals(permission.getPerm_name())) {
                        permissionsActive.add(permission);
                    } else {
                        permissionsOthers.add(permission);
                    }
                }

                this.permissions.addAll(permissionsOthers);
                this.permissions.addAll(permissionsActive);
                this.permissions.addAll(permissionsOwner);
                // Example: a response of [active, owner, a, b] gives permissions [a, b, active,
                // owner], so the cards and permissionList come out as owner, active, b, a.
                for (int i = this.permissions.size() - 1; i >= 0; i--) {
                    Permissions permission = this.permissions.get(i);
                    String permissionName = permission.getPerm_name();
                    permissionList.add(permissionName);
                    String parentName = permission.getParent();
                    RequiredAuth requiredAuth = permission.getRequired_auth();
                    List<Keys> requiredAuthPublickKeys = requiredAuth.getKeys();
                    int thredHold = requiredAuth.getThreshold();

                    ArrayList<EosRequiredAuthBean> mData = new ArrayList<>();

                    // Matching stops once localPermission is set, so the earliest card wins; if
                    // both owner and active are satisfied, owner is kept.
                    if (TextUtils.isEmpty(this.localPermission) && !keysInfoBeans.isEmpty()) {
                        for (EosKeysInfoBean eosKeysInfoBean : keysInfoBeans) {
                            for (Keys keys : requiredAuthPublickKeys) {
                                // The break only leaves the inner key loop. Later local keys
                                // overwrite keysInfo only while localPermission is empty.
                                if (eosKeysInfoBean.getPublicKey().equals(keys.getKey())) {
                                    this.keyFound = true;
                                    if (TextUtils.isEmpty(this.localPermission)) {
                                        this.keysInfo = eosKeysInfoBean;
                                    }
                                    // A single key must carry the full threshold. A weight of 1
                                    // against a threshold of 2 sets keyFound and keysInfo but
                                    // leaves localPermission empty, so matching goes on in later
                                    // permissions.
                                    if (keys.getWeight() >= thredHold) {
                                        this.localPermission = permissionName;
                                    }
                                    break;
                                }
                            }
                        }
                    }


                    // Each row bean holds exactly one of a key, an account or a wait. Rows run
                    // keys first, then accounts, then waits.
                    for (Keys key : requiredAuthPublickKeys) {
                        mData.add(new EosRequiredAuthBean(key, null, null));
                    }

                    List<AccountPermission> accountPermissionList = requiredAuth.getAccounts();
                    if (accountPermissionList != null && !accountPermissionList.isEmpty()) {
                        for (AccountPermission accountPermission : accountPermissionList) {
                            mData.add(new EosRequiredAuthBean(null, accountPermission, null));
                        }
                    }
                    List<Waits> waitsList = requiredAuth.getWaits();
                    if (waitsList != null && !waitsList.isEmpty()) {
                        for (Waits waits : waitsList) {
                            mData.add(new EosRequiredAuthBean(null, null, waits));
                        }
                    }

                    // Inflated without a parent and added to mAccountPermissionLl at the end of
                    // this iteration, giving one card per permission.
                    View itemPermissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);
                    RecyclerView.ItemDecoration itemDecoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true);
                    RecyclerView recyclerView = (RecyclerView) itemPermissionView.findViewById(R.id.account_rlv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.addItemDecoration(itemDecoration);
                    UpdateAuthAdapter adapter = new UpdateAuthAdapter(R.layout.eos_item_keys, mData);
                    View itemPermissionHeaderView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header, null, false);
                    AppCompatTextView title = (AppCompatTextView) itemPermissionHeaderView.findViewById(R.id.permission_title_tv);
                    // The title reads account@permission, for example myaccount@active. It is left
                    // unset when no account was passed in.
                    if (this.account != null) {
                        title.setText(String.format("%s@%s", this.account.getAccountName(), permissionName));
                    }
                    AppCompatTextView weightTv = (AppCompatTextView) itemPermissionHeaderView.findViewById(R.id.permission_weight_tv);
                    String threshold = String.format(getString(R.string.permission_threshold), requiredAuth.getThreshold());

                    // When parentName is empty, only the threshold text is shown; otherwise that
                    // text is wrapped again together with the parent name.
                    if (!TextUtils.isEmpty(parentName)) {
                        threshold = String.format(getString(R.string.eos_account_permission_parent_title_placeholder)
                                , parentName, threshold);
                    }

                    weightTv.setText(threshold);
                    adapter.addHeaderView(itemPermissionHeaderView);
                    View footer = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);
                    AppCompatTextView updateTv = (AppCompatTextView) footer.findViewById(R.id.update_permission_tv);
                    // Each footer's listener gets this activity, this card's permission,
                    // threshold, name, parent and rows, and the shared name list.
                    updateTv.setOnClickListener(new UpdatePermissionListener(this,permission,permissionList,thredHold,permissionName,parentName,mData));
                    adapter.addFooterView(footer);
                    // Nested scrolling is off, so each list scrolls with the outer page rather
                    // than on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                    // Only taps on an account_tv child copy its text; other child clicks are
                    // ignored.
                    adapter.setOnItemChildClickListener(
                            (adapter1, view, position) -> {
                                    if (view.getId() == R.id.account_tv) {
                                        copyText((AppCompatTextView) view);
                                    }
                            }
                    );
                    recyclerView.setAdapter(adapter);
                    this.mAccountPermissionLl.addView(itemPermissionView);
                }
            }

            //未导入
            if (!this.keyFound) {
                // Also reached when the response has no permissions, since keyFound then stays
                // false. keysInfo is still null here, because it is only ever set together with
                // keyFound.
                this.presenter.deleteAccount(this.account, this.keysInfo);
            }

            // The add-permission footer is always appended after every card, even when the
            // response had no permissions.
            View footer2 = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2, null, false);
            this.mAccountPermissionLl.addView(footer2);
            LinearLayout addQx = (LinearLayout) footer2.findViewById(R.id.add_permission_ll);
            addQx.setVisibility(View.VISIBLE);
            addQx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New permissions skip the authority check by passing true, threshold 0 and no
                    // name, parent or rows, so only keyFound gates them.
                    navigateToUpdatePermission(true, permissionList, 0, null, null, null);
                }
            });
        }
    }

    /**
     * Called by the presenter after deleteAccount. The dialog cannot be cancelled, and its confirm
     * button picks the destination by action. Action 0 posts WalletSession 17 with the account,
     * opens the eos wallet route and closes this screen. Action 1 starts the main route in a
     * cleared task and then opens the wallet route. Action 2 opens the no-wallet route in a
     * cleared task, and action 3 opens the main route in a cleared task. Any other action only
     * dismisses the dialog.
     */
    @Override
    public void returnDeleteSuccess(int action, EosAccountBean eosAccountBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
        builder.setMessage(R.string.reInport_owner_auth).setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (action == 0) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17, eosAccountBean));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "eos").navigation();
                            finish();
                        } else if (action == 1) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "eos").navigation();
                        } else if (action == 2) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }else if (action == 3){
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                }).create().show();
    }


    /**
     * Handles a card's update button. It checks whether localPermission controls this permission
     * and then follows the same navigation as the add button.
     */
    public void onUpdatePermissionClick(Permissions permission, ArrayList<String> data, int threshold, String currentPermName, String parent, ArrayList<EosRequiredAuthBean> keysList, View v) {
        boolean authorized = isLocalAuthorized(permission);
        navigateToUpdatePermission(authorized, data, threshold, currentPermName, parent, keysList);
    }

    /**
     * True when the permission or its direct parent is localPermission. Otherwise it repeats the
     * check on the parent found in permissions, climbing until it finds a match or a name that is
     * not in the list. Example: localPermission is active, transfer's parent is custom and
     * custom's parent is active, so transfer is authorized.
     */
    private boolean isLocalAuthorized(Permissions permission) {
        if (!permission.getPerm_name().equals(this.localPermission) && !permission.getParent().equals(this.localPermission)) {
            String parent = permission.getParent();

            if (!TextUtils.isEmpty(parent)) {
                // 父权限
                for (Permissions item : permissions) {
                    if (item.getPerm_name().equals(parent)) {
                        return isLocalAuthorized(item);
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }


    private void navigateToUpdatePermission(boolean authorized, ArrayList<String> data, int threshold, String currentPermName, String parent, ArrayList<EosRequiredAuthBean> keysList) {
        // Without any local key every path leads to deleteAccount. With a key but without
        // authority, a warning names localPermission and the target permission.
        if (this.keyFound) {
            if (authorized) {
                // Passes the card's rows, name, parent and threshold, all permission names, the
                // matched local key, the account and localPermission under the keys declared
                // above.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/updatePermission").withParcelableArrayList(KEYSLIST, keysList).withString(PERM_NAME, currentPermName).withString(PARENT, parent).withStringArrayList(PERMISSIONLIST, data).withInt(THRESHOLD, threshold).withParcelable(EOSKEYSINFO, this.keysInfo).withParcelable("WALLETINFO", this.account).withString(LOCALPERMISSION, this.localPermission).navigation();
            } else {
                showMessageDialog(String.format(this.getString(R.string.eos_account_permission_import_operation_warning), this.localPermission, currentPermName));
            }
        } else {
            this.presenter.deleteAccount(this.account, this.keysInfo);
        }

    }


    private void copyText(AppCompatTextView tv) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里
        ClipData clipData = ClipData.newPlainText("title", tv.getText());
        // The copied toast from onCompleted shows only when a clipboard service was returned. The
        // clip has a fixed label and carries only the text view's content.
        if (cm != null) {
            cm.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }

    }



}
