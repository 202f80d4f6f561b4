/*
 * Lets the user add, edit or delete one named permission on a Telos account. The permission has a
 * name, a parent, a threshold and three lists of weighted authorities: keys, account permissions
 * and waits. initViews reads the current values from the launching intent and splits the incoming
 * authorities into three adapters. Child editor screens send their edits back through
 * onActivityResult. Submit and delete first record the chosen operation, then ask the backup
 * presenter for the private key. Its callback, openBackUpPrivateKeyActivity, builds an updateauth
 * or deleteauth action and hands it to the sign presenter. That presenter's callbacks broadcast
 * the signed transaction and then close the screen.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.AccountPermission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Waits;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.DeleteAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.action.UpdateAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAuthority;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeKeyWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevelWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePublicKey;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeWaitWeight;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.itemdecoration.TypeKeyWeightComparator;
import com.melnetix.module.common.widgets.itemdecoration.TypePermissionLevelWeightComparator;
import com.melnetix.module.common.widgets.itemdecoration.TypeWaitWeightComparator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import app.callback.BlockChainCallback;
import app.eos.transfer.EosTransferPresenter2;
import app.eos.transfer.TelosTransferContract;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.wallet.module.telos.R;
import app.wallet.module.telos.R2;

import rx.functions.Func3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registers this screen under an ARouter path. The three contracts it implements let each injected
 * presenter call back into it with results and errors.
 */
