/*
 * Builds framed versions of a logo bitmap and puts them on screen. SetFirstBitmap loads the logo
 * from the app's private files or a drawable and stores a 400x400 copy in Common.MyLogo. setFrame,
 * the one-argument GetBitmapMyLogoFrame and ShowStyleLogo read that copy, so SetFirstBitmap must
 * run before them. Those callers and the four-argument GetBitmapMyLogoFrame map a style string "1"
 * to "7" onto one of six shape methods, passing a border color read under key SetFrameBorderColor.
 * Each shape method copies the source into a same-sized transparent bitmap, fills the shape with
 * the image and strokes a 10-pixel border on top.
 */
package wellator.soft.vcnew23.A_A;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;

/**
 * Has only static methods and no fields of its own; the state it shares between calls lives in
 * Common.MyLogo and X.ImageStyle.
 */
public class MyBitShapes {

    /**
     * Picks a logo source in a fixed order. A saved MyLogo.jpg in the app's private files wins;
     * otherwise a packaged drawable named comlogo is used, and failing that a private file
     * comlogo.jpg. The context is cast to Activity, so any other Context type throws
     * ClassCastException.
     */
    public static void SetFirstBitmap(Context context) {

        // Stays null if every source fails; decodeResource and decodeStream also return null for
        // data they cannot decode.
        Bitmap logo = null;

        // إن لم يكن ملف الصورة المختصر موجود 

        // نقوم بقراءة الصورة الأصلية 

        if(((Activity) context).getBaseContext().getFileStreamPath("MyLogo.jpg").exists() == false) {


            // getIdentifier returns 0 when no drawable of that name is packaged, which sends
            // control to the private-file fallback below.
            int resID = context.getResources().getIdentifier("comlogo", "drawable", context.getPackageName());

            if (resID != 0)
                logo = BitmapFactory.decodeResource(context.getResources(), resID);
            else {

                // openFileInput reads from the same private files directory that getFileStreamPath
                // checked above; try-with-resources closes the stream whether decoding succeeds or
                // not.
                try (InputStream in = context.openFileInput("comlogo.jpg")) {
                    // A failed read here leaves logo null.
                    logo = BitmapFactory.decodeStream(in);
                } catch (IOException e) {

                }
            }
        }

        else {

            try (InputStream in = context.openFileInput("MyLogo.jpg")) {
                // A failed read here leaves logo null.
                logo = BitmapFactory.decodeStream(in);

            } catch (IOException e) {

            }

        }

        // The fixed 400x400 size means later shape methods always see a square here, so geometry
        // they derive from the width alone also fits the height; an 800x600 source is stretched to
        // fit, not cropped.
        Common.MyLogo = Bitmap.createScaledBitmap(logo, 400, 400, true);

    }

