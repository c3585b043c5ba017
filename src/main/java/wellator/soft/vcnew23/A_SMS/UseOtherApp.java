/*
 * Hands a fixed batch of four parallel arrays (policy numbers, names, mobile numbers and texts) to
 * another installed app by starting its launch activity for a result with request code 2. Toasts
 * are shown when that app is missing or the start fails, and PleaseDownloadTheApp only shows
 * toasts.
 */
package wellator.soft.vcnew23.A_SMS;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class UseOtherApp {
    /**
     * context must be an Activity, since it is cast for startActivityForResult, and any other
     * context ends in the generic catch with a toast.
     */
    public static void SendSMS(Context context){
        String[] Pol_No = {"121212121","121212122"};
        String[] Name = {"ABC","Verma Sahib"};
        String[] C_Mob = {"9000000011","9000000012"};
        String[] Msgg = {"Hi ABC Sir","Hi Verma Sahib"};
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which leads to the "Intent Null" toast.
            Intent i = context.getPackageManager().getLaunchIntentForPackage("com.ps");
            if (i != null) {
                // A result never comes back across a new task, so the launch intent's flag is dropped.
                i.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("SMS_Pol",Pol_No);
                i.putExtra("SMS_Name",Name);
                i.putExtra("SMS_CMob",C_Mob);
                i.putExtra("SMS_Text",Msgg);
                ((Activity)context).startActivityForResult(i,2);
            } else {
               Toast.makeText(context, "Intent Null", Toast.LENGTH_SHORT).show();
            }
        }catch (ActivityNotFoundException e){
            Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Toast.makeText(context,e.getMessage()+" 2 ",Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * APKName is not read, and both toasts show fixed text.
     */
    public static void PleaseDownloadTheApp(Context context,String APKName){
        Toast.makeText(context,"Please Download a SMS App",Toast.LENGTH_SHORT).show();
        try {
            Toast.makeText(context,"App +new UpdateApp(act,APKName).execute();",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Toast.makeText(context,"App Not Found Try Again.....",Toast.LENGTH_SHORT).show();
        }
    }
}
