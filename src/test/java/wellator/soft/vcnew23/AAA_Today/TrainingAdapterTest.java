package wellator.soft.vcnew23.AAA_Today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingAdapterTest {

    @Test
    public void sharingATileSendsAnImageOfIt() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout tile = new FrameLayout(act);
        tile.setBackgroundColor(Color.BLUE);
        tile.layout(0, 0, 60, 40);
        ShadowContentResolver media = shadowOf(act.getContentResolver());
        media.setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream[] saved = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        Uri[] uris = {ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2)};
        media.registerOutputStream(uris[0], saved[0]);
        media.registerOutputStream(uris[1], saved[1]);

        TrainingAdapter.sendToWhatsApp(tile, act);
        Intent whatsApp = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(uris[0], whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        TrainingAdapter.shareGreeting(tile, act);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uris[1], send.getParcelableExtra(Intent.EXTRA_STREAM));

        for (ByteArrayOutputStream image : saved) {
            Bitmap b = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size());
            assertEquals(60, b.getWidth());
            assertEquals(40, b.getHeight());
            int p = b.getPixel(30, 20);
            assertTrue(Color.blue(p) > 240 && Color.red(p) < 16 && Color.green(p) < 16);
        }
    }
}
