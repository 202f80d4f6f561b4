/*
 * Drives the ONT wallet screen through an OntContract.View2. It fetches the native asset bean,
 * OEP-4 token balances, the unclaimed ONG amount and pages of transactions from the node config,
 * parses the JSON replies with Gson and hands the results to the view. Every entry point except
 * queryBalance returns early when getNodeConfig() is null, and each success callback checks that a
 * view is still attached before calling it. claimGas loads the wallet account, then builds, signs
 * and submits a withdraw-ONG transaction. Separately, loadAssets with isClaim set stores the
 * current nonce, both in the nonce field and through saveOntNonce, and turns claiming off in the
 * view.
 */
package com.melnetix.module.main.ui.fragment.ont;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.ontio.OntSdk;
import com.github.ontio.core.transaction.Transaction;
import com.github.ontio.sdk.exception.SDKException;
import com.github.ontio.sdk.wallet.Account;
import com.github.ontio.smartcontract.nativevm.Ong;
import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.ont.OntAssetBean;
import com.melnetix.module.common.bean.ont.OntResultBean;
import com.melnetix.module.common.bean.ont.OntTransactionOriginalBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.utils.ont.OntWalletHelper;

import app.wallet.AppDataManager;
import com.melnetix.module.common.utils.AppConfigUtils;
import app.remote.api.WalletApi;

import rx.Observable;
import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;

