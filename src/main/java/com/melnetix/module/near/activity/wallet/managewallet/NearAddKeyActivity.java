/*
 * Screen that adds a new full-access key to a NEAR account. It takes the account name and a
 * previously loaded access-key list from the launching intent, and it enables the add button only
 * while the input holds text. A throttled click opens a password dialog, and the "near" plugin
 * checks the password and returns the wallet keypair. From that keypair and keyInfo's block hash
 * and nonces, the code builds, signs and Base64-encodes a transaction with one add-key action and
 * passes it to the presenter. When submitTraSuccess is called, it posts a WalletSession of type
 * 666 and closes.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.near.NearAccessKey;
import com.melnetix.module.common.bean.near.NearAccessKeyFullAccessPermission;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyListInfo;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearTransaction;
import com.melnetix.module.common.bean.near.action.NearAction;
import com.melnetix.module.common.bean.near.action.NearAddKeyAction;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.crypto.CryptoUtil;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import com.jakewharton.rxbinding.widget.RxTextView;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import v.k.c.y.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.Base58;
import org.spongycastle.util.encoders.Base64;

/**
 * NearManagePermissionActivity.openAddKey navigates to this path with the "account" and "keyInfo"
 * extras.
 */
@Route(path = "/near/nearAddKey")
public class NearAddKeyActivity extends BaseNearActivity implements NearManageWalletContract.View2 {


    @Inject
    NearManageWalletPresenter<NearManageWalletContract.View2> presenter;

    @BindView(2131428356)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428342)
    Toolbar mToolbar;
    @BindView(2131427894)
    AppCompatEditText mInputKeyEdit;
    @BindView(2131427468)
    AppCompatButton mAddKeyBtn;

    /**
     * The account named here is both signer and receiver; it is read from the "account" extra in
     * initViews.
     */
    private String                        accountName;
    /**
     * Supplies the recent block hash and the per-key nonces used to build the transaction; it is
     * read from the "keyInfo" extra.
     */
    private NearAccountAccessKeyListInfo keyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.near_activity_add_key;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because presenter is null until this call fills
        // it.
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mInputKeyEdit.setHint(R.string.eos_account_permission_keys_add);
        mToolbarTitleTv.setText(R.string.eos_account_permission_keys_add);
        mAddKeyBtn.setText(R.string.add);

        accountName = getIntent().getStringExtra("account");

        keyInfo = (NearAccountAccessKeyListInfo) getIntent().getSerializableExtra("keyInfo");

        // the add button is only enabled while a key has been typed
        RxTextView.textChanges(mInputKeyEdit).compose(bindLifecycle()).subscribe(
                charSequence -> {
                    com.jakewharton.rxbinding.view.RxView.enabled(mAddKeyBtn).call(!"".equals(String.valueOf(charSequence)));
                }
        );

        // throttleFirst lets one click through and then drops further clicks for 2 seconds, so a
        // double tap opens only one password dialog.
        com.jakewharton.rxbinding.view.RxView.clicks(mAddKeyBtn).throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    addKey();
        }
        );
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base teardown, so presenter callbacks no longer reach
        // this view.
        presenter.detachView();
        super.onDestroy();
    }

    private void addKey() {
        DialogUtils.showPasswordDialog((Context) this, new MessageCallback() {
            @Override
            public void showMessageRes(int error) {
                onError(error);
            }

            @Override
            public void showMessage(String password) {
                showLoading();
                // A null plugin skips the whole signing path and goes to the else branch, which
                // shows invaild_plugin.
                PluginApi pluginApi = presenter.getPluginConfig().getPlugin("near");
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

                            String  privateKey = keypairs.getPrivateKey();

                            // The block hash is stored as Base58 text and is decoded to raw bytes
                            // for the transaction.
                            byte[] recentBlockHash = Base58.decode(keyInfo.getResult().getBlock_hash());

                            // nonce of the access key that signs this transaction
                            long nonce = 0;
                            // Finds the stored nonce of the signing key; if several keys match,
                            // the last one wins, and if none matches, nonce stays 0.
                            for (NearAccountAccessKeyListInfo.Key key : keyInfo.getResult().getKeys()) {
                                if (key.getPublic_key().equals(keypairs.getPublicKey())) {
                                    nonce = key.getAccess_key().getNonce();
                                }
                            }

                            // The transaction's public key comes from this decoded private key,
                            // not from the plugin's public-key string.
                            CryptoUtil.KeyPairFactory.KeyPair2 keyPair = CryptoUtil.KeyPairFactory.fromPrivateKey(Base58.decode(privateKey));

                            NearTransaction transaction = new NearTransaction();
                            transaction.setSignerId(accountName);
                            transaction.setPublicKey(new NearPublicKey(keyPair.getPublicKey()));
                            transaction.setReceiverId(accountName);
                            // Example: a signing key with a stored nonce of 41 gives a transaction
                            // nonce of 42, and an unmatched key gives 1.
                            transaction.setNonce(nonce + 1);
                            transaction.setBlockHash(recentBlockHash);

                            ArrayList<NearAction> list = new ArrayList<>();
                            // The typed text is Base58-decoded as the new public key. Text that is
                            // not Base58 clears the loading state and marks the input field.
                            NearPublicKey newPublicKey;
                            try {
                                newPublicKey = new NearPublicKey(Base58.decode(mInputKeyEdit.getText().toString()));
                            } catch (IllegalArgumentException e) {
                                hideLoading();
                                mInputKeyEdit.setError(e.getMessage());
                                return;
                            }
                            // The new key gets a NearAccessKey built from 0L and a full-access
                            // permission.
                            list.add(new NearAddKeyAction(newPublicKey, new NearAccessKey(0L,new NearAccessKeyFullAccessPermission())));

                            transaction.setActions(list);

                            // sign is called only after every field and the action list are set.
                            transaction.sign(keyPair);

                            // getAsHex returns a byte array, and those bytes, not hex text, are
                            // Base64-encoded on the next step.
                            byte[] rawTx = transaction.getAsHex();

                            String signedRawTx = Base64.toBase64String(rawTx);

                            // The encoded add-key transaction goes through the same
                            // presenter.deleteAccount call that the permission screen uses for
                            // deletes.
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

    /**
     * Left empty because this screen does not show a key list.
     */
    @Override
    public void returnAccount(NearAccountAccessKeyListInfo info) {

    }

    @Override
    public void submitTraSuccess(String hash) {
        // Type 666 makes NearManagePermissionActivity reload its key list after 1.5 seconds.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(666));
        finish();
    }

    @Override
    public void updateAccount(NearAccountAccessKeyListInfo info) {

    }

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation and slides this screen out toward the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }
}
