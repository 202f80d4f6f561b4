/*
 * Maps BtcTransactionRecord objects to rows of the btc_transation_db SQLite table and back, on top
 * of greenDAO's AbstractDao. createTable and dropTable manage the schema, while the base class
 * runs inserts, updates and loads. It calls bindValues to copy an entity's fields into a prepared
 * statement and readEntity to rebuild an entity from a cursor row. Column position is the contract
 * they all share: table column N is cursor offset N, Property ordinal N and statement parameter
 * N+1. Adding, removing or reordering a field therefore means changing the CREATE TABLE text, both
 * bindValues overloads, both readEntity methods and Properties together.
 */
package com.melnetix.module.common.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetix.module.common.data.db.model.btc.BtcTransactionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, the nullable _id column. The base class uses getKey,
 * hasKey, readKey and updateKeyAfterInsert to track entities by that value.
 */
public class BtcTransactionRecordDao extends AbstractDao<BtcTransactionRecord, Long> {
    /**
     * The SQL in createTable, the unique index and dropTable spell the table name out as literals
     * instead of using this constant. A rename must therefore touch each of those strings as well
     * as this field.
     */
    public static final String TABLENAME = "btc_transation_db";

    public static void createTable(Database database, boolean ifNotExists) {
        // One prefix serves both the table and the index statements, so a guarded call skips both
        // when they exist. An unguarded call on an existing schema makes the first execSQL fail
        // before the index is attempted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns it when it is
        // inserted as NULL. The six NOT NULL columns (STATUS, CONFIRM_NUMBER, IS_RECEIVE, SIZE,
        // PER_FEE_BY_BYTE, IS_SETED_VALUE) back primitive fields and are always bound. All other
        // columns may hold NULL.
        database.execSQL("CREATE TABLE " + constraint + "\"btc_transation_db\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HASH\" TEXT," + // 1: hash
                "\"BLOCK_HASH\" TEXT," + // 2: blockHash
                "\"BLOCK_NUMBER\" TEXT," + // 3: blockNumber
                "\"TIMESTAMP\" TEXT," + // 4: timestamp
                "\"FROM\" TEXT," + // 5: from
                "\"FEE\" TEXT," + // 6: fee
                "\"GAS_PRICE\" TEXT," + // 7: gasPrice
                "\"TO\" TEXT," + // 8: to
                "\"INPUT_LIST\" TEXT," + // 9: inputList
                "\"OUTPUT_LIST\" TEXT," + // 10: outputList
                "\"VALUE\" TEXT," + // 11: value
                "\"NOTE\" TEXT," + // 12: note
                "\"FROM_NAME\" TEXT," + // 13: fromName
                "\"TO_NAME\" TEXT," + // 14: toName
                "\"FROM_HEAD_IMG\" TEXT," + // 15: fromHeadImg
                "\"FROM_CONTACT_IMG\" TEXT," + // 16: fromContactImg
                "\"TO_CONTACT_IMG\" TEXT," + // 17: toContactImg
                "\"TO_HEADE_IMG\" TEXT," + // 18: toHeadeImg
                "\"ALIAS\" TEXT," + // 19: alias
                "\"GAS_LIMIT\" TEXT," + // 20: gasLimit
                "\"DATA\" TEXT," + // 21: data
                "\"NONCE\" TEXT," + // 22: nonce
                "\"STATUS\" INTEGER NOT NULL ," + // 23: status
                "\"CONFIRM_NUMBER\" INTEGER NOT NULL ," + // 24: confirmNumber
                "\"RECEIVER_ADDRESS\" TEXT," + // 25: receiverAddress
                "\"IS_RECEIVE\" INTEGER NOT NULL ," + // 26: isReceive
                "\"SIZE\" INTEGER NOT NULL ," + // 27: size
                "\"PER_FEE_BY_BYTE\" REAL NOT NULL ," + // 28: perFeeByByte
                "\"NORMAL_ROOT_ADDRESS\" TEXT," + // 29: normalRootAddress
                "\"SEG_WIT_ROOT_ADDRESS\" TEXT," + // 30: segWitRootAddress
                "\"TM_ID\" INTEGER," + // 31: tmId
                "\"IS_SETED_VALUE\" INTEGER NOT NULL );"); // 32: isSetedValue
        // Rejects a second row with the same HASH and TM_ID pair, so inserting a duplicate fails
        // with a constraint error unless the caller replaces rows. SQLite treats NULLs as distinct
        // in a unique index. Two rows with the same hash and NULL TM_ID are therefore both
        // accepted.
        database.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_btc_transation_db_HASH_DESC_TM_ID_DESC ON \"btc_transation_db\"" +
                " (\"HASH\" DESC,\"TM_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"btc_transation_db\"";
        db.execSQL(sql);
    }

