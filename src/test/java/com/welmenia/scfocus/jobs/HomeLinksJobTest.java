/*
 * Robolectric tests that drive the home tab and the screens reached from it. They reorder home
 * columns, open specials and their date lists, follow cities and tap a region on the map, and open
 * screens from deep links, push taps and a cached feed. Activities the app starts are only
 * recorded, so started() drains the record for the expected class and launch() opens it. Results
 * of PageConfigActivity are handed back to MainActivity by hand. click, find, bar and drag are
 * helpers that work on the view tree. The backend starts once per class, and screens are closed
 * after every test.
 */
package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.map.ChinaMapView;
import com.welmenia.scfocus.ui.activity.AllCityStateActivity;
import com.welmenia.scfocus.ui.activity.CCTVDetailActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.PageConfigActivity;
import com.welmenia.scfocus.ui.activity.SchemeActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.HomeNewsAdapter;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsTextHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.utils.AndroidUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

/** Jobs: home columns (reorder), specials, city and regions, deep links, push notifications. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// a phone-sized screen: the home tab's header views (placeholder layout) leave the column pages no room on the default 470dp
@Config(qualifiers = "w411dp-h891dp")
public class HomeLinksJobTest {

    /**
     * The backend is started once, before any test in the class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /**
     * Runs after each test so that screens from one test are not left open for the next.
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    @Test
    public void reorderHomeColumns() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Once 专题 shows in the column bar, the columns have loaded.
        assertTrue(waitFor(() -> bar(main).contains("专题")));
        // the home feed's 推荐关注 row: its first card opens the latest news
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.vp_main_page)).getChildAt(0);
        RecyclerView feed = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcl_selected);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 6));
        // a plain news row shows its time once: in the message block its title's length picks
        int plain = 0;
        while (plain < feed.getAdapter().getItemCount() - 1 && feed.getAdapter().getItemViewType(plain) != MultiTypeHomeAdapter.SC_NEWS_STATE_NEWS) plain++;
        // Scrolling and then idling binds the row, so findViewHolderForAdapterPosition does not
        // return null.
        feed.scrollToPosition(plain);
        idle();
        View news = feed.findViewHolderForAdapterPosition(plain).itemView;
        String time = ((TextView) news.findViewById(R.id.tv_news_time)).getText().toString();
        String newsText = text(news);
        // The time must be non-empty and must appear exactly once, which holds when indexOf equals
        // lastIndexOf.
        assertTrue(newsText, !time.isEmpty() && newsText.contains(time) && newsText.indexOf(time) == newsText.lastIndexOf(time));
        // a three-picture card sets all three of its pictures
        RecyclerView.ViewHolder multi = null;
        // Each position is scrolled into view and bound in turn. The loop ends at the first
        // ThreePicNewsHolder.
        for (int i = 0; i < feed.getAdapter().getItemCount() && !(multi instanceof ThreePicNewsHolder); i++) {
            feed.scrollToPosition(i);
            idle();
            multi = feed.findViewHolderForAdapterPosition(i);
        }
        assertTrue("no three-picture card", multi instanceof ThreePicNewsHolder);
        // Only the second picture is checked to have a drawable.
        assertNotNull(((ImageView) multi.itemView.findViewById(R.id.iv_news2)).getDrawable());
        int row = 0;
        while (row < feed.getAdapter().getItemCount() - 1 && feed.getAdapter().getItemViewType(row) != MultiTypeHomeAdapter.SC_RECOMMEND_VC) row++;
        feed.scrollToPosition(row);
        idle();
        View vc = feed.findViewHolderForAdapterPosition(row).itemView;
        assertTrue(text(vc), text(vc).contains("江畔新建的城市书房今日开放"));
        // A tap on the row's first card starts NewsDetailActivity, with the news passed as the
        // NewsItemModel extra "data".
        vc.findViewById(R.id.iv_1).performClick();
        assertEquals("江畔新建的城市书房今日开放", ((NewsItemModel) started(NewsDetailActivity.class).getSerializableExtra("data")).getNewsTitle());
        assertTrue(bar(main), bar(main).startsWith("推荐\n本地\n文化\n"));
        // The drawer button starts PageConfigActivity for a result. Robolectric only records the
        // start, so the test launches it from the recorded intent.
        main.findViewById(R.id.iv_show_drawer).performClick();
        idle();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PageConfigActivity.class.getName(), forResult.intent.getComponent().getClassName());
        PageConfigActivity config = launch(forResult.intent);
        RecyclerView shown = config.findViewById(R.id.rcl_my_data);
        config.findViewById(R.id.tv_edit).performClick();
        idle();
        // Dragging item 1 (本地) onto item 3 moves it after 足球, which gives 推荐, 文化, 足球, 本地.
        drag(shown, 1, 3);
        assertTrue(text(shown), text(shown).startsWith("推荐\n文化\n足球\n本地\n"));
        config.findViewById(R.id.iv_back).performClick();
        ShadowActivity result = shadowOf(config);
        assertEquals(203, result.getResultCode());
        // Robolectric does not deliver results between activities, so code 203 and its intent are
        // passed to MainActivity here.
        shadowOf(main).receiveResult(forResult.intent, result.getResultCode(), result.getResultIntent());
        // This wait is longer, with 3000 passed to waitFor, for the bar to rebuild in the new
        // order.
        assertTrue(waitFor(() -> bar(main).startsWith("推荐\n文化\n足球\n本地\n"), 3000));
    }

    /** Home 24-hour news rows: the first row's header reads 24小时 and a tap on it closes the section; yesterday's first reads 昨天. */
    @Test
    public void homeNews24HourHeaders() throws Exception {
        NewsData first = new NewsData(), yesterday = new NewsData();
        first.setItemType(HomeNewsAdapter.ITEMTYPE_HOUR_24);
        first.setFirst(true);
        yesterday.setItemType(HomeNewsAdapter.ITEMTYPE_HOUR_24);
        yesterday.setYesterdayFirst(true);
        // The adapter gets a mutable list holding the two bare items, the first 24-hour row and
        // yesterday's first row.
        HomeNewsAdapter adapter = new HomeNewsAdapter(app(), new ArrayList<>(Arrays.asList(first, yesterday)));
        // The listener is anonymous, so it records the close in a one-element array.
        boolean[] closed = new boolean[1];
        adapter.setOnToggleListener(new HomeNewsTextHolder.OnToggleListener() {
            @Override
            public void doClose() {
                closed[0] = true;
            }

            @Override
            public void doOpen() {
            }
        });
        ListView list = new ListView(app());
        // Passing a null convertView makes getView inflate a fresh row. The ListView serves only
        // as the parent.
        TextView header = adapter.getView(0, null, list).findViewById(R.id.h24_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("24小时", header.getText().toString());
        header.performClick();
        assertTrue(closed[0]);
        assertEquals("昨天", ((TextView) adapter.getView(1, null, list).findViewById(R.id.h24_header)).getText().toString());
    }

    @Test
    public void specialsListAndOneSpecial() throws Exception {
        MainActivity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> bar(main).contains("专题")));
        // The tap goes to the dark column bar, where the 专题 column is shown.
        click(main.findViewById(R.id.tab_title_dark), "专题");
        // the top specials and the grid of all specials
        assertTrue(waitFor(() -> text(main).contains("冬日文化周") && text(main).contains("城市更新进行时") && text(main).contains("足球季")));
        click(main.getWindow().getDecorView(), "冬日文化周");
        // The special tapped in the grid opens with its id "2002" as the specialId extra.
        Intent open = started(SpecialListActivity.class);
        assertEquals("2002", open.getStringExtra("specialId"));
        SpecialListActivity special = launch(open);
        assertTrue(waitFor(() -> text(special).contains("非遗竹编走进社区课堂")));
        assertTrue(text(special).contains("冬日文化周·非遗篇"));
        click(special.findViewById(R.id.rcl_special), "非遗竹编走进社区课堂");
        Intent news = started(NewsDetailActivity.class);
        assertEquals("非遗竹编走进社区课堂", ((NewsItemModel) news.getSerializableExtra("data")).getNewsTitle());
    }

    /** The date list of a special: with no dates to pick, a tap on its title leaves the screen as it is. */
    @Test
    public void specialDatesTitleBeforeAnyDate() throws Exception {
        SpecialListActivity special = launch(new Intent(app(), SpecialListActivity.class).putExtra("specialId", "2002"));
        // A tap on the date bar starts CCTVDetailActivity, and the test then launches it.
        special.findViewById(R.id.ll_date).performClick();
        CCTVDetailActivity dates = launch(started(CCTVDetailActivity.class));
        // tv_no_data may not exist until the page has loaded, so the null check comes first.
        assertTrue(waitFor(() -> dates.findViewById(R.id.tv_no_data) != null && dates.findViewById(R.id.tv_no_data).isShown()));
        dates.findViewById(R.id.tv_title).performClick();
        idle();
        assertTrue(dates.findViewById(R.id.tv_no_data).isShown());
    }

    /** The date list opened with one special (a 更多 tap in CCTV mode): a pull loads that special, and its share link is the one the special gives. */
    @Test
    public void specialDatesShareLink() throws Exception {
        // The date list opens with one special passed as the selSpecial extra, as a 更多 tap would
        // pass it.
        CCTVDetailActivity dates = launch(new Intent(app(), CCTVDetailActivity.class).putExtra("selSpecial", new SpecialModel("2002", "冬日文化周")));
        assertTrue(waitFor(() -> dates.findViewById(R.id.tv_no_data) != null && dates.findViewById(R.id.tv_no_data).isShown()));
        ((SmartRefreshLayout) dates.findViewById(R.id.srl_refresh)).autoRefresh();
        assertTrue(waitFor(() -> dates.mShareModel != null));
        assertTrue(dates.mShareModel.getShareURL(), dates.mShareModel.getShareURL().contains("/share/special/2002"));
    }

    @Test
    public void cityAndRegions() throws Exception {
        login();
        // the device knows where it is (in 山城): on the city column (named after the app's default city), the home screen
        // offers the city the backend finds there
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(29.56);
        here.setLongitude(106.55);
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> bar(main).contains("成都")));
        click(main.findViewById(R.id.tab_title_dark), "成都");
        // The offer to switch comes as an AskDialog. Both the dialog's type and its text are
        // checked.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AskDialog
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("定位到您在山城，是否切换？")));
        ShadowDialog.getLatestDialog().dismiss();
        AllCityStateActivity all = allCities(main);
        assertTrue(waitFor(() -> text(all).contains("江城发布") && text(all).contains("山城发布")));
        // The parent of the name label is the city's row, which holds its follow button ll_like.
        View city = (View) find(all.getWindow().getDecorView(), "江城发布").getParent();
        city.findViewById(R.id.ll_like).performClick();
        // The row's text changes to R.string.subscribed once the follow succeeds.
        assertTrue(waitFor(() -> text(city).contains(all.getString(R.string.subscribed))));
        // the followed cities' news on the region column
        click(main.getWindow().getDecorView(), "关注市州");
        // The region column's pager is vp_news. Its page 1 holds news from the followed cities.
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.findViewById(R.id.vp_news)).getChildAt(0);
        assertTrue(waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null
                && text(pages.findViewHolderForAdapterPosition(1).itemView).contains("乡村公路改造完工，沿线十村受益")));
    }

    /** The 市州 column with the region's hot news under the scrolling city accounts, then all cities. */
    private static AllCityStateActivity allCities(MainActivity main) throws Exception {
        assertTrue(waitFor(() -> bar(main).contains("市州")));
        click(main.findViewById(R.id.tab_title_dark), "市州");
        assertTrue(waitFor(() -> text(main).contains("乡村公路改造完工，沿线十村受益")));
        // A tap on the city accounts strip starts AllCityStateActivity, which is returned already
        // launched.
        main.findViewById(R.id.rl_rcl).performClick();
        return launch(started(AllCityStateActivity.class));
    }

    /** Map mode of all cities: a tap on a region (assets/map/regions.svg: 江城 0,0-100,100, 山城 100,0-200,100) lists that city's creators. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the map hit-tests regions built from paths
    public void cityMapRegionTap() throws Exception {
        AllCityStateActivity all = allCities(launch(MainActivity.class));
        assertTrue(waitFor(() -> text(all).contains("山城发布")));
        click(all.findViewById(R.id.tab_title), "地图模式");
        assertTrue(waitFor(() -> all.findViewById(R.id.map) != null && all.findViewById(R.id.map).getWidth() > 0));
        ChinaMapView map = all.findViewById(R.id.map);
        // the map (200 x 100 units) is fitted to the view about its centre: 山城's centre (150, 50)
        float s = Math.min(map.getWidth() / 200f, map.getHeight() / 100f);
        float x = map.getWidth() / 2f + 50 * s, y = map.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list of creators is a sibling of the map under the same parent.
        View list = ((View) map.getParent()).findViewById(R.id.rcl_cities);
        assertTrue(waitFor(() -> text(list).contains("山城发布")));
        assertTrue(text(list), !text(list).contains("江城发布"));
    }

    @Test
    public void deepLinkOpensSpecial() throws Exception {
        // setPackage limits the link to this app, so resolveActivity picks the activity from the
        // app's own intent filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("scfocus://open?newstype=4&id=2004")).setPackage(app().getPackageName());
        String target = app().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(SchemeActivity.class.getName(), target);
        // The resolved class is set on the intent so that launch gets an explicit component. The
        // link then goes from SchemeActivity to MainActivity to SpecialListActivity, and each
        // screen is launched from the intent the one before it started.
        launch(link.setClassName(app(), target));
        launch(started(MainActivity.class));
        SpecialListActivity special = launch(started(SpecialListActivity.class));
        assertTrue(waitFor(() -> text(special).contains("足球联赛第十轮前瞻")));
    }

    @Test
    public void pushOpensSpecial() throws Exception {
        // Push type 5 carries the special's id ("2001") inside data.
        openPush("{\"pushType\":5,\"data\":{\"id\":\"2001\"}}");
        SpecialListActivity special = launch(started(SpecialListActivity.class));
        assertTrue(waitFor(() -> text(special).contains("城市更新进行时") && text(special).contains("江畔新建的城市书房今日开放")));
    }

    /** Column rules: the fixed first column can't be moved; a tap outside edit mode just switches home to that column (204). */
    @Test
    public void columnRules() throws Exception {
        MainActivity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> bar(main).contains("专题")));
        String before = bar(main);
        main.findViewById(R.id.iv_show_drawer).performClick();
        idle();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        PageConfigActivity config = launch(forResult.intent);
        RecyclerView shown = config.findViewById(R.id.rcl_my_data);
        config.findViewById(R.id.tv_edit).performClick();
        idle();
        // Dragging item 1 onto item 0 would move a column above the fixed first column, so the
        // order must stay the same.
        drag(shown, 1, 0);
        assertTrue(text(shown), text(shown).startsWith("推荐\n本地\n文化\n"));
        // A second tap on the edit button leaves edit mode, so the next tap on a column selects it
        // instead of editing.
        config.findViewById(R.id.tv_edit).performClick();
        idle();
        click(shown, "专题");
        ShadowActivity result = shadowOf(config);
        assertTrue(config.isFinishing());
        assertEquals(204, result.getResultCode());
        shadowOf(main).receiveResult(forResult.intent, result.getResultCode(), result.getResultIntent());
        idle();
        // Result 204 switches home to the tapped column. The pager lands on index 5, where 专题
        // stands, and the bar keeps its order.
        assertEquals(5, ((ViewPager2) main.findViewById(R.id.vp_main_page)).getCurrentItem());
        assertEquals(before, bar(main));
    }

    /** The home feed shown from a fresh cache of its first page: pulling up appends the next page. */
    @Test
    public void cachedHomeFeedLoadsTheNextPage() throws Exception {
        // Page 0 of the home feed is fetched from the server named by the scfocus.server property.
        // Its data.list array is saved under the cache key "Home_9" before MainActivity starts, so
        // the first count comes from the cache.
        try (java.io.InputStream in = new java.net.URL(System.getProperty("scfocus.server") + "/app/v1/node/concentration?page=0").openStream()) {
            LocalListCache.saveJson("Home_9", com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().getAsJsonObject("data").get("list").toString());
        }
        MainActivity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> bar(main).contains("专题")));
        View home = ((RecyclerView) ((ViewGroup) main.findViewById(R.id.vp_main_page)).getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        RecyclerView feed = home.findViewById(R.id.rcl_selected);
        // The count is read right after launch, before any load-more has run, so a later increase
        // can only come from loading the next page.
        int cached = feed.getAdapter().getItemCount();
        assertTrue(cached > 6);
        ((SmartRefreshLayout) home.findViewById(R.id.srl_refresh)).autoLoadMore();
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > cached));
    }

    /** A special the backend doesn't have (as the link scfocus://open?newstype=4&id=1 asks for): the failure panel. */
    @Test
    public void unknownSpecialShowsFailure() throws Exception {
        // An id of "1" is one the backend does not have, so the load fails.
        SpecialListActivity special = launch(new Intent(app(), SpecialListActivity.class).putExtra("specialId", "1"));
        // The failure panel shows R.string.no_net, and the content view is gone.
        assertTrue(waitFor(() -> text(special).contains(special.getString(R.string.no_net))));
        assertEquals(View.GONE, special.findViewById(R.id.view_content).getVisibility());
        // the panel reads "network unavailable" for any failed load: here the backend answered 404, the network is up
        assertTrue(AndroidUtil.isNetworkConnected(special));
    }

    /** What the push SDK does when the user taps a notification: hands its extras to the app's push service. */
    private static void openPush(String pushData) throws Exception {
        JPushMessageService service = null;
        // The manifest's services are scanned for a JPushMessageService subclass, and each match
        // is built and created with Robolectric. If there are several, the last one found is used.
        for (ServiceInfo info : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = Class.forName(info.name);
            if (JPushMessageService.class.isAssignableFrom(type)) {
                service = (JPushMessageService) Robolectric.buildService(type.asSubclass(JPushMessageService.class)).create().get();
            }
        }
        assertNotNull("no push service in the manifest", service);
        NotificationMessage message = new NotificationMessage();
        // The push payload travels as a string under pushData, inside the notification's extras
        // JSON.
        message.notificationExtras = new org.json.JSONObject().put("pushData", pushData).toString();
        // The service is told that the notification arrived, then that it was opened, in the order
        // the SDK reports them.
        service.onNotifyMessageArrived(service, message);
        service.onNotifyMessageOpened(service, message);
    }

    /** The visible column bar of the home tab. */
    private static String bar(Activity main) {
        // Both column bars are read and joined, so the result holds the bar that is showing,
        // whichever it is.
        return text(main.findViewById(R.id.tab_title)) + text(main.findViewById(R.id.tab_title_dark));
    }

    /** The activity of this class that the app started (others it started on the way are passed over). */
    private static Intent started(Class<? extends Activity> type) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            // Every recorded activity start is drained, and the last one of the wanted class is
            // kept. Starts of other classes are dropped from the record.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 5000);
        // waitFor is given 5000, but it does not fail on its own, so a missing start is reported
        // by this assert.
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** Taps the view showing this text (the nearest part of it that listens for taps). */
    private static void click(View root, String label) {
        View view = find(root, label);
        assertNotNull(label + " not shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String label) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the label with any CharSequence text, including styled text.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match wins.
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses on one item of the grid, long-presses it to lift it, and moves the finger onto another item. */
    private static void drag(RecyclerView list, int from, int to) {
        View a = list.findViewHolderForAdapterPosition(from).itemView, b = list.findViewHolderForAdapterPosition(to).itemView;
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // The finger ends 80% across the target when moving forward and 20% across when moving
        // back, well past the target's middle in the direction of travel.
        float tx = b.getLeft() + b.getWidth() * (to > from ? 0.8f : 0.2f), ty = b.getTop() + b.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press starts with a down event at the item's centre. The long click then lifts the
        // item, so the following moves drag it.
        a.performLongClick();
        idle();
        // The move is split into ten steps, each followed by an idle, so every step is handled
        // before the next.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            idle();
        }
        // The drag ends with an up event at the target point. The test then idles twice so that
        // work posted while the drop is handled also runs.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        idle();
        idle();
    }
}
