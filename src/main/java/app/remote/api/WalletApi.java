/*
 * Declares the data-access surface of a wallet app. Most methods return an RxJava 1 rx.Observable
 * carrying either a parsed bean or a raw String body. These calls reach backend services, chain
 * nodes (including Tron through its protobuf and gRPC types) and exchange accounts. A smaller set
 * of synchronous members sits alongside them: getters, void setters and request factories. Because
 * the interface extends AppPreferences, WalletDao and ApiEndpoints, one implementing object must
 * answer for all four contracts, so a caller holding a WalletApi reaches preferences, DAO methods
 * and endpoints through a single reference. The interface itself holds no state, and any state
 * that calls share, such as saved node URLs or kept nonces, lives in the implementation.
 */
package app.remote.api;

import android.content.Context;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.AliveImgCheck;
import com.melnetix.module.common.bean.AndroidVersion;
import com.melnetix.module.common.bean.AppGetOssUploadPolicyBean;
import com.melnetix.module.common.bean.BaseCoin;
import com.melnetix.module.common.bean.CloudOrderHistoryBean;
import com.melnetix.module.common.bean.CloudSwapOrderBean;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.GetCreateAccountSet;
import com.melnetix.module.common.bean.HeadImg;
import com.melnetix.module.common.bean.HomeNoticeBean;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.bean.IsWalletJoinProduct;
import com.melnetix.module.common.bean.OrderResult;
import com.melnetix.module.common.bean.Product;
import com.melnetix.module.common.bean.RedPacketInfo;
import com.melnetix.module.common.bean.RegisterApp;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.bean.TokenBean;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.bean.Tokens;
import com.melnetix.module.common.bean.TransLog;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.bean.WalletByMobileBean;
import com.melnetix.module.common.bean.WalletReg;
import com.melnetix.module.common.bean.account.AccountLogHistoryBean;
import com.melnetix.module.common.bean.account.CreateUpdateOrderBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.bancor.GetBancorPairs;
import com.melnetix.module.common.bean.bancor.GetBancorTranscation;
import com.melnetix.module.common.bean.btc.BtcGasPriceBean;
import com.melnetix.module.common.bean.cloud.CloudBillDetailBean;
import com.melnetix.module.common.bean.cloud.CloudIsInternalAddress;
import com.melnetix.module.common.bean.cloud.CloudTransactionRecordListBean;
import com.melnetix.module.common.bean.cloud.KLineBean;
import com.melnetix.module.common.bean.cloud.KLineTypeBean;
import com.melnetix.module.common.bean.cloud.SwapListBean;
import com.melnetix.module.common.bean.cloud.SwapPriceBean;
import com.melnetix.module.common.bean.cosmos.CosmosTransactions;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.bean.dapp.SearchLog;
import com.melnetix.module.common.bean.dapp.TokenSwapDexInfo;
import com.melnetix.module.common.bean.eos.account.CreateAccountResponse;
import com.melnetix.module.common.bean.eos.market.EosGetTokenList;
import com.melnetix.module.common.bean.eos.market.EosMarketKline;
import com.melnetix.module.common.bean.eos.market.EosMarketPair;
import com.melnetix.module.common.bean.eos.market.RamMarketRequest;
import com.melnetix.module.common.bean.eos.market.RamMarketResponse;
import com.melnetix.module.common.bean.eos.trans.GetAccountTransferResponse;
import com.melnetix.module.common.bean.soltarix.AbiJsonToBin;
import com.melnetix.module.common.bean.soltarix.GenerateCode;
import com.melnetix.module.common.bean.soltarix.GetRequiredFeeResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableResponse;
import com.melnetix.module.common.bean.soltarix.account.GetTableRows;
import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.bean.eth.collections.EthCollectionDetail;
import com.melnetix.module.common.bean.eth.collections.EthCollections;
import com.melnetix.module.common.bean.eth.collections.EthCollectionsList;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.identity.IdentityTags;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.bean.information.NewsletterTag;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.bean.iris.IrisTransactions;
import com.melnetix.module.common.bean.position.ExchangeApiBean;
import com.melnetix.module.common.bean.position.JoinContest;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.bean.position.TokenPosition;
import com.melnetix.module.common.bean.position.VposBean;
import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.swap.CrossSwapBean;
import com.melnetix.module.common.bean.swap.RenBtnNonceBean;
import com.melnetix.module.common.bean.swap.TransLogBean;
import com.melnetix.module.common.bean.swap.TransLogDetailBean;
import com.melnetix.module.common.bean.swft.SwftCloudOrderDetailBean;
import com.melnetix.module.common.bean.trx.TrxDexTokenBean;
import com.melnetix.module.common.bean.trx.TrxSupportDexTokenBean;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.BinToJsonResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.abi.JsonToBinRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.balance.GetBalanceRequest;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.tron.api.GrpcAPI;
import org.tron.protos.Protocol;
import org.tron.protos.contract.BalanceContract;
import org.tron.protos.contract.Common;

import app.chain.api.ApiEndpoints;
import app.prefs.AppPreferences;

/**
 * @Description: 钱包信息操作
 */
public interface WalletApi extends AppPreferences, WalletDao, ApiEndpoints {
    /**
     * Each emitted item is a whole List of history entries rather than one entry, so a subscriber
     * walks the list inside onNext. The same holds for every List- or ArrayList-typed Observable
     * declared here.
     */
    rx.Observable<List<AccountLogHistoryBean>> getAccountLogHistory();

    rx.Observable<String> fetchText(String param);

    rx.Observable<String> queryData(String param, String param1);

    /**
     * fetchText, queryData and submitData show the pattern used throughout: arguments are plain
     * Strings named only by position. Argument order is therefore the whole contract, and a
     * swapped pair still compiles because every slot has the same type.
     */
    rx.Observable<String> submitData(String param, String param1, String param2);

    /**
     * Factory methods such as this one return the client or request object directly rather than
     * wrapped in Observable. The caller has the object as soon as the call returns.
     */
    app.http.request.ApiClient createApiClient(String param);

    /**
     * Takes no arguments, so the caller cannot choose what is fetched; any selection comes from
     * the implementing object or is fixed.
     */
    rx.Observable<String> fetchConfig();

    rx.Observable<OrderResult> getOrderResult(String param);

    rx.Observable<String> queryResult(String param, String param1);

    rx.Observable<String> submitForm(String param, String param1, String param2);

    rx.Observable<String> fetchDetail(String param);

    rx.Observable<String> fetchStatus();

    rx.Observable<String> fetchRecord(String param);

    /**
     * Declared as List<String>, so callers may rely only on the List interface. getStringArray
     * further down promises the concrete ArrayList<String> instead.
     */
    rx.Observable<List<String>> getStringList(String param, String param1);

    /**
     * Overloaded with the method below; Java picks one by the static argument types.
     * getTransactionRecords("a", "b", 5) resolves here because the int is last.
     */
    rx.Observable<String> getTransactionRecords(String param, String param1, int param2);

    /**
     * Chosen over the overload above when the int comes second: getTransactionRecords(addr, 20,
     * cursor) lands here. getTransactionRecords(addr, cursor, 20) lands above, and both return
     * Observable<String>, so the compiler cannot flag a call that reaches the unintended one.
     */
    rx.Observable<String> getTransactionRecords(String address, int limit, String cursor);

    /**
     * publicKey is the only String, while offset and limit are both int. getTransactionsPage(key,
     * 10, 0) and getTransactionsPage(key, 0, 10) both compile yet ask for different pages.
     */
    rx.Observable<String> getTransactionsPage(String publicKey, int offset, int limit);

    rx.Observable<String> fetchContent(String param);

    rx.Observable<String> fetchSummary();

    rx.Observable<EthCollections> getEthCollections(String param);

