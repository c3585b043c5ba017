/*
 * Opens and versions the app's SQLite database file and copies that file to and from other paths.
 * On first creation SQLiteOpenHelper calls onCreate, which stores the connection in mDb and runs
 * an asset SQL script. readAsset pulls the script's bytes through readAllBytes and copyAllBytes,
 * the text is split into statements, and executeSqlStatements runs each one. Later schema versions
 * are applied in onUpgrade, and onOpen turns on foreign keys for writable connections. backup,
 * backupEveryTime and importDB copy the database file byte for byte without going through SQLite.
 */
package wellator.soft.vcnew23.AAAAA_WhatsSMS;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class DatabaseHelper extends SQLiteOpenHelper {
    // Db Name
    public static final String DB_NAME = "whats_promo.db";
    // Db Version. Whenever make any changes in database structure, increment the version number
    private static final int DB_VERSION = 4;
    private static final String TAG = "DataDbAdapter";
    // database script located in assets
    private String dbScriptFile = "db/main.sql";
    /**
     * Set only in onCreate, and executeSqlScript runs against it, so a script can only be executed
     * on an instance whose onCreate has run.
     */
    private SQLiteDatabase mDb;
    private final Context mCtx;
    private static String DB_PATH = "/data/data/com.invotech.whatspromo/databases/";

    public DatabaseHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);
        mCtx = ctx;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the number of bytes copied. A
     * read that throws is logged and counted as zero bytes, and the loop reads again. A write that
     * throws is logged, and its bytes still count toward the total.
     */
    public static int copyAllBytes(InputStream in, OutputStream out) {
        Log.d(TAG, "Copying all Bytes");
        int total = 0;
        byte[] buf = new byte[4096];
        while (true) {
            int len;
            try {
                len = in.read(buf);
            } catch (IOException e) {
                e.printStackTrace();
                len = 0;
            }
            if (len == -1) {
                return total;
            }
            try {
                out.write(buf, 0, len);
            } catch (IOException e) {
                e.printStackTrace();
            }
            total += len;
        }
    }

    /**
     * Trims each piece and runs only the non-empty ones, so blank pieces between or after
     * separators are skipped; the return is the number actually run. An SQLException from execSQL
     * ends the loop and reaches the caller, and the later statements are not run.
     */
    public static int executeSqlStatements(SQLiteDatabase db, String[] statements) {
        Log.d(TAG, "Executing statements");
        int statementCount = 0;
        for (String stmt : statements) {
            stmt = stmt.trim();
            if (stmt.length() > 0) {
                db.execSQL(stmt);
                statementCount++;
            }
        }
        return statementCount;
    }

    public static byte[] readAllBytes(InputStream in) {
        Log.d(TAG, "Reading all Bytes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyAllBytes(in, out);
        return out.toByteArray();
    }

    //---backup the db---
    public void backup(String path) {
        String outFileName = path;
        // Copies the file at the helper's database path to the given path, replacing any file
        // already there, and reports the result with a Toast. Any exception, such as a missing
        // file, lands in the catch.
        try (InputStream myInput = new FileInputStream(new File(mCtx.getDatabasePath(DB_NAME).toString()));
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //---transfer bytes from the input file to the output file---
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //---Close the streams---
            myOutput.flush();
            // The streams are closed here and again when the try block ends; a second close on a
            // closed stream has no effect, so this order does no harm.
            myOutput.close();
            myInput.close();

            Toast.makeText(mCtx, "Backup Completed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(mCtx, "Unable to backup database. Retry", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Makes the same copy as backup but shows no Toast, and it drops any exception, so the caller
     * gets no sign of success or failure.
     */
    public void backupEveryTime(String path) {
        String outFileName = path;
        try (InputStream myInput = new FileInputStream(new File(mCtx.getDatabasePath(DB_NAME).toString()));
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //---transfer bytes from the input file to the output file---
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //---Close the streams---
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (Exception e) {
        }

    }

    public void deleteDataBase() {
        mCtx.deleteDatabase(mCtx.getDatabasePath(DB_NAME).toString());
    }

    public void executeSqlScript(String sqlScriptAssetFile) {
        Log.d(TAG, "Executing SQL script");
        int statementCount = 0;
        try {
            String script = new String(readAsset(sqlScriptAssetFile), "UTF-8");
            // Splits on a semicolon followed by optional whitespace and a line break, so each
            // statement in the script must end with ';' at the end of its line. For "CREATE TABLE
            // a(x);\nCREATE TABLE b(y);" the pieces are "CREATE TABLE a(x)" and "CREATE TABLE
            // b(y);". A semicolon in the middle of a line does not split.
            String[] statements = script.split(";(\\s)*[\n\r]");
            statementCount = executeSqlStatements(mDb, statements);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "Executed " + statementCount + " statements from SQL script '" + sqlScriptAssetFile + "'");
    }

    public String getDatabasePath() {
        return mCtx.getDatabasePath(DB_NAME).toString();
    }

    //---import the db---
    public void importDB(String path) {
        // Overwrites the helper's database file with the file at the given path. The copy is raw
        // bytes, so no version or schema check is made.
        String outFileName = mCtx.getDatabasePath(DB_NAME).toString();

        try (InputStream myInput = new FileInputStream(new File(path));
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //---transfer bytes from the input file to the output file---
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //---Close the streams---
            myOutput.flush();
            myOutput.close();
            myInput.close();

            Toast.makeText(mCtx, "Import Completed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(mCtx, "Unable to import database. Retry", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // mDb must be set before the script runs, because executeSqlScript executes against mDb
        // rather than against the db argument.
        mDb = db;
        Log.v(TAG, "About to create the database");
        executeSqlScript(dbScriptFile);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Log.d(TAG, "Opened the database");
        super.onOpen(db);
        // SQLite keeps foreign-key enforcement off for each connection by default, so it is
        // switched on at every open of a writable connection.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    // Upgrading the database. Adding new changes
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step is guarded by oldVersion being below the version that added it, so an upgrade
        // from 2 creates super_group and then chat_bot, and an upgrade from 3 creates only
        // chat_bot. Only CREATE TABLE runs here; existing tables and rows stay. A new schema step
        // needs a DB_VERSION increase and its own guarded block.
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

        // Add TABLE 'super_group'
        if (oldVersion < 3) {
            db.execSQL("CREATE TABLE \"super_group\" (\n"
                    + "\"super_group_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
                    + "\"super_group_name\"  TEXT,\n"
                    + "\"super_group_contacts\"  TEXT,\n"
                    + "\"super_group_add_datetime\"  TEXT);");

        }

        // Add TABLE 'chat_bot'
        if (oldVersion < 4) {
            db.execSQL("CREATE TABLE \"chat_bot\" (\n"
                    + "\"chatbot_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
                    + "\"chatbot_name\"  TEXT,\n"
                    + "\"chatbot_send_to\"  TEXT,\n"
                    + "\"chatbot_whatsapp_type\"  TEXT,\n"
                    + "\"chatbot_keywords\"  TEXT,\n"
                    + "\"chatbot_message\"  TEXT,\n"
                    + "\"chatbot_days\"  TEXT,\n"
                    + "\"chatbot_time_type\"  TEXT,\n"
                    + "\"chatbot_time_from\"  TEXT,\n"
                    + "\"chatbot_time_to\"  TEXT,\n"
                    + "\"chatbot_saved_numbers\"  TEXT,\n"
                    + "\"chatbot_send_count\"  INTEGER DEFAULT 0,\n"
                    + "\"chatbot_status\"  TEXT);");

        }
    }

    /**
     * Opens the asset, reads every byte through readAllBytes and closes the stream in the finally
     * block, so the stream is closed even if reading throws.
     */
    public byte[] readAsset(String fileName) {
        Log.d(TAG, "Reading asset " + fileName);
        InputStream in = null;
        try {
            in = mCtx.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return readAllBytes(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
