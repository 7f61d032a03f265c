package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's REST backend, which cannot be had here: it answers every path of
 * InfographService, AuditService and DeckService (com.weldadex.retrofit_api_service) with JSON in
 * the shape of the app's model classes, from data loaded out of stubs/server/seed.json and kept in
 * memory. What the app posts is stored and shows in later answers (counts and per-device flags on
 * infographs, bookmarks, followed sources, notifications, preferences, profiles, uploads).
 *
 * Rules worth knowing:
 * - Lists asked for with a "page" parameter are paged ten at a time as {count, next, previous,
 *   results}; a page past the end answers 404. Without "page" the whole list comes back.
 * - Image addresses point at this server (media/NAME.png, plain generated PNGs) and so do the
 *   article pages of infographs (pages/ID.html, with a title, description and images).
 * - Notifications with device_id "*" are for every device: the first read of notification/ by a
 *   device copies them to that device, which then reads, clears and deletes its own copies.
 * - A device's notification preferences are created on first read: one "All" row (all_flag)
 *   and one row per master topic. While the "All" row is selected it is the only row answered;
 *   otherwise it comes first, before the topic rows.
 * - users/?device_id=X answers the user of that device, creating a blank one on first ask.
 * - Posted form fields are stored as the strings posted; ids the server gives are ints.
 * - Infographs with status_id 1 are published; uploads (status_id 2) show only in
 *   user_contributed_infograph/ of their device.
 */
public class BackendServer {

    public static final String PORT_SETTING = "weldadex.stub.port";
    public static final String SEED_SETTING = "weldadex.stub.seed";
    static final int PAGE_SIZE = 10;
    private static final List<String> LANGUAGES = Arrays.asList("en", "es");
    private static final String ALL_DEVICES = "*";

    // Audit types (the app's DataConstants) that change data here.
    private static final String AUDIT_OPEN_INFOGRAPH = "open_infograph";
    private static final String AUDIT_NO_THANKS = "no_thanks";
    private static final String AUDIT_THUMBS_UP = "thumbs_up_feedback";
    private static final String AUDIT_THUMBS_DOWN = "thumbs_down_feedback";

    /** The key each table numbers its rows by. */
    private static final Map<String, String> ID_KEYS = new LinkedHashMap<>();

