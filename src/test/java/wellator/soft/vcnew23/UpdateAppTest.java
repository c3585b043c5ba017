/*
 * Runs UpdateApp against a local HttpServer that serves a 5000-byte file at /link/vc9090.apk, with
 * X.HTTP_PS as the base URL. The download helper polls the task's dialog until it closes, idling
 * the main looper between polls. With the correct base, the dialog must end at 100% and an install
 * intent must follow whose content URI reads back the served bytes. With an extra path segment,
 * the task must toast that the file is missing and start nothing.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

    private final byte[] apk = new byte[5000];
    private HttpServer server;
    private Activity activity;

    @Before
    public void serve() throws Exception {
        // Byte i holds i mod 256, so a shifted or truncated copy fails the byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/link/vc9090.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private UpdateApp download(String base) throws Exception {
        X.HTTP_PS = base;
        UpdateApp update = new UpdateApp(activity, "vc9090.apk");
        update.execute();
        // Polls at most 500 times at 10 ms each, about 5 s. The loop stops early once the dialog
        // hides and returns either way without failing.
        for (int i = 0; i < 500 && update.dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return update;
    }

    @Test
    public void downloadsToOneHundredPercentAndHandsTheSavedFileToTheInstaller() throws Exception {
        UpdateApp update = download("http://127.0.0.1:" + server.getAddress().getPort());
        assertEquals("100%", ((TextView) update.dialog.findViewById(R.id.tv)).getText().toString());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is offered through the wellator.soft.vcnew23.fileprovider authority under md
        // and keeps its requested name.
        assertEquals("content://wellator.soft.vcnew23.fileprovider/md/vc9090.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    @Test
    public void aMissingFileSaysFileNotFoundOnServer() throws Exception {
        // The /old prefix matches no server context, so the server answers 404 for this request.
        download("http://127.0.0.1:" + server.getAddress().getPort() + "/old");
        assertEquals("File Not Found on Server...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