@Route(path = "/telos/updatePermission")
public class TelosUpdatePermissionActivity extends BaseTelosActivity implements WalletBackupContract
        .View2, TelosTransferContract.View2, TelosWalletManageContract.TelosWalletManageView {

    /**
     * Request codes for the key, account and wait editors. onActivityResult tells the returned
     * results apart only by these values, so they must stay distinct.
     */
    public static final int REQUEST_ADD_KEY = 3000;
    public static final int REQUEST_ADD_ACCOUNT = 3001;
    public static final int REQUEST_ADD_WAIT = 3002;

    /**
     * Signs the built actions and later broadcasts the packed transaction. Its results arrive in
     * returnSignedTransactionSuccess and openTransferSuccessActivity.
     */
    @Inject
    EosTransferPresenter2<TelosTransferContract.View2> signPresenter;

    /**
     * backup(BackUpWay.PrivateKey) on this presenter leads to openBackUpPrivateKeyActivity being
     * called with the key used for signing.
     */
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> backUpPresenter;

    /**
     * Attached in initInjector and detached in onDestroy together with the other two presenters.
     */
    @Inject
    TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView> accountPresenter;

    @BindView(R2.id.toolbar)
    Toolbar                                                                    mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                                                          mToolbarTitleTv;
    /**
     * initViews appends views here in a fixed top-to-bottom order: header, keys section, accounts
     * section, waits section, footer.
     */
    @BindView(R2.id.update_permission_ll)
    LinearLayout mUpdatePermissionLl;

    /**
     * Header fields. Both submitUpdate and openBackUpPrivateKeyActivity read their current text,
     * not the values first passed in the intent.
     */
    private AppCompatEditText         permissionNameEdit;
    private AppCompatTextView         parentPermissionTv;
    private AppCompatEditText         thresholdEdit;
    /**
     * Built on the first tap of the parent row and reused for every later tap.
     */
    private NormalBottomDialog parentPermissionDialog;

    /**
     * Extra keys shared with the child editors. A POSITION of -1 means a new row; any other value
     * is the index of the row being replaced.
     */
    public static final String KEY             = "KEY";
    public static final String WEIGHT          = "WEIGHT";
    public static final String PUBLICKEY       = "PUBLICKEY";
    public static final String POSITION        = "POSITION";
    public static final String ACTOR           = "ACTOR";
    public static final String WAITS           = "WAITS";

    /**
     * These adapters own the live authority lists. Rows added, replaced or removed here are what
     * submitUpdate weighs and what openBackUpPrivateKeyActivity encodes.
     */
    private UpdateAuthAdapter keysAdapter;
    private UpdateAuthAdapter accountsAdapter;
    private UpdateAuthAdapter waitsAdapter;
    /**
     * Taken from the WALLETINFO extra. openBackUpPrivateKeyActivity builds and signs nothing while
     * it is null.
     */
    private TelosAccountBean walletInfo;
    /**
     * Passed unchanged to signTransaction as the permission used for signing.
     */
    private String localPermission;
    /**
     * Choices offered in the parent picker; initViews fills it with every listed permission name
     * except the one being edited.
     */
    private List<BlockChainBean> permissionList = new ArrayList<>();

    /**
     * Either "update" or "delete". It must be set before backup() is called, because the backup
     * callback reads it to decide which action to build.
     */
    private String operation;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_updatepermission;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to run before attachView, because the presenters are injected fields and
        // are still null before this call.
        getTelosActivityComponent().injectUpdatePermission(this);
        signPresenter.attachView(this);
        backUpPresenter.attachView(this);
        accountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        String permissionName = getIntent().getStringExtra("PERM_NAME");
        ArrayList<EosRequiredAuthBean> keysList = getIntent().getParcelableArrayListExtra("KEYSLIST");
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        String parentName = getIntent().getStringExtra("PARENT");
        // A missing THRESHOLD extra falls back to 1. That value is shown only in edit mode.
        int threshold = getIntent().getIntExtra("THRESHOLD", 1);
        localPermission = getIntent().getStringExtra("LOCALPERMISSION");
        ArrayList<String> permissionNameList = getIntent().getStringArrayListExtra("PERMISSIONLIST");
        // Leaves the edited permission out of its own parent choices. For example, names [owner,
        // active, custom] while editing custom give parent choices [owner, active].
        if (permissionNameList != null && !permissionNameList.isEmpty()) {
            for (String perissionName : permissionNameList) {
                if (!perissionName.equals(permissionName)) {
                    BlockChainBean blockChainBean = BlockChainBean.defInit();
                    blockChainBean.setBlockChainName(perissionName);
                    permissionList.add(blockChainBean);
                }
            }
        }
        // Inflated with no parent, so the root layout params are not applied; addView then
        // attaches it as the first child of the container.
        View permissionView = LayoutInflater.from(this).inflate(R.layout.activty_updatepermission_header, null, false);
        mUpdatePermissionLl.addView(permissionView);
        permissionNameEdit = permissionView.findViewById(R.id.set_permission_name_edit);
        parentPermissionTv = permissionView.findViewById(R.id.select_father_permission_name_tv);
        LinearLayout parentLl = permissionView.findViewById(R.id.father_permission_name_ll);
        thresholdEdit = permissionView.findViewById(R.id.set_threshold_name_edit);

        permissionNameEdit.setText(permissionName);

        // For owner and active, the name and parent cannot be changed, and no click listener is
        // installed on the parent row. Only other permissions get the picker.
        if ("owner".equals(permissionName) || "active".equals(permissionName)) {
            permissionNameEdit.setEnabled(false);
            parentLl.setEnabled(false);
        } else {
            permissionNameEdit.setEnabled(true);
            parentLl.setEnabled(true);

            parentLl.setOnClickListener(v -> {
                        if (parentPermissionDialog == null) {
                            parentPermissionDialog = new NormalBottomDialog(this);
                            parentPermissionDialog.setHeaderText(getString(R.string.eos_account_permission_parent_placeholder));
                        }
                        // Called on every open with the current parent text, so the dialog can
                        // show the present choice. The callback only writes the picked name back
                        // into the text view.
                        parentPermissionDialog.setBlockChains(permissionList, parentPermissionTv.getText().toString().trim(), new BlockChainCallback() {
                            @Override
                            public void showBlockChain(BlockChainBean blockChainBean) {
                                parentPermissionTv.setText(blockChainBean.getBlockChainName());
                            }
                        });
                        parentPermissionDialog.show();
                    }
            );
        }

        // Buckets for the three authority kinds. Each becomes the backing list of one adapter
        // below.
        List<EosRequiredAuthBean> accountList = new ArrayList<>();
        List<EosRequiredAuthBean> keysList2 = new ArrayList<>();
        List<EosRequiredAuthBean> waitsList = new ArrayList<>();

        // One decoration instance, with 16 dp insets on both sides, is shared by all three
        // RecyclerViews.
        DividerDecoration dividerDecoration = new DividerDecoration(this, null, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 16f), DensityUtils.dp2px(this, 16f), false);

        // Each bean goes to the first non-null field checked, in the order keys, accounts, waits.
        // A bean with none of the three set is dropped.
        if (keysList != null && !keysList.isEmpty()) {
            for (int i = 0; i < keysList.size(); i++) {
                EosRequiredAuthBean authBean = keysList.get(i);
                if (authBean.getKeys() != null) {
                    keysList2.add(authBean);
                } else if (authBean.getAccounts() != null) {
                    accountList.add(authBean);
                } else if (authBean.getWaits() != null) {
                    waitsList.add(authBean);
                }
            }
        }

        View keysView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_key_permission, null, false);
        RecyclerView keysRv = keysView.findViewById(R.id.key_permission_rlv);
        AppCompatTextView addKeyAuth = keysView.findViewById(R.id.add_key_permission_tv);
        // Passing a null adapter and position -1 opens the key editor empty, in add mode.
        addKeyAuth.setOnClickListener(v -> startAddKey(null, -1));
        keysRv.addItemDecoration(dividerDecoration);
        keysRv.setLayoutManager(new LinearLayoutManager(this));
        keysAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, keysList2);
        keysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                // The last argument picks the kind: 0 for keys here, 1 for accounts, 2 for waits.
                // showUpdateOrDeleteDialog uses it to choose labels and the editor to open.
                showUpdateOrDeleteDialog(adapter, position, 0);
            }
        });
        keysRv.setAdapter(keysAdapter);
        mUpdatePermissionLl.addView(keysView);

        View accountsView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_account_permission, null, false);
        RecyclerView accountsRv = accountsView.findViewById(R.id.account_permission_rlv);
        AppCompatTextView addAccountAuth = accountsView.findViewById(R.id.add_account_permission_tv);
        addAccountAuth.setOnClickListener(v -> startAddAccount(null, -1));
        accountsRv.addItemDecoration(dividerDecoration);
        accountsRv.setLayoutManager(new LinearLayoutManager(this));
        accountsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, accountList);
        accountsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showUpdateOrDeleteDialog(adapter, position, 1);
            }
        });

        accountsRv.setAdapter(accountsAdapter);
        mUpdatePermissionLl.addView(accountsView);

        View waitPermissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_wait_permission, null, false);
        RecyclerView waitPermissionRv = waitPermissionView.findViewById(R.id.wait_permission_rlv);
        AppCompatTextView addWaitAuth = waitPermissionView.findViewById(R.id.add_wait_permission_tv);
        addWaitAuth.setOnClickListener(v -> startAddWait(null, -1));
        waitPermissionRv.addItemDecoration(dividerDecoration);
        waitPermissionRv.setLayoutManager(new LinearLayoutManager(this));
        waitsAdapter =  new UpdateAuthAdapter(R.layout.eos_item_keys_update, waitsList);
        waitsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showUpdateOrDeleteDialog(adapter, position, 2);
            }
        });
        waitPermissionRv.setAdapter(waitsAdapter);
        mUpdatePermissionLl.addView(waitPermissionView);

        // Footer with the submit and delete buttons, added last so it sits below all three
        // sections.
        View foot = LayoutInflater.from(this).inflate(R.layout.eos_item_update_permission_footer, null,
                false);
        AppCompatButton submitBtn = foot.findViewById(R.id.submit_btn);
        Button deleteBtn = foot.findViewById(R.id.delete_btn);
        mUpdatePermissionLl.addView(foot);

        //添加时隐藏deleteBtn
        if (null == keysList) {
            // A null KEYSLIST extra marks add mode. The parent text is cleared and the threshold
            // is not filled, so submit stays disabled until both are entered.
            deleteBtn.setVisibility(View.GONE);
            parentPermissionTv.setText("");
            submitBtn.setText(R.string.add);
            mToolbarTitleTv.setText(R.string.add_permission);
        } else {
            // An empty PARENT extra shows the "no parent" string. openBackUpPrivateKeyActivity
            // maps that exact text back to an empty parent name when it builds the action.
            parentPermissionTv.setText(TextUtils.isEmpty(parentName) ? getString(R.string.eos_account_permission_no) : parentName);
            thresholdEdit.setText(String.valueOf(threshold));
            deleteBtn.setVisibility(View.VISIBLE);
            mToolbarTitleTv.setText(getString(R.string.update_permission_title));
        }

        // submit is enabled only while name, parent and threshold are all filled in
        rx.Observable.combineLatest(RxTextView.textChanges(permissionNameEdit), RxTextView.textChanges(parentPermissionTv), RxTextView.textChanges(thresholdEdit), new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence n, CharSequence c, CharSequence d) {
                return !TextUtils.isEmpty(n) && !TextUtils.isEmpty(c) && !TextUtils.isEmpty(d);
            }
        })
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> RxView.enabled(submitBtn).call(aBoolean));

        // throttleFirst passes the first tap and ignores further taps for the next two seconds.
        // This keeps one press from starting several backups.
        RxView.clicks(submitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    submitUpdate();
                });

        RxView.clicks(deleteBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Uses the name currently in the edit field. For a non-fixed permission this
                    // may differ from the PERM_NAME extra.
                    String permissionName1 = permissionNameEdit.getText().toString().trim();

                    // Deleting owner or active only shows a warning; no backup or transaction is
                    // started.
                    if ("owner".equals(permissionName1) || "active".equals(permissionName1)) {
                        new AlertDialog.Builder(TelosUpdatePermissionActivity.this, R.style.BDAlertDialog)
                                .setMessage(R.string.eos_account_permission_delete_warning)
                                .setPositiveButton(R.string.know, null)
                                .create().show();
                    } else {
                        // Must come before backup(), since the callback reads it to build a
                        // deleteauth action.
                        operation = "delete";
                        backUpPresenter.setTelosAccount(walletInfo);
                        backUpPresenter.backup(BackUpWay.PrivateKey);
                    }
                });

    }

    /**
     * Adds up the weights of every row in all three lists and compares the total with the
     * threshold. For example, two keys of weight 1 against threshold 3 give 2 < 3 and show an
     * error; with threshold 2 the request proceeds to backup. Submit is only enabled while the
     * threshold text is non-empty.
     */
    private void submitUpdate() {
        List<EosRequiredAuthBean> keyPermissions = keysAdapter.getData();
        List<EosRequiredAuthBean> accountPermissions = accountsAdapter.getData();
        List<EosRequiredAuthBean> waitPermissions = waitsAdapter.getData();
        int totalWeight = 0;
        for (EosRequiredAuthBean bean : keyPermissions) {
            Keys keys = bean.getKeys();
            if (keys != null) {
                totalWeight += keys.getWeight();
            }
        }
        for (EosRequiredAuthBean bean : accountPermissions) {
            AccountPermission accounts = bean.getAccounts();
            if (accounts != null) {
                totalWeight += accounts.getWeight();
            }
        }
        for (EosRequiredAuthBean bean : waitPermissions) {
            Waits waits = bean.getWaits();
            if (waits != null) {
                totalWeight += waits.getWeight();
            }
        }
        // The total must reach the threshold; otherwise the request stops here, before any backup.
        if (totalWeight < Integer.parseInt(thresholdEdit.getText().toString().trim())) {
            onError(R.string.eos_threshold_totalweight);
        } else {
            // Unlike the delete path, the account is set before the operation here. Both must be
            // set before backup() runs.
            backUpPresenter.setTelosAccount(walletInfo);
            operation = "update";
            backUpPresenter.backup(BackUpWay.PrivateKey);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors change nothing. On success, a POSITION of -1 appends a row; any other
        // position replaces the row at that index.
        if (resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra(POSITION, -1);
            String weight = data.getStringExtra(WEIGHT);
            String key = data.getStringExtra(PUBLICKEY);
            if (requestCode == REQUEST_ADD_KEY) {
                // The key editor returns the key in PUBLICKEY and the weight as a decimal string
                // in WEIGHT.
                EosRequiredAuthBean bean = new EosRequiredAuthBean(new Keys(key, Integer.parseInt(weight)), null,null);
                if (position == -1) {
                    keysAdapter.addData(bean);
                } else {
                    keysAdapter.setData(position, bean);
                }
            } else if (requestCode == REQUEST_ADD_ACCOUNT) {
                // The account editor's PUBLICKEY extra is split on '@'. The first part becomes the
                // actor and the second the permission, so "myaccount@active" gives actor myaccount
                // and permission active.
                String[] pp = key.split("@");
                Permission permission = new Permission(pp[0], pp[1]);
                AccountPermission accountPermission = new AccountPermission(permission, Integer.parseInt(weight));
                EosRequiredAuthBean bean = new EosRequiredAuthBean(null, accountPermission, null);
                if (position == -1) {
                    accountsAdapter.addData(bean);
                } else {
                    accountsAdapter.setData(position, bean);
                }
            } else if (requestCode == REQUEST_ADD_WAIT) {
                // For waits, the PUBLICKEY extra carries the wait value as a decimal string; it is
                // parsed into the first Waits argument, with the weight second.
                Waits accountPermission = new Waits(Integer.parseInt(key), Integer.parseInt(weight));
                EosRequiredAuthBean bean = new EosRequiredAuthBean(null, null,accountPermission);
                if (position == -1) {
                    waitsAdapter.addData(bean);
                } else {
                    waitsAdapter.setData(position, bean);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy, so callbacks arriving after this point
        // are not delivered to a destroyed screen.
        signPresenter.detachView();
        backUpPresenter.detachView();
        accountPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Backup callback that supplies the private key. The actions are built here, not in
     * submitUpdate, so they reflect the adapter contents at the moment the key arrives.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String pwd) {

        ArrayList<Action> actions = new ArrayList<>();
        if (this.walletInfo != null) {
            Action actionElement = null;

            // Converts every row of the three adapters into chain types and wraps them in one
            // authority. Weights are narrowed to short when converted.
            if ("update".equals(operation)) {
                List<EosRequiredAuthBean> keyPermissions = keysAdapter.getData();
                List<EosRequiredAuthBean> accountPermissions = accountsAdapter.getData();
                List<EosRequiredAuthBean> waitPermissions = waitsAdapter.getData();
                List<TypeKeyWeight> typeKeyWeights = new ArrayList<>();
                List<TypePermissionLevelWeight> typePermissionLevelWeights = new ArrayList<>();
                List<TypeWaitWeight> typeWaitWeights = new ArrayList<>();

                for (EosRequiredAuthBean bean : keyPermissions) {
                    // The stored key string is parsed into an EosPublicKey before it is wrapped
                    // for encoding.
                    TypePublicKey typePublicKey = new TypePublicKey(new EosPublicKey(bean.getKeys().getKey()));
                    TypeKeyWeight typeKeyWeight = new TypeKeyWeight(typePublicKey, (short) bean.getKeys().getWeight());
                    typeKeyWeights.add(typeKeyWeight);
                }
                for (EosRequiredAuthBean bean : accountPermissions) {
                    Permission permission = bean.getAccounts().getPermission();
                    TypePermissionLevel actor = new TypePermissionLevel(permission.getActor(), permission.getPermission());
                    TypePermissionLevelWeight typePermissionLevelWeight = new TypePermissionLevelWeight(actor, (short) bean.getAccounts().getWeight());
                    typePermissionLevelWeights.add(typePermissionLevelWeight);
                }

                for (EosRequiredAuthBean bean: waitPermissions){
                    TypeWaitWeight typeWaitWeight = new TypeWaitWeight(bean.getWaits().getWait_sec(),(short) bean.getWaits().getWeight());
                    typeWaitWeights.add(typeWaitWeight);
                }

                // Each list is sorted with its comparator before packing, so the encoded order
                // does not depend on the order rows appear on screen.
                Collections.sort(typeKeyWeights, new TypeKeyWeightComparator());
                Collections.sort(typePermissionLevelWeights, new TypePermissionLevelWeightComparator());
                Collections.sort(typeWaitWeights, new TypeWaitWeightComparator());

                // The threshold is read again from the field here, so an edit made after
                // submitUpdate's check is the value that gets encoded.
                TypeAuthority typeAuthority = new TypeAuthority(Integer.parseInt(thresholdEdit.getText().toString().trim()), typeKeyWeights,  typePermissionLevelWeights, typeWaitWeights);
                // Account, permission name and parent come from the current UI. The "no parent"
                // placeholder text is turned into an empty parent string.
                UpdateAuth updateAuth = new UpdateAuth(walletInfo.getAccountName(), this.permissionNameEdit.getText().toString().trim() ,getString(R.string.eos_account_permission_no).equals(parentPermissionTv.getText().toString().trim()) ? "" : parentPermissionTv.getText().toString().trim(), typeAuthority);
                // Both action kinds target the eosio contract and carry their arguments as
                // hex-encoded data.
                actionElement = new Action("eosio", updateAuth.getActionName());
                actionElement.setData(updateAuth.getAsHex());
                actions.add(actionElement);
            } else if ("delete".equals(operation)) {
                // Deletes the permission whose name is currently in the name field, for this
                // wallet's account.
                DeleteAuth deleteAuth = new DeleteAuth(new TypeAccountName(this.walletInfo.getAccountName()), new TypePermissionName(this.permissionNameEdit.getText().toString().trim()));
                actionElement = new Action("eosio", deleteAuth.getActionName());
                actionElement.setData(deleteAuth.getAsHex());
                actions.add(actionElement);
            }

            // Signs with the backed-up key and the local permission. A successful result comes
            // back through returnSignedTransactionSuccess.
            signPresenter.signTransaction(this.walletInfo, actions, privateKey, localPermission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String s) {
        // An empty result string is ignored. Otherwise it shows success, posts a WalletSession
        // event with code 34 and closes the screen.
        if (!TextUtils.isEmpty(s)) {
            onCompleted(R.string.success);
            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(34));
            finish();
        }
    }

    @Override
    public void returnDeleteSuccess(int backUpResult, TelosAccountBean accountBean) {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (backUpResult == 0) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17, accountBean));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain", "telos")
                                    .navigation();
                            finish();
                        } else if (backUpResult == 1) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet")
                                    .withString("blockchain", "telos")
                                    .navigation();
                        } else if (backUpResult == 2) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (backUpResult == 3) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                }).setCancelable(false).create().show();

    }

    @Override
    public void returnErrorCallBack(String errorCode, String errorMsg) {
        // The error code is the dialog title and the error message is its body.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(errorCode).setMessage(errorMsg);

        // Code 3080001 offers a route to /telos/ram; codes 3080002 and 3080004 offer a route to
        // /telos/cpuNet. Either route first restarts Main in a cleared task. Any other code only
        // gets a confirm button.
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/cpuNet").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else {
            builder.setPositiveButton(R.string.confirm, null);
        }

        builder.create().show();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Last step of the sign chain. Success of the broadcast is reported through
        // openTransferSuccessActivity.
        this.signPresenter.broadcast(packedTransaction,true);
    }

    /**
     * Opens the wait editor. When a real row is passed, its wait value and weight are pre-filled.
     * POSITION travels through the editor and back, so onActivityResult knows whether to append or
     * replace.
     */
    private void startAddWait(BaseQuickAdapter adapter, int position) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/eosAddWait");
        if (position != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(position);
            Waits waits = bean.getWaits();
            postcard.withString(WAITS, String.valueOf(waits.getWait_sec()));
            postcard.withInt(WEIGHT, waits.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim
                                .anim_fade_out))
                .navigation(TelosUpdatePermissionActivity.this, REQUEST_ADD_WAIT);
    }

    /**
     * Offers two choices for a row. Choice 0 reopens the matching editor on that row, chosen by
     * updateAuthType. Choice 1 removes the row from its adapter at once. The change stays on this
     * screen until a submit is signed.
     */
    private void showUpdateOrDeleteDialog(BaseQuickAdapter adapter, int position,int updateAuthType) {
        String[] itemStr = new String[]{getString(R.string.eos_account_permission_keys_update), getString(R.string.eos_account_permission_keys_delete)};
        String[] itemStr1 = new String[]{getString(R.string.eos_account_permission_accounts_update), getString(R.string.eos_account_permission_accounts_delete)};
        String[] itemStr2 = new String[]{getString(R.string.eos_account_permission_waits_update), getString(R.string.eos_account_permission_waits_delete)};

        ArrayAdapter arrayAdapter = null;
        if(updateAuthType == 0){
            arrayAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_list_item_1, itemStr);
        }else if(updateAuthType == 1){
            arrayAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_list_item_1, itemStr1);
        }else if(updateAuthType == 2) {
            arrayAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_list_item_1, itemStr2);
        }

        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (whichButton == 0) {
                            if(updateAuthType == 0) {
                                startAddKey(adapter, position);
                            }else if(updateAuthType == 1){
                                startAddAccount(adapter, position);
                            }else if(updateAuthType == 2){
                                startAddWait(adapter,position);
                            }
                        } else if (whichButton == 1) {
                            // Removal changes the list that submitUpdate sums, so it can bring the
                            // total weight below the threshold.
                            adapter.remove(position);
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Opens the key editor, pre-filling KEY and WEIGHT from the row when editing. The result
     * returns under REQUEST_ADD_KEY.
     */
    private void startAddKey(BaseQuickAdapter adapter, int position) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/eosAddKey");
        if (position != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(position);
            Keys keys = bean.getKeys();
            postcard.withString(KEY, keys.getKey());
            postcard.withInt(WEIGHT, keys.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim
                                .anim_fade_out))
                .navigation(TelosUpdatePermissionActivity.this, REQUEST_ADD_KEY);
    }

    /**
     * When editing, only the actor and weight are pre-filled; the permission part of the row is
     * not passed to the editor.
     */
    private void startAddAccount(BaseQuickAdapter adapter, int position) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/eosAddAccount");
        if (position != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(position);
            AccountPermission accounts = bean.getAccounts();
            postcard.withString(ACTOR, accounts.getPermission().getActor());
            postcard.withInt(WEIGHT, accounts.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim
                                .anim_fade_out))
                .navigation(TelosUpdatePermissionActivity.this, REQUEST_ADD_ACCOUNT);
    }

    /**
     * Account callback of the manage contract; this screen takes no action on it.
     */
    @Override
    public void returnAccount(GetAccountResponse getAccountResponse) {

    }

    /**
     * Permission callback of the manage contract; this screen ignores it.
     */
    @Override
    public void returnPermission(String perm, String pubKey) {

    }

    /**
     * Contract callback with no action on this screen.
     */
    @Override
    public void returnNegativeFailed(String checkNumber) {

    }
}
