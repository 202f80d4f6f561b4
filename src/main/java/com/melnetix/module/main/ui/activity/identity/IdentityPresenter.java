/*
 * Runs the identity-management screen's actions: revealing an identity's mnemonic behind a
 * password prompt, and detaching a chain wallet from an identity. decodeIdentity feeds the
 * dialog's text into an asynchronous decryption and gives the view both that text and the
 * decrypted result. deleteWallet maps the identity entry's chain number to a wallet bean class and
 * finds the wallet by its bound address through the node config. It then saves the wallet, drops
 * the entry from the identity's added-wallet list, and either removes the active wallet and
 * reports the outcome to the view or posts a WalletSession event. Every getView() call is guarded
 * by isViewAttached, because results can arrive after the view has detached.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Context;
import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.bifrost.BifrostWalletInfoBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria2.Tortaria2WalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.crust.CrustWalletInfoBean;
import com.melnetix.module.common.data.db.model.edgeware.EdgewareWalletInfoBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.ixnevel.IxnevelWalletInfoBean;
import com.melnetix.module.common.data.db.model.kulupu.KulupuWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.statemine.StatemineWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;

import app.callback.MessageCallback;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份管理
 */
public class IdentityPresenter<V extends IdentityManagerContract.IdentityContractView> extends WalletPresenter<V>
        implements IdentityManagerContract.Presenter<V> {

    /**
     * Injected constructor that forwards its three dependencies to WalletPresenter and keeps no
     * state of its own; getContext, getNodeConfig, applyRxSchedulers and the loading and error
     * helpers used below are all inherited.
     */
    @Inject
    public IdentityPresenter(Context context,
                      WalletApi walletApi,
                      PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * Decryption starts only from the dialog's showMessage callback, so no work is done until the
     * dialog hands back text; a resource-id message from the dialog goes to showErrorRes instead
     * and nothing is decrypted.
     */
    @Override
    public void decodeIdentity(IdentityDb db) {
        // The anonymous MessageCallback is the only link between the dialog and this presenter;
        // both of its methods run whenever the dialog chooses to call them.
        DialogUtils.showPasswordDialog(getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                // Error from the dialog itself, such as a rejected entry, reported by resource id;
                // the loading view has not been shown yet on this path, so there is nothing to
                // dismiss.
                showErrorRes(resId);
            }

            @Override
            public void showMessage(String encryptContent) {
                // The loading view is shown before the Rx chain is built; both onError and onNext
                // below dismiss it, so each of those outcomes clears it.
                showLoadingView();
                // decryptMnemonic receives the dialog's text and yields the mnemonic as a String;
                // applyRxSchedulers sets up the presenter's threading before the subscription
                // starts.
                applyRxSchedulers(db.decryptMnemonic(encryptContent)).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Loading is dismissed before the message is shown so the error is not
                        // left hidden behind the progress view.
                        dismissLoading();
                        // The exception's own message is shown unchanged; showErrorMessage is the
                        // presenter's helper, so this path has no isViewAttached check of its own.
                        showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        // The result arrives asynchronously, so the view may be gone by now;
                        // without the check, getView() would be used after detachment.
                        if (isViewAttached()) {
                            // The view gets both the text entered in the dialog and the decrypted
                            // mnemonic, in that order.
                            getView().decodeSuccess(encryptContent, s);
                        }
                    }
                });
            }
        });
    }


    /**
     * Does nothing unless db, info and the node config's active wallet are all non-null. chainNo
     * is matched as an exact string, so "01" or " 1" match no branch, and a chain number with no
     * branch at all falls to the last else, where an unlisted value does nothing. In every branch
     * the order is lookup, save, drop the identity entry, then either removeWallet with a view
     * callback or an EventBus post. mnemonicCode is read only on the chain "25" path.
     */
    @Override
    public void deleteWallet(IdentityInfo info, IdentityDb db, String mnemonicCode) {
        // Read once up front; every branch compares its type and address against this same
        // snapshot.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (db != null && info != null && activeWallet != null) {
            // The chain number arrives as a string; String.valueOf(34) and similar calls below
            // produce the same plain decimal text as the quoted literals, such as "34".
            String chainId = info.getChainNo();
            // Chain "1" pairs with EthWalletInfoBean and active-wallet type 0. In every branch the
            // type is the chain number minus one, as in 1 to 0.
            if ("1".equals(chainId)) {
                // The wallet is looked up by bean class and the identity's bound address; the
                // result goes straight into saveWallet, and its address is read later for the
                // active-wallet comparison.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(EthWalletInfoBean.class, info.getBindAddress());
                // saveWallet's boolean gates everything that follows: on false the identity list,
                // the active wallet and the view are left as they were and no message is shown.
                if (getNodeConfig().saveWallet(bwa)) {

                    // The identity entry is dropped before the active-wallet check, so it is
                    // removed whether or not this wallet is the active one.
                    removeIdentityInfo(db, info);

                    // Both addresses are lower-cased before comparing, so "0xAbC" matches "0xabc".
                    // Only a wallet that is both of type 0 and at the active address goes through
                    // removeWallet.
                    if (activeWallet.getType() == 0
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        // removeWallet returns a raw Pair: first is cast to int, which unboxes an
                        // Integer, so a null first would throw NullPointerException; second is
                        // cast to BaseWalletAbstract only in the 0 case.
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                // Only result code 0 passes pair.second to the view; codes 1 and
                                // others read just pair.first.
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                // Code 1 notifies the view with no wallet object; the view must
                                // fetch the new active wallet itself.
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                // Any code other than 0 or 1, for example 2 or -1, lands here.
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        // Reached when the saved wallet is not the active one, either because the
                        // type differs or the address differs. removeWallet is not called, and a
                        // WalletSession built with 51 goes to EventBus subscribers instead of a
                        // direct view callback.
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("5".equals(chainId)) {
                // Chain "5" uses OntWalletInfoBean and active type 4; the save, identity removal
                // and result handling are the same as for chain "1".
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(OntWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    // Type 4 is chain 5 minus one; with a matching address the three result codes
                    // are handled exactly as above.
                    if (activeWallet.getType() == 4
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        // Same event as the other branches: a non-active wallet saved under chain
                        // "5" gets no view callback.
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("6".equals(chainId)) {
                // Chain "6" uses BtcWalletInfoBean and active type 5; if saveWallet returns false,
                // nothing else in this branch runs.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(BtcWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 5
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("7".equals(chainId)) {
                // Chain "7" uses EsnWalletInfoBean and active type 6.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(EsnWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    // Type 6 with a case-insensitively equal address is the only combination that
                    // calls removeWallet for chain "7".
                    if (activeWallet.getType() == 6
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("14".equals(chainId)) {
                // Chain "14" uses BnbWalletInfoBean and active type 13; note that the chain
                // number, not the type, is what is matched against chainNo.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(BnbWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 13
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("15".equals(chainId)) {
                // Chain "15" uses IrisWalletInfoBean and active type 14; type 14 belongs to this
                // chain, so an active wallet of chain "14" (type 13) never matches here.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(IrisWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 14
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("16".equals(chainId)) {
                // Chain "16" uses CosmosWalletInfoBean and active type 15.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(CosmosWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 15
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("17".equals(chainId)) {
                // Chain "17" uses TortariaWalletInfoBean and active type 16.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(TortariaWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 16
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if (String.valueOf(34).equals(chainId)) {
                // Chain "34" (written as String.valueOf(34)) uses SecretNetworkWalletInfoBean and
                // active type 33.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(SecretNetworkWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 33
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("19001".equals(chainId)) {
                // Chain "19001" uses PelvofenWalletInfoBean and active type 19000; the five-digit
                // chain numbers follow the same minus-one rule.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(PelvofenWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19000
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("19003".equals(chainId)) {
                // Chain "19003" uses EdgewareWalletInfoBean and active type 19002.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(EdgewareWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19002
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("35".equals(chainId)) {
                // Chain "35" uses SolanaWalletInfoBean and active type 34. This branch comes after
                // the five-digit ones, but order does not matter, since every branch tests a
                // different exact string.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(SolanaWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 34
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("39".equals(chainId)) {
                // Chain "39" uses Tortaria2WalletInfoBean and active type 38, separate from chain
                // "17" and TortariaWalletInfoBean.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(Tortaria2WalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 38
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("19007".equals(chainId)) {
                // Chain "19007" uses KulupuWalletInfoBean and active type 19006.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(KulupuWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19006
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }

                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if (String.valueOf(19021).equals(chainId)) {
                // Chain "19021" uses IxnevelWalletInfoBean and active type 19020.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(IxnevelWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19020
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if (String.valueOf(19017).equals(chainId)) {
                // Chain "19017" uses BifrostWalletInfoBean and active type 19016.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(BifrostWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19016
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if (String.valueOf(19015).equals(chainId)) {
                // Chain "19015" uses CrustWalletInfoBean and active type 19014.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(CrustWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19014
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if (String.valueOf(19019).equals(chainId)) {
                // Chain "19019" uses StatemineWalletInfoBean and active type 19018.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(StatemineWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 19018
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else if ("19".equals(chainId)) {
                // Chain "19" uses PolkadotWalletInfoBean and active type 18; it is the last chain
                // with its own branch before the shared table below.
                BaseWalletAbstract bwa = getNodeConfig().findWalletByClass(PolkadotWalletInfoBean.class, info.getBindAddress());
                if (getNodeConfig().saveWallet(bwa)) {

                    removeIdentityInfo(db, info);

                    if (activeWallet.getType() == 18
                            && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {
                        Pair pair = getNodeConfig().removeWallet(bwa);
                        // active wallet deleted
                        if ((int) pair.first == 0) {
                            if (isViewAttached()) {
                                getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                            }
                            // new active wallet
                        } else if ((int) pair.first == 1) {
                            if (isViewAttached()) {
                                getView().returnNewActiveWallet();
                            }
                            // no wallet open no wallet activity
                        } else {
                            if (isViewAttached()) {
                                getView().openNoWalletActivity();
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new WalletSession(51));
                    }
                }
            } else {
                // Six chains share one path here: the bean class is picked first, and the save and
                // active-wallet steps are written once for all of them.
                Pair pair;
                BaseWalletAbstract bwa;
                // Stays null for any chain number not matched below, which makes this whole path
                // do nothing for that chain.
                Class clazz = null;
                // Mapping for this path: "25" DalriTor, "1005" Bsc, "1011" Polygon, "1012" Fantom,
                // "1008" Heco, "1015" Daldalin.
                if (String.valueOf(25).equals(chainId)) {
                    clazz = DalriTorWalletInfoBean.class;
                } else if (String.valueOf(1005).equals(chainId)) {
                    clazz = BscWalletInfoBean.class;
                } else if (String.valueOf(1011).equals(chainId)) {
                    clazz = PolygonWalletInfoBean.class;
                } else if (String.valueOf(1012).equals(chainId)) {
                    clazz = FantomWalletInfoBean.class;
                } else if (String.valueOf(1008).equals(chainId)) {
                    clazz = HecoWalletInfoBean.class;
                } else if (String.valueOf(1015).equals(chainId)) {
                    clazz = DaldalinWalletInfoBean.class;
                }

                // For an unlisted chain number such as "2", clazz is null, so nothing is saved, no
                // identity entry is removed and no event is posted.
                if (clazz != null) {
                    // Unlike the explicit branches, a null result from the lookup is checked for
                    // below instead of being passed straight to saveWallet.
                    bwa = getNodeConfig().findWalletByClass(clazz, info.getBindAddress());

                    // Starts true, so when no wallet is found the identity entry is still removed,
                    // and the null bwa then leads to the event post at the end.
                    boolean isSuccess = true;
                    // Only a found wallet is saved or updated; its concrete class decides which of
                    // the two happens.
                    if (bwa != null) {
                        if (bwa instanceof DalriTorWalletInfoBean) {
                            // Both mnemonics have every space removed before comparing, so "a b c"
                            // matches "abc". On this path mnemonicCode and the stored mnemonic
                            // must both be non-null. A match saves the wallet as the other chains
                            // do; otherwise the wallet is updated with backup 1, wallet type 1 and
                            // the name "dalritor wallet" instead of being saved.
                            if (((DalriTorWalletInfoBean) bwa).getMnemonicCode().replaceAll(" ", "")
                                    .equals(mnemonicCode.replaceAll(" ", ""))) {
                                isSuccess = getNodeConfig().saveWallet(bwa);
                            } else {
                                ((DalriTorWalletInfoBean) bwa).setBackup(1);
                                ((DalriTorWalletInfoBean) bwa).setWalletType(1);
                                ((DalriTorWalletInfoBean) bwa).setWalletName("dalritor wallet");
                                // updateWallet's boolean becomes isSuccess, exactly as
                                // saveWallet's would, so a failed update also skips the identity
                                // removal.
                                isSuccess = getNodeConfig().updateWallet((DalriTorWalletInfoBean) bwa);
                            }
                        } else {
                            // Bsc, Polygon, Fantom, Heco and Daldalin wallets are saved directly,
                            // with no mnemonic comparison; mnemonicCode is ignored for them.
                            isSuccess = getNodeConfig().saveWallet(bwa);
                        }
                    }

                    // A false from saveWallet or updateWallet stops here silently, as in the
                    // explicit branches.
                    if (isSuccess) {

                        // The identity entry is removed before the active-wallet check, the same
                        // order as the other branches.
                        removeIdentityInfo(db, info);

                        // A wallet must have been found, the type must belong to this chain and
                        // the address must match before removeWallet runs. Type is again chain number minus one: 25 to 24, 1005 to 1004,
                        // 1011 to 1010, 1012 to 1011, 1008 to 1007, 1015 to 1014. So type 1011
                        // belongs to chain "1012", not chain "1011".
                        if (bwa != null
                                && (activeWallet.getType() == 24 ||
                                activeWallet.getType() == 1004 ||
                                activeWallet.getType() == 1010 ||
                                activeWallet.getType() == 1011 ||
                                activeWallet.getType() == 1007 ||
                                activeWallet.getType() == 1014)
                                && activeWallet.getType() == Integer.parseInt(chainId) - 1
                                && activeWallet.getAddress().toLowerCase().equals(bwa.getAddress().toLowerCase())) {

                            // Worked case: chain "1008" with an active wallet of type 1007. 1007
                            // is in the type list, Integer.parseInt("1008") - 1 is 1007, so only
                            // the address comparison remains. Because && short-circuits, parseInt
                            // runs only after the type list check passes, and chainId here is
                            // always one of the six numeric strings.
                            pair = getNodeConfig().removeWallet(bwa);
                            // active wallet deleted
                            if ((int) pair.first == 0) {
                                // Result code 0 hands pair.second to the view, the same contract
                                // as the explicit branches.
                                if (isViewAttached()) {
                                    getView().returnDeleteWalletSuccess((BaseWalletAbstract) pair.second);
                                }
                                // new active wallet
                            } else if ((int) pair.first == 1) {
                                if (isViewAttached()) {
                                    // Code 1 again carries no wallet object to the view.
                                    getView().returnNewActiveWallet();
                                }
                                // no wallet open no wallet activity
                            } else {
                                if (isViewAttached()) {
                                    // Any other result code opens the no-wallet screen.
                                    getView().openNoWalletActivity();
                                }
                            }

                        } else {
                            // Also reached when no wallet was found (bwa null), so a missing
                            // wallet still removes the identity entry and posts the event.
                            EventBus.getDefault().post(new WalletSession(51));
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes info from the identity's added-wallet list and saves the identity only if something
     * was actually removed, so calling it for an entry that is absent does no write.
     */
    private void removeIdentityInfo(IdentityDb db, IdentityInfo info) {
        // The list comes from the db object; the code below changes this list and then hands db to
        // saveIdentity.
        List<IdentityInfo> added = db.getAddedWallets();
        // A null or empty list, or one without an equal entry, skips both the removal and the
        // save; contains uses IdentityInfo.equals to decide a match.
        if (added != null && !added.isEmpty() && added.contains(info)) {
            // List.remove(Object) removes only the first equal element, so a duplicate entry for
            // the same wallet would stay in the list.
            added.remove(info);
            // Saved right after the removal; every deleteWallet branch relies on this to keep the
            // stored identity in step with the wallet it just saved.
            getNodeConfig().saveIdentity(db);
        }
    }

}
