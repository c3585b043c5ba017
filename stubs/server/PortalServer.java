/*
 * Stand-in for the app's own web server (the host in Y.xUrls, X.HTTP_PS and
 * A_A.ServerConfig.xVideoURL), which can't be had here. It serves only the paths the app calls and
 * computes every answer from the files in the folder it is given:
 *
 *   <folder>/audios/<Category>/<audio file>   the audios, one folder a category
 *   <folder>/audios/<Category>.png|.jpg       a category's icon (its ImgURL)
 *   <folder>/posts/<ddMMyyyy>/<image>         the day's post images
 *   <folder>/link/vc9090.apk                  the update package
 *
 * Paths (any prefix before them is accepted, as the settings carry one):
 *   GET  .../A_Audio.php                 the catalogue {"categories":[{title,ImgURL,items:[{VName,VUrl}]}]}
 *   POST .../mantra/video_api/index.php  type=get_audio_vc&audio_url=<file>: {"data":[{"audio":"<base64>"}]}
 *                                        or {"msg":"data not available"}
 *   GET  .../mantra/PAP_Audios/<icon>    a category's icon
 *   GET  .../mantra/MyData.php?DP=<day>  the day's image names joined by commas ("" for none)
 *   GET  .../mantra/PAPREELIMAGE/<name>  one post image
 *   GET  .../link/vc9090.apk             the update package
 *
 * Run:  java stubs/server/PortalServer.java <folder> [httpPort=80] [httpsPort=443]
 * It listens on 127.0.0.1 with plain HTTP on one port and HTTPS on the other (the app uses both
 * schemes on the one host setting, so a run keeps the default ports 80 and 443 and sets
 * Y.xUrls = "127.0.0.1", ServerConfig.xVideoURL = "http://127.0.0.1/mantra" and
 * X.HTTP_PS = "http://127.0.0.1"). For HTTPS it makes a certificate with keytool when it starts
 * and prints the trust store a run passes as -Djavax.net.ssl.trustStore (password "changeit").
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalServer {

    static File root;

    public static void main(String[] args) throws Exception {
        root = new File(args[0]);
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", PortalServer::handle);
        http.start();

        File store = new File(System.getProperty("java.io.tmpdir"), "portal-server-" + httpsPort + ".p12");
        store.delete();
        Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "portal", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost", "-ext",
                "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit").inheritIO().start();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", PortalServer::handle);
        https.start();

        System.out.println("serving " + root.getAbsolutePath() + " on http://127.0.0.1:" + httpPort
                + " and https://127.0.0.1:" + httpsPort);
        System.out.println("trust store: " + store.getAbsolutePath() + " (password changeit)");
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            if (path.endsWith("/A_Audio.php")) {
                send(ex, 200, catalogue().getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (path.endsWith("/mantra/video_api/index.php")) {
                String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(ex, 200, audio(param(form, "type"), param(form, "audio_url")).getBytes(StandardCharsets.UTF_8),
                        "application/json");
            } else if (path.contains("/mantra/PAP_Audios/")) {
                file(ex, new File(root, "audios/" + last(path)));
            } else if (path.endsWith("/mantra/MyData.php")) {
                String[] names = new File(root, "posts/" + param(query, "DP")).list();
                if (names != null) Arrays.sort(names);
                send(ex, 200, (names == null ? "" : String.join(",", names)).getBytes(StandardCharsets.UTF_8),
                        "text/plain");
            } else if (path.contains("/mantra/PAPREELIMAGE/")) {
                file(ex, findIn(new File(root, "posts"), last(path)));
            } else if (path.endsWith("/link/vc9090.apk")) {
                file(ex, new File(root, "link/vc9090.apk"));
            } else {
                send(ex, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } catch (Exception e) {
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
            }
        }
    }

    /** One category a folder of audios, its icon the image file of the same name beside it. */
    static String catalogue() {
        StringBuilder json = new StringBuilder("{\"categories\":[");
        File[] folders = new File(root, "audios").listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            for (int i = 0; i < folders.length; i++) {
                String icon = "";
                for (String ext : new String[]{".png", ".jpg"}) {
                    if (new File(folders[i].getPath() + ext).exists()) icon = folders[i].getName() + ext;
                }
                json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(esc(folders[i].getName()))
                        .append("\",\"ImgURL\":\"").append(esc(icon)).append("\",\"items\":[");
                String[] audios = folders[i].list();
                Arrays.sort(audios);
                for (int j = 0; j < audios.length; j++) {
                    String name = audios[j].contains(".") ? audios[j].substring(0, audios[j].lastIndexOf('.')) : audios[j];
                    json.append(j == 0 ? "" : ",").append("{\"VName\":\"").append(esc(name))
                            .append("\",\"VUrl\":\"").append(esc(audios[j])).append("\"}");
                }
                json.append("]}");
            }
        }
        return json.append("]}").toString();
    }

    static String audio(String type, String name) throws Exception {
        File f = "get_audio_vc".equals(type) && name != null ? findIn(new File(root, "audios"), name) : null;
        if (f == null || !f.isFile()) return "{\"msg\":\"data not available\"}";
        return "{\"data\":[{\"audio\":\"" + Base64.getEncoder().encodeToString(Files.readAllBytes(f.toPath())) + "\"}]}";
    }

    /** The file of that name in any folder right below dir, or null. */
    static File findIn(File dir, String name) {
        List<File> folders = new ArrayList<>();
        File[] sub = dir.listFiles(File::isDirectory);
        if (sub != null) folders.addAll(Arrays.asList(sub));
        for (File folder : folders) {
            File f = new File(folder, name);
            if (!name.contains("/") && f.isFile()) return f;
        }
        return null;
    }

    static void file(HttpExchange ex, File f) throws Exception {
        if (f == null || !f.isFile() || f.getName().contains("..")) {
            send(ex, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
        } else {
            send(ex, 200, Files.readAllBytes(f.toPath()), Files.probeContentType(f.toPath()));
        }
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String param(String form, String key) {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String last(String path) {
        return URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
