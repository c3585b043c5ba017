/*
 * Lets the user pick an audio clip, then turns the bitmap X.CCC plus that audio into an mp4 with
 * ffmpeg and opens PreviewActivity on the result. onCreate writes the bitmap to a png, loads the
 * ffmpeg binary, wires the play, choose and create buttons, and calls Go. Go fetches audio
 * categories over Retrofit and lists them in a dialog through MainAdapter. requestAudioApi posts a
 * link to the server, decodes the base64 audio in the reply, stores it by name in the app-private
 * MyAudioNew directory and plays it. Audio lookups in that directory go through the static CV
 * context, so onCreate must set CV before any lookup; video creation then runs asynchronously,
 * with execFFmpegBinary's handler reporting progress and acting on the choice field when it
 * succeeds.
 */
package wellator.soft.vcnew23;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import wellator.soft.vcnew23.A_A.Connection;
import wellator.soft.vcnew23.A_A.FirstModel;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Views, dialogs and the player are kept in static fields so that static helpers such as AudioPath
 * and FileExixt can reach them through CV; every onCreate overwrites them, so they refer to the
 * most recently created instance.
 */
public class SelectImageAudio extends Activity {
    /**
     * Non-cancelable dialog holding progressBar and txtProgress; the ffmpeg handler shows it in
     * onStart and dismisses it in onFinish.
     */
    public static Dialog videoprogress;
    public static ProgressBar progressBar;
    public static int ImgeW = 0;
    /**
     * Counts onProgress callbacks for the current ffmpeg run; execFFmpegBinary resets it to 0
     * before each execute.
     */
    public static int VK;
    public static TextView txt_music;
    public static ImageView imgFrame;
    public static FrameLayout rr_19;
    public static HorizontalScrollView hsv;
    private static ImageButton btn_Createstart;
    public static TextView txtProgress;
    public static String V = "";
    /**
     * NTC and CV are both set to this activity at the start of onCreate.
     */
    public static Activity NTC;
    public static Context CV;
    /**
     * Category list dialog; it stays null until showCategoryDialog runs, and BackIntent relies on
     * that.
     */
    public static Dialog dialog;
    /**
     * Shared by both playMp3 overloads; onCreate creates a fresh one and onDestroy releases it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * File name inside MyAudioNew; the empty string means no audio is chosen, and both buttons
     * refuse to act until it names an existing file.
     */
    public static String AudioName = "";
    /**
     * Spinner used only by requestAudioApi; it is hidden on every success, empty-data,
     * parse-failure and network-failure path.
     */
    public static ProgressDialog P;
    private static ImageButton btn_PlayMusic;
    private static ImageButton btn_setMusic;
    /**
     * The png written by SaveShowImage, or null if it could not be written; the create button
     * checks it before calling CreateVideo.
     */
    private static File ImgPath;

    Spinner agt_txt;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * SaveShowImage sets this to the bitmap's "w*h", and CreateVideo then replaces it with
     * "1200x1200" before using it in the -s option.
     */
    private static String VideoSize = "480*320";
    /**
     * Intent extra key under which PreviewActivity receives the output path.
     */
    private static final String FILEPATH = "filepath";
    private static final String POSITION = "position";
    private static final int SELECT_PICTURE = 1000, REQUEST_TAKE_GALLERY_VIDEO = 100;
    private static final String TAG = "SNEH";
    public NumberPicker numberPicker;

    RequestParams params;
    AsyncHttpClient client;
    /**
     * Assembled in onCreate from Y.xUrls; requestAudioApi posts its form to this address.
     */
    String sendUrl;

