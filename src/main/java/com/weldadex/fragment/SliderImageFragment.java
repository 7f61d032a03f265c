/*
 * Shows one content item: a ViewPager of image slides fetched by the item id from the arguments,
 * the item's metadata and tag chips taken from the arguments, a two-column list of similar items,
 * and like, unlike, share, bookmark, feedback, follow and web actions. Server work goes through
 * two Retrofit services with asynchronous callbacks, and the item id, page number, position,
 * origin and rota order from the arguments are repeated in each audit call. Adding a like, unlike,
 * share, bookmark or feedback is two chained calls: an audit whose returned uau id is written to
 * shared preferences, then a save call that reads that id back. Removing a like, unlike or
 * bookmark first fetches the record id, stores it in preferences and then deletes it. Most of
 * these chains end in loadFlag, which reloads the static DataConstants flags that decide the next
 * click's path and the icons shown. An open audit is sent when the view is built and a close audit
 * when it is destroyed.
 */
package com.weldadex.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.ChipAdapter;
import com.weldadex.adapter.ItemAdapter;
import com.weldadex.adapter.MoreLikeAdapter;
import com.weldadex.adapter.SliderAdapter;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.FollowSource.FollowItem;
import com.weldadex.model.audit_model.AuditItem;
import com.weldadex.model.image_details_action_model.BookmarkItem;
import com.weldadex.model.image_details_action_model.BookmarkResult;
import com.weldadex.model.image_details_action_model.FeedbackItem;
import com.weldadex.model.image_details_action_model.FlagItem;
import com.weldadex.model.image_details_action_model.FlagResult;
import com.weldadex.model.image_details_action_model.LikeItem;
import com.weldadex.model.image_details_action_model.LikeResult;
import com.weldadex.model.image_details_action_model.RecyclerModel;
import com.weldadex.model.image_details_action_model.ShareItem;
import com.weldadex.model.image_details_action_model.UnlikeItem;
import com.weldadex.model.image_details_action_model.UnlikeResult;
import com.weldadex.model.image_slider_model.ImageSlider;
import com.weldadex.model.image_slider_model.ImageSliderResult;
import com.weldadex.model.more_like_this_model.MoreLike;
import com.weldadex.model.more_like_this_model.MoreLikeResult;
import com.weldadex.model.more_like_this_model.SimilarInfograph;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.ApkInfoExtractor;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;
import com.weldadex.views.WeldaDexProgress;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate makes the chip list, onCreateView binds the views and
 * starts the requests, onPause and onDestroy drop a queued autoplay step, and onDestroyView also
 * cancels the autoplay timer and sends the close audit. Most state lives in fields, so a view
 * rebuilt from the back stack reuses counters, buffers and the chip list from the earlier view.
 */
public class SliderImageFragment extends DQFragment {
    /**
     * First page number of the similar-items list. currentPage1 starts at it, the similar-items
     * retry handlers set it back to it, and callMoreLikeApi sends it as the page parameter.
     */
    private static final int PAGE_START = 1;
    /**
     * Slide pager; each successful slide load gives it a new SliderAdapter, and the autoplay
     * runnable moves it from the main thread.
     */
    private ViewPager mPager;
    /**
     * The slide index of this instance. It starts at 0, the slider's retry handlers set it back to
     * 0, and the autoplay runnable keeps advancing it.
     */
    private int currentPage;
    /**
     * Set to the number of slides after each successful load. Being static, the value is shared by
     * all instances of this class, so the most recent load on any instance decides it.
     */
    private static int NUM_PAGES;
    private int COUNT;
    /**
     * Item id taken from the "i_id" argument as text; an absent argument gives "0". It keys the
     * slide, similar-items, flag, audit and save requests, but not the follow request, which uses
     * source_id.
     */
    private String info_graph;
    private String mtcode;
    /**
     * Copied as text from the arguments and passed unchanged into each audit call. The three int
     * values become "0" when absent; origin stays null when its argument is absent.
     */
    private String rota_order, page_number, position, origin;
    /**
     * Reused buffer for the comma-joined topics. It is a field that outlives the view, so
     * onCreateView empties it before each join to keep earlier text out.
     */
    private StringBuilder sb = new StringBuilder();
    private Bundle bundle;
    private String info_graph_deck;
    private IndefinitePagerIndicator pagerIndicator;
    /**
     * Slide models that carry only the internal image URL, rebuilt from scratch on each successful
     * slide load. The autoplay runnable wraps its index when it reaches this list's size.
     */
    private ArrayList<ImageSliderResult> imageModelArrayList = new ArrayList<>();
    /**
     * Autoplay step that the timer thread posts to handler. onPause, onDestroyView and onDestroy
     * each remove any queued copy of it from the handler's queue.
     */
    private Runnable Update;
    /**
     * Autoplay step in milliseconds: the server's slider speed in seconds times 1000. It stays 0,
     * which means no timer is scheduled, when no slide carries a parseable speed.
     */
    private int timeSpeed = 0;
    /**
     * Separate progress dialogs for the slide load and the similar-items load, which run at the
     * same time; each load shows and dismisses only its own, so one finishing does not hide the
     * other's spinner.
     */
    private WeldaDexProgress weldaDexProgress, weldaDexProgress1;
    private SliderAdapter sliderAdapter;
    private MoreLikeAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private boolean isLoading = false, isLastPage = false;
    /**
     * currentPage1 is the page of similar items requested next by callMoreLikeApi.
     */
    private int TOTAL_PAGES, currentPage1 = PAGE_START;
    /**
     * Created only when autoplay is on at slide load time, so it can be null; the lifecycle
     * methods check for null before removing callbacks.
     */
    private Handler handler;
    /**
     * Background timer that posts Update at a fixed rate; cancelled in onDestroyView.
     */
    private Timer swipeTimer;
    /**
     * Created per view in onCreateView. AuditService receives the audit records; InfographService
     * serves slides, similar items and flags, and stores or deletes like, unlike, share, bookmark,
     * feedback and follow records.
     */
    private AuditService auditService;
    private InfographService infographService;
    private TextView title, host, trusted, description, tv_master_topics, min_to_read, rate_count, tv_views, tv_in_topics, tv_view_count;
    private TextView tv_topics_value;
    private RatingBar ratingBar;
    private ImageView slider_save, iv_like, iv_unlike, iv_share, iv_web, iv_bookmark, iv_feedback, image_search, menu_image;
    private TextView tv_like, tv_unlike, tv_share;
    private ImageView imageView, image_notification, imageClose, image_setting;
    private RecyclerView recyclerView;
    private ImageButton leftNav, rightNav;
    /**
     * Values of the slide the pager last scrolled over, written in onPageScrolled. external_url is
     * read only when the visit button is clicked, so it reflects the latest scroll.
     */
    private String tilt, desc, external_url, trusted_text, host_text;
    /**
     * Source id of the current slide, sent by saveFollow. It starts at 0 and keeps its last value
     * when a slide has no source id.
     */
    private int source_id;
    private String extenal_host;
    private AppCompatButton button_visit;
    private Button count_button;
    private SwitchCompat switchCompatAutoplay;
    private RecyclerView tagsRecyclerView;
    /**
     * Chip items built from the geopolitical, entity and custom tag arguments, in that order, for
     * the ChipAdapter.
     */
    private ArrayList<RecyclerModel> recyclerModels;
    private RelativeLayout relativeLayout;

    //Bundles Values
    private int mtr;

    //Bottom Share Sheet
    private BottomSheetDialog bottomSheetDialog;
    private GridView gridView;
    private TextView cancel;
    /**
     * Text sent to the chosen app; rebuilt from the arguments on each pick in the share sheet or
     * in shareIt.
     */
    private String shareBody;
    /**
     * The like, unlike and share counters start from the arguments and change only locally: up
     * after a successful save, down after a 204 delete. They are not reloaded from the server in
     * this class.
     */
    private int like_count, share_count, unlike_count, view_count;

    //Feedback Layout Initialization
    private String feedbackText = "";
    private RadioButton radioFactual, radioFakeNews, radioInteresting, radioVague, radioYawn, radioIrrelevant, radioIllegible, radioIssueSharing, radioSlow, radioOther;
    private LinearLayout feedbackDialog, ll_edit_other;
    private EditText et_other;
    private Button button_feedback_save, button_feedback_cancel;
    private RadioGroup rg;
    /**
     * Feedback dialog, rebuilt on each feedback click; closed by its cancel button or by any
     * response to saveFeedback.
     */
    private Dialog mDialog;

    //No Data Connection
    private Button nextRetryButton, noDataButton, error_button, noDataButtonSlider, error_buttonSlider;
    private ImageView noDataImageView, noDataImageView1, error_imageview, noDataImageViewSlider, noDataImageView1Slider, error_imageviewSlider;
    private TextView noDataTextView, noDataTextView1, error_textview, noDataTextViewSlider, noDataTextView1Slider, error_textviewSlider;