    /**
     * Builds a DAO with no session. Only the column metadata and statements from the config are
     * available to the base class.
     */
    public BtcTransactionRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the WalletDaoSession to the base class, which keeps it alongside the config for
     * this DAO.
     */
    public BtcTransactionRecordDao(DaoConfig config, WalletDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BtcTransactionRecord entity) {
        // The base class reuses prepared statements across entities. Because null fields below are
        // skipped rather than bound, clearing first is what resets them to NULL. Without it, a
        // null hash would silently reuse the previous entity's hash.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the rowid. A non-null id
        // inserts or updates that exact row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable text field follows the same pattern: bind when present, otherwise leave
        // the cleared NULL. Parameter numbers are the column index plus one, because statement
        // parameters start at 1. For example, hash is column 1 and parameter 2.
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
 
        String blockHash = entity.getBlockHash();
        if (blockHash != null) {
            stmt.bindString(3, blockHash);
        }
 
        String blockNumber = entity.getBlockNumber();
        if (blockNumber != null) {
            stmt.bindString(4, blockNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(8, gasPrice);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(9, to);
        }

        String inputList = entity.getInputList();
        if (inputList != null) {
            stmt.bindString(10, inputList);
        }

        String outputList = entity.getOutputList();
        if (outputList != null) {
            stmt.bindString(11, outputList);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(13, note);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(14, fromName);
        }
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }
 
        String fromHeadImg = entity.getFromHeadImg();
        if (fromHeadImg != null) {
            stmt.bindString(16, fromHeadImg);
        }
 
        String fromContactImg = entity.getFromContactImg();
        if (fromContactImg != null) {
            stmt.bindString(17, fromContactImg);
        }
 
        String toContactImg = entity.getToContactImg();
        if (toContactImg != null) {
            stmt.bindString(18, toContactImg);
        }
 
        String toHeadeImg = entity.getToHeadeImg();
        if (toHeadeImg != null) {
            stmt.bindString(19, toHeadeImg);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(20, alias);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(21, gasLimit);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(22, data);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(23, nonce);
        }
        // status and confirmNumber are primitives feeding NOT NULL columns, so they are bound
        // unconditionally with no null check.
        stmt.bindLong(24, entity.getStatus());
        stmt.bindLong(25, entity.getConfirmNumber());
 
        String receiverAddress = entity.getReceiverAddress();
        if (receiverAddress != null) {
            stmt.bindString(26, receiverAddress);
        }
        // Booleans are stored as INTEGER 1 or 0. readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(27, entity.getReceive() ? 1L: 0L);
        stmt.bindLong(28, entity.getSize());
        // perFeeByByte goes into the REAL column as a double, unlike the amount-like fields above,
        // which are stored as TEXT strings.
        stmt.bindDouble(29, entity.getPerFeeByByte());
 
        String normalRootAddress = entity.getNormalRootAddress();
        if (normalRootAddress != null) {
            stmt.bindString(30, normalRootAddress);
        }
 
        String segWitRootAddress = entity.getSegWitRootAddress();
        if (segWitRootAddress != null) {
            stmt.bindString(31, segWitRootAddress);
        }
 
        // tmId is a nullable Long. Leaving it NULL keeps the row out of collisions in the HASH and
        // TM_ID unique index, as SQLite does not compare NULLs as equal there.
        Long tmId = entity.getTmId();
        if (tmId != null) {
            stmt.bindLong(32, tmId);
        }
        // Last parameter, 33, matches column 32. The count here must equal the column count in
        // createTable.
        stmt.bindLong(33, entity.getSetedValue() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BtcTransactionRecord entity) {
        // Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
        // directly. Both overloads must stay identical in order and null handling, or rows written
        // through one path would differ from the other.
        stmt.clearBindings();
 
        // Parameter 1 NULL on insert lets SQLite assign the rowid, as in the other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
 
        String blockHash = entity.getBlockHash();
        if (blockHash != null) {
            stmt.bindString(3, blockHash);
        }
 
        String blockNumber = entity.getBlockNumber();
        if (blockNumber != null) {
            stmt.bindString(4, blockNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(5, timestamp);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(8, gasPrice);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(9, to);
        }

        String inputList = entity.getInputList();
        if (inputList != null) {
            stmt.bindString(10, inputList);
        }

        String outputList = entity.getOutputList();
        if (outputList != null) {
            stmt.bindString(11, outputList);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(13, note);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(14, fromName);
        }
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }
 
        String fromHeadImg = entity.getFromHeadImg();
        if (fromHeadImg != null) {
            stmt.bindString(16, fromHeadImg);
        }
 
        String fromContactImg = entity.getFromContactImg();
        if (fromContactImg != null) {
            stmt.bindString(17, fromContactImg);
        }
 
        String toContactImg = entity.getToContactImg();
        if (toContactImg != null) {
            stmt.bindString(18, toContactImg);
        }
 
        String toHeadeImg = entity.getToHeadeImg();
        if (toHeadeImg != null) {
            stmt.bindString(19, toHeadeImg);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(20, alias);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(21, gasLimit);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(22, data);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(23, nonce);
        }
        stmt.bindLong(24, entity.getStatus());
        stmt.bindLong(25, entity.getConfirmNumber());
 
        String receiverAddress = entity.getReceiverAddress();
        if (receiverAddress != null) {
            stmt.bindString(26, receiverAddress);
        }
        stmt.bindLong(27, entity.getReceive() ? 1L: 0L);
        stmt.bindLong(28, entity.getSize());
        stmt.bindDouble(29, entity.getPerFeeByByte());
 
        String normalRootAddress = entity.getNormalRootAddress();
        if (normalRootAddress != null) {
            stmt.bindString(30, normalRootAddress);
        }
 
        String segWitRootAddress = entity.getSegWitRootAddress();
        if (segWitRootAddress != null) {
            stmt.bindString(31, segWitRootAddress);
        }
 
        Long tmId = entity.getTmId();
        if (tmId != null) {
            stmt.bindLong(32, tmId);
        }
        stmt.bindLong(33, entity.getSetedValue() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so _id is read at offset + 0.
        // A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BtcTransactionRecord readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the BtcTransactionRecord constructor
        // parameters exactly. Columns are read at offset + index; with offset 0, hash comes from
        // column 1, and with offset 5 it comes from column 6. Primitive fields skip the isNull
        // check because their columns are NOT NULL.
        BtcTransactionRecord entity = new BtcTransactionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hash
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // blockHash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // blockNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fee
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gasPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // to
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // inputList
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // outputList
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // value
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // note
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fromName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // toName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fromHeadImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fromContactImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // toContactImg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // toHeadeImg
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // alias
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // gasLimit
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // data
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // nonce
            cursor.getInt(offset + 23), // status
            cursor.getInt(offset + 24), // confirmNumber
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // receiverAddress
            cursor.getShort(offset + 26) != 0, // isReceive
            cursor.getInt(offset + 27), // size
            cursor.getDouble(offset + 28), // perFeeByByte
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // normalRootAddress
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // segWitRootAddress
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // tmId
            cursor.getShort(offset + 32) != 0 // isSetedValue
        );
        // Returns a new instance each call; attaching it to an identity scope, if any, is left to
        // the base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BtcTransactionRecord entity, int offset) {
        // Refills an existing instance in place instead of creating one, using the same column
        // offsets as the constructor form. Every field is overwritten, so a NULL column clears the
        // matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBlockHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBlockNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFee(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGasPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInputList(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOutputList(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNote(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFromName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setToName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFromHeadImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFromContactImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToContactImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setToHeadeImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAlias(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGasLimit(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setData(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNonce(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // No isNull guard here because the column is NOT NULL. Had a NULL slipped in, Android's
        // getInt would return 0.
        entity.setStatus(cursor.getInt(offset + 23));
        entity.setConfirmNumber(cursor.getInt(offset + 24));
        entity.setReceiverAddress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // getShort(...) != 0 decodes the 1/0 encoding written by bindValues. The setter is
        // setIsReceive while bindValues reads getReceive, so both names must be kept when
        // renaming.
        entity.setIsReceive(cursor.getShort(offset + 26) != 0);
        entity.setSize(cursor.getInt(offset + 27));
        entity.setPerFeeByByte(cursor.getDouble(offset + 28));
        entity.setNormalRootAddress(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSegWitRootAddress(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // TM_ID is nullable, so a NULL column gives a null Long rather than 0L.
        entity.setTmId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setIsSetedValue(cursor.getShort(offset + 32) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BtcTransactionRecord entity, long rowId) {
        // Because _id is the rowid alias, the rowid SQLite reports is the new primary key. If
        // SQLite assigns row 8, the entity's id becomes 8, so later updates and deletes target
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BtcTransactionRecord entity) {
        // Returns null for a null entity instead of throwing, so callers can pass an absent entity
        // safely.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BtcTransactionRecord entity) {
        // Unlike getKey, this dereferences the entity directly, so the entity must not be null. It
        // reports whether the record already has a primary key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entity instances are mutable, so it may write the generated
        // key and refreshed values back into them.
        return true;
    }
    
    /** Properties of entity BtcTransactionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. Only id is marked as the primary key. The ordinal must equal the cursor offset
         * used in readEntity and be one less than the bindValues parameter number.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property hash = new Property(1, String.class, "hash", false, "HASH");
        public final static Property blockHash = new Property(2, String.class, "blockHash", false, "BLOCK_HASH");
        public final static Property blockNumber = new Property(3, String.class, "blockNumber", false, "BLOCK_NUMBER");
        public final static Property timestamp = new Property(4, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property from = new Property(5, String.class, "from", false, "FROM");
        public final static Property fee = new Property(6, String.class, "fee", false, "FEE");
        public final static Property gasPrice = new Property(7, String.class, "gasPrice", false, "GAS_PRICE");
        public final static Property to = new Property(8, String.class, "to", false, "TO");
        public final static Property inputList = new Property(9, String.class, "inputList", false, "INPUT_LIST");
        public final static Property outputList = new Property(10, String.class, "outputList", false, "OUTPUT_LIST");
        public final static Property value = new Property(11, String.class, "value", false, "VALUE");
        public final static Property note = new Property(12, String.class, "note", false, "NOTE");
        public final static Property fromName = new Property(13, String.class, "fromName", false, "FROM_NAME");
        public final static Property toName = new Property(14, String.class, "toName", false, "TO_NAME");
        public final static Property fromHeadImg = new Property(15, String.class, "fromHeadImg", false, "FROM_HEAD_IMG");
        public final static Property fromContactImg = new Property(16, String.class, "fromContactImg", false, "FROM_CONTACT_IMG");
        public final static Property toContactImg = new Property(17, String.class, "toContactImg", false, "TO_CONTACT_IMG");
        public final static Property toHeadeImg = new Property(18, String.class, "toHeadeImg", false, "TO_HEADE_IMG");
        public final static Property alias = new Property(19, String.class, "alias", false, "ALIAS");
        public final static Property gasLimit = new Property(20, String.class, "gasLimit", false, "GAS_LIMIT");
        public final static Property data = new Property(21, String.class, "data", false, "DATA");
        public final static Property nonce = new Property(22, String.class, "nonce", false, "NONCE");
        /**
         * int.class marks the primitive NOT NULL columns, which are the ones bindValues binds
         * without a null check.
         */
        public final static Property status = new Property(23, int.class, "status", false, "STATUS");
        public final static Property confirmNumber = new Property(24, int.class, "confirmNumber", false, "CONFIRM_NUMBER");
        public final static Property receiverAddress = new Property(25, String.class, "receiverAddress", false, "RECEIVER_ADDRESS");
        /**
         * Declared boolean, but stored as INTEGER 1 or 0, so query conditions built from this
         * property compare against that integer encoding.
         */
        public final static Property isReceive = new Property(26, boolean.class, "isReceive", false, "IS_RECEIVE");
        public final static Property size = new Property(27, int.class, "size", false, "SIZE");
        public final static Property perFeeByByte = new Property(28, double.class, "perFeeByByte", false, "PER_FEE_BY_BYTE");
        public final static Property normalRootAddress = new Property(29, String.class, "normalRootAddress", false, "NORMAL_ROOT_ADDRESS");
        public final static Property segWitRootAddress = new Property(30, String.class, "segWitRootAddress", false, "SEG_WIT_ROOT_ADDRESS");
        /**
         * Long.class, not long, because TM_ID may be NULL; it is also the second column of the
         * unique index.
         */
        public final static Property tmId = new Property(31, Long.class, "tmId", false, "TM_ID");
        public final static Property isSetedValue = new Property(32, boolean.class, "isSetedValue", false, "IS_SETED_VALUE");
    }

}
