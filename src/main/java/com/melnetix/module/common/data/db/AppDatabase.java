package com.melnetix.module.common.data.db;

import android.content.Context;

import com.melnetix.module.common.data.db.greendb.DaoMaster;
import com.melnetix.module.common.data.db.greendb.WalletDaoSession;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.DatabaseInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

/**
 * The wallet database file: opened through WalletDbMigrator, with one DAO session over it.
 */
@Singleton
public class AppDatabase {

    private final WalletDbMigrator openHelper;
    private final Database database;
    private final WalletDaoSession daoSession;

    @Inject
    public AppDatabase(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        openHelper = new WalletDbMigrator(context, dbName);
        database = openHelper.getWritableDb();
        daoSession = new DaoMaster(database).newSession();
    }

    public Database getDatabase() {
        return database;
    }

    public WalletDaoSession getDaoSession() {
        return daoSession;
    }

    public WalletDbMigrator getOpenHelper() {
        return openHelper;
    }
}
