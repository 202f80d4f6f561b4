/*
 * Carries out the app's chain network calls and returns each one as an rx Observable. Node calls
 * build a fresh ApiClient with a Gson converter for every request. The base URL is either given by
 * the caller or taken from RemoteDataSource.veChainNodeUrl, with a fixed fallback when that is
 * empty. They attach a map of device and request-id headers and pass the NodeRpcApi call to
 * ApiClient.call. The two account calls take their host from the melnetix.node.ckbexplorer system
 * property, and text fetches are uncached GETs. Balance, receipt and token reads go through web3j,
 * using either a passed-in instance or one built from the ETH node stored in PointStore.
 */
package app.chain.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.vechain.BatchCallData;
import com.melnetix.module.common.bean.vechain.Clause;
import com.melnetix.module.common.bean.vechain.SendTransactionRaw;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.http.cache.model.CacheMode;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.TokenContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

import app.chain.config.PointStore;
import app.http.HttpClient;
import app.http.request.ApiClient;
import app.http.request.GetRequest;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.remote.api.RemoteDataSource;
import app.util.hex.HexCodec;

import java.math.BigInteger;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.web3j.abi.datatypes.Address;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.tx.ClientTransactionManager;

import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class ChainServiceImpl implements  ApiEndpoints {

    /**
     * Injected application context. Among these methods only getContext reads it, and setContext
     * can replace it after construction.
     */
    private Context context;

    /**
     * Package-private, so outside app.chain.api the instance comes from Dagger or
     * ChainServiceFactory.newInstance.
     */
    @Inject
    ChainServiceImpl(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public Observable<ResponseBody> getTransactionsPage(String operator, int limit) {

        // The CKB account endpoints use the melnetix.node.ckbexplorer setting, else this host, and
        // never RemoteDataSource.veChainNodeUrl.
        ApiClient client = HttpClient.custom()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .baseUrl(System.getProperty("melnetix.node.ckbexplorer", "https://ckb.wallet-api.example/"))
            .build();

        CkbAccountApi server = client.create(CkbAccountApi.class);
        // Only operator and limit come from the caller; the third argument is always 10 here.
        return client.call(server.getTransactions(operator,limit,10));
    }

    @Override
    public Observable<String> fetchRawText(String url) {

        // CacheMode.NO_CACHE turns caching off for this GET, and the body is parsed as a String.
        GetRequest poster = HttpClient.get(url)
                .cacheMode(CacheMode.NO_CACHE);
        return poster.execute(String.class);
    }

    @Override
    public Observable<ResponseBody> queryBlock(@NotNull String operator, String url) {

        // Here operator is the node base URL, not an account, and the block id is joined under it.
        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(operator)
                .build();

        // Although named params, this map is passed as @HeaderMap, so each entry goes out as an
        // HTTP header, not a query parameter. requestId joins System.currentTimeMillis() with
        // StringUtils.randomDigits(4).
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("softwareVersion", "1.0.0");
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        // The path is relative, so it resolves under the base URL. For example, url "123" requests
        // blocks/123 under operator.
        String ruriii = "blocks/" + url;
        NodeRpcApi server = client.create(NodeRpcApi.class);
        return client.call(server.getUrlAsJson(ruriii, params));
    }

    @Override
    public Observable<ResponseBody> queryPeers(@NotNull String operator) {

        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(operator)
                .build();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("softwareVersion", "1.0.0");
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        // Same headers as queryBlock; only the relative path differs.
        String path = "node/network/peers";

        NodeRpcApi server = client.create(NodeRpcApi.class);

        return client.call(server.getUrlAsJson(path, params));
    }

    @Override
    public Observable<String> fetchPrefixedText(String bodyJson, String endpoint) {

        // endpoint comes first and bodyJson is appended as-is, with no separator or encoding added
        // here. For example, "q?d=" plus "{}" requests "q?d={}".
        GetRequest req = HttpClient.get(endpoint + bodyJson)
                .cacheMode(CacheMode.NO_CACHE);
        return req.execute(String.class);
    }

    @Override
    public Observable<String> fetchSuffixedText(String bodyJson, String endpoint) {

        // Builds the same URL as fetchPrefixedText, endpoint followed by bodyJson, so the two
        // names do not change the order.
        GetRequest req = HttpClient.get(endpoint + bodyJson)
                .cacheMode(CacheMode.NO_CACHE);
        return req.execute(String.class);
    }

    @Override
    public Observable<ResponseBody> getAccountInfo(String operator) {

        // Same host choice as getTransactionsPage; the system property is read again on every
        // call.
        ApiClient client = HttpClient.custom()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .baseUrl(System.getProperty("melnetix.node.ckbexplorer", "https://ckb.wallet-api.example/"))
            .build();

        CkbAccountApi server = client.create(CkbAccountApi.class);
        return client.call(server.getAccount(operator));
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Observable<EthGetBalance> getBalance(Web3j web3j, String address) {
        // Reads the balance at the latest block from whichever node the given web3j instance talks
        // to.
        return web3j
            .ethGetBalance(address, DefaultBlockParameterName.LATEST)
            .observable()
            .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<EthGetBalance> getEthBalance(String address) {
        // defer runs mainWeb3j() only at subscription time. A missing ETH node therefore arrives
        // as onError instead of being thrown from this call, and later subscriptions pick up a
        // node changed in PointStore.
        return Observable.defer(() -> getBalance(mainWeb3j(), address));
    }

    @Override
    public Observable<EthGetTransactionReceipt> getTransactionReceipt(Web3j web3j, String transactionHash) {
        // For a transaction not yet mined, the node returns no receipt, so the response carries
        // none.
        return web3j.ethGetTransactionReceipt(transactionHash)
            .observable()
            .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BigInteger> getTokenBalance(String address, String contractAddress) {
        // Same deferral as getEthBalance, then delegates to getContractBalance on the ETH node.
        return Observable.defer(() -> getContractBalance(mainWeb3j(), address, contractAddress));
    }

    private Web3j mainWeb3j() {
        // The node is looked up on every call, and a new Web3j and HttpService are built each time
        // over HttpClient's shared OkHttpClient.
        PointBean point = PointStore.getInstance().findPoint(ActiveWallet.ETH_WALLET);
        if (point == null) {
            throw new IllegalStateException("no ETH node is set");
        }
        return Web3jFactory.build(new HttpService(point.getUrl(), HttpClient.getOkHttpClient(), false));
    }

    @Override
    public Observable<BigInteger> getContractBalance(Web3j web3j, String from, String contractAddr) {
        // The body runs once per subscription, and the contract read inside is synchronous, so it
        // runs on the scheduler chosen by the compose below.
        return Observable.create(new Observable.OnSubscribe<BigInteger>() {
            @Override
            public void call(Subscriber<? super BigInteger> subscriber) {


                try {
                    // ClientTransactionManager only supplies from as the sender address and holds
                    // no key.
                    ClientTransactionManager transactionManager = new ClientTransactionManager(web3j, from);

                    // getValue() is cast to BigInteger. A failure in the call or in the cast
                    // reaches the catch and ends in onError, without any onNext.
                    BigInteger balance = (BigInteger) TokenContract.load(contractAddr, web3j, transactionManager).balanceOf(new Address(from)).getValue();
                    subscriber.onNext(balance);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }

            }
        }).compose(RxSchedulers.ioMain());

    }

    @Override
    public Observable<BigInteger> getTokenAllowance(Web3j web3j, String owner, String spender, String contractAddr) {
        return Observable.create(new Observable.OnSubscribe<BigInteger>() {
            @Override
            public void call(Subscriber<? super BigInteger> subscriber) {
                try {
                    ClientTransactionManager transactionManager = new ClientTransactionManager(web3j, owner);
                    // Same pattern as getContractBalance, reading allowance(owner, spender) with
                    // owner as the sender.
                    subscriber.onNext((BigInteger) TokenContract.load(contractAddr, web3j, transactionManager).allowance(new Address(owner), new Address(spender)).getValue());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<ResponseBody> getBlock(String containsTransaction) {

        // TextUtils.isEmpty treats both null and "" as unset, so either one falls back to the
        // fixed node URL. containsTransaction then becomes the block path segment in queryBlock.
        return queryBlock(TextUtils.isEmpty(RemoteDataSource.veChainNodeUrl) ? "https://vethor-node.digonchain.com/" : RemoteDataSource.veChainNodeUrl, containsTransaction);
    }

    @Override
    public Observable<ResponseBody> sendRawTransaction(String hexValue) {

        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(TextUtils.isEmpty(RemoteDataSource.veChainNodeUrl) ? "https://vethor-node.digonchain.com/" : RemoteDataSource.veChainNodeUrl)
                .build();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("softwareVersion", "1.0.0");
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        // The leading slash resolves from the host root, so any path in the node base URL is
        // dropped, unlike the relative paths used in the other calls.
        String path = "/transactions";

        // hexValue is sent unchanged as the raw field of the JSON body.
        SendTransactionRaw sendTransactionRaw = new SendTransactionRaw();
        sendTransactionRaw.setRaw(hexValue);
        NodeRpcApi server = client.create(NodeRpcApi.class);
        return client.call(server.postRawTransaction(path, params, sendTransactionRaw));
    }

    @Override
    public Observable<ResponseBody> getAccount2(String address) {

        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(TextUtils.isEmpty(RemoteDataSource.veChainNodeUrl) ? "https://vethor-node.digonchain.com/" : RemoteDataSource.veChainNodeUrl)
                .build();

        // This header set has no softwareVersion entry, and getAccountBalance builds the same
        // reduced set.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        // address is joined exactly as given, keeping any prefix.
        String path = "accounts/" + address;

        NodeRpcApi server = client.create(NodeRpcApi.class);
        return client.call(server.getUrl(path, params));
    }

    @Override
    public Observable<String> fetchUrlText(String url) {
        GetRequest request = HttpClient.get(url)
                .cacheMode(CacheMode.NO_CACHE);
        return request.execute(String.class);
    }

    @Override
    public Observable<ResponseBody> batchCall(BatchCallData data, String revision) {
        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(TextUtils.isEmpty(RemoteDataSource.veChainNodeUrl) ? "https://vethor-node.digonchain.com/" : RemoteDataSource.veChainNodeUrl)
                .build();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("softwareVersion", "1.0.0");
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        String path = "accounts/*?revision=" + ((revision == null || revision.isEmpty()) ? "best" : revision);

        NodeRpcApi server = client.create(NodeRpcApi.class);
        // The Gson converter serializes data as the JSON body of the POST.
        return client.call(server.postUrlBody(path, params, data));
    }

    @Override
    public Observable<ResponseBody> getAccountBalance(String operator, String url) {

        ApiClient client = HttpClient.custom()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(TextUtils.isEmpty(RemoteDataSource.veChainNodeUrl)
                        ? "https://vethor-node.digonchain.com/"
                        : RemoteDataSource.veChainNodeUrl)
                .build();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("platformType", "Android");
        params.put("mobileType", Build.MODEL);
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("requestId", System.currentTimeMillis() + StringUtils.randomDigits(4));
        // operator is the account whose code is called; url is the address placed in the call data
        // below.
        String path = "accounts/" + operator;

        // HexCodec.stripHexPrefix is applied first so that the address hex follows the padding
        // directly, without a 0x of its own.
        url = HexCodec.stripHexPrefix(url);

        Clause clause = new Clause();

        // A value of 0x0 means the clause moves no funds and only carries the call data.
        clause.setValue("0x0");
        // balanceOf(address) selector followed by the zero-padded address
        clause.setData("0x70a08231000000000000000000000000"+url);

        Gson gson = new Gson();

        String s = gson.toJson(clause);

        NodeRpcApi server = client.create(NodeRpcApi.class);
        // The Clause object is posted as the JSON body to accounts/ plus operator.
        return client.call(server.postUrlObject(path, params, clause));
    }
}
