/*
 * Runs a two-pass FFmpeg job that stacks a footer image under a video, then opens a preview of the
 * result. onCreate reads the command array, the footer bitmap and the total duration in seconds
 * from the launching Intent. Once both runtime permissions are held, goAhead loads the FFmpeg
 * binary, builds the progress dialog and runs the supplied command with its slot 6 pointed at
 * KLS.jpg. The first onFinish reads that image's width into xW, deletes it and starts the second
 * pass, which scales the footer to that width and vstacks it under the input video into a new mp4.
 * Static fields carry state between these callbacks: choice and ImgeW tell the passes apart, and
 * filePath holds the final output for the preview.
 */
package wellator.soft.vcnew23;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;
import java.util.regex.Pattern;

public class VideoActivityWW extends Activity {
    private FFmpeg ffmpeg;
    private Uri selectedVideoUri;
    /**
     * Holds the command from the launching Intent. goAhead reads index 3 as the source video and
     * overwrites index 6 with the KLS.jpg path, so callers must build the array with those slots.
     */
    public static String[] complexCommand;
    /**
     * Is 0 during the first pass and 11 during the second; only 11 makes onSuccess open
     * PreviewActivity.
     */
    public static int choice;
    public static Dialog videoprogress;
    public static String IP = "";
    public static String VP = "";
    /**
     * Holds the last computed percent, kept between callbacks so that output lines without a time=
     * field redraw the previous value.
     */
    int LastPre = 0;
    public static ProgressBar progressBar;
    public static TextView txtProgress;
    public static Context CV;
    public static String filePath = "";
    public static Bitmap FooterImg;
    /**
     * Holds the width read from KLS.jpg after the first pass; 0 means that pass has not yet been
     * measured, which is how onFinish tells the passes apart.
     */
    public static int ImgeW = 0;
    public static String TotalDur;
    /**
     * Holds the target width in pixels for the scaled footer, copied from ImgeW.
     */
    public static int xW = 0;
    public static int xH = 0;
    /**
     * Counts progress callbacks for the current command and is reset at each execFFmpegBinary
     * call.
     */
    public static int VK = 0;
    public static ImageView splashscreen;
    /**
     * Order matters, because the checks and the result handler refer to these entries by index 0
     * and 1.
     */
    String permission[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS

    };
    final int storage_Code = 1;
    /**
     * Holds the video length in whole seconds, parsed from the totalDur extra; 0 turns off the
     * percent calculation.
     */
    int totalDur = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hello_world);
        X.context = this;
        splashscreen = (ImageView) findViewById(R.id.splashscreen);
        try {
            Intent intent = getIntent();
            complexCommand = intent.getStringArrayExtra("complexCommand");
            FooterImg = X.StringToBitMap(intent.getStringExtra("FooterImg"));
            TotalDur = intent.getStringExtra("totalDur");
        } catch (Exception ex) {
            Log.d("PPPLLL", ex.getMessage());
        }
        // Without a footer bitmap nothing runs. Below Build.VERSION_CODES.M permissions are
        // granted at install time, so goAhead runs at once.
        if (FooterImg != null) {
            splashscreen.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                goAhead();
            } else {
                if (checkSelfPermission(permission[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permission[1]) == PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(permission[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permission[1]) == PackageManager.PERMISSION_GRANTED) {
                        goAhead();
                    } else {
                        requestPermissions(permission, storage_Code);
                    }
                } else {
                    requestPermissions(permission, storage_Code);
                }
            }
        } else {
            X.massege("Video Not Found..", 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case storage_Code: {
                // Both entries must be granted, in the same order as the permission array; a
                // partial grant counts as a denial.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    goAhead();
                } else {
                    X.massege("Allow Permission For Running...", 5);
                    // Asked again only after a denial the system still shows a request for: an empty
                    // result is a cancelled request, and after "don't ask again" the system denies at
                    // once, so asking again would loop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0 && (shouldShowRequestPermissionRationale(permission[0]) || shouldShowRequestPermissionRationale(permission[1]))) {
                        requestPermissions(permission, storage_Code);
                    }
                }
                break;
            }

        }
    }

    /**
     * Resets choice and ImgeW so that each run begins at the first pass.
     */
    public void goAhead() {
        X.GetAppID("PS");
        loadFFMpegBinary();
        CV = VideoActivityWW.this;
        choice = 0;
        ImgeW = 0;
        videoprogress = new Dialog(CV);
        videoprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoprogress.setContentView(R.layout.videoprogress);
        videoprogress.setCancelable(false);
        txtProgress = (TextView) videoprogress.findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) videoprogress.findViewById(R.id.progressBar);
        String path = "";
        try {
            // KLS.jpg sits in the video folder; onFinish rebuilds the same path to read the file
            // back.
            String folderPath = X.getExternalPath(VideoActivityWW.this) + "/" + X.xVideoFolder;
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File mPath = new File(folder, "KLS.jpg");
            path = mPath.getAbsolutePath();
        } catch (Exception ex) {

        }
        if (FooterImg != null) {
            // TotalDur must hold a whole number of seconds as text for Integer.valueOf to parse
            // it.
            totalDur = Integer.valueOf(TotalDur);
            VP = complexCommand[3];
            complexCommand[6] = path;
            Log.d("DDDD333", complexCommand[6]);
            execFFmpegBinary(complexCommand);
        } else {
            X.massege("Video Not Found...2", 4);
            VideoActivityWW.this.finish();
        }
    }

    // Load Binary
    private void loadFFMpegBinary() {
        try {
            if (ffmpeg == null) {
                Log.d("ContentValues 1", "ffmpeg : era nulo");
                ffmpeg = FFmpeg.getInstance(this);
            }
            // loadBinary reports through callbacks. A failure there, like the unsupported-device
            // exception caught below, shows a dialog whose OK button finishes the activity.
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }

                @Override
                public void onSuccess() {
                    Log.d("ContentValues 2", "ffmpeg : correct Loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        } catch (Exception e) {
            Log.d("ContentValues 3", "EXception no controlada : " + e);
        }
    }

    private void showUnsupportedExceptionDialog() {

        new AlertDialog.Builder(VideoActivityWW.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoActivityWW.this.finish();
                    }
                })
                .create()
                .show();

    }

    public void execFFmpegBinary2(String cmd[]) {

    }

    /**
     * Both passes use this method; the handler's onFinish reads ImgeW to decide whether to start
     * the second pass or close the dialog.
     */
    private void execFFmpegBinary(final String[] command) {
        VK = 0;
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.d("ContentValues 5", "FAILED with output : " + s);
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("ContentValues 6", "SUCCESS with output : " + s);
                    // Only the second pass sets choice to 11, so the preview opens only once the
                    // stacked video has been written.
                    if (choice == 11) {
                        Intent preview = new Intent(VideoActivityWW.this, PreviewActivity.class);
                        preview.putExtra("filepath", filePath);
                        preview.putExtra("CONVERTORGALARY", "CONVERTOR");
                        startActivity(preview);
                    }
                }

                @Override
                public void onProgress(String s) {
                    VK++;
                    Log.d("ContentValues 7", "Started command : ffmpeg " + Arrays.toString(command));
                    Log.d("ContentValues 8", "progress SS : " + s);

                    if (s.contains("Error while opening encoder for output stream")) {
                        X.massege("Video Format Not Supported.Please Try Another Video... ", 5);
                    }

                    Scanner scanner = new Scanner(s);
                    // The lookbehind captures the run of digits, colons and dots after "time=",
                    // such as "00:01:30.50" from an FFmpeg status line.
                    String duration = scanner.findWithinHorizon(Pattern.compile("(?<=time=)[\\d:.]*"), 0);
                    if (duration != null) {
                        String[] hms = duration.split(":");
                        // With totalDur 181, "00:01:30.50" gives (0*3600 + 1*60 + 30.5) / 181 *
                        // 100 = 50. The float seconds make this a float division, and the result
                        // is capped at 99 so the bar never reads 100 while the work continues.
                        if (totalDur != 0) {
                            LastPre = Math.round(((Integer.parseInt(hms[0])) * 3600 + (Integer.parseInt(hms[1])) * 60 + (Float.parseFloat(hms[2]))) / totalDur * 100);
                            if (LastPre >= 100) {
                                LastPre = 99;
                            }
                        }
                    }
                    String remaining = "";
                    remaining = "         Progress : " + String.valueOf(LastPre) + " %\n\n" + getString(R.string.progmsg);
                    progressBar.setProgress(LastPre);
                    txtProgress.setText(String.valueOf(LastPre) + " %");
                }

                // Runs before each pass, so the bar restarts at 0 and the same dialog is shown for
                // both passes.
                @Override
                public void onStart() {
                    Log.d("ContentValues 9", "Started command : ffmpeg " + command);
                    LastPre = 0;
                    progressBar.setProgress(0);
                    txtProgress.setText("0%");
                    videoprogress.show();
                }

                @Override
                public void onFinish() {
                    Log.d("ContentValues 10", "Finished command : ffmpeg " + command);
                    // ImgeW is nonzero only after the first pass has set it, so the second pass
                    // lands in the else branch and just closes the dialog.
                    if (ImgeW == 0) {
                        try {
                            File folder = new File(X.getExternalPath(VideoActivityWW.this) + "/" + X.xVideoFolder);
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            File mPath = new File(folder, "KLS.jpg");
                            // Reads only the image header; a width of 0 skips the second pass.
                            ImgeW = getImageWidth(mPath);
                            if (ImgeW != 0) {

                                xW = ImgeW;
                                Log.d("DDDDe", String.valueOf(xW));
                                // Delete the temporary KLS.jpg
                                if (mPath.exists()) {
                                    mPath.delete();
                                }
                                // Set before starting the second pass so that its onSuccess opens
                                // the preview.
                                choice = 11;
                                executeSetImageOnVideo("2");
                            }
                        } catch (Exception ex) {
                            videoprogress.dismiss();
                            X.massege("Video Not Created. Please Try Another Video...", 5);
                        }
                    } else {
                        videoprogress.dismiss();
                    }
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // do nothing for now
        }
    }

    /**
     * q is the divisor in FFmpeg's scale=W:-q, which keeps the footer's aspect ratio and rounds
     * its height to a multiple of q; "2" gives an even height. vstack needs both inputs to be
     * equally wide.
     */
    private void executeSetImageOnVideo(String q) {
        String videoPath = VP;
        String SaveVideoPath = "";

        try {
            File folder = new File(X.getExternalPath(VideoActivityWW.this) + "/" + X.xVideoFolder);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File mPath = new File(folder, "PV_" + X.TS() + ".mp4");
            SaveVideoPath = mPath.getAbsolutePath();
            // Kept static so that the success callback can pass this path to PreviewActivity.
            filePath = SaveVideoPath;
        } catch (Exception ex) {

        }

        // Writes the footer, sized to xW, as MyLogo.jpg and returns that path, which becomes the
        // second FFmpeg input below.
        String logo = captureImageShow();
        // Stack the footer image, scaled to the video width, below the video
        execFFmpegBinary(new String[]{"-y", "-i", videoPath, "-i", logo, "-filter_complex", "[1:v]scale=" + xW + ":-" + q + "[bottom];[0:v][bottom]vstack", filePath});
    }

    @SuppressLint("NewApi")
    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /// Data Column.

    private String getDataColumn(Context context, Uri uri, String selection,
                                 String[] selectionArgs) {
        // Returns the "_data" column of the first matching row, or null when the cursor is null or
        // empty. The finally block closes the cursor on every path.
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    // ExternalStorageProvider
    @SuppressLint("NewApi")
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    @SuppressLint("NewApi")
    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    /**
     * inJustDecodeBounds makes decodeFile fill only the size fields without allocating pixels.
     */
    private int getImageWidth(File imageFile) {
        try {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();

            bmpFactoryOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmpFactoryOptions);

            return bmpFactoryOptions.outWidth;
        } catch (Exception ex) {
            return 0;
        }
    }

    private String captureImageShow() {


        Calendar cal = Calendar.getInstance();

        Bitmap bmp = VideoActivityWW.FooterImg;
        // The height keeps the bitmap's aspect ratio: a 400x100 footer with xW 720 has a ratio of
        // 4.0 and becomes 720x180.
        Bitmap scaledFooter = Bitmap.createScaledBitmap(bmp, VideoActivityWW.xW, (int) Math.round(VideoActivityWW.xW / ((double) bmp.getWidth() / bmp.getHeight())), false);
        String imageFileName = "";
        try {
            File folder = new File(X.getExternalPath(VideoActivityWW.this) + "/PerfectPresntation");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File mPath = new File(folder, "MyLogo.jpg");
            imageFileName = mPath.getAbsolutePath();
            if (mPath.exists()) {
                mPath.delete();
            }
            // The old file was deleted above, so the JPEG at quality 100 is written fresh;
            // setReadable(true, false) below grants read access to every user, not only the owner.
            FileOutputStream out = new FileOutputStream(mPath);
            scaledFooter.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            mPath.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return imageFileName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back ends the whole app process at once instead of the default activity finish,
                // and returns true to mark the key as handled.
                Process.killProcess(Process.myPid());
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
