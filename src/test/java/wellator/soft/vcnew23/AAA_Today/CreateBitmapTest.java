/*
 * Checks CreateBitmap's private image store: saving a bitmap under a folder and name, finding it
 * again by that name, and reading it back. It also covers how a space in the name, the file type
 * and an absent file are handled.
 */
package wellator.soft.vcnew23.AAA_Today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateBitmapTest {

    @Test
    public void savesAndReadsAnImageByItsName() {
        Context ctx = RuntimeEnvironment.getApplication();
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);

        // saveToInternalStorage returns the folder path. The space becomes an underscore on disk,
        // yet imageExsist and BitmapFromPrivate find the file under the name with the space, so
        // all three map names alike.
        String dir = CreateBitmap.saveToInternalStorage(image, "Temp_Folder", "my post.png", ctx);
        assertTrue(new File(dir, "my_post.png").isFile());
        assertTrue(CreateBitmap.imageExsist("Temp_Folder", "my post.png", ctx));
        Bitmap read = CreateBitmap.BitmapFromPrivate("Temp_Folder", "my post.png", ctx);
        assertEquals(40, read.getWidth());
        // The centre pixel of the 40 by 30 image shows the colour survived the round trip.
        assertEquals(Color.RED, read.getPixel(20, 15));

        CreateBitmap.saveToInternalStorage(image, "Temp_Folder", "post.jpg", ctx);
        // A .jpg name is saved too, and reads back with its 30-pixel height.
        assertEquals(30, CreateBitmap.BitmapFromPrivate("Temp_Folder", "post.jpg", ctx).getHeight());

        // A name without .jpg or .png leaves an empty file, which is there but reads as nothing.
        CreateBitmap.saveToInternalStorage(image, "Temp_Folder", "post.gif", ctx);
        assertTrue(CreateBitmap.imageExsist("Temp_Folder", "post.gif", ctx));
        assertNull(CreateBitmap.BitmapFromPrivate("Temp_Folder", "post.gif", ctx));

        // A name never saved is reported absent and reads as null.
        assertFalse(CreateBitmap.imageExsist("Temp_Folder", "none.png", ctx));
        assertNull(CreateBitmap.BitmapFromPrivate("Temp_Folder", "none.png", ctx));
    }
}
