package wellator.soft.vcnew23;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test inputs made with the machine's ffmpeg, the wait for the app's background work, its toasts. */
public class Clips {

    /** A 320x240 clip of the given seconds with a 440 Hz tone. */
    public static File clip(File dir, int seconds) throws Exception {
        File out = new File(dir, "clip" + seconds + ".mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-pix_fmt", "yuv420p", "-shortest", out.getAbsolutePath());
        return out;
    }

    /** "width height duration audio-streams" of a video, read with ffprobe. */
    public static String probe(File video) throws Exception {
        String v = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=p=0:s=x", video.getAbsolutePath()).trim();
        String d = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                video.getAbsolutePath()).trim();
        String a = run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index",
                "-of", "csv=p=0", video.getAbsolutePath()).trim();
        return v + " " + Math.round(Double.parseDouble(d)) + "s audio=" + (a.isEmpty() ? 0 : a.split("\n").length);
    }

    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(false).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
        return out;
    }

    /** Runs the main looper until done is true; fails after 60 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The text of the latest X.massege toast. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }
}
