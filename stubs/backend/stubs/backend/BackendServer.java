// Part of the backend stand-in: entry point, routing, headers, errors and the test-control API of the in-memory server.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's API calls from memory. Paths may sit
 * under any prefix of the base URL ("/api/me/home" and "/me/home" both reach me/home). Answers are
 * wrapped as the app reads them: {"data": ...} or {"data": [...], "meta": {...}}; errors carry
 * {"status_code", "message", "error": {"key", "message"}, "meta": {"fields": [...]}}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String SERVER_PROPERTY = "stubs.backend.server.";
    private static HttpServer server;
    private static int port = DEFAULT_PORT;
    private static final List<Route> ROUTES = new ArrayList<>();

    // Test-control state (read by the areas).
    static volatile String apiKey;
    static volatile int minimumBuild;
    static volatile int latestBuild;
    static volatile boolean maintenance;
    static volatile boolean serviceDown;
    static volatile long tokenLifetimeSeconds = 3600;
    static volatile String cipherKey;
    static volatile String cipherIv;

    static {
        // Seeded once when first used; settings made before start() stay; reset() seeds again.
        reset();
    }

    private BackendServer() {
    }

    // ---------------------------------------------------------------- life cycle

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        if (ROUTES.isEmpty()) {
            AuthApi.register();
            HomeApi.register();
            RewardsApi.register();
            ParkingApi.register();
            ReceiptApi.register();
            InboxApi.register();
            StoresApi.register();
        }
        BackendServer.port = port;
        // A copy of these classes in another class loader (another Robolectric sandbox) may hold the
        // port: the JVM-wide system properties keep the running server, so this one takes over.
        Object running = System.getProperties().get(SERVER_PROPERTY + port);
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        System.getProperties().put(SERVER_PROPERTY + port, server);
        server.createContext("/", BackendServer::dispatch);
        LegacyApi.register(server);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            System.getProperties().remove(SERVER_PROPERTY + port, server);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    static int port() {
        return port;
    }

    // ---------------------------------------------------------------- test-control API

    /** Drops every change and loads the seed again (the demo member, the mall's rewards, stores ...). */
    public static synchronized void reset() {
        // The values of the app's string resources API_KEY, encryption_key and encryption_iv.
        apiKey = "local-api-key";
        cipherKey = "local-aes-key-16";
        cipherIv = "local-aes-iv-016";
        minimumBuild = 1;
        latestBuild = 1;
        maintenance = false;
        serviceDown = false;
        tokenLifetimeSeconds = 3600;
        AuthApi.seed();
        HomeApi.seed();
        RewardsApi.seed();
        ParkingApi.seed();
        ReceiptApi.seed();
        InboxApi.seed();
        StoresApi.seed();
    }

    /** app/load's android_minimum_version: above the app's version code, the app must update. */
    public static void setMinimumBuild(int build) {
        minimumBuild = build;
        latestBuild = Math.max(latestBuild, build);
    }

    /** Every call, app/load included, answers 503 while the server is in maintenance. */
    public static void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** app/load's clix_enable is false while the external service is down. */
    public static void setServiceDown(boolean on) {
        serviceDown = on;
    }

    /** Turns the virtual queue on with the given number of people ahead of each new arrival. */
    public static void setQueue(boolean enabled, int peopleAhead) {
        HomeApi.setQueue(enabled, peopleAhead);
    }

    /** The six-digit passcode with which staff let a visitor skip the queue (default 246810). */
    public static void setStaffPasscode(String passcode) {
        HomeApi.staffPasscode = passcode;
    }

    /** The timed session that app/load hands out: duration in seconds, alert interval in minutes. */
    public static void setSession(boolean enabled, long timeoutSeconds, long alertMinutes) {
        HomeApi.setSession(enabled, timeoutSeconds, alertMinutes);
    }

    /** Lifetime of newly issued access tokens; 0 makes each token expire at once (refresh then runs). */
    public static void setTokenLifetime(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** The api-key header must equal it (default: the app's API_KEY); null accepts any non-empty key. */
    public static void setApiKey(String key) {
        apiKey = key;
    }

    /** The AES/CBC key and IV that the app encrypts login and payment passwords with. */
    public static void setCipher(String key, String iv) {
        cipherKey = key;
        cipherIv = iv;
    }

    /** The last one-time code "sent by SMS" to that number, or null. */
    public static String lastOtp(String areaCode, String mobile) {
        return AuthApi.lastOtp(areaCode, mobile);
    }

    /** Marks a payment made through a payment service (WeChat Pay, Alipay, the card gateway) as paid. */
    public static boolean markPaid(int directPayRefId) {
        return RewardsApi.markPaid(directPayRefId);
    }

    /** WeChat Pay marks the payment that it was handed under this prepay id as paid. */
    public static boolean markPaid(String prepayId) {
        return RewardsApi.markPaid(prepayId);
    }

    /** The back office reviews a receipt: approved with its amount (the member earns a point a dollar), or rejected. */
    public static boolean reviewReceipt(int receiptId, boolean approve, double amount, String reason) {
        return ReceiptApi.review(receiptId, approve, amount, reason);
    }

    /** What the back office sees of a receipt as it was sent: its day of purchase (yyyy-MM-dd) and its amount. */
    public static java.util.List<Object> receiptSent(int receiptId) {
        return ReceiptApi.sent(receiptId);
    }

    /** Time passes: every coupon redeemed so far expires within the given days. */
    public static void couponsExpireIn(int days) {
        RewardsApi.expireIn(days);
    }

    /** The member's registered car with this plate drives into the car park the given minutes ago. */
    public static boolean carEnters(String plate, int minutesAgo) {
        return ParkingApi.enter(plate, minutesAgo);
    }

    /** The car leaves the car park; false while a fee is unpaid. */
    public static boolean carExits(String plate) {
        return ParkingApi.exit(plate);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    static void route(String method, String template, Handler handler) {
        ROUTES.add(new Route(method, template, handler));
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Call call = new Call(exchange);
            body = answer(call);
        } catch (ApiFail fail) {
            status = fail.status;
            body = fail.body();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = new ApiFail(500, "server_error", String.valueOf(e)).body();
        }
        Raw raw = body instanceof Raw ? (Raw) body : new Raw("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        byte[] bytes = raw.bytes;
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object answer(Call call) throws Exception {
        if (maintenance) {
            throw new ApiFail(503, "server_maintenance", "The server is under maintenance.");
        }
        String path = call.path;
        Route found = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        // Try the whole path, then drop leading segments: the base URL may add a prefix.
        while (found == null) {
            for (Route route : ROUTES) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(call.method)) {
                        found = route;
                        matcher = m;
                        break;
                    }
                }
            }
            int slash = path.indexOf('/');
            if (found != null || pathKnown || slash < 0) {
                break;
            }
            path = path.substring(slash + 1);
        }
        if (found == null) {
            throw pathKnown ? new ApiFail(405, "method_not_allowed", call.method + " " + call.path)
                    : new ApiFail(404, "not_found", call.path);
        }
        String key = call.header("api-key");
        // The gateway's and events' pages, the images and the WeChat sign-in service get no app headers.
        boolean browser = found.template.startsWith("gateway/") || found.template.startsWith("media/") || found.template.startsWith("sns/")
                || found.template.startsWith("events/");
        if (!browser && (key == null || key.isEmpty() || (apiKey != null && !apiKey.equals(key)))) {
            throw new ApiFail(403, "invalid_api_key", "Missing or wrong api-key header.");
        }
        for (int i = 0; i < found.names.size(); i++) {
            call.params.put(found.names.get(i), URLDecoder.decode(matcher.group(i + 1), StandardCharsets.UTF_8));
        }
        Object result = found.handler.handle(call);
        if (result instanceof Raw) {
            return result;
        }
        if (result instanceof Page) {
            return ((Page) result).body(call);
        }
        Map<String, Object> wrapped = new LinkedHashMap<>();
        wrapped.put("data", result);
        return wrapped;
    }

    // ---------------------------------------------------------------- request

    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonObject json;
        final List<Part> parts;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            String raw = exchange.getRequestURI().getRawPath().replaceAll("(?i)%2F", "/");
            this.path = raw.replaceAll("^/+", "").replaceAll("/+$", "");
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] bytes = readAll(exchange.getRequestBody());
            String rawType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String type = rawType.toLowerCase();
            String text = new String(bytes, StandardCharsets.UTF_8);
            this.form = type.startsWith("application/x-www-form-urlencoded") ? parseForm(text) : new LinkedHashMap<>();
            JsonObject parsed = null;
            if (type.startsWith("application/json") && !text.isBlank()) {
                try {
                    JsonElement element = JsonParser.parseString(text);
                    parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    throw new ApiFail(400, "invalid_input", "The body is not JSON.");
                }
            }
            this.json = parsed == null ? new JsonObject() : parsed;
            this.parts = type.startsWith("multipart/") ? Part.parse(bytes, rawType) : new ArrayList<>();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String language() {
            String lang = header("content-language");
            return lang == null ? "en" : lang.toLowerCase();
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiFail(404, "not_found", name + " " + params.get(name));
            }
        }

        /** A value from the JSON body, the form body or a multipart text part, else the query. */
        String value(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            for (Part part : parts) {
                if (name.equals(part.name) && part.fileName == null) {
                    return part.text();
                }
            }
            return query.get(name);
        }

        boolean flag(String name) {
            String v = value(name);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        String token() {
            String auth = header("Authorization");
            if (auth == null || auth.isBlank()) {
                return null;
            }
            return auth.replaceFirst("^(?i)bearer\\s+", "").trim();
        }

        /** The logged-in member; 401 (the app then refreshes its token) when there is none. */
        AuthApi.Member member() {
            return AuthApi.requireMember(this);
        }

        /** The logged-in member, or null for a guest. A token that is sent must still be valid. */
        AuthApi.Member memberOrGuest() {
            return token() == null ? null : AuthApi.requireMember(this);
        }
    }

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static List<Part> parse(byte[] body, String contentType) {
            List<Part> parts = new ArrayList<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) {
                return parts;
            }
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                Part part = new Part();
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition")) {
                        Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(line);
                        part.name = n.find() ? n.group(1) : null;
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        part.fileName = f.find() ? f.group(1) : null;
                    } else if (lower.startsWith("content-type")) {
                        part.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                part.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                parts.add(part);
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = from; i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- answers

    /** An answer that is not JSON: a page of the payment gateway, an image. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static Raw html(String text) {
        return new Raw("text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A list answered in the pagination wrapper; "page" and "limit" query values page it. */
    static final class Page {
        final List<?> items;

        Page(List<?> items) {
            this.items = items;
        }

        Object body(Call call) {
            int total = items.size();
            int limit = total;
            int page = 1;
            try {
                if (call.query.containsKey("limit")) {
                    limit = Math.max(1, Integer.parseInt(call.query.get("limit")));
                }
                if (call.query.containsKey("page")) {
                    page = Math.max(1, Integer.parseInt(call.query.get("page")));
                }
            } catch (NumberFormatException ignored) {
                // a malformed value leaves the default
            }
            int lastPage = Math.max(1, (total + Math.max(limit, 1) - 1) / Math.max(limit, 1));
            int from = Math.min(total, (page - 1) * limit);
            int to = Math.min(total, from + limit);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("current_page", page);
            meta.put("last_page", lastPage);
            meta.put("total_item", total);
            meta.put("has_next_page", page < lastPage);
            meta.put("per_page", limit);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", new ArrayList<>(items.subList(from, to)));
            body.put("meta", meta);
            return body;
        }
    }

    static Page page(List<?> items) {
        return new Page(items);
    }

    /** An error answer: HTTP status, error key and message (and field errors, if any). */
    static final class ApiFail extends RuntimeException {
        final int status;
        final String key;
        final Map<String, String> fields = new LinkedHashMap<>();

        ApiFail(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }

        ApiFail field(String field, String message) {
            fields.put(field, message);
            return this;
        }

        Object body() {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("key", key);
            error.put("message", getMessage());
            List<Object> fieldList = new ArrayList<>();
            fields.forEach((k, v) -> fieldList.add(map("key", k, "message", v)));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status_code", status);
            body.put("message", getMessage());
            body.put("error", error);
            body.put("meta", map("fields", fieldList));
            return body;
        }
    }

    static ApiFail fail(int status, String key, String message) {
        return new ApiFail(status, key, message);
    }

    static ApiFail badRequest(String key, String message) {
        return new ApiFail(400, key, message);
    }

    // ---------------------------------------------------------------- helpers

    /** A translation list as the models read it: [{"locale", "message"}] for en, zh-hk and zh-cn. */
    static List<Map<String, Object>> tr(String en, String zhHk, String zhCn) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("locale", "en", "message", en));
        list.add(map("locale", "zh-hk", "message", zhHk));
        list.add(map("locale", "zh-cn", "message", zhCn));
        return list;
    }

    static List<Map<String, Object>> tr(String all) {
        return tr(all, all, all);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok() {
        return map("success", true);
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static final long DAY = 24L * 3600 * 1000;

    static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
