// Stands in for the app's backend: the live-room WebSocket (WEB_SOCKET + liveId).
package backend;

import static backend.Store.obj;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Pushes what happens in a live room to everyone connected to it, as PushCommentSocketModel
 * messages: 2 a comment, 3 the anchor's comment, 4 a like, 5 a comment like (count delta),
 * 6 a draw that is open now (sent on connect), 8 a gift.
 */
final class Live {

    private static final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();

    private Live() {
    }

    static MockResponse upgrade(Store st, String liveId, String userId) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                rooms.computeIfAbsent(liveId, k -> ConcurrentHashMap.newKeySet()).add(ws);
                JsonObject l = st.liveRooms.get(liveId);
                String now = Store.now();
                if (l != null && l.has("draws")) {
                    for (JsonObject d : Store.list(l.getAsJsonArray("draws"))) {
                        boolean open = now.compareTo(s(d, "startTime")) >= 0 && now.compareTo(s(d, "endTime")) <= 0;
                        boolean joined = st.drawEntrants.getOrDefault(s(d, "id"), Set.of()).contains(userId);
                        if (open && !joined) {
                            ws.send(obj("type", 6, "data", MainApi.drawView(d, l, null)).toString());
                        }
                    }
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                leave(liveId, ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                leave(liveId, ws);
            }
        });
    }

    private static void leave(String liveId, WebSocket ws) {
        Set<WebSocket> room = rooms.get(liveId);
        if (room != null) {
            room.remove(ws);
        }
    }

    static void broadcast(String liveId, JsonObject message) {
        Set<WebSocket> room = rooms.get(liveId);
        if (room != null) {
            for (WebSocket ws : room) {
                ws.send(message.toString());
            }
        }
    }

    /** A stored live comment as the socket (and the bullet list) sends it. */
    static JsonObject socketComment(Store st, JsonObject c, String viewer) {
        JsonObject l = st.liveRooms.get(s(c, "itemId"));
        boolean anchor = l != null && s(l, "anchorId").equals(s(c, "userId"));
        JsonObject data = st.commentView(c, viewer);
        JsonObject m = obj("type", anchor ? 3 : 2, "category", anchor ? 1 : 0, "id", s(c, "id"), "data", data);
        Store.flag(m, "like", data.get("like").getAsBoolean());
        return m;
    }

    static void closeAll() {
        for (Set<WebSocket> room : rooms.values()) {
            for (WebSocket ws : room) {
                ws.close(1001, "server stopped");
            }
        }
        rooms.clear();
    }
}
