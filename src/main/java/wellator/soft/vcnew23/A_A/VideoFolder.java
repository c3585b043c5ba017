/*
 * Builds its whole screen in code. It reads the folder under the app's external path, keeps the
 * .mp4 files in newest-first order and lists their names. A tap starts PreviewActivity with that
 * file's absolute path in the filepath extra. The videos list and the names list are filled in the
 * same order, so one list position indexes both.
 */
package wellator.soft.vcnew23.A_A;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import wellator.soft.vcnew23.PreviewActivity;
import wellator.soft.vcnew23.X;

/** Lists the videos made so far in the X.xVideoFolder folder, newest first; a tap plays one. */
public class VideoFolder extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = new File(X.getExternalPath(this) + "/" + X.xVideoFolder).listFiles();
        final ArrayList<File> videos = new ArrayList<>();
        // listFiles returns null when the folder is absent or unreadable. The list then stays
        // empty and the screen shows no rows.
        if (files != null) {
            // Sorting before the filter keeps videos in newest-first order.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File f : files) {
                // The suffix match is case-sensitive, so a name ending in .MP4 is left out.
                if (f.getName().endsWith(".mp4")) videos.add(f);
            }
        }
        ArrayList<String> names = new ArrayList<>();
        for (File f : videos) names.add(f.getName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VideoFolder.this, PreviewActivity.class);
                // position comes from the adapter of names, which matches videos one to one.
                intent.putExtra("filepath", videos.get(position).getAbsolutePath());
                startActivity(intent);
            }
        });
        setContentView(list);
    }
}
