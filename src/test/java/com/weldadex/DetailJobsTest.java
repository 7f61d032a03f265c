/*
 * Robolectric tests that start HomeActivity, find a card by its title in a topic tab's grid or in
 * a similar-infographics grid, and open the slider, image detail, web or similar screen behind it.
 * They then check both the views and the rows the test server recorded, such as likes, shares,
 * bookmarks, follows, feedback and audits. openFrom records the top fragment, taps the card and
 * waits for a new fragment of the expected class, and back waits for the back stack to shrink. The
 * static DataConstants flags and the server's failing switch are shared across screens, so tests
 * reset or restore them around the steps that depend on them.
 */
package com.weldadex;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.Image_Detail_Fragment;
import com.weldadex.fragment.OtherUserProfileFragment;
import com.weldadex.fragment.SearchFragment;
import com.weldadex.fragment.SimilarInfographicsFragment;
import com.weldadex.fragment.SliderImageFragment;
import com.weldadex.fragment.WebFragment;
import com.weldadex.utils.DataConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An infograph's detail screens, its similar infographics and its source page, reached from a feed card. */
public class DetailJobsTest extends AppTestBase {

    /**
     * Value that saved() matches against each row's device_id, so a row only counts when the app
     * sent it under this id.
     */
    private static final String DEVICE = "test-android-id";
    /**
     * Tab position handed to topicGrid; open and openSimilar both use it, so every card title in
     * these tests must be present in this tab's grid.
     */
    private static final int ECONOMY_TAB = 2;
    /** A fresh app process: the screens' shared flags start cleared. */
    @Before
    public void freshProcess() {
        // The flags are static fields, so a value left by an earlier test could decide which way
        // this test's first like, unlike or bookmark tap toggles; clearing them makes the first
        // tap always set the flag.
        DataConstants.IS_LIKED = DataConstants.IS_UNLIKED = DataConstants.IS_BOOKMARKED = false;
    }

    @Test
    public void sliderCardShowsItsSlidesAndSavesLikeShareBookmarkAndFollow() throws Exception {
        // Installed before the share tap so the share sheet's lookup of text-sending apps finds
        // this package; the assertion on item 0 relies on it being the only such app.
        installShareApp("com.example.chat", "WhatsApp");
        HomeActivity home = startHome();
        View slider = open(home, "Container Shipping Routes Explained", SliderImageFragment.class);
        // The pager and the grid below it fill from separate loads, so the wait needs both before
        // either is read.
        waitFor(() -> pager(slider).getAdapter() != null && grid(slider).getChildCount() > 0);
        assertEquals(3, pager(slider).getAdapter().getCount());
        // The "(1/3)" suffix is the current slide's position over the pager's three slides, so it
        // also shows the pager opened on its first slide.
        assertEquals("Container Shipping Routes Explained (1/3)", text(slider, R.id.infograph_name_slider));
        assertEquals("worldstats.example", text(slider, R.id.infograph_host_slider));
        assertEquals(List.of("Global", "Egypt", "Suez Canal Authority", "logistics"), chips(slider));
        assertEquals(10, grid(slider).getAdapter().getItemCount());
        // Opening the card from the home feed logs an open audit for infograph 6 with origin
        // Home_Page.
        assertTrue(audited("open_infograph", "6", "Home_Page"));

        slider.findViewById(R.id.img_like).performClick();
        // The count text changes only after the server answers, so the test waits on the text
        // before checking that the like row exists.
        waitFor(() -> "10".equals(text(slider, R.id.tv_like)));
        assertTrue(saved("likes", "infograph", "6"));

        slider.findViewById(R.id.img_share).performClick();
        // The share sheet is the latest dialog; its grid adapter yields package names, and item 0
        // is the app installed above.
        GridView apps = ShadowDialog.getLatestDialog().findViewById(R.id.grid_items);
        assertEquals("com.example.chat", apps.getAdapter().getItem(0));
        apps.performItemClick(null, 0, 0);
        // Clicking the item starts an intent aimed at that package, whose text ends with the page
        // address built from the server base and the infograph id 6.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "pages/6.html"));
        waitFor(() -> "1".equals(text(slider, R.id.tv_share)));
        assertTrue(saved("shares", "infograph", "6"));

        slider.findViewById(R.id.img_bookmark).performClick();
        waitFor(() -> saved("bookmarks", "infograph", "6"));
        // save_slider follows the infograph's source, which the server stores as a follows row
        // with source_id 1.
        slider.findViewById(R.id.save_slider).performClick();
        waitFor(() -> saved("follows", "source_id", "1"));
        back(home);
        // The close audit is sent when the screen is left, so it is awaited only after Back.
        waitFor(() -> audited("close_infograph", "6", "Home_Page"));
    }

