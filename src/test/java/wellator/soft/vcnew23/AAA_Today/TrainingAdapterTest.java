/*
 * Tests TrainingAdapter. Its two share helpers draw a laid-out view into an image, store the image
 * through the media content provider, and start a send intent carrying its URI. The adapter's rows
 * show or hide the lock icon, or show a video frame, depending on the row data and mode.
 */
package wellator.soft.vcnew23.AAA_Today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import wellator.soft.vcnew23.Clips;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.Y;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingAdapterTest {

    @Test
    public void sharingATileSendsAnImageOfIt() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout tile = new FrameLayout(act);
        tile.setBackgroundColor(Color.BLUE);
        // Lays the view out at 60 by 40, the size the saved images are expected to have.
        tile.layout(0, 0, 60, 40);
        ShadowContentResolver media = shadowOf(act.getContentResolver());
        // Inserts get ids from 1 upward, so the first saved image is id 1 and the second id 2. A
        // stream registered for each URI captures the bytes written there.
        media.setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream[] saved = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        Uri[] uris = {ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2)};
        media.registerOutputStream(uris[0], saved[0]);
        media.registerOutputStream(uris[1], saved[1]);

        // Expects ACTION_SEND aimed at the com.whatsapp package, carrying the first inserted
        // image.
        TrainingAdapter.sendToWhatsApp(tile, act);
        Intent whatsApp = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(uris[0], whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        // shareGreeting wraps its send intent in a chooser, so the stream is read from the inner
        // EXTRA_INTENT. It points at the second image.
        TrainingAdapter.shareGreeting(tile, act);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uris[1], send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Both captured images decode to the tile's 60 by 40 size and are blue at the centre. The
        // loose bounds allow small colour shifts from encoding.
        for (ByteArrayOutputStream image : saved) {
            Bitmap b = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size());
            assertEquals(60, b.getWidth());
            assertEquals(40, b.getHeight());
            int p = b.getPixel(30, 20);
            assertTrue(Color.blue(p) > 240 && Color.red(p) < 16 && Color.green(p) < 16);
        }
    }

    @Test
    public void audioRowsShowTheirLockAndVideoRowsTheirFrame() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView grid = new RecyclerView(act);
        grid.setLayoutManager(new LinearLayoutManager(act));
        act.setContentView(grid);
        // Two audio rows whose fifth MonthData argument is 0 and then 1. The row with 0 shows
        // lock_icon and the row with 1 hides it.
        grid.setAdapter(new TrainingAdapter(act, act, Arrays.asList(new MonthData("", "a.png", "1", "", "0", "", ""),
                new MonthData("", "b.png", "2", "", "1", "", "")), "", "", "audio", "Y"));
        // Clips.await polls until layout has bound both rows.
        Clips.await(() -> grid.getChildCount() == 2);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.lock_icon).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.lock_icon).getVisibility());

        // A video the retriever can't read (the server lacks it) leaves its row without a frame.
        String videos = "https://" + Y.xUrls + "/mantra/A_AI_MobileView/";
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        // The retriever returns the green frame for v.mp4 at time 1 and throws for gone.mp4.
        ShadowMediaMetadataRetriever.addFrame(videos + "v.mp4", 1, frame);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(videos + "gone.mp4"), new IllegalArgumentException());
        grid.setAdapter(new TrainingAdapter(act, act, Arrays.asList(new MonthData("", "v.mp4", "1", "", "", "", ""),
                new MonthData("", "gone.mp4", "2", "", "", "", "")), "", "", "NewAI", "N"));
        // Frames load after binding, so the wait also needs the first thumbnail's drawable.
        Clips.await(() -> grid.getChildCount() == 2 && thumb(grid, 0).getDrawable() != null);
        assertEquals(Color.GREEN, ((BitmapDrawable) thumb(grid, 0).getDrawable()).getBitmap().getPixel(4, 4));
        // The retriever's exception does not break the grid, and the second row's thumbnail stays
        // without a drawable.
        assertNull(thumb(grid, 1).getDrawable());
    }

    /**
     * Returns the thumbnail view of the i-th laid-out row, which receives the video frame.
     */
    private static ImageView thumb(RecyclerView grid, int i) {
        return grid.getChildAt(i).findViewById(R.id.thumbnailImageView);
    }
}
