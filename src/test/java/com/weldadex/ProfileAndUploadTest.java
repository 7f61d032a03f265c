/*
 * Covers the profile screen, another user's profile, bookmarking an upload and the four-step
 * upload flow against the test server. Tests add uploads straight through the app's own
 * InfographService, open screens through the drawer or loadFragment, advance the main looper so
 * delayed page loads run, and compare the views with the server's records. Paging is checked in
 * pages of ten, including after the activity is paused and resumed between pages, and failures
 * come from switching the server to failing and back.
 */
package com.weldadex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.fragment.OtherUserProfileFragment;
import com.weldadex.fragment.ProfileFragment;
import com.weldadex.fragment.UserUploadFragment;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.PrefManager;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileAndUploadTest extends AppTestBase {

    /** Drawer row 3 shows the server's profile and this device's uploads, paged; an edit is saved and shown. */
    @Test
    public void profileShowsItsUploadsAndSavesAnEdit() {
        HomeActivity home = startHome();
        // Eleven uploads: ten fill the first page and the eleventh needs the next one.
        for (int i = 1; i <= 11; i++) {
            upload(device(), "Upload " + i);
        }
        View profile = openProfile(home).getView();
        RecyclerView grid = profile.findViewById(R.id.profile_recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // The eleventh card arrives only after the delayed next-page load.
        later(() -> grid.getAdapter().getItemCount() == 11);
        // The newest upload is the grid's first card.
        assertEquals("Upload 11", text(grid.getChildAt(0), R.id.title));
        Map<String, Object> user = user(device());
        // The username shown is the one in the server's user row for this device.
        assertEquals(user.get("username"), text(profile, R.id.profile_username));

        profile.findViewById(R.id.edit_profile).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        Spinner occupation = edit.findViewById(R.id.spinner_occupation);
        AutoCompleteTextView country = edit.findViewById(R.id.edit_nationality);
        // The dialog is filled in only after both the occupation and the country adapters are set.
        waitFor(() -> occupation.getAdapter() != null && country.getAdapter() != null);
        edit.findViewById(R.id.save_edit_profile).performClick();
        // Saving with an empty first name is refused, with this error on the field.
        assertEquals("Enter First Name", ((TextView) edit.findViewById(R.id.edit_first_name)).getError().toString());

        ((TextView) edit.findViewById(R.id.edit_first_name)).setText("Ada");
        ((TextView) edit.findViewById(R.id.edit_last_name)).setText("Lovelace");
        // Occupation position 3 is expected to be Teacher, as checked after saving.
        occupation.setSelection(3);
        country.setText("Canada");
        edit.findViewById(R.id.radio_female).performClick();
        // radio2 is the age group stored as 25-35, as the assertion below checks.
        edit.findViewById(R.id.radio2).performClick();
        // Idling lets the selection and clicks take effect before saving.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.save_edit_profile).performClick();
        waitFor(() -> "Ada Lovelace".equals(text(profile, R.id.profile_full_name)));
        assertEquals("Teacher", text(profile, R.id.profile_occupation));
        assertEquals("Canada", text(profile, R.id.profile_country));
        assertEquals("Female", user(device()).get("gender"));
        assertEquals("25-35", user(device()).get("age_group"));
        // The save also writes an audit whose search string is Edit-Profile.
        assertTrue(records("audits").stream().anyMatch(a -> "Edit-Profile".equals(a.get("user_Search_String"))));
    }

    /** No uploads yet (reached through a failed load and its retry): the code's message, and no progress left up. */
    @Test
    public void profileWithNoUploadsSaysSo() {
        HomeActivity home = startHome();
        // Failing before the profile opens makes its first uploads load fail, so the error button
        // appears.
        server.setFailing(true);
        View profile = openProfile(home).getView();
        waitFor(() -> profile.findViewById(R.id.error_button).getVisibility() == View.VISIBLE);
        server.setFailing(false);
        profile.findViewById(R.id.error_button).performClick();
        // The empty state comes with the progress dialog gone (a stuck dialog times out here).
        waitFor(() -> profile.findViewById(R.id.noDataTextView1).getVisibility() == View.VISIBLE && !progressShowing());
    }

    /** Leaving the app and coming back does not make the next page load page 2 again. */
    @Test
    public void comingBackToTheProfileLoadsTheNextPage() {
        ActivityController<Activity> controller = homeController();
        // 35 uploads, newest first: positions 0 to 19 hold Upload 35 down to 16, so position 20,
        // the first of page three, is Upload 15.
        for (int i = 1; i <= 35; i++) {
            upload(device(), "Upload " + i);
        }
        View profile = openProfile((HomeActivity) controller.get()).getView();
        RecyclerView grid = profile.findViewById(R.id.profile_recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        later(() -> grid.getAdapter().getItemCount() == 20);
        // The activity is paused, stopped, restarted and resumed between pages; the next load must
        // still ask for page three.
        controller.pause().stop().restart().resume();
        // Scrolling to position 19, the last loaded card, asks for the next page.
        grid.scrollToPosition(19);
        later(() -> grid.getAdapter().getItemCount() == 30);
        assertEquals("Upload 15", title(grid, 20));
    }

    /** "uploaded by" on an upload's detail hands the uploader to OtherUserProfileFragment. */
    @Test
    public void anotherUsersProfileShowsThatUserAndTheirUploads() {
        HomeActivity home = startHome();
        View other = openOtherUser(home).getView();
        RecyclerView grid = other.findViewById(R.id.profile_recyclerView);
        // The seeded data gives this uploader two uploads and the full name checked here.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && "Maria Lopez".equals(text(other, R.id.profile_full_name)));
        // The top bar shows the uploader's username.
        assertEquals("maria", text(other, R.id.topbar_title));
        assertEquals("Journalist", text(other, R.id.profile_occupation));
        assertEquals("The Gig Economy in Numbers", title(grid, 0));
        // Visiting the profile writes the INFG-VisitedUserProfilePage audit.
        assertTrue(records("audits").stream().anyMatch(a -> "INFG-VisitedUserProfilePage".equals(a.get("user_Search_String"))));
    }

    /** A failed next page keeps the cards shown and offers the retry; coming back does not repeat page 2. */
    @Test
    public void anotherUsersFailedPageKeepsTheCardsAndComingBackLoadsTheNextPage() {
        ActivityController<Activity> controller = homeController();
        // Twenty new uploads plus the uploader's two seeded ones make 22: two pages of ten, then a
        // last page of two led by the newest seeded upload.
        for (int i = 1; i <= 20; i++) {
            upload("seed-device-2", "Upload " + i);
        }
        View other = openOtherUser((HomeActivity) controller.get()).getView();
        RecyclerView grid = other.findViewById(R.id.profile_recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // Failing is switched on after the first page, so only the next-page request fails.
        server.setFailing(true);
        later(() -> other.findViewById(R.id.nextRetryButton).getVisibility() == View.VISIBLE);
        assertEquals(10, grid.getAdapter().getItemCount());
        server.setFailing(false);
        other.findViewById(R.id.nextRetryButton).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        controller.pause().stop().restart().resume();
        grid.scrollToPosition(19);
        // Page three holds just the two seeded uploads, so the count stops at 22.
        later(() -> grid.getAdapter().getItemCount() == 22);
        assertEquals("The Gig Economy in Numbers", title(grid, 20));
    }

    /** Bookmarking an upload's card and tapping again removes the bookmark. */
    @Test
    public void uploadCardBookmarkToggles() {
        HomeActivity home = startHome();
        upload(device(), "Mine");
        View profile = openProfile(home).getView();
        RecyclerView grid = profile.findViewById(R.id.profile_recyclerView);
        // This test's single upload is the only card in the grid.
        waitFor(() -> grid.getChildCount() == 1);
        View bookmark = grid.getChildAt(0).findViewById(R.id.save_bookmark);
        bookmark.performClick();
        waitFor(() -> bookmarks() == 1);
        // The bookmark refers to the audit of this tap.
        Object audit = records("audits").stream().filter(a -> "bookmark_infograph".equals(a.get("audittype"))).findFirst().get().get("uau_id");
        // Both ids go through String.valueOf so numeric values held as different boxed types still
        // compare equal.
        assertEquals(String.valueOf(audit), String.valueOf(records("bookmarks").stream()
                .filter(b -> device().equals(b.get("device_id"))).findFirst().get().get("useraudit")));
        // The second tap writes an unbookmark audit and removes this device's bookmark row.
        bookmark.performClick();
        waitFor(() -> records("audits").stream().anyMatch(a -> "unbookmark_infograph".equals(a.get("audittype"))));
        assertEquals(0, bookmarks());
    }

    /** The profile's upload button and the four steps, each with its audit; the upload then shows in the profile. */
    @Test
    public void uploadAnInfographInFourSteps() {
        HomeActivity home = startHome();
        openProfile(home).getView().findViewById(R.id.fab_upload).performClick();
        View upload = top(home, UserUploadFragment.class).getView();
        ((TextView) upload.findViewById(R.id.add_url)).setText(server.url() + "pages/1.html");
        // The URL is a page served by the test server; submitting it fills the description field.
        upload.findViewById(R.id.submit_url).performClick();
        TextView description = upload.findViewById(R.id.upload_description);
        waitFor(() -> description.getText().length() > 0);
        description.setText("Trade by sea, charted.");
        // Step two; the next step offers the page's candidate images.
        upload.findViewById(R.id.submit_title_description).performClick();

        RecyclerView images = upload.findViewById(R.id.recycler_upload_image);
        waitFor(() -> images.getChildCount() > 0);
        // The first image is chosen with a synthesized tap on its row.
        tap(images.getChildAt(0));
        upload.findViewById(R.id.submit4).performClick();

        RecyclerView chips = upload.findViewById(R.id.tagsEditTextRecycler);
        AutoCompleteTextView tag = upload.findViewById(R.id.auto_complete_edit_text);
        // Five chips are expected before any tags are typed, with no progress dialog showing.
        waitFor(() -> chips.getChildCount() == 5 && !progressShowing());
        tag.requestFocus();
        tag.setText("app");
        // Typing app gives one suggestion; its click listener is called directly with a ListView
        // holding the field's adapter, picking position 0.
        waitFor(() -> tag.getAdapter().getCount() == 1);
        ListView suggestions = new ListView(home);
        suggestions.setAdapter(tag.getAdapter());
        tag.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        tag.setText("harbours");
        // IME_ACTION_GO adds the typed harbours as a chip, making seven.
        tag.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> chips.getChildCount() == 7);
        // An error status is reported as such, and the form stays for another try.
        server.setFailing(true);
        // With the server failing, the submit shows server_busy and no dialog containing
        // alrtcom_never appears.
        upload.findViewById(R.id.submit3).performClick();
        waitFor(() -> ShadowToast.showedToast(home.getString(R.string.server_busy)));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.alrtcom_never) != null));
        server.setFailing(false);
        upload.findViewById(R.id.submit3).performClick();

        waitFor(() -> records("uploads").size() == 1);
        Map<String, Object> sent = records("uploads").get(0);
        // The sent record shows what the chips became; raw_list is the user's own tags, each
        // followed by a comma.
        assertEquals("Trade, Shipping", sent.get("topic"));
        assertEquals("Global, Asia", sent.get("geo_political"));
        assertEquals("", sent.get("entity"));
        assertEquals("shipping", sent.get("custom_meta_tags"));
        assertEquals("app stores,harbours,", sent.get("raw_list"));
        assertEquals("Trade by sea, charted.", sent.get("description"));
        waitFor(() -> records("audits").stream().anyMatch(a -> "user_content_uploaded".equals(a.get("audittype"))));
        // Each of the four steps left its own audit.
        for (String step : new String[]{"paste_url", "add_description", "choose_image", "choose_categories"}) {
            assertTrue(step, records("audits").stream().anyMatch(a -> step.equals(a.get("audittype"))));
        }
        // Dismissing the finished-upload dialog with alrtcom_never, then reopening the profile,
        // shows the new upload's title and a count text starting with its first topic.
        ShadowDialog.getLatestDialog().findViewById(R.id.alrtcom_never).performClick();
        RecyclerView grid = openProfile(home).getView().findViewById(R.id.profile_recyclerView);
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals(sent.get("title"), text(grid.getChildAt(0), R.id.title));
        assertTrue(text(grid.getChildAt(0), R.id.count).startsWith("Trade"));
    }

    /** A bad URL shows the code's message; a page with no images says none were found. */
    @Test
    public void badUrlAndAPageWithoutImages() throws IOException {
        HomeActivity home = startHome();
        openProfile(home).getView().findViewById(R.id.fab_upload).performClick();
        View upload = top(home, UserUploadFragment.class).getView();
        TextView url = upload.findViewById(R.id.add_url);
        url.setText("not a url");
        upload.findViewById(R.id.submit_url).performClick();
        // Text that is not a URL is refused with this error on the field.
        assertEquals("Please enter a valid url", url.getError().toString());

        // A local server on a free port (0) serves a page with a title and a description but no
        // images.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Words only</title><meta name=\"description\" content=\"No pictures here\"></head></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        page.start();
        try {
            url.setText("http://127.0.0.1:" + page.getAddress().getPort() + "/words.html");
            upload.findViewById(R.id.submit_url).performClick();
            TextView description = upload.findViewById(R.id.upload_description);
            // The description comes from the page's meta description.
            waitFor(() -> "No pictures here".contentEquals(description.getText()));
            upload.findViewById(R.id.submit_title_description).performClick();
            TextView none = upload.findViewById(R.id.noDataUploadImageText);
            waitFor(() -> none.getVisibility() == View.VISIBLE);
            assertEquals(home.getString(R.string.image_not_crawled), none.getText().toString());
        } finally {
            // Stopped in finally so a failed assertion still frees the port.
            page.stop(0);
        }
    }

    /** The URL step comes back when the address cannot be sent (the network is gone while the upload screen is open). */
    @Test
    public void urlStepComesBackWhenTheAddressCannotBeSent() throws ReflectiveOperationException {
        HomeActivity home = startHome();
        View fab = openProfile(home).getView().findViewById(R.id.fab_upload);
        // The server is made unreachable after the profile is open and before the upload screen
        // opens.
        serverUnreachable();
        fab.performClick();
        View upload = top(home, UserUploadFragment.class).getView();
        ((TextView) upload.findViewById(R.id.add_url)).setText(server.url() + "pages/1.html");
        upload.findViewById(R.id.submit_url).performClick();
        // layout1 visible again means the upload screen went back to its URL step.
        waitFor(() -> upload.findViewById(R.id.layout1).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    private String device() {
        // The MAC_ID the app stored in shared preferences, which the server's records use as this
        // device's id.
        return Utils.getValueFromSharedPreference(app, DataConstants.MAC_ID);
    }

    private long bookmarks() {
        return records("bookmarks").stream().filter(b -> device().equals(b.get("device_id"))).count();
    }

    private static Map<String, Object> user(String device) {
        // get() fails the test when no user row has this device id.
        return records("users").stream().filter(u -> device.equals(u.get("device_id"))).findFirst().get();
    }

    /** Adds an upload of the device through the app's own service, as a finished upload does. */
    private static void upload(String device, String title) {
        try {
            // The call runs synchronously through execute; an IOException fails the test as an
            // AssertionError.
            WeldaDexApi.getClient().create(InfographService.class).confirmSubmit(title, "", device, server.url(),
                    server.url() + "media/up.png", "", "Topic", "", "", "").execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private ActivityController<Activity> homeController() {
        // Clearing the first-launch flag makes the launch end in HomeActivity; the controller is
        // returned for lifecycle calls.
        new PrefManager(app).setFirstTimeLaunch(false);
        launch();
        ActivityController<Activity> controller = followNextActivity();
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabCount() > 0);
        return controller;
    }

    private static ProfileFragment openProfile(HomeActivity home) {
        // Drawer row 3 opens the profile screen.
        clickDrawerRow(home, 3);
        shadowOf(Looper.getMainLooper()).idle();
        return top(home, ProfileFragment.class);
    }

    /** Hands OtherUserProfileFragment the uploader of infograph 11, as Image_Detail_Fragment's "uploaded by" does. */
    private static OtherUserProfileFragment openOtherUser(HomeActivity home) {
        // Integer.valueOf(11) matches an i_id stored as Integer; the record's uploader name and
        // device id are the arguments the fragment reads.
        Map<String, Object> infograph = records("infographs").stream().filter(i -> Integer.valueOf(11).equals(i.get("i_id"))).findFirst().get();
        Bundle bundle = new Bundle();
        bundle.putString("uploaded_by", (String) infograph.get("uploaded_by"));
        bundle.putString("user_device_id", (String) infograph.get("user_device_id"));
        OtherUserProfileFragment fragment = new OtherUserProfileFragment();
        fragment.setArguments(bundle);
        // loadFragment puts the screen into content_frame like any other.
        home.loadFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return top(home, OtherUserProfileFragment.class);
    }

    private static <T extends Fragment> T top(HomeActivity home, Class<T> type) {
        // Idling first commits pending fragment transactions; the cast throws when content_frame
        // holds another type.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    /** Lets the screens' delayed next-page loads run, then waits for the condition. */
    private static void later(java.util.function.BooleanSupplier condition) {
        // 1100 ms of looper time is just past the screens' one-second delay before a next-page
        // load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(condition);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String title(RecyclerView grid, int position) {
        // The item's name is the card's title.
        return ((com.weldadex.adapter.UserUploadedInfographAdapter) grid.getAdapter()).getItem(position).getName();
    }

    private static boolean progressShowing() {
        // Only WeldaDexProgress dialogs count, so an open edit dialog does not.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof WeldaDexProgress && d.isShowing());
    }

    /**
     * A down and an up at the view's centre, 50 ms apart, sent to its RecyclerView parent; getLeft
     * and getTop give coordinates in the parent's space.
     */
    private static void tap(View view) {
        RecyclerView parent = (RecyclerView) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
