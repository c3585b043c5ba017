/*
 * Builds an MP4 from a single still image and a chosen audio file with an ffmpeg wrapper, on a
 * portrait screen that also lists audio categories fetched over the network. onCreate wires the
 * screen, looks up the base image, loads the ffmpeg binary and calls Go, whose callback fills the
 * category dialog; tapping a category refills X.countryList and passes Act_Audio to X.OnlyOpen.
 * The create button checks AudioName and the base image, then CreateVideo builds the command and
 * execFFmpegBinary runs it, turning ffmpeg's log lines into a percentage on a non-cancelable
 * dialog and opening PreviewActivity on success. Static fields such as CV, ImgPath, AudioName and
 * mediaPlayer are shared with the static helpers and are set up by onCreate.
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
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import wellator.soft.vcnew23.A_A.Connection;
import wellator.soft.vcnew23.A_A.FirstModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectImage extends Activity {
    private static final String TAG = "SNEH";
    private static final String FILEPATH = "filepath";
    private static final String POSITION = "position";

    /**
     * Set to this activity in onCreate; the static helpers AudioPath and FileExixt reach the app
     * context through it, so they depend on onCreate having run.
     */
    public static Context CV;
    RecyclerView recyclerView;
    RecyclerView video_data;
    private int duration;
    /**
     * Base image found by SaveShowImage, or null when the file is absent; the create button
     * refuses to build a video while it is null.
     */
    private static File ImgPath;
    RelativeLayout SenderRL;
    FrameLayout GreetingFrame;
    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();
    private Context mContext;
    public static Dialog dialog;
    private FFmpeg ffmpeg;
    double total_duration;
    double current_pos;
    /**
     * Length in whole seconds parsed from ffmpeg's Duration line and used as the divisor for the
     * progress percent; while it is zero the percent is not recomputed.
     */
    int totalDur = 0;
    /**
     * Last percent shown. It is kept across log lines that carry no time= value and is capped at
     * 99.
     */
    int LastPre = 0;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 100;
    private static final int SELECT_PICTURE = 1000;
    private Uri selectedVideoUri;
    private String filePath;
    /**
     * Holds either "w*h" read from the base image or the "1200x1200" written by CreateVideo; only
     * the CreateVideo value reaches the ffmpeg -s option.
     */
    private static String VideoSize = "480*320";
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    private float rotation = 0f;
    private float newRot = 0f;
    private float[] lastEvent = null;

    float dX;
    float dY;

    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private static final int NONE = 0;
    private VideoView videoView;
    private LinearLayout mainlayout;
    public static Activity NTC;
    private int stopPosition;

    private Runnable pendingAction;

    private String[] lastReverseCommand;
    /**
     * Tells onSuccess which job ran: 1, 2, 5, 6 and 7 open the preview, and any other value, such
     * as 0, does nothing on success.
     */
    private int choice = 0;

    public static String V = "";
    // Number of progress callbacks received for the running ffmpeg command
    public static int VK;
    public static int xH;
    public static int xW;

    public static ProgressBar progressBar;
    public static TextView txtProgress, txtDeg, txtName, txtMob, tvVideoHV;
    public static Dialog videoprogress;

    public static ImageView mylogo;
    public static ImageView frameImage;
    public static HorizontalScrollView hsv;
    public static FrameLayout rr_19;
    Spinner agt_txt;

    private Bitmap ShareImages = null;
    public static TextView txt_music;
    public static ImageView imgFrame;

    public static MediaPlayer mediaPlayer;
    /**
     * Empty means no audio is chosen; otherwise it is a file name inside the private MyAudioNew
     * directory, checked with FileExixt before use.
     */
    public static String AudioName = "";


    public static ImageButton btn_Close, btn_createstart, btn_oldopen, btn_frommobile, btn_LogoStyle, btn_Background, btn_TextSize, btn_NameColor, btn_DegColor, btn_MobColor, btn_BorderColor;
    private static ImageButton btn_setMusic, btn_PlayMusic, btn_Createstart;

    public NumberPicker numberPicker;

    FrameLayout sizeBar;

    public int logoH = 0, logoW = 0;
    public float NameSize = 0, DegSize = 0, MobSize = 0;

    public int New_logoH = 0, New_logoW = 0;
    public float New_NameSize = 0, New_DegSize = 0, New_MobSize = 0;

    public int FontSizeLastValue = 0, LogoSizeLastValue = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dcd);
        setTitle("");
        NTC = this;
        // CV must be set before any handler calls FileExixt or AudioPath.
        CV = this;

        imgFrame = (ImageView) findViewById(R.id.frameImage);
        // imgFrame is assigned first because SaveShowImage shows the found image in it.
        ImgPath = SaveShowImage();
        AudioName = "";
        mediaPlayer = new MediaPlayer();


        // One dialog is reused for every ffmpeg run; it cannot be cancelled, so it stays up until
        // onFinish dismisses it.
        videoprogress = new Dialog(CV);
        videoprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoprogress.setContentView(R.layout.videoprogress);
        videoprogress.setCancelable(false);
        txtProgress = (TextView) videoprogress.findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) videoprogress.findViewById(R.id.progressBar);

        // A load failure shows a dialog whose OK button closes this activity.
        loadFFMpegBinary();

        btn_PlayMusic = (ImageButton) findViewById(R.id.btn_PlayMusic);
        txt_music = (TextView) findViewById(R.id.txt_music);
        btn_setMusic = (ImageButton) findViewById(R.id.btn_setMusic);
        btn_Createstart = (ImageButton) findViewById(R.id.btn_Createstart);

        // SET CLICK EVENT

        btn_Createstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: audio chosen, audio file present, base image present; the
                // video is built only when all three pass.
                if (AudioName.equals("")) {
                    X.massege("Please Select Audio ...!!", 1);
                } else if (FileExixt(AudioName)) {
                    if (ImgPath == null) {
                        X.massege("Base Image Not Found ...!!", 1);
                    } else {
                        CreateVideo(AudioName, ImgPath);
                    }
                } else {
                    X.massege("Audio File Not Found ...!!", 1);
                }

            }
        });

        btn_setMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                X.OnlyOpen(CV, Act_Audio.class);
            }
        });

        btn_PlayMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AudioName.equals("")) {
                    X.massege("Please Select Audio ...!!", 1);
                } else if (FileExixt(AudioName)) {
                    playMp3(AudioName);
                } else {
                    X.massege("Audio File Not Found ...!!", 1);
                }
            }
        });

        // Starts the category download at once; its success opens the category dialog over this
        // screen.
        Go();
    }


    public void CreateVideo(String AudioName, File Image) {

        String imagePath = Image.getAbsolutePath();
        String audioPath = AudioPath(AudioName).getAbsolutePath();
        // Reset so that a failure while building the path leaves an empty output path rather than
        // the previous run's path.
        filePath = "";
        try {
            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + X.xVideoFolder;
            File dir = new File(filepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String dt = X.TS();
            // The name is PV_ plus the value of X.TS(), inside the X.xVideoFolder folder under
            // external storage, which is created when missing.
            filePath = new File(dir, "PV_" + dt + ".mp4").getAbsolutePath();
        } catch (Exception e) {

        }

        String cmd = "ffmpeg -i " + imagePath + " -i " + audioPath + " -acodec libvo_aacenc -vcodec libx264 " + filePath;
        String cmd1 = "ffmpeg -i " + imagePath + " -i " + audioPath + " -c:v libx264 -tune stillimage -c:a copy " + filePath;
        String cmd2 = "ffmpeg -loop 1 -shortest -y -i " + imagePath + " -i " + audioPath + " -acodec copy -vcodec libx264 " + filePath;
        String cmd3 = "ffmpeg -r 1 -loop 1 -y -i " + imagePath + "-i " + audioPath + " -c:a copy -r 1 -vcodec libx264 -shortest " + filePath;
        String cmd4 = "ffmpeg -loop 1 -y -i " + imagePath + " -i " + audioPath + " -shortest -pix_fmt yuv420p " + filePath;
        String cmd5 = "ffmpeg -loop 1 -i " + imagePath + " -i " + audioPath + " -c:v libx264 -tune stillimage -c:a aac -b:a 192k -pix_fmt yuv420p -shortest " + filePath;
        String cmd6 = "ffmpeg -loop 1 -i " + imagePath + "-i " + audioPath + "-c:v libx264 -tune stillimage -c:a aac -b:a 192k -vf \"scale='iw-mod(iw,2)':'ih-mod(ih,2)',format=yuv420p\" -shortest -movflags +faststart " + filePath;
        String cmd7 = "ffmpeg -loop 1 -i " + imagePath + " -loop 1 -i right.jpg -i " + audioPath + " -filter_complex \"[0][1]hstack=inputs=2,scale='iw-mod(iw,2)':'ih-mod(ih,2)',format=yuv420p[v]\" -map \"[v]\" -map 2:a -c:v libx264 -tune stillimage -c:a aac -b:a 192k -shortest -movflags +faststart " + filePath;
        // Fixes the output frame size and replaces any value SaveShowImage read from the image.
        VideoSize = 1200 + "x" + 1200;
        // Only this command is passed on. It starts with -y, so an existing file is overwritten,
        // and has no program name. It encodes the image as mpeg4 video at 2 frames per second and
        // the audio as AAC, scaled to 1200x1200, into an MP4 at filePath.
        String cmd8 = "-y -i " + imagePath + " -i " + audioPath + " -acodec aac -vcodec mpeg4 -s " + VideoSize + " -f mp4 -r 2 " + filePath;

        // Splitting on single spaces gives one argument per token; the limit of -1 keeps trailing
        // empty tokens instead of dropping them.
        String[] command = cmd8.split("[ ]", -1);
        Log.d("PPP454678", cmd8);
        // Set before the run so that onSuccess knows to open the preview.
        choice = 1; // CONVERTED VIDEO CREATE
        execFFmpegBinary(command);

    }

    private void execFFmpegBinary(final String[] command) {
        // Counts progress callbacks from zero for this run.
        VK = 0;
        try {
            // onStart shows the progress dialog, onProgress receives each log line, success or
            // failure follows, and onFinish then hides the dialog.
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "FAILED with output : " + s);
                    X.massege("Video Creation Failed...!!!", 1);
                }

                @Override
                public void onSuccess(String s) {

                    // The only value set before a run in this class is 1, so a successful
                    // CreateVideo opens PreviewActivity with the output path and the CONVERTOR
                    // marker.
                    if (choice == 1 || choice == 2 || choice == 5 || choice == 6 || choice == 7) {
                        Intent intent = new Intent(SelectImage.this, PreviewActivity.class);

                        intent.putExtra(FILEPATH, filePath);
                        intent.putExtra("CONVERTORGALARY", "CONVERTOR");
                        startActivity(intent);

                    }
                }

                @Override
                public void onProgress(String s) {
                    VK = VK + 1;
                    Log.d(TAG, "Started command : ffmpeg " + Arrays.toString(command));
                    Log.d(TAG, "progress SS : " + s);
                    int progress = 0;

                    // Shows a message when ffmpeg reports that it could not open an encoder;
                    // parsing of the same line still continues below.
                    if (s.contains("Error while opening encoder for output stream")) {
                        X.massege("Video Format Not Supported.Please Try Another Video... ", 1);
                    }

                    // ffmpeg prints each input's "Duration: hh:mm:ss.xx" before any time; the
                    // audio's, the last one, is the video's length and becomes totalDur.
                    String durationOfAudio = new Scanner(s).findWithinHorizon(Pattern.compile("(?<=Duration: )[\\d:.]+"), 0);
                    if (durationOfAudio != null) {
                        String[] splittedDuration = durationOfAudio.split(":");
                        // Converts hh:mm:ss.xx to seconds and rounds: "00:01:30.50" gives 0 + 60 +
                        // 30.5 = 90.5, which rounds to 91.
                        totalDur = Math.round(Integer.parseInt(splittedDuration[0]) * 3600 + Integer.parseInt(splittedDuration[1]) * 60 + Float.parseFloat(splittedDuration[2]));
                    }
                    Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]+");
                    String timeStringOfVideo = new Scanner(s).findWithinHorizon(pattern, 0);
                    if (timeStringOfVideo != null) {
                        String[] splittedTime = timeStringOfVideo.split(":");
                        // Skipped until a duration is known, so the bar keeps showing LastPre.
                        if (totalDur != 0) {
                            float sec = (Integer.parseInt(splittedTime[0]) * 3600 + Integer.parseInt(splittedTime[1]) * 60 +
                                    Float.parseFloat(splittedTime[2]));
                            // With totalDur 91 and time=00:00:45.00, 45 / 91 * 100 = 49.45, shown
                            // as 49.
                            progress = Math.round((sec / totalDur) * 100);
                            LastPre = progress;
                            // Held at 99, so the display never reads 100; completion is shown by
                            // onFinish closing the dialog.
                            if (LastPre >= 100) {
                                LastPre = 99;
                            }
                        }
                    }
                    String progressMessage = getString(R.string.progmsg);
                    String progressLine = "         Progress : " + String.valueOf(LastPre) + " %\n\n";
                    String progressText = progressLine + progressMessage;
                    progressBar.setProgress(LastPre);
                    txtProgress.setText(String.valueOf(LastPre) + " %");
                }

                @Override
                public void onStart() {
                    Log.d(TAG, "Started command : ffmpeg " + command);
                    // Resets the shared percent so a new run does not start from the last run's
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
            // do nothing for now
        }
    }

    private void playMp3(String fileName) {
        try {
            // Acts as a toggle: a playing track is paused and the method returns. The next press
            // finds it not playing and starts the file from the beginning, because reset clears
            // the paused position.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                return;
            }
        } catch (Exception e) {
        }
        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            // Same private MyAudioNew directory that FileExixt and AudioPath check.
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, fileName);
            if (mypath.exists()) {
                mediaPlayer.reset();
                FileInputStream fileInputStream = new FileInputStream(mypath);
                mediaPlayer.setDataSource(fileInputStream.getFD());
                // Closing the stream right after setDataSource is allowed, because the player
                // keeps its own reference to the descriptor.
                fileInputStream.close();
                // prepare blocks until the file is ready, so start can follow directly.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                Log.d("LLLLL453LLLL 3", "Exixt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Go() {
        // Url Connction
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Please Wait");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Connection.licGkyanM().getJsonAudio(new Callback<FirstModel>() {
            @Override
            public void success(FirstModel result, Response response) {

                mProgressDialog.dismiss();
                // The adapter is stored in X.firstAdapter before the dialog is built, because
                // showCategoryDialog reads it from there.
                X.firstAdapter = new MainAdapter(result);
                // Reads the first category, so the result must hold at least one.
                X.massege(X.firstAdapter.categories.get(0).ImgURL, 1);
                Log.d("FFFFe", X.firstAdapter.categories.get(0).ImgURL);
                showCategoryDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                mProgressDialog.dismiss();
                Log.d("MainActivity", "Error=" + error.getMessage());
                X.massege(error.getMessage(), 1);
            }
        });
    }

    public void showCategoryDialog() {
        // Kept in the static dialog field so that BackIntent can close it; setCancelable(false)
        // makes the dialog ignore cancel requests.
        dialog = new Dialog(CV, R.style.new_Dialog);
        dialog.setContentView(R.layout.new_dialog);
        dialog.setCancelable(false);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.data);
        recyclerView.setAdapter(X.firstAdapter);
        dialog.show();
    }

    private void loadFFMpegBinary() {
        try {
            // FFmpeg.getInstance is requested only once per activity instance, while loadBinary
            // runs on every call.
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
            // The unsupported-device exception and the load callback's failure lead to the same
            // closing dialog; other exceptions are only logged.
            showUnsupportedExceptionDialog();
        } catch (Exception e) {
            Log.d(TAG, "EXception no controlada : " + e);
        }
    }

    private void showUnsupportedExceptionDialog() {
        // Non-cancelable, so the only way out is OK, which finishes this activity.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SelectImage.this.finish();
                    }
                })
                .create()
                .show();
    }


    private File SaveShowImage() {
        String path = Environment.getExternalStorageDirectory() + "/Documents/WhatsApp_DP";
        // Create the storage directory if it does not exist
        File ImageDir = new File(path);
        // Looks for a fixed sdf.png in this folder and creates the folder when it is missing.
        if (!ImageDir.exists()) {
            ImageDir.mkdirs();
        }
        File Image = new File(ImageDir.getAbsolutePath(), "sdf" + ".png");
        if (Image.exists()) {
            // The image is shown through getUriFromFile, which yields a content URI on API 24 and
            // later.
            imgFrame.setImageURI(getUriFromFile(Image));
            try {
                // Decoding only reads the size into VideoSize as "w*h"; a decode error or a null
                // bitmap is swallowed, and VideoSize keeps its old value.
                Bitmap bitmap = BitmapFactory.decodeFile(Image.getAbsolutePath());
                VideoSize = bitmap.getWidth() + "*" + bitmap.getHeight();
            } catch (Exception e) {
            }
            return Image;
        }
        return null;
    }

    /**
     * Returns the named file in the private MyAudioNew directory, or null when the file is missing
     * or CV is unset. CreateVideo calls getAbsolutePath on the result, so callers check FileExixt
     * first.
     */
    public static File AudioPath(String Name) {
        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, Name);
            if (mypath.exists()) {
                return mypath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Same lookup as AudioPath, reduced to yes or no; any exception, such as CV not yet set, gives
     * false.
     */
    public static boolean FileExixt(String Name) {
        try {
            ContextWrapper cw = new ContextWrapper(CV.getApplicationContext());
            File directory = cw.getDir("MyAudioNew", Context.MODE_PRIVATE);
            File mypath = new File(directory, Name);
            if (mypath.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * The static dialog is null until showCategoryDialog runs. The resulting exception is
     * swallowed and the method falls through to finish().
     */
    public void BackIntent() {
        try {
            // When the category dialog is showing, Back closes it and stops there; otherwise the
            // activity finishes.
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
        } catch (Exception e) {
        }
        finish();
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

    public static int ImgeW = 0;

    private void GetImageSize() {

        ImgeW = 0;
        String Image = "";
        if (!X3.xFileName.equals("")) {
            Image = X.GetFilePath_PerfectVideoPath(X3.xFileName, SelectImage.this);
        }
        String outputPath = "";
        try {
            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + X.xVideoFolder;
            File dir = new File(filepath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            outputPath = new File(dir, "KLS" + ".jpg").getAbsolutePath();
        } catch (Exception e) {
        }

        if (!outputPath.equals("")) {
            // The arguments seek to 00:00:01 in the input and write a single frame (-vframes 1) to
            // KLS.jpg in the video folder.
            String[] command = new String[]{"-ss", "00:00:01", "-i", Image, "-vframes", "1", outputPath};
            // 0 is outside the set that onSuccess reacts to, so a run with this value opens no
            // preview.
            choice = 0; // Get Image Size
        } else {
            X.massege("File Not Found", 1);
        }

    }


    public Uri getUriFromFile(File File) {
        Uri uri = Uri.fromFile(File);
        // From API 24, a file URI shared outside the app raises FileUriExposedException, so a
        // content URI from the FileProvider with authority X.fileprovider is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SelectImage.this, X.fileprovider, File);
        }
        return uri;
    }

    /**
     * Lists the downloaded categories, one row per entry of getCategories(). A tap replaces
     * X.countryList with that category's items and then passes Act_Audio to X.OnlyOpen.
     */
    public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainVHolder> {
        List<FirstModel.Category> categories;

        public MainAdapter(FirstModel downModel) {
            categories = downModel.getCategories();
        }

        @Override
        public MainVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(SelectImage.this).inflate(R.layout.btnlayout, parent, false);
            return new MainVHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MainVHolder holder, int position) {

            // The placeholder is set before X.SetImageFromURL receives the icon, so a recycled row
            // does not keep a previous category's image.
            holder.icon.setImageResource(R.drawable.f_ic_motivation2);
            holder.title.setText(categories.get(position).title);
            X.SetImageFromURL("http://" + wellator.soft.vcnew23.Y.xUrls + "/mantra/PAP_Audios/" + categories.get(position).ImgURL, holder.icon, R.drawable.f_ic_motivation2, R.drawable.xx_newload);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first means the list holds only the tapped category's items, each
                    // stored as VName, VUrl and an empty third field.
                    X.countryList.clear();
                    for (FirstModel.ImageData item : categories.get(position).items) {
                        X.countryList.add(new ABC_ListView_Temp_Items(new String[]{item.VName, item.VUrl, ""}));
                    }
                    X.OnlyOpen(CV, Act_Audio.class);
                }
            });
        }


        @Override
        public int getItemCount() {
            return categories.size();
        }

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed here and routed through BackIntent, so it closes the category
            // dialog before it can close the screen; other keys keep the default handling.
            case KeyEvent.KEYCODE_BACK:
                BackIntent();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
