/*
 * Creates, edits or deletes one permission of an ENU account. The header takes a name, a parent
 * and a threshold, and three lists hold the key, account and wait entries. Child pages fill these
 * lists through onActivityResult, using POSITION -1 to append and an index to replace. Submit or
 * delete stores "update" or "delete" in operation and starts a private-key backup. When the backup
 * presenter calls openBackUpPrivateKeyActivity, it builds the matching action from the live
 * adapter data and hands it to eosSignPresenter. A signed transaction is then broadcast, and a
 * transaction id closes the screen.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.AccountPermission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.EosRequiredAuthBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permission;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Waits;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.DeleteAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EnuUpdateAuth;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevel;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionLevelWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePermissionName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeWaitWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.enu.EnuTypeAuthority;
import com.melnetix.module.common.data.eos_sdk.rpc.type.enu.EnuTypeKeyWeight;
import com.melnetix.module.common.data.eos_sdk.rpc.type.enu.EnuTypePublicKey;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.itemdecoration.EnuTypeKeyWeightComparator;
import com.melnetix.module.common.widgets.itemdecoration.TypePermissionLevelWeightComparator;
import com.melnetix.module.common.widgets.itemdecoration.TypeWaitWeightComparator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import app.callback.BlockChainCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;

import enu.R;
import enu.R2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func3;

/**
 * Registered with ARouter under /enu/updatePermission. It implements three presenter view
 * contracts, so the signing, backup and wallet-delete presenters can all report back to this one
 * screen.
 */
@Route(path = "/enu/updatePermission")
public class EnuUpdatePermissionActivity extends BaseEnuActivity implements EosTransactionContract.View2, BackUpContract.View2, EnuManageWalletContract.View2 {

    /**
     * Request codes passed to ARouter navigation. onActivityResult switches on them to decide
     * which of the three lists a returned entry belongs to.
     */
    public static final int REQUEST_ADD_KEY = 3000;
    public static final int REQUEST_ADD_ACCOUNT = 3001;
    public static final int REQUEST_ADD_WAIT = 3002;
    /**
     * Extra keys shared with the child pages. KEY, ACTOR and WAITS prefill an entry being edited,
     * and WEIGHT goes both ways. POSITION is sent out and echoed back. PUBLICKEY carries the
     * returned entity for all three request types: a key, an actor@permission string or a number
     * of seconds.
     */
    public static final String KEY = "KEY";
    public static final String ACTOR = "ACTOR";
    public static final String WEIGHT = "WEIGHT";
    public static final String WAITS = "WAITS";
    public static final String POSITION = "POSITION";
    public static final String PUBLICKEY = "PUBLICKEY";


    /**
     * The three presenters are attached in initInjector and detached in onDestroy, so they can
     * only call back while this activity is alive.
     */
    @Inject
    EosSignPresenter<EosTransactionContract.View2>          eosSignPresenter;
    @Inject
    BackUpPresenter<BackUpContract.View2>                   backUpPresenter;
    @Inject
    EnuDeleteWalletPresenter<EnuManageWalletContract.View2> enuDeleteWalletPresenter;

    @BindView(R2.id.center_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.update_permission_ll)
    LinearLayout      mUpdatePermissionLl;

    private AppCompatEditText    permissionNameEdit;
    private AppCompatTextView    fatherPermissionTv;
    private AppCompatEditText    thresholdEdit;
    /**
     * Parent-permission candidates for the bottom dialog, each wrapped in a BlockChainBean that
     * only carries a name. Filled once in initViews from PERMISSIONLIST.
     */
    private List<BlockChainBean> blockChains = new ArrayList<>();
    /**
     * Created lazily on the first parent click and reused afterwards. The candidate list and
     * current selection are set again before every show.
     */
    private NormalBottomDialog   parentDialog;

