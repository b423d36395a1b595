// Stand-in for the app's template server (the host the code names as http://203.0.113.10/app/):
// a small HTTP server on a free loopback port that serves a data folder under /app/:
//   /app/api/animation.json                 the template list (AnimationModel array)
//   /app/api/background.json                the background list ({id, bg_img} array)
//   /app/Theme/<thumbNail>                  card thumbnails
//   /app/ASA135DrawAnimation/Theme/<frame>  template frames
//   /app/Background/<image>                 background images
// "${BASE}" inside a .json file is replaced by the server's own base URL, so lists can name
// absolute image URLs. Images are plain solid-colour PNGs. Every request is counted per path.
package templateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TemplateServer {
    /** The system property the app reads its server address from (utils.Constants.SERVER_URL). */
    public static final String URL_PROPERTY = "template.server.url";
    /** The data folder in the project, relative to the project directory. */
    public static final String DEFAULT_DATA = "stubs/templateserver/data";

    private final HttpServer server;
    private final File dataDir;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private TemplateServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/app/", this::handle);
    }

    /** Starts a server over dataDir on a free loopback port. */
    public static TemplateServer start(File dataDir) throws IOException {
        if (!new File(dataDir, "api/animation.json").isFile()) {
            throw new IOException("no template data in " + dataDir.getAbsolutePath());
        }
        TemplateServer s = new TemplateServer(dataDir);
        s.server.start();
        return s;
    }

    /** Starts a server over the project's data folder and points the app at it (system property). */
    public static TemplateServer startForApp() throws IOException {
        TemplateServer s = start(new File(DEFAULT_DATA));
        System.setProperty(URL_PROPERTY, s.getBaseUrl());
        return s;
    }

    /** http://127.0.0.1:PORT/app/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    /** How many requests asked for this path (relative to /app/, e.g. "api/animation.json"). */
    public int hits(String path) {
        Integer n = hits.get(path);
        return n == null ? 0 : n;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/app/".length());
            hits.merge(path, 1, Integer::sum);
            File file = new File(dataDir, path).getCanonicalFile();
            if (!file.getPath().startsWith(dataDir.getCanonicalPath()) || !file.isFile()) {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = "application/octet-stream";
            if (path.endsWith(".json")) {
                type = "application/json";
                body = new String(body, StandardCharsets.UTF_8).replace("${BASE}", getBaseUrl())
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".png")) {
                type = "image/png";
            }
            send(exchange, 200, type, body);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until stopped: prints its base URL. Optional argument: the data folder. */
    public static void main(String[] args) throws Exception {
        TemplateServer s = start(new File(args.length > 0 ? args[0] : DEFAULT_DATA));
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }
}
