/*
 * Lets the user create, edit or delete one permission of a BOS account and submit the change as a
 * signed transaction. initViews reads the permission name, parent, threshold and existing
 * authorities from the launching intent and sorts the authorities into three adapters (keys,
 * accounts, waits). Rows are added or edited on routed sub-screens whose results come back through
 * onActivityResult. Submit or delete first records pendingAction and then starts a private-key
 * backup through signPresenter; when the backup view callback openBackUpPrivateKeyActivity runs,
 * it reads pendingAction, builds an updateauth or deleteauth action and passes it to
 * updatePermissionPresenter for signing. returnSignedTransactionSuccess pushes the signed
 * transaction, and openTransferSuccessActivity closes the screen once a non-empty message arrives.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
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

import app.callback.BlockChainCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;
import app.res.R;
import app.res.R2;

import rx.Observable;
import rx.functions.Func3;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Reached through the router path below, and implements three presenter views so that signing,
 * broadcasting and account callbacks all land on this same screen.
 */
@Route(path = "/bos/updatePermission")
public class BosUpdatePermissionActivity extends BaseBosActivity implements BackUpContract.BackUpView, YasTransactionContract.YasTransactionView, BosAccountContract.BosAccountView {

    /**
     * Request codes for the three routed editors; onActivityResult uses them to decide which list
     * a returned row belongs to.
     */
    public static final int REQUEST_ADD_KEY = 3000;
    public static final int REQUEST_ADD_ACCOUNT = 3001;
    public static final int REQUEST_ADD_WAIT = 3002;

    /**
     * Extra keys shared with the editor screens: WAITS, KEY and ACTOR carry prefill values out,
     * PUBLICKEY and WEIGHT carry results back, and POSITION travels both ways, with -1 meaning a
     * new row.
     */
    public static final String WAITS = "WAITS";
    public static final String KEY = "KEY";
    public static final String PUBLICKEY = "PUBLICKEY";
    public static final String ACTOR = "ACTOR";
    public static final String WEIGHT = "WEIGHT";
    public static final String POSITION = "POSITION";

    /**
     * Container that initViews fills in order with the header, the key, account and wait sections,
     * and the footer.
     */
    @BindView(R2.id.update_permission_ll)
    LinearLayout mUpdatePermissionLl;

    /**
     * Shows the chosen parent; for an existing permission with no parent it holds the "no parent"
     * label, which openBackUpPrivateKeyActivity turns back into an empty string.
     */
    private AppCompatTextView parentPermissionTv;

    private AppCompatEditText permissionNameEdit;

    private AppCompatEditText thresholdEdit;

    /**
     * Each adapter holds the list of its section; these lists are the only source read by
     * checkWeightAndSubmit and openBackUpPrivateKeyActivity.
     */
    private UpdateAuthAdapter keysAdapter;
    private UpdateAuthAdapter accountsAdapter;
    private UpdateAuthAdapter waitsAdapter;

    /**
     * Created on the first tap of the parent row and reused after that.
     */
    private NormalBottomDialog parentPermissionDialog;

    /**
     * Parent choices built from PERMISSIONLIST, leaving out the permission being edited.
     */
    private List<BlockChainBean> parentOptions = new ArrayList<>();

    /**
     * Signs the built actions and pushes the packed transaction.
     */
    @Inject
    EosTransferPresenter2<YasTransactionContract.YasTransactionView> updatePermissionPresenter;

    /**
     * Runs the private-key backup step that has to finish before any action is built.
     */
    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> signPresenter;

    @Inject
    BosAccountPresenterImpl<BosAccountContract.BosAccountView> commonPresenter;

    /**
     * Either "update" or "delete". It is set just before each backUp call so the later callback
     * knows which action to build.
     */
    private String pendingAction;

    /**
     * Account passed in as WALLETINFO; it supplies the account name and is handed to both
     * presenters.
     */
    private BosAccountBean bosAccount;

