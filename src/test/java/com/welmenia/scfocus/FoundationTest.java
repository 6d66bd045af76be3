/*
 * Exercises the app's low-level services directly in Robolectric, calling the real singletons and
 * utilities rather than going through screens. Before each test the Robolectric application
 * becomes BaseApplication's static context and the device id is fixed, so persistence code and
 * device-scoped queries both have what they read. After each test DaoProvider is cleared, so rows
 * and DAOs do not carry over. Work that finishes on a background thread is checked by polling with
 * await, and savedUser reads the persisted login file back without going through UserManager.
 */
package com.welmenia.scfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedConfigUtil;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.data.DaoProvider;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.data.Model.SearchHistoryModel;
import com.welmenia.scfocus.data.dao.LikeHistoryDao;
import com.welmenia.scfocus.data.dao.NewCollectionDao;
import com.welmenia.scfocus.data.dao.ScanHistoryDao;
import com.welmenia.scfocus.data.dao.SearchHistoryDao;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.HmacSHA256Utils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the jobs rest on in the app foundation: the logged-in user survives a restart, the
 * ORMLite DAOs save and find rows, requests are signed as ParamsEditor says, preferences and list
 * caches round-trip, and the scfocus.server setting moves the base URLs to this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoundationTest {

    /**
     * The Robolectric application, used both as the file and preferences context of the tests and
     * as the app's static context.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Code that reads the static field, such as DAOs, caches and preferences helpers, then
        // works in the same sandbox that the test reads back from.
        BaseApplication.mApplicationContext = context;
        // Likes are stored and looked up per device id, and likesAreKeptPerDevice changes this
        // value partway through, so it is set again before every test.
        ConstantHolder.getInstance().setDeviceId("device-1");
    }

    @After
    public void tearDown() {
        // Clears what DaoProvider holds after each test, so one test's rows and DAO instances do
        // not leak into the next.
        DaoProvider.getInstance().clear();
    }

    /**
     * Uses reflection to set UserManager's static field named instance back to null, leaving the
     * in-memory state a new process would start with. The name must match the field in
     * UserManager, or getDeclaredField throws NoSuchFieldException.
     */
    private static void resetUserManager() throws Exception {
        Field f = UserManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private Object savedUser() {
        // Reads back the Java-serialized object in the app-private file user.o. Any exception,
        // from a missing, half-written or unreadable file, gives null, so callers can keep polling
        // until the write completes.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("user.o"))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Polls done every 20 ms for at most 5000 ms and fails with AssertionError on timeout. An
     * exception thrown by done is not retried and propagates at once.
     */
    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void loggedInUserSurvivesRestart() throws Exception {
        // The user is parsed from JSON the way the app does it, with only the id and token set.
        FUsers user = GsonUtil.parseString2Obj("{\"userId\":\"u-42\",\"token\":\"tok-1\"}", FUsers.class);
        UserManager.getInstance().setUser(context, user);
        // the file is written on a background thread that takes the user as it writes: the restart
        // waits until the whole of it has landed (a restart before that has it write the new, empty
        // instance's null user)
        await(() -> savedUser() instanceof FUsers);

        // Drops the in-memory manager so that only the file is left, and the login state checked
        // next can come from disk alone.
        resetUserManager();
        // A fresh manager reports no login until init has read the file.
        assertFalse(UserManager.getInstance().isLoginS());
        // init loads the file on a background thread too
        UserManager.init(context);
        await(() -> UserManager.getInstance().isLoginS());
        assertEquals("u-42", UserManager.getInstance().getUser().getUserId());
        assertEquals("tok-1", UserManager.getInstance().getToken());
    }

    @Test
    public void scanHistoryIsSavedAndFoundByNewsAndType() throws Exception {
        ScanHistoryModel scan = new ScanHistoryModel();
        scan.setNewsId("n1");
        scan.setNewsTitle("title");
        scan.setType(ItemTypeEnum.NEWS.getValue());
        scan.setCommentNum(3);
        DaoProvider.getInstance().getDao(ScanHistoryDao.class).addOrUpdate(scan);

        // The lookup uses the news id and the type together, so the same id under LIVE, checked
        // below, finds nothing.
        ScanHistoryModel found = DaoProvider.getInstance().getDao(ScanHistoryDao.class).queryRecordsById("n1", ItemTypeEnum.NEWS.getValue());
        assertNotNull(found);
        assertEquals("title", found.getNewsTitle());
        assertEquals(3, found.getCommentNum());
        // The test never sets createTime, so a non-null value shows that the save fills it in.
        assertNotNull(found.getCreateTime());
        assertNull(DaoProvider.getInstance().getDao(ScanHistoryDao.class).queryRecordsById("n1", ItemTypeEnum.LIVE.getValue()));

        found.setCommentNum(7);
        // Saving the fetched row again updates it in place: one row remains, and it carries the
        // new count of 7 instead of a second row being added.
        DaoProvider.getInstance().getDao(ScanHistoryDao.class).addOrUpdate(found);
        assertEquals(1, DaoProvider.getInstance().getDao(ScanHistoryDao.class).queryAllData().size());
        // Asks for the NEWS rows with arguments 0 and 10, and the single row found carries the
        // updated count.
        assertEquals(7, DaoProvider.getInstance().getDao(ScanHistoryDao.class).queryData(0, 10, ItemTypeEnum.NEWS.getValue()).get(0).getCommentNum());
    }

    @Test
    public void likesAreKeptPerDevice() throws Exception {
        LikeHistoryModel like = new LikeHistoryModel();
        // Takes the device id from ConstantHolder, which is the value setUp fixed.
        like.setDeviceId(ConstantHolder.getInstance().getDeviceId());
        like.setNewsId("c9");
        like.setType(ItemTypeEnum.COMMENT.getValue());
        like.setIsLike(true);
        DaoProvider.getInstance().getDao(LikeHistoryDao.class).addOrUpdate(like);

        LikeHistoryModel found = DaoProvider.getInstance().getDao(LikeHistoryDao.class).queryById("c9", ItemTypeEnum.COMMENT.getValue());
        assertNotNull(found);
        assertTrue(found.getIsLike());
        // Changing only the current device id hides the row, so queryById also filters on the
        // device id, not just on the news id and the type.
        ConstantHolder.getInstance().setDeviceId("other-device");
        assertNull(DaoProvider.getInstance().getDao(LikeHistoryDao.class).queryById("c9", ItemTypeEnum.COMMENT.getValue()));
    }

    @Test
    public void collectionsAndSearchWordsRoundTrip() throws Exception {
        // A signed-in user is set first, with the same id that the collection row carries.
        UserManager.getInstance().setUser(context,
                GsonUtil.parseString2Obj("{\"userId\":\"u-7\",\"token\":\"t\"}", FUsers.class));
        // The constructor takes the type enum. The check below compares found.getType() with
        // LIVE's Integer value unboxed to an int.
        NewCollectionModel collect = new NewCollectionModel(ItemTypeEnum.LIVE);
        collect.setId("live-1");
        collect.setUserId("u-7");
        DaoProvider.getInstance().getDao(NewCollectionDao.class).addOrUpdate(collect);
        NewCollectionModel found = DaoProvider.getInstance().getDao(NewCollectionDao.class).queryRecordsById("live-1", ItemTypeEnum.LIVE);
        assertNotNull(found);
        assertEquals(ItemTypeEnum.LIVE.getValue().intValue(), found.getType());
        assertNull(DaoProvider.getInstance().getDao(NewCollectionDao.class).queryRecordsById("live-1", ItemTypeEnum.NEWS));

        SearchHistoryModel history = new SearchHistoryModel();
        // A non-ASCII keyword checks that the text comes back from storage unchanged and that an
        // exact-match query finds it.
        history.setKeyword("熊猫");
        DaoProvider.getInstance().getDao(SearchHistoryDao.class).addOrUpdate(history);
        assertEquals("熊猫", DaoProvider.getInstance().getDao(SearchHistoryDao.class).queryRecordsByKeyword("熊猫").getKeyword());
        assertNull(DaoProvider.getInstance().getDao(SearchHistoryDao.class).queryRecordsByKeyword("other"));
    }

    @Test
    public void dayOffsetIsZeroForTodayAndForABadDate() {
        // Today's date, formatted with FORMAT_DATE10, gives an offset of 0. The empty string also
        // gives 0 instead of throwing, and so does the third input.
        assertEquals(0, TimeUtil.getDayOffset(TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.FORMAT_DATE10)));
        assertEquals(0, TimeUtil.getDayOffset(""));
        assertEquals(0, TimeUtil.getDayOffset("2026-12-16"));
    }

    @Test
    public void paramsAreSignedInKeyOrder() {
        // Keys are put in the order b, a, c, and one value is an int that the signature uses as
        // its text, 3.
        ParamsEditor editor = new ParamsEditor().put("b", "2").put("a", "1").put("c", 3);
        // Expected signature: the values joined in sorted key order a, b, c give "123", signed
        // with the key "secret". 64 characters means two per byte of the 32-byte HMAC-SHA256
        // result.
        String expected = HmacSHA256Utils.digest("secret", "123");
        assertEquals(64, expected.length());
        assertEquals(expected, editor.getNewToken("secret"));
        // getEncryptedParams stores that same signature under the parameter name it is given.
        assertEquals(expected, editor.getEncryptedParams("sign", "secret").get("sign"));
        // encryptParams follows insertion order instead, b, a, c, giving "213", so the two signing
        // paths differ for the same parameters.
        assertEquals(HmacSHA256Utils.digest("secret", "213"), new ParamsEditor().put("b", "2").put("a", "1").put("c", 3).encryptParams("secret"));
    }

    @Test
    public void preferencesRoundTrip() {
        // Int and boolean values come back with their stored type. The defaults, 100 and true,
        // would only be returned if the key were absent.
        SharedPreferencesUtil.setParam(context, "font_key", 120);
        SharedPreferencesUtil.setParam(context, "mute_key", false);
        assertEquals(120, SharedPreferencesUtil.getParam(context, "font_key", 100));
        assertEquals(false, SharedPreferencesUtil.getParam(context, "mute_key", true));
        // The int list keeps its order rather than being sorted. A key that was never saved
        // returns the null default.
        SharedPreferencesUtil.saveIntArray(context, "drama-1", Arrays.asList(3, 1, 2));
        assertEquals(Arrays.asList(3, 1, 2), SharedPreferencesUtil.getIntArray(context, "drama-1", null));
        assertNull(SharedPreferencesUtil.getIntArray(context, "drama-2", null));

        // SharedConfigUtil writes to the preferences file local_config_v7, read here directly to
        // pin down both the file name and the key.
        SharedConfigUtil.setParam(context, "shared_device_id", "dev-9");
        assertEquals("dev-9", context.getSharedPreferences("local_config_v7", Context.MODE_PRIVATE).getString("shared_device_id", null));
        assertEquals("dev-9", SharedConfigUtil.getParam(context, "shared_device_id", ""));
    }

    @Test
    public void listCacheKeepsJsonAndAsksForRefreshWhenMissing() {
        // A key with nothing saved asks for a refresh, and after a save it no longer does.
        assertTrue(LocalListCache.shouldRefresh("Home_9"));
        LocalListCache.saveJson("Home_9", Arrays.asList("a", "b"));
        assertFalse(LocalListCache.shouldRefresh("Home_9"));
        // loadJson returns JSON text, and parsing it as a list of String gives back the saved
        // list. An unknown key returns the empty string, not null.
        List<String> back = GsonUtil.parseString2List(LocalListCache.loadJson("Home_9"), String.class);
        assertEquals(Arrays.asList("a", "b"), back);
        assertEquals("", LocalListCache.loadJson("nothing"));
    }

    @Test
    public void serverSettingReplacesHostAndKeepsPath() {
        // With the property cleared, server returns its argument unchanged.
        System.clearProperty("scfocus.server");
        assertEquals("https://gw.streamhub.example/", ConstantHolder.server("https://gw.streamhub.example/"));
        // With scfocus.server set, server swaps the scheme, host and port for the property's and
        // keeps the path. A bare base keeps the input's trailing slash, a secure socket URL
        // becomes ws, and an input with no path returns exactly the property.
        System.setProperty("scfocus.server", "http://127.0.0.1:8765");
        try {
            assertEquals("http://127.0.0.1:8765/", ConstantHolder.server("https://gw.streamhub.example/"));
            assertEquals("http://127.0.0.1:8765/scfouces/scgc2/list.json",
                    ConstantHolder.server("http://203.0.113.10:2225/scfouces/scgc2/list.json"));
            assertEquals("ws://127.0.0.1:8765/ws/ws/liveRoom/", ConstantHolder.server("wss://gw.streamhub.example/ws/ws/liveRoom/"));
            assertEquals("http://127.0.0.1:8765", ConstantHolder.server("https://api.ticket-service.example"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave the property set for later
            // tests in the same JVM.
            System.clearProperty("scfocus.server");
        }
    }
}
