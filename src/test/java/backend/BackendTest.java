package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.server.pod.ServerPodApi;
import com.welmenia.scfocus.server.st.ServerApi;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The jobs of the backend issue, asked of the backend stand-in with the app's base URLs pointed at
 * it by the scfocus.server setting: through the app's own API interfaces and beans where they
 * compile (podcasts, static JSON), over plain OkHttp for the main API until ServerTokenApi does.
 */
public class BackendTest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient http = new OkHttpClient();
    private static String base;

    @BeforeClass
    public static void start() throws IOException {
        base = Backend.start(0);
        System.setProperty("scfocus.server", base);
    }

    /** A Retrofit service the way the app builds its clients (Gson, RxJava2), at the app's base URL. */
    private static <T> T api(String appBaseUrl, Class<T> type) {
        return new Retrofit.Builder().client(http).baseUrl(ConstantHolder.server(appBaseUrl))
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type);
    }

    @AfterClass
    public static void stop() throws IOException {
        Backend.stop();
    }

    private static JsonObject call(Request.Builder request) throws IOException {
        try (Response response = http.newCall(request.build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonElement data(String path) throws IOException {
        JsonObject body = call(new Request.Builder().url(base + path));
        assertEquals(200, body.get("rs").getAsInt());
        return body.get("data");
    }

    @Test
    public void homeFeedShowsColumnsAndNews() throws IOException {
        JsonArray columns = data("/app/v2/node/list?moduleCode=index&httpVersion=1").getAsJsonArray();
        assertEquals("推荐", columns.get(0).getAsJsonObject().get("nodeName").getAsString());
        JsonArray cards = data("/app/v1/node/concentration?page=0&stoppedFile=&stoppedNewsId=").getAsJsonObject().getAsJsonArray("list");
        boolean news = false;
        for (JsonElement card : cards) {
            news |= card.getAsJsonObject().has("contentNews")
                    && !card.getAsJsonObject().getAsJsonObject("contentNews").get("newsTitle").getAsString().isEmpty();
        }
        assertTrue(news);
    }

    @Test
    public void newsDetailComesFromTheNewsUrl() throws IOException {
        String url = data("/app/v1/news/getNewsUrl?newsId=1001").getAsString();
        NewsDetailBean detail = api(ConstantHolder.ST_BASE_URL, ServerApi.class).getNewsDetail(url).blockingGet().getData();
        assertEquals("江畔新建的城市书房今日开放", detail.getNewsTitle());
        assertTrue(detail.getNewsContentH5().contains("城市书房"));
    }

    @Test
    public void postedCommentIsInTheCommentList() throws IOException {
        data("/app/v2/captcha?mobile=13700000001&intentUrl=&requestMethod=&captchaVerifyParam=");
        String code = Backend.sentCode("13700000001");
        JsonObject login = new JsonObject();
        login.addProperty("mobile", "13700000001");
        login.addProperty("code", code);
        String token = call(new Request.Builder().url(base + "/app/v1/login/mobile").post(RequestBody.create(login.toString(), JSON)))
                .getAsJsonObject("data").get("token").getAsString();

        JsonObject comment = new JsonObject();
        comment.addProperty("itemType", 1);
        comment.addProperty("itemId", "1002");
        comment.addProperty("content", "孩子们看到月亮的样子真好");
        call(new Request.Builder().url(base + "/app/v1/comments").header("Authorization", "Bearer " + token)
                .post(RequestBody.create(comment.toString(), JSON)));

        JsonArray list = data("/app/v1/comments/page?time=&size=10&itemType=1&itemId=1002").getAsJsonArray();
        assertEquals("孩子们看到月亮的样子真好", list.get(0).getAsJsonObject().getAsJsonObject("comment").get("content").getAsString());
    }

    @Test
    public void searchFindsAStoredTitle() throws IOException {
        JsonArray records = data("/app/v1/search?itemType=1&keyword=天文课&source=app&page=0&size=10").getAsJsonObject().getAsJsonArray("records");
        assertEquals(1, records.size());
        assertEquals("山区小学的第一堂天文课", records.get(0).getAsJsonObject().get("newsTitle").getAsString());
    }

    @Test
    public void podcastProgramListsItsEpisodes() {
        List<PodEpisodeModel> episodes = api(ConstantHolder.POD_BASE_URL, ServerPodApi.class).getAllPodEpisode("7002").blockingGet().getData().getList();
        assertEquals(2, episodes.size());
        assertFalse(episodes.get(0).getFile().getPath().isEmpty());
    }
}
