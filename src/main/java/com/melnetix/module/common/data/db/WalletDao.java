package com.melnetix.module.common.data.db;

import android.util.Pair;

import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthBlockNumberBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;

import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Local storage of the wallet app: wallets of every chain, tokens, contacts, nodes and records.
 */
public interface WalletDao {

    Database getDatabase();

    <T extends BaseWalletAbstract> T findWalletByClass(Class<T> clazz, String address);

    BaseWalletAbstract findWallet(Class<? extends BaseWalletAbstract> clazz, String address);

    <T extends BaseWalletAbstract> List<T> findWalletsByClass(Class<T> clazz);

    List<BtcWalletInfoBean> findBtcWallets(String accountXpubs);

    <T extends BaseWalletAbstract> List<T> findWalletsByClassAndName(Class<T> clazz, String walletName);

    List<BaseWalletAbstract> getWallets(Class<? extends BaseWalletAbstract> clazz);

    boolean saveWallet(Object wallet);

    boolean insertWallet(Object wallet);

    boolean addWallet(Object wallet);

    boolean updateWallet(Object wallet);

    boolean updateAccount(Object account);

    boolean deleteWallet(Object wallet);

    boolean deleteWalletInfo(Object wallet);

    boolean removeWalletInfo(Object wallet);

    boolean removeNeoWallet(Object wallet);

    boolean removeBosWallet(Object wallet);

    boolean deleteNasWallet(Object wallet);

    boolean deleteYasAccount(Object account);

    boolean deleteBosAccount(Object account);

    boolean deleteEosAccount(Object account);

    boolean deleteAccount(Object account);

    boolean removeAccount(Object account);

    <T> Pair<Integer, T> resetActiveWallet(T deletedWallet);

    <T> Pair<Integer, T> switchActiveWallet(T deletedWallet);

    Pair<Integer, ?> resolveActiveWallet(Object deletedWallet);

    <T> Pair<Integer, T> removeWallet(T removedWallet);

    PointBean findPointByIndex(int type);

    PointBean getPoint(int type);

    com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord getBtcTransactionRecord(String hash, Long tmId);

