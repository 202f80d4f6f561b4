/*
 * Presenter for the transfer screen that fetches data and passes results to the attached view.
 * Account info and name resolution run as Rx observables through applyRxSchedulers. Balance
 * queries go through the plugin chosen for the current block chain. The native-plus-token load
 * chains two calls and fetches the token balance only after the native balance arrives. Each
 * result path checks isViewAttached before touching the view, and each failure path shown sends
 * null, so views must treat null as failure.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.rns.resolver.Rns;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.rsk.R;

import java.util.List;

import javax.inject.Inject;

import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

import rx.Observable;

public class RskTransferPresenter<V extends RskTransferContract.View2> extends WalletPresenter<V> implements RskTransferContract.Presenter<V> {

    @Inject
    public RskTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public RskWalletInfoBean getActiveRskWallet() {
        // Delegates to getActiveRskWalletAlt; which wallet is returned is decided there.
        return getActiveRskWalletAlt();
    }

    @Override
    public void getAddressInfo(String address, String contactName) {
        // With no node configuration, nothing is requested and the view gets no callback at all,
        // unlike the failure path below, which sends null.
        if (getNodeConfig() == null)
            return;

        // Requests only while a view is attached; each callback checks again because the view may
        // detach before the response arrives.
        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getAddressInfo(address, contactName))
                    .subscribe(new BaseSubscriber<AddressInfo>() {
                        @Override
                        public void onFailure(ApiException exception) {
                            // The toast appears even if the view has since detached;
                            // getAddressInfoSuccess(null) is the view's failure signal.
                            RskTransferPresenter.this.handleErrorWithToast(exception);
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                                getView().getAddressInfoSuccess(addressInfo);
                            }
                        }
                    });
        }
    }

    public void resolveRnsAddress(String rns) {
        // Builds a deferred observable: the name check and the lookup run only on subscribe, on
        // the schedulers applyRxSchedulers sets.
        applyRxSchedulers(Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {

                // The suffix test is a substring check: name.rsk passes it and name.eth does not.
                // A rejected name is sent as an error with no message.
                if (!Rns.isValidName(rns) || !rns.contains(".rsk")) {
                    subscriber.onError(new Throwable());
                } else {
                    // Builds a new web3j client for each resolution, pointed at the URL from
                    // getPoint(1003) and using the web3 HTTP client from buildWeb3HttpClient.
                    Rns rnsAddressService = new Rns(Web3jFactory.build(new HttpService(getPoint(1003).getUrl(), buildWeb3HttpClient(), false)));
                    String address = rnsAddressService.resolve(rns);
                    subscriber.onNext(address);
                    subscriber.onCompleted();
                }
            } catch (Exception error) {
                // Any exception from building the client or resolving the name is sent to onError
                // rather than thrown out of the observable.
                subscriber.onError(error);
            }
        })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onFailure(ApiException exception) {
                super.onFailure(exception);
                // Whatever the cause, the user sees the same invalid-name message and the view
                // receives null.
                RskTransferPresenter.this.showErrorMessage(RskTransferPresenter.this.getContext().getString(R.string.please_input_validens));
                if (isViewAttached()) {
                    getView().returnRNSAddress(null);
                }
            }

            @Override
            public void onNext(String address) {
                super.onCompleted();
                // A null or empty resolved address is dropped without a callback, so the view
                // hears nothing in that case.
                if (!TextUtils.isEmpty(address) && isViewAttached()) {
                    getView().returnRNSAddress(address);
                }
            }
        });
    }

    @Override
    public List<ContactAddressBean> getContacts(String address) {
        // Returns null, not an empty list, when there is no node configuration; matching is
        // limited to the current block chain.
        return getNodeConfig() != null ? getNodeConfig().findContactsByNameAndAddress(address, AppDataManager.getInstance().getBlockChain().getBlockChain()) : null;
    }

    @Override
    public void loadRskBalance(TokenMarketBean tokenMarketBean) {
        String address = getActiveWalletAddress();
        // Fetches only the native balance (no token address) and reports it through
        // returnRskAndTokenBalance with an empty token balance; unlike the combined load, errors
        // here show no toast.
        getPluginConfig().getPlugin(AppDataManager.getInstance().getBlockChain().getBlockChain()).getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), address, null), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException e) {
                if (isViewAttached()) {
                    getView().returnRskAndTokenBalance(null);
                }
            }

            @Override
            public void getBalance(String s) {
                EthAndTokenBalance erc20AndTokenBalance = new EthAndTokenBalance(s, "");
                if (isViewAttached()) {
                    getView().returnRskAndTokenBalance(erc20AndTokenBalance);
                }
            }
        });
    }

    @Override
    public void loadRskAndTokenBalance(TokenMarketBean tokenMarketBean) {
        String address = getActiveWalletAddress();
        Plugin plugin = getPluginConfig().getPlugin(AppDataManager.getInstance().getBlockChain().getBlockChain());
        // One balance object is shared by both nested callbacks: the outer call fills the native
        // balance, the inner call the token balance, and the view gets it only when both succeed.
        EthAndTokenBalance erc20AndTokenBalance = new EthAndTokenBalance();
        plugin.getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), address, null), new ZalraLixBalanceCallBack() {
            @Override
            public void errorException(ApiException e) {
                handleErrorWithToast(e);
                if (isViewAttached()) {
                    getView().returnRskAndTokenBalance(null);
                }
            }

            @Override
            public void getBalance(String s) {
                erc20AndTokenBalance.setEthBalance(s);
                // The second request names the token contract through
                // tokenMarketBean.getAddress(), so tokenMarketBean must be non-null or this throws
                // once the first balance arrives.
                plugin.getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), address, tokenMarketBean.getAddress()), new ZalraLixBalanceCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        // A token failure after a native success still reports null, which
                        // discards the native balance already fetched.
                        handleErrorWithToast(e);
                        if (isViewAttached()) {
                            getView().returnRskAndTokenBalance(null);
                        }
                    }

                    @Override
                    public void getBalance(String s) {
                        erc20AndTokenBalance.setTokenBalance(s);
                        if (isViewAttached()) {
                            getView().returnRskAndTokenBalance(erc20AndTokenBalance);
                        }
                    }
                });
            }
        });
    }
}