    @Test
    public void likeUnlikeAndBookmarkToggleByTheServersFlags() {
        HomeActivity home = startHome();
        View detail = open(home, "Global Trade Volumes 2024", Image_Detail_Fragment.class);
        waitFor(() -> grid(detail).getChildCount() > 0);
        // The like count is captured before liking so the test can check that a later unlike puts
        // it back to this exact text.
        String likes = text(detail, R.id.tv_like);
        detail.findViewById(R.id.img_like).performClick();
        waitFor(() -> DataConstants.IS_LIKED);
        detail.findViewById(R.id.img_unlike).performClick();
        // Unlike after like clears IS_LIKED, sets IS_UNLIKED and drops the like, so all three are
        // awaited together because they update asynchronously.
        waitFor(() -> DataConstants.IS_UNLIKED && !DataConstants.IS_LIKED && likes.equals(text(detail, R.id.tv_like)));
        assertFalse(saved("likes", "infograph", "1"));
        assertEquals("4", text(detail, R.id.tv_unlike));
        detail.findViewById(R.id.img_unlike).performClick();
        // A second unlike tap toggles the unlike off, both in the flag and in the server's unlikes
        // table.
        waitFor(() -> !DataConstants.IS_UNLIKED && !saved("unlikes", "infograph", "1"));

        detail.findViewById(R.id.img_bookmark).performClick();
        // Bookmark toggles the same way: the first tap sets the flag and adds the row, and the
        // second tap clears both.
        waitFor(() -> DataConstants.IS_BOOKMARKED && saved("bookmarks", "infograph", "1"));
        detail.findViewById(R.id.img_bookmark).performClick();
        waitFor(() -> !DataConstants.IS_BOOKMARKED && !saved("bookmarks", "infograph", "1"));
    }

