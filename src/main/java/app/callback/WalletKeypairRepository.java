package app.callback;

import com.melnetix.module.common.bean.eos.account.WalletKeypairBean;

/**
 * Keypair storage. Lookups go by account and chain name, or by address. saveWallet may throw any
 * checked exception.
 */
public interface WalletKeypairRepository {
    /**
     * 查询钱包密钥
     * @param accountName
     * @param chainName
     * @return
     */
    rx.Observable<WalletKeypairBean> getWalletKeypair(String accountName, String chainName);

    /**
     * 保存钱包密钥
     * @param accountName
     * @param chainName
     * @param privateKey
     * @param password
     */
    void saveWallet(String accountName, String chainName, String privateKey, String password) throws Exception;

    rx.Observable<WalletKeypairBean> getWalletKeypairByAddress(String address);
}
