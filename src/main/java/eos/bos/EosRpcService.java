/*
 * Exposes EOS node RPC calls for BOS. Each method builds its request bean, gets an API proxy from
 * createApi for the interface in app.rpc.api, and passes the resulting call through wrap from the
 * base class. The interface has the same simple name as this class, so every reference to it is
 * fully qualified. Most methods return the wrapped Observable and leave subscription to the
 * caller. jsonToBin is the exception: it subscribes itself and reports through a callback.
 */
package eos.bos;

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

import app.rpc.api.ResponseCallback;

import rx.Observable;

public class EosRpcService extends EosRpcBase {

    public Observable<EosChainInfo> getChainInfo() {
        // Passes a null URL, leaving the choice of endpoint to createApi.
        return getChainInfoAt(null);
    }

    /**
     * This is the only method that can target a given node URL. Checking the chain info on a
     * specific node before using it is one use.
     */
    public Observable<EosChainInfo> getChainInfoAt(String apiUrl) {
        return wrap(createApi(app.rpc.api.EosRpcService.class, apiUrl).getChainInfo());
    }

    public Observable<GetAccountResponse> getAccount(String accountName) {
        return wrap(createApi(app.rpc.api.EosRpcService.class).getAccount(new GetAccountRequest(accountName)));
    }

    public Observable<GetKeyAccountsResponse> getKeyAccounts(String pubKey) {
        return wrap(createApi(app.rpc.api.EosRpcService.class).getKeyAccounts(new GetKeyAccountsRequest(pubKey)));
    }

    /**
     * Subscribes here, so the request starts at once. Results reach the caller only through the
     * callback adapted by wrapCallback.
     */
    public void jsonToBin(JsonToBinRequest request, ResponseCallback<JsonToBinResponse> callback) {
        wrap(createApi(app.rpc.api.EosRpcService.class).jsonToBin(request)).subscribe(wrapCallback(callback));
    }

    public Observable<JsonObject> pushTransaction(PackedTransaction packedTransaction) {
        return wrap(createApi(app.rpc.api.EosRpcService.class).pushTransaction(packedTransaction));
    }

    /**
     * The result is a raw JsonArray that the caller must parse.
     */
    public Observable<JsonArray> getBalance(GetBalanceRequest request) {
        return wrap(createApi(app.rpc.api.EosRpcService.class).getCurrencyBalance(request));
    }

    public Observable<RamMarketResponse> getRamMarket(RamMarketRequest request){
        return wrap(createApi(app.rpc.api.EosRpcService.class).queryRamMarket(request));
    }

    public Observable<BinToJsonResponse> binToJson(BinToJsonRequest request) {
        return wrap(createApi(app.rpc.api.EosRpcService.class).binToJson(request));
    }
}
