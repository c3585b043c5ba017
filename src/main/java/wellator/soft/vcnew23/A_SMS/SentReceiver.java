/*
 * Shows a toast for each "SMS_SENT" broadcast that MainActivity registers it for, turning the
 * result code set on the sent PendingIntent into "Sms Sent" or "Error Occurred".
 */
package wellator.soft.vcnew23.A_SMS;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class SentReceiver extends BroadcastReceiver {
    Context context;
    ArrayList<String> mobar;

    @Override
    public void onReceive(Context context1, Intent intent) {
        this.context = context1;
        // SmsManager error codes such as RESULT_ERROR_GENERIC_FAILURE are positive, while
        // RESULT_OK is -1 and RESULT_CANCELED is 0.
        int result = getResultCode();
        // Any result code other than RESULT_OK and RESULT_CANCELED shows no toast.
        if (result == Activity.RESULT_OK) {
            Toast.makeText(context1,"Sms Sent",Toast.LENGTH_SHORT).show();
            }
        else if (result == Activity.RESULT_CANCELED) {
            Toast.makeText(this.context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }
