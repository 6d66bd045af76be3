/*
 * Inflates three generated view bindings with a themed inflater and checks that the views each
 * binding exposes exist and carry their layout text. View binding's inflate throws if a required
 * id is missing, so losing an id in a layout fails these tests, as does an attribute the theme
 * cannot resolve.
 */
package com.welmenia.scfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welmenia.scfocus.databinding.ActivityMainBinding;
import com.welmenia.scfocus.databinding.ActivitySplashBinding;
import com.welmenia.scfocus.databinding.ItemHomeNewsCardBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start screens' layouts inflate through their binding classes, with the views the bindings need. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application in AppTheme lets the theme attributes used by the layouts
        // resolve during inflation.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void splashInflates() {
        ActivitySplashBinding b = ActivitySplashBinding.inflate(inflater);
        assertNotNull(b.vpImg);
        assertNotNull(b.player);
        // The separator view's text comes from the layout itself.
        assertEquals("|", b.tvSplit.getText().toString());
    }

    @Test
    public void mainInflatesWithFiveTabs() {
        ActivityMainBinding b = ActivityMainBinding.inflate(inflater);
        // The bottom bar holds five children, one per tab.
        assertEquals(5, b.llBottom.getChildCount());
        assertEquals(context.getString(R.string.main_page), b.tvMainPage.getText().toString());
        // The record fragment's container is found by id from the root view.
        assertNotNull(b.getRoot().findViewById(R.id.record_fragment));
    }

    @Test
    public void homeFeedItemInflates() {
        // Passing a parent with attachToRoot set to false gives the root FrameLayout layout params
        // without adding the view to that parent.
        ItemHomeNewsCardBinding b = ItemHomeNewsCardBinding.inflate(inflater, new FrameLayout(context), false);
        assertNotNull(b.tvNewsTitle);
        assertTrue(b.getRoot().getChildCount() > 0);
    }
}
