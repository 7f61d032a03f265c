/*
 * Exercises the notifications screen, the daily WorkManager notification and the notification
 * settings against the test server's records. Tests reach the screen through openNotifications
 * from the home screen, act through real views and synthesized touch events, then advance the main
 * looper with idle or idleFor so delayed posts run, and check both the adapter and the server's
 * rows. seed swaps the server's data for one test through a system property, and the @After method
 * clears that property and resets the server when it was set. The daily-notification tests install
 * a fresh WorkManager before home starts and then run its scheduled unique work by hand.
 */
package com.weldadex;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.NotificationAdapter;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.NotificationFragment;
import com.weldadex.fragment.SettingFragment;
import com.weldadex.fragment.SettingPagerFragment;
import com.weldadex.model.notification_model.AppNotificationResult;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen, the daily notification and the notification settings. */
public class NotificationJobsTest extends AppTestBase {

    @Test
    public void notificationsPageOpenMarkReadSwipeAndUndo() {
        HomeActivity home = startHome();
        TextView badge = top(home).getView().findViewById(R.id.count_notification);
        // The badge must read 11, the same number of notifications this device has once the list
        // is fully paged.
        waitFor(() -> "11".equals(badge.getText().toString()));
        NotificationFragment screen = openNotifications(home);
        RecyclerView list = screen.getView().findViewById(R.id.list_notofication);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();

        // The first card's thumbnail opens its infograph and marks it read on the server.
        AppNotificationResult opened = adapter.getItem(1);
        // Adapter position 1 holds the card picked above; the click goes to its thumbnail area,
        // not the row itself.
        show(list, 1).findViewById(R.id.layout_thumbnail_notification).performClick();
        // Both must hold together: the infograph screen is on top and the server's row for this
        // notification has notificationReadFlag true.
        waitFor(() -> top(home) instanceof Image_Detail_Fragment && isRead(opened.getId()));
        // The detail screen gets the notification's first infograph id as its i_id argument.
        assertEquals((int) opened.getInfographData().get(0).getIId(), top(home).getArguments().getInt("i_id"));
        home.onBackPressed();
        waitFor(() -> top(home) == screen);

        // Scrolling to the end loads the next page: every notification of the device shows once.
        scrollToEnd(list);
        // The first page holds ten, so eleven titles means the second page was appended.
        waitFor(() -> titles(adapter).size() == 11);
        // Sorting both sides compares the sets of titles, so a missing or repeated notification
        // fails while the display order does not matter.
        assertEquals(records("notifications").stream().filter(n -> "test-android-id".equals(n.get("device_id")))
                .map(n -> n.get("title")).sorted().collect(Collectors.toList()), titles(adapter).stream().sorted().collect(Collectors.toList()));
        // Four seconds of main-looper time run the pending delayed posts before the row is read
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TextView title = show(list, 1).findViewById(R.id.title_notification);
        assertEquals(opened.getTitle(), title.getText().toString());
        // A read card's title is drawn in grey_light.
        assertEquals(app.getColor(R.color.grey_light), title.getCurrentTextColor());

        // Swiping a card away deletes it on the server; UNDO on the next one keeps it.
        swipe(list, show(list, 1));
        // Looper time is advanced before the server check, so any delayed step of the swipe has
        // run before waiting for the row to disappear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> records("notifications").stream().noneMatch(n -> opened.getId().equals(n.get("id"))));
        // The swiped card is also gone from the adapter's own list.
        assertFalse(adapter.getAppNotificationResultList().contains(opened));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // With the opened card deleted, position 1 now holds the next card.
        AppNotificationResult kept = adapter.getItem(1);
        swipe(list, show(list, 1));
        // The swipe takes the card out of the list at once, before UNDO is pressed.
        assertFalse(adapter.getAppNotificationResultList().contains(kept));
        // snackbar_action is the Material Snackbar's action button, here UNDO.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // UNDO puts the same object back at its old position, and the server still has its row.
        assertEquals(kept, adapter.getItem(1));
        assertTrue(records("notifications").stream().anyMatch(n -> kept.getId().equals(n.get("id"))));
        // The row below the restored one opens its own infograph.
        AppNotificationResult below = adapter.getItem(2);
        // Clicking the row below checks that positions still match their items after the restore.
        show(list, 2).findViewById(R.id.layout_thumbnail_notification).performClick();
        waitFor(() -> top(home) instanceof Image_Detail_Fragment);
        assertEquals((int) below.getInfographData().get(0).getIId(), top(home).getArguments().getInt("i_id"));
    }

