/*
 * Queries an Ethereum node over HTTP through web3j, using the node stored in PointStore under id
 * 1. The constructor builds the client. getWeb3j tries again whenever the client is still null, so
 * a node stored after construction can still be picked up. getTokenBalance and getEthBalance get
 * their client through getWeb3j and run on the worker scheduler from RxSchedulers.
 */
package wallet.eth.service;

import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.TokenContract;

import app.chain.config.PointStore;
import com.melnetix.module.common.http.rx.RxSchedulers;

import rx.Observable;
import rx.Subscriber;

import java.math.BigInteger;

import org.web3j.abi.datatypes.Address;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.ClientTransactionManager;

public class Web3ServiceImpl implements Web3Service {
    /**
     * Package-private, and it stays null while no node is stored under id 1. Read it through
     * getWeb3j rather than directly.
     */
    Web3j web3j;

    public Web3ServiceImpl() {
        initWeb3();
    }

    private void initWeb3() {
        PointBean mainPoint = PointStore.getInstance().findPoint(1);
        // With no stored node, the client is left null instead of being built from a missing URL.
        if(mainPoint!=null){
            web3j = Web3jFactory.build(new HttpService(mainPoint.getUrl()));
        }

    }

    @Override
    public Observable<BigInteger> getTokenBalance(String target, String cast) {
        return Observable.create(new Observable.OnSubscribe<BigInteger>() {
            @Override
            public void call(Subscriber<? super BigInteger> subscriber) {
                try {
                    // The target address serves both as the manager's from-address and as the
                    // owner passed to balanceOf.
                    ClientTransactionManager manager = new ClientTransactionManager(getWeb3j(), target);
                    // Any exception from loading the contract or from the balance call is caught
                    // below and sent through onError, rather than escaping call.
                    subscriber.onNext((BigInteger) TokenContract.load(cast, getWeb3j(), manager)
                            .balanceOf(new Address(target)).getValue());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxSchedulers.workerScheduler());
    }

    @Override
    public Observable<EthGetBalance> getBalance(Web3j web3j, String address){
        return null;
    }

    @Override
    public Observable<BigInteger> getContractBalance(Web3j web3j, String address,
                                            String contractAddress) {
        return null;
    }

    @Override
    public Observable<BigInteger> getTokenAllowance(Web3j web3j, String owner, String spender,
                                           String contractAddress) {
        return null;
    }

    @Override
    public Observable<EthGetTransactionReceipt> getTransactionReceipt(Web3j web3j,
                                                             String hash) {
        return null;
    }

    /**
     * Calls initWeb3 again on each call while the client is null, so the result can still be null
     * if no node is stored.
     */
    public Web3j getWeb3j(){
        if(web3j==null)
            initWeb3();
        return web3j;
    }

    @Override
    public Observable<EthGetBalance> getEthBalance(String address) {
        // Like getTokenBalance, a null client is reported through onError.
        Web3j client = getWeb3j();
        if (client == null) {
            return Observable.error(new IllegalStateException("No node stored under id 1"));
        }
        // LATEST reads the balance as of the newest block the node knows.
        return client.ethGetBalance(address, DefaultBlockParameterName.LATEST)
                .observable()
                .compose(RxSchedulers.workerScheduler());
    }
}