    rx.Observable<String> queryRecord(String param, String param1);

    rx.Observable<String> submitRecord(String param, String param1, String param2);

    rx.Observable<String> fetchInfo(String param);

    rx.Observable<List<SwapListBean>> getSwapList();

    rx.Observable<String> fetchEntry(String param);

    rx.Observable<String> submitEntry(String param, String param1, String param2);

    rx.Observable<String> fetchPayload(String param);

    rx.Observable<String> fetchSettings();

    rx.Observable<String> fetchValue(String param);

    rx.Observable<String> submitValue(String param, String param1, String param2);

    /**
     * Returns void, so the caller gets no confirmation; the only failure it can see is an
     * unchecked exception thrown from the call itself. The same holds for saveValue, saveSetting
     * and the store, put, write, cache, persist and remember variants below, each void and each
     * taking one String.
     */
    void saveText(String param);

    rx.Observable<List<ExchangeApiBean>> getExchangeApis();

    rx.Observable<String> submitRequest(String param, String param1, String param2);

    void saveValue(String param);

    rx.Observable<String> fetchMessage(String param);

    /**
     * Emits a Tron protobuf GrpcAPI.BlockListExtention. With no arguments, the caller has no say
     * in which blocks the list covers.
     */
    rx.Observable<GrpcAPI.BlockListExtention> getBlockList();

    rx.Observable<Protocol.TransactionInfo> getTransactionInfo(String param);

    rx.Observable<CreateAccountResponse> createAccount(String param, String param1, String param2);

    rx.Observable<List<CloudBillDetailBean>> getCloudBillDetails(String param);

    /**
     * generateCode, requestCode, obtainCode, fetchCode and loadCode all take no arguments and
     * return Observable<GenerateCode>. As with the account methods, only the name decides which one is
     * called.
     */
    rx.Observable<GenerateCode> generateCode();

    rx.Observable<String> fetchReport(String param);

    rx.Observable<GetBanner> getBanner(String param, String param1, String param2);

    void saveSetting(String param);

    /**
     * Parameterless, so the account-creation settings it emits cannot vary by caller input.
     */
    rx.Observable<GetCreateAccountSet> getCreateAccountSet();

    rx.Observable<AppGetOssUploadPolicyBean> getOssUploadPolicy(String param);

    rx.Observable<CreateAccountResponse> registerAccount(String param, String param1, String param2);

    rx.Observable<String> fetchNotice();

    /**
     * Emits the raw String body, whereas getCloudOrderDetail further down emits a parsed
     * SwftCloudOrderDetailBean. Parsing this one is left to the subscriber.
     */
    rx.Observable<String> getSwftOrderDetail(String param);

    rx.Observable<String> submitQuery(String param, String param1, String param2);

    rx.Observable<String> fetchReply(String param);

    rx.Observable<GenerateCode> requestCode();

    rx.Observable<GetHotSearch> getHotSearch(String param);

    /**
     * Observable<Void>, so subscribe only to learn whether the report completed or failed. Its
     * three Strings carry names, unlike most here, but share one type, so keyword, address and
     * chain must be passed in exactly that order.
     */
    rx.Observable<Void> reportDappClick(String keyword, String address, String chain);

    rx.Observable<String> submitPayload(String param, String param1, String param2);

    rx.Observable<String> fetchResponse(String param);

    rx.Observable<TokenPosition> getTokenPosition(String param);

    rx.Observable<String> submitMessage(String param, String param1, String param2);

    rx.Observable<String> fetchJson(String param);

    rx.Observable<String> fetchState();

    rx.Observable<HomeNoticeBean> getHomeNotice(String param);

    rx.Observable<CreateAccountResponse> openAccount(String param, String param1, String param2);

    rx.Observable<String> fetchBody(String param);

    rx.Observable<GenerateCode> obtainCode();

    rx.Observable<String> fetchOutput(String param);

    void storeValue(String param);

    /**
     * Same signature and return type as createApiClient; only the name tells the two apart for a
     * caller.
     */
    app.http.request.ApiClient buildApiClient(String param);

    app.http.request.GetRequest createGetRequest(String param);

    /**
     * GetRequest comes from app.http.request, while PostRequest comes from app.remote.http.client.
     * The GET and POST builders therefore return types from different packages, and code holding
     * both must import each.
     */
    app.remote.http.client.PostRequest createPostRequest(String param);

    rx.Observable<String> fetchData(String param);

    rx.Observable<String> fetchDocument(String param);

    rx.Observable<TokenMarket> getTokenMarket(String param);

    void storeText(String param);

    rx.Observable<Tokens> getTokens(String param);

    rx.Observable<EosChainInfo> getEosChainInfo(String param);

    rx.Observable<String> fetchSnapshot(String param);

    void storeSetting(String param);

    rx.Observable<IsWalletJoinProduct> getWalletJoinProduct(String param);

    app.http.request.GetRequest buildGetRequest(String param);

    rx.Observable<EosGetTokenList> getEosTokenList(String param);

    rx.Observable<String> queryText(String param);

    rx.Observable<EthDEFIBean> getEthDefi(String param);

    app.remote.http.client.PostRequest buildPostRequest(String param);

    rx.Observable<String> queryValue(String param);

    rx.Observable<String> queryStatus(String param);

    rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfos(String param);

    void putText(String param);

    rx.Observable<JoinContest> joinContest(String param);

    <T> Pair<Integer, T> toIndexedPair(T value);

    /**
     * amount is a double and the nine other arguments are Strings. A computed sum such as 0.1 +
     * 0.2 reaches this call as 0.30000000000000004, since double holds the nearest binary value.
     * The string amounts taken by withdraw keep their decimal digits as typed.
     */
    rx.Observable<String> submitWithAmount(double amount, String param, String param1, String param2, String param3,
            String param4, String param5, String param6, String param7, String param8);

    /**
     * Takes an int, while getCloudOrderHistoryFor further down takes a String; both emit a List of
     * CloudOrderHistoryBean.
     */
    rx.Observable<List<CloudOrderHistoryBean>> getCloudOrderHistory(int number);

    /**
     * Three int arguments in a row, so queryPage(1, 20, 0, s) and queryPage(20, 1, 0, s) both
     * compile with different meanings. Only the position keeps them apart.
     */
    rx.Observable<String> queryPage(int number, int number1, int number2, String param);

    rx.Observable<Strategy> getStrategy(int number, String param, int number1);

    rx.Observable<GetChainExplorers> getChainExplorers(int number, String param, String param1);

    rx.Observable<String> queryByType(int number, String param, String param1, String param2);

    /**
     * Emits a Tron GrpcAPI.TransactionExtention built from three Strings, an int and a
     * TrxDexTokenBean. Protobuf messages are immutable, so any change to the returned transaction
     * goes through toBuilder() and yields a new message.
     */
    rx.Observable<GrpcAPI.TransactionExtention> createTrxDexTransaction(int number, String param, String param1, String param2,
            TrxDexTokenBean trxDexTokenBean);

    /**
     * The only method here that takes an Android Context. If the implementation keeps that Context
     * inside the returned Observable, a subscription that outlives its screen keeps that screen's
     * Activity from being garbage-collected until it ends. Passing getApplicationContext() or
     * unsubscribing when the screen closes avoids that.
     */
    rx.Observable<String> loadWithContext(Context context, String param, int number);

    rx.Observable<String> sendTransactionExtra(TransactionExtra transactionExtra);

    /**
     * Takes a typed RamMarketRequest and emits a typed RamMarketResponse, unlike most calls here,
     * which pass loose Strings.
     */
    rx.Observable<RamMarketResponse> getRamMarket(RamMarketRequest ramMarketRequest);

