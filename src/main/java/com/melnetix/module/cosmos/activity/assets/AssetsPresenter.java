/*
 * Loads balances and transaction histories for the asset detail screen across several chains. Each
 * method queries its chain client, turns raw integer amounts into decimal strings, writes the
 * balance and fiat total back into the passed TokenMarketBean, and then calls the matching view
 * callback. For staking-capable tokens, three requests (spendable, delegated, unbonding) are
 * zipped into one BalanceAndIndex, and the three parts are summed into the token balance; other
 * tokens read only the spendable amount and give the view a null breakdown. The fiat total is
 * always the balance multiplied by the token's last price. Most balance requests are retried three
 * times, while transaction requests are not. The only state kept between calls is the paging
 * cursor of the QuareNia transaction loader.
 */
package com.melnetix.module.cosmos.activity.assets;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import dradador.BnbServiceHolder;
import v.k.c.g.f.n.tortaria.TortaRiaRequests;
import quarenia.service.QuareNiaServiceHolder;
import cosmos.CosmosManager;
import iris.api.IrisManager;
import secret.SecretManager;
import terra.api.TerraManager;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import wallet.eth.transfer.SwapPresenter;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.bnb.BnbAccount;
import com.melnetix.module.common.bean.bnb.BnbAccountBalance;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;
import com.melnetix.module.common.bean.tortaria.TortariaRpcBean;
import com.melnetix.module.common.bean.tortaria.TortariaTxBean;
import com.melnetix.module.common.bean.quarenia.QuareNiaAccount;
import com.melnetix.module.common.bean.quarenia.QuareNiaTransactionRecord;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosDelegationResult;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.bean.cosmos.CosmosUnDelegationResult;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.bean.iris.IrisDelegationResult;
import com.melnetix.module.common.bean.iris.IrisUnDelegationResult;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraDelagatorsBalance;
import com.melnetix.module.common.bean.terra.TerraTokenBalance;
import com.melnetix.module.common.bean.terra.TerraUnDelagatorsBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.SubstrateAddressUtils;
import com.melnetix.module.common.utils.TimeUtils;

import org.json.JSONObject;

import rx.functions.Func1;
import rx.functions.Func3;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the asset detail view that adds per-chain balance and history loaders on top of
 * SwapPresenter. Every loader takes a TokenMarketBean and changes its balance and totalMoney in
 * place, so the caller's object already holds the new values when the view callback arrives.
 */
public class AssetsPresenter<V extends AssetDetailContract.View2> extends SwapPresenter<V> implements AssetDetailContract.AssetDetailPresenter<V> {

    /**
     * Paging position for loadQuareNiaTransactions. It is reset to the current Unix time in
     * seconds when isFresh is false, and after each page it moves to the timestamp of that page's
     * last record, so a later call with isFresh true continues from there. No other method reads
     * or writes it.
     */
    private String cursor;

