/*
 * Declares asynchronous Ethereum queries that return RxJava Observables: token and account
 * balances, token allowance and transaction receipts. Most methods take the Web3j client as an
 * argument, while getTokenBalance and getEthBalance leave the choice of client to the
 * implementation.
 */
package wallet.eth.service;

import rx.Observable;

import java.math.BigInteger;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;

public interface Web3Service {

    /**
     * 查询币余额
     */
    Observable<BigInteger> getTokenBalance(String target, String cast);

    /**
     * 获取账户余额
     */
    Observable<EthGetBalance> getBalance(Web3j web3j, String address);

    /**
     * 获取合约中相应的余额
     */
    Observable<BigInteger> getContractBalance(Web3j web3j, String address, String contractAddress);

    /**
     * 获取 token 授权的额度
     */
    Observable<BigInteger> getTokenAllowance(Web3j web3j, String owner, String spender, String contractAddress);

    /**
     * 获取交易哈希中的交易详情
     */
    Observable<EthGetTransactionReceipt> getTransactionReceipt(Web3j web3j, String hash);

    /**
     * Native balance of an address; unlike getBalance, it takes no Web3j argument.
     */
    Observable<EthGetBalance> getEthBalance(String address);
}
