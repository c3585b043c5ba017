/*
 * Fills X's shared user profile with demo values whenever the stored name is shorter than two
 * characters.
 */
package wellator.soft.vcnew23;

import android.content.Context;
import android.graphics.Bitmap;

public class XX {

    public static Bitmap imageNotFound;


    public static void GetDetalis(Context c) {

        if (X.X_UName.length() < 2) {
            X.X_UName = "Demo";
            X.X_UMail = "Demo@Mail.example";
            X.X_UMob = "9000000000";
            X.X_UDeg = "ED";
        }
    }
}
