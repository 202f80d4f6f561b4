/*
 * Declares the Solana JSON-RPC calls as Retrofit POSTs. Each takes a full request body, and they
 * differ from one another in the type Gson decodes the response into.
 */
package app.chain.solana;

import com.melnetix.module.common.bean.ft.FTRpcRequest;
import com.melnetix.module.common.bean.solana.SolanaAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaBlockInfo;
import com.melnetix.module.common.bean.solana.SolanaGetBlockHeight;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SolanaRpcApi {

    /**
     * Identity encoding asks the server for uncompressed bodies; OkHttp also skips its own
     * transparent gzip handling when this header is set explicitly.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaTokenAccounts> getTokenAccounts(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaBlockHash> getRecentBlockHash(@Body FTRpcRequest request);

    /**
     * Posts to the same place as getProgramAccounts; the caller shapes the request, and the reply
     * is decoded into the base64 program accounts bean.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaProgramAccountInfoByBase64> getProgramAccountsBase64(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaGetBlockHeight> getEpochInfo(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaBlockInfo> getFees(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaAccountInfo> getAccountInfo(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaMinimumBalance> getMinimumBalanceForRent(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaBalance> getBalance(@Body FTRpcRequest request);

    /**
     * The response body is declared as a String rather than a bean.
     */
    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<String> getProgramAccounts(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaAccountInfoByBase64> getAccountInfoBase64(@Body FTRpcRequest request);

    @Headers({"Accept-Encoding: identity"})
    @POST(".")
    rx.Observable<SolanaSendTransactionRsp> sendTransaction(@Body FTRpcRequest request);
}
