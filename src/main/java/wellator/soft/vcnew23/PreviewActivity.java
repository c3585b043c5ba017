/*
 * Plays one video file as soon as the screen is created, with a media controller for pausing and
 * seeking. The path comes from the starting intent.
 */
package wellator.soft.vcnew23;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the video whose path comes in the "filepath" extra. */
public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewactivity);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("filepath"));
        // start may be called right after setting the path. VideoView begins playback once the
        // source is prepared.
        videoView.start();
    }
}
