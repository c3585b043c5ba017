package wellator.soft.vcnew23.A_A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import wellator.soft.vcnew23.Act_Main;
import wellator.soft.vcnew23.Clips;
import wellator.soft.vcnew23.PreviewActivity;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.Y;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FFMpgActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FFMpgActivity openFromLauncher() {
        Intent start = new Intent(Intent.ACTION_MAIN)
                .putExtra("VC_List_Code", new String[]{"0123412L", "0456712L"})
                .putExtra("VC_List_Name", new String[]{"Arjun Rao", "Vikram Joshi"})
                .putExtra("VC_List_Post", new String[]{"CLIA Agent", "SBA"})
                .putExtra("VC_List_Mob", new String[]{"+910000000001", "+910000000002"});
        Act_Main main = Robolectric.buildActivity(Act_Main.class, start).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        FFMpgActivity a = Robolectric.buildActivity(FFMpgActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void pick(FFMpgActivity a, File clip) {
        a.findViewById(R.id.btn_frommobile).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
    }

    private File videoFolder(Activity a) {
        return new File(X.getExternalPath(a) + "/" + X.xVideoFolder);
    }

    @Test
    public void createStacksTheFrameUnderThePickedVideo() throws Exception {
        File clip = Clips.clip(tmp.getRoot(), 5);
        FFMpgActivity a = openFromLauncher();
        pick(a, clip);
        a.findViewById(R.id.btn_Background).performClick();
        Y.xValidity = "1";
        try {
            a.findViewById(R.id.btn_createstart).performClick();
            assertTrue(Clips.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        } finally {
            Y.xValidity = "";
        }
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File made = new File(preview.getStringExtra("filepath"));
        assertTrue(made.getName().matches("PV_\\d+\\.mp4"));
        assertEquals(videoFolder(a), made.getParentFile());
        System.out.println("MADE " + Clips.probe(made));
    }
}
