/*
 * Exposes Telos node RPC calls on top of TelosRpcApi, reusing the EOS request and response types
 * and EosRpcService. Every method except jsonToBin returns an Observable, wrapped by
 * applyScheduler of TelosRpcApi, whose request is sent only on subscription. jsonToBin subscribes
 * immediately and reports through a ResponseCallback via createSubscriber. Only getChainInfo can
 * target an explicit base URL.
 */
package app.telos.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.JsonToBinRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.JsonToBinResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetKeyAccountsResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import app.rpc.api.EosRpcService;
import app.rpc.api.ResponseCallback;

import rx.Observable;

public class TelosRpcClient extends TelosRpcApi {

    public Observable<EosChainInfo> getChainInfo() {
        // Passes null as the base URL to the two-argument createService. What that choice selects
        // is decided in TelosRpcApi.
        return getChainInfo(null);
    }

    public Observable<EosChainInfo> getChainInfo(String baseUrl) {
        // Only this call takes a base URL; every other method uses the one-argument createService.
        return applyScheduler(createService(EosRpcService.class, baseUrl).getChainInfo());
    }

    public Observable<GetAccountResponse> getAccount(String accountName) {
        return applyScheduler(createService(EosRpcService.class).getAccount(new GetAccountRequest(accountName)));
    }

    public Observable<GetKeyAccountsResponse> getKeyAccounts(String publicKey) {
        return applyScheduler(createService(EosRpcService.class).getKeyAccounts(new GetKeyAccountsRequest(publicKey)));
    }

    public void jsonToBin(JsonToBinRequest request, ResponseCallback<JsonToBinResponse> callback) {
        // The request is sent here, not on subscription. The callback receives the result or error
        // as decided by TelosRpcApi's createSubscriber.
        applyScheduler(createService(EosRpcService.class).jsonToBin(request))
                .subscribe(createSubscriber(callback));
    }

    public Observable<JsonObject> pushTransaction(PackedTransaction packedTrx) {
        return applyScheduler(createService(EosRpcService.class).pushTransaction(packedTrx));
    }

    public Observable<JsonArray> getBalance(GetBalanceRequest request) {
        return applyScheduler(createService(EosRpcService.class).getCurrencyBalance(request));
    }

    public Observable<RamMarketResponse> getRamMarket(RamMarketRequest ramMarketRequest) {
        // Uses the EOS RAM market request and response beans against the same service interface.
        return applyScheduler(createService(EosRpcService.class).queryRamMarket(ramMarketRequest));
    }

    public Observable<BinToJsonResponse> binToJson(BinToJsonRequest request) {
        return applyScheduler(createService(EosRpcService.class).binToJson(request));
    }
}
