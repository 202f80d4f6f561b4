/*
 * An Android screen that creates, edits or deletes one permission of a chain account. The
 * permission's name, parent, threshold and its key, account and wait entries come from the
 * launching intent and are shown in a header and three lists. Entries are added or edited on child
 * pages whose results return through onActivityResult. Submit and delete both first ask the backup
 * presenter for the private key, and openBackUpPrivateKeyActivity then reads the shared actionType
 * field to build either an updateauth or a deleteauth action. It hands that action to the sign
 * presenter, and a reported signed transaction is pushed in returnSignedTransactionSuccess.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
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
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import app.callback.BlockChainCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;
import com.wallet.core.yas.R;
import com.wallet.core.yas.R2;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements three presenter view contracts, so the presenters report back to this activity
 * through the overridden callbacks below.
 */
@Route(path = "/yas/updatePermission")
public class YasUpdatePermissionActivity extends BaseYasActivity implements BackUpContract.BackUpView, YasTransferContract.YasTransferView, ManagePermissionContract.ManagePermissionView {

    /**
     * Request codes passed to ARouter's navigation(this, code); onActivityResult matches on them
     * to pick which list receives the returned entry.
     */
    public static final int REQUEST_ADD_KEY = 3000;
    public static final int REQUEST_ADD_ACCOUNT = 3001;
    public static final int REQUEST_ADD_WAIT = 3002;
    /**
     * Extra keys shared with the child pages; a POSITION of -1 means a new entry, and any other
     * value is the row index to replace.
     */
    public static final String POSITION = "POSITION";
    public static final String PUBLICKEY = "PUBLICKEY";
    public static final String WEIGHT = "WEIGHT";
    public static final String ACTOR = "ACTOR";
    public static final String WAITS = "WAITS";
    public static final String KEY = "KEY";


    /**
     * Used to sign the built actions and later to push the signed transaction.
     */
    @Inject
    YasSignPresenter<YasTransferContract.YasTransferView> permissionPresenter;

    /**
     * Asked for the private key with backUp(BackUpWay.PrivateKey); the key it yields is consumed
     * in openBackUpPrivateKeyActivity.
     */
    @Inject
    BackUpPresenter<BackUpContract.BackUpView> backUpPresenter;

