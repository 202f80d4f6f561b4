package app.remote.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import app.chain.api.ApiEndpoints;
import app.http.HttpClient;
import app.prefs.AppPreferences;
import app.wallet.core.common.http.exception.ServerException;
import blockchain.config.BlockChainRegistry;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.AliveImgCheck;
import com.melnetix.module.common.bean.AndroidVersion;
import com.melnetix.module.common.bean.AppGetOssUploadPolicyBean;
import com.melnetix.module.common.bean.BaseCoin;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;
import com.melnetix.module.common.bean.CloudSwapOrderBean;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.GetCreateAccountSet;
import com.melnetix.module.common.bean.HeadImg;
import com.melnetix.module.common.bean.HomeNoticeBean;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.RedPacketInfo;
import com.melnetix.module.common.bean.RegisterApp;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.bean.TokenBean;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.Tokens;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.bean.WalletByMobileBean;
import com.melnetix.module.common.bean.WalletReg;
import com.melnetix.module.common.bean.account.AccountLogHistoryBean;
import com.melnetix.module.common.bean.account.CreateUpdateOrderBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.bancor.GetBancorPairs;
import com.melnetix.module.common.bean.bancor.GetBancorTranscation;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.cloud.CloudBillDetailBean;
import com.melnetix.module.common.bean.cloud.CloudIsInternalAddress;
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean;
import com.melnetix.module.common.bean.cloud.KLineBean;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;
import com.melnetix.module.common.bean.cloud.SwapListBean;
import com.melnetix.module.common.bean.cloud.SwapPriceBean;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.bean.dapp.SearchLog;
import com.melnetix.module.common.bean.dapp.TokenSwapDexInfo;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.eos.market.EosGetTokenList;
import com.melnetix.module.common.bean.eos.market.EosMarketKline;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.bean.eth.collections.EthCollectionDetail;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.bean.eth.collections.EthCollectionsList;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.identity.IdentityTags;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.bean.information.NewsletterTag;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.bean.iris.IrisTransactions;
import com.melnetix.module.common.bean.position.ExchangeApiBean;
import com.melnetix.module.common.bean.position.JoinContest;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.bean.position.TokenPosition;
import com.melnetix.module.common.bean.position.VposBean;
import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.soltarix.AbiJsonToBin;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.bean.soltarix.GetRequiredFeeResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableRows;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.RenBtnNonceBean;
import com.melnetix.module.common.bean.swap.TransLogBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.bean.swft.SwftCloudOrderDetailBean;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxSupportDexTokenBean;
import com.melnetix.module.common.bean.vechain.BatchCallData;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.data.db.NoticeBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthBlockNumberBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.JsonToBinRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.utils.AppConfigUtils;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.inject.Inject;
import javax.inject.Singleton;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.greendao.database.Database;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.tron.protos.contract.BalanceContract;
import org.tron.protos.contract.Common;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import rx.Observable;

/**
 * The app's data source: settings from AppPreferences, local storage from WalletDao, chain
 * calls from ApiEndpoints, and its own calls to the app's backend. The backend base URL is a
 * setting: the system property "melnetix.api.base" when set, else the app's configured API base.
 */
@Singleton
public class RemoteDataSource implements WalletApi {

    public static final String API_BASE_PROPERTY = "melnetix.api.base";

    private static final String SETTINGS_FILE = "remote_data_source";

    /** Node of the checked VeChain point, read by the VeChain calls on every request. */
    public static String veChainNodeUrl;
    /** Node of the checked Solana point. */
    public static String accessToken;
    /** Node of the checked EOS point. */
    public static String cacheE;
    /** Node of the checked VeChain point, handed to the signing script. */
    public static String cacheH;
    /** Node of the checked IRIS point. */
    public static String cacheKeyP;
    /** Node of the checked Cosmos point. */
    public static String cacheKeyQ;
    /** Node of the checked TortaRia point, handed to the plugin calls. */
    public static String cacheKeyR;
    /** Node of the checked QuareNia point. */
    public static String cacheKeyT;
    /** Node of the checked Secret Network point. */
    public static String cacheKeyU;

    private final Context context;
    private final WalletDao walletDao;
    private final AppPreferences preferences;
    private final ApiEndpoints apiEndpoints;
    private final Gson gson = new Gson();

    @Inject
    public RemoteDataSource(@ApplicationContext Context context, WalletDao walletDao, AppPreferences preferences,
                            ApiEndpoints apiEndpoints) {
        this.context = context;
        this.walletDao = walletDao;
        this.preferences = preferences;
        this.apiEndpoints = apiEndpoints;
        veChainNodeUrl = nodeUrl(ActiveWallet.VECHAIN_WALLET, veChainNodeUrl);
        cacheH = nodeUrl(ActiveWallet.VECHAIN_WALLET, cacheH);
        accessToken = nodeUrl(ActiveWallet.SOLANA_WALLET, accessToken);
        cacheE = nodeUrl(ActiveWallet.EOS_WALLET, cacheE);
        cacheKeyP = nodeUrl(ActiveWallet.IRIS_WALLET, cacheKeyP);
        cacheKeyQ = nodeUrl(ActiveWallet.COSMOS_WALLET, cacheKeyQ);
        cacheKeyR = nodeUrl(ActiveWallet.TORTARIA_WALLET, cacheKeyR);
        cacheKeyT = nodeUrl(ActiveWallet.QUARENIA_WALLET, cacheKeyT);
        cacheKeyU = nodeUrl(ActiveWallet.SECRET_NETWORK_WALLET, cacheKeyU);
    }

    private String nodeUrl(int pointType, String fallback) {
        PointBean point = walletDao.findPointByIndex(pointType);
        return point != null && point.getUrl() != null ? point.getUrl() : fallback;
    }

    public Context getContext() {
        return context;
    }