    static {
        ID_KEYS.put("infographs", "i_id");
        ID_KEYS.put("slides", "is_id");
        ID_KEYS.put("master_topics", "mt_id");
        ID_KEYS.put("topic_groups", "tg_id");
        ID_KEYS.put("users", "u_id");
        ID_KEYS.put("follows", "subscription_id");
        ID_KEYS.put("bookmarks", "bm_id");
        ID_KEYS.put("likes", "like_id");
        ID_KEYS.put("unlikes", "unlike_id");
        ID_KEYS.put("shares", "share_id");
        ID_KEYS.put("feedback", "f_id");
        ID_KEYS.put("audits", "uau_id");
        ID_KEYS.put("decks", "d_id");
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, List<String>> seedLists = new LinkedHashMap<>();
    private volatile boolean failing;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with the seed data loaded. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.reset();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend", e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(System.getProperty(PORT_SETTING, "8000")));
        System.out.println("Stand-in backend at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server; it ends in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes every request answer HTTP 500 while set. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Reloads the seed and forgets everything posted. */
    public synchronized void reset() {
        tables.clear();
        seedLists.clear();
        JsonElement seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty(SEED_SETTING, "stubs/server/seed.json")),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject().entrySet()) {
            Object value = plain(entry.getValue());
            if (!(value instanceof List)) {
                continue;
            }
            List<?> list = (List<?>) value;
            if (!list.isEmpty() && list.get(0) instanceof String) {
                List<String> strings = new ArrayList<>();
                for (Object o : list) {
                    strings.add((String) o);
                }
                seedLists.put(entry.getKey(), strings);
            } else {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object o : list) {
                    rows.add(castRow(o));
                }
                tables.put(entry.getKey(), rows);
            }
        }
    }

    /** Copies of the stored rows of a table (empty for a table that has none). */
    public synchronized List<Map<String, Object>> records(String table) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            copies.add(castRow(copy(row)));
        }
        return copies;
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Request {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request req = new Request();
            req.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            req.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(exchange.getRequestURI().getRawQuery(), req.query);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.form);
            }
            if (failing) {
                reply = json(500, detail("Server error (the stand-in backend is set to fail)."));
            } else {
                reply = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, detail(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(Request req) {
        String p = req.path;
        String m = req.method;
        // These fetch another page (maybe one served here), so they take the lock only after it.
        if (p.equals("user_infographs_title/") || p.equals("user_infographs_view/") || p.equals("user_upload_category/")) {
            return m.equals("GET") ? fetchedPage(req) : notAllowed();
        }
        if (p.startsWith("media/")) {
            return m.equals("GET") ? media(p.substring("media/".length())) : notAllowed();
        }
        synchronized (this) {
            return routeLocked(req, p, m);
        }
    }

    private Reply routeLocked(Request req, String p, String m) {
        Matcher id;
        switch (p) {
            case "users/deviceids/":
                return m.equals("GET") ? devices(req) : m.equals("POST") ? saveDevice(req) : notAllowed();
            case "mastertopics/":
                return m.equals("GET") ? masterTopics() : notAllowed();
            case "mastertopics/topicsGroup/":
                return m.equals("GET") ? topicGroups(req) : notAllowed();
            case "mastertopics/infograph/":
                return m.equals("GET") ? infographList(req) : notAllowed();
            case "mastertopics/InfographSlides/":
                return m.equals("GET") ? slides(req) : notAllowed();
            case "NewsTicker/":
                return m.equals("GET") ? headlines(req) : notAllowed();
            case "searchbar/":
                return m.equals("GET") ? search(req) : notAllowed();
            case "infograph/morelikethis/":
                return m.equals("GET") ? moreLike(req, false) : notAllowed();
            case "infograph/morelikeheadlines/":
                return m.equals("GET") ? moreLike(req, true) : notAllowed();
            case "infograph/TagsDetailView/":
                return m.equals("GET") ? tagDetails(req) : notAllowed();
            case "infograph/likes/":
                return action(req, "likes", "users", "infograph", "device_id");
            case "infograph/unlikes/":
                return action(req, "unlikes", "users", "infograph", "device_id");
            case "infograph/bookmark/":
                return action(req, "bookmarks", "users", "infograph", "device_id");
            case "infograph/share/":
                return action(req, "shares", "users", "infograph", "useraudit");
            case "infograph/feedback/":
                return action(req, "feedback", "users", "infograph", "useraudit");
            case "users/source/subscription/":
                return action(req, "follows", "users", "source_id", "device_id");
            case "users/infograph/flag/":
                return m.equals("GET") ? flags(req) : notAllowed();
            case "notification/":
                return m.equals("GET") ? notifications(req) : notAllowed();
            case "notification/preference/":
                return m.equals("GET") ? preferences(req) : notAllowed();
            case "users/bookmark/infograph/":
                return m.equals("GET") ? bookmarkedInfographs(req) : notAllowed();
            case "users/subscription/MoreFromTheSameSource/":
                return m.equals("GET") ? subscribedInfographs(req) : notAllowed();
            case "user_contributed_infograph/":
                return m.equals("GET") ? contributedInfographs(req) : notAllowed();
            case "form_translation/":
                return m.equals("GET") ? formTranslation(req) : notAllowed();
            case "inquiry_form/":
                return m.equals("GET") ? enquiryDropdowns() : m.equals("POST") ? saveEnquiry(req) : notAllowed();
            case "users/appfeedback/":
                return m.equals("POST") ? saveAppFeedback(req) : notAllowed();
            case "add_User_Url/":
                return m.equals("POST") ? saveUrl(req) : notAllowed();
            case "add_User_Url_topic/":
                return m.equals("GET") ? allCustomTags() : notAllowed();
            case "user_infograph_meta_data/":
                return m.equals("POST") ? saveUpload(req) : notAllowed();
            case "app_rating/":
                return m.equals("GET") ? appRating(req) : notAllowed();
            case "occupation_list/":
                return m.equals("GET") ? occupations() : notAllowed();
            case "users/":
                return m.equals("GET") ? profile(req) : notAllowed();
            case "users/audit/":
            case "users/searchstring/audit/":
                return m.equals("POST") ? saveAudit(req) : notAllowed();
            case "users/deck/":
                return m.equals("POST") ? saveDeck(req) : notAllowed();
            default:
                break;
        }
        if ((id = match("users/deviceids/(\\d+)/", p)) != null) {
            return m.equals("PUT") || m.equals("PATCH") ? updateDevice(req, id.group(1)) : notAllowed();
        }
        if ((id = match("notification/preference/(\\d+)/", p)) != null) {
            return m.equals("PATCH") ? updatePreference(req, id.group(1)) : notAllowed();
        }
        if ((id = match("notification/(\\d+)/", p)) != null) {
            return m.equals("PATCH") ? updateNotification(req, id.group(1))
                    : m.equals("DELETE") ? delete("notifications", "id", id.group(1)) : notAllowed();
        }
        if ((id = match("infograph/(likes|unlikes|bookmark|share|feedback)/(\\d+)/", p)) != null) {
            String table = id.group(1).equals("bookmark") ? "bookmarks" : id.group(1).equals("share") ? "shares" : id.group(1);
            return m.equals("DELETE") ? delete(table, idKey(table), id.group(2)) : notAllowed();
        }
        if ((id = match("users/source/subscription/(\\d+)/", p)) != null) {
            return m.equals("DELETE") ? delete("follows", "subscription_id", id.group(1)) : notAllowed();
        }
        if ((id = match("users/(\\d+)/", p)) != null) {
            return m.equals("PATCH") || m.equals("PUT") ? updateProfile(req, id.group(1)) : notAllowed();
        }
        if ((id = match("country_list/(\\d+)/", p)) != null) {
            return m.equals("GET") ? countries(id.group(1)) : notAllowed();
        }
        if ((id = match("pages/(\\d+)\\.html", p)) != null) {
            return m.equals("GET") ? page(id.group(1)) : notAllowed();
        }
        return json(404, detail("Not found."));
    }

    // ---------------------------------------------------------------- devices, users, audits

    private Reply devices(Request req) {
        List<Map<String, Object>> rows = filter(table("devices"), req, "device_id", "vendor_id");
        return list(req, new ArrayList<>(rows));
    }

    private Reply saveDevice(Request req) {
        Map<String, Object> row = insert("devices", new LinkedHashMap<>(req.form));
        userOf(s(row.get("device_id")));
        return json(201, wrap(row));
    }

    private Reply updateDevice(Request req, String id) {
        Map<String, Object> row = find("devices", "id", id);
        if (row == null) {
            return json(404, detail("Not found."));
        }
        row.putAll(req.form);
        userOf(s(row.get("device_id")));
        return json(200, wrap(row));
    }

    /** The user of a device, made blank on first ask. */
    private Map<String, Object> userOf(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return null;
        }
        Map<String, Object> user = find("users", "device_id", deviceId);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("device_id", deviceId);
            user = insert("users", user);
            user.put("username", "user" + user.get("u_id"));
            for (String key : Arrays.asList("first_name", "last_name", "gender", "age_group", "nationality", "occupation")) {
                user.put(key, "");
            }
        }
        return user;
    }

    private Reply profile(Request req) {
        List<Object> results = new ArrayList<>();
        String device = req.q("device_id");
        if (device != null) {
            results.add(profileJson(userOf(device)));
        } else {
            for (Map<String, Object> user : table("users")) {
                results.add(profileJson(user));
            }
        }
        return list(req, results);
    }

    private Reply updateProfile(Request req, String id) {
        Map<String, Object> user = find("users", "u_id", id);
        if (user == null) {
            return json(404, detail("Not found."));
        }
        user.putAll(req.form);
        return json(200, wrap(profileJson(user)));
    }

    private Map<String, Object> profileJson(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("u_id", asInt(user.get("u_id")));
        for (String key : Arrays.asList("username", "first_name", "last_name", "gender", "age_group", "nationality",
                "occupation", "device_id")) {
            out.put(key, user.get(key));
        }
        return out;
    }

    private Reply saveAudit(Request req) {
        Map<String, Object> row = insert("audits", new LinkedHashMap<>(req.form));
        String type = s(row.get("audittype"));
        Map<String, Object> rating = ratingOf(s(row.get("device_id")));
        if (rating != null && AUDIT_NO_THANKS.equals(type)) {
            rating.put("rating_cancelled", true);
            rating.put("never_rated", false);
        } else if (rating != null && (AUDIT_THUMBS_UP.equals(type) || AUDIT_THUMBS_DOWN.equals(type))) {
            rating.put("never_rated", false);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : Arrays.asList("uau_id", "u_id", "au_id", "element_id", "users", "audittype", "infograph",
                "page_number", "position", "RotaOrder")) {
            out.put(key, asInt(row.get(key)));
        }
        for (String key : Arrays.asList("device_id", "origin", "user_Search_String", "date_created")) {
            if (row.containsKey(key)) {
                out.put(key, row.get(key));
            }
        }
        return json(201, out);
    }

    private Reply saveDeck(Request req) {
        Map<String, Object> row = insert("decks", new LinkedHashMap<>(req.form));
        return json(201, wrap(typed(row, "d_id", "u_id", "users", "useraudit")));
    }

    // ---------------------------------------------------------------- topics and infograph lists

    private Reply masterTopics() {
        List<Map<String, Object>> rows = new ArrayList<>(table("master_topics"));
        rows.sort(Comparator.comparingInt(r -> asInt(r.get("sort_order"))));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            results.add(pick(row, "mt_id", "master_topic_code", "filter", "master_topic"));
        }
        return list(null, results);
    }

    private Reply topicGroups(Request req) {
        String master = req.q("mastertopics__master_topic");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : table("topic_groups")) {
            if (master == null || master.equalsIgnoreCase(s(row.get("master_topic")))) {
                results.add(pick(row, "tg_id", "tg_code", "filter"));
            }
        }
        return list(req, results);
    }

    /** Trending (no mtcode: most viewed first) or one master topic, maybe one topic group (newest first). */
    private Reply infographList(Request req) {
        String mtcode = req.q("mtcode");
        String tgCode = req.q("tg_code");
        String device = req.q("device_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : published(req.q("language"))) {
            if ((mtcode == null || mtcode.equalsIgnoreCase(s(row.get("mtcode"))))
                    && (tgCode == null || tgCode.equalsIgnoreCase(s(row.get("tg_code"))))) {
                rows.add(row);
            }
        }
        if (mtcode == null) {
            rows.sort(Comparator.comparingInt((Map<String, Object> r) -> -viewCount(r))
                    .thenComparingInt(r -> asInt(r.get("i_id"))));
        } else {
            rows.sort(NEWEST_FIRST);
        }
        return list(req, infographsJson(rows, device));
    }

    private Reply search(Request req) {
        String text = req.q("search");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : published(req.q("language"))) {
            if (text == null || matches(row, text.trim().toLowerCase(Locale.ROOT))) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST_FIRST);
        return list(req, infographsJson(rows, req.q("device_id")));
    }

    private boolean matches(Map<String, Object> row, String text) {
        List<String> fields = new ArrayList<>();
        fields.add(s(row.get("name")));
        fields.add(s(row.get("description")));
        fields.add(s(row.get("tg_code")));
        fields.addAll(tags(row));
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Infographs like i_id: published ones of the same master topic, i_id left out. */
    private Reply moreLike(Request req, boolean forHeadline) {
        Map<String, Object> origin = find("infographs", "i_id", req.q("i_id"));
        String mtcode = req.q("mtcode");
        if (forHeadline || mtcode == null) {
            mtcode = origin == null ? null : s(origin.get("mtcode"));
        }
        if (origin == null && mtcode == null) {
            return list(req, new ArrayList<>());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : published(req.q("language"))) {
            if (mtcode != null && mtcode.equalsIgnoreCase(s(row.get("mtcode"))) && !s(row.get("i_id")).equals(req.q("i_id"))) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST_FIRST);
        List<Object> similar = infographsJson(rows, req.q("device_id"));
        List<Object> pageItems = similar;
        if (req.q("page") != null) {
            Integer page = asInt(req.q("page"));
            if (page == null || page < 1 || (page > 1 && (page - 1) * PAGE_SIZE >= similar.size())) {
                return json(404, detail("Invalid page."));
            }
            pageItems = new ArrayList<>(similar.subList((page - 1) * PAGE_SIZE, Math.min(similar.size(), page * PAGE_SIZE)));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("i_id", asInt(req.q("i_id")));
        result.put("mtcode", mtcode);
        if (forHeadline) {
            result.put("c_id", asInt(req.q("c_id")));
            result.put("similar_news_headlines", pageItems);
        } else {
            result.put("similarInfographs", pageItems);
        }
        Map<String, Object> out = pageJson(req, similar.size(), Collections.singletonList(result), similar.size());
        return json(200, out);
    }

    private Reply headlines(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table("infographs")) {
            if (isTrue(row.get("headline")) && asInt(row.get("status_id")) == 1) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST_FIRST);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            results.add(headlineJson(row, req.q("device_id")));
        }
        return list(req, results);
    }

    private Reply slides(Request req) {
        Map<String, Object> infograph = find("infographs", "i_id", req.q("infograph"));
        List<Object> results = new ArrayList<>();
        if (infograph != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> slide : table("slides")) {
                if (s(slide.get("infograph")).equals(s(infograph.get("i_id")))) {
                    rows.add(slide);
                }
            }
            rows.sort(Comparator.comparingInt(r -> asInt(r.get("StickyOrder"))));
            if (rows.isEmpty()) {
                // An infograph without slides is shown as its one image.
                Map<String, Object> only = new LinkedHashMap<>();
                only.put("is_id", 0);
                only.put("infograph", infograph.get("i_id"));
                only.put("name", infograph.get("name"));
                only.put("description", infograph.get("description"));
                only.put("image", infograph.get("image"));
                only.put("slider_speed", "3");
                only.put("StickyOrder", 1);
                rows.add(only);
            }
            Map<String, Object> source = find("sources", "source_id", s(infograph.get("source_id")));
            for (Map<String, Object> slide : rows) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("is_id", asInt(slide.get("is_id")));
                out.put("infograph", asInt(infograph.get("i_id")));
                out.put("name", slide.get("name"));
                out.put("appstatus", 1);
                out.put("description", slide.get("description"));
                out.put("status_id", asInt(infograph.get("status_id")));
                out.put("source_id", asInt(infograph.get("source_id")));
                out.put("date_created", infograph.get("date_created"));
                out.put("minutes_to_read", asInt(infograph.get("minutes_to_read")));
                out.put("internal_url", imageUrl(slide));
                out.put("external_url", url() + "pages/" + infograph.get("i_id") + ".html");
                out.put("appsource", source == null ? "" : source.get("site"));
                out.put("StickyOrder", asInt(slide.get("StickyOrder")));
                out.put("RotaOrder", asInt(infograph.get("RotaOrder")));
                out.put("hash_id", infograph.get("hash_id"));
                out.put("slider_speed", s(slide.get("slider_speed")));
                out.put("share_string", infograph.get("name"));
                out.put("content_type", infograph.get("content_type"));
                out.put("es_content_type", infograph.get("content_type"));
                results.add(out);
            }
        }
        return list(req, results);
    }

    private Reply tagDetails(Request req) {
        Map<String, Object> row = find("infographs", "i_id", req.q("i_id"));
        List<Object> results = new ArrayList<>();
        if (row != null) {
            Map<String, Object> full = infographJson(row, null);
            results.add(pick(full, "topics", "geoPolitical", "entity", "customMetaTags"));
        }
        return list(req, results);
    }

    private Reply bookmarkedInfographs(Request req) {
        String device = req.q("device_id");
        List<Map<String, Object>> marks = filter(table("bookmarks"), req, "device_id");
        if (req.q("users_id") != null) {
            marks = filter(marks, "users", req.q("users_id"));
        }
        marks.sort(Comparator.comparingInt((Map<String, Object> r) -> -asInt(r.get("bm_id"))));
        Set<String> wanted = new LinkedHashSet<>();
        for (Map<String, Object> mark : marks) {
            wanted.add(s(mark.get("infograph")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String iid : wanted) {
            Map<String, Object> row = find("infographs", "i_id", iid);
            if (row != null && inLanguage(row, req.q("language"))) {
                rows.add(row);
            }
        }
        return list(req, infographsJson(rows, device));
    }

    private Reply subscribedInfographs(Request req) {
        String device = req.q("device_id");
        Set<String> sources = new HashSet<>();
        for (Map<String, Object> follow : filter(table("follows"), req, "device_id", "users")) {
            sources.add(s(follow.get("source_id")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : published(req.q("language"))) {
            if (sources.contains(s(row.get("source_id")))) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST_FIRST);
        return list(req, infographsJson(rows, device));
    }

    private Reply contributedInfographs(Request req) {
        String device = req.q("device_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table("infographs")) {
            if (device != null && device.equals(s(row.get("user_device_id")))) {
                rows.add(row);
            }
        }
        rows.sort(NEWEST_FIRST);
        return list(req, infographsJson(rows, device));
    }

    /** Published infographs (not headlines) in a language; an unknown language reads as "en". */
    private List<Map<String, Object>> published(String language) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table("infographs")) {
            if (!isTrue(row.get("headline")) && asInt(row.get("status_id")) == 1 && inLanguage(row, language)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean inLanguage(Map<String, Object> row, String language) {
        if (language == null) {
            return true;
        }
        String lang = language.toLowerCase(Locale.ROOT);
        if (!LANGUAGES.contains(lang)) {
            lang = "en";
        }
        return lang.equals(s(row.get("language")));
    }

    private static final Comparator<Map<String, Object>> NEWEST_FIRST =
            Comparator.comparing((Map<String, Object> r) -> s(r.get("date_created")), Comparator.reverseOrder())
                    .thenComparing(r -> -asInt(r.get("i_id")));

    // ---------------------------------------------------------------- likes, unlikes, bookmarks, shares, feedback, follows

    /** GET finds rows by the given keys, POST stores a row (ids are new), answered as {count, results}. */
    private Reply action(Request req, String table, String... keys) {
        if (req.method.equals("GET")) {
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> row : filter(table(table), req, keys)) {
                results.add(actionJson(table, row));
            }
            return list(req, results);
        }
        if (req.method.equals("POST")) {
            Map<String, Object> row = new LinkedHashMap<>(req.form);
            if (row.get("device_id") == null) {
                // Feedback carries no device: it is the device of the audit it refers to.
                Map<String, Object> audit = find("audits", "uau_id", s(row.get("useraudit")));
                row.put("device_id", audit == null ? null : audit.get("device_id"));
            }
            row = insert(table, row);
            return json(201, wrap(actionJson(table, row)));
        }
        return notAllowed();
    }

    private Map<String, Object> actionJson(String table, Map<String, Object> row) {
        return typed(row, idKey(table), "users", "infograph", "useraudit", "source_id");
    }

    private Reply flags(Request req) {
        Map<String, Object> row = find("infographs", "i_id", req.q("infograph"));
        List<Object> results = new ArrayList<>();
        if (row != null) {
            String device = req.q("device_id");
            String iid = s(row.get("i_id"));
            Map<String, Object> like = findAction("likes", iid, device);
            Map<String, Object> unlike = findAction("unlikes", iid, device);
            Map<String, Object> bookmark = findAction("bookmarks", iid, device);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("like_count", likeCount(row));
            out.put("like_Flag", like != null);
            out.put("unlike_Flag", unlike != null);
            out.put("bookmark_Flag", bookmark != null);
            out.put("share_Flag", findAction("shares", iid, device) != null);
            out.put("infographFeedback", findAction("feedback", iid, device) != null);
            out.put("like_id", like == null ? null : asInt(like.get("like_id")));
            out.put("unlike_id", unlike == null ? null : asInt(unlike.get("unlike_id")));
            out.put("bookmark_id", bookmark == null ? null : asInt(bookmark.get("bm_id")));
            out.put("hash_id", row.get("hash_id"));
            results.add(out);
        }
        return list(req, results);
    }

    /** The newest row of an action table for an infograph and a device. */
    private Map<String, Object> findAction(String table, String iid, String device) {
        Map<String, Object> found = null;
        if (device == null) {
            return null;
        }
        for (Map<String, Object> row : table(table)) {
            if (iid.equals(s(row.get("infograph"))) && device.equals(s(row.get("device_id")))) {
                found = row;
            }
        }
        return found;
    }

    private int countActions(String table, String iid) {
        int n = 0;
        for (Map<String, Object> row : table(table)) {
            if (iid.equals(s(row.get("infograph")))) {
                n++;
            }
        }
        return n;
    }

    private int likeCount(Map<String, Object> row) {
        return asInt(row.get("likecount")) + countActions("likes", s(row.get("i_id")));
    }

    private int viewCount(Map<String, Object> row) {
        int n = asInt(row.get("viewCount"));
        for (Map<String, Object> audit : table("audits")) {
            if (AUDIT_OPEN_INFOGRAPH.equals(s(audit.get("audittype"))) && s(row.get("i_id")).equals(s(audit.get("infograph")))) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- notifications and preferences

    private Reply notifications(Request req) {
        String device = req.q("device_id");
        if (device != null) {
            copyGlobalNotifications(device);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table("notifications")) {
            String owner = s(row.get("device_id"));
            if (ALL_DEVICES.equals(owner) || (device != null && !device.equals(owner))) {
                continue;
            }
            if (!flagMatches(req, row, "notificationReadFlag") || !flagMatches(req, row, "notificationClearFlag")) {
                continue;
            }
            rows.add(row);
        }
        String ordering = req.q("ordering") == null ? "-date_created" : req.q("ordering");
        String key = ordering.replaceFirst("^-", "");
        Comparator<Map<String, Object>> order = Comparator.comparing(r -> String.valueOf(r.get(key)));
        order = order.thenComparingInt(r -> asInt(r.get("id")));
        rows.sort(ordering.startsWith("-") ? order.reversed() : order);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            results.add(notificationJson(row));
        }
        return list(req, results);
    }

    private static boolean flagMatches(Request req, Map<String, Object> row, String flag) {
        return req.q(flag) == null || isTrue(row.get(flag)) == isTrue(req.q(flag));
    }

    /**
     * Gives a device its own copy of every notification meant for all devices, once: the
     * "deliveries" table remembers which were given, so a deleted copy stays deleted.
     */
    private void copyGlobalNotifications(String device) {
        Set<String> given = new HashSet<>();
        for (Map<String, Object> delivery : filter(table("deliveries"), "device_id", device)) {
            given.add(s(delivery.get("notification")));
        }
        for (Map<String, Object> global : new ArrayList<>(table("notifications"))) {
            if (ALL_DEVICES.equals(s(global.get("device_id"))) && !given.contains(s(global.get("id")))) {
                Map<String, Object> copy = copy(global);
                copy.remove("id");
                copy.put("device_id", device);
                copy.put("global_id", global.get("id"));
                insert("notifications", copy);
                Map<String, Object> delivery = new LinkedHashMap<>();
                delivery.put("device_id", device);
                delivery.put("notification", global.get("id"));
                insert("deliveries", delivery);
            }
        }
    }

    private Reply updateNotification(Request req, String id) {
        Map<String, Object> row = find("notifications", "id", id);
        if (row == null || ALL_DEVICES.equals(s(row.get("device_id")))) {
            return json(404, detail("Not found."));
        }
        for (String key : Arrays.asList("notificationReadFlag", "notificationClearFlag")) {
            if (req.form.containsKey(key)) {
                row.put(key, isTrue(req.form.get(key)));
            }
        }
        return json(200, wrap(notificationJson(row)));
    }

    private Map<String, Object> notificationJson(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", asInt(row.get("id")));
        out.put("notificationClearFlag", isTrue(row.get("notificationClearFlag")));
        out.put("infograph", asInt(row.get("infograph")));
        out.put("notificationReadFlag", isTrue(row.get("notificationReadFlag")));
        List<Object> data = new ArrayList<>();
        Map<String, Object> infograph = find("infographs", "i_id", s(row.get("infograph")));
        if (infograph != null) {
            data.add(infographJson(infograph, s(row.get("device_id"))));
        }
        out.put("infograph_data", data);
        out.put("device_id", row.get("device_id"));
        out.put("date_created", row.get("date_created"));
        out.put("Active_till_date", row.get("Active_till_date"));
        out.put("title", row.get("title"));
        out.put("notification_string", row.get("notification_string"));
        out.put("launch_screen", row.get("launch_screen") == null ? "trending" : row.get("launch_screen"));
        out.put("isGlobal", row.get("global_id") != null);
        out.put("relatedTo", row.get("relatedTo"));
        return out;
    }

    private Reply preferences(Request req) {
        String device = req.q("device_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (device != null) {
            List<Map<String, Object>> own = filter(table("preferences"), "deviceID", device);
            if (own.isEmpty()) {
                Map<String, Object> all = new LinkedHashMap<>();
                all.put("deviceID", device);
                all.put("master_topic", null);
                all.put("master_topic_code", "All");
                all.put("all_flag", true);
                all.put("is_selected", true);
                own.add(insert("preferences", all));
                for (Map<String, Object> topic : table("master_topics")) {
                    Map<String, Object> pref = new LinkedHashMap<>();
                    pref.put("deviceID", device);
                    pref.put("master_topic", topic.get("mt_id"));
                    pref.put("master_topic_code", topic.get("master_topic_code"));
                    pref.put("all_flag", false);
                    pref.put("is_selected", true);
                    own.add(insert("preferences", pref));
                }
            }
            Map<String, Object> all = null;
            for (Map<String, Object> pref : own) {
                if (isTrue(pref.get("all_flag"))) {
                    all = pref;
                }
            }
            if (all != null && isTrue(all.get("is_selected"))) {
                rows.add(all);
            } else {
                rows.addAll(own);
            }
        } else {
            rows.addAll(table("preferences"));
        }
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            results.add(preferenceJson(row));
        }
        return list(req, results);
    }

    private Reply updatePreference(Request req, String id) {
        Map<String, Object> row = find("preferences", "id", id);
        if (row == null) {
            return json(404, detail("Not found."));
        }
        if (req.form.containsKey("is_selected")) {
            row.put("is_selected", isTrue(req.form.get("is_selected")));
        }
        return json(200, wrap(preferenceJson(row)));
    }

    private Map<String, Object> preferenceJson(Map<String, Object> row) {
        Map<String, Object> device = find("devices", "device_id", s(row.get("deviceID")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", asInt(row.get("id")));
        out.put("device_id", device == null ? null : asInt(device.get("id")));
        out.put("is_selected", isTrue(row.get("is_selected")));
        out.put("all_flag", isTrue(row.get("all_flag")));
        out.put("master_topic", asInt(row.get("master_topic")));
        out.put("master_topic_code", row.get("master_topic_code"));
        out.put("deviceID", row.get("deviceID"));
        return out;
    }

    // ---------------------------------------------------------------- app rating, forms, feedback, lists

    /** The rating state of a device, made on first ask (not yet due, never rated). */
    private Map<String, Object> ratingOf(String device) {
        if (device == null || device.isEmpty()) {
            return null;
        }
        Map<String, Object> row = find("app_rating", "device_id", device);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("device_id", device);
            row.put("launch", false);
            row.put("rating_cancelled", false);
            row.put("feedback_submitted", false);
            row.put("never_rated", true);
            row = insert("app_rating", row);
        }
        return row;
    }

    private Reply appRating(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (req.q("device_id") != null) {
            rows.add(ratingOf(req.q("device_id")));
        } else {
            rows.addAll(table("app_rating"));
        }
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("device_id", row.get("device_id"));
            for (String key : Arrays.asList("launch", "rating_cancelled", "feedback_submitted", "never_rated")) {
                out.put(key, isTrue(row.get(key)));
            }
            results.add(out);
        }
        return list(req, results);
    }

    private Reply saveAppFeedback(Request req) {
        Map<String, Object> row = insert("app_feedback", new LinkedHashMap<>(req.form));
        Map<String, Object> rating = ratingOf(s(row.get("device_id")));
        if (rating != null) {
            rating.put("feedback_submitted", true);
            rating.put("never_rated", false);
        }
        return json(201, row);
    }

    private Reply formTranslation(Request req) {
        String page = req.q("pageName");
        String language = req.q("language");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table("form_translation")) {
            if ((page == null || page.equalsIgnoreCase(s(row.get("page_name")))) && inLanguage(row, language)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(r -> asInt(r.get("order"))));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            results.add(pick(row, "title", "field_name"));
        }
        return list(req, results);
    }

    private Map<String, Object> dropdowns() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("employees_dropdown", seedList("employees_dropdown"));
        out.put("job_position_dropdown", seedList("job_position_dropdown"));
        return out;
    }

    private Reply enquiryDropdowns() {
        return list(null, new ArrayList<>(Collections.singletonList(dropdowns())));
    }

    private Reply saveEnquiry(Request req) {
        Map<String, Object> row = insert("enquiries", new LinkedHashMap<>(req.form));
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.putAll(dropdowns());
        return json(201, wrap(out));
    }

    private Reply occupations() {
        List<Object> results = new ArrayList<>();
        for (String occupation : seedList("occupations")) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("occupation", occupation);
            results.add(out);
        }
        return list(null, results);
    }

    private Reply countries(String id) {
        if (!id.equals("1")) {
            return json(404, detail("Not found."));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", 1);
        out.put("country_list", seedList("countries"));
        return json(200, out);
    }

    // ---------------------------------------------------------------- user uploads

    private Reply saveUrl(Request req) {
        return json(201, insert("urls", new LinkedHashMap<>(req.form)));
    }

    /** Stores the upload and makes it an infograph of the device, waiting for review (status_id 2). */
    private Reply saveUpload(Request req) {
        Map<String, Object> upload = insert("uploads", new LinkedHashMap<>(req.form));
        upload.put("status", 1);
        String device = s(upload.get("device_id"));
        Map<String, Object> user = userOf(device);
        Map<String, Object> deviceRow = find("devices", "device_id", device);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", upload.get("title"));
        row.put("description", upload.get("description"));
        row.put("language", deviceRow != null && LANGUAGES.contains(s(deviceRow.get("device_language")))
                ? deviceRow.get("device_language") : "en");
        row.put("c_id", 6);
        row.put("status_id", 2);
        row.put("source_id", 0);
        row.put("image_url", upload.get("external_url"));
        row.put("page_url", upload.get("source_url"));
        row.put("topics", words(upload.get("topic")));
        row.put("geo_political", words(upload.get("geo_political")));
        row.put("entity", words(upload.get("entity")));
        List<String> custom = new ArrayList<>(splitTags(upload.get("custom_meta_tags")));
        for (String tag : splitTags(upload.get("raw_list"))) {
            if (!custom.contains(tag)) {
                custom.add(tag);
            }
        }
        row.put("custom_meta_tags", custom);
        row.put("mtcode", masterTopicOf(row));
        row.put("tg_code", null);
        row.put("rating", 0.0);
        row.put("minutes_to_read", 1);
        row.put("viewCount", 0);
        row.put("likecount", 0);
        row.put("unlikeCount", 0);
        row.put("shareCount", 0);
        row.put("content_type", "");
        row.put("category", "User upload");
        row.put("headline", false);
        row.put("user_device_id", device);
        row.put("uploaded_by", user == null ? null : user.get("username"));
        row = insert("infographs", row);
        row.put("RotaOrder", row.get("i_id"));
        row.put("hash_id", "up" + row.get("i_id"));
        upload.put("infograph", row.get("i_id"));
        return json(201, wrap(upload));
    }

    /** The master topic whose name, code or topic groups (or whose infographs' topics) the upload's tags name. */
    private String masterTopicOf(Map<String, Object> upload) {
        List<String> tags = tags(upload);
        for (Map<String, Object> topic : table("master_topics")) {
            String code = s(topic.get("master_topic_code"));
            List<String> names = new ArrayList<>(Arrays.asList(code, s(topic.get("master_topic"))));
            for (Map<String, Object> group : filter(table("topic_groups"), "master_topic", code)) {
                names.add(s(group.get("tg_code")));
            }
            for (Map<String, Object> infograph : published(null)) {
                if (code.equals(s(infograph.get("mtcode")))) {
                    names.addAll(strings(infograph.get("topics")));
                }
            }
            for (String tag : tags) {
                for (String name : names) {
                    if (tag.equalsIgnoreCase(name)) {
                        return code;
                    }
                }
            }
        }
        return null;
    }

    private Reply allCustomTags() {
        Set<String> tags = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Map<String, Object> row : table("infographs")) {
            tags.addAll(strings(row.get("custom_meta_tags")));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("custom_meta_tag", new ArrayList<>(tags));
        return list(null, new ArrayList<>(Collections.singletonList(out)));
    }

    /** user_infographs_title/, user_infographs_view/ and user_upload_category/: read the page at "url". */
    private Reply fetchedPage(Request req) {
        PageReader.Page page = PageReader.read(req.q("url"));
        String device = req.q("device_id");
        List<Object> results = new ArrayList<>();
        if (req.path.equals("user_infographs_title/")) {
            if (page != null) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("title", page.title);
                out.put("discription", page.description);
                results.add(out);
            }
            return list(null, results);
        }
        if (req.path.equals("user_infographs_view/")) {
            if (page != null) {
                List<Object> images = new ArrayList<>();
                for (PageReader.Image image : page.images) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("source_url", page.url);
                    out.put("Probability", image.probability);
                    out.put("device_id", device);
                    out.put("fetched_url", image.url);
                    images.add(out);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("infograph_list", images);
                results.add(result);
            }
            return list(null, results);
        }
        String text = page == null ? "" : (page.title + " " + page.description).toLowerCase(Locale.ROOT);
        Map<String, Object> tags = new LinkedHashMap<>();
        synchronized (this) {
            tags.put("custommeta_tags", tagsIn(text, "custom_meta_tags"));
            tags.put("topics", tagsIn(text, "topics"));
            tags.put("entity", tagsIn(text, "entity"));
            tags.put("geo_political", tagsIn(text, "geo_political"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_upload_tags", tags);
        results.add(result);
        return list(null, results);
    }

    /** Tags of one kind, used by published infographs, that appear as words in the text. */
    private List<String> tagsIn(String text, String kind) {
        Set<String> found = new LinkedHashSet<>();
        for (Map<String, Object> row : published(null)) {
            for (String tag : strings(row.get(kind))) {
                Pattern word = Pattern.compile("\\b" + Pattern.quote(tag.toLowerCase(Locale.ROOT)) + "\\b");
                if (!tag.isEmpty() && word.matcher(text).find()) {
                    found.add(tag);
                }
            }
        }
        return new ArrayList<>(found);
    }

    // ---------------------------------------------------------------- infograph shapes

    private List<Object> infographsJson(List<Map<String, Object>> rows, String device) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(infographJson(row, device));
        }
        return out;
    }

    /**
     * One infograph with every key any of the app's infograph models reads (InfographResult,
     * SearchResult, SimilarInfograph, SimilarNewsHeadline, Bookmarked_Infograph_Result,
     * SubscriptionResult, UserUploadedInfographResult, notification InfographData); each model
     * picks its own. Every number the app unboxes is present.
     */
    private Map<String, Object> infographJson(Map<String, Object> row, String device) {
        String iid = s(row.get("i_id"));
        Map<String, Object> master = find("master_topics", "master_topic_code", s(row.get("mtcode")));
        Map<String, Object> source = find("sources", "source_id", s(row.get("source_id")));
        Map<String, Object> bookmark = findAction("bookmarks", iid, device);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("i_id", asInt(row.get("i_id")));
        out.put("p_id", null);
        out.put("name", row.get("name"));
        out.put("description", row.get("description"));
        out.put("c_id", asInt(row.get("c_id")));
        out.put("status_id", asInt(row.get("status_id")));
        out.put("source_id", asInt(row.get("source_id")));
        out.put("date_created", row.get("date_created"));
        out.put("published_at", row.get("date_created"));
        out.put("parentinfograph", null);
        out.put("share_url", pageUrl(row));
        out.put("source_URL", sourceUrl(row, source));
        out.put("internal_url", imageUrl(row));
        out.put("external_url", pageUrl(row));
        out.put("mt_id", master == null ? null : asInt(master.get("mt_id")));
        out.put("mtcode", row.get("mtcode"));
        out.put("mtcode_sort_order", master == null ? 0 : asInt(master.get("sort_order")));
        out.put("content_type", row.get("content_type"));
        out.put("minutes_to_read", asInt(row.get("minutes_to_read")));
        out.put("RotaOrder", asInt(row.get("RotaOrder")));
        out.put("appstatus_id", 1);
        out.put("share_string", row.get("name"));
        out.put("viewCount", viewCount(row));
        out.put("likecount", likeCount(row));
        out.put("unlikeCount", asInt(row.get("unlikeCount")) + countActions("unlikes", iid));
        out.put("shareCount", asInt(row.get("shareCount")) + countActions("shares", iid));
        out.put("category", row.get("category"));
        out.put("rating", asDouble(row.get("rating")));
        out.put("hash_id", row.get("hash_id"));
        out.put("uploaded_by", row.get("uploaded_by"));
        out.put("user_device_id", row.get("user_device_id"));
        out.put("infograph_height", 400);
        out.put("infograph_width", 300);
        List<Object> groups = new ArrayList<>();
        if (row.get("tg_code") != null) {
            groups.add(one("tg_code", row.get("tg_code")));
        }
        out.put("topics_group", groups);
        List<Object> topics = new ArrayList<>();
        List<Object> topic = new ArrayList<>();
        for (String code : strings(row.get("topics"))) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("t_id", topicId(code));
            t.put("topic_code", code);
            t.put("filter", code);
            topics.add(t);
            topic.add(one("topic", code));
        }
        out.put("topics", topics);
        out.put("topic", topic);
        List<Object> geo = new ArrayList<>();
        for (String code : strings(row.get("geo_political"))) {
            geo.add(one("gp_code", code));
        }
        out.put("geoPolitical", geo);
        List<Object> entity = new ArrayList<>();
        for (String code : strings(row.get("entity"))) {
            entity.add(one("entity_code", code));
        }
        out.put("entity", entity);
        List<Object> custom = new ArrayList<>();
        for (String tag : strings(row.get("custom_meta_tags"))) {
            Map<String, Object> c = one("metatag", tag);
            c.put("customMetaTags:", tag);
            custom.add(c);
        }
        out.put("customMetaTags", custom);
        out.put("bookmark_Flag", bookmark != null);
        out.put("bookmarkID", bookmark == null ? null : asInt(bookmark.get("bm_id")));
        out.put("admob", false);
        out.put("fb_ad", false);
        return out;
    }

    /** A headline in the shape of HeadlineResult, with this device's like, unlike, bookmark and feedback state. */
    private Map<String, Object> headlineJson(Map<String, Object> row, String device) {
        String iid = s(row.get("i_id"));
        Map<String, Object> master = find("master_topics", "master_topic_code", s(row.get("mtcode")));
        Map<String, Object> source = find("sources", "source_id", s(row.get("source_id")));
        Map<String, Object> bookmark = findAction("bookmarks", iid, device);
        Map<String, Object> like = findAction("likes", iid, device);
        Map<String, Object> unlike = findAction("unlikes", iid, device);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bookmark_Flag", bookmark != null);
        out.put("bookmarkID", bookmark == null ? null : asInt(bookmark.get("bm_id")));
        out.put("like_Flag", like != null);
        out.put("likeID", like == null ? null : asInt(like.get("like_id")));
        out.put("Unlike_flag", unlike != null);
        out.put("UnlikeID", unlike == null ? null : asInt(unlike.get("unlike_id")));
        out.put("feedback_flag", findAction("feedback", iid, device) != null);
        out.put("deviceID", device);
        out.put("rating", asDouble(row.get("rating")));
        out.put("category", row.get("category"));
        out.put("viewCount", viewCount(row));
        out.put("likecount", likeCount(row));
        out.put("unlikeCount", asInt(row.get("unlikeCount")) + countActions("unlikes", iid));
        out.put("shareCount", asInt(row.get("shareCount")) + countActions("shares", iid));
        out.put("hash_id", row.get("hash_id"));
        out.put("i_id", asInt(row.get("i_id")));
        out.put("p_id", null);
        out.put("title", row.get("name"));
        out.put("description", row.get("description"));
        out.put("c_id", asInt(row.get("c_id")));
        out.put("status_id", s(row.get("status_id")));
        out.put("source_id", asInt(row.get("source_id")));
        out.put("date_created", row.get("date_created"));
        out.put("parentinfograph", null);
        out.put("source_URL", sourceUrl(row, source));
        out.put("internal_url", imageUrl(row));
        out.put("external_url", pageUrl(row));
        out.put("master_topic_id", master == null ? null : asInt(master.get("mt_id")));
        out.put("master_topic", row.get("mtcode"));
        out.put("master_topic_sort_order", master == null ? 0 : asInt(master.get("sort_order")));
        out.put("content_type", row.get("content_type"));
        out.put("minitus_to_read", s(row.get("minutes_to_read")));
        out.put("app_status_id", "1");
        out.put("RotaOrder", s(row.get("RotaOrder")));
        out.put("share_url", pageUrl(row));
        out.put("infograph_height", "400");
        out.put("infograph_width", "300");
        out.put("published_date", row.get("date_created"));
        out.put("bot_image", imageUrl(row));
        out.put("topic", strings(row.get("topics")));
        out.put("geoPolitical", strings(row.get("geo_political")));
        out.put("entity", strings(row.get("entity")));
        out.put("customMetaTags", strings(row.get("custom_meta_tags")));
        return out;
    }

    private String imageUrl(Map<String, Object> row) {
        if (row.get("image_url") != null) {
            return s(row.get("image_url"));
        }
        return url() + "media/" + row.get("image");
    }

    private String pageUrl(Map<String, Object> row) {
        if (row.get("page_url") != null) {
            return s(row.get("page_url"));
        }
        return url() + "pages/" + row.get("i_id") + ".html";
    }

    private String sourceUrl(Map<String, Object> row, Map<String, Object> source) {
        if (source == null) {
            return pageUrl(row);
        }
        String slug = s(row.get("name")).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return source.get("site") + "/" + slug;
    }

    /** Topic ids: the place of the topic among all topic names, sorted. */
    private int topicId(String code) {
        Set<String> names = new java.util.TreeSet<>();
        for (Map<String, Object> row : table("infographs")) {
            names.addAll(strings(row.get("topics")));
        }
        return new ArrayList<>(names).indexOf(code) + 1;
    }

    private static List<String> tags(Map<String, Object> row) {
        List<String> tags = new ArrayList<>();
        for (String kind : Arrays.asList("topics", "geo_political", "entity", "custom_meta_tags")) {
            tags.addAll(strings(row.get(kind)));
        }
        return tags;
    }

    private static List<String> words(Object value) {
        List<String> out = new ArrayList<>();
        if (value != null && !s(value).trim().isEmpty()) {
            out.add(s(value).trim());
        }
        return out;
    }

    private static List<String> splitTags(Object value) {
        List<String> out = new ArrayList<>();
        if (value != null) {
            for (String part : s(value).split(",")) {
                if (!part.trim().isEmpty() && !out.contains(part.trim())) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- media and pages

    private Reply media(String name) {
        byte[] png = Placeholders.png(name);
        return png == null ? json(404, detail("Not found.")) : new Reply(200, "image/png", png);
    }

    /** The article page of an infograph: its title, description and images (and a small logo). */
    private Reply page(String id) {
        Map<String, Object> row = find("infographs", "i_id", id);
        if (row == null) {
            return json(404, detail("Not found."));
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n<title>").append(escape(s(row.get("name"))))
                .append("</title>\n<meta name=\"description\" content=\"").append(escape(s(row.get("description"))))
                .append("\">\n</head><body>\n<img src=\"/media/logo.png\" width=\"32\" height=\"32\" alt=\"logo\">\n<h1>")
                .append(escape(s(row.get("name")))).append("</h1>\n<img src=\"").append(escape(imageUrl(row).replace(url(), "/")))
                .append("\" alt=\"infographic\">\n");
        for (Map<String, Object> slide : filter(table("slides"), "infograph", id)) {
            html.append("<img src=\"/media/").append(escape(s(slide.get("image")))).append("\" alt=\"slide\">\n");
        }
        html.append("<p>").append(escape(s(row.get("description")))).append("</p>\n</body></html>\n");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- store

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static String idKey(String table) {
        return ID_KEYS.getOrDefault(table, "id");
    }

    /** Adds a row under the next id of its table (and a creation time if it has none). */
    private Map<String, Object> insert(String table, Map<String, Object> row) {
        String key = idKey(table);
        int next = 1;
        for (Map<String, Object> other : table(table)) {
            Integer id = asInt(other.get(key));
            if (id != null && id >= next) {
                next = id + 1;
            }
        }
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put(key, next);
        stored.putAll(row);
        stored.put(key, next);
        if (stored.get("date_created") == null) {
            stored.put("date_created", now());
        }
        table(table).add(stored);
        return stored;
    }

    private Map<String, Object> find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> row : table(table)) {
            if (value.equals(s(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    private Reply delete(String table, String key, String id) {
        Map<String, Object> row = find(table, key, id);
        if (row == null) {
            return json(404, detail("Not found."));
        }
        table(table).remove(row);
        return new Reply(204, "application/json", new byte[0]);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value.equals(s(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows matching every one of the given query keys that the request carries. */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Request req, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        for (String key : keys) {
            if (req.q(key) != null) {
                out = filter(out, key, req.q(key));
            }
        }
        return out;
    }

    private List<String> seedList(String name) {
        return new ArrayList<>(seedLists.getOrDefault(name, Collections.emptyList()));
    }

    // ---------------------------------------------------------------- replies

    /** A list answer; paged when the request has "page" (404 past the end). */
    private Reply list(Request req, List<Object> items) {
        if (req == null || req.q("page") == null) {
            return json(200, pageJson(req, items.size(), items, items.size()));
        }
        Integer page = asInt(req.q("page"));
        if (page == null || page < 1 || (page > 1 && (page - 1) * PAGE_SIZE >= items.size())) {
            return json(404, detail("Invalid page."));
        }
        List<Object> slice = new ArrayList<>(items.subList((page - 1) * PAGE_SIZE, Math.min(items.size(), page * PAGE_SIZE)));
        return json(200, pageJson(req, items.size(), slice, items.size()));
    }

    private Map<String, Object> pageJson(Request req, int count, List<?> results, int total) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", count);
        Integer page = req == null ? null : asInt(req.q("page"));
        out.put("next", page != null && page * PAGE_SIZE < total ? pageLink(req, page + 1) : null);
        out.put("previous", page != null && page > 1 ? pageLink(req, page - 1) : null);
        out.put("results", results);
        return out;
    }

    private String pageLink(Request req, int page) {
        StringBuilder link = new StringBuilder(url()).append(req.path).append("?");
        Map<String, String> query = new LinkedHashMap<>(req.query);
        query.put("page", String.valueOf(page));
        boolean first = true;
        for (Map.Entry<String, String> e : query.entrySet()) {
            link.append(first ? "" : "&").append(encode(e.getKey())).append("=").append(encode(e.getValue()));
            first = false;
        }
        return link.toString();
    }

    private Map<String, Object> wrap(Object row) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", 1);
        out.put("next", null);
        out.put("previous", null);
        out.put("results", new ArrayList<>(Collections.singletonList(row)));
        return out;
    }

    private Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> detail(String text) {
        return one("detail", text);
    }

    private Reply notAllowed() {
        return json(405, detail("Method not allowed."));
    }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, value);
        return out;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, row.get(key));
        }
        return out;
    }

    /** The row with the given keys as ints (the models read them as Integer). */
    private static Map<String, Object> typed(Map<String, Object> row, String... intKeys) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String key : intKeys) {
            if (out.containsKey(key)) {
                out.put(key, asInt(out.get(key)));
            }
        }
        return out;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static String s(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    static Integer asInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Double asDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.valueOf(s(value));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static boolean isTrue(Object value) {
        return value instanceof Boolean ? (Boolean) value : value != null && s(value).trim().equalsIgnoreCase("true");
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<Object>) value) {
                out.add(s(o));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castRow(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof List ? new ArrayList<>((List<Object>) v) : v);
        }
        return out;
    }

    /** Seed JSON as plain Java values: whole numbers as Integer, others as Double. */
    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(plain(e));
            }
            return list;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), plain(e.getValue()));
            }
            return map;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            return text.matches("-?\\d+") ? (Object) Integer.valueOf(text) : (Object) Double.valueOf(text);
        }
        return p.getAsString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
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

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(key, value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }
}
