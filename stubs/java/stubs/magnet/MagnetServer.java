/*
 * Stand-in for the magnet search API whose address the app reads from Remote Config's "url2" (stored by
 * Ads.saveMagnetUrl), served on this machine. GET /?imdb=<IMDb id>&name=<movie name> answers a JSON array of
 * {name, seeds, peers, category, size, url}: the entries of magnet.json (a resource beside it) whose IMDb id
 * equals the one asked, or whose title equals the name asked (ignoring case); url is the magnet link built
 * from the entry's info hash and name. No match gives [].
 * Run: java stubs.magnet.MagnetServer <port>   (port 0 = any free port; the url2 value is printed).
 */
package stubs.magnet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class MagnetServer {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final List<Map<String, Object>> torrents;

    private MagnetServer(List<Map<String, Object>> torrents) {
        this.torrents = torrents;
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        Map<String, Object> data;
        try (InputStream in = MagnetServer.class.getResourceAsStream("/magnet.json")) {
            if (in == null) throw new IOException("magnet.json is not on the class path");
            data = (Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        MagnetServer stub = new MagnetServer((List<Map<String, Object>>) data.get("torrents"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Magnet stand-in: url2=http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String imdb = q.getOrDefault("imdb", "");
        String name = q.getOrDefault("name", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : torrents) {
            boolean byId = !imdb.isEmpty() && imdb.equals(t.get("imdb"));
            boolean byName = !name.isEmpty() && name.equalsIgnoreCase((String) t.get("title"));
            if (!byId && !byName) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", t.get("name"));
            item.put("seeds", ((Number) t.get("seeds")).intValue());
            item.put("peers", ((Number) t.get("peers")).intValue());
            item.put("category", t.get("category"));
            item.put("size", t.get("size"));
            item.put("url", "magnet:?xt=urn:btih:" + t.get("hash") + "&dn="
                    + URLEncoder.encode((String) t.get("name"), StandardCharsets.UTF_8));
            found.add(item);
        }
        byte[] bytes = JSON.toJson(found).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