public class OntPresenter<V extends OntContract.View2> extends WalletPresenter<V>
        implements OntContract.Presenter<V> {

    /**
     * Starts as "0". loadAssets overwrites it with getOntNonce for the active address when isClaim
     * is set and the page request succeeds, then parses it for saveOntNonce.
     */
    private String nonce = "0";

    @Inject
    public OntPresenter(Context context, WalletApi api, PluginProvider plugins) {
        super(context, api, plugins);
    }

    /**
     * The only effect is passing TimeUtils.getServerTimeOffset for this address to
     * setClaimProgress, and only while a view is attached; getNodeConfig() is not checked here.
     */
    @Override
    public void queryBalance(String address) {
        if (isViewAttached()) {
            getView().setClaimProgress(TimeUtils.getServerTimeOffset(getContext(), address));
        }
    }

    /**
     * Fetches the raw asset JSON for the active wallet's address; nothing is requested when no
     * view is attached or there is no active wallet.
     */
    public void loadOntAssets() {
        if (getNodeConfig()==null){
            return;
        }
        if (isViewAttached()) {
            ActiveWallet activeWallet = getActiveWalletInfo();
            if (activeWallet != null) {
                String address = activeWallet.getAddress();
                applyRxSchedulers(getNodeConfig().getOntAsset(address))
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                // An empty or null reply is ignored without calling the view.
                                if (!TextUtils.isEmpty(s)) {
                                    OntAssetBean ontAsset = new Gson().fromJson(s, OntAssetBean.class);
                                    BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                                    if (walletAbstract != null) {
                                        // The reply is shown only if the wallet held by
                                        // AppDataManager still has the requested address, ignoring
                                        // case, so a reply that arrives after the user switched
                                        // wallets is dropped instead of landing on the new
                                        // wallet's screen.
                                        if (walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                            if (isViewAttached()) {
                                                getView().returnOntAsset(ontAsset);
                                            }

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                handleError(e, false);
                            }
                        });
            }
        }
    }

    /**
     * Returns 1 when there is no node config, no attached view or no active ONT wallet; otherwise
     * returns the node config's last claim time for that wallet's address.
     */
    @Override
    public long getLastClaimTime() {
        if (getNodeConfig()==null){
            return 1;
        }
        if (isViewAttached() && this.getActiveOntWallet() != null) {
            return getNodeConfig().getOntLastClaimTime(getActiveOntWallet().getAddress());
        }
        return 1;
    }

    /**
     * 获取未提取的ONG
     */
    @Override
    public void refreshBalances() {
        if (getNodeConfig()==null){
            return;
        }
        // Besides an attached view, an active wallet with a non-null address is required, while
        // the request itself uses the address from getActiveWalletInfo().
        if (isViewAttached() && getNodeConfig()!=null && getNodeConfig().getActiveWallet()!=null && getNodeConfig().getActiveWallet().getAddress()!=null) {
            applyRxSchedulers(getNodeConfig().getUnboundOng(getActiveWalletInfo().getAddress()))
                    .subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)){
                                OntResultBean result = new Gson().fromJson(s, OntResultBean.class);
                                // Only a reply with error 0 and desc exactly "SUCCESS" is used;
                                // any other reply produces no view call.
                                if (result!=null&&result.getError()==0&&android.text.TextUtils.equals("SUCCESS",result.getDesc())){
                                    String beOngAmount  =    result.getResult();
                                    // The result string is divided by 10^9 to 8 decimal places
                                    // with HALF_DOWN: "1234567890" becomes 1.23456789, and "5"
                                    // becomes 0.000000005, an exact half that rounds down to
                                    // 0.00000000.
                                    BigDecimal totalBalance = new BigDecimal(beOngAmount)
                                            .divide(new BigDecimal(1000000000), 8, RoundingMode.HALF_DOWN);
                                    if (isViewAttached()){
                                        getView().showUnclaimedAmount(totalBalance.toPlainString());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(ApiException e) {
                            handleError(e, false);
                        }
                    });
        }
    }

    /**
     * 领取ONG
     * @param pass 钱包密码
     */
    @Override
    public void claimGas(Double amount, String pass) {
        if (getNodeConfig()==null){
            return;
        }
        if (isViewAttached()) {
           // The chain runs in order: getWalletAccount emits the stored Account for this address,
           // flatMap turns it into a signed transaction submitted through the node config, and the
           // ProgressSubscriber receives the node's reply.
           String address = getActiveWalletInfo().getAddress();
            applyRxSchedulers(OntWalletHelper.getWalletAccount(getContext(), address)
                    .flatMap(new Func1<Account, Observable<String  >>() {
                        @Override
                        public Observable<String> call(Account account) {
                            if (account != null) {
                                try {
                                    OntSdk ontSdk = OntSdk.getInstance();
                                    // The shared OntSdk instance is pointed at the dapp node URL
                                    // on every claim, before the ONG contract object is taken from
                                    // it.
                                    ontSdk.setRestful(AppConfigUtils.getDappNodeUrl());
                                    Ong ong = ontSdk.nativevm().ong();
                                    // amount times 10^9, with any fraction beyond that dropped, is
                                    // parsed by Long.valueOf. For example, 0.5 becomes 500000000.
                                    Long payerAmount =
                                            Long.valueOf(String.valueOf(BigDecimal.valueOf(amount).multiply(new BigDecimal(1000000000)).setScale(0, RoundingMode.DOWN).toPlainString()));
                                    // Gas limit 20000 and gas price 2500 are the same for every
                                    // claim; the limit is parsed from its string form with
                                    // Long.valueOf.
                                    String gasLimit = "20000";
                                    long gasPrice = 2500;
                                    // The active address fills all three address arguments of
                                    // makeWithdrawOng.
                                    Transaction tx =
                                            ong.makeWithdrawOng(address, address, payerAmount, address, Long.valueOf(gasLimit), gasPrice);
                                    // signTx uses the wallet password and the account's salt, and
                                    // its returned transaction replaces tx before serialization to
                                    // hex.
                                    tx =ontSdk.signTx(tx,address,pass,account.getSalt());
                                    String reString =  tx.toHexString();
                                    // The hex string is submitted through sendOntTransaction with
                                    // false as the second argument, and its emitted reply becomes
                                    // the chain's output.
                                    return getNodeConfig().sendOntTransaction(reString, false);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                    return Observable.error(e);
                                } catch (SDKException e) {
                                    e.printStackTrace();
                                    return Observable.error(e);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return Observable.error(e);
                                }
                            }
                            // A null account ends here, and the mapping returns null.
                            return null;
                        }
                    }))
                    .subscribe(new ProgressSubscriber<String>(getContext()){
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)){
                                OntResultBean bean =
                                        new Gson().fromJson(s, OntResultBean.class);
                                // Only error 0 with desc "SUCCESS" calls onClaimResult(true); any
                                // other reply calls nothing, so onClaimResult(false) is not sent
                                // from this class.
                                if (bean!=null&&bean.getError()==0&&android.text.TextUtils.equals("SUCCESS",bean.getDesc())){
                                    if (isViewAttached()){
                                        getView().onClaimResult(true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // super.onError runs first, then handleError with false, the same flag
                            // every other callback in this class passes.
                            super.onError(e);
                            handleError(e, false);
                        }
                    });
        }
    }

    /**
     * Requests one balance per token whose subType is exactly "OEP-4", each as its own
     * subscription, so the view receives results one token at a time. Other tokens are skipped,
     * and an empty list sends no request.
     */
    public void loadOepAssets(List<TokenMarketBean> tokenList) {
        if (getNodeConfig()==null){
            return;
        }
        if (isViewAttached()){
            ActiveWallet activeWallet = getActiveWalletInfo();
            if (activeWallet != null){
                String address = activeWallet.getAddress();
                for (int i = 0; i < tokenList.size(); i++) {
                    if (TextUtils.equals(tokenList.get(i).getSubType(), "OEP-4")) {
                        applyRxSchedulers(getNodeConfig().getOep4Balance(tokenList.get(i), address))
                                .subscribe(new BaseSubscriber<TokenMarketBean>() {
                                    @Override
                                    public void onNext(TokenMarketBean s) {
                                        if (s != null) {
                                            BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                                            if (walletAbstract != null) {
                                                // Same guard as for the asset bean: the result is
                                                // dropped if AppDataManager's wallet no longer has
                                                // the requested address.
                                                if (walletAbstract.getAddress().equalsIgnoreCase(address)) {
                                                    if (isViewAttached()) {
                                                        getView().returnOepAsset(s);
                                                    }

                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        handleError(e, false);
                                    }
                                });

                    }
                }
            }
        }

    }

    /**
     * Fetches page number page of the active wallet's ONT transactions; with isClaim true, a
     * successful reply also refreshes the stored nonce.
     */
    @Override
    public void loadAssets(int page, boolean isClaim) {
        if (getNodeConfig()==null){
            return;
        }
        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().getOntTransactions(getNodeConfig().getActiveWallet().getAddress(),page))
                    .subscribe(new BaseSubscriber<String>(getContext()) {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                Gson gson = new Gson();
                                Log.i("lllbbb", "onNext: ONT  "+page+"---------"+s);
                                OntTransactionOriginalBean result = gson.fromJson(s,
                                        OntTransactionOriginalBean.class);
                                // Success requires code 0 and msg exactly "SUCCESS".
                                if (result.getCode() == 0 && android.text.TextUtils.equals(result.getMsg(), "SUCCESS")) {
                                    if (isClaim){
                                        // The nonce is read from the node config for the active
                                        // address, the view's claim flag is cleared, and the nonce
                                        // is saved as an int while the field keeps the string
                                        // form.
                                        nonce = getNodeConfig().getOntNonce(getNodeConfig().getActiveWallet().getAddress());
                                        if (isViewAttached() ) getView().setCanClaim(false);
                                        // Integer.parseInt needs a plain decimal string such as
                                        // "12"; a value like "" or "12a" throws
                                        // NumberFormatException inside onNext.
                                        getNodeConfig().saveOntNonce(Integer.parseInt(nonce));
                                    }



                                }
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            handleError(e, false);
                        }
                    });
        }
    }
}
