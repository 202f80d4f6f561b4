package com.melnetix.module.common.data.db;

import android.text.TextUtils;
import android.util.Pair;

import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.data.db.greendb.ApproveHashBeanDao;
import com.melnetix.module.common.data.db.greendb.BtcWalletInfoBeanDao;
import com.melnetix.module.common.data.db.greendb.ContactAddressBeanDao;
import com.melnetix.module.common.data.db.greendb.DappClickEventDao;
import com.melnetix.module.common.data.db.greendb.EosKeysInfoBeanDao;
import com.melnetix.module.common.data.db.greendb.SoltaRixKeysInfoBeanDao;
import com.melnetix.module.common.data.db.greendb.EthBlockNumberBeanDao;
import com.melnetix.module.common.data.db.greendb.EthTransactionRecordDao;
import com.melnetix.module.common.data.db.greendb.ExchangeBeanDao;
import com.melnetix.module.common.data.db.greendb.NoticeBeanDao;
import com.melnetix.module.common.data.db.greendb.PointBeanDao;
import com.melnetix.module.common.data.db.greendb.ProductBeanDao;
import com.melnetix.module.common.data.db.greendb.RecentTransDao;
import com.melnetix.module.common.data.db.greendb.TokenMarketBeanDao;
import com.melnetix.module.common.data.db.greendb.TokenTransactionRecordDao;
import com.melnetix.module.common.data.db.greendb.WalletDaoSession;
import com.melnetix.module.common.data.db.greendb.WhiteListWalletConfigDao;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import blockchain.config.BlockChainRegistry;

/**
 * WalletDao over the greenDAO session of the wallet database. Every query binds its values as
 * parameters.
 */
@Singleton
public class WalletDataStore implements WalletDao {

    /** Columns that hold a wallet's address, in the order they are looked for. */
    private static final String[] ADDRESS_COLUMNS = {"ADDRESS", "ACCOUNT_NAME", "ROOT_ADDRESS",
            "EOS_ACCOUNT_NAME", "DEVICE_NAME"};

    private final AppDatabase appDatabase;
    private final UpgradeDbHelper upgradeDbHelper;
    private final WalletDaoSession daoSession;

    @Inject
    public WalletDataStore(AppDatabase appDatabase, UpgradeDbHelper upgradeDbHelper) {
        this.appDatabase = appDatabase;
        this.upgradeDbHelper = upgradeDbHelper;
        this.daoSession = appDatabase.getDaoSession();
    }

    public WalletDaoSession getDaoSession() {
        return daoSession;
    }

    public UpgradeDbHelper getUpgradeDbHelper() {
        return upgradeDbHelper;
    }

