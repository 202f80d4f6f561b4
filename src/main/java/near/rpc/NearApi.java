/*
 * Declares the Retrofit endpoints for a NEAR node. Most are JSON-RPC POSTs whose method name and
 * params travel in the request body. All of them except createAccount post to ".", which resolves
 * to the base URL itself. They differ mainly in the response type Gson maps the reply into.
 */
package near.rpc;

import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import com.melnetix.module.common.bean.near.NearAccountInfo;
import com.melnetix.module.common.bean.near.NearNonceAndHeight;
import com.melnetix.module.common.bean.near.NearRpcRequest;
import com.melnetix.module.common.bean.near.NearRpcRequestSingle;
import com.melnetix.module.common.bean.near.NearTransactionResult;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReq;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountRsp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface NearApi {

    /**
     * identity asks the server not to compress the response. Every endpoint here sends this
     * header.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    Observable<NearAccountInfo> viewAccount(@Body NearRpcRequestSingle request);

    /**
     * A leading slash makes Retrofit resolve this against the host root, dropping any path in the
     * base URL.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST("/create-account")
    Observable<VaporCreateAccountRsp> createAccount(@Body VaporCreateAccountReq req);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    Observable<NearNonceAndHeight> getAccessKeyNonce(@Body NearRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    Observable<NearAccountAccessKeyInfo> viewAccessKey(@Body NearRpcRequestSingle request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    Observable<NearTransactionResult> broadcastTransaction(@Body NearRpcRequest request);

    /**
     * Returns an untyped JsonObject, so the caller reads the key list fields itself.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    Observable<JsonObject> viewAccessKeyList(@Body NearRpcRequestSingle request);

}
