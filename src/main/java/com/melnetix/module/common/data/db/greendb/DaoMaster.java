/*
 * Connects this module's local SQLite schema to greenDAO. One static list creates every entity
 * table, a mirrored list drops them, and the constructor registers the same DAO classes so that
 * sessions can hand them out. OpenHelper ties the database file to SCHEMA_VERSION and builds the
 * tables on first open, and DevOpenHelper answers a version change by dropping and rebuilding
 * everything. createSession runs these steps in order: it opens a writable database, wraps it in a
 * DaoMaster, then opens a WalletDaoSession that shares the master's connection and DAO
 * configuration map. The three lists must name the same DAOs.
 */
package com.melnetix.module.common.data.db.greendb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 81): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both helper constructors and the DaoMaster constructor pass this value on. Android's open
     * helper compares it with the version stored in the database file. It calls onCreate for a new
     * file and onUpgrade when the stored number is lower. Raising it from 81 to 82 therefore makes
     * DevOpenHelper wipe and rebuild every table on the next open of an existing file.
     */
    public static final int SCHEMA_VERSION = 81;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each DAO adds IF NOT EXISTS to its CREATE TABLE, so tables that
        // already exist are left alone. With false, an existing table makes SQLite raise an error.
        // A DAO registered in the constructor but missing from this list has no table, and its
        // first query fails with a "no such table" error.
        ApproveHashBeanDao.createTable(db, ifNotExists);
        NoticeBeanDao.createTable(db, ifNotExists);
        ContactAddressBeanDao.createTable(db, ifNotExists);
        DappClickEventDao.createTable(db, ifNotExists);
        DappHistoryEventDao.createTable(db, ifNotExists);
        MoneyUnitBeanDao.createTable(db, ifNotExists);
        PointBeanDao.createTable(db, ifNotExists);
        RecentTransDao.createTable(db, ifNotExists);
        RemoveTokenHistoryDao.createTable(db, ifNotExists);
        TokenMarketBeanDao.createTable(db, ifNotExists);
        ArbitrumWalletInfoBeanDao.createTable(db, ifNotExists);
        BifrostWalletInfoBeanDao.createTable(db, ifNotExists);
        BnbWalletInfoBeanDao.createTable(db, ifNotExists);
        BosAccountBeanDao.createTable(db, ifNotExists);
        BscWalletInfoBeanDao.createTable(db, ifNotExists);
        BtcTransactionRecordDao.createTable(db, ifNotExists);
        BtcTxHashRecordDao.createTable(db, ifNotExists);
        BtcWalletInfoBeanDao.createTable(db, ifNotExists);
        TortariaWalletInfoBeanDao.createTable(db, ifNotExists);
        Tortaria2WalletInfoBeanDao.createTable(db, ifNotExists);
        CkbWalletInfoBeanDao.createTable(db, ifNotExists);
        QuareNiaWalletInfoBeanDao.createTable(db, ifNotExists);
        CosmosWalletInfoBeanDao.createTable(db, ifNotExists);
        CrustWalletInfoBeanDao.createTable(db, ifNotExists);
        DarwiniaWalletInfoBeanDao.createTable(db, ifNotExists);
        EdgewareWalletInfoBeanDao.createTable(db, ifNotExists);
        EnuAccountBeanDao.createTable(db, ifNotExists);
        EosAccountBeanDao.createTable(db, ifNotExists);
        EosKeysInfoBeanDao.createTable(db, ifNotExists);
        SoltaRixAccountBeanDao.createTable(db, ifNotExists);
        SoltaRixKeysInfoBeanDao.createTable(db, ifNotExists);
        EsnWalletInfoBeanDao.createTable(db, ifNotExists);
        EthBlockNumberBeanDao.createTable(db, ifNotExists);
        EthTransactionRecordDao.createTable(db, ifNotExists);
        EthWalletInfoBeanDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        TokenTransactionRecordDao.createTable(db, ifNotExists);
        EvmWalletInfoBeanDao.createTable(db, ifNotExists);
        FantomWalletInfoBeanDao.createTable(db, ifNotExists);
        DalriTorTestWalletInfoBeanDao.createTable(db, ifNotExists);
        DalriTorWalletInfoBeanDao.createTable(db, ifNotExists);
        FlowWalletInfoBeanDao.createTable(db, ifNotExists);
        FTWalletInfoBeanDao.createTable(db, ifNotExists);
        HardwareDeviceWalletBeanDao.createTable(db, ifNotExists);
        HardwareEosPkAccountDao.createTable(db, ifNotExists);
        HarmonyWalletInfoBeanDao.createTable(db, ifNotExists);
        HecoWalletInfoBeanDao.createTable(db, ifNotExists);
        IdentityDbDao.createTable(db, ifNotExists);
        IrisWalletInfoBeanDao.createTable(db, ifNotExists);
        IxnevelWalletInfoBeanDao.createTable(db, ifNotExists);
        KulupuWalletInfoBeanDao.createTable(db, ifNotExists);
        PelvofenWalletInfoBeanDao.createTable(db, ifNotExists);
        MovrWalletInfoBeanDao.createTable(db, ifNotExists);
        NasWalletInfoBeanDao.createTable(db, ifNotExists);
        NearWalletInfoBeanDao.createTable(db, ifNotExists);
        NeoTransactionRecordDao.createTable(db, ifNotExists);
        NeoWalletInfoBeanDao.createTable(db, ifNotExists);
        DranoVoWalletInfoBeanDao.createTable(db, ifNotExists);
        DaldalinWalletInfoBeanDao.createTable(db, ifNotExists);
        OntTransactionRecordDao.createTable(db, ifNotExists);
        OntWalletInfoBeanDao.createTable(db, ifNotExists);
        AlvitraWalletInfoBeanDao.createTable(db, ifNotExists);
        PolkadotWalletInfoBeanDao.createTable(db, ifNotExists);
        PolygonWalletInfoBeanDao.createTable(db, ifNotExists);
        ExchangeBeanDao.createTable(db, ifNotExists);
        RskWalletInfoBeanDao.createTable(db, ifNotExists);
        SecretNetworkWalletInfoBeanDao.createTable(db, ifNotExists);
        SolanaWalletInfoBeanDao.createTable(db, ifNotExists);
        StatemineWalletInfoBeanDao.createTable(db, ifNotExists);
        TelosAccountBeanDao.createTable(db, ifNotExists);
        TerraWalletInfoBeanDao.createTable(db, ifNotExists);
        TrxWalletInfoBeanDao.createTable(db, ifNotExists);
        VaporWalletInfoBeanDao.createTable(db, ifNotExists);
        VeChainWalletInfoBeanDao.createTable(db, ifNotExists);
        WhiteListWalletConfigDao.createTable(db, ifNotExists);
        YasAccountBeanDao.createTable(db, ifNotExists);
        TorrenixWalletInfoBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is absent is skipped rather than raising an error, so
        // this also works on a database that was only partly built. Every DAO created above must
        // be dropped here as well. A table left behind would make the following
        // createAllTables(db, false) in onCreate fail because the table already exists.
        ApproveHashBeanDao.dropTable(db, ifExists);
        NoticeBeanDao.dropTable(db, ifExists);
        ContactAddressBeanDao.dropTable(db, ifExists);
        DappClickEventDao.dropTable(db, ifExists);
        DappHistoryEventDao.dropTable(db, ifExists);
        MoneyUnitBeanDao.dropTable(db, ifExists);
        PointBeanDao.dropTable(db, ifExists);
        RecentTransDao.dropTable(db, ifExists);
        RemoveTokenHistoryDao.dropTable(db, ifExists);
        TokenMarketBeanDao.dropTable(db, ifExists);
        ArbitrumWalletInfoBeanDao.dropTable(db, ifExists);
        BifrostWalletInfoBeanDao.dropTable(db, ifExists);
        BnbWalletInfoBeanDao.dropTable(db, ifExists);
        BosAccountBeanDao.dropTable(db, ifExists);
        BscWalletInfoBeanDao.dropTable(db, ifExists);
        BtcTransactionRecordDao.dropTable(db, ifExists);
        BtcTxHashRecordDao.dropTable(db, ifExists);
        BtcWalletInfoBeanDao.dropTable(db, ifExists);
        TortariaWalletInfoBeanDao.dropTable(db, ifExists);
        Tortaria2WalletInfoBeanDao.dropTable(db, ifExists);
        CkbWalletInfoBeanDao.dropTable(db, ifExists);
        QuareNiaWalletInfoBeanDao.dropTable(db, ifExists);
        CosmosWalletInfoBeanDao.dropTable(db, ifExists);
        CrustWalletInfoBeanDao.dropTable(db, ifExists);
        DarwiniaWalletInfoBeanDao.dropTable(db, ifExists);
        EdgewareWalletInfoBeanDao.dropTable(db, ifExists);
        EnuAccountBeanDao.dropTable(db, ifExists);
        EosAccountBeanDao.dropTable(db, ifExists);
        EosKeysInfoBeanDao.dropTable(db, ifExists);
        SoltaRixAccountBeanDao.dropTable(db, ifExists);
        SoltaRixKeysInfoBeanDao.dropTable(db, ifExists);
        EsnWalletInfoBeanDao.dropTable(db, ifExists);
        EthBlockNumberBeanDao.dropTable(db, ifExists);
        EthTransactionRecordDao.dropTable(db, ifExists);
        EthWalletInfoBeanDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        TokenTransactionRecordDao.dropTable(db, ifExists);
        EvmWalletInfoBeanDao.dropTable(db, ifExists);
        FantomWalletInfoBeanDao.dropTable(db, ifExists);
        DalriTorTestWalletInfoBeanDao.dropTable(db, ifExists);
        DalriTorWalletInfoBeanDao.dropTable(db, ifExists);
        FlowWalletInfoBeanDao.dropTable(db, ifExists);
        FTWalletInfoBeanDao.dropTable(db, ifExists);
        HardwareDeviceWalletBeanDao.dropTable(db, ifExists);
        HardwareEosPkAccountDao.dropTable(db, ifExists);
        HarmonyWalletInfoBeanDao.dropTable(db, ifExists);
        HecoWalletInfoBeanDao.dropTable(db, ifExists);
        IdentityDbDao.dropTable(db, ifExists);
        IrisWalletInfoBeanDao.dropTable(db, ifExists);
        IxnevelWalletInfoBeanDao.dropTable(db, ifExists);
        KulupuWalletInfoBeanDao.dropTable(db, ifExists);
        PelvofenWalletInfoBeanDao.dropTable(db, ifExists);
        MovrWalletInfoBeanDao.dropTable(db, ifExists);
        NasWalletInfoBeanDao.dropTable(db, ifExists);
        NearWalletInfoBeanDao.dropTable(db, ifExists);
        NeoTransactionRecordDao.dropTable(db, ifExists);
        NeoWalletInfoBeanDao.dropTable(db, ifExists);
        DranoVoWalletInfoBeanDao.dropTable(db, ifExists);
        DaldalinWalletInfoBeanDao.dropTable(db, ifExists);
        OntTransactionRecordDao.dropTable(db, ifExists);
        OntWalletInfoBeanDao.dropTable(db, ifExists);
        AlvitraWalletInfoBeanDao.dropTable(db, ifExists);
        PolkadotWalletInfoBeanDao.dropTable(db, ifExists);
        PolygonWalletInfoBeanDao.dropTable(db, ifExists);
        ExchangeBeanDao.dropTable(db, ifExists);
        RskWalletInfoBeanDao.dropTable(db, ifExists);
        SecretNetworkWalletInfoBeanDao.dropTable(db, ifExists);
        SolanaWalletInfoBeanDao.dropTable(db, ifExists);
        StatemineWalletInfoBeanDao.dropTable(db, ifExists);
        TelosAccountBeanDao.dropTable(db, ifExists);
        TerraWalletInfoBeanDao.dropTable(db, ifExists);
        TrxWalletInfoBeanDao.dropTable(db, ifExists);
        VaporWalletInfoBeanDao.dropTable(db, ifExists);
        VeChainWalletInfoBeanDao.dropTable(db, ifExists);
        WhiteListWalletConfigDao.dropTable(db, ifExists);
        YasAccountBeanDao.dropTable(db, ifExists);
        TorrenixWalletInfoBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Supplies only onCreate and leaves onUpgrade to subclasses, so each subclass decides what
     * happens to stored rows when SCHEMA_VERSION changes. Both constructors fix the version to
     * SCHEMA_VERSION, so callers cannot open the file with any other number.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form, but lets the caller pass a CursorFactory to the
         * underlying helper so queries can return custom cursors.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate runs only for a database with no stored
            // version, where no table should exist yet. A table that is already present means the
            // file is inconsistent, and the resulting error surfaces that instead of hiding it.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * DevOpenHelper keeps no data across schema versions. Its upgrade path discards every
         * table, so whatever is stored in the wallet, account, transaction and settings tables is
         * gone after a version bump.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
           // oldVersion is the number stored in the file and newVersion is SCHEMA_VERSION. For
           // example, a file at 80 opened by this code logs an upgrade from 80 to 81.
           Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
           // Dropping comes first and uses ifExists so that tables missing from the old schema do
           // not abort the loop. onCreate then recreates every table with ifNotExists false, which
           // cannot collide because the step before has just removed them all. Tables added in the
           // new version are created here too.
           dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase adapter, so both
        // constructors reach the base class through the same Database-typed path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps the database and schema version. Each registerDaoClass call then
        // builds a DaoConfig for one DAO class and stores it in daoConfigMap, which both
        // newSession overloads pass to WalletDaoSession. A DAO left out of this list has no
        // configuration, so a session built here has nothing to build it from.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ApproveHashBeanDao.class);
        registerDaoClass(NoticeBeanDao.class);
        registerDaoClass(ContactAddressBeanDao.class);
        registerDaoClass(DappClickEventDao.class);
        registerDaoClass(DappHistoryEventDao.class);
        registerDaoClass(MoneyUnitBeanDao.class);
        registerDaoClass(PointBeanDao.class);
        registerDaoClass(RecentTransDao.class);
        registerDaoClass(RemoveTokenHistoryDao.class);
        registerDaoClass(TokenMarketBeanDao.class);
        registerDaoClass(ArbitrumWalletInfoBeanDao.class);
        registerDaoClass(BifrostWalletInfoBeanDao.class);
        registerDaoClass(BnbWalletInfoBeanDao.class);
        registerDaoClass(BosAccountBeanDao.class);
        registerDaoClass(BscWalletInfoBeanDao.class);
        registerDaoClass(BtcTransactionRecordDao.class);
        registerDaoClass(BtcTxHashRecordDao.class);
        registerDaoClass(BtcWalletInfoBeanDao.class);
        registerDaoClass(TortariaWalletInfoBeanDao.class);
        registerDaoClass(Tortaria2WalletInfoBeanDao.class);
        registerDaoClass(CkbWalletInfoBeanDao.class);
        registerDaoClass(QuareNiaWalletInfoBeanDao.class);
        registerDaoClass(CosmosWalletInfoBeanDao.class);
        registerDaoClass(CrustWalletInfoBeanDao.class);
        registerDaoClass(DarwiniaWalletInfoBeanDao.class);
        registerDaoClass(EdgewareWalletInfoBeanDao.class);
        registerDaoClass(EnuAccountBeanDao.class);
        registerDaoClass(EosAccountBeanDao.class);
        registerDaoClass(EosKeysInfoBeanDao.class);
        registerDaoClass(SoltaRixAccountBeanDao.class);
        registerDaoClass(SoltaRixKeysInfoBeanDao.class);
        registerDaoClass(EsnWalletInfoBeanDao.class);
        registerDaoClass(EthBlockNumberBeanDao.class);
        registerDaoClass(EthTransactionRecordDao.class);
        registerDaoClass(EthWalletInfoBeanDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(TokenTransactionRecordDao.class);
        registerDaoClass(EvmWalletInfoBeanDao.class);
        registerDaoClass(FantomWalletInfoBeanDao.class);
        registerDaoClass(DalriTorTestWalletInfoBeanDao.class);
        registerDaoClass(DalriTorWalletInfoBeanDao.class);
        registerDaoClass(FlowWalletInfoBeanDao.class);
        registerDaoClass(FTWalletInfoBeanDao.class);
        registerDaoClass(HardwareDeviceWalletBeanDao.class);
        registerDaoClass(HardwareEosPkAccountDao.class);
        registerDaoClass(HarmonyWalletInfoBeanDao.class);
        registerDaoClass(HecoWalletInfoBeanDao.class);
        registerDaoClass(IdentityDbDao.class);
        registerDaoClass(IrisWalletInfoBeanDao.class);
        registerDaoClass(IxnevelWalletInfoBeanDao.class);
        registerDaoClass(KulupuWalletInfoBeanDao.class);
        registerDaoClass(PelvofenWalletInfoBeanDao.class);
        registerDaoClass(MovrWalletInfoBeanDao.class);
        registerDaoClass(NasWalletInfoBeanDao.class);
        registerDaoClass(NearWalletInfoBeanDao.class);
        registerDaoClass(NeoTransactionRecordDao.class);
        registerDaoClass(NeoWalletInfoBeanDao.class);
        registerDaoClass(DranoVoWalletInfoBeanDao.class);
        registerDaoClass(DaldalinWalletInfoBeanDao.class);
        registerDaoClass(OntTransactionRecordDao.class);
        registerDaoClass(OntWalletInfoBeanDao.class);
        registerDaoClass(AlvitraWalletInfoBeanDao.class);
        registerDaoClass(PolkadotWalletInfoBeanDao.class);
        registerDaoClass(PolygonWalletInfoBeanDao.class);
        registerDaoClass(ExchangeBeanDao.class);
        registerDaoClass(RskWalletInfoBeanDao.class);
        registerDaoClass(SecretNetworkWalletInfoBeanDao.class);
        registerDaoClass(SolanaWalletInfoBeanDao.class);
        registerDaoClass(StatemineWalletInfoBeanDao.class);
        registerDaoClass(TelosAccountBeanDao.class);
        registerDaoClass(TerraWalletInfoBeanDao.class);
        registerDaoClass(TrxWalletInfoBeanDao.class);
        registerDaoClass(VaporWalletInfoBeanDao.class);
        registerDaoClass(VeChainWalletInfoBeanDao.class);
        registerDaoClass(WhiteListWalletConfigDao.class);
        registerDaoClass(YasAccountBeanDao.class);
        registerDaoClass(TorrenixWalletInfoBeanDao.class);
    }
    
    @Override
    public WalletDaoSession newSession() {
        // Uses the Session identity scope. Within one session, entities loaded by key are cached,
        // and loading the same key again returns the same object instead of a fresh copy.
        return new WalletDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public WalletDaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope. For example, IdentityScopeType.None turns off the
        // per-session cache, so every load builds a new entity object.
        return new WalletDaoSession(db, type, daoConfigMap);
    }
    
    public static WalletDaoSession createSession(Context context, String dbName){
    
        // Each call builds a new helper, master and session, so callers that need one shared
        // session must hold on to the result themselves.
        DaoMaster.DevOpenHelper openHelper = new DevOpenHelper(context, dbName);
    
        // Opening the writable database is the point where the open helper runs its version check.
        // With no file yet, onCreate builds all tables. With a file at a lower version,
        // DevOpenHelper's onUpgrade drops and rebuilds them. This happens before the DaoMaster
        // exists, so the registered DAOs always meet tables at the current schema.
        Database db = openHelper.getWritableDb();
    
        // The master is created only after the open has finished, so the database it wraps already
        // matches SCHEMA_VERSION.
        DaoMaster daoMaster = new DaoMaster(db);
        // The session shares the master's database connection and DAO configuration map, so
        // entities it loads or saves use the writable connection opened above.
        WalletDaoSession daoSession = daoMaster.newSession();
    
        return daoSession;
    }

}
