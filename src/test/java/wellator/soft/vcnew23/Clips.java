package wellator.soft.vcnew23;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.concurrent.Callable;

/** Test inputs made with the machine's ffmpeg, and the wait for the app's background work. */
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

    /** Runs the main looper until done() is true or 60 s pass. */
    public static boolean await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
