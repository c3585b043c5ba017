/*
 * Robolectric tests of the message register database. They check the schema version and table set,
 * both for a new database and for one upgraded from version 2. They also cover the adapter's
 * insert, range query, update, delete and today's sent count, a byte-for-byte backup and import,
 * and dates that follow the date-format preference. All helpers and adapters here work on the
 * app's one database file, and each step closes its handle before the next opens another.
 */
package wellator.soft.vcnew23.AAAAA_WhatsSMS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageRegisterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Lists user tables in sorted order. SQLite's internal tables and the android_metadata
        // table Android adds are left out, so only the app's own tables are compared.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name<>'android_metadata' ORDER BY name", null);
        while (c.moveToNext()) names.add(c.getString(0));
        c.close();
        return names;
    }

    /**
     * One register row in which only the date and sent count vary. The datetime is built from the
     * date, so the two columns agree.
     */
    private static ContentValues row(String date, int sent) {
        ContentValues v = new ContentValues();
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_MESSAGE, "Renewal due");
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_CONTACTS, "+910000000001");
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_SENT, sent);
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_WHATSAPP_TYPE, "com.whatsapp");
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_DATE, date);
        v.put(MessageRegisterDetailsDbAdapter.REGISTER_DATETIME, date + " 10:00:00");
        return v;
    }

    private void assertVersionFourWithThreeTables() {
        // Opening through DatabaseHelper runs its create or upgrade step as needed, so the check
        // sees the schema after any migration.
        SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
        assertEquals(4, db.getVersion());
        assertEquals(List.of("chat_bot", "message_register", "super_group"), tables(db));
        db.close();
    }

    @Test
    public void aNewDatabaseHasTheThreeTables() {
        assertVersionFourWithThreeTables();
    }

    @Test
    public void aVersionTwoDatabaseGainsSuperGroupAndChatBotAtFour() {
        // Creates the database file under DatabaseHelper's name at version 2, holding only a
        // three-column message_register table. Its empty onUpgrade is never reached, because the
        // file is new.
        SQLiteOpenHelper old = new SQLiteOpenHelper(ctx, DatabaseHelper.DB_NAME, null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE message_register (register_id INTEGER PRIMARY KEY AUTOINCREMENT, register_sent INTEGER, register_date TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int o, int n) {
            }
        };
        // Opening writes the file at version 2. Closing releases it, so DatabaseHelper can then
        // open it and must bring it from 2 to 4.
        old.getWritableDatabase();
        old.close();

        assertVersionFourWithThreeTables();
    }

    @Test
    public void theRegisterAddsChangesDeletesAndCountsTodaysSent() {
        // open returns the adapter itself, so reg is ready for queries after the chain.
        MessageRegisterDetailsDbAdapter reg = new MessageRegisterDetailsDbAdapter(ctx).open();
        // getDate gives today in the stored date form, so the first two rows count as today's.
        String today = MyFunctions.getDate();
        long first = reg.insertData(row(today, 3));
        reg.insertData(row(today, 4));
        // Two rows on other days, each with sent 9. They must not reach today's total, and only
        // the earlier one lies inside the range queried below.
        reg.insertData(row("2024-03-05", 9));
        reg.insertData(row("2024-03-20", 9));

        // The count of 1 shows the end date is inclusive: the row on the end date is included and
        // the later row is not.
        Cursor between = reg.fetchRegisterData("2024-03-01", "2024-03-05");
        assertEquals(1, between.getCount());
        between.close();

        ContentValues change = new ContentValues();
        change.put(MessageRegisterDetailsDbAdapter.REGISTER_MESSAGE, "Premium paid");
        // Ids go in as strings. Updating an existing id reports true.
        assertTrue(reg.updateDetails(String.valueOf(first), change));
        Cursor one = reg.fetchRegisterDetails(String.valueOf(first));
        assertTrue(one.moveToFirst());
        // Column 1 of the details cursor holds the message text.
        assertEquals("Premium paid", one.getString(1));
        one.close();
        reg.close();

        // Works even after close, giving 3 + 4 = 7 from today's two rows and ignoring both rows
        // with sent 9.
        assertEquals(7, reg.showGetTodayCount());

        reg.open();
        assertEquals(7, reg.showGetTodayCount());   // leaves the caller's adapter open
        // Deleting an existing id reports true and an id with no row reports false, leaving three
        // of the four rows.
        assertTrue(reg.deleteData(String.valueOf(first)));
        assertFalse(reg.deleteData("999"));
        Cursor all = reg.fetchAllDetails();
        assertEquals(3, all.getCount());
        all.close();
        reg.close();
    }

    @Test
    public void backupWritesAnIdenticalCopyAndImportBringsItBack() throws Exception {
        MessageRegisterDetailsDbAdapter reg = new MessageRegisterDetailsDbAdapter(ctx).open();
        reg.insertData(row("2024-03-05", 5));
        reg.close();

        DatabaseHelper helper = new DatabaseHelper(ctx);
        File copy = new File(ctx.getCacheDir(), "backup.db");
        // backup copies the database file to the given path. The byte comparison shows an exact
        // copy holding the one row.
        helper.backup(copy.getPath());
        assertArrayEquals(Files.readAllBytes(new File(helper.getDatabasePath()).toPath()),
                Files.readAllBytes(copy.toPath()));

        reg.open();
        // A row added after the backup must vanish once the copy is imported.
        reg.insertData(row("2024-03-06", 6));
        reg.close();
        // The adapter is closed before the import and reopened after it, so the fetch reads the
        // restored file and finds only the backed-up row.
        helper.importDB(copy.getPath());

        reg.open();
        Cursor all = reg.fetchAllDetails();
        assertEquals(1, all.getCount());
        all.close();
        reg.close();
    }

    @Test
    public void datesFollowTheDateFormatPreference() {
        // With no preference saved, a stored yyyy-MM-dd date is shown unchanged.
        assertEquals("2024-03-05", MyFunctions.formatDateApp("2024-03-05", ctx));
        // commit writes the preference before returning, so the next call already sees the new
        // pattern.
        ctx.getSharedPreferences(PreferencesConstants.APP_MAIN_PREF, 0).edit()
                .putString(PreferencesConstants.SessionManager.DATE_FORMAT, "dd/MM/yyyy").commit();
        // Under dd/MM/yyyy, day 05 of month 03 shows as 05/03/2024, and formatDateAppRevert turns
        // that back into the stored form.
        assertEquals("05/03/2024", MyFunctions.formatDateApp("2024-03-05", ctx));
        assertEquals("2024-03-05", MyFunctions.formatDateAppRevert("05/03/2024", ctx));
        assertEquals("2024-03-05", MyFunctions.formatDateAppRevert("2024-03-05", ctx));   // saved before the change
        // A date-time keeps its time part after the reformatted date.
        assertEquals("05/03/2024 14:05:09", MyFunctions.formatDateTimeApp("2024-03-05 14:05:09", ctx));
        // A date written without leading zeros gives an empty string rather than a reformatted
        // one.
        assertEquals("", MyFunctions.formatDateApp("2024-3-5", ctx));
    }
}
