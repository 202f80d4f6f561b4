/*
 * Maps TokenTransactionRecord objects to and from one SQLite table that has 25 columns: a nullable
 * auto-increment integer key "_id" followed by 24 TEXT columns. greenDAO's AbstractDao calls these
 * methods. createTable and dropTable manage the schema, the two bindValues overloads fill insert
 * and update statements, readEntity and readKey turn a cursor row back into an object, and
 * updateKeyAfterInsert writes the new row id back into the entity. All of them depend on one
 * shared column order. The order in the CREATE TABLE text, the Property ordinals, the bind
 * positions (ordinal + 1) and the cursor offsets (offset + ordinal) must stay aligned, or values
 * land in the wrong fields without any error.
 */
package com.melnetix.module.common.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TokenTransactionRecordDao extends AbstractDao<TokenTransactionRecord, Long> {

    /**
     * The SQL in createTable and dropTable repeats this literal instead of using the constant, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "tokenTransactionRecord_db";

    /**
     * Builds the DAO without a session; the config carries the table and column metadata that
     * AbstractDao uses when it builds its statements.
     */
    public TokenTransactionRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the session to AbstractDao.
     */
    public TokenTransactionRecordDao(DaoConfig config, WalletDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on a database that already has the table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a new, increasing id
        // whenever the key is NULL on insert. Every other column is TEXT, including
        // numeric-looking ones such as BLOCK_NUMBER, GAS_PRICE, VALUE and NONCE, so ORDER BY on
        // them compares strings: "9" sorts after "10". FROM and TO are SQL keywords, which is why
        // every column name is double-quoted.
        db.execSQL("CREATE TABLE " + constraint
                + "\"tokenTransactionRecord_db\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TID\" TEXT,\"HASH\" TEXT,\"ATTACH_ADDRESS\" TEXT,\"BLOCK_HASH\" TEXT,\"BLOCK_NUMBER\" TEXT,\"TIMESTAMP\" TEXT,\"FROM\" TEXT,\"GAS_USED\" TEXT,\"GAS_PRICE\" TEXT,\"TO\" TEXT,\"VALUE\" TEXT,\"NOTE\" TEXT,\"FROM_NAME\" TEXT,\"TO_NAME\" TEXT,\"FROM_HEAD_IMG\" TEXT,\"FROM_CONTACT_IMG\" TEXT,\"TO_CONTACT_IMG\" TEXT,\"TO_HEADE_IMG\" TEXT,\"CONTRACT_ADDRESS\" TEXT,\"ALIAS\" TEXT,\"GAS_LIMIT\" TEXT,\"DATA\" TEXT,\"NONCE\" TEXT,\"STATUS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tokenTransactionRecord_db\"";
        db.execSQL(sql);
    }

    /** * Properties of entity TokenTransactionRecord.  * Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The first argument is the ordinal, which fixes both the cursor offset and the bind
         * position. For example, status has ordinal 24, so it is read at offset + 24 and bound at
         * parameter 25. The fourth argument marks the primary key, and only id has it set to true.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property tid = new Property(1, String.class, "tid", false, "TID");
        public final static Property hash = new Property(2, String.class, "hash", false, "HASH");
        public final static Property attachAddress = new Property(3, String.class, "attachAddress", false, "ATTACH_ADDRESS");
        public final static Property blockHash = new Property(4, String.class, "blockHash", false, "BLOCK_HASH");
        public final static Property blockNumber = new Property(5, String.class, "blockNumber", false, "BLOCK_NUMBER");
        public final static Property timestamp = new Property(6, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property from = new Property(7, String.class, "from", false, "FROM");
        public final static Property gasUsed = new Property(8, String.class, "gasUsed", false, "GAS_USED");
        public final static Property gasPrice = new Property(9, String.class, "gasPrice", false, "GAS_PRICE");
        public final static Property to = new Property(10, String.class, "to", false, "TO");
        public final static Property value = new Property(11, String.class, "value", false, "VALUE");
        public final static Property note = new Property(12, String.class, "note", false, "NOTE");
        public final static Property fromName = new Property(13, String.class, "fromName", false, "FROM_NAME");
        public final static Property toName = new Property(14, String.class, "toName", false, "TO_NAME");
        public final static Property fromHeadImg = new Property(15, String.class, "fromHeadImg", false, "FROM_HEAD_IMG");
        public final static Property fromContactImg = new Property(16, String.class, "fromContactImg", false, "FROM_CONTACT_IMG");
        public final static Property toContactImg = new Property(17, String.class, "toContactImg", false, "TO_CONTACT_IMG");
        public final static Property toHeadeImg = new Property(18, String.class, "toHeadeImg", false, "TO_HEADE_IMG");
        public final static Property contractAddress = new Property(19, String.class, "contractAddress", false, "CONTRACT_ADDRESS");
        public final static Property alias = new Property(20, String.class, "alias", false, "ALIAS");
        public final static Property gasLimit = new Property(21, String.class, "gasLimit", false, "GAS_LIMIT");
        public final static Property data = new Property(22, String.class, "data", false, "DATA");
        public final static Property nonce = new Property(23, String.class, "nonce", false, "NONCE");
        public final static Property status = new Property(24, String.class, "status", false, "STATUS");
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenTransactionRecord entity) {
        // Statements are reused from one entity to the next, and null fields below are skipped
        // rather than bound. Clearing first makes a skipped position NULL; without it, the
        // previous entity's value would be written again at that position.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it stays NULL after the clear above and
        // AUTOINCREMENT hands out a fresh key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field is bound at its Properties ordinal + 1 because SQLite parameters count
        // from 1. For example, tid has ordinal 1 and is bound at position 2.
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String attachAddress = entity.getAttachAddress();
        if (attachAddress != null) {
            stmt.bindString(4, attachAddress);
        }
 
        String blockHash = entity.getBlockHash();
        if (blockHash != null) {
            stmt.bindString(5, blockHash);
        }
 
        String blockNumber = entity.getBlockNumber();
        if (blockNumber != null) {
            stmt.bindString(6, blockNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(8, from);
        }
 
        String gasUsed = entity.getGasUsed();
        if (gasUsed != null) {
            stmt.bindString(9, gasUsed);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(10, gasPrice);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(11, to);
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
 
        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(20, contractAddress);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(21, alias);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(22, gasLimit);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(24, nonce);
        }
 
        // Position 25 is the last column. Adding a column means adding a bind step here, one in
        // the SQLiteStatement overload, and matching reads in both readEntity methods.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenTransactionRecord entity) {
        // Mirrors the DatabaseStatement overload step for step but uses the platform
        // SQLiteStatement type; the two must be kept identical or inserts made through the two
        // paths will store different data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String attachAddress = entity.getAttachAddress();
        if (attachAddress != null) {
            stmt.bindString(4, attachAddress);
        }
 
        String blockHash = entity.getBlockHash();
        if (blockHash != null) {
            stmt.bindString(5, blockHash);
        }
 
        String blockNumber = entity.getBlockNumber();
        if (blockNumber != null) {
            stmt.bindString(6, blockNumber);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(8, from);
        }
 
        String gasUsed = entity.getGasUsed();
        if (gasUsed != null) {
            stmt.bindString(9, gasUsed);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(10, gasPrice);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(11, to);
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
 
        String contractAddress = entity.getContractAddress();
        if (contractAddress != null) {
            stmt.bindString(20, contractAddress);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(21, alias);
        }
 
        String gasLimit = entity.getGasLimit();
        if (gasLimit != null) {
            stmt.bindString(22, gasLimit);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(24, nonce);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, read at offset. The offset is nonzero when this
        // entity's columns come after other columns in a joined row. A NULL column gives a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public boolean hasKey(TokenTransactionRecord entity) {
        // A null id means the object has not yet received a key from an insert or been given one
        // by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public TokenTransactionRecord readEntity(Cursor cursor, int offset) {
        // Uses the all-fields constructor, so the argument order here must match that
        // constructor's parameter order. All 24 non-key arguments are Strings, so swapping two of
        // them still compiles and silently puts values into the wrong fields.
        TokenTransactionRecord entity = new TokenTransactionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // attachAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // blockHash
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // blockNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // from
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gasUsed
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gasPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // to
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // value
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // note
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fromName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // toName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // fromHeadImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fromContactImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // toContactImg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // toHeadeImg
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // contractAddress
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // alias
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // gasLimit
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // data
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // nonce
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // status
        );
        // A NULL column becomes a null field rather than 0 or an empty string, so values read back
        // here match what bindValues left unbound.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TokenTransactionRecord entity, int offset) {
        // Refreshes an existing instance in place instead of creating a new one. Every field is
        // overwritten, and a field whose column is NULL is set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAttachAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBlockHash(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBlockNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFrom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGasUsed(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGasPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNote(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFromName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setToName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFromHeadImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFromContactImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setToContactImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setToHeadeImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setContractAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAlias(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGasLimit(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNonce(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Offset + 24 is the last column, matching bind position 25 and the status Property
        // ordinal.
        entity.setStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TokenTransactionRecord entity, long rowId) {
        // rowId is the row id SQLite reports for the new row, which for this INTEGER PRIMARY KEY
        // table equals "_id". Storing it in the entity lets later update and delete calls find the
        // row. For example, the first insert into an empty table returns 1, and the entity's id
        // becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TokenTransactionRecord entity) {
        // A null entity gives a null key instead of a NullPointerException. A saved entity returns
        // its id, and an unsaved one returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that this entity can be written back with update calls,
        // not only inserted and deleted.
        return true;
    }
    
}
