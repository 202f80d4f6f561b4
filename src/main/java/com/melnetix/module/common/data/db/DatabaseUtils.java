package com.melnetix.module.common.data.db;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

/**
 * Small SQLite helpers for the backup of the database file and for copying one table between two
 * database files.
 */
public class DatabaseUtils {

    private DatabaseUtils() {
    }

    /**
     * Writes the write-ahead log back into the main file, so a copy of the file holds every
     * committed row.
     */
    public static void walCheckpoint(Database db) {
        Cursor cursor = db.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * True when the file has the table SQLite keeps for AUTOINCREMENT keys, that is, when rows
     * were ever inserted into the wallet tables.
     */
    public static boolean hasSequenceTables(Database db) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", "sqlite_sequence"});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies every row of the table from source to target, column by column, in one transaction
     * of the target. Rows whose key already exists in the target replace it. The builder is reused
     * for the statement text.
     */
    public static void copyTable(Database source, Database target, String table, StringBuilder sql) {
        Cursor cursor = source.rawQuery("SELECT * FROM \"" + table + "\"", null);
        try {
            String[] columns = cursor.getColumnNames();
            sql.setLength(0);
            sql.append("INSERT OR REPLACE INTO \"").append(table).append("\" (");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "" : ",").append('"').append(columns[i]).append('"');
            }
            sql.append(") VALUES (");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(")");
            String insert = sql.toString();
            target.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                values[i] = cursor.getLong(i);
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                values[i] = cursor.getDouble(i);
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                values[i] = cursor.getBlob(i);
                                break;
                            case Cursor.FIELD_TYPE_NULL:
                                values[i] = null;
                                break;
                            default:
                                values[i] = cursor.getString(i);
                        }
                    }
                    target.execSQL(insert, values);
                }
                target.setTransactionSuccessful();
            } finally {
                target.endTransaction();
            }
        } finally {
            cursor.close();
        }
    }
}
