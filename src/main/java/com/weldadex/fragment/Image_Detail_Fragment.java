/*
 * Shows one infograph in detail, built from the argument bundle: the image, name, rating, counts,
 * topics, tag chips, description and source host, plus a grid of similar infographs loaded from
 * the server. Adding a like, unlike, bookmark, share or feedback first posts an audit record. The
 * id that audit returns is stored in shared preferences and read back by the save call that
 * follows, so the two must run in that order. Like, unlike and bookmark state lives in static
 * flags on DataConstants, which are cleared when the view is built. loadFlag resets those flags
 * from the server and redraws the action icons. Open and close audits are sent when the view is
 * created and destroyed.
 */
package com.weldadex.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.adapter.ChipAdapter;
import com.weldadex.adapter.ItemAdapter;
import com.weldadex.adapter.MoreLikeAdapter;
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
import com.weldadex.model.more_like_this_model.MoreLike;
import com.weldadex.model.more_like_this_model.MoreLikeResult;
import com.weldadex.model.more_like_this_model.SimilarInfograph;
import com.weldadex.retrofit_api_service.AuditService;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.ApkInfoExtractor;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.EndlessRecyclerViewScrollListener;
import com.weldadex.utils.Utils;
import com.weldadex.utils.WrapContentDraweeView;
import com.weldadex.utils.zoom.zoomable.ZoomableDraweeView;
import com.weldadex.views.WeldaDexProgress;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */

public class Image_Detail_Fragment extends DQFragment {
    private static final String TAG = "Image Details";
    private TextView tv_topics, inforaph_name, rate_count, tv_view_count, tv_views, tv_in_topics, tv_min_text, tv_keyword_title, tv_contributed_by, tv_more_like;
    private TextView topbar_title, contributed_by;
    private Button btn_visit;
    private ImageView image_search, menu_image, image_save;
    private ImageView imageClose;
    private RatingBar ratingBar;
    /**
     * String forms of the values sent with every audit call. info_graph comes from i_id,
     * rota_order from RotaOrder, and position and page_number from the ints of the same name.
     * token and lang come from shared preferences.
     */
    private String token, lang, info_graph, rota_order, position, page_number, origin, info_graph_deck, u_id, users, e_id;
    /**
     * Counts seeded from the bundle in onCreateView and then changed only locally. Like, unlike
     * and share counts go up after a successful save, and like and unlike go down after a 204
     * delete, with no refetch.
     */
    private int like_count, unlike_count, share_count, view_count;
    private AuditService auditService;
    private ImageView iv_like, iv_unlike, iv_share, iv_deck, iv_web, iv_feedback, iv_bookmark;
    private TextView tv_like, tv_unlike, tv_share;
    private BottomSheetDialog bottomSheetDialog;
    private TextView cancel, external_url, tv_min, tv_topics_value, tv_master_topics, tv_infograph_description, tv_host, tv_third_party, tv_source;
    private InfographService infographService;
    private WeldaDexProgress weldaDexProgress;
    private Bundle bundle, bundle1;
    private GridView gridView;
    /**
     * Each audited action has a type field and an id field. onCreateView sets both fields of a
     * pair to the same DataConstants constant, and the pair goes to the matching audit call.
     */
    private String open_audit_type, open_au_id;
    private String close_audit_type, close_au_id;
    private String like_audit_type, like_au_id;
    private String unlike_audit_type, unlike_au_id;
    private String bookmark_audit_type, bookmark_au_id;
    private String unbookmark_audit_type, unbookmark_au_id;
    private String feedback_audit_type, feedback_au_id;
    private String create_deck_audit_type, create_deck_au_id;
    private String facebook_audit_type, facebook_au_id;
    private String twitter_audit_type, twitter_au_id;
    private String instagram_audit_type, instagram_au_id;
    private String pinterest_audit_type, pinterest_au_id;
    private String email_audit_type, email_au_id;
    private String webView_audit_type, webView_au_id;
    private String whatsapp_au_id, whatsapp_audit_type;
    private LinearLayout ll_edit_other;
    private LinearLayout feedbackDialog;
    private WrapContentDraweeView wrapContentDraweeView;
    private ZoomableDraweeView zoomableDraweeView;
    private String image_internal_url;
    private Dialog dialog;
    private EditText et_other;
    private Dialog mDialog;
    /**
     * Feedback reason sent by saveFeedback. It starts empty and keeps the last chosen value for
     * the life of the fragment. Saving without picking an option sends the earlier choice, or an
     * empty string the first time.
     */
    private String str = "";
    private String str_other = "Other";
    private RadioGroup rg;
    private RadioButton radioFactual, radioFakeNews, radioInteresting, radioVague, radioYawn, radioIrrelevant, radioIllegible, radioIssueSharing, radioSlow, radioOther;
    private Button button_feedback_cancel, button_feedback_save, button_deck_save, button_deck_cancel;
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    private MoreLikeAdapter adapter;
    boolean invalid = false;
    private ImageView promoted;
    private RecyclerView recyclerView, tagsRecyclerView;
    private StaggeredGridLayoutManager layoutManager, layoutManager2;
    /**
     * Chip items handed to the ChipAdapter in onCreateView. Geopolitical, entity and custom tags
     * are appended to it, in that order.
     */
    private ArrayList<RecyclerModel> recyclerModels;
    private String mtcode;
    /**
     * Builds the comma-separated topic text shown in tv_topics_value.
     */
    private StringBuilder sb = new StringBuilder();
    private Button noDataButton, error_button;
    private TextView noDataTextView, noDataTextView1, error_textview;
    private ImageView noDataImageView, noDataImageView1, error_imageview;

    private String external_host, source_host;
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Set in loadFirstPage from the similar-infograph count, through Page_Counter.
     */
    private int TOTAL_PAGES;
    /**
     * Page sent with the similar-infograph request; both retry paths reset it to PAGE_START before
     * reloading.
     */
    private int currentPage = PAGE_START;
    private Button count_button;
    private ImageView image_notification;
    private RelativeLayout relativeLayout;
    private String shareBody,external_url_host;
    private EndlessRecyclerViewScrollListener scrollListener;
    private int COUNT;




    public Image_Detail_Fragment() {
        // Required empty public constructor
    }

