/*
 * Builds one greenDAO session over a single Database. The session holds a DAO for each table of
 * the wallet's local store: chain wallet and account records, transaction and hash records,
 * contacts, notices, market data, identities and settings. The constructor clones each
 * configuration from a shared map and gives each clone the requested identity-scope type. It then
 * builds each DAO from its clone and this session, and registers every DAO under an entity class
 * so the inherited generic entity calls can find it. The cloned configurations are state shared
 * between the session and its DAOs: clearAllIdentityScopes empties their caches, and the getters
 * return the DAOs built once in the constructor.
 */
package com.melnetix.module.common.data.db.greendb;

import com.melnetix.module.common.bean.swap.ApproveHashBean;
import com.melnetix.module.common.data.db.NoticeBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.NetworkInfoBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.RecentTrans;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.data.db.model.WalletAddressBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.data.db.model.bifrost.BifrostWalletInfoBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;
import com.melnetix.module.common.data.db.model.btc.BtcTxHashRecord;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria2.Tortaria2WalletInfoBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.crust.CrustWalletInfoBean;
import com.melnetix.module.common.data.db.model.darwinia.DarwiniaWalletInfoBean;
import com.melnetix.module.common.data.db.model.edgeware.EdgewareWalletInfoBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthBlockNumberBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.ProductBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.hardware.HardwareDeviceWalletBean;
import com.melnetix.module.common.data.db.model.hardware.HardwareEosPkAccount;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.ixnevel.IxnevelWalletInfoBean;
import com.melnetix.module.common.data.db.model.kulupu.KulupuWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntTransactionRecord;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.alvitra.AlvitraWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.statemine.StatemineWalletInfoBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession, whose base keeps the Database handed to super and a map from entity
 * class to DAO; everything this class adds is wiring for that map plus per-table configuration and
 * accessors.
 */
