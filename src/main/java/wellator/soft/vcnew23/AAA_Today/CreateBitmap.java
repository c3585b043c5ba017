/*
 * Stores bitmaps as files in app-private directories and reads them back, so downloaded images are
 * fetched once and then loaded locally. Each path helper replaces spaces in the file name with
 * underscores, so saving, checking and loading the same name always reach the same file.
 * DownloadImageTask2 ties these together. It fetches a URL off the main thread, shows the result
 * in an ImageView and saves it to "Temp_Folder" under the name it was given. Callers can then test
 * that name with imageExsist and load it with BitmapFromPrivate.
 */
package wellator.soft.vcnew23.AAA_Today;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import wellator.soft.vcnew23.XX;

public class CreateBitmap {
    /**
     * The format is chosen by searching the name for ".jpg" or ".png". A name with neither still
     * creates the file but writes nothing into it. PNG ignores the quality value of 100 because it
     * is lossless. The returned path is the directory's, not the file's.
     */
    public static String saveToInternalStorage(Bitmap bitmapImage, String FolderName, String FileName, Context context) {
        String FileName2 = FileName.replace(" ", "_");
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        // getDir creates the directory when it is absent, so callers never need to make it first.
        File directory = cw.getDir(FolderName, Context.MODE_PRIVATE);

        File mypath = new File(directory, FileName2);
        if (mypath.exists()) {
            mypath.delete();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            if (FileName2.contains(".jpg")) {
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            if (FileName2.contains(".png")) {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Returns null when the file is missing or cannot be decoded. Only IOException is caught.
     */
    public  static Bitmap BitmapFromPrivate(String FolderName, String FileName, Context context) {
        Bitmap thumbnail = null;
        try {
            ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
            File directory = cw.getDir(FolderName, Context.MODE_PRIVATE);
            File mypath = new File(directory, FileName.replace(" ", "_"));
            // A missing file throws FileNotFoundException, which is an IOException, so it lands in
            // the catch below.
            FileInputStream in = new FileInputStream(mypath);
            thumbnail = BitmapFactory.decodeStream(in);
            in.close();
            if (thumbnail == null) {
                Log.d("PPPPPPP2", mypath.getAbsolutePath());
            }
            Log.d("PPPPPPP", "KKKK");
        } catch (IOException e) {

            Log.d("LLLLL", String.valueOf(e.getMessage()));
        }

        return thumbnail;

    }

    /**
     * Only checks that the file exists. A file that exists but cannot be decoded still counts as
     * present.
     */
    public static boolean imageExsist(String FolderName, String FileName, Context context) {
        boolean imageExsist = false;

        String FileName2 = FileName.replace(" ", "_");

        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir(FolderName, Context.MODE_PRIVATE);

        File mypath = new File(directory, FileName2);
        if (mypath.exists()) {
            imageExsist = true;
        }
        return imageExsist;
    }

    /**
     * Downloads urls[0] while the target view is hidden. ImgUrl holds this task's URL.
     */
    public static class DownloadImageTask2 extends AsyncTask<String, Void, Bitmap> {
        public String ImgUrl = "";
        ImageView bmImage;
        Context mContext;
        String ImageName;

        public DownloadImageTask2(Context context, ImageView bmImage, String ImageName) {
            this.bmImage = bmImage;
            this.mContext = context;
            this.ImageName = ImageName;
        }
        @Override
        public void onPreExecute() {
            // The view stays hidden until onPostExecute, which makes it visible again in both
            // outcomes.
            bmImage.setVisibility(View.INVISIBLE);
        }
        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            ImgUrl = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                // Any failure, such as a malformed URL, a network error or an undecodable stream,
                // leaves the bitmap null.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            if (result != null) {


                // Results from URLs containing that path segment are displayed but never cached.
                if (!ImgUrl.contains("A_EditGreetings_Details")) {
                    // The cache key is the image name, not the URL, so two URLs delivering the
                    // same name overwrite each other's file.
                    saveToInternalStorage(result, "Temp_Folder", this.ImageName, mContext);
                }
                bmImage.setVisibility(View.VISIBLE);
                bmImage.setImageBitmap(result);
            } else {
                // Nothing is saved on failure, so the next bind of this item finds no cached file
                // and downloads again.
                bmImage.setVisibility(View.VISIBLE);
                bmImage.setImageBitmap(XX.imageNotFound);
            }

        }
    }


}
