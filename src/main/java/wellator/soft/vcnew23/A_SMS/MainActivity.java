/*
 * Runs a send screen. onCreate copies the Y.WA_List_* arrays into parallel lists, stores the
 * active SIM subscription ids in default shared preferences and picks the subscription to send
 * from. onResume then shows the numbers through ListAdapter once permissions are granted. The send
 * button hands the number and message lists to SMSSender, which calls the static sendSms for each
 * pair on a background thread, and sendSms reads the static simID set here. SentReceiver,
 * registered in onCreate for the "SMS_SENT" action, reports each radio result, while the close
 * button empties a table in a database file on external storage and then ends the process.
 */
package wellator.soft.vcnew23.A_SMS;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.Y;
import wellator.soft.vcnew23.R;

/**
 * Screen that lists the Y.WA_List_* records and sends one SMS per number. simID is static so the
 * static sendSms, run from SMSSender's background thread, uses the SIM chosen here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Subscription id given to SmsManager.getSmsManagerForSubscriptionId. onCreate sets it to the
     * stored Sim1 value and the radio group changes it, and it is 0 when nothing was stored for
     * the chosen slot.
     */
    public static int simID;
    BroadcastReceiver Sent;
    Button close;
    SharedPreferences.Editor editor;
    RadioGroup select_sim;
    Button send;
    RecyclerView sendlist;
    SharedPreferences sharedPreferences;
    RadioButton sim1;
    RadioButton sim2;
    ArrayList<String> cname = new ArrayList<>();
    int counter = 0;
    String[] templateMessages = {"Message1", "Message2", "Message3", "Message4", "Message5"};
    String message = "LIC Premium Due\nName:Testing Element\nPolicy No.:xxxxxxxxx\nDue On :28/09/2019\nAmount:1004\nPay if pay Already\nFrom,\nXYZ (Developer Team)";
    ArrayList<String> mob = new ArrayList<>();
    ArrayList<String> mobar = new ArrayList<>();
    ArrayList<String> msg = new ArrayList<>();
    ArrayList<String> msgar = new ArrayList<>();
    String[] phoneNumbers = {"9000000001", "9000000002", "9000000003", "9000000004", "9000000005"};
    String[] permissions = {"android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ArrayList<String> policy = new ArrayList<>();
    ArrayList<String> remark = new ArrayList<>();
    ArrayList<String> sdate = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();

    /**
     * Order matters: getData fills the lists that onResume later hands to the adapter, and initSim
     * stores the SIM ids before getSimInfo reads them to set simID.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_main);
        // mobar and msgar get the fixed arrays here, but the list and send paths use mob and msg,
        // which getData fills.
        mobar.addAll(Arrays.asList(this.phoneNumbers));
        msgar.addAll(Arrays.asList(this.templateMessages));
        this.close = (Button) findViewById(R.id.close);
        this.send = (Button) findViewById(R.id.send);
        this.sendlist = (RecyclerView) findViewById(R.id.sendlist);
        this.select_sim = (RadioGroup) findViewById(R.id.select_sim);
        this.sim1 = (RadioButton) findViewById(R.id.sim1);
        this.sim2 = (RadioButton) findViewById(R.id.sim2);
        this.close.setOnClickListener(this);
        this.send.setOnClickListener(this);
        // Registered before any send can start, so each SMS_SENT broadcast from sendSms reaches a
        // SentReceiver toast while the activity is alive.
        registerReceiver(this.Sent = new SentReceiver(), new IntentFilter("SMS_SENT"));
        // Fresh lists are made before getData replaces mob, policy, cname and msg again, while
        // status, sdate and remark stay empty.
        this.mob = new ArrayList<>();
        this.policy = new ArrayList<>();
        this.cname = new ArrayList<>();
        this.msg = new ArrayList<>();
        this.status = new ArrayList<>();
        this.sdate = new ArrayList<>();
        this.remark = new ArrayList<>();

        getData();


        this.select_sim.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                MainActivity mainActivity = MainActivity.this;
                // A new editor is taken per change, and the chosen id is both assigned to simID,
                // so the next sendSms call uses it, and stored under SendId.
                mainActivity.editor = mainActivity.sharedPreferences.edit();
                if (checkedId == MainActivity.this.sim1.getId()) {
                    MainActivity.simID = MainActivity.this.getSimInfo("SimId", 1);
                    MainActivity.this.editor.putInt("SendId", MainActivity.simID);
                } else {
                    // getSimInfo treats every key other than "Total" alike, so this call reads
                    // Sim2 only because the slot is 2.
                    MainActivity.simID = MainActivity.this.getSimInfo("Simid", 2);
                    MainActivity.this.editor.putInt("SendId", MainActivity.simID);
                }
                MainActivity.this.editor.apply();
            }
        });
        this.sendlist.setLayoutManager(new LinearLayoutManager(this));
        this.sendlist.hasFixedSize();
        // initSim returns false only when READ_PHONE_STATE is missing, after asking for the
        // permissions. The second call runs before the user can answer that request, so it sees
        // the same permission state, and values stored on an earlier run are used.
        if (!initSim()) {
            initSim();
        }
        // "DualSim" defaults to 1, so without stored SIM data the second radio button is hidden.
        // Either way, sending starts on the slot 1 id.
        if (getSimInfo("Total", 0) == 1) {
            this.sim2.setVisibility(View.GONE);
            simID = getSimInfo("SimId", 1);
            return;
        }
        this.sim2.setVisibility(View.VISIBLE);
        simID = getSimInfo("SimId", 1);
    }

    /**
     * Replaces the four lists with copies of the Y.WA_List_* arrays, and index i of each refers
     * to the same record. On an exception, the lists keep what they held and only a toast is
     * shown.
     */
    private void getData() {
        getIntent();
        try {
            mob.clear();
            policy.clear();
            cname.clear();
            msg.clear();
            // SMSSender pairs msg and mob by index, so Y.WA_List_MSG needs at least as many
            // entries as Y.WA_List_MOB.
            msg = GetVal(Y.WA_List_MSG);
            mob = GetVal(Y.WA_List_MOB);
            cname = GetVal(Y.WA_List_NAME);
            policy = GetVal(Y.WA_List_POL);
        } catch (Exception e) {
            Toast.makeText(this, "Something goes wrong", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Copies the array element by element into a new list in the same order. A null array throws
     * NullPointerException, which getData's catch turns into a toast.
     */
    public ArrayList<String> GetVal(String[] arr) {
        ArrayList<String> converted = new ArrayList<>();
        for (int i1 = 0; i1 < arr.length; i1++) {
            converted.add(arr[i1]);
        }
        return (converted);
    }

    /**
     * Makes sure the PerfectSMS folder exists on external storage. If perfectSMS.db is there, it
     * deletes every row of New_Policy_SMS and ends the app's process, showing a relaunch toast
     * when no row was deleted. If the file is absent, nothing else happens and the app keeps
     * running.
     */
    private void clearTable() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PerfectSMS");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File Path = new File(Environment.getExternalStorageDirectory(), "/PerfectSMS/perfectSMS.db");
        if (Path.exists()) {
            DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();
            String Pa = Path.getAbsolutePath();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(Path, null);
            if (database.delete("New_Policy_SMS", null, null) > 0) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            Toast.makeText(this, "Relaunch & Close App..", Toast.LENGTH_SHORT).show();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the two buttons found in onCreate.
        if (v == this.send) {
            sending();
        } else if (v == this.close) {
            clearTable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume checks again, and checkPermissions asks again for anything still missing.
        if (!checkPermissions(this.permissions)) {
            Toast.makeText(this, "Give Permission First1", Toast.LENGTH_SHORT).show();
        } else if (this.mob.size() <= 0 || this.policy.size() <= 0) {
            Toast.makeText(this, "No Record Found", Toast.LENGTH_SHORT).show();
        } else {
            this.sendlist.setAdapter(new ListAdapter(this, this.mob, this.policy, this.cname));
        }
    }

    /**
     * Asks for the whole set again for each missing permission. Returns
     * true only if all were already granted at call time.
     */
    public boolean checkPermissions(String[] permission) {
        boolean granted = true;
        for (String perm : permission) {
            // For example, with two of the four permissions denied, the full request is sent twice
            // in one call.
            if (ActivityCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, permission, 0);
                granted = false;
            }
        }
        return granted;
    }

    public void sending() {
        if (checkPermissions(this.permissions)) {
            // The task turns mob and msg into new arrays, so later list changes do not reach a
            // send already running.
            new SMSSender(this, this.mob, this.msg).execute(new String[0]);
            return;
        }
        Toast.makeText(this, "Please Give Permisssion First", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends at most the first 140 characters, so a 200-character text goes out as its first 140. A
     * true result only means no exception was thrown while handing the text to SmsManager. The
     * radio's result for the text (its first part) comes later to SentReceiver, through the
     * "SMS_SENT" sent intent made from X.context.
     */
    public static boolean sendSms(String num, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(message.length());
        Log.d("TAG3", sb.toString());
        // Truncate to at most 140 characters
        String truncated = message.substring(0, Math.min(140, message.length()));
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append(truncated.length());
        Log.d("TAG4", sb2.toString());
        try {
            // Every call uses the same action, request code 0 and no flags, so the system hands
            // back matching PendingIntents for all sends. Any exception here, including one caused
            // by X.context, makes the method return false.
            PendingIntent sent = PendingIntent.getBroadcast(X.context, 0, new Intent("SMS_SENT"), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // From API 22 the SIM comes from simID. Below that the default SmsManager is used
                // and simID is not read.
                SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(simID);
                smsManager.sendMultipartTextMessage(num, null, smsManager.divideMessage(truncated), new ArrayList<>(Arrays.asList(sent)), null);
            } else {
                SmsManager.getDefault().sendTextMessage(num, null, truncated, sent, null);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reloads default shared preferences into the field on each call, and the radio listener's
     * edit() relies on that field being set during onCreate. "Total" returns DualSim with default
     * 1. Any other key returns Sim1 for slot 1 and Sim2 for every other slot, with default 0. For
     * example, ("SimId", 1) reads Sim1, and ("x", 3) reads Sim2.
     */
    public int getSimInfo(String sim, int sim_slot) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sim.equals("Total")) {
            return this.sharedPreferences.getInt("DualSim", 1);
        } else if (sim_slot == 1) {
            return this.sharedPreferences.getInt("Sim1", 0);
        } else {
            return this.sharedPreferences.getInt("Sim2", 0);
        }
    }

    /**
     * Stores the active subscription ids. With two or more, the first two become Sim1 and Sim2,
     * and Sim1 also becomes SendId. With one, only Sim1 is written. With none (no active SIM), only
     * DualSim is set to 1. Below API 22 nothing is stored and true is returned.
     */
    public boolean initSim() {
        List<Integer> sub = new ArrayList<>();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.editor = this.sharedPreferences.edit();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true;
        }
        SubscriptionManager mSubscriptionManager = SubscriptionManager.from(this);
        // Without READ_PHONE_STATE the subscription list is not read, so permissions are requested
        // and false is returned, and earlier stored values stay in place.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            List<SubscriptionInfo> active = mSubscriptionManager.getActiveSubscriptionInfoList();
            // A null list is handled like having no active subscription.
            if (active != null) {
                for (SubscriptionInfo f : active) {
                    sub.add(Integer.valueOf(f.getSubscriptionId()));
                }
            }
            // For example, active ids 3 and 5 store DualSim 2, Sim1 3, Sim2 5 and SendId 3, and a
            // third id would be ignored.
            if (sub.size() > 1) {
                this.editor.putInt("DualSim", 2);
                this.editor.putInt("Sim1", sub.get(0).intValue());
                this.editor.putInt("Sim2", sub.get(1).intValue());
                this.editor.putInt("SendId", sub.get(0).intValue());
                this.editor.apply();
            } else {
                // Sim2 is not removed, so a value from an earlier dual-SIM run stays stored while
                // DualSim reads 1.
                this.editor.putInt("DualSim", 1);
                if (sub.size() == 1) {
                    this.editor.putInt("Sim1", sub.get(0).intValue());
                }
                this.editor.apply();
            }
            return true;
        }
        checkPermissions(this.permissions);
        return false;
    }
}
