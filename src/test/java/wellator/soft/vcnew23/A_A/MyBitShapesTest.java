/*
 * Robolectric tests check, on real pixels, the shape helpers that cut a square logo into a
 * rectangle, circle, oval, heart, star or rhombus with a coloured border. They also check the font
 * helper that sets an asset typeface on every text view in a view tree.
 */
package wellator.soft.vcnew23.A_A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is needed for getPixel to return the colours the helpers actually drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyBitShapesTest {

    @Test
    public void eachShapeKeepsTheLogoInsideAndTheBorderOnItsEdge() {
        Bitmap logo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap rect = MyBitShapes.getCircularBitmapFromRectangle(logo, Color.BLUE);
        Bitmap circle = MyBitShapes.getCircularBitmapFromCircle(logo, Color.BLUE);
        Bitmap oval = MyBitShapes.getCircularBitmapFromOval(logo, Color.BLUE);
        for (Bitmap b : new Bitmap[]{circle, oval, MyBitShapes.getCircularBitmapFromHeart(logo, Color.BLUE),
                MyBitShapes.getCircularBitmapFromStar(logo, Color.BLUE), MyBitShapes.getCircularBitmapFromRhombus(logo, Color.BLUE)}) {
            assertEquals(100, b.getWidth());
            // Every shape leaves the corner transparent, keeps the output at the logo's 100 px
            // width and shows the logo colour at (50,55), a point inside each shape.
            assertEquals(Color.TRANSPARENT, b.getPixel(0, 0));
            assertEquals(Color.RED, b.getPixel(50, 55));
        }
        assertEquals(Color.RED, rect.getPixel(50, 50));
        // On a 100 px logo the border sits on the edge: x=2 for the rectangle and x=97 for the
        // circle. (5,5) lies outside the circle, and the oval's edge at mid-height lies left of
        // x=90.
        assertEquals(Color.BLUE, rect.getPixel(2, 50));
        assertEquals(Color.BLUE, circle.getPixel(97, 50));
        assertEquals(Color.TRANSPARENT, circle.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, oval.getPixel(90, 50));
        // A null logo gives back null rather than a bitmap.
        assertEquals(null, MyBitShapes.getCircularBitmapFromCircle(null, Color.BLUE));
    }

    @Test
    public void fontChangeStylesEveryTextViewBelowTheView() {
        Context c = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(c);
        LinearLayout inner = new LinearLayout(c);
        TextView text = new TextView(c);
        Button button = new Button(c);
        inner.addView(button);
        root.addView(text);
        root.addView(inner);
        Typeface before = text.getTypeface();
        FontChange.setfont(c, root, "fonts/CBS.ttf");
        assertNotEquals(before, text.getTypeface());
        // Button is a TextView subclass, so the nested button gets the same typeface as the
        // top-level text.
        assertEquals(text.getTypeface(), button.getTypeface());

        TextView other = new TextView(c);
        Typeface kept = other.getTypeface();
        // An asset that does not exist leaves the view's typeface unchanged.
        FontChange.setfont(c, other, "fonts/missing.ttf");
        assertEquals(kept, other.getTypeface());
    }
}
