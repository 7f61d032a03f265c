/*
 * Drives the app under Robolectric from its home screen through search, bookmarks and saved-source
 * lists, checking grid contents, on-screen views and the records the test server stores. Each test
 * starts the home activity, reaches a screen through the top bar or the drawer, then acts through
 * real views: it types and presses Enter, clicks icons, chips and retry buttons, and advances the
 * main looper so that delayed page loads run. The private helpers read each grid both by adapter
 * count and by bound view holders, so assertions cover both the data and what is drawn. seedDevice
 * sets the device id before the app starts, and server and record lookups go through the
 * AppTestBase superclass.
 */
package com.weldadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.ChipAdapter;
import com.weldadex.fragment.BookmarkFragment;
import com.weldadex.fragment.HomeFragment;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.SearchFragment;
import com.weldadex.fragment.SubscriptionFragment;
import com.weldadex.model.image_details_action_model.RecyclerModel;
import com.weldadex.utils.PrefManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, bookmarks and saved sources, run from the app's start. */
public class SearchAndSavedListsTest extends AppTestBase {

    /** A typed query pages in, a spoken one replaces it; each search is audited. */
    @Test
    public void searchTypedAndPagedThenSpokenReplacesIt() {
        HomeActivity home = startHome();
        SearchFragment search = openSearch(home);
        RecyclerView grid = grid(search);

        enter(search, "global");
        waitFor(() -> count(grid) == 10);
        // The first page holds 10 cards and page two brings the total to 20, so position 10 is the
        // first card of page two.
        nextPage(grid, 20);
        assertEquals("Global Trade Volumes 2024", title(grid, 0));
        assertEquals("What a Balanced Diet Looks Like", title(grid, 10));

        search.getView().findViewById(R.id.voice_search).performClick();
        // Robolectric records the recognizer intent instead of launching it, and receiveResult
        // below hands back a single spoken match as if the user had said it.
        Intent speech = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("energy"))));
        // The first title is checked as well as the count, so the wait ends on the spoken query's
        // results and not on a grid that happens to hold four cards.
        waitFor(() -> count(grid) == 4 && "Inflation in Ten Charts".equals(title(grid, 0)));
        assertEquals("energy", text(search, R.id.search_view));
        // The typed query is audited with its first letter upper-cased and the spoken one as
        // received; the page-two load adds no audit row.
        assertEquals(Arrays.asList("Global", "energy"), searchAudits());
    }

    /** Enter on an empty box sends nothing and empties the grid; no results and offline show their views. */
    @Test
    public void emptyQueryNoResultsAndOffline() {
        HomeActivity home = startHome();
        SearchFragment search = openSearch(home);
        RecyclerView grid = grid(search);
        enter(search, "trade");
        waitFor(() -> count(grid) == 4);

        // An empty query must clear the grid, and the audit list at the end shows it records
        // nothing.
        enter(search, "");
        waitFor(() -> count(grid) == 0);

        enter(search, "zzz");
        // No results uses the views suffixed 1, while offline uses the unsuffixed noData_image and
        // noDataTextView, so the two states are told apart.
        waitFor(() -> shown(search, R.id.noDataTextView1));
        assertEquals(0, count(grid));
        enter(search, "energy");
        waitFor(() -> count(grid) == 4);
        assertFalse(shown(search, R.id.noDataTextView1) || shown(search, R.id.noData_image1));

        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The active network is saved first so it can be restored before the retry; setting it to
        // null makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        enter(search, "trade");
        // Checked with no wait: enter has already idled the looper, and the offline views need no
        // server reply.
        assertTrue(shown(search, R.id.noData_image) && shown(search, R.id.noDataTextView));
        shadowOf(network).setActiveNetworkInfo(online);
        search.getView().findViewById(R.id.noDataRetryButton).performClick();
        waitFor(() -> count(grid) == 4 && "Global Trade Volumes 2024".equals(title(grid, 0)));
        // Six search attempts give four audits: the empty query sends none, and the offline
        // attempt and its retry together add a single Trade.
        assertEquals(Arrays.asList("Trade", "Zzz", "Energy", "Trade"), searchAudits());
    }

    /** A tag chip on a detail screen searches for its text; a blank chip sends nothing and stops the shimmer. */
    @Test
    public void aTappedTagSearchesItAndABlankOneStopsTheShimmer() {
        HomeActivity home = startHome();
        SearchFragment search = openSearch(home);
        enter(search, "trade");
        waitFor(() -> count(grid(search)) == 4);
        Image_Detail_Fragment detail = openCard(home, grid(search), 0);
        chip(detail, "WTO").performClick();
        // The chip pushes a new search screen on top of the detail screen, so await returns that
        // new fragment and not the first one.
        SearchFragment tagged = await(home, SearchFragment.class);
        waitFor(() -> count(grid(tagged)) == 3 && "Top Exporters of 2024".equals(title(grid(tagged), 2)));
        assertEquals("WTO", text(tagged, R.id.search_view));

        // A throwaway RecyclerView serves only as the parent for inflating one chip outside any
        // detail screen.
        RecyclerView parent = new RecyclerView(home);
        parent.setLayoutManager(new LinearLayoutManager(home));
        // The raw cast lets the test call createViewHolder and bindViewHolder without naming
        // ChipAdapter's own holder type.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> blank = (RecyclerView.Adapter) new ChipAdapter(home,
                new ArrayList<>(Collections.singletonList(new RecyclerModel(" "))));
        RecyclerView.ViewHolder chip = blank.createViewHolder(parent, 0);
        blank.bindViewHolder(chip, 0);
        chip.itemView.performClick();
        // A blank chip still opens a search screen, so the test waits for the top fragment to
        // change rather than for results.
        waitFor(() -> top(home) != tagged);
        SearchFragment empty = (SearchFragment) top(home);
        assertFalse(shown(empty, R.id.shimmerLayout));
        assertEquals(0, count(grid(empty)));
        // Only two audits, so the whitespace-only tag sent no search.
        assertEquals(Arrays.asList("Trade", "WTO"), searchAudits());
    }

    /** A search card's bookmark icon bookmarks, then un-bookmarks; each card opens with its own tags. */
    @Test
    public void searchCardsToggleTheirBookmarkAndOpenWithTheirOwnTags() {
        HomeActivity home = startHome();
        SearchFragment search = openSearch(home);
        RecyclerView grid = grid(search);
        enter(search, "global");
        waitFor(() -> count(grid) == 10);

        holder(grid, 0).findViewById(R.id.save_bookmark).performClick();
        // Without seedDevice the server files this device's bookmarks under test-android-id; card
        // 0 is infograph 1.
        waitFor(() -> bookmarks("test-android-id").equals(Collections.singletonList("1")));
        holder(grid, 0).findViewById(R.id.save_bookmark).performClick();
        waitFor(() -> bookmarks("test-android-id").isEmpty());

        assertEquals(Arrays.asList("Global", "ILO", "pay"), chips(openCard(home, grid, 3)));
        // Back returns to the search grid so the next card can be opened from the same list.
        home.onBackPressed();
        assertEquals(Arrays.asList("Global", "chatbots"), chips(openCard(home, grid, 7)));
    }

    /** The device's bookmarks show, paged; un-bookmarking a card removes it. */
    @Test
    public void bookmarksShowPagedAndUnbookmarkingRemovesOne() {
        seedDevice();
        HomeActivity home = startHome();
        clickDrawerRow(home, 1);
        RecyclerView grid = grid(await(home, BookmarkFragment.class));
        waitFor(() -> count(grid) == 10);
        // The seeded device has 11 bookmarks: a full first page of 10 and one more on page two.
        nextPage(grid, 11);
        assertEquals("Coral Reef Decline", title(grid, 0));
        assertEquals("Global Trade Volumes 2024", title(grid, 10));

        // Card 0 is infograph 35; removing it leaves 10 of the 11 bookmarks on the server and in
        // the grid, and the next card moves up to position 0.
        holder(grid, 0).findViewById(R.id.save_bookmark).performClick();
        waitFor(() -> bookmarks("seed-device-1").size() == 10);
        assertFalse(bookmarks("seed-device-1").contains("35"));
        assertEquals(10, count(grid));
        assertEquals("Renewable Energy Capacity Growth", title(grid, 0));
    }

    /** Back as soon as a list's cards show: its pending next-page load finds the screen closed, and the app goes on. */
    @Test
    public void backAsSoonAsAListShowsLeavesTheAppRunningOnHome() {
        seedDevice();
        HomeActivity home = startHome();
        clickDrawerRow(home, 1);
        RecyclerView grid = grid(await(home, BookmarkFragment.class));
        waitFor(() -> count(grid) == 10);
        home.onBackPressed();
        // Two seconds is past the one-second next-page delay, so the load that was already
        // scheduled runs after the bookmark screen has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.isFinishing());
        assertTrue(top(home) instanceof HomeFragment);
    }

    /** Infographs of the sources the device follows show, paged. */
    @Test
    public void savedSourcesShowTheFollowedSourcesInfographsPaged() {
        seedDevice();
        HomeActivity home = startHome();
        clickDrawerRow(home, 2);
        RecyclerView grid = grid(await(home, SubscriptionFragment.class));
        waitFor(() -> count(grid) == 10);
        // The followed sources hold 13 infographs: 10 on page one and 3 on page two.
        nextPage(grid, 13);
        assertEquals("Global Trade Volumes 2024", title(grid, 0));
        assertEquals("Solar Power Costs Over Time", title(grid, 12));
    }

    /**
     * A next page that fails keeps the cards already shown and offers a retry; after the user leaves
     * the app and comes back, the retry asks for that page, not the first one again.
     */
    @Test
    public void failedNextPagesKeepTheirCardsAndAreAskedAgainAfterComingBack() {
        seedDevice();
        // The first-launch flag is cleared before launch(), and followNextActivity supplies the
        // controller of the started activity, needed for the pause, stop, start and resume cycle
        // below.
        new PrefManager(app).setFirstTimeLaunch(false);
        launch();
        ActivityController<Activity> controller = followNextActivity();
        HomeActivity home = (HomeActivity) controller.get();
        SearchFragment search = openSearch(home);
        enter(search, "global");
        // Each screen is left with 10 cards and a failed page two before the next screen opens;
        // the fragment references stay usable after the drawer replaces them on top.
        failNextPage(search);
        clickDrawerRow(home, 1);
        Fragment bookmarks = await(home, BookmarkFragment.class);
        failNextPage(bookmarks);
        clickDrawerRow(home, 2);
        Fragment saved = await(home, SubscriptionFragment.class);
        failNextPage(saved);

        // Stopping and restarting the activity stands for the user leaving the app and coming
        // back.
        controller.pause().stop();
        controller.start().resume();
        for (Fragment screen : Arrays.asList(bookmarks, saved, search)) {
            screen.getView().findViewById(R.id.nextRetryButton).performClick();
        }
        waitFor(() -> count(grid(bookmarks)) > 10 && count(grid(saved)) > 10 && count(grid(search)) > 10);
        // Each total is the 10 cards kept plus that list's page two, 1, 3 and 10 more cards,
        // matching the counts in the paging tests.
        assertEquals(Arrays.asList(11, 13, 20), Arrays.asList(count(grid(bookmarks)), count(grid(saved)), count(grid(search))));
        assertEquals("Global Trade Volumes 2024", title(grid(bookmarks), 10));
        assertEquals("Mobile Payments in Asia", title(grid(saved), 10));
        assertEquals("What a Balanced Diet Looks Like", title(grid(search), 10));
    }

    /** Saved-source cards toggle their bookmark; saved-source and bookmark cards open with their own tags. */
    @Test
    public void savedAndBookmarkedCardsToggleAndOpenWithTheirOwnTags() {
        seedDevice();
        HomeActivity home = startHome();
        clickDrawerRow(home, 2);
        RecyclerView saved = grid(await(home, SubscriptionFragment.class));
        waitFor(() -> count(saved) == 10);
        // The first saved card is infograph 1, which the seed already bookmarks, so the first
        // click removes it and the second restores it.
        holder(saved, 0).findViewById(R.id.save_bookmark).performClick();
        waitFor(() -> !bookmarks("seed-device-1").contains("1"));
        holder(saved, 0).findViewById(R.id.save_bookmark).performClick();
        waitFor(() -> bookmarks("seed-device-1").contains("1"));

        assertEquals(Arrays.asList("Global", "OECD", "mortgages"), chips(openCard(home, saved, 6)));
        home.onBackPressed();
        assertEquals(Arrays.asList("United Kingdom", "freelance"), chips(openCard(home, saved, 7)));
        home.onBackPressed();

        clickDrawerRow(home, 1);
        RecyclerView marked = grid(await(home, BookmarkFragment.class));
        waitFor(() -> count(marked) == 10);
        assertEquals("Coral Reef Decline", title(marked, 1));
        assertEquals(Arrays.asList("Global", "China", "IEA", "solar"), chips(openCard(home, marked, 2)));
        home.onBackPressed();
        assertEquals(Arrays.asList("Australia", "marine life"), chips(openCard(home, marked, 1)));
    }

    /** Lets the screens finish their pending page loads and requests inside the test that began them. */
    // ---------------------------------------------------------------- helpers

    /** The device is the seed's first device, which has bookmarks and follows a source. */
    private void seedDevice() {
        // Writes ANDROID_ID into Robolectric's secure settings; every test that uses it calls it
        // before startHome or launch.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "seed-device-1");
    }

    private SearchFragment openSearch(HomeActivity home) {
        // Search is reached only through the home screen's top-bar icon, so the home fragment must
        // be showing first.
        await(home, HomeFragment.class).getView().findViewById(R.id.topbar_search).performClick();
        return await(home, SearchFragment.class);
    }

    /** The user types a query and presses Enter, after the last query's page loads have finished. */
    private void enter(SearchFragment search, String query) {
        settle();
        EditText box = search.getView().findViewById(R.id.search_view);
        // Focus comes first, and only the key-down Enter is sent; idling afterwards runs the work
        // the key posts on the main thread.
        box.requestFocus();
        box.setText(query);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid nears its end, so the next page is asked for after the screen's one-second delay. */
    private static void nextPage(RecyclerView grid, int total) {
        // 1100 ms passes the screen's 1000 ms delay with a margin, then the wait covers the
        // network reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> count(grid) == total);
    }

    private void failNextPage(Fragment screen) {
        // Waiting for the full first page first ensures the failure hits page two and not page
        // one.
        waitFor(() -> count(grid(screen)) == 10);
        server.setFailing(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> shown(screen, R.id.nextRetryButton));
        // The server is healthy again before returning, so later retries succeed, and the 10
        // first-page cards must still be there.
        server.setFailing(false);
        assertEquals(10, count(grid(screen)));
    }

    private static Image_Detail_Fragment openCard(HomeActivity home, RecyclerView grid, int position) {
        holder(grid, position).findViewById(R.id.thumbnail_card).performClick();
        waitFor(() -> top(home) instanceof Image_Detail_Fragment);
        return (Image_Detail_Fragment) top(home);
    }

    private static List<String> chips(Fragment detail) {
        RecyclerView chips = detail.getView().findViewById(R.id.chip_list);
        // getChildAt reads only attached views, so this waits until every adapter item has one;
        // that holds while the chip list is short enough to show all of its chips.
        waitFor(() -> chips.getChildCount() == count(chips));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static View chip(Fragment detail, String text) {
        RecyclerView chips = detail.getView().findViewById(R.id.chip_list);
        waitFor(() -> chips.getChildCount() == count(chips) && count(chips) > 0);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // contentEquals compares the CharSequence directly; a missing chip throws
            // AssertionError, so the test fails at this point.
            if (text.contentEquals(((TextView) chips.getChildAt(i)).getText())) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    private static View holder(RecyclerView grid, int position) {
        // Scrolling first makes the position get laid out; the wait then ends once its holder is
        // bound.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) holder(grid, position).findViewById(R.id.title)).getText().toString();
    }

    private static int count(RecyclerView grid) {
        // Reads the adapter, not the children, so cards that are off screen still count.
        return grid.getAdapter().getItemCount();
    }

    private static RecyclerView grid(Fragment screen) {
        return screen.getView().findViewById(R.id.recycler_view);
    }

    private static boolean shown(Fragment screen, int id) {
        return screen.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T await(HomeActivity home, Class<T> type) {
        // Waits for both the type and a created view, so callers can use getView without a null.
        waitFor(() -> type.isInstance(top(home)) && top(home).getView() != null);
        return type.cast(top(home));
    }

    private static List<String> searchAudits() {
        // Only search-type audits are kept, in the server's stored order, so tests compare their
        // exact sequence.
        return records("audits").stream().filter(a -> "search_string".equals(a.get("audittype")))
                .map(a -> String.valueOf(a.get("user_Search_String"))).collect(Collectors.toList());
    }

    /** The infographs the server holds bookmarked for the device. */
    private static List<String> bookmarks(String device) {
        // String.valueOf turns numeric ids into text, so they compare with literals such as "1"
        // and "35".
        return records("bookmarks").stream().filter(b -> device.equals(b.get("device_id")))
                .map(b -> String.valueOf(b.get("infograph"))).collect(Collectors.toList());
    }
}
