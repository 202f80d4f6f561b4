/*
 * Backs a node-settings screen for many chain families. It probes candidate endpoints, stores
 * accepted ones through the inherited node config, and measures stored endpoints for latency and
 * block height. Each add flow sends one request and reduces the reply in a mapping step to a code:
 * 0 means rejected, 1 means an entry with the same keys already exists, and 2 means newly saved. A
 * subscriber turns that code into an error message or returnAddPointSuccess on the view.
 * savePoints picks a probe by integer chain type, fires one request per point, writes elapsed
 * milliseconds into peers and the height into the block count, and reports each point to the view
 * by its list index. The set*Url methods persist a chosen endpoint, and many of them also replace
 * a static base URL on a client class.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import app.remote.api.chain.evm.NetworkConstants;
import dradador.Presenter;
import dradador.BnbServiceHolder;
import cosmos.BaseClient;
import cosmos.CosmosManager;
import app.wallet.core.common.data.network.eos.EosChainRpcClient;
import eos.bos.EosRpcBase;
import iris.api.IrisManager;
import iris.api.ApiService;
import near.rpc.NearManager;
import near.rpc.NearRpcBase;
import app.soltarix.EosApiBase;
import app.eos.api.RpcApi;
import secret.SecretManager;
import app.chain.solana.BaseSolanaClient;
import app.chain.solana.SolanaClientProvider;
import terra.api.TerraManager;
import app.telos.api.TelosRpcApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.module.shared.res.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.EthResponse;
import com.melnetix.module.common.bean.bnb.BnbNodeInfo;
import com.melnetix.module.common.bean.tortaria.TortariaSystemBean;
import com.melnetix.module.common.bean.dalritor.DalriTorResponse;
import com.melnetix.module.common.bean.dalritor.FileObjectResponse;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.iris.IrisBlockLatest;
import com.melnetix.module.common.bean.nas.NasLatestBlock;
import com.melnetix.module.common.bean.nas.NebState;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.bean.neo.BtcNodeResponse;
import com.melnetix.module.common.bean.neo.NodeResponsePrimitive;
import com.melnetix.module.common.bean.ont.OntConnectHeightBean;
import com.melnetix.module.common.bean.solana.SolanaGetBlockHeight;
import com.melnetix.module.common.bean.terra.TerraBlockHeight;
import com.melnetix.module.common.bean.vechain.Peer;
import com.melnetix.module.common.bean.torrenix.TorrenixBlockChainInfoBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.ckb.service.Api;
import com.melnetix.module.common.utils.ethrpc.EthRequests;
import com.melnetix.module.common.utils.b2.DalritorApi;
import com.melnetix.module.common.utils.flow.FlowBlockHeader;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;

import java.io.IOException;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.http.HttpService;
import org.web3j.utils.Numeric;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so that getView() hands back the screen's own contract. Replies
 * arrive asynchronously, so a view call wrapped in isViewAttached is simply dropped when no view
 * is attached at delivery time.
 */
