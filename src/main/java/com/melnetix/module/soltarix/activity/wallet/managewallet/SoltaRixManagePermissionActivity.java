/*
 * Shows a wallet account's on-chain permissions as a stack of cards, one per permission, and sends
 * edit requests to an update screen. On start the presenter fetches the account, and returnAccount
 * receives the response together with the locally stored keys. It orders the permissions, builds a
 * RecyclerView card for each, and records which local key appears in a permission (keysInfo,
 * hasMatchingKey) and which permission one key can satisfy alone (localPermission). The click
 * handlers later read those fields, so each fetch resets and rebuilds them. If no local key
 * matches, the presenter is asked to delete the wallet, and returnDeleteSuccess then shows a
 * dialog that navigates away.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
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
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.modules.soltarix.R;
import app.wallet.modules.soltarix.R2;

@Route(path = "/soltarix/managePermission")
public class SoltaRixManagePermissionActivity extends BaseSoltaRixActivity implements ManagePermissionContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    /**
     * Attached in initInjector and detached in onDestroy, so presenter callbacks only reach this
     * view while it is alive.
     */
    @Inject
    ManagePermissionPresenter<ManagePermissionContract.View2> presenter;
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;

    /**
     * Read from the "WALLETINFO" extra; used for every fetch, for the card titles and for
     * deletion, and forwarded to the update screen.
     */
    private SoltaRixAccountBean accountBean;

    /**
     * Extra keys for the update-permission screen; OWNER and ACTIVE below are instead compared
     * with perm_name to order the cards.
     */
    public static final String KEYSLIST = "KEYSLIST";
    public static final String PERM_NAME = "PERM_NAME";
    public static final String PERMISSIONLIST = "PERMISSIONLIST";
    public static final String THRESHOLD = "THRESHOLD";
    public static final String EOSKEYSINFO = "EOSKEYSINFO";
    public static final String LOCALPERMISSION = "LOCALPERMISSION";
    public static final String OWNER = "owner";
    public static final String ACTIVE = "active";
    public static final String PARENT = "PARENT";
    /**
     * Local key bean last found in any permission's key list; null when none matched, and that
     * null value is what deleteWallet then receives.
     */
    private SoltaRixKeysInfoBean keysInfo;
    /**
     * Name of the first permission, in display order, whose threshold a single local key's weight
     * meets on its own; stays null if no key is heavy enough.
     */
    private String localPermission;

    private boolean hasMatchingKey = false;

    /**
     * Ordered custom, active, owner, and kept as a field so isLocalPermission can look up parents
     * by name after rendering.
     */
    private List<Permissions> permissionList = new ArrayList<>();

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
        // Injection must come first, because the presenter field stays null until inject runs.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        accountBean = getIntent().getParcelableExtra("WALLETINFO");

        mToolbarTitleTv.setText(R.string.manager_permission);

        presenter.fetchAccount(accountBean, true);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // The old cards are removed right away because returnAccount only appends views; without
        // this a refetch would duplicate every card. The delayed fetch is tied to the lifecycle so
        // it does not run after the screen is gone.
        if (session.getType() == 34) {
            // rebuild the permission list after a short delay
            mAccountPermissionLl.removeAllViews();
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindToLifecycle())
                    .subscribe(l -> presenter.fetchAccount(accountBean, true));
        } else if (session.getType() == 17) {
            // returnDeleteSuccess posts type 17 for delete type 0, and that event also arrives
            // here, closing this screen.
            finish();
        }
    }

    @Override
    public void returnAccount(GetAccountResponse response, List<SoltaRixKeysInfoBean> keysList) {
        // On a missing response or key list nothing is drawn and no deletion check runs.
        if (response == null || keysList == null) {
            return;
        }

        // Reset so that a refetch cannot keep a match found in an earlier response.
        hasMatchingKey = false;
        keysInfo = null;
        localPermission = null;

        List<Permissions> tempPermissionList = response.getPermissions();

        ArrayList<String> permissionNameList = new ArrayList<>();

        List<Permissions> ownerList = new ArrayList<>();

        List<Permissions> activeList = new ArrayList<>();

        List<Permissions> customList = new ArrayList<>();

        // With an empty or null permission list no cards are drawn, hasMatchingKey stays false,
        // and the wallet is sent for deletion below.
        if (tempPermissionList != null && !tempPermissionList.isEmpty()) {
            permissionList.clear();

            for (Permissions permissions : tempPermissionList) {
                if (OWNER.equals(permissions.getPerm_name())) {
                    ownerList.add(permissions);
                } else if (ACTIVE.equals(permissions.getPerm_name())) {
                    activeList.add(permissions);
                } else {
                    customList.add(permissions);
                }
            }
            // Combined with the backward loop, cards appear owner first, then active, then custom
            // ones in reverse response order: a response of [active, owner, trade, ops] is stored
            // as [trade, ops, active, owner] and drawn as owner, active, ops, trade.
            permissionList.addAll(customList);
            permissionList.addAll(activeList);
            permissionList.addAll(ownerList);

            for (int i = permissionList.size() - 1; i >= 0; i--) {
                Permissions permissions = permissionList.get(i);
                String permName = permissions.getPerm_name();
                // One list shared by every card's listener and by the add button; it fills as the
                // loop runs, so by the time a click happens it holds all names.
                permissionNameList.add(permName);
                String parent = permissions.getParent();
                ArrayList<EosRequiredAuthBean> bean1List = new ArrayList<>();

                RequiredAuth auth = permissions.getRequired_auth();
                List<Keys> publicKeysList = auth.getKeys();
                int needcount = auth.getThreshold();


                // Matching stops once localPermission is set. Example: owner has threshold 2 and
                // the local key weight 1, so hasMatchingKey is set but localPermission is not;
                // active has threshold 1 and the same key, so localPermission becomes "active" and
                // custom permissions are not scanned.
                if (TextUtils.isEmpty(localPermission) && !keysList.isEmpty()) {

                    for (SoltaRixKeysInfoBean bean : keysList) {
                        // 遍历所有key
                        for (Keys k : publicKeysList) {
                            String key = bean.getPublicKey();
                            // The break only ends this bean's scan of the key list; later beans
                            // can still match and replace keysInfo, but a localPermission once set
                            // is never cleared.
                            if (key.equals(k.getKey())) {
                                hasMatchingKey = true;
                                keysInfo = bean;
                                if (k.getWeight() >= needcount) {
                                    localPermission = permName;
                                }
                                break;
                            }
                        }
                    }
                }

                // Entries go keys first, then account permissions, then waits, and each entry
                // carries exactly one non-null part.
                for (Keys keys : publicKeysList) {
                    bean1List.add(new EosRequiredAuthBean(keys, null, null));
                }

                List<AccountPermission> permissions1 = auth.getAccounts();

                if (permissions1 != null && !permissions1.isEmpty()) {
                    for (AccountPermission accountPermission : permissions1) {
                        bean1List.add(new EosRequiredAuthBean(null, accountPermission, null));
                    }
                }

                List<Waits> waitsList = auth.getWaits();
                if (waitsList != null && !waitsList.isEmpty()) {
                    for (Waits waits : waitsList) {
                        bean1List.add(new EosRequiredAuthBean(null, null, waits));
                    }
                }

                View view = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);

                DividerDecoration divider = new DividerDecoration(this, null, 1,
                        DensityUtils.dp2px(this, 16.0F),
                        DensityUtils.dp2px(this, 16.0F), true);
                RecyclerView recyclerView = view.findViewById(R.id.account_rlv);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.addItemDecoration(divider);

                BaseQuickAdapter adapter = new UpdateAuthAdapter(R.layout.eos_item_keys, bean1List);

                /**
                 * add header view
                 */
                View headerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header,
                        null, false);

                AppCompatTextView titleTv = (AppCompatTextView) headerView.findViewById(R.id.permission_title_tv);
                // Title has the form "myaccount@active"; it is left unset when no account bean was
                // passed.
                if (accountBean != null) {
                    titleTv.setText(String.format("%s@%s", accountBean.getAccountName(),
                            permName));
                }

                AppCompatTextView weightTv = (AppCompatTextView) headerView.findViewById(R.id.permission_weight_tv);
                String weightStr = String.format(getString(R.string.permission_threshold),
                        auth.getThreshold());
                // With a parent, the threshold text is wrapped in the parent placeholder string;
                // without one it is shown alone.
                if (!TextUtils.isEmpty(parent)) {
                    weightStr = String.format(getString(R.string.eos_account_permission_parent_title_placeholder), parent, weightStr);
                }
                weightTv.setText(weightStr);

                adapter.addHeaderView(headerView);

                View footerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);

                AppCompatTextView updateTv = (AppCompatTextView) footerView.findViewById(R.id.update_permission_tv);

                // The listener captures this card's own permission, threshold, name, parent and
                // entries, together with the shared name list.
                updateTv.setOnClickListener(new UpdatePermissionClickListener(this,
                        permissions,
                        permissionNameList,
                        needcount,
                        permName,
                        parent,
                        bean1List));

                adapter.addFooterView(footerView);
                // Keeps the inner list from scrolling on its own inside the outer container.
                recyclerView.setNestedScrollingEnabled(false);

                adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                    // Only taps on the account_tv child copy text; other child clicks are ignored.
                    if (view1.getId() == R.id.account_tv) {
                        copyToClipboard((AppCompatTextView) view1);
                    }
                });
                recyclerView.setAdapter(adapter);

                mAccountPermissionLl.addView(view);
            }
        }

        if (!hasMatchingKey) {
            // Runs after all cards are built, so the user sees the permissions before the delete
            // confirmation arrives.
            presenter.deleteWallet(accountBean, keysInfo);
        }

        // The add-permission footer is appended after the cards even when the response held no
        // permissions.
        View footer = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2,
                null, false);

        mAccountPermissionLl.addView(footer);

        LinearLayout linearLayout = (LinearLayout) footer.findViewById(R.id.add_permission_ll);
        linearLayout.setVisibility(View.VISIBLE);

        linearLayout.setOnClickListener(v -> {
            // Adding a permission passes true as the local flag, threshold 0 and no name, parent
            // or entries, but still goes through the hasMatchingKey check.
            openUpdatePermission(true, permissionNameList, 0, null, null, null);
        });

    }

    @Override
    public void returnDeleteSuccess(int type, SoltaRixAccountBean bean2) {
        // Not cancelable, so the user must confirm. Type 0 closes back to the wallet list, types 1
        // and 3 clear the task to the main screen (type 1 then opens the wallet list), type 2
        // clears it to the no-wallet screen, and any other type only dismisses the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            EventBus.getDefault().post(new WalletSession(17,
                                    bean2));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain",
                                            "soltarix").navigation();
                            finish();
                        } else if (type == 1) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain",
                                            "soltarix").navigation();
                        } else if (type == 2) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }

                    }
                }).create().show();
    }

    public void onUpdatePermissionClick(Permissions permissions, ArrayList<String> permissionNameList,
                                        int needCount, String permName,
                                        String parent,
                                        ArrayList<EosRequiredAuthBean> bean1List, View view) {
        openUpdatePermission(isLocalPermission(permissions), permissionNameList, needCount, permName, parent, bean1List);
    }

    /**
     * Whether the permission or one of its parents is the local permission.
     */
    private boolean isLocalPermission(Permissions permissions) {
        boolean result = false;
        // Example: with localPermission "active", a permission "trade" whose parent is "ops",
        // itself a child of "active", recurses once into "ops" and returns true. The climb ends
        // when a parent is empty or not in permissionList.
        if (permissions.getPerm_name().equals(localPermission) || permissions.getParent().equals(localPermission)) {
            result = true;
        } else {
            String parent = permissions.getParent();
            if (!TextUtils.isEmpty(parent)) {
                for (Permissions result1 : permissionList) {
                    if (result1.getPerm_name().equals(parent)) {
                        return isLocalPermission(result1);
                    }
                }
            }
        }
        return result;
    }

    private void openUpdatePermission(boolean isLocalPermission, ArrayList<String> permissionNameList,
                                      int needCount, String permName,
                                      String parent,
                                      ArrayList<EosRequiredAuthBean> bean1List) {
        // Without any matching key, every edit request turns into a deletion request instead of
        // navigation.
        if (hasMatchingKey) {
            if (isLocalPermission) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/soltarix/updatePermission")
                        .withParcelableArrayList(KEYSLIST, bean1List)
                        .withString(PERM_NAME, permName)
                        .withString(PARENT, parent)
                        .withStringArrayList(PERMISSIONLIST, permissionNameList)
                        .withInt(THRESHOLD, needCount)
                        .withParcelable(EOSKEYSINFO, keysInfo)
                        .withParcelable("WALLETINFO", accountBean)
                        .withString(LOCALPERMISSION, localPermission)
                        .navigation();
            } else {
                // Names both the permission the local key controls and the one the user tried to
                // edit.
                showMessageDialog(String.format(getString(R.string.eos_account_permission_import_operation_warning), localPermission, permName));
            }
        } else {
            presenter.deleteWallet(accountBean, keysInfo);
        }
    }

    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("title", appCompatTextView.getText());
        // The "copied" notice appears only when the clipboard service was obtained and the text
        // was set.
        if (manager != null) {
            manager.setPrimaryClip(clipData);
            onCompleted(R.string.copied);
        }
    }

    private void showMessageDialog(String msg) {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(msg)
                .setPositiveButton(R.string.know, null)
                .create().show();
    }
}
