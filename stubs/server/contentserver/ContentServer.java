// Stand-in for the app's content hosts (not part of the app): serves the channel lists, search,
// articles, config, banners, ad and images from stubs/server/content.tsv. The app reaches it as its
// HTTP proxy, so requests arrive as "GET http://host/path?query" and are routed on the path alone.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentServer {
    private static final int PAGE_SIZE = 5;
    /** Articles as id, category, likes, title, body. */
    private final List<String[]> articles = new ArrayList<>();
    /** JSON files by path. */
    private final Map<String, String> files = new HashMap<>();
    private HttpServer server;

    public static ContentServer start() throws IOException {
        ContentServer cs = new ContentServer();
        for (String line : Files.readAllLines(Path.of("stubs/server/content.tsv"))) {
            String[] f = line.split("\t");
            if (line.startsWith("/"))
                cs.files.put(f[0], f[1]);
            else if (!line.startsWith("#"))
                cs.articles.add(f);
        }
        cs.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cs.server.createContext("/", cs::handle);
        cs.server.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the JVM's HTTP proxy settings at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String part : query == null ? new String[0] : query.split("&"))
            q.put(part.split("=")[0], URLDecoder.decode(part.substring(part.indexOf('=') + 1), StandardCharsets.UTF_8));
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        List<String[]> found = new ArrayList<>();
        for (String[] a : articles)
            if (path.equals("/api/g/cat/") ? a[1].equals(q.get("id"))
                    : path.equals("/api/g/search/") ? !q.getOrDefault("q", "").isEmpty() && (a[3] + a[4]).contains(q.get("q"))
                    : a[0].equals(q.get("id")))
                found.add(a);
        try {
            if (path.equals("/api/g/cat/") || path.equals("/api/g/search/")) {
                // Newest first, or by likes with o=like; five a page, p counting from 1.
                found.sort(Comparator.comparingInt((String[] a) -> -Integer.parseInt(a["like".equals(q.get("o")) ? 2 : 0])));
                int page = Integer.parseInt(q.getOrDefault("p", "1"));
                JSONArray list = new JSONArray();
                for (String[] a : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE)))
                    list.put(new JSONObject().put("id", Integer.parseInt(a[0])).put("title", a[3])
                            .put("url", "http://www.gamehelper.example/api/g/article/?id=" + a[0]));
                body = new JSONObject().put("page", page).put("pages", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE))
                        .put("list", list).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/g/article/") && !found.isEmpty()) {
                type = "text/html; charset=utf-8";
                String[] a = found.get(0);
                body = ("<html><head><meta charset=\"utf-8\"><title>" + a[3] + "</title></head><body><h1>" + a[3] + "</h1>"
                        + a[4] + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (files.containsKey(path)) {
                body = files.get(path).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                Path file = Path.of("stubs/server/img" + path.substring(4));
                body = Files.readAllBytes(Files.isRegularFile(file) ? file : Path.of("stubs/server/img/default.png"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null)
                out.write(body);
        }
    }
}
