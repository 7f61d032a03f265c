/*
 * Shows a rating screen inside HomeActivity. A rating below 4 reveals a text box and a submit
 * button that post feedback. A rating of 4 or more opens a dialog that either opens the app's
 * store listing or declines. onCreateView wires the top bar, the notification badge and the rating
 * listener, builds the two Retrofit services and fills the identifier fields that every request
 * reuses. Each choice also enqueues one audit request whose response is ignored: submit, store and
 * decline send theirs only when online, while the back arrow always sends one.
 */
package com.weldadex.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.audit_model.SearchAuditItem;
import com.weldadex.model.drawer_model.AppFeedback;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the inherited isConnected helper to gate the submit, dialog and startup requests, and
 * on the inherited hideKeyboard after a successful submit.
 */
public class RateAppFragment extends DQFragment {

    private static final String TAG = "RateApp Fragment";

    /**
     * All identifier fields below are filled once in onCreateView from DataConstants and then sent
     * as request parameters; u_id, users and e_id hold the same anonymous-user value as text.
     */
    private String e_id;
    private String search_au_id;
    private String search_audit_type;
    private String u_id;
    private String users;
    private String query;

    /**
     * subject and content are captured at submit time (subject is the rating as text, content the
     * trimmed box text), and callFeedbackApi reads them, so they must be set before sendFeedback
     * runs.
     */
    private String subject;
    private String content;
    /**
     * Read from the shared preference stored under DataConstants.MAC_ID and passed as the token on
     * every request in this class.
     */
    private String token;

    private RelativeLayout relativeLayout;
    private TextView topbar_title;
    private ImageView topbar_back_image, image_search, menu_image;
    private Button count_button;
    private ImageView image_notification;
    /**
     * Modal progress shown only around the feedback request; each feedback callback path dismisses
     * it.
     */
    private WeldaDexProgress weldaDexProgress;
    private EditText et_subject, et_content;
    private AppCompatButton button_save;
    private TextView rate_app_feedback_message;
    private RatingBar ratingBar;
    private String rate_app_title;

    // These strings are for logging the rate app audits
    private String rate_app_thumbs_up_au_id;
    private String rate_app_thumbs_up_audit_type;
    private String rate_app_thumbs_down_au_id;
    private String rate_app_thumbs_down_audit_type;
    private String rate_app_remind_me_later_au_id;
    private String rate_app_remind_me_later_audit_type;
    private String rate_app_no_thanks_au_id;
    private String rate_app_no_thanks_audit_type;

    /**
     * Kept in a field so the dialog's button listeners can dismiss it; each high rating replaces
     * it with a new dialog.
     */
    private Dialog dialog;

