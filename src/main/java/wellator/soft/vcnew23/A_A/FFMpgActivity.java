/*
 * Lets the user pick a video or load a stored one, plays it on a loop, and lets them build an
 * overlay panel holding a logo, a name, a designation, a mobile number, frame artwork, colors and
 * a text size; FFmpeg then stacks that panel under the video. Creating the video takes two FFmpeg
 * passes through execFFmpegBinary. GetImageSize first grabs one frame into KLS.jpg with choice 0.
 * onFinish then reads that frame's width into ImgeW and xW, sets choice 11 and calls
 * executeSetImageOnVideo, and that run's success opens PreviewActivity with filePath. Static
 * fields carry the state between the passes.
 */
package wellator.soft.vcnew23.A_A;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import wellator.soft.vcnew23.PreviewActivity;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.X3;
import wellator.soft.vcnew23.Y;

/**
 * Activity behind the editor screen. Many views and flags are public static fields, so their
 * values outlive a single instance and every instance of the activity shares them, including the
 * FFmpeg callbacks.
 */
public class FFMpgActivity extends Activity {
    private static final String POSITION = "position";
    private static final String FILEPATH = "filepath";
    private static final String TAG = "MORGAN";
    /**
     * Request code used both for the storage permission request and for the video chooser.
     * Permission results and activity results arrive in separate callbacks, so the two uses of the
     * same number do not collide.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 100;
    /**
     * Request code for openImageChooser. In onActivityResult the picked image's path is stored in
     * VP and the overlay command runs on it.
     */
    private static final int SELECT_PICTURE = 1000;
    /*Here variable declaration*/
    private VideoView videoView;
    private FFmpeg ffmpeg;
    private ProgressDialog progressDialog;
    private Uri selectedVideoUri;
    private int duration;
    private Runnable r;
    private Context mContext;
    final int Pick_video_from_gallery = 10;
    final int Pick_audio_from_gallery = 11;
    public static String V = "";
    /**
     * Chooses what onSuccess does after a command: 11 opens PreviewActivity with filePath, and any
     * other value does nothing more. GetImageSize sets 0 for the frame probe, and onFinish sets 11
     * just before it starts the overlay pass.
     */
    public static int choice;
    /**
     * Set to 0 at every execFFmpegBinary call and increased on every onProgress line, so it counts
     * the output lines of the command running now.
     */
    public static int VK;
    /**
     * Input video path for executeSetImageOnVideo. GetImageSize copies it from its own command,
     * the image picker result fills it with the picked file's path, and GoToPage case 3 sets it to
     * an empty string.
     */
    public static String VP = "";
    /**
     * Argument array of the reverse command for the last split part, kept from the latest
     * reverseVideoCommand run.
     */
    private String[] lastReverseCommand;
    private LinearLayout mainlayout;
    /**
     * Playback position in milliseconds, saved by onPause and sought back to by onResume.
     */
    private int stopPosition;
    /**
     * totalDur is the video length in whole seconds from onPrepared and is the divisor for the
     * progress percentage; while it is 0 the percentage is not recomputed. LastPre is the last
     * percentage shown, reset to 0 by each onStart.
     */
    int totalDur = 0, LastPre = 0;
    /**
     * Output path of the latest command; every command builder writes it before running. The
     * preview intent reads it, and for extractImagesVideo it holds the output folder, not a file.
     */
    public static String filePath = "";
    public static ImageButton btn_frommobile, btn_createstart, btn_oldopen;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int NONE = 0;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private float d = 0f;
    private float newRot = 0f;
    private float[] lastEvent = null;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    public static ImageButton btn_Close, btn_Background, btn_BorderColor, btn_LogoStyle, btn_DegColor, btn_MobColor, btn_NameColor, btn_TextSize;
    /**
     * Offset between the dragged view's position and the finger's raw screen point, taken on
     * ACTION_DOWN. The logo and the sender block drag listeners share it, which works because only
     * one drag runs at a time.
     */
    float dX, dY;
    /**
     * Bitmap of GreetingFrame taken by the latest captureImageShow() call, reused by
     * captureImageShow(int) for its scaled copy.
     */
    private Bitmap frameSnapshot = null;
    public static TextView txtName, txtDeg, txtMob;
    public static ImageView frameImage, mylogo;
    FrameLayout sizeBar;
    public static TextView txtProgress;

    /**
     * Player handed to onPrepared on the stored-file path; setVolume changes its volume, so it
     * needs a prepared video first.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Current position and total length in milliseconds, set by setVideoProgress and its
     * once-a-second runnable.
     */
    double total_duration, current_pos;
    /**
     * Main-thread handler for the progress runnable; onDestroy and each new setVideoProgress call
     * clear everything queued on it.
     */
    private final Handler handler = new Handler();
    Spinner agt_txt;

    RelativeLayout SenderRL;
    public static ProgressBar progressBar;
    /**
     * logoH and logoW are the logo's layout sizes read at the end of onCreate. New_logoH and
     * New_logoW are those sizes plus the picker value, used for LOGOSIZE resizing.
     */
    public int logoH = 0;
    public int logoW = 0;
    /**
     * Text sizes in pixels read from the three TextViews in onCreate; the New_ values add the
     * picker value to them but are only recorded, never applied to the views.
     */
    public float NameSize = 0;
    public float DegSize = 0;
    public float MobSize = 0;
    public int New_logoH = 0;
    public int New_logoW = 0;
    public float New_NameSize = 0;
    public float New_DegSize = 0;
    public float New_MobSize = 0;
    public NumberPicker numberPicker;

    public static Context CV;

    /**
     * Last picker values used for text size and logo size, kept so the last choice can be read
     * back.
     */
    public int FontSizeLastValue = 0, LogoSizeLastValue = 0;

    public static FrameLayout rr_19;

    FrameLayout GreetingFrame;

