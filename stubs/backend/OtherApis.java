// Stands in for the app's backend: podcasts, static JSON and files, ticket orders, the old form API,
// the AI search stream, the live-room socket, location and the monitoring SDK's endpoints.
package backend;

import static backend.Store.arr;
import static backend.Store.filter;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.obj;
import static backend.Store.s;
import static backend.Store.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class OtherApis {

    private static Store st;
    private static final Map<String, String> ticketTokens = new HashMap<>();
    private static final Map<String, String> rumSessions = new HashMap<>();

    private OtherApis() {
    }

    static void register(Store store) {
        st = store;
        ticketTokens.clear();
        rumSessions.clear();
        podcasts();
        staticAndPages();
        tickets();
        oldApi();
        streamsAndMonitoring();
    }

    // ---- podcasts (POD_BASE_URL, server/pod/ServerPodApi): code 0 / msg / data; 600 = sign in ----

    private static void pod(String method, String path, Backend.Handler h) {
        Backend.route(method, path, Backend.POD, h);
    }

    private static JsonObject podPage(List<JsonObject> all, int page, int limit) {
        page = Math.max(page, 1);
        limit = limit <= 0 ? 10 : limit;
        return obj("list", arr(slice(all, (page - 1) * limit, limit)), "more", page * limit < all.size(), "page", page, "limit", limit);
    }

    private static JsonObject episode(String id) {
        JsonObject e = st.podEpisodes.get(id);
        if (e == null) {
            throw new Backend.Fail(404, "单集不存在");
        }
        return e;
    }

    private static JsonObject podProgram(String id) {
        JsonObject p = st.podPrograms.get(id);
        if (p == null) {
            throw new Backend.Fail(404, "节目不存在");
        }
        return p;
    }

    private static void podcasts() {
        pod("GET", "index/podcast.index/getConfig", r -> {
            JsonObject cfg = obj("banner", st.pods.get("banner"));
            for (Map.Entry<String, JsonElement> sec : st.pods.getAsJsonObject("sections").entrySet()) {
                JsonArray items = new JsonArray();
                for (JsonElement id : sec.getValue().getAsJsonArray()) {
                    JsonObject e = st.podEpisodeView(episode(id.getAsString()), r.userId());
                    items.add(obj("text", s(e, "name"), "episode", e, "program", st.podProgramView(podProgram(s(e, "program_id")), r.userId())));
                }
                cfg.add(sec.getKey(), items);
            }
            return cfg;
        });
        pod("GET", "index/podcast.program/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.podPrograms.values()) {
                out.add(st.podProgramView(p, r.userId()));
            }
            return obj("list", arr(out));
        });
        pod("GET", "index/podcast.program/getInfo", r -> st.podProgramView(podProgram(r.q("id")), r.userId()));
        pod("GET", "index/podcast.episode/getInfo", r -> {
            JsonObject e = st.podEpisodeView(episode(r.q("id")), r.userId());
            st.views.merge("15|" + r.q("id"), 1, Integer::sum);
            return e;
        });
        pod("GET", "index/podcast.episode/getList", r -> obj("list", st.podProgramView(podProgram(r.q("program_id")), r.userId()).get("episode_list")));
        pod("POST", "index/podcast.user/follow", r -> {
            st.subscriptions.add(r.user() + "|pod:" + s(podProgram(r.q("program_id")), "id"));
            return null;
        });
        pod("POST", "index/podcast.user/cancelFollow", r -> {
            st.subscriptions.remove(r.user() + "|pod:" + r.q("program_id"));
            return null;
        });
        pod("POST", "index/podcast.user/fav", r -> {
            st.collect(r.user(), 15, s(episode(r.q("episode_id")), "id"), true);
            return null;
        });
        pod("POST", "index/podcast.user/cancelFav", r -> {
            st.collect(r.user(), 15, r.q("episode_id"), false);
            return null;
        });
        pod("POST", "index/podcast.user/like", r -> {
            st.likes.add(r.user() + "|15|" + s(episode(r.q("episode_id")), "id"));
            return null;
        });
        pod("POST", "index/podcast.user/unlike", r -> {
            st.likes.remove(r.user() + "|15|" + r.q("episode_id"));
            return null;
        });
        pod("POST", "index/podcast.user/episodeList", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.podEpisodes.values()) {
                if (st.subscriptions.contains(user + "|pod:" + s(e, "program_id"))) {
                    out.add(st.podEpisodeView(e, user));
                }
            }
            out.sort(Comparator.comparing((JsonObject e) -> s(e, "publish_time")).reversed());
            return podPage(out, r.qi("page", 1), r.qi("limit", 10));
        });
        pod("POST", "index/podcast.user/followList", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.podPrograms.values()) {
                if (st.subscriptions.contains(user + "|pod:" + s(p, "id"))) {
                    out.add(st.podProgramView(p, user));
                }
            }
            return podPage(out, r.qi("page", 1), r.qi("limit", 10));
        });
        pod("POST", "index/podcast.user/favList", r -> {
            String user = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.collects) {
                if (user.equals(s(c, "userId")) && i(c, "itemType") == 15 && st.podEpisodes.containsKey(s(c, "itemId"))) {
                    out.add(0, st.podEpisodeView(st.podEpisodes.get(s(c, "itemId")), user));
                }
            }
            return podPage(out, r.qi("page", 1), r.qi("limit", 10));
        });
        pod("POST", "index/podcast.comment/add", r -> {
            st.addComment(r.user(), "15", s(episode(r.q("episode_id")), "id"), r.q("text"), "", "");
            return null;
        });
        pod("GET", "index/podcast.comment/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.topComments("15", r.q("episode_id"), "")) {
                JsonObject u = st.users.get(s(c, "userId"));
                out.add(obj("id", s(c, "id"), "text", s(c, "content"), "addtime", s(c, "createTime"), "nickname", s(u, "nickName"),
                        "head_img", s(u, "avatar"), "headImg", s(u, "avatar")));
            }
            return podPage(out, r.qi("page", 1), r.qi("limit", 50));
        });
        for (String p : new String[]{"index/event/playback", "index/event/view"}) {
            pod("POST", p, r -> {
                JsonObject log = r.obj().deepCopy();
                log.addProperty("path", p);
                log.addProperty("actor", r.actor());
                st.logs.add(log);
                if (p.endsWith("playback") && !r.b("episode_id").isEmpty()) {
                    st.views.merge("15|" + r.b("episode_id"), 1, Integer::sum);
                }
                return null;
            });
        }
    }

    // ---- static JSON (ST_BASE_URL), uploaded files, pictures, share pages --------------------

    private static void staticAndPages() {
        Backend.route("GET", "st/news/{file}", Backend.MAIN, r -> {
            String id = r.path("file").replaceAll("(_\\d+)?\\.json$", "");
            JsonObject detail = st.detailOf(id);
            if (detail == null) {
                throw new Backend.Fail(404, "该内容已下线");
            }
            st.views.merge("1|" + id, 1, Integer::sum);
            return detail;
        });
        // the news text page a detail's newsContentH5 names; read-aloud reads its element "event"
        Backend.route("GET", "st/html/{file}", Backend.RAW, r -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><meta charset=\"utf-8\"></head><body><div id=\"event\">" + s(MainApi.news(r.path("file").replace(".html", "")), "content") + "</div></body></html>"));
        Backend.route("GET", "sctv/cloudshownotice.json", Backend.MAIN, r -> s(st.app, "paymentNotice"));
        Backend.route("GET", "files/{key}", Backend.RAW, r -> {
            byte[] data = st.files.get(r.path("key"));
            if (data == null) {
                throw new Backend.Fail(404, "file not found");
            }
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(data));
        });
        Backend.route("GET", "img/{name}", Backend.RAW, r -> picture(r.path("name")));
        Backend.route("GET", "share/{type}/{id}", Backend.RAW, r -> {
            String type = r.path("type");
            String id = r.path("id");
            String title;
            String text;
            if ("news".equals(type) && st.news.containsKey(id)) {
                title = s(st.news.get(id), "newsTitle");
                text = s(st.news.get(id), "content");
            } else if ("live".equals(type) && st.liveRooms.containsKey(id)) {
                title = s(st.liveRooms.get(id), "title");
                text = "<p>" + s(st.liveRooms.get(id), "description") + "</p>";
            } else if ("special".equals(type) && st.specials.containsKey(id)) {
                title = s(st.specials.get(id), "name");
                text = "<p>" + s(st.specials.get(id), "description") + "</p>";
            } else if ("feed".equals(type) && st.feeds.containsKey(id)) {
                title = s(st.users.get(s(st.feeds.get(id), "userId")), "nickName");
                text = "<p>" + s(st.feeds.get(id), "content") + "</p>";
            } else if ("goods".equals(type) && st.goods.containsKey(id)) {
                title = s(st.goods.get(id), "goodsName");
                text = "<p>" + s(st.goods.get(id), "goodsIntegral") + " 积分</p>";
            } else {
                throw new Backend.Fail(404, "not found");
            }
            return page(title, text);
        });
        Backend.Handler mall = r -> {
            StringBuilder rows = new StringBuilder();
            for (JsonObject g : st.goods.values()) {
                // a tap opens the goods page the way the app's store bridge expects (detailJson: page, data JSON)
                rows.append("<li data-goods-id=\"").append(s(g, "goodsId")).append("\" onclick=\"bridge.callRouter(JSON.stringify({method:'detailJson',data:{url:'share/goods/")
                        .append(s(g, "goodsId")).append("',json:'").append(s(g, "goodsId")).append(".json',ptype:'0'}}),'')\">").append(s(g, "goodsName"))
                        .append(" · ").append(s(g, "goodsIntegral")).append(" 积分 · 库存 ").append(s(g, "stock")).append("</li>");
            }
            return page("积分商城", "<ul>" + rows + "</ul>");
        };
        Backend.route("GET", "h5/mall", Backend.RAW, mall);
        // the page the app's points store opens (IntegralStoreActivity)
        Backend.route("GET", "sctv/h5/scgc_mall/home.html", Backend.RAW, mall);
        Backend.route("GET", "h5/ticket/{matchId}", Backend.RAW, r -> {
            JsonObject m = st.matches.get(r.path("matchId"));
            if (m == null) {
                throw new Backend.Fail(404, "not found");
            }
            JsonObject show = m.getAsJsonObject("show");
            StringBuilder rows = new StringBuilder();
            for (JsonObject t : list(show.getAsJsonArray("tickets"))) {
                rows.append("<li data-ticket-id=\"").append(s(t, "ticketId")).append("\">").append(s(t, "ticketName")).append(" ¥").append(s(t, "price")).append("</li>");
            }
            return page(s(show, "showName"), "<p>" + s(m, "planMatchTime") + "</p><ul data-goods-id=\"" + s(show, "goodsId") + "\">" + rows + "</ul>");
        });
        Backend.route("GET", "appService/getLocation", Backend.RAW, r -> {
            double lat = parse(r.q("lat"));
            double lng = parse(r.q("lng"));
            JsonObject best = null;
            double dist = Double.MAX_VALUE;
            for (JsonObject p : list(st.app.getAsJsonArray("places"))) {
                double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
                if (d < dist) {
                    dist = d;
                    best = p;
                }
            }
            JsonObject component = obj("city", s(best, "city"), "district", s(best, "district"));
            return obj("code", 0, "message", "ok", "data", obj("address", s(best, "city") + s(best, "district"), "address_component", component));
        });
    }

    private static MockResponse page(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A plain picture whose colour follows its name, so each cover looks different. */
    private static MockResponse picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.85f);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 320, 180);
        g.setColor(c.darker());
        g.fillRect(0, 140, 320, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    // ---- ticket orders (webview/cc/network/ApiService): ApiResult success / msg / data ----------

    static synchronized String ticketToken(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        ticketTokens.put(token, user);
        return token;
    }

    private static String ticketUser(Backend.Req r) {
        String user = ticketTokens.get(r.header("accesstoken"));
        if (user == null) {
            throw new Backend.Fail(401, "accesstoken 无效");
        }
        return user;
    }

    private static JsonObject show(String goodsId) {
        for (JsonObject m : st.matches.values()) {
            if (goodsId.equals(s(m.get("show"), "goodsId"))) {
                return m.getAsJsonObject("show");
            }
        }
        throw new Backend.Fail(404, "演出不存在");
    }

    /** Prices a ticket selection: [total, lines]. */
    private static JsonObject price(JsonObject req) {
        JsonObject show = show(s(req, "goodsId"));
        long cents = 0;
        int count = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject want : list(req.has("orderBuyPiaoInfoReqList") ? req.getAsJsonArray("orderBuyPiaoInfoReqList") : new JsonArray())) {
            for (JsonObject t : list(show.getAsJsonArray("tickets"))) {
                if (s(want, "ticketId").equals(s(t, "ticketId")) && i(want, "num") > 0) {
                    long each = Math.round(Double.parseDouble(s(t, "price")) * 100);
                    cents += each * i(want, "num");
                    count += i(want, "num");
                    lines.add(obj("ticketId", s(t, "ticketId"), "ticketName", s(t, "ticketName"), "num", i(want, "num"),
                            "basicPrice", s(t, "price"), "presentPrice", s(t, "price"), "reductionPrice", "0.00"));
                }
            }
        }
        if (count == 0) {
            throw new Backend.Fail(400, "请选择票档");
        }
        String total = String.format(java.util.Locale.US, "%d.%02d", cents / 100, cents % 100);
        return obj("payPriceId", UUID.randomUUID().toString(), "totalBasicPrice", total, "totalPresentPrice", total, "totalReductionPrice", "0.00",
                "clReductionPrice", "0.00", "czkReductionPrice", "0.00", "orderBuyPiaoInfoRespList", lines, "countVoucherNum", 0, "countVoucherCanUseNum", 0,
                "piaoAmount", count, "showName", s(show, "showName"), "goodsId", s(show, "goodsId"));
    }

    private static void tickets() {
        Backend.route("POST", "showcloud/c/h5/auth/ccUserGrantToken", Backend.TICKET, r -> {
            String user = ticketTokens.get(r.b("token", "accessToken", "code"));
            if (user == null) {
                throw new Backend.Fail(401, "授权失败");
            }
            return ticketToken(user);
        });
        Backend.route("POST", "sport/api/order/orderComputePrice", Backend.TICKET, r -> {
            ticketUser(r);
            return price(r.obj());
        });
        Backend.route("POST", "sport/api/order/nomalCreateOrder/{key}/{tenant}", Backend.TICKET, r -> {
            String user = ticketUser(r);
            // the app's client sends the String payload as raw text: the order's JSON
            JsonObject p = price(JsonParser.parseString(r.text()).getAsJsonObject());
            String uid = st.newId();
            JsonObject order = obj("orderUid", uid, "orderNo", "T" + uid, "userId", user, "tenantId", r.path("tenant"), "orderStatusEnums", "WAIT_PAY",
                    "piaoAmount", p.get("piaoAmount"), "orderPriceOriginalAmount", s(p, "totalBasicPrice"), "orderPriceDiscountAmount", "0.00",
                    "orderPricePaymentAmount", s(p, "totalPresentPrice"), "goodsName", s(p, "showName"), "showName", s(p, "showName"), "createTime", Store.now());
            st.ticketOrders.add(order);
            return uid;
        });
        Backend.route("POST", "showcloud/c/h5/order/ccOrderInfo", Backend.TICKET, r -> {
            for (JsonObject o : st.ticketOrders) {
                if (r.b("orderUid").equals(s(o, "orderUid"))) {
                    return o;
                }
            }
            throw new Backend.Fail(404, "订单不存在");
        });
        Backend.route("POST", "showcloud/c/h5/order/ccPayOrder", Backend.TICKET, r -> {
            for (JsonObject o : st.ticketOrders) {
                if (r.b("orderUid").equals(s(o, "orderUid"))) {
                    o.add("payNotice", r.obj());
                    return null;
                }
            }
            throw new Backend.Fail(404, "订单不存在");
        });
    }

    // ---- the old form-post API of the earliest screens (x.http(), port 28080 and fixed hosts) ----

    private static MockResponse plain(Object o) {
        return Backend.json(200, Store.tree(o).toString());
    }

    private static void oldApi() {
        for (String p : new String[]{"app/addcomment", "news/addcomment", "api/addcomment"}) {
            Backend.route("POST", p, Backend.RAW, r -> {
                String user = r.q("userdataid");
                if (!st.users.containsKey(user)) {
                    return plain(obj("result", "error", "error", "请先登录"));
                }
                st.addComment(user, "1", r.q("newsid"), r.q("content"), "", "");
                return plain(obj("result", "ok"));
            });
        }
        Backend.route("GET", "app/commentlist", Backend.RAW, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : slice(st.topComments("1", r.q("state"), ""), r.qi("start", 0), r.qi("length", 10))) {
                JsonObject u = st.users.get(s(c, "userId"));
                out.add(obj("id", Long.parseLong(s(c, "id")), "commentId", s(c, "id"), "content", s(c, "content"), "createtime", s(c, "createTime"),
                        "likes", Store.count(st.likes, k -> k.endsWith("|9|" + s(c, "id"))),
                        "userinfo", obj("userId", s(u, "userId"), "nickName", s(u, "nickName"), "avatar", s(u, "avatar"))));
            }
            return plain(obj("data", arr(out)));
        });
        Backend.route("GET", "scgc/addcommentlikes", Backend.RAW, r -> {
            st.toggleLike(r.actor(), "9", r.q("commentid"));
            return plain(obj("result", "ok", "rs", "ok"));
        });
        Backend.route("POST", "app/addcodeinfo", Backend.RAW, r -> {
            st.logs.add(obj("code", r.q("code"), "deviceId", r.q("deviceId"), "time", Store.now()));
            return plain(obj("result", "ok", "rs", "ok"));
        });
        Backend.route("GET", "scgc/seachnewslist", Backend.RAW, r -> {
            List<JsonObject> hits = filter(MainApi.sortedNews(new ArrayList<>(st.news.values())), n -> Store.hasKeyword(n, r.q("newstitle")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : slice(hits, r.qi("start", 0), r.qi("length", 10))) {
                out.add(oldNews(n));
            }
            return oldList(obj("newsList", arr(out), "pageIndex", r.qi("start", 0) / 10, "pageAll", (hits.size() + 9) / 10));
        });
        // Old lists are files: list.json is the first page, list_N.json page N.
        Backend.route("GET", "scfouces/scgc2/News/newschannel/zhuanti/{file}", Backend.RAW, r -> {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonObject sp : st.specials.values()) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject it : st.specialItems(sp)) {
                    if (it.has("news")) {
                        items.add(oldNews(st.news.get(s(it, "id"))));
                    }
                }
                channels.add(obj("channelId", s(sp, "id"), "channelName", s(sp, "name"), "newsImage", s(sp, "cover"), "channelType", "zhuanti", "news", arr(items)));
            }
            int page = pageOf(r.path("file"));
            return oldList(obj("channel", arr(slice(channels, page * 10, 10)), "pageIndex", page, "pageAll", (channels.size() + 9) / 10));
        });
        Backend.route("GET", "scfouces/scgc2/Live/xianchang/yyzb/{file}", Backend.RAW, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : filter(st.liveRooms.values(), l -> i(l, "status") == 0)) {
                // the appointment list (LiveAppointmentActivity) reads channel items: id, name, cover, show time, type 3 = live
                out.add(obj("channelId", s(l, "id"), "channelName", s(l, "title"), "newsImage", s(l, "cover"), "showTime", s(l, "startTime"),
                        "channelPubTime", s(l, "startTime"), "channelType", "3"));
            }
            int page = pageOf(r.path("file"));
            return oldList(obj("channel", arr(slice(out, page * 10, 10)), "pageIndex", page, "pageAll", (out.size() + 9) / 10));
        });
    }

    private static int pageOf(String file) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d+)\\.json$").matcher(file);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static JsonObject oldNews(JsonObject n) {
        JsonObject v = st.newsView(n);
        return obj("newsid", s(n, "newsId"), "newsTitle", s(n, "newsTitle"), "newsImage", s(v, "newsImage"), "newsUrl", s(v, "newsUrl"),
                "summary", s(n, "summary"), "pubTime", s(n, "pubTime"), "docSourceName", s(n, "newsSource"), "newsType", s(n, "newsType"));
    }

    /** The old NetResponse: rs / result "ok", data is the list object (the old screens read it as a JsonObject). */
    private static MockResponse oldList(JsonObject data) {
        return plain(obj("rs", "ok", "result", "ok", "data", data, "pageIndex", data.get("pageIndex"), "pageAll", data.get("pageAll")));
    }

    // ---- AI related news (server-sent events), live-room socket, monitoring SDK ----------------

    private static void streamsAndMonitoring() {
        Backend.route("POST", "collect/v1/search/chatGenerate", Backend.RAW, r -> {
            String query = r.b("query");
            List<JsonObject> found = MainApi.matching(query);
            StringBuilder events = new StringBuilder();
            StringBuilder text = new StringBuilder(found.isEmpty() ? "没有找到与“" + query + "”相关的报道。" : "与“" + query + "”相关的报道有" + found.size() + "条：");
            events.append(sse("task-text", text.toString(), null));
            for (JsonObject n : slice(found, 0, 5)) {
                text.append("《").append(s(n, "newsTitle")).append("》");
                events.append(sse("task-text", text.toString(), null));
            }
            events.append(sse("task-rank-end", text.toString(), arr(st.newsViews(slice(found, 0, 5)))));
            return new MockResponse().setHeader("Content-Type", "text/event-stream; charset=utf-8").setBody(events.toString());
        });
        Backend.route("GET", "ws/ws/liveRoom/{liveId}", Backend.RAW, r -> {
            if (!st.liveRooms.containsKey(r.path("liveId"))) {
                throw new Backend.Fail(404, "直播不存在");
            }
            return Live.upgrade(st, r.path("liveId"), r.q("userId"));
        });
        Backend.route("*", "RUM/config", Backend.RAW, r -> {
            String device = r.q("d");
            String session = rumSessions.computeIfAbsent(r.q("a") + "|" + device, k -> UUID.randomUUID().toString());
            JsonObject cfg = st.app.getAsJsonObject("rum").deepCopy();
            cfg.addProperty("rc", 10000);
            cfg.addProperty("st", System.currentTimeMillis() * 1000);
            cfg.addProperty("s", session);
            cfg.addProperty("di", device);
            cfg.addProperty("gdia", device);
            return cfg;
        });
        Backend.route("POST", "rum/web/v2", Backend.RAW, r -> {
            JsonObject event = obj("pid", r.q("pid"), "deviceId", r.q("deviceId"), "version", r.q("version"), "time", Store.now());
            try {
                event.add("body", JsonParser.parseString(r.text()));
            } catch (RuntimeException e) {
                event.addProperty("body", r.text());
            }
            synchronized (st) {
                st.rumEvents.add(event);
                if (st.rumEvents.size() > 1000) {
                    st.rumEvents.remove(0);
                }
            }
            return obj("rc", 10000, "received", st.rumEvents.size());
        });
    }

    private static String sse(String event, String text, JsonArray news) {
        JsonObject output = obj("text", text);
        if (news != null) {
            output.add("newsListItems", news);
        }
        return "event: message\ndata: " + obj("header", obj("event", event), "payload", obj("output", output)) + "\n\n";
    }
}
