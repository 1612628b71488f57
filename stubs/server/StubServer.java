/*
 * Stands in for the app's backend: the HTTP service that network/ApiClient calls under
 * .../socialCom/api.php/ and that src/main/java/api/*.kt describes. That service can't be had, so this
 * small JDK-only server keeps its state in memory (members, passwords, photos, sessions, likes, passes,
 * blocks, visits, search preferences, reports, chat tokens, orders) and computes every answer from it.
 *
 *   run:    java stubs/server/StubServer.java 8080
 *   tests:  StubServer s = StubServer.start(0); ... s.port() ... s.stop();
 *   app:    -Dapi.base.url=http://127.0.0.1:8080/socialCom/api.php/
 *
 * Wire: every endpoint is a POST under /socialCom/api.php/ with url-encoded form fields, except
 * user/register and upload/image, which take multipart parts. The caller is the `token` form field.
 * Every answer is HTTP 200 with {"code":200,"msg":...,"data":...}; a broken rule answers another code
 * (400 bad input, 401 no/unknown token, 402 payment not verifiable, 403 refused, 404 not found,
 * 409 conflict) and a message for people. Uploaded images are served back at GET /img/<name>.
 * Times are epoch seconds. The store receipt of a purchase can't be checked here, so
 * recharge/paySuccess always refuses and VIP never unlocks.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static final String PREFIX = "/socialCom/api.php/";
    private static final int PAGE_SIZE = 20;
    private static final long TOKEN_LIFE = 30L * 24 * 3600;
    /** Endpoints that need no signed-in caller. */
    private static final Set<String> OPEN = Set.of("user/register", "user/login", "upload/image",
            "edit/getProfileEditOptions", "recharge/getPayList");
    /** The fav_user columns of AppDatabase_Impl; every profile answer carries all of them. */
    private static final String[] COLUMNS = ("alias birthday bodytype_id city create_time drinking_id "
            + "education_id enable ethnicity_id exercise_id gender haskids_id height interests_ids languages_ids "
            + "last_time latitude longitude mark passed political_id position_desc relationship_id religion_id "
            + "smoking_id summary uid vip_expire_time wantskids_id verified occupation_id income_id faceImageUrl "
            + "update_time").split(" ");
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    // ---- The profile-option catalogue (edit/getProfileEditOptions), ids as the app's screens use them.

    private static final int SINGLE = 1, MULTI = 2, TEXT = 3, DATE = 4, HEIGHT = 5, CITY = 6;
    private static final String[] SECTIONS = {"Basics", "Appearance", "Lifestyle", "Background", "Interests"};

    /** One question; its choices (Config rows) get the ids firstId, firstId + 1, ... */
    private record Option(int section, int id, int type, String name, String placeholder, String column,
                          int firstId, String... choices) {
        boolean has(int choice) {
            return choice >= firstId && choice < firstId + choices.length;
        }
    }

    private static final List<Option> CATALOGUE = List.of(
            new Option(1, 16, TEXT, "Nickname", "Enter your nickname", "alias", 0),
            new Option(1, 17, TEXT, "About me", "Tell others a little about yourself", "summary", 0),
            new Option(1, 21, SINGLE, "Gender", null, "gender", 156, "Man", "Woman"),
            new Option(1, 22, DATE, "Birthday", null, "birthday", 0),
            new Option(1, 23, CITY, "City", "Where do you live?", "city", 0),
            new Option(2, 24, HEIGHT, "Height", null, "height", 0),
            new Option(2, 3, SINGLE, "Body type", null, "bodytype_id", 31,
                    "Slim", "Athletic", "Average", "Curvy", "Muscular", "A few extra pounds"),
            new Option(2, 5, SINGLE, "Ethnicity", null, "ethnicity_id", 51, "Asian", "Black",
                    "Hispanic / Latino", "Middle Eastern", "Native American", "Pacific Islander", "White", "Mixed", "Other"),
            new Option(3, 10, SINGLE, "Smoking", null, "smoking_id", 111, "Never", "Socially", "Regularly", "Trying to quit"),
            new Option(3, 11, SINGLE, "Drinking", null, "drinking_id", 121, "Never", "Socially", "Regularly"),
            new Option(3, 12, SINGLE, "Exercise", null, "exercise_id", 131, "Never", "Sometimes", "Often", "Daily"),
            new Option(4, 4, SINGLE, "Relationship", null, "relationship_id", 41,
                    "Single", "Divorced", "Separated", "Widowed", "In a relationship", "Open relationship"),
            new Option(4, 6, MULTI, "Languages", null, "languages_ids", 61, "English", "Spanish", "French",
                    "German", "Italian", "Portuguese", "Chinese", "Japanese", "Arabic", "Russian", "Hindi", "Other"),
            new Option(4, 7, SINGLE, "Religion", null, "religion_id", 81, "Agnostic", "Atheist", "Buddhist",
                    "Christian", "Hindu", "Jewish", "Muslim", "Spiritual", "Other"),
            new Option(4, 8, SINGLE, "Education", null, "education_id", 91, "High school", "Some college",
                    "Associate degree", "Bachelor's degree", "Master's degree", "Doctorate"),
            new Option(4, 9, SINGLE, "Politics", null, "political_id", 101,
                    "Liberal", "Moderate", "Conservative", "Not political", "Other"),
            new Option(4, 13, SINGLE, "Has kids", null, "haskids_id", 141,
                    "No", "Yes, living with me", "Yes, not living with me"),
            new Option(4, 14, SINGLE, "Wants kids", null, "wantskids_id", 146, "Yes", "No", "Not sure"),
            new Option(4, 26, SINGLE, "Occupation", null, "occupation_id", 161, "Student", "Arts & media",
                    "Business", "Education", "Engineering", "Healthcare", "Hospitality", "Legal", "Science & tech",
                    "Self-employed", "Other"),
            new Option(4, 27, SINGLE, "Income", null, "income_id", 181, "Under $25k", "$25k - $50k",
                    "$50k - $75k", "$75k - $100k", "$100k - $150k", "Over $150k"),
            new Option(5, 1, MULTI, "Interests", null, "interests_ids", 1, "Travel", "Music", "Movies", "Reading",
                    "Cooking", "Fitness", "Hiking", "Dancing", "Gaming", "Photography", "Art", "Yoga", "Coffee",
                    "Wine", "Pets", "Fashion", "Sports", "Camping", "Beach", "Concerts", "Theatre", "Volunteering",
                    "Tech", "Food"));

    /** Search-preference id lists and the option whose choices they name. */
    private static final Map<String, Integer> PREF_LISTS = Map.of("seek_gender", 21, "bodytype_ids", 3,
            "ethnicity_ids", 5, "religion_ids", 7, "smoking_ids", 10, "drinking_ids", 11, "exercise_ids", 12);

    private record Plan(int id, String productId, String title, double price, int days) {}

    private static final List<Plan> PLANS = List.of(
            new Plan(1, "vip_1_month", "1 month VIP", 29.99, 30),
            new Plan(2, "vip_3_months", "3 months VIP", 59.99, 90),
            new Plan(3, "vip_12_months", "12 months VIP", 119.99, 365));

    // ---- State, guarded by this.

    private static final class User {
        final int uid;
        final String email;
        final String password;
        /** Profile columns by their fav_user name. */
        final Map<String, Object> profile = new HashMap<>();
        final List<Photo> photos = new ArrayList<>();
        Map<String, Object> pref = new HashMap<>();
        final long created = now();
        long lastActive = created, updated = created;
        int verified;
        String verifyImage, chatToken;

        User(int uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private record Photo(int id, int sort, String url) {}

    private record Session(int uid, long expire) {}

    private record Act(int action, long time) {}

    private static final class Order {
        final int id, uid, pid;
        final double price;
        final long created = now();
        Integer status;

        Order(int id, int uid, int pid, double price) {
            this.id = id;
            this.uid = uid;
            this.pid = pid;
            this.price = price;
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** actor uid -> (target uid -> the actor's latest action: 1 like, 2 pass, 3 block). */
    private final Map<Integer, Map<Integer, Act>> acts = new HashMap<>();
    /** visited uid -> (visitor uid -> time of the latest visit). */
    private final Map<Integer, Map<Integer, Long>> visits = new HashMap<>();
    /** Stored uploads by their relative url ("img/3.png"). */
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private int nextUid = 1, nextPhoto = 1, nextImage = 1, nextOrder = 1;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Function<Call, Object>> routes = Map.ofEntries(
            Map.entry("user/register", this::register),
            Map.entry("user/login", this::login),
            Map.entry("user/getUserProfile", c -> profile(c.num("uid") <= 0 ? c.me : user(c.num("uid")), c.me)),
            Map.entry("user/updateVerifyImage", this::updateVerifyImage),
            Map.entry("user/deleteAccount", this::deleteAccount),
            Map.entry("upload/image", c -> Map.of("image", store(c))),
            Map.entry("edit/getProfileEditOptions", c -> catalogue()),
            Map.entry("edit/submit", this::submit),
            Map.entry("edit/updateImage", this::updateImage),
            Map.entry("edit/deleteImage", this::deleteImage),
            Map.entry("match/getList", this::candidates),
            Map.entry("user/viewed", this::viewed),
            Map.entry("match/select", this::select),
            Map.entry("chat/getUserList", this::links),
            Map.entry("search/getList", this::search),
            Map.entry("report/submit", this::report),
            Map.entry("search/getPreferences", c -> preferences(c.num("uid") <= 0 ? c.me : user(c.num("uid")))),
            Map.entry("search/updatePreferences", this::updatePreferences),
            Map.entry("recharge/getPayList", c -> PLANS.stream().map(p -> obj("id", p.id(), "product_id",
                    p.productId(), "title", p.title(), "price", p.price(), "currency", "USD", "days", p.days())).toList()),
            Map.entry("recharge/createOrder", this::createOrder),
            Map.entry("recharge/payResult", this::payResult),
            Map.entry("recharge/paySuccess", c -> {
                throw new Fail(402, "The store receipt can't be verified here, so VIP stays locked");
            }),
            Map.entry("chat/getToken", c -> c.me.chatToken != null ? c.me.chatToken : (c.me.chatToken = randomHex())),
            Map.entry("chat/refreshToken", c -> c.me.chatToken = randomHex()),
            Map.entry("chat/permission", this::permission));

    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one) and returns it. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at http://127.0.0.1:" + server.port() + PREFIX);
        Thread.currentThread().join();
    }

    // ---- HTTP

    /** A rule failure: answered as {"code":code,"msg":message}. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Upload(String fileName, byte[] bytes) {}

    /** One request: its fields, its file parts and the signed-in caller. */
    private static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        User me;

        String str(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(400, "Missing " + key);
            return v;
        }

        int num(String key) {
            return toInt(need(key), key);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] image;
            synchronized (this) {
                image = images.get(path.substring(1));
            }
            if (image != null) {
                send(ex, "application/octet-stream", image);
                return;
            }
            Map<String, Object> answer;
            try {
                String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
                Function<Call, Object> endpoint = routes.get(name);
                if (endpoint == null) throw new Fail(404, "No such endpoint: " + path);
                if (!"POST".equals(ex.getRequestMethod())) throw new Fail(405, "Use POST");
                Call call = read(ex);
                synchronized (this) {
                    if (!OPEN.contains(name)) call.me = caller(call.str("token"));
                    answer = obj("code", 200, "msg", "ok", "data", endpoint.apply(call));
                }
            } catch (Fail f) {
                answer = obj("code", f.code, "msg", f.getMessage(), "data", null);
            } catch (RuntimeException e) {
                answer = obj("code", 500, "msg", "Server error: " + e, "data", null);
            }
            send(ex, "application/json; charset=utf-8", json(answer).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), call.params);
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.contains("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), call);
        } else if (body.length > 2 && body[0] == '-' && body[1] == '-') {
            String first = new String(body, ISO_8859_1).split("\r\n", 2)[0];
            multipart(body, first.substring(2), call);
        } else {
            form(new String(body, UTF_8), call.params);
        }
        return call;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, UTF_8);
                Matcher name = PART_NAME.matcher(head), file = FILE_NAME.matcher(head);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                if (name.find()) {
                    if (file.find()) call.files.put(name.group(1), new Upload(file.group(1), data));
                    else call.params.put(name.group(1), new String(data, UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Members, sessions, photos

    private User caller(String token) {
        if (token == null || token.isEmpty()) throw new Fail(401, "Please sign in first");
        Session s = sessions.get(token);
        if (s == null || s.expire() < now() || !users.containsKey(s.uid())) {
            throw new Fail(401, "Your session has expired, please sign in again");
        }
        User me = users.get(s.uid());
        me.lastActive = now();
        return me;
    }

    private User user(int uid) {
        User u = users.get(uid);
        if (u == null) throw new Fail(404, "This member doesn't exist");
        return u;
    }

    private Object register(Call c) {
        String email = c.need("-100").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Please enter a valid email address");
        if (users.values().stream().anyMatch(u -> u.email.equals(email))) {
            throw new Fail(409, "This email is already registered");
        }
        String password = c.need("-101");
        if (!password.matches("[0-9a-fA-F]{32}")) throw new Fail(400, "The password must come as its MD5 hex digest");
        if (c.files.isEmpty()) throw new Fail(400, "A profile photo is required");
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!e.getKey().matches("-?\\d+") || Set.of("-100", "-101", "-104").contains(e.getKey())) continue;
            int id = Integer.parseInt(e.getKey());
            values.put(column(id), optionValue(id, e.getValue()));
        }
        if (values.get("alias") == null) throw new Fail(400, "Please enter a nickname");
        String seek = c.str("-104");
        User u = new User(nextUid, email, password.toLowerCase(Locale.ROOT));
        u.profile.putAll(values);
        u.pref.putAll(obj("age_floor", 18, "age_upper", 70, "distance", 500000,
                "seek_gender", seek == null ? null : ids(option(21), seek)));
        u.photos.add(new Photo(nextPhoto++, 1, store(c)));
        users.put(nextUid++, u);
        return String.valueOf(u.uid);
    }

    private Object login(Call c) {
        String email = c.need("email").toLowerCase(Locale.ROOT), password = c.need("password");
        User u = users.values().stream().filter(x -> x.email.equals(email)).findFirst().orElse(null);
        if (u == null || !u.password.equalsIgnoreCase(password)) throw new Fail(403, "Wrong email or password");
        String token = randomHex();
        long expire = now() + TOKEN_LIFE;
        sessions.put(token, new Session(u.uid, expire));
        u.lastActive = now();
        return obj("uid", u.uid, "expire", expire, "token", token, "refreshToken", randomHex());
    }

    private Object deleteAccount(Call c) {
        if (!c.me.password.equalsIgnoreCase(c.need("password"))) throw new Fail(403, "Wrong password");
        int uid = c.me.uid;
        users.remove(uid);
        sessions.values().removeIf(s -> s.uid() == uid);
        acts.remove(uid);
        acts.values().forEach(m -> m.remove(uid));
        visits.remove(uid);
        visits.values().forEach(m -> m.remove(uid));
        return "Your account has been deleted";
    }

    private Object updateVerifyImage(Call c) {
        String url = stored(c.need("imageUrl"));
        if (c.me.verified == 1) throw new Fail(409, "Your verification is already under review");
        if (c.me.verified == 2) throw new Fail(409, "You are already verified");
        c.me.verified = 1;
        c.me.verifyImage = url;
        c.me.updated = now();
        return obj("verified", c.me.verified);
    }

    /** Keeps the request's (first) file part and answers its relative url. */
    private String store(Call c) {
        Upload up = c.files.containsKey("image") ? c.files.get("image")
                : c.files.values().stream().findFirst().orElseThrow(() -> new Fail(400, "No image in the request"));
        if (up.bytes().length == 0) throw new Fail(400, "The image is empty");
        String ext = up.fileName().replaceAll("^.*\\.", "").toLowerCase(Locale.ROOT);
        String url = "img/" + nextImage++ + "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "bin");
        images.put(url, up.bytes());
        return url;
    }

    /** The stored upload a posted url names, or 400. */
    private String stored(String url) {
        String key = url.contains("img/") ? url.substring(url.lastIndexOf("img/")) : url;
        if (!images.containsKey(key)) throw new Fail(400, "Upload the image first");
        return key;
    }

    private Photo photo(User u, int id) {
        return u.photos.stream().filter(p -> p.id() == id).findFirst()
                .orElseThrow(() -> new Fail(404, "No such photo"));
    }

    private List<Object> photos(User u) {
        return u.photos.stream().sorted(Comparator.comparingInt(Photo::sort))
                .map(p -> (Object) obj("id", p.id(), "sort", p.sort(), "uid", u.uid, "url", p.url())).toList();
    }

    private Object updateImage(Call c) {
        List<Photo> next = new ArrayList<>();
        for (Object item : asList(parse(c.need("jsonData")))) {
            Map<?, ?> m = asMap(item);
            int pid = m.get("pid") == null ? -1 : toInt(m.get("pid"), "pid");
            int id = pid > 0 ? photo(c.me, pid).id() : nextPhoto++;
            next.add(new Photo(id, toInt(m.get("sort"), "sort"), stored(String.valueOf(m.get("url")))));
        }
        if (next.isEmpty()) throw new Fail(400, "Your profile needs at least one photo");
        c.me.photos.clear();
        c.me.photos.addAll(next);
        c.me.updated = now();
        return photos(c.me);
    }

    private Object deleteImage(Call c) {
        Photo p = photo(c.me, c.num("id"));
        if (c.me.photos.size() == 1) throw new Fail(400, "Your profile needs at least one photo");
        c.me.photos.remove(p);
        c.me.updated = now();
        return photos(c.me);
    }

    /** A member as UserInfoBean: the fav_user columns plus imageArray, as the viewer sees them. */
    private Map<String, Object> profile(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String column : COLUMNS) m.put(column, u.profile.get(column));
        List<Object> photos = photos(u);
        int act = actionOf(viewer.uid, u.uid);
        Double miles = miles(viewer, u);
        m.putAll(obj("uid", u.uid, "create_time", TIME.format(Instant.ofEpochSecond(u.created)), "enable", 1,
                "last_time", u.lastActive, "update_time", u.updated, "vip_expire_time", 0, "verified", u.verified,
                "mark", act == 1 ? 1 : 0, "passed", act == 2 ? 1 : 0,
                "position_desc", u == viewer || miles == null ? null : Math.round(miles) + " miles away",
                "faceImageUrl", photos.isEmpty() ? null : ((Map<?, ?>) photos.get(0)).get("url"),
                "imageArray", photos));
        return m;
    }

    // ---- Profile options

    private static List<Object> catalogue() {
        List<Object> items = new ArrayList<>();
        for (int s = 1; s <= SECTIONS.length; s++) {
            List<Object> options = new ArrayList<>();
            for (Option o : CATALOGUE) {
                if (o.section() != s) continue;
                List<Object> configs = new ArrayList<>();
                for (int i = 0; i < o.choices().length; i++) {
                    configs.add(obj("content", o.choices()[i], "id", o.firstId() + i, "view_content", o.choices()[i],
                            "parentId", o.id(), "sort", i + 1));
                }
                options.add(obj("answer_type", o.type(), "id", o.id(), "name", o.name(), "placeholder",
                        o.placeholder(), "parentId", s, "sort", options.size() + 1, "configs", configs));
            }
            items.add(obj("id", s, "subName", SECTIONS[s - 1], "sort", s, "options", options));
        }
        return items;
    }

    private static Option option(int id) {
        return CATALOGUE.stream().filter(o -> o.id() == id).findFirst()
                .orElseThrow(() -> new Fail(400, "Unknown profile option " + id));
    }

    /** The profile column an option id writes: -1 latitude, -2 longitude, -3 city name, or the catalogue's. */
    private static String column(int id) {
        return id == -1 ? "latitude" : id == -2 ? "longitude" : id == -3 ? "city" : option(id).column();
    }

    /** Checks one posted option value and turns it into what the profile keeps; blank clears it. */
    private static Object optionValue(int id, String content) {
        String v = content == null ? "" : content.trim();
        if (id == -1 || id == -2) {
            if (v.isEmpty() || v.equals("null")) return null;
            double d = toDouble(v, id == -1 ? "latitude" : "longitude");
            if (Math.abs(d) > (id == -1 ? 90 : 180)) throw new Fail(400, "The location is out of range");
            return d;
        }
        if (id == -3) return v.isEmpty() ? null : v;
        Option o = option(id);
        if (v.isEmpty()) {
            if (id == 16) throw new Fail(400, "Please enter a nickname");
            return null;
        }
        switch (o.type()) {
            case SINGLE:
                int choice = toInt(v, o.name());
                if (!o.has(choice)) throw new Fail(400, choice + " is not a choice of " + o.name());
                return choice;
            case MULTI:
                return ids(o, v);
            case DATE:
                long birthday = toLong(v, o.name());
                int age = age(birthday);
                if (age < 18) throw new Fail(400, "You must be 18 or older");
                if (age > 120) throw new Fail(400, "Please check your birthday");
                return birthday;
            case HEIGHT:
                if (!v.matches("[3-8],(\\d|1[01])")) throw new Fail(400, "Height must read feet,inches (like 5,10)");
                return v;
            default:
                return v;
        }
    }

    /** A comma-separated list of choice ids of the option, each checked; blank gives null. */
    private static String ids(Option o, String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String part : list.split(",")) {
            if (part.isBlank()) continue;
            int choice = toInt(part.trim(), o.name());
            if (!o.has(choice)) throw new Fail(400, choice + " is not a choice of " + o.name());
            out.add(String.valueOf(choice));
        }
        return out.isEmpty() ? null : String.join(",", out);
    }

    private Object submit(Call c) {
        Map<String, Object> changes = new HashMap<>();
        for (Object item : asList(parse(c.need("jsonData")))) {
            Map<?, ?> m = asMap(item);
            int id = toInt(m.get("id"), "id");
            Object content = m.get("content");
            changes.put(column(id), optionValue(id, content == null ? null : String.valueOf(content)));
        }
        c.me.profile.putAll(changes);
        c.me.updated = now();
        return profile(c.me, c.me);
    }

    // ---- Likes, passes, blocks, visits, lists

    private int actionOf(int from, int to) {
        Act a = acts.getOrDefault(from, Map.of()).get(to);
        return a == null ? 0 : a.action();
    }

    /** Another member neither side has blocked. */
    private boolean visible(User me, User u) {
        return u != me && actionOf(me.uid, u.uid) != 3 && actionOf(u.uid, me.uid) != 3;
    }

    private Object candidates(Call c) {
        return users.values().stream().filter(u -> visible(c.me, u) && actionOf(c.me.uid, u.uid) == 0)
                .sorted(Comparator.comparingLong((User u) -> u.lastActive).thenComparingInt(u -> u.uid).reversed())
                .limit(PAGE_SIZE).map(u -> profile(u, c.me)).toList();
    }

    private Object viewed(Call c) {
        User u = user(c.num("uid"));
        if (u != c.me) visits.computeIfAbsent(u.uid, k -> new HashMap<>()).put(c.me.uid, now());
        return obj("type", actionOf(c.me.uid, u.uid));
    }

    private Object select(Call c) {
        int type = c.num("type");
        if (type < 1 || type > 3) throw new Fail(400, "Unknown action " + type);
        User u = user(c.num("uid"));
        if (u == c.me) throw new Fail(400, "You can't do that to yourself");
        acts.computeIfAbsent(c.me.uid, k -> new HashMap<>()).put(u.uid, new Act(type, now()));
        boolean matched = type == 1 && actionOf(u.uid, c.me.uid) == 1;
        return obj("action", type, "matched", matched ? 1 : 0);
    }

    /** Link lists: 1 who liked me, 2 my likes, 3 my visitors, 4 matches, 5 whom I blocked; latest first. */
    private Object links(Call c) {
        int type = c.num("type");
        if (type < 1 || type > 5) throw new Fail(400, "Unknown list type " + type);
        User me = c.me;
        List<Map.Entry<User, Long>> found = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || (type != 5 && !visible(me, u))) continue;
            Act mine = acts.getOrDefault(me.uid, Map.of()).get(u.uid);
            Act theirs = acts.getOrDefault(u.uid, Map.of()).get(me.uid);
            boolean iLike = mine != null && mine.action() == 1, theyLike = theirs != null && theirs.action() == 1;
            Long time = type == 1 ? (theyLike ? theirs.time() : null)
                    : type == 2 ? (iLike ? mine.time() : null)
                    : type == 3 ? visits.getOrDefault(me.uid, Map.of()).get(u.uid)
                    : type == 4 ? (iLike && theyLike ? Math.max(mine.time(), theirs.time()) : null)
                    : (mine != null && mine.action() == 3 ? mine.time() : null);
            if (time != null) found.add(Map.entry(u, time));
        }
        found.sort(Map.Entry.<User, Long>comparingByValue().thenComparing(e -> e.getKey().uid).reversed());
        return page(c.num("start"), found, e -> {
            Map<String, Object> m = profile(e.getKey(), me);
            m.put("update_time", e.getValue());
            return m;
        });
    }

    private Object permission(Call c) {
        User u = user(c.num("uid"));
        if (!visible(c.me, u)) throw new Fail(403, "You can't chat with this member");
        if (actionOf(c.me.uid, u.uid) != 1 || actionOf(u.uid, c.me.uid) != 1) {
            throw new Fail(403, "You can chat once you both like each other");
        }
        return "ok";
    }

    /** One page (1-based) of a list as ListBean {list, page, pageSize, total}. */
    private static <T> Map<String, Object> page(int page, List<T> all, Function<T, Object> json) {
        int p = Math.max(1, page), from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        List<Object> list = all.subList(from, Math.min(all.size(), from + PAGE_SIZE)).stream().map(json).toList();
        return obj("list", list, "page", p, "pageSize", PAGE_SIZE, "total", all.size());
    }

    // ---- Search and its preferences

    /**
     * Sort types: 0 best match (shared interests), 1 most active, 2 newest, 3 most photos, 4 nearest,
     * 5 most liked, 6 verified members only (newest first).
     */
    private Object search(Call c) {
        User me = c.me;
        int sort = c.num("sortType");
        Comparator<User> order = switch (sort) {
            case 0 -> Comparator.comparingInt((User u) -> -sharedInterests(me, u));
            case 1 -> Comparator.comparingLong((User u) -> -u.lastActive);
            case 2, 6 -> Comparator.comparingLong((User u) -> -u.created);
            case 3 -> Comparator.comparingInt((User u) -> -u.photos.size());
            case 4 -> Comparator.comparingDouble((User u) -> Objects.requireNonNullElse(miles(me, u), Double.MAX_VALUE));
            case 5 -> Comparator.comparingLong((User u) -> -likesOf(u));
            default -> throw new Fail(400, "Unknown sort type " + sort);
        };
        List<User> found = users.values().stream()
                .filter(u -> visible(me, u) && wanted(me, u) && (sort != 6 || u.verified == 2))
                .sorted(order.thenComparingInt(u -> -u.uid)).toList();
        return page(c.num("start"), found, u -> profile(u, me));
    }

    /** Whether a member fits the saved preferences; a member lacking a filtered field doesn't. */
    private boolean wanted(User me, User u) {
        Map<String, Object> pref = me.pref;
        for (Map.Entry<String, Integer> e : PREF_LISTS.entrySet()) {
            Object ids = pref.get(e.getKey()), have = u.profile.get(option(e.getValue()).column());
            if (ids != null && (have == null || !Arrays.asList(ids.toString().split(",")).contains(have.toString()))) {
                return false;
            }
        }
        Integer floor = (Integer) pref.get("age_floor"), upper = (Integer) pref.get("age_upper");
        Long birthday = (Long) u.profile.get("birthday");
        if ((floor != null || upper != null) && birthday == null) return false;
        if (floor != null && age(birthday) < floor || upper != null && age(birthday) > upper) return false;
        String low = (String) pref.get("height_floor"), high = (String) pref.get("height_upper");
        String height = (String) u.profile.get("height");
        if ((low != null || high != null) && height == null) return false;
        if (low != null && inches(height) < inches(low) || high != null && inches(height) > inches(high)) return false;
        Integer distance = (Integer) pref.get("distance");
        Double miles = miles(me, u);
        return distance == null || miles == null || miles <= distance;
    }

    private Object updatePreferences(Call c) {
        Map<?, ?> in = asMap(parse(c.need("jsonData")));
        Map<String, Object> pref = new HashMap<>();
        for (String key : List.of("age_floor", "age_upper", "distance")) {
            pref.put(key, in.get(key) == null ? null : toInt(in.get(key), key));
        }
        Integer floor = (Integer) pref.get("age_floor"), upper = (Integer) pref.get("age_upper");
        if (floor != null && floor < 18 || upper != null && upper > 120 || floor != null && upper != null && floor > upper) {
            throw new Fail(400, "Please choose an age range from 18 up");
        }
        if (pref.get("distance") != null && (Integer) pref.get("distance") <= 0) throw new Fail(400, "The distance must be positive");
        PREF_LISTS.forEach((key, id) -> pref.put(key, in.get(key) == null ? null : ids(option(id), in.get(key).toString())));
        for (String key : List.of("height_floor", "height_upper")) {
            pref.put(key, in.get(key) == null || in.get(key).toString().isBlank() ? null : optionValue(24, in.get(key).toString()));
        }
        c.me.pref = pref;
        return preferences(c.me);
    }

    /** SearchPreferenceBean, plus a displayName such as "Woman, 18 - 70". */
    private static Map<String, Object> preferences(User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.pref);
        Object seek = u.pref.get("seek_gender");
        String who = seek == null ? "Anyone" : Arrays.stream(seek.toString().split(","))
                .map(id -> option(21).choices()[Integer.parseInt(id) - option(21).firstId()]).collect(Collectors.joining(" & "));
        Object floor = u.pref.get("age_floor"), upper = u.pref.get("age_upper");
        m.put("uid", u.uid);
        m.put("displayName", who + (floor == null && upper == null ? "" : ", " + (floor == null ? 18 : floor)
                + " - " + (upper == null ? "any age" : upper)));
        return m;
    }

    private int sharedInterests(User me, User u) {
        Object mine = me.profile.get("interests_ids"), theirs = u.profile.get("interests_ids");
        if (mine == null || theirs == null) return 0;
        Set<String> common = new LinkedHashSet<>(Arrays.asList(mine.toString().split(",")));
        common.retainAll(Arrays.asList(theirs.toString().split(",")));
        return common.size();
    }

    private long likesOf(User u) {
        return acts.values().stream().filter(m -> m.get(u.uid) != null && m.get(u.uid).action() == 1).count();
    }

    /** Great-circle miles between a's location and b's, or null when one isn't known. */
    private static Double miles(User a, User b) {
        Object lat1 = a.profile.get("latitude"), lng1 = a.profile.get("longitude"), lat2 = b.profile.get("latitude"), lng2 = b.profile.get("longitude");
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return null;
        double p1 = Math.toRadians((Double) lat1), p2 = Math.toRadians((Double) lat2);
        double dp = p2 - p1, dl = Math.toRadians((Double) lng2 - (Double) lng1);
        double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    private static int inches(String feetInches) {
        String[] parts = feetInches.split(",");
        return Integer.parseInt(parts[0].trim()) * 12 + Integer.parseInt(parts[1].trim());
    }

    private static int age(long birthday) {
        LocalDate born = LocalDate.ofInstant(Instant.ofEpochSecond(birthday), ZoneOffset.UTC);
        return Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    // ---- Reports, orders

    private Object report(Call c) {
        String reason = c.need("reason");
        int uid = c.num("uid");
        if (uid != -1 && user(uid) == c.me) throw new Fail(400, "You can't report yourself");
        reports.add(obj("id", reports.size() + 1, "from", c.me.uid, "uid", uid, "kind", uid == -1 ? "feedback" : "report",
                "reason", reason, "desc", c.str("desc"), "time", now()));
        return reports.size();
    }

    private Object createOrder(Call c) {
        int pid = c.num("pid");
        Plan plan = PLANS.stream().filter(p -> p.id() == pid).findFirst().orElseThrow(() -> new Fail(404, "No such plan"));
        double price = toDouble(c.need("price"), "price");
        if (Math.abs(price - plan.price()) > 0.005) throw new Fail(400, "The price doesn't match the plan");
        Order order = new Order(nextOrder++, c.me.uid, pid, price);
        orders.put(order.id, order);
        return order.id;
    }

    private Object payResult(Call c) {
        Order order = orders.get(c.num("oid"));
        if (order == null || order.uid != c.me.uid) throw new Fail(404, "No such order");
        order.status = c.num("status");
        return "Recorded";
    }

    // ---- Small helpers and a minimal JSON writer/parser

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    /** A map of the given key/value pairs, in order; values may be null. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int toInt(Object v, String what) {
        long l = toLong(v, what);
        if (l != (int) l) throw new Fail(400, what + " is out of range");
        return (int) l;
    }

    private static long toLong(Object v, String what) {
        if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return n.longValue();
        try {
            return Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, what + " must be a whole number");
        }
    }

    private static double toDouble(String v, String what) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, what + " must be a number");
        }
    }

    private static Map<?, ?> asMap(Object v) {
        if (v instanceof Map<?, ?> m) return m;
        throw new Fail(400, "jsonData must hold JSON objects");
    }

    private static List<?> asList(Object v) {
        if (v instanceof List<?> l) return l;
        throw new Fail(400, "jsonData must be a JSON array");
    }

    private static String json(Object v) {
        StringBuilder out = new StringBuilder();
        write(out, v);
        return out.toString();
    }

    private static void write(StringBuilder out, Object v) {
        if (v == null || v instanceof Double d && !Double.isFinite(d)) {
            out.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            out.append(v);
        } else if (v instanceof Map<?, ?> m) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                out.append(sep);
                write(out, String.valueOf(e.getKey()));
                out.append(':');
                write(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (v instanceof List<?> l) {
            out.append('[');
            for (int i = 0; i < l.size(); i++) {
                if (i > 0) out.append(',');
                write(out, l.get(i));
            }
            out.append(']');
        } else {
            out.append('"');
            for (char ch : v.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') out.append('\\').append(ch);
                else if (ch < 0x20) out.append(String.format("\\u%04x", (int) ch));
                else out.append(ch);
            }
            out.append('"');
        }
    }

    /** Parses JSON into Map / List / String / Long / Double / Boolean / null; bad JSON is a 400. */
    private static Object parse(String text) {
        int[] at = {0};
        try {
            Object v = value(text, at);
            if (skip(text, at) != text.length()) throw new IllegalArgumentException();
            return v;
        } catch (RuntimeException e) {
            if (e instanceof Fail f) throw f;
            throw new Fail(400, "jsonData is not valid JSON");
        }
    }

    private static int skip(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        return at[0];
    }

    private static Object value(String s, int[] at) {
        char ch = s.charAt(skip(s, at));
        if (ch == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++;
            if (s.charAt(skip(s, at)) == '}') { at[0]++; return m; }
            do {
                skip(s, at);
                String key = (String) value(s, at);
                if (s.charAt(skip(s, at)) != ':') throw new IllegalArgumentException();
                at[0]++;
                m.put(key, value(s, at));
            } while (next(s, at, '}'));
            return m;
        }
        if (ch == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++;
            if (s.charAt(skip(s, at)) == ']') { at[0]++; return l; }
            do l.add(value(s, at)); while (next(s, at, ']'));
            return l;
        }
        if (ch == '"') {
            StringBuilder out = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char c = s.charAt(at[0]);
                if (c != '\\') { out.append(c); continue; }
                c = s.charAt(++at[0]);
                switch (c) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> { out.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                    default -> out.append(c);
                }
            }
            at[0]++;
            return out.toString();
        }
        for (String word : new String[]{"true", "false", "null"}) {
            if (s.startsWith(word, at[0])) {
                at[0] += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = at[0];
        while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        String number = s.substring(start, at[0]);
        if (number.matches("-?\\d{1,18}")) return Long.parseLong(number);
        return Double.parseDouble(number);
    }

    /** After an element: true on ',', false on the closing bracket. */
    private static boolean next(String s, int[] at, char close) {
        char ch = s.charAt(skip(s, at));
        at[0]++;
        if (ch == ',') return true;
        if (ch == close) return false;
        throw new IllegalArgumentException();
    }
}
