/*
 * Imports a chain account into local wallet storage. It asks the FT repository for the account's
 * data, opens the user's keystore, private key or encrypted input through WalletImporter, stores
 * the resulting wallet, and then either tells the view to open the main screen or shows an error.
 * The account-name paths first fetch the account's authors and then hand off to the methods that
 * compare an author's owner key with the imported key. Successful imports pass through saveWallet,
 * which replaces any wallet with the same name and adds a fixed token entry. handleImportResult
 * then maps the outcome to navigation or a message.
 */
package com.melnetix.module.ft.ui.wallet.importwallet.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.MemoryWalletInfoType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.bean.ft.FtAccountIsExistBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.widgets.wallet.WalletImporter;

import rx.functions.Func1;

import java.util.List;

import javax.inject.Inject;

import app.callback.FlagCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.PayPasswordManager;
import app.remote.api.WalletApi;
import app.ft.FtManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import lib.kit.core.res.R;

public class ImportWalletPresenter<V extends ImportWalletContract.View2> extends WalletPresenter<V> implements ImportWalletContract.Presenter<V> {

    @Inject
    public ImportWalletPresenter(Context context, WalletApi walletServiceApi, PluginProvider pluginProvider) {
        super(context, walletServiceApi, pluginProvider);
    }

    @Override
    public void checkAccountExists(String accountName, FlagCallback flagCallback) {
        // Like each public entry point here, this returns without doing anything when no view is
        // attached, so no loading view is started for a screen that is gone.
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(FtManager.getInstance().getRepository().isAccountExist(accountName))
                .subscribe(newSubscriber(new ResponseCallback<FtAccountIsExistBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        String errorMsg = e.getMessage();
                        // A failure message containing "unknown key" gets the same not-exist
                        // warning as a false result. Any other failure goes to handleEosError.
                        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("unknown key")) {
                            showErrorRes(R.string.ft_account_import_warning_not_exist);
                        } else {
                            handleEosError(e);
                        }
                    }

                    @Override
                    public void onNext(FtAccountIsExistBean accountIsExistBean) {
                        // Only a true result reaches the caller, through setEnabled(true). A false
                        // result shows the warning instead, so the callback is never told false.
                        if (accountIsExistBean.isResult()) {
                            flagCallback.setEnabled(true);
                        } else {
                            showErrorRes(R.string.ft_account_import_warning_not_exist);
                        }
                    }
                }));
    }

    @Override
    public void importByAccountName(String keystore, String password, String accountName) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        // The keystore and password are not touched until the account's authors arrive, so a wrong
        // password is only noticed after this lookup succeeds.
        applyRxSchedulers(FtManager.getInstance().getRepository().getAccountInfo(accountName))
                .subscribe(newSubscriber(new ResponseCallback<FtAccountInfoBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                        // The fetched authors list is passed with the untouched keystore to
                        // checkAuthorsAndImport, which opens the keystore with the password and
                        // compares keys. Nothing is imported when the response is null.
                        if (ftAccountInfoBean != null) {
                            List<FtAccountInfoBean.Authors> authorsList = ftAccountInfoBean.getResult().getAuthors();
                            checkAuthorsAndImport(keystore, password, accountName, authorsList);
                        }
                    }

                }));
    }

    @Override
    public void importAccount(String privatekey, String password, String walletName, String accountName, boolean isCreated) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(FtManager.getInstance().getRepository().getAccountInfo(accountName))
                .subscribe(newSubscriber(new ResponseCallback<FtAccountInfoBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                        // Same hand-off as in importByAccountName, but to
                        // importAccountWithAuthors, with walletName and isCreated forwarded
                        // unchanged.
                        if (ftAccountInfoBean != null) {
                            List<FtAccountInfoBean.Authors> authorsList = ftAccountInfoBean.getResult().getAuthors();
                            importAccountWithAuthors(privatekey, password, walletName, accountName, isCreated, authorsList);
                        }
                    }

                }));
    }

    @Override
    public void verifyOwnerAndImport(String publicKey, String accountName, String password, String privateKey) {
        if (!isViewAttached()) {
            return;
        }
        showLoadingView();
        applyRxSchedulers(FtManager.getInstance().getRepository().getAccountInfo(accountName))
                .subscribe(newSubscriber(new ResponseCallback<FtAccountInfoBean>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        handleEosError(e);
                    }

                    @Override
                    public void onNext(FtAccountInfoBean ftAccountInfoBean) {

                        if (ftAccountInfoBean != null) {
                            List<FtAccountInfoBean.Authors> authorsList = ftAccountInfoBean.getResult().getAuthors();
                            // only the first author is compared
                            for (FtAccountInfoBean.Authors authors : authorsList) {
                                String owner = authors.getOwner();
                                // On a match, the import continues with the private key, not the
                                // public key that was just compared. On a mismatch, the key is
                                // reported invalid and nothing is stored. An empty authors list
                                // leads to neither.
                                if (owner.equals(publicKey)) {
                                    importWalletByKeystore(privateKey, password, accountName);
                                } else {
                                    showErrorRes(R.string.private_key_invalid);
                                }
                                break;
                            }
                        }
                    }

                }));
    }


    @Override
    public void importWalletByKeystore(String keystore, String password, String accountName) {
        if (!isViewAttached()) {
            return;
        }

        // Unlike the repository lookups, this path starts no loading view. The wallet is stored
        // inside the map step, so onNext sees only the outcome of saveWallet.
        applyRxSchedulers(WalletImporter.importPrivateKey(keystore, null, password).map(new Func1<FTWalletInfoBean, MemoryWalletInfoType>() {
            @Override
            public MemoryWalletInfoType call(FTWalletInfoBean walletInfoBean) {
                return saveWallet(walletInfoBean, accountName, 2);
            }
        })).subscribe(new BaseSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(MemoryWalletInfoType ftWalletInfoBean) {
               handleImportResult(ftWalletInfoBean);
            }
        });
    }

    @Override
    public void checkAuthorsAndImport(String keystore, String password, String accountName, List<FtAccountInfoBean.Authors> authorsList) {
        if (!isViewAttached()) {
            return;
        }
        // A one-element array lets the map callback record a mismatch that onNext reads later,
        // since a plain local cannot be assigned from inside the anonymous class. map runs before
        // onNext for the same item, so the flag is set before it is read.
        final boolean[] ownerMismatch = {false};
        applyRxSchedulers(WalletImporter.importKeystoreFromJson(keystore, password).map(new Func1<Pair<FTWalletInfoBean, KeypairsBean>, MemoryWalletInfoType>() {

            @Override
            public MemoryWalletInfoType call(Pair<FTWalletInfoBean, KeypairsBean> pair) {
                MemoryWalletInfoType infoBean = null;
                FTWalletInfoBean walletInfoBean = pair.first;
                for (FtAccountInfoBean.Authors authors : authorsList) {
                    String owner = authors.getOwner();
                    // With an empty authors list, the loop never runs, the flag stays false and
                    // null is returned, so onNext ends in the save-failed message through
                    // handleImportResult.
                    if (owner.equals(walletInfoBean.getPublicKey())) {
                        infoBean = saveWallet(walletInfoBean, accountName, 1);
                    } else {
                        ownerMismatch[0] = true;
                    }
                    break;
                }
                return infoBean;
            }

        })).subscribe(new BaseSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(MemoryWalletInfoType walletInfoBean) {
                // The mismatch check comes first because a mismatch also yields null, which
                // handleImportResult would otherwise report as a failed save.
                if (ownerMismatch[0]) {
                    showErrorRes(R.string.ft_account_import_warning_not_exist);
                } else {
                    handleImportResult(walletInfoBean);
                }
            }
        });
    }

    @Override
    public void importAccountWithAuthors(String privatekey, String password, String walletName, String accountName, boolean isCreated, List<FtAccountInfoBean.Authors> authorsList) {
        if (!isViewAttached()) {
            return;
        }
        final boolean[] ownerMismatch = {false};
        // Follows the same flow as checkAuthorsAndImport, but the input is opened with
        // importEncryptedMnemonic and isCreated is forwarded to it.
        applyRxSchedulers(WalletImporter.importEncryptedMnemonic(privatekey, password, isCreated).map(new Func1<Pair<FTWalletInfoBean, KeypairsBean>, MemoryWalletInfoType>() {

            @Override
            public MemoryWalletInfoType call(Pair<FTWalletInfoBean, KeypairsBean> pair) {
                MemoryWalletInfoType infoBean = null;
                FTWalletInfoBean walletInfoBean = pair.first;
                for (FtAccountInfoBean.Authors authors : authorsList) {
                    String owner = authors.getOwner();
                    if (owner.equals(walletInfoBean.getPublicKey())) {
                        infoBean = saveWallet(walletInfoBean, accountName, 3);
                    } else {
                        ownerMismatch[0] = true;
                    }
                    break;
                }
                return infoBean;
            }

        })).subscribe(new BaseSubscriber<MemoryWalletInfoType>(getContext()) {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(MemoryWalletInfoType walletInfoBean) {
                if (ownerMismatch[0]) {
                    showErrorRes(R.string.ft_account_import_warning_not_exist);
                } else {
                    handleImportResult(walletInfoBean);
                }
            }

        });
    }


    /**
     * Stores the wallet under the given name. It returns a type-1 result on success, and null when
     * the wallet or node config is missing or any store step fails.
     */
    private MemoryWalletInfoType saveWallet(FTWalletInfoBean walletInfoBean, String walletName, int type) {
        if (walletInfoBean != null && getNodeConfig() != null) {
            // The empty payment password is written before any of the checks below and stays in
            // place whichever way they end.
            PayPasswordManager.getInstance().savePassword(getContext(), walletInfoBean.getBlockchain(), walletInfoBean.getAddress(), "");
            // An existing FT wallet with the same name is deleted first and kept in
            // baseWalletAbstract, so it can be written back if the new wallet cannot be fully
            // stored.
            BaseWalletAbstract baseWalletAbstract = getNodeConfig().findWalletByClass(FTWalletInfoBean.class, walletName);
            if (baseWalletAbstract != null) {
                getNodeConfig().deleteWallet(baseWalletAbstract);
            }
            walletInfoBean.setWalletName(walletName);
            boolean saveResult = getNodeConfig().saveWallet(walletInfoBean);
            if (saveResult) {
                // The token entry has fixed values and is linked to the new wallet by setTmId,
                // which reads the wallet's id after saveWallet has run.
                TokenMarketBean tokenMarketBean = new TokenMarketBean();
                tokenMarketBean.setAlias("FT");
                tokenMarketBean.setSymbol("FT");
                tokenMarketBean.setName("ftoken");
                tokenMarketBean.setPosition(0);
                tokenMarketBean.setType(21);
                tokenMarketBean.setTokenId(String.valueOf(2));
                tokenMarketBean.setImg("http://doc.wallet.example/token-logo/21_FT_ftoken.png");
                tokenMarketBean.setTmId(walletInfoBean.getId());
                boolean saveMarketResult = getNodeConfig().saveTokenMarket(tokenMarketBean);
                if (saveMarketResult) {
                    // The new wallet becomes active only when both it and its token entry are
                    // stored, and only then is the result type 1, which handleImportResult treats
                    // as success.
                    setActiveWallet(new ActiveWallet(20, walletName));
                    return new MemoryWalletInfoType(walletInfoBean, 1);
                } else {
                    // roll back the wallet when its token entry could not be stored
                    getNodeConfig().deleteWallet(walletInfoBean);
                }
            }
            // Reached when either save failed. The previous same-named wallet is written back, so
            // a failed import leaves it in place.
            if (baseWalletAbstract != null) {
                // put back the wallet that this import was to replace
                getNodeConfig().saveWallet((FTWalletInfoBean) baseWalletAbstract);
            }
        }

        return null;
    }




    /**
     * Maps a save outcome to the view. Type 1 opens the main screen when a view is attached, any
     * other type shows the already-existing message, and null shows the save-failed message.
     */
    private void handleImportResult(MemoryWalletInfoType walletInfoBean) {
        if (walletInfoBean != null) {
            if (walletInfoBean.getType() == 1) {
                // The return below runs whether or not a view is attached, so a type-1 result
                // never falls through to the save-failed message.
                if (isViewAttached())
                    getView().openMainActivity(walletInfoBean.getFTWalletInfoBean());
                    return;
            } else {
                showErrorRes(R.string.wallet_is_already_existing);
                return;
            }
        }
        showErrorRes(R.string.save_wallet_failed);
        return;
    }

}
