/*
 * Opens a prebuilt dictionary database shipped in the app's assets. When no file exists yet, the
 * constructor copies bodydic.db from assets into the app's database folder, so SQLiteOpenHelper
 * opens that copy instead of building a schema. openDB must be called before any query or update,
 * since all of them use the cached sqliteDBInstance. The query methods return cursors over the
 * words table, and the caller must close them.
 */
package com.jalmetix.anatodic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SQLiteAssistant extends SQLiteOpenHelper {

    private Context cntx;
    private SQLiteDatabase sqliteDBInstance = null;
    private static final int DB_VERSION_NUMBER = 1;
    private static final String DB_NAME = "bodydic.db";


    public SQLiteAssistant(Context context) {
        super(context, DB_NAME, null, DB_VERSION_NUMBER);
        this.cntx = context;

        try {
            // The folder is the one where SQLiteOpenHelper keeps DB_NAME, so that the copy becomes
            // the file the helper opens.
            destPath = context.getDatabasePath(DB_NAME).getParent();
            // An existing file is never replaced, so a changed asset only reaches installs without
            // a copy yet. Before copying, getReadableDatabase().close() makes the helper create
            // the folder and an empty file, which the copy then overwrites.
            if (!checkDataBase()) {
                //Copy the database from assests
                this.getReadableDatabase().close();

                InputStream input = context.getAssets().open(DB_NAME);
                try {
                    // Open the empty db as the output stream
                    OutputStream output = new FileOutputStream(destPath + "/" + DB_NAME);
                    CopyDB(input, output);
                } finally {
                    // This finally also closes the asset when the FileOutputStream cannot be
                    // created, because CopyDB is never reached in that case.
                    input.close();
                }
            }
        } catch (FileNotFoundException e) {
            // Copy failures are only printed, and the constructor still returns normally.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns no bytes. Both streams are closed, also when
     * the copy fails.
     */
    public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 at end of stream, which ends the loop; a 3000-byte asset is written
            // as 1024, 1024 and 952 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } finally {
            //Close the streams
            outputStream.close();
            inputStream.close();
        }
    }

    //All path and names of DB files
    private static String destPath = "";

    // Check if the Database exists
    private boolean checkDataBase() {

        //create a file object for the database file
        File dbFile = new File(destPath + "/" + DB_NAME);

        //the database file exists
        return dbFile.exists();
    }

    /**
     * Only logs, because the tables and rows come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("onCreate", "Creating the database...");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens the writable database once and caches it; later calls reuse the cached instance while
     * the field is non-null.
     */
    public void openDB() throws SQLException {

        Log.i("openDB", "Checking sqliteDBInstance...");
        if (sqliteDBInstance == null) {
            Log.i("openDB", "Creating sqliteDBInstance...");
            sqliteDBInstance = this.getWritableDatabase();
        }
    }

    public void closeDB() {
        if (sqliteDBInstance != null)
            if (sqliteDBInstance.isOpen()) {
                sqliteDBInstance.close();
            }
    }

    /**
     * Sets isfavorite to 1 on the row whose WID equals itemID. An id that matches no row changes
     * nothing, and nothing here resets the flag to 0.
     */
    public void updateFavorite(int itemID) {
        ContentValues cvValues = new ContentValues();
        cvValues.put("isfavorite", 1);
        String whereClause = " WID = "+ itemID;
        sqliteDBInstance.update("words", cvValues, whereClause, null);
    }

    public void execSQLStatement(String strSQLStatement) {
        try {
            sqliteDBInstance.execSQL(strSQLStatement);
        } catch (Exception ex) {
            Toast.makeText(cntx, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public Cursor getAllWords() {
        String strSQLQuery = "SELECT ";
        // ifnull turns a missing isfavorite into 0 and a missing WMean or WOrgMeaning into '', so
        // callers read non-null text for those columns. Rows without a word are dropped, and the
        // rest are sorted case-insensitively.
        strSQLQuery += "ifnull(isfavorite,0) isfavorite, WID,WWord, ifnull(WMean,'') as WMean, WOrigin, ifnull(WOrgMeaning, '')  WOrgMeaning FROM words WHERE WWord is not null ORDER BY LOWER(WWord) ";
        return sqliteDBInstance.rawQuery(strSQLQuery, null);
    }

    public Cursor getSingleWordByWordID(int wordID) {
        String strSQLQuery = "SELECT ";
        strSQLQuery +=
                "ifnull(isfavorite,0) isfavorite,  WID,WWord, ifnull(WMean,'') as WMean, WOrigin, ifnull(WOrgMeaning, '')  WOrgMeaning FROM words ";

        strSQLQuery += " WHERE WID=" + wordID;
        return sqliteDBInstance.rawQuery(strSQLQuery, null);
    }

    /**
     * Returns every word whose name starts with searchname, or every word when searchname is
     * empty; the query has no ORDER BY.
     */
    public Cursor getWordsByName(String searchname) {
        String strSQLQuery = "SELECT ";
        strSQLQuery +=
                "ifnull(isfavorite,0) isfavorite,  WID,WWord, ifnull(WMean,'') as WMean, WOrigin, ifnull(WOrgMeaning, '')  WOrgMeaning FROM words ";

        // The search text is bound as an argument, never concatenated into the SQL
        String[] selectionArgs = null;
        if (!searchname.equals("")) {
            strSQLQuery += " WHERE WWord LIKE ?";
            // The appended % makes this a prefix match, so "hea" matches heart and head; a % or _
            // typed by the user also acts as a wildcard.
            selectionArgs = new String[]{searchname + "%"};
        }

        Log.d("test",strSQLQuery);
        return sqliteDBInstance.rawQuery(strSQLQuery, selectionArgs);
    }

    public Cursor getFavoritesWords(String searchname) {
        String strSQLQuery = "SELECT ";
        strSQLQuery +=
                "ifnull(isfavorite,0) isfavorite,  WID,WWord, ifnull(WMean,'') as WMean, WOrigin, ifnull(WOrgMeaning, '')  WOrgMeaning FROM words ";
            // Compares the raw column, so rows whose isfavorite is NULL are not counted as
            // favorites.
            strSQLQuery += " WHERE isfavorite = 1";
        String[] selectionArgs = null;
        if (!searchname.equals("")) {
            strSQLQuery += " AND WWord LIKE ?";
            selectionArgs = new String[]{searchname + "%"};
        }

        return sqliteDBInstance.rawQuery(strSQLQuery, selectionArgs);
    }

    /**
     * Runs the given SQL as is, with no bound arguments.
     */
    public Cursor executeRawQuery(String strSQLQuery) {
        return sqliteDBInstance.rawQuery(strSQLQuery, null);
    }
}
