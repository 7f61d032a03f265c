/*
 * Builds the home screen: a tab strip over a pager of topic pages whose topics come from a network
 * call, plus top-bar buttons that hand navigation to the host activity. On creation it takes one
 * of two load paths. A normal start also fetches the unread-notification badge. A start from a
 * notification opens a given page and passes the notification's topic text to that page. Open,
 * close and rating choices are posted to an audit service as fire-and-forget calls tied to
 * lifecycle callbacks, all sharing the token and language read once in onCreateView. Thirty
 * seconds after the view is built, a background thread asks the server whether to offer the rating
 * dialog.
 */
package com.weldadex.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.app_rating_model.AppRating;
import com.weldadex.model.app_rating_model.AppRatingResult;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.drawer_model.AppFeedback;
import com.weldadex.model.master_topics_model.MasterTopics;
import com.weldadex.model.master_topics_model.MasterTopicsResult;
import com.weldadex.model.notification_model.AppNotification;
import com.weldadex.model.notification_model.AppNotificationResult;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.graphics.Color.TRANSPARENT;
import static com.weldadex.utils.DataConstants.AUDIT_CLOSE_APP;
import static com.weldadex.utils.DataConstants.AUDIT_NO_THANKS;
import static com.weldadex.utils.DataConstants.AUDIT_OPEN_APP;
import static com.weldadex.utils.DataConstants.AUDIT_REMIND_ME_LATER;
import static com.weldadex.utils.DataConstants.AUDIT_THUMBS_DOWN_FEEDBACK;
import static com.weldadex.utils.DataConstants.AUDIT_THUMBS_UP_FEEDBACK;
import static com.weldadex.utils.DataConstants.IS_FROM_DRAWER_RATE;
import static com.weldadex.utils.DataConstants.LANG_ID;
import static com.weldadex.utils.DataConstants.MAC_ID;
import static com.weldadex.utils.DataConstants.OPEN_ENQUIRY_FORM;
import static com.weldadex.utils.DataConstants.SUBMIT_ENQUIRY_FORM;
import static com.weldadex.utils.DataConstants.USER_ANNOM;

