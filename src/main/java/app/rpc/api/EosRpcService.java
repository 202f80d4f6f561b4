/*
 * Declares the chain node's HTTP endpoints as a Retrofit interface: each method POSTs to a fixed
 * node path and returns an RxJava Observable that emits the parsed response. Calls carrying data
 * send the request bean as the JSON body via @Body. Most replies map to typed response beans,
 * while balance and push-transaction replies stay raw Gson trees for the caller to read.
 */
package app.rpc.api;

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

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EosRpcService {
	/**
	 * Takes no body; the node reports its current chain state here.
	 */
	@POST("/v1/chain/get_info")
	Observable<EosChainInfo> getChainInfo();

    @POST("/v1/chain/abi_bin_to_json")
    Observable<BinToJsonResponse> binToJson(
            @Body BinToJsonRequest binToJsonRequest
    );

    @POST("/v1/chain/get_account")
    Observable<GetAccountResponse> getAccount(
            @Body GetAccountRequest getAccountRequest
    );

    /**
     * 通过公钥获取对应账户
     */
    @POST("/v1/history/get_key_accounts")
    Observable<GetKeyAccountsResponse> getKeyAccounts(
            @Body GetKeyAccountsRequest getKeyAccountsRequest
    );


    /**
     * The reply is kept as a raw JsonArray rather than a bean, so callers must read its elements
     * themselves.
     */
    @POST("/v1/chain/get_currency_balance")
    Observable<JsonArray> getCurrencyBalance(
            @Body GetBalanceRequest getCurrencyBalancerRequest
    );

	/**
	 * The packed transaction is sent as the body; the reply is returned as an untyped JsonObject.
	 */
	@POST("/v1/chain/push_transaction")
	Observable<JsonObject> pushTransaction(
            @Body PackedTransaction packedTransaction
    );

    @POST("/v1/chain/abi_json_to_bin")
    Observable<JsonToBinResponse> jsonToBin(
            @Body JsonToBinRequest jsonToBinRequest
    );

    /**
     * Uses the generic table-rows endpoint, so the request bean must name the table to read.
     */
    @POST("/v1/chain/get_table_rows")
    Observable<RamMarketResponse> queryRamMarket(
            @Body RamMarketRequest ramMarketRequest
    );
}