    private Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.ffmpgactivity);
        overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
        mContext = this;
        CV = this;
        // Style "2" makes ShowBorderColorsNew redraw the logo through the
        // getCircularBitmapFromRectangle branch until something changes X.ImageStyle.
        X.ImageStyle = "2";

        agt_txt = (Spinner) findViewById(R.id.agt_txt);

        sizeBar = (FrameLayout) findViewById(R.id.sizeBar);
        btn_Close = (ImageButton) findViewById(R.id.btn_close);
        btn_Background = (ImageButton) findViewById(R.id.btn_Background);
        btn_BorderColor = (ImageButton) findViewById(R.id.btn_BorderColor);
        btn_LogoStyle = (ImageButton) findViewById(R.id.btn_LogoStyle);
        btn_createstart = (ImageButton) findViewById(R.id.btn_createstart);
        btn_frommobile = (ImageButton) findViewById(R.id.btn_frommobile);
        btn_oldopen = (ImageButton) findViewById(R.id.btn_oldopen);
        btn_DegColor = (ImageButton) findViewById(R.id.btn_DegColor);
        btn_MobColor = (ImageButton) findViewById(R.id.btn_MobColor);
        btn_NameColor = (ImageButton) findViewById(R.id.btn_NameColor);
        btn_TextSize = (ImageButton) findViewById(R.id.btn_TextSize);
        rr_19 = (FrameLayout) findViewById(R.id.rr_19);

        SenderRL = (RelativeLayout) findViewById(R.id.SenderRL);

        txtName = (TextView) findViewById(R.id.txtName);
        txtDeg = (TextView) findViewById(R.id.txtDeg);
        txtMob = (TextView) findViewById(R.id.txtMob);

        MediaController mediaController = new MediaController(this);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(mediaController);

        mainlayout=(LinearLayout)findViewById(R.id.svMain);
        tvVideoHV = (TextView) findViewById(R.id.tvVideoHV);
        GreetingFrame = (FrameLayout) findViewById(R.id.GreetingFrame);
        frameImage = (ImageView) findViewById(R.id.frameImage);
        mylogo = (ImageView) findViewById(R.id.mylogo);

        // The logo source is checked in order: Y.MyLogo if set, then a drawable named comlogo,
        // then comlogo.jpg in the app's private files folder.
        Bitmap bm = null;
        if (Y.MyLogo != null) {
            bm = Y.MyLogo;
        } else {
            int resID = getResources().getIdentifier("comlogo", "drawable", getPackageName());
            if (resID == 0) {
                try {
                    // openFileInput reads from the app's private files folder. An IOException is
                    // swallowed and leaves bm null.
                    FileInputStream is = openFileInput("comlogo" + ".jpg");
                    bm = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                }
            } else {
                bm = BitmapFactory.decodeResource(getResources(), resID);
            }
        }
        // The 400x400 copy is the master that logo resizing and border redraws start from, so
        // repeated edits always scale from the same source instead of from an already scaled
        // result.
        Common.MyLogo = Bitmap.createScaledBitmap(bm, 400, 400, true);
        Common.GType = "G";

        MyBitShapes.setFrame(CV, mylogo);

        progressDialog = new ProgressDialog(FFMpgActivity.this);
        progressDialog.setTitle(null);
        progressDialog.setCancelable(false);

        // Undismissable progress dialog for FFmpeg runs. onStart shows it and resets it,
        // onProgress updates its bar and text, and onFinish dismisses it only on the overlay pass.
        videoprogress = new Dialog(CV);
        videoprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoprogress.setContentView(R.layout.videoprogress);
        videoprogress.setCancelable(false);
        txtProgress = (TextView) videoprogress.findViewById(R.id.txtProgress);
        progressBar = (ProgressBar) videoprogress.findViewById(R.id.progressBar);

        // The binary must be loaded before any command; every execFFmpegBinary call uses the
        // ffmpeg instance set here.
        loadFFMpegBinary();

        // Each new spinner choice refreshes the name, designation and mobile texts through ShowAg.
        agt_txt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                String item = (String) agt_txt.getSelectedItem();
                ShowAg();
            }

            public void onNothingSelected(AdapterView<? > arg0) {
            }
        });

        Common.AddTotalAgencyCode(agt_txt, FFMpgActivity.this, Y.VC_List_Code);

        // Fills the three texts right away instead of waiting for the spinner's selection
        // listener.
        ShowAg();
        CV = this;
        final String[] TempList123 = {"Set Video From Mobile", "Set Video From Perfect", "Create Video", "Show Old Creation"};
        LinearLayout mainlayout = (LinearLayout) findViewById(R.id.svMain);

        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mainlayout.setBackgroundDrawable(ContextCompat.getDrawable(CV, R.drawable.vback));
        } else {

            mainlayout.setBackground(ContextCompat.getDrawable(CV, R.drawable.vback));
        }

        /*Image Drag Here*/
        mylogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Same drag handling for the sender text block, reusing the shared dX and dY offsets.
        SenderRL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        numberPicker = (NumberPicker) findViewById(R.id.numberPicker1);

        // Initializing the values to the Number picker
        numberPicker.setMaxValue(35);
        // The range 5 to 35 matches the SP5 to SP35 dimens read in the value listener. Turning
        // wrap off stops the wheel from jumping from 35 back to 5.
        numberPicker.setMinValue(5);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(10);

        btn_Background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowStyle();
            }
        });

        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the size bar; the picker keeps its value and NumberType keeps its mode.
                sizeBar.setVisibility(View.GONE);
            }
        });

        btn_BorderColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowBorderColorsNew();
            }
        });

        btn_LogoStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBitShapes.ShowStyleLogo(CV, mylogo);
            }
        });

        btn_DegColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextColorsNew(txtDeg);
            }
        });

        btn_MobColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextColorsNew(txtMob);
            }
        });

        btn_NameColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextColorsNew(txtName);
            }
        });

        btn_TextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the shared picker into font-size mode before showing it, so the value
                // listener takes the FONTSIZE branch.
                Common.NumberType = "FONTSIZE";
                sizeBar.setVisibility(View.VISIBLE);
            }
        });

        ImageButton ch_howtouse = (ImageButton) findViewById(R.id.ch_howtouse);
        ch_howtouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Y.OurVideos(FFMpgActivity.this, "VideoAdd");
            }
        });

        btn_createstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DeleteImg clears ImgeW and xW and deletes any old KLS.jpg first, so the probe's
                // onFinish measures a fresh frame and not a file left over from an earlier run.
                DeleteImg();
                V = "C";
                choice = 6;
                ImgeW = 0;

                // selectedVideoUri is set either by the video chooser result or by the stored-file
                // branch at the end of onCreate; without it only the snackbar shows.
                if (selectedVideoUri != null) {
                    // When Y.xValidity is "0" or empty, only a message is shown and no FFmpeg
                    // command runs.
                    if (Y.xValidity.equals("0") || Y.xValidity.equals("")) {
                        X.massege("This Is Demo Software...",1);
                    } else{
                        // This writes the current GreetingFrame snapshot to disk; GetImageSize
                        // then grabs a video frame into KLS.jpg to measure the video's width.
                        X.i_name= captureImageShow();
                        GetImageSize();
                    }
                } else {
                    Snackbar.make(mainlayout,"Please upload a video",4000).show();
                }
            }
        });


        btn_frommobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist from API 23 (M), so only those devices go through
                // getPermission first; older ones open the chooser at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermission();
                } else {
                    uploadVideo();
                }
            }
        });

        btn_oldopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                X.OnlyOpen(CV,VideoFolder.class);
            }
        });

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Logo sizes are the layout sizes plus the picker value; for example, logoW 200
                // and a value of 12 give 212. The logo is redrawn from the 400x400 master each
                // time, so sizes do not add up across changes.
                if (Common.NumberType.equals("LOGOSIZE")) {
                    New_logoH = logoH + newVal;
                    New_logoW = logoW + newVal;
                    Bitmap resizedLogo = getResizedBitmap(Common.MyLogo, New_logoW, New_logoH);
                    mylogo.setImageBitmap(resizedLogo);
                    LogoSizeLastValue = newVal;

                }
                // The value picks the matching SPn dimen in pixels. SP30 is the fallback, but
                // every value the picker allows (5 to 35) has its own branch.
                if (Common.NumberType.equals("FONTSIZE")) {
                    int idText = getResources().getIdentifier("SP" + String.valueOf(newVal), "dimen", getPackageName());
                    int dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP30);

                    if (newVal == 5) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP5);
                    }
                    if (newVal == 6) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP6);
                    }
                    if (newVal == 7) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP7);
                    }
                    if (newVal == 8) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP8);
                    }
                    if (newVal == 9) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP9);
                    }
                    if (newVal == 10) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP10);
                    }
                    if (newVal == 11) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP11);
                    }
                    if (newVal == 12) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP12);
                    }
                    if (newVal == 13) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP13);
                    }
                    if (newVal == 14) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP14);
                    }
                    if (newVal == 15) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP15);
                    }
                    if (newVal == 16) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP16);
                    }
                    if (newVal == 17) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP17);
                    }
                    if (newVal == 18) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP18);
                    }
                    if (newVal == 19) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP19);
                    }
                    if (newVal == 20) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP20);
                    }
                    if (newVal == 21) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP21);
                    }
                    if (newVal == 22) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP22);
                    }
                    if (newVal == 23) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP23);
                    }
                    if (newVal == 24) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP24);
                    }
                    if (newVal == 25) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP25);
                    }
                    if (newVal == 26) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP26);
                    }
                    if (newVal == 27) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP27);
                    }
                    if (newVal == 28) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP28);
                    }
                    if (newVal == 29) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP29);
                    }
                    if (newVal == 30) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP30);
                    }
                    if (newVal == 31) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP31);
                    }
                    if (newVal == 32) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP32);
                    }
                    if (newVal == 33) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP33);
                    }
                    if (newVal == 34) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP34);
                    }

                    if (newVal == 35) {
                        dimension = CV.getResources().getDimensionPixelSize(R.dimen.SP35);
                    }

                    // Dividing pixels by scaledDensity gives sp, which setTextSize(float) expects.
                    // For example, a 40 px dimen at scaledDensity 2.0 gives 20 sp, applied to all
                    // three texts alike.
                    float norm = dimension / CV.getResources().getDisplayMetrics().scaledDensity;
                    New_NameSize = NameSize + newVal;
                    New_MobSize = MobSize + newVal;
                    New_DegSize = DegSize + newVal;
                    txtDeg.setTextSize(norm);
                    txtName.setTextSize(norm);
                    txtMob.setTextSize(norm);
                    FontSizeLastValue = newVal;

                }
            }
        });

        // These base sizes are read once, after the listeners are set; LOGOSIZE adds the picker
        // value to them.
        logoW = mylogo.getLayoutParams().width;
        logoH = mylogo.getLayoutParams().height;
        Log.d("LLL", String.valueOf(logoW));
        Log.d("KKKK", String.valueOf(logoH));

        // getTextSize returns pixels, so the base sizes are in pixels while the picker listener
        // sets sizes in sp.
        NameSize = txtName.getTextSize();
        DegSize = txtDeg.getTextSize();
        MobSize = txtMob.getTextSize();

        FontChange.setfont(FFMpgActivity.this, txtName, "fonts/CBS.ttf");
        FontChange.setfont(FFMpgActivity.this, txtDeg, "fonts/arial_black.ttf");
        FontChange.setfont(FFMpgActivity.this, txtMob, "fonts/arial_black.ttf");


        // A non-empty X3.xFileName means a video from the stored video folder is loaded at start.
        // Any failure, such as a missing file, is swallowed and leaves selectedVideoUri unset.
        if (X3.xFileName.equals("") == false) {
            try {
                String path = X.getExternalPath(this) + "/" + X.xPerfectVideoFolder;
                File file = new File(path, X3.xFileName);
                Log.d("KKKddddddK", file.getAbsolutePath());
                // On API 24 and up this is a FileProvider content URI, otherwise a file URI; see
                // getUriFromFile.
                selectedVideoUri = getUriFromFile(file);
                videoView.setVideoURI(selectedVideoUri);
                videoView.start();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer = mp;
                        // Duration in whole seconds, used as the divisor for progress percentages;
                        // for example, 95,400 ms gives 95.
                        duration = mp.getDuration() / 1000;
                        xH = mp.getVideoHeight();
                        xW = mp.getVideoWidth();
                        totalDur = duration;
                        // Looping keeps the preview playing, and setVideoProgress starts the
                        // once-a-second position tracking.
                        mp.setLooping(true);
                        setVideoProgress();
                    }
                });
            } catch (Exception e) {
            }

        }


    }


    /**
     * Creates the FFmpeg instance once and loads its binary. If the device cannot run it, either
     * the failure callback or FFmpegNotSupportedException shows a dialog whose OK button finishes
     * the activity; other exceptions are only logged.
     */
    private void loadFFMpegBinary() {
        try {
            if (ffmpeg == null) {
                Log.d("ContentValues 1", "ffmpeg : era nulo");
                ffmpeg = FFmpeg.getInstance(this);
            }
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
        }catch (Exception e) {
            Log.d("ContentValues 3", "EXception no controlada : " + e);
        }
    }


    /**
     * Scales the bitmap to the requested size with a matrix; the two axes are scaled separately,
     * so the aspect ratio can change. For example, a 400x400 bitmap resized to 450x420 uses
     * factors 1.125 and 1.05.
     */
    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth, int bitmapHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        float scaleWidth = ((float) bitmapWidth) / width;
        float scaleHeight = ((float) bitmapHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
    }


    /**
     * Runs one of four menu actions: 1 picks a video (asking for permission first on API 23+), 2
     * checks for stored videos, 3 runs the overlay command directly, 4 opens VideoFolder.
     */
    public void GoToPage(int pPos) {
        switch (pPos) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermission();
                } else {
                    uploadVideo();
                }
                break;
            case 2:
                // Case 2 only warns when the stored folder holds no .mp4 files; with one or more
                // it does nothing further.
                int PCnt = fn_videoCount();
                if (PCnt == 0) {
                    X.massege("Please Download Video Files",1);
                    return;
                }
                break;
            case 3:
                V = "CN";
                choice = 6;
                if (selectedVideoUri != null) {
                    if (Y.xValidity.equals("0") || Y.xValidity.equals("")) {
                        X.massege("This Is Demo Software...",1);
                        return;
                    }
                    // VP is set to an empty string here before executeSetImageOnVideo runs, so the
                    // command's first -i argument is empty.
                    VP = "";
                    executeSetImageOnVideo("2");
                } else {
                    Snackbar.make(mainlayout,"Please upload a video",4000).show();
                }
                break;
            case 4:
                X.GoToIntent(CV, VideoFolder.class);
                break;
        }
    }

    /**
     * Returns the default display's full size in pixels, used to size the color picker dialogs.
     */
    private Point getScreenSize() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        android.graphics.Point screenSize = new android.graphics.Point();
        display.getSize(screenSize);
        return screenSize;
    }


    /**
     * Looks up the system status_bar_height dimen; returns 0 when the resource is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * From API 24 (N) a FileProvider URI with authority X.fileprovider is returned; below that a
     * plain file URI.
     */
    public Uri getUriFromFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            return FileProvider.getUriForFile(FFMpgActivity.this, X.fileprovider, file);

        } else
            return Uri.fromFile(file);
    }

    /**
     * Shows a color grid in a dialog sized to the screen minus GreetingFrame's padding, and for
     * the height minus the status bar as well. For example, a 1080 px wide screen with 16 px
     * padding on each side gives 1048 px.
     */
    public void ShowBorderColorsNew() {
        GridView gridView = (GridView) ColorPicker.getColorPicker(FFMpgActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(FFMpgActivity.this);
        builder.setView(gridView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        int width = getScreenSize().x - GreetingFrame.getPaddingLeft() - GreetingFrame.getPaddingRight();
        int height = getScreenSize().y - getStatusBarHeight() - GreetingFrame.getPaddingTop() - GreetingFrame.getPaddingBottom();
        dialog.getWindow().setLayout(width, height);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The picked color is saved under SetFrameBorderColor whatever the style. The logo
                // is redrawn from the master only when X.ImageStyle is "1" to "7"; any other value
                // leaves it as it is.
                int selectedColor = (int) parent.getItemAtPosition(position);
                X.SetShardPreferenceValInt(CV, "MyPreferencesFile",
                        "SetFrameBorderColor", selectedColor);

                if (X.ImageStyle.equals("1")) {
                    mylogo.setImageBitmap(Common.MyLogo);
                }

                if (X.ImageStyle.equals("2")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromRectangle(Common.MyLogo, selectedColor));
                }

                if (X.ImageStyle.equals("3")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromCircle(Common.MyLogo, selectedColor));
                }

                if (X.ImageStyle.equals("4")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromOval(Common.MyLogo, selectedColor));
                }

                if (X.ImageStyle.equals("5")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromHeart(Common.MyLogo, selectedColor));
                }

                if (X.ImageStyle.equals("6")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromStar(Common.MyLogo, selectedColor));
                }
                if (X.ImageStyle.equals("7")) {
                    mylogo.setImageBitmap(MyBitShapes.getCircularBitmapFromRhombus(Common.MyLogo, selectedColor));
                }


                dialog.dismiss();
            }
        });
    }

    /**
     * Same sized color-grid dialog, but the picked color is applied to the given TextView and not
     * saved.
     */
    public void ShowTextColorsNew(final TextView myText) {
        GridView gridView = (GridView) ColorPicker.getColorPicker(FFMpgActivity.this);
        AlertDialog.Builder builder = new AlertDialog.Builder(FFMpgActivity.this);
        builder.setView(gridView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        int width = getScreenSize().x - GreetingFrame.getPaddingLeft() - GreetingFrame.getPaddingRight();
        int height = getScreenSize().y - getStatusBarHeight() - GreetingFrame.getPaddingTop() - GreetingFrame.getPaddingBottom();
        dialog.getWindow().setLayout(width, height);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                int selectedColor = (int) parent.getItemAtPosition(position);
                myText.setTextColor(selectedColor);
                dialog.dismiss();
            }
        });
    }


    /**
     * Dialog with 17 frame thumbnails; each one sets the matching vd_n drawable as the frame
     * artwork and closes the dialog. The dialog is centered through its window attributes.
     */
    public void ShowStyle() {
        Dialog pd = new Dialog(CV);
        pd.setContentView(R.layout.aaa_stylevideo);// set your layout
        Window window = pd.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ImageView btn_1 = (ImageView) pd.findViewById(R.id.btn_1);
        ImageView btn_2 = (ImageView) pd.findViewById(R.id.btn_2);
        ImageView btn_3 = (ImageView) pd.findViewById(R.id.btn_3);
        ImageView btn_4 = (ImageView) pd.findViewById(R.id.btn_4);
        ImageView btn_5 = (ImageView) pd.findViewById(R.id.btn_5);
        ImageView btn_6 = (ImageView) pd.findViewById(R.id.btn_6);
        ImageView btn_7 = (ImageView) pd.findViewById(R.id.btn_7);
        ImageView btn_8 = (ImageView) pd.findViewById(R.id.btn_8);
        ImageView btn_9 = (ImageView) pd.findViewById(R.id.btn_9);
        ImageView btn_10 = (ImageView) pd.findViewById(R.id.btn_10);
        ImageView btn_11 = (ImageView) pd.findViewById(R.id.btn_11);
        ImageView btn_12 = (ImageView) pd.findViewById(R.id.btn_12);

        ImageView btn_13 = (ImageView) pd.findViewById(R.id.btn_13);
        ImageView btn_14 = (ImageView) pd.findViewById(R.id.btn_14);
        ImageView btn_15 = (ImageView) pd.findViewById(R.id.btn_15);
        ImageView btn_16 = (ImageView) pd.findViewById(R.id.btn_16);
        ImageView btn_17 = (ImageView) pd.findViewById(R.id.btn_17);

        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_1));
                pd.dismiss();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_2));
                pd.dismiss();
            }
        });


        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_3));
                pd.dismiss();
            }
        });
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_4));
                pd.dismiss();
            }
        });
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_5));
                pd.dismiss();
            }
        });
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_6));
                pd.dismiss();
            }
        });
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_7));
                pd.dismiss();
            }
        });

        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_8));
                pd.dismiss();
            }
        });


        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_9));
                pd.dismiss();
            }
        });
        btn_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_10));
                pd.dismiss();
            }
        });
        btn_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_11));
                pd.dismiss();
            }
        });
        btn_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_12));
                pd.dismiss();
            }
        });

        btn_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_13));
                pd.dismiss();
            }
        });
        btn_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_14));
                pd.dismiss();
            }
        });
        btn_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_15));
                pd.dismiss();
            }
        });

        btn_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_16));
                pd.dismiss();
            }
        });
        btn_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameImage.setImageDrawable(getResources().getDrawable(R.drawable.vd_17));
                pd.dismiss();
            }
        });

        pd.show();

    }

    /**
     * Fills the name and designation from the parallel Y.VC_List_ arrays for the code chosen in
     * the spinner. Any exception, such as a null selection, is swallowed and leaves the texts as
     * they were.
     */
    public void ShowAg() {
        try {
            String ID = agt_txt.getSelectedItem().toString();
            String CName = "", CMob = "", CDegi = "";

            // A linear scan in which the last matching index wins; the Code, Name, Post and Mob
            // arrays must share the same order and length.
            for (int x = 0; x < Y.VC_List_Code.length; x++) {
                if (Y.VC_List_Code[x].equals(ID)) {
                    CName = Y.VC_List_Name[x];
                    CDegi = Y.VC_List_Post[x];
                    CMob = Y.VC_List_Mob[x];
                }
            }
            txtName.setText(CName);
            txtDeg.setText(CDegi);
            // The default number is "+91 " and Y.xMobile. When the stored xDI preference is longer
            // than 10 characters, the selected entry's own number replaces it.
            txtMob.setText("+91 " + Y.xMobile);
            String xDI = X.GetShardPreferenceVal(this, "MyPreferencesFile", "xDI", "");
            if (xDI.length() > 10) {
                txtMob.setText("" + CMob);
            }
        } catch (Exception Ex) {

        }

    }


    /**
     * Asks only for the storage permissions that are missing. When none are missing it opens the
     * chooser at once; otherwise onRequestPermissionsResult continues with request code 100.
     */
    private void getPermission() {
        int write_permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> PermList = new ArrayList<>();
        if (write_permission != PackageManager.PERMISSION_GRANTED)
            PermList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (read_permission != PackageManager.PERMISSION_GRANTED)
            PermList.add(Manifest.permission.READ_EXTERNAL_STORAGE);


        String[] Perms = null;
        if (!PermList.isEmpty()) {
            Perms = PermList.toArray(new String[PermList.size()]);
        }

        if (null != Perms && Perms.length > 0) {
            ActivityCompat.requestPermissions(FFMpgActivity.this, Perms
                    , REQUEST_TAKE_GALLERY_VIDEO);
        } else {
            uploadVideo();
        }
    }

    /**
     * Same pattern for audio permissions with request code 200; when both are already granted it
     * goes straight to extractAudioVideo.
     */
    private void getAudioPermission() {
        int record_permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int settings_permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.MODIFY_AUDIO_SETTINGS);

        List<String> PermList = new ArrayList<>();
        if (record_permission != PackageManager.PERMISSION_GRANTED)
            PermList.add(Manifest.permission.RECORD_AUDIO);
        if (settings_permission != PackageManager.PERMISSION_GRANTED)
            PermList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);


        String[] Perms = null;
        if (!PermList.isEmpty()) {
            Perms = PermList.toArray(new String[PermList.size()]);
        }

        if (null != Perms && Perms.length > 0) {
            ActivityCompat.requestPermissions(FFMpgActivity.this, Perms
                    , 200);
        } else {
            extractAudioVideo();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, so when two permissions were requested the first one's
        // grant decides whether the flow continues.
        switch (requestCode) {
            case REQUEST_TAKE_GALLERY_VIDEO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadVideo();
                }
                break;
            }

            case 200: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    extractAudioVideo();
                }
                break;
            }
        }
    }


    private void uploadVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving before pausing lets onResume restart at the same place rather than at the
        // beginning.
        stopPosition = videoView.getCurrentPosition(); //stopPosition is an int
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(stopPosition);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the progress runnable so it stops rescheduling itself after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are ignored, so the current video and paths stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {

            /*Image Upload Result*/
            if (requestCode == SELECT_PICTURE) {
                // Get the url from data
                final Uri selectedImageUri = data.getData();
                // Reads the legacy DATA column for the picked image; this needs the provider to
                // return that column, otherwise getString fails.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, proj, null, null, null);
                cursor.moveToFirst();
                final String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
                Log.i(TAG, "Image Path : " + path);
                VP = path;
                executeSetImageOnVideo("2");

            }

            /*Video Show*/
            if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
                // Clearing the stored file name makes GetImageSize take its input from
                // getPath(selectedVideoUri) instead of the stored folder.
                X3.xFileName = "";
                selectedVideoUri = data.getData();
                Log.d("KKKKKJJJUYY", selectedVideoUri.getPath());
                videoView.setVideoURI(selectedVideoUri);
                videoView.start();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        duration = mp.getDuration() / 1000;
                        totalDur = duration;
                        xH = mp.getVideoHeight();
                        xW = mp.getVideoWidth();
                        // Shows the native size reported by the player, for example "1280 X 720".
                        tvVideoHV.setText(String.valueOf(xW) + " X " + String.valueOf(xH));
                        mp.setLooping(true);
                        setVideoProgress();
                    }
                });
            }
        }
    }


    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss when at least an hour. For example, 3,725,000 ms
     * gives hrs 1, mns 62 % 60 = 2, scs 5000 / 1000 = 5, so "01:02:05".
     */
    public String timeConversion(long value) {
        String songTime;
        int dur = (int) value;
        int hrs = (dur / 3600000);
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            songTime = String.format("%02d:%02d:%02d", hrs, mns, scs);
        } else {
            songTime = String.format("%02d:%02d", mns, scs);
        }
        return songTime;
    }


    /**
     * Records the playback position once a second. The runnable posts itself again; a new video
     * replaces the earlier one, and onDestroy removes it.
     */
    public void setVideoProgress() {

        current_pos = videoView.getCurrentPosition();
        total_duration = videoView.getDuration();
        handler.removeCallbacksAndMessages(null);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // If the player throws IllegalStateException, the runnable is not queued
                    // again, so tracking stops until setVideoProgress is called again.
                    current_pos = videoView.getCurrentPosition();
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Formats whole seconds as hh:mm:ss. For example, 3725 gives hr 1, rem 125, mn 2, sec 5, so
     * "01:02:05".
     */
    private String getTime(int seconds) {
        int hr = seconds / 3600;
        int rem = seconds % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        return String.format("%02d", hr) + ":" + String.format("%02d", mn) + ":" + String.format("%02d", sec);
    }


    /**
     * Undismissable alert; its OK button finishes the activity, because no command can run without
     * the binary.
     */
    private void showUnsupportedExceptionDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FFMpgActivity.this.finish();
                    }
                })
                .create()
                .show();

    }


    /**
     * Trims the selected video to the given range and re-encodes it to mpeg4 in the public Movies
     * folder; the output name is stored in filePath before the command runs.
     */
    private void executeCutVideoCommand(int startMs, int endMs) {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        String filePrefix = "cut_video";
        String fileExtn = ".mp4";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        // Picks the first free name: cut_video.mp4, then cut_video1.mp4, cut_video2.mp4 and so on.
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        Log.d(TAG, "startTrim: startMs: " + startMs);
        Log.d(TAG, "startTrim: endMs: " + endMs);
        filePath = dest.getAbsolutePath();


        // -ss before -i seeks the input; integer division truncates to whole seconds. For example,
        // startMs 2500 and endMs 10000 give -ss 2 and -t 7.
        String[] complexCommand = {"-ss", "" + startMs / 1000, "-y", "-i", yourRealPath,  "-t", "" + (endMs - startMs) / 1000,
                "-vcodec", "mpeg4", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", filePath};

        execFFmpegBinary(complexCommand);

    }

    /**
     * Re-encodes the selected video at 160x120, 25 fps and 150k video bitrate with stereo 22050 Hz
     * audio, into a free compress_video name in Movies.
     */
    private void executeCompressCommand() {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        String filePrefix = "compress_video";
        String fileExtn = ".mp4";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        filePath = dest.getAbsolutePath();


        String[] complexCommand = {"-y", "-i", yourRealPath,
                "-s", "160x120", "-r", "25", "-vcodec", "mpeg4", "-b:v", "150k", "-b:a", "48000", "-ac", "2", "-ar", "22050",  filePath};

        execFFmpegBinary(complexCommand);

    }

    /**
     * Writes one JPEG per second of the given range into a new folder, VideoEditor or VideoEditor1
     * and so on, under Pictures; filePath holds that folder.
     */
    private void extractImagesVideo(int startMs, int endMs) {

        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        String filePrefix = "VideoEditor";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(picturesDir, filePrefix);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(picturesDir, filePrefix + fileNo);
        }

        dest.mkdir();
        filePath = dest.getAbsolutePath();
        String prefix = "extract_picture";
        String suffix = ".jpg";
        // %03d is FFmpeg's image sequence pattern, so the files come out as
        // extract_picture001.jpg, extract_picture002.jpg and so on.
        dest = new File(dest, prefix + "%03d" + suffix);

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());

        String[] complexCommand = {"-y", "-i", yourRealPath,
                "-an", "-r", "1", "-ss", "" + startMs / 1000, "-t", "" + (endMs - startMs) / 1000, dest.getAbsolutePath()};

        execFFmpegBinary(complexCommand);

    }

    /**
     * Reverses the video and audio of each part in .VideoSplit into a fresh .VideoPartsReverse
     * folder, where part i becomes reverse_video{i}.mp4. It needs splitVideoCommand to have filled
     * .VideoSplit, otherwise listFiles returns null.
     */
    private void reverseVideoCommand() {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        File dest =
                new File(moviesDir, ".VideoSplit");
        File reverseDir = new File(moviesDir, ".VideoPartsReverse");
        if(reverseDir.exists()){
            deleteDir(reverseDir);
        }
        reverseDir.mkdir();
        File[] filesInDir = dest.listFiles();
        for(int i=0;i<filesInDir.length;i++){
            File reverseFile = new File(reverseDir, "reverse_video" + i + ".mp4");

            String[] complexCommand = {"-i", filesInDir[i].getAbsolutePath(),  "-vf", "reverse", "-af", "areverse",
                    reverseFile.getAbsolutePath()};
            // Keeps the argument array of the last part's command in lastReverseCommand.
            if(i == filesInDir.length -1){
                lastReverseCommand = complexCommand;
            }
            execFFmpegBinary(complexCommand);
        }
    }

    /**
     * Joins the reversed parts with the concat filter; sorting by last-modified time with the
     * newest first puts the parts in reverse order of writing. The result goes to a free
     * reverse_video name in Movies.
     */
    private void concatVideoCommand() {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File dest =
                new File(moviesDir, ".VideoPartsReverse");
        File[] filesInDir = dest.listFiles();
        if (filesInDir != null && filesInDir.length > 1) {
            Arrays.sort(filesInDir, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        StringBuilder sbImageInput = new StringBuilder();
        StringBuilder sbInputs = new StringBuilder();
        sbInputs.append("-filter_complex,");
        // For two parts the inputs become "-i,a,-i,b," and the filter becomes
        // "-filter_complex,[0:v0] [0:a0] [1:v1] [1:a1] concat=n=2:v=1:a=1 [v] [a]".
        for(int i=0;i<filesInDir.length;i++){
            sbImageInput.append("-i,"+filesInDir[i].getAbsolutePath()+",");
            sbInputs.append("[");
            sbInputs.append(i);
            sbInputs.append(":v");
            sbInputs.append(i);
            sbInputs.append("] [");
            sbInputs.append(i);
            sbInputs.append(":a");
            sbInputs.append(i);
            sbInputs.append("] ");
        }
        sbInputs.append("concat=n=");
        sbInputs.append(String.valueOf(filesInDir.length));
        sbInputs.append(":v=1:a=1 [v] [a]");
        // Splitting on commas turns each builder back into separate arguments, so file paths must
        // not contain a comma.
        String[] inputCommand = sbImageInput.toString().split(",");
        String[] filterCommand = sbInputs.toString().split(",");

        String filePrefix = "reverse_video";
        String fileExtn = ".mp4";
        File resultFile = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (resultFile.exists()) {
            fileNo++;
            resultFile = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }
        filePath = resultFile.getAbsolutePath();
        // Final command: inputs, then filter, then both mapped outputs and the result file.
        String[] complexCommand = combine(inputCommand, filterCommand,
                new String[]{"-map", "[v]", "-map" , "[a]", resultFile.getAbsolutePath()});

        execFFmpegBinary(complexCommand);
    }

    /**
     * Concatenates three arrays in order into a new array; for example, lengths 4, 2 and 5 give
     * 11, with c starting at index 6.
     */
    public static String[] combine(String[] a, String[] b, String[] c) {
        String[] result = new String [a.length + b.length + c.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        System.arraycopy(c, 0,result,a.length+b.length,c.length);
        return result;
    }

    /**
     * inJustDecodeBounds reads only the image header, so the width is found without decoding
     * pixels; the returned bitmap is null by design. Exceptions leave the width at 0.
     */
    private int getImageWidth(File dest) {
        int imageHeight=0, imageWidth =0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(dest.getAbsolutePath(), options);
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
        } catch (Exception mess) {
        }

        return imageWidth;
    }

    /**
     * Deletes a tree depth-first, since a directory must be empty before delete succeeds. It stops
     * at the first child that fails and returns false, leaving the rest in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();

            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return dir.delete();
    }

    /**
     * Splits a video into about 6-second H.264 parts in a fresh .VideoSplit folder under Movies,
     * named split_video000.mp4 and so on.
     */
    private void splitVideoCommand(String path) {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File videoSplitFolder = new File(moviesDir, ".VideoSplit");
        if (videoSplitFolder.exists()) {
            deleteDir(videoSplitFolder);
        }
        videoSplitFolder.mkdir();

        // Forcing keyframes every 6 seconds and turning off scene-cut keyframes with -sc_threshold
        // 0 puts a keyframe at each segment boundary, so each part starts cleanly at 0, 6, 12
        // seconds and so on.
        String[] complexCommand = {"-i", path, "-c:v", "libx264", "-crf", "22", "-map", "0", "-segment_time", "6", "-g", "9",
                "-sc_threshold", "0", "-force_key_frames", "expr:gte(t,n_forced*6)",
                "-f", "segment", new File(videoSplitFolder, "split_video" + "%03d" + ".mp4").getAbsolutePath()};

        execFFmpegBinary(complexCommand);
    }




    /**
     * Runs one command on the shared FFmpeg instance and drives the progress dialog from its
     * callbacks. If a command is already running, the library throws
     * FFmpegCommandAlreadyRunningException and this call returns without running anything.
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
                    // Only the overlay pass sets choice to 11, so only its success opens the
                    // preview with the output path.
                    if (choice == 11) {
                        Intent intent = new Intent(FFMpgActivity.this, PreviewActivity.class);
                        intent.putExtra(FILEPATH, filePath);
                        intent.putExtra("CONVERTORGALARY", "CONVERTOR");
                        startActivity(intent);
                    }
                }

                @Override
                public void onProgress(String s) {
                    VK++;
                    Log.d("ContentValues 7", "Started command : ffmpeg " + Arrays.toString(command));
                    Log.d("ContentValues 8", "progress SS : " + s);
                    // Only a message is shown for this encoder error; the run itself still goes on
                    // to its end callbacks.
                    if (s.contains("Error while opening encoder for output stream")){
                        X.massege("Video Format Not Supported.Please Try Another Video... ",5);
                    }
                    // The lookbehind takes the digits, colons and dots after "time=" in an FFmpeg
                    // status line, such as 00:01:30.50.
                    Pattern timePattern = Pattern.compile("(?<=time=)[\\d:.]*");
                    String out = new Scanner(s).findWithinHorizon(timePattern, 0);
                    if (out != null) {
                        String[] diff = out.split(":");
                        if(totalDur != 0){
                            // Elapsed seconds over total seconds, as a percent. For example,
                            // 00:01:30.50 with totalDur 180 gives 90.5 / 180 * 100 = 50.28,
                            // rounded to 50. It is capped at 99.
                            LastPre = Math.round(((Integer.parseInt(diff[0])*60*60+Integer.parseInt(diff[1])*60+Float.parseFloat(diff[2]))/totalDur) * 100);
                            if(LastPre >= 100){
                                LastPre = 99;
                            }
                        }
                    }

                    String str = "         Progress : " + String.valueOf(LastPre) + " %\n\n"+getString(R.string.progmsg);
                    progressBar.setProgress(LastPre);
                    txtProgress.setText(String.valueOf(LastPre)+" %");

                }

                @Override
                public void onStart() {
                    Log.d("ContentValues 9", "Started command : ffmpeg " + command);
                    // Each command starts the bar at 0, because LastPre still holds the last
                    // percent from the earlier command.
                    LastPre=0;
                    progressBar.setProgress(0);
                    txtProgress.setText("0%");
                        videoprogress.show();
                }

                @Override
                public void onFinish() {
                    Log.d("ContentValues 10", "Finished command : ffmpeg " + command);
                    // ImgeW 0 marks the frame-probe pass. Its end measures KLS.jpg and starts the
                    // overlay pass; the dialog stays up across both passes. A nonzero ImgeW means
                    // the overlay pass ended, and the dialog is closed.
                    if (ImgeW == 0) {
                        try {
                            int imageWidth = 0;
                            String path = X.getExternalPath(FFMpgActivity.this) + "/" + X.xVideoFolder;
                            File newFolder = new File(path);
                            if (!newFolder.exists()) {
                                newFolder.mkdirs();
                            }
                            File dest = new File(newFolder, "KLS.jpg");
                            imageWidth = getImageWidth(dest);
                            // Only a measurable frame continues. The probe image is deleted after
                            // reading, and xW becomes its width, so the panel is scaled to the
                            // width of the decoded frame.
                            if (imageWidth != 0) {
                                ImgeW = imageWidth;
                                xW = imageWidth;
                                Log.d("DDDDe",String.valueOf(xW));
                                if (dest.exists()) {
                                    dest.delete();
                                }
                                choice = 11;
                                executeSetImageOnVideo("2");

                            }

                        } catch (Exception e) {
                        }
                    }
                    else{

                        videoprogress.dismiss();
                    }
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // do nothing for now
        }
    }

    /**
     * Video height and width, first from the player in onPrepared. xW is then replaced by the
     * probe frame's width and used as the panel width in executeSetImageOnVideo; DeleteImg resets
     * it to 0.
     */
    public static int xH, xW;
    public static TextView tvVideoHV;

    /**
     * Returns the DATA column of the first row through the deprecated managedQuery, whose cursor
     * the activity manages.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Probe flag: 0 until the probe frame's width is measured in onFinish, then that width. See
     * onFinish for how it picks the next step.
     */
    public static int ImgeW;

    /**
     * First pass of the overlay flow: grabs a single frame at 1 s from the input video into
     * KLS.jpg in the video folder. ImgeW is reset so that onFinish measures the result.
     */
    private void GetImageSize() {
        ImgeW = 0;
        String filepath = "";
        // Stored videos are looked up by X3.xFileName; otherwise the chosen URI is resolved to a
        // file path.
        if (X3.xFileName.equals("")) {
            filepath = getPath(this, selectedVideoUri);
        } else {
            filepath = X.GetFilePath_PerfectVideoPath(X3.xFileName, mContext);
        }
        choice = 0;

        // -ss before -i seeks to 1 second, and -vframes 1 writes a single frame.
        String[] complexCommand = {"-ss", "00:00:01", "-i", filepath, "-vframes", "1", X.i_name};

        // Element 3 is the input path, which executeSetImageOnVideo later reads as VP.
        VP = complexCommand[3];
        // The output argument is replaced by KLS.jpg in the video folder before the command runs;
        // onFinish looks for that file.
        complexCommand[6] = new File(X.getExternalPath(this) + "/" + X.xVideoFolder, "KLS.jpg").getAbsolutePath();
        Log.d("DDDD333",complexCommand[6]);

        execFFmpegBinary(complexCommand);
    }

    /**
     * Writes frameSnapshot scaled to width rW into the same MyLogo.jpg used by the no-argument
     * version, overwriting it.
     */
    private String captureImageShow(int rW) {

        Calendar dCal = Calendar.getInstance();
        Bitmap source = frameSnapshot;
        Bitmap scaled = Bitmap.createScaledBitmap(source, rW, (int) Math.round(((double) rW / (source.getWidth() / frameSnapshot.getHeight()))), false);
        FileOutputStream fos;
        String savedPath = "";
        try {
            File pictureFileDir = new File(X.getExternalPath(FFMpgActivity.this) + "/PerfectPresntation");
            if (!pictureFileDir.exists()) {

                pictureFileDir.mkdirs();
            }

            String fileName = "MyLogo.jpg";

            File pictureFile = new File(pictureFileDir, fileName);
            savedPath = pictureFile.getAbsolutePath();
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            fos = new FileOutputStream(pictureFile);
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            pictureFile.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return savedPath;

    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY.
     */
    public static boolean isCallable(Activity activity, Intent intent) {
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Stacks a fresh GreetingFrame snapshot under the video at VP and writes a new PV_ file in the
     * video folder, storing its path in filePath.
     */
    private void executeSetImageOnVideo(String scale) {
        // VP holds the input video path
        String yourRealPath = VP;
        try {
            String path = X.getExternalPath(this) + "/" + X.xVideoFolder;
            File newFolder = new File(path);
            if (!newFolder.exists()) {
                newFolder.mkdirs();
            }

            String ts = "PV_" + X.TS() + ".mp4";
            File dest = new File(newFolder, ts);
            filePath = dest.getAbsolutePath();

        } catch (Exception exception) {
        }

        // The panel is scaled to the video width, and a height of minus scale keeps its aspect
        // ratio while rounding the height to a multiple of that number. For example, xW 720 and
        // "2" give [1:v]scale=720:-2[bottom];[0:v][bottom]vstack. vstack needs both inputs to have
        // the same width, which is why xW is measured first.
        String W=String.valueOf(xW);
        String H="-"+scale;
        String cmnd="[1:v]scale="+W+":"+H+"[bottom];[0:v][bottom]vstack";
        // -y overwrites without asking. captureImageShow() runs here, so the panel reflects
        // GreetingFrame as it is when this command is built.
        String[] complexCommand = {"-y",
                "-i", yourRealPath, "-i",   captureImageShow(), "-filter_complex", cmnd, filePath};

        execFFmpegBinary(complexCommand);

    }

    /**
     * Draws a W x H bitmap filled with one color and a centered sample caption in 14 dp dark text,
     * saves it as PNG to PerfectImages/tempimg.png, replacing any earlier file, and returns the
     * path.
     */
    public String createImage(int W, int H) {
        String[] TimeList123 = {"#ffffff", "#ffffff"};
        String[] fillColors = {"#E5C5E9", "#E5C5E9"};

        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(fillColors[0]));
        c.drawRect(0, 0, W, H, paint);
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor(fillColors[1]));
        paint2.setStyle(Paint.Style.FILL);

        float scale = getResources().getDisplayMetrics().density;
        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);

        //you can change values and color to anything you want
        paint3.setColor(Color.rgb(61, 61, 61));
        paint3.setTextSize((int) (14 * scale));
        paint3.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        Rect bounds = new Rect();
        String txt="Jordan Lee Sample";
        paint.getTextBounds(txt, 0, txt.length(), bounds);
        c.drawText(txt, (b.getWidth() - bounds.width()) / 2, (b.getHeight() + bounds.height()) / 2, paint3);

        String path = X.getExternalPath(this) + "/PerfectImages";
        File newFolder = new File(path);
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }

        String fname = "tempimg.png";
        File dest = new File(newFolder, fname);
        if (dest.exists()) {
            dest.delete();
        }

        FileOutputStream out = null;
        try {


            out = new FileOutputStream(dest);
            b.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dest.getPath();
    }


    /**
     * Maps 0 to 100 onto a log curve: level is 1 - ln(100 - volume) / ln(100). For example, 50
     * gives 1 - 3.912 / 4.605, about 0.15; 100 gives 1, and 0 gives 0.
     */
    private void setVolume(int volume) {

        final int MAX = 100;
        int inverse = MAX - volume;

        float level = (float) (1 - (inverse > 0 ? Math.log(inverse) : 0) / Math.log(MAX));
        mediaPlayer.setVolume(level, level);
    }

    /**
     * Fades the picture in over the first 5 seconds and out over the last 5 of duration, copying
     * the audio as it is. For example, duration 30 starts the fade-out at 25 seconds.
     */
    private void executeFadeInFadeOutCommand() {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        String filePrefix = "fade_video";
        String fileExtn = ".mp4";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        filePath = dest.getAbsolutePath();

        String[] complexCommand = {"-y", "-i", yourRealPath,  "-acodec", "copy", "-vf",
                "fade=t=in:st=0:d=5,fade=t=out:st=" + String.valueOf(duration - 5) + ":d=5", filePath};

        execFFmpegBinary(complexCommand);
    }

    /**
     * Resets the probe state: ImgeW and xW go to 0 and any KLS.jpg is deleted. This makes the next
     * onFinish treat its run as a probe. Errors are swallowed.
     */
    public void DeleteImg() {
        ImgeW = 0;
        xW = 0;
        try {
            String path = X.getExternalPath(FFMpgActivity.this) + "/" + X.xVideoFolder;
            File newFolder = new File(path);
            if (!newFolder.exists()) {
                newFolder.mkdirs();
            }
            File dest = new File(newFolder, "KLS.jpg");
            if (dest.exists()) {
                dest.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * setpts=0.5*PTS halves the frame times and atempo=2.0 doubles the audio speed, so a 60-second
     * clip plays in about 30 seconds at 60 fps.
     */
    private void executeFastMotionVideoCommand() {

        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        String filePrefix = "speed_video";
        String fileExtn = ".mp4";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        filePath = dest.getAbsolutePath();

        String[] complexCommand = {"-y", "-i", yourRealPath, "-filter_complex",
                "[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]","-map", "[v]", "-map" , "[a]",
                "-b:v", "2097k", "-r", "60", "-vcodec", "mpeg4", filePath};

        execFFmpegBinary(complexCommand);
    }


    /**
     * setpts=2.0*PTS doubles the frame times and atempo=0.5 halves the audio speed, so a 30-second
     * clip lasts about 60 seconds.
     */
    private void executeSlowMotionVideoCommand() {


        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

        String filePrefix = "slowmotion_video";
        String fileExtn = ".mp4";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(moviesDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(moviesDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        filePath = dest.getAbsolutePath();

        String[] complexCommand = {"-y", "-i", yourRealPath, "-filter_complex",
                "[0:v]setpts=2.0*PTS[v];[0:a]atempo=0.5[a]","-map", "[v]", "-map" , "[a]",
                "-b:v", "2097k", "-r", "60", "-vcodec", "mpeg4", filePath};

        execFFmpegBinary(complexCommand);
    }


    /**
     * Drops the video stream (-vn) and writes 44.1 kHz stereo 256k MP3 to a free extract_audio
     * name in the public Music folder.
     */
    private void extractAudioVideo() {

        File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);

        String filePrefix = "extract_audio";
        String fileExtn = ".mp3";
        String yourRealPath = getPath(FFMpgActivity.this, selectedVideoUri);
        File dest = new File(musicDir, filePrefix + fileExtn);
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(musicDir, filePrefix + fileNo + fileExtn);
        }

        Log.d(TAG, "startTrim: src: " + yourRealPath);
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        filePath = dest.getAbsolutePath();

        String[] complexCommand = {"-y", "-i", yourRealPath, "-vn",
                "-ar", "44100", "-ac", "2", "-b:a", "256k", "-f", "mp3",
                filePath};

        execFFmpegBinary(complexCommand);
    }


    // Resolves a content/document Uri to a file system path
    private String getPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // For example, "primary:DCIM/a.mp4" becomes the X.getExternalPath base plus "/DCIM/a.mp4".
        // A non-primary volume, or any URI that matches no branch, returns null.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return X.getExternalPath(this) + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // A downloads document id is a plain number, or "raw:" and the file's path, or
                // "msf:" and a MediaStore file id.
                final String id = DocumentsContract.getDocumentId(uri);
                if (id.startsWith("raw:")) {
                    return id.substring(4);
                } else if (id.startsWith("msf:")) {
                    return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                }
                final Uri downloadsUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, downloadsUri, null, null);
            } else if (isMediaDocument(uri)) {
                // A media document id like "video:1234" picks the Video table and queries _id
                // 1234. Types other than image, video or audio leave mediaUri null.
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                final String type = split[0];
                Uri mediaUri = null;
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data column of the first row, or null when the cursor is null or empty. The
     * finally block closes the cursor on every path.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = "_data";
        final String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * These three checks compare the URI authority with the system providers for external storage,
     * downloads and media.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Counts files whose trimmed name ends in ".mp4". Adding "#@" and looking for ".mp4#@" only
     * matches at the end, so "a.mp4" counts but "a.mp4.tmp" and "a.MP4" do not. The folder is
     * created first when missing.
     */
    public int fn_videoCount() {
        String path = X.getExternalPath(this) + "/" + X.xPerfectVideoFolder;
        File newFolder = new File(path);
        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }
        File[] files = new File(path).listFiles();
        int count = 0;
        for (int i = 0; i < files.length; i++) {
            if ((files[i].getName().trim() + "#@").contains(".mp4#@")) {
                count++;
            }
        }
        return count;
    }


    /**
     * Opens the gallery image picker; the result comes back with SELECT_PICTURE.
     */
    void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);


    }


    /**
     * Distance between the first two pointers; for example, (0,0) and (3,4) give 5. The event must
     * hold at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Midpoint of the first two pointers; for example, (0,0) and (3,4) give (1.5, 2).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0; for example, (0,0) and (3,4) give
     * atan2(-4, -3), about -126.87.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Returns the DATA column of the first row, or null when the cursor is empty.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }


    /**
     * Closes the activity; the Back key is routed here.
     */
    public void BackIntent() {

        finish();

    }

    /**
     * Draws GreetingFrame into a bitmap of its own size and saves it as a JPEG at quality 100 to
     * PerfectPresntation/MyLogo.jpg, replacing the earlier file. The file is made readable by all.
     */
    private String captureImageShow() {

        Calendar dCal = Calendar.getInstance();
        // GreetingFrame must already be laid out, because createBitmap needs a width and height
        // above 0.
        frameSnapshot = Bitmap.createBitmap(GreetingFrame.getWidth(), GreetingFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frameSnapshot);
        GreetingFrame.draw(canvas);
        int rW = GreetingFrame.getWidth();
        int rH = GreetingFrame.getHeight();
        int AA = rW / rH;
        frameSnapshot = Bitmap.createScaledBitmap(frameSnapshot, rW, rH, false);
        FileOutputStream fos;
        String savedPath = "";
        try {
            File pictureFileDir = new File(X.getExternalPath(FFMpgActivity.this) + "/PerfectPresntation");
            if (!pictureFileDir.exists()) {
                pictureFileDir.mkdirs();
            }


            String fileName = "MyLogo.jpg";

            File pictureFile = new File(pictureFileDir, fileName);
            // The path is set before writing, so it is returned even when the write throws.
            savedPath = pictureFile.getAbsolutePath();
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            fos = new FileOutputStream(pictureFile);
            frameSnapshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            pictureFile.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return savedPath;

    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        switch (pKeyCode) {
            // Back is consumed here and finishes the activity through BackIntent; other keys get
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                BackIntent();
                return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    public void PV(){

    }


/**
 * Progress dialog built in onCreate and shared by every command's callbacks.
 */
public static Dialog videoprogress;

    public void execFFmpegBinary2(final String[] command) {
    }


}
