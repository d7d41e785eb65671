/*
 * Keeps a prepackaged SQLite database, shipped as the asset lovedp.db, installed in the app's
 * databases directory. checkAndCopyDatabase copies the asset on first run. When the stored
 * "version" preference is not 1, it copies the asset again and carries saved statuses across
 * through StatusDatabaseAdapter. openDatabase then opens the file directly, and close releases
 * both that handle and the one SQLiteOpenHelper manages. The path lives in a static field set by
 * the constructor, so a helper must be built before any path is used.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import app.wallpaper.model.StatusItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "lovedp.db";
    private static String TAG = "DataBaseHelper";

    private SQLiteDatabase database;
    private final Context context;

    /**
     * Static and rewritten by every constructor call; it stays empty until the first
     * DatabaseHelper is built.
     */
    private static String databasePath = "";

    private SharedPreferences prefs;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        // From API 17 the data directory comes from ApplicationInfo; older releases use the fixed
        // /data/data/<package>/databases/ layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DatabaseHelper.databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DatabaseHelper.databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean databaseExists() {
        File dbFile = new File(DatabaseHelper.databasePath + DatabaseHelper.DATABASE_NAME);
        return dbFile.exists();
    }

    private void copyDatabaseFromAssets() throws IOException {
        // Open the local db as the input stream
        InputStream assetsDB = context.getAssets().open(DatabaseHelper.DATABASE_NAME);
        String outFileName = DatabaseHelper.databasePath + DatabaseHelper.DATABASE_NAME;
        // Open the empty db as the output stream
        OutputStream dbOut = new FileOutputStream(outFileName);

        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset. The asset
        // overwrites any existing file of the same name.
        while ((length = assetsDB.read(buffer)) > 0) {
            dbOut.write(buffer, 0, length);
        }

        // Close the streams
        dbOut.flush();
        dbOut.close();
        assetsDB.close();
    }

    public void checkAndCopyDatabase() throws IOException {
        boolean dbExisted = databaseExists();
        if(dbExisted) {
            Log.d("","version code=" + this.getReadableDatabase().getVersion());
            // Runs only when a stored version other than 1 is found; an absent key reads as 1 and
            // skips the migration.
            if(prefs.getInt("version", 1) != 1) {
                // get Status History
                StatusDatabaseAdapter statusDatabase = new StatusDatabaseAdapter(context);
                statusDatabase.openDatabase();
                // Statuses must be read before the copy below, because copying replaces the file
                // and would lose them.
                ArrayList<StatusItem> statuses = statusDatabase.getAllStatuses();
                statusDatabase.close();
                // copy new Database
                copyDatabaseFromAssets();
                // save status History
                statusDatabase = new StatusDatabaseAdapter(context);
                statusDatabase.openDatabase();
                for (int i=0; i < statuses.size(); i++){
                    statusDatabase.insertStatus(statuses.get(i));
                }
                statusDatabase.close();
                // update Version
                prefs.edit().putInt("version", 1).commit();
            }
        }
        // On first run the helper opens and closes the database so SQLiteOpenHelper creates the
        // file, and then the asset is copied over it. A copy failure surfaces as an Error rather
        // than an IOException.
        if(!dbExisted){
            prefs.edit().putInt("version", 1).commit();
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabaseFromAssets();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() throws SQLException {
        String mPath = DatabaseHelper.databasePath + DatabaseHelper.DATABASE_NAME;
        // CREATE_IF_NECESSARY makes a missing file come back as a new empty database instead of an
        // error.
        database = SQLiteDatabase.openDatabase(mPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return database != null;
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }

    /**
     * Empty because the schema and data come from the asset copy, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("","onupgrade");
        // Deleting the file first sends checkAndCopyDatabase down its first-run branch, which
        // copies the asset again.
        File f = new File(DatabaseHelper.databasePath + DatabaseHelper.DATABASE_NAME);
        f.delete();
        try {
            checkAndCopyDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
