/*
 * Lists the on-chain permissions of one ENU account as cards and gates editing on whether the
 * locally stored public key controls them. initViews asks the presenter for the account, and
 * returnAccount rebuilds the cards in the order owner, active, then the rest. While building them
 * it records whether the local key appears at all (keyMatched) and the first permission that key
 * satisfies alone (localPermission). Edits go through openUpdatePermission, which forwards only
 * that permission and its descendants to the update screen. Without any key match it calls
 * presenter.deleteWallet, whose outcome arrives in returnDeleteSuccess.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import rx.Observable;
import rx.functions.Action1;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.module.enu.R;
import app.wallet.module.enu.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/enu/managePermission")
public class EnuManagePermissionActivity extends BaseEnuActivity implements EnuManageWalletContract.View2 {

    /**
     * PERMISSIONLIST, KEYSLIST, THRESHOLD, PERM_NAME, PARENT and LOCALPERMISSION name the extras
     * sent to the update screen; ACTIVE and OWNER are the permission names that returnAccount
     * sorts on.
     */
    public final static String PERMISSIONLIST = "PERMISSIONLIST";
    public final static String KEYSLIST = "KEYSLIST";
    public final static String ACTIVE = "active";
    public final static String OWNER = "owner";
    public final static String THRESHOLD = "THRESHOLD";
    public final static String PERM_NAME = "PERM_NAME";
    public final static String PARENT = "PARENT";
    public final static String EOSKEYSINFO = "EOSKEYSINFO";
    public final static String LOCALPERMISSION = "LOCALPERMISSION";

    /**
     * Receives one inflated card per permission plus the trailing add row; it is emptied before
     * each type 34 reload.
     */
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;

    private EnuAccountBean account;
    /**
     * True once the local public key appears in a scanned permission, even with a weight below its
     * threshold. When false, every edit attempt starts wallet deletion instead.
     */
    private boolean keyMatched;
    /**
     * Null when no permission qualifies; then no existing permission passes
     * isUnderLocalPermission, because equals(null) is false at every step.
     */
    private String localPermission;
    /**
     * Permissions from the last response, ordered custom, active, owner; isUnderLocalPermission
     * searches it to walk up parent chains.
     */
    private List<Permissions> permissionList = new ArrayList<>();

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_permission;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Inject
    EnuDeleteWalletPresenter<EnuManageWalletContract.View2> presenter;

    @Override
    public void initInjector() {
        // Injection must precede attachView, which would otherwise run on a null presenter.
        getEnuActivityComponent().injectManagePermission(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // If the extra is missing this is null, and returnAccount then returns without drawing
        // anything.
        account = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        presenter.fetchAccount(account);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession){
        if(walletSession.getType() == 34){
            // Reload the permissions shortly after they were changed
            mAccountPermissionLl.removeAllViews();
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ioToMain())
                    .compose(bindToLifecycle())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            presenter.fetchAccount(account);
                        }
                    });

        } else if(walletSession.getType() == 17){
            finish();
        }
    }

    @Override
    public void returnAccount(GetAccountResponse result) {
        // Both checks leave the current cards untouched when there is nothing to draw.
        if(result == null){
            return;
        }
        if(account == null){
            return;
        }

        keyMatched = false;
        localPermission = null;
        List<Permissions> permissions = result.getPermissions();
        // Holds permission names in card order, separate from the field of the same name. Every
        // update listener and the add row share this one list, so by the time of a click it holds
        // all names, not just those before its card.
        final ArrayList<String> permissionList = new ArrayList<>();

        ArrayList<Permissions> mActive = new ArrayList<>();
        ArrayList<Permissions> mNone = new ArrayList<>();
        ArrayList<Permissions> mOwner = new ArrayList<>();

        // Groups the permissions and concatenates them in reverse priority, so the backward loop
        // below visits owner first, then active, then the others in reverse response order.
        if(permissions != null && !permissions.isEmpty()){
            this.permissionList.clear();
            for(Permissions permission : permissions){
                if(OWNER.equals(permission.getPerm_name())){
                    mOwner.add(permission);
                }else if(ACTIVE.equals(permission.getPerm_name())){
                    mActive.add(permission);
                }else{
                    mNone.add(permission);
                }
            }
        }
        this.permissionList.addAll(mNone);
        this.permissionList.addAll(mActive);
        this.permissionList.addAll(mOwner);

        // Worked example: a response [active, owner, transfer] gives the field [transfer, active,
        // owner]. The loop then visits owner, active, transfer, so cards and names appear in that
        // order and owner is the first candidate for localPermission.
        for(int index = this.permissionList.size() -1; index>=0; index--){
            Permissions permissionBean = this.permissionList.get(index);
            String permName = permissionBean.getPerm_name();
            permissionList.add(permName);
            final String parent = permissionBean.getParent();
            RequiredAuth requiredAuth = permissionBean.getRequired_auth();
            List<Keys> keys = requiredAuth.getKeys();
            final int threshold =  requiredAuth.getThreshold();
            final ArrayList<EosRequiredAuthBean> permissionBeans = new ArrayList<>();
            // The first permission holding the local key with enough weight becomes the local permission
            if (TextUtils.isEmpty(localPermission)) {
                // Only the first key equal to the local public key is checked. With threshold 2, a
                // weight 1 entry sets keyMatched but not localPermission, and the search continues
                // in the next permission.
                for (Keys keysBean : keys) {
                    if (account.getPublicKey().equals(keysBean.getKey())) {
                        keyMatched = true;
                        if (keysBean.getWeight() >= threshold) {
                            localPermission = permName;
                        }
                        break;
                    }
                }
            }
            // Each authority becomes one row, keys first, then linked accounts, then waits, with
            // the other two slots of each row left null.
            for (Keys key : keys) {
                permissionBeans.add(new EosRequiredAuthBean(key, null,  null));
            }
            List<AccountPermission> accountPermissions = requiredAuth.getAccounts();
            if(accountPermissions != null && !accountPermissions.isEmpty()){
                for(AccountPermission accountPermission: accountPermissions){
                    permissionBeans.add(new EosRequiredAuthBean(null, accountPermission, null));
                }

            }
            List<Waits> waits = requiredAuth.getWaits();
            if(waits != null && !waits.isEmpty()){
                for(Waits waitBean : waits){
                    permissionBeans.add(new EosRequiredAuthBean(null, null,   waitBean));
                }
            }
            View view = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);
            DividerDecoration divider = new DividerDecoration(this,
                    null, 1, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true);
            RecyclerView accountRlv = (RecyclerView) view.findViewById(R.id.account_rlv);
            accountRlv.setLayoutManager(new LinearLayoutManager(this));
            accountRlv.addItemDecoration(divider);

            BaseQuickAdapter adapter = new UpdateAuthAdapter(R.layout.eos_item_keys, permissionBeans);

            View footerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header, null, false);
            AppCompatTextView title = (AppCompatTextView) footerView.findViewById(R.id.permission_title_tv);
            // The card title joins account and permission with "@", for example
            // "myaccount@active".
            title.setText(String.format("%s@%s", account.getAccountName(),permName));
            AppCompatTextView weight = (AppCompatTextView) footerView.findViewById(R.id.permission_weight_tv);
            weight.setText(String.format(getString(R.string.permission_threshold), requiredAuth.getThreshold()));

            // The view inflated from eos_item_permission_header becomes the adapter header and the
            // one from eos_item_permission_footer becomes its footer, whatever the variable names
            // say.
            adapter.addHeaderView(footerView);


            View headerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);
            AppCompatTextView updateTv = (AppCompatTextView) headerView.findViewById(R.id.update_permission_tv);
            // The listener is given this card's permission, threshold, name, parent and rows
            // together with the shared names list.
            updateTv.setOnClickListener(new PermissionUpdateListener(this,permissionBean, permissionList, threshold, permName, parent, permissionBeans));
            adapter.addFooterView(headerView);

            accountRlv.setNestedScrollingEnabled(false);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the account text in a row is copied; other child clicks are ignored.
                    if(view.getId() == R.id.account_tv){
                        copyToClipboard((AppCompatTextView) view);
                    }
                }
            });
            accountRlv.setAdapter(adapter);
            mAccountPermissionLl.addView(view);
        }
        // keyMatched is false only when the local key is in none of the permissions, since every
        // permission is scanned until localPermission is set.
        if(!keyMatched){
            presenter.deleteWallet(account);
        }

        // The add row always ends the list. It passes threshold 0, no name, parent or rows, and
        // true for the local-permission check, so only keyMatched decides whether it opens the
        // update screen.
        View addView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2, null, false);
        mAccountPermissionLl.addView(addView);
        LinearLayout addPermissionLl = (LinearLayout) addView.findViewById(R.id.add_permission_ll);
        addPermissionLl.setVisibility(View.VISIBLE);
        addPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUpdatePermission(true, permissionList, 0, null, null, null);
            }
        });
    }

    private void showMessageDialog(String s) {
        AlertDialog dialog = new AlertDialog.Builder(EnuManagePermissionActivity.this, R.style.BDAlertDialog)
                .setMessage(s)
                .setPositiveButton(R.string.know, null).create();
        dialog.show();
    }

    /**
     * 删除账号
     *
     */
    @Override
    public void returnDeleteSuccess(final int type, final EnuAccountBean account) {

        // The dialog cannot be cancelled, so only the confirm button closes it. That button picks
        // a route by type: 0 posts the deletion event, opens "/main/commonWallet" for "enu" and
        // closes this screen. 1 resets the task to the main screen and opens that wallet screen on
        // top. 2 resets to the no-wallet screen and 3 to the main screen. Other values do nothing.
        AlertDialog dialog = new AlertDialog.Builder(EnuManagePermissionActivity.this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            EventBus.getDefault().post(new WalletSession(17, account));
                            ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain","enu").navigation();
                            finish();
                        } else if (type == 1) {
                            ARouter.getInstance().build("/main/Main")
                                    .withFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                            ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain","enu").navigation();
                        } else if (type == 2) {
                            ARouter.getInstance().build("/main/noWallet").withFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3) {
                            ARouter.getInstance().build("/main/Main")
                                    .withFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation();
                        }
                    }
                }).create();
        dialog.show();
    }

    public void onUpdatePermissionClicked(Permissions permissionBean,  ArrayList<String> permissionList ,int threshold, String permName, String parent, ArrayList<EosRequiredAuthBean> permissionBeans, View view){
        // Computes the ancestry check for this card; the view argument is not used.
        openUpdatePermission(isUnderLocalPermission(permissionBean), permissionList, threshold, permName, parent, permissionBeans);
    }

    private boolean isUnderLocalPermission(Permissions permissionBean) {

        // Worked example with localPermission "active": "active" itself, and a "transfer" whose
        // parent is "active", match here. A "pay" under "transfer" fails here, finds "transfer" in
        // permissionList and recurses to true. A non-local permission with an empty parent returns
        // false.
        if (permissionBean.getPerm_name().equals(localPermission) || permissionBean.getParent().equals(localPermission)) {
            return true;
        }
        String parentPermission = permissionBean.getParent();
        if (TextUtils.isEmpty(parentPermission)) {
            return false;
        } else {
            // Only the first entry with the parent's name is followed; if none is found the chain
            // ends and the result is false.
            for (Permissions element : permissionList) {
                if (element.getPerm_name().equals(parentPermission)) {
                    return isUnderLocalPermission(element);
                }
            }

        }
        return false;
    }

    private void openUpdatePermission(boolean isUnderLocalPermission, ArrayList<String> permissionList ,int threshold, String permName, String parent, ArrayList<EosRequiredAuthBean> permissionBeans) {
        // keyMatched is checked first, so without a key match every edit, including the add row,
        // ends in presenter.deleteWallet.
        if (keyMatched) {
            if (isUnderLocalPermission) {
                ARouter.getInstance().build("/enu/updatePermission")
                        .withParcelableArrayList(KEYSLIST, permissionBeans)
                        .withString(PERM_NAME, permName)
                        .withStringArrayList(PERMISSIONLIST, permissionList)
                        .withString(PARENT, parent)
                        .withInt(THRESHOLD, threshold)
                        .withParcelable("WALLETINFO", account)
                        .withString(LOCALPERMISSION, localPermission)
                        .navigation();
            } else {
                // The warning is formatted with the local permission and the permission the user
                // tried to edit.
                showMessageDialog(String.format(getString(R.string.eos_account_permission_import_operation_warning), localPermission, permName));
            }
        } else {
            presenter.deleteWallet(account);
        }
    }

    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("title", appCompatTextView.getText());
        if (clip != null) {
            // The copied confirmation shows only when the clipboard service was available.
            clip.setPrimaryClip(textCd);
            onCompleted(R.string.copied);
        }
    }

}