    /**
     * Shows Common.MyLogo in ivlogo using the stored style and border color. The style string is
     * also left in X.ImageStyle for later readers of that field. A stored style outside "1" to "7"
     * leaves ivlogo's current image untouched.
     */
    public static void setFrame(Context context, ImageView ivlogo) {

        // قراءة النموث

        X.ImageStyle = X.GetShardPreferenceVal(context,
                "MyPreferencesFile", "SetFrame", "1");
        
        // قراءة لون الإطار

        int modecolor = X.GetShardPreferenceValInt(context,
                "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

        // نعرض الصورة على الشاشة

        if ((X.ImageStyle.equals("1"))) {
            // Style 1 shows the square logo with no frame and no border.
            ivlogo.setImageBitmap(Common.MyLogo);
        }

        if ((X.ImageStyle.equals("2"))) {
            // Styles map to shapes as 2 rounded square, 3 circle, 4 oval, 5 heart, 6 star, 7
            // rhombus; the same mapping is written out again in both GetBitmapMyLogoFrame
            // overloads and in ShowStyleLogo, so a new style has to be added in all four places.
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRectangle(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }

        if ((X.ImageStyle.equals("3"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromCircle(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }

        if ((X.ImageStyle.equals("4"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromOval(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }

        if ((X.ImageStyle.equals("5"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromHeart(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }

        if ((X.ImageStyle.equals("6"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromStar(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }
        if ((X.ImageStyle.equals("7"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRhombus(Common.MyLogo,modecolor);
            ivlogo.setImageBitmap(finalbitmap);
        }

    }

    /**
     * Decodes the drawable drawid and frames it with shape shapenum and the given border color,
     * without reading or changing Common.MyLogo. Style "1" or any unknown value returns the
     * decoded bitmap as is.
     */
    public static Bitmap GetBitmapMyLogoFrame(Context context, int drawid,String shapenum,int strokecolor)
    {
        Resources resources = context.getResources();
        // The drawable is not rescaled, so the shape follows its own size while the border stays
        // 10 pixels; on a 200-pixel-wide drawable the border is relatively twice as thick as on
        // the 400-pixel logo.
        Bitmap bit = BitmapFactory.decodeResource(resources, drawid);

        // Overwrites the shared X.ImageStyle with the requested shape, so code reading that field
        // afterwards sees this value rather than the stored one.
        X.ImageStyle = shapenum;

        if ((X.ImageStyle.equals("2"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRectangle(bit,strokecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("3"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromCircle(bit,strokecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("4"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromOval(bit,strokecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("5"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromHeart(bit,strokecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("6"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromStar(bit,strokecolor);
            bit = finalbitmap;
        }
        if ((X.ImageStyle.equals("7"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRhombus(bit,strokecolor);
            bit = finalbitmap;
        }

        return bit;

    }
    
    /**
     * Same style and color lookup as setFrame, but the framed logo is returned instead of shown. A
     * null Common.MyLogo yields null for every style.
     */
    public static Bitmap GetBitmapMyLogoFrame(Context context)
    {
        // Starting from the unframed logo makes it the result for style "1" and for any unknown
        // style.
        Bitmap bit = Common.MyLogo;

        // قراءة النموذج

        X.ImageStyle = X.GetShardPreferenceVal(context,
                "MyPreferencesFile", "SetFrame", "1");
        // قراءة لون الإطار

        int modecolor = X.GetShardPreferenceValInt(context,
                "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

        // نعرض الصورة على الشاشة

        if ((X.ImageStyle.equals("1"))) {
            bit = Common.MyLogo;
        }

        if ((X.ImageStyle.equals("2"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRectangle(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("3"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromCircle(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("4"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromOval(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("5"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromHeart(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }

        if ((X.ImageStyle.equals("6"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromStar(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }
        if ((X.ImageStyle.equals("7"))) {
            Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRhombus(Common.MyLogo,modecolor);
            bit = finalbitmap;
        }

        return bit;

    }

    /**
     * Opens a centered dialog with seven previews of Common.MyLogo, one per style, all rendered up
     * front with the current border color. Tapping a preview saves its style, updates
     * X.ImageStyle, redraws ivlogo in that style and closes the dialog.
     */
    public static void ShowStyleLogo(Context context, final ImageView ivlogo) {

        final Context context0 = context;

        final Dialog dialog = new Dialog(context);
        // The layout must provide ImageViews btn_1 to btn_7; a missing id makes findViewById
        // return null and the setImageBitmap calls below throw.
        dialog.setContentView(R.layout.aaa_stylelogo);

        Window window = dialog.getWindow();
        // These attributes are edited below and written back with setAttributes before show, which
        // is what centers the dialog.
        WindowManager.LayoutParams wlp = window.getAttributes();

        final ImageView button1 = (ImageView) dialog.findViewById(R.id.btn_1);
        final ImageView button2 = (ImageView) dialog.findViewById(R.id.btn_2);
        final ImageView button3 = (ImageView) dialog.findViewById(R.id.btn_3);
        final ImageView button4 = (ImageView) dialog.findViewById(R.id.btn_4);
        final ImageView button5 = (ImageView) dialog.findViewById(R.id.btn_5);
        final ImageView button6 = (ImageView) dialog.findViewById(R.id.btn_6);
        final ImageView button7 = (ImageView) dialog.findViewById(R.id.btn_7);

        // Preview 1 is the bare logo, matching style 1.
        button1.setImageBitmap(Common.MyLogo);

        int modecolor = X.GetShardPreferenceValInt(context,
                "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

        // Six framed copies of the logo, each the logo's full size, are allocated every time the
        // dialog opens.
        Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRectangle(
                Common.MyLogo,modecolor);
        button2.setImageBitmap(finalbitmap);

        finalbitmap = MyBitShapes.getCircularBitmapFromCircle(
                Common.MyLogo,modecolor);
        button3.setImageBitmap(finalbitmap);

        finalbitmap = MyBitShapes.getCircularBitmapFromOval(
                Common.MyLogo,modecolor);
        button4.setImageBitmap(finalbitmap);

        finalbitmap = MyBitShapes.getCircularBitmapFromHeart(
                Common.MyLogo,modecolor);
        button5.setImageBitmap(finalbitmap);

        finalbitmap = MyBitShapes.getCircularBitmapFromStar(
                Common.MyLogo,modecolor);
        button6.setImageBitmap(finalbitmap);

        finalbitmap = MyBitShapes.getCircularBitmapFromRhombus(
                Common.MyLogo,modecolor);
        button7.setImageBitmap(finalbitmap);

        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);

        // Style 1 needs no border, so this listener skips the color lookup that the other six
        // make.
        button1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                X.ImageStyle = "1";
                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);
                ivlogo.setImageBitmap(Common.MyLogo);
                dialog.dismiss();

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "2";

                // The style is saved before drawing, so the choice persists even if rendering
                // below throws.
                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                // Re-reading the color at tap time gives ivlogo whatever SetFrameBorderColor holds
                // at that moment, not necessarily the value the previews were drawn with.
                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRectangle(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "3";

                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);
                
                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromCircle(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "4";

                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);
                
                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromOval(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        button5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "5";

                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromHeart(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        button6.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "6";

                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromStar(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        button7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                X.ImageStyle = "7";

                X.SetShardPreferenceVal(context0,
                        "MyPreferencesFile", "SetFrame",
                        X.ImageStyle);

                int modecolor = X.GetShardPreferenceValInt(context0,
                        "MyPreferencesFile", "SetFrameBorderColor",Color.BLACK);

                Bitmap finalbitmap = MyBitShapes.getCircularBitmapFromRhombus(
                        Common.MyLogo,modecolor);
                ivlogo.setImageBitmap(finalbitmap);

                dialog.dismiss();

            }
        });

        // show MyDialog

        dialog.show();

    }

    /**
     * Fills a heart cut from source and outlines it. The heart is laid out in a square whose side
     * is the source width: for a 400-wide source it starts at the top notch (200, 80), curves down
     * the left lobe to (14.3, 160), meets the bottom tip at (200, 400), rises to (385.7, 160) and
     * closes back at the notch.
     */
    public static Bitmap getCircularBitmapFromHeart(Bitmap source,
                                                    int strokecolor) {

        // A recycled bitmap cannot be drawn from, so null and recycled sources both return null
        // before any allocation.
        if (source == null || source.isRecycled()) {

            return null;
        }

        final int WidthHeight;

        // extract the smaller dimension of the bitmap since the image may
        // not be a square
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }

        // An ARGB_8888 bitmap starts fully transparent, so every pixel outside the heart stays
        // see-through in the result.
        Bitmap targetBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);

        // With no local matrix the shader samples source at the same coordinates it paints, so the
        // shape shows exactly the pixels beneath it; CLAMP repeats edge pixels wherever the shape
        // runs past the source.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(targetBitmap);

        final float width = source.getWidth();
        // Height is taken from the width as well, so the heart spans a width-by-width square; on
        // the 400x400 logo the two agree.
        final float height = source.getWidth();

        Path heartPath = new Path();

        heartPath.moveTo(width / 2, height / 5);

        heartPath.cubicTo(5f * width / 14f, 0,

                0, height / 15f,

                width / 28f, 2f * height / 5f

        );
        heartPath.cubicTo(

                width / 14f, 2f * height / 3f,

                3 * width / 7f, 5f * height / 6f,

                width / 2, height);

        heartPath.cubicTo(

                4f * width / 7f, 5f * height / 6f,

                13f * width / 14f, 2f * height / 3f,

                27f * width / 28f, 2f * height / 5f);
        heartPath.cubicTo(width, height / 15f,

                9f * width / 14f, 0,

                width / 2, height / 5f);

        // These settings make paint the border paint; it is used only for the final stroke pass.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(strokecolor);
        paint.setAntiAlias(true);

        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);

        // A second Canvas on the same targetBitmap; both write the same pixels, so only the order
        // of the drawPath calls decides what ends up on top.
        Canvas canvas0 = new Canvas(targetBitmap);

        final float width0 = source.getWidth();
        final float height0 = source.getWidth();

        // heartPath0 repeats heartPath point for point; this copy is filled with the image while
        // heartPath is stroked.
        Path heartPath0 = new Path();

        heartPath0.moveTo(width0 / 2, height0 / 5);

        heartPath0.cubicTo(5f * width0 / 14f, 0,

                0, height0 / 15f,

                width0 / 28f, 2f * height0 / 5f

        );
        heartPath0.cubicTo(

                width0 / 14f, 2f * height0 / 3f,

                3 * width0 / 7f, 5f * height0 / 6f,

                width0 / 2, height0);

        heartPath0.cubicTo(

                4f * width0 / 7f, 5f * height0 / 6f,

                13f * width0 / 14f, 2f * height0 / 3f,

                27f * width0 / 28f, 2f * height0 / 5f);
        heartPath0.cubicTo(width0, height0 / 15f,

                9f * width0 / 14f, 0,

                width0 / 2, height0 / 5f);

        paint0.setShader(shader);
        paint0.setStyle(Paint.Style.FILL);
        canvas0.drawPath(heartPath0, paint0);

        // Drawn after the fill so the border stays visible; the stroke is centered on the outline,
        // putting 5 pixels over the image and 5 outside it.
        canvas.drawPath(heartPath, paint);

        return targetBitmap;


    }

    /**
     * Draws the largest centered circle that fits source, filled with the image, then strokes a
     * border just inside its edge.
     */
    public static Bitmap getCircularBitmapFromCircle(Bitmap source,
                                                     int strokecolor) {
        // Null or recycled input returns null, as in the other shape methods.
        if (source == null || source.isRecycled()) {
            return null;
        }

        final int WidthHeight;

        // extract the smaller dimension of the bitmap since the image may
        // not be a square
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }

        // Taking the radius from the shorter side keeps the circle inside the bitmap: a 400x300
        // source gives radius 150 centered at (200, 150).
        final float radius = (float) WidthHeight / 2;

        // The transparent ARGB_8888 target leaves the corners outside the circle see-through.
        Bitmap targetBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(targetBitmap);
        // The center uses integer division, so a 401-wide source centers at x = 200, not 200.5.
        canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2,
                radius, paint);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(10);
        paint2.setColor(strokecolor);

        // Shrinking the radius by 5, half the 10-pixel stroke width, places the stroke between
        // radius 190 and 200 on the 400 logo, so the border's outer edge meets the fill edge and
        // is not clipped.
        canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2,
                radius - 5, paint2);

        return targetBitmap;
    }

    /**
     * Fills an oval anchored at the bitmap's top-left corner with the image and strokes its
     * outline.
     */
    public static Bitmap getCircularBitmapFromOval(Bitmap source, int strokecolor) {
        if (source == null || source.isRecycled()) {
            return null;
        }

        final int WidthHeight;

        // extract the smaller dimension of the bitmap since the image may
        // not be a square
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }

        Bitmap targetBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);

        // The shader paints source pixels at their own coordinates, so the oval shows the part of
        // the image it covers.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(10);
        paint2.setColor(strokecolor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(targetBitmap);

        // The right edge is derived from the height and the bottom edge from the width: for the
        // 400x400 logo the rect is (0, 0, 320, 400), an oval 320 wide and 400 tall on the left
        // side, with the right 80 columns left transparent.
        canvas.drawOval(new RectF(0.0f, 0.0f,
                        source.getHeight() - (source.getHeight() / 5),
                        source.getWidth()),

                paint);

        // Same rect as the fill, stroked second so the border overlays it; the stroke is centered
        // on the outline, so half of its 10 pixels fall outside the oval.
        canvas.drawOval(new RectF(0.0f, 0.0f,
                        source.getHeight() - (source.getHeight() / 5),
                        source.getWidth()),

                paint2);

        return targetBitmap;
    }

    /**
     * Fills a rounded square from the top-left of source with the image and strokes its outline.
     */
    public static Bitmap getCircularBitmapFromRectangle(Bitmap source, int strokecolor) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        final int WidthHeight;
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }
        Bitmap targetBitmap = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(), Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(10);
        paint2.setColor(strokecolor);

        Canvas canvas0 = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        Canvas canvas = new Canvas(targetBitmap);

        // The rect is width by width, so on the 400 logo the square covers the whole bitmap; the
        // integer corner radii come out as 44 horizontally and 39 vertically, giving slightly
        // elliptical corners.
        canvas.drawRoundRect(
                new RectF(0.0f, 0.0f, source.getWidth(), source.getWidth()),
                source.getWidth() / 9, source.getWidth() / 9 - 5, paint);

        // Stroked after the fill with the same rect and radii so the border traces the fill edge;
        // on the 400x400 logo the rect sides lie on the bitmap edges, so only the inner 5 pixels
        // of the border show there.
        canvas.drawRoundRect(
                new RectF(0.0f, 0.0f, source.getWidth(), source.getWidth()),
                source.getWidth() / 9, source.getWidth() / 9 - 5, paint2);

        return targetBitmap;
    }

    /**
     * Fills a rhombus cut from source with the image and strokes its outline.
     */
    public static Bitmap getCircularBitmapFromRhombus(Bitmap source, int strokecolor) {

        if (source == null || source.isRecycled()) {
            return null;
        }

        final int WidthHeight;

        // extract the smaller dimension of the bitmap since the image may
        // not be a square
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }

        final int targetWidth = source.getWidth();
        final int targetHeight = source.getHeight();
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
                targetHeight, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);


        // Every vertex scales from half the width, with Left as the x of the top and bottom
        // vertices and Top as the y of the side vertices. For 400 wide: halfWidth 200 gives Left
        // 150, Right 300, Top 200, Bottom 400, so the path runs (150,0), (300,200), (150,400),
        // (0,200), a diamond 300 wide and 400 tall with the right 100 columns left transparent.
        int halfWidth = (int) ((float) source.getWidth() / 2);

        int Left = (int) Math.round(halfWidth * 0.75);
        int Right = (int) Math.round(halfWidth * 1.5);
        int Top = (int) Math.round(halfWidth * 1);
        int Bottom = (int) Math.round(halfWidth * 2);

        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Path rhombusPath = new Path();
        rhombusPath.moveTo(Left, 0);
        rhombusPath.lineTo(Right, Top);
        rhombusPath.lineTo(Left, Bottom);
        rhombusPath.lineTo(0, Top);
        rhombusPath.close();

        // paint carries only the border settings; the fill uses paint0 below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(strokecolor);

        Canvas canvas0 = new Canvas(targetBitmap);

        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);

        // Same four vertices as rhombusPath, kept as a separate path for the fill pass.
        Path rhombusPath0 = new Path();

        rhombusPath0.moveTo(Left, 0);
        rhombusPath0.lineTo(Right, Top);
        rhombusPath0.lineTo(Left, Bottom);
        rhombusPath0.lineTo(0, Top);

        rhombusPath0.close();

        paint0.setShader(shader);
        paint0.setStyle(Paint.Style.FILL);
        canvas0.drawPath(rhombusPath0, paint0);

        // the border is drawn over the filled shape
        canvas.drawPath(rhombusPath, paint);

        return targetBitmap;
    }

    /**
     * Fills a five-pointed star cut from source with the image and strokes its outline. All
     * coordinates come from the width, so the star spans a width-by-width square.
     */
    public static Bitmap getCircularBitmapFromStar(Bitmap source, int strokecolor) {
        if (source == null || source.isRecycled()) {
            return null;
        }

        final int WidthHeight;

        // extract the smaller dimension of the bitmap since the image may
        // not be a square
        if (source.getWidth() > source.getHeight()) {
            WidthHeight = source.getHeight();
        } else {
            WidthHeight = source.getWidth();
        }

        final int targetWidth = source.getWidth();
        final int targetHeight = source.getHeight();
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
                targetHeight, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);


        float zero = 0;
        float width = targetWidth;

        // For width 400 the integer divisions give h = 44, x = 100 and widthhalf = 200; h sets
        // horizontal offsets and x vertical ones.
        int h = (int) width / 9;

        // o and zero are both 0, so adding them leaves each coordinate unchanged.
        int o = 0;
        int x = (int) width / 4;

        float widthhalf = (int) width / 2;

        // Traced for width 400: outer tips at (200,0), (400,100), (332,400), (68,400), (0,100)
        // alternate with inner corners at (244,100), (288,250), (200,300), (112,250), (156,100).
        Point Point1 = new Point((int) (widthhalf + zero), 0);
        Point Point2 = new Point((int) (widthhalf + h), (int) (x + zero));
        Point Point3 = new Point((int) (width + zero), (int) (x + zero));
        Point Point4 = new Point((int) (widthhalf + 2 * h),
                (int) (widthhalf + (x / 2)));
        Point Point5 = new Point((int) (widthhalf + 3 * h), (int) (width + o));
        Point Point6 = new Point((int) widthhalf, (int) (width - x));
        Point Point7 = new Point((int) (widthhalf - 3 * h), (int) (width + o));
        Point Point8 = new Point((int) (widthhalf - 2 * h),
                (int) (widthhalf + (x / 2)));
        Point Point9 = new Point(0, (int) (x + zero));
        Point Point10 = new Point((int) (widthhalf - h), (int) (x + zero));


        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path polyPath = new Path();
        // The path visits the points in order, alternating tip and inner corner clockwise on
        // screen from the top tip.
        polyPath.moveTo(Point1.x, Point1.y);
        polyPath.lineTo(Point2.x, Point2.y);
        polyPath.lineTo(Point3.x, Point3.y);
        polyPath.lineTo(Point4.x, Point4.y);
        polyPath.lineTo(Point5.x, Point5.y);
        polyPath.lineTo(Point6.x, Point6.y);
        polyPath.lineTo(Point6.x, Point6.y);
        polyPath.lineTo(Point7.x, Point7.y);
        polyPath.lineTo(Point8.x, Point8.y);
        polyPath.lineTo(Point9.x, Point9.y);
        polyPath.lineTo(Point10.x, Point10.y);
        polyPath.lineTo(Point1.x, Point1.y);
        polyPath.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(strokecolor);

        Canvas canvas0 = new Canvas(targetBitmap);

        Paint paint0 = new Paint();
        paint0.setAntiAlias(true);

        // Same vertex list as polyPath, used for the image fill that is drawn before the border.
        Path polyPath0 = new Path();
        polyPath0.moveTo(Point1.x, Point1.y);
        polyPath0.lineTo(Point2.x, Point2.y);
        polyPath0.lineTo(Point3.x, Point3.y);
        polyPath0.lineTo(Point4.x, Point4.y);
        polyPath0.lineTo(Point5.x, Point5.y);
        polyPath0.lineTo(Point6.x, Point6.y);
        polyPath0.lineTo(Point6.x, Point6.y);
        polyPath0.lineTo(Point7.x, Point7.y);
        polyPath0.lineTo(Point8.x, Point8.y);
        polyPath0.lineTo(Point9.x, Point9.y);
        polyPath0.lineTo(Point10.x, Point10.y);
        polyPath0.lineTo(Point1.x, Point1.y);

        polyPath0.close();
        paint0.setShader(shader);
        paint0.setStyle(Paint.Style.FILL);
        canvas0.drawPath(polyPath0, paint0);

        // the border is drawn over the filled shape
        canvas.drawPath(polyPath, paint);

        return targetBitmap;
    }

}
