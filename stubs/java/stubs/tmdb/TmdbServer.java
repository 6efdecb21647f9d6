/*
 * Stand-in for the outside web APIs the app reads, served on this machine:
 *  - TMDB's web API v3 (https://api.themoviedb.org/3/), under /3/ ;
 *  - imdb-api.com's Top250Movies/{key} and Top250TVs/{key} (https://imdb-api.com/en/API/), under /en/API/ ;
 *  - TMDB's image server (https://image.tmdb.org/t/p/...), under /t/p/, and YouTube's video thumbnails
 *    (https://img.youtube.com/vi/...), under /vi/: one plain grey PNG for every path.
 * Every answer is computed from the invented titles, people and credits of tmdb.json (a resource beside it):
 * lookups by id (404 for an unknown one), search by query text, discover filters, popularity order and
 * pages of 20. The app is pointed at it by the system properties tmdb.api.url, tmdb.image.url,
 * youtube.image.url and imdb.api.url.
 * Run: java stubs.tmdb.TmdbServer <port>   (port 0 = any free port; the address is printed).
 */
package stubs.tmdb;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class TmdbServer {

    private static final int PAGE_SIZE = 20;
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private final List<Map<String, Object>> movies, series, people, credits, providers, genres;
    private final LocalDate today;
    private final byte[] png;

    private TmdbServer(Map<String, Object> data) throws IOException {
        movies = list(data.get("movies"));
        series = list(data.get("series"));
        people = list(data.get("people"));
        credits = list(data.get("credits"));
        providers = list(data.get("providers"));
        genres = list(data.get("genres"));
        // A fixed date from the data file, so now playing and upcoming stay the same over time.
        today = LocalDate.parse((String) data.get("today"));
        BufferedImage image = new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 2; x++) for (int y = 0; y < 3; y++) image.setRGB(x, y, Color.GRAY.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        TmdbServer stub;
        try (InputStream in = TmdbServer.class.getResourceAsStream("/tmdb.json")) {
            if (in == null) throw new IOException("tmdb.json is not on the class path");
            stub = new TmdbServer((Map<String, Object>) integral(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tmdb-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /**
     * One stand-in per JVM for tests and runs: started on a free port the first time, after which the
     * settings tmdb.api.url, tmdb.image.url, youtube.image.url and imdb.api.url point at it. Returns its root address (http://127.0.0.1:port/).
     */
    public static synchronized String startForApp() throws IOException {
        String root = System.getProperty("stubs.tmdb.root");
        if (root == null) {
            root = "http://127.0.0.1:" + start(0).getAddress().getPort() + "/";
            System.setProperty("tmdb.api.url", root + "3/");
            System.setProperty("tmdb.image.url", root + "t/p/");
            System.setProperty("youtube.image.url", root + "vi/");
            System.setProperty("imdb.api.url", root + "en/API/");
            System.setProperty("stubs.tmdb.root", root);
        }
        return root;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.out.println("TMDB stand-in: -Dtmdb.api.url=" + root + "3/ -Dtmdb.image.url=" + root + "t/p/ -Dyoutube.image.url=" + root + "vi/ -Dimdb.api.url=" + root + "en/API/");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/t/p/") || path.startsWith("/vi/")) {
                // Every image path gets the same small grey PNG, whatever size or file it names,
                // while TMDB's image server and YouTube's thumbnail host send the actual picture
                // and answer 404 for a file they do not have.
                send(exchange, 200, "image/png", png);
            } else if (path.startsWith("/3/")) {
                // Any non-empty api_key is let through here; TMDB checks the key itself and
                // answers 401 with status code 7 for a wrong one, not only for a missing one.
                if (params.getOrDefault("api_key", "").isEmpty()) {
                    json(exchange, 401, error(7, "Invalid API key: You must be granted a valid key."));
                    return;
                }
                Object body = tmdb(path.substring(3).split("/"), params);
                if (body == null) json(exchange, 404, error(34, "The resource you requested could not be found."));
                else json(exchange, 200, body);
            } else if (path.startsWith("/en/API/")) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                Object body = imdb(path.substring(8).split("/"), "http://" + host);
                if (body == null) json(exchange, 404, error(34, "Not found"));
                else json(exchange, 200, body);
            } else {
                json(exchange, 404, error(34, "Not found"));
            }
        } catch (RuntimeException e) {
            // A malformed id or number in the request.
            json(exchange, 400, error(22, String.valueOf(e.getMessage())));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void json(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json;charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("success", false, "status_code", code, "status_message", message);
    }

    // ---------------------------------------------------------------- TMDB routes

    private Object tmdb(String[] segments, Map<String, String> params) {
        // Query parameters such as language are not read anywhere, so every answer is in the data
        // file's own wording, whereas TMDB translates titles and overviews for the requested
        // language.
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        String first = segments[0];
        if ((first.equals("movie") || first.equals("tv")) && segments.length >= 2) {
            boolean movie = first.equals("movie");
            List<Map<String, Object>> all = movie ? movies : series;
            if (segments.length == 2 && segments[1].equals("popular")) return page(byPopularity(all), movie ? "movie" : "tv", page, false);
            if (movie && segments.length == 2 && segments[1].equals("upcoming")) {
                return dated(page(byPopularity(filter(movies, m -> date(m).isAfter(today))), "movie", page, false),
                        today.plusDays(1), today.plusDays(60));
            }
            if (movie && segments.length == 2 && segments[1].equals("now_playing")) {
                LocalDate from = today.minusDays(45);
                return dated(page(byPopularity(filter(movies, m -> !date(m).isBefore(from) && !date(m).isAfter(today))), "movie", page, false),
                        from, today);
            }
            Map<String, Object> t = byId(all, segments[1]);
            if (t == null) return null;
            String kind = movie ? "movie" : "tv";
            if (segments.length == 2) return movie ? movieDetails(t) : tvDetails(t);
            switch (segments[2]) {
                case "credits": return titleCredits(kind, t);
                case "images": return obj("id", t.get("id"), "backdrops", images(t.get("backdrops"), 1920, 1080),
                        "logos", List.of(), "posters", images(t.get("posters"), 1000, 1500));
                case "videos": return obj("id", t.get("id"), "results", videos(t));
                case "similar": return page(related(kind, t, false), kind, page, false);
                case "recommendations": return page(related(kind, t, true), kind, page, true);
                case "season":
                    if (movie || segments.length != 4) return null;
                    return season(t, Integer.parseInt(segments[3]));
                default: return null;
            }
        }
        if (first.equals("person") && segments.length >= 2) {
            if (segments.length == 2 && segments[1].equals("popular")) return page(byPopularity(people), "person", page, false);
            Map<String, Object> p = byId(people, segments[1]);
            if (p == null) return null;
            if (segments.length == 2) return personDetails(p);
            switch (segments[2]) {
                case "movie_credits": return personCredits(p, "movie");
                case "tv_credits": return personCredits(p, "tv");
                case "images": return obj("id", p.get("id"), "profiles", images(p.get("profiles"), 1000, 1500));
                case "external_ids": {
                    Map<String, Object> ids = obj("id", p.get("id"), "imdb_id", p.get("imdb_id"));
                    ids.putAll((Map<String, Object>) p.get("external_ids"));
                    return ids;
                }
                default: return null;
            }
        }
        // The third segment, TMDB's time window, is never read, so every window gives the same
        // list in popularity order; TMDB ranks day and week windows separately.
        if (first.equals("trending") && segments.length == 3) {
            // "all" holds movies and series: the app's trend items need a poster, which people have not.
            if (!List.of("all", "movie", "tv", "person").contains(segments[1])) return null;
            List<Map<String, Object>> all = new ArrayList<>();
            if (segments[1].equals("all") || segments[1].equals("movie")) all.addAll(tagged(movies, "movie"));
            if (segments[1].equals("all") || segments[1].equals("tv")) all.addAll(tagged(series, "tv"));
            if (segments[1].equals("person")) all.addAll(tagged(people, "person"));
            return page(byPopularity(all), null, page, true);
        }
        if (first.equals("discover") && segments.length == 2 && (segments[1].equals("movie") || segments[1].equals("tv"))) {
            return discover(segments[1], params, page);
        }
        if (first.equals("search") && segments.length == 2) {
            String text = params.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> all;
            String kind;
            switch (segments[1]) {
                case "movie": all = movies; kind = "movie"; break;
                case "tv": all = series; kind = "tv"; break;
                case "person": all = people; kind = "person"; break;
                default: return null;
            }
            List<Map<String, Object>> found = filter(all, x -> !text.isEmpty() && (
                    contains(x.get("title"), text) || contains(x.get("original_title"), text)
                    || contains(x.get("name"), text) || contains(x.get("original_name"), text)));
            return page(byPopularity(found), kind, page, false);
        }
        if (first.equals("find") && segments.length == 2) {
            boolean imdb = "imdb_id".equals(params.get("external_source"));
            // Only external_source=imdb_id can match here; any other source, such as a TVDB id,
            // gives empty result lists, whereas TMDB looks titles and people up by several kinds
            // of outside id.
            Predicate<Map<String, Object>> match = x -> imdb && segments[1].equals(x.get("imdb_id"));
            return obj("movie_results", items(filter(movies, match), "movie", true),
                    "person_results", items(filter(people, match), "person", true),
                    "tv_results", items(filter(series, match), "tv", true),
                    "tv_episode_results", List.of(), "tv_season_results", List.of());
        }
        if (first.equals("watch") && segments.length == 3 && segments[1].equals("providers")) {
            List<Map<String, Object>> all = segments[2].equals("movie") ? movies : segments[2].equals("tv") ? series : null;
            if (all == null) return null;
            String region = params.getOrDefault("watch_region", "");
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> p : providers) {
                if (!filter(all, t -> offers(t, String.valueOf(p.get("provider_id")), region)).isEmpty()) result.add(p);
            }
            return obj("results", result);
        }
        if (first.equals("genre") && segments.length == 3 && segments[2].equals("list")) return obj("genres", genres);
        return null;
    }

    private Object discover(String kind, Map<String, String> params, int page) {
        boolean movie = kind.equals("movie");
        String genresParam = params.getOrDefault("with_genres", "");
        String providersParam = params.getOrDefault("with_watch_providers", "");
        // The app sends the country as region; TMDB's own name for it is watch_region.
        String region = params.getOrDefault("watch_region", params.getOrDefault("region", ""));
        // Only with_genres, with_watch_providers, the region and sort_by are applied; every other
        // discover filter, such as dates, votes or language, is ignored here, whereas TMDB narrows
        // the results by each filter it is sent.
        List<Map<String, Object>> found = filter(movie ? movies : series, t ->
                matches(genresParam, g -> list(t.get("genre_ids")).contains(Long.parseLong(g.trim())))
                && matches(providersParam, p -> offers(t, p.trim(), region)));
        String[] sort = params.getOrDefault("sort_by", "popularity.desc").split("\\.");
        String field = sort[0].equals("primary_release_date") ? "release_date" : sort[0];
        Comparator<Map<String, Object>> order = (a, b) -> a.get(field) instanceof Number && b.get(field) instanceof Number
                ? Double.compare(((Number) a.get(field)).doubleValue(), ((Number) b.get(field)).doubleValue())
                : String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
        found.sort(sort.length > 1 && sort[1].equals("asc") ? order : order.reversed());
        return page(found, kind, page, false);
    }

    /** TMDB's list syntax: "a,b" needs both, "a|b" either. */
    private static boolean matches(String param, Predicate<String> test) {
        if (param.isEmpty()) return true;
        if (param.contains("|")) return Arrays.stream(param.split("\\|")).anyMatch(test);
        return Arrays.stream(param.split(",")).allMatch(test);
    }

    private static boolean offers(Map<String, Object> title, String providerId, String region) {
        Map<String, Object> byRegion = (Map<String, Object>) title.get("providers");
        for (Map.Entry<String, Object> e : byRegion.entrySet()) {
            if ((region.isEmpty() || e.getKey().equalsIgnoreCase(region))
                    && list(e.getValue()).contains(Long.parseLong(providerId))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- imdb-api routes

    private Object imdb(String[] segments, String host) {
        // The key segment after Top250Movies or Top250TVs is never checked, and the list holds
        // every rated title in the data rather than 250; imdb-api rejects a bad key through
        // errorMessage.
        if (segments.length != 2 || !(segments[0].equals("Top250Movies") || segments[0].equals("Top250TVs"))) return null;
        boolean movie = segments[0].equals("Top250Movies");
        List<Map<String, Object>> rated = filter(movie ? movies : series,
                t -> t.get("imdb_id") != null && ((Number) t.get("vote_count")).longValue() > 0);
        rated.sort(Comparator.comparing((Map<String, Object> t) -> ((Number) t.get("vote_average")).doubleValue()).reversed());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : rated) {
            String title = (String) t.get(movie ? "title" : "name");
            String year = ((String) t.get(movie ? "release_date" : "first_air_date")).substring(0, 4);
            items.add(obj("id", t.get("imdb_id"), "rank", String.valueOf(items.size() + 1), "title", title,
                    "fullTitle", title + " (" + year + ")", "year", year,
                    "image", host + "/t/p/original" + t.get("poster_path"),
                    "crew", String.join(", ", names(t, movie ? "movie" : "tv")),
                    "imDbRating", String.valueOf(t.get("vote_average")), "imDbRatingCount", String.valueOf(t.get("vote_count"))));
        }
        return obj("items", items, "errorMessage", "");
    }

    // ---------------------------------------------------------------- answers

    private Map<String, Object> page(List<Map<String, Object>> all, String kind, int page, boolean withType) {
        // A page of 0 or less is served as the first slice but labelled with the number asked for,
        // and pages past 500 are answered too, whereas TMDB rejects pages outside 1 to 500 with an
        // error.
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        List<Map<String, Object>> slice = all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        return obj("page", page, "results", items(slice, kind, withType),
                "total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE), "total_results", all.size());
    }

    private static Map<String, Object> dated(Map<String, Object> page, LocalDate min, LocalDate max) {
        Map<String, Object> result = obj("dates", obj("maximum", max.toString(), "minimum", min.toString()));
        result.putAll(page);
        return result;
    }

    /** List items; kind null means each entry carries its own kind (see tagged). */
    private List<Object> items(List<Map<String, Object>> all, String kind, boolean withType) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> x : all) {
            String k = kind != null ? kind : (String) x.get("media_type");
            Map<String, Object> t = kind != null ? x : (Map<String, Object>) x.get("item");
            Map<String, Object> item = k.equals("movie") ? movieItem(t) : k.equals("tv") ? tvItem(t) : personItem(t);
            if (withType) item.put("media_type", k);
            result.add(item);
        }
        return result;
    }

    private static List<Map<String, Object>> tagged(List<Map<String, Object>> all, String kind) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> t : all) result.add(obj("media_type", kind, "item", t, "popularity", t.get("popularity")));
        return result;
    }

    private static Map<String, Object> movieItem(Map<String, Object> m) {
        // adult, original_language and video are fixed at false, "en" and false for every movie,
        // whereas TMDB gives each title's own values.
        return put(copy(m, "backdrop_path", "genre_ids", "id", "original_title", "overview", "popularity", "poster_path",
                "release_date", "title", "vote_average", "vote_count"), "adult", false, "original_language", "en", "video", false);
    }

    private static Map<String, Object> tvItem(Map<String, Object> t) {
        return put(copy(t, "backdrop_path", "first_air_date", "genre_ids", "id", "name", "origin_country", "original_name",
                "overview", "popularity", "poster_path", "vote_average", "vote_count"), "original_language", "en");
    }

    private Map<String, Object> personItem(Map<String, Object> p) {
        // gender is always 0 and adult always false here, whereas TMDB returns the values it has
        // recorded for each person.
        Map<String, Object> item = put(copy(p, "id", "known_for_department", "name", "popularity", "profile_path"), "adult", false, "gender", 0);
        List<Map<String, Object>> known = new ArrayList<>();
        for (Map<String, Object> c : creditsOf(p)) {
            if (c.containsKey("character")) known.add(obj("media_type", c.get("type"), "item", title(c), "popularity", title(c).get("popularity")));
        }
        item.put("known_for", items(byPopularity(known).subList(0, Math.min(3, known.size())), null, true));
        return item;
    }

    private Map<String, Object> movieDetails(Map<String, Object> m) {
        Map<String, Object> d = movieItem(m);
        d.putAll(copy(m, "homepage", "imdb_id", "production_companies", "production_countries", "runtime", "tagline"));
        d.put("genres", genresOf(m));
        // Status is only ever Released or Post Production, chosen by comparing the release date
        // with the fixed day; TMDB reports a title's recorded stage, which can also be Rumored,
        // Planned, In Production or Canceled.
        d.put("status", date(m).isAfter(today) ? "Post Production" : "Released");
        return d;
    }

    private Map<String, Object> tvDetails(Map<String, Object> t) {
        Map<String, Object> d = tvItem(t);
        d.putAll(copy(t, "homepage", "in_production", "languages", "last_air_date", "networks", "production_companies"));
        d.put("genres", genresOf(t));
        List<Object> creators = new ArrayList<>();
        for (Object id : list(t.get("created_by"))) {
            Map<String, Object> p = byId(people, String.valueOf(id));
            creators.add(obj("id", p.get("id"), "credit_id", "cb" + id + "-" + t.get("id"), "name", p.get("name"), "gender", 0,
                    "profile_path", p.get("profile_path")));
        }
        d.put("created_by", creators);
        List<Object> seasons = new ArrayList<>();
        int episodes = 0;
        for (Map<String, Object> s : list(t.get("seasons"))) {
            int count = list(s.get("episodes")).size();
            episodes += count;
            Map<String, Object> summary = copy(s, "air_date", "name", "overview", "poster_path", "season_number");
            summary.put("id", seasonId(t, s));
            summary.put("episode_count", count);
            seasons.add(summary);
        }
        d.put("seasons", seasons);
        d.put("number_of_seasons", seasons.size());
        d.put("number_of_episodes", episodes);
        d.put("status", Boolean.TRUE.equals(t.get("in_production")) ? "Returning Series" : "Ended");
        return d;
    }

    private Object season(Map<String, Object> t, int number) {
        for (Map<String, Object> s : list(t.get("seasons"))) {
            if (((Number) s.get("season_number")).intValue() != number) continue;
            Map<String, Object> d = copy(s, "air_date", "name", "overview", "poster_path", "season_number");
            d.put("id", seasonId(t, s));
            List<Object> episodes = new ArrayList<>();
            for (Map<String, Object> e : list(s.get("episodes"))) {
                Map<String, Object> ep = copy(e, "air_date", "episode_number", "name", "overview", "runtime", "still_path");
                ep.put("id", seasonId(t, s) * 100 + ((Number) e.get("episode_number")).longValue());
                ep.put("season_number", number);
                ep.put("show_id", t.get("id"));
                // Each episode is given the show's own vote_average, so all episodes share one
                // rating, whereas TMDB rates every episode on its own.
                ep.put("vote_average", t.get("vote_average"));
                episodes.add(ep);
            }
            d.put("episodes", episodes);
            return d;
        }
        return null;
    }

    private static long seasonId(Map<String, Object> t, Map<String, Object> s) {
        return ((Number) t.get("id")).longValue() * 100 + ((Number) s.get("season_number")).longValue();
    }

    private Map<String, Object> titleCredits(String kind, Map<String, Object> t) {
        List<Object> cast = new ArrayList<>(), crew = new ArrayList<>();
        for (Map<String, Object> c : credits) {
            if (!c.get("type").equals(kind) || !c.get("id").equals(t.get("id"))) continue;
            Map<String, Object> p = byId(people, String.valueOf(c.get("person")));
            Map<String, Object> entry = put(copy(p, "id", "known_for_department", "name", "popularity", "profile_path"),
                    "adult", false, "gender", 0, "original_name", p.get("name"));
            entry.put("credit_id", creditId(c));
            if (c.containsKey("character")) {
                entry.put("character", c.get("character"));
                entry.put("order", cast.size());
                cast.add(entry);
            } else {
                entry.put("department", c.get("department"));
                entry.put("job", c.get("job"));
                crew.add(entry);
            }
        }
        return obj("id", t.get("id"), "cast", cast, "crew", crew);
    }

    private Map<String, Object> personCredits(Map<String, Object> p, String kind) {
        List<Object> cast = new ArrayList<>(), crew = new ArrayList<>();
        for (Map<String, Object> c : creditsOf(p)) {
            if (!c.get("type").equals(kind)) continue;
            Map<String, Object> entry = kind.equals("movie") ? movieItem(title(c)) : tvItem(title(c));
            entry.put("credit_id", creditId(c));
            if (c.containsKey("character")) {
                entry.put("character", c.get("character"));
                cast.add(entry);
            } else {
                entry.put("department", c.get("department"));
                entry.put("job", c.get("job"));
                crew.add(entry);
            }
        }
        return obj("id", p.get("id"), "cast", cast, "crew", crew);
    }

    private Map<String, Object> personDetails(Map<String, Object> p) {
        // also_known_as is always an empty list, whereas TMDB lists the other names it has
        // recorded for the person.
        return put(copy(p, "biography", "birthday", "deathday", "homepage", "id", "imdb_id", "known_for_department", "name",
                "place_of_birth", "popularity", "profile_path"), "adult", false, "gender", 0, "also_known_as", List.of());
    }

    /**
     * Similar: the other titles that share a genre. Recommendations: the other titles that share a genre or a
     * credited person, most shared first.
     */
    private List<Map<String, Object>> related(String kind, Map<String, Object> t, boolean recommend) {
        List<Map<String, Object>> all = kind.equals("movie") ? movies : series;
        Map<Map<String, Object>, Integer> score = new IdentityHashMap<>();
        List<Object> castOfT = peopleOf(kind, t);
        for (Map<String, Object> o : all) {
            if (o == t) continue;
            int shared = 0;
            for (Object g : list(o.get("genre_ids"))) if (list(t.get("genre_ids")).contains(g)) shared++;
            if (recommend) for (Object p : peopleOf(kind, o)) if (castOfT.contains(p)) shared++;
            if (shared > 0) score.put(o, shared);
        }
        List<Map<String, Object>> result = byPopularity(new ArrayList<>(score.keySet()));
        if (recommend) result.sort(Comparator.comparing((Map<String, Object> o) -> score.get(o)).reversed());
        return result;
    }

    private List<Object> peopleOf(String kind, Map<String, Object> t) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> c : credits) if (c.get("type").equals(kind) && c.get("id").equals(t.get("id"))) result.add(c.get("person"));
        return result;
    }

    private List<String> names(Map<String, Object> t, String kind) {
        List<String> result = new ArrayList<>();
        for (Object id : peopleOf(kind, t)) {
            String name = (String) byId(people, String.valueOf(id)).get("name");
            if (!result.contains(name)) result.add(name);
        }
        return result;
    }

    private List<Map<String, Object>> creditsOf(Map<String, Object> p) {
        return filter(credits, c -> c.get("person").equals(p.get("id")));
    }

    private Map<String, Object> title(Map<String, Object> credit) {
        return byId(credit.get("type").equals("movie") ? movies : series, String.valueOf(credit.get("id")));
    }

    private static String creditId(Map<String, Object> c) {
        return "c" + c.get("person") + "-" + c.get("type") + c.get("id") + (c.containsKey("job") ? "-" + c.get("job") : "");
    }

    private List<Object> genresOf(Map<String, Object> t) {
        List<Object> result = new ArrayList<>();
        for (Object id : list(t.get("genre_ids"))) result.add(byId(genres, String.valueOf(id)));
        return result;
    }

    private static List<Object> images(Object paths, int width, int height) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> i : list(paths)) {
            // Every image gets the fixed width, height and aspect ratio passed in, a vote_average
            // of 5.0 and no language, whereas TMDB reports each file's real size, votes and
            // language.
            result.add(obj("aspect_ratio", (double) width / height, "height", height, "iso_639_1", null,
                    "file_path", i.get("file_path"), "vote_average", 5.0, "vote_count", i.get("vote_count"), "width", width));
        }
        return result;
    }

    private static List<Object> videos(Map<String, Object> t) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> v : list(t.get("videos"))) {
            // Language, country, size and the official flag are the same for every video here,
            // whereas TMDB reports each video's own values.
            result.add(put(copy(v, "id", "key", "name", "site", "type"), "iso_639_1", "en", "iso_3166_1", "US", "size", 1080, "official", true));
        }
        return result;
    }

    // ---------------------------------------------------------------- data helpers

    private static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> x : all) if (String.valueOf(x.get("id")).equals(id)) return x;
        return null;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> all, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> x : all) if (keep.test(x)) result.add(x);
        return result;
    }

    private static List<Map<String, Object>> byPopularity(List<Map<String, Object>> all) {
        List<Map<String, Object>> result = new ArrayList<>(all);
        result.sort(Comparator.comparing((Map<String, Object> x) -> ((Number) x.get("popularity")).doubleValue()).reversed());
        return result;
    }

    private static boolean contains(Object field, String text) {
        return field != null && field.toString().toLowerCase(Locale.ROOT).contains(text);
    }

    private static LocalDate date(Map<String, Object> movie) {
        return LocalDate.parse((String) movie.get("release_date"));
    }

    private static Map<String, Object> copy(Map<String, Object> source, String... keys) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : keys) result.put(key, source.get(key));
        return result;
    }

    private static Map<String, Object> put(Map<String, Object> map, Object... keysAndValues) {
        map.putAll(obj(keysAndValues));
        return map;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) result.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return result;
    }

    /** Moshi reads every JSON number as a double; whole ones become longs so ids are written as 9101, not 9101.0. */
    private static Object integral(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof List) ((List<Object>) value).replaceAll(TmdbServer::integral);
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> integral(v));
        return value;
    }
}
