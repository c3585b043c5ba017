/*
 * Sends one SMS per number on an AsyncTask. onPreExecute shows a progress dialog that can't be
 * cancelled. doInBackground calls MainActivity.sendSms for each number with the message at the
 * same index, pauses two seconds after each attempt and publishes progress after each success.
 * onPostExecute closes the dialog and then either shows a success toast or logs each failed
 * number, so the context has to be one that can show a dialog.
 */
package wellator.soft.vcnew23.A_SMS;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class SMSSender extends AsyncTask<String, String, String> {
    private Context context;
    /**
     * numbers and messages are parallel arrays, and messages needs at least as many entries as
     * numbers.
     */
    private String[] numbers;
    private ProgressDialog progressDialog;
    private String[] messages;

    public SMSSender(Context context, String[] numbers,String[] messages) {
        this.context = context;
        this.numbers = numbers;
        this.messages = messages;
    }

    /**
     * Copies both lists into arrays, so the task works on a snapshot taken at construction.
     */
    public SMSSender(Context context, ArrayList<String> numbers, ArrayList<String> msg) {
        this.context = context;
        this.numbers = numbers.toArray(new String[0]);
        this.messages = msg.toArray(new String[0]);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Initializing....");
        this.progressDialog.setMax(this.numbers.length);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Walks numbers in order, using messages[i] as the text for numbers[i]. The result starts as
     * "NO", the first failed number replaces that marker, and each failed number is appended
     * followed by "|".
     */
    @Override
    public String doInBackground(String... params) {
        StringBuilder failed = new StringBuilder("");
        failed.append("NO");
        int i = 0;
        while (true) {
            if (i >= this.numbers.length) {
                return failed.toString();
            }
            try {
                boolean sent =  MainActivity.sendSms(this.numbers[i],messages[i]);
                if (sent){
                    // Progress carries the 1-based position, not a count of successes. If the 2nd
                    // of 3 numbers fails, the dialog still shows "3 Msg Sended" after the third.
                    publishProgress(String.valueOf(i + 1));
                    }else{
                    if (failed.toString().equals("NO")) {
                        failed.setLength(0);
                    }
                    // With failures at two numbers the result is "first|second|", and with none it
                    // stays "NO".
                    failed.append(this.numbers[i]);
                    failed.append("|");
                    }
                // The pause follows every attempt, the last and failed ones included, so n numbers
                // take at least 2n seconds.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Toast.makeText(this.context, "Error=>" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            i++;
        }
    }

    @Override
    public void onProgressUpdate(String... progressCounter) {
        this.progressDialog.setMessage(progressCounter[0] + " Msg Sended");
    }

    @Override
    public void onPostExecute(String missedSMSes) {
        this.progressDialog.dismiss();
        if (missedSMSes.contains("NO")) {
            Toast.makeText(this.context, "Successfully Send All Messages", Toast.LENGTH_LONG).show();
        } else {
            // Splitting on the escaped pipe drops the trailing empty entry, so one log line is
            // written per failed number.
            String[] numbers = missedSMSes.split("\\|");
            for (String number : numbers) {
                Log.d("Check", number);
            }
        }
    }

    /**
     * Same steps as MainActivity's clearTable, with the task's context used for the toast.
     */
    private void clearTable() {
        Context context =  this.context;
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PerfectSMS");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File Path = new File(Environment.getExternalStorageDirectory(),"/PerfectSMS/perfectSMS.db");
        if (Path.exists()) {
            DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();
            String Pa = Path.getAbsolutePath();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(Path,null);
            if (database.delete("New_Policy_SMS", null, null) > 0) {
                android.os.Process.killProcess(android.os.Process.myPid());
                }
            else {
                Toast.makeText(context, "Relaunch & Close App..",Toast.LENGTH_SHORT).show();
                android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
}
