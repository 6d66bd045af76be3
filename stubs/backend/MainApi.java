// Stands in for the app's backend: the main API (TOKEN_BASE_URL, server/token/ServerTokenApi).
package backend;

import static backend.Store.arr;
import static backend.Store.count;
import static backend.Store.filter;
import static backend.Store.flag;
import static backend.Store.hasKeyword;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.obj;
import static backend.Store.page;
import static backend.Store.s;
import static backend.Store.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

/** Routes of the main API. Answers use the CommonResponse envelope (rs / error / data). */
final class MainApi {

    private static Store st;

    private MainApi() {
    }

    private static void get(String p, Backend.Handler h) {
        Backend.route("GET", p, Backend.MAIN, h);
    }

    private static void post(String p, Backend.Handler h) {
        Backend.route("POST", p, Backend.MAIN, h);
    }

    private static void put(String p, Backend.Handler h) {
        Backend.route("PUT", p, Backend.MAIN, h);
    }

    private static void delete(String p, Backend.Handler h) {
        Backend.route("DELETE", p, Backend.MAIN, h);
    }

    static void register(Store store) {
        st = store;
        startAndColumns();
        newsAndFeeds();
        creatorsAndCities();
        liveRooms();
        comments();
        social();
        accounts();
        messagesAndSearch();
        specialsAndVotes();
        tvAndVideo();
        pointsAndPayments();
    }

    // ---- start, ads, columns, logs -------------------------------------------------------

