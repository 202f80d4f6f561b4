package app.soltarix.transfer;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.chain.error.ChainException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.soltarix.SoltaRixManager;
import app.wallet.core.common.http.exception.ApiException;

public class SoltaRixBackUpPresenterImpl<V extends SoltaRixBackUpContract.SoltaRixBackUpView> extends WalletPresenter<V>
        implements SoltaRixBackUpContract.SoltaRixBackUpPresenter<V> {

    private static final String DEFAULT_PERMISSION = "active";

    private BaseWalletAbstract account;
    private SoltaRixKeysInfoBean keyInfo;
    private String permission;
    private boolean needsRefresh;

    @Inject
    public SoltaRixBackUpPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void loadAccountPermission(BaseWalletAbstract account) {
        loadAccountPermission(account, true);
    }

    @Override
    public void loadAccountPermission(final BaseWalletAbstract account, final boolean verifyPassword) {
        if (account == null) return;
        boolean sameAccount = this.account != null && account.getAddress() != null
                && account.getAddress().equals(this.account.getAddress());
        if (sameAccount && permission != null && keyInfo != null && !needsRefresh) {
            onPermissionLoaded(verifyPassword);
            return;
        }
        this.account = account;
        this.keyInfo = null;
        this.permission = null;
        needsRefresh = false;
        applyRxSchedulers(SoltaRixManager.getInstance().getApi().getAccount(account.getAddress())
                .map(response -> findPermission(account, response)))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleErrorWithToast(e);
                        if (isViewAttached()) {
                            getView().returnNegativeFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String name) {
                        if (account != SoltaRixBackUpPresenterImpl.this.account) return;
                        KeypairsBean keypairs = account.getKeypairs();
                        if (keypairs != null && keypairs.getPublicKey() != null) {
                            keyInfo = new SoltaRixKeysInfoBean(null, keypairs.getPublicKey(),
                                    keypairs.getEncodePrivateKey(), account.getAddress(), keypairs.getEncodeMnemonic());
                        }
                        permission = name;
                        onPermissionLoaded(verifyPassword);
                    }
                });
    }

    private void onPermissionLoaded(boolean verifyPassword) {
        if (isViewAttached()) {
            getView().returnPermission(permission, keyInfo != null ? keyInfo.getPublicKey() : null);
        }
        if (verifyPassword && keyInfo != null) {
            PayPasswordManager.getInstance().verifyPassword(getContext(), account.getBlockchain(), account.getAddress(),
                    account.getWalletType(), new PayPasswordManager.PasswordCallback() {
                        @Override
                        public void onPassword(String password) {
                            backUp(password, BackUpWay.PrivateKey);
                        }

                        @Override
                        public void onNoPassword() {
                            askPassword();
                        }

                        @Override
                        public void onError3(String info) {
                            if (isViewAttached()) {
                                getView().returnNegativeFailed(info);
                            }
                        }
                    });
        }
    }

    private void askPassword() {
        if (getContext() == null || !isViewAttached()) return;
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                SoltaRixBackUpPresenterImpl.this.showErrorRes(resId);
            }

            @Override
            public void showMessage(String password) {
                backUp(password, BackUpWay.PrivateKey);
            }
        });
    }

    private String findPermission(BaseWalletAbstract account, GetAccountResponse response) {
        KeypairsBean keypairs = account.getKeypairs();
        if (keypairs == null || keypairs.getPublicKey() == null) {
            return DEFAULT_PERMISSION;
        }
        SoltaRixKeysInfoBean stored = new SoltaRixKeysInfoBean(null, keypairs.getPublicKey(),
                keypairs.getEncodePrivateKey(), account.getAddress(), keypairs.getEncodeMnemonic());
        if (response != null && response.getPermissions() != null) {
            for (Permissions perms : response.getPermissions()) {
                List<Keys> keys = perms.getRequired_auth().getKeys();
                if (keys == null) continue;
                for (Keys key : keys) {
                    if (key.getKey().equalsIgnoreCase(stored.getPublicKey())) {
                        return perms.getPerm_name();
                    }
                }
            }
        }
        return DEFAULT_PERMISSION;
    }

    @Override
    public void backUp(final String password, final BackUpWay way) {
        if (keyInfo == null) return;
        showLoadingView();
        applyRxSchedulers(keyInfo.getWalletKeypairByAddress(password))
                .subscribe(newSubscriber(new ResponseCallback<WalletKeypairBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                        if (isViewAttached()) {
                            getView().returnNegativeFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WalletKeypairBean keypair) {
                        if (!isViewAttached()) return;
                        if (way.getType() == BackUpWay.DeleteWallet.getType()) {
                            if (account instanceof SoltaRixAccountBean) {
                                getView().showDeleteWalletDialog((SoltaRixAccountBean) account);
                            }
                        } else if (way.getType() == BackUpWay.Mnemonic.getType()) {
                            getView().openSoltaRixBackUpPrivateKeyActivity(keypair.getMnemonic(), password);
                        } else {
                            getView().openSoltaRixBackUpPrivateKeyActivity(keypair.getPrivateKey(), password);
                        }
                    }
                }));
    }
}
