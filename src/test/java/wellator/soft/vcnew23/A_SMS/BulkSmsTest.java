/*
 * Robolectric tests cover the bulk SMS screen. Records arrive as five parallel arrays, either as
 * launcher extras or in the static Y lists. The screen lists them in a RecyclerView and sends each
 * one on the subscription of the chosen SIM slot, reporting through toasts and a progress dialog.
 * The static lists and MainActivity.simID are shared across tests, so the lists are nulled before
 * each test. Each message's sent intent is fired by hand to play the radio's answer. Other tests
 * cover missing permissions, the close button's database cleanup and process kill, and handing
 * records to a companion app.
 */
package wellator.soft.vcnew23.A_SMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSmsManager.TextMultipartParams;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wellator.soft.vcnew23.Act_Main;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.Y;

@RunWith(RobolectricTestRunner.class)
public class BulkSmsTest {
    /**
     * Permissions granted together in the tests that expect the screen to work; a test that grants
     * none gets the permission toasts instead.
     */
    private static final String[] PERMS = {Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears every record array before each test, and is called again mid-test to empty the lists
     * before a screen is rebuilt.
     */
    @Before
    public void noRecords() {
        Y.WA_List_ID = Y.WA_List_MSG = Y.WA_List_MOB = Y.WA_List_NAME = Y.WA_List_POL = null;
    }

    /**
     * Replaces the active subscriptions with one per id, in slot order. The screen maps sim1 to
     * the first and sim2 to the second, as the SIM choice test checks.
     */
    private void subscriptions(int... ids) {
        List<android.telephony.SubscriptionInfo> infos = new ArrayList<>();
        for (int id : ids) infos.add(SubscriptionInfoBuilder.newBuilder().setId(id).buildSubscriptionInfo());
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(infos);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherRecordsGoOutOnTheChosenSim() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        subscriptions(11, 22);
        // The 200-character second message is expected to go out cut to its first 140 characters.
        char[] c = new char[200];
        Arrays.fill(c, 'x');
        String[] texts = {"Premium due, Asha", new String(c), "Premium due, Ravi"};
        Intent start = new Intent(Intent.ACTION_MAIN)
                .putExtra("WA_List_ID", new String[]{"1", "2", "3"})
                .putExtra("WA_List_MSG", texts)
                .putExtra("WA_List_MOB", new String[]{"9000000101", "9000000102", "9000000103"})
                .putExtra("WA_List_NAME", new String[]{"Asha", "Kiran", "Ravi"})
                .putExtra("WA_List_POL", new String[]{"111", "222", "333"});
        Act_Main main = Robolectric.buildActivity(Act_Main.class, start).setup().get();
        // btn_4 opens the SMS screen, built below from that same intent so it receives the
        // launcher's record extras.
        main.findViewById(R.id.btn_4).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        MainActivity sms = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        idle();
        RecyclerView list = sms.findViewById(R.id.sendlist);
        assertEquals(3, list.getChildCount());
        assertEquals("Kiran", ((TextView) list.getChildAt(1).findViewById(R.id.txtName)).getText().toString());

        // sim2 is chosen before sending, so every message should go through subscription 22 and
        // none through 11.
        sms.findViewById(R.id.sim2).performClick();
        sms.findViewById(R.id.send).performClick();
        SmsManager sim2 = SmsManager.getSmsManagerForSubscriptionId(22);
        List<TextMultipartParams> sent = new ArrayList<>();
        // The 20-second deadline ends the loop if the final toast never comes.
        long end = System.currentTimeMillis() + 20000;
        while (!"Successfully Send All Messages".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
            TextMultipartParams last = shadowOf(sim2).getLastSentMultipartTextMessageParams();
            // A new params object means a new message, and comparing identity with the last one
            // recorded keeps a message from being counted twice across polls.
            if (last != null && (sent.isEmpty() || sent.get(sent.size() - 1) != last)) {
                sent.add(last);
                // Firing the sent intent with RESULT_OK makes the receiver toast "Sms Sent", which
                // is checked before the next message is awaited.
                last.getSentIntents().get(0).send(Activity.RESULT_OK);   // the radio's answer
                idle();
                assertEquals("Sms Sent", ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals("Successfully Send All Messages", ShadowToast.getTextOfLatestToast());
        assertEquals(3, sent.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("900000010" + (i + 1), sent.get(i).getDestinationAddress());
            // Messages go out in record order with their own numbers, "9000000101" to
            // "9000000103". Only the second text is cut to 140 characters.
            assertEquals(i == 1 ? texts[1].substring(0, 140) : texts[i], String.join("", sent.get(i).getParts()));
        }
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(11)).getLastSentMultipartTextMessageParams());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog ends by reporting the count of messages sent and is dismissed.
        assertEquals("3 Msg Sended", shadowOf(progress).getMessage().toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void simChoicePicksTheSubscriptionOfTheSlot() {
        shadowOf(app).grantPermissions(PERMS);
        subscriptions(11, 22);
        MainActivity sms = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, sms.findViewById(R.id.sim2).getVisibility());
        // With two subscriptions the first slot's id is chosen by default, and choosing sim2 also
        // stores its id under SendId.
        assertEquals(11, MainActivity.simID);
        sms.findViewById(R.id.sim2).performClick();
        assertEquals(22, MainActivity.simID);
        assertEquals(22, PreferenceManager.getDefaultSharedPreferences(app).getInt("SendId", 0));
        sms.findViewById(R.id.sim1).performClick();
        assertEquals(11, MainActivity.simID);

        // A single subscription hides the sim2 button and selects that subscription.
        subscriptions(33);
        sms = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, sms.findViewById(R.id.sim2).getVisibility());
        assertEquals(33, MainActivity.simID);

        // An empty list and a null list both mean no SIM, and the screen must still build with
        // sim2 hidden.
        for (List<android.telephony.SubscriptionInfo> none : Arrays.asList(new ArrayList<android.telephony.SubscriptionInfo>(), null)) {
            shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(none);   // no SIM
            sms = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(View.GONE, sms.findViewById(R.id.sim2).getVisibility());
        }
    }

    @Test
    public void withoutPermissionsOrRecordsNothingIsListed() {
        subscriptions(11);
        X.Add_WA_List_Testing();
        MainActivity sms = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without permissions the screen toasts on create and again on send, and never sets a list
        // adapter.
        assertEquals("Give Permission First1", ShadowToast.getTextOfLatestToast());
        sms.findViewById(R.id.send).performClick();
        assertEquals("Please Give Permisssion First", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) sms.findViewById(R.id.sendlist)).getAdapter());

        shadowOf(app).grantPermissions(PERMS);
        noRecords();
        sms = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With permissions but null record arrays, the screen reports that no record was found and
        // leaves the list without an adapter.
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) sms.findViewById(R.id.sendlist)).getAdapter());
    }

    @Test
    public void sentIntentWithCanceledResultShowsError() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();   // registers SentReceiver
        X.context = app;
        MainActivity.simID = 11;
        // sendSms is static and is called here with simID set by hand, so only subscription 11
        // receives the message.
        assertTrue(MainActivity.sendSms("9000000101", "Hi"));
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(11)).getLastSentMultipartTextMessageParams()
                .getSentIntents().get(0).send(Activity.RESULT_CANCELED);
        idle();
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());
        // A record without a number fails; the result lists just it, with nothing left of "NO".
        assertEquals("|", new SMSSender(app, new String[]{"", "9000000102"}, new String[]{"Hi", "Hi"}).doInBackground());
    }

    @Test
    public void closeEmptiesThePolicyTableAndEndsTheApp() {
        // The test builds the database itself with two rows, so finding zero rows after close
        // shows the close button deleted them.
        File dir = new File(Environment.getExternalStorageDirectory(), "PerfectSMS");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "perfectSMS.db"), null);
        db.execSQL("CREATE TABLE New_Policy_SMS (pol TEXT)");
        db.execSQL("INSERT INTO New_Policy_SMS VALUES ('111'), ('222')");
        db.close();
        MainActivity sms = Robolectric.buildActivity(MainActivity.class).setup().get();
        sms.findViewById(R.id.close).performClick();
        // ShadowProcess records the kill call instead of ending the test JVM, so the database can
        // still be checked afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "perfectSMS.db"), null);
        try (Cursor rows = db.rawQuery("SELECT * FROM New_Policy_SMS", null)) {
            assertEquals(0, rows.getCount());
        }
        db.close();
    }

    @Test
    public void useOtherAppHandsTheRecordsToCompanion() {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // With no companion package installed, no launch intent is found and the helper toasts
        // instead of starting anything.
        UseOtherApp.SendSMS(main);
        assertEquals("Intent Null", ShadowToast.getTextOfLatestToast());

        ComponentName companion = new ComponentName("com.ps", "com.ps.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(companion);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering the activity with an ACTION_MAIN and CATEGORY_LAUNCHER filter is what lets
        // PackageManager find a launch intent for the package.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(companion, launcher);
        UseOtherApp.SendSMS(main);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The companion is started for a result with request code 2.
        assertEquals(2, started.requestCode);
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);   // a new task cancels the result
        assertEquals("com.ps", started.intent.getComponent().getPackageName());
        // Records go out as parallel arrays indexed alike across names, policies, mobiles and
        // texts; SMS_Pol holds two entries.
        assertEquals("Verma Sahib", started.intent.getStringArrayExtra("SMS_Name")[1]);
        assertEquals(2, started.intent.getStringArrayExtra("SMS_Pol").length);
        assertEquals("9000000012", started.intent.getStringArrayExtra("SMS_CMob")[1]);
        assertEquals("Hi ABC Sir", started.intent.getStringArrayExtra("SMS_Text")[0]);
    }
}