    /**
     * The adapters' data lists are the working copy of the authority. submitPermission and
     * openBackUpPrivateKeyActivity read them directly instead of keeping separate lists.
     */
    private UpdateAuthAdapter keysAdapter;
    private UpdateAuthAdapter accountsAdapter;
    private UpdateAuthAdapter waitsAdapter;
    /**
     * Account being edited, from the WALLETINFO extra. openBackUpPrivateKeyActivity builds nothing
     * when it is null.
     */
    private EnuAccountBean   walletAccount;
    /**
     * Set to "update" or "delete" just before the backup starts, and read later in
     * openBackUpPrivateKeyActivity to choose which action to build.
     */
    private String   operation;
    /**
     * Permission used to sign, taken from LOCALPERMISSION and passed unchanged to
     * signAndPushTransaction.
     */
    private String   localPermission;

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
        // Injection has to come first: the presenter fields are null until the component fills
        // them, so attachView cannot run earlier.
        getEnuActivityComponent().injectUpdatePermission(this);
        eosSignPresenter.attachView(this);
        backUpPresenter.attachView(this);
        enuDeleteWalletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // PERM_NAME, PARENT and THRESHOLD describe the permission being edited. THRESHOLD falls
        // back to 1 when the extra is absent.
        String name = getIntent().getStringExtra("PERM_NAME");
        String parent = getIntent().getStringExtra("PARENT");
        int threshold = getIntent().getIntExtra("THRESHOLD", 1);
        ArrayList<EosRequiredAuthBean> keys = getIntent().getParcelableArrayListExtra("KEYSLIST");
        walletAccount = getIntent().getParcelableExtra("WALLETINFO");
        localPermission = getIntent().getStringExtra("LOCALPERMISSION");
        ArrayList<String> fatherPermissions = getIntent().getStringArrayListExtra("PERMISSIONLIST");
        // Builds the parent choices and drops the permission being edited, so it cannot be picked
        // as its own parent. Example: PERMISSIONLIST owner, active, trade with name trade gives
        // owner and active.
        if (fatherPermissions != null && !fatherPermissions.isEmpty()) {
            for (String fatherPermission : fatherPermissions) {
                if (!fatherPermission.equals(name)) {
                    BlockChainBean bean = BlockChainBean.defInit();
                    bean.setBlockChainName(fatherPermission);
                    blockChains.add(bean);
                }
            }
        }


