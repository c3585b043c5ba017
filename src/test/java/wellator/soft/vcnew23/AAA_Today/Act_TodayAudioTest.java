/*
 * Runs Act_TodayAudio against a local HTTPS server. The server answers the day-list request from
 * days and image requests from images, and records each path asked for. The tests open the screen
 * as a user would, through Act_Main's btn_3, wait for the progress dialog to close, then read
 * Act_TodayAudio's static recyclerView, list and nodata. They check that a day's names become
 * tiles of the right colours and that a later open with the server stopped shows the same tiles.
 * They also check that a day without posts shows nodata, that the date picker loads another day,
 * and which names GetM keeps.
 */
package wellator.soft.vcnew23.AAA_Today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import wellator.soft.vcnew23.Act_Main;
import wellator.soft.vcnew23.Clips;
import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.X;
import wellator.soft.vcnew23.Y;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Act_TodayAudioTest {
    /**
     * Holds the generated key store. JUnit deletes the folder after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpsServer server;
    /** The test server's posts: images by name, and the names it lists for a day; other days have none. */
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> days = new HashMap<>();
    /**
     * Copy-on-write, because the server's handler thread adds paths while the test thread reads
     * them.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * Same ddMMyyyy form as the server's day keys and the DP query value, computed once per test
     * instance.
     */
    private final String today = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(new Date());
    /**
     * Saved so stopServer can restore the host after each test rewrites it.
     */
    private final String xUrls = Y.xUrls;

    @Before
    public void startServer() throws Exception {
        File store = new File(tmp.getRoot(), "tls.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        // A nonzero exit means no key store was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) { keys.load(in, "secret".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as both key store and trust store, so the server's own certificate
        // is trusted.
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // Port 0 lets the system pick a free port, which is read back when Y.xUrls is set.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/mantra/", ex -> {
            String path = ex.getRequestURI().getPath();
            requested.add(path);
            // For MyData.php the day key is the query after DP=, and an unknown day gets an empty
            // body with status 200. Any other path is taken as an image name after
            // /mantra/PAPREELIMAGE/, and a name not in images gets 404.
            byte[] body = path.equals("/mantra/MyData.php")
                    ? days.getOrDefault(ex.getRequestURI().getQuery().substring("DP=".length()), "").getBytes()
                    : images.get(path.substring("/mantra/PAPREELIMAGE/".length()));
            // A length of -1 tells the server there is no body, which goes with the 404.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) { if (body != null) out.write(body); }
        });
        server.start();
        // Y.xUrls holds host and port without a scheme. URLs built on it reach this server.
        Y.xUrls = "127.0.0.1:" + server.getAddress().getPort();
        // The app's clients trust the test certificate: OkHttp (WebGetPost) reads the trust store
        // setting when it builds its client, URL.openStream (CreateBitmap) the default factory.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @After
    public void stopServer() {
        // Stops at once and restores the host and the trust-store settings, since these are
        // JVM-wide and would carry into later tests.
        server.stop(0);
        Y.xUrls = xUrls;
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    /**
     * Returns a 40 by 30 PNG of one solid colour, so any pixel read back tells which image a tile
     * shows.
     */
    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Starts Act_TodayAudio from the intent that the btn_3 click records, makes it visible, and
     * returns only once the shared progress dialog of WebGetPost.ShowList is no longer showing.
     */
    private static Act_TodayAudio openFromLauncher() throws InterruptedException {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        main.findViewById(R.id.btn_3).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Act_TodayAudio screen = Robolectric.buildActivity(Act_TodayAudio.class, opened).setup().visible().get();
        Clips.await(() -> !WebGetPost.ShowList.P.isShowing());
        return screen;
    }

    private static ImageView tile(int i) {
        // Reads the image view of the i-th child currently laid out in the grid.
        return Act_TodayAudio.recyclerView.getChildAt(i).findViewById(R.id.greeting_image);
    }

    /** The colour each tile shows, once both tiles show an image. */
    private static List<Integer> tileColours() throws InterruptedException {
        // Images arrive after the list, so the wait needs both tiles visible with a drawable.
        // Pixel (5, 5) lies inside the 40 by 30 image.
        Clips.await(() -> Act_TodayAudio.recyclerView.getChildCount() == 2
                && tile(0).getVisibility() == View.VISIBLE && tile(0).getDrawable() != null
                && tile(1).getVisibility() == View.VISIBLE && tile(1).getDrawable() != null);
        return Arrays.asList(((BitmapDrawable) tile(0).getDrawable()).getBitmap().getPixel(5, 5),
                ((BitmapDrawable) tile(1).getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void showsTheDaysPostsFromTheServerThenFromTheCacheAndNoDataForADayWithout() throws Exception {
        // Today lists three names, but a.png has only five characters, so GetM keeps just the
        // first two and two tiles show.
        images.put("rose_day.png", png(Color.RED));
        images.put("lotus_day.png", png(Color.BLUE));
        images.put("a.png", png(Color.GREEN));
        days.put(today, "rose_day.png,lotus_day.png,a.png");

        Act_TodayAudio screen = openFromLauncher();
        assertEquals(Arrays.asList(Color.RED, Color.BLUE), tileColours());
        assertEquals(View.GONE, Act_TodayAudio.nodata.getVisibility());
        // One list request, then one download per kept name in order. a.png is never requested.
        assertEquals(Arrays.asList("/mantra/MyData.php", "/mantra/PAPREELIMAGE/rose_day.png",
                "/mantra/PAPREELIMAGE/lotus_day.png"), requested);
        // Each downloaded image is also saved under Temp_Folder by its name. a.png, never fetched,
        // is not.
        assertTrue(CreateBitmap.imageExsist("Temp_Folder", "rose_day.png", screen));
        assertTrue(CreateBitmap.imageExsist("Temp_Folder", "lotus_day.png", screen));
        assertFalse(CreateBitmap.imageExsist("Temp_Folder", "a.png", screen));

        // Calls the date listener directly, with month 0 as the first month, for a day the server
        // lists nothing for. The empty answer leaves no tiles and shows nodata.
        screen.date.onDateSet(null, 2020, 0, 2);
        Clips.await(() -> !WebGetPost.ShowList.P.isShowing());
        assertEquals(View.VISIBLE, Act_TodayAudio.nodata.getVisibility());
        assertEquals(0, Act_TodayAudio.recyclerView.getAdapter().getItemCount());

        // Splits today's ddMMyyyy into year, zero-based month and day to pick today again. Today's
        // names are then the last answer before the server stops.
        screen.date.onDateSet(null, Integer.parseInt(today.substring(4)),
                Integer.parseInt(today.substring(2, 4)) - 1, Integer.parseInt(today.substring(0, 2)));
        Clips.await(() -> !WebGetPost.ShowList.P.isShowing());
        // With the server gone the request fails, so the same two tiles must come from what the
        // earlier opens kept.
        server.stop(0);
        openFromLauncher();
        assertEquals(Arrays.asList(Color.RED, Color.BLUE), tileColours());
        assertEquals(View.GONE, Act_TodayAudio.nodata.getVisibility());
    }

    @Test
    public void theDateButtonShowsThePostsOfThePickedDay() throws Exception {
        images.put("rose_day.png", png(Color.RED));
        images.put("new_year.png", png(Color.GREEN));
        days.put(today, "rose_day.png");
        days.put("01012024", "new_year.png");
        Act_TodayAudio screen = openFromLauncher();

        screen.findViewById(R.id.btn_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker shown = picker.getDatePicker();
        // The dialog opens on today. Its day, month + 1 and year are formatted back into ddMMyyyy
        // to check this.
        assertEquals(today, String.format(Locale.ENGLISH, "%02d%02d%d", shown.getDayOfMonth(), shown.getMonth() + 1, shown.getYear()));
        // updateDate takes a zero-based month, so 0 is the first month. The positive button hands
        // the date to the screen's listener.
        picker.updateDate(2024, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked day lists a single name, so the wait is for one tile with a drawable.
        Clips.await(() -> !WebGetPost.ShowList.P.isShowing() && Act_TodayAudio.recyclerView.getChildCount() == 1
                && tile(0).getVisibility() == View.VISIBLE && tile(0).getDrawable() != null);
        assertEquals(Color.GREEN, ((BitmapDrawable) tile(0).getDrawable()).getBitmap().getPixel(5, 5));
        assertEquals(View.GONE, Act_TodayAudio.nodata.getVisibility());
    }

    @Test
    public void getMKeepsTheNamesLongerThanFiveCharacters() throws Exception {
        Act_TodayAudio screen = openFromLauncher();
        // Each case is a stored answer followed by the names expected. Names of five characters or
        // fewer are dropped, a lone name without a comma is kept, and a trailing comma adds
        // nothing.
        String[][] cases = {{"ab,abcdef,ghijklm", "abcdef", "ghijklm"}, {"abcdefg", "abcdefg"}, {"abcdef,", "abcdef"}};
        for (String[] c : cases) {
            X.SetShardPreferenceVal(screen, X.PREFS_ForAll, "GetAudioImage", c[0]);
            assertTrue(Act_TodayAudio.GetM(screen));
            List<String> shown = new ArrayList<>();
            for (MonthData d : Act_TodayAudio.list) shown.add(d.getImage());
            assertEquals(Arrays.asList(c).subList(1, c.length), shown);
            // GetM also refills the grid's adapter, so its item count matches the list.
            assertEquals(shown.size(), Act_TodayAudio.recyclerView.getAdapter().getItemCount());
        }
        // The only name has five characters, so nothing is kept: GetM reports false and list is
        // emptied.
        X.SetShardPreferenceVal(screen, X.PREFS_ForAll, "GetAudioImage", "abcde");
        assertFalse(Act_TodayAudio.GetM(screen));
        assertTrue(Act_TodayAudio.list.isEmpty());
    }
}