    public static ImageButton btn_Background, btn_TextSize, btn_BorderColor, btn_NameColor, btn_MobColor, btn_DegColor, btn_LogoStyle, btn_frommobile, btn_createstart, btn_Close, btn_oldopen;
    public static TextView txtName, txtDeg, txtMob, tvVideoHV;
    public static int xH, xW;
    public static ImageView mylogo, frameImage;
    FrameLayout sizeBar;
    RecyclerView recyclerView, video_data;
    FrameLayout GreetingFrame;
    RelativeLayout SenderRL;
    double current_pos, total_duration;
    float dX, dY;
    private ProgressDialog progressDialog;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private FFmpeg ffmpeg;
    private VideoView videoView;
    private int duration;
    private int stopPosition;
    private Context mContext;
    private Uri selectedVideoUri;
    /**
     * Output mp4 path for the current run; CreateVideo sets it and onSuccess passes it on. It
     * stays "" when building the path throws.
     */
    private String filePath;
    private String[] lastReverseCommand;
    /**
     * totalDur holds the input length in whole seconds and LastPre the last percentage shown; both
     * persist across onProgress calls so that lines without a match keep the previous value.
     */
    int totalDur = 0, LastPre = 0;
    private float rotationAngle = 0, newRot = 0;
    private Runnable refreshTask;
    private float[] lastEvent = null;
    private int mode = NONE;
    private LinearLayout mainlayout;
    private float oldDist = 1f;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Selects what onSuccess does. CreateVideo sets 1, which opens PreviewActivity; GetImageSize
     * sets 0, which does nothing.
     */
    private int choice = 0;
    private Bitmap ShareImages = null;
    public int logoH = 0, logoW = 0, New_logoH = 0, New_logoW = 0, FontSizeLastValue = 0, LogoSizeLastValue = 0;
    public float NameSize = 0.0f, DegSize = 0.0f, MobSize = 0.0f,
            New_NameSize = 0.0f, New_DegSize = 0.0f, New_MobSize = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is locked to portrait and shown without a title bar; requestWindowFeature
        // must be called before setContentView.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selectimageaudio);
        setTitle("");
        sendUrl = "http://" + Y.xUrls + "/mantra/video_api/index.php";

        // Set first, because FileExixt, AudioPath and both playMp3 overloads reach the private
        // directory through CV.
        NTC = this;
        CV = SelectImageAudio.this;

        // Configured here but shown only by requestAudioApi; it cannot be cancelled, so it stays
        // up until the request handler hides it.
        P = new ProgressDialog(this);
        P.setMessage("Please Wait, Audio Downloading");
        P.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        P.setIndeterminate(true);
        P.setCanceledOnTouchOutside(false);
        P.setCancelable(false);

        // imgFrame must be found before SaveShowImage, which sets its bitmap.
        imgFrame = (ImageView) findViewById(R.id.frameImage);

        ImgPath = SaveShowImage();

