package com.melnetix.module.common.data.db;

import android.content.Context;

import com.melnetix.module.common.data.db.greendb.DaoMaster;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.DatatokenbaseInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the token database file. An upgrade creates the tables the file still lacks and
 * keeps the rows it has.
 */
@Singleton
public class UpgradeDbHelper extends DaoMaster.OpenHelper {

    @Inject
    public UpgradeDbHelper(@ApplicationContext Context context, @DatatokenbaseInfo String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
