package com.melnetix.module.common.data.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.melnetix.module.common.data.db.greendb.DaoMaster;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.DatabaseInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

/**
 * One shared instance comes from the dependency graph. It has no fields of its own. Android calls
 * onUpgrade inside the transaction that SQLiteOpenHelper opens when the stored schema version is
 * lower than the helper's version.
 */
@Singleton
public class WalletDbMigrator extends DaoMaster.OpenHelper {

    /**
     * The context is the application-scoped one and the file name comes from the DatabaseInfo
     * binding. Both are handed straight to the superclass, which opens the file and compares
     * versions.
     */
    @Inject
    public WalletDbMigrator(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        // The database file is named by dbName, so two helpers built with different names work on
        // separate files.
        super(context, dbName);
    }

    /**
     * Uses one idempotent pass instead of one block per version step. Every CREATE carries IF NOT
     * EXISTS and every ALTER is guarded by hasColumn, so the same statements suit a database from
     * any older version. For example, a database that already has WAIT_TIME skips that ALTER, and
     * one that lacks it gets the column.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The base upgrade runs before the try, so an exception it throws leaves onUpgrade without
        // being caught here. Only the statements inside the try are shielded.
        super.onUpgrade(db, oldVersion, newVersion);
        // All steps share one try. The first statement that throws skips every step after it, and
        // the exception is only printed. A unique index that meets duplicate rows is caught on its
        // own in createUniqueIndex, so the steps after it still run.
        try{
            // Logs at error level so the line shows under default log filters, for example
            // "75...81" when upgrading from 75 to 81.
            Log.e("olderVersion",oldVersion + "..." + newVersion);

            // The whole block is gated on the target version, not the stored one. For example,
            // upgrading 75 to 81 runs everything, while opening with a helper built for 82 skips
            // every step. oldVersion is only read by migrateEvmWallet, migrateDappHistory and
            // migratePointDb.
            if(newVersion <= 81){

                //交易市场
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"tokenMarket_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"POSITION\" INTEGER NOT NULL ,").append("\"TM_ID\" INTEGER,").append("\"ID\" TEXT,").append("\"NAME\" TEXT,").append("\"ALIAS\" TEXT,").append("\"IMG\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"FIXED\" INTEGER NOT NULL ,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"LAST\" TEXT,").append("\"PERCENT_CHANGE\" REAL NOT NULL ,").append("\"EXCHANGE\" TEXT,").append("\"BALANCE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"IS_RECOMMEND\" INTEGER NOT NULL ,").append("\"SUB_TYPE\" TEXT,").append("\"DECIMALS\" INTEGER NOT NULL ,").append("\"GAS_LIMIT\" TEXT,").append("\"DETAIL_URL\" TEXT,").append("\"SYMBOL\" TEXT,").append("\"WAIT_TIME\" INTEGER NOT NULL);").toString());

                //tokenMarketTable
                //waittime
                if (!hasColumn(db, "tokenMarket_db", "WAIT_TIME")) {
                    // SQLite rejects ADD COLUMN with NOT NULL unless a non-NULL default is given,
                    // and these ALTERs give neither. Existing rows therefore read NULL in the
                    // added column, even where the CREATE above declares it NOT NULL. The quoted
                    // table name is its own token, so no space is needed before ADD.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"WAIT_TIME\" INTEGER;");
                }
                //subType
                if (!hasColumn(db, "tokenMarket_db", "SUB_TYPE")) {
                    // Each column check is independent, so a table that already gained some of
                    // these columns in an earlier run only gets the ones it still lacks.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"SUB_TYPE\" TEXT;");
                }
                //decimals
                if (!hasColumn(db, "tokenMarket_db", "DECIMALS")) {
                    // DECIMALS is INTEGER NOT NULL in a freshly created tokenMarket_db, but
                    // nullable in a table upgraded here. Readers of old rows can meet NULL.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"DECIMALS\" INTEGER;");
                }
                //gasLimit
                if (!hasColumn(db, "tokenMarket_db", "GAS_LIMIT")) {
                    // GAS_LIMIT is TEXT in both the CREATE and this ALTER, so upgraded and new
                    // tables store it the same way.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"GAS_LIMIT\" TEXT;");
                }
                //detailUrl
                if (!hasColumn(db, "tokenMarket_db", "DETAIL_URL")) {
                    // The hasColumn guard keeps a second run from attempting a duplicate ADD,
                    // which SQLite would reject with an error.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"DETAIL_URL\" TEXT;");
                }
                //symbol
                if (!hasColumn(db, "tokenMarket_db", "SYMBOL")) {
                    // SYMBOL is the last tokenMarket_db column checked. After these six checks an
                    // upgraded table has every column the CREATE declares.
                    db.execSQL("ALTER TABLE \"tokenMarket_db\"" +
                            "ADD \"SYMBOL\" TEXT;");
                }

                //加入交易所Table
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"exchange_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"NAME\" TEXT,").append("\"IMG\" INTEGER NOT NULL ,").append("\"STATUS\" INTEGER NOT NULL ,").append("\"AK\" TEXT,").append("\"PK\" TEXT,").append("\"KEY\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
                //ExchangeTable
                //json
                if (!hasColumn(db, "exchange_db", "JSON_INFO")) {
                    // Runs only for an exchange_db that existed before JSON_INFO. A table created
                    // by the statement just above already has the column, so hasColumn returns
                    // true.
                    db.execSQL("ALTER TABLE \"exchange_db\"" +
                            "ADD \"JSON_INFO\" TEXT;");
                }

                //加入TokenBlockNumberTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ethBlockNumber_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"ETH_ADDRESS\" TEXT,").append("\"CONTRACT\" TEXT,").append("\"BLOCK_NUMBER\" TEXT);").toString());
                //加入TokenTransactionRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"tokenTransactionRecord_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TID\" TEXT,").append("\"HASH\" TEXT,").append("\"ATTACH_ADDRESS\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"GAS_USED\" TEXT,").append("\"GAS_PRICE\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"GAS_LIMIT\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" TEXT);").toString());
                //加入FilecoinWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"dalritor_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PROTOCOL\" INTEGER NOT NULL ,").append("\"KEYPAIRS_STR\" TEXT);").toString());
                //加入FilecoinTestWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"dalritor_test_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PROTOCOL\" INTEGER NOT NULL ,").append("\"KEYPAIRS_STR\" TEXT);").toString());
                //加入NeoTransactionRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"neoTransactionRecord_db\" (").append("\"TRANSACTION_ID\" INTEGER PRIMARY KEY NOT NULL ,").append("\"TXID\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"GAS_USED\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" TEXT);").toString());
                //加入NeoWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"neo_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"TOTAL_PAGE\" INTEGER NOT NULL ,").append("\"CURRENT_PAGE\" INTEGER NOT NULL );").toString());
                //加入ProductTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"product_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"PRODUCT_ID\" TEXT,").append("\"STATUS\" TEXT,").append("\"ADDRESS\" TEXT);").toString());
                //加入NoticeIdTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"noticeId_db\" (\"ID\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //加入EOSForceWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"soltaRixAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"ACCOUNT_INFO\" TEXT);").toString());
                //加入OntWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ont_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"ENCRYPTED_KEY\" TEXT,").append("\"SALT_STR\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"TOTAL_PAGE\" INTEGER NOT NULL ,").append("\"CURRENT_PAGE\" INTEGER NOT NULL );").toString());
                //加入ontTransactionRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ont_transactionRecord_db\" (").append("\"ID\" INTEGER,").append("\"HASH\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT PRIMARY KEY NOT NULL ,").append("\"FROM\" TEXT,").append("\"FEE\" TEXT,").append("\"GAS_PRICE\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"GAS_LIMIT\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" INTEGER NOT NULL );").toString());
                //加入ethTransationRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ethTransactionRecord_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TID\" TEXT,").append("\"HASH\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"GAS_USED\" TEXT,").append("\"GAS_PRICE\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"GAS_LIMIT\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" TEXT);").toString());
                // ethTransactionRecord_db and tokenTransactionRecord_db are both created just
                // above, so these ALTERs always find a table to change.
                if (!hasColumn(db, "ethTransactionRecord_db", "TID")) {
                    // TID is added as plain TEXT, matching the CREATE, so old rows simply read
                    // NULL.
                    db.execSQL("ALTER TABLE \"ethTransactionRecord_db\"" +
                            "ADD \"TID\" TEXT;");
                }
                // Same guard for the token table. It is checked separately because either table
                // may already have TID while the other does not.
                if (!hasColumn(db, "tokenTransactionRecord_db", "TID")) {
                    // After this, both transaction record tables carry TID in the same position
                    // relative to their other columns only when freshly created. In upgraded
                    // tables the added column sits last.
                    db.execSQL("ALTER TABLE \"tokenTransactionRecord_db\"" +
                            "ADD \"TID\" TEXT;");
                }

                //加入Neo_TransactionRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"neo_TransactionRecord_new_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TRANSACTION_ID\" INTEGER NOT NULL ,").append("\"TXID\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"GAS_USED\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" TEXT);").toString());
                // This unique index allows one row per TXID and CONTRACT_ADDRESS pair. If rows
                // already in the table share a pair, creating the index throws, and the index
                // is left out while later steps run. SQLite treats NULLs as distinct in a unique index,
                // so rows with a NULL in either column never collide.
                createUniqueIndex(db, new StringBuilder().append("CREATE UNIQUE INDEX ").append("IF NOT EXISTS ").append("IDX_neo_TransactionRecord_new_db_TXID_DESC_CONTRACT_ADDRESS_DESC ON \"neo_TransactionRecord_new_db\" (\"TXID\" DESC,\"CONTRACT_ADDRESS\" DESC);").toString());
                //加入WhiteListWalletConfigTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"whiteListWalletConfig_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"ADDRESS\" TEXT,").append("\"CODE\" TEXT,").append("\"IS_ERRAND_BOY\" INTEGER NOT NULL ,").append("\"IS_BIND\" INTEGER NOT NULL ,").append("\"WHITE_LIST\" TEXT,").append("\"RESERVED_FIELD1\" TEXT,").append("\"RESERVED_FIELD2\" TEXT);").toString());
                //加入EsnWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"esn_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //walletType
                if (!hasColumn(db, "esn_wallet_db", "WALLET_TYPE")) {
                    // WALLET_TYPE is nullable when added this way, while the CREATE declares it
                    // NOT NULL.
                    db.execSQL("ALTER TABLE \"esn_wallet_db\"" +
                            "ADD \"WALLET_TYPE\" INTEGER;");
                }
                //加入pointTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"point_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"URL\" TEXT,").append("\"BLOCK_COUNT\" TEXT,").append("\"PEERS\" TEXT,").append("\"SOLIDITY_URL\" TEXT,").append("\"MAIN_PORT\" TEXT,").append("\"SOLIDITY_PORT\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"IS_CHECK\" INTEGER NOT NULL ,").append("\"IS_SOLIDITY_CHECK\" INTEGER NOT NULL ,").append("\"JSON_INFO\" TEXT);").toString());
                //solidity_url
                if (!hasColumn(db, "point_db", "SOLIDITY_URL")) {
                    // point_db columns are added one by one. A point_db that predates all five
                    // ends up with them appended in this order: SOLIDITY_URL, MAIN_PORT,
                    // SOLIDITY_PORT, IS_SOLIDITY_CHECK, JSON_INFO.
                    db.execSQL("ALTER TABLE \"point_db\"" +
                            "ADD \"SOLIDITY_URL\" TEXT;");
                }
                //main_port
                if (!hasColumn(db, "point_db", "MAIN_PORT")) {
                    // MAIN_PORT is kept as TEXT, as in the CREATE.
                    db.execSQL("ALTER TABLE \"point_db\"" +
                            "ADD \"MAIN_PORT\" TEXT;");
                }
                //solidity_port
                if (!hasColumn(db, "point_db", "SOLIDITY_PORT")) {
                    // SOLIDITY_PORT, like MAIN_PORT, is TEXT, so ports are stored as strings.
                    db.execSQL("ALTER TABLE \"point_db\"" +
                            "ADD \"SOLIDITY_PORT\" TEXT;");
                }
                //is_solidity_check
                if (!hasColumn(db, "point_db", "IS_SOLIDITY_CHECK")) {
                    // IS_SOLIDITY_CHECK is INTEGER NOT NULL in the CREATE, but an upgraded
                    // point_db allows NULL in it.
                    db.execSQL("ALTER TABLE \"point_db\"" +
                            "ADD \"IS_SOLIDITY_CHECK\" INTEGER;");
                }
                //json
                if (!hasColumn(db, "point_db", "JSON_INFO")) {
                    // Like the other point_db ALTERs, this runs only where the table predates the
                    // column. A point_db created in this pass skips it.
                    db.execSQL("ALTER TABLE \"point_db\"" +
                            "ADD \"JSON_INFO\" INTEGER;");
                }

                //加入BtcWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"btc_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ROOT_ADDRESS\" TEXT,").append("\"ACTIVE_ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"NORMAL_ENCRYPTED_KEY\" TEXT,").append("\"SET_WIT_ENCRYPTED_KEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"TOTAL_PAGE\" INTEGER NOT NULL ,").append("\"CURRENT_PAGE\" INTEGER NOT NULL ,").append("\"SON_NORMAL_ADDRESS\" TEXT,").append("\"SON_CHANGE_NORMAL_ADDRESS\" TEXT,").append("\"ADDED_NORMAL_ADDRESS\" TEXT,").append("\"SON_SEG_WIT_ADDRESS\" TEXT,").append("\"SON_CHANGE_SEG_WIT_ADDRESS\" TEXT,").append("\"ADDED_SEG_WIT_ADDRESS\" TEXT,").append("\"BTC_WALLET_TYPE\" INTEGER NOT NULL ,").append("\"ADDRESS_TTYPE\" INTEGER NOT NULL ,").append("\"BIP49_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ,").append("\"BIP44_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ,").append("\"BIP84_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ,").append("\"ACCOUNT_XPUBS\" TEXT,").append("\"BIP49_XPUBS\" TEXT,").append("\"BIP84_XPUBS\" TEXT);").toString());
                //加入BtcTxHashTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"btc_txHash_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TX_HASH_LIST\" TEXT,").append("\"COUNT\" INTEGER NOT NULL ,").append("\"NORMAL_ROOT_ADDRESS\" TEXT,").append("\"NORMAL_SEG_WIT_ADDRESS\" TEXT,").append("\"TM_ID\" INTEGER NOT NULL );").toString());
                //加入BtcTransationTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"btc_transation_db\" (\"_id\" INTEGER PRIMARY KEY ,").append("\"HASH\" TEXT,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"FEE\" TEXT,").append("\"GAS_PRICE\" TEXT,").append("\"TO\" TEXT,").append("\"INPUT_LIST\" TEXT,").append("\"OUTPUT_LIST\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"ALIAS\" TEXT,").append("\"GAS_LIMIT\" TEXT,").append("\"DATA\" TEXT,").append("\"NONCE\" TEXT,").append("\"STATUS\" INTEGER NOT NULL ,").append("\"CONFIRM_NUMBER\" INTEGER NOT NULL ,").append("\"RECEIVER_ADDRESS\" TEXT,").append("\"IS_RECEIVE\" INTEGER NOT NULL ,").append("\"SIZE\" INTEGER NOT NULL ,").append("\"PER_FEE_BY_BYTE\" REAL NOT NULL ,").append("\"NORMAL_ROOT_ADDRESS\" TEXT,").append("\"SEG_WIT_ROOT_ADDRESS\" TEXT,").append("\"TM_ID\" INTEGER,").append("\"IS_SETED_VALUE\" INTEGER NOT NULL );").toString());
                // There is one row per HASH and TM_ID pair, so the same hash can be stored once
                // for each TM_ID. A row with a NULL TM_ID never conflicts with another. Duplicates
                // already in the table make this statement throw and the index is left out.
                createUniqueIndex(db, new StringBuilder().append("CREATE UNIQUE INDEX ").append("IF NOT EXISTS ").append("IDX_btc_transation_db_HASH_DESC_TM_ID_DESC ON \"btc_transation_db\" (\"HASH\" DESC,\"TM_ID\" DESC);").toString());
                //加入TronWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"trx_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"ENCRYPTED_KEY\" TEXT,").append("\"SALT_STR\" TEXT,").append("\"NET_LIMIT\" TEXT,").append("\"NET_USED\" TEXT,").append("\"FREE_NET_LIMIT\" TEXT,").append("\"FREE_NET_USED\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"TOTAL_PAGE\" INTEGER NOT NULL ,").append("\"CURRENT_PAGE\" INTEGER NOT NULL );").toString());
                //加入TrxTransactionRecordTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"trx_transaction_db\" (\"ID\" INTEGER,").append("\"HASH\" TEXT PRIMARY KEY NOT NULL ,").append("\"BLOCK_HASH\" TEXT,").append("\"BLOCK_NUMBER\" TEXT,").append("\"TIMESTAMP\" TEXT,").append("\"FROM\" TEXT,").append("\"FEE\" TEXT,").append("\"TO\" TEXT,").append("\"VALUE\" TEXT,").append("\"NOTE\" TEXT,").append("\"FROM_NAME\" TEXT,").append("\"TO_NAME\" TEXT,").append("\"FROM_HEAD_IMG\" TEXT,").append("\"FROM_CONTACT_IMG\" TEXT,").append("\"TO_CONTACT_IMG\" TEXT,").append("\"TO_HEADE_IMG\" TEXT,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"ALIAS\" TEXT,").append("\"STATUS\" INTEGER NOT NULL ,").append("\"CONTRACT_TYPE\" INTEGER NOT NULL ,").append("\"LAST_TIME\" INTEGER NOT NULL );").toString());
                //加入EosAccountTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"eosAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"ACCOUNT_INFO\" TEXT,").append("\"TYPE\" INTEGER NOT NULL );").toString());
                //type
                if (!hasColumn(db, "eosAccount_db", "TYPE")) {
                    // eosAccount_db gains TYPE here if it predates that column. Freshly created
                    // tables declare it NOT NULL.
                    db.execSQL("ALTER TABLE \"eosAccount_db\"" +
                            "ADD \"TYPE\" INTEGER;");
                }

                //hardware
                //加入HardwareEosPublicKeyAccountTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"hardware_eospk_account_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"EOS_PUBLIC_KEY\" TEXT,").append("\"EOS_ACCOUNT_NAME\" TEXT);").toString());
                //加入NasWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"nas_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT);").toString());
                //加入HardwareWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"hardware_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"DEVICE_NAME\" TEXT,").append("\"BTC_ADDRESS\" TEXT,").append("\"ETH_ADDRESS\" TEXT,").append("\"EOS_PUBLIC_KEY\" TEXT);").toString());
                //加入DappClickTimesTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"dappclick_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"DAPP_ID\" TEXT);").toString());

                //加入BnbWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"bnb_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL );").toString());
                //加入IrisWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"iris_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL );").toString());
                //加入CosmosWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"cosmos_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL );").toString());
                //加入ZilliqaWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"torrenix_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"ENCRYPTED_KEY\" TEXT,").append("\"SALT_STR\" TEXT,").append("\"NET_LIMIT\" TEXT,").append("\"NET_USED\" TEXT,").append("\"FREE_NET_LIMIT\" TEXT,").append("\"FREE_NET_USED\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"TOTAL_PAGE\" INTEGER NOT NULL ,").append("\"CURRENT_PAGE\" INTEGER NOT NULL );").toString());
                //加入近期交易Table
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"recentTrans_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"FROM\" TEXT,").append("\"TO\" TEXT,").append("\"TIME\" TEXT);").toString());
                // Allows one row per TYPE, FROM and TO triple. TYPE is NOT NULL, but a row with
                // NULL in FROM or TO never collides with another, so those may repeat. Existing
                // duplicates leave the index absent, and the next upgrade tries again.
                createUniqueIndex(db, new StringBuilder().append("CREATE UNIQUE INDEX ").append("IF NOT EXISTS ").append("IDX_recentTrans_db_TYPE_FROM_TO ON \"recentTrans_db\" (\"TYPE\" ASC,\"FROM\" ASC,\"TO\" ASC);").toString());


                //加入TelosWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"telosAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //enCryptMn
                if (!hasColumn(db, "telosAccount_db", "EN_CRYPT_MN")) {
                    // EN_CRYPT_MN is added the same way to telosAccount_db, bosAccount_db,
                    // enuAccount_db, eosKeys_db and soltaRixKeys_db. Each is added only where the
                    // table predates the column.
                    db.execSQL("ALTER TABLE \"telosAccount_db\"" +
                            "ADD \"EN_CRYPT_MN\" TEXT;");
                }

                //加入BoseWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"bosAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //enCryptMn
                if (!hasColumn(db, "bosAccount_db", "EN_CRYPT_MN")) {
                    db.execSQL("ALTER TABLE \"bosAccount_db\"" +
                            "ADD \"EN_CRYPT_MN\" TEXT;");
                }

                //加入EnuWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"enuAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //enCryptMn
                if (!hasColumn(db, "enuAccount_db", "EN_CRYPT_MN")) {
                    db.execSQL("ALTER TABLE \"enuAccount_db\"" +
                            "ADD \"EN_CRYPT_MN\" TEXT;");
                }

                //加入EosKeysTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"eosKeys_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"PUBLIC_KEY\" TEXT,").append("\"PRIVATE_KEY\" TEXT,").append("\"BELONG_ACCOUNT\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());

                //enCryptMn
                if (!hasColumn(db, "eosKeys_db", "EN_CRYPT_MN")) {
                    // eosKeys_db and soltaRixKeys_db share the same column list, so both get the
                    // same guarded ALTER.
                    db.execSQL("ALTER TABLE \"eosKeys_db\"" +
                            "ADD \"EN_CRYPT_MN\" TEXT;");
                }

                //加入EosForceKeysTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"soltaRixKeys_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"PUBLIC_KEY\" TEXT,").append("\"PRIVATE_KEY\" TEXT,").append("\"BELONG_ACCOUNT\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //enCryptMn
                if (!hasColumn(db, "soltaRixKeys_db", "EN_CRYPT_MN")) {
                    db.execSQL("ALTER TABLE \"soltaRixKeys_db\"" +
                            "ADD \"EN_CRYPT_MN\" TEXT;");
                }

                //加入ChainxWalletTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"tortaria_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL );").toString());

                //加入IdentityTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"identity_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IDENTITY_TYPE\" INTEGER NOT NULL ,").append("\"WALLET_NAME\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"UUID\" TEXT,").append("\"ADDED_WALLETS\" TEXT);").toString());
                //加入VeChainTable
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"vechain_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //加入FT
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ft_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT);").toString());
                //加入KUSAMA
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"pelvofen_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT);").toString());
                //edgeware
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"edgeware_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT);").toString());
                //quarenia
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"quarenia_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT);").toString());
                //抽象联系人
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"contactAddress_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"BLOCKCHAIN\" TEXT,").append("\"BLOCKCHAIN_LOGO\" INTEGER NOT NULL ,").append("\"NOTE\" TEXT,").append("\"LETTER\" TEXT,").append("\"HEADERIMG\" TEXT,").append("\"KYC\" INTEGER NOT NULL ,").append("\"TYPE\" TEXT);").toString());
                //harmony
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"harmony_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"DEFAULT_ADDRESS\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //yas
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"yasAccount_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"ACCOUNT_NAME\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //edgeware
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"edgeware_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT);").toString());
                //enigma
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"enigma_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT);").toString());
                //VAPOR
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"vapor_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"WALLET_ID\" TEXT,").append("\"EN_PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //NEAR
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"near_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //rsk
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"rsk_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //Polkadot
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"polkadot_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT);").toString());
                //Secretnetwork
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"secretnetwork_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT);").toString());
                //quarenia
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"quarenia_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT);").toString());

                //老版本的用户加jsonFiel
                //edgeware addColumn
                if(!hasColumn(db, "edgeware_wallet_db", "JSON_INFO")){
                    // None of the edgeware, pelvofen or polkadot CREATE statements above declares
                    // JSON_INFO. These ALTERs are the only place the column gets added, so they
                    // also run on tables created moments earlier in this same upgrade. Kulupu,
                    // tortaria2, alvitra and darwinia declare JSON_INFO in their CREATE, so they need
                    // no ALTER. Repeating a CREATE ... IF NOT EXISTS for a table that already
                    // exists does nothing.
                    db.execSQL("ALTER TABLE \"edgeware_wallet_db\"" +
                            "ADD \"JSON_INFO\" TEXT;");
                }

                //pelvofen addColumn
                if(!hasColumn(db, "pelvofen_wallet_db", "JSON_INFO")){
                    // After this ALTER, pelvofen_wallet_db has the same columns in the same order
                    // as kulupu_wallet_db.
                    db.execSQL("ALTER TABLE \"pelvofen_wallet_db\"" +
                            "ADD \"JSON_INFO\" TEXT;");
                }

                //polkadot addColumn
                if(!hasColumn(db, "polkadot_wallet_db", "JSON_INFO")){
                    // polkadot_wallet_db then matches the kulupu layout as well, from HEAD_IMG
                    // through JSON_INFO.
                    db.execSQL("ALTER TABLE \"polkadot_wallet_db\"" +
                            "ADD \"JSON_INFO\" TEXT;");
                }

                //BSC
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"bsc_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //KULUPU
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"kulupu_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
                //CKB
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ckb_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
                //dranovo
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"dranovo_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //solana
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"solana_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT);").toString());
                //TORTARIA2
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"tortaria2_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
                //TERRA
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"terra_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"EN_PRIVATE_KEY\" TEXT);").toString());

                //APPROVETABLE
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"approve_hash_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"CHAIN_TYPE\" TEXT,").append("\"CHAIN_ADDRESS\" TEXT,").append("\"TOKEN_CONTRACT_ADDRESS\" TEXT,").append("\"APPROVE_HASH\" TEXT);").toString());
                //ALVITRA
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"alvitra_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
                //DARWINIA
                db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"darwinia_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
                //polygon heco fantom
                createPolygonTables(db);
                //mnpath
                addMnPathToWalletTables(db);
                //evm_wallet
                migrateEvmWallet(oldVersion, db);
                //daldalin
                createDaldalinWalletTable(db);
                //dapp
                migrateDappHistory(oldVersion, db);
                //statemine arbitrum
                createStatemineTables(db);
                //手机删除历史记录
                createRemoveHistoryTable(db);
                //Ixnevel
                createIxnevelWalletTable(db);
                //flow
                createFlowWalletTable(db);
                //mn_path
                addMnPathColumns(db);
                //Bifrost Crost Movr
                createBifrostTables(db);
                //clear point cache
                migratePointDb(oldVersion, db);
                //dalritor is_backup
                addDalritorBackupColumn(oldVersion, db);
            }

        }catch (Exception e){
            // Any statement in the block that throws ends up here. The statements before it have
            // already run, and onUpgrade returns normally, so the surrounding open still
            // completes. Skipped steps are only tried again by a later upgrade whose target
            // version is at most 81.
            e.printStackTrace();
        }

    }

    /**
     * 新建OKEXCHAIN
     *
     */
    private void createDaldalinWalletTable(Database db) {
        // MN_PATH is declared in the CREATE, so daldalin_wallet_db is absent from the MN_PATH
        // ALTER lists.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"daldalin_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"MN_PATH\" TEXT);").toString());
    }

