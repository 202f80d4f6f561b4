package app.wallet.core.common.data.network.eos;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.eos.api.RpcApi;
import app.rpc.api.EosRpcService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Node calls of an EOS-style chain (YAS, ENU), each with its own node URL. Until a chain's node
 * URL is set, its calls go to RpcApi's node.
 */
public class EosChainRpcClient extends RpcApi {

    private static final Map<String, String> baseUrls = new HashMap<>();

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private final String chain;

    public EosChainRpcClient(String chain) {
        this.chain = chain;
    }

    public static void setBaseUrl(String chain, String url) {
        baseUrls.put(chain, url);
        retrofits.remove(chain);
    }

    @Override
    protected <T> T createService(Class<T> clazz) {
        String baseUrl = baseUrls.get(chain);
        if (baseUrl == null || baseUrl.isEmpty()) {
            return super.createService(clazz);
        }
        Retrofit retrofit = retrofits.get(chain);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(chain, retrofit);
        }
        return retrofit.create(clazz);
    }

    public Observable<EosChainInfo> getChainInfo() {
        return applyScheduler(createService(EosRpcService.class).getChainInfo());
    }

    public Observable<GetAccountResponse> getAccount(String accountName) {
        return applyScheduler(createService(EosRpcService.class).getAccount(new GetAccountRequest(accountName)));
    }

    public Observable<GetKeyAccountsResponse> getKeyAccounts(String publicKey) {
        return applyScheduler(createService(EosRpcService.class).getKeyAccounts(new GetKeyAccountsRequest(publicKey)));
    }

    public Observable<JsonArray> getCurrencyBalance(GetBalanceRequest request) {
        return applyScheduler(createService(EosRpcService.class).getCurrencyBalance(request));
    }

    public Observable<JsonArray> getBalance(GetBalanceRequest request) {
        return getCurrencyBalance(request);
    }

    public Observable<RamMarketResponse> getRamMarket(RamMarketRequest request) {
        return applyScheduler(createService(EosRpcService.class).queryRamMarket(request));
    }

    public Observable<BinToJsonResponse> binToJson(BinToJsonRequest request) {
        return applyScheduler(createService(EosRpcService.class).binToJson(request));
    }

    public Observable<JsonObject> pushTransaction(PackedTransaction transaction) {
        return applyScheduler(createService(EosRpcService.class).pushTransaction(transaction));
    }
}