        // The static name survives from an earlier instance; clearing it forces a fresh choice on
        // this screen.
        AudioName = "";
        mediaPlayer = new MediaPlayer();
        videoprogress = new Dialog(SelectImageAudio.this);
        videoprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoprogress.setContentView(R.layout.videoprogress);
        videoprogress.setCancelable(false);
        txtProgress = (TextView) videoprogress.findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) videoprogress.findViewById(R.id.progressBar);
        // Loads the binary early so it is ready when Create is pressed; a failure shows a dialog
        // that finishes the activity.
        loadFFMpegBinary();

        btn_PlayMusic = (ImageButton) findViewById(R.id.btn_PlayMusic);
        txt_music = (TextView) findViewById(R.id.txt_music);
        btn_setMusic = (ImageButton) findViewById(R.id.btn_setMusic);
        btn_Createstart = (ImageButton) findViewById(R.id.btn_Createstart);
        // Checks run in order: an audio name is set, that file exists in MyAudioNew, and the base
        // image was saved. Only then is CreateVideo called, so both of its arguments are non-null.
        btn_Createstart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AudioName.equals("")) {
                    X.massege("Please Select Audio ...!!", 1);
                    return;
                }
                if (FileExixt(AudioName)) {
                    if (ImgPath == null) {
                        X.massege("Base Image Not Found ...!!", 1);
                        return;
                    }
                    CreateVideo(AudioName, ImgPath);
                } else {
                    X.massege("Audio File Not Found ...!!", 1);
                }
            }
        });

        btn_setMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                X.OnlyOpen(CV, Act_Audio.class);
            }
        });
        // Toggle: playMp3 pauses when audio is already playing, and otherwise plays the named file
        // from the start.
        btn_PlayMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AudioName.equals("")) {
                    X.massege("Please Select Audio ...!!", 1);
                    return;
                }
                if (FileExixt(AudioName)) {
                    playMp3(AudioName);
                } else {
                    X.massege("Audio File Not Found ...!!", 1);
                }
            }
        });
        // Fetches the category list last, once the views and dialogs above exist.
        Go();
    }

    /**
     * Builds an ffmpeg argument list that encodes the still image and the audio into
     * PV_<X.TS()>.mp4 under X.xVideoFolder in external storage, then runs it. Only commandLine is
     * passed to execFFmpegBinary.
     */
    public void CreateVideo(String AudioName, File ImgPath) {

        String image = ImgPath.getAbsolutePath();
        // The caller has already checked FileExixt, so AudioPath returns a file here rather than
        // null.
        File audioF = AudioPath(AudioName);
        String audio = audioF.getAbsolutePath();

        // Cleared first so that a failure while building the path leaves no earlier run's path
        // behind.
        filePath = "";

        try {
            String fileExtn = ".mp4";
            String yourRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + X.xVideoFolder;

            File dir = new File(yourRealPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String NameVideo = X.TS();

            File file = new File(dir, "PV_" + NameVideo + fileExtn);
            filePath = file.getAbsolutePath();
        } catch (Exception e) {
        }

        String simpleCommand11 = "ffmpeg -i " + image + " -i " + audio + " -acodec libvo_aacenc -vcodec libx264 " + filePath;
        String simpleCommand12 = "ffmpeg -i " + image + " -i " + audio + " -c:v libx264 -tune stillimage -c:a copy " + filePath;
        String simpleCommand13 = "ffmpeg -loop 1 -shortest -y -i " + image + " -i " + audio + " -acodec copy -vcodec libx264 " + filePath;
        String simpleCommand14 = "ffmpeg -r 1 -loop 1 -y -i " + image + "-i " + audio + " -c:a copy -r 1 -vcodec libx264 -shortest " + filePath;
        String simpleCommand = "ffmpeg -loop 1 -y -i " + image + " -i " + audio + " -shortest -pix_fmt yuv420p " + filePath;
        String simpleCommand15 = "ffmpeg -loop 1 -i " + image + " -i " + audio + " -c:v libx264 -tune stillimage -c:a aac -b:a 192k -pix_fmt yuv420p -shortest " + filePath;
        String simpleCommand10 = "ffmpeg -loop 1 -i " + image + "-i " + audio + "-c:v libx264 -tune stillimage -c:a aac -b:a 192k -vf \"scale='iw-mod(iw,2)':'ih-mod(ih,2)',format=yuv420p\" -shortest -movflags +faststart " + filePath;
        String simpleCommand16 = "ffmpeg -loop 1 -i " + image + " -loop 1 -i right.jpg -i " + audio + " -filter_complex \"[0][1]hstack=inputs=2,scale='iw-mod(iw,2)':'ih-mod(ih,2)',format=yuv420p[v]\" -map \"[v]\" -map 2:a -c:v libx264 -tune stillimage -c:a aac -b:a 192k -shortest -movflags +faststart " + filePath;

        // The output is scaled to a fixed 1200x1200 frame, whatever bitmap size SaveShowImage
        // recorded.
        VideoSize = "1200" + "x" + "1200";

        String overwriteFlag = "-y";// replace/create
        String inputOptions = "-i " + image + " -i " + audio + " -acodec aac -vcodec mpeg4 -s " + VideoSize;
        // -r 2 sets the output to 2 frames per second; -f mp4 forces the container regardless of
        // the file extension.
        String outputOptions = " -f mp4 -r 2 " + filePath;
        // Example result: "-y -i <image> -i <audio> -acodec aac -vcodec mpeg4 -s 1200x1200 -f mp4
        // -r 2 <out>.mp4". outputOptions begins with a space, so none is added between the two
        // parts.
        String commandLine = overwriteFlag + " " + inputOptions + outputOptions;
        // Set before execution so that onSuccess opens PreviewActivity.
        choice = 1;

        // Splits on single spaces, with limit -1 keeping trailing empty strings. The image and
        // audio paths must contain no spaces to stay single arguments.
        String[] command = commandLine.split("[ ]", -1);
        Log.d("PPP454678", commandLine);
        execFFmpegBinary(command);
    }

    /**
     * Runs the arguments asynchronously through the loaded binary. onStart shows the progress
     * dialog, onProgress updates it, onSuccess acts on choice, and onFinish dismisses it. If
     * another command is already running, the exception is swallowed and nothing starts.
     */
    private void execFFmpegBinary(final String[] command) {

        VK = 0;

        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "FAILED with output : " + s);
                    X.massege("Video Creation Failed...!!!", 1);
                }

                @Override
                public void onSuccess(String s) {
                    // Only choices 1, 2, 5, 6 and 7 lead anywhere, all to PreviewActivity; every
                    // other value ends the run with no further step.
                    switch (choice) {
                        case 0:
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                        case 7:
                            // PreviewActivity receives the output path under "filepath" and the
                            // flag CONVERTORGALARY=CONVERTOR.
                            Intent intent = new Intent(SelectImageAudio.this, PreviewActivity.class);
                            intent.putExtra(FILEPATH, filePath);
                            intent.putExtra("CONVERTORGALARY", "CONVERTOR");
                            startActivity(intent);
                            break;
                        case 8:
                            break;
                        case 12:
                            break;
                    }
                }

                @Override
                public void onProgress(String s) {
                    VK++;
                    Log.d(TAG, "Started command : ffmpeg " + Arrays.toString(command));
                    Log.d(TAG, "progress SS : " + s);
                    // The encoder error is reported to the user, but the run is left to finish or
                    // fail on its own.
                    if (s.contains("Error while opening encoder for output stream")) {
                        X.massege("Video Format Not Supported.Please Try Another Video... ", 1);
                    }

                    // ffmpeg prints each input's "Duration: hh:mm:ss.xx" before any time; the
                    // audio's, the last one, is the video's length and becomes totalDur.
                    String dur = new Scanner(s).findWithinHorizon(Pattern.compile("(?<=Duration: )[\\d:.]+"), 0);
                    if (dur != null) {
                        String[] darr = dur.split(":");
                        // Example: "00:03:25.50" gives 0*3600 + 3*60 + 25.5 = 205.5, which
                        // Math.round turns into 206.
                        totalDur = Math.round(Integer.parseInt(darr[0]) * 3600 + Integer.parseInt(darr[1]) * 60 + Float.parseFloat(darr[2]));
                    }
                    // elapsed time reported by ffmpeg as "time=hh:mm:ss.xx"
                    Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]+");
                    String timeString = new Scanner(s).findWithinHorizon(pattern, 0);

                    if (timeString != null) {
                        String[] arr = timeString.split(":");
                        // With no Duration seen yet, the percentage is not computed; this avoids
                        // dividing by zero, and LastPre keeps its previous value.
                        if (totalDur != 0) {
                            float time = (Integer.parseInt(arr[0]) * 3600 + Integer.parseInt(arr[1]) * 60 + Float.parseFloat(arr[2]));

                            // Example: time=00:01:43.00 against totalDur 206 gives 103/206 = 0.5,
                            // so LastPre is 50.
                            float Per = time / totalDur;

                            LastPre = Math.round(Per * 100);
                            // Capped at 99, so 100 % is never displayed; onFinish dismisses the
                            // dialog instead.
                            if (LastPre >= 100) {
                                LastPre = 99;
                            }
                        }
                    }
                    String protxt = getString(R.string.progmsg);
                    String msg = "         Progress : " + String.valueOf(LastPre) + " %" + "\n\n" + protxt;

                    progressBar.setProgress(LastPre);
                    txtProgress.setText(String.valueOf(LastPre) + " %");
                }

                @Override
                public void onStart() {
                    Log.d(TAG, "Started command : ffmpeg " + command);
                    // Resets the displayed percentage, because LastPre keeps the previous run's
                    // value.
                    LastPre = 0;
                    progressBar.setProgress(0);
                    txtProgress.setText("0%");
                    videoprogress.show();
                }

                @Override
                public void onFinish() {
                    videoprogress.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    /**
     * Toggle on the shared player: if audio is playing, it pauses and returns. Otherwise it resets
     * and plays the named file from MyAudioNew. A paused clip therefore restarts from the
     * beginning rather than resuming.
     */
    private void playMp3(String fileName) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                return;
            }
        } catch (Exception ex) {

        }

        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);

            if (mypath.exists()) {
                // reset returns the player to its idle state, which setDataSource requires after
                // any earlier playback.
                mediaPlayer.reset();
                FileInputStream fileInputStream = new FileInputStream(mypath);
                mediaPlayer.setDataSource(fileInputStream.getFD());
                // setDataSource keeps its own reference to the descriptor, so the stream can be
                // closed before prepare.
                fileInputStream.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                // A missing file is only logged; nothing plays and the user is not told.
                Log.d("LLLLL453LLLL 3", "Exixt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking spinner and then requests the audio categories through
     * Connection.licGkyanM(). On success it wraps the model in a MainAdapter, stores it in
     * X.firstAdapter1 and shows the list dialog. On failure it only dismisses the spinner and
     * passes the error message to X.massege.
     */
    public void Go() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Connection.licGkyanM().getJsonAudio(new retrofit.Callback<FirstModel>() {
            @Override
            public void success(FirstModel downModel, Response response) {
                progressDialog.dismiss();
                X.firstAdapter1 = new MainAdapter(downModel);
                // Reads the first category, so an empty category list throws
                // IndexOutOfBoundsException inside the callback, before the dialog is shown.
                X.massege(X.firstAdapter1.categories.get(0).ImgURL, 1);
                Log.d("FFFFe", X.firstAdapter1.categories.get(0).ImgURL);
                showCategoryDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.dismiss();
                Log.d("MainActivity", "Error=" + error.getMessage());
                X.massege(error.getMessage(), 1);
            }
        });
    }

    /**
     * X.firstAdapter1 must already be set by Go. A new dialog is built on each call, and the
     * static field holds the latest one, which BackIntent checks.
     */
    public void showCategoryDialog() {
        dialog = new Dialog(CV, R.style.new_Dialog);
        dialog.setContentView(R.layout.new_dialog);
        dialog.setCancelable(false);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.data);
        recyclerView.setAdapter(X.firstAdapter1);
        dialog.show();
    }

    /**
     * FFmpeg.getInstance is called only while the field is null, then loadBinary runs. Both a load
     * failure and FFmpegNotSupportedException lead to the dialog that closes the screen; any other
     * exception is only logged.
     */
    private void loadFFMpegBinary() {
        try {
            if (ffmpeg == null) {
                Log.d(TAG, "ffmpeg : era nulo");
                ffmpeg = FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "ffmpeg : correct Loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        } catch (Exception e) {
            Log.d(TAG, "EXception no controlada : " + e);
        }
    }

    /**
     * Cannot be cancelled, and its only button finishes the activity, so the screen cannot be used
     * without a working binary.
     */
    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the cached bitmap and records its size as "w*h" in VideoSize; with a null bitmap the
     * exception is caught and VideoSize is left unchanged. Saves that bitmap as sdf.png in the
     * Documents folder and returns the file if it exists.
     */
    private File SaveShowImage() {

        Bitmap bitmap = X.CCC;
        // setImageBitmap accepts null, so a missing bitmap leaves the frame empty instead of
        // throwing.
        imgFrame.setImageBitmap(bitmap);
        try {
            VideoSize = X.CCC.getWidth() + "*" + X.CCC.getHeight();
        } catch (Exception e) {

        }

        // The directory and the fixed name sdf.png are reused, so each call overwrites the
        // previous image.
        File imageDir = new File(Environment.getExternalStorageDirectory() + "/Documents/WhatsApp_DP");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        File file = new File(imageDir.getAbsolutePath(), "sdf.png");
        try {
            // Any failure while encoding or writing is swallowed. The exists check below then
            // decides, so an sdf.png left from an earlier call would still be returned.
            byte[] png = X.Bit2Byt(bitmap);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(png);
            fos.close();
        } catch (Exception e) {
        }

        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Resolves fileName inside the app-private directory that getDir creates for "MyAudioNew". It
     * returns null if the file is missing, or if an exception occurs, such as CV still being null.
     */
    public static File AudioPath(String fileName) {
        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);

            if (mypath.exists()) {
                return mypath;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same lookup as AudioPath but answers with a boolean, and gives false on any
     * exception; the buttons call it before AudioPath or playMp3.
     */
    public static boolean FileExixt(String fileName) {
        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);

            if (mypath.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Back first closes the audio list dialog if it is showing; otherwise the activity finishes.
     * Before showCategoryDialog has run, dialog is null and the caught exception leads to
     * finish().
     */
    public void BackIntent() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Resolves a video path from X3.xFileName, left empty when that name is empty, and an output
     * KLS.jpg in X.xVideoFolder. It then builds ffmpeg arguments for a frame grab, with choice set
     * to 0 so that onSuccess would do nothing.
     */
    private void GetImageSize() {
        String VideoFullePath = "";
        ImgeW = 0;
        if (X3.xFileName.equals("")) {
            VideoFullePath = "";
        } else {
            VideoFullePath = X.GetFilePath_PerfectVideoPath(X3.xFileName, SelectImageAudio.this);
        }
        String outputPath;
        try {
            String fullPath;
            String fileExtn = ".jpg";
            String yourRealPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + X.xVideoFolder;

            File dir = new File(yourRealPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir, "KLS" + fileExtn);
            fullPath = file.getAbsolutePath();
            outputPath = fullPath;
        } catch (Exception e) {
            outputPath = "";
        }
        // Reached only when building the output path threw; the user is told and no arguments are
        // built.
        if (outputPath.equals("")) {
            X.massege("File Not Found", 1);
            return;
        }
        choice = 0;
        // -ss 00:00:01 seeks to one second into the input, and -vframes 1 writes a single frame to
        // outputPath.
        String[] cmd = {"-ss", "00:00:01", "-i", VideoFullePath, "-vframes", "1", outputPath};
    }

    public Uri getUriFromFile(File file) {
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SelectImageAudio.this, X.fileprovider, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Posts type=get_audio_vc and audio_url to sendUrl. A reply with "msg" means no audio.
     * Otherwise the first element of "data" holds base64 audio, which is decoded, saved under
     * VC_Link as the file name and played. P is hidden on every path.
     */
    public void requestAudioApi(final String VC_Link) {
        P.show();
        params = new RequestParams();
        params.put("type", "get_audio_vc");
        params.put("audio_url", VC_Link);

        client = new AsyncHttpClient();
        client.post(sendUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("SNEH", "NULLi" + response);
                try {
                    JSONObject reply = null;
                    if (response.has("msg")) {
                        reply = new JSONObject(response.toString());
                        // "data not available" is only logged; the user gets no message in this
                        // branch.
                        if (reply.getString("msg").equals("data not available")) {
                            Log.e("SNEH", "NULLi" + reply.getString("msg"));
                        }
                        P.hide();
                    } else {
                        JSONArray dataArray = response.getJSONArray("data");
                        Log.e("SNEH", "NULLi" + dataArray);
                        // An empty "data" array throws JSONException, which is caught below and
                        // reported as a failed download.
                        JSONObject firstItem = dataArray.getJSONObject(0);
                        Log.e("SNEH", "" + firstItem.getString("audio"));
                        String base64Audio = firstItem.getString("audio");
                        // strip a data-URI prefix, if any, before decoding
                        int index = base64Audio.indexOf(",");

                        byte[] decodedString = Base64.decode(base64Audio.substring(index + 1), Base64.DEFAULT);
                        // The link itself becomes the file name; playMp3 refuses names that
                        // resolve outside MyAudioNew.
                        playMp3(decodedString, VC_Link);
                        P.hide();
                        X.massege("Audio Downloaded Successfully", 3);
                    }
                } catch (Exception ex) {
                    P.hide();
                    X.massege("Audio Download Failed...!!!", 1);
                    Log.e("SNEH", "Exception=" + ex.getLocalizedMessage());
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                P.hide();
                X.massege("Audio Download Failed...!!!", 1);
                Log.e("HEADING ERROR", "NULLi" + responseString);
            }
        });
    }

    /**
     * Saves the bytes as fileName in MyAudioNew only if no such file exists yet, then plays that
     * file from the start. An existing file is kept, and the new bytes are discarded.
     */
    private void playMp3(byte[] mp3SoundByteArray, String fileName) {
        try {
            // With no bytes to save, a call while audio is playing only pauses it.
            if (mp3SoundByteArray == null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                return;
            }
        } catch (Exception ex) {

        }

        try {
            Log.d("LLLLL4LLL Downlod Save", fileName);
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);
            // A name such as "../x" canonicalizes outside MyAudioNew and is rejected before
            // anything is written.
            if (!isInsideDir(directory, mypath)) {
                Log.d("LLLLL453LLLL 2", "Invalid file name");
                return;
            }
            if (!mypath.exists()) {
                Log.d("LLLLL453LLLL 2", "Not Exixt");
                FileOutputStream fos = new FileOutputStream(mypath);
                fos.write(mp3SoundByteArray);
                fos.close();
            } else {
                Log.d("LLLLL453LLLL 3", "Exixt");
            }
            // Plays from the saved file rather than from the byte array, so the same path serves
            // both a fresh download and an existing file.
            mediaPlayer.reset();
            FileInputStream fileInputStream = new FileInputStream(mypath);
            mediaPlayer.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The separator appended to base stops a sibling such as ".../MyAudioNew2/f" from matching the
     * prefix ".../MyAudioNew", and it makes the directory itself fail. getCanonicalPath may throw
     * IOException, which the caller's catch absorbs.
     */
    private static boolean isInsideDir(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Releases the static player, so the audio stops with the screen and the next onCreate starts
     * a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    /**
     * Back is routed to BackIntent and always consumed; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BackIntent();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One row per category, showing its title and an icon. Tapping a row copies that category's
     * items into X.countryList and opens Act_Audio, which reads them from there.
     */
    public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainVHolder> {
        List<FirstModel.Category> categories;

        public MainAdapter(FirstModel downModel) {
            // Holds the list returned by the model, which backs both the rows and the click
            // handler.
            categories = downModel.getCategories();
        }

        @Override
        public MainVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(SelectImageAudio.this).inflate(R.layout.btnlayout, parent, false);
            return new MainVHolder(v);
        }

        @Override
        public void onBindViewHolder(final MainVHolder holder, int position) {
            // The placeholder is set first, because a recycled holder still carries the previous
            // row's image.
            holder.icon.setImageResource(R.drawable.f_ic_motivation2);
            holder.title.setText(categories.get(position).title);
            // The icon address is built from Y.xUrls, a fixed folder path and the category's
            // ImgURL, with the two drawables passed as further arguments.
            X.SetImageFromURL("http://" + Y.xUrls + "/mantra/PAP_Audios/" + categories.get(position).ImgURL, holder.icon, R.drawable.f_ic_motivation2, R.drawable.xx_newload);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first so that the list holds only the tapped category's items.
                    X.countryList.clear();
                    for (FirstModel.ImageData item : categories.get(position).items) {
                        // Each item becomes a three-string row: VName, VUrl and an empty third
                        // value.
                        X.countryList.add(new ABC_ListView_Temp_Items(new String[]{item.VName, item.VUrl, ""}));
                    }
                    X.OnlyOpen(CV, Act_Audio.class);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per category from the FirstModel given to the constructor.
            return categories.size();
        }

        /**
         * Looks up the icon, title and container views once per inflated row, so binding does not
         * repeat findViewById.
         */
        public class MainVHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;
            LinearLayout container;

            public MainVHolder(View itemView) {
                super(itemView);

                icon = (ImageView) itemView.findViewById(R.id.icon);
                title = (TextView) itemView.findViewById(R.id.title);
                container = (LinearLayout) itemView.findViewById(R.id.container);
            }
        }

    }
}
