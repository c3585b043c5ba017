package wellator.soft.vcnew23.A_SMS;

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
        int result = getResultCode();
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other result code shows no toast.
        if (result == -1) {
            Toast.makeText(context1,"Sms Sent",Toast.LENGTH_SHORT).show();
            }
        else if (result == 0) {
            Toast.makeText(this.context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }
