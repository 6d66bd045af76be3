// Stands in for the app's backend: its data (read from stubs/backend/data) and everything users post.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in's memory. Lists and details come from the JSON files in the data folder (the text
 * {{base}} in them becomes this server's URL, {{twoHoursOn}} the time two hours after it
 * starts); comments, likes, collections, subscriptions, follows, reservations, feeds, profile
 * edits, points, exchanges, addresses and sign-ins are kept here while the server runs and show
 * up in later reads.
 */
final class Store {

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    final String base;
    private final String twoHoursOn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 3600_000));
    final JsonObject app, people, lives, tv, pods, videos, community, sports;
    final JsonObject columns;

    final Map<String, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> creators = new LinkedHashMap<>();
    final Map<String, JsonObject> specials = new LinkedHashMap<>();
    final Map<String, JsonObject> liveRooms = new LinkedHashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    final Map<String, JsonObject> podPrograms = new LinkedHashMap<>();
    final Map<String, JsonObject> podEpisodes = new LinkedHashMap<>();
    final Map<String, JsonObject> pandaAlbums = new LinkedHashMap<>();
    final Map<String, JsonObject> pandaProgrammes = new LinkedHashMap<>();
    final Map<String, JsonObject> shortVideos = new LinkedHashMap<>();
    final Map<String, JsonObject> collections = new LinkedHashMap<>();
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    final Map<String, JsonObject> feeds = new LinkedHashMap<>();
    final Map<String, JsonObject> matches = new LinkedHashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();

    // what users do
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Map<String, Integer> views = new HashMap<>();
    final List<JsonObject> collects = new ArrayList<>();
    final Set<String> subscriptions = new HashSet<>();
    final Set<String> follows = new LinkedHashSet<>();
    final Map<String, String> followTimes = new HashMap<>();
    final Set<String> reservations = new HashSet<>();
    final Map<String, Integer> points = new HashMap<>();
    final Map<String, List<String>> signDays = new HashMap<>();
    final List<JsonObject> exchanges = new ArrayList<>();
    final Map<String, JsonObject> drawAddresses = new HashMap<>();
    final Map<String, Set<String>> drawEntrants = new HashMap<>();
    final Map<String, Map<String, Integer>> giftStock = new HashMap<>();
    final Map<String, Set<String>> votes = new HashMap<>();
    final Map<String, Integer> voteCounts = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    final List<JsonObject> ticketOrders = new ArrayList<>();
    final List<JsonObject> payOrders = new ArrayList<>();
    final List<JsonObject> rumEvents = new ArrayList<>();
    final Map<String, JsonObject> bindings = new HashMap<>();
    private long nextId = 100000;

    Store(String base) throws IOException {
        this.base = base;
        columns = load("columns.json").getAsJsonObject();
        app = load("app.json").getAsJsonObject();
        people = load("people.json").getAsJsonObject();
        lives = load("lives.json").getAsJsonObject();
        tv = load("tv.json").getAsJsonObject();
        pods = load("pods.json").getAsJsonObject();
        videos = load("videos.json").getAsJsonObject();
        community = load("community.json").getAsJsonObject();
        sports = load("sports.json").getAsJsonObject();
        JsonArray specialList = load("specials.json").getAsJsonArray();
        for (JsonElement e : load("news.json").getAsJsonArray()) {
            news.put(s(e, "newsId"), e.getAsJsonObject());
        }
        index(people.getAsJsonArray("users"), "userId", users);
        index(people.getAsJsonArray("creators"), "id", creators);
        index(specialList, "id", specials);
        index(lives.getAsJsonArray("lives"), "id", liveRooms);
        index(load("live-rooms.json").getAsJsonArray(), "id", liveRooms);
        index(tv.getAsJsonArray("tv"), "channelId", channels);
        index(tv.getAsJsonArray("radio"), "channelId", channels);
        index(tv.getAsJsonArray("programs"), "id", programs);
        index(pods.getAsJsonArray("programs"), "id", podPrograms);
        for (JsonObject p : podPrograms.values()) {
            for (JsonElement e : p.getAsJsonArray("episodes")) {
                e.getAsJsonObject().addProperty("program_id", s(p, "id"));
                podEpisodes.put(s(e, "id"), e.getAsJsonObject());
            }
        }
        JsonObject panda = pods.getAsJsonObject("panda");
        index(panda.getAsJsonArray("albums"), "id", pandaAlbums);
        for (JsonObject a : pandaAlbums.values()) {
            for (JsonElement e : a.getAsJsonArray("programmes")) {
                e.getAsJsonObject().addProperty("albumId", s(a, "id"));
                pandaProgrammes.put(s(e, "id"), e.getAsJsonObject());
            }
        }
        index(videos.getAsJsonArray("shortVideos"), "id", shortVideos);
        index(videos.getAsJsonArray("collections"), "id", collections);
        for (JsonObject c : collections.values()) {
            for (JsonElement e : c.getAsJsonArray("episodes")) {
                e.getAsJsonObject().addProperty("collectionId", s(c, "id"));
                episodes.put(s(e, "id"), e.getAsJsonObject());
            }
        }
        index(community.getAsJsonArray("topics"), "id", topics);
        index(community.getAsJsonArray("feeds"), "id", feeds);
        index(sports.getAsJsonArray("matches"), "id", matches);
        index(app.getAsJsonArray("goods"), "goodsId", goods);
        for (JsonElement w : app.getAsJsonArray("hotWords")) {
            searches.put(w.getAsString(), 0);
        }
    }

    /** The data folder: -Dbackend.data, else stubs/backend/data in the working directory or above it. */
    private static File dataDir() throws IOException {
        String set = System.getProperty("backend.data");
        if (set != null) {
            return new File(set);
        }
        for (File up = new File("").getAbsoluteFile(); up != null; up = up.getParentFile()) {
            File dir = new File(up, "stubs/backend/data");
            if (dir.isDirectory()) {
                return dir;
            }
        }
        throw new IOException("stubs/backend/data not found from " + new File("").getAbsolutePath() + "; set -Dbackend.data=<folder>");
    }

    private JsonElement load(String name) throws IOException {
        File f = new File(dataDir(), name);
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{{base}}", base).replace("{{twoHoursOn}}", twoHoursOn);
        return JsonParser.parseString(text);
    }

    private static void index(JsonArray array, String key, Map<String, JsonObject> into) {
        for (JsonElement e : array) {
            into.put(s(e, key), e.getAsJsonObject());
        }
    }

    // ---- small JSON helpers ----------------------------------------------------------------

    static JsonElement tree(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        return GSON.toJsonTree(o);
    }

    static String s(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return "";
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }

    static int i(JsonElement e, String key) {
        try {
            return Integer.parseInt(s(e, key));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.add((String) kv[k], tree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Writes a boolean flag under the names the beans may use for it: like, isLike. */
    static void flag(JsonObject o, String name, boolean value) {
        o.addProperty(name, value);
        o.addProperty("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The main API's page: records of this 0-based page plus totals. */
    static JsonObject page(List<JsonObject> all, int page, int size) {
        if (size <= 0) {
            size = 10;
        }
        page = Math.max(page, 0);
        int from = Math.min(all.size(), page * size);
        int to = Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.add("records", arr(all.subList(from, to)));
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    static <T> List<T> slice(List<T> all, int from, int size) {
        from = Math.max(0, Math.min(from, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 0))));
    }

    static boolean hasKeyword(JsonObject o, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : new String[]{"newsTitle", "title", "name", "programName", "content", "summary", "description", "nodeName"}) {
            if (s(o, f).toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> filter(Collection<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- sign-in -----------------------------------------------------------------------

    /** Issues a six-digit code for this number (the stand-in's SMS: it is logged and kept). */
    synchronized String issueCode(String mobile) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": login code " + code);
        return code;
    }

    synchronized String sentCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Signs in with a code this server sent; returns the FUsers answer or null if the code is wrong. */
    synchronized JsonObject login(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return null;
        }
        smsCodes.remove(mobile);
        return session(userByPhone(mobile, true), "mobile");
    }

    synchronized JsonObject userByPhone(String mobile, boolean create) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(s(u, "phone"))) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        String id = newId();
        String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
        JsonObject u = obj("userId", id, "nickName", "用户" + tail, "avatar", base + "/img/user-" + id + ".png",
                "signature", "", "phone", mobile, "registerTime", now());
        users.put(id, u);
        points.put(id, app.getAsJsonObject("points").get("newUser").getAsInt());
        return u;
    }

    synchronized JsonObject session(JsonObject user, String accountType) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userId"));
        refreshTokens.put(refresh, s(user, "userId"));
        return obj("userId", s(user, "userId"), "token", token, "refreshToken", refresh, "time", System.currentTimeMillis(),
                "accountType", accountType, "phoneNumber", s(user, "phone"), "nickName", s(user, "nickName"), "avatar", s(user, "avatar"));
    }

    synchronized String userForToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    synchronized void signOut(String userId) {
        tokens.values().removeIf(userId::equals);
        refreshTokens.values().removeIf(userId::equals);
    }

    // ---- views: what the app's beans read -------------------------------------------------

    /** NewUserBean as seen by viewer (followStatus 1 when viewer follows them). */
    JsonObject userView(String userId, String viewer) {
        JsonObject u = users.get(userId);
        if (u == null) {
            return null;
        }
        JsonObject v = u.deepCopy();
        v.addProperty("userName", s(u, "nickName"));
        v.addProperty("fansCount", count(follows, k -> k.endsWith("|" + userId)));
        v.addProperty("followCount", count(follows, k -> k.startsWith(userId + "|")));
        v.addProperty("feedCount", filter(feeds.values(), f -> userId.equals(s(f, "userId"))).size());
        v.addProperty("followStatus", viewer != null && follows.contains(viewer + "|" + userId) ? 1 : 0);
        if (!userId.equals(viewer)) {
            v.remove("phone");
        }
        flag(v, "anchor", u.has("isAnchor") && u.get("isAnchor").getAsBoolean());
        v.add("gradeVo", obj("title", "Lv" + (1 + points.getOrDefault(userId, 0) / 100), "level", 1 + points.getOrDefault(userId, 0) / 100));
        return v;
    }

    /** UserInfoBean: the signed-in user's social numbers and points. */
    JsonObject socialInfo(String userId) {
        JsonObject v = userView(userId, userId);
        v.addProperty("integral", points.getOrDefault(userId, 0));
        v.addProperty("rank", 1 + count(points.values(), p -> p > points.getOrDefault(userId, 0)));
        v.addProperty("internalUser", false);
        v.addProperty("invitationCode", userId);
        v.addProperty("dataBoardAuthority", 0);
        return v;
    }

    static <T> int count(Collection<T> c, Predicate<T> p) {
        int n = 0;
        for (T t : c) {
            if (p.test(t)) {
                n++;
            }
        }
        return n;
    }

    /** CreatorModel with the viewer's subscription and live numbers. */
    JsonObject creatorView(String id, String viewer) {
        JsonObject c = creators.get(id);
        if (c == null) {
            return null;
        }
        JsonObject v = c.deepCopy();
        v.addProperty("subscribers", count(subscriptions, k -> k.endsWith("|" + id)));
        v.addProperty("isSubscribe", viewer != null && subscriptions.contains(viewer + "|" + id) ? 1 : 0);
        v.addProperty("articleNums", filter(news.values(), n -> id.equals(s(n, "vcreatorId"))).size());
        v.addProperty("disclaimer", 0);
        return v;
    }

    String newsUrl(String id) {
        return base + "/st/news/" + id + ".json";
    }

    /** NewsItemModel: the list form of a news item. */
    JsonObject newsView(JsonObject n) {
        String id = s(n, "newsId");
        JsonObject v = n.deepCopy();
        v.remove("content");
        v.remove("nodes");
        v.remove("banner");
        v.remove("vote");
        if (!v.has("newsImage")) {
            v.addProperty("newsImage", base + "/img/news-" + id + ".png");
        }
        v.addProperty("id", id);
        v.addProperty("title", s(n, "newsTitle"));
        v.addProperty("image", s(v, "newsImage"));
        v.addProperty("newsUrl", newsUrl(id));
        v.addProperty("url", newsUrl(id));
        v.addProperty("newsSharedUrl", base + "/share/news/" + id);
        v.addProperty("updateTime", s(n, "pubTime"));
        v.addProperty("itemType", 1);
        v.addProperty("contentType", 1);
        // open (0) unless the item's data closes it (1), as the news pages read them
        v.addProperty("allowLike", i(n, "allowLike"));
        v.addProperty("allowComment", i(n, "allowComment"));
        v.addProperty("hotVal", String.valueOf(views.getOrDefault("1|" + id, 0) + 10 * commentCount("1", id)));
        if (!v.has("videoMode")) {
            v.addProperty("videoMode", "");
        }
        JsonObject vc = creatorView(s(n, "vcreatorId"), null);
        if (vc != null) {
            v.add("vc", vc);
            v.addProperty("vcreatorName", s(vc, "name"));
        }
        return v;
    }

    List<JsonObject> newsViews(Collection<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) {
            out.add(newsView(n));
        }
        return out;
    }

    List<JsonObject> newsInNode(String nodeId) {
        return filter(news.values(), n -> n.has("nodes") && n.getAsJsonArray("nodes").contains(new com.google.gson.JsonPrimitive(nodeId)));
    }

    /** NewsDetailBean: what the detail page shows. */
    JsonObject newsDetail(JsonObject n) {
        String id = s(n, "newsId");
        JsonObject v = newsView(n);
        v.addProperty("refId", id);
        v.addProperty("vcId", s(n, "vcreatorId"));
        v.addProperty("newsSubTitle", s(n, "summary"));
        v.addProperty("newsContentH5", base + "/st/html/" + id + ".html");
        v.addProperty("status", "A");
        v.addProperty("isOriginal", 0);
        v.addProperty("authorName", s(n, "newsSource"));
        v.addProperty("auditName", s(n, "newsSource"));
        v.addProperty("checkName", s(n, "newsSource"));
        v.addProperty("execuEditorName", s(n, "newsSource"));
        v.addProperty("keyword", s(n, "newsTitle"));
        v.add("newsReporters", new JsonArray());
        JsonArray images = new JsonArray();
        images.add(obj("imageUrl", s(v, "newsImage")));
        v.add("images", images);
        if (!v.has("newsImages")) {
            JsonArray one = new JsonArray();
            one.add(s(v, "newsImage"));
            v.add("newsImages", one);
        }
        if (n.has("vote")) {
            v.addProperty("voteId", s(n.get("vote"), "id"));
        }
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject sp : specials.values()) {
            for (JsonElement ref : sp.getAsJsonArray("items")) {
                if (i(ref, "itemType") == 1 && id.equals(s(ref, "id"))) {
                    in.add(obj("id", s(sp, "id"), "name", s(sp, "name"), "cover", s(sp, "cover")));
                }
            }
        }
        v.add("specialList", arr(in));
        return v;
    }

    /** NewsDetailBean of a news item, short video or video episode; null if there is none. */
    JsonObject detailOf(String id) {
        if (news.containsKey(id)) {
            return newsDetail(news.get(id));
        }
        JsonObject v = shortVideos.containsKey(id) ? shortVideoView(shortVideos.get(id))
                : episodes.containsKey(id) ? episodeView(episodes.get(id)) : null;
        if (v == null) {
            return null;
        }
        String media = v.has("playUrl") ? s(v, "playUrl") : s(v.getAsJsonArray("playUrls").get(0), "playUrl");
        return obj("newsId", id, "refId", id, "newsTitle", s(v, "title"), "newsType", 4, "newsMediaUrl", media, "newsImage", s(v, "coverUrl"),
                "vcId", s(v, "creatorId"), "newsSource", s(v, "source"), "allowLike", 1, "allowComment", 1, "status", "1",
                "pubTime", s(v, "publishTime"), "newsContentH5", "<p>" + s(v, "description") + "</p>", "newsUrl", newsUrl(id));
    }

    /** LiveModel / LiveDetailModel of a room, with the viewer's reservation. */
    JsonObject liveView(String id, String viewer) {
        JsonObject l = liveRooms.get(id);
        if (l == null) {
            return null;
        }
        JsonObject v = l.deepCopy();
        v.remove("products");
        v.remove("draws");
        v.remove("nodes");
        v.add("anchor", userView(s(l, "anchorId"), viewer));
        v.addProperty("newsId", id);
        v.addProperty("newsTitle", s(l, "title"));
        v.addProperty("newsImage", s(l, "cover"));
        v.addProperty("image", s(l, "cover"));
        v.addProperty("pubTime", s(l, "startTime"));
        v.addProperty("itemType", 2);
        v.addProperty("contentType", 2);
        v.addProperty("newsType", 2);
        v.addProperty("vr", 0);
        v.addProperty("streamSize", l.getAsJsonArray("stream").size());
        v.addProperty("reserved", viewer != null && reservations.contains(viewer + "|2|" + id) ? 1 : 0);
        v.addProperty("reservations", count(reservations, k -> k.endsWith("|2|" + id)));
        v.addProperty("sharedUrl", base + "/share/live/" + id);
        return v;
    }

    List<JsonObject> liveViews(Collection<JsonObject> rooms, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : rooms) {
            out.add(liveView(s(l, "id"), viewer));
        }
        return out;
    }

    /** SpecialItemModel for one entry of a special. */
    JsonObject specialItem(JsonElement ref) {
        String id = s(ref, "id");
        if (i(ref, "itemType") == 1 && news.containsKey(id)) {
            JsonObject n = newsView(news.get(id));
            return obj("id", id, "name", s(n, "newsTitle"), "cover", s(n, "newsImage"), "itemType", 1, "news", n);
        }
        if (i(ref, "itemType") == 2 && liveRooms.containsKey(id)) {
            JsonObject l = liveView(id, null);
            return obj("id", id, "name", s(l, "title"), "cover", s(l, "cover"), "itemType", 2, "live", l);
        }
        return null;
    }

    List<JsonObject> specialItems(JsonObject sp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ref : sp.getAsJsonArray("items")) {
            JsonObject it = specialItem(ref);
            if (it != null) {
                out.add(it);
            }
        }
        return out;
    }

    /** SpecialModel with its children and the first few items. */
    JsonObject specialView(JsonObject sp) {
        JsonObject v = sp.deepCopy();
        v.remove("items");
        String id = s(sp, "id");
        v.addProperty("sharedUrl", base + "/share/special/" + id);
        v.addProperty("title", s(sp, "name"));
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : specials.values()) {
            if (id.equals(s(c, "parentId"))) {
                JsonObject cv = c.deepCopy();
                cv.remove("items");
                cv.add("itemList", arr(slice(specialItems(c), 0, 3)));
                children.add(cv);
            }
        }
        v.add("childSpecialList", arr(children));
        v.add("itemList", arr(slice(specialItems(sp), 0, 3)));
        return v;
    }

    /** TvDetailModel of a TV or radio channel. */
    JsonObject channelView(String id) {
        JsonObject c = channels.get(id);
        if (c == null) {
            return null;
        }
        JsonObject v = c.deepCopy();
        v.addProperty("id", id);
        v.addProperty("name", s(c, "channelName"));
        // TvDetailModel's names; the app signs liveUrl itself (getLiveSecret) into its finalUrl
        v.addProperty("pcover", s(c, "channelImage"));
        v.addProperty("squareImg", s(c, "channelQImage"));
        v.addProperty("playAddress", s(c, "liveUrl"));
        v.addProperty("allowPlay", i(c, "play"));
        return v;
    }

    /** VideoEpisodeBean of a short-drama, documentary or variety episode. */
    JsonObject episodeView(JsonObject e) {
        JsonObject c = collections.get(s(e, "collectionId"));
        JsonObject v = e.deepCopy();
        String id = s(e, "id");
        v.addProperty("coverUrl", base + "/img/episode-" + id + ".png");
        v.addProperty("description", s(c, "description"));
        v.addProperty("allowComment", 1);
        v.addProperty("shortDramaId", s(c, "id"));
        v.addProperty("itemType", i(c, "itemType") + 4);
        JsonArray urls = new JsonArray();
        urls.add(obj("playUrl", base + "/media/episode-" + id + ".mp4", "resolutionDesc", "高清", "duration", i(e, "duration")));
        v.add("playUrls", urls);
        v.add("collection", obj("id", s(c, "id"), "programId", s(c, "programId"), "seasonName", s(c, "seasonName"), "allowDownload", 0));
        v.add("program", obj("id", s(c, "programId"), "programName", s(c, "programName")));
        return v;
    }

    /** VideoGroupBean (and the fields the short-drama, documentary and variety lists read). */
    JsonObject collectionView(JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        String id = s(c, "id");
        List<JsonObject> eps = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("episodes")) {
            eps.add(episodeView(e.getAsJsonObject()));
        }
        v.add("episodes", arr(eps));
        v.addProperty("episodeCount", eps.size());
        v.addProperty("currentEpisodeCount", eps.size());
        v.addProperty("name", s(c, "programName"));
        v.addProperty("title", s(c, "programName"));
        v.addProperty("cover", s(c, "coverUrl"));
        v.add("program", obj("id", s(c, "programId"), "programName", s(c, "programName"), "coverUrl", s(c, "coverUrl")));
        flag(v, "collection", viewer != null && isCollected(viewer, i(c, "itemType"), id));
        v.addProperty("collectionCount", count(collects, k -> s(k, "itemId").equals(id)));
        return v;
    }

    /** ShortVideoBean. */
    JsonObject shortVideoView(JsonObject sv) {
        JsonObject v = sv.deepCopy();
        String id = s(sv, "id");
        JsonObject vc = creators.get(s(sv, "creatorId"));
        v.addProperty("newsId", id);
        v.addProperty("newsTitle", s(sv, "title"));
        v.addProperty("newsImage", s(sv, "coverUrl"));
        v.addProperty("creatorName", s(vc, "name"));
        v.addProperty("creatorSmallImg", s(vc, "smallImg"));
        v.addProperty("itemType", 25);
        v.addProperty("newsUrl", newsUrl(id));
        return v;
    }

    /** PodEpisodeModel, with the viewer's like / favourite and the program it belongs to. */
    JsonObject podEpisodeView(JsonObject e, String viewer) {
        JsonObject p = podPrograms.get(s(e, "program_id"));
        JsonObject v = e.deepCopy();
        String id = s(e, "id");
        v.addProperty("cover_img", s(p, "cover_img"));
        v.addProperty("program_cover_img", s(p, "cover_img"));
        v.addProperty("program_name", s(p, "name"));
        v.addProperty("background_color", s(p, "background_color"));
        v.add("file", obj("path", base + "/media/pod-" + id + ".mp3", "duration", i(e, "duration")));
        JsonObject social = new JsonObject();
        flag(social, "like", viewer != null && likes.contains(viewer + "|15|" + id));
        flag(social, "fav", viewer != null && isCollected(viewer, 15, id));
        flag(social, "follow", viewer != null && subscriptions.contains(viewer + "|pod:" + s(p, "id")));
        int likeCount = count(likes, k -> k.endsWith("|15|" + id));
        social.addProperty("like_count", likeCount);
        social.addProperty("likeCount", likeCount);
        v.add("user_community", social);
        return v;
    }

    /** PodProgramModel with its episodes. */
    JsonObject podProgramView(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = s(p, "id");
        List<JsonObject> eps = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("episodes")) {
            eps.add(podEpisodeView(e.getAsJsonObject(), viewer));
        }
        eps.sort(Comparator.comparing((JsonObject e) -> s(e, "publish_time")).reversed());
        v.remove("episodes");
        v.add("episode_list", arr(eps));
        if (!eps.isEmpty()) {
            v.add("last_episode", eps.get(0));
        }
        JsonObject social = new JsonObject();
        flag(social, "follow", viewer != null && subscriptions.contains(viewer + "|pod:" + id));
        flag(social, "like", false);
        flag(social, "fav", false);
        int followers = count(subscriptions, k -> k.endsWith("|pod:" + id));
        social.addProperty("follow_count", followers);
        social.addProperty("likeCount", followers);
        v.add("user_community", social);
        return v;
    }

    /** PandaPodModel of an album or programme. */
    JsonObject pandaView(JsonObject o) {
        JsonObject v = o.deepCopy();
        if (v.has("programmes")) {
            List<JsonObject> ps = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("programmes")) {
                JsonObject pv = e.getAsJsonObject().deepCopy();
                pv.addProperty("url", s(pv, "audio"));
                pv.addProperty("contentType", 21);
                ps.add(pv);
            }
            v.remove("programmes");
            v.add("contents", arr(ps));
            v.addProperty("contentType", 22);
        } else {
            JsonObject album = pandaAlbums.get(s(o, "albumId"));
            JsonArray albums = new JsonArray();
            albums.add(obj("id", s(album, "id"), "name", s(album, "name"), "source", s(album, "source")));
            v.add("albums", albums);
            v.addProperty("url", s(o, "audio"));
            v.addProperty("contentType", 21);
        }
        return v;
    }

    /** DynamicModel: a community post with its author, topics, the viewer's like, and its pictures (an empty list when it has none). */
    JsonObject feedView(JsonObject f, String viewer) {
        JsonObject v = f.deepCopy();
        String id = s(f, "id");
        v.add("user", userView(s(f, "userId"), viewer));
        List<JsonObject> ts = new ArrayList<>();
        if (f.has("topicList")) {
            for (JsonElement t : f.getAsJsonArray("topicList")) {
                if (topics.containsKey(t.getAsString())) {
                    ts.add(topics.get(t.getAsString()));
                }
            }
        }
        v.add("topicList", arr(ts));
        v.add("topicBean", arr(ts));
        v.addProperty("title", s(f, "content"));
        v.addProperty("likeCount", count(likes, k -> k.endsWith("|3|" + id)));
        v.addProperty("commentCount", commentCount("3", id));
        flag(v, "like", viewer != null && likes.contains(viewer + "|3|" + id));
        v.addProperty("shareUrl", base + "/share/feed/" + id);
        v.addProperty("style", f.has("video") ? 2 : 1);
        if (!v.has("images")) {
            v.add("images", new JsonArray());
        }
        return v;
    }

    // ---- comments ---------------------------------------------------------------------------

    int commentCount(String itemType, String itemId) {
        return count(comments, c -> s(c, "itemType").equals(itemType) && s(c, "itemId").equals(itemId));
    }

    /** NewsCommentBean of a stored comment, with the viewer's like. */
    JsonObject commentView(JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        String id = s(c, "id");
        v.add("user", userView(s(c, "userId"), viewer));
        if (!s(c, "replyUserId").isEmpty()) {
            v.add("replyUser", userView(s(c, "replyUserId"), viewer));
        }
        v.addProperty("commentId", id);
        v.addProperty("likeCount", count(likes, k -> k.endsWith("|9|" + id)));
        v.addProperty("commentCount", count(comments, k -> id.equals(s(k, "topCommentId"))));
        flag(v, "like", likes.contains((viewer == null ? "" : viewer) + "|9|" + id));
        return v;
    }

    /** NewAllCommentsListVo: a top comment and its replies. */
    JsonObject thread(JsonObject top, String viewer, int replies) {
        String id = s(top, "id");
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : comments) {
            if (id.equals(s(c, "topCommentId"))) {
                children.add(commentView(c, viewer));
            }
        }
        children.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")));
        return obj("comment", commentView(top, viewer), "children", arr(slice(children, 0, replies)), "headerType", 0);
    }

    /** Top comments of an item, newest first, older than the cursor time ("" = from the newest). */
    List<JsonObject> topComments(String itemType, String itemId, String before) {
        List<JsonObject> out = filter(comments, c -> s(c, "itemType").equals(itemType) && s(c, "itemId").equals(itemId)
                && s(c, "topCommentId").isEmpty() && (before.isEmpty() || s(c, "createTime").compareTo(before) < 0));
        out.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).thenComparing(c -> Long.parseLong(s(c, "id"))).reversed());
        return out;
    }

    /** Stores a comment or reply; tells the replied-to user and the live room. */
    synchronized JsonObject addComment(String userId, String itemType, String itemId, String content, String topId, String replyToId) {
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.Fail(400, "评论内容不能为空");
        }
        JsonObject c = obj("id", newId(), "userId", userId, "itemType", itemType, "itemId", itemId, "content", content,
                "createTime", now(), "topCommentId", "", "replyUserId", "", "replyContent", "");
        // The two ids may come in either order: the reply goes to the deeper one, under its top comment.
        JsonObject a = topId.isEmpty() ? null : findComment(topId);
        JsonObject b = replyToId.isEmpty() ? null : findComment(replyToId);
        JsonObject replied = b != null && (a == null || !s(b, "topCommentId").isEmpty()) ? b : a;
        JsonObject top = replied == null ? null : s(replied, "topCommentId").isEmpty() ? replied : findComment(s(replied, "topCommentId"));
        if (top != null) {
            c.addProperty("topCommentId", s(top, "id"));
            c.addProperty("itemType", s(top, "itemType"));
            c.addProperty("itemId", s(top, "itemId"));
            JsonObject to = replied;
            c.addProperty("replyUserId", s(to, "userId"));
            c.addProperty("replyContent", s(to, "content"));
            message(s(to, "userId"), 0, userId, obj("content", content, "replyContent", s(to, "content"),
                    "itemType", s(c, "itemType"), "itemId", s(c, "itemId"), "originalItem", originalItem(s(c, "itemType"), s(c, "itemId"))));
        }
        comments.add(c);
        return c;
    }

    JsonObject findComment(String id) {
        for (JsonObject c : comments) {
            if (id.equals(s(c, "id"))) {
                return c;
            }
        }
        return null;
    }

    /** A small card of what a comment or like was about (UserMsgModel.originalItem). */
    JsonObject originalItem(String itemType, String itemId) {
        String title = "";
        String cover = "";
        if ("1".equals(itemType) && news.containsKey(itemId)) {
            title = s(news.get(itemId), "newsTitle");
            cover = s(newsView(news.get(itemId)), "newsImage");
        } else if ("2".equals(itemType) && liveRooms.containsKey(itemId)) {
            title = s(liveRooms.get(itemId), "title");
            cover = s(liveRooms.get(itemId), "cover");
        } else if ("3".equals(itemType) && feeds.containsKey(itemId)) {
            title = s(feeds.get(itemId), "content");
        } else if ("9".equals(itemType) && findComment(itemId) != null) {
            title = s(findComment(itemId), "content");
        }
        return obj("id", itemId, "itemId", itemId, "itemType", itemType, "title", title, "newsTitle", title, "cover", cover, "content", title);
    }

    // ---- likes, collections, follows, messages -----------------------------------------

    /** Toggles a like; returns the new state. */
    synchronized boolean toggleLike(String actor, String itemType, String itemId) {
        String key = actor + "|" + itemType + "|" + itemId;
        if (likes.remove(key)) {
            return false;
        }
        likes.add(key);
        String owner = "9".equals(itemType) && findComment(itemId) != null ? s(findComment(itemId), "userId")
                : "3".equals(itemType) && feeds.containsKey(itemId) ? s(feeds.get(itemId), "userId") : null;
        if (owner != null && users.containsKey(actor)) {
            // the like list reads the liked thing itself: a post, or a comment with what it was written under
            JsonObject c = "9".equals(itemType) ? findComment(itemId) : null;
            JsonObject item = c != null ? commentView(c, owner) : feedView(feeds.get(itemId), owner);
            item.add("originalItem", c != null ? originalItem(s(c, "itemType"), s(c, "itemId")) : originalItem(itemType, itemId));
            message(owner, 1, actor, itemType, "", item);
        }
        return true;
    }

    boolean isCollected(String user, int itemType, String itemId) {
        for (JsonObject c : collects) {
            if (user.equals(s(c, "userId")) && i(c, "itemType") == itemType && itemId.equals(s(c, "itemId"))) {
                return true;
            }
        }
        return false;
    }

    synchronized void collect(String user, int itemType, String itemId, boolean on) {
        collects.removeIf(c -> user.equals(s(c, "userId")) && i(c, "itemType") == itemType && itemId.equals(s(c, "itemId")));
        if (on) {
            collects.add(obj("userId", user, "itemType", itemType, "itemId", itemId, "createTime", now()));
        }
    }

    synchronized JsonObject follow(String follower, String target, boolean on) {
        String key = follower + "|" + target;
        if (on) {
            if (follows.add(key)) {
                followTimes.put(key, now());
                message(target, 2, follower, new JsonObject());
            }
        } else {
            follows.remove(key);
        }
        return obj("followStatus", follows.contains(key) ? (follows.contains(target + "|" + follower) ? 2 : 1) : 0,
                "followedUserId", target, "followerId", follower);
    }

    /** Stores a message for a user: type 0 reply, 1 like, 2 new fan. */
    void message(String toUser, int type, String fromUser, JsonObject item) {
        message(toUser, type, fromUser, s(item, "itemType"), s(item, "content"), item);
    }

    /** The same, for a message about an item of another type than the item's own (a liked comment). */
    void message(String toUser, int type, String fromUser, String itemType, String content, JsonObject item) {
        if (toUser == null || toUser.isEmpty() || toUser.equals(fromUser)) {
            return;
        }
        messages.add(obj("msgId", newId(), "toUser", toUser, "messageType", type, "fromUser", fromUser,
                "createTime", now(), "content", content, "itemType", itemType.isEmpty() ? null : itemType, "item", item, "read", false));
    }

    // ---- points --------------------------------------------------------------------------

    synchronized int addPoints(String user, int delta) {
        int p = points.getOrDefault(user, 0) + delta;
        if (p < 0) {
            throw new Backend.Fail(400, "积分不足");
        }
        points.put(user, p);
        return p;
    }

    // ---- files ---------------------------------------------------------------------------

    synchronized String putFile(String name, byte[] data) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = newId() + ext.replaceAll("[^A-Za-z0-9.]", "");
        files.put(key, data);
        return base + "/files/" + key;
    }
}