    /**
     * The query is described by one GetTableRows object; the emitted GetTableResponse carries the
     * rows.
     */
    rx.Observable<GetTableResponse> getTableRows(GetTableRows getTableRows);

    /**
     * Emits Gson's JsonObject rather than a bean, so fields are read by key, and a missing key
     * returns null from get() instead of failing to parse.
     */
    rx.Observable<JsonObject> pushFeeTransaction(PackedFeeTransaction packedFeeTransaction);

    /**
     * Combines a SimpleLogin body with three positional Strings and emits a SimpleResponse.
     * simpleRequest and postSimpleRequest emit the same response type.
     */
    rx.Observable<SimpleResponse> simpleLogin(SimpleLogin simpleLogin, String param, String param1, String param2);

    /**
     * Takes a TokenMarketBean and emits one. The shown code does not say whether the emitted bean
     * is the same instance or a new one, so callers should use the emitted value.
     */
    rx.Observable<TokenMarketBean> updateTokenMarket(TokenMarketBean tokenMarketBean, String param);

    /**
     * fetchBtcWalletInfo, syncBtcWalletInfo, sendBtcWalletInfo, getBtcUnspentOutputs,
     * getBtcBalance and getBtcTransactions all take a single BtcWalletInfoBean. Each returns
     * Observable<String>, so only the method name decides which request is made.
     */
    rx.Observable<String> fetchBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    /**
     * Same parameter and result types as decodeBinToJson below: a BinToJsonRequest in, a
     * BinToJsonResponse out.
     */
    rx.Observable<BinToJsonResponse> binToJson(BinToJsonRequest binToJsonRequest);

    /**
     * Converts in the opposite direction to binToJson: a JsonToBinRequest in, an AbiJsonToBin
     * result out.
     */
    rx.Observable<AbiJsonToBin> jsonToBin(JsonToBinRequest jsonToBinRequest);

    rx.Observable<GetAccountResponse> getAccount(GetAccountRequest getAccountRequest);

    /**
     * Emits a Gson JsonArray, so callers index into it; an empty array is a valid reply and holds
     * no element at index 0. getCurrencyBalance further down has the identical signature.
     */
    rx.Observable<JsonArray> getBalance(GetBalanceRequest getBalanceRequest);

    /**
     * Same JsonObject result as pushFeeTransaction, but takes a PackedTransaction instead of a
     * PackedFeeTransaction.
     */
    rx.Observable<JsonObject> pushTransaction(PackedTransaction packedTransaction);

    rx.Observable<String> queryByIndex(String param, int number);

    rx.Observable<String> queryByRange(String param, int number, int number1);

    rx.Observable<List<TransLogBean>> getTransLogs(String param, int number, String param1);

    rx.Observable<SimpleResponse> simpleRequest(String param, int number, String param1, String param2);

    /**
     * Mixes one String, the two human-check parameter objects and four more Strings.
     * generateVerifiedCode, generateCheckedCode and generateCodeWithParams take the same two check
     * objects at different positions, so each signature must be matched separately.
     */
    rx.Observable<GenerateCode> generateCodeWithCheck(String param, HumanTencentCheckParams humanTencentCheckParams,
            HumanAliyunCheckParams humanAliyunCheckParams, String param1, String param2, String param3, String param4);

    rx.Observable<AddressInfo> getAddressInfo(String param, String param1);

    rx.Observable<String> fetchByIndex(String param, String param1, int number);

    rx.Observable<String> fetchPage(String param, String param1, int number, int number1);

    /**
     * getList takes two Strings, four ints in a row and a final String. The four ints are
     * interchangeable to the compiler, so only their order carries meaning.
     */
    rx.Observable<GetList> getList(String param, String param1, int number, int number1, int number2, int number3,
            String param2);

    rx.Observable<GetAccountTransferResponse> getAccountTransfers(String param, String param1, int number, String param2);

    /**
     * Like submitWithAmount, amount is a double and inherits binary rounding; the TokenMarketBean
     * rides along as a typed argument between the Strings and the amount.
     */
    rx.Observable<String> submitTokenAmount(String param, String param1, TokenMarketBean tokenMarketBean, double amount);

    /**
     * Takes a java.io.File plus nine Strings. The file is passed as a path handle, not as its
     * bytes, so it must still exist and be readable when the implementation reads it.
     */
    rx.Observable<String> uploadFile(String param, String param1, File file, String param2, String param3, String param4,
            String param5, String param6, String param7, String param8);

    /**
     * A Observable<Void> result carries no payload, because Void has no instances; any value it delivers
     * can only be null. Callers learn of completion or failure, not of data.
     */
    rx.Observable<Void> postData(String param, String param1, String param2);

    /**
     * The trailing boolean flag is unnamed. A call such as submitAmount(a, b, c, 1.5, true) reads
     * the same whichever of its two meanings is intended, so checking the implementation is the
     * only guide.
     */
    rx.Observable<String> submitAmount(String param, String param1, String param2, double amount, boolean flag);

    rx.Observable<String> fetchWithCount(String param, String param1, String param2, int number);

    rx.Observable<GetRanking> getRanking(String param, String param1, String param2, int number, String param3);