    boolean insertBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record);

    boolean updateBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record);

    boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.ont.OntTransactionRecord record);

    boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord record);

    boolean deleteEthTransaction(EthTransactionRecord record);

    boolean saveAccount(com.melnetix.module.common.data.db.model.telos.TelosAccountBean account);

    List<com.melnetix.module.common.data.db.model.WalletAddressBean> getWalletAddresses(String address, int type);

    boolean addWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress);

    boolean removeWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress);

    List<ContactAddressBean> getContactAddresses(String type, String blockchain);

    List<TokenRecordBean> getDappHistory(String blockchain);

    EosKeysInfoBean findKeyInfo(String accountName, String publicKey);

    boolean deleteContact(ContactAddressBean contact);

    void clearDappCache();

    PointBean getNode(int type);

    PointBean getPointById(int type);

    PointBean getPointByWalletType(int type);

    List<PointBean> findPointsByType(int type);

    PointBean findPointByKeys(int type, String url, String info);

    PointBean findPoint(String url, String port);

    boolean checkPointsChanged(List<PointBean> points);

    boolean savePoint(PointBean point);

    boolean updatePoint(PointBean point);

    boolean removePoint(String url);

    boolean saveTokenMarket(TokenMarketBean tokenMarket);

    boolean updateTokenMarket(TokenMarketBean tokenMarket);

    boolean insertTokenMarket(TokenMarketBean tokenMarket);

    boolean insertTokenMarkets(List<TokenMarketBean> tokenMarkets);

    boolean saveTokenMarkets(List<TokenMarketBean> tokenMarkets);

    boolean saveTokens(List<TokenMarketBean> tokenMarkets);

    boolean deleteTokenMarket(TokenMarketBean tokenMarket);

    boolean deleteTokenMarkets(List<TokenMarketBean> tokenMarkets);

    List<TokenMarketBean> findTokenMarketsByPosition(Long tmId, int type);

    List<TokenMarketBean> findTokenMarketsByPoint(Long tmId, int type, PointBean point);

    List<TokenMarketBean> queryTokenMarkets(Long tmId, int type, String address);

    List<TokenMarketBean> queryTokens(int type, String symbol);

    List<TokenMarketBean> findTokenMarketsByAddress(Long tmId, int type, String address);

    List<ContactAddressBean> findContactsByNameAndAddress(String nameOrAddress, String blockchain);

    List<ContactAddressBean> queryContactsByAddress(String address, String blockchain);

    List<ContactAddressBean> getContactsByBlockChain(String blockchain);

    List<ContactAddressBean> getMyContacts();

    boolean addContact(ContactAddressBean contact);

    boolean isContactSaved(ContactAddressBean contact);

    boolean insertContact(ContactAddressBean contact);

    boolean recordTransfer(String from, String to, int type);

    boolean saveTransferRecord(String from, String to, int type);

    boolean saveRecentAddress(String from, String to, int type);

    boolean saveTransferAddress(String from, String to, int type);

    boolean addTransferAddress(String from, String to, int type);

    boolean addTransferRecord(String from, String to, int type);

    boolean existsWallet(String from, String to, int type);

    boolean updateTransactionStatus(String from, String to, int type);

    List<RecentTrans> findRecentTrans(String from, int type);

    boolean saveEthTransaction(EthTransactionRecord record);

    boolean updateEthTransaction(EthTransactionRecord record);

    EthTransactionRecord findEthTransaction(String tid);

    List<EthTransactionRecord> findEthTransactionsByAddress(String hash);

    List<EthTransactionRecord> findEthTransactions(String address);

    List<EthTransactionRecord> findEthTransactionList(String address);

    List<EthTransactionRecord> getEthTransactionRecords(String address);

    boolean saveTokenTransaction(TokenTransactionRecord record);

    boolean updateTokenTransaction(TokenTransactionRecord record);

    boolean deleteTokenTransaction(TokenTransactionRecord record);

    TokenTransactionRecord findLatestTokenTransaction(String tid);

    List<TokenTransactionRecord> findTokenTransactionsByPair(String address, String contractAddress);

    List<TokenTransactionRecord> findPendingTokenTransactions(String address);

    List<TokenTransactionRecord> findPendingTokenTransactions(String address, String contractAddress);

    List<TokenTransactionRecord> getTokenTransactionRecords(String address);

    EthBlockNumberBean findBlockNumber(String address, String contract);

    boolean saveBlockNumber(EthBlockNumberBean blockNumber);

    boolean insertBlockNumber(EthBlockNumberBean blockNumber);

    boolean deleteBlockNumber(EthBlockNumberBean blockNumber);

    IdentityDb getIdentity();

    IdentityDb getIdentityDb();

    IdentityDb getCurrentIdentity();

    boolean saveIdentity(IdentityDb identity);

    boolean saveIdentityDb(IdentityDb identity);

    WhiteListWalletConfig findWhiteList(String address);

    WhiteListWalletConfig getWhiteListWalletConfig(String address);

    boolean saveEosKeys(EosKeysInfoBean keys);

    boolean updateEosKeys(EosKeysInfoBean keys);

    List<EosKeysInfoBean> findEosKeyList(String accountName);

    boolean deleteEosKeys(EosKeysInfoBean keys);

    boolean saveSoltaRixKeys(SoltaRixKeysInfoBean keys);

    List<SoltaRixKeysInfoBean> findSoltaRixKeyList(String accountName);

    boolean deleteSoltaRixKeys(SoltaRixKeysInfoBean keys);

    EthTransactionRecord findEthTransactionByHash(String from, String to, String hash, String contractAddress);

    TokenTransactionRecord findTokenTransactionByHash(String from, String to, String hash, String contractAddress);

    ExchangeBean findExchangeByName(String name);

    boolean saveExchange(ExchangeBean exchange);

    List<ExchangeBean> findAllExchanges();

    boolean saveProduct(ProductBean product);

    ProductBean findProduct(String address, String productId);

    boolean saveApproveHash(ApproveHashBean approveHash);

    boolean removeApproveHash(ApproveHashBean approveHash);

    List<ApproveHashBean> queryApproveHashes(String chainAddress, String chainType, String tokenContractAddress);

    boolean saveNotice(NoticeBean notice);

    boolean checkNotice(String noticeId, int walletType);

    boolean saveAccountItem(SimpleContactBean item);

    List<SimpleContactBean> findAccountItems(String name);

    List<SimpleContactBean> findWalletRecords(String name, String address);

    boolean saveDappRecord(SimpleContactBean item);

    List<SimpleContactBean> getDappRecords(String name);

    boolean saveTokenRecords(List<TokenRecordBean> records);

    <T> Pair<Integer, T> removeWalletAndGetNext(T removedWallet);

    <T> Pair<Integer, T> removeBosWalletAndSelectNext(T removedWallet);

    <T> Pair<Integer, T> deleteWalletWithResult(T removedWallet);

    <T> Pair<Integer, T> findNextWallet(T removedWallet);

    <T> Pair<Integer, T> switchToNextWallet(T removedWallet);

    <T> Pair<Integer, T> removeWalletResult(T removedWallet);

    boolean saveNasWallet(Object wallet);

    List<EthTransactionRecord> findPendingEthTransactions(String address);

    List<EthTransactionRecord> fetchEthTransactionsPage(String address, int pageIndex, int size);

    List<TokenTransactionRecord> findTokenTransactionsPage(String address, String contractAddress, int pageIndex, int size);

    List<com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord> findNeoTransactionsPage(String address, String contractAddress, int pageIndex, int size);

    List<com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord> findBtcTransactionsPage(com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean wallet, String alias, int pageIndex, int size);

    boolean deleteWhiteListConfig(WhiteListWalletConfig config);

    boolean updateWhiteListWalletConfig(WhiteListWalletConfig config);

    List<ExchangeBean> findExchanges(int status);

    void updateExchanges(List<ExchangeBean> exchanges);

    void deleteExchanges(List<ExchangeBean> exchanges);

    void updateTokenMarkets(List<TokenMarketBean> tokenMarkets);

    void updateAll(List<PointBean> points);

    void removeWalletData(String address);

    void updateWalletIndex(String address, String nonce, int type);

    List<org.apache.commons.lang3.tuple.Pair<com.melnetix.module.common.bean.configs.BlockChainBean, List<BaseWalletAbstract>>> findBlockChainWallets(String blockSystem, String blockChain);
}