    /**
     * Passed through unchanged to signTransaction alongside the action list.
     */
    private String localPermission;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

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
        // Injection has to run before attachView, because the presenter fields are null until the
        // component fills them.
        getBosActivityComponent().inject(this);
        updatePermissionPresenter.attachView(this);
        signPresenter.attachView(this);
        commonPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // THRESHOLD defaults to 1 when the extra is absent; the other extras are null when
        // missing.
        String permName = getIntent().getStringExtra("PERM_NAME");
        String parent = getIntent().getStringExtra("PARENT");
        int threshold = getIntent().getIntExtra("THRESHOLD", 1);
        ArrayList<EosRequiredAuthBean> eosRequiredAuthBeans = getIntent().getParcelableArrayListExtra("KEYSLIST");
        bosAccount = getIntent().getParcelableExtra("WALLETINFO");
        localPermission = getIntent().getStringExtra("LOCALPERMISSION");
        ArrayList<String> parentsPerm = getIntent().getStringArrayListExtra("PERMISSIONLIST");

        // A permission cannot be offered as its own parent, so permName is skipped; with
        // PERMISSIONLIST ["owner","active","pay"] and permName "pay", only owner and active are
        // offered.
        if (parentsPerm != null && !parentsPerm.isEmpty()) {
            for (String p : parentsPerm) {
                if(!p.equals(permName)){
                    BlockChainBean blockChainBean = BlockChainBean.defInit();
                    blockChainBean.setBlockChainName(p);
                    parentOptions.add(blockChainBean);
                }
            }
        }

        // The header is inflated with no parent view and then added to the container by hand, as
        // are the three sections and the footer below.
        View headView = LayoutInflater.from(this).inflate(R.layout.activty_updatepermission_header, null, false);

        mUpdatePermissionLl.addView(headView);

        permissionNameEdit = (AppCompatEditText) headView.findViewById(R.id.set_permission_name_edit);

        parentPermissionTv = (AppCompatTextView) headView.findViewById(R.id.select_father_permission_name_tv);

        LinearLayout fatherPermissionLl = (LinearLayout) headView.findViewById(R.id.father_permission_name_ll);

        thresholdEdit = (AppCompatEditText) headView.findViewById(R.id.set_threshold_name_edit);

        permissionNameEdit.setText(permName);