        // Sections go into the LinearLayout in order (header, keys, accounts, waits, footer), and
        // that order is how they stack on screen.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activty_updatepermission_header,
                null, false);
        mUpdatePermissionLl.addView(headerView);

        permissionNameEdit = headerView.findViewById(R.id.set_permission_name_edit);
        fatherPermissionTv = headerView.findViewById(R.id.select_father_permission_name_tv);
        LinearLayout fatherPermissonLl = headerView.findViewById(R.id.father_permission_name_ll);
        thresholdEdit = headerView.findViewById(R.id.set_threshold_name_edit);
        permissionNameEdit.setText(name);


        // The owner and active permissions keep their name and parent. Their name field is
        // disabled and the parent row gets no click listener, so the dialog never opens for them.
        if ("owner".equals(name) || "active".equals(name)) {
            permissionNameEdit.setEnabled(false);
            fatherPermissonLl.setEnabled(false);
        } else {
            permissionNameEdit.setEnabled(true);
            fatherPermissonLl.setEnabled(true);
            fatherPermissonLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentDialog == null) {
                        parentDialog = new NormalBottomDialog(EnuUpdatePermissionActivity.this);
                        parentDialog.setHeaderText(getString(R.string.eos_account_permission_parent_placeholder));
                    }
                    // The current parent text is passed as the selected entry. The callback writes
                    // the chosen name back into fatherPermissionTv, which also feeds the
                    // submit-enabling stream below.
                    parentDialog.setBlockChains(blockChains, fatherPermissionTv.getText().toString().trim(),
                            new BlockChainCallback() {
                                @Override
                                public void showBlockChain(BlockChainBean bean) {
                                    fatherPermissionTv.setText(bean.getBlockChainName());
                                }
                            });
                    parentDialog.show();
                }
            });
        }


        // One divider decoration object is added to all three RecyclerViews.
        ArrayList<EosRequiredAuthBean> keysData = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> accountsData = new ArrayList<>();
        ArrayList<EosRequiredAuthBean> waitsData = new ArrayList<>();
        DividerDecoration dividerDecoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px
                (this, 16f), DensityUtils.dp2px(this, 16f), false);

        // Each incoming entry goes to exactly one list, chosen by the first non-null part, checked
        // in the order keys, accounts, waits. An entry with all three null is dropped.
        if (keys != null && !keys.isEmpty()) {

            for (int i = 0; i < keys.size(); i++) {
                EosRequiredAuthBean auth = keys.get(i);
                if (auth.getKeys() != null) {
                    keysData.add(auth);
                } else if (auth.getAccounts() != null) {
                    accountsData.add(auth);
                } else if (auth.getWaits() != null) {
                    waitsData.add(auth);
                }
            }
        }

        View keysView = LayoutInflater.from(this).inflate(R.layout
                .eos_item_update_key_permission, null, false);
        RecyclerView keysRlv = keysView.findViewById(R.id.key_permission_rlv);
        AppCompatTextView tvAddKeyPermission = keysView.findViewById(R.id.add_key_permission_tv);
        tvAddKeyPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null adapter with position -1 opens the key page in add mode, so nothing is
                // prefilled and the result is appended.
                openAddKeyPage(null, -1);
            }
        });
        keysRlv.addItemDecoration(dividerDecoration);
        keysRlv.setLayoutManager(new LinearLayoutManager(this));
        // All three adapters use the same item layout. Only the data type differs, and that type
        // is known from the adapter the click came from.
        keysAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, keysData);
        keysAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's more control opens the menu. The last argument tells
                // showItemOptions the list type: 0 keys, 1 accounts, 2 waits.
                if (view.getId() == R.id.update_more_tv) {
                    showItemOptions(adapter, position, 0);


                }
            }
        });
        keysRlv.setAdapter(keysAdapter);
        mUpdatePermissionLl.addView(keysView);


        View accountsView = LayoutInflater.from(this).inflate(R.layout
                .eos_item_update_account_permission, null, false);
        RecyclerView accountsRlv = accountsView.findViewById(R.id.account_permission_rlv);
        AppCompatTextView tvAddAccountPermission = accountsView.findViewById(R.id
                .add_account_permission_tv);
        tvAddAccountPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode for account entries, matching the key and wait add buttons.
                openAddAccountPage(null, -1);

            }
        });
        accountsRlv.addItemDecoration(dividerDecoration);
        accountsRlv.setLayoutManager(new LinearLayoutManager(this));
        accountsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, accountsData);
        accountsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.update_more_tv) {
                    // Type 1 routes edits to the add-account page.
                    showItemOptions(adapter, position, 1);
                }
            }
        });
        accountsRlv.setAdapter(accountsAdapter);
        mUpdatePermissionLl.addView(accountsView);


        View waitsView = LayoutInflater.from(this).inflate(R.layout
                .eos_item_update_wait_permission, null, false);
        RecyclerView waitsRlv = waitsView.findViewById(R.id.wait_permission_rlv);
        AppCompatTextView tvAddWaitPermission = waitsView.findViewById(R.id.add_wait_permission_tv);
        tvAddWaitPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddWaitPage(null, -1);
            }
        });
        waitsRlv.addItemDecoration(dividerDecoration);
        waitsRlv.setLayoutManager(new LinearLayoutManager(this));
        waitsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, waitsData);
        waitsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.update_more_tv) {

                    // Type 2 routes edits to the add-wait page.
                    showItemOptions(adapter, position, 2);

                }
            }
        });
        waitsRlv.setAdapter(waitsAdapter);
        mUpdatePermissionLl.addView(waitsView);


        // The footer holds submit and delete, and goes last so it sits below all three lists.
        View footerView = LayoutInflater.from(this).inflate(R.layout
                .eos_item_update_permission_footer, null, false);
        AppCompatButton mSubmitBtn = footerView.findViewById(R.id.submit_btn);
        AppCompatButton mDeleteBtn = footerView.findViewById(R.id.delete_btn);
        mUpdatePermissionLl.addView(footerView);

        // A missing KEYSLIST extra means a new permission. Delete is hidden, the parent starts
        // empty and the submit button and title switch to the add wording. In edit mode an empty
        // parent is shown as the localized no-parent text, which openBackUpPrivateKeyActivity
        // turns back into an empty string.
        if (keys == null) {
            mDeleteBtn.setVisibility(View.GONE);
            fatherPermissionTv.setText("");
            mSubmitBtn.setText(R.string.add);
            mToolbarTitleTv.setText(R.string.add_permission);
        } else {
            fatherPermissionTv.setText(TextUtils.isEmpty(parent) ? getString(R.string
                    .eos_account_permission_no) : parent);
            thresholdEdit.setText(String.valueOf(threshold));
            mDeleteBtn.setVisibility(View.VISIBLE);
            mToolbarTitleTv.setText(getString(R.string.update_permission_title));
        }

        // textChanges emits the current text on subscribe, so combineLatest works out the enabled
        // state at once. Submit is enabled only while the name, the parent text and the threshold
        // are all non-empty. In add mode this keeps submit disabled until a parent has been
        // picked.
        Observable.combineLatest(RxTextView.textChanges(permissionNameEdit), RxTextView.textChanges(fatherPermissionTv),
                RxTextView.textChanges(thresholdEdit), new Func3<CharSequence, CharSequence, CharSequence,
                        Boolean>() {
                    @Override
                    public Boolean call(CharSequence name, CharSequence parent, CharSequence
                            threshold) {
                        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(parent) && !TextUtils
                                .isEmpty(threshold);
                    }
                }).compose(bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mSubmitBtn).call(aBoolean);
            }
        });

        // throttleFirst keeps the first tap and ignores further taps for two seconds, so a double
        // tap starts only one backup. bindLifecycle ends the stream together with the activity.
        RxView.clicks(mSubmitBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submitPermission();
            }
        });
        RxView.clicks(mDeleteBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The name is read from the edit field at click time, not from PERM_NAME. Owner
                // and active only get a warning dialog. Any other name sets operation to delete
                // and starts the same key backup that update uses.
                String perm = permissionNameEdit.getText().toString().trim();
                if ("owner".equals(perm) || "active".equals(perm)) {
                    new AlertDialog.Builder(EnuUpdatePermissionActivity.this, R.style.BDAlertDialog)
                            .setMessage(R.string.eos_account_permission_delete_warning)
                            .setPositiveButton(R.string.know, null).create().show();

                } else {
                    operation = "delete";
                    backUpPresenter.setAccount(walletAccount);
                    backUpPresenter.backUp(BackUpWay.PrivateKey);
                }

            }
        });

    }


    /**
     * Checks that the weights of all three lists together can reach the threshold before any
     * signing starts. Example: keys of weight 1 and 1 plus an account of weight 2 give 4, so
     * threshold 3 passes and threshold 5 shows the weight error and stops.
     */
    private void submitPermission() {
        List<EosRequiredAuthBean> keysData = keysAdapter.getData();
        List<EosRequiredAuthBean> accountsData = accountsAdapter.getData();
        List<EosRequiredAuthBean> waitsData = waitsAdapter.getData();

        int total = 0;
        for (EosRequiredAuthBean authBean : keysData) {
            Keys keys = authBean.getKeys();
            if (keys != null) {
                total += keys.getWeight();
            }
        }
        for (EosRequiredAuthBean authBean : accountsData) {
            AccountPermission account = authBean.getAccounts();
            if (account != null) {
                total += account.getWeight();
            }
        }
        for (EosRequiredAuthBean authBean : waitsData) {
            Waits wait = authBean.getWaits();
            if (wait != null) {
                total += wait.getWeight();
            }
        }
        // The threshold text is non-empty here, because the enable stream only lets submit be
        // clicked when all three header fields have text.
        if (total < Integer.parseInt(thresholdEdit.getText().toString().trim())) {
            onError(R.string.eos_threshold_totalweight);
            return;
        }
        // The account must be set on the presenter before backUp, and operation must be set before
        // the callback reads it.
        backUpPresenter.setAccount(walletAccount);
        operation = "update";
        backUpPresenter.backUp(BackUpWay.PrivateKey);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child pages leave the lists unchanged.
        if (resultCode == RESULT_OK) {
            // POSITION is the value this screen sent out: -1 for a new entry, otherwise the index
            // to replace. WEIGHT comes back as a string and is parsed for every type.
            int position = data.getIntExtra(POSITION, -1);
            String weight = data.getStringExtra(WEIGHT);
            String entity = data.getStringExtra(PUBLICKEY);
            switch (requestCode) {
                case REQUEST_ADD_KEY:
                    EosRequiredAuthBean authBean = new EosRequiredAuthBean(new Keys(entity,
                            Integer.parseInt(weight)), null, null);
                    if (position == -1) {
                        keysAdapter.addData(authBean);
                    } else {
                        keysAdapter.setData(position, authBean);
                    }
                    break;
                case REQUEST_ADD_ACCOUNT:
                    // An account entity comes back as actor@permission. For example
                    // "myacct@active" splits into actor myacct and permission active.
                    String[] strs = entity.split("@");
                    Permission permission = new Permission(strs[0], strs[1]);
                    AccountPermission account = new AccountPermission(permission,
                            Integer.parseInt(weight));
                    EosRequiredAuthBean authAccount = new EosRequiredAuthBean(null, account,
                            null);
                    if (position == -1) {
                        accountsAdapter.addData(authAccount);
                    } else {
                        accountsAdapter.setData(position, authAccount);
                    }
                    break;
                case REQUEST_ADD_WAIT:
                    // For waits, the entity string is the wait time in seconds, parsed as an int.
                    Waits waits = new Waits(Integer.parseInt(entity), Integer.parseInt(weight));
                    EosRequiredAuthBean authWait = new EosRequiredAuthBean(null, null, waits);
                    if (position == -1) {
                        waitsAdapter.addData(authWait);
                    } else {
                        waitsAdapter.setData(position, authWait);
                    }
                    break;
                default:
                    break;
            }

        }


    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the base class tears down, so their callbacks no longer
        // reach this activity.
        eosSignPresenter.detachView();
        backUpPresenter.detachView();
        enuDeleteWalletPresenter.detachView();

        super.onDestroy();
    }


    /**
     * Runs after the backup step. Whatever the operation, the action list is signed with pubKey
     * and localPermission through eosSignPresenter.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String pubKey, String prvKey) {
        ArrayList<Action> list = new ArrayList<>();

        if (walletAccount != null) {
            if ("update".equals(operation)) {

                List<EosRequiredAuthBean> keysData = keysAdapter.getData();
                List<EosRequiredAuthBean> accountsData = accountsAdapter.getData();
                List<EosRequiredAuthBean> waitsData = waitsAdapter.getData();

                // Converts the adapter beans into the chain types used by the authority. Each
                // weight is cast from int to short.
                List<EnuTypeKeyWeight> keys = new ArrayList<>();
                List<TypePermissionLevelWeight> accounts = new ArrayList<>();
                List<TypeWaitWeight> waits = new ArrayList<>();

                for (EosRequiredAuthBean keysBean : keysData) {
                    EnuTypeKeyWeight keyWeight = new EnuTypeKeyWeight(new EnuTypePublicKey
                            (new EosPublicKey(keysBean.getKeys().getKey())), (short)
                            (keysBean.getKeys().getWeight()));
                    keys.add(keyWeight);
                }

                for (EosRequiredAuthBean accountsBean : accountsData) {
                    Permission permission = accountsBean.getAccounts().getPermission();
                    TypePermissionLevelWeight accountWeight = new TypePermissionLevelWeight(new TypePermissionLevel
                            (permission.getActor(), permission.getPermission()), (short) accountsBean.getAccounts().getWeight());
                    accounts.add(accountWeight);
                }

                for (EosRequiredAuthBean waitsBean : waitsData) {
                    TypeWaitWeight wait = new TypeWaitWeight(waitsBean.getWaits().getWait_sec(),
                            (short) (waitsBean.getWaits().getWeight()));
                    waits.add(wait);
                }
                // Each list is sorted with its own comparator before it goes into the authority,
                // so the order on screen does not decide the order in the action.
                Collections.sort(keys, new EnuTypeKeyWeightComparator());
                Collections.sort(accounts, new TypePermissionLevelWeightComparator());
                Collections.sort(waits, new TypeWaitWeightComparator());

                // The parent is sent as an empty string when the field shows the localized
                // no-parent text. The threshold is parsed again from the field, so later edits to
                // it are included.
                EnuUpdateAuth updateAuth = new EnuUpdateAuth(walletAccount.getAccountName(),
                        permissionNameEdit.getText().toString().trim(),
                        getString(R.string.eos_account_permission_no).equals(fatherPermissionTv.getText().toString().trim()) ? "" :
                                fatherPermissionTv.getText().toString().trim(),
                        new EnuTypeAuthority(Integer.parseInt(thresholdEdit.getText().toString().trim()),
                                keys, accounts, waits));

                // The action targets the enumivo account under the updateauth object's action
                // name, with its data set to the hex encoding from getAsHex.
                Action action = new Action("enumivo", updateAuth.getActionName());
                action.setData(updateAuth.getAsHex());
                list.add(action);
            } else if ("delete".equals(operation)) {
                // Delete needs only the account name and the permission name currently in the name
                // field.
                DeleteAuth deleteAuth = new DeleteAuth(new TypeAccountName(walletAccount
                        .getAccountName()), new TypePermissionName(permissionNameEdit.getText()
                        .toString().trim()));
                Action action = new Action("enumivo", deleteAuth.getActionName());
                action.setData(deleteAuth.getAsHex());
                list.add(action);
            }
            eosSignPresenter.signAndPushTransaction(walletAccount,list,pubKey,localPermission);


        }

    }

    @Override
    public void openTransferSuccessActivity(String txId) {
        // Only a non-empty transaction id counts as success. Success shows a message, posts
        // WalletSession code 34 on EventBus and closes the screen.
        if (!TextUtils.isEmpty(txId)) {
            onCompleted(R.string.success);
            EventBus.getDefault().post(new WalletSession(34));
            finish();
        }
    }


    /**
     * Required by the wallet contract. This screen does nothing with the permission result.
     */
    @Override
    public void returnPermission(String blockChainType, String permission) {

    }


    /**
     * Required by the wallet contract. No account refresh is handled here.
     */
    @Override
    public void returnAccount(GetAccountResponse accountResponse) {

    }

    /**
     * The dialog cannot be cancelled, so the user has to confirm before navigating. Type 0 posts
     * WalletSession 17 with the account, opens the ENU wallet page and finishes this screen. Types
     * 1 and 3 clear the task down to /main/Main, and type 1 then opens the ENU wallet page on top.
     * Type 2 clears the task to /main/noWallet. Any other type just closes the dialog.
     */
    @Override
    public void returnDeleteSuccess(int type, EnuAccountBean accountBean) {
        new AlertDialog.Builder(EnuUpdatePermissionActivity.this, R.style.BDAlertDialog).setMessage
                (R.string.reInport_owner_auth)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (type == 0) {
                            EventBus.getDefault().post(new WalletSession(17,
                                    accountBean));
                            //这里是跳转到当前钱包页面
                            ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "enu")
                                    .navigation();

                            finish();
                        } else if (type == 1) {
                            //这里是跳转到当前钱包页面
                            ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "enu")
                                    .navigation();
                        } else if (type == 2) {
                            ARouter.getInstance().build("/main/noWallet").withFlags(Intent
                                    .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        } else if (type == 3) {
                            ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        }
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * The dialog shows the error code as title and the message as body. For code 3080001, confirm
     * clears the task to the main page and opens /enu/ram. For 3080002 or 3080004 it opens
     * /enu/cpuNet the same way. Any other code gets a plain confirm button.
     */
    @Override
    public void returnErrorCallBack(String errorCode, String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle
                (errorCode).setMessage(errorMsg);
        if ("3080001".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/enu/ram").navigation();

                }
            }).setNegativeButton(R.string.cancle, null);

        } else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    ARouter.getInstance().build("/enu/cpuNet").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);


        } else {
            builder.setPositiveButton(R.string.confirm, null);

        }
        builder.create().show();

    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {
        // The signing step only returns the packed transaction. Broadcasting it, with the flag set
        // to true, is a separate presenter call, and its result comes back through
        // openTransferSuccessActivity or returnErrorCallBack.
        eosSignPresenter.broadcastTransaction(packedTransaction,true);
    }



    /**
     * Required by the signing contract. Nothing is done here.
     */
    @Override
    public void returnNegativeFailed(String eosFailInfo) {

    }

    /**
     * In edit mode, prefills the wait seconds as a string and the weight from the entry at that
     * position. POSITION is always sent, so the result goes back to the same slot, or is appended
     * for -1.
     */
    private void openAddWaitPage(BaseQuickAdapter adapter, int positon) {
        Postcard postcard = ARouter.getInstance().build("/enu/eosAddWait");
        if (positon != -1 && adapter != null) {
            EosRequiredAuthBean authBean = (EosRequiredAuthBean) adapter.getData().get(positon);
            Waits waits = authBean.getWaits();
            postcard.withString(WAITS, String.valueOf(waits.getWait_sec())).withInt(WEIGHT, waits.getWeight());
        }
        postcard.withInt(POSITION, positon).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim
                .anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation(this, REQUEST_ADD_WAIT);
    }

    /**
     * Shows a two-item menu whose labels depend on the list type. Item 0 opens the matching edit
     * page for this position. Item 1 removes the entry from the adapter straight away, with no
     * confirmation. The dialog closes after either choice.
     */
    private void showItemOptions(BaseQuickAdapter adapter, int position, int type) {
        String[] updateItems = {
                getString(R.string.eos_account_permission_keys_update),
                getString(R.string.eos_account_permission_keys_delete)
        };
        String[] addAccountItems = {
                getString(R.string.eos_account_permission_accounts_update),
                getString(R.string.eos_account_permission_accounts_delete)
        };

        String[] addWaitItems = {
                getString(R.string.eos_account_permission_waits_update),
                getString(R.string.eos_account_permission_waits_delete)
        };
        // Stays null for any type other than 0, 1 or 2, but the only callers pass those three
        // values.
        ArrayAdapter arrayAdapter = null;
        if (type == 0) {
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout
                    .simple_list_item_1, updateItems);
        } else if (type == 1) {
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout
                    .simple_list_item_1, addAccountItems);

        } else if (type == 2) {
            arrayAdapter = new ArrayAdapter<String>(this, android.R.layout
                    .simple_list_item_1, addWaitItems);
        }

        // A checked index of -1 means no item is preselected, so the first tap on either entry
        // acts on it.
        new AlertDialog.Builder(this, R.style.BDAlertDialog).setSingleChoiceItems(arrayAdapter, -1, new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            if (type == 0) {
                                openAddKeyPage(adapter, position);
                            } else if (type == 1) {
                                openAddAccountPage(adapter, position);
                            } else if (type == 2) {
                                openAddWaitPage(adapter, position);
                            }
                        } else if (which == 1) {
                            adapter.remove(position);
                        }
                        dialog.dismiss();
                    }
                }).create().show();

    }


    /**
     * In edit mode, sends the public key and weight of the entry at that position. The result
     * comes back under REQUEST_ADD_KEY with the same POSITION.
     */
    private void openAddKeyPage(BaseQuickAdapter adapter, int positon) {
        Postcard postcard = ARouter.getInstance().build("/enu/eosAddKey");
        if (positon != -1 && adapter != null) {
            EosRequiredAuthBean authKey = (EosRequiredAuthBean) adapter.getData().get(positon);
            Keys keys = authKey.getKeys();
            postcard.withString(KEY, keys.getKey()).withInt(WEIGHT, keys.getWeight());
        }
        postcard.withInt(POSITION, positon).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim
                .anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation(this, REQUEST_ADD_KEY);
    }


    /**
     * In edit mode, only the actor and weight are sent out. The returned PUBLICKEY string must
     * contain both actor and permission, split on @ in onActivityResult.
     */
    private void openAddAccountPage(BaseQuickAdapter adapter, int positon) {
        Postcard postcard = ARouter.getInstance().build("/enu/eosAddAccount");
        if (positon != -1 && adapter != null) {
            EosRequiredAuthBean consumer = (EosRequiredAuthBean) adapter.getData().get(positon);
            AccountPermission accountBean = consumer.getAccounts();
            postcard.withString(ACTOR, accountBean.getPermission().getActor()).withInt(WEIGHT, accountBean
                    .getWeight());
        }
        postcard.withInt(POSITION, positon).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim
                .anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation(this, REQUEST_ADD_ACCOUNT);
    }

}
