/*
 * Runs DatabaseUtils.copyTable on a background thread for the tokenMarket_db table, from the
 * source database into the target. Any exception is discarded and the result is always empty, so
 * the caller gets no sign of success or failure.
 */
package app.remote.api;

import android.os.AsyncTask;

import com.melnetix.module.common.data.db.DatabaseUtils;

import org.greenrobot.greendao.database.Database;

public class TokenMarketCopyTask extends AsyncTask<String, Void, String> {

    private Database sourceDb;
    private Database targetDb;

    public TokenMarketCopyTask(Database sourceDb, Database targetDb) {
        this.sourceDb = sourceDb;
        this.targetDb = targetDb;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // A new StringBuilder with capacity 128 is made for each run.
            DatabaseUtils.copyTable(sourceDb, targetDb, "tokenMarket_db", new StringBuilder(128));
        } catch (Exception e) {
        }
        return "";
    }
}