/**
 * Home screen fragment. Its tab strip and pager are filled by hand rather than linked by the tab
 * library, so two listeners keep them in step. It needs a host activity of type HomeActivity,
 * because the click handlers cast the context to that type to open the drawer or swap fragments. A
 * ClassCastException follows if another activity hosts it.
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends DQFragment {

    private static final String TAG = "HomeFragment";
    private ImageView menu_image;
    private TextView topbar_title;
    private ImageView topbar_back_image;
    private ImageView image_search;
    /**
     * Count of unread notifications. Each notification response resets it to zero before counting
     * again, so a repeated call never adds to an older total.
     */
    int notificationCountNo;
    int id;
    /**
     * False unless the arguments carry the "from_notification" key. It picks the load path and the
     * pager adapter, and decides whether onDestroy posts the close-app audit.
     */
    boolean from_notification = false;
    private ImageView image_notification;
    private Button count_button;
    private InfographService infographService;
    /**
     * Device identifier read from shared preferences under MAC_ID in onCreateView. Most service
     * calls send it as their first argument, so every request made before a view is created would
     * carry a null value.
     */
    private String token;
    private AuditService auditService;
    private RelativeLayout relativeLayout;
    /**
     * Language code from shared preferences. It is compared with "es" to choose whether tabs and
     * pages are labelled by topic code or by topic name, and it is passed to the master-topics
     * request.
     */
    private String lang;
    private ImageView noDataImageView;
    private ImageView noDataImageView1;
    private TabLayout tabLayout;
    private TextView edit_topbar_title;
    private TextInputEditText name, email, message;
    private TextView enquiry_title;
    private AutoCompleteTextView country;
    private ImageView img_upload;
    private AppCompatButton submit;
    private ArrayAdapter adapter1;
    private List<String> stringList = new ArrayList<>();
    private ImageView error_imageview;
    private WeldaDexProgress weldaDexProgress;
    private FloatingActionButton floatingActionButton;
    private ImageView error_imageview1;
    private TextView upload_infograph;
    private Button noDataButton;
    private TextView noDataTextView;
    private TextView noDataTextView1;
    private Dialog dialog;
    /**
     * Delay before the rating check, in milliseconds, because it is the argument to Thread.sleep:
     * 30000 gives 30 seconds after the view is built.
     */
    private static int SPLASH_TIME_OUT = 30000;
    /**
     * Background thread that waits for the delay and then starts the rating check. onDestroyView
     * interrupts it so that a torn-down view does not trigger the request.
     */
    private Thread ratingThread;
    private Button error_button;
    private Button error_button1;
    private Button noDataButton1;
    private TextView error_textview;
    private TextView error_textview1;
    private LinearLayout linearLayout;
    /**
     * Each audit event keeps a type and an id. onCreateView sets both to the same constant, so
     * every audit request sends that constant twice.
     */
    private String app_open_audit_type;
    private String app_open_au_id;
    private String app_close_audit_type;
    private String app_close_au_id;
    private String open_enquiry_audit_type, open_enquiry_au_id;
    private String submit_enquiry_audit_type, submit_enquiry_au_id;
    private String rate_app_thumbs_up_audit_type, rate_app_thumbs_up_au_id;
    private String rate_app_thumbs_down_audit_type, rate_app_thumbs_down_au_id;
    private String rate_app_remind_me_later_audit_type, rate_app_remind_me_later_au_id;
    private String rate_app_no_thanks_audit_type, rate_app_no_thanks_au_id;
    /**
     * users, u_id and e_id all hold String.valueOf(USER_ANNOM), assigned in onCreateView, and
     * every audit and feedback call sends them.
     */
    private String users;
    private String u_id;
    private String e_id;
    /**
     * Null until the rating dialog is first built. onResume dismisses it when present, so
     * returning to the screen always closes a pending rating prompt.
     */
    private Dialog rate_dialog;
    private String rate_app_title;
    private EditText rate_feedback;
    private ImageView rate_app_close;
    private Dialog rate_confirm_dialog;
    /**
     * Rating text and feedback text. The submit click sets both just before sendFeedback runs, and
     * callFeedbackApi reads these fields rather than taking parameters, so that order must hold.
     */
    private String subject;
    private String content;
    private AppCompatButton rate_feedback_submit;
    private TextView rate_feedback_text;
    private String enquiry_name;
    private String enquiry_email;

    private String enquiry_country;
    private String enquiry_message;
    private String page_name;

    /**
     * Values read from the arguments when the fragment opens from a notification. sort_position
     * chooses the first page shown and which page receives topics_code. It is 0 when the key is
     * absent, because Bundle.getInt defaults to 0.
     */
    private String mt_code;
    private String topics_code;
    int sort_position;

    /**
     * Only one of the two adapters is built during a fragment's life. The normal path uses
     * viewPagerAdapter and the notification path uses fromNotificationViewPagerAdapter, and each
     * is created inside its topic response.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private FromNotificationViewPagerAdapter fromNotificationViewPagerAdapter;

    private ViewPager viewPager;

    /**
     * Labels added in the same order as the topic tabs: topic codes when lang is "es", topic names
     * otherwise.
     */
    private List<String> masterTopicsList;
    private List<String> fromNotificationMasterTopicsList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Declares that this fragment takes part in the options menu of its host.
        setHasOptionsMenu(true);

        // The service proxies are created from the shared Retrofit client each time a view is
        // built. All later requests in this fragment go through these two objects.
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        auditService = WeldaDexApi.getClient().create(AuditService.class);

        // Both preference values are read once here and then reused by the request methods.
        // callOpenAppAuditApi is the one exception, because it reads MAC_ID again on each call.
        lang = Utils.getValueFromSharedPreference(getContext(), LANG_ID);
        token = Utils.getValueFromSharedPreference(getContext(), MAC_ID);

        // The audit types and ids are fixed constants set here, before any lifecycle callback that
        // posts an audit can run.
        app_open_audit_type = AUDIT_OPEN_APP;
        app_open_au_id = AUDIT_OPEN_APP;

        app_close_audit_type = AUDIT_CLOSE_APP;
        app_close_au_id = AUDIT_CLOSE_APP;

        users = String.valueOf(USER_ANNOM);
        u_id = String.valueOf(USER_ANNOM);
        e_id = String.valueOf(USER_ANNOM);

        open_enquiry_audit_type = OPEN_ENQUIRY_FORM;
        open_enquiry_au_id = OPEN_ENQUIRY_FORM;

        submit_enquiry_audit_type = SUBMIT_ENQUIRY_FORM;
        submit_enquiry_au_id = SUBMIT_ENQUIRY_FORM;

        rate_app_thumbs_up_audit_type = AUDIT_THUMBS_UP_FEEDBACK;
        rate_app_thumbs_up_au_id = AUDIT_THUMBS_UP_FEEDBACK;

        rate_app_thumbs_down_audit_type = AUDIT_THUMBS_DOWN_FEEDBACK;
        rate_app_thumbs_down_au_id = AUDIT_THUMBS_DOWN_FEEDBACK;

        rate_app_remind_me_later_audit_type = AUDIT_REMIND_ME_LATER;
        rate_app_remind_me_later_au_id = AUDIT_REMIND_ME_LATER;

        rate_app_no_thanks_au_id = AUDIT_NO_THANKS;
        rate_app_no_thanks_audit_type = AUDIT_NO_THANKS;

        // Localised title sent with every feedback request as its title argument.
        rate_app_title = getContext().getResources().getString(R.string.rate_app_title);

        menu_image = view.findViewById(R.id.topbar_image);
        topbar_title = view.findViewById(R.id.toolbar_text);
        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);

        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);
        error_button = view.findViewById(R.id.error_button);

        // The floating button, the menu icon, the search icon and the badge area do nothing
        // themselves; each hands off to HomeActivity to open a fragment or the drawer.
        floatingActionButton = view.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).loadFragment(new EnquiryFragment());
            }
        });

        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getContext()).loadFragment(new SearchFragment());
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is hidden before moving to the notification list, so it does not show
                // a stale count when the user comes back. The next getNotificationCount sets it
                // again.
                count_button.setVisibility(View.INVISIBLE);
                ((HomeActivity) getContext()).loadFragment(new NotificationFragment());
            }
        });

        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);

        // Arguments are optional. Without them, from_notification stays false, mt_code and
        // topics_code stay null, and sort_position stays 0.
        if (getArguments() != null) {
            if (getArguments().containsKey("from_notification")) {
                // Read only when the key exists, so arguments that lack it still leave the normal
                // path selected.
                from_notification = getArguments().getBoolean("from_notification");
            }
            mt_code = getArguments().getString("mt_code");
            topics_code = getArguments().getString("topics_text");
            sort_position = getArguments().getInt("sort_position");
            Log.d("Response", "from notification :" + from_notification + mt_code + sort_position + topics_code);
        }


        // Pager-to-tabs half of the sync: dragging or selecting a page moves the tab indicator and
        // selects the matching tab. It depends on the tab count matching the page count, which
        // both topic loaders keep by adding two fixed entries plus one per topic to each.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabLayout.setScrollPosition(i, 0f, true);
            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the tab fires the tab listener below, which sets the same current item
                // on the pager. That closes the round trip without changing the page.
                tabLayout.getTabAt(i).select();
                tabLayout.setScrollPosition(i, 0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

                // Each change of scroll state re-applies scrollable mode, so a long list of topic
                // tabs scrolls instead of being squeezed to fit.
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        });

        tabLayout.setSmoothScrollingEnabled(true);
        // Tabs-to-pager half of the sync: tapping a tab moves the pager to the page at the same
        // index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                viewPager.setScrollX(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Notification launches skip the unread-count request and use the notification adapter.
        // Normal launches load both topics and the badge count.
        if (from_notification) {

            // With no connection, no request is sent and the no-data image, text and retry button
            // are shown instead. Each is made visible only if it is currently gone.
            if (isConnected(getContext())) {
                loadFromNotificationMasterTopics();
            } else {

                if (noDataImageView.getVisibility() == View.GONE) {
                    noDataImageView.setVisibility(View.VISIBLE);
                }
                if (noDataButton.getVisibility() == View.GONE) {
                    noDataButton.setVisibility(View.VISIBLE);
                }
                if (noDataTextView.getVisibility() == View.GONE) {
                    noDataTextView.setVisibility(View.VISIBLE);
                }

                // Retry checks connectivity again at click time. On success it hides the no-data
                // views and repeats the topic load; otherwise it leaves them showing.
                noDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnected(getContext())) {
                            if (noDataImageView.getVisibility() == View.VISIBLE) {
                                noDataImageView.setVisibility(View.GONE);
                            }
                            if (noDataButton.getVisibility() == View.VISIBLE) {
                                noDataButton.setVisibility(View.GONE);
                            }
                            if (noDataTextView.getVisibility() == View.VISIBLE) {
                                noDataTextView.setVisibility(View.GONE);
                            }
                            loadFromNotificationMasterTopics();
                        } else {
                            if (noDataImageView.getVisibility() == View.GONE) {
                                noDataImageView.setVisibility(View.VISIBLE);
                            }
                            if (noDataButton.getVisibility() == View.GONE) {
                                noDataButton.setVisibility(View.VISIBLE);
                            }
                            if (noDataTextView.getVisibility() == View.GONE) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        } else {
            // The open-app audit is not sent here because onResume posts it on every resume,
            // including the first one after this view is built.
            if (isConnected(getContext())) {

                loadMasterTopics();
                getNotificationCount();
            } else {
                if (noDataImageView.getVisibility() == View.GONE) {
                    noDataImageView.setVisibility(View.VISIBLE);
                }
                if (noDataButton.getVisibility() == View.GONE) {
                    noDataButton.setVisibility(View.VISIBLE);
                }
                if (noDataTextView.getVisibility() == View.GONE) {
                    noDataTextView.setVisibility(View.VISIBLE);
                }

                // Unlike the first attempt, the retry also posts the open-app audit.
                noDataButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnected(getContext())) {
                            if (noDataImageView.getVisibility() == View.VISIBLE) {
                                noDataImageView.setVisibility(View.GONE);
                            }
                            if (noDataButton.getVisibility() == View.VISIBLE) {
                                noDataButton.setVisibility(View.GONE);
                            }
                            if (noDataTextView.getVisibility() == View.VISIBLE) {
                                noDataTextView.setVisibility(View.GONE);
                            }
                            loadMasterTopics();
                            getNotificationCount();
                            loadOpenAppAudit();
                        } else {
                            if (noDataImageView.getVisibility() == View.GONE) {
                                noDataImageView.setVisibility(View.VISIBLE);
                            }
                            if (noDataButton.getVisibility() == View.GONE) {
                                noDataButton.setVisibility(View.VISIBLE);
                            }
                            if (noDataTextView.getVisibility() == View.GONE) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        }

        // Offer the rating dialog after a delay
        ratingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // If the thread is interrupted during the sleep (onDestroyView does this), it
                // returns without checking the rating.
                try {
                    Thread.sleep(SPLASH_TIME_OUT);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // Any exception from the check is caught and printed so the background thread ends
                // quietly. This covers getContext returning null once the fragment has left its
                // activity.
                try {
                    if (isConnected(getContext())) {
                        loadAppRating();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Started on every view creation, so each rebuilt view schedules its own 30-second check,
        // and onDestroyView interrupts the one still referenced.
        ratingThread.start();

        return view;
    }


    /**
     * Posts the open-app audit on every resume, so one visit can produce several open audits, each
     * paired with a close audit from onPause. It also dismisses any rating dialog left open.
     */
    @Override
    public void onResume() {
        Log.e(TAG, "On Resume");
        loadOpenAppAudit();
        if (rate_dialog != null) {
            rate_dialog.dismiss();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        Log.e(TAG, "On Stop");
        super.onStop();
    }

    /**
     * Stops the pending rating check so it does not fire for a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        if (ratingThread != null) {
            ratingThread.interrupt();
        }
        super.onDestroyView();
    }

    /**
     * A second close-app audit is posted when the fragment is destroyed, but only on the normal
     * path. Notification launches post it from onPause alone.
     */
    @Override
    public void onDestroy() {
        if (!from_notification) {
            Log.e(TAG, "On Destroy");
            loadCloseAppAudit();
        }
        super.onDestroy();
    }

    /**
     * Every pause posts a close-app audit, matching the open audit sent on resume.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "On Pause");
        loadCloseAppAudit();
        super.onPause();
    }

    @Override
    public void onDetach() {
        Log.e(TAG, "On Detach");
        super.onDetach();
    }

    /**
     * Normal-path topic load. On success it builds the tabs and a fresh ViewPagerAdapter with the
     * same layout: "trending", "headlines", then one entry per topic. For example, three topics
     * give five tabs and five pages. A null body, a missing list or an index error is caught and
     * turned into the error view with a retry button. A transport failure reaches the same error
     * view through onFailure.
     */
    private void loadMasterTopics() {
        Log.d("MasterTopics", "Loading MasterTopics Values: ");
        callMasterTopicsApi().enqueue(new Callback<MasterTopics>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(@NonNull Call<MasterTopics> call, @NonNull Response<MasterTopics> response) {
                try {
                    // A null body or null result list throws NullPointerException here, which
                    // sends control to the catch block and the error view.
                    List<MasterTopicsResult> masterTopicsResultList = response.body().getResults();

                    masterTopicsList = new ArrayList<>();

                    // Both language branches add the same two leading tabs, trending and
                    // headlines, which line up with the two leading pager pages added below.
                    if (lang.equals("es")) {
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.trending)));
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines)));

                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.trending)));
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines)));
                    }

                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                    // One tab per topic, in server order. Spanish uses the topic code as the label
                    // and other languages use the topic name. The same label goes into
                    // masterTopicsList.
                    for (MasterTopicsResult masterTopicsResult : masterTopicsResultList) {

                        if (lang.equals("es")) {
                            tabLayout.addTab(tabLayout.newTab().setText(masterTopicsResult.getMasterTopicCode()));

                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            masterTopicsList.add(masterTopicsResult.getMasterTopicCode());
                        } else {
                            tabLayout.addTab(tabLayout.newTab().setText(masterTopicsResult.getMasterTopic()));
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            masterTopicsList.add(masterTopicsResult.getMasterTopic());
                        }
                    }

                    // A new adapter is built on each successful response and hands its pages to
                    // the child fragment manager, so the page fragments belong to this fragment.
                    viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
                    // Page 0 has an empty title and filter, so its OneFragment receives empty
                    // strings for both mt_code and mt_topic_code.
                    viewPagerAdapter.addFragment(new OneFragment(), "", "");

                    // Page 1 is the headlines page. Its filter is the literal "Headlines" for
                    // Spanish and the localised headlines string otherwise.
                    if (lang.equals("es")) {
                        viewPagerAdapter.addFragment(new OneFragment(), Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines), "Headlines");

                    } else {
                        viewPagerAdapter.addFragment(new OneFragment(), Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines), getResources().getString(R.string.headlines));
                    }

                    // Topic pages start at index 2. Each stores the topic label as title and the
                    // server filter as filter, and the filter is what becomes the page's mt_code.
                    for (int i = 0; i < masterTopicsResultList.size(); i++) {
                        if (lang.equals("es")) {
                            viewPagerAdapter.addFragment(new OneFragment(), masterTopicsResultList.get(i).getMasterTopicCode(), masterTopicsResultList.get(i).getFilter());
                            viewPagerAdapter.notifyDataSetChanged();


                        } else {
                            viewPagerAdapter.addFragment(new OneFragment(), masterTopicsResultList.get(i).getMasterTopic(), masterTopicsResultList.get(i).getFilter());
                            viewPagerAdapter.notifyDataSetChanged();

                        }

                    }
                    // Keeps one page on each side of the current one alive.
                    viewPager.setOffscreenPageLimit(1);
                    // The adapter is attached only after all its entries are added, so the pager
                    // reads the final page count when it first lays out.
                    viewPager.setAdapter(viewPagerAdapter);
                    // The normal path always opens on page 0.
                    viewPager.setCurrentItem(0);

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Error branch for malformed responses. It shows the error image, text and
                    // retry button, each only if it is currently gone, and binds a retry handler.
                    e.printStackTrace();
                    try {
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);

                            // The animated error image is loaded only while the host activity is
                            // alive, because Glide cannot start a load for a destroyed activity.
                            // Objects.requireNonNull throws if the fragment is detached, and the
                            // outer catch absorbs that.
                            if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                            }
                        }


                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        // The retry rebinds on each failure. When connected it hides the error
                        // views and repeats the topic load, the badge count and the open-app
                        // audit; otherwise it shows the error views again.
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == View.VISIBLE) {
                                        error_imageview.setVisibility(View.GONE);
                                    }
                                    if (error_button.getVisibility() == View.VISIBLE) {
                                        error_button.setVisibility(View.GONE);
                                    }
                                    if (error_textview.getVisibility() == View.VISIBLE) {
                                        error_textview.setVisibility(View.GONE);
                                    }
                                    loadMasterTopics();
                                    getNotificationCount();
                                    loadOpenAppAudit();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);

                                        if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                        }
                                    }

                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException e1) {
                        e1.printStackTrace();
                    }

                }

            }

            // Network or conversion failure. It shows the same error views and the same retry
            // behaviour as a malformed response.
            @Override
            public void onFailure(@NonNull Call<MasterTopics> call, @NonNull Throwable t) {
                t.printStackTrace();

                try {
                    // The visibility check stops the GIF from being loaded again when the error
                    // image is already showing.
                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);

                        if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                    }

                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }

                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == View.VISIBLE) {
                                    error_imageview.setVisibility(View.GONE);
                                }
                                if (error_button.getVisibility() == View.VISIBLE) {
                                    error_button.setVisibility(View.GONE);
                                }
                                if (error_textview.getVisibility() == View.VISIBLE) {
                                    error_textview.setVisibility(View.GONE);
                                }
                                loadMasterTopics();
                                getNotificationCount();
                                loadOpenAppAudit();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);

                                    if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                }

                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Catches NullPointerException thrown when the fragment is no longer attached,
                    // for example when Objects.requireNonNull(getActivity()) fails, so a late
                    // callback does not crash the app.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Pulls the result list out of a response. A null body throws NullPointerException, which the
     * caller's catch turns into the error view.
     */
    private List<MasterTopicsResult> fetchMasterTopicsResults(Response<MasterTopics> response) {
        MasterTopics masterTopics = response.body();
        List<MasterTopicsResult> masterTopicsResultList = masterTopics.getResults();

        return masterTopicsResultList;
    }


    /**
     * Topics are requested in the stored language, so the server decides which codes and names
     * come back.
     */
    private Call<MasterTopics> callMasterTopicsApi() {
        return infographService.getMasterTopics(lang);
    }

    /**
     * Notification-path topic load. It builds the same tab layout as loadMasterTopics, but uses
     * FromNotificationViewPagerAdapter and opens on sort_position instead of page 0. Retries here
     * repeat only this load; the badge count and open audit are not requested.
     */
    private void loadFromNotificationMasterTopics() {
        Log.d("MasterTopics", "Loading From Notification MasterTopics Values: ");
        callMasterTopicsApi().enqueue(new Callback<MasterTopics>() {
            @SuppressLint("ResourceType")
            @Override
            public void onResponse(@NonNull Call<MasterTopics> call, @NonNull Response<MasterTopics> response) {
                try {
                    // fetchMasterTopicsResults throws on a null body, which leads to the catch
                    // block below.
                    List<MasterTopicsResult> masterTopicsResultList = fetchMasterTopicsResults(response);

                    fromNotificationMasterTopicsList = new ArrayList<>();

                    if (lang.equals("es")) {
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.trending)));
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines)));
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.trending)));
                        tabLayout.addTab(tabLayout.newTab().setText(Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines)));
                    }

                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                    for (MasterTopicsResult masterTopicsResult : masterTopicsResultList) {
                        if (lang.equals("es")) {
                            tabLayout.addTab(tabLayout.newTab().setText(masterTopicsResult.getMasterTopicCode()));
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            fromNotificationMasterTopicsList.add(masterTopicsResult.getMasterTopicCode());
                        } else {
                            tabLayout.addTab(tabLayout.newTab().setText(masterTopicsResult.getMasterTopic()));
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            fromNotificationMasterTopicsList.add(masterTopicsResult.getMasterTopic());
                        }
                    }

                    // This adapter also passes sort_position, topics_code and from_notification to
                    // each page it creates.
                    fromNotificationViewPagerAdapter = new FromNotificationViewPagerAdapter(getChildFragmentManager());
                    // Same leading pages as the normal path: an empty page 0 and the headlines
                    // page 1, so topic pages again start at index 2.
                    fromNotificationViewPagerAdapter.addFragment(new OneFragment(), "", "");
                    if (lang.equals("es")) {
                        fromNotificationViewPagerAdapter.addFragment(new OneFragment(), Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines), "Headlines");
                    } else {
                        fromNotificationViewPagerAdapter.addFragment(new OneFragment(), Objects.requireNonNull(getContext()).getResources().getString(R.string.headlines), getResources().getString(R.string.headlines));
                    }

                    for (int i = 0; i < masterTopicsResultList.size(); i++) {
                        if (lang.equals("es")) {
                            fromNotificationViewPagerAdapter.addFragment(new OneFragment(), masterTopicsResultList.get(i).getMasterTopicCode(), masterTopicsResultList.get(i).getFilter());
                            fromNotificationViewPagerAdapter.notifyDataSetChanged();
                        } else {
                            fromNotificationViewPagerAdapter.addFragment(new OneFragment(), masterTopicsResultList.get(i).getMasterTopic(), masterTopicsResultList.get(i).getFilter());
                            fromNotificationViewPagerAdapter.notifyDataSetChanged();

                        }
                    }
                    viewPager.setOffscreenPageLimit(1);
                    viewPager.setAdapter(fromNotificationViewPagerAdapter);
                    // Opens on the page chosen by the notification. For example, sort_position 3
                    // shows the second topic page, given two leading pages. With no such argument
                    // it is 0 and the pager opens on the empty first page.
                    viewPager.setCurrentItem(sort_position);


                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Same error view as the normal path, but its retry calls only this loader.
                    e.printStackTrace();
                    try {

                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);

                            if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                            }
                        }

                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }

                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isConnected(getContext())) {
                                    if (error_imageview.getVisibility() == View.VISIBLE) {
                                        error_imageview.setVisibility(View.GONE);
                                    }
                                    if (error_button.getVisibility() == View.VISIBLE) {
                                        error_button.setVisibility(View.GONE);
                                    }
                                    if (error_textview.getVisibility() == View.VISIBLE) {
                                        error_textview.setVisibility(View.GONE);
                                    }
                                    // A retry repeats only the notification load, so the
                                    // sort_position and topics_code from the arguments are reused.
                                    loadFromNotificationMasterTopics();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);

                                        if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                        }
                                    }

                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        });
                    } catch (NullPointerException | IndexOutOfBoundsException e1) {
                        e1.printStackTrace();
                    }

                }
            }

            // Transport failure on the notification path. It shows the same error views and binds
            // the same notification-only retry.
            @Override
            public void onFailure(@NonNull Call<MasterTopics> call, @NonNull Throwable t) {
                t.printStackTrace();
                try {

                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);

                        if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                            GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                        }
                    }

                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }

                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isConnected(getContext())) {
                                if (error_imageview.getVisibility() == View.VISIBLE) {
                                    error_imageview.setVisibility(View.GONE);
                                }
                                if (error_button.getVisibility() == View.VISIBLE) {
                                    error_button.setVisibility(View.GONE);
                                }
                                if (error_textview.getVisibility() == View.VISIBLE) {
                                    error_textview.setVisibility(View.GONE);
                                }
                                loadFromNotificationMasterTopics();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);

                                    if (!Objects.requireNonNull(getActivity()).isDestroyed() && error_imageview != null) {
                                        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(gifImage);
                                    }
                                }

                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts unread notifications in the response, stores the count in preferences and shows or
     * hides the badge. For example, five results with two unread store "2" and show "2". Any
     * exception, such as a null body, is caught and printed, leaving the badge unchanged. A failed
     * request only prints its stack trace.
     */
    private void getNotificationCount() {
        Log.d("Call Notifi Count Api:-", "loadNotificationCountList: ");
        callNotificationApi().enqueue(new Callback<AppNotification>() {
            @Override
            public void onResponse(@NonNull Call<AppNotification> call, @NonNull Response<AppNotification> response) {
                try {
                    notificationCountNo = 0;
                    // Walks the whole result list and counts the entries whose read flag is false.
                    for (int i = 0; i < response.body().getResults().size(); i++) {

                        if (!((AppNotificationResult) response.body().getResults().get(i)).getNotificationReadFlag()) {
                            notificationCountNo = notificationCountNo + 1;

                        }
                    }
                    Log.e("TAG", "Noti_Count" + notificationCountNo);

                    // The stored count is cleared first and written again only when the new count
                    // is above zero, so zero unread leaves no stored value.
                    Utils.removesharedPreferenceKey(getContext(), "notification_count");
                    if (notificationCountNo > 0) {
                        Log.e("TAG", "Removed Shared Preference" + Utils.getValueFromSharedPreference(getContext(), "notification_count"));
                        Utils.setValueInSharedPreference(getContext(), "notification_count", String.valueOf(notificationCountNo));
                        Log.e("TAG", "Noti_Count From Shared Preference" + Utils.getValueFromSharedPreference(getContext(), "notification_count"));
                    }

                    // The badge is hidden when the stored value reads as an empty string.
                    // Otherwise it shows the stored text, which is the count written just above.
                    if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
                        count_button.setVisibility(View.INVISIBLE);
                    } else {
                        count_button.setVisibility(View.VISIBLE);
                        count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AppNotification> call, @NonNull Throwable t) {
                t.printStackTrace();

            }
        });
    }

    /**
     * Both filter arguments are sent as the text "false" produced by String.valueOf.
     */
    private Call<AppNotification> callNotificationApi() {

        return infographService.getUnreadNotification(token, String.valueOf(false), String.valueOf(false));
    }

    /**
     * Fire-and-forget close-app audit: the response is ignored and a failure is only printed.
     * onPause and, on the normal path, onDestroy call it.
     */
    private void loadCloseAppAudit() {
        Log.d(TAG, "loadCloseAppAudit: ");
        callCloseAppAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callCloseAppAuditApi() {

        // Uses the token field read in onCreateView, plus the close-app constant as both type and
        // id.
        return auditService.saveCloseAppAudit(token, app_close_audit_type, u_id, app_close_au_id, e_id, users);
    }

    /**
     * Fire-and-forget open-app audit: the response is ignored and a failure is only printed.
     */
    private void loadOpenAppAudit() {
        Log.d(TAG, "loadOpenAppAudit(): ");
        callOpenAppAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {
            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private Call<AuditItem> callOpenAppAuditApi() {

        // Reads MAC_ID from preferences on each call instead of using the token field. It needs a
        // context, so it runs only while the fragment is attached.
        return auditService.saveOpenAppAudit(Utils.getValueFromSharedPreference(getContext(), MAC_ID), app_open_audit_type, u_id, app_open_au_id, e_id, users);
    }

    /**
     * Asks the server whether to offer the rating prompt and shows it when the first result
     * allows. The background thread calls it 30 seconds after view creation. A failed request is
     * printed and no dialog appears.
     */
    private void loadAppRating() {
        Log.d(TAG, "loadAppRating: ");
        callAppRatingApi().enqueue(new Callback<AppRating>() {
            @Override
            public void onResponse(@NonNull Call<AppRating> call, @NonNull Response<AppRating> response) {
                // Ends early when the fragment is detached or is no longer the fragment in the
                // content frame, so the dialog never opens over another screen.
                if (getActivity() == null || getActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame) != HomeFragment.this) {
                    return;
                }
                try {
                    // A zero count means nothing to decide, so no dialog is shown.
                    if (response.body().getCount() > 0) {
                        List<AppRatingResult> appRatingResult = response.body().getResults();
                        // Only the first result is read. Together the three branches show the
                        // dialog when launch is true and either never-rated is true or
                        // feedback-submitted is false. For example, launch true, never-rated false
                        // and feedback-submitted false still shows it. Each branch is skipped when
                        // the drawer-rate flag in preferences is true.
                        if (appRatingResult.get(0).getLaunch() && appRatingResult.get(0).getNeverRated()) {
                            {
                                Log.d(TAG, "Getting Rate  never rated dialog");
                                if (!Utils.getBooleanValueFromSharedPreference(getContext(), IS_FROM_DRAWER_RATE)) {
                                    showRateDialog();
                                }
                            }
                        } else if (appRatingResult.get(0).getLaunch() && appRatingResult.get(0).getRatingCancelled() && appRatingResult.get(0).getFeedbackSubmitted() == false) {
                            {
                                Log.d(TAG, "Getting Rate  cancelled dialog");
                                if (!Utils.getBooleanValueFromSharedPreference(getContext(), IS_FROM_DRAWER_RATE)) {
                                    showRateDialog();
                                }
                            }
                        } else if (appRatingResult.get(0).getLaunch() && appRatingResult.get(0).getFeedbackSubmitted() == false) {
                            {
                                Log.d(TAG, "Getting Rate  feedback false dialog");
                                if (!Utils.getBooleanValueFromSharedPreference(getContext(), IS_FROM_DRAWER_RATE)) {
                                    showRateDialog();
                                }
                            }
                        }
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // A null body, an empty result list or a null flag throws here and is printed,
                    // and no dialog is shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AppRating> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * The rating state is looked up by device token alone.
     */
    private Call<AppRating> callAppRatingApi() {

        return infographService.getAppRating(token);
    }

    /**
     * Builds and shows the rating dialog. A rating below 4 shows the feedback box, whose submit
     * sends feedback and the thumbs-down audit. A rating of 4 or more hides the box and opens the
     * store prompt. The close icon posts the remind-me-later audit and dismisses the dialog. It
     * replaces rate_dialog each time it runs, so onResume dismisses only the latest one.
     */
    private void showRateDialog() {
        Log.d("Dialog used.", "here");
        rate_dialog = new Dialog(getContext());
        // Touches outside do not close the dialog; the close icon is the way out before a rating
        // is chosen.
        rate_dialog.setCanceledOnTouchOutside(false);
        rate_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background so the rounded layout of the inflated view is what the
        // user sees.
        rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(TRANSPARENT));
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.rate_dialog, null);

        rate_app_close = view1.findViewById(R.id.rate_app_close);
        rate_feedback = view1.findViewById(R.id.rate_app_feedback);
        rate_feedback_submit = view1.findViewById(R.id.rate_app_feedback_submit);
        RatingBar rate_app = view1.findViewById(R.id.rate_app_rating_value);

        // Runs on every rating change, so the user can move between the feedback path and the
        // store path before submitting.
        rate_app.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The check against 0 is already covered by "< 4". For example, 3.5 opens the
                // feedback box and 4.0 opens the store prompt.
                if (ratingBar.getRating() < 4 || ratingBar.getRating() == 0) {
                    {
                        rate_feedback.setVisibility(View.VISIBLE);
                        rate_feedback_submit.setVisibility(View.VISIBLE);
                        // Each change below 4 rebinds the submit listener. The listener reads the
                        // rating when clicked, so it always sends the latest value.
                        rate_feedback_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The rating is sent as its float text, for example "2.0", in the
                                // subject field.
                                subject = String.valueOf(rate_app.getRating());
                                content = rate_feedback.getText().toString().trim();

                                // Offline submits only show a toast and keep the dialog open, so
                                // the text typed is not lost.
                                if (isConnected(getContext())) {
                                    sendFeedback();
                                    loadRateAppThumbsDownAudit();
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {

                    // Leaving the feedback path hides the box. A high rating then opens the store
                    // prompt on top of this dialog, which stays open behind it.
                    rate_feedback.setVisibility(View.GONE);
                    rate_feedback_submit.setVisibility(View.GONE);
                    showRateConfirmDialog(getContext());
                }
            }
        });

        // The close icon always dismisses the dialog. The remind-me-later audit is sent only when
        // a connection exists; otherwise a toast explains why.
        rate_app_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isConnected(getContext())) {
                    loadRateAppReMindMeLaterAudit();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                }
                rate_dialog.dismiss();
            }
        });
        // The content view is set after all listeners are bound and before show, so the dialog
        // appears fully wired.
        rate_dialog.setContentView(view1);
        rate_dialog.show();
    }

    /**
     * Store prompt for ratings of 4 or more. Accepting opens the store page and posts the
     * thumbs-up audit; declining posts the no-thanks audit. Either choice dismisses both dialogs,
     * but only while online.
     */
    private void showRateConfirmDialog(Context context) {
        rate_confirm_dialog = new Dialog(getContext());
        rate_confirm_dialog.setContentView(R.layout.rate_play_dialog);
        // Back and outside touches cannot close it, so the user must pick one of the two buttons.
        rate_confirm_dialog.setCancelable(false);
        rate_confirm_dialog.setCanceledOnTouchOutside(false);
        rate_confirm_dialog.show();

        // The store page opens whether or not a connection exists. Connectivity decides only the
        // audit call and the closing of the dialogs.
        rate_confirm_dialog.findViewById(R.id.rate_app_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != context) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.weldadex");
                    Log.e("URI", "GET It" + uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The flags open the store page as its own document in a separate task, left
                    // out of this task's history.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    // If no activity can handle the flagged intent, a plain view intent for the
                    // same URL is tried. If that also fails, the error is printed and the dialogs
                    // stay as they are.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldadex")));
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Offline, the toast appears and both dialogs stay open, so the user can tap again
                // once connected.
                if (isConnected(getContext())) {
                    loadRateAppThumbsUpAudit();
                    rate_confirm_dialog.dismiss();
                    rate_dialog.dismiss();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        rate_confirm_dialog.findViewById(R.id.rate_app_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining needs a connection too: offline it shows a toast and leaves both
                // dialogs open.
                if (isConnected(getContext())) {
                    loadRateAppNoThanksAudit();
                    rate_confirm_dialog.dismiss();
                    rate_dialog.dismiss();

                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Sends the written feedback. On a reply it thanks the user, closes the rating dialog and
     * hides the keyboard. A transport failure shows the error message in a toast.
     */
    private void sendFeedback() {
        Log.d(TAG, "Sending Feeback");
        callFeedbackApi().enqueue(new Callback<AppFeedback>() {
            @Override
            public void onResponse(@NonNull Call<AppFeedback> call, @NonNull Response<AppFeedback> response) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // the thank-you toast appears whenever the server answered.
                try {
                    Toast.makeText(getContext(), getResources().getString(R.string.thanks_feedback), Toast.LENGTH_SHORT).show();
                    // Only the rating dialog is closed here; the store prompt is never open on
                    // this path because feedback appears only for ratings below 4.
                    rate_dialog.dismiss();
                    DQFragment.hideKeyboard(getContext());
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<AppFeedback> call, @NonNull Throwable t) {
                t.printStackTrace();
                // The throwable's own message is shown to the user as the toast text.
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends u_id, the fixed title, the subject and content set by the submit click, and the token,
     * in that order.
     */
    private Call<AppFeedback> callFeedbackApi() {
        return infographService.saveAppFeedback(u_id, rate_app_title, subject, content, token);
    }

    /**
     * Fire-and-forget audit for accepting the store prompt: the response is ignored and a failure
     * only printed.
     */
    private void loadRateAppThumbsUpAudit() {
        Log.d(TAG, "loadRateAppThumbsUpAudit: ");
        callRateAppThumbsUpApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the thumbs-up constant as both audit type and id.
     */
    private Call<AuditItem> callRateAppThumbsUpApi() {
        return auditService.saveRateAppThumbsUpAudit(token, rate_app_thumbs_up_audit_type, u_id, rate_app_thumbs_up_au_id, e_id, users);
    }

    /**
     * Fire-and-forget audit sent with low-rating feedback: the response is ignored and a failure
     * only printed.
     */
    private void loadRateAppThumbsDownAudit() {
        Log.d(TAG, "loadRateAppThumbsDown: ");
        callRateAppThumbsDownAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the thumbs-down constant as both audit type and id.
     */
    private Call<AuditItem> callRateAppThumbsDownAuditApi() {

        return auditService.saveRateAppThumbsDownAudit(token, rate_app_thumbs_down_audit_type, u_id, rate_app_thumbs_down_au_id, e_id, users);
    }

    /**
     * Fire-and-forget audit for closing the rating dialog while online.
     */
    private void loadRateAppReMindMeLaterAudit() {
        Log.d(TAG, "loadRateAppReMindMeLater: ");
        callRateAppReMindMeLaterAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the remind-me-later constant as both audit type and id.
     */
    private Call<AuditItem> callRateAppReMindMeLaterAuditApi() {

        return auditService.saveRateAppReMindMeLaterAudit(token, rate_app_remind_me_later_audit_type, u_id, rate_app_remind_me_later_au_id, e_id, users);
    }

    /**
     * Fire-and-forget audit for declining the store prompt while online.
     */
    private void loadRateAppNoThanksAudit() {
        Log.d(TAG, "loadRateAppNoThanksAudit: ");
        callRateAppNoThanksAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(@NonNull Call<AuditItem> call, @NonNull Response<AuditItem> response) {

            }

            @Override
            public void onFailure(@NonNull Call<AuditItem> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the no-thanks constant as both audit type and id.
     */
    private Call<AuditItem> callRateAppNoThanksAuditApi() {

        return auditService.saveRateAppNoThanksAudit(token, rate_app_no_thanks_audit_type, u_id, rate_app_no_thanks_au_id, e_id, users);
    }

    /**
     * Pager adapter for the normal path. Three parallel lists hold, at each index, a fragment, a
     * title and a filter. Every list operation here changes all three together, which keeps their
     * indices aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragments stored here only set the page count; getItem builds a new fragment instead
         * of returning them.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<String> mFragmentFilterList = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called by the pager when a page's fragment is needed. It creates a new OneFragment with
         * the filter as mt_code and the title as mt_topic_code. For example, a topic titled "X"
         * with filter "x1" yields mt_code "x1".
         */
        @Override
        public Fragment getItem(int position) {
            OneFragment oneFragment = new OneFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mt_code", mFragmentFilterList.get(position));
            bundle.putString("mt_topic_code", mFragmentTitleList.get(position));
            oneFragment.setArguments(bundle);
            return oneFragment;
        }

        /**
         * Returns the index of the first page whose title equals the given one, or 0 when none
         * matches. A missing title therefore cannot be told apart from page 0.
         */
        public int getFragmentIndex(String title) {


            int position = 0;
            for (String frag : mFragmentTitleList) {
                Log.d("TAG", "Getting position value" + frag);
                if (frag.equals(title)) {
                    Log.d("TAG", "Getting position value inside condition" + mFragmentTitleList.indexOf(title));
                    position = mFragmentTitleList.indexOf(title);
                }
            }
            return position;
        }

        /**
         * The page count is the number of added entries: two fixed pages plus one per topic.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to all three lists at once so that one index refers to the same page in each.
         */
        private void addFragment(Fragment fragment, String title, String filter) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentFilterList.add(filter);
        }

        /**
         * Removes by position from all three lists; the fragment argument is not consulted. The
         * position must be in range or List.remove throws IndexOutOfBoundsException.
         */
        public void removeFragment(Fragment fragment, int position) {
            mFragmentList.remove(position);
            mFragmentTitleList.remove(position);
            mFragmentFilterList.remove(position);

        }

        /**
         * Returns the filter rather than the title. Tab labels are set by hand elsewhere, so this
         * value is what any caller of getPageTitle sees.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentFilterList.get(position);
        }

    }

    /**
     * Pager adapter for the notification path. It uses the same three parallel lists, and it also
     * passes the notification's sort position, topic text and launch flag to each page.
     */
    class FromNotificationViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<String> mFragmentFilterList = new ArrayList<>();

        private FromNotificationViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Every page gets sort_position and from_notification. Only the page whose index equals
         * sort_position gets the notification's topic text; the others get an empty string. For
         * example, with sort_position 2, page 2 receives topics_code and pages 0, 1 and 3 receive
         * "".
         */
        @Override
        public Fragment getItem(int position) {
            OneFragment oneFragment = new OneFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mt_code", mFragmentFilterList.get(position));
            bundle.putString("mt_topic_code", mFragmentTitleList.get(position));
            // This reads the outer fragment's field, so every page sees the sort_position taken
            // from the arguments.
            bundle.putInt("sort_position", sort_position);
            if (sort_position == position) {
                bundle.putString("topics_text", topics_code);
            } else {
                bundle.putString("topics_text", "");
            }
            // Lets each page know it was opened through a notification.
            bundle.putBoolean("from_notification", from_notification);
            oneFragment.setArguments(bundle);
            return oneFragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to all three lists together so that their indices stay aligned.
         */
        private void addFragment(Fragment fragment, String title, String filter) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentFilterList.add(filter);
        }

        /**
         * Removes by position only; an out-of-range index throws IndexOutOfBoundsException from
         * the list.
         */
        public void removeFragment(Fragment fragment, int position) {
            mFragmentList.remove(position);
            mFragmentTitleList.remove(position);
            mFragmentFilterList.remove(position);

        }

        /**
         * Returns the filter, as in ViewPagerAdapter.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentFilterList.get(position);
        }
    }

}