    public static String getApiBaseUrl() {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = AppConfigUtils.getApiBaseUrl();
        }
        return base.endsWith("/") ? base : base + "/";
    }

    private Request buildRequest(String path, Object... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value == null) {
                continue;
            }
            String text = value instanceof String || value instanceof Number || value instanceof Boolean
                    ? String.valueOf(value) : gson.toJson(value);
            form.add(String.valueOf(namesAndValues[i]), text);
        }
        return new Request.Builder().url(getApiBaseUrl() + path).post(form.build()).build();
    }

    private String execute(Request request) throws IOException {
        Response response = HttpClient.getOkHttpClient().newCall(request).execute();
        try {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // The backend's refusal carries its own code and message: a ServerException, whose message the subscribers show.
                JsonObject refusal = body.startsWith("{") ? gson.fromJson(body, JsonObject.class) : null;
                if (refusal != null && refusal.has("message")) {
                    throw new ServerException(refusal.has("code") ? refusal.get("code").getAsString() : String.valueOf(response.code()),
                            refusal.get("message").getAsString());
                }
                throw new IOException("HTTP " + response.code() + " " + request.url() + ": " + body);
            }
            return body;
        } finally {
            response.close();
        }
    }

    private Observable<String> requestText(final String path, final Object... namesAndValues) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return execute(buildRequest(path, namesAndValues));
            }
        });
    }

    private Observable<Void> requestVoid(final String path, final Object... namesAndValues) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                execute(buildRequest(path, namesAndValues));
                return null;
            }
        });
    }

    private <T> Observable<T> request(final String path, final Type type, final Object... namesAndValues) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return gson.<T>fromJson(execute(buildRequest(path, namesAndValues)), type);
            }
        });
    }

    private void storeSetting(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    /**
     * Reads back a value kept by one of the void save, store, put, write, cache, persist or
     * remember methods, under that method's name.
     */
    public String getStoredSetting(String key) {
        return context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Picks the wallet that becomes active after deletedWallet is gone and stores it as the
     * active wallet; with none left the active wallet is cleared. The code is WalletDao's.
     */
    @Override
    public <T> Pair<Integer, T> resetActiveWallet(T deletedWallet) {
        Pair<Integer, T> result = walletDao.resetActiveWallet(deletedWallet);
        activate(result.second);
        return result;
    }

    @Override
    public <T> Pair<Integer, T> removeWallet(T removedWallet) {
        Pair<Integer, T> result = walletDao.removeWallet(removedWallet);
        activate(result.second);
        return result;
    }

    @Override
    public <T> Pair<Integer, T> switchActiveWallet(T deletedWallet) {
        return resetActiveWallet(deletedWallet);
    }

    /**
     * With an active wallet that is still stored, keeps it (code 0). Otherwise activates the
     * first stored wallet (code 1), or reports that there is none (code 2).
     */
    @Override
    public Pair<Integer, ?> resolveActiveWallet(Object deletedWallet) {
        ActiveWallet active = preferences.getActiveWallet();
        if (deletedWallet == null && active != null) {
            Class<? extends BaseWalletAbstract> clazz = WalletClassResolver.getWalletClassById(active.getBlockChainType());
            BaseWalletAbstract wallet = clazz == null ? null : walletDao.findWalletByClass(clazz, active.getAddress());
            if (wallet != null) {
                return new Pair<>(0, wallet);
            }
        }
        Pair<Integer, ?> result = walletDao.resolveActiveWallet(deletedWallet);
        if (result.first == 2) {
            preferences.setActiveWallet(null);
            return result;
        }
        activate(result.second);
        return new Pair<>(1, result.second);
    }

    private void activate(Object wallet) {
        if (!(wallet instanceof BaseWalletAbstract)) {
            if (wallet == null) {
                preferences.setActiveWallet(null);
            }
            return;
        }
        BaseWalletAbstract baseWallet = (BaseWalletAbstract) wallet;
        for (BlockChainBean chain : BlockChainRegistry.getInstance().getBlockChains()) {
            if (WalletClassResolver.getWalletClassById(chain.getBlockChainType()) == baseWallet.getClass()) {
                preferences.setActiveWallet(new ActiveWallet(chain.getActiveWalletType(), baseWallet.getAddress()));
                return;
            }
        }
    }

    @Override
    public rx.Observable<List<AccountLogHistoryBean>> getAccountLogHistory() {
        return request("getAccountLogHistory", new TypeToken<List<AccountLogHistoryBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> fetchText(String param) {
        return requestText("fetchText", "param", param);
    }

    @Override
    public rx.Observable<String> queryData(String param, String param1) {
        return requestText("queryData", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> submitData(String param, String param1, String param2) {
        return requestText("submitData", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public app.http.request.ApiClient createApiClient(String param) {
        return HttpClient.custom().baseUrl(param).build();
    }

    @Override
    public rx.Observable<String> fetchConfig() {
        return requestText("fetchConfig");
    }

    @Override
    public rx.Observable<OrderResult> getOrderResult(String param) {
        return request("getOrderResult", new TypeToken<OrderResult>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> queryResult(String param, String param1) {
        return requestText("queryResult", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> submitForm(String param, String param1, String param2) {
        return requestText("submitForm", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchDetail(String param) {
        return requestText("fetchDetail", "param", param);
    }

    @Override
    public rx.Observable<String> fetchStatus() {
        return requestText("fetchStatus");
    }

    @Override
    public rx.Observable<String> fetchRecord(String param) {
        return requestText("fetchRecord", "param", param);
    }

    @Override
    public rx.Observable<List<String>> getStringList(String param, String param1) {
        return request("getStringList", new TypeToken<List<String>>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getTransactionRecords(String param, String param1, int param2) {
        return requestText("getTransactionRecords", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> getTransactionRecords(String address, int limit, String cursor) {
        return requestText("getTransactionRecords", "address", address, "limit", limit, "cursor", cursor);
    }

    @Override
    public rx.Observable<String> getTransactionsPage(String publicKey, int offset, int limit) {
        return requestText("getTransactionsPage", "publicKey", publicKey, "offset", offset, "limit", limit);
    }

    @Override
    public rx.Observable<String> fetchContent(String param) {
        return requestText("fetchContent", "param", param);
    }

    @Override
    public rx.Observable<String> fetchSummary() {
        return requestText("fetchSummary");
    }

    @Override
    public rx.Observable<EthCollections> getEthCollections(String param) {
        return request("getEthCollections", new TypeToken<EthCollections>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> queryRecord(String param, String param1) {
        return requestText("queryRecord", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> submitRecord(String param, String param1, String param2) {
        return requestText("submitRecord", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchInfo(String param) {
        return requestText("fetchInfo", "param", param);
    }

    @Override
    public rx.Observable<List<SwapListBean>> getSwapList() {
        return request("getSwapList", new TypeToken<List<SwapListBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> fetchEntry(String param) {
        return requestText("fetchEntry", "param", param);
    }

    @Override
    public rx.Observable<String> submitEntry(String param, String param1, String param2) {
        return requestText("submitEntry", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchPayload(String param) {
        return requestText("fetchPayload", "param", param);
    }

    @Override
    public rx.Observable<String> fetchSettings() {
        return requestText("fetchSettings");
    }

    @Override
    public rx.Observable<String> fetchValue(String param) {
        return requestText("fetchValue", "param", param);
    }

    @Override
    public rx.Observable<String> submitValue(String param, String param1, String param2) {
        return requestText("submitValue", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void saveText(String param) {
        storeSetting("saveText", param);
    }

    @Override
    public rx.Observable<List<ExchangeApiBean>> getExchangeApis() {
        return request("getExchangeApis", new TypeToken<List<ExchangeApiBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> submitRequest(String param, String param1, String param2) {
        return requestText("submitRequest", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void saveValue(String param) {
        storeSetting("saveValue", param);
    }

    @Override
    public rx.Observable<String> fetchMessage(String param) {
        return requestText("fetchMessage", "param", param);
    }

    @Override
    public rx.Observable<GrpcAPI.BlockListExtention> getBlockList() {
        return request("getBlockList", new TypeToken<GrpcAPI.BlockListExtention>() {
        }.getType());
    }

    @Override
    public rx.Observable<Protocol.TransactionInfo> getTransactionInfo(String param) {
        return request("getTransactionInfo", new TypeToken<Protocol.TransactionInfo>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<CreateAccountResponse> createAccount(String param, String param1, String param2) {
        return request("createAccount", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<List<CloudBillDetailBean>> getCloudBillDetails(String param) {
        return request("getCloudBillDetails", new TypeToken<List<CloudBillDetailBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<GenerateCode> generateCode() {
        return request("generateCode", new TypeToken<GenerateCode>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> fetchReport(String param) {
        return requestText("fetchReport", "param", param);
    }

    @Override
    public rx.Observable<GetBanner> getBanner(String param, String param1, String param2) {
        return request("getBanner", new TypeToken<GetBanner>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void saveSetting(String param) {
        storeSetting("saveSetting", param);
    }

    @Override
    public rx.Observable<GetCreateAccountSet> getCreateAccountSet() {
        return request("getCreateAccountSet", new TypeToken<GetCreateAccountSet>() {
        }.getType());
    }

    @Override
    public rx.Observable<AppGetOssUploadPolicyBean> getOssUploadPolicy(String param) {
        return request("getOssUploadPolicy", new TypeToken<AppGetOssUploadPolicyBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<CreateAccountResponse> registerAccount(String param, String param1, String param2) {
        return request("registerAccount", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchNotice() {
        return requestText("fetchNotice");
    }

    @Override
    public rx.Observable<String> getSwftOrderDetail(String param) {
        return requestText("getSwftOrderDetail", "param", param);
    }

    @Override
    public rx.Observable<String> submitQuery(String param, String param1, String param2) {
        return requestText("submitQuery", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchReply(String param) {
        return requestText("fetchReply", "param", param);
    }

    @Override
    public rx.Observable<GenerateCode> requestCode() {
        return request("requestCode", new TypeToken<GenerateCode>() {
        }.getType());
    }

    @Override
    public rx.Observable<Void> reportDappClick(String keyword, String address, String chain) {
        return requestVoid("reportDappClick", "keyword", keyword, "address", address, "chain", chain);
    }

    @Override
    public rx.Observable<GetHotSearch> getHotSearch(String param) {
        return request("getHotSearch", new TypeToken<GetHotSearch>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> submitPayload(String param, String param1, String param2) {
        return requestText("submitPayload", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchResponse(String param) {
        return requestText("fetchResponse", "param", param);
    }

    @Override
    public rx.Observable<TokenPosition> getTokenPosition(String param) {
        return request("getTokenPosition", new TypeToken<TokenPosition>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> submitMessage(String param, String param1, String param2) {
        return requestText("submitMessage", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchJson(String param) {
        return requestText("fetchJson", "param", param);
    }

    @Override
    public rx.Observable<String> fetchState() {
        return requestText("fetchState");
    }

    @Override
    public rx.Observable<HomeNoticeBean> getHomeNotice(String param) {
        return request("getHomeNotice", new TypeToken<HomeNoticeBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<CreateAccountResponse> openAccount(String param, String param1, String param2) {
        return request("openAccount", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchBody(String param) {
        return requestText("fetchBody", "param", param);
    }

    @Override
    public rx.Observable<GenerateCode> obtainCode() {
        return request("obtainCode", new TypeToken<GenerateCode>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> fetchOutput(String param) {
        return requestText("fetchOutput", "param", param);
    }

    @Override
    public void storeValue(String param) {
        storeSetting("storeValue", param);
    }

    @Override
    public app.http.request.ApiClient buildApiClient(String param) {
        return HttpClient.custom().baseUrl(param).build();
    }

    @Override
    public app.http.request.GetRequest createGetRequest(String param) {
        return HttpClient.get(param);
    }

    @Override
    public app.remote.http.client.PostRequest createPostRequest(String param) {
        return new app.remote.http.client.PostRequest(param);
    }

    @Override
    public rx.Observable<String> fetchData(String param) {
        return requestText("fetchData", "param", param);
    }

    @Override
    public rx.Observable<String> fetchDocument(String param) {
        return requestText("fetchDocument", "param", param);
    }

    @Override
    public rx.Observable<TokenMarket> getTokenMarket(String param) {
        return request("getTokenMarket", new TypeToken<TokenMarket>() {
        }.getType(), "param", param, "unit", preferences.getMonetaryUnit().getSymbol());
    }

    @Override
    public void storeText(String param) {
        storeSetting("storeText", param);
    }

    @Override
    public rx.Observable<Tokens> getTokens(String param) {
        return request("getTokens", new TypeToken<Tokens>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<EosChainInfo> getEosChainInfo(String param) {
        return request("getEosChainInfo", new TypeToken<EosChainInfo>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> fetchSnapshot(String param) {
        return requestText("fetchSnapshot", "param", param);
    }

    @Override
    public void storeSetting(String param) {
        storeSetting("storeSetting", param);
    }

    @Override
    public rx.Observable<IsWalletJoinProduct> getWalletJoinProduct(String param) {
        return request("getWalletJoinProduct", new TypeToken<IsWalletJoinProduct>() {
        }.getType(), "param", param);
    }

    @Override
    public app.http.request.GetRequest buildGetRequest(String param) {
        return HttpClient.get(param);
    }

    @Override
    public rx.Observable<EosGetTokenList> getEosTokenList(String param) {
        return request("getEosTokenList", new TypeToken<EosGetTokenList>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> queryText(String param) {
        return requestText("queryText", "param", param);
    }

    @Override
    public rx.Observable<EthDEFIBean> getEthDefi(String param) {
        return request("getEthDefi", new TypeToken<EthDEFIBean>() {
        }.getType(), "param", param);
    }

    @Override
    public app.remote.http.client.PostRequest buildPostRequest(String param) {
        return new app.remote.http.client.PostRequest(param);
    }

    @Override
    public rx.Observable<String> queryValue(String param) {
        return requestText("queryValue", "param", param);
    }

    @Override
    public rx.Observable<String> queryStatus(String param) {
        return requestText("queryStatus", "param", param);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfos(String param) {
        return request("getTokenSwapDexInfos", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "param", param);
    }

    @Override
    public void putText(String param) {
        storeSetting("putText", param);
    }

    @Override
    public rx.Observable<JoinContest> joinContest(String param) {
        return request("joinContest", new TypeToken<JoinContest>() {
        }.getType(), "param", param);
    }

    @Override
    public <T> Pair<Integer, T> toIndexedPair(T value) {
        return resetActiveWallet(value);
    }

    @Override
    public rx.Observable<String> submitWithAmount(double amount, String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        return requestText("submitWithAmount", "amount", amount, "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7, "param8", param8);
    }

    @Override
    public rx.Observable<List<CloudOrderHistoryBean>> getCloudOrderHistory(int number) {
        return request("getCloudOrderHistory", new TypeToken<List<CloudOrderHistoryBean>>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<String> queryPage(int number, int number1, int number2, String param) {
        return requestText("queryPage", "number", number, "number1", number1, "number2", number2, "param", param);
    }

    @Override
    public rx.Observable<Strategy> getStrategy(int number, String param, int number1) {
        return request("getStrategy", new TypeToken<Strategy>() {
        }.getType(), "number", number, "param", param, "number1", number1);
    }

    @Override
    public rx.Observable<GetChainExplorers> getChainExplorers(int number, String param, String param1) {
        return request("getChainExplorers", new TypeToken<GetChainExplorers>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> queryByType(int number, String param, String param1, String param2) {
        return requestText("queryByType", "number", number, "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<GrpcAPI.TransactionExtention> createTrxDexTransaction(int number, String param, String param1, String param2, TrxDexTokenBean trxDexTokenBean) {
        return request("createTrxDexTransaction", new TypeToken<GrpcAPI.TransactionExtention>() {
        }.getType(), "number", number, "param", param, "param1", param1, "param2", param2, "trxDexTokenBean", trxDexTokenBean);
    }

    @Override
    public rx.Observable<String> loadWithContext(Context context, String param, int number) {
        return requestText("loadWithContext", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> sendTransactionExtra(TransactionExtra transactionExtra) {
        return requestText("sendTransactionExtra", "transactionExtra", transactionExtra);
    }

    @Override
    public rx.Observable<RamMarketResponse> getRamMarket(RamMarketRequest ramMarketRequest) {
        return request("getRamMarket", new TypeToken<RamMarketResponse>() {
        }.getType(), "ramMarketRequest", ramMarketRequest);
    }

    @Override
    public rx.Observable<GetTableResponse> getTableRows(GetTableRows getTableRows) {
        return request("getTableRows", new TypeToken<GetTableResponse>() {
        }.getType(), "getTableRows", getTableRows);
    }

    @Override
    public rx.Observable<JsonObject> pushFeeTransaction(PackedFeeTransaction packedFeeTransaction) {
        return request("pushFeeTransaction", new TypeToken<JsonObject>() {
        }.getType(), "packedFeeTransaction", packedFeeTransaction);
    }

    @Override
    public rx.Observable<SimpleResponse> simpleLogin(SimpleLogin simpleLogin, String param, String param1, String param2) {
        return request("simpleLogin", new TypeToken<SimpleResponse>() {
        }.getType(), "simpleLogin", simpleLogin, "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<TokenMarketBean> updateTokenMarket(TokenMarketBean tokenMarketBean, String param) {
        return request("updateTokenMarket", new TypeToken<TokenMarketBean>() {
        }.getType(), "tokenMarketBean", tokenMarketBean, "param", param);
    }

    @Override
    public rx.Observable<String> fetchBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("fetchBtcWalletInfo", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public rx.Observable<BinToJsonResponse> binToJson(BinToJsonRequest binToJsonRequest) {
        return request("binToJson", new TypeToken<BinToJsonResponse>() {
        }.getType(), "binToJsonRequest", binToJsonRequest);
    }

    @Override
    public rx.Observable<AbiJsonToBin> jsonToBin(JsonToBinRequest jsonToBinRequest) {
        return request("jsonToBin", new TypeToken<AbiJsonToBin>() {
        }.getType(), "jsonToBinRequest", jsonToBinRequest);
    }

    @Override
    public rx.Observable<GetAccountResponse> getAccount(GetAccountRequest getAccountRequest) {
        return request("getAccount", new TypeToken<GetAccountResponse>() {
        }.getType(), "getAccountRequest", getAccountRequest);
    }

    @Override
    public rx.Observable<JsonArray> getBalance(GetBalanceRequest getBalanceRequest) {
        return request("getBalance", new TypeToken<JsonArray>() {
        }.getType(), "getBalanceRequest", getBalanceRequest);
    }

    @Override
    public rx.Observable<JsonObject> pushTransaction(PackedTransaction packedTransaction) {
        return request("pushTransaction", new TypeToken<JsonObject>() {
        }.getType(), "packedTransaction", packedTransaction);
    }

    @Override
    public rx.Observable<String> queryByIndex(String param, int number) {
        return requestText("queryByIndex", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> queryByRange(String param, int number, int number1) {
        return requestText("queryByRange", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<List<TransLogBean>> getTransLogs(String param, int number, String param1) {
        return request("getTransLogs", new TypeToken<List<TransLogBean>>() {
        }.getType(), "param", param, "number", number, "param1", param1);
    }

    @Override
    public rx.Observable<SimpleResponse> simpleRequest(String param, int number, String param1, String param2) {
        return request("simpleRequest", new TypeToken<SimpleResponse>() {
        }.getType(), "param", param, "number", number, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<GenerateCode> generateCodeWithCheck(String param, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams, String param1, String param2, String param3, String param4) {
        return request("generateCodeWithCheck", new TypeToken<GenerateCode>() {
        }.getType(), "param", param, "humanTencentCheckParams", humanTencentCheckParams, "humanAliyunCheckParams", humanAliyunCheckParams, "param1", param1, "param2", param2, "param3", param3, "param4", param4);
    }

    @Override
    public rx.Observable<AddressInfo> getAddressInfo(String param, String param1) {
        return request("getAddressInfo", new TypeToken<AddressInfo>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> fetchByIndex(String param, String param1, int number) {
        return requestText("fetchByIndex", "param", param, "param1", param1, "number", number);
    }

    @Override
    public rx.Observable<String> fetchPage(String param, String param1, int number, int number1) {
        return requestText("fetchPage", "param", param, "param1", param1, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<GetList> getList(String param, String param1, int number, int number1, int number2, int number3, String param2) {
        return request("getList", new TypeToken<GetList>() {
        }.getType(), "param", param, "param1", param1, "number", number, "number1", number1, "number2", number2, "number3", number3, "param2", param2);
    }

    @Override
    public rx.Observable<GetAccountTransferResponse> getAccountTransfers(String param, String param1, int number, String param2) {
        return request("getAccountTransfers", new TypeToken<GetAccountTransferResponse>() {
        }.getType(), "param", param, "param1", param1, "number", number, "param2", param2);
    }

    @Override
    public rx.Observable<String> submitTokenAmount(String param, String param1, TokenMarketBean tokenMarketBean, double amount) {
        return requestText("submitTokenAmount", "param", param, "param1", param1, "tokenMarketBean", tokenMarketBean, "amount", amount);
    }

    @Override
    public rx.Observable<String> uploadFile(String param, String param1, File file, String param2, String param3, String param4, String param5, String param6, String param7, String param8) {
        return requestText("uploadFile", "param", param, "param1", param1, "file", file, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7, "param8", param8);
    }

    @Override
    public rx.Observable<Void> postData(String param, String param1, String param2) {
        return requestVoid("postData", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> submitAmount(String param, String param1, String param2, double amount, boolean flag) {
        return requestText("submitAmount", "param", param, "param1", param1, "param2", param2, "amount", amount, "flag", flag);
    }

    @Override
    public rx.Observable<String> fetchWithCount(String param, String param1, String param2, int number) {
        return requestText("fetchWithCount", "param", param, "param1", param1, "param2", param2, "number", number);
    }

    @Override
    public rx.Observable<GetRanking> getRanking(String param, String param1, String param2, int number, String param3) {
        return request("getRanking", new TypeToken<GetRanking>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "number", number, "param3", param3);
    }

    @Override
    public rx.Observable<GenerateCode> generateVerifiedCode(String param, String param1, String param2, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams) {
        return request("generateVerifiedCode", new TypeToken<GenerateCode>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "humanTencentCheckParams", humanTencentCheckParams, "humanAliyunCheckParams", humanAliyunCheckParams);
    }

    @Override
    public rx.Observable<String> submitFields(String param, String param1, String param2, String param3) {
        return requestText("submitFields", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<String> submitWithPrice(String param, String param1, String param2, String param3, double amount, String param4, String param5) {
        return requestText("submitWithPrice", "param", param, "param1", param1, "param2", param2, "param3", param3, "amount", amount, "param4", param4, "param5", param5);
    }

    @Override
    public rx.Observable<String> fetchWithLimit(String param, String param1, String param2, String param3, int number) {
        return requestText("fetchWithLimit", "param", param, "param1", param1, "param2", param2, "param3", param3, "number", number);
    }

    @Override
    public rx.Observable<GenerateCode> generateCheckedCode(String param, String param1, String param2, String param3, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams) {
        return request("generateCheckedCode", new TypeToken<GenerateCode>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "humanTencentCheckParams", humanTencentCheckParams, "humanAliyunCheckParams", humanAliyunCheckParams);
    }

    @Override
    public rx.Observable<CloudSwapOrderBean> createCloudSwapOrder(String param, String param1, String param2, String param3, String param4) {
        return request("createCloudSwapOrder", new TypeToken<CloudSwapOrderBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4);
    }

    @Override
    public rx.Observable<String> submitWithIndex(String param, String param1, String param2, String param3, String param4, int number) {
        return requestText("submitWithIndex", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "number", number);
    }

    @Override
    public rx.Observable<TransLog> getTransLog(String param, String param1, String param2, String param3, String param4, String param5) {
        return request("getTransLog", new TypeToken<TransLog>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5);
    }

    @Override
    public rx.Observable<String> submitDetails(String param, String param1, String param2, String param3, String param4, String param5, String param6) {
        return requestText("submitDetails", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6);
    }

    @Override
    public rx.Observable<EosMarketPair> getEosMarketPair(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7) {
        return request("getEosMarketPair", new TypeToken<EosMarketPair>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7);
    }

    @Override
    public rx.Observable<String> submitReport(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
        return requestText("submitReport", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7, "param8", param8, "param9", param9, "param10", param10);
    }

    @Override
    public rx.Observable<String> submitWithParams(String param, String param1, app.remote.wallet.params.TransferParams transferParams, String param2) {
        return requestText("submitWithParams", "param", param, "param1", param1, "transferParams", transferParams, "param2", param2);
    }

    @Override
    public rx.Observable<String> submitWithOptions(String param, String param1, app.remote.wallet.options.TransferOptions transferOptions, String param2) {
        return requestText("submitWithOptions", "param", param, "param1", param1, "transferOptions", transferOptions, "param2", param2);
    }

    @Override
    public rx.Observable<String> fetchWithFlag(String param, boolean flag) {
        return requestText("fetchWithFlag", "param", param, "flag", flag);
    }

    @Override
    public rx.Observable<Void> registerWallets(ArrayList<WalletReg> walletRegs, String param) {
        return requestVoid("registerWallets", "walletRegs", walletRegs, "param", param);
    }

    @Override
    public rx.Observable<GetRequiredFeeResponse> getRequiredFee(List<Action> actions) {
        return request("getRequiredFee", new TypeToken<GetRequiredFeeResponse>() {
        }.getType(), "actions", actions);
    }

    @Override
    public rx.Observable<WalletByMobileBean> getWalletsByMobile(List<String> values, String param) {
        return request("getWalletsByMobile", new TypeToken<WalletByMobileBean>() {
        }.getType(), "values", values, "param", param);
    }

    @Override
    public rx.Observable<Boolean> broadcastTransaction(Protocol.Transaction transaction) {
        return request("broadcastTransaction", new TypeToken<Boolean>() {
        }.getType(), "transaction", transaction);
    }

    @Override
    public rx.Observable<Protocol.Transaction> createTransaction(BalanceContract.TransferContract transferContract) {
        return request("createTransaction", new TypeToken<Protocol.Transaction>() {
        }.getType(), "transferContract", transferContract);
    }

    @Override
    public rx.Observable<GrpcAPI.AccountNetMessage> getAccountNet(byte[] bytes) {
        return request("getAccountNet", new TypeToken<GrpcAPI.AccountNetMessage>() {
        }.getType(), "bytes", bytes);
    }

    @Override
    public rx.Observable<Protocol.Transaction> createResourceTransaction(byte[] bytes, long value, long value1, Common.ResourceCode resourceCode) {
        return request("createResourceTransaction", new TypeToken<Protocol.Transaction>() {
        }.getType(), "bytes", bytes, "value", value, "value1", value1, "resourceCode", resourceCode);
    }

    @Override
    public rx.Observable<Protocol.Transaction> createResourceReleaseTransaction(byte[] bytes, Common.ResourceCode resourceCode) {
        return request("createResourceReleaseTransaction", new TypeToken<Protocol.Transaction>() {
        }.getType(), "bytes", bytes, "resourceCode", resourceCode);
    }

    @Override
    public rx.Observable<Protocol.Transaction> createTransactionFromBytes(byte[] bytes, byte[] bytes1, byte[] bytes2, long value) {
        return request("createTransactionFromBytes", new TypeToken<Protocol.Transaction>() {
        }.getType(), "bytes", bytes, "bytes1", bytes1, "bytes2", bytes2, "value", value);
    }

    @Override
    public rx.Observable<String> queryJson(String param) {
        return requestText("queryJson", "param", param);
    }

    @Override
    public rx.Observable<String> queryContent(String param) {
        return requestText("queryContent", "param", param);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfosByType(int number) {
        return request("getTokenSwapDexInfosByType", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<Newsletter> getNewsletter(int number, String param, String param1) {
        return request("getNewsletter", new TypeToken<Newsletter>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfoList(int number, String param, String param1, String param2) {
        return request("getTokenSwapDexInfoList", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "number", number, "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> syncBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("syncBtcWalletInfo", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public rx.Observable<BinToJsonResponse> decodeBinToJson(BinToJsonRequest binToJsonRequest) {
        return request("decodeBinToJson", new TypeToken<BinToJsonResponse>() {
        }.getType(), "binToJsonRequest", binToJsonRequest);
    }

    @Override
    public rx.Observable<JsonArray> getCurrencyBalance(GetBalanceRequest getBalanceRequest) {
        return request("getCurrencyBalance", new TypeToken<JsonArray>() {
        }.getType(), "getBalanceRequest", getBalanceRequest);
    }

    @Override
    public rx.Observable<String> queryWithCount(String param, int number) {
        return requestText("queryWithCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> queryWithRange(String param, int number, int number1) {
        return requestText("queryWithRange", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<List<TokenMarketBean>> getTokenMarkets(String param, int number, String param1) {
        return request("getTokenMarkets", new TypeToken<List<TokenMarketBean>>() {
        }.getType(), "param", param, "number", number, "param1", param1);
    }

    @Override
    public rx.Observable<GenerateFace> generateFace(String param, String param1) {
        return request("generateFace", new TypeToken<GenerateFace>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> loadByIndex(String param, String param1, int number) {
        return requestText("loadByIndex", "param", param, "param1", param1, "number", number);
    }

    @Override
    public rx.Observable<CloudTransactionRecordListBean> getCloudTransactionRecords(String param, String param1, int number, int number1) {
        return request("getCloudTransactionRecords", new TypeToken<CloudTransactionRecordListBean>() {
        }.getType(), "param", param, "param1", param1, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<GetAccountTransferResponse> getAccountTransfersFor(String param, String param1, int number, String param2) {
        return request("getAccountTransfersFor", new TypeToken<GetAccountTransferResponse>() {
        }.getType(), "param", param, "param1", param1, "number", number, "param2", param2);
    }

    @Override
    public rx.Observable<Void> postFields(String param, String param1, String param2) {
        return requestVoid("postFields", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> submitParams(String param, String param1, String param2, String param3) {
        return requestText("submitParams", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<GenerateCode> generateCodeWithParams(String param, String param1, String param2, String param3, HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams) {
        return request("generateCodeWithParams", new TypeToken<GenerateCode>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "humanTencentCheckParams", humanTencentCheckParams, "humanAliyunCheckParams", humanAliyunCheckParams);
    }

    @Override
    public rx.Observable<User> getUser(String param, String param1, String param2, String param3, String param4) {
        return request("getUser", new TypeToken<User>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4);
    }

    @Override
    public rx.Observable<GrpcAPI.AccountResourceMessage> getAccountResource(byte[] bytes) {
        return request("getAccountResource", new TypeToken<GrpcAPI.AccountResourceMessage>() {
        }.getType(), "bytes", bytes);
    }

    @Override
    public void putValue(String param) {
        storeSetting("putValue", param);
    }

    @Override
    public rx.Observable<String> queryEntry(String param) {
        return requestText("queryEntry", "param", param);
    }

    @Override
    public rx.Observable<List<TokenBean>> getTokenList(int number) {
        return request("getTokenList", new TypeToken<List<TokenBean>>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<List<Newsletter>> getNewsletters(int number, String param, String param1) {
        return request("getNewsletters", new TypeToken<List<Newsletter>>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("sendBtcWalletInfo", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public rx.Observable<List<CrossSwapBean>> getCrossSwaps(String param) {
        return request("getCrossSwaps", new TypeToken<List<CrossSwapBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> loadWithCount(String param, int number) {
        return requestText("loadWithCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadWithRange(String param, int number, int number1) {
        return requestText("loadWithRange", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<String> loadWithType(String param, int number, String param1) {
        return requestText("loadWithType", "param", param, "number", number, "param1", param1);
    }

    @Override
    public rx.Observable<String> fetchOptional(String param, String param1) {
        return requestText("fetchOptional", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> loadPage(String param, String param1, int number, int number1) {
        return requestText("loadPage", "param", param, "param1", param1, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<GetAccountTransferResponse> getAccountTransferHistory(String param, String param1, int number, String param2) {
        return request("getAccountTransferHistory", new TypeToken<GetAccountTransferResponse>() {
        }.getType(), "param", param, "param1", param1, "number", number, "param2", param2);
    }

    @Override
    public rx.Observable<List<KLineBean>> getKLines(String param, String param1, String param2) {
        return request("getKLines", new TypeToken<List<KLineBean>>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> postParams(String param, String param1, String param2, String param3) {
        return requestText("postParams", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<RegisterApp> registerApp(String param, String param1, String param2, String param3, String param4) {
        return request("registerApp", new TypeToken<RegisterApp>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4);
    }

    @Override
    public rx.Observable<Protocol.Account> getTronAccount(byte[] bytes) {
        return request("getTronAccount", new TypeToken<Protocol.Account>() {
        }.getType(), "bytes", bytes);
    }

    @Override
    public void putSetting(String param) {
        storeSetting("putSetting", param);
    }

    @Override
    public rx.Observable<String> loadConfig() {
        return requestText("loadConfig");
    }

    @Override
    public rx.Observable<GasPriceOracle> getGasPriceOracle(int number) {
        return request("getGasPriceOracle", new TypeToken<GasPriceOracle>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<AndroidVersion> getAndroidVersion(int number, String param, String param1) {
        return request("getAndroidVersion", new TypeToken<AndroidVersion>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> fetchRequired(String param) {
        return requestText("fetchRequired", "param", param);
    }

    @Override
    public rx.Observable<String> readByIndex(String param, int number) {
        return requestText("readByIndex", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> readByRange(String param, int number, int number1) {
        return requestText("readByRange", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<Void> postPair(String param, String param1) {
        return requestVoid("postPair", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> readPage(String param, String param1, int number, int number1) {
        return requestText("readPage", "param", param, "param1", param1, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<String> fetchBalance(String faceOrderNo, String faceImage) {
        return requestText("fetchBalance", "faceOrderNo", faceOrderNo, "faceImage", faceImage);
    }

    @Override
    public rx.Observable<GenerateCode> generateWithdrawCode(String mobile, HumanTencentCheckParams humanTencentCheckParams,
            HumanAliyunCheckParams humanAliyunCheckParams, String symbol, String amount, String memo, String to) {
        return request("generateWithdrawCode", new TypeToken<GenerateCode>() {
        }.getType(), "mobile", mobile, "humanTencentCheckParams", humanTencentCheckParams, "humanAliyunCheckParams",
                humanAliyunCheckParams, "symbol", symbol, "amount", amount, "memo", memo, "to", to);
    }

    @Override
    public rx.Observable<String> withdraw(String symbol, String pinCode, String to, String amount, String memo,
            String verifyCode, String googleAuthCode) {
        return requestText("withdraw", "symbol", symbol, "pinCode", pinCode, "to", to, "amount", amount, "memo", memo,
                "verifyCode", verifyCode, "googleAuthCode", googleAuthCode);
    }

    @Override
    public rx.Observable<CloudIsInternalAddress> checkCloudInternalAddress(String param, String param1, String param2) {
        return request("checkCloudInternalAddress", new TypeToken<CloudIsInternalAddress>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> sendParams(String param, String param1, String param2, String param3) {
        return requestText("sendParams", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<Void> postRecord(String param, String param1, String param2, String param3, String param4) {
        return requestVoid("postRecord", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4);
    }

    @Override
    public rx.Observable<String> queryInfo(String param) {
        return requestText("queryInfo", "param", param);
    }

    @Override
    public rx.Observable<List<KLineTypeBean>> getKLineTypes() {
        return request("getKLineTypes", new TypeToken<List<KLineTypeBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<Strategy> getStrategyDetail(int number, String param, String param1) {
        return request("getStrategyDetail", new TypeToken<Strategy>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<GenerateFace> generateFaceFor(String param) {
        return request("generateFaceFor", new TypeToken<GenerateFace>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<SearchLog> getSearchLog(String param, int number) {
        return request("getSearchLog", new TypeToken<SearchLog>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> requestRange(String param, int number, int number1) {
        return requestText("requestRange", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<GenerateFace> createFace(String param, String param1) {
        return request("createFace", new TypeToken<GenerateFace>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<ArrayList<String>> getStringArray(String param, String param1, String param2) {
        return request("getStringArray", new TypeToken<ArrayList<String>>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<GetBancorTranscation> getBancorTransaction(String param, String param1, String param2, String param3) {
        return request("getBancorTransaction", new TypeToken<GetBancorTranscation>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public void writeText(String param) {
        storeSetting("writeText", param);
    }

    @Override
    public rx.Observable<BaseCoin> getBaseCoin() {
        return request("getBaseCoin", new TypeToken<BaseCoin>() {
        }.getType());
    }

    @Override
    public rx.Observable<List<Newsletter>> getNewsletterList(int number, String param, String param1) {
        return request("getNewsletterList", new TypeToken<List<Newsletter>>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<Void> postValue(String param) {
        return requestVoid("postValue", "param", param);
    }

    @Override
    public rx.Observable<String> requestWithCount(String param, int number) {
        return requestText("requestWithCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> requestPage(String param, int number, int number1) {
        return requestText("requestPage", "param", param, "number", number, "number1", number1);
    }

    @Override
    public rx.Observable<GetList> getListBy(String param, String param1) {
        return request("getListBy", new TypeToken<GetList>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<Void> postRequest(String param, String param1, String param2) {
        return requestVoid("postRequest", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<EosMarketKline> getEosMarketKline(String param, String param1, String param2, String param3) {
        return request("getEosMarketKline", new TypeToken<EosMarketKline>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<String> queryPayload(String param) {
        return requestText("queryPayload", "param", param);
    }

    @Override
    public rx.Observable<List<IdentityTags>> getIdentityTags() {
        return request("getIdentityTags", new TypeToken<List<IdentityTags>>() {
        }.getType());
    }

    @Override
    public rx.Observable<RedPacketInfo> getRedPacketInfo(String param) {
        return request("getRedPacketInfo", new TypeToken<RedPacketInfo>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> requestByIndex(String param, int number) {
        return requestText("requestByIndex", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> fetchPair(String param, String param1) {
        return requestText("fetchPair", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<CreateAccountResponse> createAccountOrder(String param, String param1, String param2) {
        return request("createAccountOrder", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<GetBancorTranscation> getBancorTransactions(String param, String param1, String param2, String param3) {
        return request("getBancorTransactions", new TypeToken<GetBancorTranscation>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<String> queryResponse(String param) {
        return requestText("queryResponse", "param", param);
    }

    @Override
    public rx.Observable<BtcGasPriceBean> getBtcGasPrice() {
        return request("getBtcGasPrice", new TypeToken<BtcGasPriceBean>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> loadText(String param) {
        return requestText("loadText", "param", param);
    }

    @Override
    public rx.Observable<String> lookupByIndex(String param, int number) {
        return requestText("lookupByIndex", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadPair(String param, String param1) {
        return requestText("loadPair", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendRequest(String param, String param1, String param2) {
        return requestText("sendRequest", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> sendFields(String param, String param1, String param2, String param3) {
        return requestText("sendFields", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public void writeValue(String param) {
        storeSetting("writeValue", param);
    }

    @Override
    public rx.Observable<GetBancorPairs> getBancorPairs() {
        return request("getBancorPairs", new TypeToken<GetBancorPairs>() {
        }.getType());
    }

    @Override
    public rx.Observable<List<WhiteListBean.ParentBean>> getWhiteList(String param) {
        return request("getWhiteList", new TypeToken<List<WhiteListBean.ParentBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> lookupByCount(String param, int number) {
        return requestText("lookupByCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> lookupPair(String param, String param1) {
        return requestText("lookupPair", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<GetList> getListFor(String param, String param1, String param2) {
        return request("getListFor", new TypeToken<GetList>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<TransactionRecordBean> getTransactionRecordList(String param, String param1, String param2, String param3) {
        return request("getTransactionRecordList", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<String> queryDetail(String param) {
        return requestText("queryDetail", "param", param);
    }

    @Override
    public rx.Observable<User> getCurrentUser() {
        return request("getCurrentUser", new TypeToken<User>() {
        }.getType());
    }

    @Override
    public rx.Observable<CosmosTransactions> getCosmosTransactions(String param, int number) {
        return request("getCosmosTransactions", new TypeToken<CosmosTransactions>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<CreateAccountResponse> submitAccountCreation(String param, String param1, String param2) {
        return request("submitAccountCreation", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> sendValues(String param, String param1, String param2, String param3) {
        return requestText("sendValues", "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public app.http.request.GetRequest buildGetRequestWith(String param, String param1) {
        return HttpClient.get(param + param1);
    }

    @Override
    public void writeSetting(String param) {
        storeSetting("writeSetting", param);
    }

    @Override
    public rx.Observable<String> queryMessage(String param) {
        return requestText("queryMessage", "param", param);
    }

    @Override
    public rx.Observable<String> loadStatus() {
        return requestText("loadStatus");
    }

    @Override
    public rx.Observable<HeadImg> getHeadImg(String param) {
        return request("getHeadImg", new TypeToken<HeadImg>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> getWithIndex(String param, int number) {
        return requestText("getWithIndex", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadValue(String param, String param1) {
        return requestText("loadValue", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<EthCollectionDetail> getEthCollectionDetail(String param, String param1, String param2) {
        return request("getEthCollectionDetail", new TypeToken<EthCollectionDetail>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<TransactionRecordBean> getTransactionRecordPage(String param, String param1, String param2, String param3) {
        return request("getTransactionRecordPage", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<CreateUpdateOrderBean> createUpdateOrder(String param) {
        return request("createUpdateOrder", new TypeToken<CreateUpdateOrderBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> loadSummary() {
        return requestText("loadSummary");
    }

    @Override
    public rx.Observable<String> loadContent(String param) {
        return requestText("loadContent", "param", param);
    }

    @Override
    public rx.Observable<List<TokenMarketBean>> getTokenMarketList(String param, int number) {
        return request("getTokenMarketList", new TypeToken<List<TokenMarketBean>>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> sendData(String param, String param1, String param2) {
        return requestText("sendData", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<RenBtnNonceBean> getRenBtnNonce(String param, String param1, String param2, String param3) {
        return request("getRenBtnNonce", new TypeToken<RenBtnNonceBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public app.remote.http.client.PostRequest buildPostRequestWith(String param, String param1) {
        return new app.remote.http.client.PostRequest(param + param1);
    }

    @Override
    public void cacheText(String param) {
        storeSetting("cacheText", param);
    }

    @Override
    public rx.Observable<String> loadInfo() {
        return requestText("loadInfo");
    }

    @Override
    public rx.Observable<TransLogDetailBean> getTransLogDetail(String param) {
        return request("getTransLogDetail", new TypeToken<TransLogDetailBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> getWithCount(String param, int number) {
        return requestText("getWithCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadRecord(String param, String param1) {
        return requestText("loadRecord", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<Void> postEntry(String param, String param1, String param2) {
        return requestVoid("postEntry", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfosFor(String param, String param1, String param2, String param3) {
        return request("getTokenSwapDexInfosFor", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public void cacheValue(String param) {
        storeSetting("cacheValue", param);
    }

    @Override
    public rx.Observable<String> loadState() {
        return requestText("loadState");
    }

    @Override
    public rx.Observable<RankDataBean> getRankData(String param, int number) {
        return request("getRankData", new TypeToken<RankDataBean>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadEntry(String param, String param1) {
        return requestText("loadEntry", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<CreateAccountResponse> confirmAccountCreation(String param, String param1, String param2) {
        return request("confirmAccountCreation", new TypeToken<CreateAccountResponse>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void cacheSetting(String param) {
        storeSetting("cacheSetting", param);
    }

    @Override
    public rx.Observable<String> queryOutput(String param) {
        return requestText("queryOutput", "param", param);
    }

    @Override
    public rx.Observable<String> loadData() {
        return requestText("loadData");
    }

    @Override
    public rx.Observable<String> readWithCount(String param, int number) {
        return requestText("readWithCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<EthCollectionsList> getEthCollectionsList(String param, String param1) {
        return request("getEthCollectionsList", new TypeToken<EthCollectionsList>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendEntry(String param, String param1, String param2) {
        return requestText("sendEntry", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void persistText(String param) {
        storeSetting("persistText", param);
    }

    @Override
    public rx.Observable<Tokens> getTokensFor(String param) {
        return request("getTokensFor", new TypeToken<Tokens>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<GenerateCode> fetchCode() {
        return request("fetchCode", new TypeToken<GenerateCode>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> loadDocument(String param) {
        return requestText("loadDocument", "param", param);
    }

    @Override
    public rx.Observable<String> fetchByCount(String param, int number) {
        return requestText("fetchByCount", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadMessage(String param, String param1) {
        return requestText("loadMessage", "param", param, "param1", param1);
    }

    @Override
    public app.remote.http.client.PostRequest buildPostRequestFor(String param, String param1, String param2) {
        return new app.remote.http.client.PostRequest(param + param1 + param2);
    }

    @Override
    public rx.Observable<OrderResult> getOrderResultFor(String param) {
        return request("getOrderResultFor", new TypeToken<OrderResult>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> loadReport() {
        return requestText("loadReport");
    }

    @Override
    public rx.Observable<String> loadReply(String param) {
        return requestText("loadReply", "param", param);
    }

    @Override
    public rx.Observable<String> fetchByNumber(String param, int number) {
        return requestText("fetchByNumber", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> loadResult(String param, String param1) {
        return requestText("loadResult", "param", param, "param1", param1);
    }

    @Override
    public app.http.request.GetRequest buildGetRequestFor(String param, String param1, String param2) {
        return HttpClient.get(param + param1 + param2);
    }

    @Override
    public void persistValue(String param) {
        storeSetting("persistValue", param);
    }

    @Override
    public rx.Observable<String> loadResponse() {
        return requestText("loadResponse");
    }

    @Override
    public rx.Observable<List<CloudOrderHistoryBean>> getCloudOrderHistoryFor(String param) {
        return request("getCloudOrderHistoryFor", new TypeToken<List<CloudOrderHistoryBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> fetchByLimit(String param, int number) {
        return requestText("fetchByLimit", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> postMessage(final String param, final String param1) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return execute(new Request.Builder().url(param)
                        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), param1))
                        .build());
            }
        });
    }

    @Override
    public rx.Observable<String> sendMessage(String param, String param1, String param2) {
        return requestText("sendMessage", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<Void> postText(String param) {
        return requestVoid("postText", "param", param);
    }

    @Override
    public WalletDao getWalletDao() {
        return walletDao;
    }

    @Override
    public rx.Observable<GasPriceOracle> getGasPriceOracleFor(String param) {
        return request("getGasPriceOracleFor", new TypeToken<GasPriceOracle>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> fetchByPage(String param, int number) {
        return requestText("fetchByPage", "param", param, "number", number);
    }

    @Override
    public rx.Observable<Void> postContent(String param, String param1) {
        return requestVoid("postContent", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<GenerateFace> generateFaceWith(String param, String param1, String param2) {
        return request("generateFaceWith", new TypeToken<GenerateFace>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<SystemSittingsBean> getSystemSettings(String param) {
        return request("getSystemSettings", new TypeToken<SystemSittingsBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> loadNotice() {
        return requestText("loadNotice");
    }

    @Override
    public rx.Observable<String> fetchByType(String param, int number) {
        return requestText("fetchByType", "param", param, "number", number);
    }

    @Override
    public rx.Observable<Product> getProduct(String param, String param1) {
        return request("getProduct", new TypeToken<Product>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<TransactionRecordBean> getTransactionHistory(String param, String param1, String param2) {
        return request("getTransactionHistory", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void persistSetting(String param) {
        storeSetting("persistSetting", param);
    }

    @Override
    public rx.Observable<String> queryReply(String param) {
        return requestText("queryReply", "param", param);
    }

    @Override
    public rx.Observable<List<IdentityInfo>> getIdentityInfos() {
        return request("getIdentityInfos", new TypeToken<List<IdentityInfo>>() {
        }.getType());
    }

    @Override
    public rx.Observable<IrisTransactions> getIrisTransactions(String param, int number) {
        return request("getIrisTransactions", new TypeToken<IrisTransactions>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> readPair(String param, String param1) {
        return requestText("readPair", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendPayload(String param, String param1, String param2) {
        return requestText("sendPayload", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public void rememberText(String param) {
        storeSetting("rememberText", param);
    }

    @Override
    public void rememberValue(String param) {
        storeSetting("rememberValue", param);
    }

    @Override
    public rx.Observable<List<TrxSupportDexTokenBean>> getTrxSupportDexTokens() {
        return request("getTrxSupportDexTokens", new TypeToken<List<TrxSupportDexTokenBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<EosChainInfo> getEosChainInfoFor(String param) {
        return request("getEosChainInfoFor", new TypeToken<EosChainInfo>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<List<TokenMarketBean>> getTokenMarketsByType(String param, int number) {
        return request("getTokenMarketsByType", new TypeToken<List<TokenMarketBean>>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<SwapPriceBean> getSwapPrice(String param, String param1) {
        return request("getSwapPrice", new TypeToken<SwapPriceBean>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendContent(String param, String param1, String param2) {
        return requestText("sendContent", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> queryDocument(String param) {
        return requestText("queryDocument", "param", param);
    }

    @Override
    public rx.Observable<List<NewsletterTag>> getNewsletterTags() {
        return request("getNewsletterTags", new TypeToken<List<NewsletterTag>>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> fetchByOffset(String param, int number) {
        return requestText("fetchByOffset", "param", param, "number", number);
    }

    @Override
    public rx.Observable<GetLabels> getLabels(String param, String param1) {
        return request("getLabels", new TypeToken<GetLabels>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendBody(String param, String param1, String param2) {
        return requestText("sendBody", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public app.http.request.GetRequest newGetRequest(String param) {
        return HttpClient.get(param);
    }

    @Override
    public rx.Observable<Void> postBody(String param) {
        return requestVoid("postBody", "param", param);
    }

    @Override
    public rx.Observable<AliveImgCheck> getAliveImgCheck() {
        return request("getAliveImgCheck", new TypeToken<AliveImgCheck>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> readText(String param) {
        return requestText("readText", "param", param);
    }

    @Override
    public rx.Observable<String> readValue(String param, String param1) {
        return requestText("readValue", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendText(String param, String param1, String param2) {
        return requestText("sendText", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<List<VposBean>> getVposList(String param) {
        return request("getVposList", new TypeToken<List<VposBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<GenerateCode> loadCode() {
        return request("loadCode", new TypeToken<GenerateCode>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> readContent(String param) {
        return requestText("readContent", "param", param);
    }

    @Override
    public rx.Observable<String> readRecord(String param, String param1) {
        return requestText("readRecord", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<Void> postReply(String param, String param1, String param2) {
        return requestVoid("postReply", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> queryBody(String param) {
        return requestText("queryBody", "param", param);
    }

    @Override
    public rx.Observable<String> loadPayload() {
        return requestText("loadPayload");
    }

    @Override
    public rx.Observable<String> readData(String param) {
        return requestText("readData", "param", param);
    }

    @Override
    public rx.Observable<String> readEntry(String param, String param1) {
        return requestText("readEntry", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> sendValue(String param, String param1, String param2) {
        return requestText("sendValue", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> queryNotice(String param) {
        return requestText("queryNotice", "param", param);
    }

    @Override
    public rx.Observable<String> createSwftOrder(String param, String param1, String param2, String param3, String param4, String param5, String param6) {
        return requestText("createSwftOrder", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6);
    }

    @Override
    public rx.Observable<String> createSwftOrder(String fromCoin, String toCoin, String fromAddress, String toAddress, double amount, String refundAddress, String memo) {
        return createSwftOrder(fromCoin, toCoin, fromAddress, toAddress, java.math.BigDecimal.valueOf(amount).toPlainString(), refundAddress, memo);
    }

    @Override
    public rx.Observable<EosChainInfo> getChainInfo(String param) {
        return request("getChainInfo", new TypeToken<EosChainInfo>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> getNasAccountState(String param) {
        return requestText("getNasAccountState", "param", param);
    }

    @Override
    public rx.Observable<String> getTrc20Balance(String param, String param1) {
        return requestText("getTrc20Balance", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getBtcBalance(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("getBtcBalance", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public rx.Observable<String> sendOntTransaction(String param, boolean flag) {
        return requestText("sendOntTransaction", "param", param, "flag", flag);
    }

    @Override
    public rx.Observable<String> getNrc20TokenBalance(String param, String param1) {
        return requestText("getNrc20TokenBalance", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<List<TokenMarketBean>> fetchTokenMarkets(String param, int number, String param1) {
        return request("fetchTokenMarkets", new TypeToken<List<TokenMarketBean>>() {
        }.getType(), "param", param, "number", number, "param1", param1);
    }

    @Override
    public rx.Observable<String> getBscSwapOrderDetail(String param) {
        return requestText("getBscSwapOrderDetail", "param", param);
    }

    @Override
    public rx.Observable<String> getTrxDexTransactions(int number, int number1, int number2, String param) {
        return requestText("getTrxDexTransactions", "number", number, "number1", number1, "number2", number2, "param", param);
    }

    @Override
    public rx.Observable<GasPriceOracle> getGasPrice(int number) {
        return request("getGasPrice", new TypeToken<GasPriceOracle>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<String> getGasPrice() {
        return torrenixRpc("GetMinimumGasPrice", new JsonArray());
    }

    /**
     * One JSON-RPC 2.0 call to the Torrenix node; the reply body as it comes.
     */
    private Observable<String> torrenixRpc(final String method, final JsonArray params) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                JsonObject call = new JsonObject();
                call.addProperty("jsonrpc", "2.0");
                call.addProperty("id", "1");
                call.addProperty("method", method);
                call.add("params", params);
                return execute(new Request.Builder().url(app.chain.config.ChainEndpoints.getTorrenixUrl())
                        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                                call.toString()))
                        .build());
            }
        });
    }

    @Override
    public rx.Observable<Void> postAnalytics(String param) {
        return requestVoid("postAnalytics", "param", param);
    }

    @Override
    public rx.Observable<String> requestWhiteList(String param) {
        return requestText("requestWhiteList", "param", param);
    }

    @Override
    public rx.Observable<AddressInfo> fetchAddressInfo(String param, String param1) {
        return request("fetchAddressInfo", new TypeToken<AddressInfo>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getNodeInfoJson(String param) {
        return requestText("getNodeInfoJson", "param", param);
    }

    @Override
    public rx.Observable<String> getNetworkInfoJson(String param) {
        return requestText("getNetworkInfoJson", "param", param);
    }

    @Override
    public rx.Observable<String> getTortariaSystemJson(String param) {
        return requestText("getTortariaSystemJson", "param", param);
    }

    @Override
    public rx.Observable<okhttp3.ResponseBody> getPeerList(String param) {
        return request("getPeerList", new TypeToken<okhttp3.ResponseBody>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> getStatus(String param) {
        return requestText("getStatus", "param", param);
    }

    @Override
    public rx.Observable<String> getCloudReceiveAddress(String param) {
        return requestText("getCloudReceiveAddress", "param", param);
    }

    @Override
    public rx.Observable<String> getCloudTokens(String param) {
        return requestText("getCloudTokens", "param", param);
    }

    @Override
    public rx.Observable<String> getWareHouseRecord(String param, int number) {
        return requestText("getWareHouseRecord", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> getAllBlockchains() {
        return requestText("getAllBlockchains");
    }

    @Override
    public rx.Observable<String> setPin(String pin, String pinConfirm) {
        return requestText("setPin", "pin", pin, "pinConfirm", pinConfirm);
    }

    @Override
    public rx.Observable<String> checkPin(String pin) {
        return requestText("checkPin", "pin", pin);
    }

    @Override
    public rx.Observable<Void> changePin(String faceImage, String pin) {
        return requestVoid("changePin", "faceImage", faceImage, "pin", pin);
    }

    @Override
    public rx.Observable<String> getPinStatus() {
        return requestText("getPinStatus");
    }

    @Override
    public rx.Observable<SimpleResponse> postSimpleRequest(String param, int number, String param1, String param2) {
        return request("postSimpleRequest", new TypeToken<SimpleResponse>() {
        }.getType(), "param", param, "number", number, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<okhttp3.ResponseBody> getVetTokenBalance(String param, String param1) {
        return request("getVetTokenBalance", new TypeToken<okhttp3.ResponseBody>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<okhttp3.ResponseBody> getVetBalance(String param) {
        return request("getVetBalance", new TypeToken<okhttp3.ResponseBody>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> getBtcNode() {
        return requestText("getBtcNode");
    }

    @Override
    public rx.Observable<Product> queryProduct(String param, String param1) {
        return request("queryProduct", new TypeToken<Product>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getNeoAssets(String param) {
        return requestText("getNeoAssets", "param", param);
    }

    @Override
    public rx.Observable<Void> postAppLog(String param) {
        return requestVoid("postAppLog", "param", param);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexsByChainId(String param, String param1, String param2, String param3) {
        return request("getTokenSwapDexsByChainId", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<List<TokenSwapDexInfo>> getSwapDexsByChainId(String param) {
        return request("getSwapDexsByChainId", new TypeToken<List<TokenSwapDexInfo>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<AddressInfo> queryAddressInfo(String param, String param1) {
        return request("queryAddressInfo", new TypeToken<AddressInfo>() {
        }.getType(), "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<TransLog> transferAsset(String param, String param1, String param2, String param3, String param4, String param5) {
        return request("transferAsset", new TypeToken<TransLog>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5);
    }

    @Override
    public rx.Observable<String> getAccountState(String param) {
        // The NEO account assets call that the home page reads (the same answer), asked by the transfer form under this name.
        return getNeoAccountAssets(param);
    }

    @Override
    public rx.Observable<GasPriceOracle> fetchGasPrice(int number) {
        return request("fetchGasPrice", new TypeToken<GasPriceOracle>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<EthCollectionDetail> getNftAssetsDetail(String param, String param1, String param2) {
        return request("getNftAssetsDetail", new TypeToken<EthCollectionDetail>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<TransLog> addTransLog(String param, String param1, String param2, String param3, String param4, String param5) {
        return request("addTransLog", new TypeToken<TransLog>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5);
    }

    @Override
    public rx.Observable<TokenPosition> getTokenPositions(String param) {
        return request("getTokenPositions", new TypeToken<TokenPosition>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> checkJoinedGuarantee(String param) {
        return requestText("checkJoinedGuarantee", "param", param);
    }

    @Override
    public rx.Observable<String> getMessageDetail(String param, String param1) {
        return requestText("getMessageDetail", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> checkInvokePay(String param) {
        return requestText("checkInvokePay", "param", param);
    }

    @Override
    public rx.Observable<String> getTrc20Transfers(String param, String param1, String param2, int number) {
        return requestText("getTrc20Transfers", "param", param, "param1", param1, "param2", param2, "number", number);
    }

    @Override
    public rx.Observable<String> getEsnTransactionList(String param) {
        return requestText("getEsnTransactionList", "param", param);
    }

    @Override
    public rx.Observable<GasPriceOracle> fetchGasPriceOracle(int number) {
        return request("fetchGasPriceOracle", new TypeToken<GasPriceOracle>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<GetChainExplorers> fetchChainExplorers(int number, String param, String param1) {
        return request("fetchChainExplorers", new TypeToken<GetChainExplorers>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getNodeStatus(String param) {
        return requestText("getNodeStatus", "param", param);
    }

    @Override
    public rx.Observable<String> getBlockInfo(String param) {
        return requestText("getBlockInfo", "param", param);
    }

    @Override
    public rx.Observable<String> getLatestBlock(String param) {
        return requestText("getLatestBlock", "param", param);
    }

    @Override
    public rx.Observable<String> verifyEmailCode(String param, String param1, String param2) {
        return requestText("verifyEmailCode", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<AppGetOssUploadPolicyBean> getUploadPolicy(String param) {
        return request("getUploadPolicy", new TypeToken<AppGetOssUploadPolicyBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<Void> setLoginState(String param) {
        return requestVoid("setLoginState", "param", param);
    }

    @Override
    public rx.Observable<Void> unbindGoogleAuth(String param) {
        return requestVoid("unbindGoogleAuth", "param", param);
    }

    @Override
    public rx.Observable<String> unbindGoogleAuth() {
        return requestText("unbindGoogleAuth");
    }

    @Override
    public rx.Observable<String> bindGoogleAuth(String param) {
        return requestText("bindGoogleAuth", "param", param);
    }

    @Override
    public rx.Observable<Void> updateMobile(String param, String param1, String param2) {
        return requestVoid("updateMobile", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> verifySmsCode(String param, String param1, String param2) {
        return requestText("verifySmsCode", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> getNrc20TransactionRecords(String param, int number) {
        return requestText("getNrc20TransactionRecords", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> getNasTransactionRecords(String param, int number) {
        return requestText("getNasTransactionRecords", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> getNasGasPrice() {
        return requestText("getNasGasPrice");
    }

    @Override
    public rx.Observable<String> estimateNasGas(String param) {
        return requestText("estimateNasGas", "param", param);
    }

    @Override
    public rx.Observable<String> sendNasRawTransaction(String param) {
        return requestText("sendNasRawTransaction", "param", param);
    }

    @Override
    public rx.Observable<String> fetchCollectionDetail(String param) {
        return requestText("fetchCollectionDetail", "param", param);
    }

    @Override
    public rx.Observable<CosmosTransactions> getTransactions(String param, int number) {
        return request("getTransactions", new TypeToken<CosmosTransactions>() {
        }.getType(), "param", param, "number", number);
    }

    @Override
    public rx.Observable<List<ExchangeApiBean>> fetchExchangeApis() {
        return request("fetchExchangeApis", new TypeToken<List<ExchangeApiBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<TokenPosition> fetchTokenPosition(String param) {
        return request("fetchTokenPosition", new TypeToken<TokenPosition>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<List<ExchangeApiBean>> fetchExchanges() {
        return request("fetchExchanges", new TypeToken<List<ExchangeApiBean>>() {
        }.getType());
    }

    @Override
    public rx.Observable<String> getNftAssetDetail(String param) {
        return requestText("getNftAssetDetail", "param", param);
    }

    @Override
    public rx.Observable<TransactionRecordBean> getTokenTransferList(String param, String param1, String param2, String param3) {
        return request("getTokenTransferList", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3, "chain", activeChainKey());
    }

    @Override
    public rx.Observable<TransactionRecordBean> getTransactionList(String param, String param1, String param2) {
        return request("getTransactionList", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "chain", activeChainKey());
    }

    /** The chain of the active wallet, whose history the Ethereum-style chains' record calls ask for. */
    private static String activeChainKey() {
        return app.wallet.AppDataManager.getInstance().getBlockChain() == null ? null
                : app.wallet.AppDataManager.getInstance().getBlockChain().getBlockChainKey();
    }

    @Override
    public rx.Observable<String> submitSwapOrder(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
        return requestText("submitSwapOrder", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7, "param8", param8, "param9", param9, "param10", param10);
    }

    @Override
    public rx.Observable<String> getCloudTokenList(String param) {
        return requestText("getCloudTokenList", "param", param);
    }

    @Override
    public rx.Observable<List<CloudBillDetailBean>> getCloudBillDetail(String param) {
        return request("getCloudBillDetail", new TypeToken<List<CloudBillDetailBean>>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<SwftCloudOrderDetailBean> getCloudOrderDetail(String param) {
        return request("getCloudOrderDetail", new TypeToken<SwftCloudOrderDetailBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<String> checkProtectContract(TransactionExtra transactionExtra) {
        return requestText("checkProtectContract", "transactionExtra", transactionExtra);
    }

    @Override
    public rx.Observable<String> getTerraAddress(String param) {
        return requestText("getTerraAddress", "param", param);
    }

    @Override
    public rx.Observable<String> getSolanaSwapRecords(String pubKey) {
        return requestText("getSolanaSwapRecords", "pubKey", pubKey);
    }

    @Override
    public rx.Observable<String> updateWalletAddress(String keyStore, String blockChainKey, String address) {
        return requestText("updateWalletAddress", "keyStore", keyStore, "blockChainKey", blockChainKey, "address", address);
    }

    @Override
    public rx.Observable<String> postNode(String param, String param1) {
        return requestText("postNode", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getNeoAccountAssets(String param) {
        return requestText("getNeoAccountAssets", "param", param);
    }

    @Override
    public rx.Observable<String> submitSwapRecord(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10) {
        return requestText("submitSwapRecord", "param", param, "param1", param1, "param2", param2, "param3", param3, "param4", param4, "param5", param5, "param6", param6, "param7", param7, "param8", param8, "param9", param9, "param10", param10);
    }

    @Override
    public rx.Observable<String> getTorrenixBalance(String param) {
        JsonArray params = new JsonArray();
        params.add(param.startsWith("0x") || param.startsWith("0X") ? param.substring(2) : param);
        return torrenixRpc("GetBalance", params);
    }

    @Override
    public rx.Observable<String> recordClick(String param, String param1, String param2) {
        return requestText("recordClick", "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> getTrxDexTokens() {
        return requestText("getTrxDexTokens");
    }

    @Override
    public rx.Observable<String> getDexTransactions(int number, int number1, int number2, String param) {
        return requestText("getDexTransactions", "number", number, "number1", number1, "number2", number2, "param", param);
    }

    @Override
    public rx.Observable<String> getBtcTransactions(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("getBtcTransactions", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public String getSign() {
        return preferences.getLocalLanguage();
    }

    @Override
    public String getLanguageCode() {
        return preferences.getLocalLanguage();
    }

    @Override
    public rx.Observable<Strategy> getStrategyList(int number, String param, int number1) {
        return request("getStrategyList", new TypeToken<Strategy>() {
        }.getType(), "number", number, "param", param, "number1", number1);
    }

    @Override
    public rx.Observable<EthDEFIBean> getBscDefiList(String param) {
        return request("getBscDefiList", new TypeToken<EthDEFIBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<GetBancorTranscation> getBancorSellTransaction(String param, String param1, String param2, String param3) {
        return request("getBancorSellTransaction", new TypeToken<GetBancorTranscation>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<GetBancorTranscation> getBancorBuyTransaction(String param, String param1, String param2, String param3) {
        return request("getBancorBuyTransaction", new TypeToken<GetBancorTranscation>() {
        }.getType(), "param", param, "param1", param1, "param2", param2, "param3", param3);
    }

    @Override
    public rx.Observable<String> getSwftData() {
        return requestText("getSwftData");
    }

    @Override
    public rx.Observable<String> getSwftCoinInfo(String param, String param1) {
        return requestText("getSwftCoinInfo", "param", param, "param1", param1);
    }

    @Override
    public rx.Observable<String> getSwftFee() {
        return requestText("getSwftFee");
    }

    @Override
    public rx.Observable<String> getOntBalance(String param) {
        // The same account assets call as getOntAsset, read by the transfer form under this name.
        return getOntAsset(param);
    }

    @Override
    public rx.Observable<String> getSwftCoinList() {
        return requestText("getSwftCoinList");
    }

    @Override
    public rx.Observable<GasPriceOracle> getEthGasPriceOracle(int number) {
        return request("getEthGasPriceOracle", new TypeToken<GasPriceOracle>() {
        }.getType(), "number", number);
    }

    @Override
    public rx.Observable<SystemSittingsBean> getSystemSetting(String param) {
        return request("getSystemSetting", new TypeToken<SystemSittingsBean>() {
        }.getType(), "param", param);
    }

    @Override
    public rx.Observable<List<KLineBean>> getKLineData(String param, String param1, String param2) {
        return request("getKLineData", new TypeToken<List<KLineBean>>() {
        }.getType(), "param", param, "param1", param1, "param2", param2);
    }

    @Override
    public rx.Observable<String> getOntTransactions(String param, int number) {
        return requestText("getOntTransactions", "param", param, "number", number);
    }

    @Override
    public rx.Observable<String> getUnboundOng(String param) {
        return requestText("getUnboundOng", "param", param);
    }

    @Override
    public rx.Observable<String> getOntAsset(String param) {
        return requestText("getOntAsset", "param", param);
    }

    @Override
    public rx.Observable<Newsletter> getLanguage() {
        return request("getLanguage", new TypeToken<Newsletter>() {
        }.getType());
    }

    @Override
    public rx.Observable<Strategy> getStrategyByKeyword(int number, String param, String param1) {
        return request("getStrategyByKeyword", new TypeToken<Strategy>() {
        }.getType(), "number", number, "param", param, "param1", param1);
    }

    @Override
    public String getExpand() {
        return preferences.getLocalLanguage();
    }

    @Override
    public rx.Observable<TransactionRecordBean> fetchEthTransactions(String address, String latestBlock, String startBlock) {
        return request("fetchEthTransactions", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", address, "param1", latestBlock, "param2", startBlock);
    }

    @Override
    public rx.Observable<TransactionRecordBean> fetchTokenTransactions(String address, String contractAddress, String latestBlock,
                                                                       String startBlock) {
        return request("fetchTokenTransactions", new TypeToken<TransactionRecordBean>() {
        }.getType(), "param", address, "param1", contractAddress, "param2", latestBlock, "param3", startBlock);
    }

    @Override
    public rx.Observable<String> getFavoriteDapps(String blockNetwork, String address) {
        return requestText("getFavoriteDapps", "param", blockNetwork, "param1", address);
    }

    @Override
    public rx.Observable<GetList> getMyDapps(String blockChainKey, String address) {
        return request("getMyDapps", new TypeToken<GetList>() {
        }.getType(), "param", blockChainKey, "param1", address);
    }

    @Override
    public rx.Observable<GenerateCode> generateEmailCode(String email, String photoCode, String faceCode, String imgKey,
                                                         HumanTencentCheckParams tencentCheckParams,
                                                         HumanAliyunCheckParams aliyunCheckParams) {
        return request("generateEmailCode", new TypeToken<GenerateCode>() {
        }.getType(), "param", email, "param1", photoCode, "param2", faceCode, "param3", imgKey,
                "humanTencentCheckParams", tencentCheckParams, "humanAliyunCheckParams", aliyunCheckParams);
    }

    @Override
    public rx.Observable<GenerateCode> generateSmsCode(String phone, String photoCode, String faceCode,
                                                       HumanTencentCheckParams tencentCheckParams,
                                                       HumanAliyunCheckParams aliyunCheckParams) {
        return request("generateSmsCode", new TypeToken<GenerateCode>() {
        }.getType(), "param", phone, "param1", photoCode, "param2", faceCode,
                "humanTencentCheckParams", tencentCheckParams, "humanAliyunCheckParams", aliyunCheckParams);
    }

    @Override
    public rx.Observable<GenerateCode> generateSmsCodeFull(String phone, String photoCode, String faceCode, String ticketId,
                                                           HumanTencentCheckParams tencentCheckParams,
                                                           HumanAliyunCheckParams aliyunCheckParams) {
        return request("generateSmsCodeFull", new TypeToken<GenerateCode>() {
        }.getType(), "param", phone, "param1", photoCode, "param2", faceCode, "param3", ticketId,
                "humanTencentCheckParams", tencentCheckParams, "humanAliyunCheckParams", aliyunCheckParams);
    }

    @Override
    public rx.Observable<User> register(String account, String password, String clientInfo, String version, String verify) {
        return request("register", new TypeToken<User>() {
        }.getType(), "param", account, "param1", password, "param2", clientInfo, "param3", version, "param4", verify);
    }

    @Override
    public rx.Observable<User> fetchUserInfo() {
        return request("fetchUserInfo", new TypeToken<User>() {
        }.getType());
    }

    @Override
    public rx.Observable<Void> modifyEmail(String email, String code, String orderNo) {
        return requestVoid("modifyEmail", "param", email, "param1", code, "param2", orderNo);
    }

    @Override
    public rx.Observable<String> queryZilContract(String contractAddress, String nameHash) {
        return requestText("queryZilContract", "param", contractAddress, "param1", nameHash);
    }

    @Override
    public String getClientInfo() {
        JsonObject clientInfo = new JsonObject();
        clientInfo.addProperty("platformType", "Android");
        clientInfo.addProperty("mobileType", android.os.Build.MODEL);
        clientInfo.addProperty("osVersion", String.valueOf(android.os.Build.VERSION.SDK_INT));
        clientInfo.addProperty("deviceId", preferences.getDeviceId());
        return clientInfo.toString();
    }

    @Override
    public boolean getAssetsDetailRecord() {
        return !"false".equals(getStoredSetting("assetsDetailRecord"));
    }

    @Override
    public void saveBnbNodeUrl(String url) {
        storeSetting("saveBnbNodeUrl", url);
    }

    @Override
    public void saveSoltarixNodeUrl(String url) {
        storeSetting("saveSoltarixNodeUrl", url);
    }

    @Override
    public void saveNodeUrlSimple(String url) {
        storeSetting("saveNodeUrlSimple", url);
    }

    @Override
    public void saveCosmosNodeUrl(String url) {
        storeSetting("saveCosmosNodeUrl", url);
        cacheKeyQ = url;
    }

    @Override
    public void saveRpcUrl(String url) {
        storeSetting("saveRpcUrl", url);
    }

    @Override
    public void saveTelosNodeUrl(String url) {
        storeSetting("saveTelosNodeUrl", url);
    }

    @Override
    public void saveApiUrl(String url) {
        storeSetting("saveApiUrl", url);
    }

    @Override
    public void saveNodeRpcUrl(String url) {
        storeSetting("saveNodeRpcUrl", url);
    }

    @Override
    public void saveServerUrl(String url) {
        storeSetting("saveServerUrl", url);
    }

    @Override
    public void saveHostUrl(String url) {
        storeSetting("saveHostUrl", url);
    }

    @Override
    public void saveEndpointUrl(String url) {
        storeSetting("saveEndpointUrl", url);
    }

    @Override
    public void saveIrisNodeUrl(String url) {
        storeSetting("saveIrisNodeUrl", url);
        cacheKeyP = url;
    }

    @Override
    public void saveNearNodeUrl(String url) {
        storeSetting("saveNearNodeUrl", url);
    }

    @Override
    public void saveGatewayUrl(String url) {
        storeSetting("saveGatewayUrl", url);
    }

    @Override
    public void saveSecretNodeUrl(String url) {
        storeSetting("saveSecretNodeUrl", url);
        cacheKeyU = url;
    }

    @Override
    public void saveSolanaNodeUrl(String url) {
        storeSetting("saveSolanaNodeUrl", url);
        accessToken = url;
    }

    @Override
    public void saveWaxNodeUrl(String url) {
        storeSetting("saveWaxNodeUrl", url);
    }

    @Override
    public void saveServiceUrl(String url) {
        storeSetting("saveServiceUrl", url);
    }

    @Override
    public void saveEosApiNodeUrl(String url) {
        storeSetting("saveEosApiNodeUrl", url);
        cacheE = url;
    }

    @Override
    public <T> Pair<Integer, T> removeWalletAndGetNext(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> removeBosWalletAndSelectNext(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> deleteWalletWithResult(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> findNextWallet(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> switchToNextWallet(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> removeWalletResult(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public ArrayList<TokenMarketBean> getTokenMarkets() {
        return preferences.getTokenMarkets();
    }

    @Override
    public User getUser() {
        return preferences.getUser();
    }

    @Override
    public String getLocalLanguage() {
        return preferences.getLocalLanguage();
    }

    @Override
    public String getActiveWalletAddress() {
        return preferences.getActiveWalletAddress();
    }

    @Override
    public String getBlockNumber() {
        return preferences.getBlockNumber();
    }

    @Override
    public MonetaryUnitBean getMonetaryUnit() {
        return preferences.getMonetaryUnit();
    }

    @Override
    public String getEsnBlockNumber() {
        return preferences.getEsnBlockNumber();
    }

    @Override
    public ActiveWallet getActiveWallet() {
        return preferences.getActiveWallet();
    }

    @Override
    public Lock getLock() {
        return preferences.getLock();
    }

    @Override
    public String getRegId() {
        return preferences.getRegId();
    }

    @Override
    public String getDeviceId() {
        return preferences.getDeviceId();
    }

    @Override
    public List<AppLog> getAppLog() {
        return preferences.getAppLog();
    }

    @Override
    public boolean isAppRoot() {
        return preferences.isAppRoot();
    }

    @Override
    public void setTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        preferences.setTokenMarkets(tokenMarkets);
    }

    @Override
    public void setUser(User user) {
        preferences.setUser(user);
    }

    @Override
    public void setLocalLanguage(String language) {
        preferences.setLocalLanguage(language);
    }

    @Override
    public void setRegId(String regId) {
        preferences.setRegId(regId);
    }

    @Override
    public void setBlockNumber(String blockNumber) {
        preferences.setBlockNumber(blockNumber);
    }

    @Override
    public void setEsnBlockNumber(String blockNumber) {
        preferences.setEsnBlockNumber(blockNumber);
    }

    @Override
    public void setLock(Lock lock) {
        preferences.setLock(lock);
    }

    @Override
    public void setMonetaryUnit(String monetaryUnit) {
        preferences.setMonetaryUnit(monetaryUnit);
    }

    @Override
    public void setActiveWallet(ActiveWallet activeWallet) {
        preferences.setActiveWallet(activeWallet);
    }

    @Override
    public void setAppRoot(boolean root) {
        preferences.setAppRoot(root);
    }

    @Override
    public void setAppLog(String log) {
        preferences.setAppLog(log);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferences.setDeviceId(deviceId);
    }

    @Override
    public Database getDatabase() {
        return walletDao.getDatabase();
    }

    @Override
    public <T extends BaseWalletAbstract> T findWalletByClass(Class<T> clazz, String address) {
        return walletDao.findWalletByClass(clazz, address);
    }

    @Override
    public BaseWalletAbstract findWallet(Class<? extends BaseWalletAbstract> clazz, String address) {
        return walletDao.findWallet(clazz, address);
    }

    @Override
    public <T extends BaseWalletAbstract> List<T> findWalletsByClass(Class<T> clazz) {
        return walletDao.findWalletsByClass(clazz);
    }

    @Override
    public List<BtcWalletInfoBean> findBtcWallets(String accountXpubs) {
        return walletDao.findBtcWallets(accountXpubs);
    }

    @Override
    public <T extends BaseWalletAbstract> List<T> findWalletsByClassAndName(Class<T> clazz, String walletName) {
        return walletDao.findWalletsByClassAndName(clazz, walletName);
    }

    @Override
    public List<BaseWalletAbstract> getWallets(Class<? extends BaseWalletAbstract> clazz) {
        return walletDao.getWallets(clazz);
    }

    @Override
    public boolean saveWallet(Object wallet) {
        return walletDao.saveWallet(wallet);
    }

    @Override
    public boolean insertWallet(Object wallet) {
        return walletDao.insertWallet(wallet);
    }

    @Override
    public boolean addWallet(Object wallet) {
        return walletDao.addWallet(wallet);
    }

    @Override
    public boolean updateWallet(Object wallet) {
        return walletDao.updateWallet(wallet);
    }

    @Override
    public boolean updateAccount(Object account) {
        return walletDao.updateAccount(account);
    }

    @Override
    public boolean deleteWallet(Object wallet) {
        return walletDao.deleteWallet(wallet);
    }

    @Override
    public boolean deleteWalletInfo(Object wallet) {
        return walletDao.deleteWalletInfo(wallet);
    }

    @Override
    public boolean removeWalletInfo(Object wallet) {
        return walletDao.removeWalletInfo(wallet);
    }

    @Override
    public boolean removeNeoWallet(Object wallet) {
        return walletDao.removeNeoWallet(wallet);
    }

    @Override
    public boolean removeBosWallet(Object wallet) {
        return walletDao.removeBosWallet(wallet);
    }

    @Override
    public boolean deleteNasWallet(Object wallet) {
        return walletDao.deleteNasWallet(wallet);
    }

    @Override
    public boolean deleteYasAccount(Object account) {
        return walletDao.deleteYasAccount(account);
    }

    @Override
    public boolean deleteBosAccount(Object account) {
        return walletDao.deleteBosAccount(account);
    }

    @Override
    public boolean deleteEosAccount(Object account) {
        return walletDao.deleteEosAccount(account);
    }

    @Override
    public boolean deleteAccount(Object account) {
        return walletDao.deleteAccount(account);
    }

    @Override
    public boolean removeAccount(Object account) {
        return walletDao.removeAccount(account);
    }

    @Override
    public PointBean findPointByIndex(int type) {
        return walletDao.findPointByIndex(type);
    }

    @Override
    public PointBean getPoint(int type) {
        return walletDao.getPoint(type);
    }

    @Override
    public com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord getBtcTransactionRecord(String hash, Long tmId) {
        return walletDao.getBtcTransactionRecord(hash, tmId);
    }

    @Override
    public boolean insertBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record) {
        return walletDao.insertBtcTransactionRecord(record);
    }

    @Override
    public boolean updateBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record) {
        return walletDao.updateBtcTransactionRecord(record);
    }

    @Override
    public boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.ont.OntTransactionRecord record) {
        return walletDao.saveTransactionRecord(record);
    }

    @Override
    public boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord record) {
        return walletDao.saveTransactionRecord(record);
    }

    @Override
    public boolean deleteEthTransaction(EthTransactionRecord record) {
        return walletDao.deleteEthTransaction(record);
    }

    @Override
    public boolean saveAccount(com.melnetix.module.common.data.db.model.telos.TelosAccountBean account) {
        return walletDao.saveAccount(account);
    }

    @Override
    public List<com.melnetix.module.common.data.db.model.WalletAddressBean> getWalletAddresses(String address, int type) {
        return walletDao.getWalletAddresses(address, type);
    }

    @Override
    public boolean addWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress) {
        return walletDao.addWalletAddress(walletAddress);
    }

    @Override
    public boolean removeWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress) {
        return walletDao.removeWalletAddress(walletAddress);
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String type, String blockchain) {
        return walletDao.getContactAddresses(type, blockchain);
    }

    @Override
    public List<TokenRecordBean> getDappHistory(String blockchain) {
        return walletDao.getDappHistory(blockchain);
    }

    @Override
    public void clearDappCache() {
        walletDao.clearDappCache();
    }

    @Override
    public EosKeysInfoBean findKeyInfo(String accountName, String publicKey) {
        return walletDao.findKeyInfo(accountName, publicKey);
    }

    @Override
    public boolean deleteContact(ContactAddressBean contact) {
        return walletDao.deleteContact(contact);
    }

    @Override
    public rx.Observable<String> getQuareNiaKLine(String market, String interval, String time) {
        return requestText("getQuareNiaKLine", "market", market, "interval", interval, "time", time);
    }

    @Override
    public rx.Observable<String> getQuareNiaTicker(String market) {
        return requestText("getQuareNiaTicker", "market", market);
    }

    @Override
    public rx.Observable<String> getQuareNiaOrders(String address, String time) {
        return requestText("getQuareNiaOrders", "address", address, "time", time);
    }

    @Override
    public rx.Observable<String> getQuareNiaMarkets() {
        return requestText("getQuareNiaMarkets");
    }

    @Override
    public rx.Observable<String> getQuareNiaMarketDeal(String market, String time) {
        return requestText("getQuareNiaMarketDeal", "market", market, "time", time);
    }

    @Override
    public rx.Observable<String> getQuareNiaDepth(String market) {
        return requestText("getQuareNiaDepth", "market", market);
    }

    @Override
    public rx.Observable<String> getBnbTickers(String symbol) {
        return requestText("getBnbTickers", "symbol", symbol);
    }

    @Override
    public rx.Observable<String> getBnbDepth(String symbol) {
        return requestText("getBnbDepth", "symbol", symbol);
    }

    @Override
    public rx.Observable<String> getBnbMarkets() {
        return requestText("getBnbMarkets");
    }

    @Override
    public rx.Observable<String> getBnbOrders(String address, int pageIndex, int pageSize) {
        return requestText("getBnbOrders", "address", address, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    @Override
    public rx.Observable<String> getTrades(String symbol, int offset, int limit) {
        return requestText("getTrades", "symbol", symbol, "offset", offset, "limit", limit);
    }

    @Override
    public rx.Observable<String> getKlines(String symbol, String interval, String startTime, String endTime) {
        return requestText("getKlines", "symbol", symbol, "interval", interval, "startTime", startTime,
                "endTime", endTime);
    }

    @Override
    public rx.Observable<String> getTrxKLine(int limit, String symbol, String startTime, String endTime) {
        return requestText("getTrxKLine", "limit", limit, "symbol", symbol, "startTime", startTime,
                "endTime", endTime);
    }

    @Override
    public rx.Observable<String> sendRpcRequest(final String body) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return execute(new Request.Builder().url(cacheKeyR)
                        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body))
                        .build());
            }
        });
    }

    @Override
    public rx.Observable<String> getCollectionsJson() {
        return requestText("getCollectionsJson");
    }

    @Override
    public rx.Observable<String> getBscCollections() {
        return requestText("getBscCollections");
    }

    @Override
    public rx.Observable<String> getNftAssets(String address, int offset, int limit) {
        return requestText("getNftAssets", "address", address, "offset", offset, "limit", limit);
    }

    @Override
    public rx.Observable<TokenMarketBean> getOep4Balance(final TokenMarketBean tokenMarketBean, String address) {
        return requestText("getOep4Balance", "contract", tokenMarketBean.getAddress(), "address", address)
                .map(new rx.functions.Func1<String, TokenMarketBean>() {
                    @Override
                    public TokenMarketBean call(String balance) {
                        tokenMarketBean.setBalance(balance);
                        return tokenMarketBean;
                    }
                });
    }

    @Override
    public rx.Observable<String> getOntGasPrice() {
        return requestText("getOntGasPrice");
    }

    @Override
    public rx.Observable<String> getBtcUnspentOutputs(BtcWalletInfoBean btcWalletInfoBean) {
        return requestText("getBtcUnspentOutputs", "btcWalletInfoBean", btcWalletInfoBean);
    }

    @Override
    public rx.Observable<String> getTransactionsTo(String address, String startHash, int limit, int count) {
        return requestText("getTransactionsTo", "address", address, "startHash", startHash, "limit", limit,
                "count", count);
    }

    @Override
    public rx.Observable<String> getTransactionsFrom(String address, String startHash, int limit, int count) {
        return requestText("getTransactionsFrom", "address", address, "startHash", startHash, "limit", limit,
                "count", count);
    }

    @Override
    public rx.Observable<String> fetchQrCodeContent(final String url) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return execute(new Request.Builder().url(url).get().build());
            }
        });
    }

    @Override
    public rx.Observable<Void> confirmTransLog(String logId, String hash, String fakeHash) {
        return requestVoid("confirmTransLog", "logId", logId, "hash", hash, "fakeHash", fakeHash);
    }

    @Override
    public rx.Observable<String> getSwftRecords(String deviceId, int page) {
        return requestText("getSwftRecords", "deviceId", deviceId, "page", page);
    }

    @Override
    public rx.Observable<List<Newsletter>> getNewslettersByKeyWord(int page, String language, String keyword) {
        return request("getNewslettersByKeyWord", new TypeToken<List<Newsletter>>() {
        }.getType(), "page", page, "language", language, "keyword", keyword);
    }

    @Override
    public rx.Observable<List<TokenMarketBean>> getTokenList(String addresses, int chainId, String symbols) {
        return request("getTokenList", new TypeToken<List<TokenMarketBean>>() {
        }.getType(), "addresses", addresses, "chainId", chainId, "symbols", symbols);
    }

    @Override
    public String getCkbAddressApi(String address) {
        return getApiBaseUrl() + "getCkbAddressApi?address=" + address;
    }

    @Override
    public String getOntNonce(String address) {
        String nonce = getStoredSetting("ontNonce_" + address);
        return nonce == null ? "0" : nonce;
    }

    @Override
    public void saveOntNonce(int nonce) {
        ActiveWallet active = preferences.getActiveWallet();
        if (active != null) {
            storeSetting("ontNonce_" + active.getAddress(), String.valueOf(nonce));
        }
    }

    @Override
    public long getOntLastClaimTime(String address) {
        Long countdown = com.melnetix.module.common.utils.ClaimTimeUtils.getClaimCountdown(context, address);
        return countdown == null || countdown == 0L ? 0L : System.currentTimeMillis() + countdown * 1000L;
    }

    @Override
    public void refresh() {
        veChainNodeUrl = nodeUrl(ActiveWallet.VECHAIN_WALLET, veChainNodeUrl);
        cacheH = nodeUrl(ActiveWallet.VECHAIN_WALLET, cacheH);
        accessToken = nodeUrl(ActiveWallet.SOLANA_WALLET, accessToken);
        cacheE = nodeUrl(ActiveWallet.EOS_WALLET, cacheE);
        cacheKeyP = nodeUrl(ActiveWallet.IRIS_WALLET, cacheKeyP);
        cacheKeyQ = nodeUrl(ActiveWallet.COSMOS_WALLET, cacheKeyQ);
        cacheKeyR = nodeUrl(ActiveWallet.TORTARIA_WALLET, cacheKeyR);
        cacheKeyT = nodeUrl(ActiveWallet.QUARENIA_WALLET, cacheKeyT);
        cacheKeyU = nodeUrl(ActiveWallet.SECRET_NETWORK_WALLET, cacheKeyU);
    }

    @Override
    public rx.Observable<String> broadcastRawTransaction(final String hex, final String nodeUrl) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                JsonObject call = new JsonObject();
                call.addProperty("jsonrpc", "1.0");
                call.addProperty("id", "broadcastRawTransaction");
                call.addProperty("method", "sendrawtransaction");
                JsonArray params = new JsonArray();
                params.add(hex);
                call.add("params", params);
                return execute(new Request.Builder().url(nodeUrl)
                        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                                call.toString()))
                        .build());
            }
        });
    }

    @Override
    public rx.Observable<Void> uploadFaceImage(String pin, String image) {
        return requestVoid("uploadFaceImage", "pin", pin, "image", image);
    }

    @Override
    public PointBean getNode(int type) {
        return walletDao.getNode(type);
    }

    @Override
    public PointBean getPointById(int type) {
        return walletDao.getPointById(type);
    }

    @Override
    public PointBean getPointByWalletType(int type) {
        return walletDao.getPointByWalletType(type);
    }

    @Override
    public List<PointBean> findPointsByType(int type) {
        return walletDao.findPointsByType(type);
    }

    @Override
    public PointBean findPointByKeys(int type, String url, String info) {
        return walletDao.findPointByKeys(type, url, info);
    }

    @Override
    public PointBean findPoint(String url, String port) {
        return walletDao.findPoint(url, port);
    }

    @Override
    public boolean checkPointsChanged(List<PointBean> points) {
        return walletDao.checkPointsChanged(points);
    }

    @Override
    public boolean savePoint(PointBean point) {
        return walletDao.savePoint(point);
    }

    @Override
    public boolean updatePoint(PointBean point) {
        return walletDao.updatePoint(point);
    }

    @Override
    public boolean removePoint(String url) {
        return walletDao.removePoint(url);
    }

    @Override
    public boolean saveTokenMarket(TokenMarketBean tokenMarket) {
        return walletDao.saveTokenMarket(tokenMarket);
    }

    @Override
    public boolean insertTokenMarket(TokenMarketBean tokenMarket) {
        return walletDao.insertTokenMarket(tokenMarket);
    }

    @Override
    public boolean insertTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        return walletDao.insertTokenMarkets(tokenMarkets);
    }

    @Override
    public boolean updateTokenMarket(TokenMarketBean tokenMarket) {
        return walletDao.updateTokenMarket(tokenMarket);
    }

    @Override
    public boolean saveTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        return walletDao.saveTokenMarkets(tokenMarkets);
    }

    @Override
    public boolean saveTokens(List<TokenMarketBean> tokenMarkets) {
        return walletDao.saveTokens(tokenMarkets);
    }

    @Override
    public boolean deleteTokenMarket(TokenMarketBean tokenMarket) {
        return walletDao.deleteTokenMarket(tokenMarket);
    }

    @Override
    public boolean deleteTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        return walletDao.deleteTokenMarkets(tokenMarkets);
    }

    @Override
    public List<TokenMarketBean> findTokenMarketsByPosition(Long tmId, int type) {
        return walletDao.findTokenMarketsByPosition(tmId, type);
    }

    @Override
    public List<TokenMarketBean> findTokenMarketsByPoint(Long tmId, int type, PointBean point) {
        return walletDao.findTokenMarketsByPoint(tmId, type, point);
    }

    @Override
    public List<TokenMarketBean> queryTokenMarkets(Long tmId, int type, String address) {
        return walletDao.queryTokenMarkets(tmId, type, address);
    }

    @Override
    public List<TokenMarketBean> queryTokens(int type, String symbol) {
        return walletDao.queryTokens(type, symbol);
    }

    @Override
    public List<TokenMarketBean> findTokenMarketsByAddress(Long tmId, int type, String address) {
        return walletDao.findTokenMarketsByAddress(tmId, type, address);
    }

    @Override
    public List<ContactAddressBean> findContactsByNameAndAddress(String nameOrAddress, String blockchain) {
        return walletDao.findContactsByNameAndAddress(nameOrAddress, blockchain);
    }

    @Override
    public List<ContactAddressBean> queryContactsByAddress(String address, String blockchain) {
        return walletDao.queryContactsByAddress(address, blockchain);
    }

    @Override
    public List<ContactAddressBean> getContactsByBlockChain(String blockchain) {
        return walletDao.getContactsByBlockChain(blockchain);
    }

    @Override
    public List<ContactAddressBean> getMyContacts() {
        return walletDao.getMyContacts();
    }

    @Override
    public boolean addContact(ContactAddressBean contact) {
        return walletDao.addContact(contact);
    }

    @Override
    public boolean isContactSaved(ContactAddressBean contact) {
        return walletDao.isContactSaved(contact);
    }

    @Override
    public boolean insertContact(ContactAddressBean contact) {
        return walletDao.insertContact(contact);
    }

    @Override
    public boolean recordTransfer(String from, String to, int type) {
        return walletDao.recordTransfer(from, to, type);
    }

    @Override
    public boolean saveTransferRecord(String from, String to, int type) {
        return walletDao.saveTransferRecord(from, to, type);
    }

    @Override
    public boolean saveRecentAddress(String from, String to, int type) {
        return walletDao.saveRecentAddress(from, to, type);
    }

    @Override
    public boolean saveTransferAddress(String from, String to, int type) {
        return walletDao.saveTransferAddress(from, to, type);
    }

    @Override
    public boolean addTransferAddress(String from, String to, int type) {
        return walletDao.addTransferAddress(from, to, type);
    }

    @Override
    public boolean addTransferRecord(String from, String to, int type) {
        return walletDao.addTransferRecord(from, to, type);
    }

    @Override
    public boolean existsWallet(String from, String to, int type) {
        return walletDao.existsWallet(from, to, type);
    }

    @Override
    public boolean updateTransactionStatus(String from, String to, int type) {
        return walletDao.updateTransactionStatus(from, to, type);
    }

    @Override
    public List<RecentTrans> findRecentTrans(String from, int type) {
        return walletDao.findRecentTrans(from, type);
    }

    @Override
    public boolean saveEthTransaction(EthTransactionRecord record) {
        return walletDao.saveEthTransaction(record);
    }

    @Override
    public boolean updateEthTransaction(EthTransactionRecord record) {
        return walletDao.updateEthTransaction(record);
    }

    @Override
    public EthTransactionRecord findEthTransaction(String tid) {
        return walletDao.findEthTransaction(tid);
    }

    @Override
    public List<EthTransactionRecord> findEthTransactionsByAddress(String hash) {
        return walletDao.findEthTransactionsByAddress(hash);
    }

    @Override
    public List<EthTransactionRecord> findEthTransactions(String address) {
        return walletDao.findEthTransactions(address);
    }

    @Override
    public List<EthTransactionRecord> findEthTransactionList(String address) {
        return walletDao.findEthTransactionList(address);
    }

    @Override
    public List<EthTransactionRecord> getEthTransactionRecords(String address) {
        return walletDao.getEthTransactionRecords(address);
    }

    @Override
    public boolean saveTokenTransaction(TokenTransactionRecord record) {
        return walletDao.saveTokenTransaction(record);
    }

    @Override
    public boolean updateTokenTransaction(TokenTransactionRecord record) {
        return walletDao.updateTokenTransaction(record);
    }

    @Override
    public boolean deleteTokenTransaction(TokenTransactionRecord record) {
        return walletDao.deleteTokenTransaction(record);
    }

    @Override
    public TokenTransactionRecord findLatestTokenTransaction(String tid) {
        return walletDao.findLatestTokenTransaction(tid);
    }

    @Override
    public List<TokenTransactionRecord> findTokenTransactionsByPair(String address, String contractAddress) {
        return walletDao.findTokenTransactionsByPair(address, contractAddress);
    }

    @Override
    public List<TokenTransactionRecord> findPendingTokenTransactions(String address) {
        return walletDao.findPendingTokenTransactions(address);
    }

    @Override
    public List<TokenTransactionRecord> findPendingTokenTransactions(String address, String contractAddress) {
        return walletDao.findPendingTokenTransactions(address, contractAddress);
    }

    @Override
    public List<TokenTransactionRecord> getTokenTransactionRecords(String address) {
        return walletDao.getTokenTransactionRecords(address);
    }

    @Override
    public EthBlockNumberBean findBlockNumber(String address, String contract) {
        return walletDao.findBlockNumber(address, contract);
    }

    @Override
    public boolean saveBlockNumber(EthBlockNumberBean blockNumber) {
        return walletDao.saveBlockNumber(blockNumber);
    }

    @Override
    public boolean insertBlockNumber(EthBlockNumberBean blockNumber) {
        return walletDao.insertBlockNumber(blockNumber);
    }

    @Override
    public boolean deleteBlockNumber(EthBlockNumberBean blockNumber) {
        return walletDao.deleteBlockNumber(blockNumber);
    }

    @Override
    public IdentityDb getIdentity() {
        return walletDao.getIdentity();
    }

    @Override
    public IdentityDb getIdentityDb() {
        return walletDao.getIdentityDb();
    }

    @Override
    public IdentityDb getCurrentIdentity() {
        return walletDao.getCurrentIdentity();
    }

    @Override
    public boolean saveIdentity(IdentityDb identity) {
        return walletDao.saveIdentity(identity);
    }

    @Override
    public boolean saveIdentityDb(IdentityDb identity) {
        return walletDao.saveIdentityDb(identity);
    }

    @Override
    public WhiteListWalletConfig findWhiteList(String address) {
        return walletDao.findWhiteList(address);
    }

    @Override
    public WhiteListWalletConfig getWhiteListWalletConfig(String address) {
        return walletDao.getWhiteListWalletConfig(address);
    }

    @Override
    public boolean saveEosKeys(EosKeysInfoBean keys) {
        return walletDao.saveEosKeys(keys);
    }

    @Override
    public boolean updateEosKeys(EosKeysInfoBean keys) {
        return walletDao.updateEosKeys(keys);
    }

    @Override
    public boolean deleteEosKeys(EosKeysInfoBean keys) {
        return walletDao.deleteEosKeys(keys);
    }

    @Override
    public EthTransactionRecord findEthTransactionByHash(String from, String to, String hash, String contractAddress) {
        return walletDao.findEthTransactionByHash(from, to, hash, contractAddress);
    }

    @Override
    public TokenTransactionRecord findTokenTransactionByHash(String from, String to, String hash, String contractAddress) {
        return walletDao.findTokenTransactionByHash(from, to, hash, contractAddress);
    }

    @Override
    public List<EosKeysInfoBean> findEosKeyList(String accountName) {
        return walletDao.findEosKeyList(accountName);
    }

    @Override
    public boolean saveSoltaRixKeys(SoltaRixKeysInfoBean keys) {
        return walletDao.saveSoltaRixKeys(keys);
    }

    @Override
    public List<SoltaRixKeysInfoBean> findSoltaRixKeyList(String accountName) {
        return walletDao.findSoltaRixKeyList(accountName);
    }

    @Override
    public boolean deleteSoltaRixKeys(SoltaRixKeysInfoBean keys) {
        return walletDao.deleteSoltaRixKeys(keys);
    }

    @Override
    public ExchangeBean findExchangeByName(String name) {
        return walletDao.findExchangeByName(name);
    }

    @Override
    public boolean saveExchange(ExchangeBean exchange) {
        return walletDao.saveExchange(exchange);
    }

    @Override
    public List<ExchangeBean> findAllExchanges() {
        return walletDao.findAllExchanges();
    }

    @Override
    public boolean saveProduct(ProductBean product) {
        return walletDao.saveProduct(product);
    }

    @Override
    public ProductBean findProduct(String address, String productId) {
        return walletDao.findProduct(address, productId);
    }

    @Override
    public boolean saveApproveHash(ApproveHashBean approveHash) {
        return walletDao.saveApproveHash(approveHash);
    }

    @Override
    public boolean removeApproveHash(ApproveHashBean approveHash) {
        return walletDao.removeApproveHash(approveHash);
    }

    @Override
    public List<ApproveHashBean> queryApproveHashes(String chainAddress, String chainType, String tokenContractAddress) {
        return walletDao.queryApproveHashes(chainAddress, chainType, tokenContractAddress);
    }

    @Override
    public boolean saveNotice(NoticeBean notice) {
        return walletDao.saveNotice(notice);
    }

    @Override
    public boolean checkNotice(String noticeId, int walletType) {
        return walletDao.checkNotice(noticeId, walletType);
    }

    @Override
    public boolean saveAccountItem(SimpleContactBean item) {
        return walletDao.saveAccountItem(item);
    }

    @Override
    public List<SimpleContactBean> findAccountItems(String name) {
        return walletDao.findAccountItems(name);
    }

    @Override
    public List<SimpleContactBean> findWalletRecords(String name, String address) {
        return walletDao.findWalletRecords(name, address);
    }

    @Override
    public boolean saveDappRecord(SimpleContactBean item) {
        return walletDao.saveDappRecord(item);
    }

    @Override
    public List<SimpleContactBean> getDappRecords(String name) {
        return walletDao.getDappRecords(name);
    }

    @Override
    public boolean saveTokenRecords(List<TokenRecordBean> records) {
        return walletDao.saveTokenRecords(records);
    }

    @Override
    public boolean saveNasWallet(Object wallet) {
        return walletDao.saveNasWallet(wallet);
    }

    @Override
    public List<EthTransactionRecord> findPendingEthTransactions(String address) {
        return walletDao.findPendingEthTransactions(address);
    }

    @Override
    public List<EthTransactionRecord> fetchEthTransactionsPage(String address, int pageIndex, int size) {
        return walletDao.fetchEthTransactionsPage(address, pageIndex, size);
    }

    @Override
    public List<TokenTransactionRecord> findTokenTransactionsPage(String address, String contractAddress, int pageIndex, int size) {
        return walletDao.findTokenTransactionsPage(address, contractAddress, pageIndex, size);
    }

    @Override
    public List<com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord> findNeoTransactionsPage(String address, String contractAddress, int pageIndex, int size) {
        return walletDao.findNeoTransactionsPage(address, contractAddress, pageIndex, size);
    }

    @Override
    public List<com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord> findBtcTransactionsPage(com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean wallet, String alias, int pageIndex, int size) {
        return walletDao.findBtcTransactionsPage(wallet, alias, pageIndex, size);
    }

    @Override
    public boolean deleteWhiteListConfig(WhiteListWalletConfig config) {
        return walletDao.deleteWhiteListConfig(config);
    }

    @Override
    public boolean updateWhiteListWalletConfig(WhiteListWalletConfig config) {
        return walletDao.updateWhiteListWalletConfig(config);
    }

    @Override
    public List<ExchangeBean> findExchanges(int status) {
        return walletDao.findExchanges(status);
    }

    @Override
    public void updateExchanges(List<ExchangeBean> exchanges) {
        walletDao.updateExchanges(exchanges);
    }

    @Override
    public void deleteExchanges(List<ExchangeBean> exchanges) {
        walletDao.deleteExchanges(exchanges);
    }

    @Override
    public void updateTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        walletDao.updateTokenMarkets(tokenMarkets);
    }

    @Override
    public void updateAll(List<PointBean> points) {
        walletDao.updateAll(points);
    }

    @Override
    public void removeWalletData(String address) {
        walletDao.removeWalletData(address);
    }

    @Override
    public void updateWalletIndex(String address, String nonce, int type) {
        walletDao.updateWalletIndex(address, nonce, type);
    }

    @Override
    public List<org.apache.commons.lang3.tuple.Pair<BlockChainBean, List<BaseWalletAbstract>>> findBlockChainWallets(String blockSystem,
                                                                                                                  String blockChain) {
        return walletDao.findBlockChainWallets(blockSystem, blockChain);
    }

    @Override
    public Observable<BigInteger> getTokenBalance(String target, String cast) {
        return apiEndpoints.getTokenBalance(target, cast);
    }

    @Override
    public Observable<EthGetBalance> getBalance(Web3j web3j, String address) {
        return apiEndpoints.getBalance(web3j, address);
    }

    @Override
    public Observable<BigInteger> getContractBalance(Web3j web3j, String address, String contractAddress) {
        return apiEndpoints.getContractBalance(web3j, address, contractAddress);
    }

    @Override
    public Observable<BigInteger> getTokenAllowance(Web3j web3j, String owner, String spender, String contractAddress) {
        return apiEndpoints.getTokenAllowance(web3j, owner, spender, contractAddress);
    }

    @Override
    public Observable<EthGetTransactionReceipt> getTransactionReceipt(Web3j web3j, String hash) {
        return apiEndpoints.getTransactionReceipt(web3j, hash);
    }

    @Override
    public Observable<EthGetBalance> getEthBalance(String address) {
        return apiEndpoints.getEthBalance(address);
    }

    @Override
    public Observable<ResponseBody> queryBlock(String operator, String ur) {
        return apiEndpoints.queryBlock(operator, ur);
    }

    @Override
    public Observable<ResponseBody> queryPeers(String operator) {
        return apiEndpoints.queryPeers(operator);
    }

    @Override
    public Observable<ResponseBody> getAccountBalance(String operator, String url) {
        return apiEndpoints.getAccountBalance(operator, url);
    }

    @Override
    public Observable<ResponseBody> batchCall(BatchCallData batchCallData, String revision) {
        return apiEndpoints.batchCall(batchCallData, revision);
    }

    @Override
    public Observable<ResponseBody> getBlock(String containsTransaction) {
        return apiEndpoints.getBlock(containsTransaction);
    }

    @Override
    public Observable<ResponseBody> sendRawTransaction(String raw) {
        return apiEndpoints.sendRawTransaction(raw);
    }

    @Override
    public Observable<ResponseBody> getAccount2(String address) {
        return apiEndpoints.getAccount2(address);
    }

    @Override
    public Observable<ResponseBody> getTransactionsPage(String operator, int limit) {
        return apiEndpoints.getTransactionsPage(operator, limit);
    }

    @Override
    public Observable<ResponseBody> getAccountInfo(String operator) {
        return apiEndpoints.getAccountInfo(operator);
    }

    @Override
    public Observable<String> fetchRawText(String operator) {
        return apiEndpoints.fetchRawText(operator);
    }

    @Override
    public Observable<String> fetchPrefixedText(String operator, String ur) {
        return apiEndpoints.fetchPrefixedText(operator, ur);
    }

    @Override
    public Observable<String> fetchSuffixedText(String operator, String ur) {
        return apiEndpoints.fetchSuffixedText(operator, ur);
    }

    @Override
    public Observable<String> fetchUrlText(String url) {
        return apiEndpoints.fetchUrlText(url);
    }

    @Override
    public String getCurrentAccount() {
        ActiveWallet active = preferences.getActiveWallet();
        return active == null ? null : active.getAddress();
    }

    @Override
    public rx.Observable<JoinContest> getJoinContest(String account) {
        return request("getJoinContest", new TypeToken<JoinContest>() {
        }.getType(), "account", account);
    }

    @Override
    public rx.Observable<String> joinContest(String account, String nickName, String signature, String boardPositionList, int anonymous) {
        return requestText("joinContest", "account", account, "nickName", nickName, "signature", signature, "boardPositionList", boardPositionList, "anonymous", anonymous);
    }

    @Override
    public rx.Observable<String> updateContestStatus(String type, String rankingID, String nickName, String slogan, String boardPositionList, int anonymous) {
        return requestText("updateContestStatus", "account", getCurrentAccount(), "type", type, "rankingID", rankingID, "nickName", nickName, "slogan", slogan, "boardPositionList", boardPositionList, "anonymous", anonymous);
    }

    @Override
    public rx.Observable<String> fetchPositionDetail(String userId) {
        return requestText("fetchPositionDetail", "userId", userId);
    }

    @Override
    public rx.Observable<String> fetchCloudBalance(String unit) {
        return requestText("fetchCloudBalance", "account", getCurrentAccount(), "unit", unit);
    }

    @Override
    public rx.Observable<String> fetchNeoBalance(String address) {
        return requestText("fetchNeoBalance", "address", address);
    }

    @Override
    public rx.Observable<List<VposBean>> fetchVposBalances(String publicKey) {
        return request("fetchVposBalances", new TypeToken<List<VposBean>>() {
        }.getType(), "publicKey", publicKey);
    }

    @Override
    public rx.Observable<String> getBinanceAccount(String key, String secret, String baseUrl) {
        return Observable.fromCallable(() -> execute(new Request.Builder().header(position.binance.BinancePositionProvider.apiKeyHeader, key)
                .url(baseUrl + position.binance.BinancePositionProvider.buildSignedUrl(secret)).get().build()));
    }

    @Override
    public rx.Observable<String> getBitfinexWallets(String key, String secret, String baseUrl) {
        return requestText("getBitfinexWallets", "key", key, "secret", secret, "baseUrl", baseUrl);
    }

    @Override
    public rx.Observable<String> getBitmartAccessToken(String key, String secret, String memo, String baseUrl) {
        return requestText("getBitmartAccessToken", "key", key, "secret", secret, "memo", memo, "baseUrl", baseUrl);
    }

    @Override
    public rx.Observable<String> getBitmartWallet(String accessToken, String baseUrl) {
        return requestText("getBitmartWallet", "accessToken", accessToken, "baseUrl", baseUrl);
    }

    @Override
    public rx.Observable<String> getBitmaxAccountInfo(String key, String secret, String baseUrl) {
        return requestText("getBitmaxAccountInfo", "key", key, "secret", secret, "baseUrl", baseUrl);
    }

    @Override
    public rx.Observable<String> getBitmaxBalance(String key, String secret, String accountGroup, String baseUrl) {
        return requestText("getBitmaxBalance", "key", key, "secret", secret, "accountGroup", accountGroup, "baseUrl", baseUrl);
    }

    @Override
    public rx.Observable<String> fetchBigOneBalance(String key, String secret, String url) {
        return requestText("fetchBigOneBalance", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> fetchBiboxBalance(String apiKey, String secret, String url) {
        return requestText("fetchBiboxBalance", "apiKey", apiKey, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getFtxBalances(String key, String secret, String url) {
        return requestText("getFtxBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getHmac512Balances(String key, String secret, String url) {
        return requestText("getHmac512Balances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getHuobiAccounts(String key, String secret, String url) {
        return requestText("getHuobiAccounts", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getHuobiBalance(String accountId, String key, String secret, String url) {
        return requestText("getHuobiBalance", "accountId", accountId, "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getKucoinAccounts(String key, String secret, String passphrase, String url) {
        return requestText("getKucoinAccounts", "key", key, "secret", secret, "passphrase", passphrase, "url", url);
    }

    @Override
    public rx.Observable<String> getLbankUserInfo(String key, String secret, exchange.signing.SignMethod signMethod, String url) {
        return requestText("getLbankUserInfo", "key", key, "secret", secret, "signMethod", signMethod.name(), "url", url);
    }

    @Override
    public rx.Observable<String> getPoloniexBalances(String key, String secret, String url) {
        return requestText("getPoloniexBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getFCoinBalances(String key, String secret, String url) {
        return requestText("getFCoinBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getMxcBalances(String key, String secret, String url) {
        return requestText("getMxcBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getByBitBalance(String key, String secret, exchange.bybit.CoinType coinType, String url) {
        return requestText("getByBitBalance", "key", key, "secret", secret, "coin", coinType.name(), "url", url);
    }

    @Override
    public rx.Observable<String> getBittrexBalances(String key, String secret, String url) {
        return requestText("getBittrexBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getQuareNiaBalances(String key, String secret, String url) {
        return requestText("getQuareNiaBalances", "key", key, "secret", secret, "url", url);
    }

    @Override
    public rx.Observable<String> getOkExWallet(String key, String secret, String passphrase, String url) {
        return requestText("getOkExWallet", "key", key, "secret", secret, "passphrase", passphrase, "url", url);
    }

    @Override
    public rx.Observable<String> getAccountBalances(String accessKey, String secretKey, String url) {
        return requestText("getAccountBalances", "accessKey", accessKey, "secretKey", secretKey, "url", url);
    }
}
