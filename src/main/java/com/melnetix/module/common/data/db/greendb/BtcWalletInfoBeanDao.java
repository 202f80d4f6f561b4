/*
 * Persists BtcWalletInfoBean entities in a 26-column SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's getters into statement parameters 1 through 26. The two readEntity
 * overloads build or refill an entity from cursor columns offset + 0 through offset + 25. Each of
 * six address-list fields is stored as one TEXT column by its own StringListConverter and parsed
 * back when read. Every method addresses columns by position, so adding, removing or reordering a
 * field means editing createTable, both bindValues, both readEntity, the constructor argument
 * order and Properties together.
 */
package com.melnetix.module.common.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.wallet.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 钱包数据库
 */

public class BtcWalletInfoBeanDao extends AbstractDao<BtcWalletInfoBean, Long> {

    /**
     * Kept equal to the quoted name in createTable and dropTable, which spell the literal out
     * rather than reading this constant.
     */
    public static final String TABLENAME = "btc_wallet_db";
    /**
     * Six converters, one per list column. Each serves one field in both bindValues overloads and
     * both readEntity overloads, so the text it writes is the text it later parses.
     */
    private final StringListConverter sonNormalAddressConverter = new StringListConverter();
    private final StringListConverter sonChangeNormalAddressConverter = new StringListConverter();
    private final StringListConverter addedNormalAddressConverter = new StringListConverter();
    private final StringListConverter sonSegWitAddressConverter = new StringListConverter();
    private final StringListConverter sonChangeSegWitAddressConverter = new StringListConverter();
    private final StringListConverter addedSegWitAddressConverter = new StringListConverter();

    public BtcWalletInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public BtcWalletInfoBeanDao(DaoConfig config, WalletDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string when ifNotExists is false, and a plain CREATE TABLE then fails with an
        // SQL error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes every index below. The comment after each column gives its
        // cursor position, and its bind index is that position plus one. The eleven string columns
        // and six list columns are nullable TEXT. The eight int fields are INTEGER NOT NULL,
        // matching the int.class entries in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"btc_wallet_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HEAD_IMG\" TEXT," + // 1: headImg
                "\"WALLET_NAME\" TEXT," + // 2: walletName
                "\"ROOT_ADDRESS\" TEXT," + // 3: rootAddress
                "\"ACTIVE_ADDRESS\" TEXT," + // 4: activeAddress
                "\"KEYSTORE\" TEXT," + // 5: keystore
                "\"TOTAL_MONEY\" TEXT," + // 6: totalMoney
                "\"NORMAL_ENCRYPTED_KEY\" TEXT," + // 7: normalEncryptedKey
                "\"SET_WIT_ENCRYPTED_KEY\" TEXT," + // 8: setWitEncryptedKey
                "\"WALLET_TYPE\" INTEGER NOT NULL ," + // 9: walletType
                "\"TOTAL_PAGE\" INTEGER NOT NULL ," + // 10: totalPage
                "\"CURRENT_PAGE\" INTEGER NOT NULL ," + // 11: currentPage
                "\"SON_NORMAL_ADDRESS\" TEXT," + // 12: sonNormalAddress
                "\"SON_CHANGE_NORMAL_ADDRESS\" TEXT," + // 13: sonChangeNormalAddress
                "\"ADDED_NORMAL_ADDRESS\" TEXT," + // 14: addedNormalAddress
                "\"SON_SEG_WIT_ADDRESS\" TEXT," + // 15: sonSegWitAddress
                "\"SON_CHANGE_SEG_WIT_ADDRESS\" TEXT," + // 16: sonChangeSegWitAddress
                "\"ADDED_SEG_WIT_ADDRESS\" TEXT," + // 17: addedSegWitAddress
                "\"BTC_WALLET_TYPE\" INTEGER NOT NULL ," + // 18: btcWalletType
                "\"ADDRESS_TTYPE\" INTEGER NOT NULL ," + // 19: addressTtype
                "\"BIP49_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ," + // 20: bip49ChangeAddressIndex
                "\"BIP44_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ," + // 21: bip44ChangeAddressIndex
                "\"BIP84_CHANGE_ADDRESS_INDEX\" INTEGER NOT NULL ," + // 22: bip84ChangeAddressIndex
                "\"ACCOUNT_XPUBS\" TEXT," + // 23: accountXpubs
                "\"BIP49_XPUBS\" TEXT," + // 24: bip49Xpubs
                "\"BIP84_XPUBS\" TEXT);"); // 25: bip84Xpubs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"btc_wallet_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BtcWalletInfoBean entity) {
        // Most parameters below are bound only when non-null. Without this reset, a reused
        // statement would keep the previous entity's text in any column whose field is now null.
        stmt.clearBindings();

