/*
 * Binds MonthData items to grid cells. The type string picks the cell layout, the server folder an
 * image comes from, and what a tap does. For every type except "NewAI", the image is loaded from
 * the "Temp_Folder" cache or downloaded and cached through CreateBitmap. "NewAI" cells instead
 * show a streamed video with a frame thumbnail, and tapping toggles play and pause. A tap on a
 * cell takes the bitmap out of its image view and passes it, through static fields, to the
 * SelectImageAudio screen. The static share methods render a laid-out FrameLayout into a bitmap
 * and send it through the media store.
 */
package wellator.soft.vcnew23.AAA_Today;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import wellator.soft.vcnew23.Y;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.SelectImageAudio;
import wellator.soft.vcnew23.X;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.ItemView> {
    private String TAG = "TrainingAdapter";
    private Context ctx;

    private LayoutInflater layoutInflater;
    List<MonthData> monthData;
    private Bitmap BP;

    private int run = 0;
    private String device, type,cDate;
    public String Refresh;
    private int itemCount = 0;
    private String mob;
    private long check;

    public Activity ctxx;
    public TrainingAdapter(Context context, Activity ctxx, List<MonthData> monthData, String mob, String device, String type , String Refresh) {
        this.mob = mob;
        this.ctxx = ctxx;
        this.ctx = context;
        layoutInflater = LayoutInflater.from(context);
        this.monthData = monthData;
        this.device = device;
        this.type = type;
        this.Refresh = Refresh;
        cDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        itemCount = (monthData.size() + 1);
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only "NewAI" uses the video layout. Views missing from the inflated layout leave the
        // matching holder fields null.
        int layoutId = R.layout.layout_topics;
        if (type.equals("NewAI")) {
            layoutId = R.layout.layout_ai;
        }
        Log.d("LLKKJJ1266765i",type );
        View view = layoutInflater.inflate(layoutId, parent, false);
        return new ItemView(view);
    }

    @Override
    public void onBindViewHolder(ItemView viewHolder, final int position) {
        Log.e("MONTH DATA", "DD" + monthData.size());
        final MonthData item = monthData.get(position);




        // The lock icon is handled only for type "audio", where Xshows "0" shows it and any other
        // value hides it. Other types leave the icon untouched.
        if (type.equals("audio")) {
            if (item.getXshows().equals("0")) {
                viewHolder.lock_icon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lock_icon.setVisibility(View.GONE);
            }

        }


        // An image name equal to mob gets the bundled logo instead of a download. When mob is "",
        // as Act_TodayAudio passes it, only empty image names match.
        if (item.getImage().equals(mob)) {
            viewHolder.greetingImage.setImageResource(R.drawable.comlogo);
        } else {
            // Overwritten on every bind, so it holds the most recently bound item's image, which
            // is not necessarily the one the user taps.
            X.imagePath = item.getImage();

            // This ProfilePic folder is the default. The type checks below replace it for "NewDP",
            // "NewAudio" and "NewAI".
            String urljson = "https://" + Y.xUrls + "/mantra/A_ProfilePic/" + item.getImage();
            if(type.equals("NewDP")) {
                 urljson = "https://" + Y.xUrls + "/Greetings/" + item.getImage();
            }
            if(type.equals("NewAudio")) {
                 urljson = "https://" + Y.xUrls + "/mantra/PAPREELIMAGE/" + item.getImage();
                }
            if(type.equals("NewAI")) {
                urljson = "https://" + Y.xUrls + "/mantra/A_AI_MobileView/" + item.getImage();
            }

            if (!type.equals("NewAI")) {
                // With Refresh "Y" the cached file is read without checking that it exists. A
                // missing file gives a null bitmap, which clears the image view.
                if (Refresh.equals("Y")) {
                    Bitmap thumbnail = CreateBitmap.BitmapFromPrivate("Temp_Folder", item.getImage(), ctx);
                    viewHolder.greetingImage.setImageBitmap(thumbnail); //Set Bitmap
                } else if (!CreateBitmap.imageExsist("Temp_Folder", item.getImage(), ctx)) {
                    // The task saves the result under the same image name, so later binds of this
                    // item take the cached branch below.
                    new CreateBitmap.DownloadImageTask2(ctx, viewHolder.greetingImage, item.getImage()).execute(urljson);


                } else {
                    Bitmap thumbnail = CreateBitmap.BitmapFromPrivate("Temp_Folder", item.getImage(), ctx);
                    viewHolder.greetingImage.setImageBitmap(thumbnail); //Set Bitmap
                }
            }
            if (type.equals("NewAI")) {
              // The video URI is set at once, while the thumbnail frame is extracted on a
              // background thread.
              playVideoFromServer(urljson, viewHolder.videoView, viewHolder.thumbnailImageView );
                viewHolder.thumbnailImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the thumbnail reveals the video underneath, and the listener
                        // below reverses both steps.
                        viewHolder.thumbnailImageView.setVisibility(View.INVISIBLE);
                        viewHolder.videoView.start();
                    }
                });

// Add click listener to video player for pause
                viewHolder.videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.thumbnailImageView.setVisibility(View.VISIBLE);
                        viewHolder.videoView.pause();
                    }
                });
            }

        }

        // Each holder view may be null for layouts that lack it. These blocks swallow the
        // resulting NullPointerException, so binding continues.
        try {
            viewHolder.title.setText(item.getHeading());
        } catch (Exception e) {
        }

        try {
            // The title is hidden for every type, even though its text is set above.
            viewHolder.title.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }

        try {
            viewHolder.playPauseButton.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }


        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {

                // A drawable that is not a BitmapDrawable throws ClassCastException, and an empty
                // view throws NullPointerException. Both are caught below and reported with the
                // exception message.
                Bitmap BM = ((BitmapDrawable) viewHolder.greetingImage.getDrawable()).getBitmap();
                // "OnlyFrame" passes its type through, "NewAudio" does nothing with the bitmap,
                // and every other type opens the screen with an empty type.
                if(type.equals("OnlyFrame")) {

                    ShowImag(ctxx,BM,type,item.getImage());
                } else if (type.equals("NewAudio")){

                } else {
                    ShowImag(ctxx,BM,"",item.getImage());
                }
                } catch (Exception e) {
                    X.massege("Image Not Found "+e.getMessage(),0);
                }

            }
        });
    }

    /**
     * Delegates directly and adds no logic of its own.
     */
    private void playVideoFromServer(String s, VideoView videoView, ImageView thumbnailImageView) {

         setVideoWithThumbnail(s, videoView, thumbnailImageView);
    }

    /**
     * The retriever reads the remote URL on a thread of its own, not the main thread that binds,
     * and the frame is shown once read. A video it cannot read leaves the thumbnail empty.
     */
    private void setVideoWithThumbnail(String s, VideoView videoView, ImageView thumbnailImageView) {

         videoView.setVideoURI(Uri.parse(s));
        // Retrieve a frame from the video to create a thumbnail
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // An empty header map makes the retriever read the URL as a network source
                    // without extra request headers.
                    retriever.setDataSource(s, new HashMap<String, String>());
                    final Bitmap thumbnail = retriever.getFrameAtTime();
                    // The bitmap is posted back to the view's thread, because views may only be
                    // changed on the main thread.
                    thumbnailImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            thumbnailImageView.setImageBitmap(thumbnail);
                        }
                    });
                } catch (Exception e) {
                } finally {
                    try {
                        // Released in finally so the retriever's native resources are freed even
                        // when reading fails.
                        retriever.release();
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }


    /**
     * Hands over the bitmap and the mode through the static fields X.CCC and Y.ComboYN, which are
     * set before X.OnlyOpen is called.
     */
    public static void ShowImag(Activity act, Bitmap xFile,String type,String imgnam) {
        Y.ComboYN = type;

        X.CCC = xFile;

        if(type.equals("OnlyFrame")) {

        }


        X.OnlyOpen(act, SelectImageAudio.class);
    }

    /**
     * The layout must already be measured. A zero width or height makes createBitmap throw. The
     * image is inserted into the shared MediaStore and sent only to the WhatsApp package. A
     * missing app, a null insert result or a bad size all end in the catch, which tells the user.
     */
    public static void sendToWhatsApp(FrameLayout greetingLayout,Context ctx) {
        try {
            Calendar cal = Calendar.getInstance();
            Bitmap frame = Bitmap.createBitmap(greetingLayout.getWidth(),
                    greetingLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            greetingLayout.draw(canvas);
            // insertImage returns a content URI string, or null when the insert fails. Parsing
            // null then throws, and the catch shows the toast.
            String pathofBmp = MediaStore.Images.Media.insertImage(
                    ctx.getContentResolver(), frame, "title", null);
            Uri imageUri = Uri.parse(pathofBmp);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
             intent.setPackage("com.whatsapp");
            ctx.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "Image Not Shared " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works like sendToWhatsApp but lets the user pick any app from a chooser. A layout not yet
     * measured has zero size, so createBitmap throws and the catch shows the toast.
     */
    public static void shareGreeting(FrameLayout greetingLayout,Context ctx) {
        try {
            // Create a bitmap of your layout
            Calendar cal = Calendar.getInstance();
            Bitmap frame = Bitmap.createBitmap(greetingLayout.getWidth(),
                    greetingLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            greetingLayout.draw(canvas);
            String pathofBmp = MediaStore.Images.Media.insertImage(
                    ctx.getContentResolver(), frame, "title", null);
            Uri imageUri = Uri.parse(pathofBmp);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            ctx.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "Image Not Shared " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder bound for
        // one position at another. onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public int getItemCount() {
        return monthData.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * The inflated layout decides which lookups find a view. An id the layout lacks leaves that
     * field null.
     */
    class ItemView extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        TextView dayText, title;
        TextView load;
        ImageView greetingImage , playPauseButton , lock_icon
                ,thumbnailImageView;
        VideoView videoView ;
        ItemView(View itemView) {
            super(itemView);

            try {
                greetingImage = (ImageView) itemView.findViewById(R.id.greeting_image);
            } catch (Exception e) {
            }

            try {
                playPauseButton = (ImageView) itemView.findViewById(R.id.play_pause_button);
            } catch (Exception e) {
            }

            try {
                title = (TextView) itemView.findViewById(R.id.greeting_title);
            } catch (Exception e) {
            }

            try {
                thumbnailImageView = (ImageView) itemView.findViewById(R.id.thumbnailImageView);
            } catch (Exception e) {
            }

            try {
                videoView = (VideoView) itemView.findViewById(R.id.videoView);
            } catch (Exception e) {
            }

            try {
                parentLayout = (RelativeLayout) itemView.findViewById(R.id.lyt_parent);
            } catch (Exception e) {
            }

            try {
                lock_icon = (ImageView) itemView.findViewById(R.id.lock_icon);
            } catch (Exception e) {
            }
        }
    }





}
