/*
 * Opens the video screen the way the launcher does, through the FFMpgActivityTest helper, and
 * checks that the agt_txt spinner holds exactly the two agent codes, in order.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wellator.soft.vcnew23.A_A.FFMpgActivity;
import wellator.soft.vcnew23.A_A.FFMpgActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {

    @Test
    public void launcherHandsTheAgentCodesToTheVideoScreen() {
        FFMpgActivity video = FFMpgActivityTest.openFromLauncher();
        Spinner agents = (Spinner) video.findViewById(R.id.agt_txt);
        assertEquals(2, agents.getCount());
        assertEquals("0123412L", agents.getItemAtPosition(0));
        assertEquals("0456712L", agents.getItemAtPosition(1));
    }
}
