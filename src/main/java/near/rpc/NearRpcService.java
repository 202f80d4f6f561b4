/*
 * Turns NEAR account and transaction operations into request beans and sends them through NearApi.
 * Each method builds its request and gets a proxy from createApi, using the default endpoint
 * except in viewAccountAt. It then passes the call through wrap from the base class and returns
 * the Observable. Every JSON-RPC request uses version "2.0" and id 1. Most use method "query",
 * while broadcastTransaction uses broadcast_tx_commit.
 */
package near.rpc;

import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.bean.near.NearNonceAndHeight;
import com.melnetix.module.common.bean.near.NearRpcRequest;
import com.melnetix.module.common.bean.near.NearRpcRequestSingle;
import com.melnetix.module.common.bean.near.NearTransactionResult;
import com.melnetix.module.common.bean.near.NearViewAccessKey;
import com.melnetix.module.common.bean.near.NearViewAccountKey;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReq;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountRsp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class NearRpcService extends NearRpcBase {

    /**
     * Wraps the single key in a list, because the request bean takes a list of public keys.
     */
    public Observable<VaporCreateAccountRsp> createAccount(String accountId, String publicKey) {
        List<String> publicKeys = new ArrayList<>();
        publicKeys.add(publicKey);
        VaporCreateAccountReq req = new VaporCreateAccountReq(publicKeys, 1, accountId);
        return wrap(createApi(NearApi.class).createAccount(req));
    }

    public Observable<NearNonceAndHeight> getAccessKeyNonce(String accountId, String publicKey) {
        List<Object> keys = new ArrayList<>();
        // The query path joins both ids. For example, account "acct" and key "key1" give
        // "access_key/acct/key1".
        keys.add("access_key/" + accountId + "/" + publicKey);
        // Uses the list-params request form, unlike viewAccessKey below, which sends a structured
        // params object for the same kind of lookup.
        NearRpcRequest nearRpcRequest = new NearRpcRequest("2.0", "query", keys, 1);
        return wrap(createApi(NearApi.class).getAccessKeyNonce(nearRpcRequest));
    }

    public Observable<NearAccountInfo> viewAccount(String accountId) {
        NearViewAccountKey request = new NearViewAccountKey("view_account", accountId);
        return wrap(createApi(NearApi.class).viewAccount(new NearRpcRequestSingle("2.0", "query", request, 1)));
    }

    /**
     * Same request as viewAccount, but sent to the given node URL instead of the default.
     */
    public Observable<NearAccountInfo> viewAccountAt(String accountId, String apiUrl) {
        NearViewAccountKey request = new NearViewAccountKey("view_account", accountId);
        return wrap(createApi(NearApi.class, apiUrl).viewAccount(new NearRpcRequestSingle("2.0", "query", request, 1)));
    }

    public Observable<NearTransactionResult> broadcastTransaction(String signedTx){
        List<Object> params = new ArrayList<>();
        // The signed transaction is the only positional param and is sent unchanged. It must
        // already be in the encoding the node expects.
        params.add(signedTx);
        // broadcast_tx_commit is the method name sent to the node, and the call returns a
        // NearTransactionResult.
        NearRpcRequest request = new NearRpcRequest("2.0", "broadcast_tx_commit", params, 1);
        return wrap(createApi(NearApi.class).broadcastTransaction(request));
    }

    public Observable<NearAccountAccessKeyInfo> viewAccessKey(String accountId, String publicKey){
        NearViewAccessKey requestData = new NearViewAccessKey(accountId, publicKey);
        NearRpcRequestSingle request = new NearRpcRequestSingle("2.0", "query", requestData, 1);
        return wrap(createApi(NearApi.class).viewAccessKey(request));
    }

    /**
     * Reuses the account key bean with a different request type, so only the type string separates
     * this from viewAccount.
     */
    public Observable<JsonObject> viewAccessKeyList(String accountId){
        NearViewAccountKey requestData = new NearViewAccountKey("view_access_key_list", accountId);
        NearRpcRequestSingle request = new NearRpcRequestSingle("2.0", "query", requestData, 1);
        return wrap(createApi(NearApi.class).viewAccessKeyList(request));
    }

}
