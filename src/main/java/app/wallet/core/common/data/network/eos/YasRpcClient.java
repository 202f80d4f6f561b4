package app.wallet.core.common.data.network.eos;

import com.google.gson.JsonArray;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;

import java.util.concurrent.TimeUnit;

import app.eos.api.RpcApi;
import app.rpc.api.EosRpcService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Node calls of the YAS chain. Until a YAS node URL is set, calls go to RpcApi's node.
 */
public class YasRpcClient extends RpcApi {

    private static String baseUrl;

    private static Retrofit retrofit;

    public static void setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
    }

    @Override
    protected <T> T createService(Class<T> clazz) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            return super.createService(clazz);
        }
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
}
