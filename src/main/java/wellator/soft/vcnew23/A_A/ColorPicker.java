/*
 * Builds a four-column grid of colour swatches for an activity. Each cell is a plain View, 64 dp
 * square, filled with the colour at its position in the fixed sixteen-entry palette, so the grid
 * shows four rows of four.
 */
package wellator.soft.vcnew23.A_A;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

public class ColorPicker {

    /**
     * Palette order is grid order, four to a row. Values are boxed so ArrayAdapter can hold them,
     * and getItem hands back the colour int.
     */
    private static final Integer[] COLORS = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, Color.rgb(255, 128, 0), Color.YELLOW, Color.GREEN, Color.rgb(0, 128, 0),
            Color.CYAN, Color.BLUE, Color.rgb(0, 0, 128), Color.MAGENTA, Color.rgb(128, 0, 128),
            Color.rgb(139, 69, 19), Color.rgb(255, 192, 203)};

    /** A grid of colour swatches; each item is the colour as an Integer. */
    public static View getColorPicker(Activity activity) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        // Converts 64 dp to pixels. On a screen of density 2.0 each swatch is 128 px square, and
        // the cast drops any fraction.
        final int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        // Resource id 0 is never inflated, because getView below builds its own View and never
        // calls the superclass.
        grid.setAdapter(new ArrayAdapter<Integer>(activity, 0, COLORS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and its size and colour are set again so no stale
                // colour shows.
                View v = convertView != null ? convertView : new View(getContext());
                v.setLayoutParams(new AbsListView.LayoutParams(size, size));
                v.setBackgroundColor(getItem(position));
                return v;
            }
        });
        return grid;
    }
}