    /**
     * Only attached and detached in this activity; none of its other methods are called here.
     */
    @Inject
    ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView> transferPresenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.update_permission_ll)
    LinearLayout mUpdatePermissionLl;

    /**
     * Header views, looked up from the inflated header in initViews; they stay null until
     * initViews runs.
     */
    private AppCompatEditText thresholdEdit;
    private AppCompatEditText permissionNameEdit;
    private AppCompatTextView fatherPermissionTv;

    /**
     * One adapter per list. Each row is an EosRequiredAuthBean with its keys, accounts or waits
     * part set, matching the list it sits in.
     */
    private UpdateAuthAdapter keysAdapter;
    private UpdateAuthAdapter accountsAdapter;
    private UpdateAuthAdapter waitsAdapter;
    /**
     * Permission names offered as the parent, filled from the intent's PERMISSIONLIST minus the
     * permission being edited.
     */
    private List<BlockChainBean> permissionChoices = new ArrayList<>();
    /**
     * Created on the first tap of the parent row and then reused, so the dialog is built only
     * once.
     */
    private NormalBottomDialog parentDialog;

    /**
     * Passed unchanged to signTransaction as the permission to sign with.
     */
    private String localPermission;
    /**
     * Set to "update" or "delete" just before backUp is requested, then read in
     * openBackUpPrivateKeyActivity to choose which action to build.
     */
    private String actionType;

    /**
     * The account being edited; openBackUpPrivateKeyActivity builds and signs nothing while this
     * is null.
     */
    private YasAccountBean walletInfo;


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
        // Injection must run first, because the presenter fields are null until inject fills them
        // and attachView would fail on them.
        getYasActivityComponent().inject(this);
        permissionPresenter.attachView(this);
        backUpPresenter.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // All inputs come from intent extras; the threshold defaults to 1 when THRESHOLD is
        // absent.
        String permissName = getIntent().getStringExtra("PERM_NAME");
        String faTherPermiss = getIntent().getStringExtra("PARENT");
        int threshold = getIntent().getIntExtra("THRESHOLD", 1);
        // A null KEYSLIST marks add mode, which is checked again when the footer is set up below.
        ArrayList<EosRequiredAuthBean> keysList = getIntent().getParcelableArrayListExtra("KEYSLIST");
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        localPermission = getIntent().getStringExtra("LOCALPERMISSION");
        ArrayList<String> authList = getIntent().getStringArrayListExtra("PERMISSIONLIST");
        // Builds the parent choices. For example, PERMISSIONLIST [owner, active, transfer] while
        // editing "active" gives [owner, transfer], so a permission can't pick itself as parent.
        if (authList != null && !authList.isEmpty()) {
            for (String perName : authList) {
                if (!perName.equals(permissName)) {
                    BlockChainBean bean = BlockChainBean.defInit();
                    bean.setBlockChainName(perName);
                    permissionChoices.add(bean);
                }
            }
        }

        // Views are added to the LinearLayout in order: header, keys, accounts, waits, then
        // footer. That order is the on-screen order.
        View parent = LayoutInflater.from(this).inflate(R.layout.activty_updatepermission_header, null, false);
        mUpdatePermissionLl.addView(parent);
        permissionNameEdit = parent.findViewById(R.id.set_permission_name_edit);
        fatherPermissionTv = parent.findViewById(R.id.select_father_permission_name_tv);
        LinearLayout parentLl = parent.findViewById(R.id.father_permission_name_ll);
        thresholdEdit = parent.findViewById(R.id.set_threshold_name_edit);

        permissionNameEdit.setText(permissName);
        // The built-in owner and active permissions keep their name and parent locked; no click
        // listener is set on the parent row for them, so the parent dialog never opens.
        if ("owner".equals(permissName) || "active".equals(permissName)) {
            permissionNameEdit.setEnabled(false);
            parentLl.setEnabled(false);
        } else {
            permissionNameEdit.setEnabled(true);
            parentLl.setEnabled(true);
            parentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentDialog == null) {
                        parentDialog = new NormalBottomDialog(YasUpdatePermissionActivity.this);
                        parentDialog.setHeaderText(getString(R.string.eos_account_permission_parent_placeholder));
                    }
                    // The current parent text is passed so the dialog can mark it as selected;
                    // choosing an entry writes its name back into fatherPermissionTv, which also
                    // feeds the submit-enable check.
                    parentDialog.setBlockChains(permissionChoices, fatherPermissionTv.getText().toString().trim(), new BlockChainCallback() {
                        @Override
                        public void showBlockChain(BlockChainBean bean) {
                            fatherPermissionTv.setText(bean.getBlockChainName());
                        }
                    });
                    parentDialog.show();
                }
            });
        }

        // Splits the incoming entries into three lists. The checks run keys, then accounts, then
        // waits, so a bean with more than one part set lands only in the first matching list.
        ArrayList<EosRequiredAuthBean> keys = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> accounts = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> waits = new ArrayList<>();
        // One divider instance with 16dp insets is shared by all three RecyclerViews.
        DividerDecoration divider = new DividerDecoration(this, null, 1
                , DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), false);
        if (keysList != null && !keysList.isEmpty()) {
            for (int i = 0; i < keysList.size(); i++) {
                EosRequiredAuthBean bean = keysList.get(i);
                if (bean.getKeys() != null) {
                    keys.add(bean);
                } else if (bean.getAccounts() != null) {
                    accounts.add(bean);
                } else if (bean.getWaits() != null) {
                    waits.add(bean);
                }
            }
        }

        View key = LayoutInflater.from(this).inflate(R.layout.eos_item_update_key_permission, null, false);
        RecyclerView keyRecylerView = key.findViewById(R.id.key_permission_rlv);
        AppCompatTextView addKeyTv = (AppCompatTextView) key.findViewById(R.id.add_key_permission_tv);
        addKeyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null adapter and -1 index open the key page empty, so the result is appended
                // as a new row.
                openAddKeyPage(null, -1);
            }
        });
        keyRecylerView.addItemDecoration(divider);
        keyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        keysAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, keys);
        // Only the row's "more" view reacts. Type 0 tells showItemActionDialog this is the keys
        // list.
        keysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showItemActionDialog(adapter, position, 0);
            }
        });
        keyRecylerView.setAdapter(keysAdapter);
        mUpdatePermissionLl.addView(key);


        View account = LayoutInflater.from(this).inflate(R.layout.eos_item_update_account_permission, null, false);
        RecyclerView accountRecylerView = account.findViewById(R.id.account_permission_rlv);
        AppCompatTextView addAccountTv = (AppCompatTextView) account.findViewById(R.id.add_account_permission_tv);
        addAccountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account page with no prefill; the result is appended as a new row.
                openAddAccountPage(null, -1);
            }
        });
        accountRecylerView.addItemDecoration(divider);
        accountRecylerView.setLayoutManager(new LinearLayoutManager(this));
        accountsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, accounts);
        // Type 1 marks the accounts list for showItemActionDialog.
        accountsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showItemActionDialog(adapter, position, 1);
            }
        });
        accountRecylerView.setAdapter(accountsAdapter);
        mUpdatePermissionLl.addView(account);

        View wait = LayoutInflater.from(this).inflate(R.layout.eos_item_update_wait_permission, null, false);
        RecyclerView waitRecylerView = wait.findViewById(R.id.wait_permission_rlv);
        AppCompatTextView addWaitTv = (AppCompatTextView) wait.findViewById(R.id.add_wait_permission_tv);
        addWaitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wait page with no prefill; the result is appended as a new row.
                openAddWaitPage(null, -1);
            }
        });
        waitRecylerView.addItemDecoration(divider);
        waitRecylerView.setLayoutManager(new LinearLayoutManager(this));
        waitsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, waits);
        // Type 2 marks the waits list for showItemActionDialog.
        waitsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.update_more_tv) {
                showItemActionDialog(adapter, position, 2);
            }
        });
        waitRecylerView.setAdapter(waitsAdapter);
        mUpdatePermissionLl.addView(wait);

        View footer = LayoutInflater.from(this).inflate(R.layout.eos_item_update_permission_footer, null, false);
        AppCompatButton submitBtn = footer.findViewById(R.id.submit_btn);
        AppCompatButton deleteBtn = footer.findViewById(R.id.delete_btn);
        mUpdatePermissionLl.addView(footer);

        // Add mode hides delete and clears the parent. The threshold field is not filled, so
        // submit stays disabled until the user enters a threshold and picks a parent.
        if (keysList == null) {
            deleteBtn.setVisibility(View.GONE);
            fatherPermissionTv.setText("");
            submitBtn.setText(R.string.add);
            mToolbarTitleTv.setText(R.string.add_permission);
        } else {
            // An empty parent is shown as the "no parent" string. openBackUpPrivateKeyActivity
            // maps that string back to "" when building updateauth.
            fatherPermissionTv.setText(TextUtils.isEmpty(faTherPermiss) ? getString(R.string.eos_account_permission_no) : faTherPermiss);
            thresholdEdit.setText(String.valueOf(threshold));
            deleteBtn.setVisibility(View.VISIBLE);
            mToolbarTitleTv.setText(getString(R.string.update_permission_title));
        }


        // Combines the latest text of name, parent and threshold; RxBinding emits the current text
        // on subscribe, so the button state is set at once and then updated on every change.
        // Submit is enabled only when all three are non-empty.
        Observable.combineLatest(
                RxTextView.textChanges(permissionNameEdit),
                RxTextView.textChanges(fatherPermissionTv),
                RxTextView.textChanges(thresholdEdit), new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s, CharSequence s2, CharSequence s3) {
                        if (TextUtils.isEmpty(s)
                                || TextUtils.isEmpty(s2)
                                || TextUtils.isEmpty(s3)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }).compose(this.bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            RxView.enabled(submitBtn).call(aBoolean);
        });

        // throttleFirst drops any further taps for 2 seconds after one is handled, so a double tap
        // starts only one key request.
        RxView.clicks(submitBtn).throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(this.bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((Void aVoid) -> {
            submitPermission();
        });

        RxView.clicks(deleteBtn).throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(this.bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe((Void aVoid) -> {
            // Deleting owner or active is refused with an informational dialog and no request is
            // made; any other name goes to the key request with actionType "delete".
            String permName = permissionNameEdit.getText().toString().trim();
            if ("owner".equals(permName) || "active".equals(permName)) {
                new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BDAlertDialog)
                        .setMessage(R.string.eos_account_permission_delete_warning)
                        .setPositiveButton(R.string.know, null)
                        .create()
                        .show();
            } else {
                // actionType must be set before backUp, because the key callback reads it to
                // decide which action to build.
                actionType = "delete";
                backUpPresenter.setYasAccount(walletInfo);
                backUpPresenter.backUp(BackUpWay.PrivateKey);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied. The returned POSITION is -1 for an add (append) or
        // the row index to overwrite.
        if (resultCode == RESULT_OK) {
            int position = data.getIntExtra(POSITION, -1);
            String weight = data.getStringExtra(WEIGHT);
            String key = data.getStringExtra(PUBLICKEY);
            if (requestCode == REQUEST_ADD_KEY) {
                // The weight comes back as a string and is parsed here; the key string is stored
                // as returned.
                Keys keys = new Keys(key, Integer.parseInt(weight));
                EosRequiredAuthBean bean = new EosRequiredAuthBean(keys, null, null);
                if (position == -1) {
                    keysAdapter.addData(bean);
                } else {
                    keysAdapter.setData(position, bean);
                }
            } else if (requestCode == REQUEST_ADD_ACCOUNT) {
                // The account page returns "actor@permission" in the PUBLICKEY extra; for example
                // "someacct@active" becomes Permission("someacct", "active").
                String perName[] = key.split("@");
                Permission permission = new Permission(perName[0], perName[1]);
                AccountPermission account = new AccountPermission(permission, Integer.parseInt(weight));
                EosRequiredAuthBean bean = new EosRequiredAuthBean(null, account, null);
                if (position == -1) {
                    accountsAdapter.addData(bean);
                } else {
                    accountsAdapter.setData(position, bean);
                }
            } else if (requestCode == REQUEST_ADD_WAIT) {
                // For waits, the PUBLICKEY extra carries the wait seconds as a string, parsed
                // alongside the weight.
                Waits wait = new Waits(Integer.parseInt(key), Integer.parseInt(weight));
                EosRequiredAuthBean bean = new EosRequiredAuthBean(null, null, wait);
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
        // Each presenter attached in initInjector is detached before the base class tears down.
        permissionPresenter.detachView();
        backUpPresenter.detachView();
        transferPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String keystore) {
        // Builds at most one action. It reads the adapters' current data, so edits and removals
        // made on screen since launch are included.
        ArrayList<Action> actions = new ArrayList<>();
        if (walletInfo != null) {
            if ("update".equals(actionType)) {
                List<EosRequiredAuthBean> keysList = keysAdapter.getData();
                List<EosRequiredAuthBean> accountsList = accountsAdapter.getData();
                List<EosRequiredAuthBean> waitsList = waitsAdapter.getData();

                List<TypeKeyWeight> keys = new ArrayList<>();
                List<TypePermissionLevelWeight> accounts = new ArrayList<>();
                List<TypeWaitWeight> waits = new ArrayList<>();

                // Converts each row into the serializable types; weights are cast from int to
                // short.
                for (EosRequiredAuthBean keyAuth : keysList) {
                    keys.add(new TypeKeyWeight(new TypePublicKey(new EosPublicKey(keyAuth.getKeys().getKey())), (short) keyAuth.getKeys().getWeight()));
                }

                for (EosRequiredAuthBean accountAuth : accountsList) {
                    Permission permission = accountAuth.getAccounts().getPermission();
                    short weight = (short) accountAuth.getAccounts().getWeight();
                    TypePermissionLevelWeight permissionLevelWeight = new TypePermissionLevelWeight(new TypePermissionLevel(permission.getActor(), permission.getPermission()), weight);
                    accounts.add(permissionLevelWeight);
                }

                for (EosRequiredAuthBean waitAuth : waitsList) {
                    waits.add(new TypeWaitWeight(waitAuth.getWaits().getWait_sec(), (short) waitAuth.getWaits().getWeight()));
                }

                // Sorting puts the key, account and wait lists of the authority into each
                // comparator's order, whatever order the rows have on screen.
                Collections.sort(keys, new TypeKeyWeightComparator());
                Collections.sort(accounts, new TypePermissionLevelWeightComparator());
                Collections.sort(waits, new TypeWaitWeightComparator());


                // The parent is sent as "" when the "no parent" placeholder is shown. The
                // threshold is parsed from the header field, which the submit check keeps
                // non-empty.
                UpdateAuth updateAuth = new UpdateAuth(walletInfo.getAccountName(),
                        permissionNameEdit.getText().toString().trim(),
                        getString(R.string.eos_account_permission_no).equals(fatherPermissionTv.getText().toString().trim())
                                ? ""
                                : fatherPermissionTv.getText().toString().trim(),
                        new TypeAuthority(Integer.parseInt(thresholdEdit.getText().toString().trim()),
                                keys,
                                accounts,
                                waits));
                // Both actions target the "eosio" contract account, with the action data
                // hex-encoded by the action object itself.
                Action action = new Action("eosio", updateAuth.getActionName());
                action.setData(updateAuth.getAsHex());
                actions.add(action);
            } else if ("delete".equals(actionType)) {
                // Deletion needs only the account name and the permission name taken from the
                // header field.
                DeleteAuth deleteAuth = new DeleteAuth(new TypeAccountName(walletInfo.getAccountName()),
                        new TypePermissionName(permissionNameEdit.getText().toString().trim()));
                Action action = new Action("eosio", deleteAuth.getActionName());
                action.setData(deleteAuth.getAsHex());
                actions.add(action);
            }
            // Signs with the key from the backup presenter and the permission from
            // LOCALPERMISSION.
            permissionPresenter.signTransaction(walletInfo, actions, privateKey, localPermission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String txid) {
        // An empty txid is ignored, leaving the screen open. Otherwise it shows success, posts
        // WalletSession(34) on EventBus and closes.
        if (!TextUtils.isEmpty(txid)) {
            onCompleted(R.string.success);
            EventBus.getDefault().post(new WalletSession(34));
            finish();
        }
    }

    @Override
    public void returnDeleteSuccess(int flag, YasAccountBean eosAccountBean) {
        // The dialog can't be cancelled, so confirm is the only way out; flag picks where the app
        // goes next.
        new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Flag 0 posts WalletSession(17) with the account, opens the common wallet
                        // page for "yas" and finishes this screen.
                        if (flag == 0) {
                            EventBus.getDefault().post(new WalletSession(17, eosAccountBean));
                            ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "yas").navigation();
                            YasUpdatePermissionActivity.this.finish();
                        } else if (flag == 1) {
                            // Flag 1 restarts the task at the main page, then opens the common
                            // wallet page for "yas" on top of it.
                            ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "yas").navigation();
                        } else if (flag == 2) {
                            // Flag 2 restarts the task at the no-wallet page; flag 3 restarts it
                            // at the main page. Any other flag just closes the dialog.
                            ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (flag == 3) {
                            ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                }).setCancelable(false).create().show();
    }

    @Override
    public void returnErrorCallBack(String ErrorCode, String ErrorMsg) {
        // The title shows the raw error code and the message shows the error text.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(ErrorCode)
                .setMessage(ErrorMsg);
        // For this code, confirm restarts the task at the main page and then opens the /yas/ram
        // page; cancel just dismisses.
        if ("3080001".equals(ErrorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/yas/ram").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else if ("3080002".equals(ErrorCode) || "3080004".equals(ErrorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/yas/cpuNet").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);
        } else {
            // Any other error only gets a confirm button that dismisses the dialog.
            builder.setPositiveButton(R.string.confirm, null);
        }
        builder.create().show();
    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // The signed transaction is pushed at once; a non-empty txid then arrives in
        // openTransferSuccessActivity.
        permissionPresenter.pushTransaction(packedTransaction, true);
    }

    /**
     * No-op: this screen does nothing with this callback.
     */
    @Override
    public void returnPermission(String accountPermission, String owenrPermission) {

    }

    @Override
    public void returnNegativeFailed(String message) {

    }

    @Override
    public void returnAccount(GetAccountResponse eosAccountBean) {

    }

    /**
     * Checks that the sum of all weights reaches the threshold before asking for the key. For
     * example, weights 1 (key) + 1 (account) + 1 (wait) = 3 pass a threshold of 2 but fail a
     * threshold of 4.
     */
    private void submitPermission() {

        List<EosRequiredAuthBean> keysList = keysAdapter.getData();
        List<EosRequiredAuthBean> accountsList = accountsAdapter.getData();
        List<EosRequiredAuthBean> waitsList = waitsAdapter.getData();
        int weightsTotal = 0;

        for (EosRequiredAuthBean b : keysList) {
            if (b.getKeys() != null) {
                weightsTotal += b.getKeys().getWeight();
            }
        }

        for (EosRequiredAuthBean b : accountsList) {
            if (b.getAccounts() != null) {
                weightsTotal += b.getAccounts().getWeight();
            }
        }

        for (EosRequiredAuthBean b : waitsList) {
            if (b.getWaits() != null) {
                weightsTotal += b.getWaits().getWeight();
            }
        }

        // Falling short shows an error and stops. Otherwise the account is handed to the backup
        // presenter and actionType is set to "update" before backUp is called.
        if (weightsTotal < Integer.parseInt(thresholdEdit.getText().toString().trim())) {
            onError(R.string.eos_threshold_totalweight);
        } else {
            backUpPresenter.setYasAccount(walletInfo);
            actionType = "update";
            backUpPresenter.backUp(BackUpWay.PrivateKey);
        }
    }

    /**
     * With a valid index and adapter, the page is prefilled from that row: seconds go in the WAITS
     * extra as a string and the weight as an int. POSITION is always sent so the result can say
     * add or replace.
     */
    private void openAddWaitPage(BaseQuickAdapter adapter, int index) {
        Postcard postcard = ARouter.getInstance().build("/yas/eosAddWait");
        if (index != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(index);
            Waits waits = bean.getWaits();
            int time = waits.getWait_sec();
            int weight = waits.getWeight();
            postcard.withString(WAITS, String.valueOf(time));
            postcard.withInt(WEIGHT, weight);
        }
        postcard.withInt(POSITION, index)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_WAIT);
    }

    /**
     * Offers edit or delete for one row; type 0, 1 and 2 select the keys, accounts or waits
     * wording and child page.
     */
    private void showItemActionDialog(BaseQuickAdapter adapter, int index, int type) {
        String[] keyChoice = new String[2];
        keyChoice[0] = getString(R.string.eos_account_permission_keys_update);
        keyChoice[1] = getString(R.string.eos_account_permission_keys_delete);

        String[] accountChoice = new String[2];
        accountChoice[0] = getString(R.string.eos_account_permission_accounts_update);
        accountChoice[1] = getString(R.string.eos_account_permission_accounts_delete);

        String[] waitChoice = new String[2];
        waitChoice[0] = getString(R.string.eos_account_permission_waits_update);
        waitChoice[1] = getString(R.string.eos_account_permission_waits_delete);

        ArrayAdapter arrayAdapter = null;
        if (type == 0) {
            arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, keyChoice);
        } else if (type == 1) {
            arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, accountChoice);
        } else if (type == 2) {
            arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, waitChoice);
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choice 0 opens the matching child page for that row; the replaced row
                        // comes back through onActivityResult.
                        if (which == 0) {
                            if (type == 0) {
                                openAddKeyPage(adapter, index);
                            } else if (type == 1) {
                                openAddAccountPage(adapter, index);
                            } else if (type == 2) {
                                openAddWaitPage(adapter, index);
                            }
                        } else if (which == 1) {
                            // Removal only changes the adapter's list; nothing reaches the chain
                            // until submit builds the action from the remaining rows.
                            adapter.remove(index);
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Prefills the key page with the row's public key and weight when editing; the returned key
     * comes back in the PUBLICKEY extra.
     */
    private void openAddKeyPage(BaseQuickAdapter adapter, int index) {
        Postcard postcard = ARouter.getInstance().build("/yas/eosAddKey");
        if (index != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(index);
            Keys keys = bean.getKeys();
            String publicKey = keys.getKey();
            int weight = keys.getWeight();
            postcard.withString(KEY, publicKey);
            postcard.withInt(WEIGHT, weight);
        }
        postcard.withInt(POSITION, index)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_KEY);
    }


    /**
     * Prefills the account page when editing. The ACTOR extra carries only the actor, not the
     * permission part of the stored Permission.
     */
    private void openAddAccountPage(BaseQuickAdapter adapter, int index) {
        Postcard postcard = ARouter.getInstance().build("/yas/eosAddAccount");
        if (index != -1 && adapter != null) {
            EosRequiredAuthBean bean = (EosRequiredAuthBean) adapter.getData().get(index);
            AccountPermission accountsBean = bean.getAccounts();
            String permissionName = accountsBean.getPermission().getActor();
            int weight = accountsBean.getWeight();
            postcard.withString(ACTOR, permissionName);
            postcard.withInt(WEIGHT, weight);
        }
        postcard.withInt(POSITION, index)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, REQUEST_ADD_ACCOUNT);
    }

}
