/*
 * Holds static values shared across screens and fills a spinner from a given list of agency codes.
 * The fields start empty or zero and keep whatever a caller last set while the process lives.
 */
package wellator.soft.vcnew23.A_A;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class Common {

    public static Bitmap MyLogo;
    public static String GType = "";
    public static String NumberType = "";
    public static String PageCount = "";
    public static int RType = 0;
    public static String AgtDoClia_Name = "", AgtDoClia_Deg = "", AgtDoClia_Mob = "", AgtDoClia_Mail = "";

    /** Fills the spinner with the agent codes; with no list it stays empty. */
    public static void AddTotalAgencyCode(Spinner spinner, Context c, String[] codes) {
        // A null list returns before any adapter is set, so the spinner keeps its current adapter,
        // if any.
        if (codes == null) {
            return;
        }
        // Codes appear in array order. An empty array gives a spinner with no items.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(c, android.R.layout.simple_spinner_item, codes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }
}
