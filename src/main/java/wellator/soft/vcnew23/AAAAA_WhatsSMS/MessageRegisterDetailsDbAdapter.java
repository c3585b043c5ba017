/*
 * Reads and writes rows of the message_register table through a connection from DatabaseHelper.
 * open creates the helper and puts a writable connection in mDb, and close releases the helper.
 * The query, insert, update and delete methods therefore need open to have been called first.
 * showGetTodayCount is the exception: it opens and closes its own connection when none is open.
 * Each fetch returns a Cursor over the same seven columns in the same order.
 */
package wellator.soft.vcnew23.AAAAA_WhatsSMS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MessageRegisterDetailsDbAdapter {
    public static final String REGISTER_ID = "register_id";
    public static final String REGISTER_MESSAGE = "register_message";
    public static final String REGISTER_CONTACTS = "register_contacts";
    public static final String REGISTER_SENT = "register_sent";
    public static final String REGISTER_WHATSAPP_TYPE = "register_whatsapp_type";
    public static final String REGISTER_DATE = "register_date";
    public static final String REGISTER_DATETIME = "register_datetime";
    public static final String DATABASE_TABLE = "message_register";
    public static final String TAG = "DataDbAdapter";
    private final Context mCtx;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase mDb;


    public MessageRegisterDetailsDbAdapter(Context ctx) {
        mCtx = ctx;
    }

    public void close() {
        Log.d(TAG, "Closing the database");
        this.databaseHelper.close();
    }

    public boolean deleteData(String id) {
        // Returns true when at least one row matched the id; String.valueOf turns a null id into
        // the text "null".
        return this.mDb.delete(DATABASE_TABLE, "register_id=?", new String[]{String.valueOf(id)}) > 0;
    }

    public Cursor fetchAllDetails() {
        // Returns every row with no filter and no ordering, so row order is whatever SQLite
        // yields.
        return this.mDb.query(DATABASE_TABLE, new String[]{REGISTER_ID, REGISTER_MESSAGE, REGISTER_CONTACTS, REGISTER_SENT, REGISTER_WHATSAPP_TYPE, REGISTER_DATE, REGISTER_DATETIME
        }, null, null, null, null, null);
    }

    public Cursor fetchRegisterData(String fromDate, String toDate) {
        // Both ends of BETWEEN are inclusive, so passing the same date twice selects that one day,
        // as showGetTodayCount does.
        return this.mDb.query(DATABASE_TABLE, new String[]{REGISTER_ID, REGISTER_MESSAGE, REGISTER_CONTACTS, REGISTER_SENT, REGISTER_WHATSAPP_TYPE, REGISTER_DATE, REGISTER_DATETIME
        }, REGISTER_DATE + " BETWEEN ? AND ?", new String[]{fromDate, toDate},
                null, null, null);
    }

    public Cursor fetchRegisterDetails(String id) {
        return this.mDb.query(DATABASE_TABLE, new String[]{REGISTER_ID, REGISTER_MESSAGE, REGISTER_CONTACTS, REGISTER_SENT, REGISTER_WHATSAPP_TYPE, REGISTER_DATE, REGISTER_DATETIME
        }, "register_id" + "=?", new String[]{id}, null, null, null);
    }

    public long insertData(ContentValues v) {
        // Returns the new row id, or -1 when SQLite rejects the row.
        return mDb.insert(DATABASE_TABLE, null, v);
    }

    /**
     * Each call makes a new helper and connection and replaces the fields. The earlier one is
     * closed first.
     */
    public MessageRegisterDetailsDbAdapter open() {
        Log.d(TAG, "Opening the database");
        if (this.databaseHelper != null) {
            this.databaseHelper.close();
        }
        this.databaseHelper = new DatabaseHelper(this.mCtx);
        this.mDb = this.databaseHelper.getWritableDatabase();
        return this;
    }

    /**
     * Uses the caller's connection when the adapter is open and leaves it open. Otherwise it opens
     * and closes its own. With no rows for today, SUM returns NULL, which is read as 0.
     */
    public int showGetTodayCount() {
        boolean own = this.mDb == null || !this.mDb.isOpen();
        if (own) {
            open();
        }
        String today = MyFunctions.getDate();
        // The date is written into the SQL text rather than bound. Both ends are the same date, so
        // only today's rows are selected, and SUM adds their register_sent values.
        String selectQuery = "SELECT SUM(register_sent) FROM message_register WHERE register_date BETWEEN '" + today + "' AND '" + today + "'";
        Cursor cursor = mDb.rawQuery(selectQuery, null);
        int sent = 0;
        while (cursor.moveToNext()) {
            sent = cursor.getInt(0);
        }
        cursor.close();
        if (own) {
            close();
        }
        return sent;
    }


    public boolean updateDetails(String id, ContentValues values) {
        // Returns true only when at least one row with this id was changed.
        return this.mDb.update(DATABASE_TABLE, values, REGISTER_ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }
}
