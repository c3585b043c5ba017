/*
 * Applies a font file from the app's assets to each text-bearing leaf of a view hierarchy,
 * recursing depth first through every ViewGroup's children. Other leaves are left unchanged, and
 * exceptions are printed rather than passed to the caller.
 */
package wellator.soft.vcnew23.A_A;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class FontChange {

    public static void setfont(Context context, View view, String fontName) {

        try {
            if (view instanceof ViewGroup) {
                // The child count is read once, so children added or removed during the walk are
                // not seen.
                for (int i = 0, vgc = ((ViewGroup) view).getChildCount(); i < vgc; i++)
                    setfont(context, ((ViewGroup) view).getChildAt(i), fontName);
            } else {
                if (view instanceof TextView) {
                    // Loads the asset again for each matching view; fontName is a path inside the
                    // assets folder.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            fontName);
                    ((TextView) view).setTypeface(typeface);
                } else if (view instanceof Button) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            fontName);
                    ((Button) view).setTypeface(typeface);
                } else if (view instanceof EditText) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            fontName);
                    ((EditText) view).setTypeface(typeface);
                } else if (view instanceof CheckBox) {
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                            fontName);
                    ((CheckBox) view).setTypeface(typeface);
                }

            }
        } catch (Exception e) {
            // Each recursive call has its own try, so a failure on one view is swallowed there and
            // the parent loop goes on to the next sibling.
            e.printStackTrace();
        }
    }
}
