/*
 * Static helpers shared across the app, grouped in three areas: phone-number lookups in the
 * Android contacts provider, date-string conversion, and a device description string. The lookups
 * and date methods share the private preferences file named by PreferencesConstants.APP_MAIN_PREF.
 * The SEARCH_FUN flag gates the WhatsApp-filtered lookup. The user's DATE_FORMAT pattern drives
 * display formatting of dates, which are otherwise kept as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"
 * strings. getDate and getDateTime produce those stored forms, and formatDateApp,
 * formatDateTimeApp and formatDateAppRevert convert between them and the display pattern.
 */
package wellator.soft.vcnew23.AAAAA_WhatsSMS;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import wellator.soft.vcnew23.StringHelper;

public class MyFunctions {
    /**
     * Looks the number up through the PhoneLookup filter URI, which matches on the phone number
     * rather than on exact text, and reports whether any contact row came back. A null cursor
     * makes moveToFirst throw; that exception, like any query failure, is caught and yields false.
     */
    public static boolean contactExists(Context context, String number) {
        Cursor cur = null;
        try {
            cur = context.getContentResolver().query(
                    Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(number)),
                    new String[]{
                            ContactsContract.PhoneLookup._ID,
                            ContactsContract.PhoneLookup.NUMBER,
                            ContactsContract.PhoneLookup.DISPLAY_NAME
                    }, null, null, null);
            if (cur.moveToFirst()) {
                cur.close();
                return true;
            }
            cur.close();
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            // The finally block also runs after the returns above, so the cursor is closed on the
            // exception path too.
            if (cur != null) cur.close();
        }
    }

    /**
     * Returns false without querying unless SEARCH_FUN is true in preferences; the flag defaults
     * to false when it was never saved.
     */
    public static boolean contactExists(Context context, String number, String msg) {
        SharedPreferences pref = context.getSharedPreferences(PreferencesConstants.APP_MAIN_PREF, Context.MODE_PRIVATE);
        if (!pref.getBoolean(PreferencesConstants.SessionManager.SEARCH_FUN, false)) {
            return false;
        }
        Cursor cur = null;
        try {
            // The selection keeps only contacts whose account_type is one of the two bound package
            // names. So a number saved only in a plain phone account counts as absent here.
            cur = context.getContentResolver().query(
                    Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(number)),
                    new String[]{
                            ContactsContract.PhoneLookup._ID,
                            ContactsContract.PhoneLookup.NUMBER,
                            ContactsContract.PhoneLookup.DISPLAY_NAME
                    }, "account_type= ? OR account_type= ?", new String[]{"com.whatsapp", "com.whatsapp.w4b"},
                    null);
            if (cur.moveToFirst()) {
                cur.close();
                return true;
            }
            cur.close();
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (cur != null) cur.close();
        }
    }

    /**
     * Joins the locale's SHORT date, a space, and the time. The time uses "HH:mm" when the device
     * is set to 24-hour, else "hh:mm a"; for example, 14:05 becomes "14:05" or "02:05 PM".
     */
    public static String formatDate(Date createdDate, Context mContext) {
        return StringHelper.concat3(DateFormat.getDateInstance(DateFormat.SHORT).format(createdDate)," ",(android.text.format.DateFormat.is24HourFormat(mContext)
                ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a")).format(createdDate));
    }

    /**
     * Input shorter than 10 characters returns "", so only a full "yyyy-MM-dd" string gets
     * reformatted. A null input throws in length() and falls through to return null.
     */
    public static String formatDateApp(String date, Context context) {
        try {
            if (date.length() > 9) {
                SharedPreferences appPref = context.getSharedPreferences(PreferencesConstants.APP_MAIN_PREF, Context.MODE_PRIVATE);
                Date mydate = null;
                try {
                    // parse(String) reads from the start and ignores trailing text, so a
                    // "yyyy-MM-dd HH:mm:ss" value also parses here to its date part.
                    mydate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf = new SimpleDateFormat(appPref.getString(PreferencesConstants.SessionManager.DATE_FORMAT, PreferencesConstants.SessionManager.DATE_FORMAT_DEFAULT));
                // If parsing failed, mydate is null and format throws. An unusable stored pattern
                // throws as well. In both cases the outer catch lets the original string be
                // returned.
                return sdf.format(mydate);
            } else {
                return "";
            }
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Reverse of formatDateApp, so dateStr should match the stored DATE_FORMAT pattern. A string
     * that does not parse is returned unchanged, as formatDateApp does. There is no length check.
     */
    public static String formatDateAppRevert(String dateStr, Context context) {
        SharedPreferences appPref = context.getSharedPreferences(PreferencesConstants.APP_MAIN_PREF, Context.MODE_PRIVATE);
        Date date = null;
        try {
            date = new SimpleDateFormat(appPref.getString(PreferencesConstants.SessionManager.DATE_FORMAT, PreferencesConstants.SessionManager.DATE_FORMAT_DEFAULT)).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
        // Output is always the "yyyy-MM-dd" storage form, which formatDateApp reads back.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        return sdf2.format(date);
    }

    /**
     * Like formatDateApp, but the input must carry a time. A bare "yyyy-MM-dd" is long enough to
     * pass the length check, fails to parse and is returned unchanged. The time is appended in
     * 24-hour "HH:mm:ss" whatever the user's pattern.
     */
    public static String formatDateTimeApp(String date, Context context) {
        try {
            if (date.length() > 9) {
                SharedPreferences appPref = context.getSharedPreferences(PreferencesConstants.APP_MAIN_PREF, Context.MODE_PRIVATE);
                Date mydate = null;
                try {
                    mydate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf = new SimpleDateFormat(appPref.getString(PreferencesConstants.SessionManager.DATE_FORMAT, PreferencesConstants.SessionManager.DATE_FORMAT_DEFAULT) + " HH:mm:ss");
                return sdf.format(mydate);
            } else {
                return "";
            }
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Uses the default time zone; the result is the storage form that formatDateApp expects.
     */
    public static String getDate() {
        Date dateCurrent = new Date();

        return new SimpleDateFormat("yyyy-MM-dd").format(dateCurrent).toString();
    }

    public static String getDateTime() {
        Date dateCurrent = new Date();

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateCurrent).toString();
    }

    /**
     * "MMM" gives a month abbreviation in the default locale, so this string is for display and
     * does not parse with formatDateTimeApp.
     */
    public static String getDateTime(Context context) {
        Date dateCurrent = new Date();

        return new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(dateCurrent).toString();
    }

    public static String getTime() {
        Date dateCurrent = new Date();

        return new SimpleDateFormat("HH:mm:ss").format(dateCurrent).toString();
    }

    public static String getTommorowDate() {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year yields
        // the first day of the next.
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = c.getTime();

        return new SimpleDateFormat("yyyy-MM-dd").format(tomorrow).toString();
    }

    /**
     * Each entry is a label, a space and the Build value, ended by '@'. Splitting on '@' therefore
     * yields 15 entries, because String.split drops the trailing empty piece.
     */
    public static String getDeviceInfo() {

        String deviceInfo = "";
        deviceInfo += "RELEASE " + Build.VERSION.RELEASE + "@";
        deviceInfo += "DEVICE " + Build.DEVICE + "@";
        deviceInfo += "MODEL " + Build.MODEL + "@";
        deviceInfo += "PRODUCT " + Build.PRODUCT + "@";
        deviceInfo += "BRAND " + Build.BRAND + "@";
        deviceInfo += "DISPLAY " + Build.DISPLAY + "@";
        deviceInfo += "CPU_ABI " + Build.CPU_ABI + "@";
        deviceInfo += "CPU_ABI2 " + Build.CPU_ABI2 + "@";
        deviceInfo += "UNKNOWN " + Build.UNKNOWN + "@";
        deviceInfo += "HARDWARE " + Build.HARDWARE + "@";
        deviceInfo += "ID " + Build.ID + "@";
        deviceInfo += "MANUFACTURER " + Build.MANUFACTURER + "@";
        deviceInfo += "SERIAL " + Build.SERIAL + "@";
        deviceInfo += "USER " + Build.USER + "@";
        deviceInfo += "HOST " + Build.HOST + "@";
        return deviceInfo;
    }


}
