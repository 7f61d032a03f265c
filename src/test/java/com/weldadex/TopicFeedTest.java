/*
 * Robolectric tests of the home screen's infograph feeds: a topic tab's chips, chip filtering and
 * card action sheet, trending paging with a retry after a failed page, an empty topic in Spanish,
 * and a card's bookmark and tags. Each test opens a tab and then polls with waitFor until the
 * views or adapter reach the expected state. Expected card lists are taken from serverList for the
 * same queries rather than written into the test.
 */
package com.weldadex;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.PaginationAdapter;
import com.weldadex.model.infograph_model.InfographResult;
import com.weldadex.utils.DataConstants;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class TopicFeedTest extends FeedTestBase {

    @Test
    public void topicTabShowsChipsPagesTheChosenChipAndActsFromTheSheet() {
        HomeActivity home = startHome();
        View tab = openTab(home, 2, "ECO");
        RecyclerView chips = tab.findViewById(R.id.topics_list);
        // Three chips are awaited first, so the text comparison runs on a fully bound list whose
        // order must match the tg_code values for ECO.
        waitFor(() -> chips.getChildCount() == 3);
        assertEquals(serverList("mastertopics/topicsGroup/?mastertopics__master_topic=ECO", "tg_code"), texts(chips, R.id.topics_text));

        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        settle();
        // Tapping the second chip filters the grid to its group, which the test expects to be
        // Jobs; tapping the same chip again clears the filter and brings back every ECO card.
        tap(chips, chips.getChildAt(1));
        List<Object> jobs = serverList("mastertopics/infograph/?mtcode=ECO&tg_code=Jobs&language=en", "i_id");
        waitFor(() -> ids(grid).equals(jobs));
        settle();
        tap(chips, chips.getChildAt(1));
        List<Object> all = serverList("mastertopics/infograph/?mtcode=ECO&language=en", "i_id");
        waitFor(() -> ids(grid).size() == all.size());
        assertEquals(all, ids(grid));
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(serverList("mastertopics/infograph/?mtcode=ECO&language=en", "name").get(0),
                ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // The sheet shows this card's flags, whatever another card left in them.
        DataConstants.IS_LIKED = DataConstants.IS_UNLIKED = DataConstants.IS_BOOKMARKED = true;
        grid.getChildAt(0).findViewById(R.id.overflow).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ImageView like = sheet.findViewById(R.id.iv_like_dot);
        ImageView unlike = sheet.findViewById(R.id.iv_unlike_dot);
        ImageView bookmark = sheet.findViewById(R.id.iv_bookmark_dot);
        String card = String.valueOf(all.get(0));
        // All three must fall to false, so opening the sheet has to replace the flags set just
        // before it with this card's own state.
        waitFor(() -> !DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED && !DataConstants.IS_BOOKMARKED);
        sheet.findViewById(R.id.likeLayout).performClick();
        waitFor(() -> icon(like) == R.drawable.ic_liked_icn && mine("likes", card) == 1);
        // Unliking a liked card must drop its like rows back to zero, add one unlike and swap both
        // icons.
        sheet.findViewById(R.id.unlikeLayout).performClick();
        waitFor(() -> mine("likes", card) == 0 && mine("unlikes", card) == 1
                && icon(like) == R.drawable.ic_like_bottom_sheet_white && icon(unlike) == R.drawable.ic_unliked_icn);
        sheet.findViewById(R.id.bookmarkLayout).performClick();
        waitFor(() -> icon(bookmark) == R.drawable.ic_bookmark_bottomsheet_color && mine("bookmarks", card) == 1);
        sheet.findViewById(R.id.bookmarkLayout).performClick();
        waitFor(() -> icon(bookmark) == R.drawable.ic_bookmark_bottomsheet_white && mine("bookmarks", card) == 0);
        // String.valueOf lets the stored source_id match whether it was kept as a number or as a
        // string.
        sheet.findViewById(R.id.saveLayout).performClick();
        waitFor(() -> records("follows").stream().anyMatch(r -> "1".equals(String.valueOf(r.get("source_id")))
                && token().equals(r.get("device_id"))));
        // Exactly these four audits must be present, in the order the actions were taken; the
        // follow adds nothing to this list.
        waitFor(() -> audits(card).equals(List.of(DataConstants.AUDIT_LIKE_INFOGRAPH, DataConstants.AUDIT_UNLIKE_INFOGRAPH,
                DataConstants.AUDIT_BOOKMARK_INFOGRAPH, DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH)));
    }

    @Test
    public void trendingPagesToTheEndAndAFailedPageLosesNoCard() {
        HomeActivity home = startHome();
        View tab = openTab(home, 0, "");
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        View retry = tab.findViewById(R.id.nextRetryButton);
        List<Object> all = serverList("mastertopics/infograph/?language=en", "i_id");
        waitFor(() -> ids(grid).size() == 20);
        // With the first 20 cards loaded, failing requests make the load started by scrolling to
        // the last card fail, which shows the retry button.
        server.setFailing(true);
        grid.scrollToPosition(19);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(all.subList(0, 20), ids(grid));

        server.setFailing(false);
        retry.performClick();
        // Each wait uses an at-least threshold, so a further page arriving in between does not
        // stall it; the final equality shows that no card was lost or doubled.
        waitFor(() -> ids(grid).size() >= 29);
        grid.scrollToPosition(ids(grid).size() - 1);
        waitFor(() -> ids(grid).size() >= 34);
        grid.scrollToPosition(ids(grid).size() - 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(all, ids(grid));
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    @Config(qualifiers = "es")
    public void aTopicWithNoInfographsShowsTheNoDataMessage() {
        HomeActivity home = startHome();
        View tab = openTab(home, 4, "HEA");
        // The test expects this topic to have no Spanish infographs, so both no-data views show
        // and the adapter stays empty.
        waitFor(() -> tab.findViewById(R.id.noData_image1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noDataTextView1).getVisibility());
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void cardBookmarkIconTogglesAndEachCardHandsOnItsOwnTags() {
        HomeActivity home = startHome();
        View tab = openTab(home, 2, "ECO");
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        waitFor(() -> ids(grid).size() == 12 && grid.getChildCount() > 0);
        bookmarkTwice(grid, 0, 1);
        assertEquals(List.of("WTO"), openedEntities(home, grid, 0));
        // The back press comes between the two checks; an empty list for card 4 after card 0 gave
        // WTO shows that no tag carries over from one card to the next.
        home.onBackPressed();
        assertEquals(List.of(), openedEntities(home, grid, 4));
    }

    /**
     * Reads the adapter's list rather than the laid-out children, so cards not yet on screen count
     * too; gives each card's i_id in adapter order.
     */
    static List<Object> ids(RecyclerView grid) {
        List<Object> out = new ArrayList<>();
        for (InfographResult r : ((PaginationAdapter) grid.getAdapter()).getImageItemsList()) {
            out.add(r.getIId());
        }
        return out;
    }
}
