package com.melnetix.module.main.ui.fragment.neo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.neo.NeoAccountAssets;
import com.melnetix.module.common.bean.neo.NeoTransactionBean;
import com.melnetix.module.common.bean.neo.NeoTransactionRecordByPage;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.http.rx.RxSchedulers;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.neoutils.NeoWalletHelper;
import com.melnetix.module.common.neoutils.api.NeoAPI;
import com.melnetix.module.common.utils.SharedPrefsUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import neoutils.Wallet;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the NEO wallet screen: the account's balances, its unclaimed GAS, the GAS claim
 * (the NEO balance sent to the wallet's own address, which makes the generated GAS claimable) and
 * the transaction history, synced page by page into the wallet's transaction records.
 */
public class NeoClaimPresenter<V extends NeoWalletContract.NeoWalletView> extends WalletPresenter<V>
        implements NeoWalletContract.NeoWalletPresenter<V> {

    private static final String TOTAL_PAGE_KEY = "NEOTRANSACTIONTOTALPAGE";
    private static final String CURRENT_PAGE_KEY = "NEOTRANSACTIONCURRENTPAGE";
    private static final String ABSTRACTS_URL = "https://api.neoscan.io/api/main_net/v1/get_address_abstracts/";
    private static final String NEO_ASSET = "c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b";
    private static final String GAS_ASSET = "602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private int totalPage = 1;
    private int currentPage = 1;
    private boolean fullLoad;

    @Inject
    public NeoClaimPresenter(Context context, WalletApi api, PluginProvider plugins) {
        super(context, api, plugins);
    }

    @Override
    public void loadAccount(String address) {
        if (getDataManager() == null || !isViewAttached() || TextUtils.isEmpty(address)) {
            return;
        }
        subscriptions.add(applyRxSchedulers(getDataManager().getNeoAccountAssets(address))
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        NeoAccountAssets assets = new Gson().fromJson(s, NeoAccountAssets.class);
                        if (assets != null && assets.getBalance() != null && isViewAttached()) {
                            getView().returnAccountState(assets);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }
                }));
    }

    /**
     * Asks the node for the GAS that the active wallet can claim and shows it with 8 decimals.
     */
    public void fetchClaimableGas() {
        final NeoWalletInfoBean wallet = getActiveNeoWallet();
        if (wallet == null || !isViewAttached()) {
            return;
        }
        subscriptions.add(Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                JsonArray params = new JsonArray();
                params.add(wallet.getAddress());
                JsonElement result = callNode("getunclaimedgas", params);
                String unclaimed = result.isJsonObject() ? result.getAsJsonObject().get("unclaimed").getAsString()
                        : result.getAsString();
                return new BigDecimal(unclaimed).setScale(8, BigDecimal.ROUND_DOWN).toPlainString();
            }
        }).compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String amount) {
                        if (isViewAttached()) {
                            getView().showUnclaimAmount(amount);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }
                }));
    }

    @Override
    public void initPages() {
        totalPage = (Integer) SharedPrefsUtils.getPreference(getContext(), TOTAL_PAGE_KEY, 1);
        currentPage = (Integer) SharedPrefsUtils.getPreference(getContext(), CURRENT_PAGE_KEY, 1);
        NeoWalletInfoBean wallet = getActiveNeoWallet();
        if (wallet != null) {
            wallet.setTotalPage(totalPage);
            wallet.setCurrentPage(currentPage);
        }
    }

    /**
     * Claims with the wallet restored from its keystore by the password: the NEO amount goes to
     * the wallet's own address. The view is told the result and checks the claim again later.
     */
    @Override
    public void transferWithPassword(final Double amount, String password) {
        final NeoWalletInfoBean neoWallet = getActiveNeoWallet();
        if (neoWallet == null || !isViewAttached()) {
            return;
        }
        if (amount == null || amount <= 0) {
            getView().onClaimResult(false);
            return;
        }
        subscriptions.add(NeoWalletHelper.restoreNeoWalletToPrivateKeyGetWallet(neoWallet.getKeystore(), password)
                .compose(RxSchedulers.<Wallet>io_main())
                .subscribe(new ProgressSubscriber<Wallet>(getContext()) {
                    @Override
                    public void onNext(Wallet wallet) {
                        NeoAPI api = new NeoAPI(getPoint(1).getUrl());
                        api.sendNativeAssetTransaction(wallet, NeoAPI.Asset.NEO, amount, wallet.getAddress(), null,
                                new Function1<Pair<Boolean, ? extends Exception>, Unit>() {
                                    @Override
                                    public Unit invoke(Pair<Boolean, ? extends Exception> result) {
                                        boolean success = Boolean.TRUE.equals(result.getFirst());
                                        if (isViewAttached()) {
                                            getView().onClaimResult(success);
                                            if (success) {
                                                getView().scheduleClaimCheck(5, true);
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        handleError(e, false);
                    }
                }));
    }

    /**
     * Loads one page of the active wallet's history (page 1 is the newest) and remembers it as
     * synced; with reset, the older pages follow down to page 1.
     */
    @Override
    public void loadTransactions(final int page, final boolean reset) {
        final NeoWalletInfoBean wallet = getActiveNeoWallet();
        if (wallet == null || !isViewAttached() || page < 1) {
            return;
        }
        subscriptions.add(fetchPage(wallet.getAddress(), page)
                .compose(RxSchedulers.<NeoTransactionRecordByPage>applySchedulers())
                .subscribe(new BaseSubscriber<NeoTransactionRecordByPage>() {
                    @Override
                    public void onNext(NeoTransactionRecordByPage byPage) {
                        if (byPage == null || !isViewAttached()) {
                            return;
                        }
                        if (byPage.getEntries() != null) {
                            getView().addTransactions(byPage.getEntries());
                        }
                        totalPage = Math.max(1, byPage.getTotal_pages());
                        currentPage = page;
                        SharedPrefsUtils.putPreference(getContext(), TOTAL_PAGE_KEY, totalPage);
                        SharedPrefsUtils.putPreference(getContext(), CURRENT_PAGE_KEY, currentPage);
                        if (reset && page > 1) {
                            loadTransactions(page - 1, true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }
                }));
    }

    @Override
    public void refresh() {
        NeoWalletInfoBean wallet = getActiveNeoWallet();
        if (wallet != null) {
            fetchClaimableGas();
            loadAccount(wallet.getAddress());
        }
    }

    /**
     * Keeps whether the next sync reads every page, and starts it.
     */
    @Override
    public void setLoadingState(boolean fullLoad) {
        this.fullLoad = fullLoad;
        queryLoadableRecords();
    }

    /**
     * Reads the newest page's count of pages and lets the view pick the pages to load.
     */
    public void queryLoadableRecords() {
        NeoWalletInfoBean wallet = getActiveNeoWallet();
        if (wallet == null || !isViewAttached()) {
            return;
        }
        subscriptions.add(fetchPage(wallet.getAddress(), 1)
                .compose(RxSchedulers.<NeoTransactionRecordByPage>applySchedulers())
                .subscribe(new BaseSubscriber<NeoTransactionRecordByPage>() {
                    @Override
                    public void onNext(NeoTransactionRecordByPage byPage) {
                        if (byPage != null && isViewAttached()) {
                            getView().loadPage(Math.max(1, byPage.getTotal_pages()), fullLoad);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        handleError(e, false);
                    }
                }));
    }

    /**
     * Drops the requests still running.
     */
    public void release() {
        subscriptions.clear();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        super.detachView();
    }

    private Observable<NeoTransactionRecordByPage> fetchPage(final String address, final int page) {
        return Observable.fromCallable(new Callable<NeoTransactionRecordByPage>() {
            @Override
            public NeoTransactionRecordByPage call() throws Exception {
                Request request = new Request.Builder().url(System.getProperty("melnetix.node.neoscan", ABSTRACTS_URL) + address + "/" + page).build();
                NeoTransactionRecordByPage byPage;
                try (Response response = buildRpcHttpClient().newCall(request).execute()) {
                    byPage = new Gson().fromJson(response.body().string(), NeoTransactionRecordByPage.class);
                }
                if (byPage != null && byPage.getEntries() != null) {
                    for (int i = byPage.getEntries().size() - 1; i >= 0; i--) {
                        getDataManager().saveTransactionRecord(toRecord(byPage.getEntries().get(i)));
                    }
                }
                return byPage;
            }
        });
    }

    /**
     * An abstracts entry as the wallet's transaction record of its asset (NEO or GAS by asset id).
     */
    private static NeoTransactionRecord toRecord(NeoTransactionBean entry) {
        String asset = entry.getAsset() != null && entry.getAsset().startsWith("0x") ? entry.getAsset().substring(2) : entry.getAsset();
        NeoTransactionRecord record = new NeoTransactionRecord();
        record.setTxid(entry.getTxid());
        record.setBlockNumber(entry.getBlock_height());
        record.setTimestamp(String.valueOf(entry.getTime()));
        record.setFrom(entry.getAddress_from());
        record.setTo(entry.getAddress_to());
        record.setValue(entry.getAmount());
        record.setContractAddress(asset);
        record.setAlias(NEO_ASSET.equals(asset) ? "NEO" : GAS_ASSET.equals(asset) ? "GAS" : asset);
        return record;
    }

    private JsonElement callNode(String method, JsonArray params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("jsonrpc", "2.0");
        body.addProperty("method", method);
        body.add("params", params);
        body.addProperty("id", 1);
        Request request = new Request.Builder().url(getPoint(1).getUrl())
                .post(RequestBody.create(JSON, body.toString())).build();
        OkHttpClient client = buildRpcHttpClient();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            if (reply.has("error") && !reply.get("error").isJsonNull()) {
                throw new IllegalStateException(reply.get("error").toString());
            }
            return reply.get("result");
        }
    }
}
