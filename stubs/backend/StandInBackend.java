// The project's stand-in backend: a small HTTP server that answers the app's API (YLService) from
// JSON files, for running the app under Robolectric on this machine. It is no part of the app.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The stand-in backend, bound to 127.0.0.1 only, on the port given (the app's {@code api_base_url}
 * is {@code http://localhost:8080/}).
 *
 * <p>How a request maps to a file in the data directory ({@code stubs/backend/data}):
 * <ul>
 *   <li>The path loses its leading and trailing {@code /}; the query string plays no part. Its
 *       {@code /} stay directories: {@code GET /legal/1} reads {@code data/legal/1.json}.</li>
 *   <li>GET reads {@code data/<path>.json}: {@code GET /tabbar} answers {@code data/tabbar.json}.
 *       Any other method reads {@code data/<METHOD>_<path>.json}: {@code POST /activation} answers
 *       {@code data/POST_activation.json}, {@code DELETE /favorite/12} answers
 *       {@code data/DELETE_favorite/12.json}.</li>
 *   <li>Variant by parameter: for each query or form parameter {@code name=value} (query first, then
 *       form, in their order; values of letters, digits, {@code . _ -} only), a file
 *       {@code <base>@<name>=<value>.json} or {@code .status} comes before {@code <base>}: a POST of
 *       {@code /activation} with {@code sku=refused} reads {@code data/POST_activation@sku=refused.*}.
 *       With two or more such parameters, the variant of them all comes first: a POST of
 *       {@code /login} with {@code login_id=a} and {@code password=b} reads
 *       {@code data/POST_login@login_id=a@password=b.*} before the single ones.</li>
 *   <li>Status: a file {@code <base>.status} beside the answer holds its HTTP status code (a
 *       number); without it the status is 200. The body is {@code <base>.json} if it exists, else
 *       {@code {}}.</li>
 *   <li>Nothing found: a GET answers 404; any other method answers {@code {}} with 200.</li>
 *   <li>Files: a GET of a path ending in {@code .png}, {@code .html}, {@code .pdf} or {@code .mp4}
 *       reads that file itself, as {@code image/png}, {@code text/html}, {@code application/pdf} or
 *       {@code video/mp4}
 *       ({@code GET /images/a.png} reads {@code data/images/a.png}; the web pages are in
 *       {@code data/pages}).</li>
 * </ul>
 *
 * <p>Every request (method, path, query, form fields, raw body, {@code X-} headers) is kept in memory, in order, and
 * {@link #requests()} returns them. Favourites are kept too: a POST of {@code /favorite/<id>} adds
 * the id, a DELETE removes it, and a GET of {@code /favorite} answers them as {@code {"<id>":true}}.
 * The coupons used are kept: a POST of {@code /coupon/use/<id>} answered 2xx marks coupon
 * {@code <id>} used, and a JSON answer of a later GET has {@code "used": true} in the object whose
 * {@code "id"} is it. Nothing else is kept: a GET after a POST still reads its file.
 */
public final class StandInBackend {

    /** The files that a GET reads as they are, by extension: their content types. */
    private static final Map<String, String> FILE_TYPES =
            Map.of("png", "image/png", "html", "text/html; charset=utf-8", "pdf", "application/pdf",
                    "mp4", "video/mp4");

    /**
     * A request as the app sent it. {@code form} holds the fields of a form-encoded body,
     * {@code headers} the app's own {@code X-} headers.
     */
    public record Request(String method, String path, String query,
                          Map<String, String> form, String body, Map<String, String> headers) {
        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query)
                    + (form.isEmpty() ? (body.isEmpty() ? "" : " " + body) : " " + form)
                    + (headers.isEmpty() ? "" : " headers " + headers);
        }
    }

    private static final Pattern SAFE_VALUE = Pattern.compile("[A-Za-z0-9._-]+");

    private final List<Request> recorded = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;
    private final List<File> dataDirs = new ArrayList<>();
    private final java.util.Set<String> favorites = Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    private final java.util.Set<String> usedCoupons = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Starts this backend on 127.0.0.1:port serving dataDirs; forgets earlier requests. A file of an
     * earlier directory comes before the same file of a later one, so a small content directory can
     * lie over the whole data.
     */
    public synchronized void start(int port, File... dataDirs) throws IOException {
        if (server != null) {
            throw new IllegalStateException("the stand-in backend is already running");
        }
        this.dataDirs.clear();
        for (File dataDir : dataDirs) {
            if (!dataDir.isDirectory()) {
                throw new IOException("no data directory: " + dataDir);
            }
            this.dataDirs.add(dataDir.getCanonicalFile());
        }
        recorded.clear();
        favorites.clear();
        usedCoupons.clear();
        HttpServer created = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.createContext("/", this::handle);
        created.start();
        server = created;
    }

    /** Stops this backend; the recorded requests stay readable. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The requests received since the last start, oldest first. */
    public List<Request> requests() {
        synchronized (recorded) {
            return List.copyOf(recorded);
        }
    }

    /** Runs the backend by hand: {@code [port [dataDir]]}, by default 8080 and stubs/backend/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        new StandInBackend().start(port, data);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/ serving " + data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod().toUpperCase();
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            query = query == null ? "" : query;
            String body = readBody(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = contentType != null
                    && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseFields(body) : Map.of();
            Map<String, String> headers = new TreeMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (name.regionMatches(true, 0, "X-", 0, 2)) headers.put(name, String.join(",", values));
            });
            recorded.add(new Request(method, path, query, form, body, headers));

            String trimmed = path.replaceAll("^/+", "").replaceAll("/+$", "");
            int status;
            byte[] answer;
            String chosen = null;
            String answerType = "application/json; charset=utf-8";
            File image = find(trimmed);
            if (trimmed.startsWith("favorite/") && method.equals("POST")) {
                favorites.add(trimmed.substring("favorite/".length()));
            } else if (trimmed.startsWith("favorite/") && method.equals("DELETE")) {
                favorites.remove(trimmed.substring("favorite/".length()));
            }
            String fileType = FILE_TYPES.get(trimmed.substring(trimmed.lastIndexOf('.') + 1));
            if (method.equals("GET") && trimmed.equals("favorite")) {
                status = 200;
                answer = favoritesJson().getBytes(StandardCharsets.UTF_8);
            } else if (method.equals("GET") && fileType != null && image != null
                    && !List.of(trimmed.split("/")).contains("..")) {
                status = 200;
                answer = Files.readAllBytes(image.toPath());
                answerType = fileType;
            } else if (trimmed.isEmpty() || List.of(trimmed.split("/")).contains("..")) {
                status = 404;
                answer = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                String base = method.equals("GET") ? trimmed : method + "_" + trimmed;
                Map<String, String> parameters = new LinkedHashMap<>(parseFields(query));
                form.forEach(parameters::putIfAbsent);
                chosen = choose(base, parameters);
                File statusFile = chosen == null ? null : find(chosen + ".status");
                File file = chosen == null ? null : find(chosen + ".json");
                if (chosen == null && method.equals("GET")) {
                    status = 404;
                    answer = "{}".getBytes(StandardCharsets.UTF_8);
                } else {
                    status = statusFile != null
                            ? Integer.parseInt(Files.readString(statusFile.toPath()).trim()) : 200;
                    answer = file != null
                            ? Files.readAllBytes(file.toPath()) : "{}".getBytes(StandardCharsets.UTF_8);
                }
            }
            if (method.equals("POST") && status / 100 == 2 && trimmed.startsWith("coupon/use/")) {
                usedCoupons.add(trimmed.substring("coupon/use/".length()));
            } else if (method.equals("GET") && answerType.startsWith("application/json")) {
                String text = new String(answer, StandardCharsets.UTF_8);
                for (String id : usedCoupons) {
                    text = text.replaceAll("(\\{[^{}]*\"id\"\\s*:\\s*\"" + Pattern.quote(id)
                            + "\"[^{}]*\"used\"\\s*:\\s*)false", "$1true");
                }
                answer = text.getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("stand-in backend: " + method + " " + path + " -> " + status
                    + (chosen == null ? "" : " from " + chosen + ".*"));
            exchange.getResponseHeaders().set("Content-Type", answerType);
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }

    /** The kept favourites as {@code {"<id>":true,...}}. */
    public String favoritesJson() {
        synchronized (favorites) {
            StringBuilder json = new StringBuilder("{");
            for (String id : favorites) {
                json.append(json.length() > 1 ? "," : "").append('"').append(id.replace("\"", "")).append("\":true");
            }
            return json.append('}').toString();
        }
    }

    /** The base name (without extension) of the first variant that has a file, or null. */
    private String choose(String base, Map<String, String> parameters) {
        List<String> candidates = new ArrayList<>();
        StringBuilder all = new StringBuilder(base);
        parameters.forEach((name, value) -> {
            if (SAFE_VALUE.matcher(name).matches() && SAFE_VALUE.matcher(value).matches()) {
                candidates.add(base + "@" + name + "=" + value);
                all.append('@').append(name).append('=').append(value);
            }
        });
        if (candidates.size() > 1) {
            candidates.add(0, all.toString());
        }
        candidates.add(base);
        for (String candidate : candidates) {
            if (find(candidate + ".json") != null || find(candidate + ".status") != null) {
                return candidate;
            }
        }
        return null;
    }

    /** The file [name] of the first data directory that has it, or null. */
    private File find(String name) {
        for (File dataDir : dataDirs) {
            File file = new File(dataDir, name);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static Map<String, String> parseFields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return Collections.unmodifiableMap(fields);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
