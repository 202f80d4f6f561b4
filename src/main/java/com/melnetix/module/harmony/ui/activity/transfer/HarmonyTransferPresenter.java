/*
 * Runs the transfer screen's remote lookups and reports the results to the attached view. These
 * are a native balance from a chosen RPC endpoint, a token balance through a contract call,
 * address info and the shard route list; saved Harmony contacts come from the node configuration.
 * Each remote call goes through applyRxSchedulers and a subscriber whose onNext checks the
 * response for an error before using it. The two balance queries show a loading view before any
 * check and dismiss it on every path.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.web3j.utils.Numeric;

public class HarmonyTransferPresenter<V extends HarmonyTransferContract.HarmonyTransferView> extends WalletPresenter<V>
        implements HarmonyTransferContract.TransferPresenterContract<V> {

    @Inject
    public HarmonyTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void getAddressInfo(String address, String chain) {
        // Without a node configuration or an attached view, nothing is requested and the view gets
        // no callback.
        if (getNodeConfig() == null || !isViewAttached()) return;

        applyRxSchedulers(getNodeConfig().getAddressInfo(address, chain))
                .subscribe(new BaseSubscriber<AddressInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // The view is still called, with null, so a failed lookup produces a
                        // callback whenever the view is attached.
                        handleErrorWithToast(e);
                        if (isViewAttached())
                            getView().getAddressInfoSuccess(null);
                    }

                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        if (isViewAttached())
                            getView().getAddressInfoSuccess(addressInfo);
                    }
                });
    }

    @Override
    public void queryHarmonyBalance(TokenMarketBean token, String rpc) {
        String address = getActiveWalletAddress();
        // The loading view is shown before the guard, which is why the else branch must dismiss
        // it.
        showLoadingView();

        if (getNodeConfig() != null && isViewAttached() && !TextUtils.isEmpty(address) && token != null) {

            // A new RPC client is built for each query from the given endpoint and asked for the
            // active wallet's balance.
            applyRxSchedulers(new HarmonyRpcClient(rpc).getBalance(address))
                    .subscribe(new ProgressSubscriber<HmyResponse>() {
                        @Override
                        public void onNext(HmyResponse hmyResponse) {
                            dismissLoading();
                            // An error carried inside a successful response goes to the error path
                            // instead of being shown as a balance.
                            if (hmyResponse.hasError()) {
                                onError(new Throwable(hmyResponse.getError().getMessage()));
                                return;
                            }
                            // The raw result is formatted by formatDecimal with 18 and 4 as its
                            // extra arguments. The native balance goes in the first slot of
                            // EthAndTokenBalance and "0" in the second.
                            String balance = StringUtils.formatDecimal(hmyResponse.getResult(), 18, 4);
                            getView().returnHarmonyAndTokenBalance(new EthAndTokenBalance(balance, "0"));
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        } else {
            dismissLoading();
        }
    }

    @Override
    public void loadShardingStructure() {
        showLoadingView();
        applyRxSchedulers(getApiService1000().getShardingStructure())
                .subscribe(new ProgressSubscriber<ShardingStructure>() {
                    @Override
                    public void onNext(ShardingStructure shardingStructure) {
                        dismissLoading();
                        if (shardingStructure.hasError()) {
                            // An in-band error is wrapped as an ApiException with code "1000" and
                            // sent through the same onError as a failed request. That path calls
                            // handleError with false and then dismisses loading.
                            ApiException eosErrorException = new ApiException(new Throwable(shardingStructure.getError().getMessage()), "1000");
                            onError(eosErrorException);
                            return;
                        }
                        // The route list reaches the view unchanged, and only if the view is still
                        // attached.
                        List<ShardingStructure.RPCRoutes> rpcRoutes = shardingStructure.getResult();

                        if (isViewAttached()) {
                            getView().getToShardingStructure(rpcRoutes);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                        dismissLoading();
                    }
                });
    }

    @Override
    public void queryBalance(TokenMarketBean token) {
        String address = getActiveWalletAddress();
        showLoadingView();

        if (getNodeConfig() != null && isViewAttached() && !TextUtils.isEmpty(address) && token != null) {
            // The active bech32 address is converted with bech32ToHex and used, together with the
            // token's contract address, to build a call request.
            applyRxSchedulers(getApiService1000().buildCallRequest(HarmonyAddress.bech32ToHex(address),
                    token.getAddress()).observable())
                    .subscribe(new ProgressSubscriber<HmyResponse>() {
                        @Override
                        public void onNext(HmyResponse hmyResponse) {
                            dismissLoading();
                            if (hmyResponse.hasError()) {
                                onError(new Throwable(hmyResponse.getError().getMessage()));
                                return;
                            }
                            // The hex result is read as an integer and divided by 10^6, keeping 6
                            // decimal places and rounding down. For example, 0x12d687 (1234567)
                            // gives "1.234567", and 1500000 gives "1.500000".
                            java.math.BigInteger result = Numeric.toBigInt(hmyResponse.getClientResponse());
                            BigDecimal bigDecimal = new BigDecimal(result);
                            bigDecimal = bigDecimal.divide(new BigDecimal("10").pow(6), 6, BigDecimal.ROUND_DOWN);
                            String balance = bigDecimal.toPlainString();
                            // The token balance goes in the second slot and "0" in the first, the
                            // reverse of queryHarmonyBalance.
                            getView().returnHarmonyAndTokenBalance(new EthAndTokenBalance("0", balance));
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        } else {
            dismissLoading();
        }
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String keyType) {
        // Returns null when there is no node configuration; otherwise returns the saved contacts
        // for the given key type on the harmony chain.
        return getNodeConfig() != null ? getNodeConfig().getContactAddresses(keyType, "harmony") : null;
    }

}
