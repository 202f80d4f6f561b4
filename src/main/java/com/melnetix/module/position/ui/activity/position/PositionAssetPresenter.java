/*
 * Gathers the user's holdings from on-chain wallets across many chains, exchange accounts, the
 * cloud wallet and the VPOS pool, prices them and hands the result to the position view.
 * loadAssets builds one Observable per balance source from the drop-down selection, adds exchange
 * sources once the exchange API list arrives, and passes them all to collectAssets. collectAssets
 * merges the sources and folds each emitted list into balanceCache, summing balances that share an
 * alias. When every source has reported, it fetches prices for the cached aliases and turns each
 * asset into a PositionBean with value and income. balanceCache and pendingCount are shared across
 * these callbacks, and refreshAssets clears the cache before starting a new pass.
 */
package com.melnetix.module.position.ui.activity.position;

import android.content.Context;
import android.text.TextUtils;

import app.remote.api.WalletApi;
import v.k.c.g.f.n.tortaria.TortaRiaRequests;
import cosmos.CosmosManager;
import app.remote.api.chain.evm.NetworkConstants;
import app.token.heco.HecoChainConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import matic.config.MaticConfig;
import exchange.balance.BalanceService;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.wallet.module.position.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.btc.BtcBalanceBean;
import com.melnetix.module.common.bean.tortaria.TortariaRpcBean;
import com.melnetix.module.common.bean.ckb.CkbAddressInfoBean;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.bean.cosmos.CosmosBalanceResult;
import com.melnetix.module.common.bean.cosmos.CosmosDelegationResult;
import com.melnetix.module.common.bean.cosmos.CosmosUnDelegationResult;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.position.AliasBalance;
import com.melnetix.module.common.bean.position.ExchangeApiBean;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.PositionExchangeBean;
import com.melnetix.module.common.bean.position.TokenPosition;
import com.melnetix.module.common.bean.position.VposBean;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.bean.trx.TrxTriggerContractBean;
import com.melnetix.module.common.bean.vechain.VETBalance;
import com.melnetix.module.common.bean.vechain.VETTokenBalance;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.SubstrateAddressUtils;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.common.utils.helper.ExchangeUrls;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.utils.Convert;

