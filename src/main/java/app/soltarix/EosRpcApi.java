/*
 * Wraps the chain's RPC calls behind one client. Each method gets the EosRpcService proxy from the
 * inherited getService and passes its Observable through applySchedulers. getAccount and
 * getKeyAccounts then return that Observable without subscribing, so the caller decides when to
 * subscribe. The other four subscribe at once and report only through a subscriber that
 * toSubscriber builds from the caller's ResponseCallback.
 */
package app.soltarix;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

public class EosRpcApi extends EosApiBase {
    /**
     * The subscription happens inside this method, and it returns void, so the caller gets no
     * handle to the call and hears back only through the callback.
     */
    public void getChainInfo(ResponseCallback<EosChainInfo> callback) {
        Observable<EosChainInfo> observable = getService(EosRpcService.class).getChainInfo();
        applySchedulers(observable).subscribe(toSubscriber(callback));
    }

    public Observable<GetAccountResponse> getAccount(String account) {
        GetAccountRequest request = new GetAccountRequest(account);
        Observable<GetAccountResponse> observable = getService(EosRpcService.class).getAccount(request);
        return applySchedulers(observable);
    }

    /**
     * The key string is wrapped in the request unchanged, with no format check here.
     */
    public Observable<GetKeyAccountsResponse> getKeyAccounts(String key) {
        GetKeyAccountsRequest request = new GetKeyAccountsRequest(key);
        Observable<GetKeyAccountsResponse> observable = getService(EosRpcService.class).getKeyAccounts(request);
        return applySchedulers(observable);
    }

    public void jsonToBin(JsonToBinRequest request, ResponseCallback<JsonToBinResponse> callback) {
        Observable<JsonToBinResponse> observable = getService(EosRpcService.class).jsonToBin(request);
        applySchedulers(observable).subscribe(toSubscriber(callback));
    }

    /**
     * The result stays a raw Gson JsonObject, so callers read its fields by name instead of
     * through a typed response.
     */
    public void pushTransaction(PackedTransaction packedTransaction, ResponseCallback<JsonObject> callback) {
        Observable<JsonObject> observable = getService(EosRpcService.class).pushTransaction(packedTransaction);
        applySchedulers(observable).subscribe(toSubscriber(callback));
    }

    /**
     * Balances also come back untyped, as a JsonArray, and the request object is forwarded exactly
     * as the caller built it.
     */
    public void getCurrencyBalance(GetBalanceRequest request, ResponseCallback<JsonArray> callback) {
        Observable<JsonArray> observable = getService(EosRpcService.class).getCurrencyBalance(request);
        applySchedulers(observable).subscribe(toSubscriber(callback));
    }
}