    @Test
    public void dailyNotificationOpensTheNotificationsScreen() throws Exception {
        // Must run before startHome, so HomeActivity schedules its work on this test's
        // WorkManager.
        freshWorkManager();
        startHome();
        runDailyWork();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted, on channel 10001, with unread_notifications
        // formatted with 11 as its text.
        assertEquals(1, posted.size());
        assertEquals("10001", posted.get(0).getChannelId());
        assertEquals(app.getString(R.string.unread_notifications, 11), shadowOf(posted.get(0)).getContentText());

        // Sending the content intent starts a HomeActivity that is expected to open
        // NotificationFragment.
        posted.get(0).contentIntent.send();
        HomeActivity opened = (HomeActivity) followNextActivity().get();
        waitFor(() -> top(opened) instanceof NotificationFragment);
        RecyclerView list = top(opened).getView().findViewById(R.id.list_notofication);
        // Ten titles is the first page of the list.
        waitFor(() -> titles((NotificationAdapter) list.getAdapter()).size() == 10);
    }

    @Test
    public void noUnreadNotificationsPostNothingAndShowTheEmptyMessage() throws Exception {
        // An empty notifications array leaves this device with no notifications at all.
        seed(s -> s.add("notifications", new JsonArray()));
        freshWorkManager();
        HomeActivity home = startHome();
        runDailyWork();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With nothing unread, the daily work posts no notification.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        NotificationFragment screen = openNotifications(home);
        // Both the empty-state text and its image are shown.
        waitFor(() -> screen.getView().findViewById(R.id.noDataTextView1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.noData_image1).getVisibility());
    }

    @Test
    public void aNotificationWithoutItsInfographOpensNothing() throws Exception {
        // Entry 10 of the seed's notifications points at infograph 999, an id with no infograph
        // behind it, as the emptiness check below confirms.
        seed(s -> s.getAsJsonArray("notifications").get(10).getAsJsonObject().addProperty("infograph", 999));
        HomeActivity home = startHome();
        NotificationFragment screen = openNotifications(home);
        RecyclerView list = screen.getView().findViewById(R.id.list_notofication);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        scrollToEnd(list);
        waitFor(() -> titles(adapter).size() == 11);
        // The last notification card sits at getItemCount() - 2, one before the list's final
        // position; it is the edited entry.
        int last = adapter.getItemCount() - 2;
        assertTrue(adapter.getItem(last).getInfographData().isEmpty());
        // The click goes to the whole row rather than the thumbnail.
        show(list, last).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notifications screen stays on top, and no notification of this device is marked read
        // on the server.
        assertEquals(screen, top(home));
        assertEquals(0, records("notifications").stream().filter(n -> Boolean.TRUE.equals(n.get("notificationReadFlag"))
                && "test-android-id".equals(n.get("device_id"))).count());
    }

    @Test
    public void aFailedNextPageKeepsTheCardsAndItsRetryLoadsIt() {
        HomeActivity home = startHome();
        NotificationFragment screen = openNotifications(home);
        RecyclerView list = screen.getView().findViewById(R.id.list_notofication);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        List<String> firstPage = titles(adapter);
        // Failure is switched on only after the first page is shown, so only the next-page request
        // fails.
        server.setFailing(true);
        scrollToEnd(list);
        View retry = screen.getView().findViewById(R.id.nextRetryButton);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // The first page's cards stay when the next page fails.
        assertEquals(firstPage, titles(adapter));

        server.setFailing(false);
        retry.performClick();
        waitFor(() -> titles(adapter).size() == 11);
        // Retry appends page two after the kept ten, leaving the first ten in order.
        assertEquals(firstPage, titles(adapter).subList(0, 10));
    }

    @Test
    public void settingsAnsweredWithAnErrorCloseTheirProgressAndShowNoRows() {
        HomeActivity home = startHome();
        NotificationFragment notifications = openNotifications(home);
        // Failing before the settings icon is clicked makes every settings request get an error
        // answer.
        server.setFailing(true);
        notifications.getView().findViewById(R.id.img_setting).performClick();
        waitFor(() -> top(home) instanceof SettingPagerFragment);
        settle();
        // No dialog, progress dialogs included, is left showing after the error answers.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, settingsList((SettingPagerFragment) top(home)).getChildCount());
    }