    /**
     * Creates the chip list once per fragment instance, before onCreateView builds the adapter
     * that is given it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerModels = new ArrayList<>();
        recyclerModels.clear();

    }

    /**
     * Builds the whole screen from getArguments(). It reads the bundle, derives the hosts and
     * display text, wires every click handler, resets the static action flags, then starts the
     * open audit, the flag load and the first page of similar infographs. Arguments must be set
     * before this runs; a null bundle makes the first read below throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image__details, container, false);
        // Without this, onCreateOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true);
        // The same Bundle object is kept in the field and later passed on to WebFragment, so keys
        // put there also change this fragment's own arguments.
        bundle = getArguments();
        Log.d(TAG, "BUNDLE_I_id =" + bundle.getInt("i_id"));
        Log.d(TAG, "BUNDLE_c_id =" + bundle.getInt("c_id"));
        Log.d(TAG, "BUNDLE_Rating =" + bundle.getDouble("rating"));
        Log.d(TAG, "BUNDLE_Min_To_Read =" + bundle.getInt("minutes_to_read"));
        Log.d(TAG, "BUNDLE_Rota_Order =" + bundle.getInt("RotaOrder"));
        Log.d(TAG, "BUNDLE_position =" + bundle.getInt("position"));
        Log.d(TAG, "BUNDLE_origin =" + bundle.getString("origin"));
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
        Log.d(TAG, "BUNDLE_UPLOADED_BY =" + bundle.getString("uploaded_by"));
        Log.d(TAG, "BUNDLE_USER_DEVICE_ID =" + bundle.getString("user_device_id"));
        // The list extras are cast without a check. Each one is null when its key is absent, and
        // every loop below skips a null list.
        ArrayList<String> topics = (ArrayList<String>) bundle.getSerializable("topics");
        Log.d(TAG, "BUNDLE_Topics =" + topics);
        ArrayList<String> geopolitical = (ArrayList<String>) bundle.getSerializable("geopolitical");
        Log.d(TAG, "BUNDLE_GeoPolitical =" + geopolitical);
        ArrayList<String> entity = (ArrayList<String>) bundle.getSerializable("entity");
        Log.d(TAG, "BUNDLE_Entity =" + entity);
        ArrayList<String> customTag = (ArrayList<String>) bundle.getSerializable("customTag");
        Log.d(TAG, "BUNDLE_Custome_Meta_Tag=" + customTag);


        image_internal_url = bundle.getString("internal_url");
        Log.d("image", image_internal_url);
        // mtcode is shown as the master topic text and is also sent with the similar-infograph
        // request.
        mtcode = bundle.getString("mtcode");

        try {
            final URL external = new URL(bundle.getString("external_url"));
            external_host = external.getHost();
            external_host = external_host.replace("www.", "");
            Log.d("Host", "Third party source url " + external_host);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Parsed the same way for the source URL; the result decides what tv_host shows further
        // down.
        try {
            final URL source = new URL(bundle.getString("source_URL"));
            source_host = source.getHost();
            source_host = source_host.replace("www.", "");
            Log.d("Host", "Third party source url " + source_host);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        // token is read from shared preferences under DataConstants.MAC_ID and sent on every
        // service call. The contributor click also compares it with the uploader's device id.
        token = Utils.getValueFromSharedPreference(getContext(), DataConstants.MAC_ID);
        lang = Utils.getValueFromSharedPreference(getContext(), DataConstants.LANG_ID);
        // Bundle.getInt returns 0 for a missing key, so a missing i_id becomes "0" instead of
        // failing.
        info_graph = String.valueOf(bundle.getInt("i_id"));
        rota_order = String.valueOf(bundle.getInt("RotaOrder"));
        position = String.valueOf(bundle.getInt("position"));
        page_number = String.valueOf(bundle.getInt("page_number"));
        origin = bundle.getString("origin");
        info_graph_deck = "";
        // users, u_id and e_id all hold DataConstants.USER_ANNOM as a string, so every audit and
        // save call below sends that same user value.
        users = String.valueOf(DataConstants.USER_ANNOM);

        // Both Retrofit services come from the same WeldaDexApi client. The progress dialog built
        // here is shown only by loadFirstPage.
        auditService = WeldaDexApi.getClient().create(AuditService.class);
        infographService = WeldaDexApi.getClient().create(InfographService.class);
        weldaDexProgress = new WeldaDexProgress(getContext());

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
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        image_search = view.findViewById(R.id.topbar_search);
        image_notification = view.findViewById(R.id.img_notification);
        count_button = view.findViewById(R.id.count_notification);
        relativeLayout = view.findViewById(R.id.relative_layout_item_count);
        menu_image = view.findViewById(R.id.topbar_image);


        wrapContentDraweeView = view.findViewById(R.id.imgDetails);
        btn_visit = view.findViewById(R.id.btn_visit_web);
        promoted = view.findViewById(R.id.promoted_details);
        image_save = view.findViewById(R.id.save);
        tv_source = view.findViewById(R.id.tv_source);
        tv_host = view.findViewById(R.id.infograph_host);
        tv_topics = view.findViewById(R.id.infograph_topic);
        inforaph_name = view.findViewById(R.id.infograph_name);
        rate_count = view.findViewById(R.id.rate_count);
        ratingBar = view.findViewById(R.id.rating_value);
        tv_view_count = view.findViewById(R.id.view_count);
        tv_views = view.findViewById(R.id.tv_views);
        tv_in_topics = view.findViewById(R.id.in_topics);
        tv_contributed_by = view.findViewById(R.id.tv_contributed_by);
        contributed_by = view.findViewById(R.id.infograph_topic_contributed_by);
        tv_topics_value = view.findViewById(R.id.topics_value);
        tv_min = view.findViewById(R.id.min_to_read);
        tv_min_text = view.findViewById(R.id.infograph_time);
        tv_keyword_title = view.findViewById(R.id.keyword_title);
        tv_master_topics = view.findViewById(R.id.infograph_master_topics);
        tv_infograph_description = view.findViewById(R.id.infograph_description);
        tv_more_like = view.findViewById(R.id.more_like);
        tagsRecyclerView = view.findViewById(R.id.chip_list);

        ChipAdapter chipAdapter = new ChipAdapter(getContext(), recyclerModels);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        tagsRecyclerView.setLayoutManager(flexboxLayoutManager);
        tagsRecyclerView.setAdapter(chipAdapter);


        // Only a c_id of 2 shows the promoted badge. Any other value hides it, including the 0
        // that a missing key reads as.
        try {
            if (bundle.getInt("c_id") == 2) {
                promoted.setVisibility(View.VISIBLE);
            } else {
                promoted.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Zero shows 2; a missing minutes_to_read also reads as 0. Any other value is shown as
            // is, so 5 shows 5.
            if (bundle.getInt("minutes_to_read") == 0) {
                tv_min.setText("2");
            } else {
                tv_min.setText(String.valueOf(bundle.getInt("minutes_to_read")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty content_type shows the not-classified text. A missing one makes equals
            // throw; the catch logs it and the topic text keeps its layout value.
            if (bundle.getString("content_type").equals("")) {
                tv_topics.setText(getResources().getString(R.string.content_not_classified));
            } else {
                tv_topics.setText(bundle.getString("content_type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only a c_id of 6 reveals the contributor row. Otherwise the row keeps its layout
            // visibility and gets no click handler.
            if (bundle.getInt("c_id") == 6) {
                tv_contributed_by.setVisibility(View.VISIBLE);
                contributed_by.setVisibility(View.VISIBLE);
                contributed_by.setText(bundle.getString("uploaded_by"));
                contributed_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This runs at click time, outside the surrounding try, so a missing
                        // user_device_id makes requireNonNull throw then. A case-insensitive match
                        // with token opens the user's own profile. Anything else opens the
                        // other-user profile.
                        String user_device_id = bundle.getString("user_device_id");

                        if (Objects.requireNonNull(user_device_id).equalsIgnoreCase(token)) {

                            ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new ProfileFragment());
                        } else {
                            // A fresh bundle carrying only the uploader's name and device id. The
                            // web button, by contrast, passes on the full argument bundle.
                            bundle1 = new Bundle();
                            bundle1.putString("uploaded_by", bundle.getString("uploaded_by"));
                            bundle1.putString("user_device_id", bundle.getString("user_device_id"));

                            OtherUserProfileFragment otherUserProfileFragment = new OtherUserProfileFragment();
                            otherUserProfileFragment.setArguments(bundle1);

                            ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(otherUserProfileFragment);
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Joins the topics with comma-space and no trailing separator: three entries give a, b, c.
        // sb is a field, so it starts empty only for the first view this instance builds.
        if (topics != null) {
            for (int i = 0; i < topics.size(); i++) {
                sb.append(topics.get(i));
                if (i != topics.size() - 1) {
                    sb.append(", ");
                }
            }
            tv_topics_value.setText(sb);
        }


        // All three tag lists go into the one chip list, in this order, and duplicates are not
        // removed.
        if (geopolitical != null) {
            for (int i = 0; i < geopolitical.size(); i++) {
                recyclerModels.add(new RecyclerModel(geopolitical.get(i)));
            }
        }
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                recyclerModels.add(new RecyclerModel(entity.get(i)));
            }
        }
        if (customTag != null) {
            for (int i = 0; i < customTag.size(); i++) {
                recyclerModels.add(new RecyclerModel(customTag.get(i)));
            }
        }

        try {
            // source_host wins when it parsed; external_host is the fallback. Both can be null,
            // which leaves the host text empty.
            if (source_host != null) {
                tv_host.setText(source_host);

            } else
                tv_host.setText(external_host);
        } catch (Exception e) {
            e.printStackTrace();
        }


        inforaph_name.setText(bundle.getString("name"));
        tv_view_count.setText(String.valueOf(bundle.getInt("viewCount")));
        tv_master_topics.setText(bundle.getString("mtcode"));
        String description = bundle.getString("description");
        // requireNonNull throws here if the description is missing, and this step is not inside a
        // try.
        String desc = Objects.requireNonNull(description).trim();

        // Arrays.toString joins the split pieces with comma-space and wraps them in brackets. The
        // two replace steps below strip the brackets again, which also removes any bracket that
        // was part of the text.
        description = Arrays.toString(desc.split("(?<=[.])\\\\s+"));
        // The pattern matches a CR LF pair and the replacement is an escaped newline, so Windows
        // line endings become a single newline.
        description = description.replaceAll("\\r\\n", "\\\n");
        String de = description.replace("[", "");
        String de1 = de.replace("]", "");
        // Doubling each newline leaves a blank line between paragraphs. Example, when the split
        // leaves one piece: A.\r\nB becomes [A.\r\nB], then [A.\nB], then A.\nB, then A.\n\nB.
        String de3 = de1.replaceAll("\n", "\n\n");
        SpannableString spannableString = new SpannableString(de3);

        final String patternStr = "\n";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(de3);

        // The true argument makes the 16 a size in density-independent pixels, not raw pixels.
        while (matcher.find()) {
            // specify target size of span
            // use start and end of the regex-matcher
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tv_infograph_description.setText(spannableString);
        try {
            // A zero rating, which a missing key also gives, shows the unrated text and leaves the
            // bar as laid out. Otherwise it rounds to one decimal: 3.46 times 10 is 34.6, which
            // rounds to 35, and 35 over 10 is 3.5. That value is shown and set on the bar.
            if (bundle.getDouble("rating") == 0) {
                rate_count.setText(getResources().getString(R.string.unrated));
            } else {
                double rating = bundle.getDouble("rating");
                rating = Math.round(rating * 10.0) / 10.0;
                rate_count.setText(String.valueOf(rating));
                ratingBar.setRating((float) rating);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        iv_like = view.findViewById(R.id.img_like);
        iv_unlike = view.findViewById(R.id.img_unlike);
        iv_share = view.findViewById(R.id.img_share);
        iv_web = view.findViewById(R.id.img_web);
        iv_bookmark = view.findViewById(R.id.img_bookmark);
        iv_feedback = view.findViewById(R.id.img_feedback);

        tv_like = view.findViewById(R.id.tv_like);
        tv_unlike = view.findViewById(R.id.tv_unlike);
        tv_share = view.findViewById(R.id.tv_share);

        iv_deck = view.findViewById(R.id.menu_deck);

        Log.d("Third Party", "Replaced www/." + external_url);

        like_count = bundle.getInt("likecount");
        share_count = bundle.getInt("shareCount");
        unlike_count = bundle.getInt("unlikeCount");
        view_count = bundle.getInt("viewCount");

        tv_like.setText(String.valueOf(like_count));
        tv_unlike.setText(String.valueOf(unlike_count));
        tv_share.setText(String.valueOf(share_count));
        // An empty notification_count preference hides the badge; any other value is shown as it
        // is stored.
        if ("".equals(Utils.getValueFromSharedPreference(getContext(), "notification_count"))) {
            count_button.setVisibility(View.INVISIBLE);
        } else {
            count_button.setVisibility(View.VISIBLE);

            count_button.setText(Utils.getValueFromSharedPreference(getContext(), "notification_count"));
        }



        // These handlers cast the context to HomeActivity, so the fragment must be hosted there.
        // requireNonNull throws if the fragment is detached when a tap arrives.
        menu_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).openDrawer();
            }
        });

        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new SearchFragment());
            }
        });

        // Opening notifications hides the badge; the stored notification_count preference is not
        // changed here.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) Objects.requireNonNull(getContext())).loadFragment(new NotificationFragment());
                count_button.setVisibility(View.INVISIBLE);
            }
        });

        // i_id and external_url are put back under their own keys, which leaves their values as
        // they were. source_URL is copied to the lower-case key source_url, and the whole argument
        // bundle goes to WebFragment.
        btn_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putInt("i_id", bundle.getInt("i_id"));
               bundle.putString("external_url", bundle.getString("external_url"));
                bundle.putString("source_url", bundle.getString("source_URL"));
                Log.e(TAG, "BUNDLE =" + bundle.getString("external_url"));
                Log.d(TAG, "BUNDLE =" + bundle.getString("source_URL"));
                WebFragment webFragment = new WebFragment();
                webFragment.setArguments(bundle);
                ((HomeActivity) getContext()).loadFragment(webFragment);
            }
        });

        // Follows this infograph's source through saveFollow, only when the device is online.
        image_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.isNetworkAvailable(getContext())) {
                    saveFollow();
                } else {
                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (bundle.getInt("c_id") == 2) {
            promoted.setVisibility(View.VISIBLE);
        } else {
            promoted.setVisibility(View.GONE);
        }

        // The inline image loads internal_url. Tapping it opens a full-screen zoomable copy in a
        // new dialog each time.
        wrapContentDraweeView.setImageURI(bundle.getString("internal_url"));
        wrapContentDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Dialog used.", "For  Zoom image");
                // The content set here from the layout id is replaced further down by view2, the
                // inflated copy whose views are wired.
                dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_zoom);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View view2 = inflater.inflate(R.layout.dialog_zoom, null);

                relativeLayout = view2.findViewById(R.id.zoom);
                zoomableDraweeView = view2.findViewById(R.id.zoomable);
                imageClose = view2.findViewById(R.id.fullscreen_close);

                // Fresco loads the same internal_url into the zoomable view, fit-centred, with a
                // progress bar while it loads.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(bundle.getString("internal_url")))
                        .build();
                zoomableDraweeView.setController(controller);
                GenericDraweeHierarchyBuilder hierarchyBuilder =
                        new GenericDraweeHierarchyBuilder(getContext().getResources());
                GenericDraweeHierarchy hierarchy =
                        hierarchyBuilder
                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                                .setProgressBarImage(new ProgressBarDrawable())
                                .build();
                zoomableDraweeView.setHierarchy(hierarchy);
                imageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view2);
                dialog.show();
            }
        });

        // These flags are static on DataConstants. Resetting them stops a previous infograph's
        // state from driving this one's click handlers before loadFlag answers.
        DataConstants.IS_LIKED = false;
        DataConstants.IS_UNLIKED = false;
        DataConstants.IS_SHARED = false;
        DataConstants.IS_BOOKMARKED = false;
        DataConstants.IS_FEEDBACK = false;
        // The open audit and the flag load only run when the device is online at view creation.
        // Offline, or until loadFlag succeeds, the icons keep their layout images and the static
        // flags stay cleared.
        if (HomeActivity.isNetworkAvailable(getContext()))
        {
            loadOpenImageAudit();
            loadFlag();
        }
        else
            {
            Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
        }

        // Bookmark toggles on the static flag. When it is unset, the audit runs and then
        // saveBookmark. When it is set, the bookmark id is looked up so it can be deleted, while
        // the unbookmark audit is posted alongside; the two complete in no fixed order.
        iv_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataConstants.IS_BOOKMARKED == false) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadBookmarkAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_BOOKMARKED == true) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadBookmarkId();
                        loadUnBookmarkAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The like click acts on the flag state. Neither flag set adds a like (audit, then save).
        // Liked removes the like by id. Unliked adds a like and removes the unlike at once. Both
        // set matches no branch. The flags change only when loadFlag answers, so a second tap
        // before then repeats the same branch.
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == false) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadLikeAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
                else if (DataConstants.IS_LIKED == true && DataConstants.IS_UNLIKED == false) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadLikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == true) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        // These are two independent chains: the new like's audit and save, and the
                        // unlike lookup and delete. Each ends in its own loadFlag, and whichever
                        // answers last sets the icons.
                        loadLikeAudit();
                        loadUnlikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Mirrors the like handler. Neither flag set adds an unlike. Liked adds an unlike and
        // removes the like. Unliked removes the unlike by id. Both set does nothing.
        iv_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == false) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadUnlikeAudit();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_LIKED == true && DataConstants.IS_UNLIKED == false) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        // The unlike is added while the like is removed, and each chain ends in
                        // its own loadFlag.
                        loadUnlikeAudit();
                        loadLikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                } else if (DataConstants.IS_LIKED == false && DataConstants.IS_UNLIKED == true) {
                    if (HomeActivity.isNetworkAvailable(getContext())) {
                        loadUnlikeId();
                    } else {
                        Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new feedback dialog.
                Image_Detail_Fragment.this.showDialogFeedback();
            }
        });

        iv_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the web audit depends on this check. The browser intent below starts either
                // way, using share_url.
                if (HomeActivity.isNetworkAvailable(getContext())) {
                    loadWebViewAudit();
                } else {
                    Toast.makeText(getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("share_url"))));
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new adapter from the installed apps and a new bottom sheet.
                // The sheet is kept in bottomSheetDialog so that saveShare can dismiss it.
                ItemAdapter adapter;
                adapter = new ItemAdapter(getContext(), new ApkInfoExtractor(getContext()).GetAllInstalledApkInfo());
                bottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                Window window = bottomSheetDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_share, null);
                cancel = view1.findViewById(R.id.share_bottom_cancel);
                gridView = view1.findViewById(R.id.grid_items);


                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A c_id of 2 shares share_string, then :-, then share_url. Any other
                        // value shares the share_body string followed by share_url. For
                        // share_string Look and share_url X, the body is Look:-X.
                        if (bundle.getInt("c_id") == 2) {
                            shareBody = bundle.getString("share_string") + ":-" + bundle.getString("share_url");
                        } else {
                            shareBody = getContext().getString(R.string.share_body) + bundle.getString("share_url");
                        }

                        Log.d("ShareURL", "Share Url of Infograph:-" + shareBody);
                        Intent intent;
                        // The item's string is used both to look up the app's display name and as
                        // the package the intent targets. Matching is on that display name,
                        // ignoring case. An app matching none of the names below does nothing, and
                        // the sheet stays open.
                        String selectedItem = adapterView.getItemAtPosition(i).toString();
                        ApkInfoExtractor apkinfo;
                        apkinfo = new ApkInfoExtractor(getContext());
                        String appname = apkinfo.GetAppName(selectedItem);
                        Log.e("Image Details", "selected Item" + selectedItem + "....." + appname);
                        // Facebook, LinkedIn and Messenger Lite all send a plain-text ACTION_SEND
                        // to the chosen package and record the share under the Facebook audit.
                        if (appname.equalsIgnoreCase("facebook")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (appname.equalsIgnoreCase("LinkedIn")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (appname.equalsIgnoreCase("Messenger Lite")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareFacebookAudit();
                        } else if (appname.equalsIgnoreCase("whatsapp")) {
                            // WhatsApp, Instagram, Twitter and Pinterest each have their own audit
                            // type. A missing activity is caught and logged, and the audit still
                            // runs.
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {

                                ex.printStackTrace();

                            }
                            loadShareWhatsappAudit();
                        } else if (appname.equalsIgnoreCase("instagram")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareInstagramAudit();
                        } else if (appname.equalsIgnoreCase("twitter")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareTwitterAudit();
                        } else if (appname.equalsIgnoreCase("pinterest")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadSharePinterestAudit();
                        } else if (appname.equalsIgnoreCase("Mail")) {
                            // Mail uses the message/rfc822 type and ignores a missing activity
                            // without logging it. Mail, Gmail and Messaging all record under the
                            // email audit.
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("message/rfc822");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                            }
                            loadShareEmailAudit();
                        } else if (appname.equalsIgnoreCase("gmail")) {
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.setPackage(selectedItem);
                            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            try {
                                getContext().startActivity(intent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            loadShareEmailAudit();
                        } else if (appname.equalsIgnoreCase("Messaging")) {
                            // Messaging uses ACTION_VIEW with the SMS mime type and puts the text
                            // in the sms_body extra, not EXTRA_TEXT.
                            intent = new Intent(Intent.ACTION_VIEW);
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

                // The sheet closes on an outside touch, on cancel, or when saveShare gets any
                // response.
                bottomSheetDialog.setContentView(view1);
                bottomSheetDialog.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });

        // Similar infographs fill a two-column vertical staggered grid with item animations off.
        // The size is not fixed because items are appended as pages load.
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        adapter = new MoreLikeAdapter(getContext());
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // Nested scrolling is turned off for the grid, so it does not dispatch nested scroll
        // events to a parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        noDataImageView = view.findViewById(R.id.noData_image);
        noDataButton = view.findViewById(R.id.noDataRetryButton);
        noDataTextView = view.findViewById(R.id.noDataTextView);

        noDataImageView1 = view.findViewById(R.id.noData_image1);
        noDataTextView1 = view.findViewById(R.id.noDataTextView1);

        error_button = view.findViewById(R.id.error_button);
        error_imageview = view.findViewById(R.id.error_imageview);
        error_textview = view.findViewById(R.id.error_textview);

        // Online, the first page loads. Offline, the no-data views and a retry button appear.
        // Retry resets currentPage and loads once connected, or shows the views again if still
        // offline.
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
                        currentPage = PAGE_START;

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

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Leaving the view posts the close audit without checking the network, while the open audit
     * was sent only if the device was online.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadCloseImageAudit();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The menu is cleared first so that items left by other fragments don't remain alongside
     * menu_image's items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_image, menu);
    }

    /**
     * Returning true for the deck item marks it handled, so it is not passed on. Every other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_deck: {
                return true;
            }

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.

                return super.onOptionsItemSelected(item);

        }
    }







    /**
     * Builds a new feedback dialog with a white background on each call. Picking an option copies
     * its label into str. Save posts the feedback audit, whose id feeds saveFeedback, which then
     * closes the dialog and reloads the flags.
     */
    public void showDialogFeedback() {
        Log.d("Dialog used.", "here");
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        feedbackDialog = view.findViewById(R.id.feedback_dialog);
        rg = view.findViewById(R.id.rg1);
        // The listener is attached before the radio buttons are looked up. It only reads them
        // when the user checks an option, by which time they are set.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rg, int i) {
                switch (i) {
                    case R.id.radio_factual:
                        // Options are mapped by view id.
                        str = Image_Detail_Fragment.this.radioFactual.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_fakenews:
                        str = Image_Detail_Fragment.this.radioFakeNews.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_illegible:
                        str = Image_Detail_Fragment.this.radioIllegible.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_interesting:
                        str = Image_Detail_Fragment.this.radioInteresting.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_irrelevent:
                        str = Image_Detail_Fragment.this.radioIrrelevant.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_issue_sharing:
                        str = Image_Detail_Fragment.this.radioIssueSharing.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_other:
                        ll_edit_other.setVisibility(View.VISIBLE);
                        // Other reveals the field; the save button reads the text typed in it.
                        str = Image_Detail_Fragment.this.et_other.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_slow:
                        str = Image_Detail_Fragment.this.radioSlow.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_vague:
                        str = Image_Detail_Fragment.this.radioVague.getText().toString();
                        Log.d("TAG", str);
                        return;
                    case R.id.radio_yawn:
                        str = Image_Detail_Fragment.this.radioYawn.getText().toString();
                        Log.d("TAG", str);
                        return;
                    default:
                        return;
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
        // Saving needs the network. With Other checked, str becomes the field's text at save time,
        // which may be empty. For any other choice, str keeps the label set by the listener.
        button_feedback_save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (HomeActivity.isNetworkAvailable(getContext())) {
                    if (radioOther.isChecked()) {
                        str = et_other.getText().toString();
                    }
                    loadFeedbackAudit();
                } else {
                    Toast.makeText(Image_Detail_Fragment.this.getContext(), R.string.error_msg_no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        button_feedback_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Fetches this user's action flags for the infograph and redraws the like, unlike, share,
     * bookmark and feedback icons. After onCreateView clears the static flags, this is the only
     * place that sets them, so the click handlers follow what it last stored.
     */
    private void loadFlag() {
        Log.d(TAG, "loadFlag: ");
        callFlagApi().enqueue(new Callback<FlagItem>() {
            @Override
            public void onResponse(Call<FlagItem> call, Response<FlagItem> response) {
                try {
                    // A null body throws from getCount and is caught by the outer catch, which
                    // leaves the flags and icons as they were.
                    FlagItem mResult =response.body();
                    // This local shadows the like_count field and holds the result count, not a
                    // number of likes.
                    int like_count = mResult.getCount();

                    try {
                        if (like_count > 0) {
                            // With several results, each one overwrites the flags in turn, so the
                            // last result decides the icons.
                            for (com.weldadex.model.image_details_action_model.FlagResult flagResult : mResult.getResults()) {
                                DataConstants.IS_LIKED = flagResult.getLikeFlag();
                                DataConstants.IS_UNLIKED = flagResult.getUnlikeFlag();
                                DataConstants.IS_SHARED = flagResult.getShareFlag();
                                DataConstants.IS_BOOKMARKED = flagResult.getBookmarkFlag();
                                DataConstants.IS_FEEDBACK = flagResult.getInfographFeedback();
                                if (DataConstants.IS_LIKED == true) {
                                    iv_like.setImageResource(R.drawable.ic_liked_icn);
                                } else {
                                    iv_like.setImageResource(R.drawable.ic_like_icn);
                                }
                                if (DataConstants.IS_UNLIKED == true) {
                                    iv_unlike.setImageResource(R.drawable.ic_unliked_icn);
                                } else {
                                    iv_unlike.setImageResource(R.drawable.ic_unlike_icn);
                                }
                                if (DataConstants.IS_SHARED == true) {
                                    iv_share.setImageResource(R.drawable.ic_share_color_24dp);
                                } else {
                                    iv_share.setImageResource(R.drawable.ic_share_color_24dp);
                                }
                                if (DataConstants.IS_BOOKMARKED == true) {
                                    iv_bookmark.setImageResource(R.drawable.ic_bookmark_24dp);
                                } else {
                                    iv_bookmark.setImageResource(R.drawable.ic_unbookmark_24dp);
                                }
                                if (DataConstants.IS_FEEDBACK == true) {
                                    iv_feedback.setImageResource(R.drawable.ic_feedback_24dp);
                                } else {
                                    iv_feedback.setImageResource(R.drawable.ic_feedback_bubble_24dp);
                                }

                            }
                        } else if (like_count == 0) {
                            // A count of zero clears every flag and resets every icon to its
                            // default. A negative count matches neither branch and changes
                            // nothing.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();

                }
            }

            // A failed flag request leaves the flags and icons as they were.
            @Override
            public void onFailure(Call<FlagItem> call, Throwable t) {
                t.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * Returns the results list from the flag response body; a null body throws
     * NullPointerException.
     */
    private List<FlagResult> fetchResults(Response<FlagItem> response) {
        FlagItem FlagItem = response.body();
        return FlagItem.getResults();
    }

    /**
     * Queries the flags by token, user value and infograph id.
     */
    private Call<FlagItem> callFlagApi() {
        return infographService.getFlagValue(
                token,
                u_id,
                info_graph
        );
    }

    /**
     * First half of adding a like. It posts the like audit, stores the returned audit id under
     * LIKE_USER_AU_ID, and only then calls saveLike, which reads that key. A null body or a
     * network failure shows the server-busy toast, and no like is saved.
     */
    private void loadLikeAudit() {
        Log.d(TAG, "loadLikeAudit: ");
        callLikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.LIKE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveLike();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    private Call<AuditItem> callLikeAuditApi() {
        // Argument order for the audit service: token, type, user, audit id, e_id, users,
        // infograph, page, position, origin and rota order. Every audit call in this class uses
        // the same order.
        return auditService.saveLikeAudit(token, like_audit_type, u_id, like_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Posts the like using the audit id stored by loadLikeAudit, so it must run only from that
     * callback.
     */
    private void saveLike() {
        Log.d(TAG, "saveLike: ");
        callSaveLikeApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    // Retrofit calls onResponse for any HTTP status, so the local count rises
                    // only for a successful status. loadFlag then brings the icons back in line
                    // with the server.
                    if (response.isSuccessful()) {
                        like_count = like_count + 1;
                        Log.d(TAG, "IncreaseCount:-" + like_count);
                        tv_like.setText(String.valueOf(like_count));
                    }
                    // loadFlag runs after an error status too, so the icons follow the server in
                    // both cases.
                    loadFlag();

                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads back, as a string, the audit id that loadLikeAudit stored.
     */
    private Call<LikeItem> callSaveLikeApi() {
        return infographService.saveLike(
                Utils.getValueFromSharedPreference(getContext(), DataConstants.LIKE_USER_AU_ID),
                u_id,
                info_graph,
                token
        );
    }

    /**
     * First step of removing a like: finds the user's like record for this infograph. With at
     * least one result, the first result's id is stored under LIKE_ID and deleteLike runs. Zero
     * results only log the status code.
     */
    private void loadLikeId() {
        Log.d(TAG, "GettingLikeId: ");
        callGetLikeIdApi().enqueue(new Callback<LikeItem>() {
            @Override
            public void onResponse(Call<LikeItem> call, Response<LikeItem> response) {
                try {
                    // This local shadows the like_count field and holds the number of like records
                    // found.
                    int like_count = response.body().getCount();
                    if (like_count > 0) {
                        List<LikeResult> likeResult = response.body().getResults();
                        // The preference hands the id over to deleteLike, which reads it back
                        // instead of taking it as a parameter.
                        Utils.setIntValueInSharedPreference(getContext(), DataConstants.LIKE_ID, likeResult.get(0).getLikeId());
                        Log.d(TAG, "Get LikeId:-" + Utils.getIntValueFromSharedPreference(getContext(), DataConstants.LIKE_ID));
                        deleteLike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting LikeId" + String.valueOf(response.code()));

                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), "LikeId Failed check Log", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<LikeItem> callGetLikeIdApi() {
        return infographService.getLikeId(
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Deletes the like whose id loadLikeId stored. Only a 204 status counts: like_count drops by
     * one, for example from 11 to 10, and loadFlag refreshes the icons. Any other status changes
     * nothing and shows nothing.
     */
    private void deleteLike() {
        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteLike(Utils.getIntValueFromSharedPreference(getContext(), String.valueOf(DataConstants.LIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 204) {
                                like_count = like_count - 1;
                                Log.d(TAG, "DecreasedCount:-" + like_count);
                                tv_like.setText(String.valueOf(like_count));
                                loadFlag();

                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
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

    /**
     * Adds an unlike the same way a like is added: audit first, its id stored under
     * UNLIKE_USER_AU_ID, then saveUnlike.
     */
    private void loadUnlikeAudit() {
        Log.d(TAG, "loadUnLikeAudit: ");
        callUnlikeAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.UNLIKE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveUnlike();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    private Call<AuditItem> callUnlikeAuditApi() {
        return auditService.saveUnlikeAudit(token, unlike_audit_type, u_id, unlike_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    private void saveUnlike() {
        Log.d(TAG, "saveUnlike: ");
        callSaveUnlikeApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    UnlikeItem mResult = response.body();
                    // Counted only on a successful status, as with likes; loadFlag then resyncs
                    // the icons.
                    if (response.isSuccessful()) {
                        unlike_count = unlike_count + 1;
                        tv_unlike.setText(String.valueOf(unlike_count));
                    }
                    loadFlag();

                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads back the audit id that loadUnlikeAudit stored.
     */
    private Call<UnlikeItem> callSaveUnlikeApi() {
        return infographService.saveUnlike(
                Utils.getValueFromSharedPreference(getContext(), DataConstants.UNLIKE_USER_AU_ID),
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Finds the user's unlike record. The first result's id goes under UNLIKE_ID before
     * deleteUnlike runs; zero results only log the status code.
     */
    private void loadUnlikeId() {
        Log.d(TAG, "GettingUnlikeId: ");
        callGetUnlikeIdApi().enqueue(new Callback<UnlikeItem>() {
            @Override
            public void onResponse(Call<UnlikeItem> call, Response<UnlikeItem> response) {
                try {
                    int unlike_count = response.body().getCount();
                    if (unlike_count > 0) {
                        List<UnlikeResult> unlikeResult = response.body().getResults();
                        Utils.setIntValueInSharedPreference(getContext(), DataConstants.UNLIKE_ID, unlikeResult.get(0).getUnlikeId());
                        Log.d(TAG, "Get UnlikeId:-" + Utils.getIntValueFromSharedPreference(getContext(), DataConstants.UNLIKE_ID));
                        deleteUnlike();
                    } else {
                        Log.e(TAG, "Unsuccessfull Getting UnlikedId" + String.valueOf(response.code()));

                    }

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UnlikeItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private Call<UnlikeItem> callGetUnlikeIdApi() {
        return infographService.getUnlikeId(
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Deletes the stored unlike. On 204, unlike_count drops by one and loadFlag resyncs the icons;
     * any other status does nothing.
     */
    private void deleteUnlike() {
        Log.d(TAG, "loadDeleteLike ");
        infographService.deleteUnlike(Utils.getIntValueFromSharedPreference(getContext(), String.valueOf(DataConstants.UNLIKE_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 204) {
                                unlike_count = unlike_count - 1;
                                tv_unlike.setText(String.valueOf(unlike_count));
                                loadFlag();

                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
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

    /**
     * Share audit for Facebook, LinkedIn and Messenger Lite. Like the other share audits, it
     * stores the audit id under SHARE_USER_AU_ID and then runs saveShare. A network failure is
     * only logged, with no toast, and the sheet stays open.
     */
    private void loadShareFacebookAudit() {
        Log.d(TAG, "loadShareFacebookAudit: ");
        callShareAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callShareAuditApi() {

        return auditService.saveShareAudit(token, facebook_audit_type, u_id, facebook_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * WhatsApp share audit; same flow with its own audit type and id.
     */
    private void loadShareWhatsappAudit() {
        Log.d(TAG, "loadShareWhatsappAudit: ");
        callShareWhatsappAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callShareWhatsappAuditApi() {

        return auditService.saveShareAudit(token, whatsapp_audit_type, u_id, whatsapp_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Instagram share audit; same flow with its own audit type and id.
     */
    private void loadShareInstagramAudit() {
        Log.d(TAG, "loadShareInstagramAudit: ");
        callShareInstagramAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callShareInstagramAuditApi() {

        return auditService.saveShareAudit(token, instagram_audit_type, u_id, instagram_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Twitter share audit; same flow with its own audit type and id.
     */
    private void loadShareTwitterAudit() {
        Log.d(TAG, "loadShareTwitterAudit: ");
        callShareTwitterAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callShareTwitterAuditApi() {

        return auditService.saveShareAudit(token, twitter_audit_type, u_id, twitter_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Pinterest share audit; same flow with its own audit type and id.
     */
    private void loadSharePinterestAudit() {
        Log.d(TAG, "loadSharePinterestAudit: ");
        callSharePinterestAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callSharePinterestAuditApi() {

        return auditService.saveShareAudit(token, pinterest_audit_type, u_id, pinterest_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Email share audit, used for Mail, Gmail and Messaging.
     */
    private void loadShareEmailAudit() {
        Log.d(TAG, "loadShareEmailAudit: ");
        callShareEmailAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveShare();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AuditItem> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private Call<AuditItem> callShareEmailAuditApi() {

        return auditService.saveShareAudit(token, email_audit_type, u_id, email_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Records the share using the audit id stored by whichever share audit ran. share_count rises
     * by one on success. Unlike the like and unlike saves, this method does not call loadFlag.
     */
    private void saveShare() {
        Log.d(TAG, "saveShare: ");
        callSaveShareApi().enqueue(new Callback<ShareItem>() {
            @Override
            public void onResponse(Call<ShareItem> call, Response<ShareItem> response) {
                try {
                    // The count rises only on a successful status. The sheet is only closed here,
                    // so it stays open when the save call fails.
                    if (response.isSuccessful()) {
                        share_count = share_count + 1;
                        Log.d(TAG, "IncreaseCount:-" + share_count);

                        tv_share.setText(String.valueOf(share_count));
                    }

                    bottomSheetDialog.dismiss();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    /**
     * Every share path writes the same SHARE_USER_AU_ID key, so the id from the latest share audit
     * is the one sent.
     */
    private Call<ShareItem> callSaveShareApi() {

        return infographService.saveShare(
                Utils.getValueFromSharedPreference(getContext(), DataConstants.SHARE_USER_AU_ID),
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Adds a bookmark: audit first, its id stored under BOOKMARK_USER_AU_ID, then saveBookmark.
     */
    private void loadBookmarkAudit() {
        Log.d(TAG, "loadBookmarkAudit: ");
        callBookmarkAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.BOOKMARK_USER_AU_ID, String.valueOf(mResult.getUauId()));

                    saveBookmark();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    private Call<AuditItem> callBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, bookmark_audit_type, u_id, bookmark_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Any response reloads the flags, successful or not, so the bookmark icon follows the server
     * instead of assuming success.
     */
    private void saveBookmark() {
        Log.d(TAG, "saveBookmark: ");
        callSaveBookmarkApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    loadFlag();

                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    /**
     * Reads back the audit id that loadBookmarkAudit stored.
     */
    private Call<BookmarkItem> callSaveBookmarkApi() {
        return infographService.saveBookmark(
                Utils.getValueFromSharedPreference(getContext(), DataConstants.BOOKMARK_USER_AU_ID),
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Looks up the user's bookmark for this infograph and stores the first result's id under
     * BOOKMARK_ID before deleting it. There is no count check: an empty results list throws
     * IndexOutOfBoundsException, which is caught and shows the server-busy toast.
     */
    private void loadBookmarkId() {
        Log.d(TAG, "GettingBookmarkId: ");
        callGetBookmarkIdApi().enqueue(new Callback<BookmarkItem>() {
            @Override
            public void onResponse(Call<BookmarkItem> call, Response<BookmarkItem> response) {
                try {
                    List<BookmarkResult> bookmarkResult = response.body().getResults();
                    Utils.setIntValueInSharedPreference(getContext(), DataConstants.BOOKMARK_ID, bookmarkResult.get(0).getBmId());
                    Log.d(TAG, "BookmarkId:-" + Utils.getIntValueFromSharedPreference(getContext(), DataConstants.BOOKMARK_ID));
                    saveUnBookmark();

                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    private Call<BookmarkItem> callGetBookmarkIdApi() {
        return infographService.getBookmarkId(
                u_id,
                info_graph,
                token
        );
    }

    /**
     * Posts the unbookmark audit through the bookmark audit endpoint, using the unbookmark type.
     * The response is ignored, and this runs alongside the id lookup, not before it.
     */
    private void loadUnBookmarkAudit() {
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

    private Call<AuditItem> callUnBookmarkAuditApi() {
        return auditService.saveBookmarkAudit(token, unbookmark_audit_type, u_id, unbookmark_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Deletes the bookmark that loadBookmarkId stored; only a 204 reloads the flags.
     */
    private void saveUnBookmark() {
        Log.d(TAG, "saveUnBookmark: ");
        infographService.deleteBookmark(Utils.getIntValueFromSharedPreference(getContext(), String.valueOf(DataConstants.BOOKMARK_ID)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() == 204) {
                                loadFlag();

                            }
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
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

    /**
     * Feedback audit. Its id is stored under FEEDBACK_USER_AU_ID, and then saveFeedback posts the
     * chosen reason.
     */
    private void loadFeedbackAudit() {
        Log.d(TAG, "loadFeedbackAudit: ");
        callFeedbackAuditApi().enqueue(new Callback<AuditItem>() {
            @Override
            public void onResponse(Call<AuditItem> call, Response<AuditItem> response) {
                try {
                    AuditItem mResult = response.body();
                    Utils.setValueInSharedPreference(getContext(), DataConstants.FEEDBACK_USER_AU_ID, String.valueOf(mResult.getUauId()));
                    saveFeedback();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    private Call<AuditItem> callFeedbackAuditApi() {
        return auditService.saveFeedbackAudit(token, feedback_audit_type, u_id, feedback_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Any response reloads the flags and closes the feedback dialog. Only a network failure leaves
     * the dialog open, with a toast.
     */
    private void saveFeedback() {
        Log.d(TAG, "saveFeedback: ");
        callSaveFeedbackApi().enqueue(new Callback<FeedbackItem>() {
            @Override
            public void onResponse(Call<FeedbackItem> call, Response<FeedbackItem> response) {
                try {
                    loadFlag();
                    mDialog.dismiss();
                }catch (NullPointerException | IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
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

    /**
     * Sends the stored audit id, the user value, the infograph id and the reason held in str, read
     * when this call is built.
     */
    private Call<FeedbackItem> callSaveFeedbackApi() {
        return infographService.saveFeedback(
                Utils.getValueFromSharedPreference(getContext(), DataConstants.FEEDBACK_USER_AU_ID),
                u_id,
                info_graph,
                Image_Detail_Fragment.this.str
        );
    }


    /**
     * Records that the infograph was opened. The response is ignored and failures are only logged.
     * It runs from onCreateView only when online.
     */
    private void loadOpenImageAudit() {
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

    private Call<AuditItem> callOpenImageAuditApi() {
        return auditService.saveOpenImageAudit(token, open_audit_type, u_id, open_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Follows the infograph's source. The result is ignored; only a network failure shows a toast.
     */
    private void saveFollow() {
        callSaveFollowApi().enqueue(new Callback<FollowItem>() {
            @Override
            public void onResponse(Call<FollowItem> call, Response<FollowItem> response) {

            }

            @Override
            public void onFailure(Call<FollowItem> call, Throwable t) {
                Log.e(TAG, "Exception" + t.getMessage());
                Toast.makeText(getContext(), R.string.server_busy, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A missing source_id reads as 0 and is sent as "0".
     */
    private Call<FollowItem> callSaveFollowApi() {
        return infographService.saveFollow(
                String.valueOf(bundle.getInt("source_id")),
                users,
                token
        );
    }



    /**
     * Close audit sent from onDestroyView. The response is ignored and failures are only logged.
     */
    private void loadCloseImageAudit() {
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

    private Call<AuditItem> callCloseImageAuditApi() {
        return auditService.saveCloseImageAudit(token, close_audit_type, u_id, close_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

    /**
     * Loads the similar infographs for currentPage behind a progress dialog that can't be
     * cancelled. Results are appended to the adapter. A zero count shows the no-data views. A null
     * body, or a missing first result, shows the server-error views with a retry button.
     */
    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");
        weldaDexProgress.setCancelable(false);
        weldaDexProgress.show();
        callMoreLikeApi().enqueue(new Callback<MoreLike>() {
            @Override
            public void onResponse(Call<MoreLike> call, Response<MoreLike> response) {
                try {

                    // This local shadows the like_count field and holds the similar-infograph
                    // count, which also sets TOTAL_PAGES through Page_Counter.
                    int like_count = response.body().getCount();
                    TOTAL_PAGES = Page_Counter(like_count);

                    Log.e("TotalPageCount", "Page Number:" + TOTAL_PAGES);
                    if (like_count > 0) {
                        // Only the first result's similar list is added. A count above zero with
                        // an empty results list makes get(0) throw, which leads to the error
                        // views.
                        List<SimilarInfograph> simpleInfograph = ((MoreLikeResult) response.body().getResults().get(0)).getSimilarInfographs();

                        adapter.addAll(simpleInfograph);
                        adapter.notifyDataSetChanged();
                        weldaDexProgress.dismiss();

                    } else {
                        Log.e(TAG, "No data" + response.code());
                        weldaDexProgress.dismiss();
                        noDataImageView1.setVisibility(View.VISIBLE);
                        noDataTextView1.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Error path: the progress dialog is dismissed first so it does not stay up,
                    // then Glide loads the raw server_error resource into the image, and the retry
                    // button appears.
                    e.printStackTrace();
                    try{
                        weldaDexProgress.dismiss();
                        if (error_imageview.getVisibility() == View.GONE) {

                            error_imageview.setVisibility(View.VISIBLE);
                            GlideDrawableImageViewTarget loadingTarget = new GlideDrawableImageViewTarget(error_imageview);
                            Glide.with(getContext())
                                    .load(R.raw.server_error)
                                    .into(loadingTarget);
                        }
                        if (error_button.getVisibility() == View.GONE) {
                            error_button.setVisibility(View.VISIBLE);

                        }
                        if (error_textview.getVisibility() == View.GONE) {
                            error_textview.setVisibility(View.VISIBLE);
                        }
                        // This listener is attached again each time the path runs, replacing the
                        // previous one. Online, it hides the error views, resets currentPage and
                        // reloads. Offline, it shows them again.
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
                                    currentPage = PAGE_START;

                                    loadFirstPage();
                                } else {
                                    if (error_imageview.getVisibility() == View.GONE) {

                                        error_imageview.setVisibility(View.VISIBLE);
                                        GlideDrawableImageViewTarget loadingTarget = new GlideDrawableImageViewTarget(error_imageview);
                                        Glide.with(getContext())
                                                .load(R.raw.server_error)
                                                .into(loadingTarget);
                                    }
                                    if (error_button.getVisibility() == View.GONE) {
                                        error_button.setVisibility(View.VISIBLE);

                                    }
                                    if (error_textview.getVisibility() == View.GONE) {
                                        error_textview.setVisibility(View.VISIBLE);
                                    }
                                    weldaDexProgress.dismiss();
                                }
                            }
                        });

                    }catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }

            // A network failure shows the same error views and retry behaviour as a bad response;
            // anything thrown while showing them is only logged.
            @Override
            public void onFailure(Call<MoreLike> call, Throwable t) {
                t.printStackTrace();
                try{
                    weldaDexProgress.dismiss();
                    if (error_imageview.getVisibility() == View.GONE) {

                        error_imageview.setVisibility(View.VISIBLE);
                        GlideDrawableImageViewTarget loadingTarget = new GlideDrawableImageViewTarget(error_imageview);
                        Glide.with(getContext())
                                .load(R.raw.server_error)
                                .into(loadingTarget);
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
                                currentPage = PAGE_START;

                                loadFirstPage();
                            } else {
                                if (error_imageview.getVisibility() == View.GONE) {

                                    error_imageview.setVisibility(View.VISIBLE);
                                    GlideDrawableImageViewTarget loadingTarget = new GlideDrawableImageViewTarget(error_imageview);
                                    Glide.with(getContext())
                                            .load(R.raw.server_error)
                                            .into(loadingTarget);
                                }
                                if (error_button.getVisibility() == View.GONE) {
                                    error_button.setVisibility(View.VISIBLE);

                                }
                                if (error_textview.getVisibility() == View.GONE) {
                                    error_textview.setVisibility(View.VISIBLE);
                                }
                                weldaDexProgress.dismiss();
                            }
                        }
                    });

                }catch (NullPointerException | IllegalArgumentException ex)
                {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Requests similar infographs by infograph id, master topic code, language and token, for
     * currentPage.
     */
    private Call<MoreLike> callMoreLikeApi() {
        return infographService.getSimilarInfograph(
                info_graph,
                mtcode,
                lang,
                token,
                currentPage);
    }


    /**
     * Records a visit to the web link. The response is ignored and failures are only logged.
     */
    private void loadWebViewAudit() {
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

    private Call<AuditItem> callWebViewAuditApi() {
        return auditService.saveWebViewAudit(token, webView_audit_type, u_id, webView_au_id, e_id, users, info_graph, page_number, position, origin, rota_order);
    }

}
