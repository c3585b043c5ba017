/*
 * Drives the audio-picking and video-making screens end to end under Robolectric, against a local
 * HttpServer that stands in for the app's backend. Before each test, ffmpeg writes two tones. The
 * server answers /A_Audio.php with a JSON catalogue of two categories. It answers any other path's
 * form post with the named file in Base64, or with a not-available message. Y.xUrls and
 * ServerConfig.xVideoURL are then pointed at the server. Screens are opened as the app opens them:
 * from Act_Main's button or TrainingAdapter.ShowImag, through the recorded intent, then a category
 * tap into Act_Audio. Clips.await and looper idling let background loads finish before asserting.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wellator.soft.vcnew23.AAA_Today.TrainingAdapter;
import wellator.soft.vcnew23.A_A.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class SelectImageTest {

    private HttpServer server;
    private File folder;
    /**
     * Records every request path in arrival order. It is copy-on-write because the server thread
     * adds entries while the test thread reads them.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A fresh temporary folder per test holds only what the server can hand out.
        folder = Files.createTempDirectory("audios").toFile();
        // Bell lasts 2 s and flute 3 s. Sitar is listed in the catalogue but never written, so
        // requests for it get the not-available reply.
        Clips.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", new File(folder, "bell.mp3").getPath());
        Clips.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=660:duration=3", new File(folder, "flute.mp3").getPath());
        // Devotional holds Bell. Instrumental holds Flute then Sitar. The tests address the
        // categories as row 0 and row 1.
        final String catalogue = "{\"categories\":["
                + "{\"title\":\"Devotional\",\"ImgURL\":\"devotional.png\",\"items\":[{\"VName\":\"Bell\",\"VUrl\":\"bell.mp3\"}]},"
                + "{\"title\":\"Instrumental\",\"ImgURL\":\"devotional.png\",\"items\":[{\"VName\":\"Flute\",\"VUrl\":\"flute.mp3\"},{\"VName\":\"Sitar\",\"VUrl\":\"sitar.mp3\"}]}]}";
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            asked.add(path);
            byte[] body;
            if (path.equals("/A_Audio.php")) {
                body = catalogue.getBytes();
            } else {
                String form = new String(ex.getRequestBody().readAllBytes());
                // Takes the audio_url form field by regex and URL-decodes it into a file name in
                // the folder. A body without that field is left whole by replaceAll and is used as
                // the name as it stands.
                String name = URLDecoder.decode(form.replaceAll(".*audio_url=([^&]*).*", "$1"), "UTF-8");
                File audio = new File(folder, name);
                // A file that exists goes back as data[0].audio, Base64-encoded. Anything else
                // gets the msg reply.
                body = (audio.exists()
                        ? "{\"data\":[{\"audio\":\"" + Base64.getEncoder().encodeToString(Files.readAllBytes(audio.toPath())) + "\"}]}"
                        : "{\"msg\":\"data not available\"}").getBytes();
            }
            // The exact length is sent before the body. Closing the stream ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Y.xUrls gets host:port without a scheme, and xVideoURL gets the full http base. Both are
        // static, so each test resets them to this run's port.
        Y.xUrls = "127.0.0.1:" + server.getAddress().getPort();
        ServerConfig.xVideoURL = "http://" + Y.xUrls;
        // Every MediaPlayer source is given a 3000 ms duration and no preparation delay, so
        // Robolectric's player can start any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theScreenListsTheCategoriesAndATapListsItsAudios() throws Exception {
        SelectImage screen = openSelectImage();
        // The category list sits in the static dialog that SelectImage shows once the catalogue
        // has loaded.
        RecyclerView categories = (RecyclerView) SelectImage.dialog.findViewById(R.id.data);
        assertEquals(2, categories.getChildCount());
        assertEquals("Instrumental", ((TextView) categories.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Row 1 is Instrumental, so its Act_Audio must list Flute then Sitar.
        Act_Audio picker = tapCategory(screen, categories, 1);
        RecyclerView audios = (RecyclerView) picker.findViewById(R.id.data);
        assertEquals(2, audios.getChildCount());
        assertEquals("Sitar", ((TextView) audios.getChildAt(1).findViewById(R.id.audio_title)).getText().toString());

        // btn_setMusic opens Act_Audio again. X.countryList still holds the audios of the last
        // category opened, with Flute first.
        screen.findViewById(R.id.btn_setMusic).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Audio.class.getName(), again.getComponent().getClassName());
        assertEquals("Flute", X.countryList.get(0).getVal1());
    }

    @Test
    public void aTapDownloadsTheAudioWhileAnotherPlaysAndASecondTapPicksIt() throws Exception {
        SelectImage screen = openSelectImage();
        Act_Audio picker = tapCategory(screen, (RecyclerView) SelectImage.dialog.findViewById(R.id.data), 1);
        // With sitar.mp3 already in MyAudioNew, the tap on its greeting_image finds the file
        // locally and starts playing it.
        Files.copy(new File(folder, "bell.mp3").toPath(), new File(picker.getDir("MyAudioNew", 0), "sitar.mp3").toPath());
        ((RecyclerView) picker.findViewById(R.id.data)).getChildAt(1).findViewById(R.id.greeting_image).performClick();
        assertTrue(picker.mediaPlayer.isPlaying());
        View flute = ((RecyclerView) picker.findViewById(R.id.data)).getChildAt(0);
        // Flute is not saved yet, so tapping its row asks to download it, and the positive button
        // confirms.
        flute.findViewById(R.id.lyt_parent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File saved = new File(picker.getDir("MyAudioNew", 0), "flute.mp3");
        // The download runs in the background. The test waits for the file to appear, then
        // compares its bytes with the served copy.
        Clips.await(saved::exists);
        assertArrayEquals(Files.readAllBytes(new File(folder, "flute.mp3").toPath()), Files.readAllBytes(saved.toPath()));
        // The Sitar playback started earlier must keep playing through the download.
        assertTrue(picker.mediaPlayer.isPlaying());

        // A second tap on the now-saved Flute picks it. The picker finishes, and the choice
        // reaches SelectImage through the static AudioName and the txt_music label.
        flute.findViewById(R.id.lyt_parent).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("flute.mp3", SelectImage.AudioName);
        assertTrue(((TextView) screen.findViewById(R.id.txt_music)).getText().toString().startsWith("Flute"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createMakesTheVideoOfTheShownBitmapWithThePickedAudio() throws Exception {
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.RED);
        // The clip limits the second fill to x from 32 to 64, so the left half stays red and the
        // right half turns blue.
        canvas.clipRect(32, 0, 64, 64);
        canvas.drawColor(Color.BLUE);
        SelectImageAudio screen = openSelectImageAudio(image);
        File audio = new File(screen.getDir("MyAudioNew", 0), "bell.mp3");
        Files.copy(new File(folder, "bell.mp3").toPath(), audio.toPath());
        // Bell is already saved, so a single tap on row 0 of Devotional picks it.
        Act_Audio picker = tapCategory(screen, (RecyclerView) SelectImageAudio.dialog.findViewById(R.id.data), 0);
        ((RecyclerView) picker.findViewById(R.id.data)).getChildAt(0).findViewById(R.id.lyt_parent).performClick();
        assertTrue(((TextView) screen.findViewById(R.id.txt_music)).getText().toString().startsWith("Bell"));

        // Create runs in the background and then starts PreviewActivity. waitForStart polls for
        // that intent.
        screen.findViewById(R.id.btn_Createstart).performClick();
        Intent preview = waitForStart(screen);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File video = new File(preview.getStringExtra("filepath"));
        assertTrue(video.getName().matches("PV_\\d+\\.mp4"));
        // The progress bar is expected to stand at 99 by the time the preview opens.
        assertEquals(99, SelectImageAudio.progressBar.getProgress());
        // The video's audio track must last as long as the picked audio, within 0.1 s, which is 2
        // s for the bell.
        assertEquals(probe(audio), probe(video), 0.1);
        byte[] halves = frameHalves(video);
        // The six bytes are R, G, B of the left pixel, then of the right pixel. Left must be red:
        // R over 200 and B under 60.
        assertTrue((halves[0] & 0xff) > 200 && (halves[2] & 0xff) < 60);
        // Right must be blue: R under 60 and B over 200.
        assertTrue((halves[3] & 0xff) < 60 && (halves[5] & 0xff) > 200);
    }

    @Test
    public void createAndPlayRefuseWithoutAnAudioAFileOrAnImageAndPlayEndsWithTheScreen() throws Exception {
        SelectImage screen = openSelectImage();
        // With no AudioName set, both Create and Play refuse with the same toast.
        screen.findViewById(R.id.btn_Createstart).performClick();
        assertEquals("Please Select Audio ...!!", Clips.toast());
        screen.findViewById(R.id.btn_PlayMusic).performClick();
        assertEquals("Please Select Audio ...!!", Clips.toast());
        // A name with no file behind it in MyAudioNew fails the next check.
        SelectImage.AudioName = "bell.mp3";
        screen.findViewById(R.id.btn_Createstart).performClick();
        assertEquals("Audio File Not Found ...!!", Clips.toast());
        // With the file present, Create is stopped only by the missing base image, since
        // SelectImage was opened without one. No activity is started.
        Files.copy(new File(folder, "bell.mp3").toPath(), new File(screen.getDir("MyAudioNew", 0), "bell.mp3").toPath());
        screen.findViewById(R.id.btn_Createstart).performClick();
        assertEquals("Base Image Not Found ...!!", Clips.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Play now starts the static player. Recreating the screen must release it, which
        // Robolectric records as the END state.
        screen.findViewById(R.id.btn_PlayMusic).performClick();
        MediaPlayer player = SelectImage.mediaPlayer;
        assertTrue(player.isPlaying());
        // recreate destroys this instance. Idling the looper lets that teardown run before the
        // state is read.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void theImageScreenSavesADownloadWhileItPlaysAndEndsItsWaitAndPlayer() throws Exception {
        // A blank 8x8 bitmap is enough to open SelectImageAudio. This test uses only its downloads
        // and its player.
        SelectImageAudio screen = openSelectImageAudio(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        File audios = screen.getDir("MyAudioNew", 0);
        Files.copy(new File(folder, "bell.mp3").toPath(), new File(audios, "bell.mp3").toPath());
        SelectImageAudio.AudioName = "bell.mp3";
        screen.findViewById(R.id.btn_PlayMusic).performClick();
        MediaPlayer player = SelectImageAudio.mediaPlayer;
        assertTrue(player.isPlaying());
        // requestAudioApi downloads directly, without the picker. The progress dialog P closing
        // marks the end of each request.
        screen.requestAudioApi("flute.mp3");
        Clips.await(() -> !SelectImageAudio.P.isShowing());
        assertArrayEquals(Files.readAllBytes(new File(folder, "flute.mp3").toPath()), Files.readAllBytes(new File(audios, "flute.mp3").toPath()));
        // Sitar gets the not-available reply, so no file may be written.
        screen.requestAudioApi("sitar.mp3");
        Clips.await(() -> !SelectImageAudio.P.isShowing());
        assertFalse(new File(audios, "sitar.mp3").exists());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void anAudioTheServerLacksWritesNoFile() throws Exception {
        SelectImage screen = openSelectImage();
        // Row 1 of Instrumental is Sitar, which the server does not have. After the download is
        // confirmed, the request must reach the video_api path, write nothing and leave the picker
        // open.
        Act_Audio picker = tapCategory(screen, (RecyclerView) SelectImage.dialog.findViewById(R.id.data), 1);
        ((RecyclerView) picker.findViewById(R.id.data)).getChildAt(1).findViewById(R.id.lyt_parent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Clips.await(() -> !Act_Audio.P.isShowing());
        assertTrue(asked.contains("/mantra/video_api/index.php"));
        assertFalse(new File(picker.getDir("MyAudioNew", 0), "sitar.mp3").exists());
        assertFalse(picker.isFinishing());
    }

    private SelectImage openSelectImage() throws Exception {
        // Clears the static dialog so the wait below sees the new screen's dialog, not one left
        // over from an earlier test.
        SelectImage.dialog = null;
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // btn_2 leads to SelectImage. Robolectric records the intent instead of starting the
        // activity, so the test builds the screen from that intent.
        main.findViewById(R.id.btn_2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        SelectImage screen = Robolectric.buildActivity(SelectImage.class, opened).setup().get();
        Clips.await(() -> SelectImage.dialog != null && SelectImage.dialog.isShowing());
        return screen;
    }

    private SelectImageAudio openSelectImageAudio(Bitmap image) throws Exception {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // ShowImag starts the next screen with the bitmap. Its recorded intent is used to build
        // SelectImageAudio.
        TrainingAdapter.ShowImag(main, image, "", null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The dialog is cleared after ShowImag and just before building, so only the new screen's
        // dialog can end the wait.
        SelectImageAudio.dialog = null;
        SelectImageAudio screen = Robolectric.buildActivity(SelectImageAudio.class, opened).setup().get();
        Clips.await(() -> SelectImageAudio.dialog != null && SelectImageAudio.dialog.isShowing());
        return screen;
    }

    private Act_Audio tapCategory(Activity screen, RecyclerView categories, int row) {
        // A category row tap starts Act_Audio. The test builds it from the recorded intent and
        // idles the looper so its list is bound before rows are read.
        categories.getChildAt(row).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Audio.class.getName(), opened.getComponent().getClassName());
        Act_Audio picker = Robolectric.buildActivity(Act_Audio.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static Intent waitForStart(Activity screen) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes each intent it returns. The one-slot array keeps the
        // first non-null result for the caller.
        Clips.await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    private static double probe(File media) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=duration", "-of", "csv=p=0", media.getPath()).start();
        // This is the duration of the first audio stream in seconds. A file without audio prints
        // nothing, and parsing the empty string throws NumberFormatException.
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    /** The first frame shrunk to 2x1 pixels, as RGB bytes: left half, right half. */
    private static byte[] frameHalves(File video) throws Exception {
        // flags=area averages every source pixel of a half into its output pixel. Sending rgb24
        // rawvideo to stdout yields the bytes in R, G, B order, left pixel then right pixel.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "format=rgb24,scale=2:1:flags=area", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        return p.getInputStream().readAllBytes();
    }
}
