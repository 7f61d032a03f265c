/*
 * Robolectric tests drive the Headlines tab against the test backend, using helpers inherited from
 * FeedTestBase such as startHome, openTab, serverList, waitFor, mine, audits and records. The
 * first test pages through the whole list and compares its non-ad titles with the server's
 * NewsTicker list. It then opens one card's detail and checks that like, unlike, bookmark, share
 * and feedback each reach the server, in a fixed audit order, and that the similar-headlines grid
 * loads. The second makes one page load fail, retries it, and checks the tab's count before and
 * after its view is rebuilt. The static helpers at the bottom locate the detail fragment, force a
 * layout pass, read card text and filter audits.
 */
package com.weldadex;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.HeadlineMoreLikeAdapter;
import com.weldadex.fragment.HeadlinesDetailFragment;
import com.weldadex.model.headline_more_like_model.SimilarNewsHeadline;
import com.weldadex.utils.DataConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HeadlinesTest extends FeedTestBase {

    @Test
    public void headlinesShowEveryHeadlineAndTheDetailActsOnTheCardShown() {
        // Without a registered ACTION_SEND text/plain handler the share dialog's grid would have
        // no entry at position 0 to click later in this test.
        installShareApp();
        HomeActivity home = startHome();
        // Tab index 1 is Headlines; HomeTabsTest asserts this order of the tabs.
        RecyclerView list = openTab(home, 1, "Headlines").findViewById(R.id.headline_recyclerview);
        // Both lists come back in server order, so index 6 pairs the seventh title with its id.
        List<Object> titles = serverList("NewsTicker/", "title");
        List<Object> ids = serverList("NewsTicker/", "i_id");
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int count;
        // Scrolling to the last row asks for the next page, and the loop waits for the loading
        // dialog to close. It stops on the first pass whose scroll adds no rows, leaving count as
        // the full length.
        do {
            count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            pause(1000);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } while (list.getAdapter().getItemCount() > count);
        List<Object> shown = new ArrayList<>();
        // RecyclerView binds only rows near the viewport, so each position is scrolled to before
        // it is read. Rows without a headline_title view are ad slots and are stored as null,
        // which keeps indexes in shown equal to adapter positions.
        for (int i = 0; i < count; i++) {
            int position = i;
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.headline_title);
            shown.add(title == null ? null : title.getText().toString());
        }
        // Because assertEquals on lists checks order and length, a duplicated, missing or
        // reordered headline fails here.
        List<Object> withoutAds = new ArrayList<>(shown);
        withoutAds.removeIf(t -> t == null);
        assertEquals(titles, withoutAds);

        // The seventh headline, after two ad slots.
        int row = shown.indexOf(titles.get(6));
        // row is an adapter position that still counts the ad slots, so it is usually larger than
        // 6.
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        // It opens, and the user peeks at the next card and comes back, all before the server answers.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the click's fragment transaction now, so detail(home) is non-null, and the layout
        // pass gives the pager its children.
        home.getSupportFragmentManager().executePendingTransactions();
        layoutNow(home.getWindow().getDecorView());
        RecyclerView pager = detail(home).getView().findViewById(R.id.recycler_view);
        // cardText yields null unless exactly one card is attached, so this also checks that the
        // pager shows a single card.
        assertEquals(titles.get(6), cardText(pager, R.id.headline_details_title_new));
        // The detail pager follows server order. If the visible card is at position at, at + 1
        // must show titles.get(7), and scrolling back must restore titles.get(6).
        int at = pager.getChildAdapterPosition(pager.getChildAt(0));
        pager.scrollToPosition(at + 1);
        layoutNow(pager);
        assertEquals(titles.get(7), cardText(pager, R.id.headline_details_title_new));
        pager.scrollToPosition(at);
        layoutNow(pager);
        assertEquals(titles.get(6), cardText(pager, R.id.headline_details_title_new));
        // The card is captured after returning to it, so every action below targets the seventh
        // headline, whose server id is ids.get(6).
        View card = pager.getChildAt(0);
        Object id = ids.get(6);

        card.findViewById(R.id.headline_img_like).performClick();
        waitFor(() -> mine("likes", id) == 1);
        card.findViewById(R.id.headline_img_unlike).performClick();
        // Unliking must also remove the like, so both counts are checked together.
        waitFor(() -> mine("likes", id) == 0 && mine("unlikes", id) == 1);
        ImageView bookmark = card.findViewById(R.id.headline_img_bookmark);
        assertTrue(bookmark.isEnabled());
        bookmark.performClick();
        waitFor(() -> mine("bookmarks", id) == 1);
        assertEquals(R.drawable.ic_bookmark_24dp, icon(bookmark));
        bookmark.performClick();
        // The second click removes the bookmark. The wait also covers the unbookmark audit, which
        // may land after the bookmark record changes.
        waitFor(() -> mine("bookmarks", id) == 0 && audits(id).contains(DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH));

        card.findViewById(R.id.headline_img_share).performClick();
        GridView apps = ShadowDialog.getLatestDialog().findViewById(R.id.grid_items);
        // Entry 0 is the app registered by installShareApp; clicking it starts a send intent that
        // the shadow activity records.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        Intent sent = shadowOf(home).getNextStartedActivity();
        // The shared text must end with the seventh headline's share_url from the server.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(serverList("NewsTicker/", "share_url").get(6).toString()));
        waitFor(() -> mine("shares", id) == 1);

        card.findViewById(R.id.headline_img_feedback).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Choosing Other enables the free-text field, whose text is saved as feedback_value with
        // the headline id as a string.
        feedback.findViewById(R.id.radio_other).performClick();
        ((EditText) feedback.findViewById(R.id.et_other)).setText("Too long to read");
        feedback.findViewById(R.id.btn_save_item).performClick();
        waitFor(() -> records("feedback").size() == 1);
        assertEquals("Too long to read", records("feedback").get(0).get("feedback_value"));
        assertEquals(String.valueOf(id), records("feedback").get(0).get("infograph"));
        // Open and close audits depend on how often the detail was shown, so they are dropped
        // before the exact order is compared. The share audit type matches the label "WhatsApp"
        // given to the installed app.
        assertEquals(List.of(DataConstants.AUDIT_LIKE_INFOGRAPH, DataConstants.AUDIT_UNLIKE_INFOGRAPH,
                DataConstants.AUDIT_BOOKMARK_INFOGRAPH, DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH,
                DataConstants.AUDIT_SHARE_WHATSAPP, DataConstants.AUDIT_FEEDBACK_INFOGRAPH), withoutOpenClose(audits(id)));

        // Expected ids come from the first result of the server's more-like-this query for this
        // headline, page 1, in the order the server lists them.
        List<Object> similar = new ArrayList<>();
        for (JsonElement e : serverResults("infograph/morelikeheadlines/?page=1&c_id=1&language=en&i_id=" + id).get(0)
                .getAsJsonObject().getAsJsonArray("similar_news_headlines")) {
            similar.add(e.getAsJsonObject().get("i_id").getAsInt());
        }
        // Looked up inside the card, this recycler_view id finds the card's own similar grid
        // rather than the detail pager.
        RecyclerView similarGrid = card.findViewById(R.id.recycler_view);
        waitFor(() -> similarIds(similarGrid).equals(similar));
    }

    @Test
    public void aFailedHeadlinePageComesOnRetryWithNoHeadlineRepeated() {
        HomeActivity home = startHome();
        View tab = openTab(home, 1, "Headlines");
        RecyclerView list = tab.findViewById(R.id.headline_recyclerview);
        View retry = tab.findViewById(R.id.nextRetryButton);
        // The first page fills the adapter with 12 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        server.setFailing(true);
        // Scrolling to the last of the 12 rows requests the next page, which the failing server
        // rejects and which then shows the retry button.
        list.scrollToPosition(11);
        pause(1000);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        server.setFailing(false);
        retry.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the retry the count must be exactly 15. A reload of the first page would overshoot
        // it, and a lost page would fall short.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(View.GONE, retry.getVisibility());

        // Two tabs away the headlines' view is dropped once the pager's scroll ends (its frames
        // run here); back on it, they start from the first page.
        ViewPager pager = home.findViewById(R.id.viewpager);
        openTab(home, 4, "HEA");
        // Each poll calls computeScroll to advance the pager's smooth scroll until the old
        // Headlines view has been detached.
        waitFor(() -> {
            pager.computeScroll();
            return tab.getParent() == null;
        });
        RecyclerView again = openTab(home, 1, "Headlines").findViewById(R.id.headline_recyclerview);
        waitFor(() -> again.getAdapter().getItemCount() > 0);
        // A rebuilt view that kept its paging state would report 15 here instead of 12.
        assertEquals(12, again.getAdapter().getItemCount());
    }

    @Test
    public void similarCardsBookmarkTogglesAndHandOnTheirOwnTags() {
        HomeActivity home = startHome();
        RecyclerView list = openTab(home, 1, "Headlines").findViewById(R.id.headline_recyclerview);
        // Waits until the first headline row is bound before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both the fragment and its first card must exist before the similar grid inside that card
        // is looked up.
        waitFor(() -> detail(home) != null && ((RecyclerView) detail(home).getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView similar = ((RecyclerView) detail(home).getView().findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.recycler_view);
        // Waits until the grid holds all 10 similar items and at least one of them has been laid
        // out.
        waitFor(() -> similarIds(similar).size() == 10 && similar.getChildCount() > 0);
        bookmarkTwice(similar, 0, 1);
        assertEquals(List.of("WTO"), openedEntities(home, similar, 0));
        home.onBackPressed();
        assertEquals(List.of(), openedEntities(home, similar, 4));
    }

    // ---------------------------------------------------------------- helpers

    static Fragment detail(HomeActivity home) {
        // Returns null unless the fragment in content_frame is the headline detail, so callers can
        // poll for it.
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return top instanceof HeadlinesDetailFragment ? top : null;
    }

    /** Lays a view out at once, as within one frame. */
    static void layoutNow(View view) {
        // Measures at the view's current size with EXACTLY specs and lays it out at its current
        // bounds. This makes a RecyclerView attach the rows for a new scroll position without
        // waiting for a frame, so the view must already have a size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    static String cardText(RecyclerView pager, int id) {
        // Returns null while zero or two cards are attached, for example mid-scroll, so a
        // comparison made then fails.
        return pager.getChildCount() == 1 ? ((TextView) pager.getChildAt(0).findViewById(id)).getText().toString() : null;
    }

    static List<Object> similarIds(RecyclerView grid) {
        List<Object> out = new ArrayList<>();
        // Reads the adapter's backing list, not the bound rows, so items not yet laid out still
        // count.
        for (SimilarNewsHeadline h : ((HeadlineMoreLikeAdapter) grid.getAdapter()).getSimilarInfographList()) {
            out.add(h.getIId());
        }
        return out;
    }

    static List<Object> withoutOpenClose(List<Object> audits) {
        // Removes entries from the given list in place and returns that same list.
        audits.removeIf(a -> a.equals(DataConstants.AUDIT_OPEN_HEADLINES) || a.equals(DataConstants.AUDIT_CLOSE_HEADLINES));
        return audits;
    }

    /** An app that takes shared text, as the share sheet lists them. */
    void installShareApp() {
        // Robolectric's package manager resolves nothing unless told to, so both a package and a
        // resolve entry for ACTION_SEND text/plain are registered.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.share";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "WhatsApp";
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = info.packageName;
        resolve.activityInfo.name = info.packageName + ".Share";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), resolve);
    }
}
