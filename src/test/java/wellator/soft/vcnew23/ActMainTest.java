package wellator.soft.vcnew23;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wellator.soft.vcnew23.A_A.FFMpgActivity;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {

    @Test
    public void launcherHandsTheAgentCodesToTheVideoScreen() {
        Intent start = new Intent(Intent.ACTION_MAIN)
                .putExtra("VC_List_Code", new String[]{"0123412L", "0456712L"})
                .putExtra("VC_List_Name", new String[]{"Arjun Rao", "Vikram Joshi"})
                .putExtra("VC_List_Post", new String[]{"CLIA Agent", "SBA"})
                .putExtra("VC_List_Mob", new String[]{"+910000000001", "+910000000002"});
        Act_Main main = Robolectric.buildActivity(Act_Main.class, start).setup().get();
        main.findViewById(R.id.btn_1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FFMpgActivity.class.getName(), opened.getComponent().getClassName());

        FFMpgActivity video = Robolectric.buildActivity(FFMpgActivity.class, opened).setup().get();
        Spinner agents = (Spinner) video.findViewById(R.id.agt_txt);
        assertEquals(2, agents.getCount());
        assertEquals("0123412L", agents.getItemAtPosition(0));
        assertEquals("0456712L", agents.getItemAtPosition(1));
    }
}
