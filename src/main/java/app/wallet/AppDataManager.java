/*
 * Holds the app's process-wide settings in one lazily created instance: the language, monetary
 * unit, lock, current blockchain and current wallet. loadData must run first, with a
 * RemoteDataSource, to fill these fields; callers then read them through getters, and setters or
 * updateWallet change them later. Language, monetary unit and lock fall back to defInit defaults
 * while unset, but blockchain and wallet stay null until a load or setter fills them.
 */
package app.wallet;

import android.util.Log;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.BaseWalletImpl;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;

import app.chain.config.PointStore;
import app.language.LanguageManager;
import app.remote.api.RemoteDataSource;
import app.res.R;
import blockchain.config.BlockChainRegistry;

public class AppDataManager {

    private LanguageBean language;
    private MonetaryUnitBean monetaryUnit;
    private BlockChainBean blockChain;
    /**
     * Stays null if no active wallet resolves to a stored wallet, so callers of getWallet must
     * handle null.
     */
    private BaseWalletAbstract wallet;
    private Lock lock;


    /**
     * Fallback lookup used by loadData: it reads the active wallet again and sets the blockchain
     * from its chain type even when no wallet is then found, in which case the previous wallet is
     * kept.
     */
    private void restoreWallet(RemoteDataSource remoteDataSource){
        // Skipped when the resolved state is 2
        if (remoteDataSource.resolveActiveWallet(null).first != 2){
            ActiveWallet activeWallet = remoteDataSource.getActiveWallet();
            if (activeWallet != null){
                setBlockChain(BlockChainRegistry.getInstance().findByChainType(activeWallet.getBlockChainType()));
                Class<? extends BaseWalletAbstract> clazzz = WalletClassResolver.getWalletClassById(activeWallet.getBlockChainType());
                BaseWalletAbstract wallet = remoteDataSource.findWalletByClass(clazzz, activeWallet.getAddress());
                if (wallet != null){
                    setWallet(wallet);
                }
            }
        }
    }

    /**
     * The nested holder class creates the instance on first call, and class initialisation makes
     * that creation happen once.
     */
    public static AppDataManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null source only logs an error and leaves every field unchanged.
     */
    public void loadData(RemoteDataSource remoteDataSource){
        if (remoteDataSource != null) {
            setLanguage(LanguageManager.getInstance().findLanguageBySimpleName(remoteDataSource.getLocalLanguage()));
            setMonetaryUnit(remoteDataSource.getMonetaryUnit());
            setLock(remoteDataSource.getLock());

            // One point is added for each registered chain, looked up by that chain's active
            // wallet type, before any wallet is resolved.
            for (BlockChainBean chain : BlockChainRegistry.getInstance().getBlockChains()) {
                PointStore.getInstance()
                        .addPoint(remoteDataSource.findPointByIndex(chain.getActiveWalletType()));
            }
            ActiveWallet activeWallet = remoteDataSource.getActiveWallet();

            if (activeWallet != null){
                int clazz = activeWallet.getBlockChainType();
                // Type 10001 gets a blockchain built inline rather than taken from the registry,
                // and a bare BaseWalletImpl that carries only the address instead of a stored
                // wallet.
                if (clazz == 10001){
                    setBlockChain(new BlockChainBean("MATHCLOUD", "mathcloud","MathCloud", 10001,R.drawable.ic_cloud_wallet,
                            R.drawable.ic_cloud_wallet,
                            R.drawable.ic_cloud_wallet, "SCLOUD"));
                    BaseWalletImpl wallet = new BaseWalletImpl();
                    wallet.setAddress(activeWallet.getAddress());
                    setWallet(wallet);
                }else {
                    setBlockChain(BlockChainRegistry.getInstance().findByChainType(clazz));
                    Class<? extends BaseWalletAbstract> clazzz = WalletClassResolver.getWalletClassById(clazz);
                    BaseWalletAbstract wallet = remoteDataSource.findWalletByClass(clazzz, activeWallet.getAddress());
                    if (wallet != null){
                        setWallet(wallet);
                    }else{
                        // The stored lookup failed, so restoreWallet repeats it, subject to its
                        // resolve check.
                        restoreWallet(remoteDataSource);
                    }
                }

            }else {
                restoreWallet(remoteDataSource);
            }

        }else {
            Log.e("appDataManager", "appDataManager is null !!");
        }
    }


    /**
     * The field itself stays null, so each call while it is unset returns whatever Lock.defInit
     * gives.
     */
    public Lock getLock() {
        return lock == null? Lock.defInit():lock;
    }

    public MonetaryUnitBean getMonetaryUnit() {
        return monetaryUnit == null ? MonetaryUnitBean.defInit() : monetaryUnit;
    }

    public BaseWalletAbstract getWallet() {
        return wallet;
    }

    private AppDataManager(){}

    public void setWallet(BaseWalletAbstract wallet) {
        this.wallet = wallet;
    }

    public LanguageBean getLanguage() {
        return language == null ? LanguageBean.defInit():language;
    }

    /**
     * Replaces the wallet only if the blockchain is equal and the address matches ignoring case,
     * e.g. "0xAB" and "0xab"; any other wallet is ignored without error.
     */
    public void updateWallet(BaseWalletAbstract wallet){
        if (this.wallet.getBlockchain().equals(wallet.getBlockchain()) && this.wallet.getAddress()
                .equalsIgnoreCase(wallet.getAddress())){
            this.wallet = wallet;
        }
    }

    public void setLanguage(LanguageBean language) {
        this.language = language;
    }

    public BlockChainBean getBlockChain() {
        return blockChain;
    }

    public void setBlockChain(BlockChainBean blockChain) {
        this.blockChain = blockChain;
    }

    public void setLock(Lock lock) {
        this.lock = lock;
    }

    public void setMonetaryUnit(MonetaryUnitBean monetaryUnit) {
        this.monetaryUnit = monetaryUnit;
    }

    /**
     * Holds the single instance so it is built only when getInstance first loads this class.
     */
    private static class SingletonHolder{
        public final static AppDataManager INSTANCE = new AppDataManager();
    }
}
