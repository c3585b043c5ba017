/*
 * Shows a toast at once with the given text and duration, normally Toast.LENGTH_SHORT or
 * LENGTH_LONG.
 */
package wellator.soft.vcnew23;

import android.content.Context;
import android.widget.Toast;

public class Global {

    public static void makeText(Context c, String text, int duration) {
        Toast.makeText(c, text, duration).show();
    }
}
