/*
 * Shows a two-column grid of "today" items and lets the user pick a date from a dialog. Each date,
 * including today's at startup, is formatted as ddMMyyyy into RegVals.DateLink before
 * PortalService.CheckTodayAudio is called. GetM rebuilds the shared static list from one
 * comma-separated preference value and hands it to showList. showList fills the static
 * recyclerView, so both static methods need an activity that has already run initViews, and their
 * Context must be an Activity because showList casts it.
 */
package wellator.soft.vcnew23.AAA_Today;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.XX;
import wellator.soft.vcnew23.Y;

public class Act_TodayAudio extends Activity {
    public static String SoftWares = "";
    public static TextView nodata;
    public static RecyclerView recyclerView;
    public static TrainingAdapter adapterMonthTopics;
    public static List<MonthData> list;
    private Calendar calendar;
    private DatePicker datePicker;
    private int year, month, day;
    Calendar myCalendar;
    String sendUrl;
    RequestParams params;
    AsyncHttpClient client;
    String ST = "203";

    /**
     * DatePicker months are zero-based, as Calendar.MONTH is, so the picked values go straight
     * into myCalendar before the link is rebuilt.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            myCalendar.set(Calendar.YEAR, selectedYear);
            myCalendar.set(Calendar.MONTH, selectedMonth);
            myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            updateDate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        // The calendar must exist before updateDate runs below and before the date button can read
        // it, so it is created before anything else uses it.
        myCalendar = Calendar.getInstance();


        overridePendingTransition(R.anim.animation_in, R.anim.animation_out);

        XX.GetDetalis(this);

        initViews();
        initToolbar();


        // Today's date as two-digit day, two-digit month and four-digit year, with no separators.
        CharSequence dateTime = DateFormat.format("ddMMyyyy", new Date().getTime()) ;
        sendUrl = "https://app.example/dpost.php?DP=" + dateTime;
        requestList();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // Runs once with today's date so the day's data is requested without any user action.
        updateDate();
    }



    private void updateDate() {
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is, so the
        // server always receives the same eight-character date.
        RegVals.DateLink = "https://" + Y.xUrls + "/mantra/MyData.php?DP="+new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(myCalendar.getTime());
        PortalService.CheckTodayAudio( this,"" ,"");
    }


    /**
     * Returns false and leaves an empty list when the stored value has five or fewer characters.
     * The list is replaced on every call, even then. For a stored value of "abcdef,xy,ghijkl", the
     * split gives three pieces and drops "xy", so two items are built. Each item gets heading
     * "NF", the piece as its image name and id "1".
     */
    public static boolean GetM(Context ctx) {
        list = new ArrayList<>();

        String stored = X.GetShardPreferenceVal(ctx,"PerfectFiles","GetAudioImage","");
        Log.d("DFDes",stored);

        if (stored.length()>5) {

            ArrayList<String> Data = new ArrayList<String>();

            if (stored.contains(",")){
                // The limit of -1 keeps trailing empty pieces. The length check below then drops
                // them.
                String[] separated = stored.split("[,]",-1);
                for (int i =0;i< separated.length;i++){
                    String piece = separated[i];
                    if (piece.length()>5) {
                        Data.add(piece);
                    }
                }
            } else {
                if (stored.length()>5) {
                    Data.add(stored);
                }
            }

            for (int i = 0;i< Data.size();i++){
                String name = Data.get(i);
                Log.e("DDDi", "dddNF" + name + "1");
                MonthData item = new MonthData("NF", name, "1", "","","","");
                list.add(item);
            }
            // Only the true path touches the grid, so a false result leaves whatever adapter is
            // already shown.
            showList(list, "TodayPost",ctx);
            return true;
        } else {
            return false;
        }
    }
    public void requestList() {
        CharSequence dateTime = DateFormat.format("ddMMyy", new Date().getTime()) ;
        Log.d("DFDrh",dateTime.toString());
    }
    public static void showList(List<MonthData> list, String type, Context ctx) {
        // Type "NewAudio" makes the adapter load images from its PAPREELIMAGE folder and do
        // nothing on tap. Refresh "N" makes it use the cached file when present and download
        // otherwise.
        adapterMonthTopics = new TrainingAdapter(ctx, (Activity) ctx, list, "", "","NewAudio","N");
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapterMonthTopics);
    }



    private void initViews() {  recyclerView = (RecyclerView) findViewById(R.id.training_data); nodata = (TextView) findViewById(R.id.no_data);
    }
    private void initToolbar() {
        findViewById(R.id.btn_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the calendar's current value, so it reopens on the last
                // picked date.
                new DatePickerDialog(Act_TodayAudio.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void showDate(int year, int month, int day) {

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and consumes the event. Every other key falls through to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
