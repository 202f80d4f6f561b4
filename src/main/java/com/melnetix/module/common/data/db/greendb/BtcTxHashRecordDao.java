/*
 * Persists BtcTxHashRecord entities in one SQLite table through greenDAO's AbstractDao, keyed by a
 * Long row id. createTable and dropTable manage the schema. The bindValues pair copies an entity
 * into statement parameters 1 to 6, and the readEntity pair builds or refills an entity from
 * cursor columns offset + 0 to offset + 5. The hash list is stored as one TEXT column by
 * StringListConverter and parsed back when read. Every method addresses columns by position, so
 * the schema, bind indices, cursor offsets and Properties must change together.
 */
package com.melnetix.module.common.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetix.module.common.data.db.model.btc.BtcTxHashRecord;
import com.melnetix.module.common.utils.wallet.converter.StringListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * btc交易过的hash存放数据库
 */

public class BtcTxHashRecordDao extends AbstractDao<BtcTxHashRecord, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which spell the literal out
     * instead of reading this constant, so a rename touches all three.
     */
    public static final String TABLENAME = "btc_txHash_db";
    private final StringListConverter txHashListConverter = new StringListConverter();

    public BtcTxHashRecordDao(DaoConfig config) {
        super(config);
    }

    public BtcTxHashRecordDao(DaoConfig config, WalletDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new
        // row id from SQLite. COUNT and TM_ID are NOT NULL and are always bound from primitive
        // getters.
        db.execSQL("CREATE TABLE " + constraint + "\"btc_txHash_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TX_HASH_LIST\" TEXT," + // 1: txHashList
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"NORMAL_ROOT_ADDRESS\" TEXT," + // 3: normalRootAddress
                "\"NORMAL_SEG_WIT_ADDRESS\" TEXT," + // 4: normalSegWitAddress
                "\"TM_ID\" INTEGER NOT NULL );"); // 5: tmID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"btc_txHash_db\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BtcTxHashRecord entity) {
        // Resets every parameter to NULL first. If the statement is reused, a null field skipped
        // below then stays NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the key on insert; updateKeyAfterInsert then
        // copies that row id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.List<String> txHashList = entity.getTxHashList();
        // The whole list becomes one string. Each bind index is the column index plus one:
        // txHashList is column 1 and binds at parameter 2.
        if (txHashList != null) {
            stmt.bindString(2, txHashListConverter.convertToDatabaseValue(txHashList));
        }
        stmt.bindLong(3, entity.getCount());

        String normalRootAddress = entity.getNormalRootAddress();
        if (normalRootAddress != null) {
            stmt.bindString(4, normalRootAddress);
        }

        String normalSegWitAddress = entity.getNormalSegWitAddress();
        if (normalSegWitAddress != null) {
            stmt.bindString(5, normalSegWitAddress);
        }
        stmt.bindLong(6, entity.getTmID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BtcTxHashRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.List<String> txHashList = entity.getTxHashList();
        if (txHashList != null) {
            stmt.bindString(2, txHashListConverter.convertToDatabaseValue(txHashList));
        }
        stmt.bindLong(3, entity.getCount());

        String normalRootAddress = entity.getNormalRootAddress();
        if (normalRootAddress != null) {
            stmt.bindString(4, normalRootAddress);
        }

        String normalSegWitAddress = entity.getNormalSegWitAddress();
        if (normalSegWitAddress != null) {
            stmt.bindString(5, normalSegWitAddress);
        }
        stmt.bindLong(6, entity.getTmID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BtcTxHashRecord readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, 0 for a plain query. With
        // offset 2, id is read from column 2 and tmID from column 7.
        BtcTxHashRecord entity = new BtcTxHashRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : txHashListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // txHashList
                cursor.getInt(offset + 2), // count
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // normalRootAddress
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // normalSegWitAddress
                cursor.getLong(offset + 5) // tmID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BtcTxHashRecord entity, int offset) {
        // Refills an existing instance in place with the same mapping as the constructor path. A
        // NULL TX_HASH_LIST becomes a null list and never reaches the converter.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTxHashList(cursor.isNull(offset + 1) ? null : txHashListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setNormalRootAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNormalSegWitAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTmID(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(BtcTxHashRecord entity, long rowId) {
        // rowId is the _id that SQLite assigned on insert; storing it makes hasKey true for this
        // entity afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BtcTxHashRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BtcTxHashRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed String.class, not List, to match the TEXT form stored in TX_HASH_LIST rather than
         * the list held by the entity.
         */
        public final static Property txHashList = new Property(1, String.class, "txHashList", false, "TX_HASH_LIST");
        public final static Property count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property normalRootAddress = new Property(3, String.class, "normalRootAddress", false, "NORMAL_ROOT_ADDRESS");
        public final static Property normalSegWitAddress = new Property(4, String.class, "normalSegWitAddress", false, "NORMAL_SEG_WIT_ADDRESS");
        public final static Property tmID = new Property(5, long.class, "tmID", false, "TM_ID");
    }
}