    /**
     * Creates three tables with identical columns and no MN_PATH. addMnPathToWalletTables runs
     * right after this and adds MN_PATH to all three, so the two calls must stay in that order.
     */
    private void createPolygonTables(Database db) {
        // polygon_wallet_db stores the mnemonic in MNEMONIC_CODE, like the other account-style
        // wallet tables.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"polygon_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
        // fantom_wallet_db uses the same column list as polygon_wallet_db.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"fantom_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
        // heco_wallet_db completes the trio. All three get MN_PATH only through the ALTER in
        // addMnPathToWalletTables.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"heco_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL );").toString());
    }

    /**
     * statemine_wallet_db has JSON_INFO and ASSET_ID but no MN_PATH, and addMnPathColumns adds it
     * later. arbitrum_wallet_db declares MN_PATH here, so no ALTER list names it.
     */
    private void createStatemineTables(Database db) {
        // ASSET_ID is declared only in this table among those created in this file.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"statemine_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT,").append("\"ASSET_ID\" TEXT);").toString());
        // arbitrum_wallet_db has the same columns as evm_wallet_db and daldalin_wallet_db.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"arbitrum_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"MN_PATH\" TEXT);").toString());
    }


    /**
     * Existing duplicate rows make a unique index fail; that index is then left out and the
     * upgrade goes on with the next step.
     */
    private void createUniqueIndex(Database db, String sql) {
        // Only index statements go through here. Any other statement that fails still aborts the
        // rest of the onUpgrade try.
        try {
            // IF NOT EXISTS makes a repeat a no-op once the index exists. If it failed before, the
            // index is still missing, so the next call tries to build it again.
            db.execSQL(sql);
        } catch (Exception e) {
            // The failure is printed and swallowed, so the caller goes straight to its next
            // statement.
            e.printStackTrace();
        }
    }