        // Leaving _id unbound on a new entity makes SQLite pick the row id, which
        // updateKeyAfterInsert then writes into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable string binds only when set. An unset one stays NULL because of
        // clearBindings above.
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }

        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(3, walletName);
        }

        String rootAddress = entity.getRootAddress();
        if (rootAddress != null) {
            stmt.bindString(4, rootAddress);
        }

        String activeAddress = entity.getActiveAddress();
        if (activeAddress != null) {
            stmt.bindString(5, activeAddress);
        }

        String keystore = entity.getKeystore();
        if (keystore != null) {
            stmt.bindString(6, keystore);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(7, totalMoney);
        }

        String normalEncryptedKey = entity.getNormalEncryptedKey();
        if (normalEncryptedKey != null) {
            stmt.bindString(8, normalEncryptedKey);
        }

        String setWitEncryptedKey = entity.getSetWitEncryptedKey();
        if (setWitEncryptedKey != null) {
            stmt.bindString(9, setWitEncryptedKey);
        }
        // The int fields bind unconditionally because their columns are NOT NULL; parameters 10 to
        // 12 feed columns 9 to 11.
        stmt.bindLong(10, entity.getWalletType());
        stmt.bindLong(11, entity.getTotalPage());
        stmt.bindLong(12, entity.getCurrentPage());

        // A null list leaves parameter 13 NULL and reads back as null. Any non-null list, empty
        // included, is stored as the text its converter returns.
        List<String> sonNormalAddress = entity.getSonNormalAddress();
        if (sonNormalAddress != null) {
            stmt.bindString(13, sonNormalAddressConverter.convertToDatabaseValue(sonNormalAddress));
        }

        List<String> sonChangeNormalAddress = entity.getSonChangeNormalAddress();
        if (sonChangeNormalAddress != null) {
            stmt.bindString(14, sonChangeNormalAddressConverter.convertToDatabaseValue(sonChangeNormalAddress));
        }

        List<String> addedNormalAddress = entity.getAddedNormalAddress();
        if (addedNormalAddress != null) {
            stmt.bindString(15, addedNormalAddressConverter.convertToDatabaseValue(addedNormalAddress));
        }

        List<String> sonSegWitAddress = entity.getSonSegWitAddress();
        if (sonSegWitAddress != null) {
            stmt.bindString(16, sonSegWitAddressConverter.convertToDatabaseValue(sonSegWitAddress));
        }

        List<String> sonChangeSegWitAddress = entity.getSonChangeSegWitAddress();
        if (sonChangeSegWitAddress != null) {
            stmt.bindString(17, sonChangeSegWitAddressConverter.convertToDatabaseValue(sonChangeSegWitAddress));
        }

        List<String> addedSegWitAddress = entity.getAddedSegWitAddress();
        if (addedSegWitAddress != null) {
            stmt.bindString(18, addedSegWitAddressConverter.convertToDatabaseValue(addedSegWitAddress));
        }
        // Parameters 19 to 23 bind the remaining five int fields, columns 18 to 22, in schema
        // order.
        stmt.bindLong(19, entity.getBtcWalletType());
        // getAddressType feeds the column spelled ADDRESS_TTYPE, which query code refers to as
        // Properties.addressTtype.
        stmt.bindLong(20, entity.getAddressType());
        stmt.bindLong(21, entity.getBip49ChangeAddressIndex());
        stmt.bindLong(22, entity.getBip44ChangeAddressIndex());
        stmt.bindLong(23, entity.getBip84ChangeAddressIndex());

        // The three trailing TEXT fields take parameters 24 to 26. bip84Xpubs at column 25 is
        // last, so 26 is the highest index bound.
        String accountXpubs = entity.getAccountXpubs();
        if (accountXpubs != null) {
            stmt.bindString(24, accountXpubs);
        }

        String bip49Xpubs = entity.getBip49Xpubs();
        if (bip49Xpubs != null) {
            stmt.bindString(25, bip49Xpubs);
        }

        String bip84Xpubs = entity.getBip84Xpubs();
        if (bip84Xpubs != null) {
            stmt.bindString(26, bip84Xpubs);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the Android SQLiteStatement type. The
     * two bodies must keep identical indices and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BtcWalletInfoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }

        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(3, walletName);
        }

        String rootAddress = entity.getRootAddress();
        if (rootAddress != null) {
            stmt.bindString(4, rootAddress);
        }

        String activeAddress = entity.getActiveAddress();
        if (activeAddress != null) {
            stmt.bindString(5, activeAddress);
        }

        String keystore = entity.getKeystore();
        if (keystore != null) {
            stmt.bindString(6, keystore);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(7, totalMoney);
        }

        String normalEncryptedKey = entity.getNormalEncryptedKey();
        if (normalEncryptedKey != null) {
            stmt.bindString(8, normalEncryptedKey);
        }

        String setWitEncryptedKey = entity.getSetWitEncryptedKey();
        if (setWitEncryptedKey != null) {
            stmt.bindString(9, setWitEncryptedKey);
        }
        stmt.bindLong(10, entity.getWalletType());
        stmt.bindLong(11, entity.getTotalPage());
        stmt.bindLong(12, entity.getCurrentPage());

        List<String> sonNormalAddress = entity.getSonNormalAddress();
        if (sonNormalAddress != null) {
            stmt.bindString(13, sonNormalAddressConverter.convertToDatabaseValue(sonNormalAddress));
        }

        List<String> sonChangeNormalAddress = entity.getSonChangeNormalAddress();
        if (sonChangeNormalAddress != null) {
            stmt.bindString(14, sonChangeNormalAddressConverter.convertToDatabaseValue(sonChangeNormalAddress));
        }

        List<String> addedNormalAddress = entity.getAddedNormalAddress();
        if (addedNormalAddress != null) {
            stmt.bindString(15, addedNormalAddressConverter.convertToDatabaseValue(addedNormalAddress));
        }

        List<String> sonSegWitAddress = entity.getSonSegWitAddress();
        if (sonSegWitAddress != null) {
            stmt.bindString(16, sonSegWitAddressConverter.convertToDatabaseValue(sonSegWitAddress));
        }

        List<String> sonChangeSegWitAddress = entity.getSonChangeSegWitAddress();
        if (sonChangeSegWitAddress != null) {
            stmt.bindString(17, sonChangeSegWitAddressConverter.convertToDatabaseValue(sonChangeSegWitAddress));
        }

        List<String> addedSegWitAddress = entity.getAddedSegWitAddress();
        if (addedSegWitAddress != null) {
            stmt.bindString(18, addedSegWitAddressConverter.convertToDatabaseValue(addedSegWitAddress));
        }
        stmt.bindLong(19, entity.getBtcWalletType());
        stmt.bindLong(20, entity.getAddressType());
        stmt.bindLong(21, entity.getBip49ChangeAddressIndex());
        stmt.bindLong(22, entity.getBip44ChangeAddressIndex());
        stmt.bindLong(23, entity.getBip84ChangeAddressIndex());

        String accountXpubs = entity.getAccountXpubs();
        if (accountXpubs != null) {
            stmt.bindString(24, accountXpubs);
        }

        String bip49Xpubs = entity.getBip49Xpubs();
        if (bip49Xpubs != null) {
            stmt.bindString(25, bip49Xpubs);
        }

        String bip84Xpubs = entity.getBip84Xpubs();
        if (bip84Xpubs != null) {
            stmt.bindString(26, bip84Xpubs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is first in the entity's column block, so the key is read at offset + 0 and is
        // null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BtcWalletInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor by position in column order, so its parameter list must
        // follow the schema. With offset 0, walletType comes from column 9 and bip84Xpubs from
        // column 25. With offset 4, the same fields come from columns 13 and 29.
        BtcWalletInfoBean entity = new BtcWalletInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headImg
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // walletName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rootAddress
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // activeAddress
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keystore
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // totalMoney
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // normalEncryptedKey
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // setWitEncryptedKey
                cursor.getInt(offset + 9), // walletType
                cursor.getInt(offset + 10), // totalPage
                cursor.getInt(offset + 11), // currentPage
                cursor.isNull(offset + 12) ? null : sonNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 12)), // sonNormalAddress
                cursor.isNull(offset + 13) ? null : sonChangeNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 13)), // sonChangeNormalAddress
                cursor.isNull(offset + 14) ? null : addedNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 14)), // addedNormalAddress
                cursor.isNull(offset + 15) ? null : sonSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 15)), // sonSegWitAddress
                cursor.isNull(offset + 16) ? null : sonChangeSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 16)), // sonChangeSegWitAddress
                cursor.isNull(offset + 17) ? null : addedSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 17)), // addedSegWitAddress
                cursor.getInt(offset + 18), // btcWalletType
                cursor.getInt(offset + 19), // addressTtype
                cursor.getInt(offset + 20), // bip49ChangeAddressIndex
                cursor.getInt(offset + 21), // bip44ChangeAddressIndex
                cursor.getInt(offset + 22), // bip84ChangeAddressIndex
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // accountXpubs
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bip49Xpubs
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // bip84Xpubs
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BtcWalletInfoBean entity, int offset) {
        // Refreshes an existing instance through setters with the same offsets as the constructor
        // path. It overwrites every field, nulling any whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeadImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWalletName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRootAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActiveAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeystore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNormalEncryptedKey(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSetWitEncryptedKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getInt on the NOT NULL columns needs no isNull check, because the schema guarantees a
        // stored value.
        entity.setWalletType(cursor.getInt(offset + 9));
        entity.setTotalPage(cursor.getInt(offset + 10));
        entity.setCurrentPage(cursor.getInt(offset + 11));
        // Each list column goes through its converter only when not NULL, so a NULL column leaves
        // the field null and the converter never receives null.
        entity.setSonNormalAddress(cursor.isNull(offset + 12) ? null : sonNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setSonChangeNormalAddress(cursor.isNull(offset + 13) ? null : sonChangeNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setAddedNormalAddress(cursor.isNull(offset + 14) ? null : addedNormalAddressConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setSonSegWitAddress(cursor.isNull(offset + 15) ? null : sonSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setSonChangeSegWitAddress(cursor.isNull(offset + 16) ? null : sonChangeSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setAddedSegWitAddress(cursor.isNull(offset + 17) ? null : addedSegWitAddressConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setBtcWalletType(cursor.getInt(offset + 18));
        // The ADDRESS_TTYPE column at offset + 19 fills the field read by getAddressType when
        // binding.
        entity.setAddressType(cursor.getInt(offset + 19));
        entity.setBip49ChangeAddressIndex(cursor.getInt(offset + 20));
        entity.setBip44ChangeAddressIndex(cursor.getInt(offset + 21));
        entity.setBip84ChangeAddressIndex(cursor.getInt(offset + 22));
        entity.setAccountXpubs(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBip49Xpubs(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBip84Xpubs(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(BtcWalletInfoBean entity, long rowId) {
        // rowId is the _id that SQLite assigned on insert. Writing it back makes hasKey report
        // true, so later updates target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BtcWalletInfoBean entity) {
        // A null entity yields a null key rather than an exception; a non-null entity without an
        // id also yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BtcWalletInfoBean entity) {
        // True once the entity holds an id, whether set by the caller or copied in by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that the setter-based readEntity overload may be used to refresh instances
        // already in memory.
        return true;
    }

    /**
     * Query handles, one per column. The first argument is the cursor ordinal and the last is the
     * SQL column name, and both must agree with createTable.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property headImg = new Property(1, String.class, "headImg", false, "HEAD_IMG");
        public final static Property walletName = new Property(2, String.class, "walletName", false, "WALLET_NAME");
        public final static Property rootAddress = new Property(3, String.class, "rootAddress", false, "ROOT_ADDRESS");
        public final static Property activeAddress = new Property(4, String.class, "activeAddress", false, "ACTIVE_ADDRESS");
        public final static Property keystore = new Property(5, String.class, "keystore", false, "KEYSTORE");
        public final static Property totalMoney = new Property(6, String.class, "totalMoney", false, "TOTAL_MONEY");
        public final static Property normalEncryptedKey = new Property(7, String.class, "normalEncryptedKey", false, "NORMAL_ENCRYPTED_KEY");
        public final static Property setWitEncryptedKey = new Property(8, String.class, "setWitEncryptedKey", false, "SET_WIT_ENCRYPTED_KEY");
        /**
         * walletType, totalPage and currentPage are int.class, matching the getInt reads at
         * ordinals 9 to 11.
         */
        public final static Property walletType = new Property(9, int.class, "walletType", false, "WALLET_TYPE");
        public final static Property totalPage = new Property(10, int.class, "totalPage", false, "TOTAL_PAGE");
        public final static Property currentPage = new Property(11, int.class, "currentPage", false, "CURRENT_PAGE");
        /**
         * The six list fields are typed String.class because their columns hold the converter's
         * TEXT form, not the List kept on the entity.
         */
        public final static Property sonNormalAddress = new Property(12, String.class, "sonNormalAddress", false, "SON_NORMAL_ADDRESS");
        public final static Property sonChangeNormalAddress = new Property(13, String.class, "sonChangeNormalAddress", false, "SON_CHANGE_NORMAL_ADDRESS");
        public final static Property addedNormalAddress = new Property(14, String.class, "addedNormalAddress", false, "ADDED_NORMAL_ADDRESS");
        public final static Property sonSegWitAddress = new Property(15, String.class, "sonSegWitAddress", false, "SON_SEG_WIT_ADDRESS");
        public final static Property sonChangeSegWitAddress = new Property(16, String.class, "sonChangeSegWitAddress", false, "SON_CHANGE_SEG_WIT_ADDRESS");
        public final static Property addedSegWitAddress = new Property(17, String.class, "addedSegWitAddress", false, "ADDED_SEG_WIT_ADDRESS");
        public final static Property btcWalletType = new Property(18, int.class, "btcWalletType", false, "BTC_WALLET_TYPE");
        /**
         * Named addressTtype and ADDRESS_TTYPE to match the schema, while the entity's accessors
         * are getAddressType and setAddressType.
         */
        public final static Property addressTtype = new Property(19, int.class, "addressTtype", false, "ADDRESS_TTYPE");
        public final static Property bip49ChangeAddressIndex = new Property(20, int.class, "bip49ChangeAddressIndex", false, "BIP49_CHANGE_ADDRESS_INDEX");
        public final static Property bip44ChangeAddressIndex = new Property(21, int.class, "bip44ChangeAddressIndex", false, "BIP44_CHANGE_ADDRESS_INDEX");
        public final static Property bip84ChangeAddressIndex = new Property(22, int.class, "bip84ChangeAddressIndex", false, "BIP84_CHANGE_ADDRESS_INDEX");
        public final static Property accountXpubs = new Property(23, String.class, "accountXpubs", false, "ACCOUNT_XPUBS");
        public final static Property bip49Xpubs = new Property(24, String.class, "bip49Xpubs", false, "BIP49_XPUBS");
        /**
         * Ordinal 25 is the last column, so a new field would take ordinal 26 and bind parameter
         * 27.
         */
        public final static Property bip84Xpubs = new Property(25, String.class, "bip84Xpubs", false, "BIP84_XPUBS");
    }


}