public class PositionAssetPresenter<V extends PositionContract.PositionView> extends WalletPresenter<V>
        implements PositionContract.PositionPresenter<V> {

    /**
     * Running total per asset alias for the pass in progress. Entries from different wallets or
     * sources with the same alias are summed here. It is cleared once prices are applied, on a
     * price-fetch error and by refreshAssets.
     */
    Map<String, AliasBalance> balanceCache = new HashMap<>();
    /**
     * Number of source lists that collectAssets has received in the current pass. Results are
     * priced only when it equals the number of sources, and it is reset to 0 at that point or on
     * any error.
     */
    int pendingCount = 0;

    @Inject
    public PositionAssetPresenter(Context context, WalletApi walletApi, PluginProvider provider) {
        super(context, walletApi, provider);
    }


    /**
     * Sums nothing itself: one request per BTC wallet yields that wallet's BTC balance as a
     * single-entry list, and the zip joins all wallets into one list. Returns null when no BTC
     * wallet exists.
     */
    private Observable<List<AliasBalance>> buildBtcBalances() {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> walletInfoBeans = getWalletsOfType(BtcWalletInfoBean.class);

        for (int i = 0; i < walletInfoBeans.size(); i++) {
            // The node returns raw JSON text, which is parsed here into a BtcBalanceBean and read
            // from its wallet section.
            observables.add(getNodeConfig().getBtcBalance((BtcWalletInfoBean) walletInfoBeans.get(i))
                    .map(new Func1<String, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(String s) {
                            // An empty response yields null rather than an empty list, and the zip
                            // step below skips nulls.
                            if (!TextUtils.isEmpty(s)) {
                                List<AliasBalance> aliasBalances = new ArrayList<>();
                                BtcBalanceBean btcBalanceBean = new Gson().fromJson(s, BtcBalanceBean.class);
                                if (btcBalanceBean != null) {
                                    long balance = btcBalanceBean.getWallet().getFinal_balance();
                                    // The final balance is in satoshi and is scaled to BTC with
                                    // eight places, for example 150000000 becomes 1.50000000.
                                    BigDecimal finalBalanceDecimal = new BigDecimal(balance)
                                            .divide(new BigDecimal(1e8), 8, RoundingMode.HALF_DOWN);
                                    // Only a balance above zero becomes an entry, so an empty or
                                    // zero wallet contributes an empty list.
                                    if (finalBalanceDecimal.compareTo(BigDecimal.ZERO) == 1) {
                                        String finalBalanceString = finalBalanceDecimal.toPlainString();
                                        AliasBalance aliasBalance = new AliasBalance("BTC");
                                        aliasBalance.setBalance(finalBalanceString);
                                        aliasBalances.add(aliasBalance);
                                    }
                                }
                                return aliasBalances;
                            }
                            return null;
                        }
                    }));
        }
        // zip waits for every wallet's request and then concatenates their lists into one, in
        // wallet order.
        if (!observables.isEmpty()) {
            return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
                @Override
                public List<AliasBalance> call(Object... args) {
                    List<AliasBalance> aliasBalances = new ArrayList<>();
                    List<AliasBalance> result = new ArrayList<>();
                    for (int i = 0; i < args.length; i++) {
                        // Null results from empty responses and empty lists are both dropped here.
                        if (args[i] != null && !((List<AliasBalance>) args[i]).isEmpty()) {
                            result.addAll((List<AliasBalance>) args[i]);
                        }
                    }
                    return result;
                }
            });
        }
        // Reached only when there are no BTC wallets at all.
        return null;
    }

    /**
     * Zips the per-token ESN balances from createEsnObservables into one list, copying alias and
     * balance into fresh AliasBalance objects.
     */
    private Observable<List<AliasBalance>> buildEsnBalances() {
        return Observable.zip(createEsnObservables(), new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                // A marker entry with balance "-1" and the formatted sync message as alias is put
                // first in the list. In collectAssets its alias becomes the first alias of the
                // batch, which is the one checked for a toast.
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }

    /**
     * Same shape as buildEsnBalances, but over the Ethereum token balances from
     * createEthObservables.
     */
    private Observable<List<AliasBalance>> buildEthBalances() {
        return Observable.zip(createEthObservables(), new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                // The "-1" sync marker is inserted at index 0 so collectAssets sees its alias
                // first.
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }

    /**
     * Reports whether any network interface that is up and has at least one address is named tun0
     * or ppp0.
     */
    public static boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no addresses are ignored even if their name
                    // matches.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only these two exact interface names count, so a VPN that uses another
                    // interface name gives false.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while listing interfaces is logged, and the method falls through to
            // false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the balance stream for one stored exchange account. It returns null when the exchange
     * is not stored, its keys are missing or cannot be decrypted, or no BalanceService class is
     * registered for it. Otherwise the service fetches the balances on the IO scheduler, and a
     * failure turns into a single sync-failed entry.
     */
    private Observable<List<AliasBalance>> buildExchangeBalances(final String exchangeName, String exchangeApi) {
        // Looks up the locally stored credentials for this exchange by name.
        ExchangeBean exchangeBean = getNodeConfig().findExchangeByName(exchangeName);
        if (exchangeBean == null) return null;
        String apiKey;
        String secretKey = "";

        // Both encrypted values must be present and non-empty before any decryption is attempted.
        if (exchangeBean.getAk() == null || exchangeBean.getPk() == null || TextUtils.isEmpty(exchangeBean.getAk())
                || TextUtils.isEmpty(exchangeBean.getPk())) {
            return null;
        }

        String extra = exchangeBean.getJsonInfo();

        apiKey = "";

        // Both values are decrypted with the exchange's own stored key. A failure leaves apiKey or
        // secretKey empty, which the next check turns into null.
        try {
            apiKey = AesUtil.decryptCbc(exchangeBean.getAk(), exchangeBean.getKey());
            secretKey = AesUtil.decryptCbc(exchangeBean.getPk(), exchangeBean.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Decryption that yields an empty key or secret counts the same as no credentials.
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) return null;

        // The static exchange registry supplies the BalanceService implementation for this name.
        PositionExchangeBean data = ExchangeUrls.getExchanges().get(exchangeName);
        if (data != null && data.getExchangeUtilClass() != null) {
            BalanceService balanceService;
            try {
                // The service is created by reflection, so the registered class needs an
                // accessible no-argument constructor, or null is returned.
                balanceService = (BalanceService) data.getExchangeUtilClass().newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                return null;
            }
            // Credentials are passed under fixed keys that the BalanceService reads.
            Map<String, Object> configMap = new HashMap<>();
            configMap.put("PARAMS_KEY", apiKey);
            configMap.put("PARAMS_SECRET", secretKey);
            // Extra JSON settings stored with the exchange are merged last, so a key such as
            // PARAMS_KEY inside them replaces the decrypted value.
            if (!TextUtils.isEmpty(extra)) {
                Map<String, Object> map = new Gson().fromJson(extra, (new TypeToken<Map<String, Object>>() {
                }).getType());
                configMap.putAll(map);
            }
            // The presenter itself is passed in, together with the merged settings and the API
            // host from the exchange API list.
            return balanceService.fetchBalances(this, configMap, exchangeApi)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                        // A failure becomes one entry with balance "-1" and the sync-failed
                        // message naming the exchange, so the pass still completes.
                        @Override
                        public List<AliasBalance> call(Throwable throwable) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(String.format(getContext().getString(R.string.position_sync_fail), exchangeName));
                            aliasBalance.setBalance("-1");
                            aliasBalances.add(aliasBalance);
                            return aliasBalances;
                        }
                    });
        }
        return null;
    }

    /**
     * Builds balance streams for an EVM-style chain. Each token of each wallet becomes its own
     * zipped single-token list with the sync marker first, because eth_observables is zipped and
     * cleared after every token. The returned list therefore holds one Observable per token, which
     * counts separately toward pendingCount.
     */
    private List<Observable<List<AliasBalance>>> buildTokenBalanceGroups(Class<? extends BaseWalletAbstract> walletInfo, String chainSymbol, int chainType, Web3j web3j) {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        List<Observable<AliasBalance>> eth_observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(walletInfo);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            // Token markets are looked up by wallet id and the same chainType code that identifies
            // the chain's native coin below.
            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), chainType);
            if (null == wallet) continue;

            // Wallets without an address are skipped, so their tokens add no source.
            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The native coin is the token whose symbol equals chainSymbol, whose type equals
                // chainType and whose contract address is exactly the empty string. Any other
                // token is read as a contract balance.
                if (chainSymbol.equals(token.getSymbol()) && token.getType() == chainType && "".equals(token.getAddress())) {
                    eth_observables.add(getNodeConfig().getBalance(web3j, address)
                            .map(new Func1<EthGetBalance, AliasBalance>() {
                                @Override
                                public AliasBalance call(EthGetBalance ethGetBalance) {
                                    // The balance comes back in wei and is converted to whole
                                    // units, for example 1500000000000000000 wei gives "1.5".
                                    String value = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    AliasBalance aliasBalance = new AliasBalance(value, token.getAlias());
                                    // typeAlias joins alias and type with "~", for example
                                    // "ETH~1", which keeps the chain visible when aliases match.
                                    aliasBalance.setTypeAlias(token.getAlias() + "~" + token.getType());
                                    return aliasBalance;
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    // A failed request reports "0" for the token instead of
                                    // failing the group.
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                } else {
                    eth_observables.add(getNodeConfig().getContractBalance(web3j, address, token.getAddress())
                            .map(new Func1<BigInteger, AliasBalance>() {
                                @Override
                                public AliasBalance call(BigInteger bigInteger) {
                                    // The raw contract amount is divided by ten to the token's
                                    // decimals, for example 2500000 with 6 decimals gives "2.5".
                                    String value = new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString();
                                    AliasBalance aliasBalance = new AliasBalance(value, token.getAlias());
                                    aliasBalance.setTypeAlias(token.getAlias() + "~" + token.getType());
                                    return aliasBalance;
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                }
                // The zip runs after each token, so each group holds exactly one token balance.
                if (eth_observables.size() > 0) {
                    observables.add(Observable.zip(eth_observables, new FuncN<List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(Object... args) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            for (int i = 0; i < args.length; i++) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                                aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                                // typeAlias is carried over here, unlike the other zips in this
                                // class, which copy only balance and alias.
                                aliasBalance.setTypeAlias(((AliasBalance) args[i]).getTypeAlias());
                                aliasBalances.add(aliasBalance);
                            }
                            // Every single-token group gets its own "-1" sync marker at index 0.
                            AliasBalance aliasBalance = new AliasBalance("-1",
                                    String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                            aliasBalances.add(0, aliasBalance);
                            return aliasBalances;
                        }
                    }));
                    // Clearing makes the next token start a new group, because zip has already
                    // taken the current contents.
                    eth_observables.clear();
                }
            }
        }
        return observables;
    }

    /**
     * The toast is dropped when no view is attached.
     */
    private void showToast(String content) {
        if (isViewAttached()) {
            getView().onToast(content);
        }
    }

    /**
     * Aligns the stored exchange rows with the static exchange registry. Registry names without a
     * row are added with status 0, names with a row keep it unchanged, and rows whose names are no
     * longer registered are deleted.
     */
    public void syncExchanges() {
        List<ExchangeBean> dbExchanges = getNodeConfig().findAllExchanges();
        Map<String, ExchangeBean> exchangeBeanMap = new HashMap<>();
        if (dbExchanges != null) {
            for (ExchangeBean exchangeBean : dbExchanges) {
                // Rows are keyed by name, so with duplicate names the later row is the one kept
                // for the update list.
                exchangeBeanMap.put(exchangeBean.getName(), exchangeBean);
            }
        }
        List<ExchangeBean> updateList = new ArrayList<>();
        Set<String> newExchanges = ExchangeUrls.getExchanges().keySet();
        // Walks the registry so that each registered exchange appears once in the update list.
        for (Iterator<String> iterator = newExchanges.iterator(); iterator.hasNext(); ) {
            String newExchangeName = iterator.next();
            if (!exchangeBeanMap.containsKey(newExchangeName)) {
                // A newly registered exchange starts with 0 in its second constructor argument.
                ExchangeBean addExchange = new ExchangeBean(newExchangeName, 0);
                updateList.add(addExchange);
            } else {
                ExchangeBean dbExchange = exchangeBeanMap.get(newExchangeName);
                updateList.add(dbExchange);
            }
        }

        // Rows whose names are absent from the registry go to the delete list.
        List<ExchangeBean> deleteList = new ArrayList<>();
        Set<String> oldExchangeNames = exchangeBeanMap.keySet();
        for (Iterator<String> iterator = oldExchangeNames.iterator(); iterator.hasNext(); ) {
            String oldExchangeName = iterator.next();
            if (!ExchangeUrls.getExchanges().containsKey(oldExchangeName)) {
                ExchangeBean addExchange = exchangeBeanMap.get(oldExchangeName);
                deleteList.add(addExchange);
            }
        }

        // Deletion runs before the update, so a removed exchange is gone before the registry rows
        // are written.
        getNodeConfig().deleteExchanges(deleteList);
        getNodeConfig().updateExchanges(updateList);
    }

    /**
     * Builds the list of balance sources that the drop-down selection asks for and then hands it
     * to collectAssets once the exchange API list is known. type picks the daily, weekly or
     * monthly change used later for income.
     */
    public void loadAssets(List<DropBean> dropBeans, int type) {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        Map<String, Boolean> selectedAppraisals = new HashMap<>();
        boolean isAll = false;
        // Index 0 is the "total assets" item from buildDropItems. An absent or empty selection, or
        // that item chosen, means all sources are included.
        if (dropBeans == null || dropBeans.size() == 0 || dropBeans.get(0).isChoiced()) {
            isAll = true;
        }
        // Maps each item's name to its chosen flag. collectExchangeRequests later reads exchange
        // choices from this map by exchange name.
        if (dropBeans != null) {
            for (int i = 0; i < dropBeans.size(); i++) {
                selectedAppraisals.put(dropBeans.get(i).getName(), dropBeans.get(i).isChoiced());
            }
        }
        // Cloud and VPOS items sit at indices 2 and 3 only when user data exists, which is the
        // same condition buildDropItems uses to add them.
        if (getNodeConfig().getUser() != null && getNodeConfig().getUser().getUserData() != null && dropBeans != null) {
            if (isAll || dropBeans.get(2).isChoiced()) {
                observables.add(buildCloudBalances(AppDataManager.getInstance().getMonetaryUnit().getSymbol()));
            }
            if (isAll || dropBeans.get(3).isChoiced()) {
                observables.add(buildVposBalances());
            }
        }

        // Index 1 is the HD wallet item. When dropBeans is null, isAll is true, so get(1) is never
        // evaluated.
        if (isAll || dropBeans.get(1).isChoiced()) {
            if (getWalletsOfType(BtcWalletInfoBean.class).size() > 0) {
                observables.add(buildBtcBalances());
            }
            if (getWalletsOfType(EthWalletInfoBean.class).size() > 0) {
                // Each chain passes its wallet class, native symbol, token type code and its own
                // Web3j client.
                observables.addAll(buildTokenBalanceGroups(EthWalletInfoBean.class, "ETH", 1, getMainWeb3j()));
            }
            if (getWalletsOfType(PolygonWalletInfoBean.class).size() > 0) {
                observables.addAll(buildTokenBalanceGroups(PolygonWalletInfoBean.class, MaticConfig.getTokenSymbol(), 1011, getWeb3jTen()));
            }
            if (getWalletsOfType(FantomWalletInfoBean.class).size() > 0) {
                observables.addAll(buildTokenBalanceGroups(FantomWalletInfoBean.class, NetworkConstants.getTokenSymbol(), 1012, getWeb3jEleven()));
            }
            if (getWalletsOfType(BscWalletInfoBean.class).size() > 0) {
                observables.addAll(buildTokenBalanceGroups(BscWalletInfoBean.class, "BNB", 1005, getWeb3jOne()));
            }
            if (getWalletsOfType(HecoWalletInfoBean.class).size() > 0) {
                observables.addAll(buildTokenBalanceGroups(HecoWalletInfoBean.class, HecoChainConfig.getAlias(), 1008, getWeb3jSeven()));
            }
            if (getWalletsOfType(DaldalinWalletInfoBean.class).size() > 0) {
                observables.addAll(buildTokenBalanceGroups(DaldalinWalletInfoBean.class, DaldaLinConfig.getAlias(), 1015, getWeb3jFourteen()));
            }
            // buildMarketBalances returns null when an account type has no tokens, so a null
            // result is simply not added.
            Observable<List<AliasBalance>> eosBalances = buildMarketBalances(getEosTokens());
            if (eosBalances != null) {
                observables.add(eosBalances);
            }
            Observable<List<AliasBalance>> soltaRixBalances = buildMarketBalances(getSoltaRixTokens());
            if (soltaRixBalances != null) {
                observables.add(soltaRixBalances);
            }
            Observable<List<AliasBalance>> neoBalances = buildNeoBalances();
            if (neoBalances != null) {
                observables.add(neoBalances);
            }
            Observable<List<AliasBalance>> ontBalances = buildOntBalances();
            if (ontBalances != null) {
                observables.add(ontBalances);
            }
            // The chains below are added only when at least one wallet of that type exists,
            // because their builders assume wallets are present.
            if (getWalletsOfType(EsnWalletInfoBean.class).size() > 0) {
                observables.add(buildEsnBalances());
            }
            if (getWalletsOfType(TrxWalletInfoBean.class).size() > 0) {
                Observable<List<AliasBalance>> trxBalances = buildMarketBalances(getTrxTokens());
                if (trxBalances != null) {
                    observables.add(trxBalances);
                }
            }
            if (getWalletsOfType(TortariaWalletInfoBean.class).size() > 0) {
                observables.add(buildTortariaBalances());
            }
            if (getWalletsOfType(CkbWalletInfoBean.class).size() > 0) {
                observables.add(buildCkbBalances());
            }
            if (getWalletsOfType(VeChainWalletInfoBean.class).size() > 0) {
                observables.add(buildVeChainBalances());
            }
            if (getWalletsOfType(CosmosWalletInfoBean.class).size() > 0) {
                observables.add(buildCosmosBalances());
            }
        }

        // The anonymous subscriber can only read final locals, so the values are copied into final
        // variables.
        final List<Observable<List<AliasBalance>>> observables1 = observables;
        final int type1 = type;
        final boolean finalIsAll = isAll;
        // The exchange API list is fetched first because each exchange's API host comes from it.
        getNodeConfig().fetchExchangeApis()
                .compose(RxSchedulers.io())
                .compose(getView().bindLifecycle())
                .subscribe(new BaseSubscriber<List<ExchangeApiBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed list is reported, but the chain and cloud sources collected so
                        // far are still processed.
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                        collectAssets(observables1, type1);
                    }

                    @Override
                    public void onNext(List<ExchangeApiBean> exchangeApiBeans) {
                        // Each returned API entry may add one exchange source when it matches a
                        // selected or all-included registered exchange.
                        for (ExchangeApiBean exchangeApiBean : exchangeApiBeans) {
                            collectExchangeRequests(observables1, exchangeApiBean, selectedAppraisals, finalIsAll);
                        }
                        collectAssets(observables1, type1);
                    }
                });
    }

    /**
     * Merges all balance sources, folds their entries into balanceCache, and after the last source
     * has reported fetches prices and returns PositionBeans to the view. It assumes each source
     * emits exactly one list, since completion is detected by counting emitted lists against
     * observables.size().
     */
    public void collectAssets(List<Observable<List<AliasBalance>>> observables, int type) {
        // With no sources at all the view gets an empty list at once and nothing is subscribed.
        if (observables.size() == 0) {
            if (isViewAttached()) {
                getView().returnAllAssets(new ArrayList<>());
            }
            return;
        }
        List<Observable<List<AliasBalance>>> sources = new ArrayList<>();
        // defaultIfEmpty makes a source that completes without emitting still deliver one empty
        // list, so pendingCount can reach the source count.
        for (Observable<List<AliasBalance>> source : observables) {
            sources.add(source.defaultIfEmpty(new ArrayList<AliasBalance>()));
        }
        // merge delivers lists as they arrive, in any order, so the cache gets totals regardless
        // of which chain answers first.
        applyRxSchedulers(Observable.merge(sources)
                .map(new Func1<List<AliasBalance>, List<String>>() {
                    @Override
                    public List<String> call(List<AliasBalance> aliasBalances) {
                        List<String> aliases = new ArrayList<>();
                        for (int i = 0; i < aliasBalances.size(); i++) {
                            // The aliases of this list are returned in first-seen order without
                            // repeats, so a sync marker at index 0 makes its alias the first one.
                            if (!aliases.contains(aliasBalances.get(i).getAlias())) {
                                aliases.add(aliasBalances.get(i).getAlias());
                            }
                            // A first sighting is cached only when its balance parses above zero,
                            // so zero and "-1" entries for a new alias are not stored.
                            // Double.parseDouble throws on a balance that is not numeric.
                            if (!balanceCache.containsKey(aliasBalances.get(i).getAlias()) && Double.parseDouble(aliasBalances.get(i).getBalance()) > 0) {
                                //增加资产去重逻辑，如果缓存中已有此资产则叠加余额
                                balanceCache.put(aliasBalances.get(i).getAlias(), aliasBalances.get(i));
                            } else if (balanceCache.containsKey(aliasBalances.get(i).getAlias())) {
                                // For an alias already cached, the new balance is added with
                                // BigDecimal, for example a cached "1.5" plus "0.25" gives "1.75".
                                // Zero and negative values are added too.
                                AliasBalance aliasBalance = balanceCache.get(aliasBalances.get(i).getAlias());
                                balanceCache.remove(aliasBalance);
                                aliasBalance.setBalance(new BigDecimal(aliasBalance.getBalance())
                                        .add(new BigDecimal(aliasBalances.get(i).getBalance())).toPlainString());
                                // The updated object is stored again under its own alias.
                                balanceCache.put(aliasBalance.getAlias(), aliasBalance);
                            }
                        }
                        return aliases;
                    }
                })).subscribe(new BaseSubscriber<List<String>>() {
            @Override
            public void onError(ApiException e) {
                // Any error in the merged stream ends the pass: the counter resets and the view
                // gets an empty list.
                pendingCount = 0;
                if (isViewAttached()) {
                    getView().returnAllAssets(new ArrayList<>());
                }
            }

            @Override
            public void onNext(List<String> strings) {
                // Counts this source's list toward the total.
                pendingCount++;
                // Only when the first alias of the batch is cached with a balance of exactly "-1"
                // is that alias shown as a toast and removed from the cache.
                if (!strings.isEmpty() && balanceCache.containsKey(strings.get(0))) {
                    if (balanceCache.get(strings.get(0)).getBalance().equalsIgnoreCase("-1")) {
                        showToast(strings.get(0));
                        balanceCache.remove(strings.get(0));
                    }
                }
                // Returns until every source has delivered. Only the last delivery goes on to
                // pricing.
                if (pendingCount != observables.size()) return;
                pendingCount = 0;
                // When nothing positive was found, the view gets an empty list and no price
                // request is made.
                if (balanceCache.size() == 0) {
                    if (isViewAttached()) {
                        getView().returnAllAssets(new ArrayList<>());
                    }
                    return;
                }
                // The cache keys are sent as a JSON array of aliases to request prices.
                List<String> aliasStrings = new ArrayList<>();
                for (String s : balanceCache.keySet()) {
                    aliasStrings.add(s);
                }

                // Prices are requested once for all cached aliases, after all balances are known.
                applyRxSchedulers(getNodeConfig().fetchTokenPosition(new Gson().toJson(aliasStrings)))
                        .subscribe(new BaseSubscriber<TokenPosition>() {
                            @Override
                            public void onError(ApiException e) {
                                // A price failure clears the cache, so the next pass starts from
                                // nothing.
                                pendingCount = 0;
                                if (isViewAttached()) {
                                    getView().returnAllAssets(new ArrayList<>());
                                }
                                balanceCache.clear();
                            }

                            @Override
                            public void onNext(TokenPosition tokenPosition) {
                                // Each cached asset is compared against every ticker by alias. A
                                // ticker with a matching alias updates that asset's price fields.
                                for (String tokenName : balanceCache.keySet()) {
                                    for (int i = 0; i < tokenPosition.getTickers().size(); i++) {
                                        if (tokenPosition.getTickers().get(i).getAlias().equals(balanceCache.get(tokenName).getAlias())) {
                                            AliasBalance aliasBalance = balanceCache.get(tokenName);
                                            String baseCoin = "0.00";
                                            // The ticker price is divided by the base coin price
                                            // to 10 places, rounding down, for example last "2"
                                            // and base coin "4" give "0.5000000000". A missing
                                            // last becomes "0.00", and a missing base coin makes
                                            // the divisor "0.00".
                                            aliasBalance.setLast(new BigDecimal(tokenPosition.getTickers().get(i).getLast() != null
                                                    ? tokenPosition.getTickers().get(i).getLast() : "0.00")
                                                    .divide(new BigDecimal(tokenPosition.getBaseCoin() != null ?
                                                            baseCoin = tokenPosition.getBaseCoin() : baseCoin), 10, BigDecimal.ROUND_DOWN)
                                                    .toPlainString());
                                            balanceCache.get(tokenName).setImgUrl(tokenPosition.getTickers().get(i).getImg());
                                            balanceCache.get(tokenName).setPercentChange(tokenPosition.getTickers().get(i).getPercentChange());
                                            balanceCache.get(tokenName).setPercentChangeWeek(tokenPosition.getTickers().get(i).getPercentChangeWeek());
                                            balanceCache.get(tokenName).setPercentChangeMonth(tokenPosition.getTickers().get(i).getPercentChangeMonth());
                                            // The alias is replaced with the ticker's spelling.
                                            // The map key stays the old alias.
                                            balanceCache.get(tokenName).setAlias(tokenPosition.getTickers().get(i).getAlias());
                                        }
                                    }
                                }
                                // Turns each priced cache entry into a PositionBean.
                                List<PositionBean> positionBeans = new ArrayList<>();
                                for (String s : balanceCache.keySet()) {
                                    AliasBalance aliasBalance = balanceCache.get(s);
                                    // An entry is kept unless its balance is the literal "0" or is
                                    // negative. "0.0" still passes the string test.
                                    if (!aliasBalance.getBalance().equals("0") && new BigDecimal(aliasBalance.getBalance()).compareTo(BigDecimal.ZERO) != -1) {
                                        PositionBean positionBean = new PositionBean();
                                        positionBean.setAlias(aliasBalance.getAlias());
                                        positionBean.setBalance(aliasBalance.getBalance());
                                        positionBean.setImgUrl(aliasBalance.getImgUrl());
                                        positionBean.setLast(aliasBalance.getLast());
                                        positionBean.setPercentChange(aliasBalance.getPercentChange());
                                        positionBean.setPercentChangeWeek(aliasBalance.getPercentChangeWeek());
                                        positionBean.setPercentChangeMonth(aliasBalance.getPercentChangeMonth());
                                        // type 0, 1 and 2 select the daily, weekly and monthly
                                        // change. Any other value leaves the change at 0.
                                        double percent = 0;
                                        if (type == 0) {
                                            percent = positionBean.getPercentChange();
                                        } else if (type == 1) {
                                            percent = positionBean.getPercentChangeWeek();
                                        } else if (type == 2) {
                                            percent = positionBean.getPercentChangeMonth();
                                        }

                                        // The percent is turned into a growth factor, for example
                                        // 25 gives 0.25 and a rate of 1.25.
                                        BigDecimal originRate = new BigDecimal(percent).divide(new BigDecimal(100), 8, RoundingMode.DOWN);
                                        BigDecimal rate = new BigDecimal(1).add(originRate);
                                        // A factor of zero (a change of -100%) or a missing price
                                        // gives income "0", which avoids dividing by zero.
                                        if (rate.compareTo(BigDecimal.ZERO) == 0 || positionBean.getLast() == null) {
                                            positionBean.setIncome("0");
                                        } else {
                                            // The starting price is the current price divided by
                                            // the factor, for example last 10 and rate 1.25 give
                                            // 8. Income is balance times the gain, for example 3 ×
                                            // (10 − 8) = 6.
                                            positionBean.setOriginalPrice(new BigDecimal(positionBean.getLast())
                                                    .divide(rate, 8, RoundingMode.DOWN)
                                                    .toPlainString());
                                            positionBean.setIncome(new BigDecimal(positionBean.getBalance())
                                                    .multiply(new BigDecimal(positionBean.getLast()).subtract(new BigDecimal(positionBean.getOriginalPrice())))
                                                    .toPlainString());
                                        }
                                        String totalMoney;
                                        // Value is balance times price, with a missing price
                                        // counted as "0".
                                        positionBean.setTotalMoney(new BigDecimal(aliasBalance.getBalance())
                                                .multiply(new BigDecimal(totalMoney = aliasBalance.getLast() != null ? aliasBalance.getLast() : "0"))
                                                .toPlainString());
                                        positionBeans.add(positionBean);
                                    }
                                }
                                // The cache is emptied so the next pass starts from nothing.
                                balanceCache.clear();
                                if (isViewAttached()) {
                                    getView().returnAllAssets(positionBeans);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Reads cloud-wallet balances in the given monetary unit as one list. When there is no node
     * config or no attached view, no request is added and the zip is built over an empty list.
     */
    public Observable<List<AliasBalance>> buildCloudBalances(String unit) {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        if (null != getNodeConfig() && isViewAttached()) {
            observables.add(getNodeConfig().fetchCloudBalance(unit).map(new Func1<String, List<AliasBalance>>() {
                @Override
                public List<AliasBalance> call(String s) {
                    List<AliasBalance> aliasBalances = new ArrayList<>();
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObjectWrapper = new JSONObject(s);
                            // The list is read only when the response's "success" flag is true.
                            // Otherwise an empty list is returned.
                            if (jsonObjectWrapper.optBoolean("success")) {
                                JSONArray jsonArrayWrapper = jsonObjectWrapper.optJSONObject("data").optJSONArray("list");
                                List<CloudTokenBean> cloudTokenBeans = Arrays.asList(new Gson().fromJson(jsonArrayWrapper.toString(), CloudTokenBean[].class));
                                for (int i = 0; i < cloudTokenBeans.size(); i++) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    aliasBalance.setAlias(cloudTokenBeans.get(i).getName());
                                    // Each amount is divided by ten to its decimal count, for
                                    // example balance "1234" with decimal "2" gives "12.34".
                                    aliasBalance.setBalance(new BigDecimal(cloudTokenBeans.get(i).getBalance())
                                            .divide(BigDecimal.TEN.pow(Integer.valueOf(cloudTokenBeans.get(i).getDecimal()))).toPlainString());
                                    // Backslashes are removed from the icon URL before it is
                                    // stored.
                                    aliasBalance.setImgUrl(cloudTokenBeans.get(i).getIcon().replace("\\", ""));
                                    aliasBalances.add(aliasBalance);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error leaves the entries built so far in the returned list.
                            e.printStackTrace();
                        }
                    }
                    return aliasBalances;
                }
            }).onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                @Override
                public List<AliasBalance> call(Throwable throwable) {
                    List<AliasBalance> aliasBalances = new ArrayList<>();
                    AliasBalance aliasBalance = new AliasBalance();
                    // A failed request becomes one "-1" entry whose alias is the error message.
                    aliasBalance.setAlias(throwable.getMessage());
                    aliasBalance.setBalance("-1");
                    aliasBalances.add(aliasBalance);
                    return aliasBalances;
                }
            }));
        }
        // Joins the single cloud source into a list and drops empty results.
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> result = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (!((List<AliasBalance>) args[i]).isEmpty()) {
                        result.addAll((List<AliasBalance>) args[i]);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Clears cached balances before loading, so totals from a previous pass cannot be added into
     * this one.
     */
    public void refreshAssets(List<DropBean> dropBeans, int type) {
        balanceCache.clear();
        loadAssets(dropBeans, type);
    }

    /**
     * Collects the token markets of every EOS account, looked up with type code 3. Returns null
     * when no account exists, which buildMarketBalances treats as no source.
     */
    public List<TokenMarketBean> getEosTokens() {
        List<? extends BaseWalletAbstract> eos_accounts = getWalletsOfType(EosAccountBean.class);
        if (eos_accounts.size() == 0) return null;
        List<TokenMarketBean> tokens = new ArrayList<>();
        for (int i = 0; i < eos_accounts.size(); i++) {
            BaseWalletAbstract wallet = eos_accounts.get(i);
            if (null == wallet) continue;
            tokens.addAll(getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 3));
        }
        return tokens;
    }

    /**
     * Same as getEosTokens for SoltaRix accounts, with type code 4.
     */
    public List<TokenMarketBean> getSoltaRixTokens() {
        List<? extends BaseWalletAbstract> soltarix_accounts = getWalletsOfType(SoltaRixAccountBean.class);
        if (soltarix_accounts.size() == 0) return null;
        List<TokenMarketBean> tokens = new ArrayList<>();
        for (int i = 0; i < soltarix_accounts.size(); i++) {
            BaseWalletAbstract wallet = soltarix_accounts.get(i);
            if (null == wallet) continue;
            tokens.addAll(getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 4));
        }
        return tokens;
    }

    /**
     * Same as getEosTokens for NEO accounts, with type code 2.
     */
    public List<TokenMarketBean> getNeoTokens() {
        List<? extends BaseWalletAbstract> neo_accounts = getWalletsOfType(NeoWalletInfoBean.class);
        if (neo_accounts.size() == 0) return null;
        List<TokenMarketBean> tokens = new ArrayList<>();
        for (int i = 0; i < neo_accounts.size(); i++) {
            BaseWalletAbstract wallet = neo_accounts.get(i);
            if (null == wallet) continue;
            tokens.addAll(getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 2));
        }
        return tokens;
    }

    /**
     * Same as getEosTokens for TRX accounts, with type code 8. It is also the token source for
     * buildTrc20Balances.
     */
    public List<TokenMarketBean> getTrxTokens() {
        List<? extends BaseWalletAbstract> trx_accounts = getWalletsOfType(TrxWalletInfoBean.class);
        if (trx_accounts.size() == 0) return null;
        List<TokenMarketBean> tokens = new ArrayList<>();
        for (int i = 0; i < trx_accounts.size(); i++) {
            BaseWalletAbstract wallet = trx_accounts.get(i);
            if (null == wallet) continue;
            tokens.addAll(getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 8));
        }
        return tokens;
    }

    /**
     * Prices a list of stored token markets and reports each token's stored balance under its
     * alias. Returns null for a missing config or an empty or null list.
     */
    public Observable<List<AliasBalance>> buildMarketBalances(List<TokenMarketBean> tokens) {
        if (null == getNodeConfig() || tokens == null || tokens.isEmpty()) {
            return null;
        }
        // collect folds the tokens into one list of aliases, so only one market request is sent.
        return Observable.from(tokens)
                .collect(new Func0<List<String>>() {
                    @Override
                    public List<String> call() {
                        return new ArrayList<>();
                    }
                }, new Action2<List<String>, TokenMarketBean>() {
                    @Override
                    public void call(List<String> strings, TokenMarketBean tokenMarketBean) {
                        strings.add(tokenMarketBean.getAlias());
                    }
                })
                .flatMap(new Func1<List<String>, Observable<TokenMarket>>() {
                    @Override
                    public Observable<TokenMarket> call(List<String> strings) {
                        // The aliases go to the market request as a JSON array.
                        return getNodeConfig().getTokenMarket(new Gson().toJson(strings));
                    }
                })
                .map(new Func1<TokenMarket, List<TokenMarketBean>>() {
                    @Override
                    public List<TokenMarketBean> call(TokenMarket tokenMarket) {
                        // Tickers are paired with tokens by position, so the i-th ticker is taken
                        // to belong to the i-th token.
                        List<com.melnetix.module.common.bean.MarketBean> markets = tokenMarket.getTickers();
                        for (int i = 0; i < markets.size(); i++) {
                            TokenMarketBean bean = tokens.get(i);
                            String baseCoin = "0.00";
                            // The price is the ticker's last divided by the base coin price to 10
                            // places, rounding down. A missing last becomes "0.00", and a missing
                            // base coin makes the divisor "0.00".
                            bean.setLast(new BigDecimal(markets.get(i).getLast() != null ? markets.get(i).getLast() : "0.00")
                                    .divide(new BigDecimal((tokenMarket.getBaseCoin() != null ?
                                            baseCoin = tokenMarket.getBaseCoin() : baseCoin)), 10, BigDecimal.ROUND_DOWN)
                                    .toPlainString());
                            tokens.get(i).setExchange(markets.get(i).getExchange());
                            tokens.get(i).setPercentChange(markets.get(i).getPercentChange());
                        }
                        // Returns the same input list, with price, exchange and change set on its
                        // beans.
                        return tokens;
                    }
                })
                .map(new Func1<List<TokenMarketBean>, List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(List<TokenMarketBean> list) {
                        // Balances here come from the stored token beans, not from a fresh chain
                        // query.
                        List<AliasBalance> aliasBalances = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(list.get(i).getAlias());
                            aliasBalance.setBalance(list.get(i).getBalance());
                            aliasBalances.add(aliasBalance);
                        }
                        return aliasBalances;
                    }
                });
    }

    /**
     * Each TortaRia asset total is free + reserved staking + reserved revocation. Each part is
     * scaled by the asset's precision before the three are added.
     */
    public Observable<List<AliasBalance>> buildTortariaBalances() {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        // One RPC request per TortaRia wallet returns all of its assets.
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(TortariaWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;
            String address = wallet.getAddress();
            // The address is converted to a public key for the request, which also receives 0 and
            // 10.
            observables.add(getNodeConfig().sendRpcRequest(TortaRiaRequests.buildAssetsRequest(SubstrateAddressUtils.addressToPublicKey(address), 0, 10))
                    .map(new Func1<String, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(String s) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            TortariaRpcBean tortariaRpcBean = new Gson().fromJson(s, TortariaRpcBean.class);
                            // A result without data yields an empty list for this wallet.
                            if (tortariaRpcBean.getResult() != null && tortariaRpcBean.getResult().getData() != null) {
                                for (int j = 0; j < tortariaRpcBean.getResult().getData().size(); j++) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    TortariaRpcBean.ResultBean.DataBean.DetailsBean detailsBean = tortariaRpcBean.getResult().getData().get(j).getDetails();
                                    int precision;
                                    // BTC is reported as X-BTC and SDOT as S-DOT with precision 3.
                                    // Every other name keeps its own spelling with precision 8.
                                    if ("BTC".equals(tortariaRpcBean.getResult().getData().get(j).getName())) {
                                        aliasBalance.setAlias("X-BTC");
                                        precision = 8;
                                    } else if ("SDOT".equals(tortariaRpcBean.getResult().getData().get(j).getName())) {
                                        aliasBalance.setAlias("S-DOT");
                                        precision = 3;
                                    } else {
                                        precision = 8;
                                        aliasBalance.setAlias(tortariaRpcBean.getResult().getData().get(j).getName());
                                    }

                                    // For example, with precision 8, free 150000000, staking
                                    // 50000000 and revocation 0 give 1.5 + 0.5 + 0 = "2".
                                    BigDecimal freeBalance = new BigDecimal(detailsBean.getFree())
                                            .divide(BigDecimal.TEN.pow(precision));
                                    BigDecimal stakingBalance = new BigDecimal(detailsBean.getReservedStaking())
                                            .divide(BigDecimal.TEN.pow(precision));
                                    BigDecimal revocationBalance = new BigDecimal(detailsBean.getReservedStakingRevocation())
                                            .divide(BigDecimal.TEN.pow(precision));
                                    BigDecimal finalBalance = freeBalance.add(stakingBalance)
                                            .add(revocationBalance);
                                    aliasBalance.setBalance(finalBalance.toPlainString());
                                    aliasBalances.add(aliasBalance);
                                }
                            }
                            return aliasBalances;
                        }
                    }).onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                        // A failed request becomes one "-1" entry whose alias is the error
                        // message.
                        @Override
                        public List<AliasBalance> call(Throwable throwable) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(throwable.getMessage());
                            aliasBalance.setBalance("-1");
                            aliasBalances.add(aliasBalance);
                            return aliasBalances;
                        }
                    }));
        }
        // Concatenates the per-wallet lists and drops empty ones.
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> result = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (!((List<AliasBalance>) args[i]).isEmpty()) {
                        result.addAll((List<AliasBalance>) args[i]);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Reads CKB balances for each token of each CKB wallet, looked up with type code 28, and zips
     * them into one list with the "-1" sync marker first. Failures other than an unreadable body
     * are not caught here, so they end the merged stream in collectAssets with an error.
     */
    public Observable<List<AliasBalance>> buildCkbBalances() {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(CkbWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 28);

            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The same account request is sent for each token, and each token gets the
                // account's balance under its own alias.
                observables.add(getNodeConfig().getAccountInfo(address)
                        .map(new Func1<ResponseBody, AliasBalance>() {
                            @Override
                            public AliasBalance call(ResponseBody responseBody) {
                                String accountInfoString;
                                try {
                                    accountInfoString = responseBody.string();
                                } catch (IOException e) {
                                    // An unreadable or empty body gives a "0" entry under the
                                    // token's alias.
                                    return new AliasBalance("0", token.getAlias());
                                }
                                if (TextUtils.isEmpty(accountInfoString)) return new AliasBalance("0", token.getAlias());
                                CkbAddressInfoBean infoBean = new Gson().fromJson(accountInfoString, CkbAddressInfoBean.class);
                                // The account balance is divided by 10^8 to 6 places, rounding
                                // down, for example 123456789 gives "1.234567".
                                BigDecimal balanceDecimal = new BigDecimal(infoBean.getData().getAttributes().getBalance())
                                        .divide(new BigDecimal(10).pow(8), 6, RoundingMode.DOWN);
                                return new AliasBalance(balanceDecimal.toPlainString(), token.getAlias());
                            }
                        }));
            }
        }

        // The "-1" sync marker is inserted at index 0 after the per-token entries are copied.
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }

    /**
     * Zips one Cosmos entry per wallet into a list with the "-1" sync marker first.
     */
    public Observable<List<AliasBalance>> buildCosmosBalances() {
        return Observable.zip(createCosmosObservables(), new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    // A wallet with no balances yields null, which is skipped here.
                    if (args[i] == null) continue;
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }

    /**
     * Builds one Observable per Cosmos wallet that joins the wallet's balances, delegations and
     * unbondings into a single AliasBalance for its stored tokens, looked up with type code 16.
     */
    public List<Observable<AliasBalance>> createCosmosObservables() {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(CosmosWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 16);

            String address = wallet.getAddress();
            // Wallets without an address add no source.
            if (TextUtils.isEmpty(address)) continue;

            // zip waits for all three queries of the same address before combining them.
            observables.add(Observable.zip(CosmosManager.getInstance().getClient().getBalance(address),
                    CosmosManager.getInstance().getClient().getDelegation(address),
                    CosmosManager.getInstance().getClient().getUnDelegation(address),
                    new Func3<CosmosBalanceResult, CosmosDelegationResult, CosmosUnDelegationResult, AliasBalance>() {
                        @Override
                        public AliasBalance call(CosmosBalanceResult cosmosBalanceResult, CosmosDelegationResult cosmosDelegationResult, CosmosUnDelegationResult cosmosUnDelegationResult) {
                            AliasBalance aliasBalance = new AliasBalance();
                            if (cosmosBalanceResult != null) {
                                List<CosmosBalanceResult.ResultBean> results = cosmosBalanceResult.getBalances();
                                // A wallet with no balance lines gives null rather than a zero
                                // entry.
                                if (results == null || results.isEmpty()) {
                                    return null;
                                }
                                // Every stored token is matched against every balance line by
                                // symbol. Each match overwrites the balance, so with several
                                // matches the last one wins.
                                for (TokenMarketBean token : tokens) {
                                    boolean valid = false;
                                    for (CosmosBalanceResult.ResultBean resultBean : results) {
                                        if (resultBean.getActualSymbol().equals(token.getSymbol())) {
                                            //balance
                                            if (TextUtils.isEmpty(aliasBalance.getAlias())) {
                                                aliasBalance.setAlias(token.getAlias());
                                            }
                                            if (TextUtils.isEmpty(aliasBalance.getBalance())) {
                                                aliasBalance.setBalance("0");
                                            }
                                            valid = true;
                                            aliasBalance.setBalance(resultBean.getActualAmount());
                                            // Only ATOM also counts delegated and unbonding
                                            // amounts on top of the spendable balance.
                                            if (resultBean.getActualSymbol().equals("ATOM")) {
                                                String lastBalance = aliasBalance.getBalance();
                                                //增加委托及解除委托的数量
                                                //delegate
                                                if (cosmosDelegationResult != null) {
                                                    List<CosmosDelegationResult.ResultBean> delegations =
                                                            cosmosDelegationResult.getDelegation_responses();
                                                    if (delegations != null && !delegations.isEmpty()) {
                                                        for (CosmosDelegationResult.ResultBean delegationResultBean : delegations) {
                                                            // Delegations count only when the delegator address
                                                            // equals the wallet's address, compared without
                                                            // regard to case.
                                                            if (delegationResultBean.getDelegation().getDelegator_address()
                                                                    .toLowerCase().equals(address.toLowerCase())) {
                                                                //总的委托数量= 合约中数量/1000000 + 之前的数量
                                                                BigDecimal amount =
                                                                        new BigDecimal(delegationResultBean.getDelegation().getShares())
                                                                                .divide(BigDecimal.TEN.pow(6))
                                                                                .add(new BigDecimal(lastBalance));
                                                                // For example, a spendable 10 plus shares of 2000000
                                                                // gives "12".
                                                                lastBalance = amount.toPlainString();
                                                            }
                                                        }
                                                    }
                                                }
                                                //unbond
                                                if (cosmosUnDelegationResult != null) {
                                                    List<CosmosUnDelegationResult.ResultBean> unBondings =
                                                            cosmosUnDelegationResult.getUnbonding_responses();
                                                    if (unBondings != null && !unBondings.isEmpty()) {
                                                        for (CosmosUnDelegationResult.ResultBean unBondResultBean : unBondings) {
                                                            // Unbonding records are matched to the wallet
                                                            // address the same way, without regard to case.
                                                            if (unBondResultBean.getDelegator_address().toLowerCase()
                                                                    .equals(address.toLowerCase())) {
                                                                if (unBondResultBean.getEntries() != null && !unBondResultBean.getEntries().isEmpty()) {
                                                                    List<CosmosUnDelegationResult.ResultBean.EntriesBean> entries
                                                                            = unBondResultBean.getEntries();
                                                                    for (CosmosUnDelegationResult.ResultBean.EntriesBean entry : entries) {
                                                                        //解委托的数量= 合约中数量/1000000 + 之前的数量
                                                                        BigDecimal amount = new BigDecimal(entry.getBalance())
                                                                                .divide(BigDecimal.TEN.pow(6))
                                                                                .add(new BigDecimal(lastBalance));
                                                                        // Each entry adds its balance divided by 10^6, for
                                                                        // example 12 plus 500000 gives "12.5".
                                                                        lastBalance = amount.toPlainString();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The sum of spendable, delegated and unbonding
                                                // amounts replaces the ATOM balance.
                                                aliasBalance.setBalance(lastBalance);
                                            }
                                        }
                                    }

                                    // A token with no matching balance line sets the balance to
                                    // "0" only when no earlier token has set one.
                                    if (!valid && TextUtils.isEmpty(aliasBalance.getBalance())) {
                                        aliasBalance.setBalance("0");
                                    }
                                }
                                // One entry per wallet comes back, even when several tokens
                                // matched.
                                return aliasBalance;
                            }
                            // A null balance result also gives null.
                            return null;
                        }
                    }));
        }
        return observables;
    }

    /**
     * Builds the drop-down items in the fixed order loadAssets relies on: index 0 total assets,
     * index 1 HD wallet, then cloud and VPOS at 2 and 3 when user data exists, and after them the
     * stored exchanges.
     */
    public List<DropBean> buildDropItems() {
        List<DropBean> dropBeans = new ArrayList<>();
        // Exchanges are read with the argument 1. Each gets the icon of its registry entry when
        // one exists.
        List<ExchangeBean> exchanges = getNodeConfig().findExchanges(1);
        if (exchanges != null && !exchanges.isEmpty()) {
            for (int i = 0; i < exchanges.size(); i++) {
                DropBean dropBean = new DropBean(exchanges.get(i).getName());
                PositionExchangeBean exchangeBean = ExchangeUrls.getExchanges().get(exchanges.get(i).getName());
                if (exchangeBean != null) {
                    dropBean.setDrawable(exchangeBean.getExchangeIcon());
                }
                dropBeans.add(dropBean);
            }
        }
        DropBean dropItemAll = new DropBean(getContext().getString(R.string.position_total_assets));
        DropBean dropItem = new DropBean(getContext().getString(R.string.hd_wallet), R.mipmap.mds_icon_about);
        // Inserting at 0 and then 1 puts the fixed items ahead of the exchange items.
        dropBeans.add(0, dropItemAll);
        dropBeans.add(1, dropItem);
        // This is the same user-data check loadAssets uses before reading indices 2 and 3.
        if (getNodeConfig().getUser() != null && getNodeConfig().getUser().getUserData() != null) {
            DropBean dropCloud = new DropBean(getContext().getString(R.string.mine_melnetix_candy), R.drawable.ic_cloud_wallet);
            dropBeans.add(2, dropCloud);
            DropBean vpos = new DropBean(getContext().getString(R.string.vpos_pool), R.mipmap.vpos_icon);
            dropBeans.add(3, vpos);
        }
        return dropBeans;
    }

    /**
     * Builds one balance Observable per token of each ESN wallet, looked up with type code 7,
     * using the getWeb3jSix client. These streams have no error fallback, so a failure fails the
     * zip in buildEsnBalances.
     */
    public List<Observable<AliasBalance>> createEsnObservables() {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(EsnWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 7);
            if (null == wallet) continue;

            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The native ESN coin is the token with symbol ESN, type 7 and an empty contract
                // address. Other tokens are read as contract balances.
                if ("ESN".equals(token.getSymbol()) && token.getType() == 7 && "".equals(token.getAddress())) {
                    observables.add(getNodeConfig().getBalance(getWeb3jSix(), address)
                            .map(new Func1<EthGetBalance, AliasBalance>() {
                                @Override
                                public AliasBalance call(EthGetBalance ethGetBalance) {
                                    // wei to whole units, for example 2000000000000000000 gives
                                    // "2".
                                    String value = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }));
                } else {
                    observables.add(getNodeConfig().getContractBalance(getWeb3jSix(), address, token.getAddress())
                            .map(new Func1<BigInteger, AliasBalance>() {
                                @Override
                                public AliasBalance call(BigInteger bigInteger) {
                                    // The raw amount is scaled by the token's decimals, for
                                    // example 5000 with 3 decimals gives "5".
                                    String value = new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }));
                }
            }
        }
        return observables;
    }

    /**
     * Reads NEO account assets for every NEO account and returns one combined list, or null when
     * there are no accounts.
     */
    public Observable<List<AliasBalance>> buildNeoBalances() {
        List<? extends BaseWalletAbstract> neo_accounts = getWalletsOfType(NeoWalletInfoBean.class);
        if (neo_accounts.size() == 0) return null;
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        for (int i = 0; i < neo_accounts.size(); i++) {
            observables.add(getNodeConfig().fetchNeoBalance(neo_accounts.get(i).getAddress())
                    .map(new Func1<String, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(String s) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            // Any parsing failure is swallowed, and the entries gathered up to
                            // that point are returned.
                            try {
                                NeoAccountAssets neoAccountAssets = new Gson().fromJson(s, NeoAccountAssets.class);
                                List<NeoAccountAssets.BalanceBean> balanceBeans = neoAccountAssets.getBalance();
                                if (balanceBeans != null && !balanceBeans.isEmpty()) {
                                    for (int i = 0; i < balanceBeans.size(); i++) {
                                        NeoAccountAssets.BalanceBean balanceBean = balanceBeans.get(i);
                                        // Only amounts above zero are reported, each under its
                                        // asset symbol.
                                        if (new BigDecimal(balanceBean.getAmount()).compareTo(BigDecimal.ZERO) == 1) {
                                            AliasBalance aliasBalance = new AliasBalance();
                                            aliasBalance.setBalance(balanceBean.getAmount());
                                            aliasBalance.setAlias(balanceBean.getAsset_symbol());
                                            aliasBalances.add(aliasBalance);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                            return aliasBalances;
                        }
                    }).onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                        // A failed request becomes one "-1" entry whose alias is the error
                        // message.
                        @Override
                        public List<AliasBalance> call(Throwable throwable) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(throwable.getMessage());
                            aliasBalance.setBalance("-1");
                            aliasBalances.add(aliasBalance);
                            return aliasBalances;
                        }
                    }));
        }
        // Concatenates the per-account lists and drops empty ones.
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                List<AliasBalance> result = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (!((List<AliasBalance>) args[i]).isEmpty()) {
                        result.addAll((List<AliasBalance>) args[i]);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Builds one balance Observable per token of each Ethereum wallet, looked up with type 1,
     * using the main Web3j client. Failed requests report "0".
     */
    public List<Observable<AliasBalance>> createEthObservables() {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(EthWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 1);
            if (null == wallet) continue;

            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The native coin is the token with symbol ETH, type 1 and an empty contract
                // address.
                if ("ETH".equals(token.getSymbol()) && token.getType() == 1 && "".equals(token.getAddress())) {
                    observables.add(getNodeConfig().getBalance(getMainWeb3j(), address)
                            .map(new Func1<EthGetBalance, AliasBalance>() {
                                @Override
                                public AliasBalance call(EthGetBalance ethGetBalance) {
                                    String value = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    // A failed request reports "0" for the token so the zip still
                                    // completes.
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                } else {
                    observables.add(getNodeConfig().getContractBalance(getMainWeb3j(), address, token.getAddress())
                            .map(new Func1<BigInteger, AliasBalance>() {
                                @Override
                                public AliasBalance call(BigInteger bigInteger) {
                                    // The raw contract amount is divided by ten to the token's
                                    // decimals.
                                    String value = new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                }
            }
        }
        return observables;
    }

    /**
     * Reads ONT account balances for every ONT account and returns one combined list, or null when
     * there are no accounts.
     */
    public Observable<List<AliasBalance>> buildOntBalances() {
        List<? extends BaseWalletAbstract> ont_accounts = getWalletsOfType(OntWalletInfoBean.class);
        if (ont_accounts.size() == 0) return null;
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        for (int i = 0; i < ont_accounts.size(); i++) {
            observables.add(getNodeConfig().getOntBalance(ont_accounts.get(i).getAddress())
                    .map(new Func1<String, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(String s) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            OntAssetBean ontAssetBean = null;
                            Map<String, String> tempMap = new HashMap<>();
                            // The body is parsed twice: once into OntAssetBean for its status
                            // text, and once to read the "Result" object as a name-to-amount map.
                            if (!TextUtils.isEmpty(s)) {
                                ontAssetBean = new Gson().fromJson(s, OntAssetBean.class);
                                JsonParser jsonParser = new JsonParser();
                                JsonObject object = jsonParser.parse(s).getAsJsonObject();
                                String result = object.get("Result").toString();
                                tempMap = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
                                }.getType());
                            }

                            // Entries are built only when the status text is "success", ignoring
                            // case. An empty response leaves the bean null and gives an empty
                            // list.
                            if (ontAssetBean != null && ontAssetBean.getDesc().equalsIgnoreCase("success")) {
                                Set<String> keys = tempMap.keySet();
                                for (String key : keys) {
                                    AliasBalance aliasBalance = new AliasBalance();
                                    // Each asset name becomes its upper-case alias.
                                    aliasBalance.setAlias(key.toUpperCase());
                                    // ONT amounts are divided by 10^9 to 8 places, for example
                                    // "1500000000" gives "1.5" after trailing zeros are stripped.
                                    if (key.equalsIgnoreCase("ont")) {
                                        aliasBalance.setBalance(new BigDecimal(tempMap.get(key))
                                                .divide(BigDecimal.TEN.pow(9), 8, RoundingMode.DOWN)
                                                .stripTrailingZeros()
                                                .toPlainString());
                                    } else {
                                        // Every other asset is divided by 10^18 to 10 places,
                                        // rounding down, with trailing zeros stripped.
                                        aliasBalance.setBalance(new BigDecimal(tempMap.get(key))
                                                .divide(BigDecimal.TEN.pow(18), 10, RoundingMode.DOWN)
                                                .stripTrailingZeros()
                                                .toPlainString());
                                    }
                                    aliasBalances.add(aliasBalance);
                                }
                            }
                            return aliasBalances;
                        }
                    }).onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(Throwable throwable) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            AliasBalance aliasBalance = new AliasBalance();
                            // A failed request becomes one "-1" entry whose alias is the error
                            // message.
                            aliasBalance.setAlias(throwable.getMessage());
                            aliasBalance.setBalance("-1");
                            aliasBalances.add(aliasBalance);
                            return aliasBalances;
                        }
                    }));
        }
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                List<AliasBalance> result = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (!((List<AliasBalance>) args[i]).isEmpty()) {
                        result.addAll((List<AliasBalance>) args[i]);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Reads TRC20 token balances of the active TRX wallet and zips them into one list. Any
     * exception while building, including a null token list when there are no TRX accounts, gives
     * null, as does a missing config, a detached view or no TRC20 token.
     */
    public Observable<List<AliasBalance>> buildTrc20Balances() {
        final List<TokenMarketBean> tokens = getTrxTokens();
        final List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        try {
            if (null == getNodeConfig() || !isViewAttached()) {
                return null;
            }
            for (int i = 0; i < tokens.size(); i++) {
                // Each token gets its own result list, which its map step fills and returns.
                final List<AliasBalance> result = new ArrayList<>();
                if (TextUtils.equals(tokens.get(i).getSubType(), "TRC20")) {
                    final int currentPos = i;
                    // Only tokens whose subtype is "TRC20" are queried, using the token's contract
                    // address with surrounding spaces trimmed.
                    observables.add(applyRxSchedulers(getNodeConfig().getTrc20Balance(getActiveTrxWallet().getAddress(), tokens.get(i).getAddress().trim())
                            .map(new Func1<String, List<AliasBalance>>() {
                                @Override
                                public List<AliasBalance> call(String s) {
                                    if (s != null) {
                                        TrxTriggerContractBean bean = new Gson().fromJson(s, TrxTriggerContractBean.class);
                                        if (bean != null) {
                                            // Leading '0' characters of the first constant result
                                            // are skipped until the first other character.
                                            for (int k = 0; k < bean.getConstant_result().get(0).length(); k++) {
                                                char a = bean.getConstant_result().get(0).charAt(k);
                                                AliasBalance aliasBalance = new AliasBalance();
                                                if (a != '0') {
                                                    // The remaining characters are read as hexadecimal,
                                                    // for example "00000064" leaves "64", which is 100.
                                                    String remaining = bean.getConstant_result().get(0).substring(k);
                                                    String amount = new BigInteger(remaining, 16).toString(10);
                                                    //按照精度处理
                                                    String balance = new BigDecimal(amount).divide(new BigDecimal(Math.pow(10, tokens.get(currentPos).getDecimals())), 6, RoundingMode.DOWN).toPlainString();
                                                    aliasBalance.setAlias(tokens.get(currentPos).getAlias());
                                                    aliasBalance.setBalance(balance);
                                                    result.add(aliasBalance);
                                                    break;
                                                } else {
                                                    // When every character is '0', the token is reported
                                                    // with balance "0".
                                                    if (k == bean.getConstant_result().get(0).length() - 1) {
                                                        aliasBalance.setAlias(tokens.get(currentPos).getAlias());
                                                        aliasBalance.setBalance("0");
                                                        result.add(aliasBalance);
                                                        break;
                                                    }
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                    return result;
                                }
                            })));
                }
            }
            // Returns null when no token had the TRC20 subtype.
            if (observables.size() > 0) {
                return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
                    @Override
                    public List<AliasBalance> call(Object... args) {
                        List<AliasBalance> aliasBalances = new ArrayList<>();
                        List<AliasBalance> result = new ArrayList<>();
                        for (int i = 0; i < args.length; i++) {
                            if (!((List<AliasBalance>) args[i]).isEmpty()) {
                                result.addAll((List<AliasBalance>) args[i]);
                            }
                        }
                        return result;
                    }
                });
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Reads VPOS pool balances for the user's public key as one list. When there is no config or
     * no attached view, no request is added.
     */
    public Observable<List<AliasBalance>> buildVposBalances() {
        List<Observable<List<AliasBalance>>> observables = new ArrayList<>();
        if (null != getNodeConfig() && isViewAttached()) {
            observables.add(getNodeConfig().fetchVposBalances(getNodeConfig().getUser().getUserData().getPublicKey())
                    .map(new Func1<List<VposBean>, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(List<VposBean> s) {
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            for (VposBean vposBean : s) {
                                AliasBalance aliasBalance = new AliasBalance();
                                aliasBalance.setAlias(vposBean.getAlias());
                                // Amounts are computed in double, for example asset "1500" with
                                // decimals "2" gives "15.0".
                                aliasBalance.setBalance(String.valueOf(Double.parseDouble(vposBean.getAsset())
                                        / Math.pow(10, Double.parseDouble(vposBean.getDecimals()))));
                                aliasBalances.add(aliasBalance);
                            }
                            return aliasBalances;
                        }
                    }).onErrorReturn(new Func1<Throwable, List<AliasBalance>>() {
                        @Override
                        public List<AliasBalance> call(Throwable throwable) {
                            // A failed request becomes one "-1" entry whose alias is the error
                            // message.
                            List<AliasBalance> aliasBalances = new ArrayList<>();
                            AliasBalance aliasBalance = new AliasBalance();
                            aliasBalance.setAlias(throwable.getMessage());
                            aliasBalance.setBalance("-1");
                            aliasBalances.add(aliasBalance);
                            return aliasBalances;
                        }
                    }));
        }

        // Joins the single VPOS source into a list and drops empty results.
        return Observable.zip(observables, new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> result = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    if (!((List<AliasBalance>) args[i]).isEmpty()) {
                        result.addAll((List<AliasBalance>) args[i]);
                    }
                }
                return result;
            }
        });
    }

    /**
     * Zips one entry per VeChain token into a list with the "-1" sync marker first.
     */
    public Observable<List<AliasBalance>> buildVeChainBalances() {
        return Observable.zip(createVeChainObservables(), new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }

    /**
     * Builds one balance Observable per token of each VeChain wallet, looked up with type code 20.
     * An unreadable or empty body gives "0.00".
     */
    public List<Observable<AliasBalance>> createVeChainObservables() {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(VeChainWalletInfoBean.class);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 20);

            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The native VET coin is the token with symbol VET, type 20 and an empty contract
                // address. It is read through the account request.
                if ("VET".equals(token.getSymbol()) && token.getType() == 20 && "".equals(token.getAddress())) {
                    observables.add(getNodeConfig().getAccount2(address)
                            .map(new Func1<ResponseBody, AliasBalance>() {
                                @Override
                                public AliasBalance call(ResponseBody responseBody) {
                                    String s = "";
                                    try {
                                        s = responseBody.string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // "0.00" stays when the body or its balance field is empty.
                                    String fToken = "0.00";
                                    if (!TextUtils.isEmpty(s)) {
                                        VETBalance be = new Gson().fromJson(s, VETBalance.class);
                                        if (!TextUtils.isEmpty(be.getBalance())) {
                                            // The balance string is formatted by
                                            // StringUtils.formatDecimal with the arguments 18 and
                                            // 4.
                                            fToken = StringUtils.formatDecimal(be.getBalance(), 18, 4);
                                        }
                                    }
                                    return new AliasBalance(fToken, token.getAlias());
                                }
                            }));
                } else {
                    // Other tokens are queried by contract address and wallet address, and the
                    // data field is formatted the same way.
                    observables.add(getNodeConfig().getAccountBalance(token.getAddress(), address)
                            .map(new Func1<ResponseBody, AliasBalance>() {
                                @Override
                                public AliasBalance call(ResponseBody responseBody) {
                                    String s = "";
                                    try {
                                        s = responseBody.string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    String fToken = "0.00";
                                    if (!TextUtils.isEmpty(s)) {
                                        VETTokenBalance be = new Gson().fromJson(s, VETTokenBalance.class);
                                        if (!TextUtils.isEmpty(be.getData())) {
                                            fToken = StringUtils.formatDecimal(be.getData(), 18, 4);
                                        }
                                    }
                                    return new AliasBalance(fToken, token.getAlias());
                                }
                            }));
                }
            }
        }
        return observables;
    }

    /**
     * Adds the source for the registered exchange named by one API entry, but only when that
     * exchange was chosen in the drop-down or everything is included. Only the first name that
     * matches is considered, because the loop breaks after it.
     */
    private void collectExchangeRequests(List<Observable<List<AliasBalance>>> observables, ExchangeApiBean exchangeApiBean,
                                         Map<String, Boolean> selectedAppraisals, boolean isAll) {
        for (String exchangeStr : ExchangeUrls.getExchanges().keySet()) {
            // A registry name counts only when its drop-down entry is chosen or all sources are
            // included.
            if ((selectedAppraisals.get(exchangeStr) == null || !selectedAppraisals.get(exchangeStr)) && !isAll) {
                continue;
            }
            // API entries are matched to registry names without regard to case.
            if (!exchangeApiBean.getExchange().equalsIgnoreCase(exchangeStr)) {
                continue;
            }
            Observable<List<AliasBalance>> observable = buildExchangeBalances(exchangeStr, exchangeApiBean.getApiHost());
            if (observable != null) {
                observables.add(observable);
            }
            // The loop stops after the first name match, even when no source was built for it.
            break;
        }
    }

    /**
     * Computes total income over the given positions for the selected period and sends it to the
     * view. The originalPrice and income fields of each bean are overwritten along the way.
     */
    @Override
    public void onPositionsLoaded(int type, List<PositionBean> positionBeans) {
        BigDecimal income = new BigDecimal(BigInteger.ZERO);
        // An empty list reports zero income at once.
        if (positionBeans.size() == 0) {
            if (isViewAttached()) {
                getView().retrunTotalIncome(income);
            }
            return;
        }
        for (PositionBean bean : positionBeans) {
            double percent = 0;
            // type 0, 1 and 2 select the daily, weekly and monthly change. Any other value leaves
            // it at 0.
            if (type == 0) {
                percent = bean.getPercentChange();
            } else if (type == 1) {
                percent = bean.getPercentChangeWeek();
            } else if (type == 2) {
                percent = bean.getPercentChangeMonth();
            }

            // For example, a 25% change gives a rate of 1.25. Price 10 then means a starting price
            // of 8, and a balance of 3 earns 6.
            BigDecimal originRate = new BigDecimal(percent).divide(new BigDecimal(100), 8, RoundingMode.DOWN);
            BigDecimal rate = new BigDecimal(1).add(originRate);
            // A rate of zero gives income "0" and avoids dividing by zero. Unlike collectAssets, a
            // null price is not checked here.
            if (rate.compareTo(BigDecimal.ZERO) == 0) {
                bean.setIncome("0");
            } else {
                bean.setOriginalPrice(new BigDecimal(bean.getLast())
                        .divide(rate, 8, RoundingMode.DOWN)
                        .toPlainString());
                bean.setIncome(new BigDecimal(bean.getBalance())
                        .multiply(new BigDecimal(bean.getLast()).subtract(new BigDecimal(bean.getOriginalPrice())))
                        .toPlainString());
            }
            // Each bean's income is added to the running total.
            income = income.add(new BigDecimal(bean.getIncome()));
        }
        if (isViewAttached()) {
            getView().retrunTotalIncome(income);
        }
    }

    /**
     * Builds one balance Observable per token for wallets of the given class using the given Web3j
     * client. chainSymbol and chainType pick out the native coin, and failed requests report "0".
     */
    public List<Observable<AliasBalance>> createWalletTokenObservables(Class<? extends BaseWalletAbstract> baseWalletAbstract, String chainSymbol, int chainType, Web3j web3j) {
        List<Observable<AliasBalance>> observables = new ArrayList<>();
        List<? extends BaseWalletAbstract> wallets = getWalletsOfType(baseWalletAbstract);
        for (int i = 0; i < wallets.size(); i++) {
            BaseWalletAbstract wallet = wallets.get(i);
            if (null == wallet) continue;

            // Token markets are looked up with type 1 for every wallet class, while chainType is
            // used only in the native-coin test below.
            List<TokenMarketBean> tokens = getNodeConfig().findTokenMarketsByPosition(wallet.getId(), 1);
            if (null == wallet) continue;

            String address = wallet.getAddress();
            if (TextUtils.isEmpty(address)) continue;

            for (int j = 0; j < tokens.size(); j++) {
                final TokenMarketBean token = tokens.get(j);
                if (null == token) continue;

                // The native coin needs the chain's symbol, the chain's type and an empty contract
                // address. Any other token is read as a contract balance.
                if (chainSymbol.equals(token.getSymbol()) && token.getType() == chainType && "".equals(token.getAddress())) {
                    observables.add(getNodeConfig().getBalance(web3j, address)
                            .map(new Func1<EthGetBalance, AliasBalance>() {
                                @Override
                                public AliasBalance call(EthGetBalance ethGetBalance) {
                                    String value = Convert.fromWei(ethGetBalance.getBalance().toString(), Convert.Unit.ETHER).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                } else {
                    observables.add(getNodeConfig().getContractBalance(web3j, address, token.getAddress())
                            .map(new Func1<BigInteger, AliasBalance>() {
                                @Override
                                public AliasBalance call(BigInteger bigInteger) {
                                    String value = new BigDecimal(bigInteger.toString()).divide(BigDecimal.TEN.pow(token.getDecimals())).toPlainString();
                                    return new AliasBalance(value, token.getAlias());
                                }
                            }).onErrorResumeNext(new Func1<Throwable, Observable<? extends AliasBalance>>() {
                                @Override
                                public Observable<? extends AliasBalance> call(Throwable throwable) {
                                    return Observable.just(new AliasBalance("0", token.getAlias()));
                                }
                            }));
                }
            }
        }
        return observables;
    }

    /**
     * Zips all token balances from createWalletTokenObservables into one list with the "-1" sync
     * marker first.
     */
    private Observable<List<AliasBalance>> buildWalletTokenBalances(Class<? extends BaseWalletAbstract> baseWalletAbstract, String chainSymbol, int chainType, Web3j web3j) {
        return Observable.zip(createWalletTokenObservables(baseWalletAbstract, chainSymbol, chainType, web3j), new FuncN<List<AliasBalance>>() {
            @Override
            public List<AliasBalance> call(Object... args) {
                List<AliasBalance> aliasBalances = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    AliasBalance aliasBalance = new AliasBalance();
                    aliasBalance.setBalance(((AliasBalance) args[i]).getBalance());
                    aliasBalance.setAlias(((AliasBalance) args[i]).getAlias());
                    aliasBalances.add(aliasBalance);
                }
                AliasBalance aliasBalance = new AliasBalance("-1",
                        String.format(getContext().getString(R.string.position_sync), getContext().getString(R.string.app_name)));
                aliasBalances.add(0, aliasBalance);
                return aliasBalances;
            }
        });
    }
}