    /**
     * 检查表中是否已有该列，查询失败时返回false
     */
    private boolean hasColumn(Database db,String tableName,String columnName){
        // Declared outside the try so the finally block can close it on every path.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            // A null cursor skips the loop and falls through to false.
            if (null != cursor) {
                // Walks the columns in declaration order and stops at the first match.
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    // SQLite column names are case-insensitive, so the match ignores case, and
                    // "mn_path" matches MN_PATH. A null name never matches, because
                    // equalsIgnoreCase returns false for null.
                    if (columnName.equalsIgnoreCase(name)) {
                        // Returning from inside the try still runs the finally, so the cursor is
                        // closed on this path too.
                        return true;
                    }
                }
            }
        }catch (Exception e){

        } finally {
            // Closes the cursor whether the loop matched, ran out or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when no column matched or the table has no rows in table_info. For example,
        // hasColumn(db, "point_db", "JSON_INFO") on a point_db without that column lands here.
        return false;
    }

    /**
     * Runs after createPolygonTables, and after bsc, esn, harmony, rsk and vechain were created
     * earlier in onUpgrade. wallet_db is not created anywhere in this class, so it must already
     * exist, or its ALTER throws and every later step in onUpgrade is skipped.
     */
    private void addMnPathToWalletTables(Database db) {
        // Each line checks one table and alters it independently. A table that already has
        // MN_PATH, for example from an earlier run, is left untouched.
        if (!hasColumn(db, "wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // fantom, heco and polygon are the three tables from createPolygonTables, none of which
        // declares MN_PATH.
        if (!hasColumn(db, "fantom_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"fantom_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "heco_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"heco_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "polygon_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"polygon_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // bsc_wallet_db is created earlier in onUpgrade without MN_PATH, so this ALTER supplies
        // it.
        if (!hasColumn(db, "bsc_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"bsc_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // esn_wallet_db may also have gained WALLET_TYPE through its own ALTER earlier in the
        // pass.
        if (!hasColumn(db, "esn_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"esn_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "harmony_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"harmony_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "rsk_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"rsk_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // vechain_wallet_db is the last in this list. The cosmos, iris and secretnetwork tables
        // get MN_PATH later, in createFlowWalletTable.
        if (!hasColumn(db, "vechain_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"vechain_wallet_db\"ADD \"MN_PATH\" TEXT;");}
    }

    /**
     * Clears point_db only when coming from a version below 70. For example, 69 to 81 deletes
     * every row, while 70 to 81 keeps them. point_db is created earlier in the same pass, so the
     * DELETE always has a table.
     */
    private void migrateEvmWallet(int olderVersion, Database db) {
        // Compares against the stored old version, so this runs once per database, on the first
        // upgrade that crosses 70.
        if (olderVersion < 70) {
            // Deletes all rows without a WHERE clause. The table itself and its columns stay.
            db.execSQL("delete from \"point_db\"");
        }
        // evm_wallet_db is created with MN_PATH already declared, so it appears in no MN_PATH
        // ALTER list.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"evm_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"MN_PATH\" TEXT);").toString());
    }

    /**
     * Removes point_db rows with four TYPE values when the old version is below 72. After that it
     * adds DAPP_URL_HOST to dappclick_db and builds the DApp history table with its unique index.
     * Coming from 69, migrateEvmWallet has already emptied point_db, so these DELETEs match
     * nothing.
     */
    private void migrateDappHistory(int olderVersion, Database db) {
        // For example, 71 to 81 runs the four deletes, while 72 to 81 skips them.
        if (olderVersion < 72) {
            // Each DELETE removes only rows whose TYPE equals its value, and rows with other TYPE
            // values are kept.
            db.execSQL("DELETE FROM\"point_db\"WHERE\"TYPE\"=\"1011\";");
            db.execSQL("DELETE FROM\"point_db\"WHERE\"TYPE\"=\"19013\";");
            db.execSQL("DELETE FROM\"point_db\"WHERE\"TYPE\"=\"39\";");
            db.execSQL("DELETE FROM\"point_db\"WHERE\"TYPE\"=\"1010\";");
        }
        // dappclick_db is created earlier in onUpgrade, so the ALTER always has a table once
        // hasColumn answers false.
        if (!hasColumn(db, "dappclick_db", "DAPP_URL_HOST")) {
            // DAPP_URL_HOST is nullable, so click rows stored before it read NULL.
            db.execSQL("ALTER TABLE \"dappclick_db\"ADD \"DAPP_URL_HOST\" TEXT;");
        }
        // TIME_STAMP is INTEGER NOT NULL, so every insert must supply it.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"dapphistory_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"DAPP_URL\" TEXT,").append("\"DAPP_NAME\" TEXT,").append("\"DAPP_CHAIN_ID\" TEXT,").append("\"DAPP_IMG\" TEXT,").append("\"TIME_STAMP\" INTEGER NOT NULL );").toString());
        // Allows one row per DAPP_URL and DAPP_CHAIN_ID pair. The same URL can be stored once per
        // chain id, and rows with a NULL in either column never collide.
        createUniqueIndex(db, new StringBuilder().append("CREATE UNIQUE INDEX ").append("IF NOT EXISTS ").append("IDX_dapphistory_db_DAPP_URL_DAPP_CHAIN_ID ON \"dapphistory_db\" (\"DAPP_URL\" ASC,\"DAPP_CHAIN_ID\" ASC);").toString());
    }

    /**
     * ixnevel_wallet_db has the same columns in the same order as kulupu_wallet_db, from HEAD_IMG
     * to JSON_INFO.
     */
    private void createIxnevelWalletTable(Database db) {
        // ixnevel_wallet_db has no MN_PATH here. addMnPathColumns adds it and must stay after this
        // call.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"ixnevel_wallet_db\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT);").toString());
    }

    /**
     * 旧版本低于79时删除TYPE为34的point记录
     */
    private void migratePointDb(int olderVersion, Database db) {
        // Only upgrades from below 79 delete these rows. For example, 78 to 81 deletes them and 79
        // to 81 keeps them. It runs after migrateEvmWallet and migrateDappHistory, so on a very
        // old database it may find nothing left to delete.
        if (olderVersion < 79) {
            // Rows with other TYPE values are untouched.
            db.execSQL("DELETE FROM\"point_db\"WHERE\"TYPE\"=\"34\";");
        }
    }

    /**
     * dalritor 新增IS_BACKUP列
     */
    private void addDalritorBackupColumn(int olderVersion, Database db) {
        // olderVersion is not consulted. Whether the column is added depends only on hasColumn, so
        // repeated upgrades add IS_BACKUP once. dalritor_wallet_db is created near the start of
        // onUpgrade.
        if (!hasColumn(db, "dalritor_wallet_db", "IS_BACKUP")) {
            // IS_BACKUP is nullable INTEGER, so existing wallets read NULL rather than a default
            // value.
            db.execSQL("ALTER TABLE \"dalritor_wallet_db\"ADD \"IS_BACKUP\" INTEGER;");
        }
    }

    /**
     * 手机删除历史记录表
     */
    private void createRemoveHistoryTable(Database db) {
        // TYPE is NOT NULL, while both address columns may be NULL.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"removehistory_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"CONTRACT_ADDRESS\" TEXT,").append("\"TYPE\" INTEGER NOT NULL ,").append("\"WALLET_ADDRESS\" TEXT);").toString());
        // Allows one row per CONTRACT_ADDRESS, TYPE and WALLET_ADDRESS triple. Rows with a NULL
        // address never collide with each other.
        createUniqueIndex(db, new StringBuilder().append("CREATE UNIQUE INDEX ").append("IF NOT EXISTS ").append("IDX_removehistory_db_CONTRACT_ADDRESS_TYPE_WALLET_ADDRESS ON \"removehistory_db\" (\"CONTRACT_ADDRESS\" ASC,\"TYPE\" ASC,\"WALLET_ADDRESS\" ASC);").toString());
    }

    /**
     * 新建flow表
     */
    private void createFlowWalletTable(Database db) {
        // add mnpath to cosmos/iris/secretnetwork
        if (!hasColumn(db, "cosmos_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"cosmos_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // iris_wallet_db and cosmos_wallet_db share a column list, so they get the same ALTER.
        if (!hasColumn(db, "iris_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"iris_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // secretnetwork_wallet_db was created earlier in onUpgrade, so this ALTER always finds its
        // table.
        if (!hasColumn(db, "secretnetwork_wallet_db", "MN_PATH")) {db.execSQL("ALTER TABLE \"secretnetwork_wallet_db\"ADD \"MN_PATH\" TEXT;");}

        // flow_wallet_db names its key column KEY_STORE, not KEYSTORE as the other wallet tables
        // do. Queries against it must use that spelling.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"flow_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"PUBLIC_KEY\" TEXT,").append("\"EN_CRYPT_MN\" TEXT,").append("\"KEY_STORE\" TEXT,").append("\"ALGORITHM\" TEXT);").toString());
    }

    /**
     * tortaria2, darwinia, edgeware, kulupu, pelvofen, alvitra and polkadot are created earlier in
     * onUpgrade. ixnevel and statemine come from createIxnevelWalletTable and createStatemineTables,
     * which both run before this method.
     */
    private void addMnPathColumns(Database db) {
        // Each table is checked on its own line, so a failure to find one column does not stop the
        // checks on the others. A throwing ALTER, though, ends the whole onUpgrade try.
        if (!hasColumn(db, "tortaria2_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"tortaria2_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "darwinia_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"darwinia_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "edgeware_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"edgeware_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // ixnevel_wallet_db comes from createIxnevelWalletTable, which must run before this
        // method.
        if (!hasColumn(db, "ixnevel_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"ixnevel_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "kulupu_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"kulupu_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "pelvofen_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"pelvofen_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "alvitra_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"alvitra_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        if (!hasColumn(db, "polkadot_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"polkadot_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // statemine_wallet_db comes from createStatemineTables, which also runs earlier, without
        // MN_PATH.
        if (!hasColumn(db, "statemine_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"statemine_wallet_db\"ADD \"MN_PATH\" TEXT;");}

        // solana
        if (!hasColumn(db, "solana_wallet_db", "MN_PATH")) { db.execSQL("ALTER TABLE \"solana_wallet_db\"ADD \"MN_PATH\" TEXT;");}
        // ORIGIN_MN_PATH is checked separately from MN_PATH. A solana table that already has one
        // of the two gets only the other.
        if (!hasColumn(db, "solana_wallet_db", "ORIGIN_MN_PATH")) { db.execSQL("ALTER TABLE \"solana_wallet_db\"ADD \"ORIGIN_MN_PATH\" TEXT;");}
    }

    /**
     * BIFROST/CROST/MOVR
     */
    private void createBifrostTables(Database db) {
        // bifrost_wallet_db declares ENCRYPT_TYPE, JSON_INFO and MN_PATH in its CREATE. This
        // method runs after addMnPathColumns and needs no ALTER for them.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"bifrost_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT,").append("\"MN_PATH\" TEXT);").toString());
        // crost_wallet_db has the same column list as bifrost_wallet_db.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"crost_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"HASH_MN\" INTEGER NOT NULL ,").append("\"ENCRYPT_TYPE\" TEXT,").append("\"JSON_INFO\" TEXT,").append("\"MN_PATH\" TEXT);").toString());
        // movr_wallet_db follows the mnemonic layout of evm_wallet_db, with MNEMONIC_CODE and
        // MN_PATH but no HASH_MN.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"movr_wallet_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"HEAD_IMG\" TEXT,").append("\"WALLET_NAME\" TEXT,").append("\"ADDRESS\" TEXT,").append("\"KEYSTORE\" TEXT,").append("\"MNEMONIC_CODE\" TEXT,").append("\"TOTAL_MONEY\" TEXT,").append("\"WALLET_TYPE\" INTEGER NOT NULL ,").append("\"MN_PATH\" TEXT);").toString());
    }

}