public class CustomPointPresenter<V extends SetPointContract.SetPointView> extends BasePresenter<V>
        implements SetPointContract.SetPointPresenter<V> {

    /**
     * Created by injection; no state of its own is kept, everything shared lives in the base
     * presenter.
     */
    @Inject
    public CustomPointPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        // The base class receives all three dependencies and supplies getNodeConfig(), getView(),
        // applyRxSchedulers and the message helpers used by every method below.
        super(context, walletApi, pluginProvider);
    }

    /**
     * Shared height probe for the EVM-style chain types in savePoints. Each point gets its own
     * web3j client built on its URL and its own subscription, so one slow or dead endpoint does
     * not hold back the others.
     */
    private void fetchEthBlockNumbers(List<PointBean> data) {
        for (int j = 0; j < data.size(); j++) {
            // A fresh HttpService per point means the request goes to that point's URL rather than
            // to any globally configured node.
            Observable<EthBlockNumber> pointObservable = Web3jFactory.build(new HttpService(data.get(j).getUrl()))
                    .ethBlockNumber().observable();
            // The start time is taken after the request object is built but before subscription,
            // so the latency covers the round trip up to the mapping step. Example: start at 1000
            // ms and mapping at 1250 ms gives peers "250".
            long currentTimeMillis = System.currentTimeMillis();
            PointBean pointData = data.get(j);
            // Copy of the loop index captured by the callbacks. Replies can finish in any order,
            // so the view identifies the row by this index, not by arrival order.
            int finalJ = j;
            applyRxSchedulers(pointObservable
                    .map(new Func1<EthBlockNumber, PointBean>() {
                        @Override
                        public PointBean call(EthBlockNumber blockNumber) {
                            // A reply without a number is still passed on, but the point keeps
                            // whatever peers and block count it held before.
                            if (blockNumber != null && blockNumber.getBlockNumber() != null) {
                                pointData.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                // web3j's getBlockNumber returns the hex quantity already decoded,
                                // so the stored count is decimal text; for example 0x1b4 becomes
                                // "436".
                                pointData.setBlockCount(blockNumber.getBlockNumber().toString());
                            }
                            // The same PointBean instance from the caller's list is mutated and
                            // returned, so the list the view holds reflects the new values too.
                            return pointData;
                        }
                    }))
                    .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            // Any failure, including an unreachable host, still produces a
                            // callback for this index, with the sentinel values written by
                            // returnFailedPoint.
                            returnFailedPoint(pointData, finalJ);
                        }

                        @Override
                        public void onNext(PointBean points) {
                            // No view, no callback; the point has already been mutated in place
                            // regardless.
                            if (isViewAttached()) {
                                getView().returnPointData(finalJ, points);
                            }
                        }
                    });
        }
    }

    /**
     * Any successful block-number reply accepts the endpoint; the reply content is not examined.
     * The point is stored as type 1000, and the third key used for the duplicate lookup is a fixed
     * literal.
     */
    @Override
    public void checkHarmonyNode(String baseUrl, String nodeName) {
        applyRxSchedulers(new HarmonyRpcClient(baseUrl)
                .getBlockNumber()
                .map(hmyResponse -> {
                    // A non-null match means an entry with this type, URL and third key is already
                    // stored. The code 1 then makes the subscriber show the already-added message
                    // instead of saving again.
                    if (getNodeConfig().findPointByKeys(1000, baseUrl, "1666600000") != null) {
                        return 1;
                    } else {
                        PointBean point = new PointBean();
                        point.setUrl(baseUrl);
                        // The user's display name is kept in the solidity URL field, as in the
                        // other add flows here.
                        point.setSolidityUrl(nodeName);
                        point.setType(1000);
                        // Saving happens inside the mapping step, before the subscriber runs. The
                        // point is therefore stored even when the view has detached by the time
                        // the result is delivered.
                        getNodeConfig().savePoint(point);
                        return 2;
                    }
                }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onNext(Integer result) {
                        // Shared result codes: 0 shows the not-success message, 1 shows the
                        // already-added message, and anything else counts as saved.
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs ProgressSubscriber's own handling first; the specific
                        // message is shown after it.
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }
                });
    }

    /**
     * Fetches chain info from the candidate URL and accepts it only when the reported chain id
     * equals the fixed literal below. A null reply or any other id maps to 0. The point is stored
     * as type 2, and the chain id doubles as the third duplicate-lookup key.
     */
    @Override
    public void checkEosNode(String url, String nodeName) {
        applyRxSchedulers(getNodeConfig().getChainInfo(url).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906".equals(eosChainInfo.getChain_id())) {
                // Lookup and save both use the same type and key literal, so a later check for
                // this URL finds the entry saved here.
                if (getNodeConfig().findPointByKeys(2, url,
                        "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(url);
                    point.setType(2);
                    point.setSolidityUrl(nodeName);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            // Reached for a null reply or a mismatched chain id; the subscriber shows the
            // not-success message for it.
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Accepts the URL when the node-info reply names the expected network string. The node_info
     * null check protects the nested getter. The point is stored as type 13 with an empty string
     * as third key.
     */
    public void checkBnbNode(String baseUrl, String nodeName) {
        // The request goes to baseUrl explicitly through the shared service holder, not to the
        // service's current base URL.
        applyRxSchedulers(BnbServiceHolder.getInstance().getService().getNodeInfoFrom(baseUrl).map(bnbNodeInfo -> {
            if (bnbNodeInfo != null && bnbNodeInfo.getNode_info() != null
                    && "Binance-Chain-Tigris".equals(bnbNodeInfo.getNode_info().getNetwork())) {
                // An empty third key is passed because this family has no chain id to distinguish
                // entries.
                if (getNodeConfig().findPointByKeys(13, baseUrl, "") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(13);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            // Also reached when node_info is missing, so a server returning some other JSON shape
            // is rejected rather than crashing the map.
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Same chain-info test as checkEosNode, but against its own chain id literal, stored as type
     * 9.
     */
    public void checkSoltarixNode(String baseUrl, String nodeName) {
        // The shared getChainInfo call is used, so only the returned chain id tells these chain
        // families apart.
        applyRxSchedulers(getNodeConfig().getChainInfo(baseUrl).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "d5a3d18fbb3c084e3b1f3fa98c21014b5f3db536cc15d08f9f6479517c6a3d86".equals(eosChainInfo.getChain_id())) {
                if (getNodeConfig().findPointByKeys(9, baseUrl,
                        "d5a3d18fbb3c084e3b1f3fa98c21014b5f3db536cc15d08f9f6479517c6a3d86") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(9);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Reads the system info as a raw string and parses it with Gson here. Parse failures and any
     * exception inside the check return 0 instead of reaching onError. Accepted only when the
     * result's network type equals "mainnet"; stored as type 16 with an empty third key.
     */
    public void checkTortariaNode(String baseUrl, String nodeName) {
        // Scheduling comes from compose(RxSchedulers.io()) at the end of the chain rather than
        // from applyRxSchedulers.
        getNodeConfig().getTortariaSystemJson(baseUrl).map(s -> {
            try {
                // A fresh Gson per call; TortariaSystemBean fields left absent by the JSON stay
                // null, which the checks below rely on.
                TortariaSystemBean tortariaSystemBean = new Gson().fromJson(s, TortariaSystemBean.class);
                if (tortariaSystemBean != null && tortariaSystemBean.getResult() != null
                        && "mainnet".equals(tortariaSystemBean.getResult().getNetwork_type())) {
                    if (getNodeConfig().findPointByKeys(16, baseUrl, "") != null) {
                        return 1;
                    } else {
                        PointBean point = new PointBean();
                        point.setUrl(baseUrl);
                        point.setSolidityUrl(nodeName);
                        point.setType(16);
                        getNodeConfig().savePoint(point);
                        return 2;
                    }
                }
                return 0;
            } catch (Exception e) {
                return 0;
            }
        }).compose(RxSchedulers.io())
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Accepted when default_node_info reports the expected network name. The point is stored as
     * type 15 with an empty third key.
     */
    public void checkCosmosNode(String baseUrl, String nodeName) {
        // The node-info request is sent to baseUrl through the Cosmos client singleton, so the
        // check does not depend on the client's configured base URL.
        applyRxSchedulers(CosmosManager.getInstance().getClient().getNodeInfoAt(baseUrl).map(cosmosNodeInfoReuslt -> {
            if (cosmosNodeInfoReuslt != null
                    && "cosmoshub-4".equals(cosmosNodeInfoReuslt.getDefault_node_info().getNetwork())) {
                if (getNodeConfig().findPointByKeys(15, baseUrl, "") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(15);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Chain-info check against a third fixed chain id; matching nodes are stored as type 10, keyed
     * by that id.
     */
    public void checkTelosNode(String baseUrl, String nodeName) {
        applyRxSchedulers(getNodeConfig().getChainInfo(baseUrl).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "cf057bbfb72640471fd910bcb67639c22df9f92470936cddc1ade0e2f2e7dc4f".equals(eosChainInfo.getChain_id())) {
                if (getNodeConfig().findPointByKeys(10, baseUrl,
                        "cf057bbfb72640471fd910bcb67639c22df9f92470936cddc1ade0e2f2e7dc4f") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(10);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Node-info check expecting the network name in the literal below; stored as type 14 with an
     * empty third key.
     */
    public void checkIrisNode(String baseUrl, String nodeName) {
        applyRxSchedulers(IrisManager.getInstance().getService().getNodeInfoAt(baseUrl).map(irisNodeInfo -> {
            // Both conditions are needed before the duplicate lookup; a reply for another network
            // returns 0.
            if (irisNodeInfo != null && "irishub-1".equals(irisNodeInfo.getDefault_node_info().getNetwork())) {
                if (getNodeConfig().findPointByKeys(14, baseUrl, "") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(14);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Uses a plain BaseSubscriber, so the loading indicator is shown here and dismissed by hand in
     * both callbacks. Any successful getNetVersion reply accepts the URL; its value is not
     * compared. The duplicate check and save run in onNext, as type 1003.
     */
    public void checkEthNode(String baseUrl, String nodeName) {
        EthRequests ethRequests = new EthRequests(baseUrl);
        // Shown before subscribing, so the indicator is up for the whole request.
        showLoadingView();
        applyRxSchedulers(ethRequests.getNetVersion()
                .observable())
                .subscribe(new BaseSubscriber<EthResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismissed first so the indicator does not remain while the error is
                        // shown.
                        dismissLoading();
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(EthResponse response) {
                        dismissLoading();
                        // Unlike the map-based flows, the lookup and save here run in the
                        // subscriber after the reply arrives.
                        if (getNodeConfig().findPointByKeys(1003, baseUrl, "") != null) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            PointBean point = new PointBean();
                            point.setUrl(baseUrl);
                            point.setSolidityUrl(nodeName);
                            point.setType(1003);
                            getNodeConfig().savePoint(point);
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Node-info check against NetworkConstants.SECRET_NETWORK_MAIN instead of a literal; stored as
     * type 33 with an empty third key.
     */
    public void checkSecretNode(String baseUrl, String nodeName) {
        applyRxSchedulers(SecretManager.getInstance().getClient().getNodeInfoAt(baseUrl).map(irisNodeInfo -> {
            // The lambda parameter name is only a name; the object comes from the SecretManager
            // client.
            if (irisNodeInfo != null
                    && NetworkConstants.SECRET_NETWORK_MAIN.equals(irisNodeInfo.getDefault_node_info().getNetwork())) {
                if (getNodeConfig().findPointByKeys(33, baseUrl, "") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(33);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Chain-info check against another fixed chain id; stored as type 11, keyed by that id.
     */
    public void checkWaxNode(String baseUrl, String nodeName) {
        applyRxSchedulers(getNodeConfig().getChainInfo(baseUrl).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "4667b205c6838ef70ff7988f6e8257e8be0e1284a2f59699054a018f743b1d11".equals(eosChainInfo.getChain_id())) {
                if (getNodeConfig().findPointByKeys(11, baseUrl,
                        "4667b205c6838ef70ff7988f6e8257e8be0e1284a2f59699054a018f743b1d11") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(11);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Chain-info check against another fixed chain id; stored as type 3004, keyed by that id.
     */
    public void checkEosApiNode(String baseUrl, String nodeName) {
        applyRxSchedulers(getNodeConfig().getChainInfo(baseUrl).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "ed8636abfe625d99fc9a759d49a016fd8dcae9193676a020aae2540c9fffe32f".equals(eosChainInfo.getChain_id())) {
                if (getNodeConfig().findPointByKeys(3004, baseUrl,
                        "ed8636abfe625d99fc9a759d49a016fd8dcae9193676a020aae2540c9fffe32f") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setSolidityUrl(nodeName);
                    point.setType(3004);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    //耗时开多线程获取数据
    @Override
    public void savePoints(int chainType, List<PointBean> data) {
        // The try only covers building and subscribing the requests; an exception here, such as
        // trim on a null URL, stops the loop and shows its message. Errors raised later inside a
        // stream go to each subscriber's onError instead.
        try {
            // Null or empty input sends no requests and produces no callbacks.
            if (data == null || data.isEmpty()) {
                return;
            }
            // The chain type picks the probe. A type not listed below matches no branch and
            // nothing happens. Every branch mutates the caller's PointBean objects in place and
            // reports them with their list index.
            if (1020 == chainType) {
                // The types 1020, 1, 1024, 1010, 7, 1005, 1011, 1012, 1008 and 1015 all use this
                // same web3j block-number probe.
                fetchEthBlockNumbers(data);
            } else if (1 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (1024 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (1010 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (6 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 6 reads a raw JSON string from getNodeStatus on the trimmed URL and
                    // parses it with Gson. A null URL throws here, before any request is sent for
                    // this or later points.
                    Observable<String> pointObservable = getNodeConfig().getNodeStatus(data.get(i).getUrl().trim());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    // Each branch captures its own index copy because the loop variable is not
                    // effectively final.
                    int finalI = i;
                    applyRxSchedulers(pointObservable.map(s -> {
                        BtcNodeResponse response = new Gson().fromJson(s, BtcNodeResponse.class);
                        if (response != null) {
                            // The parsed result is stored as the block count text without
                            // conversion.
                            pointBean.setBlockCount(response.getResult());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (2 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 2 parses getNodeInfoJson's reply as NodeResponsePrimitive and stores
                    // its result via toString.
                    Observable<String> pointObservable = getNodeConfig().getNodeInfoJson(data.get(i).getUrl().trim());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(pointObservable.map(s -> {
                        NodeResponsePrimitive primitive = new Gson().fromJson(s, NodeResponsePrimitive.class);
                        // Gson returns null for a null or empty string, so either case leaves the
                        // point's values untouched but still reports it.
                        if (s != null && primitive != null) {
                            pointBean.setBlockCount(primitive.getResult().toString());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (35 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 35 calls getEpochInfo on the point's URL and takes the block height
                    // from its result.
                    Observable<SolanaGetBlockHeight> observable = SolanaClientProvider.getInstance()
                            .getRpcClient()
                            .getEpochInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(height -> {
                        if (height != null && height.getResult() != null) {
                            // The height is stored as text; latency is recorded only when a result
                            // is present.
                            pointBean.setBlockCount(String.valueOf(height.getResult().getBlockHeight()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (31 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 31 queries a fixed account id at the point's URL; only the reply's
                    // block_height is used.
                    Observable<NearAccountInfo> observable = NearManager.getInstance().getService()
                            .viewAccountAt("mathtest.near", data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(info -> {
                        if (info != null && info.getResult() != null) {
                            // The block height sits inside the account reply, so no separate
                            // height request is needed.
                            pointBean.setBlockCount(String.valueOf(info.getResult().getBlock_height()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (43 == chainType) {
                // Type 43 does not go through applyRxSchedulers. The first observeOn moves the
                // blocking getLatestBlockHeader call onto the io scheduler, and the second brings
                // the header back to the main thread.
                for (int i = 0; i < data.size(); i++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    // Observable.just(pointBean) only starts the chain; the emitted value is not
                    // used by the request.
                    Observable.just(pointBean)
                            .observeOn(Schedulers.io())
                            .map(new Func1<PointBean, FlowBlockHeader>() {
                                @Override
                                public FlowBlockHeader call(PointBean bean) {
                                    // The header comes from getFlowAccessApi(); the point's own
                                    // URL is not passed to this call.
                                    return getFlowAccessApi().getLatestBlockHeader();
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<FlowBlockHeader>() {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(FlowBlockHeader header) {
                                    // Values are set in onNext on the main thread, so the recorded
                                    // latency includes the hop back to that thread.
                                    pointBean.setBlockCount(String.valueOf(header.getHeight()));
                                    pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, pointBean);
                                }
                            });
                }
            } else if (40 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 40 asks the Terra service for the latest block at the point's URL.
                    Observable<TerraBlockHeight> observable = TerraManager.getInstance().getApiService()
                            .getBlockHeight(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(height -> {
                        if (height != null && height.getBlock() != null && height.getBlock().getHeader() != null) {
                            // The header's height is already text and is copied as-is; every level
                            // of the chain is null-checked first.
                            pointBean.setBlockCount(height.getBlock().getHeader().getHeight());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (3 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 3 reads the head block number from getChainInfo.
                    Observable<EosChainInfo> pointObservable = getNodeConfig().getChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(pointObservable.map(info -> {
                        if (info != null && info.getHeadBlockNum() != null) {
                            pointBean.setBlockCount(String.valueOf(info.getHeadBlockNum()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (16 == chainType) {
                // Types 16, 15 and 34 all use the Cosmos client's latest-block request at the
                // point's URL.
                for (int i = 0; i < data.size(); i++) {
                    Observable<IrisBlockLatest> observable = CosmosManager.getInstance().getClient()
                            .getLatestBlockAt(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(latest -> {
                        if (latest != null && latest.getBlock() != null && latest.getBlock().getHeader() != null) {
                            pointBean.setBlockCount(latest.getBlock().getHeader().getHeight());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (15 == chainType) {
                // Identical to the type 16 branch, with the header height copied as text.
                for (int i = 0; i < data.size(); i++) {
                    Observable<IrisBlockLatest> observable = CosmosManager.getInstance().getClient()
                            .getLatestBlockAt(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(latest -> {
                        if (latest != null && latest.getBlock() != null && latest.getBlock().getHeader() != null) {
                            pointBean.setBlockCount(latest.getBlock().getHeader().getHeight());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (3005 == chainType) {
                // Type 3005 uses getChainInfo and its head block number.
                for (int i = 0; i < data.size(); i++) {
                    Observable<EosChainInfo> observable = getNodeConfig()
                            .getChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(info -> {
                        if (info != null && info.getHeadBlockNum() != null) {
                            pointBean.setBlockCount(String.valueOf(info.getHeadBlockNum()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (4 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 4 uses getEosChainInfo rather than getChainInfo, the same source
                    // saveNodeCredentials checks against.
                    Observable<EosChainInfo> pointObservable = getNodeConfig().getEosChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(pointObservable.map(info -> {
                        if (info != null && info.getHeadBlockNum() != null) {
                            pointBean.setBlockCount(String.valueOf(info.getHeadBlockNum()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (5 == chainType) {
                for (int i = 0; i < data.size(); i++) {
                    // Type 5 parses getStatus's raw JSON on the trimmed URL as
                    // OntConnectHeightBean and stores its result via String.valueOf.
                    Observable<String> pointObservable = getNodeConfig().getStatus(data.get(i).getUrl().trim());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(pointObservable.map(s -> {
                        // Parsing happens before the null test on s; Gson yields null for null
                        // input, so the combined check covers both cases.
                        OntConnectHeightBean heightBean = new Gson().fromJson(s, OntConnectHeightBean.class);
                        if (s != null && heightBean != null) {
                            pointBean.setBlockCount(String.valueOf(heightBean.getResult()));
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (7 == chainType) {
                // Type 7 uses the shared web3j block-number probe.
                fetchEthBlockNumbers(data);
            } else if (9 == chainType) {
                // Type 9 parses the raw latest-block string in onNext rather than in map. After
                // updating the values it persists the point with updatePoint before telling the
                // view.
                for (int i = 0; i < data.size(); i++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(getNodeConfig().getLatestBlock(data.get(i).getUrl()))
                            .subscribe(new BaseSubscriber<String>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(String s) {
                                    // Parsing in onNext means a malformed body fails inside the
                                    // subscriber instead of the stream's mapping step.
                                    NasLatestBlock nasLatestBlock = new Gson().fromJson(s, NasLatestBlock.class);
                                    pointBean.setBlockCount(nasLatestBlock.getResult().getHeight());
                                    pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                    // Persisting here, unlike most branches, keeps the saved
                                    // height and latency in step with what the view shows.
                                    getNodeConfig().updatePoint(pointBean);
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, pointBean);
                                }
                            });
                }
            } else if (10 == chainType) {
                // Type 10 uses getChainInfo, and also persists the refreshed point with
                // updatePoint inside the mapping step.
                for (int i = 0; i < data.size(); i++) {
                    Observable<EosChainInfo> observable = getNodeConfig()
                            .getChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(eosChainInfo -> {
                        if (eosChainInfo != null && eosChainInfo.getHeadBlockNum() != null) {
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            pointBean.setBlockCount(String.valueOf(eosChainInfo.getHeadBlockNum()));
                            // Saved only when a head block number came back, so a failed or empty
                            // reply never overwrites the stored record.
                            getNodeConfig().updatePoint(pointBean);
                        }
                        return pointBean;
                    })).subscribe(new BaseSubscriber<PointBean>(getContext()) {
                        @Override
                        public void onError(ApiException e) {
                            returnFailedPoint(pointBean, finalI);
                        }

                        @Override
                        public void onNext(PointBean points) {
                            if (isViewAttached())
                                getView().returnPointData(finalI, points);
                        }
                    });
                }
            } else if (11 == chainType) {
                // Type 11: chain info and head block number, reported without persisting.
                for (int i = 0; i < data.size(); i++) {
                    Observable<EosChainInfo> observable = getNodeConfig()
                            .getChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(info -> {
                        if (info != null && info.getHeadBlockNum() != null) {
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            pointBean.setBlockCount(String.valueOf(info.getHeadBlockNum()));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (12 == chainType) {
                // Type 12: same as type 11, reported without persisting.
                for (int i = 0; i < data.size(); i++) {
                    Observable<EosChainInfo> observable = getNodeConfig()
                            .getChainInfo(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(info -> {
                        if (info != null && info.getHeadBlockNum() != null) {
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            pointBean.setBlockCount(String.valueOf(info.getHeadBlockNum()));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (13 == chainType) {
                // Type 13 parses getBlockInfo's raw JSON as TorrenixBlockChainInfoBean and uses
                // its current mini-epoch as the block count.
                for (int i = 0; i < data.size(); i++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(getNodeConfig().getBlockInfo(data.get(i).getUrl()))
                            .subscribe(new BaseSubscriber<String>(getContext()) {
                                @Override
                                public void onNext(String s) {
                                    // A null string sends nothing to the view for this index.
                                    if (s != null) {
                                        TorrenixBlockChainInfoBean torrenixBlockChainInfoBean = new Gson().fromJson(s,
                                                TorrenixBlockChainInfoBean.class);
                                        pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                        // The mini-epoch value is stored directly as the block
                                        // count text.
                                        pointBean.setBlockCount(torrenixBlockChainInfoBean.getResult().getCurrentMiniEpoch());
                                        getView().returnPointData(finalI, pointBean);
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }
                            });
                }
            } else if (14 == chainType) {
                // Type 14 reads node info from the shared service holder at the point's URL.
                for (int i = 0; i < data.size(); i++) {
                    Observable<BnbNodeInfo> observable = BnbServiceHolder.getInstance().getService()
                            .getNodeInfoFrom(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(info -> {
                        if (info != null && info.getNode_info() != null) {
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            // The height comes from sync_info's latest block height, turned into
                            // text with String.valueOf.
                            pointBean.setBlockCount(String.valueOf(info.getSync_info().getLatest_block_height()));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached())
                                        getView().returnPointData(finalI, points);
                                }
                            });
                }
            } else if (34 == chainType) {
                // Type 34 uses the same Cosmos latest-block request as types 15 and 16.
                for (int i = 0; i < data.size(); i++) {
                    Observable<IrisBlockLatest> observable = CosmosManager.getInstance().getClient()
                            .getLatestBlockAt(data.get(i).getUrl());
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    int finalI = i;
                    applyRxSchedulers(observable.map(latest -> {
                        if (latest != null && latest.getBlock() != null && latest.getBlock().getHeader() != null) {
                            pointBean.setBlockCount(latest.getBlock().getHeader().getHeight());
                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        }
                        return pointBean;
                    }))
                            .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(PointBean points) {
                                    if (isViewAttached()) {
                                        getView().returnPointData(finalI, points);
                                    }
                                }
                            });
                }
            } else if (20 == chainType) {
                // Type 20 fetches a peer list as a raw response body.
                for (int i = 0; i < data.size(); i++) {
                    PointBean point = data.get(i);
                    // A point with an empty URL is skipped and gets no callback.
                    if (!TextUtils.isEmpty(point.getUrl())) {
                        Observable<ResponseBody> observable = getNodeConfig().getPeerList(point.getUrl());
                        long currentTimeMillis = System.currentTimeMillis();
                        PointBean pointBean = data.get(i);
                        int finalI = i;
                        // The body is read once as a string; an IOException is handled like an
                        // empty body.
                        applyRxSchedulers(observable.map(responseBody -> {
                            String res;
                            try {
                                res = responseBody.string();
                            } catch (IOException e) {
                                e.printStackTrace();
                                res = "";
                            }
                            // Gson's TypeToken gives the generic List<Peer> type, which a plain
                            // class literal cannot express.
                            if (!TextUtils.isEmpty(res)) {
                                List<Peer> peers = new Gson().fromJson(res, new TypeToken<List<Peer>>() {
                                }.getType());
                                if (peers != null && !peers.isEmpty()) {
                                    // Starting at 0 means a list whose peers all report 0 or less
                                    // yields "0". Example: peers at 5, 9 and 7 give "9".
                                    long maxBlockNumber = 0L;
                                    new BigInteger("0", 10);
                                    // 取所有节点中最高的区块号
                                    for (Peer peer : peers) {
                                        long blockNumber = peer.getBlockNumber();
                                        if (blockNumber > maxBlockNumber) {
                                            maxBlockNumber = blockNumber;
                                        }
                                    }
                                    pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                    pointBean.setBlockCount(String.valueOf(maxBlockNumber));
                                }
                            } else {
                                // An empty body shows a message but still returns the unchanged
                                // point, so the view gets a callback with its old values.
                                showErrorMessage("Failed to getTokenList blockRef");
                            }
                            return pointBean;
                        }))
                                .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                    @Override
                                    public void onError(ApiException e) {
                                        returnFailedPoint(pointBean, finalI);
                                    }

                                    @Override
                                    public void onNext(PointBean points) {
                                        if (isViewAttached()) {
                                            getView().returnPointData(finalI, points);
                                        }
                                    }
                                });
                    }
                }
            } else if (1001 == chainType) {
                // Type 1001 builds a new HarmonyRpcClient on each point's URL and requests the
                // block number.
                for (int i = 0; i < data.size(); i++) {
                    final PointBean pointData = data.get(i);
                    // A point with an empty URL is skipped and gets no callback.
                    if (!TextUtils.isEmpty(pointData.getUrl())) {
                        Observable<HmyResponse> observable = new HarmonyRpcClient(pointData.getUrl())
                                .getBlockNumber();
                        long currentTimeMillis = System.currentTimeMillis();
                        int finalI = i;
                        applyRxSchedulers(observable.map(hmyBlockNumberResponse -> {
                            String result;
                            // An RPC error object inside a successful reply is not treated as a
                            // failure. Its message is shown, the count becomes "0" and the latency
                            // is still recorded, whereas returnFailedPoint writes peers "-1".
                            if (hmyBlockNumberResponse.getError() == null) {
                                if (!TextUtils.isEmpty(hmyBlockNumberResponse.getResult())) {
                                    result = StringUtils.formatDecimal(hmyBlockNumberResponse.getResult(), 0, 0);
                                } else {
                                    result = "0";
                                }
                            } else {
                                // The message is shown only when present; the count becomes "0"
                                // either way.
                                if (hmyBlockNumberResponse.getError().getMessage() != null) {
                                    showErrorMessage(hmyBlockNumberResponse.getError().getMessage());
                                }
                                result = "0";
                            }
                            // Both values are set on every path, so this branch always overwrites
                            // the old height.
                            pointData.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            pointData.setBlockCount(result);
                            return pointData;
                        }))
                                .subscribe(new BaseSubscriber<PointBean>(getContext()) {
                                    @Override
                                    public void onError(ApiException e) {
                                        returnFailedPoint(pointData, finalI);
                                    }

                                    @Override
                                    public void onNext(PointBean points) {
                                        if (isViewAttached()) {
                                            getView().returnPointData(finalI, points);
                                        }
                                    }
                                });
                    }
                }
            } else if (1004 == chainType) {
                // Type 1004 uses EthRequests.getBlockNumber. The client response is a hex quantity
                // decoded with Numeric.toBigInt; for example "0x10" becomes "16".
                for (int i = 0; i < data.size(); i++) {
                    PointBean user = data.get(i);
                    // A point with an empty URL gets neither a request nor a callback.
                    if (!TextUtils.isEmpty(user.getUrl())) {
                        EthRequests ethRequests = new EthRequests(user.getUrl());
                        long currentTimeMillis = System.currentTimeMillis();
                        PointBean pointBean = data.get(i);
                        int finalI = i;
                        // The same loop index maps the reply back to the row.
                        applyRxSchedulers(ethRequests.getBlockNumber().observable())
                                .subscribe(new BaseSubscriber<EthResponse>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        returnFailedPoint(pointBean, finalI);
                                    }

                                    @Override
                                    public void onNext(EthResponse ethResponse) {
                                        String ethBlockCount;
                                        // An error reply is sent to onError with code "1000", so
                                        // it ends with the same sentinels as a network failure;
                                        // the return stops the rest of onNext.
                                        if (ethResponse.hasError()) {
                                            onError(new ApiException(new Throwable(), "1000"));
                                            return;
                                        } else {
                                            // The decoded BigInteger is stored as decimal text.
                                            ethBlockCount = Numeric.toBigInt(ethResponse.getClientResponse()).toString();
                                        }
                                        pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                        pointBean.setBlockCount(ethBlockCount);
                                        if (isViewAttached()) {
                                            getView().returnPointData(finalI, pointBean);
                                        }
                                    }
                                });
                    }
                }
            } else if (1005 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (1011 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (1012 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (28 == chainType) {
                // Type 28 builds a new Api on each point's URL and decodes getTipBlockNumber with
                // Numeric.toBigInt.
                for (int i = 0; i < data.size(); i++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PointBean pointBean = data.get(i);
                    Api api = new Api(pointBean.getUrl());
                    int finalI = i;
                    // As with type 43, the two observeOn calls put the blocking call on the io
                    // scheduler and the result on the main thread.
                    Observable.just(api)
                            .observeOn(Schedulers.io())
                            .map(new Func1<Api, BigInteger>() {
                                @Override
                                public BigInteger call(Api api) {
                                    try {
                                        return Numeric.toBigInt(api.getTipBlockNumber());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // An IOException becomes null. onNext then writes the
                                        // failure sentinels itself, so this path never reaches
                                        // onError.
                                        return null;
                                    }
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BigInteger>() {
                                @Override
                                public void onError(ApiException e) {
                                    returnFailedPoint(pointBean, finalI);
                                }

                                @Override
                                public void onNext(BigInteger bigInteger) {
                                    // Only a decoded number updates the count and latency.
                                    if (bigInteger != null) {
                                        pointBean.setBlockCount(bigInteger.toString());
                                        pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                    } else {
                                        // The same sentinel pair returnFailedPoint uses.
                                        pointBean.setPeers("-1");
                                        pointBean.setBlockCount("0");
                                    }
                                    getView().returnPointData(finalI, pointBean);
                                }
                            });
                }
            } else if (25 == chainType) {
                // Type 25 builds a DalritorApi per point in one of two ways. A URL containing a
                // fixed hosted-service address carries credentials inline; any other URL may carry
                // a token in the point's jsonInfo.
                for (int i = 0; i < data.size(); i++) {
                    DalritorApi dalritorApi = null;
                    // contains on a null URL throws, which ends the loop through the outer catch.
                    boolean contains = data.get(i).getUrl().contains("https://dalritor.infura.io");
                    String token = "";
                    if (contains) {
                        // 地址格式: url@用户名@密码
                        String[] result = data.get(i).getUrl().split("@");
                        // Only an exact three-part split builds a client, using an auth HTTP
                        // client made from the second and third parts; for example "X@user@pass"
                        // gives URL X. Any other shape leaves dalritorApi null, and that point
                        // gets no request and no callback.
                        if (result.length == 3) {
                            dalritorApi = new DalritorApi(new HttpService(result[0],
                                    buildAuthHttpClient(result[1], result[2]), false), "");
                        }
                    } else {
                        // jsonInfo, when present, is a JSON object of string pairs; its TOKEN
                        // entry becomes the request token, otherwise the token stays empty.
                        if (!TextUtils.isEmpty(data.get(i).getJsonInfo())) {
                            Map<String, String> tempMap = new Gson().fromJson(data.get(i).getJsonInfo(),
                                    new TypeToken<Map<String, String>>() {
                                    }.getType());
                            if (tempMap.containsKey("TOKEN")) {
                                token = tempMap.get("TOKEN");
                            }
                        }
                        // Credentials travel as the token with a plain RPC HTTP client.
                        dalritorApi = new DalritorApi(new HttpService(data.get(i).getUrl(), buildRpcHttpClient(),
                                false), token);
                    }
                    // Without a client the point is skipped, so its row gets no callback.
                    if (dalritorApi != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PointBean pointBean = data.get(i);
                        int finalI = i;
                        applyRxSchedulers(dalritorApi.getChainHead())
                                .subscribe(new BaseSubscriber<FileObjectResponse>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        returnFailedPoint(pointBean, finalI);
                                    }

                                    @Override
                                    public void onNext(FileObjectResponse response) {
                                        // The result is read as a LinkedHashMap.
                                        LinkedHashMap result = (LinkedHashMap) response.getResult();
                                        // Without a Height entry the view gets no callback for
                                        // this index.
                                        if (result.get("Height") != null) {
                                            String height = result.get("Height").toString();
                                            pointBean.setPeers(String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                                            pointBean.setBlockCount(height);
                                            if (isViewAttached()) {
                                                getView().returnPointData(finalI, pointBean);
                                            }
                                        }
                                    }
                                });
                    }
                }
            } else if (1008 == chainType) {
                fetchEthBlockNumbers(data);
            } else if (1015 == chainType) {
                fetchEthBlockNumbers(data);
            }
        } catch (Exception e) {
            // Shows the message of an exception thrown while setting up requests.
            showErrorMessage(e.getMessage());
        }
    }

    /**
     * Persists the choice, then passes the same URL to Presenter.setBaseUrl.
     */
    public void setBnbNodeUrl(String url) {
        getNodeConfig().saveBnbNodeUrl(url);
        // Saved first so the stored value and the static setting agree once both calls return.
        Presenter.setBaseUrl(url);
    }

    /**
     * Changes both the saved setting and the static base URL in SoltarixRpcBase.
     */
    public void setSoltarixNodeUrl(String url) {
        getNodeConfig().saveSoltarixNodeUrl(url);
        // The static base URL changed here is EosRpcBase's.
        EosRpcBase.setBaseUrl(url);
    }

    /**
     * Only persists; no client base URL is changed here.
     */
    public void setNodeUrlSimple(String url) {
        getNodeConfig().saveNodeUrlSimple(url);
    }

    //获取节点列表
    @Override
    public List<PointBean> loadPoints(int chainType) {
        // Stored types are one less than the chain type the screen passes in, the same offset
        // addPointRecord and addEvmPoint apply when saving. For example, chain type 1021 reads
        // points of type 1020.
        return getNodeConfig().findPointsByType(chainType - 1);
    }

    /**
     * Persists the choice and points the cosmos BaseClient at it.
     */
    public void setCosmosNodeUrl(String url) {
        getNodeConfig().saveCosmosNodeUrl(url);
        // This is the imported cosmos.BaseClient, not the secret one.
        BaseClient.setBaseUrl(url);
    }

    /**
     * Only persists; no static base URL is changed.
     */
    public void setRpcUrl(String url) {
        getNodeConfig().saveRpcUrl(url);
    }

    public void setTelosNodeUrl(String url) {
        getNodeConfig().saveTelosNodeUrl(url);
        // The first argument selects which of EosChainRpcClient's base URLs to replace.
        EosChainRpcClient.setBaseUrl("enu", url);
    }

    public void setApiUrl(String url) {
        getNodeConfig().saveApiUrl(url);
        // Besides saving, calls clearEosClient instead of setting a static URL.
        clearEosClient();
    }

    @Override
    public void setNodeRpcUrl(String url) {
        getNodeConfig().saveNodeRpcUrl(url);
        // The static base URL changed is EosApiBase's.
        EosApiBase.setBaseUrl(url);
    }

    public void setServerUrl(String url) {
        getNodeConfig().saveServerUrl(url);
    }

    public void setHostUrl(String url) {
        getNodeConfig().saveHostUrl(url);
    }

    /**
     * Adds a node rather than storing credentials. The getEosChainInfo reply must carry the fixed
     * chain id below, and the point is stored as type 3, keyed by that id.
     */
    @Override
    public void saveNodeCredentials(String baseUrl, String nodeName) {
        // Same 0/1/2 flow as checkEosNode but through getEosChainInfo.
        applyRxSchedulers(getNodeConfig().getEosChainInfo(baseUrl).map(eosChainInfo -> {
            if (eosChainInfo != null
                    && "bd61ae3a031e8ef2f97ee3b0e62776d6d30d4833c8f7c1645c657b149151004b".equals(eosChainInfo.getChain_id())) {
                if (getNodeConfig().findPointByKeys(3, baseUrl,
                        "bd61ae3a031e8ef2f97ee3b0e62776d6d30d4833c8f7c1645c657b149151004b") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(baseUrl);
                    point.setType(3);
                    point.setSolidityUrl(nodeName);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            }
            return 0;
        }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    public void setEndpointUrl(String url) {
        getNodeConfig().saveEndpointUrl(url);
    }

    public void setIrisNodeUrl(String url) {
        getNodeConfig().saveIrisNodeUrl(url);
        ApiService.setBaseUrl(url);
    }

    /**
     * 新增节点 ---- NAS
     */
    @Override
    public void checkNasNode(String url, String nodeName) {
        // Parses the network-info JSON with Gson; a non-empty version string in its result is
        // taken as a live node. Stored as type 8 with an empty third key.
        applyRxSchedulers(getNodeConfig().getNetworkInfoJson(url)
                .map(res -> {
                    NebState nebacc = new Gson().fromJson(res,
                            NebState.class);
                    // TextUtils.isEmpty treats both null and "" as missing, so either maps to 0.
                    if (nebacc != null && !TextUtils.isEmpty(nebacc.getResult().getVersion())) {
                        if (getNodeConfig().findPointByKeys(8, url, "") != null) {
                            return 1;
                        } else {
                            PointBean point = new PointBean();
                            point.setUrl(url);
                            point.setType(8);
                            point.setSolidityUrl(nodeName);
                            getNodeConfig().savePoint(point);
                            return 2;
                        }
                    } else {
                        return 0;
                    }
                }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }
                });
    }

    /**
     * Persists the choice and sets NearRpcBase's static base URL.
     */
    public void setNearNodeUrl(String url) {
        getNodeConfig().saveNearNodeUrl(url);
        NearRpcBase.setBaseUrl(url);
    }

    public void setGatewayUrl(String url) {
        getNodeConfig().saveGatewayUrl(url);
    }

    public void setSecretNodeUrl(String url) {
        getNodeConfig().saveSecretNodeUrl(url);
        // Written fully qualified because the cosmos BaseClient is the one imported by simple
        // name.
        secret.BaseClient.setBaseUrl(url);
    }

    public void setSolanaNodeUrl(String url) {
        getNodeConfig().saveSolanaNodeUrl(url);
        // Persists and sets BaseSolanaClient's static base URL.
        BaseSolanaClient.setBaseUrl(url);
    }

    public void setWaxNodeUrl(String url) {
        getNodeConfig().saveWaxNodeUrl(url);
        // The Wax setting updates TelosRpcApi's static base URL.
        TelosRpcApi.setBaseUrl(url);
    }

    /**
     * 新增节点 ---- ONT
     */
    @Override
    public void checkOntNode(String url, String nodeName) {
        // Builds the candidate point inside map, with the height when the status parses, and
        // defers the duplicate check and save to onNext. Stored as type 4, so the saved record
        // keeps the height read during the check.
        applyRxSchedulers(getNodeConfig().getStatus(url.trim())
                .map(res -> {
                    // Type, name and URL are set whether or not the status parsed; only the block
                    // count depends on it.
                    PointBean point = new PointBean();
                    OntConnectHeightBean chainInfo = new Gson().fromJson(res, OntConnectHeightBean.class);
                    if (res != null && chainInfo != null) {
                        point.setBlockCount(String.valueOf(chainInfo.getResult()));
                    }
                    point.setType(4);
                    point.setSolidityUrl(nodeName);
                    point.setUrl(url);
                    return point;
                }))
                .subscribe(new ProgressSubscriber<PointBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        // The message is shown before ProgressSubscriber's handling, the opposite
                        // order from checkEosNode.
                        showErrorRes(R.string.not_success_point_address);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PointBean pointBean) {
                        // Checked against type 4 and URL with an empty third key.
                        if (getNodeConfig().findPointByKeys(4, url, "") != null) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            // URL and type are set again on the same object before saving.
                            pointBean.setUrl(url);
                            pointBean.setType(4);
                            getNodeConfig().savePoint(pointBean);
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    public void setServiceUrl(String url) {
        getNodeConfig().saveServiceUrl(url);
    }

    public void setEosApiNodeUrl(String url) {
        getNodeConfig().saveEosApiNodeUrl(url);
        // The first argument selects which of EosChainRpcClient's base URLs to replace.
        EosChainRpcClient.setBaseUrl("yas", url);
    }

    /**
     * Fixes the point type at 24 for addDalritorPoint.
     */
    public void addDalritorPoint24(String url, String accessToken, String nodeName) {
        addDalritorPoint(url, accessToken, 24, nodeName);
    }

    /**
     * Fixes the point type at 29 for addDalritorPoint.
     */
    public void addDalritorPoint29(String url, String accessToken, String nodeName) {
        addDalritorPoint(url, accessToken, 29, nodeName);
    }

    /**
     * 新增节点 ---- NEO
     */
    @Override
    public void checkNeoNode(String url, String nodeName) {
        // Node-info check on the trimmed URL; the candidate point carries the parsed height, and
        // the save happens in onNext as type 1.
        applyRxSchedulers(getNodeConfig().getNodeInfoJson(url.trim())
                .map(res -> {
                    PointBean point = new PointBean();
                    // Gson returns null for a null string, so the check below covers a missing
                    // body.
                    NodeResponsePrimitive neoBlockCount = new Gson().fromJson(res, NodeResponsePrimitive.class);
                    if (res != null && neoBlockCount != null) {
                        point.setBlockCount(neoBlockCount.getResult().toString());
                    }
                    point.setType(1);
                    point.setUrl(url);
                    return point;
                }))
                .subscribe(new ProgressSubscriber<PointBean>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        showErrorRes(R.string.not_success_point_address);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PointBean pointBean) {
                        // Lookup and save use the untrimmed url, while the request used
                        // url.trim().
                        if (getNodeConfig().findPointByKeys(1, url, "") != null) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            pointBean.setUrl(url);
                            pointBean.setType(1);
                            pointBean.setSolidityUrl(nodeName);
                            getNodeConfig().savePoint(pointBean);
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * 新增节点 ---- 地址格式 host:port
     */
    @Override
    public void addHostPortNode(String address, String nodeName) {
        // Runs synchronously with no network check.
        PointBean point = new PointBean();
        // Rejects an address with no colon before anything is stored; a leading colon passes and
        // leaves the url empty.
        if (address.indexOf(":") < 0) {
            showErrorRes(R.string.not_success_point_address);
            return;
        }
        // The address is split at its first colon: "host:8080" gives url "host" and port "8080",
        // and "a:b:c" gives url "a" and port "b:c".
        String url = address.substring(0, address.indexOf(":"));
        String port = address.substring(address.indexOf(":") + 1);
        // Duplicates here are looked up by url and port rather than by type; the point is stored
        // as type 7.
        if (getNodeConfig().findPoint(url, port) != null) {
            showErrorRes(R.string.already_add_point);
        } else {
            point.setUrl(url);
            point.setMainPort(port);
            point.setType(7);
            point.setSolidityUrl(nodeName);
            getNodeConfig().savePoint(point);
            if (isViewAttached())
                getView().returnAddPointSuccess();
        }
    }

    /**
     * Delegates to the node config, passing the list as given.
     */
    @Override
    public boolean checkPointsChanged(List<PointBean> data) {
        return getNodeConfig().checkPointsChanged(data);
    }

    @Override
    public void checkPeerListNode(String url, String nodeName) {
        // Any non-empty body counts as a valid node; its content is not parsed. Stored as type 19
        // with an empty third key.
        getNodeConfig().getPeerList(url).map(peerList -> {
            String res;
            try {
                res = peerList.string();
            } catch (IOException e) {
                e.printStackTrace();
                // A body that cannot be read maps to 0.
                return 0;
            }
            if (!TextUtils.isEmpty(res)) {
                if (getNodeConfig().findPointByKeys(19, url, "") != null) {
                    return 1;
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(url);
                    point.setType(19);
                    point.setSolidityUrl(nodeName);
                    getNodeConfig().savePoint(point);
                    return 2;
                }
            } else {
                // Shown here and again when the subscriber receives the 0.
                showErrorRes(R.string.not_success_point_address);
                return 0;
            }
        })
                .compose(RxSchedulers.io())
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * Marks a point as unreachable with peers "-1" and block count "0" and still reports it, so a
     * failed index gets a callback like a successful one.
     */
    private void returnFailedPoint(PointBean pointBean, int finalI) {
        // A null point is passed to the view unchanged.
        if (pointBean != null) {
            pointBean.setPeers("-1");
            pointBean.setBlockCount("0");
        }
        // When no view is attached, the sentinels stay on the object but nothing is reported.
        if (isViewAttached())
            getView().returnPointData(finalI, pointBean);
    }

    //新增节点记录
    @Override
    public void addPointRecord(String url, int chainType, String nodeName) {
        // Stores a URL without any network check. The lookup and save run when the stream is
        // subscribed, under whatever scheduling compose(RxSchedulers.io()) applies. The emitter
        // sends 1 for a duplicate and 2 after saving.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // chainType - 1 is the stored type, matching loadPoints; for example, chain type 3
                // is saved and looked up as type 2.
                if (getNodeConfig().findPointByKeys(chainType - 1, url, "") != null) {
                    subscriber.onNext(1);
                } else {
                    PointBean point = new PointBean();
                    point.setUrl(url);
                    // nodeName is stored in the solidity URL field of the point.
                    point.setSolidityUrl(nodeName);
                    point.setType(chainType - 1);
                    getNodeConfig().savePoint(point);
                    subscriber.onNext(2);
                }
            }
        })
                .compose(RxSchedulers.io())
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            getView().returnAddPointSuccess();
                        }
                    }
                });
    }

    /**
     * 测试节点是否可用的链接 Dalritor
     */
    public void addDalritorPoint(String url, String accessToken,
                                 int pointType, String nodeName) {
        // A one-element array because the anonymous subscriber writes the result, and captured
        // locals must be effectively final.
        int[] res = {0};
        // accessToken is used for this test request only. The saved point keeps the
        // URL, the type and nodeName.
        applyRxSchedulers(new DalritorApi(new HttpService(url, buildRpcHttpClient(), false), accessToken).sendEmptyRequest())
                .subscribe(new ProgressSubscriber<DalriTorResponse>() {
                    @Override
                    public void onNext(DalriTorResponse dalriTorResponse) {
                        // The duplicate check runs only after the test request succeeds, keyed by
                        // the given point type and URL.
                        if (getNodeConfig().findPointByKeys(pointType, url, "") != null) {
                            res[0] = 1;
                        } else {
                            PointBean point = new PointBean();
                            point.setUrl(url);
                            point.setType(pointType);
                            point.setSolidityUrl(nodeName);
                            getNodeConfig().savePoint(point);
                            res[0] = 2;
                        }
                        // Same 0/1/2 handling as the other flows, through the shared helper.
                        showAddPointResult(res[0]);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Any request failure is reported as not-success after
                        // ProgressSubscriber's own handling.
                        res[0] = 0;
                        showAddPointResult(res[0]);
                    }
                });
    }

    /**
     * Maps the shared result codes to the view: 0 not-success, 1 already added, any other value
     * success.
     */
    private void showAddPointResult(int result) {
        if (result == 0) {
            showErrorRes(R.string.not_success_point_address);
        } else if (result == 1) {
            showErrorRes(R.string.already_add_point);
        } else {
            if (isViewAttached())
                getView().returnAddPointSuccess();
        }
    }

    @Override
    public void removePoint(String key) {
        // After removing, the same key string is handed to RpcApi.setBaseUrl.
        getNodeConfig().removePoint(key);
        // Runs after removal, so it follows the node config change.
        RpcApi.setBaseUrl(key);
    }

    /**
     * 新增节点 ---- EVM
     */
    public void addEvmPoint(String url, int type, String vchainid, String nodeName) {
        // Asks the candidate for its network version via web3j and accepts it only when that
        // string equals vchainid; for example vchainid "5" matches only a node replying "5".
        // Stored under type - 1 with vchainid as third key, so type 1021 is saved as 1020.
        applyRxSchedulers(Web3jFactory.build(new HttpService(url))
                .netVersion()
                .observable()
                .map(netVersion -> {
                    // A null vchainid throws inside map, which reaches onError and shows the
                    // not-success message.
                    if (netVersion != null && vchainid.equals(netVersion.getNetVersion())) {
                        // The lookup key uses the same offset type and vchainid that the save
                        // below writes.
                        if (getNodeConfig().findPointByKeys(type - 1, url, vchainid) != null) {
                            return 1;
                        } else {
                            PointBean point = new PointBean();
                            point.setUrl(url);
                            point.setType(type - 1);
                            point.setSolidityUrl(nodeName);
                            getNodeConfig().savePoint(point);
                            return 2;
                        }
                    }
                    return 0;
                }))
                .subscribe(new ProgressSubscriber<Integer>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showErrorRes(R.string.not_success_point_address);
                    }

                    @Override
                    public void onNext(Integer result) {
                        if (result == 0) {
                            showErrorRes(R.string.not_success_point_address);
                        } else if (result == 1) {
                            showErrorRes(R.string.already_add_point);
                        } else {
                            if (isViewAttached())
                                getView().returnAddPointSuccess();
                        }
                    }
                });
    }
}
