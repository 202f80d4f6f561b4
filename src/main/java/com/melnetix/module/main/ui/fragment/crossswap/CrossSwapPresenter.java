/*
 * Drives a cross-chain swap screen: it reads balances on many chains and runs the swap steps
 * through a per-chain adapter, then passes each result to the attached view. queryTransferFee
 * picks a private fetch method by numeric chain type. Each fetch method calls its chain's service
 * on Rx schedulers, scales the raw amount into a decimal string and calls showTransferResult. Swap
 * calls go through getHandlerByType, which caches one CrossChainSwapAdapter in chainHandler, and
 * they answer through ResultCallback2 objects. refreshBalance loads the swap list and then market
 * tickers. To build an estimate, prepareCrossSwap, fetchSwapQuote and loadSwapResult run in that
 * order.
 */
package com.melnetix.module.main.ui.fragment.crossswap;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.bean.harmony.HmyResponse;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalance;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.bean.nas.NasAccountState;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.bean.torrenix.TorrenixRpcResultBean;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.Triple;
import com.melnetix.module.common.utils.crosschain.bsc.BscSwapHandler;
import com.melnetix.module.common.utils.crosschain.fil.RenBridgeFilSwap;
import com.melnetix.module.common.utils.crosschain.ren.BtcCrossSwapHandler;
import com.melnetix.module.common.utils.solanacrossswap.SolanaCrossSwapTransfer;
import com.melnetix.module.common.utils.crosschain.swap.RenBridgeSwap;
import com.melnetix.module.common.utils.flow.FlowAccessApi;
import com.melnetix.module.common.utils.flow.FlowAccount;
import com.melnetix.module.common.utils.flow.FlowAddress;
import com.melnetix.module.common.utils.harmony.HarmonyRpcClient;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Bech32;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Validation;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.functions.FuncN;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.remote.api.WalletApi;
import app.wallet.js.JsParams;
import dradador.BnbServiceHolder;
import eos.bos.BosManager;
import quarenia.service.QuareNiaServiceHolder;
import cosmos.CosmosManager;
import com.melnetix.module.common.chain.substrate.edgeware.EdgewareConfig;
import app.wallet.core.common.data.network.eos.EosRpcService;
import app.ft.FtManager;
import iris.api.IrisManager;
import pelvofen.PelvofenConfig;
import near.rpc.NearManager;
import polkadot.config.PolkadotConfig;
import secret.SecretManager;
import app.telos.api.TelosManager;
import terra.api.TerraManager;
import app.vapor.VaporManager;
import app.wallet.core.common.data.network.eos.EosApiService;
import app.rpc.api.ResponseCallback;
import app.chain.error.ChainException;
import app.chain.util.IoUtils;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.mvp.CrossChainSwapAdapter;
import app.mvp.ResultCallback2;
import app.kit.core.main.R;

/**
 * Presenter for a CrossSwapContract.View2. Every view call casts getView() to View2, and many
 * callbacks check isViewAttached first because network answers can arrive after the view is gone.
 */
