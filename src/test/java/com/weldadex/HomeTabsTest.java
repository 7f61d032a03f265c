/*
 * Robolectric tests cover the home screen built from AppTestBase helpers: tabs made from the
 * server's topics, the unread-notification badge, the rate-the-app prompt with its audits, offline
 * and server-error start states, and a seed with no topics or notifications. Tests that want the
 * prompt set the device's ANDROID_ID and shorten the static HomeFragment.SPLASH_TIME_OUT through
 * reflection. One test points the backend at a rewritten seed file through a system property. The
 * @After method resets that static field and clears the property, because both outlive a single
 * test in the same JVM.
 */
package com.weldadex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.BookmarkFragment;
import com.weldadex.fragment.EnquiryFragment;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.NotificationFragment;
import com.weldadex.fragment.OneFragment;
import com.weldadex.fragment.RateAppFragment;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabsTest extends AppTestBase {

    @After
    public void restore() throws Exception {
        rateDelay(30000);
        System.clearProperty(BackendServer.SEED_SETTING);
    }

    @Test
    public void serverTopicsBecomeTabsWithBadgeRatePromptAndEnquiryButton() throws Exception {
        HomeActivity home = startDueForRating();
        View view = top(home).getView();
        TabLayout tabs = view.findViewById(R.id.tabs);
        // These are parallel arrays. The first two tabs are fixed, with Trending having an empty
        // code, and the other four come from server topics.
        String[] titles = {"Trending", "Headlines", "Economy", "Technology", "Health", "Environment"};
        String[] filters = {"", "Headlines", "ECO", "TEC", "HEA", "ENV"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // FragmentPagerAdapter tags each page as "android:switcher:" + pager id + ":" +
            // position, which is how the page fragment is found here.
            String tag = "android:switcher:" + R.id.viewpager + ":" + i;
            FragmentManager children = top(home).getChildFragmentManager();
            // A tab's fragment may only be created after the tab is selected, so the lookup waits.
            waitFor(() -> children.findFragmentByTag(tag) != null);
            Fragment tab = children.findFragmentByTag(tag);
            assertTrue(tab instanceof OneFragment);
            assertEquals(filters[i], tab.getArguments().getString("mt_code"));
            // For the fixed tabs the topic code equals the filter. For server topics it is the
            // title, for example index 2 gives mt_code "ECO" and mt_topic_code "Economy".
            assertEquals(i < 2 ? filters[i] : titles[i], tab.getArguments().getString("mt_topic_code"));
        }
        Button badge = view.findViewById(R.id.count_notification);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The seed's notifications leave 11 unread for this device.
        assertEquals("11", badge.getText().toString());

        // A 5-star rating opens a second confirm dialog. Its Sure button starts a Play Store view
        // intent, records thumbs_up_feedback and closes both dialogs.
        Dialog rate = waitForDialog(R.id.rate_app_rating_value, null);
        ((RatingBar) rate.findViewById(R.id.rate_app_rating_value)).setRating(5);
        Dialog confirm = waitForDialog(R.id.rate_app_sure, null);
        confirm.findViewById(R.id.rate_app_sure).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.weldadex", store.getDataString());
        waitFor(() -> audits("thumbs_up_feedback") == 1);
        assertFalse(rate.isShowing() || confirm.isShowing());

        view.findViewById(R.id.fab).performClick();
        waitFor(() -> top(home) instanceof EnquiryFragment);
    }

    @Test
    public void rateButtonsSendTheirOwnAuditsAndThePromptFollowsTheServer() throws Exception {
        HomeActivity home = startDueForRating();
        Dialog rate = waitForDialog(R.id.rate_app_rating_value, null);
        ((RatingBar) rate.findViewById(R.id.rate_app_rating_value)).setRating(5);
        Dialog confirm = waitForDialog(R.id.rate_app_sure, null);
        // Cancel records only no_thanks; the zero count for thumbs_up_feedback checks that.
        confirm.findViewById(R.id.rate_app_cancel).performClick();
        waitFor(() -> audits("no_thanks") == 1);
        assertEquals(0, audits("thumbs_up_feedback"));
        assertFalse(rate.isShowing() || confirm.isShowing());

        // cancelled without feedback: the server keeps it due, so a new home screen offers it again
        rate = openHomeFromDrawer(home, rate);
        rate.findViewById(R.id.rate_app_close).performClick();
        waitFor(() -> audits("remind_me_later") == 1);

        rate = openHomeFromDrawer(home, rate);
        ((RatingBar) rate.findViewById(R.id.rate_app_rating_value)).setRating(2);
        ((EditText) rate.findViewById(R.id.rate_app_feedback)).setText("Too slow");
        rate.findViewById(R.id.rate_app_feedback_submit).performClick();
        waitFor(() -> audits("thumbs_down_feedback") == 1 && !records("app_feedback").isEmpty());
        assertEquals("Too slow", records("app_feedback").get(0).get("feedback"));
        waitFor(() -> app.getString(R.string.thanks_feedback).equals(ShadowToast.getTextOfLatestToast()));

        // Passing null skips waiting for a prompt; the test expects none once feedback was sent.
        openHomeFromDrawer(home, null);
        assertNoRatePrompt(1000);
    }

    @Test
    public void thePromptStaysAwayWhileTheDrawerRateScreenIsOpen() throws Exception {
        // The delay is 2000 ms, and assertNoRatePrompt below waits 3500 ms, so any prompt would
        // have fired by then.
        rateDelay(2000);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "seed-device-2");
        new PrefManager(app).setFirstTimeLaunch(false);
        // Starts through the launcher activity rather than startHome, then takes the home activity
        // it opens.
        launch();
        HomeActivity home = (HomeActivity) followNextActivity().get();
        // Drawer row 8 opens the rate screen.
        clickDrawerRow(home, 8);
        waitFor(() -> top(home) instanceof RateAppFragment);
        assertNoRatePrompt(3500);
    }

    @Test
    public void readingANotificationClearsTheBadge() {
        HomeActivity home = startHome();
        View view = top(home).getView();
        Button badge = view.findViewById(R.id.count_notification);
        waitFor(() -> "11".equals(badge.getText().toString()));
        view.findViewById(R.id.relative_layout_item_count).performClick();
        // Asserted without waiting, so the badge must hide inside the click handler itself.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        waitFor(() -> top(home) instanceof NotificationFragment && top(home).getView() != null
                && ((RecyclerView) top(home).getView().findViewById(R.id.list_notofication)).getChildCount() > 0);
        RecyclerView list = top(home).getView().findViewById(R.id.list_notofication);
        View row = list.getChildAt(0);
        // Rows without a thumbnail are skipped until the first notification row is found.
        for (int i = 1; row.findViewById(R.id.layout_thumbnail_notification) == null; i++) {
            row = list.getChildAt(i);
        }
        row.findViewById(R.id.layout_thumbnail_notification).performClick();
        // The read flag is stored on the server against this device's id.
        waitFor(() -> records("notifications").stream().anyMatch(n -> "test-android-id".equals(n.get("device_id"))
                && Boolean.TRUE.equals(n.get("notificationReadFlag"))));

        clickDrawerRow(home, 1);
        waitFor(() -> top(home) instanceof BookmarkFragment && top(home).getView() != null);
        // The badge stays hidden on other screens that show it, here the bookmarks screen from
        // drawer row 1.
        assertEquals(View.INVISIBLE, top(home).getView().findViewById(R.id.count_notification).getVisibility());
    }

    @Test
    public void offlineAtStartShowsNoDataUntilRetriedOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real network info so it can be restored after the offline start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = startHome();
        View view = top(home).getView();
        TabLayout tabs = view.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, view.findViewById(R.id.noDataTextView).getVisibility());
        // While offline, no tabs are built and the no-data message shows.
        assertEquals(0, tabs.getTabCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        view.findViewById(R.id.noDataRetryButton).performClick();
        // Retrying online builds all 6 tabs and restores the badge count.
        waitFor(() -> tabs.getTabCount() == 6 && "11".equals(((Button) view.findViewById(R.id.count_notification)).getText().toString()));
        assertEquals(View.GONE, view.findViewById(R.id.noDataTextView).getVisibility());
    }

    @Test
    public void serverErrorAtStartShowsTheErrorUntilRetried() {
        new PrefManager(app).setFirstTimeLaunch(false);
        launch();
        // Failure is switched on only after the device id has been stored, so only the home
        // screen's requests fail.
        waitFor(() -> "test-android-id".equals(Utils.getValueFromSharedPreference(app, DataConstants.MAC_ID)));
        server.setFailing(true);
        HomeActivity home = (HomeActivity) followNextActivity().get();
        View view = top(home).getView();
        waitFor(() -> view.findViewById(R.id.error_button).getVisibility() == View.VISIBLE);
        // open_app is not recorded while loading fails; after the retry it is recorded exactly
        // once.
        assertEquals(0, audits("open_app"));

        server.setFailing(false);
        view.findViewById(R.id.error_button).performClick();
        TabLayout tabs = view.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 6 && audits("open_app") == 1
                && "11".equals(((Button) view.findViewById(R.id.count_notification)).getText().toString()));
        assertEquals(View.GONE, view.findViewById(R.id.error_textview).getVisibility());
    }

    @Test
    public void noTopicsAndNothingUnreadLeaveTheFixedTabsAndClearTheBadge() throws IOException {
        View first = top(startHome()).getView();
        // The first start uses the full seed and stores a count of 11, which the emptied seed must
        // later clear.
        waitFor(() -> "11".equals(((Button) first.findViewById(R.id.count_notification)).getText().toString()));
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Empties both topics and notifications in a copy of the seed.
        seed.add("master_topics", new JsonArray());
        seed.add("notifications", new JsonArray());
        Path emptier = Files.createTempFile("seed", ".json");
        emptier.toFile().deleteOnExit();
        Files.write(emptier, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set before server.reset() so the reset backend loads the emptied copy.
        System.setProperty(BackendServer.SEED_SETTING, emptier.toString());
        server.reset();

        HomeActivity home = startHome();
        View view = top(home).getView();
        TabLayout tabs = view.findViewById(R.id.tabs);
        // With no server topics only the two fixed tabs remain, in both the tab bar and the pager
        // adapter.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, ((ViewPager) view.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The stored count becomes an empty string rather than staying at 11.
        waitFor(() -> Utils.getValueFromSharedPreference(app, "notification_count").isEmpty());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.count_notification).getVisibility());
    }

    private HomeActivity startDueForRating() throws Exception {
        // A zero delay makes the prompt check run as soon as home opens.
        rateDelay(0);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "seed-device-2");
        return startHome();
    }

    /** Opens a new home screen from the drawer; returns its rate prompt when one is expected. */
    private Dialog openHomeFromDrawer(HomeActivity home, Dialog previous) {
        Fragment before = top(home);
        clickDrawerRow(home, 0);
        // Waits for a new HomeFragment instance, not the one shown before the click.
        waitFor(() -> top(home) instanceof HomeFragment && top(home) != before);
        // Excluding previous keeps a stale dialog from being mistaken for the new prompt.
        return previous == null ? null : waitForDialog(R.id.rate_app_rating_value, previous);
    }

    /** Gives the home screen time to ask the server, then checks no prompt is up. */
    private static void assertNoRatePrompt(long millis) {
        // Polls through waitFor until the wall clock passes the deadline, then checks that no
        // showing dialog has a rating bar.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d.findViewById(R.id.rate_app_rating_value) != null));
    }

    /** Waits for a showing dialog that has the given view, other than the given one. */
    private static Dialog waitForDialog(int viewId, Dialog previous) {
        // A one-element array lets the lambda store the dialog it finds, since the lambda can't
        // assign a local variable.
        Dialog[] found = new Dialog[1];
        waitFor(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d != previous && d.isShowing()
                && d.findViewById(viewId) != null).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static long audits(String type) {
        // Counts every audit record of that type on the server, whatever its device.
        return records("audits").stream().filter(a -> type.equals(a.get("audittype"))).count();
    }

    private static void rateDelay(int millis) throws Exception {
        // SPLASH_TIME_OUT is static, so setInt takes a null instance. This works only while the
        // field is not final.
        Field delay = HomeFragment.class.getDeclaredField("SPLASH_TIME_OUT");
        delay.setAccessible(true);
        delay.setInt(null, millis);
    }
}
