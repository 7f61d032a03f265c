/*
 * Checks HomeActivity's drawer, top bar and back stack, also after the activity is recreated, and
 * the open and close audits the server records. Every screen opened from the drawer or the top bar
 * ends up in content_frame, so top reads the visible screen from there. The tests tell that back
 * has returned home by comparing the current view with the home screen's original view object, and
 * they expect a back press on home to finish the activity.
 */
package com.weldadex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.AboutFragment;
import com.weldadex.fragment.BookmarkFragment;
import com.weldadex.fragment.ContactUsFragment;
import com.weldadex.fragment.FeedbackFragment;
import com.weldadex.fragment.HelpFragment;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.NotificationFragment;
import com.weldadex.fragment.ProfileFragment;
import com.weldadex.fragment.RateAppFragment;
import com.weldadex.fragment.SearchFragment;
import com.weldadex.fragment.SubscriptionFragment;
import com.weldadex.utils.PrefManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NavigationTest extends AppTestBase {

    /**
     * Drawer screens in adapter row order: index i is the fragment that drawer row i must open, so
     * the order has to match the drawer's rows.
     */
    private static final Class<?>[] DRAWER_SCREENS = {HomeFragment.class, BookmarkFragment.class,
            SubscriptionFragment.class, ProfileFragment.class, FeedbackFragment.class, ContactUsFragment.class,
            AboutFragment.class, HelpFragment.class, RateAppFragment.class};

    @Test
    public void drawerRowsAndTopBarOpenTheirScreensAndBackLeavesTheAppFromHome() {
        // With the first-launch flag cleared, launch leads to HomeActivity instead of the intro.
        new PrefManager(app).setFirstTimeLaunch(false);
        launch();
        ActivityController<Activity> controller = followNextActivity();
        HomeActivity home = (HomeActivity) controller.get();
        FragmentManager fm = home.getSupportFragmentManager();
        View homeView = fm.findFragmentById(R.id.content_frame).getView();
        // Tabs appearing shows the home screen has finished its first load before the drawer is
        // used.
        waitFor(() -> ((TabLayout) homeView.findViewById(R.id.tabs)).getTabCount() > 0);
        ListView drawer = home.findViewById(R.id.list_view_inside_nav);

        for (int row = 0; row < DRAWER_SCREENS.length; row++) {
            // The top bar image opens the drawer before each row is clicked.
            homeView.findViewById(R.id.topbar_image).performClick();
            // The row view is built from the drawer's adapter and passed to performItemClick with
            // the row index as both position and id.
            View rowView = drawer.getAdapter().getView(row, null, drawer);
            drawer.performItemClick(rowView, row, row);
            Class<?> screen = DRAWER_SCREENS[row];
            waitFor(() -> screen.isInstance(top(fm)) && top(fm).getView() != null);
            // Each drawer screen sits one back-stack entry above home, so a single back press
            // returns home.
            assertEquals(1, fm.getBackStackEntryCount());
            home.onBackPressed();
            // Comparing the view object, not the fragment class, proves home's original view is
            // back rather than a newly built home screen.
            waitFor(() -> top(fm).getView() == homeView);
        }

        // The notification count area opens NotificationFragment; its search icon then stacks
        // SearchFragment on top, and two back presses unwind them in that order.
        homeView.findViewById(R.id.relative_layout_item_count).performClick();
        waitFor(() -> top(fm) instanceof NotificationFragment && top(fm).getView() != null);
        top(fm).getView().findViewById(R.id.topbar_search).performClick();
        waitFor(() -> top(fm) instanceof SearchFragment && top(fm).getView() != null);
        home.onBackPressed();
        waitFor(() -> top(fm) instanceof NotificationFragment);
        home.onBackPressed();
        waitFor(() -> top(fm).getView() == homeView);
        // A back press on home, with nothing left on the back stack, finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Destroying the activity leads to a close_app audit; an open_app audit for this device id
        // must be stored as well.
        controller.pause().stop().destroy();
        waitFor(() -> records("audits").stream().anyMatch(a -> "close_app".equals(a.get("audittype"))));
        assertTrue(records("audits").stream().anyMatch(a -> "open_app".equals(a.get("audittype"))
                && "test-android-id".equals(a.get("device_id"))));
    }

    @Test
    public void aRecreatedActivityKeepsItsScreensOnceAndBackStillLeavesFromHome() {
        // Home is started first; the second HomeActivity carries the notifier extra, which opens
        // NotificationFragment on top of home.
        startHome();
        ActivityController<Activity> controller = startActivity(new Intent(app, HomeActivity.class).putExtra("notifier", true));
        HomeActivity first = (HomeActivity) controller.get();
        waitFor(() -> top(first) instanceof NotificationFragment && top(first).getView() != null);
        clickDrawerRow(first, 1);
        waitFor(() -> top(first) instanceof BookmarkFragment && top(first).getView() != null);

        // After recreate the back stack holds exactly two entries, notifications then bookmarks,
        // so the screens were restored once and not added again.
        HomeActivity home = (HomeActivity) controller.recreate().get();
        waitFor(() -> top(home) instanceof BookmarkFragment && top(home).getView() != null);
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
        home.onBackPressed();
        waitFor(() -> top(home) instanceof NotificationFragment);
        home.onBackPressed();
        waitFor(() -> top(home) instanceof HomeFragment);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * The fragment currently in content_frame, which is the screen the user sees.
     */
    private static Fragment top(FragmentManager fm) {
        return fm.findFragmentById(R.id.content_frame);
    }
}