public class CrossSwapPresenter<V extends CrossSwapContract.View2> extends WalletPresenter<V>
        implements CrossSwapContract.Presenter<V> {

    /**
     * The one adapter shared by all swap calls. getHandlerByType replaces it with a new instance
     * whenever a call names a chain type served by a different adapter class. Any state an adapter
     * keeps between prepare, quote and transfer calls is then lost, and this also happens through
     * getChainUnit or validateAddress.
     */
    private CrossChainSwapAdapter chainHandler;

    /**
     * Injected constructor. The context, API and plugin provider go straight to WalletPresenter,
     * and chainHandler stays null until the first adapter lookup.
     */
    @Inject
    public CrossSwapPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }


    /**
     * Reads bank balances from the URL in balanceLink and shows the amount of the entry whose
     * denom matches, scaled by decimals. Nothing is requested when there is no node config, the
     * view is detached or balanceLink is empty. retry(3L) resubscribes up to three more times on
     * error, and bindLifecycle ties the request to the view's lifecycle before schedulers are
     * applied.
     */
    private void fetchTerraBalance(final String balanceLink, final String symbol, final String decimals, String denom) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(balanceLink)) return;
        TerraManager
                .getInstance()
                .getApiService()
                .getBankBalances(balanceLink)
                .retry(3L)
                .compose(((CrossSwapContract.View2) getView()).bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<TerraBalance>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                    }

                    @Override
                    public void onNext(TerraBalance terraBalance) {
                        List<TerraBalance.LunaBalance> resultBeanList = terraBalance.getResult();
                        String balance = "0";
                        // Without a match the string stays "0". The loop does not break, so a
                        // later entry with the same denom overwrites an earlier one. The amount is
                        // taken as a long and divided by 10 to the decimals. A power of ten always
                        // gives a finite quotient, so the scale-free divide does not throw here.
                        // Example: amount 1234567 with decimals "6" gives 1.234567.
                        if (resultBeanList != null && terraBalance.getResult().size() > 0) {
                            for (TerraBalance.LunaBalance lunaBalance : terraBalance.getResult()) {
                                if (lunaBalance.getDenom().equals(denom)) {
                                    balance = (new BigDecimal(lunaBalance.getAmount().longValue()))
                                            .divide(new BigDecimal(BigInteger.TEN.pow(Integer.parseInt(decimals)))).toPlainString();
                                }
                            }
                        }
                        ((CrossSwapContract.View2) getView()).showTransferResult(balance, balanceLink, symbol);
                    }
                }));
    }

    /**
     * An empty contractAddress reads the native account balance of balanceLink. Any other value
     * reads the token balance of contractAddress for the active Trx wallet address, not for
     * balanceLink. Both paths pass balanceLink and contractAddress back to showTransferResult.
     */
    private void fetchTrxBalance(final String balanceLink, final String contractAddress, String decimals, String denom) {
        if (TextUtils.isEmpty(contractAddress)) {
            // The Base58Check text is decoded once to raw address bytes, and those bytes feed all
            // three requests below.
            byte[] convertAddressByte = TrxWalletManager.decodeFromBase58Check(balanceLink);

            // zip waits for the account, net and resource answers and joins them into one
            // TrxAccountInfoBean. An error in any of the three ends the whole call in onFailure,
            // which shows a toast.
            applyRxSchedulers(rx.Observable.zip(getNodeConfig().getTronAccount(convertAddressByte),
                    getNodeConfig().getAccountNet(convertAddressByte), getNodeConfig().getAccountResource(convertAddressByte),
                    new Func3<Protocol.Account, GrpcAPI.AccountNetMessage, GrpcAPI.AccountResourceMessage, TrxAccountInfoBean>() {
                        @Override
                        public TrxAccountInfoBean call(Protocol.Account account, GrpcAPI.AccountNetMessage accountNetMessage,
                                                       GrpcAPI.AccountResourceMessage accountResourceMessage) {
                            TrxAccountInfoBean trxAccountInfoBean = new TrxAccountInfoBean();
                            trxAccountInfoBean.setAccount(account);
                            trxAccountInfoBean.setAccountNetMessage(accountNetMessage);
                            trxAccountInfoBean.setAccountResourceMessage(accountResourceMessage);
                            return trxAccountInfoBean;
                        }
                    })).subscribe(new BaseSubscriber<TrxAccountInfoBean>() {
                @Override
                public void onFailure(ApiException e) {
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(TrxAccountInfoBean trxAccountInfoBean) {
                    if (trxAccountInfoBean != null) {
                        // Only the account balance of the joined bean is used, divided by
                        // 1,000,000 with an exact divide. Example: a balance of 2500000 shows as
                        // 2.5. When the view is detached the divide still runs but nothing is
                        // shown.
                        String balance = String.valueOf(new BigDecimal(trxAccountInfoBean.getAccount().getBalance()).divide(new BigDecimal(1000000)).toPlainString());
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(balance, balanceLink, contractAddress);
                    }
                }
            });
        } else {
            applyRxSchedulers(getNodeConfig().getTrc20Balance(getActiveTrxWallet().getAddress(), contractAddress))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (s != null) {
                                TrxTriggerContractBean trxTriggerContractBean = new Gson().fromJson(s, TrxTriggerContractBean.class);
                                if (trxTriggerContractBean != null) {
                                    // The first constant result is hex text padded with leading
                                    // zeros. The loop finds the first non-zero digit and parses
                                    // the rest as base 16. It then scales the value by 10 to the
                                    // decimals, keeping 6 places rounded down, shows it and
                                    // returns. Example: text ending in 01f4 is 500, which with
                                    // decimals "2" shows 5.000000. A result made only of zeros
                                    // finds no digit, so no value reaches the view.
                                    for (int i = 0; i < trxTriggerContractBean.getConstant_result().get(0).length(); i++) {
                                        if (trxTriggerContractBean.getConstant_result().get(0).charAt(i) != '0') {
                                            String containsLength = trxTriggerContractBean.getConstant_result().get(0).substring(i);
                                            String balanceOrEth = new BigInteger(containsLength, 16).toString(10);
                                            String balancesEth = (new BigDecimal(balanceOrEth)).divide(new BigDecimal(Math.pow(10, Integer.parseInt(decimals))), 6, BigDecimal.ROUND_DOWN).toPlainString();
                                            Log.i("llltrx", "onNext: " + balancesEth);
                                            if (isViewAttached())
                                                ((CrossSwapContract.View2) getView()).showTransferResult(balancesEth, balanceLink, contractAddress);
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            showErrorMessage(e.getMessage());
                        }
                    });
        }
    }


    /**
     * Lists the unspent outputs of the current wallet, not of a parameter, and sums the amounts of
     * those whose asset alias equals balanceLink. Nothing is requested when there is no current
     * wallet. The sum is shown against the first two parameters.
     */
    private void fetchVaporBalance(final String type, final String tokenName, String decimals, String balanceLink) {
        BaseWalletAbstract vaporWallet = AppDataManager.getInstance().getWallet();
        if (vaporWallet != null) {
            applyRxSchedulers(VaporManager.getInstance().getApiService()
                    .listUnspentOutputs(vaporWallet.getAddress(), "ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff"))
                    .subscribe(new BaseSubscriber<VaporUtxoAsset>() {
                        @Override
                        public void onFailure(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(VaporUtxoAsset vaporUtxoAsset) {
                            List<VaporUtxoAsset.DataBean> utxoList = new ArrayList<>();
                            long balances = 0L;
                            String balance;
                            // Only a response with status "success" is summed. Any other status
                            // shows the response message through showErrorMessage instead of a
                            // balance.
                            if (vaporUtxoAsset != null && vaporUtxoAsset.getStatus().equals("success")) {
                                for (int i = 0; i < vaporUtxoAsset.getData().size(); i++) {
                                    if (vaporUtxoAsset.getData().get(i).getAsset_alias().equals(balanceLink)) {
                                        balances += vaporUtxoAsset.getData().get(i).getAmount();
                                        utxoList.add(vaporUtxoAsset.getData().get(i));
                                    }
                                    if (!balanceLink.equals("BTM") && vaporUtxoAsset.getData().get(i).getAsset_alias().equals("BTM")) {
                                        utxoList.add(vaporUtxoAsset.getData().get(i));
                                    }
                                }
                                if (isViewAttached()) {
                                    // The long sum is divided by 10 to the decimals, keeping 8
                                    // places rounded down. Example: outputs of 100000000 and
                                    // 50000000 with decimals "8" give 1.50000000.
                                    BigDecimal b = new BigDecimal(balances);
                                    balance = b.divide(new BigDecimal(Math.pow(10, Integer.parseInt(decimals))), 8, BigDecimal.ROUND_DOWN).toPlainString();
                                    ((CrossSwapContract.View2) getView()).showTransferResult(balance, type, tokenName);
                                }
                            } else {
                                showErrorMessage(vaporUtxoAsset.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * An empty tokenName selects the native-coin request for type; any other value reads a token
     * balance for type and tokenName.
     */
    private void fetchVetBalance(final String type, final String tokenName, String decimals, String balanceLink) {
        if (TextUtils.isEmpty(tokenName)) {
            applyRxSchedulers(getNodeConfig().getVetBalance(type)).subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    String balancesEth;
                    String balanceOrEth;
                    try {
                        // ResponseBody.string() reads and consumes the body, so it is read once
                        // into a local. A read error turns into an empty string, which leads to
                        // the "0.00" result below.
                        balanceOrEth = responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        balanceOrEth = "";
                    }

                    if (!TextUtils.isEmpty(balanceOrEth)) {
                        VETBalance vetBalance = new Gson().fromJson(balanceOrEth, VETBalance.class);
                        if (!TextUtils.isEmpty(vetBalance.getBalance())) {
                            // A non-empty balance field goes to StringUtils.formatDecimal with 18
                            // and 4. An empty field shows "0.00".
                            balancesEth = StringUtils.formatDecimal(vetBalance.getBalance(), 18, 4);
                        } else {
                            balancesEth = "0.00";
                        }
                        ((CrossSwapContract.View2) getView()).showTransferResult(balancesEth, type, tokenName);
                    } else {
                        ((CrossSwapContract.View2) getView()).showTransferResult("0.00", type, tokenName);
                    }

                }

                // Errors are not reported here, so the view keeps whatever balance it already had.
                @Override
                public void onFailure(ApiException e) {
                }
            });
        } else {
            applyRxSchedulers(getNodeConfig().getVetTokenBalance(type, tokenName)).subscribe(new BaseSubscriber<ResponseBody>() {
                @Override
                public void onNext(ResponseBody responseBody) {
                    String balanceOrEth;

                    try {
                        balanceOrEth = responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        balanceOrEth = "";
                    }

                    // The token branch starts from "0.00" and keeps it when the body or its data
                    // field is empty, so every successful response reaches the view once.
                    String balancesEth = "0.00";
                    if (!TextUtils.isEmpty(balanceOrEth)) {
                        VETTokenBalance vetBalance = new Gson().fromJson(balanceOrEth, VETTokenBalance.class);
                        if (!TextUtils.isEmpty(vetBalance.getData())) {
                            balancesEth = StringUtils.formatDecimal(vetBalance.getData(), 18, 4);
                        }
                    }
                    ((CrossSwapContract.View2) getView()).showTransferResult(balancesEth, type, tokenName);
                }

                @Override
                public void onFailure(ApiException e) {

                }
            });
        }
    }

    /**
     * Only Bech32 addresses are queried; any other form sends nothing. The Bech32 form is
     * converted by Bech32.fromBech32Address, and if that conversion throws, the request goes out
     * with an empty address.
     */
    private void fetchTorrenixBalance(String tokenMainAddress, String type, String tokenName, String decimal) {
        if (Validation.isBech32(tokenMainAddress)) {
            String address = "";
            try {
                address = Bech32.fromBech32Address(tokenMainAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            applyRxSchedulers(getNodeConfig().getTorrenixBalance(address))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                TorrenixRpcResultBean torrenixRpcResultBean = new Gson().fromJson(s, TorrenixRpcResultBean.class);
                                if (torrenixRpcResultBean == null || torrenixRpcResultBean.getResult() == null) {
                                    return;
                                }
                                String balance = torrenixRpcResultBean.getResult().getBalance();
                                BigDecimal amount = new BigDecimal(balance);
                                // The balance text is divided by 10 to the 12th, keeping 4 places
                                // rounded down. Example: "1234567890000" shows as 1.2345. A null
                                // bean or null result ends the callback early with no update.
                                amount = amount.divide(new BigDecimal(Math.pow(10, 12)), 4, BigDecimal.ROUND_DOWN);
                                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                                // The value is shown only while the current wallet's address still
                                // equals tokenMainAddress, ignoring case. An answer that arrives
                                // after the current wallet changed is dropped.
                                if (wallet != null && wallet.getAddress().equalsIgnoreCase(tokenMainAddress)) {
                                    if (isViewAttached())
                                        ((CrossSwapContract.View2) getView()).showTransferResult(amount.toPlainString(), tokenMainAddress, type);
                                }
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {
                        }
                    });
        }
    }


    /**
     * Builds a JSON array of symbols for getTokenMarket from each bean's fromTokenSymbol and trims
     * the trailing comma. It adds the chain unit for mUserCurrency when no bean's fromTokenAlias
     * passes validateAddress. Example: symbols A and B with no match and unit U give
     * ["A","B","U"]. mUserCurrency must parse as an int.
     */
    private void loadMarketTickers(List<CrossSwapBean> responseBean, String mUserCurrency) {

        StringBuilder formatTicker = new StringBuilder("[");

        boolean ethHasContains = false;
        for (CrossSwapBean bean : responseBean) {
            formatTicker.append("\"").append(bean.getFromTokenSymbol()).append("\",");
            // validateAddress and getChainUnit both go through getHandlerByType, so this loop may
            // replace the cached chainHandler with the adapter for this chain type.
            if (validateAddress(Integer.parseInt(mUserCurrency), bean.getFromTokenAlias())) {
                ethHasContains = true;
            }
        }
        if (!ethHasContains) {
            formatTicker.append("\"").append(getChainUnit(Integer.parseInt(mUserCurrency))).append("\",");
        }

        // Every entry ends with a comma, so cutting the last character and adding "]" closes the
        // array. There is always at least one entry: either a bean symbol or the appended chain
        // unit.
        formatTicker = new StringBuilder(formatTicker.substring(0, formatTicker.length() - 1) + "]");


        applyRxSchedulers(getNodeConfig().getTokenMarket(formatTicker.toString()))
                .subscribe(new BaseSubscriber<TokenMarket>() {
                    // On failure the swap list is still shown, with null tickers, so the list
                    // appears without prices.
                    @Override
                    public void onFailure(ApiException e) {
                        handleErrorWithToast(e);
                        ((CrossSwapContract.View2) getView()).showSwapList(responseBean, null);
                    }

                    @Override
                    public void onNext(TokenMarket tokenMarket) {
                        if (isViewAttached()) {
                            ((CrossSwapContract.View2) getView()).showSwapList(responseBean, tokenMarket.getTickers());
                        }
                    }
                });
    }

    /**
     * Reads the account named by type and shows, without decimal scaling, the free amount of the
     * balance whose symbol equals balanceLink. Returns early when there is no node config, the
     * view is detached or type is empty.
     */
    private void fetchBnbBalance(final String type, final String tokenName, String decimals, String balanceLink) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(type)) return;
        applyRxSchedulers(BnbServiceHolder.getInstance().getService().getAccount(type).retry(3L))
                .subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                    }

                    @Override
                    public void onNext(BnbAccount bnbAccount) {
                        if (bnbAccount != null) {
                            List<BnbAccountBalance> resultBeanList = bnbAccount.getBalances();
                            String bnbBalance = "0";
                            // The view is updated only when the account has at least one balance.
                            // A later entry with the same symbol overwrites an earlier one, and
                            // "0" stays when none match.
                            if (resultBeanList != null && !resultBeanList.isEmpty()) {
                                for (BnbAccountBalance resultBean : resultBeanList) {
                                    if (resultBean.getSymbol().equals(balanceLink)) {
                                        bnbBalance = resultBean.getFree();
                                    }
                                    if (resultBean.getSymbol().equals("BNB")) {
                                        resultBean.getFree();
                                    }
                                }
                                if (isViewAttached())
                                    ((CrossSwapContract.View2) getView()).showTransferResult(bnbBalance, type, tokenName);

                            }
                        }
                    }
                }));
    }

    /**
     * Reads a currency balance for the active BOS account name and token balanceLink, then strips
     * the token symbol from the answer. The active BOS wallet must exist, since its account name
     * is read without a check.
     */
    private void fetchBosBalance(String address, final String type, String tokenName, String balanceLink) {
        BosAccountBean bosAccountBean = getActiveBosWallet();
        applyRxSchedulers(BosManager
                .getInstance()
                .getEosRpcService()
                .getBalance(new GetBalanceRequest(address, bosAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        // The serialised array is split on double quotes and the second piece is
                        // kept, which is the first quoted string. Example: text ["12.3400 BOS"]
                        // with balanceLink "BOS" gives "12.3400 BOS", then "12.3400 ", then
                        // "12.3400". Text without a quote, such as [], gives "0". replace removes
                        // every occurrence of balanceLink, not only a trailing one.
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink))
                            balanceS = balanceS.replace(balanceLink, "");
                        return balanceS.trim();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    // This override receives a ChainException. After the base handling, the
                    // exception also goes to handleEosError.
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            ((CrossSwapContract.View2) getView()).showTransferResult(s, address, type);
                        }
                    }
                }));
    }

    /**
     * Reads the account at address and shows the coin whose denom equals quareNiaSymbol. The
     * amount is divided by 10 to the 8th whatever decimals says, so 150000000 shows as 1.5. The
     * early returns match fetchTerraBalance, and the response must carry a result object.
     */
    private void fetchQuareNiaBalance(final String address, final String tokenName, String decimals, String quareNiaSymbol) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(address)) return;
        QuareNiaServiceHolder
                .getInstance()
                .getQuareNiaService()
                .getAccount(address)
                .retry(3L)
                .compose(((CrossSwapContract.View2) getView()).bindLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(newSubscriber(new ResponseCallback<QuareNiaAccount>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                    }

                    @Override
                    public void onNext(QuareNiaAccount quareNiaAccount) {
                        if (quareNiaAccount != null) {
                            String balance = "0";
                            if (quareNiaAccount.getResult().getCoins() != null && quareNiaAccount.getResult().getCoins().size() > 0) {
                                for (QuareNiaAccount.Coins coins : quareNiaAccount.getResult().getCoins()) {
                                    if (quareNiaSymbol.equals(coins.getDenom())) {
                                        balance = (new BigDecimal(coins.getAmount())).divide(new BigDecimal(BigInteger.TEN.pow(8))).toPlainString();
                                    }
                                }
                            }
                            ((CrossSwapContract.View2) getView()).showTransferResult(balance, address, tokenName);
                        }
                    }
                }));
    }

    /**
     * Works like fetchBnbBalance: the actual amount of the entry whose actual symbol equals
     * atomSymbol is shown unscaled. Later matches win, and an empty list gives no update.
     */
    private void fetchCosmosBalance(final String address, final String tokenName, String decimals, String atomSymbol) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(address)) return;
        applyRxSchedulers(CosmosManager.getInstance().getClient().getBalance(address).retry(3L))
                .subscribe(newSubscriber(new ResponseCallback<CosmosBalanceResult>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                    }

                    @Override
                    public void onNext(CosmosBalanceResult cosmosBalanceResult) {
                        if (cosmosBalanceResult != null) {
                            List<CosmosBalanceResult.ResultBean> resultBeanList = cosmosBalanceResult.getBalances();
                            String atomBalance = "0";
                            if (resultBeanList != null && !resultBeanList.isEmpty()) {
                                for (CosmosBalanceResult.ResultBean resultBean : resultBeanList) {
                                    if (resultBean.getActualSymbol().equals(atomSymbol)) {
                                        atomBalance = resultBean.getActualAmount();
                                    }
                                    if (resultBean.getActualSymbol().equals("ATOM")) {
                                        resultBean.getActualAmount();
                                    }
                                }
                                if (isViewAttached())
                                    ((CrossSwapContract.View2) getView()).showTransferResult(atomBalance, address, tokenName);

                            }
                        }
                    }
                }));
    }

    /**
     * Needs a current wallet but queries the address parameter, with any 0x prefix removed by
     * Numeric.cleanHexPrefix. getFlowAccessApi() runs at once on the calling thread. observeOn(io)
     * moves the blocking getAccountAtLatestBlock call off that thread, and the second observeOn
     * brings the result back to the main thread for the view.
     */
    private void fetchFlowBalance(final String address, final String tokenName, String decimals, String balance) {
        BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
        if (wallet == null) {
            return;
        }
        rx.Observable.just(getFlowAccessApi())
                .observeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<FlowAccessApi, FlowAccount>() {
                    @Override
                    public FlowAccount call(FlowAccessApi flowAccessApi) {
                        return flowAccessApi.getAccountAtLatestBlock(new FlowAddress(Numeric.cleanHexPrefix(address)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FlowAccount>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        handleErrorWithToast(apiException);
                    }

                    @Override
                    public void onNext(FlowAccount flowAccount) {
                        if (flowAccount != null) {
                            ((CrossSwapContract.View2) getView()).showTransferResult(flowAccount.getBalance().toPlainString(), address, tokenName);
                        } else {
                            onError(new Throwable());
                        }
                    }
                });

    }

    /**
     * Reads account info by the active FT wallet name and takes the first balance entry. It
     * divides that entry by 10 to the 18th, keeping 10 places rounded down. Example:
     * 1500000000000000000 shows as 1.5000000000.
     */
    private void fetchFtBalance(String address, final String type, String tokenName, String ftsymbol) {
        FTWalletInfoBean ftWalletInfoBean = getActiveFTWallet();
        applyRxSchedulers(FtManager
                .getInstance()
                .getApi()
                .getAccountInfo(ftWalletInfoBean.getWalletName())).subscribe(new BaseSubscriber<FtAccountInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(FtAccountInfoBean ftAccountInfoBean) {
                if (ftAccountInfoBean != null) {
                    BigDecimal balance = new BigDecimal(ftAccountInfoBean.getResult().getBalances().get(0).getBalance())
                            .divide(new BigDecimal(BigInteger.TEN.pow(18)), 10, BigDecimal.ROUND_DOWN);
                    if (isViewAttached())
                        ((CrossSwapContract.View2) getView()).showTransferResult(balance.toPlainString(), address, type);
                }
            }
        });
    }

    /**
     * First asks getApiService1000() for the sharding structure, then reads the balance on each
     * shard route. An error object in the answer becomes an ApiException with code "1000". It goes
     * through the same onFailure as a transport error, which also hides the loading view.
     */
    private void fetchShardBalances(String address, final String type, String tokenName, String decimals) {
        applyRxSchedulers(getApiService1000().getShardingStructure())
                .subscribe(new ProgressSubscriber<ShardingStructure>() {
                    @Override
                    public void onNext(ShardingStructure sharding) {
                        dismissLoading();
                        if (sharding.hasError()) {
                            onFailure(new ApiException(new Throwable(sharding.getError().getMessage()), "1000"));
                        } else {
                            List<ShardingStructure.RPCRoutes> list = sharding.getResult();
                            fetchShardedBalance(list, address, type, tokenName, decimals);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleError(e, false);
                        dismissLoading();
                    }
                });

    }

    /**
     * Works like fetchCosmosBalance, with the entry chosen by ertSymbol, and it updates the view
     * only for a non-empty list.
     */
    private void fetchIrisBalance(final String address, final String tokenName, String decimals, String ertSymbol) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(address)) return;
        applyRxSchedulers(IrisManager.getInstance().getService()
                .getBalance(address)
                .retry(3L))
                .subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(IrisBalanceResult irisBalanceResult) {
                        if (irisBalanceResult != null) {
                            List<IrisBalanceResult.ResultBean> resultBeanList = irisBalanceResult.getBalances();
                            String atomBalance = "0";
                            if (resultBeanList != null && !resultBeanList.isEmpty()) {
                                for (IrisBalanceResult.ResultBean resultBean : resultBeanList) {
                                    if (resultBean.getActualSymbol().equals(ertSymbol)) {
                                        atomBalance = resultBean.getActualAmount();
                                    }
                                    if (resultBean.getActualSymbol().equals("IRIS")) {
                                        resultBean.getActualAmount();
                                    }
                                }
                                if (isViewAttached()) {
                                    ((CrossSwapContract.View2) getView()).showTransferResult(atomBalance, address, tokenName);
                                }

                            }
                        }
                    }
                }));
    }

    /**
     * Reads the balance through a chain plugin. It looks up the plugin for the current block chain
     * name and the node point for the active wallet type, then passes type and the resolved node
     * to getTokenBalance. Loading is dismissed when the plugin or point is missing or the plugin
     * reports an error. Without a block chain config nothing happens.
     */
    private void fetchZalraLixBalance(final String type, String tokenName, final String decimals, String balanceLink) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (blockChainBean != null) {
            PluginApi pluginApi = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
            PointBean pointBean = getPoint(blockChainBean.getActiveWalletType());
            if (pluginApi != null && pointBean != null) {

                String node = "";
                // pelvofen, edgeware and polkadot have their node URL normalised first. The other
                // listed chains use the stored URL as it is, and a chain not listed here keeps the
                // initial node value.
                if ("pelvofen".equals(blockChainBean.getBlockChain())) {
                    node = PelvofenConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("edgeware".equals(blockChainBean.getBlockChain())) {
                    node = EdgewareConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("polkadot".equals(blockChainBean.getBlockChain())) {
                    node = PolkadotConfig.normalizeNode(pointBean.getUrl());
                } else if ("ixnevel".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("bifrost".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("crust".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("kulupu".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("statemine".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("tortaria2".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("alvitra".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                } else if ("darwinia".equals(blockChainBean.getBlockChain())) {
                    node = pointBean.getUrl();
                }

                pluginApi.getTokenBalance(JsParams.buildAddressApiParams(type, node),
                        new ZalraLixBalanceCallBack() {
                            @Override
                            public void errorException(ApiException e) {
                                dismissLoading();
                            }

                            @Override
                            public void getBalance(String balance) {
                                // The plugin answer is JSON. availableBalance is divided by 10 to
                                // the decimals, keeping 4 places rounded down. Example: "12345678"
                                // with decimals "4" gives 1234.5678.
                                ZalraLixBalance zalraLixBalance = new Gson().fromJson(balance, ZalraLixBalance.class);
                                if (zalraLixBalance != null) {
                                    BigDecimal b = new BigDecimal(zalraLixBalance.getAvailableBalance());
                                    b = b.divide(new BigDecimal(Math.pow(10, Integer.parseInt(decimals))), 4, BigDecimal.ROUND_DOWN);
                                    ((CrossSwapContract.View2) getView()).showTransferResult(b.toPlainString(), type, tokenName);
                                }
                            }
                        });
            } else {
                dismissLoading();
            }
        }
    }

    /**
     * Queries the active wallet address, not the address parameter. It converts the balance with
     * Convert.fromWei to ETHER, a divide by 10 to the 18th, so "2500000000000000000" shows as 2.5.
     * An empty balance text gives no update.
     */
    private void fetchNasBalance(final String address, final String tokenName, String decimals, String nasSymbol) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        applyRxSchedulers(getNodeConfig().getNasAccountState(getActiveWalletAddress())).subscribe(new ProgressSubscriber<String>(getContext()) {

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String s) {
                        NasAccountState nasAccountState = new Gson().fromJson(s, NasAccountState.class);
                        if (nasAccountState != null && !TextUtils.isEmpty(nasAccountState.getResult().getBalance())) {
                            if (isViewAttached())
                                ((CrossSwapContract.View2) getView()).showTransferResult(Convert.fromWei(nasAccountState.getResult().getBalance(), Convert.Unit.ETHER).toPlainString(), address, tokenName);
                        }
                    }
                });
    }

    /**
     * Builds the plugin map with the active address under "address" and, under "ckbAddressApi",
     * the address API that node config gives for it. The plugin's text is shown as it comes, and
     * plugin errors are ignored. The current block chain config and its plugin must be present.
     */
    private void fetchCkbBalance(String symbol, String tokenName, final String decimals, String balanceLink) {
        String address = getActiveWalletAddress();
        PluginApi pluginApi = getPluginConfig().getPlugin(AppDataManager.getInstance().getBlockChain().getBlockChain());
        Map<String, Object> map = new HashMap<>();
        map.put("ckbAddressApi", getNodeConfig().getCkbAddressApi(address));
        map.put("address", address);

        pluginApi.getTokenBalance(map,
                new ZalraLixBalanceCallBack() {
                    @Override
                    public void errorException(ApiException e) {

                    }

                    @Override
                    public void getBalance(String balance) {
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(balance, symbol, tokenName);
                    }
                });
    }

    /**
     * Uses the same quote-splitting as fetchBosBalance, with the active ONT wallet name as the
     * account and balanceLink as the symbol, through node config. A ProgressSubscriber bound to
     * the context handles progress and failures.
     */
    private void fetchOntBalance(final String address, final String tokenName, String decimals, String balanceLink) {
        OntWalletInfoBean ontWalletInfoBean = getActiveOntWallet();
        applyRxSchedulers(getNodeConfig().getCurrencyBalance(new GetBalanceRequest(address,
                ontWalletInfoBean.getWalletName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink))
                            balanceS = balanceS.replace(balanceLink, "");
                        return balanceS.trim();
                    }
                }))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String ontBalance) {
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(ontBalance, address, tokenName);
                    }
                });
    }

    /**
     * Passes getService1003(), symbol and tokenName to the plugin of the current chain and shows
     * the returned text unchanged. Plugin errors are ignored.
     */
    private void fetchChainBalance(String symbol, String tokenName, final String decimals, String balanceLink) {
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        PluginApi pluginApi = getPluginConfig().getPlugin(blockChainBean.getBlockChain());
        pluginApi.getTokenBalance(JsParams.buildAlgorithmParams(getService1003(), symbol, tokenName),
                new ZalraLixBalanceCallBack() {
                    @Override
                    public void errorException(ApiException e) {

                    }

                    @Override
                    public void getBalance(String balance) {
                        ((CrossSwapContract.View2) getView()).showTransferResult(balance, symbol, tokenName);
                    }
                });
    }

    /**
     * Uses the same matching as fetchIrisBalance, but the view is updated even for a null result
     * or an empty list, so "0" is shown rather than nothing.
     */
    private void fetchScrtBalance(final String address, final String tokenName, String decimals, String scrtSymbol) {
        applyRxSchedulers(SecretManager.getInstance().getClient().getBalance(address).retry(3L))
                .subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(IrisBalanceResult cosmosBalanceResult) {
                        String atomBalance = "0";
                        if (cosmosBalanceResult != null) {
                            List<IrisBalanceResult.ResultBean> resultBeanList = cosmosBalanceResult.getBalances();

                            if (resultBeanList != null && !resultBeanList.isEmpty()) {
                                for (IrisBalanceResult.ResultBean resultBean : resultBeanList) {
                                    if (resultBean.getActualSymbol().equals(scrtSymbol)) {
                                        atomBalance = resultBean.getActualAmount();
                                    }
                                    if (resultBean.getActualSymbol().equals("SCRT")) {
                                        resultBean.getActualAmount();
                                    }
                                }
                            }
                        }
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(atomBalance, address, tokenName);
                    }
                }));
    }

    /**
     * Uses the same quote-splitting as fetchBosBalance, with the active Telos account name and the
     * Telos RPC client.
     */
    private void fetchTelosBalance(String address, final String type, String tokenName, String balanceLink) {
        TelosAccountBean telosAccountBean = getActiveTelosWallet();
        applyRxSchedulers(TelosManager
                .getInstance()
                .getRpcClient()
                .getBalance(new GetBalanceRequest(address, telosAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink)) {
                            balanceS = balanceS.replace(balanceLink, "");
                        }
                        return balanceS.trim();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            ((CrossSwapContract.View2) getView()).showTransferResult(s, address, type);
                        }
                    }
                }));
    }

    /**
     * Looks up the adapter for chainId, which may replace the cached one, and calls its prepare
     * with this presenter.
     */
    @Override
    public void queryAllowance(String chainId) {
        getTokenContract(chainId).prepare(this);
    }

    /**
     * chainId is parsed with Integer.parseInt, so non-numeric text throws NumberFormatException
     * before any adapter is touched.
     */
    @Override
    public CrossChainSwapAdapter getTokenContract(String chainId) {
        return getHandlerByType(Integer.parseInt(chainId));
    }

    /**
     * Loads the swap list for chainId. When the list is non-empty and the view is attached,
     * tickers are fetched before showSwapList runs. A null or empty list is sent to this
     * subscriber's onError, and the failure path hands the view a null list.
     */
    @Override
    public void refreshBalance(String chainId) {
        applyRxSchedulers((getNodeConfig()).getCrossSwaps(chainId))
                .subscribe(new ProgressSubscriber<List<CrossSwapBean>>() {

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showSwapList(null, null);
                    }

                    @Override
                    public void onNext(List<CrossSwapBean> crossSwapBeans) {
                        if (isViewAttached() && crossSwapBeans != null && crossSwapBeans.size() != 0) {
                            loadMarketTickers(crossSwapBeans, chainId);
                        } else
                            onError(new Throwable());
                    }
                });
    }

    /**
     * The adapter's queryNonce receives the target network and transaction hash. The state string
     * it returns goes to returnGasTokenBalance.
     */
    @Override
    public void checkTransactionResult(String chainType, String targetNetwork, String txHash) {
        ResultCallback2<String> callback = new ResultCallback2<String>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onSuccess(String state) {
                if (isViewAttached()) {
                    ((CrossSwapContract.View2) getView()).returnGasTokenBalance(state);
                }
            }
        };
        getTokenContract(chainType).queryNonce(this, targetNetwork, txHash, callback);
    }

    /**
     * Chain types 1, 35, 25, 1005 and 6 each have their own adapter class. Every other value falls
     * back to RenBridgeSwap, the same class as type 1. The cached instance is kept when it already
     * has the wanted class and replaced otherwise. Example: types 1, 7, 1 reuse one RenBridgeSwap,
     * while 1, 35, 1 build three instances.
     */
    public CrossChainSwapAdapter getHandlerByType(int chainType) {
        if ((1) == chainType) {
            if (this.chainHandler == null || !(this.chainHandler instanceof RenBridgeSwap)) {
                this.chainHandler = new RenBridgeSwap();
            }
        } else if ((35) == chainType) {
            if (this.chainHandler == null || !(this.chainHandler instanceof SolanaCrossSwapTransfer)) {
                this.chainHandler = new SolanaCrossSwapTransfer();
            }
        } else if ((25) == chainType) {
            if (this.chainHandler == null || !(this.chainHandler instanceof RenBridgeFilSwap)) {
                this.chainHandler = new RenBridgeFilSwap();
            }
        } else if ((1005) == chainType) {
            if (this.chainHandler == null || !(this.chainHandler instanceof BscSwapHandler)) {
                this.chainHandler = new BscSwapHandler();
            }
        } else if ((6) == chainType) {
            if (this.chainHandler == null || !(this.chainHandler instanceof BtcCrossSwapHandler)) {
                this.chainHandler = new BtcCrossSwapHandler();
            }
        } else {
            if (this.chainHandler == null || !(this.chainHandler instanceof RenBridgeSwap)) {
                this.chainHandler = new RenBridgeSwap();
            }
        }
        return this.chainHandler;
    }

    /**
     * The unit name is the adapter's getName result.
     */
    public String getChainUnit(int chainType) {
        return getHandlerByType(chainType).getName();
    }

    /**
     * Returns the adapter's getType value. Like getChainUnit, this lookup may replace the cached
     * adapter.
     */
    public int getChainDecimals(int chainType) {
        return getHandlerByType(chainType).getType();
    }

    /**
     * Sends nothing unless source, fromToken and toToken are all non-empty. The answer is only
     * printed to standard output.
     */
    public void recordClick(String source, String fromToken, String toToken) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(fromToken) || TextUtils.isEmpty(toToken)) return;
        applyRxSchedulers(
                getNodeConfig().recordClick(source, fromToken, toToken)
        ).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onNext(String res) {
                System.out.println("点击记录： " + res);
            }
        });
    }

    /**
     * Delegates to the adapter's isSupported for the given address.
     */
    public boolean validateAddress(int chainType, String address) {
        return getHandlerByType(chainType).isSupported(address);
    }


    /**
     * Uses the same quote-splitting as fetchBosBalance, with the active Yas account name, through
     * EosApiService.
     */
    private void fetchYasBalance(String address, final String type, String tokenName, String balanceLink) {
        YasAccountBean yasAccountBean = getActiveYasWallet();
        applyRxSchedulers(EosApiService
                .getInstance()
                .getApi()
                .getCurrencyBalance(new GetBalanceRequest(address, yasAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink)) {
                            balanceS = balanceS.replace(balanceLink, "");
                        }
                        return balanceS.trim();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            ((CrossSwapContract.View2) getView()).showTransferResult(s, address, type);
                        }
                    }
                }));
    }

    /**
     * Uses the same quote-splitting as fetchBosBalance, with the active EOS account name, through
     * node config. A ProgressSubscriber handles progress and shows failures as a toast.
     */
    private void fetchEosBalance(final String address, final String tokenName, String decimals, String balanceLink) {
        EosAccountBean eosAccountBean = getActiveEosWallet();
        applyRxSchedulers(getNodeConfig().getCurrencyBalance(new GetBalanceRequest(address,
                eosAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink))
                            balanceS = balanceS.replace(balanceLink, "");
                        return balanceS.trim();
                    }
                }))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String eosBalance) {
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(eosBalance, address, tokenName);
                    }
                });
    }

    /**
     * Identical to fetchEosBalance except that the account name comes from the active SoltaRix
     * wallet.
     */
    private void fetchSoltaRixBalance(final String address, final String tokenName, String decimals, String balanceLink) {
        SoltaRixAccountBean eosAccountBean = getActiveSoltaRixWallet();
        applyRxSchedulers(getNodeConfig().getCurrencyBalance(new GetBalanceRequest(address,
                eosAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink))
                            balanceS = balanceS.replace(balanceLink, "");
                        return balanceS.trim();
                    }
                }))
                .subscribe(new ProgressSubscriber<String>(getContext()) {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String eosBalance) {
                        if (isViewAttached())
                            ((CrossSwapContract.View2) getView()).showTransferResult(eosBalance, address, tokenName);
                    }
                });
    }

    /**
     * Views the account of the current wallet address; the first two parameters are only passed
     * back to the view. The amount is divided by new BigDecimal(Math.pow(10, 24)), keeping 4
     * places rounded down, so 15 followed by 23 zeros shows 1.5000. A missing result or amount
     * gives no update.
     */
    private void fetchNearBalance(final String type, final String tokenName, String decimals, String balanceLink) {
        BaseWalletAbstract vaporWallet = AppDataManager.getInstance().getWallet();
        if (vaporWallet != null) {
            applyRxSchedulers(NearManager.getInstance().getService().viewAccount(vaporWallet.getAddress()))
                    .subscribe(newSubscriber(new ResponseCallback<NearAccountInfo>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(NearAccountInfo nearAccountInfo) {
                            if (nearAccountInfo != null) {
                                if (nearAccountInfo.getResult() != null && nearAccountInfo.getResult().getAmount() != null) {
                                    if (isViewAttached()) {
                                        BigDecimal balance = new BigDecimal(nearAccountInfo.getResult().getAmount());
                                        balance = balance.divide(new BigDecimal(Math.pow(10, 24)), 4, RoundingMode.DOWN);
                                        ((CrossSwapContract.View2) getView()).showTransferResult(balance.toPlainString(), type, tokenName);
                                    }
                                }
                            }
                        }
                    }));
        }

    }

    /**
     * Calls the adapter's fetchFeeInfo with chainType and every other argument. A non-null pair it
     * returns is shown through showGasInfo.
     */
    @Override
    public void sendSwapTransaction(String chainType, String token, String contract, String amount, BigInteger decimals, String abiCode) {
        ResultCallback2<Pair<BigInteger, Integer>> callback =
                new ResultCallback2<Pair<BigInteger, Integer>>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onSuccess(Pair<BigInteger, Integer> res) {
                        if (isViewAttached()) {
                            if (res != null) {
                                ((CrossSwapContract.View2) getView()).showGasInfo(res);
                            }
                        }
                    }
                };
        getTokenContract(chainType).fetchFeeInfo(this, chainType, token, contract, amount, decimals, abiCode, callback);
    }

    /**
     * amount is parsed as an int for queryAddress, so it must be whole-number text within int
     * range; "1.5" throws NumberFormatException. The adapter's answer is shown with contract and
     * spender through showTransferResult.
     */
    @Override
    public void approveToken(String chainId, String contract, String spender, String amount) {
        ResultCallback2<String> callback = new ResultCallback2<String>() {
            @Override
            public void onError(ApiException e) {
                handleErrorWithToast(e);
            }

            @Override
            public void onSuccess(String res) {
                if (isViewAttached()) {
                    ((CrossSwapContract.View2) getView()).showTransferResult(res, contract, spender);
                }
            }
        };
        getTokenContract(chainId)
                .queryAddress(this, contract, spender, Integer.parseInt(amount), callback);
    }

    /**
     * Reads the assets of the active wallet address and shows the amount of each balance whose
     * asset hash contains address. Several matches therefore mean several view updates. Any
     * exception while parsing or showing is caught and ignored. Returns early when there is no
     * node config or the view is detached.
     */
    public void fetchNeoBalance(final String address, String decimals, String balanceLink) {
        if (getNodeConfig() == null) return;
        if (!isViewAttached()) return;
        applyRxSchedulers(getNodeConfig().getNeoAccountAssets(getActiveWalletAddress())).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(ApiException e) {
                handleError(e, false);
            }

            @Override
            public void onNext(String s) {
                try {
                    NeoAccountAssets neoAccountAssets = new Gson().fromJson(s, NeoAccountAssets.class);
                    if (isViewAttached() && neoAccountAssets != null) {

                        List<NeoAccountAssets.BalanceBean> balance = neoAccountAssets.getBalance();
                        if (balance != null && !balance.isEmpty()) {
                            for (int i = 0; i < balance.size(); i++) {
                                NeoAccountAssets.BalanceBean bean = balance.get(i);
                                if (bean.getAsset_hash().contains(address)) {
                                    ((CrossSwapContract.View2) getView()).showTransferResult(bean.getAmount(), address, decimals);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Dispatches on the numeric chainType to one balance fetcher. Each call passes
     * tokenMainAddress, type, tokenName and extra in that order, whatever the fetcher names its
     * parameters. Non-numeric chainType throws before any branch runs, and unmatched types show
     * "0" at once.
     */
    @Override
    public void queryTransferFee(String chainType, String tokenMainAddress, String type, String tokenName, String extra) {

        if (Integer.parseInt(chainType) == 2) {
            // Type 2 passes only three values, which fetchNeoBalance reads as address, decimals
            // and balanceLink.
            fetchNeoBalance(tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 3) {
            fetchEosBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 4) {
            fetchSoltaRixBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 5) {
            fetchOntBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 7) {
            // Each Web3j branch picks its client and passes tokenName in the position where
            // fetchEthBalance reads the decimals.
            fetchEthBalance(getWeb3jSix(), tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 8) {
            fetchTrxBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 9) {
            fetchNasBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 10) {
            fetchBosBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 11) {
            fetchEnuBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 12) {
            fetchTelosBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 13) {
            fetchTorrenixBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 14) {
            fetchBnbBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 15) {
            fetchIrisBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 16) {
            fetchCosmosBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 20) {
            fetchVetBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 21) {
            fetchFtBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 19001 || Integer.parseInt(chainType) == 19003
                || Integer.parseInt(chainType) == 19007 || Integer.parseInt(chainType) == 19021
                || Integer.parseInt(chainType) == 19017 || Integer.parseInt(chainType) == 19015
                || Integer.parseInt(chainType) == 19019 || Integer.parseInt(chainType) == 39
                || Integer.parseInt(chainType) == 19005 || Integer.parseInt(chainType) == 19014 || Integer.parseInt(chainType) == 19) {
            // These eleven chain types share the plugin-based fetchZalraLixBalance.
            fetchZalraLixBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 1001) {
            fetchShardBalances(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 22) {
            fetchQuareNiaBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 34) {
            fetchScrtBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 1004) {
            fetchChainBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 28) {
            fetchCkbBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 3005) {
            fetchYasBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 29) {
            fetchVaporBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 31) {
            fetchNearBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 43) {
            fetchFlowBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 33) {
            // Types 33 and 1015 both use getWeb3jFourteen().
            fetchEthBalance(getWeb3jFourteen(), tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 40) {
            fetchTerraBalance(tokenMainAddress, type, tokenName, extra);
        } else if (Integer.parseInt(chainType) == 1011) {
            fetchEthBalance(getWeb3jTen(), tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 1012) {
            fetchEthBalance(getWeb3jEleven(), tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 1008) {
            fetchEthBalance(getWeb3jSeven(), tokenMainAddress, type, tokenName);
        } else if (Integer.parseInt(chainType) == 1015) {
            fetchEthBalance(getWeb3jFourteen(), tokenMainAddress, type, tokenName);
        } else {
            ((CrossSwapContract.View2) getView()).showTransferResult("0", tokenMainAddress, type);
        }
    }

    /**
     * Shows loading, then asks the adapter to run fetchTransferStatus with transferBean and
     * contract. An error with no message gets the generic unknown-error text before the toast. A
     * success whose first hash is empty becomes that same error, so loading is dismissed and the
     * toast is shown. Otherwise the pair goes to showTokenPair.
     */
    @Override
    public void sendTransfer(String token, CrossSwapTransferBean transferBean, String contract) {
        showLoadingView();

        ResultCallback2<Pair<String, String>> callback = new ResultCallback2<Pair<String, String>>() {
            @Override
            public void onError(ApiException e) {
                if (TextUtils.isEmpty(e.getMessage())) {
                    e.setMessage(getContext().getString(R.string.unknow_error));
                }
                handleErrorWithToast(e);
                dismissLoading();

            }

            @Override
            public void onSuccess(Pair<String, String> hash) {
                dismissLoading();
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(hash.first)) {
                        ((CrossSwapContract.View2) getView()).showTokenPair(hash);
                    } else {
                        onError(new ApiException(new Throwable(getContext().getString(R.string.unknow_error)), ""));
                    }
                }
            }
        };

        getTokenContract(token).fetchTransferStatus(this, transferBean, contract, callback);
    }

    /**
     * Passes fee before amount, in the adapter's parameter order. The adapter returns the result
     * directly rather than through a callback.
     */
    @Override
    public BigDecimal calculateSwapAmount(String token, BigDecimal amount, BigDecimal fee, int slippage) {
        return getTokenContract(token).calculateAmount(this, fee, amount, slippage);
    }

    /**
     * Uses the same loading and error handling as sendTransfer, but through fetchTransferId, and a
     * non-empty hash goes to returnApproveHash.
     */
    @Override
    public void estimateTransferGas(String token, CrossSwapTransferBean transferBean, String contract) {
        showLoadingView();
        ResultCallback2<String> callback = new ResultCallback2<String>() {
            @Override
            public void onError(ApiException e) {
                if (TextUtils.isEmpty(e.getMessage())) {
                    e.setMessage(getContext().getString(R.string.unknow_error));
                }
                handleErrorWithToast(e);
                dismissLoading();

            }

            @Override
            public void onSuccess(String hash) {
                dismissLoading();
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(hash)) {
                        ((CrossSwapContract.View2) getView()).returnApproveHash(hash);
                    } else {
                        onError(new ApiException(new Throwable(getContext().getString(R.string.unknow_error)), ""));
                    }
                }
            }
        };

        getTokenContract(token).fetchTransferId(this, transferBean, contract, callback);
    }

    /**
     * First step of the quote chain: shows loading and asks the adapter for swap parameters. On
     * success, fetchSwapQuote runs with the chain type as text, targetNetwork as its contract and
     * amount as its swap value. The loading view stays up until a quote or estimate callback
     * dismisses it.
     */
    public void prepareCrossSwap(int chainType, String amount, String targetNetwork, BigDecimal balance, int rateRange,
                                 CrossSwapBean bean, CrossSwapBean.TargetBean targetBean) {
        showLoadingView();
        ResultCallback2<Map<String, Object>> callback = new ResultCallback2<Map<String, Object>>() {
            @Override
            public void onError(ApiException e) {
                if (TextUtils.isEmpty(e.getMessage())) {
                    e.setMessage(getContext().getString(R.string.unknow_error));
                }
                handleErrorWithToast(e);
                dismissLoading();

            }

            @Override
            public void onSuccess(Map<String, Object> res) {
                // A null map becomes an empty one, so later steps and showEstimateResult always
                // receive a map.
                Map<String, Object> params = res == null ? new HashMap<>() : res;
                fetchSwapQuote(String.valueOf(chainType), balance, rateRange,
                        amount, targetNetwork, bean, targetBean, params);
            }
        };

        // Uses the int chain type directly, which resolves to the same cached adapter that
        // getTokenContract would return.
        getHandlerByType(chainType).fetchSwapParams(this, amount, targetNetwork, bean, targetBean, callback);
    }

    /**
     * Asks the adapter for rates using swap, contract and the bean's from-token address, so bean
     * must be non-null. rateRange 1 shows its own loading and ends with showFeeInfo. Every other
     * value, including 2, hands the triple to loadSwapResult.
     */
    public void fetchSwapQuote(String token, BigDecimal balance, int rateRange, String swap, String contract,
                               CrossSwapBean bean, CrossSwapBean.TargetBean targetBean, Map<String, Object> extraParams) {
        if (rateRange == 1) {
            showLoadingView();
        }
        ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>> callback =
                new ResultCallback2<Triple<BigDecimal, BigDecimal, BigDecimal>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the toast always shows, but loading is dismissed only while the
                        // view is attached.
                        handleErrorWithToast(e);
                        if (isViewAttached())
                            dismissLoading();
                    }

                    @Override
                    public void onSuccess(Triple<BigDecimal, BigDecimal, BigDecimal> res) {
                        if (rateRange == 1) {
                            if (isViewAttached()) {
                                dismissLoading();
                                ((CrossSwapContract.View2) getView()).showFeeInfo(res);
                            }
                        } else if (rateRange == 2) {
                            loadSwapResult(token, balance, res, bean, targetBean, extraParams);
                        } else {
                            loadSwapResult(token, balance, res, bean, targetBean, extraParams);
                        }
                    }
                };
        getTokenContract(token).queryRates(this, swap, contract, bean.getFromTokenAddress(), callback);
    }


    /**
     * Uses the same quote-splitting as fetchBosBalance, for the active Enu account, through
     * EosRpcService.
     */
    private void fetchEnuBalance(String address, final String type, String tokenName, String balanceLink) {
        EnuAccountBean enuAccountBean = getActiveEnuWallet();
        applyRxSchedulers(EosRpcService
                .getInstance()
                .getApi()
                .getCurrencyBalance(new GetBalanceRequest(address, enuAccountBean.getAccountName(), balanceLink))
                .map(new Func1<JsonArray, String>() {
                    @Override
                    public String call(JsonArray jsonArray) {
                        String balanceS = IoUtils.toJson2(jsonArray);
                        balanceS = balanceS.split("\"").length > 1 ? balanceS.split("\"")[1] : "0";
                        if (balanceS.contains(balanceLink)) {
                            balanceS = balanceS.replace(balanceLink, "");
                        }
                        return balanceS.trim();
                    }
                }))
                .subscribe(newSubscriber(new ResponseCallback<String>() {
                    @Override
                    public void onSubscribe(ChainException exception) {
                        super.onSubscribe(exception);
                        handleEosError(exception);
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()) {
                            ((CrossSwapContract.View2) getView()).showTransferResult(s, address, type);
                        }
                    }
                }));
    }

    /**
     * Last step: the adapter's estimateAmount receives the balance, bean and target. After loading
     * is dismissed, the available amount, the rate triple and the extra params go to
     * showEstimateResult together.
     */
    private void loadSwapResult(String token, BigDecimal balance, Triple<BigDecimal, BigDecimal, BigDecimal> res,
                                CrossSwapBean bean, CrossSwapBean.TargetBean targetBean, Map<String, Object> extraParams) {
        ResultCallback2<BigDecimal> callback =
                new ResultCallback2<BigDecimal>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                        if (isViewAttached())
                            dismissLoading();
                    }

                    @Override
                    public void onSuccess(BigDecimal availableAmount) {
                        if (isViewAttached()) {
                            dismissLoading();
                            ((CrossSwapContract.View2) getView())
                                    .showEstimateResult(availableAmount, res, extraParams);
                        }
                    }
                };
        getTokenContract(token).estimateAmount(this, balance, bean, targetBean, callback);
    }

    /**
     * Sends the eleven values to submitSwapRecord in the order given. The answer is only printed,
     * and failures show a toast.
     */
    public void submitSwapRecord(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8,
                                 String s9, String s10, String s11) {
        applyRxSchedulers(getNodeConfig().submitSwapRecord(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(String res) {
                        System.out.println("提交记录： " + res);
                    }
                });
    }

    /**
     * Maps an amount onto a 1 to 100 scale between the triple's first value (lowest) and third
     * value (highest). Amounts at or below the lowest give 1, and at or above the highest give
     * 100. That also covers equal limits, so the divide never sees zero. Between them, the share
     * is rounded up to 5 places before multiplying by 100. Example: limits 0 and 3 with 0.4 give
     * 0.13334, so 13.334.
     */
    public double calculatePercent(Triple<BigDecimal, BigDecimal, BigDecimal> amountLimit, BigDecimal curAmount) {
        if (curAmount.compareTo(amountLimit.first) <= 0) {
            return 1d;
        }
        if (curAmount.compareTo(amountLimit.third) >= 0) {
            return 100d;
        }
        BigDecimal diffEth = amountLimit.third.subtract(amountLimit.first);
        BigDecimal remainEth = curAmount.subtract(amountLimit.first);
        BigDecimal percent = remainEth.divide(diffEth, 5, BigDecimal.ROUND_UP);
        percent = percent.multiply(new BigDecimal(100));
        return percent.doubleValue();
    }

    /**
     * Delegates parameter building to the adapter for chainType, passing this presenter, amount
     * and queryParams.
     */
    @Override
    public Map<String, Object> buildSwapParams(String chainType, String amount, Map<String, Object> queryParams) {
        return getTokenContract(chainType).buildParams(this, amount, queryParams);
    }

    /**
     * Inverse of calculatePercent: 1 or less gives the lowest limit and 100 or more the highest.
     * Between them, the range is cut into hundredths rounded down to 8 places. Example: limits 0.1
     * and 1.1 at 50 give 0.01 times 50 plus 0.1, so 0.6. new BigDecimal(percent) keeps the full
     * binary value of the double, so fractional percents can produce long scales.
     */
    public BigDecimal calculateAmountByPercent(Triple<BigDecimal, BigDecimal, BigDecimal> amountLimit, double percent) {
        if (percent <= 1.00d) {
            return amountLimit.first;
        }
        if (percent >= 100.00d) {
            return amountLimit.third;
        }
        BigDecimal diffEth = amountLimit.third.subtract(amountLimit.first);
        BigDecimal oneHundredEth = new BigDecimal(100f);
        BigDecimal div = diffEth.divide(oneHundredEth, 8, BigDecimal.ROUND_DOWN);
        BigDecimal res = amountLimit.first.add(div.multiply(new BigDecimal(percent)));
        return res;
    }

    /**
     * Opens one HarmonyRpcClient per route URL and asks each for the balance of type. An answer
     * with an error counts as "0"; the others go through formatDecimal with 18 and 4. zip waits
     * for every shard and sums the strings, so "1.2500" and "0.5000" give "1.7500". A transport
     * error on any shard ends the whole zip in the empty onFailure.
     */
    private void fetchShardedBalance(List<ShardingStructure.RPCRoutes> shardList, String type, String tokenName, String decimals, String balanceLink) {
        List<rx.Observable<String>> observableList = new ArrayList<>();
        for (ShardingStructure.RPCRoutes route : shardList) {
            HarmonyRpcClient client = new HarmonyRpcClient(route.getHttp());
            observableList.add(client.getBalance(type).map(new Func1<HmyResponse, String>() {
                @Override
                public String call(HmyResponse hmyResponse) {
                    if (hmyResponse.hasError()) {
                        return "0";
                    } else {
                        return StringUtils.formatDecimal(hmyResponse.getResult(), 18, 4);
                    }
                }
            }));
        }
        applyRxSchedulers(rx.Observable.zip(observableList, new FuncN<String>() {

            @Override
            public String call(Object... args) {
                BigDecimal balanceFinal = BigDecimal.ZERO;
                for (int i = 0; i < args.length; i++) {
                    String a = (String) args[i];
                    BigDecimal b = new BigDecimal(a);
                    balanceFinal = balanceFinal.add(b);
                }
                return balanceFinal.toPlainString();
            }
        })).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                ((CrossSwapContract.View2) getView()).showTransferResult(s, type, tokenName);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }

    /**
     * An empty balanceLink reads the native balance of balanceLink2; otherwise balanceLink2 and
     * balanceLink go to getContractBalance. Both paths divide by 10 to balanceDecimals, keeping 4
     * places rounded down, so 1234567000000000000 with "18" shows 1.2345. balanceDecimals must be
     * integer text or parseInt throws.
     */
    public void fetchEthBalance(Web3j web3j, final String balanceLink2, final String balanceLink, String balanceDecimals) {
        if (TextUtils.isEmpty(balanceLink)) {
            applyRxSchedulers(getNodeConfig().getBalance(web3j, balanceLink2))
                    .subscribe(new BaseSubscriber<EthGetBalance>() {
                        @Override
                        public void onFailure(ApiException e) {
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(EthGetBalance balance) {
                            if (isViewAttached()) {
                                ((CrossSwapContract.View2) getView()).showTransferResult(new BigDecimal(balance.getBalance()).divide(new BigDecimal("10").pow(Integer.parseInt(balanceDecimals)), 4, BigDecimal.ROUND_DOWN).toPlainString(), balanceLink2, balanceLink);
                            }
                        }
                    });
        } else {
            applyRxSchedulers(getNodeConfig().getContractBalance(web3j, balanceLink2, balanceLink)).subscribe(new BaseSubscriber<BigInteger>() {
                @Override
                public void onFailure(ApiException e) {
                    handleErrorWithToast(e);
                }

                @Override
                public void onNext(BigInteger integer) {
                    if (isViewAttached()) {
                        ((CrossSwapContract.View2) getView()).showTransferResult(new BigDecimal(integer).divide(new BigDecimal("10").pow(Integer.parseInt(balanceDecimals)), 4, BigDecimal.ROUND_DOWN).toPlainString(), balanceLink2, balanceLink);
                    }
                }
            });
        }
    }

    /**
     * Types 1 and 1005 price gas in Gwei and type 6 in sat/B; all other types get an empty unit.
     * isGweiChain and isGasPriceChain test the same types, so a chain has a gas price exactly when
     * this method returns a non-empty unit.
     */
    public String getGasUnit(int chainType) {
        if (chainType == 1 || chainType == 1005) {
            return "Gwei";
        } else if (chainType == 6) {
            return "sat/B";
        }
        return "";
    }

    public boolean isGweiChain(int chainType) {
        return chainType == 1 || chainType == 1005;
    }

    public boolean isGasPriceChain(int chainType) {
        return (1) == chainType || (1005) == chainType || (6) == chainType;
    }

    /**
     * The fee types are exactly the five chain types with their own branch in getHandlerByType: 1,
     * 6, 25, 35 and 1005.
     */
    public boolean isFeeChain(int chainType) {
        return chainType == 1 || chainType == 6 || chainType == 25
                || chainType == 35 || chainType == 1005;
    }
}
