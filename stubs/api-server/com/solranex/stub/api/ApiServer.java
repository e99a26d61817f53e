/*
 * Serves HTTP on a loopback socket and sends each request through handle. API paths need a
 * non-empty token parameter and take their parameters from the query merged under any URL-encoded
 * form body, where body values win on a clash. route then builds a key such as "GET accounts #
 * favorites" from the method and path and calls the matching Directory method. Other paths give
 * generated PNG images, plain-text attachments or Directory web pages, and anything else gives a
 * 404. Each call into Directory, including setPageSize and outbox, holds the directory's lock,
 * because the server's thread and test code share it. A Directory.Failure becomes an error JSON
 * body with its own status, and any other runtime exception becomes a 500. The constructor binds
 * the socket before building Directory, so Directory receives the base URL with the bound port;
 * port 0 picks a free one.
 */
package com.solranex.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the directory's REST server, the backend behind com.solranex.client.ApiService (not
 * part of the app). It listens on 127.0.0.1 only and answers the ApiService paths under any
 * "/api/v&lt;N&gt;/" prefix, from the seed data in seed.json (see Directory), plus the images
 * ("/static/…") and web pages ("/web/&lt;module&gt;/&lt;id&gt;") its JSON points to.
 * Run: {@code java com.solranex.stub.api.ApiServer [port]}; in tests: {@code new ApiServer(0)}.
 */
public final class ApiServer {

    private static final Pattern API = Pattern.compile("/api/v\\d+/(.+?)/?");
    private static final Map<Integer, String> REASONS = new HashMap<>();

    static {
        REASONS.put(400, "Bad Request");
        REASONS.put(401, "Unauthorized");
        REASONS.put(404, "Not Found");
        REASONS.put(409, "Conflict");
        REASONS.put(410, "Gone");
        REASONS.put(500, "Internal Server Error");
    }

