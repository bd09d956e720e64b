package musicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the outside music server that the app's online features call (search, suggestions,
 * top songs, recommendations, stream links, the audio bytes). The real server is not named in the
 * code; this one serves the audio files of a folder on this machine, plain JDK
 * (com.sun.net.httpserver), on 127.0.0.1.
 *
 * Catalogue: every audio file under the folder (subfolders too), read once at start. A file named
 * "Artist - Title.ext" gives that artist and title; any other name is the title, with an empty
 * artist. A song's id is the first 16 hex digits of the SHA-1 of its path relative to the folder,
 * so ids stay the same across restarts.
 *
 * API (GET; JSON answers in UTF-8; an item is {"id", "title", "body" (the artist), "thumbnail" (always "")}):
 * - /api/search?q=TEXT       {"items": [item...]}: songs whose "artist title" contains every word
 *                            of TEXT, ignoring case (at most 50).
 * - /api/suggest?q=TEXT      {"suggestions": ["..."]}: up to 10 distinct titles and artists
 *                            containing TEXT, those starting with it first.
 * - /api/top?page=N&size=S   {"page", "size", "total", "items"}: page N (from 0) of S songs
 *                            (default 20, at most 100), in catalogue order (by file path).
 * - /api/recommend?id=ID     {"items"}: up to 20 other songs, the same artist's first; 404 for an
 *                            unknown id.
 * - /api/stream?id=ID        {"id", "url", "expires"}: a link to the song's bytes, signed with a
 *                            key made at start, valid until "expires" (epoch milliseconds); 404 for
 *                            an unknown id.
 * - /media/ID?expires=E&sig=S   the file's bytes (GET or HEAD). A bad signature answers 403, a
 *                            link past its expiry 410. "Range: bytes=a-b" (also "a-" and "-n")
 *                            answers 206 with Content-Range; a range past the end answers 416.
 * Errors are {"error": "..."} with 400, 403, 404, 405, 410 or 416.
 *
 * Start: {@code java -cp target/classes musicserver.MusicServer FOLDER [PORT] [LINK_TTL_SECONDS]}
 * (port 8765, links valid 180 minutes by default), or in-process: {@link #start(Path, int)} with
 * port 0, {@link #getBaseUrl()}, {@link #stop()}.
 */
public final class MusicServer {
    public static final int DEFAULT_PORT = 8765;
    public static final long DEFAULT_LINK_TTL_MILLIS = TimeUnit.MINUTES.toMillis(180);

    private static final int SEARCH_LIMIT = 50;
    private static final int SUGGEST_LIMIT = 10;
    private static final int RECOMMEND_LIMIT = 20;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 100;

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("oga", "audio/ogg");
        MIME_TYPES.put("opus", "audio/ogg");
        MIME_TYPES.put("wav", "audio/wav");
        MIME_TYPES.put("flac", "audio/flac");
    }

    /** One audio file of the folder. */
    public static final class Track {
        public final String id;
        public final String title;
        public final String artist;
        public final Path file;

        Track(String id, String title, String artist, Path file) {
            this.id = id;
            this.title = title;
            this.artist = artist;
            this.file = file;
        }
    }

    private final List<Track> tracks;
    private final Map<String, Track> tracksById = new HashMap<>();
    private final long linkTtlMillis;
    private final byte[] signingKey = new byte[32];
    private final HttpServer server;
    private final ExecutorService executor;

    private MusicServer(Path folder, int port, long linkTtlMillis) throws IOException {
        this.tracks = scan(folder);
        for (Track track : tracks) {
            tracksById.put(track.id, track);
        }
        this.linkTtlMillis = linkTtlMillis;
        new SecureRandom().nextBytes(signingKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "music-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Serves the audio files under folder on 127.0.0.1:port (0 picks a free port). */
    public static MusicServer start(Path folder, int port) throws IOException {
        return new MusicServer(folder, port, DEFAULT_LINK_TTL_MILLIS);
    }

    /** As {@link #start(Path, int)}, with stream links valid for linkTtlMillis. */
    public static MusicServer start(Path folder, int port, long linkTtlMillis) throws IOException {
        return new MusicServer(folder, port, linkTtlMillis);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's music.server.url setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The catalogue, in the order of /api/top. */
    public List<Track> getTracks() {
        return Collections.unmodifiableList(tracks);
    }

    /** A signed link to the song's bytes valid until expiresAtMillis (in the past for an expired one). */
    public String streamUrl(String id, long expiresAtMillis) {
        return mediaUrl(getBaseUrl(), id, expiresAtMillis);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java -cp target/classes musicserver.MusicServer FOLDER [PORT] [LINK_TTL_SECONDS]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        long ttl = args.length > 2 ? TimeUnit.SECONDS.toMillis(Long.parseLong(args[2])) : DEFAULT_LINK_TTL_MILLIS;
        MusicServer musicServer = start(Paths.get(args[0]), port, ttl);
        System.out.println("Music server on " + musicServer.getBaseUrl() + ": " + musicServer.tracks.size()
                + " songs from " + Paths.get(args[0]).toAbsolutePath() + " (Ctrl-C stops it)");
    }

    // ---- catalogue ----

    private static List<Track> scan(Path folder) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(folder)) {
            files = walk.filter(Files::isRegularFile)
                    .filter(path -> MIME_TYPES.containsKey(extension(path)))
                    .sorted()
                    .collect(Collectors.toList());
        }
        List<Track> result = new ArrayList<>();
        for (Path file : files) {
            String relative = folder.relativize(file).toString().replace('\\', '/');
            String name = file.getFileName().toString();
            name = name.substring(0, name.lastIndexOf('.'));
            String artist = "";
            String title = name.trim();
            int dash = name.indexOf(" - ");
            if (dash > 0) {
                artist = name.substring(0, dash).trim();
                title = name.substring(dash + 3).trim();
            }
            result.add(new Track(sha1Hex(relative).substring(0, 16), title, artist, file));
        }
        return result;
    }

    private static String extension(Path path) {
        String name = path.getFileName().toString();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/media/")) {
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    sendError(exchange, 405, "method not allowed");
                    return;
                }
                serveMedia(exchange, path.substring("/media/".length()), query, method.equals("HEAD"));
                return;
            }
            if (!method.equals("GET")) {
                sendError(exchange, 405, "method not allowed");
                return;
            }
            switch (path) {
                case "/api/search":
                    sendJson(exchange, 200, "{\"items\":" + items(search(query.getOrDefault("q", ""))) + "}");
                    break;
                case "/api/suggest":
                    sendJson(exchange, 200, "{\"suggestions\":" + strings(suggest(query.getOrDefault("q", ""))) + "}");
                    break;
                case "/api/top":
                    serveTop(exchange, query);
                    break;
                case "/api/recommend":
                    serveRecommend(exchange, query.get("id"));
                    break;
                case "/api/stream":
                    serveStream(exchange, query.get("id"));
                    break;
                default:
                    sendError(exchange, 404, "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private List<Track> search(String text) {
        List<String> words = words(text);
        List<Track> result = new ArrayList<>();
        if (words.isEmpty()) {
            return result;
        }
        for (Track track : tracks) {
            String haystack = (track.artist + " " + track.title).toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(haystack::contains)) {
                result.add(track);
                if (result.size() == SEARCH_LIMIT) {
                    break;
                }
            }
        }
        return result;
    }

    private List<String> suggest(String text) {
        String typed = text.trim().toLowerCase(Locale.ROOT);
        Set<String> starting = new LinkedHashSet<>();
        Set<String> containing = new LinkedHashSet<>();
        if (typed.isEmpty()) {
            return new ArrayList<>();
        }
        for (Track track : tracks) {
            for (String candidate : new String[]{track.title, track.artist}) {
                String lower = candidate.toLowerCase(Locale.ROOT);
                if (lower.startsWith(typed)) {
                    starting.add(candidate);
                } else if (lower.contains(typed)) {
                    containing.add(candidate);
                }
            }
        }
        List<String> result = new ArrayList<>(starting);
        for (String candidate : containing) {
            if (!result.contains(candidate)) {
                result.add(candidate);
            }
        }
        return result.size() > SUGGEST_LIMIT ? result.subList(0, SUGGEST_LIMIT) : result;
    }

    private void serveTop(HttpExchange exchange, Map<String, String> query) throws IOException {
        int page;
        int size;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "0"));
            size = Integer.parseInt(query.getOrDefault("size", String.valueOf(DEFAULT_PAGE_SIZE)));
        } catch (NumberFormatException e) {
            sendError(exchange, 400, "page and size must be numbers");
            return;
        }
        if (page < 0 || size < 1) {
            sendError(exchange, 400, "page must be 0 or more, size 1 or more");
            return;
        }
        size = Math.min(size, MAX_PAGE_SIZE);
        long from = Math.min((long) page * size, tracks.size());
        long to = Math.min(from + size, tracks.size());
        sendJson(exchange, 200, "{\"page\":" + page + ",\"size\":" + size + ",\"total\":" + tracks.size()
                + ",\"items\":" + items(tracks.subList((int) from, (int) to)) + "}");
    }

    private void serveRecommend(HttpExchange exchange, String id) throws IOException {
        Track track = id == null ? null : tracksById.get(id);
        if (track == null) {
            sendError(exchange, 404, "unknown id");
            return;
        }
        List<Track> result = new ArrayList<>();
        for (Track other : tracks) {
            if (other != track && !track.artist.isEmpty() && other.artist.equalsIgnoreCase(track.artist)) {
                result.add(other);
            }
        }
        for (Track other : tracks) {
            if (other != track && !result.contains(other)) {
                result.add(other);
            }
        }
        sendJson(exchange, 200, "{\"items\":" + items(result.subList(0, Math.min(RECOMMEND_LIMIT, result.size()))) + "}");
    }

    private void serveStream(HttpExchange exchange, String id) throws IOException {
        if (id == null || !tracksById.containsKey(id)) {
            sendError(exchange, 404, "unknown id");
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = host == null ? getBaseUrl() : "http://" + host;
        long expires = System.currentTimeMillis() + linkTtlMillis;
        sendJson(exchange, 200, "{\"id\":" + quote(id) + ",\"url\":" + quote(mediaUrl(base, id, expires))
                + ",\"expires\":" + expires + "}");
    }

    private void serveMedia(HttpExchange exchange, String id, Map<String, String> query, boolean head) throws IOException {
        Track track = tracksById.get(id);
        if (track == null) {
            sendError(exchange, 404, "unknown id");
            return;
        }
        long expires;
        try {
            expires = Long.parseLong(query.getOrDefault("expires", ""));
        } catch (NumberFormatException e) {
            sendError(exchange, 403, "unsigned link");
            return;
        }
        byte[] given = query.getOrDefault("sig", "").getBytes(StandardCharsets.US_ASCII);
        if (!MessageDigest.isEqual(given, sign(id, expires).getBytes(StandardCharsets.US_ASCII))) {
            sendError(exchange, 403, "bad signature");
            return;
        }
        if (System.currentTimeMillis() > expires) {
            sendError(exchange, 410, "link expired");
            return;
        }
        long length = Files.size(track.file);
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring("bytes=".length()).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    long suffix = Long.parseLong(spec.substring(1));
                    start = Math.max(0, length - suffix);
                } else if (dash > 0) {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                    }
                }
                status = 206;
            } catch (NumberFormatException e) {
                status = 200;
                start = 0;
                end = length - 1;
            }
            if (status == 206 && (start >= length || start > end)) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                sendError(exchange, 416, "range not satisfiable");
                return;
            }
        }
        long count = end - start + 1;
        exchange.getResponseHeaders().set("Content-Type", MIME_TYPES.get(extension(track.file)));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (status == 206) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        if (head || count <= 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(Math.max(count, 0)));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, count);
        try (FileChannel channel = FileChannel.open(track.file, StandardOpenOption.READ);
             OutputStream body = exchange.getResponseBody()) {
            long position = start;
            long left = count;
            while (left > 0) {
                long sent = channel.transferTo(position, left, Channels.newChannel(body));
                if (sent <= 0) {
                    break;
                }
                position += sent;
                left -= sent;
            }
        }
    }

    private String mediaUrl(String base, String id, long expires) {
        return base + "/media/" + id + "?expires=" + expires + "&sig=" + sign(id, expires);
    }

    private String sign(String id, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return hex(mac.doFinal((id + "\n" + expires).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static List<String> words(String text) {
        List<String> result = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                result.add(word);
            }
        }
        return result;
    }

    private static String items(List<Track> list) {
        StringBuilder json = new StringBuilder("[");
        for (Track track : list) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"id\":").append(quote(track.id))
                    .append(",\"title\":").append(quote(track.title))
                    .append(",\"body\":").append(quote(track.artist))
                    .append(",\"thumbnail\":\"\"}");
        }
        return json.append(']').toString();
    }

    private static String strings(List<String> list) {
        return list.stream().map(MusicServer::quote).collect(Collectors.joining(",", "[", "]"));
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"':
                    json.append("\\\"");
                    break;
                case '\\':
                    json.append("\\\\");
                    break;
                default:
                    if (c < 0x20) {
                        json.append(String.format("\\u%04x", (int) c));
                    } else {
                        json.append(c);
                    }
            }
        }
        return json.append('"').toString();
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        sendJson(exchange, status, "{\"error\":" + quote(message) + "}");
    }

    private static String sha1Hex(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