    @Override
    public Database getDatabase() {
        return appDatabase.getDatabase();
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, ?> daoOf(Class<T> clazz) {
        return (AbstractDao<T, ?>) daoSession.getDao(clazz);
    }

    private static Property propertyOf(AbstractDao<?, ?> dao, String... columns) {
        for (String column : columns) {
            for (Property property : dao.getProperties()) {
                if (column.equals(property.columnName)) {
                    return property;
                }
            }
        }
        return null;
    }

    @Override
    public <T extends BaseWalletAbstract> T findWalletByClass(Class<T> clazz, String address) {
        if (clazz == null || address == null) {
            return null;
        }
        AbstractDao<T, ?> dao = daoOf(clazz);
        Property property = propertyOf(dao, ADDRESS_COLUMNS);
        if (property == null) {
            return null;
        }
        List<T> list = dao.queryBuilder().where(property.eq(address)).limit(1).list();
        if (list.isEmpty()) {
            list = dao.queryBuilder().where(property.like(address)).limit(1).list();
        }
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public BaseWalletAbstract findWallet(Class<? extends BaseWalletAbstract> clazz, String address) {
        return findWalletByClass(clazz, address);
    }

    @Override
    public <T extends BaseWalletAbstract> List<T> findWalletsByClass(Class<T> clazz) {
        if (clazz == null) {
            return new ArrayList<>();
        }
        return daoOf(clazz).loadAll();
    }

    @Override
    public List<BtcWalletInfoBean> findBtcWallets(String accountXpubs) {
        return daoSession.getBtcWalletInfoDao().queryBuilder()
                .where(BtcWalletInfoBeanDao.Properties.accountXpubs.eq(accountXpubs)).list();
    }

    @Override
    public <T extends BaseWalletAbstract> List<T> findWalletsByClassAndName(Class<T> clazz, String walletName) {
        AbstractDao<T, ?> dao = daoOf(clazz);
        Property property = propertyOf(dao, "WALLET_NAME", "ACCOUNT_NAME");
        if (property == null) {
            return new ArrayList<>();
        }
        return dao.queryBuilder().where(property.eq(walletName)).list();
    }

    @Override
    public List<BaseWalletAbstract> getWallets(Class<? extends BaseWalletAbstract> clazz) {
        return new ArrayList<BaseWalletAbstract>(findWalletsByClass(clazz));
    }

    @Override
    public boolean saveWallet(Object wallet) {
        if (wallet == null) {
            return false;
        }
        try {
            daoSession.insertOrReplace(wallet);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean insertWallet(Object wallet) {
        if (wallet == null) {
            return false;
        }
        try {
            daoSession.insert(wallet);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean addWallet(Object wallet) {
        return saveWallet(wallet);
    }

    @Override
    public boolean updateWallet(Object wallet) {
        if (wallet == null) {
            return false;
        }
        try {
            daoSession.update(wallet);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean updateAccount(Object account) {
        return updateWallet(account);
    }

    @Override
    public boolean deleteWallet(Object wallet) {
        if (wallet == null) {
            return false;
        }
        try {
            daoSession.delete(wallet);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteWalletInfo(Object wallet) {
        return deleteWallet(wallet);
    }

    @Override
    public boolean removeWalletInfo(Object wallet) {
        return deleteWallet(wallet);
    }

    @Override
    public boolean removeNeoWallet(Object wallet) {
        return deleteWallet(wallet);
    }

    @Override
    public boolean removeBosWallet(Object wallet) {
        return deleteWallet(wallet);
    }

    @Override
    public boolean deleteNasWallet(Object wallet) {
        return deleteWallet(wallet);
    }

    @Override
    public boolean deleteYasAccount(Object account) {
        return deleteWallet(account);
    }

    @Override
    public boolean deleteBosAccount(Object account) {
        return deleteWallet(account);
    }

    @Override
    public boolean deleteEosAccount(Object account) {
        return deleteWallet(account);
    }

    @Override
    public boolean deleteAccount(Object account) {
        return deleteWallet(account);
    }

    @Override
    public boolean removeAccount(Object account) {
        return deleteWallet(account);
    }

    /**
     * After a wallet is gone: 0 with another wallet of the same kind, 1 with a wallet of another
     * chain, 2 with none left.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Pair<Integer, T> resetActiveWallet(T deletedWallet) {
        if (deletedWallet instanceof BaseWalletAbstract) {
            List<? extends BaseWalletAbstract> same =
                    findWalletsByClass(((BaseWalletAbstract) deletedWallet).getClass());
            for (BaseWalletAbstract wallet : same) {
                if (!isSameWallet(wallet, (BaseWalletAbstract) deletedWallet)) {
                    return new Pair<>(0, (T) wallet);
                }
            }
        }
        BaseWalletAbstract next = findAnyWallet(deletedWallet);
        if (next != null) {
            return new Pair<>(1, (T) next);
        }
        return new Pair<>(2, null);
    }

    @Override
    public <T> Pair<Integer, T> switchActiveWallet(T deletedWallet) {
        return resetActiveWallet(deletedWallet);
    }

    @Override
    public Pair<Integer, ?> resolveActiveWallet(Object deletedWallet) {
        return resetActiveWallet(deletedWallet);
    }

    /**
     * The wallet stays stored; only another wallet is chosen to be active, as after a delete.
     */
    @Override
    public <T> Pair<Integer, T> removeWallet(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    private static boolean isSameWallet(BaseWalletAbstract a, BaseWalletAbstract b) {
        if (a.getId() != null && b.getId() != null) {
            return a.getId().equals(b.getId());
        }
        return TextUtils.equals(a.getAddress(), b.getAddress());
    }

    private BaseWalletAbstract findAnyWallet(Object excluded) {
        for (BlockChainBean chain : BlockChainRegistry.getInstance().getBlockChains()) {
            Class<? extends BaseWalletAbstract> clazz = WalletClassResolver.getWalletClassById(chain.getBlockChainType());
            if (clazz == null || daoSession.getDao(clazz) == null) {
                continue;
            }
            for (BaseWalletAbstract wallet : findWalletsByClass(clazz)) {
                if (!(excluded instanceof BaseWalletAbstract)
                        || wallet.getClass() != excluded.getClass()
                        || !isSameWallet(wallet, (BaseWalletAbstract) excluded)) {
                    return wallet;
                }
            }
        }
        return null;
    }

    @Override
    public PointBean findPointByIndex(int type) {
        List<PointBean> points = daoSession.getPointDao().queryBuilder()
                .where(PointBeanDao.Properties.Type.eq(type), PointBeanDao.Properties.IsCheck.eq(true))
                .limit(1).list();
        if (points.isEmpty()) {
            points = daoSession.getPointDao().queryBuilder()
                    .where(PointBeanDao.Properties.Type.eq(type)).limit(1).list();
        }
        return points.isEmpty() ? null : points.get(0);
    }

    @Override
    public PointBean getPoint(int type) {
        return findPointByIndex(type);
    }

    @Override
    public com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord getBtcTransactionRecord(String hash, Long tmId) {
        List<com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord> list = daoSession.getBtcTransactionRecordDao()
                .queryBuilder()
                .where(com.melnetix.module.common.data.db.greendb.BtcTransactionRecordDao.Properties.hash.eq(hash),
                        com.melnetix.module.common.data.db.greendb.BtcTransactionRecordDao.Properties.tmId.eq(tmId))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean insertBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getBtcTransactionRecordDao().insertOrReplace(record);
        return true;
    }

    @Override
    public boolean updateBtcTransactionRecord(com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getBtcTransactionRecordDao().update(record);
        return true;
    }

    @Override
    public boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.ont.OntTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getOntTransactionRecordDao().insertOrReplace(record);
        return true;
    }

    @Override
    public boolean saveTransactionRecord(com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getNeoTransactionRecordDao().insertOrReplace(record);
        return true;
    }

    @Override
    public boolean deleteEthTransaction(EthTransactionRecord record) {
        if (record == null) {
            return false;
        }
        List<EthTransactionRecord> list = daoSession.getEthTransactionRecordDao().queryBuilder()
                .where(record.getTid() == null ? EthTransactionRecordDao.Properties.Tid.isNull()
                                : EthTransactionRecordDao.Properties.Tid.eq(record.getTid()),
                        record.getTid() == null ? EthTransactionRecordDao.Properties.Hash.eq(record.getHash())
                                : EthTransactionRecordDao.Properties.Tid.eq(record.getTid())).list();
        daoSession.getEthTransactionRecordDao().deleteInTx(list);
        return !list.isEmpty();
    }

    @Override
    public boolean saveAccount(com.melnetix.module.common.data.db.model.telos.TelosAccountBean account) {
        if (account == null) {
            return false;
        }
        daoSession.getTelosAccountDao().insertOrReplace(account);
        return true;
    }

    /**
     * The rows of the removed-token history of one wallet; the token's id is the row's name.
     */
    @Override
    public List<com.melnetix.module.common.data.db.model.WalletAddressBean> getWalletAddresses(String address, int type) {
        List<com.melnetix.module.common.data.db.model.WalletAddressBean> list = daoSession.getRemoveTokenHistoryDao()
                .queryBuilder()
                .where(com.melnetix.module.common.data.db.greendb.RemoveTokenHistoryDao.Properties.Address.eq(address),
                        com.melnetix.module.common.data.db.greendb.RemoveTokenHistoryDao.Properties.Type.eq(type))
                .list();
        for (com.melnetix.module.common.data.db.model.WalletAddressBean item : list) {
            item.setTokenId(item.getName());
        }
        return list;
    }

    @Override
    public boolean addWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress) {
        if (walletAddress == null) {
            return false;
        }
        if (!findWalletAddresses(walletAddress).isEmpty()) {
            return false;
        }
        daoSession.getRemoveTokenHistoryDao().insert(walletAddress);
        return true;
    }

    @Override
    public boolean removeWalletAddress(com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress) {
        if (walletAddress == null) {
            return false;
        }
        List<com.melnetix.module.common.data.db.model.WalletAddressBean> list = findWalletAddresses(walletAddress);
        daoSession.getRemoveTokenHistoryDao().deleteInTx(list);
        return !list.isEmpty();
    }

    private List<com.melnetix.module.common.data.db.model.WalletAddressBean> findWalletAddresses(
            com.melnetix.module.common.data.db.model.WalletAddressBean walletAddress) {
        return daoSession.getRemoveTokenHistoryDao().queryBuilder()
                .where(com.melnetix.module.common.data.db.greendb.RemoveTokenHistoryDao.Properties.Address.eq(walletAddress.getAddress()),
                        com.melnetix.module.common.data.db.greendb.RemoveTokenHistoryDao.Properties.Type.eq(walletAddress.getType()),
                        com.melnetix.module.common.data.db.greendb.RemoveTokenHistoryDao.Properties.Name.eq(walletAddress.getName()))
                .list();
    }

    @Override
    public List<ContactAddressBean> getContactAddresses(String type, String blockchain) {
        return daoSession.getContactAddressDao().queryBuilder()
                .where(ContactAddressBeanDao.Properties.Type.eq(type),
                        ContactAddressBeanDao.Properties.Blockchain.eq(blockchain))
                .orderAsc(ContactAddressBeanDao.Properties.Letter).list();
    }

    @Override
    public List<TokenRecordBean> getDappHistory(String blockchain) {
        return daoSession.getDappHistoryEventDao().queryBuilder()
                .where(com.melnetix.module.common.data.db.greendb.DappHistoryEventDao.Properties.Symbol.eq(blockchain))
                .orderDesc(com.melnetix.module.common.data.db.greendb.DappHistoryEventDao.Properties.CreateTime).list();
    }

    /**
     * Forgets the dApps the browser has visited and the per-site records it kept.
     */
    @Override
    public void clearDappCache() {
        daoSession.getDappHistoryEventDao().deleteAll();
        daoSession.getDappClickEventDao().deleteAll();
    }

    @Override
    public EosKeysInfoBean findKeyInfo(String accountName, String publicKey) {
        List<EosKeysInfoBean> list = daoSession.getEosKeysInfoDao().queryBuilder()
                .where(EosKeysInfoBeanDao.Properties.BelongAccount.eq(accountName),
                        EosKeysInfoBeanDao.Properties.PublicKey.eq(publicKey))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean deleteContact(ContactAddressBean contact) {
        if (contact == null) {
            return false;
        }
        if (contact.getId() != null) {
            daoSession.getContactAddressDao().deleteByKey(contact.getId());
            return true;
        }
        List<ContactAddressBean> list = queryContactsByAddress(contact.getAddress(), contact.getBlockchain());
        daoSession.getContactAddressDao().deleteInTx(list);
        return !list.isEmpty();
    }

    @Override
    public PointBean getNode(int type) {
        return findPointByIndex(type);
    }

    @Override
    public PointBean getPointById(int type) {
        return findPointByIndex(type);
    }

    @Override
    public PointBean getPointByWalletType(int type) {
        return findPointByIndex(type);
    }

    @Override
    public List<PointBean> findPointsByType(int type) {
        return daoSession.getPointDao().queryBuilder().where(PointBeanDao.Properties.Type.eq(type)).list();
    }

    @Override
    public PointBean findPointByKeys(int type, String url, String info) {
        org.greenrobot.greendao.query.QueryBuilder<PointBean> builder = daoSession.getPointDao().queryBuilder()
                .where(PointBeanDao.Properties.Type.eq(type), PointBeanDao.Properties.Url.eq(url));
        if (!TextUtils.isEmpty(info)) {
            builder.where(PointBeanDao.Properties.JsonInfo.like("%" + info + "%"));
        }
        List<PointBean> points = builder.limit(1).list();
        return points.isEmpty() ? null : points.get(0);
    }

    @Override
    public PointBean findPoint(String url, String port) {
        List<PointBean> points = daoSession.getPointDao().queryBuilder()
                .where(PointBeanDao.Properties.Url.eq(url), PointBeanDao.Properties.MainPort.eq(port))
                .limit(1).list();
        return points.isEmpty() ? null : points.get(0);
    }

    /**
     * Whether the choice of node differs from the stored one; a changed choice is stored.
     */
    @Override
    public boolean checkPointsChanged(List<PointBean> points) {
        if (points == null) {
            return false;
        }
        boolean changed = false;
        daoSession.getPointDao().detachAll();
        for (PointBean point : points) {
            PointBean stored = point.getId() == null ? null : daoSession.getPointDao().load(point.getId());
            if (stored == null || stored.isCheck() != point.isCheck()) {
                changed = true;
                break;
            }
        }
        if (changed) {
            daoSession.getPointDao().insertOrReplaceInTx(points);
        }
        return changed;
    }

    /**
     * A checked point becomes the only checked point of its type.
     */
    @Override
    public boolean savePoint(PointBean point) {
        if (point == null) {
            return false;
        }
        if (point.isCheck()) {
            for (PointBean other : findPointsByType(point.getType())) {
                if (other.isCheck() && (point.getId() == null || !point.getId().equals(other.getId()))) {
                    other.setCheck(false);
                    daoSession.getPointDao().update(other);
                }
            }
        }
        daoSession.getPointDao().insertOrReplace(point);
        return true;
    }

    @Override
    public boolean updatePoint(PointBean point) {
        return savePoint(point);
    }

    @Override
    public boolean removePoint(String url) {
        List<PointBean> points = daoSession.getPointDao().queryBuilder()
                .where(PointBeanDao.Properties.Url.eq(url)).list();
        daoSession.getPointDao().deleteInTx(points);
        return !points.isEmpty();
    }

    @Override
    public boolean saveTokenMarket(TokenMarketBean tokenMarket) {
        if (tokenMarket == null) {
            return false;
        }
        daoSession.getTokenMarketDao().insertOrReplace(tokenMarket);
        return true;
    }

    /**
     * Inserts only a token the wallet does not hold yet (same wallet, chain type and address).
     */
    @Override
    public boolean insertTokenMarket(TokenMarketBean tokenMarket) {
        if (tokenMarket == null) {
            return false;
        }
        List<TokenMarketBean> same = daoSession.getTokenMarketDao().queryBuilder()
                .where(TokenMarketBeanDao.Properties.TmId.eq(tokenMarket.getTmId()),
                        TokenMarketBeanDao.Properties.Type.eq(tokenMarket.getType()),
                        tokenMarket.getAddress() == null ? TokenMarketBeanDao.Properties.Address.isNull()
                                : TokenMarketBeanDao.Properties.Address.eq(tokenMarket.getAddress()),
                        tokenMarket.getSymbol() == null ? TokenMarketBeanDao.Properties.Symbol.isNull()
                                : TokenMarketBeanDao.Properties.Symbol.eq(tokenMarket.getSymbol()))
                .list();
        if (!same.isEmpty()) {
            return false;
        }
        daoSession.getTokenMarketDao().insert(tokenMarket);
        return true;
    }

    @Override
    public boolean updateTokenMarket(TokenMarketBean tokenMarket) {
        return saveTokenMarket(tokenMarket);
    }

    @Override
    public boolean insertTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        boolean inserted = false;
        if (tokenMarkets != null) {
            for (TokenMarketBean tokenMarket : tokenMarkets) {
                inserted |= insertTokenMarket(tokenMarket);
            }
        }
        return inserted;
    }

    @Override
    public boolean saveTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        if (tokenMarkets == null) {
            return false;
        }
        daoSession.getTokenMarketDao().insertOrReplaceInTx(tokenMarkets);
        return true;
    }

    @Override
    public boolean saveTokens(List<TokenMarketBean> tokenMarkets) {
        return saveTokenMarkets(tokenMarkets);
    }

    @Override
    public boolean deleteTokenMarket(TokenMarketBean tokenMarket) {
        if (tokenMarket == null || tokenMarket.getId() == null) {
            return false;
        }
        daoSession.getTokenMarketDao().delete(tokenMarket);
        return true;
    }

    @Override
    public boolean deleteTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        if (tokenMarkets == null) {
            return false;
        }
        daoSession.getTokenMarketDao().deleteInTx(tokenMarkets);
        return true;
    }

    @Override
    public List<TokenMarketBean> findTokenMarketsByPosition(Long tmId, int type) {
        return daoSession.getTokenMarketDao().queryBuilder()
                .where(TokenMarketBeanDao.Properties.TmId.eq(tmId), TokenMarketBeanDao.Properties.Type.eq(type))
                .orderAsc(TokenMarketBeanDao.Properties.Position).list();
    }

    /**
     * Tokens added on a point carry that point's chainId as subType; the ones without a subType
     * (the native coin) belong to every point.
     */
    @Override
    public List<TokenMarketBean> findTokenMarketsByPoint(Long tmId, int type, PointBean point) {
        String chainId = "";
        if (point != null && !TextUtils.isEmpty(point.getJsonInfo())) {
            try {
                chainId = new JSONObject(point.getJsonInfo()).optString("chainId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TokenMarketBeanDao dao = daoSession.getTokenMarketDao();
        return dao.queryBuilder()
                .where(TokenMarketBeanDao.Properties.TmId.eq(tmId), TokenMarketBeanDao.Properties.Type.eq(type),
                        dao.queryBuilder().or(TokenMarketBeanDao.Properties.SubType.isNull(),
                                TokenMarketBeanDao.Properties.SubType.eq(chainId)))
                .orderAsc(TokenMarketBeanDao.Properties.Position).list();
    }

    @Override
    public List<TokenMarketBean> queryTokenMarkets(Long tmId, int type, String address) {
        return daoSession.getTokenMarketDao().queryBuilder()
                .where(TokenMarketBeanDao.Properties.TmId.eq(tmId), TokenMarketBeanDao.Properties.Type.eq(type),
                        TokenMarketBeanDao.Properties.Address.eq(address))
                .orderAsc(TokenMarketBeanDao.Properties.Position).list();
    }

    @Override
    public List<TokenMarketBean> queryTokens(int type, String symbol) {
        return daoSession.getTokenMarketDao().queryBuilder()
                .where(TokenMarketBeanDao.Properties.Type.eq(type), TokenMarketBeanDao.Properties.Symbol.eq(symbol))
                .orderAsc(TokenMarketBeanDao.Properties.Position).list();
    }

    @Override
    public List<TokenMarketBean> findTokenMarketsByAddress(Long tmId, int type, String address) {
        return daoSession.getTokenMarketDao().queryBuilder()
                .where(TokenMarketBeanDao.Properties.TmId.eq(tmId), TokenMarketBeanDao.Properties.Type.eq(type),
                        daoSession.getTokenMarketDao().queryBuilder().or(
                                TokenMarketBeanDao.Properties.Address.eq(address),
                                TokenMarketBeanDao.Properties.Symbol.eq(address)))
                .list();
    }

    @Override
    public List<ContactAddressBean> findContactsByNameAndAddress(String nameOrAddress, String blockchain) {
        ContactAddressBeanDao dao = daoSession.getContactAddressDao();
        return dao.queryBuilder()
                .where(ContactAddressBeanDao.Properties.Blockchain.eq(blockchain),
                        dao.queryBuilder().or(ContactAddressBeanDao.Properties.Address.eq(nameOrAddress),
                                ContactAddressBeanDao.Properties.Name.eq(nameOrAddress)))
                .list();
    }

    @Override
    public List<ContactAddressBean> queryContactsByAddress(String address, String blockchain) {
        return daoSession.getContactAddressDao().queryBuilder()
                .where(ContactAddressBeanDao.Properties.Address.eq(address),
                        ContactAddressBeanDao.Properties.Blockchain.eq(blockchain))
                .list();
    }

    @Override
    public List<ContactAddressBean> getContactsByBlockChain(String blockchain) {
        return daoSession.getContactAddressDao().queryBuilder()
                .where(ContactAddressBeanDao.Properties.Blockchain.eq(blockchain))
                .orderAsc(ContactAddressBeanDao.Properties.Letter).list();
    }

    @Override
    public List<ContactAddressBean> getMyContacts() {
        return daoSession.getContactAddressDao().queryBuilder()
                .orderAsc(ContactAddressBeanDao.Properties.Letter).list();
    }

    @Override
    public boolean addContact(ContactAddressBean contact) {
        if (contact == null) {
            return false;
        }
        daoSession.getContactAddressDao().insertOrReplace(contact);
        return true;
    }

    @Override
    public boolean insertContact(ContactAddressBean contact) {
        return addContact(contact);
    }

    @Override
    public boolean isContactSaved(ContactAddressBean contact) {
        return contact != null && !queryContactsByAddress(contact.getAddress(), contact.getBlockchain()).isEmpty();
    }

    /**
     * Keeps one row per chain type, sender and receiver; a repeated transfer only moves its time.
     */
    @Override
    public boolean recordTransfer(String from, String to, int type) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        RecentTransDao dao = daoSession.getRecentTransDao();
        List<RecentTrans> same = dao.queryBuilder()
                .where(RecentTransDao.Properties.Type.eq(type), RecentTransDao.Properties.From.eq(from),
                        RecentTransDao.Properties.To.eq(to))
                .list();
        RecentTrans recentTrans = same.isEmpty() ? new RecentTrans(null, type, from, to, null) : same.get(0);
        recentTrans.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        dao.insertOrReplace(recentTrans);
        return true;
    }

    @Override
    public boolean saveTransferRecord(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean saveRecentAddress(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean saveTransferAddress(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean addTransferAddress(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean addTransferRecord(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean existsWallet(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public boolean updateTransactionStatus(String from, String to, int type) {
        return recordTransfer(from, to, type);
    }

    @Override
    public List<RecentTrans> findRecentTrans(String from, int type) {
        return daoSession.getRecentTransDao().queryBuilder()
                .where(RecentTransDao.Properties.Type.eq(type), RecentTransDao.Properties.From.eq(from))
                .orderDesc(RecentTransDao.Properties.Time, RecentTransDao.Properties.Id).list();
    }

    @Override
    public boolean saveEthTransaction(EthTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getEthTransactionRecordDao().insertOrReplace(record);
        return true;
    }

    @Override
    public boolean updateEthTransaction(EthTransactionRecord record) {
        return saveEthTransaction(record);
    }

    @Override
    public EthTransactionRecord findEthTransaction(String tid) {
        List<EthTransactionRecord> list = daoSession.getEthTransactionRecordDao().queryBuilder()
                .where(EthTransactionRecordDao.Properties.Tid.eq(tid)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<EthTransactionRecord> findEthTransactionsByAddress(String hash) {
        return daoSession.getEthTransactionRecordDao().queryBuilder()
                .where(EthTransactionRecordDao.Properties.Hash.eq(hash)).list();
    }

    @Override
    public List<EthTransactionRecord> findEthTransactions(String address) {
        EthTransactionRecordDao dao = daoSession.getEthTransactionRecordDao();
        return dao.queryBuilder()
                .whereOr(EthTransactionRecordDao.Properties.From.eq(address), EthTransactionRecordDao.Properties.To.eq(address))
                .orderDesc(EthTransactionRecordDao.Properties.Id).list();
    }

    @Override
    public List<EthTransactionRecord> findEthTransactionList(String address) {
        return daoSession.getEthTransactionRecordDao().queryBuilder()
                .where(EthTransactionRecordDao.Properties.From.eq(address), EthTransactionRecordDao.Properties.Status.isNull())
                .list();
    }

    @Override
    public List<EthTransactionRecord> getEthTransactionRecords(String address) {
        return daoSession.getEthTransactionRecordDao().queryBuilder()
                .where(EthTransactionRecordDao.Properties.From.eq(address)).list();
    }

    @Override
    public boolean saveTokenTransaction(TokenTransactionRecord record) {
        if (record == null) {
            return false;
        }
        daoSession.getTokenTransactionRecordDao().insertOrReplace(record);
        return true;
    }

    @Override
    public boolean updateTokenTransaction(TokenTransactionRecord record) {
        return saveTokenTransaction(record);
    }

    @Override
    public boolean deleteTokenTransaction(TokenTransactionRecord record) {
        if (record == null || record.getId() == null) {
            return false;
        }
        daoSession.getTokenTransactionRecordDao().delete(record);
        return true;
    }

    @Override
    public TokenTransactionRecord findLatestTokenTransaction(String tid) {
        List<TokenTransactionRecord> list = daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.tid.eq(tid))
                .orderDesc(TokenTransactionRecordDao.Properties.id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<TokenTransactionRecord> findTokenTransactionsByPair(String address, String contractAddress) {
        return daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.attachAddress.eq(address),
                        TokenTransactionRecordDao.Properties.contractAddress.eq(contractAddress))
                .orderDesc(TokenTransactionRecordDao.Properties.id).list();
    }

    @Override
    public List<TokenTransactionRecord> findPendingTokenTransactions(String address) {
        return daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.from.eq(address),
                        TokenTransactionRecordDao.Properties.status.isNull())
                .list();
    }

    @Override
    public List<TokenTransactionRecord> findPendingTokenTransactions(String address, String contractAddress) {
        return daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.from.eq(address),
                        TokenTransactionRecordDao.Properties.contractAddress.eq(contractAddress),
                        TokenTransactionRecordDao.Properties.status.isNull())
                .list();
    }

    @Override
    public List<TokenTransactionRecord> getTokenTransactionRecords(String address) {
        return daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.from.eq(address)).list();
    }

    @Override
    public EthBlockNumberBean findBlockNumber(String address, String contract) {
        List<EthBlockNumberBean> list = daoSession.getEthBlockNumberDao().queryBuilder()
                .where(EthBlockNumberBeanDao.Properties.EthAddress.eq(address),
                        EthBlockNumberBeanDao.Properties.Contract.eq(contract))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean saveBlockNumber(EthBlockNumberBean blockNumber) {
        if (blockNumber == null) {
            return false;
        }
        daoSession.getEthBlockNumberDao().insertOrReplace(blockNumber);
        return true;
    }

    @Override
    public boolean insertBlockNumber(EthBlockNumberBean blockNumber) {
        return saveBlockNumber(blockNumber);
    }

    @Override
    public boolean deleteBlockNumber(EthBlockNumberBean blockNumber) {
        if (blockNumber == null || blockNumber.getId() == null) {
            return false;
        }
        daoSession.getEthBlockNumberDao().delete(blockNumber);
        return true;
    }

    @Override
    public IdentityDb getIdentity() {
        List<IdentityDb> list = daoSession.getIdentityDbDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public IdentityDb getIdentityDb() {
        return getIdentity();
    }

    @Override
    public IdentityDb getCurrentIdentity() {
        return getIdentity();
    }

    @Override
    public boolean saveIdentity(IdentityDb identity) {
        if (identity == null) {
            return false;
        }
        daoSession.getIdentityDbDao().insertOrReplace(identity);
        return true;
    }

    @Override
    public boolean saveIdentityDb(IdentityDb identity) {
        return saveIdentity(identity);
    }

    @Override
    public WhiteListWalletConfig findWhiteList(String address) {
        List<WhiteListWalletConfig> list = daoSession.getWhiteListWalletConfigDao().queryBuilder()
                .where(WhiteListWalletConfigDao.Properties.Address.eq(address)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public WhiteListWalletConfig getWhiteListWalletConfig(String address) {
        return findWhiteList(address);
    }

    @Override
    public boolean saveEosKeys(EosKeysInfoBean keys) {
        if (keys == null) {
            return false;
        }
        daoSession.getEosKeysInfoDao().insertOrReplace(keys);
        return true;
    }

    @Override
    public boolean updateEosKeys(EosKeysInfoBean keys) {
        return saveEosKeys(keys);
    }

    @Override
    public boolean deleteEosKeys(EosKeysInfoBean keys) {
        if (keys == null || keys.getId() == null) {
            return false;
        }
        daoSession.getEosKeysInfoDao().delete(keys);
        return true;
    }

    /**
     * The ETH record sent from one address to another with the hash; an empty contract address
     * leaves the contract out of the match. The node's synced copy (with its tid) comes before
     * the one kept at sending.
     */
    @Override
    public EthTransactionRecord findEthTransactionByHash(String from, String to, String hash, String contractAddress) {
        org.greenrobot.greendao.query.QueryBuilder<EthTransactionRecord> builder = daoSession.getEthTransactionRecordDao()
                .queryBuilder().where(EthTransactionRecordDao.Properties.From.eq(from),
                        EthTransactionRecordDao.Properties.To.eq(to), EthTransactionRecordDao.Properties.Hash.eq(hash));
        if (!TextUtils.isEmpty(contractAddress)) {
            builder.where(EthTransactionRecordDao.Properties.ContractAddress.eq(contractAddress));
        }
        List<EthTransactionRecord> list = builder.orderDesc(EthTransactionRecordDao.Properties.Tid).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public TokenTransactionRecord findTokenTransactionByHash(String from, String to, String hash, String contractAddress) {
        List<TokenTransactionRecord> list = daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.from.eq(from), TokenTransactionRecordDao.Properties.to.eq(to),
                        TokenTransactionRecordDao.Properties.hash.eq(hash),
                        TokenTransactionRecordDao.Properties.contractAddress.eq(contractAddress))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<EosKeysInfoBean> findEosKeyList(String accountName) {
        return daoSession.getEosKeysInfoDao().queryBuilder()
                .where(EosKeysInfoBeanDao.Properties.BelongAccount.eq(accountName)).list();
    }

    @Override
    public boolean saveSoltaRixKeys(SoltaRixKeysInfoBean keys) {
        if (keys == null) {
            return false;
        }
        daoSession.getSoltaRixKeysInfoDao().insertOrReplace(keys);
        return true;
    }

    @Override
    public List<SoltaRixKeysInfoBean> findSoltaRixKeyList(String accountName) {
        return daoSession.getSoltaRixKeysInfoDao().queryBuilder()
                .where(SoltaRixKeysInfoBeanDao.Properties.BelongAccount.eq(accountName)).list();
    }

    @Override
    public boolean deleteSoltaRixKeys(SoltaRixKeysInfoBean keys) {
        if (keys == null || keys.getId() == null) {
            return false;
        }
        daoSession.getSoltaRixKeysInfoDao().delete(keys);
        return true;
    }

    @Override
    public ExchangeBean findExchangeByName(String name) {
        List<ExchangeBean> list = daoSession.getExchangeDao().queryBuilder()
                .where(ExchangeBeanDao.Properties.Name.eq(name)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean saveExchange(ExchangeBean exchange) {
        if (exchange == null) {
            return false;
        }
        daoSession.getExchangeDao().insertOrReplace(exchange);
        return true;
    }

    @Override
    public List<ExchangeBean> findAllExchanges() {
        return daoSession.getExchangeDao().loadAll();
    }

    @Override
    public boolean saveProduct(ProductBean product) {
        if (product == null) {
            return false;
        }
        daoSession.getProductDao().insertOrReplace(product);
        return true;
    }

    @Override
    public ProductBean findProduct(String address, String productId) {
        List<ProductBean> list = daoSession.getProductDao().queryBuilder()
                .where(ProductBeanDao.Properties.Address.eq(address), ProductBeanDao.Properties.ProductID.eq(productId))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean saveApproveHash(ApproveHashBean approveHash) {
        if (approveHash == null) {
            return false;
        }
        daoSession.getApproveHashDao().insertOrReplace(approveHash);
        return true;
    }

    @Override
    public boolean removeApproveHash(ApproveHashBean approveHash) {
        if (approveHash == null) {
            return false;
        }
        List<ApproveHashBean> list = daoSession.getApproveHashDao().queryBuilder()
                .where(ApproveHashBeanDao.Properties.ApproveHash.eq(approveHash.getApproveHash())).list();
        daoSession.getApproveHashDao().deleteInTx(list);
        return !list.isEmpty();
    }

    @Override
    public List<ApproveHashBean> queryApproveHashes(String chainAddress, String chainType, String tokenContractAddress) {
        return daoSession.getApproveHashDao().queryBuilder()
                .where(ApproveHashBeanDao.Properties.ChainAddress.eq(chainAddress), ApproveHashBeanDao.Properties.ChainType.eq(chainType),
                        ApproveHashBeanDao.Properties.TokenContractAddress.eq(tokenContractAddress)).list();
    }

    @Override
    public boolean saveNotice(NoticeBean notice) {
        if (notice == null) {
            return false;
        }
        daoSession.getNoticeDao().insert(notice);
        return true;
    }

    @Override
    public boolean checkNotice(String noticeId, int walletType) {
        return daoSession.getNoticeDao().queryBuilder()
                .where(NoticeBeanDao.Properties.ID.eq(noticeId), NoticeBeanDao.Properties.WalletType.eq(walletType))
                .count() > 0;
    }

    @Override
    public boolean saveAccountItem(SimpleContactBean item) {
        if (item == null) {
            return false;
        }
        daoSession.getDappClickEventDao().insertOrReplace(item);
        return true;
    }

    @Override
    public List<SimpleContactBean> findAccountItems(String name) {
        return daoSession.getDappClickEventDao().queryBuilder()
                .where(DappClickEventDao.Properties.Name.eq(name)).list();
    }

    @Override
    public List<SimpleContactBean> findWalletRecords(String name, String address) {
        DappClickEventDao dao = daoSession.getDappClickEventDao();
        if (TextUtils.isEmpty(name)) {
            return dao.queryBuilder().where(DappClickEventDao.Properties.Address.eq(address)).list();
        }
        return dao.queryBuilder().where(DappClickEventDao.Properties.Name.eq(name),
                DappClickEventDao.Properties.Address.eq(address)).list();
    }

    @Override
    public boolean saveDappRecord(SimpleContactBean item) {
        return saveAccountItem(item);
    }

    @Override
    public List<SimpleContactBean> getDappRecords(String name) {
        return findAccountItems(name);
    }

    @Override
    public boolean saveTokenRecords(List<TokenRecordBean> records) {
        if (records == null) {
            return false;
        }
        daoSession.getDappHistoryEventDao().insertOrReplaceInTx(records);
        return true;
    }

    @Override
    public <T> Pair<Integer, T> removeWalletAndGetNext(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> removeBosWalletAndSelectNext(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> deleteWalletWithResult(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> findNextWallet(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> switchToNextWallet(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public <T> Pair<Integer, T> removeWalletResult(T removedWallet) {
        return resetActiveWallet(removedWallet);
    }

    @Override
    public boolean saveNasWallet(Object wallet) {
        return saveWallet(wallet);
    }

    @Override
    public List<EthTransactionRecord> findPendingEthTransactions(String address) {
        return findEthTransactionList(address);
    }

    /**
     * Records sent from or to the address, newest first; pageIndex counts from 0.
     */
    @Override
    public List<EthTransactionRecord> fetchEthTransactionsPage(String address, int pageIndex, int size) {
        return daoSession.getEthTransactionRecordDao().queryBuilder()
                .whereOr(EthTransactionRecordDao.Properties.From.eq(address), EthTransactionRecordDao.Properties.To.eq(address))
                .orderDesc(EthTransactionRecordDao.Properties.Id)
                .offset(Math.max(0, pageIndex) * size).limit(size).list();
    }

    @Override
    public List<TokenTransactionRecord> findTokenTransactionsPage(String address, String contractAddress, int pageIndex, int size) {
        return daoSession.getTokenTransactionRecordDao().queryBuilder()
                .where(TokenTransactionRecordDao.Properties.attachAddress.eq(address),
                        TokenTransactionRecordDao.Properties.contractAddress.eq(contractAddress))
                .orderDesc(TokenTransactionRecordDao.Properties.id)
                .offset(Math.max(0, pageIndex) * size).limit(size).list();
    }

    @Override
    public List<com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord> findNeoTransactionsPage(String address, String contractAddress, int pageIndex, int size) {
        return daoSession.getNeoTransactionRecordDao().queryBuilder()
                .whereOr(com.melnetix.module.common.data.db.greendb.NeoTransactionRecordDao.Properties.From.eq(address),
                        com.melnetix.module.common.data.db.greendb.NeoTransactionRecordDao.Properties.To.eq(address))
                .where(com.melnetix.module.common.data.db.greendb.NeoTransactionRecordDao.Properties.ContractAddress.eq(contractAddress))
                .orderDesc(com.melnetix.module.common.data.db.greendb.NeoTransactionRecordDao.Properties.Id)
                .offset(Math.max(0, pageIndex) * size).limit(size).list();
    }

    /**
     * The wallet's records of the token alias, newest first, size to a page.
     */
    @Override
    public List<com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord> findBtcTransactionsPage(com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean wallet, String alias, int pageIndex, int size) {
        if (wallet == null || wallet.getId() == null) {
            return new ArrayList<>();
        }
        return daoSession.getBtcTransactionRecordDao().queryBuilder()
                .where(com.melnetix.module.common.data.db.greendb.BtcTransactionRecordDao.Properties.tmId.eq(wallet.getId()),
                        com.melnetix.module.common.data.db.greendb.BtcTransactionRecordDao.Properties.alias.eq(alias))
                .orderDesc(com.melnetix.module.common.data.db.greendb.BtcTransactionRecordDao.Properties.id)
                .offset(Math.max(0, pageIndex) * size).limit(size).list();
    }

    @Override
    public boolean deleteWhiteListConfig(WhiteListWalletConfig config) {
        if (config == null || config.getId() == null) {
            return false;
        }
        daoSession.getWhiteListWalletConfigDao().delete(config);
        return true;
    }

    @Override
    public boolean updateWhiteListWalletConfig(WhiteListWalletConfig config) {
        if (config == null) {
            return false;
        }
        daoSession.getWhiteListWalletConfigDao().insertOrReplace(config);
        return true;
    }

    @Override
    public List<ExchangeBean> findExchanges(int status) {
        return daoSession.getExchangeDao().queryBuilder()
                .where(ExchangeBeanDao.Properties.Status.eq(status)).list();
    }

    @Override
    public void updateExchanges(List<ExchangeBean> exchanges) {
        if (exchanges != null) {
            daoSession.getExchangeDao().insertOrReplaceInTx(exchanges);
        }
    }

    @Override
    public void deleteExchanges(List<ExchangeBean> exchanges) {
        if (exchanges != null) {
            daoSession.getExchangeDao().deleteInTx(exchanges);
        }
    }

    @Override
    public void updateTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        if (tokenMarkets != null) {
            daoSession.getTokenMarketDao().insertOrReplaceInTx(tokenMarkets);
        }
    }

    @Override
    public void updateAll(List<PointBean> points) {
        if (points != null) {
            daoSession.getPointDao().insertOrReplaceInTx(points);
        }
    }

    /**
     * Removes what is kept under a whitelist wallet's address: its whitelist configuration.
     */
    @Override
    public void removeWalletData(String address) {
        deleteWhiteListConfig(findWhiteList(address));
    }

    /**
     * A transaction sent with a nonce replaces the pending ones of the same address and nonce:
     * type 1 looks among the token records, any other type among the ETH records.
     */
    @Override
    public void updateWalletIndex(String address, String nonce, int type) {
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(nonce)) {
            return;
        }
        if (type == 1) {
            TokenTransactionRecordDao dao = daoSession.getTokenTransactionRecordDao();
            dao.deleteInTx(dao.queryBuilder()
                    .where(TokenTransactionRecordDao.Properties.from.eq(address),
                            TokenTransactionRecordDao.Properties.nonce.eq(nonce),
                            TokenTransactionRecordDao.Properties.status.isNull())
                    .list());
        } else {
            EthTransactionRecordDao dao = daoSession.getEthTransactionRecordDao();
            dao.deleteInTx(dao.queryBuilder()
                    .where(EthTransactionRecordDao.Properties.From.eq(address),
                            EthTransactionRecordDao.Properties.Nonce.eq(nonce),
                            EthTransactionRecordDao.Properties.Status.isNull())
                    .list());
        }
    }

    /**
     * For each other registered chain of the same block system that allows cross import, the
     * wallets stored for it, in the registry's order.
     */
    @Override
    public List<org.apache.commons.lang3.tuple.Pair<BlockChainBean, List<BaseWalletAbstract>>> findBlockChainWallets(String blockSystem,
                                                                                                                  String blockChain) {
        List<org.apache.commons.lang3.tuple.Pair<BlockChainBean, List<BaseWalletAbstract>>> result = new ArrayList<>();
        if (blockSystem == null) {
            return result;
        }
        for (BlockChainBean chain : BlockChainRegistry.getInstance().getBlockChains()) {
            if (!blockSystem.equals(chain.getBlockSystem()) || !chain.isCrossImport()
                    || chain.getBlockChain().equalsIgnoreCase(blockChain)) {
                continue;
            }
            Class<? extends BaseWalletAbstract> clazz = WalletClassResolver.getWalletClassById(chain.getBlockChainType());
            if (clazz != null) {
                result.add(org.apache.commons.lang3.tuple.Pair.of(chain, getWallets(clazz)));
            }
        }
        return result;
    }
}
