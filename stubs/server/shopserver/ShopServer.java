/*
 * Shop server stand-in: a replacement for the shop's web API (which can't be had), written from
 * what the app sends and reads (notes/server-api.md). It listens on 127.0.0.1:8297, keeps its
 * state in memory (class Shop, seeded from shop.json beside this file) and serves the API under
 * /api/, site page look-ups (<site URL>?page2api=1), placeholder images (solid-colour PNGs) and a
 * reverse-geocoding stand-in under /osm/. It lives on the test class path only.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ShopServer {

    public static final int PORT = 8297;
    private static final String TOKEN_KEY = "shopserver.token";
    private static ShopServer running;

    private final HttpServer http;
    private final String token = Long.toHexString(new java.util.Random().nextLong());
    public final Shop shop;

    private ShopServer(Shop shop) throws IOException {
        this.shop = shop;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once; later calls return the running one. A copy started by another
     * class loader of the same JVM (another Robolectric sandbox) is asked to stop first, with the
     * token it left in a system property, since its state can't be shared with this one.
     */
    public static synchronized ShopServer start() {
        // a copy whose token is no longer the JVM's was stopped by another sandbox's start()
        if (running != null && running.token.equals(System.getProperty(TOKEN_KEY))) return running;
        running = null;
        String other = System.getProperty(TOKEN_KEY);
        if (other != null) {
            try {
                new java.net.URL("http://127.0.0.1:" + PORT + "/_stop?token=" + other).openStream().close();
            } catch (IOException ignored) {
            }
        }
        for (int attempt = 0; running == null; attempt++) {
            try {
                running = new ShopServer(new Shop(readData()));
            } catch (java.net.BindException e) {
                if (other == null || attempt > 50) throw new IllegalStateException("port " + PORT + " is taken", e);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw new IllegalStateException(ie);
                }
            } catch (IOException e) {
                throw new IllegalStateException("shop server can't start on port " + PORT, e);
            }
        }
        System.setProperty(TOKEN_KEY, running.token);
        System.out.println("shop server listening on http://127.0.0.1:" + PORT + "/");
        return running;
    }

    /** Stops the server (as when the shop can't be reached); the next start() begins from the seed. */
    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
        System.clearProperty(TOKEN_KEY);
    }

    public static void main(String[] args) {
        start();
    }

    private static String readData() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("shop.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path p = Path.of(System.getProperty("shopserver.data", "stubs/server/shopserver/shop.json"));
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    /** One request: method, endpoint path, query and form fields, raw body, private key. */
    static final class Req {
        String method, path, body = "", key = "", site;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();

        /** A form field, else a query parameter, else "". */
        String p(String name) {
            String v = form.get(name);
            if (v == null) v = query.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return form.containsKey(name) || query.containsKey(name);
        }
    }

    /** An answer: status, content type and body. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Resp(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = parse(ex);
            Map<String, String> shown = new LinkedHashMap<>(r.form);
            shown.replaceAll((k, v) -> k.contains("password") ? "***" : v);
            System.out.println(r.method + " " + r.path + (r.query.isEmpty() ? "" : " " + r.query) + (shown.isEmpty() ? "" : " form" + shown));
            resp = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            resp = new Resp(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp route(Req r) {
        String path = r.path;
        if (path.equals("/_stop") && token.equals(r.query.get("token"))) {
            new Thread(() -> http.stop(0)).start();
            return new Resp(200, "text/plain", "stopping");
        }
        if (path.startsWith("/api/")) {
            r.path = path.substring(5);
            return shop.api(r);
        }
        String lower = path.toLowerCase();
        // Any path ending in an image extension, and anything under /static/, gets a generated
        // 64×64 solid-colour PNG labelled image/png, even for .jpg or .gif paths, whereas the shop
        // itself would send its stored image file.
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$") || lower.startsWith("/static/")) {
            return new Resp(200, "image/png", png(path));
        }
        if (path.startsWith("/osm/")) return shop.reverseGeocode(r);
        return shop.sitePage(r);
    }

    /**
     * Reads the request. The app's URL quirks are accepted: the first '&' of a path without '?'
     * starts the query, a later '?' counts as '&', and values may come unencoded.
     */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.site = "http://" + (host == null ? "127.0.0.1:" + PORT : host) + "/";
        String raw = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) raw += "?" + rawQuery;
        int cut = raw.length();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '?' || c == '&') { cut = i; break; }
        }
        r.path = decode(raw.substring(0, cut));
        if (cut < raw.length()) fields(raw.substring(cut + 1).replace('?', '&'), r.query);

        String key = ex.getRequestHeaders().getFirst("Private-Key");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (key == null && auth != null && auth.startsWith("Bearer ")) key = auth.substring(7);
        r.key = key == null ? "" : key.trim();

        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            multipart(bytes, type, r.form);
        } else {
            r.body = new String(bytes, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded") && r.body.contains("=") && !r.path.contains("phone-detect"))
                fields(r.body, r.form);
        }
        return r;
    }

    private static void fields(String query, Map<String, String> into) {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data with text parts only (the app never sends files). */
    private static void multipart(byte[] bytes, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            into.put(utf8(name), utf8(value));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static String base64Decode(String s) {
        return new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
    }

    private static final Map<String, byte[]> images = new HashMap<>();

    /** A small solid-colour PNG whose colour comes from the path, so images tell apart. */
    static synchronized byte[] png(String path) {
        return images.computeIfAbsent(path, p -> {
            int h = p.hashCode();
            int red = 64 + (h & 0x7f), green = 64 + ((h >> 8) & 0x7f), blue = 64 + ((h >> 16) & 0x7f);
            int w = 64, ht = 64;
            byte[] raw = new byte[(w * 3 + 1) * ht];
            for (int y = 0; y < ht; y++) {
                int o = y * (w * 3 + 1);
                for (int x = 0; x < w; x++) {
                    raw[o + 1 + x * 3] = (byte) red;
                    raw[o + 2 + x * 3] = (byte) green;
                    raw[o + 3 + x * 3] = (byte) blue;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) ht, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