    @Test
    public void uploadKeepsTheOtherFeedbackTextAndOpensItsUploadersProfile() {
        HomeActivity home = startHome();
        View detail = open(home, "The Gig Economy in Numbers", Image_Detail_Fragment.class);
        detail.findViewById(R.id.img_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the "other" choice picked, the typed text is what the server stores as
        // feedback_value.
        dialog.findViewById(R.id.radio_other).performClick();
        ((TextView) dialog.findViewById(R.id.et_other)).setText("Figures are from 2019");
        dialog.findViewById(R.id.btn_save_item).performClick();
        waitFor(() -> saved("feedback", "feedback_value", "Figures are from 2019"));

        TextView uploader = detail.findViewById(R.id.infograph_topic_contributed_by);
        assertEquals("maria", uploader.getText().toString());
        uploader.performClick();
        waitFor(() -> top(home) instanceof OtherUserProfileFragment);
        // The uploader's label opens that user's profile, handing over the uploader's device id as
        // the user_device_id argument.
        assertEquals("seed-device-2", top(home).getArguments().getString("user_device_id"));
    }

    @Test
    public void sliderRetriedAfterAFailedLoadOpensOnItsFirstSlide() {
        HomeActivity home = startHome();
        // The feed is loaded before the server starts failing, so the card can still be found and
        // only the slider screen's own loads fail.
        RecyclerView feed = topicGrid(home, ECONOMY_TAB);
        server.setFailing(true);
        View slider = openFrom(home, feed, "Container Shipping Routes Explained", SliderImageFragment.class);
        // Both loads fail separately, so the slider part and the grid part each show their own
        // retry button.
        waitFor(() -> slider.findViewById(R.id.error_buttonSlider).getVisibility() == View.VISIBLE
                && slider.findViewById(R.id.error_button).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        // The grid is retried and awaited first; the slider retry then reloads only the pager,
        // which must open again on slide 0.
        slider.findViewById(R.id.error_button).performClick();
        waitFor(() -> grid(slider).getChildCount() > 0);
        slider.findViewById(R.id.error_buttonSlider).performClick();
        waitFor(() -> pager(slider).getAdapter() != null && !text(slider, R.id.infograph_name_slider).isEmpty());
        assertEquals(0, pager(slider).getCurrentItem());
        assertEquals("Container Shipping Routes Explained (1/3)", text(slider, R.id.infograph_name_slider));
    }

    @Test
    public void autoplaySwitchIsKeptForTheNextSlider() {
        HomeActivity home = startHome();
        RecyclerView feed = topicGrid(home, ECONOMY_TAB);
        View slider = openFrom(home, feed, "Container Shipping Routes Explained", SliderImageFragment.class);
        SwitchCompat autoplay = slider.findViewById(R.id.autoplay);
        // The switch starts off in this fresh app; after one tap, a second open of the same card
        // finds it on, so the setting outlives the first screen.
        assertFalse(autoplay.isChecked());
        autoplay.performClick();
        back(home);
        View again = openFrom(home, feed, "Container Shipping Routes Explained", SliderImageFragment.class);
        assertTrue(((SwitchCompat) again.findViewById(R.id.autoplay)).isChecked());
        back(home);
    }

    @Test
    public void webCardShowsItsPageWithOpenAndCloseAudits() {
        HomeActivity home = startHome();
        View web = open(home, "Tariffs and Their Ripple Effects", WebFragment.class);
        WebView page = web.findViewById(R.id.external_webView);
        // The web card loads the server's page for infograph 9, which the shadow WebView reports
        // as its last loaded address.
        assertEquals(server.url() + "pages/9.html", shadowOf(page).getLastLoadedUrl());
        waitFor(() -> audited("open_infograph", "9", "Home_Page"));
        back(home);
        waitFor(() -> audited("close_infograph", "9", "Home_Page"));
    }

    @Test
    public void sliderVisitOpensTheSourcePageAuditedForItsInfograph() {
        HomeActivity home = startHome();
        View slider = open(home, "Container Shipping Routes Explained", SliderImageFragment.class);
        waitFor(() -> !text(slider, R.id.infograph_name_slider).isEmpty());
        slider.findViewById(R.id.btn_visit_web_slider).performClick();
        waitFor(() -> top(home) instanceof WebFragment);
        WebView page = top(home).getView().findViewById(R.id.external_webView);
        assertEquals(server.url() + "pages/6.html", shadowOf(page).getLastLoadedUrl());
        // Two open audits are expected: one from opening the slider and one from the web screen it
        // opens.
        waitFor(() -> records("audits").stream().filter(a -> "open_infograph".equals(a.get("audittype"))).count() == 2);
        // Both open audits carry infograph 6, origin Home_Page and a RotaOrder of "6", so the web
        // screen reports the slider's infograph rather than an origin of its own.
        assertEquals(2, records("audits").stream().filter(a -> "open_infograph".equals(a.get("audittype"))
                && "6".equals(a.get("infograph")) && "Home_Page".equals(a.get("origin")) && "6".equals(a.get("RotaOrder"))).count());
    }

    @Test
    public void similarFromACardsSheetListsItsTopicAndOpensEachCardWithItsOwnTags() {
        HomeActivity home = startHome();
        View similar = openSimilar(home, "Container Shipping Routes Explained");
        RecyclerView grid = similar.findViewById(R.id.recycler_view);
        // The similar grid is filled from the server; its ten items are the topic's other cards,
        // and opening it logs a search-string audit naming the similar page.
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue(records("audits").stream().anyMatch(a -> "INFG-SimilarInfografzPage".equals(a.get("user_Search_String"))));

        // Bookmarking from inside the similar grid toggles the same bookmarks row as from the
        // detail screen.
        tapCard(grid, "Global Trade Volumes 2024", R.id.save_bookmark);
        waitFor(() -> saved("bookmarks", "infograph", "1"));
        tapCard(grid, "Global Trade Volumes 2024", R.id.save_bookmark);
        waitFor(() -> !saved("bookmarks", "infograph", "1"));

        // openFrom takes the similar grid here, so the card is sought there and the "before"
        // fragment is the similar screen.
        assertEquals(List.of("Global", "IMF", "cost of living"), chips(openFrom(home, grid, "Inflation in Ten Charts", Image_Detail_Fragment.class)));
        // Back returns to the similar screen, so the next openFrom finds its grid again.
        back(home);
        View detail = openFrom(home, grid, "The Rise of Remote Work", Image_Detail_Fragment.class);
        assertEquals(List.of("United States", "work from home"), chips(detail));
        // Tapping a chip opens search with that chip's text as the chipValue argument.
        chipList(detail).getChildAt(0).findViewById(R.id.chip_text).performClick();
        waitFor(() -> top(home) instanceof SearchFragment);
        assertEquals("United States", top(home).getArguments().getString("chipValue"));
    }

    @Test
    public void similarShowsTheErrorStateAndLoadsOnRetry() {
        HomeActivity home = startHome();
        // Loaded first so the card exists in the grid before the server fails and the similar list
        // is refused.
        topicGrid(home, ECONOMY_TAB);
        server.setFailing(true);
        View similar = openSimilar(home, "Container Shipping Routes Explained");
        waitFor(() -> similar.findViewById(R.id.error_button).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        similar.findViewById(R.id.error_button).performClick();
        waitFor(() -> grid(similar).getChildCount() > 0);
        // After a successful retry the error text is hidden again and the grid holds the ten
        // similar items.
        assertEquals(View.GONE, similar.findViewById(R.id.error_textview).getVisibility());
        assertEquals(10, grid(similar).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "es")
    public void similarOfTheOnlyInfographOfItsTopicShowsTheEmptyState() {
        HomeActivity home = startHome();
        // Under the Spanish locale the feed serves Spanish titles; this card has no similar items,
        // so the empty-state text and image show and the adapter holds zero items.
        View similar = openSimilar(home, "El comercio mundial en cifras");
        waitFor(() -> similar.findViewById(R.id.noDataTextView1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, similar.findViewById(R.id.noData_image1).getVisibility());
        assertEquals(0, grid(similar).getAdapter().getItemCount());
    }

    @Test
    public void detailWithTheServerUnreachableShowsTheErrorState() throws Exception {
        HomeActivity home = startHome();
        RecyclerView feed = topicGrid(home, ECONOMY_TAB);
        // Cut off after the feed has loaded, so the card can still be tapped but the detail load
        // fails and the grid stays empty behind the error button.
        serverUnreachable();
        View detail = openFrom(home, feed, "Global Trade Volumes 2024", Image_Detail_Fragment.class);
        waitFor(() -> detail.findViewById(R.id.error_button).getVisibility() == View.VISIBLE);
        assertEquals(0, grid(detail).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    /** Shows the topic tab at the given index and returns its grid once it holds cards. */
    private RecyclerView topicGrid(HomeActivity home, int tab) {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Fragment 0 is taken as the host of the tabs; its child manager holds the pager pages
        // under the tag a FragmentPagerAdapter gives them, "android:switcher:" plus the pager's id
        // and the position.
        Fragment page = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        // Waits until at least one card is laid out so tapCard has children to scan.
        waitFor(() -> grid.getChildCount() > 0);
        return grid;
    }

    private View open(HomeActivity home, String title, Class<? extends Fragment> screen) {
        return openFrom(home, topicGrid(home, ECONOMY_TAB), title, screen);
    }

    private View openFrom(HomeActivity home, RecyclerView grid, String title, Class<? extends Fragment> screen) {
        // Recorded before the tap so the wait can tell a newly opened screen from one of the same
        // class already on top.
        Fragment before = top(home);
        tapCard(grid, title, R.id.thumbnail_card);
        // The view must also exist, because callers read it at once.
        waitFor(() -> top(home) != before && screen.isInstance(top(home)) && top(home).getView() != null);
        return top(home).getView();
    }

    /** The user looks at the screen until it has loaded, then presses Back. */
    private void back(HomeActivity home) {
        settle();
        // The count is taken before pressing so the wait succeeds only once this press has popped
        // an entry.
        int screens = home.getSupportFragmentManager().getBackStackEntryCount();
        home.onBackPressed();
        waitFor(() -> home.getSupportFragmentManager().getBackStackEntryCount() < screens);
    }

    /** The card's overflow sheet, then its "similar infographics" row. */
    private View openSimilar(HomeActivity home, String title) {
        tapCard(topicGrid(home, ECONOMY_TAB), title, R.id.overflow);
        // Earlier overflow sheets stay in the shown-dialog list, so among those holding the
        // similar row the reduce keeps the last one, which is the sheet just opened.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.similarInfographLayout) != null)
                .reduce((first, last) -> last).get().findViewById(R.id.similarInfographLayout).performClick();
        waitFor(() -> top(home) instanceof SimilarInfographicsFragment && top(home).getView() != null);
        return top(home).getView();
    }

    /** Scrolls the grid (its next pages arriving) to the card with this title and taps the view with this id on it. */
    private void tapCard(RecyclerView grid, String title, int viewId) {
        // A one-element array lets the lambda store the found card, since it cannot assign a local
        // variable.
        View[] card = new View[1];
        waitFor(() -> {
            // The bound is the adapter's count at each pass; when later pages arrive the count
            // grows and waitFor's next pass scans further. The loop stops as soon as a card is
            // found.
            for (int p = 0; p < grid.getAdapter().getItemCount() && card[0] == null; p++) {
                grid.scrollToPosition(p);
                // Idling after each scroll lets the RecyclerView lay out the children at that
                // position before they are inspected.
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < grid.getChildCount(); i++) {
                    TextView t = grid.getChildAt(i).findViewById(R.id.title);
                    // contentEquals compares the title with the view's CharSequence, with no
                    // toString needed; a row without a title view is skipped.
                    if (t != null && title.contentEquals(t.getText())) {
                        card[0] = grid.getChildAt(i);
                    }
                }
            }
            return card[0] != null;
        });
        card[0].findViewById(viewId).performClick();
        // Runs work posted by the click, such as fragment transactions, before the caller's
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An installed app that takes shared text, as the share sheet looks them up. */
    private void installShareApp(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Installs the package with the given label so the share sheet can list it by name.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName share = new ComponentName(pkg, pkg + ".ShareActivity");
        // The activity gets a SEND filter with the default category and text/plain type, which is
        // what a text share intent resolves against.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private static ViewPager pager(View v) {
        return v.findViewById(R.id.image_slider_pager);
    }

    private static RecyclerView grid(View v) {
        return v.findViewById(R.id.recycler_view);
    }

    private static RecyclerView chipList(View v) {
        return v.findViewById(R.id.chip_list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> chips(View v) {
        RecyclerView list = chipList(v);
        // Waits until every chip in the adapter is bound as a child, otherwise the list read below
        // could be partial.
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.chip_text));
        }
        return out;
    }

    /** Whether this device has a row in the table with this value. */
    private static boolean saved(String table, String key, String value) {
        // String.valueOf lets a numeric column match its text, so a stored 1 in source_id equals
        // "1".
        return records(table).stream().anyMatch(r -> DEVICE.equals(r.get("device_id")) && value.equals(String.valueOf(r.get(key))));
    }

    /**
     * Unlike saved, this ignores the device id; the record's infograph must equal the given string
     * exactly, so a numeric value would not match.
     */
    private static boolean audited(String type, String infograph, String origin) {
        for (Map<String, Object> a : records("audits")) {
            if (type.equals(a.get("audittype")) && infograph.equals(a.get("infograph")) && origin.equals(a.get("origin"))) {
                return true;
            }
        }
        return false;
    }
}
