/*
 * Screen that lists a NEAR account's access keys and lets the user copy, add or delete them. On
 * start it registers for EventBus events, reads the wallet from the "WALLETINFO" extra and asks
 * the presenter for the key list. returnAccount builds the list UI, and updateAccount swaps in
 * fresh data. Deleting a key asks for the password, builds and signs a delete-key transaction from
 * keyInfo, and sends it through the presenter; submitTraSuccess then drops that row and reloads.
 * Adding a key opens NearAddKeyActivity, whose type-666 event triggers a delayed reload here.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.UpdateNearAuthAdapter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyListInfo;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearTransaction;
import com.melnetix.module.common.bean.near.action.NearAction;
import com.melnetix.module.common.bean.near.action.NearDeleteKeyAction;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import v.k.c.y.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.Base58;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.spongycastle.util.encoders.Base64;

@Route(path = "/near/managePermission")
public class NearManagePermissionActivity extends BaseNearActivity implements NearManageWalletContract.View2 {


    @Inject
    NearManageWalletPresenter<NearManageWalletContract.View2> presenter;

    @BindView(2131428356)
    AppCompatTextView          mToolbarTitleTv;
    @BindView(2131428342)
    Toolbar                    mToolbar;
    @BindView(2131427436)
    LinearLayout               mAccountPermissionLl;

    /**
     * Wallet from the launching intent; its address is used for every key-list request and is the
     * "account" passed to the add-key screen.
     */
    private BaseWalletAbstract             walletInfo;
    /**
     * The latest key list with its block hash. Signing, the self-delete check and openAddKey all
     * read it, so it is replaced on every load.
     */
    private NearAccountAccessKeyListInfo  keyInfo;
    private UpdateNearAuthAdapter adapter;
    /**
     * Index of the row whose delete dialog was shown most recently; submitTraSuccess removes this
     * row.
     */
    private int                            removePosition;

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
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registers here and unregisters in onDestroy, so onMessageEvent only runs while the
        // screen exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        mToolbarTitleTv.setText(R.string.manager_permission);
        // The first load passes true, while the reloads in onMessageEvent and submitTraSuccess
        // pass false.
        presenter.getAccessKeys(walletInfo.getAddress(), true);
    }

    @Override
    public void onDestroy() {
        // Unregisters before detaching the presenter, so no event can start a reload after detach.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // 666 is posted after a key was added: reload the key list
        if (session.getType() == 666) {
            // Waits 1500 ms before reloading. bindToLifecycle drops the pending reload if the
            // screen is destroyed first.
            rx.Observable.timer(1500L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                    .subscribe(aLong -> {
                        presenter.getAccessKeys(walletInfo.getAddress(), false);
                    });
        }
        else if (session.getType() == 17 ){
            finish();
        }
    }

    @Override
    public void returnAccount(NearAccountAccessKeyListInfo info) {
        // A null result is ignored. Each non-null call inflates a new section and appends it to
        // mAccountPermissionLl.
        if (info != null) {
            keyInfo = info;
            View parentView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);

            // The divider is inset 16 dp on each side, converted to pixels for this screen's
            // density.
            DividerDecoration divider = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true);
            
            RecyclerView permissionRlv = parentView.findViewById(R.id.account_rlv);
            permissionRlv.setLayoutManager(new LinearLayoutManager(this));
            permissionRlv.addItemDecoration(divider);
            
            // The adapter works directly on the result's key list, so row positions match indices
            // into keyInfo's keys.
            adapter = new UpdateNearAuthAdapter(R.layout.eos_item_keys_update, info.getResult().getKeys());
            
            View footerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer, null, false);
            AppCompatTextView updatePermissionTv = footerView.findViewById(R.id.update_permission_tv);
            updatePermissionTv.setText(R.string.eos_account_permission_keys_add);
            // The footer row is the only entry point for adding a key.
            updatePermissionTv.setOnClickListener(view -> {
                openAddKey();
            });
            adapter.addFooterView(footerView);
            // Turns off nested scrolling, so the list moves with its surrounding layout instead of
            // scrolling on its own.
            permissionRlv.setNestedScrollingEnabled(false);

            // account_tv copies its text; update_more_tv opens the delete dialog for row i and
            // records that row.
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                int id = view.getId();
                if (id == R.id.account_tv) {

                    copyAccountText((AppCompatTextView) view);

                } else if (id == R.id.update_more_tv) {

                    showDeleteDialog(i);
                    // The dialog does not block, so this assignment runs before any delete can
                    // finish.
                    removePosition = i;

                }
            });
            permissionRlv.setAdapter(adapter);

            mAccountPermissionLl.addView(parentView);
        }
    }

    @Override
    public void submitTraSuccess(String hash) {
        // Removes the row whose delete was requested most recently, then reloads the key list so
        // keyInfo, its block hash and nonces are current.
        adapter.remove(removePosition);
        // The false flag matches the other reloads, which update data through updateAccount.
        presenter.getAccessKeys(walletInfo.getAddress(), false);
    }

    @Override
    public void updateAccount(NearAccountAccessKeyListInfo info) {
        keyInfo = info;
        // Replaces every row with the new list and keeps keyInfo in step with the rows.
        adapter.setNewData(info.getResult().getKeys());
    }

    private void openAddKey() {
        // Passes the account address and the current keyInfo. If no list has loaded yet, keyInfo
        // is null.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/near/nearAddKey")
                .withString("account", walletInfo.getAddress())
                .withSerializable("keyInfo", keyInfo).navigation();
    }

    private void showDeleteDialog(final int position) {

        // A single-option menu; -1 leaves that option unselected until it is tapped.
        String[] sections = new String[]{getString(R.string.eos_account_permission_keys_delete)};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sections);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Starts the password flow for this row and then closes the menu.
                        deleteKey(position);
                        dialog.dismiss();

                    }
                });

        alertDialog.create().show();
    }

    private void deleteKey(final int position) {

        DialogUtils.showPasswordDialog((Context) this, new MessageCallback() {
            @Override
            public void showMessageRes(int error) {
                onError(error);
            }

            @Override
            public void showMessage(String password) {
                showLoading();
                PluginApi pluginApi = presenter.getPluginConfig().getPlugin("near");
                // This local shadows the field: signer and receiver below use the address of
                // AppDataManager's current wallet.
                BaseWalletAbstract walletInfo = AppDataManager.getInstance().getWallet();
                if (pluginApi != null) {
                    pluginApi.verifyPassword(JsParams.buildWalletParams(password, walletInfo), new ZalraLixKeypairCallBack() {

                        @Override
                        public void errorException(ApiException error) {
                            hideLoading();
                            onError(error);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {
                            // the key used for signing cannot delete itself
                            if (keyInfo.getResult().getKeys().get(position).getPublic_key().equals(keypairs.getPublicKey())) {
                                hideLoading();
                                onError(R.string.near_publickey_undelete);
                                return;
                            }

                            String  privateKey = keypairs.getPrivateKey();

                            // The block hash is decoded from Base58, as in the add-key screen.
                            byte[] recentBlockHash = Base58.decode(keyInfo.getResult().getBlock_hash());

                            // nonce of the access key that signs this transaction
                            long nonce = 0;
                            // If several keys match, the last one wins; if none matches, nonce
                            // stays 0, so the transaction nonce is 1.
                            for (NearAccountAccessKeyListInfo.Key key : keyInfo.getResult().getKeys()) {
                                if (key.getPublic_key().equals(keypairs.getPublicKey())) {
                                    nonce = key.getAccess_key().getNonce();
                                }
                            }

                            CryptoUtil.KeyPairFactory.KeyPair2 keyPair = CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode(privateKey));

                            NearTransaction transaction = new NearTransaction();
                            transaction.setSignerId(walletInfo.getAddress());
                            transaction.setPublicKey(new NearPublicKey(keyPair.getPublicKey()));
                            transaction.setReceiverId(walletInfo.getAddress());
                            transaction.setNonce(nonce + 1);
                            transaction.setBlockHash(recentBlockHash);

                            ArrayList<NearAction> list = new ArrayList<>();
                            // The key to delete is the one at the chosen position, Base58-decoded
                            // from keyInfo.
                            list.add(new NearDeleteKeyAction(new NearPublicKey(Base58.decode(keyInfo.getResult().getKeys().get(position).getPublic_key()))));

                            transaction.setActions(list);

                            transaction.sign(keyPair);

                            byte[] rawTx = transaction.getAsHex();

                            String signedRawTx = Base64.toBase64String(rawTx);

                            // The Base64 transaction goes to presenter.deleteAccount, and a
                            // successful send is reported back through submitTraSuccess.
                            presenter.deleteAccount(signedRawTx);

                        }
                    });
                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        });
    }

    private void copyAccountText(AppCompatTextView accountTv) {
        // The copied toast appears only when a clipboard service was returned.
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("title", accountTv.getText());
        if (manager != null) {
            manager.setPrimaryClip(data);
            onCompleted(R.string.copied);
        }
    }
}