    private static final String TAG = "ImageSlider Fragment";

    /**
     * Request parameters set once in onCreateView. users, u_id and e_id all hold the
     * anonymous-user constant as text, and each *_audit_type field and its matching *_au_id field
     * hold the same DataConstants value.
     */
    private String token, lang, users, open_audit_type, close_audit_type, like_audit_type, unlike_audit_type, bookmark_audit_type, unbookmark_audit_type,
            create_deck_audit_type, feedback_audit_type, webView_audit_type, facebook_audit_type, twitter_audit_type, instagram_audit_type, pinterest_audit_type,
            email_audit_type, whatsapp_audit_type, u_id, e_id, like_au_id, unlike_au_id, open_au_id, close_au_id, bookmark_au_id, unbookmark_au_id, create_deck_au_id,
            feedback_au_id, webView_au_id, facebook_au_id, twitter_au_id, instagram_au_id, pinterest_au_id, email_au_id, whatsapp_au_id;

    /**
     * Creates the chip list before any view exists, so onCreateView can clear and refill the same
     * list each time the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerModels = new ArrayList<>();
        recyclerModels.clear();
    }

    /**
     * Builds the whole screen in one pass: reads the arguments, binds views, fills text from the
     * arguments, then starts the slide, open-audit and flag requests, and later the similar-items
     * request, each behind a connection check with its own retry button. The action listeners are
     * set between these two request blocks and read the DataConstants flags at click time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_image, container, false);

        // The arguments are required: the steps below read from bundle without a null check, so a
        // fragment created without arguments throws at the first read.
        bundle = this.getArguments();
        // Logs the argument values. Bundle getters return 0, 0.0 or null for absent keys, so
        // missing arguments show up in these lines as those defaults.
        Log.d(TAG, "BUNDLE_I_id =" + bundle.getInt("i_id"));
        Log.d(TAG, "BUNDLE_c_id =" + bundle.getInt("c_id"));
        Log.d(TAG, "BUNDLE_Rating =" + bundle.getDouble("rating"));
        Log.d(TAG, "BUNDLE_Min_To_Read =" + bundle.getInt("minutes_to_read"));
        Log.d(TAG, "BUNDLE_Rota_Order =" + bundle.getInt("RotaOrder"));
        Log.d(TAG, "BUNDLE_origin =" + bundle.getString("origin"));
        Log.d(TAG, "BUNDLE_position =" + bundle.getInt("position"));
        Log.d(TAG, "BUNDLE_page_number =" + bundle.getInt("page_number"));
        Log.d(TAG, "BUNDLE_View_Count =" + bundle.getInt("viewCount"));
        Log.d(TAG, "BUNDLE_Like_Count =" + bundle.getInt("likecount"));
        Log.d(TAG, "BUNDLE_Unlike_Count =" + bundle.getInt("unlikeCount"));
        Log.d(TAG, "BUNDLE_Share_Count =" + bundle.getInt("shareCount"));
        Log.d(TAG, "BUNDLE_Hash_Id =" + bundle.getString("hash_id"));
        Log.d(TAG, "BUNDLE_Share_URL =" + bundle.getString("share_url"));
        Log.d(TAG, "BUNDLE_Share_String =" + bundle.getString("share_string"));
        Log.d(TAG, "BUNDLE_Source_id =" + bundle.getInt("source_id"));
        Log.d(TAG, "BUNDLE_INTERNAL_URL =" + bundle.getString("internal_url"));
        Log.d(TAG, "BUNDLE_SOURCE_URL =" + bundle.getString("source_URL"));
        Log.d(TAG, "BUNDLE_DESCRIPTION =" + bundle.getString("description"));
        Log.d(TAG, "BUNDLE_NAME =" + bundle.getString("name"));
        Log.d(TAG, "BUNDLE_EXTERNAL_URL =" + bundle.getString("external_url"));
        Log.d(TAG, "BUNDLE_MTCODE =" + bundle.getString("mtcode"));
        Log.d(TAG, "BUNDLE_Content_Type =" + bundle.getString("content_type"));
        Log.d(TAG, "BUNDLE_DATE_CREATED =" + bundle.getString("date_created"));
        //Topics
        ArrayList<String> test_topics;
        // Unchecked cast of a serialized list; getSerializable returns null when the key is
        // absent, which the topic join below checks for.
        test_topics = (ArrayList<String>) bundle.getSerializable("topics");
        Log.d(TAG, "BUNDLE_Topics =" + test_topics);

        //Geopoliticals
        ArrayList<String> test_geopolitical;
        test_geopolitical = (ArrayList<String>) bundle.getSerializable("geopolitical");
        Log.d(TAG, "BUNDLE_GeoPolitical =" + test_geopolitical);

        //Entities
        ArrayList<String> test_entity;
        test_entity = (ArrayList<String>) bundle.getSerializable("entity");
        Log.d(TAG, "BUNDLE_Entity =" + test_entity);

        //Custom Meta Tags
        ArrayList<String> tags = (ArrayList<String>) bundle.getSerializable("customTag");
        Log.d(TAG, "BUNDLE_Custome_Meta_Tag=" + tags);

        // Both progress dialogs are built up front so the two loads started below can show them
        // independently.
        weldaDexProgress = new WeldaDexProgress(getContext());
        weldaDexProgress1 = new WeldaDexProgress(getContext());
        image_search = view.findViewById(R.id.topbar_search);
        image_notification=view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);

        //No Data Connection
        nextRetryButton = view.findViewById(R.id.nextRetryButton);

        //No Data Initialization
        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);

        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);

        error_button = view.findViewById(R.id.error_button);

        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);

        //No Data View For NestedScrollView
        noDataImageViewSlider = view.findViewById(R.id.noData_imageSlider);
        noDataButtonSlider = view.findViewById(R.id.noDataRetryButtonSlider);
        noDataTextViewSlider = view.findViewById(R.id.noDataTextViewSlider);

        noDataImageView1Slider = view.findViewById(R.id.noData_image1Slider);
        noDataTextView1Slider = view.findViewById(R.id.noDataTextView1Slider);
        error_buttonSlider = view.findViewById(R.id.error_buttonSlider);

        error_imageviewSlider = view.findViewById(R.id.error_imageviewSlider);
        error_textviewSlider = view.findViewById(R.id.error_textviewSlider);

        //Initialize ImageView
        mPager = view.findViewById(R.id.image_slider_pager);
        pagerIndicator = view.findViewById(R.id.indefinitePagerIndicator);
        tv_topics_value = view.findViewById(R.id.topics_value_slider);
        slider_save = view.findViewById(R.id.save_slider);
        host = view.findViewById(R.id.infograph_host_slider);
        trusted = view.findViewById(R.id.infograph_topic_slider);
        title = view.findViewById(R.id.infograph_name_slider);
        tv_master_topics = view.findViewById(R.id.infograph_master_topics_slider);
        description = view.findViewById(R.id.infograph_description_slider);
        min_to_read = view.findViewById(R.id.min_to_read_slider);
        button_visit = view.findViewById(R.id.btn_visit_web_slider);
        switchCompatAutoplay = view.findViewById(R.id.autoplay);
        // The switch keeps IS_AUTO_PLAY, which the slide load reads to start the autoplay.
        switchCompatAutoplay.setChecked(Utils.getBooleanValueFromSharedPreference(getContext(), String.valueOf(DataConstants.IS_AUTO_PLAY)));
        switchCompatAutoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is written at once, but loadImageSlider reads the preference only
                // while loading, so toggling neither starts nor stops a timer that is already
                // running; it takes effect at the next slide load.
                Utils.setBooleanValueInSharedPreference(getContext(), String.valueOf(DataConstants.IS_AUTO_PLAY), isChecked);
            }
        });
        // FlexboxLayoutManager lays the chips out in rows and wraps them onto a new row when the
        // width runs out.
        tagsRecyclerView = view.findViewById(R.id.chip_list);
        ChipAdapter adapter1 = new ChipAdapter(getContext(), recyclerModels);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        tagsRecyclerView.setLayoutManager(manager);
        tagsRecyclerView.setAdapter(adapter1);
        rate_count = view.findViewById(R.id.rate_count_slider);
        ratingBar = view.findViewById(R.id.rating_value_slider);

        tv_view_count = view.findViewById(R.id.view_count_slider);
        tv_views = view.findViewById(R.id.tv_views_slider);
        tv_in_topics = view.findViewById(R.id.in_topics_slider);

        //More Like This Like Recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        //Adapter Setup Code
        adapter = new MoreLikeAdapter(getContext());
        // Two columns, orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        // Without an item animator, items added by loadFirstPage appear with no change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not take part in nested scroll dispatch to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        //Open Drawer
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getContext()).openDrawer();
            }
        });
        //Image Search Click
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search, notifications and the slide's visit button all navigate by handing a new
                // fragment to HomeActivity.loadFragment.
                Fragment fragment = new SearchFragment();
                ((HomeActivity) getContext()).loadFragment(fragment);
            }
        });

        // The badge shows the stored notification count as text and is hidden when the stored
        // value equals the empty string. A null value takes the else branch, because the literal
        // is the receiver of equals.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);
            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }
        //Notification Click Listener
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new NotificationFragment();
                ((HomeActivity) getContext()).loadFragment(fragment);
                // The badge is hidden on click; the stored count is not changed in this class, so
                // the next onCreateView decides again from the preference.
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        //Initialization of all API Services
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        infographService = WeldaDexApi.getClient().create(InfographService.class);

        //All The API's required variables
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        users = String.valueOf(DataConstants.USER_ANNOM);
        open_audit_type = DataConstants.AUDIT_OPEN_INFOGRAPH;
        close_audit_type = DataConstants.AUDIT_CLOSE_INFOGRAPH;
        like_audit_type = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_audit_type = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        bookmark_audit_type = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_audit_type = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        create_deck_audit_type = DataConstants.AUDIT_CREATE_DECK;
        feedback_audit_type = DataConstants.AUDIT_FEEDBACK_INFOGRAPH;
        webView_audit_type = DataConstants.AUDIT_WEBVIEW_INFOGRAPH;
        webView_au_id = DataConstants.AUDIT_WEBVIEW_INFOGRAPH;
        facebook_audit_type = DataConstants.AUDIT_SHARE_FACEBOOK;
        twitter_audit_type = DataConstants.AUDIT_SHARE_TWITTER;
        instagram_audit_type = DataConstants.AUDIT_SHARE_INSTAGRAM;
        pinterest_audit_type = DataConstants.AUDIT_SHARE_PINTEREST;
        email_audit_type = DataConstants.AUDIT_SHARE_EMAIL;
        whatsapp_audit_type = DataConstants.AUDIT_SHARE_WHATSAPP;
        u_id = String.valueOf(DataConstants.USER_ANNOM);
        e_id = String.valueOf(DataConstants.USER_ANNOM);
        like_au_id = DataConstants.AUDIT_LIKE_INFOGRAPH;
        unlike_au_id = DataConstants.AUDIT_UNLIKE_INFOGRAPH;
        open_au_id = DataConstants.AUDIT_OPEN_INFOGRAPH;
        close_au_id = DataConstants.AUDIT_CLOSE_INFOGRAPH;
        bookmark_au_id = DataConstants.AUDIT_BOOKMARK_INFOGRAPH;
        unbookmark_au_id = DataConstants.AUDIT_UNBOOKMARK_INFOGRAPH;
        create_deck_au_id = DataConstants.AUDIT_CREATE_DECK;
        feedback_au_id = DataConstants.AUDIT_FEEDBACK_INFOGRAPH;
        facebook_au_id = DataConstants.AUDIT_SHARE_FACEBOOK;
        twitter_au_id = DataConstants.AUDIT_SHARE_TWITTER;
        instagram_au_id = DataConstants.AUDIT_SHARE_INSTAGRAM;
        pinterest_au_id = DataConstants.AUDIT_SHARE_PINTEREST;
        email_au_id = DataConstants.AUDIT_SHARE_EMAIL;
        whatsapp_au_id = DataConstants.AUDIT_SHARE_WHATSAPP;
        // mtcode is shown as the master topic and also sent with the similar-items request.
        mtcode = bundle.getString("mtcode");
        info_graph = String.valueOf(bundle.getInt("i_id"));
        rota_order = String.valueOf(bundle.getInt("RotaOrder"));
        position = String.valueOf(bundle.getInt("position"));
        page_number = String.valueOf(bundle.getInt("page_number"));
        origin = bundle.getString("origin");


        //Like,Unlike,Share,Bookmark & Feedback Initializations

        //Imageview Initialization
        iv_like = view.findViewById(R.id.img_like);
        iv_unlike = view.findViewById(R.id.img_unlike);
        iv_share = view.findViewById(R.id.img_share);
        iv_web = view.findViewById(R.id.img_web);
        iv_bookmark = view.findViewById(R.id.img_bookmark);
        iv_feedback = view.findViewById(R.id.img_feedback);

        //TextView Initialization
        tv_like = view.findViewById(R.id.tv_like);
        tv_unlike = view.findViewById(R.id.tv_unlike);
        tv_share = view.findViewById(R.id.tv_share);

        //Get Like,Share & Unlike Count
        like_count = bundle.getInt("likecount");
        share_count = bundle.getInt("shareCount");
        unlike_count = bundle.getInt("unlikeCount");
        view_count = bundle.getInt("viewCount");

        //Set Like,Share & Unlike Count
        tv_like.setText(String.valueOf(like_count));
        tv_unlike.setText(String.valueOf(unlike_count));
        tv_share.setText(String.valueOf(share_count));

        //Setting Views
        tv_view_count.setText(String.valueOf(bundle.getInt("viewCount")));
        //Setting MasterTopics
        tv_master_topics.setText(mtcode);
        //Setting Rating Count
        if (bundle.getDouble("rating") == 0) {
            rate_count.setText(getResources().getString(R.string.unrated));
        } else {
            double ratings = Math.round(bundle.getDouble("rating") * 10.0) / 10.0;
            rate_count.setText(String.valueOf(ratings));
            ratingBar.setRating((float) ratings);
        }
        //Set Topics
        if (test_topics != null) {
            // Joins topics with a comma and space only between items, so [a, b, c] becomes "a, b,
            // c" and a single topic gets no separator. A null list leaves the layout's text.
            sb.setLength(0);
            for (int i = 0; i < test_topics.size(); i++) {
                sb.append(test_topics.get(i));
                if (i != test_topics.size() - 1) {
                    sb.append(", ");
                }
            }
            tv_topics_value.setText(sb);
        }

        //Set Geopolitical
        recyclerModels.clear();
        if (test_geopolitical != null) {
            for (int i = 0; i < test_geopolitical.size(); i++) {
                recyclerModels.add(new RecyclerModel(test_geopolitical.get(i)));
            }
        }

        //Set Entity
        if (test_entity != null) {
            for (int i = 0; i < test_entity.size(); i++) {
                recyclerModels.add(new RecyclerModel(test_entity.get(i)));
            }
        }

        //Set CustomMetaTag
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                recyclerModels.add(new RecyclerModel(tags.get(i)));
            }
        }
        // The flags are static and may still hold another item's state, so they are reset here and
        // set from the server by loadFlag. Until that answer arrives, a like or unlike click takes
        // the path for neither flag set.
        DataConstants.IS_LIKED = false;
        DataConstants.IS_UNLIKED = false;
        DataConstants.IS_SHARED = false;
        DataConstants.IS_BOOKMARKED = false;
        DataConstants.IS_FEEDBACK = false;
        // The slide load, open audit and flag load start only when connected at creation;
        // otherwise the slide-area offline views appear with a retry button.
        if (isConnected(getContext())) {
            //Load the image slides and the open image audit
            loadImageSlider();
            loadOpenImageAudit();
            //Load Flag Method of Image Slides
            loadFlag();
        } else {
            if (noDataImageViewSlider.getVisibility() == View.GONE) {
                noDataImageViewSlider.setVisibility(View.VISIBLE);
            }
            if (noDataButtonSlider.getVisibility() == View.GONE) {
                noDataButtonSlider.setVisibility(View.VISIBLE);
            }
            if (noDataTextViewSlider.getVisibility() == View.GONE) {
                noDataTextViewSlider.setVisibility(View.VISIBLE);
            }
            //Retry Button Code
            noDataButtonSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isConnected(getContext())) {
                        if (noDataImageViewSlider.getVisibility() == View.VISIBLE) {
                            noDataImageViewSlider.setVisibility(View.GONE);
                        }
                        if (noDataButtonSlider.getVisibility() == View.VISIBLE) {
                            noDataButtonSlider.setVisibility(View.GONE);

                        }
                        if (noDataTextViewSlider.getVisibility() == View.VISIBLE) {
                            noDataTextViewSlider.setVisibility(View.GONE);
                        }
                        //To Check the Slider Page Holder
                        currentPage = 0;

                        //Load the image slides and the open image audit
                        loadImageSlider();
                        loadOpenImageAudit();
                        //Load Flag Method of Image Slides
                        loadFlag();
                    } else {
                        // Still offline: the offline views are shown again and the button keeps
                        // this listener for the next try.
                        if (noDataImageViewSlider.getVisibility() == View.GONE) {
                            noDataImageViewSlider.setVisibility(View.VISIBLE);
                        }
                        if (noDataButtonSlider.getVisibility() == View.GONE) {
                            noDataButtonSlider.setVisibility(View.VISIBLE);
                        }
                        if (noDataTextViewSlider.getVisibility() == View.GONE) {
                            noDataTextViewSlider.setVisibility(View.VISIBLE);
                        }
                        if (noDataTextViewSlider.getVisibility() == View.VISIBLE) {
                            noDataTextViewSlider.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        //Bookmark Action Perform
        iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DataConstants.IS_BOOKMARKED) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadBookmarkAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_BOOKMARKED) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadBookmarkId();
                        // The unbookmark audit starts alongside the id lookup, not after it, so it
                        // is sent whatever the lookup or delete returns.
                        loadUnBookmarkAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //Like Action Perform in APi
        iv_like.setOnClickListener(new View.OnClickListener() {
            // Three flag states are handled: neither set adds a like; liked removes the like;
            // unliked adds a like and, in parallel, looks up and deletes the unlike. With both
            // flags true no branch matches and the click does nothing. The flags change only when
            // loadFlag answers, so a second click before then takes the same path again.
            @Override
            public void onClick(View v) {
                //Neither liked nor unliked yet
                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                    //Save the like audit, then save the like
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadLikeAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                    //If Like is True and Unlike is False perform below operation
                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                    //Get the like id, then delete the like
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadLikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                    //Perform the operation when Unlike is Perform
                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                    //Save the like audit and the like, then get and delete the unlike
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        // The two chains run independently and each can end in loadFlag, so the
                        // icons settle after whichever answers last.
                        loadLikeAudit();
                        loadUnlikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //Unlike Action Perform in API
        iv_unlike.setOnClickListener(new View.OnClickListener() {
            // Mirror of the like listener: neither flag set adds an unlike; liked adds an unlike
            // and, in parallel, deletes the like; unliked deletes the unlike. Both flags true
            // matches no branch.
            @Override
            public void onClick(View v) {
                if (!DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                    //Save the unlike audit, then save the unlike
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadUnlikeAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_LIKED && !DataConstants.IS_UNLIKED) {
                    //Save the unlike audit and the unlike, then delete the like
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadUnlikeAudit();
                        loadLikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (!DataConstants.IS_LIKED && DataConstants.IS_UNLIKED) {
                    //Delete Unlike
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadUnlikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //Feedback button onClick Listener
        iv_feedback.setOnClickListener(new View.OnClickListener() {
            // The dialog opens even when offline; the network is checked only when its save button
            // is pressed.
            @Override
            public void onClick(View v) {
                showDialogFeedback();
            }
        });

        //Web View button onClick
        iv_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web audit is sent only when online, but the view intent below is started in
                // both cases, with the share_url argument as its URI.
                if (HomeActivity.isNetworkAvailable(getContext())) {
                    loadWebViewAudit();
                } else {
                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("share_url")));
                startActivity(intent);
            }
        });

        //Share button onClick Perform
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The installed-app list is read afresh on each share click and shown in a grid
                // inside a new bottom sheet.
                ItemAdapter itemAdapter = new ItemAdapter(getContext(),
                        new ApkInfoExtractor(getContext()).GetAllInstalledApkInfo());
                bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                // The sheet's window is placed at the bottom and sized to match its parent in both
                // directions before content is set.
                Window window = bottomSheetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_share, null);
                cancel = view.findViewById(R.id.share_bottom_cancel);
                gridView = view.findViewById(R.id.grid_items);
                gridView.setAdapter(itemAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The share text depends on the c_id argument. For 2 it is the
                        // share_string argument, then ":-", then the URL, so "Title" and "u" give
                        // "Title:-u"; for any other value it is the share_body string resource
                        // followed directly by the URL.
                        if (bundle.getInt("c_id") == 2) {
                            shareBody = bundle.getString("share_string") + ":-" + bundle.getString("share_url");
                        } else {
                            shareBody = getContext().getString(R.string.share_body) + bundle.getString("share_url");
                        }
                        Log.d("ShareURL", "Share Url of Infograph:-" + shareBody);
                        // The grid item's text is used both as the package to target and, through
                        // GetAppName, to pick a branch by case-insensitive app name. A name that
                        // matches no branch sends nothing and leaves the sheet open.
                        String selectedItem = parent.getItemAtPosition(position).toString();
                        String ApkName = new ApkInfoExtractor(getContext()).GetAppName(selectedItem);
                        Log.e(TAG, "selected Item" + selectedItem + "....." + ApkName);
                        // Each branch sends ACTION_SEND with the text to the picked package,
                        // prints and otherwise ignores ActivityNotFoundException, then starts a
                        // share audit chain that saveShare completes. The audit therefore runs
                        // even when the app could not be started. The first three branches start
                        // the same share audit loader.
                        if (ApkName.equalsIgnoreCase("facebook")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (ApkName.equalsIgnoreCase("LinkedIn")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (ApkName.equalsIgnoreCase("Messenger Lite")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (ApkName.equalsIgnoreCase("whatsapp")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareWhatsappAudit();
                        } else if (ApkName.equalsIgnoreCase("instagram")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareInstagramAudit();
                        } else if (ApkName.equalsIgnoreCase("twitter")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareTwitterAudit();
                        } else if (ApkName.equalsIgnoreCase("pinterest")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadSharePinterestAudit();
                        } else if (ApkName.equalsIgnoreCase("Mail")) {
                            // This branch sets the message/rfc822 type instead of plain text and
                            // its catch block is empty; it starts the email share audit, as do the
                            // last two branches.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("message/rfc822");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {

                            }
                            loadShareEmailAudit();
                        } else if (ApkName.equalsIgnoreCase("gmail")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareEmailAudit();
                        } else if (ApkName.equalsIgnoreCase("Messaging")) {
                            // The last branch uses ACTION_VIEW with the SMS MIME type and passes
                            // the text in the "sms_body" extra instead of EXTRA_TEXT.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setType("vnd.android-dir/mms-sms");
                            intent.setPackage(selectedItem);
                            intent.putExtra("sms_body", shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareEmailAudit();
                        }
                    }
                });
                // Content is set after the grid listener is wired and before show; the cancel
                // listener is wired after show, which works because it only runs on a later click.
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });

        //Load First Page method to load more like list
        if (isConnected(getContext())) {
            loadFirstPage();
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
            //Retry Button Code
            noDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        //to Check the Recycler View Holder
                        currentPage1 = PAGE_START;
                        //Load First Page method to load more like list
                        loadFirstPage();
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

        return view;
    }

    /**
     * Autoplay is stopped before the view goes away, since the runnable moves mPager. A fragment
     * whose view is rebuilt from the back stack therefore sends a close audit here and a new open
     * audit in onCreateView.
     */
    @Override
    public void onDestroyView() {
        //Stop the automatic slider
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(Update);
        }
        //Close Image Slider Audit method
        loadCloseImageAudit();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Only a queued Update is removed here; swipeTimer is cancelled only in onDestroyView, so
        // while it runs its next tick posts Update again.
        if (handler != null) {
            handler.removeCallbacks(Update);
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removes any step posted after onDestroyView removed the queued ones; handler is null
            // when autoplay was never started.
            handler.removeCallbacks(Update);
        }
        super.onDestroy();
    }
    //---------------------------------------------------------------------------------
    //Load Image Slider & Code Implementation

    private void loadImageSlider() { //getImageSlider
        // Fetches the slides of info_graph and rebuilds the pager. The success path dismisses the
        // non-cancelable progress dialog after selecting the first page; the error paths dismiss
        // it and show the slide-area error views with a retry.
        Log.d(TAG, "loadImageSliderPage: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        // Retrofit delivers these callbacks on the Android main thread, which the view updates and
        // the Handler created below rely on.
        callImageSliderApi().enqueue(new Callback<ImageSlider>() {
            @Override
            public void onResponse(Call<ImageSlider> call, Response<ImageSlider> response) {
                try {
                    // A non-2xx response has a null body, so the next call throws
                    // NullPointerException and lands in the error branch below; an empty results
                    // list gives an empty pager instead.
                    ImageSlider imageSlider = response.body();
                    List<ImageSliderResult> results = response.body().getResults();
                    imageModelArrayList.clear();
                    //Scanning over current data to fetch values
                    for (int i = 0; i < imageSlider.getResults().size(); i++) {
                        ImageSliderResult result = new ImageSliderResult();
                        result.setInternalUrl(((ImageSliderResult) imageSlider.getResults().get(i)).getInternalUrl());
                        imageModelArrayList.add(result);
                        try {
                            // Overwritten on each slide, so the last slide with a numeric speed
                            // wins. A null or non-numeric speed throws NumberFormatException and
                            // keeps the earlier value. A speed of "4" gives 4000 ms.
                            timeSpeed = Integer.valueOf(((ImageSliderResult) imageSlider.getResults().get(i)).getSliderSpeed()) * 1000;
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // A new adapter over the rebuilt list replaces the previous one on each load.
                    sliderAdapter = new SliderAdapter(getContext(), imageModelArrayList);
                    mPager.setAdapter(sliderAdapter);

                    pagerIndicator.attachToViewPager(mPager);

                    // On the first load and after a retry this is 0, the first slide. ViewPager
                    // clamps an index beyond the last page to the last page.
                    mPager.setCurrentItem(currentPage);
                    weldaDexProgress.dismiss();
                    // The listener reads from results, the response list, whose indices match the
                    // pager pages because the slide list was built from it in order.
                    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            desc = results.get(i).getDescription();
                            tilt = results.get(i).getName();
                            mtr = results.get(i).getMinutesToRead();
                            external_url = results.get(i).getExternalUrl();
                            source_id = results.get(i).getSourceId() != null ? results.get(i).getSourceId() : source_id;
                            trusted_text = results.get(i).getContentType();
                            host_text = results.get(i).getAppsource();
                            // This inner check covers only the second assignment. The assignment a
                            // few lines up keeps the previous id when the source id is null.
                            if (results.get(i).getSourceId() != null) {
                                try {
                                    source_id = results.get(i).getSourceId();
                                    Log.e(TAG, "source_id" + source_id);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            description.setText(desc);
                            title.setText(tilt);
                            try {
                                // A minutes-to-read of 0 is shown as 2; other values are shown as
                                // they are.
                                if (mtr == 0) {
                                    min_to_read.setText("2");
                                } else {
                                    min_to_read.setText(String.valueOf(mtr));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // A null content type leaves the previous text; an empty one shows the
                            // not-classified string; anything else is shown as it is.
                            if (trusted_text != null) {
                                try {
                                    if (trusted_text.equals("")) {
                                        trusted.setText(getContext().getResources().getString(R.string.content_not_classified));
                                    } else {
                                        trusted.setText(String.valueOf(trusted_text));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            if (host_text != null) {
                                try {
                                    URL aURL = null;
                                    aURL = new URL(host_text);
                                    extenal_host = aURL.getHost().replace("www.", "");
                                    Log.d("Host", "Third party external url " + extenal_host);
                                    host.setText(extenal_host);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Both listeners are replaced on every scroll frame; they read
                            // source_id and external_url at click time, so they act on the slide
                            // last scrolled over.
                            slider_save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveFollow();
                                }
                            });
                            button_visit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The web page opens in the app's WebFragment through
                                    // HomeActivity, with this screen's arguments for its audits.
                                    // The URL is passed under the "external_url" key.
                                    Bundle bundle1 = new Bundle(bundle);
                                    // Only the copy's external_url is replaced with the slide's
                                    // URL; the screen's own arguments keep their value.
                                    bundle1.putString("external_url", external_url);
                                    Log.e("Slider", "BUNDLE =" + external_url);
                                    Fragment fragment = new WebFragment();
                                    fragment.setArguments(bundle1);
                                    ((HomeActivity) getContext()).loadFragment(fragment);
                                }
                            });
                        }
                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                        }
                    });

                    // The page count is taken from the rebuilt slide list after the listener is
                    // attached.
                    NUM_PAGES = imageModelArrayList.size();
                    //Pager automatic animation when autoplay is enabled
                    if (Utils.getBooleanValueFromSharedPreference(getContext(),String.valueOf(DataConstants.IS_AUTO_PLAY))){
                        handler = new Handler();
                        Update = new Runnable() {

                            @Override
                            public void run() {
                                // Wrap, then show and advance. With 3 slides the ticks show 0, 1,
                                // 2, then the index reaches 3, resets and shows 0 again. The first
                                // tick reselects slide 0, which is already on screen. Manual
                                // swipes do not change currentPage, so autoplay continues from its
                                // own count.
                                if (currentPage == imageModelArrayList.size()) {
                                    currentPage = 0;
                                }
                                mPager.setCurrentItem(currentPage++, true);
                                Log.e("Position", "Getting Slider Position" + mPager.getCurrentItem());
                            }
                        };
                        Log.e(TAG, "Getting time speed" + timeSpeed);
                        // The timer is scheduled only for a positive speed. Delay and period are
                        // both six steps, so a 4 s speed posts every 24000 ms. The task runs on
                        // the timer's thread, so it posts Update to the main-thread handler
                        // instead of touching the pager.
                        if (timeSpeed > 0) {
                            swipeTimer = new Timer();
                            swipeTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(Update);
                                }
                            }, 6 * timeSpeed, 6 * timeSpeed);
                        }
                    }else {
                        // Without autoplay the pager scrolls to currentPage, which is 0 after a
                        // first load or a retry.
                        mPager.setCurrentItem(currentPage, true);
                    }

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    // The inner catches take NullPointerException, IndexOutOfBoundsException and
                    // IllegalArgumentException thrown while the error views are set up, so the
                    // callback itself does not throw.
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageviewSlider.getVisibility() == View.GONE) {
                            error_imageviewSlider.setVisibility(View.VISIBLE);
                            // The server error image is loaded through
                            // GlideDrawableImageViewTarget, which also plays animated drawables;
                            // it is loaded only when the view was hidden.
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                            Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                        }
                        if (error_buttonSlider.getVisibility() == View.GONE) {
                            error_buttonSlider.setVisibility(View.VISIBLE);
                        }
                        if (error_textviewSlider.getVisibility() == View.GONE) {
                            error_textviewSlider.setVisibility(View.VISIBLE);
                        }
                        // The retry listener is set again each time an error is shown. It hides
                        // the error views only when they are VISIBLE, resets the slide index to 0
                        // and reloads the slides. The open audit and the flags are not requested
                        // again here.
                        error_buttonSlider.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A retry while still offline only shows the error views again and
                                // keeps this listener for the next press.
                                if (isConnected(getContext())) {
                                    if (error_imageviewSlider.getVisibility() == View.VISIBLE) {
                                        error_imageviewSlider.setVisibility(View.GONE);
                                    }
                                    if (error_buttonSlider.getVisibility() == View.VISIBLE) {
                                        error_buttonSlider.setVisibility(View.GONE);

                                    }
                                    if (error_textviewSlider.getVisibility() == View.VISIBLE) {
                                        error_textviewSlider.setVisibility(View.GONE);
                                    }
                                    //Check the slider page holder
                                    currentPage = 0;
                                    loadImageSlider();
                                } else {
                                    if (error_imageviewSlider.getVisibility() == View.GONE) {
                                        error_imageviewSlider.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                    }
                                    if (error_buttonSlider.getVisibility() == View.GONE) {
                                        error_buttonSlider.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textviewSlider.getVisibility() == View.GONE) {
                                        error_textviewSlider.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException nullPointerException1) {
                        nullPointerException1.printStackTrace();
                    } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                        indexOutOfBoundsException1.printStackTrace();
                    }
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    try {
                        weldaDexProgress.dismiss();
                        if (error_imageviewSlider.getVisibility() == View.GONE) {
                            error_imageviewSlider.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                            Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                        }
                        if (error_buttonSlider.getVisibility() == View.GONE) {
                            error_buttonSlider.setVisibility(View.VISIBLE);
                        }
                        if (error_textviewSlider.getVisibility() == View.GONE) {
                            error_textviewSlider.setVisibility(View.VISIBLE);
                        }
                        error_buttonSlider.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isConnected(getContext())) {
                                    if (error_imageviewSlider.getVisibility() == View.VISIBLE) {
                                        error_imageviewSlider.setVisibility(View.GONE);
                                    }
                                    if (error_buttonSlider.getVisibility() == View.VISIBLE) {
                                        error_buttonSlider.setVisibility(View.GONE);

                                    }
                                    if (error_textviewSlider.getVisibility() == View.VISIBLE) {
                                        error_textviewSlider.setVisibility(View.GONE);
                                    }
                                    //Check the slider page holder
                                    currentPage = 0;
                                    loadImageSlider();
                                } else {
                                    if (error_imageviewSlider.getVisibility() == View.GONE) {
                                        error_imageviewSlider.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                    }
                                    if (error_buttonSlider.getVisibility() == View.GONE) {
                                        error_buttonSlider.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textviewSlider.getVisibility() == View.GONE) {
                                        error_textviewSlider.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException nullPointerException1) {
                        nullPointerException1.printStackTrace();
                    } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                        indexOutOfBoundsException1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageSlider> call, Throwable t) {
                // Network or conversion failure: the same error views and a retry that reloads
                // only the slides.
                t.printStackTrace();
                try {
                    weldaDexProgress.dismiss();
                    if (error_imageviewSlider.getVisibility() == View.GONE) {
                        error_imageviewSlider.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                    }
                    if (error_buttonSlider.getVisibility() == View.GONE) {
                        error_buttonSlider.setVisibility(View.VISIBLE);
                    }
                    if (error_textviewSlider.getVisibility() == View.GONE) {
                        error_textviewSlider.setVisibility(View.VISIBLE);
                    }
                    error_buttonSlider.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isConnected(getContext())) {
                                if (error_imageviewSlider.getVisibility() == View.VISIBLE) {
                                    error_imageviewSlider.setVisibility(View.GONE);
                                }
                                if (error_buttonSlider.getVisibility() == View.VISIBLE) {
                                    error_buttonSlider.setVisibility(View.GONE);

                                }
                                if (error_textviewSlider.getVisibility() == View.VISIBLE) {
                                    error_textviewSlider.setVisibility(View.GONE);
                                }
                                //Check the slider page holder
                                currentPage = 0;
                                loadImageSlider();
                            } else {
                                if (error_imageviewSlider.getVisibility() == View.GONE) {
                                    error_imageviewSlider.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageviewSlider);
                                    Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                }
                                if (error_buttonSlider.getVisibility() == View.GONE) {
                                    error_buttonSlider.setVisibility(View.VISIBLE);
                                }
                                if (error_textviewSlider.getVisibility() == View.GONE) {
                                    error_textviewSlider.setVisibility(View.VISIBLE);
                                }
                                weldaDexProgress.dismiss();
                            }
                        }
                    });
                } catch (NullPointerException nullPointerException1) {
                    nullPointerException1.printStackTrace();
                } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                    indexOutOfBoundsException1.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private Call<ImageSlider> callImageSliderApi() {
        // Slides are fetched by the item id alone.
        return infographService.getImageSlider(info_graph);
    }

    //Call Share Intent
    private void shareIt() {
        // Plain-text chooser share whose text follows the same c_id rule as the share sheet; it
        // starts no audit and does not change share_count.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        if (bundle.getInt("c_id")==2 ){
            shareBody=bundle.getString("share_string")+":-"+bundle.getString("share_url");
        } else {
            shareBody = getContext().getString(R.string.share_body)+bundle.getString("share_url");
        }

        Log.d("ShareURL","Share Url of Infograph:-"+shareBody);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getContext().getString(R.string.share_chooser)));
    }

    //Feedback Dialog Method
    public void showDialogFeedback() {
        // Builds a new untitled dialog with a white background on each call.
        Log.d("Dialog used.", "here");
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Initializing the view of the dialog
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_feedback, null);
        feedbackDialog = view.findViewById(R.id.feedback_dialog);


        rg = view.findViewById(R.id.rg1);
        // The listener is set before the radio fields below are assigned; that works because it
        // runs only when the user checks a button, after this method has returned.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each case copies the checked button's label into feedbackText. The other case
                // reveals the text field and reads it at that moment, usually before anything is
                // typed, so the save button reads it again.
                switch (id) {
                    case R.id.radio_factual:
                        feedbackText = radioFactual.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_fakenews:
                        feedbackText = radioFakeNews.getText().toString();
                        Log.d("TAG", feedbackText);

                        break;
                    case R.id.radio_illegible:
                        feedbackText = radioIllegible.getText().toString();

                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_interesting:

                        feedbackText = radioInteresting.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_irrelevent:
                        feedbackText = radioIrrelevant.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_issue_sharing:
                        feedbackText = radioIssueSharing.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_other:
                        ll_edit_other.setVisibility(View.VISIBLE);
                        feedbackText = et_other.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_slow:
                        feedbackText = radioSlow.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_vague:
                        feedbackText = radioVague.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                    case R.id.radio_yawn:
                        feedbackText = radioYawn.getText().toString();
                        Log.d("TAG", feedbackText);
                        break;
                }
            }
        });


        radioFactual = view.findViewById(R.id.radio_factual);
        radioFakeNews = view.findViewById(R.id.radio_fakenews);
        radioInteresting = view.findViewById(R.id.radio_interesting);
        radioVague = view.findViewById(R.id.radio_vague);
        radioYawn = view.findViewById(R.id.radio_yawn);
        radioIrrelevant = view.findViewById(R.id.radio_irrelevent);
        radioIllegible = view.findViewById(R.id.radio_illegible);
        radioIssueSharing = view.findViewById(R.id.radio_issue_sharing);
        radioSlow = view.findViewById(R.id.radio_slow);
        radioOther = view.findViewById(R.id.radio_other);

        et_other = view.findViewById(R.id.et_other);
        ll_edit_other = view.findViewById(R.id.ll_edit_fedback);
        button_feedback_cancel = view.findViewById(R.id.btn_cancel_item);
        button_feedback_save = view.findViewById(R.id.btn_save_item);
        // Save needs a network connection; it starts the feedback audit, whose answer saves the
        // feedback and closes the dialog. When offline the dialog stays open and a toast appears.
        button_feedback_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (HomeActivity.isNetworkAvailable(getContext())){
                        //Take the typed text when "other" is chosen
                        if (radioOther.isChecked()) {
                            feedbackText = et_other.getText().toString();
                        }
                        loadFeedbackAudit();
                    } else {
                        Toast.makeText(getContext(),R.string.error_msg_no_internet,Toast.LENGTH_SHORT).show();
                    }
            }
        });

        button_feedback_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Content is set only after every view and listener above is ready.
        mDialog.setContentView(view);
        mDialog.show();
    }
    //------------------------------------------------------------------------------------
    //More Like This Image Recyclerview Implementation and Code
    private void loadFirstPage() {
        // Requests one page of similar items and adds them to the adapter, behind the second
        // progress dialog.
        Log.d(TAG, "loadFirstPage: ");
        weldaDexProgress1.setCancelable(false);
        weldaDexProgress1.show();
        callMoreLikeApi().enqueue(new Callback<MoreLike>() {
            @Override
            public void onResponse(Call<MoreLike> call, Response<MoreLike> response) {
                try {
                    // A count above 0 adds the similar items of the first result only; a count of
                    // 0 shows the empty-list views, which have no retry button. A null body throws
                    // and takes the error branch.
                    int Count = response.body().getCount();
                    if (Count > 0) {
                        List<SimilarInfograph> items = ((MoreLikeResult) response.body().getResults().get(0)).getSimilarInfographs();
                        adapter.addAll(items);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress1.dismiss();
                    } else {
                        Log.e(TAG, "No data" + String.valueOf(response.code()));
                        weldaDexProgress1.dismiss();
                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException nullPointerException) {
                    // Missing body or results: error views with a retry that resets to the first
                    // page and reloads.
                    nullPointerException.printStackTrace();
                    try {
                        weldaDexProgress1.dismiss();
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                                    //Check the more-like page holder
                                    currentPage1 = PAGE_START;
                                    //Load first page to load Recyclerview MoreLike list
                                    loadFirstPage();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                    }
                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress1.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException nullPointerException1) {
                        nullPointerException1.printStackTrace();
                    } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                        indexOutOfBoundsException1.printStackTrace();
                    }
                } catch (
                        IndexOutOfBoundsException indexOutOfBoundsException) {
                    // An index error, such as a positive count with an empty results list, gets
                    // the same error views and retry.
                    indexOutOfBoundsException.printStackTrace();
                    try {
                        weldaDexProgress1.dismiss();
                        if (error_imageview.getVisibility() == View.GONE) {
                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);
                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }
                        error_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                                    //Check the more-like page holder
                                    currentPage1 = PAGE_START;
                                    //Load first page to load Recyclerview MoreLike list
                                    loadFirstPage();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {
                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                    }
                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);
                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress1.dismiss();
                                }
                            }
                        });
                    } catch (NullPointerException nullPointerException1) {
                        nullPointerException1.printStackTrace();
                    } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                        indexOutOfBoundsException1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MoreLike> call, Throwable t) {
                // Failed request: the same error views and retry for the similar-items list.
                t.printStackTrace();
                try {
                    weldaDexProgress1.dismiss();
                    if (error_imageview.getVisibility() == View.GONE) {
                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                    }
                    if (error_button.getVisibility() == View.GONE) {
                        error_button.setVisibility(View.VISIBLE);
                    }
                    if (error_textview.getVisibility() == View.GONE) {
                        error_textview.setVisibility(View.VISIBLE);
                    }
                    error_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                                //Check the more-like page holder
                                currentPage1 = PAGE_START;
                                //Load first page to load Recyclerview MoreLike list
                                loadFirstPage();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {
                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext()).load(R.raw.server_error).into(imageViewTarget);
                                }
                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);
                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                                weldaDexProgress1.dismiss();
                            }
                        }
                    });
                } catch (NullPointerException nullPointerException1) {
                    nullPointerException1.printStackTrace();
                } catch (IndexOutOfBoundsException | IllegalArgumentException indexOutOfBoundsException1) {
                    indexOutOfBoundsException1.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private Call<MoreLike> callMoreLikeApi() {
        // Similar items are keyed by item id and master topic code, with language, token and the
        // current page.
        return infographService.getSimilarInfograph(info_graph, mtcode, lang, token, currentPage1);
    }
    //------------flag----------------------------------------------------------------
    //Flag Implementaion and Functionality
    private void loadFlag() {
        // Reads this user's like, unlike, share, bookmark and feedback flags for the item into the
        // static DataConstants flags and sets the action icons from them. Most save and delete
        // callbacks call it so the flags and icons follow the server.
        Log.d(TAG, "loadFlag: ");
        callFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    FlagItem flagItem = response.body();
                    int count = flagItem.getCount();
                    try {
                        // With several results each overwrites the flags, so the last result
                        // decides. A count of 0 resets all flags and icons; a negative count
                        // changes nothing.
                        if (count > 0) {
                            for (FlagResult flagResult : flagItem.getResults()) {
                                DataConstants.IS_LIKED = flagResult.getLikeFlag();
                                DataConstants.IS_UNLIKED = flagResult.getUnlikeFlag();
                                DataConstants.IS_SHARED = flagResult.getShareFlag();
                                DataConstants.IS_BOOKMARKED = flagResult.getBookmarkFlag();
                                DataConstants.IS_FEEDBACK = flagResult.getInfographFeedback();
                                if (DataConstants.IS_LIKED) {
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                } else {
                                    iv_like.setImageResource(R.drawable.ic_like_icn);
                                }

                                if (DataConstants.IS_UNLIKED) {
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                } else {
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_icn);
                                }

                                if (DataConstants.IS_SHARED) {
                                    iv_share.setImageResource(R.drawable.ic_share_color_24dp);
                                } else {
                                    iv_share.setImageResource(R.drawable.ic_share_color_24dp);
                                }
                                if (DataConstants.IS_BOOKMARKED) {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_24dp);
                                } else {
                                    iv_bookmark.setImageResource(R.drawable.ic_unbookmark_24dp);
                                }
                                if (DataConstants.IS_FEEDBACK) {
                                    iv_feedback.setImageResource(R.drawable.ic_feedback_24dp);
                                } else {
                                    iv_feedback.setImageResource(R.drawable.ic_feedback_bubble_24dp);
                                }
                            }
                        } else if (count == 0) {
                            DataConstants.IS_LIKED = false;
                            DataConstants.IS_UNLIKED = false;
                            DataConstants.IS_SHARED = false;
                            DataConstants.IS_BOOKMARKED = false;
                            DataConstants.IS_FEEDBACK = false;

                            iv_like.setImageResource(R.drawable.ic_like_icn);
                            iv_unlike.setImageResource(R.drawable.ic_unlike_icn);
                            iv_share.setImageResource(R.drawable.ic_share_color_24dp);
                            iv_bookmark.setImageResource(R.drawable.ic_unbookmark_24dp);
                            iv_feedback.setImageResource(R.drawable.ic_feedback_bubble_24dp);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                // On failure the flags keep their earlier values, which are all false after
                // onCreateView reset them.
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    @NonNull
    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(token, u_id, info_graph);
    }
    //----------------------------------------------------------------------------------------
    //Audit API Implementation and Functionality

    //open Image Audit
    private void loadOpenImageAudit() {
        // Sent once per view creation and again from the offline retry; its response is ignored.
        Log.d(TAG, "loadOpenImageAudit: ");
        callOpenImageAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @NonNull
    private Call<AuditItem> callOpenImageAuditApi() {
        // Audit calls in this class share this argument order: token, audit type, u_id, au_id,
        // e_id, users, item id, page_number, position, origin, rota_order.
        return auditService.saveOpenImageAudit(token, open_audit_type, u_id, open_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    //Like Audit method
    private void loadLikeAudit() {
        // First step of adding a like: the audit answer's uau id is written to LIKE_USER_AU_ID,
        // and saveLike, which reads that key, starts only after the write. A missing body shows
        // the busy toast and no like is saved; a failed request is only printed.
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem =response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.LIKE_USER_AU_ID,String.valueOf(auditItem.getUauId()));
                    saveLike();

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callLikeAuditApi() {
       return auditService.saveLikeAudit(token,like_audit_type,u_id,like_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }

    /**
     * Second step of adding a like; it has to follow loadLikeAudit's preference write, since
     * callSaveLikeApi reads the id from there.
     */
    private void saveLike(){
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                // Retrofit calls onResponse for every HTTP status, so the local count goes up
                // only for a successful status. loadFlag then sets the icons from the server's
                // flags.
                try {
                    if (response.isSuccessful()) {
                        like_count++;
                        Log.d(TAG,"IncreaseCount:-"+like_count);
                        tv_like.setText(String.valueOf(like_count));
                    }
                    loadFlag();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<LikeItem> callSaveLikeApi() {
        // The audit id is read from preferences when the call is built, so it is whichever value
        // was written last under that key.
        return infographService.saveLike(Utils.getValueFromSharedPreference(getContext(), DataConstants.LIKE_USER_AU_ID),u_id,info_graph,token);
    }


    //GetLike Id
    private void loadLikeId(){
        // First step of removing a like: finds this user's like record and stores the first
        // result's id under LIKE_ID before deleteLike reads it. With no result only the status is
        // logged, so the counter and icons stay as they are.
        Log.d(TAG, "GettingLikeId: ");
        callGetLikeIdApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    int Count =response.body().getCount();
                    if (Count > 0){
                        List<LikeResult>results=response.body().getResults();
                        Utils.setIntValueInSharedPreference(getContext(),DataConstants.LIKE_ID,results.get(0).getLikeId());
                        Log.d(TAG,"Get LikeId:-"+Utils.getIntValueFromSharedPreference(getContext(),DataConstants.LIKE_ID));
                        deleteLike();
                    } else {
                        Log.e(TAG,"Unsuccessfull Getting LikeId"+String.valueOf(response.code()));
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                // A failed lookup shows a toast with fixed text and leaves the like in place.
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), "LikeId Failed check Log", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<LikeItem> callGetLikeIdApi() {
    return infographService.getLikeId(u_id,info_graph,token);
    }

    //Delete Like
    private void deleteLike(){
        // Deletes the like whose id loadLikeId stored. Only a 204 status lowers the counter by one
        // and reloads the flags; any other status changes nothing on screen.
        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteLike(Utils.getIntValueFromSharedPreference(getContext(),String.valueOf(DataConstants.LIKE_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.code()==204){
                        like_count--;
                        Log.d(TAG,"DecreasedCount:-"+like_count);
                        tv_like.setText(String.valueOf(like_count));
                        loadFlag();
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), "Delete Like Failed check Log", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Unlike Audit method
    private void loadUnlikeAudit(){
        // First step of adding an unlike, in the same pattern as loadLikeAudit: the uau id goes to
        // UNLIKE_USER_AU_ID, then saveUnlike reads it back.
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.UNLIKE_USER_AU_ID,String.valueOf(auditItem.getUauId()));
                    saveUnlike();

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callUnlikeAuditApi() {
      return auditService.saveUnlikeAudit(token,unlike_audit_type,u_id,unlike_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }
    //Save Unlike
    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        callSaveUnlikeApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    UnlikeItem unlikeItem = response.body();
                    // The count goes up only for a successful status, and then loadFlag refreshes
                    // the icons.
                    if (response.isSuccessful()) {
                        unlike_count++;
                        tv_unlike.setText(String.valueOf(unlike_count));
                    }
                    loadFlag();

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<UnlikeItem> callSaveUnlikeApi() {
        // Reads the audit id that loadUnlikeAudit wrote before starting this call.
        return infographService.saveUnlike(Utils.getValueFromSharedPreference(getContext(),DataConstants.UNLIKE_USER_AU_ID),u_id,info_graph,token);
    }
    //Getting Unlike Id
    private void loadUnlikeId(){
        // First step of removing an unlike: stores the first result's id under UNLIKE_ID, then
        // starts deleteUnlike. With no result only the status is logged.
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    int Count =response.body().getCount();
                    if (Count > 0){
                        List<UnlikeResult> unlikeResults=response.body().getResults();
                        Utils.setIntValueInSharedPreference(getContext(),DataConstants.UNLIKE_ID,unlikeResults.get(0).getUnlikeId());
                        Log.d(TAG,"Get UnlikeId:-"+Utils.getIntValueFromSharedPreference(getContext(),DataConstants.UNLIKE_ID));
                        //Call Delete Unlike API
                        deleteUnlike();
                    } else {
                        Log.e(TAG,"Unsuccessfull Getting UnlikedId"+String.valueOf(response.code()));
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), "Unliked Failed check Log", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<UnlikeItem> callGetUnlikeIdApi() {
    return infographService.getUnlikeId(u_id,info_graph,token);
    }
    //Delete Unlike
    private void deleteUnlike(){
        Log.d(TAG, "loadDeleteLike ");
        // Only a 204 status lowers the unlike counter and reloads the flags; any other status
        // leaves the screen as it is.
        infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(getContext(),String.valueOf(DataConstants.UNLIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(response.code()==204){
                                unlike_count--;
                                tv_unlike.setText(String.valueOf(unlike_count));
                                loadFlag();
                            }
                        } catch (NullPointerException nullPointerException) {
                            nullPointerException.printStackTrace();
                            Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                            indexOutOfBoundsException.printStackTrace();
                            Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "Exception" + t.getMessage());
                        Toast.makeText(getContext(), "Failed Unlike Delete check Log", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //Share Audit method
    //facebook
    private void loadShareFacebookAudit() {
        // The share audit loaders differ only in the audit type and audit id they send. Each
        // writes the returned uau id to SHARE_USER_AU_ID and then starts saveShare, which reads
        // it; a missing body shows the busy toast and skips the save.
        Log.d(TAG, "loadShareFacebookAudit: ");
        callShareAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callShareAuditApi() {
        // Sends the audit type used by the first three app branches of the share sheet.
        return auditService.saveShareAudit(token, facebook_audit_type, u_id, facebook_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //Whatsapp
    private void loadShareWhatsappAudit() {
        Log.d(TAG, "loadShareWhatsappAudit: ");
        callShareWhatsappAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callShareWhatsappAuditApi() {
        // Same chain as the loader above, with its own audit type and audit id.
        return auditService.saveShareAudit(token, whatsapp_audit_type, u_id, whatsapp_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //Instagram
    private void loadShareInstagramAudit() {
        Log.d(TAG, "loadShareInstagramAudit: ");
        callShareInstagramAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callShareInstagramAuditApi() {
        // Same chain as the loader above, with its own audit type and audit id.
        return auditService.saveShareAudit(token, instagram_audit_type, u_id, instagram_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //Twitter
    private void loadShareTwitterAudit() {
        Log.d(TAG, "loadShareTwitterAudit: ");
        callShareTwitterAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callShareTwitterAuditApi() {
        // Same chain as the loader above, with its own audit type and audit id.
        return auditService.saveShareAudit(token, twitter_audit_type, u_id, twitter_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //Pinterest
    private void loadSharePinterestAudit() {
        Log.d(TAG, "loadSharePinterestAudit: ");
        callSharePinterestAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callSharePinterestAuditApi() {
        // Same chain as the loader above, with its own audit type and audit id.
        return auditService.saveShareAudit(token, pinterest_audit_type, u_id, pinterest_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //email
    private void loadShareEmailAudit(){
        Log.d(TAG, "loadShareEmailAudit: ");
        callShareEmailAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveShare();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callShareEmailAuditApi() {
        // Email audit type, used by the last three app branches of the share sheet.
        return auditService.saveShareAudit(token,email_audit_type,u_id,email_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }
    //Save Share Method
    private void saveShare(){
        // Records the share with the stored audit id; unlike the like and bookmark chains it does
        // not reload the flags afterwards.
        Log.d(TAG, "saveShare: ");
        callSaveShareApi().enqueue(new Callback<ShareItem>() {
            @Override
            public void onResponse(Call<ShareItem> call, Response<ShareItem> response) {
                try {
                    // The count goes up only for a successful status; the sheet closes for any
                    // response status. On failure the sheet stays open and a toast is shown.
                    if (response.isSuccessful()) {
                        share_count++;
                        Log.d(TAG,"IncreaseCount:-"+share_count);
                        tv_share.setText(String.valueOf(share_count));
                    }
                    bottomSheetDialog.dismiss();

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ShareItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<ShareItem> callSaveShareApi() {
        // Reads the id written by whichever share audit answered last.
        return infographService.saveShare(Utils.getValueFromSharedPreference(getContext(),DataConstants.SHARE_USER_AU_ID),u_id,info_graph,token);
    }
    //Bookmark Audit method
    private void loadBookmarkAudit(){
        // First step of adding a bookmark: stores the audit's uau id under BOOKMARK_USER_AU_ID,
        // then starts saveBookmark. A missing body or a failed request shows the busy toast and
        // skips the save.
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(auditItem.getUauId()));
                    saveBookmark();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //save BookmarkMethod
    private void saveBookmark(){
        // Any response, successful or not, reloads the flags, which is how the bookmark icon
        // changes; there is no bookmark counter.
        Log.d(TAG, "saveBookmark: ");
        callSaveBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    loadFlag();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(Utils.getValueFromSharedPreference(getContext(),DataConstants.BOOKMARK_USER_AU_ID),u_id,info_graph,token);
    }
    //Get BookmarkId
    private void loadBookmarkId(){
        // First step of removing a bookmark. There is no count check: an empty result list throws
        // IndexOutOfBoundsException, shows the busy toast and skips the delete.
        Log.d(TAG, "GettingBookmarkId: ");
        callGetBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    List<BookmarkResult> results = response.body().getResults();
                    Utils.setIntValueInSharedPreference(getContext(),DataConstants.BOOKMARK_ID,results.get(0).getBmId());
                    Log.d(TAG,"BookmarkId:-"+Utils.getIntValueFromSharedPreference(getContext(),DataConstants.BOOKMARK_ID));
                    saveUnBookmark();

                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BookmarkItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<BookmarkItem> callGetBookmarkIdApi() {
        return infographService.getBookmarkId(u_id,info_graph,token);
    }
    //UnBookmarkAudit
    private void loadUnBookmarkAudit() {//unbookmark
        // Sends the unbookmark type through the bookmark audit endpoint. Its response is ignored,
        // and it is not chained to the id lookup or the delete.
        Log.d(TAG, "loadUnBookmarkAudit: ");
        callUnBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }
    //UnSaveBookmark
    private void saveUnBookmark(){
        // Deletes the bookmark whose id loadBookmarkId stored; a 204 reloads the flags so the icon
        // changes back, any other status changes nothing on screen.
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(getContext(),String.valueOf(DataConstants.BOOKMARK_ID))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.code()==204){
                        loadFlag();
                    }
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Feedback Audit Method
    private void loadFeedbackAudit(){
        // Started by the dialog's save button: stores the audit's uau id under
        // FEEDBACK_USER_AU_ID, then starts saveFeedback. A failed request shows the busy toast and
        // leaves the dialog open.
        Log.d(TAG, "loadFeedbackAudit: ");
        callFeedbackAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem auditItem=response.body();
                    Utils.setValueInSharedPreference(getContext(),DataConstants.FEEDBACK_USER_AU_ID,String.valueOf(auditItem.getUauId()));
                    saveFeedback();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callFeedbackAuditApi() {
        return auditService.saveFeedbackAudit(token,feedback_audit_type,u_id,feedback_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }
    //saveFeedback
    private void saveFeedback(){
        Log.d(TAG, "saveFeedback: ");
        callSaveFeedbackApi().enqueue(new Callback<FeedbackItem>() {
            @Override
            public void onResponse(Call<FeedbackItem> call, Response<FeedbackItem> response) {
                try {
                    // Any response reloads the flags and closes the dialog; on failure the dialog
                    // stays open and a toast appears.
                    loadFlag();
                    mDialog.dismiss();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedbackItem> call, Throwable t) {
                    t.printStackTrace();
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @NonNull
    private Call<FeedbackItem> callSaveFeedbackApi() {
        // feedbackText is read when this call is built, after the audit answer, so it holds the
        // value the save button left.
        return infographService.saveFeedback(Utils.getValueFromSharedPreference(getContext(),DataConstants.FEEDBACK_USER_AU_ID),u_id,info_graph,feedbackText);
    }

    //Close Audit Method
    private void loadCloseImageAudit() {
        // Sent from onDestroyView. Neither callback touches a view, so a response that arrives
        // after the view is gone changes nothing on screen.
        Log.d(TAG, "loadCloseAudit: ");
        callCloseImageAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }
            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callCloseImageAuditApi() {
        return auditService.saveCloseImageAudit(token,close_audit_type,u_id,close_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }

    //Follow the source of the current slide
    private void saveFollow() {
        // Follows the source of the slide last scrolled over; before any scroll source_id is still
        // 0. The response is ignored and a failure is only logged.
        callSaveFollowApi().enqueue(new Callback<FollowItem>() {
            @Override
            public void onResponse(Call<FollowItem> call, Response<FollowItem> response) {
            }

            @Override
            public void onFailure(Call<FollowItem> call, Throwable t) {
                Log.e("ImageSlider Fragment", "Exception" + t.getMessage());
            }
        });
    }
    @NonNull
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(String.valueOf(source_id),users,token);
    }

    //WebView Audit Method
    private void loadWebViewAudit() {
        // Sent from the web button only when online; its response is ignored and a failure only
        // printed.
        Log.d(TAG, "loadWebViewAudit: ");
        callWebViewAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    @NonNull
    private Call<AuditItem> callWebViewAuditApi() {
    return auditService.saveWebViewAudit(token,webView_audit_type,u_id,webView_au_id,e_id,users,info_graph,page_number,position,origin,rota_order);
    }
}
