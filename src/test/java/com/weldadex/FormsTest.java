/*
 * Robolectric tests of the form screens reached from drawer rows, the floating button and the
 * notification counter: feedback, business enquiry, rate-the-app, contact/about/help and the
 * notification list. Each test fills views, taps submit and checks toasts, field errors, focus,
 * dialogs and the rows the test server stored. The server's failing switch is turned on around a
 * first submit to show that a refused request keeps the typed input, then off again for the real
 * send. Notification times are checked under a non-UTC default time zone, which is restored
 * afterwards.
 */
package com.weldadex;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.weldadex.activity.HomeActivity;
import com.weldadex.fragment.EnquiryFragment;
import com.weldadex.fragment.DQFragment;
import com.weldadex.fragment.FeedbackFragment;
import com.weldadex.fragment.NotificationFragment;
import com.weldadex.fragment.RateAppFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback, enquiry, rate the app, contact / about / help. */
public class FormsTest extends AppTestBase {

    /** The user works the phone by touch: a tapped button takes no focus. */
    @Before
    public void touchMode() {
        // In touch mode a clicked button does not take focus, so the enquiry test's isFocused
        // checks see where the form moved focus rather than the submit button.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Row is a drawer position; the wait ensures the opened screen's view exists before callers
     * look up fields in it.
     */
    private View openDrawerRow(HomeActivity home, int row) {
        clickDrawerRow(home, row);
        waitFor(() -> top(home).getView() != null);
        return top(home).getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        // Idling lets the spinner's selection callback run before the next step reads or submits
        // the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches any device's audit of this type, so one audit from the test is enough.
     */
    private static boolean audited(String type) {
        return records("audits").stream().anyMatch(a -> type.equals(a.get("audittype")));
    }

    /**
     * Also true when no dialog was ever shown; used after a submit to show that any progress
     * dialog has closed.
     */
    private static boolean noDialogShowing() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    @Test
    public void feedbackSendsSubjectContentAndCategory() {
        HomeActivity home = startHome();
        View v = openDrawerRow(home, 4);
        assertTrue(top(home) instanceof FeedbackFragment);
        type(v, R.id.feedback_subject, "Crash on open");
        type(v, R.id.feedback_content, "It closes at once");
        // Category position 1 is sent as the bug label, as checked below.
        select(v, R.id.spinner_feedback_type, 1);
        // Refused by the server, the feedback is not thanked for and the form keeps it.
        server.setFailing(true);
        v.findViewById(R.id.btn_save_item).performClick();
        // After the refused send: no dialog is left open, no thanks toast appears and the subject
        // is still filled.
        waitFor(FormsTest::noDialogShowing);
        assertFalse(ShadowToast.showedToast(home.getString(R.string.thanks_feedback)));
        assertEquals("Crash on open", ((EditText) v.findViewById(R.id.feedback_subject)).getText().toString());
        server.setFailing(false);
        v.findViewById(R.id.btn_save_item).performClick();

        waitFor(() -> ShadowToast.showedToast(home.getString(R.string.thanks_feedback)) && noDialogShowing());
        Map<String, Object> sent = records("app_feedback").get(0);
        assertEquals("Crash on open", sent.get("subject"));
        assertEquals("It closes at once", sent.get("feedback"));
        assertEquals(home.getString(R.string.bug), sent.get("feedback_type"));
        // A successful send clears the form, shown here by an empty subject.
        assertEquals("", ((EditText) v.findViewById(R.id.feedback_subject)).getText().toString());
    }

    @Test
    public void feedbackWithoutCategorySubjectOrContentShowsItsMessageAndSendsNothing() {
        HomeActivity home = startHome();
        View v = openDrawerRow(home, 4);
        type(v, R.id.feedback_subject, "Subject");
        type(v, R.id.feedback_content, "Content");
        ShadowToast.reset();
        v.findViewById(R.id.btn_save_item).performClick();
        // No category is chosen, so the category toast is shown and neither text field is checked
        // yet.
        assertEquals(home.getString(R.string.spinner_title), ShadowToast.getTextOfLatestToast());

        select(v, R.id.spinner_feedback_type, 2);
        // A subject of one space counts as empty, so its input layout shows the subject error and
        // no toast is raised.
        type(v, R.id.feedback_subject, " ");
        ShadowToast.reset();
        v.findViewById(R.id.btn_save_item).performClick();
        assertEquals(home.getString(R.string.err_msg_feedback_subject), ((TextInputLayout) v.findViewById(R.id.til_subject)).getError());
        assertNull(ShadowToast.getTextOfLatestToast());

        type(v, R.id.feedback_subject, "Subject");
        type(v, R.id.feedback_content, "");
        v.findViewById(R.id.btn_save_item).performClick();
        // With a valid subject, an empty body is the next field reported.
        assertEquals(home.getString(R.string.err_msg_feedback_content), ((TextInputLayout) v.findViewById(R.id.til_feedback)).getError());

        type(v, R.id.feedback_content, "Content");
        v.findViewById(R.id.btn_save_item).performClick();
        waitFor(() -> !records("app_feedback").isEmpty());
        assertEquals(1, records("app_feedback").size());
        // Only the final valid submit stores a row, and category position 2 is sent as the
        // new-feature label.
        assertEquals(home.getString(R.string.new_feature), records("app_feedback").get(0).get("feedback_type"));
    }

    private View openEnquiry(HomeActivity home) {
        home.findViewById(R.id.fab).performClick();
        waitFor(() -> top(home) instanceof EnquiryFragment && top(home).getView() != null);
        View v = top(home).getView();
        // The title, both spinners and the country list come from the server; a spinner count
        // above one is taken to mean its options have arrived, and the country adapter must also
        // be set.
        waitFor(() -> "Tell us about your business".equals(((TextView) v.findViewById(R.id.enquiry_title)).getText().toString())
                && ((Spinner) v.findViewById(R.id.enquiry_job_position)).getCount() > 1
                && ((Spinner) v.findViewById(R.id.enquiry_no_of_employee)).getCount() > 1
                && ((AutoCompleteTextView) v.findViewById(R.id.enquiry_country)).getAdapter() != null);
        return v;
    }

    /**
     * Valid values for every field; only the website varies, so each case can break one field.
     */
    private static void fillEnquiry(View v, String website) {
        type(v, R.id.enquiry_name, "Ann Lee");
        type(v, R.id.enquiry_phone_number, "+44 20 1234");
        type(v, R.id.enquiry_website_url, website);
        type(v, R.id.enquiry_email, "ann@example.com");
        type(v, R.id.enquiry_country, "Kenya");
        type(v, R.id.enquiry_feedback_content, "We would like a feed.");
    }

    @Test
    public void enquiryLoadsItsFormFromTheServerAndSendsIt() {
        HomeActivity home = startHome();
        View v = openEnquiry(home);
        assertEquals("Name", ((EditText) v.findViewById(R.id.enquiry_name)).getHint().toString());
        assertEquals("Website", ((EditText) v.findViewById(R.id.enquiry_website_url)).getHint().toString());
        Spinner jobs = v.findViewById(R.id.enquiry_job_position);
        assertEquals("Manager", jobs.getItemAtPosition(2));
        assertEquals("11-50", ((Spinner) v.findViewById(R.id.enquiry_no_of_employee)).getItemAtPosition(2));
        // Nineteen countries come back in the country adapter; spinner position 2 is "Manager" and
        // "11-50".
        assertEquals(19, ((AutoCompleteTextView) v.findViewById(R.id.enquiry_country)).getAdapter().getCount());
        waitFor(() -> audited("open_enquiry_form"));

        fillEnquiry(v, "https://example.com/shop");
        select(v, R.id.enquiry_job_position, 2);
        select(v, R.id.enquiry_no_of_employee, 2);
        // An error status saves nothing, so the form keeps what was typed.
        server.setFailing(true);
        v.findViewById(R.id.enquiry_submit).performClick();
        // A refused send changes nothing observable to wait on, so the test settles and then
        // checks that the name is kept and no row was stored.
        settle();
        assertEquals("Ann Lee", ((EditText) v.findViewById(R.id.enquiry_name)).getText().toString());
        assertTrue(records("enquiries").isEmpty() && noDialogShowing());
        server.setFailing(false);
        v.findViewById(R.id.enquiry_submit).performClick();

        waitFor(() -> home.getString(R.string.enquiry_success).equals(ShadowToast.getTextOfLatestToast()) && audited("submit_enquiry_form"));
        Map<String, Object> sent = records("enquiries").get(0);
        assertEquals("https://example.com/shop", sent.get("website_url"));
        assertEquals("Ann Lee", sent.get("name"));
        assertEquals("Kenya", sent.get("country"));
        assertEquals("Manager", sent.get("job_position"));
        assertEquals("11-50", sent.get("number_of_employees"));
        assertTrue(noDialogShowing());
    }

    @Test
    public void enquiryFocusesEachInvalidFieldAndSendsNothingThenTakesAnAddressWithoutScheme() {
        HomeActivity home = startHome();
        View v = openEnquiry(home);
        // Each pair is a field id and a mode: 0 empties the field, 1 fills it with text that is no
        // address. The website field is tried both ways.
        int[][] cases = {{R.id.enquiry_name, 0}, {R.id.enquiry_phone_number, 0}, {R.id.enquiry_website_url, 0},
                {R.id.enquiry_website_url, 1}, {R.id.enquiry_email, 1}, {R.id.enquiry_country, 0}, {R.id.enquiry_feedback_content, 0}};
        for (int[] c : cases) {
            // Refilled on every pass so only this case's field is invalid, and the form must move
            // focus to exactly that field.
            fillEnquiry(v, "example.com");
            type(v, c[0], c[1] == 0 ? "" : "not an address");
            v.findViewById(R.id.enquiry_submit).performClick();
            assertTrue(v.findViewById(c[0]).isFocused());
        }

        fillEnquiry(v, "example.com");
        v.findViewById(R.id.enquiry_submit).performClick();
        waitFor(() -> !records("enquiries").isEmpty());
        assertEquals(1, records("enquiries").size());
        assertEquals("http://example.com", records("enquiries").get(0).get("website_url"));
    }

    @Test
    public void lowRatingSendsTheWrittenFeedbackAndLeaves() {
        HomeActivity home = startHome();
        View v = openDrawerRow(home, 8);
        assertTrue(top(home) instanceof RateAppFragment);
        ((RatingBar) v.findViewById(R.id.rating_value)).setRating(2);
        assertEquals(View.VISIBLE, v.findViewById(R.id.editText_feedback).getVisibility());
        type(v, R.id.editText_feedback, "Too slow");
        v.findViewById(R.id.rate_feedback_submit).performClick();

        waitFor(() -> !(top(home) instanceof RateAppFragment) && audited("thumbs_down_feedback"));
        Map<String, Object> sent = records("app_feedback").get(0);
        // The rating goes out as the subject in float form, so 2 stars is "2.0"; the text goes out
        // as the feedback, and the screen closes.
        assertEquals("2.0", sent.get("subject"));
        assertEquals("Too slow", sent.get("feedback"));
        assertTrue(noDialogShowing());
    }

    @Test
    public void highRatingOffersTheStoreAndEachChoiceSendsItsAudit() {
        HomeActivity home = startHome();
        View v = openDrawerRow(home, 8);
        RatingBar bar = v.findViewById(R.id.rating_value);
        // A top rating opens a dialog offering the store and keeps the feedback field hidden.
        bar.setRating(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, v.findViewById(R.id.editText_feedback).getVisibility());
        dialog.findViewById(R.id.rate_app_sure).performClick();
        // Agreeing starts a VIEW intent on the app's store page, then the thumbs-up audit follows.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.weldadex", store.getDataString());
        waitFor(() -> audited("thumbs_up_feedback"));

        // Four stars also opens the dialog; cancelling logs no_thanks, and the thumbs-up count
        // staying at one shows that cancel sends no second thumbs-up.
        bar.setRating(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_app_cancel).performClick();
        waitFor(() -> audited("no_thanks"));
        assertEquals(1, records("audits").stream().filter(a -> "thumbs_up_feedback".equals(a.get("audittype"))).count());

        // Leaving by the top-bar back image logs remind_me_later and closes the screen.
        v.findViewById(R.id.topbar_back_image).performClick();
        waitFor(() -> audited("remind_me_later") && !(top(home) instanceof RateAppFragment));
    }

    @Test
    public void contactAboutAndHelpShowTheirContentAndSendTheirAudits() {
        HomeActivity home = startHome();
        // Drawer rows 5, 6 and 7 are contact, about and help; each logs its own audit, and the
        // contact icons start VIEW intents for the outside pages.
        View contact = openDrawerRow(home, 5);
        contact.findViewById(R.id.imgFacebook).performClick();
        assertEquals("https://www.facebook.com/examplepage/?ref=br_rs", shadowOf(app).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.imgTwitter).performClick();
        assertEquals("https://twitter.com/examplepage", shadowOf(app).getNextStartedActivity().getDataString());
        waitFor(() -> records("audits").stream().anyMatch(a -> "INFG-ContactUsPage".equals(a.get("user_Search_String"))));

        View about = openDrawerRow(home, 6);
        assertTrue(((TextView) about.findViewById(R.id.about_us)).getText().toString().startsWith("WeldaDex brings you"));
        waitFor(() -> records("audits").stream().anyMatch(a -> "INFG-AboutUsPage".equals(a.get("user_Search_String"))));

        View help = openDrawerRow(home, 7);
        ViewPager pager = help.findViewById(R.id.viewPager);
        // The help pager has four slides; the first laid-out one shows the first slide's title
        // string.
        assertEquals(4, pager.getAdapter().getCount());
        waitFor(() -> pager.getChildCount() > 0);
        assertEquals(home.getString(R.string.slide_1_title), ((TextView) pager.getChildAt(0).findViewById(R.id.card_title)).getText().toString());
        waitFor(() -> audited("intro_drawer"));
    }

    @Test
    public void notificationTimesAreReadAsUtcAndShownInTheDevicesZone() throws Exception {
        // The default zone is shared by the whole JVM, so it is saved here and restored in finally
        // to keep the change out of other tests.
        TimeZone zone = TimeZone.getDefault();
        // This zone is five and a half hours ahead of UTC, so every shown time must differ from
        // the server's UTC text.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            HomeActivity home = startHome();
            // The counter view on the home screen opens the notification list.
            top(home).getView().findViewById(R.id.relative_layout_item_count).performClick();
            waitFor(() -> top(home) instanceof NotificationFragment && top(home).getView() != null);
            RecyclerView list = top(home).getView().findViewById(R.id.list_notofication);
            waitFor(() -> list.findViewById(R.id.date_notification) != null
                    && ((TextView) list.findViewById(R.id.date_notification)).length() > 0);
            // Walks up from the date view until its parent is the list, so row is the item holding
            // both the date and its title.
            View row = (View) list.findViewById(R.id.date_notification).getParent();
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            String title = ((TextView) row.findViewById(R.id.title_notification)).getText().toString();
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The server record with the same title supplies the raw date_created text.
            String created = (String) records("notifications").stream().filter(n -> title.equals(n.get("title"))).findFirst().get().get("date_created");
            // Expected text: the server time parsed as UTC and formatted in the default zone; for
            // example, 08:15 UTC plus 5:30 is 13:45, shown as 1:45 PM.
            assertEquals(new SimpleDateFormat("MMM d, h:mm a").format(utc.parse(created)),
                    ((TextView) row.findViewById(R.id.date_notification)).getText().toString());

            // Six fraction digits are microseconds, and text that is no such time shows nothing.
            assertEquals("Jun 28, 1:45 PM", DQFragment.newDateTime("2024-06-28T08:15:00.999999Z"));
            // Three fraction digits are milliseconds, and the same 08:15 UTC time shows as 1:45 PM
            // here too.
            assertEquals("Jun 28, 1:45 PM", DQFragment.newDateCreatedTime("2024-06-28T08:15:00.999Z"));
            // Text with a date but no time part cannot be parsed by either method, so both return
            // null.
            assertNull(DQFragment.newDateTime("2024-06-28"));
            assertNull(DQFragment.newDateCreatedTime("2024-06-28"));
        } finally {
            // Restored even when an assertion fails, because of the finally block.
            TimeZone.setDefault(zone);
        }
    }
}
