/*
 * Deletes a stored ENU account and, when it was the active wallet, picks a replacement active
 * wallet from the remaining stored wallets, then reports an outcome code to the view. It also
 * fetches account details over EOS RPC and passes them to the view through returnAccount. The
 * deletion and wallet switch run even with no view attached. Only the view callbacks are guarded
 * by isViewAttached. The replacement search probes wallet classes in a fixed order and takes the
 * first entry of the first non-empty list. When every list is empty, it resets the lock and clears
 * the active wallet.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;

import rx.Observable;

import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.wallet.core.common.data.network.eos.EosRpcService;
import v.k.c.i.R;

/**
 * Generic over the view, so any View2 implementation can be attached. Node config access,
 * active-wallet state, error display and the Rx helpers used below are inherited rather than
 * defined here.
 */
public class EnuDeleteWalletPresenter<V extends EnuManageWalletContract.View2>
        extends WalletPresenter<V>
        implements EnuManageWalletContract.Presenter<V>{


    /**
     * All three injected dependencies go straight to WalletPresenter; this class keeps no fields
     * of its own.
     */
    @Inject
    public EnuDeleteWalletPresenter(Context context, WalletApi walletApi, PluginProvider provider) {
        super(context, walletApi, provider);
    }


    /**
     * Does nothing when walletBean is null or when there is no active ENU wallet; in that case no
     * deletion happens and the view gets no callback. Whether the deleted account is the active
     * one is decided by comparing account names, not references.
     */
    @Override
    public void deleteWallet(EnuAccountBean walletBean) {
        if (walletBean != null) {
            EnuAccountBean activeWallet = getActiveEnuWallet();
            if (activeWallet != null) {
                // When the node config reports failure, the view gets the delete_wallet_failed
                // error and the active wallet is left unchanged.
                if (getNodeConfig().deleteWallet(walletBean)) {
                    // Only deleting the active account forces a switch; deleting any other account
                    // goes to the code 3 branch below.
                    if (walletBean.getAccountName().equals(activeWallet.getAccountName())) {
                        // 切换钱包
                        List<EnuAccountBean> walletModels = getNodeConfig().findWalletsByClass(EnuAccountBean.class);
                        if (walletModels != null && !walletModels.isEmpty()) {
                            // 切换到另一个 enu wallet
                            EnuAccountBean walletBean1 = walletModels.get(0);
                            // Example: with ENU accounts A (active) and B stored, deleting A makes
                            // B active with first argument 10 and sends code 0 together with B.
                            // This is the only branch that hands a bean to the view.
                            setActiveWallet(new ActiveWallet(10, walletBean1.getAddress()));
                            if (isViewAttached()) {
                                getView().returnDeleteSuccess(0, walletBean1);
                            }
                        } else {
                            // From here each fallback class is tried in turn: EOS, ETH, NEO,
                            // SoltaRix, ONT, BTC, ESN. The first non-empty list wins, its first
                            // entry becomes active, and every one of these branches reports code 1
                            // with a null bean.
                            List<EosAccountBean> eosAccountBeans = getNodeConfig().findWalletsByClass(EosAccountBean.class);
                            if (eosAccountBeans != null && !eosAccountBeans.isEmpty()) {
                                // 切换到另一个 eos wallet
                                EosAccountBean walletBean1 = eosAccountBeans.get(0);
                                // Each wallet class is paired with its own first ActiveWallet
                                // argument (2 here; 0 for ETH, 1 for NEO, then 3, 4, 5, 6 for
                                // SoltaRix, ONT, BTC, ESN). Editing a branch must keep its class
                                // and number together.
                                setActiveWallet(new ActiveWallet(2, walletBean1.getAddress()));
                                if (isViewAttached()) {
                                    getView().returnDeleteSuccess(1, null);
                                }
                            } else {
                                List<EthWalletInfoBean> walletModels1 = getNodeConfig().findWalletsByClass(EthWalletInfoBean.class);
                                if (walletModels1 != null && !walletModels1.isEmpty()) {
                                    // 切换到另一个 eth wallet
                                    EthWalletInfoBean walletBean1 = walletModels1.get(0);
                                    setActiveWallet(new ActiveWallet(0, walletBean1.getAddress()));
                                    if (isViewAttached()) {
                                        getView().returnDeleteSuccess(1, null);
                                    }
                                } else {
                                    List<NeoWalletInfoBean> walletModels2 = getNodeConfig().findWalletsByClass(NeoWalletInfoBean.class);
                                    if (walletModels2 != null && !walletModels2.isEmpty()) {
                                        // 切换到另一个 neo wallet
                                        NeoWalletInfoBean walletBean1 = walletModels2.get(0);
                                        setActiveWallet(new ActiveWallet(1, walletBean1.getAddress()));
                                        if (isViewAttached()) {
                                            getView().returnDeleteSuccess(1, null);
                                        }
                                    } else {
                                        List<SoltaRixAccountBean> walletModels22 = getNodeConfig().findWalletsByClass(SoltaRixAccountBean.class);
                                        if (walletModels22 != null && !walletModels22.isEmpty()) {
                                            // 切换到另一个 eos force wallet
                                            SoltaRixAccountBean walletBean1 = walletModels22.get(0);
                                            setActiveWallet(new ActiveWallet(3, walletBean1.getAddress()));
                                            if (isViewAttached()) {
                                                getView().returnDeleteSuccess(1, null);
                                            }
                                        } else {
                                            List<OntWalletInfoBean> ontWallets = getNodeConfig().findWalletsByClass(OntWalletInfoBean.class);
                                            if (ontWallets != null && !ontWallets.isEmpty()) {
                                                // 切换到另一个 ont wallet
                                                OntWalletInfoBean walletBean1 = ontWallets.get(0);
                                                setActiveWallet(new ActiveWallet(4, walletBean1.getAddress()));
                                                if (isViewAttached()) {
                                                    getView().returnDeleteSuccess(1, null);
                                                }
                                            } else {
                                                List<BtcWalletInfoBean> btcWallets = getNodeConfig().findWalletsByClass(BtcWalletInfoBean.class);
                                                if (btcWallets != null && !btcWallets.isEmpty()) {
                                                    // 切换到另一个 btc wallet
                                                    BtcWalletInfoBean walletBean1 = btcWallets.get(0);
                                                    setActiveWallet(new ActiveWallet(5, walletBean1.getAddress()));
                                                    if (isViewAttached()) {
                                                        getView().returnDeleteSuccess(1, null);
                                                    }
                                                } else {
                                                    List<EsnWalletInfoBean> esnWallets = getNodeConfig().findWalletsByClass(EsnWalletInfoBean.class);
                                                    if (esnWallets != null && !esnWallets.isEmpty()) {
                                                        // 切换到另一个 esn wallet
                                                        EsnWalletInfoBean walletBean1 = esnWallets.get(0);
                                                        setActiveWallet(new ActiveWallet(6, walletBean1.getAddress()));
                                                        if (isViewAttached()) {
                                                            getView().returnDeleteSuccess(1, null);
                                                        }
                                                    } else {
                                                        // Reached only when no wallet of any probed class
                                                        // remains. The lock is reset to Lock.defInit(), the
                                                        // active wallet is set to null, and code 2 tells the
                                                        // view nothing is left.
                                                        getNodeConfig().setLock(Lock.defInit());
                                                        setActiveWallet((ActiveWallet) null);
                                                        if (isViewAttached()) {
                                                            getView().returnDeleteSuccess(2, null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // The deleted account was not the active one, so the active wallet stays
                        // as it is and the view gets code 3.
                        if (isViewAttached()) {
                            getView().returnDeleteSuccess(3, null);
                        }
                    }
                } else {
                    showErrorRes(R.string.delete_wallet_failed);
                }
            }

        }
    }

    /**
     * Silently skipped when accountBean is null or no view is attached. Otherwise it shows the
     * loading view and requests the account by name from the shared EosRpcService instance.
     */
    @Override
    public void fetchAccount(EnuAccountBean accountBean) {
        if (accountBean != null && isViewAttached()) {
            showLoadingView();
            Observable<GetAccountResponse> getAccount =
                    EosRpcService.getInstance().getApi().getAccount(accountBean.getAccountName());
            // applyRxSchedulers and newSubscriber come from the base presenter; this callback only
            // adds error forwarding and result delivery.
            applyRxSchedulers(getAccount).subscribe(newSubscriber(new ResponseCallback<GetAccountResponse>() {
                @Override
                public void onSubscribe(ChainException e) {
                    super.onSubscribe(e);
                    handleEosError(e);
                }

                @Override
                public void onNext(GetAccountResponse getAccountResponse) {
                    // Checked again because the response arrives asynchronously and the view may
                    // have detached in the meantime.
                    if (isViewAttached()) {
                        getView().returnAccount(getAccountResponse);
                    }
                }
            }));
        }
    }
}
