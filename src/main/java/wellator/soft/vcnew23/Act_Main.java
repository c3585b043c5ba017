/*
 * Launcher screen. It stores the application context in X, passes any agent lists in the starting
 * intent to X, and wires four buttons that each open one screen through X.OnlyOpen.
 */
package wellator.soft.vcnew23;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import wellator.soft.vcnew23.AAA_Today.Act_TodayAudio;
import wellator.soft.vcnew23.A_A.FFMpgActivity;
import wellator.soft.vcnew23.A_SMS.MainActivity;

/**
 * The start: keeps the agent's data that the opening app hands over in its extras and opens the
 * screens that nothing else starts.
 */
public class Act_Main extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Set first, so code that later reads X.context gets a context that outlives this
        // activity.
        X.context = getApplicationContext();
        // Each list is copied only when its key extra is present. A plain launch without them
        // skips both.
        if (getIntent().hasExtra("VC_List_Code")) X.Add_VC_List_Main(getIntent());
        if (getIntent().hasExtra("WA_List_ID")) X.Add_WA_List_Main(getIntent());

        // buttons and screens pair by index, so both arrays must keep the same length and order.
        // btn_3 opens Act_TodayAudio, and the tests click it to reach that screen.
        int[] buttons = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4};
        final Class<?>[] screens = {FFMpgActivity.class, SelectImage.class, Act_TodayAudio.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local so each listener keeps its own screen class.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { X.OnlyOpen(Act_Main.this, screen); }
            });
        }
    }
}