        // For owner and active, the name and the parent are locked: the edit is disabled and the
        // parent row gets no click listener.
        if("owner".equals(permName) || "active".equals(permName)){
            permissionNameEdit.setEnabled(false);
            fatherPermissionLl.setEnabled(false);
        }else{
            permissionNameEdit.setEnabled(true);
            fatherPermissionLl.setEnabled(true);
            fatherPermissionLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(parentPermissionDialog == null){
                        parentPermissionDialog = new NormalBottomDialog(BosUpdatePermissionActivity.this);
                        parentPermissionDialog.setHeaderText(getString(R.string.eos_account_permission_parent_placeholder));
                    }
                    // Each show passes the current trimmed parent text together with the options,
                    // and the callback writes the picked name back into parentPermissionTv, which
                    // also re-runs the submit-enable check.
                    parentPermissionDialog.setBlockChains(parentOptions, parentPermissionTv.getText().toString().trim(), new BlockChainCallback() {
                        @Override
                        public void showBlockChain(BlockChainBean blockChainBean) {
                            parentPermissionTv.setText(blockChainBean.getBlockChainName());
                        }
                    });
                    parentPermissionDialog.show();
                }
            });
        }


        ArrayList<EosRequiredAuthBean> keysAuths = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> accountsAuths = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> waitAuths = new ArrayList<>();

        // One decoration instance with 16dp values is shared by all three RecyclerViews.
        DividerDecoration dividerDecoration = new DividerDecoration(this, null, DividerItemDecoration.VERTICAL, DensityUtils.dp2px(this, 16),
                DensityUtils.dp2px(this, 16), false);

        // Each authority goes to the first section whose part is non-null, checked as keys, then
        // accounts, then waits; one with all three null lands in no list and is dropped.
        if (eosRequiredAuthBeans != null && !eosRequiredAuthBeans.isEmpty()) {
            for (int i = 0; i < eosRequiredAuthBeans.size(); i++) {
                EosRequiredAuthBean eosRequiredAuthBean = eosRequiredAuthBeans.get(i);
                if (eosRequiredAuthBean.getKeys() != null) {
                    keysAuths.add(eosRequiredAuthBean);
                } else if (eosRequiredAuthBean.getAccounts() != null) {
                    accountsAuths.add(eosRequiredAuthBean);
                } else if (eosRequiredAuthBean.getWaits() != null) {
                    waitAuths.add(eosRequiredAuthBean);
                }
            }
        }

        View keysPermissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_key_permission, null, false);

        RecyclerView keysRecyclerView = (RecyclerView) keysPermissionView.findViewById(R.id.key_permission_rlv);

        AppCompatTextView addKeyTv = (AppCompatTextView) keysPermissionView.findViewById(R.id.add_key_permission_tv);

        addKeyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null adapter and position -1 open the key editor empty, so its result is
                // appended.
                addKeyPermission(null, -1);
            }
        });

        keysRecyclerView.addItemDecoration(dividerDecoration);

        keysRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // All three adapters use the same row layout; only the data part that is set differs
        // between them.
        keysAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, keysAuths);

        // Only the row's more view opens the action dialog, and the third argument 0 picks the key
        // wording and the key editor.
        keysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showItemActionDialog(adapter, position, 0);
            }
        });

        keysRecyclerView.setAdapter(keysAdapter);

        mUpdatePermissionLl.addView(keysPermissionView);

        View accountPermissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_account_permission, null, false);

        RecyclerView accountRecyclerView = (RecyclerView) accountPermissionView.findViewById(R.id.account_permission_rlv);

        AppCompatTextView addAccountTv = (AppCompatTextView) accountPermissionView.findViewById(R.id.add_account_permission_tv);

        addAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account editor empty; position -1 makes the result append.
                addAccountPermission(null, -1);
            }
        });

        accountRecyclerView.addItemDecoration(dividerDecoration);

        accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        accountsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, accountsAuths);

        accountsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                // 1 selects the account wording and the account editor.
                showItemActionDialog(adapter, position, 1);
            }
        });

        accountRecyclerView.setAdapter(accountsAdapter);

        mUpdatePermissionLl.addView(accountPermissionView);

        View waitPermissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_wait_permission, null, false);

        RecyclerView waitRecyclerView = (RecyclerView) waitPermissionView.findViewById(R.id.wait_permission_rlv);

        AppCompatTextView addWaitTv = (AppCompatTextView) waitPermissionView.findViewById(R.id.add_wait_permission_tv);

        addWaitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wait editor empty; position -1 makes the result append.
                addWaitPermission(null, -1);
            }
        });

        waitRecyclerView.addItemDecoration(dividerDecoration);

        waitRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        waitsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, waitAuths);

        waitsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                // 2 selects the wait wording and the wait editor.
                showItemActionDialog(adapter, position, 2);
            }
        });

        waitRecyclerView.setAdapter(waitsAdapter);

        mUpdatePermissionLl.addView(waitPermissionView);

        View footView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_permission_footer, null, false);

        AppCompatButton submitButton = (AppCompatButton) footView.findViewById(R.id.submit_btn);

        AppCompatButton deleteButton = (AppCompatButton) footView.findViewById(R.id.delete_btn);

        mUpdatePermissionLl.addView(footView);

        // A null KEYSLIST means add mode: no delete button, empty parent and threshold, and "add"
        // titles. An empty but non-null list still opens update mode.
        if(eosRequiredAuthBeans == null){
            deleteButton.setVisibility(View.GONE);
            parentPermissionTv.setText("");
            submitButton.setText(R.string.add);
            mToolbarTitleTv.setText(R.string.add_permission);
        }else{
            // A blank PARENT is shown as the "no parent" label so that the parent field counts as
            // filled for the submit check.
            parentPermissionTv.setText(TextUtils.isEmpty(parent)? getString(R.string.eos_account_permission_no) : parent);
            thresholdEdit.setText(String.valueOf(threshold));
            deleteButton.setVisibility(View.VISIBLE);
            mToolbarTitleTv.setText(getString(R.string.update_permission_title));
        }


        // the submit button is enabled only while name, parent and threshold are all filled in
        Observable.combineLatest(
                RxTextView.textChanges(permissionNameEdit),
                RxTextView.textChanges(parentPermissionTv),
                RxTextView.textChanges(thresholdEdit),
                new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s, CharSequence s2, CharSequence s3) {
                        return !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3);
                    }
                })
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // textChanges emits each view's current text on subscribe, so combineLatest
                    // gives an initial value and the button starts in the right enabled state.
                    RxView.enabled(submitButton).call(aBoolean);
                });


        // throttleFirst drops further taps within 2 seconds of the first, so a double tap cannot
        // start two backups.
        RxView.clicks(submitButton).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> checkWeightAndSubmit());

        RxView.clicks(deleteButton).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {
                    // The name is read from the edit at tap time. Owner and active only get a
                    // warning dialog, and no backup is started for them.
                    String permName1 = permissionNameEdit.getText().toString().trim();
                    if("owner".equals(permName1) || "active".equals(permName1)){
                        new AlertDialog.Builder(BosUpdatePermissionActivity.this, R.style.BDAlertDialog)
                                .setMessage(R.string.eos_account_permission_delete_warning)
                                .setPositiveButton(R.string.know, null)
                                .create()
                                .show();
                    }else{
                        // pendingAction has to be set before backUp, because the callback that
                        // builds the action reads it.
                        pendingAction = "delete";
                        signPresenter.setAccount(bosAccount);
                        signPresenter.backUp(BackUpWay.PrivateKey);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled editor leaves every list unchanged.
        if (resultCode == RESULT_OK) {

            // POSITION comes back as it was sent: -1 appends a new row, and any other value
            // replaces the row at that index.
            int position = data.getIntExtra(POSITION, -1);
            String weight = data.getStringExtra(WEIGHT);
            String publicKey = data.getStringExtra(PUBLICKEY);

            if (requestCode == REQUEST_ADD_KEY) {
                // WEIGHT comes back as a string and is parsed here; a non-numeric value throws
                // NumberFormatException.
                EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(new Keys(publicKey, Integer.parseInt(weight)), null, null);
                //新增key
                if (position == -1) {
                    keysAdapter.addData(eosRequiredAuthBean);
                } else {
                    keysAdapter.setData(position, eosRequiredAuthBean);
                }
            } else if (requestCode == REQUEST_ADD_ACCOUNT) {

                // The account result arrives in PUBLICKEY as "actor@permission"; index 0 becomes
                // the actor and index 1 the permission name, so the string must contain an '@'.
                String[] permission = publicKey.split("@");

                Permission permission1 = new Permission(permission[0], permission[1]);

                AccountPermission accountPermission = new AccountPermission(permission1, Integer.parseInt(weight));

                EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(null, accountPermission, null);

                if (position == -1) {
                    accountsAdapter.addData(eosRequiredAuthBean);
                } else {
                    accountsAdapter.setData(position, eosRequiredAuthBean);
                }
            } else if (requestCode == REQUEST_ADD_WAIT) {
                // For waits, the PUBLICKEY extra carries the wait seconds as a string, which is
                // parsed to an int.
                Waits waits = new Waits(Integer.parseInt(publicKey), Integer.parseInt(weight));
                EosRequiredAuthBean eosRequiredAuthBean = new EosRequiredAuthBean(null, null, waits);
                if (position == -1) {
                    waitsAdapter.addData(eosRequiredAuthBean);
                } else {
                    waitsAdapter.setData(position, eosRequiredAuthBean);
                }
            }
        }
    }

    /**
     * Empty implementation required by the account view interface.
     */
    @Override
    public void returnPermission(String permission, String parent) {

    }

    @Override
    public void returnAccount(GetAccountResponse accountResponse) {

    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy.
        updatePermissionPresenter.detachView();
        signPresenter.detachView();
        commonPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String minName, String accountName) {
        // Builds at most one action; if bosAccount is null, nothing is built and nothing is
        // signed.
        ArrayList<Action> actions = new ArrayList<>();
        if(bosAccount != null){
            if("update".equals(pendingAction)){
                //submit
                List<EosRequiredAuthBean> keys = keysAdapter.getData();
                List<EosRequiredAuthBean> accounts = accountsAdapter.getData();
                List<EosRequiredAuthBean> waits = waitsAdapter.getData();
                // Screen rows are converted into the chain types that TypeAuthority takes.
                List<TypeKeyWeight> publicKeys = new ArrayList<>();
                List<TypePermissionLevelWeight> accountPermissions = new ArrayList<>();
                List<TypeWaitWeight> waitsList = new ArrayList<>();
                for (EosRequiredAuthBean eosRequiredAuthBean : keys) {
                    // Weights are cast to short, which keeps the low 16 bits, so an entered weight
                    // of 70000 would be sent as 4464.
                    publicKeys.add(new TypeKeyWeight(
                            new TypePublicKey(new EosPublicKey(eosRequiredAuthBean.getKeys().getKey())),
                            (short) eosRequiredAuthBean.getKeys().getWeight()
                    ));
                }
                for (EosRequiredAuthBean eosRequiredAuthBean : accounts) {
                    Permission permission = eosRequiredAuthBean.getAccounts().getPermission();
                    accountPermissions.add(new TypePermissionLevelWeight(
                            new TypePermissionLevel(permission.getActor(), permission.getPermission()),
                            (short) eosRequiredAuthBean.getAccounts().getWeight())
                    );
                }

                for (EosRequiredAuthBean waitsAuth : waits) {
                    waitsList.add(new TypeWaitWeight(
                            waitsAuth.getWaits().getWait_sec(),
                            (short) waitsAuth.getWaits().getWeight())
                    );
                }

                // Each list is sorted with its comparator before packing, so the order in the
                // action follows the comparator and not the row order on screen.
                Collections.sort(publicKeys, new TypeKeyWeightComparator());
                Collections.sort(accountPermissions, new TypePermissionLevelWeightComparator());
                Collections.sort(waitsList, new TypeWaitWeightComparator());

                // The parent label equal to the "no parent" string is sent as an empty parent; any
                // other text is sent trimmed. The threshold is parsed from the edit.
                UpdateAuth updateAuth = new UpdateAuth(
                        bosAccount.getAccountName(),
                        permissionNameEdit.getText().toString().trim(),
                        getString(R.string.eos_account_permission_no).equals(parentPermissionTv.getText().toString().trim()) ? "" : parentPermissionTv.getText().toString().trim(),
                        new TypeAuthority(Integer.parseInt(thresholdEdit.getText().toString().trim()),
                                publicKeys, accountPermissions, waitsList)
                );

                // The action targets the "eosio" contract, and its data is the hex serialization
                // produced by UpdateAuth.
                Action action = new Action("eosio", updateAuth.getActionName());
                action.setData(updateAuth.getAsHex());
                actions.add(action);
            }else if("delete".equals(pendingAction)){
                //delete

                DeleteAuth deleteAuth = new DeleteAuth(new TypeAccountName(bosAccount.getAccountName()), new TypePermissionName(permissionNameEdit.getText().toString().trim()));

                Action action = new Action("eosio", deleteAuth.getActionName());
                action.setData(deleteAuth.getAsHex());
                actions.add(action);

            }

            // The list holds the action chosen by pendingAction and is signed with minName from
            // the backup callback and localPermission from the intent.
            updatePermissionPresenter.signTransaction(bosAccount, actions, minName, localPermission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String msg) {
        // An empty message is ignored. Otherwise the screen shows success, posts a WalletSession
        // with code 34 and closes.
        if (!TextUtils.isEmpty(msg)) {
            onCompleted(R.string.success);
            EventBus.getDefault().post(new WalletSession(34));
            finish();
        }
    }

    @Override
    public void returnDeleteSuccess(int type, BosAccountBean bosAccountBean) {
        // The dialog cannot be cancelled, and the confirm button routes by type. 0 posts a session
        // event with the account, opens the BOS wallet and finishes. 1 and 3 restart Main on a
        // cleared task, and 1 then also opens the BOS wallet. 2 clears the task to the no-wallet
        // screen. Any other type just dismisses.
        new AlertDialog.Builder(BosUpdatePermissionActivity.this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            EventBus.getDefault().post(new WalletSession(17, bosAccountBean));
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "bos").navigation();
                            finish();
                        } else if (type == 1) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "bos").navigation();
                        } else if (type == 2) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void returnErrorCallBack(String code, String msg) {
        // The error code is the dialog title and the message is its body; only the codes checked
        // below get a navigating confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(BosUpdatePermissionActivity.this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(msg);
        // 3080001 offers a jump to the /bos/ram route, and 3080002 and 3080004 a jump to
        // /bos/cpuNet, each on top of a fresh Main task; a cancel button is added only in these
        // cases.
        if("3080001".equals(code)){
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        }else if("3080002".equals(code) || "3080004".equals(code)){
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/cpuNet").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        }else{
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // Forwards the signed result straight to broadcasting; the UI reacts only when
        // openTransferSuccessActivity or an error callback comes back.
        updatePermissionPresenter.pushTransaction(packedTransaction, true);
    }

    /**
     * Adds up the weights of every row in the three lists and blocks submission when the sum is
     * below the threshold. With keys of weight 1 and 1 and a threshold of 3, the total 2 < 3 shows
     * the error and nothing is signed.
     */
    private void checkWeightAndSubmit() {
        List<EosRequiredAuthBean> keys = keysAdapter.getData();
        List<EosRequiredAuthBean> accounts = accountsAdapter.getData();
        List<EosRequiredAuthBean> waits = waitsAdapter.getData();

        int totalWeight = 0;

        // Rows whose part for this section is null add nothing to the total.
        for (EosRequiredAuthBean eosRequiredAuthBean : keys) {
            Keys key = eosRequiredAuthBean.getKeys();
            if (key != null) {
                totalWeight += key.getWeight();
            }
        }

        for (EosRequiredAuthBean eosRequiredAuthBean : accounts) {
            AccountPermission accountPermission = eosRequiredAuthBean.getAccounts();
            if (accountPermission != null) {
                totalWeight += accountPermission.getWeight();
            }
        }

        for (EosRequiredAuthBean eosRequiredAuthBean : waits) {
            Waits waitsAuth = eosRequiredAuthBean.getWaits();
            if (waitsAuth != null) {
                totalWeight += waitsAuth.getWeight();
            }
        }

        // The threshold is known to be non-empty here, because the submit button is enabled only
        // when all three fields hold text.
        if (totalWeight < (Integer.parseInt(thresholdEdit.getText().toString().trim()))) {
            onError(R.string.eos_threshold_totalweight);
            return;
        }

        // The account and pendingAction have to be in place before backUp, because the callback
        // that follows reads both.
        signPresenter.setAccount(bosAccount);
        pendingAction = "update";

        signPresenter.backUp(BackUpWay.PrivateKey);
    }

    /**
     * Opens the wait editor. For an existing row, it prefills the seconds as a string under WAITS
     * and the weight as an int, and POSITION is passed so the result replaces that row.
     */
    private void addWaitPermission(BaseQuickAdapter baseQuickAdapter, int position) {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/eosAddWait");
        if (position != -1 && baseQuickAdapter != null) {
            EosRequiredAuthBean eosRequiredAuthBean = (EosRequiredAuthBean) baseQuickAdapter.getData().get(position);
            Waits waits = eosRequiredAuthBean.getWaits();
            postcard.withString(WAITS, String.valueOf(waits.getWait_sec()));
            postcard.withInt(WEIGHT, waits.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_WAIT);
    }

    /**
     * requestKey selects the option wording and the editor: 0 keys, 1 accounts, 2 waits. Choice 0
     * edits the row and choice 1 deletes it.
     */
    private void showItemActionDialog(BaseQuickAdapter baseQuickAdapter, int position, int requestKey) {
        String[] keysOptions = {getString(R.string.eos_account_permission_keys_update), getString(R.string.eos_account_permission_keys_delete)};

        String[] accountsOptions = {getString(R.string.eos_account_permission_accounts_update), getString(R.string.eos_account_permission_accounts_delete)};

        String[] waitsOptions = {getString(R.string.eos_account_permission_waits_update), getString(R.string.eos_account_permission_waits_delete)};

        ArrayAdapter<String> optionsArrayAdapter = null;

        if (requestKey == 0) {
            optionsArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keysOptions);
        } else if (requestKey == 1) {
            optionsArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, accountsOptions);
        } else if (requestKey == 2) {
            optionsArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, waitsOptions);
        }

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(optionsArrayAdapter, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Editing opens the matching editor with the row's position. Deleting
                        // removes the row from the adapter right away, and the chain is only
                        // changed on the next submit.
                        if (which == 0) {
                            if (requestKey == 0) {
                                addKeyPermission(baseQuickAdapter, position);
                            } else if (requestKey == 1) {
                                addAccountPermission(baseQuickAdapter, position);
                            } else if (requestKey == 2) {
                                addWaitPermission(baseQuickAdapter, position);
                            }
                        } else if (which == 1) {
                            //删除此条目
                            baseQuickAdapter.remove(position);
                        }
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the key editor. For an existing row it prefills the key and weight, and POSITION lets
     * the result replace the row.
     */
    private void addKeyPermission(BaseQuickAdapter baseQuickAdapter, int position) {
        //添加key
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/eosAddKey");
        if (position != -1 && baseQuickAdapter != null) {
            EosRequiredAuthBean eosRequiredAuthBean = (EosRequiredAuthBean) baseQuickAdapter.getData().get(position);
            Keys keys = eosRequiredAuthBean.getKeys();
            postcard.withString(KEY, keys.getKey());
            postcard.withInt(WEIGHT, keys.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_KEY);
    }

    /**
     * Opens the account editor. For an existing row only the actor and weight are prefilled; the
     * row's permission part is not sent.
     */
    private void addAccountPermission(BaseQuickAdapter baseQuickAdapter, int position) {
        //添加account
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/eosAddAccount");
        if (position != -1 && baseQuickAdapter != null) {
            EosRequiredAuthBean eosRequiredAuthBean = (EosRequiredAuthBean) baseQuickAdapter.getData().get(position);
            AccountPermission permission = eosRequiredAuthBean.getAccounts();
            postcard.withString(ACTOR, permission.getPermission().getActor());
            postcard.withInt(WEIGHT, permission.getWeight());
        }
        postcard.withInt(POSITION, position)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_ACCOUNT);
    }

    /**
     * Empty implementation required by the transaction view interface.
     */
    @Override
    public void returnNegativeFailed(String msg) {

    }

}