    private static void startAndColumns() {
        get("app/v1/booting/config/bootingConfigLayout", r -> st.app.get("config"));
        get("app/v1/adverts/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ad : filter(list(st.app.getAsJsonArray("ads")), a -> i(a, "type") == r.qi("type", -1))) {
                JsonObject v = ad.deepCopy();
                if (i(ad, "relatedType") == 1 && st.news.containsKey(s(ad, "relatedContent"))) {
                    v.addProperty("newsJson", st.newsUrl(s(ad, "relatedContent")));
                    v.addProperty("newsUrl", st.newsUrl(s(ad, "relatedContent")));
                    v.add("news", st.newsView(st.news.get(s(ad, "relatedContent"))));
                }
                v.addProperty("displayTitle", s(ad, "title"));
                out.add(v);
            }
            return out;
        });
        get("app/v1/node/list", r -> {
            List<JsonObject> all = list(st.columns.getAsJsonArray("index"));
            return obj("list", arr(filter(all, c -> i(c, "showOrHide") == 1)), "hidelist", arr(filter(all, c -> i(c, "showOrHide") != 1)));
        });
        get("app/v2/node/list", r -> {
            JsonArray nodes = st.columns.getAsJsonArray(r.q("moduleCode").isEmpty() ? "index" : r.q("moduleCode"));
            if (nodes == null) {
                throw new Backend.Fail(404, "没有该模块");
            }
            return nodes;
        });
        get("app/v1/node/h5", r -> s(findNode(r.q("nodeId")), "h5Url"));
        get("app/v1/node/concentration", r -> home(r.qi("page", 0)));
        get("app/v1/node/waterflow", r -> selected(sortedNews(st.newsInNode(r.q("nodeId"))), r.qi("page", 0), 10));
        get("app/v1/node/custom/crossflow/more", r -> selected(sortedNews(st.newsInNode(r.q("nodeCustomItemId"))), r.qi("page", 0), r.qi("size", 10)));
        get("app/v2/node/mix/custom/waterfall", r -> page(football(r.q("nodeId"), r.userId()), r.qi("page", 0), r.qi("size", 10)));
        get("app/v2/node/mix/custom/componentwaterfall", r -> page(mixed(r.q("nodeId"), r.userId()), r.qi("page", 0), r.qi("size", 10)));
        get("app/v1/node/politicalReputation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : list(st.app.getAsJsonArray("highRise"))) {
                JsonObject v = h.deepCopy();
                JsonObject sp = st.specials.get(s(h, "specialId"));
                if (sp != null) {
                    v.add("specialVo", st.specialView(sp));
                }
                v.addProperty("isPlaceHolder", false);
                out.add(v);
            }
            return out;
        });
        for (String p : new String[]{"app/v1/booting/logs", "app/v1/{method}/logs", "app/v1/view", "app/v1/stay/logs/v2", "app/v1/stay/logs/panda"}) {
            post(p, r -> {
                JsonObject log = r.obj().deepCopy();
                log.addProperty("path", r.url.encodedPath());
                log.addProperty("actor", r.actor());
                log.addProperty("time", Store.now());
                st.logs.add(log);
                if (st.logs.size() > 2000) {
                    st.logs.remove(0);
                }
                if (!r.b("itemId").isEmpty()) {
                    st.views.merge(r.b("itemType") + "|" + r.b("itemId"), 1, Integer::sum);
                }
                return p.endsWith("panda") || p.contains("booting") ? null : Boolean.TRUE;
            });
        }
        post("app/v1/recommendation/recommendClickRequest", r -> {
            st.views.merge((Boolean.parseBoolean(r.q("isVideo")) ? "4|" : "1|") + r.q("itemId"), 1, Integer::sum);
            return true;
        });
        get("/app/v1/sctvcafe/getUrl", r -> obj("tdata", s(st.app, "cafe")));
        // The accessToken is a hex hash code of the user id and a fixed word, worked out here and
        // not obtained from any outside service. A user gets the same token on every call.
        post("app/v2/youzan/authoration", r -> obj("userId", r.user(), "accessToken", Integer.toHexString((r.user() + "youzan").hashCode())));
        get("app/v1/virtualHuman/files", r -> {
            JsonObject n = news(r.q("infoId"));
            return obj("videoUrl", st.base + "/media/virtual-" + s(n, "newsId") + ".mp4", "newsId", s(n, "newsId"));
        });
        get("app/v1/interacts", r -> {
            JsonObject v = st.app.getAsJsonObject("interact").deepCopy();
            JsonObject act = v.getAsJsonObject("activity");
            JsonObject sp = st.specials.get(s(act, "specialId"));
            if (sp != null) {
                act.add("special", st.specialView(sp));
            }
            return v;
        });
    }

    static JsonObject findNode(String id) {
        for (Map.Entry<String, JsonElement> m : st.columns.entrySet()) {
            for (JsonObject n : list(m.getValue().getAsJsonArray())) {
                if (id.equals(s(n, "id"))) {
                    return n;
                }
            }
        }
        return new JsonObject();
    }

    static List<JsonObject> sortedNews(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "pubTime")).reversed());
        return out;
    }

    static JsonObject news(String id) {
        JsonObject n = st.news.get(id);
        if (n == null) {
            throw new Backend.Fail(404, "该内容已下线");
        }
        return n;
    }

    /** SelectedBean: one news card per item, in pages. */
    static JsonObject selected(List<JsonObject> items, int page, int size) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject n : slice(items, page * size, size)) {
            cards.add(obj("nodeItemType", 0, "contentNews", st.newsView(n), "nodeCustomId", s(n, "newsId")));
        }
        String last = cards.isEmpty() ? "" : s(cards.get(cards.size() - 1).get("contentNews"), "newsId");
        return obj("list", arr(cards), "stopNewsId", last, "stopFile", "", "oldPageNum", page + 1);
    }

    /** The home feed: banner, flash news, live rooms and creators on the first page, then news cards. */
    static JsonObject home(int page) {
        List<JsonObject> all = sortedNews(st.newsInNode("101"));
        JsonObject sel = selected(all, page, 8);
        if (page == 0) {
            JsonArray cards = sel.getAsJsonArray("list");
            JsonArray out = new JsonArray();
            out.add(obj("nodeItemType", 3, "nodeItemName", "头条", "bannerContents", arr(st.newsViews(filter(all, n -> n.has("banner"))))));
            out.add(obj("nodeItemType", 4, "nodeItemName", "快报", "generalContents", arr(st.newsViews(slice(all, 0, 5)))));
            out.add(obj("nodeItemType", 6, "nodeItemName", "直播", "contentLive", arr(st.liveViews(st.liveRooms.values(), null))));
            for (int k = 0; k < cards.size(); k++) {
                out.add(cards.get(k));
                if (k == 2) {
                    JsonObject vcs = recommendedCreators(null);
                    vcs.addProperty("nodeItemType", 12);
                    vcs.addProperty("nodeItemName", "推荐关注");
                    out.add(vcs);
                }
            }
            sel.add("list", out);
        }
        return sel;
    }

    /** The creators to follow, with the latest news (the home row's cards). */
    static JsonObject recommendedCreators(String viewer) {
        List<JsonObject> vcs = new ArrayList<>();
        for (String id : st.creators.keySet()) {
            vcs.add(st.creatorView(id, viewer));
        }
        return obj("recommendCreatorList", arr(vcs), "recommendCreators", arr(st.newsViews(slice(sortedNews(new ArrayList<>(st.news.values())), 0, 6))));
    }

    /** BaseItemBean list of a column: its news, live rooms and documentary/variety episodes. */
    static List<JsonObject> mixed(String nodeId, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.liveRooms.values()) {
            if (l.getAsJsonArray("nodes").contains(new JsonPrimitive(nodeId))) {
                out.add(obj("itemType", 2, "live", st.liveView(s(l, "id"), viewer)));
            }
        }
        for (JsonObject n : sortedNews(st.newsInNode(nodeId))) {
            out.add(obj("itemType", 1, "news", st.newsView(n)));
        }
        // documentary (31) and variety (30) episodes of the collections placed in the node
        for (JsonObject c : st.collections.values()) {
            if (c.has("nodes") && c.getAsJsonArray("nodes").contains(new JsonPrimitive(nodeId))) {
                for (JsonObject e : list(c.getAsJsonArray("episodes"))) {
                    JsonObject ep = st.episodeView(e);
                    out.add(obj("itemType", i(ep, "itemType"), i(ep, "itemType") == 31 ? "documentaryEpisode" : "varietyEpisode", ep));
                }
            }
        }
        return out;
    }

    /** The football column (CcAdapter): the schedule (component 228, the season's special first), the live rooms (component 230), then the rest. */
    static List<JsonObject> football(String nodeId, String viewer) {
        JsonObject sp = st.specials.get(s(st.sports, "specialId"));
        List<JsonObject> out = new ArrayList<>();
        out.add(obj("itemType", 16, "component", obj("nodeItemType", 228, "nodeItemName", "赛程", "contentList",
                arr(List.of(obj("id", s(sp, "id"), "contentType", 11, "showTitle", s(sp, "name"), "displayTitle", s(sp, "name"), "coverImg", s(sp, "cover")))))));
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject row : mixed(nodeId, viewer)) {
            JsonObject l = row.getAsJsonObject("live");
            if (l == null) {
                out.add(row);
            } else {
                lives.add(obj("id", s(l, "id"), "contentType", 2, "displayTitle", s(l, "title"), "coverImg", s(l, "cover"), "live", l));
            }
        }
        out.add(1, obj("itemType", 16, "component", obj("nodeItemType", 230, "nodeItemName", "直播", "properties", obj("title", "赛事直播"), "contentList", arr(lives))));
        return out;
    }

    // ---- news lists, recommendations, community feeds ----------------------------------------

    private static void newsAndFeeds() {
        get("app/v1/news/getNewsUrl", r -> st.newsUrl(s(news(r.q("newsId")), "newsId")));
        get("app/v1/news/hourHotList", r -> st.newsViews(hot(st.news.values())));
        get("app/v1/recommendation/recommendRank", r -> selected(hot(st.news.values()), r.qi("pageNum", 0), 10));
        get("app/v1/recommendation/videoRecommend", r -> selected(videoNews(""), r.qi("pageNum", 0), 10));
        get("app/v1/recommendation/videoInnerRecommend", r -> selected(videoNews(r.q("itemId")), 0, 10));
        get("app/v2/recommendation/innerContentPageRecommendation", r -> {
            JsonObject n = st.news.get(r.q("itemId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : hot(st.news.values())) {
                if (n != null && o != n && (s(o, "vcreatorId").equals(s(n, "vcreatorId")) || sharesNode(o, n))) {
                    out.add(obj("itemType", 1, "news", st.newsView(o)));
                }
            }
            return obj("contentNews", arr(slice(out, 0, 6)));
        });
        get("/app/v1/recomendationVC/get", r -> recommendedCreators(r.userId()));
        post("app/v1/feeds", r -> {
            String user = r.user();
            if (r.b("content").trim().isEmpty() && !r.obj().has("images") && !r.obj().has("video")) {
                throw new Backend.Fail(400, "内容不能为空");
            }
            JsonObject f = obj("id", st.newId(), "userId", user, "content", r.b("content"), "createTime", Store.now(),
                    "location", r.b("location"), "type", 0, "includeAi", "1".equals(r.b("includeAi")) ? 1 : 0);
            for (String k : new String[]{"images", "video", "topicList"}) {
                if (r.obj().has(k) && !r.obj().get(k).isJsonNull()) {
                    f.add(k, r.obj().get(k));
                }
            }
            for (JsonElement t : f.has("topicList") ? f.getAsJsonArray("topicList") : new JsonArray()) {
                if (i(st.topics.get(t.getAsString()), "type") == 1) {
                    f.addProperty("type", 1);
                }
            }
            st.feeds.put(s(f, "id"), f);
            return st.feedView(f, user);
        });
        get("app/v1/feeds/page", r -> {
            String topic = r.q("topicId");
            String type = r.q("type");
            String user = r.q("userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.feeds.values()) {
                boolean inTopic = topic.isEmpty() || (f.has("topicList") && f.getAsJsonArray("topicList").contains(new JsonPrimitive(topic)));
                if (inTopic && (type.isEmpty() || type.equals(s(f, "type"))) && (user.isEmpty() || user.equals(s(f, "userId")))) {
                    out.add(st.feedView(f, r.userId()));
                }
            }
            out.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            return page(out, r.qi("page", 0), r.qi("size", 10));
        });
        delete("app/v1/feeds/{feedId}", r -> {
            JsonObject f = st.feeds.get(r.path("feedId"));
            if (f == null || !r.user().equals(s(f, "userId"))) {
                throw new Backend.Fail(403, "只能删除自己的动态");
            }
            st.feeds.remove(r.path("feedId"));
            return "ok";
        });
        get("app/v1/topics/list", r -> filter(st.topics.values(), t -> r.q("display").isEmpty() || r.q("display").equals(s(t, "display"))));
        get("app/v1/topics/collections/type", r -> {
            JsonArray out = new JsonArray();
            out.add(obj("type", r.q("type"), "topicVos", arr(filter(st.topics.values(), t -> r.q("type").isEmpty() || r.q("type").equals(s(t, "type"))))));
            return out;
        });
        post("app/v1/tipoffs", r -> {
            JsonObject t = r.obj().deepCopy();
            t.addProperty("reporter", r.actor());
            t.addProperty("time", Store.now());
            st.logs.add(t);
            return true;
        });
        post("app/v1/upload/content", r -> {
            r.user();
            List<String> urls = new ArrayList<>();
            MediaType type = MediaType.parse(r.header("Content-Type"));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) {
                urls.add(st.putFile("upload.bin", r.bytes));
                return urls;
            }
            try (MultipartReader reader = new MultipartReader(new Buffer().write(r.bytes), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    String name = disposition != null && disposition.contains("filename=\"")
                            ? disposition.substring(disposition.indexOf("filename=\"") + 10).replaceAll("\".*", "") : null;
                    byte[] data = part.body().readByteArray();
                    if (name != null) {
                        urls.add(st.putFile(name, data));
                    }
                }
            }
            return urls;
        });
    }

    static boolean sharesNode(JsonObject a, JsonObject b) {
        for (JsonElement e : a.getAsJsonArray("nodes")) {
            if (!"101".equals(e.getAsString()) && b.getAsJsonArray("nodes").contains(e)) {
                return true;
            }
        }
        return false;
    }

    /** News by heat: views plus ten per comment, newest first on a tie. */
    static List<JsonObject> hot(java.util.Collection<JsonObject> items) {
        List<JsonObject> out = sortedNews(new ArrayList<>(items));
        out.sort(Comparator.comparing((JsonObject n) -> -(st.views.getOrDefault("1|" + s(n, "newsId"), 0) + 10 * st.commentCount("1", s(n, "newsId")))));
        return out;
    }

    static List<JsonObject> videoNews(String except) {
        return filter(sortedNews(new ArrayList<>(st.news.values())), n -> i(n, "newsType") == 4 && !except.equals(s(n, "newsId")));
    }

    // ---- creators, cities ---------------------------------------------------------------

    private static void creatorsAndCities() {
        get("app/v1/creators", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : st.creators.keySet()) {
                JsonObject c = st.creatorView(id, r.userId());
                if (hasKeyword(c, r.q("key")) && (r.q("categoryId").isEmpty() || r.q("categoryId").equals(s(c, "categoryId")))) {
                    out.add(c);
                }
            }
            return page(out, r.qi("page", 0), r.qi("size", 20));
        });
        get("app/v1/creators/category/list", r -> st.people.get("categories"));
        get("app/v1/creators/vcnews", r -> page(st.newsViews(sortedNews(filter(st.news.values(), n -> r.q("creatorId").equals(s(n, "vcreatorId"))))), r.qi("page", 0), r.qi("size", 10)));
        get("app/v1/creators/vcnews/square", r -> page(st.newsViews(sortedNews(filter(st.news.values(), n -> !s(n, "vcreatorId").isEmpty()))), r.qi("page", 0), r.qi("size", 10)));
        get("app/v1/creators/uservc/detail", r -> {
            JsonObject c = st.creatorView(r.q("creatorId"), r.userId());
            if (c == null) {
                throw new Backend.Fail(404, "没有该创作者");
            }
            return c;
        });
        get("app/v1/creators/subscription", r -> {
            String user = r.user();
            String category = r.q("categoryId");
            return page(st.newsViews(sortedNews(filter(st.news.values(), n -> st.subscriptions.contains(user + "|" + s(n, "vcreatorId"))
                    && (category.isEmpty() || "0".equals(category) || category.equals(s(st.creators.get(s(n, "vcreatorId")), "categoryId")))))),
                    r.qi("page", 0), r.qi("size", 10));
        });
        post("app/v1/creators/uservc", r -> {
            if (!st.creators.containsKey(r.q("creatorId"))) {
                throw new Backend.Fail(404, "没有该创作者");
            }
            return st.subscriptions.add(r.user() + "|" + r.q("creatorId")) || true;
        });
        delete("app/v1/creators/uservc", r -> st.subscriptions.remove(r.user() + "|" + r.q("creatorId")) || true);
        get("app/v1/creators/uservc", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (String id : st.creators.keySet()) {
                if (st.subscriptions.contains(user + "|" + id)) {
                    out.add(st.creatorView(id, user));
                }
            }
            return out;
        });
        get("app/v1/citys", r -> {
            // one entry per city, with that city's creators
            Map<String, List<JsonObject>> cities = new java.util.LinkedHashMap<>();
            for (String id : st.creators.keySet()) {
                String city = s(st.creators.get(id), "cityName");
                if (!city.isEmpty()) {
                    cities.computeIfAbsent(city, c -> new ArrayList<>()).add(st.creatorView(id, r.userId()));
                }
            }
            JsonArray out = new JsonArray();
            cities.forEach((city, creators) -> out.add(obj("cityName", city, "creatorList", arr(creators))));
            return out;
        });
        get("app/v1/citys/creator", r -> {
            for (String id : st.creators.keySet()) {
                String city = s(st.creators.get(id), "cityName");
                if (!city.isEmpty() && (r.q("cityName").contains(city) || city.contains(r.q("cityName")) && !r.q("cityName").isEmpty())) {
                    return st.creatorView(id, r.userId());
                }
            }
            throw new Backend.Fail(404, "暂未开通该市州");
        });
        get("app/v1/citys/hot", r -> page(st.newsViews(hot(st.newsInNode("105"))), r.qi("page", 0), r.qi("size", 10)));
    }

    // ---- live rooms, reservations, draws ------------------------------------------------

    private static void liveRooms() {
        get("app/v1/lives/list", r -> st.liveViews(filter(st.liveRooms.values(), l -> r.q("status").isEmpty() || r.qi("status", -1) < 0 || r.qi("status", -1) == i(l, "status")), r.userId()));
        get("app/v1/lives", r -> page(st.liveViews(filter(st.liveRooms.values(), l -> r.qi("status", -1) < 0 || r.qi("status", -1) == i(l, "status")), r.userId()), r.qi("page", 0), r.qi("size", 10)));
        get("app/v1/lives/{id}", r -> live(r.path("id"), r.userId()));
        get("app/v1/lives/{liveId}/lines", r -> {
            JsonObject l = live(r.path("liveId"), null);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.topComments("2", r.path("liveId"), r.q("time"))) {
                if (s(c, "userId").equals(s(l, "anchorId"))) {
                    out.add(obj("id", s(c, "id"), "time", millis(s(c, "createTime")), "content", s(c, "content"), "anchor", l.get("anchor")));
                }
            }
            return slice(out, 0, r.qi("size", 20));
        });
        get("app/v1/lives/{liveId}/bullet", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(st.topComments("2", r.path("liveId"), r.q("time")), 0, r.qi("size", 20))) {
                out.add(Live.socketComment(st, c, r.userId()));
            }
            return out;
        });
        get("app/v1/live/products/online/layout", r -> page(list(st.liveRooms.get(s(live(r.q("liveId"), null), "id")).getAsJsonArray("products")), 0, 50));
        get("app/v1/lives/gift/getLiveUserGiftStock", r -> {
            List<JsonObject> out = new ArrayList<>();
            Map<String, Integer> stock = giftStock(r.actor());
            for (Map.Entry<String, Integer> e : stock.entrySet()) {
                out.add(obj("giftId", e.getKey(), "count", e.getValue()));
            }
            return out;
        });
        post("app/v1/lives/{liveId}/gift", r -> {
            String user = r.user();
            JsonObject l = live(r.path("liveId"), user);
            String gift = r.b("giftId");
            Map<String, Integer> stock = giftStock(user);
            if (i(l, "gift") != 1 || stock.getOrDefault(gift, 0) <= 0) {
                throw new Backend.Fail(400, "礼物已用完");
            }
            stock.merge(gift, -1, Integer::sum);
            Live.broadcast(r.path("liveId"), obj("type", 8, "data", obj("giftId", gift, "user", st.userView(user, null), "time", Store.now())));
            return true;
        });
        post("live/v1/liveroom/token", r -> obj("aliyun_new_im", imToken(r.user())));
        post("app/v1/im/token", r -> imToken(r.user()));
        get("app/v1/anti/getLiveSecret", r -> obj("secret", sha256(r.q("streamName") + "|" + r.q("txTime")).substring(0, 32), "isLike", 0));
        post("app/v1/reservations", r -> st.reservations.add(r.user() + "|" + r.b("itemType") + "|" + r.b("itemId")) || true);
        delete("app/v1/reservations", r -> st.reservations.remove(r.user() + "|" + r.b("itemType") + "|" + r.b("itemId")) || true);
        get("app/v1/draws/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject l = st.liveRooms.get(r.q("itemId"));
            for (JsonObject d : l == null || !l.has("draws") ? new ArrayList<JsonObject>() : list(l.getAsJsonArray("draws"))) {
                out.add(drawView(d, l, r.userId()));
            }
            return out;
        });
        post("app/v1/draws/{drawId}/users", r -> {
            String user = r.user();
            JsonObject[] d = draw(r.path("drawId"));
            String now = Store.now();
            if (now.compareTo(s(d[0], "startTime")) < 0 || now.compareTo(s(d[0], "endTime")) > 0) {
                throw new Backend.Fail(400, "不在抽奖时间内");
            }
            st.drawEntrants.computeIfAbsent(r.path("drawId"), k -> new LinkedHashSet<>()).add(user);
            return "参与成功";
        });
        get("app/v1/draws/list/win", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.liveRooms.values()) {
                for (JsonObject d : l.has("draws") ? list(l.getAsJsonArray("draws")) : new ArrayList<JsonObject>()) {
                    if (winners(d).contains(user)) {
                        out.add(drawView(d, l, user));
                    }
                }
            }
            return page(out, r.qi("page", 0), r.qi("size", 10)).get("records");
        });
        get("app/v1/draws/accepts", r -> st.drawAddresses.get(r.user() + "|" + r.q("drawId")));
        post("app/v1/draws/accepts", r -> {
            String user = r.user();
            String drawId = r.b("drawId", "id");
            if (!winners(draw(drawId)[0]).contains(user)) {
                throw new Backend.Fail(400, "未中奖");
            }
            JsonObject a = r.obj().deepCopy();
            a.addProperty("drawId", drawId);
            st.drawAddresses.put(user + "|" + drawId, a);
            return true;
        });
        post("app/v1/matchSchedule/getAllByTournamentId", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.matches.values()) {
                if (r.q("tournamentId").isEmpty() || r.q("tournamentId").equals(s(m, "tournamentId"))) {
                    JsonObject v = m.deepCopy();
                    v.add("liveInfo", st.liveView(s(m, "liveId"), r.userId()));
                    out.add(v);
                }
            }
            return out;
        });
    }

    static JsonObject live(String id, String viewer) {
        JsonObject l = st.liveView(id, viewer);
        if (l == null) {
            throw new Backend.Fail(404, "直播不存在");
        }
        return l;
    }

    static Map<String, Integer> giftStock(String actor) {
        return st.giftStock.computeIfAbsent(actor, k -> {
            Map<String, Integer> m = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : st.lives.getAsJsonObject("giftStock").entrySet()) {
                m.put(e.getKey(), e.getValue().getAsInt());
            }
            return m;
        });
    }

    static JsonObject imToken(String user) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        return obj("appId", "local", "appSign", sha256(user + nonce + ts).substring(0, 16), "appToken", sha256("im|" + user + "|" + ts),
                "auth", obj("nonce", nonce, "role", "user", "timestamp", ts, "userId", user));
    }

    static JsonObject[] draw(String drawId) {
        for (JsonObject l : st.liveRooms.values()) {
            for (JsonObject d : l.has("draws") ? list(l.getAsJsonArray("draws")) : new ArrayList<JsonObject>()) {
                if (drawId.equals(s(d, "id"))) {
                    return new JsonObject[]{d, l};
                }
            }
        }
        throw new Backend.Fail(404, "抽奖不存在");
    }

    /** After the draw ends, the first entrants (as many as there are prizes) win. */
    static List<String> winners(JsonObject d) {
        List<String> out = new ArrayList<>();
        if (Store.now().compareTo(s(d, "endTime")) > 0) {
            out.addAll(slice(new ArrayList<>(st.drawEntrants.getOrDefault(s(d, "id"), new LinkedHashSet<>())), 0, Math.max(1, i(d.get("drawPrize"), "count"))));
        }
        return out;
    }

    static JsonObject drawView(JsonObject d, JsonObject live, String viewer) {
        JsonObject v = d.deepCopy();
        v.add("liveListVo", st.liveView(s(live, "id"), viewer));
        boolean joined = viewer != null && st.drawEntrants.getOrDefault(s(d, "id"), new LinkedHashSet<>()).contains(viewer);
        boolean won = viewer != null && winners(d).contains(viewer);
        // LotteryModel's codes: 1 not started, 2 open to join, 3 joined, 4 not won, 5 won
        String now = Store.now();
        v.addProperty("userStatus", now.compareTo(s(d, "startTime")) < 0 ? 1 : now.compareTo(s(d, "endTime")) <= 0 ? (joined ? 3 : 2) : won ? 5 : 4);
        if (viewer != null) {
            v.add("drawAcceptVo", st.drawAddresses.get(viewer + "|" + s(d, "id")));
            v.add("user", st.userView(viewer, viewer));
        }
        return v;
    }

    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- comments ------------------------------------------------------------------------

    private static void comments() {
        post("app/v1/comments", r -> {
            String user = r.user();
            String itemType = r.b("itemType", "type", "sourceType", "targetType");
            String itemId = r.b("itemId", "targetId", "newsId", "relyTargetId");
            JsonObject c = st.addComment(user, itemType, itemId, r.b("content", "comment"),
                    r.b("topCommentId", "parentId", "parentCommentId", "topId", "rootId"),
                    r.b("replyCommentId", "replyId", "respondentCommentId", "reviewId", "currentId", "commentId"));
            if ("2".equals(s(c, "itemType"))) {
                Live.broadcast(s(c, "itemId"), Live.socketComment(st, c, null));
            }
            JsonObject social = social(s(c, "itemType"), s(c, "itemId"), user);
            social.addProperty("commentId", s(c, "id"));
            social.add("comment", st.commentView(c, user));
            return social;
        });
        get("app/v1/comments/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(st.topComments(r.q("itemType"), r.q("itemId"), r.q("time")), 0, r.qi("size", 10))) {
                out.add(st.thread(c, r.userId(), 3));
            }
            return out;
        });
        get("app/v1/comments/hot", r -> {
            List<JsonObject> top = st.topComments(r.q("itemType"), r.q("itemId"), "");
            top.sort(Comparator.comparing((JsonObject c) -> -i(st.commentView(c, null), "likeCount")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(top, r.qi("page", 0) * r.qi("size", 10), r.qi("size", 10))) {
                out.add(st.thread(c, r.userId(), 3));
            }
            return out;
        });
        get("app/v1/comments/live", r -> {
            List<JsonObject> all = filter(st.comments, c -> s(c, "itemType").equals(r.q("itemType")) && s(c, "itemId").equals(r.q("itemId"))
                    && (r.q("time").isEmpty() || s(c, "createTime").compareTo(r.q("time")) < 0));
            all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).thenComparing(c -> Long.parseLong(s(c, "id"))).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(all, 0, r.qi("size", 20))) {
                out.add(st.commentView(c, r.userId()));
            }
            return out;
        });
        get("app/v1/comments/user/item", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.comments) {
                if (user.equals(s(c, "userId")) && s(c, "itemType").equals(r.q("itemType")) && s(c, "itemId").equals(r.q("itemId"))) {
                    out.add(st.commentView(c, user));
                }
            }
            out.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            return out;
        });
        get("app/v1/comments/{topCommentId}", r -> {
            JsonObject top = st.findComment(r.path("topCommentId"));
            if (top == null) {
                throw new Backend.Fail(404, "评论已删除");
            }
            JsonObject t = st.thread(top, r.userId(), Integer.MAX_VALUE);
            JsonArray later = new JsonArray();
            for (JsonElement c : t.getAsJsonArray("children")) {
                if (r.q("time").isEmpty() || s(c, "createTime").compareTo(r.q("time")) > 0) {
                    later.add(c);
                }
            }
            t.add("children", arr(slice(list(later), 0, r.qi("size", 10))));
            return t;
        });
        post("app/v1/comments/{commentId}/user", r -> {
            String user = r.user();
            JsonObject c = st.findComment(r.path("commentId"));
            if (c == null || !user.equals(s(c, "userId"))) {
                throw new Backend.Fail(403, "只能删除自己的评论");
            }
            st.comments.removeIf(k -> k == c || s(c, "id").equals(s(k, "topCommentId")));
            return "删除成功";
        });
        get("app/v1/users/{userId}/comments", r -> {
            List<JsonObject> mine = filter(st.comments, c -> r.path("userId").equals(s(c, "userId")));
            mine.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(mine, r.qi("page", 0) * r.qi("size", 10), r.qi("size", 10))) {
                JsonObject v = st.commentView(c, r.userId());
                v.add("originalItem", st.originalItem(s(c, "itemType"), s(c, "itemId")));
                out.add(v);
            }
            return out;
        });
    }

    // ---- likes, collections, follows -----------------------------------------------------

    /** SocialBean / NewsSocialBean of any item. */
    static JsonObject social(String itemType, String itemId, String viewer) {
        String actor = viewer == null ? "" : viewer;
        JsonObject o = obj("id", itemId, "newsId", itemId, "itemId", itemId, "itemType", itemType,
                "likeCount", count(st.likes, k -> k.endsWith("|" + itemType + "|" + itemId)),
                "commentCount", st.commentCount(itemType, itemId),
                "views", st.views.getOrDefault(itemType + "|" + itemId, 0),
                "collectionCount", count(st.collects, c -> s(c, "itemId").equals(itemId) && s(c, "itemType").equals(itemType)));
        flag(o, "like", st.likes.contains(actor + "|" + itemType + "|" + itemId));
        flag(o, "collection", viewer != null && st.isCollected(viewer, Integer.parseInt(itemType.isEmpty() ? "0" : itemType), itemId));
        JsonObject c = st.collections.get(itemId);
        if (c != null) {
            o.addProperty("programName", s(c, "programName"));
            o.addProperty("description", s(c, "description"));
            o.addProperty("episodeCount", c.getAsJsonArray("episodes").size());
        }
        return o;
    }

    private static void social() {
        get("app/v1/likes/count", r -> {
            JsonObject o = social(r.q("itemType"), r.q("itemId"), r.actor());
            if (r.userId() != null) {
                flag(o, "collection", st.isCollected(r.userId(), r.qi("itemType", 0), r.q("itemId")));
            }
            return o;
        });
        post("app/v1/likes/interactive", r -> {
            String type = r.b("itemType", "type", "sourceType");
            String id = r.b("itemId", "targetId", "newsId");
            boolean on = st.toggleLike(r.actor(), type, id);
            if ("2".equals(type)) {
                Live.broadcast(id, obj("type", 4, "data", obj("likeCount", on ? 1 : -1)));
            }
            return on;
        });
        post("app/v1/comment/{commentId}/likes/interactive", r -> {
            String id = r.path("commentId");
            JsonObject c = st.findComment(id);
            if (c == null) {
                throw new Backend.Fail(404, "评论已删除");
            }
            boolean on = st.toggleLike(r.actor(), "9", id);
            if ("2".equals(s(c, "itemType"))) {
                Live.broadcast(s(c, "itemId"), obj("type", 5, "data", obj("commentId", id, "likeCount", on ? 1 : -1)));
            }
            return on;
        });
        post("app/v1/collections", r -> {
            st.collect(r.user(), Integer.parseInt(r.b("itemType", "type", "operType")), r.b("itemId", "id", "newsId", "operId"), true);
            return true;
        });
        delete("app/v1/collections", r -> {
            st.collect(r.user(), Integer.parseInt(r.b("itemType", "type", "operType")), r.b("itemId", "id", "newsId", "operId"), false);
            return true;
        });
        post("app/v1/collections/batch", r -> {
            String user = r.user();
            for (JsonElement e : r.body().isJsonArray() ? r.body().getAsJsonArray() : new JsonArray()) {
                st.collect(user, i(e, "itemType"), s(e, "itemId"), true);
            }
            return true;
        });
        get("app/v1/collections/page", r -> {
            String user = r.user();
            int type = r.qi("itemType", 1);
            List<JsonObject> mine = filter(st.collects, c -> user.equals(s(c, "userId")) && i(c, "itemType") == type
                    && (r.q("time").isEmpty() || s(c, "createTime").compareTo(r.q("time")) < 0));
            mine.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine) {
                JsonElement item = collected(type, s(c, "itemId"), user);
                if (item != null) {
                    out.add(obj("createTime", s(c, "createTime"), "item", item));
                }
            }
            return slice(out, 0, r.qi("size", 10));
        });
        post("app/v1/follow", r -> {
            if (!st.users.containsKey(r.q("targetUserId"))) {
                throw new Backend.Fail(404, "用户不存在");
            }
            return st.follow(r.user(), r.q("targetUserId"), true);
        });
        delete("app/v1/follow", r -> {
            st.follow(r.user(), r.q("targetUserId"), false);
            return true;
        });
        get("app/v1/follow/list", r -> {
            String who = r.q("userId").isEmpty() ? r.user() : r.q("userId");
            boolean fans = "fans".equals(r.q("type"));
            List<JsonObject> out = new ArrayList<>();
            for (String k : st.follows) {
                String[] ab = k.split("\\|");
                if ((fans ? ab[1] : ab[0]).equals(who)) {
                    // followStatus: the list owner's follow of the row's user (fans: 0 or 2 mutual; follows: 1 or 2)
                    out.add(obj("followerId", ab[0], "follower", st.userView(ab[0], r.userId()), "followedUserId", ab[1],
                            "followedUser", st.userView(ab[1], r.userId()), "followTime", st.followTimes.get(k),
                            "followStatus", st.follows.contains(ab[1] + "|" + ab[0]) ? 2 : fans ? 0 : 1));
                }
            }
            java.util.Collections.reverse(out);
            return page(out, r.qi("page", 0), r.qi("size", 20));
        });
    }

    /** What a collection entry points at, in the form the collection page reads. */
    static JsonElement collected(int type, String id, String viewer) {
        if (type == 1 && st.news.containsKey(id)) {
            return st.newsView(st.news.get(id));
        }
        if (type == 2) {
            return st.liveView(id, viewer);
        }
        if (st.collections.containsKey(id)) {
            return st.collectionView(st.collections.get(id), viewer);
        }
        if (st.shortVideos.containsKey(id)) {
            return st.shortVideoView(st.shortVideos.get(id));
        }
        if (st.episodes.containsKey(id)) {
            return st.episodeView(st.episodes.get(id));
        }
        if (st.pandaProgrammes.containsKey(id)) {
            return st.pandaView(st.pandaProgrammes.get(id));
        }
        return null;
    }

    // ---- sign-in and profile ----------------------------------------------------------------

    private static void accounts() {
        get("app/v2/captcha", r -> {
            String mobile = phoneIn(r.q("mobile"), r.q("intentUrl"), r.q("requestMethod"));
            if (mobile.isEmpty()) {
                throw new Backend.Fail(400, "手机号格式不正确");
            }
            // No text message is sent. The code is kept in the store, and Backend.sentCode(mobile)
            // reads it back.
            st.issueCode(mobile);
            return true;
        });
        post("app/v1/login/mobile", r -> {
            JsonObject u = st.login(r.b("mobile", "phone", "phoneNumber", "account"), r.b("code", "captcha", "smsCode", "verifyCode"));
            if (u == null) {
                throw new Backend.Fail(400, "验证码错误");
            }
            return u;
        });
        post("app/v1/login/j/oneclick", r -> {
            // The one-tap SDK stand-in hands over a token for the device's number; here it names the number.
            String token = r.q("oneClickToken");
            if (token.isEmpty()) {
                throw new Backend.Fail(400, "一键登录失败");
            }
            String digits = String.valueOf(Math.abs((long) token.hashCode()) % 10000000000L);
            return st.session(st.userByPhone("1" + "0000000000".substring(digits.length()) + digits, true), "oneclick");
        });
        post("app/v2/login/thirdparty", r -> {
            String key = r.b("accountType") + "|" + r.b("openId", "code");
            if (key.endsWith("|")) {
                throw new Backend.Fail(400, "授权失败");
            }
            JsonObject b = st.bindings.get(key);
            JsonObject u = b == null ? null : st.users.get(s(b, "userId"));
            if (u == null) {
                String id = st.newId();
                u = obj("userId", id, "nickName", r.b("nickName").isEmpty() ? "用户" + id : r.b("nickName"), "avatar", r.b("avatar"), "signature", "", "phone", "");
                st.users.put(id, u);
                st.points.put(id, st.app.getAsJsonObject("points").get("newUser").getAsInt());
                st.bindings.put(key, obj("userId", id, "accountType", r.b("accountType"), "openId", r.b("openId", "code")));
            }
            return st.session(u, r.b("accountType"));
        });
        post("app/v1/login/refreshtoken", r -> {
            String user = st.refreshTokens.remove(r.b("refreshToken", "token"));
            if (user == null || !st.users.containsKey(user)) {
                throw new Backend.Fail(401, "登录已过期");
            }
            return st.session(st.users.get(user), "refresh");
        });
        post("app/v1/users/binding/check", r -> {
            // The account to bind comes in targetAccount: a mobile (bindingType 2) or a platform's openId (1).
            JsonObject t = target(r);
            JsonObject b = st.bindings.get(s(t, "accountType") + "|" + s(t, "openId"));
            JsonObject owner = s(t, "mobile").isEmpty() ? null : st.userByPhone(s(t, "mobile"), false);
            String holder = b != null ? s(b, "userId") : owner != null ? s(owner, "userId") : null;
            boolean other = holder != null && !holder.equals(r.userId());
            // skip 1: the app binds straight away; 0: it asks the user to merge the accounts first
            return obj("skip", other ? 0 : 1, "message", other ? "该账号已绑定其他用户，确认合并吗？" : "");
        });
        post("app/v1/users/binding", r -> {
            String user = r.user();
            JsonObject t = target(r);
            String mobile = s(t, "mobile");
            if (!mobile.isEmpty()) {
                String sent = st.sentCode(mobile);
                if (sent == null || !sent.equals(r.b("captcha", "code"))) {
                    throw new Backend.Fail(400, "验证码错误");
                }
                JsonObject owner = st.userByPhone(mobile, false);
                if (owner != null && !s(owner, "userId").equals(user)) {
                    // merged: this account's platform bindings move to the number's account
                    st.bindings.values().forEach(b -> { if (user.equals(s(b, "userId"))) b.addProperty("userId", s(owner, "userId")); });
                } else {
                    st.users.get(user).addProperty("phone", mobile);
                }
            }
            if (!s(t, "openId").isEmpty()) {
                st.bindings.put(s(t, "accountType") + "|" + s(t, "openId"), obj("userId", user, "accountType", s(t, "accountType"), "openId", s(t, "openId")));
            }
            return true;
        });
        delete("app/v1/users/binding", r -> {
            String user = r.user();
            st.bindings.values().removeIf(b -> user.equals(s(b, "userId")) && s(b, "accountType").equals(r.q("accountType")) && s(b, "openId").equals(r.q("openId")));
            return true;
        });
        get("app/v1/users/account/list", r -> {
            String user = r.user();
            List<JsonObject> third = new ArrayList<>();
            for (JsonObject b : st.bindings.values()) {
                if (user.equals(s(b, "userId"))) {
                    third.add(obj("openId", s(b, "openId"), "thirdPartyType", s(b, "accountType")));
                }
            }
            return obj("mobile", s(st.users.get(user), "phone"), "userId", user, "thirdpartyAccountVoList", arr(third));
        });
        delete("app/v1/users/account/cancel", r -> {
            String user = r.user();
            st.signOut(user);
            st.users.remove(user);
            st.bindings.values().removeIf(b -> user.equals(s(b, "userId")));
            return true;
        });
        put("app/v1/users/mobile", r -> {
            String user = r.user();
            String mobile = r.b("mobile", "phone", "targetAccount");
            String sent = st.sentCode(mobile);
            if (sent == null || !sent.equals(r.b("captcha", "code"))) {
                throw new Backend.Fail(400, "验证码错误");
            }
            if (st.userByPhone(mobile, false) != null) {
                throw new Backend.Fail(400, "该手机号已注册");
            }
            st.users.get(user).addProperty("phone", mobile);
            return true;
        });
        put("app/v1/users/update", r -> {
            String user = r.user();
            JsonObject u = st.users.get(user);
            for (String k : new String[]{"nickName", "avatar", "signature", "gender", "birthday"}) {
                if (!r.b(k).isEmpty()) {
                    u.addProperty(k, r.b(k));
                }
            }
            JsonObject echo = r.obj().deepCopy();
            for (String k : new String[]{"nickName", "avatar", "signature"}) {
                echo.addProperty(k, s(u, k));
            }
            return echo;
        });
        get("app/v1/users/{userId}", r -> {
            JsonObject u = st.userView(r.path("userId"), r.userId());
            if (u == null) {
                throw new Backend.Fail(404, "用户不存在");
            }
            if (!r.path("userId").equals(r.userId())) {
                u.remove("phone");
            }
            return u;
        });
    }

    /** The account a binding request names: its targetAccount, else the body itself. */
    static JsonObject target(Backend.Req r) {
        return r.obj().has("targetAccount") && r.obj().get("targetAccount").isJsonObject() ? r.obj().getAsJsonObject("targetAccount") : r.obj();
    }

    /** The first value that looks like a mobile number. */
    static String phoneIn(String... values) {
        for (String v : values) {
            if (v != null && v.matches("\\+?\\d{7,15}")) {
                return v;
            }
        }
        return "";
    }

    // ---- messages, search, AI --------------------------------------------------------------

    private static void messagesAndSearch() {
        get("app/v1/messages/getIfNews/type", r -> {
            String user = r.user();
            int[] unread = new int[3];
            for (JsonObject m : st.messages) {
                if (user.equals(s(m, "toUser")) && !m.get("read").getAsBoolean()) {
                    unread[i(m, "messageType")]++;
                }
            }
            int system = st.app.getAsJsonArray("systemMessages").size() - st.points.getOrDefault("sysRead|" + user, 0);
            return obj("comment", unread[0], "like", unread[1], "follow", unread[2], "system", Math.max(0, system));
        });
        post("app/v1/messages/getMsgList", r -> {
            String user = r.user();
            List<JsonObject> sys = list(st.app.getAsJsonArray("systemMessages"));
            int read = st.points.getOrDefault("sysRead|" + user, 0);
            List<JsonObject> out = new ArrayList<>();
            for (int k = sys.size() - 1; k >= 0; k--) {
                JsonObject m = sys.get(k).deepCopy();
                m.addProperty("msgId", "sys" + k);
                m.addProperty("status", k < read ? 1 : 0);
                out.add(m);
            }
            st.points.put("sysRead|" + user, sys.size());
            int pageIndex = Math.max(r.qi("pageIndex", 1), 1);
            return obj("msgList", arr(slice(out, (pageIndex - 1) * 20, 20)), "pageIndex", pageIndex, "pageAll", Math.max(1, (out.size() + 19) / 20));
        });
        get("app/v1/messages/user/type", r -> {
            String user = r.user();
            int type = r.qi("messageType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (int k = st.messages.size() - 1; k >= 0; k--) {
                JsonObject m = st.messages.get(k);
                if (user.equals(s(m, "toUser")) && i(m, "messageType") == type) {
                    JsonObject v = m.deepCopy();
                    v.add("createUserVo", st.userView(s(m, "fromUser"), user));
                    v.add("user", st.userView(s(m, "fromUser"), user));
                    v.addProperty("userId", s(m, "fromUser"));
                    v.addProperty("followStatus", i(v.get("createUserVo"), "followStatus"));
                    if (type == 2) {
                        // a new fan: the fans list reads the follower, as the user sees them now
                        v.add("item", v.get("createUserVo"));
                    }
                    out.add(v);
                    m.addProperty("read", true);
                }
            }
            return slice(out, r.qi("page", 0) * r.qi("size", 20), r.qi("size", 20));
        });
        get("app/v1/search", r -> search(r));
        get("app/v1/hotWords/list", r -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(st.searches.entrySet());
            words.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> w : slice(words, 0, 10)) {
                out.add(obj("name", w.getKey(), "hotWord", w.getKey(), "count", w.getValue()));
            }
            return out;
        });
        get("app/v1/models/default/questions", r -> st.app.get("aiQuestions"));
        post("app/v1/models/chat", r -> {
            String q = r.b("question", "content", "query");
            List<JsonObject> found = matching(q);
            StringBuilder answer = new StringBuilder();
            if (found.isEmpty()) {
                answer.append("暂时没有找到与“").append(q).append("”相关的内容。");
            } else {
                answer.append("为你找到").append(found.size()).append("条相关内容：");
                for (JsonObject n : slice(found, 0, 3)) {
                    answer.append("《").append(s(n, "newsTitle")).append("》").append(s(n, "summary"));
                }
            }
            return obj("answer", answer.toString(), "question", q);
        });
    }

    /**
     * News that contain the query, then news sharing at least two of its two-character pieces
     * (Chinese has no spaces between words), most shared first.
     */
    static List<JsonObject> matching(String query) {
        String q = query.replaceAll("[\\p{P}\\s？？]+", "");
        Map<JsonObject, Integer> score = new java.util.LinkedHashMap<>();
        for (JsonObject n : hot(st.news.values())) {
            String text = s(n, "newsTitle") + s(n, "summary");
            int hits = hasKeyword(n, query) ? 100 : 0;
            for (String word : query.split("[\\s,，、]+")) {
                hits += word.length() > 1 && text.contains(word) ? 2 : 0;
            }
            for (int k = 0; k + 2 <= q.length(); k++) {
                hits += text.contains(q.substring(k, k + 2)) ? 1 : 0;
            }
            if (hits >= 2) {
                score.put(n, hits);
            }
        }
        List<JsonObject> out = new ArrayList<>(score.keySet());
        out.sort(Comparator.comparing((JsonObject n) -> -score.get(n)));
        return out;
    }

    static JsonObject search(Backend.Req r) {
        String kw = r.q("keyword").trim();
        if (!kw.isEmpty() && r.qi("page", 0) == 0) {
            st.searches.merge(kw, 1, Integer::sum);
        }
        int type = r.qi("itemType", 1);
        List<JsonObject> out = new ArrayList<>();
        if (type == 1) {
            out = st.newsViews(filter(sortedNews(new ArrayList<>(st.news.values())), n -> hasKeyword(n, kw)));
        } else if (type == 2) {
            out = st.liveViews(filter(st.liveRooms.values(), l -> hasKeyword(l, kw)), r.userId());
        } else if (type == 11) {
            for (JsonObject sp : filter(st.specials.values(), sp -> hasKeyword(sp, kw))) {
                out.add(st.specialView(sp));
            }
        } else if (type == 25) {
            for (JsonObject sv : filter(st.shortVideos.values(), sv -> hasKeyword(sv, kw))) {
                out.add(st.shortVideoView(sv));
            }
        } else if (type == 3) {
            for (JsonObject f : filter(st.feeds.values(), f -> hasKeyword(f, kw))) {
                out.add(st.feedView(f, r.userId()));
            }
        } else {
            for (JsonObject c : filter(st.collections.values(), c -> i(c, "itemType") == type && hasKeyword(c, kw))) {
                out.add(st.collectionView(c, r.userId()));
            }
        }
        return page(out, r.qi("page", 0), r.qi("size", 10));
    }

    // ---- specials, votes ------------------------------------------------------------------

    private static void specialsAndVotes() {
        get("app/v1/specials/top", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : st.specials.values()) {
                if (sp.has("top") && s(sp, "channel").equals(r.q("channel").isEmpty() ? s(sp, "channel") : r.q("channel"))) {
                    out.add(st.specialView(sp));
                }
            }
            return out;
        });
        get("app/v1/specials", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : st.specials.values()) {
                if (s(sp, "parentId").isEmpty() && (r.q("channel").isEmpty() || r.q("channel").equals(s(sp, "channel")))) {
                    out.add(st.specialView(sp));
                }
            }
            return page(out, r.qi("page", 0), r.qi("size", 10));
        });
        get("app/v1/specials/related", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sp : st.specials.values()) {
                for (JsonElement ref : sp.getAsJsonArray("items")) {
                    if (s(ref, "id").equals(r.q("itemId")) && s(ref, "itemType").equals(r.q("itemType"))) {
                        out.add(st.specialView(sp));
                        break;
                    }
                }
            }
            return out;
        });
        get("app/v1/specials/{id}", r -> st.specialView(special(r.path("id"))));
        get("app/v1/specials/{id}/child", r -> st.specialView(special(r.path("id"))).get("childSpecialList"));
        get("app/v1/specials/{id}/items", r -> page(st.specialItems(special(r.path("id"))), r.qi("page", 0), r.qi("size", 10)));
        get("app/v1/specials/{id}/items/search", r -> page(filter(st.specialItems(special(r.path("id"))), it -> hasKeyword(it, r.q("keyword"))), r.qi("page", 0), r.qi("size", 10)));
        post("app/v1/votes", r -> {
            String user = r.user();
            JsonObject v = vote(r.b("voteId"));
            JsonArray picked = r.obj().has("optionIds") && r.obj().get("optionIds").isJsonArray() ? r.obj().getAsJsonArray("optionIds") : new JsonArray();
            if (picked.size() == 0 || picked.size() > Math.max(1, i(v, "maxSelected"))) {
                throw new Backend.Fail(400, "请选择投票选项");
            }
            Set<String> voters = st.votes.computeIfAbsent(s(v, "id"), k -> new LinkedHashSet<>());
            if (!voters.add(user)) {
                throw new Backend.Fail(400, "您已经投过票了");
            }
            for (JsonElement o : picked) {
                st.voteCounts.merge(s(v, "id") + "|" + o.getAsString(), 1, Integer::sum);
                st.votes.computeIfAbsent(s(v, "id") + "|" + o.getAsString(), k -> new LinkedHashSet<>()).add(user);
            }
            return true;
        });
        get("app/v1/votes/{voteId}", r -> {
            JsonObject v = vote(r.path("voteId"));
            String id = s(v, "id");
            String user = r.userId();
            boolean open = Store.now().compareTo(s(v, "endDate")) < 0;
            int total = st.votes.getOrDefault(id, new LinkedHashSet<>()).size();
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject o : list(v.getAsJsonArray("options"))) {
                JsonObject ov = o.deepCopy();
                ov.addProperty("count", st.voteCounts.getOrDefault(id + "|" + s(o, "id"), 0));
                ov.addProperty("title", s(o, "content"));
                flag(ov, "voted", user != null && st.votes.getOrDefault(id + "|" + s(o, "id"), new LinkedHashSet<>()).contains(user));
                options.add(ov);
            }
            JsonObject intro = obj("id", id, "title", s(v, "title"), "total", total, "status", open ? 1 : 0, "maxSelected", i(v, "maxSelected"),
                    "isVoted", user != null && st.votes.getOrDefault(id, new LinkedHashSet<>()).contains(user) ? 1 : 0,
                    "voteAvailable", open ? "1" : "0", "endDate", s(v, "endDate"));
            return obj("voteVo", intro, "voteOptionVoList", arr(options));
        });
    }

    static JsonObject special(String id) {
        JsonObject sp = st.specials.get(id);
        if (sp == null) {
            throw new Backend.Fail(404, "专题不存在");
        }
        return sp;
    }

    static JsonObject vote(String id) {
        for (JsonObject n : st.news.values()) {
            if (n.has("vote") && id.equals(s(n.get("vote"), "id"))) {
                return n.getAsJsonObject("vote");
            }
        }
        throw new Backend.Fail(404, "投票不存在");
    }

    // ---- TV, radio, catch-up, short video, drama, documentaries, panda audio -------------------

    private static void tvAndVideo() {
        get("app/v1/tvradios/layout", r -> {
            JsonArray tv = new JsonArray();
            JsonArray radio = new JsonArray();
            for (JsonObject c : list(st.tv.getAsJsonArray("tv"))) {
                tv.add(st.channelView(s(c, "channelId")));
            }
            for (JsonObject c : list(st.tv.getAsJsonArray("radio"))) {
                radio.add(st.channelView(s(c, "channelId")));
            }
            return obj("tv", tv, "radio", radio);
        });
        get("app/v1/tv/channels/{programId}", r -> {
            JsonObject c = st.channelView(r.path("programId"));
            if (c == null) {
                throw new Backend.Fail(404, "频道不存在");
            }
            return c;
        });
        get("app/v1/programs", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.programs.values()) {
                JsonObject v = p.deepCopy();
                v.remove("dates");
                out.add(v);
            }
            return page(out, r.qi("page", 0), r.qi("size", 10));
        });
        get("app/v1/programs/{programId}/dates/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : list(program(r.path("programId")).getAsJsonArray("dates"))) {
                out.add(obj("id", s(d, "id"), "date", s(d, "date")));
            }
            return out;
        });
        get("app/v1/programs/{programId}/dates/{dateId}/contents/list", r -> {
            for (JsonObject d : list(program(r.path("programId")).getAsJsonArray("dates"))) {
                if (r.path("dateId").equals(s(d, "id"))) {
                    return d.get("contents");
                }
            }
            throw new Backend.Fail(404, "没有该日期的节目");
        });
        get("/app/v2/recommendation/visionVideoRecommendation", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : st.shortVideos.values()) {
                out.add(obj("itemType", "25", "shortVideo", st.shortVideoView(sv), "scm", "sv." + s(sv, "id")));
            }
            return slice(out, r.qi("page", 0) * r.qi("size", 10), r.qi("size", 10));
        });
        get("/app/v1/video/collection/all", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : filter(st.collections.values(), c -> r.qi("itemType", 0) == 0 || i(c, "itemType") == r.qi("itemType", 0))) {
                out.add(st.collectionView(c, r.userId()));
            }
            return out;
        });
        get("/app/v1/video/collection/{id}", r -> {
            JsonObject c = st.collections.get(r.path("id"));
            if (c == null) {
                throw new Backend.Fail(404, "合集不存在");
            }
            JsonObject v = st.collectionView(c, r.userId());
            if (Boolean.parseBoolean(r.q("recommend"))) {
                List<JsonObject> more = new ArrayList<>();
                for (JsonObject o : filter(st.collections.values(), o -> o != c && i(o, "itemType") == i(c, "itemType"))) {
                    more.add(st.collectionView(o, r.userId()));
                }
                v.add("recommends", arr(more));
            }
            return v;
        });
        get("/app/v1/video/episodes/{episodeId}", r -> {
            String id = r.path("episodeId");
            if (st.shortVideos.containsKey(id)) {
                return st.shortVideoView(st.shortVideos.get(id));
            }
            JsonObject e = st.episodes.get(id);
            if (e == null) {
                throw new Backend.Fail(404, "视频不存在");
            }
            JsonObject v = st.episodeView(e);
            v.addProperty("newsId", id);
            v.addProperty("newsTitle", s(e, "title"));
            v.addProperty("newsImage", s(v, "coverUrl"));
            v.addProperty("playUrl", s(v.getAsJsonArray("playUrls").get(0), "playUrl"));
            return v;
        });
        get("/app/v1/video/programs/{id}", r -> {
            List<JsonObject> seasons = new ArrayList<>();
            String name = "";
            String cover = "";
            for (JsonObject c : st.collections.values()) {
                if (r.path("id").equals(s(c, "programId"))) {
                    seasons.add(st.collectionView(c, r.userId()));
                    name = s(c, "programName");
                    cover = s(c, "coverUrl");
                }
            }
            if (seasons.isEmpty()) {
                throw new Backend.Fail(404, "节目不存在");
            }
            JsonObject v = obj("id", r.path("id"), "programName", name, "coverUrl", cover, "collections", arr(seasons),
                    "commentCount", st.commentCount(r.q("itemType"), r.path("id")));
            flag(v, "collection", r.userId() != null && st.isCollected(r.userId(), r.qi("itemType", 0), r.path("id")));
            return v;
        });
        get("app/v1/video/collection/shortdrama/volc/all", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.collections.values()) {
                boolean tagged = r.q("tag").isEmpty() || "全部".equals(r.q("tag")) || c.get("tags").toString().contains("\"" + r.q("tag") + "\"");
                if (i(c, "itemType") == 28 && tagged) {
                    out.add(st.collectionView(c, r.userId()));
                }
            }
            return page(out, r.qi("page", 0), r.qi("size", 10));
        });
        get("app/v1/video/collection/shortdrama/volc/tags", r -> {
            Set<String> tags = new LinkedHashSet<>();
            tags.add("全部");
            for (JsonObject c : filter(st.collections.values(), c -> i(c, "itemType") == 28)) {
                for (JsonObject t : list(c.getAsJsonArray("tags"))) {
                    tags.add(s(t, "tag"));
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (String t : tags) {
                out.add(obj("tag", t));
            }
            return out;
        });
        get("app/v1/node/pandatt/layout", r -> {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonObject a : st.pandaAlbums.values()) {
                albums.add(st.pandaView(a));
            }
            List<JsonObject> channels = list(st.pods.getAsJsonObject("panda").getAsJsonArray("channels"));
            List<JsonObject> sections = new ArrayList<>();
            sections.add(obj("nodeItemType", 1, "nodeItemName", "精选专辑", "contents", arr(albums), "audioProgram", albums.isEmpty() ? null : albums.get(0)));
            sections.add(obj("nodeItemType", 2, "nodeItemName", "频道", "allChannels", arr(channels)));
            return page(sections, r.qi("page", 0), r.qi("size", 10));
        });
        get("app/pandatt/v1/albums", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.pandaAlbums.values()) {
                out.add(st.pandaView(a));
            }
            return page(out, r.qi("page", 0), r.qi("size", 10));
        });
        get("app/pandatt/v1/albums/{id}", r -> st.pandaView(panda(st.pandaAlbums, r.path("id"))));
        get("/app/pandatt/v1/programmes/{id}", r -> st.pandaView(panda(st.pandaProgrammes, r.path("id"))));
        get("app/pandatt/v1/albums/{id}/programmes", r -> page(list(st.pandaView(panda(st.pandaAlbums, r.path("id"))).getAsJsonArray("contents")), r.qi("page", 0), r.qi("size", 10)));
        get("app/pandatt/v1/channels/{id}/items", r -> {
            for (JsonObject c : list(st.pods.getAsJsonObject("panda").getAsJsonArray("channels"))) {
                if (r.path("id").equals(s(c, "id"))) {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonElement p : c.getAsJsonArray("items")) {
                        out.add(obj("itemType", 21, "item", st.pandaView(panda(st.pandaProgrammes, p.getAsString()))));
                    }
                    return page(out, r.qi("page", 0), r.qi("size", 10));
                }
            }
            throw new Backend.Fail(404, "频道不存在");
        });
    }

    static JsonObject program(String id) {
        JsonObject p = st.programs.get(id);
        if (p == null) {
            throw new Backend.Fail(404, "节目不存在");
        }
        return p;
    }

    static JsonObject panda(Map<String, JsonObject> from, String id) {
        JsonObject o = from.get(id);
        if (o == null) {
            throw new Backend.Fail(404, "内容不存在");
        }
        return o;
    }

    // ---- points store, sign-in days, paid content (always unpaid), ticket payment -------------

    private static void pointsAndPayments() {
        post("app/v1/mall/user/getUserInfo", r -> st.socialInfo(r.user()));
        get("app/v2/gccoin/user/getPoints", r -> st.points.getOrDefault(r.user(), 0));
        post("app/v1/mall/user/sign", r -> {
            String user = r.user();
            List<String> days = st.signDays.computeIfAbsent(user, k -> new ArrayList<>());
            String today = Store.now().substring(0, 10);
            if (!days.contains(today)) {
                days.add(today);
                st.addPoints(user, st.app.getAsJsonObject("points").get("sign").getAsInt());
            }
            return obj("weeklySigned", week(user).stream().mapToInt(Integer::intValue).sum(), "integral", st.points.get(user));
        });
        post("app/v1/mall/user/checkSignCacheDayByDay", r -> obj("weeklySigned", week(r.user()).stream().mapToInt(Integer::intValue).sum()));
        post("app/v1/mall/user/getSignInfo", r -> obj("signInInfo", Store.tree(week(r.user()))));
        post("app/v1/mall/user/addIntegral", r -> {
            String user = r.user();
            JsonElement rule = st.app.getAsJsonObject("points").getAsJsonObject("rules").get(r.q("ruleType"));
            int add = rule == null ? 0 : rule.getAsInt();
            return obj("integral", st.addPoints(user, add), "addIntegral", add, "ruleType", r.q("ruleType"));
        });
        get("app/v1/product/getStock", r -> goodsInfo(r.q("goodsId")));
        post("app/v1/product/addGoodsOrder", r -> {
            String user = r.user();
            JsonObject g = goods(r.q("goodsId"));
            int n = Math.max(1, r.qi("count", 1));
            if (i(g, "stock") < n) {
                throw new Backend.Fail(400, "库存不足");
            }
            if (r.q("address").isEmpty() || r.q("receiver").isEmpty() || r.q("phone").isEmpty()) {
                throw new Backend.Fail(400, "请填写收货地址");
            }
            int left = st.addPoints(user, -n * i(g, "goodsIntegral"));
            g.addProperty("stock", i(g, "stock") - n);
            st.exchanges.add(obj("userId", user, "goodsId", s(g, "goodsId"), "commName", s(g, "goodsName"), "count", n, "integral", n * i(g, "goodsIntegral"),
                    "time", Store.now(), "address", r.q("address"), "receiver", r.q("receiver"), "phone", r.q("phone")));
            return obj("integral", left);
        });
        post("app/v1/mall/user/getOrderList", r -> {
            String user = r.user();
            List<JsonObject> mine = filter(st.exchanges, e -> user.equals(s(e, "userId")));
            java.util.Collections.reverse(mine);
            int pageIndex = Math.max(1, r.qi("pageIndex", 1));
            return obj("recordList", arr(slice(mine, (pageIndex - 1) * 10, 10)), "pageIndex", pageIndex, "pageAll", Math.max(1, (mine.size() + 9) / 10));
        });
        get("{goodsOrNews}", r -> {
            String id = r.path("goodsOrNews").replace(".json", "");
            if (st.goods.containsKey(id)) {
                return goodsInfo(id);
            }
            JsonObject detail = st.detailOf(id);
            if (detail == null) {
                throw new Backend.Fail(404, "该内容已下线");
            }
            return detail;
        });
        get("app/v1/products/getItemProduct", r -> null);
        get("app/v1/certificates/getByItem", r -> null);
        post("app/v1/orders", r -> {
            JsonObject o = r.obj().deepCopy();
            o.addProperty("userId", r.user());
            o.addProperty("orderId", st.newId());
            o.addProperty("orderCode", "P" + s(o, "orderId"));
            o.addProperty("status", 0);
            o.addProperty("createTime", Store.now());
            st.payOrders.add(o);
            return o;
        });
        get("app/v1/orders/byItem", r -> {
            String user = r.user();
            for (JsonObject o : st.payOrders) {
                if (user.equals(s(o, "userId")) && r.q("itemId").equals(s(o, "itemId")) && r.q("itemType").equals(s(o, "itemType"))) {
                    return o;
                }
            }
            return null;
        });
        delete("app/v1/orders/{orderId}", r -> {
            String user = r.user();
            return st.payOrders.removeIf(o -> user.equals(s(o, "userId")) && r.path("orderId").equals(s(o, "orderId")));
        });
        get("app/v1/orders/page", r -> {
            String user = r.user();
            return page(filter(st.payOrders, o -> user.equals(s(o, "userId")) && (r.qi("status", -1) < 0 || r.qi("status", -1) == i(o, "status"))), r.qi("page", 0), r.qi("size", 10));
        });
        post("app/v1/wechatpay/prepay", r -> prepay(r.user(), r.b("orderCode", "orderId")));
        get("app/v1/wechatpay/payStatus", r -> {
            r.user();
            for (JsonObject o : st.payOrders) {
                if (r.q("orderCode").equals(s(o, "orderCode"))) {
                    return obj("orderCode", r.q("orderCode"), "status", i(o, "status"), "payStatus", i(o, "status"));
                }
            }
            throw new Backend.Fail(404, "订单不存在");
        });
        get("app/v1/wechatpay/sign", r -> obj("sign", sha256(r.q("nonce") + r.q("prePayId")), "nonceStr", r.q("nonce"), "prepayId", r.q("prePayId"),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        post("app/v1/third/payment/getPiaojiheToken", r -> OtherApis.ticketToken(r.user()));
        post("app/v1/third/payment/piaojihe/appPay", r -> {
            JsonObject p = prepay(r.user(), r.b("orderUid", "orderNo"));
            p.addProperty("body", "prepay_id=" + s(p, "prepayId"));
            return p;
        });
    }

    /** A payment request that stays unpaid: no payment is ever confirmed by the stand-in. */
    static JsonObject prepay(String user, String order) {
        String nonce = Long.toHexString(System.nanoTime());
        // The prepay id is built here from a SHA-256 hash and is not obtained from WeChat Pay, so
        // no WeChat order stands behind it and the WeChat app cannot take payment for it.
        String prepayId = "wx" + sha256(user + "|" + order + "|" + nonce).substring(0, 24);
        st.logs.add(obj("payment", order, "userId", user, "prepayId", prepayId, "time", Store.now(), "status", "unpaid"));
        // The sign is a SHA-256 of the prepay id and the nonce with no merchant key, unlike WeChat
        // Pay, whose signatures need the merchant's key.
        return obj("prepayId", prepayId, "nonceStr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", sha256(prepayId + nonce), "orderCode", order);
    }

    static JsonObject goods(String id) {
        JsonObject g = st.goods.get(id);
        if (g == null) {
            throw new Backend.Fail(404, "商品不存在");
        }
        return g;
    }

    static JsonObject goodsInfo(String id) {
        JsonObject g = goods(id);
        return obj("listInfo", g, "stock", i(g, "stock"));
    }

    /** This week's sign-ins, Monday first: 1 signed, 0 not. */
    static List<Integer> week(String user) {
        List<String> days = st.signDays.getOrDefault(user, new ArrayList<>());
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<Integer> out = new ArrayList<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        for (int d = 0; d < 7; d++) {
            out.add(days.contains(f.format(c.getTime())) ? 1 : 0);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }
}