    // Retrofit services for network calls
    private InfographService infographService;
    private AuditService auditService;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate_app, container, false);

        // get the token from Shared Preferences
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);

        topbar_title = view.findViewById(R.id.topbar_title);
        topbar_back_image = view.findViewById(R.id.topbar_back_image);
        button_save = view.findViewById(R.id.rate_feedback_submit);
        et_subject = view.findViewById(R.id.editText_feedback);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);
        // Created once per view and reused for each feedback submit.
        weldaDexProgress = new WeldaDexProgress(getContext());

        // Built once per view; every call method below uses these instances rather than creating
        // new services.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        // The anonymous-user constant is turned into text so it can be sent as a string parameter.
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        users = String.valueOf(DataConstants.USER_ANNOM);
        search_audit_type = DataConstants.AUDIT_SEARCH_STRING;
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        search_au_id = DataConstants.AUDIT_SEARCH_STRING;
        query = "INFG-RatePage";

        // In each of the four audit pairs the type and the au_id hold the same constant.
        rate_app_thumbs_up_audit_type = DataConstants.AUDIT_THUMBS_UP_FEEDBACK;
        rate_app_thumbs_up_au_id = DataConstants.AUDIT_THUMBS_UP_FEEDBACK;

        rate_app_thumbs_down_audit_type = DataConstants.AUDIT_THUMBS_DOWN_FEEDBACK;
        rate_app_thumbs_down_au_id = DataConstants.AUDIT_THUMBS_DOWN_FEEDBACK;

        rate_app_remind_me_later_audit_type = DataConstants.AUDIT_REMIND_ME_LATER;
        rate_app_remind_me_later_au_id = DataConstants.AUDIT_REMIND_ME_LATER;

        rate_app_no_thanks_audit_type = DataConstants.AUDIT_NO_THANKS;
        rate_app_no_thanks_au_id = DataConstants.AUDIT_NO_THANKS;

        topbar_title.setText(getContext().getResources().getString(R.string.rate_app_title));
        // Kept as a field because callFeedbackApi sends it as the feedback title.
        rate_app_title = getContext().getResources().getString(R.string.rate_app_title);

        // The remind-me-later audit is enqueued before leaving, without a connectivity check, then
        // the screen is popped and the drawer-rate flag is cleared. The cast needs HomeActivity as
        // the host.
        topbar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRateAppReMindMeLaterAudit();
                ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();
                Utils.setBooleanValueInSharedPreference(getContext(), DataConstants.IS_FROM_DRAWER_RATE, false);
            }
        });

        count_button.setVisibility(count_button.VISIBLE);
        count_button.setText(Utils.getValueFromSharedPreference(Objects.requireNonNull(getContext()), "notification_count"));

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });

        // An empty stored count hides the badge; any other stored value, for example "3", is shown
        // as the badge text.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))){
            count_button.setVisibility(count_button.INVISIBLE);
        } else {
            count_button.setVisibility(count_button.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }

        // Opening notifications hides the badge only on this screen; the stored count is left as
        // it is.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                count_button.setVisibility(count_button.INVISIBLE);

            }
        });

        ratingBar = view.findViewById(R.id.rating_value);
        // Runs on every rating change, whether or not the user made it, and uses the bar's current
        // value.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "getting....data" + ratingBar.getRating());
                // Threshold 4 splits the flow: 3.5 shows the feedback form, while 4.0 or 4.5 hides
                // it and asks for a store rating.
                if (ratingBar.getRating() < 4) {

                    et_subject.setVisibility(View.VISIBLE);
                    button_save.setVisibility(View.VISIBLE);
                    // The submit listener is installed again on each low-rating change and reads
                    // the bar at click time, so the latest value is sent; two stars gives the
                    // subject "2.0".
                    button_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            subject = String.valueOf(ratingBar.getRating());
                            content = et_subject.getText().toString().trim();

                            // When offline, a submit only shows a toast and nothing is queued for
                            // later.
                            if (isConnected(getContext())){
                                // Feedback and the thumbs-down audit are enqueued together; the
                                // audit does not wait for the feedback result.
                                sendFeedback();
                                loadRateAppThumbsDownAudit();

                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    et_subject.setVisibility(View.GONE);
                    button_save.setVisibility(View.GONE);

                    // The Context captured here is what the store button later uses to launch the
                    // store.
                    showRateConfirmDialog(getContext());


                }

            }
        });

        // The visit to this screen is recorded once per view creation, only when online.
        if (isConnected(getContext())) {
            loadSearchStringAudit();
        }

        return view;
    }

    /**
     * onPause, onStop and onDestroy all reset IS_FROM_DRAWER_RATE to false, and onResume sets it
     * to true, so the flag is true only while this screen is resumed.
     */
    @Override
    public void onDestroy() {
        Log.e(TAG, "On Destroy");
        Utils.setBooleanValueInSharedPreference(getContext(), DataConstants.IS_FROM_DRAWER_RATE, false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.e(TAG, "On Pause");
        Utils.setBooleanValueInSharedPreference(getContext(), DataConstants.IS_FROM_DRAWER_RATE, false);
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.e(TAG, "On Stop");
        Utils.setBooleanValueInSharedPreference(getContext(), DataConstants.IS_FROM_DRAWER_RATE, false);
        super.onStop();
    }

    @Override
    public void onResume() {
        Log.e(TAG, "On Resume");
        Utils.setBooleanValueInSharedPreference(getContext(), DataConstants.IS_FROM_DRAWER_RATE, true);
        super.onResume();
    }

        /**
         * Back presses and outside taps cannot close the dialog, so one of its two buttons must be
         * pressed; both buttons dismiss it.
         */
        private void showRateConfirmDialog(final Context context) {

            dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.rate_play_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            dialog.findViewById(R.id.rate_app_sure)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                    // When the captured context is null, the store is skipped, but the audit and
                    // the dismiss still run.
                    if (context != null) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.weldadex");
                        Log.e("URI", "GET It" + uri);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY drops the store screen from the back stack once it is left;
                        // NEW_DOCUMENT together with MULTIPLE_TASK opens it as its own task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Retries the same address as a plain intent without the flags; a
                            // second failure is only printed.
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.weldadex")));
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                    // The thumbs-up audit is sent whether or not a store activity actually
                    // started.
                    if (isConnected(getContext())) {
                        loadRateAppThumbsUpAudit();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();

                }
            });

            dialog.findViewById(R.id.rate_app_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The no-thanks audit is sent only when online; the dialog closes
                            // either way.
                            if (isConnected(getContext())) {
                                loadRateAppNoThanksAudit();
                                dialog.dismiss();

                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
        }

   /*
     *	Making API call to send feedback based on rating
     */
    private void sendFeedback() {
        Log.d(TAG, "Sending Feeback");
        // A non-cancelable progress blocks input until one of the callbacks below dismisses it.
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();

        callFeedbackApi().enqueue(new Callback<AppFeedback>() {
            // Only a successful HTTP response counts as delivered. The thank-you
            // toast shows, the text box is cleared and the screen is popped.
            @Override
            public void onResponse(Call<AppFeedback> call, Response<AppFeedback> response) {
                // getContext() returns null once the fragment is detached, and requireNonNull then
                // throws a NullPointerException; this catch only prints it and closes the
                // progress.
                try {
                    // Non-2xx answers leave the typed text and the screen in place, so the user
                    // can submit again.
                    if (!response.isSuccessful()) {
                        weldaDexProgress.dismiss();
                        Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Toast.makeText(getContext(), getResources().getString(R.string.thanks_feedback), Toast.LENGTH_SHORT).show();
                    et_subject.setText("");

                    hideKeyboard(getContext());

                    weldaDexProgress.dismiss();
                    ((HomeActivity) Objects.requireNonNull(getContext())).onBackPressed();

                } catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                    weldaDexProgress.dismiss();

                }
            }
            @Override
            public void onFailure(Call<AppFeedback> call, Throwable t) {
                // Transport failures show the throwable's message as a toast and keep the form
                // filled.
                t.printStackTrace();
                weldaDexProgress.dismiss();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Reads the fields when it is called, so subject and content must already hold the values from
     * the submit click.
     */
    private Call<AppFeedback> callFeedbackApi() {
        return infographService.saveAppFeedback(u_id, rate_app_title,  subject, content, token);
    }

    /**
     * Fire-and-forget: the response is ignored and failures are only printed; the four rate-app
     * audit methods below follow the same pattern.
     */
    private void loadSearchStringAudit() {
        Log.d(TAG, "loadSearchStringAudit: ");

        callSearchStringAuditApi().enqueue(new Callback<SearchAuditItem>() {
            @Override
            public void onResponse(Call<SearchAuditItem> call, Response<SearchAuditItem> response) {
            }

            @Override
            public void onFailure(Call<SearchAuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * Sends the fixed query string with the anonymous ids and the search audit type and id.
     */
    private Call<SearchAuditItem> callSearchStringAuditApi() {
        return auditService.saveSearchStringAudit(u_id, search_au_id, e_id,
                token, query, users, search_audit_type);
    }

    // Load Rate App Thumbs Up Audit
    private void loadRateAppThumbsUpAudit() {
        Log.d(TAG, "loadRateAppThumbsUpAudit: ");

        callRateAppThumbsUpApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * The four rate-app audit builders share one argument order (token, type, u_id, au_id, e_id,
     * users) and differ only in the endpoint and the type/id pair.
     */
    private Call<AuditItem> callRateAppThumbsUpApi() {
        return auditService.saveRateAppThumbsUpAudit(token,
                rate_app_thumbs_up_audit_type,
                 u_id,
                 rate_app_thumbs_up_au_id,
                 e_id,
                 users);
    }

    // Load Rate App Thumbs Down Audit
    private void loadRateAppThumbsDownAudit() {
        Log.d(TAG, "loadRateAppThumbsDown: ");

        callRateAppThumbsDownAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private Call<AuditItem> callRateAppThumbsDownAuditApi() {
        return auditService.saveRateAppThumbsDownAudit(token,
                rate_app_thumbs_down_audit_type,
                 u_id,
                 rate_app_thumbs_down_au_id,
                 e_id,
                 users);
    }

    // Load Rate App Remind Me Later Audit
    private void loadRateAppReMindMeLaterAudit() {
        Log.d(TAG, "loadRateAppReMindMeLater: ");

        callRateAppReMindMeLaterAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private Call<AuditItem> callRateAppReMindMeLaterAuditApi() {
        return auditService.saveRateAppReMindMeLaterAudit(token,
                rate_app_remind_me_later_audit_type,
                 u_id,
                 rate_app_remind_me_later_au_id,
                 e_id,
                 users);
    }

    // Load Rate App No Thanks Audit
    private void loadRateAppNoThanksAudit() {
        Log.d(TAG, "loadRateAppNoThanksn: ");

        callRateAppNoThanksAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private Call<AuditItem> callRateAppNoThanksAuditApi() {
        return auditService.saveRateAppNoThanksAudit(token,
                rate_app_no_thanks_audit_type,
                 u_id,
                 rate_app_no_thanks_au_id,
                 e_id,
                 users);
    }

}
