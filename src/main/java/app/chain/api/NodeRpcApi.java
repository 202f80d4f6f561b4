/*
 * Declares the Retrofit endpoints used against chain nodes. The fixed-path methods POST a typed
 * request bean to a /v1/chain or /v1/history route, and the converter builds a typed response. The
 * five @Url methods take a path or full URL at call time plus a map that is sent as headers, and
 * they return the raw ResponseBody. Only these five are called from ChainServiceImpl. Fixed paths
 * start with a slash, so they resolve from the host root of the client's base URL.
 */
package app.chain.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.eos.market.EosGetTokenList;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.bean.soltarix.AbiJsonToBin;
import com.melnetix.module.common.bean.soltarix.GetRequiredFeeRequest;
import com.melnetix.module.common.bean.soltarix.GetRequiredFeeResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableRows;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.vechain.SendTransactionRaw;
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
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PushTxnResponse;

import okhttp3.ResponseBody;

import rx.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NodeRpcApi {

    /**
     * Takes no body and hits the same route as getChainInfoByType("get_info").
     */
    @POST("/v1/chain/get_info")
    Observable<EosChainInfo> getChainInfo();

    /**
     * infoType fills the last path segment; for example, "get_info" gives /v1/chain/get_info.
     */
    @POST("/v1/chain/{infoType}")
    Observable<EosChainInfo> getChainInfoByType(@Path("infoType") String infoType);

    /**
     * Shares its route with getRamMarketRows; the two differ only in their request and response
     * types.
     */
    @POST("/v1/chain/get_table_rows")
    Observable<GetTableResponse> getTableRows(@Body GetTableRows getTableRows);

    /**
     * push_transaction is declared three times, and this version returns the reply as an untyped
     * JsonObject.
     */
    @POST("/v1/chain/push_transaction")
    Observable<JsonObject> pushTransaction(@Body PackedTransaction packedTransaction);

    @POST("/v1/chain/abi_bin_to_json")
    Observable<BinToJsonResponse> binToJson(@Body BinToJsonRequest binToJsonRequest);

    /**
     * abi_json_to_bin is declared twice: this one parses into AbiJsonToBin, jsonToBinDetailed into
     * JsonToBinResponse.
     */
    @POST("/v1/chain/abi_json_to_bin")
    Observable<AbiJsonToBin> jsonToBin(@Body JsonToBinRequest jsonToBinRequest);

    @POST("/v1/chain/get_account")
    Observable<GetAccountResponse> getAccount(@Body GetAccountRequest getAccountRequest);

    /**
     * The only route under /v1/history.
     */
    @POST("/v1/history/get_key_accounts")
    Observable<GetKeyAccountsResponse> getKeyAccounts(@Body GetKeyAccountsRequest getAccountRequest);

    /**
     * The reply is parsed as a bare JSON array, not an object.
     */
    @POST("/v1/chain/get_currency_balance")
    Observable<JsonArray> getCurrencyBalance(@Body GetBalanceRequest getBalanceRequest);

    @POST("/v1/chain/get_table_rows")
    Observable<RamMarketResponse> getRamMarketRows(@Body RamMarketRequest getRamMarketRequest);

    @POST("/v1/chain/get_required_fee")
    Observable<GetRequiredFeeResponse> getRequiredFee(@Body GetRequiredFeeRequest getRequiredFeeRequest);

    /**
     * Same route as pushTransaction, but with a fee-carrying transaction body.
     */
    @POST("/v1/chain/push_transaction")
    Observable<JsonObject> pushFeeTransaction(@Body PackedFeeTransaction packedFeeTransaction);

    @POST("/v1/chain/abi_json_to_bin")
    Observable<JsonToBinResponse> jsonToBinDetailed(@Body JsonToBinRequest jsonToBinRequest);

    /**
     * Same route again, this time parsed into PushTxnResponse.
     */
    @POST("/v1/chain/push_transaction")
    Observable<PushTxnResponse> pushTransactionResult(@Body PackedTransaction packedTransaction);

    /**
     * The relative URL already holds module, action and apikey query parameters, and account is
     * appended as one more.
     */
    @GET("/api?module=account&action=get_token_list&apikey=YOUR_API_KEY")
    Observable<EosGetTokenList> getTokenList(@Query("account") String account);


    /**
     * The static headers are merged with the caller's map. getUrl and getUrlAsJson are declared
     * alike and differ only in name.
     */
    @GET
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    Observable<ResponseBody> getUrl(@Url String url, @HeaderMap() HashMap<String, String> headers);

    @GET
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<ResponseBody> getUrlAsJson(@Url String url, @HeaderMap() HashMap<String, String> headers);

    /**
     * The Object body is serialized by the client's converter, which ChainServiceImpl builds with
     * Gson.
     */
    @POST
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<ResponseBody> postUrlObject(@Url String url, @HeaderMap() HashMap<String, String> headers, @Body Object object);

    /** 推送Signature */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST
    Observable<ResponseBody> postRawTransaction(@Url String url, @HeaderMap() HashMap<String, String> headers, @Body SendTransactionRaw sendTransactionRaw);

    /**
     * Declared the same way as postUrlObject; batchCall uses it to send BatchCallData.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST
    Observable<ResponseBody> postUrlBody(@Url String url, @HeaderMap() HashMap<String, String> headers, @Body Object params);


}
