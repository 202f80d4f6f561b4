/*
 * Copies the app's SQLite database file to a sibling backup file, or copies the backup back, on a
 * background thread; the first execute argument chooses which. doInBackground returns a message
 * string, and onPostExecute hands "success" to the callback or shows any other non-empty text as a
 * toast. A preference flag written after each backup copy decides whether a restore may run.
 * Backup needs the DAO constructor, because it skips all work when no DAO is set, while the
 * callback constructor supplies the listener for restore.
 */
package app.remote.api;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnetix.module.common.data.db.DatabaseUtils;
import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.utils.SharedPrefsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.greenrobot.greendao.database.Database;

import app.base.R;

public class BackupTask extends AsyncTask<String, Void, String> {
    private Context context;
    private Callback callback;
    private WalletDao database;
    /**
     * Set true after each backup copy; restore reads it but never clears it.
     */
    public static final String KEY_RECOVERED = "db_is_rescovered";
    private static final String ACTION_BACKUP = "backupDatabase";
    public static final String ACTION_RESTORE = "restroeDatabase";

    /**
     * Leaves callback null, so a successful restore started through this constructor shows
     * "success" as a toast.
     */
    public BackupTask(Context context, WalletDao database) {
        this.context = context;
        this.database = database;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // An empty result, as the backup path returns, shows nothing.
        if ("success".equals(s) && callback != null) {
            callback.callback();
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves database null, so a backup started through this constructor copies nothing.
     */
    public BackupTask(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // Missing files are created empty, so a first run compares the live file against a
            // zero-length backup.
            File originFile = new File("/data/data/com.melnetix.android/databases/melnetix_android.db");
            File backupFile = new File("/data/data/com.melnetix.android/databases/temp_melnetix_android.db");
            if (!originFile.exists()) {
                originFile.createNewFile();
            }
            if (!backupFile.exists()) {
                backupFile.createNewFile();
            }
            // With no argument this throws ArrayIndexOutOfBoundsException, and with a null
            // argument a NullPointerException; the outer catch turns both into the error message.
            final String action = strings[0];
            if (action.equals(ACTION_BACKUP)) {
                // Any failure during backup is swallowed and the method then returns the empty
                // string, so the caller gets neither a toast nor a callback.
                try {
                    if (database != null) {
                        Database db = database.getDatabase();
                        DatabaseUtils.walCheckpoint(db);
                        // Example: a live file of 40960 bytes against a 36864-byte backup is
                        // copied. Equal sizes are copied only when hasSequenceTables returns true.
                        // A smaller live file leaves the backup as it is.
                        long originFileSize = originFile.length();
                        long backupFileSize = backupFile.length();
                        // Only overwrite the backup when the live database is not smaller than it
                        if (originFileSize > backupFileSize) {
                            copyFile(originFile, backupFile);
                            SharedPrefsUtils.putPreference(context, KEY_RECOVERED, true);
                        } else if (originFileSize == backupFileSize) {
                            if (DatabaseUtils.hasSequenceTables(db)) {
                                copyFile(originFile, backupFile);
                                SharedPrefsUtils.putPreference(context, KEY_RECOVERED, true);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            } else if (action.equals(ACTION_RESTORE)) {
                try {
                    // The default false applies when no backup copy has ever set the key.
                    boolean needRecovered = (Boolean) SharedPrefsUtils.getPreference(context, KEY_RECOVERED, false);
                    if (needRecovered) {
                        File shmFile = new File("/data/data/com.melnetix.android/databases/melnetix_android.db-shm");
                        File walFile = new File("/data/data/com.melnetix.android/databases/melnetix_android.db-wal");
                        long originFileSize = originFile.length();
                        long backupFileSize = backupFile.length();
                        // Equal sizes restore as well. Example: a 36864-byte backup against a
                        // 32768-byte live file is copied back, while 32768 against 36864 returns
                        // the no-need message.
                        if (backupFileSize >= originFileSize) {
                            // Drop the SQLite sidecar files so they are not replayed over the restored copy
                            if (shmFile.exists()) {
                                shmFile.delete();
                            }
                            if (walFile.exists()) {
                                walFile.delete();
                            }
                            copyFile(backupFile, originFile);
                            return "success";
                        } else {
                            return context.getString(R.string.no_need_to_recover);
                        }
                    } else {
                        return context.getString(R.string.no_need_to_recover);
                    }
                } catch (Exception e) {
                    // The exception's localized message is appended to the failure text.
                    return context.getString(R.string.recover_failed) + e.getLocalizedMessage();
                }
            } else {
                // An unknown action returns this literal, which onPostExecute shows as a toast.
                return "No Action";
            }
        } catch (Exception e) {
            return context.getString(R.string.unknow_error) + e.getLocalizedMessage();
        }
        return "";
    }

    /**
     * The source is opened before the target, so if the source fails to open, the target is never
     * truncated. An IOException during the transfer is printed and rethrown, so the caller does not
     * treat the copy as finished.
     */
    private void copyFile(File sourceFile, File targetFile) throws IOException {
        FileChannel sourceChannel = new FileInputStream(sourceFile).getChannel();
        FileChannel targetChannel = new FileOutputStream(targetFile).getChannel();
        try {
            sourceChannel.transferTo(0, sourceChannel.size(), targetChannel);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both channels are closed even when the transfer throws.
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (targetChannel != null) {
                targetChannel.close();
            }
        }
    }

    public interface Callback {
        void callback();
    }
}
