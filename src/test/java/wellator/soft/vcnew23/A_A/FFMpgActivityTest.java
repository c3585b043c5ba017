/*
 * Robolectric tests drive the screen that stacks a styled frame under a picked video clip, plus
 * VideoActivityWW, which puts a footer bitmap under a clip. Each FFMpgActivity test opens the
 * screen from the launcher screen with four parallel agent arrays as extras. Videos are picked
 * through a faked chooser result, and styles are chosen through dialogs and the size picker. Each
 * produced MP4 is checked with Clips.probe for its size, length and audio. Work that finishes
 * later is awaited with Clips.await until the next screen is queued. X.ImageStyle, Y.xValidity and
 * the preferences file are state shared across tests, so the test that sets Y.xValidity puts it
 * back afterwards.
 */
package wellator.soft.vcnew23.A_A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import wellator.soft.vcnew23.Act_Main;
import wellator.soft.vcnew23.Clips;
import wellator.soft.vcnew23.PreviewActivity;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.VideoActivityWW;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.Y;

/**
 * Native graphics mode gives bitmaps real pixel data, which the footer bitmap and the rendered
 * frame rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FFMpgActivityTest {
    /**
     * Each test gets a fresh temporary folder for its source clips, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Mirrors the real launch path: the launcher screen gets two agents' code, name, post and
     * mobile arrays, and btn_1 is clicked. The screen under test is then built from the very
     * intent that click started, so it sees the same extras the app would pass. The main looper is
     * idled before returning so posted work, such as filling the agent fields, has already run.
     */
    public static FFMpgActivity openFromLauncher() {
        Intent start = new Intent(Intent.ACTION_MAIN)
                .putExtra("VC_List_Code", new String[]{"0123412L", "0456712L"})
                .putExtra("VC_List_Name", new String[]{"Arjun Rao", "Vikram Joshi"})
                .putExtra("VC_List_Post", new String[]{"CLIA Agent", "SBA"})
                .putExtra("VC_List_Mob", new String[]{"+910000000001", "+910000000002"});
        Act_Main main = Robolectric.buildActivity(Act_Main.class, start).setup().get();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_1).performClick();
        // Taking the intent off the queue keeps later checks on started screens from seeing the
        // launch of FFMpgActivity itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FFMpgActivity.class.getName(), opened.getComponent().getClassName());
        FFMpgActivity a = Robolectric.buildActivity(FFMpgActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Acts like a user picking a file: it clicks the from-mobile button and takes the chooser it
     * started for a result. It then answers that chooser with RESULT_OK and the given URI as data.
     */
    private void pick(FFMpgActivity a, Uri video) {
        a.findViewById(R.id.btn_frommobile).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // A start for result is also recorded as a plain started activity; draining it here keeps
        // later peekNextStartedActivity checks from seeing the chooser.
        shadowOf(a).getNextStartedActivity();
        // receiveResult matches the pending request by its intent, so the chooser intent taken
        // above must be the one passed back.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
    }

    /**
     * Folder searched for produced .mp4 files; an empty listing there shows that a failed run
     * wrote nothing.
     */
    private File videoFolder(Activity a) {
        return new File(X.getExternalPath(a) + "/" + X.xVideoFolder);
    }

    /**
     * Depth-first search that checks a node before its children and returns the first view of the
     * given type, or null if there is none. It reaches the GridView and ListView inside dialogs
     * and screens whose ids the tests do not use.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void createStacksTheStyledFrameUnderThePickedVideo() throws Exception {
        // The 5 here is the length the probe later expects of the output, "5s".
        File clip = Clips.clip(tmp.getRoot(), 5);
        FFMpgActivity a = openFromLauncher();
        // picked from Downloads, whose document id is "raw:" and the file's path
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // DocumentsContract treats a URI as a document URI only if its authority belongs to a
        // provider that resolves PROVIDER_INTERFACE. Registering one with the downloads authority
        // makes the "raw:" URI below count as a downloads document.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        pick(a, DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + clip.getPath()));
        a.findViewById(R.id.btn_Background).performClick();
        // Each style button opens a dialog, and clicking a numbered button in the latest dialog
        // selects that option.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_5).performClick();
        a.findViewById(R.id.btn_LogoStyle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
        assertEquals("3", X.ImageStyle);
        a.findViewById(R.id.btn_BorderColor).performClick();
        // The colour dialog's grid is found by type under its decor view; position 4 is expected
        // to store Color.RED under SetFrameBorderColor.
        GridView colours = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        colours.performItemClick(null, 4, 4);
        assertEquals(Color.RED, X.GetShardPreferenceValInt(a, "MyPreferencesFile", "SetFrameBorderColor", 0));
        a.findViewById(R.id.btn_TextSize).performClick();
        NumberPicker picker = (NumberPicker) a.findViewById(R.id.numberPicker1);
        // Calling the picker's listener directly acts like a scroll from 10 to 12, and idling runs
        // the resulting layout before the frame is measured.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 10, 12);
        shadowOf(Looper.getMainLooper()).idle();

        // The frame view is kept so its laid-out size can give the expected output height below.
        View frame = a.findViewById(R.id.GreetingFrame);
        Y.xValidity = "1";
        // The finally block restores Y.xValidity even if the wait times out, so later tests, which
        // share the static field, are not affected.
        try {
            a.findViewById(R.id.btn_createstart).performClick();
            // The finished video is handed on by starting the preview screen, so the test polls
            // until a start is queued.
            Clips.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        } finally {
            Y.xValidity = "";
        }
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File made = new File(preview.getStringExtra("filepath"));
        assertTrue(made.getName().matches("PV_\\d+\\.mp4"));
        // The frame is scaled to the video's 320 px width and rounded to an even height. For
        // example, a 1080x540 frame gives 320*540/1080/2 = 80, times 2 is 160, so the output is
        // expected at 320x400 (240 + 160).
        int frameH = (int) Math.round(320.0 * frame.getHeight() / frame.getWidth() / 2) * 2;
        assertEquals("320x" + (240 + frameH) + " 5s audio=1", Clips.probe(made));

        // The folder screen is expected to list exactly the one video just made, and clicking it
        // passes that file's absolute path on.
        VideoFolder folder = Robolectric.buildActivity(VideoFolder.class).setup().get();
        ListView list = find(folder.getWindow().getDecorView(), ListView.class);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(made.getName(), list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals(made.getAbsolutePath(), shadowOf(folder).getNextStartedActivity().getStringExtra("filepath"));
    }

    @Test
    public void videoActivityWWPutsTheFooterUnderTheVideoOnEachRun() throws Exception {
        File clip = Clips.clip(tmp.getRoot(), 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS);
        // A 160x40 footer scaled to the video's 320 width is 80 px tall, which with the 240 px
        // video gives the expected 320x320.
        Bitmap footer = Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888);
        footer.eraseColor(Color.BLUE);
        ArrayList<String> made = new ArrayList<>();
        for (int run = 0; run < 2; run++) {
            // The command grabs one frame at 00:00:01 into grab.jpg, and totalDur gives the clip's
            // length in seconds.
            Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivityWW.class)
                    .putExtra("complexCommand", new String[]{"-ss", "00:00:01", "-i", clip.getPath(), "-vframes", "1", "grab.jpg"})
                    .putExtra("FooterImg", X.BitMapToString(footer))
                    .putExtra("totalDur", "5");
            VideoActivityWW w = Robolectric.buildActivity(VideoActivityWW.class, start).setup().get();
            Clips.await(() -> shadowOf(w).peekNextStartedActivity() != null);
            made.add(shadowOf(w).getNextStartedActivity().getStringExtra("filepath"));
            // Pausing over a second between runs lets the HashSet check below show that the second
            // run writes to a path of its own.
            Thread.sleep(1100);
        }
        assertEquals(2, new HashSet<>(made).size());
        for (String path : made) assertEquals("320x320 5s audio=1", Clips.probe(new File(path)));

        // Started with no extras at all, the screen is expected to report that no video was found.
        Robolectric.buildActivity(VideoActivityWW.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivityWW.class)).setup();
        assertEquals("Video Not Found..", Clips.toast());
    }

    /** Hands the screen the system's answer to its permission request. */
    private static void answer(Activity a, String[] perms, int result) {
        // Sends the answer through the activity-result path under the framework's
        // requestPermissions key, which reaches onRequestPermissionsResult with request code 1.
        // Both result slots carry the given value, which assumes the screen asked for two
        // permissions.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    @Test
    public void videoActivityWWStopsAskingAfterDontAskAgainAndSaysWhenNoVideoIsMade() throws Exception {
        Bitmap footer = Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoActivityWW.class)
                .putExtra("complexCommand", new String[]{"-ss", "00:00:01", "-i", Clips.clip(tmp.getRoot(), 1).getPath(), "-vframes", "1", "grab.jpg"})
                .putExtra("FooterImg", X.BitMapToString(footer))
                .putExtra("totalDur", "1");
        VideoActivityWW w = Robolectric.buildActivity(VideoActivityWW.class, start).setup().get();
        // Each request is recorded as a new object, so comparing identities shows whether the
        // screen asked again.
        Object first = shadowOf(w).getLastRequestedPermission();
        String[] perms = shadowOf(w).getLastRequestedPermission().requestedPermissions;
        // With the rationale flag on, a denial is expected to bring a new request; with it off, as
        // after "don't ask again", the screen must not ask and must toast instead.
        shadowOf(w.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], true);
        answer(w, perms, PackageManager.PERMISSION_DENIED);
        Object again = shadowOf(w).getLastRequestedPermission();
        assertNotSame(first, again);
        shadowOf(w.getPackageManager()).setShouldShowRequestPermissionRationale(perms[0], false);
        answer(w, perms, PackageManager.PERMISSION_DENIED);
        assertSame(again, shadowOf(w).getLastRequestedPermission());
        assertEquals("Allow Permission For Running...", Clips.toast());

        shadowOf(w.getApplication()).grantPermissions(perms);
        answer(w, perms, PackageManager.PERMISSION_GRANTED); // a 1 s clip has no frame at 1 s to measure
        // The progress dialog closing marks the end of the run, after which the failure toast is
        // read.
        Clips.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Video Not Created. Please Try Another Video...", Clips.toast());
        // Zero .mp4 files shows a failed run leaves no partial output behind.
        assertEquals(0, videoFolder(w).list((d, n) -> n.endsWith(".mp4")).length);
    }

    @Test
    public void pickingTheSecondAgentShowsItsLines() {
        FFMpgActivity a = openFromLauncher();
        assertEquals("Arjun Rao", ((TextView) a.findViewById(R.id.txtName)).getText().toString());
        ((Spinner) a.findViewById(R.id.agt_txt)).setSelection(1);
        // Spinner selection callbacks arrive through a posted message, so the looper must run
        // before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vikram Joshi", ((TextView) a.findViewById(R.id.txtName)).getText().toString());
        assertEquals("SBA", ((TextView) a.findViewById(R.id.txtDeg)).getText().toString());
    }

    @Test
    public void createNeedsAVideoAndALicence() throws Exception {
        FFMpgActivity a = openFromLauncher();
        // With no video picked, the create button only shows a snackbar, found through the
        // material library's snackbar_text id.
        a.findViewById(R.id.btn_createstart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please upload a video", snack.getText().toString());

        // A plain file URI is accepted as well as the downloads document URI used in the first
        // test.
        pick(a, Uri.fromFile(Clips.clip(tmp.getRoot(), 1)));
        a.findViewById(R.id.btn_createstart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the Y.xValidity value the first test sets, the screen toasts and starts nothing,
        // and no .mp4 is written.
        assertEquals("This Is Demo Software...", Clips.toast());
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
        assertEquals(0, videoFolder(a).list((d, n) -> n.endsWith(".mp4")).length);
    }

    @Test
    public void theTextSizeComesFromThePicker() {
        FFMpgActivity a = openFromLauncher();
        a.findViewById(R.id.btn_TextSize).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.sizeBar).getVisibility());
        NumberPicker picker = (NumberPicker) a.findViewById(R.id.numberPicker1);
        // Text sizes are set in sp, so each picked value times scaledDensity is the pixel size. At
        // a scaledDensity of 1.5, for example, 22 becomes 33 px; the 0.5 delta allows for
        // rounding.
        float sp = a.getResources().getDisplayMetrics().scaledDensity;
        for (int size : new int[]{5, 22, 35}) {
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 10, size);
            for (int id : new int[]{R.id.txtName, R.id.txtDeg, R.id.txtMob}) {
                assertEquals(size * sp, ((TextView) a.findViewById(id)).getTextSize(), 0.5f);
            }
        }
        // The close button hides the size bar again with GONE, so it takes no space.
        a.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.sizeBar).getVisibility());
    }
}