    rx.Observable<GenerateCode> generateVerifiedCode(String param, String param1, String param2,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    rx.Observable<String> submitFields(String param, String param1, String param2, String param3);

    rx.Observable<String> submitWithPrice(String param, String param1, String param2, String param3, double amount,
            String param4, String param5);

    rx.Observable<String> fetchWithLimit(String param, String param1, String param2, String param3, int number);

    rx.Observable<GenerateCode> generateCheckedCode(String param, String param1, String param2, String param3,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    /**
     * Five positional Strings build a cloud swap order, emitted as a typed CloudSwapOrderBean
     * rather than a raw body.
     */
    rx.Observable<CloudSwapOrderBean> createCloudSwapOrder(String param, String param1, String param2, String param3,
            String param4);

    rx.Observable<String> submitWithIndex(String param, String param1, String param2, String param3, String param4,
            int number);

    rx.Observable<TransLog> getTransLog(String param, String param1, String param2, String param3, String param4,
            String param5);

    rx.Observable<String> submitDetails(String param, String param1, String param2, String param3, String param4,
            String param5, String param6);

    rx.Observable<EosMarketPair> getEosMarketPair(String param, String param1, String param2, String param3, String param4,
            String param5, String param6, String param7);

    /**
     * Eleven String parameters in a row; submitSwapOrder and submitSwapRecord further down share
     * the same eleven-String shape.
     */
    rx.Observable<String> submitReport(String param, String param1, String param2, String param3, String param4,
            String param5, String param6, String param7, String param8, String param9, String param10);

    rx.Observable<String> submitWithParams(String param, String param1, app.remote.wallet.params.TransferParams transferParams,
            String param2);

    /**
     * Takes the same four-slot shape as submitWithParams but a TransferOptions object in place of
     * TransferParams. Passing the other object type is rejected by the compiler.
     */
    rx.Observable<String> submitWithOptions(String param, String param1,
            app.remote.wallet.options.TransferOptions transferOptions, String param2);

    rx.Observable<String> fetchWithFlag(String param, boolean flag);

    /**
     * Requires the concrete ArrayList<WalletReg>, so a List built with Arrays.asList or List.of
     * must be copied into an ArrayList before calling.
     */
    rx.Observable<Void> registerWallets(ArrayList<WalletReg> walletRegs, String param);

    /**
     * Takes a List of EOS-SDK Action objects and emits a GetRequiredFeeResponse for them.
     */
    rx.Observable<GetRequiredFeeResponse> getRequiredFee(List<Action> actions);

    /**
     * A List<String> plus one String select the wallets; the emitted WalletByMobileBean holds the
     * result.
     */
    rx.Observable<WalletByMobileBean> getWalletsByMobile(List<String> values, String param);

    /**
     * Emits a boxed Boolean for the broadcast of a Tron Protocol.Transaction. Unboxing it straight
     * into a boolean throws NullPointerException if a null ever arrives.
     */
    rx.Observable<Boolean> broadcastTransaction(Protocol.Transaction transaction);

    /**
     * Builds a Tron Protocol.Transaction from a BalanceContract.TransferContract. The emitted
     * message is immutable, so attaching anything to it means building a modified copy with
     * toBuilder().
     */
    rx.Observable<Protocol.Transaction> createTransaction(BalanceContract.TransferContract transferContract);

    /**
     * The account is given as raw bytes; getAccountResource and getTronAccount below take the same
     * single byte[].
     */
    rx.Observable<GrpcAPI.AccountNetMessage> getAccountNet(byte[] bytes);

    /**
     * Common.ResourceCode is the Tron protobuf enum that names the resource kind; the two longs
     * precede it with no names, so their order is fixed by position alone.
     */
    rx.Observable<Protocol.Transaction> createResourceTransaction(byte[] bytes, long value, long value1,
            Common.ResourceCode resourceCode);

    /**
     * The release counterpart of the method above takes only the address bytes and the
     * ResourceCode, with no amounts.
     */
    rx.Observable<Protocol.Transaction> createResourceReleaseTransaction(byte[] bytes, Common.ResourceCode resourceCode);

    /**
     * Three byte[] arguments of the same type followed by a long. The compiler cannot catch two
     * swapped arrays, so their order is the only guard.
     */
    rx.Observable<Protocol.Transaction> createTransactionFromBytes(byte[] bytes, byte[] bytes1, byte[] bytes2, long value);

    rx.Observable<String> queryJson(String param);

    rx.Observable<String> queryContent(String param);

    /**
     * One of several TokenSwapDexInfo list sources; the others are getTokenSwapDexInfos,
     * getTokenSwapDexInfoList, getTokenSwapDexInfosFor, getTokenSwapDexsByChainId and
     * getSwapDexsByChainId. This variant is selected by a single int.
     */
    rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfosByType(int number);

    rx.Observable<Newsletter> getNewsletter(int number, String param, String param1);

    rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfoList(int number, String param, String param1, String param2);

    rx.Observable<String> syncBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    rx.Observable<BinToJsonResponse> decodeBinToJson(BinToJsonRequest binToJsonRequest);

    rx.Observable<JsonArray> getCurrencyBalance(GetBalanceRequest getBalanceRequest);

    rx.Observable<String> queryWithCount(String param, int number);

    rx.Observable<String> queryWithRange(String param, int number, int number1);

    /**
     * Same signature and element type as fetchTokenMarkets further down: String, int, String in,
     * List<TokenMarketBean> out.
     */
    rx.Observable<List<TokenMarketBean>> getTokenMarkets(String param, int number, String param1);

    /**
     * Shares its (String, String) signature and GenerateFace result with createFace;
     * generateFaceFor takes one String and generateFaceWith takes three.
     */
    rx.Observable<GenerateFace> generateFace(String param, String param1);

    rx.Observable<String> loadByIndex(String param, String param1, int number);

    rx.Observable<CloudTransactionRecordListBean> getCloudTransactionRecords(String param, String param1, int number,
            int number1);

    rx.Observable<GetAccountTransferResponse> getAccountTransfersFor(String param, String param1, int number, String param2);

    rx.Observable<Void> postFields(String param, String param1, String param2);

    rx.Observable<String> submitParams(String param, String param1, String param2, String param3);

    /**
     * Identical signature to generateCheckedCode above: four Strings then the two human-check
     * objects.
     */
    rx.Observable<GenerateCode> generateCodeWithParams(String param, String param1, String param2, String param3,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    rx.Observable<User> getUser(String param, String param1, String param2, String param3, String param4);

    rx.Observable<GrpcAPI.AccountResourceMessage> getAccountResource(byte[] bytes);

    void putValue(String param);

    rx.Observable<String> queryEntry(String param);

    /**
     * Overloaded with getTokenList(String, int, String) further down. getTokenList(3) emits
     * List<TokenBean>, while the three-argument form emits List<TokenMarketBean>, so the two
     * results cannot be mixed in one list.
     */
    rx.Observable<List<TokenBean>> getTokenList(int number);

    rx.Observable<List<Newsletter>> getNewsletters(int number, String param, String param1);

    rx.Observable<String> sendBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    rx.Observable<List<CrossSwapBean>> getCrossSwaps(String param);

    rx.Observable<String> loadWithCount(String param, int number);

    rx.Observable<String> loadWithRange(String param, int number, int number1);

    rx.Observable<String> loadWithType(String param, int number, String param1);

    /**
     * The parameter annotations make a contract: param must not be null, param1 may be null, and
     * the returned Observable must never be null. The annotations document this for tools; they do not
     * check it at run time.
     */
    @NotNull
    rx.Observable<String> fetchOptional(@NotNull String param, @Nullable String param1);

    rx.Observable<String> loadPage(String param, String param1, int number, int number1);

    rx.Observable<GetAccountTransferResponse> getAccountTransferHistory(String param, String param1, int number,
            String param2);

    /**
     * Same (String, String, String) signature as getKLineData further down; both emit
     * List<KLineBean>.
     */
    rx.Observable<List<KLineBean>> getKLines(String param, String param1, String param2);

    /**
     * The time arguments are Strings, not longs, so their format is whatever the implementation
     * sends on; nothing here converts between epoch numbers and text.
     */
    rx.Observable<String> getQuareNiaKLine(String market, String interval, String time);

    rx.Observable<String> getQuareNiaTicker(String market);

    rx.Observable<String> getQuareNiaOrders(String address, String time);

    rx.Observable<String> getQuareNiaMarkets();

    rx.Observable<String> getQuareNiaMarketDeal(String market, String time);

    rx.Observable<String> getQuareNiaDepth(String market);

    rx.Observable<String> getBnbTickers(String symbol);

    rx.Observable<String> getBnbDepth(String symbol);

    rx.Observable<String> getBnbMarkets();

    /**
     * pageIndex and pageSize are adjacent ints, so getBnbOrders(addr, 50, 1) and
     * getBnbOrders(addr, 1, 50) both compile.
     */
    rx.Observable<String> getBnbOrders(String address, int pageIndex, int pageSize);

    rx.Observable<String> getTrades(String symbol, int offset, int limit);

    rx.Observable<String> getKlines(String symbol, String interval, String startTime, String endTime);

    /**
     * Unlike getKlines above, the limit comes first and symbol second, with both time bounds as
     * Strings.
     */
    rx.Observable<String> getTrxKLine(int limit, String symbol, String startTime, String endTime);

    /**
     * Posts a JSON-RPC request body to the checked TortaRia node and returns the reply body.
     */
    rx.Observable<String> sendRpcRequest(String body);

    rx.Observable<String> getCollectionsJson();

    rx.Observable<String> getBscCollections();

    rx.Observable<String> getNftAssets(String address, int offset, int limit);

    /**
     * Emits a TokenMarketBean rather than a bare number, in the same way as updateTokenMarket.
     */
    rx.Observable<TokenMarketBean> getOep4Balance(TokenMarketBean tokenMarketBean, String address);

    rx.Observable<String> getOntGasPrice();

    rx.Observable<String> getBtcUnspentOutputs(BtcWalletInfoBean btcWalletInfoBean);

    rx.Observable<String> getTransactionsTo(String address, String startHash, int limit, int count);

    /**
     * Same (String, String, int, int) signature as getTransactionsTo above; only the name picks
     * the direction.
     */
    rx.Observable<String> getTransactionsFrom(String address, String startHash, int limit, int count);

    /**
     * The body of the page the URL names, read with a GET.
     */
    rx.Observable<String> fetchQrCodeContent(String url);

    rx.Observable<Void> confirmTransLog(String logId, String hash, String fakeHash);

    rx.Observable<String> getSwftRecords(String deviceId, int page);

    rx.Observable<List<Newsletter>> getNewslettersByKeyWord(int page, String language, String keyword);

    rx.Observable<List<TokenMarketBean>> getTokenList(String addresses, int chainId, String symbols);

    /**
     * The backend address that answers for one CKB address.
     */
    String getCkbAddressApi(String address);

    /**
     * The claim nonce kept for the ONT address, "0" when none was kept.
     */
    String getOntNonce(String address);

    /**
     * Keeps the claim nonce of the active wallet.
     */
    void saveOntNonce(int nonce);

    /**
     * When the ONT address last claimed, in milliseconds since the epoch; 0 when it never did.
     */
    long getOntLastClaimTime(String address);

    /**
     * Reads the checked nodes again into the node fields.
     */
    void refresh();

    /**
     * Sends a signed raw BTC transaction to the node with the JSON-RPC call sendrawtransaction and
     * returns the node's reply body.
     */
    rx.Observable<String> broadcastRawTransaction(String hex, String nodeUrl);

    /**
     * Observable<Void>: the upload reports only completion or error. pin and image are both
     * Strings, so swapping them compiles.
     */
    rx.Observable<Void> uploadFaceImage(String pin, String image);

    rx.Observable<String> postParams(String param, String param1, String param2, String param3);

    rx.Observable<RegisterApp> registerApp(String param, String param1, String param2, String param3, String param4);

    /**
     * Emits the Tron protobuf Protocol.Account for the given address bytes; fields are read
     * through its generated getters.
     */
    rx.Observable<Protocol.Account> getTronAccount(byte[] bytes);

    void putSetting(String param);

    rx.Observable<String> loadConfig();

    rx.Observable<GasPriceOracle> getGasPriceOracle(int number);

    rx.Observable<AndroidVersion> getAndroidVersion(int number, String param, String param1);

    /**
     * Contract: param must not be null and the returned Observable must never be null. Callers may skip
     * null checks on the result only because of this annotation.
     */
    @NotNull
    rx.Observable<String> fetchRequired(@NotNull String param);

    rx.Observable<String> readByIndex(String param, int number);

    rx.Observable<String> readByRange(String param, int number, int number1);

    /**
     * Observable<Void>, so the two Strings are sent with nothing returned but the completion or
     * error signal.
     */
    rx.Observable<Void> postPair(String param, String param1);

    rx.Observable<String> readPage(String param, String param1, int number, int number1);

    rx.Observable<CloudIsInternalAddress> checkCloudInternalAddress(String param, String param1, String param2);

    rx.Observable<String> fetchBalance(String faceOrderNo, String faceImage);

    /**
     * amount is a String here, so its digits pass through exactly as typed, with no double
     * rounding. The mobile, two human-check objects and four Strings follow the shape of
     * generateCodeWithCheck.
     */
    rx.Observable<GenerateCode> generateWithdrawCode(String mobile, HumanTencentCheckParams humanTencentCheckParams,
            HumanAliyunCheckParams humanAliyunCheckParams, String symbol, String amount, String memo, String to);

    /**
     * Seven Strings, all named; pinCode, verifyCode and googleAuthCode are distinct values that
     * the compiler cannot tell apart, so their order must match the declaration.
     */
    rx.Observable<String> withdraw(String symbol, String pinCode, String to, String amount, String memo, String verifyCode,
            String googleAuthCode);

    rx.Observable<String> sendParams(String param, String param1, String param2, String param3);

    rx.Observable<Void> postRecord(String param, String param1, String param2, String param3, String param4);

    rx.Observable<String> queryInfo(String param);

    rx.Observable<List<KLineTypeBean>> getKLineTypes();

    rx.Observable<Strategy> getStrategyDetail(int number, String param, String param1);

    rx.Observable<GenerateFace> generateFaceFor(String param);

    rx.Observable<SearchLog> getSearchLog(String param, int number);

    rx.Observable<String> requestRange(String param, int number, int number1);

    rx.Observable<GenerateFace> createFace(String param, String param1);

    rx.Observable<ArrayList<String>> getStringArray(String param, String param1, String param2);

    rx.Observable<GetBancorTranscation> getBancorTransaction(String param, String param1, String param2, String param3);

    void writeText(String param);

    rx.Observable<BaseCoin> getBaseCoin();

    rx.Observable<List<Newsletter>> getNewsletterList(int number, String param, String param1);

    rx.Observable<Void> postValue(String param);

    rx.Observable<String> requestWithCount(String param, int number);

    rx.Observable<String> requestPage(String param, int number, int number1);

    rx.Observable<GetList> getListBy(String param, String param1);

    rx.Observable<Void> postRequest(String param, String param1, String param2);

    rx.Observable<EosMarketKline> getEosMarketKline(String param, String param1, String param2, String param3);

    rx.Observable<String> queryPayload(String param);

    rx.Observable<List<IdentityTags>> getIdentityTags();

    rx.Observable<RedPacketInfo> getRedPacketInfo(String param);

    rx.Observable<String> requestByIndex(String param, int number);

    rx.Observable<String> fetchPair(@NotNull String param, @NotNull String param1);

    /**
     * createAccount, registerAccount, openAccount, createAccountOrder, submitAccountCreation and
     * confirmAccountCreation all take three Strings and emit CreateAccountResponse.
     */
    rx.Observable<CreateAccountResponse> createAccountOrder(String param, String param1, String param2);

    rx.Observable<GetBancorTranscation> getBancorTransactions(String param, String param1, String param2, String param3);

    rx.Observable<String> queryResponse(String param);

    /**
     * The only call typed to BtcGasPriceBean; getBtcNode and the BtcWalletInfoBean calls emit
     * Strings instead.
     */
    rx.Observable<BtcGasPriceBean> getBtcGasPrice();

    rx.Observable<String> loadText(String param);

    rx.Observable<String> lookupByIndex(String param, int number);

    rx.Observable<String> loadPair(String param, String param1);

    rx.Observable<String> sendRequest(String param, String param1, String param2);

    rx.Observable<String> sendFields(String param, String param1, String param2, String param3);

    void writeValue(String param);

    rx.Observable<GetBancorPairs> getBancorPairs();

    /**
     * Emits a List of the nested type WhiteListBean.ParentBean, so callers import or qualify it
     * through WhiteListBean.
     */
    rx.Observable<List<WhiteListBean.ParentBean>> getWhiteList(String param);

    rx.Observable<String> lookupByCount(String param, int number);

    rx.Observable<String> lookupPair(String param, String param1);

    rx.Observable<GetList> getListFor(String param, String param1, String param2);

    rx.Observable<TransactionRecordBean> getTransactionRecordList(String param, String param1, String param2, String param3);

    rx.Observable<String> queryDetail(String param);

    /**
     * Parameterless like fetchUserInfo further down; both emit a User, while getUser and register
     * build one from positional Strings.
     */
    rx.Observable<User> getCurrentUser();

    /**
     * Same (String, int) signature and CosmosTransactions result as getTransactions further down.
     */
    rx.Observable<CosmosTransactions> getCosmosTransactions(String param, int number);

    rx.Observable<CreateAccountResponse> submitAccountCreation(String param, String param1, String param2);

    rx.Observable<String> sendValues(String param, String param1, String param2, String param3);

    /**
     * Two-String form of the GET builders; newGetRequest, createGetRequest and buildGetRequest
     * take one String and buildGetRequestFor takes three.
     */
    app.http.request.GetRequest buildGetRequestWith(String param, String param1);

    void writeSetting(String param);

    rx.Observable<String> queryMessage(String param);

    rx.Observable<String> loadStatus();

    rx.Observable<HeadImg> getHeadImg(String param);

    rx.Observable<String> getWithIndex(String param, int number);

    rx.Observable<String> loadValue(String param, String param1);

    rx.Observable<EthCollectionDetail> getEthCollectionDetail(String param, String param1, String param2);

    rx.Observable<TransactionRecordBean> getTransactionRecordPage(String param, String param1, String param2, String param3);

    rx.Observable<CreateUpdateOrderBean> createUpdateOrder(String param);

    rx.Observable<String> loadSummary();

    rx.Observable<String> loadContent(String param);

    rx.Observable<List<TokenMarketBean>> getTokenMarketList(String param, int number);

    rx.Observable<String> sendData(String param, String param1, String param2);

    rx.Observable<RenBtnNonceBean> getRenBtnNonce(String param, String param1, String param2, String param3);

    app.remote.http.client.PostRequest buildPostRequestWith(String param, String param1);

    void cacheText(String param);

    rx.Observable<String> loadInfo();

    rx.Observable<TransLogDetailBean> getTransLogDetail(String param);

    rx.Observable<String> getWithCount(String param, int number);

    rx.Observable<String> loadRecord(String param, String param1);

    rx.Observable<Void> postEntry(String param, String param1, String param2);

    rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexInfosFor(String param, String param1, String param2, String param3);

    void cacheValue(String param);

    rx.Observable<String> loadState();

    rx.Observable<RankDataBean> getRankData(String param, int number);

    rx.Observable<String> loadEntry(String param, String param1);

    rx.Observable<CreateAccountResponse> confirmAccountCreation(String param, String param1, String param2);

    void cacheSetting(String param);

    rx.Observable<String> queryOutput(String param);

    rx.Observable<String> loadData();

    rx.Observable<String> readWithCount(String param, int number);

    rx.Observable<EthCollectionsList> getEthCollectionsList(String param, String param1);

    rx.Observable<String> sendEntry(String param, String param1, String param2);

    void persistText(String param);

    rx.Observable<Tokens> getTokensFor(String param);

    rx.Observable<GenerateCode> fetchCode();

    rx.Observable<String> loadDocument(String param);

    rx.Observable<String> fetchByCount(String param, int number);

    rx.Observable<String> loadMessage(String param, String param1);

    app.remote.http.client.PostRequest buildPostRequestFor(String param, String param1, String param2);

    rx.Observable<OrderResult> getOrderResultFor(String param);

    rx.Observable<String> loadReport();

    rx.Observable<String> loadReply(String param);

    rx.Observable<String> fetchByNumber(String param, int number);

    rx.Observable<String> loadResult(String param, String param1);

    app.http.request.GetRequest buildGetRequestFor(String param, String param1, String param2);

    void persistValue(String param);

    rx.Observable<String> loadResponse();

    rx.Observable<List<CloudOrderHistoryBean>> getCloudOrderHistoryFor(String param);

    rx.Observable<String> fetchByLimit(String param, int number);

    rx.Observable<String> postMessage(String param, String param1);

    rx.Observable<String> sendMessage(String param, String param1, String param2);

    rx.Observable<Void> postText(String param);

    /**
     * This interface already extends WalletDao, so DAO methods can be called on a WalletApi
     * directly. The shown code does not say whether the object returned here is that same
     * instance.
     */
    WalletDao getWalletDao();

    rx.Observable<GasPriceOracle> getGasPriceOracleFor(String param);

    rx.Observable<String> fetchByPage(String param, int number);

    rx.Observable<Void> postContent(String param, String param1);

    rx.Observable<GenerateFace> generateFaceWith(String param, String param1, String param2);

    /**
     * Same (String) signature and SystemSittingsBean result as getSystemSetting further down.
     */
    rx.Observable<SystemSittingsBean> getSystemSettings(String param);

    rx.Observable<String> loadNotice();

    rx.Observable<String> fetchByType(String param, int number);

    rx.Observable<Product> getProduct(String param, String param1);

    rx.Observable<TransactionRecordBean> getTransactionHistory(String param, String param1, String param2);

    void persistSetting(String param);

    rx.Observable<String> queryReply(String param);

    rx.Observable<List<IdentityInfo>> getIdentityInfos();

    rx.Observable<IrisTransactions> getIrisTransactions(String param, int number);

    rx.Observable<String> readPair(String param, String param1);

    rx.Observable<String> sendPayload(String param, String param1, String param2);

    void rememberText(String param);

    void rememberValue(String param);

    rx.Observable<List<TrxSupportDexTokenBean>> getTrxSupportDexTokens();

    rx.Observable<EosChainInfo> getEosChainInfoFor(String param);

    rx.Observable<List<TokenMarketBean>> getTokenMarketsByType(String param, int number);

    rx.Observable<SwapPriceBean> getSwapPrice(String param, String param1);

    rx.Observable<String> sendContent(String param, String param1, String param2);

    rx.Observable<String> queryDocument(String param);

    rx.Observable<List<NewsletterTag>> getNewsletterTags();

    rx.Observable<String> fetchByOffset(String param, int number);

    rx.Observable<GetLabels> getLabels(String param, String param1);

    rx.Observable<String> sendBody(String param, String param1, String param2);

    app.http.request.GetRequest newGetRequest(String param);

    rx.Observable<Void> postBody(String param);

    rx.Observable<AliveImgCheck> getAliveImgCheck();

    rx.Observable<String> readText(String param);

    rx.Observable<String> readValue(String param, String param1);

    rx.Observable<String> sendText(String param, String param1, String param2);

    rx.Observable<List<VposBean>> getVposList(String param);

    rx.Observable<GenerateCode> loadCode();

    rx.Observable<String> readContent(String param);

    rx.Observable<String> readRecord(String param, String param1);

    rx.Observable<Void> postReply(String param, String param1, String param2);

    rx.Observable<String> queryBody(String param);

    rx.Observable<String> loadPayload();

    rx.Observable<String> readData(String param);

    rx.Observable<String> readEntry(String param, String param1);

    rx.Observable<String> sendValue(String param, String param1, String param2);

    rx.Observable<String> queryNotice(String param);

/**
 * Overloaded with the next method. createSwftOrder(a, b, c, d, "0.5", e, f) binds here because
 * every argument is a String.
 */
rx.Observable<String> createSwftOrder(String param, String param1, String param2, String param3, String param4, String param5, String param6);

    /**
     * Chosen when the fifth argument is numeric: createSwftOrder(a, b, c, d, 0.5, e, f) binds
     * here, and an int literal such as 1 also lands here by widening to 1.0.
     */
    rx.Observable<String> createSwftOrder(String fromCoin, String toCoin, String fromAddress, String toAddress, double amount, String refundAddress, String memo);

    /**
     * getEosChainInfo, getEosChainInfoFor and getChainInfo all take one String and emit
     * EosChainInfo.
     */
    rx.Observable<EosChainInfo> getChainInfo(String param);

    rx.Observable<String> getNasAccountState(String param);

    rx.Observable<String> getTrc20Balance(String param, String param1);

    rx.Observable<String> getBtcBalance(BtcWalletInfoBean btcWalletInfoBean);

    /**
     * The boolean flag is unnamed, so the caller must know which meaning true selects.
     */
    rx.Observable<String> sendOntTransaction(String param, boolean flag);

    rx.Observable<String> getNrc20TokenBalance(String param, String param1);

    rx.Observable<List<TokenMarketBean>> fetchTokenMarkets(String param, int number, String param1);

    rx.Observable<String> getBscSwapOrderDetail(String param);

    rx.Observable<String> getTrxDexTransactions(int number, int number1, int number2, String param);

    /**
     * Overloaded with the parameterless getGasPrice() that follows. getGasPrice(1) emits a parsed
     * GasPriceOracle, while getGasPrice() emits a raw String body.
     */
    rx.Observable<GasPriceOracle> getGasPrice(int number);

    /**
     * The Torrenix node's reply to GetMinimumGasPrice: the JSON-RPC body, its "result" the price.
     */
    rx.Observable<String> getGasPrice();

    rx.Observable<Void> postAnalytics(String param);

    rx.Observable<String> requestWhiteList(String param);

    rx.Observable<AddressInfo> fetchAddressInfo(String param, String param1);

    rx.Observable<String> getNodeInfoJson(String param);

    rx.Observable<String> getNetworkInfoJson(String param);

    rx.Observable<String> getTortariaSystemJson(String param);

    /**
     * Emits an OkHttp ResponseBody rather than a String. The body can be read only once and should
     * be closed after reading, or its connection is held open.
     */
    rx.Observable<okhttp3.ResponseBody> getPeerList(String param);

    rx.Observable<String> getStatus(String param);

    rx.Observable<String> getCloudReceiveAddress(String param);

    rx.Observable<String> getCloudTokens(String param);

    rx.Observable<String> getWareHouseRecord(String param, int number);

    rx.Observable<String> getAllBlockchains();

    rx.Observable<String> getPinStatus();

    /**
     * pin and pinConfirm are separate Strings; passing both lets the receiving side compare them.
     */
    rx.Observable<String> setPin(String pin, String pinConfirm);

    rx.Observable<String> checkPin(String pin);

    /**
     * Observable<Void>: a changed PIN reports only completion or error, unlike setPin and
     * checkPin, which emit a String body.
     */
    rx.Observable<Void> changePin(String faceImage, String pin);

    rx.Observable<SimpleResponse> postSimpleRequest(String param, int number, String param1, String param2);

    /**
     * Emits an OkHttp ResponseBody, as getVetBalance below does, so each must be read once and
     * closed.
     */
    rx.Observable<okhttp3.ResponseBody> getVetTokenBalance(String param, String param1);

    rx.Observable<okhttp3.ResponseBody> getVetBalance(String param);

    rx.Observable<String> getBtcNode();

    rx.Observable<Product> queryProduct(String param, String param1);

    rx.Observable<String> getNeoAssets(String param);

    rx.Observable<Void> postAppLog(String param);

    rx.Observable<List<TokenSwapDexInfo>> getTokenSwapDexsByChainId(String param, String param1, String param2, String param3);

    rx.Observable<List<TokenSwapDexInfo>> getSwapDexsByChainId(String param);

    rx.Observable<AddressInfo> queryAddressInfo(String param, String param1);

    /**
     * Same six-String signature and TransLog result as addTransLog and getTransLog; only the name
     * chooses the request.
     */
    rx.Observable<TransLog> transferAsset(String param, String param1, String param2, String param3, String param4, String param5);

    rx.Observable<String> getAccountState(String param);

    rx.Observable<GasPriceOracle> fetchGasPrice(int number);

    rx.Observable<EthCollectionDetail> getNftAssetsDetail(String param, String param1, String param2);

    rx.Observable<TransLog> addTransLog(String param, String param1, String param2, String param3, String param4, String param5);

    rx.Observable<TokenPosition> getTokenPositions(String param);

    rx.Observable<String> checkJoinedGuarantee(String param);

    rx.Observable<String> getMessageDetail(String param, String param1);

    rx.Observable<String> checkInvokePay(String param);

    rx.Observable<String> getTrc20Transfers(String param, String param1, String param2, int number);

    rx.Observable<String> getEsnTransactionList(String param);

    rx.Observable<GasPriceOracle> fetchGasPriceOracle(int number);

    rx.Observable<GetChainExplorers> fetchChainExplorers(int number, String param, String param1);

    rx.Observable<String> getNodeStatus(String param);

    rx.Observable<String> getBlockInfo(String param);

    rx.Observable<String> getLatestBlock(String param);

    rx.Observable<String> verifyEmailCode(String param, String param1, String param2);

    /**
     * Identical signature and AppGetOssUploadPolicyBean result to getOssUploadPolicy above.
     */
    rx.Observable<AppGetOssUploadPolicyBean> getUploadPolicy(String param);

    rx.Observable<Void> setLoginState(String param);

    /**
     * Java overloads by parameters, not by return type, so the String-taking form can return
     * Observable<Void> while the no-argument form below returns Observable<String>.
     * unbindGoogleAuth("x") and unbindGoogleAuth() reach different methods.
     */
    rx.Observable<Void> unbindGoogleAuth(String param);

    rx.Observable<String> unbindGoogleAuth();

    rx.Observable<String> bindGoogleAuth(String param);

    rx.Observable<Void> updateMobile(String param, String param1, String param2);

    rx.Observable<String> verifySmsCode(String param, String param1, String param2);

    rx.Observable<String> getNrc20TransactionRecords(String param, int number);

    rx.Observable<String> getNasTransactionRecords(String param, int number);

    rx.Observable<String> getNasGasPrice();

    rx.Observable<String> estimateNasGas(String param);

    rx.Observable<String> sendNasRawTransaction(String param);

    rx.Observable<String> fetchCollectionDetail(String param);

    rx.Observable<CosmosTransactions> getTransactions(String param, int number);

    rx.Observable<List<ExchangeApiBean>> fetchExchangeApis();

    rx.Observable<TokenPosition> fetchTokenPosition(String param);

    rx.Observable<List<ExchangeApiBean>> fetchExchanges();

    rx.Observable<String> getNftAssetDetail(String param);

    rx.Observable<TransactionRecordBean> getTokenTransferList(String param, String param1, String param2, String param3);

    rx.Observable<TransactionRecordBean> getTransactionList(String param, String param1, String param2);

    /**
     * Eleven positional Strings, the same shape as submitReport and submitSwapRecord.
     */
    rx.Observable<String> submitSwapOrder(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10);

    rx.Observable<String> getCloudTokenList(String param);

    /**
     * Same (String) signature and List<CloudBillDetailBean> result as getCloudBillDetails above.
     */
    rx.Observable<List<CloudBillDetailBean>> getCloudBillDetail(String param);

    rx.Observable<SwftCloudOrderDetailBean> getCloudOrderDetail(String param);

    /**
     * Takes the same TransactionExtra type as sendTransactionExtra but is a separate request.
     */
    rx.Observable<String> checkProtectContract(TransactionExtra transactionExtra);

    rx.Observable<String> getTerraAddress(String param);

    rx.Observable<String> getSolanaSwapRecords(String pubKey);

    rx.Observable<String> updateWalletAddress(String keyStore, String blockChainKey, String address);

    rx.Observable<String> postNode(String param, String param1);

    rx.Observable<String> getNeoAccountAssets(String param);

    rx.Observable<String> submitSwapRecord(String param, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10);

    rx.Observable<String> getTorrenixBalance(String param);

    rx.Observable<String> recordClick(String param, String param1, String param2);

    rx.Observable<String> getTrxDexTokens();

    rx.Observable<String> getDexTransactions(int number, int number1, int number2, String param);

    rx.Observable<String> getBtcTransactions(BtcWalletInfoBean btcWalletInfoBean);

    /**
     * getSign, getLanguageCode and getExpand return plain Strings, so the value is ready when the
     * call returns, with no subscription.
     */
    String getSign();

    String getLanguageCode();

    /**
     * getStrategy, getStrategyList and this method share the (int, String, int) signature and emit
     * Strategy. getStrategyDetail and getStrategyByKeyword take (int, String, String) instead.
     */
    rx.Observable<Strategy> getStrategyList(int number, String param, int number1);

    rx.Observable<EthDEFIBean> getBscDefiList(String param);

    rx.Observable<GetBancorTranscation> getBancorSellTransaction(String param, String param1, String param2, String param3);

    rx.Observable<GetBancorTranscation> getBancorBuyTransaction(String param, String param1, String param2, String param3);

    rx.Observable<String> getSwftData();

    rx.Observable<String> getSwftCoinInfo(String param, String param1);

    rx.Observable<String> getSwftFee();

    rx.Observable<String> getOntBalance(String param);

    rx.Observable<String> getSwftCoinList();

    /**
     * getGasPriceOracle, getGasPrice(int), fetchGasPrice, fetchGasPriceOracle and this method each
     * take one int and emit GasPriceOracle.
     */
    rx.Observable<GasPriceOracle> getEthGasPriceOracle(int number);

    rx.Observable<SystemSittingsBean> getSystemSetting(String param);

    rx.Observable<List<KLineBean>> getKLineData(String param, String param1, String param2);

    rx.Observable<String> getOntTransactions(String param, int number);

    rx.Observable<String> getUnboundOng(String param);

    rx.Observable<String> getOntAsset(String param);

    rx.Observable<Newsletter> getLanguage();

    rx.Observable<Strategy> getStrategyByKeyword(int number, String param, String param1);

    String getExpand();

    /**
     * Block bounds travel as Strings, so no numeric range check happens at this boundary;
     * fetchTokenTransactions below adds a contract address before them.
     */
    rx.Observable<TransactionRecordBean> fetchEthTransactions(String address, String latestBlock, String startBlock);

    rx.Observable<TransactionRecordBean> fetchTokenTransactions(String address, String contractAddress, String latestBlock, String startBlock);

    rx.Observable<String> getFavoriteDapps(String blockNetwork, String address);

    rx.Observable<GetList> getMyDapps(String blockChainKey, String address);

    /**
     * Email form of the verification-code requests; it takes an imgKey that the SMS forms below do
     * not.
     */
    rx.Observable<GenerateCode> generateEmailCode(String email, String photoCode, String faceCode, String imgKey,
            HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams);

    rx.Observable<GenerateCode> generateSmsCode(String phone, String photoCode, String faceCode,
            HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams);

    /**
     * Differs from generateSmsCode above only by the extra ticketId String before the two check
     * objects.
     */
    rx.Observable<GenerateCode> generateSmsCodeFull(String phone, String photoCode, String faceCode, String ticketId,
            HumanTencentCheckParams tencentCheckParams, HumanAliyunCheckParams aliyunCheckParams);

    /**
     * Five named Strings emit the registered User. The sibling getter getClientInfo supplies a
     * device description that a caller can pass as clientInfo.
     */
    rx.Observable<User> register(String account, String password, String clientInfo, String version, String verify);

    rx.Observable<User> fetchUserInfo();

    rx.Observable<Void> modifyEmail(String email, String code, String orderNo);

    rx.Observable<String> queryZilContract(String contractAddress, String nameHash);

    /**
     * The device this app runs on, as JSON, sent with an account registration.
     */
    String getClientInfo();

    /**
     * Whether the transaction records list is shown on the asset detail screens.
     */
    boolean getAssetsDetailRecord();

    /**
     * First of nineteen single-String void setters for node and service URLs, ending at
     * saveEosApiNodeUrl. None returns a result, so a caller learns of a failure only through an
     * unchecked exception.
     */
    void saveBnbNodeUrl(String url);

    void saveSoltarixNodeUrl(String url);

    void saveNodeUrlSimple(String url);

    void saveCosmosNodeUrl(String url);

    void saveRpcUrl(String url);

    void saveTelosNodeUrl(String url);

    void saveApiUrl(String url);

    void saveNodeRpcUrl(String url);

    void saveServerUrl(String url);

    void saveHostUrl(String url);

    void saveEndpointUrl(String url);

    void saveIrisNodeUrl(String url);

    void saveNearNodeUrl(String url);

    void saveGatewayUrl(String url);

    void saveSecretNodeUrl(String url);

    void saveSolanaNodeUrl(String url);

    void saveWaxNodeUrl(String url);

    void saveServiceUrl(String url);

    void saveEosApiNodeUrl(String url);

    /**
     * Returns the account as a plain String at once, usable as the account argument of
     * getJoinContest and joinContest below.
     */
    String getCurrentAccount();

    rx.Observable<JoinContest> getJoinContest(String account);

    /**
     * Overloaded with joinContest(String) above, which emits a JoinContest bean; this
     * five-argument form emits a raw String.
     */
    rx.Observable<String> joinContest(String account, String nickName, String signature, String boardPositionList, int anonymous);

    /**
     * anonymous is an int rather than a boolean, so values beyond two states are accepted by the
     * compiler.
     */
    rx.Observable<String> updateContestStatus(String type, String rankingID, String nickName, String slogan, String boardPositionList, int anonymous);

    rx.Observable<String> fetchPositionDetail(String userId);

    rx.Observable<String> fetchCloudBalance(String unit);

    rx.Observable<String> fetchNeoBalance(String address);

    rx.Observable<List<VposBean>> fetchVposBalances(String publicKey);

    /**
     * From here to the end, twenty-two exchange-account calls take the API key, secret and base
     * URL on every call and emit the raw String body. Nothing in the interface keeps credentials
     * between calls.
     */
    rx.Observable<String> getBinanceAccount(String key, String secret, String baseUrl);

    rx.Observable<String> getBitfinexWallets(String key, String secret, String baseUrl);

    rx.Observable<String> getBitmartAccessToken(String key, String secret, String memo, String baseUrl);

    rx.Observable<String> getBitmartWallet(String accessToken, String baseUrl);

    rx.Observable<String> getBitmaxAccountInfo(String key, String secret, String baseUrl);

    rx.Observable<String> getBitmaxBalance(String key, String secret, String accountGroup, String baseUrl);

    rx.Observable<String> fetchBigOneBalance(String key, String secret, String url);

    rx.Observable<String> fetchBiboxBalance(String apiKey, String secret, String url);

    rx.Observable<String> getFtxBalances(String key, String secret, String url);

    rx.Observable<String> getHmac512Balances(String key, String secret, String url);

    rx.Observable<String> getHuobiAccounts(String key, String secret, String url);

    rx.Observable<String> getHuobiBalance(String accountId, String key, String secret, String url);

    rx.Observable<String> getKucoinAccounts(String key, String secret, String passphrase, String url);

    /**
     * exchange.signing.SignMethod is passed in by the caller, so the signing choice is fixed per
     * call rather than by the implementation.
     */
    rx.Observable<String> getLbankUserInfo(String key, String secret, exchange.signing.SignMethod signMethod, String url);

    rx.Observable<String> getPoloniexBalances(String key, String secret, String url);

    rx.Observable<String> getFCoinBalances(String key, String secret, String url);

    rx.Observable<String> getMxcBalances(String key, String secret, String url);

    /**
     * exchange.bybit.CoinType is a typed argument, so only its declared constants are accepted,
     * unlike the free-form Strings around it.
     */
    rx.Observable<String> getByBitBalance(String key, String secret, exchange.bybit.CoinType coinType, String url);

    rx.Observable<String> getBittrexBalances(String key, String secret, String url);

    rx.Observable<String> getQuareNiaBalances(String key, String secret, String url);

    rx.Observable<String> getOkExWallet(String key, String secret, String passphrase, String url);

    /**
     * Named accessKey and secretKey rather than key and secret, but ordered the same: credentials
     * first, URL last.
     */
    rx.Observable<String> getAccountBalances(String accessKey, String secretKey, String url);
}
