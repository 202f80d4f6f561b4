/*
 * Exposes the EOS node RPC calls on top of RpcApi. Each method makes an EosRpcService from the
 * shared Retrofit, sends the request on the io scheduler with results on the main thread, and maps
 * failures to ChainException. The callback methods subscribe at once through createSubscriber. The
 * methods that return an Observable send nothing until the caller subscribes.
 */
package app.eos.api;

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

public class EosRpcClient extends RpcApi {

    public void getChainInfo(ResponseCallback<EosChainInfo> callback) {
        // The request starts here. The callback gets onNext with the chain info or onSubscribe
        // with a ChainException, then onCompleted once.
        applyScheduler(createService(EosRpcService.class).getChainInfo()).subscribe(createSubscriber(callback));
    }

    public Observable<GetKeyAccountsResponse> getKeyAccounts(String publicKey) {
        // Cold: the key-accounts lookup is sent only when subscribed, and errors arrive as
        // ChainException from applyScheduler.
        return applyScheduler(createService(EosRpcService.class).getKeyAccounts(new GetKeyAccountsRequest(publicKey)));
    }

    public Observable<GetAccountResponse> getAccount(String accountName) {
        return applyScheduler(createService(EosRpcService.class).getAccount(new GetAccountRequest(accountName)));
    }

    public void jsonToBin(JsonToBinRequest param, ResponseCallback<JsonToBinResponse> callback) {
        applyScheduler(createService(EosRpcService.class).jsonToBin(param)).subscribe(createSubscriber(callback));
    }

    public void pushTransaction(PackedTransaction transaction, ResponseCallback<JsonObject> callback) {
        applyScheduler(createService(EosRpcService.class).pushTransaction(transaction)).subscribe(createSubscriber(callback));
    }

    public void getBalance(GetBalanceRequest param, ResponseCallback<JsonArray> callback) {
        applyScheduler(createService(EosRpcService.class).getCurrencyBalance(param)).subscribe(createSubscriber(callback));
    }
}
