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
     * Implementers must also satisfy AppPreferences, WalletDao and ApiEndpoints, since this
     * interface extends all three. Interface methods are implicitly public and abstract, and an
     * interface holds no instance fields, so any state lives in the implementing class.
     */
    g0.g<List<AccountLogHistoryBean>> getAccountLogHistory();

    g0.g<String> fetchText(String param);

    g0.g<String> queryData(String param, String param1);

    g0.g<String> submitData(String param, String param1, String param2);

    /**
     * Factory methods such as this one return the client or request object directly rather than
     * wrapped in g0.g. The caller has the object as soon as the call returns.
     */
    app.remote.http.client.ApiClient createApiClient(String param);

    g0.g<String> fetchConfig();

    g0.g<OrderResult> getOrderResult(String param);

    g0.g<String> queryResult(String param, String param1);

    g0.g<String> submitForm(String param, String param1, String param2);

    g0.g<String> fetchDetail(String param);

    g0.g<String> fetchStatus();

    g0.g<String> fetchRecord(String param);

    g0.g<List<String>> getStringList(String param, String param1);

    g0.g<TransactionRecordBean> getTransactionRecords(String param, String param1, String param2);

    g0.g<String> fetchContent(String param);

    g0.g<String> fetchSummary();

    g0.g<EthCollections> getEthCollections(String param);

    g0.g<String> queryRecord(String param, String param1);

    g0.g<String> submitRecord(String param, String param1, String param2);

    g0.g<String> fetchInfo(String param);

    g0.g<List<SwapListBean>> getSwapList();

    g0.g<String> fetchEntry(String param);

    g0.g<String> submitEntry(String param, String param1, String param2);

    g0.g<String> fetchPayload(String param);

    g0.g<String> fetchSettings();

    g0.g<String> fetchValue(String param);

    g0.g<String> submitValue(String param, String param1, String param2);

    /**
     * This method and the other void setters (store, put, write, cache, persist, remember) return
     * nothing. A caller gets neither a completion signal nor an error value from the return; only
     * thrown exceptions reach it.
     */
    void saveText(String param);

    g0.g<List<ExchangeApiBean>> getExchangeApis();

    g0.g<String> submitRequest(String param, String param1, String param2);

    void saveValue(String param);

    g0.g<String> fetchMessage(String param);

    g0.g<GrpcAPI.BlockListExtention> getBlockList();

    g0.g<Protocol.TransactionInfo> getTransactionInfo(String param);

    /**
     * createAccount, registerAccount, openAccount, createAccountOrder, submitAccountCreation and
     * confirmAccountCreation share the same signature and return type. They are told apart only by
     * name, so choosing the wrong one compiles without error.
     */
    g0.g<CreateAccountResponse> createAccount(String param, String param1, String param2);

    g0.g<List<CloudBillDetailBean>> getCloudBillDetails(String param);

    /**
     * generateCode, requestCode, obtainCode, fetchCode and loadCode all take no arguments and
     * return g0.g<GenerateCode>. As with the account methods, only the name decides which one is
     * called.
     */
    g0.g<GenerateCode> generateCode();

    g0.g<String> fetchReport(String param);

    g0.g<GetBanner> getBanner(String param, String param1, String param2);

    void saveSetting(String param);

    g0.g<GetCreateAccountSet> getCreateAccountSet();

    g0.g<AppGetOssUploadPolicyBean> getOssUploadPolicy(String param);

    g0.g<CreateAccountResponse> registerAccount(String param, String param1, String param2);

    g0.g<String> fetchNotice();

    g0.g<SwftCloudOrderDetailBean> getSwftOrderDetail(String param);

    g0.g<String> submitQuery(String param, String param1, String param2);

    g0.g<String> fetchReply(String param);

    g0.g<GenerateCode> requestCode();

    g0.g<GetHotSearch> getHotSearch(String param);

    g0.g<String> submitPayload(String param, String param1, String param2);

    g0.g<String> fetchResponse(String param);

    g0.g<TokenPosition> getTokenPosition(String param);

    g0.g<String> submitMessage(String param, String param1, String param2);

    g0.g<String> fetchJson(String param);

    g0.g<String> fetchState();

    g0.g<HomeNoticeBean> getHomeNotice(String param);

    g0.g<CreateAccountResponse> openAccount(String param, String param1, String param2);

    g0.g<String> fetchBody(String param);

    g0.g<GenerateCode> obtainCode();

    g0.g<String> fetchOutput(String param);

    void storeValue(String param);

    app.remote.http.client.ApiClient buildApiClient(String param);

    app.remote.http.client.GetRequest createGetRequest(String param);

    app.remote.http.client.PostRequest createPostRequest(String param);

    g0.g<String> fetchData(String param);

    g0.g<String> fetchDocument(String param);

    g0.g<TokenMarket> getTokenMarket(String param);

    void storeText(String param);

    g0.g<Tokens> getTokens(String param);

    g0.g<EosChainInfo> getEosChainInfo(String param);

    g0.g<String> fetchSnapshot(String param);

    void storeSetting(String param);

    g0.g<IsWalletJoinProduct> getWalletJoinProduct(String param);

    app.remote.http.client.GetRequest buildGetRequest(String param);

    g0.g<EosGetTokenList> getEosTokenList(String param);

    g0.g<String> queryText(String param);

    g0.g<EthDEFIBean> getEthDefi(String param);

    app.remote.http.client.PostRequest buildPostRequest(String param);

    g0.g<String> queryValue(String param);

    g0.g<String> queryStatus(String param);

    g0.g<List<TokenSwapDexInfo>> getTokenSwapDexInfos(String param);

    void putText(String param);

    g0.g<JoinContest> joinContest(String param);

    <T> Pair<Integer, T> toIndexedPair(T value);

    /**
     * The amount is a double, so a decimal value such as 0.1 is held as the nearest binary
     * fraction rather than exactly. The nine String arguments that follow are positional, and
     * swapping any two of them still compiles.
     */
    g0.g<String> submitWithAmount(double amount, String param, String param1, String param2, String param3,
            String param4, String param5, String param6, String param7, String param8);

    /**
     * getCloudOrderHistory takes an int, while getCloudOrderHistoryFor takes a String. They differ
     * by name, not by overloading, so the argument type alone does not pick between them.
     */
    g0.g<List<CloudOrderHistoryBean>> getCloudOrderHistory(int number);

    g0.g<String> queryPage(int number, int number1, int number2, String param);

    g0.g<Strategy> getStrategy(int number, String param, int number1);

    g0.g<GetChainExplorers> getChainExplorers(int number, String param, String param1);

    g0.g<String> queryByType(int number, String param, String param1, String param2);

    g0.g<GrpcAPI.TransactionExtention> createTrxDexTransaction(int number, String param, String param1, String param2,
            TrxDexTokenBean trxDexTokenBean);

    /**
     * The Context is passed on each call, because an interface cannot store it in a field. Whether
     * the implementation keeps a reference after the call is up to that class.
     */
    g0.g<String> loadWithContext(Context context, String param, int number);

    g0.g<String> sendTransactionExtra(TransactionExtra transactionExtra);

    g0.g<RamMarketResponse> getRamMarket(RamMarketRequest ramMarketRequest);

    g0.g<GetTableResponse> getTableRows(GetTableRows getTableRows);

    g0.g<JsonObject> pushFeeTransaction(PackedFeeTransaction packedFeeTransaction);

    g0.g<SimpleResponse> simpleLogin(SimpleLogin simpleLogin, String param, String param1, String param2);

    g0.g<TokenMarketBean> updateTokenMarket(TokenMarketBean tokenMarketBean, String param);

    g0.g<String> fetchBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    g0.g<BinToJsonResponse> binToJson(BinToJsonRequest binToJsonRequest);

    g0.g<AbiJsonToBin> jsonToBin(JsonToBinRequest jsonToBinRequest);

    g0.g<GetAccountResponse> getAccount(GetAccountRequest getAccountRequest);

    /**
     * getBalance and getCurrencyBalance take the same request type and both return a raw
     * JsonArray. Callers must handle an array of any length, including an empty one.
     */
    g0.g<JsonArray> getBalance(GetBalanceRequest getBalanceRequest);

    /**
     * The result is a raw JsonObject rather than a bean, so fields must be read by name. A missing
     * key surfaces at the point of access, not at parsing time.
     */
    g0.g<JsonObject> pushTransaction(PackedTransaction packedTransaction);

    g0.g<String> queryByIndex(String param, int number);

    g0.g<String> queryByRange(String param, int number, int number1);

    g0.g<List<TransLogBean>> getTransLogs(String param, int number, String param1);

    g0.g<SimpleResponse> simpleRequest(String param, int number, String param1, String param2);

    /**
     * Both human-check parameter objects are typed separately, so the Tencent and Aliyun objects
     * cannot be swapped. The four trailing Strings are positional and can be swapped without a
     * compile error.
     */
    g0.g<GenerateCode> generateCodeWithCheck(String param, HumanTencentCheckParams humanTencentCheckParams,
            HumanAliyunCheckParams humanAliyunCheckParams, String param1, String param2, String param3, String param4);

    g0.g<AddressInfo> getAddressInfo(String param, String param1);

    g0.g<String> fetchByIndex(String param, String param1, int number);

    g0.g<String> fetchPage(String param, String param1, int number, int number1);

    g0.g<GetList> getList(String param, String param1, int number, int number1, int number2, int number3,
            String param2);

    g0.g<GetAccountTransferResponse> getAccountTransfers(String param, String param1, int number, String param2);

    g0.g<String> submitTokenAmount(String param, String param1, TokenMarketBean tokenMarketBean, double amount);

    g0.g<String> uploadFile(String param, String param1, File file, String param2, String param3, String param4,
            String param5, String param6, String param7, String param8);

    /**
     * A g0.g<Void> result carries no payload, because Void has no instances; any value it delivers
     * can only be null. Callers learn of completion or failure, not of data.
     */
    g0.g<Void> postData(String param, String param1, String param2);

    /**
     * Like submitWithAmount, the amount is a double and the three Strings are positional. The
     * boolean comes last and has no name to show its meaning at the call site.
     */
    g0.g<String> submitAmount(String param, String param1, String param2, double amount, boolean flag);

    g0.g<String> fetchWithCount(String param, String param1, String param2, int number);

    g0.g<GetRanking> getRanking(String param, String param1, String param2, int number, String param3);

    g0.g<GenerateCode> generateVerifiedCode(String param, String param1, String param2,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    g0.g<String> submitFields(String param, String param1, String param2, String param3);

    g0.g<String> submitWithPrice(String param, String param1, String param2, String param3, double amount,
            String param4, String param5);

    g0.g<String> fetchWithLimit(String param, String param1, String param2, String param3, int number);

    g0.g<GenerateCode> generateCheckedCode(String param, String param1, String param2, String param3,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    g0.g<CloudSwapOrderBean> createCloudSwapOrder(String param, String param1, String param2, String param3,
            String param4);

    g0.g<String> submitWithIndex(String param, String param1, String param2, String param3, String param4,
            int number);

    g0.g<TransLog> getTransLog(String param, String param1, String param2, String param3, String param4,
            String param5);

    g0.g<String> submitDetails(String param, String param1, String param2, String param3, String param4,
            String param5, String param6);

    g0.g<EosMarketPair> getEosMarketPair(String param, String param1, String param2, String param3, String param4,
            String param5, String param6, String param7);

    /**
     * All eleven arguments are positional Strings. Passing them in the wrong order still compiles,
     * so check call sites against the implementation's order.
     */
    g0.g<String> submitReport(String param, String param1, String param2, String param3, String param4,
            String param5, String param6, String param7, String param8, String param9, String param10);

    /**
     * submitWithParams and submitWithOptions have the same shape except for the third argument's
     * type. That type is what separates TransferParams calls from TransferOptions calls.
     */
    g0.g<String> submitWithParams(String param, String param1, app.remote.wallet.params.TransferParams transferParams,
            String param2);

    g0.g<String> submitWithOptions(String param, String param1,
            app.remote.wallet.options.TransferOptions transferOptions, String param2);

    g0.g<String> fetchWithFlag(String param, boolean flag);

    /**
     * The list must be an ArrayList, not just any List. Wrap other List types with new
     * ArrayList<>(list) before calling.
     */
    g0.g<Void> registerWallets(ArrayList<WalletReg> walletRegs, String param);

    g0.g<GetRequiredFeeResponse> getRequiredFee(List<Action> actions);

    g0.g<WalletByMobileBean> getWalletsByMobile(List<String> values, String param);

    /**
     * The result is a boxed Boolean, so it can be compared with true or false only after unboxing.
     */
    g0.g<Boolean> broadcastTransaction(Protocol.Transaction transaction);

    g0.g<Protocol.Transaction> createTransaction(BalanceContract.TransferContract transferContract);

    g0.g<GrpcAPI.AccountNetMessage> getAccountNet(byte[] bytes);

    /**
     * The two long values are positional and of the same type. The Common.ResourceCode argument
     * selects which resource the transaction concerns.
     */
    g0.g<Protocol.Transaction> createResourceTransaction(byte[] bytes, long value, long value1,
            Common.ResourceCode resourceCode);

    /**
     * This takes the same byte array and ResourceCode as createResourceTransaction but no long
     * values.
     */
    g0.g<Protocol.Transaction> createResourceReleaseTransaction(byte[] bytes, Common.ResourceCode resourceCode);

    /**
     * The three byte arrays share the same type and are positional. Passing them in the wrong
     * order compiles and is only caught, if at all, by the remote side.
     */
    g0.g<Protocol.Transaction> createTransactionFromBytes(byte[] bytes, byte[] bytes1, byte[] bytes2, long value);

    g0.g<String> queryJson(String param);

    g0.g<String> queryContent(String param);

    g0.g<List<TokenSwapDexInfo>> getTokenSwapDexInfosByType(int number);

    g0.g<Newsletter> getNewsletter(int number, String param, String param1);

    g0.g<List<TokenSwapDexInfo>> getTokenSwapDexInfoList(int number, String param, String param1, String param2);

    g0.g<String> syncBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    g0.g<BinToJsonResponse> decodeBinToJson(BinToJsonRequest binToJsonRequest);

    g0.g<JsonArray> getCurrencyBalance(GetBalanceRequest getBalanceRequest);

    g0.g<String> queryWithCount(String param, int number);

    g0.g<String> queryWithRange(String param, int number, int number1);

    g0.g<List<TokenMarketBean>> getTokenMarkets(String param, int number, String param1);

    g0.g<GenerateFace> generateFace(String param, String param1);

    g0.g<String> loadByIndex(String param, String param1, int number);

    g0.g<CloudTransactionRecordListBean> getCloudTransactionRecords(String param, String param1, int number,
            int number1);

    g0.g<GetAccountTransferResponse> getAccountTransfersFor(String param, String param1, int number, String param2);

    g0.g<Void> postFields(String param, String param1, String param2);

    g0.g<String> submitParams(String param, String param1, String param2, String param3);

    g0.g<GenerateCode> generateCodeWithParams(String param, String param1, String param2, String param3,
            HumanTencentCheckParams humanTencentCheckParams, HumanAliyunCheckParams humanAliyunCheckParams);

    g0.g<User> getUser(String param, String param1, String param2, String param3, String param4);

    g0.g<GrpcAPI.AccountResourceMessage> getAccountResource(byte[] bytes);

    void putValue(String param);

    g0.g<String> queryEntry(String param);

    g0.g<List<TokenBean>> getTokenList(int number);

    g0.g<List<Newsletter>> getNewsletters(int number, String param, String param1);

    g0.g<String> sendBtcWalletInfo(BtcWalletInfoBean btcWalletInfoBean);

    g0.g<List<CrossSwapBean>> getCrossSwaps(String param);

    g0.g<String> loadWithCount(String param, int number);

    g0.g<String> loadWithRange(String param, int number, int number1);

    g0.g<String> loadWithType(String param, int number, String param1);

    /**
     * The parameter annotations make a contract: param must not be null, param1 may be null, and
     * the returned g0.g must never be null. The annotations document this for tools; they do not
     * check it at run time.
     */
    @NotNull
    g0.g<String> fetchOptional(@NotNull String param, @Nullable String param1);

    g0.g<String> loadPage(String param, String param1, int number, int number1);

    g0.g<GetAccountTransferResponse> getAccountTransferHistory(String param, String param1, int number,
            String param2);

    g0.g<List<KLineBean>> getKLines(String param, String param1, String param2);

    g0.g<String> postParams(String param, String param1, String param2, String param3);

    g0.g<RegisterApp> registerApp(String param, String param1, String param2, String param3, String param4);

    g0.g<Protocol.Account> getTronAccount(byte[] bytes);

    void putSetting(String param);

    g0.g<String> loadConfig();

    g0.g<GasPriceOracle> getGasPriceOracle(int number);

    g0.g<AndroidVersion> getAndroidVersion(int number, String param, String param1);

    /**
     * Contract: param must not be null and the returned g0.g must never be null. Callers may skip
     * null checks on the result only because of this annotation.
     */
    @NotNull
    g0.g<String> fetchRequired(@NotNull String param);

    g0.g<String> readByIndex(String param, int number);

    g0.g<String> readByRange(String param, int number, int number1);

    g0.g<Void> postPair(String param, String param1);

    g0.g<String> readPage(String param, String param1, int number, int number1);

    g0.g<CloudIsInternalAddress> checkCloudInternalAddress(String param, String param1, String param2);

    g0.g<String> sendParams(String param, String param1, String param2, String param3);

    g0.g<Void> postRecord(String param, String param1, String param2, String param3, String param4);

    g0.g<String> queryInfo(String param);

    g0.g<List<KLineTypeBean>> getKLineTypes();

    g0.g<Strategy> getStrategyDetail(int number, String param, String param1);

    g0.g<GenerateFace> generateFaceFor(String param);

    g0.g<SearchLog> getSearchLog(String param, int number);

    g0.g<String> requestRange(String param, int number, int number1);

    g0.g<GenerateFace> createFace(String param, String param1);

    /**
     * This returns a concrete ArrayList, unlike getStringList, which returns a List. Callers
     * relying on ArrayList-only methods must use this one.
     */
    g0.g<ArrayList<String>> getStringArray(String param, String param1, String param2);

    g0.g<GetBancorTranscation> getBancorTransaction(String param, String param1, String param2, String param3);

    void writeText(String param);

    g0.g<BaseCoin> getBaseCoin();

    g0.g<List<Newsletter>> getNewsletterList(int number, String param, String param1);

    g0.g<Void> postValue(String param);

    g0.g<String> requestWithCount(String param, int number);

    g0.g<String> requestPage(String param, int number, int number1);

    g0.g<GetList> getListBy(String param, String param1);

    g0.g<Void> postRequest(String param, String param1, String param2);

    g0.g<EosMarketKline> getEosMarketKline(String param, String param1, String param2, String param3);

    g0.g<String> queryPayload(String param);

    g0.g<List<IdentityTags>> getIdentityTags();

    g0.g<RedPacketInfo> getRedPacketInfo(String param);

    g0.g<String> requestByIndex(String param, int number);

    /**
     * Both arguments are annotated not null, but unlike fetchOptional and fetchRequired the return
     * value carries no annotation, so callers get no non-null promise for it.
     */
    g0.g<String> fetchPair(@NotNull String param, @NotNull String param1);

    g0.g<CreateAccountResponse> createAccountOrder(String param, String param1, String param2);

    g0.g<GetBancorTranscation> getBancorTransactions(String param, String param1, String param2, String param3);

    g0.g<String> queryResponse(String param);

    g0.g<BtcGasPriceBean> getBtcGasPrice();

    g0.g<String> loadText(String param);

    g0.g<String> lookupByIndex(String param, int number);

    g0.g<String> loadPair(String param, String param1);

    g0.g<String> sendRequest(String param, String param1, String param2);

    g0.g<String> sendFields(String param, String param1, String param2, String param3);

    void writeValue(String param);

    g0.g<GetBancorPairs> getBancorPairs();

    g0.g<List<WhiteListBean.ParentBean>> getWhiteList(String param);

    g0.g<String> lookupByCount(String param, int number);

    g0.g<String> lookupPair(String param, String param1);

    g0.g<GetList> getListFor(String param, String param1, String param2);

    g0.g<TransactionRecordBean> getTransactionRecordList(String param, String param1, String param2, String param3);

    g0.g<String> queryDetail(String param);

    g0.g<User> getCurrentUser();

    g0.g<CosmosTransactions> getCosmosTransactions(String param, int number);

    g0.g<CreateAccountResponse> submitAccountCreation(String param, String param1, String param2);

    g0.g<String> sendValues(String param, String param1, String param2, String param3);

    app.remote.http.client.GetRequest buildGetRequestWith(String param, String param1);

    void writeSetting(String param);

    g0.g<String> queryMessage(String param);

    g0.g<String> loadStatus();

    g0.g<HeadImg> getHeadImg(String param);

    g0.g<String> getWithIndex(String param, int number);

    g0.g<String> loadValue(String param, String param1);

    g0.g<EthCollectionDetail> getEthCollectionDetail(String param, String param1, String param2);

    g0.g<TransactionRecordBean> getTransactionRecordPage(String param, String param1, String param2, String param3);

    g0.g<CreateUpdateOrderBean> createUpdateOrder(String param);

    g0.g<String> loadSummary();

    g0.g<String> loadContent(String param);

    g0.g<List<TokenMarketBean>> getTokenMarketList(String param, int number);

    g0.g<String> sendData(String param, String param1, String param2);

    g0.g<RenBtnNonceBean> getRenBtnNonce(String param, String param1, String param2, String param3);

    app.remote.http.client.PostRequest buildPostRequestWith(String param, String param1);

    void cacheText(String param);

    g0.g<String> loadInfo();

    g0.g<TransLogDetailBean> getTransLogDetail(String param);

    g0.g<String> getWithCount(String param, int number);

    g0.g<String> loadRecord(String param, String param1);

    g0.g<Void> postEntry(String param, String param1, String param2);

    g0.g<List<TokenSwapDexInfo>> getTokenSwapDexInfosFor(String param, String param1, String param2, String param3);

    void cacheValue(String param);

    g0.g<String> loadState();

    g0.g<RankDataBean> getRankData(String param, int number);

    g0.g<String> loadEntry(String param, String param1);

    g0.g<CreateAccountResponse> confirmAccountCreation(String param, String param1, String param2);

    void cacheSetting(String param);

    g0.g<String> queryOutput(String param);

    g0.g<String> loadData();

    g0.g<String> readWithCount(String param, int number);

    g0.g<EthCollectionsList> getEthCollectionsList(String param, String param1);

    g0.g<String> sendEntry(String param, String param1, String param2);

    void persistText(String param);

    g0.g<Tokens> getTokensFor(String param);

    g0.g<GenerateCode> fetchCode();

    g0.g<String> loadDocument(String param);

    g0.g<String> fetchByCount(String param, int number);

    g0.g<String> loadMessage(String param, String param1);

    app.remote.http.client.PostRequest buildPostRequestFor(String param, String param1, String param2);

    g0.g<OrderResult> getOrderResultFor(String param);

    g0.g<String> loadReport();

    g0.g<String> loadReply(String param);

    g0.g<String> fetchByNumber(String param, int number);

    g0.g<String> loadResult(String param, String param1);

    app.remote.http.client.GetRequest buildGetRequestFor(String param, String param1, String param2);

    void persistValue(String param);

    g0.g<String> loadResponse();

    g0.g<List<CloudOrderHistoryBean>> getCloudOrderHistoryFor(String param);

    g0.g<String> fetchByLimit(String param, int number);

    g0.g<Void> postMessage(String param, String param1);

    g0.g<String> sendMessage(String param, String param1, String param2);

    g0.g<Void> postText(String param);

    /**
     * The interface already extends WalletDao, yet it also hands out a WalletDao through this
     * getter. Callers may therefore reach DAO methods through either route.
     */
    WalletDao getWalletDao();

    g0.g<GasPriceOracle> getGasPriceOracleFor(String param);

    g0.g<String> fetchByPage(String param, int number);

    g0.g<Void> postContent(String param, String param1);

    g0.g<GenerateFace> generateFaceWith(String param, String param1, String param2);

    g0.g<SystemSittingsBean> getSystemSettings(String param);

    g0.g<String> loadNotice();

    g0.g<String> fetchByType(String param, int number);

    g0.g<Product> getProduct(String param, String param1);

    g0.g<TransactionRecordBean> getTransactionHistory(String param, String param1, String param2);

    void persistSetting(String param);

    g0.g<String> queryReply(String param);

    g0.g<List<IdentityInfo>> getIdentityInfos();

    g0.g<IrisTransactions> getIrisTransactions(String param, int number);

    g0.g<String> readPair(String param, String param1);

    g0.g<String> sendPayload(String param, String param1, String param2);

    void rememberText(String param);

    void rememberValue(String param);

    g0.g<List<TrxSupportDexTokenBean>> getTrxSupportDexTokens();

    g0.g<EosChainInfo> getEosChainInfoFor(String param);

    g0.g<List<TokenMarketBean>> getTokenMarketsByType(String param, int number);

    g0.g<SwapPriceBean> getSwapPrice(String param, String param1);

    g0.g<String> sendContent(String param, String param1, String param2);

    g0.g<String> queryDocument(String param);

    g0.g<List<NewsletterTag>> getNewsletterTags();

    g0.g<String> fetchByOffset(String param, int number);

    g0.g<GetLabels> getLabels(String param, String param1);

    g0.g<String> sendBody(String param, String param1, String param2);

    app.remote.http.client.GetRequest newGetRequest(String param);

    g0.g<Void> postBody(String param);

    g0.g<AliveImgCheck> getAliveImgCheck();

    g0.g<String> readText(String param);

    g0.g<String> readValue(String param, String param1);

    g0.g<String> sendText(String param, String param1, String param2);

    g0.g<List<VposBean>> getVposList(String param);

    g0.g<GenerateCode> loadCode();

    g0.g<String> readContent(String param);

    g0.g<String> readRecord(String param, String param1);

    g0.g<Void> postReply(String param, String param1, String param2);

    g0.g<String> queryBody(String param);

    g0.g<String> loadPayload();

    g0.g<String> readData(String param);

    g0.g<String> readEntry(String param, String param1);

    g0.g<String> sendValue(String param, String param1, String param2);

    g0.g<String> queryNotice(String param);
}