    /**
     * Injected constructor; all three dependencies go straight to SwapPresenter and this class
     * keeps no copies of its own.
     */
    @Inject
    public AssetsPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void loadTortariaBalance(TokenMarketBean mTokenBean) {
        // Returns early when there is no node configuration, because the RPC request is sent
        // through it, or when no view is attached to receive the result.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        // The RPC request is keyed by the public key derived from the active wallet address, not
        // by the address string itself.
        String publicKey = SubstrateAddressUtils.addressToPublicKey(getActiveWalletAddress());
        // Only the asset entries returned by this one request are searched. The raw JSON string is
        // parsed by Gson inside map, so a parse failure travels down the chain as an error instead
        // of reaching onNext.
        applyRxSchedulers(getNodeConfig().sendRpcRequest(TortaRiaRequests.buildAssetsRequest(publicKey, 0, 10))
                .map(new Func1<String, TortariaRpcBean>() {
                    @Override
                    public TortariaRpcBean call(String s) {
                        return new Gson().fromJson(s, TortariaRpcBean.class);
                    }
                }))
                .subscribe(new BaseSubscriber<TortariaRpcBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors end here: the view callback in onNext is never reached, so the
                        // token keeps whatever balance it had before.
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(TortariaRpcBean tortariaRpcBean) {
                        // A reply without a result or without a data list changes nothing and
                        // notifies nobody.
                        if (tortariaRpcBean.getResult() == null || tortariaRpcBean.getResult().getData() == null) {
                            return;
                        }
                        // Stays null unless the matched entry takes the breakdown branch below, so
                        // the view can tell whether staking figures exist for this asset.
                        BalanceAndIndex balanceAndIndex = null;
                        // Scans entries by name and stops at the first one equal to the token
                        // symbol. If none matches, the balance is left as it was, but totalMoney
                        // is still recomputed from it and the view is still notified with a null
                        // breakdown.
                        for (int i = 0; i < tortariaRpcBean.getResult().getData().size(); i++) {
                            String type = tortariaRpcBean.getResult().getData().get(i).getName();
                            if (mTokenBean.getSymbol().equals(type)) {
                                TortariaRpcBean.ResultBean.DataBean.DetailsBean detailsBean = tortariaRpcBean.getResult().getData().get(i).getDetails();
                                // Only a name equal to this literal gets the free, staked and
                                // unstaking breakdown; every other matched asset reports its free
                                // amount alone.
                                if ("".equals(type)) {
                                    balanceAndIndex = new BalanceAndIndex();
                                    // Each raw integer amount is scaled down by 10^decimals and
                                    // truncated to six places. Example: free 12345678901 with 8
                                    // decimals is 123.45678901, which is cut to 123.456789.
                                    BigDecimal balance = new BigDecimal(detailsBean.getFree()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 6, RoundingMode.DOWN);
                                    BigDecimal stabking = new BigDecimal(detailsBean.getReservedStaking()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 6, RoundingMode.DOWN);
                                    BigDecimal unStaking = new BigDecimal(detailsBean.getReservedStakingRevocation()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 6, RoundingMode.DOWN);
                                    balanceAndIndex.setBalance(balance.toPlainString());
                                    balanceAndIndex.setStaked(stabking.toPlainString());
                                    balanceAndIndex.setUnStaking(unStaking.toPlainString());

                                    // The balance shown for the token is the sum of all three
                                    // parts, while the breakdown keeps them separate for the view.
                                    mTokenBean.setBalance(balance.add(stabking).add(unStaking).toPlainString());
                                } else {
                                    // Same scaling and six-place truncation as above, but the
                                    // staking reserves are not read for these assets.
                                    BigDecimal balance = new BigDecimal(detailsBean.getFree()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 6, RoundingMode.DOWN);
                                    mTokenBean.setBalance(balance.toPlainString());
                                }
                                break;
                            }
                        }
                        // The fiat value is the balance times the last price, both parsed from
                        // strings. Example: balance 2.5 and last 4.2 give 10.50, because
                        // BigDecimal multiplication adds the scales of its operands.
                        BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                        mTokenBean.setTotalMoney(totalMoney.toString());
                        // The view may have detached while the request was running, so attachment
                        // is checked again right before delivery.
                        if (isViewAttached()) {
                            getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);
                        }
                    }
                });
    }

    @Override
    public void loadTerraBalance(TokenMarketBean mTokenBean) {
        // All Terra queries use the active wallet's address; without an active wallet nothing is
        // requested.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) {
            return;
        }
        final String mAddress = activeWallet.getAddress();

        // The token's own address decides which of the two query paths below is taken.
        final String address = mTokenBean.getAddress();


        // An address of exactly 44 characters that starts with "terra" selects a single
        // token-balance query against that address. Anything else, including an empty address,
        // takes the zipped native-balance path.
        if (!TextUtils.isEmpty(address) && address.length() == 44 && address.startsWith("terra")) {
            //terra token
            TerraManager.getInstance().getApiService().queryTokenBalance(address, mAddress)
                    .compose(RxSchedulers.<TerraTokenBalance>io())
                    .subscribe(new BaseSubscriber<TerraTokenBalance>() {
                        @Override
                        public void onNext(TerraTokenBalance terraTokenBalance) {
                            // Responses without data or without the store result are dropped
                            // silently, and the view is not notified.
                            if (terraTokenBalance != null && terraTokenBalance.getData() != null) {
                                if (terraTokenBalance.getData().getWasmContractsContractAddressStore() != null) {
                                    BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                                    // The store result is itself a JSON string, so it is parsed a
                                    // second time with org.json to reach its balance field.
                                    String result = terraTokenBalance.getData().getWasmContractsContractAddressStore().getResult();
                                    JSONObject jsonObjectWrapper = null;
                                    try {
                                        jsonObjectWrapper = new JSONObject(result);

                                        // Dividing by a power of ten always terminates, so this
                                        // unscaled divide keeps every digit instead of truncating
                                        // like the other loaders. Example: 1500000 with 6 decimals
                                        // gives 1.5.
                                        final String balance = new BigDecimal(jsonObjectWrapper.optString("balance")).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals())).toPlainString();
                                        mTokenBean.setBalance(balance);
                                        // Token balances have no staking parts, so only the
                                        // balance field of the breakdown is filled.
                                        balanceAndIndex.setBalance(balance);
                                        BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                        mTokenBean.setTotalMoney(totalMoney.toString());

                                        if (isViewAttached()) {
                                            getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);
                                        }

                                    } catch (org.json.JSONException e) {
                                        // A store result that is not valid JSON only prints a
                                        // stack trace; the token and the view are left untouched.
                                        e.printStackTrace();
                                    }


                                }
                            }

                        }

                        // Errors from the token query are ignored entirely, so the screen keeps
                        // the balance it already showed.
                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        } else {
            // zip waits until the bank, delegation and unbonding queries have each emitted once,
            // then combines them in the Func3 below. An error in any of the three fails the whole
            // chain, and retry(3L) resubscribes to all three again, up to three more times.
            applyRxSchedulers(rx.Observable.zip(TerraManager.getInstance().getApiService().getBankBalances(mAddress),
                    TerraManager.getInstance().getApiService().getDelegations(mAddress),
                    TerraManager.getInstance().getApiService().getUnbondingDelegations(mAddress),
                    new Func3<TerraBalance, TerraDelagatorsBalance, TerraUnDelagatorsBalance, BalanceAndIndex>() {
                @Override
                public BalanceAndIndex call(TerraBalance terraBalance, TerraDelagatorsBalance terraDelagatorsBalance, TerraUnDelagatorsBalance terraUnDelagatorsBalance) {
                    // A missing bank reply yields null, which onNext skips, even if delegation
                    // data did arrive.
                    if (terraBalance != null) {
                        BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                        List<TerraBalance.LunaBalance> resultBeans = terraBalance.getResult();
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            for (TerraBalance.LunaBalance bean : resultBeans) {
                                // Denominations are matched exactly against the symbol with no
                                // break, so a later entry with the same denomination overwrites an
                                // earlier balance.
                                if (bean.getDenom().equals(mTokenBean.getSymbol())) {
                                    // Terra amounts are truncated to two places rather than six,
                                    // after being narrowed with longValue. Example: 123456789 with
                                    // 6 decimals is 123.456789, reported as 123.45.
                                    String balance = new BigDecimal(bean.getAmount().longValue()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 2, RoundingMode.DOWN).toPlainString();
                                    balanceAndIndex.setBalance(balance);
                                }
                            }
                        }

                        // The staked and unstaking totals start at "0", so they are always set
                        // even when nothing matches, and the sum in onNext can parse them.
                        String stabking = "0";
                        if (terraDelagatorsBalance != null) {
                            List<TerraDelagatorsBalance.ResultBean> delegationResponsesBeans = terraDelagatorsBalance.getResult();

                            if (delegationResponsesBeans != null && !delegationResponsesBeans.isEmpty()) {
                                for (TerraDelagatorsBalance.ResultBean bean : delegationResponsesBeans) {
                                    // Only delegations whose delegator equals the wallet address,
                                    // compared in lower case, are counted. Each match is truncated
                                    // to two places before it is added to the running total, so
                                    // the total is a sum of already-truncated parts.
                                    if (bean.getDelegation().getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {
                                        String currentStabking = new BigDecimal(bean.getDelegation().getShares()).divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 2, RoundingMode.DOWN).toPlainString();
                                        stabking = new BigDecimal(currentStabking).add(new BigDecimal(stabking)).toPlainString();
                                    }
                                }
                            }
                        }
                        balanceAndIndex.setStaked(stabking);
                        String unStaking = "0";
                        if (terraUnDelagatorsBalance != null) {
                            List<TerraUnDelagatorsBalance.ResultBean> unbondingResponsesBeans = terraUnDelagatorsBalance.getResult();
                            if (unbondingResponsesBeans != null && !unbondingResponsesBeans.isEmpty()) {
                                for (TerraUnDelagatorsBalance.ResultBean bean : unbondingResponsesBeans) {
                                    // Every entry of every matching unbonding response is added,
                                    // each scaled by the token's decimals and truncated to two
                                    // places before summing.
                                    if (bean.getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {

                                        if (bean.getEntries() != null && !bean.getEntries().isEmpty()) {
                                            for (TerraUnDelagatorsBalance.ResultBean.EntriesBean entriesBean : bean.getEntries()) {
                                                String currentUnstaking = new BigDecimal(entriesBean.getBalance())
                                                        .divide(BigDecimal.TEN.pow(mTokenBean.getDecimals()), 2, RoundingMode.DOWN).toPlainString();
                                                unStaking = new BigDecimal(currentUnstaking).add(new BigDecimal(unStaking)).toPlainString();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        balanceAndIndex.setUnStaking(unStaking);
                        return balanceAndIndex;
                    }
                    return null;
                }
            }).retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<BalanceAndIndex>() {
                        // Receives a ChainException, keeps the parent behaviour, then passes it to
                        // the inherited handleEosError; no view call is made, so the earlier
                        // balance stays on screen.
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(BalanceAndIndex balanceAndIndex) {
                            // The token balance becomes balance plus staked plus unstaking.
                            // Example: 10.25 + 3.50 + 0.75 gives 14.50, which then feeds the fiat
                            // value.
                            if (balanceAndIndex != null) {
                                String balance = new BigDecimal(balanceAndIndex.getBalance()).add(new BigDecimal(balanceAndIndex.getStaked())).add(new BigDecimal(balanceAndIndex.getUnStaking())).toPlainString();
                                mTokenBean.setBalance(balance);
                                BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                mTokenBean.setTotalMoney(totalMoney.toString());
                                if (isViewAttached()) {
                                    getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadSecretBalance(TokenMarketBean mTokenBean) {
        // Without an active wallet nothing is requested.
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        // A symbol equal to this literal loads balance, delegations and unbonding together; any
        // other symbol reads the bank balance only, and the view gets no breakdown.
        if ("".equals(mTokenBean.getSymbol())) {
            String addr = activeWallet.getAddress();
            // Same zip-and-retry structure as the Terra native path, but the Secret client's
            // replies come back as the Iris result types.
            applyRxSchedulers(rx.Observable.zip(SecretManager.getInstance().getClient().getBalance(addr),
                    SecretManager.getInstance().getClient().getDelegation(addr),
                    SecretManager.getInstance().getClient().getUnDelegation(addr),
                    new Func3<IrisBalanceResult, IrisDelegationResult, IrisUnDelegationResult, BalanceAndIndex>() {
                @Override
                public BalanceAndIndex call(IrisBalanceResult irisBalanceResult, IrisDelegationResult irisDelegationResult, IrisUnDelegationResult irisUnDelegationResult) {
                    if (irisBalanceResult != null) {
                        BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                        List<IrisBalanceResult.ResultBean> resultBeans = irisBalanceResult.getBalances();
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            for (IrisBalanceResult.ResultBean bean : resultBeans) {
                                // Balances are read through getActualSymbol and getActualAmount,
                                // so no decimal scaling is applied here. There is no break, so the
                                // last matching entry wins.
                                if (bean.getActualSymbol().equals(mTokenBean.getSymbol())) {
                                    String balance = bean.getActualAmount();
                                    balanceAndIndex.setBalance(balance);
                                }
                            }
                        }

                        String stabking = "0";
                        if (irisDelegationResult != null) {
                            List<IrisDelegationResult.ResultBean> delegationResponsesBeans = irisDelegationResult.getDelegation_responses();

                            if (delegationResponsesBeans != null && !delegationResponsesBeans.isEmpty()) {
                                for (IrisDelegationResult.ResultBean bean : delegationResponsesBeans) {
                                    if (bean.getDelegation().getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {
                                        // The delegated amount comes from the balance amount, not
                                        // from shares, and is divided by a fixed 10^6 regardless
                                        // of the token's decimals, truncated to six places.
                                        // Example: 2500000 gives 2.500000.
                                        String currentStabking = new BigDecimal(bean.getBalance().getAmount()).divide(BigDecimal.TEN.pow(6), 6, RoundingMode.DOWN).toPlainString();
                                        stabking = new BigDecimal(currentStabking).add(new BigDecimal(stabking)).toPlainString();
                                    }
                                }
                            }
                        }
                        balanceAndIndex.setStaked(stabking);
                        String unStaking = "0";
                        if (irisUnDelegationResult != null) {
                            List<IrisUnDelegationResult.ResultBean> unbondingResponsesBeans = irisUnDelegationResult.getUnbonding_responses();
                            if (unbondingResponsesBeans != null && !unbondingResponsesBeans.isEmpty()) {
                                for (IrisUnDelegationResult.ResultBean bean : unbondingResponsesBeans) {
                                    // Unbonding entries are summed only for responses whose
                                    // delegator matches the wallet case-insensitively, each entry
                                    // scaled by a fixed 10^6.
                                    if (bean.getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {

                                        if (bean.getEntries() != null && !bean.getEntries().isEmpty()) {
                                            for (IrisUnDelegationResult.ResultBean.EntriesBean entriesBean : bean.getEntries()) {

                                                String currentUnstaking = new BigDecimal(entriesBean.getBalance())
                                                        .divide(BigDecimal.TEN.pow(6), 6, RoundingMode.DOWN).toPlainString();
                                                unStaking = new BigDecimal(currentUnstaking).add(new BigDecimal(unStaking)).toPlainString();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        balanceAndIndex.setUnStaking(unStaking);
                        return balanceAndIndex;
                    }
                    // Returning null when the balance reply is missing makes onNext skip the
                    // update entirely.
                    return null;
                }
            }).retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<BalanceAndIndex>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(BalanceAndIndex balanceAndIndex) {
                            if (balanceAndIndex != null) {
                                String balance = new BigDecimal(balanceAndIndex.getBalance()).add(new BigDecimal(balanceAndIndex.getStaked())).add(new BigDecimal(balanceAndIndex.getUnStaking())).toPlainString();
                                mTokenBean.setBalance(balance);
                                BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                mTokenBean.setTotalMoney(totalMoney.toString());
                                if (isViewAttached()) {
                                    getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);
                                }
                            }
                        }
                    }));


        } else {
            // Non-breakdown path: a single balance query, retried up to three times.
            applyRxSchedulers(SecretManager.getInstance().getClient()
                    .getBalance(activeWallet.getAddress())
                    .retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(IrisBalanceResult balanceResult) {
                            if (balanceResult != null) {
                                List<IrisBalanceResult.ResultBean> resultBeans = balanceResult.getBalances();
                                // When the list is non-empty, the view is notified even if no
                                // entry matched; in that case the token keeps its previous balance
                                // and totalMoney.
                                if (resultBeans != null && !resultBeans.isEmpty()) {
                                    for (IrisBalanceResult.ResultBean bean : resultBeans) {
                                        if (bean.getActualSymbol().equals(mTokenBean.getSymbol())) {
                                            String balance = bean.getActualAmount();
                                            mTokenBean.setBalance(balance);
                                            BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                            mTokenBean.setTotalMoney(totalMoney.toString());
                                        }

                                    }
                                    if (isViewAttached()) {
                                        // A null breakdown tells the view there are no staking
                                        // figures for this token.
                                        getView().returnCosmosTokenBalance(mTokenBean, null);
                                    }
                                }
                            }
                        }
                    }));
        }

    }

    @Override
    public void loadTortariaTransactions(final TokenMarketBean mTokenBean, final int offset, int limit) {
        // The public key from SubstrateAddressUtils is sent without its first two characters.
        // Offset and limit are passed through unchanged, so paging is controlled entirely by the
        // caller.
        applyRxSchedulers(getNodeConfig().getTransactionsPage(SubstrateAddressUtils.addressToPublicKey(getActiveWalletAddress()).substring(2), offset, limit)
                .map(new Func1<String, List<TortariaTxBean.ItemsBean>>() {
                    @Override
                    public List<TortariaTxBean.ItemsBean> call(String s) {
                        TortariaTxBean tortariaTxBean = new Gson().fromJson(s, TortariaTxBean.class);
                        List<TortariaTxBean.ItemsBean> beans = new ArrayList<>();
                        if (tortariaTxBean != null && tortariaTxBean.getItems() != null && !tortariaTxBean.getItems().isEmpty()) {
                            for (int i = 0; i < tortariaTxBean.getItems().size(); i++) {
                                // Keeps only items whose call is "transfer" and whose second
                                // argument's data equals the token symbol. Other calls and other
                                // assets on the same page are dropped, so a page may yield fewer
                                // than limit items, or none.
                                if (tortariaTxBean.getItems().get(i).getCall().equals("transfer") && tortariaTxBean.getItems().get(i).getArgs().get(1).getData().equals(mTokenBean.getSymbol())) {
                                    beans.add(tortariaTxBean.getItems().get(i));
                                }
                            }
                        }
                        // An empty list, never null, is returned when nothing matches or the reply
                        // has no items.
                        return beans;
                    }
                }))
                .subscribe(new BaseSubscriber<List<TortariaTxBean.ItemsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // On failure the view receives null with the append flag set to false.
                            getView().returnTortariaTransactions(null, false);
                        }
                    }

                    @Override
                    public void onNext(List<TortariaTxBean.ItemsBean> itemsBeans) {
                        if (isViewAttached()) {
                            // An offset above zero tells the view to append to its list; offset 0
                            // marks a first page.
                            getView().returnTortariaTransactions(itemsBeans, offset > 0);
                        }

                    }
                });
    }

    @Override
    public void loadQuareNiaTransactions(TokenMarketBean mTokenBean, int page, final boolean isFresh) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        final String addr = activeWallet.getAddress();
        long currentTimeMillis = System.currentTimeMillis();
        // When isFresh is false, the cursor restarts at the current time in whole seconds, e.g.
        // 1000000123456 ms becomes "1000000123". When it is true, the cursor left by the previous
        // call is reused, so the first call has to pass false for a cursor to exist.
        if (!isFresh) {
            cursor = Long.toString(currentTimeMillis / 1000);
        }
        if (activeWallet != null) {
            // Requests 100 records at the cursor position. The chain gets the io schedulers first
            // and is then bound to the view's lifecycle.
            getNodeConfig().getTransactionRecords(addr, 100, cursor).compose(RxSchedulers.<String>io())
                    .compose(getView().<String>bindLifecycle())
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (s != null) {
                                QuareNiaTransactionRecord quareNiaTransactionRecord = new Gson().fromJson(s, QuareNiaTransactionRecord.class);
                                List<QuareNiaTransactionRecord.TxJson> list = new ArrayList<>();
                                // Timestamps sit in getTimesid() at even positions only: index
                                // starts at -2 and grows by 2 per data item, so item i reads
                                // position 2i. It advances for every item, including skipped ones,
                                // which keeps records and timestamps aligned.
                                int index = -2;
                                for (QuareNiaTransactionRecord.TransferData data : quareNiaTransactionRecord.getData()
                                ) {
                                    index = index + 2;
                                    QuareNiaTransactionRecord.TxJson txJson = new Gson().fromJson(data.getTx_json(), QuareNiaTransactionRecord.TxJson.class);
                                    // Records whose tx_json does not parse, has no messages, or
                                    // has no sender in its first message are skipped.
                                    if (txJson != null && txJson.getMsg().size()>0 && txJson.getMsg().get(0).getFrom_address()!=null) {
                                        // Action 1 marks a transfer sent by the wallet and 0 one
                                        // it received, judged from the first message only. The
                                        // receiver check runs second, so a transfer to oneself
                                        // ends up as 0.
                                        if (txJson.getMsg().get(0).getFrom_address().equalsIgnoreCase(addr)) {
                                            txJson.setAction(1);
                                        }
                                        if (txJson.getMsg().get(0).getTo_address().equalsIgnoreCase(addr)) {
                                            txJson.setAction(0);
                                        }
                                        txJson.setHash(data.getHash());
                                        txJson.setHeight(data.getHeight());
                                        txJson.setTime(TimeUtils.formatTimestamp(quareNiaTransactionRecord.getTimesid().get(index) + ""));
                                        // The cursor moves to the timestamp of the page's last
                                        // item, at position size-2. Example: three items and six
                                        // timestamps use positions 0, 2 and 4, and 4 equals 6-2.
                                        // If that last item is skipped, the cursor stays where it
                                        // was.
                                        if (index == quareNiaTransactionRecord.getTimesid().size() - 2) {
                                            cursor = Long.toString((long) quareNiaTransactionRecord.getTimesid().get(index));
                                        }
                                        list.add(txJson);
                                    }

                                }
                                // isFresh is passed to the view unchanged as its append flag.
                                getView().returnCoinDexTransactions(list, isFresh);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors hand the view null with the flag false and leave the cursor
                            // unchanged.
                            getView().returnCoinDexTransactions(null, false);
                        }
                    });
        }

    }

    @Override
    public void loadIrisRecords(TokenMarketBean currentBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        // Only IRIS gets the zipped staking breakdown; any other symbol is read from the bank
        // balance alone.
        if ("IRIS".equals(currentBean.getSymbol())) {
            //iris token
            applyRxSchedulers(rx.Observable.zip(IrisManager.getInstance().getService().getBalance(activeWallet.getAddress()),
                    IrisManager.getInstance().getService().getDelegations(activeWallet.getAddress()),
                    IrisManager.getInstance().getService().getUnbondingDelegations(activeWallet.getAddress()),
                    new Func3<IrisBalanceResult, IrisDelegationResult, IrisUnDelegationResult, BalanceAndIndex>() {
                @Override
                public BalanceAndIndex call(IrisBalanceResult irisBalanceResult, IrisDelegationResult irisDelegationResult, IrisUnDelegationResult irisUnDelegationResult) {
                    if (irisBalanceResult != null) {
                        List<IrisBalanceResult.ResultBean> resultBeans = irisBalanceResult.getBalances();
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            for (IrisBalanceResult.ResultBean bean : resultBeans) {
                                // The first balance entry whose actual symbol equals the token
                                // symbol ends the search and returns its BalanceAndIndex. With no
                                // match the function returns null and onNext does nothing.
                                if (bean.getActualSymbol().equals(currentBean.getSymbol())) {
                                    BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                                    balanceAndIndex.setBalance(bean.getActualAmount());
                                    if (bean.getActualSymbol().equals("IRIS")) {
                                        // Starts empty and becomes "0" only when the delegation
                                        // list is non-empty. Staked is set only in that case;
                                        // otherwise the breakdown keeps whatever BalanceAndIndex
                                        // held when it was created.
                                        String stabking = "";
                                        if (irisDelegationResult != null) {
                                            List<IrisDelegationResult.ResultBean> delegationResponsesBeans = irisDelegationResult.getDelegation_responses();
                                            if (delegationResponsesBeans != null && !delegationResponsesBeans.isEmpty()) {
                                                stabking = "0";
                                                for (IrisDelegationResult.ResultBean responsesBean : delegationResponsesBeans) {
                                                    if (responsesBean.getDelegation().getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {
                                                        // Delegation shares are scaled by a fixed 10^6 and
                                                        // truncated to six places before being summed.
                                                        // Example: shares 1234567.89 give 1.234567.
                                                        String currentStabking = new BigDecimal(responsesBean
                                                                .getDelegation().getShares()).divide(BigDecimal.TEN.pow(6), 6, RoundingMode.DOWN).toPlainString();
                                                        stabking = new BigDecimal(currentStabking).add(new BigDecimal(stabking)).toPlainString();

                                                    }
                                                }
                                                balanceAndIndex.setStaked(stabking);
                                            }
                                        }
                                        if (irisUnDelegationResult != null) {
                                            List<IrisUnDelegationResult.ResultBean> unbondingResponsesBeans = irisUnDelegationResult.getUnbonding_responses();
                                            if (unbondingResponsesBeans != null && !unbondingResponsesBeans.isEmpty()) {
                                                // Unstaking is likewise set only when the unbonding
                                                // list is non-empty, summing every entry of the
                                                // responses whose delegator matches the wallet.
                                                String unStaking = "0";
                                                for (IrisUnDelegationResult.ResultBean bean1 : unbondingResponsesBeans) {
                                                    if (bean1.getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {

                                                        if (bean1.getEntries() != null && !bean1.getEntries().isEmpty()) {
                                                            for (IrisUnDelegationResult.ResultBean.EntriesBean entriesBean : bean1.getEntries()) {

                                                                String currentUnstaking = new BigDecimal(entriesBean.getBalance()).divide(BigDecimal.TEN.pow(6), 6
                                                                        , RoundingMode.DOWN).toPlainString();
                                                                unStaking = new BigDecimal(currentUnstaking).add(new BigDecimal(unStaking)).toPlainString();
                                                            }

                                                        }
                                                    }
                                                }
                                                balanceAndIndex.setUnStaking(unStaking);
                                            }
                                        }
                                    }
                                    return balanceAndIndex;
                                }
                            }
                        }
                    }
                    return null;
                }
            }).retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<BalanceAndIndex>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(BalanceAndIndex balanceAndIndex) {
                            if (balanceAndIndex != null) {
                                // All three parts are parsed as numbers here, so each has to hold
                                // a numeric string by this point.
                                String balance = new BigDecimal(balanceAndIndex.getBalance()).add(new BigDecimal(balanceAndIndex.getStaked())).add(new BigDecimal(balanceAndIndex.getUnStaking())).toPlainString();
                                currentBean.setBalance(balance);
                                BigDecimal totalMoney = new BigDecimal(currentBean.getBalance()).multiply(new BigDecimal(currentBean.getLast()));
                                currentBean.setTotalMoney(totalMoney.toString());
                                if (isViewAttached()) {
                                    getView().returnCosmosTokenBalance(currentBean, balanceAndIndex);
                                }
                            }

                        }
                    }));


        } else {
            applyRxSchedulers(IrisManager.getInstance().getService().getBalance(activeWallet.getAddress())
                    .retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<IrisBalanceResult>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(IrisBalanceResult irisBalanceResult) {
                            if (irisBalanceResult != null) {
                                List<IrisBalanceResult.ResultBean> resultBeans = irisBalanceResult.getBalances();
                                if (resultBeans != null && !resultBeans.isEmpty()) {
                                    for (IrisBalanceResult.ResultBean bean : resultBeans) {
                                        // There is no break, so if several entries share the
                                        // symbol, the last one's amount wins.
                                        if (bean.getActualSymbol().equals(currentBean.getSymbol())) {
                                            String balance = bean.getActualAmount();
                                            currentBean.setBalance(balance);
                                            BigDecimal totalMoney = new BigDecimal(currentBean.getBalance()).multiply(new BigDecimal(currentBean.getLast()));
                                            currentBean.setTotalMoney(totalMoney.toString());
                                        }

                                    }
                                    if (isViewAttached()) {
                                        getView().returnCosmosTokenBalance(currentBean, null);
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadBnbBalance(TokenMarketBean currentBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) {
            return;
        }
        String addr = activeWallet.getAddress();
        // Reads the account once, retried up to three times. A failure only runs the parent error
        // hook, and the view is not told.
        applyRxSchedulers(BnbServiceHolder.getInstance()
                .getService()
                .getAccount(addr)
                .retry(3L))
                .subscribe(newSubscriber(new ResponseCallback<BnbAccount>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(BnbAccount bnbAccount) {
                        if (bnbAccount != null) {
                            List<BnbAccountBalance> balances = bnbAccount.getBalances();
                            if (balances != null && !balances.isEmpty()) {
                                for (BnbAccountBalance balance : balances) {
                                    // Stops at the first balance with the token's symbol; with no
                                    // match, the token and the view are left untouched.
                                    if (balance.getSymbol().equals(currentBean.getSymbol())) {
                                        BalanceAndIndex balanceAndIndex = null;
                                        // Only this literal symbol gets a breakdown, mapping free
                                        // to balance, locked to staked and frozen to unstaking;
                                        // other tokens send a null breakdown.
                                        if ("".equals(balance.getSymbol())) {
                                            balanceAndIndex = new BalanceAndIndex();
                                            balanceAndIndex.setBalance(balance.getFree());
                                            balanceAndIndex.setStaked(balance.getLocked());
                                            balanceAndIndex.setUnStaking(balance.getFrozen());

                                        }
                                        // The shown balance comes from getTotalBalance rather than
                                        // from adding the three parts here.
                                        currentBean.setBalance(balance.getTotalBalance());
                                        BigDecimal totalMoney = new BigDecimal(currentBean.getBalance()).multiply(new BigDecimal(currentBean.getLast()));
                                        currentBean.setTotalMoney(totalMoney.toString());
                                        if (isViewAttached()) {
                                            getView().returnCosmosTokenBalance(currentBean, balanceAndIndex);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadQuareNiaBalance(TokenMarketBean mTokenBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        final String mAddress = activeWallet.getAddress();


        // The account query is retried up to three times, bound to the view lifecycle, and only
        // then given the io schedulers.
        QuareNiaServiceHolder.getInstance().getQuareNiaService().getAccount(mAddress)
                .retry(3L)
                .compose(getView().<QuareNiaAccount>bindLifecycle())
                .compose(RxSchedulers.<QuareNiaAccount>io())
                .subscribe(newSubscriber(new ResponseCallback<QuareNiaAccount>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                    }

                    @Override
                    public void onNext(QuareNiaAccount quareNiaAccount) {


                        // Parts not found below stay unset on this BalanceAndIndex, yet all three
                        // are parsed when summing.
                        BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                        for (QuareNiaAccount.Coins coins : quareNiaAccount.getResult().getCoins()
                        ) {
                            if (mTokenBean.getSymbol().equals(coins.getDenom())) {
                                // Amounts use a fixed 10^8 divisor, not the token's decimals: the
                                // exact quotient is truncated to four places. Example: 123456789
                                // becomes 1.23456789 and then 1.2345.
                                BigDecimal balance = new BigDecimal(coins.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN);
                                balanceAndIndex.setBalance(balance.toPlainString());
                                break;
                            }
                        }

                        // Frozen coins with the same denomination become the unstaking part; the
                        // first match ends the search.
                        List<QuareNiaAccount.FrozenCoins> frozen_coins = quareNiaAccount.getResult().getFrozen_coins();

                        if (frozen_coins != null && frozen_coins.size() > 0) {
                            for (QuareNiaAccount.FrozenCoins coins : frozen_coins
                            ) {
                                if (mTokenBean.getSymbol().equals(coins.getDenom())) {
                                    BigDecimal balance = new BigDecimal(coins.getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN);
                                    balanceAndIndex.setUnStaking(balance.toPlainString());
                                    break;
                                }
                            }
                        }

                        // Locked coins hold their amount inside getCoin() and become the staked
                        // part.
                        List<QuareNiaAccount.LockCoins> locked_coins = quareNiaAccount.getResult().getLocked_coins();

                        if (locked_coins != null && locked_coins.size() > 0) {
                            for (QuareNiaAccount.LockCoins coins : locked_coins
                            ) {
                                if (mTokenBean.getSymbol().equals(coins.getCoin().getDenom())) {
                                    BigDecimal balance = new BigDecimal(coins.getCoin().getAmount()).divide(new BigDecimal(BigInteger.TEN.pow(8))).setScale(4, RoundingMode.DOWN);
                                    balanceAndIndex.setStaked(balance.toPlainString());
                                    break;
                                }
                            }
                        }

                        String balance = new BigDecimal(balanceAndIndex.getBalance()).add(new BigDecimal(balanceAndIndex.getStaked())).add(new BigDecimal(balanceAndIndex.getUnStaking())).toPlainString();
                        mTokenBean.setBalance(balance);
                        BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                        mTokenBean.setTotalMoney(totalMoney.toString());
                        // Unlike the empty-breakdown paths of other chains, the breakdown passed
                        // here is never null.
                        getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);

                    }
                }));
    }

    @Override
    public void loadCosmosBalance(TokenMarketBean mTokenBean) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        // Only ATOM gets the zipped breakdown of balance, delegations and unbonding; other symbols
        // take a plain balance read.
        if ("ATOM".equals(mTokenBean.getSymbol())) {
            String addr = activeWallet.getAddress();
            applyRxSchedulers(rx.Observable.zip(CosmosManager.getInstance().getClient().getBalance(addr),
                    CosmosManager.getInstance().getClient().getDelegation(addr),
                    CosmosManager.getInstance().getClient().getUnDelegation(addr),
                    new Func3<CosmosBalanceResult, CosmosDelegationResult, CosmosUnDelegationResult, BalanceAndIndex>() {
                @Override
                public BalanceAndIndex call(CosmosBalanceResult cosmosBalanceResult, CosmosDelegationResult cosmosDelegationResult, CosmosUnDelegationResult cosmosUnDelegationResult) {
                    if (cosmosBalanceResult != null) {
                        List<CosmosBalanceResult.ResultBean> resultBeans = cosmosBalanceResult.getBalances();
                        if (resultBeans != null && !resultBeans.isEmpty()) {
                            for (CosmosBalanceResult.ResultBean bean : resultBeans) {
                                // The first balance entry matching the symbol returns its
                                // breakdown; with no match the function returns null and onNext
                                // skips the update.
                                if (bean.getActualSymbol().equals(mTokenBean.getSymbol())) {
                                    BalanceAndIndex balanceAndIndex = new BalanceAndIndex();
                                    balanceAndIndex.setBalance(bean.getActualAmount());
                                    if (bean.getActualSymbol().equals("ATOM")) {
                                        // Starts empty and is set on the breakdown only when the
                                        // delegation list is non-empty.
                                        String stabking = "";
                                        if (cosmosDelegationResult != null) {
                                            List<CosmosDelegationResult.ResultBean> delegationResponsesBeans = cosmosDelegationResult.getDelegation_responses();
                                            if (delegationResponsesBeans != null && !delegationResponsesBeans.isEmpty()) {
                                                stabking = "0";
                                                for (CosmosDelegationResult.ResultBean responsesBean : delegationResponsesBeans) {
                                                    if (responsesBean.getDelegation().getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {
                                                        // Shares are scaled by a fixed 10^6 and truncated to
                                                        // six places before summing, counting only
                                                        // delegations whose delegator matches the wallet in
                                                        // lower case.
                                                        String currentStabking = new BigDecimal(responsesBean
                                                                .getDelegation().getShares()).divide(BigDecimal.TEN.pow(6), 6, RoundingMode.DOWN).toPlainString();
                                                        stabking = new BigDecimal(currentStabking).add(new BigDecimal(stabking)).toPlainString();
                                                    }
                                                }
                                                balanceAndIndex.setStaked(stabking);
                                            }
                                        }
                                        if (cosmosUnDelegationResult != null) {
                                            List<CosmosUnDelegationResult.ResultBean> unbondingResponsesBeans = cosmosUnDelegationResult.getUnbonding_responses();
                                            if (unbondingResponsesBeans != null && !unbondingResponsesBeans.isEmpty()) {
                                                // Unstaking is set only when the unbonding list is
                                                // non-empty; each entry of a matching response is
                                                // scaled by 10^6 and truncated before it is added.
                                                String unStaking = "0";
                                                for (CosmosUnDelegationResult.ResultBean bean1 : unbondingResponsesBeans) {
                                                    if (bean1.getDelegator_address().toLowerCase().equals(activeWallet.getAddress().toLowerCase())) {

                                                        if (bean1.getEntries() != null && !bean1.getEntries().isEmpty()) {
                                                            for (CosmosUnDelegationResult.ResultBean.EntriesBean entriesBean : bean1.getEntries()) {

                                                                String currentUnstaking = new BigDecimal(entriesBean.getBalance()).divide(BigDecimal.TEN.pow(6), 6
                                                                        , RoundingMode.DOWN).toPlainString();
                                                                unStaking = new BigDecimal(currentUnstaking).add(new BigDecimal(unStaking)).toPlainString();
                                                            }

                                                        }
                                                    }
                                                }
                                                balanceAndIndex.setUnStaking(unStaking);
                                            }
                                        }
                                    }
                                    return balanceAndIndex;
                                }
                            }
                        }
                    }
                    return null;
                }
            }).retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<BalanceAndIndex>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(BalanceAndIndex balanceAndIndex) {
                            if (balanceAndIndex != null) {
                                // Token balance is the sum of the three parts, which then feeds
                                // the fiat value.
                                String balance = new BigDecimal(balanceAndIndex.getBalance()).add(new BigDecimal(balanceAndIndex.getStaked())).add(new BigDecimal(balanceAndIndex.getUnStaking())).toPlainString();
                                mTokenBean.setBalance(balance);
                                BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                mTokenBean.setTotalMoney(totalMoney.toString());
                                if (isViewAttached()) {
                                    getView().returnCosmosTokenBalance(mTokenBean, balanceAndIndex);
                                }
                            }

                        }
                    }));
        } else {
            applyRxSchedulers(CosmosManager.getInstance().getClient()
                    .getBalance(activeWallet.getAddress())
                    .retry(3L))
                    .subscribe(newSubscriber(new ResponseCallback<CosmosBalanceResult>() {
                        @Override
                        public void onSubscribe(ChainException e) {
                            super.onSubscribe(e);
                            handleEosError(e);
                        }

                        @Override
                        public void onNext(CosmosBalanceResult balanceResult) {
                            if (balanceResult != null) {
                                List<CosmosBalanceResult.ResultBean> resultBeans = balanceResult.getBalances();
                                if (resultBeans != null && !resultBeans.isEmpty()) {
                                    for (CosmosBalanceResult.ResultBean bean : resultBeans) {
                                        // There is no break, so the last entry with a matching
                                        // symbol decides the balance.
                                        if (bean.getActualSymbol().equals(mTokenBean.getSymbol())) {
                                            String balance = bean.getActualAmount();
                                            mTokenBean.setBalance(balance);
                                            BigDecimal totalMoney = new BigDecimal(mTokenBean.getBalance()).multiply(new BigDecimal(mTokenBean.getLast()));
                                            mTokenBean.setTotalMoney(totalMoney.toString());
                                        }

                                    }
                                    if (isViewAttached()) {
                                        getView().returnCosmosTokenBalance(mTokenBean, null);
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void loadCosmosTransactions(TokenMarketBean mTokenBean, final int page, final boolean loadmore) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        final String mAddress = activeWallet.getAddress();
        // Transactions are requested by wallet address and page number through the node
        // configuration.
        applyRxSchedulers(getNodeConfig().getTransactions(mAddress, page))
                .subscribe(new BaseSubscriber<CosmosTransactions>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // On failure the view receives null with the append flag false.
                            getView().returnCosmosTransaction(null, false);
                        }
                    }

                    @Override
                    public void onNext(CosmosTransactions cosmosTransactions) {
                        if (cosmosTransactions != null) {
                            if (isViewAttached()) {
                                // The list goes to the view as returned, with loadmore as its
                                // append flag; a null reply produces no callback.
                                getView().returnCosmosTransaction(cosmosTransactions.getTransactions(), loadmore);
                            }
                        }

                    }
                });
    }

    @Override
    public void loadBnbTransactions(TokenMarketBean mTokenBean, final int page, final boolean loadmore) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        if (activeWallet == null) return;
        final String mAddress = activeWallet.getAddress();
        // Ten records per page, so page 2 asks for offset 20. The time bounds are the current time
        // and a time 7776000000 ms earlier (90 × 86400000), both sent as millisecond strings.
        long currentTimeMillis = System.currentTimeMillis();
        // records of the last 90 days
        applyRxSchedulers(BnbServiceHolder.getInstance()
                .getService()
                .getTransactions(mAddress, 10, page * 10, mTokenBean.getSymbol(),
                        Long.toString(currentTimeMillis), Long.toString(currentTimeMillis - 7776000000L)
                ))
                .subscribe(newSubscriber(new ResponseCallback<BnbTransactionRecord>() {
                    @Override
                    public void onSubscribe(ChainException e) {
                        super.onSubscribe(e);
                        // On failure the view receives null with the append flag false.
                        if (isViewAttached()) {
                            getView().returnBnbTransactions(null, false);
                        }
                    }

                    @Override
                    public void onNext(BnbTransactionRecord bnbTransactionRecord) {
                        if (bnbTransactionRecord != null && bnbTransactionRecord.getTx() != null && !bnbTransactionRecord.getTx().isEmpty()) {
                            for (BnbTransactionRecord.TxBean txBean : bnbTransactionRecord.getTx()
                            ) {
                                // Each record's timestamp is rewritten in place from its
                                // yyyy-MM-dd'T'HH:mm:ss text form through TimeUtils.toUnixSeconds
                                // before the view sees it.
                                txBean.setTimeStamp(TimeUtils.toUnixSeconds(txBean.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss"));
                                // Action 1 when the wallet is the sender and 0 when it is the
                                // receiver; the receiver check runs last, so a self-transfer ends
                                // as 0.
                                if (txBean.getFromAddr().equalsIgnoreCase(mAddress)) {
                                    txBean.setAction(1);
                                }
                                if (txBean.getToAddr().equalsIgnoreCase(mAddress)) {
                                    txBean.setAction(0);
                                }
                            }
                        }

                        // The record is delivered even when it is null or holds no transactions,
                        // so the view has to handle empty pages.
                        if (isViewAttached()) {
                            getView().returnBnbTransactions(bnbTransactionRecord, loadmore);
                        }
                    }
                }));

    }

}
