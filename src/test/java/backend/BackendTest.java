package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.LoginMobileRequest;
import com.welmenia.scfocus.server.pod.ServerPodApi;
import com.welmenia.scfocus.server.st.ServerApi;
import com.welmenia.scfocus.server.token.ServerTokenApi;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The jobs of the backend issue, asked of the backend stand-in through the app's own API
 * interfaces and beans, with its base URLs pointed at the stand-in by the scfocus.server setting.
 */
public class BackendTest {

    private static String token = "";

    private static <T> T api(String baseUrl, Class<T> type) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", token.isEmpty() ? "" : "Bearer " + token).build()))
                .build();
        return new Retrofit.Builder().client(client).baseUrl(ConstantHolder.server(baseUrl))
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(type);
    }

    @BeforeClass
    public static void start() throws IOException {
        System.setProperty("scfocus.server", Backend.start(0));
    }

    @AfterClass
    public static void stop() throws IOException {
        Backend.stop();
    }

    @Test
    public void homeFeedShowsColumnsAndNews() {
        ServerTokenApi main = api(ConstantHolder.TOKEN_BASE_URL, ServerTokenApi.class);
        List<PageConfigModel> columns = main.getNewPageConfig("index", 1).blockingGet().getData();
        assertEquals("推荐", columns.get(0).getNodeName());
        SelectedBean home = main.getSelected(0, "", "").blockingGet().getData();
        boolean news = false;
        for (SelectedBean.SelectedItem item : home.getList()) {
            news |= item.getContentNews() != null && !item.getContentNews().getNewsTitle().isEmpty();
        }
        assertTrue(news);
    }

    @Test
    public void newsDetailComesFromTheNewsUrl() {
        String url = api(ConstantHolder.TOKEN_BASE_URL, ServerTokenApi.class).getJsonById("1001").blockingGet().getData();
        NewsDetailBean detail = api(ConstantHolder.ST_BASE_URL, ServerApi.class).getNewsDetail(url).blockingGet().getData();
        assertEquals("江畔新建的城市书房今日开放", detail.getNewsTitle());
        assertTrue(detail.getNewsContentH5().contains("城市书房"));
    }

    @Test
    public void postedCommentIsInTheCommentList() {
        ServerTokenApi main = api(ConstantHolder.TOKEN_BASE_URL, ServerTokenApi.class);
        main.getAuthCode("13700000001", "", "", "").blockingGet();
        FUsers user = main.loginMobile(new LoginMobileRequest("13700000001", Backend.sentCode("13700000001"))).blockingGet().getData();
        token = user.getToken();
        main = api(ConstantHolder.TOKEN_BASE_URL, ServerTokenApi.class);
        assertEquals(200, main.sendComment(new CommentRequest("", "", "1002", 1, "孩子们看到月亮的样子真好")).blockingGet().getRs());
        List<NewAllCommentsListVo> list = main.getParentComments("", 10, 1, "1002").blockingGet().getData();
        assertEquals("孩子们看到月亮的样子真好", list.get(0).getComment().getContent());
    }

    @Test
    public void searchFindsAStoredTitle() {
        List<NewsItemModel> found = api(ConstantHolder.TOKEN_BASE_URL, ServerTokenApi.class)
                .getSearchNews(1, "天文课", "app", 0, 10).blockingGet().getData().getRecords();
        assertEquals(1, found.size());
        assertEquals("山区小学的第一堂天文课", found.get(0).getNewsTitle());
    }

    @Test
    public void podcastProgramListsItsEpisodes() {
        List<PodEpisodeModel> episodes = api(ConstantHolder.POD_BASE_URL, ServerPodApi.class).getAllPodEpisode("7002").blockingGet().getData().getList();
        assertEquals(2, episodes.size());
        assertFalse(episodes.get(0).getFile().getPath().isEmpty());
    }
}
