/*
 * Edits or creates one EOS account permission. It builds a form from intent extras: a header
 * holding the name, the parent and the threshold, followed by three lists of key, account and wait
 * entries, each edited through its own add screen that reports back through onActivityResult.
 * Submit checks that the weights reach the threshold and sets operation to "update"; delete sets
 * it to "delete". Both then ask backUpPresenter for a private-key backup. When the backup view
 * callback openBackUpPrivateKeyActivity fires, it reads operation and the adapters' data, builds
 * an updateauth or deleteauth action on "eosio" and passes it to transactionPresenter. The signed
 * transaction is then broadcast, and a txid closes the screen.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.UpdateAuthAdapter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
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
import com.melnetix.module.common.widgets.itemdecoration.TypeWaitWeightComparator;
import com.melnetix.module.common.widgets.itemdecoration.TypePermissionLevelWeightComparator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.functions.Func3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.callback.BlockChainCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import v.wallet.module.eos.R;
import v.wallet.module.eos.R2;

/**
 * 更新权限逻辑
 */

@Route(path = "/eos/updatePermission")
public class EosUpdatePermissionActivity extends BaseEosActivity implements BackUpKeyContract.BackUpKeyView,
		TransferContract.TransferView, EosManagePermissionContract.View2 {
	@BindView(R2.id.toolbar)
	Toolbar mToolbar;
	/**
	 * Set to the add title when no KEYSLIST extra was passed, and to the update title otherwise.
	 */
	@BindView(R2.id.tv_tools_title)
	AppCompatTextView mToolbarTitleTv;

	/**
	 * initViews appends to this container in a fixed order: header, keys section, accounts
	 * section, waits section, footer.
	 */
	@BindView(R2.id.ll_update_permission)
	LinearLayout mUpdatePermissionLl;

	/**
	 * Holds the live key rows; submit and signing both read getData() from it, so adding,
	 * replacing or removing rows directly changes what gets signed.
	 */
	private UpdateAuthAdapter keysAdapter;

	/**
	 * Live wait rows, filled from KEYSLIST entries whose getWaits() is non-null and from
	 * REQUEST_ADD_WAIT results.
	 */
	private UpdateAuthAdapter waitsAdapter;

	/**
	 * Live account rows, filled from KEYSLIST entries whose getAccounts() is non-null and from
	 * REQUEST_ADD_ACCOUNT results.
	 */
	private UpdateAuthAdapter accountsAdapter;

	/**
	 * Signs the built actions through transfer and broadcasts the packed transaction that comes
	 * back.
	 */
	@Inject
	EosTransferPresenter2<TransferContract.TransferView> transactionPresenter;

	/**
	 * Asked for a private-key backup before any signing; its answer arrives in
	 * openBackUpPrivateKeyActivity with the password.
	 */
	@Inject
	BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> backUpPresenter;

	/**
	 * Attached with this activity's view in initInjector and detached in onDestroy, like the other
	 * two presenters.
	 */
	@Inject
	EosManagePermissionPresenter<EosManagePermissionContract.View2> transferPresenter;

	/**
	 * Extra keys shared with the add screens, used both to pre-fill them and to read their
	 * results; a POSITION of -1 means a new row.
	 */
	public static final String WEIGHT = "WEIGHT";
	public static final String PUBLICKEY = "PUBLICKEY";
	public static final String POSITION = "POSITION";
	public static final String KEY = "KEY";
	public static final String ACTOR = "ACTOR";
	public static final String WAITS = "WAITS";


	/**
	 * The request code picks the list a returned result goes into in onActivityResult.
	 */
	public static final int REQUEST_ADD_KEY = 3000;
	public static final int REQUEST_ADD_ACCOUNT = 3001;
	public static final int REQUEST_ADD_WAIT = 3002;

	/**
	 * Account whose permission is changed; while it is null, openBackUpPrivateKeyActivity builds
	 * and sends nothing.
	 */
	private EosAccountBean walletInfo;
	/**
	 * Taken from the LOCALPERMISSION extra and forwarded unchanged to
	 * transactionPresenter.transfer.
	 */
	private String localPermission;
	/**
	 * Created on the first parent click and reused for later clicks.
	 */
	private NormalBottomDialog parentPermissionDialog;

	/**
	 * Parent choices: every name in PERMISSIONLIST except the one being edited. For example,
	 * [owner, active, trade] while editing trade gives owner and active.
	 */
	private List<BlockChainBean> permissionOptions = new ArrayList<>();

	/**
	 * Handed to backUpPresenter before each backUp call.
	 */
	private EosKeysInfoBean eosKeysInfo;

	private AppCompatEditText thresholdEdit;
	private AppCompatEditText permissionNameEdit;
	private AppCompatTextView parentPermissionTv;
	/**
	 * Either "update" or "delete". It must be set before backUp is called so that the later
	 * callback knows which action to build.
	 */
	private String operation;


	@Override
	public int getLayoutId() {
		return R.layout.eos_activity_updatepermission;
	}

	@Override
	public void initInjector() {
		// Injection has to run first because the presenter fields stay null until inject fills
		// them; the views are attached before the base setup runs.
		getEosActivityComponent().inject(this);
		transactionPresenter.attachView(this);
		backUpPresenter.attachView(this);
		transferPresenter.attachView(this);
		super.initInjector();
	}

	@Override
	public Toolbar getToolbar() {
		return mToolbar;
	}

	@Override
	public void initViews() {
		String permissionName = getIntent().getStringExtra("PERM_NAME");
		String parentPermission = getIntent().getStringExtra("PARENT");
		eosKeysInfo = getIntent().getParcelableExtra("EOSKEYSINFO");
		// With no THRESHOLD extra the threshold defaults to 1, but it is only written to the field
		// in update mode.
		int threshold = getIntent().getIntExtra("THRESHOLD", 1);
		// A null list marks add mode. Further down it hides delete and clears the parent; an empty
		// list still counts as update mode.
		List<EosRequiredAuthBean> list = getIntent().getParcelableArrayListExtra("KEYSLIST");
		walletInfo = getIntent().getParcelableExtra("WALLETINFO");
		localPermission = getIntent().getStringExtra("LOCALPERMISSION");

		// Filters out the edited name so that a permission cannot be picked as its own parent.
		List<String> permissions = getIntent().getStringArrayListExtra("PERMISSIONLIST");
		if (permissions != null && !permissions.isEmpty()) {
			for (String permission : permissions) {
				if (!permission.equals(permissionName)) {
					BlockChainBean bean = BlockChainBean.defInit();
					bean.setBlockChainName(permission);
					permissionOptions.add(bean);
				}
			}
		}

		// The header is added first so that it sits above the three lists.
		View headerView = LayoutInflater.from(this).inflate(R.layout.activty_updatepermission_header, null, false);
		mUpdatePermissionLl.addView(headerView);

		permissionNameEdit = headerView.findViewById(R.id.set_permission_name_edit);
		parentPermissionTv = headerView.findViewById(R.id.select_father_permission_name_tv);
		LinearLayout parentPermissionLl = headerView.findViewById(R.id.father_permission_name_ll);
		thresholdEdit = headerView.findViewById(R.id.set_threshold_name_edit);



		permissionNameEdit.setText(permissionName);
		// Only permissions other than owner and active can be renamed or re-parented; for those
		// two, both the name field and the parent row are disabled.
		if (!"owner".equals(permissionName) && !"active".equals(permissionName)) {
			permissionNameEdit.setEnabled(true);
			parentPermissionLl.setEnabled(true);
			parentPermissionLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (parentPermissionDialog == null) {
						parentPermissionDialog = new NormalBottomDialog(EosUpdatePermissionActivity.this);
						parentPermissionDialog.setHeaderText(getString(R.string.eos_account_permission_parent_placeholder));
					}
					// Passes the current parent text as the selected entry. The chosen name is
					// written into parentPermissionTv, which feeds the textChanges stream that
					// enables submit.
					parentPermissionDialog.setBlockChains(permissionOptions, parentPermissionTv.getText().toString().trim(), new BlockChainCallback() {
						@Override
						public void showBlockChain(BlockChainBean blockChain) {
							parentPermissionTv.setText(blockChain.getBlockChainName());
						}
					});
					parentPermissionDialog.show();
				}
			});
		} else {
			permissionNameEdit.setEnabled(false);
			parentPermissionLl.setEnabled(false);
		}
		List<EosRequiredAuthBean> keys = new ArrayList<>();
		List<EosRequiredAuthBean> accounts = new ArrayList<>();
		List<EosRequiredAuthBean> waits = new ArrayList<>();
		// One divider decoration with 16dp insets is shared by all three lists.
		DividerDecoration keyDivider = new DividerDecoration(this, null, LinearLayoutManager.VERTICAL,
				DensityUtils.dp2px(this, 16f), DensityUtils.dp2px(this, 16f), false);
		// Each entry goes into the first group whose part is non-null, checked in the order keys,
		// accounts, waits; an entry with all three parts null is dropped.
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				EosRequiredAuthBean auth = list.get(i);
				if (auth.getKeys() != null) {
					keys.add(auth);
				} else if (auth.getAccounts() != null) {
					accounts.add(auth);
				} else if (auth.getWaits() != null) {
					waits.add(auth);
				}
			}
		}

		View keysView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_key_permission, null, false);
		RecyclerView keyRlv = keysView.findViewById(R.id.key_permission_rlv);
		AppCompatTextView tv_keys_add = keysView.findViewById(R.id.add_key_permission_tv);
		tv_keys_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // Position -1 with no adapter opens the add screen empty, and its result is
				 // appended.
				 openAddKey(null, -1);
			}
		});
		keyRlv.addItemDecoration(keyDivider);
		keyRlv.setLayoutManager(new LinearLayoutManager(this));
		keysAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, keys);
		keysAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.update_more_tv) {
				// Type 0, 1 or 2 tells showPermissionOptions which labels to show and which add
				// screen to open.
				showPermissionOptions(adapter, position, 0);
			}
		});
		keyRlv.setAdapter(keysAdapter);
		mUpdatePermissionLl.addView(keysView);

		View accountsView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_account_permission, null, false);
		RecyclerView accountRlv = accountsView.findViewById(R.id.account_permission_rlv);
		AppCompatTextView tv_accounts_add = accountsView.findViewById(R.id.add_account_permission_tv);
		tv_accounts_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddAccount(null, -1);
			}
		});
		accountRlv.addItemDecoration(keyDivider);
		accountRlv.setLayoutManager(new LinearLayoutManager(this));
		accountsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, accounts);
		accountsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.update_more_tv) {
				showPermissionOptions(adapter, position, 1);
			}
		});
		accountRlv.setAdapter(accountsAdapter);
		mUpdatePermissionLl.addView(accountsView);

		View waitsView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_wait_permission, null, false);
		RecyclerView waitRlv = waitsView.findViewById(R.id.wait_permission_rlv);
		AppCompatTextView tv_waits_add = waitsView.findViewById(R.id.add_wait_permission_tv);
		tv_waits_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 openAddWait(null, -1);
			}
		});
		waitRlv.addItemDecoration(keyDivider);
		waitRlv.setLayoutManager(new LinearLayoutManager(this));
		waitsAdapter = new UpdateAuthAdapter(R.layout.eos_item_keys_update, waits);
		waitsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.update_more_tv) {
				showPermissionOptions(adapter, position, 2);
			}
		});
		waitRlv.setAdapter(waitsAdapter);
		mUpdatePermissionLl.addView(waitsView);

		// The footer goes last so that the submit and delete buttons follow all the lists.
		View buttonView = LayoutInflater.from(this).inflate(R.layout.eos_item_update_permission_footer, null, false);
		AppCompatButton submitBtn = buttonView.findViewById(R.id.submit_btn);
		Button btn_delete = (AppCompatButton) buttonView.findViewById(R.id.delete_btn);
		mUpdatePermissionLl.addView(buttonView);

		// In add mode the threshold field starts empty and the parent starts blank, so submit
		// stays disabled until both are filled.
		if (list == null) {
			btn_delete.setVisibility(View.GONE);
			parentPermissionTv.setText("");
			submitBtn.setText(R.string.add);
			mToolbarTitleTv.setText(R.string.add_permission);
		} else {
			// An empty parent is shown as the "no parent" string; openBackUpPrivateKeyActivity
			// maps that string back to "" when it builds updateauth.
			parentPermissionTv.setText(TextUtils.isEmpty(parentPermission) ? getString(R.string.eos_account_permission_no) : parentPermission);
			thresholdEdit.setText(String.valueOf(threshold));
			btn_delete.setVisibility(View.VISIBLE);
			mToolbarTitleTv.setText(getString(R.string.update_permission_title));
		}

		// RxBinding's textChanges emits the current text on subscribe, so combineLatest computes
		// the button state at once. It enables submit only while the name, parent and threshold
		// are all non-empty.
		rx.Observable.combineLatest(RxTextView.textChanges(permissionNameEdit), RxTextView.textChanges(parentPermissionTv), RxTextView.textChanges(thresholdEdit), new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
			@Override
			public Boolean call(CharSequence s1, CharSequence s2, CharSequence s3) {
				return !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && !TextUtils.isEmpty(s3);
			}
		}).compose(this.bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(enable -> {
			RxView.enabled(submitBtn).call(enable);
		});

		// throttleFirst drops any further clicks for 2 seconds after one is taken, so a double tap
		// starts only one backup and signing round.
		RxView.clicks(submitBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> {
			checkThresholdAndSubmit();
		});

		RxView.clicks(btn_delete).throttleFirst(2, TimeUnit.SECONDS).compose(this.bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> {
			String per = permissionNameEdit.getText().toString().trim();
			// Deleting owner or active is refused with a warning dialog, and no operation is
			// started.
			if ("owner".equals(per) || "active".equals(per)) {
				new AlertDialog.Builder(this, R.style.BDAlertDialog)
						.setMessage(R.string.eos_account_permission_delete_warning)
						.setPositiveButton(R.string.know, null)
						.create().show();
			} else {
				// Uses the same backup-then-sign path as update; only the operation flag differs.
				operation = "delete";// 删除
				backUpPresenter.setWalletAccount(walletInfo);
				backUpPresenter.setKeyInfo(eosKeysInfo);
				backUpPresenter.backUp(BackUpWay.PrivateKey);
			}
		});


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled add screen, leaves all three lists untouched.
		if (resultCode == RESULT_OK) {
			// A position of -1 appends a new row; any other value replaces the row at that index
			// in the matching adapter.
			int position = data.getIntExtra(POSITION, -1);
			String weight = data.getStringExtra(WEIGHT);
			String value = data.getStringExtra(PUBLICKEY);
			if (requestCode == REQUEST_ADD_KEY) {
				// The weight comes back as a string and is parsed here, while the key string is
				// stored as returned.
				Keys keys = new Keys(value, Integer.parseInt(weight));
				EosRequiredAuthBean auth =
						new EosRequiredAuthBean(keys, null, null);
				if (position == -1) {
					keysAdapter.addData(auth);
				} else {
					keysAdapter.setData(position, auth);
				}
			} else if (requestCode == REQUEST_ADD_ACCOUNT) {
				// The value has the form actor@permission. For example, "myacct@active" splits
				// into actor "myacct" and permission "active".
				String[] keys = value.split("@");
				Permission keyPermission = new Permission(keys[0], keys[1]);
				AccountPermission accountPermission = new AccountPermission(keyPermission, Integer.parseInt(weight));
				EosRequiredAuthBean auth =
						new EosRequiredAuthBean(null, accountPermission, null);
				if (position == -1) {
					accountsAdapter.addData(auth);
				} else {
					accountsAdapter.setData(position, auth);
				}
			} else if (requestCode == REQUEST_ADD_WAIT) {
				// For waits, the PUBLICKEY extra carries the wait length in seconds as text, and
				// it is parsed to an int.
				Waits waits = new Waits(Integer.parseInt(value), Integer.parseInt(weight));
				EosRequiredAuthBean auth =
						new EosRequiredAuthBean(null, null, waits);
				if (position == -1) {
					waitsAdapter.addData(auth);
				} else {
					waitsAdapter.setData(position, auth);
				}
			}
		}

	}

	@Override
	public void onDestroy() {
		// All three presenters are detached before the base teardown, which mirrors how they were
		// attached in initInjector.
		transactionPresenter.detachView();
		backUpPresenter.detachView();
		transferPresenter.detachView();
		super.onDestroy();
	}

	@Override
	public void openBackUpPrivateKeyActivity(String password, String address) {
		// For update or delete this ends up with one action; any other operation value leaves it
		// empty.
		ArrayList<Action> actions = new ArrayList<>();
		if (walletInfo != null) {
			if ("update".equals(operation)) {
				List<EosRequiredAuthBean> keys = keysAdapter.getData();
				List<EosRequiredAuthBean> accounts = accountsAdapter.getData();
				List<EosRequiredAuthBean> waits = waitsAdapter.getData();
				List<TypeKeyWeight> keysWeight = new ArrayList<>();
				List<TypePermissionLevelWeight> accountsWeight = new ArrayList<>();
				List<TypeWaitWeight> waitsWeight = new ArrayList<>();
				// Each row becomes a chain type, and weights are narrowed to short. Key rows are
				// assumed to carry keys, since the split in initViews and the result handling only
				// put such rows here.
				for (EosRequiredAuthBean key : keys) {
					keysWeight.add(new TypeKeyWeight(new TypePublicKey(new EosPublicKey(key.getKeys().getKey())),
							(short) key.getKeys().getWeight()));
				}
				for (EosRequiredAuthBean account : accounts) {
					Permission actor = account.getAccounts().getPermission();
					TypePermissionLevel permissionLevel = new TypePermissionLevel(actor.getActor(), actor.getPermission());
					accountsWeight.add(new TypePermissionLevelWeight(permissionLevel,
							(short) account.getAccounts().getWeight()));
				}
				for (EosRequiredAuthBean wait : waits) {
					waitsWeight.add(new TypeWaitWeight(wait.getWaits().getWait_sec(), (short) wait.getWaits().getWeight()));
				}
				// Each list is sorted with its matching comparator, so the authority's entries are
				// in a fixed order before they are encoded.
				Collections.sort(keysWeight, new TypeKeyWeightComparator());
				Collections.sort(accountsWeight, new TypePermissionLevelWeightComparator());
				Collections.sort(waitsWeight, new TypeWaitWeightComparator());

				// The threshold is parsed from the field, and the parent is "" when the "no
				// parent" string is shown. The account name comes from walletInfo, not from the
				// form.
				UpdateAuth updateAuth =
						new UpdateAuth(walletInfo.getAccountName(), permissionNameEdit.getText().toString().trim(),
								getString(R.string.eos_account_permission_no).equals(parentPermissionTv.getText().toString().trim()) ? ""
										: parentPermissionTv.getText().toString().trim(),
								new TypeAuthority(Integer.parseInt(thresholdEdit.getText().toString().trim()),
										keysWeight,
										accountsWeight,
										waitsWeight));
				// Both actions target the "eosio" contract, and their data is the hex encoding
				// produced by getAsHex.
				Action action = new Action("eosio", updateAuth.getActionName());
				action.setData(updateAuth.getAsHex());
				actions.add(action);
			} else if ("delete".equals(operation)) {
				DeleteAuth deleteAuth =
						new DeleteAuth(new TypeAccountName(walletInfo.getAccountName()), new TypePermissionName(permissionNameEdit.getText().toString().trim()));
				Action action = new Action("eosio", deleteAuth.getActionName());
				action.setData(deleteAuth.getAsHex());
				actions.add(action);
			}

			// The password from the backup step and localPermission go along with the actions; the
			// signed result comes back in returnSignedTransactionSuccess.
			transactionPresenter.transfer(walletInfo, actions, password, localPermission);
		}
	}

	@Override
	public void openTransferSuccessActivity(String txid) {
		// An empty txid is ignored and the screen stays open. Otherwise a success message is
		// shown, WalletSession(34) is posted on the default EventBus and the activity finishes.
		if (!TextUtils.isEmpty(txid)) {
			onCompleted(R.string.success);
			org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(34));
			finish();
		}
	}

	@Override
	public void returnDeleteSuccess(final int skip, final EosAccountBean walletBean) {
		// The dialog cannot be dismissed by back or an outside tap. On confirm, skip picks where
		// to go: 0 posts WalletSession(17, walletBean), opens the eos common wallet and finishes;
		// 1 clears the task to Main and opens the common wallet; 2 clears it to noWallet; 3 clears
		// it to Main. Any other value only closes the dialog.
		new AlertDialog.Builder(this, R.style.BDAlertDialog).setMessage(R.string.reInport_owner_auth)
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (skip == 0) {
							org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17, walletBean));
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "eos").navigation();
							EosUpdatePermissionActivity.this.finish();
						} else if (skip == 1) {
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet").withString("blockchain", "eos").navigation();
						} else if (skip == 2) {
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
						} else if (skip == 3) {
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
						}
					}
				})
				.setCancelable(false)
				.create()
				.show();
	}

	@Override
	public void returnErrorCallBack(String errorCode, String errorMessage) {
		// The error code becomes the title and the message the body; the code also decides which
		// buttons appear.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(errorCode)
				.setMessage(errorMessage);
		// For this code, confirm clears the task to Main and then opens /eos/ram, and cancel just
		// closes.
		if ("3080001".equals(errorCode)) {
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ram").navigation();
						}
					})
					.setNegativeButton(R.string.cancle, null);
		} else if ("3080002".equals(errorCode) || "3080004".equals(errorCode)) {
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
							com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/cpuNet").navigation();
						}
					})
					.setNegativeButton(R.string.cancle, null);
		} else {
			builder.setPositiveButton(R.string.confirm, null);
		}
		builder.create().show();

	}

	@Override
	public void returnSignedTransactionSuccess(PackedTransaction transaction) {
		// Every signed transaction is broadcast right away with the flag set to true.
		transactionPresenter.broadcast(transaction, true);
	}


	/**
	 * These view callbacks take no action on this screen.
	 */
	@Override
	public void returnAccount(GetAccountResponse accountResponse, List<EosKeysInfoBean> keysInfoList) {

	}

	@Override
	public void returnPermission(String name, String parent) {
	}

	@Override
	public void returnNegativeFailed(String failString) {
	}

	/**
	 * When editing, the current wait seconds and weight pre-fill the add screen. POSITION is sent
	 * back in the result, so the edited row is replaced in place rather than duplicated.
	 */
	private void openAddWait(BaseQuickAdapter adapter, int position) {
		Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/eosAddWait");
		if (position != -1 && adapter != null) {
			EosRequiredAuthBean auth = (EosRequiredAuthBean) adapter.getData().get(position);
			Waits waits = auth.getWaits();
			postcard.withString(WAITS, String.valueOf(waits.getWait_sec()));
			postcard.withInt(WEIGHT, waits.getWeight());
		}
		postcard.withInt(POSITION, position)
				.withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
				.navigation(EosUpdatePermissionActivity.this, REQUEST_ADD_WAIT);
	}

	/**
	 * Shows a two-choice list for the tapped row: choice 0 edits it through its add screen and
	 * choice 1 removes it. Type picks the labels and the add screen.
	 */
	private void showPermissionOptions(BaseQuickAdapter adapter, int position, int type) {
		String[] keys = {
				getString(R.string.eos_account_permission_keys_update),
				getString(R.string.eos_account_permission_keys_delete),
		};
		String[] accounts = {
				getString(R.string.eos_account_permission_accounts_update),
				getString(R.string.eos_account_permission_accounts_delete),
		};
		String[] waits = {
				getString(R.string.eos_account_permission_waits_update),
				getString(R.string.eos_account_permission_waits_delete),
		};
		// Stays null for a type outside 0 to 2; the three call sites in initViews pass only 0, 1
		// or 2.
		ArrayAdapter listAdapter = null;
		if (type == 0) {
			listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, keys);
		} else if (type == 1) {
			listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accounts);
		} else if (type == 2) {
			listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, waits);
		}

		new AlertDialog.Builder(this, R.style.BDAlertDialog)
				.setSingleChoiceItems(listAdapter, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// 增加or编辑
							if (type == 0) {
								// 编辑Key
								openAddKey(adapter, position);
							} else if (type == 1) {
								// 编辑Account
								openAddAccount(adapter, position);
							} else if (type == 2) {
								// 编辑Wait
								openAddWait(adapter, position);
							}
						} else if (which == 1) {
							// Removal is applied straight to the adapter, so the row drops out of
							// both the weight check and the signed authority.
							adapter.remove(position);
						}
						dialog.dismiss();
					}
				})
				.create().show();
	}

	/**
	 * When editing, it sends the row's key and weight under KEY and WEIGHT; for a new row it sends
	 * only POSITION -1.
	 */
	private void openAddKey(BaseQuickAdapter adapter, int position) {
		Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/eosAddKey");
		if (position != -1 && adapter != null) {
			EosRequiredAuthBean auth = (EosRequiredAuthBean) adapter.getData().get(position);
			Keys keys = auth.getKeys();
			postcard.withString(KEY, keys.getKey());
			postcard.withInt(WEIGHT, keys.getWeight());
		}
		postcard.withInt(POSITION, position)
				.withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
				.navigation(EosUpdatePermissionActivity.this, REQUEST_ADD_KEY);
	}

	/**
	 * When editing, only the actor part of the account permission and the weight are sent, under
	 * ACTOR and WEIGHT.
	 */
	private void openAddAccount(BaseQuickAdapter adapter, int position) {
		Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/eosAddAccount");
		if (position != -1 && adapter != null) {
			EosRequiredAuthBean auth = (EosRequiredAuthBean) adapter.getData().get(position);
			AccountPermission accounts = auth.getAccounts();
			postcard.withString(ACTOR, accounts.getPermission().getActor());
			postcard.withInt(WEIGHT, accounts.getWeight());
		}
		postcard.withInt(POSITION, position)
				.withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
				.navigation(EosUpdatePermissionActivity.this, REQUEST_ADD_ACCOUNT);
	}


	/**
	 * Sums the weights of every key, account and wait row, skipping rows whose part is null. For
	 * example, keys of weight 1 and 1 plus a wait of weight 1 total 3: a threshold of 2 goes on to
	 * the backup, while a threshold of 4 shows the error.
	 */
	private void checkThresholdAndSubmit() {
		List<EosRequiredAuthBean> keys = keysAdapter.getData();
		List<EosRequiredAuthBean> accounts = accountsAdapter.getData();
		List<EosRequiredAuthBean> waits = waitsAdapter.getData();
		int totalWieght = 0;
		for (EosRequiredAuthBean key : keys) {
			Keys key1 = key.getKeys();
			if (key1 != null) {
				totalWieght += key1.getWeight();
			}
		}
		for (EosRequiredAuthBean account : accounts) {
			AccountPermission accountPermission = account.getAccounts();
			if (accountPermission != null) {
				totalWieght += accountPermission.getWeight();
			}
		}
		for (EosRequiredAuthBean wait : waits) {
			Waits key1 = wait.getWaits();
			if (key1 != null) {
				totalWieght += key1.getWeight();
			}
		}

		// The threshold field cannot be empty here, because submit is enabled only while all three
		// header fields have text.
		if (totalWieght < Integer.parseInt(thresholdEdit.getText().toString().trim())) {
			onError(R.string.eos_threshold_totalweight);
		} else {
			// The operation is set before the backup so that the later callback builds updateauth.
			operation = "update";
			backUpPresenter.setWalletAccount(walletInfo);
			backUpPresenter.setKeyInfo(eosKeysInfo);
			backUpPresenter.backUp(BackUpWay.PrivateKey);
		}

	}


}