    private final HttpServer http;
    private final Directory directory;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Directory API stand-in at " + server.getBaseUrl() + "/api/v1/");
    }

    public ApiServer(int port) throws IOException {
        this(port, ApiServer.class.getResourceAsStream("seed.json"));
    }

    /** A server of other data, given in the form of seed.json. */
    public ApiServer(int port, InputStream seedJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try (InputStream seed = seedJson) {
            directory = new Directory(seed, getBaseUrl());
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** The value for DirectoryApp.setBaseUrl: scheme, host and port, without the "/api/v<N>/" part. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Sets how many items a page of the paged lists holds (10 unless set). */
    public void setPageSize(int size) {
        synchronized (directory) {
            directory.pageSize = size;
        }
    }

    /** The e-mails the directory has accepted for delivery, as a JSON array, oldest first. */
    public String outbox() {
        synchronized (directory) {
            return gson.toJson(directory.outbox);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Matcher api = API.matcher(path);
            if (api.matches()) {
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                if (params.get("token") == null || params.get("token").isEmpty()) {
                    throw new Directory.Failure(401, "An API token is required.");
                }
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    Map<String, String> form = params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                    for (Map.Entry<String, String> query : params.entrySet()) form.putIfAbsent(query.getKey(), query.getValue());
                    params = form;
                }
                JsonObject body;
                synchronized (directory) {
                    body = route(exchange.getRequestMethod(), api.group(1), params);
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/static/[\\w.-]+\\.png")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.matches("/static/[\\w.-]+\\.txt")) {
                send(exchange, 200, "text/plain; charset=utf-8", ("Attachment " + path.substring(8) + " of Sample Guide.\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/web/[a-z]+/\\d+")) {
                String[] parts = path.split("/");
                String html;
                synchronized (directory) {
                    html = directory.webPage(parts[2], Long.parseLong(parts[3]));
                }
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                throw new Directory.Failure(404, "No such endpoint: " + path);
            }
        } catch (Directory.Failure f) {
            error(exchange, f.status, f.getMessage());
        } catch (RuntimeException e) {
            error(exchange, 500, String.valueOf(e));
        }
    }

    /** Dispatches on the method and the path, where each numeric segment reads "#" (its value goes to id). */
    private JsonObject route(String method, String path, Map<String, String> p) {
        Directory d = directory;
        long account = number(p.get("account_id"));
        long[] id = new long[2];
        int ids = 0;
        StringBuilder key = new StringBuilder(method);
        for (String segment : path.split("/")) {
            boolean numeric = segment.matches("\\d{1,18}");
            if (numeric && ids < 2) id[ids++] = Long.parseLong(segment);
            key.append(' ').append(numeric ? "#" : segment);
        }
        int page = (int) Math.max(1, number(p.get("page")));
        switch (key.toString()) {
            case "GET config": return d.config();
            case "GET home": return d.home(account);
            case "GET terms": return d.terms();
            case "GET privacy": return d.privacy();
            case "GET pages #": return d.page(id[0]);
            case "GET categories": return d.categories(p.get("module"));
            case "GET categories featured": return d.featuredCategories(p.get("module"));
            case "GET listings slider": return d.listingSlider();
            case "GET listings": return d.list("listing", page, account);
            case "GET classifieds": return d.list("classified", page, account);
            case "GET events upcoming": return d.upcoming(account);
            case "GET articles recent": return d.recentArticles(account);
            case "GET listings #": case "GET deals #": case "GET events #": case "GET classifieds #": case "GET articles #":
            case "GET blogs #": return d.detail(path.substring(0, path.indexOf("s/")), id[0], account);
            case "GET search": return d.search(p, account);
            case "GET suggest": return d.suggest(p.get("q"), false);
            case "GET suggest keyword": return d.suggest(p.get("q"), true);
            case "GET suggest location": return d.suggestLocation(p.get("q"));
            case "GET reviews": return d.reviews(p.get("module"), number(p.get("module_id")), page);
            case "POST reviews": return d.createReview(p);
            case "GET accounts # reviews": return d.myReviews(id[0]);
            case "DELETE accounts # reviews": return d.delete("reviews", id[0], p.get("ids"));
            case "GET accounts # favorites": return d.favorites(id[0]);
            case "POST accounts # favorites": return d.addFavorite(id[0], p.get("module"), number(p.get("item_id")));
            case "DELETE accounts # favorites": return d.delete("favorites", id[0], p.get("ids"));
            case "DELETE accounts # favorites #": return d.delete("favorites", id[0], Long.toString(id[1]));
            case "GET accounts # deals": return d.myDeals(id[0]);
            case "POST deals # redeem": return d.redeem(account, id[0]);
            case "POST email": return d.sendEmail(p);
            case "POST accounts": return d.createAccount(p.get("first_name"), p.get("last_name"), p.get("email"), p.get("password"));
            case "POST accounts login": return d.login(p.get("email"), p.get("password"));
            case "POST accounts forgot_password": return d.forgotPassword(p.get("email"));
            default: throw new Directory.Failure(404, "No such endpoint: " + method + " " + path);
        }
    }

    private static long number(String s) {
        try {
            return s != null ? Long.parseLong(s) : 0;
        } catch (NumberFormatException e) {
            throw new Directory.Failure(400, "Not a number: " + s);
        }
    }

    /** Decodes "a=1&b=2"; the first of repeated keys wins. */
    private static Map<String, String> params(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null) return map;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!map.containsKey(key)) map.put(key, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /** The error body DirectoryApiErrors reads. */
    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonArray list = new JsonArray();
        list.add(Directory.obj("status", "error", "status_code", status, "status_text", REASONS.get(status), "message", message));
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(Directory.obj("error", list)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 480x320 picture in two tones of a colour taken from the file name. */
    private static byte[] image(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 480; x++) img.setRGB(x, y, x + y < 400 ? rgb : (rgb & 0xfefefe) >> 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int r; (r = in.read(buffer)) > 0; ) out.write(buffer, 0, r);
        return out.toByteArray();
    }
}