public class WalletDaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DaoConfig entries, one per table; each carries table metadata and,
     * once initIdentityScope has run, this session's identity cache for that table. They stay as
     * fields so clearAllIdentityScopes can reach the caches later, and each one is the object its
     * DAO was built with.
     */
    private final DaoConfig approveHashConfig;
    private final DaoConfig noticeConfig;
    private final DaoConfig contactAddressConfig;
    private final DaoConfig dappClickEventConfig;
    private final DaoConfig dappHistoryEventConfig;
    private final DaoConfig moneyUnitConfig;
    private final DaoConfig pointConfig;
    private final DaoConfig recentTransConfig;
    private final DaoConfig removeTokenHistoryConfig;
    private final DaoConfig tokenMarketConfig;
    private final DaoConfig arbitrumWalletInfoConfig;
    private final DaoConfig bifrostWalletInfoConfig;
    private final DaoConfig bnbWalletInfoConfig;
    private final DaoConfig bosAccountConfig;
    private final DaoConfig bscWalletInfoConfig;
    private final DaoConfig btcTransactionRecordConfig;
    private final DaoConfig btcTxHashRecordConfig;
    private final DaoConfig btcWalletInfoConfig;
    private final DaoConfig tortariaWalletInfoConfig;
    private final DaoConfig tortaria2WalletInfoConfig;
    private final DaoConfig ckbWalletInfoConfig;
    private final DaoConfig quareNiaWalletInfoConfig;
    private final DaoConfig cosmosWalletInfoConfig;
    private final DaoConfig crustWalletInfoConfig;
    private final DaoConfig darwiniaWalletInfoConfig;
    private final DaoConfig edgewareWalletInfoConfig;
    private final DaoConfig enuAccountConfig;
    private final DaoConfig eosAccountConfig;
    private final DaoConfig eosKeysInfoConfig;
    private final DaoConfig soltaRixAccountConfig;
    private final DaoConfig soltaRixKeysInfoConfig;
    private final DaoConfig esnWalletInfoConfig;
    private final DaoConfig ethBlockNumberConfig;
    private final DaoConfig ethTransactionRecordConfig;
    private final DaoConfig ethWalletInfoConfig;
    private final DaoConfig productConfig;
    private final DaoConfig tokenTransactionRecordConfig;
    private final DaoConfig evmWalletInfoConfig;
    private final DaoConfig fantomWalletInfoConfig;
    private final DaoConfig dalriTorTestWalletInfoConfig;
    private final DaoConfig dalriTorWalletInfoConfig;
    private final DaoConfig flowWalletInfoConfig;
    private final DaoConfig ftWalletInfoConfig;
    private final DaoConfig hardwareDeviceWalletConfig;
    private final DaoConfig hardwareEosPkAccountConfig;
    private final DaoConfig harmonyWalletInfoConfig;
    private final DaoConfig hecoWalletInfoConfig;
    private final DaoConfig identityDbConfig;
    private final DaoConfig irisWalletInfoConfig;
    private final DaoConfig ixnevelWalletInfoConfig;
    private final DaoConfig kulupuWalletInfoConfig;
    private final DaoConfig pelvofenWalletInfoConfig;
    private final DaoConfig movrWalletInfoConfig;
    private final DaoConfig nasWalletInfoConfig;
    private final DaoConfig nearWalletInfoConfig;
    private final DaoConfig neoTransactionRecordConfig;
    private final DaoConfig neoWalletInfoConfig;
    private final DaoConfig dranoVoWalletInfoConfig;
    private final DaoConfig daldalinWalletInfoConfig;
    private final DaoConfig ontTransactionRecordConfig;
    private final DaoConfig ontWalletInfoConfig;
    private final DaoConfig alvitraWalletInfoConfig;
    private final DaoConfig polkadotWalletInfoConfig;
    private final DaoConfig polygonWalletInfoConfig;
    private final DaoConfig exchangeConfig;
    private final DaoConfig rskWalletInfoConfig;
    private final DaoConfig secretNetworkWalletInfoConfig;
    private final DaoConfig solanaWalletInfoConfig;
    private final DaoConfig statemineWalletInfoConfig;
    private final DaoConfig telosAccountConfig;
    private final DaoConfig terraWalletInfoConfig;
    private final DaoConfig trxWalletInfoConfig;
    private final DaoConfig vaporWalletInfoConfig;
    private final DaoConfig veChainWalletInfoConfig;
    private final DaoConfig whiteListConfig;
    private final DaoConfig yasAccountConfig;
    private final DaoConfig torrenixWalletInfoConfig;


    /**
     * One DAO per table, each created exactly once in the constructor and never reassigned, so
     * every getter returns the same instance for the life of the session.
     */
    private final ApproveHashBeanDao approveHashDao;
    private final NoticeBeanDao noticeDao;
    private final ContactAddressBeanDao contactAddressDao;
    private final DappClickEventDao dappClickEventDao;
    private final DappHistoryEventDao dappHistoryEventDao;
    private final MoneyUnitBeanDao moneyUnitDao;
    private final PointBeanDao pointDao;
    private final RecentTransDao recentTransDao;
    private final RemoveTokenHistoryDao removeTokenHistoryDao;
    private final TokenMarketBeanDao tokenMarketDao;
    private final ArbitrumWalletInfoBeanDao arbitrumWalletInfoDao;
    private final BifrostWalletInfoBeanDao bifrostWalletInfoDao;
    private final BnbWalletInfoBeanDao bnbWalletInfoDao;
    private final BosAccountBeanDao bosAccountDao;
    private final BscWalletInfoBeanDao bscWalletInfoDao;
    private final BtcTransactionRecordDao btcTransactionRecordDao;
    private final BtcTxHashRecordDao btcTxHashRecordDao;
    private final BtcWalletInfoBeanDao btcWalletInfoDao;
    private final TortariaWalletInfoBeanDao tortariaWalletInfoDao;
    private final Tortaria2WalletInfoBeanDao tortaria2WalletInfoDao;
    private final CkbWalletInfoBeanDao ckbWalletInfoDao;
    private final QuareNiaWalletInfoBeanDao quareNiaWalletInfoDao;
    private final CosmosWalletInfoBeanDao cosmosWalletInfoDao;
    private final CrustWalletInfoBeanDao crustWalletInfoDao;
    private final DarwiniaWalletInfoBeanDao darwiniaWalletInfoDao;
    private final EdgewareWalletInfoBeanDao edgewareWalletInfoDao;
    private final EnuAccountBeanDao enuAccountDao;
    private final EosAccountBeanDao eosAccountDao;
    private final EosKeysInfoBeanDao eosKeysInfoDao;
    private final SoltaRixAccountBeanDao soltaRixAccountDao;
    private final SoltaRixKeysInfoBeanDao soltaRixKeysInfoDao;
    private final EsnWalletInfoBeanDao esnWalletInfoDao;
    private final EthBlockNumberBeanDao ethBlockNumberDao;
    private final EthTransactionRecordDao ethTransactionRecordDao;
    private final EthWalletInfoBeanDao ethWalletInfoDao;
    private final ProductBeanDao productDao;
    private final TokenTransactionRecordDao tokenTransactionRecordDao;
    private final EvmWalletInfoBeanDao evmWalletInfoDao;
    private final FantomWalletInfoBeanDao fantomWalletInfoDao;
    private final DalriTorTestWalletInfoBeanDao dalriTorTestWalletInfoDao;
    private final DalriTorWalletInfoBeanDao dalriTorWalletInfoDao;
    private final FlowWalletInfoBeanDao flowWalletInfoDao;
    private final FTWalletInfoBeanDao ftWalletInfoDao;
    private final HardwareDeviceWalletBeanDao hardwareDeviceWalletDao;
    private final HardwareEosPkAccountDao hardwareEosPkAccountDao;
    private final HarmonyWalletInfoBeanDao harmonyWalletInfoDao;
    private final HecoWalletInfoBeanDao hecoWalletInfoDao;
    private final IdentityDbDao identityDbDao;
    private final IrisWalletInfoBeanDao irisWalletInfoDao;
    private final IxnevelWalletInfoBeanDao ixnevelWalletInfoDao;
    private final KulupuWalletInfoBeanDao kulupuWalletInfoDao;
    private final PelvofenWalletInfoBeanDao pelvofenWalletInfoDao;
    private final MovrWalletInfoBeanDao movrWalletInfoDao;
    private final NasWalletInfoBeanDao nasWalletInfoDao;
    private final NearWalletInfoBeanDao nearWalletInfoDao;
    private final NeoTransactionRecordDao neoTransactionRecordDao;
    private final NeoWalletInfoBeanDao neoWalletInfoDao;
    private final DranoVoWalletInfoBeanDao dranoVoWalletInfoDao;
    private final DaldalinWalletInfoBeanDao daldalinWalletInfoDao;
    private final OntTransactionRecordDao ontTransactionRecordDao;
    private final OntWalletInfoBeanDao ontWalletInfoDao;
    private final AlvitraWalletInfoBeanDao alvitraWalletInfoDao;
    private final PolkadotWalletInfoBeanDao polkadotWalletInfoDao;
    private final PolygonWalletInfoBeanDao polygonWalletInfoDao;
    private final ExchangeBeanDao exchangeDao;
    private final RskWalletInfoBeanDao rskWalletInfoDao;
    private final SecretNetworkWalletInfoBeanDao secretNetworkWalletInfoDao;
    private final SolanaWalletInfoBeanDao solanaWalletInfoDao;
    private final StatemineWalletInfoBeanDao statemineWalletInfoDao;
    private final TelosAccountBeanDao telosAccountDao;
    private final TerraWalletInfoBeanDao terraWalletInfoDao;
    private final TrxWalletInfoBeanDao trxWalletInfoDao;
    private final VaporWalletInfoBeanDao vaporWalletInfoDao;
    private final VeChainWalletInfoBeanDao veChainWalletInfoDao;
    private final WhiteListWalletConfigDao whiteListWalletConfigDao;
    private final YasAccountBeanDao yasAccountDao;
    private final TorrenixWalletInfoBeanDao torrenixWalletInfoDao;

    /**
     * Requires daoConfigMap to hold an entry for every DAO class looked up below; a missing key
     * makes get return null and the chained clone throws NullPointerException before any DAO
     * exists. The map is keyed by DAO class, not entity class, and the same IdentityScopeType is
     * applied to every table of this session. The order inside is fixed: all configs are cloned
     * and scoped, then all DAOs are built from them, then all are registered.
     */
    public WalletDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the super call first; it also stores db in the base session so the DAOs
        // created below with this can reach the database through the session.
        super(db);
        // Cloning gives this session its own DaoConfig, so the identity scope attached next
        // belongs to this session and not to the entry in the shared map that other sessions may
        // also clone.
        approveHashConfig = daoConfigMap.get(ApproveHashBeanDao.class).clone();
        // With IdentityScopeType.Session this attaches a cache keyed by primary key, so loading
        // the same row twice returns the same object; with IdentityScopeType.None no cache is
        // attached and each load builds a new object.
        approveHashConfig.initIdentityScope(type);

        noticeConfig = daoConfigMap.get(NoticeBeanDao.class).clone();
        noticeConfig.initIdentityScope(type);

        // Contacts get their own cache, so a contact loaded here is tracked separately from any
        // wallet record that shares its key value.
        contactAddressConfig = daoConfigMap.get(ContactAddressBeanDao.class).clone();
        contactAddressConfig.initIdentityScope(type);

        dappClickEventConfig = daoConfigMap.get(DappClickEventDao.class).clone();
        dappClickEventConfig.initIdentityScope(type);

        dappHistoryEventConfig = daoConfigMap.get(DappHistoryEventDao.class).clone();
        dappHistoryEventConfig.initIdentityScope(type);

        moneyUnitConfig = daoConfigMap.get(MoneyUnitBeanDao.class).clone();
        moneyUnitConfig.initIdentityScope(type);

        pointConfig = daoConfigMap.get(PointBeanDao.class).clone();
        pointConfig.initIdentityScope(type);

        recentTransConfig = daoConfigMap.get(RecentTransDao.class).clone();
        recentTransConfig.initIdentityScope(type);

        removeTokenHistoryConfig = daoConfigMap.get(RemoveTokenHistoryDao.class).clone();
        removeTokenHistoryConfig.initIdentityScope(type);

        tokenMarketConfig = daoConfigMap.get(TokenMarketBeanDao.class).clone();
        tokenMarketConfig.initIdentityScope(type);

        // The config blocks, the DAO list, the registration list and the clear list follow the
        // same order of tables, which makes a table added to one list but left out of another easy
        // to spot.
        arbitrumWalletInfoConfig = daoConfigMap.get(ArbitrumWalletInfoBeanDao.class).clone();
        arbitrumWalletInfoConfig.initIdentityScope(type);

        bifrostWalletInfoConfig = daoConfigMap.get(BifrostWalletInfoBeanDao.class).clone();
        bifrostWalletInfoConfig.initIdentityScope(type);

        bnbWalletInfoConfig = daoConfigMap.get(BnbWalletInfoBeanDao.class).clone();
        bnbWalletInfoConfig.initIdentityScope(type);

        bosAccountConfig = daoConfigMap.get(BosAccountBeanDao.class).clone();
        bosAccountConfig.initIdentityScope(type);

        bscWalletInfoConfig = daoConfigMap.get(BscWalletInfoBeanDao.class).clone();
        bscWalletInfoConfig.initIdentityScope(type);

        // Bitcoin transaction records, hash records and wallet info are three separate tables,
        // each with its own clone and cache, so clearing or caching one never touches the others.
        btcTransactionRecordConfig = daoConfigMap.get(BtcTransactionRecordDao.class).clone();
        btcTransactionRecordConfig.initIdentityScope(type);

        btcTxHashRecordConfig = daoConfigMap.get(BtcTxHashRecordDao.class).clone();
        btcTxHashRecordConfig.initIdentityScope(type);

        btcWalletInfoConfig = daoConfigMap.get(BtcWalletInfoBeanDao.class).clone();
        btcWalletInfoConfig.initIdentityScope(type);

        // Tortaria and Tortaria2 wallet info use distinct DAO classes and distinct configs, so a
        // row with the same key in both tables yields two unrelated cached objects.
        tortariaWalletInfoConfig = daoConfigMap.get(TortariaWalletInfoBeanDao.class).clone();
        tortariaWalletInfoConfig.initIdentityScope(type);

        tortaria2WalletInfoConfig = daoConfigMap.get(Tortaria2WalletInfoBeanDao.class).clone();
        tortaria2WalletInfoConfig.initIdentityScope(type);

        ckbWalletInfoConfig = daoConfigMap.get(CkbWalletInfoBeanDao.class).clone();
        ckbWalletInfoConfig.initIdentityScope(type);

        quareNiaWalletInfoConfig = daoConfigMap.get(QuareNiaWalletInfoBeanDao.class).clone();
        quareNiaWalletInfoConfig.initIdentityScope(type);

        cosmosWalletInfoConfig = daoConfigMap.get(CosmosWalletInfoBeanDao.class).clone();
        cosmosWalletInfoConfig.initIdentityScope(type);

        crustWalletInfoConfig = daoConfigMap.get(CrustWalletInfoBeanDao.class).clone();
        crustWalletInfoConfig.initIdentityScope(type);

        darwiniaWalletInfoConfig = daoConfigMap.get(DarwiniaWalletInfoBeanDao.class).clone();
        darwiniaWalletInfoConfig.initIdentityScope(type);

        edgewareWalletInfoConfig = daoConfigMap.get(EdgewareWalletInfoBeanDao.class).clone();
        edgewareWalletInfoConfig.initIdentityScope(type);

        enuAccountConfig = daoConfigMap.get(EnuAccountBeanDao.class).clone();
        enuAccountConfig.initIdentityScope(type);

        // EOS accounts and EOS key info are kept in separate tables with separate caches; the same
        // split is repeated for the SoltaRix pair below.
        eosAccountConfig = daoConfigMap.get(EosAccountBeanDao.class).clone();
        eosAccountConfig.initIdentityScope(type);

        eosKeysInfoConfig = daoConfigMap.get(EosKeysInfoBeanDao.class).clone();
        eosKeysInfoConfig.initIdentityScope(type);

        soltaRixAccountConfig = daoConfigMap.get(SoltaRixAccountBeanDao.class).clone();
        soltaRixAccountConfig.initIdentityScope(type);

        soltaRixKeysInfoConfig = daoConfigMap.get(SoltaRixKeysInfoBeanDao.class).clone();
        soltaRixKeysInfoConfig.initIdentityScope(type);

        esnWalletInfoConfig = daoConfigMap.get(EsnWalletInfoBeanDao.class).clone();
        esnWalletInfoConfig.initIdentityScope(type);

        // The Ethereum group spans block numbers, transaction records, wallet info, products and
        // token transaction records, and each table receives its own scoped clone before any DAO
        // is built.
        ethBlockNumberConfig = daoConfigMap.get(EthBlockNumberBeanDao.class).clone();
        ethBlockNumberConfig.initIdentityScope(type);

        ethTransactionRecordConfig = daoConfigMap.get(EthTransactionRecordDao.class).clone();
        ethTransactionRecordConfig.initIdentityScope(type);

        ethWalletInfoConfig = daoConfigMap.get(EthWalletInfoBeanDao.class).clone();
        ethWalletInfoConfig.initIdentityScope(type);

        productConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productConfig.initIdentityScope(type);

        tokenTransactionRecordConfig = daoConfigMap.get(TokenTransactionRecordDao.class).clone();
        tokenTransactionRecordConfig.initIdentityScope(type);

        evmWalletInfoConfig = daoConfigMap.get(EvmWalletInfoBeanDao.class).clone();
        evmWalletInfoConfig.initIdentityScope(type);

        fantomWalletInfoConfig = daoConfigMap.get(FantomWalletInfoBeanDao.class).clone();
        fantomWalletInfoConfig.initIdentityScope(type);

        // The test and main DalriTor wallet tables are configured independently, so test rows and
        // main rows never share cached instances.
        dalriTorTestWalletInfoConfig = daoConfigMap.get(DalriTorTestWalletInfoBeanDao.class).clone();
        dalriTorTestWalletInfoConfig.initIdentityScope(type);

        dalriTorWalletInfoConfig = daoConfigMap.get(DalriTorWalletInfoBeanDao.class).clone();
        dalriTorWalletInfoConfig.initIdentityScope(type);

        flowWalletInfoConfig = daoConfigMap.get(FlowWalletInfoBeanDao.class).clone();
        flowWalletInfoConfig.initIdentityScope(type);

        ftWalletInfoConfig = daoConfigMap.get(FTWalletInfoBeanDao.class).clone();
        ftWalletInfoConfig.initIdentityScope(type);

        // Hardware device wallets and hardware EOS public-key accounts each get their own clone;
        // neither shares a cache with the software wallet tables.
        hardwareDeviceWalletConfig = daoConfigMap.get(HardwareDeviceWalletBeanDao.class).clone();
        hardwareDeviceWalletConfig.initIdentityScope(type);

        hardwareEosPkAccountConfig = daoConfigMap.get(HardwareEosPkAccountDao.class).clone();
        hardwareEosPkAccountConfig.initIdentityScope(type);

        harmonyWalletInfoConfig = daoConfigMap.get(HarmonyWalletInfoBeanDao.class).clone();
        harmonyWalletInfoConfig.initIdentityScope(type);

        hecoWalletInfoConfig = daoConfigMap.get(HecoWalletInfoBeanDao.class).clone();
        hecoWalletInfoConfig.initIdentityScope(type);

        // The identity table is scoped like every other table; its cache is emptied together with
        // the rest when clearAllIdentityScopes runs.
        identityDbConfig = daoConfigMap.get(IdentityDbDao.class).clone();
        identityDbConfig.initIdentityScope(type);

        irisWalletInfoConfig = daoConfigMap.get(IrisWalletInfoBeanDao.class).clone();
        irisWalletInfoConfig.initIdentityScope(type);

        ixnevelWalletInfoConfig = daoConfigMap.get(IxnevelWalletInfoBeanDao.class).clone();
        ixnevelWalletInfoConfig.initIdentityScope(type);

        kulupuWalletInfoConfig = daoConfigMap.get(KulupuWalletInfoBeanDao.class).clone();
        kulupuWalletInfoConfig.initIdentityScope(type);

        pelvofenWalletInfoConfig = daoConfigMap.get(PelvofenWalletInfoBeanDao.class).clone();
        pelvofenWalletInfoConfig.initIdentityScope(type);

        movrWalletInfoConfig = daoConfigMap.get(MovrWalletInfoBeanDao.class).clone();
        movrWalletInfoConfig.initIdentityScope(type);

        nasWalletInfoConfig = daoConfigMap.get(NasWalletInfoBeanDao.class).clone();
        nasWalletInfoConfig.initIdentityScope(type);

        nearWalletInfoConfig = daoConfigMap.get(NearWalletInfoBeanDao.class).clone();
        nearWalletInfoConfig.initIdentityScope(type);

        // Neo and Ont each keep transaction records and wallet info in separate tables, so each
        // pair receives two configs and two caches.
        neoTransactionRecordConfig = daoConfigMap.get(NeoTransactionRecordDao.class).clone();
        neoTransactionRecordConfig.initIdentityScope(type);

        neoWalletInfoConfig = daoConfigMap.get(NeoWalletInfoBeanDao.class).clone();
        neoWalletInfoConfig.initIdentityScope(type);

        dranoVoWalletInfoConfig = daoConfigMap.get(DranoVoWalletInfoBeanDao.class).clone();
        dranoVoWalletInfoConfig.initIdentityScope(type);

        daldalinWalletInfoConfig = daoConfigMap.get(DaldalinWalletInfoBeanDao.class).clone();
        daldalinWalletInfoConfig.initIdentityScope(type);

        ontTransactionRecordConfig = daoConfigMap.get(OntTransactionRecordDao.class).clone();
        ontTransactionRecordConfig.initIdentityScope(type);

        ontWalletInfoConfig = daoConfigMap.get(OntWalletInfoBeanDao.class).clone();
        ontWalletInfoConfig.initIdentityScope(type);

        alvitraWalletInfoConfig = daoConfigMap.get(AlvitraWalletInfoBeanDao.class).clone();
        alvitraWalletInfoConfig.initIdentityScope(type);

        polkadotWalletInfoConfig = daoConfigMap.get(PolkadotWalletInfoBeanDao.class).clone();
        polkadotWalletInfoConfig.initIdentityScope(type);

        polygonWalletInfoConfig = daoConfigMap.get(PolygonWalletInfoBeanDao.class).clone();
        polygonWalletInfoConfig.initIdentityScope(type);

        // The exchange table belongs to the position model group but is configured exactly like
        // the wallet tables.
        exchangeConfig = daoConfigMap.get(ExchangeBeanDao.class).clone();
        exchangeConfig.initIdentityScope(type);

        rskWalletInfoConfig = daoConfigMap.get(RskWalletInfoBeanDao.class).clone();
        rskWalletInfoConfig.initIdentityScope(type);

        secretNetworkWalletInfoConfig = daoConfigMap.get(SecretNetworkWalletInfoBeanDao.class).clone();
        secretNetworkWalletInfoConfig.initIdentityScope(type);

        solanaWalletInfoConfig = daoConfigMap.get(SolanaWalletInfoBeanDao.class).clone();
        solanaWalletInfoConfig.initIdentityScope(type);

        statemineWalletInfoConfig = daoConfigMap.get(StatemineWalletInfoBeanDao.class).clone();
        statemineWalletInfoConfig.initIdentityScope(type);

        telosAccountConfig = daoConfigMap.get(TelosAccountBeanDao.class).clone();
        telosAccountConfig.initIdentityScope(type);

        terraWalletInfoConfig = daoConfigMap.get(TerraWalletInfoBeanDao.class).clone();
        terraWalletInfoConfig.initIdentityScope(type);

        trxWalletInfoConfig = daoConfigMap.get(TrxWalletInfoBeanDao.class).clone();
        trxWalletInfoConfig.initIdentityScope(type);

        vaporWalletInfoConfig = daoConfigMap.get(VaporWalletInfoBeanDao.class).clone();
        vaporWalletInfoConfig.initIdentityScope(type);

        veChainWalletInfoConfig = daoConfigMap.get(VeChainWalletInfoBeanDao.class).clone();
        veChainWalletInfoConfig.initIdentityScope(type);

        // The field is named whiteListConfig while its DAO class is WhiteListWalletConfigDao; the
        // same field is passed to that DAO below and cleared in clearAllIdentityScopes.
        whiteListConfig = daoConfigMap.get(WhiteListWalletConfigDao.class).clone();
        whiteListConfig.initIdentityScope(type);

        yasAccountConfig = daoConfigMap.get(YasAccountBeanDao.class).clone();
        yasAccountConfig.initIdentityScope(type);

        // Last config block; every config must be scoped before the DAO constructors run, because
        // each DAO reads the identity scope from its config when it is created.
        torrenixWalletInfoConfig = daoConfigMap.get(TorrenixWalletInfoBeanDao.class).clone();
        torrenixWalletInfoConfig.initIdentityScope(type);


        // Each DAO takes its scoped config plus this session; building them only after all configs
        // are ready means no DAO can see a config without its scope.
        approveHashDao = new ApproveHashBeanDao(approveHashConfig, this);
        noticeDao = new NoticeBeanDao(noticeConfig, this);
        contactAddressDao = new ContactAddressBeanDao(contactAddressConfig, this);
        dappClickEventDao = new DappClickEventDao(dappClickEventConfig, this);
        dappHistoryEventDao = new DappHistoryEventDao(dappHistoryEventConfig, this);
        moneyUnitDao = new MoneyUnitBeanDao(moneyUnitConfig, this);
        pointDao = new PointBeanDao(pointConfig, this);
        recentTransDao = new RecentTransDao(recentTransConfig, this);
        removeTokenHistoryDao = new RemoveTokenHistoryDao(removeTokenHistoryConfig, this);
        tokenMarketDao = new TokenMarketBeanDao(tokenMarketConfig, this);
        arbitrumWalletInfoDao = new ArbitrumWalletInfoBeanDao(arbitrumWalletInfoConfig, this);
        bifrostWalletInfoDao = new BifrostWalletInfoBeanDao(bifrostWalletInfoConfig, this);
        bnbWalletInfoDao = new BnbWalletInfoBeanDao(bnbWalletInfoConfig, this);
        bosAccountDao = new BosAccountBeanDao(bosAccountConfig, this);
        bscWalletInfoDao = new BscWalletInfoBeanDao(bscWalletInfoConfig, this);
        // The Bitcoin DAOs are built from their own configs, so the transaction-record DAO and the
        // hash-record DAO never share a cache.
        btcTransactionRecordDao = new BtcTransactionRecordDao(btcTransactionRecordConfig, this);
        btcTxHashRecordDao = new BtcTxHashRecordDao(btcTxHashRecordConfig, this);
        btcWalletInfoDao = new BtcWalletInfoBeanDao(btcWalletInfoConfig, this);
        tortariaWalletInfoDao = new TortariaWalletInfoBeanDao(tortariaWalletInfoConfig, this);
        tortaria2WalletInfoDao = new Tortaria2WalletInfoBeanDao(tortaria2WalletInfoConfig, this);
        ckbWalletInfoDao = new CkbWalletInfoBeanDao(ckbWalletInfoConfig, this);
        quareNiaWalletInfoDao = new QuareNiaWalletInfoBeanDao(quareNiaWalletInfoConfig, this);
        cosmosWalletInfoDao = new CosmosWalletInfoBeanDao(cosmosWalletInfoConfig, this);
        crustWalletInfoDao = new CrustWalletInfoBeanDao(crustWalletInfoConfig, this);
        darwiniaWalletInfoDao = new DarwiniaWalletInfoBeanDao(darwiniaWalletInfoConfig, this);
        edgewareWalletInfoDao = new EdgewareWalletInfoBeanDao(edgewareWalletInfoConfig, this);
        enuAccountDao = new EnuAccountBeanDao(enuAccountConfig, this);
        eosAccountDao = new EosAccountBeanDao(eosAccountConfig, this);
        eosKeysInfoDao = new EosKeysInfoBeanDao(eosKeysInfoConfig, this);
        soltaRixAccountDao = new SoltaRixAccountBeanDao(soltaRixAccountConfig, this);
        soltaRixKeysInfoDao = new SoltaRixKeysInfoBeanDao(soltaRixKeysInfoConfig, this);
        esnWalletInfoDao = new EsnWalletInfoBeanDao(esnWalletInfoConfig, this);
        ethBlockNumberDao = new EthBlockNumberBeanDao(ethBlockNumberConfig, this);
        ethTransactionRecordDao = new EthTransactionRecordDao(ethTransactionRecordConfig, this);
        ethWalletInfoDao = new EthWalletInfoBeanDao(ethWalletInfoConfig, this);
        productDao = new ProductBeanDao(productConfig, this);
        tokenTransactionRecordDao = new TokenTransactionRecordDao(tokenTransactionRecordConfig, this);
        evmWalletInfoDao = new EvmWalletInfoBeanDao(evmWalletInfoConfig, this);
        fantomWalletInfoDao = new FantomWalletInfoBeanDao(fantomWalletInfoConfig, this);
        dalriTorTestWalletInfoDao = new DalriTorTestWalletInfoBeanDao(dalriTorTestWalletInfoConfig, this);
        dalriTorWalletInfoDao = new DalriTorWalletInfoBeanDao(dalriTorWalletInfoConfig, this);
        flowWalletInfoDao = new FlowWalletInfoBeanDao(flowWalletInfoConfig, this);
        ftWalletInfoDao = new FTWalletInfoBeanDao(ftWalletInfoConfig, this);
        hardwareDeviceWalletDao = new HardwareDeviceWalletBeanDao(hardwareDeviceWalletConfig, this);
        hardwareEosPkAccountDao = new HardwareEosPkAccountDao(hardwareEosPkAccountConfig, this);
        harmonyWalletInfoDao = new HarmonyWalletInfoBeanDao(harmonyWalletInfoConfig, this);
        hecoWalletInfoDao = new HecoWalletInfoBeanDao(hecoWalletInfoConfig, this);
        // The identity DAO is created from identityDbConfig alongside the chain DAOs; nothing in
        // this constructor orders it before or after them for any reason beyond the list order.
        identityDbDao = new IdentityDbDao(identityDbConfig, this);
        irisWalletInfoDao = new IrisWalletInfoBeanDao(irisWalletInfoConfig, this);
        ixnevelWalletInfoDao = new IxnevelWalletInfoBeanDao(ixnevelWalletInfoConfig, this);
        kulupuWalletInfoDao = new KulupuWalletInfoBeanDao(kulupuWalletInfoConfig, this);
        pelvofenWalletInfoDao = new PelvofenWalletInfoBeanDao(pelvofenWalletInfoConfig, this);
        movrWalletInfoDao = new MovrWalletInfoBeanDao(movrWalletInfoConfig, this);
        nasWalletInfoDao = new NasWalletInfoBeanDao(nasWalletInfoConfig, this);
        nearWalletInfoDao = new NearWalletInfoBeanDao(nearWalletInfoConfig, this);
        neoTransactionRecordDao = new NeoTransactionRecordDao(neoTransactionRecordConfig, this);
        neoWalletInfoDao = new NeoWalletInfoBeanDao(neoWalletInfoConfig, this);
        dranoVoWalletInfoDao = new DranoVoWalletInfoBeanDao(dranoVoWalletInfoConfig, this);
        daldalinWalletInfoDao = new DaldalinWalletInfoBeanDao(daldalinWalletInfoConfig, this);
        ontTransactionRecordDao = new OntTransactionRecordDao(ontTransactionRecordConfig, this);
        ontWalletInfoDao = new OntWalletInfoBeanDao(ontWalletInfoConfig, this);
        alvitraWalletInfoDao = new AlvitraWalletInfoBeanDao(alvitraWalletInfoConfig, this);
        polkadotWalletInfoDao = new PolkadotWalletInfoBeanDao(polkadotWalletInfoConfig, this);
        polygonWalletInfoDao = new PolygonWalletInfoBeanDao(polygonWalletInfoConfig, this);
        exchangeDao = new ExchangeBeanDao(exchangeConfig, this);
        rskWalletInfoDao = new RskWalletInfoBeanDao(rskWalletInfoConfig, this);
        secretNetworkWalletInfoDao = new SecretNetworkWalletInfoBeanDao(secretNetworkWalletInfoConfig, this);
        solanaWalletInfoDao = new SolanaWalletInfoBeanDao(solanaWalletInfoConfig, this);
        statemineWalletInfoDao = new StatemineWalletInfoBeanDao(statemineWalletInfoConfig, this);
        telosAccountDao = new TelosAccountBeanDao(telosAccountConfig, this);
        terraWalletInfoDao = new TerraWalletInfoBeanDao(terraWalletInfoConfig, this);
        trxWalletInfoDao = new TrxWalletInfoBeanDao(trxWalletInfoConfig, this);
        vaporWalletInfoDao = new VaporWalletInfoBeanDao(vaporWalletInfoConfig, this);
        veChainWalletInfoDao = new VeChainWalletInfoBeanDao(veChainWalletInfoConfig, this);
        // The white-list DAO is built from whiteListConfig, the one config whose field name does
        // not follow the table-name pattern.
        whiteListWalletConfigDao = new WhiteListWalletConfigDao(whiteListConfig, this);
        yasAccountDao = new YasAccountBeanDao(yasAccountConfig, this);
        // Last DAO built; from here on every DAO field is set, which the registration calls below
        // depend on, since a null DAO would be stored in the map.
        torrenixWalletInfoDao = new TorrenixWalletInfoBeanDao(torrenixWalletInfoConfig, this);

        // registerDao stores each DAO in the base session's map under an entity class; the
        // inherited generic insert, update, delete and load calls look up the DAO by entity class.
        // Registering the same class twice would leave only the later DAO in the map.
        registerDao(ApproveHashBean.class, approveHashDao);
        registerDao(NoticeBean.class, noticeDao);
        registerDao(ContactAddressBean.class, contactAddressDao);
        registerDao(SimpleContactBean.class, dappClickEventDao);
        registerDao(TokenRecordBean.class, dappHistoryEventDao);
        registerDao(NetworkInfoBean.class, moneyUnitDao);
        registerDao(PointBean.class, pointDao);
        registerDao(RecentTrans.class, recentTransDao);
        registerDao(WalletAddressBean.class, removeTokenHistoryDao);
        registerDao(TokenMarketBean.class, tokenMarketDao);
        registerDao(ArbitrumWalletInfoBean.class, arbitrumWalletInfoDao);
        registerDao(BifrostWalletInfoBean.class, bifrostWalletInfoDao);
        registerDao(BnbWalletInfoBean.class, bnbWalletInfoDao);
        registerDao(BosAccountBean.class, bosAccountDao);
        registerDao(BscWalletInfoBean.class, bscWalletInfoDao);
        // Bitcoin transaction records and hash records are distinct entity classes, so generic
        // session calls on each reach its own DAO.
        registerDao(BtcTransactionRecord.class, btcTransactionRecordDao);
        registerDao(BtcTxHashRecord.class, btcTxHashRecordDao);
        registerDao(BtcWalletInfoBean.class, btcWalletInfoDao);
        registerDao(TortariaWalletInfoBean.class, tortariaWalletInfoDao);
        registerDao(Tortaria2WalletInfoBean.class, tortaria2WalletInfoDao);
        registerDao(CkbWalletInfoBean.class, ckbWalletInfoDao);
        registerDao(QuareNiaWalletInfoBean.class, quareNiaWalletInfoDao);
        registerDao(CosmosWalletInfoBean.class, cosmosWalletInfoDao);
        registerDao(CrustWalletInfoBean.class, crustWalletInfoDao);
        registerDao(DarwiniaWalletInfoBean.class, darwiniaWalletInfoDao);
        registerDao(EdgewareWalletInfoBean.class, edgewareWalletInfoDao);
        registerDao(EnuAccountBean.class, enuAccountDao);
        // EOS accounts and EOS key info are registered under separate classes; generic calls with
        // either entity type reach the matching table.
        registerDao(EosAccountBean.class, eosAccountDao);
        registerDao(EosKeysInfoBean.class, eosKeysInfoDao);
        registerDao(SoltaRixAccountBean.class, soltaRixAccountDao);
        registerDao(SoltaRixKeysInfoBean.class, soltaRixKeysInfoDao);
        registerDao(EsnWalletInfoBean.class, esnWalletInfoDao);
        registerDao(EthBlockNumberBean.class, ethBlockNumberDao);
        registerDao(EthTransactionRecord.class, ethTransactionRecordDao);
        registerDao(EthWalletInfoBean.class, ethWalletInfoDao);
        registerDao(ProductBean.class, productDao);
        registerDao(TokenTransactionRecord.class, tokenTransactionRecordDao);
        registerDao(EvmWalletInfoBean.class, evmWalletInfoDao);
        registerDao(FantomWalletInfoBean.class, fantomWalletInfoDao);
        registerDao(DalriTorTestWalletInfoBean.class, dalriTorTestWalletInfoDao);
        registerDao(DalriTorWalletInfoBean.class, dalriTorWalletInfoDao);
        registerDao(FlowWalletInfoBean.class, flowWalletInfoDao);
        registerDao(FTWalletInfoBean.class, ftWalletInfoDao);
        registerDao(HardwareDeviceWalletBean.class, hardwareDeviceWalletDao);
        registerDao(HardwareEosPkAccount.class, hardwareEosPkAccountDao);
        registerDao(HarmonyWalletInfoBean.class, harmonyWalletInfoDao);
        registerDao(HecoWalletInfoBean.class, hecoWalletInfoDao);
        // IdentityDb entities reach identityDbDao through the same map lookup as every other
        // table.
        registerDao(IdentityDb.class, identityDbDao);
        registerDao(IrisWalletInfoBean.class, irisWalletInfoDao);
        registerDao(IxnevelWalletInfoBean.class, ixnevelWalletInfoDao);
        registerDao(KulupuWalletInfoBean.class, kulupuWalletInfoDao);
        registerDao(PelvofenWalletInfoBean.class, pelvofenWalletInfoDao);
        registerDao(MovrWalletInfoBean.class, movrWalletInfoDao);
        registerDao(NasWalletInfoBean.class, nasWalletInfoDao);
        registerDao(NearWalletInfoBean.class, nearWalletInfoDao);
        registerDao(NeoTransactionRecord.class, neoTransactionRecordDao);
        registerDao(NeoWalletInfoBean.class, neoWalletInfoDao);
        registerDao(DranoVoWalletInfoBean.class, dranoVoWalletInfoDao);
        registerDao(DaldalinWalletInfoBean.class, daldalinWalletInfoDao);
        registerDao(OntTransactionRecord.class, ontTransactionRecordDao);
        registerDao(OntWalletInfoBean.class, ontWalletInfoDao);
        registerDao(AlvitraWalletInfoBean.class, alvitraWalletInfoDao);
        registerDao(PolkadotWalletInfoBean.class, polkadotWalletInfoDao);
        registerDao(PolygonWalletInfoBean.class, polygonWalletInfoDao);
        // ExchangeBean from the position model package is registered like the wallet entities, so
        // generic calls with an ExchangeBean go to exchangeDao.
        registerDao(ExchangeBean.class, exchangeDao);
        registerDao(RskWalletInfoBean.class, rskWalletInfoDao);
        registerDao(SecretNetworkWalletInfoBean.class, secretNetworkWalletInfoDao);
        registerDao(SolanaWalletInfoBean.class, solanaWalletInfoDao);
        registerDao(StatemineWalletInfoBean.class, statemineWalletInfoDao);
        registerDao(TelosAccountBean.class, telosAccountDao);
        registerDao(TerraWalletInfoBean.class, terraWalletInfoDao);
        registerDao(TrxWalletInfoBean.class, trxWalletInfoDao);
        registerDao(VaporWalletInfoBean.class, vaporWalletInfoDao);
        registerDao(VeChainWalletInfoBean.class, veChainWalletInfoDao);
        registerDao(WhiteListWalletConfig.class, whiteListWalletConfigDao);
        registerDao(YasAccountBean.class, yasAccountDao);
        // Final registration; a new table needs a config field, a DAO field, a clone-and-scope
        // block, a DAO construction, a registration here and a line in clearAllIdentityScopes, or
        // it is either unreachable or keeps a stale cache.
        registerDao(TorrenixWalletInfoBean.class, torrenixWalletInfoDao);


    }

    /**
     * Returns the DAO registered for EsnWalletInfoBean; the field is final, so every call returns
     * the same instance and callers may keep it for the session's life.
     */
    public EsnWalletInfoBeanDao getEsnWalletInfoDao() {
        return esnWalletInfoDao;
    }

    /**
     * DAO for EthBlockNumberBean rows; entities it loads stay in its cache under the session's
     * scope type until clearAllIdentityScopes runs.
     */
    public EthBlockNumberBeanDao getEthBlockNumberDao() {
        return ethBlockNumberDao;
    }

    /**
     * DAO for EthTransactionRecord entities; it shares the session's Database, so writes through
     * it are visible to any other DAO of this session reading the same database.
     */
    public EthTransactionRecordDao getEthTransactionRecordDao() {
        return ethTransactionRecordDao;
    }

    /**
     * DAO for EthWalletInfoBean; under a Session scope, two loads of the same key through it
     * return one object, so changes to that object are seen by both holders.
     */
    public EthWalletInfoBeanDao getEthWalletInfoDao() {
        return ethWalletInfoDao;
    }

    /**
     * DAO for EvmWalletInfoBean, built from evmWalletInfoConfig and cleared with the other caches.
     */
    public EvmWalletInfoBeanDao getEvmWalletInfoDao() {
        return evmWalletInfoDao;
    }

    /**
     * DAO for ExchangeBean; the same instance the constructor registered, so calling it directly
     * and calling the generic session methods with an ExchangeBean reach one table.
     */
    public ExchangeBeanDao getExchangeDao() {
        return exchangeDao;
    }

    /**
     * The getter name uses Ft while the class uses FT; it returns the DAO registered for
     * FTWalletInfoBean.
     */
    public FTWalletInfoBeanDao getFtWalletInfoDao() {
        return ftWalletInfoDao;
    }

    /**
     * DAO for FantomWalletInfoBean; its cache is tied to fantomWalletInfoConfig and emptied only
     * by clearAllIdentityScopes.
     */
    public FantomWalletInfoBeanDao getFantomWalletInfoDao() {
        return fantomWalletInfoDao;
    }

    /**
     * DAO for the test DalriTor wallet table, kept apart from the main DalriTor DAO returned by
     * the next getter.
     */
    public DalriTorTestWalletInfoBeanDao getDalriTorTestWalletInfoDao() {
        return dalriTorTestWalletInfoDao;
    }

    /**
     * DAO for DalriTorWalletInfoBean rows in the main table; its cache holds none of the test
     * table's objects.
     */
    public DalriTorWalletInfoBeanDao getDalriTorWalletInfoDao() {
        return dalriTorWalletInfoDao;
    }

    /**
     * DAO for FlowWalletInfoBean; like every getter here it does no work beyond returning the
     * constructor-built field.
     */
    public FlowWalletInfoBeanDao getFlowWalletInfoDao() {
        return flowWalletInfoDao;
    }

    /**
     * DAO for HardwareDeviceWalletBean entities, registered under that class in the constructor.
     */
    public HardwareDeviceWalletBeanDao getHardwareDeviceWalletDao() {
        return hardwareDeviceWalletDao;
    }

    /**
     * DAO for HardwareEosPkAccount, whose cache is separate from the software EOS account DAO.
     */
    public HardwareEosPkAccountDao getHardwareEosPkAccountDao() {
        return hardwareEosPkAccountDao;
    }

    /**
     * DAO for HarmonyWalletInfoBean, built from harmonyWalletInfoConfig.
     */
    public HarmonyWalletInfoBeanDao getHarmonyWalletInfoDao() {
        return harmonyWalletInfoDao;
    }

    /**
     * DAO for HecoWalletInfoBean; never null once the constructor has finished.
     */
    public HecoWalletInfoBeanDao getHecoWalletInfoDao() {
        return hecoWalletInfoDao;
    }

    /**
     * DAO for IdentityDb entities; its cached objects are dropped with all others when
     * clearAllIdentityScopes runs.
     */
    public IdentityDbDao getIdentityDbDao() {
        return identityDbDao;
    }

    /**
     * DAO for IrisWalletInfoBean, scoped with the type passed to the constructor.
     */
    public IrisWalletInfoBeanDao getIrisWalletInfoDao() {
        return irisWalletInfoDao;
    }

    /**
     * DAO for IxnevelWalletInfoBean, built from ixnevelWalletInfoConfig.
     */
    public IxnevelWalletInfoBeanDao getIxnevelWalletInfoDao() {
        return ixnevelWalletInfoDao;
    }

    /**
     * DAO for KulupuWalletInfoBean; objects it returns are tracked by the session cache until
     * cleared.
     */
    public KulupuWalletInfoBeanDao getKulupuWalletInfoDao() {
        return kulupuWalletInfoDao;
    }

    /**
     * DAO for PelvofenWalletInfoBean, registered under that entity class.
     */
    public PelvofenWalletInfoBeanDao getPelvofenWalletInfoDao() {
        return pelvofenWalletInfoDao;
    }

    /**
     * DAO built from moneyUnitConfig; its cache is emptied by clearAllIdentityScopes like every
     * other table's.
     */
    public MoneyUnitBeanDao getMoneyUnitDao() {
        return moneyUnitDao;
    }

    /**
     * DAO for MovrWalletInfoBean, imported from the moon model package.
     */
    public MovrWalletInfoBeanDao getMovrWalletInfoDao() {
        return movrWalletInfoDao;
    }

    /**
     * DAO for NasWalletInfoBean, backed by nasWalletInfoConfig.
     */
    public NasWalletInfoBeanDao getNasWalletInfoDao() {
        return nasWalletInfoDao;
    }

    /**
     * DAO for NearWalletInfoBean; same instance on every call.
     */
    public NearWalletInfoBeanDao getNearWalletInfoDao() {
        return nearWalletInfoDao;
    }

    /**
     * DAO for NeoTransactionRecord entities, separate from the Neo wallet-info DAO that follows.
     */
    public NeoTransactionRecordDao getNeoTransactionRecordDao() {
        return neoTransactionRecordDao;
    }

    /**
     * DAO for NeoWalletInfoBean; its cache holds none of the Neo transaction records.
     */
    public NeoWalletInfoBeanDao getNeoWalletInfoDao() {
        return neoWalletInfoDao;
    }

    /**
     * Empties the identity cache of every config built in the constructor, so the next load of any
     * row reads from the database and builds a fresh object. Objects already handed out stay
     * usable but are no longer tracked, so a later load of the same key gives a different
     * instance. When the session was built with IdentityScopeType.None no cache exists and each
     * call does nothing. A config left out of this list would keep serving its old cached objects.
     */
    public void clearAllIdentityScopes() {
        // Cleared in the same order the configs were created, which keeps this list easy to
        // compare with the constructor when a table is added.
        approveHashConfig.clearIdentityScope();
        noticeConfig.clearIdentityScope();
        contactAddressConfig.clearIdentityScope();
        dappClickEventConfig.clearIdentityScope();
        dappHistoryEventConfig.clearIdentityScope();
        moneyUnitConfig.clearIdentityScope();
        pointConfig.clearIdentityScope();
        recentTransConfig.clearIdentityScope();
        removeTokenHistoryConfig.clearIdentityScope();
        tokenMarketConfig.clearIdentityScope();
        arbitrumWalletInfoConfig.clearIdentityScope();
        bifrostWalletInfoConfig.clearIdentityScope();
        bnbWalletInfoConfig.clearIdentityScope();
        bosAccountConfig.clearIdentityScope();
        bscWalletInfoConfig.clearIdentityScope();
        btcTransactionRecordConfig.clearIdentityScope();
        btcTxHashRecordConfig.clearIdentityScope();
        btcWalletInfoConfig.clearIdentityScope();
        tortariaWalletInfoConfig.clearIdentityScope();
        tortaria2WalletInfoConfig.clearIdentityScope();
        ckbWalletInfoConfig.clearIdentityScope();
        quareNiaWalletInfoConfig.clearIdentityScope();
        cosmosWalletInfoConfig.clearIdentityScope();
        crustWalletInfoConfig.clearIdentityScope();
        darwiniaWalletInfoConfig.clearIdentityScope();
        edgewareWalletInfoConfig.clearIdentityScope();
        enuAccountConfig.clearIdentityScope();
        eosAccountConfig.clearIdentityScope();
        eosKeysInfoConfig.clearIdentityScope();
        soltaRixAccountConfig.clearIdentityScope();
        soltaRixKeysInfoConfig.clearIdentityScope();
        // The Ethereum-related caches are cleared next, which drops cached block numbers,
        // transaction records and wallet info together.
        esnWalletInfoConfig.clearIdentityScope();
        ethBlockNumberConfig.clearIdentityScope();
        ethTransactionRecordConfig.clearIdentityScope();
        ethWalletInfoConfig.clearIdentityScope();
        productConfig.clearIdentityScope();
        tokenTransactionRecordConfig.clearIdentityScope();
        evmWalletInfoConfig.clearIdentityScope();
        fantomWalletInfoConfig.clearIdentityScope();
        dalriTorTestWalletInfoConfig.clearIdentityScope();
        dalriTorWalletInfoConfig.clearIdentityScope();
        flowWalletInfoConfig.clearIdentityScope();
        ftWalletInfoConfig.clearIdentityScope();
        hardwareDeviceWalletConfig.clearIdentityScope();
        hardwareEosPkAccountConfig.clearIdentityScope();
        harmonyWalletInfoConfig.clearIdentityScope();
        hecoWalletInfoConfig.clearIdentityScope();
        identityDbConfig.clearIdentityScope();
        irisWalletInfoConfig.clearIdentityScope();
        ixnevelWalletInfoConfig.clearIdentityScope();
        kulupuWalletInfoConfig.clearIdentityScope();
        pelvofenWalletInfoConfig.clearIdentityScope();
        movrWalletInfoConfig.clearIdentityScope();
        nasWalletInfoConfig.clearIdentityScope();
        nearWalletInfoConfig.clearIdentityScope();
        neoTransactionRecordConfig.clearIdentityScope();
        neoWalletInfoConfig.clearIdentityScope();
        dranoVoWalletInfoConfig.clearIdentityScope();
        daldalinWalletInfoConfig.clearIdentityScope();
        ontTransactionRecordConfig.clearIdentityScope();
        ontWalletInfoConfig.clearIdentityScope();
        alvitraWalletInfoConfig.clearIdentityScope();
        polkadotWalletInfoConfig.clearIdentityScope();
        polygonWalletInfoConfig.clearIdentityScope();
        exchangeConfig.clearIdentityScope();
        rskWalletInfoConfig.clearIdentityScope();
        secretNetworkWalletInfoConfig.clearIdentityScope();
        solanaWalletInfoConfig.clearIdentityScope();
        statemineWalletInfoConfig.clearIdentityScope();
        telosAccountConfig.clearIdentityScope();
        terraWalletInfoConfig.clearIdentityScope();
        trxWalletInfoConfig.clearIdentityScope();
        vaporWalletInfoConfig.clearIdentityScope();
        veChainWalletInfoConfig.clearIdentityScope();
        // whiteListConfig is the config behind whiteListWalletConfigDao, so this line clears that
        // DAO's cache.
        whiteListConfig.clearIdentityScope();
        yasAccountConfig.clearIdentityScope();
        // Last cache cleared; after this returns, no table in the session holds cached entities.
        torrenixWalletInfoConfig.clearIdentityScope();

    }

    /**
     * DAO for NoticeBean rows, registered under NoticeBean in the constructor.
     */
    public NoticeBeanDao getNoticeDao() {
        return noticeDao;
    }

    /**
     * DAO for ApproveHashBean, imported from the swap bean package but scoped and cleared like the
     * wallet tables.
     */
    public ApproveHashBeanDao getApproveHashDao() {
        return approveHashDao;
    }

    /**
     * DAO for DranoVoWalletInfoBean, backed by dranoVoWalletInfoConfig.
     */
    public DranoVoWalletInfoBeanDao getDranoVoWalletInfoDao() {
        return dranoVoWalletInfoDao;
    }

    /**
     * DAO for ArbitrumWalletInfoBean; like all getters here it returns the final field set in the
     * constructor.
     */
    public ArbitrumWalletInfoBeanDao getArbitrumWalletInfoDao() {
        return arbitrumWalletInfoDao;
    }

    /**
     * DAO for DaldalinWalletInfoBean, scoped with the constructor's type.
     */
    public DaldalinWalletInfoBeanDao getDaldalinWalletInfoDao() {
        return daldalinWalletInfoDao;
    }

    /**
     * DAO for BifrostWalletInfoBean; its cache is emptied by clearAllIdentityScopes.
     */
    public BifrostWalletInfoBeanDao getBifrostWalletInfoDao() {
        return bifrostWalletInfoDao;
    }

    /**
     * DAO for OntTransactionRecord, kept apart from the Ont wallet-info DAO.
     */
    public OntTransactionRecordDao getOntTransactionRecordDao() {
        return ontTransactionRecordDao;
    }

    /**
     * DAO for BnbWalletInfoBean, backed by bnbWalletInfoConfig.
     */
    public BnbWalletInfoBeanDao getBnbWalletInfoDao() {
        return bnbWalletInfoDao;
    }

    /**
     * DAO for OntWalletInfoBean; its cache holds none of the Ont transaction records.
     */
    public OntWalletInfoBeanDao getOntWalletInfoDao() {
        return ontWalletInfoDao;
    }

    /**
     * DAO for BosAccountBean, registered under that class.
     */
    public BosAccountBeanDao getBosAccountDao() {
        return bosAccountDao;
    }

    /**
     * DAO for AlvitraWalletInfoBean, built from alvitraWalletInfoConfig.
     */
    public AlvitraWalletInfoBeanDao getAlvitraWalletInfoDao() {
        return alvitraWalletInfoDao;
    }

    /**
     * DAO for BscWalletInfoBean; same instance on every call.
     */
    public BscWalletInfoBeanDao getBscWalletInfoDao() {
        return bscWalletInfoDao;
    }

    /**
     * DAO for PointBean rows, backed by pointConfig.
     */
    public PointBeanDao getPointDao() {
        return pointDao;
    }

    /**
     * DAO for BtcTransactionRecord, separate from the hash-record and wallet-info Bitcoin DAOs.
     */
    public BtcTransactionRecordDao getBtcTransactionRecordDao() {
        return btcTransactionRecordDao;
    }

    /**
     * DAO for PolkadotWalletInfoBean, scoped with the session's type.
     */
    public PolkadotWalletInfoBeanDao getPolkadotWalletInfoDao() {
        return polkadotWalletInfoDao;
    }

    /**
     * DAO for BtcTxHashRecord; generic session calls with that entity class reach this same
     * instance.
     */
    public BtcTxHashRecordDao getBtcTxHashRecordDao() {
        return btcTxHashRecordDao;
    }

    /**
     * DAO for PolygonWalletInfoBean, backed by polygonWalletInfoConfig.
     */
    public PolygonWalletInfoBeanDao getPolygonWalletInfoDao() {
        return polygonWalletInfoDao;
    }

    /**
     * DAO for BtcWalletInfoBean; its cache is separate from the two Bitcoin record tables.
     */
    public BtcWalletInfoBeanDao getBtcWalletInfoDao() {
        return btcWalletInfoDao;
    }

    /**
     * DAO for ProductBean, imported from the eth model package.
     */
    public ProductBeanDao getProductDao() {
        return productDao;
    }

    /**
     * DAO for Tortaria2WalletInfoBean, distinct from the Tortaria DAO returned below.
     */
    public Tortaria2WalletInfoBeanDao getTortaria2WalletInfoDao() {
        return tortaria2WalletInfoDao;
    }

    /**
     * DAO for RecentTrans entities, registered under RecentTrans.
     */
    public RecentTransDao getRecentTransDao() {
        return recentTransDao;
    }

    /**
     * DAO for TortariaWalletInfoBean; it shares no cache with the Tortaria2 table.
     */
    public TortariaWalletInfoBeanDao getTortariaWalletInfoDao() {
        return tortariaWalletInfoDao;
    }

    /**
     * DAO built from removeTokenHistoryConfig; its cache is cleared with the others.
     */
    public RemoveTokenHistoryDao getRemoveTokenHistoryDao() {
        return removeTokenHistoryDao;
    }

    /**
     * DAO for CkbWalletInfoBean, backed by ckbWalletInfoConfig.
     */
    public CkbWalletInfoBeanDao getCkbWalletInfoDao() {
        return ckbWalletInfoDao;
    }

    /**
     * DAO for RskWalletInfoBean, scoped with the constructor's type.
     */
    public RskWalletInfoBeanDao getRskWalletInfoDao() {
        return rskWalletInfoDao;
    }

    /**
     * DAO for QuareNiaWalletInfoBean, registered under that class.
     */
    public QuareNiaWalletInfoBeanDao getQuareNiaWalletInfoDao() {
        return quareNiaWalletInfoDao;
    }

    /**
     * DAO for SecretNetworkWalletInfoBean, built from secretNetworkWalletInfoConfig.
     */
    public SecretNetworkWalletInfoBeanDao getSecretNetworkWalletInfoDao() {
        return secretNetworkWalletInfoDao;
    }

    /**
     * DAO for ContactAddressBean; under a Session scope, repeated loads of one contact return one
     * object.
     */
    public ContactAddressBeanDao getContactAddressDao() {
        return contactAddressDao;
    }

    /**
     * DAO for SolanaWalletInfoBean; same final instance on every call.
     */
    public SolanaWalletInfoBeanDao getSolanaWalletInfoDao() {
        return solanaWalletInfoDao;
    }

    /**
     * DAO for CosmosWalletInfoBean, backed by cosmosWalletInfoConfig.
     */
    public CosmosWalletInfoBeanDao getCosmosWalletInfoDao() {
        return cosmosWalletInfoDao;
    }

    /**
     * DAO for StatemineWalletInfoBean, registered under that class.
     */
    public StatemineWalletInfoBeanDao getStatemineWalletInfoDao() {
        return statemineWalletInfoDao;
    }

    /**
     * DAO for CrustWalletInfoBean, scoped with the session's type.
     */
    public CrustWalletInfoBeanDao getCrustWalletInfoDao() {
        return crustWalletInfoDao;
    }

    /**
     * DAO for TelosAccountBean, built from telosAccountConfig.
     */
    public TelosAccountBeanDao getTelosAccountDao() {
        return telosAccountDao;
    }

    /**
     * DAO built from dappClickEventConfig; its cache is emptied by clearAllIdentityScopes.
     */
    public DappClickEventDao getDappClickEventDao() {
        return dappClickEventDao;
    }

    /**
     * DAO for TerraWalletInfoBean, backed by terraWalletInfoConfig.
     */
    public TerraWalletInfoBeanDao getTerraWalletInfoDao() {
        return terraWalletInfoDao;
    }

    /**
     * DAO built from dappHistoryEventConfig, cleared with the other caches.
     */
    public DappHistoryEventDao getDappHistoryEventDao() {
        return dappHistoryEventDao;
    }

    /**
     * DAO for TokenMarketBean, registered under that class.
     */
    public TokenMarketBeanDao getTokenMarketDao() {
        return tokenMarketDao;
    }

    /**
     * DAO for DarwiniaWalletInfoBean; same instance on every call.
     */
    public DarwiniaWalletInfoBeanDao getDarwiniaWalletInfoDao() {
        return darwiniaWalletInfoDao;
    }

    /**
     * DAO for TokenTransactionRecord, imported from the eth model package and separate from
     * EthTransactionRecord.
     */
    public TokenTransactionRecordDao getTokenTransactionRecordDao() {
        return tokenTransactionRecordDao;
    }

    /**
     * DAO for EdgewareWalletInfoBean, backed by edgewareWalletInfoConfig.
     */
    public EdgewareWalletInfoBeanDao getEdgewareWalletInfoDao() {
        return edgewareWalletInfoDao;
    }

    /**
     * DAO for TrxWalletInfoBean, scoped with the constructor's type.
     */
    public TrxWalletInfoBeanDao getTrxWalletInfoDao() {
        return trxWalletInfoDao;
    }

    /**
     * DAO for EnuAccountBean, registered under that class.
     */
    public EnuAccountBeanDao getEnuAccountDao() {
        return enuAccountDao;
    }

    /**
     * DAO for VaporWalletInfoBean, built from vaporWalletInfoConfig.
     */
    public VaporWalletInfoBeanDao getVaporWalletInfoDao() {
        return vaporWalletInfoDao;
    }

    /**
     * DAO for EosAccountBean; it holds accounts only, while key info goes through
     * getEosKeysInfoDao.
     */
    public EosAccountBeanDao getEosAccountDao() {
        return eosAccountDao;
    }

    /**
     * DAO for VeChainWalletInfoBean; its cache is cleared with the rest.
     */
    public VeChainWalletInfoBeanDao getVeChainWalletInfoDao() {
        return veChainWalletInfoDao;
    }

    /**
     * DAO for SoltaRixAccountBean, separate from the SoltaRix key-info DAO.
     */
    public SoltaRixAccountBeanDao getSoltaRixAccountDao() {
        return soltaRixAccountDao;
    }

    /**
     * DAO for WhiteListWalletConfig entities, built from the field named whiteListConfig.
     */
    public WhiteListWalletConfigDao getWhiteListWalletConfigDao() {
        return whiteListWalletConfigDao;
    }

    /**
     * DAO for SoltaRixKeysInfoBean; its cache holds none of the SoltaRix account rows.
     */
    public SoltaRixKeysInfoBeanDao getSoltaRixKeysInfoDao() {
        return soltaRixKeysInfoDao;
    }

    /**
     * DAO for YasAccountBean, backed by yasAccountConfig.
     */
    public YasAccountBeanDao getYasAccountDao() {
        return yasAccountDao;
    }

    /**
     * DAO for EosKeysInfoBean, kept apart from the EOS account DAO.
     */
    public EosKeysInfoBeanDao getEosKeysInfoDao() {
        return eosKeysInfoDao;
    }

    /**
     * DAO for TorrenixWalletInfoBean, the last table configured, built and registered in the
     * constructor.
     */
    public TorrenixWalletInfoBeanDao getTorrenixWalletInfoDao() {
        return torrenixWalletInfoDao;
    }
}