    @Test
    public void settingsFromNotificationsListDragAndSwitchTheirOwnRows() {
        // A device whose preferences the server already has: "All" off, ECO and TEC on.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "seed-device-1");
        HomeActivity home = startHome();
        NotificationFragment notifications = openNotifications(home);
        View icon = notifications.getView().findViewById(R.id.img_setting);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        waitFor(() -> top(home) instanceof SettingPagerFragment);
        SettingPagerFragment pager = (SettingPagerFragment) top(home);
        // Opened from notifications, the pager gets from_notification true and starts on page 1
        // under the Settings title.
        assertTrue(pager.getArguments().getBoolean("from_notification"));
        assertEquals(1, ((ViewPager) pager.getView().findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Settings", text(pager.getView(), R.id.topbar_title));

        RecyclerView rows = settingsList(pager);
        // At least four rows must be laid out before their codes are read.
        waitFor(() -> rows.getChildCount() >= 4);
        // Server order for this device puts All first, then ECO and TEC, which are on, then HEA.
        assertEquals("All ECO TEC HEA", codes(rows));
        assertTrue(switchOf(rows, "ECO").isChecked());
        assertFalse(switchOf(rows, "HEA").isChecked());

        // A long press drags ECO below TEC; ECO's switch then changes ECO on the server.
        longPressDrag(rows, rows.getChildAt(1), rows.getChildAt(1).getHeight() * 1.5f);
        // Dragging 1.5 row heights down from ECO's centre drops it below TEC.
        assertEquals("All TEC ECO HEA", codes(rows));
        // switchOf finds the switch by its row's code, so after the move it still belongs to ECO;
        // only the server's ECO row turns off and TEC stays selected.
        switchOf(rows, "ECO").performClick();
        waitFor(() -> !selected("ECO"));
        assertTrue(selected("TEC"));

        // Switching HEA on moves it to the top, and the rows still switch their own preference.
        switchOf(rows, "HEA").performClick();
        // Turning HEA on saves it on the server and moves its row to the top.
        waitFor(() -> selected("HEA"));
        // Scrolling to position 0 brings the moved HEA row into view before the codes are read.
        rows.scrollToPosition(0);
        assertEquals("HEA All TEC ECO", codes(rows));
        // Each topic row shows what the server stores (the All row shows on by its all_flag).
        for (String code : "HEA TEC ECO".split(" ")) {
            // The code is the assertion message, naming the row whose switch disagrees with the
            // server.
            assertEquals(code, selected(code), switchOf(rows, code).isChecked());
        }
        switchOf(rows, "TEC").performClick();
        waitFor(() -> !selected("TEC"));
        // The All switch lives in SettingFragment's view, outside the rows list.
        settingFragment(pager).getView().findViewById(R.id.chbContentAll).performClick();
        waitFor(() -> selected("All"));

        // Back in the top bar returns to the same NotificationFragment instance that opened the
        // settings.
        pager.getView().findViewById(R.id.topbar_back_image).performClick();
        waitFor(() -> top(home) == notifications);
    }

    @Test
    public void theAllSwitchPatchesTheServerBothWays() {
        HomeActivity home = startHome();
        openNotifications(home).getView().findViewById(R.id.img_setting).performClick();
        waitFor(() -> top(home) instanceof SettingPagerFragment);
        SettingFragment settings = settingFragment((SettingPagerFragment) top(home));
        SwitchCompat all = settings.getView().findViewById(R.id.chbContentAll);
        // With All on, its switch is checked and the topic rows list is INVISIBLE.
        waitFor(all::isChecked);
        assertEquals(View.INVISIBLE, settingsList((SettingPagerFragment) top(home)).getVisibility());

        // Turning All off patches the server's All row to unselected and shows the topic list;
        // turning it on again patches it back.
        all.performClick();
        waitFor(() -> !selected("All"));
        assertEquals(View.VISIBLE, settingsList((SettingPagerFragment) top(home)).getVisibility());
        all.performClick();
        waitFor(() -> selected("All"));
    }

    // ---------------------------------------------------------------- helpers

    @After
    public void seedBack() {
        // The property is set by seed; clearing it and resetting the server gives the next test
        // the default data again.
        if (System.getProperty(BackendServer.SEED_SETTING) != null) {
            System.clearProperty(BackendServer.SEED_SETTING);
            server.reset();
        }
    }

    /** Restarts the server's data from the seed as changed by the given edit. */
    private void seed(Consumer<JsonObject> edit) throws Exception {
        // Reads the default seed file, relative to the working directory, as one JSON object.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        // The edited seed goes to a temp file deleted when the JVM exits; its path reaches the
        // server through the SEED_SETTING property, and reset restarts the data from it.
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendServer.SEED_SETTING, file.toString());
        server.reset();
    }

    /**
     * A new process has a new WorkManager; androidx.startup's AppInitializer keeps the one made
     * for the first test's application, so this test's application gets its own, as WorkManager's
     * test helpers do it (setDelegate).
     */
    private void freshWorkManager() {
        // Default configuration; the task executor wraps that configuration's own executor, and
        // setDelegate makes getInstance return this new instance.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /**
     * Runs the work HomeActivity scheduled as WorkManager does once it is due: startWork is what its
     * schedulers call; its Processor builds the NotifWorker from the stored WorkSpec through the
     * default WorkerFactory and runs it in a WorkerWrapper (which lets a periodic work's first run
     * through). The listener hears when it has finished.
     */
    private void runDailyWork() throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // The work is looked up by its unique name com.weldadex, and the first WorkInfo's id is
        // run.
        UUID id = workManager.getWorkInfosForUniqueWork("com.weldadex").get().get(0).getId();
        AtomicBoolean done = new AtomicBoolean();
        // The listener is registered before startWork so the end of the run cannot be missed.
        workManager.getProcessor().addExecutionListener((workSpecId, reschedule) -> done.set(true));
        workManager.startWork(id.toString());
        waitFor(done::get);
    }

    private NotificationFragment openNotifications(HomeActivity home) {
        // Only usable from home: it asserts the visible screen is HomeFragment before clicking the
        // count area.
        Fragment homeScreen = top(home);
        assertTrue(homeScreen instanceof HomeFragment);
        homeScreen.getView().findViewById(R.id.relative_layout_item_count).performClick();
        waitFor(() -> top(home) instanceof NotificationFragment);
        NotificationFragment screen = (NotificationFragment) top(home);
        RecyclerView list = screen.getView().findViewById(R.id.list_notofication);
        // Ready once the list has items or the empty message is visible, so it also returns for a
        // device with no notifications.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || screen.getView().findViewById(R.id.noDataTextView1).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Null entries in the adapter's list are skipped, so the result holds only the real
     * notifications' titles.
     */
    private static List<String> titles(NotificationAdapter adapter) {
        return adapter.getAppNotificationResultList().stream().filter(Objects::nonNull)
                .map(AppNotificationResult::getTitle).collect(Collectors.toList());
    }

    /**
     * Null when no view holder is bound to that position, for instance when it is off screen.
     */
    private static View rowOf(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * True when the server's row with this id has notificationReadFlag true.
     */
    private static boolean isRead(int id) {
        return records("notifications").stream().anyMatch(n -> n.get("id").equals(id) && Boolean.TRUE.equals(n.get("notificationReadFlag")));
    }

    /** Scrolls to the last row and past the screen's one-second delay before the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Bringing the last position into view is what asks for the next page; two seconds of
        // looper time cover the wait before it loads.
        show(list, list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Scrolls the list so the row at the position is at the top, and returns the row. */
    private static View show(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // Idling the main looper runs the layout pass, so the holder for the position exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return rowOf(list, position);
    }

    private static void swipe(RecyclerView list, View row) {
        // Touches run along the row's vertical centre, starting 10 px from the list's left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves 10 ms apart, each a tenth of the list's width further right; with a 480 px
        // list they land at 58, 106, up to 490, a fast rightward swipe.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        // The up lands at 10 plus the full width, 110 ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10 + list.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A 1.5-row drag of a 100 px row gives dy 150, so the ten moves step 15 px each.
     */
    private static void longPressDrag(RecyclerView list, View row, float dy) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Holding still for a second after the down lets the long press start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 20, y + i * dy / 10, 0));
            // Fifty milliseconds of looper time between moves let the list react to each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The up lands at the full offset, and the last second of idle lets the dropped row
        // settle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * SettingFragment is a child of the pager's own fragment manager; get() fails the test when
     * none is there.
     */
    private static SettingFragment settingFragment(SettingPagerFragment pager) {
        return (SettingFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
    }

    private static RecyclerView settingsList(SettingPagerFragment pager) {
        return settingFragment(pager).getView().findViewById(R.id.external_listView);
    }

    /** The topic codes of the rows, top to bottom as drawn. */
    private static String codes(RecyclerView rows) {
        // Pending layout runs first so each child's top is current.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            children.add(rows.getChildAt(i));
        }
        // Children are sorted by their top edge because a RecyclerView's child order need not
        // match screen order after rows move.
        children.sort(Comparator.comparingInt(View::getTop));
        // Rows starting below the list's height are dropped, and at most four codes are joined
        // with spaces.
        return children.stream().filter(row -> row.getTop() < rows.getHeight())
                .map(row -> text(row, R.id.tvContent)).limit(4).collect(Collectors.joining(" "));
    }

    /**
     * The switch is found by its row's code text, not its position, so it follows a moved row;
     * fails the test when no laid-out row has that code.
     */
    private static SwitchCompat switchOf(RecyclerView rows, String code) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (code.equals(text(rows.getChildAt(i), R.id.tvContent))) {
                return rows.getChildAt(i).findViewById(R.id.chbContent);
            }
        }
        throw new AssertionError("no row " + code);
    }

    /** Whether this device's preference row for the code is selected on the server. */
    private boolean selected(String code) {
        // The device id is the MAC_ID the app stored in shared preferences, which the server's
        // preference rows carry as deviceID.
        String device = Utils.getValueFromSharedPreference(app, DataConstants.MAC_ID);
        return records("preferences").stream().anyMatch(p -> device.equals(p.get("deviceID"))
                && code.equals(p.get("master_topic_code")) && Boolean.TRUE.equals(p.get("is_selected")));
    }
}
