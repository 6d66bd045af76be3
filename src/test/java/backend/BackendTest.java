/*
 * Runs under Robolectric so the app's helper singletons and UserManager have an Android
 * application to work with. The class-wide setup starts Backend and stores the address it returns
 * in the scfocus.server system property before any test builds a client. Each test calls the API
 * interfaces through blockingGet, which rethrows a failed request, so that request's failure fails
 * the test.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.LoginMobileRequest;
import com.welmenia.scfocus.server.pod.RemotePodHelper;
import com.welmenia.scfocus.server.pod.ServerPodApi;
import com.welmenia.scfocus.server.st.RemoteHelper;
import com.welmenia.scfocus.server.st.ServerApi;
import com.welmenia.scfocus.server.token.RemoteTokenHelper;
import com.welmenia.scfocus.server.token.ServerTokenApi;
import com.welmenia.scfocus.utils.UserManager;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend's jobs, asked of the backend stand-in through the app's own Retrofit clients, API
 * interfaces and beans, with its base URLs pointed at the stand-in by the scfocus.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @BeforeClass
    public static void start() throws IOException {
        // Set in @BeforeClass so the property is in place before any test asks a helper for a
        // client.
        System.setProperty("scfocus.server", Backend.start(0));
    }

    @Test
    public void homeFeedShowsColumnsAndNews() {
        ServerTokenApi main = RemoteTokenHelper.getInstance().getTokenRetrofit().create(ServerTokenApi.class);
        // Only the first column is checked, so the order of the returned config matters.
        List<PageConfigModel> columns = main.getNewPageConfig("index", 1).blockingGet().getData();
        assertEquals("推荐", columns.get(0).getNodeName());
        SelectedBean home = main.getSelected(0, "", "").blockingGet().getData();
        boolean news = false;
        for (SelectedBean.SelectedItem item : home.getList()) {
            // True once any home item carries news with a non-empty title; the null check skips
            // items without news.
            news |= item.getContentNews() != null && !item.getContentNews().getNewsTitle().isEmpty();
        }
        assertTrue(news);
    }

    @Test
    public void newsDetailComesFromTheNewsUrl() {
        // Takes two steps through two clients: the token API maps the news id to a url, and the
        // plain client then fetches that url for the detail.
        String url = RemoteTokenHelper.getInstance().getTokenRetrofit().create(ServerTokenApi.class).getJsonById("1001").blockingGet().getData();
        NewsDetailBean detail = RemoteHelper.getInstance().getRetrofit().create(ServerApi.class).getNewsDetail(url).blockingGet().getData();
        assertEquals("江畔新建的城市书房今日开放", detail.getNewsTitle());
        // Checks only the end of the H5 link, so the test does not depend on the server address.
        assertTrue(detail.getNewsContentH5().endsWith("/st/html/1001.html"));
    }

    @Test
    public void postedCommentIsInTheCommentList() {
        ServerTokenApi main = RemoteTokenHelper.getInstance().getTokenRetrofit().create(ServerTokenApi.class);
        // Requests the code first, so the login below can use Backend.sentCode for this number.
        main.getAuthCode("13700000001", "", "", "").blockingGet();
        FUsers user = main.loginMobile(new LoginMobileRequest("13700000001", Backend.sentCode("13700000001"))).blockingGet().getData();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        // sendComment runs after the user is stored in UserManager, and rs 200 is taken as
        // success.
        assertEquals(200, main.sendComment(new CommentRequest("", "", "1002", 1, "孩子们看到月亮的样子真好")).blockingGet().getRs());
        List<NewAllCommentsListVo> list = main.getParentComments("", 10, 1, "1002").blockingGet().getData();
        // The posted text must be the first entry read back for news 1002.
        assertEquals("孩子们看到月亮的样子真好", list.get(0).getComment().getContent());
    }

    @Test
    public void searchFindsAStoredTitle() {
        List<NewsItemModel> found = RemoteTokenHelper.getInstance().getTokenRetrofit().create(ServerTokenApi.class)
                .getSearchNews(1, "天文课", "app", 0, 10).blockingGet().getData().getRecords();
        // Exactly one record may match the keyword, and it must have the expected title.
        assertEquals(1, found.size());
        assertEquals("山区小学的第一堂天文课", found.get(0).getNewsTitle());
    }

    @Test
    public void podcastProgramListsItsEpisodes() {
        // Program 7002 must list two episodes, and the first must have a non-empty file path.
        List<PodEpisodeModel> episodes = RemotePodHelper.getInstance().getPodRetrofit().create(ServerPodApi.class).getAllPodEpisode("7002").blockingGet().getData().getList();
        assertEquals(2, episodes.size());
        assertFalse(episodes.get(0).getFile().getPath().isEmpty());
    }
}
