// Stand-in for the VPN app's HTTP API server (not part of the app): a small HTTPS server on this
// machine that keeps real state in memory, for running the app and its tests without the real backend.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API (see app.remote.ApiService) over HTTPS on localhost. Start one with
 * {@link #start(int)} or share one per JVM with {@link #shared()}; point the app at {@link #baseUrl()}.
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Every known path (a "*" stands for an id), to tell a wrong method (405) from a wrong path (404). */
    private static final Set<String> PATHS = Set.of("registerUser", "userLogin", "users/*", "group/register",
            "group/login", "group/logout", "group/requestPasswordReset", "devices/*", "vouchercode",
            "vouchercode/*", "vlcs", "privateKey", "cloudyparams", "support", "androidSubscription",
            "download/latest.json");
    private static ApiServer shared;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final Locations locations;
    private final JsonElement settings, vlcs, latest;
    private final Path downloads;
    private volatile boolean stopped;

    private ApiServer(int port) throws Exception {
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            baseUrl = "https://localhost:" + http.getAddress().getPort() + "/";
            Path data = Path.of(System.getProperty("apiserver.data", "stubs/apiserver/data"));
            settings = readJson(data.resolve("cloudyparams.json"));
            vlcs = readJson(data.resolve("vlcs.json"));
            latest = readJson(data.resolve("latest.json"));
            downloads = data.resolve("download").toAbsolutePath().normalize();
            store = new Store(baseUrl, readJson(data.resolve("server.json")).getAsJsonObject());
            locations = new Locations(vlcs.getAsJsonObject());
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "apiserver");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            http.createContext("/", this::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts it, so start from
            // a daemon thread: a forgotten server never keeps a JVM (e.g. a test run) alive.
            Thread starter = new Thread(http::start, "apiserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception | Error e) {
            // bad data or key store: release the port. A bound server closes its socket only from
            // its dispatcher thread, so that thread must have been started before stop().
            try {
                http.start();
            } catch (IllegalStateException alreadyStarted) {
                // nothing to do
            }
            http.stop(0);
            throw e;
        }
    }

    /** Starts a server on the given port (0 picks a free one). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the API server stand-in: " + e, e);
        }
    }

    /**
     * One server per JVM (per class loader), started the first time on the port that the system
     * property apiserver.port names (the tests' is 443, where the app asks the download host), or on
     * a free one.
     */
    public static synchronized ApiServer shared() {
        if (shared == null || shared.stopped) shared = start(Integer.getInteger("apiserver.port", 0));
        return shared;
    }

    /** For example "https://localhost:443/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The support requests recorded so far, oldest first, for a test to read what was sent. */
    public List<JsonObject> supportRequests() {
        return store.supportRequests();
    }

    public void stop() {
        stopped = true;
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await(); // the server's threads are daemons; keep the JVM running
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        if (download(ex)) return;
        int status = 200;
        JsonElement answer;
        try {
            answer = route(ex);
        } catch (ApiError e) {
            status = e.status;
            answer = e.body();
        } catch (RuntimeException e) {
            System.err.println("apiserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            status = 500;
            answer = new ApiError(500, "90001", "internal server error").body();
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET download/<name>: the file of that name in the data folder's download/, such as the APK that latest.json names. */
    private boolean download(HttpExchange ex) throws IOException {
        List<String> p = segments(ex.getRequestURI().getRawPath());
        if (!ex.getRequestMethod().equals("GET") || p.size() != 2 || !p.get(0).equals("download")) return false;
        Path file = downloads.resolve(p.get(1)).normalize();
        if (!file.getParent().equals(downloads) || !Files.isRegularFile(file)) return false;
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        List<String> p = segments(ex.getRequestURI().getRawPath());
        boolean withId = p.size() == 2 && Set.of("users", "devices", "vouchercode").contains(p.get(0));
        String path = withId ? p.get(0) + "/*" : String.join("/", p);
        String id = withId ? p.get(1) : null;
        return switch (ex.getRequestMethod() + " " + path) {
            case "POST registerUser" -> store.register(object(ex));
            case "POST userLogin" -> store.login(object(ex));
            case "PUT users/*" -> store.updateUser(me(ex), id, object(ex));
            case "POST group/register" -> store.registerGroup(me(ex), object(ex));
            case "POST group/login" -> store.loginGroup(me(ex), object(ex));
            case "POST group/logout" -> store.logoutGroup(me(ex));
            case "PUT group/requestPasswordReset" -> store.requestPasswordReset(me(ex), object(ex));
            case "GET devices/*" -> store.devices(me(ex), id);
            case "DELETE devices/*" -> store.removeDevice(me(ex), id);
            case "POST vouchercode" -> store.createVoucher(me(ex), object(ex));
            case "PUT vouchercode/*" -> store.redeemVoucher(me(ex), id);
            case "POST privateKey" -> privateKey(me(ex), object(ex));
            case "POST support" -> store.support(me(ex), object(ex));
            case "POST androidSubscription" -> store.recordPurchases(me(ex), json(ex));
            case "GET vlcs" -> vlcs;
            case "GET cloudyparams" -> settings;
            case "GET download/latest.json" -> latest;
            default -> throw PATHS.contains(path)
                    ? new ApiError(405, "90005", "method " + ex.getRequestMethod() + " not allowed here")
                    : ApiError.notFound("no such endpoint: /" + String.join("/", p));
        };
    }

    private JsonElement privateKey(Store.Account me, JsonObject body) {
        if (!me.id.equals(Store.str(body, "userId"))) throw ApiError.forbidden("userId must be your own user id");
        String host = Store.str(body, "host");
        if (host == null) throw ApiError.notFound("unknown location host: (none)");
        return locations.issueKey(me.id, host);
    }

    private Store.Account me(HttpExchange ex) {
        return store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
    }

    /** The request body as JSON; an empty body counts as {}. */
    private static JsonElement json(HttpExchange ex) throws IOException {
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw ApiError.badRequest("90006", "the request body is not valid JSON");
        }
    }

    private static JsonObject object(HttpExchange ex) throws IOException {
        JsonElement body = json(ex);
        if (!body.isJsonObject()) throw ApiError.badRequest("90006", "the request body must be a JSON object");
        return body.getAsJsonObject();
    }

    /** Path segments, each percent-decoded ("+" stays a plus sign in a path). */
    private static List<String> segments(String rawPath) {
        List<String> result = new ArrayList<>();
        for (String s : rawPath.split("/", -1)) {
            result.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        if (!result.isEmpty() && result.get(0).isEmpty()) result.remove(0); // the leading "/"
        return result;
    }

    /** A data file with every "{base}" replaced by this server's base URL. */
    private JsonElement readJson(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file).replace("{base}", baseUrl));
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("apiserver.keystorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("apiserver.keystore",
                "target/tls/server.p12")))) {
            keys.load(in, password);
        }
        // the JDK's own TLS provider, whatever other providers a test sandbox may have installed
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }
}
